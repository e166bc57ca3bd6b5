package com.obbelia.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One player suggestion of the BAS pricing search (result.player_result[]): the signer's first
 * and last name and the category the signer belongs to.
 */
public class PlayerSuggestionVo implements Serializable {
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("category")
    private String category;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCategory() {
        return category;
    }
}

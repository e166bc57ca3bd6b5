package com.obbelia.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One signer fee row from get_bas_categories_player_search (result.players_list[]): the category,
 * the signer's full name and the fee, all kept as the strings received.
 */
public class PricingDetailVo implements Serializable {
    @SerializedName("category")
    private String category;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("fees")
    private String fees;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }
}

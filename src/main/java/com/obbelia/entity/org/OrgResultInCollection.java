package com.obbelia.entity.org;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One collection a card belongs to (an entry of title.in_collections), shown as a coloured tag:
 * its name, its id, and the tag's background and text colours (hex without '#').
 */
public class OrgResultInCollection implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("collection_id")
    private String collection_id;

    @SerializedName("background_color")
    private String background_color;

    @SerializedName("text_color")
    private String text_color;

    public String getName() {
        return name;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getText_color() {
        return text_color;
    }
}

package com.obbelia.entity.opg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a search filter facet (OpgSearchResultFilter): the shown title, the value sent
 * back when the filter is applied, and the number of matching cards.
 */
public class OpgSearchResultFilterCommon implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    @SerializedName("count")
    private String count;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getCount() {
        return count;
    }
}

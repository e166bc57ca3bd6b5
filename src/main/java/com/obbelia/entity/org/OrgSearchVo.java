/*
 * Only Gson sets the three fields, since there are no setters. Status is a string and is compared
 * as text, and result stays null when the reply lacks it.
 */
package com.obbelia.entity.org;

import com.google.gson.annotations.SerializedName;
import com.obbelia.database.OrgSearchResultVo;

/**
 * A load_layout_entries reply: status, message and the collection with its entries.
 */
public class OrgSearchVo {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private OrgSearchResultVo result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public OrgSearchResultVo getResult() {
        return result;
    }
}

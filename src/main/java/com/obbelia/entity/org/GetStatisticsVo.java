package com.obbelia.entity.org;

import com.google.gson.annotations.SerializedName;

/**
 * The status part of a get_statistics reply. The collections, folders and counts under result
 * are read by hand from the raw JSON.
 */
public class GetStatisticsVo {
    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private String status_code;

    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMsg() {
        return msg;
    }
}

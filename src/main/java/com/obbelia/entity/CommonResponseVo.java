package com.obbelia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope every server reply shares: status ("true"/"false"; a JSON boolean reads as that
 * text), status_code (an error code such as "E_105", logged in on another device) and msg. Screens
 * parse each reply into this first, then into the reply's own class.
 */
public class CommonResponseVo implements Serializable {

    @SerializedName("status")
    public String status;

    @SerializedName("status_code")
    public String status_code;

    @SerializedName("msg")
    public String msg;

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

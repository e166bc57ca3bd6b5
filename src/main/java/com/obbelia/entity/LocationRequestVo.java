/*
 * Holds the fields of a location request for Gson: user and token identifiers plus coordinates as
 * text. Unlike the other request classes, app_version has no default and is sent only when set.
 */
package com.obbelia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationRequestVo implements Serializable {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("token")
    public String token;

    @SerializedName("device_token")
    public String deviceToken;

    /**
     * Latitude and longitude are Strings, so they are sent as quoted text rather than numbers.
     */
    @SerializedName("location_lat")
    public String location_lat;

    @SerializedName("location_long")
    public String location_long;

    @SerializedName("app_version")
    public String app_version;

    @SerializedName("apiVToken")
    public String apiVToken;
}

package com.obbelia.entity.gen;

import com.google.gson.annotations.SerializedName;
import com.obbelia.database.SportListVo2;

import java.io.Serializable;

/**
 * Gson response of get_sports_list: status ("true"/"false"), msg, and the sports in
 * result.sports_list, which the grading screens store locally.
 */
public class SportListResp implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private SportListResult result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public SportListResult getResult() {
        return result;
    }

    /**
     * The result part: the list of sports.
     */
    public static class SportListResult implements Serializable {

        @SerializedName("sports_list")
        private SportListVo2[] sportsList;

        public SportListVo2[] getSportsList() {
            return sportsList;
        }
    }
}

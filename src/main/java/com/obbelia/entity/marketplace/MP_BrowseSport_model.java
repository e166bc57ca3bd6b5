package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to get_mp_sports_item_count_list: each sport with the number of listed cards, shown as the
 * marketplace's browse-by-sport grid.
 */
public class MP_BrowseSport_model implements Serializable {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("msg")
    private String msg;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @SerializedName("result")
    public Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The result object, holding the sports list.
     */
    public static class Result implements Serializable {
        @SerializedName("sports_item_count_list")
        public ArrayList<MPSportDetail> sports_item_count_list;

        public ArrayList<MPSportDetail> getSports_item_count_list() {
            return sports_item_count_list;
        }
    }

    /**
     * One sport: its id (text, handed on as "sport_id"), name and card count.
     */
    public static class MPSportDetail implements Serializable {
        @SerializedName("sport_id")
        public String sport_id;
        @SerializedName("name")
        public String name;
        @SerializedName("count")
        public String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}

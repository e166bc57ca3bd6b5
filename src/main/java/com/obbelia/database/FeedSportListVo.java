package com.obbelia.database;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * One sport of the feed's sport list, parsed by Gson from sports_list[] and kept locally.
 * is_subscribed tells whether the user follows the sport.
 */
public class FeedSportListVo extends SugarRecord {
    @SerializedName("name")
    private String name;

    @SerializedName("sport_id")
    private String sportId;

    @SerializedName("is_subscribed")
    private boolean is_subscribed;

    public String getName() {
        return name;
    }

    public String getSportId() {
        return sportId;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }
}

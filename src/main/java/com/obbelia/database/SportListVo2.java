package com.obbelia.database;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * One sport of get_sports_list, parsed by Gson from result.sports_list[] and kept in its own
 * table, from which the grading pop-report search fills its sport spinner.
 */
public class SportListVo2 extends SugarRecord {
    @SerializedName("name")
    private String name;

    @SerializedName("sport_id")
    private String sportId;

    public String getName() {
        return name;
    }

    public String getSportId() {
        return sportId;
    }
}

/*
 * Carries three string fields that Gson fills from snake_case JSON keys and that Sugar ORM
 * persists in the MarketplaceCountryState table. Each getter and setter reads or writes only its
 * own field and does not parse the strings.
 */
package com.obbelia.database;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.io.Serializable;

@Table(name = "MarketplaceCountryState")
public class MarketplaceCountryStateList extends SugarRecord implements Serializable {
    /**
     * The field names already match their JSON keys, so the annotations keep the mapping fixed
     * even if a field is later renamed.
     */
    @SerializedName("canada_zone_state")
    private String canada_zone_state;
    @SerializedName("countries")
    private String countries;
    @SerializedName("us_state")
    private String us_state;

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public String getUs_state() {
        return us_state;
    }

    public void setUs_state(String us_state) {
        this.us_state = us_state;
    }

    public String getCanada_zone_state() {
        return canada_zone_state;
    }

    public void setCanada_zone_state(String canada_zone_state) {
        this.canada_zone_state = canada_zone_state;
    }
}

package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One browse attribute of a sport (from get_mp_sports_attribute_list): its name, and the search
 * term, attribute and start year that a tap on it searches with.
 */
public class MP_BrowseAttribute_model implements Serializable {

    private String sportsid;
    @SerializedName("attr")
    private String attr;
    @SerializedName("name")
    private String name;
    @SerializedName("term")
    private String term;
    @SerializedName("year_start")
    private String year_start;

    public String getSportsid() {
        return sportsid;
    }

    public void setSportsid(String sportsid) {
        this.sportsid = sportsid;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getYear_start() {
        return year_start;
    }

    public void setYear_start(String year_start) {
        this.year_start = year_start;
    }
}

/*
 * Holds one collection search response. Gson maps the collection totals, ids and settings from
 * snake_case JSON keys into strings, fills entries from the entries array as OrgResultEntry
 * objects, and fills statistics_data as one nested StatisticsDataVo. The class extends SugarRecord
 * with the table OrgSearchResult, so the summary can be saved as its parts are. The accessors hand
 * back the stored objects themselves, with no copying and no checks.
 */
package com.obbelia.database;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "OrgSearchResult")
public class OrgSearchResultVo extends SugarRecord {
    @SerializedName("collection_name")
    private String collectionName;

    /**
     * The totals and their dates are raw strings from the JSON, and nothing here checks that a
     * total agrees with the entries array.
     */
    @SerializedName("total_beckett_value")
    private String totalBeckettValue;

    @SerializedName("total_collection_value")
    private String totalCollectionValue;

    @SerializedName("total_collection_date")
    private String totalCollectionDate;

    @SerializedName("total_beckett_date")
    private String totalBeckettDate;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("collection_id")
    private String collectionId;

    /**
     * The field is named publicValue because public is a Java keyword; the annotation binds it to
     * the JSON key.
     */
    @SerializedName("public")
    private String publicValue;

    @SerializedName("show_tags")
    private String showTags;

    @SerializedName("layout")
    private String layout;

    @SerializedName("total_counts")
    private String totalCounts;

    /**
     * This array is null, not empty, when the key is missing, so a loop over getEntries needs a
     * null check; an empty JSON array gives a zero-length array.
     */
    @SerializedName("entries")
    private OrgResultEntry[] entries;

    /**
     * This field keeps the snake_case name of its key, unlike the other fields here, so its
     * accessors are getStatistics_data and setStatistics_data.
     */
    @SerializedName("statistics_data")
    private StatisticsDataVo statistics_data;

    public StatisticsDataVo getStatistics_data() {
        return statistics_data;
    }

    public void setStatistics_data(StatisticsDataVo statistics_data) {
        this.statistics_data = statistics_data;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getTotalBeckettValue() {
        return totalBeckettValue;
    }

    public void setTotalBeckettValue(String totalBeckettValue) {
        this.totalBeckettValue = totalBeckettValue;
    }

    public String getTotalCollectionValue() {
        return totalCollectionValue;
    }

    public void setTotalCollectionValue(String totalCollectionValue) {
        this.totalCollectionValue = totalCollectionValue;
    }

    public String getTotalCollectionDate() {
        return totalCollectionDate;
    }

    public void setTotalCollectionDate(String totalCollectionDate) {
        this.totalCollectionDate = totalCollectionDate;
    }

    public String getTotalBeckettDate() {
        return totalBeckettDate;
    }

    public void setTotalBeckettDate(String totalBeckettDate) {
        this.totalBeckettDate = totalBeckettDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getPublicValue() {
        return publicValue;
    }

    public void setPublicValue(String publicValue) {
        this.publicValue = publicValue;
    }

    public String getShowTags() {
        return showTags;
    }

    public void setShowTags(String showTags) {
        this.showTags = showTags;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(String totalCounts) {
        this.totalCounts = totalCounts;
    }

    /**
     * Returns the stored array itself, so writing an element through the result changes this
     * object's entries.
     */
    public OrgResultEntry[] getEntries() {
        return entries;
    }

    /**
     * Stores the caller's array without copying it, so later changes to that array show up here.
     */
    public void setEntries(OrgResultEntry[] entries) {
        this.entries = entries;
    }

}

/*
 * Holds the grading record for one encapsulated item: identifiers for item, category, job, set and
 * card, the player, the final and separate grade values, and the grading date. Gson reads it
 * through the @SerializedName keys and, as a SugarRecord subclass, it can also be saved to the
 * local Sugar ORM database. Every value, including ids and grades, is a string.
 */
package com.obbelia.entity.bas;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class EncapsulateDetailVo extends SugarRecord {

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("job_id")
    private String jobId;

    @SerializedName("service_type")
    private String serviceType;

    @SerializedName("pg_master_id")
    private String pgMasterId;

    @SerializedName("set_id")
    private String setId;

    @SerializedName("set_name")
    private String setName;

    @SerializedName("player_name")
    private String playerName;

    @SerializedName("card_key")
    private String cardKey;

    /**
     * The JSON key final_grade lands in finaGrade, and getFinaGrade and setFinaGrade use that
     * spelling; renaming the field changes its stored column, while the key stays bound by the
     * annotation.
     */
    @SerializedName("final_grade")
    private String finaGrade;

    /**
     * dateGraded is raw text; parsing and time zone handling are left to the caller.
     */
    @SerializedName("date_graded")
    private String dateGraded;

    /**
     * The four fields from centering to surfaces hold separate string values with no range check
     * and no link to finaGrade, so any consistency between them must be checked by callers.
     */
    @SerializedName("centering")
    private String centering;

    @SerializedName("corners")
    private String corners;

    @SerializedName("edges")
    private String edges;

    @SerializedName("surfaces")
    private String surfaces;

    /**
     * Read from autograph_grade, though the field and its accessors are named autograph.
     */
    @SerializedName("autograph_grade")
    private String autograph;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public String getPgMasterId() {
        return pgMasterId;
    }

    public void setPgMasterId(String pgMasterId) {
        this.pgMasterId = pgMasterId;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public String getFinaGrade() {
        return finaGrade;
    }

    public void setFinaGrade(String finaGrade) {
        this.finaGrade = finaGrade;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDateGraded() {
        return dateGraded;
    }

    public void setDateGraded(String dateGraded) {
        this.dateGraded = dateGraded;
    }

    public String getCentering() {
        return centering;
    }

    public void setCentering(String centering) {
        this.centering = centering;
    }

    public String getCorners() {
        return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public String getEdges() {
        return edges;
    }

    public void setEdges(String edges) {
        this.edges = edges;
    }

    public String getSurfaces() {
        return surfaces;
    }

    public void setSurfaces(String surfaces) {
        this.surfaces = surfaces;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }
}

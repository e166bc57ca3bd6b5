/*
 * Models one entry of a collection result as a flat record that Gson fills from the JSON keys
 * named in @SerializedName and that Sugar ORM persists in the OrgResultEntries table through
 * SugarRecord. Nearly every value is kept as a raw String, including prices, dates and fields such
 * as have or sell, so any parsing or number handling is left to callers. Fields without an
 * annotation are matched by Gson under their own names or set through their setters. The accessors
 * are plain reads and writes with no checks, so a null value stays null.
 */
package com.obbelia.database;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.io.Serializable;

/**
 * Serializable lets a whole entry be passed where Java serialization is used, and SugarRecord adds
 * the table id along with save and delete calls.
 */
@Table(name = "OrgResultEntries")
public class OrgResultEntry extends SugarRecord implements Serializable {

    /**
     * The JSON key differs from the field name here, so changing the key string breaks reading of
     * this value, while renaming the field does not.
     */
    @SerializedName("beckett_lo")
    private String beckettLow;

    private String collectionId;

    @SerializedName("have")
    private String have;

    @SerializedName("want")
    private String want;

    @SerializedName("keep")
    private String keep;

    /**
     * This field is public, like tradeFor, condition, entryId and itemId, so code can change these
     * fields without their setters; the getters return whatever was last written either way.
     */
    @SerializedName("trade_away")
    public String tradeAway;

    @SerializedName("trade_for")
    public String tradeFor;

    @SerializedName("sell")
    private String sell;

    /**
     * The prices in sellPrice, wantPrice, pricePaid and priceHigh are strings, so comparing or
     * summing them needs explicit parsing; as strings, "10" sorts before "9".
     */
    @SerializedName("sell_price")
    private String sellPrice;

    @SerializedName("want_to_buy")
    private String wantToBuy;

    @SerializedName("want_price")
    private String wantPrice;

    @SerializedName("grading_company")
    private String gradingCompany;

    @SerializedName("grading_serial_num")
    private String gradingSerialNum;

    @SerializedName("condition")
    public String condition;

    @SerializedName("price_paid")
    private String pricePaid;

    /**
     * The date is the raw JSON string, and no format is checked.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("print_run")
    private String printRun;

    @SerializedName("year_start")
    private String yearStart;

    @SerializedName("price_high")
    private String priceHigh;

    @SerializedName("memorabilia")
    private String memorabilia;

    @SerializedName("autographed")
    private String autographed;

    @SerializedName("serial_numbered")
    private String serialNumbered;

    @SerializedName("rookie_card")
    private String rookieCard;

    /**
     * The sort key is also a String, so ordering by it follows string order, where "100" comes
     * before "20", unless callers parse it.
     */
    @SerializedName("sort_key")
    private String sortKey;

    @SerializedName("result_type_id")
    private String resultTypeId;

    @SerializedName("result_id")
    private String resultId;

    /**
     * The field is named publicValue because public is a Java keyword; the annotation binds it
     * back to the JSON key public.
     */
    @SerializedName("public")
    private String publicValue;

    @SerializedName("is_featured")
    private String isFeatured;

    @SerializedName("update_entry_field")
    private String updateEntryField;

    @SerializedName("comments")
    private String comments;

    /**
     * entryId and itemId are public, so getEntryId and getItemId return only what Gson or a direct
     * assignment stored.
     */
    @SerializedName("entry_id")
    public String entryId;

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    /**
     * collectionIds is separate from collectionId and not annotated; each holds its own value, and
     * neither setter touches the other field.
     */
    private String collectionIds;

    @SerializedName("user_id")
    private String userId;

    /**
     * Primitive booleans default to false, so an entry that Gson builds from JSON without these
     * keys reads as not available and not selected.
     */
    private boolean isDataAvailable;

    private boolean selected;

    /**
     * conditionalValue is independent of condition; setting one leaves the other unchanged.
     */
    @SerializedName("conditional_value")
    private String conditionalValue;

    /**
     * Unlike resultTypeId, this is an int with no annotation, so under Gson's default naming it is
     * read from result_type and stays 0 when that key is absent.
     */
    public int result_type;
    /**
     * These two public strings have no accessors, so they are read and written directly, and under
     * default naming Gson matches them to the keys sportId and sportname.
     */
    public String sportId,sportname;

    /**
     * This JSON key is capitalised, unlike the other keys, and Gson matches keys case-sensitively,
     * so the annotation must keep this exact spelling.
     */
    @SerializedName("MarketReport")
    private String marketReport;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getBeckettLow() {
        return beckettLow;
    }

    public void setBeckettLow(String beckettLow) {
        this.beckettLow = beckettLow;
    }

    /**
     * isDataAvailable and getIsDataAvailable return the same field, and setDataAvailable and
     * setIsDataAvailable both write it, so either pair sees the same value.
     */
    public boolean isDataAvailable() {
        return isDataAvailable;
    }

    public void setDataAvailable(boolean dataAvailable) {
        isDataAvailable = dataAvailable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * This getter reads the same field as isDataAvailable, so a change to one getter should be
     * mirrored in the other to keep them agreeing.
     */
    public boolean getIsDataAvailable() {
        return isDataAvailable;
    }

    public void setIsDataAvailable(boolean isDataAvailable) {
        this.isDataAvailable = isDataAvailable;
    }

    public String getCollectionIds() {
        return collectionIds;
    }

    public void setCollectionIds(String collectionIds) {
        this.collectionIds = collectionIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getHave() {
        return have;
    }

    public void setHave(String have) {
        this.have = have;
    }

    public String getWant() {
        return want;
    }

    public void setWant(String want) {
        this.want = want;
    }

    public String getKeep() {
        return keep;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    public String getTradeAway() {
        return tradeAway;
    }

    public void setTradeAway(String tradeAway) {
        this.tradeAway = tradeAway;
    }

    public String getTradeFor() {
        return tradeFor;
    }

    public void setTradeFor(String tradeFor) {
        this.tradeFor = tradeFor;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getWantToBuy() {
        return wantToBuy;
    }

    public void setWantToBuy(String wantToBuy) {
        this.wantToBuy = wantToBuy;
    }

    public String getWantPrice() {
        return wantPrice;
    }

    public void setWantPrice(String wantPrice) {
        this.wantPrice = wantPrice;
    }

    public String getGradingCompany() {
        return gradingCompany;
    }

    public void setGradingCompany(String gradingCompany) {
        this.gradingCompany = gradingCompany;
    }

    public String getGradingSerialNum() {
        return gradingSerialNum;
    }

    public void setGradingSerialNum(String gradingSerialNum) {
        this.gradingSerialNum = gradingSerialNum;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getPricePaid() {
        return pricePaid;
    }

    public void setPricePaid(String pricePaid) {
        this.pricePaid = pricePaid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrintRun() {
        return printRun;
    }

    public void setPrintRun(String printRun) {
        this.printRun = printRun;
    }

    public String getYearStart() {
        return yearStart;
    }

    public void setYearStart(String yearStart) {
        this.yearStart = yearStart;
    }

    public String getPriceHigh() {
        return priceHigh;
    }

    public void setPriceHigh(String priceHigh) {
        this.priceHigh = priceHigh;
    }

    public String getMemorabilia() {
        return memorabilia;
    }

    public void setMemorabilia(String memorabilia) {
        this.memorabilia = memorabilia;
    }

    public String getAutographed() {
        return autographed;
    }

    public void setAutographed(String autographed) {
        this.autographed = autographed;
    }

    public String getSerialNumbered() {
        return serialNumbered;
    }

    public void setSerialNumbered(String serialNumbered) {
        this.serialNumbered = serialNumbered;
    }

    public String getRookieCard() {
        return rookieCard;
    }

    public void setRookieCard(String rookieCard) {
        this.rookieCard = rookieCard;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getResultTypeId() {
        return resultTypeId;
    }

    public void setResultTypeId(String resultTypeId) {
        this.resultTypeId = resultTypeId;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getPublicValue() {
        return publicValue;
    }

    public void setPublicValue(String publicValue) {
        this.publicValue = publicValue;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getUpdateEntryField() {
        return updateEntryField;
    }

    public void setUpdateEntryField(String updateEntryField) {
        this.updateEntryField = updateEntryField;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getConditionalValue() {
        return conditionalValue;
    }

    public void setConditionalValue(String conditionalValue) {
        this.conditionalValue = conditionalValue;
    }

    /**
     * Returns the string read from the MarketReport key, or null when that key was missing or null
     * in the JSON.
     */
    public String getMarketReport() {
        return marketReport;
    }

    public void setMarketReport(String marketReport) {
        this.marketReport = marketReport;
    }
}

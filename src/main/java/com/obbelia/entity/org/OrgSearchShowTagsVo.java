/*
 * Models a response that reports a collection's identity and visibility, plus the per-card entry
 * type a user keeps in a collection. The envelope carries status, message and one result. The
 * entry class holds ownership and trade choices, grading, price and date details, card markers,
 * identifiers and a nested title object. These are read and written through public fields or
 * through plain getter and setter pairs that do no checking. Gson's SerializedName annotation
 * renames two fields so that a JSON key which is a Java reserved word can still be bound.
 */
package com.obbelia.entity.org;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrgSearchShowTagsVo implements Serializable {
    public String status;
    public String msg;
    public OrgSearchShowTagsResultVo result;

    /**
     * Non-static inner class, so each instance references its enclosing response object and needs
     * one to exist when it is created directly.
     */
    public class OrgSearchShowTagsResultVo implements Serializable {
        public String collection_id;
        public String user_id;
        /**
         * Gson binds the JSON key public to this field because public cannot be a Java field name;
         * the value is kept as a string.
         */
        @SerializedName("public")
        public String layout;
    }

    /**
     * One card entry in a collection. The ownership and intent fields such as have, want, keep,
     * trade_away, sell and want_to_buy are strings rather than booleans, so callers compare text
     * values. Each getter and setter only reads or writes its field, with no conversion or null
     * handling.
     */
    public class OrgResultShowTagsEntry implements Serializable {
        public String have;
        public String want;
        public String keep;
        public String trade_away;
        public String trade_for;
        public String sell;
        public String want_to_buy;
        public String want_price;
        public String grading_company;
        public String grading_serial_num;
        public String condition;
        public String price_paid;
        public String date;
        public String print_run;
        public String year_start;
        public String price_high;
        public String memorabilia;
        public String autographed;
        public String serial_numbered;
        public String rookie_card;
        public String sort_key;
        public String result_type_id;
        public String result_type;
        public String user_id;
        public String item_id;
        public String result_id;
        /**
         * Same renaming as in the result class: the JSON key public lands in publicValue.
         */
        @SerializedName("public")
        public String publicValue;
        public String is_featured;
        /**
         * Two forms of collection membership sit side by side: collection_id is a list of ids and
         * collectionIds is a single string, each bound to its own key, and nothing here keeps them
         * in step.
         */
        public List<String> collection_id;
        public String update_entry_field;
        public String comments;
        public String entry_id;
        public String collectionIds;
        public String image;
        public String beckett_lo;
        public String marketReport;
        public String conditional_value;
        /**
         * An object rather than a string: the display text is in title.title, next to the list of
         * collections the card belongs to.
         */
        public OrgResultShowTagsTitle title;
        /**
         * Package-private, so code in other packages must go through isSelected() and
         * setSelected(); Gson still binds it, because it reads fields of any visibility.
         */
        boolean selected;
        /**
         * The sport id and name have no accessor pair and are read and set directly.
         */
        public String sportId;
        public String sportName;
        /**
         * Primitive, so it stays false unless set, even when no value came in. The
         * isDataAvailable() method shares its name, and setDataAvailable writes it.
         */
        public boolean isDataAvailable;

        public String getResult_type() {
            return result_type;
        }

        public void setResult_type(String result_type) {
            this.result_type = result_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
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

        public String getTrade_away() {
            return trade_away;
        }

        public void setTrade_away(String trade_away) {
            this.trade_away = trade_away;
        }

        public String getTrade_for() {
            return trade_for;
        }

        public void setTrade_for(String trade_for) {
            this.trade_for = trade_for;
        }

        public String getSell() {
            return sell;
        }

        public void setSell(String sell) {
            this.sell = sell;
        }

        public String getWant_to_buy() {
            return want_to_buy;
        }

        public void setWant_to_buy(String want_to_buy) {
            this.want_to_buy = want_to_buy;
        }

        public String getWant_price() {
            return want_price;
        }

        public void setWant_price(String want_price) {
            this.want_price = want_price;
        }


        public String getGrading_company() {
            return grading_company;
        }

        public void setGrading_company(String grading_company) {
            this.grading_company = grading_company;
        }

        public String getGrading_serial_num() {
            return grading_serial_num;
        }

        public void setGrading_serial_num(String grading_serial_num) {
            this.grading_serial_num = grading_serial_num;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getPrice_paid() {
            return price_paid;
        }

        public void setPrice_paid(String price_paid) {
            this.price_paid = price_paid;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrint_run() {
            return print_run;
        }

        public void setPrint_run(String print_run) {
            this.print_run = print_run;
        }

        public String getYear_start() {
            return year_start;
        }

        public void setYear_start(String year_start) {
            this.year_start = year_start;
        }

        public String getPrice_high() {
            return price_high;
        }

        public void setPrice_high(String price_high) {
            this.price_high = price_high;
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

        public String getSerial_numbered() {
            return serial_numbered;
        }

        public void setSerial_numbered(String serial_numbered) {
            this.serial_numbered = serial_numbered;
        }

        public String getRookie_card() {
            return rookie_card;
        }

        public void setRookie_card(String rookie_card) {
            this.rookie_card = rookie_card;
        }

        public String getSort_key() {
            return sort_key;
        }

        public void setSort_key(String sort_key) {
            this.sort_key = sort_key;
        }

        public String getResult_type_id() {
            return result_type_id;
        }

        public void setResult_type_id(String result_type_id) {
            this.result_type_id = result_type_id;
        }

        public String getResult_id() {
            return result_id;
        }

        public void setResult_id(String result_id) {
            this.result_id = result_id;
        }

        /**
         * Returns the value bound from the JSON key public, not a Java visibility setting.
         */
        public String getPublicValue() {
            return publicValue;
        }

        public void setPublicValue(String publicValue) {
            this.publicValue = publicValue;
        }

        public String getIs_featured() {
            return is_featured;
        }

        public void setIs_featured(String is_featured) {
            this.is_featured = is_featured;
        }

        public String getUpdate_entry_field() {
            return update_entry_field;
        }

        public void setUpdate_entry_field(String update_entry_field) {
            this.update_entry_field = update_entry_field;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getEntry_id() {
            return entry_id;
        }

        public void setEntry_id(String entry_id) {
            this.entry_id = entry_id;
        }

        public String getCollectionIds() {
            return collectionIds;
        }

        public void setCollectionIds(String collectionIds) {
            this.collectionIds = collectionIds;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns the wrapper object itself, so callers that want the text read getTitle().title
         * and must allow for a null title.
         */
        public OrgResultShowTagsTitle getTitle() {
            return title;
        }

        public void setTitle(OrgResultShowTagsTitle title) {
            this.title = title;
        }

        public String getConditional_value() {
            return conditional_value;
        }

        public void setConditional_value(String conditional_value) {
            this.conditional_value = conditional_value;
        }

        public String getBeckett_lo() {
            return beckett_lo;
        }

        public void setBeckett_lo(String beckett_lo) {
            this.beckett_lo = beckett_lo;
        }

        public String getMarketReport() {
            return marketReport;
        }

        public void setMarketReport(String marketReport) {
            this.marketReport = marketReport;
        }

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
    }

    /**
     * Pairs the card's title text with the list of collections it appears in. It is also
     * non-static, so each instance is tied to an enclosing response.
     */
    public class OrgResultShowTagsTitle implements Serializable {
        public List<OrgResultInCollection> in_collections;
        public String title;
    }

}

/*
 * Maps a marketplace search response through Gson: the top level carries a status flag, message,
 * status code and a result, the result carries paging counters and a list of matches, and each
 * match wraps one listing item plus a compare block of min/max ranges. Every nested type is a
 * non-static inner class, so each instance is tied to an enclosing MP_SearchModel, and Java
 * serialization of a nested object also writes that enclosing object. Counters, page, price and
 * quantity values are declared as strings and are left for callers to parse. Matches also hold
 * per-row expand and select state next to the parsed data.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MP_SearchModel implements Serializable {

    /**
     * Boxed Boolean, so it stays null when the response omits the key, and unboxing it in a
     * condition without a null check throws a NullPointerException.
     */
    @SerializedName("status")
    public Boolean status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public MP_SearchResult result;

    /**
     * Stored as a String apart from the boolean status, and nothing here keeps the two consistent
     * with each other.
     */
    @SerializedName("status_code")
    public String status_code;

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

    public MP_SearchResult getResult() {
        return result;
    }

    public void setResult(MP_SearchResult result) {
        this.result = result;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    /**
     * One page of results, where records, page, total_unique_records and size are all strings, so
     * a page value of "2" must be parsed before any arithmetic such as moving to the next page.
     */
    public class MP_SearchResult implements Serializable {

        @SerializedName("records")
        public String records;
        @SerializedName("page")
        public String page;
        @SerializedName("total_unique_records")
        public String total_unique_records;
        /**
         * Gson leaves this null, not empty, when the key is absent, so check for null before
         * iterating.
         */
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;

        @SerializedName("size")
        public String size;

        public String getRecords() {
            return records;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getTotal_unique_records() {
            return total_unique_records;
        }

        public void setTotal_unique_records(String total_unique_records) {
            this.total_unique_records = total_unique_records;
        }

        public ArrayList<MP_Matches> getMatches() {
            return matches;
        }

        public void setMatches(ArrayList<MP_Matches> matches) {
            this.matches = matches;
        }
    }

    /**
     * One search hit: the listing in item, identifiers at the hit level, multi_dealer as a
     * primitive int that is 0 when absent, min/max ranges in compare and a list of compared
     * matches. isExpanded, expandedResponse and isSelected have no annotation, so Gson binds them
     * to keys of the same names. When those keys are absent they stay false or null and are
     * changed only through their setters.
     */
    public class MP_Matches implements Serializable {
        @SerializedName("item")
        public MP_item item;
        /**
         * Separate from item.inventory_item_id and item.item_id; the two pairs are filled from
         * different JSON levels, and nothing here copies one into the other.
         */
        @SerializedName("inventory_item_id")
        public String inventory_item_id;
        @SerializedName("item_id")
        public String item_id;
        @SerializedName("multi_dealer")
        public int multi_dealer;

        @SerializedName("compare")
        public MP_compare compare;

        private boolean isExpanded;

        /**
         * Set only through setExpandedResponse. Because it is not transient, Java serialization
         * keeps it along with the parsed fields.
         */
        private String expandedResponse;

        /**
         * Typed with MP_CompareModel's MP_Matches class, not this file's MP_Matches, so entries
         * here carry that class's fields rather than the ones declared in this file.
         */
        @SerializedName("comparematches")
        public ArrayList<MP_CompareModel.MP_Matches> comparematches;


        private boolean isSelected;

        public String getInventory_item_id() {
            return inventory_item_id;
        }

        public void setInventory_item_id(String inventory_item_id) {
            this.inventory_item_id = inventory_item_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public MP_item getItem() {
            return item;
        }

        public void setItem(MP_item item) {
            this.item = item;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public String getExpandedResponse() {
            return expandedResponse;
        }

        public void setExpandedResponse(String expandedResponse) {
            this.expandedResponse = expandedResponse;
        }

        public ArrayList<MP_CompareModel.MP_Matches> getComparematches() {
            return comparematches;
        }

        public void setComparematches(ArrayList<MP_CompareModel.MP_Matches> comparematches) {
            this.comparematches = comparematches;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * The listing itself. Getter and setter pairs cover only the ids, title, result type, print
     * run, quantity, price, team, storefront id, image and sale flag. The *_logo badges,
     * power_dealer, storefront name and rating, shipping, vacation, condition, item type and
     * highlight fields have no accessors and are read directly as public fields.
     */
    public class MP_item implements Serializable {

        @SerializedName("new_logo")
        public String new_logo;

        @SerializedName("autographed_logo")
        public String autographed_logo;

        @SerializedName("rookie_logo")
        public String rookie_logo;

        @SerializedName("platinum_logo")
        public String platinum_logo;

        @SerializedName("memorabilia_logo")
        public String memorabilia_logo;

        @SerializedName("graded_logo")
        public String graded_logo;

        @SerializedName("serial_numbered_logo")
        public String serial_numbered_logo;

        @SerializedName("power_dealer")
        public String power_dealer;

        @SerializedName("storefront_name")
        public String storefront_name;

        @SerializedName("storefront_rating")
        public String storefront_rating;

        /**
         * has_free_shipping and vacation_mode are strings, not booleans, so any true/false test
         * means parsing or comparing the raw text.
         */
        @SerializedName("has_free_shipping")
        public String has_free_shipping;

        @SerializedName("free_shipping_msg")
        public String free_shipping_msg;

        @SerializedName("vacation_mode")
        public String vacation_mode;

        @SerializedName("vacation_message")
        public String vacation_message;

        @SerializedName("highlight")
        public String highlight;

        @SerializedName("storefront_id")
        public String storefront_id;
        @SerializedName("result_type")
        public String result_type;

        @SerializedName("print_run")
        public String print_run;
        @SerializedName("quantity")
        public String quantity;
        /**
         * Same JSON key as compare.price, but here it is a single string, whereas MP_compare maps
         * price to a min/max object.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("team")
        public String team;
        @SerializedName("title")
        public String title;

        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("item_id")
        public String item_id;

        @SerializedName("image")
        public String image;

        @SerializedName("condition_id")
        public String condition_id;

        @SerializedName("inventory_item_type")
        public String inventory_item_type;

        @SerializedName("on_sale")
        public String on_sale;

        @SerializedName("storefront_highlight")
        public String storefront_highlight;

        public String getInventory_item_id() {
            return inventory_item_id;
        }

        public void setInventory_item_id(String inventory_item_id) {
            this.inventory_item_id = inventory_item_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getResult_type() {
            return result_type;
        }

        public void setResult_type(String result_type) {
            this.result_type = result_type;
        }

        public String getPrint_run() {
            return print_run;
        }

        public void setPrint_run(String print_run) {
            this.print_run = print_run;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(String on_sale) {
            this.on_sale = on_sale;
        }
    }

    /**
     * Ranges for one hit: price, condition, quantity and print run each map to a min/max object,
     * while total and image stay plain strings.
     */
    public class MP_compare implements Serializable {
        @SerializedName("price")
        public MP_compareprice price;

        @SerializedName("condition_id")
        public MP_conditionid condition_id;

        @SerializedName("quantity")
        public MP_compareQuantity quantity;

        @SerializedName("print_run")
        public MP_comparePrintrun print_run;

        @SerializedName("total")
        public String total;

        @SerializedName("image")
        public String image;

        public MP_compareprice getPrice() {
            return price;
        }

        public void setPrice(MP_compareprice price) {
            this.price = price;
        }

        public MP_conditionid getCondition_id() {
            return condition_id;
        }

        public void setCondition_id(MP_conditionid condition_id) {
            this.condition_id = condition_id;
        }

        public MP_compareQuantity getQuantity() {
            return quantity;
        }

        public void setQuantity(MP_compareQuantity quantity) {
            this.quantity = quantity;
        }

        public MP_comparePrintrun getPrint_run() {
            return print_run;
        }

        public void setPrint_run(MP_comparePrintrun print_run) {
            this.print_run = print_run;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Bounds are strings with no accessors. Compared as text, "10" sorts before "9", so parse them
     * before any ordering or range check.
     */
    public class MP_compareprice implements Serializable {
        @SerializedName("min_price")
        public String min_price;

        @SerializedName("max_price")
        public String max_price;

    }

    /**
     * Follows the same min/max string pattern as MP_compareprice, under the keys min_condition_id
     * and max_condition_id.
     */
    public class MP_conditionid implements Serializable {
        @SerializedName("min_condition_id")
        public String min_condition_id;

        @SerializedName("max_condition_id")
        public String max_condition_id;
    }

    /**
     * Min/max quantity pair, again as strings that must be parsed before numeric use.
     */
    public class MP_compareQuantity implements Serializable {
        @SerializedName("min_quantity")
        public String min_quantity;

        @SerializedName("max_quantity")
        public String max_quantity;
    }

    /**
     * The keys are min_printrun and max_printrun, with no underscore inside "printrun", unlike
     * print_run elsewhere, so any rename must keep these exact strings.
     */
    public class MP_comparePrintrun implements Serializable {
        @SerializedName("min_printrun")
        public String min_printrun;

        @SerializedName("max_printrun")
        public String max_printrun;
    }

}

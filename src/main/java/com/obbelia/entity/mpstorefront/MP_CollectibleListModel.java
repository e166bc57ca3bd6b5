/*
 * Plain data holders that Gson fills from a collectible search response, with each @SerializedName
 * giving the JSON key for its field. The top level carries a status flag, a message and a status
 * code, and nests one MP_SearchResult. That result holds paging values, four separate lists of
 * listing rows and per-store statistics, and a Sorting block. Every value below the top level is
 * held as a String, so any counting, price or flag logic must parse or compare text. A key absent
 * from the JSON leaves its field null, including each list.
 */
package com.obbelia.entity.mpstorefront;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level envelope of the response. Its public fields and its getters and setters reach the same
 * storage, so a write through either path is seen by the other.
 */
public class MP_CollectibleListModel implements Serializable {

    /**
     * Declared as the Boolean wrapper, so a missing or JSON-null "status" leaves it null, and
     * unboxing it in a condition such as if (model.status) then throws NullPointerException.
     */
    @SerializedName("status")
    public Boolean status;

    @SerializedName("msg")
    public String msg;

    /**
     * Kept as text even though "status" is a Boolean, so comparisons must be string equality and
     * not numeric tests.
     */
    @SerializedName("status_code")
    public String status_code;

    /**
     * Null when the response has no "result" key, which callers must check before reaching any
     * list inside it.
     */
    @SerializedName("result")
    public MP_SearchResult result;

    /**
     * May return null as well as true or false; Boolean.TRUE.equals(getStatus()) treats null as
     * false without unboxing.
     */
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
     * A non-static inner class, so each instance is tied to an enclosing MP_CollectibleListModel.
     * Building one by hand needs the form model.new MP_SearchResult(), and Java serialization
     * writes the enclosing model along with it.
     */
    public class MP_SearchResult implements Serializable {

        /**
         * The paging values "records", "size" and "page" arrive as text. Integer.parseInt("20")
         * yields 20, while a null or non-numeric value throws NumberFormatException, so parse them
         * defensively.
         */
        @SerializedName("records")
        public String records;

        @SerializedName("size")
        public String size;

        @SerializedName("page")
        public String page;

        @SerializedName("total_unique_records")
        public String total_unique_records;

        @SerializedName("wanted_items")
        public String wanted_items;

        /**
         * The four lists are filled independently, each from its own key. One that is absent from
         * the JSON stays null rather than empty, so test for null before calling size() or
         * iterating.
         */
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;

        /**
         * Per-store counts. Nothing in this class links an entry to the rows in the match lists,
         * so any pairing by storefront_id is left to callers.
         */
        @SerializedName("storefront_stats")
        public ArrayList<StorefrontStats> storefront_stats;

        @SerializedName("storefront_highlight_matches")
        public ArrayList<MP_StorefrontHighlightMatches> storefront_highlight_matches;

        @SerializedName("on_sale_matches")
        public ArrayList<MP_OnSaleMatches> on_sale_matches;

        /**
         * Has no getter or setter and is reached only through this public field.
         */
        @SerializedName("sorting")
        public Sorting sorting;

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

        /**
         * Returns the stored list itself and not a copy, so adding or removing entries through the
         * result changes this model.
         */
        public ArrayList<MP_Matches> getMatches() {
            return matches;
        }

        public void setMatches(ArrayList<MP_Matches> matches) {
            this.matches = matches;
        }

        public ArrayList<StorefrontStats> getStorefront_stats() {
            return storefront_stats;
        }

        public void setStorefront_stats(ArrayList<StorefrontStats> storefront_stats) {
            this.storefront_stats = storefront_stats;
        }

        public ArrayList<MP_StorefrontHighlightMatches> getStorefront_highlight_matches() {
            return storefront_highlight_matches;
        }

        public void setStorefront_highlight_matches(ArrayList<MP_StorefrontHighlightMatches> storefront_highlight_matches) {
            this.storefront_highlight_matches = storefront_highlight_matches;
        }

        public ArrayList<MP_OnSaleMatches> getOn_sale_matches() {
            return on_sale_matches;
        }

        public void setOn_sale_matches(ArrayList<MP_OnSaleMatches> on_sale_matches) {
            this.on_sale_matches = on_sale_matches;
        }

        public String getWanted_items() {
            return wanted_items;
        }

        public void setWanted_items(String wanted_items) {
            this.wanted_items = wanted_items;
        }

    }

    /**
     * One listing row of the main "matches" list. MP_StorefrontHighlightMatches and
     * MP_OnSaleMatches declare the same JSON keys but are unrelated types, so code that handles
     * all three lists needs a branch for each, and a key added here is not picked up by the other
     * two.
     */
    public class MP_Matches implements Serializable {

        /**
         * Only some fields have getters and setters. This one and the other fields with no
         * accessor, such as the logo flags, storefront_name and the vacation fields, are read
         * through the public field alone.
         */
        @SerializedName("condition_id")
        public String condition_id;

        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("title")
        public String title;

        @SerializedName("item_id")
        public String item_id;

        @SerializedName("inventory_item_type")
        public String inventory_item_type;

        @SerializedName("storefront_rating")
        public String storefront_rating;

        @SerializedName("print_run")
        public String print_run;

        @SerializedName("highlight")
        public String highlight;

        @SerializedName("result_type")
        public String result_type;

        /**
         * The logo fields are text, not booleans, so a caller decides what each string value means
         * by comparing it as a string.
         */
        @SerializedName("graded_logo")
        public String graded_logo;

        @SerializedName("autographed_logo")
        public String autographed_logo;

        @SerializedName("memorabilia_logo")
        public String memorabilia_logo;

        @SerializedName("serial_numbered_logo")
        public String serial_numbered_logo;

        @SerializedName("new_logo")
        public String new_logo;

        @SerializedName("rookie_logo")
        public String rookie_logo;

        @SerializedName("platinum_logo")
        public String platinum_logo;

        /**
         * Quantity is text; parse it before any arithmetic, since "2" + "1" concatenates to "21"
         * instead of adding to 3.
         */
        @SerializedName("quantity")
        public String quantity;

        @SerializedName("power_dealer")
        public String power_dealer;

        @SerializedName("on_sale")
        public String on_sale;

        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("storefront_name")
        public String storefront_name;

        @SerializedName("vacation_mode")
        public String vacation_mode;

        @SerializedName("vacation_message")
        public String vacation_message;

        @SerializedName("storefront_highlight")
        public String storefront_highlight;

        @SerializedName("team")
        public String team;

        /**
         * Price is held as the raw string. Parsing it with BigDecimal keeps decimal text such as
         * "12.50" exact, where double arithmetic would not.
         */
        @SerializedName("price")
        public String price;

        @SerializedName("has_free_shipping")
        public String has_free_shipping;

        @SerializedName("free_shipping_msg")
        public String free_shipping_msg;

        @SerializedName("image")
        public String image;

        /**
         * The accessors below cover only part of the fields, and the same set appears in both
         * sibling match classes.
         */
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

        /**
         * "on_sale" is a string, so code that tests it must compare text, and a null value means
         * the key was absent.
         */
        public String getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(String on_sale) {
            this.on_sale = on_sale;
        }
    }

    /**
     * Per-store totals from the "storefront_stats" list. Every count is kept as text and needs
     * parsing before it is summed or compared.
     */
    public class StorefrontStats implements Serializable {

        @SerializedName("storefront_id")
        public String storefront_id;

        /**
         * The three counts are separate keys. Nothing here checks that they agree with one another
         * or with the number of rows in the lists.
         */
        @SerializedName("total_count")
        public String total_count;

        @SerializedName("storefront_highlight_count")
        public String storefront_highlight_count;

        @SerializedName("on_sale_count")
        public String on_sale_count;

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getStorefront_highlight_count() {
            return storefront_highlight_count;
        }

        public void setStorefront_highlight_count(String storefront_highlight_count) {
            this.storefront_highlight_count = storefront_highlight_count;
        }

        public String getOn_sale_count() {
            return on_sale_count;
        }

        public void setOn_sale_count(String on_sale_count) {
            this.on_sale_count = on_sale_count;
        }
    }

    /**
     * Rows of "storefront_highlight_matches", with the same keys and the same accessor subset as
     * MP_Matches. Because it is a distinct type, its instances cannot be placed in an
     * ArrayList<MP_Matches> without copying the fields across.
     */
    public class MP_StorefrontHighlightMatches implements Serializable {

        @SerializedName("condition_id")
        public String condition_id;

        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("title")
        public String title;

        @SerializedName("item_id")
        public String item_id;

        @SerializedName("inventory_item_type")
        public String inventory_item_type;

        @SerializedName("storefront_rating")
        public String storefront_rating;

        @SerializedName("print_run")
        public String print_run;

        @SerializedName("highlight")
        public String highlight;

        @SerializedName("result_type")
        public String result_type;

        @SerializedName("graded_logo")
        public String graded_logo;

        @SerializedName("autographed_logo")
        public String autographed_logo;

        @SerializedName("memorabilia_logo")
        public String memorabilia_logo;

        @SerializedName("serial_numbered_logo")
        public String serial_numbered_logo;

        @SerializedName("new_logo")
        public String new_logo;

        @SerializedName("rookie_logo")
        public String rookie_logo;

        @SerializedName("platinum_logo")
        public String platinum_logo;

        @SerializedName("quantity")
        public String quantity;

        @SerializedName("power_dealer")
        public String power_dealer;

        @SerializedName("on_sale")
        public String on_sale;

        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("storefront_name")
        public String storefront_name;

        @SerializedName("vacation_mode")
        public String vacation_mode;

        @SerializedName("vacation_message")
        public String vacation_message;

        @SerializedName("storefront_highlight")
        public String storefront_highlight;

        @SerializedName("team")
        public String team;

        @SerializedName("price")
        public String price;

        @SerializedName("has_free_shipping")
        public String has_free_shipping;

        @SerializedName("free_shipping_msg")
        public String free_shipping_msg;

        @SerializedName("image")
        public String image;

        /**
         * Same accessor subset as MP_Matches; fields outside it are reached only through their
         * public fields.
         */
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
     * Rows of "on_sale_matches", again the same key set as MP_Matches but a separate inner type,
     * also tied to an enclosing model instance.
     */
    public class MP_OnSaleMatches implements Serializable {

        @SerializedName("condition_id")
        public String condition_id;

        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("title")
        public String title;

        @SerializedName("item_id")
        public String item_id;

        @SerializedName("inventory_item_type")
        public String inventory_item_type;

        @SerializedName("storefront_rating")
        public String storefront_rating;

        @SerializedName("print_run")
        public String print_run;

        @SerializedName("highlight")
        public String highlight;

        @SerializedName("result_type")
        public String result_type;

        @SerializedName("graded_logo")
        public String graded_logo;

        @SerializedName("autographed_logo")
        public String autographed_logo;

        @SerializedName("memorabilia_logo")
        public String memorabilia_logo;

        @SerializedName("serial_numbered_logo")
        public String serial_numbered_logo;

        @SerializedName("new_logo")
        public String new_logo;

        @SerializedName("rookie_logo")
        public String rookie_logo;

        @SerializedName("platinum_logo")
        public String platinum_logo;

        @SerializedName("quantity")
        public String quantity;

        @SerializedName("power_dealer")
        public String power_dealer;

        /**
         * Held as text here too, so a row's presence in this list and the value of this field are
         * two separate pieces of data.
         */
        @SerializedName("on_sale")
        public String on_sale;

        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("storefront_name")
        public String storefront_name;

        @SerializedName("vacation_mode")
        public String vacation_mode;

        @SerializedName("vacation_message")
        public String vacation_message;

        @SerializedName("storefront_highlight")
        public String storefront_highlight;

        @SerializedName("team")
        public String team;

        @SerializedName("price")
        public String price;

        @SerializedName("has_free_shipping")
        public String has_free_shipping;

        @SerializedName("free_shipping_msg")
        public String free_shipping_msg;

        @SerializedName("image")
        public String image;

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
     * Sort settings taken from the response's "sorting" object. Both values are plain strings, and
     * nothing in this class limits them to particular values.
     */
    public class Sorting implements Serializable {

        @SerializedName("sort_by")
        public String sort_by;

        @SerializedName("sort_order")
        public String sort_order;

        public String getSort_by() {
            return sort_by;
        }

        public void setSort_by(String sort_by) {
            this.sort_by = sort_by;
        }

        public String getSort_order() {
            return sort_order;
        }

        public void setSort_order(String sort_order) {
            this.sort_order = sort_order;
        }
    }

}

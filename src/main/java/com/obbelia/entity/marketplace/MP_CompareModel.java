/*
 * Describes, for Gson, the JSON of a marketplace compare-search response. It holds a status flag,
 * a message, and a paged result whose list of matches each wraps one full listing record, plus a
 * set of min/max range types grouped under MP_compare. Gson fills the public fields using the key
 * named in each @SerializedName, and the getters and setters read and write those same fields, so
 * direct access and accessors always see the same state. The nested types are inner, not static,
 * classes, so code that builds one by hand needs an enclosing instance, as in model.new
 * MP_Matches(). Every class here implements Serializable.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level envelope of the response. Every field is an object type, so any key missing from the
 * JSON leaves its field null rather than at a default value.
 */
public class MP_CompareModel implements Serializable {

    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it, as in if
     * (getStatus()), then throws NullPointerException.
     */
    @SerializedName("status")
    public Boolean status;

    @SerializedName("msg")
    public String msg;

    /**
     * Parsed into the inner MP_SearchResult; with no result key it stays null, so a chain like
     * getResult().getMatches() needs a null check at both steps.
     */
    @SerializedName("result")
    public MP_SearchResult result;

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

    /**
     * Paging block of the response. size, page, records and total_unique_records are held as text
     * even when the server sends numbers, since Gson reads a JSON number into a String field as
     * its text. Callers must parse them, e.g. Integer.parseInt(page), before arithmetic such as
     * page + 1.
     */
    public class MP_SearchResult implements Serializable {
        @SerializedName("size")
        public String size;

        @SerializedName("page")
        public String page;

        @SerializedName("records")
        public String records;

        @SerializedName("total_unique_records")
        public String total_unique_records;

        /**
         * Matches in the order the JSON lists them. A missing key leaves this null, while an empty
         * JSON array gives an empty list.
         */
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;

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
         * Returns the stored list itself, so a change made through it, such as setSelected on one
         * element, is seen by every holder of this result.
         */
        public ArrayList<MP_Matches> getMatches() {
            return matches;
        }

        public void setMatches(ArrayList<MP_Matches> matches) {
            this.matches = matches;
        }
    }

    /**
     * One search hit: the listing ids, a dealer count field, the full item record and a local
     * selection flag.
     */
    public class MP_Matches implements Serializable{
        @SerializedName("item_id")
        public String item_id;

        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        /**
         * Primitive int, so a missing multi_dealer key leaves 0, which cannot be told apart from
         * an explicit 0 in the JSON.
         */
        @SerializedName("multi_dealer")
        public int multi_dealer;

        /**
         * Full listing record for this match; it is null when the item key is absent, so
         * getItem().getPrice() needs a check first.
         */
        @SerializedName("item")
        public MP_item item;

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

        public int getMulti_dealer() {
            return multi_dealer;
        }

        public void setMulti_dealer(int multi_dealer) {
            this.multi_dealer = multi_dealer;
        }

        public MP_item getItem() {
            return item;
        }

        public void setItem(MP_item item) {
            this.item = item;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Full listing record for one match. Every field is a String, including price, quantity,
     * print_run and flag-like fields such as has_free_shipping, vacation_mode and the *_logo
     * fields. Comparisons are therefore on text unless parsed first: as strings "9.00" sorts after
     * "12.50", but after Double.parseDouble it sorts before.
     */
    public class MP_item implements Serializable
    {
        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("title")
        public String title;

        @SerializedName("item_id")
        public String item_id;

        @SerializedName("result_type")
        public String result_type;

        @SerializedName("print_run")
        public String print_run;

        @SerializedName("condition_id")
        public String condition_id;

        @SerializedName("quantity")
        public String quantity;

        @SerializedName("price")
        public String price;

        @SerializedName("team")
        public String team;

        @SerializedName("vacation_mode")
        public String vacation_mode;

        @SerializedName("vacation_message")
        public String vacation_message;

        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("storefront_name")
        public String storefront_name;

        @SerializedName("storefront_rating")
        public String storefront_rating;

        @SerializedName("has_free_shipping")
        public String has_free_shipping;

        @SerializedName("rookie_logo")
        public String rookie_logo;

        @SerializedName("memorabilia_logo")
        public String memorabilia_logo;

        @SerializedName("autographed_logo")
        public String autographed_logo;

        @SerializedName("serial_numbered_logo")
        public String serial_numbered_logo;

        @SerializedName("highlight")
        public String highlight;

        @SerializedName("storefront_highlight")
        public String storefront_highlight;

        @SerializedName("power_dealer")
        public String power_dealer;

        @SerializedName("graded_logo")
        public String graded_logo;

        @SerializedName("platinum_logo")
        public String platinum_logo;

        @SerializedName("new_logo")
        public String new_logo;

        @SerializedName("image")
        public String image;

        @SerializedName("free_shipping_msg")
        public String free_shipping_msg;

        /**
         * on_sale is a plain String here, while MP_GetCartModel.Items maps its own on_sale key to
         * an OnSale object, so one Java type cannot stand for both shapes.
         */
        @SerializedName("on_sale")
        public String on_sale;

        /**
         * These accessors sit above the inventory_item_type field. Java resolves fields regardless
         * of declaration order, so either can be moved without effect.
         */
        public String getInventory_item_type() {
            return inventory_item_type;
        }

        public void setInventory_item_type(String inventory_item_type) {
            this.inventory_item_type = inventory_item_type;
        }

        @SerializedName("inventory_item_type")
        public String inventory_item_type;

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

        public String getCondition_id() {
            return condition_id;
        }

        public void setCondition_id(String condition_id) {
            this.condition_id = condition_id;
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

        public String getVacation_mode() {
            return vacation_mode;
        }

        public void setVacation_mode(String vacation_mode) {
            this.vacation_mode = vacation_mode;
        }

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public String getStorefront_name() {
            return storefront_name;
        }

        public void setStorefront_name(String storefront_name) {
            this.storefront_name = storefront_name;
        }

        public String getStorefront_rating() {
            return storefront_rating;
        }

        public void setStorefront_rating(String storefront_rating) {
            this.storefront_rating = storefront_rating;
        }

        public String getHas_free_shipping() {
            return has_free_shipping;
        }

        public void setHas_free_shipping(String has_free_shipping) {
            this.has_free_shipping = has_free_shipping;
        }

        public String getRookie_logo() {
            return rookie_logo;
        }

        public void setRookie_logo(String rookie_logo) {
            this.rookie_logo = rookie_logo;
        }

        public String getMemorabilia_logo() {
            return memorabilia_logo;
        }

        public void setMemorabilia_logo(String memorabilia_logo) {
            this.memorabilia_logo = memorabilia_logo;
        }

        public String getAutographed_logo() {
            return autographed_logo;
        }

        public void setAutographed_logo(String autographed_logo) {
            this.autographed_logo = autographed_logo;
        }

        public String getSerial_numbered_logo() {
            return serial_numbered_logo;
        }

        public void setSerial_numbered_logo(String serial_numbered_logo) {
            this.serial_numbered_logo = serial_numbered_logo;
        }

        public String getHighlight() {
            return highlight;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }

        public String getStorefront_highlight() {
            return storefront_highlight;
        }

        public void setStorefront_highlight(String storefront_highlight) {
            this.storefront_highlight = storefront_highlight;
        }

        public String getPower_dealer() {
            return power_dealer;
        }

        public void setPower_dealer(String power_dealer) {
            this.power_dealer = power_dealer;
        }

        public String getGraded_logo() {
            return graded_logo;
        }

        public void setGraded_logo(String graded_logo) {
            this.graded_logo = graded_logo;
        }

        public String getPlatinum_logo() {
            return platinum_logo;
        }

        public void setPlatinum_logo(String platinum_logo) {
            this.platinum_logo = platinum_logo;
        }

        public String getNew_logo() {
            return new_logo;
        }

        public void setNew_logo(String new_logo) {
            this.new_logo = new_logo;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFree_shipping_msg() {
            return free_shipping_msg;
        }

        public void setFree_shipping_msg(String free_shipping_msg) {
            this.free_shipping_msg = free_shipping_msg;
        }

        public String getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(String on_sale) {
            this.on_sale = on_sale;
        }
    }

    /**
     * Groups range summaries for a set of listings. price holds doubles, while condition, quantity
     * and print run are min/max text pairs, alongside a total and an items list. No field of
     * MP_CompareModel has this type, so parsing an MP_CompareModel never fills one.
     */
    public class MP_compare implements Serializable {

        @SerializedName("price")
        public MP_compareprice price;

        public  MP_compareprice getPrice() {
            return price;
        }

        public void setPrice( MP_compareprice price) {
            this.price = price;
        }

        /**
         * Here condition_id is an object with a min/max pair, unlike the plain String condition_id
         * in MP_item.
         */
        @SerializedName("condition_id")
        public MP_conditionid condition_id;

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

        public ArrayList<MP_compareitems> getItems() {
            return items;
        }

        public void setItems(ArrayList<MP_compareitems> items) {
            this.items = items;
        }

        @SerializedName("quantity")
        public MP_compareQuantity quantity;

        @SerializedName("print_run")
        public MP_comparePrintrun print_run;

        /**
         * The total is text, so a numeric count must be parsed from it.
         */
        @SerializedName("total")
        public  String total;

        @SerializedName("items")
        public ArrayList<MP_compareitems> items;
    }

    /**
     * Price range as doubles; a missing min_price or max_price key leaves 0.0, so a 0.0 value may
     * only mean the key was absent.
     */
    public class MP_compareprice implements Serializable {

        @SerializedName("min_price")
        public double min_price;

        @SerializedName("max_price")
        public double max_price;

        public double getMin_price() {
            return min_price;
        }

        public void setMin_price(double min_price) {
            this.min_price = min_price;
        }

        public double getMax_price() {
            return max_price;
        }

        public void setMax_price(double max_price) {
            this.max_price = max_price;
        }
    }
    /**
     * Condition range kept as text. Unless parsed, min and max compare as strings, where "10"
     * orders before "9".
     */
    public class MP_conditionid implements Serializable{

        @SerializedName("min_condition_id")
        public String min_condition_id;

        @SerializedName("max_condition_id")
        public String max_condition_id;

        public String getMin_condition_id() {
            return min_condition_id;
        }

        public void setMin_condition_id(String min_condition_id) {
            this.min_condition_id = min_condition_id;
        }

        public String getMax_condition_id() {
            return max_condition_id;
        }

        public void setMax_condition_id(String max_condition_id) {
            this.max_condition_id = max_condition_id;
        }
    }


    /**
     * Quantity range held as text; parse both ends before comparing, since as strings "100" orders
     * before "20".
     */
    public class MP_compareQuantity implements Serializable{

        @SerializedName("min_quantity")
        public String min_quantity;

        @SerializedName("max_quantity")
        public String max_quantity;

        public String getMin_quantity() {
            return min_quantity;
        }

        public void setMin_quantity(String min_quantity) {
            this.min_quantity = min_quantity;
        }

        public String getMax_quantity() {
            return max_quantity;
        }

        public void setMax_quantity(String max_quantity) {
            this.max_quantity = max_quantity;
        }
    }

    /**
     * Print run range, text like the other range types. Its JSON keys are min_printrun and
     * max_printrun, with no underscore inside "printrun", unlike the key print_run that maps this
     * object in MP_compare.
     */
    public class MP_comparePrintrun implements Serializable{

        @SerializedName("min_printrun")
        public String min_printrun;

        @SerializedName("max_printrun")
        public String max_printrun;

        public String getMin_printrun() {
            return min_printrun;
        }

        public void setMin_printrun(String min_printrun) {
            this.min_printrun = min_printrun;
        }

        public String getMax_printrun() {
            return max_printrun;
        }

        public void setMax_printrun(String max_printrun) {
            this.max_printrun = max_printrun;
        }
    }

    public class MP_compareitems implements Serializable{

    }

}

/*
 * Gson binding model for a related-items response: an envelope of status, msg and a Result that
 * holds eight paged groups (player, set id, brand and sport, each split into a storefront and a
 * marketplace variant) plus a ViewAll block of plain strings. Each group carries records, size and
 * page as strings and a list of MP_Matches. Each match wraps one Item listing, an MP_compare range
 * summary typed with MP_SearchModel classes, and a list of MP_CompareModel matches. The classes
 * hold no logic, so data moves only from parsed JSON into fields and out through getters or the
 * public fields themselves. Every class here implements Serializable, so a whole tree can be
 * written with Java serialization.
 */
package com.obbelia.entity.mpstorefront;

import com.obbelia.entity.marketplace.MP_CompareModel;
import com.obbelia.entity.marketplace.MP_SearchModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and bytes serialized before the change then fail to
 * deserialize.
 */
@SuppressWarnings("serial")
public class MP_ShopRelatedItems implements Serializable{

	/**
	 * Null when the response has no "result" key or sends JSON null, so callers must check it
	 * before reaching any group.
	 */
	@SerializedName("result")
    public Result result;
    /**
     * A Boolean wrapper rather than a primitive, so a missing "status" key leaves null; unboxing
     * it in a condition such as if (getStatus()) then throws NullPointerException, while
     * Boolean.TRUE.equals(getStatus()) treats null as false.
     */
    @SerializedName("status")
    public Boolean status;
    /**
     * Free text from the response, null when the key is absent.
     */
    @SerializedName("msg")
    public String msg;

    public Boolean getStatus() {
        return this.status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the held reference itself, so changes made through the returned Result are visible
     * to every other holder of this response.
     */
    public Result getResult() {
        return this.result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * MP_ShopRelatedItems, and Java serialization of a Result writes that enclosing object as
     * well. Its nine fields are independent: any group may be null while others are filled,
     * depending on which keys the response carries.
     */
    public  class Result implements Serializable{

        /**
         * Each *_storefront / *_marketplace pair below has the same four keys but a distinct type,
         * so one pair member cannot be assigned to the other's field even though their contents
         * match.
         */
        @SerializedName("player_storefront")
        public PlayerStorefront player_storefront;
        @SerializedName("player_marketplace")
        public PlayerMarketplace player_marketplace;
        /**
         * The one non-paged member of Result; it holds a single string per group kind rather than
         * a list.
         */
        @SerializedName("view_all")
        public ViewAll view_all;
        @SerializedName("set_id_storefront")
        public SetIdStorefront set_id_storefront;
        @SerializedName("set_id_marketplace")
        public SetIdMarketplace set_id_marketplace;
        @SerializedName("brand_storefront")
        public BrandStorefront brand_storefront;
        @SerializedName("brand_marketplace")
        public BrandMarketplace brand_marketplace;
        @SerializedName("sport_storefront")
        public SportStorefront sport_storefront;
        @SerializedName("sport_marketplace")
        public SportMarketplace sport_marketplace;

        /**
         * All accessors in Result are bare field reads and writes with no checks, so they can be
         * called in any order and accept null.
         */
        public SportStorefront getSport_storefront() {
            return sport_storefront;
        }

        public void setSport_storefront(SportStorefront sport_storefront) {
            this.sport_storefront = sport_storefront;
        }

        public SportMarketplace getSport_marketplace() {
            return sport_marketplace;
        }

        public void setSport_marketplace(SportMarketplace sport_marketplace) {
            this.sport_marketplace = sport_marketplace;
        }

        public SetIdStorefront getSet_id_storefront() {
            return set_id_storefront;
        }

        public void setSet_id_storefront(SetIdStorefront set_id_storefront) {
            this.set_id_storefront = set_id_storefront;
        }

        public SetIdMarketplace getSet_id_marketplace() {
            return set_id_marketplace;
        }

        public void setSet_id_marketplace(SetIdMarketplace set_id_marketplace) {
            this.set_id_marketplace = set_id_marketplace;
        }

        public BrandStorefront getBrand_storefront() {
            return brand_storefront;
        }

        public void setBrand_storefront(BrandStorefront brand_storefront) {
            this.brand_storefront = brand_storefront;
        }

        public BrandMarketplace getBrand_marketplace() {
            return brand_marketplace;
        }

        public void setBrand_marketplace(BrandMarketplace brand_marketplace) {
            this.brand_marketplace = brand_marketplace;
        }

        public PlayerStorefront getPlayer_storefront() {
            return player_storefront;
        }

        public void setPlayer_storefront(PlayerStorefront player_storefront) {
            this.player_storefront = player_storefront;
        }

        public PlayerMarketplace getPlayer_marketplace() {
            return player_marketplace;
        }

        public void setPlayer_marketplace(PlayerMarketplace player_marketplace) {
            this.player_marketplace = player_marketplace;
        }

        public ViewAll getView_all() {
            return view_all;
        }

        public void setView_all(ViewAll view_all) {
            this.view_all = view_all;
        }


    }
    /**
     * Has no accessors, so callers read and write the public fields directly; each of the five
     * strings is null when its key is absent.
     */
    public class ViewAll implements Serializable{
        @SerializedName("sport")
        public String sport;
        @SerializedName("player")
        public String player;
        @SerializedName("set_name")
        public String set_name;
        @SerializedName("brand")
        public String brand;

        @SerializedName("set_id")
        public String set_id;
    }

    /**
     * The only group class here with getters and setters; the seven groups after it have the same
     * four keys and are used through their public fields.
     */
    public  class SportStorefront implements Serializable{

         /**
          * Counts arrive as strings, so arithmetic needs parsing first: Integer.parseInt("20")
          * gives 20, while a null or non-numeric value throws (NumberFormatException for text such
          * as "20 items").
          */
         @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        /**
         * Also a string; comparing pages as strings orders "10" before "9" because '1' sorts
         * before '9', so convert to a number before comparing or incrementing.
         */
        @SerializedName("page")
        public String page;
         /**
          * Null rather than empty when "matches" is missing from the response, so loops over it
          * must check for null first.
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

        /**
         * Hands out the live list, so adding or removing entries through the returned reference
         * changes this group's contents directly.
         */
        public ArrayList<MP_Matches> getMatches() {
            return matches;
        }

        public void setMatches(ArrayList<MP_Matches> matches) {
            this.matches = matches;
        }
    }

    /**
     * Same four keys and types as SportStorefront; being a separate type with no accessors, it is
     * filled by Gson and read through its public fields.
     */
    public  class SportMarketplace implements Serializable{

        @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        @SerializedName("page")
        public String page;
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;
    }

    /**
     * Same record/size/page/matches shape as the other groups; matches is null when the key is
     * absent.
     */
    public  class BrandMarketplace implements Serializable{

        @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        @SerializedName("page")
        public String page;
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;
    }

    /**
     * Same shape as BrandMarketplace; the two are kept apart only by their JSON keys in Result.
     */
    public  class BrandStorefront implements Serializable{

        @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        @SerializedName("page")
        public String page;
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;
    }

    /**
     * Same paged shape, filled from the "set_id_marketplace" key of Result.
     */
    public  class SetIdMarketplace implements Serializable{

        @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        @SerializedName("page")
        public String page;
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;
    }

    /**
     * Same paged shape, filled from the "set_id_storefront" key of Result.
     */
    public  class SetIdStorefront implements Serializable{

        @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        @SerializedName("page")
        public String page;
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;
    }

    /**
     * Same paged shape, filled from the "player_storefront" key of Result.
     */
    public  class PlayerStorefront implements Serializable{
        @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        @SerializedName("page")
        public String page;
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;

    }
    /**
     * Same paged shape, filled from the "player_marketplace" key of Result.
     */
    public  class PlayerMarketplace implements Serializable{

        @SerializedName("records")
        public String records;
        @SerializedName("size")
        public String size;
        @SerializedName("page")
        public String page;
        @SerializedName("matches")
        public ArrayList<MP_Matches> matches;

    }

    public  class MP_Matches implements Serializable{
        /**
         * With no annotation, Gson's default naming uses the field name itself, so these three
         * fill only if the JSON has keys named exactly isExpanded, isSelected and
         * expandedResponse; otherwise they stay false, false and null until a setter is called.
         */
        private boolean isExpanded;
        private boolean isSelected;
        private String expandedResponse;
        /**
         * A primitive int, so a missing key leaves 0 and an absent value cannot be told apart from
         * an explicit 0.
         */
        @SerializedName("multi_dealer")
        public int multi_dealer;
        /**
         * Null when the entry has no "item" object; getItem() passes that null straight back.
         */
        @SerializedName("item")
        public Item item;
        @SerializedName("compare")
        public MP_compare compare;
        /**
         * Separate from Item.item_id and Item.inventory_item_id; setting one copy does not update
         * the other, so code that edits ids must keep both in step itself.
         */
        @SerializedName("item_id")
        public String item_id;
        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        /**
         * Holds MP_CompareModel.MP_Matches, a different type from this MP_Matches despite the
         * shared simple name, so entries cannot move between this list and a group's matches list.
         */
        @SerializedName("comparematches")
        public ArrayList<MP_CompareModel.MP_Matches> comparematches;

        public String getInventory_item_id() {
            return inventory_item_id;
        }

        public void setInventory_item_id(String inventory_item_id) {
            this.inventory_item_id = inventory_item_id;
        }

        public int getMulti_dealer() {
            return multi_dealer;
        }

        public void setMulti_dealer(int multi_dealer) {
            this.multi_dealer = multi_dealer;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }


        public Item getItem() {
            return item;
        }

        public void setItem(Item item) {
            this.item = item;
        }

        public MP_compare getCompare() {
            return compare;
        }

        public void setCompare(MP_compare compare) {
            this.compare = compare;
        }
        /**
         * The setter's parameter shares the field's name, which is why it assigns through this.;
         * without it the assignment would only overwrite the parameter.
         */
        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }


        /**
         * Null until setExpandedResponse is called or a JSON key of the same name is parsed.
         */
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
    }

    /**
     * A flat listing record in which every value, including price, quantity, ratings and yes/no
     * style flags, is a String. Numeric comparison needs parsing first: as strings "10.00" sorts
     * before "9.99" because '1' sorts before '9', while new BigDecimal("9.99").compareTo(new
     * BigDecimal("10.00")) gives -1.
     */
    public  class Item implements Serializable{

        @SerializedName("inventory_item_id")
        public String inventory_item_id;
        @SerializedName("result_type")
        public String result_type;
        @SerializedName("print_run")
        public String print_run;
        @SerializedName("quantity")
        public String quantity;
        /**
         * Kept as text exactly as sent; a null or empty value fails when passed to new BigDecimal
         * or Double.parseDouble.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("team")
        public String team;
        @SerializedName("storefront_id")
        public String storefront_id;
        @SerializedName("image")
        public String image;
        /**
         * Flags such as on_sale, has_free_shipping and vacation_mode are strings, so tests must
         * compare against the exact text the server sends rather than use them as booleans.
         */
        @SerializedName("on_sale")
        public String on_sale;
        @SerializedName("inventory_item_type")
        public String inventory_item_type;
        @SerializedName("condition_id")
        public String condition_id;
        @SerializedName("vacation_mode")
        public String vacation_mode;
        @SerializedName("vacation_message")
        public String vacation_message;
        @SerializedName("storefront_name")
        public String storefront_name;
        @SerializedName("storefront_rating")
        public String storefront_rating;
        @SerializedName("title")
        public String title;
        @SerializedName("free_shipping_msg")
        public String free_shipping_msg;
        @SerializedName("has_free_shipping")
        public String has_free_shipping;
        @SerializedName("item_id")
        public String item_id;

        /**
         * These ten marker fields are all strings, each null when its key is missing from the item
         * object.
         */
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

        /**
         * Like every accessor in Item, a plain field read or write with no validation, so null and
         * any text are stored as given.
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

        public String getInventory_item_type() {
            return inventory_item_type;
        }

        public void setInventory_item_type(String inventory_item_type) {
            this.inventory_item_type = inventory_item_type;
        }

        public String getCondition_id() {
            return condition_id;
        }

        public void setCondition_id(String condition_id) {
            this.condition_id = condition_id;
        }

        public String getVacation_mode() {
            return vacation_mode;
        }

        public void setVacation_mode(String vacation_mode) {
            this.vacation_mode = vacation_mode;
        }

        public String getVacation_message() {
            return vacation_message;
        }

        public void setVacation_message(String vacation_message) {
            this.vacation_message = vacation_message;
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

        public String getFree_shipping_msg() {
            return free_shipping_msg;
        }

        public void setFree_shipping_msg(String free_shipping_msg) {
            this.free_shipping_msg = free_shipping_msg;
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
    }

    /**
     * Holds an image, a total and four min/max range objects whose types come from MP_SearchModel,
     * not the same-named classes declared later in this file, so an instance of this file's
     * MP_compareprice cannot be passed to setPrice.
     */
    public  class MP_compare implements Serializable{

        @SerializedName("image")
        public String image;

        @SerializedName("price")
        public MP_SearchModel.MP_compareprice price;
        @SerializedName("condition_id")
        public MP_SearchModel.MP_conditionid condition_id;
        @SerializedName("quantity")
        public MP_SearchModel.MP_compareQuantity quantity;
        @SerializedName("print_run")
        public MP_SearchModel.MP_comparePrintrun print_run;
        /**
         * The only plain string among the comparison values; parse it before treating it as a
         * count.
         */
        @SerializedName("total")
        public String total;

        public MP_SearchModel.MP_compareprice getPrice() {
            return price;
        }

        public void setPrice(MP_SearchModel.MP_compareprice price) {
            this.price = price;
        }

        public MP_SearchModel.MP_conditionid getCondition_id() {
            return condition_id;
        }

        public void setCondition_id(MP_SearchModel.MP_conditionid condition_id) {
            this.condition_id = condition_id;
        }

        public MP_SearchModel.MP_compareQuantity getQuantity() {
            return quantity;
        }

        public void setQuantity(MP_SearchModel.MP_compareQuantity quantity) {
            this.quantity = quantity;
        }

        public MP_SearchModel.MP_comparePrintrun getPrint_run() {
            return print_run;
        }

        public void setPrint_run(MP_SearchModel.MP_comparePrintrun print_run) {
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
     * A min/max pair filled from "min_price" and "max_price"; both are strings, so ordering or
     * range checks need parsing first.
     */
    public  class MP_compareprice implements Serializable{

        @SerializedName("min_price")
        public String min_price;
        @SerializedName("max_price")
        public String max_price;
    }

    /**
     * A min/max pair of condition id strings from "min_condition_id" and "max_condition_id".
     */
    public  class MP_conditionid implements Serializable{

        @SerializedName("min_condition_id")
        public String min_condition_id;
        @SerializedName("max_condition_id")
        public String max_condition_id;
    }

    /**
     * A min/max pair of quantities as strings, keyed "min_quantity" and "max_quantity".
     */
    public  class MP_compareQuantity implements Serializable{

        @SerializedName("min_quantity")
        public String min_quantity;
        @SerializedName("max_quantity")
        public String max_quantity;
    }

    /**
     * A min/max pair of print run strings, keyed "min_printrun" and "max_printrun".
     */
    public  class MP_comparePrintrun implements Serializable{

        @SerializedName("min_printrun")
        public String min_printrun;
        @SerializedName("max_printrun")
        public String max_printrun;
    }

}

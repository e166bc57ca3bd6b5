/*
 * Maps a marketplace cart response: a status flag and message plus a result that groups cart lines
 * by storefront, each group listing its items with quantity, stock and prices. The outer fields
 * have no annotation, so Gson binds them to keys named exactly status, msg and result. getRecords
 * and setRecords read and write status, and there is no separate records field. The nested types
 * are non-static inner classes, so each instance keeps a reference to its enclosing model.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketPlaceCartModel implements Serializable {

    /**
     * Boxed, so it is null when the key is missing rather than false.
     */
    public Boolean status;
    public String msg;
    public MarketPlaceresult result;
    public Boolean getRecords() {
        return status;
    }

    public void setRecords(Boolean records) {
        this.status = records;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MarketPlaceresult getResult() {
        return result;
    }

    public void setResult(MarketPlaceresult result) {
        this.result = result;
    }



    public class MarketPlaceresult implements Serializable {
        /**
         * Private annotated fields still bind, because Gson sets fields by reflection regardless
         * of their visibility.
         */
        @SerializedName("cart_stats")
        private MarketplaceCart cart_stats;
        public MarketplaceCart getCart_stats() {
            return cart_stats;
        }

        public void setCart_stats(MarketplaceCart cart_stats) {
            this.cart_stats = cart_stats;
        }
        @SerializedName("cart_detail")
        private ArrayList<MarketplaceCartDetail> cart_detail;

        public ArrayList<MarketplaceCartDetail> getCart_detail() {
            return cart_detail;
        }

        public void setCart_detail(ArrayList<MarketplaceCartDetail> cart_detail) {
            this.cart_detail = cart_detail;
        }
    }

    /**
     * Declares no fields, so Gson drops every key inside cart_stats, and reading any statistic
     * requires adding annotated fields here.
     */
    public class MarketplaceCart implements Serializable {

    }

    /**
     * One storefront's share of the cart: its id and name, cart_value as a string, and the items
     * bought from that storefront.
     */
    public class MarketplaceCartDetail implements Serializable {
        @SerializedName("storefront_id")
        public String storefront_id;
        @SerializedName("storefront_name")
        public String storefront_name;
        @SerializedName("cart_value")
        public String cart_value;

        @SerializedName("items")
        public ArrayList<MPCartitemDetails> items;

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

        public String getCart_value() {
            return cart_value;
        }

        public void setCart_value(String cart_value) {
            this.cart_value = cart_value;
        }

        public ArrayList<MPCartitemDetails> getItems() {
            return items;
        }

        public void setItems(ArrayList<MPCartitemDetails> items) {
            this.items = items;
        }
    }

    public class MPCartitemDetails implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("condition")
        public String condition;

        @SerializedName("type")
        public String type;

        /**
         * Primitive ints, so an absent key gives 0. setQuantity does not check quantity against
         * available_quantity, so a quantity of 5 against a stock of 3 is stored as given.
         */
        @SerializedName("available_quantity")
        public int available_quantity;

        @SerializedName("quantity")
        public int quantity;

        /**
         * sub_total is stored as received; nothing here computes it from quantity times
         * item_price, so a change to quantity leaves sub_total untouched.
         */
        @SerializedName("item_price")
        public double item_price;

        /**
         * A double like item_price, so a subtotal such as 9.98 keeps its fraction.
         */
        @SerializedName("sub_total")
        public double sub_total;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getAvailable_quantity() {
            return available_quantity;
        }

        public void setAvailable_quantity(int available_quantity) {
            this.available_quantity = available_quantity;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getItem_price() {
            return item_price;
        }

        public void setItem_price(double item_price) {
            this.item_price = item_price;
        }

        public double getSub_total() {
            return sub_total;
        }

        public void setSub_total(double sub_total) {
            this.sub_total = sub_total;
        }
    }

}

/*
 * Models the JSON of a marketplace cart response for Gson. An envelope holds status, message and a
 * result carrying totals, a per-storefront summary panel, cart sections with items and presale
 * items, and older cart entries. Each CartDetails is one storefront block and also implements
 * Section from the sectioned RecyclerView library, handing its items list over as child rows. The
 * nested types are inner classes, so building one by hand needs an enclosing instance, e.g.
 * cart.new CartDetails(list). Few types here define accessors, so most fields are read directly.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;
import com.intrusoft.sectionedrecyclerview.Section;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MP_GetCartModel implements Serializable {

    public Boolean status;

    public String msg;

    public MarketPlaceresult result;

    /**
     * getRecords returns the status flag, null when the key is absent, and setRecords writes it;
     * this class has no records field.
     */
    public Boolean getRecords() {
        return status;
    }

    public void setRecords(Boolean status) {
        this.status = status;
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

    /**
     * Body of the cart response. total_items is a primitive int, so a missing key gives 0, while
     * grand_total and mp_clock_expire_time stay as text that callers parse themselves.
     */
    public class MarketPlaceresult implements Serializable {
        @SerializedName("mp_clock_expire_time")
        public String mp_clock_expire_time;

        @SerializedName("total_items")
        public int total_items;

        @SerializedName("right_panel")
        public ArrayList<RightPanel> right_panel;

        @SerializedName("grand_total")
        public String grand_total;

        @SerializedName("cart_details")
        public ArrayList<CartDetails> cart_details;

        @SerializedName("oldCartItems")
        public ArrayList<OldCartItems> oldCartItems;

        @SerializedName("shopping_cart_id")
        public String shopping_cart_id;
    }

    /**
     * Each entry holds only three ids: inventory item, shopping cart item and storefront.
     */
    public class OldCartItems implements Serializable {
        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;

        @SerializedName("storefront_id")
        public String storefront_id;
    }

    /**
     * One row of the summary panel: a storefront id, its dealer text and a sub_total kept as a
     * String.
     */
    public class RightPanel implements Serializable {

        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("dealer")
        public String dealer;

        @SerializedName("sub_total")
        public String sub_total;
    }

    /**
     * One storefront's block of the cart, serving as a Section whose child rows come from the
     * items list.
     */
    public class CartDetails implements Serializable, Section<Items> {

        /**
         * Stores the given list in Items, a field separate from the JSON-bound items because Java
         * names are case sensitive. getItems and getChildItems both return items, not this list.
         */
        public CartDetails(List<Items> childList) {
            this.Items = childList;
        }
        public List<Items> Items;

        @SerializedName("storefront")
        public StoreFront storefront;

        @SerializedName("items")
        public ArrayList<Items> items;

        /**
         * Presale entries use PresaleItems, which lacks sale_price, on_sale and show_remove_btn
         * but adds expected_fulfillment_date.
         */
        @SerializedName("presale_items")
        public ArrayList<PresaleItems> presale_items;

        @SerializedName("shipping_policy")
        public String shipping_policy;

        @SerializedName("free_shipping_lbl")
        public String free_shipping_lbl;

        @SerializedName("total")
        public String total;

        public  ArrayList<Items> getItems() {
            return items;
        }

        public void setItems(ArrayList<Items> items) {
            this.items = items;
        }

        /**
         * Returns items, which is null when the JSON had no items key; this is the list the
         * section library reads for the rows under this section.
         */
        @Override
        public List<Items> getChildItems() {
            return items;
        }
    }

    public class Items implements Serializable {

        /**
         * Boxed Boolean, null when absent; Boolean.TRUE.equals(show_remove_btn) avoids the
         * NullPointerException that plain unboxing would throw.
         */
        @SerializedName("show_remove_btn")
        public Boolean show_remove_btn;

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;

        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("inventory_item_type")
        public String inventory_item_type;

        @SerializedName("item_id")
        public String item_id;

        @SerializedName("item_title")
        public String item_title;

        @SerializedName("sport")
        public String sport;

        /**
         * price, sale_price and actual_sale_price are all text, so arithmetic or ordering needs
         * parsing, e.g. Double.parseDouble(sale_price).
         */
        @SerializedName("price")
        public String price;

        @SerializedName("sale_price")
        public String sale_price;

        @SerializedName("condition_name")
        public String condition_name;

        @SerializedName("quantity_available")
        public String quantity_available;

        @SerializedName("qty")
        public String qty;

        @SerializedName("back_image_url")
        public String back_image_url;

        @SerializedName("front_image_url")
        public String front_image_url;

        @SerializedName("discount")
        public Discount discount;

        /**
         * Here on_sale is an object with status and sale_end_timestamp, unlike the String on_sale
         * in MP_CompareModel.MP_item.
         */
        @SerializedName("on_sale")
        public OnSale on_sale;

        @SerializedName("actual_sale_price")
        public String actual_sale_price;

    }

    public class StoreFront implements Serializable{
        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("name")
        public String name;

        @SerializedName("business_name")
        public String business_name;
    }

    public class PresaleItems implements Serializable {

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;

            @SerializedName("inventory_item_id")
            public String inventory_item_id;

            @SerializedName("inventory_item_type")
            public String inventory_item_type;

            @SerializedName("item_id")
            public String item_id;

            @SerializedName("item_title")
            public String item_title;

            @SerializedName("sport")
            public String sport;

            @SerializedName("price")
            public String price;

            @SerializedName("condition_name")
            public String condition_name;

            @SerializedName("quantity_available")
            public String quantity_available;

            @SerializedName("qty")
            public String qty;

            @SerializedName("back_image_url")
            public String back_image_url;

            @SerializedName("front_image_url")
            public String front_image_url;

        @SerializedName("discount")
        public Discount discount;

        @SerializedName("actual_sale_price")
        public String actual_sale_price;

        /**
         * Kept as text just as the JSON gives it, so any date logic must parse it first.
         */
        @SerializedName("expected_fulfillment_date")
        public String expected_fulfillment_date;
    }

    /**
     * Holds only the discount text, under the key d_txt.
     */
    public class Discount implements Serializable
    {
        @SerializedName("d_txt")
        public String d_txt;
    }

    /**
     * Sale state of a cart item. status and sale_end_timestamp are both text, so the timestamp
     * must be parsed before any time comparison.
     */
    public class OnSale implements Serializable{

        @SerializedName("status")
        public String status;

        @SerializedName("sale_end_timestamp")
        public String sale_end_timestamp;

    }

}

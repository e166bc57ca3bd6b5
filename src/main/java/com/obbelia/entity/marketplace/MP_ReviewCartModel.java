/*
 * Holds the parsed review-cart response: status, message and a MarketPlaceresult with the grand
 * total, item count, cart id and lists of per-storefront CartDetails, right-panel summaries,
 * selected shipping methods and old cart items. Each CartDetails groups one StoreFront, with its
 * promo, shipping options and tax, plus that storefront's regular Items and PresaleItems.
 * CartDetails and RightPanel also implement the sectioned and expandable recycler-view interfaces,
 * so the objects Gson fills can serve directly as groups whose children are an Items list.
 */
package com.obbelia.entity.marketplace;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;
import com.intrusoft.sectionedrecyclerview.Section;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MP_ReviewCartModel implements Serializable {

    /**
     * status has no annotation and is reached through getRecords and setRecords, which read and
     * write it despite their names; as a Boolean wrapper it is null when absent.
     */
    public Boolean status;
    public String msg;
    public MarketPlaceresult result;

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
     * Every list here is null, not empty, when its key is missing, while total_items falls back to
     * 0; loops over cart_details or right_panel need a null check.
     */
    public class MarketPlaceresult implements Serializable {

        @SerializedName("grand_total")
        public String grand_total;
        @SerializedName("total_items")
        public int total_items;
        @SerializedName("mp_clock_expire_time")
        public String mp_clock_expire_time;
        @SerializedName("shopping_cart_id")
        public String shopping_cart_id;
        @SerializedName("cart_details")
        public ArrayList<CartDetails> cart_details;
        /**
         * Boolean wrapper: a missing key leaves it null, and unboxing that null throws.
         */
        @SerializedName("canCheckout")
        public Boolean canCheckout;
        @SerializedName("right_panel")
        public ArrayList<RightPanel> right_panel;
        /**
         * Keyed by shopping_cart_item_id and storefront_id; their shipping_total is a String while
         * Regular and Presale hold it as a double, so convert one side before comparing.
         */
        @SerializedName("selectedMethods")
        public ArrayList<SelectedMethods> selectedMethods;
        @SerializedName("oldCartItems")
        public ArrayList<OldCartItems> oldCartItems;

    }

    /**
     * Seller block for one CartDetails; cart_tax is a double and reads 0.0 when the key is absent.
     */
    public class StoreFront implements Serializable {
        @SerializedName("storefront_id")
        public String storefront_id;
        @SerializedName("business_name")
        public String business_name;
        @SerializedName("name")
        public String name;
        @SerializedName("email")
        public String email;
        @SerializedName("applied_promo")
        public Applied_promo applied_promo;
        @SerializedName("shipping_methods")
        public Shipping_methods shipping_methods;
        @SerializedName("freeShippingMessage")
        public String freeShippingMessage;
        @SerializedName("cart_tax")
        public double cart_tax;

        private boolean isExpanded;

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
    }

    public class Discount implements Serializable{

        @SerializedName("d_txt")
        public String d_txt;

    }


    /**
     * One regular cart line. price_before_promo_discount is a double (0.0 if missing) while price,
     * sale_price, sub_total and the other money fields are Strings, so parse before comparing,
     * e.g. Double.parseDouble("4.50") against 5.0.
     */
    public class Items implements Serializable {

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;
        @SerializedName("item_type")
        public String item_type;
        @SerializedName("inventory_item_id")
        public String inventory_item_id;
        @SerializedName("inventory_item_type")
        public String inventory_item_type;
        @SerializedName("item_id")
        public String item_id;
        @SerializedName("item_title")
        public String item_title;
        @SerializedName("qty")
        public String qty;
        @SerializedName("price_before_promo_discount")
        public double price_before_promo_discount;

        @SerializedName("price")
        public String price;
        @SerializedName("sale_price")
        public String sale_price;
        @SerializedName("actual_sale_price")
        public String actual_sale_price;
        @SerializedName("sub_total")
        public String sub_total;
        @SerializedName("sale_actual_total")
        public String sale_actual_total;
        @SerializedName("condition_name")
        public String condition_name;
        @SerializedName("front_image_url")
        public String front_image_url;
        @SerializedName("back_image_url")
        public String back_image_url;
        @SerializedName("sport")
        public String sport;
        @SerializedName("discount")
        public Discount discount;
        @SerializedName("on_sale")
        public OnSale on_sale;
    }

    /**
     * Unlike MP_Item_Detail.OnSale, this one carries sale_end_timestamp itself.
     */
    public class OnSale implements Serializable {

        @SerializedName("status")
        public String status;
        @SerializedName("sale_end_timestamp")
        public String sale_end_timestamp;

    }

    public class Applied_promo implements Serializable {

        @SerializedName("promo_type")
        public String promo_type;
        @SerializedName("promo_id")
        public String promo_id;
        @SerializedName("title")
        public String title;
        @SerializedName("storefront_id")
        public String storefront_id;

    }

    /**
     * Like Items but with expected_fulfillment_date and without item_type, on_sale or
     * price_before_promo_discount; the child lists that CartDetails exposes to the recycler-view
     * interfaces contain only regular Items, not these.
     */
    public class PresaleItems implements Serializable {

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;
        @SerializedName("inventory_item_id")
        public String inventory_item_id;
        @SerializedName("item_id")
        public String item_id;
        @SerializedName("item_title")
        public String item_title;
        @SerializedName("inventory_item_type")
        public String inventory_item_type;
        @SerializedName("expected_fulfillment_date")
        public String expected_fulfillment_date;
        @SerializedName("qty")
        public String qty;
        @SerializedName("price")
        public String price;
        @SerializedName("sale_price")
        public String sale_price;
        @SerializedName("actual_sale_price")
        public String actual_sale_price;
        @SerializedName("sub_total")
        public String sub_total;
        @SerializedName("sale_actual_total")
        public String sale_actual_total;
        @SerializedName("condition_name")
        public String condition_name;
        @SerializedName("front_image_url")
        public String front_image_url;
        @SerializedName("back_image_url")
        public String back_image_url;
        @SerializedName("sport")
        public String sport;
        @SerializedName("discount")
        public Discount discount;

    }



    /**
     * Regular options carry no item id and so apply to the storefront as a whole, while each
     * Presale option names the shopping_cart_item_id it belongs to.
     */
    public class Shipping_methods implements Serializable {

        @SerializedName("regular")
        public ArrayList<Regular> regular;
        @SerializedName("presale")
        public ArrayList<Presale> presale;

    }


    /**
     * getChildItems (Section) and getChildList (Parent) return the same list object as getItems,
     * so a change through setItems or to that list shows in every view of it; when the key is
     * absent all three return null.
     */
    public class CartDetails implements Serializable, Section<Items>, Parent<Items> {

        @SerializedName("storefront")
        public StoreFront storefront;
        @SerializedName("items")
        public ArrayList<Items> items;
        @SerializedName("shipping_policy")
        public String shipping_policy;
        @SerializedName("offer_sub_total")
        public String offer_sub_total;
        @SerializedName("indv_sub_total")
        public String indv_sub_total;
        @SerializedName("savings")
        public String savings;
        @SerializedName("total")
        public String total;
        @SerializedName("presale_items")
        public ArrayList<PresaleItems> presale_items;

        public ArrayList<Items> getItems() {
            return items;
        }

        public void setItems(ArrayList<Items> items) {
            this.items = items;
        }

        @Override
        public List<Items> getChildItems() {
            return items;
        }

        @Override
        public List<Items> getChildList() {
            return items;
        }

        /**
         * Returning false starts every storefront group collapsed, regardless of
         * StoreFront.isExpanded, which this method does not read.
         */
        @Override
        public boolean isInitiallyExpanded() {
            return false;
        }
    }


    public class Regular implements Serializable {

        @SerializedName("shipping_method_id")
        public String shipping_method_id;
        @SerializedName("shipping_total")
        public double shipping_total;
        @SerializedName("shipping_method")
        public String shipping_method;
        @SerializedName("shipping_carrier")
        public String shipping_carrier;

    }

    public class Presale implements Serializable {

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;
        @SerializedName("shipping_method_id")
        public String shipping_method_id;
        @SerializedName("shipping_total")
        public double shipping_total;
        @SerializedName("shipping_method")
        public String shipping_method;
        @SerializedName("shipping_carrier")
        public String shipping_carrier;

    }


    /**
     * Summary per storefront with items_count and sub_total as text. Its Items field has no
     * annotation, so under default naming Gson fills it only from a key named Items; otherwise the
     * constructor or a direct assignment supplies what getChildItems returns.
     */
    public class RightPanel implements Serializable, Section<Items> {

        @SerializedName("storefront_id")
        public String storefront_id;
        @SerializedName("dealer")
        public String dealer;
        @SerializedName("items_count")
        public String items_count;
        @SerializedName("sub_total")
        public String sub_total;

        public List<Items> Items;

        public RightPanel(List<Items> items) {
            Items = items;
        }

        @Override
        public List<Items> getChildItems() {
            return Items;
        }
    }

    public class SelectedMethods implements Serializable {

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;
        @SerializedName("storefront_id")
        public String storefront_id;
        @SerializedName("method_id")
        public String method_id;
        @SerializedName("method_type")
        public String method_type;
        @SerializedName("shipping_total")
        public String shipping_total;

    }



    /**
     * Only ids of a cart line, its storefront and its inventory item; no price or quantity comes
     * with them.
     */
    public class OldCartItems implements Serializable {

        @SerializedName("shopping_cart_item_id")
        public String shopping_cart_item_id;
        @SerializedName("storefront_id")
        public String storefront_id;
        @SerializedName("inventory_item_id")
        public String inventory_item_id;

    }


    /**
     * Pairs a storefront_id with its sub_total text.
     */
    public class MoSubfrontSubtotal implements Serializable {

        @SerializedName("sub_total")
        public String sub_total;
        @SerializedName("storefront_id")
        public String storefront_id;

    }


    public class PromoCode implements Serializable {

    }
}

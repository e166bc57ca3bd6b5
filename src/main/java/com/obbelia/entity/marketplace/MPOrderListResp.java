package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of the user's marketplace order list: status ("true"/"false"), status_code and
 * msg, and in result one page of orders with the total number of orders.
 */
public class MPOrderListResp implements Serializable {
    @SerializedName("status")
    public String status;

    @SerializedName("status_code")
    public String status_code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public MPOrderListRespResult result;

    /**
     * One page of orders and the number of orders in all pages.
     */
    public static class MPOrderListRespResult implements Serializable {
        @SerializedName("orders")
        public ArrayList<MPOrderListRespResultSubs> orders;

        @SerializedName("total_orders")
        public int total_orders;
    }

    /**
     * One order: its ids, buyer name, date, and amounts (text, without "$"); offer_id is set when
     * the order came from an accepted offer.
     */
    public static class MPOrderListRespResultSubs implements Serializable {
        @SerializedName("order_id")
        private String order_id;

        @SerializedName("parent_order_id")
        private String parent_order_id;

        @SerializedName("name")
        private String name;

        @SerializedName("created")
        private String created;

        @SerializedName("subtotal")
        private String subtotal;

        @SerializedName("shipping")
        private String shipping;

        @SerializedName("tax")
        private String tax;

        @SerializedName("discount")
        private String discount;

        @SerializedName("promodiscount")
        private String promodiscount;

        @SerializedName("offer_price")
        private String offer_price;

        @SerializedName("total")
        private String total;

        @SerializedName("offer_id")
        private String offer_id;

        public String getOrder_id() {
            return order_id;
        }

        public String getParent_order_id() {
            return parent_order_id;
        }

        public String getName() {
            return name;
        }

        public String getCreated() {
            return created;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getShipping() {
            return shipping;
        }

        public String getTax() {
            return tax;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPromodiscount() {
            return promodiscount;
        }

        public String getOffer_price() {
            return offer_price;
        }

        public String getTotal() {
            return total;
        }

        public String getOffer_id() {
            return offer_id;
        }
    }
}

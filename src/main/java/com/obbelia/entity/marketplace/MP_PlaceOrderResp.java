/*
 * Holds the reply to placing an order: a status flag, a message and an MPPlaceOrder with the
 * order's ids, payer name, payment method, transaction state and money totals, all filled by Gson.
 * The outer fields carry no @SerializedName, so under Gson's default naming their JSON keys are
 * the field names themselves.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MP_PlaceOrderResp implements Serializable{
    public Boolean status;
    public String msg;
    public MPPlaceOrder order_detail;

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

    public MPPlaceOrder getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(MPPlaceOrder order_detail) {
        this.order_detail = order_detail;
    }


    public class MPPlaceOrder implements Serializable{

        @SerializedName("order_id")
        public String order_id;
        /**
         * The JSON key parent_order_id lands in the field parent_order_idl; the annotation decides
         * the key, so code must use the field name as written.
         */
        @SerializedName("parent_order_id")
        public String parent_order_idl;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("payment_method_type")
        public String payment_method_type;
        /**
         * Money amounts are Strings holding the server's text; parse them before any arithmetic.
         */
        @SerializedName("subtotal")
        public String subtotal;
        @SerializedName("shipping")
        public String shipping;
        @SerializedName("tax")
        public String tax;
        @SerializedName("total")
        public String total;
        @SerializedName("transaction_id")
        public String transaction_id;
        @SerializedName("transaction_status")
        public String transaction_status;
        @SerializedName("approval")
        public String approval;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("created")
        public String created;
        @SerializedName("type")
        public String type;
        @SerializedName("is_btree")
        public String is_btree;

    }
}

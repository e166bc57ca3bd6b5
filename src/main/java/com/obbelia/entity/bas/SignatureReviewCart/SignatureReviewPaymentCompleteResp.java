/*
 * Reads the reply to placing an order with Gson, matching JSON keys to field names because no
 * @SerializedName is used. A primitive boolean status decides success and is false when absent. On
 * failure, callers branch on status_code. On success, the nested Result holds the order summary as
 * strings for display. All parts are Serializable, so the summary can be handed on as one object.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

/**
 * Gson response of place_order. status is a JSON boolean; on failure status_code tells why
 * (E_902, E_903, E_904, E_348).
 */
public class SignatureReviewPaymentCompleteResp implements Serializable {
    /**
     * Check status before touching result; nothing here guards against result being null.
     */
    private boolean status;
    private String msg;
    /**
     * status_code is text such as "E_902", so compare it with equals rather than by parsing a
     * number. It stays null when the reply omits it.
     */
    private String status_code;
    private Result result;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * The placed order, shown on the thank-you screen.
     */
    public class Result implements Serializable {
        /**
         * order_id is the server's order reference, kept as the text received.
         */
        private String order_id;
        private String net_amount;
        private String gross_amount;
        /**
         * created_date and due_date are unparsed strings in whatever format the server sends.
         * Parse them before comparing or reformatting.
         */
        private String created_date;
        private String payment_mode;
        /**
         * number_of_items is a numeric string, as in the cart totals reply, so parse it before
         * doing any arithmetic.
         */
        private String number_of_items;
        private String due_date;
        /**
         * No promotion field is required. A missing key leaves promo_name or discount_amount null,
         * so display code must handle null as well as empty text.
         */
        private String promo_name;
        private String discount_amount;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getNet_amount() {
            return net_amount;
        }

        public void setNet_amount(String net_amount) {
            this.net_amount = net_amount;
        }

        public String getGross_amount() {
            return gross_amount;
        }

        public void setGross_amount(String gross_amount) {
            this.gross_amount = gross_amount;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getNumber_of_items() {
            return number_of_items;
        }

        public void setNumber_of_items(String number_of_items) {
            this.number_of_items = number_of_items;
        }

        public String getDue_date() {
            return due_date;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public String getPromo_name() {
            return promo_name;
        }

        public void setPromo_name(String promo_name) {
            this.promo_name = promo_name;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }
    }
}

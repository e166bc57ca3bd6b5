/*
 * Target type for Gson when reading the cart totals reply. The fields carry no @SerializedName, so
 * each JSON key must equal the field name exactly. Because status is a primitive boolean, a
 * missing or null status reads as false. The totals sit in the nested Result as unparsed strings.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

/**
 * Gson response of get_cart_data_only: the cart totals shown on the payment screen. status is a
 * JSON boolean here.
 */
public class PaymentReviewCartResp implements Serializable {
    private boolean status;
    private String msg;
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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Item count (a numeric string), totals and the applied promo code, if any.
     */
    public class Result implements Serializable {
        /**
         * number_of_items is text such as "3", so parse it before any arithmetic. It is null when
         * the reply omits the key.
         */
        private String number_of_items;
        private String gross_amount;
        private String net_amount;
        /**
         * Each amount is the server's string as sent, so no rounding, summing or currency
         * formatting happens here. net_amount is not computed from gross_amount and
         * discount_amount.
         */
        private String discount_amount;
        private String promo_code;

        public String getNumber_of_items() {
            return number_of_items;
        }

        public void setNumber_of_items(String number_of_items) {
            this.number_of_items = number_of_items;
        }

        public String getGross_amount() {
            return gross_amount;
        }

        public void setGross_amount(String gross_amount) {
            this.gross_amount = gross_amount;
        }

        public String getNet_amount() {
            return net_amount;
        }

        public void setNet_amount(String net_amount) {
            this.net_amount = net_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getPromo_code() {
            return promo_code;
        }

        public void setPromo_code(String promo_code) {
            this.promo_code = promo_code;
        }
    }
}

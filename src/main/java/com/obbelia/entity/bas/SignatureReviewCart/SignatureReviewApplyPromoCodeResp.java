/*
 * Reads the reply to adding or removing a promo code, using Gson's field-name matching because no
 * @SerializedName is used. status is a primitive boolean, so it is false when absent. The
 * recalculated totals come back in Result, and each change replaces the totals shown before.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

/**
 * Gson response of apply_promo_code and remove_promo_code. status is a JSON boolean here.
 */
public class SignatureReviewApplyPromoCodeResp implements Serializable {
    /**
     * Check status before reading result; nothing here guards against result being null.
     */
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
     * The cart totals after the change; every amount is kept as the string received.
     */
    public class Result implements Serializable {
        /**
         * No amount is derived from the others. net_amount is taken as sent, not computed from
         * gross_amount and discounted_amount.
         */
        private String gross_amount;
        private String net_amount;
        /**
         * This field is spelled discounted_amount, unlike discount_amount in the cart and order
         * replies, because the field name is the JSON key. Renaming it silently leaves it null.
         */
        private String discounted_amount;
        private String cart_item_amount;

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

        public String getDiscounted_amount() {
            return discounted_amount;
        }

        public void setDiscounted_amount(String discounted_amount) {
            this.discounted_amount = discounted_amount;
        }

        public String getCart_item_amount() {
            return cart_item_amount;
        }

        public void setCart_item_amount(String cart_item_amount) {
            this.cart_item_amount = cart_item_amount;
        }
    }
}

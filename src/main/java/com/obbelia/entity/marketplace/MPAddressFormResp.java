/*
 * Holds a marketplace address form reply. It has four private fields with plain accessors, one of
 * which is a Result carrying a shopping cart id and an array of Warnings. Each warning names a
 * business and a storefront id. SignatureReviewResult holds a cart id and a cart item id in public
 * fields.
 */
package com.obbelia.entity.marketplace;

import java.io.Serializable;

public class MPAddressFormResp implements Serializable {


    private String msg;

    private Result result;

    private String status_code;

    private String status;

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

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Both fields stay null until they are set. getWarnings returns the stored array itself, so
     * changes to its elements are seen by this object.
     */
    public class Result implements Serializable {
        private Warnings[] warnings;

        private String shopping_cart_id;

        public Warnings[] getWarnings() {
            return warnings;
        }

        public void setWarnings(Warnings[] warnings) {
            this.warnings = warnings;
        }

        public String getShopping_cart_id() {
            return shopping_cart_id;
        }

        public void setShopping_cart_id(String shopping_cart_id) {
            this.shopping_cart_id = shopping_cart_id;
        }

        /**
         * The warnings array is joined by string concatenation, so it prints as its type and hash
         * code rather than as the individual entries; a null array prints as null.
         */
        @Override
        public String toString() {
            return "ClassPojo [warnings = " + warnings + ", shopping_cart_id = " + shopping_cart_id + "]";
        }
    }

    public class Warnings implements Serializable {
        private String business_name;

        private String storefront_id;

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        /**
         * Null fields print as the word null, so the output format stays fixed.
         */
        @Override
        public String toString() {
            return "ClassPojo [business_name = " + business_name + ", storefront_id = " + storefront_id + "]";
        }
    }

    /**
     * The fields are public and have no accessors, so values are read and written directly.
     */
    public class SignatureReviewResult implements Serializable
    {
        public  String cart_id;
        public String cart_item_id;
    }

}

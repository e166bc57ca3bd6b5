/*
 * Holds a form response's status and message plus the cart_id and cart_item_id strings of its
 * result, all exposed as public fields.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

public class SignatureReviewFormResp implements Serializable {
    public String status;
    public String msg;
    public SignatureReviewResult result;

    public class SignatureReviewResult implements Serializable {

        public String cart_id;
        public String cart_item_id;
    }
}

/*
 * Holds a count response's status and message plus an item_count that stays a string and needs
 * parsing before any arithmetic.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

public class SignatureReviewCountResp implements Serializable {
    public String status;
    public String msg;
    public SignatureReviewResult result;

    public class SignatureReviewResult implements Serializable {

        public String item_count;
    }
}

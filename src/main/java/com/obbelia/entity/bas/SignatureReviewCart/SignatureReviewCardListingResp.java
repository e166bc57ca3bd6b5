/*
 * Holds a listing response's status and message strings plus a result object whose nested type
 * declares no fields.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

public class SignatureReviewCardListingResp implements Serializable {
    public String status;
    public String msg;
    public SignatureReviewCardListingResp.SignatureReviewResult result;

    public class SignatureReviewResult implements Serializable {

    }
}

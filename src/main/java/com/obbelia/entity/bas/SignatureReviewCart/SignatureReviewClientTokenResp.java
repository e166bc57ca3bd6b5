/*
 * Carries a client-token response with status, a separate status_code and msg strings, and a
 * result whose only value, client_token, can be read as a public field or through its getter.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

public class SignatureReviewClientTokenResp implements Serializable {
    public String status;
    public String status_code;
    public String msg;
    public SignatureReviewClientTokenResp.SignatureReviewResult result;

    public class SignatureReviewResult implements Serializable {

        public String client_token;

        public String getClient_token() {
            return client_token;
        }

        public void setClient_token(String client_token) {
            this.client_token = client_token;
        }
    }
}

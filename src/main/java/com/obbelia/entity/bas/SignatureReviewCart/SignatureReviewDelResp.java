package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;

/**
 * Gson response of the signature review delete and update calls (cart item, address, default
 * address): only the string status and the message are read.
 */
public class SignatureReviewDelResp implements Serializable {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

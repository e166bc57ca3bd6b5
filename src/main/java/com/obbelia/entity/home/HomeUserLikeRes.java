package com.obbelia.entity.home;

import java.io.Serializable;

/**
 * Gson reply of a like or unlike. status is the raw string ("true"/"false"); result.like_count
 * is the new count as the server sends it.
 */
public class HomeUserLikeRes implements Serializable {

    private String status;

    private String msg;

    private HomeUserLikeResult result;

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

    public HomeUserLikeResult getResult() {
        return result;
    }

    public void setResult(HomeUserLikeResult result) {
        this.result = result;
    }

    /**
     * like_count is read as a public field by the callers.
     */
    public static class HomeUserLikeResult implements Serializable {

        public String like_count;
    }
}

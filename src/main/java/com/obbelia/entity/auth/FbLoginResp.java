package com.obbelia.entity.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to "fb_login". Status "true" carries the session; "false" either flags an existing
 * account to link (result.already_linked) or gives a status_code such as E_185 (no email).
 */
public class FbLoginResp implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private String status_code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private FbLoginResult result;

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMsg() {
        return msg;
    }

    public FbLoginResult getResult() {
        return result;
    }

    /**
     * The Facebook user's session, or the already-linked flag.
     */
    public static class FbLoginResult implements Serializable {

        @SerializedName("token")
        private String token;

        @SerializedName(value = "user_id", alternate = {"userId"})
        private String userId;

        @SerializedName("subscribed")
        private String subscribed;

        @SerializedName("subscribed_status")
        private String subscribed_status;

        @SerializedName("already_linked")
        private boolean alreadyLined;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public String getSubscribed_status() {
            return subscribed_status;
        }

        public boolean isAlreadyLined() {
            return alreadyLined;
        }
    }
}

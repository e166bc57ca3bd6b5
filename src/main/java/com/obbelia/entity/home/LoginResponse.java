/*
 * Carries the server's answer to the login, sign-up and verify calls, with status and status_code
 * both kept as text and the user data nested under result. Gson fills it by the @SerializedName
 * keys, and there are no setters here, so its values come from the parsed JSON.
 */
package com.obbelia.entity.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to "user_login", "signup" and "verify_account": status "true"/"false", a message, and on
 * success the session token with the user's id, name and subscription flags.
 */
public class LoginResponse implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private String status_code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private LoginResult result;

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginResult getResult() {
        return result;
    }

    /**
     * The logged-in (or newly registered) user.
     */
    public static class LoginResult implements Serializable {

        @SerializedName("token")
        private String token;

        @SerializedName("username")
        private String username;

        /**
         * Gson reads either user_id or userId into this one field, so replies may spell the key
         * either way; when writing JSON, Gson uses user_id.
         */
        @SerializedName(value = "user_id", alternate = {"userId"})
        private String userId;

        @SerializedName("subscribed")
        private String subscribed;

        @SerializedName("subscribed_status")
        private String subscribed_status;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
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
    }
}

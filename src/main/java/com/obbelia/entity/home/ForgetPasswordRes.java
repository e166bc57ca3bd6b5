/*
 * Holds a forgot-password reply: status and message strings, plus a nested result that carries
 * only a user id.
 */
package com.obbelia.entity.home;

import java.io.Serializable;

public class ForgetPasswordRes implements Serializable {


    public String status;
    public String msg;
    public ForgetPasswordResult result;


    public static class ForgetPasswordResult implements Serializable {
        public String user_id;
    }

}

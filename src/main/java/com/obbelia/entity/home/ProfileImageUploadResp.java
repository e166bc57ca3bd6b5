/*
 * Holds a profile image upload reply: status and message, plus a result that names the user id and
 * the avatar value.
 */
package com.obbelia.entity.home;

import java.io.Serializable;

public class ProfileImageUploadResp implements Serializable {


    public String status;
    public String msg;
    public ProfileImageUploadResp_Result result;

    public static class ProfileImageUploadResp_Result implements Serializable {
        public String user_id;
        public String avatar;
    }

}

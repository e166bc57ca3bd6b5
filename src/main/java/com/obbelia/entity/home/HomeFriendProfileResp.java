/*
 * Holds a friend profile reply: status, message, and a result with names, ids, avatar, counts,
 * birth date and gender, each stored as a plain string.
 */
package com.obbelia.entity.home;

import java.io.Serializable;

public class HomeFriendProfileResp implements Serializable {


    public String status;
    public String msg;
    public entHomeFriendProfile result;


    public class entHomeFriendProfile implements Serializable {
        public String first_name;
        public String last_name;
        public String user_id;
        public String avatar;
        public String following_count;
        public String follower_count;
        public String username;
        public String email;
        public String org_card_count;
        public String dob;
        public String gender;
    }


}

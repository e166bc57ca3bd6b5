/*
 * Holds one page of a user list: status and message, then a result with paging counters and a list
 * of friend entries, each carrying profile and follow data as strings.
 */
package com.obbelia.entity.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeFriendListResp implements Serializable {


    public String status;
    public String msg;
    public entHomeFriendListResult result;


    public class entHomeFriendListResult implements Serializable {
        /**
         * The paging values are strings, so callers must parse them before doing any page
         * arithmetic.
         */
        public String total_records;
        public String size;
        public String page;
        public ArrayList<entHomeFriend> users_list;
    }


    public class entHomeFriend implements Serializable {
        public String user_id;
        public String avatar;
        public String full_name;
        public String is_follower;
        public String is_following;
        public String has_avatar;
        public String following_count;
        public String follower_count;
        public String username;
        public String email;
        public String org_card_count;
    }

}

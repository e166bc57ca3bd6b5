/*
 * Holds a follow-action reply. Its nested result reports the user id, whether the user is
 * following, and the follower and following counts, all as strings.
 */
package com.obbelia.entity.home;

import java.io.Serializable;

public class HomeFollowResp implements Serializable {


    public String status;
    public String msg;
    public entHomeFollowRespResult result;


    public class entHomeFollowRespResult {
        public String user_id;
        public String is_following;
        public String following_count;
        public String follower_count;
    }


}

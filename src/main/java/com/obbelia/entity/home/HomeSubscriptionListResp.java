/*
 * Holds a subscription list reply: status, message, a status code, and a result with a balance and
 * a list of subscription entries. Each entry keeps every field, dates and flags included, as a raw
 * string. Callers therefore parse these values before comparing or counting them.
 */
package com.obbelia.entity.home;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeSubscriptionListResp implements Serializable {

    public String status;
    public String msg;
    public entHomeSubscriptionListRespResult result;
    public String status_code;


    public class entHomeSubscriptionListRespResult implements Serializable {
        /**
         * The balance is text, so parse it before doing arithmetic; compared as strings, "10.00"
         * sorts before "9.00".
         */
        public String balance;
        /**
         * The list is null until it is assigned, so check it before iterating.
         */
        public ArrayList<entHomeSubscriptionListRespResultSubs> subscriptions;
    }

    public class entHomeSubscriptionListRespResultSubs implements Serializable {
        public String subscription_id;
        public String product_id;
        public String description;
        public String type;
        public String next_renewal_date;
        public String updated;
        public String auto_renew_failed;
        public String renew_failed_counter;
        public String free_trial;
        public String subscription_option_new;
        public String is_mobile;
        public String user_id;
        public String previous_next_renewal_date;
        public String profile_id;
        public String promotion_expiration_date;
        public String subscription_option;
        public String type_id;
        public String auto_renew;
        public String created;
        public String promotion_price;
        public String renew_allowed;
        public String package_end_item;
        public String paypal;
        public String comp;
    }


}

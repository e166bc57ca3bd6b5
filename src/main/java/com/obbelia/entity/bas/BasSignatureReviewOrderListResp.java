/*
 * Holds the parsed reply of a signature review order list, where result is a JSON array of order
 * summaries whose amounts, counts and status are all strings matched by exact field name.
 */
package com.obbelia.entity.bas;

import java.io.Serializable;
import java.util.ArrayList;

public class BasSignatureReviewOrderListResp implements Serializable {

    public String msg;
    public String status;
    public ArrayList<entBasSignatureReviewOrderResult> result;

    public class entBasSignatureReviewOrderResult implements Serializable {

        public String cart_id;
        public String discount_amount;
        public String due_date;
        public String gross_amount;
        public String net_amount;
        public String number_of_items;
        public String order_id;
        public String order_status;
        public String refunded_amount;
        public String user_id;
    }
}

/*
 * Holds the parsed reply of an order list page: status, message, and a result with paging values
 * and the orders on that page, each field matched by exact name.
 */
package com.obbelia.entity.bas;

import java.io.Serializable;
import java.util.ArrayList;

public class BasOrderListResp implements Serializable {

    public String msg;
    public String status;
    public entBasOrderResult result;

    public class entBasOrderResult implements Serializable {

        /**
         * page and size are strings while total_records and offset are ints, so only the latter
         * two fail the parse on non-numeric input.
         */
        public String page;
        public String size;
        public int total_records;
        public int offset;
        public ArrayList<entBasOrder> bas_orders_list;
    }

    public class entBasOrder implements Serializable {

        public String date_received;
        public String invoice_id;
        public String order_details_api;
        public String online_submission_id;
        public String service_term;
        public String service_type_name;
        public String ship_date;
        public String status;
        public String total_items;
    }
}

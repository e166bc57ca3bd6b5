/*
 * Holds the parsed reply for one order's detail: a status and message plus a result with the
 * invoice header and three lists of order summary lines, invoice items and payment summary
 * entries. Fields are public and unannotated, so Gson matches JSON keys to the field names
 * exactly.
 */
package com.obbelia.entity.bas;

import java.io.Serializable;
import java.util.ArrayList;

public class BasOrderDetailResp implements Serializable {

    public String msg;
    public String status;
    public entGradingOrderDetailResult result;

    /**
     * Any of the three lists is null, not empty, when its key is absent from the reply.
     */
    public class entGradingOrderDetailResult implements Serializable {

        public entInvoiceDetail invoice_details;
        public ArrayList<entOrderSummary> order_summary;
        public ArrayList<entInvoiceItems> invoice_items;
        public ArrayList<entPaymentItems> payment_summary;
    }

    /**
     * Unlike its sibling types this one is static, so it can be created without an enclosing
     * BasOrderDetailResp.
     */
    public static class entOrderSummary implements Serializable {

        public String amount;
        public String date_created;
        public String item_name;
        public String quantity;
        public String service_name;
        public String service_type_name;
    }

    public class entInvoiceDetail implements Serializable {

        public String date_received;
        public String invoice_balance;
        public String invoice_id;
        public String online_submission_id;
        public String shipment_method;
        public String ship_date;
        public String total_amount;
        /**
         * total_items and is_shipped are typed, so the JSON must carry a number and a boolean
         * here, while amounts elsewhere stay strings that callers must parse.
         */
        public int total_items;
        public boolean is_shipped;
        public String tracking_num;
        public String tracking_url;

    }

    public class entInvoiceItems implements Serializable {

        public String autograph_fee;
        public String baseball_encapulation_fee;
        public String certificate_no;
        public String fee;
        public String grading_fee;
        public String item_type_name;
        public String loa_fee;
        public String quantity;
        public String radio_option_type;
        public String signer_fee;
        public String signer_grade;
        public String signer_name;
        public String total_amount;


    }

    public class entPaymentItems implements Serializable {

        public String amount;
        public String service_type_name;


    }
}

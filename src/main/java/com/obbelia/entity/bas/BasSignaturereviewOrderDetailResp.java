/*
 * Holds the parsed reply for one signature review order: a status, message and result carrying an
 * image base URL, the order with its items and their images, and a table of result types. Most
 * fields map by exact name; only the result type table uses annotations, binding JSON keys 1, 2
 * and 3 to three fields.
 */
package com.obbelia.entity.bas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BasSignaturereviewOrderDetailResp implements Serializable {

    public String msg;
    public String status;
    public entGradingOrderDetailResult result;

    public class entGradingOrderDetailResult implements Serializable {

        public String image_base_url;
        public entOrderDetail order_detail;
        public masterresulttypes master_result_types;
    }

    public class entOrderDetail implements Serializable {

        public String cart_id;
        public String discount_amount;
        public String due_date;
        public String gross_amount;
        public String net_amount;
        public String number_of_items;
        public String order_id;
        public String order_status;
        public String promo_code;
        public String refunded_amount;
        public String user_id;
        /**
         * Null rather than empty when order_items is absent from the reply.
         */
        public ArrayList<entorderItems> order_items;
    }

    public class entorderItems implements Serializable {

        public String discount_amount;
        public String external_image_link;
        public String gross_amount;
        public String images_count;
        public String item_description;
        public ArrayList<itemsImages> item_images;
        public String item_status;
        public String net_amount;
        public String order_item_id;
        public String refunded_amount;
        public String result_id;
    }

    public class itemsImages implements Serializable {

        public String created_date;
        public String image_id;
        public String image_thumb_url;
        public String image_url;


    }

    public class masterresulttypes implements Serializable {

        @Expose
        @SerializedName("1")
        public one _1;
        @Expose
        @SerializedName("2")
        public two _2;
        @Expose
        @SerializedName("3")
        public three _3;
    }

    /**
     * one, two and three share the same two fields, one class per key of master_result_types.
     */
    public class one implements Serializable {

        @Expose
        @SerializedName("result_id")
        public String resultId;
        @Expose
        @SerializedName("result")
        public String result;
    }

    public class two implements Serializable {

        @Expose
        @SerializedName("result_id")
        public String resultId;
        @Expose
        @SerializedName("result")
        public String result;
    }

    public class three implements Serializable {

        @Expose
        @SerializedName("result_id")
        public String resultId;
        @Expose
        @SerializedName("result")
        public String result;
    }
}

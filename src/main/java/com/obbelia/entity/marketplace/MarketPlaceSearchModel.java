/*
 * Holds search matches with counts, each match carrying an id, an attribute block and a compare
 * block. It has no Gson annotations, so any reflection-based JSON binding uses the field names
 * exactly as written.
 */
package com.obbelia.entity.marketplace;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketPlaceSearchModel implements Serializable {

    public ArrayList<Matches> matches;

    public String total_unique_records;

    public String size;

    public String records;

    public class Matches implements Serializable {
        public String id;
        public Attrs attrs;

        public Compare compare;

        /**
         * Has no JSON counterpart in this model and is changed only through setExpanded,
         * defaulting to false.
         */
        private boolean isExpanded;

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
    }

    public class Attrs implements Serializable {
        public String front_image_url;

        public String storefront_rating;

        public String title;

        public String storefront_id;

        public String storefront_name;

        public String item_id;

        public String condition_id;

        public String on_sale;

        public String quantity;

        public String created;

        public String print_run;

        public String price;

        public String back_image_url;

        public String price_low;

        public String price_high;
    }

    /**
     * All fields are private with no accessors, so only reflection can fill or read them. Each
     * compare value is a list of strings, unlike the min/max objects in MP_SearchModel.
     */
    public class Compare implements Serializable {
        private ArrayList<String> quantity;

        private ArrayList<String> price;

        private ArrayList<String> condition_id;

        private ArrayList<String> print_run;

        private ArrayList<String> items;

        private String total;
    }

}

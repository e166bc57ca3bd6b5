/*
 * Gson fills these nested classes straight from the dealer-search JSON through their public
 * fields, matching each key by its @SerializedName. A key that is absent from the reply leaves its
 * field null. All values, counts and ratings included, are kept as strings, so a caller must parse
 * them before any arithmetic or comparison.
 */
package com.obbelia.entity.mpstorefront;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of the storefront (dealer) search: in result, the total number of matching
 * storefronts (text), one page of storefronts, and the states a dealer search can be narrowed to.
 */
public class MP_DealerListModel implements Serializable {
    /**
     * Null when the reply has no result object, so reading storefronts or states needs a null
     * check first.
     */
    @SerializedName("result")
    public MP_DealerListResult result;

    /**
     * One page of storefronts, the total, and the states.
     */
    public static class MP_DealerListResult implements Serializable {
        /**
         * This is text, not a number: it must be parsed before it can be compared with the page
         * size, and it may be null.
         */
        @SerializedName("totalSearchRecords")
        public String totalSearchRecords;

        /**
         * Holds only the page that was returned, so its size can be smaller than
         * totalSearchRecords.
         */
        @SerializedName("storefronts")
        public ArrayList<Mp_Storefront> storefronts;

        /**
         * Carries the same three fields as MP_Storefrontstates, the row type the state picker
         * uses.
         */
        @SerializedName("states")
        public ArrayList<Mp_StorefrontStates> states;
    }

    /**
     * One storefront: its ids and names, look, address, dealer statistics and vacation notice.
     */
    public static class Mp_Storefront implements Serializable {
        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("name")
        public String name;

        @SerializedName("business_name")
        public String business_name;

        @SerializedName("theme_color_code")
        public String theme_color_code;

        @SerializedName("storefront_logo")
        public String storefront_logo;

        @SerializedName("description")
        public String description;

        @SerializedName("tagline")
        public String tagline;

        @SerializedName("street_1")
        public String street_1;

        @SerializedName("street_2")
        public String street_2;

        @SerializedName("city")
        public String city;

        @SerializedName("state")
        public String state;

        @SerializedName("country")
        public String country;

        @SerializedName("zipcode")
        public String zipcode;

        @SerializedName("hide_additional_information")
        public String hide_additional_information;

        @SerializedName("dealer_since")
        public String dealer_since;

        @SerializedName("dealer_order_total")
        public String dealer_order_total;

        @SerializedName("dealer_total_item_filled")
        public String dealer_total_item_filled;

        @SerializedName("dealer_overall_rating")
        public String dealer_overall_rating;

        @SerializedName("dealer_uniq_card_for_sale")
        public String dealer_uniq_card_for_sale;

        /**
         * The vacation notice is spread over this field and the three after it, all raw strings,
         * and nothing here checks how they relate to each other.
         */
        @SerializedName("storefront_vacation")
        public String storefront_vacation;

        @SerializedName("vacation_start")
        public String vacation_start;

        @SerializedName("vacation_end")
        public String vacation_end;

        @SerializedName("vacation_message")
        public String vacation_message;
    }

    /**
     * One state: id, name and abbreviation.
     */
    public static class Mp_StorefrontStates implements Serializable {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("abbrev")
        public String abbrev;
    }
}

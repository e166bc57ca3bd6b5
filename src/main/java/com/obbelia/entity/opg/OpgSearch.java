/*
 * Holds a search response as nested public-field objects: msg and status at the top, then a result
 * with paging values and a list of rows. Each row has text fields for images, titles, prices and
 * counts, lists of sport, player, team, brand and manufacturer entries, and price-change and flag
 * objects. Every type implements Serializable, so a whole response graph can go through Java
 * serialization. Rows also carry the isSelected and isShareSlected booleans, which have accessor
 * methods and default to false.
 */
package com.obbelia.entity.opg;

import java.io.Serializable;
import java.util.ArrayList;

public class OpgSearch implements Serializable {
    public String msg;
    public String status;
    /**
     * A reference field, so it is null until assigned; reading result.rows needs a check on result
     * and then on rows.
     */
    public OpgSearchResult result;

    /**
     * Declared without static, so each instance keeps a hidden reference to an enclosing
     * OpgSearch. Creating one takes outer.new OpgSearchResult(), and serializing it also writes
     * that enclosing object.
     */
    public class OpgSearchResult implements Serializable {
        public String size;
        /**
         * records is an int while size, term and page are Strings, so an unset records reads as 0,
         * not null.
         */
        public int records;
        public String term;
        public String page;
        public ArrayList<OpgSearchResultRows> rows;
    }

    public static class OpgSearchResultRows implements Serializable {
        public String front_image_url;
        public String back_image_url;
        public String disp_title;
        public String ser;
        public String image_id;
        public String box_id;
        public String photo_url;
        public String price_high;
        public String price_low;
        public String updated;
        public String card_num;
        public String price_available;
        public String print_run;
        public String created;
        public String year_start;
        public String year_end;
        public String actions;
        public ArrayList<OpgSearchResultRowsSports> sport_name;
        public ArrayList<OpgSearchResultRowsPlayer> player_name;
        public ArrayList<OpgSearchResultRowsTeam> team_name;
        public ArrayList<OpgSearchResultRowsBrand> brand;
        public ArrayList<OpgSearchResultRowsManufacturer> manufacturers;
        public OpgSearchResultRowsPriceChange price_change;
        public OpgSearchResultRowsFlags flags;
        /**
         * result_type is an int, so it reads as 0 when never set, unlike the String fields around
         * it, which read as null.
         */
        public int result_type;
        public String set_id;
        public String item_id;
        public String user_status;
        public String haves;
        public String wants;
        public String org_count;
        public String storefront_count;
        public String like_count;
        public String comment_count;
        public String share_count;
        public String is_liked;
        public String mobile_subscription_status;
        /**
         * These booleans start as false. Because the fields are public, a direct write and a call
         * to the matching setter change the same value.
         */
        public boolean is_org_added;
        public boolean isSelected;
        public boolean isShareSlected;

        /**
         * The method and the field share one name; Java keeps fields and methods in separate
         * namespaces, so both can exist.
         */
        public boolean isShareSlected() {
            return isShareSlected;
        }

        public void setShareSlected(boolean shareSlected) {
            isShareSlected = shareSlected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Every flag is a String, not a boolean, so a test on one compares text, and an unset flag is
     * null.
     */
    public static class OpgSearchResultRowsFlags implements Serializable {
        public String MEM;
        public String AU;
        public String SN;
        public String RC;
        public String vintage;
        public String is_basic;
    }
    /**
     * movement is the only field here, and it is a String.
     */
    public static class OpgSearchResultRowsPriceChange implements Serializable {
        public String movement;
    }

    /**
     * This type and the team, player and manufacturer types are public. Code outside OpgSearch
     * can name them and read their fields from list entries.
     */
    public static class OpgSearchResultRowsBrand implements Serializable {
        public String brand_id;
        public String brand_name;
    }

    public static class OpgSearchResultRowsManufacturer implements Serializable {
        public String mnf_id;
        public String mnf_name;
    }

    public static class OpgSearchResultRowsSports implements Serializable {
        public String sport_id;
        public String sport_name;
    }

    public static class OpgSearchResultRowsTeam implements Serializable {
        public String team_id;
        public String team_name;
    }

    public static class OpgSearchResultRowsPlayer implements Serializable {
        public String player_id;
        public String player_name;
    }

    /**
     * count is stored as text next to value, key and title, so using it as a number means parsing
     * it first.
     */
    public static class OpgSearchResultAvailableFilterCommon implements Serializable {
        public String value;
        public String count;
        public String key;
        public String title;
    }

    /**
     * Has the same key, value and title fields as the type above, but no count.
     */
    public static class OpgSearchResultFilterTerm implements Serializable {
        public String key;
        public String value;
        public String title;
    }
}

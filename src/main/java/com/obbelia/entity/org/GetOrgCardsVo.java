/*
 * Models an org card list response as nested public-field objects. status and msg sit at the top,
 * then a result holding size and page, then org_items with a record count and a list of rows. Each
 * row describes one card: text for images, titles, prices, years and counts, lists of sport,
 * player, team, brand and manufacturer entries, and a flag object. Row fields can be used directly
 * or through getters and setters that read and write the same field. Every type implements
 * Serializable.
 */
package com.obbelia.entity.org;

import java.io.Serializable;
import java.util.ArrayList;

public class GetOrgCardsVo implements Serializable {
    public String status;
    public String msg;
    /**
     * Null until assigned. result.org_items.rows is three references deep, and any level can be
     * null.
     */
    public GetOrgCardsResult result;

    /**
     * Static, unlike the result type in OpgSearch, so new GetOrgCardsResult() works without an
     * outer instance.
     */
    public static class GetOrgCardsResult implements Serializable {
        public String size;
        /**
         * size and page are Strings, so paging arithmetic has to parse them, and a null value has
         * to be handled first.
         */
        public String page;
        public Result_OrgItems org_items;
    }

    public static class Result_OrgItems implements Serializable {
        /**
         * records is a String here, not the int used in OpgSearch; turning it into a number needs
         * parsing that copes with null or non-numeric text.
         */
        public String records;
        /**
         * A null list and an empty list are different states, so a loop over rows needs a null
         * check first.
         */
        public ArrayList<Result_OrgItems_Rows> rows;
    }

    public static class Result_OrgItems_Rows implements Serializable {
        public String item_id;
        public String image_id;
        public String photo_url;
        public String front_image_url;
        public String back_image_url;
        public String disp_title;
        public String ser;
        public String print_run;
        public String card_num;
        public String box_id;
        public String mobile_subscription_status;
        /**
         * isSelected is the only boolean in the row and starts as false. Its accessors, isSelected
         * and setSelected, follow the JavaBeans pattern for a property named selected.
         */
        public boolean isSelected;
        public String price_high;
        public String price_low;
        public String price_available;
        /**
         * set_type is the only field in this row with no getter or setter, so code that works
         * through accessors cannot reach it.
         */
        public String set_type;
        public String set_id;
        public String year_start;
        public String year_end;
        public String actions;
        public String user_status;
        public ArrayList<Result_Rows_SportName> sport_name;
        public ArrayList<Result_Rows_PlayerName> player_name;
        public ArrayList<Result_Rows_TeamName> team_name;
        public ArrayList<Result_Rows_Brand> brand;
        /**
         * The manufacturer list is named mnf here but manufacturers in the OpgSearch row, so code
         * moving data between the two types must map the names by hand.
         */
        public ArrayList<Result_Rows_Mnf> mnf;
        public Result_Rows_Flags flags;
        /**
         * haves, wants and the counts that follow are Strings, so an unset count is null rather
         * than 0 and arithmetic needs parsing.
         */
        public String haves;
        public String wants;
        public String org_count;
        public String storefront_count;
        public String like_count;
        public String comment_count;
        public String share_count;
        public String is_liked;

        /**
         * Each accessor returns or stores the field as it is, with no copying or checks, so a
         * getter gives the same object as a direct field read.
         */
        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getFront_image_url() {
            return front_image_url;
        }

        public void setFront_image_url(String front_image_url) {
            this.front_image_url = front_image_url;
        }

        public String getBack_image_url() {
            return back_image_url;
        }

        public void setBack_image_url(String back_image_url) {
            this.back_image_url = back_image_url;
        }

        public String getDisp_title() {
            return disp_title;
        }

        public void setDisp_title(String disp_title) {
            this.disp_title = disp_title;
        }

        public String getPrint_run() {
            return print_run;
        }

        public void setPrint_run(String print_run) {
            this.print_run = print_run;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getBox_id() {
            return box_id;
        }

        public void setBox_id(String box_id) {
            this.box_id = box_id;
        }

        public String getSer() {
            return ser;
        }

        public void setSer(String ser) {
            this.ser = ser;
        }

        /**
         * Prices are text, so comparing price_low with price_high as Strings goes character by
         * character: "10" sorts before "9". Parse them before any numeric comparison.
         */
        public String getPrice_high() {
            return price_high;
        }

        public void setPrice_high(String price_high) {
            this.price_high = price_high;
        }

        public String getPrice_low() {
            return price_low;
        }

        public void setPrice_low(String price_low) {
            this.price_low = price_low;
        }

        public String getPrice_available() {
            return price_available;
        }

        public void setPrice_available(String price_available) {
            this.price_available = price_available;
        }

        public String getSet_id() {
            return set_id;
        }

        public void setSet_id(String set_id) {
            this.set_id = set_id;
        }

        /**
         * Years are Strings too, so a range test must parse year_start and year_end before
         * comparing.
         */
        public String getYear_start() {
            return year_start;
        }

        public void setYear_start(String year_start) {
            this.year_start = year_start;
        }

        public String getYear_end() {
            return year_end;
        }

        public void setYear_end(String year_end) {
            this.year_end = year_end;
        }

        public String getActions() {
            return actions;
        }

        public void setActions(String actions) {
            this.actions = actions;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getMobile_subscription_status() {
            return mobile_subscription_status;
        }

        public void setMobile_subscription_status(String mobile_subscription_status) {
            this.mobile_subscription_status = mobile_subscription_status;
        }

        /**
         * Returns the live list: adding to or removing from it changes this row, and the result is
         * null when the field was never set.
         */
        public ArrayList<Result_Rows_SportName> getSport_name() {
            return sport_name;
        }

        public void setSport_name(ArrayList<Result_Rows_SportName> sport_name) {
            this.sport_name = sport_name;
        }

        public ArrayList<Result_Rows_PlayerName> getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(ArrayList<Result_Rows_PlayerName> player_name) {
            this.player_name = player_name;
        }

        public ArrayList<Result_Rows_TeamName> getTeam_name() {
            return team_name;
        }

        public void setTeam_name(ArrayList<Result_Rows_TeamName> team_name) {
            this.team_name = team_name;
        }

        public ArrayList<Result_Rows_Brand> getBrand() {
            return brand;
        }

        public void setBrand(ArrayList<Result_Rows_Brand> brand) {
            this.brand = brand;
        }

        /**
         * The getter hands out the row's own mnf list, so changes made through it affect the row.
         */
        public ArrayList<Result_Rows_Mnf> getMnf() {
            return mnf;
        }

        public void setMnf(ArrayList<Result_Rows_Mnf> mnf) {
            this.mnf = mnf;
        }

        /**
         * May return null, so check the result before reading MEM or any other flag.
         */
        public Result_Rows_Flags getFlags() {
            return flags;
        }

        public void setFlags(Result_Rows_Flags flags) {
            this.flags = flags;
        }

        public String getHaves() {
            return haves;
        }

        public void setHaves(String haves) {
            this.haves = haves;
        }

        public String getWants() {
            return wants;
        }

        public void setWants(String wants) {
            this.wants = wants;
        }

        /**
         * Counts come back as text, so adding one to a count means parsing it, adding, and then
         * storing a new String.
         */
        public String getOrg_count() {
            return org_count;
        }

        public void setOrg_count(String org_count) {
            this.org_count = org_count;
        }

        public String getStorefront_count() {
            return storefront_count;
        }

        public void setStorefront_count(String storefront_count) {
            this.storefront_count = storefront_count;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        /**
         * is_liked is a String, not a boolean, so a check on it compares text.
         */
        public String getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(String is_liked) {
            this.is_liked = is_liked;
        }

        /**
         * Reads the same public field that setSelected writes; a direct assignment to isSelected
         * skips the setter without any difference in effect.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Public, like Result_Rows_Mnf and Result_Rows_TeamName: code outside GetOrgCardsVo can
     * name these types and read their fields.
     */
    public static class Result_Rows_Brand implements Serializable {
        public String brand_id;
        public String brand_name;
    }

    public static class Result_Rows_Mnf implements Serializable {
        public String mnf_id;
        public String mnf_name;
    }

    public static class Result_Rows_SportName implements Serializable {
        public String sport_id;
        public String sport_name;
    }

    public static class Result_Rows_PlayerName implements Serializable {
        public String player_id;
        public String player_name;
    }

    public static class Result_Rows_TeamName implements Serializable {
        public String team_id;
        public String team_name;
    }

    /**
     * All six flags are Strings, so a set flag is a text value to compare, and an unset one is
     * null.
     */
    public static class Result_Rows_Flags implements Serializable {
        public String MEM;
        public String AU;
        public String SN;
        public String RC;
        public String vintage;
        public String is_basic;
    }

}

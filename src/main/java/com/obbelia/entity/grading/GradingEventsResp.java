/*
 * Models the JSON reply that lists upcoming grading shows, with @SerializedName tying snake_case
 * keys to camelCase fields and other fields bound by their own names. Data flows from the outer
 * status, msg and result down to a result holding the show list and a record count, then to each
 * show with its address parts, a list of dated time slots and a key-features block. The nested
 * types are inner classes of the outer response, and every value except the count and the
 * selection flag is a string kept exactly as received.
 */
package com.obbelia.entity.grading;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GradingEventsResp implements Serializable {

    /**
     * Status and message arrive as plain strings, and no accessor here checks or interprets them.
     */
    private String status;
    private String msg;
    /**
     * Stays null when the reply has no result key, so callers must null-check it before reading
     * the show list.
     */
    private GradingEventsList result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GradingEventsList getResult() {
        return result;
    }

    public void setResult(GradingEventsList result) {
        this.result = result;
    }

    /**
     * Wraps the page of shows together with the overall record count reported by the server.
     */
    public class GradingEventsList implements Serializable {

        @SerializedName("upcoming_shows")
        private ArrayList<GradingEvents> upcomingShows;
        /**
         * Defaults to 0 when the key is missing; it is not tied to the size of upcomingShows.
         */
        @SerializedName("total_records")
        private int totalRecords;

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public ArrayList<GradingEvents> getUpcomingShows() {
            return upcomingShows;
        }

        public void setUpcomingShows(ArrayList<GradingEvents> upcomingShows) {
            this.upcomingShows = upcomingShows;
        }
    }

    /**
     * One show entry, holding identity, free-text address and description, split location parts,
     * its time slots and its feature flags.
     */
    public class GradingEvents implements Serializable {

        @SerializedName("show_id")
        private String showId;
        @SerializedName("show_name")
        private String showName;
        @SerializedName("show_address")
        private String showAddress;
        @SerializedName("show_desc")
        private String showDesc;
        /**
         * Each slot keeps the date and its start and end times as separate strings, with no
         * parsing or ordering applied here.
         */
        @SerializedName("show_timings")
        private ArrayList<GradingEventsDate> showTimings;
        @SerializedName("country")
        private String country;
        @SerializedName("state")
        private String state;
        @SerializedName("city")
        private String city;
        @SerializedName("zipcode")
        private String zipcode;
        /**
         * The is_bas and is_bgs values stay strings as received, so callers compare their text
         * themselves.
         */
        @SerializedName("is_bas")
        private String is_bas;
        @SerializedName("is_bgs")
        private String is_bgs;
        @SerializedName("show_location")
        private String show_location;

        private boolean setSelected;

        /**
         * Bound by its field name to a key_features object in the JSON, and it stays null if that
         * object is absent.
         */
        private BgsKeyFeaturesList key_features;

        public String getShow_location() {
            return show_location;
        }

        public void setShow_location(String show_location) {
            this.show_location = show_location;
        }

        public String getShowId() {
            return showId;
        }

        public void setShowId(String showId) {
            this.showId = showId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getShowAddress() {
            return showAddress;
        }

        public void setShowAddress(String showAddress) {
            this.showAddress = showAddress;
        }

        public String getShowDesc() {
            return showDesc;
        }

        public void setShowDesc(String showDesc) {
            this.showDesc = showDesc;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getIs_bas() {
            return is_bas;
        }

        public void setIs_bas(String is_bas) {
            this.is_bas = is_bas;
        }

        public String getIs_bgs() {
            return is_bgs;
        }

        public void setIs_bgs(String is_bgs) {
            this.is_bgs = is_bgs;
        }

        public boolean isSetSelected() {
            return setSelected;
        }

        public void setSetSelected(boolean setSelected) {
            this.setSelected = setSelected;
        }

        public BgsKeyFeaturesList getKey_features() {
            return key_features;
        }

        public void setKey_features(BgsKeyFeaturesList key_features) {
            this.key_features = key_features;
        }

        public ArrayList<GradingEventsDate> getShowTimings() {
            return showTimings;
        }

        public void setShowTimings(ArrayList<GradingEventsDate> showTimings) {
            this.showTimings = showTimings;
        }
    }

    public class GradingEventsDate implements Serializable {

        private String date;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Holds four feature strings under their JSON keys; the key onsite_authenticatoin must keep
     * that exact spelling or the field stays null.
     */
    public class BgsKeyFeaturesList implements Serializable {

        @SerializedName("onsite_grading")
        private String onsite_grading;
        @SerializedName("onsite_authenticatoin")
        private String onsite_authenticatoin;
        @SerializedName("card_review")
        private String card_review;
        @SerializedName("submission_only")
        private String submission_only;

        /**
         * Public and overwritten by every getKeyfeatureDataList call, so anything stored through
         * the setter or the field is lost at the next get.
         */
        public ArrayList<String> KeyfeatureDataList;

        /**
         * Builds a new four-element list on each call in a fixed order: onsite_grading,
         * onsite_authenticatoin, card_review, submission_only; null fields become null elements,
         * so the size is always 4.
         */
        public ArrayList<String> getKeyfeatureDataList() {

            KeyfeatureDataList = new ArrayList<>();
            KeyfeatureDataList.add(onsite_grading);
            KeyfeatureDataList.add(onsite_authenticatoin);
            KeyfeatureDataList.add(card_review);
            KeyfeatureDataList.add(submission_only);

            return KeyfeatureDataList;
        }

        /**
         * Stores the given list, but getKeyfeatureDataList ignores it and rebuilds from the four
         * fields.
         */
        public void setKeyfeatureDataList(ArrayList<String> keyfeatureDataList) {
            KeyfeatureDataList = keyfeatureDataList;

        }

        public String getOnsite_grading() {
            return onsite_grading;
        }

        public void setOnsite_grading(String onsite_grading) {
            this.onsite_grading = onsite_grading;
        }

        public String getOnsite_authenticatoin() {
            return onsite_authenticatoin;
        }

        public void setOnsite_authenticatoin(String onsite_authenticatoin) {
            this.onsite_authenticatoin = onsite_authenticatoin;
        }

        public String getCard_review() {
            return card_review;
        }

        public void setCard_review(String card_review) {
            this.card_review = card_review;
        }

        public String getSubmission_only() {
            return submission_only;
        }

        public void setSubmission_only(String submission_only) {
            this.submission_only = submission_only;
        }

    }

}

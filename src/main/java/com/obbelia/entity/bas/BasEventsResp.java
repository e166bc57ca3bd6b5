/*
 * Holds the parsed reply of an events listing: a status and message plus a result carrying a
 * record count and a list of upcoming shows. Gson fills the fields, reading each JSON key from its
 * @SerializedName and falling back to the field name where none is given. Each show holds location
 * and flag strings, a list of timing entries and a nested key-features object whose getter gathers
 * four feature values into one list. All nested types are non-static inner classes, so any
 * instance created in Java code needs an enclosing BasEventsResp.
 */
package com.obbelia.entity.bas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BasEventsResp implements Serializable {
    /**
     * status and msg have no annotation, so under Gson's default naming their JSON keys are the
     * field names themselves; both stay raw strings with no check on their values.
     */
    private String status;
    private String msg;
    /**
     * Null when the reply has no result key, so callers must check it before reading the count or
     * the show list.
     */
    private BasEventsList result;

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

    public BasEventsList getResult() {
        return result;
    }

    public void setResult(BasEventsList result) {
        this.result = result;
    }


    /**
     * Wraps the count and the show list; totalRecords is an int, so a non-numeric total_records
     * value makes the Gson parse fail rather than leaving it at zero.
     */
    public class BasEventsList implements Serializable {

        /**
         * Reads 0 when the key is absent; it is not derived from the list, so it can differ from
         * upcomingShows.size().
         */
        @SerializedName("total_records")
        private int totalRecords;

        /**
         * Stays null, not empty, when upcoming_shows is missing, so loops over getUpcomingShows()
         * need a null check.
         */
        @SerializedName("upcoming_shows")
        private ArrayList<BasEvents> upcomingShows;

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public ArrayList<BasEvents> getUpcomingShows() {
            return upcomingShows;
        }

        public void setUpcomingShows(ArrayList<BasEvents> upcomingShows) {
            this.upcomingShows = upcomingShows;
        }
    }

    /**
     * One show; flags such as is_bas, is_bgs, is_cbcs and active are strings, not booleans, so
     * comparisons must match the exact text the server sends.
     */
    public class BasEvents implements Serializable {


        @SerializedName("address")
        private String address;

        @SerializedName("country")
        private String country;

        @SerializedName("state")
        private String state;

        @SerializedName("city")
        private String city;

        @SerializedName("zipcode")
        private String zipcode;

        @SerializedName("location")
        private String location;

        @SerializedName("services_offered")
        private String services_offered;

        @SerializedName("is_bas")
        private String is_bas;

        @SerializedName("is_bgs")
        private String is_bgs;

        @SerializedName("file_url")
        private String file_url;

        @SerializedName("file_thumbnail_url")
        private String file_thumbnail_url;

        @SerializedName("active")
        private String active;

        /**
         * Public and unannotated: Gson reads it from a key named key_features under default
         * naming, and other code can write it directly, bypassing the setter.
         */
        public BasKeyFeaturesList key_features;

        @SerializedName("is_cbcs")
        private String is_cbcs;

        @SerializedName("show_id")
        private String showId;

        @SerializedName("show_name")
        private String showName;

        @SerializedName("show_desc")
        private String showDesc;

        @SerializedName("show_start_date")
        private String showStartDate;

        @SerializedName("show_end_date")
        private String showEndDate;

        @SerializedName("show_timings")
        private ArrayList<BasEventsDate> showTimings;

        /**
         * Filled from key_features_array, a plain list of strings, separate from key_features,
         * which holds named feature values as an object.
         */
        @SerializedName("key_features_array")
        private ArrayList<String> keyfeatures_list;

        /**
         * Unannotated, so Gson sets it only if the JSON has a key spelled setSelected; otherwise
         * it starts false and changes only through setSetSelected, and Gson's serializer writes it
         * out like any other field.
         */
        private boolean setSelected;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getServices_offered() {
            return services_offered;
        }

        public void setServices_offered(String services_offered) {
            this.services_offered = services_offered;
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

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_thumbnail_url() {
            return file_thumbnail_url;
        }

        public void setFile_thumbnail_url(String file_thumbnail_url) {
            this.file_thumbnail_url = file_thumbnail_url;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public BasKeyFeaturesList getKey_features() {
            return key_features;
        }

        public void setKey_features(BasKeyFeaturesList key_features) {
            this.key_features = key_features;
        }

        public String getIs_cbcs() {
            return is_cbcs;
        }

        public void setIs_cbcs(String is_cbcs) {
            this.is_cbcs = is_cbcs;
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

        /**
         * Same field as getAddress and setAddress, so a change made through either pair is seen
         * through the other.
         */
        public String getShowAddress() {
            return address;
        }

        public void setShowAddress(String address) {
            this.address = address;
        }

        public String getShowDesc() {
            return showDesc;
        }

        public void setShowDesc(String showDesc) {
            this.showDesc = showDesc;
        }

        public String getShowStartDate() {
            return showStartDate;
        }

        public void setShowStartDate(String showStartDate) {
            this.showStartDate = showStartDate;
        }

        public String getShowEndDate() {
            return showEndDate;
        }

        public void setShowEndDate(String showEndDate) {
            this.showEndDate = showEndDate;
        }

        /**
         * Accessor names are built from the field name setSelected, which gives the doubled prefix
         * in setSetSelected.
         */
        public boolean isSetSelected() {
            return setSelected;
        }

        public void setSetSelected(boolean setSelected) {
            this.setSelected = setSelected;
        }

        public ArrayList<BasEventsDate> getShowTimings() {
            return showTimings;
        }

        public void setShowTimings(ArrayList<BasEventsDate> showTimings) {
            this.showTimings = showTimings;
        }

        public ArrayList<String> getKeyfeatures_list() {
            return keyfeatures_list;
        }

        public void setKeyfeatures_list(ArrayList<String> keyfeatures_list) {
            this.keyfeatures_list = keyfeatures_list;
        }
    }

    /**
     * One timing entry of a show; here startDate and endDate take show_start_date and
     * show_end_date, the same keys BasEvents maps to showStartDate and showEndDate.
     */
    public class BasEventsDate implements Serializable {

        @SerializedName("show_start_date")
        private String startDate;

        @SerializedName("show_end_date")
        private String endDate;

        @SerializedName("show_date")
        private String show_date;

        /**
         * The only unannotated field here, so it is read from a key named date if present and
         * otherwise set only through setDate.
         */
        private String date;

        @SerializedName("show_start_time")
        private String startTime;

        @SerializedName("show_end_time")
        private String endTime;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getShow_date() {
            return show_date;
        }

        public void setShow_date(String show_date) {
            this.show_date = show_date;
        }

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
     * Four feature values arrive as separate strings under their own keys; getKeyfeatureDataList
     * turns them into one list.
     */
    public class BasKeyFeaturesList implements Serializable {

        /**
         * Replaced by each call to getKeyfeatureDataList, so a list given to the setter or
         * assigned directly lasts only until the next get.
         */
        public ArrayList<String> KeyfeatureDataList;

        @SerializedName("submission_only")
        private String submission_only;

        @SerializedName("card_review")
        private String card_review;

        /**
         * The key text must match the JSON character for character or this field stays null; the
         * getter and setter keep the same spelling.
         */
        @SerializedName("onsite_authenticatoin")
        private String onsite_authenticatoin;

        @SerializedName("onsite_grading")
        public String onsite_grading;

        /**
         * Builds a fresh list on every call with exactly four entries in fixed order:
         * onsite_grading, onsite_authenticatoin, card_review, submission_only. Missing values
         * become null entries rather than being skipped; for example, with only card_review set to
         * yes, the result is [null, null, yes, null], size 4.
         */
        public ArrayList<String> getKeyfeatureDataList() {
            KeyfeatureDataList = new ArrayList<>();
            KeyfeatureDataList.add(onsite_grading);
            KeyfeatureDataList.add(onsite_authenticatoin);
            KeyfeatureDataList.add(card_review);
            KeyfeatureDataList.add(submission_only);
            return KeyfeatureDataList;
        }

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

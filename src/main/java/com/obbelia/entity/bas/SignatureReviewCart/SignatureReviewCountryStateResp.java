package com.obbelia.entity.bas.SignatureReviewCart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of the country/state lookup used by the address forms: status ("true"/"false"),
 * msg, and in result the countries and the US and Canadian states.
 */
public class SignatureReviewCountryStateResp implements Serializable {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private CountryStateResult result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public CountryStateResult getResult() {
        return result;
    }

    /**
     * The countries, the US states and the Canadian states.
     */
    public static class CountryStateResult implements Serializable {
        @SerializedName("country_list")
        private ArrayList<CountryItem> country_list;

        @SerializedName("state_list")
        private ArrayList<StateItem> state_list;

        @SerializedName("canada_state_list")
        private ArrayList<StateItem> canada_state_list;

        public ArrayList<CountryItem> getCountry_list() {
            return country_list;
        }

        public ArrayList<StateItem> getState_list() {
            return state_list;
        }

        public ArrayList<StateItem> getCanada_state_list() {
            return canada_state_list;
        }
    }

    /**
     * A country: its name and ISO code ("US", "CA" …).
     */
    public static class CountryItem implements Serializable {
        @SerializedName("name")
        private String name;

        @SerializedName("iso")
        private String iso;

        public String getName() {
            return name;
        }

        public String getIso() {
            return iso;
        }
    }

    /**
     * A state or province: its id and name.
     */
    public static class StateItem implements Serializable {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

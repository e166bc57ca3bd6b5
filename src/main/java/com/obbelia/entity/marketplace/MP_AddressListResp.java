/*
 * Maps the cart-address reply into a tree of objects: the outer status fields, a Result holding
 * the make-offer settings, one Saved_address, and a list of Address rows. It also defines
 * standalone types for countries, states and Canada zones. Result, Saved_address, Address and
 * Canada_zone_states are inner (non-static) classes, so each instance holds a reference to an
 * MP_AddressListResp, while States and Countries are static and can be created alone. Gson reads
 * keys through @SerializedName and leaves missing Strings and lists null and ints 0. Address mixes
 * wire fields with fields the app sets itself, so its billing and saved-flag values depend on code
 * run after parsing.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply to get_cart_address: the user's saved checkout address, the stored addresses, and the
 * make-offer country/state rules. The nested classes also hold the country, US state and Canada
 * zone lists that the address form parses from the cached JSON.
 */
public class MP_AddressListResp implements Serializable {

    /**
     * All three status fields are kept as text, so compare status against a string, not a boolean.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private String status_code;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Public and also reachable through the getter; both give the same object, which is null when
     * the reply has no result key.
     */
    @SerializedName("result")
    public Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Replaces the whole Result; because Result is an inner class, one built by hand needs an
     * enclosing response, as in resp.new Result().
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * The result object: make-offer settings, the saved address and the address list.
     */
    public class Result implements Serializable {
        /**
         * The make-offer fields are public with no accessors and stay as raw strings, so the
         * validation flag must be compared as text.
         */
        @SerializedName("mo_selected_country")
        public String mo_selected_country;
        @SerializedName("mo_selected_state")
        public String mo_selected_state;
        @SerializedName("mo_country_validation_required")
        public String mo_country_validation_required;
        /**
         * Kept as the server's text; anything that counts down from it must parse it first.
         */
        @SerializedName("mp_clock_expire_time")
        public String mp_clock_expire_time;
        /**
         * A single object rather than a list, held apart from the address list below; null when
         * the reply lacks saved_address.
         */
        @SerializedName("saved_address")
        private Saved_address saved_address;
        /**
         * Null, not empty, when the address key is absent, so check it before looping.
         */
        @SerializedName("address")
        private ArrayList<Address> address;

        public Saved_address getSaved_address() {
            return saved_address;
        }

        public void setSaved_address(Saved_address saved_address) {
            this.saved_address = saved_address;
        }

        /**
         * Returns the list Gson built, not a copy, so adding or removing rows through it changes
         * this Result.
         */
        public ArrayList<Address> getAddress() {
            return address;
        }

        public void setAddress(ArrayList<Address> address) {
            this.address = address;
        }
    }

    /**
     * The address last used at checkout, with its shipping (s_) and billing (b_) parts.
     */
    public class Saved_address implements Serializable {
        /**
         * Has no prefix and identifies the whole saved record rather than either half.
         */
        @SerializedName("address_id")
        private String address_id;
        @SerializedName("s_first_name")
        private String s_first_name;
        @SerializedName("s_last_name")
        private String s_last_name;
        @SerializedName("s_street_1")
        private String s_street_1;
        @SerializedName("s_street_2")
        private String s_street_2;
        @SerializedName("s_city")
        private String s_city;
        @SerializedName("s_country")
        private String s_country;
        @SerializedName("s_state")
        private String s_state;
        @SerializedName("s_state_id")
        private String s_state_id;
        @SerializedName("s_zipcode")
        private String s_zipcode;
        /**
         * Only the shipping half has a phone; the billing half has no matching field, so code
         * copying one half onto the other must skip it.
         */
        @SerializedName("s_phone")
        private String s_phone;
        /**
         * Held apart from s_state and s_state_id; all three are plain strings and nothing here
         * keeps them consistent.
         */
        @SerializedName("s_canzone_state")
        private String s_canzone_state;
        @SerializedName("b_first_name")
        private String b_first_name;
        @SerializedName("b_last_name")
        private String b_last_name;
        @SerializedName("b_street_1")
        private String b_street_1;
        @SerializedName("b_street_2")
        private String b_street_2;
        @SerializedName("b_city")
        private String b_city;
        @SerializedName("b_country")
        private String b_country;
        @SerializedName("b_state")
        private String b_state;
        @SerializedName("b_state_id")
        private String b_state_id;
        @SerializedName("b_zipcode")
        private String b_zipcode;
        /**
         * Billing counterpart of s_canzone_state, under its own key and with no link to b_state or
         * b_state_id.
         */
        @SerializedName("b_canzone_state")
        private String b_canzone_state;

        /**
         * The accessors below neither validate nor trim, so a setter stores null or an empty
         * string as given.
         */
        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getS_first_name() {
            return s_first_name;
        }

        public void setS_first_name(String s_first_name) {
            this.s_first_name = s_first_name;
        }

        public String getS_last_name() {
            return s_last_name;
        }

        public void setS_last_name(String s_last_name) {
            this.s_last_name = s_last_name;
        }

        public String getS_street_1() {
            return s_street_1;
        }

        public void setS_street_1(String s_street_1) {
            this.s_street_1 = s_street_1;
        }

        public String getS_street_2() {
            return s_street_2;
        }

        public void setS_street_2(String s_street_2) {
            this.s_street_2 = s_street_2;
        }

        public String getS_city() {
            return s_city;
        }

        public void setS_city(String s_city) {
            this.s_city = s_city;
        }

        public String getS_country() {
            return s_country;
        }

        public void setS_country(String s_country) {
            this.s_country = s_country;
        }

        public String getS_state() {
            return s_state;
        }

        public void setS_state(String s_state) {
            this.s_state = s_state;
        }

        public String getS_state_id() {
            return s_state_id;
        }

        public void setS_state_id(String s_state_id) {
            this.s_state_id = s_state_id;
        }

        public String getS_zipcode() {
            return s_zipcode;
        }

        public void setS_zipcode(String s_zipcode) {
            this.s_zipcode = s_zipcode;
        }

        public String getS_phone() {
            return s_phone;
        }

        public void setS_phone(String s_phone) {
            this.s_phone = s_phone;
        }

        public String getS_canzone_state() {
            return s_canzone_state;
        }

        public void setS_canzone_state(String s_canzone_state) {
            this.s_canzone_state = s_canzone_state;
        }

        public String getB_first_name() {
            return b_first_name;
        }

        public void setB_first_name(String b_first_name) {
            this.b_first_name = b_first_name;
        }

        public String getB_last_name() {
            return b_last_name;
        }

        public void setB_last_name(String b_last_name) {
            this.b_last_name = b_last_name;
        }

        public String getB_street_1() {
            return b_street_1;
        }

        public void setB_street_1(String b_street_1) {
            this.b_street_1 = b_street_1;
        }

        public String getB_street_2() {
            return b_street_2;
        }

        public void setB_street_2(String b_street_2) {
            this.b_street_2 = b_street_2;
        }

        public String getB_city() {
            return b_city;
        }

        public void setB_city(String b_city) {
            this.b_city = b_city;
        }

        public String getB_country() {
            return b_country;
        }

        public void setB_country(String b_country) {
            this.b_country = b_country;
        }

        public String getB_state() {
            return b_state;
        }

        public void setB_state(String b_state) {
            this.b_state = b_state;
        }

        public String getB_state_id() {
            return b_state_id;
        }

        public void setB_state_id(String b_state_id) {
            this.b_state_id = b_state_id;
        }

        public String getB_zipcode() {
            return b_zipcode;
        }

        public void setB_zipcode(String b_zipcode) {
            this.b_zipcode = b_zipcode;
        }

        public String getB_canzone_state() {
            return b_canzone_state;
        }

        public void setB_canzone_state(String b_canzone_state) {
            this.b_canzone_state = b_canzone_state;
        }
    }

    /**
     * One address row. The B_ and S_canada_zone_state fields are filled by the app from the saved
     * address; isSavedAddress is 1 for that row and 0 for the stored ones.
     */
    public class Address implements Serializable {
        /**
         * Unlike Saved_address, these keys carry no s_ or b_ prefix, so one row holds a single
         * address. Address is an inner class, so a row made by hand needs resp.new Address(), and
         * serializing a row also writes its enclosing response.
         */
        @SerializedName("address_id")
        private String address_id;
        @SerializedName("first_name")
        private String first_name;
        @SerializedName("last_name")
        private String last_name;
        @SerializedName("street_1")
        private String street_1;
        @SerializedName("street_2")
        private String street_2;
        @SerializedName("city")
        private String city;
        @SerializedName("country")
        private String country;
        @SerializedName("state")
        private String state;
        /**
         * state, state_id and us_state are three separate strings from the reply; nothing in this
         * class derives one from another.
         */
        @SerializedName("state_id")
        private String state_id;
        @SerializedName("us_state")
        private String us_state;
        @SerializedName("zipcode")
        private String zipcode;
        /**
         * The phone comes from the reply; there is no billing phone among the app-set fields
         * below.
         */
        @SerializedName("phone")
        private String phone;
        private String B_firstName;
        private String B_lastName;
        private String B_street1;
        private String B_street2;
        private String B_city;
        private String B_country;
        private String B_state;
        private String B_state_id;
        private String B_zipcode;
        /**
         * Spelled canada_zone here but canzone in Saved_address; they are separate fields, so code
         * copying between the two classes must pair them by hand.
         */
        private String B_canada_zone_state;
        private String S_canada_zone_state;
        /**
         * An int with no initial value, so each row Gson builds starts at 0; only an explicit
         * setIsSavedAddress(1) marks the saved row.
         */
        private int isSavedAddress;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getStreet_1() {
            return street_1;
        }

        public void setStreet_1(String street_1) {
            this.street_1 = street_1;
        }

        public String getStreet_2() {
            return street_2;
        }

        public void setStreet_2(String street_2) {
            this.street_2 = street_2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getState_id() {
            return state_id;
        }

        public void setState_id(String state_id) {
            this.state_id = state_id;
        }

        public String getUs_state() {
            return us_state;
        }

        public void setUs_state(String us_state) {
            this.us_state = us_state;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getB_firstName() {
            return B_firstName;
        }

        /**
         * The parameter shadows the capitalised field, so the this. prefix is what makes the
         * assignment reach the field; dropping it would leave the field unchanged.
         */
        public void setB_firstName(String B_firstName) {
            this.B_firstName = B_firstName;
        }

        public String getB_lastName() {
            return B_lastName;
        }

        public void setB_lastName(String B_lastName) {
            this.B_lastName = B_lastName;
        }

        public String getB_street1() {
            return B_street1;
        }

        public void setB_street1(String B_street1) {
            this.B_street1 = B_street1;
        }

        public String getB_street2() {
            return B_street2;
        }

        public void setB_street2(String B_street2) {
            this.B_street2 = B_street2;
        }

        public String getB_city() {
            return B_city;
        }

        public void setB_city(String B_city) {
            this.B_city = B_city;
        }

        public String getB_country() {
            return B_country;
        }

        public void setB_country(String B_country) {
            this.B_country = B_country;
        }

        public String getB_state() {
            return B_state;
        }

        public void setB_state(String B_state) {
            this.B_state = B_state;
        }

        public String getB_state_id() {
            return B_state_id;
        }

        public void setB_state_id(String B_state_id) {
            this.B_state_id = B_state_id;
        }

        public String getB_zipcode() {
            return B_zipcode;
        }

        public void setB_zipcode(String B_zipcode) {
            this.B_zipcode = B_zipcode;
        }

        public String getB_canada_zone_state() {
            return B_canada_zone_state;
        }

        public void setB_canada_zone_state(String B_canada_zone_state) {
            this.B_canada_zone_state = B_canada_zone_state;
        }

        public String getS_canada_zone_state() {
            return S_canada_zone_state;
        }

        public void setS_canada_zone_state(String S_canada_zone_state) {
            this.S_canada_zone_state = S_canada_zone_state;
        }

        public void setIsSavedAddress(int isSavedAddress) {
            this.isSavedAddress = isSavedAddress;
        }
    }

    /**
     * A state: id, name, abbreviation and its country.
     */
    public static class States implements Serializable {
        /**
         * Static, so a list of States can be built and parsed without any MP_AddressListResp
         * instance.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("abbrev")
        private String abbrev;
        /**
         * country_id and country are both kept as sent; the code here does not check that they
         * agree.
         */
        @SerializedName("country_id")
        private String country_id;
        @SerializedName("country")
        private String country;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAbbrev() {
            return abbrev;
        }

        public void setAbbrev(String abbrev) {
            this.abbrev = abbrev;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }

    /**
     * A country: ISO code and name.
     */
    public static class Countries implements Serializable {
        /**
         * The ISO code string as sent, with no case change or length check.
         */
        @SerializedName("iso")
        private String iso;
        @SerializedName("name")
        private String name;

        public String getIso() {
            return iso;
        }

        public void setIso(String iso) {
            this.iso = iso;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A Canada zone with its states. In the state spinner a row of type 0 is a zone header and a
     * row of type 1 is a state under it.
     */
    public class Canada_zone_states implements Serializable {
        /**
         * A row whose type key is missing parses as 0 and would show as a zone header. The class
         * is inner, so one made outside needs resp.new Canada_zone_states().
         */
        @SerializedName("type")
        private int type;
        /**
         * The field name differs from its JSON key state_id, so the annotation alone binds them
         * and must stay if the field is renamed.
         */
        @SerializedName("state_id")
        private String stateId;
        @SerializedName("zone")
        private String zone;
        @SerializedName("zone_id")
        private String zone_id;
        /**
         * Uses the static States type for its entries; null when the key is missing.
         */
        @SerializedName("states")
        private List<States> states;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this zone's states.
         */
        public List<States> getStates() {
            return states;
        }

        public void setStates(List<States> states) {
            this.states = states;
        }
    }
}

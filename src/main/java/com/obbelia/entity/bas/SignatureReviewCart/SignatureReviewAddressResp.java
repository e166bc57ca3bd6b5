/*
 * Target type for Gson when reading the saved-address reply, matched by field name because no
 * @SerializedName is used. The outer object holds the string status and the message. AddressResult
 * holds the list plus the two preferred ids. Each AddItem is one address, and it also carries two
 * flag fields that the reply does not have to contain. Every type is Serializable, so a parsed
 * address can be passed on as one object.
 */
package com.obbelia.entity.bas.SignatureReviewCart;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of get_user_address: the user's saved shipping addresses and the ids of the
 * preferred billing and shipping ones. status is the string "true"/"false".
 */
public class SignatureReviewAddressResp implements Serializable {
    /**
     * status is a string here, unlike the cart and order replies that use a boolean. Callers
     * compare it with "true" instead of testing it directly.
     */
    private String status;
    private String msg;
    private AddressResult result;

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

    public AddressResult getResult() {
        return result;
    }

    public void setResult(AddressResult result) {
        this.result = result;
    }

    /**
     * The address list with the ids of the preferred billing and shipping addresses.
     */
    public class AddressResult implements Serializable {
        /**
         * This is null when the key is missing, so check it before iterating. Nothing here removes
         * duplicate addresses or sorts them.
         */
        private ArrayList<AddItem> address;
        /**
         * The preferred ids are meant to match address_id values of entries in the list. Both are
         * strings, so matching must compare text; "12" equals "12", but " 12" does not.
         */
        private String preferred_billing_address;
        private String preferred_shipping_address;

        public ArrayList<AddItem> getAddress() {
            return address;
        }

        public void setAddress(ArrayList<AddItem> address) {
            this.address = address;
        }

        public String getPreferred_billing_address() {
            return preferred_billing_address;
        }

        public void setPreferred_billing_address(String preferred_billing_address) {
            this.preferred_billing_address = preferred_billing_address;
        }

        public String getPreferred_shipping_address() {
            return preferred_shipping_address;
        }

        public void setPreferred_shipping_address(String preferred_shipping_address) {
            this.preferred_shipping_address = preferred_shipping_address;
        }
    }

    /**
     * One saved address. country is an ISO code ("US", "CA" …); state is free text, us_state the
     * name of a listed state and state_id its id. defaultAddress and shippingaddress are "1" or
     * "0", set by the address list from the preferred ids.
     */
    public static class AddItem implements Serializable {
        /**
         * address_id identifies the entry, and it is the value the preferred ids of AddressResult
         * hold.
         */
        private String address_id;
        private String first_name;
        private String last_name;
        private String business_name;
        /**
         * Each part of the address is a separate string. Nothing here joins the parts into a
         * printable line or trims them.
         */
        private String street_1;
        private String street_2;
        private String city;
        /**
         * Nothing here keeps state, state_id and us_state consistent. A caller that switches
         * country must clear or reset the ones it no longer uses.
         */
        private String state;
        private String state_id;
        private String us_state;
        /**
         * zipcode is text, so a leading zero as in "01234" survives parsing.
         */
        private String zipcode;
        private String country;
        /**
         * Both flags stay null until something sets them, so treat null like "0".
         */
        private String defaultAddress;
        private String shippingaddress;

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

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }

        /**
         * Setting "1" on one entry does not clear it on the others. Keeping a single default
         * across the list is the caller's job.
         */
        public void setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public String getShippingaddress() {
            return shippingaddress;
        }

        public void setShippingaddress(String shippingaddress) {
            this.shippingaddress = shippingaddress;
        }
    }
}

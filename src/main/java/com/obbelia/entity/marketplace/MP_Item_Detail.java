/*
 * Holds the parsed response for a single marketplace item: a status flag and message at the top,
 * then a Result that splits the data into the inventory listing (condition, pricing, stock, sale
 * state) and the catalogue description (set, sport, brand, grading, players, teams). Gson fills
 * the public fields by the keys in the @SerializedName annotations, so the annotation string, not
 * the Java field name, decides which JSON key is read. Callers reach the data either through the
 * getters or straight through the public fields, which hold the same values.
 */
package com.obbelia.entity.marketplace;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MP_Item_Detail implements Serializable {

    /**
     * Wrapper Boolean rather than boolean, so it stays null when the key is missing; unboxing it
     * in a condition then throws NullPointerException, so check for null first.
     */
    @SerializedName("status")
    public Boolean status;
    /**
     * Message text that goes with status; null when the key is absent.
     */
    @SerializedName("msg")
    public String msg;
    /**
     * Null when the response has no result key, so check it before reaching into inventory_item or
     * item_details.
     */
    @SerializedName("result")
    public Result result;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Pairs the two halves of the item payload; only item_details has accessors, so inventory_item
     * is read through its public field.
     */
    public class Result implements Serializable {
        @SerializedName("inventory_item")
        public InventoryItem inventory_item;
        @SerializedName("item_details")
        public ItemDetails item_details;

        public ItemDetails getItem_details() {
            return item_details;
        }

        public void setItem_details(ItemDetails item_details) {
            this.item_details = item_details;
        }
    }

    /**
     * Listing data for one inventory entry. Most values, including prices, percentages and
     * quantities, are Strings: Gson's String adapter also accepts JSON numbers and booleans, so
     * "price": 12.5 arrives as "12.5" and "autographed": true as "true". Parse them before doing
     * arithmetic or tests.
     */
    public class InventoryItem implements Serializable {
        @SerializedName("item_id")
        public String item_id;
        @SerializedName("item_id_source")
        public String item_id_source;
        @SerializedName("front_image_url")
        public String front_image_url;
        @SerializedName("back_image_url")
        public String back_image_url;
        @SerializedName("expected_fulfillment_date")
        public String expected_fulfillment_date;
        @SerializedName("expected_fulfillment_message")
        public String expected_fulfillment_message;
        @SerializedName("condition")
        public String condition;
        @SerializedName("grade_value")
        public String grade_value;
        @SerializedName("condition_description")
        public String condition_description;
        @SerializedName("autographed")
        public String autographed;
        @SerializedName("rookie_card")
        public String rookie_card;
        @SerializedName("serial_numbered")
        public String serial_numbered;
        @SerializedName("memorabilia")
        public String memorabilia;
        /**
         * price, price_low and price_high are kept as text; compare them only after parsing, since
         * string order puts "10.00" before "9.00".
         */
        @SerializedName("price")
        public String price;
        @SerializedName("price_low")
        public String price_low;
        @SerializedName("price_high")
        public String price_high;
        @SerializedName("use_stock_photo")
        public String use_stock_photo;
        @SerializedName("use_stock_photo_message")
        public String use_stock_photo_message;
        @SerializedName("price_off_percentage")
        public String price_off_percentage;
        @SerializedName("sale_price")
        public String sale_price;
        @SerializedName("sale_price_percentage")
        public String sale_price_percentage;
        @SerializedName("quantity_available")
        public String quantity_available;
        /**
         * Unlike the flag-like String fields around it, new_item, has_pricing and graded are
         * Boolean wrappers that are null when absent, so test them with Boolean.TRUE.equals(...)
         * rather than by unboxing.
         */
        @SerializedName("new_item")
        public Boolean new_item;
        @SerializedName("beckett_value")
        public String beckett_value;
        @SerializedName("short_description")
        public String short_description;
        @SerializedName("other_attributes")
        public String other_attributes;
        @SerializedName("vacation_message")
        public String vacation_message;
        @SerializedName("has_beckett_value")
        public String has_beckett_value;
        @SerializedName("has_pricing")
        public Boolean has_pricing;
        @SerializedName("url_name")
        public String url_name;
        @SerializedName("quantity")
        public String quantity;
        @SerializedName("graded")
        public Boolean graded;
        /**
         * Sale end time is kept here beside on_sale rather than inside it, unlike
         * MP_ReviewCartModel.OnSale.
         */
        @SerializedName("sale_end_timestamp")
        public String sale_end_timestamp;
        /**
         * An object rather than a flag: its status is a String, so whether an item is on sale is
         * decided by comparing that text.
         */
        @SerializedName("on_sale")
        public OnSale on_sale;
    }

    /**
     * Distinct from MP_ReviewCartModel.OnSale even though the JSON key is the same; the two types
     * cannot be assigned to each other.
     */
    public class OnSale implements Serializable {

        @SerializedName("status")
        public String status;

    }

    /**
     * Catalogue description of the item; names such as sport, brand, manufacturer and grader each
     * have a matching *_id String, and the getters and setters below read and write those public
     * fields with no checks or conversion.
     */
    public class ItemDetails implements Serializable {

        @SerializedName("title")
        public String title;
        @SerializedName("set")
        public String set;
        @SerializedName("sport")
        public String sport;
        /**
         * Ids are Strings too, so a numeric id in the JSON arrives as its text, for example 7
         * becomes "7"; compare them with equals, not ==.
         */
        @SerializedName("sport_id")
        public String sport_id;
        @SerializedName("brand")
        public String brand;
        @SerializedName("manufacturer")
        public String manufacturer;
        @SerializedName("manufacturer_id")
        public String manufacturer_id;
        @SerializedName("brand_id")
        public String brand_id;
        @SerializedName("grader")
        public String grader;
        @SerializedName("grade_id")
        public String grade_id;
        @SerializedName("era")
        public String era;
        @SerializedName("year")
        public String year;
        @SerializedName("card_number")
        public String card_number;
        @SerializedName("set_type")
        public String set_type;
        @SerializedName("multiple_attributes")
        public String multiple_attributes;
        /**
         * A single Players object, not a list, so only one playerid can be held; if the server
         * sends an array under this key, Gson fails the whole parse with a JsonSyntaxException.
         */
        @SerializedName("players")
        public Players players;
        /**
         * Same shape as players: one object holding one teamid.
         */
        @SerializedName("teams")
        public Teams teams;
        /**
         * print_run has no getter or setter; read the public field.
         */
        @SerializedName("print_run")
        public String print_run;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSet() {
            return set;
        }

        public void setSet(String set) {
            this.set = set;
        }

        public String getSport() {
            return sport;
        }

        public void setSport(String sport) {
            this.sport = sport;
        }

        public String getSport_id() {
            return sport_id;
        }

        public void setSport_id(String sport_id) {
            this.sport_id = sport_id;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getManufacturer_id() {
            return manufacturer_id;
        }

        public void setManufacturer_id(String manufacturer_id) {
            this.manufacturer_id = manufacturer_id;
        }

        public String getGrader() {
            return grader;
        }

        public void setGrader(String grader) {
            this.grader = grader;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getEra() {
            return era;
        }

        public void setEra(String era) {
            this.era = era;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getSet_type() {
            return set_type;
        }

        public void setSet_type(String set_type) {
            this.set_type = set_type;
        }

        public String getMultiple_attributes() {
            return multiple_attributes;
        }

        public void setMultiple_attributes(String multiple_attributes) {
            this.multiple_attributes = multiple_attributes;
        }

        public Players getPlayers() {
            return players;
        }

        public void setPlayers(Players players) {
            this.players = players;
        }

        public Teams getTeams() {
            return teams;
        }

        public void setTeams(Teams teams) {
            this.teams = teams;
        }
    }

    public class Players implements Serializable {
        public String playerid;

        public String getPlayerid() {
            return playerid;
        }

        public void setPlayerid(String playerid) {
            this.playerid = playerid;
        }
    }

    /**
     * Like Players, teamid has no annotation, so its field name is also its JSON key.
     */
    public class Teams implements Serializable {

        public String teamid;

        public String getTeamid() {
            return teamid;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }
    }
}

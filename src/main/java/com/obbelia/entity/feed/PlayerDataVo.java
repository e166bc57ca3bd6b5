/*
 * Holds the decoded reply for one player's detail screen: the outer status and msg, and a result
 * that nests the display details, the card-count stats and an int pricing flag. Gson fills the
 * fields from JSON keys. It uses the @SerializedName keys where they are given and the plain field
 * names (status, msg, result) elsewhere. Keys missing from the reply leave String and object
 * fields null and int fields 0. The setters let code build or change an instance by hand, and
 * because the nested types are also Serializable, the whole reply serializes as one object graph.
 */
package com.obbelia.entity.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reply of get_player_details_by_id: the player's name and image, his card counts, and
 * whether pricing may be shown (has_pricing 1) with the average and total values.
 */
public class PlayerDataVo implements Serializable {

    /**
     * Kept as the raw text from the reply rather than a boolean, so callers compare it as a
     * string.
     */
    private String status;

    private String msg;

    /**
     * Null when the reply has no result key, so check it before reading the details or stats.
     */
    private PlayerResult result;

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

    public PlayerResult getResult() {
        return result;
    }

    public void setResult(PlayerResult result) {
        this.result = result;
    }

    /**
     * has_pricing is 1 when the user may see the values; any other number hides them.
     */
    public static class PlayerResult implements Serializable {

        /**
         * Either nested object may be null if its own key is missing, independently of the other.
         */
        @SerializedName("player_details")
        private PlayerDetails playerDetails;

        @SerializedName("player_stats")
        private PlayerStats playerStats;

        /**
         * A reply without has_pricing leaves this at 0, which falls on the hidden side.
         */
        @SerializedName("has_pricing")
        private int hasPricing;

        public PlayerDetails getPlayerDetails() {
            return playerDetails;
        }

        public void setPlayerDetails(PlayerDetails playerDetails) {
            this.playerDetails = playerDetails;
        }

        public PlayerStats getPlayerStats() {
            return playerStats;
        }

        public void setPlayerStats(PlayerStats playerStats) {
            this.playerStats = playerStats;
        }

        public int getHasPricing() {
            return hasPricing;
        }

        public void setHasPricing(int hasPricing) {
            this.hasPricing = hasPricing;
        }
    }

    /**
     * player_image_url is a path on the image host, or the host's no-image URL.
     */
    public static class PlayerDetails implements Serializable {

        /**
         * Stored exactly as received; nothing here joins it to a host or tells a path from a full
         * URL, so callers must do that.
         */
        @SerializedName("player_image_url")
        private String playerImageUrl;

        @SerializedName("display_name")
        private String displayName;

        public String getPlayerImageUrl() {
            return playerImageUrl;
        }

        public void setPlayerImageUrl(String playerImageUrl) {
            this.playerImageUrl = playerImageUrl;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }

    /**
     * Card counts by kind (all, memorabilia, rookie, autograph, serial numbered); the two values
     * arrive already formatted as text.
     */
    public static class PlayerStats implements Serializable {

        /**
         * The five counts are ints, so a missing key reads as 0 and cannot be told apart from a
         * real zero count.
         */
        @SerializedName("number_of_cards")
        private int numberOfCards;

        @SerializedName("number_of_mem")
        private int numberOfMem;

        @SerializedName("number_of_rc")
        private int numberOfRc;

        @SerializedName("number_of_auto")
        private int numberOfAuto;

        @SerializedName("number_of_sn")
        private int numberOfSn;

        /**
         * Text, not numbers: arithmetic or sorting on the two values needs parsing first, and that
         * depends on the format the server chose.
         */
        @SerializedName("average_value")
        private String averageValue;

        @SerializedName("total_value")
        private String totalValue;

        public int getNumberOfCards() {
            return numberOfCards;
        }

        public void setNumberOfCards(int numberOfCards) {
            this.numberOfCards = numberOfCards;
        }

        public int getNumberOfMem() {
            return numberOfMem;
        }

        public void setNumberOfMem(int numberOfMem) {
            this.numberOfMem = numberOfMem;
        }

        public int getNumberOfRc() {
            return numberOfRc;
        }

        public void setNumberOfRc(int numberOfRc) {
            this.numberOfRc = numberOfRc;
        }

        public int getNumberOfAuto() {
            return numberOfAuto;
        }

        public void setNumberOfAuto(int numberOfAuto) {
            this.numberOfAuto = numberOfAuto;
        }

        public int getNumberOfSn() {
            return numberOfSn;
        }

        public void setNumberOfSn(int numberOfSn) {
            this.numberOfSn = numberOfSn;
        }

        public String getAverageValue() {
            return averageValue;
        }

        public void setAverageValue(String averageValue) {
            this.averageValue = averageValue;
        }

        public String getTotalValue() {
            return totalValue;
        }

        public void setTotalValue(String totalValue) {
            this.totalValue = totalValue;
        }
    }
}

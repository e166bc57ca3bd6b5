package com.obbelia.entity.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson response of a card's detail (get_item_details): in result, the card number, serial
 * numbering, Beckett low/high price (or a "Please subscribe …"/"buy" text), whether the card is
 * already in the user's collection, and the price per condition and per grade. The sports,
 * manufacturers, brands, players and teams come keyed by id and are read one by one into the
 * nested classes below.
 */
public class ItemDetailVo implements Serializable {
    @SerializedName("result")
    private ItemDetailResult result;

    public ItemDetailResult getResult() {
        return result;
    }

    /**
     * The card's detail.
     */
    public static class ItemDetailResult implements Serializable {
        @SerializedName("card_num")
        private String cardNum;

        @SerializedName("ser")
        private String ser;

        @SerializedName("price_low")
        private String priceLow;

        @SerializedName("price_high")
        private String priceHigh;

        @SerializedName("is_org_added")
        private String isOrgAdded;

        @SerializedName("conditional_prices")
        private List<ItemDetailConditionalPrices> conditionalPrices;

        @SerializedName("graded_pricing")
        private List<ItemDetailGradedPrices> gradedPricing;

        public String getCardNum() {
            return cardNum;
        }

        public String getSer() {
            return ser;
        }

        public String getPriceLow() {
            return priceLow;
        }

        public String getPriceHigh() {
            return priceHigh;
        }

        public String getIsOrgAdded() {
            return isOrgAdded;
        }

        public List<ItemDetailConditionalPrices> getConditionalPrices() {
            return conditionalPrices;
        }

        public List<ItemDetailGradedPrices> getGradedPricing() {
            return gradedPricing;
        }
    }

    /**
     * The price of the card in one condition; value "false" means no price.
     */
    public static class ItemDetailConditionalPrices implements Serializable {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The price of the card at one grade; value "false" means no price.
     */
    public static class ItemDetailGradedPrices implements Serializable {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A sport of the card.
     */
    public static class ItemDetailSportsId implements Serializable {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A manufacturer of the card.
     */
    public static class ItemDetailManufacturersId implements Serializable {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A brand of the card.
     */
    public static class ItemDetailBrandId implements Serializable {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A player on the card.
     */
    public static class ItemDetailPlayersID implements Serializable {
        @SerializedName("display_name")
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }
    }

    /**
     * A team of the card.
     */
    public static class ItemDetailTeamsId implements Serializable {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}

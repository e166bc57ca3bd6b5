/*
 * Mirrors one product object of the subscription list reply. Gson fills the private fields from
 * the JSON keys named in @SerializedName. The class offers only getters, so an instance is not
 * changed after parsing. Every scalar, including auto_renew and price_tier, stays the text
 * received. The nested feature class is also Serializable, so a product and its features serialize
 * together.
 */
package com.obbelia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One subscription product offered in the store (an entry of organize_access, total_access,
 * single_sports …): its ids, store product id, price tier, term, sport, and the features listed
 * in the info pop-up.
 */
public class SubscriptionProductVo implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("product_id")
    private String product_id;

    @SerializedName("product_name")
    private String product_name;

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("android_product_id")
    private String android_product_id;

    @SerializedName("price_tier")
    private String price_tier;

    @SerializedName("term")
    private String term;

    /**
     * auto_renew is a string, not a boolean, so it is compared as text, and a missing key leaves
     * it null.
     */
    @SerializedName("auto_renew")
    private String auto_renew;

    @SerializedName("sport")
    private String sport;

    @SerializedName("sport_id")
    private String sport_id;

    @SerializedName("desc_label")
    private String desc_label;

    /**
     * This is null, not an empty list, when the reply has no features key, so check it before
     * iterating.
     */
    @SerializedName("features")
    private List<SubFeatureResponseVo> features;

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAndroid_product_id() {
        return android_product_id;
    }

    public String getPrice_tier() {
        return price_tier;
    }

    public String getTerm() {
        return term;
    }

    public String getAuto_renew() {
        return auto_renew;
    }

    public String getSport() {
        return sport;
    }

    public String getSport_id() {
        return sport_id;
    }

    public String getDesc_label() {
        return desc_label;
    }

    public List<SubFeatureResponseVo> getFeatures() {
        return features;
    }

    /**
     * One feature of a product: its name and description.
     */
    public static class SubFeatureResponseVo implements Serializable {
        /**
         * Either field stays null when the feature object lacks its key.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}

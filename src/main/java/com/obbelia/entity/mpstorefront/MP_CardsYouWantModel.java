package com.obbelia.entity.mpstorefront;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of a storefront's wanted items (the cards the dealer wants): result.rows holds
 * one entry per wanted card.
 */
public class MP_CardsYouWantModel implements Serializable {
    @SerializedName("result")
    public MP_CardsYouWantResult result;

    public MP_CardsYouWantResult getResult() {
        return result;
    }

    /**
     * The rows of wanted cards.
     */
    public static class MP_CardsYouWantResult implements Serializable {
        @SerializedName("rows")
        public ArrayList<Rows> rows;

        public ArrayList<Rows> getRows() {
            return rows;
        }
    }

    /**
     * One wanted card: its title, price, front image, inventory item id, the item type it comes
     * from, and the storefront that wants it.
     */
    public static class Rows implements Serializable {
        @SerializedName("title")
        public String title;

        @SerializedName("price")
        public String price;

        @SerializedName("front_image_url")
        public String front_image_url;

        @SerializedName("inventory_item_id")
        public String inventory_item_id;

        @SerializedName("item_id_source")
        public String item_id_source;

        @SerializedName("storefront_name")
        public String storefront_name;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getFront_image_url() {
            return front_image_url;
        }

        public String getInventory_item_id() {
            return inventory_item_id;
        }

        public String getItem_id_source() {
            return item_id_source;
        }

        public String getStorefront_name() {
            return storefront_name;
        }
    }
}

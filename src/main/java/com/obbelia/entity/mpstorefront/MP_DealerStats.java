/*
 * Gson data holders for a dealer statistics response: a status flag and a message at the top
 * level, plus one MP_DealerListResult. The result fans out into per-sport and coin sales buckets
 * keyed "90", "60" and "30", feedback totals, a store profile, item-detail statistics with brand,
 * sport and shipping lists, and a list of custom pages. Nearly all nested types expose public
 * fields only, so callers read them directly. Every leaf value is a String, and a key absent from
 * the JSON leaves its field null.
 */
package com.obbelia.entity.mpstorefront;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level envelope. Every nested type is a non-static inner class, so each instance carries a
 * hidden reference to an enclosing MP_DealerStats, and building one by hand needs the outer.new
 * Inner() form.
 */
public class MP_DealerStats implements Serializable {

    /**
     * A Boolean wrapper, so a missing "status" key leaves it null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("status")
    public Boolean status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public MP_DealerListResult result;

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

    public MP_DealerListResult getResult() {
        return result;
    }

    public void setResult(MP_DealerListResult result) {
        this.result = result;
    }

    /**
     * Groups the sections of the result. Any section whose key is missing stays null independently
     * of the others, so check each one before using it.
     */
    public class MP_DealerListResult implements Serializable {

        @SerializedName("storefrontName")
        public String storefrontName;

        @SerializedName("sportsSalesStats")
        public SportsSalesStats sportsSalesStats;

        /**
         * The field shares its name with its lower-case type coinsSalesStats. Its JSON key is
         * "coinsSalesStats", and the Coin data sits one level deeper under "Coin".
         */
        @SerializedName("coinsSalesStats")
        public coinsSalesStats coinsSalesStats;

        @SerializedName("totals")
        public Totals totals;

        @SerializedName("storefront")
        public Storefront storefront;

        @SerializedName("item_detail_stats")
        public ItemDetailStats item_detail_stats;

        /**
         * The field name differs from its key. The annotation alone maps "more_from_this_dealer"
         * here, so the field can be renamed freely, but editing the annotation string stops the
         * list from being filled.
         */
        @SerializedName("more_from_this_dealer")
        public ArrayList<MoreFromThisDealer> morefromthisdealer;

        /**
         * The only accessor pair in this class; every other section is read through its public
         * field.
         */
        public String getStorefrontName() {
            return storefrontName;
        }

        public void setStorefrontName(String storefrontName) {
            this.storefrontName = storefrontName;
        }
    }

    /**
     * Each sport is matched by an exact capitalised key such as "Hockey", since Gson compares key
     * names case-sensitively, so a differently cased key is skipped and leaves the field null.
     */
    public class SportsSalesStats implements Serializable {

        @SerializedName("Hockey")
        public Hockey Hockey;

        @SerializedName("Baseball")
        public Baseball Baseball;

        @SerializedName("Football")
        public Football Football;

        @SerializedName("Basketball")
        public Basketball Basketball;
    }

    public class Hockey implements Serializable {

        @SerializedName("90")
        public String ninty;

        @SerializedName("60")
        public String sixty;

        @SerializedName("30")
        public String thirty;
    }

    public class Baseball implements Serializable {

        @SerializedName("90")
        public String ninty;

        @SerializedName("60")
        public String sixty;

        @SerializedName("30")
        public String thirty;
    }

    public class Football implements Serializable {

        @SerializedName("90")
        public String ninty;

        @SerializedName("60")
        public String sixty;

        @SerializedName("30")
        public String thirty;
    }

    public class Basketball implements Serializable {

        @SerializedName("90")
        public String ninty;

        @SerializedName("60")
        public String sixty;

        @SerializedName("30")
        public String thirty;
    }

    /**
     * A one-field wrapper, so the coin figures are read as result.coinsSalesStats.coin.ninty and
     * the like.
     */
    public class coinsSalesStats implements Serializable {

        @SerializedName("Coin")
        public Coin coin;
    }

    public class Coin implements Serializable {

        @SerializedName("90")
        public String ninty;

        @SerializedName("60")
        public String sixty;

        @SerializedName("30")
        public String thirty;
    }

    /**
     * Holds three windowed feedback breakdowns, an all-time block and a separate "count" string
     * that is not derived from the others.
     */
    public class Totals implements Serializable {

        @SerializedName("nintyDays")
        public NintyDays nintyDays;

        @SerializedName("sixtyDays")
        public SixtyDays sixtyDays;

        @SerializedName("thirtyDays")
        public ThirtyDays thirtyDays;

        @SerializedName("alltime")
        public Alltime alltime;

        @SerializedName("count")
        public String count;
    }

    /**
     * SixtyDays and ThirtyDays repeat these three keys, so summing a window means parsing each
     * string, for example "5", "1" and "0" giving 6.
     */
    public class NintyDays implements Serializable {

        @SerializedName("positive")
        public String positive;

        @SerializedName("neutral")
        public String neutral;

        @SerializedName("negative")
        public String negative;
    }

    public class SixtyDays implements Serializable {

        @SerializedName("positive")
        public String positive;

        @SerializedName("neutral")
        public String neutral;

        @SerializedName("negative")
        public String negative;
    }

    public class ThirtyDays implements Serializable {

        @SerializedName("positive")
        public String positive;

        @SerializedName("neutral")
        public String neutral;

        @SerializedName("negative")
        public String negative;
    }

    /**
     * Only "positive" is declared, so any other key under "alltime" is ignored during parsing and
     * cannot be read from this object.
     */
    public class Alltime implements Serializable {

        @SerializedName("positive")
        public String positive;
    }

    /**
     * Store profile fields, all stored as text, including tax_rate, the ratings and the vacation
     * dates, so any numeric or date use needs explicit parsing.
     */
    public class Storefront implements Serializable {

        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("name")
        public String name;

        @SerializedName("business_name")
        public String business_name;

        @SerializedName("phone_number")
        public String phone_number;

        @SerializedName("vacation_start")
        public String vacation_start;

        @SerializedName("vacation_end")
        public String vacation_end;

        @SerializedName("vacation_message")
        public String vacation_message;

        @SerializedName("tax_rate")
        public String tax_rate;

        @SerializedName("shipping_based_tax")
        public String shipping_based_tax;

        @SerializedName("tax_shipping")
        public String tax_shipping;

        @SerializedName("has_free_shipping")
        public String has_free_shipping;

        @SerializedName("active")
        public String active;

        @SerializedName("power_dealer")
        public String power_dealer;

        @SerializedName("rating_overall")
        public String rating_overall;

        @SerializedName("rating_communication")
        public String rating_communication;

        @SerializedName("rating_shipping")
        public String rating_shipping;

        @SerializedName("rating_description")
        public String rating_description;

        @SerializedName("storefront_address_id")
        public String storefront_address_id;

        @SerializedName("contactName")
        public String contactName;

        @SerializedName("email")
        public String email;

        @SerializedName("storefront_vacation")
        public String storefront_vacation;
    }

    /**
     * Item-level statistics: two scalar strings, a DealerStats block and three lists that are each
     * null when their key is absent.
     */
    public class ItemDetailStats implements Serializable {

        @SerializedName("cards_for_sale")
        public String cards_for_sale;

        @SerializedName("domestic_shipping_cost")
        public String domestic_shipping_cost;

        @SerializedName("dealer_stats")
        public DealerStats dealer_stats;

        @SerializedName("brands")
        public ArrayList<Brands> brands;

        @SerializedName("sports")
        public ArrayList<Sports> sports;

        @SerializedName("shipping_methods")
        public ArrayList<ShippingMethods> shipping_methods;
    }

    /**
     * "add" and "sold" counts over five spans. The "_qty" keys are separate fields from the plain
     * "sold" ones, and nothing here ties the two sets together.
     */
    public class DealerStats implements Serializable {

        @SerializedName("add_card_yesterday")
        public String add_card_yesterday;

        @SerializedName("add_card_week")
        public String add_card_week;

        @SerializedName("add_card_month")
        public String add_card_month;

        @SerializedName("add_card_year")
        public String add_card_year;

        @SerializedName("add_card_lifetime")
        public String add_card_lifetime;

        @SerializedName("sold_card_yesterday")
        public String sold_card_yesterday;

        @SerializedName("sold_card_week")
        public String sold_card_week;

        @SerializedName("sold_card_month")
        public String sold_card_month;

        @SerializedName("sold_card_year")
        public String sold_card_year;

        @SerializedName("sold_card_lifetime")
        public String sold_card_lifetime;

        @SerializedName("sold_card_yesterday_qty")
        public String sold_card_yesterday_qty;

        @SerializedName("sold_card_week_qty")
        public String sold_card_week_qty;

        @SerializedName("sold_card_month_qty")
        public String sold_card_month_qty;

        @SerializedName("sold_card_year_qty")
        public String sold_card_year_qty;

        @SerializedName("sold_card_lifetime_qty")
        public String sold_card_lifetime_qty;
    }

    /**
     * One brand entry with its id, name, "qty" count and "url_name", all as text.
     */
    public class Brands implements Serializable {

        @SerializedName("brand_id")
        public String brand_id;

        @SerializedName("brand")
        public String brand;

        @SerializedName("qty")
        public String qty;

        @SerializedName("url_name")
        public String url_name;
    }

    public class Sports implements Serializable {

        @SerializedName("sport_id")
        public String sport_id;

        @SerializedName("sport")
        public String sport;

        @SerializedName("qty")
        public String qty;
    }

    /**
     * One shipping option; "insured" is a string, so it is tested by text comparison and not as a
     * boolean.
     */
    public class ShippingMethods implements Serializable {

        @SerializedName("method_id")
        public String method_id;

        @SerializedName("carrier_id")
        public String carrier_id;

        @SerializedName("carrier_name")
        public String carrier_name;

        @SerializedName("description")
        public String description;

        @SerializedName("insured")
        public String insured;
    }

    /**
     * A custom page of the store. page_order is text, so sorting on it directly puts "10" before
     * "9"; compare Integer.parseInt values to get numeric order.
     */
    public class MoreFromThisDealer implements Serializable {

        @SerializedName("storefront_id")
        public String storefront_id;

        @SerializedName("storefront_custom_page_id")
        public String storefront_custom_page_id;

        @SerializedName("page_name")
        public String page_name;

        @SerializedName("page_order")
        public String page_order;

        @SerializedName("content")
        public String content;

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public String getStorefront_custom_page_id() {
            return storefront_custom_page_id;
        }

        public void setStorefront_custom_page_id(String storefront_custom_page_id) {
            this.storefront_custom_page_id = storefront_custom_page_id;
        }

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        public String getPage_order() {
            return page_order;
        }

        public void setPage_order(String page_order) {
            this.page_order = page_order;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}

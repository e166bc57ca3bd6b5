/*
 * Holds the parameters of an outgoing request as public fields that Gson maps to JSON keys,
 * covering many unrelated request kinds (addresses, cart, collections, login, payment, search and
 * more). A caller fills only the fields a given call needs and leaves the rest unset. Each
 * @SerializedName fixes the JSON key; a field without one uses its own Java name as the key under
 * Gson's default naming. With Gson's default settings null fields are left out of the output, so
 * unset Strings add nothing. The primitive int is always written, as 0 when never set, and the two
 * pre-initialized Strings are sent unless a caller overwrites them.
 */
package com.obbelia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no constructor logic, so a new instance starts with only the field defaults. Gson
 * rejects a class in which two fields declare the same JSON key, so any new field's key must
 * differ from every key already used here.
 */
public class CommonRequestVo implements Serializable {

    // Sent to the server as "device_os_type"
    @SerializedName("device_os_type")
    public int rooted;

    @SerializedName("set")
    public String set;

    /**
     * A boxed Boolean rather than a boolean, so it can stay null and its key is then omitted. When
     * set, it is written as a JSON true or false rather than as a string, unlike most fields here.
     */
    @SerializedName("is_storefrontName_search_needed")
    public Boolean is_storefrontName_search_needed;

    /**
     * No annotation, so the key is the field name q itself; renaming the field changes the key the
     * server receives.
     */
    public String q;

    @SerializedName("state")
    public String state;

    @SerializedName("us_user_state")
    public String us_user_state;

    @SerializedName("canada_zone_states")
    public String canada_zone_states;

    /**
     * The b_ fields here and the s_ fields further down form two parallel address groups with
     * matching suffixes (state, state_id, city, country, zipcode, street_1, street_2, first and
     * last name). They are separate keys, so filling one group never fills the other.
     */
    @SerializedName("b_canada_zone_states")
    public String b_canada_zone_states;

    @SerializedName("b_state_id")
    public String b_state_id;

    @SerializedName("b_state")
    public String b_state;

    @SerializedName("b_country")
    public String b_country;

    @SerializedName("b_city")
    public String b_city;

    @SerializedName("b_zipcode")
    public String b_zipcode;

    @SerializedName("b_street_1")
    public String b_street_1;

    @SerializedName("b_street_2")
    public String b_street_2;

    @SerializedName("b_last_name")
    public String b_last_name;

    @SerializedName("b_first_name")
    public String b_first_name;

    /**
     * The s_ group carries s_phone, which has no b_ counterpart in this class.
     */
    @SerializedName("s_canada_zone_states")
    public String s_canada_zone_states;

    @SerializedName("s_phone")
    public String s_phone;

    @SerializedName("s_zipcode")
    public String s_zipcode;

    @SerializedName("s_street_1") public String s_street_1;

    @SerializedName("s_street_2")
    public String s_street_2;

    @SerializedName("s_state_id")
    public String s_state_id;

    @SerializedName("s_state")
    public String s_state;

    @SerializedName("s_city")
    public String s_city;

    @SerializedName("s_country")
    public String s_country;

    @SerializedName("s_last_name")
    public String s_last_name;

    @SerializedName("s_first_name")
    public String s_first_name;

    /**
     * These preference flags are Strings, not booleans, so whatever text the caller assigns is
     * passed through as a JSON string.
     */
    @SerializedName("set_preferred_shipping_address")
    public String set_preferred_shipping_address;

    @SerializedName("set_preferred_payment_method")
    public String set_preferred_payment_method;

    @SerializedName("set_preferred_billing_address")
    public String set_preferred_billing_address;

    @SerializedName("layout")
    public String layout;

    @SerializedName("subject")
    public String subject;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("city")
    public String city;

    @SerializedName("address_line_2")
    public String address_line_2;

    @SerializedName("address_line_1")
    public String address_line_1;

    @SerializedName("address_id")
    public String address_id;

    @SerializedName("business_name")
    public String business_name;

    @SerializedName("shopping_cart_item_id")
    public String shopping_cart_item_id;

    @SerializedName("color")
    public String color;

    /**
     * The Java name differs from the key: code uses errorLog while the JSON carries error_log. The
     * same camelCase-field, snake_case-key pattern repeats for many fields below.
     */
    @SerializedName("error_log")
    public String errorLog;

    /**
     * Unannotated like q, so ltype is also the JSON key.
     */
    public String ltype;

    @SerializedName("entries")
    public String entries;

    /**
     * Preset, so every instance sends this version string under app_version unless a caller
     * changes or nulls it. CommonRequestVoIsPlayer holds its own copy of the same literal, and
     * editing one does not change the other.
     */
    @SerializedName("app_version")
    public String appVersion = "A.4.17";

    @SerializedName("fb_user_id")
    public String fbUserId;

    @SerializedName("is_fb_con")
    public String isFbCon;

    @SerializedName("device_token")
    public String deviceToken;

    @SerializedName("fb_token")
    public String fbToken;

    /**
     * zip_code here and zipcode further down are separate fields with separate keys. Setting one
     * leaves the other null and absent from the JSON.
     */
    @SerializedName("zip_code")
    public String zip_code;

    @SerializedName("distance")
    public String distance;

    @SerializedName("token")
    public String token;

    /**
     * Unannotated; the key is type, and the same holds for did below.
     */
    public String type;

    @SerializedName("reference_id")
    public String referenceId;


    @SerializedName("stype")
    public String stype;

    public String did;

    @SerializedName("access_id")
    public String accessId;

    @SerializedName("zipcode")
    public String zipcode;

    /**
     * Plural-sounding fields such as quantities, inventory_item_ids and item_ids are still single
     * Strings. Several values must therefore already be combined into one string by the caller
     * before being set.
     */
    @SerializedName("quantities")
    public String quantities;

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("image_id")
    public String image_id;

    @SerializedName("rules")
    public String rules;

    @SerializedName("formatted")
    public String formatted;

    @SerializedName("ftype")
    public String ftype;

    @SerializedName("size")
    public String size;

    @SerializedName("inventory_item_ids")
    public String inventory_item_ids;

    @SerializedName("inventory_item_id")
    public String inventory_item_id;

    @SerializedName("collection_id")
    public String collectionId;

    @SerializedName("collection_type")
    public String collectionType;

    @SerializedName("folder_id")
    public String folderId;


    public String college;

    @SerializedName("player_id")
    public String playerId;

    @SerializedName("player_name")
    public String playerName;

    @SerializedName("price_change")
    public String priceChange;

    @SerializedName("price_item_id")
    public String price_item_id;

    @SerializedName("pricing_type")
    public String pricingType;

    @SerializedName("destination_collection_id")
    public String destinationCollectionId;

    @SerializedName("source_collection_id")
    public String sourceCollectionId;

    /**
     * Prices are Strings, so they reach the JSON as quoted strings, not numbers; the same applies
     * to the year and quantity fields.
     */
    @SerializedName("min_price")
    public String minPrice;

    @SerializedName("max_price")
    public String maxPrice;

    @SerializedName("new_collection_name")
    public String new_collection_name;

    @SerializedName("ser_no")
    public String serNo;

    @SerializedName("vintage")
    public String vintage;

    @SerializedName("want_qty")
    public String wantQty;

    @SerializedName("have_qty")
    public String haveQty;

    @SerializedName("trade_away_qty")
    public String tradeAwayQty;

    @SerializedName("trade_for_qty")
    public String tradeForQty;

    /**
     * condition, team, term, mnf and sport below carry no annotation, so each field name is used
     * unchanged as its key.
     */
    public String condition;

    public String team;

    public String term;

    public String mnf;

    @SerializedName("category_id")
    public String categoryId;

    public String sport;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("password")
    public String password;

    @SerializedName("username")
    public String username;

    @SerializedName("full_name")
    public String fullName;

    @SerializedName("page")
    public String page;

    @SerializedName("filter_type")
    public String filterType;

    @SerializedName("message")
    public String message;

    @SerializedName("email")
    public String email;

    @SerializedName("sord")
    public String sord;

    @SerializedName("sort_by")
    public String sort_by;

    @SerializedName("sort_order")
    public String sort_order;

    @SerializedName("oper")
    public String oper;

    /**
     * Unannotated, so sent as filters; it is a separate key from rules and groupOp, which are set
     * independently.
     */
    public String filters;

    @SerializedName("groupOp")
    public String groupOp;

    @SerializedName("functionName")
    public String functionName;

    @SerializedName("attr")
    public String attr;

    @SerializedName("item_attr_id")
    public String item_attr_id;

    @SerializedName("method_key")
    public String methodKey;

    /**
     * The capitalized name has no annotation, so the key goes out as Params with a capital P,
     * unlike the lowercase keys around it.
     */
    public String Params;

    @SerializedName("otp")
    public String otp;

    public String module;

    @SerializedName("app_receipt")
    public String appReceipt;

    @SerializedName("auto_renew")
    public String autoRenew;

    @SerializedName("mobile_product_id")
    public String mobileProductId;

    @SerializedName("request_type")
    public String requestType;

    @SerializedName("result_type")
    public String resultType;

    /**
     * Preset like appVersion, so every request built from this class carries device_type Android
     * unless overwritten.
     */
    @SerializedName("device_type")
    public String deviceType = "Android";

    /**
     * Unannotated, so sent as msg, a key distinct from message above; filling one does not fill
     * the other.
     */
    public String msg;

    @SerializedName("final_grade")
    public String final_grade;

    @SerializedName("entry_ids")
    public String entryIds;

    @SerializedName("feed_id")
    public String feedId;

    @SerializedName("cvv")
    public String cvv;

    @SerializedName("cc_number")
    public String cc_number;

    @SerializedName("invoice_id")
    public String invoice_id;

    @SerializedName("payment_method")
    public String payment_method;

    @SerializedName("coupon_code")
    public String coupon_code;

    @SerializedName("device_key")
    public String device_key;

    @SerializedName("cart_item_id")
    public String cart_item_id;

    @SerializedName("cart_id")
    public String cart_id;

    /**
     * A separate key from cart_itrm_count further down; each is emitted only when its own field is
     * set.
     */
    @SerializedName("cart_item_count")
    public String cart_item_count;

    @SerializedName("ca_user_state")
    public String ca_user_state;

    @SerializedName("user_country")
    public String user_country;

    @SerializedName("show_tags")
    public String showTags;

    @SerializedName("item_ids")
    public String itemIds;

    @SerializedName("nonce")
    public String nonce;

    @SerializedName("campaign_type")
    public String campaign_type;

    @SerializedName("item_type")
    public String itemType;

    @SerializedName("job_id")
    public String jobId;

    @SerializedName("set_id")
    public String setId;

    @SerializedName("set_type")
    public String setType;

    @SerializedName("set_name")
    public String setName;

    @SerializedName("is_autographed")
    public String isAutograph;

    public String flag;
    @SerializedName("card_num")
    public String cardNum;

    @SerializedName("net_payable_amount")
    public String net_payable_amount;
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("order")
    public String order;

    /**
     * storefront_name and storefrontName below are two fields with two different keys, so the
     * caller must set whichever key a given request expects.
     */
    @SerializedName("storefront_name")
    public String storefront_name;

    @SerializedName("name")
    public String name;

    @SerializedName("cart_itrm_count")
    public String cart_itrm_count;

    @SerializedName("ip_address")
    public String ip_address;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("track_type")
    public String track_type;

    @SerializedName("player")
    public String player;

    @SerializedName("shopping_cart_id")
    public String shopping_cart_id;

    @SerializedName("org_user_id")
    public String orgUserId;

    @SerializedName("expiration_year")
    public String expiration_year;

    @SerializedName("expiration_month")
    public String expiration_month;

    @SerializedName("on_sale")
    public String on_sale;

    @SerializedName("decade")
    public String decade;

    @SerializedName("year_start")
    public String yearStart;

    @SerializedName("year_end")
    public String yearEnd;

    @SerializedName("brand")
    public String brand;

    @SerializedName("rpp")
    public String rpp;

    @SerializedName("sport_id")
    public String sportId;

    @SerializedName("order_id")
    public String order_id;

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("storefront_highlight")
    public String storefront_highlight;

    @SerializedName("storefront_id")
    public String storefront_id;

    @SerializedName("storefrontName")
    public String storefrontName;

    @SerializedName("profile_id")
    public String profileId;

    @SerializedName("tracking_num")
    public String trackingNum;

    public String pn_status;

    @SerializedName("pn_queue_id")
    public String pn_queue_id;

    public String parent_order_id;

    @SerializedName("event_type")
    public String event_type;

    @SerializedName("refresh_storefront_wanted_items")
    public String refresh_storefront_wanted_items;

    /**
     * The Java name has an extra suffix, but the key is plain order_by, which is distinct from the
     * order key above.
     */
    @SerializedName("order_by")
    public String order_by_bas;

    @SerializedName("to")
    public String to;

    @SerializedName("promo_code")
    public String promo_code;

    @SerializedName("news_id")
    public String news_id;

    @SerializedName("news_slug")
    public String news_slug;

    @SerializedName("news_user_id")
    public String news_user_id;

    /**
     * public is a Java keyword and cannot be a field name, so the field is called publicValue and
     * the annotation restores the key public.
     */
    @SerializedName("public")
    public String publicValue;

    /**
     * No annotation, so the key is apiVToken in camelCase; the same goes for filter_required
     * below.
     */
    public String apiVToken;

    @SerializedName("all_field")
    public String allField;

    public String filter_required;


    @SerializedName("new_password")
    public String newPassword;
    /**
     * The leading underscore is kept in both the field name and the key.
     */
    @SerializedName("_search")
    public String _search;
}

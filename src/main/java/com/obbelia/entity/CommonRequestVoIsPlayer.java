/*
 * Carries request parameters for Gson in the same way as CommonRequestVo, with a smaller field set
 * plus an int is_player. Unset Strings are dropped under Gson's default null handling. appVersion,
 * deviceType and is_player are written on every request, with is_player as 0 until set. Where a
 * field here lacks the annotation its CommonRequestVo counterpart has, the key falls back to the
 * Java name.
 */
package com.obbelia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields are public and mutable, so callers set values directly. Any new field's key must differ
 * from existing ones, since Gson rejects duplicate JSON names.
 */
public class CommonRequestVoIsPlayer implements Serializable {
    @SerializedName("set")
    public String set;

    public String q;

    @SerializedName("layout")
    public String layout;

    @SerializedName("subject")
    public String subject;

    @SerializedName("color")
    public String color;

    @SerializedName("error_log")
    public String errorLog;

    public String ltype;

    @SerializedName("entries")
    public String entries;

    /**
     * Preset, so app_version is sent with every request; this literal is independent of the one in
     * CommonRequestVo.
     */
    @SerializedName("app_version")
    public String appVersion = "A.4.17";

    @SerializedName("fb_user_id")
    public String fbUserId;

    /**
     * Unlike the annotated field in CommonRequestVo, this one is sent under the key isFbCon, not
     * is_fb_con.
     */
    public String isFbCon;

    @SerializedName("device_token")
    public String deviceToken;

    @SerializedName("fb_token")
    public String fbToken;

    @SerializedName("token")
    public String token;

    public String type;

    @SerializedName("reference_id")
    public String referenceId;


    @SerializedName("stype")
    public String stype;

    public String did;

    @SerializedName("access_id")
    public String accessId;

    /**
     * Unannotated, but the field name equals the key the annotated version uses, so the JSON is
     * unchanged; decade, rules, to, brand and player work the same way.
     */
    public String formatted;

    @SerializedName("ftype")
    public String ftype;

    @SerializedName("size")
    public String size;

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

    @SerializedName("pricing_type")
    public String pricingType;

    @SerializedName("destination_collection_id")
    public String destinationCollectionId;

    @SerializedName("source_collection_id")
    public String sourceCollectionId;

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

    public String decade;

    @SerializedName("year_start")
    public String yearStart;

    @SerializedName("year_end")
    public String yearEnd;

    @SerializedName("want_qty")
    public String wantQty;

    @SerializedName("have_qty")
    public String haveQty;

    @SerializedName("trade_away_qty")
    public String tradeAwayQty;

    @SerializedName("trade_for_qty")
    public String tradeForQty;

    /**
     * condition through mnf and sport carry no annotation, so each field name doubles as its key.
     */
    public String condition;

    public String team;

    public String term;

    public String brand;

    public String mnf;

    public String player;

    @SerializedName("category_id")
    public String categoryId;

    public String sport;

    @SerializedName("sport_id")
    public String sportId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("org_user_id")
    public String orgUserId;

    @SerializedName("profile_id")
    public String profileId;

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

    /**
     * Unannotated, so sent as msg, a key separate from message.
     */
    public String msg;

    public String to;

    @SerializedName("email")
    public String email;

    @SerializedName("sord")
    public String sord;

    @SerializedName("oper")
    public String oper;

    public String filters;

    public String rules;

    @SerializedName("groupOp")
    public String groupOp;

    @SerializedName("functionName")
    public String functionName;

    @SerializedName("attr")
    public String attr;

    @SerializedName("method_key")
    public String methodKey;

    /**
     * The key is sent as Params with its capital P, since there is no annotation.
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
     * Preset, so device_type Android goes out on every request unless overwritten.
     */
    @SerializedName("device_type")
    public String deviceType = "Android";


    @SerializedName("show_tags")
    public String showTags;

    @SerializedName("entry_ids")
    public String entryIds;

    @SerializedName("feed_id")
    public String feedId;

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("item_ids")
    public String itemIds;

    @SerializedName("item_type")
    public String itemType;

    @SerializedName("job_id")
    public String jobId;

    @SerializedName("set_id")
    public String setId;

    @SerializedName("set_name")
    public String setName;

    @SerializedName("set_type")
    public String setType;

    @SerializedName("card_num")
    public String cardNum;

    @SerializedName("tracking_num")
    public String trackingNum;

    @SerializedName("name")
    public String name;

    /**
     * public is a Java keyword, so the field is publicValue and the annotation supplies the key
     * public.
     */
    @SerializedName("public")
    public String publicValue;

    public String flag;

    /**
     * A primitive int that can never be null, so Gson writes is_player on every request, as 0
     * until a caller sets it, unlike the String fields that vanish when null.
     */
    @SerializedName("is_player")
    public int is_player;

    /**
     * Unannotated, so the key is apiVToken exactly as spelled.
     */
    public String apiVToken;
    @SerializedName("all_field")
    public String allField;
    @SerializedName("_search")
    public String _search;

    @SerializedName("new_password")
    public String newPassword;
}

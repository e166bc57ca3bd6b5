/*
 * Builds the string-to-string parameter maps used for cart, coupon, payment, search, compare and
 * shipping calls. Each builder puts the caller's values under fixed keys, and several add
 * constants such as device_type "Android" or formatted "true". Some also build a JSONObject from
 * the map only to log its key names; the returned map is what callers use. None of these builders
 * reads the stored context.
 */
package com.obbelia.apiCallVolley;

import android.content.Context;
import android.util.Log;

import com.obbelia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonFunctions {


    public Context context;

    public CommonFunctions(Context c) {
        context = c;
    }

    /**
     * Returns six entries: the five arguments under their own names plus device_type set to
     * Android.
     */
    public Map<String, String> CartitemParam( String apiVToken, String app_version,
                                                     String cart_id, String token, String user_id) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("apiVToken", apiVToken);
        params.put("app_version", app_version);
        params.put("cart_id", cart_id);
        params.put("device_type", "Android");
        params.put("token", token);
        params.put("user_id", user_id);

        JSONObject jsonObject = new JSONObject(params);

        return params;
    }

    /**
     * Same six entries as CartitemParam, plus coupon_code.
     */
    public Map<String, String> ApplyCouponCodeParam( String apiVToken, String app_version,
                                                     String cart_id, String token, String user_id, String coupon_code) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("apiVToken", apiVToken);
        params.put("app_version", app_version);
        params.put("cart_id", cart_id);
        params.put("device_type", "Android");
        params.put("token", token);
        params.put("user_id", user_id);
        params.put("coupon_code", coupon_code);

        JSONObject jsonObject = new JSONObject(params);

        return params;
    }

    /**
     * Ten entries; amounts and counts arrive as strings and go out exactly as given.
     */
    public Map<String, String> SAS_PlaceOrder_Payment(String apiVToken, String app_version,
                                                      String cart_id, String token, String user_id, String nonce,
                                                      String net_payable_amount, String cart_item_count, String ip_address) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("apiVToken", apiVToken);
        params.put("app_version", app_version);
        params.put("cart_id", cart_id);
        params.put("device_type", "Android");
        params.put("token", token);
        params.put("user_id", user_id);
        params.put("nonce", nonce);
        params.put("net_payable_amount", net_payable_amount);
        params.put("cart_item_count", cart_item_count);
        params.put("ip_address", ip_address);

        return params;
    }

    /**
     * When a map is passed, that same map is filled and returned, so the caller's entries change
     * in place; a null map is replaced by a new one.
     */
    public Map<String, String> SearchItemParam(String apiVToken, String user_id, String term, String sport,
                                               String size, String token, String search_option, String search_type, String filter_required,
                                               String categoryType, String page, String sort_by, String sort_order, String attr,
                                               HashMap<String, String> stringStringHashMap) {

        if (stringStringHashMap == null) {
            stringStringHashMap = new HashMap<>();
        }
        stringStringHashMap.put("apiVToken", apiVToken);
        stringStringHashMap.put("user_id", user_id);
        stringStringHashMap.put("term", term);
        stringStringHashMap.put("sport", sport);
        stringStringHashMap.put("token", token);
        stringStringHashMap.put("search_option", search_option);
        stringStringHashMap.put("search_type", search_type);
        stringStringHashMap.put("filter_required", filter_required);
        stringStringHashMap.put("formatted", "true");
        stringStringHashMap.put("page", page);
        stringStringHashMap.put("device_type", "Android");
        // The page size sent is always the constant 20.
        stringStringHashMap.put("size", "20");

        // sort_order goes in only together with a non-empty sort_by, and sort_by must not be null
        // since equals is called on it; with sort_by "", any sort keys already in the passed map
        // stay as they were.
        if (!sort_by.equals("")) {
            stringStringHashMap.put("sort_by", sort_by);
            stringStringHashMap.put("sort_order", sort_order);
        }

        // Unlike the other keys, an attr already in the passed map wins over the attr argument: a
        // map holding attr "a" with argument "b" keeps "a".
        if (!stringStringHashMap.containsKey("attr")){
            stringStringHashMap.put("attr", attr);
        }

        JSONObject jsonObject = new JSONObject(stringStringHashMap);
        Log.d("searchitem",  String.valueOf(jsonObject.names()));

        return stringStringHashMap;
    }


    public Map<String, String> CompareSearchItemParam(String apiVToken, String user_id, String token,
                                                      String search_option, String search_type, String filter_required,
                                                      String categoryType, String page, String itemIds,
                                                      String term, HashMap<String, String> stringStringHashMap) {

        // The caller's map is copied, not modified
        HashMap<String, String> params = new HashMap<>();
        if (stringStringHashMap != null) {
            params.putAll(stringStringHashMap);
        }
        // These puts overwrite same-named entries copied from the passed map, e.g. a page already
        // in the map is replaced by the page argument.
        params.put("apiVToken", apiVToken);
        params.put("user_id", user_id);
        params.put("term", term);
        params.put("token", token);
        params.put("search_option", search_option);
        params.put("search_type", search_type);
        params.put("filter_required", filter_required);
        params.put("formatted", "true");
        params.put("page", page);
        params.put("device_type", "Android");
        // Compare searches send 50 per page, against 20 in SearchItemParam.
        params.put("size", "50");
        // itemIds goes out as one string under item_id, in whatever form the caller built it.
        params.put("item_id", itemIds);

        JSONObject jsonObject = new JSONObject(params);
        Log.d("searchitem",  String.valueOf(jsonObject.names()));


        return params;
    }

    public Map<String, String> CartReviewPresaleShipping(String user_id, String token, String shopping_cart_id, String frm, String addressId) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("user_id", user_id);
        params.put("token", token);
        // apiVToken is not passed in but made here by Util.generateAccessToken from "review_cart".
        params.put("apiVToken", Util.generateAccessToken("review_cart"));
        params.put("shopping_cart_id", shopping_cart_id);
        // The key is the frm argument itself, so the caller chooses which key carries addressId;
        // being put last, an frm equal to a fixed key such as token would overwrite that entry.
        params.put(frm, addressId);

        JSONObject jsonObject = new JSONObject(params);

        Log.d("selectshipping",  String.valueOf(jsonObject.names()));
        return params;
    }

}

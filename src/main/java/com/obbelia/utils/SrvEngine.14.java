package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and sends the JSON POST requests for the marketplace and email-OTP endpoints. Every
 * method follows the same pattern: fill a request body, send it through AsyncRequest, and retry on
 * a connection timeout.
 */
public class SrvEngine {

    /**
     * Retry counter for the whole instance. It is not per request, so timeouts from any method
     * here use up the same three retries.
     */
    private int callCount = 0;

    /**
     * Sent as the caller's credentials by every marketplace method. The two email-OTP methods do
     * not send them.
     */
    private final String userId, token;

    /**
     * Fetches detail for one marketplace order. The endpoint name "get_mp_order_detail" appears
     * four times: URL path, access token, timeout message and the last AsyncRequest argument. A
     * rename has to change all four.
     */
    public void MP_Req_GetCurrentOrder(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requesCode, final String order_id, final String parent_order_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_order_detail";
            CommonRequestVo requestVo = new CommonRequestVo();
            // The token is generated again on each call, so every retry carries a fresh token
            // rather than the first one.
            String AccToken = Util.generateAccessToken("get_mp_order_detail");
            requestVo.apiVToken = AccToken;
            requestVo.userId = userId;
            requestVo.token = token;
            requestVo.order_id = order_id;
            requestVo.parent_order_id = parent_order_id;

            // With default settings Gson leaves out null fields, so any CommonRequestVo field not
            // set above is absent from the body rather than sent as null.
            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            // No extra headers are sent. The map is passed empty.
            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Timeout handling: while the count is 0, 1 or 2 the whole request is rebuilt
                    // and sent again. After three retries (count 3) the server-not-responding
                    // alert is shown instead. Example: a first call that times out four times in a
                    // row gives three resends and then the alert.
                    if (callCount < 3) {
                        callCount++;
                        // The retry uses the requestCode reported by the timeout callback, not the
                        // requesCode this call was made with.
                        MP_Req_GetCurrentOrder(context, showLoader, parserCallback, requestCode, order_id, parent_order_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        // Shows the alert and forwards only its timeout result to the caller. The
                        // counter is left at 3, so a later timeout on this instance goes straight
                        // to the alert again.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            // A success from the alert request is dropped. The caller hears
                            // nothing from this branch unless a timeout comes back.
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                // The caller learns of the failure only here, after the alert
                                // request itself reports a timeout.
                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("get_mp_order_detail"), prevResponse, requestUrl, requestPara);

                    } else {
                        // Reached only when the counter is above 3. The timeout then goes to the
                        // caller with no retry and no alert.
                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requesCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mp_order_detail");
            // Any exception thrown before this line means no request is sent.
            request.execute();
        } catch (Exception e) {
            // Build failures, such as the body not parsing as JSON, are only logged. The caller's
            // callback is never invoked in that case.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Adds items to a marketplace cart. id, quantity and i_type are sent as plain strings in
     * inventory_item_ids, quantities and itemType. A retry after a timeout sends the same add
     * again.
     */
    public void MPAddToCartAPI(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String id, final String quantity, final String i_type, final String card_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "add_to_cart";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("add_to_cart");
            requestVo.apiVToken = AccToken;
            requestVo.inventory_item_ids = id;
            requestVo.quantities = quantity;
            requestVo.itemType = i_type;
            requestVo.shopping_cart_id = card_id;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Same retry rule as the other methods: up to three resends, then the alert,
                    // all counted on the shared callCount.
                    if (callCount < 3) {
                        callCount++;
                        // The resend keeps the same item, quantity, type and cart id. Only the
                        // request code comes from the callback.
                        MPAddToCartAPI(context, showLoader, parserCallback, requestCode, id, quantity, i_type, card_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                            }
                        }, requestCode, getServerNotifyMsg("add_to_cart"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_to_cart");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fetches the review view of a shopping cart. Only the cart id is added to the credentials.
     */
    public void MP_ReviewCartList(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int reqcode, final String shpng_cart_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "review_cart";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("review_cart");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = shpng_cart_id;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Shares the retry budget with every other method on this instance.
                    if (callCount < 3) {
                        callCount++;
                        MP_ReviewCartList(context, showLoader, parserCallback, requestCode, shpng_cart_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("review_cart"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, reqcode, showLoader, false, "Loading please wait...", null, Constants.timeout, "review_cart");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Review-cart request that also carries a shipping choice. The body is built from a map rather
     * than CommonRequestVo, so the JSON keys are exactly the literal strings below.
     */
    public void MP_ReviewCartList_shipping(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int reqcode, final String shpng_cart_id, String shippingmethodkey, final String shppng_id) {
        try {
            CommonRequestVo requestVo = new CommonRequestVo();
            // Keys here are sent as written, for example "user_id", and do not go through the
            // field naming used by the Gson-built bodies.
            HashMap<String, String> requestVo1 = new HashMap<String, String>();

            requestVo1.put("user_id", userId);
            requestVo1.put("token", token);
            // The token, the timeout message and the AsyncRequest tag all use "review_cart", the
            // same name as MP_ReviewCartList.
            String AccToken = Util.generateAccessToken("review_cart");
            requestVo1.put("apiVToken", AccToken);
            requestVo1.put("shopping_cart_id", shpng_cart_id);
            // The caller chooses the JSON key for the shipping value. Example: a key of
            // "shipping_method" with id "2" adds "shipping_method":"2" to the body. A key equal to
            // one of the four above would overwrite that entry.
            requestVo1.put(shippingmethodkey, shppng_id);


            // A null value is not sent: putting null into a JSONObject removes that key.
            String jsonBody = new JSONObject(requestVo1).toString();
            JSONObject jsonRequest = new JSONObject(jsonBody);


            HashMap<String, String> headerRequest = new HashMap<String, String>();
            // This URL is fixed here and does not come from SysSettings.BASE_URL_MARKETPLACE, so a
            // change of base URL does not move this request.
            String url = "https://api.shop.example/review_cart";
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries use the shared counter, as in the other methods.
                    if (callCount < 3) {
                        callCount++;
                        // shippingmethodkey is not declared final but is captured by this
                        // callback, so it must stay effectively final or this will not compile.
                        MP_ReviewCartList_shipping(context, showLoader, parserCallback, requestCode, shpng_cart_id, shippingmethodkey, shppng_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("review_cart"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, reqcode, showLoader, false, "Loading please wait...", null, Constants.timeout, "review_cart");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Applies a promo code to a cart for one storefront. It sends the same fields as
     * MP_RemovePromoCode and differs only in endpoint name.
     */
    public void MP_ApplyPromoCode(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cartId, final String storeId, final String promoCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "apply_promo";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("apply_promo");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cartId;
            requestVo.storefront_id = storeId;
            requestVo.promo_code = promoCode;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Up to three resends on timeout, counted on the shared callCount, then the
                    // alert.
                    if (callCount < 3) {
                        callCount++;
                        // A retry sends the same promo code again for the same cart and
                        // storefront.
                        MP_ApplyPromoCode(context, showLoader, parserCallback, requestCode, cartId, storeId, promoCode);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                            }
                        }, requestCode, getServerNotifyMsg("apply_promo"), prevResponse, requestUrl, requestPara);

                    } else {
                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "apply_promo");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Removes a promo code from a cart for one storefront. The body matches MP_ApplyPromoCode
     * field for field.
     */
    public void MP_RemovePromoCode(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cartId, final String storeId, final String promoCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "remove_promo";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("remove_promo");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cartId;
            requestVo.storefront_id = storeId;
            requestVo.promo_code = promoCode;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Same retry rule, on the shared counter.
                    if (callCount < 3) {
                        callCount++;
                        MP_RemovePromoCode(context, showLoader, parserCallback, requestCode, cartId, storeId, promoCode);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);
                            }
                        }, requestCode, getServerNotifyMsg("remove_promo"), prevResponse, requestUrl, requestPara);

                    } else {
                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "remove_promo");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Asks the marketplace server for its timestamp. The body holds only the credentials and the
     * access token.
     */
    public void MP_GetServerTime(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_timestamp_cst";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("get_timestamp_cst");
            requestVo.apiVToken = AccToken;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries on timeout like the other methods.
                    if (callCount < 3) {
                        callCount++;
                        MP_GetServerTime(context, showLoader, parserCallback, requestCode);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("get_timestamp_cst"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_timestamp_cst");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Requests an automatic merge of marketplace carts, keyed by the given cart id.
     */
    public void MPAutomergeCartAPI(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cart_id) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "auto_merge_mp_carts";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("auto_merge_mp_carts");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cart_id;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries on timeout share the instance's counter.
                    if (callCount < 3) {
                        callCount++;
                        // The merge request is sent again unchanged on a retry.
                        MPAutomergeCartAPI(context, showLoader, parserCallback, requestCode, cart_id);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("auto_merge_mp_carts"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "auto_merge_mp_carts");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Requests removal of previous carts, keyed by the given cart id.
     */
    public void MPRemovePreviousItemAPI(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String cart_id1) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "remove_previous_carts";
            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.userId = userId;
            requestVo.token = token;
            String AccToken = Util.generateAccessToken("remove_previous_carts");
            requestVo.apiVToken = AccToken;
            requestVo.shopping_cart_id = cart_id1;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries on timeout share the instance's counter.
                    if (callCount < 3) {
                        callCount++;
                        // The removal request is sent again unchanged on a retry.
                        MPRemovePreviousItemAPI(context, showLoader, parserCallback, requestCode, cart_id1);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("remove_previous_carts"), prevResponse, requestUrl, requestPara);

                    } else {

                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "remove_previous_carts");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Asks for an OTP to be sent to the given email. It uses SysSettings.BASE_URL, not the
     * marketplace base, and sends no user id or token.
     */
    public void OtpFor_fbEmail(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String userEmail) {
        try {
            String url = SysSettings.BASE_URL + "send_otp_for_fb_email";
            CommonRequestVo requestVo = new CommonRequestVo();
            String AccToken = Util.generateAccessToken("send_otp_for_fb_email");
            requestVo.apiVToken = AccToken;
            // The email is the only data field. A null email is left out of the body by Gson.
            requestVo.email = userEmail;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // A retry requests the OTP again, so one call can lead to up to four send
                    // requests.
                    if (callCount < 3) {
                        callCount++;
                        OtpFor_fbEmail(context, showLoader, parserCallback, requestCode, userEmail);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("send_otp_for_fb_email"), prevResponse, requestUrl, requestPara);

                    } else {


                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "send_otp_for_fb_email");
            request.execute();
        } catch (Exception e) {
            // On a build failure the caller gets no callback, only a log entry.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Checks an email OTP against the server. Like OtpFor_fbEmail, it uses SysSettings.BASE_URL
     * and sends no user id or token.
     */
    public void verifyUserFB(final Context context, final boolean showLoader, final ParserCallbackInterface parserCallback, final int requestCode, final String otp, final String email) {
        try {
            String url = SysSettings.BASE_URL + "verify_fb_email_otp";
            CommonRequestVo requestVo = new CommonRequestVo();
            String AccToken = Util.generateAccessToken("verify_fb_email_otp");
            requestVo.apiVToken = AccToken;
            requestVo.otp = otp;
            requestVo.email = email;

            Gson gson = new Gson();
            String jsonBody = gson.toJson(requestVo);
            JSONObject jsonRequest = new JSONObject(jsonBody);

            HashMap<String, String> headerRequest = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int i, Object o) {
                    parserCallback.onResponseSuccess(i, o);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {
                    // Retries send the same otp and email, counted on the shared callCount.
                    if (callCount < 3) {
                        callCount++;
                        verifyUserFB(context, showLoader, parserCallback, requestCode, otp, email);
                    } else if (callCount == 3) { //after 3 attempts show alert
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String requestType, String prevResponse, String requestUrl, String requestPara) {

                                parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                            }
                        }, requestCode, getServerNotifyMsg("verify_fb_email_otp"), prevResponse, requestUrl, requestPara);

                    } else {

                        parserCallback.onConnectionTimeout(requestCode, requestType, prevResponse, requestUrl, requestPara);

                    }
                }
            }, "POST", url, headerRequest, jsonRequest, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "verify_fb_email_otp");
            request.execute();
        } catch (JSONException e) {

            // Only JSONException is caught here. Unlike the other methods, any runtime exception
            // while building or sending goes up to the caller.
            BeckettCustomLog.error(e);
        }


    }
}

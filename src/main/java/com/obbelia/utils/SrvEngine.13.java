package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * Each method builds a CommonRequestVo, turns it into JSON and posts it asynchronously. It returns
 * at once; results reach the caller only through the ParserCallbackInterface passed in, never
 * through a return value.
 */
public class SrvEngine {
    // Number of retries already made after a connection timeout
    private int callCount = 0;
    /**
     * Copied into every request body. The per-call apiVToken is generated separately in each
     * method.
     */
    private final String userId;
    private final String token;

//*************** Methods for Marketplace **********

//*****************    Marketplace APIS Start

    //------------ MP - Remove item in Cart Or Delete Item BreakDown : Remove inventory or item from Market place cart ------

    public void MPDeleteCartItemAPI(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag,
                                    final String inventory_item_ids, final String shopping_cart_id,
                                    final String storefront_id) {
        try {
            String actionName = "remove_item";
            // The action name is joined onto the base URL with nothing added in between, for
            // example BASE_URL_MARKETPLACE + "remove_item".
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            // Left empty here. The payload goes in jsonRequest, and the map is passed only because
            // the AsyncRequest constructor takes it.
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();
            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            // The string passed to generateAccessToken matches actionName. Keep the two equal if
            // the action is renamed.
            vo.apiVToken = Util.generateAccessToken("remove_item");
            // The ids are sent unchanged as one string in the single inventory_item_id field; no
            // splitting or joining happens here.
            vo.inventory_item_id = inventory_item_ids;
            vo.shopping_cart_id = shopping_cart_id;
            vo.storefront_id = storefront_id;

            // Gson skips null fields by default, so any CommonRequestVo field not set above is
            // missing from the JSON body rather than sent as null. Converting to JSONObject can
            // throw JSONException, which the catch below handles.
            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    // callCount is one counter for the whole instance, so timeouts in different
                    // methods add up: starting from 0, up to three re-issues happen in total
                    // across all methods, so at most four requests go out before the
                    // server-not-responding path. A timeout in one call leaves fewer retries for
                    // the next.
                    if (callCount < 3) {
                        callCount++;
                        // The retry passes connTag, the tag reported with the timeout, rather than
                        // the original tag. It calls the whole method again, so the body is
                        // rebuilt from the same final arguments and a fresh apiVToken is
                        // generated.
                        MPDeleteCartItemAPI(context, loadingStatus, obj, connTag, inventory_item_ids,
                                shopping_cart_id, storefront_id);
                    } else if (callCount == 3) {
                        // Reached once callCount equals 3. This branch does not increment the
                        // counter, so the counter stays at 3 and every later timeout on this
                        // instance comes back to this branch.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            // Left empty: a successful notification gives the caller no callback.
                            // Only a timeout of the notification itself is passed on to obj.
                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        // Reached only when callCount is above 3. Here the timeout goes straight
                        // to the caller with no new request.
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            // Any exception thrown before execute(), including JSON conversion, is only logged.
            // obj then receives no callback of any kind, so a caller waiting on it waits with no
            // signal.
            BeckettCustomLog.error(e);
        }

    }


    //------------ MP - Remove all Items in Cart Or Delete All Items BreakDown : Remove inventory or item from Market place cart ------

    public void MPEmptyCartAPI(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String storefront_id, final String shopping_cart_id) {
        try {
            String actionName = "empty_cart";
            // The action name is both the URL suffix and the token input below.
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();



            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            vo.apiVToken = Util.generateAccessToken("empty_cart");
            vo.storefront_id = storefront_id;
            vo.shopping_cart_id = shopping_cart_id;

            // Only userId, token, apiVToken and the two ids are set, so the body holds just those
            // fields.
            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    // Same shared-counter retry rule as MPDeleteCartItemAPI: this method uses up
                    // retries that the other methods share too.
                    if (callCount < 3) {
                        callCount++;
                        MPEmptyCartAPI(context, loadingStatus, obj, connTag, storefront_id, shopping_cart_id);
                    } else if (callCount == 3) {
                        // With callCount at 3 and unchanged, later timeouts keep landing here.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        }, connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Cart Update Quantity : To make Quantity Increase /decrease  ------

    public void MPCartUpdateQuantity(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String inventory_item_ids, final String shopping_cart_id,
                                     final String storefront_id, final String shopping_cart_item_id, final String quantity) {
        try {
            // update_item also sends shopping_cart_item_id and quantity, which remove_item does
            // not.
            String actionName = "update_item";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            vo.apiVToken = Util.generateAccessToken("update_item");
            vo.inventory_item_id = inventory_item_ids;
            vo.shopping_cart_id = shopping_cart_id;
            vo.storefront_id = storefront_id;
            vo.shopping_cart_item_id = shopping_cart_item_id;
            // Quantity is sent as the caller's string exactly as given; no parsing or range check
            // happens here.
            vo.quantity = quantity;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            AsyncRequest request;
            request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    // Shared-counter retry. The retry sends the same quantity value again; it is
                    // not recomputed.
                    if (callCount < 3) {
                        callCount++;
                        MPCartUpdateQuantity(context, loadingStatus, obj, connTag, inventory_item_ids, shopping_cart_id,
                                storefront_id, shopping_cart_item_id, quantity);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName);
            request.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Get Cart cart count : for display Market place cart image notification ------

    public void getMPCartCount(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag) {
        try {
            String actionName = "get_cart_count";
            // Identity-only request: no cart or storefront id is set.
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.token = token;
            vo.apiVToken = Util.generateAccessToken("get_cart_count");

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // The retry uses only the identity fields, so re-issuing it sends the same
                        // body apart from the new apiVToken.
                        getMPCartCount(context, loadingStatus, obj, connTag);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Get Cart Address List for shipping and bill both: To Get Market place address both ------

    public void MP_GetAddressList(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String shoppingCartId) {
        try {
            String actionName = "get_cart_address";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();


            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            // apiVToken is set before token here. Field order in the code does not affect the
            // request, because Gson writes fields in class order.
            vo.apiVToken = Util.generateAccessToken("get_cart_address");
            vo.token = token;
            vo.shopping_cart_id = shoppingCartId;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // Shared-counter retry with the same shoppingCartId.
                        MP_GetAddressList(context, loadingStatus, obj, connTag, shoppingCartId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //------------ MP - Bill or shipping address adding or update time , this method will be called ------------

    public void MP_SaveAddress(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String shopping_cart_id,
                               final String b_first_name, final String b_last_name, final String b_street_1, final String b_street_2, final String b_city,
                               final String b_country, final String b_zipcode, final String s_first_name, final String s_last_name, final String s_street_1,
                               final String s_city, final String s_country, final String s_zipcode, final String s_phone, final String b_state, final String s_state,
                               final String b_state_id, final String s_state_id, final String canada_zone_states, final String s_street_2,
                               final String s_canadazone_state, final String b_canadazone_state) {
        try {
            // The action name differs from the method name: save_address_cart.
            String actionName = "save_address_cart";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();


            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.apiVToken = Util.generateAccessToken("save_address_cart");
            vo.token = token;
            vo.shopping_cart_id = shopping_cart_id;
            vo.b_first_name = b_first_name;
            vo.b_last_name = b_last_name;
            vo.b_street_1 = b_street_1;
            vo.b_street_2 = b_street_2;
            vo.b_city = b_city;
            vo.b_country = b_country;
            vo.b_zipcode = b_zipcode;
            vo.s_first_name = s_first_name;
            vo.s_last_name = s_last_name;
            vo.s_street_1 = s_street_1;
            vo.s_street_2 = s_street_2;
            vo.s_city = s_city;
            vo.s_country = s_country;
            vo.s_zipcode = s_zipcode;
            vo.s_phone = s_phone;
            vo.b_state = b_state;
            vo.s_state = s_state;
            vo.b_state_id = b_state_id;
            vo.s_state_id = s_state_id;
            vo.canada_zone_states = canada_zone_states;
            // The parameter s_canadazone_state fills s_canada_zone_states, and b_canadazone_state
            // fills b_canada_zone_states. canada_zone_states is a third, separate field.
            vo.s_canada_zone_states = s_canadazone_state;
            vo.b_canada_zone_states = b_canadazone_state;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // Arguments must stay in the signature's order. s_street_2 comes after
                        // canada_zone_states there, not next to s_street_1, so a swap here would
                        // send the wrong address fields with no compile error, since all of them
                        // are Strings.
                        MP_SaveAddress(context, loadingStatus, obj, connTag, shopping_cart_id, b_first_name,
                                b_last_name, b_street_1, b_street_2, b_city, b_country, b_zipcode, s_first_name, s_last_name, s_street_1,
                                s_city, s_country, s_zipcode, s_phone, b_state, s_state, b_state_id, s_state_id, canada_zone_states, s_street_2,
                                s_canadazone_state, b_canadazone_state);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    // --------------------- MP - Get Braintree client token -----------------

    public void MP_GetClientToken(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String shoppingCartId, final String ipAddress) {
        try {
            // The action name, not the method name, decides both the URL and the token input.
            String actionName = "get_client_bt_token_new";
            // The token and order calls post to BASE_URL_MARKETPLACEBT; every other method here
            // uses BASE_URL_MARKETPLACE.
            String post_url = SysSettings.BASE_URL_MARKETPLACEBT + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.apiVToken = Util.generateAccessToken("get_client_bt_token_new");
            vo.token = token;
            // The same literal appears in MP_placePaymentOrder. Both requests carry appVersion and
            // deviceType, which the other methods do not send.
            vo.appVersion = "A.4.17";
            vo.deviceType = Constants.DEVICE_TYPE;
            vo.shopping_cart_id = shoppingCartId;
            vo.ip_address = ipAddress;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // Shared-counter retry. The same shoppingCartId and ipAddress are sent
                        // again.
                        MP_GetClientToken(context, loadingStatus, obj, connTag, shoppingCartId, ipAddress);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        },connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    //  --------------------- MP  - make Payment & Place order  in market place--------

    public void MP_placePaymentOrder(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final String nonce,
                                     final String net_payable_amount, final String cart_id,
                                     final String cart_item_count, final String ipAddress) {
        try {
            // Same base URL as the client-token call.
            String actionName = "place_order";
            String post_url = SysSettings.BASE_URL_MARKETPLACEBT + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();


            CommonRequestVo vo = new CommonRequestVo();
            vo.userId = userId;
            vo.apiVToken = Util.generateAccessToken("place_order");
            vo.token = token;
            vo.appVersion = "A.4.17";
            vo.deviceType = Constants.DEVICE_TYPE;
            vo.cart_id = cart_id;
            vo.cart_item_count = cart_item_count;
            // The nonce comes from the caller and is put in the body unchanged. A retry below
            // re-sends this same nonce and amount.
            vo.nonce = nonce;
            // The amount is the caller's string, sent without parsing or rounding.
            vo.net_payable_amount = net_payable_amount;
            vo.ip_address = ipAddress;

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);

            AsyncRequest request;
            // This callback forwards success unchanged. Only timeouts are handled here.
            request = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);
                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // A timeout re-posts place_order with identical cart_id, nonce and
                        // net_payable_amount. The request is built again, not changed.
                        MP_placePaymentOrder(context, loadingStatus, obj, connTag, nonce, net_payable_amount, cart_id,
                                cart_item_count, ipAddress);
                    } else if (callCount == 3) {
                        // Same server-not-responding path as the other methods: the caller hears
                        // only about a timeout of the notification, not its success.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        } ,connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    //--------- All order view  : Market place  -----------------------

    public void MP_Req_GetAllOrder(final Context context, final boolean loadingStatus, final ParserCallbackInterface obj, final int tag, final int index) {
        try {
            // This listing call uses the plain marketplace base URL, not the one used for payment.
            String actionName = "get_mp_orders";
            String post_url = SysSettings.BASE_URL_MARKETPLACE + actionName;
            HashMap<String, String> hashMapRequest = new HashMap<String, String>();

            CommonRequestVo vo = new CommonRequestVo();
            vo.apiVToken = Util.generateAccessToken("get_mp_orders");
            vo.userId = userId;
            vo.token = token;
            // The int page index becomes its decimal string, for example 2 becomes "2". Negative
            // or zero values are passed through without any check.
            vo.page = index + "";

            String requestJson = new Gson().toJson(vo);
            JSONObject jsonRequest = new JSONObject(requestJson);
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int tag, Object result) {
                    obj.onResponseSuccess(tag, result);

                }

                @Override
                public void onConnectionTimeout(int connTag, String httpURL, String apiName, String methodType, String param) {

                    if (callCount < 3) {
                        callCount++;
                        // The retry asks for the same page index as the timed-out call.
                        MP_Req_GetAllOrder(context, loadingStatus, obj, connTag, index);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onConnectionTimeout(int tag, String httpURL, String apiName, String methodType, String param) {
                                obj.onConnectionTimeout(tag, httpURL, apiName, methodType, param);
                            }

                            @Override
                            public void onResponseSuccess(int tag, Object result) {

                            }
                        }, connTag, getServerNotifyMsg(actionName), apiName, methodType, param);
                    } else {
                        obj.onConnectionTimeout(connTag, httpURL, apiName, methodType, param);
                    }
                }
            }, "POST", post_url, hashMapRequest, jsonRequest,
                    tag, loadingStatus, false, "Loading please wait...", null, Constants.timeout, actionName)
                    .execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

//*********************** Marketplace end APIS******************** //
}

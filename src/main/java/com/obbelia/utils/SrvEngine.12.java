package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * Service Engine class
 *
 * @description RESTful web service utility.
 */

public class SrvEngine {

    /**
     * Retry counter shared by every request method on this instance, not kept per request. It only
     * goes up, from 0 to at most 3, and nothing in these methods resets it. For example, a first
     * request that times out three times moves it 0→1→2→3 and is sent four times in all. Its
     * fourth timeout goes to sendServerNotResponding. After that, any timeout on this instance,
     * for any endpoint, skips retrying and goes straight to that report.
     */
    private int callCount = 0;

    /**
     * Copied into the body of every request. getMPBrowseSportList and MPSportAttributesList send
     * nothing when this or token is null.
     */
    private final String userId;

    private final String token;

    public void notificationAckApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback,
                                   final int requestCode, final String pnQueueId,
                                   final String eventType, final String pnStatus) {
        // Any exception thrown before execute, such as from the JSON conversion, lands in the
        // catch below. The caller then gets no callback at all.
        try {
            String url = SysSettings.BASE_URL + "ack_pn";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            // The token is generated from the endpoint name, the same string appended to the URL.
            // A retry calls this method again, so each attempt builds a new body and calls
            // generateAccessToken again rather than resending the old request.
            commonRequestVo.apiVToken = Util.generateAccessToken("ack_pn");
            commonRequestVo.token = this.token;
            commonRequestVo.pn_queue_id = pnQueueId;
            commonRequestVo.event_type = eventType;
            commonRequestVo.pn_status = pnStatus;
            commonRequestVo.appVersion = "A.4.17";
            // Gson leaves out null fields by default, so the JSON holds only the fields set above.
            // It is turned into a JSONObject because AsyncRequest takes the body in that form.
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            // No extra headers are sent; the map is passed empty.
            HashMap<String, String> headerMap = new HashMap<String, String>();
            // This wrapper passes successes straight through. On a timeout it decides whether to
            // retry, report the server as not responding, or forward the timeout.
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // The increment must come before the recursive call. Otherwise the retry
                        // would see the same count, and a server that keeps timing out would be
                        // called without end.
                        callCount++;
                        // The retry uses the request code handed back with the timeout, not the
                        // original requestCode argument, and reuses the same showLoader and ids.
                        notificationAckApi(context, showLoader, callback, reqCode, pnQueueId, eventType, pnStatus);
                    } else if (callCount == 3) {
                        // Only the report's timeout reaches the caller. The report's success
                        // handler is empty, so when the report gets through, callback hears
                        // nothing more about this request.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        // The five strings are forwarded in the same order.
                                                        // Here they are named title and message, while the
                                                        // outer handler calls the same positions servicename
                                                        // and responseString.
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("ack_pn"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "ack_pn").execute();

        } catch (Exception e) {
            // Logging is the only outcome of a failure here; callback is not invoked.
            BeckettCustomLog.error(e);
        }
    }


    /**
     * @param showLoader  If it is false then it will not show the progress
     * @param callback    onCallback method of ParserCallbackInterface
     * @param requestCode requestCode
     */
    public void onlineReviewer(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        // Same request and retry pattern as notificationAckApi. This body also carries appVersion
        // and deviceType, and the call goes to the signature review base URL.
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_online_reviewer";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.token = this.token;
            commonRequestVo.userId = this.userId;
            commonRequestVo.appVersion = "A.4.17";
            commonRequestVo.deviceType = Constants.DEVICE_TYPE;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_online_reviewer");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    // This draws on the shared callCount, so how many retries remain depends on
                    // earlier timeouts of any method on this instance.
                    if (callCount < 3) {
                        callCount++;
                        onlineReviewer(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_online_reviewer"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_online_reviewer").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Get Signature Cart List
     *
     * @param context Context to validate current Context of activity
     * @param pageNo  Signature Cart List page no
     */
    public void BAS_Sig_GetCartList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String pageNo) {
        // Fetches one page of the signature cart list from the signature review base URL.
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_cart_items";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_cart_items");
            commonRequestVo.token = this.token;
            // The page number is sent as the string given, with no check here that it is numeric
            // or positive.
            commonRequestVo.page = pageNo;
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry repeats the same pageNo, so a timed-out page is fetched again
                        // rather than skipped.
                        BAS_Sig_GetCartList(context, showLoader, callback, reqCode, pageNo);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_cart_items"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_cart_items").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fetches data for one cart by its id. The body also carries appVersion and deviceType, like
     * onlineReviewer.
     */
    public void getCartData(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String cartId) {
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_cart_data_only";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            commonRequestVo.appVersion = "A.4.17";
            commonRequestVo.deviceType = Constants.DEVICE_TYPE;
            // cartId is sent unchanged; a null id is simply left out of the JSON by Gson.
            commonRequestVo.cart_id = cartId;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_cart_data_only");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        getCartData(context, showLoader, callback, reqCode, cartId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_cart_data_only"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_cart_data_only").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: Marketplace year list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void getMPYearList(final Context context, final boolean showLoader,
                              final ParserCallbackInterface callback, final int requestCode) {
        // Unlike most methods here, this body carries only userId and token, with no apiVToken.
        // The call goes to a fixed URL written in the AsyncRequest call, so changing the
        // marketplace base URL constant does not move this request.
        try {
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry calls this method again with the same fixed URL and an
                        // unchanged body.
                        getMPYearList(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_marketplace_years_list"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", "https://api.marketplace.example/v6/marketplaceonsale_api/get_mp_years_list", headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_mp_sports_list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void getMPSportList(final Context context, final boolean showLoader,
                               final ParserCallbackInterface callback, final int requestCode) {
        // Like getMPYearList, this sends only userId and token, with no apiVToken, to a fixed URL
        // rather than one built from a base URL constant.
        try {
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        getMPSportList(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_marketplace_sports_list"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", "https://api.marketplace.example/v6/marketplaceonsale_api/get_mp_sports_list", headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_marketplace_sports_list").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_ad_campaigns_list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void getMPCampaignList(final Context context, final boolean showLoader,
                                  final ParserCallbackInterface callback, final int requestCode) {
        try {
            // The URL and token use get_ad_campaigns_list. The name given to AsyncRequest and
            // getServerNotifyMsg is get_marketplace_campaign_list, so searching for one name will
            // not find the other.
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_ad_campaigns_list";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_ad_campaigns_list");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        getMPCampaignList(context, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_marketplace_campaign_list"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_marketplace_campaign_list").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }



    /*** Sports item count list ***/
    public void getMPBrowseSportList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_sports_item_count_list";
            // When either value is null, nothing is sent and the callback is never called, so a
            // caller waiting for a response gets none.
            if (this.userId != null && this.token != null) {
                CommonRequestVo commonRequestVo = new CommonRequestVo();
                commonRequestVo.token = this.token;
                commonRequestVo.userId = this.userId;
                commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_sports_item_count_list");
                String req_string = new Gson().toJson(commonRequestVo);
                JSONObject reqObject = new JSONObject(req_string);

                HashMap<String, String> headerMap = new HashMap<String, String>();
                new AsyncRequest(context, new ParserCallbackInterface() {
                    @Override
                    public void onResponseSuccess(int reqCode, Object response) {
                        callback.onResponseSuccess(reqCode, response);
                    }

                    @Override
                    public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                        // The retry goes through the null check above again. Since both values
                        // come from final fields, the outcome of that check is the same for every
                        // attempt.
                        if (callCount < 3) {
                            callCount++;
                            getMPBrowseSportList(context, showLoader, callback, reqCode);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                        @Override
                                                        public void onResponseSuccess(int reqCode, Object response) {
                                                        }

                                                        @Override
                                                        public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                            callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                        }
                                                    }, reqCode, getServerNotifyMsg("get_mp_sports_item_count_list"),
                                    servicename, responseString, request_string);
                        } else {
                            callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                        }
                    }
                }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mp_sports_item_count_list").execute();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_mp_sports_attribute_list
     *
     * @param context     Context
     * @param showLoader  T/F
     * @param callback    Parser.
     * @param requestCode requestCode
     */
    public void MPSportAttributesList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_sports_attribute_list";
            // Same rule as getMPBrowseSportList: without both userId and token, no request is made
            // and callback is not invoked.
            if (this.userId != null && this.token != null) {
                CommonRequestVo commonRequestVo = new CommonRequestVo();
                commonRequestVo.token = this.token;
                commonRequestVo.userId = this.userId;
                commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_sports_attribute_list");
                String req_string = new Gson().toJson(commonRequestVo);
                JSONObject reqObject = new JSONObject(req_string);

                HashMap<String, String> headerMap = new HashMap<String, String>();
                new AsyncRequest(context, new ParserCallbackInterface() {
                    @Override
                    public void onResponseSuccess(int reqCode, Object response) {
                        callback.onResponseSuccess(reqCode, response);
                    }

                    @Override
                    public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                        if (callCount < 3) {
                            callCount++;
                            MPSportAttributesList(context, showLoader, callback, reqCode);
                        } else if (callCount == 3) {
                            // Reported under browse_attributes_list rather than the endpoint name.
                            // This matches the name passed to AsyncRequest below.
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                        @Override
                                                        public void onResponseSuccess(int reqCode, Object response) {
                                                        }

                                                        @Override
                                                        public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                            callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                        }
                                                    }, reqCode, getServerNotifyMsg("browse_attributes_list"),
                                    servicename, responseString, request_string);
                        } else {
                            callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                        }
                    }
                }, "POST", url, headerMap, reqObject, requestCode, showLoader, false,
                        "Loading please wait...", null, Constants.timeout, "browse_attributes_list").execute();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * API: get_mp_item_detail_by_item_id
     *
     * @param storeFrontId      storefront of the item
     * @param itemType          item type
     * @param inventory_item_id inventory item id
     */
    public void getMPItemDetail(final Context context, final boolean showLoader, final ParserCallbackInterface callback,
                                final int requestCode, final String storeFrontId, final String itemType, final String inventory_item_id) {
        // Loads one marketplace item. All three ids are sent as strings exactly as passed, and a
        // null id is left out of the body.
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_item_detail_by_item_id";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            commonRequestVo.storefront_id = storeFrontId;
            commonRequestVo.itemType = itemType;
            commonRequestVo.inventory_item_id = inventory_item_id;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_item_detail_by_item_id");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry resends the same storefront, item type and inventory ids in
                        // the same order.
                        getMPItemDetail(context, showLoader, callback, reqCode, storeFrontId, itemType, inventory_item_id);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_mp_item_detail_by_item_id"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_mp_item_detail_by_item_id").execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Parameter order differs from the other methods: shopping_cartId comes second, before
     * showLoader. Calls written by analogy with the others will put arguments in the wrong places.
     */
    public void MP_GetCartList(final Context context, final String shopping_cartId, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {
        try {
            String url = SysSettings.BASE_URL_MARKETPLACE + "get_mp_cart_items";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = this.userId;
            commonRequestVo.token = this.token;
            // The cart id goes in shopping_cart_id, not the cart_id field used by getCartData.
            commonRequestVo.shopping_cart_id = shopping_cartId;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mp_cart_items");
            String req_string = new Gson().toJson(commonRequestVo);
            JSONObject reqObject = new JSONObject(req_string);

            HashMap<String, String> headerMap = new HashMap<String, String>();
            new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int reqCode, Object response) {
                    callback.onResponseSuccess(reqCode, response);
                }

                @Override
                public void onConnectionTimeout(int reqCode, String reqStatus, String servicename, String responseString, String request_string) {
                    if (callCount < 3) {
                        callCount++;
                        // The recursive call keeps this method's own parameter order, with the
                        // cart id before showLoader.
                        MP_GetCartList(context, shopping_cartId, showLoader, callback, reqCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                                    @Override
                                                    public void onResponseSuccess(int reqCode, Object response) {
                                                    }

                                                    @Override
                                                    public void onConnectionTimeout(int reqCode, String reqStatus, String errorTitle, String errorMessage, String servicename) {
                                                        callback.onConnectionTimeout(reqCode, reqStatus, errorTitle, errorMessage, servicename);
                                                    }
                                                }, reqCode, getServerNotifyMsg("get_mp_cart_items"),
                                servicename, responseString, request_string);
                    } else {
                        callback.onConnectionTimeout(reqCode, reqStatus, servicename, responseString, request_string);
                    }
                }
            }, "POST", url, headerMap, reqObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, "get_mp_cart_items").execute();

        } catch (Exception e) {
            // As in the other methods, a failure while building the request is only logged, and
            // callback is not called.
            BeckettCustomLog.error(e);
        }
    }

}

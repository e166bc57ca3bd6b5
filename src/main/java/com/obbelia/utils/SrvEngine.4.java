package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.grading.GradingOrderListResp;
import com.obbelia.entity.grading.GradingPopReportListResp;
import com.obbelia.entity.home.HomeFollowResp;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONObject;

/**
 * This class is used as service engine for Beckett API's
 */
public class SrvEngine {

    /**
     * Runtime class name, so a subclass logs parse failures under its own name.
     */
    private final String className = this.getClass().getName();

    /**
     * Shared by every request method on this instance and never reset here, so timeouts in one
     * call use up the retries left for the next. Once three have been spent in total, no method on
     * this object retries again.
     */
    private int callCount = 0;

    private final String userId;
    private final String token;

    /**
     * Posts a BAS order details request to SysSettings.BASE_URL_FOR_BAS plus apiName. The same
     * apiName picks the access token and the server-not-responding message, so it must name the
     * endpoint actually being called.
     */
    public void Bas_Req_GetOrderDetails(final Context context, final String apiName, final boolean showLoader,
                                            final ParserCallbackInterface callback, final int requestAction, final String invoice_id) {
        try {
            String URL = SysSettings.BASE_URL_FOR_BAS + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.invoice_id = invoice_id;
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            // Gson leaves out null fields by default, so only the fields set above are sent. Any
            // field left unset on CommonRequestVo is absent from the body rather than sent as
            // null.
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            // Left empty. Every request parameter travels in the JSON body built above.
            HashMap<String, String> paramBody = new HashMap<String, String>();
            // Inside this listener, the parameters requestAction, className and method shadow the
            // outer argument and the field. The className passed on is the one AsyncRequest
            // reports, not this class's name.
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                                                String method) {
                    // Retries while the shared counter is below 3, raising it on each timeout.
                    // This branch does not raise it past 3, so every later timeout at 3 goes to
                    // sendServerNotResponding again.
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        // A retry runs this whole method again. The body is rebuilt and
                        // Util.generateAccessToken is called again for each attempt. The caller's
                        // callback hears only from the attempt that succeeds or gives up.
                        Bas_Req_GetOrderDetails(context, apiName, showLoader, callback, requestAction, invoice_id);
                    } else if (callCount == 3) {
                        // This wrapper ignores success and forwards only timeouts, so whatever
                        // sendServerNotResponding reports back reaches the caller as a timeout and
                        // never as a success.
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        // The notify message is derived from apiName, so each endpoint reports
                        // under its own name.
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        // Reached only when the counter is above 3, which no method in this class
                        // sets.
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            // A failure while building or starting the request is only logged. The callback is
            // never called in that case, so the caller gets neither a success nor a timeout.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get single order details of particular order.
     */

    public void Bas_Req_GetSignatureReviewOrderDetails(final Context context,final boolean showLoader,
                                        final ParserCallbackInterface callback, final int requestAction, final String order_id) {
        try {
            // The URL below repeats this literal instead of using apiName. Change both together so
            // the token and the notify message keep matching the endpoint.
            final String apiName = "get_user_order_detail";
            String URL = SysSettings.BASE_URL_FOR_BAS_SIGNATUREREVIEW + "get_user_order_detail";
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            // Hard-coded app version string, sent only by the signature-review calls in this
            // class.
            reqObj.appVersion = "A.4.17";
            reqObj.order_id = order_id;
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    // Retries only while the shared counter is 0. At 1 or 2 the timeout goes
                    // straight to the caller. At 3, which only the other methods sharing the
                    // counter can reach, the server-not-responding path runs.
                    if (callCount < 1) {
                        callCount = callCount + 1;
                        Bas_Req_GetSignatureReviewOrderDetails(context, showLoader, callback, requestAction, order_id);
                    }else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get the signature review order list for different status.
     */
    public void BAS_Req_GetSignatureReviewOrderList(final Context context, final boolean showLoader,
                                             final ParserCallbackInterface callback, final int requestAction, final String pageNo) {
        try {
            final String apiName = "get_user_orders";

            String URL = SysSettings.BASE_URL_FOR_BAS_SIGNATUREREVIEW + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;

            // pageNo is passed through as the caller's string, unchecked. The page size is fixed
            // at 50.
            reqObj.page = pageNo;
            reqObj.size = "50";

            // Sorts by date received, newest first.
            reqObj.sord = "desc";
            reqObj.order_by_bas = "date_received";

            reqObj.appVersion = "A.4.17";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    // Same single-retry rule as the order details call. At 1 or 2 the caller gets
                    // the timeout at once, and at 3 the server-not-responding path runs.
                    if (callCount < 1) {
                        callCount = callCount + 1;
                        BAS_Req_GetSignatureReviewOrderList(context, showLoader, callback, requestAction, pageNo);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * This method is used for parsing JSON to GradingOrderListResp
     */

     public GradingOrderListResp Grading_Res_ProcessOrderList(String jsonString) {
        try {
            // Any parse failure is logged and turns into null, and Gson also gives null for null
            // input. Callers must check the result before use.
            GradingOrderListResp resultObj = new Gson().fromJson(jsonString, GradingOrderListResp.class);
            return resultObj;
        } catch (Exception e) {
            LogException(className, "Grading_Res_ProcessOrderList", e);
        }
        return null;
    }

    /**
     * Gets one page of pop report items, 50 per page, filtered by set, price item, item attribute
     * and final grade. priceItemId, tempItemAttId and finalGrade are captured by the retry
     * listener, so they must not be reassigned in this method.
     */
    public void Grad_Req_GetPopReportDetailList(final Context context, final boolean showLoader,
                                              final ParserCallbackInterface callback, final int requestAction, final String pageNo
    , final String setId, String priceItemId, String tempItemAttId, String finalGrade) {
        try {
            final String apiName = "get_pop_report_items_list";
            // Grading endpoints sit under the "grading_api/" path on
            // SysSettings.BASE_URL_FOR_GRADING.
            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            reqObj.page = pageNo;
            reqObj.size = "50";
            reqObj.setId = setId;
            reqObj.price_item_id = priceItemId;
            reqObj.item_attr_id = tempItemAttId;
            reqObj.final_grade = finalGrade;

            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
             AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                 public void onResponseSuccess(int requestAction, Object resultObj) {
                     callback.onResponseSuccess(requestAction, resultObj);
                 }

                @Override
                 public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                                                 String method) {
                     if (callCount < 3) {
                         callCount = callCount + 1;
                         // The retry passes every filter unchanged, so a retried request asks for
                         // the same page and filters.
                         Grad_Req_GetPopReportDetailList(context, showLoader, callback, requestAction, pageNo, setId,
                                 priceItemId, tempItemAttId, finalGrade);
                     } else if (callCount == 3) {
                         final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                             @Override
                             public void onResponseSuccess(int requestAction, Object resultObj) {
                             }

                            @Override
                             public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                             String className, String method) {
                                 callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                             }
                         };
                         sendServerNotResponding(context, true, callbackInterface, requestAction,
                                 getServerNotifyMsg(apiName), errorMessage, className, method);
                     } else {
                         callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                     }

                 }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
     }


    /**
     * This method used to get single order details of particular order.
     */

    public void Grading_Req_GetOrderDetails(final Context context,final boolean showLoader,
                                        final ParserCallbackInterface callback, final int requestAction, final String jobId) {
        // Looks up one grading job by jobId. It follows the same three-retry rule as the other
        // grading calls.
        try {
            final String apiName = "get_job_details";
            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.jobId = jobId;
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;

            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    // Counts toward the same shared limit as every other request method on this
                    // instance.
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        Grading_Req_GetOrderDetails(context, showLoader, callback, requestAction, jobId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method is used to get Pop Report
     */
    public void Grading_Req_GetPopupReportList(final Context context, final boolean showLoader,
                                        final ParserCallbackInterface callback, final int requestAction, final int pageNo,
                                               final String setName, String player, final String sportId) {
        // player is captured by the retry listener without being declared final, so it must stay
        // unassigned in this method.
        try {
            final String apiName = "get_pop_report";
            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            // The int page number travels as a string, so page 2 is sent as "2". No page size is
            // set here, so only the server decides how many rows come back.
            reqObj.page = "" + pageNo;
            reqObj.playerName = player;
            reqObj.sportId = sportId;
            reqObj.setName = setName;
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);

            //add any parameters to the POST body as needed
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        Grading_Req_GetPopupReportList(context, showLoader, callback, requestAction, pageNo, setName,player, sportId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get the set match card list.
     */

    public void graddingSetMatchPopReport(final Context context, final boolean showLoader,
                                           final ParserCallbackInterface callback, final int requestAction,
                                          final int pageNo, final String setId, final String sportId) {
        try {
            final String apiName = "get_set_match_pop_report";

            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            reqObj.setId = setId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            reqObj.page = "" + pageNo;
            reqObj.sportId = sportId;
            // functionName repeats the endpoint name sent in the URL. Keep the two in step if the
            // endpoint changes.
            reqObj.functionName = "get_set_match_pop_report";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        graddingSetMatchPopReport(context, showLoader, callback, requestAction, pageNo, setId, sportId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method used to get the player match pop report.
     */

    public void graddingPlayerMatchPopReport(final Context context, final boolean showLoader,
                                          final ParserCallbackInterface callback, final int requestAction,
                                             final int pageNo, final String playerId, final String sportId) {
        try {
            final String apiName = "get_player_match_pop_report";

            String URL = SysSettings.BASE_URL_FOR_GRADING + "grading_api/" + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.userId = userId;
            // Filters by player instead of by set. Otherwise the request matches the set match pop
            // report.
            reqObj.playerId = playerId;
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.token = token;
            reqObj.page = "" + pageNo;
            reqObj.sportId = sportId;
            // Repeats the endpoint name, as in the set match report.
            reqObj.functionName = "get_player_match_pop_report";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                                                String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        graddingPlayerMatchPopReport(context, showLoader, callback, requestAction, pageNo, playerId, sportId);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method is used for parsing JSON to GradingPopReportListResp for POP report screen
     */
    public GradingPopReportListResp Grading_Res_ProcessPopupReportList(String jsonString) {
        try {
            // Returns null on any parse failure or on null input.
            GradingPopReportListResp resultObj = new Gson().fromJson(jsonString, GradingPopReportListResp.class);
            return resultObj;
        } catch (Exception e) {
            // Logged under the order-list method name, not this one.
            LogException(className, "Grading_Res_ProcessOrderList", e);
        }
        return null;
    }


    /**
     * This method is used for parsing JSON to HomeFollowResp
     */
    public HomeFollowResp Home_Resp_Follow(String jsonString) {
        // Stays null if parsing throws, so a null result means the JSON could not be read as
        // HomeFollowResp.
        HomeFollowResp followResp = null;
        try {
            followResp = new Gson().fromJson(jsonString, HomeFollowResp.class);
        } catch (Exception e) {
            LogException(className, "HomeFollowResp", e);
        }
        return followResp;
    }

    /**
     * This method used for card and post following users
     */
    public void Home_Req_Follow(final Context context, final boolean showLoader,
                                final ParserCallbackInterface callback, final int requestAction, final String orgUserId, final String followAction) {
        try {

            final String apiName = "add_user_follow";
            // Home endpoints are SysSettings.BASE_URL plus the endpoint name, with no extra path
            // segment.
            String URL = SysSettings.BASE_URL + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            reqObj.ftype = followAction;
            reqObj.profileId = orgUserId;
            reqObj.token = token;
            reqObj.userId = userId;
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);

            JSONObject postData = new JSONObject(jsonString);
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        Home_Req_Follow(context, showLoader, callback, requestAction, orgUserId, followAction);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }
                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * This method used to get the organization card list.
     */

    public void Home_Req_GetOrgCards(final Context context, final boolean showLoader,
                                final ParserCallbackInterface callback, final int requestAction, final String orgId, final int pageNo) {
        try {
            final String apiName = "get_org_cards";

            String URL = SysSettings.BASE_URL + apiName;
            CommonRequestVo reqObj = new CommonRequestVo();
            reqObj.apiVToken = Util.generateAccessToken(apiName);
            // The caller's orgId is sent as orgUserId, while userId stays the signed-in user from
            // this engine.
            reqObj.orgUserId = orgId;
            reqObj.token = token;
            reqObj.userId = userId;
            // Page 1 is sent as "1", with size "20", unlike the 50 used by the report lists.
            reqObj.page = "" + pageNo;
            reqObj.size = "20";
            String jsonString = new Gson().toJson(reqObj, CommonRequestVo.class);
            JSONObject postData = new JSONObject(jsonString);
            //add any parameters to the POST body as needed
            HashMap<String, String> paramBody = new HashMap<String, String>();
            AsyncRequest request = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestAction, Object resultObj) {
                    callback.onResponseSuccess(requestAction, resultObj);
                }

                @Override
                public void onConnectionTimeout(int requestAction, String api, String errorMessage, String className,
                        String method) {
                    if (callCount < 3) {
                        callCount = callCount + 1;
                        // The retry keeps orgId and pageNo, so the same page is requested again.
                        Home_Req_GetOrgCards(context, showLoader, callback, requestAction, orgId, pageNo);
                    } else if (callCount == 3) {
                        final ParserCallbackInterface callbackInterface = new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestAction, Object resultObj) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestAction, String api, String errorMessage,
                                                            String className, String method) {
                                callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                            }
                        };
                        sendServerNotResponding(context, true, callbackInterface, requestAction,
                                getServerNotifyMsg(apiName), errorMessage, className, method);
                    } else {
                        callback.onConnectionTimeout(requestAction, api, errorMessage, className, method);
                    }

                }
            }, "POST", URL, paramBody, postData, requestAction, showLoader, false,
                    "Loading please wait...", null, Constants.timeout, apiName);
            request.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


}

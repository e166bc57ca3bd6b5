package com.obbelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to hit all the APIs required for the app & handling if connection timeout occurs.
 */
public class SrvEngine {

    /**
     * userId and token go into most requests here. The methods that check them send nothing when
     * either is null, and the news methods send a body without them.
     */
    private final String userId;
    private final String token;
    //this count is for calling api for 3 times so that if api does not retrieve response for the first 3 calls it
    //get exited
    private int callCount = 0;


    /**
     * Posts calculate_total_value for one collection to the organize base URL. Unlike the methods
     * below, it sends without checking userId or token. It also shows the caller's progressMsg
     * instead of the fixed loading text.
     */
    public void callApiCalculateTotal(final Context context, final boolean showLoader, final String progressMsg, final ParserCallbackInterface callback
            , final int requestCode, final String requestType, final String collectionId) {

        try {
            String api = "calculate_total_value";

            String url = SysSettings.BASE_ORGANIZE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            param.apiVToken = Util.generateAccessToken(api);
            param.token = token;
            param.userId = userId;
            param.collectionId = collectionId;
            // publicValue is sent as the string "false", not a boolean.
            param.publicValue = "false";
            param.requestType = requestType;


            // Gson leaves out null fields by default, so any field not set above is absent from
            // the body rather than sent as null. The JSON string is parsed back into a JSONObject
            // because that is the form AsyncRequest takes.
            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            // Success goes straight to the caller. Timeouts stop here so the retry and report
            // logic above runs before the caller hears of them.
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    // callCount is one field for the whole instance, so every method in this class
                    // draws on the same three retries. Starting from 0, the first three timeouts
                    // each retry, and the fourth (callCount already 3) reports the unresponsive
                    // server instead. That makes four attempts in all.
                    if (callCount < 3) {
                        // The count rises before the new request is built, so the retry already
                        // sees the raised value when it times out.
                        callCount++;
                        // Recursing rebuilds the whole request, so each retry carries a fresh
                        // apiVToken from Util.generateAccessToken and the same arguments as the
                        // first call.
                        callApiCalculateTotal(context, showLoader, progressMsg, callback, requestCode, requestType,collectionId);
                    } else if (callCount == 3) {
                        // Only the report's timeout is passed on to the caller, and its success
                        // callback is empty, so if the report goes through the caller gets no
                        // callback. The failed request's title is not handed over. The api name
                        // goes through getServerNotifyMsg, and the message and button labels are
                        // forwarded unchanged.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, progressMsg, null,
                    Constants.timeout, api);
            asyncRequest.execute();

        } catch (Exception e) {
            // A failure while building the request is only logged, and the callback is never
            // called.
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Posts search_item for the given item ids with formatted set to "true". When userId or token
     * is null nothing is sent and the callback is never called.
     */
    public void searchItemApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String itemIds) {


        try {

            String api = "search_item";

            String url = SysSettings.BASE_URL + api;

            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.token = token;
                parmObj.userId = userId;
                parmObj.formatted = "true";
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.itemIds = itemIds;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            searchItemApi(context, showLoader, callback, requestCode, itemIds);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg("search_item"), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (JSONException e) {
            // Only JSONException is caught here and in loginApi. Other runtime exceptions reach
            // the caller, unlike in the methods that catch Exception.
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts get_items_detail_by_id for one item. When userId or token is null nothing is sent and
     * the callback is never called.
     */
    public void getCardData(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String itemId) {

        try {

            String api = "get_items_detail_by_id";

            String url = SysSettings.BASE_URL + api;

            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.itemId = itemId;
                parmObj.token = token;
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.userId = userId;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            getCardData(context, showLoader, callback, requestCode, itemId);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg("get_items_detail_by_id"), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts sports_list with only the credentials and api token. When userId or token is null
     * nothing is sent and the callback is never called.
     */
    public void getSportList(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode) {

        try {

            String api = "sports_list";
            String url = SysSettings.BASE_URL + api;

            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.token = token;
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.userId = userId;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            getSportList(context, showLoader, callback, requestCode);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts get_player_details_by_id for one player. When userId or token is null nothing is sent
     * and the callback is never called.
     */
    public void getPlayerDetailById(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String playerId) {

        try {

            String api = "get_player_details_by_id";

            String url = SysSettings.BASE_URL + api;


            if (null != userId && null != token) {

                CommonRequestVo parmObj = new CommonRequestVo();

                parmObj.playerId = playerId;
                parmObj.token = token;
                parmObj.apiVToken = Util.generateAccessToken(api);
                parmObj.userId = userId;


                Gson gson = new Gson();
                String strE = gson.toJson(parmObj);

                JSONObject jsonObject = new JSONObject(strE);

                HashMap<String, String> hashMap = new HashMap<String, String>();

                AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int requestCode, Object data) {
                        callback.onResponseSuccess(requestCode, data);

                    }

                    @Override
                    public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                        if (callCount < 3) {
                            callCount++;
                            getPlayerDetailById(context, showLoader, callback, requestCode, playerId);
                        } else if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {
                                @Override
                                public void onResponseSuccess(int requestCode, Object data) {
                                }

                                @Override
                                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                    callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                                }
                            }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                        } else {
                            callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                        }
                    }
                }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                        Constants.timeout, api);

                asyncRequest.execute();
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts user_login. This request carries no token or userId, so it is sent whether or not the
     * instance holds them.
     */
    public void loginApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode, final String emailId
            , final String password, final String isFbCon, final String facebookid) {

        try {

            SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(context);

            String api = "user_login";

            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            param.username = emailId;
            param.password = password;
            param.isFbCon = isFbCon;
            // The null check comes first so that a null isFbCon skips the Facebook id instead of
            // throwing. fbUserId is sent only when isFbCon is exactly "1".
            if (null != isFbCon) {
                if (isFbCon.equals("1")) {
                    param.fbUserId = facebookid;
                }

            }

            param.apiVToken = Util.generateAccessToken(api);
            // The device token comes from the stored DEVICE_TOKEN_PUSH preference first, then from
            // Firebase, and last from a fixed value, so deviceToken is never null in the request.
            String device_key = s.getString("DEVICE_TOKEN_PUSH", null);


            if (device_key == null) {
                FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
                // getToken() returns null while Firebase has not yet produced a token, hence the
                // fallback below.
                device_key = firebaseInstanceId.getToken();
                if (device_key == null) {
                    device_key = "43753857394723";
                }
            }
            param.deviceToken = device_key;

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {


                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        loginApi(context, showLoader, callback, requestCode, emailId, password, isFbCon, facebookid);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * The token parameter shadows the field, so this request uses the caller's token and never the
     * one held by the instance. profile_id is sent as both profileId and userId, and no null check
     * gates the send.
     */
    public void userProfileApi(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int requestCode,
                               final String profile_id, final String token, final int rooted) {
        try {

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

            String api = "user_profile";

            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            param.profileId = profile_id;
            param.userId = profile_id;
            param.apiVToken = Util.generateAccessToken(api);
            param.token = token;
            param.rooted = rooted;
            param.device_key = "";

            // campaign_type falls back to an empty string. track_type below stays null when
            // FROM_INSTALL is missing and is then left out of the body.
            param.campaign_type = sharedPref.getString("MEDIA_SOURCE", "");

            // This is the same Firebase-then-fixed-value fallback as in loginApi, but without the
            // stored preference.
            if (param.deviceToken == null) {
                FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
                param.deviceToken = firebaseInstanceId.getToken();
                if (param.deviceToken == null) {
                    param.deviceToken = "43753857394723";
                }
            }
            param.track_type = sharedPref.getString("FROM_INSTALL", null);

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        // The retry passes the same caller token again, not the field.
                        userProfileApi(context, showLoader, callback, requestCode, profile_id, token, rooted);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, requestCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);
            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Posts get_paywall_news_by_slug. Unlike the item and player calls, it sends even when userId
     * or token is null, and the body then lacks token, userId, news_slug and apiVToken.
     */
    public void getNewsByPaywall(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode, final String news_slug) {
        try {
            String api = "get_paywall_news_by_slug";
            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();
            if (null != userId && null != token) {

                param.token = token;
                param.userId = userId;
                param.news_slug = news_slug;
                param.apiVToken = Util.generateAccessToken(api);

            }

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();


            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        // requestCode here is the value handed back by the timeout callback, and
                        // it takes the place of reqCode on the retry.
                        getNewsByPaywall(context, showLoader, callback, requestCode, news_slug);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, reqCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Posts get_beckett_news filtered by feedType. page and size go out as strings, so page 2 and
     * size 20 become "2" and "20". Like getNewsByPaywall, it sends even without credentials.
     */
    public void getNews(final Context context, final boolean showLoader, final ParserCallbackInterface callback, final int reqCode,
                        final String feedType, final int page, final int size) {
        try {
            String api = "get_beckett_news";

            String url = SysSettings.BASE_URL + api;

            CommonRequestVo param = new CommonRequestVo();

            if (null != userId && null != token) {

                param.token = token;
                param.filterType = feedType;
                param.page = String.valueOf(page);
                param.userId = userId;
                param.apiVToken = Util.generateAccessToken(api);
                param.size = String.valueOf(size);

            }

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        getNews(context, showLoader, callback, requestCode, feedType, page, size);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, reqCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Uses the same get_beckett_news api name as getNews but against BASE_URL_NEWS, with order
     * fixed to "desc". size arrives as a string and is sent as is, while page is converted. It
     * sends even without credentials.
     */
    public void getPaywallNews(final Context context, final boolean showLoader, final ParserCallbackInterface callback,
                               final int reqCode, final String sortBy, final String size, final int page) {
        try {
            String api = "get_beckett_news";

            String url = SysSettings.BASE_URL_NEWS + api;

            CommonRequestVo param = new CommonRequestVo();

            if (null != userId && null != token) {

                param.token = token;
                param.page = String.valueOf(page);
                param.userId = userId;
                param.apiVToken = Util.generateAccessToken(api);
                param.size = size;
                param.order = "desc";
                param.news_user_id = "99";

            }

            Gson gson = new Gson();
            String strE = gson.toJson(param);

            JSONObject jsonObject = new JSONObject(strE);

            HashMap<String, String> hashMap = new HashMap<String, String>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int requestCode, Object data) {
                    callback.onResponseSuccess(requestCode, data);

                }

                @Override
                public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                    if (callCount < 3) {
                        callCount++;
                        getPaywallNews(context, showLoader, callback, requestCode, sortBy, size, page);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int requestCode, Object data) {
                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String title, String message, String positiveBtn, String negativeBtn) {
                                callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                            }
                        }, requestCode, getServerNotifyMsg(api), message, positiveBtn, negativeBtn);
                    } else {
                        callback.onConnectionTimeout(requestCode, title, message, positiveBtn, negativeBtn);
                    }
                }
            }, "POST", url, hashMap, jsonObject, reqCode, showLoader, false, "Loading please wait...", null,
                    Constants.timeout, api);

            asyncRequest.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

}

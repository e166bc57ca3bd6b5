package com.obbelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.home.SocialData;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.facebook.AccessToken;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one JSON POST per endpoint and hands it to AsyncRequest. Timeouts on any of them share
 * callCount. Each method logs its exceptions and returns without calling mloader, so a caller gets
 * no callback when request building fails.
 */
public class SrvEngine {

    /**
     * Used by the authenticated endpoints. In verifyUser and loginInBeckettWithFaceBook, the
     * parameters named userId and token hide these fields.
     */
    private final String userId;
    private final String token;
    /**
     * One counter serves every request made through this instance, so retries are counted across
     * endpoints, not per call. Three timeouts on one call leave none for the next. The shown code
     * only increments it while below 3 and never resets it, so once it reaches 3 every later
     * timeout goes to the server-not-responding branch.
     */
    private int callCount = 0;


    public void registerUser(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, String userName, String userEmail, String password) {
        try {
            final String url = SysSettings.BASE_URL + "signup";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.username = userName;
            commonRequestVo.email = userEmail;
            commonRequestVo.password = password;
            commonRequestVo.apiVToken = Util.generateAccessToken("signup");
            // Signup always sends this fixed device token. The fb_login methods look up the push
            // token instead.
            commonRequestVo.deviceToken = "asas2323@#$1";

            // The request object goes through Gson and then JSONObject because AsyncRequest takes
            // a JSONObject. Gson leaves out null fields by default, so any field left null here is
            // absent from the body.
            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();
            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    // Retry up to three times, then report that the server is not responding.
                    if (callCount < 3) {
                        // Counted before re-sending, so the first three timeouts on this instance
                        // produce three re-sends. From then on, each timeout sends one
                        // server-not-responding notice.
                        callCount++;
                        // The retry rebuilds the whole request, so it gets a fresh apiVToken and a
                        // new callback. ReturnRequestCode from the timeout becomes the request
                        // type of the retry.
                        registerUser(context, isLoader, mloader, ReturnRequestCode, userName, userEmail, password);
                    } else if (callCount == 3) {
                        // Only a timeout of the notice itself reaches mloader. If the notice
                        // succeeds, its onResponseSuccess is empty and mloader gets no callback
                        // for this call. The failed call's request body, response body and method
                        // name are passed on with the notice.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("signup"), requestBody, responseBody, methodName);
                    } else {
                        // Reached only when callCount is above 3, which none of the increments in
                        // this class produce.
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };

            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "signup");
            send.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }

    public void verifyUser(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, String otp, String userId) {

        try {
            final String url = SysSettings.BASE_URL + "verify_account";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("verify_account");
            commonRequestVo.otp = otp;
            // This userId is the parameter, not the field. An empty string leaves the request's
            // userId unset. A null value throws NullPointerException, and that escapes because
            // only JSONException is caught below.
            if (!userId.equalsIgnoreCase(""))
                commonRequestVo.userId = userId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        verifyUser(context, isLoader, mloader, ReturnRequestCode, otp, userId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("verify_account"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };

            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "verify_account");
            send.execute();

        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }


    }

    /**
     * Login via the Facebook SDK objects. loginInBeckettWithFaceBook1 posts to the same fb_login
     * endpoint from plain strings.
     */
    public void loginInBeckettWithFaceBook(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final SocialData socialData, final AccessToken token) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            final String url = SysSettings.BASE_URL + "fb_login";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.email = socialData.getEmail();
            // token is the AccessToken parameter here, not the String field. The retry passes the
            // same AccessToken object again.
            commonRequestVo.fbToken = token.getToken();

            // The device token comes first from the stored "DEVICE_TOKEN_PUSH" preference, then
            // from Firebase. If both are null, a fixed literal is sent, so the body always has a
            // device token.
            commonRequestVo.deviceToken = prefs.getString("DEVICE_TOKEN_PUSH", null);
            if (commonRequestVo.deviceToken == null) {
                commonRequestVo.deviceToken = FirebaseInstanceId.getInstance().getToken();
                if (commonRequestVo.deviceToken == null) {
                    commonRequestVo.deviceToken = "43573975384723";
                }
            }
            commonRequestVo.apiVToken = Util.generateAccessToken("fb_login");
            commonRequestVo.fullName = socialData.getName();
            commonRequestVo.fbUserId = socialData.getUuid();
            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        loginInBeckettWithFaceBook(context, isLoader, mloader, ReturnRequestCode, socialData, token);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("fb_login"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "fb_login");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }


    /**
     * Same fb_login request as loginInBeckettWithFaceBook, but fields arrive as strings and the
     * fixed fallback device token is a different literal.
     */
    public void loginInBeckettWithFaceBook1(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final String email, final String fbToken, final String fullName, final String fbUserId) {

        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            final String url = SysSettings.BASE_URL + "fb_login";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.email = email;
            commonRequestVo.fbToken = fbToken;
            commonRequestVo.deviceToken = prefs.getString("DEVICE_TOKEN_PUSH", null);
            if (commonRequestVo.deviceToken == null) {
                commonRequestVo.deviceToken = FirebaseInstanceId.getInstance().getToken();
                if (commonRequestVo.deviceToken == null) {
                    commonRequestVo.deviceToken = "43753857394723";
                }
            }
            commonRequestVo.apiVToken = Util.generateAccessToken("fb_login");
            commonRequestVo.fullName = fullName;
            commonRequestVo.fbUserId = fbUserId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        loginInBeckettWithFaceBook1(context, isLoader, mloader, ReturnRequestCode, email, fbToken, fullName, fbUserId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("fb_login"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };

            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "fb_login");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }

// Requests the app offer described by the query parameters of a scanned QR code.

    public void getAppOffer(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final String barcode) {
        try {
            final String url = SysSettings.BASE_URL + "download_app_offer";
            HashMap<String, String> headers = new HashMap<>();
            // An unparsable barcode yields an empty map. The offer request is then sent with only
            // the fields added below.
            Map<String, String> map = getQRValueAndKey(barcode);
            JSONObject jObj = new JSONObject();

            if (!map.isEmpty()) {
                for (String key1 : map.keySet()) {
                    jObj.put(key1, map.get(key1));
                }
            }

            // These puts come after the QR parameters. JSONObject.put replaces existing keys, so a
            // QR parameter named token, user_id, apiVToken, app_version or platform is overwritten
            // here.
            jObj.put("token", token);
            jObj.put("user_id", userId);

            jObj.put("apiVToken", Util.generateAccessToken("download_app_offer"));
            // Fixed literal, sent as is on every offer request. It is not read from the installed
            // package.
            jObj.put("app_version", "A.4.17");
            jObj.put("platform", "ANDROID");

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        getAppOffer(context, isLoader, mloader, ReturnRequestCode, barcode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("download_app_offer"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers,
                    jObj, type, isLoader, false, "Loading please wait...", null, Constants.timeout, "download_app_offer");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Splits a scanned URL into query parameters, for example "x?offer=5&src=qr" gives {offer=5,
     * src=qr}. Keys and values are not URL-decoded. A repeated key keeps its last value. Any
     * exception is caught, and whatever pairs were stored before it are returned.
     */
    private Map getQRValueAndKey(String qrUrl) {
        Map<String, String> map = new HashMap<>();
        try {
            // Only the text between the first and second "?" is read, so "x?a=1?b=2" yields just
            // {a=1}. A URL with no "?" fails at array1[1] and returns an empty map. A null URL
            // also returns an empty map.
            String[] array1 = qrUrl.split("\\?");
            if (array1.length > 0) {
                String[] array2 = array1[1].split("&");
                String[] array3;
                for (String value : array2) {
                    // A pair without "=", such as "flag" or "a=", fails at array3[1] and stops the
                    // loop, so later pairs are lost. In "a=b=c", only a=b is kept.
                    array3 = value.split("=");
                    map.put(array3[0], array3[1]);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    public void getPaywallNewsDetail(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, final String newsId) {
        try {
            final String url = SysSettings.BASE_URL_NEWS + "get_paywall_news_by_id";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            // If either field is null, nothing is set and the body carries none of these fields,
            // not even apiVToken or news_id. The request is still sent.
            if (userId != null && token != null) {
                commonRequestVo.token = token;
                commonRequestVo.userId = userId;
                commonRequestVo.apiVToken = Util.generateAccessToken("get_paywall_news_by_id");
                commonRequestVo.news_id = newsId;
                // Fixed value sent with every paywall news request.
                commonRequestVo.news_user_id = "99";

            }

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        getPaywallNewsDetail(context, isLoader, mloader, ReturnRequestCode, newsId);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("get_beckett_news"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, "Loading please wait...", null, Constants.timeout, "get_paywall_news_by_id");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * The color is sent exactly as given. callUpdateCollectionApi upper-cases it.
     */
    public void addCollectionApi(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type,
                                      String folderId, String collectionName, String isPublic, String color)
    {

        try {
            final String url = SysSettings.BASE_ORGANIZE_URL + "add_collection";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
             commonRequestVo.apiVToken = Util.generateAccessToken("add_collection");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            commonRequestVo.color = color;
            commonRequestVo.name = collectionName;
            commonRequestVo.publicValue = isPublic;
            commonRequestVo.folderId = folderId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody,
                                                String methodName)
                {
                    if (callCount < 3) {
                        callCount++;
                        addCollectionApi(context, isLoader, mloader, ReturnRequestCode, folderId, collectionName, isPublic, color);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("add_collection"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, "Loading please wait...", null, Constants.timeout, "add_collection");
            send.execute();

        } catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }

    }
    public void callUpdateCollectionApi(final Context context, final boolean isLoader, final ParserCallbackInterface mloader, int type, String colId, String folderId, String label,String isPublic,String color)
    {

        try {
            final String url = SysSettings.BASE_ORGANIZE_URL+"update_collection_inline";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            commonRequestVo.apiVToken = Util.generateAccessToken("update_collection_inline");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            commonRequestVo.collectionId = colId;
            commonRequestVo.name=label;
            commonRequestVo.folderId=folderId;
            commonRequestVo.publicValue=isPublic;
            // Upper-cased using the default locale, for example "ff00aa" becomes "FF00AA". A null
            // color throws NullPointerException. The catch below logs it, no request is sent and
            // mloader gets no callback.
            commonRequestVo.color=color.toUpperCase();
            // Marks this inline update as an edit.
            commonRequestVo.oper="edit";

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        callUpdateCollectionApi(context, isLoader, mloader, ReturnRequestCode, colId,folderId,label,isPublic,color);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("update_collection_inline"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, "Loading please wait...", null, Constants.timeout, "update_collection_inline");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
 /**
  * progressMsg replaces the fixed "Loading please wait..." text for this request and its retries.
  */
 public void allCollectionApi(final Context context, final boolean isLoader,String progressMsg, final ParserCallbackInterface mloader, int type)
    {
        try {
            final String url = SysSettings.BASE_ORGANIZE_URL + "get_statistics";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            commonRequestVo.apiVToken = Util.generateAccessToken("get_statistics");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    BeckettCustomLog.error("onResponseSuccess ","called");
                    mloader.onResponseSuccess(ReturnRequestCode, response);
                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    // Retries run without the loader.
                    if (callCount < 3) {
                        callCount++;
                        // Retries carry progressMsg through unchanged.
                        allCollectionApi(context, false,progressMsg, mloader, ReturnRequestCode);
                    } else if (callCount == 3) {
                        // The notice is sent with false here, where every other method passes
                        // true.
                        sendServerNotResponding(context, false, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("get_statistics"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, progressMsg, null, Constants.timeout, "get_statistics");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
    /**
     * Unlike allCollectionApi, the retry keeps the caller's isLoader, so each re-send shows the
     * loader again when it was requested.
     */
    public void getFoldersApi(final Context context, final boolean isLoader, String progressMsg, final ParserCallbackInterface mloader, int type) {
        try {
            final String url = SysSettings.BASE_ORGANIZE_URL + "get_organize_folders";
            CommonRequestVo commonRequestVo = new CommonRequestVo();

            commonRequestVo.apiVToken = Util.generateAccessToken("get_organize_folders");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            Gson mGson = new Gson();
            String obj = mGson.toJson(commonRequestVo);
            JSONObject jObj = new JSONObject(obj);

            HashMap<String, String> headers = new HashMap<>();

            ParserCallbackInterface callbackResponse = new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int ReturnRequestCode, Object response) {

                    mloader.onResponseSuccess(ReturnRequestCode, response);

                }

                @Override
                public void onConnectionTimeout(int ReturnRequestCode, String errorMsg, String requestBody, String responseBody, String methodName) {
                    if (callCount < 3) {
                        callCount++;
                        getFoldersApi(context, isLoader,progressMsg, mloader, ReturnRequestCode);
                    } else if (callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int requestType, Object response) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestType, String errorMsg, String requestBody, String responseBody, String methodName) {
                                mloader.onConnectionTimeout(requestType, errorMsg, requestBody, responseBody, methodName);
                            }
                        }, ReturnRequestCode, getServerNotifyMsg("get_organize_folders"), requestBody, responseBody, methodName);
                    } else {
                        mloader.onConnectionTimeout(ReturnRequestCode, errorMsg, requestBody, responseBody, methodName);
                    }
                }
            };
            AsyncRequest send = new AsyncRequest(context, callbackResponse, "POST", url, headers, jObj, type,
                    isLoader, false, progressMsg, null, Constants.timeout, "get_organize_folders");
            send.execute();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
}

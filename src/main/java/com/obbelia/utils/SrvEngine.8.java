package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.gen.SportListResp;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and sends the POST requests for the organize, grading and product endpoints. All calls on
 * one instance share the retry counter, userId and token.
 */
public class SrvEngine {

    /**
     * Runtime class name, passed to LogException when a response cannot be parsed.
     */
    private final String className = getClass().getName();
    /**
     * userId and token are copied into the body of every request, next to a fresh apiVToken.
     */
    private final String userId;
    private final String token;

    // Number of retries already made after a connection timeout
    private int callCount = 0;

    /**
     * Fetches item conditions. Every timeout handler below follows the same pattern, described
     * here once.
     */
    public void callApiItemCondition(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "get_item_conditions";
            CommonRequestVo itemCond = new CommonRequestVo();
            itemCond.apiVToken = Util.generateAccessToken("get_item_conditions");
            itemCond.token = token;
            itemCond.userId = userId;
            Gson gsonItems = new Gson();
            String itemCondJsonInString = gsonItems.toJson(itemCond);
            // Gson output is parsed back into a JSONObject because AsyncRequest takes the body as
            // a JSONObject. Gson skips null fields by default, so unset CommonRequestVo fields are
            // never sent.
            JSONObject itemCondJson = new JSONObject(itemCondJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            // The wrapper passes success straight through to obj and handles connection timeouts
            // itself.
            AsyncRequest apiItemCondition = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    // callCount belongs to the instance, not to this request. Timeouts from any
                    // method on this object use the same budget of 3 retries, and nothing shown
                    // here resets it. For example, if two item-condition timeouts have already
                    // happened, an update_entries call gets only one retry.
                    if (callCount < 3) {
                        callCount++;
                        // A retry re-enters the public method, so the body is rebuilt with a new
                        // apiVToken and a new AsyncRequest. The callback's requestCode becomes the
                        // requestId, so the caller sees that code on later callbacks.
                        callApiItemCondition(context, showLoader, obj, requestCode);
                    } else if(callCount == 3) {
                        // Reached on the first timeout after 3 retries, which is the fourth
                        // attempt in all. callCount stays at 3, so every later timeout on this
                        // instance comes here too.
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("get_item_conditions"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, itemCondJson, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_item_conditions");
            apiItemCondition.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Adds items to a collection. A non-empty collectionName asks for a new collection instead of
     * using collectionId. A null collectionName throws inside the try, so the error is only logged
     * and obj never hears back.
     */
    public void addToOrganizeApi(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String ids, final String collectionName, final String collectionId, final String haveQty, final String wantQty, final String tradeAweyQty, final String tradeForQty, final String conditionId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "add_pgs_items";
            CommonRequestVo customCollectionApi = new CommonRequestVo();
            customCollectionApi.apiVToken = Util.generateAccessToken("add_pgs_items");
            customCollectionApi.token = token;
            customCollectionApi.userId = userId;
            customCollectionApi.collectionId = collectionId;
            customCollectionApi.itemIds = ids;
            // When a new name is given, collectionId is set to null so Gson leaves it out of the
            // body. The server then sees only new_collection_name.
            if (collectionName.length() > 0) {
                customCollectionApi.new_collection_name = collectionName;
                customCollectionApi.collectionId = null;
            }
            customCollectionApi.haveQty = haveQty;
            customCollectionApi.wantQty = wantQty;
            customCollectionApi.tradeAwayQty = tradeAweyQty;
            customCollectionApi.tradeForQty = tradeForQty;
            customCollectionApi.condition = conditionId;

            // Quantities and conditionId travel as strings exactly as passed in. No parsing or
            // range check happens here.
            Gson gsonItems = new Gson();
            String itemCondJsonInString = gsonItems.toJson(customCollectionApi);
            JSONObject itemCondJson = new JSONObject(itemCondJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest apiAddCollectionCard = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // The original collectionName and collectionId are passed again, so each
                        // retry rebuilds the same choice between new and existing collection.
                        addToOrganizeApi(context, showLoader, obj, requestCode, ids, collectionName, collectionId, haveQty, wantQty, tradeAweyQty, tradeForQty, conditionId);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("add_pgs_items"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, itemCondJson, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_pgs_items");
            apiAddCollectionCard.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Updates entries in one collection. jsonObject holds the fields to change and is sent as a
     * string inside allField, not as a nested object. A null jsonObject ends in the catch below
     * without a request.
     */
    public void callApiUpdateEntry(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final JSONObject jsonObject, final String collectionId, final String entryId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "update_entries";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("update_entries");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            // collectionId is not sent bare. It is wrapped in a one-field JSON object, and that
            // object's text goes into the collectionId field.
            JSONObject jsonObjectString = new JSONObject();
            jsonObjectString.put("",collectionId);
            commonRequestVo. collectionId = jsonObjectString.toString();
            // entryId is passed through unchanged as entryIds.
            commonRequestVo.entryIds = entryId;
            commonRequestVo.allField = jsonObject.toString();

            Gson gsonItems = new Gson();
            String itemCondJsonInString = gsonItems.toJson(commonRequestVo);
            JSONObject itemCondJson = new JSONObject(itemCondJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest apiAddCollectionCard = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // The same jsonObject instance is reused on retry. Changes the caller
                        // makes to it before a timeout will appear in the resent body.
                        callApiUpdateEntry(context, showLoader, obj, requestCode, jsonObject, collectionId, entryId);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("update_entries"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, itemCondJson, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "update_entries");
            apiAddCollectionCard.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Duplicates the given entries within collectionId. entries is sent as the caller formatted
     * it.
     */
    public void callApiDuplicateCard(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String collectionId, final String entries) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "duplicate_entries";
            CommonRequestVo collectionsApiRequest = new CommonRequestVo();
            collectionsApiRequest.apiVToken = Util.generateAccessToken("duplicate_entries");
            collectionsApiRequest.token = token;
            collectionsApiRequest.userId = userId;
            collectionsApiRequest.collectionId = collectionId;
            collectionsApiRequest.entries = entries;

            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(collectionsApiRequest);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        callApiDuplicateCard(context, showLoader, obj, requestCode, collectionId, entries);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("duplicate_entries"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "duplicate_entries");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }

    //////////////////////// GRADING  //////////////////////////////////////////////////////////
    public void Grading_Req_GetSportList (final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final int page, final int size) {
        // Requests the sports list from BASE_URL rather than the organize base. page and size are
        // passed again on every retry.
        try {
            String url = SysSettings.BASE_URL + "get_sports_list";
            CommonRequestVo comReq = new CommonRequestVo();
            comReq.apiVToken = Util.generateAccessToken("get_sports_list");
            comReq.userId = userId;
            comReq.token = token;

            Gson comReqJson = new Gson();
            String comReqJsonInString = comReqJson.toJson(comReq);
            JSONObject comReqJsonObject = new JSONObject(comReqJsonInString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        Grading_Req_GetSportList(context, showLoader, obj, requestCode, page, size);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("get_sports_list"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            } , "POST", url, apiHeaders, comReqJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_sports_list");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Parses a sports-list response. Returns null when Gson throws on malformed JSON, and also for
     * null input, so callers must check for null.
     */
    public SportListResp Gen_Req_ProcessSportList(String json) {
        SportListResp playersSRes;
        try {
            playersSRes = new Gson().fromJson(json, SportListResp.class);
        } catch (Exception e) {
            // The failure is logged with this class name before null is returned. The exception
            // itself is not rethrown.
            LogException(className, "Gen_Req_ProcessSportList", e);
            playersSRes = null;
        }
        return playersSRes;
    }

    /**
     * Gets tracking for a grading job. The URL uses BASE_URL_FOR_GRADING with the grading_api/
     * prefix.
     */
    public void gradingGetJobTrack(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String jobId, final String trackingNum) {
        try {
            String url = SysSettings.BASE_URL_FOR_GRADING + "grading_api/get_job_track";
            CommonRequestVo getJobTrack = new CommonRequestVo();
            // The access token is generated for the bare name get_job_track, without the
            // grading_api/ prefix that the URL and the notice message carry.
            getJobTrack.apiVToken = Util.generateAccessToken("get_job_track");
            getJobTrack.userId = userId;
            getJobTrack.token = token;
            getJobTrack.jobId = jobId;
            getJobTrack.trackingNum = trackingNum;
            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(getJobTrack);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest gradingGetJobTrack = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        gradingGetJobTrack(context, showLoader, obj, requestCode, jobId, trackingNum);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("grading_api/get_job_track"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_job_track");
            gradingGetJobTrack.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Lists the user's organize collections. The body holds only the auth fields.
     */
    public void getCollectionApi(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "get_organize_collections";
            CommonRequestVo collectionsApiRequest = new CommonRequestVo();
            collectionsApiRequest.apiVToken = Util.generateAccessToken("get_organize_collections");
            collectionsApiRequest.token = token;
            collectionsApiRequest.userId = userId;

            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(collectionsApiRequest);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        getCollectionApi(context, showLoader, obj, requestCode);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("get_organize_collections"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_organize_collections");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Gets mobile product prices. type, autorenew, playerId, sportsId and isAutograph are always
     * set, even when null; Gson then omits the null ones.
     */
    public void getMobileProducts(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId, final String type, final String autorenew, final String playerId, final String sportsId, final String productId, final String isAutograph) {
        try {
            String url =  SysSettings.BASE_URL + "get_mobile_products_price";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mobile_products_price");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            commonRequestVo.type = type;
            commonRequestVo.autoRenew = autorenew;
            commonRequestVo.playerId = playerId;
            commonRequestVo.sportId = sportsId;
            commonRequestVo.isAutograph = isAutograph;
            // productId is only assigned when non-null, so a null leaves the field at its
            // CommonRequestVo default.
            if (productId != null)
                commonRequestVo.productId = productId;

            Gson gsonCreateSubscription = new Gson();
            String strCreateSubscription = gsonCreateSubscription.toJson(commonRequestVo);
            JSONObject jsonCreateSubscription = new JSONObject(strCreateSubscription);

            HashMap<String, String> apiHeadersSubscription = new HashMap<>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // Every filter argument, including a null productId, is passed again, so
                        // retries send the same query.
                        getMobileProducts(context, showLoader, obj, requestCode, type, autorenew, playerId, sportsId, productId, isAutograph);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("create_subscription"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeadersSubscription, jsonCreateSubscription, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mobile_products_price");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
    /**
     * Gets the purchasable product options. The body holds only the auth fields.
     */
    public void getMobileProductsOptions(final Context context, final boolean showLoader, final ParserCallbackInterface obj, final int requestId) {
        try {
            String url =  SysSettings.BASE_URL + "get_mobile_products_options";
            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("get_mobile_products_options");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;

            Gson gsonCreateSubscription = new Gson();
            String strCreateSubscription = gsonCreateSubscription.toJson(commonRequestVo);
            JSONObject jsonCreateSubscription = new JSONObject(strCreateSubscription);

            HashMap<String, String> apiHeadersSubscription = new HashMap<>();

            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        getMobileProductsOptions(context, showLoader, obj, requestCode);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("create_subscription"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeadersSubscription, jsonCreateSubscription, requestId, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_mobile_products_options");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Loads a collection's layout entries. Unlike the other calls, it shows the caller's
     * progressMsg instead of the fixed loading text.
     */
    public void callApiLoadLayoutEntry(final Context context, final boolean showLoader, final String progressMsg, final ParserCallbackInterface obj, final int requestId, final String collectionId) {
        try {
            String url = SysSettings.BASE_ORGANIZE_URL + "load_layout_entries";
            CommonRequestVo collectionsApiRequest = new CommonRequestVo();
            collectionsApiRequest.apiVToken = Util.generateAccessToken("load_layout_entries");
            collectionsApiRequest.token = token;
            collectionsApiRequest.userId = userId;
            collectionsApiRequest.collectionId = collectionId;
            // publicValue is sent as the string "false", not a JSON boolean, because the field is
            // assigned a String.
            collectionsApiRequest.publicValue = "false";
            Gson collectionApiJson = new Gson();
            String collectionApiString = collectionApiJson.toJson(collectionsApiRequest);
            JSONObject collectionApiJsonObject = new JSONObject(collectionApiString);
            HashMap<String, String> apiHeaders = new HashMap<>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {
                @Override
                public void onResponseSuccess(int statusCode, Object response) {
                    obj.onResponseSuccess(statusCode, response);
                }

                @Override
                public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String callerClass) {
                    if (callCount < 3) {
                        callCount++;
                        // progressMsg is passed through, so retries show the same loader text.
                        callApiLoadLayoutEntry(context, showLoader, progressMsg, obj, requestCode, collectionId);
                    } else if(callCount == 3) {
                        sendServerNotResponding(context, true, new ParserCallbackInterface() {
                            @Override
                            public void onResponseSuccess(int statusCode, Object responsePaylod) {

                            }

                            @Override
                            public void onConnectionTimeout(int requestCode, String moduleTag, String action, String callingFunction, String className) {
                                obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, className);
                            }
                        }, requestCode, getServerNotifyMsg("load_layout_entries"), action, callingFunction, callerClass);
                    } else {
                        obj.onConnectionTimeout(requestCode, moduleTag, action, callingFunction, callerClass);
                    }
                }
            }, "POST", url, apiHeaders, collectionApiJsonObject, requestId, showLoader, false, progressMsg, null, Constants.timeout, "load_layout_entries");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

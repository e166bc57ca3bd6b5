package com.obbelia.utils;

import android.content.Context;

import com.obbelia.entity.CommonRequestVo;
import com.obbelia.entity.CommonRequestVoIsPlayer;
import com.obbelia.listner.AsyncRequest;
import com.obbelia.listner.ParserCallbackInterface;
import com.google.gson.Gson;

import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and sends the feed share, like, comment and listing requests. Every method posts a JSON
 * body to SysSettings.BASE_URL plus an endpoint name and passes the outcome to the caller's
 * ParserCallbackInterface.
 */
public class SrvEngine {
    /**
     * userId and token go into the body of every request this class builds.
     */
    private final String userId;

    private final String token;
    /**
     * One counter for every request this instance sends, whatever the method. Each timeout retry
     * adds one to it, so retries used by one call leave fewer for the next call on the same
     * instance.
     */
    private int callCount = 0;

    /**
     * Posts a share of an item to add_user_share. is_player is set from pos, and a timeout is
     * retried the same way as in every other method here.
     */
    public void becketFeedShareApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId, final String type, final int pos) {
        try {

            final String url = SysSettings.BASE_URL + "add_user_share";

            CommonRequestVoIsPlayer commonRequestVo = new CommonRequestVoIsPlayer();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("add_user_share");
            commonRequestVo.itemId = itemId;
            commonRequestVo.stype = type;

            // is_player is 1 only when pos is exactly 63. Any other pos, including 0 or a negative
            // value, sends 0.
            if (pos == 63)
                commonRequestVo.is_player = 1;
            else
                commonRequestVo.is_player = 0;

            // The request object is turned into JSON with Gson and then parsed back into a
            // JSONObject, because AsyncRequest takes the body as a JSONObject. Gson leaves out
            // fields that are null by default, so fields this method does not set do not appear in
            // the body.
            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            // A JSONException from this parse skips the request entirely and ends up in the catch
            // below.
            jObj = new JSONObject(json);

            // Stays empty. Every value travels in jObj.
            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    // A success is passed through unchanged with the request type AsyncRequest
                    // reports.
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Counting, starting from 0: timeouts one, two and three each raise
                        // callCount and resend the request. A fourth timeout finds callCount at 3
                        // and sends the server-not-responding notice. That makes four attempts at
                        // most from a fresh instance.
                        callCount++;
                        // The retry calls this method again, so the body is rebuilt and
                        // Util.generateAccessToken is called again. The request type from the
                        // callback is passed on as the new requestCode.
                        becketFeedShareApi(context, showLoader, pci, AsyncRequestType, itemId, type, pos);
                    } else {
                        if (callCount == 3) {
                            // The notice goes out with its loader flag set to true, whatever
                            // showLoader was. The caller only hears of the timeout if the notice
                            // itself also times out.
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // Left empty on purpose: if the notice goes through, pci gets no
                                // callback at all for this request.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    // The values passed on here come from the notice's own
                                    // timeout, not from the original request.
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_user_share"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_user_share");
            // The request runs asynchronously, and results arrive only through the callback above.
            asyncRequest.execute();
        } catch (JSONException e) {
            // A JSON failure is only logged. pci is never called, so the caller gets neither a
            // success nor a timeout.
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Posts a share of a public feed item to add_feed_share. itemId is sent as feedId, and there
     * is no is_player field.
     */
    public void publicFeedShareApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId, final String type) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_share";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.deviceToken = "DEVICE_TOKEN_PLACEHOLDER";
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_share");
            commonRequestVo.feedId = itemId;
            commonRequestVo.stype = type;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            // A parse failure here skips sending and is only logged below.
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Same counting as the other methods, using the same shared counter: up to
                        // three resends, then one notice.
                        callCount++;
                        // The callback's request type becomes the requestCode of the resend.
                        publicFeedShareApi(context, showLoader, pci, AsyncRequestType, itemId, type);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_share"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_share");
            asyncRequest.execute();
        } catch (JSONException e) {
            // Logged only, and pci receives no callback.
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Likes a public feed item. It shares the add_feed_likes endpoint with callPublicDislikedApi,
     * and only ltype sets the two requests apart.
     */
    public void callPublicFeedLikedApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_likes";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_likes");
            commonRequestVo.feedId = itemId;
            commonRequestVo.ltype = "LIKE";

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Draws on the same shared counter as every other method, so earlier
                        // timeouts on this instance shorten this retry budget.
                        callCount++;
                        callPublicFeedLikedApi(context, showLoader, pci, AsyncRequestType, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_likes"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_likes");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sends ltype DISLIKE to add_feed_likes. In every other respect it is the same request as
     * callPublicFeedLikedApi.
     */
    public void callPublicDislikedApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_likes";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_likes");
            commonRequestVo.feedId = itemId;
            commonRequestVo.ltype = "DISLIKE";

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // Retries resend DISLIKE with the same itemId.
                        callCount++;
                        callPublicDislikedApi(context, showLoader, pci, AsyncRequestType, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_likes"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_likes");
            asyncRequest.execute();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Fetches one page of the public feed from get_public_feeds.
     */
    public void publicFeedApiCall(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount) {
        try {

            final String url = SysSettings.BASE_URL + "get_public_feeds";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.apiVToken = Util.generateAccessToken("get_public_feeds");
            commonRequestVo.token = token;
            commonRequestVo.userId = userId;
            // Sent as a string. For example, pageCount 2 goes out as "2".
            commonRequestVo.page = "" + pageCount;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry asks for the same pageCount again, not the next page.
                        callCount++;
                        publicFeedApiCall(context, showLoader, pci, AsyncRequestType, pageCount);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_public_feeds"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_public_feeds");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Searches the public feed for searchKeyword, one page at a time.
     */
    public void getPublicFeedSearchApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCounter, final String searchKeyword) {
        try {

            final String url = SysSettings.BASE_URL + "get_public_feeds_search";

            CommonRequestVo requestVo = new CommonRequestVo();
            requestVo.apiVToken = Util.generateAccessToken("get_public_feeds_search");
            requestVo.token = token;
            requestVo.userId = userId;
            requestVo.page = "" + pageCounter;
            // The page size is always "20". For example, page "3" asks the server for the third
            // set of 20 results.
            requestVo.size = "20";
            // A null searchKeyword leaves q out of the body, because Gson skips null fields.
            requestVo.q = searchKeyword;
            Gson gson = new Gson();
            String json = gson.toJson(requestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry resends the same page and the same keyword.
                        callCount++;
                        getPublicFeedSearchApi(context, showLoader, pci, AsyncRequestType, pageCounter, searchKeyword);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_public_feeds_search"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_public_feeds_search");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Fetches comments on an item from get_item_comments. is_player is set from pos in the same
     * way as for shares.
     */
    public void getBeckettFeedCommentApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String itemId, final int pos) {
        try {

            final String url = SysSettings.BASE_URL + "get_item_comments";

            CommonRequestVoIsPlayer commonRequestVo = new CommonRequestVoIsPlayer();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_item_comments");
            // pageCount is not written into this body.
            commonRequestVo.itemId = itemId;

            // is_player is 1 only for pos 63, otherwise 0.
            if (pos == 63)
                commonRequestVo.is_player = 1;
            else
                commonRequestVo.is_player = 0;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry passes the same pos, so is_player stays the same on every
                        // attempt.
                        callCount++;
                        getBeckettFeedCommentApi(context, showLoader, pci, AsyncRequestType, pageCount, itemId, pos);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_item_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_item_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Fetches comments on a public feed item from get_feed_comments. itemId is sent as feedId.
     */
    public void getPublicFeedCommentApi(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "get_feed_comments";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.apiVToken = Util.generateAccessToken("get_feed_comments");
            // pageCount is not written into this body.
            commonRequestVo.feedId = itemId;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {

                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry resends the same feedId.
                        callCount++;
                        getPublicFeedCommentApi(context, showLoader, pci, AsyncRequestType, pageCount, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("get_feed_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "get_feed_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Posts msg as a comment on a public feed item to add_feed_comments.
     */
    public void addPublicFeedComment(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String msg, final String itemId) {
        try {

            final String url = SysSettings.BASE_URL + "add_feed_comments";

            CommonRequestVo commonRequestVo = new CommonRequestVo();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.deviceToken = "DEVICE_TOKEN_PLACEHOLDER";
            commonRequestVo.apiVToken = Util.generateAccessToken("add_feed_comments");
            commonRequestVo.feedId = itemId;
            // A null msg leaves the field out of the body, because Gson skips null fields.
            commonRequestVo.msg = msg;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {
                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry posts the same msg again. If the first attempt reached the
                        // server before the timeout, the comment may be stored more than once.
                        callCount++;
                        addPublicFeedComment(context, showLoader, pci, AsyncRequestType, pageCount, msg, itemId);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_feed_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_feed_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Posts msg as a comment on an item to add_user_comments. is_player is set from pos.
     */
    public void addBeckettFeedComment(final Context context, final boolean showLoader, final ParserCallbackInterface pci, int requestCode, final int pageCount, final String msg, final String itemId, final int pos) {
        try {

            final String url = SysSettings.BASE_URL + "add_user_comments";

            CommonRequestVoIsPlayer commonRequestVo = new CommonRequestVoIsPlayer();
            commonRequestVo.userId = userId;
            commonRequestVo.token = token;
            commonRequestVo.deviceToken = "DEVICE_TOKEN_PLACEHOLDER";
            commonRequestVo.apiVToken = Util.generateAccessToken("add_user_comments");
            commonRequestVo.itemId = itemId;
            commonRequestVo.msg = msg;

            // is_player is 1 only for pos 63, otherwise 0.
            if (pos == 63)
                commonRequestVo.is_player = 1;
            else
                commonRequestVo.is_player = 0;

            Gson gson = new Gson();
            String json = gson.toJson(commonRequestVo);
            JSONObject jObj = null;
            jObj = new JSONObject(json);

            HashMap<String, String> params = new HashMap<String, String>();
            AsyncRequest asyncRequest = new AsyncRequest(context, new ParserCallbackInterface() {

                @Override
                public void onResponseSuccess(int AsyncRequestType, Object result) {
                    pci.onResponseSuccess(AsyncRequestType, result);
                }

                @Override
                public void onConnectionTimeout(int AsyncRequestType, String title, String message, String responseCode, String responseMessage) {
                    // Retry up to three times, then report the server as not responding
                    if (callCount < 3) {
                        // A retry resends the same msg, itemId and pos.
                        callCount++;
                        addBeckettFeedComment(context, showLoader, pci, AsyncRequestType, pageCount, msg, itemId, pos);
                    } else {
                        if (callCount == 3) {
                            sendServerNotResponding(context, true, new ParserCallbackInterface() {

                                // If the notice succeeds, pci is not called.
                                @Override
                                public void onResponseSuccess(int reqType, Object result) {

                                }

                                @Override
                                public void onConnectionTimeout(int reqType, String title,
                                                                String message, String responseCode, String responseMessage) {
                                    pci.onConnectionTimeout(reqType, title, message, responseCode, responseMessage);
                                }
                            }, AsyncRequestType, getServerNotifyMsg("add_user_comments"), message, responseCode, responseMessage);
                        } else {
                            pci.onConnectionTimeout(AsyncRequestType, title, message, responseCode, responseMessage);
                        }
                    }
                }
            }, "POST", url, params, jObj, requestCode, showLoader, false, "Loading please wait...", null, Constants.timeout, "add_user_comments");
            asyncRequest.execute();
        } catch (JSONException e) {
            // Logged only, and pci receives no callback.
            BeckettCustomLog.error(e);
        }
    }

}

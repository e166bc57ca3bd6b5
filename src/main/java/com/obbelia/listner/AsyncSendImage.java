/*
 * Uploads one multipart form POST, usually carrying a JPEG file, on a background thread and
 * reports the result to a ParserCallbackInterface. Each constructor stores the fields that one
 * upload mode needs and builds a dedicated OkHttp client; calledFor picks the mode. onPreExecute
 * may show a progress dialog. doInBackground builds and synchronously sends the form, recording
 * the HTTP code in status and a successful body in resultOfRequest. onPostExecute then calls
 * onResponseSuccess only for an exact 200 whose body parses as a JSON object, and
 * onConnectionTimeout otherwise. Because an AsyncTask can be executed only once, each upload needs
 * a new instance.
 */
package com.obbelia.listner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.obbelia.R;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncSendImage extends AsyncTask<Void, Void, String> {

    /**
     * Every file part is labelled image/jpeg, whatever format the file at imagePath really has.
     */
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");
    private Context context;
    /**
     * Created lazily by startProgressDialog and dismissed by stopProgressDialog; it stays null
     * when no dialog was requested.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null unless a 2xx response arrives; onPostExecute treats null as failure even when
     * status reads "200".
     */
    private String resultOfRequest = null;
    /**
     * Starts at "400", so a task that sends nothing reports "400" to onConnectionTimeout. That
     * happens when typeOfRequest is null or not "POST", when calledFor matches no case, or when
     * the mode's guard field is null. Otherwise it holds the HTTP code, or "420", "421" or "440"
     * after an exception.
     */
    private String status = "400";
    private final Boolean showingProgressBar;
    private final String imagePath;
    private final String progressMessage;
    private final boolean isCancelable;
    private final String typeOfRequest;
    private final String requestUrl;
    private final ParserCallbackInterface callbackForAsync;
    private final int reqCode;
    /**
     * Sum of the multipart body lengths computed before sending, so it counts intended bytes even
     * when the call then fails. It reaches the caller only as a decimal string in
     * onConnectionTimeout.
     */
    private long mBytesSent;
    /**
     * Selects the switch case in doInBackground: 1 year/sport upload, 2 feed post, 3 avatar, 4
     * form without a file, 5 and 6 signature-review uploads.
     */
    private int calledFor;
    private String year;
    private String sportId;
    private String cartItemId;
    private String cartId;
    private String token;
    private String upload;
    private String userId;
    private String desc;
    private String addComment;
    private String linkUrl;
    private String fupload;
    private String msg;
    private String itemId;
    private String linkCount;
    private String imageCount;
    /**
     * Read only by cases 5 and 6: 0 sends the primary-image form with is_primary "1", and any
     * other value sends the shorter cart and image-count form.
     */
    private int noOfImage;
    /**
     * One client per task, so cancelling its dispatcher from the dialog affects only this task's
     * call.
     */
    private OkHttpClient okHttpClient;
    private SharedPreferences mSharedPreference;

    /**
     * Supplies year and sportId, the fields that cases 1 and 4 read; the fields of the other modes
     * stay null.
     */
    public AsyncSendImage(Context context, Boolean showingProgressBar,
                          final String progressMessage,
                          Boolean cancelable, int reqCode, String imagePath, final ParserCallbackInterface callbackForAsync,
                          String typeOfRequest, String requestUrl, String year, String sportId, int calledFor) {
        this.context = context;
        this.showingProgressBar = showingProgressBar;
        this.progressMessage = progressMessage;
        this.isCancelable = cancelable;
        this.calledFor = calledFor;
        this.imagePath = imagePath;
        this.year = year;
        this.sportId = sportId;
        this.callbackForAsync = callbackForAsync;
        this.typeOfRequest = typeOfRequest;
        this.requestUrl = requestUrl;
        this.reqCode = reqCode;
        // Redundant for a new instance, since a long field already starts at 0; the other
        // constructors rely on that default.
        mBytesSent = 0;
        // Case 4 reads the session token from these default preferences instead of from a
        // constructor argument.
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        setOkHttpClient();

    }

    /**
     * Supplies userId, token and upload for the avatar form of case 3; form values this
     * constructor leaves null are not guarded before the request is built.
     */
    public AsyncSendImage(Context context, Boolean showingProgressBar,
                          final String progressMessage,
                          Boolean cancelable, int reqCode, String imagePath, final ParserCallbackInterface callbackForAsync,
                          String typeOfRequest, String requestUrl, String userId, String token, String upload, int calledFor) throws JSONException {
        this.context = context;
        this.showingProgressBar = showingProgressBar;
        this.progressMessage = progressMessage;
        this.isCancelable = cancelable;
        this.calledFor = calledFor;
        this.imagePath = imagePath;
        this.token = token;
        this.upload = upload;
        this.userId = userId;
        this.callbackForAsync = callbackForAsync;
        this.typeOfRequest = typeOfRequest;
        this.requestUrl = requestUrl;
        this.reqCode = reqCode;
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        setOkHttpClient();
    }

    /**
     * Supplies fupload, msg and an optional itemId for the feed form of case 2; a null itemId
     * selects the form without item_id.
     */
    public AsyncSendImage(Context context, Boolean showingProgressBar,
                          final String progressMessage,
                          Boolean cancelable, int reqCode, String imagePath, final ParserCallbackInterface callbackForAsync,
                          String typeOfRequest, String requestUrl, String userId, String token, String fupload, String msg, int calledFor, String itemId) throws JSONException {
        this.context = context;
        this.showingProgressBar = showingProgressBar;
        this.progressMessage = progressMessage;
        this.isCancelable = cancelable;
        this.calledFor = calledFor;
        this.imagePath = imagePath;
        this.token = token;
        this.fupload = fupload;
        this.msg = msg;
        this.userId = userId;
        this.callbackForAsync = callbackForAsync;
        this.typeOfRequest = typeOfRequest;
        this.requestUrl = requestUrl;
        this.reqCode = reqCode;
        this.itemId = itemId;
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        setOkHttpClient();
    }

    /**
     * Supplies the description, link, comment, image count and cart ids that cases 5 and 6 read,
     * plus noOfImage, which picks their form.
     */
    public AsyncSendImage(Context context, Boolean showingProgressBar,
                          final String progressMessage,
                          Boolean cancelable, int reqCode, String imagePath, final ParserCallbackInterface callbackForAsync,
                          String typeOfRequest, String requestUrl, String userId,
                          String token, String desc, String addComment, String imageCount, String linkUrl, int calledFor,
                          int noOfImage, String cartId, String cartItemId) throws JSONException {
        this.context = context;
        this.showingProgressBar = showingProgressBar;
        this.progressMessage = progressMessage;
        this.isCancelable = cancelable;
        this.desc = desc;
        this.imagePath = imagePath;
        this.token = token;
        this.addComment = addComment;
        this.userId = userId;
        this.callbackForAsync = callbackForAsync;
        this.typeOfRequest = typeOfRequest;
        this.imageCount = imageCount;
        this.linkUrl = linkUrl;
        this.requestUrl = requestUrl;
        this.reqCode = reqCode;
        this.calledFor = calledFor;
        this.noOfImage = noOfImage;
        this.cartId = cartId;
        this.cartItemId = cartItemId;
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        setOkHttpClient();
    }

    /**
     * Connect, read and write each time out after 60 seconds, and OkHttp may retry a failed
     * connection. A request that stalls past a limit ends in an IOException, which doInBackground
     * maps to "421".
     */
    private void setOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /*
       * Before starting background thread
       */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The same two conditions gate every stopProgressDialog call, so dismissal only happens on
        // a dialog that was created here.
        if (showingProgressBar && progressMessage != null) {
            startProgressDialog();
        }
    }

    /**
     * Returns resultOfRequest, which is the body after a 2xx and null otherwise, or the error
     * status string when an exception is caught. onPostExecute decides from the status and
     * resultOfRequest fields rather than from this return value alone.
     */
    @Override
    protected String doInBackground(Void... args) {
        try {
            // A null type sends nothing; the method then returns null and the caller gets
            // onConnectionTimeout with status "400".
            if (typeOfRequest != null) {

                // No headers are ever added, so each request carries only the OkHttp defaults.
                Headers.Builder headerBuilder = new Headers.Builder();

                // Only "POST" is handled; any other type falls through and returns null.
                if ("POST".equals(typeOfRequest)) {
                    // There is no default case, so an unmatched calledFor sends nothing and leaves
                    // status at "400".
                    switch (calledFor) {
                        case 1:
                            // Case 1 sends year, sports_id and the file under the part name
                            // "filename". A null imagePath skips the request entirely.
                            if (this.imagePath != null) {
                                // The file is read only when the body is written during execute,
                                // so a missing or unreadable file surfaces there as an exception
                                // that is caught below.
                                File sourceFile = new File(imagePath);
                                MultipartBody.Builder builder
                                        = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("year", year)
                                        .addFormDataPart("sports_id", sportId)
                                        .addFormDataPart("filename", sourceFile.getName(),
                                                RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                MultipartBody requestBody = builder.build();

                                Request request = new Request.Builder()
                                        .url(requestUrl)
                                        .headers(headerBuilder.build())
                                        .post(requestBody)
                                        .build();
                                if (request != null) {
                                    // contentLength covers the file plus the multipart boundaries
                                    // and part headers. For example, a 2 MiB file adds slightly
                                    // more than 2,097,152 to mBytesSent.
                                    mBytesSent += request.body().contentLength();
                                }

                                // execute blocks this background thread until the response
                                // arrives, a 60-second timeout fires, or the dialog cancels the
                                // call.
                                Response response = okHttpClient.newCall(request).execute();
                                // isSuccessful accepts any 2xx code, but onPostExecute requires
                                // exactly "200". A 201 reply therefore stores its body here and is
                                // still reported through onConnectionTimeout.
                                if (response.isSuccessful()) {
                                    status = String.valueOf(response.code());
                                    // string() reads the whole body and closes it, so it can be
                                    // called only once per response.
                                    resultOfRequest = response.body().string();
                                    BeckettCustomLog.error("success", resultOfRequest);
                                } else {
                                    // On a non-2xx code the body is read only for logging, and
                                    // resultOfRequest stays null.
                                    status = String.valueOf(response.code());
                                    String apiError = response.body().string();
                                    BeckettCustomLog.error("error", apiError);
                                }
                            }
                            break;

                        // feed post with image
                        case 2:
                            // Case 2 posts a feed message with an image under "fimage". The two
                            // branches differ only in whether item_id is included.
                            if (this.imagePath != null) {
                                File sourceFile = new File(imagePath);
                                MultipartBody.Builder builder;
                                if (itemId != null) {
                                    builder = new MultipartBody.Builder()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("apiVToken", Util.generateAccessToken("create_feed"))
                                            .addFormDataPart("token", token)
                                            .addFormDataPart("user_id", userId)
                                            .addFormDataPart("msg", msg)
                                            .addFormDataPart("item_id", itemId)
                                            .addFormDataPart("fupload", fupload)
                                            .addFormDataPart("fimage", sourceFile.getName(),
                                                    RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                } else {
                                    builder = new MultipartBody.Builder()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("apiVToken", Util.generateAccessToken("create_feed"))
                                            .addFormDataPart("token", token)
                                            .addFormDataPart("user_id", userId)
                                            .addFormDataPart("msg", msg)
                                            .addFormDataPart("fupload", fupload)
                                            .addFormDataPart("fimage", sourceFile.getName(),
                                                    RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                }

                                MultipartBody requestBody = builder.build();

                                Request request = new Request.Builder()
                                        .url(requestUrl)
                                        .headers(headerBuilder.build())
                                        .post(requestBody)
                                        .build();
                                if (request != null) {
                                    mBytesSent += request.body().contentLength();
                                }
                                // Logs the multipart object's toString and the URL, not the field
                                // values.
                                BeckettCustomLog.error("Request ", requestBody.toString() + " " + requestUrl);
                                Response response = okHttpClient.newCall(request).execute();
                                if (response.isSuccessful()) {
                                    status = String.valueOf(response.code());
                                    resultOfRequest = response.body().string();
                                } else {
                                    status = String.valueOf(response.code());
                                    // Unlike the other cases, this failure path closes the body
                                    // without reading it, so no error text is logged.
                                    response.body().close();
                                }
                            }
                            break;
                        //upload avatar
                        case 3:
                            // Case 3 sends the avatar under the part name "image" together with
                            // token, upload and user_id.
                            if (this.imagePath != null) {
                                File sourceFile = new File(imagePath);
                                MultipartBody.Builder builder
                                        = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("apiVToken", Util.generateAccessToken("upload_avatar"))
                                        .addFormDataPart("token", token)
                                        .addFormDataPart("upload", upload)
                                        .addFormDataPart("user_id", userId)
                                        .addFormDataPart("image", sourceFile.getName(),
                                                RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                MultipartBody requestBody = builder.build();

                                Request request = new Request.Builder()
                                        .url(requestUrl)
                                        .headers(headerBuilder.build())
                                        .post(requestBody)
                                        .build();
                                if (request != null) {
                                    mBytesSent += request.body().contentLength();
                                }

                                Response response = okHttpClient.newCall(request).execute();
                                if (response.isSuccessful()) {
                                    status = String.valueOf(response.code());
                                    resultOfRequest = response.body().string();
                                    BeckettCustomLog.error("success", resultOfRequest);
                                } else {
                                    status = String.valueOf(response.code());
                                    String apiError = response.body().string();
                                    BeckettCustomLog.error("error", apiError);
                                }
                            }
                            break;
                        case 4:
                            // Case 4 is guarded by sportId rather than imagePath and sends no
                            // file. It posts token, did and user_id, and the user_id value is
                            // whatever was passed as year.
                            if (this.sportId != null) {
                                MultipartBody.Builder builder
                                        = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("token", mSharedPreference.getString("token", null))
                                        .addFormDataPart("did", sportId)
                                        .addFormDataPart("user_id", year);
                                MultipartBody requestBody = builder.build();

                                Request request = new Request.Builder()
                                        .url(requestUrl)
                                        .headers(headerBuilder.build())
                                        .post(requestBody)
                                        .build();
                                if (request != null) {
                                    mBytesSent += request.body().contentLength();
                                }
                                BeckettCustomLog.error("Request ", requestBody.toString() + " " + requestUrl);
                                Response response = okHttpClient.newCall(request).execute();
                                if (response.isSuccessful()) {
                                    status = String.valueOf(response.code());
                                    resultOfRequest = response.body().string();
                                    BeckettCustomLog.error("success", resultOfRequest);
                                } else {
                                    status = String.valueOf(response.code());
                                    BeckettCustomLog.error("error", response.body().string());
                                }
                            }
                            break;
                        case 5:
                            // Cases 5 and 6 choose between three forms: a primary image (noOfImage
                            // 0), an additional image (any other noOfImage), and a text-only form
                            // when imagePath is null.
                            if (imagePath != null) {
                                if (noOfImage == 0) {
                                    // Primary-image form: is_primary is fixed to "1" and the
                                    // description, link, image count and comment fields go with
                                    // the file.
                                    File sourceFile = new File(imagePath);
                                    MultipartBody.Builder builder;
                                    builder = new MultipartBody.Builder()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                            .addFormDataPart("device_type", "ANDROID")
                                            .addFormDataPart("token", token)
                                            .addFormDataPart("desc", desc)
                                            .addFormDataPart("is_primary", "1")
                                            .addFormDataPart("user_id", userId)
                                            .addFormDataPart("link_url", linkUrl)
                                            .addFormDataPart("image_count", imageCount)
                                            .addFormDataPart("additional_comment", addComment)
                                            .addFormDataPart("image_file", sourceFile.getName(),
                                                    RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                    MultipartBody requestBody = builder.build();
                                    Request request = new Request.Builder()
                                            .url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl)
                                            .headers(headerBuilder.build())
                                            .post(requestBody)
                                            .build();
                                    if (request != null) {
                                        mBytesSent += request.body().contentLength();
                                    }
                                    Response response = okHttpClient.newCall(request).execute();
                                    if (response.isSuccessful()) {
                                        status = String.valueOf(response.code());
                                        resultOfRequest = response.body().string();
                                        BeckettCustomLog.error("success", resultOfRequest);

                                    } else {
                                        status = String.valueOf(response.code());
                                        String apiError = response.body().string();
                                        BeckettCustomLog.error("error", apiError);
                                    }
                                } else {
                                    if (imagePath != null) {
                                        // Additional-image form: only cart_id, cart_item_id,
                                        // token, user_id and image_count accompany the file, with
                                        // no description or is_primary.
                                        File sourceFile = new File(imagePath);
                                        MultipartBody.Builder builder;
                                        builder = new MultipartBody.Builder()
                                                .setType(MultipartBody.FORM)
                                                .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                                .addFormDataPart("device_type", "ANDROID")
                                                .addFormDataPart("cart_id", cartId)
                                                .addFormDataPart("cart_item_id", cartItemId)
                                                .addFormDataPart("token", token)
                                                .addFormDataPart("user_id", userId)
                                                .addFormDataPart("image_count", imageCount)
                                                .addFormDataPart("image_file", sourceFile.getName(),
                                                        RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                        MultipartBody requestBody = builder.build();
                                        Request request = new Request.Builder()
                                                .url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl)
                                                .headers(headerBuilder.build())
                                                .post(requestBody)
                                                .build();
                                        if (request != null) {
                                            mBytesSent += request.body().contentLength();
                                        }
                                        Response response = okHttpClient.newCall(request).execute();
                                        if (response.isSuccessful()) {
                                            status = String.valueOf(response.code());
                                            resultOfRequest = response.body().string();
                                            BeckettCustomLog.error("success", resultOfRequest);
                                        } else {
                                            status = String.valueOf(response.code());
                                            String apiError = response.body().string();
                                            BeckettCustomLog.error("error", apiError);
                                        }
                                    }
                                }
                            } else {
                                // Text-only form with no file part. It carries description, link
                                // and comment, but no image_count or cart ids.
                                MultipartBody.Builder builder;
                                builder = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                        .addFormDataPart("device_type", "ANDROID")
                                        .addFormDataPart("token", token)
                                        .addFormDataPart("desc", desc)
                                        .addFormDataPart("user_id", userId)
                                        .addFormDataPart("link_url", linkUrl)
                                        .addFormDataPart("additional_comment", addComment);
                                MultipartBody requestBody = builder.build();
                                // Logs the type, path and multipart object; the trailing "sec" is
                                // literal text.
                                BeckettCustomLog.error("request ", typeOfRequest + "   " + requestUrl + "   " + requestBody.toString() + "sec");
                                Request request = new Request.Builder()
                                        .url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl)
                                        .headers(headerBuilder.build())
                                        .post(requestBody)
                                        .build();
                                if (request != null) {
                                    mBytesSent += request.body().contentLength();
                                }
                                Response response = okHttpClient.newCall(request).execute();
                                if (response.isSuccessful()) {
                                    status = String.valueOf(response.code());
                                    resultOfRequest = response.body().string();
                                    BeckettCustomLog.error("success", resultOfRequest);
                                } else {
                                    status = String.valueOf(response.code());
                                    String apiError = response.body().string();
                                    BeckettCustomLog.error("error", apiError);
                                }
                            }
                            break;
                        // Case 6 has the same three-way split as case 5, but its primary-image and
                        // text-only forms also carry cart_id and cart_item_id.
                        case 6:
                            if (imagePath != null) {
                                if (noOfImage == 0) {
                                    File sourceFile = new File(imagePath);
                                    MultipartBody.Builder builder;
                                    builder = new MultipartBody.Builder()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                            .addFormDataPart("device_type", "ANDROID")
                                            .addFormDataPart("token", token)
                                            .addFormDataPart("desc", desc)
                                            .addFormDataPart("cart_id", cartId)
                                            .addFormDataPart("cart_item_id", cartItemId)
                                            .addFormDataPart("is_primary", "1")
                                            .addFormDataPart("user_id", userId)
                                            .addFormDataPart("link_url", linkUrl)
                                            .addFormDataPart("image_count", imageCount)
                                            .addFormDataPart("additional_comment", addComment)
                                            .addFormDataPart("image_file", sourceFile.getName(),
                                                    RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                    MultipartBody requestBody = builder.build();
                                    Request request = new Request.Builder()
                                            .url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl)
                                            .headers(headerBuilder.build())
                                            .post(requestBody)
                                            .build();
                                    if (request != null) {
                                        mBytesSent += request.body().contentLength();
                                    }
                                    Response response = okHttpClient.newCall(request).execute();
                                    if (response.isSuccessful()) {
                                        status = String.valueOf(response.code());
                                        resultOfRequest = response.body().string();
                                        BeckettCustomLog.error("success", resultOfRequest);
                                    } else {
                                        status = String.valueOf(response.code());
                                        String apiError = response.body().string();
                                        BeckettCustomLog.error("error", apiError);
                                    }
                                } else {
                                    if (imagePath != null) {
                                        // Same fields as case 5's additional-image form, with
                                        // device_type placed before apiVToken; the server receives
                                        // the parts in this order.
                                        File sourceFile = new File(imagePath);
                                        MultipartBody.Builder builder;
                                        builder = new MultipartBody.Builder()
                                                .setType(MultipartBody.FORM)
                                                .addFormDataPart("device_type", "ANDROID")
                                                .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                                .addFormDataPart("cart_id", cartId)
                                                .addFormDataPart("cart_item_id", cartItemId)
                                                .addFormDataPart("token", token)
                                                .addFormDataPart("user_id", userId)
                                                .addFormDataPart("image_count", imageCount)
                                                .addFormDataPart("image_file", sourceFile.getName(),
                                                        RequestBody.create(MEDIA_TYPE_IMAGE, sourceFile));
                                        MultipartBody requestBody = builder.build();
                                        Request request = new Request.Builder()
                                                .url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl)
                                                .headers(headerBuilder.build())
                                                .post(requestBody)
                                                .build();
                                        if (request != null) {
                                            mBytesSent += request.body().contentLength();
                                        }
                                        Response response = okHttpClient.newCall(request).execute();
                                        if (response.isSuccessful()) {
                                            status = String.valueOf(response.code());
                                            resultOfRequest = response.body().string();
                                            BeckettCustomLog.error("success", resultOfRequest);
                                        } else {
                                            status = String.valueOf(response.code());
                                            String apiError = response.body().string();
                                            BeckettCustomLog.error("error", apiError);
                                        }
                                    }
                                }
                            } else {
                                // Text-only form like case 5's, with cart_id and cart_item_id
                                // appended.
                                MultipartBody.Builder builder;
                                builder = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                        .addFormDataPart("device_type", "ANDROID")
                                        .addFormDataPart("token", token)
                                        .addFormDataPart("desc", desc)
                                        .addFormDataPart("user_id", userId)
                                        .addFormDataPart("link_url", linkUrl)
                                        .addFormDataPart("additional_comment", addComment)
                                        .addFormDataPart("cart_id", cartId)
                                        .addFormDataPart("cart_item_id", cartItemId);
                                MultipartBody requestBody = builder.build();
                                BeckettCustomLog.error("request ", typeOfRequest + "   " + requestUrl + "   " + requestBody.toString() + "sec");
                                Request request = new Request.Builder()
                                        .url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl)
                                        .headers(headerBuilder.build())
                                        .post(requestBody)
                                        .build();
                                if (request != null) {
                                    mBytesSent += request.body().contentLength();
                                }
                                Response response = okHttpClient.newCall(request).execute();
                                if (response.isSuccessful()) {
                                    status = String.valueOf(response.code());
                                    resultOfRequest = response.body().string();
                                    BeckettCustomLog.error("success", resultOfRequest);
                                } else {
                                    status = String.valueOf(response.code());
                                    String apiError = response.body().string();
                                    BeckettCustomLog.error("error", apiError);
                                }
                            }
                            break;
                    }
                }
            }
        } catch (final SocketException e) {
            BeckettCustomLog.error(e);
            status = "420";
            return status;
        } catch (final IOException e) {
            BeckettCustomLog.error(e);
            status = "421";
            return status;
        } catch (final Exception e) {
            BeckettCustomLog.error(e);
            status = "440";
            return status;
        }
        // Null unless a 2xx response set resultOfRequest.
        return resultOfRequest;
    }

    /**
     * After completing background task
     **/
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Success needs both a stored body and a status of exactly "200". An exception path never
        // sets resultOfRequest, so its returned code always lands in the else branch.
        if (resultOfRequest != null && status.equals("200")) {
            try {
                BeckettCustomLog.error("response ", s);
                if (showingProgressBar && progressMessage != null) {
                    stopProgressDialog();
                }
                // throws if the response is not a JSON object
                new JSONObject(s);
                // Here s equals resultOfRequest, because doInBackground returned that field on
                // this path.
                callbackForAsync.onResponseSuccess(reqCode, s);
            } catch (Exception e) {
                if (showingProgressBar && progressMessage != null) {
                    stopProgressDialog();
                }
                BeckettCustomLog.error(e);
                // Arguments: the caller's reqCode, the literal "440", the actual status, the
                // possibly null body, and the byte count as a string.
                callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, "" + mBytesSent);
            }
        } else {
            try {
                BeckettCustomLog.error("response ", s);
                // The callback runs before the dialog is dismissed. If the callback or the
                // dismissal throws, the catch below calls onConnectionTimeout a second time.
                callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, "" + mBytesSent);
                if (showingProgressBar && progressMessage != null) {
                    stopProgressDialog();
                }
            } catch (Exception e) {
                BeckettCustomLog.error(e);
                if (showingProgressBar && progressMessage != null) {
                    stopProgressDialog();
                }
                callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, "" + mBytesSent);
            }
        }
    }

    /**
     * Only delegates to the superclass; doInBackground never publishes progress.
     */
    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Creates the dialog once with the app's progress style and reuses it. The message is set only
     * when the dialog is not already visible.
     */
    private void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
            progressDialog.setCancelable(isCancelable);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(progressMessage);
            progressDialog.show();
        }
        // Cancelling the dialog cancels every call on this task's client. The blocked execute then
        // throws and is reported as "421"; onPostExecute still runs because the task itself is not
        // cancelled.
        if (isCancelable) {
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    okHttpClient.dispatcher().cancelAll();
                }
            });
        }
    }

    /**
     * Assumes startProgressDialog has run; callers check the same showingProgressBar and
     * progressMessage conditions first.
     */
    private void stopProgressDialog() {
        progressDialog.dismiss();
    }

}

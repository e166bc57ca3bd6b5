/*
 * Sends one multipart form POST with OkHttp on an AsyncTask background thread and reports the
 * outcome to a ParserCallbackInterface on the UI thread. The constructor stores every form value
 * and builds the client. onPreExecute may show a progress dialog. doInBackground picks a form
 * layout by calledFor and records the HTTP code in status and the body in resultOfRequest.
 * onPostExecute then reads those two fields, not only its argument, to choose between
 * onResponseSuccess and onConnectionTimeout. Cancelling the dialog, when allowed, cancels the
 * client's calls, so the blocked request fails and is reported like any other network error.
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

public class AsyncEditImage extends AsyncTask<Void, Void, String> {
    /**
     * For calledFor 1 to 4 this is the full request URL. For 5 and 6 it is appended to
     * SysSettings.BASE_URL_SIGNATURE_REVIEW and also passed to Util.generateAccessToken.
     */
    private final String requestUrl;
    /**
     * Only the exact, case-sensitive value "POST" sends anything. With null or any other value no
     * case runs, resultOfRequest stays null and status stays "400", so onPostExecute takes the
     * failure path.
     */
    private final String typeOfRequest;
    /**
     * Unboxed in onPreExecute, onPostExecute and the stop checks. The dialog is used only when
     * this is true and progressMessage is non-null.
     */
    private final Boolean showingProgressBar;
    private final String progressMessage;
    /**
     * Applied to the dialog, and also decides whether cancelling the dialog cancels the network
     * call.
     */
    private final boolean isCancelable;
    private final String imagePath;
    /**
     * Receives the outcome in onPostExecute. reqCode is passed back so one listener can tell
     * several requests apart.
     */
    private final ParserCallbackInterface callbackForAsync;
    private final int reqCode;
    private ProgressDialog progressDialog;
    /**
     * Set only when the response is 2xx. It stays null on an error status, on an exception, or
     * when no case sent a request.
     */
    private String resultOfRequest = null;
    private Context context;
    /**
     * Starts at "400" and keeps that value when nothing is sent. Otherwise it holds the HTTP code
     * as text, or "420", "421" or "440" after an exception. onPostExecute needs exactly "200", so
     * a 201 reply with a body still counts as a failure.
     */
    private String status = "400";
    private String userId;
    private String token;
    private String desc;
    private String addComment;
    /**
     * Adds the multipart body length before the call and is reported as text to
     * onConnectionTimeout. One request is sent per run, so it equals that single body's length,
     * for example a 150000-byte image plus its part headers.
     */
    private long mBytesSent;
    private OkHttpClient okHttpClient;
    /**
     * calledFor 1 sends these as "year" and "sports_id". calledFor 4 sends sportId as "did" and
     * year as "user_id", and is skipped entirely when sportId is null.
     */
    private String year, sportId;
    /**
     * Sent as the "upload" form field by calledFor 3.
     */
    private String upload;
    /**
     * Read by calledFor 4, which takes the "token" stored there instead of the token field.
     */
    private SharedPreferences mSharedPreference;

    /**
     * Chooses the form layout in doInBackground. Only 1 to 6 build a request; any other value
     * sends nothing and ends with status "400".
     */
    private int calledFor;

    /**
     * Every file part is labelled image/jpeg, whatever the file actually contains.
     */
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");

    /**
     * msg, fupload and itemId feed the calledFor 2 form; item_id is added only when itemId is
     * non-null.
     */
    private  String msg;
    private  String fupload;
    private  String itemId;

    private String imageCount;
    private String linkUrl;
    /**
     * In calledFor 5 and 6, 0 selects the form that marks the image is_primary "1" and carries
     * desc, link_url and additional_comment. Any other number sends a smaller, cart-scoped form.
     */
    private int noOfImage;
    private String cartId;
    private String cartItemId;
    /**
     * Sent as "delete_files_arr" by every calledFor 6 form and never by calledFor 5.
     */
    private String deleteimagearray;


    /**
     * Only stores the arguments. It also needs a valid context here, because the default
     * SharedPreferences are read now and the same context later builds the dialog.
     */
    public AsyncEditImage(Context context, Boolean showingProgressBar, String progressMessage, Boolean cancelable, int reqCode, String imagePath, ParserCallbackInterface callbackForAsync, String typeOfRequest, String requestUrl,
                          String userId, String token, String description, String addComment,String imageCount,String linkUrl,int calledFor,int noOfImage,String cartId,String cartItemId,String deleteimagearray) throws JSONException {
        this.context = context;
        this.showingProgressBar = showingProgressBar;
        this.progressMessage = progressMessage;
        this.isCancelable = cancelable;
        this.desc = description;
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
        this.deleteimagearray = deleteimagearray;

        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        setOkHttpClient();
    }

    /**
     * Each task gets its own client, so dispatcher().cancelAll() from the dialog affects only this
     * task's call. retryOnConnectionFailure lets OkHttp retry a failed connection before an
     * exception reaches doInBackground.
     */
    private void setOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog is visible before the network
     * call starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (showingProgressBar && (progressMessage != null)) {
            startProgressDialog();
        }
    }


    /**
     * Returns the response body on 2xx. It returns null on a non-2xx reply or when nothing was
     * sent, and "420", "421" or "440" after an exception. onPostExecute decides from status and
     * resultOfRequest, so a returned error code never reaches onResponseSuccess.
     */
    @Override
    protected String doInBackground(Void... voids) {
        try {
            if (this.typeOfRequest != null) {
                // No headers are ever added, so each request carries only the headers OkHttp
                // itself supplies.
                Headers.Builder headerBuilder = new Headers.Builder();
                if ("POST".equals(this.typeOfRequest)) {
                    // calledFor selects which upload form is sent
                    switch (calledFor) {
                        // Needs imagePath; without it nothing is sent and status stays "400". The
                        // image goes in the "filename" part next to year and sports_id.
                        case 1:
                            if (imagePath != null) {
                                // The file is not checked here. If it is missing, OkHttp fails
                                // while writing the body, and that IOException becomes status
                                // "421".
                                File userImage = new File(imagePath);

                                MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                        .addFormDataPart("year", year).addFormDataPart("sports_id", sportId)
                                        .addFormDataPart("filename", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                        .build();
                                Request request = new Request.Builder().url(requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

                                if (request != null) {
                                    // contentLength sums the part headers and the file length. It
                                    // is counted before execute, so it records what was to be
                                    // sent, not what the server received.
                                    mBytesSent += request.body().contentLength();
                                }
                                // Blocks this background thread for up to the 60-second connect,
                                // read and write timeouts.
                                Response response = okHttpClient.newCall(request).execute();

                                // isSuccessful covers 200 to 299. Only then is the body kept; an
                                // error body is read just to log it.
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
                        // Same image upload under the "fimage" part, with the access token
                        // generated from the fixed key "create_feed". The two builders differ only
                        // in the item_id field.
                        case 2:
                        if (imagePath != null) {
                            File userImage = new File(imagePath);
                            MultipartBody multipartBody;
                            // item_id is sent only when itemId is non-null; otherwise that field
                            // is left out rather than sent empty.
                            if (itemId != null) {
                                 multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                        .addFormDataPart("apiVToken", Util.generateAccessToken("create_feed"))
                                        .addFormDataPart("token",token)
                                        .addFormDataPart("user_id", userId)
                                        .addFormDataPart("msg", msg)
                                        .addFormDataPart("item_id", itemId)
                                        .addFormDataPart("fupload", fupload)
                                        .addFormDataPart("fimage", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                        .build();
                            } else {
                                 multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                        .addFormDataPart("apiVToken", Util.generateAccessToken("create_feed"))
                                        .addFormDataPart("token",token)
                                        .addFormDataPart("user_id", userId)
                                        .addFormDataPart("msg", msg)
                                        .addFormDataPart("fupload", fupload)
                                        .addFormDataPart("fimage", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                        .build();
                            }
                            Request request = new Request.Builder().url(requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

                            if (request != null) {
                                mBytesSent += request.body().contentLength();
                            }
                            // Logs the body object's default string form and the URL, not the
                            // field values.
                            BeckettCustomLog.error("Request ", multipartBody.toString() + " " + requestUrl);
                            Response response = okHttpClient.newCall(request).execute();

                            if (response.isSuccessful()) {
                                status = String.valueOf(response.code());
                                resultOfRequest = response.body().string();
                            } else {
                                status = String.valueOf(response.code());
                                BeckettCustomLog.error("error", response.body().string());
                            }
                        }


                        break;
                        // Uploads the image under the "image" part with an "upload" flag. The
                        // access token is generated from the fixed key "upload_avatar".
                        case 3:
                        if (imagePath != null) {
                            File userImage = new File(imagePath);

                            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                    .addFormDataPart("apiVToken", Util.generateAccessToken("upload_avatar"))
                                    .addFormDataPart("token", token)
                                    .addFormDataPart("upload", upload)
                                    .addFormDataPart("user_id", userId)
                                    .addFormDataPart("image", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                    .build();
                            // Posts to requestUrl as given; unlike calledFor 5 and 6, no base URL
                            // is prepended.
                            Request request = new Request.Builder().url(requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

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
                                BeckettCustomLog.error("error", response.body().string());
                            }
                        }

                        break;

                        // The only case without a file part. The token comes from
                        // SharedPreferences, and nothing is sent when sportId is null.
                        case 4:
                            if (sportId != null) {
                                MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                        .addFormDataPart("token", mSharedPreference.getString("token", null))
                                        .addFormDataPart("did", sportId)
                                        .addFormDataPart("user_id", year)
                                        .build();
                                Request request = new Request.Builder().url(requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

                                if (request != null) {
                                    mBytesSent += request.body().contentLength();
                                }
                                BeckettCustomLog.error("Request ", multipartBody.toString() + " " + requestUrl);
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

                        // Three forms share this case. With an image and noOfImage 0, the full
                        // first-image form is sent. With an image and any other count, the
                        // cart-scoped form is sent. With no image, a text-only form without
                        // image_count is sent.
                        case 5:
                            if (imagePath != null) {
                                if (noOfImage == 0) {
                                    File userImage = new File(imagePath);

                                    MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                            .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                            .addFormDataPart("device_type", "ANDROID")
                                            .addFormDataPart("token", token)
                                            .addFormDataPart("desc", desc)
                                            .addFormDataPart("is_primary", "1")
                                            .addFormDataPart("user_id", userId)
                                            .addFormDataPart("link_url", linkUrl)
                                            .addFormDataPart("image_count", imageCount)
                                            .addFormDataPart("additional_comment", addComment)
                                            .addFormDataPart("image_file", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                            .build();
                                    // The target is the base URL plus requestUrl, for example base
                                    // "B" and requestUrl "x" post to "Bx".
                                    Request request = new Request.Builder().url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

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
                                        BeckettCustomLog.error("error", response.body().string());
                                    }
                                } else {

                                    // Later images drop desc, link_url and additional_comment and
                                    // are tied to the cart entry through cart_id and cart_item_id
                                    // instead.
                                    if (imagePath != null) {
                                        File userImage = new File(imagePath);

                                        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                                .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                                .addFormDataPart("device_type", "ANDROID")
                                                .addFormDataPart("cart_id", cartId)
                                                .addFormDataPart("cart_item_id", cartItemId)
                                                .addFormDataPart("token", token)
                                                .addFormDataPart("user_id", userId)
                                                .addFormDataPart("image_count", imageCount)
                                                .addFormDataPart("image_file", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                                .build();
                                        Request request = new Request.Builder().url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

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
                                            BeckettCustomLog.error("error", response.body().string());
                                        }

                                    }

                                }

                            } else {

                                // The text-only form updates the description fields without
                                // attaching any file or image_count.
                                MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                        .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                        .addFormDataPart("device_type", "ANDROID")
                                        .addFormDataPart("token", token)
                                        .addFormDataPart("desc", desc)
                                        .addFormDataPart("user_id", userId)
                                        .addFormDataPart("link_url", linkUrl)
                                        .addFormDataPart("additional_comment", addComment)
                                        .build();
                                BeckettCustomLog.error("request ", typeOfRequest + "   " + requestUrl + "   " + multipartBody.toString() + "sec");
                                Request request = new Request.Builder().url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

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
                                    BeckettCustomLog.error("error", response.body().string());
                                }
                            }
                            break;

                        // Same three-way split as calledFor 5. Every form also carries
                        // delete_files_arr, and the first-image and text-only forms also send
                        // cart_id and cart_item_id.
                        case 6:
                            if (imagePath != null) {
                                if (noOfImage == 0) {
                                    File userImage = new File(imagePath);

                                    MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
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
                                            .addFormDataPart("delete_files_arr", deleteimagearray)
                                            .addFormDataPart("image_file", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                            .build();
                                    Request request = new Request.Builder().url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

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
                                        BeckettCustomLog.error("error", response.body().string());
                                    }
                                } else {

                                    if (imagePath != null) {
                                        File userImage = new File(imagePath);

                                        // Field order differs from the noOfImage 0 form, but
                                        // multipart fields are named, so only the names and values
                                        // matter.
                                        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                                .addFormDataPart("device_type", "ANDROID")
                                                .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                                .addFormDataPart("cart_id", cartId)
                                                .addFormDataPart("cart_item_id", cartItemId)
                                                .addFormDataPart("token", token)
                                                .addFormDataPart("user_id", userId)
                                                .addFormDataPart("image_count", imageCount)
                                                .addFormDataPart("delete_files_arr", deleteimagearray)
                                                .addFormDataPart("image_file", userImage.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, userImage))
                                                .build();
                                        Request request = new Request.Builder().url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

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
                                            BeckettCustomLog.error("error", response.body().string());
                                        }

                                    }

                                }

                            } else {

                                // Without an image, the cart entry's text and the delete list are
                                // still sent, so files can be removed without uploading a new one.
                                MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                        .addFormDataPart("apiVToken", Util.generateAccessToken(requestUrl))
                                        .addFormDataPart("device_type", "ANDROID")
                                        .addFormDataPart("token", token)
                                        .addFormDataPart("desc", desc)
                                        .addFormDataPart("user_id", userId)
                                        .addFormDataPart("link_url", linkUrl)
                                        .addFormDataPart("additional_comment", addComment)
                                        .addFormDataPart("cart_id", cartId)
                                        .addFormDataPart("cart_item_id", cartItemId)
                                        .addFormDataPart("delete_files_arr", deleteimagearray)

                                        .build();
                                BeckettCustomLog.error("request ", typeOfRequest + "   " + requestUrl + "   " + multipartBody.toString() + "sec");
                                Request request = new Request.Builder().url(SysSettings.BASE_URL_SIGNATURE_REVIEW + requestUrl).headers(headerBuilder.build()).post(multipartBody).build();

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
                                    BeckettCustomLog.error("error", response.body().string());
                                }
                            }

                            break;

                    }
                    }

            }
        } catch (SocketException socketTimeException) {
            // SocketException must be caught before IOException, its superclass; Java rejects a
            // subclass catch placed after its parent. A reset connection gives "420".
            BeckettCustomLog.error(socketTimeException);
            status = "420";
            return "420";

        } catch (IOException connectionException) {
            // Timeouts land here, because SocketTimeoutException is an IOException but not a
            // SocketException. A call cancelled from the dialog also fails with an IOException, so
            // both give "421".
            status = "421";
            BeckettCustomLog.error(connectionException);
            return "421";
        } catch (Exception ex) {
            // Any other exception, such as a runtime error while building a form, gives "440".
            BeckettCustomLog.error(ex);
            status = "440";
            return "440";
        }
        // Reached without an exception; null unless the response was 2xx.
        return resultOfRequest;
    }

    /**
     * Runs on the UI thread. The success path needs both a stored body and status exactly "200".
     * On that path s equals resultOfRequest, because no exception code was returned.
     */
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        if ((resultOfRequest != null) && status.equals("200")) {
            try {
                BeckettCustomLog.error("response ", s);
                if (showingProgressBar && (progressMessage != null)) {
                    // The dialog is dismissed before the callback, so the listener can show its
                    // own UI without the dialog on top.
                    stopProgressDialog();
                }
                // throws if the response is not valid JSON
                new JSONObject(s);
                callbackForAsync.onResponseSuccess(reqCode, s);


            } catch (Exception e) {
                if (showingProgressBar && (progressMessage != null)) {
                    stopProgressDialog();
                }
                BeckettCustomLog.error(e);
                // The second argument is always the literal "440"; the real HTTP or error code
                // travels in status, with the byte count as text.
                callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, "" + mBytesSent);
            }
        } else {
            // Set before the callback, so a throwing callback or a failing dismiss never leads to
            // a second onConnectionTimeout in the catch. Either way the listener hears about the
            // failure at most once here.
            boolean notified = false;
            try {
                BeckettCustomLog.error("response ", s);

                notified = true;
                // Reports failures with the real status, for example "404" with a null body, or
                // "421" after a timeout.
                callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, "" + mBytesSent);

                if (showingProgressBar && (progressMessage != null)) {
                    stopProgressDialog();
                }

            } catch (Exception e) {
                BeckettCustomLog.error(e);
                if (showingProgressBar && (progressMessage != null)) {
                    stopProgressDialog();
                }
                if (!notified) {
                    callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, "" + mBytesSent);
                }
            }
        }
    }


    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Creates the dialog once and reuses it. The message is set and the dialog shown only when it
     * is not already visible, so a second call does not restart it.
     */
    private void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this.context, R.style.AppCompatProgressDialogStyle);
            progressDialog.setCancelable(isCancelable);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(progressMessage);
            progressDialog.show();
        }

        if (isCancelable) {
            // Cancelling makes the blocked execute throw an IOException, so doInBackground returns
            // "421" and onPostExecute still runs and reports the failure through
            // onConnectionTimeout.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    okHttpClient.dispatcher().cancelAll();
                }
            });
        }
    }

    /**
     * Called only under the same showingProgressBar and progressMessage check that created the
     * dialog in onPreExecute, so the dialog exists by then.
     */
    private void stopProgressDialog() {
        progressDialog.dismiss();
    }

}

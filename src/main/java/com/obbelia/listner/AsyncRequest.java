/*
 * Runs one HTTP GET or POST off the main thread with OkHttp and reports the outcome to a
 * ParserCallbackInterface on the main thread. onPreExecute may show a ProgressDialog,
 * doInBackground performs the call and records an HTTP or pseudo status code, and onPostExecute
 * closes the dialog and calls either onResponseSuccess or onConnectionTimeout. The status,
 * resultOfRequest and mBytesSent fields carry state from the background step to the result step.
 * Cancelling the dialog cancels every call queued or running on this task's client.
 */
package com.obbelia.listner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.obbelia.R;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AsyncRequest extends AsyncTask<Void, Void, String> {
    private final int reqCode, timeout;
    private final String requestUrl, typeOfRequest;
    private final JSONObject requestData;
    private final boolean isCancelable;
    private final Map<String, String> headerMap;
    private final ParserCallbackInterface callbackForAsync;
    private final Boolean showingProgressBar;
    private final String progressMessage;
    /**
     * Stays null unless a response body is read, so onPostExecute treats a null value here as
     * failure even when doInBackground returned a code string.
     */
    private String resultOfRequest = null;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Reported as-is when no branch overwrites it, for example when typeOfRequest is neither "GET"
     * nor "POST".
     */
    private String status = "400";
    private String[] pathSegment;
    private OkHttpClient okHttpClient;
    private String apiName;
    /**
     * Counts only POST body bytes; a GET leaves it at 0.
     */
    private long mBytesSent;

    public AsyncRequest(Context context, ParserCallbackInterface callbackForAsync, String typeOfRequest, String requestUrl, Map<String, String> headerMap, JSONObject requestData, int reqCode, Boolean showingProgressBar, Boolean isCancelable, String progressMessage, String[] pathSegments, int timeout, String apiName) {
        this.context = context;
        this.callbackForAsync = callbackForAsync;
        this.typeOfRequest = typeOfRequest;
        this.requestUrl = requestUrl;
        this.headerMap = headerMap;
        this.requestData = requestData;
        this.reqCode = reqCode;
        this.showingProgressBar = showingProgressBar;
        this.isCancelable = isCancelable;
        this.progressMessage = progressMessage;
        this.timeout = timeout;
        this.apiName = apiName;
        this.mBytesSent = 0;

        setPathSegment(pathSegments);
        // The same value in seconds bounds connecting, writing and reading separately, so a slow
        // response can take longer than this in total.
        setOkHttpClient(timeout);

    }

    private void setOkHttpClient(int timeoutInSec) {

        try {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            okHttpClient = builder
                    .connectTimeout(timeoutInSec, TimeUnit.SECONDS)
                    .writeTimeout(timeoutInSec, TimeUnit.SECONDS)
                    .readTimeout(timeoutInSec, TimeUnit.SECONDS)
                   .sslSocketFactory(new TLSSocketFactory(), TLSSocketFactory.trustManager()).build();

        } catch (Exception e) {
            // On failure okHttpClient stays null and later calls through it throw.
            e.printStackTrace();
        }


    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog appears only when both a flag and a message are given; a null message means
        // no dialog even if the flag is set.
        if (showingProgressBar) {
            if (progressMessage != null) {
                startProgressDialog();
            }
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            if (typeOfRequest != null) {
                // Holds a copy of the headers that is used only in the POST log line.
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, String> i : headerMap.entrySet()) {
                    jsonObject.put(i.getKey(), i.getValue());
                }

                Headers.Builder headerBuilder = new Headers.Builder();
                for (Map.Entry<String, String> i : headerMap.entrySet()) {
                    headerBuilder.add(i.getKey(), i.getValue());
                }


                // The method match is exact and case-sensitive, so "get" falls through and returns
                // null with status "400".
                if ("GET".equals(typeOfRequest)) {
                    OkHttpClient client = okHttpClient;

                    Iterator<String> keys = requestData.keys();
                    HttpUrl.Builder builder = new HttpUrl.Builder();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        builder.addQueryParameter(key, requestData.getString(key));
                    }
                    for (String p : pathSegment) {
                        builder.addPathSegment(p);
                    }
                    HttpUrl httpUrl = builder.scheme("https")
                            .host(requestUrl)
                            .build();


                    Request request = new Request.Builder().
                            url(httpUrl)
                            .headers(headerBuilder.build()).get().
                                    build();
                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        status = String.valueOf(response.code());
                        return resultOfRequest = response.body().string();
                    } else {
                        status = String.valueOf(response.code());
                        response.close();
                        return resultOfRequest;
                    }
                } else if ("POST".equals(typeOfRequest)) {

                    try {
                        OkHttpClient client = okHttpClient;
                        // Unlike GET, requestUrl must be a full URL here and requestData is sent
                        // as the JSON body.
                        RequestBody body = RequestBody.create(Constants.JSON_MEDIA_TYPE, requestData.toString());

                        BeckettCustomLog.error("request ", typeOfRequest + "   " + requestUrl + "   " + requestData + "  " + jsonObject + " " + timeout + "sec");
                        Request request = new Request.Builder()
                                .url(requestUrl)
                                .headers(headerBuilder.build())
                                .post(body)
                                .build();

                        if (request != null) {
                            mBytesSent += request.body().contentLength();
                        }
                        Response response = client.newCall(request).execute();

                        // Both branches keep the body, so a 4xx or 5xx error payload still reaches
                        // onConnectionTimeout as resultOfRequest.
                        if (response.isSuccessful()) {
                            status = String.valueOf(response.code());
                            return resultOfRequest = response.body().string();
                        } else {
                            status = String.valueOf(response.code());
                            return resultOfRequest = response.body().string();
                        }
                    } catch (ConnectException e) {
                        BeckettCustomLog.errorCrashlytic(e);
                        status = "419";
                        return "419";

                    } catch (SocketException e) {
                        BeckettCustomLog.errorCrashlytic(e);
                        status = "420";
                        return "420";
                    } catch (IOException e) {
                        BeckettCustomLog.errorCrashlytic(e);
                        status = "421";
                        return "421";
                    } catch (Exception e) {
                        BeckettCustomLog.errorCrashlytic(e);
                        status = "440";
                        return "440";
                    }

                }

            }
        } catch (SocketException e) {
            BeckettCustomLog.errorCrashlytic(e);
            status = "420";
            return "420";
        } catch (IOException e) {
            BeckettCustomLog.errorCrashlytic(e);
            status = "421";
            return "421";
        } catch (Exception e) {
            BeckettCustomLog.errorCrashlytic(e);
            status = "440";
            return "440";
        }

        // Reached only for a non-null typeOfRequest that is neither GET nor POST, or for a null
        // typeOfRequest. In both cases it returns null.
        return resultOfRequest;
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // Only an exact 200 counts as success. A 201, or a 200 GET whose body was not read,
            // goes to onConnectionTimeout. Error code strings such as "421" never get here,
            // because resultOfRequest stays null for them.
            if (resultOfRequest != null && status.equals("200")) {
                try {
                    BeckettCustomLog.error("response", s);
                    // A 200 response whose body is "email sent", in any letter case, is routed to
                    // onConnectionTimeout rather than onResponseSuccess.
                    if (s.equalsIgnoreCase("email sent")) {
                        if (showingProgressBar && progressDialog != null) {
                            stopProgressDialog();
                        }
                        // The second argument is always "440", so callers must read the real
                        // outcome from status. For example, a POST answered with 500 arrives as
                        // ("440", "500", errorBody, bytes).
                        callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, mBytesSent + "");
                    } else {

                        if (showingProgressBar && progressDialog != null) {
                            stopProgressDialog();
                        }
                        callbackForAsync.onResponseSuccess(reqCode, s);
                    }

                } catch (Exception e) {

                    if (showingProgressBar && progressDialog != null) {
                        stopProgressDialog();
                    }
                    BeckettCustomLog.errorCrashlytic(e);
                    callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, mBytesSent + "");
                }
            } else {

                try {
                    if (showingProgressBar && progressDialog != null) {
                        stopProgressDialog();
                    }
                    callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, mBytesSent + "");
                } catch (Exception e) {
                    BeckettCustomLog.errorCrashlytic(e);
                    if (showingProgressBar && progressDialog != null) {
                        stopProgressDialog();
                    }
                    callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, mBytesSent + "");

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BeckettCustomLog.errorCrashlytic(e);
            callbackForAsync.onConnectionTimeout(reqCode, "440", status, resultOfRequest, mBytesSent + "");
            if (showingProgressBar && progressDialog != null) {
                stopProgressDialog();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }

    private void startProgressDialog() {
        try {

            // The dialog is created once and reused, so a second start does not make a duplicate.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setCancelable(isCancelable);
            }

            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            if (isCancelable) {
                // Cancelling the dialog stops every call on this client's dispatcher, and the
                // blocked execute() then fails inside doInBackground.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        okHttpClient.dispatcher().cancelAll();
                    }
                });
            }

        } catch (Exception e) {
            // Any error while showing the dialog hides it again, so the request runs without a
            // dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }


    private void stopProgressDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Copies the caller's array so later changes to it do not alter the URL. A null input leaves
     * the field null.
     */
    private void setPathSegment(String[] pathSegment) {
        if (pathSegment != null) {
            this.pathSegment = new String[pathSegment.length];
            System.arraycopy(pathSegment, 0, this.pathSegment, 0, pathSegment.length);
        }
    }
}

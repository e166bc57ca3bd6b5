/*
 * Sends one HTTP request through Volley as soon as it is constructed and reports the outcome to a
 * MyServiceListener: onSuccess with the response body, onFailed on any Volley error. The
 * constructor used picks the request: a form-encoded POST with a non-cancelable progress dialog,
 * the same with the payment retry policy, a JSON POST without a dialog, or a GET with a dialog.
 * All instances share one static RequestQueue, and the last built request sits in a static field.
 * Dialog variants dismiss the dialog after calling the listener.
 */
package com.obbelia.apiCallVolley;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obbelia.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CallWebForService {

    /**
     * Static, so each new instance overwrites it; it only ever refers to the most recent request.
     */
    private static StringRequest stringRequest;
    /**
     * Created lazily by whichever request method runs first, from that instance's context; later
     * instances reuse it even when built with another context.
     */
    private static RequestQueue requestQueue;
    private String murl;
    private Context mycontext;
    final MyServiceListener myListener;

    /**
     * Socket timeout in milliseconds for the non-payment requests; with one retry and multiplier
     * 1, DefaultRetryPolicy allows the first attempt 15000 ms and the retry 30000 ms.
     */
    private int timeout = 15000;

    private Map<String, String> map_vlaue;
    private ProgressDialog progressbar;
    private static JSONObject jsonBody;


    /**
     * map_vlaue must not be null, since its keys are logged before any request is built.
     */
    public CallWebForService( String progressFleg, Context mcontext, String mmurl, Map<String, String> mamap_vlaue, final MyServiceListener myListener) {

        this.mycontext = mcontext;
        this.murl = mmurl;
        this.myListener = myListener;
        this.map_vlaue = mamap_vlaue;

        Log.d("----murl--",murl);
        // Only parameter names are logged; values may hold tokens
        Log.d("----map--",map_vlaue.keySet().toString());

        Log.d("getcartonly",String.valueOf(new JSONObject(map_vlaue).names()));

        // Any non-empty value selects the dialog path, and an empty string the JSON path; a null
        // progressFleg throws from equals.
        if (!progressFleg.equals("")) {
            progressbar = new ProgressDialog(mycontext, R.style.AppCompatProgressDialogStyle);
            progressbar.setMessage("Loading please wait...");
            progressbar.setCancelable(false);
            progressbar.show();
            progresswebservices();
        } else {
            newwebservices();
        }
    }

    /**
     * progressFleg is not read here; a non-empty paymentFlag gives the payment form POST with a
     * dialog, and an empty one gives the JSON POST.
     */
    public CallWebForService( String progressFleg, String paymentFlag, Context mcontext, String mmurl, Map<String, String> mamap_vlaue, final MyServiceListener myListener) {

        this.mycontext = mcontext;
        this.murl = mmurl;
        this.myListener = myListener;
        this.map_vlaue = mamap_vlaue;

        if (!paymentFlag.equals("")) {
            progressbar = new ProgressDialog(mycontext, R.style.AppCompatProgressDialogStyle);
            progressbar.setMessage("Loading please wait...");
            progressbar.setCancelable(false);
            progressbar.show();
            paymentprogresswebservices();
        } else {
            newwebservices();
        }
    }

    /**
     * Only a progressFleg equal to "get", in any letter case, sends a GET with a dialog; any other
     * value builds the object and sends nothing.
     */
    public CallWebForService( String progressFleg, Context mcontext, String mmurl,MyServiceListener myListener) {
        this.mycontext = mcontext;
        this.murl = mmurl;
        this.myListener = myListener;
        if (progressFleg.equalsIgnoreCase("get")) {
            progressbar = new ProgressDialog(mycontext, R.style.AppCompatProgressDialogStyle);
            progressbar.setMessage("Loading please wait...");
            progressbar.setCancelable(false);
            progressbar.show();
            Getwebservices();
        }
    }

    private void Getwebservices() {
        try {

            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(mycontext);

            // The listener runs before the dialog is dismissed, so code in onSuccess still sees
            // the dialog showing.
            stringRequest = new StringRequest(Request.Method.GET, murl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    myListener.onSuccess(response);
                    progressbar.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    myListener.onFailed();
                    progressbar.dismiss();

                }
            });
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeout,
                    1,
                    1f));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            progressbar.dismiss();
        }
    }

    private void newwebservices() {
        try {
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(mycontext);


            // Each value becomes a string member of one JSON object, e.g. {"cart_id":"12"};
            // jsonBody is static and each JSON request overwrites it.
            jsonBody = new JSONObject(map_vlaue);
            final String requestBody = jsonBody.toString();

            stringRequest = new StringRequest(Request.Method.POST, murl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // No dialog exists on this path, so both callbacks only forward to the
                    // listener.
                    myListener.onSuccess(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    myListener.onFailed();
                }
            }) {

                // Overriding the body sends map_vlaue as UTF-8 JSON text, labelled by
                // getBodyContentType, instead of the form params a plain StringRequest would send.
                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeout,
                    1,
                    1f));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            // A failure here is only printed, so the listener gets neither callback.
            e.printStackTrace();
        }
    }

    private void progresswebservices() {
        try {

            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(mycontext);

            stringRequest = new StringRequest(Request.Method.POST, murl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            myListener.onSuccess(response);
                            progressbar.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    myListener.onFailed();
                    progressbar.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return map_vlaue;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    timeout,
                    1,
                    1f));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            // If building or queuing the request fails, the dialog is closed and the listener is
            // not called.
            e.printStackTrace();
            progressbar.dismiss();

        }
    }

    /**
     * Same form POST as progresswebservices; only the retry policy differs.
     */
    private void paymentprogresswebservices() {
        try {
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(mycontext);

            stringRequest = new StringRequest(Request.Method.POST, murl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            myListener.onSuccess(response);
                            progressbar.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    myListener.onFailed();
                    progressbar.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return map_vlaue;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };
            // Payment requests get a longer timeout and are never retried
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    (int) TimeUnit.SECONDS.toMillis(45),
                    0,
                    1f));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
            progressbar.dismiss();

        }
    }

}

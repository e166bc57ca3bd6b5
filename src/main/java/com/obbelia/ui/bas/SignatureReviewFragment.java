/*
 * Shows a signature review web page in a WebView and lets one of its links lead into the app.
 * Clicking that link sends a cart-count request through SrvEngine. The reply comes back in
 * onResponseSuccess, which replaces this screen with the form fragment or the cart fragment. Every
 * other link is handed to an external app. The fields must be set in lifecycle order before later
 * callbacks use them: context in onAttach, then activity, fragmentManager and eng in onCreateView,
 * and the WebView is loaded in onActivityCreated.
 */
package com.obbelia.ui.bas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCountResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

public class SignatureReviewFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    /**
     * Passed to BaseFragment in onCreate under the key "fragmentTag".
     */
    private final String TAG = SignatureReviewFragment.class.getSimpleName();
    /**
     * Tags the cart-count request, and onResponseSuccess acts on a reply only when it carries this
     * code.
     */
    private static final int REQ_CODE = 150;
    protected WebView webView;
    protected ProgressBar progress;
    protected RelativeLayout noInternetLayout;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Created in onCreateView, so checkCountOnCart cannot run before the view exists.
     */
    private SrvEngine eng;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // super receives a new bundle that holds only the tag, not savedInstanceState.
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_review, container, false);
        // Any exception here is logged and the inflated view is still returned, so some fields may
        // stay unset.
        try {
            closeKeyboard(context);

            ButterKnife.bind(this, view);
            // context was stored in onAttach, which runs before onCreateView, so this cast sees
            // the host activity.
            activity = (HomeLauncherActivity) context;

            // Analytics events are sent only when the network is available, but the screen still
            // builds either way.
            if (activity.isNetworkAvailable()) {
                sendEventsToFirebase(activity, "signature_review");
                mixpanelMethods.trackEventWithName("Signature Review", null);

            }


            // Registering here routes the activity's home-back press to onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            eng = new SrvEngine(context);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Offline, the page is never loaded, and the fragment pops itself off the back stack.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setSupportZoom(false);
                // Constructing browser makes the progress bar visible, and onPageFinished hides it
                // again.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://api.cardgrading.example/v6/pages/signature_review");
            } else {
                progress.setVisibility(View.GONE);
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            String resp;
            Gson gson = new Gson();
            // The literal "Error" marks a failed request, so it is reported and never parsed.
            if (result.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");

            } else {
                resp = result.toString();
                BeckettCustomLog.error("responseString ", resp);

                // The other-device logout check runs before the request code is looked at, so it
                // wins over any reply.
                if (loginFromOtherDevice(resp)) {
                    dialgueForLogout(context);
                } else if (requestCode == REQ_CODE) {

                    SignatureReviewCountResp response = gson.fromJson(resp, SignatureReviewCountResp.class);

                    if (response.status.equalsIgnoreCase("true")) {

                        // item_count is stored as text before it is parsed. For example, "3"
                        // parses to 3 and opens the cart. Text such as "abc" throws, and the catch
                        // below shows the busy dialog.
                        Constants.CART_QUANTITY = response.result.item_count;
                        // an empty cart starts with the form, otherwise the cart is shown
                        if (Integer.parseInt(response.result.item_count) == 0) {
                            // addToBackStack lets a back press return to this web page.
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null).commit();
                        } else {

                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).addToBackStack(null).commit();

                        }

                    } else {
                        dialgueWithButton(context, response.msg);
                    }

                }
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            // Any failure while parsing or navigating ends in the same busy dialog.
            dialgueWithButton(context, "Server is busy please try later");
        }

    }

    public void onClick(View v) {

        // The ViewBinder wires this method only to ll_back.
        if (v.getId() == R.id.ll_back) {
            fragmentManager.popBackStack();
        }

    }




    /**
     * Its constructor writes the given bar into the fragment's progress field and shows it.
     */
    private  class browser extends WebViewClient {
        public browser(ProgressBar progress) {
            SignatureReviewFragment.this.progress = progress;
            SignatureReviewFragment.this.progress.setVisibility(View.VISIBLE);
        }


        /**
         * Returning true below keeps the WebView from loading any clicked link itself. The match
         * ignores case only, so the https form of the link or a trailing slash opens externally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // the signature review link continues in the app, every other link opens externally
            if (url.equalsIgnoreCase("http://authentication.cardgrading.example/signature-review")) {
                checkCountOnCart();

            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // When no app can handle the URL, the error is logged and the click does
                    // nothing.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    BeckettCustomLog.error(e);
                }

            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for the cart count under REQ_CODE. The result arrives in onResponseSuccess.
     */
    private void checkCountOnCart() {
        try {
            if (activity.isNetworkAvailable()) {
                eng.BAS_Sig_CheckCountOnCart(context, true, this, REQ_CODE);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onConnectionTimeout(int requestCode, String exptn, String message, String url, String header) {
        // A timeout on any request shows the same busy dialog.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // While the drawer is open, back only closes it. A later press pops this fragment.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }


}

/*
 * Shows the signature-review terms page in a web view and handles leaving it. onAttach stores the
 * context, and onCreateView binds the views and takes over the activity's home-back press.
 * onActivityCreated runs after the views exist and either loads the page or, when offline, pops
 * back. Links followed inside the page go to other apps instead of loading in place, and a
 * progress bar shows from client creation until a page finishes. It also answers server callbacks
 * for a cart-count request, opening the review form or the cart depending on the count.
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
import com.obbelia.utils.Util;
import com.google.gson.Gson;

public class TermsConditionsFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    /**
     * Request code a count reply must carry for onResponseSuccess to act on it.
     */
    private static final int REQ_CODE = 150;
    private final String TAG = TermsConditionsFragment.class.getSimpleName();
    private HomeLauncherActivity activity;
    private Context context;
    private FragmentManager fragmentManager;
    protected RelativeLayout noInternetLayout;
    protected ProgressBar progress;
    protected WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass gets a new bundle carrying this class's simple name under "fragmentTag"
        // instead of the saved state.
        Bundle arg = new Bundle();
        arg.putString("fragmentTag", TAG);
        super.onCreate(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_conditions, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            if (activity.isNetworkAvailable()) {
                sendEventsToFirebase(activity, "terms_conditions");
                mixpanelMethods.trackEventWithName("Signature Terms", null);
            }
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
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
            // Offline, the page is never loaded: the progress bar is hidden and the back stack is
            // popped, returning to the previous screen.
            if (isNetworkAvailable(context)) {
                // JavaScript stays on for the page, and zoom is turned off both as a gesture and
                // as on-screen controls.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setSupportZoom(false);
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://aapi.cardservice.example/v6/pages/signature_review_term_condition");
            } else {
                progress.setVisibility(View.GONE);
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) fragmentManager.popBackStack();
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.context = mContext;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            Gson gson = new Gson();
            // A reply whose text is "Error", in any case, only shows a toast. Any other reply is
            // first checked for a logout from another device.
            if (result.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                // Response parsing
                String responseString = result.toString();
                BeckettCustomLog.error("responseString " , responseString);
                if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                } else if (requestCode == REQ_CODE) {
                    SignatureReviewCountResp signatureReviewCountResp = gson.fromJson(responseString, SignatureReviewCountResp.class);
                    if (signatureReviewCountResp.status.equalsIgnoreCase("true")) {
                        // The item count arrives as text. "0" opens the review form and any other
                        // number, e.g. "3", opens the cart; both are added to the back stack so
                        // back returns here. A non-numeric count throws and lands in the catch
                        // below.
                        if (Integer.parseInt(signatureReviewCountResp.result.item_count) == 0)
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null).commit();
                        else
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).addToBackStack(null).commit();
                    } else {
                        // A status other than "true" shows the server's own message.
                        dialgueWithButton(context, signatureReviewCountResp.msg);
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, "Server is busy please try later");
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String title, String message, String ok, String cancel) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * WebView client that keeps every link followed inside the page from loading in the web view.
     */
    private class browser extends WebViewClient {
        /**
         * Creating the client shows the progress bar; it stores the given bar back into the same
         * field it came from.
         */
        public browser(ProgressBar progress) {
            TermsConditionsFragment.this.progress = progress;
            TermsConditionsFragment.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                BeckettCustomLog.error(e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the progress bar once any page load finishes.
            TermsConditionsFragment.this.progress.setVisibility(View.GONE);
        }
    }
}

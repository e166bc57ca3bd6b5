/*
 * Loads a fixed witness-certification web page into a WebView inside the home activity, or shows a
 * no-internet layout and dialog when no network is reported. onAttach stores the context.
 * onCreateView uses it to bind views and register the fragment as the activity's home-back
 * listener, and onActivityCreated then configures the WebView and starts the load. The inner
 * WebViewClient shows progress until a page finishes and intercepts every link. One exact mailto
 * address goes to shareToGMail, which prefers a mail app found by package or activity name, and
 * every other URL goes to an external viewer.
 */
package com.obbelia.ui.bas;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class BasWithnessCertificationFragment extends BaseFragment implements OnHomeBackListener {
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    protected RelativeLayout noInternetLayout;
    private final String TAG = BasWithnessCertificationFragment.class.getSimpleName();
    private HomeLauncherActivity activity;
    private Context context;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        // super.onCreate gets a new Bundle holding only this class's simple name under
        // "fragmentTag", not savedInstanceState.
        super.onCreate(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // Throws ClassCastException for any other host. The catch logs it, and fragmentManager
            // and the listener registration are then never set.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The title is set from a literal string rather than a string resource.
            tvServicesName.setText("Acme Witness Certification");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // onActivityCreated follows onCreateView, so the views bound there are available. Any
            // failure in this setup is caught and logged.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                // SCROLLBARS_INSIDE_OVERLAY draws the scrollbars over the page content instead of
                // reserving padding for them.
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // The client shows the progress bar as it is constructed, which happens before
                // loadUrl starts.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://api.example/v6/pages/services_witness");
            } else {
                progress.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            // Unlike onHomeBackClick, this replacement goes on the back stack, so system back
            // returns to this fragment.
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).addToBackStack(null).commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds a plain-text ACTION_SEND with the given recipients and an empty subject and body. It
     * pins a mail app when one is found, and otherwise leaves the intent implicit for the system
     * to resolve.
     */
    private void shareToGMail(String[] emailAddress) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, emailAddress);
        email.putExtra(Intent.EXTRA_SUBJECT, "");
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_TEXT, "");
        // Lists every activity that can handle this send. Flags 0 adds no extra filtering.
        List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(email, 0);
        ResolveInfo best = null;
        for (ResolveInfo info : matches) {
            // The loop does not break, so when several activities match, the last one in the list
            // is kept. With no match, best stays null.
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        }
        if (best != null)
            email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        // The intent is started through the activity rather than the fragment.
        activity.startActivity(email);
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is closed first, and the fragment stays in place.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).commit();
        }
    }

    private class browser extends WebViewClient {
        public browser(ProgressBar progress) {
            // Stores the passed bar in the fragment's field, which is the same object at the one
            // call site, and makes it visible.
            BasWithnessCertificationFragment.this.progress = progress;
            BasWithnessCertificationFragment.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equalsIgnoreCase("mailto:contact@mail.example")) {
                String mail = "contact@mail.example";
                String[] mailto = {mail};
                shareToGMail(mailto);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // If no app can view the URL, the ActivityNotFoundException is logged and
                    // nothing else happens.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    BeckettCustomLog.error(e);
                }
            }
            // Returning true in both branches keeps the WebView on its current page.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BasWithnessCertificationFragment.this.progress.setVisibility(View.GONE);
        }
    }
}

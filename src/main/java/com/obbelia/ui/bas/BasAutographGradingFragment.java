/*
 * Shows the autograph grading page in a WebView inside the home activity's fragment container.
 * onAttach stores the context, onCreateView binds views and makes this fragment the activity's
 * home-back listener, and onActivityCreated loads the page when a network is available or shows an
 * offline layout otherwise. Unlike its sibling screens, the inner WebViewClient has no in-app
 * route: every link the page follows is handed to an external app. Both back paths return to the
 * services list.
 */
package com.obbelia.ui.bas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class BasAutographGradingFragment extends BaseFragment implements OnHomeBackListener {
    /**
     * Filled in onCreateView by casting the stored context, so the host has to be a
     * HomeLauncherActivity.
     */
    private HomeLauncherActivity activity;
    private final String TAG = BasAutographGradingFragment.class.getSimpleName();
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    private FragmentManager fragmentManager;
    protected RelativeLayout noInternetLayout;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a bundle holding just this class's simple name under
        // "fragmentTag".
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);
        try {
            // onAttach has run before this point, so the context field is already set.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = ((HomeLauncherActivity) context);
            // This single activity field now points here, so home-back presses reach
            // onHomeBackClick of this fragment rather than any earlier one.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvServicesName.setText("Autograph Grading");
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Without a network, the spinner and web view are hidden, the offline layout is shown,
            // and a dialog with a button is displayed.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true); // enable javascript
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // The client's constructor turns the spinner on; it stays visible until the first
                // page finishes.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://aapi.obbelia.com/v6/pages/services_grading");
            } else {
                progress.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Always replaces this fragment with the services list and adds a back-stack entry; web
     * history is not consulted.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            fragmentManager.beginTransaction().replace
                    (R.id.homeFragmentContainer, new ServicesFragment())
                    .addToBackStack(null).commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // Closes the start drawer if it is open. Otherwise the services list replaces this
        // fragment without a back-stack entry.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().
                    replace(R.id.homeFragmentContainer, new ServicesFragment())
                    .commit();
        }
    }

    private class browser extends WebViewClient {

        public browser(ProgressBar progress) {
            BasAutographGradingFragment.this.progress = progress;
            BasAutographGradingFragment.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                BeckettCustomLog.error(ex);
            }
            return true; // then it is not handled by default action
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns off the spinner that the constructor made visible.
            progress.setVisibility(View.GONE);
        }
    }
}

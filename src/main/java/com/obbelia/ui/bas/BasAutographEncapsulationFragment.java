/*
 * Shows the autograph encapsulation page in a WebView hosted by the home activity's fragment
 * container. onAttach keeps the context, onCreateView binds views and hooks the fragment into the
 * activity's home-back handling, and onActivityCreated loads the page or shows an offline state.
 * The inner WebViewClient keeps all link handling out of the WebView: one address opens the
 * authentication services fragment, and any other link goes to an external app. Both back paths
 * lead to the services list.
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

public class BasAutographEncapsulationFragment extends BaseFragment implements OnHomeBackListener {
    /**
     * Obtained in onCreateView by casting the stored context, so the hosting activity must be a
     * HomeLauncherActivity.
     */
    private HomeLauncherActivity activity;
    private final String TAG = BasAutographEncapsulationFragment.class.getSimpleName();
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    private FragmentManager fragmentManager;
    protected RelativeLayout noInternetLayout;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only this class's simple name, under "fragmentTag", is passed to the base class's
        // onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);
        try {
            // Safe to use the context here because onAttach has already stored it by the time
            // onCreateView runs.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = ((HomeLauncherActivity) context);
            // Because the activity holds one listener, this fragment replaces any earlier one as
            // the target of home-back presses.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            // Any exception in these setup steps is caught and logged, and the inflated view is
            // returned either way.
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvServicesName.setText("Autograph Encapsulation");

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Offline, the page is not loaded: the spinner and web view are hidden, the offline
            // layout is shown, and a dialog with a button is raised.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true); // enable javascript
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // Creating the client makes the spinner visible until onPageFinished hides it.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://aapi.obbelia.com/v6/pages/services_encapsulation");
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
     * Unlike a history-aware back, this always replaces the fragment with the services list and
     * records a back-stack entry, whatever the web view has visited.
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
        // An open start drawer is closed first. Otherwise the services list replaces this fragment
        // without a back-stack entry.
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
            BasAutographEncapsulationFragment.this.progress = progress;
            BasAutographEncapsulationFragment.this.progress.setVisibility(View.VISIBLE);
        }

        /**
         * Returning true means the WebView never loads the URL itself. A case-insensitive match on
         * this one address opens the authentication services fragment with a back-stack entry, and
         * all other URLs become ACTION_VIEW intents.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equalsIgnoreCase("http://beckett-authentication.com/services/authentication")) {
                fragmentManager.beginTransaction().
                        replace(R.id.homeFragmentContainer, new BasAutographAuthenticationServicesFragment())
                        .addToBackStack(null).commit();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    BeckettCustomLog.error(ex);
                }
            }
            return true; // then it is not handled by default action
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner that the constructor made visible.
            progress.setVisibility(View.GONE);
        }
    }
}

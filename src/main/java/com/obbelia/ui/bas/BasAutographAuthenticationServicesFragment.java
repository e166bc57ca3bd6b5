/*
 * Shows the autograph authentication page in a WebView inside the home activity's fragment
 * container and routes its navigation. onAttach stores the context first, then onCreateView binds
 * views, registers this fragment as the activity's home-back listener and caches the fragment
 * manager. onActivityCreated then either loads the page or shows an offline layout. The inner
 * WebViewClient intercepts every link: one address swaps in the certificate verification fragment
 * and all others go to an external app. The on-screen back control steps back through web history
 * before it falls back to the services list.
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

public class BasAutographAuthenticationServicesFragment extends BaseFragment implements OnHomeBackListener {
    /**
     * Set in onCreateView by casting the attached context, so the host must be a
     * HomeLauncherActivity.
     */
    private HomeLauncherActivity activity;
    private final String TAG = BasAutographAuthenticationServicesFragment.class.getSimpleName();
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    private FragmentManager fragmentManager;
    protected RelativeLayout noInternetLayout;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bundle handed to the base class holds only this class's simple name under the key
        // "fragmentTag".
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);
        try {
            // The context is already set at this point because onAttach runs before onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // If the host is another activity type, the ClassCastException is caught below and
            // logged, and the inflated view is still returned.
            activity = ((HomeLauncherActivity) context);
            // The activity keeps a single listener field, so this assignment replaces whichever
            // fragment registered before and routes home-back presses to onHomeBackClick here.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvServicesName.setText("Autograph Authentication");

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // When there is no connection, the spinner and web view are hidden, the offline layout
            // is shown and a dialog with a button reports it.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true); // enable javascript
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // Constructing the client also makes the spinner visible; onPageFinished hides it
                // again.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://aapi.obbelia.com/v6/pages/services_authentication");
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
     * The generated binder calls this for the back view. If the web view has history, it goes back
     * one page. Otherwise the services list replaces this fragment, with a back-stack entry so
     * system back can return here.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                fragmentManager.beginTransaction().
                        replace(R.id.homeFragmentContainer, new ServicesFragment())
                        .addToBackStack(null).commit();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // An open start drawer is closed first. Only when the drawer is already closed is this
        // fragment replaced by the services list, and that replacement adds no back-stack entry.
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
            BasAutographAuthenticationServicesFragment.this.progress = progress;
            BasAutographAuthenticationServicesFragment.this.progress.setVisibility(View.VISIBLE);
        }

        /**
         * Returning true keeps the WebView from loading any URL itself. The match ignores letter
         * case, so only this one address opens the in-app verification screen, and every other URL
         * is sent out as an ACTION_VIEW intent.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.equalsIgnoreCase("http://beckett-authentication.com/verify-certificate")) {
                fragmentManager.beginTransaction().
                        replace(R.id.homeFragmentContainer, new VerifyCertificateFragment())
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
            // Hides the spinner that the constructor showed once a page has finished loading.
            progress.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a seal-of-authenticity web page in a WebView inside HomeLauncherActivity, or a no-internet
 * layout when offline. onAttach stores the context, onCreateView binds the views and registers the
 * fragment as the activity's home-back listener, and onActivityCreated sets up and loads the page.
 * The inner WebViewClient sends every link the page navigates to out to an external app and hides
 * the progress bar when a page finishes. Both the back control and the activity's home-back
 * callback swap the container to ServicesFragment.
 */
package com.obbelia.ui.bas;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class BasSealAuthencity extends BaseFragment implements OnHomeBackListener {
    private final String TAG = BasSealAuthencity.class.getSimpleName();

    // Bound by BasSealAuthencity$$ViewBinder
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    protected RelativeLayout noInternetLayout;

    private Context context;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Whatever state was saved is dropped, and super receives a new bundle holding only this
        // fragment's tag.
        Bundle bundleAuthencityFragment = new Bundle();
        bundleAuthencityFragment.putString("fragmentTag", TAG);
        super.onCreate(bundleAuthencityFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);
        try {
            // context is set in onAttach, which runs before onCreateView, so it is available here.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // If the host is not a HomeLauncherActivity the cast throws and is logged below,
            // leaving activity and fragmentManager null for later callbacks.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvServicesName.setText(R.string.beckett_seal_authencity);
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
            // Connectivity is checked once, when the activity is created, and not again later.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // The browser constructor reassigns the same progress bar and makes it visible
                // before loading starts.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://aapi.seal-services.example/v6/pages/services_seal_of_authenticity");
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

    /**
     * ll_back is the only id handled, and it is the only view bound to this method.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.homeFragmentContainer, new ServicesFragment());
            // Adding to the back stack lets system back return to this fragment, which the
            // onHomeBackClick path does not do.
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer consumes the back press, so a second press is needed to leave the screen.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.homeFragmentContainer, new ServicesFragment());
            ft.commit();
        }
    }

    private class browser extends WebViewClient {

        public browser(ProgressBar progress) {
            BasSealAuthencity.this.progress = progress;
            BasSealAuthencity.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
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
            // This runs for each finished page load, so the bar stays hidden after the first load
            // completes.
            BasSealAuthencity.this.progress.setVisibility(View.GONE);

        }
    }

}

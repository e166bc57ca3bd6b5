/*
 * Shows a fixed verified-signature web page inside the home activity, or a no-internet layout and
 * dialog when no network is reported. onAttach keeps the context. onCreateView then binds the
 * views and registers the fragment as the activity's home-back listener, and onActivityCreated
 * configures the WebView and starts the load. The inner WebViewClient shows the progress bar until
 * a page finishes and hands every link the page follows to an external viewer. Unless the drawer
 * is open, both back paths replace the content container with a new ServicesFragment.
 */
package com.obbelia.ui.bas;

import android.annotation.SuppressLint;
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

public class BasVerifiedSignature extends BaseFragment implements OnHomeBackListener {
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    protected RelativeLayout noInternetLayout;
    private final String TAG = BasVerifiedSignature.class.getSimpleName();
    private HomeLauncherActivity activity;
    private Context context;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate receives a new Bundle whose only entry is this class's simple name
        // under "fragmentTag", not savedInstanceState.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);
        try {
            // context is already set here, because onAttach runs before onCreateView in the
            // fragment lifecycle.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The cast throws if the host is not a HomeLauncherActivity. The catch below then logs
            // it and skips the rest of the setup, including fragmentManager, which onClick and
            // onHomeBackClick use later.
            activity = (HomeLauncherActivity) context;
            // Registers this fragment so that the activity's home-back action reaches
            // onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvServicesName.setText(R.string.beckett_verified_signature);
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
            // Runs after onCreateView, so the views are bound by now. If binding failed they are
            // null, and the resulting NullPointerException is caught and logged below.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // The client's constructor makes the progress bar visible, and its onPageFinished
                // hides it again.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://api.example/v6/pages/services_verified_signature");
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
            // addToBackStack lets the system back action undo this replacement and return here.
            // onHomeBackClick commits the same replacement without it.
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).addToBackStack(null).commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // While the navigation drawer is open, the back action only closes the drawer and leaves
        // this fragment in place.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).commit();
        }
    }

    /**
     * An inner class, so that it can reach the fragment's progress field and call the fragment's
     * startActivity.
     */
    private class browser extends WebViewClient {
        public browser(ProgressBar progress) {
            // Writes the given bar back into the fragment's field. The one call site passes that
            // same field, so in effect this only makes the bar visible.
            BasVerifiedSignature.this.progress = progress;
            BasVerifiedSignature.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation the page starts becomes an ACTION_VIEW intent for another app, and
            // returning true stops the WebView from loading it. If no app matches, the
            // ActivityNotFoundException is logged and the page stays as it was.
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
            BasVerifiedSignature.this.progress.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows an order-tracking page whose URL arrives in the fragment arguments under
 * "ORDER_TRACKING_URL". All setup happens in onCreateView. It binds views and registers with the
 * home activity, then either configures the WebView and loads the URL when a network is reported,
 * or hides the progress bar and shows a dialog. The static WebViewClient only toggles the progress
 * bar, so links the page follows load inside the same WebView. The back control and the activity's
 * home-back action both pop the back stack.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class OrderTrackingFragment extends BaseFragment implements View.OnClickListener, OnHomeBackListener {
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView commentTvTracking;
    private final String tag = OrderTrackingFragment.class.getSimpleName();
    private HomeLauncherActivity activity;
    private Context context;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", tag);
        // The base onCreate is passed a new Bundle holding only this class's simple name under
        // "fragmentTag".
        super.onCreate(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_beckett, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // A host that is not a HomeLauncherActivity throws here, and the catch skips the
            // network check and the WebView setup.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            commentTvTracking.setText("Order Tracking");
            sendEventsToFirebase(activity,"BAS Order Tracking");
            if (isNetworkAvailable(context)) {
                setupWebView();
            } else {
                // The WebView is never configured or loaded in this branch.
                progress.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }

    private void setupWebView() {
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            // Creating the client makes the progress bar visible before any URL is loaded.
            webView.setWebViewClient(new browser(progress));

            // Without an arguments bundle nothing is loaded, and the bar shown by the client stays
            // visible.
            if(getArguments()!=null)
            {
                String url=getArguments().getString("ORDER_TRACKING_URL");
                webView.loadUrl(url);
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

    /**
     * Also declared as View.OnClickListener, but clicks on ll_back arrive through the view
     * binder's listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            // Pops the back stack, unless an open drawer was closed above.
            fragmentManager.popBackStack();
        }
    }

    /**
     * A static class, so it uses the bar handed to its constructor rather than the fragment's
     * field. It does not override shouldOverrideUrlLoading.
     */
    static class browser extends WebViewClient {
        private final ProgressBar progressBar;

        browser(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar after each page load that finishes, including pages reached through
            // links.
            progressBar.setVisibility(View.GONE);
        }
    }
}

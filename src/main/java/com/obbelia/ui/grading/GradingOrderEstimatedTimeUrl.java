/*
 * Shows a web page inside a fragment. The URL comes from GradingOrderListFragment's static
 * estimated_url, which that fragment stores from its successful order-list responses, so this
 * screen loads whatever value was stored when onActivityCreated runs. onAttach keeps the context,
 * and onCreateView binds the views and registers the fragment as the activity's home-back
 * listener. onActivityCreated then either configures and loads the WebView or, with no network,
 * swaps in the no-internet layout. A back tap first steps back through the WebView's history and
 * only then pops the fragment.
 */
package com.obbelia.ui.grading;

import android.content.Context;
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

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class GradingOrderEstimatedTimeUrl extends BaseFragment implements OnHomeBackListener {

    private final String TAG = GradingOrderEstimatedTimeUrl.class.getSimpleName();
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    protected RelativeLayout noInternetLayout;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming savedInstanceState is replaced by a fresh bundle that holds only this
        // class's tag, so any saved state never reaches the base onCreate.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grading_order_estimated_time_url, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // context was stored in onAttach, which runs before onCreateView. The cast requires a
            // HomeLauncherActivity host; any other host throws here, the exception is logged, and
            // the rest of this setup block is skipped.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvServicesName.setText("");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setDatabaseEnabled(true);
                // A minimum of 1 stops the WebView from enlarging small page text up to its
                // default minimum size.
                webView.getSettings().setMinimumFontSize(1);
                webView.getSettings().setMinimumLogicalFontSize(1);
                // Constructing browser also writes progress back into this field and makes it
                // visible, so the bar shows from the moment loading starts.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl(GradingOrderListFragment.estimated_url);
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
     * The view binder routes back-control clicks here; the id check makes any other view passed in
     * do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The activity calls this through homeBackListener. An open start drawer is closed and the
     * fragment stays; otherwise the fragment is popped.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    // Shows the progress bar while a page loads and hides it when loading finishes.
    private class browser extends WebViewClient {
        public browser(ProgressBar progress) {
            GradingOrderEstimatedTimeUrl.this.progress = progress;
            GradingOrderEstimatedTimeUrl.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is made visible only in the constructor, so this hides it after the first
            // load, and later navigations inside the page run without it.
            GradingOrderEstimatedTimeUrl.this.progress.setVisibility(View.GONE);
        }
    }
}

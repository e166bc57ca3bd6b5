/*
 * Shows a marketplace campaign page in a WebView inside the home launcher activity. onAttach
 * stores the context. onCreateView then casts that context to HomeLauncherActivity, registers
 * itself as the home-back listener and takes the fragment manager, so onAttach must run first.
 * With a network, setupWebView loads the MP_CAMPAIGN_URL argument and the nested client hides the
 * progress bar when the page finishes. Without one, a no-connection dialog is shown. The ll_back
 * click and the home back action both pop the fragment back stack.
 */
package com.obbelia.ui.marketplace;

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

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class MarketPlaceCampaignFragment extends BaseFragment implements View.OnClickListener, OnHomeBackListener {

    private final String tag = MarketPlaceCampaignFragment.class.getSimpleName();
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView commentTvTracking;

    private FragmentManager fragmentManager;
    private Context context;
    private HomeLauncherActivity activity;

    public MarketPlaceCampaignFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // BaseFragment receives only the fragmentTag entry, set to this class's simple name.
        // Anything in savedInstanceState is not passed on.
        Bundle b = new Bundle();
        b.putString("fragmentTag", tag);
        super.onCreate(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstance) {

        View view = inflater.inflate(R.layout.fragment_about_beckett, container, false);

        // Any exception here is logged and the inflated view is still returned. That includes a
        // failed cast when the host is not a HomeLauncherActivity.
        try {

            closeKeyboard(context);

            // Binding must come before commentTvTracking and progress are used below; until then
            // they are null.
            ButterKnife.bind(this, view);

            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            sendEventsToFirebase(activity, getString(R.string.marketplace_campaign));

            String texttracking = "Marketplace";
            commentTvTracking.setText(texttracking);

            if (isNetworkAvailable(context)) {

                setupWebView();

            } else {

                // The browser client that would hide the progress bar is never created on this
                // path, so the bar is hidden here.
                progress.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }

        return view;
    }

    private void setupWebView() {

        try {

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            // The client's constructor makes the progress bar visible at once, and it stays
            // visible until onPageFinished.
            webView.setWebViewClient(new browser(progress));

            // getArguments() is null when no arguments were set. The resulting exception is caught
            // below and no page loads.
            String url = getArguments().getString("MP_CAMPAIGN_URL");

            webView.loadUrl(url);

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_back) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onHomeBackClick() {

        // A back press while the start drawer is open only closes the drawer. The back stack is
        // popped only when the drawer is already closed.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Static, so it holds only the progress bar and no reference to the fragment. The bar is
     * visible from construction and gone after each finished page load.
     */
    static class browser extends WebViewClient {

        private final ProgressBar progressBar;

        browser(ProgressBar progressBarDddddd) {
            this.progressBar = progressBarDddddd;
            progressBarDddddd.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}

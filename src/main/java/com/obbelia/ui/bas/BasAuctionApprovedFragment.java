/*
 * Shows a fixed web page in a WebView for the auction approved service, with a progress bar while
 * it loads and a no-internet layout in its place when the device is offline. onCreateView binds
 * the views and sets the title, then onActivityCreated either configures and loads the WebView or
 * switches to the offline layout. The inner WebViewClient keeps the first page inside the view but
 * hands any link the user follows to another app. Both back routes swap in a new ServicesFragment
 * instead of popping the stack.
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
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class BasAuctionApprovedFragment extends BaseFragment implements OnHomeBackListener {
    private final String TAG = BasAuctionApprovedFragment.class.getSimpleName();
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    protected RelativeLayout noInternetLayout;

    private Context context;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);

        try {
            closeKeyboard(context);
            ButterKnife.bind(this, v);
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;

            fragmentManager = activity.getSupportFragmentManager();

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            tvServicesName.setText("Auction Approved");

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // JavaScript and zoom are set before loadUrl so they apply to the first page. Creating
            // the client here also makes the progress bar visible until onPageFinished.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://api.cardservice.example/v6/pages/auction_approved");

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
     * The back control adds the replacement to the back stack, while onHomeBackClick replaces
     * without doing so, so the two routes leave different history.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onAttach(Context context) {super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).commit();
        }
    }

    // Shows the progress bar while loading and opens followed links in an external viewer
    private class browser extends WebViewClient {
        /**
         * Stores the given bar in the fragment's progress field, the same one onPageFinished
         * hides, and shows it at once.
         */
        public browser(ProgressBar progressBar) {
            progress = progressBar;
            progress.setVisibility(View.VISIBLE);
        }

        /**
         * Returning true stops the WebView from loading the URL itself; the URL is opened with
         * ACTION_VIEW instead. If no app can handle it, the error is only logged and the current
         * page stays as it is.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                BeckettCustomLog.error(e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar after every finished page, including the first load.
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
        }
    }
}

/*
 * Displays the card auto-grade service page in a web view inside the home activity, or a
 * no-connection panel when there is no network. The context stored in onAttach is cast to the
 * activity in onCreateView, which binds views and registers this fragment for home-back events.
 * onActivityCreated then loads the page. Links followed within the page open in an outside app,
 * and both back paths return to ServicesFragment.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class BasCardAutoGrade extends BaseFragment implements OnHomeBackListener {

    private final String TAG = BasCardAutoGrade.class.getSimpleName();
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView tvServicesName;
    protected RelativeLayout noInternetLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fresh bundle carries only this class's simple name under fragmentTag, and
        // savedInstanceState is not passed on.
        Bundle data = new Bundle();
        data.putString("fragmentTag", TAG);
        super.onCreate(data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);
        // An exception in any step is logged and the inflated view returned anyway, leaving later
        // fields such as activity and fragmentManager unset.
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) this.context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            // Unlike the baseball page, the title comes from a string resource.
            tvServicesName.setText(R.string.beckett_card_autograde);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            // The offline branch hides the spinner and web view, shows the panel and raises a
            // dialog instead of loading.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // The client's constructor makes the spinner visible until onPageFinished hides
                // it.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://api.gradingservice.example/v6/pages/services_card_auto_grade");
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // With the drawer open, back only closes it. Otherwise ServicesFragment replaces this page
        // without a back-stack entry.
        if (activity.drawer.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
            activity.drawer.closeDrawer(Gravity.START | Gravity.LEFT);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).commit();
        }
    }

    private class browser extends WebViewClient {

        public browser(ProgressBar progress) {
            BasCardAutoGrade.this.progress = progress;
            BasCardAutoGrade.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView stockwebView, String url) {
            // Every link the page follows is handed to another app, and returning true stops the
            // web view from loading it. A missing handler is only logged. loadUrl itself does not
            // trigger this method.
            Intent defaultBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                BasCardAutoGrade.this.startActivity(defaultBrowser);
            } catch (ActivityNotFoundException e) {
                BeckettCustomLog.error(e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
        }

    }


    public void onClick(View v) {
        // Only ll_back is handled. Adding the transaction to the back stack lets popping it
        // restore this fragment.
        if (v.getId() == R.id.ll_back) {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment())
                    .addToBackStack(null).commit();
        }
    }
}

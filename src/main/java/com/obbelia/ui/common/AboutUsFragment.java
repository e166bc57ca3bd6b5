/*
 * Shows an about page loaded from a fixed URL in a web view, with a progress bar displayed until
 * the page finishes loading. onCreateView binds the views, registers the fragment as the host
 * activity's home-back listener and loads the page only when a network is available. With no
 * network it hides the bar and shows a dialog instead. Both the back control and the home-back
 * action replace the container with a new DashboardFragment.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.utils.BeckettCustomLog;

public class AboutUsFragment extends BaseFragment implements View.OnClickListener, OnHomeBackListener {
    private final String tag = AboutUsFragment.class.getSimpleName();
    private Context context;
    protected WebView webView;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    protected ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass gets a new bundle carrying only this fragment's tag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", tag);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_beckett, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, rootView);
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager= activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            sendEventsToFirebase(activity, "About");
            // Without a network, setupWebView is never called, so the progress bar is hidden here
            // directly.
            if (isNetworkAvailable(context)) {
                setupWebView();
            } else {
                progress.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    /**
     * Makes the given progress bar visible as soon as the client is constructed, and hides it in
     * onPageFinished.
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
            progressBar.setVisibility(View.GONE);
        }
    }

    private void setupWebView() {
        try {
            // JavaScript and built-in zoom are enabled before the client is set and the page load
            // starts.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.setWebViewClient(new browser(progress));
            webView.loadUrl("https://api.collectibles.example/v6/pages/about_us");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // A null name with the inclusive flag pops every back-stack entry, so the
                // dashboard that then replaces the container has nothing beneath it.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                break;
        }
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            // Unlike the back control, this path leaves the back stack as it is before showing the
            // dashboard.
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }
}

/*
 * Shows a web page inside the home screen. onCreateView binds the views and registers with
 * HomeLauncherActivity. onActivityCreated, which runs after it, configures the WebView and loads
 * either a URL passed as the mp_term argument or a fixed news page. A private WebViewClient shows
 * the progress bar when created and hides it when a page finishes. Back from the toolbar or from
 * the activity returns to DashboardFragment.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.utils.BeckettCustomLog;

public class UpdateFragment extends BaseFragment implements OnHomeBackListener {

    private final String TAG = UpdateFragment.class.getSimpleName();
    protected WebView webView;
    protected ProgressBar progress;
    protected TextView commentTv;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new bundle holding only the tag goes to BaseFragment instead of the saved state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        try {
            this.closeKeyboard(context);
            ButterKnife.bind(this, view);
            // context comes from onAttach; a host other than HomeLauncherActivity makes the cast
            // throw, and the catch skips the rest of the setup.
            this.activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(this.activity,"Update");
            this.activity.homeBackListener = this;
            fragmentManager = this.activity.getSupportFragmentManager();
            this.activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Offline, no WebViewClient is set and nothing loads, so the progress bar is hidden
            // here instead of in onPageFinished.
            if (isNetworkAvailable(context)) {
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                webView.setWebViewClient(new browser(progress));
                String url = "https://api.cardsite.example/v6/pages/news";

                // Any arguments bundle switches to the mp_term URL and hides the comment text; the
                // fixed news page keeps the comment text visible.
                if(getArguments()!=null){
                    commentTv.setVisibility(View.GONE);
                    url = getArguments().getString("mp_term");
                    webView.loadUrl(url);
                }else{
                    commentTv.setVisibility(View.VISIBLE);
                    webView.loadUrl(url);
                }

            } else {
                progress.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Popping with a null name and the inclusive flag empties the whole back stack, so
                // back from the dashboard does not return to earlier fragments.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is closed first; otherwise the dashboard replaces this fragment.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            this.activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }

    /**
     * The constructor stores the bar it is given in the fragment's progress field and makes it
     * visible; onPageFinished hides it again, which also happens for each later page loaded in
     * this WebView.
     */
    private class browser extends WebViewClient {
        public browser(ProgressBar progress) {
            UpdateFragment.this.progress = progress;
            UpdateFragment.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            UpdateFragment.this.progress.setVisibility(View.GONE);
        }
    }
}

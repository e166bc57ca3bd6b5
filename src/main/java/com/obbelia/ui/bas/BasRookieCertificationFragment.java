/*
 * Shows one remote page in a WebView under a fixed title, loading it only after onActivityCreated
 * finds the network available. Without network it hides the web view and progress bar and shows
 * noInternetLayout along with a dialog. The inner browser client shows the progress bar while a
 * page loads, hides it when the page finishes, and hands every link to an external ACTION_VIEW
 * activity. Back from ll_back or from the home back button replaces the container with
 * ServicesFragment.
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

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class BasRookieCertificationFragment extends BaseFragment implements OnHomeBackListener {

    private final String TAG = BasRookieCertificationFragment.class.getSimpleName();

    protected WebView webView;
    protected ProgressBar progress;

    protected TextView tvServicesName;

    protected RelativeLayout noInternetLayout;

    private Context context;

    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate receives a fresh Bundle that carries only fragmentTag, in place of
        // savedInstanceState.
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate((b));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike the order list fragment, this one inflates a new view on each onCreateView call.
        View view = inflater.inflate(R.layout.fragment_bas_services_webview, container, false);

        try {

            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The host must be HomeLauncherActivity. Any other host throws ClassCastException,
            // which the catch below logs.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Rookie_Certification");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Starts in the online state. onActivityCreated switches to the no-internet layout
            // when there is no network.
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvServicesName.setText("Cardhaven Rookie Certification");

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            if (isNetworkAvailable(context)) {

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                // Building the client makes the progress bar visible right away. onPageFinished
                // hides it again.
                webView.setWebViewClient(new browser(progress));
                webView.loadUrl("https://api.cardhaven.example/v6/pages/rookie_certification");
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
     * Only the back row is wired to this handler. Its replacement transaction is added to the back
     * stack.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.homeFragmentContainer, new ServicesFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private class browser extends WebViewClient {
        /**
         * Assigns the given bar to the fragment's progress field and shows it. Here the argument
         * is that same field.
         */
        public browser(ProgressBar progress) {
            BasRookieCertificationFragment.this.progress = progress;
            BasRookieCertificationFragment.this.progress.setVisibility(View.VISIBLE);
        }

        // Links are opened outside the app instead of inside the WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true below stops the WebView from loading the url itself. If no app
            // handles the intent, the error is logged and the WebView stays on its current page.
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(in);
            } catch (ActivityNotFoundException e) {
                BeckettCustomLog.error(e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar after every finished page load, including the first one.
            progress.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.homeFragmentContainer, new ServicesFragment());
            ft.commit();
        }
    }

}

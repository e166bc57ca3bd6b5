/*
 * Shows the grading FAQ page in a web view, with a progress bar visible until the page finishes
 * loading. onAttach stores the context, which onCreateView casts to the home activity to register
 * for its back action and to take its fragment manager. Both the back row and the home back action
 * pop the back stack. When the activity reports no network, no page is requested, the bar is
 * hidden and a dialog is shown.
 */
package com.obbelia.ui.grading;

import android.content.Context;
import android.content.Intent;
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

public class GradingFaqFragment extends BaseFragment implements OnHomeBackListener {

    private final String TAG = GradingFaqFragment.class.getSimpleName();
    TextView tvTitle;
    protected WebView webView;
    protected ProgressBar progress;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_grading_faq, container, false);

        closeKeyboard(context);
        ButterKnife.bind(this, view);
        activity = (HomeLauncherActivity) context;
        activity.homeBackListener = this;
        fragmentManager = activity.getSupportFragmentManager();
        tvTitle.setText("Grading FAQs");
        activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
        if (activity.isNetworkAvailable()) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            // Creating the client shows the bar, so it stays visible from before loadUrl until
            // onPageFinished hides it.
            webView.setWebViewClient(new browser(progress));
            webView.loadUrl("https://api.gradingapp.example/v6/pages/faq_page");
        } else {
            progress.setVisibility(View.GONE);
            dialgueWithButton(context, "No Internet Connection");
        }
        return view;
    }

    /**
     * Holds the progress bar only so it can show it on construction and hide it when a page
     * finishes; being static, it keeps no reference to the fragment.
     */
    static class browser extends WebViewClient {

        private final ProgressBar progressBar;

        public browser(final ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Only the back row is bound to this handler, so the single case covers every click; popping
     * returns to the screen that pushed this one.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;
        }
    }

    /**
     * When the side drawer is open, the first press only closes it; otherwise this screen is
     * popped, as the back row does.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

/*
 * Shows the shipping tracking page for a grading job in a WebView. onCreateView reads a
 * GradingJobTrackingVo from the OBJECT argument and takes its shipping link and the first job's
 * id. It titles the screen with that id and, when online, loads the link with JavaScript and zoom
 * enabled. The nested browser client shows the progress bar as soon as it is created and hides it
 * when a page finishes. Both the back view and the home/back button pop the back stack.
 */
package com.obbelia.ui.grading;

import android.content.Context;
import android.content.res.Resources;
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
import com.obbelia.entity.grading.GradingJobTrackingVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class TrackGradingFragment extends BaseFragment implements OnHomeBackListener{

    private final String TAG = TrackGradingFragment.class.getSimpleName();

    private Context context;

    TextView tvTitle;

    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private String fedexUrl;

    WebView trackwebView;

    protected ProgressBar progress;

    private String jobId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // BaseFragment receives a fresh bundle holding only the fragment tag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track_grading, container, false);

        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"Grading_Track");

            activity.homeBackListener = this;

            Bundle bundle = this.getArguments();
            // Without arguments, fedexUrl and jobId stay null; with an empty job list, only jobId
            // does.
            if (bundle != null) {
                GradingJobTrackingVo gradingJobTrackingVo = (GradingJobTrackingVo) bundle.getSerializable("OBJECT");
                fedexUrl = gradingJobTrackingVo.result.shipping_service_link;
                List<GradingJobTrackingVo.GradingJobTrackingJobdetail> list = gradingJobTrackingVo.result.job_details;
                if (list.size() > 0) {
                    jobId = list.get(0).job_id;
                }
            }

            tvTitle.setText("Job Id : " + jobId);

            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            if(activity.isNetworkAvailable()) {

                trackwebView.getSettings().setJavaScriptEnabled(true);
                trackwebView.getSettings().setBuiltInZoomControls(true);
                trackwebView.getSettings().setSupportZoom(true);

                // The client is set before loadUrl, so it sees the first page finish and hides the
                // progress bar.
                trackwebView.setWebViewClient(new browser(progress));

                trackwebView.loadUrl(fedexUrl);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }


       } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException is caught; any other exception thrown above leaves
            // onCreateView.
            BeckettCustomLog.error(e);

    }
        return view;
  }

    /**
     * Any view id other than ll_back falls through the switch and does nothing.
     */
    public void onClick(View v) {
        try {

            switch (v.getId()) {

                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
            }

        } catch (Resources.NotFoundException e) {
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
        // An open drawer is only closed; otherwise the fragment pops itself off the back stack, as
        // the back view does.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);

        } else {
            fragmentManager.popBackStack();

        }
    }

    /**
     * Its constructor makes the bar visible at once, and onPageFinished hides it again after each
     * finished page.
     */
    private static class browser extends WebViewClient{

        private final ProgressBar progressBar;

        public browser(ProgressBar progress) {

            progressBar = progress;
            progress.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

    }
}

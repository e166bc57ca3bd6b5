/*
 * Shows a news item reached through a deep link. It reads the link from the mp_term argument,
 * takes the part after the news URL prefix and requests that item through SrvEngine under
 * NEWS_REQ_CODE, with the reply arriving in onResponseSuccess. onCreateView binds the views from
 * the layout, and onActivityCreated then gives the web view JavaScript, zoom and a client that
 * hides the progress bar when a page finishes. The context stored in onAttach is used throughout.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DeepLinkFragment extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface {
    private final String TAG = DeepLinkFragment.class.getSimpleName();

    /**
     * Set by the view binder during ButterKnife.bind and set to null on unbind, so it is null
     * before onCreateView.
     */
    protected WebView webView;

    protected ProgressBar progress;

    protected TextView commentTv;

    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private SrvEngine engine;
    /**
     * Tags the news request so that onResponseSuccess can pick out its reply.
     */
    private static final int NEWS_REQ_CODE = 153;
    private static final int NEXT_NEWS_REQ_CODE = 154;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As with the contact screen, any saved state is dropped in favour of a bundle carrying
        // only the tag.
        final Bundle arguments = new Bundle();
        arguments.putString("fragmentTag", TAG);
        super.onCreate(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation sits outside the try, so a layout error propagates instead of being logged.
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        try {
            this.closeKeyboard(context);
            ButterKnife.bind(this, view);

            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Update");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            commentTv.setVisibility(View.GONE);

            engine = new SrvEngine(context);
            if (getArguments() != null) {
                String deepLink = getArguments().getString("mp_term");
                // Splitting on the full news URL prefix leaves the item path at index 1: a link
                // made of the prefix followed by some-story yields an empty string and some-story.
                // A link without the prefix gives a one-element array, so the index throws, and
                // the catch logs it without showing a toast. A missing mp_term also throws, at
                // split.
                String[] deepLinkArg = deepLink.split("https://www.company.example/news/");
                if (isNetworkAvailable(context)) {
                    engine.getNewsByPaywall(context, true, this, NEWS_REQ_CODE, deepLinkArg[1]);
                } else Util.showToast(context, "No Internet Connection");
            } else Util.showToast(context, "No Internet Connection");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // The web view is configured only when online. Offline, a dialog is shown and the web
            // view keeps its default settings and client.
            if (isNetworkAvailable(context)) {
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Building the client shows the progress bar at once, and onPageFinished hides it
                // again.
                webView.setWebViewClient(new browser(progress));
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                // Clears the whole back stack, then puts the dashboard in the home container, so
                // Back cannot return to this screen.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                break;
            default:
                break;
        }
    }

    /**
     * Reassigns the fragment's progress field to the bar it is given, which is the one already
     * bound, and toggles its visibility around page loads.
     */
    private class browser extends WebViewClient {

        public browser(ProgressBar progress) {
            DeepLinkFragment.this.progress = progress;
            DeepLinkFragment.this.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            DeepLinkFragment.this.progress.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer takes the first back press. Otherwise the dashboard replaces this screen
        // without touching the back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();

        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object obj) {
        try {
            // A reply whose text is Error, in any letter case, gets the busy toast and is not
            // parsed.
            if (obj.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                String responseString = obj.toString();
                // When this check is true, the logout dialog is shown and parsing is skipped.
                if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                } else {
                    BeckettCustomLog.error("responseString ", responseString);
                    Gson gson = new Gson();
                    if (requestCode == NEWS_REQ_CODE) {
                        // Status is compared to the text true without regard to case. A null
                        // model, such as Gson returns for an empty body, takes the else branch
                        // with the generic message.
                        CommonResponseVo model = gson.fromJson(responseString, CommonResponseVo.class);
                        if (model != null && "true".equalsIgnoreCase(model.status)) {
                            // getJSONObject and getJSONArray throw JSONException if result or news
                            // is missing, and the outer catch logs it.
                            JSONObject jsonObject = new JSONObject(responseString);
                            JSONObject jsonObjectNews = jsonObject.getJSONObject("result");
                            jsonObjectNews.getJSONArray("news");
                        } else {
                            hideBaseLoader();
                            Util.showToast(context, model != null ? model.msg : "Server is busy please try later");
                        }

                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Nothing is done on a connection timeout, so the screen stays as it was.
     */
    @Override
    public void onConnectionTimeout(int code, String title, String message, String first, String second) {

    }
}

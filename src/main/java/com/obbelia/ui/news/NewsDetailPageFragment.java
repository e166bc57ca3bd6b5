/*
 * Shows one news item from the local news table in a web view with its title, author and date, and
 * lets the user step to the previous or next stored item. onCreateView reads the starting item and
 * its list position from the arguments, stores itself in the activity's homeBackListener,
 * newsDetailPageListener and resultfragment fields, and renders the item if the network is up.
 * Next and previous taps read neighbouring rows by database id. At the end of the stored rows, the
 * next page is requested from the server instead, and onResponseSuccess saves it and restores the
 * position so the following tap can read it. The current position is written to the dashboard's
 * static scroll position on each arrow move and on the way back.
 */
package com.obbelia.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.database.NewsVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.NewsDetailPageListener;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.feed.BeckettFeedCardDetailFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.orm.SugarRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class shows the detail page of a news item.
 */

public class NewsDetailPageFragment extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface,
    NewsDetailPageListener {
  private final String TAG = NewsDetailPageFragment.class.getSimpleName();
  private static final int NEWS_REQ_CODE = 153;
  private static final int NEXT_NEWS_REQ_CODE = 154;
  private Bundle bundle;
  private FragmentManager fragmentManager;
  private HomeLauncherActivity activity;
  private View view;
  WebView webView;
  TextView tvTitle;
  TextView tvAuthor;
  TextView tvDate;
  LinearLayout LL_Next;
  LinearLayout LL_Prev;
  private NewsVo newsVo;
  private Context context;
  private SrvEngine engine;
  private String html;
  public RelativeLayout noInternetAvailableLayout;
  protected ProgressBar progress;
  private String postAuthor, postTitle, postDate,filterType;
  /**
   * position is the index of the shown item in the stored list and drives arrow visibility and the
   * end-of-list check.
   */
  private int page = 1, size = 10,position;
  private ArrayList<NewsVo> newsArrayList = new ArrayList<NewsVo>();
  /**
   * Set from the size of the last fetched page; while true, reaching the last stored row triggers
   * a fetch rather than a local read.
   */
  private boolean isNewsAvailable = true;

  @Override public void onCreate(Bundle savedInstanceState) {
    Bundle bundle = new Bundle();
    bundle.putString("fragmentTag",TAG);
    super.onCreate(bundle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_news_detail_page, container, false);
    try {
      closeKeyboard(context);
      ButterKnife.bind(this, view);
      activity = (HomeLauncherActivity) context;
      activity.setNewsBackButton(View.VISIBLE);
      activity.homeBackListener = this;
      activity.newsDetailPageListener = this;
      activity.setCartUiComponent(View.GONE, View.VISIBLE);
      fragmentManager = activity.getSupportFragmentManager();
      activity.resultfragment = this;
      engine = new SrvEngine(context);
      bundle = getArguments();
      if (bundle != null) {
        newsVo = (NewsVo) bundle.getSerializable("OBJECT");
        position = bundle.getInt("NEWS_POSITION");
        Log.e("EnterPos","EnterPos"+position);


        // The first item has nothing before it, so the previous arrow is hidden but keeps its
        // space.
        if(position<=0){
          LL_Prev.setVisibility(View.INVISIBLE);
        }else{
          LL_Prev.setVisibility(View.VISIBLE);
        }
        if (isNetworkAvailable(context)) {
          // setNewsData must run first, since setWebView renders the fields it fills.
          setNewsData();
          setWebView();
        } else {
          progress.setVisibility(View.GONE);
          noInternetAvailableLayout.setVisibility(View.VISIBLE);
          webView.setVisibility(View.GONE);
          dialgueWithButton(context, "No Internet Connection");
        }
      }
    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
    return view;
  }

  public void setWebView() {
    noInternetAvailableLayout.setVisibility(View.GONE);
    webView.setVisibility(View.VISIBLE);
    // History, form data and cache are cleared so each item starts from a fresh page state.
    webView.clearHistory();
    webView.clearFormData();
    webView.clearCache(true);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setSupportZoom(true);
    // Creating the client shows the progress bar; it is hidden again when the page finishes
    // loading.
    webView.setWebViewClient(new browser(progress));
    tvTitle.setText(postTitle);
    tvAuthor.setText(postAuthor);
    tvDate.setText(Util.convertNewsDate(postDate).toUpperCase());
    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
  }

  /**
   * Client whose only job is toggling the fragment's progress bar around a page load.
   */
  private class browser extends WebViewClient {
    public browser(ProgressBar progress) {
      NewsDetailPageFragment.this.progress = progress;
      NewsDetailPageFragment.this.progress.setVisibility(View.VISIBLE);
    }

    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      NewsDetailPageFragment.this.progress.setVisibility(View.GONE);
    }
  }

  public void setNewsData() {
    try {
      // Copies the current item's fields for setWebView; a null item is caught and logged, leaving
      // the previous values in place.
      html = newsVo.getPost_content();
      postTitle = newsVo.getPostTitle();
      postAuthor = newsVo.getDisplay_name();
      postDate = newsVo.getPost_date();
      filterType=newsVo.getFiltertype();
    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
  }

  public void onClick(View v) {
    try {
      if (isNetworkAvailable(context)) {
        switch (v.getId()) {
          case R.id.LL_Next:
            // With no stored rows the next arrow is hidden instead.
            if(!NewsVo.listAll(NewsVo.class).isEmpty()) {
              // position is advanced before the end check, so the fetch fires when the new
              // position is the last stored row. Example: with 20 rows and position 18 shown, a
              // tap makes it 19 and fetches.
              DashboardFragment.scrollPosition=++position;
              mixpanelMethods.trackRightArrow();
              LL_Prev.setVisibility(View.VISIBLE);
              long itemCount = SugarRecord.count(NewsVo.class);
              // Pages hold 10 rows. Stored pages = rows / 10 rounded up: 20 or 12 stored rows give
              // page 2, and the branch below asks for page 3.
              int currentPage = (int) ((itemCount + 9) / 10);
              // On the last stored row, while the last page fetched had rows, the next page is
              // fetched instead of read locally. Next stays hidden until the response arrives.
              if (isNewsAvailable && position == itemCount - 1) {
                currentPage = currentPage + 1;
                LL_Next.setVisibility(View.INVISIBLE);
                engine.getNews(context, true, this, NEXT_NEWS_REQ_CODE,filterType, currentPage, 10);
              } else {
                // The next row is read by id plus one, so this relies on stored ids following list
                // order; the previous arrow uses id minus one.
                newsVo = NewsVo.findById(NewsVo.class, newsVo.getId() + 1);
                // Next stays visible while more pages may exist or rows remain; after an empty
                // fetch it hides on the last row: 20 rows, position 19, and 19 < 19 is false.
                LL_Next.setVisibility(isNewsAvailable || position < itemCount - 1 ? View.VISIBLE : View.INVISIBLE);
                setNewsData();
                setWebView();
                Log.e("NextPos","NextPos"+position);
              }
            }else{
              LL_Next.setVisibility(View.INVISIBLE);
            }
            break;
          case R.id.LL_Prev:
            mixpanelMethods.trackLeftArrow();
            if (NewsVo.count(NewsVo.class) > 0) {
              // position is decremented first and the previous arrow is hidden once it reaches
              // zero; Next is shown again since a row now lies ahead.
              DashboardFragment.scrollPosition=--position;
              if(position<=0){
                LL_Prev.setVisibility(View.INVISIBLE);
              }else{
                LL_Prev.setVisibility(View.VISIBLE);
              }
              LL_Next.setVisibility(View.VISIBLE);
              newsVo = NewsVo.findById(NewsVo.class, newsVo.getId() - 1);
              setNewsData();
              setWebView();
              Log.e("PrevPos","PrevPos"+position);
            }else{
              LL_Prev.setVisibility(View.INVISIBLE);
            }
            break;
        }
      } else {
        // Offline taps don't move: the offline layout replaces the page and a dialog is shown.
        progress.setVisibility(View.GONE);
        noInternetAvailableLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        dialgueWithButton(context, "No Internet Connection");
      }
    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override public void onConnectionTimeout(int reqCode, String reqType, String details, String headers,
      String params) {

  }

  @Override public void onResponseSuccess(int reqCode, Object response) {
    try {
      // A body reading Error, ignoring case, means the request failed, and only a toast is shown.
      if (response.toString().equalsIgnoreCase("Error")) {
        Util.showToast(context, "Server is busy please try later");
      } else {
        String responseStr = response.toString();
        boolean loginfromotherdevice = loginFromOtherDevice(responseStr);
        if (loginfromotherdevice) {
          dialgueForLogout(context);
        } else {
          BeckettCustomLog.error("responseString ", responseStr);
          CommonResponseVo commonResponseVo;
          Gson gson = new Gson();
          switch (reqCode) {
            case NEXT_NEWS_REQ_CODE:
              commonResponseVo = gson.fromJson(responseStr, CommonResponseVo.class);
              CommonResponseVo commonResponseVo1 = gson.fromJson(responseStr, CommonResponseVo.class);
              if (commonResponseVo1 != null && commonResponseVo1.status.equalsIgnoreCase("true")) {
                JSONObject jObj = new JSONObject(responseStr);
                JSONObject resultReader = jObj.getJSONObject("result");
                JSONArray newsReader = resultReader.getJSONArray("news");
                // An empty page marks the end of the server's list, so later next taps read
                // locally and hide the arrow on the last row.
                isNewsAvailable = newsReader.length() > 0;
                for (int i = 0; i < newsReader.length(); i++) {
                  JSONObject obj = newsReader.getJSONObject(i);
                  NewsVo newsVo = gson.fromJson(obj.toString(), NewsVo.class);
                  // Each fetched row is stored with the current filter type.
                  newsVo.setFiltertype(filterType);
                  newsVo.save();
                }
                // position was advanced by the tap that started the fetch; stepping back leaves
                // the shown item unchanged and lets the next tap read the freshly stored row.
                // Example: with 20 rows at position 18, the tap sets 19 and fetches ten rows, this
                // resets 18, and the next tap reaches 19 < 29 and reads locally.
                position--;
                LL_Next.setVisibility(View.VISIBLE);
              } else {
                hideBaseLoader();
                // Any status other than "true" shows the server's message. An empty body fails
                // here, and the catch below steps back instead.
                Util.showToast(context, commonResponseVo1.msg);
                position--;
                LL_Next.setVisibility(View.VISIBLE);
              }
              break;
            default:
              break;
          }
        }
      }
    } catch (Exception e) {
      BeckettCustomLog.error(e);
      // Parse failures also undo the tap's position step and bring Next back, so the user can
      // retry.
      if (reqCode == NEXT_NEWS_REQ_CODE) {
        position--;
        LL_Next.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    // onResume and onPause both only warn about a lost connection; neither reloads the page.
    if (!isNetworkAvailable(context)) {
      dialgueWithButton(context, "No Internet Connection");
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (!isNetworkAvailable(context)) {
      dialgueWithButton(context, "No Internet Connection");
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    try {
      if (view != null) {
        view = null;
        // The news back button is hidden once, guarded by the view still being set.
        activity.setNewsBackButton(View.GONE);
      }
    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
  }

  @Override public void onDestroy() {
    // Reapplies the same cart layout as onCreateView when the fragment is destroyed.
    activity.setCartUiComponent(View.GONE, View.VISIBLE);
    super.onDestroy();
  }

  @Override public void onHomeBackClick() {
    // An open drawer absorbs the back press; otherwise the saved position is handed to the
    // dashboard and a new dashboard replaces this fragment on the back stack.
    if (activity.drawer.isDrawerOpen(Gravity.START)) {
      activity.drawer.closeDrawer(Gravity.START);
    } else {
      DashboardFragment.scrollPosition=position;
      Log.e("HomeBackClickPos","HomeBackClickPos"+position);
      //for Dashboard Page
      DashboardFragment dashboardFragment = new DashboardFragment();
      fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, dashboardFragment).addToBackStack(null).commit();
    }

  }

  /**
   * Same return path as the home back press, but without the drawer check.
   */
  @Override public void onNewsDetailPageBackClick() {
    DashboardFragment.scrollPosition=position;
    Log.e("BackClickPos","BackClickPos"+position);
    //for Dashboard Page
    DashboardFragment dashboardFragment = new DashboardFragment();
    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, dashboardFragment).addToBackStack(null).commit();
  }
}

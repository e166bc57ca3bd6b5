/*
 * Runs the home screen of the launcher activity: a stored news list with a sort spinner and pull
 * to refresh, plus text, voice, camera, QR and filter entry points into search. News rows live in
 * a SugarRecord table; each news reply is written there, and the shared newsArrayList is refilled
 * from the table before the adapter is notified. Every network call goes through SrvEngine with a
 * request code, and onResponseSuccess switches on that code to parse the reply. It then either
 * refreshes the list or opens a search, filter or detail fragment in homeFragmentContainer.
 * onAttach must run before onCreateView, which takes the activity from the stored context and
 * binds the views that every later step uses.
 */
package com.obbelia.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.SwipeCardAdapter;
import com.obbelia.adapters.news.NewsAdapter;
import com.obbelia.database.NewsVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.opg.OpgSearchResultFilter;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.mixpanel.AppsFlyerMethods;
import com.obbelia.ui.crop.QRScannerActivity;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.ui.feed.FilterFragment;
import com.obbelia.ui.news.NewsDetailPageFragment;
import com.obbelia.ui.opg.CameraSearchFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * onCreateView registers each new instance with the activity as homeBackListener and
 * resultfragment, so back presses and those results reach the latest home fragment.
 */
public class DashboardFragment extends BaseFragment implements OnScrollLast, NewsAdapter.OnItemClickListener, ParserCallbackInterface,OnHomeBackListener {
    /**
     * onClick starts the scanner from the activity, so that result goes to the activity's
     * onActivityResult. The other scanner starts in this class use startActivityForResult of the
     * fragment itself.
     */
    private static final int REQUEST_CODE_QR_SCANNER = 99;
    /**
     * Index 1, the storage permission, is the one case 110 of onActivityResult checks before
     * opening the scanner.
     */
    protected final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static ArrayList<OpgSearch.OpgSearchResultRows> list;
    /**
     * Static, so the position outlives one instance of this fragment. Scrolling and onItemClick
     * set it, setnewsListAdapter scrolls back to it, and onScrollEnd reads the sort from the row
     * at this index.
     */
    public static int scrollPosition;
    public  ImageView ivRightArrow, ivLeftArrow;
    public int firstVisibleItemPosition;
    public TextView tvUserName;
    public RecyclerView newsRecycler1;
    public AppCompatSpinner newsSpinner1;
    public TextView tvBeckettNews1;
    public RelativeLayout noInternetAvailableLayout,newsLayout;
    public Bundle bundle;
    public NewsVo newsVo;
    public ClearableEditText tvSearchOpg;
    public RelativeLayout opgSearch ;
    SwipeFlingAdapterView swipeCardView;
    protected SwipeRefreshLayout pullToRefresh;
    private final String TAG = DashboardFragment.class.getSimpleName();
    /**
     * Request codes passed to SrvEngine and handed back as requestId, so onResponseSuccess can
     * tell the replies apart.
     */
    private static final int GET_FEEDS_REQ_CODE = 150;
    private static final int GET_FILTERS_REQ_CODE = 151;
    private static final int USER_PROFILE_REQ_CODE = 152;
    private static final int NEWS_REQ_CODE = 153;
    private static final int NEXT_NEWS_REQ_CODE = 154;
    private static final int QR_SCANEER_REQ_CODE = 155;
    /**
     * Set by a back press and cleared 2000 ms later; a second press in between closes the app.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Set in onAttach and used for every toast, dialog, preference read and network call, so it is
     * null until the fragment is attached.
     */
    private Context context;
    /**
     * Cast from context in onCreateView; if the host is another activity the cast throws, and the
     * try there logs it and skips the remaining setup.
     */
    private HomeLauncherActivity activity;
    /**
     * The activity's fragment manager, so every screen opened from here replaces
     * homeFragmentContainer in the activity and not a child container.
     */
    private FragmentManager fragmentManager;
    private SrvEngine engine;
    private View view;
    private SwipeCardAdapter cardAdapter;
    /**
     * The last searched text; it is kept so the search reply can hand it on to the feed screen.
     */
    private String searchedKey;
    private AppsFlyerMethods appsFlyerMethods;
    private SharedPreferences mSharedPreference;
    private String userId, token, userName, firstName, lastName;
    private Date currentDate;
    private Date nextDate;
    /**
     * The same list object the adapter was built with; replies clear and refill it in place and
     * then notify the adapter.
     */
    private ArrayList<NewsVo> newsArrayList;
    private NewsAdapter newsAdapter;
    /**
     * Page numbers start at 1. size is sent with every news request. onScrollEnd finds the next
     * page by dividing stored rows by size.
     */
    private int page = 1;
    private int size = 10;
    private int total_records = 0;
    /**
     * The sort sent with news requests and saved into each stored row. It is set by the spinner,
     * read from the row at scrollPosition in onScrollEnd, and starts as recent.
     */
    private String filterType = "recent";
    private String filter;
    /**
     * Cleared when a news reply holds no rows; while false, onScrollEnd requests no further pages,
     * and a later non-empty reply sets it again.
     */
    private boolean isNewsAvailable = true;
    private int totalNews;
    private int currentIndex;
    private boolean shouldKeepScrollPosition = true;
    private String filterlist;
    /**
     * Counts spinner selections made while online. The spinner reports its initial selection once
     * the listener is attached, so the first count is skipped and only later selections reload the
     * list.
     */
    private int check = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on: BaseFragment.onCreate gets a fresh bundle holding only
        // this class's simple name under fragmentTag.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);

    }


    /**
     * Casts newsRecycler1's current layout manager to LinearLayoutManager, so one must already be
     * set on the RecyclerView; any exception is logged and the list is left without an adapter.
     */
    private void setnewsListAdapter() {
        try {

            final LinearLayoutManager layoutManager = (LinearLayoutManager) newsRecycler1.getLayoutManager();

            newsRecycler1.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Recorded on every scroll callback, so scrollPosition holds the top visible
                    // row, e.g. 7 once rows 0 to 6 have scrolled off screen.
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    scrollPosition=firstVisibleItemPosition;
                }
            });

            // This fragment fills both listener arguments; it implements
            // NewsAdapter.OnItemClickListener and OnScrollLast, which lead to onItemClick and
            // onScrollEnd.
            newsAdapter = new NewsAdapter(newsArrayList, context, this, this);
            // Scrolling before setAdapter stores a pending position, which the layout manager
            // applies at the first layout with the adapter.
            newsRecycler1.scrollToPosition(scrollPosition);
            Log.e("AdapterPos", "AdapterPos" + scrollPosition);
            newsRecycler1.setAdapter(newsAdapter);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated outside the try, so the view is still returned when a later setup step throws.
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        try {
            closeKeyboard(context);
            // Binding must come first: every view field used below is null until the generated
            // binder fills it.
            ButterKnife.bind(this, view);
            // From here on the activity is set up for home. This fragment becomes the back-press
            // handler and result fragment, the menus are reset with Home selected, and the cart
            // and news back button are hidden.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Home");
            activity.homeBackListener = this;
            activity.setAllMenuItemUnselected();
            fragmentManager = activity.getSupportFragmentManager();
            activity.resultfragment = this;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.setCartUiComponent(View.GONE, 0);
            activity.setNewsBackButton(View.GONE);
            activity.setAllMenuItemUnselected();
            activity.selectHomeMenu();
            activity.unselectAllNavigationItem();

            shouldKeepScrollPosition = false;

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
            // User id and token are sent with the profile request below; a missing key gives null.
            userId = mSharedPreference.getString("userId", null);
            token = mSharedPreference.getString("token", null);
            userName = mSharedPreference.getString("userName", null);
            firstName = mSharedPreference.getString("first_name", null);
            lastName = mSharedPreference.getString("last_name", null);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            // Both dates take the same instant from one Calendar; onScrollEnd compares them to
            // choose between a full reload and the next page.
            currentDate = c.getTime();
            nextDate = c.getTime();
            //set device width in preference to resize image
            DisplayMetrics metrics = new DisplayMetrics();
            // Height is stored next to width, under the SCREEN_HEIGHT1222 and SCREEN_WIDTH1222
            // keys.
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            int screenwidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            SharedPreferences.Editor editor = mSharedPreference.edit();
            editor.putInt("SCREEN_HEIGHT1222", screenHeight);
            editor.putInt("SCREEN_WIDTH1222", screenwidth);
            editor.commit();
            editor.apply();
            // Created before any request below, since the profile and news calls both go through
            // it.
            engine = new SrvEngine(context);

            // A new empty list on each view creation; the adapter built next holds this instance.
            newsArrayList = new ArrayList<>();
            setnewsListAdapter();
            // The spinner takes its starting sort from the stored rows before any reply can
            // replace them.
            newsSpinner();
            if (isNetworkAvailable(context)) {
                Log.e("hituserprofile","hituserprofile");
                // The reply is handled in case USER_PROFILE_REQ_CODE of onResponseSuccess.
                engine.userProfileApi(context, false, this, USER_PROFILE_REQ_CODE, userId, token,rootedDevice());
            } else {
                // Offline only shows a toast; the news steps below still run and pick their own
                // offline layout.
                Util.showToast(context, "No Internet Connection");
            }

            //sync news api only when news table is empty
            if (NewsVo.count(NewsVo.class) > 0) {
                // With stored rows the list is filled from the table without a request, but only
                // when online; offline hides the list even though rows exist.
                if (isNetworkAvailable(context)) {
                    newsLayout.setVisibility(View.VISIBLE);
                    noInternetAvailableLayout.setVisibility(View.GONE);
                    // Rows are copied into the list the adapter already holds.
                    newsArrayList.addAll(NewsVo.listAll(NewsVo.class));
                } else {
                    newsLayout.setVisibility(View.GONE);
                    noInternetAvailableLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (isNetworkAvailable(context)) {
                    Log.e("hitNews","hitNews");
                    //when there is no data available in database
                    engine.getNews(context, true, this, NEWS_REQ_CODE, "recent", page, size);
                } else {
                    newsLayout.setVisibility(View.GONE);
                    noInternetAvailableLayout.setVisibility(View.VISIBLE);
                }
            }
            // The refresh listener and the Enter key handler are attached only after the first
            // load has been chosen.
            pullToRefresh();
            // The search box is reset to empty, enabled and focusable each time the view is
            // created.
            tvSearchOpg.setText("");
            tvSearchOpg.setSelection(0);
            tvSearchOpg.setFocusable(true);
            tvSearchOpg.setEnabled(true);
            tvSearchOpg.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Only Enter on key-down starts a search and consumes the event; key-up and
                    // every other key fall through to the text field.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        searchApiCalled();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        String mixData="";
        //OPEN SEARCH WINDOW INTENT
        if(getArguments()!=null){
            // The mp_term argument is removed after use, so a recreated view does not search
            // again; a missing or empty term does nothing.
            mixData=getArguments().getString("mp_term");
            if(mixData!=null && mixData.length()>0){
               tvSearchOpg.setText(mixData);
               getArguments().remove("mp_term");
               searchApiCalled();
            }
        }
        // Values are read as stored at this moment, with "" for missing keys. SUBSCRIBED and
        // TOTAL_ACTIVE_SUBSCRIPTION are written by case USER_PROFILE_REQ_CODE of onResponseSuccess.
        mixpanelMethods.sendUserProfileToMixpanel(mSharedPreference.getString("userId", ""), mSharedPreference.getString("userName", ""), mSharedPreference.getString("gender1", ""), mSharedPreference.getString("lastLoginId", ""), mSharedPreference.getString("first_name", ""), mSharedPreference.getString("last_name", ""),mSharedPreference.getString("SUBSCRIBED", ""),mSharedPreference.getString("FROM_INSTALL", ""),mSharedPreference.getString("MEDIA_SOURCE", ""),mSharedPreference.getString("CAMPAIGN", ""),mSharedPreference.getString("TOTAL_ACTIVE_SUBSCRIPTION", ""));
        // The same stored profile values are sent to the second analytics helper on each view
        // creation.
        appsFlyerMethods = new AppsFlyerMethods();
        appsFlyerMethods.sendUserProfileToAppsFlyer(mSharedPreference.getString("userId", ""), mSharedPreference.getString("userName", ""), mSharedPreference.getString("gender1", ""), mSharedPreference.getString("lastLoginId", ""), mSharedPreference.getString("first_name", ""), mSharedPreference.getString("last_name", ""),mSharedPreference.getString("SUBSCRIBED", ""),mSharedPreference.getString("FROM_INSTALL", ""),mSharedPreference.getString("MEDIA_SOURCE", ""),mSharedPreference.getString("CAMPAIGN", ""),mSharedPreference.getString("TOTAL_ACTIVE_SUBSCRIPTION", ""));
        return view;
    }

    /**
     * Builds display forms of the first and last name with the first letter in upper case and the
     * rest in lower case, e.g. "mARY" gives "Mary". A null, empty or single-space name is skipped.
     */
    private void setUserName() {
        StringBuilder userNameStr = new StringBuilder();
        StringBuilder userLastNameStr = new StringBuilder();
        if (firstName != null && firstName.length() > 0) {
            if (!" ".equalsIgnoreCase(firstName)) {
                userNameStr.append(firstName.substring(0, 1).toUpperCase()).append(firstName.substring(1).toLowerCase());

            }
        }
        if (lastName != null && lastName.length() > 0) {
            if (!" ".equalsIgnoreCase(lastName)) {
                userLastNameStr.append(lastName.substring(0, 1).toUpperCase()).append(lastName.substring(1).toLowerCase());
            }
        }
    }

    /**
     * Blank input, after trimming, shows a prompt. Otherwise the untrimmed text is sent as the
     * search key, and the reply arrives in case GET_FEEDS_REQ_CODE.
     */
    private void searchApiCalled() {
        if (tvSearchOpg.getText().toString().trim().length() > 0) {

            closeKeyboard(context);
            searchedKey = tvSearchOpg.getText().toString();
            //Track Search Item
            mixpanelMethods.trackSearch(searchedKey);
            // The search only goes out online; offline shows a dialog and leaves the text in the
            // box.
            if (isNetworkAvailable(context)) {
                activity.setAllMenuItemUnselected();
                activity.selectHomeMenu();
                // Only page 1 and the typed key are set; every other filter argument is null.
                engine.getBeckettFeeds(context, this, GET_FEEDS_REQ_CODE, true, "Loading please wait...", null, null, null, 1, searchedKey, null, null, null, null, null, null, null, null, null, null);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } else {
            // The keyboard is hidden before the prompt; with no focused view the method returns
            // early and the prompt is not shown.
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = ((Activity) context).getCurrentFocus();
                if (focusedView == null) {
                    return;
                }
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
            dialgueWithButton(context, "Please enter search term.");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Opens camera search in place of this fragment, marked with SCREEN_IDENTITY home; the back
     * stack entry brings back to home on back.
     */
    private void cameraSearch() {
        //Track CAMERA CAPTURE SECTION
        mixpanelMethods.trackImageSearchSelection();
        CameraSearchFragment fragment = new CameraSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_IDENTITY", "home");
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Click target for the four views the binder wires. Offline, every click shows a dialog and
     * nothing starts, so each branch below runs only online.
     */
    public void onClick(View view) {
        try {
            if (isNetworkAvailable(context)) {
                switch (view.getId()) {
                    case R.id.btnCamera:
                        cameraSearch();
                        break;
                    case R.id.btnQRScanner:
                        activity.startActivityForResult(new Intent(activity, QRScannerActivity.class), REQUEST_CODE_QR_SCANNER);
                        break;
                    case R.id.btnMike:
                        // Free-form speech recognition; request code 1 matches case 1 of
                        // onActivityResult, which puts the first result into the search box and
                        // searches.
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        try {
                            startActivityForResult(intent, 1);
                            // The box is cleared only once the recognizer has started; when no app
                            // handles the intent, the text stays and a toast is shown.
                            tvSearchOpg.setText("");
                        } catch (ActivityNotFoundException e) {
                            Util.showToast(context, "Opps! Your device doesn't support Speech to Text");
                            BeckettCustomLog.error(e);
                        }
                        break;
                    case R.id.ivFilter:
                        mixpanelMethods.trackfilterClick();
                        if (isNetworkAvailable(context)) {
                            activity.setAllMenuItemUnselected();
                            activity.selectHomeMenu();
                            // The same feed call as a text search, but with an empty key; the
                            // reply goes to case GET_FILTERS_REQ_CODE, which opens the filter
                            // screen.
                            engine.getBeckettFeeds(context, this, GET_FILTERS_REQ_CODE, true, "Loading please wait...", null, null, null, 1, "", null, null, null, null, null, null, null, null, null, null);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                        break;
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            BeckettCustomLog.error("onActivityResult ", requestCode + " " + resultCode + " " + intent);
            switch (requestCode) {
                case 1:
                    // A cancelled recognizer or a missing intent leaves the box as it is.
                    if (resultCode == Activity.RESULT_OK && null != intent) {
                        ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        tvSearchOpg.setText(results.get(0));
                        tvSearchOpg.setEnabled(true);
                        tvSearchOpg.requestFocus();
                        tvSearchOpg.setFocusableInTouchMode(true);
                        searchApiCalled();
                    }
                    break;

                case 110://QRScanner permission
                    // Checks the storage permission; when it is missing, home is rebuilt with a
                    // new DashboardFragment instead of opening the scanner.
                    if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                    } else {
                        Intent newIntent = new Intent(activity, QRScannerActivity.class);
                        startActivityForResult(newIntent, REQUEST_CODE_QR_SCANNER);
                    }

                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Single entry point for SrvEngine replies. The raw reply "Error", in any case, shows a busy
     * toast, and a reply that loginFromOtherDevice flags shows the logout dialog. Otherwise
     * requestId picks the parser, and any parse or JSON exception is logged and ends that case.
     */
    @Override
    public void onResponseSuccess(int requestId, Object response) {
        try {
            if (response.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
                if (pullToRefresh.isRefreshing()) {
                    pullToRefresh.setRefreshing(false);
                }
            } else {
                String responseString = response.toString();
                if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                } else {
                    BeckettCustomLog.error("responseString ", responseString);
                    Gson gson = new Gson();

                    // The refresh spinner is stopped for every parsed reply, not only for
                    // refreshes.
                    if (pullToRefresh.isRefreshing()) {
                        pullToRefresh.setRefreshing(false);
                    }

                    switch (requestId) {
                        // Appends a page. Rows are saved without emptying the table, then the
                        // shared list is cleared and refilled from the whole table, so earlier
                        // pages stay visible.
                        case NEXT_NEWS_REQ_CODE: {
                            // Only status and msg are taken from this object; the rows are read
                            // with org.json under result.news.
                            CommonResponseVo commonObj = gson.fromJson(responseString, CommonResponseVo.class);
                            if (commonObj != null && commonObj.status.equalsIgnoreCase("true")) {
                                //Here Getting News Array list
                                JSONObject obj = new JSONObject(responseString);
                                JSONObject result1 = obj.getJSONObject("result");
                                JSONArray newsArray = result1.getJSONArray("news");

                                // An empty page turns further paging off for onScrollEnd.
                                if (newsArray.length() > 0) {
                                    isNewsAvailable = true;
                                } else {
                                    isNewsAvailable = false;
                                }

                                for (int i = 0; i < newsArray.length(); i++) {
                                    JSONObject newsDetails = newsArray.getJSONObject(i);
                                    NewsVo newsvo = gson.fromJson(newsDetails.toString(), NewsVo.class);
                                    // Each row carries the sort it was fetched with, which
                                    // newsSpinner and onScrollEnd read back later.
                                    newsvo.setFiltertype(filterType);
                                    newsvo.save();
                                }
                                newsArrayList.clear();
                                newsArrayList.addAll(NewsVo.listAll(NewsVo.class));
                                newsAdapter.notifyDataSetChanged();

                            } else {
                                // When status is not true, the server message is shown and the
                                // list is left untouched.
                                hideBaseLoader();
                                Util.showToast(context, commonObj.msg);
                            }
                            break;
                        }

                        // Reply to a text or voice search. Gson reads status from the whole reply,
                        // then org.json reads each filter block only when it is a JSON object, and
                        // any other type leaves it null. The results, both filters, the key and
                        // screen identity home go to a new feed fragment that replaces this one on
                        // the back stack.
                        case GET_FEEDS_REQ_CODE: {
                            OpgSearch opgSearch = null;
                            //Available filters of the search result
                            OpgSearchResultFilter opgSearchResultFilter = null;
                            //Filter applied objects after search
                            OpgSearchResultFilter appliedFilter = null;
                            try {
                                opgSearch = gson.fromJson(responseString, OpgSearch.class);
                                // The status is compared with "true" ignoring case.
                                if (opgSearch != null && "true".equalsIgnoreCase(opgSearch.status)) {
                                    JSONObject obj = new JSONObject(responseString);
                                    JSONObject result = obj.getJSONObject("result");

                                    if (result != null) {
                                        if (result.get("applied_filters") instanceof JSONObject) {
                                            JSONObject appliedFilterObject = result.getJSONObject("applied_filters");
                                            if (appliedFilterObject != null) {
                                                Gson gsonAppliedFilter = new Gson();
                                                String jsonAppliedFilter = appliedFilterObject.toString();
                                                appliedFilter = gsonAppliedFilter.fromJson(jsonAppliedFilter, OpgSearchResultFilter.class);
                                            }
                                        }

                                        if (result.get("available_filters") instanceof JSONObject) {
                                            JSONObject opgSearchResultAvailableFilter = result.getJSONObject("available_filters");
                                            if (opgSearchResultAvailableFilter != null) {
                                                Gson gsonOpgSearchAvailableFilter = new Gson();
                                                String jsonOpgSearchAvailableFilter = opgSearchResultAvailableFilter.toString();
                                                opgSearchResultFilter = gsonOpgSearchAvailableFilter.fromJson(jsonOpgSearchAvailableFilter, OpgSearchResultFilter.class);
                                            }
                                        }
                                    }
                                    // The box is cleared so that home shows an empty search when
                                    // the user comes back.
                                    tvSearchOpg.setText("");
                                    BeckettFeedFragment fragment1 = new BeckettFeedFragment();
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                                    bundle1.putSerializable("APPLIED_FILTER", appliedFilter);
                                    bundle1.putSerializable("AVAILABLE_FILTER", opgSearchResultFilter);
                                    bundle1.putString("SEARCHED_KEYWORD", searchedKey);
                                    bundle1.putString("SCREEN_IDENTITY", "home");
                                    fragment1.setArguments(bundle1);
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment1).addToBackStack(null).commit();
                                } else {
                                    Util.showToast(context, opgSearch.msg);
                                }
                            } catch (JsonSyntaxException e) {
                                BeckettCustomLog.error(e);
                                //open the feed with whatever could be parsed
                                BeckettFeedFragment fragment1 = new BeckettFeedFragment();
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                                bundle1.putSerializable("APPLIED_FILTER", appliedFilter);
                                bundle1.putSerializable("AVAILABLE_FILTER", opgSearchResultFilter);
                                bundle1.putSerializable("SEARCHED_KEYWORD", searchedKey);
                                bundle1.putString("SCREEN_IDENTITY", "home");
                                fragment1.setArguments(bundle1);
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment1).addToBackStack(null).commit();
                            }
                            break;
                        }

                        // Reply to the filter button: the available filters are trimmed, the
                        // applied filter starts empty, and the filter screen opens with an empty
                        // keyword.
                        case GET_FILTERS_REQ_CODE: {
                            OpgSearch opgSearch = null;
                            //For View Filter Click on Home  Page
                            OpgSearchResultFilter availableFilterForHome = null;
                            //Filter applied objects after search
                            OpgSearchResultFilter appliedFilter = null;
                            try {
                                opgSearch = gson.fromJson(responseString, OpgSearch.class);
                                if (opgSearch != null && "true".equalsIgnoreCase(opgSearch.status)) {
                                    JSONObject obj = new JSONObject(responseString);
                                    JSONObject result = obj.getJSONObject("result");

                                    if (result != null) {
                                        if (result.get("available_filters") instanceof JSONObject) {
                                            JSONObject opgSearchResultAvailableFilter = result.getJSONObject("available_filters");
                                            if (opgSearchResultAvailableFilter != null) {
                                                Gson gsonOpgSearchAvailableFilter = new Gson();
                                                String jsonOpgSearchAvailableFilter = opgSearchResultAvailableFilter.toString();
                                                availableFilterForHome = gsonOpgSearchAvailableFilter.fromJson(jsonOpgSearchAvailableFilter, OpgSearchResultFilter.class);
                                            }
                                        }

                                        // These four lists are cleared, so the filter screen
                                        // opened from home gets no brand, manufacturer, player or
                                        // team choices.
                                        availableFilterForHome.setBrands(null);
                                        availableFilterForHome.setManufacturers(null);
                                        availableFilterForHome.setPlayers(null);
                                        availableFilterForHome.setTeams(null);
                                        appliedFilter = new OpgSearchResultFilter();
                                    }
                                    tvSearchOpg.setText("");
                                    FilterFragment fragment1 = new FilterFragment();
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("SEARCHED_KEYWORD", "");
                                    bundle1.putSerializable("AVAILABLE_FILTER", availableFilterForHome);
                                    bundle1.putSerializable("APPLIED_FILTER", appliedFilter);
                                    bundle1.putString("SCREEN_IDENTITY", "home");
                                    fragment1.setArguments(bundle1);
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment1).addToBackStack(null).commit();
                                } else {
                                    Util.showToast(context, opgSearch.msg);
                                }
                            } catch (JsonSyntaxException e) {
                                BeckettCustomLog.error(e);
                                //open the feed with whatever could be parsed
                                BeckettFeedFragment fragment1 = new BeckettFeedFragment();
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                                bundle1.putSerializable("APPLIED_FILTER", appliedFilter);
                                bundle1.putSerializable("AVAILABLE_FILTER", availableFilterForHome);
                                bundle1.putSerializable("SEARCHED_KEYWORD", searchedKey);
                                bundle1.putString("SCREEN_IDENTITY", "home");
                                fragment1.setArguments(bundle1);
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment1).addToBackStack(null).commit();
                            }
                            break;
                        }

                        // Stores the subscribed flag and the count of purchased subscriptions as
                        // strings under SUBSCRIBED and TOTAL_ACTIVE_SUBSCRIPTION, then saves the
                        // name fields. A missing key makes getString throw, the outer catch logs
                        // it, and nothing is written.
                        case USER_PROFILE_REQ_CODE: {
                            HomeFriendProfileResp resp = gson.fromJson(responseString, HomeFriendProfileResp.class);
                            if (resp != null && resp.status.equalsIgnoreCase("true")) {
                                if (resp.result != null) {
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    //Here You have to get the first object that is Result
                                    JSONObject result = jsonObject.getJSONObject("result");
                                    String subscribed1 = result.getString("subscribed");
                                    String count = result.getString("total_purchased_subscriptions");
                                    SharedPreferences.Editor editor = mSharedPreference.edit();
                                    editor.putString("SUBSCRIBED", subscribed1);
                                    editor.putString("TOTAL_ACTIVE_SUBSCRIPTION", count);
                                    editor.commit();
                                    setUserInfo(resp);
                                }
                            } else {
                                hideBaseLoader();
                                Util.showToast(context, resp.msg);
                            }
                            break;
                        }

                        // Full reload, used by the first load, pull to refresh, the spinner and
                        // the reload in onScrollEnd. The table is emptied before the page is
                        // saved, so a reply of 10 rows leaves 10 rows even if 40 were stored.
                        case NEWS_REQ_CODE: {
                            CommonResponseVo commonObj = gson.fromJson(responseString, CommonResponseVo.class);
                            if (commonObj != null && commonObj.status.equalsIgnoreCase("true")) {
                                JSONObject obj = new JSONObject(responseString);
                                JSONObject result = obj.getJSONObject("result");
                                JSONArray newsArray = result.getJSONArray("news");
                                // A non-empty page also turns paging back on after an earlier
                                // empty page.
                                if (newsArray.length() > 0) {
                                    isNewsAvailable = true;
                                } else {
                                    isNewsAvailable = false;
                                }
                                NewsVo.deleteAll(NewsVo.class);// delete all old values
                                for (int i = 0; i < newsArray.length(); i++) {
                                    JSONObject newsDetails = newsArray.getJSONObject(i);
                                    NewsVo newsvo = gson.fromJson(newsDetails.toString(), NewsVo.class);
                                    newsvo.setFiltertype(filterType);
                                    newsvo.save();
                                }
                                newsArrayList.clear();
                                newsArrayList.addAll(NewsVo.listAll(NewsVo.class));
                                newsAdapter.notifyDataSetChanged();
                            } else {

                                hideBaseLoader();
                                Util.showToast(context, commonObj.msg);
                            }
                            break;
                        }

                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    //Here Setting User Details in shared preference and fetching value in SharedPreference also
    private void setUserInfo(HomeFriendProfileResp resp) {
        try {
            // userName is written back from the field as it is; the first and last name and the
            // avatar URL come from resp.result.
            SharedPreferences.Editor editor = mSharedPreference.edit();
            editor.putString("userName", userName);
            editor.putString("first_name", resp.result.first_name);
            editor.putString("last_name", resp.result.last_name);
            editor.putString("profile_image_url", resp.result.avatar);
            editor.commit();
            userName = mSharedPreference.getString("userName", null);
            firstName = mSharedPreference.getString("first_name", null);
            lastName = mSharedPreference.getString("last_name", null);
            setUserName();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * A timeout only stops the refresh spinner; no message is shown and nothing is retried here.
     */
    @Override
    public void onConnectionTimeout(int requestId, String timeoutMsg, String loaderCancelMsg, String alertType, String isRetryTime) {
        if (pullToRefresh.isRefreshing()) {
            pullToRefresh.setRefreshing(false);
        }
    }

    /**
     * Code 100 with camera as the first permission opens camera search when granted, and a denial
     * there does nothing. Any other code is treated as the scanner request: a grant opens the
     * scanner, and a denial or an empty result rebuilds home.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        try {
            if (requestCode == 100) {
                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    if (results[0] == PackageManager.PERMISSION_GRANTED) {
                        cameraSearch();
                    }
                }
            } else {
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent newIntent = new Intent(activity, QRScannerActivity.class);
                    startActivityForResult(newIntent, REQUEST_CODE_QR_SCANNER);
                } else {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Back on home closes an open drawer first. Without keep_logged_in, back clears all app data,
     * and when fb_user is set it first disconnects that login. With keep_logged_in, a first press
     * shows a toast and arms the flag, and a second press within 2000 ms finishes the task.
     */
    @Override
    public void onHomeBackClick() {
        try {
            if (activity.drawer.isDrawerOpen(Gravity.START)) {
                activity.drawer.closeDrawer(Gravity.START);
            } else {
                if (!mSharedPreference.getBoolean("keep_logged_in", false)) {
                    if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("fb_user", false)) {
                        activity.disconnectFromFacebook();
                    }
                    try {
                        activity.removeAllAppData();
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                } else {
                    if (doubleBackToExitPressedOnce) {
                        // finishAffinity exists from API 16 on; older versions finish only this
                        // activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            activity.finishAffinity();
                        } else {
                            activity.finish();
                        }
                    }
                    this.doubleBackToExitPressedOnce = true;
                    Util.showToast(context, "Please click BACK again to exit");
                    // Clears the flag after 2000 ms: presses 1.5 s apart exit, while presses 2.5 s
                    // apart only show the toast twice.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Drops this fragment's reference to the inflated view once the view is destroyed.
            if (view != null) {
                view = null;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onDestroy() {

        try {
            // Hides the cart UI when home goes away; errors here are logged and do not stop
            // onDestroy.
            activity.setCartUiComponent(View.GONE, 0);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        // Offline, the no-connection dialog is shown even while the fragment is being destroyed.
        if (!isNetworkAvailable(context)) {
            dialgueWithButton(context, "No Internet Connection");
        }
        super.onDestroy();
    }

    //Here when you scroll the recyclerView the onScrollEnd() method is called
    @Override
    public void onScrollEnd(int lastItemPosition, int totalCurrentPosition) {
        // Loads more rows only while the last page had rows and the table already has some. The
        // sort comes from the row at scrollPosition.
        try {
            closeKeyboard(context);

            if(newsArrayList!=null){
            // The next page asks for the sort that the row at scrollPosition was saved with, so
            // paging goes on in the order of the stored list.
            filterType = newsArrayList.get(scrollPosition).getFiltertype();
        }
            if (isNetworkAvailable(context)) {
                if (isNewsAvailable && NewsVo.count(NewsVo.class) > 0) {
                    long storedRows = SugarRecord.count(NewsVo.class);
                    // Next page = stored pages + 1, e.g. 20 stored rows give page 3 and 25 give
                    // page 4.
                    long value = ((storedRows + size - 1) / (long) size);
                    int nextCall = (int) value + 1;//nextCall = next page to be loaded

                    if (currentDate.compareTo(nextDate) > 0) {
                        page = 1;
                        filterType = "recent";
                        // Reloads page 1 as recent through case NEWS_REQ_CODE, which replaces the
                        // table.
                        engine.getNews(context, true, this, NEWS_REQ_CODE, "recent", page, size);
                    } else {
                        //NEXT PAGE API HIT(WHEN USER SCROLLS THE RECYCLERVIEW)
                        engine.getNews(context, true, this, NEXT_NEWS_REQ_CODE, filterType, nextCall, size);
                    }
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    //open news detail page fragment and sending object to open page
    public void onItemClick(NewsVo newsInfo, String type, NewsAdapter.NewsViewHolder holder, int position) {
        try {
            // Saves the clicked index, so setnewsListAdapter reopens the list at this row after
            // back.
            scrollPosition=position;
            bundle = new Bundle();
            NewsDetailPageFragment newsDetailPageFragment = new NewsDetailPageFragment();
            // The detail page gets the row and its index under OBJECT and NEWS_POSITION, and it
            // replaces home on the back stack.
            bundle.putSerializable("OBJECT", newsInfo);
            bundle.putInt("NEWS_POSITION", position);
            newsDetailPageFragment.setArguments(bundle);
            Log.e("BundlePos", "BundlePos" + position);
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, newsDetailPageFragment).addToBackStack(null).commit();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Pull to refresh reloads page 1 with the current sort. The reply goes to case NEWS_REQ_CODE, which
     * replaces the stored rows, and onResponseSuccess stops the spinner.
     */
    public void pullToRefresh() {
        try {
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (isNetworkAvailable(context)) {
                        page = 1;
                        //fetch news api
                        engine.getNews(context, false, DashboardFragment.this, NEWS_REQ_CODE, filterType, page, size);
                    } else {
                        newsLayout.setVisibility(View.GONE);
                        noInternetAvailableLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sets up the sort spinner. The three labels map by position to recent, oldest and popular.
     * The starting position comes from the sort saved on the first stored row, e.g. a stored
     * "Popular" gives position 2, while any other value or an empty table gives 0.
     */
    public void newsSpinner() {
        try {
            ArrayList<String> filter_list = new ArrayList<String>();
            filter_list.add("Recent");
            filter_list.add("Oldest");
            filter_list.add("Popular");

            ArrayAdapter<String> filterAdapter = new ArrayAdapter<String>(context, R.layout.newlist, R.id.tv_newlist, filter_list);
            newsSpinner1.setAdapter(filterAdapter);

            if (NewsVo.count(NewsVo.class) > 0) {
                NewsVo newsvo1 = NewsVo.first(NewsVo.class);
                Long newsid = Long.valueOf(newsvo1.getId());
                NewsVo newalltd = NewsVo.findById(NewsVo.class, newsid);
                Log.v("Filter", ", " + newalltd.getFiltertype());
                filter = newalltd.getFiltertype();
                if (filter.equalsIgnoreCase("oldest")) {
                    newsSpinner1.setSelection(1);
                } else if (filter.equalsIgnoreCase("popular")) {
                    newsSpinner1.setSelection(2);
                } else {
                    filter = "recent";
                    newsSpinner1.setSelection(0);
                }
            } else {
                filter = "recent";
                newsSpinner1.setSelection(0);
            }


            newsSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    filterlist = parent.getItemAtPosition(position).toString();
                    // Lower-casing turns the label into the sort value sent to the server and
                    // saved in rows, e.g. "Oldest" becomes "oldest".
                    filterType = filterlist.toLowerCase();
                    mixpanelMethods.newsSortBy(filterType);
                    if (isNetworkAvailable(context)) {
                        check++;
                        if (check > 1) {
                            page = 1;
                            // Reloads page 1 with the new sort through case NEWS_REQ_CODE; the
                            // notify here redraws the old rows until the reply refills the list.
                            engine.getNews(context, true, DashboardFragment.this, NEWS_REQ_CODE, filterType, page, size);
                            newsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Offline, a selection hides the list and check is not advanced.
                        newsLayout.setVisibility(View.GONE);
                        noInternetAvailableLayout.setVisibility(View.VISIBLE);
                    }
                }


                public void onNothingSelected(AdapterView<?> adapterView) {
                    return;
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

}

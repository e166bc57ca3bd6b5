/*
 * Runs a paged marketplace search and lets the user search again, sort, filter, select rows and
 * add them to the cart. onCreateView reads term, sport, year, attr and an optional filter map from
 * the arguments, then Call_searchApi attaches an adapter over allItemList and calls getSearchData.
 * Each successful reply appends its applied and available filters to two lists and its matches to
 * allItemList. page, sortkey, sortvalue and filterparams carry over into later sort, Enter and
 * scroll-end requests. Cart, cart-count and storefront calls go through SrvEngine and come back to
 * onResponseSuccess, told apart by request code.
 */
package com.obbelia.ui.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MarketPlace_searchresult_adapter;
import com.obbelia.apiCallVolley.CallWebForService;
import com.obbelia.apiCallVolley.CommonFunctions;
import com.obbelia.apiCallVolley.MyServiceListener;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_SearchModel;
import com.obbelia.entity.marketplace.MP_searchResultFilterCommon;
import com.obbelia.listner.MarketplaceBackListener;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own scroll-end, row-click, long-click, server-reply and back listener.
 * onCreateView registers this instance with the host activity for both back listeners, and
 * Call_searchApi passes it to the adapter as all three of its listeners.
 */
public class MarketPlaceSearchFragment extends BaseFragment implements OnScrollLast, MarketPlace_searchresult_adapter.OnItemClickListener, MarketPlace_searchresult_adapter.OnItemLongClickListener, ParserCallbackInterface, OnHomeBackListener, MarketplaceBackListener {

    /**
     * Handed to the base fragment as fragmentTag in onCreate.
     */
    private final String TAG = MarketPlaceSearchFragment.class.getSimpleName();
    /**
     * This field and the eight after it, down to TV_tryagain, are assigned by the view binder
     * during ButterKnife.bind. The bottom sheet behavior is taken from mp_sort_bottom, so it
     * cannot exist before binding.
     */
    public LinearLayout mp_sort_bottom;
    public ClearableEditText TV_searchMP;
    RecyclerView RV_searchlist;
    RelativeLayout RL_record;
    RadioGroup radiogrp;
    RadioButton RB_des_lw_hg;
    RelativeLayout noDataAvailable;
    public RelativeLayout RL_nointernet;
    public TextView TV_tryagain;
    private HomeLauncherActivity activity;
    private CommonFunctions commonFunctions;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Search context from the arguments, empty by default. A non-empty browseby makes both back
     * handlers open the browse screen with sportid and sportname instead of the dashboard.
     */
    private String attr = "";
    private String browseby = "";
    private String sportid = "";
    private String sportname = "";
    /**
     * Cart id read from preferences. It is replaced by the cart-count reply and by an E_358
     * add-to-cart reply, and it is sent with every add-to-cart call.
     */
    private String cartid;
    /**
     * Root view kept for the fragment's lifetime. When onCreateView runs again, for example after
     * this fragment comes back from the back stack, the view is returned as it is and none of the
     * setup repeats.
     */
    private View view;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Rows passed to the adapter, which is notified after each change. Searches and sorts clear
     * the list and each reply appends one page. The selection, filter-button and paging logic all
     * read its size.
     */
    private List<MP_SearchModel.MP_Matches> allItemList;
    /**
     * Filters parsed from replies. Every successful reply appends to both lists, only an Enter
     * search clears them, and showfilter passes both to the filter screen.
     */
    private ArrayList<MP_searchResultFilterCommon> avaiablefilterarraylist, appliedfilterarraylist;
    /**
     * Scratch holders, replaced by a new object for each parsed filter entry before that entry is
     * added to a list.
     */
    private MP_searchResultFilterCommon mpavailablefilter, mpappliedfilter;
    /**
     * Last reply parsed by Gson, read by the status checks and by the two list setters.
     */
    private MP_SearchModel result;
    private SrvEngine eng;
    private String token;
    private String userId;
    /**
     * term is the current query, and apiVtoken is regenerated at the start of every getSearchData
     * call. An Enter search clears sport but keeps year.
     */
    private String sport, year, term, apiVtoken;
    /**
     * Arguments as read in onCreateView. Call_searchApi and onScrollEnd test them again for
     * fromfilter, and the back handlers test them for bmp_storefront.
     */
    private Bundle bundle;
    private Vibrator vibrate;
    private MarketPlace_searchresult_adapter adapter;
    /**
     * 1-based page number sent to the server. A sort change or an Enter search resets it to 1, and
     * onScrollEnd adds one before each next-page request.
     */
    private int page = 1;
    /**
     * Counts parsed from replies. total_uniquerecords is refreshed only from unsorted first pages,
     * and it bounds paging in onScrollEnd.
     */
    private int total_records = 0;
    private int total_uniquerecords = 0;
    /**
     * Set to 0 by an Enter search just before it checks RB_des_lw_hg. If that check fires the
     * radio listener at index 1, the listener sees 0, sets the field back to 1 and sends no second
     * request, since the Enter search already sent one.
     */
    private int defaultsort = 1;
    /**
     * Sent as filter_required on the first search and on Enter searches; sort changes and
     * next-page requests send "0" instead.
     */
    private String filterRequired = "1";
    /**
     * sortkey is the server field and sortvalue is DESC or ASC. An empty sortvalue means no sort:
     * it leaves out the sort parameters, lets page-one replies update the record labels, and
     * selects the unsorted paging path.
     */
    private String sortkey = "", sortvalue = "";
    /**
     * Static so the static setUIcomponent can reach them. Each fresh inflate in onCreateView
     * points them at the new views.
     */
    public static TextView TV_clearAll;
    public static TextView TV_AddSelectedCart;
    /**
     * Filter map from the filter screen. When it is non-null, getSearchData puts its request
     * fields into this same map, so they stay in it for later calls; when it is null, the
     * parameters come from CommonFunctions.SearchItemParam. An Enter search clears the map and
     * drops it.
     */
    private HashMap<String, String> filterparams = null;
    /**
     * Request codes passed to SrvEngine and matched in onResponseSuccess to tell the replies
     * apart.
     */
    private static final int REQ_CODE_ADD_CART = 100;
    private static final int REQ_CODE_MULTIPLE_CART = 101;
    private static final int REQ_CODE_STOREFRONT_LIST = 103;
    private static final int REQ_CODE_CART_COUNT = 133;
    /**
     * Record count labels, static for the same reason as TV_clearAll, and shown whenever the
     * selection buttons are hidden.
     */
    public static TextView TV_uniquerecord, TV_totalrecord;
    /**
     * Number of selected items counted by the last addtocartClick; compared with the warning count
     * in an E_356 reply.
     */
    private int multipleCartquantity = 0;
    /**
     * Time and key of the last accepted tap, used by isRepeatClick.
     */
    private long mLastClickTime = 0;
    private Object mLastClickKey;
    /**
     * Groups thousands with commas, so 1234567 formats as 1,234,567; used for the dealer order
     * total.
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");

    /**
     * The base class gets a fresh bundle holding only fragmentTag, so savedInstanceState is never
     * passed to super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context comes from onAttach, and the cast requires the host to be HomeLauncherActivity.
        // Both back listeners are pointed at this fragment again on every call, including the
        // early return below.
        activity = (HomeLauncherActivity) context;
        activity.homeBackListener = this;
        activity.marketplaceBackListener = this;
        // Coming back with a kept view shows only the back button and cart UI again. The list,
        // filters, page and sort stay as they were, and no new search is sent.
        if (view != null) {
            activity.setBackButton(View.VISIBLE);
            activity.setCartUiComponent(View.VISIBLE, -2);
            return view;
        }
        view = inflater.inflate(R.layout.marketplace_search_fragment, container, false);
        try {

            // Found by hand because these four are static fields that the view binder does not
            // fill.
            TV_AddSelectedCart = (TextView) view.findViewById(R.id.TV_AddSelectedCart);
            TV_uniquerecord = (TextView) view.findViewById(R.id.TV_uniquerecord);
            TV_totalrecord = (TextView) view.findViewById(R.id.TV_totalrecord);
            TV_clearAll = (TextView) view.findViewById(R.id.TV_clearAll);

            // Must run before anything below touches the bound views, including
            // BottomSheetBehavior.from and the search box listeners.
            ButterKnife.bind(this, view);
            closeKeyboard(context);
            // Records the opening of the search screen with the two analytics helpers.
            sendEventsToFirebase(activity, getString(R.string.marketplace_search));
            mixpanelMethods.trackMpSearch();
            // The activity's fragment manager, so every screen change here replaces
            // homeFragmentContainer in the host activity.
            fragmentManager = activity.getSupportFragmentManager();
            activity.setBackButton(View.VISIBLE);


            // eng must exist before GetCartCountApiCall, whose reply later replaces the 0 count
            // shown on the next line.
            eng = new SrvEngine(context);
            activity.setCartUiComponent(View.VISIBLE, 0);
            GetCartCountApiCall(true);

            // The lists must exist before Call_searchApi builds the adapter from allItemList and
            // before any reply appends to them.
            allItemList = new ArrayList<>();
            appliedfilterarraylist = new ArrayList<>();
            avaiablefilterarraylist = new ArrayList<MP_searchResultFilterCommon>();
            multipleCartquantity = 0;
            commonFunctions = new CommonFunctions(context);
            // BottomSheetBehavior.from throws IllegalArgumentException unless mp_sort_bottom sits
            // in a CoordinatorLayout with a bottom sheet behavior. The outer catch would then log
            // the error and skip the rest of setup.
            sheetBehavior = BottomSheetBehavior.from(mp_sort_bottom);

            // Each value is null when it was never saved.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            userId = prefs.getString("userId", null);
            token = prefs.getString("token", null);
            cartid = prefs.getString("marketplace_cart_id", null);

            vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            bundle = this.getArguments();
            // Starting at 1 means the first sort pick always sends a request.
            defaultsort = 1;
            if (bundle != null) {
                year = getArguments().getString("year");
                sport = getArguments().getString("sport");
                term = getArguments().getString("term");
                // browseby also brings the sport id and name that GotoBrowse needs.
                if (bundle.containsKey("browseby")) {
                    browseby = getArguments().getString("browseby");
                    sportid = getArguments().getString("sport_id");
                    sportname = getArguments().getString("sport_name");
                }
                // Arriving from the filter screen, the map is kept as filterparams. Whether the
                // saved term is the term argument depends on the map having a term key: a map
                // without one stores an empty term even when the argument is set.
                if (bundle.containsKey("fromfilter")) {
                    filterparams = (HashMap) bundle.getSerializable("fromfilter");
                    if (filterparams.containsKey("term")) {
                        save_searchterm(term);
                        if (term != null && !term.equalsIgnoreCase("")) {
                            TV_searchMP.setText(term);
                        }
                    } else {
                        save_searchterm("");
                    }
                    sortvalue = "";
                } else {
                    // Plain search: attr is optional, and the term is saved even when it is null
                    // or empty.
                    if (bundle.containsKey("attr")) {
                        attr = getArguments().getString("attr");
                    }
                    sortvalue = "";
                    if (term != null && !term.equalsIgnoreCase("")) {
                        TV_searchMP.setText(term);
                    }
                    save_searchterm(term);
                }

            }
            // Sends the first page. When the network is down it shows a dialog and the no-internet
            // panel instead.
            Call_searchApi();

            // Both callbacks are empty, so the sheet's state changes only through the calls in
            // this class.
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }

            });


            // Focus on the search box, like a tap on it below, collapses an open sort sheet.
            TV_searchMP.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }
            });

            TV_searchMP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
            });

            // Only the ACTION_DOWN of Enter is handled, so one key press sends one search.
            // Returning true keeps the key from reaching the edit text.
            TV_searchMP.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        // A blank or whitespace-only box shows a prompt and sends nothing.
                        if (TV_searchMP.getText().toString().trim().length() > 0) {
                            if (isNetworkAvailable(context)) {
                                // An Enter search starts over: the lists are emptied, page goes to
                                // 1, and sport, attr and sortvalue are cleared. filterparams is
                                // dropped below, so the request goes through SearchItemParam with
                                // filter_required "1".
                                allItemList.clear();
                                appliedfilterarraylist.clear();
                                avaiablefilterarraylist.clear();
                                term = TV_searchMP.getText().toString();
                                save_searchterm(term);
                                closeKeyboard(context);
                                page = 1;
                                defaultsort = 0;
                                sport = "";
                                attr = "";
                                sortvalue = "";
                                // A visible add bar means rows are selected. Their flags are
                                // cleared, and the count labels are left empty until the new
                                // page-one reply fills them.
                                if (TV_AddSelectedCart.getVisibility() == View.VISIBLE) {
                                    clearcartClick();
                                    setUIcomponentVisibility();
                                    TV_uniquerecord.setText("");
                                    TV_totalrecord.setText("");
                                }
                                if (filterparams != null) {
                                    filterparams.clear();
                                    filterparams = null;
                                }
                                getSearchData(filterRequired, String.valueOf(page), term, "", "", filterparams);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        } else {
                            closeKeyboard(context);
                            dialgueWithButton(context,"Please enter search term.");
                        }
                        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        // Resets the sort choice in the sheet; defaultsort explains how the
                        // listener avoids a second request.
                        RB_des_lw_hg.setChecked(true);
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // The sort is chosen by the button's position in the group, not its id, in pairs per
            // field: 0 and 1 sort_key, 2 and 3 print_run, 4 and 5 condition_id, 6 and 7 quantity,
            // 8 and 9 price. Even positions are DESC and odd ones ASC, so for example index 9
            // gives price ASC.
            radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    // If checkedId matches no child, indexOfChild returns -1, no case matches, and
                    // the previous sortkey and sortvalue are sent again.
                    View radioButton = radiogrp.findViewById(checkedId);
                    final int indexofradiogroup = radiogrp.indexOfChild(radioButton);
                    //To Prevent Duplicate Radio Button Item Click call
                    if (defaultsort == 0 && indexofradiogroup == 1) {
                        defaultsort = 1;
                    } else {
                        defaultsort = 1;
                        // Offline, a sort pick shows a dialog and leaves the current list in
                        // place.
                        if (isNetworkAvailable(context)) {

                            switch (indexofradiogroup) {
                                case 0:
                                    sortkey = "sort_key";
                                    sortvalue = "DESC";
                                    break;
                                case 1:
                                    sortkey = "sort_key";
                                    sortvalue = "ASC";
                                    break;
                                case 2:
                                    sortkey = "print_run";
                                    sortvalue = "DESC";
                                    break;
                                case 3:
                                    sortkey = "print_run";
                                    sortvalue = "ASC";
                                    break;
                                case 4:
                                    sortkey = "condition_id";
                                    sortvalue = "DESC";
                                    break;
                                case 5:
                                    sortkey = "condition_id";
                                    sortvalue = "ASC";
                                    break;
                                case 6:
                                    sortkey = "quantity";
                                    sortvalue = "DESC";
                                    break;
                                case 7:
                                    sortkey = "quantity";
                                    sortvalue = "ASC";
                                    break;
                                case 8:
                                    sortkey = "price";
                                    sortvalue = "DESC";
                                    break;
                                case 9:
                                    sortkey = "price";
                                    sortvalue = "ASC";
                                    break;


                            }
                            // A new sort reloads from page 1. The list is emptied and the adapter
                            // notified before the request, the selection bar is hidden, and the
                            // current filterparams is kept so active filters still apply.
                            page = 1;
                            allItemList.clear();
                            adapter.notifyDataSetChanged();
                            setUIcomponentVisibility();
                            getSearchData("0", String.valueOf(page), term, sortkey, sortvalue, filterparams);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }


                }
            });


            // Each of these three taps is guarded by isRepeatClick, with the tapped view as key.
            TV_AddSelectedCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRepeatClick(v)) return;
                    addtocartClick();

                }
            });


            TV_clearAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRepeatClick(v)) return;
                    clearcartClick();
                    setUIcomponentVisibility();
                }
            });

            // Retries through Call_searchApi, which sends the current page value with no sort
            // parameters.
            TV_tryagain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRepeatClick(v)) return;
                    Call_searchApi();
                }
            });


        } catch (OutOfMemoryError e) {
            // An out-of-memory error or any exception stops setup at that step, and the view is
            // returned as far as it was built.
            e.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }


    /**
     * Sends one search request and handles its reply. With a filter map, the fixed fields are put
     * into that map and sent; otherwise SearchItemParam builds the parameters from term, sport,
     * year, attr and the sort pair. Both reply handlers parse available filters the same way, but
     * they treat applied filters differently, then append matches through one of the two list
     * setters.
     */
    private void getSearchData(String filter_required, final String pageNo, final String term, String sort_key, String sort_value, HashMap<String, String> filterarray) {

        try {
            // A new access token is generated for this endpoint on every call.
            apiVtoken = Util.generateAccessToken("search_mp_item");
            String url = SysSettings.BASE_URL_MARKETPLACE + "search_mp_item";


            if (filterarray != null) {

                // Writes into the caller's map itself, so filterparams keeps these keys for later
                // calls. A null term leaves any earlier term entry in place.
                filterarray.put("apiVToken", apiVtoken);
                if (term != null) {
                    filterarray.put("term", term);
                }
                filterarray.put("user_id", userId);
                filterarray.put("token", token);
                filterarray.put("search_option", "main");
                filterarray.put("search_type", "mp");
                filterarray.put("filter_required", filter_required);
                filterarray.put("formatted", "true");
                filterarray.put("page", pageNo);
                filterarray.put("device_type", "Android");
                // 20 rows per page, the same count as the threshold checked in onScrollEnd.
                filterarray.put("size", "20");
                // sort_value must not be null. Callers pass an empty string when unsorted, which
                // leaves out both sort fields.
                if (!sort_value.equals("")) {
                    filterarray.put("sort_by", sort_key);
                    filterarray.put("sort_order", sort_value);
                }

                new CallWebForService("yes", getActivity(), url, filterarray, new MyServiceListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onSuccess(String jsondata) {
                        try {
                            Gson gson = new Gson();
                            // A reply saying the user logged in elsewhere leads only to the logout
                            // dialog.
                            if (loginFromOtherDevice(jsondata)) {
                                dialgueForLogout(context);
                            } else {
                                result = gson.fromJson(jsondata, MP_SearchModel.class);
                                if (result.getStatus() == true) {
                                    RL_nointernet.setVisibility(View.GONE);
                                    try {
                                        // Filters are read again from the raw JSON because each
                                        // array holds objects keyed by group name, each group an
                                        // array of entries. For example
                                        // {"year":[{"key":"year","value":"v","title":"T"}]} gives
                                        // one entry whose originalkey is year.
                                        JSONObject jobjresult = new JSONObject(jsondata).getJSONObject("result");
                                        // get throws JSONException when the key is missing, so a
                                        // reply without applied_filters or available_filters is
                                        // logged below and its matches are not added. A value that
                                        // is not an array is simply skipped.
                                        if (jobjresult.get("applied_filters") instanceof JSONArray) {
                                            JSONArray jappliedarray = jobjresult.optJSONArray("applied_filters");
                                            for (int i = 0; i < jappliedarray.length(); i++) {
                                                JSONObject jobject = jappliedarray.getJSONObject(i);
                                                Iterator itr = jobject.keys();
                                                while (itr.hasNext()) {
                                                    String key = (String) itr.next();
                                                    JSONArray jfilterarray = jobject.optJSONArray(key);
                                                    for (int j = 0; j < jfilterarray.length(); j++) {
                                                        JSONObject jfilterobj = jfilterarray.getJSONObject(j);
                                                        mpappliedfilter = new MP_searchResultFilterCommon();
                                                        mpappliedfilter.setKey(jfilterobj.optString("key"));
                                                        mpappliedfilter.setOriginalkey(key);
                                                        // Applied price entries keep their gte and lte
                                                        // bounds without needing a title. Other entries are
                                                        // kept only when their title is non-empty.
                                                        if (jfilterobj.optString("key").equalsIgnoreCase("price")) {
                                                            mpappliedfilter.setGte(jfilterobj.optString("gte"));
                                                            mpappliedfilter.setLte(jfilterobj.optString("lte"));
                                                            appliedfilterarraylist.add(mpappliedfilter);
                                                        } else {
                                                            if (!jfilterobj.optString("title").equalsIgnoreCase("")) {
                                                                mpappliedfilter.setValue(jfilterobj.optString("value"));
                                                                mpappliedfilter.setTitle(jfilterobj.optString("title"));
                                                                appliedfilterarraylist.add(mpappliedfilter);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        if (jobjresult.get("available_filters") instanceof JSONArray) {
                                            JSONArray javailablearray = jobjresult.optJSONArray("available_filters");
                                            for (int i = 0; i < javailablearray.length(); i++) {
                                                JSONObject jobject = javailablearray.getJSONObject(i);
                                                Iterator itr = jobject.keys();
                                                while (itr.hasNext()) {
                                                    String key = (String) itr.next();
                                                    JSONArray jfilterarray = jobject.optJSONArray(key);
                                                    for (int j = 0; j < jfilterarray.length(); j++) {
                                                        JSONObject jfilterobj = jfilterarray.getJSONObject(j);
                                                        mpavailablefilter = new MP_searchResultFilterCommon();
                                                        mpavailablefilter.setKey(jfilterobj.optString("key"));
                                                        // Available price entries are always kept with
                                                        // value, title and count; others need a non-empty
                                                        // title.
                                                        if (jfilterobj.optString("key").equalsIgnoreCase("price")) {
                                                            mpavailablefilter.setValue(jfilterobj.optString("value"));
                                                            mpavailablefilter.setTitle(jfilterobj.optString("title"));
                                                            mpavailablefilter.setCount(jfilterobj.optString("count"));
                                                            mpavailablefilter.setOriginalkey(key);
                                                            avaiablefilterarraylist.add(mpavailablefilter);
                                                        } else {
                                                            if (!jfilterobj.optString("title").equalsIgnoreCase("")) {
                                                                mpavailablefilter.setValue(jfilterobj.optString("value"));
                                                                mpavailablefilter.setTitle(jfilterobj.optString("title"));
                                                                mpavailablefilter.setCount(jfilterobj.optString("count"));
                                                                mpavailablefilter.setOriginalkey(key);
                                                                avaiablefilterarraylist.add(mpavailablefilter);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Runs only after both filter lists are parsed and inside
                                        // the same try, so a parse error leaves the row list
                                        // unchanged.
                                        setMarketplaceSearchResultAdapter(result);

                                    } catch (JsonSyntaxException jj) {
                                        BeckettCustomLog.error(jj);
                                    } catch (Exception ee) {
                                        BeckettCustomLog.error(ee);
                                    }
                                } else if (result.getStatus() == false) {
                                    // E_1201 opens filterSelectDialog with the server's msg. Any
                                    // other code except E_105 shows that msg in a plain dialog.
                                    if (result.getStatus_code().equalsIgnoreCase("E_1201")) {
                                        filterSelectDialog(context, result.msg);
                                    }else if(result.getStatus_code().equalsIgnoreCase("E_105")){
                                        // no message for this status code
                                    } else {
                                        dialgueWithButton(context, result.msg);
                                    }
                                } else {
                                    dialgueWithButton(context, getString(R.string.request_not_processed));
                                }
                            }
                        } catch (JsonParseException pp) {
                            BeckettCustomLog.error(pp);
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }

                    }

                    @Override
                    public void onFailed() {
                        // A request failure shows the no-data panel and leaves the list and
                        // filters as they were.
                        noDataAvailable.setVisibility(View.VISIBLE);
                    }

                });
            } else {
                // filterarray is null in this branch, so SearchItemParam receives null for it,
                // along with sport, year and attr.
                new CallWebForService("yes", getActivity(), url, commonFunctions.SearchItemParam(apiVtoken, userId, term, sport, year, token, "main", "mp", filter_required, "true", pageNo, sort_key, sort_value, attr, filterarray), new MyServiceListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onSuccess(String jsondata) {
                        try {
                            Gson gson = new Gson();
                            if (loginFromOtherDevice(jsondata)) {
                                dialgueForLogout(context);
                            } else {
                                result = gson.fromJson(jsondata, MP_SearchModel.class);
                                if (result.getStatus() == true) {
                                    try {
                                        RL_nointernet.setVisibility(View.GONE);
                                        JSONObject jobjresult = new JSONObject(jsondata).getJSONObject("result");
                                        if (jobjresult.get("applied_filters") instanceof JSONArray) {
                                            JSONArray jappliedarray = jobjresult.optJSONArray("applied_filters");
                                            for (int i = 0; i < jappliedarray.length(); i++) {
                                                JSONObject jobject = jappliedarray.getJSONObject(i);
                                                Iterator itr = jobject.keys();
                                                while (itr.hasNext()) {
                                                    String key = (String) itr.next();
                                                    JSONArray jfilterarray = jobject.optJSONArray(key);
                                                    for (int j = 0; j < jfilterarray.length(); j++) {
                                                        JSONObject jfilterobj = jfilterarray.getJSONObject(j);
                                                        mpappliedfilter = new MP_searchResultFilterCommon();
                                                        // Unlike the map path, every applied entry is kept
                                                        // with value and title, price included and without
                                                        // bounds.
                                                        mpappliedfilter.setKey(jfilterobj.optString("key"));
                                                        mpappliedfilter.setValue(jfilterobj.optString("value"));
                                                        mpappliedfilter.setTitle(jfilterobj.optString("title"));
                                                        mpappliedfilter.setOriginalkey(key);
                                                        appliedfilterarraylist.add(mpappliedfilter);
                                                    }
                                                }
                                            }
                                        }

                                        if (jobjresult.get("available_filters") instanceof JSONArray) {
                                            JSONArray javailablearray = jobjresult.optJSONArray("available_filters");
                                            for (int i = 0; i < javailablearray.length(); i++) {
                                                JSONObject jobject = javailablearray.getJSONObject(i);
                                                Iterator itr = jobject.keys();
                                                while (itr.hasNext()) {
                                                    String key = (String) itr.next();
                                                    JSONArray jfilterarray = jobject.optJSONArray(key);
                                                    for (int j = 0; j < jfilterarray.length(); j++) {
                                                        JSONObject jfilterobj = jfilterarray.getJSONObject(j);
                                                        mpavailablefilter = new MP_searchResultFilterCommon();
                                                        mpavailablefilter.setKey(jfilterobj.optString("key"));
                                                        if (jfilterobj.optString("key").equalsIgnoreCase("price")) {
                                                            mpavailablefilter.setValue(jfilterobj.optString("value"));
                                                            mpavailablefilter.setTitle(jfilterobj.optString("title"));
                                                            mpavailablefilter.setCount(jfilterobj.optString("count"));
                                                            mpavailablefilter.setOriginalkey(key);
                                                            avaiablefilterarraylist.add(mpavailablefilter);
                                                        } else {
                                                            if (!jfilterobj.optString("title").equalsIgnoreCase("")) {
                                                                mpavailablefilter.setValue(jfilterobj.optString("value"));
                                                                mpavailablefilter.setTitle(jfilterobj.optString("title"));
                                                                mpavailablefilter.setCount(jfilterobj.optString("count"));
                                                                mpavailablefilter.setOriginalkey(key);
                                                                avaiablefilterarraylist.add(mpavailablefilter);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Replies on this path, sorted or not, go through this
                                        // setter, which updates the labels only for an unsorted
                                        // first page.
                                        setSortMarketplaceSearchResultAdapter(result);

                                    } catch (JsonSyntaxException jj) {
                                        BeckettCustomLog.error(jj);
                                    } catch (Exception ee) {
                                        BeckettCustomLog.error(ee);
                                    }
                                } else if (result.getStatus() == false) {
                                    if (result.getStatus_code().equalsIgnoreCase("E_1201")) {
                                        filterSelectDialog(context, result.msg);
                                    }else if(result.getStatus_code().equalsIgnoreCase("E_105")){
                                        // no message for this status code
                                    }else {
                                        dialgueWithButton(context, result.msg);
                                    }
                                } else {
                                    dialgueWithButton(context, getString(R.string.request_not_processed));
                                }
                            }
                        } catch (JsonSyntaxException js) {
                            // JsonSyntaxException extends JsonParseException, so it must be caught
                            // first; here it shows a dialog with an empty message.
                            dialgueWithButton(context, "");
                            BeckettCustomLog.error(js);
                        } catch (JsonParseException pp) {
                            BeckettCustomLog.error(pp);
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        } catch (Exception ee) {
                            BeckettCustomLog.error(ee);
                        }


                    }

                    @Override
                    public void onFailed() {
                        noDataAvailable.setVisibility(View.VISIBLE);
                    }

                });

            }
        } catch (Exception ee) {
            // Reached when building or sending the request throws.
            BeckettCustomLog.error(ee);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * switchCart is passed through to SrvEngine. The reply arrives as REQ_CODE_CART_COUNT and
     * updates the badge and cartid.
     */
    private void GetCartCountApiCall(boolean switchCart) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.getMPCartCount(context, switchCart, this, REQ_CODE_CART_COUNT);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Appends one page of matches. On page one the total label is set, for example records "57"
     * shows "57 Items", while the unique label and total_uniquerecords change only when unsorted.
     * A non-numeric count throws NumberFormatException, caught here, before the matches are
     * appended.
     */
    private void setMarketplaceSearchResultAdapter(MP_SearchModel result) {
        try {
            RL_record.setVisibility(View.VISIBLE);
            if (page == 1) {
                TV_totalrecord.setText(result.result.records + " " + "Items");
                if (sortvalue.equals("")) {
                    TV_uniquerecord.setText(result.result.total_unique_records + " " + "Unique Items");
                    total_uniquerecords = Integer.parseInt(result.result.total_unique_records);
                }
            }
            total_records = Integer.parseInt(result.result.records);
            allItemList.addAll(result.getResult().matches);
            // The size counts every page loaded so far, so the no-data panel appears only when
            // nothing at all has loaded.
            if (allItemList.size() > 0) {
                adapter.notifyDataSetChanged();
                noDataAvailable.setVisibility(View.GONE);
            } else {
                noDataAvailable.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Same as setMarketplaceSearchResultAdapter, except that the total label also changes only on
     * an unsorted first page, so sorted reloads keep the counts shown before.
     */
    private void setSortMarketplaceSearchResultAdapter(MP_SearchModel result) {
        try {
            RL_record.setVisibility(View.VISIBLE);
            if (page == 1) {
                if (sortvalue.equals("")) {
                    TV_totalrecord.setText(result.result.records + " " + "Items");
                    TV_uniquerecord.setText(result.result.total_unique_records + " " + "Unique Items");
                    total_uniquerecords = Integer.parseInt(result.result.total_unique_records);
                }
            }
            total_records = Integer.parseInt(result.result.records);
            allItemList.addAll(result.getResult().matches);
            if (allItemList.size() > 0) {
                noDataAvailable.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                noDataAvailable.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Receives the taps routed by the view binder. The add-selected case does the same as that
     * view's own listener.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.BT_sort:
                    // Scrolling stops even on a repeat tap. The sheet toggles only when there are
                    // rows to sort.
                    RV_searchlist.stopScroll();
                    if (isRepeatClick(view)) break;
                    closeKeyboard(context);
                    if (allItemList.size() > 0) {
                        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }

                    }
                    break;
                case R.id.TV_AddSelectedCart:
                    if (isRepeatClick(view)) break;
                    addtocartClick();
                    break;
                case R.id.ivFilter:
                    if (isRepeatClick(view)) break;
                    closeKeyboard(context);
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    // With rows, the filter screen opens if either list has entries, otherwise a
                    // toast shows. With no rows it opens unless the only applied filter is the
                    // term, so an empty applied list still opens it.
                    if (allItemList.size() > 0) {
                        if (appliedfilterarraylist != null && appliedfilterarraylist.size() > 0) {
                            {
                                showfilter(appliedfilterarraylist, avaiablefilterarraylist);
                            }
                        } else if (avaiablefilterarraylist != null && avaiablefilterarraylist.size() > 0) {
                            showfilter(appliedfilterarraylist, avaiablefilterarraylist);
                        } else {
                            Util.showToast(context, "Filter is not available");
                        }
                    } else if (allItemList.size() == 0) {
                        if (appliedfilterarraylist != null) {
                            if (appliedfilterarraylist.size() == 1 && appliedfilterarraylist.get(0).getKey().equalsIgnoreCase("term")) {
                                Util.showToast(context, "Filter is not available");
                            } else {
                                showfilter(appliedfilterarraylist, avaiablefilterarraylist);
                            }
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // context is stored here and used by onCreateView and by every later dialog and request.
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Callers pass the selected-row count. For example 3 shows "Add Selected to Cart (3)" and
     * hides the record labels, while 0 or less hides both buttons and shows the labels again. It
     * works on the static views of the last inflated instance.
     */
    public static void setUIcomponent(int count) {
        TV_AddSelectedCart.setVisibility(View.VISIBLE);
        TV_clearAll.setVisibility(View.VISIBLE);
        TV_uniquerecord.setVisibility(View.GONE);
        TV_totalrecord.setVisibility(View.GONE);
        if (count <= 0) {
            TV_AddSelectedCart.setVisibility(View.GONE);
            TV_clearAll.setVisibility(View.GONE);
            TV_uniquerecord.setVisibility(View.VISIBLE);
            TV_totalrecord.setVisibility(View.VISIBLE);
        } else {
            TV_AddSelectedCart.setText("Add Selected to Cart" + " " + "(" + count + ")");
        }
    }

    /**
     * Same result as setUIcomponent with a count of 0.
     */
    public void setUIcomponentVisibility() {
        TV_AddSelectedCart.setVisibility(View.GONE);
        TV_clearAll.setVisibility(View.GONE);
        TV_uniquerecord.setVisibility(View.VISIBLE);
        TV_totalrecord.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the filter screen with both filter lists and the search context. The transaction goes
     * on the back stack, so back returns to this fragment and its kept view.
     */
    private void showfilter(ArrayList<MP_searchResultFilterCommon> appliedfilterarraylist, ArrayList<MP_searchResultFilterCommon> avaiablefilterarraylist) {
        Fragment fragment = new MP_filterExpand_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("APPLIED_FILTER", appliedfilterarraylist);
        bundle.putSerializable("AVAILABLE_FILTER", avaiablefilterarraylist);
        bundle.putString("sport", sport);
        bundle.putString("year", year);
        bundle.putString("term", term);
        bundle.putString("browseby", browseby);
        bundle.putString("sport_id", sportid);
        bundle.putString("sport_name", sportname);
        fragment.setArguments(bundle);
        Fragment a = new MarketPlaceSearchFragment();
        fragmentManager.beginTransaction().remove(a).commit();
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Collects selected rows into comma-separated strings; a row with comparematches contributes
     * its selected sub-matches instead of itself. For example, selected ids 11 and 42 give "11,
     * 42", quantities "1, 1" and multipleCartquantity 2. With no selection an alert asks for
     * items, and with no rows nothing happens.
     */
    public void addtocartClick() {
        try {
            if (allItemList.size() > 0) {
                StringBuilder inventryid = new StringBuilder();
                StringBuilder quantityid = new StringBuilder();
                StringBuilder typeid = new StringBuilder();
                for (int i = 0; i < allItemList.size(); i++) {
                    if (allItemList.get(i).getComparematches() != null) {
                        for (int j = 0; j < allItemList.get(i).getComparematches().size(); j++) {
                            if (allItemList.get(i).getComparematches().get(j).isSelected()) {
                                if (inventryid.length() != 0) {
                                    inventryid.append(", " + allItemList.get(i).getComparematches().get(j).inventory_item_id);
                                    quantityid.append(", " + "1");
                                    multipleCartquantity = multipleCartquantity + 1;
                                    typeid.append(", " + allItemList.get(i).getComparematches().get(j).item.inventory_item_type);
                                } else {
                                    inventryid.append(allItemList.get(i).getComparematches().get(j).inventory_item_id);
                                    quantityid.append("1");
                                    // The first selected item resets the count to 1, so counts
                                    // from earlier calls are not added to.
                                    multipleCartquantity = 1;
                                    typeid.append(allItemList.get(i).getComparematches().get(j).item.inventory_item_type);
                                }
                            }
                        }
                    } else {
                        if (allItemList.get(i).isSelected()) {
                            if (inventryid.length() != 0) {
                                inventryid.append(", " + allItemList.get(i).inventory_item_id);
                                quantityid.append(", " + "1");
                                multipleCartquantity = multipleCartquantity + 1;
                                typeid.append(", " + allItemList.get(i).item.inventory_item_type);
                            } else {
                                inventryid.append(allItemList.get(i).inventory_item_id);
                                quantityid.append("1");
                                multipleCartquantity = 1;
                                typeid.append(allItemList.get(i).item.inventory_item_type);
                            }

                        }
                    }
                }
                if (!(inventryid.toString().trim().equals(""))) {
                    // At least one item is selected here, so multipleCartquantity is 1 or more and
                    // the multiple-cart request code is used.
                    AddToCartAPI(inventryid.toString(), quantityid.toString(), "card", multipleCartquantity,cartid);
                } else {
                    alertDialog(context, "Please select the items.");
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unselects every row and sub-match, then redraws the list; does nothing when the list is
     * empty.
     */
    public void clearcartClick() {
        try {
            if (allItemList.size() > 0) {
                for (int i = 0; i < allItemList.size(); i++) {
                    if (allItemList.get(i).getComparematches() != null) {
                        for (int j = 0; j < allItemList.get(i).getComparematches().size(); j++) {
                            if (allItemList.get(i).getComparematches().get(j).isSelected()) {
                                allItemList.get(i).getComparematches().get(j).setSelected(false);
                            }
                        }
                    } else {
                        if (allItemList.get(i).isSelected()) {
                            allItemList.get(i).setSelected(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles SrvEngine replies by request code. The reply is parsed into CommonResponseVo before
     * the login check, so a reply Gson cannot read goes straight to the catch. A JSON field
     * missing in any branch, or a null warnings array, throws and is logged.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            String jsonString = result.toString();
            CommonResponseVo vo = new Gson().fromJson(jsonString, CommonResponseVo.class);
            if (loginFromOtherDevice(jsonString)) {
               dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case REQ_CODE_ADD_CART:
                        // The reply ends the guard of the tap that sent it, so the row may
                        // add again.
                        mLastClickKey = null;
                        // Single-item add. Success refreshes the cart count, animates the cart
                        // icon and vibrates for 100 ms. E_357 toasts the msg, E_397 and E_396 show
                        // it in an alert, E_358 stores the returned cart id, and any other code
                        // toasts every warning.
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            GetCartCountApiCall(true);
                            activity.mp_carticonAnimate();
                            vibrate.vibrate(100);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject jObjresult = new JSONObject(result.toString()).getJSONObject("result");
                            cartid = jObjresult.optString("cs_cart_id");
                            save_mp_cartid(cartid);
                        } else {
                            JSONObject jobjresult = new JSONObject(result.toString()).getJSONObject("result");
                            JSONArray jsonArray = jobjresult.optJSONArray("warnings");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String message = jsonArray.optJSONObject(i).optString("msg");
                                Util.showLongToast(context, message);
                            }
                        }
                        break;
                    case REQ_CODE_MULTIPLE_CART:
                        // Multi-item add. Success opens the cart. The codes match the single-item
                        // case, except E_356 and the fallback, which toast only the first warning.
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment()).addToBackStack(null).commit();
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject jObjresult = new JSONObject(result.toString()).getJSONObject("result");
                            cartid = jObjresult.optString("cs_cart_id");
                            save_mp_cartid(cartid);
                        } else if(vo.getStatus_code().equalsIgnoreCase("E_356")){
                            JSONObject jobjresult = new JSONObject(result.toString()).getJSONObject("result");
                            JSONArray jsonArray = jobjresult.optJSONArray("warnings");
                            if(jsonArray.length() > 0){
                                String message = jsonArray.optJSONObject(0).optString("msg");
                                Util.showLongToast(context, message);
                                // Opens the cart only if more items were sent than warnings came
                                // back: 3 sent with 1 warning opens it, while 2 sent with 2
                                // warnings stays here.
                                if(multipleCartquantity > jsonArray.length()){
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment()).addToBackStack(null).commit();
                                }
                            }
                        } else {
                            JSONObject jobjresult = new JSONObject(result.toString()).getJSONObject("result");
                            JSONArray jsonArray = jobjresult.optJSONArray("warnings");
                            if(jsonArray.length() > 0) {
                                String message = jsonArray.optJSONObject(0).optString("msg");
                                Util.showLongToast(context, message);
                            }
                        }
                        break;
                    case REQ_CODE_CART_COUNT:
                        // total_items must be numeric. parseInt throws before setCartUiComponent
                        // runs, leaving cartid and the saved id unchanged.
                        JSONObject cartCountResults = new JSONObject(result.toString()).getJSONObject("result");
                        String cartCount = cartCountResults.optString("total_items");
                        String cart_id = cartCountResults.optString("cs_cart_id");
                        activity.setCartUiComponent(View.VISIBLE, Integer.parseInt(cartCount));
                        cartid = cart_id;
                        save_mp_cartid(cart_id);
                        break;
                    case REQ_CODE_STOREFRONT_LIST:
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            // Only the first entry is read and the loop breaks after one pass, so
                            // at most one storefront screen opens; an empty array opens none.
                            JSONArray jobjondataarray = new JSONObject(result.toString()).optJSONArray("result");
                            for (int i = 0; i < jobjondataarray.length(); i++) {
                                JSONObject jobject = jobjondataarray.getJSONObject(0);
                                String storefrontid = jobject.optString("storefront_id");
                                String storefrontname = jobject.optString("name");
                                String storefrontbusinessname = jobject.optString("business_name");
                                String storefromthemecolor = jobject.optString("theme_color");
                                String storefrontlogo = jobject.optString("logo_url");
                                String storefrontdescription = jobject.optString("description");
                                String storefronttagline = jobject.optString("tagline");
                                // Joins the address as street_1 street_2, city state, country
                                // zipcode.
                                String storefrontaddress = jobject.optString("street_1") + " " +jobject.optString("street_2") + "," + " " + jobject.optString("city") +" "+ jobject.optString("state") +","+" "+jobject.optString("country") +" "+ jobject.optString("zipcode");
                                String vacation = jobject.optString("storefront_vacation");
                                String vacationstart = jobject.optString("vacation_start");
                                String vacationend = jobject.optString("vacation_end");
                                String vacationmessage = jobject.optString("vacation_message");
                                String dealerSince = jobject.optString("dealer_since");
                                String orderfilled = jobject.optString("dealer_order_total");
                                String hideDealerInfo = jobject.optString("hide_additional_information");
                                String itemsfilled = jobject.optString("dealer_total_item_filled");
                                // A non-empty total such as "1234" becomes "1,234". A value that
                                // is not an integer throws, and no screen opens.
                                if (orderfilled != null && !orderfilled.equals("")) {
                                    orderfilled = numberformat.format(Integer.parseInt(orderfilled));
                                } else {
                                    orderfilled = "";
                                }
                                // The storefront fields go to the collectible list screen as
                                // strings, on the back stack.
                                MPCollectibleList Fragment2 = new MPCollectibleList();
                                Bundle bundle = new Bundle();
                                bundle.putString("store_id", storefrontid);
                                bundle.putString("storefront_name", storefrontname);
                                bundle.putString("storefront_business_name", storefrontbusinessname);
                                bundle.putString("theme_color_code", storefromthemecolor);
                                bundle.putString("storefront_logo", storefrontlogo);
                                bundle.putString("storefrontdescription", storefrontdescription);
                                bundle.putString("storefronttagline", storefronttagline);
                                bundle.putString("storefrontaddress", storefrontaddress);
                                bundle.putString("hide_additional_information", hideDealerInfo);
                                bundle.putString("dealersince", dealerSince);
                                bundle.putString("orderfilled", orderfilled);
                                bundle.putString("itemsfilled", itemsfilled);
                                bundle.putString("storefrontvacation", vacation);
                                bundle.putString("vacationstart", vacationstart);
                                bundle.putString("vacationend", vacationend);
                                bundle.putString("vacationmessage", vacationmessage);
                                Fragment2.setArguments(bundle);
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, Fragment2).addToBackStack(null).commit();
                                break;

                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onConnectionTimeout(int requestCode, String error, final String scene, String url, final String postParams) {
        // With rows already shown, a dialog reports the timeout or the lost network. With none,
        // the no-internet panel is shown.
        if(allItemList.size() > 0){
            if (isNetworkAvailable(context)) {
                dialgueWithButton(context, "Server is busy please try later!");
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        }else {
            RL_nointernet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * call comes from the adapter. The repeat key joins call and position, such as "Cart3", so
     * different rows and actions do not block each other; the add-to-cart reply clears the key.
     */
    @Override
    public void onItemClick(int position, String call, MP_SearchModel.MP_Matches matchesL) {
        try {
            switch (call) {
                case "Compare":
                    if (isRepeatClick(call + position)) break;
                    // Toggles the row's expanded flag in allItemList and redraws the whole list.
                    if (matchesL.isExpanded()) {
                        allItemList.get(position).setExpanded(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        allItemList.get(position).setExpanded(true);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "Cart":
                    if (isRepeatClick(call + position)) break;
                    // One item, quantity 1, multiplecart 0, so the reply comes back as
                    // REQ_CODE_ADD_CART.
                    AddToCartAPI(matchesL.inventory_item_id, "1", "card", 0,cartid);
                    break;
                case "dealernameclick":
                    if (isRepeatClick(call + position)) break;
                    StorefrontListAPICall(matchesL.item.storefront_id);
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongClick(int position, MP_SearchModel.MP_Matches matchesL, String position2) {

    }


    /**
     * menuaction carries the inventory ids, and multiplecart above 0 picks REQ_CODE_MULTIPLE_CART.
     * The selection is cleared and the bar hidden as soon as the request call returns, without
     * waiting for the reply; with no network the selection is kept.
     */
    private void AddToCartAPI(String menuaction, String quantity, String addcart, int multiplecart,String cartId) {
        try {
            if (activity.isNetworkAvailable()) {
                if (multiplecart > 0) {
                    eng.MPAddToCartAPI(context, true, this, REQ_CODE_MULTIPLE_CART, menuaction, quantity, addcart,cartId);
                } else {
                    eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_CART, menuaction, quantity, addcart,cartId);
                }
                clearcartClick();
                setUIcomponentVisibility();
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * businessId is the storefront id of the tapped row; the reply is handled under
     * REQ_CODE_STOREFRONT_LIST.
     */
    private void StorefrontListAPICall(String businessId) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.StorefrontListApiCall(context, true, this, REQ_CODE_STOREFRONT_LIST, businessId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onScrollEnd(int count, int lastvisisblecount) {
        try {
            closeKeyboard(context);
            // load the next page only when more unique records remain and a full page is shown
            if (total_uniquerecords > 2) {
                // With 45 unique records, for example, 20 loaded asks for page 2, 40 loaded asks
                // for page 3, and 45 stops. Fewer than 20 loaded, or 2 or fewer unique records,
                // never pages.
                int recordsCount = allItemList.size();
                if (recordsCount < total_uniquerecords) {
                    if (recordsCount >= 20) {
                        if (isNetworkAvailable(context)) {
                            page = page + 1;
                            String pageNo = String.valueOf(page);
                            // A sorted list pages with its sort and the current filterparams.
                            // Otherwise the filter map is used only when the arguments came from
                            // the filter screen and the map is still set; in every other case no
                            // map is used.
                            if (!sortvalue.equals("")) {
                                getSearchData("0", String.valueOf(page), term, sortkey, sortvalue, filterparams);
                            } else if (bundle.containsKey("fromfilter") && filterparams != null) {
                                getSearchData("0", String.valueOf(page), term, "", "", filterparams);
                            } else {
                                getSearchData("0", pageNo, term, "", "", null);
                            }
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Neither back nor an outside tap can cancel it, and the no button is hidden, so OK is the
     * only exit. OK replaces the screen with the dashboard without adding to the back stack.
     */
    private void filterSelectDialog(Context mContext, String message) {
        final Dialog alertDialog = new Dialog(mContext);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        alertDialog.setContentView(R.layout.custom_popup);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        // This transparent background replaces the white one set above.
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        alertDialog.setCancelable(false);
        TextView txtalertMessage = (TextView) alertDialog.findViewById(R.id.TV_message);
        txtalertMessage.setText(message);
        RelativeLayout no_filter = (RelativeLayout) alertDialog.findViewById(R.id.no);
        no_filter.setVisibility(View.GONE);
        RelativeLayout yes_filter = (RelativeLayout) alertDialog.findViewById(R.id.yes);
        TextView TV_ok = (TextView) alertDialog.findViewById(R.id.TV_ok);
        TV_ok.setText("Ok");
        yes_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,new MarketPlaceDashboardFragment()).commit();
            }
        });
        alertDialog.show();
    }

    /**
     * Same popup with one OK button, which only dismisses it.
     */
    private void alertDialog(Context context, String msg) {
        final Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        alertDialog.setContentView(R.layout.custom_popup);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        alertDialog.setCancelable(false);
        TextView txtalertMessage = (TextView) alertDialog.findViewById(R.id.TV_message);
        txtalertMessage.setText(msg);
        RelativeLayout no_filter = (RelativeLayout) alertDialog.findViewById(R.id.no);
        no_filter.setVisibility(View.GONE);
        RelativeLayout yes_filter = (RelativeLayout) alertDialog.findViewById(R.id.yes);
        TextView TV_ok = (TextView) alertDialog.findViewById(R.id.TV_ok);
        TV_ok.setText("Ok");
        yes_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the cart UI and back button. Collapsing the sheet here means the kept view comes
        // back with the sheet closed.
        activity.setCartUiComponent(View.GONE, -1);
        activity.setBackButton(View.GONE);
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the back button again when the fragment itself is destroyed.
        activity.setBackButton(View.GONE);
    }

    /**
     * True when the same control or action (key) was tapped less than 2000 ms ago; otherwise
     * records this tap.
     */
    private boolean isRepeatClick(Object key) {
        // Strings compare by value, so equal row keys match. elapsedRealtime does not follow
        // wall-clock changes. A different key replaces the stored one, so taps that alternate
        // between two controls all pass.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    /**
     * apply writes in the background; getContext is null once the fragment is detached.
     */
    public void save_mp_cartid(String marketplace_cartid) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("marketplace_cart_id", marketplace_cartid);
        editor.apply();
    }


    /**
     * Creates a new layout manager and adapter on every call, passing allItemList, so a retry
     * replaces the adapter; the adapter receives filterparams as it is at that moment. The
     * arguments decide between the filter-map request and the plain one.
     */
    private void Call_searchApi() {
        if (isNetworkAvailable(context)) {
            allItemList.clear();
            LinearLayoutManager MyLayoutManager = new LinearLayoutManager(getActivity());
            RV_searchlist.setLayoutManager(MyLayoutManager);
            RV_searchlist.setNestedScrollingEnabled(false);
            adapter = new MarketPlace_searchresult_adapter(allItemList, context, filterparams, fragmentManager, MarketPlaceSearchFragment.this, MarketPlaceSearchFragment.this, MarketPlaceSearchFragment.this);
            RV_searchlist.setAdapter(adapter);
            if (bundle.containsKey("fromfilter")) {
                getSearchData(filterRequired, String.valueOf(page), term, "", "", filterparams);
            } else {
                getSearchData(filterRequired, String.valueOf(page), term, "", "", null);
            }
        } else {
            dialgueWithButton(context, "No Internet Connection");
            RL_nointernet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the term, possibly null or empty, under marketplace_searchterm.
     */
    public void save_searchterm(String search_mptrm) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("marketplace_searchterm", search_mptrm);
        editor.apply();
    }

    /**
     * Replaces this screen with the browse screen for sportid and sportname, without a back stack
     * entry.
     */
    private void GotoBrowse() {
        Bundle bundle;
        Fragment fragment = new MarketPlaceBrowseByPreference();
        bundle = new Bundle();
        bundle.putSerializable("sport_id", sportid);
        bundle.putSerializable("sport_name", sportname);
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).commit();
    }

    @Override
    public void onMarketplaceBackClick() {
        // Back goes to the browse screen when browseby is set, pops the stack when the screen was
        // opened with bmp_storefront, and otherwise opens the dashboard.
        if (browseby != null && !browseby.equals("")) {
            GotoBrowse();
        } else if (bundle != null && bundle.containsKey("bmp_storefront")) {
            fragmentManager.popBackStack();
        } else {
           fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
        }
    }

    @Override
    public void onHomeBackClick() {
        // Same order as onMarketplaceBackClick, after first closing the drawer if it is open.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else if (browseby != null && !browseby.equals("")) {
            GotoBrowse();
        } else if (bundle != null && bundle.containsKey("bmp_storefront")) {
            fragmentManager.popBackStack();
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
        }
    }
}

/*
 * Shows a dealer storefront screen with three tabs: a two-column grid of featured or searched
 * items, an on-sale grid, and an about panel with ratings, sales stats, feedback and contact
 * links. onCreateView reads the storefront from the fragment arguments. It then opens either the
 * about tab, which requests stats, or, after a filter screen, the item tab, which requests
 * listings. Each request goes through SrvEngine with this fragment as callback, and its result
 * comes back in onResponseSuccess, which dispatches on the request code. The result code appends
 * pages to lists the adapters hold by reference, while the mode flags storefronthglight and onsale
 * choose the list and request parameters.
 */
package com.obbelia.ui.mpStorefront;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.mpstorefront.MP_collectibleOnSaleAdapter;
import com.obbelia.adapters.mpstorefront.Mp_collectibleAdapter;
import com.obbelia.adapters.mpstorefront.Mp_feedbacklistAdapter;
import com.obbelia.adapters.mpstorefront.Storefront_moreDealerAdapter;
import com.obbelia.adapters.mpstorefront.Storefront_rightfilterAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_searchResultFilterCommon;
import com.obbelia.entity.mpstorefront.MP_CollectibleListModel;
import com.obbelia.entity.mpstorefront.MP_DealerStats;
import com.obbelia.entity.mpstorefront.MP_feedbackListModel;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.listner.StorefrontBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives every SrvEngine result for the requests it starts. It handles the host activity's home
 * and storefront back buttons, receives scroll-end events from its three lists, and takes cart
 * taps from the item grids and taps on more-from-dealer entries.
 */
public class MPCollectibleList extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener, OnScrollLast, Mp_collectibleAdapter.OnItemClickListener, Storefront_moreDealerAdapter.OnItemClickListener,MP_collectibleOnSaleAdapter.OnItemClickListener,StorefrontBackListener {

    /**
     * Passed to the base fragment as the fragmentTag value in onCreate, so it identifies this
     * screen by its simple class name.
     */
    private final String TAG = MPCollectibleList.class.getSimpleName();
    /**
     * The bound views below are filled by ButterKnife only when the root view is first inflated; a
     * reused root view keeps the same bindings.
     */
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_cards)
    TextView TV_cards;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_filter)
    TextView TV_filter;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_sort)
    TextView TV_sort;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.RR_collectibleList)
    RecyclerView RR_collectibleList;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.RL_noDataAvailable)
    RelativeLayout noDataAvailable;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_storefrontname)
    TextView TV_storefrontname;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_reviews)
    TextView TV_reviews;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.RB_stats)
    public RatingBar RB_stats;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_dealersince)
    TextView TV_dealersince;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_orderfilled)
    TextView TV_orderfilled;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_itemsfilled)
    TextView TV_itemsfilled;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.BT_search)
    RelativeLayout BT_search;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.et_searchcards)
    public ClearableEditText mp_searchcards;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_totalcount)
    TextView TV_totalcount;
    /**
     * Bound to the TV_3_months id; it is only tinted with the theme colour in
     * SetAboutusTextthemeColor, like the two fields after it.
     */
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_3_months)
    TextView TV_30_days;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_6_months)
    TextView TV_60_days;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_9_months)
    TextView TV_90_days;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_baseball)
    TextView TV_baseball;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_football)
    TextView TV_football;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_basketball)
    TextView TV_basketball;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_hockey)
    TextView TV_hockey;
    @BindView(R.id.TV_baseball_30)
    TextView TV_baseball_30;
    @BindView(R.id.TV_baseball_60)
    TextView TV_baseball_60;
    @BindView(R.id.TV_baseball_90)
    TextView TV_baseball_90;
    @BindView(R.id.TV_football_30)
    TextView TV_football_30;
    @BindView(R.id.TV_football_60)
    TextView TV_football_60;
    @BindView(R.id.TV_football_90)
    TextView TV_football_90;
    @BindView(R.id.TV_basketball_30)
    TextView TV_basketball_30;
    @BindView(R.id.TV_basketball_60)
    TextView TV_basketball_60;
    @BindView(R.id.TV_basketball_90)
    TextView TV_basketball_90;
    @BindView(R.id.TV_hockey_30)
    TextView TV_hockey_30;
    @BindView(R.id.TV_hockey_60)
    TextView TV_hockey_60;
    @BindView(R.id.TV_hockey_90)
    TextView TV_hockey_90;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_positive)
    TextView TV_positive;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_negative)
    TextView TV_negative;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_neutral)
    TextView TV_neutral;
    @BindView(R.id.TV_positive_30)
    TextView TV_positive_30;
    @BindView(R.id.TV_positive_60)
    TextView TV_positive_60;
    @BindView(R.id.TV_positive_90)
    TextView TV_positive_90;
    @BindView(R.id.TV_negative_30)
    TextView TV_negative_30;
    @BindView(R.id.TV_negative_60)
    TextView TV_negative_60;
    @BindView(R.id.TV_negative_90)
    TextView TV_negative_90;
    @BindView(R.id.TV_neutral_30)
    TextView TV_neutral_30;
    @BindView(R.id.TV_neutral_60)
    TextView TV_neutral_60;
    @BindView(R.id.TV_neutral_90)
    TextView TV_neutral_90;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_cardpackaging)
    TextView TV_cardpackaging;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_communication)
    TextView TV_communication;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_carddescription)
    TextView TV_carddescription;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.PB_cardpackaging)
    ProgressBar PB_cardpackaging;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.PB_communication)
    ProgressBar PB_communication;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.PB_carddescription)
    ProgressBar PB_carddescription;
    @BindView(R.id.LL_call)
    LinearLayout LL_call;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_call)
    TextView TV_call;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_email)
    TextView TV_email;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_address)
    TextView TV_address;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_contactus)
    TextView TV_contactus;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_CardPackaging)
    TextView TV_CardPackaging;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_Communication)
    TextView TV_Communication;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_CardDescription)
    TextView TV_CardDescription;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_ContactUs)
    TextView TV_ContactUs;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_baseball)
    ImageView IV_baseball;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_football)
    ImageView IV_football;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_basketball)
    ImageView IV_basketball;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_hockey)
    ImageView IV_hockey;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_positive)
    ImageView IV_positive;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_negative)
    ImageView IV_negative;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_neutral)
    ImageView IV_neutral;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_call)
    ImageView IV_call;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_email)
    ImageView IV_email;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.IV_address)
    ImageView IV_address;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.LL_dealerince)
    LinearLayout LL_dealerince;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.LLVW_itemfilled)
    LinearLayout LL_ordersfilled;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.LLVW_orderfilled)
    LinearLayout LL_itemsfilled;
    @BindView(R.id.RL_cardpackaging)
    RelativeLayout RL_cardpackaging;
    @BindView(R.id.RL_communication)
    RelativeLayout RL_communication;
    @BindView(R.id.RL_carddescription)
    RelativeLayout RL_carddescription;
    @SuppressLint("StaticFieldLeak")
    @BindView(R.id.TV_feedbackstorefrontname)
    TextView TV_feedbackstorefrontname;
    @BindView(R.id.TV_30)
    TextView TV_feedback30;
    @BindView(R.id.TV_60)
    TextView TV_feedback60;
    @BindView(R.id.TV_90)
    TextView TV_feedback90;
    @BindView(R.id.TV_feedbackscores)
    TextView TV_feedbackscores;
    @BindView(R.id.LL_feedback)
    LinearLayout LL_feedback;
    @BindView(R.id.RL_feedback)
    RelativeLayout RL_feedback;
    @BindView(R.id.RV_feedbacklist)
    RecyclerView RV_feedbacklist;
    @BindView(R.id.VW_feedbackgradienttheme)
    View VW_feedbackgradienttheme;
    @BindView(R.id.RL_nointernet)
    protected RelativeLayout RL_nointernet;
    @BindView(R.id.TV_tryagain)
    protected TextView TV_tryagain;
    @BindView(R.id.VW_gradienttheme)
    View VW_gradienttheme;
    @BindView(R.id.RR_onSalecollectibleList)
    RecyclerView RR_onSalecollectibleList;
    @BindView(R.id.RV_morefromDealer)
    public RecyclerView Rv_morefromDealer;
    /**
     * Bound to the DV_1_1dp id; SetStatsValue makes it INVISIBLE when the storefront has no
     * address, which keeps its space in the layout.
     */
    @BindView(R.id.DV_1_1dp)
    LinearLayout LL_aboutus;
    @BindView(R.id.TV_morefromdealer)
    TextView TV_morefromdealer;
    @BindView(R.id.LL_morefromdealer)
    public LinearLayout LL_morefromDealer;
    @BindView(R.id.TV_description)
    TextView TV_description;
    @BindView(R.id.TV_place_holder_text)
    TextView TV_storefrontTagline;
    @BindView(R.id.RL_searchlayout)
    RelativeLayout searchLayout;
    @BindView(R.id.LL_ondealervacation)
    LinearLayout dealerVacation;
    @BindView(R.id.TV_dealerdate)
    TextView TV_dealerdate;
    @BindView(R.id.TV_dealermessage)
    TextView TV_dealermessage;
    @BindView(R.id.TV_onSalecards)
    TextView TV_onSalecards;
    @BindView(R.id.LL_featuredCards)
    LinearLayout LL_featuredCards;
    @BindView(R.id.TV_aboutus)
    TextView TV_aboutus;
    @BindView(R.id.LL_aboutus)
    LinearLayout LL_AboutUs;
    @BindView(R.id.TV_itemcount)
    TextView Tv_CardsSold;
    @BindView(R.id.LL_stats)
    LinearLayout LL_stats;
    @BindView(R.id.TV_storefront_rating)
    TextView TV_storefrontRating;
    /**
     * Root view kept for the fragment's lifetime. When onCreateView finds it already set, it
     * returns it unchanged, so bindings, loaded lists and adapters survive a return from the back
     * stack without new requests.
     */
    private View view;
    /**
     * Set in onAttach before onCreateView runs; every dialog, request and preference access uses
     * it, and onCreateView casts it to the host activity.
     */
    private Context context;
    private HomeLauncherActivity activity;
    /**
     * Time and key of the last accepted tap, read and updated only by isRepeatClick to drop a
     * second tap on the same control within one second.
     */
    private long mLastClickTime = 0;
    private Object mLastClickKey;
    /**
     * Server totals compared with the loaded list sizes in onScrollEnd; a next page is requested
     * only while the loaded count is below the matching total.
     */
    private int total_records = 0, total_feedbackcount = 0, onsale_total_records = 0;
    private Mp_collectibleAdapter adapter;
    private Storefront_moreDealerAdapter storefront_moreDealerAdapter;
    private MP_collectibleOnSaleAdapter onsaleadapter;
    /**
     * Page counters for the listing, feedback and on-sale requests. Listing and on-sale paging
     * start at 1 and feedback paging at 0, and onScrollEnd increments each counter before asking
     * for the next page.
     */
    private int page = 1,feedbackpage = 0 ,onsalepage=1;
    private FragmentManager fragmentManager;
    private Bundle bundle;
    /**
     * Storefront values copied from the fragment arguments in onCreateView and forwarded unchanged
     * to the filter and sort screen.
     */
    private String Storefrontid = "";
    private String themecolor_code = "";
    private String storefront_logo = "";
    private String storefront_name = "";
    private String storefront_business_name ="";
    private String storefront_description = "";
    private String storefront_tagline = "";
    private String storefront_address = "";
    private String hide_additional_information ="";
    private String dealer_since = "";
    private String orders_filled = "";
    private String items_filled = "";
    /**
     * Current search text. It is set by a search and cleared when the item tab returns to featured
     * mode, and it is reused by paging and retry requests.
     */
    private String term = "";
    /**
     * Cart id read from preferences at creation and replaced by cart-count and add-to-cart
     * responses; add-to-cart requests send it back to the server.
     */
    private String cartid = "";
    /**
     * Latest cart item count from the cart-count response, shown in the storefront header and
     * restored with it when the cached view is reused.
     */
    public int cartcount = 0;
    /**
     * Filter selections handed back in the arguments under fromfilter. While set, listing requests
     * go to the sort-and-filter endpoint; a new search sets it to null.
     */
    private HashMap<String, String> filterparams = null;
    private String sortkey = "";
    private String sortvalue = "";
    private Vibrator vibrate;
    /**
     * Sent as the same value with every listing, on-sale, status and filter-count request made
     * here.
     */
    private String filterRequired = "1";
    private MP_searchResultFilterCommon mpavailablefilter, mpappliedfilter;
    /**
     * These lists are created once in onCreateView and afterwards only cleared and appended to.
     * The adapters hold the same list objects, so a notify after an append is enough to show a new
     * page.
     */
    private ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> feedbacklist;
    private ArrayList<MP_CollectibleListModel.MP_Matches> list;
    private ArrayList<MP_searchResultFilterCommon> appliedfilterarraylist, availablefilterarraylist,onsaleappliedarraylist,onsaleavailablearraylist;
    private Mp_feedbacklistAdapter feedbackadapter;
    private String onSaleRecord = "",CardsRecord = "";
    /**
     * Cached stats response. SetAboutUsData reuses it instead of asking again, as long as its
     * status is true.
     */
    private MP_DealerStats mp_dealerStats;
    private SrvEngine eng;
    /**
     * On-sale rows. The list is created only when a listing response reports a nonzero on-sale
     * count, and the on-sale tab and its responses append to it.
     */
    private ArrayList<MP_CollectibleListModel.MP_OnSaleMatches>StorefrontOnsalelist;
    private ArrayList<MP_CollectibleListModel.MP_StorefrontHighlightMatches>Storefronthighlightlist;
    /**
     * Empty while the about tab is active and "cards" after the item tab is chosen; the retry
     * button uses it to decide between reloading stats and reloading listings.
     */
    private String Tab_Selected = "";
    /**
     * Static and public, so it is shared by all instances. Each listing and on-sale response
     * overwrites it, and each adapter built afterwards receives its current value.
     */
    public static String wanteditem="0";
    /**
     * Listing mode flag: "1" pages through featured highlight matches into
     * Storefronthighlightlist, "" pages through ordinary matches into list with filters and sort
     * enabled.
     */
    private String storefronthglight = "1";
    /**
     * On-sale flag sent with listing requests; it becomes "1" when a response or the on-sale tab
     * reveals on-sale items, while item-tab requests and paging pass "0" explicitly.
     */
    private String onsale = "0";
    private String userId;
    private String token;
    /**
     * Request codes that route each SrvEngine result to its branch in onResponseSuccess; each
     * helper method uses exactly one of them.
     */
    private static final int REQ_CODE_CART_COUNT = 133;
    private static final int GET_REQ_CODE = 100;
    private static final int REQ_CODE_ADD_CART = 101;
    private static final int GET_FEEDBACK_REQ_CODE = 102;
    private static final int GET_STATS_REQ_CODE = 103;
    private static final int GET_STATUSCHECK_REQ_CODE = 104;
    private static final int GET_ONSALEREQ_CODE = 105;
    private static final int GET_FILTER_REQ_CODE = 106;
    /**
     * Vacation state from the arguments. A value of "1" hides the search bar and replaces the item
     * grids with the vacation dates and message.
     */
    private String storefrontvacation = "0";
    private String vacationstart="";
    private String vacationend="";
    private String vacationmessage="";
    /**
     * "1" while the sort control is hidden (featured or on-sale mode) and "0" when it is shown; it
     * is passed to the filter screen as hidesort.
     */
    private String hideSort = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a fresh bundle that holds only this screen's tag under
        // fragmentTag, not the saved instance state.
        Bundle bundleVal = new Bundle();
        bundleVal.putString("fragmentTag", TAG);
        super.onCreate(bundleVal);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // The host must be HomeLauncherActivity. Registering both back listeners here routes
            // that activity's back buttons to onHomeBackClick and onStorefrontBackClick while this
            // screen is shown.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            activity.storefrontBackListener = this;
            closeKeyboard(context);
            // Coming back from the back stack: only the storefront header, which onDestroyView
            // hid, is restored, and the cached view is returned with its tab, lists and scroll
            // positions intact.
            if (view != null) {
                activity.setStorefrontheaderLayout(View.VISIBLE,storefront_logo,themecolor_code,cartcount,storefront_business_name);
                return view;
            }
            view = inflater.inflate(R.layout.mp_collectibles, container, false);
            ButterKnife.bind(this, view);
            //firebase
            sendEventsToFirebase(activity,getString(R.string.dealer_home));
            //mixpanel
            mixpanelMethods.trackDealerHome();

            // Hides the standard top bar and cart controls, marks the marketplace menu as selected
            // and removes the back button, so the storefront header set below takes their place.
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.setCartUiComponent(View.GONE, 0);
            activity.setAllMenuItemUnselected();
            activity.unselectAllNavigationItem();
            activity.selectMarketplaceMenu();
            activity.setBackButton(View.GONE);
            bundle = getArguments();
            if (bundle != null) {
                Storefrontid = getArguments().getString("store_id");
                storefront_name = getArguments().getString("storefront_name");
                storefront_business_name = getArguments().getString("storefront_business_name");
                themecolor_code = getArguments().getString("theme_color_code");
                storefront_logo = getArguments().getString("storefront_logo");
                storefront_description = getArguments().getString("storefrontdescription");
                storefront_tagline = getArguments().getString("storefronttagline");
                hide_additional_information = getArguments().getString("hide_additional_information");
                dealer_since = getArguments().getString("dealersince");
                orders_filled = getArguments().getString("orderfilled");
                items_filled = getArguments().getString("itemsfilled");
                // When the storefront hides additional information, card wording changes to item
                // wording in the search hint, tab label and sold-count label.
                if (hide_additional_information.equals("true"))
                {
                    mp_searchcards.setHint("Search Items");
                    mp_searchcards.setHintTextColor(getResources().getColor(R.color.grey_level6));
                    TV_cards.setText("Featured Items");
                    Tv_CardsSold.setText("Items Sold");
                }
                storefront_address = getArguments().getString("storefrontaddress");
                // With a logo, the header shows it together with the current cart count; without
                // one, the header gets an empty logo and -3 in the count argument.
                if (storefront_logo !=null && !storefront_logo.equals(""))
                {
                    activity.setStorefrontheaderLayout(View.VISIBLE,storefront_logo,themecolor_code,cartcount,storefront_business_name);
                }else if(storefront_logo !=null && !storefront_logo.equals(""))
                {
                    activity.setStorefrontheaderLayout(View.VISIBLE,"",themecolor_code,-4,storefront_business_name);
                }
                else
                {
                    activity.setStorefrontheaderLayout(View.VISIBLE,"",themecolor_code,-3,storefront_business_name);
                }

                // Color.parseColor throws on a value it cannot read, so a bad theme colour ends
                // setup here; the outer catch only logs it.
                TV_sort.setTextColor(Color.parseColor(themecolor_code));
                TV_filter.setTextColor(Color.parseColor(themecolor_code));
                BT_search.setBackgroundColor(Color.parseColor(themecolor_code));
                // The vacation values are read only when the arguments carry them. Otherwise the
                // defaults stay in place: not on vacation and empty dates and message.
                if (bundle.containsKey("storefrontvacation")) {
                    storefrontvacation = getArguments().getString("storefrontvacation");
                    vacationstart = getArguments().getString("vacationstart");
                    vacationend = getArguments().getString("vacationend");
                    vacationmessage = getArguments().getString("vacationmessage");
                    if (storefrontvacation.equals("1"))
                    {
                        searchLayout.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        searchLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Every API helper uses eng, so no request may be made before this line. The
                // cart-count request that follows refreshes the header badge and stored cart id.
                eng = new SrvEngine(context);
                GetCartCountApiCall(true);
                appliedfilterarraylist = new ArrayList<>();
                availablefilterarraylist = new ArrayList<>();
                feedbacklist = new ArrayList<>();
                list = new ArrayList<>();
                Storefronthighlightlist = new ArrayList<>();
                closeKeyboard(context);
                // Session values stored elsewhere in the app; the cart id read here is what
                // add-to-cart sends until a response replaces it.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                userId = preferences.getString("userId", null);
                token = preferences.getString("token", null);
                cartid = preferences.getString("marketplace_cart_id", null);
                vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // Returning from the filter or sort screen: paging restarts at 1, both grids are
                // emptied, and the chosen filters and sort are kept for MPAPICall.
                if (bundle.containsKey("fromfilter")) {
                    page = 1;
                    list.clear();
                    Storefronthighlightlist.clear();
                    filterparams = (HashMap) bundle.getSerializable("fromfilter");
                    sortkey = getArguments().getString("sort_key");
                    sortvalue = getArguments().getString("sort_value");
                    // If the arguments carry the storefronthighlight key or the empty key, the
                    // screen switches to full-list mode with the sort control shown. Otherwise
                    // storefronthglight keeps its "1" default and setFeaturedCardsData goes
                    // through the status check.
                    if (bundle.containsKey("") || bundle.containsKey("storefronthighlight")) {
                        if (hide_additional_information.equals("true")) { TV_cards.setText("Items");}
                        else { TV_cards.setText("Cards"); }
                        TV_sort.setVisibility(View.VISIBLE);
                        hideSort = "0";
                        storefronthglight = "";
                    }
                    // The adapter is built over the empty lists first, so the page that
                    // setFeaturedCardsData requests only needs appending and a notify.
                    setRecyclerView(list,Storefronthighlightlist,storefronthglight);
                    setFeaturedCardsData();
                } else {
                    // A normal opening starts on the about tab. The item grid gets an adapter over
                    // the empty lists but loads nothing until the item tab is chosen.
                    setRecyclerView(list,Storefronthighlightlist,storefronthglight);
                    TV_aboutus.setBackgroundColor(Color.parseColor(themecolor_code));
                    SetAboutUsData();
                    sortvalue="";
                    if (term != null && !term.equalsIgnoreCase("")) {
                        mp_searchcards.setText(term);
                    }
                }
            }

            // Enter in the search box runs the same search as the search button. The search resets
            // paging, clears filters, switches to full-list mode, builds a fresh adapter and
            // requests page 1 for the typed term.
            mp_searchcards.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down half of Enter is acted on, so one press starts one search;
                    // other keys return false and reach the text field.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        if (mp_searchcards.getText().toString().trim().length() > 0) {
                            if (isNetworkAvailable(context)) {
                                page = 1;
                                appliedfilterarraylist.clear();
                                availablefilterarraylist.clear();
                                term = mp_searchcards.getText().toString();
                                list.clear();
                                Storefronthighlightlist.clear();
                                storefronthglight = "";
                                onsale = "";
                                filterparams = null;
                                setRecyclerView(list,Storefronthighlightlist,storefronthglight);
                                setCardsSearchData();
                                MPAPICall(page, term, storefronthglight, onsale);
                                closeKeyboard(context);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        } else {
                            closeKeyboard(context);
                            dialgueWithButton(context, "Please enter search term.");

                        }
                        // Consuming Enter stops the field from handling it any further after the
                        // search or the empty-term prompt.
                        return true;
                    }
                    return false;
                }
            });

        }
        catch (OutOfMemoryError outOfMemoryError){
            outOfMemoryError.printStackTrace();
        }
        catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Asks for page 0 with no term, filters, sort, highlight or on-sale value; the response is
     * used only for its storefront stats, which decide between featured and full-list mode.
     */
    private void StorefrontStatusCheckAPI()
    {
        try {
            if(activity.isNetworkAvailable()) {
                eng.MP_SearchStorefrontItem(context,true,this,GET_STATUSCHECK_REQ_CODE,0,Storefrontid,"",
                        filterRequired, null,"","",
                        "","");
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Chooses one of three request forms. After the filter screen with filters it calls the
     * sort-and-filter endpoint; after the filter screen without filters it calls the plain search
     * with sort; otherwise it calls the plain search without sort. Every form reports back under
     * GET_REQ_CODE.
     */
    private void MPAPICall(int pageno, String term,String highlight, String onsale) {
        try {
            if(activity.isNetworkAvailable()) {
                if (bundle.containsKey("fromfilter") && filterparams != null) {
                    eng.MP_SearchStorefrontSortFilter(context, true, this, GET_REQ_CODE, pageno, Storefrontid, term,
                            filterRequired, filterparams, sortkey, sortvalue,
                            highlight,onsale);
                } else if (bundle.containsKey("fromfilter") && filterparams == null){
                    eng.MP_SearchStorefrontItem(context, true, this, GET_REQ_CODE, pageno, Storefrontid, term,
                            filterRequired, null, sortkey, sortvalue,
                            highlight,onsale);
                }
                else {
                    eng.MP_SearchStorefrontItem(context,true,this,GET_REQ_CODE,pageno,Storefrontid,term,
                            filterRequired, null,"","",
                            highlight,onsale);
                }
            } else {
                // Offline requests are not queued; the no-internet panel is shown and its
                // try-again button repeats the request.
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Fetches page data only for its filter lists. The flag is false here where the other helpers
     * pass true, and the result goes only to filterDataSet, so the filter button has choices
     * before the user pages through a full list.
     */
    private void FiltercountCall(int pageno) {
        try {
            if(activity.isNetworkAvailable()) {
                eng.MP_SearchStorefrontItem(context,false,this,GET_FILTER_REQ_CODE,pageno,Storefrontid,"",
                        filterRequired, null,"","",
                        "","");
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Paging for the on-sale grid; callers pass "0" for highlight and "1" for onsale, and the
     * result is handled under GET_ONSALEREQ_CODE.
     */
    private void MPOnSaleAPICall(int pageno,String term,String highlight, String onsale) {
        try {
            if(activity.isNetworkAvailable()) {
                eng.MP_SearchStorefrontItem(context,true,this,GET_ONSALEREQ_CODE,pageno,Storefrontid,term,
                        filterRequired, null,"","", highlight,onsale);
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
    /**
     * The store name is sent with the store id; the response appends to feedbacklist under
     * GET_FEEDBACK_REQ_CODE.
     */
    private void StorefrontFeedbackAPICall(int pageno) {
        try {
            if(activity.isNetworkAvailable()) {
                eng.StorefrontFeedbackList(context,true,this,GET_FEEDBACK_REQ_CODE,pageno,Storefrontid,storefront_name);
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Stats for the about tab. The response fills the panel and is cached in mp_dealerStats, so
     * later visits to the tab reuse it.
     */
    private void StorefrontStatsAPICall() {
        try {
            if(activity.isNetworkAvailable()) {
                eng.StorefrontStats(context,true,this,GET_STATS_REQ_CODE,Storefrontid,storefront_name,"","");
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }
    @Override
    public void onAttach(Context hostContext) {
        super.onAttach(context);
        // The host context is kept here because onCreateView casts this field to the activity, and
        // the helpers use it for requests, dialogs and preferences.
        context = hostContext;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            RL_nointernet.setVisibility(View.GONE);
            // The response is read once as the shared status envelope for the branches below. A
            // session taken over by another device ends handling with the logout dialog before any
            // branch runs.
            String jsonstring = result.toString();
            Gson gson = new Gson();
            CommonResponseVo common = gson.fromJson(jsonstring, CommonResponseVo.class);
            if (loginFromOtherDevice(jsonstring)) {
                dialgueForLogout(context);
                return;
            }
            // The cart-count result is handled before the switch and returns early. The count is
            // parsed to an int for the header, and the returned cart id is stored both in the
            // field and in preferences.
            if (requestCode == REQ_CODE_CART_COUNT) {
                JSONObject main_obj = new JSONObject(jsonstring);
                JSONObject main_result = main_obj.getJSONObject("result");
                String totalItems = main_result.optString("total_items");
                String cartId = main_result.optString("cs_cart_id");
                cartcount = Integer.parseInt(totalItems);
                activity.setStorefrontheaderLayout(View.VISIBLE,storefront_logo,themecolor_code,Integer.parseInt(totalItems),storefront_business_name);
                cartid = cartId;
                save_mp_cartid(cartId);
                return;
            }

            switch (requestCode) {
                case GET_REQ_CODE:
                    if (common.getStatus().equalsIgnoreCase("true")) {
                        noDataAvailable.setVisibility(View.GONE);
                        MP_CollectibleListModel modal = gson.fromJson(jsonstring, MP_CollectibleListModel.class);
                        // The wanted-items value from this response reaches only adapters built
                        // after this point, such as the featured adapter rebuilt for page 1.
                        wanteditem = modal.result.wanted_items;
                        // The on-sale tab appears only when the first stats entry reports an
                        // on-sale count other than "0"; the on-sale list is created here on that
                        // first sighting.
                        if (modal.result.storefront_stats.size()>0 && !modal.result.storefront_stats.get(0).on_sale_count.equals("0"))
                        {
                            TV_onSalecards.setVisibility(View.VISIBLE);
                            onsale = "1";
                            if (StorefrontOnsalelist == null) StorefrontOnsalelist = new ArrayList<>();
                        }
                        // Example: records "45" gives total_records 45 for paging and the label
                        // "45 Items". A records value that is not a number throws, and the outer
                        // catch shows the no-data view.
                        total_records = Integer.parseInt(modal.getResult().records);
                        CardsRecord = modal.getResult().records+" Items";
                        // In featured mode, each page is appended to the highlight list; the
                        // adapter is rebuilt on page 1 and notified on later pages. In full-list
                        // mode, pages are appended to list and the existing adapter is notified.
                        // Only full-list mode parses filters and shows the sort control.
                        if (storefronthglight.equals("1"))
                        {
                            Storefronthighlightlist.addAll(modal.getResult().storefront_highlight_matches);
                            if (Storefronthighlightlist.size() > 0) {
                                TV_totalcount.setText(CardsRecord);
                                if (page == 1) setRecyclerView(list,Storefronthighlightlist,storefronthglight); else adapter.notifyDataSetChanged();
                                noDataAvailable.setVisibility(View.GONE);
                                TV_totalcount.setVisibility(View.VISIBLE);
                            } else {
                                noDataAvailable.setVisibility(View.VISIBLE);
                                TV_totalcount.setVisibility(View.GONE);
                            }
                        }
                        else {
                            list.addAll(modal.getResult().matches);
                            if (list.size() > 0) {
                                TV_totalcount.setText(CardsRecord);
                                // Full-list mode keeps the adapter built by the search, filter or
                                // status-check step, because that adapter already holds list; the
                                // notify shows the appended page.
                                adapter.notifyDataSetChanged();
                                noDataAvailable.setVisibility(View.GONE);
                                if (hide_additional_information.equals("true")) { TV_cards.setText("Items");}
                                else { TV_cards.setText("Cards"); }
                                // Filters are parsed again from every full-list page, so the
                                // filter screen always gets the choices from the latest response.
                                filterDataSet(jsonstring);
                                TV_sort.setVisibility(View.VISIBLE);
                                hideSort = "0";
                                TV_totalcount.setVisibility(View.VISIBLE);
                            } else {
                                noDataAvailable.setVisibility(View.VISIBLE);
                                TV_totalcount.setVisibility(View.GONE);
                                if (hide_additional_information.equals("true")) { TV_cards.setText("Items");}
                                else { TV_cards.setText("Cards"); }
                            }
                        }
                    }
                    break;
                case GET_ONSALEREQ_CODE:
                    if (common.getStatus().equalsIgnoreCase("true")) {
                        noDataAvailable.setVisibility(View.GONE);
                        MP_CollectibleListModel modal = gson.fromJson(jsonstring, MP_CollectibleListModel.class);
                        wanteditem = modal.result.wanted_items;
                        // A new on-sale adapter is built over the shared list before this page is
                        // appended, and the notify then shows the new rows. The list must already
                        // exist, because only a listing response with on-sale items creates it.
                        setonSaleRecyclerView(StorefrontOnsalelist);
                        StorefrontOnsalelist.addAll(modal.getResult().on_sale_matches);
                        if (StorefrontOnsalelist.size() > 0) {
                            // The on-sale total drives on-sale paging, and its "N Items" label
                            // replaces the item count in the shared total-count view.
                            onsale_total_records = Integer.parseInt(modal.getResult().records);
                            onSaleRecord = modal.getResult().records+" Items";
                            TV_totalcount.setText(onSaleRecord);
                            onsaleadapter.notifyDataSetChanged();
                            noDataAvailable.setVisibility(View.GONE);
                        } else {
                            noDataAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case GET_STATUSCHECK_REQ_CODE:
                    // failures here are only logged, the no-data view stays as it is
                    try {
                        if (common.getStatus().equalsIgnoreCase("true")) {
                            noDataAvailable.setVisibility(View.GONE);
                            MP_CollectibleListModel modal = gson.fromJson(jsonstring, MP_CollectibleListModel.class);
                            // A highlight count above zero selects featured mode with sort hidden;
                            // zero selects full-list mode with sort shown. The
                            // storefront_highlight_count text must parse as an integer.
                            if (Integer.parseInt(modal.result.storefront_stats.get(0).storefront_highlight_count)>0 )
                            {
                                storefronthglight="1";
                                if (hide_additional_information.equals("true")) { TV_cards.setText("Featured Items");}
                                else { TV_cards.setText("Featured Cards"); }
                                TV_sort.setVisibility(View.GONE);
                                hideSort = "1";
                            }
                            else {
                                storefronthglight="";
                                if (hide_additional_information.equals("true")) { TV_cards.setText("Items");}
                                else { TV_cards.setText("Cards"); }
                                TV_sort.setVisibility(View.VISIBLE);
                                hideSort = "0";
                            }
                            if (!modal.result.storefront_stats.get(0).on_sale_count.equals("0"))
                            {
                                TV_onSalecards.setVisibility(View.VISIBLE);
                                onsale = "1";
                            }
                            // The adapter is rebuilt for the chosen mode before page 1 is
                            // requested, and on-sale stays "0" for this request whatever the stats
                            // said.
                            setRecyclerView(list,Storefronthighlightlist,storefronthglight);
                            MPAPICall(1,"",storefronthglight,"0");
                        }
                        else {
                            // Error replies use one scheme in the status, feedback and stats
                            // branches: status code E_357 shows a long toast, and every other code
                            // shows the one-button alert with the server message.
                            if (common.getStatus_code().equalsIgnoreCase("E_357")) {
                                Util.showLongToast(context, common.msg);
                            }else if (common.getStatus_code().equalsIgnoreCase("E_397")) {
                                alertDialog(context, common.msg);
                            } else {
                                alertDialog(context, common.msg);
                            }
                        }
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                    break;
                case GET_FEEDBACK_REQ_CODE:
                    if (common.getStatus().equalsIgnoreCase("true")) {
                        MP_feedbackListModel modal = gson.fromJson(jsonstring, MP_feedbackListModel.class);
                        // Feedback pages are appended to the list the feedback adapter holds, and
                        // the stored total is compared with the list size in onScrollEnd to decide
                        // on more pages.
                        feedbacklist.addAll(modal.getResult().storefront_feedbacks);
                        if (feedbacklist.size() > 0) {
                            TV_feedbackstorefrontname.setText(storefront_business_name);
                            total_feedbackcount = Integer.parseInt(modal.getResult().total_feedback_count);
                            feedbackadapter.notifyDataSetChanged();
                            noDataAvailable.setVisibility(View.GONE);

                        } else {
                            noDataAvailable.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (common.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, common.msg);
                        }else if (common.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, common.msg);
                        } else {
                            alertDialog(context, common.msg);
                        }
                    }
                    break;
                case GET_STATS_REQ_CODE:
                    if (common.getStatus().equalsIgnoreCase("true")) {
                        LL_AboutUs.setVisibility(View.VISIBLE);
                        noDataAvailable.setVisibility(View.GONE);
                        // The parsed stats are cached before the panel is filled, so
                        // SetAboutUsData can show them again without a request.
                        mp_dealerStats = gson.fromJson(jsonstring,MP_DealerStats.class);
                        SetStatsValue(mp_dealerStats);
                    } else {
                        if (common.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, common.msg);
                        }else if (common.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, common.msg);
                        } else {
                            alertDialog(context, common.msg);
                        }
                    }
                    break;
                case REQ_CODE_ADD_CART:
                    if (common.getStatus().equalsIgnoreCase("true")) {
                        // A successful add asks for the cart count again, which updates the header
                        // badge through the cart-count branch. The cart icon animates and the
                        // device vibrates for 100 ms.
                        GetCartCountApiCall(true);
                        activity.mp_storefrontcarticonAnimate();
                        vibrate.vibrate(100);

                    }else {
                        if(common.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, common.msg);
                        }
                        else if(common.getStatus_code().equalsIgnoreCase("E_397")){
                            alertDialog(context, common.msg);
                        }
                        else if(common.getStatus_code().equalsIgnoreCase("E_396")){
                            alertDialog(context, common.msg);
                        }
                        else if(common.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject cart = new JSONObject(jsonstring);
                            JSONObject cart_result = cart.getJSONObject("result");
                            cartid = cart_result.optString("cs_cart_id");
                            save_mp_cartid(cartid);
                        }
                        else{
                            JSONObject cart = new JSONObject(jsonstring);
                            JSONObject cart_result = cart.getJSONObject("result");
                            JSONArray cart_warnings = cart_result.optJSONArray("warnings");
                            for (int i = 0; i < cart_warnings.length(); i++) {
                                JSONObject cart_warnings_msg = cart_warnings.optJSONObject(i);
                                String msg = cart_warnings_msg.optString("msg");
                                Util.showLongToast(context, msg);
                            }
                        }

                    }

                    break;
                case GET_FILTER_REQ_CODE:
                    if (common.getStatus().equalsIgnoreCase("true")) {
                        // The filter-count result feeds only the filter lists; the grid and labels
                        // stay as they are.
                        filterDataSet(jsonstring);
                    }
                    break;

            }
        } catch (Exception e) {
            // Any failure in a branch is logged and the no-data view is shown, except in the
            // status-check branch, whose own catch only logs.
            BeckettCustomLog.error(e);
            noDataAvailable.setVisibility(View.VISIBLE);
        }
    }

    private void filterDataSet(String jsonString) {
        try {
            // Both lists are emptied first, so each response replaces the previous filters instead
            // of adding to them; if parsing fails partway, the lists keep only the entries added
            // so far.
            appliedfilterarraylist.clear();
            availablefilterarraylist.clear();
            JSONObject main_obj = new JSONObject(jsonString);
            JSONObject result = main_obj.getJSONObject("result");
            // applied_filters is an array of objects, each keyed by a filter group name. Example:
            // {"Sport":[{"key":"sport","value":"1","title":"Baseball"}]} yields one entry with key
            // sport, original key Sport, value 1 and title Baseball.
            if (result.get("applied_filters") instanceof JSONArray) {
                JSONArray applied_filters = result.optJSONArray("applied_filters");
                for (int i = 0; i < applied_filters.length(); i++) {
                    JSONObject matches_arrayobj = applied_filters.getJSONObject(i);
                    Iterator<String> keys = matches_arrayobj.keys();
                    while (keys.hasNext()) {
                        String filterkeytype = keys.next();
                        // The Power Dealers group is left out of the applied filters.
                        if (filterkeytype.equalsIgnoreCase("Power Dealers")) {
                           continue;
                        }
                        JSONArray jsonArray = matches_arrayobj.optJSONArray(filterkeytype);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject categories = jsonArray.getJSONObject(j);
                            mpappliedfilter = new MP_searchResultFilterCommon();
                            mpappliedfilter.setKey(categories.optString("key"));
                            mpappliedfilter.setOriginalkey(filterkeytype);
                            // An applied price entry keeps its gte and lte bounds instead of value
                            // and title. Other applied entries are kept only when their title is
                            // non-empty.
                            if (categories.optString("key").equalsIgnoreCase("price")) {
                                mpappliedfilter.setGte(categories.optString("gte"));
                                mpappliedfilter.setLte(categories.optString("lte"));
                                appliedfilterarraylist.add(mpappliedfilter);
                            } else {
                                if(!categories.optString("title").equalsIgnoreCase("")) {
                                    mpappliedfilter.setValue(categories.optString("value"));
                                    mpappliedfilter.setTitle(categories.optString("title"));
                                    appliedfilterarraylist.add(mpappliedfilter);
                                }
                            }
                        }
                    }
                }
            }
            // Available filters are read the same way. Price entries are always kept with value,
            // title, count and group name, while other entries need a non-empty title; a result
            // without either key throws and the error is logged.
            if (result.get("available_filters") instanceof JSONArray) {
                JSONArray available_filters = result.optJSONArray("available_filters");
                for (int i = 0; i < available_filters.length(); i++) {
                    JSONObject matches_arrayobj = available_filters.getJSONObject(i);
                    Iterator<String> keys = matches_arrayobj.keys();
                    while (keys.hasNext()) {
                        String filterkey = keys.next();
                        JSONArray jsonArray = matches_arrayobj.optJSONArray(filterkey);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject categories = jsonArray.getJSONObject(j);
                            mpavailablefilter = new MP_searchResultFilterCommon();
                            mpavailablefilter.setKey(categories.optString("key"));
                            if (categories.optString("key").equalsIgnoreCase("price")) {
                                mpavailablefilter.setValue(categories.optString("value"));
                                mpavailablefilter.setTitle(categories.optString("title"));
                                mpavailablefilter.setCount(categories.optString("count"));
                                mpavailablefilter.setOriginalkey(filterkey);
                                availablefilterarraylist.add(mpavailablefilter);
                            } else {
                                if(!categories.optString("title").equalsIgnoreCase("")) {
                                    mpavailablefilter.setValue(categories.optString("value"));
                                    mpavailablefilter.setTitle(categories.optString("title"));
                                    mpavailablefilter.setCount(categories.optString("count"));
                                    mpavailablefilter.setOriginalkey(filterkey);
                                    availablefilterarraylist.add(mpavailablefilter);
                                }
                            }
                        }
                    }
                }
            }

        } catch (JsonSyntaxException e) {
            BeckettCustomLog.error(e);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fills the about panel from a stats response in one try block. A missing part, such as
     * sportsSalesStats, stops the remaining assignments and only logs the error, so later fields
     * keep their old contents.
     */
    private void SetStatsValue(MP_DealerStats dealerStatus) {
        try {
            TV_storefrontname.setText(dealerStatus.result.storefront.business_name);
            // An overall rating that is null, empty or "0" is shown as "0.00" with no stars; any
            // other value is shown as text and parsed into the star bar.
            if (dealerStatus.result.storefront.rating_overall!=null && !dealerStatus.result.storefront.rating_overall.equals("") && !dealerStatus.result.storefront.rating_overall.equals("0")) {
                TV_storefrontRating.setText(dealerStatus.result.storefront.rating_overall);
                RB_stats.setRating(Float.parseFloat(dealerStatus.result.storefront.rating_overall));
            }
            else {
                TV_storefrontRating.setText("0.00");
                RB_stats.setRating(Float.parseFloat("0.0"));
            }
            // The third layer of the rating bar's drawable is tinted with the theme colour over
            // its own pixels; a drawable that is not a LayerDrawable throws and the error is
            // logged.
            LayerDrawable stars = (LayerDrawable) RB_stats.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor(themecolor_code), PorterDuff.Mode.SRC_ATOP);
            // These three values come from the fragment arguments, not from the stats response.
            TV_dealersince.setText(dealer_since);
            TV_orderfilled.setText(orders_filled);
            TV_itemsfilled.setText(items_filled);
            // The reviews link shows an underlined "N Reviews" only for a count other than null or
            // "0"; otherwise it is hidden, which leaves no way to open the feedback list.
            if (dealerStatus.result.totals.count!=null && !dealerStatus.result.totals.count.equalsIgnoreCase("0")) {
                TV_reviews.setText(dealerStatus.result.totals.count + " Reviews");
                TV_reviews.setPaintFlags(TV_reviews.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            else {
                TV_reviews.setVisibility(View.GONE);
            }
            // Sales per sport and feedback per period are copied as received into their 30, 60 and
            // 90 day cells.
            TV_baseball_30.setText(dealerStatus.result.sportsSalesStats.Baseball.thirty);
            TV_baseball_60.setText(dealerStatus.result.sportsSalesStats.Baseball.sixty);
            TV_baseball_90.setText(dealerStatus.result.sportsSalesStats.Baseball.ninty);
            TV_football_30.setText(dealerStatus.result.sportsSalesStats.Football.thirty);
            TV_football_60.setText(dealerStatus.result.sportsSalesStats.Football.sixty);
            TV_football_90.setText(dealerStatus.result.sportsSalesStats.Football.ninty);
            TV_basketball_30.setText(dealerStatus.result.sportsSalesStats.Basketball.thirty);
            TV_basketball_60.setText(dealerStatus.result.sportsSalesStats.Basketball.sixty);
            TV_basketball_90.setText(dealerStatus.result.sportsSalesStats.Basketball.ninty);
            TV_hockey_30.setText(dealerStatus.result.sportsSalesStats.Hockey.thirty);
            TV_hockey_60.setText(dealerStatus.result.sportsSalesStats.Hockey.sixty);
            TV_hockey_90.setText(dealerStatus.result.sportsSalesStats.Hockey.ninty);
            TV_positive_30.setText(dealerStatus.result.totals.thirtyDays.positive);
            TV_negative_30.setText(dealerStatus.result.totals.thirtyDays.negative);
            TV_neutral_30.setText(dealerStatus.result.totals.thirtyDays.neutral);
            TV_positive_60.setText(dealerStatus.result.totals.sixtyDays.positive);
            TV_negative_60.setText(dealerStatus.result.totals.sixtyDays.negative);
            TV_neutral_60.setText(dealerStatus.result.totals.sixtyDays.neutral);
            TV_positive_90.setText(dealerStatus.result.totals.nintyDays.positive);
            TV_negative_90.setText(dealerStatus.result.totals.nintyDays.negative);
            TV_neutral_90.setText(dealerStatus.result.totals.nintyDays.neutral);
            if (dealerStatus.result.storefront.rating_shipping != null && !dealerStatus.result.storefront.rating_shipping.equals(""))
            {
                TV_cardpackaging.setText(dealerStatus.result.storefront.rating_shipping);
                // Bars run to 500 and the rating is scaled by 100. Example: rating_shipping "4.37"
                // gives progress 437, tinted with the theme colour. An empty or missing rating
                // shows "0" with an empty, untinted bar.
                PB_cardpackaging.setMax(500);
                int currentProgress = (int) ((Double.parseDouble(dealerStatus.result.storefront.rating_shipping))*100);
                PB_cardpackaging.setProgress(currentProgress);
                PB_cardpackaging.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
            }
            else {
                TV_cardpackaging.setText("0");
                PB_cardpackaging.setMax(500);
                int currentProgress = (int) ((Double.parseDouble("0"))*100);
                PB_cardpackaging.setProgress(currentProgress);
            }
            if (dealerStatus.result.storefront.rating_communication != null && !dealerStatus.result.storefront.rating_communication.equals(""))
            {
                TV_communication.setText(dealerStatus.result.storefront.rating_communication);
                PB_communication.setMax(500);
                int currentProgress = (int) ((Double.parseDouble(dealerStatus.result.storefront.rating_communication))*100);
                PB_communication.setProgress(currentProgress);
                PB_communication.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
            }
            else {
                TV_communication.setText("0");
                PB_communication.setMax(500);
                int currentProgress = (int) ((Double.parseDouble("0"))*100);
                PB_communication.setProgress(currentProgress);
            }
            if (dealerStatus.result.storefront.rating_description != null && !dealerStatus.result.storefront.rating_description.equals(""))
            {
                TV_carddescription.setText(dealerStatus.result.storefront.rating_description);
                PB_carddescription.setMax(500);
                int currentProgress = (int) ((Double.parseDouble(dealerStatus.result.storefront.rating_description))*100);
                PB_carddescription.setProgress(currentProgress);
                PB_carddescription.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
            }
            else {
                TV_carddescription.setText("0");
                PB_carddescription.setMax(500);
                int currentProgress = (int) ((Double.parseDouble("0"))*100);
                PB_carddescription.setProgress(currentProgress);
            }


            // The call row appears only with a phone number, and CallPhone reads its number from
            // TV_call.
            if (dealerStatus.result.storefront.phone_number!=null && !dealerStatus.result.storefront.phone_number.equals("")) {
                LL_call.setVisibility(View.VISIBLE);
                TV_call.setText(dealerStatus.result.storefront.phone_number);
            }
            else {
                LL_call.setVisibility(View.GONE);
            }
            // "N/A" marks a missing email; sendEmail checks for this text before opening a mail
            // app.
            if (dealerStatus.result.storefront.email!=null && !dealerStatus.result.storefront.email.equals("")) {
                TV_email.setText(dealerStatus.result.storefront.email);
            }
            else {
                TV_email.setText("N/A");
            }
            // With no address from the arguments the address row is made invisible; otherwise
            // openMap reads the address from TV_address.
            if (storefront_address.equals("")){
                LL_aboutus.setVisibility(View.INVISIBLE);
            }else {
                TV_address.setText(storefront_address);
            }
            // The tagline is rendered as HTML markup, not as plain text.
            TV_storefrontTagline.setText(Html.fromHtml(storefront_tagline));
            // The more-from-dealer strip is a horizontal list whose taps reach onItemClick with a
            // MoreFromThisDealer entry. It is hidden when the response has no entries.
            if (dealerStatus.result.morefromthisdealer.size()>0) {
                TV_morefromdealer.setText("More from "+dealerStatus.result.storefront.business_name);
                LL_morefromDealer.setVisibility(View.VISIBLE);
                storefront_moreDealerAdapter = new Storefront_moreDealerAdapter(dealerStatus.result.morefromthisdealer, getActivity(),themecolor_code,this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                Rv_morefromDealer.setLayoutManager(layoutManager);
                Rv_morefromDealer.setAdapter(storefront_moreDealerAdapter);
            }
            else {
               LL_morefromDealer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Applies the theme colour to the about panel's labels and icon tints; a theme colour that
     * cannot be parsed throws at the first line and leaves the rest uncoloured.
     */
    private void SetAboutusTextthemeColor()
    {
        TV_contactus.setTextColor(Color.parseColor(themecolor_code));
        TV_storefrontRating.setTextColor(Color.parseColor(themecolor_code));
        Tv_CardsSold.setTextColor(Color.parseColor(themecolor_code));
        TV_30_days.setTextColor(Color.parseColor(themecolor_code));
        TV_60_days.setTextColor(Color.parseColor(themecolor_code));
        TV_90_days.setTextColor(Color.parseColor(themecolor_code));
        TV_baseball.setTextColor(Color.parseColor(themecolor_code));
        TV_football.setTextColor(Color.parseColor(themecolor_code));
        TV_basketball.setTextColor(Color.parseColor(themecolor_code));
        TV_hockey.setTextColor(Color.parseColor(themecolor_code));
        TV_feedbackscores.setTextColor(Color.parseColor(themecolor_code));
        TV_feedback30.setTextColor(Color.parseColor(themecolor_code));
        TV_feedback60.setTextColor(Color.parseColor(themecolor_code));
        TV_feedback90.setTextColor(Color.parseColor(themecolor_code));
        TV_positive.setTextColor(Color.parseColor(themecolor_code));
        TV_negative.setTextColor(Color.parseColor(themecolor_code));
        TV_neutral.setTextColor(Color.parseColor(themecolor_code));
        TV_cardpackaging.setTextColor(Color.parseColor(themecolor_code));
        TV_communication.setTextColor(Color.parseColor(themecolor_code));
        TV_carddescription.setTextColor(Color.parseColor(themecolor_code));
        TV_CardPackaging.setTextColor(Color.parseColor(themecolor_code));
        TV_Communication.setTextColor(Color.parseColor(themecolor_code));
        TV_CardDescription.setTextColor(Color.parseColor(themecolor_code));
        TV_ContactUs.setTextColor(Color.parseColor(themecolor_code));
        IV_baseball.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_football.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_basketball.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_hockey.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_positive.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_negative.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_neutral.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_call.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_email.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        IV_address.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        LL_dealerince.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        LL_ordersfilled.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        LL_itemsfilled.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
    }
    @Override
    public void onConnectionTimeout(int requestCode, String url, String property, String requestBody, String headers) {
        // A timeout while the device is online means the server did not answer in time, so the
        // message differs from the offline case.
        if (isNetworkAvailable(context)) {
            dialgueWithButton(context, "Server is busy please try later!");

        } else {
            dialgueWithButton(context, "No Internet Connection");

        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.TV_filter, R.id.TV_aboutus, R.id.TV_cards, R.id.TV_reviews,
            R.id.TV_sort, R.id.TV_call, R.id.TV_email, R.id.BT_search, R.id.IV_call, R.id.IV_email,
            R.id.IV_address, R.id.TV_address, R.id.TV_contactus, R.id.TV_tryagain,
            R.id.TV_onSalecards, R.id.TV_description})
    public void onClick(View target) {
        try {
            switch (target.getId()) {
                case R.id.TV_filter:
                    if (activity.isNetworkAvailable()) {
                        // The filter screen opens only after filters have been parsed from a
                        // full-list response or a filter-count call; before that the tap does
                        // nothing.
                        if (availablefilterarraylist.size() > 0) {
                            // The static price fields in the filter adapter are cleared first, so
                            // a price range typed on an earlier visit does not reappear.
                            Storefront_rightfilterAdapter.pricelowvalue = "";
                            Storefront_rightfilterAdapter.pricehighalue = "";
                            Storefront_filter_expand marketPlace_rightFilter = new Storefront_filter_expand();
                            Bundle args = new Bundle();
                            args.putSerializable("APPLIED_FILTER", appliedfilterarraylist);
                            args.putSerializable("AVAILABLE_FILTER", availablefilterarraylist);
                            args.putString("store_id",Storefrontid);
                            args.putString("storefront_business_name",storefront_business_name);
                            args.putString("theme_color_code",themecolor_code);
                            args.putString("storefront_logo",storefront_logo);
                            args.putString("storefrontaddress",storefront_address);
                            // The filter and sort buttons open the same screen; sort_filter is "1"
                            // here and "0" for sort, and the rest of the arguments describe this
                            // storefront.
                            args.putString("sort_filter","1");
                            args.putString("sort_key", sortkey);
                            args.putString("sort_value", sortvalue);
                            args.putString("dealersince",dealer_since);
                            args.putString("orderfilled",orders_filled);
                            args.putString("itemsfilled",items_filled);
                            args.putString("storefrontdescription",storefront_description);
                            args.putString("storefronttagline",storefront_tagline);
                            args.putString("hidesort",hideSort);
                            args.putString("hide_additional_information",hide_additional_information);
                            marketPlace_rightFilter.setArguments(args);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketPlace_rightFilter).addToBackStack(null).commit();
                        }
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                // Same search steps as the Enter key in the search box.
                case R.id.BT_search:
                    if (mp_searchcards.getText().toString().trim().length() > 0) {
                        if (isNetworkAvailable(context)) {
                            page = 1;
                            appliedfilterarraylist.clear();
                            availablefilterarraylist.clear();
                            term = mp_searchcards.getText().toString();
                            list.clear();
                            Storefronthighlightlist.clear();
                            storefronthglight = "";
                            onsale = "";
                            filterparams = null;
                            setRecyclerView(list,Storefronthighlightlist,storefronthglight);
                            setCardsSearchData();
                            MPAPICall(page, term, storefronthglight, onsale);
                            closeKeyboard(context);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } else {
                        closeKeyboard(context);
                        dialgueWithButton(context, "Please enter search term.");

                    }
                    break;
                case R.id.TV_tryagain:
                    try {
                        if (activity.isNetworkAvailable()) {
                            // The one-second guard stops a double tap on try-again from sending
                            // the same request twice.
                            if (isRepeatClick(target)) break;
                            if (Tab_Selected.equals(""))
                            {
                                SetAboutUsData();
                            }
                            else {
                                // When filters have never been loaded and the arguments carry
                                // neither highlight key, filter counts are fetched again alongside
                                // the current listing page.
                                if (!bundle.containsKey("") && !bundle.containsKey("storefronthighlight") && availablefilterarraylist.size() == 0 && appliedfilterarraylist.size() == 0) {
                                    FiltercountCall(1);
                                }
                                // The retry repeats the last listing request with its page, term
                                // and modes; it does not reset paging.
                                MPAPICall(page,term,storefronthglight,onsale);
                            }
                        }
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                    break;
                // Switches to the on-sale grid and hides sort. Unlike the item tab, this tab does
                // not change Tab_Selected, so try-again still follows the earlier tab.
                case R.id.TV_onSalecards:
                    TV_sort.setVisibility(View.GONE);
                    hideSort = "1";
                    RR_onSalecollectibleList.setVisibility(View.VISIBLE);
                    RR_collectibleList.setVisibility(View.GONE);
                    onsale = "1";
                    LL_featuredCards.setVisibility(View.VISIBLE);
                    LL_feedback.setVisibility(View.GONE);
                    LL_AboutUs.setVisibility(View.GONE);
                    TV_cards.setBackgroundColor(getResources().getColor(R.color.white));
                    TV_cards.setTextColor(getResources().getColor(R.color.black_50));
                    TV_onSalecards.setBackgroundColor(Color.parseColor(themecolor_code));
                    TV_onSalecards.setTextColor(getResources().getColor(R.color.white));
                    TV_aboutus.setBackgroundColor(getResources().getColor(R.color.white));
                    TV_aboutus.setTextColor(getResources().getColor(R.color.black_50));
                    // On vacation, the dates and message replace the grid and no on-sale request
                    // is made; otherwise the on-sale total label is restored.
                    if (storefrontvacation.equals("1")) {
                        dealerVacation.setVisibility(View.VISIBLE);
                        TV_dealerdate.setTextColor(Color.parseColor(themecolor_code));
                        TV_dealermessage.setTextColor(Color.parseColor(themecolor_code));
                        TV_dealerdate.setText("Dealer is on vacation from "+vacationstart+" to "+vacationend);
                        TV_dealermessage.setText(vacationmessage);
                        searchLayout.setVisibility(View.INVISIBLE);
                    } else { searchLayout.setVisibility(View.VISIBLE);
                        TV_totalcount.setText(onSaleRecord);
                        dealerVacation.setVisibility(View.GONE);
                        // The first page is requested only while the on-sale list is empty; later
                        // visits show the rows already loaded.
                        if (StorefrontOnsalelist.size() == 0)
                        {
                            MPOnSaleAPICall(onsalepage,"","0","1");
                        }
                        else{ noDataAvailable.setVisibility(View.GONE);
                        }}

                    break;
                case R.id.TV_cards:
                    Tab_Selected = "cards";
                    onsale = "0";
                    sendEventsToFirebase(activity,getString(R.string.dealer_featured_cards));
                    mixpanelMethods.trackDealerFeaturedCards();
                    // A plain "Cards" or "Items" label means full-list mode after a search or
                    // filter. Tapping it returns to featured mode: both lists are emptied, paging
                    // restarts and the search term is dropped, so the empty lists make
                    // setFeaturedCardsData go through the status check.
                    if (TV_cards.getText().toString().equalsIgnoreCase("Cards")) { TV_cards.setText("Featured Cards"); Storefronthighlightlist.clear(); list.clear(); storefronthglight = "1"; page = 1; term = ""; }
                    if (TV_cards.getText().toString().equalsIgnoreCase("Items")) { TV_cards.setText("Featured Items"); Storefronthighlightlist.clear(); list.clear(); storefronthglight = "1"; page = 1; term = ""; }
                    // Vacation shows only the vacation notice; otherwise the notice is hidden and
                    // the grid is shown or loaded.
                    if (storefrontvacation.equals("1")) { setFeaturedCardsVacationData(); } else { dealerVacation.setVisibility(View.GONE); setFeaturedCardsData(); }
                    break;
                case R.id.TV_aboutus:
                    Tab_Selected = "";
                    if (storefrontvacation.equals("1")) { dealerVacation.setVisibility(View.GONE); }
                    SetAboutUsData();
                    break;
                // Opens the sort screen without the network check or the filters-loaded check that
                // the filter button makes.
                case R.id.TV_sort:
                        Storefront_rightfilterAdapter.pricelowvalue = "";
                        Storefront_rightfilterAdapter.pricehighalue = "";
                        Storefront_filter_expand storefront_filter_expand = new Storefront_filter_expand();
                        Bundle args = new Bundle();
                        args.putSerializable("APPLIED_FILTER", appliedfilterarraylist);
                        args.putSerializable("AVAILABLE_FILTER", availablefilterarraylist);
                        args.putString("storefront_business_name",storefront_business_name);
                        args.putString("store_id",Storefrontid);
                        args.putString("theme_color_code",themecolor_code);
                        args.putString("storefront_logo",storefront_logo);
                        args.putString("storefrontaddress",storefront_address);
                        args.putString("sort_filter","0");
                        args.putString("sort_key", sortkey);
                        args.putString("sort_value", sortvalue);
                        args.putString("dealersince",dealer_since);
                        args.putString("orderfilled",orders_filled);
                        args.putString("itemsfilled",items_filled);
                        args.putString("storefrontdescription",storefront_description);
                        args.putString("storefronttagline",storefront_tagline);
                        args.putString("hide_additional_information",hide_additional_information);
                        // The highlight hint from the arguments is passed on under the empty key
                        // with value "1".
                        if (bundle.containsKey("") || bundle.containsKey("storefronthighlight")) {
                            args.putString("","1");
                        }
                        storefront_filter_expand.setArguments(args);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, storefront_filter_expand).addToBackStack(null).commit();
                    break;
                case R.id.TV_reviews:
                    if (activity.isNetworkAvailable()) {
                        sendEventsToFirebase(activity, getString(R.string.dealer_reviews));
                        mixpanelMethods.trackDealerReviews();
                        VW_feedbackgradienttheme.setBackgroundColor(Color.parseColor(themecolor_code));
                        VW_feedbackgradienttheme.getBackground().setAlpha(160);
                        LL_stats.setVisibility(View.GONE);
                        LL_feedback.setVisibility(View.VISIBLE);
                        feedbacklist.clear();
                        // Each visit resets feedback paging to 0 and builds a fresh adapter over
                        // the cleared list before asking for page 0, so earlier feedback pages are
                        // not shown twice.
                        feedbackpage = 0;
                        setFeedbackRecyclerView(feedbacklist);
                        StorefrontFeedbackAPICall(0);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.TV_call:
                    CallPhone();
                    break;
                case R.id.TV_email:
                    sendEmail();
                    break;
                case R.id.TV_contactus:
                    sendEmail();
                    break;
                case R.id.TV_address:
                    openMap();
                    break;
                case R.id.IV_address:
                    openMap();
                    break;
                case R.id.IV_call:
                    CallPhone();
                    break;
                case R.id.IV_email:
                    sendEmail();
                    break;
                case R.id.TV_description:
                    sendEventsToFirebase(activity,getString(R.string.dealer_read_about));
                    mixpanelMethods.trackDealerReadAbout();
                    MP_MoreFromDealer mp_morefromDealer = new MP_MoreFromDealer();
                    // This local bundle hides the bundle field only inside this case; the
                    // fragment's own arguments stay unchanged.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("morefromdealer",storefront_description);
                    mp_morefromDealer.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mp_morefromDealer).addToBackStack(null).commit();
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void sendEmail() {
        try {
            // Mail opens only when TV_email holds a real address, not the "N/A" placeholder or
            // empty text.
            if (!TV_email.getText().toString().equalsIgnoreCase("N/A") && !TV_email.getText().toString().equals(""))
            {
                String to= TV_email.getText().toString();
                String subject = "";
                String message = "";
                String[] TO = {to};
                shareToGMail(TO,subject,message);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void CallPhone() {
        try {
            if (!TV_call.getText().toString().equals(""))
            {
                // The number is prefixed with "+" for an international dial string. Example:
                // "15551234567" becomes "tel:+15551234567". ACTION_DIAL only opens the dialer with
                // the number and does not place the call.
                String dial = "tel:+" +TV_call.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(dial));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    private void openMap() {
        try {
            if (!TV_address.getText().toString().equals(""))
            {
                // The address is URL-encoded into a geo query with 0,0 coordinates, so the map app
                // searches for the text.
                Uri location = Uri.parse("geo:0,0?q=" + Uri.encode(TV_address.getText().toString()));
                Intent intent = new Intent(Intent.ACTION_VIEW, location);
                // The intent is limited to the Google Maps app. If that app is missing, starting
                // the activity throws and the error is only logged.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * The reply is handled in the cart-count branch of onResponseSuccess, which sets cartcount,
     * the header badge and the stored cart id.
     */
    private void GetCartCountApiCall(boolean isDialog) {

        try {
            if (activity.isNetworkAvailable()) {
                eng.getMPCartCount(context, isDialog, this, REQ_CODE_CART_COUNT);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shows the item grid, resets on-sale to "0" and styles the item tab as selected.
     */
    private void setFeaturedCardsData()
    {
        RR_onSalecollectibleList.setVisibility(View.GONE);
        RR_collectibleList.setVisibility(View.VISIBLE);
        TV_onSalecards.setBackgroundColor(getResources().getColor(R.color.white));
        TV_onSalecards.setTextColor(getResources().getColor(R.color.black_50));
        onsale = "0";
        // Already loaded featured items or list items are shown again without a request. Only when
        // both lists are empty is page 1 fetched, always without on-sale; in featured mode the
        // status check first picks featured or full-list mode.
        if (Storefronthighlightlist.size() > 0)
        {
            TV_totalcount.setText(CardsRecord);
            noDataAvailable.setVisibility(View.GONE);
            RL_nointernet.setVisibility(View.GONE);
        } else if (list.size() > 0) {
            TV_totalcount.setText(CardsRecord);
            noDataAvailable.setVisibility(View.GONE);
            RL_nointernet.setVisibility(View.GONE);
        } else {
            if (!bundle.containsKey("") && !bundle.containsKey("storefronthighlight")) {
                FiltercountCall(1);
            }
            if (storefronthglight.equals("1")) StorefrontStatusCheckAPI(); else MPAPICall(1,"",storefronthglight,"0");
        }
        TV_cards.setBackgroundColor(Color.parseColor(themecolor_code));
        TV_cards.setTextColor(getResources().getColor(R.color.white));
        TV_aboutus.setBackgroundColor(getResources().getColor(R.color.white));
        TV_aboutus.setTextColor(getResources().getColor(R.color.black_50));
        LL_featuredCards.setVisibility(View.VISIBLE);
        LL_feedback.setVisibility(View.GONE);
        LL_AboutUs.setVisibility(View.GONE);
    }

    /**
     * Shows only the vacation notice with the theme colour and item-tab styling; no request is
     * made and the grid visibility is left as it was.
     */
    private void setFeaturedCardsVacationData()
    {
        dealerVacation.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.INVISIBLE);
        TV_dealerdate.setText("Dealer is on vacation from "+vacationstart+" to "+vacationend);
        TV_dealerdate.setTextColor(Color.parseColor(themecolor_code));
        TV_dealermessage.setTextColor(Color.parseColor(themecolor_code));
        TV_dealermessage.setText(vacationmessage);
        TV_cards.setBackgroundColor(Color.parseColor(themecolor_code));
        TV_cards.setTextColor(getResources().getColor(R.color.white));
        TV_aboutus.setBackgroundColor(getResources().getColor(R.color.white));
        TV_aboutus.setTextColor(getResources().getColor(R.color.black_50));
        LL_AboutUs.setVisibility(View.GONE);
    }
    /**
     * Styles the item tab as selected and shows the grid area for search results; the search
     * request itself is made by the caller.
     */
    private void setCardsSearchData()
    {
        TV_cards.setBackgroundColor(Color.parseColor(themecolor_code));
        TV_cards.setTextColor(getResources().getColor(R.color.white));
        TV_aboutus.setBackgroundColor(getResources().getColor(R.color.white));
        TV_aboutus.setTextColor(getResources().getColor(R.color.black_50));
        LL_featuredCards.setVisibility(View.VISIBLE);
        LL_AboutUs.setVisibility(View.GONE);
    }

    private void SetAboutUsData()
    {
        VW_gradienttheme.setBackgroundColor(Color.parseColor(themecolor_code));
        VW_gradienttheme.getBackground().setAlpha(160);
        TV_aboutus.setBackgroundColor(Color.parseColor(themecolor_code));
        TV_aboutus.setTextColor(getResources().getColor(R.color.white));
        TV_contactus.setTextColor(Color.parseColor(themecolor_code));
        SetAboutusTextthemeColor();
        TV_cards.setBackgroundColor(getResources().getColor(R.color.white));
        TV_cards.setTextColor(getResources().getColor(R.color.black_50));
        TV_onSalecards.setBackgroundColor(getResources().getColor(R.color.white));
        TV_onSalecards.setTextColor(getResources().getColor(R.color.black_50));
        LL_featuredCards.setVisibility(View.GONE);
        LL_feedback.setVisibility(View.GONE);
        LL_stats.setVisibility(View.VISIBLE);
        // A cached stats reply with a true status is shown at once; otherwise the stats are
        // requested and the panel is filled when the reply arrives.
        if (mp_dealerStats!=null && mp_dealerStats.getStatus()) {
            noDataAvailable.setVisibility(View.GONE);
            RL_nointernet.setVisibility(View.GONE);
            LL_AboutUs.setVisibility(View.VISIBLE);
            SetStatsValue(mp_dealerStats);
        }else { StorefrontStatsAPICall(); }
    }

    /**
     * Adds the given item and quantity to the cart with the given cart id; the reply is handled
     * under REQ_CODE_ADD_CART.
     */
    private void AddToCartAPI(String cardid, String qty, String itemtype, int index,String mp_cartid) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_CART, cardid, qty, itemtype,mp_cartid);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }


    /**
     * True for a second tap on the same view or action key within 1000 ms of the last accepted
     * tap; a tap on another control is accepted and recorded.
     */
    private boolean isRepeatClick(Object key) {
        // Keys are compared with equals, so "Cart"+id strings block a repeat on the same item
        // only. Example: taps at 0 ms and 400 ms on one control, and the second returns true; a
        // third at 1100 ms is accepted and becomes the new reference.
        if (key.equals(mLastClickKey) && (SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }
    private void setRecyclerView(ArrayList<MP_CollectibleListModel.MP_Matches> list, ArrayList<MP_CollectibleListModel.MP_StorefrontHighlightMatches>Storefronthighlightlist, String highlight) {
        try {
        RR_collectibleList.setHasFixedSize(true);
        PreferenceDecorator priceMargin = new PreferenceDecorator(context, 1);
        // The margin decorator is added only once, because adapters are rebuilt on every mode
        // change or search and a second decorator would add the spacing again.
        if (RR_collectibleList.getItemDecorationCount() == 0) RR_collectibleList.addItemDecoration(priceMargin);
        // Each call makes a new adapter over the given lists and the mode flag, taking the current
        // wanted-items value and the arguments bundle; the grid has two columns.
        adapter = new Mp_collectibleAdapter(list,Storefronthighlightlist,highlight,themecolor_code,context,this,this,wanteditem, fragmentManager,bundle,storefront_business_name);
        RR_collectibleList.setAdapter(adapter);
        RR_collectibleList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Same pattern for the on-sale grid: decorator added once and a new two-column adapter over
     * the shared on-sale list on every call.
     */
    private void setonSaleRecyclerView(ArrayList<MP_CollectibleListModel.MP_OnSaleMatches> list) {
        try {
            RR_onSalecollectibleList.setHasFixedSize(true);
            PreferenceDecorator priceMargin = new PreferenceDecorator(context, 1);
            if (RR_onSalecollectibleList.getItemDecorationCount() == 0) RR_onSalecollectibleList.addItemDecoration(priceMargin);
            onsaleadapter = new MP_collectibleOnSaleAdapter(list,themecolor_code,context,this,this,wanteditem, fragmentManager,bundle,storefront_business_name);
            RR_onSalecollectibleList.setAdapter(onsaleadapter);
            RR_onSalecollectibleList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Single-column feedback list; the adapter reports scroll-end with this fragment as listener,
     * and onScrollEnd then pages feedback.
     */
    private void setFeedbackRecyclerView(ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> feedbacklist) {
        try {
            RV_feedbacklist.setHasFixedSize(true);
            PreferenceDecorator priceMargin = new PreferenceDecorator(context, 1);
            if (RV_feedbacklist.getItemDecorationCount() == 0) RV_feedbacklist.addItemDecoration(priceMargin);
            feedbackadapter = new Mp_feedbacklistAdapter(feedbacklist,themecolor_code,context,this);
            RV_feedbacklist.setAdapter(feedbackadapter);
            RV_feedbacklist.setLayoutManager(new LinearLayoutManager(context));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        // Back is handled in order: an open drawer closes first, an open feedback list returns to
        // the about panel, and otherwise this screen is popped from the back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else if (LL_feedback.getVisibility() == View.VISIBLE) {
            if (storefrontvacation.equals("1")) {
                dealerVacation.setVisibility(View.GONE);
            }
            SetAboutUsData();
        }else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onScrollEnd(int index, int fromonsale) {
        try {
            // fromonsale picks the list: 0 is the item grid, 2 is the on-sale grid, and any other
            // value is the feedback list.
            if (fromonsale == 0)
            {
                int avilbalecount = 0;
                if (storefronthglight.equals("1"))
                { avilbalecount = Storefronthighlightlist.size(); }
                else {
                    avilbalecount = list.size();
                }
                // Item pages are requested only while fewer items are loaded than the total and at
                // least 20 are loaded. Example: 20 of 45 loaded asks for page 2, 40 asks for page
                // 3, 45 stops; 12 of 45 never asks.
                if (avilbalecount < total_records) {
                    if (avilbalecount >= 20) {
                        if (isNetworkAvailable(context)) {
                            page = page + 1;
                            String.valueOf(page);
                            // Paging keeps the current term and mode but always sends on-sale as
                            // "0".
                            MPAPICall(page, term,storefronthglight,"0");
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                }
            }
            else if (fromonsale == 2)
            {
                // On-sale paging follows the same rule, with the on-sale total and the 20-row
                // threshold.
                int avilbalecount = 0;
                avilbalecount = StorefrontOnsalelist.size();
                if (avilbalecount < onsale_total_records) {
                    if (avilbalecount >= 20) {
                        if (isNetworkAvailable(context)) {
                            onsalepage = onsalepage + 1;
                            MPOnSaleAPICall(onsalepage,"","0","1");
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                }
            }
            else {
                // Feedback paging uses a threshold of 10 rows. Example: 10 of 25 loaded asks for
                // feedback page 1 after the first page 0, and 25 of 25 stops.
                int avilbalecount = feedbacklist.size();
                    if (avilbalecount < total_feedbackcount) {
                        if (avilbalecount >= 10) {
                            if (isNetworkAvailable(context)) {
                                feedbackpage = feedbackpage + 1;
                                StorefrontFeedbackAPICall(feedbackpage);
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

    @Override
    public void onItemClick(int index, String from,String id) {
        try {
            // Only the "Cart" action is handled; other actions reported by the item adapters are
            // ignored. Each tap adds a quantity of one with the current cart id.
            switch (from) {
                case "Cart":
                    if (isRepeatClick("Cart" + id)) break;
                    AddToCartAPI(id,"1","card",0,cartid);
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Writes the cart id asynchronously under marketplace_cart_id, which onCreateView reads back
     * the next time the screen is created.
     */
    public void save_mp_cartid(String cardid){
        SharedPreferences.Editor preferences =
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        preferences.putString("marketplace_cart_id",cardid);
        preferences.apply();
    }
    private void alertDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // The white background set first is replaced by this transparent one, so only the popup
        // layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.TV_message);
        tv_msg.setText(msg);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        RelativeLayout no=(RelativeLayout) dialog.findViewById(R.id.no);
        // Only the confirm button stays visible, and the dialog can be closed only through it
        // because it cannot be cancelled.
        no.setVisibility(View.GONE);
        tv_ok.setText("Ok");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The storefront header is switched to GONE when this view goes. It is switched back
        // to VISIBLE when the view is created or reused.
        activity.setStorefrontheaderLayout(View.GONE,"",themecolor_code,0,storefront_business_name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(MP_DealerStats.MoreFromThisDealer moreFromThisDealer, int index) {
        // Opens the more-from-dealer screen with the tapped entry's content, the same screen the
        // description link opens with the storefront description.
        MP_MoreFromDealer mp_morefromDealer = new MP_MoreFromDealer();
        Bundle bundle = new Bundle();
        bundle.putSerializable("morefromdealer",moreFromThisDealer.content);
        mp_morefromDealer.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mp_morefromDealer).addToBackStack(null).commit();
    }

    private void shareToGMail(String[] to, String subject, String body){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL,to);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        // Every app that accepts the plain-text send intent is checked. The last Gmail match found
        // is the one the intent is pinned to; with no match, the system picks the handler.
        List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // prefer the Gmail app when it is installed
        for (ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        // If no app can handle the intent, this call throws; sendEmail catches and logs the
        // exception.
        activity.startActivity(emailIntent);
    }

    @Override
    public void onStorefrontBackClick() {
        try {
            // Same as the home back button without the drawer step: an open feedback list returns
            // to the about panel, otherwise this screen is popped.
            if (LL_feedback.getVisibility() == View.VISIBLE) {
            if (storefrontvacation.equals("1")) {
                dealerVacation.setVisibility(View.GONE);
            }
            SetAboutUsData(); }else {
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

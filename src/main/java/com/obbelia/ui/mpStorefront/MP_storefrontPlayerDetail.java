/*
 * Shows one item from a dealer's storefront, with the dealer's stats, related items and reviews.
 * onCreateView reads the storefront details from the fragment arguments and, when online, sends
 * the item-detail, related-items and dealer-stats requests through SrvEngine. Every response comes
 * back to onResponseSuccess, which picks the handler by request code. Those handlers fill the
 * views and cache mp_shopRelatedItems, mp_dealerStats, cartid and the review list. Later clicks,
 * spinner changes and adapter callbacks read that cached state, so most of them only work once the
 * matching response has arrived.
 */
package com.obbelia.ui.mpStorefront;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MP_pager_adapter;
import com.obbelia.adapters.mpstorefront.MP_feedbackPopupAdapter;
import com.obbelia.adapters.mpstorefront.Storefront_RelatedItemAdapter;
import com.obbelia.adapters.mpstorefront.Storefront_RelatedItemMarketplace;
import com.obbelia.adapters.mpstorefront.Storefront_popupAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_Item_Detail;
import com.obbelia.entity.mpstorefront.MP_DealerStats;
import com.obbelia.entity.mpstorefront.MP_ShopRelatedItems;
import com.obbelia.entity.mpstorefront.MP_feedbackListModel;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.ui.feed.BeckettFeedCardDetailFragment;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.ui.grading.GradingPopReportStatsFragment;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment acts as the callback for its own network requests, for the clicks from both
 * related-item adapters and the popup list adapter, and for end-of-scroll in the review list. The
 * host activity must be a HomeLauncherActivity, because onCreateView casts the attached context to
 * it.
 */
public class MP_storefrontPlayerDetail extends BaseFragment
        implements OnHomeBackListener, ParserCallbackInterface, Storefront_RelatedItemAdapter.OnItemClickListener,
        Storefront_RelatedItemMarketplace.OnItemClickListener, OnScrollLast, Storefront_popupAdapter.OnItemClickListener {
    /**
     * Request codes passed to each SrvEngine call and used again by onResponseSuccess to route the
     * reply. They must stay distinct, or two replies would run the same handler.
     */
    private static final int REQ_CODE_PLAYER_DETAIL = 100;
    private static final int REQ_CODE_ADD_TO_CART = 101;
    private static final int REQ_CODE_CART_COUNT = 102;
    private static final int GET_STATS_REQ_CODE = 103;
    private static final int SHOP_FOR_RELATEDITEM = 104;
    private static final int GET_FEEDBACK_REQ_CODE = 105;
    /**
     * Sent to the base class in onCreate under the key "fragmentTag".
     */
    private final String TAG = MarketPlaceDashboardFragment.class.getSimpleName();
    private ViewPager mPager;
    private CircleIndicator indicator;
    /**
     * Image URLs for the pager, in the order front then back. The list is cleared on each
     * item-detail reply, so a retry does not add duplicate pages.
     */
    private ArrayList<String> Itemimageurl = new ArrayList<>();
    private Vibrator vibrate;
    /**
     * sportid comes from the item-detail reply and is passed to the subscription and pop-report
     * screens. The two "Selected" strings hold the spinner label last rendered (Sport, Brand, Set
     * or Player), not only a sport, and go out as "SPORT" to the view-more screens.
     */
    private String storeid,itemtype,inventoryitemid,sportid="",storefrontSelectedSport="",MarketplaceSelectedSport="",setname="";
    private Context context;
    private View view;
    private SrvEngine eng;
    private FragmentManager fragmentManager;
    private Storefront_RelatedItemAdapter adapter;
    private Storefront_RelatedItemMarketplace relatedItemMarketplace;
    private MP_ShopRelatedItems mp_shopRelatedItems;
    private MP_DealerStats mp_dealerStats;
    /**
     * itemId stays "0" until the item-detail reply replaces it. cartid starts from preferences,
     * may be null, and is replaced by cart-count and E_358 replies.
     */
    private String itemId,apiVtoken,cartid,token,userId,storefront_name="",storefront_business_name="",themecolor_code = "",wanted_items="",hide_additional_information="";
    /**
     * Shared by checkmultipleclick and isRepeatClick: the time of the last accepted tap and the
     * key of the control that made it.
     */
    private long mLastClickTime = 0;
    /**
     * Inventory id and quantity of the most recent add-to-cart request, kept so that an E_358
     * reply can resend the same request with a new cart id.
     */
    private String lastCartInventoryId, lastCartQty;
    private Object mLastClickKey;
    private HomeLauncherActivity activity;
    private Bundle bundle;
    private Storefront_popupAdapter storefront_popupAdapter;
    private MP_feedbackPopupAdapter feedbackadapter;
    private Dialog ReadReviewsdialog;
    /**
     * itemQuantityavailable stays "" until the item-detail reply arrives, and the quantity buttons
     * do nothing while it is empty. The storefront strings are copied from the arguments and
     * handed on unchanged to the fragments this screen opens. storefrontvacation defaults to "0"
     * when the arguments lack it.
     */
    private String itemQuantityavailable = "",storefront_contactemail="",storefront_logo="",storefront_description="",storefront_tagline="",storefront_address="",dealer_since="",
            orders_filled="",items_filled="",storefrontvacation = "0",vacationstart = "",vacationend = "",vacationmessage = "";
    /**
     * total_feedbackcount comes from the latest feedback reply. feedbackpage is the zero-based
     * index of the last review page requested; it is reset to 0 whenever the reviews are reopened.
     */
    private int total_feedbackcount = 0, feedbackpage = 0;

    public Button BT_add, BT_subtract;
    Button BT_viewpopreport, BT_viewopgprice;
    ImageView IV_grade, IV_new, IV_onsale;
    /**
     * Reviews gathered across pages. The review dialog's adapter is built on this same list, so
     * appending and then calling notifyDataSetChanged shows the new page without a new adapter.
     */
    ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> readreviewlist;
    LinearLayout LL_otherattributes, LL_attributes, LL_cartadd, LL_dealeronvacation;
    /**
     * These rows are the ones HideAdditionalInformation hides or resizes when the storefront asks
     * for less detail.
     */
    protected LinearLayout LL_cardsWant, LL_storefrontStats, LL_RelatedItemMarketplace, LL_Relateditem, ll_topBrand,
            ll_topSport, ll_readReview;
    TextView TV_MEM, TV_AU, TV_SER, TV_RC, TV_PrintRun;
    TextView TV_presalemessage,TV_salepercentage,TV_subscribe;
    TextView TV_title, TV_otherattributes,TV_quantityavailable,TV_playername, TV_manufacturer,TV_brand, TV_conditiondescription, TV_year, TV_grade,TV_quantity,TV_addcart;
    TextView TV_sport,TV_team, TV_dealeronvacation,Tv_price, Tv_saleprice, Tv_saleenddate;
    protected TextView TV_tryagain, TV_storefronttitle, TV_relatedItemStorefront, TV_storefrontViewMore, TV_relatedItemMarketplace,
            TV_marketplaceViewMore, Tv_storefrontnorecord,Tv_noRecordMarketplace, TV_totalcardsForSale, TV_statsCollapse, TV_statsExpand, TV_totalQuantsold, TV_cards_sold,
            TV_uniqItem_sold, TV_uniqItemsadded, sold_card_yesterday, sold_card_week, sold_card_month, sold_card_year,
            sold_card_lifetime, sold_card_yesterdayqty, sold_card_weekqty, sold_card_monthqty, sold_card_yearqty,
            sold_card_lifetimeqty, add_card_yesterday, add_card_week, add_card_month, add_card_year, add_card_lifetime,
            TV_domesticshipping, TV_contactdealer, TV_yesterday, TV_thisweek, TV_thismonth, TV_thisyear, TV_lifetime,
            TV_feedbackScore, TV_cardsYouWant, TV_shippinginformation, TV_topBrand, TV_topSport, TV_readReviews, TV_AuthenticationBy,TV_GradeSerialNo,
            TV_stockphoto;
    protected RelativeLayout RL_nointernet;
    RelativeLayout RL_mpdetail, noDataAvailable, noDataRelatedStorefront, noDataRelatedMP;
    protected View greyPartition1, greyPartition2;
    public AppCompatSpinner Sp_relatedItems, Sp_relatedItemsMarketplace;
    public RecyclerView RV_relateditemStorefront, RV_relatedMarketplace;

    /**
     * The base class gets a new Bundle that holds only "fragmentTag", not savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            // The activity is taken from the context stored in onAttach. A host of any other type
            // throws ClassCastException here; the generic catch logs it.
            activity = (HomeLauncherActivity) context;
            // Registering here routes the activity's home-back action to onHomeBackClick while
            // this screen is shown.
            activity.homeBackListener = this;

            // The view field outlives onDestroyView. When the fragment returns from the back
            // stack, the cached view is reused. Only the header is restored, because onDestroyView
            // hid it, and no request is sent again. The business name is preferred, and the
            // storefront name is used when the business name is null or empty.
            if (view != null) {
                if (storefront_business_name!=null&&!storefront_business_name.equals("")) {
                    activity.setStorefrontheaderLayout(View.VISIBLE, storefront_logo, themecolor_code, -3, storefront_business_name);
                }else {
                    activity.setStorefrontheaderLayout(View.VISIBLE, storefront_logo, themecolor_code, -3, storefront_name);
                }
                return view;

            }
            // First creation only: inflate, bind, send the two screen events and set the activity
            // chrome. The header shows empty texts with code -4 until a later reuse sets the
            // names.
            view = inflater.inflate(R.layout.storefront_playerdetail, container, false);
            ButterKnife.bind(this, view);
            sendEventsToFirebase(activity, getString(R.string.dealer_item_detail));
            mixpanelMethods.trackDealerItemDetail();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.setStorefrontheaderLayout(View.VISIBLE, "", themecolor_code, -4, "");
            closeKeyboard(context);
            sendEventsToFirebase(activity, getString(R.string.marketplace_itemdetail));
            itemId = "0";


            fragmentManager = activity.getSupportFragmentManager();
            eng = new SrvEngine(context);

            vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // userId and token are read but only cartid is used later. It may be null before the
            // first cart reply stores one.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            userId = preferences.getString("userId", null);
            token = preferences.getString("token", null);
            cartid = preferences.getString("marketplace_cart_id", null);

            bundle = getArguments();

            // Without arguments, storeid, itemtype and inventoryitemid stay null and the requests
            // below go out with null ids.
            if (bundle != null) {
                storeid = getArguments().getString("store_id");
                itemtype = getArguments().getString("item_type");
                inventoryitemid = getArguments().getString("inventory_item_id");
                storefront_name = getArguments().getString("storefront_name");
                storefront_business_name = getArguments().getString("storefront_business_name");
                themecolor_code = getArguments().getString("theme_color_code");
                wanted_items = getArguments().getString("wanteditem");
                storefront_logo = bundle.getString("storefront_logo");
                storefront_description = bundle.getString("storefrontdescription");
                storefront_tagline = bundle.getString("storefronttagline");
                dealer_since = bundle.getString("dealersince");
                orders_filled = bundle.getString("orderfilled");
                items_filled = bundle.getString("itemsfilled");
                storefront_address = bundle.getString("storefrontaddress");
                hide_additional_information = bundle.getString("hide_additional_information");

                // Only the exact string "true" hides the extra details. A null or blank value
                // becomes "", so the later hide_additional_information.equals("true") checks in
                // the reply handler can run without a null check.
                if (hide_additional_information != null && !hide_additional_information.trim().isEmpty()) {
                    if (hide_additional_information.equals("true")) {
                        HideAdditionalInformation();
                    }
                } else {
                    hide_additional_information = "";
                }


                // The vacation fields are read only when the key is present. Otherwise they keep
                // their defaults ("0" and empty strings) and are forwarded that way.
                if (bundle.containsKey("storefrontvacation")) {
                    storefrontvacation = bundle.getString("storefrontvacation");
                    vacationstart = bundle.getString("vacationstart");
                    vacationend = bundle.getString("vacationend");
                    vacationmessage = bundle.getString("vacationmessage");
                }
            }


            //===Init==//
            mPager = (ViewPager) view.findViewById(R.id.pager);
            indicator = (CircleIndicator) view.findViewById(R.id.indicator);

            TV_storefronttitle.setText(storefront_name);
            TV_relatedItemStorefront.setText("Related Items from " + storefront_name);
            // wanted_items must be "" or an integer string. For example, "3" shows the
            // wanted-cards row, while "0" or "" hides it.
            if(!wanted_items.equals("")&&Integer.parseInt(wanted_items)>0)
            {
                LL_cardsWant.setVisibility(View.VISIBLE);
            }else {
                LL_cardsWant.setVisibility(View.GONE);
            }


            readreviewlist = new ArrayList<>();

            // Online, the spinner adapters are set before the requests and the theme colors are
            // applied last. Offline, only the no-internet layout and a dialog appear, and
            // TV_tryagain later runs this same sequence.
            if (isNetworkAvailable(context)) {
                RelatedItemsSpinnerSet();
                getItemDetail(storeid, itemtype, inventoryitemid);
                ShopForRelatedItemAPICall();
                StorefrontStatsAPICall();
                SetthemecolorCode();
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
                dialgueWithButton(context, "No Internet Connection");
            }

            // A spinner reports its selection once it is laid out, which can happen before the
            // related-items reply. The null check skips that case, and the SHOP_FOR_RELATEDITEM
            // handler draws the "Sport" bucket itself. Later picks redraw the storefront grid from
            // the cached reply without a new request.
            Sp_relatedItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (mp_shopRelatedItems != null) {
                        setRecyclerView(mp_shopRelatedItems, item);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            //=marketPlace related items==//
            Sp_relatedItemsMarketplace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();

                    if (mp_shopRelatedItems != null) {
                        setMarketplaceRecyclerView(mp_shopRelatedItems, item);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Sends the item-detail request. Its reply reaches onResponseSuccess under
     * REQ_CODE_PLAYER_DETAIL, which fills the whole top section of the screen.
     */
    private void getItemDetail(String strId, String strItemType, String strInventoryItemId) {
        try {

            // This check uses the activity's connectivity helper, while onCreateView uses the
            // base-class helper with the context.
            if (activity.isNetworkAvailable()) {
                eng.getMPItemDetail(context, true, this, REQ_CODE_PLAYER_DETAIL, strId, strItemType, strInventoryItemId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The stats reply sets mp_dealerStats. The shipping popup, the top-brand and top-sport popups,
     * contact dealer and cards-you-want all read that field, so those actions depend on this reply
     * having arrived.
     */
    private void StorefrontStatsAPICall() {
        try {
            eng.StorefrontStats(context, true, this, GET_STATS_REQ_CODE, storeid, storefront_name, itemtype, inventoryitemid);
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Its reply caches mp_shopRelatedItems, which holds eight match lists: sport, brand, set and
     * player, each once for the storefront and once for the marketplace.
     */
    private void ShopForRelatedItemAPICall() {
        try {
            eng.ShopforRelatedItems(context, true, this, SHOP_FOR_RELATEDITEM, storeid, inventoryitemid, itemtype);
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sent after a successful add-to-cart. The reply updates the cart badge and saves the cart id
     * it returns.
     */
    private void GetCartCountApiCall() {
        try {
            eng.getMPCartCount(context, false, this, REQ_CODE_CART_COUNT);
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }



    /**
     * Joins each team's name with ", ". For teams {"a":{"name":"X"},"b":{"name":"Y"}} the result
     * is "X, Y"; with no teams it shows "N/A". If the teams object is missing, the exception is
     * logged and TV_team shows "N/A".
     */
    private void getTeams(String response, String finalvalue) {


        try {
            JSONObject obj = new JSONObject(response);

            JSONObject teamsObj = obj.getJSONObject("result").optJSONObject("item_details").optJSONObject("teams");

            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> iterator = teamsObj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject ob = teamsObj.optJSONObject(key);
                String Id = ob.optString("id");
                String name = ob.optString("name");
                // The separator is added only when the builder already has text. For example,
                // names "", "Y" give "Y", while "X", "" give "X, ".
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(", " + name);
                } else {
                    stringBuilder.append(name);
                }
            }

            if (stringBuilder.length() != 0) {
                TV_team.setText(stringBuilder.toString());
            } else {
                TV_team.setText("N/A");
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            TV_team.setText("N/A");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onHomeBackClick() {

        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }


    @Override
    public void onResponseSuccess(int resCode, Object output) {

        try {
            RL_nointernet.setVisibility(View.GONE);
            String value = output.toString();
            Gson gson = new Gson();
            CommonResponseVo vo = gson.fromJson(value, CommonResponseVo.class);

            if (loginFromOtherDevice(value)) {
                dialgueForLogout(context);
            } else {
                switch (resCode) {
                    case REQ_CODE_PLAYER_DETAIL:
                        // Items with the source "PRESALE" are shown only when their expected
                        // fulfillment day is after today. Both dates go through the "MMMM dd,
                        // yyyy" format, so the time of day is dropped: a fulfillment date equal to
                        // today fails after() and leaves the item unavailable. The converted date
                        // must match that pattern, otherwise parse throws and the catch below
                        // shows the no-data view.
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            MP_Item_Detail mp_item_detail = gson.fromJson(value, MP_Item_Detail.class);
                            itemId = mp_item_detail.result.inventory_item.item_id;
                            setname = mp_item_detail.result.item_details.set;
                            if (mp_item_detail.result.inventory_item.item_id_source.equalsIgnoreCase("PRESALE")) {
                                SimpleDateFormat sdfl = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                                String today_date = sdfl.format(Calendar.getInstance().getTime());
                                Date expected_fulfillment__date = sdfl.parse(Util.convert_YYYY_MM_DD_Into_Day_Month__Year_Format(mp_item_detail.result.inventory_item.expected_fulfillment_date));
                                Date date = sdfl.parse(today_date);
                                if (expected_fulfillment__date.after(date)) {
                                    TV_presalemessage.setText(Html.fromHtml(mp_item_detail.result.inventory_item.expected_fulfillment_message));
                                    TV_presalemessage.setVisibility(View.VISIBLE);
                                } else {
                                    noDataAvailable.setVisibility(View.VISIBLE);
                                    RL_mpdetail.setVisibility(View.GONE);
                                    // This break leaves the switch with the detail panel hidden,
                                    // so none of the fields below are filled.
                                    break;
                                }

                            }
                            RL_mpdetail.setVisibility(View.VISIBLE);

                            this.Itemimageurl.clear();
                            TV_title.setText(mp_item_detail.result.item_details.title + " " + mp_item_detail.result.inventory_item.short_description);
                            // With extra details hidden, the condition, sport and grade show "N/A"
                            // whatever the server sent.
                            if (hide_additional_information.equals("true")) {
                                TV_conditiondescription.setText("N/A");
                            } else {
                                TV_conditiondescription.setText(mp_item_detail.result.inventory_item.condition_description);
                            }
                            // The label shows quantity, while the + button's limit comes from
                            // quantity_available, which is a separate field.
                            TV_quantityavailable.setText("QTY Available : " + mp_item_detail.result.inventory_item.quantity);
                            itemQuantityavailable = mp_item_detail.result.inventory_item.quantity_available;
                            if (mp_item_detail.result.item_details.manufacturer.equals("")) {
                                TV_manufacturer.setText("N/A");
                            } else {
                                TV_manufacturer.setText(mp_item_detail.result.item_details.manufacturer);
                            }

                            // A non-empty vacation message replaces the quantity and add-to-cart
                            // controls with the message.
                            if (!mp_item_detail.result.inventory_item.vacation_message.equals("")) {
                                TV_dealeronvacation.setText(mp_item_detail.result.inventory_item.vacation_message);
                                LL_dealeronvacation.setVisibility(View.VISIBLE);
                                LL_cartadd.setVisibility(View.GONE);
                            } else {
                                LL_dealeronvacation.setVisibility(View.GONE);
                                LL_cartadd.setVisibility(View.VISIBLE);
                            }
                            // sport
                            if (mp_item_detail.result.item_details.sport.equals("") || hide_additional_information.equals("true")) {
                                TV_sport.setText("N/A");
                            } else {
                                TV_sport.setText(mp_item_detail.result.item_details.sport);
                            }

                            sportid = mp_item_detail.result.item_details.sport_id;
                            // Teams are filled in both branches. Only TV_brand depends on the
                            // brand being non-empty, and it keeps its old text when the brand is
                            // empty.
                            if (mp_item_detail.result.item_details.brand.equals("")) {
                                //Brand

                                getTeams(value, "0");
                            } else {
                                TV_brand.setText(mp_item_detail.result.item_details.brand);
                                //team
                                getTeams(value, "1");
                            }
                            //year
                            if (mp_item_detail.result.item_details.year.equals("")) {
                                TV_year.setText("N/A");
                            } else {
                                TV_year.setText(mp_item_detail.result.item_details.year);
                            }

                            //grade
                            if (mp_item_detail.result.item_details.grader.equals("") || hide_additional_information.equals("true")) {
                                TV_grade.setText("N/A");
                            } else {
                                TV_grade.setText(mp_item_detail.result.item_details.grader);
                            }
                            if (mp_item_detail.result.inventory_item.use_stock_photo != null && mp_item_detail.result.inventory_item.use_stock_photo.equals("1")) {
                                TV_stockphoto.setText(mp_item_detail.result.inventory_item.use_stock_photo_message);
                                TV_stockphoto.setVisibility(View.VISIBLE);
                            } else {
                                TV_stockphoto.setVisibility(View.GONE);
                            }
                            // This is reached only when price_high is non-empty. For an ungraded
                            // item with grade_value "0" and a positive price_high (commas
                            // stripped, so "1,250.00" gives 1250.0), a value flag of "1" shows "$"
                            // plus that value, greyed and disabled. Any other flag shows an
                            // enabled-looking "Subscribe Now". All other items get a disabled grey
                            // "Subscribe Now".
                            TV_subscribe.setTextColor(Color.parseColor(themecolor_code));
                            if (!mp_item_detail.result.inventory_item.price_high.equals("")) {
                                if (!mp_item_detail.result.inventory_item.graded && mp_item_detail.result.inventory_item.grade_value.equalsIgnoreCase("0") && Double.parseDouble(mp_item_detail.result.inventory_item.price_high.replaceAll(",", "")) > 0) {
                                    if (mp_item_detail.result.inventory_item.has_beckett_value.equalsIgnoreCase("1")) {
                                        TV_subscribe.setText("$" + Html.fromHtml(mp_item_detail.result.inventory_item.beckett_value));
                                        TV_subscribe.setEnabled(false);
                                        TV_subscribe.setTextColor(getResources().getColor(R.color.grey_level4));

                                    } else {
                                        TV_subscribe.setText("Subscribe Now");
                                        TV_subscribe.setTextColor(Color.parseColor(themecolor_code));
                                    }
                                } else {
                                    TV_subscribe.setText("Subscribe Now");
                                    TV_subscribe.setEnabled(false);
                                    TV_subscribe.setTextColor(getResources().getColor(R.color.grey_level4));
                                }
                            }
                            // Each flag equal to "1" reveals its badge and the attribute row that
                            // holds the badges.
                            if(mp_item_detail.result.inventory_item.memorabilia.equals("1")){
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_MEM.setVisibility(View.VISIBLE);
                            }
                            if(mp_item_detail.result.inventory_item.autographed.equals("1")){
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_AU.setVisibility(View.VISIBLE);
                            }
                            if(mp_item_detail.result.inventory_item.serial_numbered.equals("1")){
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_SER.setVisibility(View.VISIBLE);
                            }
                            if(mp_item_detail.result.inventory_item.rookie_card.equals("1")){
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_RC.setVisibility(View.VISIBLE);
                            }
                            if (!mp_item_detail.result.item_details.print_run.equals("")) {
                                TV_PrintRun.setText(mp_item_detail.result.item_details.print_run);
                            }
                            if (!mp_item_detail.result.inventory_item.other_attributes.equals("")) {
                                TV_otherattributes.setText(mp_item_detail.result.inventory_item.other_attributes);
                                LL_otherattributes.setVisibility(View.VISIBLE);
                            }
                            else{
                                LL_otherattributes.setVisibility(View.GONE);
                            }
                            if(mp_item_detail.result.inventory_item.graded)
                            {
                                IV_grade.setVisibility(View.VISIBLE);
                            }
                            if(mp_item_detail.result.inventory_item.new_item)
                            {
                                IV_new.setVisibility(View.VISIBLE);
                            }

                            // On sale (status "1"): the regular price is struck through in red and
                            // the sale price is shown next to it. When an end timestamp exists,
                            // the end date is shown, and the saving percentage is added only while
                            // that end is still in the future. Without sale data, only the regular
                            // price is shown.
                            if (mp_item_detail.result.inventory_item.on_sale!=null&&mp_item_detail.result.inventory_item.on_sale.status != null ) {
                                if(mp_item_detail.result.inventory_item.on_sale.status.equals("1")){
                                    IV_onsale.setVisibility(View.VISIBLE);
                                    Tv_price.setText("$" + mp_item_detail.result.inventory_item.price);
                                    Tv_price.setPaintFlags(Tv_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                                    Tv_price.setTextColor(getResources().getColor(R.color.red_arrow));
                                    Tv_saleprice.setText("$" + mp_item_detail.result.inventory_item.sale_price);
                                    Tv_saleprice.setVisibility(View.VISIBLE);
                                    if(!mp_item_detail.result.inventory_item.sale_end_timestamp.equals("")){
                                        String sale_enddate = Util.mp_convert_date(mp_item_detail.result.inventory_item.sale_end_timestamp);
                                        Date expected_fulfillment__date = Util.parseServerDate(mp_item_detail.result.inventory_item.sale_end_timestamp);
                                        Date date = Calendar.getInstance().getTime();
                                        if(expected_fulfillment__date.after(date))
                                        {
                                            Tv_saleenddate.setText("Sale ends on "+sale_enddate+ " you save "+mp_item_detail.result.inventory_item.sale_price_percentage+"%");
                                            Tv_saleenddate.setVisibility(View.VISIBLE);
                                        }else {
                                            Tv_saleenddate.setText("Sale ends on "+sale_enddate);
                                            Tv_saleenddate.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else {
                                    Tv_price.setText("$" + mp_item_detail.result.inventory_item.price);
                                }
                            } else {
                                Tv_price.setText("$" + mp_item_detail.result.inventory_item.price);
                            }

                            // Graded items hide the percentage line. Ungraded items with
                            // grade_value "0" show "N% off" only when a percentage is present.
                            // Other grade values leave the line as it was.
                            if(mp_item_detail.result.inventory_item.graded)
                            {
                                TV_salepercentage.setVisibility(View.GONE);
                            }
                            else if(mp_item_detail.result.inventory_item.grade_value.equalsIgnoreCase("0")) {
                                TV_salepercentage.setVisibility(View.VISIBLE);
                                if(!mp_item_detail.result.inventory_item.price_off_percentage.equals("")){
                                    TV_salepercentage.setText(mp_item_detail.result.inventory_item.price_off_percentage+"% off Beckett Value");
                                }else{
                                    TV_salepercentage.setVisibility(View.GONE);
                                }

                            }

                            // imageurl
                            this.Itemimageurl.add(mp_item_detail.result.inventory_item.front_image_url);
                            this.Itemimageurl.add(mp_item_detail.result.inventory_item.back_image_url);
                            mPager.setAdapter(new MP_pager_adapter(getActivity(), Itemimageurl));
                            indicator.setViewPager(mPager);

                            // playername
                            JSONObject playersObj = new JSONObject(value).getJSONObject("result").optJSONObject("item_details").optJSONObject("players");

                            final StringBuilder stringBuilder = new StringBuilder();
                            Iterator<String> iterator = playersObj.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                JSONObject ob = playersObj.optJSONObject(key);
                                String Id = ob.optString("id");
                                String name = ob.optString("display_name");
                                if (stringBuilder.length() != 0) {
                                    stringBuilder.append(", " + name);
                                } else {
                                    stringBuilder.append(name);
                                }
                            }

                            if (!stringBuilder.toString().equals("")) {
                                TV_playername.setText(stringBuilder.toString());
                            }

                            // The price button appears only when itemtype is "59" or "ITEM"
                            // (ignoring case) and the item has a url_name.
                            if((itemtype.equalsIgnoreCase("59") || itemtype.equalsIgnoreCase("ITEM")) && !mp_item_detail.result.inventory_item.url_name.equals("")){
                                BT_viewopgprice.setVisibility(View.VISIBLE);
                            }else{
                                BT_viewopgprice.setVisibility(View.GONE);
                            }

                        } else {
                            noDataAvailable.setVisibility(View.VISIBLE);
                            RL_mpdetail.setVisibility(View.GONE);

                        }

                        break;

                    case REQ_CODE_ADD_TO_CART:
                        // Success requests a fresh cart count, animates the cart icon and vibrates
                        // for 100 ms. Each listed status code gets its own reaction, and E_386
                        // swaps in the dashboard without adding to the back stack.
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            GetCartCountApiCall();
                            activity.mp_storefrontcarticonAnimate();
                            vibrate.vibrate(100);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_386")) {
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();

                        } else if (vo.getStatus_code().equalsIgnoreCase("E_358")) {

                            // For status E_358 the response carries a new cart id in
                            // result.cs_cart_id. It is stored and the add is retried with the
                            // item and quantity of the last add request.
                            JSONObject jsonObject = new JSONObject(value);
                            JSONObject object = jsonObject.getJSONObject("result");
                            cartid = object.optString("cs_cart_id");
                            save_mp_cartid(cartid);
                            AddToCartAPI(lastCartInventoryId, lastCartQty, "card");
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, vo.msg);
                        } else {
                            // Any other failure shows each warning message as its own toast. A
                            // reply without a warnings array throws here and is only logged.
                            JSONObject jsonObject = new JSONObject(value);
                            JSONArray warnings = jsonObject.getJSONObject("result").optJSONArray("warnings");
                            for (int i = 0; i < warnings.length(); i++) {
                                JSONObject innerobj = warnings.optJSONObject(i);
                                String msg = innerobj.optString("msg");
                                Util.showLongToast(context, msg);
                            }
                        }
                        break;

                    case REQ_CODE_CART_COUNT:
                        // No status check is made here; result.total_items must parse as an int.
                        // An empty or non-numeric value throws, and the catch below logs it.
                        JSONObject jsonObject = new JSONObject(value);
                        JSONObject object = jsonObject.getJSONObject("result");
                        String cartCount = object.optString("total_items");
                        String CartId = object.optString("cs_cart_id");
                        activity.setStorefrontCartUiComponent(View.VISIBLE, Integer.parseInt(cartCount));
                        cartid = CartId;
                        save_mp_cartid(CartId);
                        break;

                    case GET_STATS_REQ_CODE:
                        // Only a successful reply replaces mp_dealerStats. After a failure it
                        // stays null or keeps the earlier stats.
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            mp_dealerStats = gson.fromJson(value, MP_DealerStats.class);

                            SetStatsValue(mp_dealerStats);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, vo.msg);

                        } else {
                            alertDialog(context, vo.msg);
                        }
                        break;


                    case SHOP_FOR_RELATEDITEM:
                        // Both grids start on "Sport", which is also the first spinner entry, so
                        // the spinners and the grids agree after the first reply.
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            mp_shopRelatedItems = gson.fromJson(value, MP_ShopRelatedItems.class);
                            setRecyclerView(mp_shopRelatedItems, "Sport");
                            setMarketplaceRecyclerView(mp_shopRelatedItems, "Sport");
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, vo.msg);

                        } else {
                            alertDialog(context, vo.msg);
                        }
                        break;


                    case GET_FEEDBACK_REQ_CODE:
                        // Each page is appended to readreviewlist. An empty first page shows a "no
                        // feedback" dialog instead. Otherwise the total is updated and the dialog
                        // is either opened or refreshed.
                        if (vo.getStatus().equalsIgnoreCase("true")) {

                            MP_feedbackListModel feedbackListModel = gson.fromJson(value, MP_feedbackListModel.class);

                            readreviewlist.addAll(feedbackListModel.getResult().storefront_feedbacks);

                            if (readreviewlist.size() > 0) {
                                total_feedbackcount = Integer.parseInt(feedbackListModel.getResult().total_feedback_count);
                                setFeedbackRecyclerView(readreviewlist);
                            } else {
                                dialgueWithButton(context, "No feedback for this dealer yet.");
                            }

                        } else if (vo.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, vo.msg);
                        } else if (vo.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context, vo.msg);

                        } else {
                            alertDialog(context, vo.msg);
                        }
                        break;

                }

            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            // Only a failed item-detail reply switches the screen to the no-data view; failures of
            // the other requests are only logged.
            if (resCode == REQ_CODE_PLAYER_DETAIL) {
                noDataAvailable.setVisibility(View.VISIBLE);
                RL_mpdetail.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Stores the label for the view-more click, then shows the match list chosen by the label:
     * "Sport", "Brand" and "Set" have their own lists, and any other label (the spinner's
     * "Player") uses the player list. A null or empty list hides the grid and view-more and shows
     * the no-record message in red.
     */
    private void setRecyclerView(MP_ShopRelatedItems mp_shopRelatedItems, String item) {

        try {

            this.storefrontSelectedSport = item;
            RV_relateditemStorefront.setHasFixedSize(true);
            PreferenceDecorator relatedDecator = new PreferenceDecorator(context, DividerItemDecoration.VERTICAL);
            // The divider is added only while the grid has no decorations, so repeated spinner
            // changes do not stack dividers.
            if (RV_relateditemStorefront.getItemDecorationCount() == 0) RV_relateditemStorefront.addItemDecoration(relatedDecator);
            RV_relateditemStorefront.setNestedScrollingEnabled(false);

            if (item.equals("Sport")) {

                if (mp_shopRelatedItems.result.sport_storefront.matches != null && mp_shopRelatedItems.result.sport_storefront.matches.size() > 0) {

                    noDataRelatedStorefront.setVisibility(View.GONE);
                    RV_relateditemStorefront.setVisibility(View.VISIBLE);
                    TV_storefrontViewMore.setVisibility(View.VISIBLE);
                    // A new adapter and a two-column grid are built on each selection. The
                    // fragment is passed as the click listener, and the adapter also receives the
                    // fragment's arguments.
                    adapter = new Storefront_RelatedItemAdapter(mp_shopRelatedItems.result.sport_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RV_relateditemStorefront.setAdapter(adapter);
                    RV_relateditemStorefront.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_storefrontViewMore.setVisibility(View.GONE);
                    noDataRelatedStorefront.setVisibility(View.VISIBLE);
                    Tv_storefrontnorecord.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relateditemStorefront.setVisibility(View.GONE);
                }

            } else if (item.equals("Brand")) {

                if (mp_shopRelatedItems.result.brand_storefront.matches != null && mp_shopRelatedItems.result.brand_storefront.matches.size() > 0) {

                    noDataRelatedStorefront.setVisibility(View.GONE);
                    RV_relateditemStorefront.setVisibility(View.VISIBLE);
                    TV_storefrontViewMore.setVisibility(View.VISIBLE);
                    adapter = new Storefront_RelatedItemAdapter(mp_shopRelatedItems.result.brand_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RV_relateditemStorefront.setAdapter(adapter);
                    RV_relateditemStorefront.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_storefrontViewMore.setVisibility(View.GONE);
                    noDataRelatedStorefront.setVisibility(View.VISIBLE);
                    Tv_storefrontnorecord.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relateditemStorefront.setVisibility(View.GONE);
                }
            } else if (item.equals("Set")) {
                if (mp_shopRelatedItems.result.set_id_storefront.matches != null && mp_shopRelatedItems.result.set_id_storefront.matches.size() > 0) {

                    noDataRelatedStorefront.setVisibility(View.GONE);
                    RV_relateditemStorefront.setVisibility(View.VISIBLE);
                    TV_storefrontViewMore.setVisibility(View.VISIBLE);

                    adapter = new Storefront_RelatedItemAdapter(mp_shopRelatedItems.result.set_id_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RV_relateditemStorefront.setAdapter(adapter);
                    RV_relateditemStorefront.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_storefrontViewMore.setVisibility(View.GONE);
                    noDataRelatedStorefront.setVisibility(View.VISIBLE);
                    Tv_storefrontnorecord.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relateditemStorefront.setVisibility(View.GONE);
                }
            } else {
                if (mp_shopRelatedItems.result.player_storefront.matches != null && mp_shopRelatedItems.result.player_storefront.matches.size() > 0) {

                    noDataRelatedStorefront.setVisibility(View.GONE);
                    RV_relateditemStorefront.setVisibility(View.VISIBLE);
                    TV_storefrontViewMore.setVisibility(View.VISIBLE);
                    adapter = new Storefront_RelatedItemAdapter(mp_shopRelatedItems.result.player_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RV_relateditemStorefront.setAdapter(adapter);
                    RV_relateditemStorefront.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_storefrontViewMore.setVisibility(View.GONE);
                    noDataRelatedStorefront.setVisibility(View.VISIBLE);
                    Tv_storefrontnorecord.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relateditemStorefront.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    //=MarketPlace related items==//
    private void setMarketplaceRecyclerView(MP_ShopRelatedItems mp_shopRelatedItems, String item) {

        try {

            this.MarketplaceSelectedSport = item;
            RV_relatedMarketplace.setHasFixedSize(true);
            PreferenceDecorator relatedDecator = new PreferenceDecorator(context, DividerItemDecoration.VERTICAL);
            if (RV_relatedMarketplace.getItemDecorationCount() == 0) RV_relatedMarketplace.addItemDecoration(relatedDecator);
            RV_relatedMarketplace.setNestedScrollingEnabled(false);


            if (item.equals("Sport")) {

                if (mp_shopRelatedItems.result.sport_marketplace.matches != null && mp_shopRelatedItems.result.sport_marketplace.matches.size() > 0) {

                    noDataRelatedMP.setVisibility(View.GONE);
                    RV_relatedMarketplace.setVisibility(View.VISIBLE);
                    TV_marketplaceViewMore.setVisibility(View.VISIBLE);
                    relatedItemMarketplace = new Storefront_RelatedItemMarketplace(mp_shopRelatedItems.result.sport_marketplace.matches, themecolor_code, context, this, fragmentManager, "");
                    RV_relatedMarketplace.setAdapter(relatedItemMarketplace);
                    RV_relatedMarketplace.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_marketplaceViewMore.setVisibility(View.GONE);
                    noDataRelatedMP.setVisibility(View.VISIBLE);
                    Tv_noRecordMarketplace.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relatedMarketplace.setVisibility(View.GONE);
                }

            } else if (item.equals("Brand")) {

                if (mp_shopRelatedItems.result.brand_marketplace.matches != null && mp_shopRelatedItems.result.brand_marketplace.matches.size() > 0) {

                    noDataRelatedMP.setVisibility(View.GONE);
                    RV_relatedMarketplace.setVisibility(View.VISIBLE);
                    TV_marketplaceViewMore.setVisibility(View.VISIBLE);
                    relatedItemMarketplace = new Storefront_RelatedItemMarketplace(mp_shopRelatedItems.result.brand_marketplace.matches, themecolor_code, context, this, fragmentManager, "");
                    RV_relatedMarketplace.setAdapter(relatedItemMarketplace);
                    RV_relatedMarketplace.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_marketplaceViewMore.setVisibility(View.GONE);
                    noDataRelatedMP.setVisibility(View.VISIBLE);
                    Tv_noRecordMarketplace.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relatedMarketplace.setVisibility(View.GONE);
                }
            } else if (item.equals("Set")) {
                if (mp_shopRelatedItems.result.set_id_marketplace.matches != null && mp_shopRelatedItems.result.set_id_marketplace.matches.size() > 0) {

                    noDataRelatedMP.setVisibility(View.GONE);
                    RV_relatedMarketplace.setVisibility(View.VISIBLE);
                    TV_marketplaceViewMore.setVisibility(View.VISIBLE);
                    relatedItemMarketplace = new Storefront_RelatedItemMarketplace(mp_shopRelatedItems.result.set_id_marketplace.matches, themecolor_code, context, this, fragmentManager, "");
                    RV_relatedMarketplace.setAdapter(relatedItemMarketplace);
                    RV_relatedMarketplace.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_marketplaceViewMore.setVisibility(View.GONE);
                    noDataRelatedMP.setVisibility(View.VISIBLE);
                    Tv_noRecordMarketplace.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relatedMarketplace.setVisibility(View.GONE);
                }
            } else {
                if (mp_shopRelatedItems.result.player_marketplace.matches != null && mp_shopRelatedItems.result.player_marketplace.matches.size() > 0) {

                    noDataRelatedMP.setVisibility(View.GONE);
                    RV_relatedMarketplace.setVisibility(View.VISIBLE);
                    TV_marketplaceViewMore.setVisibility(View.VISIBLE);
                    relatedItemMarketplace = new Storefront_RelatedItemMarketplace(mp_shopRelatedItems.result.player_marketplace.matches, themecolor_code, context, this, fragmentManager, "");
                    RV_relatedMarketplace.setAdapter(relatedItemMarketplace);
                    RV_relatedMarketplace.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    TV_marketplaceViewMore.setVisibility(View.GONE);
                    noDataRelatedMP.setVisibility(View.VISIBLE);
                    Tv_noRecordMarketplace.setTextColor(getResources().getColor(R.color.red_arrow));
                    RV_relatedMarketplace.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Copies the dealer stats into the stats panel and keeps the dealer email for the contact
     * action. The counts are used as the server sent them.
     */
    private void SetStatsValue(MP_DealerStats mp_dealerStats) {

        try {
            TV_totalcardsForSale.setText(mp_dealerStats.result.item_detail_stats.cards_for_sale);
            TV_feedbackScore.setText(mp_dealerStats.result.storefront.rating_overall);

            storefront_contactemail = mp_dealerStats.result.storefront.email;

            sold_card_yesterday.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_yesterday);
            sold_card_week.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_week);
            sold_card_month.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_month);
            sold_card_year.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_year);
            sold_card_lifetime.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_lifetime);

            sold_card_yesterdayqty.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_yesterday_qty);
            sold_card_weekqty.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_week_qty);
            sold_card_monthqty.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_month_qty);
            sold_card_yearqty.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_year_qty);
            sold_card_lifetimeqty.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.sold_card_lifetime_qty);

            add_card_yesterday.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.add_card_yesterday);
            add_card_week.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.add_card_week);
            add_card_month.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.add_card_month);
            add_card_year.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.add_card_year);
            add_card_lifetime.setText(mp_dealerStats.result.item_detail_stats.dealer_stats.add_card_lifetime);

            // domestic_shipping_cost must be an integer string. For example, "50" shows "Free
            // Domestic Shipping (min. order $50)" and "0" hides the line. A value such as "49.99"
            // throws, but the fields above are already set, so only the shipping line is skipped.
            if (Integer.parseInt(mp_dealerStats.result.item_detail_stats.domestic_shipping_cost) > 0) {
                TV_domesticshipping.setVisibility(View.VISIBLE);
                TV_domesticshipping.setText("Free Domestic Shipping (min. order $" + mp_dealerStats.result.item_detail_stats.domestic_shipping_cost + ")");
            } else {
                TV_domesticshipping.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int reqCode, String urlHit, String param, String response, String status) {
        if (isNetworkAvailable(context)) {
            dialgueWithButton(context, "Server is busy please try later!");
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }


    /**
     * Handles the screen's taps by view id. Most cases first call isRepeatClick so a quick second
     * tap on the same control is ignored. Any exception, for example from stats that have not
     * arrived yet, is logged by the catch at the end.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.BT_add:
                    checkmultipleclick();
                    // The + button counts up until the shown quantity equals itemQuantityavailable
                    // as text. With "3" available, the count goes 1, 2, 3, and the next tap shows
                    // the max-quantity alert.
                    if (!itemQuantityavailable.equalsIgnoreCase("") && itemQuantityavailable != null) {
                        if (!itemQuantityavailable.equalsIgnoreCase(TV_quantity.getText().toString())) {
                            int qty = Integer.parseInt(TV_quantity.getText().toString());
                            qty += 1;
                            TV_quantity.setText(String.valueOf(qty));
                        } else {
                            QuantityAlert(context, context.getString(R.string.max_quantity));
                        }
                    }
                    break;
                case R.id.BT_subtract:
                    checkmultipleclick();
                    if (!itemQuantityavailable.equalsIgnoreCase("") && itemQuantityavailable != null) {
                        int qty = Integer.parseInt(TV_quantity.getText().toString());
                        // The quantity never goes below 1.
                        if (qty > 1) {
                            qty -= 1;
                            TV_quantity.setText(String.valueOf(qty));
                        }
                    }
                    break;
                case R.id.TV_tryagain:
                    // Repeats the start-up sequence from onCreateView, for when the first attempt
                    // found no network.
                    if (isRepeatClick(view)) break;
                    if (isNetworkAvailable(context)) {
                        RelatedItemsSpinnerSet();
                        getItemDetail(storeid, itemtype, inventoryitemid);
                        ShopForRelatedItemAPICall();
                        StorefrontStatsAPICall();
                        SetthemecolorCode();
                    } else {

                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;


                case R.id.BT_viewopgprice:
                    if (isNetworkAvailable(context)) {
                        // Opens the price view for itemId with ITEMORPLAYER set to 2. itemId is
                        // "0" if the item-detail reply has not arrived.
                        Bundle bundle = new Bundle();
                        BeckettFeedCardDetailFragment beckettFeedCardDetailFragment = new BeckettFeedCardDetailFragment();
                        bundle.putInt("ITEMORPLAYER", 2);
                        bundle.putString("id", itemId);
                        bundle.putString("KEY", "MARKETPLACE_FRAGMENT_TAG");
                        beckettFeedCardDetailFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedCardDetailFragment).addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }


                    break;

                case R.id.BT_viewpopreport:

                    if (isNetworkAvailable(context)) {
                        if (isRepeatClick(view)) break;
                        GradingPopReportStatsFragment popReportStatsFragment = new GradingPopReportStatsFragment();
                        Bundle bundle = new Bundle();
                        // The player argument is whatever TV_playername currently shows, so it is
                        // the layout's default text if the reply listed no players.
                        bundle.putString("SportId", sportid);
                        bundle.putString("Player", TV_playername.getText().toString());
                        bundle.putString("SetName", setname);
                        bundle.putString("KEY", "GRADING_POP_REPORT_FRAGMENT_TAG");
                        popReportStatsFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, popReportStatsFragment).addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case R.id.TV_contactdealer:
                    if (isRepeatClick(view)) break;
                    // The email is known only after the stats reply. Until then the tap does
                    // nothing.
                    if (storefront_contactemail != null && !storefront_contactemail.equals("")) {
                        shareToGMail(new String[]{storefront_contactemail}, "", "");
                    }
                    break;

                case R.id.TV_shippinginformation:
                    if (isRepeatClick(view)) break;
                    // Needs mp_dealerStats. Before the stats reply, building the popup throws and
                    // the catch logs it.
                    storefrontDialogList(context, mp_dealerStats, "shipping_methods");
                    break;

                case R.id.TV_addcart:
                    if (isRepeatClick(view)) break;
                    // Adds the shown quantity of this screen's own inventory item.
                    AddToCartAPI(inventoryitemid, TV_quantity.getText().toString(), "card");
                    break;

                case R.id.TV_cardsYouWant:
                    if (isNetworkAvailable(context)) {
                        if (isRepeatClick(view)) break;
                        // Forwards the storefront details from this screen's arguments, with the
                        // business name taken from the stats reply.
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id", storeid);
                        bundle.putString("theme_color_code", themecolor_code);
                        bundle.putString("storefront_business_name",mp_dealerStats.result.storefront.business_name);
                        bundle.putString("storefront_logo", storefront_logo);
                        bundle.putString("storefrontdescription", storefront_description);
                        bundle.putString("storefronttagline", storefront_tagline);
                        bundle.putString("storefrontaddress", storefront_address);
                        bundle.putString("dealersince", dealer_since);
                        bundle.putString("orderfilled", orders_filled);
                        bundle.putString("itemsfilled", items_filled);
                        bundle.putString("storefrontvacation", storefrontvacation);
                        bundle.putString("vacationstart", vacationstart);
                        bundle.putString("vacationend", vacationend);
                        bundle.putString("vacationmessage", vacationmessage);
                        bundle.putString("storefront_name", storefront_name);
                        bundle.putString("store_id", storeid);
                        bundle.putString("vacationmessage", vacationmessage);
                        MP_CardsYouWant cardsYouWantfragment = new MP_CardsYouWant();
                        cardsYouWantfragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardsYouWantfragment).addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.TV_readReviews:

                    if (isNetworkAvailable(context)) {
                        if (isRepeatClick(view)) break;
                        // The list and page are reset before page 0 is requested, so reopening the
                        // reviews starts from the first page.
                        readreviewlist.clear();
                        feedbackpage = 0;
                        StorefrontFeedbackAPICall(0);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }

                    break;

                case R.id.TV_topSport:
                    if (isRepeatClick(view)) break;
                    storefrontDialogList(context, mp_dealerStats, "sports");
                    break;
                case R.id.TV_topBrand:
                    if (isRepeatClick(view)) break;
                    storefrontDialogList(context, mp_dealerStats, "brands");
                    break;
                case R.id.TV_subscribe:

                    if (isNetworkAvailable(context)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SPORT_ID", sportid);
                        SingleSportSubscriptionPlanFragment singleSportSubscriptionPlanFragment = new SingleSportSubscriptionPlanFragment();
                        singleSportSubscriptionPlanFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, singleSportSubscriptionPlanFragment).addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.TV_storefrontViewMore:

                    // The view-more screens get the whole cached related-items reply plus the
                    // label last shown, so they open on the same bucket as the grid here.
                    if (isRepeatClick(view)) break;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shoprelateditems", mp_shopRelatedItems);
                    bundle.putString("SPORT", storefrontSelectedSport);
                    bundle.putString("theme_color_code", themecolor_code);
                    bundle.putString("storefront_business_name",mp_dealerStats.result.storefront.business_name);
                    bundle.putString("storefront_logo", storefront_logo);
                    bundle.putString("storefrontdescription", storefront_description);
                    bundle.putString("storefronttagline", storefront_tagline);
                    bundle.putString("storefrontaddress", storefront_address);
                    bundle.putString("dealersince", dealer_since);
                    bundle.putString("orderfilled", orders_filled);
                    bundle.putString("itemsfilled", items_filled);
                    bundle.putString("storefrontvacation", storefrontvacation);
                    bundle.putString("vacationstart", vacationstart);
                    bundle.putString("vacationend", vacationend);
                    bundle.putString("vacationmessage", vacationmessage);
                    bundle.putString("storefront_name", storefront_name);
                    bundle.putString("store_id", storeid);
                    bundle.putString("vacationmessage", vacationmessage);
                    bundle.putString("hide_additional_information", hide_additional_information);

                    MPShop_RelatedItems relatedItem = new MPShop_RelatedItems();
                    relatedItem.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, relatedItem).addToBackStack(null).commit();

                    break;


                case R.id.TV_marketplaceViewMore:

                    if (isRepeatClick(view)) break;
                    Bundle bundleMarketplace = new Bundle();
                    bundleMarketplace.putSerializable("shoprelateditems", mp_shopRelatedItems);
                    bundleMarketplace.putString("SPORT", MarketplaceSelectedSport);
                    bundleMarketplace.putString("theme_color_code", themecolor_code);
                    bundleMarketplace.putString("hide_additional_information", hide_additional_information);

                    MPShopRelatedMarketplace shopRelatedMarketplace = new MPShopRelatedMarketplace();
                    shopRelatedMarketplace.setArguments(bundleMarketplace);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, shopRelatedMarketplace).addToBackStack(null).commit();

                    break;
                // Collapse and expand swap which of the two buttons is visible and toggle the
                // stats block.
                case R.id.TV_statsCollapse:
                    if (isRepeatClick(view)) break;
                    LL_storefrontStats.setVisibility(View.GONE);
                    TV_statsCollapse.setVisibility(View.GONE);
                    TV_statsExpand.setVisibility(View.VISIBLE);
                    break;
                case R.id.TV_statsExpand:
                    if (isRepeatClick(view)) break;
                    LL_storefrontStats.setVisibility(View.VISIBLE);
                    TV_statsCollapse.setVisibility(View.VISIBLE);
                    TV_statsExpand.setVisibility(View.GONE);
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The id and quantity are stored before the request so that an E_358 reply can resend them
     * unchanged. cartid may be null on a first add.
     */
    private void AddToCartAPI(String inventoryid, String itemqty, String cardorslab) {

        try {
            if (activity.isNetworkAvailable()) {
                lastCartInventoryId = inventoryid;
                lastCartQty = itemqty;
                eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_TO_CART, inventoryid, itemqty, cardorslab, cartid);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * One-button message popup. It cannot be dismissed by Back or an outside tap, only by Ok. The
     * transparent background set later replaces the white one set first.
     */
    private void alertDialog(final Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.TV_message);
        text.setText(msg);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        TextView tvyes = (TextView) dialog.findViewById(R.id.TV_ok);
        tvyes.setText("Ok");
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Lists the dealer's brands, sports or shipping methods, as chosen by type, in a dismissible
     * popup. For "brands" and "sports", an empty list shows "None" instead of the list. The
     * adapter gets this fragment as its listener, and a tap on a row comes back through the
     * four-argument onItemClick as "popitemclick".
     */
    private void storefrontDialogList(final Context context, MP_DealerStats mp_dealerStats, String type) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.storefront_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        Button BT_close = (Button) dialog.findViewById(R.id.BT_close);
        TextView TV_nodata = (TextView) dialog.findViewById(R.id.TV_nodata);
        BT_close.setTextColor(Color.parseColor(themecolor_code));
        BT_close.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.RV_list);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        storefront_popupAdapter = new Storefront_popupAdapter(mp_dealerStats.result.item_detail_stats, context, themecolor_code, type, mp_dealerStats.result, this, dialog);
        recyclerView.setAdapter(storefront_popupAdapter);


        if (type.equalsIgnoreCase("brands") && mp_dealerStats.result.item_detail_stats.brands.size() == 0) {
            TV_nodata.setText("None");
            TV_nodata.setTextColor(Color.parseColor(themecolor_code));
            recyclerView.setVisibility(View.GONE);
            TV_nodata.setVisibility(View.VISIBLE);
        }
        if (type.equalsIgnoreCase("sports") && mp_dealerStats.result.item_detail_stats.sports.size() == 0) {
            TV_nodata.setText("None");
            recyclerView.setVisibility(View.GONE);
            TV_nodata.setVisibility(View.VISIBLE);
            TV_nodata.setTextColor(Color.parseColor(themecolor_code));
        }

        BT_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * Builds a review popup over the current readreviewlist and replaces feedbackadapter. Unlike
     * setFeedbackRecyclerView, it does not keep the dialog in ReadReviewsdialog.
     */
    private void storefrontReadReviewDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.storefront_read_review_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        Button BT_close = (Button) dialog.findViewById(R.id.BT_close);


        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.RV_feedbacklist);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        feedbackadapter = new MP_feedbackPopupAdapter(readreviewlist, themecolor_code, context, this);
        recyclerView.setAdapter(feedbackadapter);

        BT_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }

    private void setFeedbackRecyclerView(ArrayList<MP_feedbackListModel.Mp_Storefrontfeedback> readreviewlist) {

        try {

            // While the dialog is open, the adapter already points at readreviewlist, so a later
            // page only needs a refresh. When the dialog is closed or missing, a new dialog and
            // adapter are built.
            if ((ReadReviewsdialog != null) && (ReadReviewsdialog.isShowing())) {
                feedbackadapter.notifyDataSetChanged();
            } else {
                ReadReviewsdialog = new Dialog(context);
                ReadReviewsdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ReadReviewsdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
                ReadReviewsdialog.setContentView(R.layout.storefront_read_review_popup);
                ReadReviewsdialog.setCanceledOnTouchOutside(false);
                Window window = ReadReviewsdialog.getWindow();
                ReadReviewsdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                ReadReviewsdialog.setCancelable(true);
                Button BT_close = (Button) ReadReviewsdialog.findViewById(R.id.BT_close);
                RecyclerView recyclerView = (RecyclerView) ReadReviewsdialog.findViewById(R.id.RV_feedbacklist);
                TextView TV_storefrontname = ReadReviewsdialog.findViewById(R.id.TV_storefrontname);
                View gradienttheme = ReadReviewsdialog.findViewById(R.id.VW_feedbackgradienttheme);


                RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setNestedScrollingEnabled(false);

                gradienttheme.setBackgroundColor(Color.parseColor(themecolor_code));
                // Alpha 130 of 255 leaves the theme color about half transparent over the header.
                gradienttheme.getBackground().setAlpha(130);
                TV_storefrontname.setText(storefront_name);
                feedbackadapter = new MP_feedbackPopupAdapter(readreviewlist, themecolor_code, context, this);
                recyclerView.setAdapter(feedbackadapter);

                BT_close.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        ReadReviewsdialog.dismiss();

                    }
                });

                ReadReviewsdialog.show();
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Stores the click time, for no particular control, only when at least 1000 ms of
     * elapsedRealtime have passed since the stored one. elapsedRealtime is used because it is not
     * affected by wall-clock changes.
     */
    public void checkmultipleclick() {
        // Within 1000 ms of the stored time nothing is changed. Outside that window the time is
        // restamped and the stored key cleared, so the next isRepeatClick on any control is
        // accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        mLastClickKey = null;
    }

    /**
     * True for a second tap on the same view or action key within 1000 ms of the last accepted
     * tap; a tap on another control is accepted and recorded.
     */
    private boolean isRepeatClick(Object key) {
        // Keys can be views or strings. String keys such as "Cart" plus an inventory id keep taps
        // on different items apart.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    /**
     * Writes the same "marketplace_cart_id" key that onCreateView reads, so the next screen starts
     * with this cart. apply() saves in the background without blocking.
     */
    public void save_mp_cartid(String cart_id) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("marketplace_cart_id", cart_id);
        editor.apply();
    }

    private void RelatedItemsSpinnerSet() {
        try {
            // The labels must match the strings setRecyclerView and setMarketplaceRecyclerView
            // test for. "Sport" comes first to match the default drawn after the related-items
            // reply, and "Player" reaches the final else.
            List<String> spinnerlist = new ArrayList<String>();
            spinnerlist.add("Sport");
            spinnerlist.add("Brand");
            spinnerlist.add("Set");
            spinnerlist.add("Player");

            // One adapter serves both spinners. The closed spinner shows grey left-aligned text,
            // and the drop-down rows are grey and centered.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                    R.layout.spinner_left_align_item, R.id.tvCustom, spinnerlist) {
                @Override
                public boolean isEnabled(int position) {
                    return super.isEnabled(position);
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view;
                    view = super.getView(position, convertView, parent);
                    TextView textview = (TextView) view.findViewById(R.id.tvCustom);
                    textview.setGravity(Gravity.LEFT);
                    textview.setTextColor(Color.GRAY);
                    return view;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {

                    View dropDownView = super.getDropDownView(position, convertView, parent);
                    TextView textview = (TextView) dropDownView.findViewById(R.id.tvCustom);
                    textview.setGravity(Gravity.CENTER);
                    textview.setTextColor(Color.GRAY);
                    return dropDownView;
                }
            };

            this.Sp_relatedItems.setAdapter(adapter);
            this.Sp_relatedItemsMarketplace.setAdapter(adapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Builds a plain-text send intent with the dealer's address. If several handlers match, the
     * last one whose package ends in ".gm" or whose class name contains "gmail" is targeted
     * directly; otherwise the intent stays implicit. When no app can handle it, startActivity
     * throws and onClick's catch logs it.
     */
    private void shareToGMail(String[] to, String subject, String body) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }

        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        activity.startActivity(emailIntent);

    }

    /**
     * Like alertDialog, but Back and the Ok button both close it. The listener on the hidden "no"
     * button can never be reached.
     */
    private void QuantityAlert(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        TextView text = (TextView) dialog.findViewById(R.id.TV_message);
        TextView tvyes = (TextView) dialog.findViewById(R.id.TV_ok);
        text.setText(msg);
        tvyes.setText("Ok");
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Tints the labels, buttons and stats headers with the storefront color. themecolor_code must
     * be a string Color.parseColor accepts, such as "#1A2B3C". Anything else throws, and because
     * this method has no catch, the exception ends onCreateView's try after the requests have been
     * sent.
     */
    private void SetthemecolorCode() {

        TV_storefronttitle.setTextColor(Color.parseColor(themecolor_code));
        TV_feedbackScore.setTextColor(Color.parseColor(themecolor_code));
        TV_totalcardsForSale.setTextColor(Color.parseColor(themecolor_code));
        TV_addcart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        TV_statsCollapse.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        TV_statsExpand.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
        Tv_price.setTextColor(Color.parseColor(themecolor_code));
        TV_cardsYouWant.setTextColor(Color.parseColor(themecolor_code));
        TV_PrintRun.setTextColor(Color.parseColor(themecolor_code));
        TV_conditiondescription.setTextColor(Color.parseColor(themecolor_code));
        TV_sport.setTextColor(Color.parseColor(themecolor_code));
        TV_manufacturer.setTextColor(Color.parseColor(themecolor_code));
        TV_grade.setTextColor(Color.parseColor(themecolor_code));
        TV_playername.setTextColor(Color.parseColor(themecolor_code));
        TV_team.setTextColor(Color.parseColor(themecolor_code));
        TV_conditiondescription.setTextColor(Color.parseColor(themecolor_code));
        TV_brand.setTextColor(Color.parseColor(themecolor_code));
        TV_year.setTextColor(Color.parseColor(themecolor_code));
        TV_AuthenticationBy.setTextColor(Color.parseColor(themecolor_code));
        TV_GradeSerialNo.setTextColor(Color.parseColor(themecolor_code));
        BT_viewopgprice.setTextColor(Color.parseColor(themecolor_code));
        BT_viewopgprice.getBackground().setTint(Color.parseColor(themecolor_code));
        BT_viewpopreport.setTextColor(Color.parseColor(themecolor_code));
        BT_viewpopreport.getBackground().setTint(Color.parseColor(themecolor_code));
        TV_readReviews.setTextColor(Color.parseColor(themecolor_code));
        TV_topBrand.setTextColor(Color.parseColor(themecolor_code));
        TV_topSport.setTextColor(Color.parseColor(themecolor_code));
        TV_shippinginformation.setTextColor(Color.parseColor(themecolor_code));
        TV_contactdealer.setTextColor(Color.parseColor(themecolor_code));
        TV_cards_sold.setTextColor(Color.parseColor(themecolor_code));
        TV_uniqItem_sold.setTextColor(Color.parseColor(themecolor_code));
        TV_totalQuantsold.setTextColor(Color.parseColor(themecolor_code));
        TV_uniqItemsadded.setTextColor(Color.parseColor(themecolor_code));
        TV_yesterday.setTextColor(Color.parseColor(themecolor_code));
        TV_thisweek.setTextColor(Color.parseColor(themecolor_code));
        TV_thismonth.setTextColor(Color.parseColor(themecolor_code));
        TV_thisyear.setTextColor(Color.parseColor(themecolor_code));
        TV_lifetime.setTextColor(Color.parseColor(themecolor_code));
        TV_otherattributes.setTextColor(Color.parseColor(themecolor_code));

    }

    /**
     * Requests one review page by zero-based index. The reply goes to GET_FEEDBACK_REQ_CODE, which
     * appends it to readreviewlist.
     */
    private void StorefrontFeedbackAPICall(int feedbackpage) {

        try {
            if (activity.isNetworkAvailable()) {
                eng.StorefrontFeedbackList(context, true, this, GET_FEEDBACK_REQ_CODE, feedbackpage, storeid, storefront_name);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.setStorefrontheaderLayout(View.GONE, "", themecolor_code, 0, "");
    }

    @Override
    public void onItemClick(int position, String productdetail, String inventoryid) {

        try {

            switch (productdetail) {

                case "dealernameclick":
                    checkmultipleclick();
                    break;


                case "Compare":
                    if (isRepeatClick("Compare" + inventoryid)) break;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shoprelateditems", mp_shopRelatedItems);
                    bundle.putString("SPORT", MarketplaceSelectedSport);
                    bundle.putString("theme_color_code", themecolor_code);

                    MPShopRelatedMarketplace shopRelatedMarketplace = new MPShopRelatedMarketplace();
                    shopRelatedMarketplace.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, shopRelatedMarketplace).addToBackStack(null).commit();
                    break;

                case "Cart":
                    if (isRepeatClick("Cart" + inventoryid)) break;
                    AddToCartAPI(inventoryid, "1", "card");
                    break;
            }


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onScrollEnd(int lastVisiblePosition, int totalItems) {

        try {
            // Asks for the next page only while fewer reviews are loaded than the server total and
            // at least 10 are loaded. For example, with a total of 25, 10 loaded asks for page 1
            // and 20 loaded asks for page 2, while 25 loaded stops. With a total of 8, nothing
            // more is asked for.
            int size = readreviewlist.size();
            if (size < total_feedbackcount && size >= 10) {

                if (isNetworkAvailable(context)) {
                    feedbackpage = feedbackpage + 1;
                    feedbackpage = feedbackpage;
                    StorefrontFeedbackAPICall(feedbackpage);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    @Override
    public void onItemClick(int position, String productdetail, String key, String datavalue) {


        try {
            switch (productdetail) {
                case "popitemclick":

                    if (isRepeatClick(productdetail + key + datavalue)) break;
                    HashMap<String, String> map = new HashMap<>();
                    map.put(key, datavalue);
                    MPCollectibleList mpcollectableList = new MPCollectibleList();
                    Bundle b = new Bundle();
                    b.putSerializable("fromfilter", map);
                    b.putString("", "1");
                    b.putString("store_id", mp_dealerStats.result.storefront.storefront_id);
                    b.putString("storefront_name", mp_dealerStats.result.storefrontName);
                    b.putString("storefront_business_name", mp_dealerStats.result.storefront.business_name);
                    b.putString("theme_color_code", themecolor_code);
                    b.putString("storefront_logo", storefront_logo);
                    b.putString("storefrontdescription", storefront_description);
                    b.putString("storefronttagline", storefront_tagline);
                    b.putString("storefrontaddress", storefront_address);
                    b.putString("dealersince", dealer_since);
                    b.putString("orderfilled", orders_filled);
                    b.putString("itemsfilled", items_filled);
                    b.putString("storefrontvacation", storefrontvacation);
                    b.putString("vacationstart", vacationstart);
                    b.putString("vacationend", vacationend);
                    b.putString("vacationmessage", vacationmessage);
                    b.putString("storefronthighlight", "");
                    b.putString("hide_additional_information", hide_additional_information);

                    mpcollectableList.setArguments(b);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpcollectableList).addToBackStack(null).commit();


                    break;
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);

        }
    }

    /**
     * Runs from onCreateView before the theme colors are applied. It hides the pop report, both
     * related-item sections, the top-brand and top-sport links and two dividers, and renames the
     * sold header. The read-review, top-brand and top-sport rows get MATCH_PARENT in both
     * directions with weight 0.
     */
    public void HideAdditionalInformation() {
        BT_viewpopreport.setVisibility(View.GONE);
        TV_cards_sold.setText("Items Sold");
        LL_RelatedItemMarketplace.setVisibility(View.GONE);
        LL_Relateditem.setVisibility(View.GONE);
        TV_topBrand.setVisibility(View.GONE);
        TV_topSport.setVisibility(View.GONE);
        greyPartition1.setVisibility(View.GONE);
        greyPartition2.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);
        ll_readReview.setLayoutParams(params);
        ll_topBrand.setLayoutParams(params);
        ll_topSport.setLayoutParams(params);
    }


}

/*
 * Shows one marketplace item's details and lets the user add it to the cart, open a subscription
 * plan or open a card detail screen. onCreateView inflates and binds the layout, reads the saved
 * cart id from default preferences and the store, item type and inventory ids from the arguments.
 * It then fires a cart-count request and an item-detail request through SrvEngine. Those replies
 * and add-to-cart replies all come back to onResponseSuccess, which branches on the request code:
 * the detail reply fills the views, the cart-count reply updates the badge and stored cart id, and
 * the add-to-cart reply handles success or error codes. onClick routes taps from the bound views,
 * while cartid, itemId and sportid carry values from replies to later taps.
 */
package com.obbelia.ui.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MP_pager_adapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_Item_Detail;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.feed.BeckettFeedCardDetailFragment;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered with the host activity as its back listener in onCreateView. It is also passed to
 * every SrvEngine call as the callback that receives replies and timeouts.
 */
public class MarketPlacePlayerDetail extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface {
    /**
     * Passed to the base class under the fragmentTag key in onCreate.
     */
    private final String TAG = MarketPlaceDashboardFragment.class.getSimpleName();
    /**
     * This field and the widget fields below are filled by MarketPlacePlayerDetail$$ViewBinder, so
     * they are null until onCreateView has bound the layout. Their names must match the binder's
     * assignments.
     */
    Button BT_viewopgprice;
    /**
     * Root of the inflated layout, returned from onCreateView.
     */
    private View view;
    TextView TV_title;
    TextView Tv_price;

    TextView Tv_saleprice;

    TextView TV_salepercentage;

    TextView TV_conditiondescription;

    TextView TV_AU;
    TextView TV_MEM;
    TextView TV_RC;
    TextView TV_SER;

    TextView TV_quantityavailable;

    TextView TV_manufacturer;

    TextView TV_sport;

    TextView TV_brand;
    TextView brand;
    TextView TV_year;

    TextView TV_grade;

    TextView TV_otherattributes;

    TextView TV_playername;


    ImageView IV_onsale;

    ImageView IV_new;


    ImageView IV_grade;

    LinearLayout LL_otherattributes;

    LinearLayout LL_attributes;

    LinearLayout LL_subscribe;

    TextView TV_subscribe;

    //team
    RelativeLayout RL_team;

    TextView TV_team;
    //team end
    TextView TV_PrintRun;
    TextView Tv_saleenddate;
    TextView TV_presalemessage;
    LinearLayout LL_printrun;
    LinearLayout LL_brand;
    LinearLayout LL_player;

    RelativeLayout RL_mpdetail;

    RelativeLayout noDataAvailable;

    EditText ET_quantity;

    ImageView IV_addcart;

    //dealer on vacation
    LinearLayout LL_dealeronvacation;
    TextView TV_dealeronvacation;
    LinearLayout LL_cartadd;
    View View_quant;
    LinearLayout LL_condition;
    /**
     * Request codes passed with each SrvEngine call. The same code comes back in onResponseSuccess
     * and picks the branch that parses the reply, so each code must stay distinct.
     */
    private static final int REQ_CODE_PLAYER_DETAIL = 100;
    private static final int REQ_CODE_ADD_TO_CART = 101;
    private static final int REQ_CODE_CART_COUNT = 102;

    private SrvEngine eng;
    private HomeLauncherActivity activity;
    private Context context;
    private FragmentManager fragmentManager;
    private Vibrator vibrate;
    private ViewPager mPager;
    /**
     * cartid starts from preferences and is replaced by each cart-count reply and by an E_358
     * add-to-cart reply. It is sent with every add-to-cart request.
     */
    private String storeid, token, apiVtoken, userId, cartid;
    private CircleIndicator indicator;
    /**
     * itemtype and inventoryitemid come from the arguments and are resent on retries. itemId is
     * set to "0" in onCreateView and replaced by the detail reply's item_id, which the view-price
     * tap passes on.
     */
    private String itemtype, itemId, inventoryitemid;
    @Nullable
    protected RelativeLayout RL_nointernet;
    protected TextView TV_tryagain;
    /**
     * Holds the front and back image URLs for the pager. It is cleared before refilling on each
     * successful detail reply, so a retry does not append duplicates.
     */
    private ArrayList<String> Itemimageurl = new ArrayList<String>();
    /**
     * Repeat-tap guard state, read and written by isRepeatClick. An add-to-cart reply clears
     * mLastClickedView.
     */
    private long mLastClickTime = 0;
    private View mLastClickedView;
    /**
     * Empty until a detail reply supplies sport_id. The subscribe tap forwards whatever value it
     * holds at that moment.
     */
    private String sportid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds a fresh bundle carrying only the fragment tag and hands it to the base class in
        // place of savedInstanceState.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Binding must follow inflation, because the binder looks up every widget field in
            // this view and fails if a required id is missing.
            view = inflater.inflate(R.layout.marketplace_playerdetail, container, false);
            ButterKnife.bind(this, view);
            // context was stored in onAttach, which runs before onCreateView, so it is set by now.
            // The host must be a HomeLauncherActivity for the cast to succeed.
            activity = (HomeLauncherActivity) context;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // The cart icon is shown with a count of 0 until the cart-count reply supplies the
            // real number.
            activity.setCartUiComponent(View.VISIBLE, 0);
            closeKeyboard(context);
            String KEY_SCREEN = (getString(R.string.marketplace_itemdetail));
            sendEventsToFirebase(activity, KEY_SCREEN);
            // Routes the activity's home/back presses to onHomeBackClick while this screen is
            // shown.
            activity.homeBackListener = this;
            activity.setmpdetailBackButton(View.VISIBLE);
            // Placeholder id until the detail reply provides the real item_id.
            itemId = "0";
            fragmentManager = activity.getSupportFragmentManager();
            eng = new SrvEngine(context);
            vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            userId = prefs.getString("userId", null);
            token = prefs.getString("token", null);
            cartid = prefs.getString("marketplace_cart_id", null);
            // Without arguments, the three ids stay null and are sent that way in the detail
            // request.
            if (getArguments() != null) {
                storeid = getArguments().getString("store_id");
                itemtype = getArguments().getString("item_type");
                inventoryitemid = getArguments().getString("inventory_item_id");
            }
            mPager = (ViewPager) view.findViewById(R.id.pager);
            indicator = (CircleIndicator) view.findViewById(R.id.indicator);
            // Both requests are sent back to back, and their replies may arrive in either order;
            // each is handled separately by its request code. When offline, the no-internet
            // overlay is shown instead, and its try-again tap repeats these two calls.
            if (isNetworkAvailable(context)) {
                GetCartCountApiCall();
                getItemDetail(storeid, itemtype, inventoryitemid);
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Returned even after a caught failure. If inflation itself failed, view is still null.
        return view;
    }

    /**
     * Asks SrvEngine for the item detail, and the reply arrives in onResponseSuccess under
     * REQ_CODE_PLAYER_DETAIL. A failure to send shows a generic error dialog and is logged.
     */
    private void getItemDetail(String storeid, String availableitem, String itemid) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.getMPItemDetail(context, true, this, REQ_CODE_PLAYER_DETAIL, storeid, availableitem, itemid);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Requests the cart item count. The reply arrives under REQ_CODE_CART_COUNT and updates the
     * badge and the stored cart id.
     */
    private void GetCartCountApiCall() {
        try {
            if (activity.isNetworkAvailable()) {
                eng.getMPCartCount(context, false, this, REQ_CODE_CART_COUNT);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Reads result.item_details.teams from the raw reply and joins each team's name with ", " in
     * key order; for example, teams named A and B give "A, B". With type "0" (the item has no
     * brand), the teams fill the brand row and its label becomes "Team : ", or the row is hidden
     * when there are none. With type "1", the separate team row is shown only when names were
     * found. Any error, such as a missing teams object, is swallowed, so those rows keep their
     * current state.
     */
    private void getTeams(String jsonStr, String type) {
        try {
            JSONObject job = new JSONObject(jsonStr);
            JSONObject objresult = job.getJSONObject("result");
            JSONObject objitem_details = objresult.optJSONObject("item_details");
            JSONObject objplayers = objitem_details.optJSONObject("teams");
            StringBuilder fres = new StringBuilder();
            for (Iterator<String> iter = objplayers.keys(); iter.hasNext(); ) {
                String key = iter.next();
                JSONObject objplayer = objplayers.optJSONObject(key);
                String id = objplayer.optString("id");
                String display_name = objplayer.optString("name");
                if (fres.length() != 0)
                    fres.append(", " + display_name);
                else
                    fres.append(display_name);
            }
            if (type.equals("0")) {
                if (fres.length() != 0) {
                    TV_brand.setText(fres.toString());
                    brand.setText("Team : ");
                } else {
                    LL_brand.setVisibility(View.GONE);
                }
            } else {
                if (fres.length() != 0) {
                    TV_team.setText(fres.toString());
                    RL_team.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for use in onCreateView and the request helpers. onAttach runs before
        // onCreateView, so the value is ready there.
        this.context = context;
    }

    /**
     * A back press first closes an open navigation drawer. Only when the drawer is already closed
     * does it pop this screen off the back stack.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Every SrvEngine reply for this screen lands here. The common status envelope is parsed
     * first, so a session logged in elsewhere forces logout before any branch runs. Any exception
     * in any branch, including add-to-cart and cart-count parsing, ends in the catch that shows
     * the no-data view and hides the details.
     */
    @Override
    public void onResponseSuccess(int responseCode, Object response) {
        try {
            // The no-internet overlay is hidden on any successful reply, including the cart count.
            RL_nointernet.setVisibility(View.GONE);
            String jsonStr = response.toString();
            Gson gson = new Gson();
            CommonResponseVo commonResponseVo = gson.fromJson(jsonStr, CommonResponseVo.class);
            if (loginFromOtherDevice(jsonStr)) {
                dialgueForLogout(context);
            } else {
                switch (responseCode) {
                    case REQ_CODE_PLAYER_DETAIL:
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            MP_Item_Detail item_detailsvo = gson.fromJson(jsonStr, MP_Item_Detail.class);
                            itemId = item_detailsvo.result.inventory_item.item_id;
                            // For presale items, today and the fulfillment date are both turned
                            // into "MMMM dd, yyyy" text and parsed back, so only the calendar day
                            // counts. If the fulfillment date is today or earlier, the no-data
                            // view replaces the details and the method returns before filling
                            // anything; for example, a date equal to today is not after it and is
                            // hidden. The Util conversion must produce text in this same pattern
                            // and locale, or parse throws into the outer catch.
                            if (item_detailsvo.result.inventory_item.item_id_source.equalsIgnoreCase("PRESALE")) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                                String datetime = dateFormat.format(Calendar.getInstance().getTime());
                                String date_presale = Util.convert_YYYY_MM_DD_Into_Day_Month__Year_Format(item_detailsvo.result.inventory_item.expected_fulfillment_date);
                                Date strDate = dateFormat.parse(date_presale);
                                Date strDate1 = dateFormat.parse(datetime);
                                if (!strDate.after(strDate1)) {
                                    noDataAvailable.setVisibility(View.VISIBLE);
                                    RL_mpdetail.setVisibility(View.GONE);
                                    return;
                                } else {
                                    TV_presalemessage.setText(Html.fromHtml(item_detailsvo.result.inventory_item.expected_fulfillment_message));
                                    TV_presalemessage.setVisibility(View.VISIBLE);
                                }
                            }
                            RL_mpdetail.setVisibility(View.VISIBLE);
                            noDataAvailable.setVisibility(View.GONE);
                            // Cleared here and refilled near the end, so the pager shows exactly
                            // this reply's two images.
                            Itemimageurl.clear();
                            TV_title.setText(item_detailsvo.result.item_details.title + " " + item_detailsvo.result.inventory_item.short_description);

                            // An empty condition hides its whole row, while several other text
                            // fields below show "N/A" when empty.
                            if (item_detailsvo.result.inventory_item.condition_description.equals("")) {
                                LL_condition.setVisibility(View.GONE);
                            } else {
                                TV_conditiondescription.setText(item_detailsvo.result.inventory_item.condition_description);
                            }

                            TV_quantityavailable.setText("QTY Available : " + item_detailsvo.result.inventory_item.quantity);
                            if (item_detailsvo.result.item_details.manufacturer.equals("")) {
                                TV_manufacturer.setText("N/A");
                            } else {
                                TV_manufacturer.setText(item_detailsvo.result.item_details.manufacturer);
                            }

                            // A non-empty vacation message replaces the add-to-cart controls and
                            // hides the quantity view. Otherwise both are shown again, so a later
                            // reply can undo an earlier vacation state.
                            if (!item_detailsvo.result.inventory_item.vacation_message.equals("")) {
                                TV_dealeronvacation.setText(item_detailsvo.result.inventory_item.vacation_message);
                                LL_dealeronvacation.setVisibility(View.VISIBLE);
                                LL_cartadd.setVisibility(View.GONE);
                                View_quant.setVisibility(View.GONE);
                            } else {
                                LL_dealeronvacation.setVisibility(View.GONE);
                                LL_cartadd.setVisibility(View.VISIBLE);
                                View_quant.setVisibility(View.VISIBLE);
                            }

                            if (item_detailsvo.result.item_details.sport.equals("")) {
                                TV_sport.setText("N/A");
                            } else {
                                TV_sport.setText(item_detailsvo.result.item_details.sport);
                            }
                            // Saved for the subscribe tap, which passes it to the plan screen.
                            sportid = item_detailsvo.result.item_details.sport_id;

                            // With no brand, getTeams puts the teams into the brand row; with a
                            // brand, it uses the separate team row.
                            if (item_detailsvo.result.item_details.brand.equals("")) {
                                String type = "0";
                                getTeams(jsonStr, type);
                            } else {
                                TV_brand.setText(item_detailsvo.result.item_details.brand);
                                String type = "1";
                                getTeams(jsonStr, type);
                            }

                            if (item_detailsvo.result.item_details.year.equals("")) {
                                TV_year.setText("N/A");
                            } else {
                                TV_year.setText(item_detailsvo.result.item_details.year);
                            }

                            if (item_detailsvo.result.item_details.grader.equals("")) {
                                TV_grade.setText("N/A");
                            } else {
                                TV_grade.setText(item_detailsvo.result.item_details.grader);
                            }

                            // The subscribe row is decided only when price_high is present;
                            // otherwise it keeps its current state. It shows for ungraded items
                            // whose grade_value is "0" and whose price_high, with commas removed,
                            // is above zero; for example, "1,250.00" becomes 1250.0. A value flag
                            // of "1" shows the dollar value and disables the tap, and otherwise
                            // the row offers a subscription in orange.
                            if (!item_detailsvo.result.inventory_item.price_high.equals("")) {
                                if (!item_detailsvo.result.inventory_item.graded && item_detailsvo.result.inventory_item.grade_value.equalsIgnoreCase("0") && Double.parseDouble(item_detailsvo.result.inventory_item.price_high.replaceAll(",", "")) > 0) {
                                    LL_subscribe.setVisibility(View.VISIBLE);
                                    if (item_detailsvo.result.inventory_item.has_beckett_value.equalsIgnoreCase("1")) {
                                        TV_subscribe.setText("$" + Html.fromHtml(item_detailsvo.result.inventory_item.beckett_value));
                                        TV_subscribe.setEnabled(false);
                                    } else {
                                        TV_subscribe.setText("Subscribe Now");
                                        TV_subscribe.setTextColor(getResources().getColor(R.color.orange));
                                    }
                                } else {
                                    LL_subscribe.setVisibility(View.GONE);
                                }
                            }

                            // Each flag equal to "1" reveals the attributes row and its own badge.
                            // These branches only ever show views and never hide them.
                            if (item_detailsvo.result.inventory_item.memorabilia.equals("1")) {
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_MEM.setVisibility(View.VISIBLE);
                            }
                            if (item_detailsvo.result.inventory_item.autographed.equals("1")) {
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_AU.setVisibility(View.VISIBLE);
                            }
                            if (item_detailsvo.result.inventory_item.serial_numbered.equals("1")) {
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_SER.setVisibility(View.VISIBLE);
                            }
                            if (item_detailsvo.result.inventory_item.rookie_card.equals("1")) {
                                LL_attributes.setVisibility(View.VISIBLE);
                                TV_RC.setVisibility(View.VISIBLE);
                            }

                            if (!item_detailsvo.result.item_details.print_run.equals("")) {
                                TV_PrintRun.setText(item_detailsvo.result.item_details.print_run);
                                LL_printrun.setVisibility(View.VISIBLE);
                            }

                            if (!item_detailsvo.result.inventory_item.other_attributes.equals("")) {
                                TV_otherattributes.setText(item_detailsvo.result.inventory_item.other_attributes);
                            } else {
                                LL_otherattributes.setVisibility(View.GONE);
                            }

                            // The graded and new badges are only ever turned on here, never off.
                            if (item_detailsvo.result.inventory_item.graded) {
                                IV_grade.setVisibility(View.VISIBLE);
                            }
                            if (item_detailsvo.result.inventory_item.new_item) {
                                IV_new.setVisibility(View.VISIBLE);
                            }
                            // An active sale (status "1") shows the regular price struck through
                            // in red, with the sale price beside it. A missing on_sale object, a
                            // missing status or any other status shows only the regular price.
                            if (item_detailsvo.result.inventory_item.on_sale != null && item_detailsvo.result.inventory_item.on_sale.status != null) {
                                if (item_detailsvo.result.inventory_item.on_sale.status.equals("1")) {
                                    IV_onsale.setVisibility(View.VISIBLE);
                                    Tv_price.setText("$" + item_detailsvo.result.inventory_item.price);
                                    Tv_price.setPaintFlags(Tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    Tv_price.setTextColor(getResources().getColor(R.color.red_arrow));
                                    Tv_saleprice.setText("$" + item_detailsvo.result.inventory_item.sale_price);
                                    Tv_saleprice.setVisibility(View.VISIBLE);
                                    // The server's end time is compared with now. The saving
                                    // percentage is added only while the end is still in the future.
                                    if (!item_detailsvo.result.inventory_item.sale_end_timestamp.equals("")) {
                                        // mp_convert_date gives the text that is shown, while
                                        // parseServerDate gives the instant compared with now. An
                                        // empty timestamp leaves the end-date text untouched.
                                        String date = Util.mp_convert_date(item_detailsvo.result.inventory_item.sale_end_timestamp);
                                        Date strDate = Util.parseServerDate(item_detailsvo.result.inventory_item.sale_end_timestamp);
                                        Date strDate1 = Calendar.getInstance().getTime();
                                        if (strDate.after(strDate1)) {
                                            Tv_saleenddate.setText("Sale ends on " + date + " you save " + item_detailsvo.result.inventory_item.sale_price_percentage + "%");
                                        } else {
                                            Tv_saleenddate.setText("Sale ends on " + date);
                                        }
                                    }
                                } else {
                                    Tv_price.setText("$" + item_detailsvo.result.inventory_item.price);
                                }
                            } else {
                                Tv_price.setText("$" + item_detailsvo.result.inventory_item.price);
                            }

                            // Graded items hide the percentage. Ungraded items with grade_value
                            // "0" show the price-off percentage text when price_off_percentage is
                            // present and hide it otherwise. Any other grade_value leaves the view
                            // unchanged.
                            if (item_detailsvo.result.inventory_item.graded) {
                                TV_salepercentage.setVisibility(View.GONE);
                            } else if (item_detailsvo.result.inventory_item.grade_value.equalsIgnoreCase("0")) {
                                TV_salepercentage.setVisibility(View.VISIBLE);
                                if (!item_detailsvo.result.inventory_item.price_off_percentage.equals("")) {
                                    TV_salepercentage.setText(item_detailsvo.result.inventory_item.price_off_percentage + "% off Beckett Value");
                                } else {
                                    TV_salepercentage.setVisibility(View.GONE);
                                }
                            }

                            // The front image comes first, then the back. A new adapter is set on
                            // each reply, and the indicator is attached after it so its dots match
                            // the pages.
                            Itemimageurl.add(item_detailsvo.result.inventory_item.front_image_url);
                            Itemimageurl.add(item_detailsvo.result.inventory_item.back_image_url);
                            mPager.setAdapter(new MP_pager_adapter(getActivity(), Itemimageurl));
                            indicator.setViewPager(mPager);

                            // Players are joined the same way as teams, but by display_name; for
                            // example, players A and B give "A, B". Unlike in getTeams, a missing
                            // players object throws here into the outer catch, which shows the
                            // no-data view.
                            JSONObject job = new JSONObject(jsonStr);
                            JSONObject objresult = job.getJSONObject("result");
                            JSONObject objitem_details = objresult.optJSONObject("item_details");
                            JSONObject objplayers = objitem_details.optJSONObject("players");
                            StringBuilder fres = new StringBuilder();
                            for (Iterator<String> iter = objplayers.keys(); iter.hasNext(); ) {
                                String key = iter.next();
                                JSONObject objplayer = objplayers.optJSONObject(key);
                                String id = objplayer.optString("id");
                                String display_name = objplayer.optString("display_name");
                                if (fres.length() != 0)
                                    fres.append(", " + display_name);
                                else
                                    fres.append(display_name);
                            }

                            if (!fres.toString().equals("")) {
                                TV_playername.setText(fres.toString());
                            } else {
                                LL_player.setVisibility(View.GONE);
                            }

                            // The view-price button needs itemtype "59" or "ITEM" (in any case)
                            // and a non-empty url_name. Its tap sends itemId to the card detail
                            // screen.
                            if ((itemtype.equalsIgnoreCase("59") || itemtype.equalsIgnoreCase("ITEM")) && !item_detailsvo.result.inventory_item.url_name.equals("")) {
                                BT_viewopgprice.setVisibility(View.VISIBLE);
                            } else {
                                BT_viewopgprice.setVisibility(View.GONE);
                            }
                        } else {
                            // A status other than "true" shows the no-data view in place of the
                            // details.
                            noDataAvailable.setVisibility(View.VISIBLE);
                            RL_mpdetail.setVisibility(View.GONE);
                        }
                        break;

                    case REQ_CODE_ADD_TO_CART:
                        // The reply ends the guard of the tap that sent it, so the user may
                        // add again.
                        mLastClickedView = null;
                        // On success, the badge count is refreshed, the cart icon animates and the
                        // device vibrates for 100 ms.
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            GetCartCountApiCall();
                            activity.mp_carticonAnimate();
                            vibrate.vibrate(100);
                        } else {
                            // E_357 shows a toast, E_396 and E_397 show a one-button dialog, and
                            // E_386 replaces this screen with the dashboard without adding to the
                            // back stack. Any other code toasts each message in result.warnings,
                            // in order.
                            if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_357")) {
                                Util.showLongToast(context, commonResponseVo.msg);
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, commonResponseVo.msg);
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                                // E_358 carries a new cart id. It is written to the field and to
                                // preferences before the same add is sent again with the current
                                // quantity text, and AddToCartAPI reads the field, so this order
                                // matters.
                                JSONObject job = new JSONObject(jsonStr);
                                JSONObject objresult = job.getJSONObject("result");
                                cartid = objresult.optString("cs_cart_id");
                                save_mp_cartid(cartid);
                                AddToCartAPI(inventoryitemid, ET_quantity.getText().toString(), "card");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_397")) {
                                alertDialog(context, commonResponseVo.msg);
                            } else {
                                JSONObject job = new JSONObject(jsonStr);
                                JSONObject objresult = job.getJSONObject("result");
                                JSONArray objwarnings = objresult.optJSONArray("warnings");
                                for (int i = 0; i < objwarnings.length(); i++) {
                                    JSONObject jsonObject = objwarnings.optJSONObject(i);
                                    String warning = jsonObject.optString("msg");
                                    Util.showLongToast(context, warning);
                                }
                            }
                        }
                        break;
                    case REQ_CODE_CART_COUNT:
                        // total_items must parse as an int for the badge update. cs_cart_id goes
                        // to both the cartid field and preferences here.
                        JSONObject job = new JSONObject(jsonStr);
                        JSONObject objresult = job.getJSONObject("result");
                        String total_items = objresult.optString("total_items");
                        String cs_cart_id = objresult.optString("cs_cart_id");
                        // A total_items value that does not parse as an int throws into the outer
                        // catch, which then hides the item details.
                        activity.setCartUiComponent(View.VISIBLE, Integer.parseInt(total_items));
                        cartid = cs_cart_id;
                        save_mp_cartid(cs_cart_id);
                        break;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            noDataAvailable.setVisibility(View.VISIBLE);
            RL_mpdetail.setVisibility(View.GONE);
        }
    }

    /**
     * Every timeout shows the no-internet overlay. The dialog text depends on whether the device
     * is online when the timeout arrives.
     */
    @Override
    public void onConnectionTimeout(int responseCode, String message, String title, String url, final String requestBody) {
        if (isNetworkAvailable(context)) {
            RL_nointernet.setVisibility(View.VISIBLE);
            dialgueWithButton(context, "Server is busy please try later!");
        } else {
            RL_nointernet.setVisibility(View.VISIBLE);
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    /**
     * Handles taps forwarded by the binder's listeners, chosen by view id. Add-to-cart and
     * try-again go through isRepeatClick. Subscribe and view-price push a new screen onto the back
     * stack, so back returns here.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.IV_addcart:
                    if (isRepeatClick(view)) break;
                    // The quantity is sent as the raw text of ET_quantity, with no check here.
                    AddToCartAPI(inventoryitemid, ET_quantity.getText().toString(), "card");
                    break;
                case R.id.TV_subscribe:
                    Bundle bundle = new Bundle();
                    bundle.putString("SPORT_ID", sportid);
                    Fragment fragment = new SingleSportSubscriptionPlanFragment();
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                    break;
                case R.id.BT_viewopgprice:
                    Bundle bundle1 = new Bundle();
                    Fragment fragmentvalue = new BeckettFeedCardDetailFragment();
                    // The card detail screen receives ITEMORPLAYER 2, the item id from the detail
                    // reply and the KEY string shown.
                    bundle1.putInt("ITEMORPLAYER", 2);
                    bundle1.putString("id", itemId);
                    bundle1.putString("KEY", "MARKETPLACE_FRAGMENT_TAG");
                    fragmentvalue.setArguments(bundle1);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragmentvalue).addToBackStack(null).commit();
                    break;

                case R.id.TV_tryagain:
                    if (isRepeatClick(view)) break;
                    // Try-again re-sends both startup requests with the ids read in onCreateView.
                    if (isNetworkAvailable(context)) {
                        GetCartCountApiCall();
                        getItemDetail(storeid, itemtype, inventoryitemid);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sends the add request with the current cartid, and the reply comes back under
     * REQ_CODE_ADD_TO_CART. A failure to send shows a generic error dialog.
     */
    private void AddToCartAPI(String itemid, String qty, String profiletype) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_TO_CART, itemid, qty, profiletype, cartid);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shows a one-button message dialog with the "no" button hidden. Neither back nor an outside
     * touch dismisses it, so only the Ok button closes it. The transparent background set later
     * replaces the white one set first.
     */
    private void alertDialog(Context act, String msg) {
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TV_message.setText(msg);

        RelativeLayout rl_no = (RelativeLayout) dialog.findViewById(R.id.no);
        rl_no.setVisibility(View.GONE);

        RelativeLayout rl_yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView txt_yes = (TextView) dialog.findViewById(R.id.TV_ok);
        txt_yes.setText("Ok");
        rl_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * True when the same view was tapped less than 1000 ms ago; otherwise records this tap.
     */
    private boolean isRepeatClick(View view) {
        // A blocked tap does not refresh the timestamp, so the window runs from the last accepted
        // tap. For example, after a tap accepted at 0 ms, taps at 400 and 900 ms are blocked and
        // one at 1000 ms passes. A tap on a different view always passes and becomes the new
        // guarded view.
        if (view == mLastClickedView && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickedView = view;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Writes under the same key that onCreateView reads. apply() saves to disk asynchronously,
     * while the in-memory preferences see the new value at once.
     */
    public void save_mp_cartid(String cartid) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("marketplace_cart_id", cartid);
        editor.apply();
    }

    /**
     * Undoes the toolbar state set in onCreateView: the cart icon is hidden with a count of -1,
     * and the detail back button is hidden.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.setCartUiComponent(View.GONE, -1);
        activity.setmpdetailBackButton(View.GONE);
    }
}

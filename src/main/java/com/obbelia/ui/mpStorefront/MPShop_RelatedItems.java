/*
 * Shows a storefront's related items in four groups (sport, brand, set, player) and lets the user
 * add an item to the cart or open the dealer's collectible list. onCreateView reads a serialized
 * MP_ShopRelatedItems and the storefront details from the arguments, then fills the spinner.
 * setRecyclerView swaps the list adapter whenever the spinner choice changes. Cart and storefront
 * requests go through SrvEngine with this fragment as callback, and onResponseSuccess routes each
 * reply by its request code. Navigation to MPCollectibleList passes on storefront details read
 * from the arguments or, for the storefront list reply, parsed from the response.
 */
package com.obbelia.ui.mpStorefront;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.mpstorefront.MPShopRelatedAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.mpstorefront.MP_ShopRelatedItems;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MPShop_RelatedItems extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface, OnScrollLast, MPShopRelatedAdapter.OnItemClickListener {

    /**
     * Handed to the base fragment in onCreate under "fragmentTag".
     */
    private final String TAG = MPShop_RelatedItems.class.getSimpleName();
    /**
     * Kept after onDestroyView so that a return from the back stack reuses the inflated layout
     * instead of rebuilding it.
     */
    private View view;
    private SrvEngine eng;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    private Context context;
    /**
     * Request codes sent with each SrvEngine call and matched in onResponseSuccess to decide how
     * the reply is parsed.
     */
    private static final int REQ_CODE_CART_COUNT = 102;
    private static final int REQ_CODE_ADD_TO_CART = 101;
    private static final int REQ_CODE_STOREFRONT_LIST = 103;
    public AppCompatSpinner Sp_relatedItems;
    /**
     * The initial group, taken from the "SPORT" argument. It picks the first spinner position and
     * the first list shown.
     */
    private String Selectedsport = "";
    private String themecolor_code = "";
    private MPShopRelatedAdapter adapter;
    RecyclerView RR_shopItems;
    protected RelativeLayout RL_nointernet, noDataAvailable;
    private Vibrator vibrate;
    /**
     * cartid starts from the "marketplace_cart_id" preference and may be null. inventoryitemid
     * keeps the last item sent so that an E_358 reply can resend it.
     */
    private String cartid = "", inventoryitemid = "";
    private MP_ShopRelatedItems mp_shopRelatedItems;
    TextView TV_storefrontviewMore;
    LinearLayout LL_viewmore;
    /**
     * The current spinner text, set only by the selection listener. onClick reads it to pick the
     * view-all filter.
     */
    private String sportselected;
    /**
     * Together with mLastClickKey, holds the last accepted click for isRepeatClick.
     */
    private long mLastClickTime = 0;
    private String mLastClickKey;
    private Bundle bundle;
    /**
     * Storefront details copied from the arguments and passed on unchanged when MPCollectibleList
     * is opened.
     */
    private String storefront_logo = "", storefront_description = "", storefront_tagline = "", storefront_address = "";
    private String storefront_name = "";
    private String storefrontid = "", storefront_businessname = "";
    /**
     * storefrontvacation stays "0" when the arguments carry no vacation keys.
     */
    private String dealer_since = "", orders_filled = "", items_filled = "", storefrontvacation = "0";
    private String vacationstart = "", vacationend = "", vacationmessage = "";
    private String hide_additional_information = "";
    /**
     * Groups thousands, e.g. 1234567 is formatted as "1,234,567".
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives a fresh Bundle that holds only the fragment tag, not savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // context is assigned in onAttach, which runs before onCreateView, so it has a value
            // here. A host that is not a HomeLauncherActivity throws, the generic catch logs it,
            // and the cached view, possibly null, is returned.
            activity = (HomeLauncherActivity) context;
            // Registers this fragment so that the activity's home/back action calls
            // onHomeBackClick.
            activity.homeBackListener = this;
            // On a return from the back stack, the cached view already holds the list and the
            // spinner state, so only the storefront header is restored.
            if (view != null) {
                activity.setStorefrontheaderLayout(View.VISIBLE, "", themecolor_code, -4, "");
                return view;
            } else {
                view = inflater.inflate(R.layout.storefront_shoprelateditems, container, false);
                // Must run before any bound field is used, because RelatedItemsSpinnerSet and
                // setRecyclerView below read them.
                ButterKnife.bind(this, view);
                sendEventsToFirebase(activity, getString(R.string.dealer_shop_related));
                mixpanelMethods.trackDealerShopRelated();

                fragmentManager = activity.getSupportFragmentManager();
                activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
                activity.setStorefrontheaderLayout(View.VISIBLE, "", themecolor_code, -4, "");
                activity.setAllMenuItemUnselected();
                activity.unselectAllNavigationItem();
                activity.selectMarketplaceMenu();
                activity.setBackButton(View.GONE);

                // One engine serves every request from this fragment. It is created only with a
                // new view, so a reused view keeps the same engine.
                eng = new SrvEngine(context);
                // Used for a 100 ms pulse after a successful add to cart.
                vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                bundle = getArguments();
                // Read before any add-to-cart request. Null means no cart id has been saved yet.
                cartid = PreferenceManager.getDefaultSharedPreferences(context).getString("marketplace_cart_id", null);

                if (bundle != null) {
                    mp_shopRelatedItems = (MP_ShopRelatedItems) bundle.getSerializable("shoprelateditems");
                    Selectedsport = getArguments().getString("SPORT");
                    themecolor_code = getArguments().getString("theme_color_code");
                    storefront_name = bundle.getString("storefront_name");
                    storefront_businessname = bundle.getString("storefront_business_name");
                    storefrontid = bundle.getString("store_id");
                    storefront_logo = bundle.getString("storefront_logo");
                    storefront_description = bundle.getString("storefrontdescription");
                    storefront_tagline = bundle.getString("storefronttagline");
                    dealer_since = bundle.getString("dealersince");
                    orders_filled = bundle.getString("orderfilled");
                    items_filled = bundle.getString("itemsfilled");
                    storefront_address = bundle.getString("storefrontaddress");
                    hide_additional_information = bundle.getString("hide_additional_information");
                    // The vacation keys are optional. Without them the vacation fields keep "0"
                    // and empty strings.
                    if (bundle.containsKey("storefrontvacation")) {
                        storefrontvacation = bundle.getString("storefrontvacation");
                        vacationstart = bundle.getString("vacationstart");
                        vacationend = bundle.getString("vacationend");
                        vacationmessage = bundle.getString("vacationmessage");
                    }
                }

                // The adapter and the initial selection are set before the listener below is
                // attached.
                RelatedItemsSpinnerSet();

                Sp_relatedItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Stores the chosen text ("Sport", "Brand", "Set" or "Player") both to
                        // rebuild the list and for onClick.
                        sportselected = parent.getItemAtPosition(position).toString();
                        if (mp_shopRelatedItems != null) {
                            setRecyclerView(mp_shopRelatedItems, sportselected);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Draws the list for the group passed in the arguments. The spinner listener
                // redraws it for later choices.
                setRecyclerView(mp_shopRelatedItems, Selectedsport);
                closeKeyboard(context);
                return view;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Reached only after a caught error. It returns whatever view was cached, which is null if
        // inflation never finished.
        return view;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the storefront header. This relies on activity having been set in onCreateView.
        activity.setStorefrontheaderLayout(View.GONE, "", themecolor_code, 0, "");
    }

    /*-----------------------------------------------------------------------------------------------------*/
    private void RelatedItemsSpinnerSet() {
        try {

            // The order of this list fixes the positions used by setSelection below: Sport 0,
            // Brand 1, Set 2, Player 3.
            List<String> sportlist = new ArrayList<String>();
            sportlist.add("Sport");
            sportlist.add("Brand");
            sportlist.add("Set");
            sportlist.add("Player");
            ArrayAdapter<String> sportAdapter1 = new ArrayAdapter<String>(
                    context, R.layout.spinner_left_align_item, R.id.tvCustom, sportlist) {
                @Override
                public boolean isEnabled(int position) {
                    return super.isEnabled(position);
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView,
                            parent);

                    TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                    // The closed spinner shows its text left-aligned in gray, while the drop-down
                    // rows below are centered.
                    tv.setGravity(Gravity.LEFT);
                    tv.setTextColor(Color.GRAY);
                    return v;
                }

                @Override
                public View getDropDownView(int position,
                                            View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position,
                            convertView, parent);
                    TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.GRAY);

                    return v;
                }
            };
            Sp_relatedItems.setAdapter(sportAdapter1);

            // The match ignores case. Any value other than Sport, Brand or Set, e.g. "Player",
            // selects position 3.
            if (Selectedsport.equalsIgnoreCase("Sport")) {
                Sp_relatedItems.setSelection(0);
            } else if (Selectedsport.equalsIgnoreCase("Brand")) {
                Sp_relatedItems.setSelection(1);
            } else if (Selectedsport.equalsIgnoreCase("Set")) {
                Sp_relatedItems.setSelection(2);
            } else {
                Sp_relatedItems.setSelection(3);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shows the matches for one group. The string picks the sport, brand, set_id or player block
     * of the response, and any value other than the first three falls to player. Each branch
     * either shows the list with a new adapter, or shows noDataAvailable and hides both the list
     * and the view-more row.
     */
    private void setRecyclerView(MP_ShopRelatedItems mp_shopRelatedItems, String sportselected) {
        try {

            // Declares that adapter changes do not change the RecyclerView's own size.
            RR_shopItems.setHasFixedSize(true);
            PreferenceDecorator decoration = new PreferenceDecorator(context, LinearLayoutManager.VERTICAL);
            // The count check keeps repeated calls, one per spinner change, from stacking another
            // divider decoration.
            if (RR_shopItems.getItemDecorationCount() == 0) RR_shopItems.addItemDecoration(decoration);

            // This comparison is case-sensitive, so the text must match the spinner entries
            // exactly.
            if (sportselected.equals("Sport")) {
                if (mp_shopRelatedItems.result.sport_storefront.matches != null && mp_shopRelatedItems.result.sport_storefront.matches.size() > 0) {

                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    // records is the group's total count, held as text. View more appears only
                    // above four, e.g. "7" shows it and "4" hides it. A non-numeric value throws,
                    // and the catch logs it, leaving the list as it was.
                    if (Integer.parseInt(mp_shopRelatedItems.result.sport_storefront.records) > 4) {
                        LL_viewmore.setVisibility(View.VISIBLE);
                    } else {
                        LL_viewmore.setVisibility(View.GONE);
                    }
                    // A new adapter is built for each selection. It receives this fragment as its
                    // click listener, so item taps come back to onItemClick, and it also receives
                    // the arguments bundle.
                    adapter = new MPShopRelatedAdapter(mp_shopRelatedItems.result.sport_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RR_shopItems.setAdapter(adapter);
                    // Each call also installs a new vertical layout manager alongside the new
                    // adapter.
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity())); // vertical list
                } else {
                    // A null or empty matches list shows the no-data layout instead of the list.
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }
            } else if (sportselected.equals("Brand")) {
                if (mp_shopRelatedItems.result.brand_storefront.matches != null && mp_shopRelatedItems.result.brand_storefront.matches.size() > 0) {

                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(mp_shopRelatedItems.result.brand_storefront.records) > 4) {
                        LL_viewmore.setVisibility(View.VISIBLE);
                    } else {
                        LL_viewmore.setVisibility(View.GONE);
                    }
                    adapter = new MPShopRelatedAdapter(mp_shopRelatedItems.result.brand_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RR_shopItems.setAdapter(adapter);
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity())); // vertical list
                } else {
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }
            } else if (sportselected.equals("Set")) {
                if (mp_shopRelatedItems.result.set_id_storefront.matches != null && mp_shopRelatedItems.result.set_id_storefront.matches.size() > 0) {

                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(mp_shopRelatedItems.result.set_id_storefront.records) > 4) {
                        LL_viewmore.setVisibility(View.VISIBLE);
                    } else {
                        LL_viewmore.setVisibility(View.GONE);
                    }
                    adapter = new MPShopRelatedAdapter(mp_shopRelatedItems.result.set_id_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RR_shopItems.setAdapter(adapter);
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity())); // vertical list
                } else {
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }
            } else {
                if (mp_shopRelatedItems.result.player_storefront.matches != null && mp_shopRelatedItems.result.player_storefront.matches.size() > 0) {

                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(mp_shopRelatedItems.result.player_storefront.records) > 4) {
                        LL_viewmore.setVisibility(View.VISIBLE);
                    } else {
                        LL_viewmore.setVisibility(View.GONE);
                    }
                    adapter = new MPShopRelatedAdapter(mp_shopRelatedItems.result.player_storefront.matches, themecolor_code, context, this, fragmentManager, bundle);
                    RR_shopItems.setAdapter(adapter);
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity())); // vertical list
                } else {
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer is closed first. Only when the drawer is closed does back pop
        // this fragment.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onItemClick(int position, String buttonName, String mparray, String carditemName) {
        try {
            // Button names other than these two do nothing.
            switch (buttonName) {
                case "Cart":
                    // The key includes the item id. Two quick taps on one item send one request,
                    // while taps on two different items within the same second both go through.
                    if (isRepeatClick("Cart" + mparray)) break;
                    AddToCartAPI(mparray, "1", "card");
                    break;
                case "dealernameclick":
                    // All dealer-name taps share one key, so a second tap within 1000 ms of the
                    // first is ignored.
                    if (isRepeatClick("dealernameclick")) break;
                    MovetoDealerScreen();
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private boolean isRepeatClick(String key) {
        // true for the same key within 1000 ms of its last accepted click; otherwise records it
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /*-------------------------------------Api Call For AddToCart-------------------------------*/
    private void AddToCartAPI(String mparray, String quantity, String type) {
        try {
            if (activity.isNetworkAvailable()) {
                // Kept so that the E_358 branch in onResponseSuccess can resend the same item once
                // a new cart id arrives.
                inventoryitemid = mparray;
                // The reply comes back to onResponseSuccess as REQ_CODE_ADD_TO_CART. cartid may
                // still be null here for a first cart.
                eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_TO_CART, mparray, quantity, type, cartid);
            } else dialgueWithButton(context, "No Internet Connection");
        } catch (Exception e) {
            dialgueWithButton(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /*-------------------------------------Api Call For StorefrontList-------------------------------*/
    private void StorefrontListAPICall(String storeid) {
        try {
            if (activity.isNetworkAvailable()) {
                // The reply comes back as REQ_CODE_STOREFRONT_LIST, whose handling opens the first
                // storefront returned.
                eng.StorefrontListApiCall(context, true, this, REQ_CODE_STOREFRONT_LIST, storeid);
            } else dialgueWithButton(context, "No Internet Connection");
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /*-----------------------------------MovetoDealerScreen-------------------------*/
    private void MovetoDealerScreen() {
        // Opens the dealer's collectible list with the storefront details this fragment received.
        // The transaction goes on the back stack so that back returns here.
        MPCollectibleList marketplace_collectiblelist = new MPCollectibleList();
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storefrontid);
        bundle.putString("storefront_name", storefront_name);
        bundle.putString("storefront_business_name", storefront_businessname);
        bundle.putString("theme_color_code", themecolor_code);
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
        bundle.putString("hide_additional_information", hide_additional_information);
        marketplace_collectiblelist.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketplace_collectiblelist).addToBackStack(null).commit();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {

            //+++++++++++++++ Parsing and setting data into objects to bind it to main screen +++++++++++++++
            RL_nointernet.setVisibility(View.GONE);
            // The reply is parsed twice: Gson supplies the status and status code, and org.json
            // reads the fields specific to each request.
            String jsonObjectStr = result.toString();
            Gson gson = new Gson();
            CommonResponseVo response = gson.fromJson(jsonObjectStr, CommonResponseVo.class);

            // A reply that loginFromOtherDevice flags calls dialgueForLogout and skips all request
            // handling.
            if (loginFromOtherDevice(jsonObjectStr)) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case REQ_CODE_ADD_TO_CART:
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            // After a successful add, the cart count is requested again. That
                            // reply arrives later as REQ_CODE_CART_COUNT and updates the cart
                            // header.
                            GetCartCountApiCall();
                            activity.mp_storefrontcarticonAnimate();
                            vibrate.vibrate(100); // for 100 milliseconds
                        } else {
                            // Specific status codes each get their own handling. Any other code
                            // shows each msg in result.warnings as a separate long toast.
                            if (response.getStatus_code().equalsIgnoreCase("E_357")) {
                                Util.showLongToast(context, response.msg);
                            } else if (response.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, response.msg);
                            } else if (response.getStatus_code().equalsIgnoreCase("E_386")) {
                                // Replaces the screen with the marketplace dashboard without
                                // adding this transaction to the back stack.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                            } else if (response.getStatus_code().equalsIgnoreCase("E_358")) {
                                // store the returned cart id and retry adding the item
                                JSONObject jObject = new JSONObject(jsonObjectStr);
                                JSONObject result1 = jObject.getJSONObject("result");
                                cartid = result1.optString("cs_cart_id");
                                save_mp_cartid(cartid);
                                AddToCartAPI(inventoryitemid, "1", "card");
                            } else if (response.getStatus_code().equalsIgnoreCase("E_397")) {
                                alertDialog(context, response.msg);
                            } else {
                                JSONObject jObject = new JSONObject(jsonObjectStr);
                                JSONObject result1 = jObject.getJSONObject("result");
                                JSONArray jsonarray = result1.optJSONArray("warnings");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject arrayobject = jsonarray.optJSONObject(i);
                                    String msg = arrayobject.optString("msg");
                                    Util.showLongToast(context, msg);
                                }
                            }
                        }
                        break;

                    case REQ_CODE_CART_COUNT:
                        JSONObject jsonObject1 = new JSONObject(jsonObjectStr);
                        JSONObject result1 = jsonObject1.getJSONObject("result");
                        String total_items = result1.optString("total_items");
                        // This local cartid shadows the field, so only the saved preference
                        // changes here. The field that AddToCartAPI sends keeps its old value.
                        String cartid = result1.optString("cs_cart_id");

                        // total_items must be numeric. Otherwise parseInt throws, the catch logs
                        // it, and the cart id below is not saved.
                        activity.setStorefrontCartUiComponent(View.VISIBLE, Integer.parseInt(total_items));
                        save_mp_cartid(cartid);
                        break;

                    case REQ_CODE_STOREFRONT_LIST:
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            JSONObject apiResult = new JSONObject(jsonObjectStr);
                            // Only the first storefront in result is used: the loop reads index 0
                            // and the break below ends it after one navigation. An empty array
                            // opens nothing.
                            JSONArray jsonarray = apiResult.optJSONArray("result");
                            for (int k = 0; k < jsonarray.length(); k++) {
                                JSONObject storefront = jsonarray.getJSONObject(0);
                                String storefront_id = storefront.optString("storefront_id");
                                String storefront_name = storefront.optString("name");
                                String storefront_businessname = storefront.optString("business_name");
                                String theme_color_code = storefront.optString("theme_color");
                                String logo_url = storefront.optString("logo_url");
                                String description = storefront.optString("description");
                                String tagline = storefront.optString("tagline");
                                String street_1 = storefront.optString("street_1");
                                String street_2 = storefront.optString("street_2");
                                String city = storefront.optString("city");
                                String state = storefront.optString("state");
                                String country = storefront.optString("country");
                                String zipcode = storefront.optString("zipcode");

                                // The parts are joined with fixed separators even when some are
                                // empty. For example, street_1 "A", street_2 "B", city "C", state
                                // "D", country "E", zipcode "F" give "A B, C D, E F", while an
                                // empty street_2 gives "A , C D, E F".
                                String storefront_address = street_1 + " " + street_2 + ", " + city + " " + state + ", " + country + " " + zipcode;

                                String storefront_vacation = storefront.optString("storefront_vacation");
                                String vacationstart = storefront.optString("vacation_start");
                                String vacationend = storefront.optString("vacation_end");
                                String vacationmessage = storefront.optString("vacation_message");

                                String dealer_since = storefront.optString("dealer_since");
                                String dealer_order_total = storefront.optString("dealer_order_total");
                                String item_filled = storefront.optString("dealer_total_item_filled");
                                String formatdealer_order_total = "";
                                // The order total gets thousands separators, e.g. "2500" becomes
                                // "2,500". An empty value is passed on as an empty string.
                                if (dealer_order_total != null && !dealer_order_total.equals("")) {
                                    formatdealer_order_total = numberformat.format(Integer.parseInt(dealer_order_total));
                                }

                                // The first storefront opens MPCollectibleList with its details. The
                                // transaction is added to the back stack so back returns here.
                                MPCollectibleList marketplace_collectiblelist = new MPCollectibleList();
                                Bundle bundle = new Bundle();
                                bundle.putString("store_id", storefront_id);
                                bundle.putString("storefront_name", storefront_name);
                                bundle.putString("storefront_business_name", storefront_businessname);
                                bundle.putString("theme_color_code", theme_color_code);
                                bundle.putString("storefront_logo", logo_url);
                                bundle.putString("storefrontdescription", description);
                                bundle.putString("storefronttagline", tagline);
                                bundle.putString("storefrontaddress", storefront_address);
                                bundle.putString("dealersince", dealer_since);
                                bundle.putString("orderfilled", formatdealer_order_total);
                                bundle.putString("itemsfilled", item_filled);
                                bundle.putString("storefrontvacation", storefront_vacation);
                                bundle.putString("vacationstart", vacationstart);
                                bundle.putString("vacationend", vacationend);
                                bundle.putString("vacationmessage", vacationmessage);
                                bundle.putString("hide_additional_information", storefront.optString("hide_additional_information"));
                                marketplace_collectiblelist.setArguments(bundle);
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketplace_collectiblelist).addToBackStack(null).commit();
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

    /*-------------------------------------Api Call For CartCount-------------------------------*/
    private void GetCartCountApiCall() {
        try {
            // The reply returns to onResponseSuccess as REQ_CODE_CART_COUNT.
            eng.getMPCartCount(context, false, this, REQ_CODE_CART_COUNT);
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /*-----------------------------------------Save MP CartId----------------------------*/
    public void save_mp_cartid(String cartid) {
        // Writes under the same key that onCreateView reads. apply updates the in-memory
        // preferences at once and writes to disk later.
        SharedPreferences refreshToken = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = refreshToken.edit();
        editor.putString("marketplace_cart_id", cartid);
        editor.apply();
    }

    /*----------------------------Alert Dialog Function---------------------------------*/
    private void alertDialog(Context context, String msg) {
        // Shows msg in a popup with a single OK button that only dismisses it. Tapping outside or
        // pressing back does not close the popup.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent resource replaces the white background drawable set just above.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView tv_message = (TextView) dialog.findViewById(R.id.TV_message);
        tv_message.setText(msg);

        RelativeLayout btn_no = (RelativeLayout) dialog.findViewById(R.id.no);
        // Only the OK button remains, because the no button is hidden.
        btn_no.setVisibility(View.GONE);

        RelativeLayout btn_ok = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        tv_ok.setText("Ok");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onConnectionTimeout(int requestCode, String exeType, String exeMessage, String exeHeader, String exeCause) {
    }

    @Override
    public void onScrollEnd(int state, int currentRecordSize) {
    }

    /**
     * Called through the bound view-more listener. The view-all filter holds exactly one key,
     * chosen by the spinner text. For example, "Brand" puts view_all.brand under "brand", and any
     * text other than Sport, Brand or Set uses player.
     */
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.TV_storefrontviewMore) {
                sendEventsToFirebase(activity, getString(R.string.dealer_view_more));
                mixpanelMethods.trackDealerViewMore();
                MPCollectibleList marketplace_collectiblelist = new MPCollectibleList();
                Bundle bundle = new Bundle();
                HashMap<String, String> filterData = new HashMap<>();
                if (sportselected.equalsIgnoreCase("Sport")) {
                    filterData.put("sport", mp_shopRelatedItems.result.view_all.sport);
                } else if (sportselected.equalsIgnoreCase("Brand")) {
                    filterData.put("brand", mp_shopRelatedItems.result.view_all.brand);
                } else if (sportselected.equalsIgnoreCase("Set")) {
                    filterData.put("set_id", mp_shopRelatedItems.result.view_all.set_id);
                } else {
                    filterData.put("player", mp_shopRelatedItems.result.view_all.player);
                }

                // Besides the storefront details, the target list receives empty wanted-item, sort
                // and highlight values.
                bundle.putSerializable("fromfilter", filterData);
                bundle.putString("store_id", storefrontid);
                bundle.putString("storefront_name", storefront_name);
                bundle.putString("storefront_business_name", storefront_businessname);
                bundle.putString("theme_color_code", themecolor_code);
                bundle.putString("wanteditem", "");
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
                bundle.putString("sort_key", "");
                bundle.putString("sort_value", "");
                bundle.putString("storefronthighlight", "");
                bundle.putString("hide_additional_information", hide_additional_information);
                marketplace_collectiblelist.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketplace_collectiblelist).addToBackStack(null).commit();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

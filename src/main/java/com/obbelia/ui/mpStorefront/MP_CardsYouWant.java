/*
 * Lists the cards a storefront wants in a two-column grid, and lets the user add one to the
 * marketplace cart or open a dealer's storefront. onCreateView reads the storefront fields from
 * the fragment arguments and the cart id from default shared preferences, then requests the list.
 * Server replies come back through onResponseSuccess, which picks its handling by request code 100
 * to 103. Adapter taps reach onItemClick, which drops quick repeats and sends add-to-cart or
 * storefront-list requests; their replies update the cart badge, retry with a new cart id, or
 * navigate. The cart id moves between the cartid field, outgoing requests and the stored
 * preference.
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
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.mpstorefront.MP_CardsWantAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.mpstorefront.MP_CardsYouWantModel;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class MP_CardsYouWant extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener, OnScrollLast, MP_CardsWantAdapter.OnItemClickListener {

    private final String TAG = MP_CardsYouWant.class.getSimpleName();
    private Context context;
    private SrvEngine eng;
    private View view;
    private HomeLauncherActivity activity;
    private Bundle bundle;
    private static final int GET_REQ_CODE = 100;
    RecyclerView RR_cardswantlist;
    private ArrayList<MP_CardsYouWantModel.Rows> list;
    private MP_CardsWantAdapter mp_cardsWantAdapter;
    protected RelativeLayout RL_nointernet;
    protected RelativeLayout noDataAvailable;
    private FragmentManager fragmentManager;
    /**
     * Stays empty without arguments, and becomes null if the arguments lack store_id. It is sent
     * as the storefront id in the list request.
     */
    private String Storefrontid = "";
    private static final int REQ_CODE_ADD_TO_CART = 101;
    private String themecolor_code = "";
    private static final int REQ_CODE_CART_COUNT = 102;
    /**
     * Loaded from the marketplace_cart_id preference on first view creation, so it is null when
     * nothing is stored. It is replaced by the cs_cart_id of an E_358 add-to-cart reply and is
     * sent with each add-to-cart request.
     */
    private String cartid = "";
    /**
     * Set by AddToCartAPI just before each request, so an E_358 reply can resend the same item
     * with the new cart id.
     */
    private String inventoryitemid = "";

    /**
     * Copied from the fragment arguments. The vacation fields keep these defaults unless the
     * arguments contain storefrontvacation.
     */
    private String storefront_logo = "", storefront_description = "", storefront_tagline = "", storefront_address = "", storefront_name = "", dealer_since = "", orders_filled = "", items_filled = "",
    storefrontvacation = "0" , vacationstart = "" , vacationend = "" , vacationmessage = "";

    private static final int REQ_CODE_STOREFRONT_LIST = 103;

    /**
     * Android recreates fragments through a public no-argument constructor, so state comes from
     * arguments and preferences instead of constructor parameters.
     */
    public MP_CardsYouWant() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on. BaseFragment gets a new Bundle holding only
        // fragmentTag.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Runs on every call, including the cached-view branch, so this fragment becomes the
            // activity's back listener again whenever its view is requested.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            // The inflated view is kept in a field. After a return from the back stack the same
            // view is handed back without rebinding or refetching the list.
            if (view == null) {
                view = inflater.inflate(R.layout.storefront_cards_want, container, false);
                ButterKnife.bind(this, view);
                // Analytics events fire only on first view creation, not when the cached view is
                // reused.
                sendEventsToFirebase(activity, getString(R.string.dealer_cards_want));
                mixpanelMethods.trackDealerCardsWant();
                fragmentManager = activity.getSupportFragmentManager();
                activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
                // Called before the arguments are read below, so on first creation the header
                // receives the field's initial empty theme color.
                activity.setStorefrontheaderLayout(View.VISIBLE,"",themecolor_code,-4,"");
                activity.setAllMenuItemUnselected();
                activity.unselectAllNavigationItem();
                activity.selectMarketplaceMenu();
                activity.setBackButton(View.GONE);
                eng = new SrvEngine(context);
                vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                bundle = getArguments();
                // getString returns null when no cart id has been stored, and add-to-cart requests
                // send that null until a reply supplies an id.
                cartid = PreferenceManager.getDefaultSharedPreferences(context).getString("marketplace_cart_id", null);
                if (bundle != null) {
                    // Each getString yields null for a missing key, so an absent argument sets the
                    // matching field to null instead of keeping its empty default.
                    Storefrontid = getArguments().getString("store_id");
                    themecolor_code = getArguments().getString("theme_color_code");
                    storefront_name = bundle.getString("storefront_name");
                    storefront_logo = bundle.getString("storefront_logo");
                    storefront_description = bundle.getString("storefrontdescription");
                    storefront_tagline = bundle.getString("storefronttagline");
                    dealer_since = bundle.getString("dealersince");
                    orders_filled = bundle.getString("orderfilled");
                    items_filled = bundle.getString("itemsfilled");
                    storefront_address = bundle.getString("storefrontaddress");
                    // Without this key the vacation fields keep their defaults, and
                    // storefrontvacation stays "0".
                    if(bundle.containsKey("storefrontvacation")){
                        storefrontvacation = bundle.getString("storefrontvacation");
                        vacationstart = bundle.getString("vacationstart");
                        vacationend = bundle.getString("vacationend");
                        vacationmessage = bundle.getString("vacationmessage");
                    }
                }

                // The list must exist before the request, because onResponseSuccess clears and
                // refills this same instance, which the adapter later receives.
                list = new ArrayList<>();
                CardsYouWantAPICall();

                closeKeyboard(context);
            } else {
                // The cached-view path restores the header, because onDestroyView hid it when the
                // view was last torn down.
                activity.setStorefrontheaderLayout(View.VISIBLE,"",themecolor_code,-4,"");
                return view;
            }

        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * This method is used for cards youwant API call
     */
    private void CardsYouWantAPICall() {
        try {
            // Offline, only the no-internet layout is shown and nothing is requested. No retry is
            // scheduled here.
            if (activity.isNetworkAvailable()) {
                eng.MP_CardsYouWantAPI(context, true, MP_CardsYouWant.this, GET_REQ_CODE,Storefrontid);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the storefront header set up in onCreateView, so the next screen starts without
        // it.
        activity.setStorefrontheaderLayout(View.GONE,"",themecolor_code,View.VISIBLE,"");
    }

    @Override
    public void onResponseSuccess(int response_code, Object result) {
        try {
            // Every reply, whatever its request code, first hides the no-internet layout shown by
            // an offline attempt.
            RL_nointernet.setVisibility(View.GONE);
            String response = result.toString();
            Gson gson = new Gson();
            CommonResponseVo responseVo = gson.fromJson(response, CommonResponseVo.class);
            // A reply flagged as a login from another device shows the logout dialog and skips all
            // request-code handling.
            if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {
                switch (response_code) {
                    case GET_REQ_CODE:
                        // status is compared case-insensitively with "true". On success the list
                        // is cleared, refilled with result.rows and given a new adapter; otherwise
                        // the no-data layout is shown.
                        if (responseVo.getStatus().equalsIgnoreCase("true")) {
                            list.clear();
                            MP_CardsYouWantModel mpCardsYouWantModel = gson.fromJson(response, MP_CardsYouWantModel.class);
                            list.addAll(mpCardsYouWantModel.getResult().rows);
                            setRecyclerView(list);

                        } else {
                            noDataAvailable.setVisibility(View.VISIBLE);
                        }
                        break;

                    case REQ_CODE_ADD_TO_CART:
                        if (responseVo.getStatus().equalsIgnoreCase("true")) {
                            // On success the badge count is fetched again, the cart icon animates
                            // and the device vibrates for 100 ms.
                            GetCartCountApiCall();
                            activity.mp_storefrontcarticonAnimate();
                            vibrate.vibrate(100);
                        } else if (responseVo.getStatus_code().equalsIgnoreCase("E_357")) {
                            Util.showLongToast(context, responseVo.msg);
                        } else if (responseVo.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, responseVo.msg);
                        } else if (responseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                            // This replacement is not added to the back stack, so back does not
                            // return to this list.
                            Fragment fragment = new MarketPlaceDashboardFragment();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.homeFragmentContainer, fragment)
                                    .commit();
                        } else if (responseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                            // The reply carries a cart id. It is saved to the field and the
                            // preference before the retry, so the resent request for the same
                            // inventoryitemid carries it.
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject object = jsonObject1.getJSONObject("result");
                            cartid = object.optString("cs_cart_id");
                            save_mp_cartid(cartid);
                            AddToCartAPI(inventoryitemid, "1", "card");
                        }else if (responseVo.getStatus_code().equalsIgnoreCase("E_397")) {
                            alertDialog(context,responseVo.msg);
                        } else {
                            // Shows one long toast per result.warnings entry; two entries give two
                            // toasts in order. If result or warnings is missing, the exception
                            // lands in the outer catch and is only logged.
                            JSONArray warningsarray = new JSONObject(response).getJSONObject("result").optJSONArray("warnings");
                            for (int i = 0; i < warningsarray.length(); i++) {
                                JSONObject reader = warningsarray.optJSONObject(i);
                                String msg=reader.optString("msg");
                                Util.showLongToast(context,msg);
                            }
                        }
                        break;
                    case REQ_CODE_STOREFRONT_LIST:
                        if (responseVo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.optJSONArray("result");
                            // optJSONArray gives null when result is not an array. The length call
                            // then throws into the outer catch, and no navigation happens.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject reader = array.getJSONObject(i);
                                String storefront_id = reader.optString("storefront_id");
                                String storefront_name = reader.optString("name");
                                String storefront_bussinessname = reader.optString("business_name");
                                String themecolor = reader.optString("theme_color");
                                String storefront_logo = reader.optString("logo_url");
                                String storefront_description = reader.optString("description");
                                String storefront_tagline = reader.optString("tagline");
                                String street_1 = reader.optString("street_1");
                                String street_2 = reader.optString("street_2");
                                String city = reader.optString("city");
                                String state = reader.optString("state");
                                String country = reader.optString("country");
                                String zipcode = reader.optString("zipcode");
                                // Joins the parts with fixed separators and no handling of empty
                                // parts. Example: street_1 "12 Main", street_2 "", city
                                // "Springfield", state "IL", country "US" and zipcode "62701" give
                                // "12 Main , Springfield IL, US 62701".
                                String storefront_address = street_1 + " " + street_2 + ", " + city + " " + state + ", " + country + " " + zipcode;
                                final String STOREFRONTVACATION = reader.optString("storefront_vacation");
                                final String VACATIONSTART = reader.optString("vacation_start");
                                final String VACATIONEND = reader.optString("vacation_end");
                                final String VACATIONMESSAGE = reader.optString("vacation_message");
                                String dealersince = reader.optString("dealer_since");
                                String orderfilled = reader.optString("dealer_order_total");
                                String itemsfilled = reader.optString("dealer_total_item_filled");
                                String orderssfilled = "";
                                // optString gives "" for a missing key, so only a present value is
                                // formatted; 12345 becomes "12,345". A non-integer such as "12.5"
                                // makes parseInt throw, and the outer catch aborts the navigation.
                                if (orderfilled != null && !orderfilled.equals("")) {
                                    orderssfilled = numberformat.format(Integer.parseInt(orderfilled));
                                }
                                final String STOREFRONTID = storefront_id;
                                final String STOREFRONTNAME = storefront_name;
                                final String STOREFRONTBUSSINESSNAME = storefront_bussinessname;
                                final String STOREFRONTLOGO = storefront_logo;
                                final String STOREFRONTDESCRIPTION = storefront_description;
                                final String STOREFRONTTAGLINE = storefront_tagline;
                                final String ORDERSSFILLED = orderssfilled;
                                final String ITEMSFILLED = itemsfilled;
                                final String STOREFRONTADDRESS = storefront_address;
                                final String DEALERSINCE = dealersince;
                                final String THEMECOLOR = themecolor;
                                // The next fragment receives the argument keys this fragment reads
                                // in onCreateView, plus storefront_business_name and
                                // hide_additional_information. orderfilled holds the formatted
                                // count and itemsfilled the raw text.
                                MPCollectibleList mpnewCollectionList = new MPCollectibleList();
                                Bundle bundle = new Bundle();
                                bundle.putString("store_id", STOREFRONTID);
                                bundle.putString("storefront_name", STOREFRONTNAME);
                                bundle.putString("storefront_business_name", STOREFRONTBUSSINESSNAME);
                                bundle.putString("theme_color_code", THEMECOLOR);
                                bundle.putString("storefront_logo", STOREFRONTLOGO);
                                bundle.putString("storefrontdescription", STOREFRONTDESCRIPTION);
                                bundle.putString("storefronttagline", STOREFRONTTAGLINE);
                                bundle.putString("storefrontaddress", STOREFRONTADDRESS);
                                bundle.putString("dealersince", DEALERSINCE);
                                bundle.putString("orderfilled", ORDERSSFILLED);
                                bundle.putString("itemsfilled", ITEMSFILLED);
                                bundle.putString("storefrontvacation", STOREFRONTVACATION);
                                bundle.putString("vacationstart", VACATIONSTART);
                                bundle.putString("vacationend", VACATIONEND);
                                bundle.putString("vacationmessage", VACATIONMESSAGE);
                                bundle.putString("hide_additional_information", reader.optString("hide_additional_information"));
                                mpnewCollectionList.setArguments(bundle);
                                // One transaction is committed, for the first result element, and
                                // back returns through the stack.
                                fragmentManager.beginTransaction().
                                        replace(R.id.homeFragmentContainer, mpnewCollectionList)
                                        .addToBackStack(null).commit();
                                // This break leaves the for loop, not the switch. The break that
                                // follows ends the case.
                                break;
                            }
                        }
                        break;

                    case REQ_CODE_CART_COUNT:
                        // There is no status check here. A result without a parseable total_items
                        // makes parseInt throw, so neither the badge nor the stored cart id is
                        // updated.
                        JSONObject obj = new JSONObject(response);
                        JSONObject jsonObject1 = obj.getJSONObject("result");
                        String count = jsonObject1.optString("total_items");
                        // This local variable shadows the cartid field, so only the preference
                        // receives the new id. The field keeps its value for later add-to-cart
                        // requests.
                        String cartid = jsonObject1.optString("cs_cart_id");
                        int counts = Integer.parseInt(count);
                        activity.setStorefrontCartUiComponent(View.VISIBLE, counts);
                       save_mp_cartid(cartid);
                        break;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This method is used for get cart count api call
     */
    private void GetCartCountApiCall() {
        try {
            eng.getMPCartCount(context, false, MP_CardsYouWant.this, REQ_CODE_CART_COUNT);
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int response_code, String result, String onRetry, String onCancel, String title) {
    }

    /**
     * This method is used for set recyclerview called
     *
     * @param list
     */

    private void setRecyclerView(ArrayList<MP_CardsYouWantModel.Rows> list) {
        try {
            RR_cardswantlist.setHasFixedSize(true);
            PreferenceDecorator dividerItemDecoration = new PreferenceDecorator(context, LinearLayoutManager.VERTICAL);
            RR_cardswantlist.addItemDecoration(dividerItemDecoration);
            // This fragment is passed as the adapter's click listener, which is how item taps
            // reach onItemClick.
            mp_cardsWantAdapter = new MP_CardsWantAdapter(list, themecolor_code, Storefrontid, context, MP_CardsYouWant.this,fragmentManager,bundle);
            RR_cardswantlist.setAdapter(mp_cardsWantAdapter);
            RR_cardswantlist.setLayoutManager(new GridLayoutManager(getContext(), 2));

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    @Override
    public void onScrollEnd(int pos, int total) {

    }

    /**
     * Handles the hardware back press
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);

        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onItemClick(int position, String type, String inventoryItemId, String storefrontId) {
        try {
            // Unknown types pass through the switch with no effect. Keys combine type and id.
            // Example: after a Cart tap on item 7 at 0 ms, a second tap on item 7 at 400 ms is
            // dropped, while a tap on item 8 at 500 ms is accepted and becomes the new key.
            switch (type) {
                case "Cart":
                    if (isRepeatClick("Cart" + inventoryItemId)) break;
                    AddToCartAPI(inventoryItemId, "1", "card");
                    break;
                case "dealernameclick":
                    if (isRepeatClick("dealernameclick" + storefrontId)) break;
                    StorefrontListAPICall(storefrontId);
                    break;
            }
        } catch (Exception e) {
          BeckettCustomLog.error(e);
        }
    }

    /**
     * True for a second tap with the same key within 1000 ms of the last accepted tap; a tap with
     * another key is accepted and recorded.
     */
    private boolean isRepeatClick(String key) {
        // mLastClickKey starts null, so the first tap always passes. A dropped tap leaves the
        // stored time unchanged.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    public void save_mp_cartid(String mpcartid) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        SharedPreferences.Editor editor = pref.edit();
        // onCreateView reads this same key, so the next view creation starts with this id. apply
        // writes in the background without blocking.
        editor.putString("marketplace_cart_id", mpcartid);
        editor.apply();
    }

    private void alertDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent background replaces the white one set just above, because the later
        // call wins.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Back and outside touches cannot cancel the dialog, so the yes button is the only way to
        // dismiss it.
        dialog.setCancelable(false);
        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TV_message.setText(msg);
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_ok.setText("Ok");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Obtained in onCreateView's first-creation branch and used only when an add-to-cart reply
     * succeeds.
     */
    private Vibrator vibrate;

    /**
     * This method is used for  add to cart API call
     */
    private void AddToCartAPI(String id, String quantity, String type) {
        try {
            if (activity.isNetworkAvailable()) {
                // Stored before the request is sent, so an E_358 reply resends this same id.
                inventoryitemid = id;
                eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_TO_CART, id, quantity, type, cartid);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
    /**
     * This method is used for Storefront list API call
     */
    private void StorefrontListAPICall(String mp_key) {
        try {
            if (activity.isNetworkAvailable()) {
                // The reply returns with request code 103 and is handled by the storefront-list
                // case of onResponseSuccess.
                eng.StorefrontListApiCall(context, true, this, REQ_CODE_STOREFRONT_LIST, mp_key);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Shared by isRepeatClick calls for both the "Cart" and "dealernameclick" item types.
     */
    private long mLastClickTime = 0;
    /**
     * Starts null and holds the last accepted key, formed as type plus id.
     */
    private String mLastClickKey;
    /**
     * Groups thousands with commas and shows no decimals; 1234567 formats as "1,234,567".
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");
}

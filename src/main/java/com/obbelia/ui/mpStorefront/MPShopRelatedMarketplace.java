/*
 * Shows marketplace items related to a shop in four buckets, Sport, Brand, Set and Player, that a
 * spinner switches between, and handles add-to-cart, dealer-name and view-more taps. onCreateView
 * reads the serialized result and the starting category from the arguments, builds the spinner and
 * fills the list through setRecyclerView; a spinner change refills the list from the same result
 * without a new request. Item taps pass a per-key debounce and then call SrvEngine with a request
 * code, and onResponseSuccess switches on that code to update the cart badge and the stored cart
 * id, retry the add, or open another fragment. The cart id lives both in a field and in default
 * shared preferences.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.mpstorefront.MPShopRelatedMarketplaceAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.mpstorefront.MP_ShopRelatedItems;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.marketplace.MarketPlaceSearchFragment;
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

public class MPShopRelatedMarketplace extends BaseFragment implements OnHomeBackListener,OnScrollLast,ParserCallbackInterface,MPShopRelatedMarketplaceAdapter.OnItemClickListener {
    private final String TAG = MPShopRelatedMarketplace.class.getSimpleName();
    private Context context;
    /**
     * Kept across view recreation: when set, onCreateView returns it instead of inflating again
     * and only re-applies the header.
     */
    private View view;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    protected RelativeLayout RL_nointernet;
    RecyclerView RR_shopItems;
    public AppCompatSpinner Sp_relatedItems;
    protected RelativeLayout noDataAvailable;
    TextView TV_storefrontviewMore;
    LinearLayout LL_viewmore;
    private MP_ShopRelatedItems mp_shopRelatedItems;
    private SrvEngine eng;
    /**
     * Request codes passed to SrvEngine and switched on in onResponseSuccess to tell the three
     * kinds of response apart.
     */
    private static final int REQ_CODE_ADD_TO_CART = 101;
    private static final int REQ_CODE_CART_COUNT = 102;
    private static final int REQ_CODE_STOREFRONT_LIST = 103;
    /**
     * Category named in the arguments; it picks the spinner's first selection and the first list
     * filled.
     */
    private String Selectedsport = "";
    private String themecolor_code = "";
    /**
     * Cart id sent with every add-to-cart request; loaded from preferences in onCreateView and
     * replaced from cart-count and E_358 responses.
     */
    private String cartid = "";
    /**
     * Item of the last add-to-cart request, kept so the E_358 branch can resend it after storing
     * the new cart id.
     */
    private String inventoryitemid = "";
    private MPShopRelatedMarketplaceAdapter adapter;
    private Vibrator vibrate;
    /**
     * Time and key of the last accepted tap, read and updated by isRepeatClick.
     */
    private long mLastClickTime=0;
    private String mLastClickKey;
    /**
     * Text of the spinner's current item, set by its listener; view-more builds its filter from
     * it.
     */
    private String sporttype = "";
    /**
     * Groups thousands for the dealer order total, so 12345 becomes "12,345".
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // The superclass receives a new bundle that holds only this fragment's tag, not the saved
        // state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        try {
            // context was stored in onAttach, which runs before this, and is cast to the host
            // activity, which is told to send home-back presses to this fragment.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;

            // A cached view means this instance already built its view, for example on return
            // through the back stack; the header is set again because onDestroyView hides it.
            if (view != null) {
                activity.setStorefrontheaderLayout(View.VISIBLE, "", themecolor_code, -1,"Related Items on the Marketplace");
                return view;
            } else {
                view = inflater.inflate(R.layout.storefront_shoprelateditems, container, false);
                ButterKnife.bind(this, view);
                sendEventsToFirebase(activity, (getString(R.string.marketplace_shop_related)));
                mixpanelMethods.trackMarketplaceShopRelated();
                fragmentManager = activity.getSupportFragmentManager();
                activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

                // Without arguments the result stays null and Selectedsport stays empty, so the
                // spinner starts on Player.
                Bundle extras = getArguments();
                if (extras != null) {
                    mp_shopRelatedItems = (MP_ShopRelatedItems) extras.getSerializable("shoprelateditems");
                    Selectedsport = getArguments().getString("SPORT");
                    themecolor_code = getArguments().getString("theme_color_code");
                }

                activity.setStorefrontheaderLayout(View.VISIBLE, "",themecolor_code,-1,"Related Items on the Marketplace");
                activity.setAllMenuItemUnselected();
                activity.unselectAllNavigationItem();
                activity.selectMarketplaceMenu();
                activity.setBackButton(View.GONE);

                eng = new SrvEngine(context);
                vibrate = (Vibrator)context.getSystemService(context.VIBRATOR_SERVICE);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // With no stored id, cartid is null until a cart-count or E_358 response saves
                // one.
                cartid = preferences.getString("marketplace_cart_id",null);
                // The adapter and first selection are set before the selection listener is
                // attached below.
                RelatedItemsSpinnerSet();

                Sp_relatedItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                        // Refills the list from the result already loaded; changing the category
                        // sends no request.
                        String s = adapterView.getItemAtPosition(i).toString();// selected item in the list

                        sporttype = s;

                        if(mp_shopRelatedItems != null){
                            setRecyclerView(mp_shopRelatedItems,sporttype);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                // Fills the list for the argument category at once, independent of the spinner
                // callback.
                setRecyclerView(mp_shopRelatedItems,Selectedsport);
                closeKeyboard(context);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Hides the storefront header when the view goes away; the cached view brings it back in
        // onCreateView.
        activity.setStorefrontheaderLayout(View.GONE, "",themecolor_code,View.VISIBLE,"");
    }

    /**
     * Positions 0 to 3 are Sport, Brand, Set and Player, and the selection below depends on that
     * order.
     */
    private void RelatedItemsSpinnerSet() {
        try {
            List<String> categories = new ArrayList<>();
            categories.add("Sport");
            categories.add("Brand");
            categories.add("Set");
            categories.add("Player");


            ArrayAdapter dataAdapter = new ArrayAdapter<String>(context,
                    R.layout.spinner_left_align_item, R.id.tvCustom, categories) {
                @Override
                public boolean isEnabled(int position) {
                    return super.isEnabled(position);
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // The closed spinner shows its text left-aligned in gray; the open list below
                    // centers it.
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.LEFT);
                    tv.setTextColor(Color.GRAY);
                    return view;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {

                    View view = super.getDropDownView(position, convertView, parent);

                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.GRAY);
                    return view;
                }
            };

            Sp_relatedItems.setAdapter(dataAdapter);


            // Matches the argument category to a position ignoring case; any other value, an empty
            // one included, selects Player at position 3.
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
     * Shows one category of the result from its "_marketplace" bucket, which decides between the
     * list and the no-data state and whether "view more" shows.
     */
    private void setRecyclerView( MP_ShopRelatedItems result,String sporttype){
        try {
            RR_shopItems.setHasFixedSize(true);
            PreferenceDecorator mDecoration = new PreferenceDecorator(context, 1);
            // Only the first call adds a divider, so switching categories does not stack
            // decorations; on later calls the decorator built above goes unused.
            if (RR_shopItems.getItemDecorationCount() == 0) RR_shopItems.addItemDecoration(mDecoration);

            // Exact, case-sensitive match; any string other than Sport, Brand or Set shows the
            // player bucket.
            if(sporttype.equals("Sport")){

                if (result.result.sport_marketplace.matches != null && result.result.sport_marketplace.matches.size() > 0) {
                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    // records is the bucket's total as text: "5" shows view more and "4" hides it;
                    // a non-numeric value throws, the catch logs it and the previous adapter stays
                    // in place.
                    if(Integer.parseInt(result.result.sport_marketplace.records) > 4){
                        LL_viewmore.setVisibility(View.VISIBLE);
                    }else{
                        LL_viewmore.setVisibility(View.GONE);
                    }

                    // Each call sets a new adapter and layout manager instead of updating the old
                    // adapter.
                    adapter = new MPShopRelatedMarketplaceAdapter(result.result.sport_marketplace.matches,themecolor_code,context,this,fragmentManager,"yes");
                    RR_shopItems.setAdapter(adapter);
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity()));
                } else {
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }

            }else if(sporttype.equals("Brand")){
                // The brand, set and player branches repeat the same steps on their own bucket:
                // matches decide list versus no-data, and a total over 4 shows view more.
                if (result.result.brand_marketplace.matches != null && result.result.brand_marketplace.matches.size() > 0) {
                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    if(Integer.parseInt(result.result.brand_marketplace.records) > 4){
                        LL_viewmore.setVisibility(View.VISIBLE);
                    }else{
                        LL_viewmore.setVisibility(View.GONE);
                    }

                    adapter = new MPShopRelatedMarketplaceAdapter(result.result.brand_marketplace.matches,themecolor_code,context,this,fragmentManager,"yes");
                    RR_shopItems.setAdapter(adapter);
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity()));
                } else {
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }

            }else if(sporttype.equals("Set")){
                if (result.result.set_id_marketplace.matches != null && result.result.set_id_marketplace.matches.size() > 0) {
                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    if(Integer.parseInt(result.result.set_id_marketplace.records) > 4){
                        LL_viewmore.setVisibility(View.VISIBLE);
                    }else{
                        LL_viewmore.setVisibility(View.GONE);
                    }

                    adapter = new MPShopRelatedMarketplaceAdapter(result.result.set_id_marketplace.matches,themecolor_code,context,this,fragmentManager,"yes");
                    RR_shopItems.setAdapter(adapter);
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity()));
                } else {
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }

            }else{
                // The player bucket is the fallback for any category not matched above.
                if (result.result.player_marketplace.matches != null && result.result.player_marketplace.matches.size() > 0) {
                    noDataAvailable.setVisibility(View.GONE);
                    RR_shopItems.setVisibility(View.VISIBLE);
                    if(Integer.parseInt(result.result.player_marketplace.records) > 4){
                        LL_viewmore.setVisibility(View.VISIBLE);
                    }else{
                        LL_viewmore.setVisibility(View.GONE);
                    }

                    adapter = new MPShopRelatedMarketplaceAdapter(result.result.player_marketplace.matches,themecolor_code,context,this,fragmentManager,"yes");
                    RR_shopItems.setAdapter(adapter);
                    RR_shopItems.setLayoutManager(new LinearLayoutManager(getActivity()));
                } else {
                    noDataAvailable.setVisibility(View.VISIBLE);
                    RR_shopItems.setVisibility(View.GONE);
                    LL_viewmore.setVisibility(View.GONE);
                }
            }

        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        // A back press first closes an open drawer; only with the drawer closed does it pop this
        // fragment.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onScrollEnd( int firstVisibleItem, int lastVisibleItem) {
    }

    @Override
    public void onResponseSuccess( int requestCode,  Object caller) {
        try {
            // Any successful response hides the no-internet layout.
            RL_nointernet.setVisibility(View.GONE);
            String response = caller.toString();
            CommonResponseVo commonResponseVo = new Gson().fromJson(response, CommonResponseVo.class);
            // A response flagged as a login from another device shows the logout dialog and skips
            // all request handling.
            if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case REQ_CODE_ADD_TO_CART:
                        // After a successful add, a cart-count request refreshes the badge, the
                        // cart icon animates and the device vibrates for 100 ms.
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            GetCartCountApiCall();
                            activity.mp_storefrontcarticonAnimate();
                            vibrate.vibrate(100);
                        } else {
                            // Failed adds branch on status code: E_357 shows a toast, E_396 and
                            // E_397 show the one-button dialog, and E_386 swaps this screen for
                            // the dashboard without adding to the back stack.
                            if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_357")) {
                                Util.showLongToast(context, commonResponseVo.msg);
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, commonResponseVo.msg);
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                                // E_358 carries a cart id in result; it is saved to the field and
                                // preferences before the same item is resent with quantity 1, so
                                // the retry uses the new id.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject result = jsonObject.getJSONObject("result");
                                cartid = result.optString("cs_cart_id");

                                //set cartid
                                save_mp_cartid(cartid);

                                AddToCartAPI(inventoryitemid,"1","card");

                            }  else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_397")) {
                                alertDialog(context, commonResponseVo.msg);
                            } else {
                                // Any other code is read as a list of warnings, each shown as its
                                // own toast.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject result = jsonObject.getJSONObject("result");
                                JSONArray warnings = result.optJSONArray("warnings");
                                for (int j = 0; j < warnings.length(); j++) {
                                    JSONObject jsonObject1 = warnings.optJSONObject(j);
                                    String msg = jsonObject1.optString("msg");
                                    Util.showLongToast(context, msg);
                                }
                            }
                        }
                        break;

                    case REQ_CODE_CART_COUNT:
                        // total_items is parsed as an int for the cart badge, and cs_cart_id
                        // updates both the field and preferences so later adds use it.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject result = jsonObject.getJSONObject("result");
                        String count = result.optString("total_items");
                        String storefrontcartid = result.optString("cs_cart_id");

                        activity.setStorefrontCartUiComponent(View.VISIBLE, Integer.parseInt(count));
                        cartid = storefrontcartid;
                        save_mp_cartid(storefrontcartid);
                        break;

                    case REQ_CODE_STOREFRONT_LIST:
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            // The body reads element 0, and the break at its end stops the loop
                            // after one pass, so one storefront page opens per response and an
                            // empty array opens none.
                            JSONArray jsonArray = new JSONObject(response).optJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                                String storeid = jsonObject1.optString("storefront_id");
                                String storefrontname = jsonObject1.optString("name");
                                String storefrontbusinessname = jsonObject1.optString("business_name");
                                String themecolor = jsonObject1.optString("theme_color");
                                String storefront_logo = jsonObject1.optString("logo_url");
                                String storefrontdescription = jsonObject1.optString("description");
                                String storefronttagline = jsonObject1.optString("tagline");
                                String streetone = jsonObject1.optString("street_1");
                                String streettwo = jsonObject1.optString("street_2");
                                String city = jsonObject1.optString("city");
                                String state = jsonObject1.optString("state");
                                String country = jsonObject1.optString("country");
                                String zipcode = jsonObject1.optString("zipcode");
                                String storefrontvacation = jsonObject1.optString("storefront_vacation");
                                String vacationstart = jsonObject1.optString("vacation_start");
                                String vacationend = jsonObject1.optString("vacation_end");
                                String vacationmessage = jsonObject1.optString("vacation_message");
                                String dealersince = jsonObject1.optString("dealer_since");
                                String orderfilled = jsonObject1.optString("dealer_order_total");
                                String itemsfilled = jsonObject1.optString("dealer_total_item_filled");
                                String hideinformation = jsonObject1.optString("hide_additional_information");
                                // Joins the address parts with fixed separators: S1, S2, C, ST, CO
                                // and Z give "S1 S2, C ST, CO Z", and empty parts leave their
                                // separators behind.
                                String storefrontaddress = streetone+" "+streettwo+", "+city+" "+state+", "+country+" "+zipcode;
                                // Only a non-empty total is reformatted; "12345" becomes "12,345",
                                // and an empty total is passed on unchanged.
                                if (orderfilled != null && !orderfilled.equals("")) {
                                    orderfilled= numberformat.format(Integer.parseInt(orderfilled));
                                }

                                MPCollectibleList analyzecontacts = new MPCollectibleList();
                                Bundle extras = new Bundle();
                                extras.putString("store_id",storeid);
                                extras.putString("storefront_name",storefrontname);
                                extras.putString("storefront_business_name",storefrontbusinessname);
                                extras.putString("theme_color_code",themecolor);
                                extras.putString("storefront_logo",storefront_logo);
                                extras.putString("storefrontdescription",storefrontdescription);
                                extras.putString("storefronttagline",storefronttagline);
                                extras.putString("storefrontaddress",storefrontaddress);
                                extras.putString("dealersince",dealersince);
                                extras.putString("orderfilled",orderfilled);
                                extras.putString("itemsfilled",itemsfilled);
                                extras.putString("storefrontvacation",storefrontvacation);
                                extras.putString("vacationstart",vacationstart);
                                extras.putString("vacationend",vacationend);
                                extras.putString("vacationmessage",vacationmessage);
                                extras.putString("hide_additional_information",hideinformation);

                                analyzecontacts.setArguments(extras);
                                // The storefront page replaces this one and is added to the back
                                // stack, so back returns here.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, analyzecontacts)
                                        .addToBackStack(null).commit();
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
    public void onConnectionTimeout( int requestCode,  String  requestMsg,  String  status_code,  String  status_msg,  String action) {

    }

    @Override
    public void onItemClick(int pos,String act,String inventoryid,String storefrontid) {
        try {
            // Only the Cart and dealer-name actions do anything; other action strings fall
            // through.
            switch (act) {
                case "Cart":
                    // The debounce key joins action and id, so tapping cart on two different items
                    // in quick succession sends both requests.
                    if (isRepeatClick("Cart" + inventoryid)) break;
                    AddToCartAPI(inventoryid,"1","card");
                    break;

                case "dealernameclick":
                    if (isRepeatClick("dealernameclick" + storefrontid)) break;
                    StorefrontListAPICall(storefrontid);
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
    private boolean isRepeatClick(String key){
        // Example: Cart7 accepted at 5000 ms; Cart7 again at 5600 is a repeat and leaves the time
        // at 5000, so Cart7 at 6100, 1100 ms after it, is accepted.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Remembers the item before sending so the E_358 branch can resend it; without a network it
     * only shows a dialog and sends no request.
     */
    private void AddToCartAPI(String inventoryitemid,String quantity,String act) {
        try {
            if (activity.isNetworkAvailable()) {
                this.inventoryitemid = inventoryitemid;
                eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_TO_CART, inventoryitemid, quantity,act,cartid);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception ex) {
            dialgueWithButton(context,context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(ex);
        }
    }

    private void GetCartCountApiCall() {
        try {
            // The response arrives in onResponseSuccess under REQ_CODE_CART_COUNT; unlike the
            // other calls, this one checks no network first.
            eng.getMPCartCount(context,false,this,REQ_CODE_CART_COUNT);

        } catch (Exception ex) {
            dialgueWithButton(context,getString(R.string.request_not_processed));
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Stores under the key read in onCreateView; apply writes in the background, and later
     * requests from this fragment read the field, not preferences.
     */
    public void save_mp_cartid(String cartid){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("marketplace_cart_id",cartid);
        editor.apply();
    }

    /**
     * One-button message dialog: the no button is hidden, and neither back nor an outside touch
     * cancels it, so only the ok area closes it.
     */
    private void alertDialog(Context context, String msg){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside (false);
        Window window = dialog.getWindow();
        // This transparent background replaces the white one set above.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(false);

        TextView txtMessage = (TextView) dialog.findViewById(R.id.TV_message);
        txtMessage.setText(msg);

        RelativeLayout rel_no = (RelativeLayout) dialog.findViewById(R.id.no);
        rel_no.setVisibility(View.GONE);
        RelativeLayout rel_yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView ok = (TextView) dialog.findViewById(R.id.TV_ok);
        ok.setText("Ok");

        // The listener sits on the yes layout, so a tap anywhere in that area around the ok text
        // dismisses.
        rel_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The result comes back under REQ_CODE_STOREFRONT_LIST, whose handler opens the storefront
     * page.
     */
    private void StorefrontListAPICall(String storefrontid) {
        try {
            if(activity.isNetworkAvailable()){
                eng.StorefrontListApiCall(context, true, this, REQ_CODE_STOREFRONT_LIST, storefrontid);
            }else{
                dialgueWithButton(context,"No Internet Connection");
            }
        } catch (Exception ex) {
            dialgueWithButton(context,getString(R.string.request_not_processed));
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Called by the view binder for the view-more text; other ids do nothing.
     */
    public void onClick( View view) {
        try {
            switch (view.getId()) {
                case R.id.TV_storefrontviewMore:
                    sendEventsToFirebase(activity, getString(R.string.marketplace_view_more));
                    mixpanelMethods.trackMarketplaceViewMore();
                    androidx.fragment.app.Fragment pfsFragment = new MarketPlaceSearchFragment();
                    HashMap<String, String> filter = new HashMap<String, String>();
                    // The filter holds one key for the current category, taken from view_all;
                    // matching ignores case, and anything unmatched uses player.
                    if (sporttype.equalsIgnoreCase("Sport")) {
                        filter.put("sport", mp_shopRelatedItems.result.view_all.sport);
                    }else if (sporttype.equalsIgnoreCase("Brand")) {
                        filter.put("brand", mp_shopRelatedItems.result.view_all.brand);
                    }else if (sporttype.equalsIgnoreCase("Set")) {
                        filter.put("set_id", mp_shopRelatedItems.result.view_all.set_id);
                    }else {
                        filter.put("player", mp_shopRelatedItems.result.view_all.player);
                    }

                    // The search screen gets the filter plus empty strings for its other keys.
                    Bundle data = new Bundle();
                    data.putSerializable("fromfilter", filter);
                    data.putString("sport","");
                    data.putString("year","");
                    data.putString("term","");
                    data.putString("browseby","");
                    data.putString("sport_id","");
                    data.putString("sport_name","");
                    data.putString("bmp_storefront","");

                    pfsFragment.setArguments(data);
                    // Added to the back stack, so back returns to this list.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, pfsFragment).addToBackStack(null).commit();
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

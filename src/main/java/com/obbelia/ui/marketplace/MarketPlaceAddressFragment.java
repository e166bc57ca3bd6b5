/*
 * Shows the marketplace checkout's address list for one shopping cart and sends the user on to
 * adding, editing or reviewing. onCreateView binds views and calls getAddressList, which asks
 * SrvEngine for the list; the reply comes back through onResponseSuccess with REQ_CODE, which
 * builds the list rows, stores country and state lists, and may start a server-time request. That
 * second reply, REQ_CODE_SERVERTIME, feeds CheckTimeDifference and startTimer, which run an
 * on-screen countdown to the offer expiry. Shared fields such as shoppingCartId,
 * makeofferexpiretime and the selected country, state and validation flag are filled from replies
 * and forwarded as arguments to the next fragments.
 */
package com.obbelia.ui.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MarketPlaceAddressAdapter;
import com.obbelia.database.MarketplaceCountryStateList;
import com.obbelia.entity.marketplace.MP_AddressListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketPlaceAddressFragment extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface,MarketPlaceAddressAdapter.OnItemClickListener {
    /**
     * Request codes passed to SrvEngine and echoed back as the type in onResponseSuccess; only
     * REQ_CODE and REQ_CODE_SERVERTIME have cases there.
     */
    private static final int REQ_CODE = 101,REQ_CODE_DELETE=201,REQ_CODE_SERVERTIME=102,REQ_CODE_UPDATE=301;
    /**
     * The protected view fields are assigned by the ViewBinder in bind and reset to null in
     * unbind.
     */
    protected ListView recAddress;
    protected SwipeRefreshLayout pullToRefresh;
    private SrvEngine eng;
    protected TextView txtBadgeCount;
    protected TextView txtContinue;
    protected TextView countdownTimerText;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    protected RelativeLayout RL_nointernet;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, and used as the
     * activity, dialog and request context throughout.
     */
    private Context context;
    private MP_AddressListResp mpAddressListResp;
    private MarketPlaceAddressAdapter addressAdapter;
    /**
     * mpSelectedCountry, mpSelectedState and mpValidationRequired come from the last successful
     * list reply and are forwarded unchanged to MarketPlaceAddAddressFragment; they are null
     * before that reply.
     */
    private String mpSelectedCountry;
    private String mpSelectedState;
    private String mpValidationRequired;
    protected TextView TV_makeoffermessage;
    protected RelativeLayout LL_timer;
    protected TextView TV_tryagain;
    private CountDownTimer countDownTimer;
    /**
     * Offer expiry in milliseconds from mp_clock_expire_time; it stays 0 when no reply has carried
     * one, and is then forwarded as the string "0".
     */
    private long makeofferexpiretime;


    /**
     * Cart id from the shopping_cart_id argument; replaced and saved to preferences when the list
     * call answers E_358.
     */
    private String shoppingCartId;
    /**
     * State for isRepeatedClick: the elapsedRealtime and view of the last accepted tap.
     */
    private long mLastClickTime = 0;
    private View mLastClickedView;



    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.marketplace_address, container, false);

        // Any failure below, including a host that is not a HomeLauncherActivity, is logged and
        // shown as a dialog, and the inflated view is still returned.
        try {
            closeKeyboard(context);
            // Binding must come before getAddressList and the refresh listener, since both use the
            // bound views.
            ButterKnife.bind(this, view);

            activity = (HomeLauncherActivity) context;
            // Registers this fragment on the activity so the activity's back handling can reach
            // onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE,View.GONE,View.VISIBLE);

            sendEventsToFirebase(activity, getString(R.string.marketplace_address));
            mixpanelMethods.trackMpAddress();
            // The engine must exist before getAddressList, which calls it.
            eng=new SrvEngine(context);
            if(getArguments()!=null)
            {
                shoppingCartId=getArguments().getString("shopping_cart_id");
            }
            // The first load passes true, the same flag the no-internet retry uses;
            // pull-to-refresh passes false.
            getAddressList(true);
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getAddressList(false);
                }
            });
        }catch (Exception ex)
        {
            BeckettCustomLog.error(ex);
            dialgueWithButton(context,getString(R.string.request_not_processed));
        }
        return view;

    }

    /**
     * Single handler for the four views wired in the ViewBinder, told apart by id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tv_noInternet:
                // Retry from the no-internet panel reloads with the true flag, so being offline
                // again repeats the panel-and-pop path of getAddressList.
                getAddressList(true);
                break;
            case R.id.txtAddMoreAddress:
                if (activity.isNetworkAvailable()){

                    // Passes ADDTYPE 0 here; the empty-list path in onResponseSuccess passes 3,
                    // and onItemClick sends 2 with TYPE 2 and the address itself.
                    addAddressFragment(0);
                }
                else
                    dialgueWithButton(context,"No Internet Connection");
                break;
            case R.id.txtContinue:
               fragment_reviewcart();
                 break;
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;

        }
    }
    /**
     * Opens the add-address screen in homeFragmentContainer with TYPE fixed at 1, the given
     * ADDTYPE, and the cart, expiry and country values held here; it goes on the back stack under
     * ADDADDRESS so back returns to this list.
     */
    private void addAddressFragment(int type) {
        MarketPlaceAddAddressFragment addAddressFragment = new MarketPlaceAddAddressFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", 1);
        args.putInt("ADDTYPE", type);
        args.putString("shopping_cart_id", shoppingCartId);
        args.putString("mp_expirytime", makeofferexpiretime+"");
        args.putString("mp_selectedcountry", mpSelectedCountry);
        args.putString("mp_selectedstate", mpSelectedState);
        args.putString("mpValidationRequired", mpValidationRequired);

        addAddressFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, addAddressFragment).addToBackStack("ADDADDRESS").commit();
    }
    /**
     * Starts the list request when online, and the reply arrives in onResponseSuccess as REQ_CODE.
     * The flag is passed on to the engine and, when offline, picks the reaction: true shows the
     * no-internet panel and pops the back stack, false only shows a dialog. Either way a running
     * refresh spinner is stopped first so it does not keep spinning.
     */
    private void getAddressList(boolean showdialogforwholeapp) {
        try {
            if (activity.isNetworkAvailable()) {
                // Hides the panel before the request so an earlier offline state does not stay on
                // screen.
                RL_nointernet.setVisibility(View.GONE);
                eng.MP_GetAddressList(context, showdialogforwholeapp, this,REQ_CODE,shoppingCartId);



            } else {
                if (pullToRefresh.isRefreshing()) {
                    pullToRefresh.setRefreshing(false);
                }
                if (showdialogforwholeapp) {
                    RL_nointernet.setVisibility(View.VISIBLE);
                    fragmentManager.popBackStack();

                } else dialgueWithButton(context,"No Internet Connection");
            }

        }catch (Exception ex)
        {
            BeckettCustomLog.error(ex);
            dialgueWithButton(context,getString(R.string.unable_connect));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * An open drawer is closed first; only when it is closed does back leave this screen.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START))
            activity.drawer.closeDrawer(Gravity.START);
        else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * A new adapter is made on each successful load rather than updating the old one; the states
     * array is handed to it along with the rows.
     */
    private void setRecycler_cart(final ArrayList<MP_AddressListResp.Address> addressListResp, final JSONArray statesJsonArray) {
        try
        {
            addressAdapter = new MarketPlaceAddressAdapter(context, 0, addressListResp, statesJsonArray,this);
            recAddress.setAdapter(addressAdapter);
        }catch (Exception ex)
        {
            BeckettCustomLog.error(ex);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }

    }
    /**
     * Handles every SrvEngine reply. The literal body "Error" and a login-from-other-device body
     * are checked before the request code, so they apply to both requests; any exception while
     * parsing ends in the unable-to-connect dialog.
     */
    @Override
    public void onResponseSuccess(int type, Object resp) {
        try {
            String at=resp.toString();
            Gson gson=new Gson();
            // The spinner is stopped for any reply that reaches here, so a refresh does not stay
            // active after the server answers.
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(false);
            }
            if (at.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            }
            else if (loginFromOtherDevice(at))
            {
                dialgueForLogout(context);
            }else {
                switch (type)
                {
                    case REQ_CODE:
                        if (pullToRefresh.isRefreshing()) {
                            pullToRefresh.setRefreshing(false);
                        }
                        // Gson gives the typed view of the reply, while org.json is used below for
                        // the raw countries and states arrays.
                        mpAddressListResp=gson.fromJson(at,MP_AddressListResp.class);
                        if (mpAddressListResp.getStatus().equalsIgnoreCase("true")) {
                            JSONObject result=new JSONObject(at);
                            result=result.getJSONObject("result");
                            // optJSONArray returns null for a missing key; the toString calls
                            // below would then throw, and the outer catch shows the
                            // unable-to-connect dialog.
                            JSONArray countries=result.optJSONArray("countries");
                            JSONArray states=result.optJSONArray("states");
                            JSONArray canada_zone_states=result.optJSONArray("canada_zone_states");

                            mpSelectedCountry=mpAddressListResp.getResult().mo_selected_country;
                            mpSelectedState=mpAddressListResp.getResult().mo_selected_state;
                            mpValidationRequired=mpAddressListResp.getResult().mo_country_validation_required;
                            // Stored country and state lists are replaced: deleteAll runs for the
                            // class before one new row holding the three arrays as JSON text is
                            // saved.
                            MarketplaceCountryStateList.deleteAll(MarketplaceCountryStateList.class);

                            MarketplaceCountryStateList countryStateList=new MarketplaceCountryStateList();
                            countryStateList.setCountries(countries.toString());
                            countryStateList.setCanada_zone_state(canada_zone_states.toString());
                            countryStateList.setUs_state(states.toString());
                            countryStateList.save();

                            ArrayList<MP_AddressListResp.Address> addressListResp=new ArrayList<>();
                            // A saved address counts only when its object and its address_id are
                            // both present. It is copied field by field into an Address, shipping
                            // fields from the s_ getters and billing from the b_ getters, flagged
                            // 1 and put first in the list; only in this branch is Continue shown.
                            if (mpAddressListResp.getResult().getSaved_address()!=null&&mpAddressListResp.getResult().getSaved_address().getAddress_id()!=null)
                            {
                                MP_AddressListResp.Address newaddress=new MP_AddressListResp().new Address();

                                newaddress.setAddress_id(mpAddressListResp.getResult().getSaved_address().getAddress_id());
                                newaddress.setFirst_name(mpAddressListResp.getResult().getSaved_address().getS_first_name());
                                newaddress.setLast_name(mpAddressListResp.getResult().getSaved_address().getS_last_name());
                                newaddress.setCity(mpAddressListResp.getResult().getSaved_address().getS_city());
                                newaddress.setCountry(mpAddressListResp.getResult().getSaved_address().getS_country());
                                newaddress.setState(mpAddressListResp.getResult().getSaved_address().getS_state());
                                newaddress.setState_id(mpAddressListResp.getResult().getSaved_address().getS_state_id());
                                newaddress.setStreet_1(mpAddressListResp.getResult().getSaved_address().getS_street_1());
                                newaddress.setStreet_2(mpAddressListResp.getResult().getSaved_address().getS_street_2());
                                // Both state and us_state are filled from the same shipping state
                                // value.
                                newaddress.setUs_state(mpAddressListResp.getResult().getSaved_address().getS_state());
                                newaddress.setZipcode(mpAddressListResp.getResult().getSaved_address().getS_zipcode());
                                newaddress.setPhone(mpAddressListResp.getResult().getSaved_address().getS_phone());

                                newaddress.setB_firstName(mpAddressListResp.getResult().getSaved_address().getB_first_name());
                                newaddress.setB_lastName(mpAddressListResp.getResult().getSaved_address().getB_last_name());
                                newaddress.setB_street1(mpAddressListResp.getResult().getSaved_address().getB_street_1());
                                newaddress.setB_street2(mpAddressListResp.getResult().getSaved_address().getB_street_2());
                                newaddress.setB_city(mpAddressListResp.getResult().getSaved_address().getB_city());
                                newaddress.setB_country(mpAddressListResp.getResult().getSaved_address().getB_country());
                                newaddress.setB_state(mpAddressListResp.getResult().getSaved_address().getB_state());
                                newaddress.setB_state_id(mpAddressListResp.getResult().getSaved_address().getB_state_id());
                                newaddress.setB_zipcode(mpAddressListResp.getResult().getSaved_address().getB_zipcode());
                                newaddress.setB_canada_zone_state(mpAddressListResp.getResult().getSaved_address().getB_canzone_state());
                                newaddress.setS_canada_zone_state(mpAddressListResp.getResult().getSaved_address().getS_canzone_state());
                                newaddress.setIsSavedAddress(1);
                                txtContinue.setVisibility(View.VISIBLE);
                                addressListResp.add(newaddress);
                            }

                            else
                                txtContinue.setVisibility(View.GONE);


                            // Other addresses follow the saved one and are flagged 0, unlike the
                            // saved row's 1.
                            ArrayList<MP_AddressListResp.Address> address=mpAddressListResp.getResult().getAddress();
                            if (address!=null&&address.size()>0)
                            {

                                for (int i=0;i<address.size();i++)
                                {
                                    MP_AddressListResp.Address address1;
                                    address1=address.get(i);
                                    address1.setIsSavedAddress(0);
                                    addressListResp.add(address1);
                                }
                            }

                            // With rows, the list is shown. With none but a saved_address object
                            // present (so its address_id was null), the user is sent to add an
                            // address with ADDTYPE 3. With neither, the list is left as it was.
                            if (addressListResp.size()>0)
                            {
                                setRecycler_cart(addressListResp,states);
                            }
                            else if (mpAddressListResp.getResult().getSaved_address()!=null)
                            {
                                addAddressFragment(3);

                            }
                            // An expiry value shows the timer bar and asks the server for its
                            // current time; the countdown itself starts only when that answer
                            // arrives. Long.valueOf throws on a non-numeric value, ending in the
                            // outer catch.
                            if(mpAddressListResp.result.mp_clock_expire_time!=null ){
                                makeofferexpiretime = Long.valueOf(mpAddressListResp.result.mp_clock_expire_time);
                                LL_timer.setVisibility(View.VISIBLE);
                                CalculateMakeOfferTime();
                            }else {
                                LL_timer.setVisibility(View.GONE);
                            }
                        }
                        else if(mpAddressListResp.getStatus_code().equalsIgnoreCase("E_358")){
                            JSONObject responseObject=new JSONObject(at);
                            JSONObject resultobject=responseObject.getJSONObject("result");
                            // E_358 supplies a new cart id in result.cs_cart_id; it replaces the
                            // field and is saved before the dialog, whose Ok then pops back.
                            shoppingCartId=resultobject.optString("cs_cart_id");
                            save_mp_cartid(shoppingCartId);
                            alertDialogForLocking(context, context.getString(R.string.cart_refreshed),"1");
                        }
                        else if(mpAddressListResp.getStatus_code().equalsIgnoreCase("E_396")){
                            // E_396 and E_398 take the same path through alertDialogForReviewCart
                            // with the current cart id.
                            alertDialogForReviewCart(context,mpAddressListResp.getMsg(),fragmentManager,shoppingCartId);

                        }
                        else if(mpAddressListResp.getStatus_code().equalsIgnoreCase("E_398")){
                            alertDialogForReviewCart(context,mpAddressListResp.getMsg(),fragmentManager,shoppingCartId);


                        }
                        else if(mpAddressListResp.getStatus_code().equalsIgnoreCase("E_386")){
                            // E_386 swaps straight to the dashboard without adding to the back
                            // stack.
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                        }
                        else if(mpAddressListResp.getStatus_code().equalsIgnoreCase("E_355")){
                            // The third argument only matters as empty or not: E_355 and the E_358
                            // "1" both pop back, while E_826's empty string opens the dashboard.
                            alertDialogForLocking(context, mpAddressListResp.getMsg(),"E_355");
                        }
                        else if(mpAddressListResp.getStatus_code().equalsIgnoreCase("E_826")){
                            alertDialogForLocking(context, mpAddressListResp.getMsg(),"");
                        }
                        else {
                            dialgueWithButton(context,mpAddressListResp.getMsg());
                        }
                        break;
                    // Server time reply: ct_cst (0 if absent) and the stored expiry are both
                    // turned into date strings and compared in CheckTimeDifference.
                    case REQ_CODE_SERVERTIME:
                        MP_AddressListResp serverTimeResp=gson.fromJson(at,MP_AddressListResp.class);
                        if(serverTimeResp.getStatus().equalsIgnoreCase("true")) {
                            JSONObject result=new JSONObject(at);
                            result=result.getJSONObject("result");
                            long servertime=result.optLong("ct_cst");
                            CheckTimeDifference(Util.millisecondstotime(servertime),Util.millisecondstotime(makeofferexpiretime),servertime,makeofferexpiretime);
                        }
                        else {
                            Util.showToast(context,serverTimeResp.getMsg());
                        }
                        break;
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * On timeout the spinner is stopped, and the dialog text depends on whether the device still
     * has a network.
     */
    @Override
    public void onConnectionTimeout(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4) {
        if (pullToRefresh.isRefreshing()) {
            pullToRefresh.setRefreshing(false);
        }

        if(isNetworkAvailable(context))
            dialgueWithButton(context, "Server is busy please try later!");
        else {
            dialgueWithButton(context, "No Internet Connection");
        }

    }

    /**
     * Shows a dialog with a single Ok button, the no button being hidden. The cartscreen text
     * picks what Ok does: empty opens the dashboard on the back stack, anything else pops back one
     * entry.
     */
    private void alertDialogForLocking(final Context context,String message,String cartscreen) {


        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));

        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent background replaces the white drawable set before setContentView.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Neither back nor an outside tap closes it, so Ok is the only way out.
        dialog.setCancelable(false);
        TextView TV_message = (TextView) dialog
                .findViewById(R.id.TV_message);
        TV_message.setText(message);

        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);

        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);

        final TextView TV_register = (TextView) dialog
                .findViewById(R.id.TV_ok);
        TV_register.setText("Ok");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops a double tap from dismissing once and navigating twice.
                if (isRepeatedClick(v)) return;
                dialog.dismiss();

                if(cartscreen.equals(""))
                {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).addToBackStack(null).commit();
                }
                else {
                    fragmentManager.popBackStack();

                }

            }
        });
        dialog.show();
    }

    /**
     * Only taps on the card layout act: they open the edit screen with TYPE 2, ADDTYPE 2 and the
     * tapped address serialized under ADDRESS_DATA, plus the same cart, expiry and country values
     * as an add. Other item types are ignored.
     */
    @Override
    public void onItemClick(MP_AddressListResp.Address address, MarketPlaceAddressAdapter.MarketPlaceAddViewHolder holder, int pos, int item_type)
    {
        switch (item_type)
        {
            case R.id.cardLayout:
                if(activity.isNetworkAvailable())
                {
                    MarketPlaceAddAddressFragment addAddressFragment = new MarketPlaceAddAddressFragment();
                    Bundle args = new Bundle();
                    args.putSerializable(Constants.ADDRESS_DATA, address);
                    args.putInt("TYPE", 2);
                    args.putInt("ADDTYPE", 2);
                    args.putString("shopping_cart_id", shoppingCartId);
                    args.putString("mp_expirytime", makeofferexpiretime+"");
                    args.putString("mp_selectedcountry", mpSelectedCountry);
                    args.putString("mp_selectedstate", mpSelectedState);
                    args.putString("mpValidationRequired", mpValidationRequired);

                    addAddressFragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, addAddressFragment).addToBackStack(null).commit();

                }
                else   dialgueWithButton(context, "No Internet Connection");
                break;
        }
    }
    /**
     * Requests the server's time so the countdown is measured from the server clock, not the
     * device's; the reply comes back as REQ_CODE_SERVERTIME.
     */
    private void CalculateMakeOfferTime() {
        if(isNetworkAvailable(context))
            eng.MP_GetServerTime(context, true, this, REQ_CODE_SERVERTIME);
        else  dialgueWithButton(context, "No Internet Connection");
    }

    /**
     * Decides expiry by comparing the two times as formatted strings, at one-second resolution,
     * then counts down the exact millisecond difference.
     */
    private void CheckTimeDifference(String servertimeString, String expiretimeString, long servertime, long expiretime){
        try{


            // The pattern must match the strings from Util.millisecondstotime, or parse throws and
            // the method stops in the catch.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");
            Date so=format.parse(servertimeString);
            Date expiredate=format.parse(expiretimeString);
            if(so.compareTo(expiredate)<0)
            {
                // Example: expiry 1,300,000 and server time 1,000,000 give 300,000 ms, a
                // five-minute countdown.
                long difference = expiretime-servertime;

                // Any running timer is cancelled first so only one countdown writes to the views.
                if(countDownTimer==null) {
                    startTimer(difference);
                }
                else {
                    countDownTimer.cancel();
                    startTimer(difference);
                }
            }
            else {
                // Already expired by the server clock: the timer bar is hidden and no countdown
                // starts.
                LL_timer.setVisibility(View.GONE);
            }

        }
        catch (ParseException e)
        {
            // A parse failure is only printed; the timer bar stays as it was.
            e.printStackTrace();
        }
    }
    /**
     * Writes the cart id under marketplace_cart_id in the default preferences; apply saves in the
     * background.
     */
    public void save_mp_cartid(String cartid)
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("marketplace_cart_id",cartid);
        editor.apply();
    }

    /**
     * Ticks once a second for difference milliseconds, writing into the bound views.
     */
    private void startTimer(long difference){
        countDownTimer=new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                TV_makeoffermessage.setText("Checkout Now, your offer will expire in ");
                countdownTimerText.setVisibility(View.VISIBLE);
                // Minutes are whole minutes left and seconds the remainder: 125,000 ms gives 2 min
                // and 125 − 120 = 5 sec, shown as 2 min : 5 sec.
                countdownTimerText.setText( "" + String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                countdownTimerText.setVisibility(View.GONE);
                // The countdown text is always hidden at the end, but the expiry message and
                // dialog appear only if this fragment is added and showing; the dialog's Ok pops
                // back.
                if (isAdded() && isVisible() && getUserVisibleHint()) {

                    TV_makeoffermessage.setText(context.getString(R.string.makeoffer_expiremessage));
                    alertDialogForLocking(context,context.getString(R.string.makeoffer_expiremessage),"1");
                }
            }

        }.start();
    }

    /**
     * Opens the review cart screen for the current cart, on the back stack so back returns here.
     */
    public void fragment_reviewcart()
    {
        MP_ReviewCartFragment reviewcartFragment = new MP_ReviewCartFragment();
        Bundle args = new Bundle();
        args.putSerializable("shopping_cart_id", shoppingCartId);
        reviewcartFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, reviewcartFragment).addToBackStack(null).commit();
    }

    /**
     * True for a second tap on the same view within 1000 ms of the last accepted tap; otherwise
     * records this tap. A tap on another view is accepted.
     */
    private boolean isRepeatedClick(View view) {
        if (view == mLastClickedView && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickedView = view;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    /**
     * Cancels the countdown so onTick and onFinish stop touching views and the context after the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(countDownTimer!=null)
            countDownTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Runs a marketplace address form that collects a shipping address and a billing address and sends
 * both in one save request. Country and state choices are parsed from JSON stored in local
 * database rows. The chosen country decides whether the state comes from a US spinner, from a
 * Canada spinner of zone headers and states, or from free text. The type field drives two steps:
 * Continue stashes the shipping values and switches to billing, and Continue again saves, unless
 * the default box sends one address for both. Replies reach onResponseSuccess by request code,
 * which either starts the make-offer countdown or routes on the save status.
 */
package com.obbelia.ui.marketplace;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MP_CountryAdapter;
import com.obbelia.adapters.marketplace.MP_state_adapter;
import com.obbelia.adapters.marketplace.MP_usa_state_adapter;
import com.obbelia.database.MarketplaceCountryStateList;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCountryStateResp;
import com.obbelia.entity.marketplace.MPAddressFormResp;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as the activity's home-back listener and as the callback for both server
 * requests it makes, so onResponseSuccess and onConnectionTimeout receive every reply.
 */
public class MarketPlaceAddAddressFragment extends BaseFragment implements
        OnHomeBackListener, ParserCallbackInterface {

    /**
     * Request codes handed to the server engine and matched in onResponseSuccess:
     * REQ_CODE_SERVERTIME answers the make-offer countdown and REQ_CODE answers the address save,
     * the only two cases that switch handles.
     */
    private static final int REQ_CODE_SERVERTIME = 102, REQ_CODE_MPCLIENTTOKEN = 402, REQ_CODE_MPPURCHASE = 403;
    private static final int REQ_CODE = 101;
    private static final int REQ_CODE_COUNTRY = 102;
    protected ScrollView scParent;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Set in onCreateView by casting the attached context. It supplies the network check, the
     * fragment manager and the context for several dialogs.
     */
    private HomeLauncherActivity activity;
    protected EditText etFirstName;
    protected EditText etLastName;
    protected EditText etAddressLine1;
    protected EditText etAddressLine2;
    protected EditText etCity;
    protected EditText etState;
    protected EditText etZipCode;
    protected EditText etPhone;
    protected Spinner spCountry;
    protected Spinner spState;
    protected AppCompatCheckBox cb_defaultAddress;
    /**
     * Country ISO code and state chosen for a make offer, read from the arguments. When they are
     * present and validation is on, the form preselects and locks them, and Continue compares the
     * user's choice against them: as an id for the US and as a name otherwise.
     */
    String mpBSelectedCountry, mpBSelectedState;
    protected TextView txtPhone;
    protected TextView txtTitle;
    protected LinearLayout ll_billingback;
    protected RelativeLayout layState;
    protected TextView txtBadgeCount;
    protected TextView txtContinue;
    /**
     * Compared case-insensitively with "yes" in several methods, and equalsIgnoreCase is called on
     * it directly, so the argument has to be present.
     */
    String mpValidationRequired;
    protected TextView countdownTimerText;
    protected TextView TV_makeoffermessage;
    protected RelativeLayout LL_timer;
    /**
     * Server engine created in onCreateView. Requests go through it and answer through this
     * fragment's ParserCallbackInterface methods.
     */
    private SrvEngine eng;
    private String bStateId;
    private String selectedState;
    /**
     * Current spinner choice: selectedState holds the state's display name, selectedStateId its
     * id, and canadaStateId the zone id and state id joined by an underscore. The spinner
     * listeners overwrite these values and sendDataToServer reads them.
     */
    private String selectedStateId, canadaStateId, selectedCountry, shoppingCartId;
    /**
     * Billing copy, filled from the form only in the billing step, just before the save request.
     */
    private String bFirstName;
    private String bLastName;
    private String bAddressLine1;
    private String bAddressLine2;
    private String bCountry;
    private String bState;
    private String bCity;
    private String bZipCode;
    private String bPhone;
    /**
     * Shipping copy, stashed at the end of the shipping step. The billing save reads it again, and
     * so does fillShippingAddress when the user goes back.
     */
    private String sFirstName;
    private String sLastName;
    private String sAddressLine1;
    private String sAddressLine2;
    private String sCountry;
    private String sState;
    private String sCity;
    private String sZipCode;
    private String sPhone;
    private String sStateId;
    private String bCanadaZone;
    private String sCanadaZone;
    /**
     * sendDataToServer sets selectedStateType to "1", "2" or "3" for a US, Canada or typed state.
     * addressmessage is the success text picked in onCreateView, either added or updated.
     */
    private String selectedStateType, addressmessage = "";
    /**
     * Shared one-second throttle stamp for Continue and Reset. A successful save also stamps it,
     * which blocks both buttons for a second.
     */
    private long mLastClickTime = 0;
    /**
     * Address being edited, taken from the ADDRESS_DATA argument. It is null for a new address,
     * and then every prefill branch that checks it is skipped.
     */
    private MP_AddressListResp.Address addItem;
    /**
     * Canada zones as parsed, each carrying its own states. setStateSpinnerForCanada flattens them
     * into mp.
     */
    private ArrayList<MP_AddressListResp.Canada_zone_states> mpCanadaZoneStateList = new ArrayList<>();
    private ArrayList<MP_AddressListResp.Countries> mpCountries = new ArrayList<>();
    private ArrayList<MP_AddressListResp.States> mpUsaState = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Flattened Canada list that the state adapter is built on: one type 0 header row per zone,
     * followed by that zone's type 1 state rows. It is final and cleared in place, and isEnabled
     * and the selection listener read it by position.
     */
    final ArrayList<MP_AddressListResp.Canada_zone_states> mp = new ArrayList<>();
    /**
     * type 0 is the shipping or single step and 1 is the billing step. fromScreen is the TYPE
     * argument: 1 for a new address, anything else for editing addItem. An addType of 3 makes Back
     * pop two back-stack entries.
     */
    private int type = 0, fromScreen = -1, addType = -1;
    /**
     * Offer expiry from the mp_expirytime argument, parsed as a long. Subtracting the server's
     * current time from it gives the countdown length in milliseconds.
     */
    private long makeofferexpiretime;
    /**
     * Filled from an E_379 reply and handed to the cart fragment as mp_store_frontids.
     */
    private ArrayList<String> storeFrontIdsArrayList;

    public MarketPlaceAddAddressFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives a new empty Bundle rather than savedInstanceState, so the base class
        // never sees previously saved state.
        super.onCreate(new Bundle());

    }

    private ArrayList<SignatureReviewCountryStateResp.StateItem> UsstateList = new ArrayList<SignatureReviewCountryStateResp.StateItem>();
    private ArrayList<SignatureReviewCountryStateResp.StateItem> CanadastateList = new ArrayList<SignatureReviewCountryStateResp.StateItem>();


    /**
     * Inflates the form, binds its views and fills it according to the arguments. Any exception
     * during setup, including JSON errors from the stored lists, is logged and shown as a
     * connection error, and the partly prepared view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.marketplace_add_address, container, false);
        try {
            // closeKeyboard relies on context, which onAttach sets before this method runs.
            closeKeyboard(context);
            // Binding must happen before any field access below, because the generated binder
            // fills every view field and wires the four click handlers.
            ButterKnife.bind(this, view);
            // The host has to be a HomeLauncherActivity. It is cast here and told to forward its
            // home-back action to onHomeBackClick.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            type = 0;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            PreferenceManager.getDefaultSharedPreferences(context);
            eng = new SrvEngine(context);
            if (getArguments() != null) {
                shoppingCartId = getArguments().getString("shopping_cart_id");
            }
            Bundle arguments = getArguments();
            // Expects the arguments bundle. TYPE and ADDTYPE default to 0 when absent, which
            // equals neither 1 nor 3, so a missing TYPE means edit mode.
            fromScreen = getArguments().getInt("TYPE");
            addType = getArguments().getInt("ADDTYPE");
            String mpexpiretime = getArguments().getString("mp_expirytime");
            mpBSelectedCountry = getArguments().getString("mp_selectedcountry");
            mpBSelectedState = getArguments().getString("mp_selectedstate");
            mpValidationRequired = getArguments().getString("mpValidationRequired");
            // An expiry turns on the countdown row and asks the server for its current time. The
            // countdown itself starts only when that reply arrives.
            if (mpexpiretime != null) {
                LL_timer.setVisibility(View.VISIBLE);
                makeofferexpiretime = Long.valueOf(mpexpiretime);
                CalculateMakeOfferTime();
            } else {
                LL_timer.setVisibility(View.GONE);
            }
            if (arguments != null) {
                // TYPE 1 opens an empty form for a new address. Any other value loads the passed
                // address and makes the success message say updated.
                if (fromScreen == 1) {
                    addressmessage = getResources().getString(R.string.address_added);
                    setSpinnerData();
                } else {
                    addItem = (MP_AddressListResp.Address) arguments.getSerializable(Constants.ADDRESS_DATA);
                    // Editing starts with the default box ticked, so Continue sends one address
                    // for both billing and shipping unless the user unticks it.
                    cb_defaultAddress.setChecked(true);
                    // Each stored row holds three JSON array strings: countries, US states, and
                    // Canada zones with their states. Each object is parsed with Gson, and with
                    // several rows the lists are concatenated.
                    List<MarketplaceCountryStateList> mplist = MarketplaceCountryStateList.listAll(MarketplaceCountryStateList.class);
                    Gson gson = new Gson();
                    // Countries and Canada zones are emptied first so that reloading does not
                    // duplicate them.
                    if (mpCanadaZoneStateList != null && mpCanadaZoneStateList.size() > 0) {
                        mpCanadaZoneStateList.clear();
                    }
                    if (mpCountries != null && mpCountries.size() > 0) {
                        mpCountries.clear();
                    }
                    for (int mi = 0; mi < mplist.size(); mi++) {
                        JSONArray mArray_countries = new JSONArray(mplist.get(mi).getCountries());
                        JSONArray mArray_states = new JSONArray(mplist.get(mi).getUs_state());
                        JSONArray mArray_canada = new JSONArray(mplist.get(mi).getCanada_zone_state());
                        for (int k = 0; k < mArray_canada.length(); k++) {
                            MP_AddressListResp.Canada_zone_states canada_zone_states = gson.fromJson(mArray_canada.getJSONObject(k).toString(), MP_AddressListResp.Canada_zone_states.class);
                            mpCanadaZoneStateList.add(canada_zone_states);
                        }
                        for (int k = 0; k < mArray_countries.length(); k++) {
                            MP_AddressListResp.Countries countries = gson.fromJson(mArray_countries.getJSONObject(k).toString(), MP_AddressListResp.Countries.class);
                            mpCountries.add(countries);
                        }
                        for (int k = 0; k < mArray_states.length(); k++) {
                            MP_AddressListResp.States states = gson.fromJson(mArray_states.getJSONObject(k).toString(), MP_AddressListResp.States.class);
                            mpUsaState.add(states);
                        }
                    }
                    // Text fields are filled straight from the address. The state goes through the
                    // spinners below, or through the typed field for other countries.
                    if (addItem != null) {
                        etFirstName.setText(addItem.getFirst_name());
                        etLastName.setText(addItem.getLast_name());
                        etAddressLine1.setText(addItem.getStreet_1());
                        etAddressLine2.setText(addItem.getStreet_2());
                        etCity.setText(addItem.getCity());
                        etZipCode.setText(addItem.getZipcode());
                        etPhone.setText(addItem.getPhone());
                        setCountrySpinnerAdapter(mpCountries);
                        if (addItem.getCountry() != null) {
                            // US addresses pick the state by id from the US list. Canada rebuilds
                            // the zone list, whose own logic restores the shipping zone-state
                            // because type is 0 here. Any other country hides the spinner and
                            // shows the saved state as text.
                            if (addItem.getCountry().equalsIgnoreCase("US")) {
                                setUsaStateSpinner();
                                if (mpUsaState != null) {
                                    for (int l = 0; l < mpUsaState.size(); l++) {
                                        if (mpUsaState.get(l).getId().equalsIgnoreCase(addItem.getState_id())) {
                                            spState.setSelection(l);
                                            break;
                                        }
                                    }
                                }

                            } else if (addItem.getCountry().equalsIgnoreCase("CA")) {
                                setStateSpinnerForCanada();

                            } else {
                                layState.setVisibility(View.GONE);
                                etState.setVisibility(View.VISIBLE);
                                etState.setText(addItem.getState());
                            }
                        }
                    }
                    // Moves the country spinner from its United States default to the address's
                    // own country, matched by ISO code case-insensitively. If nothing matches,
                    // United States stays selected.
                    if (mpCountries != null) {
                        for (int i = 0; i < mpCountries.size(); i++) {
                            if (mpCountries.get(i).getIso().equalsIgnoreCase(addItem.getCountry())) {
                                spCountry.setSelection(i);
                                break;
                            }
                        }
                    }
                    addressmessage = getResources().getString(R.string.address_updated);
                }
            }

            scParent.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // hide the keyboard while the form is being scrolled
                    if (event != null) {
                        // Only move events count, so tapping a field still opens the keyboard.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isAcceptingText()) {
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the ScrollView still
                    // scrolls.
                    return false;
                }
            });

            cb_defaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
        return view;
    }

    /**
     * Only starts the server-time request. The reply, handled in onResponseSuccess, calls
     * CheckTimeDifference with the server time and the stored expiry.
     */
    private void CalculateMakeOfferTime() {
        if (isNetworkAvailable(context)) {
            eng.MP_GetServerTime(context, true, this, REQ_CODE_SERVERTIME);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    /**
     * Decides whether the offer is still open by parsing both times back from their formatted
     * strings and comparing them. If the server time is earlier, a countdown starts for expiretime
     * minus servercurrenttime, replacing any running one. Otherwise the timer row is hidden. For
     * example, an expiry 90000 after the server time gives a 90-second countdown.
     */
    private void CheckTimeDifference(String sdartDate, String endDate, long servercurrenttime, long expiretime) {
        try {
            // hh with aa is the 12-hour clock with an AM/PM marker. The formatted strings must
            // follow this pattern for parse to succeed; a ParseException is only printed, and the
            // timer row stays as it was.
            String pattern = "yyyy-MM-dd hh:mm:ss aa";
            SimpleDateFormat format = new SimpleDateFormat(pattern);

            Date date1;
            date1 = format.parse(sdartDate);

            Date date2;
            date2 = format.parse(endDate);
            // The comparison runs on the parsed dates at whole-second precision, while the
            // countdown length is taken from the raw values.
            if (date1.compareTo(date2) < 0)

            {
                long timerinterval = expiretime - servercurrenttime;
                if (countDownTimer == null) {
                    startTimer(timerinterval);
                } else {
                    // The running timer is cancelled before the new one is started, so the old one
                    // stops writing to the countdown text.
                    countDownTimer.cancel();
                    startTimer(timerinterval);
                }


            } else {
                LL_timer.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down in one-second ticks. Each tick writes the minutes and the leftover seconds:
     * 125000 ms gives 2 min and 125 - 120 = 5 sec, shown as "2 min : 5 sec". Minutes are not
     * folded into hours, so 3720000 ms shows "62 min : 0 sec".
     */
    private void startTimer(long timerinterval) {
        countDownTimer = new CountDownTimer(timerinterval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The message and the visibility are set again on every tick because onFinish
                // changes both.
                TV_makeoffermessage.setText("Checkout Now, your offer will expire in ");
                countdownTimerText.setVisibility(View.VISIBLE);
                String hms = "" + String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                countdownTimerText.setText(hms);
            }

            @Override
            public void onFinish() {
                countdownTimerText.setVisibility(View.GONE);
                // The expiry dialog appears only while the fragment is still added and visible.
                // Its OK button carries a non-empty screen flag, so it opens the cart.
                if (isAdded() && isVisible() && getUserVisibleHint()) {
                    TV_makeoffermessage.setText(context.getString(R.string.makeoffer_expiremessage));
                    alertDialogForLocking(context, context.getString(R.string.makeoffer_expiremessage), "1");
                }
            }
        }.start();
    }


    /**
     * Prepares the empty form for a new address. It loads the country, US-state and Canada lists
     * from local storage and builds all three spinners. For a make offer with validation on, it
     * then disables the country and state inputs so the preselected make-offer location stays
     * fixed. A parse failure is only printed, and the spinners get whatever was parsed before it.
     */
    private void setSpinnerData() {
        List<MarketplaceCountryStateList> mplist = MarketplaceCountryStateList.listAll(MarketplaceCountryStateList.class);
        Gson gson = new Gson();
        if (mpCanadaZoneStateList != null && mpCanadaZoneStateList.size() > 0) {
            mpCanadaZoneStateList.clear();
        }
        if (mpCountries != null && mpCountries.size() > 0) {
            mpCountries.clear();
        }
        try {
            for (int mi = 0; mi < mplist.size(); mi++) {
                JSONArray mArray_countries = new JSONArray(mplist.get(mi).getCountries());
                JSONArray mArray_states = new JSONArray(mplist.get(mi).getUs_state());
                JSONArray mArray_canada = new JSONArray(mplist.get(mi).getCanada_zone_state());
                for (int k = 0; k < mArray_canada.length(); k++) {
                    MP_AddressListResp.Canada_zone_states canada_zone_states = gson.fromJson(mArray_canada.getJSONObject(k).toString(), MP_AddressListResp.Canada_zone_states.class);
                    mpCanadaZoneStateList.add(canada_zone_states);
                }
                for (int k = 0; k < mArray_countries.length(); k++) {
                    MP_AddressListResp.Countries countries = gson.fromJson(mArray_countries.getJSONObject(k).toString(), MP_AddressListResp.Countries.class);
                    mpCountries.add(countries);
                }
                for (int k = 0; k < mArray_states.length(); k++) {
                    MP_AddressListResp.States states = gson.fromJson(mArray_states.getJSONObject(k).toString(), MP_AddressListResp.States.class);
                    mpUsaState.add(states);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Canada adapter is always set last, so spState holds the Canada list until the
        // country listener swaps in the US list.
        setCountrySpinnerAdapter(mpCountries);
        setUsaStateSpinner();
        setStateSpinnerForCanada();
        // Only when validation is "yes": a make-offer add keeps country and state fixed, and any
        // other case leaves them editable.
        if (mpValidationRequired.equalsIgnoreCase("yes")) {
            if (fromScreen == 1 && mpBSelectedCountry != null) {
                etState.setClickable(false);
                etState.setEnabled(false);
                layState.setClickable(false);
                layState.setEnabled(false);
                spCountry.setEnabled(false);
                spCountry.setClickable(false);
                spState.setEnabled(false);
                spState.setClickable(false);
            } else {
                etState.setClickable(true);
                etState.setEnabled(true);
                layState.setClickable(true);
                layState.setEnabled(true);
                spCountry.setEnabled(true);
                spCountry.setClickable(true);
                spState.setEnabled(true);
                spState.setClickable(true);
            }

        }
    }

    /**
     * Builds the country spinner and its selection listener, which drives the rest of the state
     * UI. With an empty list no adapter or listener is attached, but the make-offer preselect
     * below still runs.
     */
    private void setCountrySpinnerAdapter(ArrayList<MP_AddressListResp.Countries> countries) {
        spCountry.setEnabled(true);
        if (countries.size() > 0) {
            try {
                final MP_CountryAdapter adapter = new MP_CountryAdapter(context, countries) {

                    @Override
                    // black background with centered white text for drop-down rows
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        view.setBackgroundColor(Color.BLACK);
                        TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(Color.WHITE);
                        return view;
                    }
                };
                spCountry.setAdapter(adapter);
                // Defaults to United States by name. getIndex also records that position as the
                // one resetAddress returns to.
                spCountry.setSelection(getIndex(countries, "United States"));
                spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    // On each selection the row's ISO code becomes selectedCountry. US and CA
                    // rebuild and show their state spinner, and any other country hides the
                    // spinner and shows the typed state field.
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                        MP_AddressListResp.Countries temp = adapter.getItem(position);
                        // Cleared first so that the placeholder row leaves no stale country;
                        // sendDataToServer then treats the country as missing.
                        selectedCountry = null;
                        if (!"---Select For Country---".equalsIgnoreCase(temp
                                .getName())) {
                            selectedCountry = temp.getIso();
                            // Rebuilding on every selection also attaches that list's own state
                            // listener, so selectedState and selectedStateId come from the list
                            // now shown.
                            if (selectedCountry.equalsIgnoreCase("US")) {
                                setUsaStateSpinner();
                                layState.setVisibility(View.VISIBLE);
                                etState.setVisibility(View.GONE);
                            } else if (selectedCountry.equalsIgnoreCase("CA")) {
                                setStateSpinnerForCanada();
                                layState.setVisibility(View.VISIBLE);
                                etState.setVisibility(View.GONE);
                            } else {
                                layState.setVisibility(View.GONE);
                                etState.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapter) {
                        System.out.println("1");
                    }
                });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
                dialgueWithButton(context, getString(R.string.unable_connect));
            }
        }
        if (mpValidationRequired.equalsIgnoreCase("yes")) {
            // In a make-offer add, the make-offer country replaces the United States default,
            // matched by ISO code.
            if (fromScreen == 1 && mpBSelectedCountry != null) {
                for (int i = 0; i < mpCountries.size(); i++) {
                    if (mpCountries.get(i).getIso().equalsIgnoreCase(mpBSelectedCountry)) {
                        spCountry.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Position of United States from the last getIndex match. resetAddress moves the country
     * spinner back to it, and it stays 0 if no match was ever found.
     */
    private int resetcountryindex = 0;

    /**
     * Linear, case-insensitive search by display name that returns the first match. When nothing
     * matches it returns 0 and leaves resetcountryindex at its previous value.
     */
    private int getIndex(ArrayList<MP_AddressListResp.Countries> countries, String myString) {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getName().equalsIgnoreCase(myString)) {
                resetcountryindex = i;
                return i;
            }
        }

        return 0;
    }

    /**
     * Rebuilds the Canada state spinner from mpCanadaZoneStateList, restores a saved zone-state
     * for an edited address and applies the make-offer preselect. For example, zone Z1 with states
     * A and B plus zone Z2 with state C give the rows Z1, A, B, Z2, C, where positions 0 and 3 are
     * headers.
     */
    private void setStateSpinnerForCanada() {
        if (mp != null && mp.size() > 0) {
            mp.clear();
        }
        // each zone is a non-selectable header row followed by its states
        for (int i = 0; i < mpCanadaZoneStateList.size(); i++) {
            // A fresh outer object is needed only because Canada_zone_states is an inner class,
            // created through result.new.
            MP_AddressListResp result = new MP_AddressListResp();
            MP_AddressListResp.Canada_zone_states d = result.new Canada_zone_states();
            d.setType(0);
            // Headers carry state id "-1" and type 0, and isEnabled uses the type to make them
            // unselectable in the drop-down.
            d.setStateId("-1");
            d.setZone(mpCanadaZoneStateList.get(i).getZone());
            d.setZone_id(mpCanadaZoneStateList.get(i).getZone_id());
            mp.add(d);
            // A zone without states contributes only its header row.
            if (mpCanadaZoneStateList.get(i).getStates() != null && mpCanadaZoneStateList.get(i).getStates().size() > 0) {
                for (int j = 0; j < mpCanadaZoneStateList.get(i).getStates().size(); j++) {
                    MP_AddressListResp.Canada_zone_states d1 = result.new Canada_zone_states();
                    d1.setType(1);
                    // A state row takes its id from getCountry_id() and its label from getCountry().
                    d1.setStateId(mpCanadaZoneStateList.get(i).getStates().get(j).getCountry_id());
                    d1.setZone(mpCanadaZoneStateList.get(i).getStates().get(j).getCountry());
                    d1.setZone_id(mpCanadaZoneStateList.get(i).getZone_id());
                    mp.add(d1);
                }
            }
        }
        // Only state rows of type 1 are enabled, so the user cannot pick a zone header from the
        // drop-down.
        final MP_state_adapter mpstateadapter = new MP_state_adapter(activity, mp) {

            @Override
            public boolean isEnabled(int position) {
                if (mp.get(position).getType() != 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                view.setBackgroundColor(Color.BLACK);
                TextView tv = (TextView) view.findViewById(R.id.text);
                tv.setGravity(Gravity.CENTER);
                if (position == 0) {
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setTextColor(Color.WHITE);
                }
                return view;
            }
        };
        spState.setAdapter(mpstateadapter);
        // Position 1 is the first state of the first zone, just past the header at position 0.
        spState.setSelection(1);
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = mpstateadapter.getItem(i);
                MP_AddressListResp.Canada_zone_states temp = (MP_AddressListResp.Canada_zone_states) item;
                selectedState = null;
                if (item != null && temp.getZone() != null) {
                    // canadaStateId joins the zone id and the state id with "_", so zone "4" and
                    // state "17" give "4_17". A header row also passes the check above, giving
                    // selectedStateId "-1" and the zone name.
                    canadaStateId = temp.getZone_id() + "_" + temp.getStateId();
                    selectedState = temp.getZone();
                    selectedStateId = temp.getStateId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        if (mp != null) {
            for (int i = 0; i < mp.size(); i++) {
                if (addItem != null) {
                    // For an edited address, type decides which saved value is restored: 1 reads
                    // the billing zone-state and 0 the shipping one. The value is split on "_" and
                    // part 1 is the state id, so "4_17" selects the row whose id is 17.
                    if (type == 1) {
                        if (addItem.getB_canada_zone_state() != null) {

                            String arr[] = addItem.getB_canada_zone_state().split("_");
                            String stateid = arr[1];
                            if (stateid != null) {
                                if (mp.get(i).getStateId().equalsIgnoreCase(stateid)) {
                                    spState.setSelection(i);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (addItem.getS_canada_zone_state() != null) {
                            String arr[] = addItem.getS_canada_zone_state().split("_");
                            String stateid = arr[1];
                            if (stateid != null) {
                                if (mp.get(i).getStateId().equalsIgnoreCase(stateid)) {
                                    spState.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Make-offer preselect, which is also in setUsaStateSpinner: a US state is matched by id
        // in the US list, a Canada state by its row label in mp, and any other country shows the
        // make-offer state as typed text.
        if (mpValidationRequired.equalsIgnoreCase("yes")) {
            if (fromScreen == 1 && mpBSelectedCountry != null) {

                if (mpBSelectedCountry.equalsIgnoreCase("US")) {
                    for (int i = 0; i < mpUsaState.size(); i++) {
                        if (mpUsaState.get(i).getId().equalsIgnoreCase(mpBSelectedState)) {
                            layState.setVisibility(View.VISIBLE);
                            etState.setVisibility(View.GONE);
                            spState.setSelection(i);
                            break;
                        }
                    }
                } else if (mpBSelectedCountry.equalsIgnoreCase("CA")) {
                    for (int i = 0; i < mp.size(); i++) {
                        if (mp.get(i).getZone().equalsIgnoreCase(mpBSelectedState)) {
                            spState.setSelection(i);
                            break;
                        }
                    }
                } else {
                    layState.setVisibility(View.GONE);
                    etState.setVisibility(View.VISIBLE);
                    etState.setText(mpBSelectedState);
                }
            }
        }

    }

    /**
     * Builds the US state spinner when the list is not empty, restores an edited address's state
     * id, then applies the make-offer preselect.
     */
    private void setUsaStateSpinner() {
        if (mpUsaState.size() > 0) {
            try {
                final MP_usa_state_adapter adapter = new MP_usa_state_adapter(context, mpUsaState) {
                    @Override
                    // black background with centered white text for drop-down rows
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        view.setBackgroundColor(Color.BLACK);
                        TextView tv = (TextView) view.findViewById(R.id.text);
                        tv.setGravity(Gravity.CENTER);
                        if (position == 0) {
                            tv.setTextColor(Color.WHITE);
                        } else {
                            tv.setTextColor(Color.WHITE);
                        }
                        return view;
                    }
                };
                spState.setAdapter(adapter);
                // Restores the saved state by id only when an edited address has one. A match
                // shows the spinner and hides the typed field.
                if (addItem != null && addItem.getState_id() != null) {
                    if (addItem.getCountry().equalsIgnoreCase("US") || addItem.getCountry().equalsIgnoreCase("CA")) {
                        for (int i = 0; i < mpUsaState.size(); i++) {
                            if (mpUsaState.get(i).getId().equalsIgnoreCase(addItem.getState_id())) {
                                layState.setVisibility(View.VISIBLE);
                                etState.setVisibility(View.GONE);
                                spState.setSelection(i);
                                break;
                            }
                        }
                    }
                }
                spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        Object item = adapter.getItem(i);
                        MP_AddressListResp.States temp = (MP_AddressListResp.States) item;
                        selectedState = null;
                        // Each selection copies the state's name and id into selectedState and
                        // selectedStateId, and canadaStateId keeps whatever value it had.
                        if (item != null && temp.getName() != null) {
                            selectedState = temp.getName();
                            selectedStateId = temp.getId();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
                dialgueWithButton(context, getString(R.string.unable_connect));
            }
        }
        if (mpValidationRequired.equalsIgnoreCase("yes")) {
            if (fromScreen == 1 && mpBSelectedCountry != null) {

                if (mpBSelectedCountry.equalsIgnoreCase("US")) {
                    for (int i = 0; i < mpUsaState.size(); i++) {
                        if (mpUsaState.get(i).getId().equalsIgnoreCase(mpBSelectedState)) {
                            layState.setVisibility(View.VISIBLE);
                            etState.setVisibility(View.GONE);
                            spState.setSelection(i);
                            break;
                        }
                    }
                } else if (mpBSelectedCountry.equalsIgnoreCase("CA")) {
                    for (int i = 0; i < mp.size(); i++) {
                        if (mp.get(i).getZone().equalsIgnoreCase(mpBSelectedState)) {
                            spState.setSelection(i);
                            break;
                        }
                    }
                } else {
                    layState.setVisibility(View.GONE);
                    etState.setVisibility(View.VISIBLE);
                    etState.setText(mpBSelectedState);
                }
            }
        }
    }

    /**
     * Single handler for the four views bound by the generated binder, told apart by id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // ADDTYPE 3 pops back to and including the entry second from the top: with 5
                // entries it removes indices 3 and 4. This needs at least two entries on the
                // stack.
                if (addType == 3) {
                    final FragmentManager fm = getFragmentManager();
                    final FragmentManager.BackStackEntry backentry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 2);
                    fm.popBackStack(backentry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    fragmentManager.popBackStack();
                }
                break;
            // Shown only in the billing step, it returns to the shipping step with the stashed
            // values.
            case R.id.ll_billingback:
                fillShippingAddress();
                break;

            case R.id.txtContinue:
                // Taps within 1000 ms of the last stamp are ignored. The stamp is shared with
                // Reset and with the save reply.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // With validation on and a make-offer location given, the chosen country must
                // match the make-offer ISO code, and then the state must match, by id for the US
                // and by name otherwise. A mismatch shows a dialog naming the make-offer value and
                // sends nothing.
                if (mpValidationRequired.equalsIgnoreCase("yes")) {
                    if (mpBSelectedCountry != null && mpBSelectedState != null) {
                        if (selectedCountry.equalsIgnoreCase(mpBSelectedCountry)) {
                            if (mpBSelectedCountry.equalsIgnoreCase("US")) {
                                if (selectedStateId.equalsIgnoreCase(mpBSelectedState)) {
                                    sendDataToServer();
                                } else {
                                    // Looks up the make-offer state's display name by id for the
                                    // message; it stays empty if no US state has that id.
                                    String mSelectedState = "";
                                    for (int i = 0; i < mpUsaState.size(); i++) {
                                        if (mpUsaState.get(i).getId().equalsIgnoreCase(mpBSelectedState)) {
                                            mSelectedState = mpUsaState.get(i).getName();
                                            break;
                                        }
                                    }
                                    dialgueWithButtonMakeOffer(activity, "Selected state does not match with the State chosen for Make Offer" + "\nMake Offer State : " + mSelectedState);
                                }
                            } else {
                                if (selectedState.equalsIgnoreCase(mpBSelectedState)) {
                                    sendDataToServer();
                                } else {
                                    dialgueWithButtonMakeOffer(activity, "Selected State does not match with the State chosen for Make Offer" + "\nMake Offer State : " + mpBSelectedState);
                                }
                            }
                        } else {
                            dialgueWithButtonMakeOffer(activity, "Selected Country does not match with the Country chosen for Make Offer" + "\nMake Offer Country : " + mpBSelectedCountry);
                        }
                    } else {
                        sendDataToServer();
                    }
                } else {
                    sendDataToServer();
                }
                break;
            case R.id.txtReset:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                resetAddress();
                break;
        }
    }

    private int pageCount = 1;

    private void sendDataToServer() {
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        String addressLine1 = etAddressLine1.getText().toString().trim();
        String addressLine2 = etAddressLine2.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String state = null;
        String phone = etPhone.getText().toString().trim();
        // US and Canada take the state name from the spinner choice, and any other or missing
        // country takes the typed text.
        if (selectedCountry != null && selectedCountry.equalsIgnoreCase("US")) {
            state = selectedState;
            selectedStateType = "1";
        } else if (selectedCountry != null && selectedCountry.equalsIgnoreCase("CA")) {
            state = selectedState;
            selectedStateType = "2";
        } else {
            state = etState.getText().toString().trim();
            selectedStateType = "3";
        }
        String zipcode = etZipCode.getText().toString().trim();
        if (cb_defaultAddress.isChecked()) {

            // default address: the entered address is used for both billing and shipping
            if (firstName != null && firstName.length() > 0 && lastName != null
                    && lastName.length() > 0 && addressLine1 != null
                    && addressLine1.length() > 0 && city != null
                    && city.length() > 0 && state != null && state.length() > 0
                    && zipcode != null
                    && zipcode.length() > 0) {
                if (selectedCountry != null && selectedCountry.length() > 0
                        && phone != null && phone.length() > 0) {
                    // Lengths are checked on trimmed text: a zip must be 3 to 14 characters and a
                    // phone 9 to 15. So "123" passes as a zip but "12" fails, and a 9-digit phone
                    // passes but a 16-character one fails.
                    if (zipcode.length() > 2 && zipcode.length() < 15) {
                        if (phone.length() >= 9 && phone.length() < 16) {
                            saveAddress(shoppingCartId, firstName, lastName, addressLine1,
                                    addressLine2, city, selectedCountry, zipcode, firstName,
                                    lastName, addressLine1, city, selectedCountry,
                                    zipcode, phone, state, state, selectedStateId, selectedStateId, canadaStateId, addressLine2, canadaStateId, canadaStateId);
                        } else {
                            dialgueWithButton(activity,
                                    getString(R.string.phone_fields));
                        }
                    } else {
                        dialgueWithButton(activity,
                                getString(R.string.zipcode_field));
                    }
                } else {
                    dialgueWithButton(activity,
                            getString(R.string.mandatory_fields));
                }
            } else {
                dialgueWithButton(activity, getString(R.string.mandatory_fields));
            }

        } else {
            // Billing step: phone is hidden there, so only the address and country are required,
            // and the shipping phone from step 0 is sent.
            if (type == 1) {
                if (firstName != null && firstName.length() > 0 && lastName != null
                        && lastName.length() > 0 && addressLine1 != null
                        && addressLine1.length() > 0 && city != null
                        && city.length() > 0
                        && state != null && state.length() > 0
                        && zipcode != null && zipcode.length() > 0) {
                    if (selectedCountry != null && selectedCountry.length() > 0
                            && zipcode != null && zipcode.length() > 0) {
                        if (zipcode.length() > 2 && zipcode.length() < 15) {

                            bFirstName = firstName;
                            bLastName = lastName;
                            bAddressLine1 = addressLine1;
                            bAddressLine2 = addressLine2;
                            bCountry = selectedCountry;
                            bState = state;
                            bCity = city;
                            bZipCode = zipcode;
                            bCanadaZone = canadaStateId;
                            bStateId = selectedStateId;
                            // Returns to step 0 before sending, so a later Continue starts a new
                            // shipping step.
                            type = 0;
                            saveAddress(shoppingCartId, bFirstName, bLastName, bAddressLine1,
                                    bAddressLine2, bCity, bCountry, bZipCode, sFirstName,
                                    sLastName, sAddressLine1, sCity, sCountry,
                                    sZipCode, sPhone, state, sState, bStateId, sStateId, bCanadaZone, sAddressLine2, sCanadaZone, bCanadaZone);

                        } else {
                            dialgueWithButton(activity,
                                    getString(R.string.zipcode_field));
                        }
                    } else {
                        dialgueWithButton(activity,
                                getString(R.string.mandatory_fields));
                    }
                } else {
                    dialgueWithButton(activity, getString(R.string.mandatory_fields));
                }
            } else {
                // Shipping step: valid input moves on to billing. For an edited address
                // setBillingData prefills it, and for a new one the fromScreen 1 block below
                // clears the form.
                if (firstName != null && firstName.length() > 0 && lastName != null
                        && lastName.length() > 0 && addressLine1 != null
                        && addressLine1.length() > 0 && city != null
                        && city.length() > 0
                        && state != null && state.length() > 0
                        && zipcode != null && zipcode.length() > 0) {
                    if (selectedCountry != null && selectedCountry.length() > 0
                            && phone != null && phone.length() > 0) {
                        if (zipcode.length() > 2 && zipcode.length() < 15) {
                            if (phone.length() >= 9 && phone.length() < 16) {
                                // type is raised before setBillingData, so the billing step is set
                                // even when there is no edited address to prefill.
                                type = 1;
                                sFirstName = firstName;
                                sLastName = lastName;
                                sAddressLine1 = addressLine1;
                                sAddressLine2 = addressLine2;
                                sCountry = selectedCountry;
                                sState = state;
                                sCity = city;
                                sZipCode = zipcode;
                                sCanadaZone = canadaStateId;
                                sStateId = selectedStateId;
                                sPhone = phone;
                                setBillingData();

                            } else {
                                dialgueWithButton(activity,
                                        getString(R.string.phone_fields));
                            }
                        } else {
                            dialgueWithButton(activity,
                                    getString(R.string.zipcode_field));
                        }
                    } else {
                        dialgueWithButton(activity,
                                getString(R.string.mandatory_fields));
                    }
                } else {
                    dialgueWithButton(activity, getString(R.string.mandatory_fields));
                }
                // A new address has no billing data to load, so this block validates again,
                // stashes the shipping values and clears the form for billing entry.
                if (fromScreen == 1) {
                    if (firstName != null && firstName.length() > 0 && lastName != null
                            && lastName.length() > 0 && addressLine1 != null
                            && addressLine1.length() > 0 && city != null
                            && city.length() > 0
                            && state != null && state.length() > 0
                            && zipcode != null
                            && zipcode.length() > 0) {
                        if (selectedCountry != null && selectedCountry.length() > 0
                                && phone != null && phone.length() > 0) {
                            if (zipcode.length() > 2 && zipcode.length() < 15) {
                                if (phone.length() >= 9 && phone.length() < 16) {
                                    type = 1;
                                    sFirstName = firstName;
                                    sLastName = lastName;
                                    sAddressLine1 = addressLine1;
                                    sAddressLine2 = addressLine2;
                                    sCountry = selectedCountry;
                                    sState = state;
                                    sCity = city;
                                    sZipCode = zipcode;
                                    sCanadaZone = canadaStateId;
                                    sStateId = selectedStateId;
                                    sPhone = phone;
                                    resetAddress();
                                    txtPhone.setVisibility(View.GONE);
                                    etPhone.setVisibility(View.GONE);
                                    cb_defaultAddress.setVisibility(View.GONE);
                                    // The billing-back control is shown so the user can return to
                                    // the shipping values.
                                    ll_billingback.setVisibility(View.VISIBLE);
                                    txtTitle.setText("Enter Billing Details");
                                    // resetAddress sets type back to 0, so the billing step has to
                                    // be set again after it.
                                    type = 1;
                                    etFirstName.requestFocus();
                                } else {
                                    dialgueWithButton(activity,
                                            getString(R.string.phone_fields));

                                }
                            } else {
                                dialgueWithButton(activity,
                                        getString(R.string.zipcode_field));
                            }
                        } else {
                            dialgueWithButton(activity,
                                    getString(R.string.mandatory_fields));
                        }
                    } else {
                        dialgueWithButton(activity, getString(R.string.mandatory_fields));
                    }
                }

            }
        }
    }

    /**
     * Loads an edited address's billing values into the form and switches the UI to the billing
     * step: phone and default box hidden, billing-back shown and title changed. It does nothing
     * for a new address or when no address was passed.
     */
    private void setBillingData() {
        if (fromScreen != 1) {
            if (addItem != null) {
                etFirstName.setText(addItem.getB_firstName());
                etLastName.setText(addItem.getB_lastName());
                etAddressLine1.setText(addItem.getB_street1());
                etAddressLine2.setText(addItem.getB_street2());
                etCity.setText(addItem.getB_city());
                etZipCode.setText(addItem.getB_zipcode());
                if (mpCountries != null) {
                    for (int i = 0; i < mpCountries.size(); i++) {
                        if (mpCountries.get(i).getIso().equalsIgnoreCase(addItem.getB_country())) {
                            spCountry.setSelection(i);
                            break;
                        }
                    }
                }
                // With a billing country known, US and Canada rebuild their state spinners, and
                // Canada restores the billing zone-state because type is already 1. Any other
                // country shows the typed billing state.
                if (addItem.getB_country() != null) {
                    layState.setVisibility(View.VISIBLE);
                    etState.setVisibility(View.GONE);
                    if (addItem.getB_country().equalsIgnoreCase("US")) {
                        setUsaStateSpinner();
                        if (mpUsaState != null) {
                            for (int l = 0; l < mpUsaState.size(); l++) {
                                if (mpUsaState.get(l).getId().equalsIgnoreCase(addItem.getB_state_id())) {
                                    spState.setSelection(l);
                                    break;
                                }
                            }
                        }
                    } else if (addItem.getB_country().equalsIgnoreCase("CA")) {
                        setStateSpinnerForCanada();

                    } else {
                        layState.setVisibility(View.GONE);
                        etState.setVisibility(View.VISIBLE);
                        etState.setText(addItem.getB_state());
                    }
                }

                txtPhone.setVisibility(View.GONE);
                etPhone.setVisibility(View.GONE);
                cb_defaultAddress.setVisibility(View.GONE);
                ll_billingback.setVisibility(View.VISIBLE);
                txtTitle.setText("Enter Billing Details");
                type = 1;
                etFirstName.requestFocus();
            }
        }
    }


    /**
     * Clears every input, unticks and re-enables the default box, returns the country to the
     * United States position and the state to row 0, and sets type to 0. Callers that want the
     * billing step must set type again afterwards.
     */
    private void resetAddress() {
        etFirstName.setText("");
        etLastName.setText("");
        etAddressLine1.setText("");
        etAddressLine2.setText("");
        etCity.setText("");
        etState.setText("");
        etZipCode.setText("");
        cb_defaultAddress.setChecked(false);
        spCountry.setSelection(resetcountryindex);
        etPhone.setText("");

        etZipCode.setText("");
        cb_defaultAddress.setEnabled(true);
        spState.setSelection(0);
        type = 0;
    }

    /**
     * Returns from billing to shipping. It clears the form, restores the shipping title, phone and
     * default box, then refills the fields from the stashed s* values. type ends at 0 through
     * resetAddress, so the next Continue is the shipping step again.
     */
    private void fillShippingAddress() {
        int index;
        resetAddress();
        txtPhone.setVisibility(View.VISIBLE);
        etPhone.setVisibility(View.VISIBLE);
        cb_defaultAddress.setVisibility(View.VISIBLE);
        ll_billingback.setVisibility(View.GONE);

        cb_defaultAddress.setChecked(false);
        txtTitle.setText("Enter Shipping Details");

        etFirstName.setText(sFirstName);
        etLastName.setText(sLastName);
        etAddressLine1.setText(sAddressLine1);
        etAddressLine2.setText(sAddressLine2);
        etZipCode.setText(sZipCode);
        etCity.setText(sCity);
        etPhone.setText(sPhone);

        if (mpCountries != null) {
            for (int i = 0; i < mpCountries.size(); i++) {
                if (mpCountries.get(i).getIso().equalsIgnoreCase(sCountry)) {
                    spCountry.setSelection(i);
                    break;
                }
            }
        }
        // US reselects the state by its stashed id, Canada looks for a row whose state id equals
        // the stashed sCanadaZone value, and any other country restores the typed state.
        if (sCountry != null) {
            layState.setVisibility(View.VISIBLE);
            etState.setVisibility(View.GONE);
            if (sCountry.equalsIgnoreCase("US")) {
                setUsaStateSpinner();
                if (mpUsaState != null) {
                    for (index = 0; index < mpUsaState.size(); index++) {
                        if (mpUsaState.get(index).getId().equalsIgnoreCase(sStateId)) {
                            spState.setSelection(index);
                            break;
                        }
                    }
                }

            } else if (sCountry.equalsIgnoreCase("CA")) {
                setStateSpinnerForCanada();
                if (mp != null && sCanadaZone != null) {
                    for (index = 0; index < mp.size(); index++) {
                        if (mp.get(index).getStateId().equalsIgnoreCase(sCanadaZone)) {
                            spState.setSelection(index);
                            break;
                        }
                    }
                }

            } else {
                layState.setVisibility(View.GONE);
                etState.setVisibility(View.VISIBLE);
                etState.setText(sState);
            }
        }
    }

    /**
     * Sends the save request when the activity reports a network, and the reply returns to
     * onResponseSuccess under REQ_CODE. Parameters are passed straight through in order, so the
     * argument order at each call site decides which value lands in which request field.
     */
    private void saveAddress(String cartId, String bFirstName,
                             String bLastName, String bAddressLine1, String bAddressLine2,
                             String bCity, String bCountry, String bZipCode,
                             String sFirstName, String sLastName, String sAddressLine1,
                             String sCity, String sCountry, String sZipCode, String sPhone,
                             String bState, String sState, String bStateId,
                             String sStateId, String bStateId1, String sAddressLine2, String sCanadaZone, String bCanadaZone) {
        try {
            // Network availability is asked of the activity here, while CalculateMakeOfferTime
            // uses the fragment's own check.
            if (activity.isNetworkAvailable()) {
                pageCount = 1;
                eng.MP_SaveAddress(context, true, this, REQ_CODE, cartId, bFirstName, bLastName, bAddressLine1, bAddressLine2, bCity, bCountry, bZipCode, sFirstName, sLastName, sAddressLine1, sCity, sCountry, sZipCode, sPhone, bState, sState, bStateId, sStateId, bStateId1, sAddressLine2, sCanadaZone, bCanadaZone);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            // A failure while issuing the request shows request_not_processed rather than the
            // connection message.
            dialgueWithButton(context,
                    getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Keeps the context that onCreateView, the dialogs and the server calls use, and it is set
     * before onCreateView runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The activity's home-back action pops one entry, unlike the in-form Back, which pops two for
     * ADDTYPE 3.
     */
    @Override
    public void onHomeBackClick() {
        fragmentManager.popBackStack();
    }

    /**
     * Handles replies for both request codes. A plain "Error" body gives a busy toast, and a login
     * from another device gives the logout dialog. Otherwise Gson reads the status from the body
     * and JSONObject reads the result fields. Any exception, including JSON errors, ends in the
     * connection error dialog.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String res = response.toString();
            Gson gson = new Gson();
            if (res.equalsIgnoreCase("Error")) {
                Util.showToast(this.context, "Server is busy please try later");
            } else {
                if (loginFromOtherDevice(res)) {
                    dialgueForLogout(context);
                } else {
                    switch (requestCode) {
                        case REQ_CODE_SERVERTIME:
                            // The server-time reply is parsed with the address-list model only for
                            // its status and message.
                            MP_AddressListResp sresult = gson.fromJson(res, MP_AddressListResp.class);
                            if (sresult.getStatus().equalsIgnoreCase("true")) {
                                JSONObject jobj = new JSONObject(res);
                                JSONObject object = jobj.getJSONObject("result");
                                // ct_cst is the server's current time, and optLong gives 0 when it
                                // is absent. Both it and the expiry are formatted to strings for
                                // the comparison and also passed raw for the countdown length.
                                long servercurrenttime = object.optLong("ct_cst");
                                CheckTimeDifference(Util.millisecondstotime(servercurrenttime), Util.millisecondstotime(makeofferexpiretime), servercurrenttime, makeofferexpiretime);
                            } else {
                                Util.showToast(this.context, sresult.getMsg());
                            }
                            break;
                        case REQ_CODE:
                            MPAddressFormResp model = gson.fromJson(res, MPAddressFormResp.class);

                            if (model.getStatus().equalsIgnoreCase("true")) {
                                // After the success dialog is shown, the click stamp is refreshed
                                // so that Continue and Reset stay blocked for a second. The early
                                // return only skips that refresh.
                                dialgueWithButtonClientToken(addressmessage);
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                            } else {
                                // Failed saves are routed by status code, and a code not listed
                                // here shows nothing.
                                if (model.getStatus_code().equalsIgnoreCase("E_379")) {
                                    // E_379 collects the storefront_id of each warning so that the
                                    // popup can open the cart with them.
                                    storeFrontIdsArrayList = new ArrayList<>();
                                    JSONObject jobj = new JSONObject(res);
                                    JSONObject object = jobj.getJSONObject("result");
                                    JSONArray warning = object.optJSONArray("warnings");
                                    for (int i = 0; i < warning.length(); i++) {
                                        String warnings = warning.optJSONObject(i).optString("storefront_id");
                                        storeFrontIdsArrayList.add(warnings);
                                    }
                                    UnableLocateDealerPopup(this.context, model.getMsg());
                                } else if (model.getStatus_code().equalsIgnoreCase("E_378")) {
                                    alertDialog(this.context, model.getMsg());
                                } else if (model.getStatus_code().equalsIgnoreCase("E_358")) {
                                    JSONObject loginObject = new JSONObject(res);
                                    JSONObject result = loginObject.getJSONObject("result");
                                    // E_358 supplies a new cart id. It replaces the field and is
                                    // saved to preferences before the dialog sends the user to the
                                    // cart.
                                    shoppingCartId = result.optString("cs_cart_id");
                                    save_mp_cartid(shoppingCartId);
                                    alertDialogForLocking(this.context, context.getString(R.string.cart_refreshed), "1");
                                } else if (model.getStatus_code().equalsIgnoreCase("E_396")) {
                                    // E_396 and E_398 both lead to the review-cart dialog with the
                                    // current cart id.
                                    alertDialogForReviewCart(this.context, model.getMsg(), fragmentManager, shoppingCartId);
                                } else if (model.getStatus_code().equalsIgnoreCase("E_398")) {
                                    alertDialogForReviewCart(this.context, model.getMsg(), fragmentManager, shoppingCartId);
                                } else if (model.getStatus_code().equalsIgnoreCase("E_388")) {
                                    dialgueWithButton(this.context, model.getMsg());
                                } else if (model.getStatus_code().equalsIgnoreCase("E_386")) {
                                    // E_386 replaces this screen with the dashboard without adding
                                    // a back-stack entry.
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                                } else if (model.getStatus_code().equalsIgnoreCase("E_355")) {
                                    // The third argument chooses the destination in
                                    // alertDialogForLocking: any non-empty value opens the cart,
                                    // and the empty string opens the dashboard.
                                    alertDialogForLocking(this.context, model.getMsg(), "E_355");
                                } else if (model.getStatus_code().equalsIgnoreCase("E_826")) {
                                    alertDialogForLocking(this.context, model.getMsg(), "");
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialgueWithButton(this.context, getResources().getString(R.string.unable_connect));
        }
    }

    /**
     * One-button message dialog: the left button is hidden and OK only dismisses. The transparent
     * background set later replaces the white one, and neither back nor an outside tap closes the
     * dialog.
     */
    private void alertDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);

        TextView txtMessage = (TextView) dialog
                .findViewById(R.id.TV_message);
        txtMessage.setText(message);
        RelativeLayout leftBtn = (RelativeLayout) dialog.findViewById(R.id.no);
        leftBtn.setVisibility(View.GONE);

        RelativeLayout rightBtn = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        tv_ok.setText("Ok");
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as alertDialog, but OK also navigates. An empty cartscreen replaces this screen
     * with the dashboard and adds it to the back stack, while any other value replaces it with the
     * cart without a back-stack entry. cartscreen must not be null.
     */
    private void alertDialogForLocking(Context context, String message, String cartscreen) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);

        TextView txtMessage = (TextView) dialog
                .findViewById(R.id.TV_message);
        txtMessage.setText(message);
        RelativeLayout leftBtn = (RelativeLayout) dialog.findViewById(R.id.no);
        leftBtn.setVisibility(View.GONE);

        RelativeLayout rightBtn = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        tv_ok.setText("Ok");
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (cartscreen.equals("")) {
                    fragmentManager
                            .beginTransaction()
                            .replace(
                                    R.id.homeFragmentContainer,
                                    new MarketPlaceDashboardFragment())
                            .addToBackStack(null)
                            .commit();
                } else {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.homeFragmentContainer,
                                    new MarketPlaceCartFragment())
                            .commit();
                }
            }
        });
        dialog.show();
    }

    /**
     * Stores the cart id under marketplace_cart_id in the default shared preferences, and apply
     * writes it in the background.
     */
    public void save_mp_cartid(String cartid) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("marketplace_cart_id", cartid);
        editor.apply();
    }

    /**
     * Shows the save success message in a progress dialog with a custom layout. OK dismisses it,
     * pops this form off the back stack and opens the review cart with the current cart id, adding
     * that screen to the back stack.
     */
    private void dialgueWithButtonClientToken(String message) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog
                    .show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(0));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            mProgressDialog.setCanceledOnTouchOutside(false);
            TextView txt = (TextView) mProgressDialog
                    .findViewById(R.id.tv_loading);
            txt.setText(message);
            TextView txtOk = (TextView) mProgressDialog
                    .findViewById(R.id.tv_ok);

            txtOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    fragmentManager.popBackStack();
                    MP_ReviewCartFragment signatureCartFragment = new MP_ReviewCartFragment();
                    Bundle productbundle = new Bundle();
                    // The cart id goes in as a Serializable under shopping_cart_id.
                    productbundle.putSerializable("shopping_cart_id", shoppingCartId);
                    signatureCartFragment.setArguments(productbundle);
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.homeFragmentContainer,
                                    signatureCartFragment).addToBackStack(null).commit();
                }
            });
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Make-offer mismatch message. OK only dismisses and leaves the form as it was, so the user
     * can change the country or the state.
     */
    private void dialgueWithButtonMakeOffer(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.TV_message);
        txtMessage.setText(message);
        RelativeLayout leftBtn = (RelativeLayout) dialog.findViewById(R.id.no);
        leftBtn.setVisibility(View.GONE);
        RelativeLayout rightBtn = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        tv_ok.setText("Ok");
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * A timeout on any request, server time or save, shows the same no-connection dialog.
     */
    @Override
    public void onConnectionTimeout(int requestCode,final String className,final String functionName,final String fromMethod,final String socketTimeout) {
        dialgueWithButton(context, "No Internet Connection");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the countdown stops its ticks from writing into views that no longer belong
        // to a live layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * Full-screen popup for E_379; unlike the other dialogs here, back or an outside tap closes
     * it. The remove action pops to the ADDRESS and ADDADDRESS back-stack entries, then opens the
     * cart with the collected storefront ids.
     */
    private void UnableLocateDealerPopup(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.mp_unabledealerlocate_popup);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);

        TextView txtMessage = (TextView) dialog
                .findViewById(R.id.TV_dealerUnableLocate);
        TextView tvRemoveCartItem = (TextView) dialog
                .findViewById(R.id.tvRemoveCartItem);
        ImageView ivCancel = (ImageView) dialog.findViewById(R.id.IV_cancel);
        txtMessage.setText(message);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvRemoveCartItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // popBackStack with a name and flag 0 pops everything above the named entry and
                // keeps that entry. Both pops are queued in order ahead of the replace below.
                fragmentManager.popBackStack("ADDRESS", 0);
                fragmentManager.popBackStack("ADDADDRESS", 0);
                MarketPlaceCartFragment cartFragment = new MarketPlaceCartFragment();
                Bundle productbundle = new Bundle();
                productbundle.putStringArrayList("mp_store_frontids", storeFrontIdsArrayList);
                cartFragment.setArguments(productbundle);
                fragmentManager.beginTransaction()
                        .replace(R.id.homeFragmentContainer, cartFragment)
                        .addToBackStack(null).commit();
            }
        });
        dialog.show();
    }
}

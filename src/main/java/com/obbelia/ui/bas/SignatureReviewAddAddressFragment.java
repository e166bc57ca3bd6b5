/*
 * Shows a form for adding or editing a mailing address, fills its country and state pickers from a
 * server list, and sends the entered address to the server. onAttach stores the context first;
 * onCreateView then binds the widgets, registers for the host's back handling and asks for the
 * country and state lists. The answer arrives in onResponseSuccess, which builds the country
 * spinner, keeps the two state lists and, in edit mode, copies the passed address into the form.
 * Picking a country switches between a state spinner and a free-text state field, and the
 * listeners record selectedCountry and selectedState, which onClick reads when saving. A
 * successful save shows a message whose OK button pops the back stack.
 */
package com.obbelia.ui.bas;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.bassignaturereview.BasCountryAdapter;
import com.obbelia.adapters.bas.bassignaturereview.BasStateAdapter;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewAddressResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCountryStateResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewFormResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignatureReviewAddAddressFragment extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface {

    /**
     * Request engine created in onCreateView; both the country lookup and the save go through it
     * and answer through this fragment's callbacks.
     */
    private SrvEngine eng;
    private FragmentManager fragmentManager;

    //widgets
    protected EditText etFirstName;
    protected EditText etLastName;
    protected EditText etAddressLine1;
    protected EditText etAddressLine2;
    protected EditText etCity;
    protected EditText etState;
    protected EditText etZipCode;
    protected EditText etBusinessName;
    protected Spinner spCountry;
    protected Spinner spState;
    protected AppCompatCheckBox cb_defaultAddress;
    protected RelativeLayout layState;
    protected ScrollView scParent;
    protected TextView TV_cancel;
    protected TextView txtBadgeCount;


    private Context context;
    private HomeLauncherActivity activity;
    private int pageCount = 1;
    /**
     * The request codes let onResponseSuccess tell a save answer (101) apart from a country and
     * state list answer (102).
     */
    private static final int REQ_CODE = 101;
    /**
     * selectedCountry holds the chosen ISO code, or null for the placeholder entry, and
     * selectedState holds the chosen state id. selectedStateType is recomputed on each save as 1,
     * 2 or 3 for US, Canada or a free-text state.
     */
    private String selectedCountry, selectedState, selectedStateType;
    private static final int REQ_CODE_COUNTRY = 102;
    /**
     * Position of United States in the country list, found by getIndex. Reset returns the spinner
     * here, and the value stays 0 when no entry matches.
     */
    private int resetcountryindex = 0;
    /**
     * Both lists are filled from the country response and handed to the state spinner when US or
     * CA is chosen; they are empty until that response arrives.
     */
    private ArrayList<SignatureReviewCountryStateResp.StateItem> UsstateList = new ArrayList<>();
    private ArrayList<SignatureReviewCountryStateResp.StateItem> CanadastateList = new ArrayList<>();

    /**
     * Text of the success dialog, chosen from the arguments: the added message for TYPE 1, the
     * updated message otherwise, and empty when no arguments were passed.
     */
    private String addressmessage ="";
    /**
     * Address being edited. It is null in add mode and after a reset, which makes the next save go
     * out with an empty address id.
     */
    private SignatureReviewAddressResp.AddItem addItem;

    /**
     * Shared by reset, save and cancel, so a tap on any one of them blocks all three for one
     * second.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_review_add_address, container, false);
        try {
            // Uses the context kept by onAttach, which runs before this method.
            closeKeyboard(context);
            ButterKnife.bind(this, view);

            // The host must be HomeLauncherActivity; any other host throws here, and the outer
            // catch shows the connection error instead of wiring the form.
            activity = (HomeLauncherActivity) context;
            if(activity.isNetworkAvailable()) {
                sendEventsToFirebase(activity, "signature_edit_address");
                mixpanelMethods.trackEventWithName("Signature Address Editing",null);
            }

            // Registers this fragment so the host routes its home back action to onHomeBackClick.
            activity.homeBackListener = SignatureReviewAddAddressFragment.this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE,View.GONE,View.VISIBLE);
            PreferenceManager.getDefaultSharedPreferences(context);
            eng = new SrvEngine(context);
            TV_cancel.setPaintFlags(TV_cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            try {
                if(activity.isNetworkAvailable()) {
                    // The answer comes later through onResponseSuccess with REQ_CODE_COUNTRY; the
                    // spinners stay empty until then.
                    eng.getCountryStateList(context, true, this, REQ_CODE_COUNTRY);
                }else{
                    dialgueWithButton(context, "No Internet Connection");
                }
            } catch (Exception e) {
                dialgueWithButton(context,getString(R.string.unable_connect));
                BeckettCustomLog.error(e);
            }

            Bundle bundle = getArguments();
            if (bundle != null) {
                // When FIRST_ADDRESS is 1, the cancel link is hidden, so the only ways out are
                // saving or going back.
                if( getArguments().getInt("FIRST_ADDRESS") == 1){
                    TV_cancel.setVisibility(View.GONE);
                }
                if (getArguments().getInt("TYPE") == 1) {
                    addressmessage = getString(R.string.address_added);
                } else {
                    // Edit mode stores the address here only. It is copied into the fields once
                    // the country list arrives, because the spinners need that list before they
                    // can select its country and state.
                    addItem = (SignatureReviewAddressResp.AddItem) bundle.getSerializable(Constants.ADDRESS_DATA);
                    addressmessage = getString(R.string.address_updated);
                }
            }

            // Hides the soft keyboard when the user drags the scroll view; returning false leaves
            // the event unconsumed, so scrolling still works.
            scParent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    if (motionEvent != null &&
                            motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isAcceptingText())
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return false;
                }
            });

            cb_defaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // When editing an address already marked default ("1"), any check change
                    // disables the box. The prefill in onResponseSuccess checks the box, which
                    // fires this listener, so the default cannot be cleared on such an address
                    // until a reset re-enables it.
                    if(addItem != null && addItem.getDefaultAddress().equalsIgnoreCase("1")){
                        cb_defaultAddress.setEnabled(false);
                    }
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
           dialgueWithButton(context,getString(R.string.unable_connect));
        }
        return view;
    }

    /**
     * Installs the country adapter, preselects United States through getIndex and attaches the
     * listener that switches the state input. An empty list leaves the spinner without an adapter.
     */
    private void setCountrySpinnerAdapter(ArrayList<SignatureReviewCountryStateResp.CountryItem> countryList) {

        spCountry.setEnabled(true);

        if (countryList.size() > 0) {
            try {
                final BasCountryAdapter adapter = new BasCountryAdapter(context, countryList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {

                        // Dropdown rows are restyled with a white background and centred black
                        // text.
                        View v = super.getDropDownView(position, convertView, parent);
                        v.setBackgroundColor(Color.WHITE);

                        TextView tvCustom = (TextView) v.findViewById(R.id.tvCustom);

                        tvCustom.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                        tvCustom.setTextColor(Color.BLACK);

                        return v;
                    }
                };
                spCountry.setAdapter(adapter);
                spCountry.setSelection(getIndex(countryList, "United States"));
                spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        SignatureReviewCountryStateResp.CountryItem item = adapter.getItem(i);
                        // Cleared first so that the placeholder entry leaves selectedCountry null,
                        // which save then rejects as a missing mandatory field.
                        selectedCountry = null;
                        if (!"---Select For Country---".equalsIgnoreCase(item.getName())) {
                            selectedCountry = item.getIso();
                            // US and CA get a state spinner built from their stored list; any
                            // other country hides the spinner and shows the free-text state field
                            // instead.
                            if (selectedCountry.equalsIgnoreCase("US")){
                                setStateSpinnerAdapter(UsstateList);
                                layState.setVisibility(View.VISIBLE);
                                etState.setVisibility(View.GONE);
                            } else if (selectedCountry.equalsIgnoreCase("CA")){
                                setStateSpinnerAdapter(CanadastateList);
                                layState.setVisibility(View.VISIBLE);
                                etState.setVisibility(View.GONE);
                            } else {
                                layState.setVisibility(View.GONE);
                                etState.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        System.out.println("1");
                    }
                });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
                dialgueWithButton(context, getString(R.string.unable_connect));
            }
        }
    }

    /**
     * Linear search by case-insensitive name. It also records the match in resetcountryindex so
     * reset can return to it, and it returns 0, the first entry, when nothing matches.
     */
    private int getIndex(ArrayList<SignatureReviewCountryStateResp.CountryItem> contryList, String selectCountry) {
        for (int i = 0; i < contryList.size(); i++) {
            if(contryList.get(i).getName().equalsIgnoreCase(selectCountry)){
                resetcountryindex = i;
                return i;
            }
        }
        return 0;
    }

    private void setStateSpinnerAdapter(ArrayList<SignatureReviewCountryStateResp.StateItem> stateList) {
        // An empty list is ignored, which leaves whatever adapter the spinner already had.
        if (stateList.size() > 0) {
            try {
                final BasStateAdapter adapter = new BasStateAdapter(context, stateList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {

                        View v = super.getDropDownView(position, convertView, parent);
                        v.setBackgroundColor(Color.WHITE);

                        TextView tvCustom = (TextView) v.findViewById(R.id.tvCustom);

                        tvCustom.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                        if(position==0){
                            tvCustom.setTextColor(Color.BLACK);
                        }else{
                            tvCustom.setTextColor(Color.BLACK);
                        }
                        return v;
                    }
                };
                spState.setAdapter(adapter);

                // In edit mode for a US or Canadian address, preselects the row whose id equals
                // the saved state id; with no match, the spinner stays on its first row.
                if (addItem != null && addItem.getState_id() != null && (addItem.getCountry().equalsIgnoreCase("US") || addItem.getCountry().equalsIgnoreCase("CA"))) {
                    for (int i = 0; i < stateList.size(); i++) {
                        if (stateList.get(i).getId().equalsIgnoreCase(addItem.getState_id())) {
                            layState.setVisibility(View.VISIBLE);
                            etState.setVisibility(View.GONE);
                            spState.setSelection(i);
                            break;
                        }
                    }
                }

                spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Stores the chosen state's id, not its name; save sends this id as the
                        // state for US and CA.
                        SignatureReviewCountryStateResp.StateItem item = adapter.getItem(i);
                        selectedState = null;
                        selectedState = item.getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            } catch (Exception e) {
                BeckettCustomLog.error(e);
               dialgueWithButton(context,getString(R.string.unable_connect));
            }
        }
    }

    public void onClick(View view) {
        // Reset, save and cancel share the one-second guard on mLastClickTime, while back is not
        // guarded here. For example, a save at 5000 ms followed by a reset at 5600 ms is ignored,
        // because 5600 minus 5000 is 600, which is under 1000.
        switch (view.getId()) {
            case R.id.txtReset:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                resetAddress();
                break;

            case R.id.txtSave:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                String firstName = etFirstName.getText().toString().trim();
                String lastName = etLastName.getText().toString().trim();
                String businessName = etBusinessName.getText().toString().trim();
                String addressLine1 = etAddressLine1.getText().toString().trim();
                String addressLine2 = etAddressLine2.getText().toString().trim();
                String city = etCity.getText().toString().trim();
                String state;
                // For US or CA the state is the spinner's id; for anything else it is the typed
                // text. The matching type code 1, 2 or 3 is sent along with the request.
                if(selectedCountry != null && selectedCountry.equalsIgnoreCase("US")){
                    state = selectedState;
                    selectedStateType = "1";
                }else if(selectedCountry != null && selectedCountry.equalsIgnoreCase("CA")){
                    state = selectedState;
                    selectedStateType = "2";
                }else{
                    state = etState.getText().toString().trim();
                    selectedStateType = "3";
                }
                String zipCode = etZipCode.getText().toString().trim();
                String defaultAddress;
                if(cb_defaultAddress.isChecked()){
                    defaultAddress = "1";
                }else { defaultAddress = "0"; }
                if (!(firstName != null && firstName.length() > 0
                        && lastName != null && lastName.length() > 0
                        && addressLine1 != null && addressLine1.length() > 0
                        && city != null && city.length() > 0
                        && state != null && state.length() > 0
                        && zipCode != null && zipCode.length() > 0)) {
                    dialgueWithButton(activity, getString(R.string.mandatory_fields));
                }
                else if (!(selectedCountry != null && selectedCountry.length() > 0)) {
                    dialgueWithButton(activity, getString(R.string.mandatory_fields));
                }
                else{
                    // A new address is sent with an empty address id, and an edited one with its
                    // own id.
                    if(addItem == null){
                        saveAddress(firstName, lastName, businessName, addressLine1, addressLine2, city, state, zipCode, selectedCountry, defaultAddress, "");
                    }else{
                        saveAddress(firstName, lastName, businessName, addressLine1, addressLine2, city, state, zipCode, selectedCountry, defaultAddress, addItem.getAddress_id());
                    }
                }
                break;

            case R.id.TV_cancel:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Leaving through cancel is refused while offline.
                if(activity.isNetworkAvailable()) {
                    fragmentManager.popBackStack();
                }else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;

            case R.id.ll_back:
                // Back replaces the container with a new cart fragment rather than popping the
                // back stack, the same as onHomeBackClick.
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).commit();
                break;
        }
    }

    /**
     * Clears every field, returns the country spinner to the stored United States index, shows the
     * US states again and drops the edited address, so a later save goes out without an id.
     * Re-enabling the checkbox undoes the lock that the default-address listener may have set.
     */
    private void resetAddress() {
        etFirstName.setText("");
        etLastName.setText("");
        etBusinessName.setText("");
        etAddressLine1.setText("");
        etAddressLine2.setText("");
        etCity.setText("");
        etState.setText("");
        etZipCode.setText("");
        cb_defaultAddress.setChecked(false);
        spCountry.setSelection(resetcountryindex);
        setStateSpinnerAdapter(UsstateList);
        addItem = null;
        cb_defaultAddress.setEnabled(true);

    }

    /**
     * Sends the address with the state type chosen in onClick; the answer arrives in
     * onResponseSuccess under REQ_CODE. Nothing is sent while offline.
     */
    private void saveAddress(String firstName, String lastName, String businessName, String addressLine1, String addressLine2, String city, String state, String zipCode, String country,String defaultAddress, String addressId) {

        try {
            if(activity.isNetworkAvailable()) {
                pageCount = 1;
                eng.BAS_Sig_SaveAddress(context, true, this, REQ_CODE, firstName, lastName, businessName, addressLine1, addressLine2, city, state, zipCode, country, defaultAddress, addressId, selectedStateType);
            }else{
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
           dialgueWithButton(context,getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView and the dialogs; onAttach runs before onCreateView, so the field
        // is set by then.
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).commit();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String jsonData = response.toString();
            Gson gson = new Gson();
            // The literal response Error and a login from another device are both checked before
            // parsing, so neither case reaches Gson.
            if (jsonData.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(jsonData)) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {

                    case REQ_CODE:  //  save address

                        SignatureReviewFormResp baseFormResp = gson.fromJson(jsonData, SignatureReviewFormResp.class);

                        // On success, the one-argument dialog shows the add or update message and
                        // pops back when OK is tapped. Otherwise the server's msg is shown and the
                        // form stays open.
                        if (baseFormResp.status.equalsIgnoreCase("true")) {
                            dialgueWithButton(addressmessage);
                        } else {
                            dialgueWithButton(context,baseFormResp.msg);
                        }

                        break;

                    case REQ_CODE_COUNTRY:

                        SignatureReviewCountryStateResp baseCountryResp = gson.fromJson(jsonData, SignatureReviewCountryStateResp.class);

                        // Any status other than false is treated as success.
                        if (baseCountryResp.getStatus().equalsIgnoreCase("false")) {
                            dialgueWithButton(context,baseCountryResp.getMsg());
                        } else {

                            // The country adapter is set before the state lists are filled; the
                            // state spinner is only built from these lists when a country is
                            // selected.
                            if(baseCountryResp.getResult() != null && baseCountryResp.getResult().getCountry_list().size()>0){
                                setCountrySpinnerAdapter(baseCountryResp.getResult().getCountry_list());
                            }

                            if(baseCountryResp.getResult() != null &&  baseCountryResp.getResult().getState_list().size()>0){
                               // addAll appends, so each list holds the states from every country
                               // response received.
                               UsstateList.addAll(baseCountryResp.getResult().getState_list());
                            }
                            if(baseCountryResp.getResult() != null && baseCountryResp.getResult().getCanada_state_list().size()>0){
                                CanadastateList.addAll(baseCountryResp.getResult().getCanada_state_list());
                            }


                            if(addItem != null) {
                                etFirstName.setText(addItem.getFirst_name());
                                etLastName.setText(addItem.getLast_name());
                                etBusinessName.setText(addItem.getBusiness_name());
                                etAddressLine1.setText(addItem.getStreet_1());
                                etAddressLine2.setText(addItem.getStreet_2());
                                etCity.setText(addItem.getCity());
                                // Checking the box here can fire the listener that disables it for
                                // a default address.
                                if(addItem.getDefaultAddress().equalsIgnoreCase("1")){
                                    cb_defaultAddress.setChecked(true);
                                }else{
                                    cb_defaultAddress.setChecked(false);
                                }
                                etZipCode.setText(addItem.getZipcode());

                                if(baseCountryResp.getResult().getCountry_list() != null){
                                    // Picks the country whose ISO code matches the saved address,
                                    // skipping the placeholder. For US or CA, the state is then
                                    // chosen by setStateSpinnerAdapter through the country
                                    // listener.
                                    for(int i=0 ;i<baseCountryResp.getResult().getCountry_list().size();i++){
                                        if (!"---Select For Country---".equalsIgnoreCase(baseCountryResp.getResult().getCountry_list().get(i).getName())
                                                && baseCountryResp.getResult().getCountry_list().get(i).getIso().equalsIgnoreCase(addItem.getCountry())){
                                            spCountry.setSelection(i);
                                            break;
                                        }
                                    }
                                }

                                // Any other country keeps its state as free text, so the
                                // typed-state field is shown and filled.
                                if(!(addItem.getCountry().equalsIgnoreCase("US") || addItem.getCountry().equalsIgnoreCase("CA"))){
                                    layState.setVisibility(View.GONE);
                                    etState.setVisibility(View.VISIBLE);
                                    etState.setText(addItem.getState());
                                }

                            }

                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialgueWithButton(context,getString(R.string.unable_connect));
        }
    }

    /**
     * Success dialog built on a ProgressDialog with a custom layout. Outside taps do not close it,
     * and OK both dismisses it and pops the back stack. If building it fails, the two-argument
     * dialog shows the connection error instead.
     */
    private void dialgueWithButton(final String message) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            mProgressDialog.setCanceledOnTouchOutside(false);
            TextView tv_loading = mProgressDialog.findViewById(R.id.tv_loading);
            tv_loading.setText(message);

            TextView tv_ok = mProgressDialog.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                    fragmentManager.popBackStack();
                }
            });
        }catch (Exception e){
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String user, String sessionID, String plateform, String action) {
        // A timeout on either request is reported the same way as having no connection.
        dialgueWithButton(context, "No Internet Connection");
    }
}

/*
 * Shows a paged list of marketplace dealers and lets the user filter it by dealer name, postal
 * code, state, or distance from their own location. onCreateView binds the layout, reads any
 * filters passed in the arguments and sends the first request through APICall. SrvEngine answers
 * into onResponseSuccess, which appends dealers to allItemList (the list the adapter shows) and
 * replaces the state choices. Scrolling to the end asks for the next page using the filters saved
 * in pageFilters, while Apply in the find-dealer popup clears the list and starts again at page 0.
 * The popup can also register this fragment for location updates, and the first fix fills latitude
 * and longitude for a distance search.
 */
package com.obbelia.ui.mpStorefront;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.mpstorefront.MpDealerListAdapter;
import com.obbelia.adapters.mpstorefront.Storefront_stateAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.mpstorefront.MP_DealerListModel;
import com.obbelia.entity.mpstorefront.MP_Storefrontstates;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.service.GPSTracker;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.marketplace.MarketPlaceSearchFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MPDealerList extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener, OnScrollLast, LocationListener {
    /**
     * Passed to BaseFragment in onCreate under the key "fragmentTag".
     */
    private final String TAG = MPDealerList.class.getSimpleName();
    /**
     * Sent with every dealer-list request; onResponseSuccess handles a response only when it
     * carries this code.
     */
    private static final int GET_REQ_CODE = 100;
    RecyclerView RV_dealerlist;
    protected TextView TV_tryagain, TV_allbeckettdealer;
    TextView Tv_userlocation;
    public ClearableEditText mp_browseby;
    protected RelativeLayout RL_nointernet;
    RelativeLayout noDataAvailable;
    private FragmentManager fragmentManager;
    private Context context;
    private HomeLauncherActivity activity;
    private SrvEngine eng;
    private View view;
    private long mLastClickTime = 0;
    private Bundle bundle;
    /**
     * Dealers loaded so far across all pages. The adapter is built on this same list object, so
     * the list is changed in place (clear, addAll) and then notifyDataSetChanged is called, rather
     * than being replaced.
     */
    private ArrayList<MP_DealerListModel.Mp_Storefront> allItemList = new ArrayList<MP_DealerListModel.Mp_Storefront>();
    /**
     * States from the latest successful response, replaced on each one and offered in the popup's
     * state spinner.
     */
    private ArrayList<MP_DealerListModel.Mp_StorefrontStates> StateList = new ArrayList<MP_DealerListModel.Mp_StorefrontStates>();
    /**
     * Spinner rows for the popup: a leading "Select" row with an empty id, followed by one copy of
     * each entry in StateList.
     */
    private ArrayList<MP_Storefrontstates> DefaultStateList = new ArrayList<MP_Storefrontstates>();
    private MpDealerListAdapter adapter;
    /**
     * total_records is the server's total from the latest response; page is the zero-based index
     * of the last page requested.
     */
    private int total_records = 0, page = 0;
    /**
     * State id filter, where empty means no state. The popup does not reset it, so a chosen state
     * carries over to the next popup.
     */
    private String selectedState = "";
    GPSTracker gps;
    LocationManager locationManager;
    LocationListener locationListener;

    /*########################### Location permission ###########################*/
    protected final String[] PERMISSIONS_LOCATION = {
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION

    };
    final int PERMISSION_LOCATION = 4;
    /**
     * fetchlocation becomes "yes" only once the user asks for their location; until then
     * onLocationChanged ignores every fix.
     */
    private String distanceinmiles = "", latitude = "", longitude = "", fetchlocation = "no", Dealerdialog = "";
    /**
     * The name, postal code, state, distance, latitude and longitude of the last request, which
     * the next page repeats.
     */
    private String[] pageFilters = {"", "", "", "", "", ""};


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The superclass receives a new bundle holding only this class's simple name, not
        // savedInstanceState.
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate(b);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {

            // context is stored in onAttach, which runs before this, so the cast assumes the host
            // is HomeLauncherActivity; a different host throws ClassCastException, which is caught
            // below and leaves the method returning null.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;

            // When the fragment comes back from the back stack its view still exists. Only the
            // activity's toolbar and menu state are restored, and the existing list is returned
            // without binding again or sending a new request.
            if (view != null) {
                activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
                activity.setCartUiComponent(View.GONE, View.VISIBLE);
                activity.setAllMenuItemUnselected();
                activity.unselectAllNavigationItem();
                activity.selectMarketplaceMenu();
                activity.setBackButton(View.GONE);
                return view;
            }

            view = inflater.inflate(R.layout.mp_dealerlist, container, false);
            ButterKnife.bind(this, view);
            sendEventsToFirebase(activity, getString(R.string.dealer_list));
            mixpanelMethods.trackdealerlist();

            fragmentManager = activity.getSupportFragmentManager();

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.setCartUiComponent(View.GONE, View.VISIBLE);
            activity.setAllMenuItemUnselected();
            activity.unselectAllNavigationItem();
            activity.selectMarketplaceMenu();
            activity.setBackButton(View.GONE);

            //now create an object of our server engine class
            eng = new SrvEngine(context);
            // The lists are emptied and the adapter is created before the first request, so the
            // response always has an adapter to notify.
            closeKeyboard(context);
            allItemList.clear();
            StateList.clear();
            DefaultStateList.clear();
            setRecyclerView(allItemList);

            // Arguments carry search filters from an earlier screen; getString yields null for any
            // key that is absent.
            bundle = this.getArguments();
            if(bundle!=null){
                Dealerdialog = getArguments().getString("dealer_dialog");
                String fullname = getArguments().getString("storefront_name");
                String postalcode = getArguments().getString("mp_postalcode");
                selectedState = getArguments().getString("mp_selectedstate");

                latitude = getArguments().getString("lattitude");
                longitude = getArguments().getString("longitude");
                distanceinmiles = getArguments().getString("distanceinmiles");
                APICall(page, fullname, postalcode, selectedState, distanceinmiles, latitude, longitude);
            }else{
                APICall(page, "", "", "", "", "", "");
            }

            // Enter in the browse field acts like the search button: a non-blank term opens
            // MarketPlaceSearchFragment with an empty year and sport, replacing this fragment and
            // adding to the back stack so Back returns to the cached view. Returning true consumes
            // the key; other keys fall through as false.
            mp_browseby.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {

                    // Only ACTION_DOWN is matched, so one press of Enter fires once and not again
                    // on key up.
                    if ((event.getAction() == android.view.KeyEvent.ACTION_DOWN) && (keyCode == android.view.KeyEvent.KEYCODE_ENTER)) {
                        if (mp_browseby.getText().toString().trim().length() > 0) {
                            if (isNetworkAvailable(context)) {
                                String searchterm = mp_browseby.getText().toString();
                                closeKeyboard(context);
                                MarketPlaceSearchFragment collecionfrg = new MarketPlaceSearchFragment();
                                Bundle b = new Bundle();
                                b.putSerializable("year", "");
                                b.putSerializable("sport", "");
                                b.putSerializable("term", searchterm);
                                collecionfrg.setArguments(b);
                                fragmentManager
                                        .beginTransaction()
                                        .replace(R.id.homeFragmentContainer,
                                                collecionfrg).addToBackStack(null).commit();
                                return true;
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                                return true;
                            }
                        } else {
                            closeKeyboard(context);
                            dialgueWithButton(context, "Please enter search term.");
                            return true;
                        }
                    }
                    return false;
                }
            });

        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /*############################# api call ########################*/
    private void APICall(int page, String storefront_name, String postalcode, String selectedState, String distanceinmiles, String latitude, String longitude) {
        // The page and all six filters are saved before sending, so onScrollEnd can repeat exactly
        // this query for the next page. They are saved even when offline, in which case the
        // no-internet layout is shown instead. Results arrive in onResponseSuccess.
        this.page = page;
        pageFilters = new String[]{storefront_name, postalcode, selectedState, distanceinmiles, latitude, longitude};
        try{
            if (activity.isNetworkAvailable()) {
                eng.MP_GetDealerList(context, true, this, GET_REQ_CODE,
                        page, storefront_name, postalcode, selectedState, distanceinmiles, latitude, longitude);
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            dialgueWithButton(context,getString(R.string.request_not_processed));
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
        // Kept for the dialogs, the geocoder, SrvEngine and the activity cast in onCreateView.
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {

        try {
            // Any response hides the no-internet layout, whatever it contains.
            RL_nointernet.setVisibility(View.GONE);
            String strResp = result.toString();

            Gson gson = new Gson();
            CommonResponseVo baseResponse = gson.fromJson(strResp, CommonResponseVo.class);
            // A response reporting a login from another device shows the logout dialog, and the
            // list is left as it was.
            if (loginFromOtherDevice(strResp)) {

                dialgueForLogout(context);
            } else {

                // The status is compared with "true" ignoring case; any other request code or
                // status leaves the list unchanged.
                if (requestCode == GET_REQ_CODE && baseResponse.getStatus().equalsIgnoreCase("true")) {
                    noDataAvailable.setVisibility(View.GONE);
                    MP_DealerListModel dealerListModel = gson.fromJson(strResp,MP_DealerListModel.class);
                    StateList.clear();
                    DefaultStateList.clear();
                    // The total arrives as text. A value that is not a number throws into the
                    // catch below, which shows the no-data view.
                    total_records = Integer.parseInt(dealerListModel.result.totalSearchRecords);
                    // Pages accumulate: page 0 with 20 dealers followed by page 1 with 20 more
                    // gives 40 rows. States are replaced rather than added to.
                    allItemList.addAll(dealerListModel.result.storefronts);
                    StateList.addAll(dealerListModel.result.states);
                    // This checks the whole accumulated list, so the no-data view appears only
                    // when nothing is loaded at all, for example when a filtered page 0 returns no
                    // dealers.
                    if (allItemList.size() == 0) {
                        noDataAvailable.setVisibility(View.VISIBLE);
                        TV_allbeckettdealer.setVisibility(View.GONE);
                        TV_allbeckettdealer.setVisibility(View.GONE);
                    } else {
                        TV_allbeckettdealer.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            // A parsing or model failure shows the no-data view and hides the all-dealers label.
            BeckettCustomLog.error(e);
            noDataAvailable.setVisibility(View.VISIBLE);
            TV_allbeckettdealer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String msgResp,
                                    String msgTitle, String msgBody, String positiveButtonText) {

    }

    @OnClick({R.id.BT_search, R.id.TV_finddealer, R.id.TV_tryagain})
    public void onClick(View v) {
        try{
            switch (v.getId()) {
                case R.id.TV_tryagain:
                    // Retry is guarded twice: by the binder's debouncing and by the one-second
                    // window of isRepeatClick.
                    if (isRepeatClick()) break;

                    // Retries the current page number with every filter empty, whatever
                    // pageFilters holds, and appends to the list without clearing it.
                    APICall(page, "", "", "", "", "", "");
                    break;

                case R.id.BT_search:
                    // Does the same as Enter in the browse field, but has no key event to consume.
                    if (mp_browseby.getText().toString().trim().length() > 0) {
                        if (isNetworkAvailable(context)) {
                            String searchterm = mp_browseby.getText().toString();
                            closeKeyboard(context);
                            MarketPlaceSearchFragment collecionfrg = new MarketPlaceSearchFragment();
                            Bundle b = new Bundle();
                            b.putSerializable("year", "");
                            b.putSerializable("sport", "");
                            b.putSerializable("term", searchterm);
                            collecionfrg.setArguments(b);
                            fragmentManager
                                    .beginTransaction()
                                    .replace(R.id.homeFragmentContainer,
                                            collecionfrg).addToBackStack(null).commit();

                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } else {
                        closeKeyboard(context);
                        dialgueWithButton(context, "Please enter search term.");
                    }
                    break;

                case R.id.TV_finddealer:
                    // Passes the states from the latest response; if there are none, the popup's
                    // spinner gets no adapter.
                    mp_finddealer_popup(context,StateList);
                    break;
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private boolean isRepeatClick() {
        // True if the last accepted click (only retry has one) was less than 1 second ago;
        // otherwise records the click time
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * The adapter holds the list passed here, which is allItemList, so later in-place changes to
     * that list are what it shows after notifyDataSetChanged.
     */
    private void setRecyclerView(ArrayList<MP_DealerListModel.Mp_Storefront> allItemList2) {
        try {
            RV_dealerlist.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            RV_dealerlist.setLayoutManager(mLayoutManager);

            adapter = new MpDealerListAdapter(allItemList2, this, fragmentManager);
            RV_dealerlist.setAdapter(adapter);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        // Back in the home bar closes the navigation drawer if it is open; otherwise it pops the
        // fragment back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {

            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    private void mp_finddealer_popup(final Context context, ArrayList<MP_DealerListModel.Mp_StorefrontStates> StateList2) {
        // Each opening clears the previous location, distance and fetch flag, so a distance search
        // needs a new location fix; selectedState is kept.
        latitude = ""; longitude = ""; distanceinmiles = ""; fetchlocation = "no";

        final Dialog filterDialog = new Dialog(context);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#ffffff"));
        filterDialog.getWindow().setBackgroundDrawable(cd);
        filterDialog.setContentView(R.layout.find_dealer_popup);
        filterDialog.setCanceledOnTouchOutside(true);
        // Get the Window reference and set the attributes
        final Window windowRef = filterDialog.getWindow();
        filterDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        windowRef.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        windowRef.setGravity(Gravity.CENTER);
        filterDialog.setCancelable(true);
        ImageView IV_cancel = (ImageView) filterDialog.findViewById(R.id.IV_cancel);
        RelativeLayout RL_back = (RelativeLayout) filterDialog.findViewById(R.id.RL_back);
        TextView TV_apply = (TextView) filterDialog.findViewById(R.id.TV_apply);
        // Stored in a field because onLocationChanged writes the looked-up address into this
        // popup's field.
        Tv_userlocation = (TextView) filterDialog.findViewById(R.id.Tv_userlocation);
        final EditText ET_dealername = (EditText) filterDialog.findViewById(R.id.ET_dealername);
        final EditText ET_postalcode = (EditText) filterDialog.findViewById(R.id.ET_postalcode);
        TextView TV_reset = (TextView) filterDialog.findViewById(R.id.TV_reset);
        Spinner spinStorefrontState = (Spinner) filterDialog.findViewById(R.id.storefront_state);

        final TextView TV_distance = (TextView) filterDialog.findViewById(R.id.TV_distance);
        final SeekBar seekBar = (SeekBar) filterDialog.findViewById(R.id.seekBar);

        /*###################### Location ###################*/
        Tv_userlocation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // With both location permissions granted, location updates start. Otherwise the
                // permissions are requested with code PERMISSION_LOCATION, and this click starts
                // no updates.
                if (hasPermissions(activity, PERMISSIONS_LOCATION)) {

                    getLocation();

                } else {
                    ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, PERMISSION_LOCATION);
                }
            }
        });

        /*################## Reset #################*/
        TV_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the name, postal code and distance, but not the state spinner,
                // selectedState or a fetched location.
                ET_dealername.setText("");
                ET_postalcode.setText("");
                TV_distance.setText("0 Miles");
                seekBar.setProgress(0);
                distanceinmiles = "";
            }
        });

        /*-----Close popup------*/
        RL_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });

        //Apply button click
        TV_apply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                noDataAvailable.setVisibility(View.GONE);
                sendEventsToFirebase(activity, getString(R.string.dealer_search));
                mixpanelMethods.trackDealerSearch();
                // There are four cases, each restarting at page 0 on a cleared list. With name,
                // postal code and state all blank, a fetched location sends the distance and
                // coordinates, and no location sends a request with no filters. Otherwise a postal
                // code sends name, postal code, state and distance without coordinates, and no
                // postal code sends name and state only. For example, postal code 30301 with the
                // slider at 25 sends distance "25" and empty coordinates.
                if (ET_dealername.getText().toString().trim().length() <= 0 &&
                        ET_postalcode.getText().toString().trim().length() <= 0  &&
                        selectedState.equals("") ) {
                    filterDialog.dismiss();
                    // The list is cleared before the request so the new page 0 replaces the old
                    // results instead of being appended to them.
                    allItemList.clear();

                    if(latitude.equals("")){
                        APICall(0, ET_dealername.getText().toString(), ET_postalcode.getText().toString(),"", "", "", "");
                    }else{
                        APICall(0, ET_dealername.getText().toString(), ET_postalcode.getText().toString(), selectedState, distanceinmiles, latitude, longitude);

                    }

                }else{
                    filterDialog.dismiss();
                    allItemList.clear();

                    if(ET_postalcode.getText().toString().trim().length() > 0){
                        APICall(0, ET_dealername.getText().toString(), ET_postalcode.getText().toString(), selectedState, distanceinmiles, "", "");
                    }else{
                        APICall(0, ET_dealername.getText().toString(), ET_postalcode.getText().toString(), selectedState,"", "", "");
                    }
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress is the distance in whole miles, kept as text: progress 15 shows
                // "15 Miles" and sets distanceinmiles to "15".
                TV_distance.setText(progress + " Miles");
                distanceinmiles = progress + "";
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // With no states from the server, the spinner stays empty and selectedState keeps its
        // previous value.
        if (StateList2.size() > 0) {
            try{
                DefaultStateList.clear();
                MP_Storefrontstates stateSelect = new MP_Storefrontstates();
                stateSelect.setId("");
                stateSelect.setName("Select");
                stateSelect.setAbbrev("");

                // The "Select" row comes first with an empty id, so picking it clears the state
                // filter.
                DefaultStateList.add(stateSelect);

                for(int i = 0; i< StateList2.size(); i++){
                    MP_Storefrontstates tempvalues = new MP_Storefrontstates();
                    tempvalues.setId(StateList2.get(i).id);
                    tempvalues.setName(StateList2.get(i).name);
                    tempvalues.setAbbrev(StateList2.get(i).abbrev);

                    DefaultStateList.add(tempvalues);
                }
                final Storefront_stateAdapter adapter = new Storefront_stateAdapter(context, DefaultStateList) {

                    // Drop-down rows are drawn white with black, centred text; this relies on the
                    // row layout containing tvCustom.
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        // Get the spinner item view
                        View view = super.getDropDownView(position, convertView, parent);
                        view.setBackgroundColor(Color.WHITE);

                        TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
                        tv.setTextColor(Color.BLACK);
                        return view;
                    }
                };

                spinStorefrontState.setAdapter(adapter);

                //Spinner on item click listener
                spinStorefrontState.setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes DefaultStateList, so position 0 gives the empty id of
                        // "Select" and position 1 gives the first state from the server.
                        final MP_Storefrontstates item = adapter.getItem(position);
                        selectedState = "";
                        selectedState = item.getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                        System.out.println("1");

                    }
                });

            }catch (Exception e){
                BeckettCustomLog.error(e);
                dialgueWithButton(context,getString(R.string.unable_connect));
            }
        }

        IV_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // Dismissing also runs the dismiss listener below, which stops location
                    // updates when a manager exists.
                    filterDialog.dismiss();

                    locationManager.removeUpdates(MPDealerList.this);
                }catch (Exception e){
                    BeckettCustomLog.error(e);
                }

            }

        });
        // However the popup closes, the location updates that its location field started stop.
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // locationManager stays null until getLocation has run at least once in this
                // fragment.
                if (locationManager != null) {
                    locationManager.removeUpdates(MPDealerList.this);
                }
            }
        });
        filterDialog.show();
    }

    private void setDefaultstatelist() {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /*~~~~~~~~~~~~~~~~~~~~~ Get complete address ~~~~~~~~~~~~~~~~~~~~~*/
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        // Returns the address lines of the first match for the coordinates, each followed by a
        // newline, or an empty string when the lookup throws or returns null.
        String strAdd = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // getFromLocation blocks until the lookup finishes, so onLocationChanged calls this off
            // the main thread.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is inclusive, so an address with a maximum index of 0
                // still yields its one line.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAdd;
    }

    @Override
    public void onScrollEnd(int scrollX, int scrollY) {
        //This method is implemented on page scroll and invoked on scroll end
        try{
        // Another page loads only when fewer dealers are held than the server's total and at least
        // 20 are held, so a first page with fewer than 20 dealers never pages. With a total of 45,
        // for example, it asks for page 1 at 20 dealers, page 2 at 40, and stops at 45.
        int totalrecord = allItemList.size();

        if (totalrecord < total_records && totalrecord >= 20) {
            //call dynamic
            if (isNetworkAvailable(context)) {
                // The page advances only when a request is sent; offline, it stays where it was.
                page = page + 1;

                // Repeats the filters of the last request, so a scroll after Apply keeps the
                // popup's filters.
                APICall(page, pageFilters[0], pageFilters[1], pageFilters[2], pageFilters[3], pageFilters[4], pageFilters[5]);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }



    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix after getLocation is used: once latitude is set, later fixes are
        // ignored, although updates keep arriving until the popup is dismissed or the view is
        // destroyed.
        if (location != null){

            if(latitude.equals("") && fetchlocation.equalsIgnoreCase("yes")) {
                final double lat = location.getLatitude();
                final double lng = location.getLongitude();

                latitude = String.valueOf(lat);
                longitude = String.valueOf(lng);

                // The address is looked up on a worker thread and shown in this popup's field.
                final TextView field = Tv_userlocation;
                // The text is posted back to the view because views may be changed only on the
                // main thread. Capturing the field in a local keeps the text going to this popup
                // even if a later popup reassigns Tv_userlocation.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String address = getCompleteAddressString(lat, lng);
                        field.post(new Runnable() {
                            @Override
                            public void run() {
                                field.setText(address);
                            }
                        });
                    }
                }).start();

            }
        }
    }

    void getLocation() {
        // Set before updates are requested so that the very first fix is accepted.
        fetchlocation = "yes";
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A minimum time and distance of 0 ask for every update, and both GPS and network
            // providers are registered, so whichever delivers first sets the location. Missing
            // permission throws SecurityException, which is caught.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    0,
                    0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0,
                    0, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Stops location updates when the view is destroyed; the view itself stays in its
            // field for reuse by onCreateView.
            if(locationManager != null) {
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

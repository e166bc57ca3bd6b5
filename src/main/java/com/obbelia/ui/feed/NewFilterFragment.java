/*
 * Shows a filter screen for a search and turns the user's choices into a new search request. The
 * arguments carry an applied filter set, an available filter set and the searched keyword.
 * onCreateView turns each category of both sets into a collapsible group, with applied groups
 * first and checked, and gives the list to NewFilterAdapter. The adapter reports group taps to
 * onFilterClick and checkbox changes to onCheckChange, which keeps one list of values per
 * multi-select category and single values for the term and the two year bounds. Apply joins those
 * lists with "|" and sends a filtered search, while Enter or speech in the search box sends a
 * keyword-only search; both responses reach onResponseSuccess, which opens the feed fragment with
 * the parsed result and the chosen filters. The camera button opens a camera search screen, and a
 * scanned QR code is sent to the server, whose answer appears in a dialog.
 */
package com.obbelia.ui.feed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.FilterChildAdapter;
import com.obbelia.adapters.opg.NewFilterAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.feed.AllFiltersVo;
import com.obbelia.entity.feed.FilterVo;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.opg.OpgSearchResultFilter;
import com.obbelia.entity.opg.OpgSearchResultFilterCommon;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.crop.QRScannerActivity;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.opg.CameraSearchFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the adapter's group-tap and checkbox callbacks, the request callback used by
 * SrvEngine, and the activity's home back listener, so the adapter, the network layer and the host
 * activity all call back into this one object.
 */
public class NewFilterFragment extends BaseFragment implements NewFilterAdapter.OnFilterClickListener,
        FilterChildAdapter.OnCheckChangeListener, ParserCallbackInterface, OnHomeBackListener {
    /**
     * The Context from onAttach is kept in this instance field. Every context use in this class
     * reads this field, and the annotation only silences lint.
     */
    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * Simple class name, passed to the base class under "fragmentTag" in onCreate.
     */
    private final String TAG = NewFilterFragment.class.getSimpleName();
    // Views bound by NewFilterFragment$$ViewBinder
    public TextView tvTitle;
    public RecyclerView rvFilter;
    public RelativeLayout btnQRScanner;
    public ClearableEditText tvSearchOpg;
    /**
     * Cast from context in onCreateView, so the host must be a HomeLauncherActivity. Any other
     * host throws ClassCastException, which the surrounding try logs, and the rest of view setup
     * is skipped.
     */
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Groups in display order. The same list instance is handed to NewFilterAdapter, so group
     * positions reported by the adapter index straight into it, and flags changed here show after
     * notifyDataSetChanged.
     */
    private ArrayList<AllFiltersVo> allFiltersVoArrayList;
    private NewFilterAdapter filterAdapter;
    private SrvEngine eng;
    /**
     * Both sets come from the arguments. Applied entries are shown checked with count "0";
     * available entries are shown unchecked with the server's count.
     */
    private OpgSearchResultFilter opgAvailableFilter;
    private OpgSearchResultFilter opgAppliedFilter;
    /**
     * Year bounds start as "", so Apply's "start-end" join gives "-" when neither is chosen and
     * "2015-" for a start of "2015" with no end.
     */
    private String selectedYearStart = "";
    private String selectedYearEnd = "";
    /**
     * Stays null until Apply builds it. callSearchApi sets it back to null, so the response bundle
     * then leaves out YEAR.
     */
    private String selectedYear;
    /**
     * These stay null until Apply is pressed. A search started from the keyword box or speech
     * sets them back to null, which is why onResponseSuccess checks each one before putting it in the
     * bundle.
     */
    private StringBuilder selectedTeams, selectedBrand, selectedMnf, selectedPlayer, selectedSport, selectedColleges,
            selectedResultTypes, selectedPriceChanges, selectedSets1, selectedSetType1, selectedAttribute1;
    /**
     * Single search term, set from the last applied TERM entry, from a TERM checkbox or from the
     * search box text. It is put in the response bundle as SEARCHED_KEYWORD.
     */
    private String selectedTerm;
    /**
     * Forwarded to the camera and feed screens; "home" or "opg" in any case also decides which
     * navigation item is highlighted.
     */
    private String screenIdentifier = "";
    /**
     * Tags both the keyword search and the filtered search, so one branch of onResponseSuccess
     * handles either response.
     */
    private static final int GET_FEEDS_REQ_CODE = 150;
    /**
     * Activity result code for the scanner screen. It is distinct from QR_SCANEER_REQ_CODE, which
     * tags the server request that carries the scanned text.
     */
    private static final int REQUEST_CODE_QR_SCANNER = 99;
    private static final int QR_SCANEER_REQ_CODE = 155;
    protected final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * One list per multi-select category, holding chosen values in the order they were checked.
     * The set*RecyclerView methods seed them from the applied filters, onCheckChange adds and
     * removes values, and Apply joins each with "|".
     */
    private List<String> selectedTeamsList, selectedBrandList, selectedMnfList, selectedPlayerList, selectedSportList,
            selectedCollegesList, selectedPriceChangesList, selectedResultTypesList, selectedSetTypesList1,
            selectedSetsList1, selectedAttributeList1;

    /**
     * Every list is non-null before onCreateView runs, so onCheckChange has somewhere to write
     * even for a category whose seeding method never ran.
     */
    public NewFilterFragment() {
        try {
            selectedTeamsList = new ArrayList<>();
            selectedBrandList = new ArrayList<>();
            selectedMnfList = new ArrayList<>();
            selectedPlayerList = new ArrayList<>();
            selectedSportList = new ArrayList<>();
            selectedCollegesList = new ArrayList<>();
            selectedPriceChangesList = new ArrayList<>();
            selectedResultTypesList = new ArrayList<>();
            selectedSetTypesList1 = new ArrayList<>();
            selectedSetsList1 = new ArrayList<>();
            selectedAttributeList1 = new ArrayList<>();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new Bundle holding only fragmentTag is handed to the base onCreate in place of
        // savedInstanceState, so the base class sees the tag and never the saved state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_new_filter, container, false);
        try {
            // Binding must run first: tvTitle, rvFilter, btnQRScanner and tvSearchOpg are null
            // until it does.
            ButterKnife.bind(this, rootView);

            // onAttach runs before onCreateView, so context is already set here.
            activity = (HomeLauncherActivity) context;

            // Reports this screen under the event name OPG_Filter through the base class helper.
            sendEventsToFirebase(activity, "OPG_Filter");

            closeKeyboard(context);

            // Every screen change and back pop in this class goes through this manager.
            fragmentManager = activity.getSupportFragmentManager();

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            tvTitle.setText("Filters");

            // Registering here lets the activity reach this fragment as its result fragment and
            // route its home back button to onHomeBackClick.
            activity.resultfragment = this;

            activity.homeBackListener = this;

            // A new SrvEngine is built each time the view is created; every request below goes
            // through it with this fragment as the callback.
            eng = new SrvEngine(context);
            // Arguments are required. argumentsBundle is read without a null check further down,
            // so with no arguments the NullPointerException goes to the catch and no filter list
            // is built.
            Bundle argumentsBundle = getArguments();
            if (getArguments() != null && getArguments().getString("SCREEN_IDENTITY") != null) {
                screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                // equalsIgnoreCase also matches "HOME" or "Opg"; any other value leaves the
                // navigation selection as it was.
                if (screenIdentifier.equalsIgnoreCase("home")) {
                    activity.unselectAllNavigationItem();
                    activity.selectHomeMenu();
                } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                    activity.unselectAllNavigationItem();
                    activity.selectOpgMenu();
                }
            }

            // A missing key gives null here; when both sets are null, the dialog branch is taken.
            opgAvailableFilter = (OpgSearchResultFilter) argumentsBundle.getSerializable("AVAILABLE_FILTER");
            opgAppliedFilter = (OpgSearchResultFilter) argumentsBundle.getSerializable("APPLIED_FILTER");
            String keywordText = argumentsBundle.getString("SEARCHED_KEYWORD");
            tvSearchOpg.setText(keywordText);
            allFiltersVoArrayList = new ArrayList<>();
            // Only one set needs to be present. Each builder has its own try, so if
            // opgAppliedFilter is null every applied-side builder throws and adds nothing while
            // the available groups still appear, and the reverse holds when opgAvailableFilter is
            // null.
            if (opgAvailableFilter != null || opgAppliedFilter != null) {
                // Applied groups are appended first, so they sit above the available ones. A
                // category can therefore appear twice, for example as two groups keyed "SPORT";
                // both route to the same selected list because onCheckChange switches on the key.
                setTermRecyclerView();
                setResultTypesRecyclerView();
                seteAttributeRecyclerView();
                setBrandsRecyclerView();
                setPlayersRecyclerView();
                setManuRecyclerView();
                setSportsRecyclerView();
                setTeamsRecyclerView();
                setYearStartRecyclerView();
                setYearEndRecyclerView();
                setCollegesRecyclerView();
                setPriceChangesRecyclerView();
                setSetTypesRecyclerView();
                setSetsRecyclerView();

                // The available side has no Term or Year group, so those values can be chosen only
                // from applied groups.
                setAvailableResultTypesRecyclerView();
                setAvailableAttributeRecyclerView();
                setOpgAvailableBrandsRecyclerView();
                setAvailableCollegesRecyclerView();
                setAvailableManuRecyclerView();
                setAvailablePlayersRecyclerView();
                setAvalablePriceChangesRecyclerView();
                setAvailableSetTypesRecyclerView();
                setAvailableSetsRecyclerView();
                setAvailableSportsRecyclerView();
                setAvailableTeamsRecyclerView();

                // Called after every group is appended, so the adapter starts with the full list.
                setRecyclerView();
            } else {
                dialgueWithButton(context, "No Filter Available");
            }
            // Attached in both branches, so a keyword search works even when no filters were
            // passed.
            setOnKeyListener();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Only an Enter key-down starts the search, and returning true consumes it. Every other key
     * returns false and is handled by the field as usual.
     */
    private void setOnKeyListener() {
        try {
            tvSearchOpg.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        callSearchApi();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The text must hold a non-space character: "  " shows a dialog, while "cards " is sent
     * untrimmed. All filter builders and selectedYear go back to null, so the response bundle
     * carries the keyword only; the selected lists and year bounds are kept and Apply can still
     * use them.
     */
    private void callSearchApi() {
        if (tvSearchOpg.getText().toString().trim().length() > 0) {
            closeKeyboard(context);
            selectedTerm = tvSearchOpg.getText().toString();
            selectedTeams = selectedBrand = selectedMnf = selectedPlayer = selectedSport = selectedColleges =
                    selectedResultTypes = selectedPriceChanges = selectedSets1 = selectedSetType1 = selectedAttribute1 = null;
            selectedYear = null;
            // Requests page 1 with the box text as the keyword and every filter argument null.
            eng.getBeckettFeeds(context, NewFilterFragment.this, GET_FEEDS_REQ_CODE, true,
                    "Loading please wait...", null, null, null, 1, tvSearchOpg.getText().toString(),
                    null, null, null, null,
                    null, null, null, null,
                    null, null);
        } else {
            dialgueWithButton(context, "Please enter search term.");
        }
    }


    /**
     * The replace is not added to the back stack, so back from the camera screen does not return
     * to this one.
     */
    private void cameraSearch() {
        CameraSearchFragment cameraSearchFragment = new CameraSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
        cameraSearchFragment.setArguments(bundle);
        fragmentManager.beginTransaction()
                .replace(R.id.homeFragmentContainer, cameraSearchFragment)
                .commit();
    }

    /**
     * Shared handler for every bound control. The view id chooses the action, and any exception is
     * logged rather than thrown.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.btnApply:
                    // Joins the bounds with "-": start "2015" and end "2020" give "2015-2020".
                    selectedYear = selectedYearStart + "-" + selectedYearEnd;
                    int totalCount;
                    selectedSport = new StringBuilder();
                    // getAppliedFilterString returns a fresh builder in every case, empty when
                    // nothing in that category is chosen.
                    selectedSport = getAppliedFilterString(selectedSportList);

                    selectedBrand = new StringBuilder();
                    selectedBrand = getAppliedFilterString(selectedBrandList);

                    selectedTeams = new StringBuilder();
                    selectedTeams = getAppliedFilterString(selectedTeamsList);

                    selectedMnf = new StringBuilder();
                    selectedMnf = getAppliedFilterString(selectedMnfList);

                    selectedPlayer = new StringBuilder();
                    selectedPlayer = getAppliedFilterString(selectedPlayerList);

                    selectedColleges = new StringBuilder();
                    selectedColleges = getAppliedFilterString(selectedCollegesList);

                    selectedResultTypes = new StringBuilder();
                    selectedResultTypes = getAppliedFilterString(selectedResultTypesList);

                    selectedPriceChanges = new StringBuilder();
                    selectedPriceChanges = getAppliedFilterString(selectedPriceChangesList);

                    selectedSetType1 = new StringBuilder();
                    selectedSetType1 = getAppliedFilterString(selectedSetTypesList1);

                    selectedSets1 = new StringBuilder();
                    selectedSets1 = getAppliedFilterString(selectedSetsList1);

                    selectedAttribute1 = new StringBuilder();
                    selectedAttribute1 = getAppliedFilterString(selectedAttributeList1);

                    // Sums Util.checkForNullAndEmpty over every category, the term and both year
                    // bounds. selectedYear itself is left out, since it always holds at least "-".
                    // Only a positive sum sends the request.
                    totalCount = Util.checkForNullAndEmpty(selectedSport.toString()) +
                            Util.checkForNullAndEmpty(selectedBrand.toString())
                            + Util.checkForNullAndEmpty(selectedTerm) +
                            Util.checkForNullAndEmpty(selectedTeams.toString()) +
                            Util.checkForNullAndEmpty(selectedMnf.toString()) +
                            Util.checkForNullAndEmpty(selectedPlayer.toString()) +
                            Util.checkForNullAndEmpty(selectedColleges.toString()) +
                            Util.checkForNullAndEmpty(selectedPriceChanges.toString()) +
                            Util.checkForNullAndEmpty(selectedResultTypes.toString()) +
                            Util.checkForNullAndEmpty(selectedSetType1.toString()) +
                            Util.checkForNullAndEmpty(selectedSets1.toString()) +
                            Util.checkForNullAndEmpty(selectedAttribute1.toString()) +
                            Util.checkForNullAndEmpty(selectedYearStart) +
                            Util.checkForNullAndEmpty(selectedYearEnd);

                    if (totalCount > 0) {
                        // Requests page 1 with every joined category. An empty category goes as ""
                        // rather than null as in callSearchApi, and the builders set here stay
                        // non-null for the response bundle.
                        eng.getBeckettFeedsResultType(context, NewFilterFragment.this, GET_FEEDS_REQ_CODE, true,
                                "Loading please wait...", selectedSport.toString(),
                                selectedBrand.toString(),
                                selectedYear, 1, selectedTerm,
                                selectedTeams.toString(), selectedMnf.toString(),
                                selectedPlayer.toString(), null, selectedColleges.toString(),
                                selectedSetType1.toString(), selectedPriceChanges.toString(), selectedSets1.toString(),
                                selectedResultTypes.toString(), selectedAttribute1.toString());
                    } else {
                        dialgueWithButton(context, "Please select from the filter options");
                    }

                    break;
                case R.id.btnCamera:
                    cameraSearch();
                    break;

                case R.id.btnMike:
                    // The free-form language model asks the system recognizer for general
                    // dictation.
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    try {
                        // Request code 1 is the code onActivityResult treats as speech. The search
                        // box is cleared only after the recognizer has started; when no recognizer
                        // activity exists, ActivityNotFoundException skips the clear and shows a
                        // toast.
                        startActivityForResult(intent, 1);
                        tvSearchOpg.setText("");
                    } catch (ActivityNotFoundException a) {
                        Util.showToast(context, "Opps! Your device doesn't support Speech to Text");
                        BeckettCustomLog.error(a);
                    }
                    break;


                case R.id.btnQRScanner:
                    // Without camera permission it is requested with code 1, and
                    // onRequestPermissionsResult opens the scanner once the first result is
                    // granted.
                    if (hasPermissions(activity, PERMISSION_CAMERA)) {
                        Intent topPosesIntent = new Intent(activity, QRScannerActivity.class);
                        startActivityForResult(topPosesIntent, REQUEST_CODE_QR_SCANNER);
                    } else {
                        requestPermissions(PERMISSION_CAMERA, 1);
                    }
                    break;

                // The filter icon and the back row both pop the back stack. Selections not yet
                // applied live only in this fragment's fields and are not sent anywhere.
                case R.id.ivFilter:
                    fragmentManager.popBackStack();
                    break;

                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Joins in list order with "|" between items and none at the ends: ["NBA", "NFL"] gives
     * "NBA|NFL", one item gives that item, and an empty list gives an empty builder. Items are
     * appended as stored, without trimming.
     */
    private StringBuilder getAppliedFilterString(List<String> selectedItem) {
        StringBuilder value = new StringBuilder();
        if (selectedItem.size() > 0) {
            int countItem = 0;
            for (String itemString : selectedItem) {
                if (countItem > 0) {
                    value.append("|");
                }
                value.append(itemString);

                countItem = countItem + 1;
            }
        }
        return value;
    }

    /**
     * Handles two request codes, 1 for speech and REQUEST_CODE_QR_SCANNER for the scanner; other
     * codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 1:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        // The first recognition result is used. An empty list throws
                        // IndexOutOfBoundsException, which the outer catch logs.
                        String spokenText = results.get(0);
                        // The box is filled and made focusable again before searching, so the
                        // recognized text is both shown and then read by callSearchApi.
                        tvSearchOpg.setText(spokenText);
                        tvSearchOpg.setEnabled(true);
                        tvSearchOpg.requestFocus();
                        tvSearchOpg.setFocusableInTouchMode(true);
                        callSearchApi();
                    }
                    break;

                case REQUEST_CODE_QR_SCANNER:
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle bundle = data.getExtras();
                        // The scanned text under QR_RESULT is sent as is. With no network only a
                        // toast shows and the scan is dropped.
                        String result = bundle.getString("QR_RESULT");

                        if (isNetworkAvailable(context)) {
                            eng.getAppOffer(context, true, NewFilterFragment.this, QR_SCANEER_REQ_CODE,
                                    result);
                        } else {
                            Util.showToast(context, "No Internet Connection");
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sets a fixed size and a vertical LinearLayoutManager. This fragment is passed twice, as the
     * group-tap listener and as the checkbox listener.
     */
    private void setRecyclerView() {
        try {
            rvFilter.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvFilter.setLayoutManager(mLayoutManager);
            filterAdapter = new NewFilterAdapter(context, allFiltersVoArrayList, NewFilterFragment.this, NewFilterFragment.this);
            rvFilter.setAdapter(filterAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Each applied TERM entry overwrites selectedTerm, so with several entries the last one wins.
     * No list is seeded, because the term holds a single value.
     */
    private void setTermRecyclerView() {
        try {
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> lMnfApplied = opgAppliedFilter.getTerm();
            if (lMnfApplied != null && lMnfApplied.size() > 0) {
                for (int i = 0; i < lMnfApplied.size(); i++) {
                    selectedTerm = lMnfApplied.get(i).getValue();
                    addItemInList(filterVos, lMnfApplied.get(i).getTitle().trim(),
                            lMnfApplied.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                // Collections.sort uses FilterVo's own compareTo, so display order follows that
                // rule and not the server's order.
                Collections.sort(filterVos);
                setRcyclerViewData("Term", "TERM", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Appends a collapsed group. The title is what the list shows and the key is what
     * onCheckChange switches on, so a new key needs a matching case there or checks in that group
     * change only the checkbox flag.
     */
    private void setRcyclerViewData(String title, String key, ArrayList<FilterVo> lSetTypes1) {
        AllFiltersVo allFiltersVo = new AllFiltersVo();
        allFiltersVo.setTitle(title);
        allFiltersVo.setKey(key);
        allFiltersVo.setExpanded(false);
        allFiltersVo.setFilterVoList(lSetTypes1);
        allFiltersVoArrayList.add(allFiltersVo);
    }

    /**
     * Clears before refilling because onCreateView runs again when this screen returns from the
     * back stack. Without the clear, each return would add the applied values again and repeat
     * them in the Apply string.
     */
    private void setSportsRecyclerView() {
        try {
            if (selectedSportList == null) {
                selectedSportList = new ArrayList<>();
            }
            selectedSportList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getSports();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedSportList.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Sports", "SPORT", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Available entries start unchecked with the server count and seed no list; a value joins
     * selectedSportList only when onCheckChange reports it checked.
     */
    private void setAvailableSportsRecyclerView() {
        try {
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getSports() == null) {
                    opgAvailableFilter.setSports(null);
                }
            }
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getSports();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Sports", "SPORT", filterVos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The last applied start value becomes selectedYearStart, so pressing Apply without touching
     * it still sends that bound. A start of "2015" with no end sends "2015-".
     */
    private void setYearStartRecyclerView() {
        try {
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getYearStart();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedYearStart = list.get(i).getValue();
                    addItemInList(filterVos, list.get(i).getTitle().trim()
                            , list.get(i).getValue(), "0", true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                // Title and key are the same string here, and onCheckChange matches this exact
                // "Year Start".
                setRcyclerViewData("Year Start", "Year Start", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Mirrors the start bound: the last applied end value becomes selectedYearEnd, so "2020" alone
     * gives "-2020" on Apply.
     */
    private void setYearEndRecyclerView() {
        try {
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getYearEnd();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedYearEnd = list.get(i).getValue();
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0", true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Year End", "Year End", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Same clear-and-seed pattern as Sports, keyed "BRAND" and filling selectedBrandList.
     */
    private void setBrandsRecyclerView() {
        try {
            if (selectedBrandList == null) {
                selectedBrandList = new ArrayList<>();
            }
            selectedBrandList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getBrands();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedBrandList.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0", true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Brands", "BRAND", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unchecked brand entries with server counts, under the same "BRAND" key as the applied group.
     */
    private void setOpgAvailableBrandsRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getBrands() == null) {
                    opgAvailableFilter.setBrands(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getBrands();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(), false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Brands", "BRAND", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The title "Manufactures" is for display only; the key "MANUFACTURER" routes checks to
     * selectedMnfList.
     */
    private void setManuRecyclerView() {
        try {
            if (selectedMnfList == null) {
                selectedMnfList = new ArrayList<>();
            }
            selectedMnfList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> lMnfApplied = opgAppliedFilter.getManufacturers();
            if (lMnfApplied != null && lMnfApplied.size() > 0) {
                for (int i = 0; i < lMnfApplied.size(); i++) {
                    selectedMnfList.add(lMnfApplied.get(i).getValue());
                    addItemInList(filterVos, lMnfApplied.get(i).getTitle().trim(),
                            lMnfApplied.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Manufactures", "MANUFACTURER", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unchecked manufacturer entries with counts, sharing the "MANUFACTURER" key and so the same
     * selected list.
     */
    private void setAvailableManuRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getManufacturers() == null) {
                    opgAvailableFilter.setManufacturers(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> lMnfApplied = opgAvailableFilter.getManufacturers();
            if (lMnfApplied != null && lMnfApplied.size() > 0) {
                for (int i = 0; i < lMnfApplied.size(); i++) {
                    addItemInList(filterVos, lMnfApplied.get(i).getTitle().trim(),
                            lMnfApplied.get(i).getValue(),
                            lMnfApplied.get(i).getCount(), false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Manufactures", "MANUFACTURER", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Seeds selectedPlayerList under key "PLAYER", which Apply joins into selectedPlayer.
     */
    private void setPlayersRecyclerView() {
        try {
            if (selectedPlayerList == null) {
                selectedPlayerList = new ArrayList<>();
            }
            selectedPlayerList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getPlayers();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedPlayerList.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Players", "PLAYER", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unchecked player entries with counts, routed by "PLAYER" like the applied group.
     */
    private void setAvailablePlayersRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getPlayers() == null) {
                    opgAvailableFilter.setPlayers(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getPlayers();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Players", "PLAYER", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Seeds selectedTeamsList under key "TEAM", which Apply joins into selectedTeams.
     */
    private void setTeamsRecyclerView() {
        try {
            if (selectedTeamsList == null) {
                selectedTeamsList = new ArrayList<>();
            }
            selectedTeamsList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getTeams();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedTeamsList.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Teams", "TEAM", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unchecked team entries with counts under "TEAM".
     */
    private void setAvailableTeamsRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getTeams() == null) {
                    opgAvailableFilter.setTeams(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getTeams();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Teams", "TEAM", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Seeds selectedCollegesList under key "COLLEGES", which Apply joins into selectedColleges.
     */
    private void setCollegesRecyclerView() {
        try {
            if (selectedCollegesList == null) {
                selectedCollegesList = new ArrayList<>();
            }
            selectedCollegesList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getColleges();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedCollegesList.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Colleges", "COLLEGES", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Unchecked college entries with counts under "COLLEGES".
     */
    private void setAvailableCollegesRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getColleges() == null) {
                    opgAvailableFilter.setColleges(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getColleges();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Colleges", "COLLEGES", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Runs second in onCreateView, so the applied Result Types group sits just below Term. It
     * seeds selectedResultTypesList under "RESULT_TYPE".
     */
    private void setResultTypesRecyclerView() {
        try {
            if (selectedResultTypesList == null) {
                selectedResultTypesList = new ArrayList<>();
            }
            selectedResultTypesList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getResultTypes();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedResultTypesList.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Result Types", "RESULT_TYPE", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Runs first among the available builders, so its group leads the available section.
     */
    private void setAvailableResultTypesRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getResultTypes() == null) {
                    opgAvailableFilter.setResultTypes(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getResultTypes();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Result Types", "RESULT_TYPE", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Seeds selectedPriceChangesList under "PRICE_CHANGES", which Apply joins into
     * selectedPriceChanges.
     */
    private void setPriceChangesRecyclerView() {
        try {
            if (selectedPriceChangesList == null) {
                selectedPriceChangesList = new ArrayList<>();
            }
            selectedPriceChangesList.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getPriceChanges();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedPriceChangesList.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Price Changes", "PRICE_CHANGES", filterVos);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Unchecked price-change entries with counts under "PRICE_CHANGES".
     */
    private void setAvalablePriceChangesRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getPriceChanges() == null) {
                    opgAvailableFilter.setPriceChanges(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getPriceChanges();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Price Changes", "PRICE_CHANGES", filterVos);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Seeds selectedSetTypesList1 under "SET_TYPE", which Apply joins into selectedSetType1.
     */
    private void setSetTypesRecyclerView() {
        try {
            if (selectedSetTypesList1 == null) {
                selectedSetTypesList1 = new ArrayList<>();
            }
            selectedSetTypesList1.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getSetTypes();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedSetTypesList1.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Set Types", "SET_TYPE", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Runs third in onCreateView, so the applied Attributes group follows Result Types. It seeds
     * selectedAttributeList1 under "ATTR".
     */
    private void seteAttributeRecyclerView() {
        try {
            if (selectedAttributeList1 == null) {
                selectedAttributeList1 = new ArrayList<>();
            }
            selectedAttributeList1.clear();
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getAttributes();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedAttributeList1.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Attributes", "ATTR", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unchecked set-type entries with counts under "SET_TYPE".
     */
    private void setAvailableSetTypesRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getSetTypes() == null) {
                    opgAvailableFilter.setSetTypes(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getSetTypes();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Set Types", "SET_TYPE", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Starts from a new empty list instead of clearing the old one, which likewise keeps repeated
     * returns from duplicating applied Sets values.
     */
    private void setSetsRecyclerView() {
        try {
            selectedSetsList1 = new ArrayList<>();

            if (selectedSetsList1 == null) {
                selectedSetsList1.clear();
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAppliedFilter.getSets();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectedSetsList1.add(list.get(i).getValue());
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), "0",
                            true);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Sets", "SETS", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unchecked set entries with counts under "SETS".
     */
    private void setAvailableSetsRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getSets() == null) {
                    opgAvailableFilter.setSets(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getSets();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Sets", "SETS", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Unchecked attribute entries with counts under "ATTR".
     */
    private void setAvailableAttributeRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getAttributes() == null) {
                    opgAvailableFilter.setAttributes(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getAttributes();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Attributes", "ATTR", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds the same available Sports group as setAvailableSportsRecyclerView; calling both would
     * append two identical groups under "SPORT".
     */
    private void setAvailableSportRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getSports() == null) {
                    opgAvailableFilter.setSports(null);
                }
            }
            ArrayList<FilterVo> filterVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> list = opgAvailableFilter.getSports();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    addItemInList(filterVos, list.get(i).getTitle().trim(),
                            list.get(i).getValue(), list.get(i).getCount(),
                            false);
                }
            }
            if (filterVos.size() > 0) {
                Collections.sort(filterVos);
                setRcyclerViewData("Sports", "SPORT", filterVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * The count travels as a string, and applied entries pass "0". Callers trim the title but not
     * the value; onCheckChange trims the value when it records a check.
     */
    private void addItemInList(ArrayList<FilterVo> totalVO, String title,
                               String value, String count, boolean isSelected) {
        try {
            FilterVo filterVo = new FilterVo();
            filterVo.setSelected(isSelected);
            filterVo.setName(title);
            filterVo.setValue(value);
            filterVo.setCount(count);
            totalVO.add(filterVo);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * FilterChildAdapter calls this when a checkbox changes: position picks the group and
     * childPosition picks the entry within it.
     */
    @Override
    public void onCheckChange(int position, int childPosition, FilterVo filterVo, String key, boolean isSelected) {
        try {
            String filterVOValue = filterVo.getValue();
            // A null or blank value returns early, so neither the selection nor the checkbox flag
            // is stored.
            if (filterVOValue == null) {
                return;
            } else if (filterVOValue.trim().equalsIgnoreCase("")) {
                return;
            }
            switch (key) {
                // The term holds one value: unchecking resets it to "", and checking takes the new
                // value and collapses the group at position.
                case "TERM":
                    selectedTerm = "";
                    if (isSelected) {
                        selectedTerm = filterVo.getValue();
                        allFiltersVoArrayList.get(position).setExpanded(false);
                    }

                    break;
                // Year bounds follow the same single-value rule; unchecking the start leaves "",
                // so Apply then sends for example "-2020".
                case "Year Start":
                    selectedYearStart = "";
                    if (isSelected) {
                        selectedYearStart = filterVo.getValue();
                    }

                    break;
                case "Year End":
                    selectedYearEnd = "";
                    if (isSelected) {
                        selectedYearEnd = filterVo.getValue();
                    }

                    break;
                case "SPORT":
                    // The indexOf guard keeps each value once: checking "NBA" twice adds it once,
                    // and unchecking a value not in the list does nothing. Values are trimmed, so
                    // " NBA" and "NBA" count as the same entry.
                    if (isSelected && selectedSportList.indexOf(filterVOValue.trim()) < 0) {
                        selectedSportList.add(filterVOValue.trim());
                    }
                    if (!isSelected && selectedSportList.indexOf(filterVOValue.trim()) >= 0) {
                        // The argument is a String, so List.remove(Object) drops the first equal
                        // entry rather than removing by index.
                        selectedSportList.remove(filterVOValue.trim());
                    }

                    break;
                case "BRAND":
                    if (isSelected && selectedBrandList.indexOf(filterVOValue.trim()) < 0) {
                        selectedBrandList.add(filterVOValue.trim());
                    }
                    if (!isSelected && selectedBrandList.indexOf(filterVOValue.trim()) >= 0) {
                        selectedBrandList.remove(filterVOValue.trim());
                    }

                    break;
                case "MANUFACTURER":
                    if (isSelected && selectedMnfList.indexOf(filterVOValue.trim()) < 0) {
                        selectedMnfList.add(filterVOValue.trim());
                    }
                    if (!isSelected && selectedMnfList.indexOf(filterVOValue.trim()) >= 0) {
                        selectedMnfList.remove(filterVOValue.trim());
                    }

                    break;
                case "PLAYER":
                    if (isSelected && selectedPlayerList.indexOf(filterVOValue.trim()) < 0) {
                        selectedPlayerList.add(filterVOValue.trim());
                    }
                    if (!isSelected && selectedPlayerList.indexOf(filterVOValue.trim()) >= 0) {
                        selectedPlayerList.remove(filterVOValue.trim());
                    }

                    break;
                case "TEAM":
                    if (isSelected && selectedTeamsList.indexOf(filterVOValue.trim()) < 0) {
                        selectedTeamsList.add(filterVOValue.trim());
                    }
                    if (!isSelected && selectedTeamsList.indexOf(filterVOValue.trim()) >= 0) {
                        selectedTeamsList.remove(filterVOValue.trim());
                    }

                    break;
                case "COLLEGES":
                    if (isSelected && selectedCollegesList.indexOf(filterVOValue.trim()) < 0) {
                        selectedCollegesList.add(filterVOValue.trim());
                    }

                    if (!isSelected && selectedCollegesList.indexOf(filterVOValue.trim()) >= 0) {
                        selectedCollegesList.remove(filterVOValue.trim());
                    }


                    break;
                case "PRICE_CHANGES":
                    if (isSelected && selectedPriceChangesList.indexOf(filterVOValue.trim()) < 0) {
                        selectedPriceChangesList.add(filterVOValue.trim());
                    }

                    if (!isSelected && selectedPriceChangesList.indexOf(filterVOValue.trim()) >= 0) {
                        selectedPriceChangesList.remove(filterVOValue.trim());
                    }

                    break;
                case "RESULT_TYPE":
                    if (isSelected && selectedResultTypesList.indexOf(filterVOValue.trim()) < 0) {
                        selectedResultTypesList.add(filterVOValue.trim());
                    }

                    if (!isSelected && selectedResultTypesList.indexOf(filterVOValue.trim()) >= 0) {
                        selectedResultTypesList.remove(filterVOValue.trim());
                    }

                    break;
                case "SET_TYPE":
                    if (isSelected && selectedSetTypesList1.indexOf(filterVOValue.trim()) < 0) {
                        selectedSetTypesList1.add(filterVOValue.trim());
                    }

                    if (!isSelected && selectedSetTypesList1.indexOf(filterVOValue.trim()) >= 0) {
                        selectedSetTypesList1.remove(filterVOValue.trim());
                    }

                    break;

                // Sets values follow the same add-once, remove-if-present rule into
                // selectedSetsList1.
                case "SETS":
                    if (isSelected && selectedSetsList1.indexOf(filterVOValue.trim()) < 0) {
                        selectedSetsList1.add(filterVOValue.trim());
                    }

                    if (!isSelected && selectedSetsList1.indexOf(filterVOValue.trim()) >= 0) {
                        selectedSetsList1.remove(filterVOValue.trim());
                    }
                    break;

                // Attribute values follow the same rule into selectedAttributeList1.
                case "ATTR":
                    if (isSelected && selectedAttributeList1.indexOf(filterVOValue.trim()) < 0) {
                        selectedAttributeList1.add(filterVOValue.trim());
                    }

                    if (!isSelected && selectedAttributeList1.indexOf(filterVOValue.trim()) >= 0) {
                        selectedAttributeList1.remove(filterVOValue.trim());
                    }
                    break;
            }

            // Stores the new flag on the child after the switch, including for keys with no case.
            // position and childPosition must be valid indexes, or the exception goes to the
            // catch.
            allFiltersVoArrayList.get(position).getFilterVoList().get(childPosition).setSelected(isSelected);
            // Refreshes the whole list so every group redraws with its stored flags.
            filterAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles responses for GET_FEEDS_REQ_CODE and QR_SCANEER_REQ_CODE; other request ids are
     * ignored.
     */
    @Override
    public void onResponseSuccess(int requestId, Object result) {
        try {
            // A result whose text is "Error" in any case is shown as a busy-server toast and is
            // not parsed.
            if (result.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                // Logs the raw response body before it is parsed.
                BeckettCustomLog.error("responseString ", result.toString());

                Gson gson = new Gson();

                switch (requestId) {
                    case GET_FEEDS_REQ_CODE:

                        // These locals hide the fields of the same names, so the new filter sets
                        // go only into the next screen's bundle and this screen keeps the sets it
                        // was opened with.
                        OpgSearch opgSearch = null;
                        OpgSearchResultFilter opgAvailableFilter = null;
                        OpgSearchResultFilter opgAppliedFilter = null;
                        try {
                            opgSearch = gson.fromJson(result.toString(), OpgSearch.class);
                            // Only a status of "true" in any case opens the feed screen; any other
                            // status does nothing visible.
                            if ("true".equalsIgnoreCase(opgSearch.status)) {

                                // The result object is read again with JSONObject so that each
                                // filter set is parsed only when it is a JSON object, and any
                                // other type leaves it null. A missing "result" or filter key
                                // throws JSONException, which is not a JsonSyntaxException, so the
                                // outer catch logs it and no screen opens.
                                JSONObject resultObject = new JSONObject(result.toString()).getJSONObject("result");
                                if (resultObject.get("applied_filters") instanceof JSONObject) {
                                    opgAppliedFilter = new Gson().fromJson(resultObject.getJSONObject("applied_filters").toString(), OpgSearchResultFilter.class);
                                }

                                if (resultObject.get("available_filters") instanceof JSONObject) {
                                    opgAvailableFilter = new Gson().fromJson(resultObject.getJSONObject("available_filters").toString(), OpgSearchResultFilter.class);
                                }
                                // Builders are added only when non-null: after Apply all of them
                                // are, and after a keyword search none are.
                                BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                                bundle.putSerializable("APPLIED_FILTER", opgAppliedFilter);
                                bundle.putSerializable("AVAILABLE_FILTER", opgAvailableFilter);
                                bundle.putString("SCREEN_IDENTITY", screenIdentifier);

                                if (selectedBrand != null) {
                                    bundle.putString("BRAND", selectedBrand.toString());
                                }

                                // Put on every path, even when selectedTerm is null.
                                bundle.putString("SEARCHED_KEYWORD", selectedTerm);

                                if (selectedTeams != null) {
                                    bundle.putString("TEAM", selectedTeams.toString());
                                }
                                if (selectedMnf != null) {
                                    bundle.putString("MANUFACTURER", selectedMnf.toString());
                                }

                                if (selectedPlayer != null) {
                                    bundle.putString("PLAYER", selectedPlayer.toString());
                                }
                                if (selectedSport != null) {
                                    bundle.putString("SPORT", selectedSport.toString());
                                }

                                // YEAR is present only after Apply, since callSearchApi nulls
                                // selectedYear.
                                if (selectedYear != null) {
                                    bundle.putString("YEAR", selectedYear);
                                }
                                if (selectedColleges != null) {
                                    bundle.putString("COLLEGES", selectedColleges.toString());
                                }
                                if (selectedResultTypes != null) {
                                    bundle.putString("RESULT_TYPE", selectedResultTypes.toString());
                                }
                                if (selectedPriceChanges != null) {
                                    bundle.putString("PRICE_CHANGES", selectedPriceChanges.toString());
                                }
                                if (selectedSetType1 != null) {
                                    bundle.putString("SET_TYPE", selectedSetType1.toString());
                                }

                                if (selectedSets1 != null) {
                                    bundle.putString("SETS", selectedSets1.toString());
                                }

                                if (selectedAttribute1 != null) {
                                    bundle.putString("ATTR", selectedAttribute1.toString());
                                }
                                beckettFeedFragment.setArguments(bundle);
                                // Added to the back stack, so back returns here and onCreateView
                                // runs again with the original arguments, re-seeding the groups.
                                fragmentManager.beginTransaction()
                                        .replace(R.id.homeFragmentContainer, beckettFeedFragment).addToBackStack(null)
                                        .commit();

                            }
                        } catch (JsonSyntaxException e) {
                            // When Gson rejects the body, the feed screen still opens with
                            // whatever parsed. This path passes null for filter builders that
                            // Apply never built, omits SCREEN_IDENTITY and YEAR, and does not add
                            // a back stack entry.
                            BeckettCustomLog.error(e);
                            BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                            bundle.putSerializable("APPLIED_FILTER", opgAppliedFilter);
                            bundle.putSerializable("AVAILABLE_FILTER", opgAvailableFilter);
                            bundle.putString("BRAND", selectedBrand != null ? selectedBrand.toString() : null);
                            bundle.putString("SEARCHED_KEYWORD", selectedTerm);
                            bundle.putString("TEAM", selectedTeams != null ? selectedTeams.toString() : null);
                            bundle.putString("MANUFACTURER", selectedMnf != null ? selectedMnf.toString() : null);
                            bundle.putString("PLAYER", selectedPlayer != null ? selectedPlayer.toString() : null);
                            bundle.putString("SPORT", selectedSport != null ? selectedSport.toString() : null);
                            bundle.putString("COLLEGES", selectedColleges != null ? selectedColleges.toString() : null);
                            bundle.putString("RESULT_TYPE", selectedResultTypes != null ? selectedResultTypes.toString() : null);
                            bundle.putString("PRICE_CHANGES", selectedPriceChanges != null ? selectedPriceChanges.toString() : null);
                            bundle.putString("SET_TYPE", selectedSetType1 != null ? selectedSetType1.toString() : null);
                            bundle.putString("SETS", selectedSets1 != null ? selectedSets1.toString() : null);
                            bundle.putString("ATTR", selectedAttribute1 != null ? selectedAttribute1.toString() : null);

                            beckettFeedFragment.setArguments(bundle);

                            fragmentManager.beginTransaction()
                                    .replace(R.id.homeFragmentContainer, beckettFeedFragment)
                                    .commit();
                        }

                        break;

                    // The server's message is always shown first; on success a second dialog
                    // follows with the balance.
                    case QR_SCANEER_REQ_CODE:
                        CommonResponseVo qrResponseVo = gson.fromJson(result.toString(), CommonResponseVo.class);
                        if (qrResponseVo != null) {

                            dialgueWithButton(context, qrResponseVo.getMsg());

                            // A null status throws here, and the outer catch logs it.
                            if (qrResponseVo.getStatus().equalsIgnoreCase("true")) {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                JSONObject myResult = jsonObject.getJSONObject("result");
                                // JSONObject.getString throws JSONException when "balance" is
                                // absent, and the outer catch logs it.
                                String currentBalance = myResult.getString("balance");
                                if (currentBalance != null)
                                    dialgueWithButton(context, "Your updated account balance is " + currentBalance);
                                else
                                    dialgueWithButton(context, qrResponseVo.getMsg());
                            } else if (qrResponseVo.getStatus_code().equalsIgnoreCase("E_254")) {
                                dialgueWithButton(context, "Invalid QR code, Please try again.");
                            } else if (qrResponseVo.getStatus_code().equalsIgnoreCase("E_154")) {
                                dialgueWithButton(context, "No records found. Please try again.");
                            } else if (qrResponseVo.getStatus_code().equalsIgnoreCase("E_289")) {
                                dialgueWithButton(context, "You have already used this offer.");
                            } else if (qrResponseVo.getStatus_code().equalsIgnoreCase("E_290")) {
                                dialgueWithButton(context, "We encountered some error while processing. Please try again.");
                            } else if (qrResponseVo.getStatus_code().equalsIgnoreCase("E_291")) {
                                dialgueWithButton(context, "We are unable to process this request. Please contact customer support.");
                            } else if (qrResponseVo.getStatus_code().equalsIgnoreCase("E_292")) {
                                dialgueWithButton(context, "You are not eligible for this offer.");
                            } else if (qrResponseVo.getStatus_code().equalsIgnoreCase("E_300")) {
                                dialgueWithButton(context, "This offer has been expired.");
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
    public void onConnectionTimeout(int responseCode, String errorMsg, String callFrom, String title, String msg) {
        // Shown for any timeout, whatever the arguments carry.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        try {
            // Only the first grant result is checked, and requestCode is not, so any permission
            // request from this fragment whose first permission is granted opens the scanner.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent topPosesIntent = new Intent(activity, QRScannerActivity.class);
                startActivityForResult(topPosesIntent, REQUEST_CODE_QR_SCANNER);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Works as an accordion: tapping an open group closes it, and tapping a closed one closes
     * every group and then opens that one. The open state is read from the passed group and
     * written through groupPosition.
     */
    @Override
    public void onFilterClick(int groupPosition, AllFiltersVo filterVoArrayList) {
        if (filterVoArrayList.isExpanded()) {
            allFiltersVoArrayList.get(groupPosition).setExpanded(false);
            filterAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allFiltersVoArrayList.size(); i++) {
                allFiltersVoArrayList.get(i).setExpanded(false);
            }
            allFiltersVoArrayList.get(groupPosition).setExpanded(true);
            rvFilter.scrollTo(0, 30);
            filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer takes the back press first; the back stack pops only when the
        // drawer is closed.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

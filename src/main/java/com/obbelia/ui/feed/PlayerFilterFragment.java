/*
 * Shows the filter screen for a search. It reads the available filter, the applied filter and the
 * searched keyword from the fragment arguments, turns team and attribute entries into expandable
 * groups in a RecyclerView, and records the team or attribute value last touched through the
 * adapter callbacks. It can also launch a QR scanner, speech recognition or a camera search
 * screen, and it sends a scanned QR result to the server and answers with dialogs. onAttach must
 * run before onCreateView, because the stored context is cast to HomeLauncherActivity there.
 * Server replies come back through onResponseSuccess, keyed by request code.
 */
package com.obbelia.ui.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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

public class PlayerFilterFragment extends BaseFragment implements NewFilterAdapter.OnFilterClickListener, FilterChildAdapter.OnCheckChangeListener, ParserCallbackInterface, OnHomeBackListener {

    /**
     * Set in onAttach and cast to HomeLauncherActivity in onCreateView, so this fragment only
     * works when attached to that activity. Each fragment instance holds the context it was
     * attached to.
     */
    private Context context;
    /**
     * Request code passed to startActivityForResult for the scanner, and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_QR_SCANNER = 99;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;

    private NewFilterAdapter filterAdapter;

    public TextView tvTitle;

    public RecyclerView rvFilter;

    public RelativeLayout btnQRScanner;

    public ClearableEditText tvSearchOpg;

    EditText etMinPrice;
    EditText etMaxPrice;

    /**
     * The group list the adapter displays. The adapter keeps the list reference it was given, so
     * the field must be refilled before the adapter is created, never after.
     */
    private ArrayList<AllFiltersVo> allFiltersVoArrayList;

    /**
     * The last team or attribute value touched, whether it was checked or unchecked. Only
     * onCheckChange sets these.
     */
    private String selectedAttr;
    private String selectedTeam;
    /**
     * Trimmed price text taken from the edit texts on apply. setFilterData writes these back into
     * the edit texts, and before any apply they are still unset.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * Read from the "APPLIED_FILTER" and "AVAILABLE_FILTER" arguments, and either one may be null.
     */
    private OpgSearchResultFilter opgAppliedFilter;
    private OpgSearchResultFilter opgAvailableFilter;
    /**
     * The reqId values that onResponseSuccess switches on. 155 is passed to getAppOffer, so the
     * offer reply lands in the QR branch.
     */
    private static final int GET_FEEDS_REQ_CODE = 150;
    private static final int QR_SCANEER_REQ_CODE = 155;
    private SrvEngine eng;
    private final String TAG = PlayerFilterFragment.class.getSimpleName();

    /**
     * savedInstanceState is not forwarded. The superclass instead gets a fresh bundle that holds
     * this class's simple name under "fragmentTag".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_filter, container, false);
        // Every step after inflation sits in one try. An exception, such as bundle being null when
        // no arguments were set, is logged, and the partly set-up view is still returned.
        try {

            ButterKnife.bind(this, view);
            // Throws ClassCastException when the fragment is attached to any other activity. The
            // catch below handles it, and the rest of the setup is skipped.
            activity = (HomeLauncherActivity) context;
            /*Firebase Events*/
            sendEventsToFirebase(activity, "OPG_Filter");
            closeKeyboard(context);
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            tvTitle.setText("Filters");
            // Stores this fragment on the activity as its result fragment and its home-back
            // listener.
            activity.resultfragment = this;
            activity.homeBackListener = this;
            eng = new SrvEngine(context);
            Bundle bundle = getArguments();
            opgAvailableFilter = (OpgSearchResultFilter) bundle.getSerializable("AVAILABLE_FILTER");
            opgAppliedFilter = (OpgSearchResultFilter) bundle.getSerializable("APPLIED_FILTER");
            tvSearchOpg.setText(bundle.getString("SEARCHED_KEYWORD"));

            allFiltersVoArrayList = new ArrayList<>();

            // When both filters are null, only a dialog is shown, so no groups or adapter are
            // built. The key listener is still installed.
            if (opgAvailableFilter == null && opgAppliedFilter == null) {
                dialgueWithButton(context, "No Filter Available");
            } else {
                setFilterData();
                setRecyclerView();

            }

            setOnKeyListener();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    /**
     * Only an Enter key-down is consumed, by returning true. The matching key-up and all other
     * keys fall through to the field's default handling.
     */
    private void setOnKeyListener() {
        try {
            tvSearchOpg.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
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
     * With text present, this only hides the keyboard. Length is measured untrimmed, so "  "
     * counts as a query, while an empty field shows a toast.
     */
    private void callSearchApi() {
        if (tvSearchOpg.getText().toString().length() > 0) {
            closeKeyboard(context);
        } else {
            Util.showToast(context, "enter search query");
        }
    }

    /**
     * Shared handler for the six views wired by the view binder, dispatched on view id. Errors are
     * logged and swallowed.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // The back row and the filter icon do the same thing: both pop the back stack.
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;

                case R.id.btnQRScanner:
                    // With camera permission, the scanner starts at once. Otherwise permission is
                    // requested with code 1, and onRequestPermissionsResult starts the scanner if
                    // it is granted.
                    if (hasPermissions(activity, PERMISSION_CAMERA)) {
                        Intent cameraIntent = new Intent(activity, QRScannerActivity.class);
                        startActivityForResult(cameraIntent, REQUEST_CODE_QR_SCANNER);
                    } else {
                        requestPermissions(
                                PERMISSION_CAMERA,
                                1);
                    }
                    break;
                case R.id.ivFilter:
                    fragmentManager.popBackStack();
                    break;

                case R.id.btnCamera:
                    // Swap The Frame Layout
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // This replace is not added to the back stack, so going back from the camera
                    // search does not reverse this transaction.
                    transaction.replace(R.id.homeFragmentContainer, new CameraSearchFragment()).commit();
                    break;
                case R.id.btnMike:
                    // The transcript returns to onActivityResult under request code 1. The search
                    // field is cleared only after the launch succeeds. If no activity can handle
                    // speech, the launch throws and a toast is shown instead.
                    Intent sttIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    try {
                        startActivityForResult(sttIntent, 1);
                        tvSearchOpg.setText("");
                    } catch (ActivityNotFoundException e) {
                        Util.showToast(context,
                                "Opps! Your device doesn't support Speech to Text");
                        BeckettCustomLog.error(e);
                    }

                    break;
                // When the network is up, this stores the trimmed min and max prices in fields. No
                // request is issued from this branch.
                case R.id.btnApplyFilter:

                    if (isNetworkAvailable(context)) {
                        minPrice = etMinPrice.getText().toString().trim();
                        maxPrice = etMaxPrice.getText().toString().trim();

                        if (!isNetworkAvailable(context)) {
                            Util.showToast(context, "Internet not available.");
                        }
                    } else {
                        Util.showToast(context, "Internet not available.");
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
     * Joins values with "|", adding the separator only before the second and later items. For
     * example, ["a","b","c"] gives "a|b|c", an empty list gives an empty builder, and a null list
     * throws.
     */
    private StringBuilder getAppliedFilterString(List<String> mFilterValues) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if (mFilterValues.size() > 0) {
            for (String value : mFilterValues) {
                if (i > 0) {
                    sb.append("|");
                }
                sb.append(value);
                i++;
            }
        }
        return sb;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case REQUEST_CODE_QR_SCANNER:

                    if (resultCode == Activity.RESULT_OK) {
                        // RESULT_OK with null data would throw here, and the outer catch logs it.
                        Bundle extras = data.getExtras();
                        String qrResult = extras.getString("QR_RESULT");

                        if (isNetworkAvailable(context)) {
                            // The QR payload goes to getAppOffer under QR_SCANEER_REQ_CODE, and
                            // the reply is handled in onResponseSuccess.
                            eng.getAppOffer(context, true, PlayerFilterFragment.this, QR_SCANEER_REQ_CODE, qrResult);
                        } else {
                            Util.showToast(context, "No Internet Connection");
                        }

                    }
                    break;
                // Speech result: only the first candidate is used. An empty result list throws
                // IndexOutOfBoundsException, which is caught and logged.
                case 1:
                    if (resultCode == Activity.RESULT_OK && null != data) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        tvSearchOpg.setText(result.get(0));
                        tvSearchOpg.setEnabled(true);
                        tvSearchOpg.requestFocus();
                        tvSearchOpg.setFocusableInTouchMode(true);
                        // The field is re-enabled and focused first, so the query can be edited
                        // after callSearchApi hides the keyboard.
                        callSearchApi();

                    }
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }

    /**
     * Applied teams take precedence. If the applied filter has any teams, the group holds exactly
     * those, all checked with count "0". Only when it has none are the available teams used,
     * unchecked and with their counts. For example, 2 applied teams and 10 available ones give a
     * group of the 2 checked teams. A null applied filter throws at getTeams, which the catch
     * logs, so no Teams group is added.
     */
    private void setTeamRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getTeams() == null) {
                    opgAvailableFilter.setTeams(null);
                }
            }

            List<FilterVo> filterVoList = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> teamsList;
            if ((teamsList = opgAppliedFilter.getTeams()) != null && teamsList.size() > 0) {

                for (int i = 0; i < teamsList.size(); i++) {

                    // Titles are trimmed for display. A null title throws, and the whole group is
                    // skipped.
                    addItemInList(filterVoList, teamsList.get(i).getTitle().trim(), teamsList.get(i).getValue(), "0", true);

                }
            } else {
                if ((teamsList = opgAvailableFilter.getTeams()) != null && teamsList.size() > 0) {
                    for (int i = 0; i < teamsList.size(); i++) {
                        addItemInList(filterVoList, teamsList.get(i).getTitle().trim(), teamsList.get(i).getValue(), teamsList.get(i).getCount(), false);
                    }
                }
            }

            // The group is added only when it has entries. It is sorted by FilterVo's own
            // ordering, and its key "TEAM" is what onCheckChange switches on.
            if (filterVoList.size() > 0) {
                Collections.sort(filterVoList);
                setRcyclerViewData("Teams", "TEAM", (ArrayList<FilterVo>) filterVoList);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Same precedence and null behavior as setTeamRecyclerView, but for attributes, under the
     * title "Attribute" and the key "ATTR".
     */
    private void setAttrRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getAttributes() == null) {
                    opgAvailableFilter.setAttributes(null);
                }
            }

            List<FilterVo> filterVoList = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> attrList;
            if ((attrList = opgAppliedFilter.getAttributes()) != null && attrList.size() > 0) {

                for (int i = 0; i < attrList.size(); i++) {
                    addItemInList(filterVoList, attrList.get(i).getTitle().trim(), attrList.get(i).getValue(), "0", true);
                }
            } else {
                if ((attrList = opgAvailableFilter.getAttributes()) != null && attrList.size() > 0) {
                    for (int i = 0; i < attrList.size(); i++) {
                        addItemInList(filterVoList, attrList.get(i).getTitle().trim(), attrList.get(i).getValue(), attrList.get(i).getCount(), false);
                    }
                }
            }

            if (filterVoList.size() > 0) {
                Collections.sort(filterVoList);
                setRcyclerViewData("Attribute", "ATTR", (ArrayList<FilterVo>) filterVoList);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds one entry. count is kept as a string, and isChecked sets the checkbox's initial
     * state.
     */
    private void addItemInList(List<FilterVo> filterVoList, String title, String value, String count, boolean isChecked) {
        try {
            FilterVo vo = new FilterVo();
            vo.setSelected(isChecked);
            vo.setName(title);
            vo.setValue(value);
            vo.setCount(count);
            filterVoList.add(vo);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Appends one collapsed group. Append order is display order, so Teams appears above Attribute
     * because setFilterData builds teams first.
     */
    private void setRcyclerViewData(String title, String type, ArrayList<FilterVo> filterVoList) {
        AllFiltersVo vo = new AllFiltersVo();
        vo.setTitle(title);
        vo.setKey(type);
        vo.setExpanded(false);
        vo.setFilterVoList(filterVoList);
        allFiltersVoArrayList.add(vo);
    }

    /**
     * Each call creates a new adapter over the current group list. This fragment is passed as both
     * the group-click listener and the check-change listener.
     */
    private void setRecyclerView() {
        try {
            rvFilter.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvFilter.setLayoutManager(layoutManager);
            filterAdapter = new NewFilterAdapter(context, allFiltersVoArrayList, this, this);
            rvFilter.setAdapter(filterAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Replaces the group list before building, then creates the adapter last so the adapter sees
     * the filled list.
     */
    private void setFilterData() {
        allFiltersVoArrayList = new ArrayList<>();

        if (opgAvailableFilter == null && opgAppliedFilter == null) {
            dialgueWithButton(context, "No Filter Available");
        } else {


            etMinPrice.setText(minPrice);
            etMaxPrice.setText(maxPrice);
            setTeamRecyclerView();
            setAttrRecyclerView();
            setRecyclerView();
        }
    }

    /**
     * A reply that equals "Error", in any case, is treated as a busy server. Any other reply is
     * parsed according to reqId.
     */
    @Override
    public void onResponseSuccess(int reqId, Object responseString) {
        try {

            if (responseString.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                JSONObject jsonObject;
                BeckettCustomLog.error("responseString ", responseString.toString());
                Gson gson = new Gson();
                switch (reqId) {
                    case GET_FEEDS_REQ_CODE:
                        OpgSearch opgSearch = null;
                        OpgSearchResultFilter appliedFilter = null;
                        OpgSearchResultFilter availableFilter = null;
                        try {

                            opgSearch = gson.fromJson(responseString.toString(), OpgSearch.class);

                            // Gson parses the whole reply first. Only when status is "true" is it
                            // parsed again as JSON to pull the two filter objects out of "result".
                            if ("true".equalsIgnoreCase(opgSearch.status)) {
                                jsonObject = new JSONObject(responseString.toString());
                                JSONObject jsonResult = jsonObject.getJSONObject("result");
                                // Each filter is taken only when its value is a JSON object. Any
                                // other value leaves that filter null. A missing key throws
                                // JSONException, which only the outer catch handles, so no
                                // navigation happens.
                                if (jsonResult.get("applied_filters") instanceof JSONObject) {
                                    JSONObject appliedFilterObject = jsonResult.getJSONObject("applied_filters");
                                    appliedFilter = new Gson().fromJson(appliedFilterObject.toString(), OpgSearchResultFilter.class);
                                }
                                if (jsonResult.get("available_filters") instanceof JSONObject) {
                                    JSONObject availableFilterObject = jsonResult.getJSONObject("available_filters");
                                    availableFilter = new Gson().fromJson(availableFilterObject.toString(), OpgSearchResultFilter.class);
                                }
                                BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                                bundle.putSerializable("APPLIED_FILTER", appliedFilter);
                                bundle.putSerializable("AVAILABLE_FILTER", availableFilter);
                                beckettFeedFragment.setArguments(bundle);
                                // Added to the back stack, so going back returns to this filter
                                // screen.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFragment).addToBackStack(null).commit();

                            }
                        } catch (JsonSyntaxException e) {
                            BeckettCustomLog.error(e);
                            // On malformed JSON, the feed screen still opens with whatever was
                            // parsed before the failure. That replace is not added to the back
                            // stack.
                            BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                            bundle.putSerializable("APPLIED_FILTER", appliedFilter);
                            bundle.putSerializable("AVAILABLE_FILTER", availableFilter);
                            beckettFeedFragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFragment).commit();
                        }

                        break;


                    case QR_SCANEER_REQ_CODE:
                        CommonResponseVo commonResponseVo = gson.fromJson(responseString.toString(), CommonResponseVo.class);
                        if (commonResponseVo != null) {
                            // The server message is always shown first. On success, a second
                            // dialog shows the "balance" field from "result". On failure, a known
                            // status_code adds a fixed message, and an unknown code adds nothing.
                            dialgueWithButton(context, commonResponseVo.getMsg());
                            if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {

                                JSONObject object = new JSONObject(responseString.toString());
                                JSONObject result = object.getJSONObject("result");
                                String accBal = result.getString("balance");
                                if (accBal != null) {
                                    dialgueWithButton(context, "Your updated account balance is " + accBal);
                                } else {
                                    dialgueWithButton(context, commonResponseVo.getMsg());
                                }

                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_254")) {
                                dialgueWithButton(context, "Invalid QR code, Please try again.");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_154")) {
                                dialgueWithButton(context, "No records found. Please try again.");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_289")) {
                                dialgueWithButton(context, "You have already used this offer.");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_290")) {
                                dialgueWithButton(context, "We encountered some error while processing. Please try again.");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_291")) {
                                dialgueWithButton(context, "We are unable to process this request. Please contact customer support.");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_292")) {
                                dialgueWithButton(context, "You are not eligible for this offer.");

                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_300")) {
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
    public void onConnectionTimeout(int reqId, String connectionPerformance, String errorMessage, String url, String body) {
        // Any request that times out gets the same dialog, and it is not retried.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Only the first grant result is checked, and requestCode is not compared. A granted
            // first permission always starts the scanner.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(activity, QRScannerActivity.class);
                startActivityForResult(cameraIntent, REQUEST_CODE_QR_SCANNER);

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onFilterClick(int position, AllFiltersVo allFiltersVo) {
        if (allFiltersVo.isExpanded()) {
            allFiltersVoArrayList.get(position).setExpanded(false);
            filterAdapter.notifyDataSetChanged();
        } else {

            for (int i = 0; i < allFiltersVoArrayList.size(); i++) {
                allFiltersVoArrayList.get(i).setExpanded(false);
            }

            allFiltersVoArrayList.get(position).setExpanded(true);
            filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer at the start edge is closed first. The back stack is popped only when the
        // drawer is already closed.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();

        }
    }

    @Override
    public void onCheckChange(int position, int subposition, FilterVo filterVo, String key, boolean isChecked) {

        try {
            String filter = filterVo.getValue();
            if (filter != null) {
                filter = filter.trim();
                if (filter.equalsIgnoreCase("")) {
                    return;
                }
            } else {
                return;
            }

            switch (key) {
                case "TEAM":
                    if (isChecked) {
                        selectedTeam = filter;
                    }
                    if (!isChecked) {
                        selectedTeam = filter;
                    }
                    break;
                case "ATTR":
                    if (isChecked) {
                        selectedAttr = filter;
                    }
                    if (!isChecked) {
                        selectedAttr = filter;
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

/*
 * Lets the user narrow a card-feed search by sport and then opens the results. On creation it
 * reads the available and applied filters and the last keyword from its arguments, and builds a
 * checkbox list of sports. Checkbox changes come back through onCheckChange into
 * selectedSportList. Apply joins that list with "|" and sends it to SrvEngine, and so does a typed
 * or spoken search. The reply arrives in onResponseSuccess, which parses it and replaces this
 * screen with BeckettFeedFragment. A QR scan, started after a camera-permission check, goes
 * through onActivityResult to an offer request. Its reply shows a balance or a message chosen by
 * status code.
 */
package com.obbelia.ui.feed;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.FilterChildAdapter;
import com.obbelia.entity.CommonResponseVo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FilterFragment extends BaseFragment implements FilterChildAdapter.OnCheckChangeListener, ParserCallbackInterface, OnHomeBackListener {
    private final String TAG = FilterFragment.class.getSimpleName();
    private HomeLauncherActivity activity;
    /**
     * Assigned in onAttach and cast to HomeLauncherActivity in onCreateView. Each instance keeps
     * its own attached context.
     */
    private Context context;
    /**
     * Request id handed to SrvEngine for feed searches. It comes back as requestId in
     * onResponseSuccess and selects the feed-parsing branch.
     */
    private static final int GET_FEEDS_REQ_CODE = 150;
    public TextView tvTitle;
    public ImageView ivSports;
    public RecyclerView recyclerviewSports;
    public RelativeLayout sportsLayout;
    public View sportsLine;
    public LinearLayout ll_back;
    public RelativeLayout btnQRScanner;
    public ClearableEditText tvSearchOpg;
    /**
     * Read from the "AVAILABLE_FILTER" and "APPLIED_FILTER" arguments. Either or both may be null,
     * and each later use checks for that.
     */
    private OpgSearchResultFilter opgAvailableFilter, opgAppliedFilter;
    private FilterChildAdapter sportAdapter;
    /**
     * Values of the sport rows that are currently checked. It is filled from applied filters in
     * setSportsRecyclerView and kept in step by onCheckChange. The Apply button joins it with "|".
     */
    private List<String> selectedSportList;
    private FragmentManager fragmentManager;
    /**
     * Holds the joined sport values of the last Apply. callSearchApi sets it to null, so a keyword
     * search opens the feed with no "SPORT" argument.
     */
    private StringBuilder selectedSport;
    /**
     * REQUEST_CODE_QR_SCANNER is the activity-result code for the scanner screen.
     * QR_SCANEER_REQ_CODE is the SrvEngine request id for the offer lookup it triggers.
     */
    private static final int REQUEST_CODE_QR_SCANNER = 99, QR_SCANEER_REQ_CODE = 155;
    /**
     * Set only by callSearchApi. Apply sends it as the search term, so it is null if no keyword
     * search ran on this instance.
     */
    private String selectedTerm;
    private SrvEngine eng;
    protected final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The same list object backs sportAdapter, so onCheckChange can flip a row's selected flag by
     * adapter position and then refresh the adapter.
     */
    private ArrayList<FilterVo> filterVoList;

    public FilterFragment() {
        try {
            // The list is also cleared or recreated in setSportsRecyclerView, so it starts empty
            // even if this allocation is skipped.
            selectedSportList = new ArrayList<String>();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate receives a fresh bundle holding only this class's simple name under
        // "fragmentTag", not savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        // Every step below sits in one try block. If a step throws, for example a missing argument
        // bundle, the error is logged and the inflated view is still returned, with later steps
        // skipped.
        try {
            ButterKnife.bind(this, view);
            // onAttach has already stored context by this point, so the cast uses the host
            // activity.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "OPG_Filter");
            closeKeyboard(context);
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Registers this fragment with the activity so that the activity's back handling calls
            // onHomeBackClick here.
            activity.homeBackListener = this;
            activity.resultfragment = this;
            eng = new SrvEngine(context);
            Bundle bundle = getArguments();
            opgAvailableFilter = (OpgSearchResultFilter) bundle.getSerializable("AVAILABLE_FILTER");
            opgAppliedFilter = (OpgSearchResultFilter) bundle.getSerializable("APPLIED_FILTER");
            // Prefills the search box with the keyword from the previous results screen.
            tvSearchOpg.setText(bundle.getString("SEARCHED_KEYWORD"));
            ll_back.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("Filters");
            // With neither filter set there is nothing to list, so only a dialog is shown and the
            // sport list is never built. Enter-to-search is still attached below.
            if (opgAvailableFilter == null && opgAppliedFilter == null) {
                dialgueWithButton(context, "No Filter Available");
            } else {
                setSportsRecyclerView();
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

    private void setOnKeyListener() {
        try {
            // Only an Enter key-down triggers a search. Returning true consumes it, so the key-up
            // and other keys fall through to the field's normal handling.
            tvSearchOpg.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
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

    private void callSearchApi() {
        // The emptiness check uses the trimmed text, but the untrimmed text is what gets sent. A
        // box holding only spaces shows the prompt dialog instead.
        if (tvSearchOpg.getText().toString().trim().length() > 0) {
            closeKeyboard(context);
            selectedTerm = tvSearchOpg.getText().toString();
            selectedSport = null;
            // Searches by keyword alone. Sport and the other filter arguments are passed as null.
            eng.getBeckettFeeds(context, this, GET_FEEDS_REQ_CODE, true, "Loading please wait...",
                    null, null, null, 1, selectedTerm, null, null,
                    null, null, null, null, null, null, null, null);
        } else {
            dialgueWithButton(context, "Please enter search term.");
        }
    }

    private void cameraSearch() {
        CameraSearchFragment cameraSearchFragment = new CameraSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_IDENTITY", "home");
        cameraSearchFragment.setArguments(bundle);
        // Replaces this screen without adding to the back stack.
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cameraSearchFragment).commit();
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The filter icon and the back layout both leave the screen the same way, by
                // popping the back stack.
                case R.id.ivFilter:
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
                case R.id.btnCamera:
                    cameraSearch();
                    break;
                case R.id.btnMike:
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    try {
                        // Request code 1 is matched by the "case 1" branch of onActivityResult.
                        // The box is cleared only when a recogniser activity was found. Otherwise
                        // the toast shows and the text stays.
                        startActivityForResult(intent, 1);
                        tvSearchOpg.setText("");
                    } catch (ActivityNotFoundException a) {
                        Util.showToast(context, "Opps! Your device doesn't support Speech to Text");
                        BeckettCustomLog.error(a);
                    }
                    break;
                case R.id.btnApply:
                    trackHomeFilterApplied();
                    int userSelectCount = 0;
                    // The joined sport string replaces the empty builder at once. For a list of
                    // "a" and "b" it is "a|b", and for an empty list it is "".
                    selectedSport = new StringBuilder();
                    selectedSport = getAppliedFilterString(selectedSportList);
                    userSelectCount = userSelectCount + Util.checkForNullAndEmpty(selectedSport.toString());
                    if (userSelectCount > 0) {
                        // Sends the checked sports together with the last keyword. The reply is
                        // handled by the GET_FEEDS_REQ_CODE branch of onResponseSuccess.
                        eng.getBeckettFeeds(context, this, GET_FEEDS_REQ_CODE, true, "Loading please wait...",
                                selectedSport.toString(), null, null, 1, selectedTerm, null, null,
                                null, null, null, null, null, null, null, null);
                    } else {
                        dialgueWithButton(context, "Please select from the filter options");
                    }

                    break;
                case R.id.sportsLayout:
                    // Works as an expand/collapse toggle. Opening first collapses the list through
                    // setAllRecyclerViewGone, then shows it with a minus icon. Closing just
                    // collapses it, which also resets the icon to plus.
                    if (recyclerviewSports.getVisibility() == View.GONE) {
                        setAllRecyclerViewGone();
                        recyclerviewSports.setVisibility(View.VISIBLE);
                        ivSports.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                    } else {
                        setAllRecyclerViewGone();
                    }
                    break;
                case R.id.btnQRScanner:
                    if (hasPermissions(activity, PERMISSION_CAMERA)) {
                        Intent intentScanner = new Intent(activity, QRScannerActivity.class);
                        startActivityForResult(intentScanner, REQUEST_CODE_QR_SCANNER);
                    } else {
                        // When permission is granted, onRequestPermissionsResult opens the scanner
                        // with the same request code as the branch above.
                        requestPermissions(PERMISSION_CAMERA, 1);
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
     * Returns the values joined with "|" and no trailing separator. For example, ["a","b","c"]
     * gives "a|b|c", and an empty list gives an empty builder.
     */
    private StringBuilder getAppliedFilterString(List<String> list) {
        StringBuilder selectedFilterStr = new StringBuilder();
        if (list.size() > 0) {
            int count = 0;
            for (String value : list) {
                if (count > 0) {
                    selectedFilterStr.append("|");
                }
                selectedFilterStr.append(value);
                count++;
            }
        }
        return selectedFilterStr;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case REQUEST_CODE_QR_SCANNER:
                    // A cancelled scan is ignored. On success the scanned text from the
                    // "QR_RESULT" extra becomes the offer lookup, but only when the network is
                    // available.
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle bundle = data.getExtras();
                        String qrCode = bundle.getString("QR_RESULT");
                        if (isNetworkAvailable(context)) {
                            eng.getAppOffer(context, true, this, QR_SCANEER_REQ_CODE, qrCode);
                        } else {
                            Util.showToast(context, "No Internet Connection");
                        }
                    }
                    break;
                case 1:
                    // Only the first, most likely recognition result is used. The box is then made
                    // editable and focused, and the search runs at once with that text.
                    if (resultCode == Activity.RESULT_OK && null != data) {
                        ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        tvSearchOpg.setText(result.get(0));
                        tvSearchOpg.setEnabled(true);
                        tvSearchOpg.requestFocus();
                        tvSearchOpg.setFocusableInTouchMode(true);
                        callSearchApi();
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The sports list is the only section this fragment collapses, so hiding it and showing the
     * plus icon is the full "all closed" state.
     */
    private void setAllRecyclerViewGone() {
        try {
            recyclerviewSports.setVisibility(View.GONE);
            ivSports.setImageDrawable(getResources().getDrawable(R.drawable.plus));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setSportsRecyclerView() {
        try {
            // Available sports go in as sportList and applied sports as availSportList, which
            // decides whether the sports header and divider are shown.
            setLayoutAccToAvailableData(sportsLayout, sportsLine, opgAvailableFilter != null ? opgAvailableFilter.getSports() : null,
                    opgAppliedFilter != null ? opgAppliedFilter.getSports() : null);
            if (opgAvailableFilter != null && opgAvailableFilter.getSports() == null) {
                opgAvailableFilter.setSports(null);
            }
            if (selectedSportList == null) {
                selectedSportList = new ArrayList<>();
            }
            selectedSportList.clear();
            recyclerviewSports.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerviewSports.setLayoutManager(mLayoutManager);
            filterVoList = new ArrayList<FilterVo>();
            // Applied sports win. If any exist, only they are listed, all checked, with count "0",
            // and their values seed selectedSportList. Otherwise every available sport is listed
            // unchecked with its server count.
            ArrayList<OpgSearchResultFilterCommon> appliedSportList = opgAppliedFilter != null ? opgAppliedFilter.getSports() : null;
            if (appliedSportList != null && appliedSportList.size() > 0) {
                for (int i = 0; i < appliedSportList.size(); i++) {
                    selectedSportList.add(appliedSportList.get(i).getValue());
                    addItemInList(filterVoList, appliedSportList.get(i).getTitle().trim(), appliedSportList.get(i).getValue(), "0", true);
                }
            } else {
                ArrayList<OpgSearchResultFilterCommon> sportList = opgAvailableFilter != null ? opgAvailableFilter.getSports() : null;
                if (sportList != null && sportList.size() > 0) {
                    for (int i = 0; i < sportList.size(); i++) {
                        addItemInList(filterVoList, sportList.get(i).getTitle().trim(), sportList.get(i).getValue(),
                                sportList.get(i).getCount(), false);
                    }
                }
            }
            // Sorting uses FilterVo's own ordering. It happens before the adapter is built, so
            // adapter positions match indexes in filterVoList, which onCheckChange relies on.
            Collections.sort(filterVoList);
            sportAdapter = new FilterChildAdapter(0, "SPORT", filterVoList, this);
            recyclerviewSports.setAdapter(sportAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * The sports header and divider start hidden. With an available filter they show if either
     * list is non-null. Without one they show only when availSportList is non-null.
     */
    private void setLayoutAccToAvailableData(RelativeLayout sportsLayout, View sportsLine, ArrayList<OpgSearchResultFilterCommon> sportList, ArrayList<OpgSearchResultFilterCommon> availSportList) {
        sportsLayout.setVisibility(View.GONE);
        sportsLine.setVisibility(View.GONE);
        if (opgAvailableFilter != null) {
            if (sportList != null || availSportList != null) {
                sportsLayout.setVisibility(View.VISIBLE);
                sportsLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (availSportList != null) {
                sportsLayout.setVisibility(View.VISIBLE);
                sportsLine.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addItemInList(ArrayList<FilterVo> vos, String name, String value, String count, boolean isSelected) {
        try {
            FilterVo filterVo = new FilterVo();
            filterVo.setSelected(isSelected);
            filterVo.setName(name);
            filterVo.setValue(value);
            filterVo.setCount(count);
            vos.add(filterVo);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onCheckChange(int listType, int position, FilterVo vo, String parentKey, boolean isCheck) {
        try {
            // Rows with a null or blank value are ignored, so they can never enter
            // selectedSportList.
            if (vo.getValue() == null) {
                return;
            }
            String key = vo.getValue().trim();
            if (key.equalsIgnoreCase("")) {
                return;
            }
            int val = -1;
            // Only the "SPORT" parent key maps to a case. Any other key leaves val at -1 and
            // nothing changes.
            switch (parentKey) {
                case "SPORT":
                    val = 0;
                    break;
            }
            switch (val) {
                case 0:
                    // The indexOf checks stop a value from being added twice or removed when
                    // absent, so repeated callbacks for the same state do nothing.
                    if (isCheck && selectedSportList.indexOf(key) < 0) {
                        selectedSportList.add(key);
                        filterVoList.get(position).setSelected(true);
                        sportAdapter.notifyDataSetChanged();
                    }
                    if (!isCheck && selectedSportList.indexOf(key) >= 0) {
                        selectedSportList.remove(key);
                        filterVoList.get(position).setSelected(false);
                        sportAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestId, Object responseObject) {

        try {
            // A reply whose text equals "Error" (any case) means the request failed, and only a
            // toast is shown.
            if (responseObject.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                BeckettCustomLog.error("responseString ", responseObject.toString());
                Gson gson = new Gson();
                switch (requestId) {
                    case GET_FEEDS_REQ_CODE:
                        OpgSearch opgSearchResult = null;
                        OpgSearchResultFilter appliedFilter = null, availFilters = null;
                        try {
                            opgSearchResult = gson.fromJson(responseObject.toString(), OpgSearch.class);

                            // A status other than "true" returns silently and stays on the filter
                            // screen.
                            if ("true".equalsIgnoreCase(opgSearchResult.status)) {
                                JSONObject data = new JSONObject(responseObject.toString()).getJSONObject("result");
                                // Each filter block is parsed only when it is a JSON object, so
                                // another shape leaves that filter null. A missing key makes
                                // data.get throw JSONException, which the outer catch logs.
                                if (data.get("applied_filters") instanceof JSONObject) {
                                    Gson gson1 = new Gson();
                                    appliedFilter = gson1.fromJson(data.getJSONObject("applied_filters").toString(), OpgSearchResultFilter.class);
                                }
                                if (data.get("available_filters") instanceof JSONObject) {
                                    Gson gson1 = new Gson();
                                    availFilters = gson1.fromJson(data.getJSONObject("available_filters").toString(), OpgSearchResultFilter.class);
                                }
                            } else {
                                return;
                            }
                            BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearchResult);
                            bundle.putSerializable("APPLIED_FILTER", appliedFilter);
                            bundle.putSerializable("AVAILABLE_FILTER", availFilters);
                            bundle.putString("SEARCHED_KEYWORD", selectedTerm);
                            bundle.putString("SCREEN_IDENTITY", "home");
                            // "SPORT" is passed only after an Apply with a non-blank selection.
                            // Keyword searches leave it out.
                            if (selectedSport != null && selectedSport.toString().trim().length() > 0) {
                                bundle.putString("SPORT", selectedSport.toString());
                            }
                            beckettFeedFragment.setArguments(bundle);
                            // Added to the back stack, so back from the results returns to this
                            // filter screen.
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFragment).addToBackStack(null).commit();
                        } catch (JsonSyntaxException e) {
                            // Open the feed with whatever could be parsed before the failure
                            BeckettCustomLog.error(e);
                            BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearchResult);
                            bundle.putSerializable("APPLIED_FILTER", appliedFilter);
                            bundle.putSerializable("AVAILABLE_FILTER", availFilters);
                            bundle.putString("SEARCHED_KEYWORD", selectedTerm);
                            bundle.putString("SPORT", selectedSport != null ? selectedSport.toString() : null);
                            bundle.putString("SCREEN_IDENTITY", "home");
                            beckettFeedFragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFragment).commit();
                        }
                        break;
                    case QR_SCANEER_REQ_CODE:
                        // Offer reply: the server message is always shown first. On status "true"
                        // the balance from "result" is shown as a second dialog. Otherwise the
                        // status code picks one of the fixed messages, and an unlisted code leaves
                        // only the first dialog.
                        CommonResponseVo resp = gson.fromJson(responseObject.toString(), CommonResponseVo.class);
                        if (resp != null) {
                            dialgueWithButton(context, resp.getMsg());
                            if (resp.getStatus().equalsIgnoreCase("true")) {
                                JSONObject data = new JSONObject(responseObject.toString()).getJSONObject("result");
                                String balance = data.getString("balance");
                                if (balance != null) {
                                    dialgueWithButton(context, "Your updated account balance is " + balance);
                                } else {
                                    dialgueWithButton(context, resp.getMsg());
                                }

                            } else if (resp.getStatus_code().equalsIgnoreCase("E_254")) {
                                dialgueWithButton(context, "Invalid QR code, Please try again.");
                            } else if (resp.getStatus_code().equalsIgnoreCase("E_154")) {
                                dialgueWithButton(context, "No records found. Please try again.");
                            } else if (resp.getStatus_code().equalsIgnoreCase("E_289")) {
                                dialgueWithButton(context, "You have already used this offer.");
                            } else if (resp.getStatus_code().equalsIgnoreCase("E_290")) {
                                dialgueWithButton(context, "We encountered some error while processing. Please try again.");
                            } else if (resp.getStatus_code().equalsIgnoreCase("E_291")) {
                                dialgueWithButton(context, "We are unable to process this request. Please contact customer support.");
                            } else if (resp.getStatus_code().equalsIgnoreCase("E_292")) {
                                dialgueWithButton(context, "You are not eligible for this offer.");
                            } else if (resp.getStatus_code().equalsIgnoreCase("E_300")) {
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
    public void onConnectionTimeout(int responseCode, String message, String technicalStackTrace, String response, String requestType) {
        // Any timeout gets the same busy dialog, whatever the request.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // The request code is not checked. Only the first grant result decides, and a denial
            // does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intentScanner = new Intent(activity, QRScannerActivity.class);
                startActivityForResult(intentScanner, REQUEST_CODE_QR_SCANNER);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {

        // The drawer takes the back press first, so back closes an open drawer before it leaves
        // the screen.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }

    }

    public void trackHomeFilterApplied() {
        JSONObject producteprops = new JSONObject();
        // A failure to add "origin" is only printed, and the event is still tracked, with empty
        // properties.
        try {
            producteprops.put("origin", "home");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mixpanelMethods.trackEventWithName("opg_filter_applied", producteprops);
    }
}

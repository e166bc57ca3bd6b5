/*
 * Screen that collects a collection name, item condition, target collection and quantities, then
 * submits them to the server with a list of selected item ids. On creation it fills the condition
 * spinner from locally stored conditions, or fetches and stores them first. Once that adapter is
 * set, it fetches collections, stores them and fills the collection spinner. Server replies arrive
 * in onResponseSuccess, keyed by request code, which continues this chain, while the spinner
 * listeners keep the conditionId and collectionId that onClick sends on save. A successful save
 * clears cached statistics and result records and leaves the screen.
 */
package com.obbelia.ui.opg;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.ItemConditionAdapter;
import com.obbelia.database.GetOrganizeCollectionVo;
import com.obbelia.database.ItemConditionsVo;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddToOrganizeFragment extends BaseFragment implements
        ParserCallbackInterface, OnHomeBackListener {

    public AppCompatSpinner spinnerCollection;

    public AppCompatSpinner spinnerCondition;

    ClearableEditText etCollectionName;

    ClearableEditText etHaveQty;

    ClearableEditText etWantQty;

    ClearableEditText etTradeAwayQty;

    ClearableEditText etTradeForQty;

    LinearLayout tradeAway;
    LinearLayout tradeFor;

    /**
     * Ids sent on save; each stays null until its spinner reports a selection.
     */
    private String conditionId, collectionId;
    private final String TAG = AddToOrganizeFragment.class.getSimpleName();
    private Context context;
    private SrvEngine eng;
    private String resultType;
    private int resultTypeInt;
    private String userId;
    private HomeLauncherActivity activity;

    private FragmentManager fragmentManager;
    private String screenIdentifier;

    /**
     * Item ids passed in the "LIST" argument, joined by getAllSelectedIds for the save request.
     */
    private ArrayList<String> selectedItemIds;

    /**
     * Request codes passed to the server calls and handed back as the id in onResponseSuccess,
     * which picks its branch by them.
     */
    private static final int REQ_CODE_CONDITION = 130;
    private static final int REQ_CODE_COLLECTION = 131;
    private static final int REQ_CODE_ADD_COLLECTION = 132;

    private String token;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment receives a fresh bundle carrying only this fragment's tag, not the saved
        // state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_to_organize, container, false);
        try {
            // context was stored in onAttach, which runs before this method, so it is usable here
            // and is cast to the host activity below.
            closeKeyboard(context);
            // Binding must happen before the argument handling below, which changes the visibility
            // of tradeAway and tradeFor.
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"Add_to_Organize");
            fragmentManager = activity.getSupportFragmentManager();
            // Registers this fragment so the activity's home-back action reaches onHomeBackClick.
            activity.homeBackListener = this;

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            eng = new SrvEngine(context);
            final SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
            userId = shared.getString("userId", null);
            token = shared.getString("token", null);

            // "SCREEN_IDENTITY" decides which navigation entry is highlighted; any value other
            // than "home" or "opg" leaves the selection unchanged.
            if (getArguments() != null && getArguments().getString("SCREEN_IDENTITY") != null) {
                screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                if (screenIdentifier.equalsIgnoreCase("home")) {
                    activity.unselectAllNavigationItem();
                    activity.selectHomeMenu();
                } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                    activity.unselectAllNavigationItem();
                    activity.selectOpgMenu();
                }

            }
            if (getArguments() != null) {
                if (getArguments().getString("RESULT_TYPE") != null) {
                    resultType = getArguments().getString("RESULT_TYPE");
                    // parseInt throws on a non-numeric value; the outer catch logs it, and the
                    // rest of the setup, including the condition load, is skipped.
                    resultTypeInt = Integer.parseInt(resultType);
                    // With result type 67 the trade rows are hidden, and onClick later sends "0"
                    // for both trade quantities; any other value shows them.
                    if (resultTypeInt == 67) {
                        tradeAway.setVisibility(View.GONE);
                        tradeFor.setVisibility(View.GONE);
                    } else {
                        tradeAway.setVisibility(View.VISIBLE);
                        tradeFor.setVisibility(View.VISIBLE);
                    }

                }
            }


            Bundle args = getArguments();
            if (args != null) {
                selectedItemIds = (ArrayList<String>) args.getSerializable("LIST");
            }
            // Starts the load chain: conditions first, then collections.
            isItemConditionListAvailable();

        }
        catch (Exception e){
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
     * Reached through the binder for the back area, save and cancel buttons.
     */
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.btnSave) {
                if (isNetworkAvailable(context)) {
                    // The hidden trade fields are set to "0" before being read, so the request
                    // carries 0 for both trade quantities.
                    if (resultTypeInt == 67) {
                        etTradeAwayQty.setText("0");
                        etTradeForQty.setText("0");
                    }

                    // The collection name is trimmed, but the quantity texts are sent as typed;
                    // collectionId and conditionId come from the spinner listeners.
                    eng.addToOrganizeApi(context, true, this, REQ_CODE_ADD_COLLECTION,
                            getAllSelectedIds(), etCollectionName.getText().toString().trim(),
                            collectionId, etHaveQty.getText().toString(), etWantQty.getText().toString(),
                            etTradeAwayQty.getText().toString(), etTradeForQty.getText().toString(), conditionId);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            } else if (id == R.id.btnCancel || id == R.id.ll_back) {
                // Cancel and back both pop the back stack without saving.
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Called only from setSpinnerAdapter, so when the network is up the collection list is fetched
     * from the server on each visit rather than read from storage.
     */
    private void checkForCollectionDataIsAvailable() {
        try {

            if (activity.isNetworkAvailable()) {
                eng.getCollectionApi(context, true, this, REQ_CODE_COLLECTION);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    private void setCollectionAdapter() {
        try {
            // Spinner entries are the stored collection names in the order the query returns them;
            // onItemSelected maps the chosen name back to its id.
            List<GetOrganizeCollectionVo> listServer = GetOrganizeCollectionVo.listAll(GetOrganizeCollectionVo.class);
            List<String> serverAdminGrps = new ArrayList<>();
            for (GetOrganizeCollectionVo str : listServer) {
                serverAdminGrps.add(str.getCollectionName());
            }

            // Creating adapter for spinner
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                    context,
                    R.layout.custom_row_org,
                    R.id.tvCustom, serverAdminGrps) {
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView,
                            parent);
                    // Dropdown rows get a black background with centered white text.
                    view.setBackgroundColor(0xFF000000);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);
                    if (position == 0) {
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setTextColor(Color.WHITE);
                    }
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {

                    // Every row, including the first, is selectable.
                    return true;
                }


            };
            spinnerCollection.setAdapter(spinnerAdapter);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Joins the selected ids with commas; for ids "12" and "34" the result is "12,34".
     */
    private String getAllSelectedIds() {
        StringBuilder sb = null;
        try {
            if (selectedItemIds.size() > 0) {
                for (String id : selectedItemIds) {
                    if (sb != null) {
                        sb.append(new StringBuffer("," + id));
                    } else {
                        sb = new StringBuilder("" + id);
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return sb.toString();
    }

    private void isItemConditionListAvailable() {
        try {
            List<ItemConditionsVo> itemCondList = ItemConditionsVo.listAll(ItemConditionsVo.class);
            // Stored conditions are reused, and the server is asked only when none are stored.
            if (itemCondList.size() > 0) {
                setSpinnerAdapter();
            } else {
                eng.callApiItemCondition(context, true, this, REQ_CODE_CONDITION);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setSpinnerAdapter() {
        try {
            List<ItemConditionsVo> condition = ItemConditionsVo.listAll(ItemConditionsVo.class);
            // Creating adapter for spinner
            Collections.sort(condition);
            List<ItemConditionsVo> listCondition = new ArrayList<>();
            listCondition.addAll(condition);
            final ItemConditionAdapter adapter = new ItemConditionAdapter(context, listCondition) {
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView,
                            parent);
                    view.setBackgroundColor(0xFF000000);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {

                    return true;
                }


            };

            spinnerCondition.setAdapter(adapter);
            // Preselects the fourth entry of the sorted list as the default condition.
            spinnerCondition.setSelection(3);
            adapter.notifyDataSetChanged();
            // Replaces the listener the binder attached, so a condition change sets conditionId
            // here instead of reaching onItemSelected.
            spinnerCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    ItemConditionsVo vo = adapter.getItem(position);
                    conditionId = vo.getItemId();
                    BeckettCustomLog.error("condition ", conditionId + "  " + vo.getItemName());

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

            // Collections are requested only after the conditions are in place, which keeps the
            // two server calls in sequence.
            checkForCollectionDataIsAvailable();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onResponseSuccess(int id, Object result) {
        try {
            String strResult = result.toString();

            Gson gson = new Gson();
            CommonResponseVo vo;

            // A plain "Error" string marks a failed call and is shown as a busy-server message
            // without parsing.
            if (strResult.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
            } else {

                // A reply flagged by loginFromOtherDevice leads to the logout dialog and no
                // further handling.
                if (loginFromOtherDevice(strResult)) {
                    dialgueForLogout(context);
                } else {
                    BeckettCustomLog.error("responseString ", strResult);
                    // Parsed once as CommonResponseVo for status and message; the branches below
                    // reparse the raw text for their payloads.
                    vo = gson.fromJson(strResult, CommonResponseVo.class);
                    switch (id) {
                        case REQ_CODE_COLLECTION:
                            try {
                                if ("true".equalsIgnoreCase(vo.getStatus())) {

                                    // Stored collections are wiped before the new ones are saved,
                                    // so the table holds only the latest reply.
                                    GetOrganizeCollectionVo.deleteAll(GetOrganizeCollectionVo.class);
                                    JSONObject jsonObject = new JSONObject(strResult);

                                    JSONObject jsonResult = jsonObject.getJSONObject("result");

                                    JSONObject jsonCondition = jsonResult.getJSONObject("collections");

                                    // Each key of "collections" becomes a collection id and its
                                    // string value the name; for example, {"5":"Main"} stores id
                                    // "5" named "Main".
                                    Iterator<?> keys = jsonCondition.keys();

                                    while (keys.hasNext()) {
                                        String key = (String) keys.next();

                                        GetOrganizeCollectionVo getOrganizeCollectionVo = new GetOrganizeCollectionVo();
                                        getOrganizeCollectionVo.setCollectionId(key);
                                        getOrganizeCollectionVo.setCollectionName(jsonCondition.getString(key));
                                        getOrganizeCollectionVo.save();

                                    }
                                    setCollectionAdapter();
                                } else {
                                    dialgueWithButton(context, vo.getMsg());
                                }
                            } catch (JSONException e) {
                                BeckettCustomLog.error(e);
                                dialgueWithButton(context, "Server is busy please try later");
                            }
                            break;

                        case REQ_CODE_CONDITION:
                            try {
                                if ("true".equalsIgnoreCase(vo.getStatus())) {
                                    // Same replace-all pattern for conditions under "conditions",
                                    // keyed by condition id.
                                    ItemConditionsVo.deleteAll(ItemConditionsVo.class);

                                    JSONObject jsonObject = new JSONObject(strResult);

                                    JSONObject jsonResult = jsonObject.getJSONObject("result");

                                    JSONObject jsonCondition = jsonResult.getJSONObject("conditions");

                                    Iterator<?> keys = jsonCondition.keys();

                                    while (keys.hasNext()) {
                                        String key = (String) keys.next();

                                        ItemConditionsVo itemConditionsVo = new ItemConditionsVo();
                                        itemConditionsVo.setItemId(key);
                                        itemConditionsVo.setItemName(jsonCondition.getString(key));
                                        itemConditionsVo.save();
                                    }
                                    // Rebuilding the condition adapter also triggers the
                                    // collections request.
                                    setSpinnerAdapter();
                                } else {
                                    dialgueWithButton(context, vo.getMsg());
                                }
                            } catch (JSONException e) {
                                BeckettCustomLog.error(e);
                                dialgueWithButton(context, "Server is busy please try later");
                            }
                            break;
                        case REQ_CODE_ADD_COLLECTION:
                            try {
                                if ("true".equalsIgnoreCase(vo.getStatus())) {
                                    // On success, the server message is shown, stored statistics
                                    // and result records are deleted, and the screen is popped.
                                    dialgueWithButton(context, vo.getMsg());
                                    StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                                    OrgResultEntry.deleteAll(OrgResultEntry.class);
                                    fragmentManager.popBackStack();
                                } else {
                                    // Status code "E_129" shows a fixed duplicate-name message
                                    // instead of the server's text.
                                    if (vo.getStatus_code().equalsIgnoreCase("E_129")) {
                                        dialgueWithButton(context, "Collection name already exists");
                                    } else {
                                        dialgueWithButton(context, vo.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                BeckettCustomLog.error(e);
                                dialgueWithButton(context, "Server is busy please try later");
                            }
                            break;

                        default:
                            break;

                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onConnectionTimeout(int id, String oldMethodName, String oldURL, String oldDoamin, String oldIp) {
        // Every timed-out request shows the same busy message, and none is retried here.
        dialgueWithButton(context, "Server is busy please try later!");

    }


    /**
     * Handles only the collection spinner: the selected name is looked up among the stored
     * collections and the first match's id is kept, so duplicate names resolve to whichever record
     * the query returns first.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (parent.getId() == R.id.spinnerCollectionType) {
                List<GetOrganizeCollectionVo> collection = GetOrganizeCollectionVo.find(GetOrganizeCollectionVo.class,
                        "collection_name=? limit 1", spinnerCollection.getSelectedItem().toString());
                collectionId = collection.get(0).getCollectionId();

            }
            BeckettCustomLog.error("item selected ", collectionId + " " + conditionId);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onHomeBackClick() {
        // Home-back first closes an open drawer, and leaves the screen only when the drawer is
        // already closed.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

}

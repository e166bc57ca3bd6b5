/*
 * Lets the user add an item to a collection, with a chosen condition and four quantity values.
 * Setup runs as a chain: onCreateView shows conditions from the local table or fetches them, the
 * condition spinner setup then fetches collections, and the collection reply fills the collection
 * spinner. Every network reply comes back through onResponseSuccess, which dispatches on the
 * request code. The spinner listeners keep conditionId and collectionId current, and Save sends
 * both with the item id and the text fields. onAttach must set context before onCreateView,
 * because almost every step uses it.
 */
package com.obbelia.ui.opg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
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

public class AddPlayerCardsToOrganizeFragment extends BaseFragment implements
        ParserCallbackInterface, OnHomeBackListener {


    /**
     * Assigned by the generated binder, which is why these fields are not private.
     */
    public AppCompatSpinner spinnerCollection, spinnerCondition;
    ClearableEditText etCollectionName;
    ClearableEditText etHaveQty;
    ClearableEditText etWantQty;
    ClearableEditText etTradeAwayQty;
    ClearableEditText etTradeForQty;

    private SrvEngine eng;
    private HomeLauncherActivity activity;
    /**
     * Read from the "item_id" argument and sent unchanged on save; it stays null when the fragment
     * has no arguments.
     */
    private String itemId;
    /**
     * Stays null until the condition spinner's listener reports a selection.
     */
    private String conditionId;
    /**
     * Set by the collection spinner's listener and also directly in setCollectionAdapter after the
     * initial selection.
     */
    private String collectionId;
    private Context context;
    private final String TAG = AddPlayerCardsToOrganizeFragment.class.getSimpleName();
    private FragmentManager fragmentManager;

    /**
     * Chooses which navigation item is highlighted; it is kept only as read from the arguments.
     */
    private String screenIdentifier;

    /**
     * Each API call carries one of these codes, and the reply echoes it back so onResponseSuccess
     * can pick the matching branch.
     */
    private static final int REQ_CODE_CONDITION = 130;
    private static final int REQ_CODE_COLLECTION = 131;
    private static final int REQ_CODE_ADD_COLLECTION = 132;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super receives a fresh bundle holding only the fragment tag, never the saved state
        // passed in.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_add_to_organize, container, false);


            // All setup shares one try block. Any exception is logged and the inflated view is
            // still returned, possibly with fields unbound or data not loaded.
            try {

                // Uses the context stored by onAttach, which runs before this method.
                closeKeyboard(context);
                // Binding has to come before anything that touches the spinners or text fields.
                ButterKnife.bind(this, v);
                this.activity = (HomeLauncherActivity) context;
                sendEventsToFirebase(activity, "Add_to_Organize");
                fragmentManager = activity.getSupportFragmentManager();
                // Registers this fragment as the activity's back handler, so its back action
                // reaches onHomeBackClick.
                activity.homeBackListener = this;
                activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
                eng = new SrvEngine(context);
                Bundle args = getArguments();
                if (args != null) {
                    itemId = args.getString("item_id");
                }
                if (getArguments() != null) {
                    // The check is case-insensitive: "home" or "opg" moves the navigation
                    // highlight, and any other value leaves the navigation unchanged.
                    if (getArguments().getString("SCREEN_IDENTITY") != null) {
                        screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                        if (screenIdentifier.equalsIgnoreCase("home")) {
                            activity.unselectAllNavigationItem();
                            activity.selectHomeMenu();
                        } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                            activity.unselectAllNavigationItem();
                            activity.selectOpgMenu();
                        }
                    }
                }

                // Starts the load chain: conditions first, then collections.
                isItemConditionListAvailable();
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Save sends the form; Cancel and the back view both pop the back stack. The collection name
     * is trimmed, but the quantities go as typed, so empty fields are sent as empty strings.
     */
    public void onClick(View v) {

        try {
            switch (v.getId()) {
                case R.id.btnSave:
                    // Uses the base-class network check with the context, while
                    // checkForCollectionDataIsAvailable asks the activity.
                    if (isNetworkAvailable(context)) {
                        eng.addToOrganizeApi(context, true,
                                this, REQ_CODE_ADD_COLLECTION,
                                itemId, etCollectionName.getText().toString().trim(),
                                collectionId, etHaveQty.getText().toString(),
                                etWantQty.getText().toString(),
                                etTradeAwayQty.getText().toString(),
                                etTradeForQty.getText().toString(),
                                conditionId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.btnCancel:
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Target of the binder's listeners; it has no body, and the real selection handling lives in
     * the listeners set in the two adapter methods.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Always asks the server for collections, whatever the local table holds. It is called only at
     * the end of setSpinnerAdapter, so collections load after conditions.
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
            // Names are listed in the order listAll returns the rows.
            final List<GetOrganizeCollectionVo> arrayList = GetOrganizeCollectionVo.listAll(GetOrganizeCollectionVo.class);
            List<String> spinnerArray = new ArrayList<>();
            for (GetOrganizeCollectionVo vo : arrayList) {
                spinnerArray.add(vo.getCollectionName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                    R.layout.custom_row_org, R.id.tvCustom, spinnerArray) {

                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Every dropdown row gets a black background with centred white text.
                    View mView = super.getDropDownView(position, convertView, parent);
                    mView.setBackgroundColor(Color.BLACK);
                    TextView mTextView = (TextView) mView.findViewById(R.id.tvCustom);
                    mTextView.setGravity(Gravity.CENTER);
                    if (position == 0) {
                        mTextView.setTextColor(Color.WHITE);
                    } else {
                        mTextView.setTextColor(Color.WHITE);
                    }
                    return mView;
                }
            };

            spinnerCollection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Maps the chosen name back to its id. If two rows share a name, the id comes
                    // from whichever row the limit-1 query returns.
                    Object name = spinnerCollection.getSelectedItem();
                    List<GetOrganizeCollectionVo> voList = GetOrganizeCollectionVo.find(GetOrganizeCollectionVo.class,
                            "collection_name=? limit 1", name.toString());
                    collectionId = voList.get(0).getCollectionId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            spinnerCollection.setAdapter(adapter);
            // With more than one name, the second entry is preselected. For example, three names
            // select index 1, while a single name keeps index 0.
            if (spinnerArray.size() > 1) {
                spinnerCollection.setSelection(1);
            }

            // Sets collectionId at once, without waiting for the listener. With an empty table,
            // getSelectedItem gives null, so toString throws; the catch logs it and collectionId
            // keeps its old value.
            Object name = spinnerCollection.getSelectedItem();
            List<GetOrganizeCollectionVo> voList = GetOrganizeCollectionVo.find(GetOrganizeCollectionVo.class,
                    "collection_name=? limit 1", name.toString());
            collectionId = voList.get(0).getCollectionId();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void isItemConditionListAvailable() {
        try {
            // A non-empty local condition table skips the network call entirely.
            if (ItemConditionsVo.listAll(ItemConditionsVo.class).size() > 0) {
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
            final List<ItemConditionsVo> arrayList = ItemConditionsVo.listAll(ItemConditionsVo.class);

            // Sorts by ItemConditionsVo's own natural ordering, then copies the rows into a new
            // list for the adapter.
            Collections.sort(arrayList);

            final List<ItemConditionsVo> conditionsVos = new ArrayList<>();
            conditionsVos.addAll(arrayList);
            final ItemConditionAdapter adapter = new ItemConditionAdapter(context, conditionsVos) {

                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    mView.setBackgroundColor(Color.BLACK);
                    TextView mTextView = (TextView) mView.findViewById(R.id.tvCustom);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setTextColor(Color.WHITE);
                    return mView;
                }
            };

            spinnerCondition.setAdapter(adapter);
            // Index 3 is chosen before the listener is attached; conditionId is assigned only
            // inside that listener.
            spinnerCondition.setSelection(3);

            spinnerCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The selected row's item id becomes the condition id sent on save.
                    ItemConditionsVo conditionsVo = adapter.getItem(i);
                    conditionId = conditionsVo.getItemId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Continues the chain, fetching collections once conditions are on screen.
            checkForCollectionDataIsAvailable();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object object) {

        try {
            String strResponse = object.toString();
            Gson gson = new Gson();

            if (strResponse.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
                return;
            } else if (loginFromOtherDevice(strResponse)) {
                dialgueForLogout(context);
                return;
            }
            BeckettCustomLog.error("responseString ", strResponse);
            CommonResponseVo commonVo = gson.fromJson(strResponse, CommonResponseVo.class);

            switch (requestCode) {
                case REQ_CODE_CONDITION:

                    try {
                        // The status is compared case-insensitively with "true". On success the
                        // old rows are deleted before the new ones are saved, so the table holds
                        // only this reply's entries.
                        if ("true".equalsIgnoreCase(commonVo.getStatus())) {
                            ItemConditionsVo.deleteAll(ItemConditionsVo.class);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            JSONObject conditionObject = resultObject.getJSONObject("conditions");

                            // Each key of result.conditions becomes an id and its string value
                            // becomes the name. For example,
                            // {"result":{"conditions":{"a":"x","b":"y"}}} saves two rows: a/x and
                            // b/y.
                            Iterator<String> iteratorKey = conditionObject.keys();
                            while (iteratorKey.hasNext()) {
                                String key = iteratorKey.next();
                                ItemConditionsVo conditionsVo = new ItemConditionsVo();
                                conditionsVo.setItemId(key);
                                key = conditionObject.getString(key);
                                conditionsVo.setItemName(key);
                                conditionsVo.save();
                            }
                            setSpinnerAdapter();
                        } else {
                            dialgueWithButton(context, commonVo.getMsg());
                        }

                    } catch (JSONException ex) {
                        BeckettCustomLog.error(ex);
                        dialgueWithButton(context, "Server is busy please try later");
                    }
                    break;
                case REQ_CODE_COLLECTION:

                    try {
                        if ("true".equalsIgnoreCase(commonVo.getStatus())) {
                            GetOrganizeCollectionVo.deleteAll(GetOrganizeCollectionVo.class);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            // Same shape as the conditions reply, read from result.collections:
                            // the key is the collection id and the value is its name.
                            JSONObject conditionObject = resultObject.getJSONObject("collections");
                            Iterator<String> iteratorKey = conditionObject.keys();

                            while (iteratorKey.hasNext()) {
                                String key = iteratorKey.next();
                                GetOrganizeCollectionVo conditionsVo = new GetOrganizeCollectionVo();
                                conditionsVo.setCollectionId(key);
                                key = conditionObject.getString(key);
                                conditionsVo.setCollectionName(key);
                                conditionsVo.save();
                            }
                            setCollectionAdapter();
                        } else {
                            dialgueWithButton(context, commonVo.getMsg());
                        }

                    } catch (JSONException ex) {
                        BeckettCustomLog.error(ex);
                        dialgueWithButton(context, "Server is busy please try later");
                    }
                    break;
                case REQ_CODE_ADD_COLLECTION:
                    try {
                        // On success the server message is shown, every StatisticsDataVo and
                        // OrgResultEntry row is deleted, and the screen closes.
                        if ("true".equalsIgnoreCase(commonVo.getStatus())) {
                            dialgueWithButton(context, commonVo.getMsg());
                            StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                            OrgResultEntry.deleteAll(OrgResultEntry.class);
                            fragmentManager.popBackStack();
                        } else {
                            // Status code E_129 gets a fixed duplicate-name message, and other
                            // failures show the server's text. A null status code throws here and
                            // ends in the busy dialog through the catch below.
                            if (commonVo.getStatus_code().equalsIgnoreCase("E_129")) {
                                dialgueWithButton(context, "Collection name already exists");
                            } else {
                                dialgueWithButton(context, commonVo.getMsg());
                            }
                        }

                    } catch (Exception ex) {
                        BeckettCustomLog.error(ex);
                        dialgueWithButton(context, "Server is busy please try later");
                    }
                    break;
            }
        } catch (Exception e) {
            // Catches anything the branches do not, such as a null reply object or an unparseable
            // body.
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Every request code gets the same dialog, with no retry.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String error, String message, String title, String buttonText) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is closed first; a second back press then pops the fragment.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

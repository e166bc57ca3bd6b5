/*
 * Shows the user's collections and folders as one expandable list, built from the response of a
 * single collection-list request made when the view is first created. onResponseSuccess parses
 * that JSON into rows and hands them to setRecyclerView. The row and child click callbacks then
 * store the chosen collection id in shared preferences and replace the screen with
 * OrgCardsFragment. The search box and button call searchOrgCards, which passes the typed text and
 * the last spinner value to OrgCardsFragment as arguments. The fragment also registers itself as
 * the activity's home-back handler, which either closes the drawer or returns to the dashboard.
 */
package com.obbelia.ui.org;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.org.AllCollectionAdapter;
import com.obbelia.adapters.org.AllCollectionChildAdapter;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.org.CollectionChild;
import com.obbelia.entity.org.CommonStatiticsVo;
import com.obbelia.entity.org.GetStatisticsVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllCollectionFragment extends BaseFragment implements ParserCallbackInterface, AllCollectionAdapter.OnItemClickListener, AllCollectionChildAdapter.OnItemChildClickListener, OnHomeBackListener {
    /**
     * Shared across instances. It is cleared at the end of the first onCreateView and set to
     * "collection_internal_default" just before a top-level collection opens OrgCardsFragment.
     */
    public static String layout;
    private final String TAG = AllCollectionFragment.class.getSimpleName();
    /**
     * Passed with the collection-list request; onResponseSuccess does not check the code it gets
     * back.
     */
    private static final int ALL_COLLECTION_REQ_CODE = 103;
    protected RecyclerView recyclerview;
    public ClearableEditText tvSearch;
    public AppCompatSpinner spinnerCollection;
    /**
     * Cached root view: later onCreateView calls return it as is, so the binding, the spinner
     * setup and the network request run only on the first build.
     */
    private View view;
    private SharedPreferences mSharedPreference;
    /**
     * Set in onAttach, which the lifecycle runs before onCreateView; every dialog and resource
     * lookup here depends on it.
     */
    private Context context;
    private HomeLauncherActivity activity;
    private AllCollectionAdapter organizeAdapter;
    private FragmentManager fragmentManager;
    /**
     * Stays null until the spinner reports a selection, and a null value is then passed on as the
     * "collections" argument.
     */
    private String collectionSpinnerValue;

    public AllCollectionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming saved state is replaced by a fresh bundle that holds only this fragment's
        // tag, so the superclass never sees any restored state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            closeKeyboard(context);
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_all_collection, container, false);
                // Binding has to come before any use of spinnerCollection, tvSearch or
                // recyclerview, because those fields are null until it runs.
                ButterKnife.bind(this, view);
                activity = (HomeLauncherActivity) context;

                sendEventsToFirebase(activity,"Organize_All_Collections");

                // From here on the activity's home-back action calls onHomeBackClick on this
                // instance.
                activity.homeBackListener = this;

                activity.setAllMenuItemUnselected();
                activity.unselectAllNavigationItem();
                activity.selectOrganizeMenu();
                fragmentManager = activity.getSupportFragmentManager();
                activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);
                mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);

                String[] resources = getResources().getStringArray(R.array.collection_type);
                List<String> list = Arrays.asList(resources);
                // Spinner entries come from the collection_type string array and use a
                // left-aligned item layout whose text view is tvCustom.
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item_organise, R.id.tvCustom, list);
                spinnerCollection.setAdapter(spinnerArrayAdapter);
                SrvEngine engine = new SrvEngine(context);
                // The list is filled only by the request's callback. Offline, the user gets a
                // dialog instead, and the footer buttons are enabled again straight away.
                if (isNetworkAvailable(context)) {
                    engine.allCollectionApi(context, true, "Getting collection list", this, ALL_COLLECTION_REQ_CODE);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                    activity.enabledFooterButton();
                }
                // Clears any previously chosen collection, so COLLECTION_ID is only set again by a
                // later row or child click.
                SharedPreferences.Editor editor = mSharedPreference.edit();
                editor.putString("COLLECTION_ID", null);
                editor.apply();
                setOnKeyListener();
            } else {
                // On a reused view only the activity's UI visibility is reset; layout is not
                // cleared on this path.
                activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);
                return view;
            }
        } catch (Exception e) {
            // A failure during setup is only logged; the method still returns whatever view was
            // inflated, possibly only partly set up.
            BeckettCustomLog.error(e);
        }
        layout = null;
        return view;
    }

    private void setOnKeyListener() {
        try {
            tvSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of Enter starts a search and is consumed. The matching
                    // key-up and all other keys return false and reach the view's normal handling.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        searchOrgCards();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void searchOrgCards() {
        try {
            if (isNetworkAvailable(context)) {
                closeKeyboard(context);
                String searchString = tvSearch.getText().toString();
                // Whitespace-only input is rejected, but the search text is passed on untrimmed,
                // so "  abc " is sent exactly as typed.
                if (searchString.trim().length() > 0) {
                    closeKeyboard(context);
                    OrgCardsFragment orgFrag = new OrgCardsFragment();
                    Bundle args = new Bundle();
                    args.putString("SEARCHED_KEYWORD", searchString);
                    args.putString("collections", collectionSpinnerValue);
                    orgFrag.setArguments(args);
                    // The whole back stack is popped before the replace, and the replace itself is
                    // not added to it, so the results screen becomes the new root.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, orgFrag).commit();
                } else {
                    // Clears a blank-looking entry such as "   " before the prompt is shown.
                    tvSearch.setText("");
                    dialgueWithButton(context, "Please enter any search term");
                }

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.context = mContext;
    }

    @Override
    public void onResponseSuccess(int callBackCode, Object result) {
        String responseString = "";
        List<CommonStatiticsVo> commonList = new ArrayList<>();
        List<CommonStatiticsVo> folerObject = new ArrayList<>();
        try {
            responseString = result.toString();
            activity.enabledFooterButton();
            if (responseString == null) {
                dialgueWithButton(context, "Server is busy please try later");
            } else if (responseString.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
            } else {
                // When the server reports a login from another device, a logout dialog is shown
                // instead of the list.
                if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                } else {
                    GetStatisticsVo GetStatiticsFilterVo = new Gson().fromJson(responseString, GetStatisticsVo.class);
                    // Only the codes E_101 and E_106 produce a dialog; any other failure code
                    // shows nothing. E_106 uses the one-argument dialog, whose OK button leads to
                    // the subscription plan. A "false" status with no code falls through to the
                    // else branch and shows the response message.
                    if (GetStatiticsFilterVo.getStatus().equalsIgnoreCase("false") && GetStatiticsFilterVo.getStatus_code() != null) {
                        switch (GetStatiticsFilterVo.getStatus_code()) {
                            case "E_101":
                                dialgueWithButton(context, GetStatiticsFilterVo.getMsg());
                                break;
                            case "E_106":
                                dialgueWithButton(GetStatiticsFilterVo.getMsg());
                                break;
                        }
                    } else {
                        BeckettCustomLog.error("responseString ", responseString);
                        if ("true".equalsIgnoreCase(GetStatiticsFilterVo.getStatus())) {
                            // The keys of system_collection_ids, in iteration order; a key's
                            // position here fixes the item number of the matching collection.
                            final List<String> keyList = new ArrayList<>();
                            JSONObject objJson = new JSONObject(responseString).getJSONObject("result").getJSONObject("system_collection_ids");
                            Iterator<String> keysBall = objJson.keys();
                            while (keysBall.hasNext()) {
                                String key = keysBall.next();
                                keyList.add(key);
                            }
                            // Starts at the number of system collections, so folder numbers
                            // continue from there.
                            int itemNumber = keyList.size();

                            JSONObject object = new JSONObject(responseString).getJSONObject("result")
                                    .getJSONObject("all_items");
                            // The "all items" entry is always added first, with item number 0.
                            CommonStatiticsVo itemObj = new CommonStatiticsVo();
                            itemObj.setItemId(object.getString("collection_id"));
                            itemObj.setItemName(object.getString("collection_name"));
                            itemObj.setItemType("collections");
                            itemObj.setItemCount(object.getString("numEntries"));
                            itemObj.setChildList(false);
                            itemObj.setItemNumber(0);
                            commonList.add(itemObj);

                            JSONObject jsonObject = new JSONObject(responseString).getJSONObject("result")
                                    .getJSONObject("collections");
                            Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                boolean isFound = false;
                                int count = 0;
                                // Case-insensitive linear search over the system keys; count is
                                // the 1-based position. With keys ["a", "b"], collection key "b"
                                // gets count 2.
                                for (int itemCount = 0; itemCount < keyList.size(); itemCount++) {
                                    if (key.equalsIgnoreCase(keyList.get(itemCount))) {
                                        isFound = true;
                                        count = itemCount+1;
                                        break;
                                    }
                                }
                                if (isFound) {
                                    JSONObject ball = jsonObject.getJSONObject(key);
                                    CommonStatiticsVo avObjecs = new CommonStatiticsVo();
                                    avObjecs.setItemId(ball.getString("collection_id"));
                                    avObjecs.setItemName(ball.getString("collection_name"));
                                    avObjecs.setItemType("collections");
                                    avObjecs.setItemCount(ball.getString("numEntries"));
                                    avObjecs.setChildList(false);
                                    avObjecs.setItemNumber(count);
                                    commonList.add(avObjecs);
                                } else {
                                    JSONObject ball = jsonObject.getJSONObject(key);
                                    // A JSON null read through getString comes back as the string
                                    // "null". A collection whose folder id or folder name is null
                                    // is therefore treated as unfiled.
                                    if (("null".equalsIgnoreCase(ball.getString("folder_id")))
                                            || ("null".equalsIgnoreCase(ball.getString("folder_name")))) {
                                        CommonStatiticsVo avObjectsFully = new CommonStatiticsVo();
                                        avObjectsFully.setItemId(ball.getString("collection_id"));
                                        avObjectsFully.setItemName(ball.getString("collection_name"));
                                        avObjectsFully.setItemType("collections");
                                        avObjectsFully.setItemCount(ball.getString("numEntries"));
                                        // Unfiled collections all get 1001, a value above the
                                        // other numbers assigned here.
                                        avObjectsFully.setItemNumber(1001);
                                        avObjectsFully.setChildList(false);
                                        commonList.add(avObjectsFully);
                                    } else {
                                        // Foldered collections are held back rather than listed;
                                        // they only appear as children of a folder row whose id
                                        // matches theirs.
                                        CommonStatiticsVo avObjectsFolder = new CommonStatiticsVo();
                                        avObjectsFolder.setItemId(ball.getString("collection_id"));
                                        avObjectsFolder.setItemName(ball.getString("collection_name"));
                                        avObjectsFolder.setFolderId(ball.getString("folder_id"));
                                        avObjectsFolder.setFolderName(ball.getString("folder_name"));
                                        avObjectsFolder.setItemType("collections");
                                        avObjectsFolder.setItemCount(ball.getString("numEntries"));
                                        folerObject.add(avObjectsFolder);
                                    }
                                }
                            }

                            // Folder rows are built only when "folders" is a JSON array. Otherwise
                            // no folder rows are added, and the collections held in folerObject
                            // are not shown.
                            Object dataFolder = new JSONObject(responseString).getJSONObject("result").get("folders");

                            // folders are numbered after the system collections
                            if (dataFolder instanceof JSONArray) {
                                JSONArray array = new JSONObject(responseString).getJSONObject("result").getJSONArray("folders");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        List<CollectionChild> childItem = new ArrayList<>();
                                        JSONObject ball = array.getJSONObject(i);
                                        CommonStatiticsVo statiticsVo = new CommonStatiticsVo();
                                        String folderId = ball.getString("folder_id");
                                        statiticsVo.setItemId(folderId);
                                        statiticsVo.setItemName(ball.getString("name"));
                                        statiticsVo.setItemType("folders");
                                        // With two system collection keys, itemNumber starts at 2,
                                        // so the folders get 3, 4 and so on in array order.
                                        itemNumber ++;
                                        statiticsVo.setItemNumber(itemNumber);
                                        statiticsVo.setChildList(false);
                                        if (folerObject.size() > 0) {
                                            for (int k = 0; k < folerObject.size(); k++) {
                                                // Every held collection whose folder id matches this
                                                // folder (ignoring case) becomes a child row. A
                                                // folder with no match still gets an empty child
                                                // list.
                                                if (folderId.equalsIgnoreCase(folerObject.get(k).getFolderId())) {
                                                    CollectionChild child = new CollectionChild();
                                                    child.setItemId(folerObject.get(k).getItemId());
                                                    child.setItemName(folerObject.get(k).getItemName());
                                                    child.setItemType("collections");
                                                    child.setItemCount(folerObject.get(k).getItemCount());
                                                    childItem.add(child);
                                                    statiticsVo.setChildList(false);
                                                }
                                            }
                                        }
                                        statiticsVo.setChildItemList(childItem);
                                        commonList.add(statiticsVo);
                                    }
                                }
                            }
                            // Orders the rows by CommonStatiticsVo's own natural ordering before
                            // they are shown.
                            Collections.sort(commonList);
                            setRecyclerView(commonList);
                        } else {
                            dialgueWithButton(context, GetStatiticsFilterVo.getMsg());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached for any parse failure, such as a missing key in the result object; the
            // footer is re-enabled and the busy dialog is shown.
            activity.enabledFooterButton();
            dialgueWithButton(context, "Server is busy please try later");
            BeckettCustomLog.error(e);
        }
    }




    /**
     * Called once for each successful response; a new adapter and layout manager replace any
     * previous ones.
     */
    private void setRecyclerView(List<CommonStatiticsVo> commonList) {
        try {
            activity.enabledFooterButton();
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager buyMainManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(buyMainManager);
            // The fragment is passed as both the row listener and the child-row listener, which
            // routes clicks to onItemClick and onChildItemClick.
            organizeAdapter = new AllCollectionAdapter(context, commonList, this,this);
            recyclerview.setAdapter(organizeAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    @Override
    public void onItemClick(int position, CommonStatiticsVo obj, AllCollectionAdapter.AllCollectionHolder holder) {
        try {
            // A collection row opens only when its count string is present and not "0". An empty
            // collection, or a folder without children, does nothing when clicked.
            if ((obj.getItemCount() != null) && (("collections".equalsIgnoreCase(obj.getItemType())) && (!obj.getItemCount().equalsIgnoreCase("0")))) {
                // The three stored result tables are emptied before the new COLLECTION_ID is saved
                // for OrgCardsFragment to use.
                StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                OrgResultEntry.deleteAll(OrgResultEntry.class);
                OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
                SharedPreferences.Editor editor = mSharedPreference.edit();
                editor.putString("COLLECTION_ID", obj.getItemId());
                editor.apply();
                OrgCardsFragment orgCardsFragment = new OrgCardsFragment();
                layout = "collection_internal_default";
                // This replace is not added to the back stack.
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, orgCardsFragment).commit();
                holder.recyclerviewChild.setVisibility(View.GONE);
            } else if (("folders".equalsIgnoreCase(obj.getItemType())) && (obj.getmChildItemList().size() > 0)) {
                // A child list that is open is collapsed here: the icon goes back to the plus
                // drawable and the adapter is told to close the row. Opening is left entirely to
                // the adapter.
                if (holder.recyclerviewChild.getVisibility() == View.VISIBLE) {
                    holder.expandeList.setImageDrawable(context.getResources().getDrawable(R.drawable.folder_plus));
                    holder.recyclerviewChild.setVisibility(View.GONE);
                    organizeAdapter.closeRec(position);
                } else {
                    organizeAdapter.openAndCloseRec(position);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                searchOrgCards();
                break;
        }
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            switch (adapterView.getId()) {
                case R.id.spinnerCollection:
                    // The selected item's text is kept, for searchOrgCards to pass along.
                    collectionSpinnerValue = spinnerCollection.getSelectedItem().toString();
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Unlike the two-argument dialog, this one's OK button dismisses it and then opens the
     * subscription plan screen. It is used only for the E_106 status code.
     */
    private void dialgueWithButton(String message) {
        try {
            // A ProgressDialog with a transparent background, given a custom message-and-OK layout
            // as its content.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);

            TextView tv = mProgressDialog.findViewById(R.id.tv_loading);
            tv.setText(message);
            TextView button = mProgressDialog.findViewById(R.id.tv_ok);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                    gotoOrganizeSubscription();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void gotoOrganizeSubscription() {
        StatisticsDataVo.deleteAll(StatisticsDataVo.class);
        OrgResultEntry.deleteAll(OrgResultEntry.class);
        OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);

        OrganizeSubscriptionPlanFragment orgrobcatFragment = new OrganizeSubscriptionPlanFragment();
        // This is the one navigation here that is added to the back stack, so Back returns from
        // the plan screen to this list.
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, orgrobcatFragment).addToBackStack(null).commit();
    }

    @Override
    public void onChildItemClick(int position, CollectionChild obj) {
        // Applies the same open rule as a top-level collection row, but leaves layout unchanged.
        if ((obj.getItemCount() != null) && (("collections".equalsIgnoreCase(obj.getItemType())) && (!obj.getItemCount().equalsIgnoreCase("0")))) {
            StatisticsDataVo.deleteAll(StatisticsDataVo.class);
            OrgResultEntry.deleteAll(OrgResultEntry.class);
            OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
            SharedPreferences.Editor editor = mSharedPreference.edit();
            editor.putString("COLLECTION_ID", obj.getItemId());
            editor.apply();
            OrgCardsFragment orgCardsFragment = new OrgCardsFragment();
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, orgCardsFragment).commit();
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String url, String body, String headerReceived, String usrMsg) {
        activity.enabledFooterButton();
        // A timeout re-enables the footer and shows the same busy message as a failed response.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // Back closes an open navigation drawer first; only when the drawer is closed does it
        // replace this screen with the dashboard.
        if (activity.drawer.isDrawerOpen(Gravity.START))
            activity.drawer.closeDrawer(Gravity.START);
        else {
            DashboardFragment dashboardFragment = new DashboardFragment();
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, dashboardFragment).commit();
        }

    }

}

/*
 * Lists the user's collections fetched from the server and lets the user delete or edit one, or
 * start a keyword search scoped by the collection type picked in the spinner. onAttach stores the
 * context that every dialog and SrvEngine call uses, and onCreateView inflates the layout once,
 * caches it and starts the fetch. Server replies come back through onResponseSuccess, keyed by
 * request code. A fetch reply is parsed into CommonStatiticsVo rows, which are ranked and sorted
 * for the adapter. A delete reply clears locally stored tables, resets the stored collection id to
 * "0" and fetches again. Row button taps return through onItemClick.
 */
package com.obbelia.ui.org;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.org.ManageCollectionAdapter;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.org.CommonStatiticsVo;
import com.obbelia.entity.org.GetStatisticsVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ManageCollectionFragment extends BaseFragment implements ParserCallbackInterface, ManageCollectionAdapter.OnItemClickListener,OnHomeBackListener {
    /**
     * Request code for the delete call; onResponseSuccess uses it to tell the delete reply from
     * the list fetch, which uses 130.
     */
    private static final int REQ_CODE_DELETE_COLLECTION = 131;
    public AppCompatSpinner spinnerCollection;
    /**
     * Root view kept across onCreateView calls, so coming back to this fragment reuses the same
     * view and list instead of inflating again.
     */
    private View view;
    private final String TAG = ManageCollectionFragment.class.getSimpleName();

    protected RecyclerView recyclerview;
    public ClearableEditText tvSearch;
    private static final int REQ_CODE_GET_COLLECTION = 130;
    /**
     * Label of the current spinner entry, set in onItemSelected and sent with a search; it stays
     * null until a selection is reported.
     */
    private String collectionSpinnerValue;
    private FragmentManager fragmentManager;
    private Context context;
    private HomeLauncherActivity activity;
    private SrvEngine engine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseFragment.onCreate receives a fresh bundle that carries only this class's simple name
        // under fragmentTag, in place of savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // context is set in onAttach, which runs before this. With a host other than
            // HomeLauncherActivity the cast throws, the exception is logged and null is returned.
            activity = (HomeLauncherActivity) context;
            closeKeyboard(context);
            engine = new SrvEngine(context);
            // On a repeat call the cached view is returned as is: only the back listener is
            // registered again, and no fetch or spinner setup is repeated.
            if (view != null) {
                activity.homeBackListener = this;
                return view;
            }
            view = inflater.inflate(R.layout.fragment_manage_collection, container, false);
            ButterKnife.bind(this, view);
            fragmentManager = activity.getSupportFragmentManager();
            sendEventsToFirebase(activity, "Organize_Manage_Collection");
            activity.homeBackListener = this;
            activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));

            // Spinner entries come from the collection_type string array; onItemSelected keeps the
            // chosen label for the search.
            List<String> type = Arrays.asList(getResources().getStringArray(R.array.collection_type));
            ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item_organise, R.id.tvCustom, type);
            spinnerCollection.setAdapter(langAdapter);

            // checkForRefreshScreen fetches when VALUE is UPDATE or the refresh flag is set, and
            // checkForCollectionDataIsAvailable fetches whenever the network is up. Both replies
            // arrive in onResponseSuccess under REQ_CODE_GET_COLLECTION.
            checkForRefreshScreen();
            checkForCollectionDataIsAvailable();
            setOnKeyListener();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    private void setOnKeyListener(){
        try {
            tvSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the Enter key-down starts a search and is consumed; the matching key-up
                    // and all other keys return false and get the field's default handling.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        searchOrgCards();
                        return true;
                    }
                    return false;
                }
            });
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Needs a network and a search text that is not blank after trimming, but the text is passed
     * untrimmed. For example, "  ab " is sent with its spaces, while "   " clears the field and
     * asks for a term.
     */
    private void searchOrgCards() {
        try {
            boolean isInternetAvailable = isNetworkAvailable(context);
            if (isInternetAvailable) {
                closeKeyboard(context);
                String searchedStr = tvSearch.getText().toString();
                if (searchedStr.trim().length() > 0) {
                    closeKeyboard(context);
                    OrgCardsFragment orgCardsFragment = new OrgCardsFragment();
                    Bundle orgCardsFragmentBundle = new Bundle();
                    orgCardsFragmentBundle.putString("SEARCHED_KEYWORD", searchedStr);
                    orgCardsFragmentBundle.putString("collections", collectionSpinnerValue);
                    orgCardsFragment.setArguments(orgCardsFragmentBundle);
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back
                    // stack, and the replace is not added to it, so Back from the results does not
                    // return here.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, orgCardsFragment).commit();
                } else {
                    tvSearch.setText("");
                    dialgueWithButton(context, "Please enter any search term");
                }
            } else {
                dialgueWithButton(context,"No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void checkForCollectionDataIsAvailable(){
        if(isNetworkAvailable(context)){
            engine.getAllCollectionApi(context,
                    true, this, REQ_CODE_GET_COLLECTION);
        }else {
            dialgueWithButton(context,"No Internet Connection");
        }
    }

    private void checkForRefreshScreen(){
        try {
            // VALUE defaults to UPDATE when the key is absent, so a fetch happens unless the
            // caller passed another value and AddCollectionFragment.refreshFlag is false. With no
            // arguments at all the lookup throws, the exception is logged and nothing is fetched.
            String value = getArguments().getString("VALUE", "UPDATE");
            if("UPDATE".equalsIgnoreCase(value) || AddCollectionFragment.refreshFlag){
                if(isNetworkAvailable(context)){
                    engine.getAllCollectionApi(context,
                            true, this, REQ_CODE_GET_COLLECTION);
                }else {
                    dialgueWithButton(context,"No Internet Connection");
                }
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the fragment's life and used for the activity cast, the network checks, the
        // dialogs and every SrvEngine call.
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int method, Object response) {
        try {
            String result = response.toString();
            BeckettCustomLog.error("response ", "" + result);
            if (result.equalsIgnoreCase("Error")) {
                dialgueWithButton(context,"Server is busy please try later");
            } else {
                boolean isLoginFromOtherDevice = loginFromOtherDevice(result);
                if (isLoginFromOtherDevice) {
                    dialgueForLogout(context);
                } else {
                    GetStatisticsVo getResponse = new Gson().fromJson(result, GetStatisticsVo.class);
                    String status = getResponse.getStatus();
                    if (status.equalsIgnoreCase("false")
                            && getResponse.getStatus_code() != null
                            && getResponse.getStatus_code()
                            .equalsIgnoreCase("E_101")) {
                        dialgueWithButton(context,getResponse.getMsg());
                    } else {
                        switch (method) {
                            case REQ_CODE_GET_COLLECTION:
                                String isSuccess = getResponse.getStatus();
                                if ("true".equalsIgnoreCase(isSuccess)) {
                                    List<CommonStatiticsVo> collectionVoList = new ArrayList<>();
                                    List<String> systemCollectionList = new ArrayList<>();
                                    // The keys of system_collection_ids are collected in the
                                    // JSONObject's iteration order, and a collection's position in
                                    // this list becomes its rank.
                                    JSONObject system = new JSONObject(result)
                                            .getJSONObject("result")
                                            .getJSONObject("system_collection_ids");
                                    Iterator<String> systemKeys = system.keys();
                                    while (systemKeys.hasNext()) {
                                        String collectionKey = systemKeys.next();
                                        systemCollectionList.add(collectionKey);
                                    }
                                    JSONObject collections = new JSONObject(result)
                                            .getJSONObject("result")
                                            .getJSONObject("collections");
                                    Iterator<String> keys = collections.keys();
                                    // Reassigned only on a match, and the non-system branch uses
                                    // its own constant, so a value left over from an earlier key
                                    // never reaches a non-system row.
                                    int systemIndex = 0;
                                    while (keys.hasNext()) {
                                        String entryKey = keys.next();
                                        boolean systemCollection = false;
                                        // Matching ignores case, and a system collection gets its
                                        // position plus one. For example, with system ids a, b, c,
                                        // the collection keyed b gets 2.
                                        for (int i = 0; i < systemCollectionList.size(); i++) {
                                            if (entryKey.equalsIgnoreCase(systemCollectionList.get(i))) {
                                                systemIndex = i + 1;
                                                systemCollection = true;
                                                break;
                                            }
                                        }
                                        if (systemCollection) {
                                            // getString throws when a field is absent, which sends
                                            // the whole reply to the catch block, so one
                                            // incomplete collection leaves the list not updated at
                                            // all.
                                            JSONObject collectionChild = collections.getJSONObject(entryKey);
                                            CommonStatiticsVo entry = new CommonStatiticsVo();
                                            entry.setFolderId(collectionChild.getString("folder_id"));
                                            entry.setFolderName(collectionChild.getString("folder_name"));
                                            entry.setItemId(collectionChild.getString("collection_id"));
                                            entry.setItemName(collectionChild.getString("collection_name"));
                                            entry.setItemType("collections");
                                            entry.setItemCount(collectionChild.getString("numEntries"));
                                            entry.setColor(collectionChild.getString("color"));
                                            entry.setIsPublic(collectionChild.getString("public"));
                                            entry.setItemNumber(systemIndex);
                                            collectionVoList.add(entry);
                                        } else {
                                            JSONObject collectionChild = collections.getJSONObject(entryKey);
                                            CommonStatiticsVo entry = new CommonStatiticsVo();
                                            entry.setFolderId(collectionChild.getString("folder_id"));
                                            entry.setFolderName(collectionChild.getString("folder_name"));
                                            entry.setItemId(collectionChild.getString("collection_id"));
                                            entry.setItemName(collectionChild.getString("collection_name"));
                                            entry.setItemType("collections");
                                            entry.setItemCount(collectionChild.getString("numEntries"));
                                            entry.setColor(collectionChild.getString("color"));
                                            entry.setIsPublic(collectionChild.getString("public"));
                                            // 1001 lies outside the 1 to n range that system
                                            // collections receive, as long as there are fewer than
                                            // 1001 system ids, which keeps the two kinds apart in
                                            // the item number.
                                            entry.setItemNumber(1001);
                                            collectionVoList.add(entry);
                                        }
                                    }
                                    // Ordered by CommonStatiticsVo's own compareTo; the sorted
                                    // list then replaces whatever the recycler view showed before.
                                    Collections.sort(collectionVoList);
                                    setRecyclerView(collectionVoList);
                                } else {
                                    String code = getResponse.getStatus_code();
                                    // A switch on a null String throws, and the exception is
                                    // logged. Codes other than E_101 and E_106 show nothing. E_106
                                    // uses the one-argument dialog, whose OK opens the
                                    // subscription plan screen.
                                    switch (code) {

                                        case "E_101":
                                            dialgueWithButton(context,getResponse.getMsg());
                                            break;

                                        case "E_106":
                                            dialgueWithButton(getResponse.getMsg());
                                            break;
                                    }
                                }
                                break;

                            case REQ_CODE_DELETE_COLLECTION:
                                // The server message is shown whether or not the refresh below
                                // runs; when offline, the list keeps showing what it had before
                                // the delete.
                                dialgueWithButton(context,getResponse.getMsg());
                                if(isNetworkAvailable(context)){
                                    // The three local tables and the selected collection id are
                                    // reset before fetching again, so screens that read them don't
                                    // keep data tied to the deleted collection.
                                    StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                                    OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
                                    OrgResultEntry.deleteAll(OrgResultEntry.class);

                                    StatisticsFragment.collectionId = "0";
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("COLLECTION_ID", "0");
                                    // commit writes synchronously, so the reset id is stored
                                    // before the next fetch starts.
                                    editor.commit();

                                    engine.getAllCollectionApi(context,
                                            true, this, REQ_CODE_GET_COLLECTION);
                                }
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * A message with an OK button, built on a transparent ProgressDialog with a custom layout; OK
     * dismisses it and then opens the subscription plan screen.
     */
    private void dialgueWithButton(String msg) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView tv_loading = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            tv_loading.setText(msg);
            TextView tv_ok = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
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

    private void gotoOrganizeSubscription(){
        // Local tables are cleared before the subscription screen opens. The replace is added to
        // the back stack, so Back returns to this fragment's cached view.
        StatisticsDataVo.deleteAll(StatisticsDataVo.class);
        OrgResultEntry.deleteAll(OrgResultEntry.class);
        OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
        OrganizeSubscriptionPlanFragment organizeSubscriptionPlanFragment = new OrganizeSubscriptionPlanFragment();
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, organizeSubscriptionPlanFragment).addToBackStack(null).commit();
    }

    private void setRecyclerView(List<CommonStatiticsVo> collectionVoList) {
        try {
            // Each call creates a new layout manager and adapter, replacing the previous list. The
            // adapter gets this fragment as its listener, so row buttons come back through
            // onItemClick.
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(mLinearLayoutManager);
            ManageCollectionAdapter adapter = new ManageCollectionAdapter(collectionVoList, this);
            recyclerview.setAdapter(adapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * title is both the dialog title and the verb in the question: Delete on an item named Cards
     * gives Do you want to Delete "Cards". YES sends the delete with the item's id, and the reply
     * arrives under REQ_CODE_DELETE_COLLECTION. NO closes the dialog without a request.
     */
    private void modifyCollection(CommonStatiticsVo item, String title) {
        try {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage("Do you want to " + title + " \"" + item.getItemName() + "\"")
                    .setNegativeButton("NO", null)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The network is checked when YES is tapped, not when the dialog
                            // opens.
                            if(isNetworkAvailable(context)){
                                engine.deleteApiCollection(context,
                                        true, ManageCollectionFragment.this, REQ_CODE_DELETE_COLLECTION, item.getItemId());
                            }else {
                                dialgueWithButton(context,"No Internet Connection");
                            }
                        }
                    }).create().show();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Called by the view binder when the search button is tapped.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                searchOrgCards();
                break;
        }
    }

    @Override
    public void onItemClick(CommonStatiticsVo itemCounter, int actionId) {
        // actionId is the id of the button tapped in the row: btnDelete asks for confirmation
        // first, while btnEdit opens the editor directly.
        switch (actionId) {
            case R.id.btnDelete:
                try {
                    modifyCollection(itemCounter, "Delete");
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
                break;

            case R.id.btnEdit:
                try {
                    AddCollectionFragment addCollectionFragment = new AddCollectionFragment();
                    Bundle collectionBundle = new Bundle();
                    // MODIFY and the tapped item are passed so AddCollectionFragment edits this
                    // collection. Adding to the back stack lets Back return here, where the cached
                    // view is reused.
                    collectionBundle.putSerializable("VALUE", "MODIFY");
                    collectionBundle.putSerializable("item", itemCounter);
                    addCollectionFragment.setArguments(collectionBundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, addCollectionFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
                break;
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The parent id check ignores selections reported by any other AdapterView.
            int viewId = parent.getId();
            if (viewId == R.id.spinnerCollection) {
                collectionSpinnerValue = spinnerCollection.getSelectedItem().toString();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int method, String apiName, String data, String result, String message) {
        // Shown for any request code, and nothing is fetched again.
        dialgueWithButton(context,"Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // Back first closes an open drawer; otherwise it switches to AllCollectionFragment without
        // a back stack entry.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            AllCollectionFragment allCollectionFragment = new AllCollectionFragment();
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, allCollectionFragment).commit();
        }
    }
}

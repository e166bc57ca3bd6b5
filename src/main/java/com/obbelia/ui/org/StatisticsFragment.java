/*
 * Shows organizer statistics, a collection total and a card-value total, and gives a search box
 * that opens the card list. On creation it draws from locally stored tables when both cached
 * tables hold rows; otherwise it requests the data through SrvEngine. Each request carries a code,
 * and onResponseSuccess uses that code to pick its parser, refreshes the stored tables and redraws
 * the grid and totals. The static collectionId, read from the COLLECTION_ID preference or the
 * fragment arguments, is shared with every later request and with other instances. onAttach must
 * run before onCreateView, because context is set there.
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
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.org.StatiticsAdapter;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.org.CollectionsVO;
import com.obbelia.entity.org.OrgSearchVo;
import com.obbelia.entity.org.OrgTotalValueVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    public TextView totalCollectoinValue;

    public TextView totalBeckettValue;

    public AppCompatSpinner spinnerCollection;
    public ClearableEditText tvSearch;

    private final String TAG = StatisticsFragment.class.getSimpleName();

    private HomeLauncherActivity activity;

    private SrvEngine srvEngine;

    private Context context;
    private SharedPreferences prefs;

    /**
     * Static, so the chosen collection outlives this instance; the refresh handlers reset it from
     * preferences and a successful stats response replaces it.
     */
    public static String collectionId = "0";

    /**
     * Request codes sent with each SrvEngine call and returned as callbackVal, which selects the
     * branch in onResponseSuccess.
     */
    private static final int REFRESH_STATS_REQ_CODE = 101;
    private static final int CAL_TOTAL_COLL_REQ_CODE = 102;
    private static final int CAL_TOTAL_BECKETT_REQ_CODE = 103;

    private View view;

    /**
     * Set to 1 only by the stats refresh button, so the "refreshed" message appears for a manual
     * refresh and not for the first load.
     */
    private int statsMsg = 0;

    /**
     * Holds the spinner's text as last chosen and is passed to the search screen; it stays null
     * until onItemSelected has run.
     */
    private String collectionSpinnerValue;

    public static String collectionName = "All Items";

    public static boolean showTags=false;

    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a fresh bundle carrying only this fragment's tag, not
        // savedInstanceState.
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate(b);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stats, container, false);

        try {
            // Uses the context captured in onAttach; any exception in this block is logged and the
            // inflated view is still returned, possibly half set up.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The host must be HomeLauncherActivity; any other host throws ClassCastException
            // here, which skips the rest of the setup.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Organize_Stats");
            // Registers this fragment as the receiver of the activity's home-back callback,
            // handled in onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            // Tells the host activity which of its shared UI components to show for this screen.
            activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);
            //collection type spinner
            List<String> list = Arrays.asList(getResources().getStringArray(R.array.collection_type));
            // Fills the spinner from the collection_type string array, laid out with the tvCustom
            // text view inside each row.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item_organise, R.id.tvCustom, list);
            spinnerCollection.setAdapter(adapter);

            prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

            // Both cached tables are read here only to decide, below, whether a network call is
            // needed.
            List<StatisticsDataVo> listStats = StatisticsDataVo.listAll(StatisticsDataVo.class);
            List<OrgResultEntry> orgCardValueDb = OrgResultEntry.listAll(OrgResultEntry.class);

            srvEngine = new SrvEngine(context);

            Bundle b = getArguments();

            statsMsg = 0;

            // Preference value first, then arguments override it: arguments set collection_id and
            // collection_name and always trigger a server fetch.
            if (prefs.getString("COLLECTION_ID", null) != null) {
                collectionId = prefs.getString("COLLECTION_ID", null);
            } else {
                collectionId = "0";
            }

            if (b != null) {
                collectionId = b.getString("collection_id");
                collectionName = b.getString("collection_name");

                srvEngine.callApiLoadLayoutEntry(context, true, "Loading please wait...", this, REFRESH_STATS_REQ_CODE, collectionId);
            } else {
                // Draws from cache only when both tables have rows; if either is empty, the stats
                // are fetched, or an offline message is shown.
                if (listStats.size() > 0 && orgCardValueDb.size() > 0) {
                    setRecyclerView();
                } else {
                    if (isNetworkAvailable(context)) {
                        srvEngine.callApiLoadLayoutEntry(context, true, "Loading please wait...", this, REFRESH_STATS_REQ_CODE, collectionId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                }
            }

            //search key event
            setOnKeyListener();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    private void setOnKeyListener() {
        try {
            // Enter on the search field acts like the search button: a network check, then
            // searchOrgCards.
            tvSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        if (isNetworkAvailable(context)) {
                            searchOrgCards();
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                        // Returning true consumes the key-down, so Enter does not also reach the
                        // field; the key-up and every other key are passed on.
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
            closeKeyboard(context);
            String searchedKeyWord = tvSearch.getText().toString();
            // Only whitespace counts as empty: for "  " the field is cleared and a prompt is
            // shown, while " ab " is passed on untrimmed.
            if (searchedKeyWord.trim().length() > 0) {
                closeKeyboard(context);
                OrgCardsFragment baseballFrag = new OrgCardsFragment();
                Bundle b = new Bundle();
                b.putString("SEARCHED_KEYWORD", searchedKeyWord);
                // The spinner text travels with the keyword, so the results screen can filter by
                // collection type.
                b.putString("collections", collectionSpinnerValue);
                baseballFrag.setArguments(b);

                // Replaces the shared container and adds to the back stack, so Back returns to
                // these statistics.
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, baseballFrag).addToBackStack(null).commit();
            } else {
                tvSearch.setText("");
                dialgueWithButton(context, "Please enter any search term");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for later use by onCreateView, the click handlers and the dialogs.
        this.context = context;
    }

    /**
     * Builds one grid cell per key of statictics_data_key, pairing key i with value i from the
     * stored stats and color i from the colors array. The key array must not be longer than 10 or
     * than the colors array; otherwise an index error is logged and the grid is left unset. Then
     * the two total labels are filled from the first stored search result.
     */
    private void setRecyclerView() {
        try {
            GridView mGridView = view.findViewById(R.id.gridView);
            String[] staticticsKey = context.getResources().getStringArray(R.array.statictics_data_key);
            String[] statictics_colors = context.getResources().getStringArray(R.array.colors);
            String[] staticticsData = getValueofStatFromDb();
            ArrayList<CollectionsVO> collectionsVOArrayList = new ArrayList<>();
            collectionsVOArrayList.clear();
            for (int i = 0; i < staticticsKey.length; i++) {
                CollectionsVO collectionsVO = new CollectionsVO();
                collectionsVO.setKey(staticticsKey[i]);
                collectionsVO.setValue(staticticsData[i]);
                collectionsVO.setColor(statictics_colors[i]);
                collectionsVOArrayList.add(collectionsVO);

            }
            StatiticsAdapter orgCardsAdapter = new StatiticsAdapter(context, collectionsVOArrayList);
            mGridView.setAdapter(orgCardsAdapter);

            //tv_total_collection
            List<OrgSearchResultVo> orgCardValueDb = OrgSearchResultVo.listAll(OrgSearchResultVo.class);
            // With no stored search result, get(0) throws; the catch logs it, the labels keep
            // their old text and the grid above stays drawn.
            OrgSearchResultVo orgSearchResultVo = orgCardValueDb.get(0);

            // The default is written first, so a stored "$0" shows as "$0.00"; any other text,
            // such as "$12.50", replaces it as is.
            totalCollectoinValue.setText("$0.00");
            if (!orgSearchResultVo.getTotalCollectionValue().equalsIgnoreCase("$0")) {
                totalCollectoinValue.setText(orgSearchResultVo.getTotalCollectionValue());
            }

            totalBeckettValue.setText("$0.00");
            if (!orgSearchResultVo.getTotalBeckettValue().equalsIgnoreCase("$0")) {
                totalBeckettValue.setText(orgSearchResultVo.getTotalBeckettValue());
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private String[] getValueofStatFromDb() {
        // Ten slots, one per statistic in the fixed order below; when the table is empty every
        // slot stays null and the grid cells get null values.
        String[] staticticsDatas = new String[10];
        try {
            List<StatisticsDataVo> listStats = StatisticsDataVo.listAll(StatisticsDataVo.class);

            if (listStats.size() > 0) {
                StatisticsDataVo statisticsDataVo = listStats.get(0);

                //0 to 9
                staticticsDatas[0] = statisticsDataVo.getEntries();
                staticticsDatas[1] = statisticsDataVo.getHaves();
                staticticsDatas[2] = statisticsDataVo.getKeeps();
                staticticsDatas[3] = statisticsDataVo.getWants();
                staticticsDatas[4] = statisticsDataVo.getTrades();
                staticticsDatas[5] = statisticsDataVo.getSells();
                staticticsDatas[6] = statisticsDataVo.getMem();
                staticticsDatas[7] = statisticsDataVo.getAuto();
                staticticsDatas[8] = statisticsDataVo.getSn();
                staticticsDatas[9] = statisticsDataVo.getRc();


            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return staticticsDatas;
    }

    /**
     * Dispatches the click callbacks bound by the view binder; every branch but "view collection"
     * requires a network connection.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.btnRefreshStats:
                    if (isNetworkAvailable(context)) {
                        // Resets to "0" and then takes the stored COLLECTION_ID if present, so a
                        // collection taken from arguments or from the last response is dropped.
                        collectionId = "0";

                        if (prefs.getString("COLLECTION_ID", null) != null) {
                            collectionId = prefs.getString("COLLECTION_ID", null);
                        }
                        // Marks this fetch as manual so that the success handler shows a
                        // confirmation and then clears the flag.
                        statsMsg = 1;
                        srvEngine.callApiLoadLayoutEntry(context, true, "Getting stats", this, REFRESH_STATS_REQ_CODE, collectionId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case R.id.btnSearch:
                    if (isNetworkAvailable(context)) {
                        searchOrgCards();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case R.id.totalBeckettValueRefresh:
                    if (isNetworkAvailable(context)) {
                        // Passes "0" as the flag, where the collection total below passes "1"; it
                        // also uses collectionId as it stands and does not read preferences again.
                        srvEngine.callApiCalculateTotal(context, true, "Calculating current value", this, CAL_TOTAL_BECKETT_REQ_CODE, "0", collectionId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case R.id.totalCollectionValueRefresh:
                    if (isNetworkAvailable(context)) {
                        collectionId = "0";
                        if (prefs.getString("COLLECTION_ID", null) != null) {
                            collectionId = prefs.getString("COLLECTION_ID", null);
                        }
                        srvEngine.callApiCalculateTotal(context, true, "Calculating current value", this, CAL_TOTAL_COLL_REQ_CODE, "1", collectionId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case R.id.tvViewCollection:
                    // Empties the three cached tables before opening the card list, so coming back
                    // here forces a new fetch.
                    StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                    OrgResultEntry.deleteAll(OrgResultEntry.class);
                    OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new OrgCardsFragment()).addToBackStack(null).commit();

                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Handles every SrvEngine reply for this screen. A literal "Error" body or a login from
     * another device ends handling early; otherwise callbackVal picks the parser. Any parse
     * failure or missing field falls to the outer catch and is only logged.
     */
    @Override
    public void onResponseSuccess(int callbackVal, Object response) {

        try {
            Gson gson = new Gson();
            String responseStr = response.toString();

            if (responseStr != null) {

                if (responseStr.equalsIgnoreCase("Error")) {
                    dialgueWithButton(context, "Server is busy please try later");
                } else {

                    // When the body shows a login from another device, a logout dialog replaces
                    // all further handling.
                    if(loginFromOtherDevice(responseStr)){
                        dialgueForLogout(context);
                    }else {

                        switch (callbackVal) {

                            case REFRESH_STATS_REQ_CODE:
                                try {
                                    CommonResponseVo commonResponseVo = gson.fromJson(responseStr, CommonResponseVo.class);

                                    // A false status is handled by its code: E_101 uses the shared
                                    // dialog, and E_106 uses the local dialog, whose OK opens the
                                    // subscription plans. Any other code shows nothing, and return
                                    // leaves the whole method.
                                    if (commonResponseVo.getStatus().equalsIgnoreCase("false")) {
                                        switch (commonResponseVo.getStatus_code()) {
                                            case "E_101":
                                                dialgueWithButton(context, commonResponseVo.getMsg());
                                                break;

                                            case "E_106":
                                                dialgueWithButton(commonResponseVo.getMsg());
                                                break;

                                        }
                                        return;
                                    }

                                    // The cached tables are emptied before the body is parsed; if
                                    // the status below is not "true", they stay empty until the
                                    // next fetch.
                                    StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                                    OrgResultEntry.deleteAll(OrgResultEntry.class);
                                    OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);

                                    OrgSearchVo orgSearchVo = gson.fromJson(responseStr, OrgSearchVo.class);

                                    if ("true".equalsIgnoreCase(orgSearchVo.getStatus())) {
                                        orgSearchVo.getResult().save();
                                        orgSearchVo.getResult().getStatistics_data().save();
                                        // The body is also read as raw JSON, because each entry's
                                        // collection_id comes as an array that the Gson model does
                                        // not carry.
                                        JSONObject jsonObject = new JSONObject(responseStr);
                                        JSONArray entriesArray = jsonObject.getJSONObject("result").getJSONArray("entries");
                                        JSONObject jsonObject1;
                                        // The Gson entries and the raw JSON array are walked by
                                        // the same index, so both must list entries in the same
                                        // order.
                                        for (int i = 0; i < orgSearchVo.getResult().getEntries().length; i++) {
                                            jsonObject1 = entriesArray.getJSONObject(i);
                                            JSONArray collectionIdArray = jsonObject1.getJSONArray("collection_id");
                                            // Takes the first id in the array, or "0" if it is
                                            // empty: [12, 40] becomes "12", and [] becomes "0".
                                            if (collectionIdArray.length() > 0) {
                                                orgSearchVo.getResult().getEntries()[i].setCollectionId(collectionIdArray.get(0).toString());
                                            } else {
                                                orgSearchVo.getResult().getEntries()[i].setCollectionId("0");
                                            }
                                            // Each entry is flagged as having data and saved,
                                            // which makes the cached-table check in onCreateView
                                            // pass next time.
                                            orgSearchVo.getResult().getEntries()[i].setIsDataAvailable(true);
                                            orgSearchVo.getResult().getEntries()[i].save();
                                        }
                                        if (statsMsg == 1) {
                                            dialgueWithButton(context, "Stats refreshed successfully");
                                            statsMsg = 0;
                                        }

                                        // Redraws from the tables just saved; collectionId is then
                                        // taken from the result and used by later requests.
                                        setRecyclerView();
                                        collectionId = orgSearchVo.getResult().getCollectionId();
                                    } else {
                                        dialgueWithButton(context, orgSearchVo.getMsg());
                                    }
                                } catch (JSONException je) {
                                    BeckettCustomLog.error(je);
                                }
                                break;

                            case CAL_TOTAL_COLL_REQ_CODE: {
                                CommonResponseVo commonResponseVo = gson.fromJson(responseStr, CommonResponseVo.class);

                                // Unlike the stats branch, a false status with a null code falls
                                // through, is parsed again as a total and shows that message.
                                if (commonResponseVo.getStatus().equalsIgnoreCase("false") && commonResponseVo.getStatus_code() != null) {
                                    switch (commonResponseVo.getStatus_code()) {
                                        case "E_101":
                                            dialgueWithButton(context, commonResponseVo.getMsg());
                                            break;
                                        case "E_106":
                                            dialgueWithButton(commonResponseVo.getMsg());
                                            break;

                                    }
                                    return;
                                }
                                OrgTotalValueVo orgTotalValueVo = gson.fromJson(responseStr, OrgTotalValueVo.class);
                                if ("true".equalsIgnoreCase(orgTotalValueVo.getStatus())) {
                                    // On success the label shows the server's value text, and the
                                    // server's message is shown as well.
                                    totalCollectoinValue.setText(orgTotalValueVo.getResult().getValue());
                                    dialgueWithButton(context, orgTotalValueVo.getMsg());
                                } else {
                                    dialgueWithButton(context, orgTotalValueVo.getMsg());
                                }
                                break;
                            }

                            case CAL_TOTAL_BECKETT_REQ_CODE: {
                                CommonResponseVo commonResponseVo = gson.fromJson(responseStr, CommonResponseVo.class);

                                if (commonResponseVo.getStatus().equalsIgnoreCase("false") && commonResponseVo.getStatus_code() != null) {
                                    switch (commonResponseVo.getStatus_code()) {
                                        case "E_101":
                                            dialgueWithButton(context, commonResponseVo.getMsg());
                                            break;
                                        case "E_106":
                                            dialgueWithButton(commonResponseVo.getMsg());
                                            break;

                                    }
                                    return;
                                }
                                OrgTotalValueVo orgTotalValueVo = gson.fromJson(responseStr, OrgTotalValueVo.class);
                                if ("true".equalsIgnoreCase(orgTotalValueVo.getStatus())) {
                                    // Same handling as the collection total, applied to the
                                    // card-value total label.
                                    totalBeckettValue.setText(orgTotalValueVo.getResult().getValue());
                                    dialgueWithButton(context, orgTotalValueVo.getMsg());
                                } else {
                                    dialgueWithButton(context, orgTotalValueVo.getMsg());
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                dialgueWithButton(context, "Server is busy please try later");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Empties the three cached tables, then opens the subscription plans on the back stack, so
     * returning to this screen starts a fresh fetch.
     */
    private void gotoOrganizeSubscription() {
        StatisticsDataVo.deleteAll(StatisticsDataVo.class);
        OrgResultEntry.deleteAll(OrgResultEntry.class);
        OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new OrganizeSubscriptionPlanFragment()).addToBackStack(null).commit();
    }

    /**
     * Called through the binder; it keeps the chosen text for searches, and a null selection
     * throws an exception that is only logged.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.spinnerCollection:
                    collectionSpinnerValue = spinnerCollection.getSelectedItem().toString();
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * A one-argument message dialog, used for E_106 replies. It is built on a ProgressDialog with
     * a transparent background and a custom layout. Its OK button both dismisses it and opens the
     * subscription plans.
     */
    private void dialgueWithButton(String message) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);

            TextView tv = mProgressDialog.findViewById(R.id.tv_loading);
            TextView tvOk = mProgressDialog.findViewById(R.id.tv_ok);

            tv.setText(message);

            // if button is clicked, close the dialog and open the subscription plans
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the dialog is gone before the fragment transaction runs.
                    mProgressDialog.dismiss();
                    gotoOrganizeSubscription();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onConnectionTimeout(int callbackVal, String requestType, String reqUrl, String reqParam, String reqHeader) {
        // A timeout gets the same message as a busy server, whatever the request.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * Home-back first closes an open navigation drawer; only with the drawer shut does it show the
     * collections list. That replacement is not added to the back stack, so Back does not return
     * here.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AllCollectionFragment()).commit();
        }
    }

}

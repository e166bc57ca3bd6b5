/*
 * Shows a pop report as a table of grade counts, in one of three modes chosen by the KEY argument:
 * a combined set-and-player report, a set or player report for one grading id, or a single row
 * passed in from a card lookup. onCreateView binds views, builds five list adapters over one
 * shared row list, and then either requests page 1 through SrvEngine or fills the row directly.
 * onResponseSuccess parses each page, adds its grade counts to twenty running sums, appends the
 * rows and replaces a trailing total row. onScrollEnd asks for the next page while scrollStatus
 * allows it. The spinner picks which of the five lists and which header labels are shown.
 */
package com.obbelia.ui.grading;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.grading.PopReportResultStats3045Adapter;
import com.obbelia.adapters.grading.PopReportResultStats5065Adapter;
import com.obbelia.adapters.grading.PopReportResultStats7085Adapter;
import com.obbelia.adapters.grading.PopReportResultStats9010Adapter;
import com.obbelia.adapters.grading.PopReportResultStatsAdapter;
import com.obbelia.entity.grading.GradingLookupResp;
import com.obbelia.entity.grading.GradingPopReportListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The fragment passes itself as the callback for each SrvEngine request and to each of its five
 * adapters, and registers itself as the activity's homeBackListener, so request results and
 * timeouts come back keyed by the request codes below.
 */
public class GradingPopReportStatsFragment extends BaseFragment implements ParserCallbackInterface, OnScrollLast, OnHomeBackListener {

    /**
     * Also stored under fragmentTag in the bundle that onCreate hands to the base class.
     */
    private final String TAG = GradingPopReportStatsFragment.class.getSimpleName();
    /**
     * Five lists, one per grade band, all built over the same listItem; for spinnerState 1 to 5,
     * LoadListViews makes one visible and hides the other four.
     */
    ListView listViewForPopReportStats;
    protected ListView listViewForPopReportStats2;
    ListView listViewForPopReportStats3;
    protected ListView listViewForPopReportStats4;
    protected ListView listViewForPopReportStats5;
    /**
     * Header cells above the lists; LoadListViews rewrites their labels and colors, and for
     * txvPOPH4 and txvPOPH5 their visibility, whenever the band changes or rows arrive.
     */
    protected TextView txvPOPH1;
    protected TextView txvPOPH2;
    protected TextView txvPOPH3;
    protected TextView txvPOPH4;
    protected TextView txvPOPH5;
    Spinner spinnerForPopResultStats;
    TextView tvTitle;
    /**
     * tvPopReportName shows the first row's set name in set mode or the selected player in player
     * mode; tvPopReportSetPlayer holds the column label chosen per mode.
     */
    protected TextView tvPopReportName;
    protected TextView tvPopReportSetPlayer, tvPopReportSetName;
    private HomeLauncherActivity activity;
    private Context context;
    /**
     * adapter backs the list shown for spinnerState 5, adapter2 for 4, adapter3 for 3, adapter4
     * for 2 and adapter5 for 1; setListView creates each one with the same listItem and
     * playerNameTree.
     */
    private PopReportResultStatsAdapter adapter;
    private PopReportResultStats3045Adapter adapter2;
    private PopReportResultStats5065Adapter adapter3;
    private PopReportResultStats7085Adapter adapter4;
    private PopReportResultStats9010Adapter adapter5;
    /**
     * Created in onCreateView; sends each report request and parses each report response into
     * GradingPopReportListResp.
     */
    private SrvEngine eng;

    /**
     * Static, so it holds one value for the class rather than one per instance; each mode in
     * onCreateView writes BOTH, SET or PLAYER, and the last fragment to do so wins.
     */
    public static String popReportName;
    /**
     * The three request codes tag the combined, set and player report requests, so
     * onResponseSuccess and onConnectionTimeout can tell which one answered.
     */
    private static final int REQ_CODE = 634;
    private static final int REQ_CODE_SET_POP_REPORT = 635;
    private static final int REQ_CODE_PLAYER_POP_REPORT = 636;
    /**
     * Rows in the order pages arrive; in the network modes, after the first applied page the last
     * element is the synthetic total row built by setTotalValue.
     */
    private ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listItem;
    /**
     * Keys and names from the response's player_names object, or from its sets object in player
     * mode, merged across pages; as a TreeMap it orders keys as strings, so "10" comes before "2".
     */
    private TreeMap<String, String> playerNameTree;
    /**
     * Running sums of the twenty grade-count fields over every row added since the view was
     * created; setTotalValue turns them into the total row, so they should grow only by rows that
     * are also added to listItem.
     */
    private int fg10, fg15, fg20, fg25, fg30, fg35, fg40, fg45, fg50,
            fg55, fg60, fg65, fg70, fg75, fg80, fg85, fg90, fg95,
            fg100, fgB100;
    /**
     * Total row count reported by the latest applied page; only the combined mode's onScrollEnd
     * reads it.
     */
    private int total_records = 0;
    /**
     * Page number of the latest request, starting at 1; onScrollEnd raises it before asking for
     * the next page and onConnectionTimeout lowers it again. The page-1 checks in
     * onResponseSuccess use it to choose between a dialog that leaves the screen and a silent
     * stop.
     */
    private int pageCount = 1;
    private FragmentManager fragmentManager;
    /**
     * Read from the arguments; in the result mode setName and playerName also choose between set
     * and player report, with the set name taking precedence.
     */
    private String sportId;
    private String setName;
    private String setNameClickable;
    private String playerName;
    /**
     * Overwritten only when the SelectedPlayer argument exists, so it can be null; player mode
     * shows it as the report name.
     */
    private String selectedPlayerName;
    /**
     * Gates onScrollEnd. It becomes true only after a page with data has been applied or a page
     * request timed out, and false while a page is requested, when the server reports E_154 or
     * returns an empty page.
     */
    private boolean scrollStatus = false;
    /**
     * The KEY argument, which selects the mode in both onCreateView and onScrollEnd; a null key
     * makes the string switch throw, the surrounding catch logs it, and nothing loads.
     */
    private String fragmentKey;
    /**
     * Read only in the result mode and sent with the set and player report requests.
     */
    private String graddingId;
    /**
     * Grade band shown, 1 to 5, set to spinner position plus one; it starts at 1, so the first
     * LoadListViews shows the 9.0 to 10 band.
     */
    private int spinnerState = 1;

    public GradingPopReportStatsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is replaced by a bundle carrying only the fragment tag
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    /**
     * onAttach must have stored context before this runs, since the activity, engine and dialogs
     * all come from it. Every step sits in one try, so any exception is logged and the layout is
     * still returned, with later steps such as the spinner setup skipped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grading_pop_report_stats, container, false);

        try {
            closeKeyboard(context);

            // Binding has to come before any view field is touched below; without it tvTitle would
            // still be null when its text is set.
            ButterKnife.bind(this, view);
            // The cast fails with ClassCastException under any other host activity; the catch then
            // logs it and the screen stays empty.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Grading_Pop_Report");
            fragmentManager = activity.getSupportFragmentManager();
            tvTitle.setText("Pop Report");
            eng = new SrvEngine(context);
            // getArguments returns null when no arguments were set, and the first getString below
            // would then throw.
            Bundle bundle = getArguments();

            // From here the activity's back handling is routed to onHomeBackClick.
            activity.homeBackListener = this;

            sportId = bundle.getString("SportId");
            playerName = bundle.getString("Player");
            // Checked first, so a missing SelectedPlayer keeps the field's current value instead
            // of overwriting it with null.
            if (bundle.getString("SelectedPlayer") != null) selectedPlayerName = bundle.getString("SelectedPlayer");
            setName = bundle.getString("SetName");

            fragmentKey = bundle.getString("KEY");

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Both containers must exist before setListView hands them to the adapters.
            listItem = new ArrayList<>();
            playerNameTree = new TreeMap<>();
            // A recreated view starts again at page 1 with fresh lists and sums.
            pageCount = 1;
            fg10 = fg15 = fg20 = fg25 = fg30 = fg35 = fg40 = fg45 = fg50 = fg55 = fg60 = fg65 = fg70 = fg75 = fg80 = fg85 = fg90 = fg95 = fg100 = fgB100 = 0;
            setListView();
            // An unknown key matches no case, so no request is made and no rows appear, though the
            // spinner is still set up below.
            switch (fragmentKey) {
                case "GRADING_POP_REPORT_FRAGMENT_TAG":
                    // Offline, a dialog is shown and no request is made; a later scroll end cannot
                    // load anything either, because scrollStatus is still false.
                    if (activity.isNetworkAvailable()) {
                        popReportName = "BOTH";
                        // The column label reads Player Name in the combined and set modes and Set
                        // Name in player mode.
                        tvPopReportSetPlayer.setText("Player Name");
                        // Requests page 1 with the set and player name filters; the reply comes
                        // back under REQ_CODE.
                        eng.Grading_Req_GetPopupReportList(context, true, this, REQ_CODE, pageCount, setName, playerName, sportId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case "GRADING_POP_REPORT_RESULT_FRAGMENT_TAG":
                    graddingId = bundle.getString("graddingId");
                    // A set name takes precedence over a player name; with neither, no request is
                    // sent and the lists stay empty.
                    if (setName != null) {
                        if (activity.isNetworkAvailable()) {
                            // Set and player modes hide the set name view and use tvPopReportName
                            // for the report title instead.
                            tvPopReportSetName.setVisibility(View.GONE);
                            popReportName = "SET";
                            tvPopReportSetPlayer.setText("Player Name");
                            // The set report is requested by graddingId and sportId only; setName
                            // itself just chooses this branch.
                            eng.graddingSetMatchPopReport(context, true, this, REQ_CODE_SET_POP_REPORT, pageCount, graddingId, sportId);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } else if (playerName != null) {
                        if (activity.isNetworkAvailable()) {
                            tvPopReportSetName.setVisibility(View.GONE);
                            popReportName = "PLAYER";
                            tvPopReportSetPlayer.setText("Set Name");
                            // Answers under REQ_CODE_PLAYER_POP_REPORT, whose branch reads set
                            // names instead of player names.
                            eng.graddingPlayerMatchPopReport(context, true, this, REQ_CODE_PLAYER_POP_REPORT, pageCount, graddingId, sportId);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                    break;
                // Builds the only row from the lookup item passed in POPREPORTDATA, with no
                // request and no paging; onScrollEnd has no case for this key.
                case "GRADING_CARD_LOOKUP_TAG":
                        popReportName = "BOTH";
                        // A missing POPREPORTDATA gives null here, and the first field copy then
                        // throws, leaving the lists empty.
                        GradingLookupResp.entGradingLookupItem gradingLookupItem = (GradingLookupResp.entGradingLookupItem) bundle.getSerializable("POPREPORTDATA");
                        // The row type is an inner class, so it is created through a fresh
                        // GradingPopReportListResp as its outer instance.
                        GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData entGradingMatchPopRespResultGradeSummData = new GradingPopReportListResp().new entGradingMatchPopRespResultGradeSummData();

                    entGradingMatchPopRespResultGradeSummData.fg10 = gradingLookupItem.fg_10;
                    entGradingMatchPopRespResultGradeSummData.fg15 = gradingLookupItem.fg_15;
                    entGradingMatchPopRespResultGradeSummData.fg20 = gradingLookupItem.fg_20;
                    entGradingMatchPopRespResultGradeSummData.fg25 = gradingLookupItem.fg_25;
                    entGradingMatchPopRespResultGradeSummData.fg30 = gradingLookupItem.fg_30;
                    entGradingMatchPopRespResultGradeSummData.fg35 = gradingLookupItem.fg_35;
                    entGradingMatchPopRespResultGradeSummData.fg40 = gradingLookupItem.fg_40;
                    entGradingMatchPopRespResultGradeSummData.fg45 = gradingLookupItem.fg_45;
                    entGradingMatchPopRespResultGradeSummData.fg50 = gradingLookupItem.fg_50;
                    entGradingMatchPopRespResultGradeSummData.fg55 = gradingLookupItem.fg_55;
                    entGradingMatchPopRespResultGradeSummData.fg60 = gradingLookupItem.fg_60;
                    entGradingMatchPopRespResultGradeSummData.fg65 = gradingLookupItem.fg_65;
                    entGradingMatchPopRespResultGradeSummData.fg70 = gradingLookupItem.fg_70;
                    entGradingMatchPopRespResultGradeSummData.fg75 = gradingLookupItem.fg_75;
                    entGradingMatchPopRespResultGradeSummData.fg80 = gradingLookupItem.fg_80;
                    entGradingMatchPopRespResultGradeSummData.fg85 = gradingLookupItem.fg_85;
                    entGradingMatchPopRespResultGradeSummData.fg90 = gradingLookupItem.fg_90;
                    entGradingMatchPopRespResultGradeSummData.fg95 = gradingLookupItem.fg_95;
                    entGradingMatchPopRespResultGradeSummData.fg100 = gradingLookupItem.fg_100;
                    entGradingMatchPopRespResultGradeSummData.fgB100 = gradingLookupItem.fgB_100;
                    entGradingMatchPopRespResultGradeSummData.set_name = gradingLookupItem.set_name;
                    entGradingMatchPopRespResultGradeSummData.card_total = gradingLookupItem.total_items_count;
                    entGradingMatchPopRespResultGradeSummData.player_name1 = gradingLookupItem.player_name;
                    entGradingMatchPopRespResultGradeSummData.price_item_id = gradingLookupItem.price_item_id;
                    entGradingMatchPopRespResultGradeSummData.card_num = gradingLookupItem.card_key;
                    entGradingMatchPopRespResultGradeSummData.set_id = gradingLookupItem.set_id;
                    entGradingMatchPopRespResultGradeSummData.item_attr_id = gradingLookupItem.item_attr_id;
                    entGradingMatchPopRespResultGradeSummData.item_attr_name = gradingLookupItem.item_attr_name;
                    entGradingMatchPopRespResultGradeSummData.type = "1";

                    // Each count string is parsed into the running sums, e.g. a fg_10 of "3" makes
                    // fg10 equal 3; a null or non-numeric count throws NumberFormatException,
                    // after which the row is never added and the spinner is not set up.
                    fg10 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg10);
                    fg15 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg15);
                    fg20 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg20);
                    fg25 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg25);
                    fg30 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg30);
                    fg35 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg35);
                    fg40 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg40);
                    fg45 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg45);
                    fg50 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg50);
                    fg55 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg55);
                    fg60 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg60);
                    fg65 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg65);
                    fg70 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg70);
                    fg75 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg75);
                    fg80 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg80);
                    fg85 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg85);
                    fg90 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg90);
                    fg95 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg95);
                    fg100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fg100);
                    fgB100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummData.fgB100);
                    // No total row is appended in this mode, so listItem holds exactly this one
                    // row.
                    listItem.add(entGradingMatchPopRespResultGradeSummData);
                    // Adapters are notified before LoadListViews picks the list and headers to
                    // show for the current band.
                    refreshListViewItems();
                    LoadListViews();

                    break;
            }

            // Runs after the mode's setup, and only if that setup threw nothing; once the adapter
            // is attached, the spinner reports its first selection, which calls LoadListViews
            // again.
            setGradSpinnerItem();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Bound to ll_back's click listener; the id check keeps any other view passed in from popping
     * the top back stack entry.
     */
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.ll_back) {
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Runs before onCreateView in the fragment lifecycle, which is what makes context usable
     * there.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Fills the spinner with the band entries from Constants.GRADS_ARRAY and maps each selection
     * to spinnerState before redrawing; an exception is logged and leaves the spinner without an
     * adapter or listener.
     */
    private void setGradSpinnerItem() {
        try {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity()
                    , R.layout.custom_row_org, R.id.tvCustom, Constants.GRADS_ARRAY) {
                @NonNull
                @Override
                public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                    // Drop-down rows get a black background with centered white text.
                    View mView = super.getDropDownView(position, convertView, parent);

                    mView.setBackgroundColor(Color.BLACK);
                    TextView tv = (TextView) mView.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);

                    if (position == 0) {
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setTextColor(Color.WHITE);
                    }
                    return mView;
                }

                // Every entry stays selectable.
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }
            };
            spinnerForPopResultStats.setAdapter(arrayAdapter);
            spinnerForPopResultStats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 4 become states 1 to 5, e.g. position 0 shows the 9.0 to 10
                    // band in the fifth list and position 4 shows the 1.0 to 2.5 band in the
                    // first; a larger position matches no branch in LoadListViews and leaves the
                    // view as it was.
                    spinnerState = position + 1;
                    LoadListViews();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Each reply is first checked for a plain Error text and for a login elsewhere, then
     * dispatched by request code. In the three report branches, a false status on page 1 shows a
     * dialog whose OK leaves the screen, E_154 stops paging, and otherwise the page's names,
     * counts and rows are merged into the shared state. Any exception is logged and, on page 1
     * only, also shown as a dialog.
     */
    @Override
    public void onResponseSuccess(int reqCode, Object result) {
        try {
            // A null result throws here and lands in the catch below.
            String responseString = result.toString();
            // Matched case-insensitively; the dialog's OK also pops the fragment.
            if (responseString.equalsIgnoreCase("Error")) {
                noRecorddialgueWithButton(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else {
                BeckettCustomLog.debug("responseString", responseString);
                switch (reqCode) {
                    case REQ_CODE:
                        GradingPopReportListResp gradingPopReportListResp = eng.Grading_Res_ProcessPopupReportList(responseString);
                        // This equals test is case-sensitive, so a status of "False" on page 1
                        // misses it and goes on to the E_154 check instead.
                        if (gradingPopReportListResp.status.equals("false") && pageCount == 1) {
                            noRecorddialgueWithButton(context, gradingPopReportListResp.msg);
                        } else if (gradingPopReportListResp.status.equalsIgnoreCase("false") && gradingPopReportListResp.status_code != null && gradingPopReportListResp.status_code.equalsIgnoreCase("E_154")) {
                            scrollStatus = false;
                        } else {
                            // A reply without result.player_names throws JSONException here,
                            // before any sums or rows change, so the page is dropped as a whole.
                            JSONObject playerJsonObject = new JSONObject(responseString)
                                    .getJSONObject("result").getJSONObject("player_names");
                            Iterator<String> iteratorPlayerKeys = playerJsonObject.keys();
                            // The TreeMap orders names by key string, so "0" sorts ahead of keys
                            // that begin with 1 to 9.
                            Map<String, String> mapPlayer = new TreeMap<>();
                            while (iteratorPlayerKeys.hasNext()) {
                                String key = iteratorPlayerKeys.next();
                                mapPlayer.put(key, playerJsonObject.getString(key));
                            }
                            // In this mode an entry "0" mapped to Total is added again with each
                            // page.
                            mapPlayer.put("0", "Total");
                            playerNameTree.putAll(mapPlayer);

                            List<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> entGradingMatchPopRespResultGradeSummList =
                                    gradingPopReportListResp.result.grade_summary_data;
                            // Adds every row's counts to the running sums. Example: page-1 rows
                            // with fg10 "2" and "3" give fg10 5, and a page-2 row with "4" raises
                            // it to 9.
                            if (entGradingMatchPopRespResultGradeSummList.size() > 0) {
                                for (int i = 0; i < entGradingMatchPopRespResultGradeSummList.size(); i++) {

                                    fg10 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg10);
                                    fg15 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg15);
                                    fg20 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg20);
                                    fg25 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg25);
                                    fg30 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg30);
                                    fg35 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg35);
                                    fg40 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg40);
                                    fg45 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg45);
                                    fg50 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg50);
                                    fg55 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg55);
                                    fg60 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg60);
                                    fg65 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg65);
                                    fg70 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg70);
                                    fg75 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg75);
                                    fg80 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg80);
                                    fg85 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg85);
                                    fg90 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg90);
                                    fg95 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg95);
                                    fg100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fg100);
                                    fgB100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(i).fgB100);

                                }
                            }

                            // Overwritten by each applied page, even an empty one.
                            total_records = gradingPopReportListResp.result.total_records;
                            // The previous page's total row gives way to one built from the sums
                            // over all pages received, after this page's rows.
                            if (pageCount > 1) listItem.remove(listItem.size() - 1);
                            listItem.addAll(entGradingMatchPopRespResultGradeSummList);
                            listItem.add(setTotalValue());
                            refreshListViewItems();
                            LoadListViews();
                            // Set even for a page with no rows, so the next scroll end may request
                            // another page.
                            scrollStatus = true;

                        }
                        break;
                    case REQ_CODE_SET_POP_REPORT:
                        BeckettCustomLog.error("responseString ", responseString);
                        GradingPopReportListResp gradingSetPopReportListResp = eng.Grading_Res_ProcessPopupReportList(responseString);
                        // Same status handling as the combined report, applied to the set report's
                        // reply.
                        if (gradingSetPopReportListResp.status.equals("false") && pageCount == 1) {
                            noRecorddialgueWithButton(context, gradingSetPopReportListResp.msg);
                        } else if (gradingSetPopReportListResp.status.equalsIgnoreCase("false") && gradingSetPopReportListResp.status_code != null && gradingSetPopReportListResp.status_code.equalsIgnoreCase("E_154")) {
                            scrollStatus = false;
                        } else {
                            // Player names come from result.player_names here as well; a missing
                            // object throws before any state changes.
                            JSONObject playerJsonObject = new JSONObject(responseString)
                                    .getJSONObject("result").getJSONObject("player_names");
                            Iterator<String> iteratorPlayerKeys = playerJsonObject.keys();
                            Map<String, String> mapPlayer = new TreeMap<>();
                            while (iteratorPlayerKeys.hasNext()) {
                                String key = iteratorPlayerKeys.next();
                                mapPlayer.put(key, playerJsonObject.getString(key));
                            }
                            playerNameTree.putAll(mapPlayer);

                            // This branch adds a "Total" key mapped to itself, where the combined
                            // branch uses "0"; both sort into the TreeMap by string order.
                            playerNameTree.put("Total", "Total");
                            List<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> entGradingMatchPopRespResultGradeSummList =
                                    gradingSetPopReportListResp.result.grade_summary_data;
                            // Adds each row's counts to the running sums, the same way as in the
                            // combined branch.
                            if (entGradingMatchPopRespResultGradeSummList.size() > 0) {
                                for (int f = 0; f < entGradingMatchPopRespResultGradeSummList.size(); f++) {
                                    fg10 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg10);
                                    fg15 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg15);
                                    fg20 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg20);
                                    fg25 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg25);
                                    fg30 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg30);
                                    fg35 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg35);
                                    fg40 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg40);
                                    fg45 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg45);
                                    fg50 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg50);
                                    fg55 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg55);
                                    fg60 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg60);
                                    fg65 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg65);
                                    fg70 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg70);
                                    fg75 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg75);
                                    fg80 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg80);
                                    fg85 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg85);
                                    fg90 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg90);
                                    fg95 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg95);
                                    fg100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fg100);
                                    fgB100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(f).fgB100);
                                }
                            }
                            // Only a page with rows updates total_records, the header and the
                            // list; an empty page ends paging.
                            if (entGradingMatchPopRespResultGradeSummList.size() > 0) {
                                total_records = gradingSetPopReportListResp.result.total_records;
                                // The header takes the set name from the page's first row and is
                                // rewritten on every page.
                                tvPopReportName.setText(entGradingMatchPopRespResultGradeSummList.get(0).set_name);
                                if (pageCount > 1) listItem.remove(listItem.size() - 1);
                                listItem.addAll(entGradingMatchPopRespResultGradeSummList);
                                listItem.add(setTotalValue());
                                refreshListViewItems();
                                LoadListViews();
                                scrollStatus = true;
                            } else {
                                scrollStatus = false;

                            }

                        }
                        break;
                    case REQ_CODE_PLAYER_POP_REPORT:
                        BeckettCustomLog.error("responseString ", responseString);
                        GradingPopReportListResp gradingPlayerPopReportListResp = eng.Grading_Res_ProcessPopupReportList(responseString);
                        if (gradingPlayerPopReportListResp.status.equals("false") && pageCount == 1) {
                            noRecorddialgueWithButton(context, gradingPlayerPopReportListResp.msg);
                        } else if (gradingPlayerPopReportListResp.status.equalsIgnoreCase("false") && gradingPlayerPopReportListResp.status_code != null && gradingPlayerPopReportListResp.status_code.equalsIgnoreCase("E_154")) {
                            scrollStatus = false;
                        } else {
                            // The player report lists set names under result.sets, so in this mode
                            // playerNameTree maps set keys to names.
                            JSONObject playerJsonObject = new JSONObject(responseString)
                                    .getJSONObject("result").getJSONObject("sets");
                            Iterator<String> iteratorPlayerKeys = playerJsonObject.keys();
                            Map<String, String> mapPlayer = new TreeMap<>();
                            while (iteratorPlayerKeys.hasNext()) {
                                String key = iteratorPlayerKeys.next();
                                mapPlayer.put(key, playerJsonObject.getString(key));
                            }
                            // No total key is added to the name tree in this branch.
                            playerNameTree.putAll(mapPlayer);
                            List<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> entGradingMatchPopRespResultGradeSummList =
                                    gradingPlayerPopReportListResp.result.grade_summary_data;
                            if (entGradingMatchPopRespResultGradeSummList.size() > 0) {
                                for (int pr = 0; pr < entGradingMatchPopRespResultGradeSummList.size(); pr++) {
                                    fg10 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg10);


                                    fg15 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg15);
                                    fg20 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg20);
                                    fg25 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg25);
                                    fg30 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg30);
                                    fg35 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg35);
                                    fg40 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg40);
                                    fg45 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg45);
                                    fg50 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg50);
                                    fg55 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg55);
                                    fg60 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg60);
                                    fg65 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg65);
                                    fg70 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg70);
                                    fg75 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg75);
                                    fg80 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg80);
                                    fg85 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg85);
                                    fg90 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg90);
                                    fg95 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg95);
                                    fg100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fg100);
                                    fgB100 += Integer.parseInt(entGradingMatchPopRespResultGradeSummList.get(pr).fgB100);
                                }
                            }
                            if (entGradingMatchPopRespResultGradeSummList.size() > 0) {
                                // scrollStatus is set here, before the rows are merged, so it is
                                // already true if a later step throws.
                                scrollStatus = true;
                                total_records = gradingPlayerPopReportListResp.result.total_records;
                                // selectedPlayerName may be null, in which case the header shows
                                // no text.
                                tvPopReportName.setText(selectedPlayerName);
                                if (pageCount == 1) {
                                    listItem.addAll(entGradingMatchPopRespResultGradeSummList);
                                    listItem.add(setTotalValue());
                                } else {
                                    // Replace the previous page's total row with a recalculated one
                                    listItem.remove(listItem.get(listItem.size() - 1));
                                    listItem.addAll(entGradingMatchPopRespResultGradeSummList);
                                    listItem.add(setTotalValue());
                                }
                                refreshListViewItems();
                                LoadListViews();
                            } else {
                                scrollStatus = false;
                            }
                        }
                        break;


                }
            }
        } catch (Exception e) {
            // On page 1 a failure shows a dialog whose OK leaves the screen; on later pages it is
            // only logged, and unless the player branch had already set scrollStatus, paging stops
            // there.
            BeckettCustomLog.error(e);
            if (pageCount == 1)
                noRecorddialgueWithButton(context, "No sets found. Please try again.");
        }
    }

    /**
     * Builds the synthetic last row from the running sums; set_name and price_item_id read Total
     * and card_num is empty. Returns null only if building it throws.
     */
    private GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData setTotalValue() {
        GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData entGradingMatchPopRespResultGradeSummData = null;
        try {
            entGradingMatchPopRespResultGradeSummData = new GradingPopReportListResp().new entGradingMatchPopRespResultGradeSummData();
            entGradingMatchPopRespResultGradeSummData.set_name = "Total";
            entGradingMatchPopRespResultGradeSummData.price_item_id = "Total";
            entGradingMatchPopRespResultGradeSummData.card_num = "";
            // Each count is stored as text, the same form the server rows hold, e.g. fg10 9
            // becomes "9".
            entGradingMatchPopRespResultGradeSummData.fg10 = fg10 + "";
            entGradingMatchPopRespResultGradeSummData.fg15 = fg15 + "";
            entGradingMatchPopRespResultGradeSummData.fg20 = fg20 + "";
            entGradingMatchPopRespResultGradeSummData.fg25 = fg25 + "";
            entGradingMatchPopRespResultGradeSummData.fg30 = fg30 + "";
            entGradingMatchPopRespResultGradeSummData.fg35 = fg35 + "";
            entGradingMatchPopRespResultGradeSummData.fg40 = fg40 + "";
            entGradingMatchPopRespResultGradeSummData.fg45 = fg45 + "";
            entGradingMatchPopRespResultGradeSummData.fg50 = fg50 + "";
            entGradingMatchPopRespResultGradeSummData.fg55 = fg55 + "";
            entGradingMatchPopRespResultGradeSummData.fg60 = fg60 + "";
            entGradingMatchPopRespResultGradeSummData.fg65 = fg65 + "";
            entGradingMatchPopRespResultGradeSummData.fg70 = fg70 + "";
            entGradingMatchPopRespResultGradeSummData.fg75 = fg75 + "";
            entGradingMatchPopRespResultGradeSummData.fg80 = fg80 + "";
            entGradingMatchPopRespResultGradeSummData.fg85 = fg85 + "";
            entGradingMatchPopRespResultGradeSummData.fg90 = fg90 + "";
            entGradingMatchPopRespResultGradeSummData.fg95 = fg95 + "";
            entGradingMatchPopRespResultGradeSummData.fg100 = fg100 + "";
            entGradingMatchPopRespResultGradeSummData.fgB100 = fgB100 + "";
            // card_total is the sum of all twenty counters, e.g. fg10 9, fg95 4 and every other
            // counter 0 give "13".
            entGradingMatchPopRespResultGradeSummData.card_total = (fg10 + fg15 + fg20 + fg25 + fg30 + fg35 + fg40 + fg45 + fg50 + fg55 + fg60 + fg65 + fg70
                    + fg75 + fg80 + fg85 + fg90 + fg95 + fg100 + fgB100) + "";
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return entGradingMatchPopRespResultGradeSummData;
    }

    /**
     * Notifies all five adapters, so hidden lists are current when the band changes; only the
     * first adapter is also handed playerNameTree, after its notify call.
     */
    private void refreshListViewItems() {
        try {
            adapter.notifyDataSetChanged();
            adapter.setPlayerNameTree(playerNameTree);
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            adapter4.notifyDataSetChanged();
            adapter5.notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Creates the five adapters, each given listItem, playerNameTree, the fragment manager and
     * this fragment, and sets each on its list; it must run after those fields exist, as
     * onCreateView arranges.
     */
    private void setListView() {
        try {
            adapter = new PopReportResultStatsAdapter(context, 0, listItem, fragmentManager, playerNameTree, this);
            listViewForPopReportStats.setAdapter(adapter);
            adapter2 = new PopReportResultStats3045Adapter(context, 0, listItem, fragmentManager, playerNameTree, this);
            listViewForPopReportStats2.setAdapter(adapter2);
            adapter3 = new PopReportResultStats5065Adapter(context, 0, listItem, fragmentManager, playerNameTree, this);
            listViewForPopReportStats3.setAdapter(adapter3);
            adapter4 = new PopReportResultStats7085Adapter(context, 0, listItem, fragmentManager, playerNameTree, this);
            listViewForPopReportStats4.setAdapter(adapter4);
            adapter5 = new PopReportResultStats9010Adapter(context, 0, listItem, fragmentManager, playerNameTree, this);
            listViewForPopReportStats5.setAdapter(adapter5);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }

    /**
     * Maps spinnerState to header labels and the single visible list: 1 shows the 9.0 to 10 band
     * in the fifth list, 2 the 7.0 to 8.5 band in the fourth, 3 the 5.0 to 6.5 band in the third,
     * 4 the 3.0 to 4.5 band in the second, and 5 the 1.0 to 2.5 band in the first. Every branch
     * resets all five header colors and txvPOPH5's visibility, so no styling carries over from the
     * previous band.
     */
    private void LoadListViews() {
        try{
        // Band 1.0 to 2.5 in the first list; only four header cells show, with txvPOPH5 hidden.
        if (spinnerState == 5) {
            txvPOPH1.setText("1.0");
            txvPOPH2.setText("1.5");
            txvPOPH3.setText("2.0");
            txvPOPH4.setText("2.5");
            txvPOPH4.setVisibility(View.VISIBLE);
            txvPOPH5.setVisibility(View.GONE);
            txvPOPH5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH5.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH4.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            listViewForPopReportStats.setVisibility(View.VISIBLE);
            listViewForPopReportStats2.setVisibility(View.GONE);
            listViewForPopReportStats3.setVisibility(View.GONE);
            listViewForPopReportStats4.setVisibility(View.GONE);
            listViewForPopReportStats5.setVisibility(View.GONE);
        } else if (spinnerState == 4) {
            txvPOPH1.setText("3.0");
            txvPOPH2.setText("3.5");
            txvPOPH3.setText("4.0");
            txvPOPH4.setText("4.5");
            txvPOPH4.setVisibility(View.VISIBLE);
            txvPOPH5.setVisibility(View.GONE);
            txvPOPH5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH5.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH4.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            listViewForPopReportStats.setVisibility(View.GONE);
            listViewForPopReportStats2.setVisibility(View.VISIBLE);
            listViewForPopReportStats3.setVisibility(View.GONE);
            listViewForPopReportStats4.setVisibility(View.GONE);
            listViewForPopReportStats5.setVisibility(View.GONE);
        } else if (spinnerState == 3) {
            txvPOPH1.setText("5.0");
            txvPOPH2.setText("5.5");
            txvPOPH3.setText("6.0");
            txvPOPH4.setText("6.5");
            txvPOPH4.setVisibility(View.VISIBLE);
            txvPOPH5.setVisibility(View.GONE);
            txvPOPH5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH5.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH4.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            listViewForPopReportStats.setVisibility(View.GONE);
            listViewForPopReportStats2.setVisibility(View.GONE);
            listViewForPopReportStats3.setVisibility(View.VISIBLE);
            listViewForPopReportStats4.setVisibility(View.GONE);
            listViewForPopReportStats5.setVisibility(View.GONE);
        } else if (spinnerState == 2) {
            txvPOPH1.setText("7.0");
            txvPOPH2.setText("7.5");
            txvPOPH3.setText("8.0");
            txvPOPH4.setText("8.5");
            txvPOPH4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_grad, null));
            txvPOPH4.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH5.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH4.setVisibility(View.VISIBLE);
            txvPOPH5.setVisibility(View.GONE);

            listViewForPopReportStats.setVisibility(View.GONE);
            listViewForPopReportStats2.setVisibility(View.GONE);
            listViewForPopReportStats3.setVisibility(View.GONE);
            listViewForPopReportStats4.setVisibility(View.VISIBLE);
            listViewForPopReportStats5.setVisibility(View.GONE);
        } else if (spinnerState == 1) {
            txvPOPH1.setText("9.0");
            txvPOPH2.setText("9.5");
            txvPOPH3.setText("10");

            txvPOPH5.setText("10");
            txvPOPH5.setVisibility(View.VISIBLE);

            txvPOPH4.setText("Total");
            txvPOPH4.setVisibility(View.VISIBLE);

            txvPOPH5.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
            txvPOPH5.setTextColor(ResourcesCompat.getColor(getResources(), R.color.yellow_grad, null));

            txvPOPH3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.yellow_grad, null));
            txvPOPH3.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.yellow_grad, null));
            txvPOPH2.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_grad, null));
            txvPOPH1.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            txvPOPH4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            txvPOPH4.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

            listViewForPopReportStats.setVisibility(View.GONE);
            listViewForPopReportStats2.setVisibility(View.GONE);
            listViewForPopReportStats3.setVisibility(View.GONE);
            listViewForPopReportStats4.setVisibility(View.GONE);
            listViewForPopReportStats5.setVisibility(View.VISIBLE);
        }
    } catch (Exception e) {
        BeckettCustomLog.error(e);
    }

    }

    /**
     * Requests the next page for the current mode when the list reaches its end; each request
     * clears scrollStatus first, so further scroll ends do nothing until a response or timeout
     * sets it again. The lookup mode and unknown keys have no case and never page.
     */
    @Override
    public void onScrollEnd(int lastVisibleItem, int totalItemCount) {
        try {
            switch (fragmentKey) {
                case "GRADING_POP_REPORT_FRAGMENT_TAG":
                    // The network check comes before the paging test, so while offline every
                    // scroll end shows the dialog, even when no page would be requested.
                    if (activity.isNetworkAvailable()) {
                        // Pages only while the last visible position is below the server's total
                        // and that total exceeds 10. Example: total_records 25, lastVisibleItem 12
                        // and scrollStatus true request page 2; with total_records 8, no further
                        // page is ever requested.
                        if (lastVisibleItem < total_records && total_records > 10 && scrollStatus == true) {
                            scrollStatus = false;
                            pageCount = pageCount + 1;
                            eng.Grading_Req_GetPopupReportList(context, true, this, REQ_CODE, pageCount, setName, playerName, sportId);
                        }
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case "GRADING_POP_REPORT_RESULT_FRAGMENT_TAG":
                    if (setName != null) {
                        if (activity.isNetworkAvailable()) {
                            // Set and player modes ignore total_records and need only
                            // lastVisibleItem above 10: 11 requests the next page and 10 does not;
                            // an empty page or E_154 later stops paging through scrollStatus.
                            if (scrollStatus == true && lastVisibleItem > 10) {
                                scrollStatus = false;
                                pageCount = pageCount + 1;
                                eng.graddingSetMatchPopReport(context, true, this, REQ_CODE_SET_POP_REPORT, pageCount, graddingId, sportId);
                            }
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } else if (playerName != null) {
                        if (activity.isNetworkAvailable()) {
                            if (scrollStatus == true && lastVisibleItem > 10) {
                                scrollStatus = false;
                                pageCount = pageCount + 1;
                                eng.graddingPlayerMatchPopReport(context, true, this, REQ_CODE_PLAYER_POP_REPORT, pageCount, graddingId, sportId);
                            }
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shows a message whose only way out is OK, which dismisses the dialog and also pops this
     * fragment off the back stack, so it is used where the screen has nothing to show.
     */
    private void noRecorddialgueWithButton(Context context, String msg) {
        try {
            // The four-argument ProgressDialog.show creates a dialog that cannot be cancelled, so
            // back does not dismiss it; its window is made transparent and its content is swapped
            // for the message layout.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView tvLoading = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            tvLoading.setText(msg);
            TextView tvOK = (TextView) mProgressDialog.findViewById(R.id.tv_ok);

            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mProgressDialog.dismiss();
                    fragmentManager.popBackStack();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The same message appears for every request code. An increment of pageCount made before a
     * report request is undone, so the same page is requested again on the next scroll.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String fileUrl, String file_path, String setFor, String imageKey) {
        // Only report requests on page 2 or later are rolled back. Example: a timeout on page 3
        // sets pageCount to 2 and scrollStatus to true, so the next scroll end asks for page 3
        // again; a page-1 timeout changes neither, so paging does not start.
        if (pageCount > 1 && (requestCode == REQ_CODE || requestCode == REQ_CODE_SET_POP_REPORT || requestCode == REQ_CODE_PLAYER_POP_REPORT)) {
            pageCount = pageCount - 1;
            scrollStatus = true;
        }
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * Registered through activity.homeBackListener in onCreateView: an open navigation drawer is
     * closed first, and only a back press with the drawer closed pops the fragment.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

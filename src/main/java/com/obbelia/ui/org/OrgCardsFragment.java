/*
 * Shows the cards of one collection as a paged list and lets the user search them, switch between
 * a plain view and a tagged view, pick a layout, and select cards to trash, add to another
 * collection or move to another collection. onCreateView binds the views, reads the collection id
 * from shared preferences and posts three start-up tasks, which load the entries, the layout
 * options and the user's collections through SrvEngine. Every server call carries a request code,
 * and every answer comes back to onResponseSuccess, which switches on that code to fill the entry
 * lists, the spinners and the header. The showTags flag picks which of the two entry lists,
 * adapters and request codes is active. The page and totalRecords fields decide when onScrollEnd
 * asks for more rows.
 */
package com.obbelia.ui.org;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.org.OrgSearchAdapter;
import com.obbelia.adapters.org.ShowTagsAdapter;
import com.obbelia.database.GetOrganizeCollectionVo;
import com.obbelia.database.LayoutOptionsVo;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.org.OrgResultInCollection;
import com.obbelia.entity.org.OrgSearchShowTagsVo;
import com.obbelia.entity.org.OrgSearchVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class OrgCardsFragment extends BaseFragment implements OnScrollLast,
        ParserCallbackInterface, OrgSearchAdapter.OnItemClickListener, OrgSearchAdapter.OnItemLongClickListener,
        ShowTagsAdapter.OnItemChildClickListener, OnHomeBackListener {

    /**
     * Also handed to BaseFragment in onCreate under the "fragmentTag" key.
     */
    private final String TAG = OrgCardsFragment.class.getSimpleName();
    /**
     * Set in onAttach before onCreateView runs. Every SrvEngine call, dialog and adapter in this
     * class uses it.
     */
    private Context context;
    /**
     * Inflated only once. When the fragment comes back from the back stack, onCreateView returns
     * this same view without binding or loading again.
     */
    private View view;
    @BindView(R.id.spinnerCollection)
    public AppCompatSpinner spinnerCollection;
    @BindView(R.id.spinnerLayoutOptions)
    public AppCompatSpinner spinnerLayoutOptions;
    @BindView(R.id.tvSearch)
    public ClearableEditText tvSearch;
    @BindView(R.id.tvOrgDisclaimer)
    public TextView tvOrgDisclaimer;
    @BindView(R.id.btnTrash)
    public Button btnTrash;
    @BindView(R.id.tvCollectionName)
    protected TextView tvCollectionName;
    @BindView(R.id.btnShowTags)
    protected Button btnShowTags;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;
    @BindView(R.id.noDataAvailable)
    public RelativeLayout noDataAvailable;
    @BindView(R.id.tv_noData)
    protected TextView tvNoData;
    @BindView(R.id.rlMainOrgFragment)
    public RelativeLayout rlMainOrgFragment;
    @BindView(R.id.rlFilter)
    protected RelativeLayout rlFilter;
    @BindView(R.id.searchOrg)
    RelativeLayout searchOrg;
    @BindView(R.id.spinnerSelect)
    public AppCompatSpinner spinnerSelectItem;
    @BindView(R.id.btnCancelSelection)
    protected LinearLayout cancelSelectionLayout;
    @BindView(R.id.spinnerAddTo)
    public AppCompatSpinner spinnerAddTo;
    @BindView(R.id.spinnerMoveTo)
    public AppCompatSpinner spinnerMoveTo;
    @BindView(R.id.layAddTo)
    public RelativeLayout lay_AddTo;
    @BindView(R.id.layMoveTo)
    public RelativeLayout moveToParentLayout;
    /**
     * Holds the text of the chosen collection-type spinner item, or the "collections" argument. It
     * is compared against "All Collection".
     */
    private String collectionSpinnerValue;
    /**
     * A null value means no keyword filter. The load paths turn a blank search box into null
     * before they send a request.
     */
    private String searchText;
    /**
     * When true, the screen shows orgResultEntriesTagsList through the tagged adapter and uses the
     * tag request codes. When false, it uses orgResultEntry and REQ_CODE or REQ_CODE_SCROLL.
     */
    private boolean showTags = false;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    /**
     * Static, so it outlives this instance. setRecyclerView replaces it every time the view mode
     * changes, and cancelSelection checks it for null before use.
     */
    public static OrgSearchAdapter organizeAdapter;
    public static final boolean isKeyboardOpened = false;
    private HomeLauncherActivity activity;
    /**
     * True while the list is in multi-select mode. It is set by a long press or by "Select N
     * item", and cleared by cancelSelection and by successful bulk actions.
     */
    private boolean isOnItemClick = false;
    /**
     * Reassigned by each start*Thread method. Every Handler here is created on the thread that
     * runs onCreateView, so whichever one a worker thread reads, its runnable runs on that same
     * thread.
     */
    private Handler mHandler;
    /**
     * Entry ids of the selected cards. These are the payload for the trash, add-to and move-to
     * requests. addAndRemoveItemId toggles single ids, and selectAllItemIds rebuilds the whole
     * list.
     */
    private ArrayList<String> selectedEntriesIds;
    /**
     * Set to true only when the add-to spinner is built from server collections. While it is
     * false, picking an add-to item shows a prompt instead of sending a request. moveToListStatus
     * plays the same role for the move-to spinner.
     */
    private boolean collectionListStatus = false;
    private boolean moveToListStatus = false;
    /**
     * Target collection id found by matching the chosen spinner name against collectionVoList or
     * moveToList.
     */
    private String selectedCollectionId;

    /**
     * Rows for the plain view. setRecyclerView replaces this field with a new list that is bound
     * to the new adapter, so any old reference stops receiving rows.
     */
    private List<OrgResultEntry> orgResultEntry;

    /**
     * Rows for the tagged view. setRecyclerView replaces it the same way as orgResultEntry.
     */
    private List<OrgSearchShowTagsVo.OrgResultShowTagsEntry> orgResultEntriesTagsList;
    /**
     * Both lists start with a placeholder entry at index 0, followed by the same server collection
     * objects in the same order.
     */
    private List<GetOrganizeCollectionVo> collectionVoList, moveToList;
    private SharedPreferences mSharedPreference;
    /**
     * Backing list for the select spinner. It is cleared and refilled by setSelectSpinnerAdapter,
     * so it must exist before setRecyclerView first runs.
     */
    private List<String> selectArray;
    /**
     * Collection being shown, sent with every load and bulk request. "0" hides the move-to
     * controls, and "3000002" switches the screen to the trash behaviour that the existing trash
     * comment and the "Empty Trash" text mark.
     */
    private String collectionId = "0";
    /**
     * Request codes that pass through SrvEngine and come back to onResponseSuccess, where each one
     * picks the branch that parses the reply.
     */
    private static final int REQ_CODE_GET_LAYOUT_OPTIONS = 130;
    private static final int REQ_CODE_ORGANIZE_COLLECTION = 131;
    private static final int REQ_CODE_MOVE_TO_TRASH = 132;
    private static final int REQ_CODE = 133;
    private static final int LOAD_LAYOUT_ENTRIES_SHOW_TAGS = 134;
    /**
     * Next-page load for the tagged view. It appends rows, while LOAD_LAYOUT_ENTRIES_SHOW_TAGS
     * replaces them.
     */
    private static final int LOAD_LAYOUT_ENTRIES_SHOW_TAGS_SCROLL = 140;
    private static final int REMOVE_ENTRIES_FROM_COLLECTON = 135;
    private static final int ADD_ENTRIES_TO_COLLECTON = 137;
    private static final int MOVE_ENTRIES_TO_COLLECTON = 138;
    private static final int REQ_CODE_EMPTY_TRASH = 139;

    private int totalRecords = 0;   //total no of records available
    /**
     * Number of rows loaded in the active list. It appears in the "Select N item" label, and
     * onItemSelected rebuilds the same string to recognise that choice.
     */
    private int totalLoadRecords = 0;
    /**
     * One-based page number sent with each load. Every fresh load resets it to 1, and onScrollEnd
     * increments it before it asks for the next page.
     */
    private int page = 1;
    private String collectionName;
    /**
     * Tracks whether rlFilter is visible. The filter icon toggles both the flag and the
     * visibility.
     */
    private boolean filterstatus = true;
    private static final int REQ_CODE_SCROLL = 136;
    /**
     * Guards layout spinner position 1 in onItemSelected. A selection at that position reloads
     * only once this is true.
     */
    private boolean layoutOption = false;

    public OrgCardsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is not forwarded to BaseFragment. It receives a fresh Bundle that carries
        // only this fragment's tag.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A second call after a back-stack return only registers this fragment as the back handler
        // again, so the loaded list and the selection survive.
        if (view != null) {
            activity.homeBackListener = this;
            return view;
        }
        view = inflater.inflate(R.layout.fragment_search_collection, container, false);
        try {
            // The field already holds the value stored by onAttach. The cast below needs the host
            // to be HomeLauncherActivity, and a ClassCastException would fall into the catch at
            // the end and skip the rest of setup.
            context = this.context;
            activity = (HomeLauncherActivity) context;
            closeKeyboard(context);
            // Must run before any @BindView field is touched. Every call below depends on the
            // bound views.
            ButterKnife.bind(this, view);
            eng = new SrvEngine(context);
            fragmentManager = activity.getSupportFragmentManager();
            sendEventsToFirebase(activity, "Organize_Your_Collections");
            mixpanelMethods.trackOragniseCard();

            // Lets HomeLauncherActivity pass its home/back press to onHomeBackClick.
            activity.homeBackListener = this;
            activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);
            // Entries come from the collection_type array resource. checkForDataAvailability
            // chooses index 1 when the arguments ask for "All Collection", so that entry is
            // expected at position 1.
            List<String> collectionValues = Arrays.asList(getResources().getStringArray(R.array.collection_type));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_left_align_item_organise, R.id.tvCustom, collectionValues);
            spinnerCollection.setAdapter(dataAdapter);

            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
            // Without a network the main layout is hidden and a message is shown. The start-up
            // tasks below still run and show their own offline messages.
            if (isNetworkAvailable(context)) {
                rlMainOrgFragment.setVisibility(View.VISIBLE);
            } else {
                dialgueWithButton(context, "No Internet Connection");
                rlMainOrgFragment.setVisibility(View.GONE);
            }
            // layoutOption records whether a layout value was left over from an earlier screen.
            // Either way, the layout is then set to collection_internal_default, so the first load
            // always uses the default layout.
            if (AllCollectionFragment.layout != null) {
                layoutOption = true;
            } else {
                AllCollectionFragment.layout = "collection_internal_default";
            }
            AllCollectionFragment.layout = "collection_internal_default";

            selectedEntriesIds = new ArrayList<>();
            collectionVoList = new ArrayList<>();
            moveToList = new ArrayList<>();

            // The collection to show is read from the shared "COLLECTION_ID" preference. When it
            // is absent, the "0" default stays.
            if (mSharedPreference.getString("COLLECTION_ID", null) != null) {
                collectionId = mSharedPreference.getString("COLLECTION_ID", null);
            }
            // StatisticsFragment.showTags carries the view mode across screens, for example back
            // from the card detail screen where onItemClick stored it. It is consumed once and
            // reset to false so a later entry starts in the plain view.
            showTags = StatisticsFragment.showTags;
            StatisticsFragment.showTags = false;

            if ("3000002".equalsIgnoreCase(collectionId)) {
                btnTrash.setText("Empty Trash");
            }
            // selectArray must exist before setRecyclerView, because that method ends in
            // setSelectSpinnerAdapter, which clears and refills this list.
            selectArray = new ArrayList<>();
            setRecyclerView();
            page = 1;
            // With collection id "0" there is no source collection to move from, so the move-to
            // controls are hidden.
            if (collectionId.equalsIgnoreCase("0")) {
                moveToParentLayout.setVisibility(View.INVISIBLE);
                spinnerMoveTo.setVisibility(View.GONE);

            }

            // If locally stored statistics and search results exist, the header is filled from
            // them before any network reply. For example, a stored name of "Main" with entries
            // "42" shows "Main (42)".
            List<StatisticsDataVo> statisticsDataVoList = StatisticsDataVo.listAll(StatisticsDataVo.class);
            List<OrgSearchResultVo> orgSearchResultVoList = OrgSearchResultVo.listAll(OrgSearchResultVo.class);

            collectionName = StatisticsFragment.collectionName;
            if (statisticsDataVoList.size() > 0 && orgSearchResultVoList.size() > 0) {
                collectionName = orgSearchResultVoList.get(0).getCollectionName();
                String entries = statisticsDataVoList.get(0).getEntries();
                // A non-numeric entries value throws NumberFormatException. The outer catch only
                // logs it, so the three start-up tasks and the key listener below would not be set
                // up.
                totalRecords = Integer.parseInt(entries);
                tvCollectionName.setText(collectionName + " (" + totalRecords + ")");
            }

            // The three tasks are posted from separate threads, so their runnables may run in any
            // order. Each one sends its own request, and each request's reply is handled on its
            // own by its request code.
            startOrganizeDataThread();
            startLayoutOptionThread();
            startCollectionThread();
            setOnKeyListener();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onResume() {
        // Repeats the back-handler registration and toolbar setup from onCreateView, since another
        // screen may have taken them while this one was hidden.
        super.onResume();
        activity.homeBackListener = this;
        activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);

    }

    /**
     * Starts a thread that only posts checkForDataAvailability back to mHandler. The load
     * therefore runs on the thread that created the Handler, after the current onCreateView call
     * has returned.
     */
    private void startOrganizeDataThread() {
        // new Handler() attaches to the calling thread's Looper, which is what makes the posted
        // runnable run on that thread.
        mHandler = new Handler();
        Thread t = new Thread() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkForDataAvailability();
                    }
                });
            }
        };
        t.start();
    }

    /**
     * Same post-back pattern as startOrganizeDataThread, for the layout options: stored options
     * are used if present, otherwise they are fetched.
     */
    private void startLayoutOptionThread() {
        mHandler = new Handler();
        Thread t = new Thread() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isLayoutOptionDataAvailable();
                    }
                });
            }
        };
        t.start();
    }

    /**
     * Same post-back pattern. It requests the user's collections with
     * REQ_CODE_ORGANIZE_COLLECTION, and that reply fills the add-to and move-to spinners.
     */
    private void startCollectionThread() {
        mHandler = new Handler();
        Thread t = new Thread() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isNetworkAvailable(context)) {
                            eng.getOrganizeCollectionApi(context, true, OrgCardsFragment.this, REQ_CODE_ORGANIZE_COLLECTION);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }

                    }
                });
            }
        };
        t.start();
    }

    /**
     * Chooses the first load. If the fragment was opened with arguments, it restores the search
     * keyword and collection type from them and loads page 1. Otherwise it falls back to
     * checkForIsOrgEntryAvailable, which takes the keyword from the search box.
     */
    private void checkForDataAvailability() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                searchText = bundle.getString("SEARCHED_KEYWORD");
                tvSearch.setText(searchText);
                collectionSpinnerValue = bundle.getString("collections");
                page = 1;
                // For "All Collection", the count is reset to 0 and the type spinner is moved to
                // index 1. The header shows the name from StatisticsFragment until the reply
                // supplies the real total.
                if (collectionSpinnerValue.equalsIgnoreCase("All Collection")) {
                    collectionName = StatisticsFragment.collectionName;
                    totalRecords = 0;
                    spinnerCollection.setSelection(1);
                }
                if (isNetworkAvailable(context)) {
                    tvCollectionName.setText(collectionName + " (" + totalRecords + ")");
                    // The reply branch follows the current view mode.
                    // LOAD_LAYOUT_ENTRIES_SHOW_TAGS parses tagged rows, and REQ_CODE parses plain
                    // rows.
                    int REQ_CODE_SHOW_TAGS = REQ_CODE;
                    if (showTags) {
                        REQ_CODE_SHOW_TAGS = LOAD_LAYOUT_ENTRIES_SHOW_TAGS;
                    }
                    eng.getOrganizeCollectionData(context, true, "Searching cards", this, REQ_CODE_SHOW_TAGS,
                            collectionId, searchText, String.valueOf(showTags),
                            page, AllCollectionFragment.layout);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            } else {
                checkForIsOrgEntryAvailable();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Wires the search box. Pressing Enter runs a search, and emptying the box reloads the
     * unfiltered list.
     */
    private void setOnKeyListener() {
        try {
            tvSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Only the key-down half of Enter acts, so a single press starts one search
                    // and not two. Returning true consumes the key. The selection is dropped
                    // because the list it refers to is about to be replaced.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN)
                            && (keyCode == KeyEvent.KEYCODE_ENTER)) {

                        searchOrgCards();
                        cancelSelection();
                        return true;
                    }
                    return false;
                }
            });
            tvSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only an empty box triggers anything here, so typing does not send requests.
                    // A search runs only on Enter or on the search button.
                    String editedTest = tvSearch.getText().toString();
                    if (editedTest.length() == 0) {
                        searchText = "";
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            // Clears the stored keyword so a later checkForDataAvailability does
                            // not restore the old search text.
                            bundle.putString("SEARCHED_KEYWORD", null);
                        }
                        checkForIsOrgEntryAvailable();

                    }
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Runs a keyword search on page 1 after dropping every loaded row and the local cached tables.
     * A blank keyword is rejected with a prompt, and no request is sent.
     */
    private void searchOrgCards() {
        try {
            if (isNetworkAvailable(context)) {
                closeKeyboard(context);
                searchText = tvSearch.getText().toString();
                if (searchText.trim().length() > 0) {
                    // Both lists are cleared so the adapter shows nothing while the request is in
                    // flight, whichever view mode is active.
                    orgResultEntriesTagsList.clear();
                    orgResultEntry.clear();
                    StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                    OrgResultEntry.deleteAll(OrgResultEntry.class);
                    // Dropping the recycled view holders means rows bound to the old results are
                    // not reused for the new ones.
                    recyclerview.getRecycledViewPool().clear();
                    organizeAdapter.notifyDataSetChanged();
                    closeKeyboard(context);
                    if (collectionSpinnerValue.equalsIgnoreCase("All Collection")) {
                    }
                    page = 1;
                    orgResultEntry.clear();
                    int REQ_CODE_SHOW_TAGS = REQ_CODE;
                    if (showTags) {
                        REQ_CODE_SHOW_TAGS = LOAD_LAYOUT_ENTRIES_SHOW_TAGS;
                    }
                    eng.getOrganizeCollectionData(context, true, "Searching cards", this, REQ_CODE_SHOW_TAGS, collectionId, searchText,
                            showTags + "", page, AllCollectionFragment.layout);
                } else {
                    dialgueWithButton(context, "Please enter any search term");
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Uses the LayoutOptionsVo rows stored by an earlier reply when any exist. Otherwise it
     * fetches the options, and the REQ_CODE_GET_LAYOUT_OPTIONS branch stores them and builds the
     * spinner.
     */
    private void isLayoutOptionDataAvailable() {
        try {
            List<LayoutOptionsVo> optionsVoList = LayoutOptionsVo.listAll(LayoutOptionsVo.class);
            if (optionsVoList.size() > 0) {
                setLayoutOptionsAdapter();
            } else if (isNetworkAvailable(context)) {
                eng.getLayoutOptionsApi(context, true, this, REQ_CODE_GET_LAYOUT_OPTIONS);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Reloads page 1 of the current collection with the search box text as the filter. A blank box
     * sends a null keyword. The no-data view is hidden first so the list area is visible while the
     * request runs.
     */
    private void checkForIsOrgEntryAvailable() {
        try {
            closeKeyboard(context);
            noDataAvailable.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            if (isNetworkAvailable(context)) {
                searchText = tvSearch.getText().toString();
                // Whitespace-only input counts as no search, so searchText becomes null and the
                // server gets no keyword.
                if (searchText.trim().length() > 0) {
                    searchText = tvSearch.getText().toString();
                } else {
                    searchText = null;
                }
                page = 1;
                int REQ_CODE_SHOW_TAGS = REQ_CODE;
                if (showTags) {
                    REQ_CODE_SHOW_TAGS = LOAD_LAYOUT_ENTRIES_SHOW_TAGS;
                }
                eng.getOrganizeCollectionData(context, true, "Loading please wait...", this, REQ_CODE_SHOW_TAGS,
                        collectionId, searchText, showTags + "", page, AllCollectionFragment.layout);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds a fresh adapter for the current showTags mode over two new, empty lists. Callers set
     * showTags first, then call this, and then request data that fills the new lists.
     */
    private void setRecyclerView() {
        try {
            recyclerview.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(layoutManager);
            // Fresh list objects replace the old ones. The adapter built below holds these, so
            // rows must be added to the fields after this call and not to references taken before
            // it.
            orgResultEntriesTagsList = new ArrayList<>();
            orgResultEntry = new ArrayList<>();
            // The tagged adapter gets the tags list, and the plain adapter gets orgResultEntry
            // along with the flag. The button label shows the action that will switch to the other
            // mode.
            if (showTags) {
                btnShowTags.setText("Hide Tags");
                organizeAdapter = new OrgSearchAdapter(context, orgResultEntriesTagsList, this, this, this, this);
                recyclerview.setAdapter(organizeAdapter);
            } else {
                btnShowTags.setText("Show Tags");
                organizeAdapter = new OrgSearchAdapter(context, orgResultEntry, showTags, this, this, this, this);
                recyclerview.setAdapter(organizeAdapter);
            }
            setSelectSpinnerAdapter();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }

    /**
     * Rebuilds the select spinner from the active list's size and from isOnItemClick. Callers run
     * it after every change to the rows or to the selection mode so the labels and counts stay
     * current.
     */
    private void setSelectSpinnerAdapter() {
        try {
            if(showTags){
                totalLoadRecords =  orgResultEntriesTagsList.size();
            }else {
                totalLoadRecords =  orgResultEntry.size();
            }
            BeckettCustomLog.error("totalLoadRecords ",  totalLoadRecords+"");
            selectArray.clear();
            // Index 0 is a disabled hint. Index 1 appears only when rows are loaded. For example,
            // 20 plain rows outside selection mode give ["Select item", "Select 20 item"], and
            // inside selection mode give ["Unselect item", "Unselect 20 item"].
            if (isOnItemClick) {
                selectArray.add("Unselect item");
                if(totalLoadRecords>0)   {  selectArray.add("Unselect "+ totalLoadRecords+" item");}
            } else {
                selectArray.add("Select item");
                if(totalLoadRecords>0)   {  selectArray.add("Select "+ totalLoadRecords+" item");}

            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, selectArray) {

                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    v.setBackgroundResource(R.drawable.grey_boundry_opg_card);
                    TextView tv = v.findViewById(R.id.tvCustom);

                    // Set the disable item text color
                    if (position == 0) {
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setTextColor(Color.WHITE);
                    }

                    return v;
                }

                @Override
                public boolean isEnabled(int position) {

                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }


            }
                    ;
            spinnerSelectItem.setAdapter(dataAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds the layout spinner with a "Select Layout" hint at index 0, followed by each stored
     * layout name in listAll order. onItemSelected maps positions 1, 2 and 3 to the default,
     * pricing and trade layouts, so the stored order must match that mapping.
     */
    private void setLayoutOptionsAdapter() {
        try {
            List<LayoutOptionsVo> optionsVoList = LayoutOptionsVo.listAll(LayoutOptionsVo.class);
            List<String> list = new ArrayList<>();
            list.add("Select Layout");
            for (LayoutOptionsVo vo : optionsVoList) {
                list.add(vo.getLayoutName());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, list) {

                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    TextView tv = v.findViewById(R.id.tvCustom);
                    // Set the disable item text color
                    if (position == 0) {
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return v;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            spinnerLayoutOptions.setAdapter(dataAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fills the add-to spinner from collectionVoList, whose index 0 is the "Add to collection"
     * placeholder made in the collections reply. It then sets the trash-specific visibility.
     */
    private void setCollectionAdapter() {
        try {
            // An empty list means the collections reply has not arrived yet or failed. In that
            // case the add_to array resource is shown, and collectionListStatus stays false, so a
            // selection only shows a prompt.
            if (collectionVoList.size() > 0) {
                collectionListStatus = true;
                List<String> list = new ArrayList<>();

                for (GetOrganizeCollectionVo vo : collectionVoList) {
                    list.add(vo.getCollectionName());
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, list) {

                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        TextView tv = v.findViewById(R.id.tvCustom);
                        // Set the disable item text color
                        if (position == 0) {
                            tv.setTextColor(Color.GRAY);
                        } else {
                            tv.setTextColor(Color.BLACK);
                        }
                        return v;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            // Disable the first item from Spinner
                            // First item will be use for hint
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
                spinnerAddTo.setAdapter(dataAdapter);
            } else {
                collectionListStatus = false;
                List<String> collectionValues = Arrays.asList(getResources().getStringArray(R.array.add_to));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_left_align_item, R.id.tvCustom, collectionValues);
                spinnerAddTo.setAdapter(dataAdapter);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // In the trash, cards cannot be added to collections or shown with tags, so those controls
        // are hidden. Everywhere else the tags button is shown.
        if ("3000002".equalsIgnoreCase(collectionId)) {
            //trash
            lay_AddTo.setVisibility(View.GONE);
            btnShowTags.setVisibility(View.GONE);
        } else {
            btnShowTags.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Same pattern as setCollectionAdapter, but for the move-to spinner and moveToList. When the
     * list is empty it falls back to the move_to array resource and clears moveToListStatus.
     */
    private void setMoveToSpinnerAdapter() {

        try {
            if (moveToList.size() > 0) {
                moveToListStatus = true;
                List<String> list = new ArrayList<>();

                for (GetOrganizeCollectionVo vo : moveToList) {
                    list.add(vo.getCollectionName());
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, list) {

                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        TextView tv = v.findViewById(R.id.tvCustom);
                        // Set the disable item text color
                        if (position == 0) {
                            tv.setTextColor(Color.GRAY);
                        } else {
                            tv.setTextColor(Color.BLACK);
                        }
                        return v;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            // Disable the first item from Spinner
                            // First item will be use for hint
                            return false;
                        } else {
                            return true;
                        }
                    }
                };
                spinnerMoveTo.setAdapter(dataAdapter);
            } else {
                moveToListStatus = false;
                List<String> collectionValues = Arrays.asList(getResources().getStringArray(R.array.move_to));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_left_align_item, R.id.tvCustom, collectionValues);
                spinnerMoveTo.setAdapter(dataAdapter);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String responseString = response.toString();
            if (responseString == null) {
                dialgueWithButton(context, "Server is busy please try later");
            } else if (responseString.equalsIgnoreCase("Error")) {
                if (page > 1 && requestCode == REQ_CODE_SCROLL) {
                    page = page - 1;
                }
                dialgueWithButton(context, "Server is busy please try later");

            } else {
                BeckettCustomLog.error("responseString ", responseString);
                // A reply that marks the session as signed in elsewhere shows the logout dialog,
                // and nothing further is parsed.
                if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                } else {
                    Gson gson = new Gson();
                    CommonResponseVo commonResponseVo = gson.fromJson(responseString, CommonResponseVo.class);

                    // A false status with code E_101 is shown as a message for every request code
                    // before the switch, so the branches below only see other replies.
                    if (commonResponseVo.getStatus().equalsIgnoreCase("false") && commonResponseVo.getStatus_code() != null && commonResponseVo.getStatus_code().equalsIgnoreCase("E_101")) {
                        dialgueWithButton(context, commonResponseVo.getMsg());
                    } else {
                        switch (requestCode) {
                            // Replaces the stored layout options. Each key under "result" becomes
                            // a LayoutOptionsVo with the key as id and the value as name, in the
                            // order the JSON object returns its keys.
                            case REQ_CODE_GET_LAYOUT_OPTIONS:
                                if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                    LayoutOptionsVo.deleteAll(LayoutOptionsVo.class);

                                    JSONObject jsonObject = (new JSONObject(responseString)).getJSONObject("result");
                                    Iterator<String> iter = jsonObject.keys();

                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        LayoutOptionsVo vo = new LayoutOptionsVo();
                                        vo.setLayoutId(key);

                                        vo.setLayoutName(jsonObject.getString(key));
                                        vo.save();
                                    }
                                    setLayoutOptionsAdapter();
                                } else {
                                    // Only E_101 and E_106 get a dialog. E_106 uses the
                                    // one-argument dialog, whose OK opens the organize
                                    // subscription screen. Any other code is silently ignored.
                                    String errorCode = commonResponseVo.getStatus_code();
                                    switch (errorCode) {
                                        case "E_101":
                                            dialgueWithButton(context, commonResponseVo.getMsg());
                                            break;
                                        case "E_106":
                                            dialgueWithButton(commonResponseVo.getMsg());
                                            break;
                                    }
                                }
                                break;

                            // Rebuilds both collection lists from result.collections, a map from
                            // collection id to name. Each list starts with a placeholder whose id
                            // is "0000" and whose name matches the spinner's hint text.
                            case REQ_CODE_ORGANIZE_COLLECTION:
                                if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                    GetOrganizeCollectionVo.deleteAll(GetOrganizeCollectionVo.class);
                                    JSONObject jsonObject = (new JSONObject(responseString)).getJSONObject("result").getJSONObject("collections");
                                    Iterator<String> iter = jsonObject.keys();
                                    collectionVoList.clear();
                                    moveToList.clear();
                                    GetOrganizeCollectionVo vo1 = new GetOrganizeCollectionVo();
                                    vo1.setCollectionId("0000");
                                    vo1.setCollectionName("Add to collection");
                                    collectionVoList.add(vo1);

                                    GetOrganizeCollectionVo movevo1 = new GetOrganizeCollectionVo();
                                    movevo1.setCollectionId("0000");
                                    movevo1.setCollectionName("Move to collection");
                                    moveToList.add(movevo1);

                                    // Each server collection object is added to both lists, so the
                                    // add-to and move-to spinners share objects and have the same
                                    // positions after index 0.
                                    while (iter.hasNext()) {
                                        String key = iter.next();

                                        GetOrganizeCollectionVo vo = new GetOrganizeCollectionVo();
                                        vo.setCollectionId(key);
                                        vo.setCollectionName(jsonObject.getString(key));
                                        collectionVoList.add(vo);
                                        moveToList.add(vo);
                                    }
                                    setCollectionAdapter();
                                    setMoveToSpinnerAdapter();
                                } else {
                                    String errorCode = commonResponseVo.getStatus_code();
                                    switch (errorCode) {
                                        case "E_101":
                                            dialgueWithButton(context, commonResponseVo.getMsg());
                                            break;
                                        case "E_106":
                                            dialgueWithButton(commonResponseVo.getMsg());
                                            break;
                                    }
                                }
                                break;
                            case REQ_CODE:
                                // First page of the plain view. It switches the mode to plain,
                                // replaces orgResultEntry with the reply's entries and refreshes
                                // the header, the adapter and the select spinner.
                                OrgSearchVo orgSearchVo = gson.fromJson(responseString, OrgSearchVo.class);
                                if ("true".equalsIgnoreCase(orgSearchVo.getStatus())) {
                                    showTags = false;
                                    orgResultEntry.clear();
                                    if (orgSearchVo.getResult().getEntries().length > 0) {
                                        noDataAvailable.setVisibility(View.GONE);
                                        // totalRecords is set from statistics_data.entries and
                                        // then overwritten by total_counts, so total_counts is the
                                        // value that drives the header and paging.
                                        String entries = orgSearchVo.getResult().getStatistics_data().getEntries();
                                        totalRecords = Integer.parseInt(entries);
                                        collectionName = orgSearchVo.getResult().getCollectionName();
                                        totalRecords = Integer.parseInt(orgSearchVo.getResult().getTotalCounts());

                                        JSONArray entryIdArray = (new JSONObject(responseString)).getJSONObject("result").getJSONArray("entries");
                                        // When the type spinner is on "All Collection", the header
                                        // reads "All Items (N)" in place of the collection name.
                                        // The same rule is used in every branch below.
                                        if (spinnerCollection.getSelectedItem().toString().equalsIgnoreCase("All Collection")) {
                                            tvCollectionName.setText("All Items (" + totalRecords + ")");
                                        } else {
                                            tvCollectionName.setText(collectionName + " (" + totalRecords + ")");
                                        }

                                        // The typed entries do not carry collection id or sport,
                                        // so they are read from the raw JSON at the same index.
                                        // The first collection_id becomes the entry's
                                        // collectionId, or "0" when that list is empty. The first
                                        // sport supplies sportId and sportname.
                                        for (int i = 0; i < orgSearchVo.getResult().getEntries().length; i++) {
                                            JSONArray collectionIdJsonArr = entryIdArray.getJSONObject(i).getJSONArray("collection_id");
                                            JSONArray jsonArray = entryIdArray.getJSONObject(i).getJSONArray("sport");
                                            if (collectionIdJsonArr.length() > 0) {
                                                orgSearchVo.getResult().getEntries()[i].setCollectionId(collectionIdJsonArr.get(0).toString());
                                            } else {
                                                orgSearchVo.getResult().getEntries()[i].setCollectionId("0");
                                            }
                                            if (jsonArray.length() > 0) {
                                                orgSearchVo.getResult().getEntries()[i].sportId = jsonArray.getJSONObject(0).getInt("id") + "";
                                                orgSearchVo.getResult().getEntries()[i].sportname = jsonArray.getJSONObject(0).getString("name") + "";
                                            }
                                            orgResultEntry.add(orgSearchVo.getResult().getEntries()[i]);
                                        }
                                        // Cached view holders are dropped because the whole list
                                        // content has been replaced.
                                        recyclerview.getRecycledViewPool().clear();
                                        organizeAdapter.notifyDataSetChanged();
                                        setSelectSpinnerAdapter();
                                    } else {
                                        if (orgResultEntry.size() > 0) {
                                            organizeAdapter.removeScrollListener();
                                        } else {
                                            // An empty first page shows the no-data view and a
                                            // zero count. The select spinner is rebuilt so it
                                            // shows only its hint.
                                            if (page == 1) {
                                                if (searchText == null) {
                                                    organizeAdapter.notifyDataSetChanged();
                                                    tvCollectionName.setText(collectionName + " (" + 0 + ")");
                                                }

                                                if (spinnerCollection.getSelectedItem().toString().equalsIgnoreCase("All Collection")) {
                                                    tvCollectionName.setText("All Items (" + 0 + ")");
                                                } else {
                                                    tvCollectionName.setText(collectionName + " (" + 0 + ")");
                                                }
                                                noDataAvailable.setVisibility(View.VISIBLE);
                                                setSelectSpinnerAdapter();

                                            }
                                        }
                                    }
                                } else {
                                    dialgueWithButton(context, orgSearchVo.getMsg());
                                }
                                break;
                            // First page of the tagged view. It parses total_counts and
                            // collection_name, sets the mode to tagged, and replaces
                            // orgResultEntriesTagsList. Entries come in three JSON shapes, and
                            // each shape is handled separately below.
                            case LOAD_LAYOUT_ENTRIES_SHOW_TAGS:
                                try {
                                    CommonResponseVo commonResponseVoTags = gson.fromJson(responseString, CommonResponseVo.class);
                                    if ("true".equalsIgnoreCase(commonResponseVoTags.status)) {
                                        String total_counts = (new JSONObject(responseString)).getJSONObject("result").getString("total_counts");
                                        collectionName = (new JSONObject(responseString)).getJSONObject("result").getString("collection_name");
                                        totalRecords = Integer.parseInt(total_counts);
                                        JSONArray entriesJsonArr = (new JSONObject(responseString)).getJSONObject("result").getJSONArray("entries");
                                        orgResultEntriesTagsList.clear();
                                        // The mode is switched only after the status check, so a
                                        // false status leaves showTags as it was.
                                        showTags = true;

                                        if (entriesJsonArr.length() > 0) {
                                            if (spinnerCollection.getSelectedItem().toString().equalsIgnoreCase("All Collection")) {
                                                tvCollectionName.setText("All Items (" + totalRecords + ")");
                                            } else {
                                                tvCollectionName.setText(collectionName + " (" + totalRecords + ")");
                                            }
                                            noDataAvailable.setVisibility(View.GONE);

                                            for (int j = 0; j < entriesJsonArr.length(); j++) {
                                                // The title is either an object or a plain string.
                                                // When it is an object, its in_collections value is
                                                // either an array or a string, which gives three
                                                // cases in all.
                                                if (entriesJsonArr.getJSONObject(j).get("title") instanceof JSONObject) {
                                                    Object in_collections = entriesJsonArr.getJSONObject(j).getJSONObject("title").get("in_collections");
                                                    // When in_collections is an array, the entry fits
                                                    // OrgResultShowTagsEntry and Gson maps it whole.
                                                    // Sport id and name are then copied from the first
                                                    // sport, if any, because Gson does not map them.
                                                    if (in_collections instanceof JSONArray) {
                                                        Gson gson1 = new Gson();
                                                        OrgSearchShowTagsVo.OrgResultShowTagsEntry tags =
                                                                gson1.fromJson(entriesJsonArr.get(j).toString(), OrgSearchShowTagsVo.OrgResultShowTagsEntry.class);
                                                        if (entriesJsonArr.getJSONObject(j).getJSONArray("sport") != null && entriesJsonArr.getJSONObject(j).getJSONArray("sport").length() > 0) {
                                                            tags.sportId = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getInt("id") + "";
                                                            tags.sportName = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getString("name");

                                                        }
                                                        orgResultEntriesTagsList.add(tags);
                                                    } else if (in_collections instanceof String) {
                                                        OrgSearchShowTagsVo.OrgResultShowTagsEntry tags = new OrgSearchShowTagsVo().new OrgResultShowTagsEntry();
                                                        tags.user_id = entriesJsonArr.getJSONObject(j).getString("user_id");
                                                        tags.item_id = entriesJsonArr.getJSONObject(j).getString("item_id");
                                                        tags.have = entriesJsonArr.getJSONObject(j).getString("have");
                                                        tags.want = entriesJsonArr.getJSONObject(j).getString("want");
                                                        tags.keep = entriesJsonArr.getJSONObject(j).getString("keep");
                                                        tags.trade_away = entriesJsonArr.getJSONObject(j).getString("trade_away");
                                                        tags.trade_for = entriesJsonArr.getJSONObject(j).getString("trade_for");
                                                        tags.sell = entriesJsonArr.getJSONObject(j).getString("sell");
                                                        tags.want_to_buy = entriesJsonArr.getJSONObject(j).getString("want_to_buy");
                                                        tags.want_price = entriesJsonArr.getJSONObject(j).getString("want_price");
                                                        tags.grading_company = entriesJsonArr.getJSONObject(j).getString("grading_company");
                                                        tags.grading_serial_num = entriesJsonArr.getJSONObject(j).getString("grading_serial_num");
                                                        tags.condition = entriesJsonArr.getJSONObject(j).getString("condition");
                                                        tags.price_paid = entriesJsonArr.getJSONObject(j).getString("price_paid");
                                                        tags.date = entriesJsonArr.getJSONObject(j).getString("date");
                                                        tags.print_run = entriesJsonArr.getJSONObject(j).getString("print_run");
                                                        tags.year_start = entriesJsonArr.getJSONObject(j).getString("year_start");
                                                        tags.price_high = entriesJsonArr.getJSONObject(j).getString("price_high");
                                                        tags.memorabilia = entriesJsonArr.getJSONObject(j).getString("memorabilia");
                                                        tags.autographed = entriesJsonArr.getJSONObject(j).getString("autographed");
                                                        tags.serial_numbered = entriesJsonArr.getJSONObject(j).getString("serial_numbered");
                                                        tags.rookie_card = entriesJsonArr.getJSONObject(j).getString("rookie_card");
                                                        tags.sort_key = entriesJsonArr.getJSONObject(j).getString("sort_key");
                                                        tags.result_type_id = entriesJsonArr.getJSONObject(j).getString("result_type_id");
                                                        tags.result_type = entriesJsonArr.getJSONObject(j).getString("result_type");
                                                        tags.result_id = entriesJsonArr.getJSONObject(j).getString("result_id");
                                                        tags.publicValue = entriesJsonArr.getJSONObject(j).getString("public");
                                                        tags.is_featured = entriesJsonArr.getJSONObject(j).getString("is_featured");
                                                        tags.update_entry_field = entriesJsonArr.getJSONObject(j).getString("update_entry_field");
                                                        tags.comments = entriesJsonArr.getJSONObject(j).getString("comments");
                                                        tags.entry_id = entriesJsonArr.getJSONObject(j).getString("entry_id");
                                                        tags.image = entriesJsonArr.getJSONObject(j).getString("image");
                                                        tags.sportId = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getInt("id") + "";
                                                        tags.sportName = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getString("name");
                                                        // The extra value fields are read only for layouts
                                                        // that include them. conditional_value and
                                                        // MarketReport are read for the default layout, and
                                                        // beckett_lo for every layout except trade.
                                                        if (AllCollectionFragment.layout != null && AllCollectionFragment.layout.equalsIgnoreCase("collection_internal_default")) {
                                                            tags.conditional_value = entriesJsonArr.getJSONObject(j).getString("conditional_value");
                                                            tags.marketReport = entriesJsonArr.getJSONObject(j).getString("MarketReport");
                                                        }
                                                        if (AllCollectionFragment.layout != null && !AllCollectionFragment.layout.equalsIgnoreCase("collection_internal_trade")) {
                                                            tags.beckett_lo = entriesJsonArr.getJSONObject(j).getString("beckett_lo");
                                                        }
                                                        OrgSearchShowTagsVo orgSearchShowTagsVo = new OrgSearchShowTagsVo();
                                                        OrgSearchShowTagsVo.OrgResultShowTagsTitle title = orgSearchShowTagsVo.new OrgResultShowTagsTitle();
                                                        title.title = entriesJsonArr.getJSONObject(j).getJSONObject("title").getString("title");
                                                        tags.title = title;
                                                        orgResultEntriesTagsList.add(tags);
                                                    }
                                                } else {
                                                    OrgSearchShowTagsVo.OrgResultShowTagsEntry tags = new OrgSearchShowTagsVo().new OrgResultShowTagsEntry();
                                                    tags.user_id = entriesJsonArr.getJSONObject(j).getString("user_id");
                                                    tags.item_id = entriesJsonArr.getJSONObject(j).getString("item_id");
                                                    tags.have = entriesJsonArr.getJSONObject(j).getString("have");
                                                    tags.want = entriesJsonArr.getJSONObject(j).getString("want");
                                                    tags.keep = entriesJsonArr.getJSONObject(j).getString("keep");
                                                    tags.trade_away = entriesJsonArr.getJSONObject(j).getString("trade_away");
                                                    tags.trade_for = entriesJsonArr.getJSONObject(j).getString("trade_for");
                                                    tags.sell = entriesJsonArr.getJSONObject(j).getString("sell");
                                                    tags.want_to_buy = entriesJsonArr.getJSONObject(j).getString("want_to_buy");
                                                    tags.want_price = entriesJsonArr.getJSONObject(j).getString("want_price");
                                                    tags.grading_company = entriesJsonArr.getJSONObject(j).getString("grading_company");
                                                    tags.grading_serial_num = entriesJsonArr.getJSONObject(j).getString("grading_serial_num");
                                                    tags.condition = entriesJsonArr.getJSONObject(j).getString("condition");
                                                    tags.price_paid = entriesJsonArr.getJSONObject(j).getString("price_paid");
                                                    tags.date = entriesJsonArr.getJSONObject(j).getString("date");
                                                    tags.print_run = entriesJsonArr.getJSONObject(j).getString("print_run");
                                                    tags.year_start = entriesJsonArr.getJSONObject(j).getString("year_start");
                                                    tags.price_high = entriesJsonArr.getJSONObject(j).getString("price_high");
                                                    tags.memorabilia = entriesJsonArr.getJSONObject(j).getString("memorabilia");
                                                    tags.autographed = entriesJsonArr.getJSONObject(j).getString("autographed");
                                                    tags.serial_numbered = entriesJsonArr.getJSONObject(j).getString("serial_numbered");
                                                    tags.rookie_card = entriesJsonArr.getJSONObject(j).getString("rookie_card");
                                                    tags.sort_key = entriesJsonArr.getJSONObject(j).getString("sort_key");
                                                    tags.result_type_id = entriesJsonArr.getJSONObject(j).getString("result_type_id");
                                                    tags.result_type = entriesJsonArr.getJSONObject(j).getString("result_type");
                                                    tags.result_id = entriesJsonArr.getJSONObject(j).getString("result_id");
                                                    tags.publicValue = entriesJsonArr.getJSONObject(j).getString("public");
                                                    tags.is_featured = entriesJsonArr.getJSONObject(j).getString("is_featured");
                                                    tags.update_entry_field = entriesJsonArr.getJSONObject(j).getString("update_entry_field");
                                                    tags.comments = entriesJsonArr.getJSONObject(j).getString("comments");
                                                    tags.entry_id = entriesJsonArr.getJSONObject(j).getString("entry_id");
                                                    tags.image = entriesJsonArr.getJSONObject(j).getString("image");
                                                    tags.sportId = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getInt("id") + "";
                                                    tags.sportName = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getString("name");
                                                    if (AllCollectionFragment.layout != null && AllCollectionFragment.layout.equalsIgnoreCase("collection_internal_default")) {
                                                        tags.conditional_value = entriesJsonArr.getJSONObject(j).getString("conditional_value");
                                                        tags.marketReport = entriesJsonArr.getJSONObject(j).getString("MarketReport");
                                                    }
                                                    if (AllCollectionFragment.layout != null && !AllCollectionFragment.layout.equalsIgnoreCase("collection_internal_trade")) {
                                                        tags.beckett_lo = entriesJsonArr.getJSONObject(j).getString("beckett_lo");
                                                    }
                                                    OrgSearchShowTagsVo orgSearchShowTagsVo = new OrgSearchShowTagsVo();
                                                    OrgSearchShowTagsVo.OrgResultShowTagsTitle title = orgSearchShowTagsVo.new OrgResultShowTagsTitle();
                                                    title.title = entriesJsonArr.getJSONObject(j).getString("title");
                                                    tags.title = title;
                                                    orgResultEntriesTagsList.add(tags);
                                                }
                                            }
                                            organizeAdapter.notifyDataSetChanged();
                                            setSelectSpinnerAdapter();
                                        } else {
                                            if (spinnerCollection.getSelectedItem().toString().equalsIgnoreCase("All Collection")) {
                                                tvCollectionName.setText("All Items (" + 0 + ")");
                                            } else {
                                                tvCollectionName.setText(collectionName + " (" + 0 + ")");
                                            }
                                            if (orgResultEntriesTagsList.size() > 0) {
                                                organizeAdapter.removeScrollListener();
                                            } else {
                                                if (searchText == null) {
                                                    organizeAdapter.notifyDataSetChanged();
                                                    if (spinnerCollection.getSelectedItem().toString().equalsIgnoreCase("All Collection")) {
                                                        tvCollectionName.setText("All Items (" + 0 + ")");
                                                    } else {
                                                        tvCollectionName.setText(collectionName + " (" + 0 + ")");
                                                    }
                                                }
                                                setSelectSpinnerAdapter();
                                                noDataAvailable.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        dialgueWithButton(context, commonResponseVoTags.getMsg());
                                    }
                                } catch (JsonSyntaxException ex) {
                                    BeckettCustomLog.error(ex);
                                    showTags = false;
                                    dialgueWithButton(context, "No tags available");
                                } catch (NumberFormatException ex) {
                                    BeckettCustomLog.error(ex);
                                }
                                break;
                            // After a card is removed from one collection, the search keyword is
                            // re-read and both lists and the page are reset. The reload happens
                            // when the user presses OK on the message, through the two-argument
                            // dialog.
                            case REMOVE_ENTRIES_FROM_COLLECTON:
                                CommonResponseVo commonResponseVo1 = gson.fromJson(responseString, CommonResponseVo.class);
                                if ("true".equalsIgnoreCase(commonResponseVo1.getStatus())) {
                                    String editedTest = tvSearch.getText().toString();
                                    if (editedTest.trim().length() > 0) {
                                        searchText = tvSearch.getText().toString();
                                    } else {
                                        searchText = null;
                                    }
                                    orgResultEntriesTagsList.clear();
                                    orgResultEntry.clear();
                                    // The reload after OK goes through
                                    // checkForIsOrgEntryAvailable, which picks the tagged request
                                    // code because this flag is true.
                                    showTags = true;
                                    page = 1;
                                    dialgueWithButton(commonResponseVo1.getMsg(), "refresh data");

                                } else {
                                    dialgueWithButton(context, commonResponseVo1.getMsg());
                                }
                                break;
                            // Next page of the plain view. It appends to orgResultEntry without
                            // clearing it, copying collection id and sport from the raw JSON as in
                            // the first-page branch.
                            case REQ_CODE_SCROLL:
                                OrgSearchVo orgSearchVo1 = gson.fromJson(responseString, OrgSearchVo.class);
                                if ("true".equalsIgnoreCase(orgSearchVo1.getStatus())) {
                                    if (orgSearchVo1.getResult().getEntries().length > 0) {
                                        JSONArray entryIdArray = (new JSONObject(responseString)).getJSONObject("result").getJSONArray("entries");
                                        if (orgSearchVo1.getResult().getEntries().length == 0) {
                                            organizeAdapter.removeScrollListener();
                                        }

                                        for (int i = 0; i < orgSearchVo1.getResult().getEntries().length; i++) {
                                            JSONArray collectionIdJsonArr = entryIdArray.getJSONObject(i).getJSONArray("collection_id");
                                            JSONArray jsonArray = entryIdArray.getJSONObject(i).getJSONArray("sport");
                                            if (collectionIdJsonArr.length() > 0) {
                                                orgSearchVo1.getResult().getEntries()[i].setCollectionId(collectionIdJsonArr.get(0).toString());
                                            } else {
                                                orgSearchVo1.getResult().getEntries()[i].setCollectionId("0");
                                            }
                                            if (jsonArray.length() > 0) {
                                                orgSearchVo1.getResult().getEntries()[i].sportId = jsonArray.getJSONObject(0).getInt("id") + "";
                                                orgSearchVo1.getResult().getEntries()[i].sportname = jsonArray.getJSONObject(0).getString("name") + "";
                                            }
                                            orgResultEntry.add(orgSearchVo1.getResult().getEntries()[i]);
                                        }
                                        // The whole list is redrawn and the select spinner is
                                        // rebuilt so "Select N item" shows the new total. For
                                        // example, 20 rows plus a page of 20 gives "Select 40
                                        // item".
                                        recyclerview.getRecycledViewPool().clear();
                                        organizeAdapter.notifyDataSetChanged();
                                        setSelectSpinnerAdapter();
                                    }
                                } else {
                                    dialgueWithButton(context, orgSearchVo1.getMsg());
                                }
                                break;
                            // After moving cards to the trash, the refresh dialog is shown and
                            // selection mode is left. The UI steps match cancelSelection, except
                            // that the spinners keep their current positions.
                            case REQ_CODE_MOVE_TO_TRASH:
                                CommonResponseVo commonResponseVo2 = gson.fromJson(responseString, CommonResponseVo.class);
                                if ("true".equalsIgnoreCase(commonResponseVo2.getStatus())) {
                                    dialgueWithButton(commonResponseVo2.getMsg(), "refresh data");
                                    cancelSelectionLayout.setVisibility(View.GONE);
                                    searchOrg.setVisibility(View.VISIBLE);
                                    isOnItemClick = false;
                                    organizeAdapter.removeAllSelectedItem();
                                    selectedEntriesIds.clear();
                                    setSelectSpinnerAdapter();
                                } else {
                                    String errorCode = commonResponseVo.getStatus_code();
                                    switch (errorCode) {
                                        case "E_101":
                                            dialgueWithButton(context, commonResponseVo.getMsg());
                                            break;
                                        case "E_106":
                                            dialgueWithButton(commonResponseVo.getMsg());
                                            break;
                                    }
                                }
                                break;
                            // After adding cards to a collection, selection mode is left and the
                            // add-to spinner goes back to its placeholder. A Spinner only reports
                            // changed selections, so this lets the user pick the same collection
                            // again later.
                            case ADD_ENTRIES_TO_COLLECTON:

                                CommonResponseVo commonResponseVo3 = gson.fromJson(responseString, CommonResponseVo.class);
                                if ("true".equalsIgnoreCase(commonResponseVo3.getStatus())) {
                                    dialgueWithButton(commonResponseVo3.getMsg(), "refresh data");
                                    cancelSelectionLayout.setVisibility(View.GONE);
                                    searchOrg.setVisibility(View.VISIBLE);
                                    isOnItemClick = false;
                                    organizeAdapter.removeAllSelectedItem();
                                    selectedEntriesIds.clear();
                                    spinnerAddTo.setSelection(0);
                                    setSelectSpinnerAdapter();
                                } else {
                                    // On failure the spinner is also reset, so the placeholder
                                    // shows again.
                                    spinnerAddTo.setSelection(0);
                                    dialgueWithButton(context, commonResponseVo3.getMsg());
                                }
                                break;
                            // The move-to spinner is reset before the status check, so it returns
                            // to the placeholder whether the move worked or not.
                            case MOVE_ENTRIES_TO_COLLECTON:
                                CommonResponseVo commonResponseVo4 = gson.fromJson(responseString, CommonResponseVo.class);
                                spinnerMoveTo.setSelection(0);
                                if ("true".equalsIgnoreCase(commonResponseVo4.status)) {
                                    dialgueWithButton(commonResponseVo4.getMsg(), "refresh data");
                                } else {
                                    dialgueWithButton(context, commonResponseVo4.getMsg());
                                }
                                break;
                            // Next page of the tagged view. It appends to orgResultEntriesTagsList
                            // without clearing it, and it handles the in_collections array and
                            // string shapes like the first-page branch.
                            case LOAD_LAYOUT_ENTRIES_SHOW_TAGS_SCROLL:
                                try {
                                    CommonResponseVo commonResponseVoTags1 = gson.fromJson(responseString, CommonResponseVo.class);
                                    if ("true".equalsIgnoreCase(commonResponseVoTags1.status)) {

                                        JSONArray entriesJsonArr = (new JSONObject(responseString)).getJSONObject("result").getJSONArray("entries");
                                        if (entriesJsonArr.length() > 0) {
                                            for (int j = 0; j < entriesJsonArr.length(); j++) {
                                                // Only entries whose title is a JSON object are
                                                // appended here. On this path Gson-mapped entries
                                                // are added without sport data, and string-shaped
                                                // entries read conditional_value, beckett_lo and
                                                // MarketReport whatever the layout.
                                                if (entriesJsonArr.getJSONObject(j).get("title") instanceof JSONObject) {
                                                    Object in_collections = entriesJsonArr.getJSONObject(j).getJSONObject("title").get("in_collections");
                                                    if (in_collections instanceof JSONArray) {
                                                        Gson gson1 = new Gson();
                                                        OrgSearchShowTagsVo.OrgResultShowTagsEntry tags =
                                                                gson1.fromJson(entriesJsonArr.get(j).toString(), OrgSearchShowTagsVo.OrgResultShowTagsEntry.class);
                                                        orgResultEntriesTagsList.add(tags);
                                                    } else if (in_collections instanceof String) {
                                                        OrgSearchShowTagsVo.OrgResultShowTagsEntry tags = new OrgSearchShowTagsVo().new OrgResultShowTagsEntry();
                                                        tags.user_id = entriesJsonArr.getJSONObject(j).getString("user_id");
                                                        tags.item_id = entriesJsonArr.getJSONObject(j).getString("item_id");
                                                        tags.have = entriesJsonArr.getJSONObject(j).getString("have");
                                                        tags.want = entriesJsonArr.getJSONObject(j).getString("want");
                                                        tags.keep = entriesJsonArr.getJSONObject(j).getString("keep");
                                                        tags.trade_away = entriesJsonArr.getJSONObject(j).getString("trade_away");
                                                        tags.trade_for = entriesJsonArr.getJSONObject(j).getString("trade_for");
                                                        tags.sell = entriesJsonArr.getJSONObject(j).getString("sell");
                                                        tags.want_to_buy = entriesJsonArr.getJSONObject(j).getString("want_to_buy");
                                                        tags.want_price = entriesJsonArr.getJSONObject(j).getString("want_price");
                                                        tags.grading_company = entriesJsonArr.getJSONObject(j).getString("grading_company");
                                                        tags.grading_serial_num = entriesJsonArr.getJSONObject(j).getString("grading_serial_num");
                                                        tags.condition = entriesJsonArr.getJSONObject(j).getString("condition");
                                                        tags.price_paid = entriesJsonArr.getJSONObject(j).getString("price_paid");
                                                        tags.date = entriesJsonArr.getJSONObject(j).getString("date");
                                                        tags.print_run = entriesJsonArr.getJSONObject(j).getString("print_run");
                                                        tags.year_start = entriesJsonArr.getJSONObject(j).getString("year_start");
                                                        tags.price_high = entriesJsonArr.getJSONObject(j).getString("price_high");
                                                        tags.memorabilia = entriesJsonArr.getJSONObject(j).getString("memorabilia");
                                                        tags.autographed = entriesJsonArr.getJSONObject(j).getString("autographed");
                                                        tags.serial_numbered = entriesJsonArr.getJSONObject(j).getString("serial_numbered");
                                                        tags.rookie_card = entriesJsonArr.getJSONObject(j).getString("rookie_card");
                                                        tags.sort_key = entriesJsonArr.getJSONObject(j).getString("sort_key");
                                                        tags.result_type_id = entriesJsonArr.getJSONObject(j).getString("result_type_id");
                                                        tags.result_type = entriesJsonArr.getJSONObject(j).getString("result_type");
                                                        tags.result_id = entriesJsonArr.getJSONObject(j).getString("result_id");
                                                        tags.publicValue = entriesJsonArr.getJSONObject(j).getString("public");
                                                        tags.is_featured = entriesJsonArr.getJSONObject(j).getString("is_featured");
                                                        tags.update_entry_field = entriesJsonArr.getJSONObject(j).getString("update_entry_field");
                                                        tags.comments = entriesJsonArr.getJSONObject(j).getString("comments");
                                                        tags.entry_id = entriesJsonArr.getJSONObject(j).getString("entry_id");
                                                        tags.image = entriesJsonArr.getJSONObject(j).getString("image");
                                                        tags.conditional_value = entriesJsonArr.getJSONObject(j).getString("conditional_value");
                                                        tags.beckett_lo = entriesJsonArr.getJSONObject(j).getString("beckett_lo");
                                                        tags.marketReport = entriesJsonArr.getJSONObject(j).getString("MarketReport");
                                                        OrgSearchShowTagsVo orgSearchShowTagsVo = new OrgSearchShowTagsVo();
                                                        OrgSearchShowTagsVo.OrgResultShowTagsTitle title = orgSearchShowTagsVo.new OrgResultShowTagsTitle();
                                                        title.title = entriesJsonArr.getJSONObject(j).getJSONObject("title").getString("title");
                                                        tags.sportId = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getInt("id") + "";
                                                        tags.sportName = entriesJsonArr.getJSONObject(j).getJSONArray("sport").getJSONObject(0).getString("name");
                                                        tags.title = title;
                                                        orgResultEntriesTagsList.add(tags);
                                                    }
                                                }
                                            }
                                            organizeAdapter.notifyDataSetChanged();
                                            setSelectSpinnerAdapter();
                                        } else {
                                            if (orgResultEntriesTagsList.size() > 0) {
                                                organizeAdapter.removeScrollListener();
                                            }
                                        }
                                    } else {
                                        dialgueWithButton(context, commonResponseVoTags1.getMsg());
                                    }
                                } catch (JsonSyntaxException ex) {
                                    BeckettCustomLog.error(ex);
                                    showTags = false;
                                    btnShowTags.setText("Show Tags");
                                    dialgueWithButton(context, "No tags available");
                                } catch (NumberFormatException ex) {
                                    BeckettCustomLog.error(ex);
                                }
                                break;
                            // After the trash is emptied, the header shows zero, all local cached
                            // tables and both lists are cleared, and the adapter is refreshed to
                            // show an empty list.
                            case REQ_CODE_EMPTY_TRASH:
                                CommonResponseVo commonResponseVo5 = gson.fromJson(responseString, CommonResponseVo.class);
                                if ("true".equalsIgnoreCase(commonResponseVo5.getStatus())) {

                                    tvCollectionName.setText(collectionName + " (" + 0 + ")");
                                    // Passes the current name to StatisticsFragment, which the
                                    // header falls back to on the next "All Collection" load.
                                    StatisticsFragment.collectionName = collectionName;
                                    StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                                    OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
                                    OrgResultEntry.deleteAll(OrgResultEntry.class);
                                    if (orgResultEntriesTagsList != null && orgResultEntriesTagsList.size() > 0) {
                                        orgResultEntriesTagsList.clear();
                                    }
                                    if (orgResultEntry != null && orgResultEntry.size() > 0) {
                                        orgResultEntry.clear();
                                    }
                                    recyclerview.getRecycledViewPool().clear();
                                    organizeAdapter.notifyDataSetChanged();
                                    dialgueWithButton(context, "Items successfully removed from your trash");
                                } else {
                                    String errorCode = commonResponseVo5.getStatus_code();
                                    switch (errorCode) {
                                        case "E_101":
                                            dialgueWithButton(context, commonResponseVo5.getMsg());
                                            break;
                                        case "E_106":
                                            dialgueWithButton(commonResponseVo5.getMsg());
                                            break;
                                    }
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
     * Message dialog whose OK clears the local cached tables and opens the organize subscription
     * screen. onResponseSuccess uses it for E_106 replies.
     */
    private void dialgueWithButton(String message) {
        try {
            // A ProgressDialog is used as a plain custom dialog: its content is replaced with the
            // message layout and its window background is made transparent, so only that layout is
            // visible.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView txtMessage = mProgressDialog
                    .findViewById(R.id.tv_loading);
            txtMessage.setText(message);
            TextView tvOkBtn = mProgressDialog.findViewById(R.id.tv_ok);
            tvOkBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    gotoOrganizeSubscription();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Message dialog whose OK clears the local cached tables, leaves selection mode and reloads
     * page 1. Bulk-action successes use it. The second argument only selects this overload.
     */
    private void dialgueWithButton(String message, String s) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView txtMessage = mProgressDialog
                    .findViewById(R.id.tv_loading);
            txtMessage.setText(message);
            TextView tvOkBtn = mProgressDialog.findViewById(R.id.tv_ok);
            tvOkBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    // The cached tables are cleared before the reload so onCreateView cannot later
                    // show stale counts from them.
                    StatisticsDataVo.deleteAll(StatisticsDataVo.class);
                    OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
                    OrgResultEntry.deleteAll(OrgResultEntry.class);
                    cancelSelection();
                    checkForIsOrgEntryAvailable();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Clears the local cached tables, then replaces the home container with the subscription plan
     * screen. The transaction goes on the back stack, so Back returns here.
     */
    private void gotoOrganizeSubscription() {
        StatisticsDataVo.deleteAll(StatisticsDataVo.class);
        OrgResultEntry.deleteAll(OrgResultEntry.class);
        OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(
                R.id.homeFragmentContainer,
                new OrganizeSubscriptionPlanFragment()).addToBackStack(null).commit();
    }

    /**
     * ButterKnife routes the five listed view ids here, and the switch dispatches on the id of the
     * clicked view.
     */
    @OnClick({R.id.btnCancelSelection, R.id.btnSearch, R.id.btnShowTags, R.id.btnTrash, R.id.ivFilter})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ivFilter:
                    // Each tap hides or shows the filter row. filterstatus starts true because the
                    // row starts visible.
                    if (filterstatus) {
                        rlFilter.setVisibility(View.GONE);
                        filterstatus = false;
                    } else {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterstatus = true;
                    }

                    break;
                case R.id.btnSearch:
                    searchOrgCards();
                    break;
                case R.id.btnShowTags:
                    showHideCollection();
                    break;

                // In the trash, this button empties the trash after a confirmation, but only when
                // at least one row is loaded in either list. Elsewhere it moves the selected entry
                // ids to the trash, and with nothing selected it only shows a prompt.
                case R.id.btnTrash:
                    if ("3000002".equalsIgnoreCase(collectionId)) {
                        if ((orgResultEntriesTagsList != null && orgResultEntriesTagsList.size() > 0)
                                || (orgResultEntry != null && orgResultEntry.size() > 0)) {
                            dialgueForEmptyTrash(context);
                        } else {
                            dialgueWithButton(context, "You do not have any card(s) in your trash.");
                        }
                    } else {
                        if (selectedEntriesIds != null && selectedEntriesIds.size() > 0) {
                            eng.moveToTrashApi(context, true, OrgCardsFragment.this, REQ_CODE_MOVE_TO_TRASH, selectedEntriesIds, collectionId);
                        } else {
                            dialgueWithButton(context, "Please select the items you want to move to trash");
                        }
                    }
                    break;
                case R.id.btnCancelSelection:
                    cancelSelection();
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Switches between the tagged and plain views. It drops any selection, reads the keyword,
     * flips showTags, rebuilds the adapter for the new mode and loads page 1 with the matching
     * request code.
     */
    private void showHideCollection() {
        organizeAdapter.removeAllSelectedItem();
        spinnerSelectItem.setSelection(0);
        selectedEntriesIds.clear();
        searchText = tvSearch.getText().toString();
        if (searchText.trim().length() > 0) {
            searchText = tvSearch.getText().toString();
        } else {
            searchText = null;
        }
        // Selection mode is left before the adapter is replaced, because the selected positions
        // belong to the old list.
        if (isOnItemClick) {
            cancelSelection();
        }
        if (!showTags) {

            if (isNetworkAvailable(context)) {
                orgResultEntriesTagsList.clear();
                orgResultEntry.clear();
                showTags = true;
                // showTags must be flipped before this call, since setRecyclerView chooses the
                // adapter type from the flag.
                setRecyclerView();
                page = 1;
                eng.getOrganizeCollectionData(context, true, "Getting cards",
                        this, LOAD_LAYOUT_ENTRIES_SHOW_TAGS, collectionId, searchText, String.valueOf(showTags), 1, AllCollectionFragment.layout);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } else {
            if (isNetworkAvailable(context)) {
                orgResultEntry.clear();
                orgResultEntriesTagsList.clear();
                showTags = false;
                setRecyclerView();
                page = 1;
                eng.getOrganizeCollectionData(context, true, "Getting cards",
                        this, REQ_CODE, collectionId, searchText, String.valueOf(showTags), page, AllCollectionFragment.layout);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        }
    }

    /**
     * Confirmation dialog for emptying the trash. Cancel only closes it, and OK closes it and
     * calls callEmptyTrashApi.
     */
    private void dialgueForEmptyTrash(Context context) {

        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_empty_trash);
            TextView txtMessage = mProgressDialog
                    .findViewById(R.id.tv_loading);
            txtMessage.setText("Do you really want to empty trash?");

            TextView tvOkBtn = mProgressDialog.findViewById(R.id.tv_ok);
            TextView tvCancelBtn = mProgressDialog.findViewById(R.id.tvCancel);

            tvCancelBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mProgressDialog.dismiss();

                }
            });

            tvOkBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    callEmptyTrashApi();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sends the empty-trash request, whose reply is handled under REQ_CODE_EMPTY_TRASH, or shows
     * the offline message instead.
     */
    private void callEmptyTrashApi() {
        if (isNetworkAvailable(context)) {
            eng.emptyTrashApi(context, true, OrgCardsFragment.this, REQ_CODE_EMPTY_TRASH);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }

    }

    /**
     * Leaves selection mode: the cancel bar is hidden, the search bar is shown, the adapter's and
     * this class's selections are cleared, both spinners go back to their hints, and the select
     * spinner labels go back to "Select".
     */
    private void cancelSelection() {
        try {
            cancelSelectionLayout.setVisibility(View.GONE);
            searchOrg.setVisibility(View.VISIBLE);
            isOnItemClick = false;
            if (organizeAdapter != null) {
                organizeAdapter.removeAllSelectedItem();
            }
            selectedEntriesIds.clear();
            spinnerSelectItem.setSelection(0);
            spinnerAddTo.setSelection(0);
            setSelectSpinnerAdapter();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * ButterKnife routes selections from the five listed spinners here, and the switch dispatches
     * on the spinner's id. Every programmatic setSelection or new adapter on these spinners can
     * also lead back here.
     */
    @OnItemSelected({R.id.spinnerAddTo, R.id.spinnerCollection, R.id.spinnerLayoutOptions, R.id.spinnerMoveTo, R.id.spinnerSelect})
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.spinnerCollection:

                    collectionSpinnerValue = spinnerCollection.getSelectedItem().toString();

                    break;
                case R.id.spinnerLayoutOptions:
                    // The request code matches the current view mode, the same way as the other
                    // load paths.
                    int REQ_CODE_SHOW_TAGS = REQ_CODE;
                    if (showTags) {
                        REQ_CODE_SHOW_TAGS = LOAD_LAYOUT_ENTRIES_SHOW_TAGS;
                    }
                    String editedText = tvSearch.getText().toString();
                    if (editedText.trim().length() > 0) {
                        searchText = tvSearch.getText().toString();
                    } else {
                        searchText = null;
                    }
                    // Positions 1, 2 and 3 load the default, pricing and trade layouts, each from
                    // page 1. Only the trade layout shows the disclaimer.
                    if (spinnerLayoutOptions.getSelectedItemPosition() == 1 && layoutOption) {
                        tvOrgDisclaimer.setVisibility(View.GONE);
                        if (isOnItemClick) {
                            cancelSelection();
                        }
                        AllCollectionFragment.layout = "collection_internal_default";
                        page = 1;
                        eng.getOrganizeCollectionData(context, true, "Getting cards",
                                this, REQ_CODE_SHOW_TAGS, collectionId, searchText, String.valueOf(showTags), page, AllCollectionFragment.layout);

                    } else if (spinnerLayoutOptions.getSelectedItemPosition() == 2) {
                        tvOrgDisclaimer.setVisibility(View.GONE);
                        if (isOnItemClick) {
                            cancelSelection();
                        }
                        AllCollectionFragment.layout = "collection_internal_pricing";
                        page = 1;
                        eng.getOrganizeCollectionData(context, true, "Getting cards",
                                this, REQ_CODE_SHOW_TAGS, collectionId, searchText, String.valueOf(showTags), page, AllCollectionFragment.layout);

                    } else if (spinnerLayoutOptions.getSelectedItemPosition() == 3) {
                        tvOrgDisclaimer.setVisibility(View.VISIBLE);
                        if (isOnItemClick) {
                            cancelSelection();
                        }
                        AllCollectionFragment.layout = "collection_internal_trade";
                        page = 1;
                        eng.getOrganizeCollectionData(context, true, "Getting cards",
                                this, REQ_CODE_SHOW_TAGS, collectionId, searchText, String.valueOf(showTags), page, AllCollectionFragment.layout);

                    } else {
                        layoutOption = true;
                    }

                    break;
                // The placeholder is ignored. For a real collection, the first item in
                // collectionVoList whose name matches (ignoring case) gives the target id. The
                // selected ids are then added from collectionId to that collection.
                case R.id.spinnerAddTo:
                    String selectedItem = spinnerAddTo.getSelectedItem().toString();
                    if (!selectedItem.equalsIgnoreCase("Add to collection")) {
                        if (collectionListStatus && selectedEntriesIds.size() > 0) {
                            for (GetOrganizeCollectionVo vo : collectionVoList) {
                                if (vo.getCollectionName().equalsIgnoreCase(selectedItem)) {
                                    selectedCollectionId = vo.getCollectionId();
                                    break;
                                }
                            }
                            if (isNetworkAvailable(context)) {
                                eng.addEntriesToCollectionApi(context, true,
                                        OrgCardsFragment.this, ADD_ENTRIES_TO_COLLECTON, collectionId,
                                        selectedCollectionId, selectedEntriesIds);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }

                        } else {
                            // The status flag is set to true so that the reset to position 0 in
                            // the next line and the prompt do not show again on every later
                            // selection.
                            collectionListStatus = true;
                            spinnerAddTo.setSelection(0);
                            dialgueWithButton(context, "Please select one or more item in the collection.");
                        }
                    }
                    break;
                // The choice is recognised by rebuilding the label from totalLoadRecords, so the
                // label format must stay the same as in setSelectSpinnerAdapter. "Select N item"
                // selects every loaded row, and "Unselect N item" leaves selection mode.
                case R.id.spinnerSelect:
                    if (spinnerSelectItem.getSelectedItem().toString().equalsIgnoreCase("Select "+totalLoadRecords+" item")) {
                        if (organizeAdapter != null) {
                            isOnItemClick = true;
                            organizeAdapter.selectAllItem();
                            selectAllItemIds();
                            setSelectSpinnerAdapter();
                            break;
                        }
                    }
                    if (spinnerSelectItem.getSelectedItem().toString().equalsIgnoreCase("Unselect "+totalLoadRecords+" item")) {
                        if (organizeAdapter != null) {
                            if (organizeAdapter != null) {
                                cancelSelection();
                                isOnItemClick = false;
                                setSelectSpinnerAdapter();

                            }
                        }
                    }
                    break;
                // Same flow as the add-to spinner, but the loop does not stop at the first match,
                // so if two collections share a name the last one wins. The selected ids are moved
                // from collectionId to the target collection.
                case R.id.spinnerMoveTo:
                    String selectedMoveItem = spinnerMoveTo.getSelectedItem().toString();
                    if (!selectedMoveItem.equalsIgnoreCase("Move to collection")) {
                        if (moveToListStatus && selectedEntriesIds.size() > 0) {
                            for (GetOrganizeCollectionVo vo : moveToList) {
                                if (vo.getCollectionName().equalsIgnoreCase(selectedMoveItem)) {
                                    selectedCollectionId = vo.getCollectionId();
                                }
                            }
                            if (isNetworkAvailable(context)) {
                                eng.moveEntriesToCollectionApi(context, true,
                                        OrgCardsFragment.this, MOVE_ENTRIES_TO_COLLECTON, collectionId,
                                        selectedCollectionId, selectedEntriesIds);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }

                        } else {

                            moveToListStatus = true;
                            spinnerMoveTo.setSelection(0);
                            dialgueWithButton(context, "Please select one or more item in the collection.");
                        }
                    }
                    break;

            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The adapter reports which part of a row was tapped through type, which holds a view id. Only
     * the row itself and the two price cells are handled.
     */
    @Override
    public void onItemClick(OrgResultEntry orgResultEntry, OrgSearchShowTagsVo.OrgResultShowTagsEntry orgResultShowTagsEntry, int position, int type) {

        switch (type) {
            case R.id.mainLayout:
                try {
                    // Stores the current mode so onCreateView can restore it when the user comes
                    // back from the detail screen.
                    StatisticsFragment.showTags = showTags;
                    // In selection mode a tap toggles the row's selection. Otherwise it opens
                    // OrgCardDetailFragment with the view mode, the tapped entry of the active
                    // type and the current layout.
                    if (isOnItemClick) {
                        addAndRemoveItemId(orgResultEntry, orgResultShowTagsEntry, position);
                    } else {
                        OrgCardDetailFragment fragment = new OrgCardDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SHOW TAGS", showTags);
                        if (showTags) {
                            bundle.putSerializable("item", orgResultShowTagsEntry);
                        } else {
                            bundle.putSerializable("item", orgResultEntry);
                        }
                        bundle.putString("LAYOUT_OPTION", AllCollectionFragment.layout);
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(
                                R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();

                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
                break;
            // When the high-price value of the row is "buy", the tap opens the single-sport
            // subscription screen for the row's sport and result type. Any other value does
            // nothing.
            case R.id.beckettHigh:
                try {
                    if (showTags) {
                        if (orgResultShowTagsEntry.sportId != null || orgResultShowTagsEntry.sportId.equals("")) {
                            if (orgResultShowTagsEntry.getPrice_high() != null) {
                                if (orgResultShowTagsEntry.getPrice_high().equalsIgnoreCase("buy")) {
                                    // Tagged entries store result_type as a String, so it is
                                    // parsed here, and a non-numeric value ends in the catch.
                                    // Plain entries already carry an int.
                                    gotoSubscriptionPage(orgResultShowTagsEntry.sportId, orgResultShowTagsEntry.sportName,
                                            Integer.parseInt(orgResultShowTagsEntry.result_type), orgResultShowTagsEntry.getAutographed());
                                }
                            }
                        }
                    } else {
                        if (orgResultEntry.sportId != null || orgResultEntry.sportId.equals("")) {
                            if (orgResultEntry.getPriceHigh() != null) {
                                if (orgResultEntry.getPriceHigh().equalsIgnoreCase("buy")) {
                                    gotoSubscriptionPage(orgResultEntry.sportId, orgResultEntry.sportname,
                                            orgResultEntry.result_type, orgResultEntry.getAutographed());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
                break;
            // Same as the high-price case, but it checks the low-price value for "buy".
            case R.id.beckettLow:
                try {
                    if (showTags) {
                        if (orgResultShowTagsEntry.sportId != null || orgResultShowTagsEntry.sportId.equals("")) {
                            if (orgResultShowTagsEntry.getBeckett_lo() != null) {
                                if (orgResultShowTagsEntry.getBeckett_lo().equalsIgnoreCase("buy")) {
                                    gotoSubscriptionPage(orgResultShowTagsEntry.sportId, orgResultShowTagsEntry.sportName,
                                            Integer.parseInt(orgResultShowTagsEntry.result_type), orgResultShowTagsEntry.getAutographed());
                                }
                            }
                        }

                    } else {
                        if (orgResultEntry.sportId != null || orgResultEntry.sportId.equals("")) {
                            if (orgResultEntry.getBeckettLow() != null) {
                                if (orgResultEntry.getBeckettLow().equalsIgnoreCase("buy")) {
                                    gotoSubscriptionPage(orgResultEntry.sportId, orgResultEntry.sportname,
                                            orgResultEntry.result_type, orgResultEntry.getAutographed());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
                break;

        }
    }

    /*
     go to subscription page
     */
    private void gotoSubscriptionPage(String sportId, String string, int result_type, String autographed) {
        // Opens SingleSportSubscriptionPlanFragment on the back stack with sport name, sport id,
        // result type and an autographed flag.
        Bundle paramBundle = new Bundle();
        paramBundle.putString("SPORT", string);
        paramBundle.putString("SPORT_ID", sportId);
        paramBundle.putInt("RESULT_TYPE", result_type);
        // The flag is normalised: "1" stays "1", and every other value is sent as "0".
        if (autographed.equals("1")) {
            paramBundle.putString("autographed", "1");
        } else {
            paramBundle.putString("autographed", "0");
        }
        SingleSportSubscriptionPlanFragment subscription = new SingleSportSubscriptionPlanFragment();
        subscription.setArguments(paramBundle);
        fragmentManager.beginTransaction().
                replace(R.id.homeFragmentContainer, subscription).
                addToBackStack(null).commit();
    }

    /**
     * Toggles one entry id in selectedEntriesIds, matching ids without regard to case. The id is
     * taken from orgResultEntry in the plain view and from the tags entry otherwise. For example,
     * with ids [a, b], tapping b leaves [a], and tapping c gives [a, c].
     */
    private void addAndRemoveItemId(OrgResultEntry orgResultEntry, OrgSearchShowTagsVo.OrgResultShowTagsEntry orgResultShowTagsEntry, int position) {

        try {
            if (orgResultEntry != null) {
                if (selectedEntriesIds.size() > 0) {
                    boolean isIdAvailable = false;
                    // Removing inside the for-each loop is followed straight away by break, so the
                    // iterator is not advanced after the list has changed.
                    for (String str : selectedEntriesIds) {
                        if (str.equalsIgnoreCase(orgResultEntry.getEntryId())) {
                            isIdAvailable = true;
                            selectedEntriesIds.remove(str);
                            break;
                        }
                    }
                    if (!isIdAvailable) {
                        selectedEntriesIds.add(orgResultEntry.getEntryId());
                    }
                } else {
                    selectedEntriesIds.add(orgResultEntry.getEntryId());
                }
                // The adapter toggles the row's highlight separately from the id list, so the two
                // stay in step only when every toggle passes through this method.
                organizeAdapter.setSelected(position, showTags);
            } else {
                if (selectedEntriesIds.size() > 0) {
                    boolean isIdAvailable = false;
                    for (String str : selectedEntriesIds) {
                        if (str.equalsIgnoreCase(orgResultShowTagsEntry.entry_id)) {
                            isIdAvailable = true;
                            selectedEntriesIds.remove(str);
                            break;
                        }
                    }
                    if (!isIdAvailable) {
                        selectedEntriesIds.add(orgResultShowTagsEntry.entry_id);
                    }
                } else {
                    selectedEntriesIds.add(orgResultShowTagsEntry.entry_id);
                }
                organizeAdapter.setSelected(position, showTags);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onItemLongClick(OrgResultEntry orgResultEntry, OrgSearchShowTagsVo.OrgResultShowTagsEntry orgResultShowTagsEntry, int position) {
        try {
            cancelSelectionLayout.setVisibility(View.VISIBLE);
            searchOrg.setVisibility(View.GONE);
            addAndRemoveItemId(orgResultEntry, orgResultShowTagsEntry, position);
            isOnItemClick = true;
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Rebuilds selectedEntriesIds from every row in the active list. Rows not loaded yet are not
     * included.
     */
    private void selectAllItemIds() {
        try {
            selectedEntriesIds.clear();

            if (showTags) {
                for (OrgSearchShowTagsVo.OrgResultShowTagsEntry temp : orgResultEntriesTagsList) {
                    selectedEntriesIds.add(temp.entry_id);
                }
            } else {
                for (OrgResultEntry temp : orgResultEntry) {
                    selectedEntriesIds.add(temp.getEntryId());
                }
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onScrollEnd(int lastVisibleItem, int totalItems) {
        try {
            int size = 0;
            if (showTags) {
                size = orgResultEntriesTagsList.size();
            } else {
                size = orgResultEntry.size();
            }
            if (totalRecords > 19) {
                if (totalRecords > size) {
                    int REQ_CODE_SHOW_TAGS = REQ_CODE_SCROLL;
                    if (showTags) {
                        REQ_CODE_SHOW_TAGS = LOAD_LAYOUT_ENTRIES_SHOW_TAGS_SCROLL;
                        // page is incremented before the request is sent. A plain-view "Error"
                        // reply undoes the increment in onResponseSuccess.
                        eng.getOrganizeCollectionData(context, true, "Loading please wait...", this, REQ_CODE_SHOW_TAGS, collectionId, searchText,
                                showTags + "", ++page, AllCollectionFragment.layout);
                    } else {
                        eng.getOrganizeCollectionData(context, true, "Loading please wait...", this, REQ_CODE_SHOW_TAGS, collectionId, searchText,
                                showTags + "", ++page, AllCollectionFragment.layout);
                    }

                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onChildItemClick(int position, OrgSearchShowTagsVo.OrgResultShowTagsEntry item, OrgResultInCollection orgResultInCollection) {
        if (isNetworkAvailable(context)) {
            new AlertDialog.Builder(context)
                    .setTitle("Remove card")
                    .setMessage("Are you sure you want to remove this card from selected collection?")
                    .setCancelable(false)
                    .setNegativeButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // YES sits in the dialog's negative-button slot. It sends the removal
                            // with that collection's id and the card's entry id, and the reply is
                            // handled under REMOVE_ENTRIES_FROM_COLLECTON.
                            eng.removeEntryFromCollection(context, true,
                                    OrgCardsFragment.this, REMOVE_ENTRIES_FROM_COLLECTON,
                                    orgResultInCollection.getCollection_id(), item.entry_id);
                        }
                    })

                    .setPositiveButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String url, String method, String responseString, String parameter) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(
                    R.id.homeFragmentContainer,
                    new AllCollectionFragment()).commit();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AllCollectionFragment.layout = null;
    }
}

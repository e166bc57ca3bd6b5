/*
 * Shows a marketplace filter screen. The available filters passed in the arguments are grouped
 * into an expandable checkbox list, the applied filters appear as a horizontal strip, and a bottom
 * sheet offers sort choices. Each action turns the current state into a map of filter key to
 * pipe-joined values and opens a new MarketPlaceSearchFragment in the home container, passing that
 * map under "fromfilter". The checked entries and the typed price range live in static fields of
 * ExpListViewAdapterWithCheckbox, so the adapter fills them while the user picks, and apply here
 * reads them and resets the price pair. onAttach must store the context before onCreateView casts
 * it to HomeLauncherActivity.
 */
package com.obbelia.ui.marketplace;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.ExpListViewAdapterWithCheckbox;
import com.obbelia.adapters.marketplace.MP_filter_appliedHorizontal;
import com.obbelia.entity.marketplace.MP_FilterChild;
import com.obbelia.entity.marketplace.MP_Filter_available;
import com.obbelia.entity.marketplace.MP_searchResultFilterCommon;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.obbelia.adapters.marketplace.ExpListViewAdapterWithCheckbox.mpFilterCheckeds;
import static com.obbelia.adapters.marketplace.ExpListViewAdapterWithCheckbox.pricehighalue;
import static com.obbelia.adapters.marketplace.ExpListViewAdapterWithCheckbox.pricelowvalue;

/**
 * Registers as the activity's home-back listener and as the click listener of the applied-filter
 * strip, so both back presses and chip taps route into this class.
 */
public class MP_filterExpand_Fragment extends BaseFragment implements OnHomeBackListener, MP_filter_appliedHorizontal.OnItemClickListener {
    public TextView tvTitle;
    public LinearLayout mp_sort_bottom;
    public ExpandableListView LV_availablefilter;
    RadioGroup radiogrp;
    public TextView TV_apply;
    public TextView TV_clear;
    public TextView TV_clearAll;
    public RecyclerView Rv_appliedfilter;
    public ClearableEditText TV_searchMP;
    /**
     * Holds MarketPlaceDashboardFragment's simple name, not this class's; onCreate hands it to the
     * base class as fragmentTag.
     */
    private final String TAG = MarketPlaceDashboardFragment.class.getSimpleName();
    private View view;
    /**
     * Set in onAttach and null before it. onCreateView, the network checks and the dialogs all
     * read it.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    private ExpListViewAdapterWithCheckbox listAdapter;
    private HashMap<String, List<MP_FilterChild>> listDataChild;
    private ArrayList<MP_Filter_available> listDataHeader;
    private MP_Filter_available mp_filter_available;
    /**
     * Both lists come from the arguments bundle. The order of entries in them decides which values
     * get pipe-joined, because the merge loops compare each entry only with the one before it.
     */
    private ArrayList<MP_searchResultFilterCommon> appliedfilterarraylist;
    private ArrayList<MP_searchResultFilterCommon> availablefilterarraylist;
    private MP_filter_appliedHorizontal mp_filter_appliedHorizontal;
    /**
     * Replaced with a new map at the start of every action, so nothing carries over from one
     * search to the next.
     */
    private HashMap<String, String> filterparams;
    private String year, term, sport;
    private String browseby;
    private String sportid, sportname;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Both start null and keep the last radio choice; a checked index outside 0 to 9 leaves them
     * unchanged.
     */
    private String sortkey;
    private String sortvalue;
    /**
     * Works with mLastClickSource for isRepeatedClick. mLastClickSource starts null, so the first
     * tap on any non-null source is accepted.
     */
    private long mLastClickTime = 0;
    private Object mLastClickSource;

    public MP_filterExpand_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment.onCreate receives a new bundle that carries only fragmentTag, in place of
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.mp_filterexpand, container, false);
            ButterKnife.bind(this, view);
            // The cast relies on onAttach having stored the context first. A host that is not a
            // HomeLauncherActivity throws here, the catch below logs it, and the rest of the setup
            // is skipped.
            activity = ((HomeLauncherActivity) context);
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // With this registered, the activity's home-back press calls onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            tvTitle.setVisibility(View.VISIBLE);
            activity.setBackButton(View.GONE);

            // BottomSheetBehavior.from throws unless mp_sort_bottom's layout params carry a
            // BottomSheetBehavior, which in practice means a direct child of a CoordinatorLayout.
            sheetBehavior = BottomSheetBehavior.from(mp_sort_bottom);

            // The arguments must hold both filter lists. If either is missing, size() below throws
            // a NullPointerException, which is caught and logged, and the list and listeners are
            // never set up.
            Bundle bundle = getArguments();
            appliedfilterarraylist = (ArrayList<MP_searchResultFilterCommon>) bundle.getSerializable("APPLIED_FILTER");
            availablefilterarraylist = (ArrayList<MP_searchResultFilterCommon>) bundle.getSerializable("AVAILABLE_FILTER");
            year = getArguments().getString("year");
            sport = getArguments().getString("sport");
            term = getArguments().getString("term");
            browseby = getArguments().getString("browseby");
            sportid = getArguments().getString("sport_id");
            sportname = getArguments().getString("sport_name");

            // The strip and the "Applied Filter(s)" title appear only when at least one filter is
            // applied; otherwise the strip is hidden and the title reads "Filters".
            if (appliedfilterarraylist.size() > 0) {
                Rv_appliedfilter.setVisibility(View.VISIBLE);
                tvTitle.setText("Applied Filter(s)");
                mp_filter_appliedHorizontal = new MP_filter_appliedHorizontal(appliedfilterarraylist, getActivity(), this);
                LinearLayoutManager lManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                Rv_appliedfilter.setLayoutManager(lManager);
                Rv_appliedfilter.setAdapter(mp_filter_appliedHorizontal);
            } else {
                tvTitle.setText("Filters");
                Rv_appliedfilter.setVisibility(View.GONE);
            }

            // prepareListData must run before the adapter is built, because it creates the header
            // list and child map the adapter is given.
            prepareListData();
            listAdapter = new ExpListViewAdapterWithCheckbox(getActivity(), listDataHeader, listDataChild, fragmentManager);
            LV_availablefilter.setAdapter(listAdapter);

            LV_availablefilter.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Returning false lets ExpandableListView run its default expand and collapse
                    // on a header tap.
                    return false;
                }
            });

            // Listview Group expanded listener
            LV_availablefilter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                @Override
                public void onGroupExpand(int groupPosition) {
                }
            });

// Listview Group collasped listener
            LV_availablefilter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                @Override
                public void onGroupCollapse(int groupPosition) {
                }
            });

// Listview on child click listener
            LV_availablefilter.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // Returning false leaves the child click unhandled here.
                    return false;
                }
            });


            TV_searchMP.setOnKeyListener(new View.OnKeyListener() {
                // Reacts only to ACTION_DOWN of the Enter key. Returning true consumes it so the
                // key is not processed further, and every other key returns false and passes
                // through.
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // The blank check uses the trimmed text, but the search receives the raw
                        // text. For example, "  ab " passes the check and is sent as "  ab ".
                        if (TV_searchMP.getText().toString().trim().length() > 0) {
                            if (isNetworkAvailable(context)) {
                                MarketPlaceSearchFragment predicateStyleSearchFragment = new MarketPlaceSearchFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("sport", "");
                                bundle.putString("year", "");
                                bundle.putString("term", TV_searchMP.getText().toString());
                                predicateStyleSearchFragment.setArguments(bundle);
                                fragmentManager.beginTransaction().remove(new MP_filterExpand_Fragment()).commit();
                                // The search replaces this screen in homeFragmentContainer with a
                                // back stack entry, so Back returns here; sport and year go in
                                // blank so only the term drives it.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, predicateStyleSearchFragment).addToBackStack(null).commit();
                            } else
                                dialgueWithButton(context, "No Internet Connection");
                        } else {
                            // An empty or whitespace-only term closes the keyboard, shows a prompt
                            // and does not navigate.
                            closeKeyboard(context);
                            dialgueWithButton(context, "Please enter search term.");
                        }
                        return true;
                    }
                    return false;
                }
            });
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });

            radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The sheet is collapsed before navigating, so it is not left expanded when
                    // the user comes back.
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    View radioButton = radiogrp.findViewById(checkedId);
                    // The sort is chosen by the button's position among radiogrp's children, not
                    // by its id. For example, the ninth child gives index 8 and so price DESC, and
                    // reordering the buttons in the layout changes the mapping.
                    int index = radiogrp.indexOfChild(radioButton);
                    switch (index) {
                        case 0:
                            sortkey = "sort_key";
                            sortvalue = "DESC";
                            break;
                        case 1:
                            sortkey = "sort_key";
                            sortvalue = "ASC";
                            break;
                        case 2:
                            sortkey = "print_run";
                            sortvalue = "DESC";
                            break;
                        case 3:
                            sortkey = "print_run";
                            sortvalue = "ASC";
                            break;
                        case 4:
                            sortkey = "condition_id";
                            sortvalue = "DESC";
                            break;
                        case 5:
                            sortkey = "condition_id";
                            sortvalue = "ASC";
                            break;
                        case 6:
                            sortkey = "quantity";
                            sortvalue = "DESC";
                            break;
                        case 7:
                            sortkey = "quantity";
                            sortvalue = "ASC";
                            break;
                        case 8:
                            sortkey = "price";
                            sortvalue = "DESC";
                            break;
                        case 9:
                            sortkey = "price";
                            sortvalue = "ASC";
                            break;
                    }
                    // When the group is cleared, checkedId is -1. indexOfChild then gives -1, no
                    // case matches, and the previous pair (null at first) is sent.
                    getsortlist(sortkey, sortvalue);
                }
            });
        } catch (OutOfMemoryError ome) {
            // After an OutOfMemoryError or any exception, setup stops where it failed. The view is
            // still returned, and it is null if inflation itself failed.
            ome.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Builds a sorted search from the already applied filters only; unapplied checkbox picks are
     * not read. Price becomes "gte|lte" and every other key its value, and the values of a key seen
     * twice are joined with "|". The sort pair goes in last. sport, year and term are not passed.
     */
    private void getsortlist(String sortkey, String sortvalue) {
        try {
            MarketPlaceSearchFragment predicateStyleSearchProductFragment = new MarketPlaceSearchFragment();
            filterparams = new HashMap<>();
            if (appliedfilterarraylist.size() > 0) {
                for (int k = 0; k < appliedfilterarraylist.size(); k++) {
                    if (appliedfilterarraylist.get(k).getKey().equalsIgnoreCase("price")) {
                        String price = appliedfilterarraylist.get(k).getGte() + "|" + appliedfilterarraylist.get(k).getLte();
                        filterparams.put(appliedfilterarraylist.get(k).getKey(), price);
                    } else {
                        String key = appliedfilterarraylist.get(k).getKey();
                        String val = appliedfilterarraylist.get(k).getValue();
                        // Applied entries (team,A) and (team,B) give team="A|B". Unlike the apply
                        // merge, this works even when the two entries are not adjacent.
                        filterparams.put(key, filterparams.containsKey(key) ? filterparams.get(key) + "|" + val : val);
                    }
                }
            }
            // Because the sort pair goes in last, it overwrites any applied filter whose key is
            // the same as sortkey.
            filterparams.put(sortkey, sortvalue);
            Bundle bundle = new Bundle();
            bundle.putSerializable("fromfilter", filterparams);
            predicateStyleSearchProductFragment.setArguments(bundle);
            // Replaces this fragment with a back stack entry, so Back returns to the filter
            // screen.
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, predicateStyleSearchProductFragment).addToBackStack(null).commit();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, which is what makes the context available there.
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer takes the back press first, and only a second press pops the
        // back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    private void prepareListData() {
        // Both collections are rebuilt on each call, so calling it again does not duplicate
        // entries.
        listDataHeader = new ArrayList<MP_Filter_available>();
        listDataChild = new HashMap<String, List<MP_FilterChild>>();
        int i = 0, j = 0;

        // A header is created for index 0 and wherever the key differs from the previous entry's
        // key. So only runs of adjacent equal keys collapse: keys team, team, year, team give
        // headers team, year, team.
        for (i = 0; i < availablefilterarraylist.size(); i++) {
            if (i == 0) {
                mp_filter_available = new MP_Filter_available();
                mp_filter_available.setKeyname(availablefilterarraylist.get(i).getKey());
                mp_filter_available.setKeytoshow(availablefilterarraylist.get(i).getOriginalkey());
                listDataHeader.add(mp_filter_available);
                continue;
            } else {
                if (!availablefilterarraylist.get(i).getKey().equals(availablefilterarraylist.get(i - 1).getKey())) {
                    mp_filter_available = new MP_Filter_available();
                    mp_filter_available.setKeyname(availablefilterarraylist.get(i).getKey());
                    mp_filter_available.setKeytoshow(availablefilterarraylist.get(i).getOriginalkey());
                    listDataHeader.add(mp_filter_available);
                }
            }
        }
        for (i = 0; i < listDataHeader.size(); i++) {
            List<MP_FilterChild> filterChilds = new ArrayList<>();
            for (j = 0; j < availablefilterarraylist.size(); j++) {

                // Children are gathered from the whole list by originalkey, not by adjacency. For
                // example, entries (Team,A), (Team,B), (Year,Y1) give Team→[A,B] and Year→[Y1].
                if (availablefilterarraylist.get(j).getOriginalkey().equals(listDataHeader.get(i).getKeytoshow())) {
                    MP_FilterChild filterChild = new MP_FilterChild();
                    // An entry with a null or empty title shows its value as the title; the value
                    // and count are copied either way.
                    if (availablefilterarraylist.get(j).getTitle() != null && !availablefilterarraylist.get(j).getTitle().equals("")) {
                        filterChild.setTitle(availablefilterarraylist.get(j).getTitle());
                        filterChild.setValue(availablefilterarraylist.get(j).getValue());
                        filterChild.setCount(availablefilterarraylist.get(j).getCount());
                    } else {
                        filterChild.setTitle(availablefilterarraylist.get(j).getValue());
                        filterChild.setValue(availablefilterarraylist.get(j).getValue());
                        filterChild.setCount(availablefilterarraylist.get(j).getCount());
                    }
                    filterChilds.add(filterChild);
                }
            }
            // The child map is keyed by keytoshow. Two headers with the same keytoshow get the
            // same children, and the second put replaces the first.
            listDataChild.put(listDataHeader.get(i).getKeytoshow(), filterChilds);
        }
    }

    @Override
    public void onItemClick(MP_searchResultFilterCommon item, int position) {
        // Only a chip callback with position -1 does anything; every other position is ignored.
        if (position == -1) {
            if (isNetworkAvailable(context)) {
                // Debounced by item identity, so a repeat tap on the same chip within a second is
                // dropped.
                if (isRepeatedClick(item)) return;
                // Sorting uses the entries' own ordering. Values are joined only for runs of
                // adjacent equal keynames after the sort, and a key split by another keyname
                // overwrites its earlier value.
                Collections.sort(mpFilterCheckeds);
                StringBuilder stringBuilder = new StringBuilder();
                String keyname = "";
                String value = "";
                try {
                    filterparams = new HashMap<>();
                    if (mpFilterCheckeds.size() > 0) {
                        for (int k = 0; k < mpFilterCheckeds.size(); k++) {
                            keyname = mpFilterCheckeds.get(k).getKeyname();
                            value = mpFilterCheckeds.get(k).getValue();
                            // A single checked entry is put directly. With more than one, values
                            // build up in stringBuilder, and a run is flushed when the keyname
                            // changes or the loop reaches the last entry.
                            if (k == 0 && mpFilterCheckeds.size() == 1) {
                                filterparams.put(keyname, value);
                            } else {
                                if (k == 0) {
                                    filterparams = new HashMap<>();
                                    stringBuilder.append(value);
                                } else {
                                    // Entries (set,A), (set,B), (team,C): k=0 holds "A", and k=1
                                    // makes it "A|B". At k=2 the key changes, so set="A|B" is put,
                                    // then "C" starts and, being last, is put as team="C".
                                    if (mpFilterCheckeds.get(k).getKeyname().equals(mpFilterCheckeds.get(k - 1).getKeyname())) {
                                        if (k == mpFilterCheckeds.size() - 1) {
                                            stringBuilder.append("|" + value);
                                            filterparams.put(keyname, stringBuilder.toString());
                                        } else {
                                            stringBuilder.append("|" + value);
                                        }
                                    } else {
                                        String prevkeyname = mpFilterCheckeds.get(k - 1).getKeyname();
                                        filterparams.put(prevkeyname, stringBuilder.toString());
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append(value);
                                        if (k == mpFilterCheckeds.size() - 1)
                                            filterparams.put(keyname, stringBuilder.toString());
                                    }
                                }
                            }
                        }
                    }

                    // The applied filters are merged after the checked ones, so an applied key
                    // replaces a checked value for the same key.
                    if (appliedfilterarraylist.size() > 0) {
                        StringBuilder stringBuilderApplied = new StringBuilder();
                        for (int l = 0; l < appliedfilterarraylist.size(); l++) {
                            if (appliedfilterarraylist.get(l).getKey().equalsIgnoreCase("price")) {
                                String price = appliedfilterarraylist.get(l).getGte() + "|" + appliedfilterarraylist.get(l).getLte();
                                // An applied price becomes "gte|lte".
                                filterparams.put(appliedfilterarraylist.get(l).getKey(), price);
                            } else {
                                if (l == 0) {
                                    filterparams.put(appliedfilterarraylist.get(l).getKey(), appliedfilterarraylist.get(l).getValue());
                                    stringBuilderApplied.append(appliedfilterarraylist.get(l).getValue());
                                } else {
                                    String keynamefiltered = appliedfilterarraylist.get(l).getKey();
                                    // The builder is emptied on each key change, which is why a
                                    // later run rebuilds from the previous value. For example,
                                    // (year,Y), (year,Y2) after another key gives year="Y|Y2".
                                    if (keynamefiltered.equalsIgnoreCase(appliedfilterarraylist.get(l - 1).getKey())) {
                                        if (stringBuilderApplied.length() == 0)
                                            stringBuilderApplied.append(appliedfilterarraylist.get(l - 1).getValue());
                                        stringBuilderApplied.append("|" + appliedfilterarraylist.get(l).getValue());
                                        filterparams.put(appliedfilterarraylist.get(l).getKey(), stringBuilderApplied.toString());
                                    } else {
                                        filterparams.put(appliedfilterarraylist.get(l).getKey(), appliedfilterarraylist.get(l).getValue());
                                        stringBuilderApplied.delete(0, stringBuilderApplied.length());
                                    }
                                }
                            }
                        }
                    }
                    // The typed range is used only when some available filter has key price and
                    // both bounds are non-empty. One bound alone is ignored, and a range that is
                    // used replaces any applied price.
                    if (availablefilterarraylist.size() > 0) {
                        for (int m = 0; m < availablefilterarraylist.size(); m++) {
                            if (availablefilterarraylist.get(m).getKey().equalsIgnoreCase("price")) {
                                if (!pricelowvalue.equals("") && !pricehighalue.equals("")) {
                                    // A bound that is not a number makes Double.valueOf throw. The
                                    // catch below logs it, and no navigation happens.
                                    if (Double.valueOf(pricelowvalue) > Double.valueOf(pricehighalue)) {
                                        dialgueWithButton(context, "Please enter less price in min price range value.", false);
                                        filterparams.clear();
                                        // Returning here skips navigation and keeps the typed
                                        // bounds, so the user can correct them.
                                        return;
                                    } else {
                                        // Bounds of 0.25 and 10 are rejected, while 0.5 and 10
                                        // become "0.5|10".
                                        if (Double.valueOf(pricelowvalue) < 0.5) {
                                            dialgueWithButton(context, "Please enter minimum price $0.5 in the price range filter.", false);
                                            filterparams.clear();
                                            return;
                                        } else {
                                            String price = pricelowvalue + "|" + pricehighalue;
                                            filterparams.put(availablefilterarraylist.get(m).getKey(), price);
                                            // These assign the adapter's static fields, so a later
                                            // apply does not reuse this range; further price
                                            // entries in the loop then see empty bounds and are
                                            // skipped.
                                            pricelowvalue = "";
                                            pricehighalue = "";
                                        }
                                    }
                                }
                            }
                        }
                    }
                    MarketPlaceSearchFragment predicateStyleSearchProductFragment = new MarketPlaceSearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("fromfilter", filterparams);
                    // This path passes sport, year and term, but not browseby, sport_id or
                    // sport_name, which the apply button does add.
                    bundle.putString("sport", sport);
                    bundle.putString("year", year);
                    bundle.putString("term", term);
                    predicateStyleSearchProductFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, predicateStyleSearchProductFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        }
    }

    public void onClick(View view) {
        int i;
        switch (view.getId()) {
            // Apply runs the same merge as a chip callback with position -1: checked entries, then
            // applied filters, then the typed price range.
            case R.id.TV_apply:
                if (isNetworkAvailable(context)) {
                    // Debounced by the view itself, so a second tap within a second is dropped
                    // before any state is read.
                    if (isRepeatedClick(view)) break;
                    // The checked entries must be sorted so that entries of one keyname sit next
                    // to each other for the run-joining loop below.
                    Collections.sort(mpFilterCheckeds);
                    StringBuilder stringBuilder = new StringBuilder();
                    String keyname = "";
                    String value = "";
                    try {
                        filterparams = new HashMap<>();
                        if (mpFilterCheckeds.size() > 0) {
                            for (int k = 0; k < mpFilterCheckeds.size(); k++) {
                                keyname = mpFilterCheckeds.get(k).getKeyname();
                                value = mpFilterCheckeds.get(k).getValue();
                                if (k == 0 && mpFilterCheckeds.size() == 1) {
                                    filterparams.put(keyname, value);
                                } else {
                                    if (k == 0) {
                                        filterparams = new HashMap<>();
                                        stringBuilder.append(value);
                                    } else {
                                        if (mpFilterCheckeds.get(k).getKeyname().equals(mpFilterCheckeds.get(k - 1).getKeyname())) {
                                            if (k == mpFilterCheckeds.size() - 1) {
                                                stringBuilder.append("|" + value);
                                                filterparams.put(keyname, stringBuilder.toString());
                                            } else {
                                                stringBuilder.append("|" + value);
                                            }
                                        } else {
                                            String prevkeyname = mpFilterCheckeds.get(k - 1).getKeyname();
                                            filterparams.put(prevkeyname, stringBuilder.toString());
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append(value);
                                            // When a key change happens on the last entry, the new
                                            // single-value run has to be put here, because no
                                            // later step would flush it.
                                            if (k == mpFilterCheckeds.size() - 1)
                                                filterparams.put(keyname, stringBuilder.toString());
                                        }
                                    }
                                }
                            }
                        }

                        if (appliedfilterarraylist.size() > 0) {
                            StringBuilder stringBuilderApplied = new StringBuilder();
                            for (int l = 0; l < appliedfilterarraylist.size(); l++) {
                                if (appliedfilterarraylist.get(l).getKey().equalsIgnoreCase("price")) {
                                    String price = appliedfilterarraylist.get(l).getGte() + "|" + appliedfilterarraylist.get(l).getLte();
                                    filterparams.put(appliedfilterarraylist.get(l).getKey(), price);
                                } else {
                                    if (l == 0) {
                                        filterparams.put(appliedfilterarraylist.get(l).getKey(), appliedfilterarraylist.get(l).getValue());
                                        stringBuilderApplied.append(appliedfilterarraylist.get(l).getValue());
                                    } else {
                                        String keynamefiltered = appliedfilterarraylist.get(l).getKey();
                                        if (keynamefiltered.equalsIgnoreCase(appliedfilterarraylist.get(l - 1).getKey())) {
                                            if (stringBuilderApplied.length() == 0)
                                                stringBuilderApplied.append(appliedfilterarraylist.get(l - 1).getValue());
                                            stringBuilderApplied.append("|" + appliedfilterarraylist.get(l).getValue());
                                            // The growing joined string is re-put on every
                                            // matching entry, so the map always holds the longest
                                            // run seen so far for that key.
                                            filterparams.put(appliedfilterarraylist.get(l).getKey(), stringBuilderApplied.toString());
                                        } else {
                                            filterparams.put(appliedfilterarraylist.get(l).getKey(), appliedfilterarraylist.get(l).getValue());
                                            stringBuilderApplied.delete(0, stringBuilderApplied.length());
                                        }
                                    }
                                }
                            }
                        }
                        if (availablefilterarraylist.size() > 0) {
                            for (int m = 0; m < availablefilterarraylist.size(); m++) {
                                if (availablefilterarraylist.get(m).getKey().equalsIgnoreCase("price")) {
                                    if (!pricelowvalue.equals("") && !pricehighalue.equals("")) {
                                        if (Double.valueOf(pricelowvalue) > Double.valueOf(pricehighalue)) {
                                            dialgueWithButton(context, "Please enter less price in min price range value.", false);
                                            filterparams.clear();
                                            // On invalid bounds, return leaves onClick entirely;
                                            // the cleared map is not sent, and no new fragment is
                                            // opened.
                                            return;
                                        } else {
                                            if (Double.valueOf(pricelowvalue) < 0.5) {
                                                dialgueWithButton(context, "Please enter minimum price $0.5 in the price range filter.", false);
                                                filterparams.clear();
                                                return;
                                            } else {
                                                String price = pricelowvalue + "|" + pricehighalue;
                                                filterparams.put(availablefilterarraylist.get(m).getKey(), price);
                                                pricelowvalue = "";
                                                pricehighalue = "";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        MarketPlaceSearchFragment predicateStyleSearchProductFragment = new MarketPlaceSearchFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("fromfilter", filterparams);
                        bundle.putString("sport", sport);
                        bundle.putString("year", year);
                        bundle.putString("term", term);
                        // Apply also carries the browse context from this fragment's arguments on
                        // to the search fragment.
                        bundle.putString("browseby", browseby);
                        bundle.putString("sport_id", sportid);
                        bundle.putString("sport_name", sportname);
                        predicateStyleSearchProductFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, predicateStyleSearchProductFragment).addToBackStack(null).commit();
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                    // Both the success path and the no-network path end with break, so the case
                    // never falls through into TV_clear.
                    break;
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;
            case R.id.TV_clear:
                // Only the adapter's checkboxes in each group are cleared. Nothing is searched,
                // and the applied strip stays as it is.
                for (i = 0; i < listAdapter.getGroupCount(); i++) {
                    listAdapter.clearChecks(i);
                }
                break;
            case R.id.TV_clearAll:
                if (isNetworkAvailable(context)) {
                    if (isRepeatedClick(view)) break;
                    filterparams = new HashMap<>();
                    // The search term survives "clear all" only if an applied filter has key term
                    // (ignoring case); it is then re-sent with the term field's value.
                    for (i = 0; i < appliedfilterarraylist.size(); i++) {
                        if (appliedfilterarraylist.get(i).getKey().equalsIgnoreCase("term")) {
                            filterparams.put("term", term);
                        }
                    }
                    if (!filterparams.containsKey("term")) {
                        // Resetting the term field also affects any later action taken from this
                        // screen.
                        term = "";
                        filterparams.put("term", "");
                    }
                    // The applied list is emptied in place, and the strip adapter is notified only
                    // if it was created, which happens only when filters were applied at start.
                    appliedfilterarraylist.clear();
                    if (mp_filter_appliedHorizontal != null) {
                        mp_filter_appliedHorizontal.notifyDataSetChanged();
                    }
                    MarketPlaceSearchFragment predicateStyleSearchProductFragment = new MarketPlaceSearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("fromfilter", filterparams);
                    // Sport and year are sent blank, so the new search keeps at most the term.
                    bundle.putString("sport", "");
                    bundle.putString("year", "");
                    bundle.putString("term", term);
                    predicateStyleSearchProductFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, predicateStyleSearchProductFragment).addToBackStack(null).commit();
                    break;
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;
            case R.id.ivFilter:
                closeKeyboard(context);
                // The filter icon closes the keyboard and leaves without searching, by popping the
                // back stack.
                fragmentManager.popBackStack();
                break;
        }
    }


    /**
     * True for a second tap on the same view or applied-filter chip within 1000 ms of the last
     * accepted tap; a tap on another one is accepted. elapsedRealtime is monotonic, so wall-clock
     * changes do not affect the interval.
     */
    private boolean isRepeatedClick(Object source) {
        // Sources are compared by identity, and a rejected tap does not move mLastClickTime. So
        // taps on one view at 5000, 5600 and 6100 ms accept the first and third, because the third
        // comes 1100 ms after the last accepted one.
        if (source == mLastClickSource && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickSource = source;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }
}

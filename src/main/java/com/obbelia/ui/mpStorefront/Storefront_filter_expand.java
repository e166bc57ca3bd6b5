/*
 * Shows a storefront's sort-and-filter screen and, on apply or clear-all, replaces it with a new
 * MPCollectibleList whose arguments carry the chosen parameters. onCreateView reads the storefront
 * details, applied filters and available filters from the arguments, builds header and child lists
 * with prepareListData, and feeds the headers to a left RecyclerView. Tapping a header calls back
 * into onItemClick, which rebuilds the right list for that header. sort_filter_page records which
 * tab is showing and decides whether TV_apply runs getsortlist (sort plus previously applied
 * filters) or applyfilterlist (newly checked values, applied filters and a price range). Checked
 * values reach applyfilterlist through the static mpFilterCheckeds, which is handed to each
 * right-list adapter.
 */
package com.obbelia.ui.mpStorefront;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.mpstorefront.MP_Storefront_FilterApplied;
import com.obbelia.adapters.mpstorefront.Storefront_leftfilterAdapter;
import com.obbelia.adapters.mpstorefront.Storefront_rightfilterAdapter;
import com.obbelia.entity.marketplace.MP_Filter_available;
import com.obbelia.entity.marketplace.MP_filter_checked;
import com.obbelia.entity.marketplace.MP_searchResultFilterCommon;
import com.obbelia.entity.mpstorefront.MP_StorefrontFilterChild;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the left list's click listener and the applied-filter chip adapter's listener, and as
 * the activity's home-back listener once onCreateView registers it.
 */
public class Storefront_filter_expand extends BaseFragment implements OnHomeBackListener, Storefront_leftfilterAdapter.OnItemClickListener, MP_Storefront_FilterApplied.OnItemClickListener {


    public LinearLayout LL_filter, LL_save, LL_sort;

    RadioGroup radiogrp;
    public TextView TV_apply, TV_reset, TV_sort, TV_filter, TV_clearAll;


    public RecyclerView Rv_appliedfilter;


    RecyclerView RR_leftlist, RR_rightlist;
    /**
     * Key-to-value map sent to the list screen under fromfilter; getsortlist, applyfilterlist and
     * clear-all each build a new one, with several values for one key joined by "|".
     */
    private HashMap<String, String> filterparams;

    private View view;
    private Context context;
    private String sortkey, sortvalue;

    private ArrayList<MP_searchResultFilterCommon> appliedfilterarraylist;
    private ArrayList<MP_searchResultFilterCommon> availablefilterarraylist;
    /**
     * One entry per run of equal keys in availablefilterarraylist, built by prepareListData; it
     * backs the left list and is indexed by the position the left adapter reports.
     */
    private ArrayList<MP_Filter_available> listDataHeader;
    /**
     * Child rows per header, keyed by the header's display key from getKeytoshow rather than by
     * its key name.
     */
    private HashMap<String, List<MP_StorefrontFilterChild>> listDataChild;
    private Storefront_leftfilterAdapter storefront_leftfilterAdapter;
    private Storefront_rightfilterAdapter storefront_rightfilterAdapter;
    private MP_Filter_available mp_filter_available;
    private final String TAG = Storefront_filter_expand.class.getSimpleName();
    private MP_Storefront_FilterApplied mp_storefront_filterApplied;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    private String Storefrontid = "", themecolor_code = "", storefront_logo = "";
    private String sort_filter = "", Storefrontname = "", storefront_business_name = "", storefront_description = "";
    private String storefront_tagline = "", storefront_address = "", hide_additional_information = "";
    /**
     * Time and id of the last click accepted by isRepeatClick; only the filter path of TV_apply,
     * TV_clearAll and TV_reset consult it.
     */
    private long mLastClickTime = 0;
    private int mLastClickId;
    /**
     * 0 while the sort tab shows, 1 while the filter tab shows; set only by setsortVisibility and
     * setfilterVisibility, and read by TV_apply and TV_reset.
     */
    private int sort_filter_page = 0;
    /**
     * Static, so it outlives this instance; onCreateView replaces it with an empty list whenever
     * arguments are present, and applyfilterlist sorts and reads it.
     */
    public static List<MP_filter_checked> mpFilterCheckeds;
    /**
     * Passed together with mpFilterCheckeds to every right-list adapter, so each new adapter gets
     * the same map object.
     */
    public HashMap<Integer, boolean[]> mChildCheckStates;
    private String dealer_since = "", orders_filled = "", items_filled = "", filterActive = "0", hidesort = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed up; super receives a fresh bundle holding only this
        // class's simple name under fragmentTag.
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.storefront_filter_expand, container, false);
            ButterKnife.bind(this, view);
            // context is set in onAttach, which runs before onCreateView. The cast requires a
            // HomeLauncherActivity host; a failed cast lands in the generic catch below, and the
            // inflated view is returned unconfigured.
            activity = (HomeLauncherActivity) context;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Registers this fragment so the activity's home-back action calls onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setBackButton(View.GONE);
            sendEventsToFirebase(activity, getString(R.string.dealer_filter));
            mixpanelMethods.trackDealerFilter();
            // Everything built from the arguments is set up only when arguments exist: the lists,
            // panels, colours and radio selection.
            if (getArguments() != null) {
                // New check collections for each screen, so the static list does not carry checks
                // over from an earlier filter screen.
                mpFilterCheckeds = new ArrayList<>();
                mChildCheckStates = new HashMap<>();
                appliedfilterarraylist = (ArrayList<MP_searchResultFilterCommon>) getArguments().getSerializable("APPLIED_FILTER");
                availablefilterarraylist = (ArrayList<MP_searchResultFilterCommon>) getArguments().getSerializable("AVAILABLE_FILTER");
                Storefrontid = getArguments().getString("store_id");
                Storefrontname = getArguments().getString("storefront_name");
                storefront_business_name = getArguments().getString("storefront_business_name");
                themecolor_code = getArguments().getString("theme_color_code");
                storefront_logo = getArguments().getString("storefront_logo");
                sort_filter = getArguments().getString("sort_filter");
                sortkey = getArguments().getString("sort_key");
                sortvalue = getArguments().getString("sort_value");
                dealer_since = getArguments().getString("dealersince");
                orders_filled = getArguments().getString("orderfilled");
                items_filled = getArguments().getString("itemsfilled");
                storefront_description = getArguments().getString("storefrontdescription");
                storefront_tagline = getArguments().getString("storefronttagline");
                storefront_address = getArguments().getString("storefrontaddress");
                hide_additional_information = getArguments().getString("hide_additional_information");
                // A non-empty logo passes -4 and an empty one -1; a missing logo is sent as an
                // empty string with -4.
                if (storefront_logo != null) {
                    if (storefront_logo.equals(""))
                        activity.setStorefrontheaderLayout(View.VISIBLE, storefront_logo, themecolor_code, -1, storefront_business_name);
                    else
                        activity.setStorefrontheaderLayout(View.VISIBLE, storefront_logo, themecolor_code, -4, storefront_business_name);
                } else {
                    activity.setStorefrontheaderLayout(View.VISIBLE, "", themecolor_code, -4, storefront_business_name);
                }
                if (getArguments().containsKey(""))
                    filterActive = getArguments().getString("");

                // Color.parseColor throws on a malformed theme code; the generic catch then logs
                // it, and the remaining setup, including the lists, does not run.
                TV_sort.setTextColor(Color.parseColor(themecolor_code));
                TV_filter.setTextColor(Color.parseColor(themecolor_code));
                TV_reset.setTextColor(Color.parseColor(themecolor_code));
                TV_reset.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themecolor_code)));
                TV_apply.setBackgroundColor(Color.parseColor(themecolor_code));
                TV_apply.setTextColor(context.getResources().getColor(R.color.white));

                // setfilterVisibility and setsortVisibility below both set LL_filter again, so the
                // tab choice decides its final state.
                if (availablefilterarraylist.size() > 0)
                    LL_filter.setVisibility(View.VISIBLE);
                else
                    LL_filter.setVisibility(View.GONE);
                // sort_filter equal to "1" opens on the filter tab; any other value opens on the
                // sort tab.
                if (sort_filter.equals("1")) setfilterVisibility();
                else setsortVisibility();

                // To dynamically hide sort option
                if (getArguments().containsKey("hidesort")) {
                    hidesort = getArguments().getString("hidesort");
                    // This runs after the tab choice, so hidesort "1" leaves the filter panel
                    // visible and the sort controls hidden, whichever tab was picked.
                    if (hidesort.equals("1")) {
                        LL_sort.setVisibility(View.GONE);
                        TV_sort.setVisibility(View.GONE);
                        LL_filter.setVisibility(View.VISIBLE);
                    }
                }

                // prepareListData must run first, because filter_leftlist hands listDataHeader to
                // the left adapter.
                prepareListData();     //Adding child data
                filter_leftlist();
                // The saved pair is checked before the listener below is attached, so sortkey and
                // sortvalue keep their argument values until the user picks another option.
                selectRadioButton(sortkey, sortvalue);
            }

            radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    View rb = radiogrp.findViewById(checkedId);
                    // The checked button's position among radiogrp's children picks the key and
                    // direction. Even indices sort descending and odd ones ascending, in pairs for
                    // sort_key, print_run, condition_id, quantity and price. Example: index 5
                    // gives condition_id ASC. An index outside 0–9 leaves both values unchanged.
                    int idx = radiogrp.indexOfChild(rb);
                    switch (idx) {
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
                }
            });
        } catch (OutOfMemoryError ob) {
            // An out-of-memory error while inflating or binding is only printed; the method then
            // returns whatever view was assigned, which may be null.
            ob.printStackTrace();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    /**
     * Checks the radio button for a saved sort pair, comparing case-insensitively. If either part
     * is null, it falls back to RB_des_lw_hg, the same button TV_reset checks. A non-null pair
     * that matches none of the ten leaves the group's check as it is.
     */
    private void selectRadioButton(String key, String keyValue) {
        if (key != null && keyValue != null) {
            if (key.equalsIgnoreCase("sort_key") && keyValue.equalsIgnoreCase("DESC")) {
                radiogrp.check(R.id.RB_des_hg_lw);
            } else if (key.equalsIgnoreCase("sort_key") && keyValue.equalsIgnoreCase("ASC")) {
                radiogrp.check(R.id.RB_des_lw_hg);
            } else if (key.equalsIgnoreCase("print_run") && keyValue.equalsIgnoreCase("DESC")) {
                radiogrp.check(R.id.RB_print_hg_lw);
            } else if (key.equalsIgnoreCase("print_run") && keyValue.equalsIgnoreCase("ASC")) {
                radiogrp.check(R.id.RB_print_lw_hg);
            } else if (key.equalsIgnoreCase("condition_id") && keyValue.equalsIgnoreCase("DESC")) {
                radiogrp.check(R.id.RB_condition_hg_lw);
            } else if (key.equalsIgnoreCase("condition_id") && keyValue.equalsIgnoreCase("ASC")) {
                radiogrp.check(R.id.RB_condition_lw_hg);
            } else if (key.equalsIgnoreCase("quantity") && keyValue.equalsIgnoreCase("DESC")) {
                radiogrp.check(R.id.RB_quantity_hg_lw);
            } else if (key.equalsIgnoreCase("quantity") && keyValue.equalsIgnoreCase("ASC")) {
                radiogrp.check(R.id.RB_quantity_lw_hg);
            } else if (key.equalsIgnoreCase("price") && keyValue.equalsIgnoreCase("DESC")) {
                radiogrp.check(R.id.RB_price_hg_lw);
            } else if (key.equalsIgnoreCase("price") && keyValue.equalsIgnoreCase("ASC")) {
                radiogrp.check(R.id.RB_price_lw_hg);
            }
        } else {
            radiogrp.check(R.id.RB_des_lw_hg);
        }
    }

    /**
     * Builds the sort-tab request: the chosen key and direction plus the filters already applied.
     * Values checked on this screen and a typed price range are not included.
     */
    private void getsortlist(String sortkey, String sortvalue) {
        try {
            MPCollectibleList mpc = new MPCollectibleList();
            filterparams = new HashMap<>();
            //For applied filter
            if (appliedfilterarraylist.size() > 0) {
                // Example: entries brand A, brand B and price 5–20 give brand "A|B" and price
                // "5|20"; a second price entry overwrites the first.
                for (int h = 0; h < appliedfilterarraylist.size(); h++) {
                    // Price is sent as "gte|lte". The values of any other key repeated in the
                    // list are joined with "|", as the filter tab's apply sends them.
                    if (appliedfilterarraylist.get(h).getKey().equalsIgnoreCase("price")) {
                        String pricesend = appliedfilterarraylist.get(h).getGte() + "|" + appliedfilterarraylist.get(h).getLte();
                        filterparams.put(appliedfilterarraylist.get(h).getKey(), pricesend);
                    } else
                        filterparams.put(appliedfilterarraylist.get(h).getKey(), (filterparams.containsKey(appliedfilterarraylist.get(h).getKey())
                                ? filterparams.get(appliedfilterarraylist.get(h).getKey()) + "|" : "") + appliedfilterarraylist.get(h).getValue());

                }
            }
            // The storefront details travel on unchanged so the list screen can rebuild its
            // header; sort_key and sort_value come from the radio listener, or from the arguments
            // if nothing was picked.
            Bundle bn = new Bundle();
            bn.putSerializable("fromfilter", filterparams);
            bn.putString("store_id", Storefrontid);
            bn.putString("theme_color_code", themecolor_code);
            bn.putString("storefront_logo", storefront_logo);
            bn.putString("storefront_name", Storefrontname);
            bn.putString("storefront_business_name", storefront_business_name);
            bn.putString("storefrontdescription", storefront_description);
            bn.putString("storefronttagline", storefront_tagline);
            bn.putString("storefrontaddress", storefront_address);
            bn.putString("sort_key", sortkey);
            bn.putString("sort_value", sortvalue);
            bn.putString("dealersince", dealer_since);
            bn.putString("orderfilled", orders_filled);
            bn.putString("itemsfilled", items_filled);
            bn.putString("hide_additional_information", hide_additional_information);
            bn.putString("", "1");
            mpc.setArguments(bn);
            // Pops the top back-stack entry, then replaces the home container with the new list
            // and records that on the back stack, so the list takes the popped entry's place.
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpc).addToBackStack(null).commit();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }


    /**
     * Builds the filter-tab request in three passes over one map: values checked on this screen,
     * then previously applied filters, then the price range typed in the right adapter. A later
     * pass overwrites an earlier one for the same key. Without network it only shows a dialog.
     */
    private void applyfilterlist() {
        if (isNetworkAvailable(context)) {
            if (isRepeatClick(R.id.TV_apply)) return;
            // The loop below joins only adjacent entries with equal key names, so
            // MP_filter_checked's natural ordering decides which values end up together.
            Collections.sort(mpFilterCheckeds);
            StringBuilder appliedfilterlist = new StringBuilder();
            try {
                filterparams = new HashMap<>();
                if (mpFilterCheckeds.size() > 0) {
                    // Example: sorted checks (brand,A), (brand,B), (year,X). At i=0 the buffer
                    // starts as "A". At i=1 the key matches the previous one, so the buffer
                    // becomes "A|B". At i=2 the key changes, so brand="A|B" is stored and the
                    // buffer restarts as "X"; as this is the last entry, year="X" is stored too. A
                    // single check is stored directly by the first branch.
                    for (int i = 0; i < mpFilterCheckeds.size(); i++) {
                        String mkeyname = mpFilterCheckeds.get(i).getKeyname();
                        String mkeyvalue = mpFilterCheckeds.get(i).getValue();

                        if (i == 0 && mpFilterCheckeds.size() == 1) {     //for one filter
                            filterparams.put(mkeyname, mkeyvalue);
                        } else if (i == 0) {
                            filterparams = new HashMap<>();
                            appliedfilterlist.append(mkeyvalue);       //Adding first value in key
                        } else {
                            if (!mpFilterCheckeds.get(i).getKeyname().equals(mpFilterCheckeds.get(i - 1).getKeyname())) {
                                String mkeyname_previous = mpFilterCheckeds.get(i - 1).getKeyname();
                                filterparams.put(mkeyname_previous, appliedfilterlist.toString());//Adding previous key and previous value in key
                                appliedfilterlist = new StringBuilder();
                                appliedfilterlist.append(mkeyvalue);
                                if (i == mpFilterCheckeds.size() - 1)       //Adding value to last key
                                    filterparams.put(mkeyname, appliedfilterlist.toString());
                            } else {
                                if (i == mpFilterCheckeds.size() - 1) {
                                    appliedfilterlist.append("|" + mkeyvalue);     //Adding value to last key
                                    filterparams.put(mkeyname, appliedfilterlist.toString());
                                } else
                                    appliedfilterlist.append("|" + mkeyvalue);
                            }
                        }
                    }
                }

                //For applied filter
                if (appliedfilterarraylist.size() > 0) {
                    // Joins runs of equal keys in the applied list the same way,
                    // case-insensitively, storing the growing value after each step. The buffer is
                    // emptied when the key changes and refilled from the previous entry when a new
                    // run starts. Example: brand A, brand B, year X gives brand "A|B" and year
                    // "X". These puts replace any value the checked loop stored under the same
                    // key.
                    StringBuilder appliedfilterlist_first = new StringBuilder();
                    for (int h = 0; h < appliedfilterarraylist.size(); h++) {
                        if (appliedfilterarraylist.get(h).getKey().equalsIgnoreCase("price")) {
                            String pricesend = appliedfilterarraylist.get(h).getGte() + "|" + appliedfilterarraylist.get(h).getLte();
                            filterparams.put(appliedfilterarraylist.get(h).getKey(), pricesend);
                        } else {
                            if (h == 0) {
                                filterparams.put(appliedfilterarraylist.get(h).getKey(), appliedfilterarraylist.get(h).getValue());
                                appliedfilterlist_first.append(appliedfilterarraylist.get(h).getValue());
                            } else {
                                if (appliedfilterarraylist.get(h).getKey().equalsIgnoreCase(appliedfilterarraylist.get(h - 1).getKey())) {
                                    if (appliedfilterlist_first.length() == 0) {
                                        appliedfilterlist_first.append(appliedfilterarraylist.get(h - 1).getValue()); //Adding first value in value
                                    }
                                    appliedfilterlist_first.append("|" + appliedfilterarraylist.get(h).getValue());
                                    filterparams.put(appliedfilterarraylist.get(h).getKey(), appliedfilterlist_first.toString());
                                } else {
                                    filterparams.put(appliedfilterarraylist.get(h).getKey(), appliedfilterarraylist.get(h).getValue());
                                    appliedfilterlist_first.delete(0, appliedfilterlist_first.length());
                                }
                            }
                        }
                    }
                }

                if (availablefilterarraylist.size() > 0) {
                    for (int h = 0; h < availablefilterarraylist.size(); h++) {
                        if (availablefilterarraylist.get(h).getKey().equalsIgnoreCase("price")) {
                            // The price comes only from the static low and high values held by
                            // Storefront_rightfilterAdapter, and only when both are non-empty; it
                            // then replaces any price taken from the applied list.
                            if (!Storefront_rightfilterAdapter.pricelowvalue.equals("") && !Storefront_rightfilterAdapter.pricehighalue.equals("")) {
                                // A low value above the high one, or below 0.5, shows a dialog,
                                // empties filterparams and returns without navigating. Example: 10
                                // and 5 is rejected, while 0.5 and 5 becomes "0.5|5". A
                                // non-numeric entry throws NumberFormatException, which the catch
                                // logs, again without navigating.
                                if (Double.valueOf(Storefront_rightfilterAdapter.pricelowvalue) > Double.valueOf(Storefront_rightfilterAdapter.pricehighalue)) {
                                    dialgueWithButton(context, "Please enter less price in min price range value.", false);
                                    filterparams.clear();
                                    return;
                                } else if (Double.valueOf(Storefront_rightfilterAdapter.pricelowvalue) < 0.5) {
                                    dialgueWithButton(context, "Please enter minimum price $0.5 in the price range filter.", false);
                                    filterparams.clear();
                                    return;
                                } else {
                                    String pricesend = Storefront_rightfilterAdapter.pricelowvalue + "|" + Storefront_rightfilterAdapter.pricehighalue;
                                    filterparams.put(availablefilterarraylist.get(h).getKey(), pricesend);
                                    // The statics are reset only after a valid range is used, so a
                                    // rejected range stays in place for the next apply.
                                    Storefront_rightfilterAdapter.pricelowvalue = "";
                                    Storefront_rightfilterAdapter.pricehighalue = "";
                                }
                            }

                        }


                    }
                }


                MPCollectibleList mpc = new MPCollectibleList();
                Bundle bn = new Bundle();
                bn.putSerializable("fromfilter", filterparams);
                bn.putString("store_id", Storefrontid);
                bn.putString("storefront_name", Storefrontname);
                bn.putString("storefront_business_name", storefront_business_name);
                bn.putString("theme_color_code", themecolor_code);
                bn.putString("storefront_logo", storefront_logo);
                bn.putString("storefrontdescription", storefront_description);
                bn.putString("storefronttagline", storefront_tagline);
                bn.putString("storefrontaddress", storefront_address);
                bn.putString("sort_key", sortkey);
                bn.putString("sort_value", sortvalue);
                bn.putString("dealersince", dealer_since);
                bn.putString("orderfilled", orders_filled);
                bn.putString("itemsfilled", items_filled);
                bn.putString("", "1");
                bn.putString("hide_additional_information", hide_additional_information);
                mpc.setArguments(bn);
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpc).addToBackStack(null).commit();
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        } else dialgueWithButton(context, "No Internet Connection");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context for the whole fragment; onCreateView casts it to the activity.
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the storefront header that onCreateView showed, using the activity cast there.
        activity.setStorefrontheaderLayout(View.GONE, "", themecolor_code, 0, storefront_business_name);
    }


    /**
     * Groups availablefilterarraylist into headers and child rows. A header is added whenever an
     * entry's key differs from the previous entry's, so equal keys share one header only when they
     * are adjacent. Children are then gathered from the whole list by display key. Example: keys
     * brand, brand, year give headers brand and year, with two brand children.
     */
    private void prepareListData() {
        /*To show only one header and its group items */
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        for (int i = 0; i < availablefilterarraylist.size(); i++) {
            if (i == 0) {
                mp_filter_available = new MP_Filter_available();
                mp_filter_available.setKeyname(availablefilterarraylist.get(i).getKey());
                mp_filter_available.setKeytoshow(availablefilterarraylist.get(i).getOriginalkey());
                listDataHeader.add(mp_filter_available);

            } else {
                if (!availablefilterarraylist.get(i).getKey().equals(availablefilterarraylist.get(i - 1).getKey())) {
                    mp_filter_available = new MP_Filter_available();
                    mp_filter_available.setKeyname(availablefilterarraylist.get(i).getKey());
                    mp_filter_available.setKeytoshow(availablefilterarraylist.get(i).getOriginalkey());
                    listDataHeader.add(mp_filter_available);
                }
            }
        }

        // Adding child data
        for (int i = 0; i < listDataHeader.size(); i++) {
            final List<MP_StorefrontFilterChild> topmatchall_values = new ArrayList<>();
            for (int h = 0; h < availablefilterarraylist.size(); h++) {
                if (availablefilterarraylist.get(h).getOriginalkey().equals(listDataHeader.get(i).getKeytoshow())) {
                    MP_StorefrontFilterChild mp_topbrand_child = new MP_StorefrontFilterChild();

                    // A child shows its title when one is set and otherwise its value; every child
                    // starts unchecked.
                    if (availablefilterarraylist.get(h).getTitle() != null && !availablefilterarraylist.get(h).getTitle().equals("")) {
                        mp_topbrand_child.setTitle(availablefilterarraylist.get(h).getTitle());
                        mp_topbrand_child.setValue(availablefilterarraylist.get(h).getValue());
                        mp_topbrand_child.setCount(availablefilterarraylist.get(h).getCount());
                    } else {
                        mp_topbrand_child.setTitle(availablefilterarraylist.get(h).getValue());
                        mp_topbrand_child.setValue(availablefilterarraylist.get(h).getValue());
                        mp_topbrand_child.setCount(availablefilterarraylist.get(h).getCount());
                    }
                    mp_topbrand_child.setChecked(false);
                    topmatchall_values.add(mp_topbrand_child);
                }
            }
            listDataChild.put(listDataHeader.get(i).getKeytoshow(), topmatchall_values); // Header, Child data
        }
    }


    /**
     * The left adapter gets this fragment as its listener, so each row tap calls onItemClick(int)
     * with the row position.
     */
    public void filter_leftlist() {
        LinearLayoutManager lin = new LinearLayoutManager(getActivity());
        RR_leftlist.setLayoutManager(lin);
        storefront_leftfilterAdapter = new Storefront_leftfilterAdapter(context, listDataHeader, themecolor_code, this);
        RR_leftlist.setAdapter(storefront_leftfilterAdapter);
    }


    /**
     * Builds a new right adapter on each header tap and passes it the same mpFilterCheckeds and
     * mChildCheckStates objects each time, so anything stored in them remains when another header
     * is opened.
     */
    public void filter_rightlist(int position) {
        LinearLayoutManager lin = new LinearLayoutManager(getActivity());
        RR_rightlist.setLayoutManager(lin);
        RR_rightlist.setBackgroundColor(Color.parseColor(themecolor_code));
        storefront_rightfilterAdapter = new Storefront_rightfilterAdapter(context, listDataHeader, position, listDataChild, mpFilterCheckeds, mChildCheckStates);
        RR_rightlist.setAdapter(storefront_rightfilterAdapter);
    }

    @Override
    public void onHomeBackClick() {
        // Home-back closes an open navigation drawer first, and pops the back stack only when the
        // drawer is closed.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) activity.drawer.closeDrawer(GravityCompat.START);
        else {
            fragmentManager.popBackStack();
        }
    }

    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            case R.id.TV_apply:
                // On the sort tab, apply sends the sort plus previously applied filters; on the
                // filter tab, it sends the checked values, applied filters and price.
                if (sort_filter_page == 0) {
                    getsortlist(sortkey, sortvalue);
                } else {
                    applyfilterlist();
                }

                break;
            case R.id.TV_clearAll:
                if (isNetworkAvailable(context)) {
                    if (isRepeatClick(id)) break;
                    // Clear-all sends only an empty term, keeps the current sort, and empties
                    // appliedfilterarraylist before leaving.
                    filterparams = new HashMap<>();
                    if (!filterparams.containsKey("term"))
                        filterparams.put("term", "");
                    appliedfilterarraylist.clear();
                    MPCollectibleList mpc = new MPCollectibleList();
                    Bundle bn = new Bundle();
                    bn.putSerializable("fromfilter", filterparams);
                    bn.putString("store_id", Storefrontid);
                    bn.putString("storefront_name", Storefrontname);
                    bn.putString("storefront_business_name", storefront_business_name);
                    bn.putString("theme_color_code", themecolor_code);
                    bn.putString("storefront_logo", storefront_logo);
                    bn.putString("storefrontdescription", storefront_description);
                    bn.putString("storefronttagline", storefront_tagline);
                    bn.putString("storefrontaddress", storefront_address);
                    bn.putString("sort_key", sortkey);
                    bn.putString("sort_value", sortvalue);
                    bn.putString("dealersince", dealer_since);
                    bn.putString("orderfilled", orders_filled);
                    bn.putString("itemsfilled", items_filled);
                    bn.putString("hide_additional_information", hide_additional_information);
                    mpc.setArguments(bn);
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpc).addToBackStack(null).commit();
                } else dialgueWithButton(context, "No Internet Connection");
                break;

            case R.id.TV_reset:
                if (isRepeatClick(id)) break;
                // On the sort tab, reset returns to sort_key ASC and checks its button, which also
                // fires the radio listener. On the filter tab it clears every group's checks, and
                // does nothing until a header has been tapped, because the right adapter is null
                // until then.
                if (sort_filter_page == 0) {
                    sortkey = "sort_key";
                    sortvalue = "ASC";
                    radiogrp.check(R.id.RB_des_lw_hg);
                } else if (storefront_rightfilterAdapter != null) {
                    for (int h = 0; h < storefront_rightfilterAdapter.getGroupCount(); h++) {
                        storefront_rightfilterAdapter.clearChecks(h);
                    }
                }
                break;

            case R.id.TV_sort:
                setsortVisibility();
                break;

            case R.id.TV_filter:
                setfilterVisibility();
                break;

        }
    }

    @Override
    public void onItemClick(int position) {
        try {
            // Greys the left list once a header is chosen, then shows that header's children; any
            // error is logged, so a failed tap leaves the screen as it was.
            RR_leftlist.setBackgroundColor(context.getResources().getColor(R.color.grey_level1));
            filter_rightlist(position);
        } catch (Exception ce) {
            BeckettCustomLog.error(ce);
        }
    }

    /**
     * Switches to the sort tab by swapping the two tabs' colours and panels; sort_filter_page 0
     * sends TV_apply and TV_reset down their sort paths.
     */
    public void setsortVisibility() {
        sort_filter_page = 0;
        TV_sort.setTextColor(context.getResources().getColor(R.color.white));
        TV_sort.setBackgroundColor(Color.parseColor(themecolor_code));
        TV_filter.setTextColor(Color.parseColor(themecolor_code));
        TV_filter.setBackgroundColor(context.getResources().getColor(R.color.white));

        LL_sort.setVisibility(View.VISIBLE);
        LL_filter.setVisibility(View.GONE);
    }

    /**
     * Switches to the filter tab. The applied-filter chips and the clear-all button appear only
     * when appliedfilterarraylist is non-empty, and a new chip adapter is built on each switch.
     */
    public void setfilterVisibility() {
        // To display chip applied filter
        if (appliedfilterarraylist.size() > 0) {
            Rv_appliedfilter.setVisibility(View.VISIBLE);
            mp_storefront_filterApplied = new MP_Storefront_FilterApplied(appliedfilterarraylist, getActivity(), this, themecolor_code);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            Rv_appliedfilter.setLayoutManager(linearLayoutManager);
            Rv_appliedfilter.setAdapter(mp_storefront_filterApplied);
            TV_clearAll.setTextColor(Color.parseColor(themecolor_code));
            TV_clearAll.setVisibility(View.VISIBLE);
        } else {
            Rv_appliedfilter.setVisibility(View.GONE);
            TV_clearAll.setVisibility(View.GONE);
        }
        sort_filter_page = 1;
        LL_sort.setVisibility(View.GONE);
        LL_filter.setVisibility(View.VISIBLE);
        TV_sort.setTextColor(Color.parseColor(themecolor_code));
        TV_filter.setBackgroundColor(Color.parseColor(themecolor_code));
        TV_sort.setBackgroundColor(context.getResources().getColor(R.color.white));
        TV_filter.setTextColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public void onItemClick(MP_searchResultFilterCommon mp_searchResultFilterCommon, int position) {

    }

    /**
     * True for a second click on the same button within 1000 ms of its last accepted click; a
     * click on another button is accepted and its id and time recorded.
     */
    private boolean isRepeatClick(int id) {
        // Example: clicks on TV_apply at 0 ms and 600 ms, so the second is rejected; a third at
        // 1200 ms is accepted, since 1200 − 0 is at least 1000.
        if (id == mLastClickId && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickId = id;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }
}

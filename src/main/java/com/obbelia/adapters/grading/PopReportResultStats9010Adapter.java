/*
 * Binds a list of grade-summary items into a list view, one row per item, showing set, card
 * number, player, four grade counts and a total, and opens a detail screen when a non-zero count
 * is tapped. getView builds or reuses a row through the holder and picks one of three layouts for
 * the name columns from the static popReportName on GradingPopReportStatsFragment. It then colors
 * each count and has onClickListenerForNumbers attach fresh tap handlers for the bound item. Each
 * handler fills a Bundle with the item's ids and a grade key and swaps
 * GradingPopReportDetailFragment into homeFragmentContainer on the back stack. Binding the last
 * position notifies the OnScrollLast listener.
 */
package com.obbelia.adapters.grading;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingPopReportListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.grading.GradingPopReportDetailFragment;
import com.obbelia.ui.grading.GradingPopReportStatsFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Hands its list to ArrayAdapter but reads rows from that same list directly by position, not
 * through the base getItem.
 */
public class PopReportResultStats9010Adapter extends
        ArrayAdapter<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> {

    /**
     * Used only to resolve the black and blue colors when binding rows.
     */
    private Context context;
    /**
     * Each adapter keeps its own inflater, from the context it is built with.
     */
    private LayoutInflater inflater;

    /**
     * The same list given to super, so getCount here and the base adapter count from one list.
     */
    private ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults;
    /**
     * Used by the tap handlers to replace the home container with the detail screen.
     */
    private FragmentManager fragmentManager;
    /**
     * Maps price_item_id to a player name; consulted in SET mode, and in the default mode when
     * type is not "1". A key that is absent yields null.
     */
    private TreeMap<String, String> playerNametree;
    /**
     * Told each time the last position is bound; see getView.
     */
    private OnScrollLast onScrollLastlistener;

    public PopReportResultStats9010Adapter(Context context,
                                           int resourceId,
                                           ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults,
                                           FragmentManager fragmentManager,
                                           TreeMap<String, String> playerNametree,
                                           OnScrollLast onScrollLastlistener) {
        // resourceId reaches only the base class; getView always inflates its own fixed layout.
        super(context, resourceId, listOfPopResults);
        try {
            this.context = context;
            this.listOfPopResults = listOfPopResults;
            this.fragmentManager = fragmentManager;
            this.playerNametree = playerNametree;
            this.onScrollLastlistener = onScrollLastlistener;

            // If this lookup throws, the error is logged and inflater stays null, so later binds
            // end in getView's catch.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception ee) {
            BeckettCustomLog.error(ee);
        }
    }

    @Override
    public int getCount() {
        // Size of the shared list; index getCount() - 1 is the one that triggers the scroll
        // callback in getView.
        return listOfPopResults.size();
    }

    /**
     * Overloads rather than overrides ArrayAdapter.getItem(int): it returns its argument
     * unchanged, and list views still call the base getItem by position.
     */
    public GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData getItem(GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData gradingPopReportResultPojo) {
        return gradingPopReportResultPojo;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View v, ViewGroup parent) {
        try {

            final PopReportItemListViewHolder mainholder;
            // A row is inflated only when there is no view to reuse; its TextViews are looked up
            // once and kept in a holder stored as the tag, which reused rows read back.
            if (v == null) {
                v = inflater.inflate(R.layout.layout_grading_pop_report_stats_item_9010, null);
                mainholder = new PopReportItemListViewHolder();
                mainholder.txvSetName = (TextView) v.findViewById(R.id.txvSetName);
                mainholder.txvCardNum = (TextView) v.findViewById(R.id.txvCardNum);
                mainholder.tvPlayerName = (TextView) v.findViewById(R.id.tvPlayer);

                mainholder.txvCard10 = (TextView) v.findViewById(R.id.txvCard10);
                mainholder.txvCard15 = (TextView) v.findViewById(R.id.txvCard15);
                mainholder.txvCard20 = (TextView) v.findViewById(R.id.txvCard20);
                mainholder.txvCard25 = (TextView) v.findViewById(R.id.txvCard25);

                mainholder.txvTotalNum = (TextView) v.findViewById(R.id.txvTotalNum);

                // Made visible once at inflate time; nothing else changes it, so it stays visible
                // on reuse.
                mainholder.txvCard25.setVisibility(View.VISIBLE);

                v.setTag(mainholder);
            } else {
                mainholder = (PopReportItemListViewHolder) v.getTag();
            }

            // Every branch below rewrites text, color, visibility and clickability, because a
            // reused row still carries the settings of the item it last showed.
            mainholder.txvCardNum.setText(listOfPopResults.get(i).card_num.trim());

            // The mode is read from a static field on the stats fragment at each bind, so rows
            // follow whichever report name is current when drawn. PLAYER mode hides the player
            // column and shows the set name in black and not clickable.
            if ("PLAYER".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                mainholder.txvSetName.setTextColor(context.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                // The attribute is appended only when item_attr_id parses to a positive int and
                // the name is not blank. For example, set "Prizm" with attribute "Silver" shows
                // "Prizm(Silver)". A non-numeric item_attr_id counts as no attribute.
                if(hasPositiveAttrId(listOfPopResults.get(i).item_attr_id) && listOfPopResults.get(i).item_attr_name != null && !listOfPopResults.get(i).item_attr_name.trim().isEmpty())
                    mainholder.txvSetName.setText(listOfPopResults.get(i).set_name.trim() + "("+listOfPopResults.get(i).item_attr_name + ")");
                else
                    mainholder.txvSetName.setText(listOfPopResults.get(i).set_name.trim());
                mainholder.tvPlayerName.setVisibility(View.GONE);
                mainholder.txvSetName.setVisibility(View.VISIBLE);
            } else if ("SET".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                // SET mode hides the set name and shows the player column, taking the name from
                // playerNametree by price_item_id.
                mainholder.txvSetName.setTextColor(context.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);
                mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(i).price_item_id));
                mainholder.txvSetName.setVisibility(View.GONE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);
            } else {
                // Any other report name shows both columns and makes the set name a blue,
                // clickable link to the detail screen.
                mainholder.txvSetName.setVisibility(View.VISIBLE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);
                mainholder.txvSetName.setClickable(true);
                mainholder.txvSetName.setFocusable(true);
                mainholder.txvSetName.setTextColor(context.getResources().getColor(R.color.color_blue));
                // Type "1" items carry their own player name in player_name1; other types look it
                // up in playerNametree. player_name1 is trimmed only when no attribute is
                // appended.
                if (listOfPopResults.get(i).type != null && listOfPopResults.get(i).type.equalsIgnoreCase("1")) {
                    if(hasPositiveAttrId(listOfPopResults.get(i).item_attr_id) && listOfPopResults.get(i).item_attr_name != null && !listOfPopResults.get(i).item_attr_name.trim().isEmpty())
                        mainholder.tvPlayerName.setText(listOfPopResults.get(i).player_name1 + "("+listOfPopResults.get(i).item_attr_name + ")");
                    else
                        mainholder.tvPlayerName.setText(listOfPopResults.get(i).player_name1.trim());
                    mainholder.txvSetName.setText(listOfPopResults.get(i).set_name.trim());
                } else {
                    // A map miss becomes an empty prefix when an attribute follows, so the text is
                    // just "(attr)"; without an attribute the raw map value, possibly null, is
                    // set.
                    if(hasPositiveAttrId(listOfPopResults.get(i).item_attr_id) && listOfPopResults.get(i).item_attr_name != null && !listOfPopResults.get(i).item_attr_name.trim().isEmpty())
                    mainholder.tvPlayerName.setText((playerNametree.get(listOfPopResults.get(i).price_item_id) != null ? playerNametree.get(listOfPopResults.get(i).price_item_id) : "")+"("+listOfPopResults.get(i).item_attr_name + ")");
                    else
                        mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(i).price_item_id));
                    mainholder.txvSetName.setText(listOfPopResults.get(i).set_name.trim());
                }
            }

            // Grade counts are shown in blue (clickable) unless zero or on the total row
            if (!"Total".equalsIgnoreCase(listOfPopResults.get(i).set_name.trim()) &&
                    !listOfPopResults.get(i).card_total.trim().equalsIgnoreCase("0"))
                mainholder.txvTotalNum.setTextColor(context.getResources().getColor(R.color.color_blue));
            else
                mainholder.txvTotalNum.setTextColor(context.getResources().getColor(R.color.black));

            // Same rule per grade column, trimmed before comparing: " 12 " shows blue, " 0 " shows
            // black, and "00" stays blue because only the exact text "0" counts as zero. A row
            // whose set name is "Total" in any case stays black.
            if (!"Total".equalsIgnoreCase(listOfPopResults.get(i).set_name.trim()) &&
                    !listOfPopResults.get(i).fg90.trim().equalsIgnoreCase("0"))
                mainholder.txvCard10.setTextColor(context.getResources().getColor(R.color.color_blue));
            else
                mainholder.txvCard10.setTextColor(context.getResources().getColor(R.color.black));

            if (!"Total".equalsIgnoreCase(listOfPopResults.get(i).set_name.trim()) &&
                    !listOfPopResults.get(i).fg95.trim().equalsIgnoreCase("0"))
                mainholder.txvCard15.setTextColor(context.getResources().getColor(R.color.color_blue));
            else
                mainholder.txvCard15.setTextColor(context.getResources().getColor(R.color.black));

            if (!"Total".equalsIgnoreCase(listOfPopResults.get(i).set_name.trim()) &&
                    !listOfPopResults.get(i).fg100.trim().equalsIgnoreCase("0"))
                mainholder.txvCard20.setTextColor(context.getResources().getColor(R.color.color_blue));
            else
                mainholder.txvCard20.setTextColor(context.getResources().getColor(R.color.black));

            if (!"Total".equalsIgnoreCase(listOfPopResults.get(i).set_name.trim()) &&
                    !listOfPopResults.get(i).fgB100.trim().equalsIgnoreCase("0"))
                mainholder.txvCard25.setTextColor(context.getResources().getColor(R.color.color_blue));
            else
                mainholder.txvCard25.setTextColor(context.getResources().getColor(R.color.black));

            // Column to field: txvCard10 shows fg90, txvCard15 fg95, txvCard20 fg100, txvCard25
            // fgB100; the tap handlers use the same pairing.
            mainholder.txvCard10.setText(listOfPopResults.get(i).fg90.trim());
            mainholder.txvCard15.setText(listOfPopResults.get(i).fg95.trim());
            mainholder.txvCard20.setText(listOfPopResults.get(i).fg100.trim());
            mainholder.txvCard25.setText(listOfPopResults.get(i).fgB100.trim());

            mainholder.txvTotalNum.setVisibility(View.VISIBLE);
            mainholder.txvTotalNum.setText(listOfPopResults.get(i).card_total.trim());
            // Handlers are attached on every bind, not only at inflate time, so a recycled row
            // opens the detail for the item it now shows rather than the one it held before.
            onClickListenerForNumbers(mainholder, listOfPopResults.get(i));
            // Fires every time the last index is bound, including when it scrolls away and back;
            // with 20 items, binding position 19 calls onScrollEnd(20, 0).
            if(i >= getCount()- 1) {
                onScrollLastlistener.onScrollEnd(getCount(), 0);
            }
        } catch (Exception e) {
            // Any exception while binding, such as a null field before trim, is logged and the
            // view is returned with whatever was set before the failure.
            BeckettCustomLog.error(e);
        }
        return v;
    }

    /**
     * Treats null, non-numeric text and zero or negative numbers alike; "12" gives true, "0" and
     * "-3" give false.
     */
    private static boolean hasPositiveAttrId(String id) {
        try {
            return id != null && Integer.parseInt(id) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Gives each of the six tappable TextViews a handler bound to this item. Each handler tests
     * its own guard at tap time, so a tap on a zero count or a Total row does nothing.
     */
    private void onClickListenerForNumbers(final PopReportItemListViewHolder mainholder,
                                           final GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData listOfPopResult) {
        mainholder.txvSetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set name opens the all-grades detail only when the player column is visible,
                // which rules out PLAYER mode; in SET mode the set name itself is hidden. Unlike
                // the other guards, set_name is compared here without trimming.
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name) && mainholder.tvPlayerName.getVisibility() == View.VISIBLE) {
                    GradingPopReportDetailFragment popReportDetailFragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    // The grade key "all" is shared with the total count handler; the per-grade
                    // handlers pass "9.0", "9.5", "10.0" and "b10".
                    bundle.putString("POP_FINAL_GRADE", "all");
                    popReportDetailFragment.setArguments(bundle);

                    // Replacing with addToBackStack lets the back action pop the detail screen and
                    // bring back the stats list.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, popReportDetailFragment).addToBackStack(null).commit();
                }
            }
        });
        mainholder.txvTotalNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same Total and zero test as the blue coloring in getView, so only counts shown
                // in blue respond to a tap.
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.card_total.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment popReportDetailFragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "all");
                    popReportDetailFragment.setArguments(bundle);

                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, popReportDetailFragment).addToBackStack(null).commit();
                }
            }
        });
        mainholder.txvCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txvCard10 pairs with fg90 and the grade key "9.0"; the three handlers below
                // follow the same pattern for fg95, fg100 and fgB100.
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg90.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment popReportDetailFragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "9.0");
                    popReportDetailFragment.setArguments(bundle);

                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, popReportDetailFragment).addToBackStack(null).commit();
                }
            }
        });
        mainholder.txvCard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg95.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment popReportDetailFragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "9.5");
                    popReportDetailFragment.setArguments(bundle);

                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, popReportDetailFragment).addToBackStack(null).commit();
                }
            }
        });
        mainholder.txvCard20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg100.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment popReportDetailFragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "10.0");
                    popReportDetailFragment.setArguments(bundle);

                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, popReportDetailFragment).addToBackStack(null).commit();
                }
            }
        });
        mainholder.txvCard25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fgB100.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment popReportDetailFragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "b10");
                    popReportDetailFragment.setArguments(bundle);

                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, popReportDetailFragment).addToBackStack(null).commit();
                }
            }
        });

    }

    /**
     * Keeps the row's TextViews so findViewById runs once per inflated row; getView stores it as
     * the row's tag.
     */
    public static class PopReportItemListViewHolder {
        public TextView txvSetName;
        public TextView txvCardNum;
        public TextView tvPlayerName;

        public TextView txvCard10;
        public TextView txvCard15;
        public TextView txvCard20;
        public TextView txvCard25;

        public TextView txvTotalNum;
    }
}

/*
 * Binds grading population results into list rows, each showing a set or player label and four
 * grade-count cells. Each bind reads the static report mode in GradingPopReportStatsFragment to
 * pick which labels show. It looks player names up by price_item_id in a TreeMap that the owner
 * can replace through setPlayerNameTree. It colors each count blue when tapping it leads
 * somewhere. Tapping a blue cell or the default-mode set label opens a detail fragment carrying
 * the row's ids and a grade filter, and binding the last row notifies the scroll listener.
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
 * Rows come from layout_grading_pop_report_stats_item, inflated in getView, not from the resource
 * id handed to the superclass.
 */
public class PopReportResultStatsAdapter extends ArrayAdapter<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> {

    /**
     * Obtained from the context passed to this adapter's constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * Rows to bind, indexed by the position getView receives; getCount takes its size from here.
     */
    private ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults;

    /**
     * Used only to resolve colors from resources while binding.
     */
    private Context context;

    private String setClickable;
    /**
     * Runs the transactions that the click listeners start to show the detail screen.
     */
    private FragmentManager fragmentManager;

    /**
     * Maps price_item_id to a player name, used in SET mode and for default-mode rows whose type
     * is not "1"; a key with no entry gives null text, or an empty prefix before an attribute
     * suffix.
     */
    private TreeMap<String, String> playerNametree;

    /**
     * Called from getView each time the last position is bound.
     */
    private OnScrollLast onScrollLastlistener;

    /**
     * Stores the collaborators and fetches the inflater; any exception is logged and swallowed,
     * which leaves inflater null, and getView then logs its own failure when it first needs a new
     * row.
     */
    public PopReportResultStatsAdapter(Context context, int textViewResourceId,
                                       ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults,
                                       FragmentManager fragmentManager, TreeMap<String, String> playerNametree, OnScrollLast mListerner) {
        super(context, textViewResourceId, listOfPopResults);
        try {
            this.context = context;
            this.listOfPopResults = listOfPopResults;
            this.fragmentManager = fragmentManager;
            this.playerNametree = playerNametree;
            this.onScrollLastlistener = mListerner;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sizes the adapter from listOfPopResults, so changes to that list show once the list view
     * asks again.
     */
    public int getCount() {
        return listOfPopResults.size();
    }

    /**
     * Overload that takes a row object rather than an index and returns that same object; the
     * inherited getItem(int) is the one that AdapterView lookups use.
     */
    public GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData getItem(
            GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData position) {
        return position;
    }

    /**
     * The row id is the position itself, so a row's id shifts when rows are inserted or removed
     * before it.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's views in the view tag so that recycled rows skip the findViewById lookups.
     */
    public static class PopReportItemListViewHolder {
        public TextView txvSetName;
        public TextView txvCardNum;
        public TextView txvCard10;
        public TextView txvCard15;
        public TextView txvCard20;
        public TextView txvCard25;
        public TextView txvTotalNum;
        public TextView tvPlayerName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final PopReportItemListViewHolder mainholder;

        try {
            // A null convertView means there is no recycled row, so inflate one and build its
            // holder; otherwise reuse the holder kept in its tag. Inflating with a null parent
            // leaves the root's XML layout params unapplied.
            if (vi == null) {

                vi = inflater.inflate(R.layout.layout_grading_pop_report_stats_item, null);

                mainholder = new PopReportItemListViewHolder();

                mainholder.txvSetName = (TextView) vi.findViewById(R.id.txvSetName);

                mainholder.txvCardNum = (TextView) vi.findViewById(R.id.txvCardNum);

                mainholder.tvPlayerName = (TextView) vi.findViewById(R.id.tvPlayer);

                mainholder.txvCard10 = (TextView) vi.findViewById(R.id.txvCard10);

                mainholder.txvCard15 = (TextView) vi.findViewById(R.id.txvCard15);

                mainholder.txvCard20 = (TextView) vi.findViewById(R.id.txvCard20);

                mainholder.txvCard25 = (TextView) vi.findViewById(R.id.txvCard25);

                mainholder.txvTotalNum = (TextView) vi.findViewById(R.id.txvTotalNum);

                vi.setTag(mainholder);
            } else {
                mainholder = (PopReportItemListViewHolder) vi.getTag();
            }

            // The mode is a static field read on every bind, so rows already on screen keep the
            // old layout until they are rebound. PLAYER mode shows only a black, non-clickable set
            // label, while the player label is hidden.
            if ("PLAYER".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {

                mainholder.txvSetName.setTextColor(context.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);

                // A non-numeric item_attr_id counts as no attribute. For example, set_name " Base
                // Set " with item_attr_name "Gold" shows "Base Set(Gold)". The attribute name is
                // not trimmed, and no space precedes the parenthesis.
                if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)) {
                    // A null, empty or whitespace-only attribute name falls back to the plain
                    // trimmed set name.
                    if (listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                        mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim()  + "(" + listOfPopResults.get(position).item_attr_name + ")");
                    } else {
                        mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                    }
                } else {
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }

                mainholder.tvPlayerName.setVisibility(View.GONE);
                mainholder.txvSetName.setVisibility(View.VISIBLE);

            } else if ("SET".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {

                // SET mode shows only the player name looked up by price_item_id. The set label is
                // hidden, so its click listener cannot fire.
                mainholder.txvSetName.setTextColor(context.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);

                mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));

                mainholder.txvSetName.setVisibility(View.GONE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);

            }  else {

                // Any other mode, including a null popReportName, shows both labels and makes the
                // blue set label a tap target for the row's unfiltered detail.
                mainholder.txvSetName.setClickable(true);
                mainholder.txvSetName.setFocusable(true);

                mainholder.txvSetName.setVisibility(View.VISIBLE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);

                mainholder.txvSetName.setTextColor(context.getResources().getColor(R.color.color_blue));

                // Rows with type "1" carry their own player_name1; every other type, including
                // null, takes the name from playerNametree.
                if (listOfPopResults.get(position).type != null && listOfPopResults.get(position).type.equalsIgnoreCase("1")) {

                    if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)) {
                        if (listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                            // player_name1 is not trimmed in this branch: "Smith " with attribute
                            // "Gold" shows "Smith (Gold)", while the branches below show a trimmed
                            // "Smith".
                            mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1  + "("
                                    + listOfPopResults.get(position).item_attr_name + ")");
                        } else {
                            mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1.trim());
                        }
                    } else {
                        mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1.trim());
                    }

                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                } else {

                    if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)) {
                        if (listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                            // A price_item_id with no map entry gives an empty prefix, so
                            // attribute "Gold" alone shows "(Gold)".
                            mainholder.tvPlayerName.setText((playerNametree.get(listOfPopResults.get(position).price_item_id) != null ? playerNametree.get(listOfPopResults.get(position).price_item_id) : "")  + "("
                                    + listOfPopResults.get(position).item_attr_name + ")");
                        } else {
                            mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                        }
                    } else {
                        mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                    }

                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }
            }

            // Each count cell is black on the Total row or when its count is "0", and blue
            // otherwise. These tests repeat the guards in the matching click listeners, so blue
            // marks a cell that opens a detail screen. A null set_name or count throws here, and
            // the catch below logs it, leaving the row only partly bound.
            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).card_total.trim().equalsIgnoreCase("0")) {
                mainholder.txvTotalNum.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                mainholder.txvTotalNum.setTextColor(context.getResources().getColor(R.color.color_blue));
            }

            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg10.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard10.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard10.setTextColor(context.getResources().getColor(R.color.color_blue));
            }

            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg15.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard15.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard15.setTextColor(context.getResources().getColor(R.color.color_blue));
            }

            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg20.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard20.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard20.setTextColor(context.getResources().getColor(R.color.color_blue));
            }

            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg25.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard25.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard25.setTextColor(context.getResources().getColor(R.color.color_blue));
            }

            // Counts are shown as trimmed strings and never parsed, so "00" is shown as is and,
            // not being "0", stays blue and tappable.
            mainholder.txvCardNum.setText(listOfPopResults.get(position).card_num.trim());
            mainholder.txvCard10.setText(listOfPopResults.get(position).fg10.trim());
            mainholder.txvCard15.setText(listOfPopResults.get(position).fg15.trim());
            mainholder.txvCard20.setText(listOfPopResults.get(position).fg20.trim());
            mainholder.txvCard25.setText(listOfPopResults.get(position).fg25.trim());

            // The total cell is hidden on every row; its color above and its listener below take
            // effect only if that visibility changes.
            mainholder.txvTotalNum.setVisibility(View.GONE);

            // Fires on every bind of the last position, including rebinds while scrolling back,
            // passing the current count and 0.
            if (position >= getCount() - 1) {
                onScrollLastlistener.onScrollEnd(getCount(), 0);
            }

            // Listeners are set again on each bind so that a recycled view captures this
            // position's row object, not the row it showed before.
            onClickListenerForNumbers(mainholder, listOfPopResults.get(position));

        } catch (Exception e) {
            // Exceptions from binding are logged and swallowed; the view is returned as far as it
            // got bound.
            BeckettCustomLog.error(e);
        }


        return vi;
    }

    /**
     * Replaces the name map used by later binds; rows already shown keep their text until the
     * adapter redraws them.
     */
    public void setPlayerNameTree(TreeMap<String, String> mPlayerNametree) {
        this.playerNametree = mPlayerNametree;
    }

    /**
     * Only a plain positive integer counts: "12" passes, while "0", "-3", "abc", " 5" (parseInt
     * does not trim) and null all give false.
     */
    private static boolean hasPositiveAttrId(String id) {
        try {
            return id != null && Integer.parseInt(id) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Adds one listener per tappable view. Each listener opens GradingPopReportDetailFragment with
     * the row's set_id, price_item_id and item_attr_id and a POP_FINAL_GRADE filter. It replaces
     * homeFragmentContainer and adds the change to the back stack, so Back returns to this list.
     */
    private void onClickListenerForNumbers(
            final PopReportItemListViewHolder mainholder,
            final GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData listOfPopResult) {

        mainholder.txvSetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Visibility is checked at click time. The player label is hidden in PLAYER mode
                // and this label is itself hidden in SET mode, so only the default mode reaches
                // the detail screen from here.
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name) && mainholder.tvPlayerName.getVisibility() == View.VISIBLE) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "all");
                    fragment.setArguments(bundle);

                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null).commit();
                }
            }
        });

        // The total cell asks for all grades, like the set label, and is guarded by card_total
        // instead of a grade count.
        mainholder.txvTotalNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The Total row and a "0" total never navigate, matching the black color set in
                // getView.
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.card_total.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "all");
                    fragment.setArguments(bundle);

                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null).commit();
                }
            }
        });

        // The four count cells map fg10, fg15, fg20 and fg25 to the grade filters "1.0", "1.5",
        // "2.0" and "2.5" in that order.
        mainholder.txvCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg10.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "1.0");
                    fragment.setArguments(bundle);

                    // commit() schedules the transaction rather than running it at once, so the
                    // detail screen appears after this click handler returns.
                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null).commit();
                }
            }
        });

        // Same guard and arguments as the cell above, keyed on fg15 with grade "1.5".
        mainholder.txvCard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg15.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "1.5");
                    fragment.setArguments(bundle);

                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null).commit();
                }
            }
        });

        // Same pattern keyed on fg20 with grade "2.0".
        mainholder.txvCard20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg20.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "2.0");
                    fragment.setArguments(bundle);

                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null).commit();
                }
            }
        });

        // Same pattern keyed on fg25 with grade "2.5", the last of the four grade columns.
        mainholder.txvCard25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg25.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    bundle.putString("POP_FINAL_GRADE", "2.5");
                    fragment.setArguments(bundle);

                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null).commit();
                }
            }
        });

    }
}

/*
 * Binds the rows of a grading population report into a list view. Each row shows a set name and/or
 * a player name, a card number and four grade counts. Tapping a linked name or a non-zero count
 * opens a detail fragment filtered by that row's set, item and attribute. Which name column
 * appears, and whether the set name acts as a link, depends on the static report mode that
 * GradingPopReportStatsFragment holds, read again at every bind. When the last row is bound, the
 * OnScrollLast listener is notified with the current row count.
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
 * Holds the row list and its collaborators, which are given once at construction. Each inflated
 * row view carries a view holder that caches its TextViews.
 */
public class PopReportResultStats7085Adapter extends ArrayAdapter<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> {

    private LayoutInflater inflater = null;
    /**
     * Maps price_item_id to the player name shown in SET mode and for rows whose type is not "1".
     * A missing key yields null.
     */
    private TreeMap<String, String> playerNametree;
    /**
     * Rows to bind. getCount and getView read this list directly by position.
     */
    private ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults;
    private Context mContext;
    /**
     * Notified from getView whenever the final position is bound.
     */
    private OnScrollLast onScrollLastlistener;
    /**
     * Used by the click handlers to put the detail fragment into homeFragmentContainer.
     */
    private FragmentManager fragmentManager;

    /**
     * Any exception while storing the arguments or fetching the inflater is logged through the
     * shared logger and is not rethrown.
     */
    public PopReportResultStats7085Adapter(Context context, int textViewResourceId, ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> list, FragmentManager fragmentManager, TreeMap<String, String> playerNametree, OnScrollLast listener) {
        super(context, textViewResourceId, list);
        try {
            this.mContext = context;
            this.listOfPopResults = list;
            this.fragmentManager = fragmentManager;
            this.playerNametree = playerNametree;
            this.onScrollLastlistener = listener;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getCount() {
        // The row count comes from the list held by this adapter, not from the superclass.
        return listOfPopResults.size();
    }

    public GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData getItem(GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the slot, not the row, when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PopReportItemListViewHolder mainholder;

        View itemView = convertView;
        try {
            // A recycled view already carries its holder as its tag, so the findViewById lookups
            // run only once for each inflated view.
            if (convertView == null) {
                itemView = inflater.inflate(R.layout.layout_grading_pop_report_stats_item, null);
                mainholder = new PopReportItemListViewHolder();
                mainholder.txvSetName = (TextView) itemView.findViewById(R.id.txvSetName);
                mainholder.txvCardNum = (TextView) itemView.findViewById(R.id.txvCardNum);
                mainholder.tvPlayerName = (TextView) itemView.findViewById(R.id.tvPlayer);

                mainholder.txvCard10 = (TextView) itemView.findViewById(R.id.txvCard10);
                mainholder.txvCard15 = (TextView) itemView.findViewById(R.id.txvCard15);
                mainholder.txvCard20 = (TextView) itemView.findViewById(R.id.txvCard20);
                mainholder.txvCard25 = (TextView) itemView.findViewById(R.id.txvCard25);
                mainholder.txvTotalNum = (TextView) itemView.findViewById(R.id.txvTotalNum);
                itemView.setTag(mainholder);
            } else {
                mainholder = (PopReportItemListViewHolder) itemView.getTag();
            }

            // Each mode branch sets visibility, clickability and colour. A recycled view from
            // another mode is therefore fully reset. PLAYER mode shows only the set name, in black
            // and not clickable, with the attribute appended.
            if ("PLAYER".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);

                // The attribute is added only when item_attr_id parses to a positive int and
                // item_attr_name is not blank. For example, "Base Set " with "Refractor" gives
                // "Base Set(Refractor)", with no space. A non-numeric id is treated as no
                // attribute.
                if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id) && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                    String tempSetName = listOfPopResults.get(position).set_name.trim() + "(" + listOfPopResults.get(position).item_attr_name + ")";
                    mainholder.txvSetName.setText(tempSetName);
                } else {
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }
                mainholder.tvPlayerName.setVisibility(View.GONE);
                mainholder.txvSetName.setVisibility(View.VISIBLE);
            } else if ("SET".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);
                mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                mainholder.txvSetName.setVisibility(View.GONE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);
            } else {
                mainholder.txvSetName.setVisibility(View.VISIBLE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);

                mainholder.txvSetName.setClickable(true);
                mainholder.txvSetName.setFocusable(true);
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.color_blue));
                // Rows of type "1" carry their own player_name1. Other rows look the name up in
                // playerNametree.
                if (listOfPopResults.get(position).type != null && listOfPopResults.get(position).type.equalsIgnoreCase("1")) {
                    if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id) && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                        String tempItemName = listOfPopResults.get(position).player_name1 + "(" + listOfPopResults.get(position).item_attr_name + ")";
                        mainholder.tvPlayerName.setText(tempItemName);
                    } else {
                        mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1.trim());
                    }
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                } else {
                    if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id) && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                        // If the lookup misses, the name part becomes empty and the cell shows
                        // only the bracketed attribute, for example "(Refractor)".
                        String tempPlayerName = (playerNametree.get(listOfPopResults.get(position).price_item_id) != null ? playerNametree.get(listOfPopResults.get(position).price_item_id) : "") + "(" + listOfPopResults.get(position).item_attr_name + ")";
                        mainholder.tvPlayerName.setText(tempPlayerName);
                    } else {
                        mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                    }
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }
            }

            // Total rows and zero counts are drawn black, which matches the click handlers that
            // ignore them. Other counts are blue. set_name and the fg values must be non-null,
            // because trim on null throws, and the catch below then leaves the row half-bound.
            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg70.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard10.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard10.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg75.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard15.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard15.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg80.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard20.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard20.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            if ("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg85.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard25.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard25.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            // The four count cells take fg70, fg75, fg80 and fg85, in that order, into txvCard10,
            // txvCard15, txvCard20 and txvCard25.
            mainholder.txvCardNum.setText(listOfPopResults.get(position).card_num.trim());
            mainholder.txvCard10.setText(listOfPopResults.get(position).fg70.trim());
            mainholder.txvCard15.setText(listOfPopResults.get(position).fg75.trim());
            mainholder.txvCard20.setText(listOfPopResults.get(position).fg80.trim());
            mainholder.txvCard25.setText(listOfPopResults.get(position).fg85.trim());

            // Listeners are attached on every bind, so the handlers of a recycled view capture
            // this row's item rather than the row the view showed before.
            onClickListenerForNumbers(mainholder, listOfPopResults.get(position));
            mainholder.txvTotalNum.setVisibility(View.GONE);
            // This runs each time the last position is bound, including rebinds after scrolling
            // back, so the listener can receive the same count more than once. With 20 rows,
            // binding position 19 calls onScrollEnd(20, 0).
            if (position >= getCount() - 1) {
                onScrollLastlistener.onScrollEnd(getCount(),0);
            }
        } catch (Exception e) {
            // Any exception while binding is logged, and the view is still returned as far as it
            // was filled.
            BeckettCustomLog.error(e);
        }
        return itemView;
    }

    /**
     * Null, non-numeric and out-of-int-range ids all give false. "0" and "-3" give false, while
     * "12" gives true.
     */
    private static boolean hasPositiveAttrId(String id) {
        try {
            return id != null && Integer.parseInt(id) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Stored as the tag of a row view so that rebinding skips the view lookups.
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

    /**
     * Attaches one handler to the set name and one to each count cell. Each handler builds a
     * detail fragment whose arguments are the row's set_id, price_item_id and item_attr_id plus a
     * final grade. The set name sends "all", and the four counts send "7.0", "7.5", "8.0" and
     * "8.5" in column order.
     */
    private void onClickListenerForNumbers(final PopReportItemListViewHolder mainholder, final GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData listOfPopResult) {
        mainholder.txvSetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the view clickable again, so this click-time check on
                // the player column is what keeps the set name from navigating in PLAYER mode. In
                // that mode the player column is GONE. Total rows are also skipped.
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name) && mainholder.tvPlayerName.getVisibility() == View.VISIBLE) {
                    GradingPopReportDetailFragment detailFragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();
                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "all");
                    detailFragment.setArguments(args);
                    // replace swaps out whatever homeFragmentContainer holds, and
                    // addToBackStack(null) lets Back restore this list.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, detailFragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips Total rows and zero counts, which are the same cells getView draws in
                // black.
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg70.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment detailFragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();
                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    // The first count column sends grade "7.0". Its neighbours differ only in the
                    // count field they test and the grade they send.
                    args.putString("POP_FINAL_GRADE", "7.0");
                    detailFragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, detailFragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg75.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment detailFragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();
                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "7.5");
                    detailFragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, detailFragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg80.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment detailFragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();
                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "8.0");
                    detailFragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, detailFragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last column tests fg85 and sends "8.5".
                if (!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg85.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment detailFragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();
                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "8.5");
                    detailFragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, detailFragment).addToBackStack(null).commit();
                }
            }
        });
    }
}

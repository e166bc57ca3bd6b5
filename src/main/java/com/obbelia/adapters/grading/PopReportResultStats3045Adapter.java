/*
 * Binds pop-report rows that have four count columns (fg30, fg35, fg40, fg45) and makes those
 * counts and the set name tappable to open a detail screen. The static
 * GradingPopReportStatsFragment.popReportName picks the mode. PLAYER shows only a plain set name,
 * SET shows only a player name from the price_item_id map, and any other value shows both with a
 * blue, clickable set name. A count is blue unless its row is named "Total" or the count is "0".
 * In each bind, getView sets colors and texts and then calls onClickListenerForNumbers, which
 * attaches listeners tied to that row's object. Each listener replaces homeFragmentContainer with
 * a GradingPopReportDetailFragment and adds it to the back stack. Binding the last row calls the
 * scroll listener.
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

public class PopReportResultStats3045Adapter extends ArrayAdapter<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> {

    /**
     * Keyed by a row's price_item_id and read in SET mode and in the default mode's non-type-"1"
     * path. A missing key gives null.
     */
    private TreeMap<String, String> playerNametree;
    /**
     * This belongs to each instance, and the constructor's context supplies it.
     */
    private LayoutInflater inflater = null;
    /**
     * Used in getView to resolve the black and blue color resources.
     */
    private Context mContext;
    private ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults;
    /**
     * Used only by the click listeners to swap in the detail fragment.
     */
    private FragmentManager fragmentManager;
    private OnScrollLast onScrollLastlistener;

    public PopReportResultStats3045Adapter(Context context, int textViewResourceId,
                                           ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> objects, FragmentManager fragmentManager,
                                           TreeMap<String, String> playersNametree, OnScrollLast onScrollLastlistener) {
        super(context, textViewResourceId, objects);
        // Any exception during these assignments is only logged, so the fields after the failing
        // step stay at their defaults.
        try {
            this.mContext = context;
            this.listOfPopResults = objects;
            this.fragmentManager = fragmentManager;
            this.playerNametree = playersNametree;
            this.onScrollLastlistener = onScrollLastlistener;
            this.inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Caches a row's child views, including the fourth count cell, and is stored as the row view's
     * tag.
     */
    public static class PopReportItemListViewHolder {
        public TextView txvCardNum;
        public TextView txvCard10;
        public TextView txvCard15;
        public TextView txvCard20;
        public TextView txvCard25;
        public TextView txvSetName;
        public TextView txvTotalNum;
        public TextView tvPlayerName;
    }

    /**
     * Reads the size of the stored list when it is called.
     */
    @Override
    public int getCount() {
        return listOfPopResults.size();
    }

    public GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData getItem(GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData position) {
        return position;
    }

    /**
     * The position is the id, so an id follows the slot and not the row object.
     */
    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        PopReportItemListViewHolder mainholder = null;
        try {

            // A null convertView means a new row must be inflated and its children cached.
            // Otherwise the holder comes back from the tag.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.layout_grading_pop_report_stats_item, null, false);
                mainholder = new PopReportItemListViewHolder();
                mainholder.txvSetName = (TextView) convertView.findViewById(R.id.txvSetName);
                mainholder.txvCardNum = (TextView) convertView.findViewById(R.id.txvCardNum);
                mainholder.tvPlayerName = (TextView) convertView.findViewById(R.id.tvPlayer);
                mainholder.txvCard10 = (TextView) convertView.findViewById(R.id.txvCard10);
                mainholder.txvCard15 = (TextView) convertView.findViewById(R.id.txvCard15);
                mainholder.txvCard20 = (TextView) convertView.findViewById(R.id.txvCard20);
                mainholder.txvCard25 = (TextView) convertView.findViewById(R.id.txvCard25);
                mainholder.txvTotalNum = (TextView) convertView.findViewById(R.id.txvTotalNum);

                convertView.setTag(mainholder);
            } else {
                mainholder = (PopReportItemListViewHolder) convertView.getTag();
            }

            // Each mode resets the set name's color, clickability and visibility because a reused
            // view carries these over from its last binding. In PLAYER mode a tap on the set name
            // still reaches its listener, but that listener acts only while the player name is
            // visible, which this branch turns off.
            if ("PLAYER".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);
                // The attribute is appended only when item_attr_id parses to a positive integer
                // and item_attr_name is non-blank, e.g. set "Base" with attribute "Gold" gives
                // "Base(Gold)". A non-numeric id counts as no attribute.
                if(hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)
                        && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim() + "(" + listOfPopResults.get(position).item_attr_name + ")");
                } else {
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }
                mainholder.tvPlayerName.setVisibility(TextView.GONE);
                mainholder.txvSetName.setVisibility(TextView.VISIBLE);
            } else if ("SET".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);
                mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                mainholder.txvSetName.setVisibility(TextView.GONE);
                mainholder.tvPlayerName.setVisibility(TextView.VISIBLE);
            } else {
                mainholder.txvSetName.setVisibility(TextView.VISIBLE);
                mainholder.tvPlayerName.setVisibility(TextView.VISIBLE);
                mainholder.txvSetName.setClickable(true);
                mainholder.txvSetName.setFocusable(true);
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.color_blue));
                // A type of "1", in any case, takes the name from player_name1. A null or any
                // other type uses the map lookup instead.
                if (listOfPopResults.get(position).type != null && listOfPopResults.get(position).type.equalsIgnoreCase("1")) {
                    if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)
                            && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                        mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1 + "(" + listOfPopResults.get(position).item_attr_name + ")");
                    } else {
                        mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1.trim());
                    }
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                } else {
                    // Java turns a null into "null" when concatenating, so a missing map entry is
                    // swapped for "" here. For example, an absent id with attribute "Gold" shows
                    // "(Gold)". The plain branch below passes the map value directly.
                    if (hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)
                            && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()) {
                        mainholder.tvPlayerName.setText((playerNametree.get(listOfPopResults.get(position).price_item_id) != null ? playerNametree.get(listOfPopResults.get(position).price_item_id) : "") + "(" + listOfPopResults.get(position).item_attr_name + ")");
                    } else {
                        mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                    }
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }
            }

            // This color rule matches the guard in the fg30 click listener, so blue marks a cell
            // that will navigate. For example, fg30 " 0 " trims to "0" and is black, "12" is blue,
            // and every cell on a "Total" row is black. set_name and fg30 must be non-null here,
            // because trim on null throws and the catch below stops the rest of the row.
            if("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg30.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard10.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard10.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            // The same rule is applied to the fg35 count and its cell.
            if("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg35.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard15.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard15.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            // The same rule is applied to the fg40 count and its cell.
            if("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg40.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard20.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard20.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            // The same rule is applied to the fg45 count and its cell.
            if("Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim()) || listOfPopResults.get(position).fg45.trim().equalsIgnoreCase("0")) {
                mainholder.txvCard25.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                mainholder.txvCard25.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }

            // The listeners are reattached on every bind so they refer to this position's row
            // object and replace the ones from the view's previous use.
            onClickListenerForNumbers(mainholder, listOfPopResults.get(position));

            mainholder.txvCardNum.setText(listOfPopResults.get(position).card_num.trim());
            mainholder.txvCard10.setText(listOfPopResults.get(position).fg30.trim());
            mainholder.txvCard15.setText(listOfPopResults.get(position).fg35.trim());
            mainholder.txvCard20.setText(listOfPopResults.get(position).fg40.trim());
            mainholder.txvCard25.setText(listOfPopResults.get(position).fg45.trim());
            // This layout has no visible total, so the cell is hidden on every bind.
            mainholder.txvTotalNum.setVisibility(TextView.GONE);

            // Fires each time the final row is bound. For example, with 20 rows, binding position
            // 19 calls onScrollEnd(20, 0).
            if (position >= getCount()-1) {
                onScrollLastlistener.onScrollEnd(getCount(),0);
            }

        } catch (Exception e) {
            // A failure is logged and the view is returned as far as binding got. Listeners from
            // an earlier binding may stay if the failure came before they were replaced.
            BeckettCustomLog.error(e);
        }
        return convertView;
    }

    /**
     * Returns true only for text that Integer.parseInt accepts and that is above zero. For
     * example, "12" gives true, while "0", "-3", null, "abc", " 5" (which has a space) and values
     * past the int range give false.
     */
    private static boolean hasPositiveAttrId(String id) {
        try {
            return id != null && Integer.parseInt(id) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Attaches one listener to the set name and one to each of the four count cells. Each captures
     * the given row object and, when its guard passes, opens a detail fragment with the row's
     * set_id, price_item_id, item_attr_id and a grade string. The fragment goes onto the back
     * stack, so Back returns to this list.
     */
    private void onClickListenerForNumbers(final PopReportItemListViewHolder mainholder, GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData listOfPopResult) {

        mainholder.txvSetName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A set-name tap opens the detail screen only when the player name is visible,
                // which in the code above happens only in the default mode. The grade it sends is
                // "all".
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name) && mainholder.tvPlayerName.getVisibility() == TextView.VISIBLE) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();

                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "all");
                    fragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This guard mirrors the fg30 color rule, so a black cell does nothing. A tap on a
                // blue fg30 count sends the grade "3.0".
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg30.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();

                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "3.0");
                    fragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same guard is used on fg35, and a tap sends the grade "3.5".
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg35.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();

                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "3.5");
                    fragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same guard is used on fg40, and a tap sends the grade "4.0".
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg40.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();

                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "4.0");
                    fragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same guard is used on fg45, and a tap sends the grade "4.5".
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg45.trim().equalsIgnoreCase("0")) {
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle args = new Bundle();

                    args.putString("POP_SET_ID", listOfPopResult.set_id);
                    args.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    args.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    args.putString("POP_FINAL_GRADE", "4.5");
                    fragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

    }
}

/*
 * Binds each row of a pop-report summary list to a reusable row view, filling in a card number, a
 * set or player name, three count columns and a total. The constructor stores the caller's list
 * and name map as fields, so getCount and getView read whatever that list holds when they run. The
 * static GradingPopReportStatsFragment.popReportName picks the name columns: PLAYER shows the set
 * name, SET shows the player name found by price_item_id, and any other value shows both. Binding
 * the last row calls the scroll listener, and any exception while binding is only logged.
 */
package com.obbelia.adapters.grading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingPopReportListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.grading.GradingPopReportStatsFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.TreeMap;

public class PopReportResultStats10G10Adapter extends ArrayAdapter<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> {

    /**
     * Keyed by a row's price_item_id. A missing key gives null, which is then passed straight to
     * setText.
     */
    private TreeMap<String, String> playerNametree;
    /**
     * Each instance holds its own inflater, obtained from its own context in the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * Any exception during these assignments is only logged, so the fields after the failing step
     * stay at their defaults.
     */
    private Context mContext;
    private ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults;
    private FragmentManager fragmentManager;
    private OnScrollLast onScrollLastlistener;

    public PopReportResultStats10G10Adapter(Context context, int textViewResourceId,
                                            ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> objects, FragmentManager fragmentManager,
                                            TreeMap<String, String> playersNametree, OnScrollLast onScrollLastlistener) {
        super(context, textViewResourceId, objects);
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
     * Caches a row's child views so a reused row skips the findViewById lookups. It is stored as
     * the row view's tag.
     */
    public static class PopReportItemListViewHolder {
        public TextView txvCardNum;
        public TextView txvCard10;
        public TextView txvCard15;
        public TextView txvCard20;
        public TextView txvSetName;
        public TextView txvTotalNum;
        public TextView tvPlayerName;
    }

    /**
     * Reads the size of the stored list when it is called, not a copy taken at construction.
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

            // A null convertView means no reusable row is available: inflate one and cache its
            // children. Otherwise the holder comes back from the tag set when that view was first
            // inflated.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.layout_grading_pop_report_stats_item_9010, null, false);
                mainholder = new PopReportItemListViewHolder();
                mainholder.txvSetName = (TextView) convertView.findViewById(R.id.txvSetName);
                mainholder.txvCardNum = (TextView) convertView.findViewById(R.id.txvCardNum);
                mainholder.tvPlayerName = (TextView) convertView.findViewById(R.id.tvPlayer);
                mainholder.txvCard10 = (TextView) convertView.findViewById(R.id.txvCard10);
                mainholder.txvCard15 = (TextView) convertView.findViewById(R.id.txvCard15);
                mainholder.txvCard20 = (TextView) convertView.findViewById(R.id.txvCard20);
                mainholder.txvTotalNum = (TextView) convertView.findViewById(R.id.txvTotalNum);

                convertView.setTag(mainholder);
            } else {
                mainholder = (PopReportItemListViewHolder) convertView.getTag();
            }

            mainholder.txvCardNum.setText(listOfPopResults.get(position).card_num);

            // Every branch sets both visibilities because a reused view keeps whatever visibility
            // its previous binding left.
            if ("PLAYER".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                mainholder.txvSetName.setText(listOfPopResults.get(position).set_name);
                mainholder.tvPlayerName.setVisibility(TextView.GONE);
                mainholder.txvSetName.setVisibility(TextView.VISIBLE);
            } else if ("SET".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)) {
                mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                mainholder.txvSetName.setVisibility(TextView.GONE);
                mainholder.tvPlayerName.setVisibility(TextView.VISIBLE);
            } else {
                mainholder.txvSetName.setVisibility(TextView.VISIBLE);
                mainholder.tvPlayerName.setVisibility(TextView.VISIBLE);

                mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                mainholder.txvSetName.setText(listOfPopResults.get(position).set_name);
            }

            // Each of the three count cells takes its text from a separate field of the row
            // object.
            mainholder.txvCard10.setText(listOfPopResults.get(position).fg90);
            mainholder.txvCard15.setText(listOfPopResults.get(position).fg95);
            mainholder.txvCard20.setText(listOfPopResults.get(position).fg100);
            mainholder.txvTotalNum.setVisibility(TextView.VISIBLE);
            mainholder.txvTotalNum.setText(listOfPopResults.get(position).card_total);

            // Fires each time the final row is bound. For example, with 20 rows, binding position
            // 19 calls onScrollEnd(20, 0).
            if (position >= getCount()-1) {
                onScrollLastlistener.onScrollEnd(getCount(),0);
            }

        } catch (Exception e) {
            // A failure is logged and the view is returned as far as binding got, which is null if
            // inflation itself threw.
            BeckettCustomLog.error(e);
        }
        return convertView;
    }
}

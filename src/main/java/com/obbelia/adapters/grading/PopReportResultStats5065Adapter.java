/*
 * Binds a list of grade-summary rows to recycled list item views, each showing a set or player
 * name, a card number and four count columns (fg50, fg55, fg60, fg65). The layout of each row
 * depends on the static GradingPopReportStatsFragment.popReportName, read on every bind: "PLAYER",
 * "SET" or anything else. A view holder stored in the view tag keeps the looked-up TextViews so
 * recycled rows skip findViewById. Tapping the name, or a nonzero count on a row whose set name is
 * not "Total", replaces homeFragmentContainer with a GradingPopReportDetailFragment that carries
 * the row's ids and a grade string, and adds the change to the back stack. Binding the last
 * position reports the end of the list through OnScrollLast.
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

public class PopReportResultStats5065Adapter extends ArrayAdapter<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> {
    /**
     * Set from the context passed to this adapter.
     */
    private LayoutInflater inflater = null;

    private ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> listOfPopResults;
    /**
     * Player names keyed by price_item_id; a row whose id has no entry gets a null lookup, so its
     * player TextView is set to null text except in the attribute branch, which uses "" instead.
     */
    private TreeMap<String, String> playerNametree;
    private Context mContext;
    /**
     * Called from getView whenever the last row is bound.
     */
    private OnScrollLast onScrollLastlistener;
    /**
     * Used by every click listener to swap the detail fragment in.
     */
    private FragmentManager fragmentManager;

    /**
     * layoutResourceId only reaches the superclass; getView always inflates
     * layout_grading_pop_report_stats_item itself.
     */
    public PopReportResultStats5065Adapter(Context context, int layoutResourceId,
                                           ArrayList<GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData> learningAndKnowledgeList,
                                           FragmentManager fragmentManager, TreeMap<String,String> playerNametree,
                                           OnScrollLast onScrollLastlistener) {
        super(context, layoutResourceId, learningAndKnowledgeList);
        // Exceptions are logged and not rethrown, so fields assigned before the failure keep their
        // values and later ones stay null.
        try{
            this.mContext = context;
            this.listOfPopResults = learningAndKnowledgeList;
            this.fragmentManager = fragmentManager;
            this.playerNametree = playerNametree;

            this.onScrollLastlistener = onScrollLastlistener;

            // Failures here are only logged. If this throws, inflater stays null.
            inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Counts the list passed to the constructor, so items added to or removed from that list show
     * on the next call.
     */
    public int getCount() {
        return listOfPopResults.size();
    }

    /**
     * Takes a row object rather than a position and hands it straight back; lookups by int
     * position still go through ArrayAdapter's own getItem(int).
     */
    public GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData getItem(GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData position) {
        return position;
    }

    /**
     * The position doubles as the id, so ids are not stable when rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PopReportItemListViewHolder mainholder;
        try {
            // A fresh view is inflated without a parent, its TextViews are looked up once and kept
            // in a holder in the view tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_grading_pop_report_stats_item, null);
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
            // Listeners are reattached on every bind because a recycled view's listeners still
            // capture the row it showed before.
            onClickListenerForNumbers(mainholder, listOfPopResults.get(position));

            // PLAYER mode: the set name is shown in black and not clickable, and the player view
            // is hidden, which also makes the name listener ignore taps since it requires the
            // player view to be visible.
            if("PLAYER".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)){
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);
                // A non-numeric item_attr_id counts as no attribute.
                if(hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)
                        && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()){
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim()+"("+listOfPopResults.get(position).item_attr_name+")");
                }else{
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }
                mainholder.tvPlayerName.setVisibility(View.GONE);
                mainholder.txvSetName.setVisibility(View.VISIBLE);
            }else if("SET".equalsIgnoreCase(GradingPopReportStatsFragment.popReportName)){
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.black));
                mainholder.txvSetName.setClickable(false);
                mainholder.txvSetName.setFocusable(false);
                mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                mainholder.txvSetName.setVisibility(View.GONE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);
            }else{
                mainholder.txvSetName.setVisibility(View.VISIBLE);
                mainholder.tvPlayerName.setVisibility(View.VISIBLE);
                mainholder.txvSetName.setClickable(true);
                mainholder.txvSetName.setFocusable(true);
                mainholder.txvSetName.setTextColor(mContext.getResources().getColor(R.color.color_blue));
                // Type "1" rows carry their own player_name1; other rows look the name up in
                // playerNametree.
                if(listOfPopResults.get(position).type != null && listOfPopResults.get(position).type.equalsIgnoreCase("1")){
                    if(hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)
                            && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()){
                        mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1+"("+listOfPopResults.get(position).item_attr_name+")");
                    }else{
                        mainholder.tvPlayerName.setText(listOfPopResults.get(position).player_name1.trim());
                    }
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }else{
                    if(hasPositiveAttrId(listOfPopResults.get(position).item_attr_id)
                            && listOfPopResults.get(position).item_attr_name != null && !listOfPopResults.get(position).item_attr_name.trim().isEmpty()){
                        // A missing tree entry becomes "" here, so the text is just "(attr)"
                        // rather than "null(attr)".
                        mainholder.tvPlayerName.setText((playerNametree.get(listOfPopResults.get(position).price_item_id) != null ? playerNametree.get(listOfPopResults.get(position).price_item_id) : "")+"("+listOfPopResults.get(position).item_attr_name+")");
                    }else{
                        mainholder.tvPlayerName.setText(playerNametree.get(listOfPopResults.get(position).price_item_id));
                    }
                    mainholder.txvSetName.setText(listOfPopResults.get(position).set_name.trim());
                }

            }

            // Each count turns blue exactly when its click listener will act: the set name is not
            // "Total" and the trimmed count is not "0". Example: fg50 " 0 " trims to "0" and stays
            // black, while "00" is blue and clickable.
            if(!"Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim())
                    && !listOfPopResults.get(position).fg50.trim().equalsIgnoreCase("0")){
                mainholder.txvCard10.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }else{
                mainholder.txvCard10.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if(!"Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim())
                    && !listOfPopResults.get(position).fg55.trim().equalsIgnoreCase("0")){
                mainholder.txvCard15.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }else{
                mainholder.txvCard15.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if(!"Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim())
                    && !listOfPopResults.get(position).fg60.trim().equalsIgnoreCase("0")){
                mainholder.txvCard20.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }else{
                mainholder.txvCard20.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            if(!"Total".equalsIgnoreCase(listOfPopResults.get(position).set_name.trim())
                    && !listOfPopResults.get(position).fg65.trim().equalsIgnoreCase("0")){
                mainholder.txvCard25.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            }else{
                mainholder.txvCard25.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // Counts are shown trimmed, and the total column is hidden on every row.
            mainholder.txvCardNum.setText(listOfPopResults.get(position).card_num.trim());
            mainholder.txvCard10.setText(listOfPopResults.get(position).fg50.trim());
            mainholder.txvCard15.setText(listOfPopResults.get(position).fg55.trim());
            mainholder.txvCard20.setText(listOfPopResults.get(position).fg60.trim());
            mainholder.txvCard25.setText(listOfPopResults.get(position).fg65.trim());
            mainholder.txvTotalNum.setVisibility(View.GONE);

            // Fires each time the last row is bound, including rebinds while scrolling back and
            // forth, passing the current count and 0.
            if(position >= getCount()-1){
                onScrollLastlistener.onScrollEnd(getCount(),0);
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

        return convertView;
    }

    /**
     * Accepts only a string that parses as an int above zero: "7" is true; "0", "-2", " 7" (spaces
     * are not trimmed), "abc", a value beyond int range and null are all false.
     */
    private static boolean hasPositiveAttrId(String id) {
        try {
            return id != null && Integer.parseInt(id) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Attaches five listeners that capture this row; the four count listeners share one pattern
     * and differ only in the count checked and the grade string sent.
     */
    private void onClickListenerForNumbers(final PopReportItemListViewHolder mainholder, final GradingPopReportListResp.entGradingMatchPopRespResultGradeSummData listOfPopResult) {
        mainholder.txvSetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the count listeners, this compares set_name without trimming, and it acts
                // only when the player view is visible, which happens only outside the PLAYER and
                // SET modes.
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name) && mainholder.tvPlayerName.getVisibility() == View.VISIBLE){
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    // "all" asks the detail screen for every grade rather than one column's grade.
                    bundle.putString("POP_FINAL_GRADE", "all");

                    fragment.setArguments(bundle);
                    // Adding to the back stack lets the back button return to this list.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg50.trim().equalsIgnoreCase("0")){
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    // The fg50 column opens the detail screen with grade "5.0".
                    bundle.putString("POP_FINAL_GRADE", "5.0");

                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg55.trim().equalsIgnoreCase("0")){
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    // The fg55 column opens the detail screen with grade "5.5".
                    bundle.putString("POP_FINAL_GRADE", "5.5");

                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg60.trim().equalsIgnoreCase("0")){
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    // The fg60 column opens the detail screen with grade "6.0".
                    bundle.putString("POP_FINAL_GRADE", "6.0");

                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });

        mainholder.txvCard25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"Total".equalsIgnoreCase(listOfPopResult.set_name.trim()) && !listOfPopResult.fg65.trim().equalsIgnoreCase("0")){
                    GradingPopReportDetailFragment fragment = new GradingPopReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("POP_SET_ID", listOfPopResult.set_id);
                    bundle.putString("POP_PRICE_ITEM_ID", listOfPopResult.price_item_id);
                    bundle.putString("POP_ITEM_ATTR_ID", listOfPopResult.item_attr_id);
                    // The fg65 column opens the detail screen with grade "6.5".
                    bundle.putString("POP_FINAL_GRADE", "6.5");

                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });
    }

    /**
     * Holds the row's TextViews and is kept in the view tag; txvCard10 through txvCard25 show fg50
     * through fg65 in that order.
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

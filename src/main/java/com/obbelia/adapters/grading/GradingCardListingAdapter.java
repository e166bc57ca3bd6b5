/*
 * RecyclerView adapter listing the items of a grading order. onCreateViewHolder inflates a row,
 * and PublicFeedHolder's constructor has ButterKnife fill its fields through the generated binder.
 * onBindViewHolder copies grade, serial number, player, set and status into those fields. It looks
 * up the sport name from two parallel string-array resources. Taps on the serial number or the
 * population-report text go to the listener, tagged with that view's id.
 */
package com.obbelia.adapters.grading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingOrderDetailResp.entGradingOrderDetailJobItemListing;
import com.obbelia.utils.BeckettCustomLog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class GradingCardListingAdapter extends RecyclerView.Adapter<GradingCardListingAdapter.PublicFeedHolder> implements Serializable {
    private final List<entGradingOrderDetailJobItemListing> list;
    private final OnItemClickListener listener;
    /**
     * Used only to reach the string-array resources in getSportsName.
     */
    private Context context;

    public GradingCardListingAdapter(Context context, List<entGradingOrderDetailJobItemListing> list, OnItemClickListener listener) {

        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PublicFeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicFeedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grading_order_detail_cardlisting_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final PublicFeedHolder holder, final int position) {
        try
        {
            final entGradingOrderDetailJobItemListing data = list.get(position);
            holder.tvFinalGrade.setText(data.final_grade);
            String sportName = "";
            // The sport name is set only when category_id is non-null and non-empty.
            if(data.category_id!= null && !"".equalsIgnoreCase(data.category_id))
            {
                sportName = getSportsName(data.category_id);
                holder.tvSportName.setText(sportName);
            }
            holder.tvSerialNum.setText(data.item_id);
            holder.tvPlayerName.setText(data.player_name);
            holder.tvSetName.setText(data.set_name);
            holder.tvGradingStatus.setText(data.status);
            holder.bindClick(data, listener, holder,position);
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Finds categoryId's index in the preference_id array and returns the entry at the same index
     * in preference_name, so both arrays must stay the same length and in matching order. An
     * unknown id gives index -1, and get then throws. The error is logged and null is returned,
     * which setText shows as empty text.
     */
    private String getSportsName(String categoryId)
    {
        String sportName = null;
        try
        {
            List<String> sportList = Arrays.asList(context.getResources().getStringArray(R.array.preference_name));
            List<String> sportId = Arrays.asList(context.getResources().getStringArray(R.array.preference_id));
            sportName = sportList.get(sportId.indexOf(categoryId));
        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }
        return sportName;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * type is the view id of the tapped view, R.id.tvViewPopReport or
         * R.id.tvSerialNum.
         */
        void onItemClick(entGradingOrderDetailJobItemListing gradingData, int type, PublicFeedHolder holder, int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class PublicFeedHolder extends RecyclerView.ViewHolder
    {
        public TextView tvSerialNum;
        public TextView tvSportName;
        public TextView tvSetName;
        public TextView tvFinalGrade;
        public TextView tvPlayerName;
        public TextView tvViewPopReport;
        public TextView tvGradingStatus;

        public PublicFeedHolder(View itemView) {
            super(itemView);
            // Fills the TextView fields through the generated binder. This must run before
            // bindClick uses tvViewPopReport and tvSerialNum.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, so each tap reports the row's current data and the position
         * captured at bind time.
         */
        public void bindClick(final entGradingOrderDetailJobItemListing gradingData, final OnItemClickListener listener, final PublicFeedHolder holder, final int position)
        {
            tvViewPopReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    listener.onItemClick(gradingData, R.id.tvViewPopReport, holder,position);
                }
            });
            tvSerialNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    listener.onItemClick(gradingData, R.id.tvSerialNum, holder, position);
                }
            });
        }
    }
}

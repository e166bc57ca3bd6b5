/*
 * Feeds a RecyclerView with one row per sport entry from the given list, each row showing the
 * entry's sport_name. Rows are inflated from sports_item, the holder's TextView is filled by
 * ButterKnife in the holder's constructor, and onBindViewHolder copies the name for the row's
 * position. Exceptions from inflating, binding or setting text are logged and not rethrown.
 */
package com.obbelia.adapters.org;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.org.OrgFeedDetailVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class OrgSportsAdapter extends RecyclerView.Adapter<OrgSportsAdapter.SportsViewHolder> {
    /**
     * Kept by reference, not copied; getItemCount reads its size on every call.
     */
    private final List<OrgFeedDetailVo.OpgSearchResultRowsSports> list;
    private final Context context;

    public OrgSportsAdapter(List<OrgFeedDetailVo.OpgSearchResultRowsSports> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public SportsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SportsViewHolder sportsViewHolder = null;
        try {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sports_item, viewGroup, false);
            sportsViewHolder = new SportsViewHolder(view);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // If inflating or building the holder throws, the error is logged and null is returned.
        return sportsViewHolder;
    }

    @Override
    public void onBindViewHolder(SportsViewHolder homeHolder, int i) {
        try {
            OrgFeedDetailVo.OpgSearchResultRowsSports sportsItem = list.get(i);

            homeHolder.tvSport.setText(sportsItem.sport_name);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSport;

        public SportsViewHolder(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }
}

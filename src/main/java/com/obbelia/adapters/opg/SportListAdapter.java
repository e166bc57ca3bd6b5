/*
 * Lists sport names in a RecyclerView from one of two lists, chosen by a status string. When
 * status equals "feed", ignoring case, names come from the search result rows; any other status
 * uses the item detail sports ids. getItemCount and onBindViewHolder make the same choice, so the
 * count always matches the list being read.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.feed.ItemDetailVo;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class SportListAdapter extends RecyclerView.Adapter<SportListAdapter.SportsViewHolder> {

    private final List<OpgSearch.OpgSearchResultRowsSports> list;
    private final List<ItemDetailVo.ItemDetailSportsId> sportsList;
    private final String status;

    /**
     * Only the list that matches status needs to be non-null, because the other one is never read.
     */
    public SportListAdapter(List<OpgSearch.OpgSearchResultRowsSports> sportList, List<ItemDetailVo.ItemDetailSportsId> sportsList, Context context, String status) {
        this.sportsList = sportsList;
        this.list = sportList;
        this.status = status;
    }

    @Override
    public SportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SportsViewHolder spoSportsViewHolder = null;
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sports_item, parent, false);
            spoSportsViewHolder = new SportsViewHolder(v);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return spoSportsViewHolder;
    }

    @Override
    public void onBindViewHolder(final SportsViewHolder holder, final int position) {
        try {
            // Binding errors, such as a position beyond the chosen list, are logged and leave the
            // label as it was.
            if (status.equalsIgnoreCase("feed")) {
                OpgSearch.OpgSearchResultRowsSports sports = list.get(position);
                holder.tvSport.setText(sports.sport_name);
            } else {
                ItemDetailVo.ItemDetailSportsId id = sportsList.get(position);
                holder.tvSport.setText(id.getName());
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return status.equalsIgnoreCase("feed") ? list.size() : sportsList.size();
    }

    public class SportsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSport;

        /**
         * A failure in ButterKnife.bind is logged rather than thrown, which leaves tvSport null.
         */
        public SportsViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }
}

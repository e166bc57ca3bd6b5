/*
 * Groups player suggestions by category, with each row showing a category name above its own
 * nested list of player names. onBindViewHolder sets the label, then builds a fresh vertical list
 * and PlayerNameAdapter for that category's players. The single OnPlayerNameClickListener given
 * here is passed to every nested adapter, so a tap on any name in any category reaches the same
 * listener.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.bas.PlayerSuggestionListVo;
import com.obbelia.entity.bas.PlayerSuggestionVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class PlayerSuggestionAdapter extends RecyclerView.Adapter<PlayerSuggestionAdapter.Holder> {
    private final List<PlayerSuggestionListVo> list;
    private final PlayerNameAdapter.OnPlayerNameClickListener listener;
    private final Context context;

    public PlayerSuggestionAdapter(List<PlayerSuggestionListVo> list, Context context, PlayerNameAdapter.OnPlayerNameClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_suggestion_title_item, parent, false);
        return new Holder(vi);
    }

    @Override
    public void onBindViewHolder(final Holder viewHolder, final int position) {
        try {
            PlayerSuggestionListVo lsd = list.get(position);
            viewHolder.tvCategory.setText(lsd.getCategoryName());
            setPlayerRecyclerList(lsd.getPlayerName(), viewHolder);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Runs on every bind, so a recycled holder gets a new layout manager and adapter and shows its
     * current category's players. A LinearLayoutManager built from only a context lays names out
     * vertically. setHasFixedSize tells the nested list that its size does not depend on its
     * adapter's contents.
     */
    private void setPlayerRecyclerList(List<PlayerSuggestionVo> listPayers, Holder holder) {
        holder.rvPlayerName.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        holder.rvPlayerName.setLayoutManager(mLayoutManager);
        PlayerNameAdapter adapter = new PlayerNameAdapter(listPayers, context, listener);
        holder.rvPlayerName.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Create the holder for being able to retrieve the elements of the view of list
    public class Holder extends RecyclerView.ViewHolder {

        public TextView tvCategory;

        public RecyclerView rvPlayerName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

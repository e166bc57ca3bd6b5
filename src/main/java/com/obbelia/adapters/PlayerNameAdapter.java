/*
 * Lists player name suggestions as single rows of text and reports a tap on a name, with its
 * position, to OnPlayerNameClickListener. onBindViewHolder builds the displayed name from the
 * item's first and last names, then has the holder attach the click handler for that item. Holder
 * is an inner class, so its click handler can reach the adapter's listener.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.bas.PlayerSuggestionVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class PlayerNameAdapter extends RecyclerView.Adapter<PlayerNameAdapter.Holder> {

    private final OnPlayerNameClickListener listener;
    /**
     * Held by reference, so the row count follows the caller's list.
     */
    private final List<PlayerSuggestionVo> list;

    public PlayerNameAdapter(List<PlayerSuggestionVo> list, Context context, OnPlayerNameClickListener listener) {
        this.list = list;
        this.listener = listener;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_suggestion_item, parent, false);
        return new Holder(vi);
    }

    @Override
    public void onBindViewHolder(final Holder viewHolder, final int position) {
        try {
            // trim removes the joining space when a part is missing. A first name "Ann" with a
            // null last name gives "Ann " and then "Ann", and two null names give an empty string.
            PlayerSuggestionVo data = list.get(position);
            // A null first or last name is shown as empty text rather than the word "null".
            String palyerName = ((data.getFirstName() == null ? "" : data.getFirstName()) + " "
                    + (data.getLastName() == null ? "" : data.getLastName())).trim();
            viewHolder.tvPlayerName.setText(palyerName);
            viewHolder.bindClick(position, data);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class Holder extends RecyclerView.ViewHolder {

        public TextView tvPlayerName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        /**
         * pos is the position at bind time. The listener is replaced on each bind, so it always
         * matches the row's current item.
         */
        public void bindClick(final int pos, final PlayerSuggestionVo playerSuggestionVo) {
            tvPlayerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPlyerNameClick(pos, playerSuggestionVo);
                }
            });

        }


    }

    public interface OnPlayerNameClickListener {
        void onPlyerNameClick(int pos, PlayerSuggestionVo playerSuggestionVo);
    }

}

/*
 * Shows a dealer's "more from this dealer" entries as rows. Each row's text is the entry's
 * page_name and its background is the theme color, and a tapped row's entry and position go to the
 * caller's listener. onCreateViewHolder inflates the row and lets ButterKnife fill the holder's
 * views. onBindViewHolder fills those views and then calls the holder's bind to attach the click
 * handler.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_DealerStats;

import java.util.ArrayList;

public class Storefront_moreDealerAdapter extends RecyclerView.Adapter<Storefront_moreDealerAdapter.PreferencesViewHolder> {

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_moredealer;
        public RelativeLayout RL_moredealer;

        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Replaces any earlier click handler on the recycled row, so a tap reports only the entry
         * and position from the latest bind. pos is the position at bind time and is not refreshed
         * if rows move later.
         */
        public void bind(final MP_DealerStats.MoreFromThisDealer categoryModel, final OnItemClickListener listener, int pos) {


            RL_moredealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(categoryModel, pos);
                }
            });
        }

    }

    private ArrayList<MP_DealerStats.MoreFromThisDealer> list;
    private final Context context;
    private String theme_color_code = "";
    private final OnItemClickListener listener;

    public Storefront_moreDealerAdapter(ArrayList<MP_DealerStats.MoreFromThisDealer> list, Context context
            , String theme_color_code, OnItemClickListener listener) {
        // The caller's list is kept as the same object, so changes the caller makes to it show up
        // here once the adapter is notified.
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.theme_color_code = theme_color_code;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mp_storefront_moredealer, parent, false);

        return new PreferencesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, int position) {
        final MP_DealerStats.MoreFromThisDealer movie = list.get(position);
        holder.TV_moredealer.setText(movie.page_name);
        // The color is parsed on every bind with no catch here, so a theme string that
        // Color.parseColor cannot read throws out of binding.
        holder.RL_moredealer.setBackgroundColor(Color.parseColor(theme_color_code));
        holder.bind(list.get(position), listener, position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Called from the row's click handler with the tapped entry and the position it had when it
     * was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(MP_DealerStats.MoreFromThisDealer item, int pos);
    }
}

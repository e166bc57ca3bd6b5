/*
 * Shows one tile per sport detail, with the name, a "No. of Cards" count, and a background and
 * icon picked from the sport's name. Taps on a tile's main layout are passed to the listener with
 * the item and position. Each holder's view fields are filled by the generated ButterKnife binder
 * when the holder is built, before onBindViewHolder reads them. The list is kept by reference, and
 * getItemCount reads its size on every call.
 */
package com.obbelia.adapters.marketplace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_BrowseSport_model;

import java.util.ArrayList;

public class MarketPlace_browse_sportslist_adapter
        extends RecyclerView.Adapter<MarketPlace_browse_sportslist_adapter.PreferencesViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;


    private ArrayList<MP_BrowseSport_model.MPSportDetail> list;

    /**
     * The list is stored as given, so later changes to it show up only when the adapter is
     * notified.
     */
    public MarketPlace_browse_sportslist_adapter(ArrayList<MP_BrowseSport_model.MPSportDetail> list, Context context, OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;

    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView title, TV_noofcards;
        public ImageView imageView;
        public RelativeLayout mainLayout;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            // Fills title, TV_noofcards, imageView and mainLayout; the binder requires all four
            // ids to be present in the tile layout.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listener captures the item and position from this bind; a tile that moves
         * without being rebound reports its old position.
         */
        public void bind(final MP_BrowseSport_model.MPSportDetail item, final OnItemClickListener listener, final int position) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item, position);
                }
            });


        }
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but without attaching gives the tile the parent's layout
        // params, and RecyclerView adds the view itself.
        View viewofficers = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marketplace_browseby_home_adapter, parent, false);
        return new PreferencesViewHolder(viewofficers);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        MP_BrowseSport_model.MPSportDetail items = list.get(position);
        holder.title.setText(items.getName());
        // The count is appended to fixed text; for a count of 12 the label reads "No. of Cards
        // 12".
        holder.TV_noofcards.setText("No. of Cards " + items.getCount());
        // Names are matched ignoring case, and the first match wins. A name that matches none
        // clears both images, so a recycled tile does not keep the previous sport's images. A
        // null name throws here.
        if (list.get(position).getName().equalsIgnoreCase("Baseball")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_baseball));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_baseball));
        } else if (list.get(position).getName().equalsIgnoreCase("Basketball")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_basketball));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_basketball));
        } else if (list.get(position).getName().equalsIgnoreCase("Die-Cast")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_die_cast));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_die_cast));
        } else if (list.get(position).getName().equalsIgnoreCase("Figurines")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_figurines));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_figuriness));
        } else if (list.get(position).getName().equalsIgnoreCase("Football")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_football));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_football));
        } else if (list.get(position).getName().equalsIgnoreCase("Gaming")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_gaming));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_gaming));
        } else if (list.get(position).getName().equalsIgnoreCase("Golf")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_golf));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_golf));
        } else if (list.get(position).getName().equalsIgnoreCase("Hockey")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_hockey));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_hockey));
        } else if (list.get(position).getName().equalsIgnoreCase("MMA")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_die_mma));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_mma));
        } else if (list.get(position).getName().equalsIgnoreCase("Non-sports")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_non_sports));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_non_sports));
        } else if (list.get(position).getName().equalsIgnoreCase("Racing")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_racing));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_racing));
        } else if (list.get(position).getName().equalsIgnoreCase("Soccer")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_soccer));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_soccer));
        } else if (list.get(position).getName().equalsIgnoreCase("Wrestling")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_wrestling));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_wrestling));
        } else if (list.get(position).getName().contains("Multi-Sports")) {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_non_sports));
            holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.icon_non_sports));
        } else {
            holder.mainLayout.setBackground(null);
            holder.imageView.setBackground(null);
        }

        // bind runs on every bind call, so a recycled tile gets a new listener for its current
        // item.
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
     * Receives the tapped sport detail and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(MP_BrowseSport_model.MPSportDetail author, int pos);
    }


}

/*
 * Lists applied search filters as rows in a RecyclerView. Each row shows the filter's original key
 * with either its title or, for a price filter, a "$gte to $lte" range. Tapping the text reports
 * the filter and its position. Tapping delete removes the filter from the list, redraws all rows
 * and then reports it with position -1.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_searchResultFilterCommon;

import java.util.ArrayList;

public class MP_filter_appliedHorizontal extends RecyclerView.Adapter<MP_filter_appliedHorizontal.PreferencesViewHolder>{
    /**
     * The caller's own list, not a copy; the delete handler removes entries from it, so anyone
     * else holding the list sees the removal.
     */
    private ArrayList<MP_searchResultFilterCommon> list;
    private final MP_filter_appliedHorizontal.OnItemClickListener listener;
    private final Context context;

    public MP_filter_appliedHorizontal(ArrayList<MP_searchResultFilterCommon> list, Context context, MP_filter_appliedHorizontal.OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }
    @NonNull
    @Override
    public MP_filter_appliedHorizontal.PreferencesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_filterhorizontal, parent, false);
        return new MP_filter_appliedHorizontal.PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MP_filter_appliedHorizontal.PreferencesViewHolder holder, int position) {
        // Bind the data to the ViewHolder
        final MP_searchResultFilterCommon getmodelfilter = list.get(position);
        // The key is compared ignoring case, so "Price" also takes the range branch; for example,
        // gte 10 and lte 50 show " $10 to $50". getKey() must not return null here.
        if (getmodelfilter.getKey().equalsIgnoreCase("price")){
            holder.Tv_category.setText(getmodelfilter.getOriginalkey());
            holder.TV_attributesname.setText(" $"+getmodelfilter.getGte()+" to $"+getmodelfilter.getLte());
        }else {
            holder.TV_attributesname.setText(getmodelfilter.getTitle());
            holder.Tv_category.setText(getmodelfilter.getOriginalkey());
        }
        holder.bind(list.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        // Return the size of the list
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        public TextView TV_attributesname,Tv_category;
        public ImageView IV_delete;

        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final MP_searchResultFilterCommon item, final MP_filter_appliedHorizontal.OnItemClickListener listener, int pos) {
            TV_attributesname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item,pos);
                }
            });
            IV_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier deletions shift rows
                    // after the bound pos was captured. NO_POSITION means the holder currently has
                    // no adapter position, so the click is dropped.
                    int current = getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    list.remove(current);
                    // notifyDataSetChanged rebinds every row, which refreshes the pos captured by
                    // each row's title listener after the shift.
                    notifyDataSetChanged();
                    // A position of -1 separates this call from a title tap, which always passes a
                    // real position; the item has already left the list by the time it is passed
                    // here.
                    listener.onItemClick(item,-1);
                }
            });
        }
    }
    public interface OnItemClickListener {
        void onItemClick(MP_searchResultFilterCommon getCartRequestModels, int pos);
    }
}

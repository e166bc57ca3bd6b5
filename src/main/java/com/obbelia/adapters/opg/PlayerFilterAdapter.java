/*
 * Each bind sets a group's title and its expanded state from the caller's list, then builds a new
 * FilterChildSingleSelectAdapter for that group's options. The new adapter is stored in
 * childAdapters under the bound position, replacing any earlier one. A title tap hands the
 * position, the model and that same child adapter to OnFilterClickListener. updateChildList later
 * reaches whichever adapter was stored last for a group. Expanding and collapsing are left to the
 * listener, which must change the model and notify the adapter for the row to be redrawn.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.entity.feed.AllFiltersVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

/**
 * The player screen's filter groups (Teams, Attribute) as expandable rows, one option a group.
 * Rows and holder are NewFilterAdapter's; each group's options use a FilterChildSingleSelectAdapter,
 * kept by group position so updateChildList can move the choice.
 */
public class PlayerFilterAdapter extends RecyclerView.Adapter<NewFilterAdapter.FilterAdapterHolder> {

    private final List<AllFiltersVo> list;
    private final FilterChildSingleSelectAdapter.OnCheckChangeListener onCheckChangeListener;
    private final OnFilterClickListener listener;
    private final Context context;
    /**
     * The map is keyed by the adapter position at bind time, so it only stays right while the
     * group order in the list does not change.
     */
    private final SparseArray<FilterChildSingleSelectAdapter> childAdapters = new SparseArray<>();

    public PlayerFilterAdapter(Context context, List<AllFiltersVo> list, OnFilterClickListener listener, FilterChildSingleSelectAdapter.OnCheckChangeListener onCheckChangeListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public NewFilterAdapter.FilterAdapterHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_filter_item, parent, false);
        return new NewFilterAdapter.FilterAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(final NewFilterAdapter.FilterAdapterHolder holder, final int position) {
        try {
            final AllFiltersVo model = list.get(position);
            holder.tvTitle.setText(model.getTitle());
            // Visibility comes only from the model's flag, so a rebind after the listener flips
            // isExpanded is what opens or closes a group.
            if (model.isExpanded()) {
                holder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.minus));
                holder.rvItems.setVisibility(View.VISIBLE);
            } else {
                holder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.plus));
                holder.rvItems.setVisibility(View.GONE);
            }
            holder.rvItems.setHasFixedSize(true);
            // A fresh layout manager is needed on every bind because a RecyclerView's layout
            // manager cannot be shared, and this holder may have been recycled.
            holder.rvItems.setLayoutManager(new LinearLayoutManager(context));
            final FilterChildSingleSelectAdapter adapter = new FilterChildSingleSelectAdapter(position, model.getKey(), model.getFilterVoList(), onCheckChangeListener);
            holder.rvItems.setAdapter(adapter);
            // The adapter stored here is the one now attached to the visible rows, so
            // updateChildList changes what the user sees.
            childAdapters.put(position, adapter);
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position and adapter are captured at bind time, so a tap reports the
                    // group as it was bound.
                    listener.onFilterClick(position, model, adapter);
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    public interface OnFilterClickListener {
        void onFilterClick(int pos, AllFiltersVo item, FilterChildSingleSelectAdapter adapter);
    }

    /**
     * Selects option childPos of group groupPos (or clears it when isSelected is false) and
     * clears the group's other options.
     */
    public void updateChildList(int groupPos, int childPos, boolean isSelected) {
        try {
            // SparseArray.get returns null for a group that was never bound, so an update for a
            // group not yet shown is dropped without error.
            FilterChildSingleSelectAdapter adapter = childAdapters.get(groupPos);
            if (adapter != null) {
                adapter.updateItemStatus(childPos, isSelected);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

// Stand-in for com.bignerdranch.expandablerecyclerview.ParentViewHolder (the
// "expandable-recycler-view" library, served only for the old support RecyclerView, not androidx).
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a parent row in an ExpandableRecyclerAdapter. It expands and collapses its
 * parent's children; a tap on the row toggles them unless shouldItemViewClickToggleExpansion()
 * answers false.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldItemViewClickToggleExpansion()) {
                    if (isExpanded()) {
                        collapseView();
                    } else {
                        expandView();
                    }
                }
            }
        });
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    /**
     * Index of this row's parent in the adapter's parent list, or NO_POSITION.
     */
    public int getParentAdapterPosition() {
        int position = getBindingAdapterPosition();
        return adapter == null || position == RecyclerView.NO_POSITION
                ? RecyclerView.NO_POSITION : adapter.parentIndexAt(position);
    }

    public boolean isExpanded() {
        int parent = getParentAdapterPosition();
        return parent != RecyclerView.NO_POSITION && adapter.isExpanded(parent);
    }

    public void expandView() {
        int parent = getParentAdapterPosition();
        if (parent != RecyclerView.NO_POSITION) {
            adapter.setExpanded(parent, true);
        }
    }

    public void collapseView() {
        int parent = getParentAdapterPosition();
        if (parent != RecyclerView.NO_POSITION) {
            adapter.setExpanded(parent, false);
        }
    }
}

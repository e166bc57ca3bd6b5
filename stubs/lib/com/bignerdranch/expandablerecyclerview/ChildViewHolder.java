// Stand-in for com.bignerdranch.expandablerecyclerview.ChildViewHolder (the
// "expandable-recycler-view" library, served only for the old support RecyclerView, not androidx).
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a child row in an ExpandableRecyclerAdapter.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}

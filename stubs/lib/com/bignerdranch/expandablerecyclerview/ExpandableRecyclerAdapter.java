// Stand-in for com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter (the
// "expandable-recycler-view" library, served only for the old support RecyclerView, not
// androidx). A working androidx RecyclerView adapter: each parent row is followed by its child
// rows while it is expanded.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows parents and, under each expanded parent, its children; subclasses create and bind each
 * kind of row.
 *
 * @param <P>   the parent type
 * @param <C>   the child type
 * @param <PVH> the parent view holder
 * @param <CVH> the child view holder
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C,
        PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<P> parentList;
    /** Expansion state per parent object; a parent not yet seen starts as it asks. */
    private final Map<P, Boolean> expanded = new IdentityHashMap<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        P parent = parentList.get(at[0]);
        if (at[1] < 0) {
            ((PVH) holder).adapter = this;
            onBindParentViewHolder((PVH) holder, at[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], parent.getChildList().get(at[1]));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (parentList != null) {
            for (int p = 0; p < parentList.size(); p++) {
                count += 1 + visibleChildren(p);
            }
        }
        return count;
    }

    /**
     * Parent index of the row at a list position (the parent row or one of its children).
     */
    int parentIndexAt(int position) {
        return locate(position)[0];
    }

    boolean isExpanded(int parentIndex) {
        P parent = parentList.get(parentIndex);
        Boolean state = expanded.get(parent);
        return state == null ? parent.isInitiallyExpanded() : state;
    }

    /**
     * Shows or hides a parent's children, announcing the inserted or removed rows.
     */
    void setExpanded(int parentIndex, boolean expand) {
        if (isExpanded(parentIndex) == expand) {
            return;
        }
        int children = childCount(parentList.get(parentIndex));
        int first = flatPosition(parentIndex) + 1;
        expanded.put(parentList.get(parentIndex), expand);
        if (expand) {
            notifyItemRangeInserted(first, children);
        } else {
            notifyItemRangeRemoved(first, children);
        }
    }

    private int flatPosition(int parentIndex) {
        int position = 0;
        for (int p = 0; p < parentIndex; p++) {
            position += 1 + visibleChildren(p);
        }
        return position;
    }

    /**
     * Parent index and child index (-1 for the parent row) of a list position.
     */
    private int[] locate(int position) {
        int remaining = position;
        for (int p = 0; p < parentList.size(); p++) {
            if (remaining == 0) {
                return new int[]{p, -1};
            }
            remaining--;
            int children = visibleChildren(p);
            if (remaining < children) {
                return new int[]{p, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    private int visibleChildren(int parentIndex) {
        return isExpanded(parentIndex) ? childCount(parentList.get(parentIndex)) : 0;
    }

    private int childCount(P parent) {
        List<C> children = parent.getChildList();
        return children == null ? 0 : children.size();
    }
}

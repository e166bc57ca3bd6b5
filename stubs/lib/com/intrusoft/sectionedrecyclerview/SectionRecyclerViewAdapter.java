// Stand-in for com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter (the
// "SectionedRecyclerView" library), which no reachable registry serves. A working androidx
// RecyclerView adapter that shows each section as a header row followed by its child rows.
package com.intrusoft.sectionedrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Flattens sections into header and child rows; subclasses create and bind each kind.
 *
 * @param <S>  the section type
 * @param <C>  the child row type
 * @param <SVH> the header view holder
 * @param <CVH> the child view holder
 */
public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C,
        SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    private final Context context;
    private List<S> sectionList;

    public SectionRecyclerViewAdapter(Context context, List<S> sectionList) {
        this.context = context;
        this.sectionList = sectionList;
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    /**
     * Replaces the sections and redraws the list.
     */
    public void notifyDataChanged(List<S> sectionList) {
        this.sectionList = sectionList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION
                ? onCreateSectionViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        S section = sectionList.get(at[0]);
        if (at[1] < 0) {
            onBindSectionViewHolder((SVH) holder, at[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], section.getChildItems().get(at[1]));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (sectionList != null) {
            for (S section : sectionList) {
                count += 1 + childCount(section);
            }
        }
        return count;
    }

    /**
     * Section index and child index (-1 for the header) of a list position.
     */
    private int[] locate(int position) {
        int remaining = position;
        for (int s = 0; s < sectionList.size(); s++) {
            if (remaining == 0) {
                return new int[]{s, -1};
            }
            remaining--;
            int children = childCount(sectionList.get(s));
            if (remaining < children) {
                return new int[]{s, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    private int childCount(S section) {
        List<C> children = section.getChildItems();
        return children == null ? 0 : children.size();
    }
}

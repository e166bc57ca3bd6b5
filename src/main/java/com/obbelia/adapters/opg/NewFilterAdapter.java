/*
 * Shows filter groups as expandable rows, each with a title, a plus or minus icon and a nested
 * list of options driven by a FilterChildAdapter. Title taps go to OnFilterClickListener with the
 * group position and item. Check changes in any nested list go to the single
 * FilterChildAdapter.OnCheckChangeListener passed in, tagged with the group position. Expanded
 * state lives on each AllFiltersVo, and updateItemStatus changes it and rebinds all rows so the
 * icons and list visibility follow.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.feed.AllFiltersVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class NewFilterAdapter extends RecyclerView.Adapter<NewFilterAdapter.FilterAdapterHolder> {

    private final List<AllFiltersVo> list;
    /**
     * Handed to every nested FilterChildAdapter, so one listener receives option changes from all
     * groups.
     */
    private FilterChildAdapter.OnCheckChangeListener onCheckChangeListener;
    private final OnFilterClickListener listener;
    private Context context;
    public NewFilterAdapter(Context context, List<AllFiltersVo> list, OnFilterClickListener listener, FilterChildAdapter.OnCheckChangeListener onCheckChangeListener) {
        this.list = list;
        this.listener = listener;
        this.onCheckChangeListener = onCheckChangeListener;
        this.context = context;
    }

    @Override
    public FilterAdapterHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_filter_item, parent, false);
        return new FilterAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(final FilterAdapterHolder holder, final int position) {
        try{
            AllFiltersVo model = list.get(position);
            holder.tvTitle.setText(model.getTitle());

            // The minus icon with a visible list marks an expanded group; the plus icon with GONE
            // marks a collapsed one.
            if(model.isExpanded()) {
                holder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.minus));
                holder.rvItems.setVisibility(View.VISIBLE);
            }else {
                holder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.plus));
                holder.rvItems.setVisibility(View.GONE);
            }

            // The nested adapter is set even for collapsed groups, so its list is ready as soon as
            // the group expands.
            setRecyclerView(position, model, holder);
            holder.bind(position, model, listener);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Builds a new layout manager and a new FilterChildAdapter on every bind, using the group's
     * position, its getKey value as the filter name, and the group's own FilterVo list.
     */
    private void setRecyclerView(int parentPos, AllFiltersVo item, final FilterAdapterHolder holder) {
        holder.rvItems.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rvItems.setLayoutManager(layoutManager);
        FilterChildAdapter adapter = new FilterChildAdapter(parentPos, item.getKey(), item.getFilterVoList(), onCheckChangeListener);
        holder.rvItems.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnFilterClickListener {
        void onFilterClick(int pos, AllFiltersVo item);
    }

    public static class FilterAdapterHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivExpand;
        public View separator;
        public RecyclerView rvItems;

        public RelativeLayout titleLayout;

        public FilterAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int pos, final AllFiltersVo item, final OnFilterClickListener listener) {
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFilterClick(pos, item);
                }
            });
        }
    }

    /**
     * Expanding works like an accordion: with three groups, updateItemStatus(1, true) leaves only
     * group 1 expanded. Collapsing touches only the given group, so updateItemStatus(1, false)
     * leaves the others as they were. An out-of-range index throws in list.get when collapsing and
     * is only printed, while the same index when expanding collapses every group.
     */
    public void updateItemStatus(int updatePos, boolean isExpand) {
        try{
            if(!isExpand) list.get(updatePos).setExpanded(false);
            else {
                for(int i=0; i<list.size();i++) {
                    if(updatePos==i) list.get(i).setExpanded(true);
                    else list.get(i).setExpanded(false);
                }
            }

            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}

/*
 * Shows one filter group's options as checkboxes, where at most one option stays selected after
 * each updateItemStatus call. Binding and callbacks work as in FilterChildAdapter: text and
 * checked state come from each FilterVo, this class's own static onBind flag suppresses callbacks
 * while binding sets the checkbox, and the holder then attaches a listener. That listener reports
 * the group position, item position, item, group name and new state. Selection is enforced only in
 * updateItemStatus, which rewrites every item's flag and redraws the list.
 */
package com.obbelia.adapters.opg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.feed.FilterVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class FilterChildSingleSelectAdapter extends RecyclerView.Adapter<FilterChildSingleSelectAdapter.FilterAdapterHolder> {

    private final List<FilterVo> list;
    private final OnCheckChangeListener listener;
    private final String filterName;
    // Set while the checked state is applied during binding so the listener is not fired
    private static boolean onBind= false;
    private int parentPos;
    public FilterChildSingleSelectAdapter(int parentPos, final String filterName, List<FilterVo> list, OnCheckChangeListener listener) {
        this.list = list;
        this.listener = listener;
        this.filterName = filterName;
        this.parentPos = parentPos;
    }

    @Override
    public FilterAdapterHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new FilterAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(final FilterAdapterHolder holder, final int position) {
        try
        {
            FilterVo model = list.get(position);
            // Same labelling rule: the count is shown in parentheses unless it is null or "0".
            if(model.getCount()!=null && !model.getCount().equalsIgnoreCase("0"))
                holder.checkboxFilter.setText(model.getName() + " (" + model.getCount() + ")");
            else
                holder.checkboxFilter.setText(model.getName());
            // Guards against the previous item's listener, still attached to a recycled holder,
            // firing during this setChecked.
            onBind = true;
            if(model.isSelected())
                holder.checkboxFilter.setChecked(true);
            else
                holder.checkboxFilter.setChecked(false);

            onBind = false;
            holder.bind(parentPos, position, model, filterName, listener);
        }catch (Exception ee){BeckettCustomLog.error(ee); }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnCheckChangeListener {
        void onCheckChange(int parentPos, int pos, FilterVo item, String filterName, boolean isChecked);
    }

    public static class FilterAdapterHolder extends RecyclerView.ViewHolder {

        public CheckBox checkboxFilter;
        public RelativeLayout checkboxFilterLayout;

        public FilterAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int parentPos, final int pos, final FilterVo item, final String filterName, final OnCheckChangeListener listener) {
            checkboxFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if(!onBind) listener.onCheckChange(parentPos, pos, item, filterName, isChecked);
                }
            });
        }
    }

    /**
     * Walks the whole list so the chosen index gets isSelect and every other item is cleared. With
     * four items, updatePos 2 and isSelect true, only index 2 stays selected. With isSelect false,
     * or an index outside 0..size-1, all four end up unselected, and no exception is thrown
     * because get is only called with valid indexes.
     */
    public void updateItemStatus(int updatePos, boolean isSelect) {
        try{
            BeckettCustomLog.error("pos ", ""+updatePos);
            for(int i=0; i<list.size();i++) {
                if(i==updatePos)
                    list.get(i).setSelected(isSelect);
                else
                list.get(i).setSelected(false);
            }

            // Logs each item's name and selected state after the update.
            for(int i=0; i<list.size();i++) {
                BeckettCustomLog.error("list detail ", ""+list.get(i).getName()+","+list.get(i).isSelected());

            }

            // Redraws every row; the onBind flag keeps the rebinding from echoing each cleared box
            // back to the listener.
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}

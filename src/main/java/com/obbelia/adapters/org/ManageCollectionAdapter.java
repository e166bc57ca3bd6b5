/*
 * Lists CommonStatiticsVo entries by name, each with edit and delete controls, and reports which
 * control was pressed for which entry through a single OnItemClickListener. Entries whose names
 * match one of five built-in collection names have both controls hidden, so those rows offer no
 * actions.
 */
package com.obbelia.adapters.org;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.org.CommonStatiticsVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class ManageCollectionAdapter extends RecyclerView.Adapter<ManageCollectionAdapter.AttendanceHolder> {

    private final List<CommonStatiticsVo> list;
    private final OnItemClickListener listener;

    public ManageCollectionAdapter(List<CommonStatiticsVo> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public AttendanceHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_collection_list_item, parent, false);
        return new AttendanceHolder(view);
    }

    @Override
    public void onBindViewHolder(AttendanceHolder holder, int position) {
        try {
            String itemName = list.get(position).getItemName();
            holder.tvTitle.setText(itemName);
            // Matching ignores case, so trash or TRASH also hides the buttons. Both branches set
            // visibility because holders are recycled between rows.
            if ("Recently Traded".equalsIgnoreCase(itemName) ||
                    "Recently Added".equalsIgnoreCase(itemName) ||
                    "Trash".equalsIgnoreCase(itemName) ||
                    "eBay Items-Current".equalsIgnoreCase(itemName) ||
                    "eBay Items-Expired".equalsIgnoreCase(itemName)) {
                holder.btnEdit.setVisibility(View.GONE);
                holder.btnDelete.setVisibility(View.GONE);
            } else {
                holder.btnEdit.setVisibility(View.VISIBLE);
                holder.btnDelete.setVisibility(View.VISIBLE);
            }

            // Listeners are set even when the buttons are hidden; views that are GONE cannot be
            // tapped, so the built-in rows stay inert.
            holder.bind(list.get(position), listener);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids derive from the entry's hashCode and only matter when stable ids are turned on for
        // this adapter.
        return list.get(position).hashCode();
    }

    public interface OnItemClickListener {
        /**
         * id is R.id.btnEdit or R.id.btnDelete, and the listener tells the action apart
         * by comparing against these.
         */
        void onItemClick(CommonStatiticsVo player, int id);

    }

    /**
     * The fields are filled by the matching ViewBinder; btnEdit and btnDelete are TextViews used
     * as buttons.
     */
    public static class AttendanceHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView btnEdit;
        public TextView btnDelete;

        public AttendanceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both listeners capture the entry passed here, so this must be called on every bind to
         * avoid reporting a recycled row's old entry.
         */
        public void bind(final CommonStatiticsVo player, final OnItemClickListener listener) {
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(player, R.id.btnEdit);
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(player, R.id.btnDelete);
                }
            });
        }


    }
}

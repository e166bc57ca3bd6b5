/*
 * Shows preferences, each with a name, an optional icon and a border that marks selection, and
 * reports taps to OnItemClickListener. The PrefernceVo items carry the selected flag themselves.
 * setSelected moves that flag from the last chosen index to a new one and redraws every row, and
 * onBindViewHolder picks the border from the flag. insert adds one item at a position and notifies
 * only that row.
 */
package com.obbelia.adapters;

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
import com.obbelia.entity.home.PrefernceVo;

import java.util.Collections;
import java.util.List;

public class PreferencesAdapter extends RecyclerView.Adapter<PreferencesAdapter.PreferencesViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Index of the item last passed to setSelected, or -1 before any selection.
     */
    private int selectedPostion = -1;
    /**
     * Replaced by the constructor's list, and insert needs that list to support add.
     */
    private List<PrefernceVo> list = Collections.emptyList();


    public PreferencesAdapter(List<PrefernceVo> users, Context context, OnItemClickListener listener) {
        this.list = users;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preferences_layout, parent, false);


        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, final int position) {

            PrefernceVo prefernceVo = list.get(position);
            holder.title.setText(prefernceVo.getName());
            // getImageUrl holds a drawable resource id, where 0 means no icon. Both branches set
            // visibility because a recycled holder may still show the previous row's icon.
            if (prefernceVo.getImageUrl() != 0) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(prefernceVo.getImageUrl());

            } else {
                holder.imageView.setVisibility(View.GONE);
            }

            // An orange border marks the selected item, and every other item gets a green border.
            if (list.get(position).isSelected()) {
                holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_boundry));
            } else {
                holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.green_boundry));

            }

            holder.bind(list.get(position), listener,position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PrefernceVo item, int pos);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView imageView;
        public RelativeLayout mainLayout;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final PrefernceVo item, final OnItemClickListener listener,final int pos) {

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the holder's current position, so rows shifted by insert report their
                    // new index. It falls back to the bind-time position when the holder has none,
                    // such as while it is being removed.
                    int current = getAdapterPosition();
                    listener.onItemClick(item, current == RecyclerView.NO_POSITION ? pos : current);
                }
            });

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * position must be between 0 and the list size; any other value makes add throw before any
     * notification.
     */
    public void insert(int position, PrefernceVo data) {
        list.add(position, data);
        notifyItemInserted(position);

    }
    public void setSelected(int pos) {
        try {
            // Clears the previous selection first, so only one item stays flagged through this
            // method. Example: with selectedPostion 2, setSelected(5) clears item 2, flags item 5,
            // stores 5 and redraws all rows. With a single item the old flag is not cleared, which
            // only matters if that item is the one being selected.
            if (list.size() > 1 && selectedPostion != -1) {
                list.get(selectedPostion).setSelected(false);
            }
            this.selectedPostion = pos;
            list.get(pos).setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Lists PrefernceVo choices in a RecyclerView, each row showing a name, an optional logo and a
 * border that marks whether the item is selected. The selected flag lives on the items themselves.
 * setSelected clears the previously chosen item, marks the new one and refreshes the whole list,
 * and onBindViewHolder reads the flag to pick the border. Row clicks go to OnItemClickListener
 * with the item and its bound position, and the adapter itself never calls setSelected on a click.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.home.PrefernceVo;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class AddFeedAdapter extends RecyclerView.Adapter<AddFeedAdapter.PublicFeedHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    private final List<PrefernceVo> list;
    /**
     * Index of the item last passed to setSelected, where -1 means none has been chosen yet.
     */
    private int selectedPostion = -1;

    public interface OnItemClickListener {
        void onItemClick(PrefernceVo item, int position);
    }

    public AddFeedAdapter(Context context, List<PrefernceVo> list, OnItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PublicFeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublicFeedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sportcardyear_filter_sportlist_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(PublicFeedHolder holder, final int position) {
        try {
            holder.txvSportName.setText(list.get(position).getName());

            // getImageUrl is used as a drawable resource id, and 0 means no logo. Both branches
            // set the visibility, so a recycled row never keeps another item's logo.
            if (list.get(position).getImageUrl()!=0) {
                holder.imgSportLogo.setVisibility(View.VISIBLE);
                holder.imgSportLogo.setImageResource(list.get(position).getImageUrl());
            } else
                holder.imgSportLogo.setVisibility(View.GONE);

            // Both branches set a background, so a recycled row never keeps another item's border.
            if ( list.get(position).isSelected() ){
                holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.selected_green_boundry));

            }else {
                holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.green_boundry));
            }

            holder.bind(list.get(position),listener,position);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PublicFeedHolder extends RecyclerView.ViewHolder {
        public ImageView imgSportLogo;
        public TextView txvSportName;
        ViewAnimator animator;
        public LinearLayout mainLayout;

        public PublicFeedHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            }catch (Exception e){
                BeckettCustomLog.error(e);
            }
        }

        public void bind(final PrefernceVo item, final OnItemClickListener listener, final int pos) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onItemClick(item,pos);
                }
            });
        }
    }

    public void setSelected(int postion) {
        try {
            // The previous item is cleared only when one was chosen and the list has more than one
            // entry: choosing 3 after 1 clears item 1 and then marks item 3.
            if (list.size() > 1 && this.selectedPostion != -1) {
                list.get(this.selectedPostion).setSelected(false);
            }

            this.selectedPostion = postion;
            list.get(this.selectedPostion).setSelected(true);

            // A full refresh is needed because both the old row and the new row change border.
            notifyDataSetChanged();
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public long getItemId (int position) {
        // Ids equal positions.
        return position;
    }
}

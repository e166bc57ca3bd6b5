/*
 * Shows a menu in a RecyclerView. Each row gets the name at its position in menuNameList and the
 * icon at the same index in menuIconList. Every row except the last gets a divider, and each row's
 * main layout gets a click handler that reports its position to OnItemClickListener. Names and
 * icons are matched only by index, so their orders must line up.
 */
package com.obbelia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemHolder> {

    private final List<String> menuNameList;
    /**
     * Eleven icons in menu order. A position past the end throws while binding, so menuNameList
     * may hold at most eleven names.
     */
    private final int[] menuIconList = {R.drawable.my_account, R.drawable.grading_menu, R.drawable.organize_white,
            R.drawable.public_feed, R.drawable.add_friend, R.drawable.share_feedback, R.drawable.about_us,
            R.drawable.contact_us, R.drawable.update, R.drawable.qr_scan, R.drawable.logout};

    private final int[] menuIconListTablet = {R.drawable.my_account, R.drawable.grading_menu,
            R.drawable.public_feed, R.drawable.add_friend, R.drawable.share_feedback, R.drawable.about_us,
            R.drawable.contact_us, R.drawable.update, R.drawable.qr_scan, R.drawable.logout};

    private final OnItemClickListener listener;
    private boolean isTablet;

    public MenuItemAdapter(List<String> menuNameList, OnItemClickListener listener, boolean isTablet) {
        this.menuNameList = menuNameList;
        this.listener = listener;
        this.isTablet = isTablet;
    }


    @Override
    public MenuItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MenuItemHolder holder = new MenuItemHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.menu_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuItemHolder holder, int position) {
        try {
            holder.tvMenuName.setText(menuNameList.get(position));
            // An index beyond the icon array is caught below and logged. The row then keeps its
            // name but skips the divider and click setup.
            holder.ivMenuIcon.setImageResource(menuIconList[position]);
            // The divider is reset to visible first, because a recycled holder may have been the
            // last row and had its divider hidden.
            holder.greyLine.setVisibility(View.VISIBLE);
            // hide the divider under the last entry
            if(position==getItemCount() - 1){
                holder.greyLine.setVisibility(View.GONE);
            }
            holder.bindClick(position);

        } catch (Exception exception) {
            BeckettCustomLog.error(exception);
        }
    }

    @Override
    public int getItemCount() {
        return menuNameList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id. RecyclerView consults these ids only when stable ids are
        // switched on.
        return position;
    }


    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public class MenuItemHolder extends RecyclerView.ViewHolder {

        public TextView tvMenuName;
        public ImageView ivMenuIcon;
        public RelativeLayout mainLayout;
        public View greyLine;

        public MenuItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Captures the position at bind time, so the listener gets the index the row had when it
         * was last bound.
         */
        public void bindClick(final int pos) {
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(pos);
                }
            });
        }

    }
}

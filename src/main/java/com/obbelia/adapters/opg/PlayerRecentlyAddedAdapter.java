/*
 * Lists recently added rows in a RecyclerView, each showing a formatted date and a title.
 * onBindViewHolder fills a row from the shared list and asks the Holder to make the whole row
 * clickable, reporting the row, a type string, the holder and the position to the listener.
 * Binding the last row calls the scroll-end listener with the item count and reqCode.
 * Holder.setSelected toggles a row's selected flag, tracks the total in the adapter's count field,
 * and redraws every row.
 */
package com.obbelia.adapters.opg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.List;

public class PlayerRecentlyAddedAdapter extends RecyclerView.Adapter<PlayerRecentlyAddedAdapter.Holder>{
    private int reqCode;
    private List<OpgSearch.OpgSearchResultRows> list;
    private Context context;
    private OnPlayerRecentAddClickListener listener;
    private OnScrollLast onScrollLastlistener;
    private int selectedPostion;
    private int count = 0;


    public interface OnPlayerRecentAddClickListener {
        void onPlayerRecentAddItemClick(OpgSearch.OpgSearchResultRows data, String type, PlayerRecentlyAddedAdapter.Holder holder, int position);
    }


    /**
     * Keeps the caller's list by reference; nothing is copied, so later edits by the caller show
     * after a notify call.
     */
    public PlayerRecentlyAddedAdapter(List list, Context context, OnPlayerRecentAddClickListener listener,  OnScrollLast onScrollLastlistener, int reqCode) {
        try {
            this.list = list;
            this.context = context;
            this.listener = listener;
            this.onScrollLastlistener = onScrollLastlistener;
            this.reqCode = reqCode;
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public PlayerRecentlyAddedAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_recently_added_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(PlayerRecentlyAddedAdapter.Holder holder, int position) {
        try {
            OpgSearch.OpgSearchResultRows data = list.get(position);

            // The updated value is passed to Util.convertDateFormat together with the source
            // pattern and the display pattern.
            holder.tvDate.setText(Util.convertDateFormat("yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy", data.updated));
            holder.tvTitle.setText(data.disp_title);
            // Rebinding on every call keeps a recycled holder's click reporting the row and
            // position it shows now.
            holder.bindClick(data, listener, holder, position);

            if (position == 0 || position % 2 == 0) {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
            } else {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
            }

            // With 3 rows, this fires while position 2 is bound and passes 3 along with reqCode.
            if (position >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(getItemCount(), reqCode);
            }
        } catch (Exception e) {
            // Errors such as an index past the list end are logged, and the row may stay partly
            // filled.
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list the same as an empty one, so no rows are requested from it.
        return (list == null || list.isEmpty()) ? 0 : list.size();
    }

    /**
     * Not static, so setSelected can use the adapter's list, its count and notifyDataSetChanged.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDate;
        public LinearLayout mainLayout;

        public Holder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }


        public void bindClick(final OpgSearch.OpgSearchResultRows item,
                              final OnPlayerRecentAddClickListener listener,
                              final Holder holder, final int pos) {
            try {
                // The click target is the whole row layout, not just the title, and the fixed type
                // string IMAGE_VIEW is sent.
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPlayerRecentAddItemClick(item, "IMAGE_VIEW", holder, pos);
                    }
                });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }

        }


        /**
         * Toggles the row's selected flag and moves the shared count up or down by one, then
         * redraws all rows and returns count. Toggling rows 1, 3 and then 1 again returns 1, 2, 1.
         */
        public int setSelected(int position) {
            try {
                if (list.get(position).isSelected()) {
                    list.get(position).setSelected(false);
                    count--;
                } else {
                    list.get(position).setSelected(true);
                    count++;
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
            return count;
        }
    }


}

/*
 * Lists price-change rows in a RecyclerView, showing each row's date, its title, and either its
 * high price or a buy-pricing label. onBindViewHolder fills a row from the shared list and has the
 * Holder attach click handlers. Those handlers pass the row, a type string, the holder and its
 * position to one of the two listener interfaces. When the last row is bound, the adapter calls
 * the scroll-end listener. Holder.setSelected toggles a row's selected flag, keeps a running total
 * in the adapter's count field, and then redraws all rows.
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

public class PlayerPricingChangesAdapter extends RecyclerView.Adapter<PlayerPricingChangesAdapter.Holder>{
    private int reqCode;
    private List<OpgSearch.OpgSearchResultRows> list;
    private Context context;
    private OnPlayerPriceChangeClickListener listener;
    private OnPlayerPriceChangeBuyClickListener buyListener;
    private OnScrollLast onScrollLastlistener;
    private int selectedPostion;
    private int count = 0;


    public interface OnPlayerPriceChangeClickListener {
        void onPriceChangeItemClick(OpgSearch.OpgSearchResultRows data, String type, PlayerPricingChangesAdapter.Holder holder, int position);
    }
    public interface OnPlayerPriceChangeBuyClickListener {
        void onPriceChangeBuyClick(OpgSearch.OpgSearchResultRows data, String type, PlayerPricingChangesAdapter.Holder holder, int position);
    }


    /**
     * The list is stored by reference, not copied, so the caller's later changes to it appear on
     * the next notify call. The list is a raw List, so its element type is not checked here.
     */
    public PlayerPricingChangesAdapter(List list, Context context, OnPlayerPriceChangeClickListener listener, OnPlayerPriceChangeBuyClickListener buyListener, OnScrollLast onScrollLastlistener, int reqCode) {
        try {
            this.list = list;
            this.context = context;
            this.listener = listener;
            this.buyListener = buyListener;
            this.onScrollLastlistener = onScrollLastlistener;
            this.reqCode = reqCode;
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public PlayerPricingChangesAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_pricing_changes_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(PlayerPricingChangesAdapter.Holder holder, int position) {
        try {
            OpgSearch.OpgSearchResultRows data = list.get(position);

            // Util.convertDateFormat receives the source pattern first, then the display pattern,
            // then the raw updated value of the row.
            holder.tvDate.setText(Util.convertDateFormat("yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy", data.updated));
            // price_high doubles as a marker. When it equals buy in any case, the cell shows the
            // fixed text Buy Pricing, and bindClick later compares against that text to decide
            // whether a tap reaches the buy listener.
            if ("buy".equalsIgnoreCase(data.price_high)) {
                holder.tvPrice.setTextColor(context.getResources().getColor(R.color.orange));
                holder.tvPrice.setText("Buy Pricing");
            } else {
                holder.tvPrice.setTextColor(context.getResources().getColor(R.color.orange));
                holder.tvPrice.setText(data.price_high);
            }
            holder.tvTitle.setText(data.disp_title);
            // Handlers are attached again on every bind, so a recycled holder reports its current
            // row and position rather than the ones it showed before.
            holder.bindClick(data, listener, buyListener, holder, position);

            if (position == 0 || position % 2 == 0) {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
            } else {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
            }

            // Runs when the last row is bound, passing the item count and the reqCode from the
            // constructor. With 5 rows, this happens as position 4 is bound.
            if (position >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(getItemCount(), reqCode);
            }
        } catch (Exception e) {
            // A failure while filling a row, such as a position past the end of the list, is only
            // logged, and the row may be left partly filled.
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so RecyclerView never asks to bind a
        // row from a null list.
        return (list == null || list.isEmpty()) ? 0 : list.size();
    }

    /**
     * An inner class, so setSelected can reach the adapter's list, its count and
     * notifyDataSetChanged.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView tvPrice;
        public TextView tvTitle;
        public TextView tvDate;
        public LinearLayout mainLayout;

        public Holder(View itemView) {
            super(itemView);
            try {
                // If binding fails, it is only logged, and the view fields stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }


        /**
         * Title taps always go to listener, while price taps go to buyListener only under the
         * condition checked below. Both send the fixed type string IMAGE_VIEW.
         */
        public void bindClick(final OpgSearch.OpgSearchResultRows item,
                              final OnPlayerPriceChangeClickListener listener,
                              final OnPlayerPriceChangeBuyClickListener buyListener,
                              final Holder holder, final int pos) {
            try {
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPriceChangeItemClick(item, "IMAGE_VIEW", holder, pos);
                    }
                });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
            try {
                tvPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards the tap only when the price cell reads Buy Pricing, compared
                        // without regard to case. A cell showing a numeric price does nothing when
                        // tapped.
                        if (tvPrice.getText().toString().toLowerCase().equalsIgnoreCase("Buy Pricing"))
                            buyListener.onPriceChangeBuyClick(item, "IMAGE_VIEW", holder, pos);
                    }
                });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }

        }


        /**
         * Flips the selected flag of the row at position and moves count by one in the same
         * direction, then redraws every row and returns the new count. count belongs to the
         * adapter, so all holders add to one total. For example, selecting rows 0 and 2 and then
         * row 0 again returns 1, 2, 1.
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

/*
 * Shows a list of order summaries, one row per order with its id, name, date, money amounts and
 * offer id, plus a View Order link. onBindViewHolder fills a row, restyles the offer id by whether
 * it is present, and wires the link to the OnItemClickListener. It also calls OnScrollLast when
 * the last row binds. The holder saves the offer view's starting typeface and size so that
 * restyled rows can be put back.
 */
package com.obbelia.adapters.marketplace;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MPOrderListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

public class MPOrderListingAdapter extends RecyclerView.Adapter<MPOrderListingAdapter.MPOrderHolder> {
    private final List<MPOrderListResp.MPOrderListRespResultSubs> mpOrderList;
    private OnScrollLast onScrollLastlistener;
    private OnItemClickListener listener = null;

    public MPOrderListingAdapter(List<MPOrderListResp.MPOrderListRespResultSubs> MPOrderList, OnItemClickListener listener, OnScrollLast onScrollLastlistener) {
        this.mpOrderList = MPOrderList;
        this.listener = listener;
        this.onScrollLastlistener = onScrollLastlistener;
    }


    @NonNull
    @Override
    public MPOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MPOrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_order_listing_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MPOrderHolder holder, int position) {
        // Any exception while binding is logged, and the rest of the row is skipped, including the
        // click and the last-row check.
        try {
            holder.txtOrderId.setText(mpOrderList.get(position).getOrder_id());
            holder.txtName.setText(mpOrderList.get(position).getName());
            holder.txtOrderDate.setText(mpOrderList.get(position).getCreated());
            holder.txtItemTotal.setText("$" + mpOrderList.get(position).getSubtotal());
            holder.txtshipping.setText("$" + mpOrderList.get(position).getShipping());
            holder.txtTax.setText("$" + mpOrderList.get(position).getTax());
            holder.txtDiscount.setText("$" + mpOrderList.get(position).getDiscount());
            holder.txtPromoCode.setText("$" + mpOrderList.get(position).getPromodiscount());
            holder.txtOfferAmount.setText("$" + mpOrderList.get(position).getOffer_price());
            holder.txtOrderTotal.setText("$" + mpOrderList.get(position).getTotal());
            // ORing keeps the view's other paint flags and makes repeated binds of the same holder
            // harmless.
            holder.txtViewOrder.setPaintFlags(holder.txtViewOrder.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            // A null or an empty offer id shows a bold dash, and both cases set the same style.
            if (mpOrderList.get(position).getOffer_id() != null) {
                if (mpOrderList.get(position).getOffer_id().isEmpty()) {
                    holder.tvOfferId.setText("-");
                    holder.tvOfferId.setTypeface(holder.tvOfferId.getTypeface(), Typeface.BOLD);
                    // The one-argument setTextSize takes scaled pixels, so this is 14sp.
                    holder.tvOfferId.setTextSize(14);
                } else {
                    holder.tvOfferId.setText(mpOrderList.get(position).getOffer_id());
                    // A recycled holder may still carry the bold style and 14sp size from a dash
                    // row, so the saved defaults are put back. Pixel units are used because
                    // getTextSize reports pixels.
                    holder.tvOfferId.setTypeface(holder.defaultOfferTypeface, Typeface.NORMAL);
                    holder.tvOfferId.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultOfferTextSize);
                }
            } else {
                holder.tvOfferId.setText("-");
                holder.tvOfferId.setTypeface(holder.tvOfferId.getTypeface(), Typeface.BOLD);
                holder.tvOfferId.setTextSize(14);
            }
            holder.bind(position,holder,mpOrderList.get(position));

            // With 20 orders, binding position 19 calls onScrollEnd(20, 0). It fires again
            // whenever that last row is rebound, until removeScrollListener clears the listener.
            if (onScrollLastlistener != null) {
                if (position >= (this.getCount() -1)) {
                    onScrollLastlistener.onScrollEnd(this.getCount(),0);
                }
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
        }

    /**
     * Returns the raw list size used by the last-row check in onBindViewHolder.
     */
    public int getCount() {
        return mpOrderList.size();
    }

    @Override
    public int getItemCount() {
        if (mpOrderList != null && !mpOrderList.isEmpty()) {
            return mpOrderList.size();
        } else
            return 0;
    }


    public class MPOrderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txtOrderId)
        public TextView txtOrderId;
        @Bind(R.id.txtName)
        public TextView txtName;
        @Bind(R.id.txtOrderDate)
        public TextView txtOrderDate;
        @Bind(R.id.txtItemTotal)
        public TextView txtItemTotal;
        @Bind(R.id.txtshipping)
        public TextView txtshipping;
        @Bind(R.id.txtTax)
        public TextView txtTax;
        @Bind(R.id.txtDiscount)
        public TextView txtDiscount;
        @Bind(R.id.txtPromoCode)
        public TextView txtPromoCode;
        @Bind(R.id.txtOfferAmount)
        public TextView txtOfferAmount;
        @Bind(R.id.txtOrderTotal)
        public TextView txtOrderTotal;
        @Bind(R.id.tvOfferId)
        public TextView tvOfferId;
        @Bind(R.id.txtViewOrder)
        public TextView txtViewOrder;
        /**
         * Captured once in the constructor, before any bind changes the view's style, and used to
         * undo the dash styling.
         */
        private Typeface defaultOfferTypeface;
        private float defaultOfferTextSize;



        public MPOrderHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
            defaultOfferTypeface = tvOfferId.getTypeface();
            defaultOfferTextSize = tvOfferId.getTextSize();
        }

        /**
         * Sets the click on the passed holder's link. pos and the order object are captured when
         * the row binds, so the click reports that order even if the list changes later.
         */
        public void bind(final int pos, MPOrderHolder holder, final MPOrderListResp.MPOrderListRespResultSubs orderlists){
            holder.txtViewOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(pos,orderlists);
                }
            });

        }


    }












    public interface OnItemClickListener {
        void onItemClick(int position , MPOrderListResp.MPOrderListRespResultSubs orderlists);
    }

    /**
     * After this, no bind calls onScrollEnd on this adapter, since the listener is only set in the
     * constructor.
     */
    public void removeScrollListener(){
        onScrollLastlistener = null;
    }
}

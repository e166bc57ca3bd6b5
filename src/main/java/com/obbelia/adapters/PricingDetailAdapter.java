/*
 * Shows pricing detail entries in a RecyclerView, one inflated row per entry, filling in the
 * category, the signer's full name and a dollar-prefixed fee. The list is held by reference and
 * read directly for counts and binds, so changes the caller makes appear after a notify call.
 * Binding the last row also calls the scroll-end listener with the current item count.
 */
package com.obbelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.bas.PricingDetailVo;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

/**
 * Pricing detail listing adapter
 */

public class PricingDetailAdapter extends RecyclerView.Adapter<PricingDetailAdapter.Holder> {
    /**
     * Backing rows; its size sets the row count, and onBindViewHolder reads entries from it by
     * position.
     */
    private final List<PricingDetailVo> pricingList;
    private final OnScrollLast onScrollLastlistener;

    public interface OnItemClickListener {
        void onItemClick(int btnName);
    }

    /**
     * pricingList must not be null, because getItemCount calls size() on it without a check.
     */
    public PricingDetailAdapter(List<PricingDetailVo> pricingList, Context context,
                                final OnScrollLast onScrollLastlistener) {
        this.pricingList = pricingList;
        this.onScrollLastlistener = onScrollLastlistener;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pricing_detail_item, viewGroup,
                        false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int i) {
        try {
            PricingDetailVo pricingDetailVo = pricingList.get(i);
            holder.tvCategory.setText(pricingDetailVo.getCategory());
            holder.tvSigner.setText(pricingDetailVo.getFullName());
            // The fee is appended to a literal dollar sign with no formatting, e.g. fees 25 shows
            // "$25".
            holder.tvFees.setText("$" + pricingDetailVo.getFees());
            // True only for the final position, e.g. i = 9 with 10 items; it runs on every bind of
            // that row, rebinds included, so the listener can receive the same count more than
            // once.
            if (i >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(getItemCount(), 0);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return pricingList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id identifies a slot rather than a particular entry.
        return position;
    }

    /**
     * Holds the row's three text views, which ButterKnife.bind fills through the matching
     * ViewBinder when the holder is constructed.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView tvCategory;
        public TextView tvSigner;
        public TextView tvFees;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of orders, each row holding a nested list of the order's storefront items plus
 * either a checkout button or a panel of grand totals. onBindViewHolder fills the nested list
 * through setOrderListAdapter, writes the status, picks the panel by screenType and wires the
 * checkout click to the OnItemClickListener. The context, fragment manager and screenType given to
 * the constructor are passed on to each nested adapter.
 */
package com.obbelia.adapters.marketplace;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MPThankyouOrderListResp;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.List;

public class MPOrderDataListingAdapter extends RecyclerView.Adapter<MPOrderDataListingAdapter.MPOrderHolder> {

    /**
     * The list is held as passed in, so later changes the caller makes show up after a notify
     * call. It may be null, which getItemCount treats as empty.
     */
    private final List<MPThankyouOrderListResp.Orders> mpOrderStoreFrontsList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * A value of 1 selects the totals panel in onBindViewHolder, and any other value selects the
     * checkout button. The value is also passed to every nested adapter.
     */
    private int screenType = 0;

    public MPOrderDataListingAdapter(Context context, List<MPThankyouOrderListResp.Orders> mpOrderStoreFrontsList, OnItemClickListener onItemClickListener, int screenType, FragmentManager fragmentManager) {
        this.mpOrderStoreFrontsList = mpOrderStoreFrontsList;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.screenType = screenType;
        this.fragmentManager = fragmentManager;

    }


    @NonNull
    @Override
    public MPOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MPOrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_orderdatalisting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MPOrderHolder holder, int position) {

        // An exception from any step below is logged, and the steps after it are skipped for this
        // row, so one bad order does not stop the list from drawing.
        try {
            setOrderListAdapter(holder, mpOrderStoreFrontsList.get(position).getOrder_storefronts());
            holder.tvOrderStatus.setText("Order Status: " + mpOrderStoreFrontsList.get(position).getOrder().getApproval());
            // Html.fromHtml turns the font tag into colored text, so only the approval value
            // appears in green after the plain label.
            holder.tvOrderStatus.setText(Html.fromHtml("Order Status: <font color='#46F166'>" +mpOrderStoreFrontsList.get(position).getOrder().getApproval() + "</font>"));

            if (screenType == 1) {

                holder.layCheckout.setVisibility(View.GONE);
                holder.layMainGrandTotal.setVisibility(View.VISIBLE);

                holder.txtGrandSubTotalValue.setText("$" + mpOrderStoreFrontsList.get(position).getOrder().getGrand_subtotal());
                holder.txtGrandShippingValue.setText("$" + mpOrderStoreFrontsList.get(position).getOrder().getGrand_shipping());
                holder.txtGrandTaxValue.setText("$" + mpOrderStoreFrontsList.get(position).getOrder().getGrand_tax());
                // Amounts are shown exactly as the order returns them, behind a dollar sign, with
                // no formatting or rounding here.
                holder.txtGrandTotalValue.setText("$" + mpOrderStoreFrontsList.get(position).getOrder().getGrand_total());

                // The discount row shows only for a non-null value that parses above zero once
                // commas are removed, e.g. "1,250.00" becomes 1250.0. A value that fails to parse
                // hides the row, and the rest of the bind still runs.
                if (hasPositiveDiscount(mpOrderStoreFrontsList.get(position).getOrder().getGrand_discount())) {
                    holder.rlGrandDiscount.setVisibility(View.VISIBLE);
                    holder.txtGrandDiscountValue.setText("(-)$" + mpOrderStoreFrontsList.get(position).getOrder().getGrand_discount());
                } else
                    holder.rlGrandDiscount.setVisibility(View.GONE);

            } else {
                holder.layCheckout.setVisibility(View.VISIBLE);
                holder.layMainGrandTotal.setVisibility(View.GONE);
            }

            // Each rebind sets a new listener, replacing the one left from the row's previous
            // position.
            holder.bindClick(position);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never asked for a position.
        if (mpOrderStoreFrontsList != null && !mpOrderStoreFrontsList.isEmpty()) {
            return mpOrderStoreFrontsList.size();
        } else {
            return 0;
        }
    }


    public class MPOrderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rvOrderItems)
        public RecyclerView rvOrderItems;
        @Bind(R.id.txtGrandSubTotalValue)
        public TextView txtGrandSubTotalValue;
        @Bind(R.id.txtGrandShippingValue)
        public TextView txtGrandShippingValue;
        @Bind(R.id.txtGrandTaxValue)
        public TextView txtGrandTaxValue;
        @Bind(R.id.txtGrandTotalValue)
        public TextView txtGrandTotalValue;
        @Bind(R.id.tvOrderStatus)
        public TextView tvOrderStatus;
        @Bind(R.id.layCheckout)
        public LinearLayout layCheckout;
        @Bind(R.id.layMainGrandTotal)
        public LinearLayout layMainGrandTotal;
        @Bind(R.id.txtGrandDiscountValue)
        public TextView txtGrandDiscountValue;
        @Bind(R.id.rlGrandDiscount)
        public RelativeLayout rlGrandDiscount;


        /**
         * The click reports pos as it was at bind time, and the order list is not consulted again
         * when the click happens.
         */
        public void bindClick(final int pos) {
            layCheckout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(pos);
                }
            });
        }


        public MPOrderHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }

    /**
     * Builds a fresh layout manager and nested adapter on each bind, so a recycled holder shows
     * the current order's items. Its own catch means a failure here is logged while
     * onBindViewHolder still goes on to set the status and totals.
     */
    private void setOrderListAdapter(MPOrderHolder holder, ArrayList<MPThankyouOrderListResp.MPOrderStoreFronts> orderItems) {
        try {
            holder.rvOrderItems.setHasFixedSize(true);
            LinearLayoutManager lm = new LinearLayoutManager(context);
            holder.rvOrderItems.setLayoutManager(lm);
            MPThankYouOrderListingAdapter adapter = new MPThankYouOrderListingAdapter(context, orderItems, fragmentManager, screenType);
            holder.rvOrderItems.setAdapter(adapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }

    /**
     * Used only to decide the discount row's visibility; the text shown keeps the original string
     * with its commas.
     */
    private boolean hasPositiveDiscount(String discount) {
        if (discount == null) return false;
        try {
            // The comma is removed before parsing. "0.00" parses to 0.0 and "-3" to -3.0, and both
            // give false, so a zero or negative discount hides the row.
            return Double.parseDouble(discount.replaceAll(",", "")) > 0.00;
        } catch (NumberFormatException e) {
            BeckettCustomLog.error(e);
            return false;
        }
    }

    /**
     * Receives the position of the row whose checkout view was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}

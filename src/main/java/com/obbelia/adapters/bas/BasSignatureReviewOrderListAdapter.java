/*
 * Binds one row per order in a signature review order list: order id, item count, gross and net
 * amounts, due date, status, optional discount and refund rows, and a View Order button. Rows are
 * recycled through an OrderListViewHolder kept as the view's tag. The button's click listener is
 * rebound on every getView so it reports the row's current item and position to the
 * OnItemClickListener. When the last row is bound and a scroll listener is still set, onScrollEnd
 * receives the current count so more orders can be loaded, and removeScrollListener turns this
 * off. Binding errors are logged rather than thrown.
 */
package com.obbelia.adapters.bas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.bas.BasSignatureReviewOrderListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BasSignatureReviewOrderListAdapter extends ArrayAdapter<BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult> {
    /**
     * This is held per instance, and the constructor sets it.
     */
    private LayoutInflater inflater = null;
    private ArrayList<BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult> listOfOrder;
    private FragmentManager fragmentManager;
    private OnItemClickListener listener = null;
    /**
     * Set only by the constructor and cleared by removeScrollListener, so paging cannot be turned
     * back on for this instance.
     */
    private OnScrollLast onScrollLastlistener;

    public BasSignatureReviewOrderListAdapter(Context context, int Id, ArrayList<BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult> LOI,
                                              FragmentManager fm,OnScrollLast onScrollLastlistener, OnItemClickListener listener) {
        // Id goes only to ArrayAdapter; getView inflates its own fixed row layout. A failure here
        // is logged and leaves the fields unset.
        super(context, Id, LOI);
        try {
            listOfOrder = LOI;
            fragmentManager = fm;
            this.onScrollLastlistener = onScrollLastlistener;
            this.listener = listener;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * An overload that returns the item it is given; ArrayAdapter.getItem(int) still looks items
     * up by index.
     */
    public BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult getItem(BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult position) {
        return position;
    }

    /**
     * Once this is cleared, binding the last row no longer calls onScrollEnd.
     */
    public void removeScrollListener() {
        onScrollLastlistener = null;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids follow list order rather than item identity.
        return position;
    }

    @Override
    public int getCount() {
        return listOfOrder.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderListViewHolder holder;
        try {

        if(convertView == null){
            convertView = inflater.inflate(R.layout.bas_signature_review_order_list_layout, null);

            holder = new OrderListViewHolder();
            holder.BT_ViewOrder = (Button) convertView.findViewById(R.id.BT_ViewOrder);
            holder.TV_orderid = (TextView)convertView.findViewById(R.id.TV_orderid);
            holder.TV_noofitems = (TextView)convertView.findViewById(R.id.TV_noofitems);
            holder.TV_subtotal = (TextView) convertView.findViewById(R.id.TV_subtotal);
            holder.TV_ordertotal = (TextView) convertView.findViewById(R.id.TV_ordertotal);
            holder.TV_duedate = (TextView) convertView.findViewById(R.id.TV_duedate);
            holder.TV_orderstatus = (TextView) convertView.findViewById(R.id.TV_orderstatus);
            holder.TV_discount_amt = (TextView) convertView.findViewById(R.id.TV_discount_amt);
            holder.TV_refund_amt = (TextView) convertView.findViewById(R.id.TV_refund_amt);
            holder.LL_discount_amt = convertView.findViewById(R.id.LL_discount_amt);
            holder.LL_refunded = convertView.findViewById(R.id.LL_refunded);
            convertView.setTag(holder);
        }else {
            holder = (OrderListViewHolder) convertView.getTag();
        }
            // The listener is rebound before the text fields, so a recycled button reports this
            // row's item and position even if a later step throws.
            holder.bindClick(listOfOrder.get(position), listener, holder, position);

        holder.TV_orderid.setText(listOfOrder.get(position).order_id);
        holder.TV_noofitems.setText(listOfOrder.get(position).number_of_items);

        holder.TV_subtotal.setText("$"+listOfOrder.get(position).gross_amount);
        holder.TV_ordertotal.setText("$"+listOfOrder.get(position).net_amount);
            // The due date is reformatted by formatDate, and a value that cannot be parsed leaves
            // the text empty.
            String converteddate = formatDate(listOfOrder.get(position).due_date);
        holder.TV_duedate.setText(converteddate);
        holder.TV_orderstatus.setText(listOfOrder.get(position).order_status);

            // A discount appears only when it parses above zero, shown as "-$" plus the raw value.
            // A zero such as "0.00" hides the row and clears its text, while null or "" only hides
            // it.
            if(listOfOrder.get(position).discount_amount!=null && !listOfOrder.get(position).discount_amount.equalsIgnoreCase("")){
                if(Double.parseDouble(listOfOrder.get(position).discount_amount)>0){
                    holder.LL_discount_amt.setVisibility(View.VISIBLE);
                    holder.TV_discount_amt.setText("-$"+listOfOrder.get(position).discount_amount);
                }else{
                    holder.LL_discount_amt.setVisibility(View.GONE);
                    holder.TV_discount_amt.setText("");
                }
            }
            else
                holder.LL_discount_amt.setVisibility(View.GONE);

            // Refunds use the same rule, with a "$" prefix and no minus sign.
            if(listOfOrder.get(position).refunded_amount!=null && !listOfOrder.get(position).refunded_amount.equalsIgnoreCase("")){
                if(Double.parseDouble(listOfOrder.get(position).refunded_amount)>0){
                    holder.LL_refunded.setVisibility(View.VISIBLE);
                    holder.TV_refund_amt.setText("$"+listOfOrder.get(position).refunded_amount);
                }else{
                    holder.LL_refunded.setVisibility(View.GONE);
                    holder.TV_refund_amt.setText("");
                }
            }
            else
                holder.LL_refunded.setVisibility(View.GONE);

            // Last row shown: let the listener load the next page
            if (onScrollLastlistener != null) {
                // With 20 orders, binding position 19 calls onScrollEnd(20, 0). It fires again
                // each time the last row is rebound, such as after scrolling back down, so the
                // same count can arrive more than once.
                if (position >= getCount() - 1) {
                    onScrollLastlistener.onScrollEnd(getCount(), 0);
                }
            }
    } catch (Exception e) {
        BeckettCustomLog.error(e);
    }

        return convertView;
    }

    /**
     * viewType carries the id of the clicked view, which is currently always BT_ViewOrder.
     */
    public interface OnItemClickListener {
        void onItemClick(BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult item, OrderListViewHolder holder, int position, int viewType);
    }

    public static class OrderListViewHolder {
        public TextView TV_orderid;
        public TextView TV_noofitems;
        public TextView TV_subtotal ;
        public TextView TV_ordertotal;
        public TextView TV_duedate;
        public TextView TV_orderstatus, TV_discount_amt, TV_refund_amt;
        public LinearLayout LL_discount_amt , LL_refunded ;
        public Button BT_ViewOrder ;

        /**
         * getView passes the holder as both this and mainholder, so the listener receives the same
         * holder whose button was clicked.
         */
        public void bindClick(final BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult item, final OnItemClickListener listener,
                              final OrderListViewHolder mainholder, final int pos) {

            mainholder.BT_ViewOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, mainholder, pos, R.id.BT_ViewOrder);
                }
            });
        }
    }
    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns "MM/dd/yyyy", dropping the time. Both formats use
     * the default time zone, so the calendar day is unchanged. A null or unparsable value is
     * caught and gives an empty string.
     */
    private String formatDate(String orderdate){
        String converteddate="", raw_date= orderdate ;
        SimpleDateFormat sdf;
        Date myDate;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            myDate = sdf.parse(raw_date);
            sdf = new SimpleDateFormat("MM/dd/yyyy");
            converteddate = sdf.format(myDate);
        } catch (ParseException | NullPointerException ex) {
            ex.printStackTrace();
        }
        return converteddate;
    }
}

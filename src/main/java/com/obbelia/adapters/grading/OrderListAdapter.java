/*
 * Binds each grading order from a shared list into a recycled row, showing ids, status, dates,
 * service details, card counts and a payment status derived from the amounts. getView inflates the
 * row only when no view is recycled, keeps its widgets in an OrderListViewHolder tag, then fills
 * every field on each bind. Two taps navigate by replacing homeFragmentContainer and adding to the
 * back stack: View Order opens the order detail for the job id, and the Estimated Date label opens
 * GradingOrderEstimatedTimeUrl. Binding the last row asks OnScrollLast for more until
 * removeScrollListener clears it.
 */
package com.obbelia.adapters.grading;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.grading.GradingOrderListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.grading.GradingOrderDetailFragment;
import com.obbelia.ui.grading.GradingOrderEstimatedTimeUrl;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;

public class OrderListAdapter extends ArrayAdapter<GradingOrderListResp.entGradingOrder> {
    /**
     * Per instance, taken from this adapter's own context.
     */
    private LayoutInflater inflater;
    private GradingOrderListResp.entGradingOrderResult listOfOrderResult;
    /**
     * The caller's list, held by reference; getCount, each bind and the View Order handler read it
     * directly.
     */
    private ArrayList<GradingOrderListResp.entGradingOrder> listOfOrder;
    private FragmentManager fragmentManager;
    /**
     * May be null; getView checks it before each paging call, and removeScrollListener sets it to
     * null.
     */
    private OnScrollLast onScrollLastlistener;

    public OrderListAdapter(Context context, int textViewResourceId,
                            ArrayList<GradingOrderListResp.entGradingOrder> listOfOrder, FragmentManager fragmentManager,
                            OnScrollLast onScrollLastlistener) {

        super(context, textViewResourceId, listOfOrder);
        try {
            this.listOfOrder = listOfOrder;
            this.fragmentManager = fragmentManager;
            this.onScrollLastlistener = onScrollLastlistener;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getCount() {
        return listOfOrder.size();
    }

    /**
     * Overloads rather than overrides ArrayAdapter.getItem(int): it takes an order and returns
     * that same order unchanged.
     */
    public GradingOrderListResp.entGradingOrder getItem(GradingOrderListResp.entGradingOrder order) {
        return order;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id changes meaning when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderListViewHolder mainholder;
        // Any exception below is logged twice, through BeckettCustomLog and Log.e, and the
        // possibly partly bound view is still returned.
        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grading_order_list_layout, null);
                mainholder = new OrderListViewHolder();
                mainholder.btnViewOrder = (Button) convertView.findViewById(R.id.btnViewOrder);
                mainholder.txvJobId = (TextView) convertView.findViewById(R.id.txtVjobId);
                mainholder.txvDeadlineDate = (TextView) convertView.findViewById(R.id.txtVDeadlineDate);
                mainholder.txvRecievedDate = (TextView) convertView.findViewById(R.id.txtVRecvDate);
                mainholder.txvRecievedOrGraded = (TextView) convertView.findViewById(R.id.txtVForRecvGrade);
                mainholder.txvServiceTermName = (TextView) convertView.findViewById(R.id.txtVServTermName);
                mainholder.txvServiceType = (TextView) convertView.findViewById(R.id.txtVServType);
                mainholder.txvShipDate = (TextView) convertView.findViewById(R.id.txtVShipDate);
                mainholder.txvStatus = (TextView) convertView.findViewById(R.id.txtVStatus);
                mainholder.txvInvoiceId = (TextView) convertView.findViewById(R.id.txtVInvoiceId);
                mainholder.txvPaymentStatus = (TextView) convertView.findViewById(R.id.txtVPaymentStatus);

                convertView.setTag(mainholder);
            } else
                mainholder = (OrderListViewHolder) convertView.getTag();


            // A null job_id hides the button, whose earlier listener stays attached but cannot be
            // tapped while hidden. An empty job_id still shows the button and passes "" as JobId,
            // while the job id text below shows N/A.
            if (listOfOrder.get(position).job_id == null) {
                mainholder.btnViewOrder.setVisibility(View.GONE);
            } else {
                mainholder.btnViewOrder.setVisibility(View.VISIBLE);
                mainholder.btnViewOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GradingOrderDetailFragment gradingOrderDetailFragment = new GradingOrderDetailFragment();
                        Bundle bundle = new Bundle();
                        // Read from the list at tap time, using the position this row was bound
                        // with.
                        bundle.putString("JobId", listOfOrder.get(position).job_id);
                        gradingOrderDetailFragment.setArguments(bundle);

                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, gradingOrderDetailFragment)
                                .addToBackStack(null).commit();
                    }
                });
            }

            mainholder.txvInvoiceId.setText(listOfOrder.get(position).invoice_id);
            if (listOfOrder.get(position).job_id != null && !listOfOrder.get(position).job_id.isEmpty()) {
                mainholder.txvJobId.setText(listOfOrder.get(position).job_id);
            } else {
                mainholder.txvJobId.setText("N/A");
            }

            mainholder.txvStatus.setText(listOfOrder.get(position).job_status);
            mainholder.txvShipDate.setText(listOfOrder.get(position).ship_date);

            // Any service_type other than "2" (ignoring case), null included, shows BGS; "2" shows
            // BVG.
            String serviceType = "BGS";
            if (listOfOrder.get(position).service_type != null && listOfOrder.get(position).service_type.equalsIgnoreCase("2")) {
                serviceType = "BVG";
            }
            mainholder.txvServiceType.setText(serviceType);

            // The deadline field always shows an underlined "Estimated Date" label instead of a
            // date, and every row opens the same GradingOrderEstimatedTimeUrl screen with no
            // arguments.
            SpannableString content = new SpannableString("Estimated Date");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mainholder.txvDeadlineDate.setText(content);
            mainholder.txvDeadlineDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GradingOrderEstimatedTimeUrl gradingOrderEstimatedTimeUrl = new GradingOrderEstimatedTimeUrl();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, gradingOrderEstimatedTimeUrl)
                            .addToBackStack(null).commit();
                }
            });

            if (listOfOrder.get(position).service_term_name != null && !listOfOrder.get(position).service_term_name.isEmpty()) {
                mainholder.txvServiceTermName.setText(listOfOrder.get(position).service_term_name);
            } else {
                mainholder.txvServiceTermName.setText("N/A");
            }

            // Shown as received/graded; for example 10 received and 8 graded gives "10/8".
            mainholder.txvRecievedOrGraded.setText(listOfOrder.get(position).number_of_cards_received + "/" + listOfOrder.get(position).number_of_cards_graded);
            mainholder.txvRecievedDate.setText(listOfOrder.get(position).received_date);

            String total_paid = listOfOrder.get(position).total_paid;
            String total_due = listOfOrder.get(position).total_due;

            // Paid when total_paid >= total_due as numbers, so "50.00" against "50" is Paid. If
            // either is missing, the row shows Pending. Empty or non-numeric amounts also show
            // Pending.
            if (total_paid != null && total_due != null) {
                try {
                    if (Double.parseDouble(total_paid) >= Double.parseDouble(total_due)) {
                        mainholder.txvPaymentStatus.setText("Paid");
                    } else mainholder.txvPaymentStatus.setText("Pending");
                } catch (NumberFormatException e) {
                    BeckettCustomLog.error(e);
                    mainholder.txvPaymentStatus.setText("Pending");
                }

            } else mainholder.txvPaymentStatus.setText("Pending");

            // Ask for the next page once the last row is bound
            if (onScrollLastlistener != null) {
                // With 20 orders, binding position 19 calls onScrollEnd(20, 0), and this repeats
                // on every rebind of the last row.
                if (position >= getCount() - 1) {
                    onScrollLastlistener.onScrollEnd(getCount(), 0);
                }
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            Log.e("tag", "erroree", e);
        }

        return convertView;
    }

    /**
     * Stops further paging calls from getView; nothing in this class sets the listener again.
     */
    public void removeScrollListener() {
        this.onScrollLastlistener = null;
    }


    /**
     * Caches one row's widgets so each bind skips findViewById; one instance lives in each
     * inflated row's tag.
     */
    public static class OrderListViewHolder {
        public TextView txvStatus, txvShipDate, txvRecievedDate, txvServiceTermName, txvDeadlineDate, txvRecievedOrGraded
                , txvInvoiceId, txvJobId, txvServiceType, txvPaymentStatus;
        public Button btnViewOrder;
    }
}

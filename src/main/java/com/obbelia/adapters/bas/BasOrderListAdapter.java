/*
 * Lists orders from a BasOrderListResp, one row per entBasOrder, using a view holder cached as
 * each row's tag. Each bind sets the order's text fields, colors the status and decides whether
 * the view-order button shows. It also wires that button to open BasOrderDetailFragment, passing
 * the order's invoice id, detail API and service type, through the FragmentManager handed in. When
 * the last row is bound, the OnScrollLast listener, if still set, is called with the current
 * count; removeScrollListener clears it so later binds stop calling it.
 */
package com.obbelia.adapters.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.bas.BasOrderListResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.bas.BasOrderDetailFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class BasOrderListAdapter extends ArrayAdapter<BasOrderListResp.entBasOrder> {
    /**
     * Set by the constructor and nulled by removeScrollListener; getView checks it before
     * signalling the end of the list.
     */
    private OnScrollLast onScrollLastlistener;
    private LayoutInflater inflater = null;
    private ArrayList<BasOrderListResp.entBasOrder> listOfOrder=null;
    private FragmentManager fragmentManager;
    /**
     * Kept for resource lookups of the status colors.
     */
    private Context mActivity;

    public void removeScrollListener(){
        onScrollLastlistener = null;
    }

    /**
     * The view-order click replaces the content of R.id.homeFragmentContainer through the
     * fragmentManager passed here.
     */
    public BasOrderListAdapter(Context mActivity, int type, ArrayList<BasOrderListResp.entBasOrder> listOfOrder, FragmentManager fragmentManager, OnScrollLast onScrollLastlistener){
        super(mActivity, type, listOfOrder);
        try {
            this.mActivity = mActivity;
            this.listOfOrder = listOfOrder;
            this.fragmentManager = fragmentManager;
            this.onScrollLastlistener = onScrollLastlistener;
            inflater = (LayoutInflater) mActivity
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
     * An overload that takes an item and returns it unchanged; the inherited getItem(int) still
     * applies.
     */
    public BasOrderListResp.entBasOrder getItem(BasOrderListResp.entBasOrder position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public static class OrderListViewHolder{
        public TextView txtServiceName,txtVForNoItem,txtSubNo,txtInvoiceNo,txtDateRec,txtSerTerm,txtVStatus,txtShipDate;
        public Button btnViewOrder;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View vi = convertView;
        try {
            final OrderListViewHolder holder;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.bas_order_list_layout, null);
                holder = new OrderListViewHolder();

                holder.btnViewOrder = (Button) vi.findViewById(R.id.btnViewOrder);
                // Saves the button's visibility as inflated from the layout in the button's own
                // tag, which is separate from the row tag holding the holder. The status branch
                // below restores it for any status other than the two it names.
                holder.btnViewOrder.setTag(holder.btnViewOrder.getVisibility());
                holder.txtServiceName = (TextView) vi.findViewById(R.id.txtServiceName);
                holder.txtVForNoItem = (TextView) vi.findViewById(R.id.txtVForNoItem);
                holder.txtSubNo = (TextView) vi.findViewById(R.id.txtSubNo);
                holder.txtInvoiceNo = (TextView) vi.findViewById(R.id.txtInvoiceNo);
                holder.txtDateRec = (TextView) vi.findViewById(R.id.txtDateRec);
                holder.txtSerTerm = (TextView) vi.findViewById(R.id.txtSerTerm);
                holder.txtVStatus = (TextView) vi.findViewById(R.id.txtVStatus);
                holder.txtShipDate = (TextView) vi.findViewById(R.id.txtShipDate);

                vi.setTag(holder);
            } else {
                holder = (OrderListViewHolder) vi.getTag();
            }

            // A new listener is set on every bind, replacing the one from the row's previous item,
            // so a recycled button always opens the order at the current position.
            holder.btnViewOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasOrderDetailFragment fragment = new BasOrderDetailFragment();
                    Bundle bundle = new Bundle();
                    // The three values travel under the string keys InvoiceId, Api and
                    // SERVICETYPE; the fragment reading them must use the same spellings.
                    bundle.putString("InvoiceId", listOfOrder.get(position).invoice_id);
                    bundle.putString("Api", listOfOrder.get(position).order_details_api);
                    bundle.putString("SERVICETYPE", listOfOrder.get(position).service_type_name);
                    fragment.setArguments(bundle);

                    // replace swaps out whatever is in homeFragmentContainer, and
                    // addToBackStack(null) lets the back button return to this list.
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            });

            holder.txtVForNoItem.setText(listOfOrder.get(position).total_items);
            holder.txtSubNo.setText(listOfOrder.get(position).online_submission_id);
            holder.txtInvoiceNo.setText(listOfOrder.get(position).invoice_id);
            holder.txtDateRec.setText(Util.convertNewsDate(listOfOrder.get(position).date_received));
            holder.txtSerTerm.setText(listOfOrder.get(position).service_term);

            // Status is compared ignoring case. "Order Received" hides the button and "Shipped"
            // shows it. Any other status sets the color and gives the button back the
            // visibility it had when inflated from the layout. A null status throws.
            if (listOfOrder.get(position).status.equalsIgnoreCase("Order Received")) {
                holder.txtVStatus.setTextColor(mActivity.getResources().getColor(R.color.bas_blue));
                holder.btnViewOrder.setVisibility(View.GONE);
            }else if (listOfOrder.get(position).status.equalsIgnoreCase("Shipped")) {
                holder.txtVStatus.setTextColor(mActivity.getResources().getColor(R.color.bas_green));
                holder.btnViewOrder.setVisibility(View.VISIBLE);
            }else {
                holder.txtVStatus.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.btnViewOrder.setVisibility((Integer) holder.btnViewOrder.getTag());
            }

            holder.txtVStatus.setText(listOfOrder.get(position).status);

            // These two lines set the ship date unconditionally, and the check below then
            // overwrites the text, so the final value comes from the check. They run before any
            // null test, so a null ship_date reaches Util.convertNewsDate first and, if that
            // returns, throws at the equalsIgnoreCase below.
            holder.txtShipDate.setVisibility(View.VISIBLE);
            holder.txtShipDate.setText(Util.convertNewsDate(listOfOrder.get(position).ship_date));

            // An all-zero date string is shown as "-" rather than formatted, and every other value
            // is formatted. The view stays visible either way.
            if (!listOfOrder.get(position).ship_date.equalsIgnoreCase("0000-00-00 00:00:00")) {
                holder.txtShipDate.setVisibility(View.VISIBLE);
                holder.txtShipDate.setText(Util.convertNewsDate(listOfOrder.get(position).ship_date));
            } else {
                holder.txtShipDate.setVisibility(View.VISIBLE);
                holder.txtShipDate.setText("-");
            }

            holder.txtServiceName.setText(listOfOrder.get(position).service_type_name);

            // Notify the listener once the last row is shown so more data can be loaded
            if(onScrollLastlistener!=null){
                // position >= getCount() - 1 matches only the last row: with 10 orders, binding
                // row 9 calls onScrollEnd(10, 0). It fires each time that row is bound, so the
                // listener can be called more than once for the same count.
                if(position >= getCount() - 1){
                    onScrollLastlistener.onScrollEnd(getCount(),0);
                }
            }
        } catch (Exception e) {
            // Errors such as a null ship_date are logged and the partly bound row is returned. The
            // service name and the scroll-end check are skipped for that bind.
            BeckettCustomLog.error(e);
        }
        return vi;
    }

}

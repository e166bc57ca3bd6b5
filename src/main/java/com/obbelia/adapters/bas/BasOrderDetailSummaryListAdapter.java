/*
 * Binds order summary entries from a BasOrderDetailResp into list rows, inflating
 * bas_order_summary_list_layout once per row and caching its views in an OrderListViewHolder kept
 * as the row's tag. Each of six fields controls its own LinearLayout: a non-null value shows the
 * layout and sets its text, and a null value hides it. Any bind that reaches the end therefore
 * resets all six rows of a recycled view. The type argument only goes to the ArrayAdapter
 * constructor.
 */
package com.obbelia.adapters.bas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.bas.BasOrderDetailResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class BasOrderDetailSummaryListAdapter extends ArrayAdapter<BasOrderDetailResp.entOrderSummary> {
    private OnScrollLast onScrollLastlistener;
    private LayoutInflater inflater = null;
    private ArrayList<BasOrderDetailResp.entOrderSummary> listOfOrder=null;
    private FragmentManager fragmentManager;

    public void removeScrollListener(){
        onScrollLastlistener = null;
    }

    /**
     * Only the context and list are kept; the type goes to the superclass and is not used by the
     * overridden getView.
     */
    public BasOrderDetailSummaryListAdapter(Context mActivity, int type, ArrayList<BasOrderDetailResp.entOrderSummary> listOfOrder ){
        super(mActivity, type, listOfOrder);
        try {
            this.listOfOrder = listOfOrder;
            // Each adapter keeps its own context's inflater.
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
     * An overload that takes an item and returns it unchanged; it does not replace the inherited
     * getItem(int).
     */
    public BasOrderDetailResp.entOrderSummary getItem(BasOrderDetailResp.entOrderSummary position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * View cache for one inflated row: six text views, plus six LinearLayouts that are each
     * toggled along with the text of one field.
     */
    public static class OrderListViewHolder{
        public TextView txtDate,txtItemType,txtService,txtQuantity,txtAmount,txtServiceType;

        public LinearLayout layDate,layItemType,layServiceType,layService,layQuantity,layAmount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        try {
            OrderListViewHolder holder;
            if (convertView == null) {
                // Inflated only when no recycled row exists, so the lookups and setTag below
                // happen once per row.
                vi = inflater.inflate(R.layout.bas_order_summary_list_layout, null);
                holder = new OrderListViewHolder();

                holder.txtDate = (TextView) vi.findViewById(R.id.txtDate);
                holder.txtItemType = (TextView) vi.findViewById(R.id.txtItemType);
                holder.txtServiceType = (TextView) vi.findViewById(R.id.txtServiceType);
                holder.txtService = (TextView) vi.findViewById(R.id.txtService);
                holder.txtQuantity = (TextView) vi.findViewById(R.id.txtQuantity);
                holder.txtAmount = (TextView) vi.findViewById(R.id.txtAmount);

                holder.layDate = (LinearLayout) vi.findViewById(R.id.layDate);
                holder.layItemType = (LinearLayout) vi.findViewById(R.id.layItemType);
                holder.layServiceType = (LinearLayout) vi.findViewById(R.id.layServiceType);
                holder.layService = (LinearLayout) vi.findViewById(R.id.layService);
                holder.layQuantity = (LinearLayout) vi.findViewById(R.id.layQuantity);
                holder.layAmount = (LinearLayout) vi.findViewById(R.id.layAmount);

                vi.setTag(holder);
            } else {
                holder = (OrderListViewHolder) vi.getTag();
            }
            // Only null counts as missing. An empty string still shows the date row, with whatever
            // Util.convertNewsDate returns for it.
            if (listOfOrder.get(position).date_created!=null) {
                holder.layDate.setVisibility(View.VISIBLE);
                holder.txtDate.setText(Util.convertNewsDate(listOfOrder.get(position).date_created));
            }else {
                holder.layDate.setVisibility(View.GONE);
            }
            // The remaining fields use the same null test. For example, an item_name of "" shows
            // layItemType with empty text, while a null item_name hides it.
            if (listOfOrder.get(position).item_name!=null) {
                holder.layItemType.setVisibility(View.VISIBLE);
                holder.txtItemType.setText(listOfOrder.get(position).item_name);
            }else {
                holder.layItemType.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).service_type_name!=null) {
                holder.layServiceType.setVisibility(View.VISIBLE);
                holder.txtServiceType.setText(listOfOrder.get(position).service_type_name);
            }else {
                holder.layServiceType.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).service_name!=null) {
                holder.layService.setVisibility(View.VISIBLE);
                holder.txtService.setText(listOfOrder.get(position).service_name);
            }else {
                holder.layService.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).quantity!=null) {
                holder.layQuantity.setVisibility(View.VISIBLE);
                holder.txtQuantity.setText(listOfOrder.get(position).quantity);
            }else {
                holder.layQuantity.setVisibility(View.GONE);
            }

            if (listOfOrder.get(position).amount!=null) {
                holder.layAmount.setVisibility(View.VISIBLE);
                holder.txtAmount.setText(listOfOrder.get(position).amount);
            }else {
                holder.layAmount.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Errors are logged and the row is returned as far as it was bound. Fields after the
            // failing one keep the visibility and text of the recycled row.
            BeckettCustomLog.error(e);
        }
        return vi;
    }

}

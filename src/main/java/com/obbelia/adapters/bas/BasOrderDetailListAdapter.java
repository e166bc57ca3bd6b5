/*
 * Binds invoice line items from a BasOrderDetailResp into list rows, one row per entry of the list
 * given to the constructor. getView inflates a row once, caches its views in an
 * OrderListViewHolder stored as the row's tag, and rebinds that holder when the row is reused. The
 * int passed as type goes to the ArrayAdapter constructor and is also kept as typeOfService, which
 * picks one of two sections of the row. A value of 2 fills quantity, fee and total; any other
 * value fills the certificate and signer fields and then calls removeBlankData to show or hide
 * each fee row.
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

import java.util.ArrayList;

public class BasOrderDetailListAdapter extends ArrayAdapter<BasOrderDetailResp.entInvoiceItems> {
    private OnScrollLast onScrollLastlistener;
    private LayoutInflater inflater = null;
    /**
     * getCount and all binding read this field directly, so a null list passed in makes getCount
     * throw.
     */
    private ArrayList<BasOrderDetailResp.entInvoiceItems> listOfOrder=null;
    private FragmentManager fragmentManager;
    /**
     * Copied from the constructor's type argument; only the comparison with 2 in getView reads it.
     */
    private int typeOfService;

    public void removeScrollListener(){
        onScrollLastlistener = null;
    }

    public BasOrderDetailListAdapter(Context mActivity, int type, ArrayList<BasOrderDetailResp.entInvoiceItems> listOfOrder ){
        // The same int is handed to the superclass as its resource argument, but the overridden
        // getView never uses that resource because it inflates bas_order_detail_list_layout
        // itself.
        super(mActivity, type, listOfOrder);
        try {
            this.listOfOrder = listOfOrder;
            typeOfService = type;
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
     * An overload that takes an item rather than an int position; it returns its argument
     * unchanged, and the inherited getItem(int) still applies.
     */
    public BasOrderDetailResp.entInvoiceItems getItem(BasOrderDetailResp.entInvoiceItems position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }
    /**
     * Holds the row's looked-up views so a recycled row skips the findViewById calls; there is one
     * holder per inflated row, stored with setTag and read back with getTag.
     */
    public static class OrderListViewHolder{
        public TextView txttotalAmount,txtCertNo,txtSignerName,txtItem,txtAutoGradFee,txtAutoGrade,txtResult,txtSignerFee,txtLoaFee,txtEncFee,txtCardGradingFee,txtQuantity,txtFee;
        public LinearLayout layEncFee,layLoaFee,layAutoGradeFee,laySignerFee,layAutoGrade,layEncAuthe,layOnsite,layCardGrade;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        try {
            OrderListViewHolder holder;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.bas_order_detail_list_layout, null);
                holder = new OrderListViewHolder();

                holder.txtCertNo = (TextView) vi.findViewById(R.id.txtCertNo);
                holder.txtSignerName = (TextView) vi.findViewById(R.id.txtSignerName);
                holder.txtItem = (TextView) vi.findViewById(R.id.txtItem);
                holder.txtResult = (TextView) vi.findViewById(R.id.txtResult);

                holder.txtAutoGrade = (TextView) vi.findViewById(R.id.txtAutoGrade);

                holder.txtSignerFee = (TextView) vi.findViewById(R.id.txtSignerFee);
                holder.txtAutoGradFee = (TextView) vi.findViewById(R.id.txtAutoGradFee);
                holder.txtLoaFee = (TextView) vi.findViewById(R.id.txtLoaFee);
                holder.txtEncFee = (TextView) vi.findViewById(R.id.txtEncFee);
                holder.txtCardGradingFee = (TextView) vi.findViewById(R.id.txtCardGradingFee);

                holder.txtQuantity = (TextView) vi.findViewById(R.id.txtQuantity);
                holder.txtFee = (TextView) vi.findViewById(R.id.txtFee);
                holder.txttotalAmount = (TextView) vi.findViewById(R.id.txttotalAmount);

                holder.layCardGrade = (LinearLayout) vi.findViewById(R.id.layCardGrade);
                holder.layEncFee = (LinearLayout) vi.findViewById(R.id.layEncFee);
                holder.layLoaFee = (LinearLayout) vi.findViewById(R.id.layLoaFee);
                holder.layAutoGradeFee = (LinearLayout) vi.findViewById(R.id.layAutoGradeFee);
                holder.laySignerFee = (LinearLayout) vi.findViewById(R.id.laySignerFee);
                holder.layAutoGrade = (LinearLayout) vi.findViewById(R.id.layAutoGrade);
                holder.layOnsite = (LinearLayout) vi.findViewById(R.id.layOnsite);
                holder.layEncAuthe = (LinearLayout) vi.findViewById(R.id.layEncAuthe);

                vi.setTag(holder);
            } else {
                // A recycled row keeps the visibilities set for the item it showed before, so the
                // branches below set visibility explicitly instead of relying on layout defaults.
                holder = (OrderListViewHolder) vi.getTag();
            }
            // With typeOfService 2 only layOnsite is shown. The fee rows and txtAutoGrade are not
            // touched here, so they keep whatever visibility the row last had.
            if (typeOfService == 2) {
                holder.layOnsite.setVisibility(View.VISIBLE);
                holder.layEncAuthe.setVisibility(View.GONE);
                holder.txtQuantity.setText(listOfOrder.get(position).quantity);
                holder.txtFee.setText(listOfOrder.get(position).fee);
                holder.txttotalAmount.setText(listOfOrder.get(position).total_amount);

            } else {
                holder.layEncAuthe.setVisibility(View.VISIBLE);
                holder.layOnsite.setVisibility(View.GONE);

                holder.txtCertNo.setText(listOfOrder.get(position).certificate_no);
                holder.txtSignerName.setText(listOfOrder.get(position).signer_name);
                holder.txtItem.setText(listOfOrder.get(position).item_type_name);
                holder.txtResult.setText(listOfOrder.get(position).radio_option_type);

                // A signer_grade of "0" hides the grade text, and any other value, an empty string
                // included, is shown. A null signer_grade throws, and the catch below ends binding
                // for this row before removeBlankData runs.
                if (!listOfOrder.get(position).signer_grade.equalsIgnoreCase("0")) {
                    holder.txtAutoGrade.setVisibility(View.VISIBLE);
                    holder.txtAutoGrade.setText(listOfOrder.get(position).signer_grade);
                } else {
                    holder.txtAutoGrade.setVisibility(View.GONE);
                }
                removeBlankData(holder, position);
            }
        } catch (Exception e) {
            // Any exception while binding is logged, and the row is returned as bound so far. If
            // inflation itself threw, vi is still the null convertView, so null is returned.
            BeckettCustomLog.error(e);
        }
        return vi;
    }
    /**
     * Applies one rule to five fee strings in turn. A null or empty fee hides its row. Otherwise
     * "$" is stripped, the rest is parsed as a double and truncated with intValue; a result of 0
     * hides the row, and anything else shows it with the original text, dollar sign included. For
     * example, "$12.50" truncates to 12 and shows "$12.50", while "$0.75" truncates to 0 and hides
     * its row.
     */
    private void removeBlankData(OrderListViewHolder holder, int position) {
        if (listOfOrder.get(position).signer_fee!=null && listOfOrder.get(position).signer_fee.length()>0) {
            // Only "$" is removed, so text such as "1,200.00" throws NumberFormatException. That
            // leaves this fee row and every later one unset for the row, and getView's catch logs
            // it.
            Double signer_fee = Double.parseDouble(listOfOrder.get(position).signer_fee.replace("$",""));
            Integer SignerFee = signer_fee.intValue();
            if (SignerFee == 0) {
                holder.laySignerFee.setVisibility(View.GONE);
            } else {
                holder.laySignerFee.setVisibility(View.VISIBLE);
                holder.txtSignerFee.setText(listOfOrder.get(position).signer_fee);
            }
        }else{
            holder.laySignerFee.setVisibility(View.GONE);
        }


        if (listOfOrder.get(position).autograph_fee!=null && listOfOrder.get(position).autograph_fee.length()>0) {
            Double auto_graph = Double.parseDouble(listOfOrder.get(position).autograph_fee.replace("$",""));
            Integer AutoGradedFee = auto_graph.intValue();
            if (AutoGradedFee == 0) {
                holder.layAutoGradeFee.setVisibility(View.GONE);
            } else {
                holder.layAutoGradeFee.setVisibility(View.VISIBLE);
                holder.txtAutoGradFee.setText(listOfOrder.get(position).autograph_fee);
            }
        }else{
            holder.layAutoGradeFee.setVisibility(View.GONE);
        }

        if (listOfOrder.get(position).loa_fee!=null && listOfOrder.get(position).loa_fee.length()>0) {
            Double loa_fee = Double.parseDouble(listOfOrder.get(position).loa_fee.replace("$",""));
            Integer LoaFee = loa_fee.intValue();
            if (LoaFee == 0) {
                holder.layLoaFee.setVisibility(View.GONE);
            } else {
                holder.layLoaFee.setVisibility(View.VISIBLE);
                holder.txtLoaFee.setText(listOfOrder.get(position).loa_fee);
            }
        }else{
            holder.layLoaFee.setVisibility(View.GONE);
        }

        if (listOfOrder.get(position).baseball_encapulation_fee!=null && listOfOrder.get(position).baseball_encapulation_fee.length()>0) {
            Double encap_fee = Double.parseDouble(listOfOrder.get(position).baseball_encapulation_fee.replace("$",""));
            Integer EncapFee = encap_fee.intValue();
            if (EncapFee == 0) {
                holder.layEncFee.setVisibility(View.GONE);
            } else {
                holder.layEncFee.setVisibility(View.VISIBLE);
                holder.txtEncFee.setText(listOfOrder.get(position).baseball_encapulation_fee);
            }
        }else{
            holder.layEncFee.setVisibility(View.GONE);
        }

        if (listOfOrder.get(position).grading_fee!=null && listOfOrder.get(position).grading_fee.length()>0) {
            Double grade_fee = Double.parseDouble(listOfOrder.get(position).grading_fee.replace("$",""));
            Integer GradingFee = grade_fee.intValue();
            if (GradingFee == 0) {
                holder.layCardGrade.setVisibility(View.GONE);
            } else {
                holder.layCardGrade.setVisibility(View.VISIBLE);
                holder.txtCardGradingFee.setText(listOfOrder.get(position).grading_fee);
            }
        }else{
            holder.layCardGrade.setVisibility(View.GONE);
        }
    }
}

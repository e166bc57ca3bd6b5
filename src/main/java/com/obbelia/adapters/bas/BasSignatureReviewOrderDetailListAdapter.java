/*
 * Binds one list row per order item of a signature review order detail: item id, an optional
 * external image link, gross and net amounts, description, a result label, optional discount and
 * refund rows, and a horizontal strip of item images. Rows are recycled through an
 * OrderListViewHolder stored as the view's tag, so child lookups happen only when a row is first
 * inflated. Each optional section is shown or hidden in both branches of its check, so a recycled
 * row does not keep a previous item's layout once binding completes. Any exception while binding
 * is logged, and the row is returned with only the fields set before the failure.
 */
package com.obbelia.adapters.bas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.entity.bas.BasSignaturereviewOrderDetailResp;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;

import java.util.ArrayList;

public class BasSignatureReviewOrderDetailListAdapter extends ArrayAdapter<BasSignaturereviewOrderDetailResp.entorderItems> {
    /**
     * This is held per instance, and the constructor sets it.
     */
    private LayoutInflater inflater = null;
    /**
     * Context used to inflate rows, launch the link intent, show the toast and look up every label
     * string.
     */
    private Context mActivity;
    /**
     * The same list given to the superclass, so ArrayAdapter and this class read one list, and
     * getCount reports its size.
     */
    private ArrayList<BasSignaturereviewOrderDetailResp.entorderItems> listOfOrder;
    private FragmentManager fragmentManager;
    /**
     * Replaced on every bind of a row that has images, so it only ever refers to the adapter of
     * the last such row bound.
     */
    private BASSignatureRwOrderdetailListImageadapter horizontalAdapter;

    /**
     * Id goes only to ArrayAdapter; getView always inflates its own fixed row layout. A failure
     * here is logged and leaves the fields unset.
     */
    public BasSignatureReviewOrderDetailListAdapter(Context context, int Id, ArrayList<BasSignaturereviewOrderDetailResp.entorderItems> LO信息,
                                      FragmentManager fm) {
        super(context, Id, LO信息);
        try {
            mActivity = context;
            listOfOrder = LO信息;
            fragmentManager = fm;
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * An overload that returns the item it is given; it does not replace
     * ArrayAdapter.getItem(int), which still looks items up by index.
     */
    public BasSignaturereviewOrderDetailResp.entorderItems getItem(BasSignaturereviewOrderDetailResp.entorderItems position) {
        return position;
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
        // A new row is inflated and its children are found once, then cached as the tag; a
        // recycled row takes its holder back from getTag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.bas_signaturerv_orderdetail_layout, null);
            holder = new OrderListViewHolder();
            holder.TV_orderitemid = (TextView) convertView.findViewById(R.id.TV_orderitemid);
            holder.TV_link = (TextView) convertView.findViewById(R.id.TV_link);
            holder.TV_subtotal = (TextView) convertView.findViewById(R.id.TV_subtotal);
            holder.TV_refunded_amt = (TextView) convertView.findViewById(R.id.TV_refunded_amt);
            holder.TV_ordertotal = (TextView) convertView.findViewById(R.id.TV_ordertotal);
            holder.TV_description = (TextView) convertView.findViewById(R.id.TV_description);
            holder.TV_result = (TextView) convertView.findViewById(R.id.TV_result);
            holder.RV_image = (RecyclerView) convertView.findViewById(R.id.RV_image);
            holder.LL_image = (LinearLayout) convertView.findViewById(R.id.LL_image);
            holder.LL_link = (LinearLayout) convertView.findViewById(R.id.LL_link);
            holder.LL_discount  = convertView.findViewById(R.id.LL_discount);
            holder.LL_refunded = convertView.findViewById(R.id.LL_refunded);
            holder.TV_discount  = convertView.findViewById(R.id.TV_discount);
            holder.TV_discount_amt  = convertView.findViewById(R.id.TV_discount_amt);
            convertView.setTag(holder);
        }
        else
            holder = (OrderListViewHolder) convertView.getTag();

        holder.TV_orderitemid.setText(listOfOrder.get(position).order_item_id);

        // The link row appears only for a non-null, non-empty link; the text is wrapped in HTML
        // underline and font markup before display.
        if(listOfOrder.get(position).external_image_link!= null && !listOfOrder.get(position).external_image_link.equals("")){
            holder.LL_link.setVisibility(View.VISIBLE);
            holder.TV_link.setText(Html.fromHtml("<u>"+"<font color='#ffffff'>"+listOfOrder.get(position).external_image_link+"</font>"+"</u>"));
        }else{
            holder.LL_link.setVisibility(View.GONE);
        }
        // The listener is set again on every bind and captures this position, so a recycled
        // TextView opens the link of the row it now shows. If no app can handle the URI, a short
        // invalid_url toast is shown and the error is logged.
        holder.TV_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Uri uri = Uri.parse(listOfOrder.get(position).external_image_link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mActivity.startActivity(intent);
                }catch(ActivityNotFoundException e){
                    Toast.makeText(mActivity, R.string.invalid_url, Toast.LENGTH_SHORT).show();
                    BeckettCustomLog.error(e);
                }
            }
        });


        // Amounts are shown as received with a "$" prefix and no number formatting, so "12.5"
        // displays as "$12.5".
        holder.TV_subtotal.setText("$"+listOfOrder.get(position).gross_amount);
        holder.TV_ordertotal.setText("$"+listOfOrder.get(position).net_amount);
            holder.TV_description.setText(listOfOrder.get(position).item_description);

            // result_id: 1 = likely, 2 = unlikely, 3 = refund; anything else is still awaited
            if(listOfOrder.get(position).result_id!=null && !listOfOrder.get(position).result_id.equalsIgnoreCase("0")){
                // For result "3" the label depends on refunded_amount: null or exactly "0" gives
                // refund_initiated, and otherwise the parsed value decides. For example "15.00"
                // gives refunded, while "0.00" is not "0" but parses to 0.0 and gives
                // refund_initiated. A non-numeric value throws, and the outer catch skips the rest
                // of the bind.
                if(listOfOrder.get(position).result_id.equalsIgnoreCase("3")) {
                    if(listOfOrder.get(position).refunded_amount!=null && !listOfOrder.get(position).refunded_amount.equalsIgnoreCase("0")){
                        if(Double.valueOf(listOfOrder.get(position).refunded_amount)>0.0)
                            holder.TV_result.setText(mActivity.getString(R.string.refunded));
                        else
                            holder.TV_result.setText(mActivity.getString(R.string.refund_initiated));
                    }
                    else {
                        holder.TV_result.setText(mActivity.getString(R.string.refund_initiated));
                    }
                }
                else if(listOfOrder.get(position).result_id.equalsIgnoreCase("1"))
                    holder.TV_result.setText(mActivity.getString(R.string.likely_full_authentication));
                else if(listOfOrder.get(position).result_id.equalsIgnoreCase("2"))
                    holder.TV_result.setText(mActivity.getString(R.string.unlikely_full_authentication));
                else
                    holder.TV_result.setText(mActivity.getString(R.string.result_awaited));
            }
            else
                holder.TV_result.setText(mActivity.getString(R.string.result_awaited));

            // The discount row appears only when the value parses above zero. For example "5"
            // shows "-$5" with the label "Discount(" plus the promo code constant plus ")"; null,
            // "" or "0" hide it.
            if(listOfOrder.get(position).discount_amount!=null && !listOfOrder.get(position).discount_amount.equalsIgnoreCase("")){
                if(Double.parseDouble(listOfOrder.get(position).discount_amount)>0){
                    holder.LL_discount.setVisibility(View.VISIBLE);
                    holder.TV_discount_amt.setText("-$"+listOfOrder.get(position).discount_amount);
                    holder.TV_discount.setText("Discount("+ Constants.PROMO_CODE_BAS+")");
                }
                else
                    holder.LL_discount.setVisibility(View.GONE);
            }
            else
                holder.LL_discount.setVisibility(View.GONE);

            // The refund row follows the same rule as the discount row, independent of result_id,
            // so any positive refunded_amount is shown whatever the result label says.
            if(listOfOrder.get(position).refunded_amount!=null && !listOfOrder.get(position).refunded_amount.equalsIgnoreCase("")){
                if(Double.parseDouble(listOfOrder.get(position).refunded_amount)>0){
                    holder.LL_refunded.setVisibility(View.VISIBLE);
                    holder.TV_refunded_amt.setText("$"+listOfOrder.get(position).refunded_amount);
                }
                else
                    holder.LL_refunded.setVisibility(View.GONE);
            }
            else
                holder.LL_refunded.setVisibility(View.GONE);

            // Each bind with images builds a new image adapter and horizontal layout manager, so a
            // recycled RecyclerView shows only the current item's images.
            if(listOfOrder.get(position).item_images.size()>0){
                holder.LL_image.setVisibility(View.VISIBLE);
                horizontalAdapter = new BASSignatureRwOrderdetailListImageadapter(mActivity, listOfOrder.get(position).item_images);
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
                holder.RV_image.setLayoutManager(horizontalLayoutManager);
                holder.RV_image.setAdapter(horizontalAdapter);
            }
            else
                holder.LL_image.setVisibility(View.GONE);

    } catch (Exception e) {
        // Logging replaces rethrowing, so a bad item yields a partly bound row instead of stopping
        // the list.
        BeckettCustomLog.error(e);
    }

            return convertView;
}


    /**
     * Caches a row's child views so that getView finds them only at inflate time.
     */
    public static class OrderListViewHolder {
        public RecyclerView RV_image;
        public TextView TV_orderitemid;
        public TextView TV_description;
        public TextView TV_link;
        public TextView TV_subtotal;
        public TextView TV_ordertotal;
        public TextView TV_result;
        public TextView TV_discount_amt, TV_discount, TV_refunded_amt;
        public LinearLayout LL_image,LL_link , LL_discount, LL_refunded;
    }
}

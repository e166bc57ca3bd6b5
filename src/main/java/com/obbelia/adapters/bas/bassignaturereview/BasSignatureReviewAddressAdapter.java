/*
 * Shows saved addresses as list rows and reports taps on remove, edit and select back to the
 * listener passed in. getView reuses a row through a view holder, fills the name, street lines and
 * city line, and styles the row from the shipping and default flags. The holder's bindClick then
 * attaches handlers that call OnItemClickListener.onItemClick with the item, the holder, the
 * position and the tapped view's id. Remove and select taps share one static timestamp, so an
 * accepted tap on either, in any row or any instance of this adapter, blocks the next such tap for
 * 1000 ms.
 */
package com.obbelia.adapters.bas.bassignaturereview;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbelia.R;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewAddressResp;
import com.obbelia.ui.bas.SignatureReviewAddressFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;

public class BasSignatureReviewAddressAdapter extends ArrayAdapter<SignatureReviewAddressResp.AddItem> {
    private LayoutInflater inflater = null;
    /**
     * Shared by every instance and by both debounced controls; it holds the elapsedRealtime of the
     * last accepted remove or select tap.
     */
    private static long mLastClickTime = 0;
    private Context context;
    private ArrayList<SignatureReviewAddressResp.AddItem> listOfOrder;
    private OnItemClickListener listener = null;

    /**
     * The fragment argument is stored as the listener, so it must implement this adapter's
     * OnItemClickListener. An exception during setup is logged, not thrown, leaving any field not
     * yet assigned null.
     */
    public BasSignatureReviewAddressAdapter(Context context, int resource, ArrayList<SignatureReviewAddressResp.AddItem> listOfAlbum, SignatureReviewAddressFragment signatureReviewAddressFragment) {
        super(context, resource, listOfAlbum);
        try {
            this.context = context;
            this.listOfOrder = listOfAlbum;
            this.listener = signatureReviewAddressFragment;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getCount() {
        return listOfOrder.size();
    }

    /**
     * Overload that returns its argument unchanged; it does not override
     * ArrayAdapter.getItem(int).
     */
    public SignatureReviewAddressResp.AddItem getItem(SignatureReviewAddressResp.AddItem position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {
        BasSignatureReviewCartViewHolder holder = null;
        try {

            if (convertView == null) {
                // Inflated with a null parent, so the row's root layout params are only settled
                // when the list attaches it.
                convertView = inflater.inflate(R.layout.item_signaturereview_address, null);
                holder = new BasSignatureReviewCartViewHolder();
                holder.layTitle = (RelativeLayout) convertView.findViewById(R.id.layTitle);
                holder.imgDefault = (ImageView)convertView.findViewById(R.id.imgDefault);
                holder.txttitle = (TextView) convertView.findViewById(R.id.txttitle);
                holder.txtSelection = (TextView) convertView.findViewById(R.id.txtSelection);
                holder.txtAddress1 = (TextView) convertView.findViewById(R.id.txtAddress1);
                holder.txtAddress2 = (TextView) convertView.findViewById(R.id.txtAddress2);
                holder.txtAddress3 = (TextView) convertView.findViewById(R.id.txtAddress3);
                holder.tvRemove = (TextView) convertView.findViewById(R.id.tvRemove);
                holder.tvOR = (TextView) convertView.findViewById(R.id.tvOR);
                holder.tvEdit = (TextView) convertView.findViewById(R.id.tvEdit);
                convertView.setTag(holder);
            } else {
                holder = (BasSignatureReviewCartViewHolder) convertView.getTag();
            }

            // First and last name joined by one space; string concatenation renders a null part as
            // the text null.
            holder.txttitle.setText(listOfOrder.get(position).getFirst_name()+" "+listOfOrder.get(position).getLast_name());
            holder.txtAddress1.setText(listOfOrder.get(position).getStreet_1());

            // The second street line is hidden when null or empty, so a recycled row never keeps
            // text from an earlier address.
            if (listOfOrder.get(position).getStreet_2()!=null && listOfOrder.get(position).getStreet_2().length()>0){
                holder.txtAddress2.setText(listOfOrder.get(position).getStreet_2());
                holder.txtAddress2.setVisibility(View.VISIBLE);
            }else{
                holder.txtAddress2.setVisibility(View.GONE);
            }

            // A non-empty state wins; otherwise us_state fills that slot. For example, city
            // Dallas, state empty, us_state TX, zip 75001 and country US give Dallas TX 75001 US.
            if (listOfOrder.get(position).getState()!=null && !listOfOrder.get(position).getState().equalsIgnoreCase("")){
                holder.txtAddress3.setText(listOfOrder.get(position).getCity()+" "+listOfOrder.get(position).getState()+" "+listOfOrder.get(position).getZipcode()+" "+listOfOrder.get(position).getCountry());
            }else{
                holder.txtAddress3.setText(listOfOrder.get(position).getCity()+" "+listOfOrder.get(position).getUs_state()+" "+listOfOrder.get(position).getZipcode()+" "+listOfOrder.get(position).getCountry());
            }


            // A shipping flag of 1 hides remove and its OR separator. If the getter returns null,
            // equalsIgnoreCase throws and the catch below logs it, skipping the rest of this row's
            // binding.
            if (listOfOrder.get(position).getShippingaddress().equalsIgnoreCase("1")){
                holder.tvRemove.setVisibility(View.GONE);
                holder.tvOR.setVisibility(View.GONE);
            }else{
                holder.tvRemove.setVisibility(View.VISIBLE);
                holder.tvOR.setVisibility(View.VISIBLE);
            }

            // Because this runs after the shipping check, a default row hides remove and OR
            // whatever its shipping flag is. Its label reads Default, which the select handler
            // ignores.
            if (listOfOrder.get(position).getDefaultAddress().equalsIgnoreCase("1")){
                holder.layTitle.setBackgroundColor(context.getResources().getColor(R.color.color_blue));
                holder.txtSelection.setText("Default");
                holder.imgDefault.setVisibility(View.VISIBLE);
                holder.tvRemove.setVisibility(View.GONE);
                holder.tvOR.setVisibility(View.GONE);
            }else{
                holder.layTitle.setBackgroundColor(context.getResources().getColor(R.color.grey_level5));
                holder.txtSelection.setText("Select");
                holder.imgDefault.setVisibility(View.GONE);
            }

            // Handlers are rebound on every getView call, so a recycled holder reports its current
            // item and position.
            holder.bindClick(listOfOrder.get(position), listener, holder, position);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return convertView;
    }

    public static class BasSignatureReviewCartViewHolder {
        public TextView txttitle,txtAddress1,txtAddress2,txtAddress3,txtSelection,tvRemove,tvOR,tvEdit;
        public ImageView imgDefault;
        public RelativeLayout layTitle;

        public void bindClick(final SignatureReviewAddressResp.AddItem item, final OnItemClickListener listener, final BasSignatureReviewCartViewHolder mainholder, final int pos) {

            mainholder.tvRemove.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Debounce: with the last accepted tap at 5000 ms, a tap at 5600 ms returns
                    // here because 600 is below 1000.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    listener.onItemClick(item, mainholder, pos, R.id.tvRemove);
                }
            });

            mainholder.tvEdit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Edit is not debounced and does not touch the shared timestamp.
                    listener.onItemClick(item, mainholder, pos, R.id.tvEdit);
                }
            });
            mainholder.txtSelection.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    // The timestamp is stored before the label check, so a tap on a Default label
                    // still opens a new 1000 ms window even though nothing is reported.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // txtSelection is this holder's own field; getView calls bindClick on the same
                    // holder it passes as mainholder, so both name the same view.
                    if(txtSelection.getText().toString().trim().equalsIgnoreCase("Select")) {
                        listener.onItemClick(item, mainholder, pos, R.id.txtSelection);
                    }
                }
            });
        }
    }

    /**
     * id is R.id.tvRemove, R.id.tvEdit or R.id.txtSelection, telling the receiver which control
     * was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(SignatureReviewAddressResp.AddItem item, BasSignatureReviewCartViewHolder holder, int pos, int id);
    }


}

/*
 * Lists payment rows built from address items, each with a card-number text, an expiry text and a
 * radio button, and forwards radio taps to the payment detail fragment through
 * OnItemClickListener. getView recycles rows through the view holder, fills the card-number text,
 * then rebinds the click handler so it reports the row's current item and position.
 */
package com.obbelia.adapters.bas.bassignaturereview;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentManager;

import com.obbelia.R;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewAddressResp;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.bas.SignatureReviewPaymentDetailFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;

public class BasSignatureReviewCardListingAdapter extends ArrayAdapter<SignatureReviewAddressResp.AddItem> {
    /**
     * This is held per instance, and the constructor sets it.
     */
    private LayoutInflater inflater = null;
    private Context context;
    private int typeOfService;
    private ArrayList<SignatureReviewAddressResp.AddItem> listOfOrder;
    private OnItemClickListener listener = null;
    private FragmentManager fragmentManager;
    private OnScrollLast onScrollLastlistener;
    private Handler mHandler;

    /**
     * TypeOfService goes to the superclass as its resource and is also kept in typeOfService,
     * while rows are inflated from item_signaturereview_payment. The fragment must implement this
     * adapter's OnItemClickListener; a setup exception is logged, not thrown.
     */
    public BasSignatureReviewCardListingAdapter(Context context, int TypeOfService, ArrayList<SignatureReviewAddressResp.AddItem> listOfAlbum, SignatureReviewPaymentDetailFragment myOrdersPageFragment) {
        super(context, TypeOfService, listOfAlbum);
        try {
            this.context = context;
            this.listOfOrder = listOfAlbum;
            this.typeOfService = TypeOfService;
            this.listener = myOrdersPageFragment;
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
     * Overload returning its argument unchanged; ArrayAdapter.getItem(int) is left as inherited.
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
                // A null parent is passed, so the row is not attached here and its layout params
                // come from the list.
                convertView = inflater.inflate(R.layout.item_signaturereview_payment, null);
                holder = new BasSignatureReviewCartViewHolder();
                holder.txtCardNumber = (TextView) convertView.findViewById(R.id.txtCardNumber);
                holder.txtExpireOn = (TextView) convertView.findViewById(R.id.txtExpireOn);
                holder.rdSelectCard = (androidx.appcompat.widget.AppCompatRadioButton) convertView.findViewById(R.id.rdSelectCard);
                convertView.setTag(holder);
            } else {
                holder = (BasSignatureReviewCartViewHolder) convertView.getTag();
            }

            // The card-number view is filled from getFirst_name; any exception in this block is
            // logged and the row is returned as inflated or recycled.
            holder.txtCardNumber.setText(listOfOrder.get(position).getFirst_name());
            holder.bindClick(listOfOrder.get(position), listener, holder, position);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return convertView;
    }

    public static class BasSignatureReviewCartViewHolder {
        public TextView txtCardNumber,txtExpireOn;
        public androidx.appcompat.widget.AppCompatRadioButton rdSelectCard;

        /**
         * Setting the listener replaces any earlier one on the radio button, so a recycled holder
         * reports only its latest item; no debounce is applied.
         */
        public void bindClick(final SignatureReviewAddressResp.AddItem item, final OnItemClickListener listener, final BasSignatureReviewCartViewHolder mainholder, final int pos) {
            mainholder.rdSelectCard.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onItemClick(item, mainholder, pos, R.id.rdSelectCard);
                }
            });

        }
    }

    /**
     * From this adapter, id is always R.id.rdSelectCard.
     */
    public interface OnItemClickListener {
        void onItemClick(SignatureReviewAddressResp.AddItem item, BasSignatureReviewCartViewHolder holder, int pos, int id);
    }

}

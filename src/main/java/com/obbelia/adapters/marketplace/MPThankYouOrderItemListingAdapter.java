/*
 * Shows the purchased storefront items on the order confirmation screen as a RecyclerView list,
 * one row per item. onBindViewHolder reads the item at the row position and fills in name,
 * category, condition, quantity, sport and discount text. It shows or hides the price, sale,
 * discount, presale and refund labels based on numeric strings in the item, and removes thousands
 * separators before parsing them. Each row's name label is then wired to open a player detail
 * fragment for that item through the shared FragmentManager. screenType is fixed at construction
 * and only decides whether a discount message can appear.
 */
package com.obbelia.adapters.marketplace;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MPThankyouOrderListResp;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.utils.BeckettCustomLog;

import java.util.List;

/**
 * Thank You Screen OrderList Adapter
 */
public class MPThankYouOrderItemListingAdapter extends RecyclerView.Adapter<MPThankYouOrderItemListingAdapter.MPOrderHolder> {

    /**
     * The backing list is read on every bind and by getItemCount. It is held by reference, so
     * changes to the caller's list appear only after the adapter is notified.
     */
    private final List<MPThankyouOrderListResp.OrderStorefrontItems> mpOrderList;
    private OnItemClickListener onItemClickListener;
    /**
     * Each row's name click uses this to swap the detail fragment into the home container, so it
     * must still be usable when a row is tapped.
     */
    private FragmentManager fragmentManager;
    /**
     * A value of 1 lets onBindViewHolder show the discount message; any other value hides it.
     */
    private int screenType=0;

    public MPThankYouOrderItemListingAdapter(List<MPThankyouOrderListResp.OrderStorefrontItems> mpOrderList, FragmentManager frg, int menuType) {

        this.mpOrderList = mpOrderList;
        this.onItemClickListener = onItemClickListener;
        fragmentManager=frg;
        this.screenType=menuType;
    }


    @Override
    public MPThankYouOrderItemListingAdapter.MPOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still applies its layout params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_thankyou_order_item, parent, false);
        return new MPOrderHolder(mView);

    }


    /**
     * Holders are recycled, so each branch below sets visibility, and text where it shows a label,
     * for its views. This keeps values from an earlier item out of this row.
     */
    @Override
    public void onBindViewHolder(MPThankYouOrderItemListingAdapter.MPOrderHolder holder, final int position) {


        try {

            holder.txtCardName.setText(mpOrderList.get(position).getName());
            holder.txtType.setText(mpOrderList.get(position).getCategory());
            holder.txtCondition.setText(mpOrderList.get(position).getCondition());
            holder.txtQuantity.setText(mpOrderList.get(position).getQuantity());
            holder.tvSport.setText(mpOrderList.get(position).getSport());

            // The percent sign is appended by string concatenation, so a discount of 15 reads 15%
            // and a null discount reads null%.
            holder.tvDiscount.setText(mpOrderList.get(position).getDiscount()+"%");

            // The on-sale badge needs sale_price to be present and above zero once commas are
            // removed. For example, 1,200.00 parses as 1200.0 and shows the badge, while 0 or null
            // hides it. A non-numeric value throws and is handled by the catch at the end.
            if(mpOrderList.get(position).getSale_price()!=null && Double.parseDouble(mpOrderList.get(position).getSale_price().replaceAll(",", "")) >0){
                holder.IV_onsale.setVisibility(View.VISIBLE);
            }else{
                holder.IV_onsale.setVisibility(View.GONE);
            }


            if(screenType==1) {

                if(mpOrderList.get(position).getDiscount()!=null && Double.parseDouble(mpOrderList.get(position).getDiscount().replaceAll(",", "")) >0){
                    holder.txtDiscountedMessage.setVisibility(View.VISIBLE);
                    holder.txtDiscountedMessage.setText(mpOrderList.get(position).getDiscount_message());
                }else{
                    holder.txtDiscountedMessage.setVisibility(View.GONE);
                }
            }
            else{
                holder.txtDiscountedMessage.setVisibility(View.GONE);
            }


            if (mpOrderList.get(position).getDescription() != null && mpOrderList.get(position).getDescription().length() > 0) {
                holder.txtCardDes.setVisibility(View.VISIBLE);
                holder.txtCardDes.setText(Html.fromHtml(mpOrderList.get(position).getDescription()));
            } else {
                holder.txtCardDes.setVisibility(View.GONE);

            }


            // Only the value 1, in any case, shows the presale line with the expected fulfillment
            // date appended. A null flag throws into the catch below.
            if (mpOrderList.get(position).getIs_presale().equalsIgnoreCase("1")) {
                holder.txtExpectedFulFillDate.setVisibility(View.VISIBLE);
                holder.txtExpectedFulFillDate.setText("PRESALE- Expected FulFillment Date: " + mpOrderList.get(position).getExpected_fulfillment_date());

            } else {
                holder.txtExpectedFulFillDate.setVisibility(View.GONE);
            }


            // Unit price without thousands separators, reused for the price labels below
            String priceStr;
            // The total uses the pre-promo price when it is present and positive, otherwise the
            // regular price. Either way, priceStr keeps the comma-free string for the labels
            // below. Example: price 1,250.50 and quantity 2 give 1250.50 × 2 = 2501.0, shown as
            // $2501.00.
            if (mpOrderList.get(position).getPrice_before_promo_discount() != null && Double.parseDouble(mpOrderList.get(position).getPrice_before_promo_discount().replaceAll(",", "")) > 0) {


                priceStr = mpOrderList.get(position).getPrice_before_promo_discount().replaceAll(",", "");
                double priceAmnt = Double.parseDouble(priceStr);
                double qty = Double.parseDouble(mpOrderList.get(position).getQuantity());
                double total = priceAmnt * qty;
                holder.txtTotal.setText("$" + String.format("%.2f", total));


            } else {

                priceStr = mpOrderList.get(position).getPrice().replaceAll(",", "");
                double priceAmnt = Double.parseDouble(priceStr);
                double qty = Double.parseDouble(mpOrderList.get(position).getQuantity());
                double total = priceAmnt * qty;
                holder.txtTotal.setText("$" + String.format("%.2f", total));

            }

            // Visibility depends on refund_amount being positive, but the text shows
            // quantity_refunded, so both values are read from the item.
            if (mpOrderList.get(position).getRefund_amount() != null && Double.parseDouble(mpOrderList.get(position).getRefund_amount().replaceAll(",", "")) > 0) {
                holder.txtQuantityRefunded.setVisibility(View.VISIBLE);
                holder.txtQuantityRefunded.setText("A quantity of " + mpOrderList.get(position).getQuantity_refunded() + " has been refunded.");

            } else {
                holder.txtQuantityRefunded.setVisibility(View.GONE);
            }


            // Four price layouts follow from whether sale_price > 0 and discount > 0. With both,
            // the list, sale and discounted prices show, and the first two are struck through.
            // With sale only, the struck list price and the sale price show. With discount only,
            // the struck list price and priceStr show. With neither, priceStr shows alone.
            if (mpOrderList.get(position).getSale_price() != null && Double.parseDouble(mpOrderList.get(position).getSale_price().replaceAll(",", "")) > 0) {

                if (mpOrderList.get(position).getDiscount() != null && Double.parseDouble(mpOrderList.get(position).getDiscount().replaceAll(",", "")) > 0) {
                    holder.txtPriceAmount.setVisibility(View.VISIBLE);
                    holder.txtSaleAmount.setVisibility(View.VISIBLE);
                    holder.txtDiscountedAmount.setVisibility(View.VISIBLE);

                    holder.txtPriceAmount.setText(" MRP $" + mpOrderList.get(position).getActual_sale_price());
                    holder.txtSaleAmount.setText("SRP $" + String.valueOf((mpOrderList.get(position).getSale_price())));
                    holder.txtDiscountedAmount.setText("Disc P: $" + priceStr);

                    holder.txtPriceAmount.setPaintFlags(holder.txtPriceAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.txtSaleAmount.setPaintFlags(holder.txtSaleAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.txtPriceAmount.setVisibility(View.VISIBLE);
                    holder.txtSaleAmount.setVisibility(View.VISIBLE);
                    holder.txtDiscountedAmount.setVisibility(View.GONE);

                    holder.txtPriceAmount.setText("$" + mpOrderList.get(position).getActual_sale_price());
                    holder.txtSaleAmount.setText("$" + String.valueOf((mpOrderList.get(position).getSale_price())));

                    holder.txtPriceAmount.setPaintFlags(holder.txtPriceAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            else {

                if (mpOrderList.get(position).getDiscount() != null && Double.parseDouble(mpOrderList.get(position).getDiscount().replaceAll(",", "")) > 0) {
                    holder.txtPriceAmount.setVisibility(View.VISIBLE);
                    holder.txtSaleAmount.setVisibility(View.GONE);
                    holder.txtDiscountedAmount.setVisibility(View.VISIBLE);

                    holder.txtPriceAmount.setText("$" + mpOrderList.get(position).getActual_sale_price());
                    holder.txtDiscountedAmount.setText("$" + priceStr);
                    holder.txtPriceAmount.setPaintFlags(holder.txtPriceAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.txtPriceAmount.setVisibility(View.VISIBLE);
                    holder.txtSaleAmount.setVisibility(View.GONE);
                    holder.txtDiscountedAmount.setVisibility(View.GONE);
                    holder.txtPriceAmount.setText("$" + priceStr);
                    // Clears any strike-through an earlier item set on this recycled label, since
                    // the other branches only add the flag.
                    holder.txtPriceAmount.setPaintFlags(holder.txtPriceAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

            }

            // The listener is set at the end of binding and captures this position's item.
            holder.bindClick(position, mpOrderList.get(position));


        } catch (Exception e) {
            // Any parse or null failure above lands here. Views updated before the failure keep
            // their new values, and the rest keep whatever the recycled holder last showed. The
            // click is still bound, so the row stays tappable.
            BeckettCustomLog.error(e);
            holder.bindClick(position, mpOrderList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        if (mpOrderList == null || mpOrderList.isEmpty()) {
            return 0;
        } else {


            return mpOrderList.size();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * This is an inner, non-static class, so bindClick can reach the adapter's fragmentManager.
     */
    public class MPOrderHolder extends RecyclerView.ViewHolder {




        @Bind(R.id.txtCardName)
        public TextView txtCardName;
        @Bind(R.id.txtType)
        public TextView txtType;
        @Bind(R.id.txtCondition)
        public TextView txtCondition;
        @Bind(R.id.txtQuantity)
        public TextView txtQuantity;
        @Bind(R.id.tvSport)
        public TextView tvSport;
        @Bind(R.id.txtPriceAmount)
        public AppCompatTextView txtPriceAmount;
        @Bind(R.id.txtDiscountedAmount)
        public AppCompatTextView txtDiscountedAmount;
        @Bind(R.id.txtTotal)
        public TextView txtTotal;
        @Bind(R.id.txtCardDes)
        public TextView txtCardDes;
        @Bind(R.id.txtSaleAmount)
        public TextView txtSaleAmount;
        @Bind(R.id.txtExpectedFulFillDate)
        public TextView txtExpectedFulFillDate;
        @Bind(R.id.tvDiscount)
        public TextView tvDiscount;
        @Bind(R.id.txtDiscountedMessage)
        public TextView txtDiscountedMessage;
        @Bind(R.id.txtQuantityRefunded)
        public TextView txtQuantityRefunded;
        @Bind(R.id.IV_onsale)
        public ImageView IV_onsale;

        public MPOrderHolder(View orderView) {
            super(orderView);
            // Fills the annotated fields from orderView; they stay null until this runs.
            ButterKnife.bind(this, orderView);
        }

        /**
         * Only the item is used by the listener. Each bind sets a new listener that replaces the
         * one from the holder's previous item.
         */
        public void bindClick(int position, final MPThankyouOrderListResp.OrderStorefrontItems orderStorefrontItems) {


            txtCardName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MarketPlacePlayerDetail mplayerDetail = new MarketPlacePlayerDetail();
                    Bundle arguments = new Bundle();
                    arguments.putString("store_id", orderStorefrontItems.getStorefront_id());
                    arguments.putString("item_type", orderStorefrontItems.getType_id());
                    arguments.putString("inventory_item_id", orderStorefrontItems.getInventory_item_id());

                    mplayerDetail.setArguments(arguments);

                    // replace swaps out whatever fragment sits in homeFragmentContainer, and
                    // addToBackStack(null) lets Back return to this order screen. commit schedules
                    // the transaction rather than running it inside onClick.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mplayerDetail)
                            .addToBackStack(null)
                            .commit();


                }

            });


        }
    }
}

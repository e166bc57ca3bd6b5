/*
 * Lists the items of one cart order in a RecyclerView, with parentposition picking that order out
 * of listOfOrder. onBindViewHolder fills each item's title, type, condition, quantity, sport,
 * price, total, discount label and on-sale banner. Whether price is the string "0" decides between
 * a plain sale price and a struck-through original price. Tapping the title opens
 * MarketPlacePlayerDetail in homeFragmentContainer through the given FragmentManager. It passes
 * the order's storefront id and the item's inventory type and id as arguments. Any exception
 * during binding is logged.
 */
package com.obbelia.adapters;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_ReviewCartModel;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MP_ReviewCartItem_Adapter extends RecyclerView.Adapter<MP_ReviewCartItem_Adapter.PreferencesViewHolder> {
    /**
     * The items of the order at parentposition. getItemCount uses its size, so it must not be
     * null.
     */
    private ArrayList<MP_ReviewCartModel.Items> list;
    /**
     * The full order list. Only the entry at parentposition is read, and only when the title is
     * tapped.
     */
    private List<MP_ReviewCartModel.CartDetails> listOfOrder;
    private int parentposition;
    private FragmentManager fragmentManager;

    public MP_ReviewCartItem_Adapter(ArrayList items, int parentposition, List listOfOrder,
                                     FragmentManager fragmentManager) {
        this.list = items;
        this.listOfOrder = listOfOrder;
        this.parentposition = parentposition;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mp_cartreviewdetail_adapter, viewGroup, false);
        PreferencesViewHolder holder = new PreferencesViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        try {
                // itemlist and list.get(position) are the same element; the code below uses both
                // forms.
                MP_ReviewCartModel.Items itemlist = list.get(position);
                holder.TV_itemtitle.setText(itemlist.item_title);
                holder.TV_type.setText(itemlist.item_type);
                // An empty or null name shows "-".
                if(itemlist.condition_name == null || itemlist.condition_name.equals("")){
                    holder.TV_condition.setText("-");
                }else {
                    holder.TV_condition.setText(itemlist.condition_name);
                }
                holder.TV_quantity.setText(itemlist.qty);
                holder.TV_sport.setText(itemlist.sport);
                // A price equal to "0" selects the sale-price display: sale_price is shown with no
                // struck-through prices, and the subtotal is shown as the total. A null price
                // throws here, which ends the bind for this row.
                if(list.get(position).price.equals("0")) {
                    holder.TV_price.setText("$" + list.get(position).sale_price);
                    holder.TV_strikeprice.setVisibility(View.GONE);
                    holder.TV_strikeTotalprice.setVisibility(View.GONE);
                    holder.TV_total.setText("$" + itemlist.sub_total);
                }
                else {
                    // Any other price shows actual_sale_price and sale_actual_total struck
                    // through, and the shown price is chosen below.
                    holder.TV_strikeprice.setVisibility(View.VISIBLE);
                    holder.TV_strikeprice.setText("$" + list.get(position).actual_sale_price);
                    // OR-ing the flag adds strike-through while keeping the text's other paint
                    // flags.
                    holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    holder.TV_strikeTotalprice.setVisibility(View.VISIBLE);
                    holder.TV_strikeTotalprice.setText("$" + list.get(position).sale_actual_total);
                    holder.TV_strikeTotalprice.setPaintFlags(holder.TV_strikeTotalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);



                    // A positive pre-promo price replaces the shown price, and the total becomes
                    // qty times that price. For example, qty "3" and 2.5 give "$7.50". qty must
                    // parse as an integer, or the bind stops here.
                    if(list.get(position).price_before_promo_discount>0) {
                        holder.TV_price.setText("$" + String.format(Locale.US, "%.2f", list.get(position).price_before_promo_discount));
                        double total=Integer.valueOf(list.get(position).qty) * list.get(position).price_before_promo_discount;
                        holder.TV_total.setText("$" + String.format(Locale.US, "%.2f", total));
                    }else{
                        holder.TV_price.setText("$" + list.get(position).price);
                        holder.TV_total.setText("$" + itemlist.sub_total);
                    }
                }


            // A null discount or d_txt hides the label.
            if(list.get(position).discount != null && list.get(position).discount.d_txt!=null){
                holder.TV_discount.setText(list.get(position).discount.d_txt);
                holder.TV_discount.setVisibility(View.VISIBLE);
            }else{
                holder.TV_discount.setVisibility(View.GONE);
            }


            // The on-sale banner shows only when on_sale and its status are non-null and status is
            // "1"; in every other case it is hidden.
            if(list.get(position).on_sale!=null&&list.get(position).on_sale.status!=null) {
                if (list.get(position).on_sale.status.equals("1")) {
                    holder.RL_onsale.setVisibility(View.VISIBLE);
                    // The end timestamp is shown exactly as received, with no date formatting.
                    holder.TV_onsaleEnds.setText("Sale ends on " + list.get(position).on_sale.sale_end_timestamp);
                    // With a "0" price the first branch hid the strike price, so a sale item shows
                    // actual_sale_price struck through again here, beside the sale_price set
                    // above.
                    if(list.get(position).price.equals("0")) {
                        holder.TV_strikeprice.setVisibility(View.VISIBLE);
                        holder.TV_strikeprice.setText("$" + list.get(position).actual_sale_price);
                        holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    holder.RL_onsale.setVisibility(View.GONE);
                }
            }else{
                holder.RL_onsale.setVisibility(View.GONE);
            }
            // The listener reads listOfOrder and parentposition at tap time, not at bind time, and
            // it captures this row's itemlist.
            holder.TV_itemtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MarketPlacePlayerDetail marketPlacePlayerDetail=new MarketPlacePlayerDetail();
                    Bundle bundle=new Bundle();
                    // Every item in this adapter uses the storefront id of the same parent order.
                    bundle.putString("store_id", listOfOrder.get(parentposition).storefront.storefront_id);
                    bundle.putString("item_type", itemlist.inventory_item_type);
                    bundle.putString("inventory_item_id", itemlist.inventory_item_id);
                    marketPlacePlayerDetail.setArguments(bundle);
                    // replace swaps out whatever fragment is in homeFragmentContainer, and
                    // addToBackStack(null) lets Back return to the previous screen.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,marketPlacePlayerDetail).addToBackStack(null).commit();
                }
            });


        } catch (Exception exception) {
            BeckettCustomLog.error(exception);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        public TextView TV_type;
        public TextView TV_condition;
        public TextView TV_quantity;
        public TextView TV_sport;
        public TextView TV_price;
        public TextView TV_total;
        public TextView TV_itemtitle;
        public TextView TV_discount;
        public TextView TV_strikeprice;
        public TextView TV_strikeTotalprice;
        public RelativeLayout RL_onsale;
        public TextView TV_onsaleEnds;


        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int parentPosition, String purpose, MP_ReviewCartModel.Items items, int childAdapterPosition);
    }
}

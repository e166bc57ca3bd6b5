/*
 * Lists the items of one cart on the review screen, one row per item with title, type, condition,
 * quantity, sport, unit price, line total, discount label and an on-sale banner. onBindViewHolder
 * formats the amounts and chooses which struck-through prices to show. The price step has its own
 * try, so a bad number only blanks the amounts while the rest of the row still binds. Tapping the
 * title replaces the home container with a MarketPlacePlayerDetail fragment for that item, using
 * listOfOrder and parentposition to find the store of the cart this list belongs to.
 */
package com.obbelia.adapters.marketplace;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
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

public class MP_ReviewCartItem_Adapter extends RecyclerView.Adapter<MP_ReviewCartItem_Adapter.PreferencesViewHolder>
{

    private ArrayList<MP_ReviewCartModel.Items> list;
    private List<MP_ReviewCartModel.CartDetails> listOfOrder;
    private int parentposition;
    private FragmentManager fragmentManager;

    /**
     * parentposition is the index of this list's cart inside listOfOrder. It is read only when a
     * title is tapped, so listOfOrder must still hold that cart at that index then.
     */
    public MP_ReviewCartItem_Adapter(ArrayList<MP_ReviewCartModel.Items> list, int parentposition, List<MP_ReviewCartModel.CartDetails> listOfOrder, FragmentManager fragmentManager)
    {
        this.list = list;
        this.listOfOrder = listOfOrder;
        this.parentposition = parentposition;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View v_type = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mp_cartreviewdetail_adapter, parent, false);
        PreferencesViewHolder pvh = new PreferencesViewHolder(v_type);
        return pvh;
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, final int position)
    {

        // Failures outside the price block are logged and end binding for this row. The steps
        // after the failure, including the title click, are then skipped.
        try
        {
            Log.e("MpReviewItem", "" + position);
            MP_ReviewCartModel.Items itemlist = list.get(position);

            holder.TV_itemtitle.setText(itemlist.item_title);
            holder.TV_type.setText(itemlist.item_type);
            // An empty or null condition is shown as "-".
            if (itemlist.condition_name == null || itemlist.condition_name.equals(""))
            {
                holder.TV_condition.setText("-");

            }
            else holder.TV_condition.setText(itemlist.condition_name);

            holder.TV_quantity.setText(itemlist.qty);
            holder.TV_sport.setText(itemlist.sport);
            // Amounts arrive as strings and have their commas removed before parsing, so "1,250.5"
            // prints as "$1250.50". Any parse failure, or a null field, clears price and total and
            // hides both struck prices.
            try
            {
            // A price of "0" means there is no reduced price: sale_price and sub_total are shown,
            // and both struck values are hidden.
            if (list.get(position).price.equals("0"))
            {
                holder.TV_price.setText("$" + String.format("%.2f", Double.parseDouble(list.get(position).sale_price.replaceAll(",", ""))));
                holder.TV_strikeprice.setVisibility(View.GONE);
                holder.TV_strikeTotalprice.setVisibility(View.GONE);
                holder.TV_total.setText("$" + String.format("%.2f", Double.parseDouble(itemlist.sub_total.replaceAll(",", ""))));
            }
            else
            {
                // With a reduced price, actual_sale_price and sale_actual_total are shown crossed
                // out next to the current amounts.
                holder.TV_strikeprice.setVisibility(View.VISIBLE);
                holder.TV_strikeprice.setText("$" + String.format("%.2f", Double.parseDouble(itemlist.actual_sale_price.replaceAll(",", ""))));
                holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                holder.TV_strikeTotalprice.setVisibility(View.VISIBLE);
                holder.TV_strikeTotalprice.setText("$" + String.format("%.2f", Double.parseDouble(itemlist.sale_actual_total.replaceAll(",", ""))));
                holder.TV_strikeTotalprice.setPaintFlags(holder.TV_strikeTotalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A positive price_before_promo_discount replaces price, and the total becomes qty
                // times it. For example, qty "3" at 4.5 gives "$4.50" and "$13.50". Otherwise
                // price and sub_total are shown. A qty that is not an integer throws into the
                // catch below.
                if (list.get(position).price_before_promo_discount>0)
                {
                    holder.TV_price.setText("$" + String.format("%.2f", itemlist.price_before_promo_discount));
                    double totalAmount=Integer.valueOf(list.get(position).qty)*list.get(position).price_before_promo_discount;
                    holder.TV_total.setText("$" +String.format("%.2f", totalAmount));

                }
                else{
                    holder.TV_price.setText("$" + String.format("%.2f", Double.parseDouble(list.get(position).price.replaceAll(",", ""))));
                    holder.TV_total.setText("$" + String.format("%.2f", Double.parseDouble(itemlist.sub_total.replaceAll(",", ""))));                }

            }
            }
            catch (Exception e)
            {
                BeckettCustomLog.error(e);
                holder.TV_price.setText("");
                holder.TV_total.setText("");
                holder.TV_strikeprice.setVisibility(View.GONE);
                holder.TV_strikeTotalprice.setVisibility(View.GONE);
            }

            // A null discount or d_txt hides the label.
            if (list.get(position).discount != null && list.get(position).discount.d_txt != null)
            {
                holder.TV_discount.setText(list.get(position).discount.d_txt);
                holder.TV_discount.setVisibility(View.VISIBLE);
            }
            else
                holder.TV_discount.setVisibility(View.GONE);

            // The banner shows only for on_sale status "1", with the end timestamp appended as
            // received. Any other status, or a null on_sale or status, hides it. For a price of
            // "0", the struck actual_sale_price is shown again here, undoing the hiding done in
            // the price block.
            if(list.get(position).on_sale!=null && list.get(position).on_sale.status!=null) {
                if (list.get(position).on_sale.status.equals("1")) {
                    holder.RL_onsale.setVisibility(View.VISIBLE);
                    holder.TV_onsaleEnds.setText("Sale ends on " +list.get(position).on_sale.sale_end_timestamp);
                    if (list.get(position).price.equals("0")) {
                        holder.TV_strikeprice.setVisibility(View.VISIBLE);
                        holder.TV_strikeprice.setText("$" + String.format("%.2f", Double.parseDouble(list.get(position).actual_sale_price.replaceAll(",", ""))));
                        holder.TV_strikeprice.setPaintFlags(holder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else holder.RL_onsale.setVisibility(View.GONE);
            }else holder.RL_onsale.setVisibility(View.GONE);

            // The store id is read from listOfOrder when the title is tapped, not when the row is
            // bound. The transaction is added to the back stack, so Back returns to the screen
            // shown before.
            holder.TV_itemtitle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    MarketPlacePlayerDetail fragment = new MarketPlacePlayerDetail();
                    Bundle args = new Bundle();
                    args.putString("store_id", listOfOrder.get(parentposition).storefront.storefront_id);
                    args.putString("item_type", itemlist.inventory_item_type);
                    args.putString("inventory_item_id", itemlist.inventory_item_id);
                    fragment.setArguments(args);
                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            });

        }
        catch (Exception e)
        {
            BeckettCustomLog.error(e);
        }


    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder
    {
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


        /**
         * ButterKnife fills the view fields here, and they stay null until this call completes.
         */
        public PreferencesViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

    public interface OnItemClickListener
    {
        void onItemClick(int position, String Action, MP_ReviewCartModel.Items itemlist, int cartPos);
    }
}

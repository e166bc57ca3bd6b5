/*
 * Shows related marketplace items as cards in a RecyclerView and tints the price, buttons and
 * compare-seller views with a theme color. A row whose multi_dealer is above zero shows min/max
 * ranges from its compare data and a compare-sellers button. Any other row shows the single item's
 * own values and an add-to-cart button. Cart and compare taps go to OnItemClickListener with a
 * header of "Cart" or "Compare". Taps on the title or card of a single-dealer row replace
 * homeFragmentContainer with a MarketPlacePlayerDetail through the given FragmentManager. Unless
 * fromViewMore is non-empty, only the first two items are listed.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_ShopRelatedItems;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class Storefront_RelatedItemMarketplace extends RecyclerView.Adapter<Storefront_RelatedItemMarketplace.PreferencesViewHolder> {

    /**
     * Binding, getItemCount and the click handlers all read this list by index, so its order
     * decides which item each row and click refers to.
     */
    private ArrayList<MP_ShopRelatedItems.MP_Matches> list;
    private final OnItemClickListener listener;
    private final Context context;
    /**
     * Parsed with Color.parseColor on every bind; a string it cannot parse throws and ends that
     * row's binding in the catch block.
     */
    private String theme_color_code="";
    /**
     * An empty value caps the list at two rows in getItemCount; any other value shows every item.
     */
    private String fromViewMore = "";
    private MP_ShopRelatedItems mpshopRelatedItems;
    private FragmentManager fragmentManager;

    public interface OnItemClickListener {
        /**
         * header is "Cart" or "Compare", and Id is the row's inventory_item_id.
         */
        void onItemClick(int position,String header,String Id);

    }

    /**
     * The list is stored by reference, so later changes to it show up only after the adapter is
     * notified.
     */
    public Storefront_RelatedItemMarketplace(ArrayList<MP_ShopRelatedItems.MP_Matches> list,String theme_color_code, Context context, OnItemClickListener listener, FragmentManager fragmentManager, String fromViewMore) {
        this.list = list;
        this.context = context;
        this.theme_color_code = theme_color_code;
        this.listener = listener;
        this.fragmentManager=fragmentManager;
        this.fromViewMore = fromViewMore;
    }

    @NonNull
    @Override
    public PreferencesViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the layout params resolve.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_collectibles_adapter, parent, false);
        final PreferencesViewHolder viewHolder = new PreferencesViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PreferencesViewHolder holder, final int position) {
        // Every step runs inside this try, so one exception (a null nested field or a bad color)
        // is only logged and skips the rest of the row. A recycled holder can then keep text and
        // visibility left over from its earlier item.
        try{

            holder.TV_title.setText(list.get(position).getItem().title);

            holder.TV_price.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_addcart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
            // The card background is reset on every bind so a recycled holder never keeps a color
            // from elsewhere.
            holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.verylight_grey));

            // A non-empty image URL is loaded through Util with the no-image drawable as
            // placeholder. Otherwise the placeholder is set directly and the animator is switched
            // to child 0.
            if (list.get(position).getItem().image != null && !list.get(position).getItem().image.isEmpty()) {
                Util.showImageWithPicassoWithPlacholder(holder.IV_collectible,list.get(position).getItem().image,context,holder.animator,context.getResources().getDrawable(R.drawable.no_image_beckett));
            }else{
                holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }

            //If Multiple Dealer Available
            if(list.get(position).multi_dealer > 0){
                // Quantities are compared as strings, ignoring case. For example, min "2" and max
                // "5" give "2-5", while "3" and "3" give just "3".
                if(list.get(position).compare.quantity.min_quantity.equalsIgnoreCase(list.get(position).compare.quantity.max_quantity))
                    holder.TV_quantity.setText(list.get(position).compare.quantity.min_quantity);
                else
                    holder.TV_quantity.setText(list.get(position).compare.quantity.min_quantity + "-"+list.get(position).compare.quantity.max_quantity);

                // This is an exact string match, so "1.0" and "1.00" still show as "$1.0 to
                // $1.00". Prices "2.50" and "8.00" give "$2.50 to $8.00".
                if(list.get(position).compare.price.min_price.equals(list.get(position).compare.price.max_price))
                    holder.TV_price.setText("$"+list.get(position).compare.price.max_price);
                else
                    holder.TV_price.setText("$"+list.get(position).compare.price.min_price+" to $"+list.get(position).compare.price.max_price);

                if(list.get(position).compare.condition_id.min_condition_id.equals(list.get(position).compare.condition_id.max_condition_id))
                    holder.TV_condition.setText(list.get(position).compare.condition_id.min_condition_id);
                else
                    holder.TV_condition.setText(list.get(position).compare.condition_id.min_condition_id+" to "+list.get(position).compare.condition_id.max_condition_id);

                // A null or empty minimum print run shows "N/A" whatever the maximum is.
                if(list.get(position).compare.print_run.min_printrun!=null && !list.get(position).compare.print_run.min_printrun.equals("")){
                    if(list.get(position).compare.print_run.min_printrun.equals(list.get(position).compare.print_run.max_printrun))
                        holder.TV_PrintRun.setText(list.get(position).compare.print_run.max_printrun);
                    else
                        holder.TV_PrintRun.setText(list.get(position).compare.print_run.min_printrun + " - " +list.get(position).compare.print_run.max_printrun);
                }
                else
                    holder.TV_PrintRun.setText("N/A");
            }
            //If Single dealer Available
            else{
                // Single-dealer rows take the price and quantity straight from the item, without
                // the empty or null check used for condition and print run.
                holder.TV_price.setText("$"+list.get(position).getItem().price);
                holder.TV_quantity.setText(list.get(position).getItem().quantity);
                if(list.get(position).getItem().condition_id!=null && !list.get(position).getItem().condition_id.equals(""))
                    holder.TV_condition.setText(list.get(position).getItem().condition_id);
                else
                    holder.TV_condition.setText("N/A");

                if(list.get(position).getItem().print_run!=null && !list.get(position).getItem().print_run.equals(""))
                    holder.TV_PrintRun.setText(list.get(position).getItem().print_run);
                else
                    holder.TV_PrintRun.setText("N/A");

            }

            // Team is shared by both row kinds and falls back to "N/A" when null or empty.
            if(list.get(position).getItem().team!=null && !list.get(position).getItem().team.equals(""))
                holder.TV_team.setText(list.get(position).getItem().team);
            else
                holder.TV_team.setText("N/A");

            // Both branches set the visibility of the compare and cart views, because a recycled
            // holder may come from a row of the other kind.
            if(list.get(position).multi_dealer > 0){
                holder.LL_compareseller.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
                holder.VW_compareseller.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));

                holder.LL_compareseller.setVisibility(View.VISIBLE);
                holder.TV_addcart.setVisibility(View.GONE);
                // The seller count is wrapped in parentheses; a total of 4 shows "(4)".
                holder.TV_comparesellercount.setText("("+list.get(position).compare.total+")");
                holder.TV_compareseller.setTextColor(Color.parseColor(theme_color_code));
                holder.TV_comparesellercount.setTextColor(Color.parseColor(theme_color_code));
            }
            else{

                holder.LL_compareseller.setVisibility(View.GONE);
                holder.TV_addcart.setVisibility(View.VISIBLE);
            }

            // Each badge shows only for the exact string "1"; any other value, including null,
            // hides it.
            if("1".equals(list.get(position).getItem().autographed_logo))
                holder.TV_AU.setVisibility(View.VISIBLE);
            else
                holder.TV_AU.setVisibility(View.GONE);

            if("1".equals(list.get(position).getItem().memorabilia_logo))
                holder.TV_MEM.setVisibility(View.VISIBLE);
            else
                holder.TV_MEM.setVisibility(View.GONE);

            if("1".equals(list.get(position).getItem().serial_numbered_logo))
                holder.TV_SER.setVisibility(View.VISIBLE);
            else
                holder.TV_SER.setVisibility(View.GONE);

            if("1".equals(list.get(position).getItem().rookie_logo))
                holder.TV_RC.setVisibility(View.VISIBLE);
            else
                holder.TV_RC.setVisibility(View.GONE);

            // The item's ids, type and name are read now and fixed into the click listeners,
            // together with this position.
            holder.bindclick(listener,position,holder,list.get(position).getItem().inventory_item_id,list.get(position).getItem().storefront_id,list.get(position).getItem().result_type,list.get(position).getItem().storefront_name);
        }
        catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public int getItemCount() {
        // For example, 5 items with an empty fromViewMore give 2 rows; with any other fromViewMore
        // all 5 show, and 1 item shows 1 either way.
        if(list.size() > 2 && fromViewMore.equals("")) {
            return 2;
        } else {
            return list.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * Not static, so click handlers can reach the adapter's list and fragmentManager.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_title;
        public RelativeLayout RL_Card;
        public TextView TV_price;
        public ImageView IV_collectible;
        public TextView TV_addcart;
        public TextView TV_compareseller;
        public TextView TV_comparesellercount;
        public  View VW_compareseller;
        public LinearLayout LL_compareseller;
        public TextView TV_team;
        public TextView TV_PrintRun;
        public TextView TV_condition;
        public TextView TV_quantity;
        public TextView TV_AU;
        public TextView TV_MEM;
        public TextView TV_RC;
        public TextView TV_SER;
        public ViewAnimator animator;
        public RelativeLayout cardLayout;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields through the matching ViewBinder; a missing id fails here, when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, so each new listener replaces the one from the holder's previous
         * position. The holder parameter is the same object this method is called on.
         */
        public void bindclick(final OnItemClickListener listener, final int pos, final PreferencesViewHolder holder, final String inventoryitemid, final String storefrontid, final String itemtype, final String storefrontName) {
            holder.TV_addcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add to cart is handed to the outer listener; nothing is changed locally.
                    listener.onItemClick(pos,"Cart", inventoryitemid);
                }
            });

            holder.LL_compareseller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, "Compare", inventoryitemid);
                }
            });

            holder.TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // multi_dealer is read again at tap time from the position captured at bind.
                    // Multi-dealer rows ignore the tap and are handled through the compare button
                    // instead.
                    if(list.get(pos).multi_dealer <= 0) {
                        MarketPlacePlayerDetail marketPlacePlayerDetail = new MarketPlacePlayerDetail();
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id", storefrontid);
                        bundle.putString("item_type", itemtype);
                        bundle.putString("inventory_item_id", inventoryitemid);
                        marketPlacePlayerDetail.setArguments(bundle);
                        // The detail screen reads store_id, item_type and inventory_item_id from
                        // this bundle. addToBackStack lets the back button return to this list.
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketPlacePlayerDetail).addToBackStack(null).commit();
                    }
                }
            });

            // A tap on the card does the same as a tap on the title, so any change to one handler
            // should be made to both.
            holder.RL_Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(list.get(pos).multi_dealer <=0) {
                        MarketPlacePlayerDetail marketPlacePlayerDetail = new MarketPlacePlayerDetail();
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id", storefrontid);
                        bundle.putString("item_type", itemtype);
                        bundle.putString("inventory_item_id", inventoryitemid);
                        marketPlacePlayerDetail.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketPlacePlayerDetail).addToBackStack(null).commit();
                    }
                }
            });

        }
    }
}

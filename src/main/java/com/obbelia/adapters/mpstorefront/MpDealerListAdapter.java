/*
 * Shows marketplace dealers in a RecyclerView, one row per entry in the list passed to the
 * constructor, and opens a dealer's storefront screen when a row is tapped. onCreateViewHolder
 * inflates the row layout, and the holder binds its view fields. onBindViewHolder fills those
 * fields from the dealer at that position, attaches the tap handler through bindclick, and
 * notifies the scroll listener when the last row is bound. The tap handler packs the dealer's
 * details into a Bundle and swaps in an MPCollectibleList fragment through the FragmentManager.
 */
package com.obbelia.adapters.mpstorefront;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_DealerListModel;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.utils.BeckettCustomLog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MpDealerListAdapter extends RecyclerView.Adapter<MpDealerListAdapter.PreferencesViewHolder> {
    /**
     * Held by reference from the constructor, so rows follow the caller's later changes to it once
     * the adapter is notified.
     */
    private ArrayList<MP_DealerListModel.Mp_Storefront> list;
    private OnScrollLast onScrollLastlistener;
    private FragmentManager fragmentManager;
    /**
     * Scratch values shared by all rows; every bind or tap overwrites them before reading them, so
     * they carry nothing from one row to the next.
     */
    private String DealerOrderTotal = "";
    private String orderfilled = "";
    /**
     * Formats counts with grouping and no fraction digits, e.g. 12345 becomes "12,345" in a locale
     * that groups with commas.
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");


    public MpDealerListAdapter(ArrayList<MP_DealerListModel.Mp_Storefront> data, OnScrollLast onScrollLastlistener, FragmentManager fragmentManager) {
        this.list = data;
        this.onScrollLastlistener = onScrollLastlistener;
        this.fragmentManager = fragmentManager;
    }


    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mp_dealer_search_adapter, parent, false);
        return new PreferencesViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, int position) {
        try {
            final MP_DealerListModel.Mp_Storefront dealerData = list.get(position);
            holder.bindclick(position, holder, dealerData);
            holder.TV_title.setText(dealerData.business_name);
            holder.Tv_dealeryear.setText(dealerData.dealer_since);
            // A null or empty total shows empty text. Otherwise the value must parse as an int; a
            // non-numeric or out-of-range value throws, is logged by the catch below, and this
            // row's remaining views are not set in this pass.
            if(dealerData.dealer_order_total != null && !dealerData.dealer_order_total.equals("")){
                DealerOrderTotal = numberformat.format(Integer.parseInt(dealerData.dealer_order_total));
            }else{
                DealerOrderTotal = "";
            }
            holder.Tv_totalordersfilled.setText(DealerOrderTotal);
            holder.Tv_totalitemsfilled.setText(dealerData.dealer_total_item_filled);
            // A missing rating writes "0.00", but the rating block is hidden just below, so that
            // text is not seen; an empty, non-null rating keeps the block visible with empty text.
            if (dealerData.dealer_overall_rating == null) {
                holder.TV_starrating.setText("0.00");
            } else {
                holder.TV_starrating.setText(dealerData.dealer_overall_rating);
            }
            if (dealerData.dealer_overall_rating == null)
                holder.RL_starrating.setVisibility(View.GONE);
            else
                holder.RL_starrating.setVisibility(View.VISIBLE);


            // The count line is cleared and hidden when empty, so a recycled row does not keep
            // another dealer's line.
            if (!dealerData.dealer_uniq_card_for_sale.equals("")) {
                holder.TV_uniquecard.setVisibility(View.VISIBLE);
                // Only the exact string "true" selects the "Items" wording; any other value,
                // including "True", gives "Cards".
                if (dealerData.hide_additional_information.equals("true")) {
                    holder.TV_uniquecard.setText(Html.fromHtml("More than <font color='#fa891f'>" + dealerData.dealer_uniq_card_for_sale + "</font> Unique Items For Sale."));
                } else {
                    holder.TV_uniquecard.setText(Html.fromHtml("More than <font color='#fa891f'>" + dealerData.dealer_uniq_card_for_sale + "</font> Unique Cards For Sale."));
                }
            } else {
                holder.TV_uniquecard.setText("");
                holder.TV_uniquecard.setVisibility(View.GONE);
            }
            // Fires when the last row binds, e.g. with 20 dealers, binding position 19 calls
            // onScrollEnd(20, 0); it fires again each time that row is rebound.
            if (position >= getItemCount() - 1) onScrollLastlistener.onScrollEnd(getItemCount(), 0);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Turns a null address part into an empty string so the joined address never contains "null".
     */
    private static String addressPart(String part) {
        return part == null ? "" : part;
    }

    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView TV_title;
        public TextView TV_uniquecard;
        public TextView Tv_dealeryear;
        public TextView Tv_totalordersfilled;
        public TextView Tv_totalitemsfilled;
        public TextView TV_starrating;
        public RelativeLayout RL_starrating;
        public RelativeLayout mainLayout;

        public PreferencesViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            // This must run here so the view fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemLayoutView);
        }


        /**
         * A new listener replaces the previous one on every bind, so a tap always opens the dealer
         * most recently bound to this row.
         */
        public void bindclick(final int position, PreferencesViewHolder holder, final MP_DealerListModel.Mp_Storefront itemlist) {
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String address;
                    // Empty parts keep their separators, e.g. street_1 "1 A St", street_2 null,
                    // city "B", state "CD", country "US" and zipcode "12345" give "1 A St , B CD,
                    // US 12345".
                    address = addressPart(itemlist.street_1) + " " + addressPart(itemlist.street_2) + ", " + addressPart(itemlist.city) + " " + addressPart(itemlist.state) + ", " +
                            addressPart(itemlist.country) + " " + addressPart(itemlist.zipcode);
                    MPCollectibleList collectibleList = new MPCollectibleList();
                    Bundle args = new Bundle();
                    args.putString("store_id", itemlist.storefront_id);
                    args.putString("storefront_name", itemlist.name);
                    args.putString("storefront_business_name", itemlist.business_name);
                    args.putString("theme_color_code", itemlist.theme_color_code);
                    args.putString("storefront_logo", itemlist.storefront_logo);
                    args.putString("storefrontdescription", itemlist.description);
                    args.putString("storefronttagline", itemlist.tagline);
                    args.putString("storefrontaddress", address);
                    args.putString("hide_additional_information", itemlist.hide_additional_information);
                    args.putString("dealersince",itemlist.dealer_since);
                    // Uses the same formatting as the row's order count, but a bad number is
                    // caught here and sent as an empty string instead of stopping the tap.
                    if (itemlist.dealer_order_total != null && !itemlist.dealer_order_total.equals("")){
                        try {
                            orderfilled = numberformat.format(Integer.parseInt(itemlist.dealer_order_total));
                        } catch (NumberFormatException e) {
                            orderfilled = "";
                        }
                    }else{
                        orderfilled = "";
                    }
                    args.putString("orderfilled",orderfilled);
                    args.putString("itemsfilled",itemlist.dealer_total_item_filled);
                    args.putString("storefrontvacation", itemlist.storefront_vacation);
                    args.putString("vacationstart", itemlist.vacation_start);
                    args.putString("vacationend", itemlist.vacation_end);
                    args.putString("vacationmessage", itemlist.vacation_message);
                    collectibleList.setArguments(args);
                    // Replaces whatever is in the home container and records the change on the
                    // back stack, so Back returns to this dealer list.
                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, collectibleList).addToBackStack(null).commit();
                }
            });
        }
    }
}

/*
 * Shows a storefront's related items as cards in a RecyclerView, one card per MP_Matches entry in
 * list. onBindViewHolder fills each card from the entry's item fields and tints the price, cart
 * button and dealer name with theme_color_code. It then calls bindclick to attach click handlers.
 * Cart and dealer-name taps go back to the caller through OnItemClickListener. Title, image and
 * detail taps open an MP_storefrontPlayerDetail fragment, which CallStorefrontPlayerDetail builds
 * from the item ids plus storefront data read from the constructor bundle.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_ShopRelatedItems;
import com.obbelia.ui.mpStorefront.MP_storefrontPlayerDetail;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;
import com.tooltip.Tooltip;

import java.util.ArrayList;

public class MPShopRelatedAdapter extends RecyclerView.Adapter<MPShopRelatedAdapter.PreferencesViewHolder> {

    /**
     * The adapter keeps the caller's list reference, so getItemCount sees later changes to that
     * list. The free-shipping tooltip also reads list.get(pos) at tap time.
     */
    private ArrayList<MP_ShopRelatedItems.MP_Matches> list;
    private final Context context;
    private MP_ShopRelatedItems mpshopRelatedItems;
    private final OnItemClickListener listener;
    /**
     * Used only when non-null and non-empty, and then it must be a string Color.parseColor
     * accepts, such as "#1E88E5".
     */
    private String theme_color_code = "";
    private String storefronthighlight = "0";
    private FragmentManager fragmentManager;
    private String Storefrontid="";
    private String storefront_logo ="";
    private String storefront_name ="";
    private String storefront_business_name ="";
    private String storefront_description ="";
    private String storefront_tagline ="";
    private String storefront_address ="";
    private String dealer_since ="";
    private String orders_filled ="";
    private String items_filled ="";
    private Bundle bundle;
    /**
     * storefrontvacation and the three vacation fields keep these defaults unless the constructor
     * bundle has the key storefrontvacation. Once set, they persist across later detail openings.
     */
    private String storefrontvacation="0";
    private String vacationstart="";
    private String vacationend="";
    private String vacationmessage="";
    /**
     * Time, in SystemClock.elapsedRealtime milliseconds, of the last accepted free-shipping tap.
     * It is shared by every row, so a tap on any row's icon within 1000 ms of the last accepted
     * one is ignored.
     */
    private long mLastClickTime = 0;

    /**
     * Nothing is read from bundle here; CallStorefrontPlayerDetail reads it each time a detail
     * screen opens.
     */
    public MPShopRelatedAdapter(ArrayList<MP_ShopRelatedItems.MP_Matches> list, String theme_color_code, Context context, OnItemClickListener listener, FragmentManager supportFragmentManager, Bundle bundle) {
        this.list = list;
        this.context = context;
        this.theme_color_code=theme_color_code;
        this.listener = listener;
        this.fragmentManager = supportFragmentManager;
        this.bundle = bundle;
    }
    @Override
    public MPShopRelatedAdapter.PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's own params while leaving
        // attachment to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.storefront_shoprelated, parent, false);
        return new MPShopRelatedAdapter.PreferencesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MPShopRelatedAdapter.PreferencesViewHolder holder, final int position) {
        // Any exception stops binding at that point and is only logged. Views after that step keep
        // whatever this recycled row showed before. For example, Color.parseColor throws on a
        // malformed theme_color_code.
        try {
            holder.TV_title.setText(list.get(position).getItem().title);
            // The raw price string gets only a "$" prefix, with no formatting or rounding: price
            // "12.50" shows "$12.50".
            holder.TV_price.setText("$" + list.get(position).getItem().price);
            if (theme_color_code != null && !theme_color_code.isEmpty()) {
                holder.TV_price.setTextColor(Color.parseColor(theme_color_code));
                holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));
                holder.TV_addcart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
            }

            // Only "1" shows the badge; any other value, including null, hides it.
            if ("1".equals(list.get(position).item.graded_logo)) {
                holder.IV_grade.setVisibility(View.VISIBLE);
            } else {
                holder.IV_grade.setVisibility(View.GONE);
            }

            if ("1".equals(list.get(position).item.platinum_logo)) {
                holder.IV_platinum.setVisibility(View.VISIBLE);
            } else {
                holder.IV_platinum.setVisibility(View.GONE);
            }

            if ("1".equals(list.get(position).item.new_logo)) {
                holder.IV_new.setVisibility(View.VISIBLE);
            } else {
                holder.IV_new.setVisibility(View.GONE);
            }


            if ("1".equals(list.get(position).item.power_dealer)) {
                holder.IV_powerdealer.setVisibility(View.VISIBLE);
            } else {
                holder.IV_powerdealer.setVisibility(View.GONE);
            }

            // Reset on every bind, so a recycled card never keeps an earlier background.
            holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.verylight_grey));

            // A non-empty image URL goes to the loader together with the animator and a fallback
            // drawable. Otherwise the fallback is set directly and the animator goes back to child
            // 0.
            if (list.get(position).getItem().image != null && !list.get(position).getItem().image.isEmpty()) {
                Util.showImageWithPicassoWithPlacholder(holder.IV_collectible, list.get(position).getItem().image, context,
                        holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
            } else {
                holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }
            holder.TV_quantity.setText(list.get(position).getItem().quantity);
            // Team, print run and condition each fall back to "N/A" when null or empty, so a
            // recycled card never shows the previous item's value.
            if (list.get(position).getItem().team != null && !list.get(position).getItem().team.equals("")) {
                holder.TV_team.setText(list.get(position).getItem().team);
            } else {
                holder.TV_team.setText("N/A");
            }

            if (list.get(position).getItem().print_run != null && !list.get(position).getItem().print_run.equals("")) {
                holder.TV_PrintRun.setText(list.get(position).getItem().print_run);
            } else {
                holder.TV_PrintRun.setText("N/A");
            }

            if (list.get(position).getItem().condition_id != null && !list.get(position).getItem().condition_id.equals("")) {
                holder.TV_condition.setText(list.get(position).getItem().condition_id);
            } else {
                holder.TV_condition.setText("N/A");
            }

            // With free shipping, the message icon is made visible only when a message exists;
            // otherwise it is hidden. Both views are hidden when
            // has_free_shipping is not "1".
            if ("1".equals(list.get(position).item.has_free_shipping)) {
                holder.RL_freeshipping.setVisibility(View.VISIBLE);
                if (list.get(position).item.free_shipping_msg != null && !list.get(position).item.free_shipping_msg.equals("")) {
                    holder.IV_freeshipping_mssg.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_freeshipping_mssg.setVisibility(View.GONE);
                }
            } else {
                holder.IV_freeshipping_mssg.setVisibility(View.GONE);
                holder.RL_freeshipping.setVisibility(View.GONE);
            }


            if (theme_color_code != null && !theme_color_code.isEmpty()) {
                holder.TV_dealerrname.setTextColor(Color.parseColor(theme_color_code));
            }
            // Example: storefront_name "Cards" with storefront_rating "98" shows "Cards (98)"
            // after a bold "Dealer:" label.
            holder.TV_dealerrname.setText(Html.fromHtml("<b>Dealer: </b>" + " " + list.get(position).item.storefront_name + " (" + list.get(position).item.storefront_rating + ")"));
            // The handler captures position as it was at this bind, and so do the handlers set in
            // bindclick.
            holder.TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position, "dealernameclick",list.get(position).getItem().inventory_item_id,list.get(position).getItem().storefront_id);
                }
            });

            // Setting the listeners again on each bind replaces those left on the recycled holder,
            // so the card acts on the item it now shows.
            holder.bindclick(listener,position,holder,list.get(position).getItem().inventory_item_id,list.get(position).getItem().storefront_id,list.get(position).getItem().result_type,list.get(position).getItem().storefront_name);


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * An inner, non-static class, so its click handlers can reach the adapter's list,
     * mLastClickTime and CallStorefrontPlayerDetail.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        public TextView TV_title;
        public TextView TV_price;
        public ImageView IV_collectible;
        public TextView TV_addcart;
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
        public TextView TV_dealerrname;
        ImageView IV_platinum;
        ImageView IV_new;
        ImageView IV_onsale;
        ImageView IV_grade;
        ImageView IV_powerdealer;
        public RelativeLayout RL_freeshipping;
        public RelativeLayout detailLayout;
        public ImageView IV_freeshipping_mssg;

        public PreferencesViewHolder(View view) {
            super(view);
            // Fills every view field through
            // MPShopRelatedAdapter$PreferencesViewHolder$$ViewBinder. A layout missing any of its
            // ids throws here.
            ButterKnife.bind(this, view);
        }

        /**
         * In the only call, from onBindViewHolder, Holder is this same holder. The ids and names
         * are passed as values at bind time, so the cart and detail handlers keep them even if
         * list changes, while the tooltip reads list.get(pos) again.
         */
        public void bindclick(final OnItemClickListener listener, final int pos, final PreferencesViewHolder Holder, final String inventoryitemid, final String storefrontid, final String itemtype, final String storefrontname) {
            Holder.TV_addcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Cart" is one of the two type strings this adapter sends; the other is
                    // "dealernameclick".
                    listener.onItemClick(pos, "Cart", inventoryitemid, storefrontid);
                }
            });

            Holder.TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title, image and detailLayout all open the same detail screen with the same
                    // arguments.
                    CallStorefrontPlayerDetail(storefrontid, itemtype, inventoryitemid, storefrontname);
                }
            });

            Holder.IV_collectible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallStorefrontPlayerDetail(storefrontid, itemtype, inventoryitemid, storefrontname);
                }
            });

            Holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallStorefrontPlayerDetail(storefrontid, itemtype, inventoryitemid, storefrontname);
                }
            });

            Holder.IV_freeshipping_mssg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A tap within 1000 ms of the last accepted one is dropped. With
                        // mLastClickTime at 0, the first tap passes once the device has been up
                        // for more than a second.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        // Records this tap's time. Its own check cannot fail here, because the
                        // check above already passed.
                        checkmultipleclick();
                        // The message comes from list at tap time, so it shows whatever entry is
                        // at pos when the icon is tapped.
                        new Tooltip.Builder(Holder.IV_freeshipping_mssg, R.style.Tooltip2)
                                .setCancelable(true).setDismissOnClick(true)
                                .setCornerRadius(20f)
                                .setGravity(Gravity.BOTTOM)
                                .setText(list.get(pos).item.free_shipping_msg).show();
                    } catch (Exception ex) {
                        BeckettCustomLog.error(ex);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // list must be non-null from construction, because its size is read on every call.
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * position is the position at bind time; inventoryitemid and storefrontid come from that item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String type, String inventoryitemid, String storefrontid);
    }

    /**
     * Builds the detail fragment's arguments from the tapped item plus storefront data copied from
     * the constructor bundle, then swaps the fragment into homeFragmentContainer. fragmentManager
     * must be non-null, and the current layout must contain that container.
     */
    private void CallStorefrontPlayerDetail(String storefrontid, String itemtype, String inventoryitemid, String storefront_name) {
        MP_storefrontPlayerDetail playerDetail = new MP_storefrontPlayerDetail();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so a field becomes null, not its
            // empty default, when the constructor bundle lacks that key.
            storefront_logo = bundle.getString("storefront_logo");
            storefront_description = bundle.getString("storefrontdescription");
            storefront_tagline = bundle.getString("storefronttagline");
            dealer_since = bundle.getString("dealersince");
            orders_filled = bundle.getString("orderfilled");
            items_filled = bundle.getString("itemsfilled");
            storefront_address = bundle.getString("storefrontaddress");
            // Vacation values are copied only when this key is present. Otherwise
            // storefrontvacation stays "0", or keeps whatever an earlier call set.
            if(bundle.containsKey("storefrontvacation")){
                storefrontvacation=bundle.getString("storefrontvacation");
                vacationstart=bundle.getString("vacationstart");
                vacationend=bundle.getString("vacationend");
                vacationmessage=bundle.getString("vacationmessage");
            }

        }
        // This local bundle shadows the field, so the hide_additional_information line below uses
        // this.bundle to reach the constructor bundle.
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storefrontid);
        bundle.putString("item_type", itemtype);
        bundle.putString("inventory_item_id", inventoryitemid);
        bundle.putString("storefront_name", storefront_name);
        bundle.putString("theme_color_code", theme_color_code);
        bundle.putString("wanteditem", "");
        bundle.putString("storefront_logo", storefront_logo);
        bundle.putString("storefrontdescription", storefront_description);
        bundle.putString("storefronttagline", storefront_tagline);
        bundle.putString("storefrontaddress", storefront_address);
        bundle.putString("dealersince", dealer_since);
        bundle.putString("orderfilled", orders_filled);
        bundle.putString("itemsfilled", items_filled);
        bundle.putString("storefrontvacation", storefrontvacation);
        bundle.putString("vacationstart", vacationstart);
        bundle.putString("vacationend", vacationend);
        bundle.putString("vacationmessage", vacationmessage);
        // Null when there is no constructor bundle, or when it lacks the key.
        bundle.putString("hide_additional_information", this.bundle != null ? this.bundle.getString("hide_additional_information") : null);
        playerDetail.setArguments(bundle);
        // addToBackStack lets Back return to this list. commit schedules the replace instead of
        // running it at once.
        fragmentManager.beginTransaction()
                .replace(R.id.homeFragmentContainer, playerDetail)
                .addToBackStack(null).commit();
    }

    // Records the click time unless the previous click was less than a second ago
    public void checkmultipleclick() {
        // Example: taps at 5000 and 5600 ms leave mLastClickTime at 5000, and a tap at 6100 is
        // accepted and stores 6100.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }
}

/*
 * Shows up to two related storefront items as cards in a RecyclerView and opens an item's detail
 * screen when it is tapped. onBindViewHolder copies one match's item fields into the holder: the
 * title, a price tinted with the theme colour, image, team, print run, condition and quantity,
 * plus four badges shown only for flags equal to "1". It then calls bindclick. A cart tap goes to
 * the caller's listener; a title or card tap calls CallStorefrontPlayerDetail. That method copies
 * storefront details from the constructor bundle into the adapter's string fields. It puts them
 * with the item's ids into a fresh argument bundle and swaps in the detail fragment on the back
 * stack.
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

import java.util.ArrayList;

public class Storefront_RelatedItemAdapter extends RecyclerView.Adapter<Storefront_RelatedItemAdapter.PreferencesViewHolder> {

    /**
     * Only the first two entries are ever displayed, because getItemCount caps the count.
     */
    private ArrayList<MP_ShopRelatedItems.MP_Matches> list;
    private final Context context;
    private final Storefront_RelatedItemAdapter.OnItemClickListener listener;
    /**
     * Parsed with Color.parseColor on every bind; a value it cannot parse throws, and the catch in
     * onBindViewHolder then skips the rest of that row.
     */
    private String theme_color_code = "";
    private String storefronthighlight = "0";
    private String Storefrontid = "";
    private String themecolor_code = "";
    /**
     * Filled from the constructor bundle on each detail navigation and forwarded to the detail
     * fragment; they hold "" until the first read and keep the last values read afterwards.
     */
    private String storefront_logo = "", storefront_name = "", storefront_business_name = "",
            storefront_description = "", storefront_tagline = "", storefront_address = "",
            dealer_since = "", orders_filled = "", items_filled = "";
    /**
     * Stays "0" until a constructor bundle that contains the "storefrontvacation" key has been
     * read.
     */
    private String storefrontvacation = "0";
    private String vacationstart = "";
    private String vacationend = "";
    private String vacationmessage = "";

    private MP_ShopRelatedItems mpshopRelatedItems;
    private FragmentManager fragmentManager;
    /**
     * Source of the storefront details copied on navigation; it may be null, in which case the
     * string fields keep their current values.
     */
    private Bundle bundle;

    public Storefront_RelatedItemAdapter(ArrayList<MP_ShopRelatedItems.MP_Matches> list, String theme_color_code, Context context, Storefront_RelatedItemAdapter.OnItemClickListener listener, FragmentManager fragmentManager, Bundle bundle) {
        this.list = list;
        this.context = context;
        this.theme_color_code = theme_color_code;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.bundle = bundle;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mp_collectibles_adapter, parent, false);
        Storefront_RelatedItemAdapter.PreferencesViewHolder holder = new PreferencesViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, int position) {

        // Any exception while filling the row is logged, and the remaining steps for that row,
        // including the click wiring, are skipped.
        try {
            holder.TV_title.setText(list.get(position).getItem().title);
            // The price string is shown after a dollar sign, so a price of "12.50" displays as
            // "$12.50".
            holder.TV_price.setText("$" + list.get(position).getItem().price);
            holder.TV_price.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));
            // The cart control gets the theme colour both as its text colour and as its background
            // tint.
            holder.TV_addcart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
            holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.verylight_grey));
            // A non-null, non-empty image URL is loaded through Util with the placeholder drawable
            // and the animator. Otherwise the placeholder is set directly and the animator is
            // switched to child 0.
            if (list.get(position).getItem().image != null && !list.get(position).getItem().image.isEmpty()) {
                Util.showImageWithPicassoWithPlacholder(holder.IV_collectible, list.get(position).getItem().image, context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));

            } else {
                holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }

            holder.TV_quantity.setText(list.get(position).getItem().quantity);
            // Team, print run and condition each fall back to "N/A" when null or empty.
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

            // Each badge is visible only when its flag is exactly "1"; a null flag throws here and
            // is caught below.
            if (list.get(position).getItem().autographed_logo.equals("1")) {
                holder.TV_AU.setVisibility(View.VISIBLE);
            } else {
                holder.TV_AU.setVisibility(View.GONE);
            }
            if (list.get(position).getItem().memorabilia_logo.equals("1")) {
                holder.TV_MEM.setVisibility(View.VISIBLE);
            } else {
                holder.TV_MEM.setVisibility(View.GONE);
            }
            if (list.get(position).getItem().serial_numbered_logo.equals("1")) {
                holder.TV_SER.setVisibility(View.VISIBLE);
            } else {
                holder.TV_SER.setVisibility(View.GONE);
            }
            if (list.get(position).getItem().rookie_logo.equals("1")) {
                holder.TV_RC.setVisibility(View.VISIBLE);
            } else {
                holder.TV_RC.setVisibility(View.GONE);
            }


            // The item's ids are captured now so the click handlers use this position's item even
            // after the holder is recycled.
            holder.bindclick(listener, position, holder, list.get(position).getItem().inventory_item_id, list.get(position).getItem().storefront_id, list.get(position).getItem().result_type, list.get(position).getItem().storefront_name);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at two, so five matches show 2 rows, one match shows 1, and an empty
        // list shows none.
        if (list.size() > 2) {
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
     * The public fields are assigned by ButterKnife.bind in the constructor and cleared by the
     * binder's unbind.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public TextView TV_title;

        public RelativeLayout RL_Card;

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


        public PreferencesViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Each bind sets new listeners on the same views, replacing those from the holder's
         * previous item.
         */
        public void bindclick(final Storefront_RelatedItemAdapter.OnItemClickListener listener, final int pos, final Storefront_RelatedItemAdapter.PreferencesViewHolder holder, final String inventoryitemid, final String storefrontid, final String itemtype, final String storefrontname) {

            holder.TV_addcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cart tap is handed to the listener with type "Cart", and any further
                    // action is left to the listener.
                    listener.onItemClick(pos, "Cart", inventoryitemid);
                }
            });
            holder.TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping either the title or the whole card opens the same detail screen.
                    CallStorefrontPlayerDetail(storefrontid, itemtype, inventoryitemid, storefrontname);
                }
            });
            holder.RL_Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallStorefrontPlayerDetail(storefrontid, itemtype, inventoryitemid, storefrontname);
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * type tells the receiver which action was tapped; this adapter only ever sends "Cart".
         */
        void onItemClick(int pos, String type, String id);
    }

    private void CallStorefrontPlayerDetail(String storefrontid, String itemtype, String inventoryitemid, String storefrontname) {
        MP_storefrontPlayerDetail fragment = new MP_storefrontPlayerDetail();

        // The values read here are stored in the adapter's fields, so they persist and are reused
        // when a later bundle lacks a key.
        if (bundle != null) {

            storefront_logo = bundle.getString("storefront_logo");
            storefront_description = bundle.getString("storefrontdescription");
            storefront_tagline = bundle.getString("storefronttagline");
            dealer_since = bundle.getString("dealersince");
            orders_filled = bundle.getString("orderfilled");
            items_filled = bundle.getString("itemsfilled");
            storefront_address = bundle.getString("storefrontaddress");
            // The four vacation values are read only when the bundle has "storefrontvacation";
            // otherwise the earlier values or defaults are sent on.
            if (bundle.containsKey("storefrontvacation")) {
                storefrontvacation = bundle.getString("storefrontvacation");
                vacationstart = bundle.getString("vacationstart");
                vacationend = bundle.getString("vacationend");
                vacationmessage = bundle.getString("vacationmessage");
            }
        }

        // This local bundle shadows the field, which is why the constructor bundle is reached as
        // this.bundle below.
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storefrontid);
        bundle.putString("item_type", itemtype);
        bundle.putString("inventory_item_id", inventoryitemid);
        bundle.putString("storefront_name", storefrontname);
        bundle.putString("theme_color_code", theme_color_code);
        // The wanted-item argument is always passed as an empty string.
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
        // Copied from the constructor bundle when there is one, otherwise passed as null.
        bundle.putString("hide_additional_information", this.bundle != null ? this.bundle.getString("hide_additional_information") : null);

        fragment.setArguments(bundle);

        // The detail fragment replaces the home container, and addToBackStack lets the back button
        // return to the view holding this list.
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();

    }


}

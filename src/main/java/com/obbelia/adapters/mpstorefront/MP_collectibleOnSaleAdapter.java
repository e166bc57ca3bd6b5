/*
 * Shows a storefront's on-sale collectibles as RecyclerView rows, one MP_OnSaleMatches entry per
 * row, inflating mp_collectibles_adapter and filling it through PreferencesViewHolder.
 * onBindViewHolder copies the entry's text, image and four badge flags into the row and tints the
 * price and cart controls with theme_color_code. It calls the OnScrollLast listener when the last
 * row is bound. Each bind also installs click handlers: the cart label reports to the caller's
 * OnItemClickListener, and the title opens MP_storefrontPlayerDetail in homeFragmentContainer
 * through the shared FragmentManager.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_CollectibleListModel;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.mpStorefront.MP_storefrontPlayerDetail;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class MP_collectibleOnSaleAdapter extends RecyclerView.Adapter<MP_collectibleOnSaleAdapter.PreferencesViewHolder> {
    private final Context context;
    private final MP_collectibleOnSaleAdapter.OnItemClickListener listener;
    /**
     * Must be a string Color.parseColor accepts, such as "#1A2B3C". It tints the price, the cart
     * text and the cart background, and is passed on to the detail screen.
     */
    private String theme_color_code = "";
    /**
     * The caller's list is held by reference, so getItemCount and onBindViewHolder always read its
     * current contents.
     */
    private ArrayList<MP_CollectibleListModel.MP_OnSaleMatches> storefrontonsalelist;
    private OnScrollLast onScrollLastlistener;
    private FragmentManager fragmentManager;
    /**
     * Forwarded unchanged as the wanteditem argument to MP_storefrontPlayerDetail.
     */
    private String wanteditem = "";
    private String Storefrontid = "";
    private String themecolor_code = "";
    private String storefront_logo = "";
    private String storefront_name = "";
    private String storefront_business_name = "";
    private String storefront_description = "";
    private String storefront_tagline = "";
    private String storefront_address = "";
    private String dealer_since = "";
    private String orders_filled = "";
    private String items_filled = "";
    /**
     * Defaults to "0", and the other vacation fields default to empty strings.
     * CallStorefrontPlayerDetail overwrites them only when the incoming bundle has a
     * storefrontvacation key.
     */
    private String storefrontvacation = "0";
    private String vacationstart = "";
    private String vacationend = "";
    private String vacationmessage = "";
    /**
     * Caller-supplied arguments that CallStorefrontPlayerDetail reads storefront profile values
     * from. It may be null, which that method checks.
     */
    private Bundle bundle;

    /**
     * Only stores references and validates nothing. A null list fails in getItemCount, and a null
     * listener fails when a row is bound or clicked.
     */
    public MP_collectibleOnSaleAdapter(ArrayList<MP_CollectibleListModel.MP_OnSaleMatches> storefrontonsalelist, String theme_color_code, Context context, OnScrollLast onScrollLast, MP_collectibleOnSaleAdapter.OnItemClickListener listener, String wanteditem, FragmentManager fragmentManager, Bundle bundle, String storefront_business_name) {
        this.storefrontonsalelist = storefrontonsalelist;
        this.context = context;
        onScrollLastlistener = onScrollLast;
        this.theme_color_code = theme_color_code;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.wanteditem = wanteditem;
        this.storefront_business_name = storefront_business_name;
        this.bundle = bundle;
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the root's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mp_collectibles_adapter, parent, false);
        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, final int position) {

        // One try covers the whole bind, and the first exception, such as a bad color string or a
        // null badge flag, is logged. Every later step for this row is then skipped, so a recycled
        // holder keeps its old content and click handlers.
        try {
            // This local shadows the list field: this.storefrontonsalelist is the list, and the
            // local is the single entry for this position.
            final MP_CollectibleListModel.MP_OnSaleMatches storefrontonsalelist = this.storefrontonsalelist.get(position);

            holder.TV_title.setText(storefrontonsalelist.title);
            holder.TV_title.setText(storefrontonsalelist.title);
            // The price is shown as given with a dollar sign prepended, so "12.50" displays
            // "$12.50". No rounding or formatting is applied.
            holder.TV_price.setText("$" + storefrontonsalelist.price);


            holder.TV_price.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));
            (holder.TV_addcart.getBackground()).setTint(Color.parseColor(theme_color_code));
            // Without an image URL, the placeholder is set directly and the animator is put back
            // on child 0, so a recycled row does not keep a child from an earlier entry.
            if (storefrontonsalelist.image != null && !storefrontonsalelist.image.isEmpty()) {
                Util.showImageWithPicassoWithPlacholder(holder.IV_collectible, storefrontonsalelist.image, context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
            } else {
                holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }
            // Fires while binding the final row: with 20 entries, binding position 19 calls
            // onScrollEnd(20, 2). It fires again whenever that row is rebound, so the listener
            // sees repeats.
            if (position >= getItemCount() - 1) {

                onScrollLastlistener.onScrollEnd(getItemCount(), 2);
            }
            holder.TV_quantity.setText(storefrontonsalelist.quantity);
            // Team, print run and condition follow one rule: null or "" shows "N/A", and any other
            // value is shown as is. So a single space is displayed rather than replaced.
            if (storefrontonsalelist.team != null && !storefrontonsalelist.team.equals("")){
                holder.TV_team.setText(storefrontonsalelist.team);
            }else {
                holder.TV_team.setText("N/A");
            }

            if (storefrontonsalelist.print_run != null && !storefrontonsalelist.print_run.equals("")){
                holder.TV_PrintRun.setText(storefrontonsalelist.print_run);
            }else {
                holder.TV_PrintRun.setText("N/A");
            }

            if (storefrontonsalelist.condition_id != null && !storefrontonsalelist.condition_id.equals("")){
                holder.TV_condition.setText(storefrontonsalelist.condition_id);
            }else {
                holder.TV_condition.setText("N/A");
            }
            // Badge flags must be non-null because equals is called on the flag itself. "1" shows
            // the view, any other string such as "0" hides it, and null throws into the catch
            // below.
            if (storefrontonsalelist.on_sale.equals("1")){
                holder.IV_onsale.setVisibility(View.VISIBLE);
            }else {
                holder.IV_onsale.setVisibility(View.GONE);
            }

            if (storefrontonsalelist.autographed_logo.equals("1")){
                holder.TV_AU.setVisibility(View.VISIBLE);
            }else {
                holder.TV_AU.setVisibility(View.GONE);
            }
            if (storefrontonsalelist.memorabilia_logo.equals("1")){
                holder.TV_MEM.setVisibility(View.VISIBLE);
            }else {
                holder.TV_MEM.setVisibility(View.GONE);
            }
            if (storefrontonsalelist.serial_numbered_logo.equals("1")){
                holder.TV_SER.setVisibility(View.VISIBLE);
            }else {
                holder.TV_SER.setVisibility(View.GONE);
            }
            if (storefrontonsalelist.rookie_logo.equals("1")){
                holder.TV_RC.setVisibility(View.VISIBLE);
            }else {
                holder.TV_RC.setVisibility(View.GONE);
            }

            // Runs on every bind so a recycled holder gets handlers for its new entry.
            // setOnClickListener replaces the earlier handler rather than adding another.
            holder.bindclick(listener, position, holder, storefrontonsalelist.inventory_item_id, storefrontonsalelist.storefront_id, storefrontonsalelist.result_type,storefrontonsalelist.storefront_name);
        } catch (Exception e) {
            BeckettCustomLog.error(e);

        }
    }


    @Override
    public int getItemCount() {

        // The list must be non-null, and this count also drives the last-row check in
        // onBindViewHolder.
        return storefrontonsalelist.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * bindclick passes "Cart" as action and the entry's inventory_item_id as inventoryitem.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, String action, String inventoryitem);
    }

    /**
     * As an inner class, its click handlers can read the adapter's theme_color_code, wanteditem
     * and fragmentManager.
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
        public ViewAnimator animator;
        ImageView IV_onsale;

        public TextView TV_AU;
        public TextView TV_MEM;
        public TextView TV_RC;
        public TextView TV_SER;


        /**
         * ButterKnife.bind fills the view fields through this holder's ViewBinder before
         * onBindViewHolder reads them. A missing id in the layout makes holder creation throw.
         */
        public PreferencesViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        /**
         * The entry's values are captured by the handlers, so a click uses what was bound at that
         * time. pos is the bind-time position and is not re-read on click.
         */
        public void bindclick(final MP_collectibleOnSaleAdapter.OnItemClickListener listener, final int pos, final PreferencesViewHolder holder, final String inventoryitemid, final String storefront_id, final String itemtype, final String storefront_name) {
            holder.TV_addcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, "Cart", inventoryitemid);
                }
            });

            // Builds a fresh Bundle rather than using the adapter's bundle field, so only these
            // six keys reach the detail screen and the storefront profile keys are absent.
            holder.TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MP_storefrontPlayerDetail mp_storefrontPlayerDetail = new MP_storefrontPlayerDetail();

                    Bundle bundle = new Bundle();

                    bundle.putString("store_id", storefront_id);

                    bundle.putString("item_type", itemtype);
                    bundle.putString("inventory_item_id", inventoryitemid);
                    bundle.putString("storefront_name",storefront_name);

                    bundle.putString("theme_color_code", theme_color_code);
                    bundle.putString("wanteditem", wanteditem);
                    mp_storefrontPlayerDetail.setArguments(bundle);
                    // replace swaps out whatever fragment fills homeFragmentContainer, and
                    // addToBackStack(null) lets Back return to the list. commit is asynchronous
                    // and throws if the manager's state is already saved.
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.homeFragmentContainer, mp_storefrontPlayerDetail)
                            .addToBackStack(null)
                            .commit();
                }
            });

        }
    }

    /**
     * Builds the title click's arguments plus storefront_business_name and the storefront profile
     * and vacation values, then shows MP_storefrontPlayerDetail the same way.
     */
    private void CallStorefrontPlayerDetail(String storefront_id, String itemType, String inventoryitemid, String storefront_name) {

        MP_storefrontPlayerDetail mp_storefrontPlayerDetail = new MP_storefrontPlayerDetail();
        // Bundle.getString returns null for an absent key, so a profile field becomes null, not
        // "", when the caller's bundle lacks it, and that null is forwarded.
        if (bundle != null) {
            storefront_logo = bundle.getString("storefront_logo");
            storefront_description = bundle.getString("storefrontdescription");
            storefront_tagline = bundle.getString("storefronttagline");
            dealer_since = bundle.getString("dealersince");
            orders_filled = bundle.getString("orderfilled");
            items_filled = bundle.getString("itemsfilled");
            storefront_address = bundle.getString("storefrontaddress");
            // Vacation values are read only when storefrontvacation is present. Otherwise the
            // fields keep their earlier values, which are "0" and empty strings on first use.
            if (bundle.containsKey("storefrontvacation")) {
                storefrontvacation = bundle.getString("storefrontvacation");
                vacationstart = bundle.getString("vacationstart");
                vacationend = bundle.getString("vacationend");
                vacationmessage = bundle.getString("vacationmessage");
            }
        }

        // This local shadows the bundle field: from here on, bundle means the outgoing arguments,
        // and the profile values come from the fields just filled.
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storefront_id);
        bundle.putString("item_type", itemType);
        bundle.putString("inventory_item_id", inventoryitemid);
        bundle.putString("storefront_name", storefront_name);
        bundle.putString("storefront_business_name", storefront_business_name);
        bundle.putString("theme_color_code", theme_color_code);
        bundle.putString("wanteditem", wanteditem);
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

        mp_storefrontPlayerDetail.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.homeFragmentContainer, mp_storefrontPlayerDetail)
                .addToBackStack(null)
                .commit();

    }


}

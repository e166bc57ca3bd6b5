/*
 * Shows rows of wanted items in a RecyclerView, each with a title, a price, an image and an
 * add-to-cart text, all coloured with the storefront theme colour. The constructor keeps the list,
 * the colour, the storefront id, a click listener, a FragmentManager and a Bundle of storefront
 * details. onBindViewHolder fills a recycled row and calls bindclick on each bind. bindclick wires
 * the cart text to the listener and the title to CallStorefrontPlayerDetail. That method copies
 * storefront details from the kept Bundle into the fields and opens MP_storefrontPlayerDetail in
 * place of the current screen.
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.mpstorefront.MP_CardsYouWantModel;
import com.obbelia.ui.mpStorefront.MP_storefrontPlayerDetail;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class MP_CardsWantAdapter extends RecyclerView.Adapter<MP_CardsWantAdapter.PreferencesViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept by reference, so getItemCount and binding always reflect that list
     * as the caller holds it.
     */
    private ArrayList<MP_CardsYouWantModel.Rows> list;
    private final OnItemClickListener listener;
    /**
     * This is used only when a title is tapped, to replace the fragment in homeFragmentContainer.
     */
    private FragmentManager fragmentManager;
    private String storefrontid="";
    /**
     * Read-only source of storefront details on each title tap. It may be null, in which case the
     * fields below keep their current values.
     */
    private Bundle bundle;
    private String theme_color_code="";
    private String Storefrontid="";
    /**
     * These fields start as defaults and are overwritten from the kept Bundle on every title tap.
     * Bundle.getString returns null for an absent key, so after a tap a missing key leaves null
     * here, not the default.
     */
    private String storefront_logo = "";
    private String storefront_name="";
    private String storefront_business_name="";
    private String storefront_description="";
    private String storefront_tagline="";
    private String storefront_address="";
    private String dealer_since = "";
    private String orders_filled = "";
    private String items_filled = "";
    /**
     * Stays "0" unless the kept Bundle contains the "storefrontvacation" key.
     */
    private String storefrontvacation = "0";
    private String vacationstart = "";
    private String vacationend = "";
    private String vacationmessage = "";
    public MP_CardsWantAdapter(ArrayList<MP_CardsYouWantModel.Rows> list, String theme_color_code, String storefrontid, Context context, OnItemClickListener listener, FragmentManager fragmentManager, Bundle bundle){
        this.list=list;
        this.context=context;
        this.theme_color_code=theme_color_code;
        this.listener=listener;
        this.fragmentManager=fragmentManager;
        this.storefrontid=storefrontid;
        this.bundle=bundle;
    }
    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but passing parent
        // still applies its layout params.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mp_collectibles_adapter, parent, false);

        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        // Any exception in this block is logged through BeckettCustomLog and the rest of this
        // row's setup is skipped, including the click wiring. One source is Color.parseColor,
        // which throws on a colour string it cannot parse.
        try {
            // Rows are recycled, and nothing in this adapter shows these four containers, so every
            // row is bound with them hidden.
            holder.LL_teams.setVisibility(View.GONE);
            holder.LL_printrun.setVisibility(View.GONE);
            holder.LL_condition.setVisibility(View.GONE);
            holder.LL_quantity.setVisibility(View.GONE);
            holder.TV_title.setText(list.get(position).title);
            // The price is appended after a dollar sign with no formatting, so a price of 12.5
            // shows as "$12.5".
            holder.TV_price.setText("$" + list.get(position).price);
            holder.TV_title.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_price.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));
            // The add-cart background gets the same theme colour as its text, as a tint list that
            // applies in every state.
            holder.TV_addcart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
            // Only a non-null, non-empty URL goes to Util, together with the animator and the
            // no-image drawable.
            if (list.get(position).front_image_url != null && !list.get(position).front_image_url.isEmpty()){
                Util.showImageWithPicassoWithPlacholder(holder.IV_collectible, list.get(position).front_image_url,
                        context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
            }else{
                // Without a URL the placeholder is set directly and the animator is reset to its
                // first child. This way a recycled row does not keep the state left by a previous
                // binding.
                holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }
        // The click handlers are replaced on every bind, so they carry this row's position and
        // ids. The item's item_id_source is passed on as the item type.
        holder.bindclick(listener, position, holder, list.get(position).inventory_item_id,
                storefrontid, list.get(position).item_id_source, list.get(position).storefront_name);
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
    /**
     * From this adapter, title is always the literal "Cart" and storefrontId is the id given to
     * the constructor.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, String title, String InventoryItemId, String storefrontId);
    }
    public class  PreferencesViewHolder extends RecyclerView.ViewHolder {

        // Assigned by MP_CardsWantAdapter$PreferencesViewHolder$$ViewBinder through ButterKnife.bind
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
        public LinearLayout LL_teams;
        public LinearLayout LL_printrun;
        public LinearLayout LL_condition;
        public LinearLayout LL_quantity;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * In the only call shown, holder is this same holder, so the listeners land on this row's
         * own views.
         */
        public void bindclick(final OnItemClickListener listener, final int pos, final PreferencesViewHolder holder, final String inventoryitemid, final String storefrontid, final String itemtype, final String storefrontname) {
            holder.TV_addcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos is the position captured when the row was bound, not the position at the
                    // time of the click.
                    listener.onItemClick(pos, "Cart", inventoryitemid, storefrontid);
                }
            });
            holder.TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallStorefrontPlayerDetail(storefrontid,itemtype, inventoryitemid, storefrontname);
                }
            });
        }
    }

    /**
     * Builds the arguments for MP_storefrontPlayerDetail from the tapped row's values, the theme
     * colour and the storefront details. It then swaps that fragment into homeFragmentContainer.
     */
    private void CallStorefrontPlayerDetail(String storefrontid, String item_type, String inventory_item_id, String storefront_name) {
        MP_storefrontPlayerDetail mp_storefrontPlayerDetail=new MP_storefrontPlayerDetail();
        if(bundle!=null){
            storefront_logo=bundle.getString("storefront_logo");
            storefront_description=bundle.getString("storefrontdescription");
            storefront_tagline=bundle.getString("storefronttagline");
            dealer_since=bundle.getString("dealersince");
            orders_filled=bundle.getString("orderfilled");
            items_filled=bundle.getString("itemsfilled");
            storefront_address=bundle.getString("storefrontaddress");
            // The four vacation values are refreshed only when the key is present. Otherwise they
            // keep the defaults or whatever an earlier tap stored.
            if(bundle.containsKey("storefrontvacation")) {
                storefrontvacation = bundle.getString("storefrontvacation");
                vacationstart = bundle.getString("vacationstart");
                vacationend = bundle.getString("vacationend");
                vacationmessage = bundle.getString("vacationmessage");
            }
        }
        // This local Bundle shadows the field, so from here on bundle means the new fragment
        // arguments, not the constructor's Bundle.
        Bundle bundle=new Bundle();
        bundle.putString("store_id",storefrontid);
        bundle.putString("item_type",item_type);
        bundle.putString("inventory_item_id",inventory_item_id);
        bundle.putString("storefront_name",storefront_name);
        bundle.putString("theme_color_code",theme_color_code);
        // Every detail screen opened from this adapter gets wanteditem set to "1".
        bundle.putString("wanteditem","1");
        bundle.putString("storefront_logo",storefront_logo);
        bundle.putString("storefrontdescription",storefront_description);
        bundle.putString("storefronttagline",storefront_tagline);
        bundle.putString("storefrontaddress",storefront_address);
        bundle.putString("dealersince",dealer_since);
        bundle.putString("orderfilled",orders_filled);
        bundle.putString("itemsfilled",items_filled);
        bundle.putString("storefrontvacation",storefrontvacation);
        bundle.putString("vacationstart",vacationstart);
        bundle.putString("vacationend",vacationend);
        bundle.putString("vacationmessage",vacationmessage);
        mp_storefrontPlayerDetail.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Adding the transaction to the back stack lets Back return to this list instead of
        // leaving the container.
        ft.replace(R.id.homeFragmentContainer, mp_storefrontPlayerDetail).addToBackStack(null).commit();
    }
}

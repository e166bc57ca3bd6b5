/*
 * Shows marketplace collectible listings as cards in a RecyclerView. Rows come from one of two
 * lists, chosen by the storefronthighlight flag, and each card tints its price and cart button
 * with a theme colour. Binding the last row asks for more data. onBindViewHolder fills the views
 * the holder's binder attached, then calls bindclick: cart taps go to the caller's
 * OnItemClickListener, and title or card taps go to CallStorefrontPlayerDetail. That method merges
 * storefront details from the Bundle given at construction into a new Bundle and replaces the home
 * container with an MP_storefrontPlayerDetail fragment. The String fields carry state between
 * binding and navigation.
 */
package com.obbelia.adapters.mpstorefront;

import android.content.Context;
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
import com.obbelia.entity.mpstorefront.MP_CollectibleListModel;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.ui.mpStorefront.MP_storefrontPlayerDetail;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class Mp_collectibleAdapter extends RecyclerView.Adapter<Mp_collectibleAdapter.PreferencesViewHolder>
{

    private final Context context;
    /**
     * Rows used when storefronthighlight is not "1". The adapter only reads this list by position
     * and never changes it, so a caller that edits it must use RecyclerView's notify methods
     * afterwards.
     */
    private ArrayList<MP_CollectibleListModel.MP_Matches> list;
    /**
     * Rows used when storefronthighlight is "1". Only one of the two lists is read at any time, as
     * chosen by that flag.
     */
    private ArrayList<MP_CollectibleListModel.MP_StorefrontHighlightMatches> storefronthighlightlist;
    /**
     * Storefront details held between calls. Most start empty and are overwritten from the bundle
     * in onBindViewHolder and CallStorefrontPlayerDetail; storefronthighlight and
     * storefrontvacation start as "0". Of these, only theme_color_code, storefronthighlight,
     * wanteditem and storefront_business_name are set by the constructor.
     */
    private String theme_color_code = "",wanteditem = "",storefronthighlight = "0",Storefrontid = "",themecolor_code = "",storefront_logo = "",storefront_name = "",storefront_business_name = "",storefront_description = "",storefront_tagline = "",storefront_address = "",hide_additional_information = "",dealer_since = "",orders_filled = "",items_filled = "",storefrontvacation = "0",vacationstart = "",vacationend = "",vacationmessage = "";
    private final OnItemClickListener listener;
    private OnScrollLast onScrollLastlistener;
    private FragmentManager fragmentManager;
    /**
     * Arguments of the hosting screen. They are read for hide_additional_information on every bind
     * and for the storefront details copied into the detail screen. When this is null, the field
     * defaults stay in place.
     */
    private Bundle bundle;

    public interface OnItemClickListener
    {
        /**
         * Receives the row position, the action type ("Cart" from the add-to-cart view in
         * bindclick) and the row's inventory item id.
         */
        void onItemClick(int position, String type,String inventory_item_id);
    }

    /**
     * storefronthighlight must be non-null, because getItemCount and onBindViewHolder compare it
     * with equals. The list that matches the flag must be non-null too. theme_color_code must be a
     * string Color.parseColor accepts, such as "#1A2B3C"; otherwise each row's binding stops at
     * the first parse.
     */
    public Mp_collectibleAdapter(ArrayList<MP_CollectibleListModel.MP_Matches> list,
                                 ArrayList<MP_CollectibleListModel.MP_StorefrontHighlightMatches> storefronthighlightlist,
                                 String storefronthighlight,
                                 String theme_color_code,
                                 Context context,
                                 OnScrollLast onScrollLastlistener,
                                 OnItemClickListener listener,String wanteditem,FragmentManager fragmentManager,
                                 Bundle bundle,String storefront_business_name) {
        this.list = list;
        this.storefronthighlightlist = storefronthighlightlist;
        this.storefronthighlight = storefronthighlight;
        this.context = context;
        this.onScrollLastlistener = onScrollLastlistener;
        this.theme_color_code = theme_color_code;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.wanteditem = wanteditem;
        this.storefront_business_name = storefront_business_name;
        this.bundle = bundle;

    }
    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_collectibles_adapter, parent, false);
        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position)
    {
        try
        {
            // Read before the branch, so both row kinds hide the condition in the same way when
            // the value is "true".
            if(bundle != null)
            {
                hide_additional_information = bundle.getString("hide_additional_information");
            }

            // getItemCount decides the count with the same flag, so position always indexes the
            // list that was counted.
            if(storefronthighlight.equals("1"))
            {
                final MP_CollectibleListModel.MP_StorefrontHighlightMatches list_model = storefronthighlightlist.get(position);

                holder.TV_title.setText(list_model.title);

                holder.TV_title.setText(list_model.title);

                // The price is shown as the raw string after a dollar sign, with no number
                // formatting; for example, price "12.50" shows "$12.50".
                holder.TV_price.setText("$"+list_model.price);

                // Color.parseColor throws IllegalArgumentException on an unknown colour string.
                // The catch at the end then logs it, and the rest of this row, including its click
                // listeners, keeps whatever a recycled holder showed before.
                holder.TV_price.setTextColor(Color.parseColor(theme_color_code));

                holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));

                holder.TV_addcart.getBackground().setTint(Color.parseColor(theme_color_code));

                // When there is an image URL, loading goes through Util with the no-image drawable
                // as placeholder and the row's ViewAnimator passed along. Without a URL, the
                // placeholder is set directly and the animator is switched to child 0.
                if (list_model.image != null && !list_model.image.isEmpty())
                {
                    Util.showImageWithPicassoWithPlacholder(holder.IV_collectible,list_model.image,context,holder.animator,
                            context.getResources().getDrawable(R.drawable.no_image_beckett));
                }
                else
                {
                    holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));

                    holder.animator.setDisplayedChild(0);
                }


                // Fires on every bind of the last row, not only once. For example, with 20 rows,
                // binding position 19 calls onScrollEnd(20, 0); this adapter passes 0 where the
                // feedback adapter passes 1.
                if (position >=  getItemCount() -1)
                {
                    onScrollLastlistener.onScrollEnd(getItemCount(), 0);
                }

                // Quantity is set as given, with no "N/A" fallback, unlike team and print run
                // below.
                holder.TV_quantity.setText(list_model.quantity);

                // A null or empty team shows "N/A" instead.
                if(list_model.team != null && !list_model.team.equals(""))
                {
                    holder.TV_team.setText(list_model.team);
                }
                else
                {
                    holder.TV_team.setText("N/A");
                }

                if(list_model.print_run != null && !list_model.print_run.equals(""))
                {
                    holder.TV_PrintRun.setText(list_model.print_run);
                }
                else
                {
                    holder.TV_PrintRun.setText("N/A");
                }


                // Condition also shows "N/A" when hide_additional_information is "true", even if
                // the item has a condition.
                if(list_model.condition_id != null && !list_model.condition_id.equals("") && !hide_additional_information.equals("true"))
                {
                    holder.TV_condition.setText(list_model.condition_id);
                }
                else
                {
                    holder.TV_condition.setText("N/A");
                }

                // Each badge is visible only when its flag is exactly "1". Any other value, such
                // as "0" or "true", hides it with GONE, so it takes no space in the card.
                if(list_model.autographed_logo.equals("1"))
                {
                    holder.TV_AU.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_AU.setVisibility(View.GONE);
                }

                if(list_model.memorabilia_logo.equals("1"))
                {
                    holder.TV_MEM.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_MEM.setVisibility(View.GONE);
                }
                if(list_model.serial_numbered_logo.equals("1"))
                {
                    holder.TV_SER.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_SER.setVisibility(View.GONE);
                }
                if(list_model.rookie_logo.equals("1"))
                {
                    holder.TV_RC.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_RC.setVisibility(View.GONE);
                }


                // Runs last, so the click listeners are rewired only when every step above
                // succeeded.
                holder.bindclick(listener, position,holder,list_model.inventory_item_id,list_model.storefront_id,
                        list_model.result_type,list_model.storefront_name);
            }
            else
            {
                // Same steps as the highlight branch, applied to an MP_Matches row.
                final MP_CollectibleListModel.MP_Matches list_model = list.get(position);

                holder.TV_title.setText(list_model.title);

                holder.TV_title.setText(list_model.title);

                holder.TV_price.setText("$"+list_model.price);

                holder.TV_price.setTextColor(Color.parseColor(theme_color_code));

                holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));

                holder.TV_addcart.getBackground().setTint(Color.parseColor(theme_color_code));

                if (list_model.image != null && !list_model.image.isEmpty())
                {
                    Util.showImageWithPicassoWithPlacholder(holder.IV_collectible,list_model.image,context,holder.animator,
                            context.getResources().getDrawable(R.drawable.no_image_beckett));
                }
                else
                {
                    holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));

                    holder.animator.setDisplayedChild(0);
                }


                if (position >=  getItemCount() -1)
                {
                    onScrollLastlistener.onScrollEnd(getItemCount(), 0);
                }

                holder.TV_quantity.setText(list_model.quantity);

                if(list_model.team != null && !list_model.team.equals(""))
                {
                    holder.TV_team.setText(list_model.team);
                }
                else
                {
                    holder.TV_team.setText("N/A");
                }

                if(list_model.print_run != null && !list_model.print_run.equals(""))
                {
                    holder.TV_PrintRun.setText(list_model.print_run);
                }
                else
                {
                    holder.TV_PrintRun.setText("N/A");
                }


                if(list_model.condition_id != null && !list_model.condition_id.equals("") && !hide_additional_information.equals("true"))
                {
                    holder.TV_condition.setText(list_model.condition_id);
                }
                else
                {
                    holder.TV_condition.setText("N/A");
                }

                if(list_model.autographed_logo.equals("1"))
                {
                    holder.TV_AU.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_AU.setVisibility(View.GONE);
                }

                if(list_model.memorabilia_logo.equals("1"))
                {
                    holder.TV_MEM.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_MEM.setVisibility(View.GONE);
                }
                if(list_model.serial_numbered_logo.equals("1"))
                {
                    holder.TV_SER.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_SER.setVisibility(View.GONE);
                }
                if(list_model.rookie_logo.equals("1"))
                {
                    holder.TV_RC.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.TV_RC.setVisibility(View.GONE);
                }


                // The listeners capture this position. If rows are inserted or removed without a
                // rebind, the cart callback reports the position from this bind.
                holder.bindclick(listener, position,holder,list_model.inventory_item_id,list_model.storefront_id,
                        list_model.result_type,list_model.storefront_name);
            }
        }
        catch (Exception e)
        {   BeckettCustomLog.error(e);
        }

    }

    @Override
    public int getItemCount() {

        // This is not inside a try, so a null flag or a null selected list throws here instead of
        // being logged.
        if(storefronthighlight.equals("1"))
        {
            return storefronthighlightlist.size();
        }
        else
        {
            return list.size();

        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Holds the views of one card. Its ViewBinder fills the fields through ButterKnife.bind in the
     * constructor, so they are usable as soon as the holder exists.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder
    {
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

        public RelativeLayout RL_Card;


        public PreferencesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets three click listeners on each bind, replacing the previous ones and capturing this
         * bind's values. onBindViewHolder passes the same holder this method runs on. The
         * add-to-cart view reports to listener with type "Cart"; the title and the whole card both
         * open the detail screen.
         */
        public void bindclick(final OnItemClickListener listener,
                              final int pos, final PreferencesViewHolder holder,
                              final String inventoryitemid,
                              final String storefrontid,
                              final String itemtype,
                              final String storefrontname) {
            holder.TV_addcart.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onItemClick(pos,"Cart",inventoryitemid);

                }
            });

            holder.TV_title.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    CallStorefrontPlayerDetail(storefrontid,itemtype,inventoryitemid,storefrontname);
                }
            });

            holder.RL_Card.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    CallStorefrontPlayerDetail(storefrontid,itemtype,inventoryitemid,storefrontname);
                }
            });
        }
    }

    /**
     * Opens MP_storefrontPlayerDetail for one item. It first refreshes the storefront fields from
     * the adapter's bundle, then copies them, together with the item's ids, into a new argument
     * bundle. It then replaces the home container with the new fragment. fragmentManager must be
     * non-null.
     */
    private void CallStorefrontPlayerDetail(String storefrontid,String itemtype,String inventoryitemid,String storefrontname)
    {
        MP_storefrontPlayerDetail frag = new MP_storefrontPlayerDetail();

        if(bundle != null)
        {
            storefront_logo = bundle.getString("storefront_logo");
            storefront_description = bundle.getString("storefrontdescription");
            storefront_tagline = bundle.getString("storefronttagline");
            dealer_since = bundle.getString("dealersince");
            orders_filled = bundle.getString("orderfilled");
            items_filled = bundle.getString("itemsfilled");
            storefront_address = bundle.getString("storefrontaddress");
            hide_additional_information = bundle.getString("hide_additional_information");

            // Vacation values are copied only when the key exists. Otherwise, the defaults ("0"
            // and empty) or the values from an earlier call are sent on.
            if (bundle.containsKey("storefrontvacation"))
            {
                storefrontvacation = bundle.getString("storefrontvacation");
                vacationstart = bundle.getString("vacationstart");
                vacationend = bundle.getString("vacationend");
                vacationmessage = bundle.getString("vacationmessage");
            }
        }

        // This local shadows the bundle field, so every put below goes to the new argument bundle
        // and the adapter's own bundle stays unchanged.
        Bundle bundle = new Bundle();

        bundle.putString("store_id",storefrontid);

        bundle.putString("item_type",itemtype);

        bundle.putString("inventory_item_id",inventoryitemid);

        bundle.putString("storefront_name",storefrontname);

        bundle.putString("storefront_business_name",storefront_business_name);

        bundle.putString("theme_color_code",theme_color_code);

        // Takes wanteditem from the static field on MPCollectibleList, not from this adapter's
        // wanteditem field set in the constructor.
        bundle.putString("wanteditem",MPCollectibleList.wanteditem);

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

        bundle.putString("hide_additional_information",hide_additional_information);

        frag.setArguments(bundle);

        // replace removes the fragment currently in homeFragmentContainer, and
        // addToBackStack(null) lets Back restore it. commit schedules the change rather than
        // running it at once.
        fragmentManager.beginTransaction()
                .replace(R.id.homeFragmentContainer, frag)
                .addToBackStack(null)
                .commit();
    }
}

/*
 * Shows a store's related marketplace items as cards in a RecyclerView, with a collapsible nested
 * list of competing sellers for items offered by several dealers. The list is limited to two rows
 * unless it was opened in "view more" mode. onBindViewHolder fills each card from its MP_Matches
 * entry, showing ranges for multi-dealer items and single-listing details otherwise.
 * PreferencesViewHolder.bindclick then wires the card's taps to the outer OnItemClickListener, to
 * a detail fragment or to the compare-sellers toggle. The toggle either reuses compare matches
 * already stored on the row or fetches them from search_mp_item, stores them and refreshes the
 * whole adapter. comparesellerposition and mLastClickTime are shared across all rows.
 */
package com.obbelia.adapters.mpstorefront;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.apiCallVolley.CallWebForService;
import com.obbelia.apiCallVolley.CommonFunctions;
import com.obbelia.apiCallVolley.MyServiceListener;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_CompareModel;
import com.obbelia.entity.mpstorefront.MP_ShopRelatedItems;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The adapter also serves as the long-click listener handed to each nested
 * Storefront_CompareAdapter, and its implementation below ignores those events.
 */
public class MPShopRelatedMarketplaceAdapter extends RecyclerView.Adapter<MPShopRelatedMarketplaceAdapter.PreferencesViewHolder> implements Storefront_CompareAdapter.OnItemLongClickListener{

    final SharedPreferences mSharedPreference;
    private final OnItemClickListener listener;
    private final Context context;
    private ArrayList<MP_ShopRelatedItems.MP_Matches> list;
    /**
     * Holds the most recent parsed compare response; every successful fetch overwrites it,
     * whichever row started the request.
     */
    private MP_CompareModel result;
    private ArrayList<MP_CompareModel.MP_Matches> comparelist;
    private String token;
    private String userId;
    private String apiVtoken;
    private CommonFunctions commonFunctions;
    private HomeLauncherActivity activity;
    /**
     * Every bind passes this to Color.parseColor, so it must be a color string such as "#1A73E8".
     * An unparseable value throws, and the catch in onBindViewHolder logs it, leaving the rest of
     * that row unbound.
     */
    private String theme_color_code = "";
    /**
     * An empty value selects the compact mode that getItemCount caps at two rows, and any other
     * value shows every item. getItemCount dereferences it, so it must not be null.
     */
    private String fromViewMore = "";
    /**
     * Holds the nested adapter built most recently, either in onBindViewHolder or in
     * setCompareListAdapter.
     */
    private Storefront_CompareAdapter adapter;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. The compare
     * toggle and the free-shipping tooltip share it, so a tap on either blocks both for two
     * seconds.
     */
    private long mLastClickTime = 0L;
    /**
     * Position of the one row whose compare list may be displayed. On its next bind, any other row
     * marked expanded is collapsed.
     */
    private int comparesellerposition=0;

    private FragmentManager fragmentManager;

    /**
     * context must be a HomeLauncherActivity because it is cast here, and the compare toggle uses
     * it for the network check. userId and token are read once from default shared preferences,
     * are null if never stored, and are passed with every compare request.
     */
    public MPShopRelatedMarketplaceAdapter(ArrayList<MP_ShopRelatedItems.MP_Matches> dataitem, String theme_color_code, Context context, OnItemClickListener listener, FragmentManager fragmentManager, String fromViewMore) {
        this.list = dataitem;
        this.context = context;
        this.theme_color_code = theme_color_code;
        this.listener = listener;
        this.fragmentManager=fragmentManager;
        this.fromViewMore = fromViewMore;
        activity = (HomeLauncherActivity) context;
        commonFunctions = new CommonFunctions(context);
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        userId = mSharedPreference.getString("userId", null);
        token = mSharedPreference.getString("token", null);
    }


    /**
     * Inflate the item layout
     *
     * @param parent
     * @param viewType
     * @return PreferencesViewHolder
     */
    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storefront_shoprelated, parent, false);

        return new PreferencesViewHolder(view);
    }


    /**
     * Bind the item data to the row
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {

        try {
            // Each check sets its views in both branches because holders are recycled, so state
            // left over from a previous item must be cleared explicitly. Any exception stops
            // binding for this row and is logged by the catch at the end. The views not yet
            // reached keep whatever the holder's previous item set.
            holder.TV_title.setText(list.get(position).getItem().title);
            // Each *_logo and flag field is compared with "1"; a null field counts as not "1".
            if("1".equals(list.get(position).item.graded_logo)){
                holder.IV_grade.setVisibility(View.VISIBLE);
            } else {
                holder.IV_grade.setVisibility(View.GONE);
            }
            holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));
            holder.TV_addcart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
            holder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.verylight_grey));
            // A non-empty image URL is loaded with a placeholder through the animator. Otherwise
            // the placeholder is set directly and the animator is switched to its first child.
            if (list.get(position).getItem().image != null && !list.get(position).getItem().image.isEmpty()) {
                Util.showImageWithPicassoWithPlacholder(holder.IV_collectible, list.get(position).getItem().image, context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
            } else {
                holder.IV_collectible.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }
            if (list.get(position).getItem().team != null && !list.get(position).getItem().team.equals("")) {
                holder.TV_team.setText(list.get(position).getItem().team);
            } else {
                holder.TV_team.setText("N/A");
            }
            holder.TV_dealerrname.setTextColor(Color.parseColor(theme_color_code));
            if ("1".equals(list.get(position).getItem().autographed_logo)) {
                holder.TV_AU.setVisibility(View.VISIBLE);
            } else {
                holder.TV_AU.setVisibility(View.GONE);
            }
            if ("1".equals(list.get(position).getItem().memorabilia_logo)) {
                holder.TV_MEM.setVisibility(View.VISIBLE);
            } else {
                holder.TV_MEM.setVisibility(View.GONE);
            }
            if ("1".equals(list.get(position).getItem().serial_numbered_logo)) {
                holder.TV_SER.setVisibility(View.VISIBLE);
            } else {
                holder.TV_SER.setVisibility(View.GONE);
            }
            if ("1".equals(list.get(position).getItem().rookie_logo)) {
                holder.TV_RC.setVisibility(View.VISIBLE);
            } else {
                holder.TV_RC.setVisibility(View.GONE);
            }
            if("1".equals(list.get(position).item.on_sale)){
                holder.IV_onsale.setVisibility(View.VISIBLE);
            } else {
                holder.IV_onsale.setVisibility(View.GONE);
            }
            // multi_dealer above zero marks an item sold by several dealers. The card then shows
            // min-to-max ranges from compare and the compare-sellers bar instead of the cart
            // button, and the dealer-specific badges are hidden.
            if(list.get(position).multi_dealer>0){
                if(list.get(position).compare.price.min_price.equals(list.get(position).compare.price.max_price)){
                    // Equal ends collapse to one value: min "4.99" and max "4.99" give "$4.99",
                    // while "4.99" and "12.00" give "$4.99 to $12.00".
                    holder.TV_price.setText("$"+list.get(position).compare.price.max_price);
                }else{
                    holder.TV_price.setText("$"+list.get(position).compare.price.min_price+" to $"+list.get(position).compare.price.max_price);
                }
                // Quantity ranges use a bare hyphen, so min "1" and max "3" show "1-3". This
                // comparison ignores case, unlike the price and condition checks.
                if (list.get(position).compare.quantity.min_quantity.equalsIgnoreCase(list.get(position).compare.quantity.max_quantity)) {
                    holder.TV_quantity.setText(list.get(position).compare.quantity.min_quantity);
                } else {
                    holder.TV_quantity.setText(list.get(position).compare.quantity.min_quantity + "-" + list.get(position).compare.quantity.max_quantity);
                }
                if(list.get(position).compare.condition_id.min_condition_id.equals(list.get(position).compare.condition_id.max_condition_id)){
                    holder.TV_condition.setText(list.get(position).compare.condition_id.min_condition_id);
                }else{
                    holder.TV_condition.setText(list.get(position).compare.condition_id.min_condition_id+" to "+list.get(position).compare.condition_id.max_condition_id);
                }
                // A null or empty minimum print run shows "N/A" whatever the maximum is. Otherwise
                // "100" and "250" give "100 - 250".
                if(list.get(position).compare.print_run.min_printrun != null && !list.get(position).compare.print_run.min_printrun.equals("")){
                    if(list.get(position).compare.print_run.min_printrun.equals(list.get(position).compare.print_run.max_printrun)){

                        holder.TV_PrintRun.setText(list.get(position).compare.print_run.max_printrun);
                    }else{
                        holder.TV_PrintRun.setText(list.get(position).compare.print_run.min_printrun+" - "+list.get(position).compare.print_run.max_printrun);
                    }
                }else{
                    holder.TV_PrintRun.setText("N/A");
                }
                holder.LL_CompareSeller.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
                holder.VW_compareseller.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
                holder.LL_compareseller.setVisibility(View.VISIBLE);
                holder.RL_cart.setVisibility(View.GONE);
                // compare.total is shown in parentheses next to the compare label, so 4 gives
                // "(4)".
                holder.TV_comparesellercount.setText("("+list.get(position).compare.total+")");
                holder.TV_compareseller.setTextColor(Color.parseColor(theme_color_code));
                holder.TV_comparesellercount.setTextColor(Color.parseColor(theme_color_code));
                holder.TV_dealerrname.setText(Html.fromHtml("<b>Dealer: </b> " +"Various"));
                // Clears any listener that a recycled holder still carries from a single-dealer
                // item, so tapping the "Various" dealer line does nothing.
                holder.TV_dealerrname.setOnClickListener(null);
                holder.IV_platinum.setVisibility(View.GONE);
                holder.IV_new.setVisibility(View.GONE);
                holder.IV_powerdealer.setVisibility(View.GONE);
                holder.RL_freeshipping.setVisibility(View.GONE);
                holder.TV_dealeronvacation.setVisibility(View.GONE);
            }else{
                // Single-dealer items show the listing's own price, quantity, badges and dealer,
                // and the add-to-cart area takes the place of the compare bar.
                holder.TV_price.setText("$" + list.get(position).getItem().price);
                holder.TV_quantity.setText(list.get(position).getItem().quantity);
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
                if (list.get(position).getItem().condition_id != null && !list.get(position).getItem().condition_id.equals("")) {
                    holder.TV_condition.setText(list.get(position).getItem().condition_id);
                } else {
                    holder.TV_condition.setText("N/A");
                }
                if ("1".equals(list.get(position).item.power_dealer)) {
                    holder.IV_powerdealer.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_powerdealer.setVisibility(View.GONE);
                }
                // When the dealer is in vacation mode, its message is shown and the add-to-cart
                // button is disabled and greyed. The else branch re-enables the button and
                // restores the theme color, because an earlier item may have disabled this holder.
                if ("1".equalsIgnoreCase(list.get(position).item.vacation_mode)) {
                    holder.TV_dealeronvacation.setVisibility(View.VISIBLE);
                    holder.TV_dealeronvacation.setText(list.get(position).item.vacation_message);
                    holder.TV_addcart.setEnabled(false);
                    holder.TV_addcart.setTextColor(context.getResources().getColor(R.color.black_30));
                    holder.TV_addcart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_30)));
                } else {
                    holder.TV_dealeronvacation.setVisibility(View.GONE);
                    holder.TV_dealeronvacation.setText("");
                    holder.TV_addcart.setEnabled(true);
                    holder.TV_addcart.setTextColor(Color.parseColor(theme_color_code));
                    holder.TV_addcart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
                }
                if (list.get(position).getItem().print_run != null && !list.get(position).getItem().print_run.equals("")) {
                    holder.TV_PrintRun.setText(list.get(position).getItem().print_run);
                } else {
                    holder.TV_PrintRun.setText("N/A");
                }
                // The info icon appears only when free shipping is flagged and a non-empty message
                // exists. Tapping it opens that message in the tooltip set up in bindclick.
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
                // The dealer line reads as a bold "Dealer:", then the store name, then its rating
                // in parentheses.
                holder.TV_dealerrname.setText(Html.fromHtml("<b>Dealer: </b> " + list.get(position).item.storefront_name+" ("+list.get(position).item.storefront_rating+")"));
                holder.LL_compareseller.setVisibility(View.GONE);
                holder.RL_cart.setVisibility(View.VISIBLE);
                // The click reports the tag "dealernameclick" to the outer listener, with this
                // row's inventory and storefront ids and the position captured at bind time.
                holder.TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position, "dealernameclick", list.get(position).getItem().inventory_item_id, list.get(position).getItem().storefront_id);
                    }
                });


            }
            // The nested list is rebuilt on a bind only when all of these hold: the row is marked
            // expanded, its compare data was fetched ("yes") and it is the row recorded in
            // comparesellerposition. A fresh Storefront_CompareAdapter is created over the row's
            // stored matches, with nested scrolling off so that the outer list does the scrolling.
            if(list.get(position).isExpanded()&& list.get(position).getExpandedResponse()!=null&& list.get(position).getExpandedResponse().equalsIgnoreCase("yes")&& comparesellerposition==position){
                adapter = new Storefront_CompareAdapter(list.get(position).getComparematches(), list, context, fragmentManager,position, MPShopRelatedMarketplaceAdapter.this, theme_color_code);
                holder.RV_Compare_searchlist.setLayoutManager(new LinearLayoutManager(context));
                holder.RV_Compare_searchlist.setNestedScrollingEnabled(false);
                holder.RV_Compare_searchlist.setAdapter(adapter);
                holder.RV_Compare_searchlist.setVisibility(View.VISIBLE);
                holder.IV_up.setVisibility(View.VISIBLE);
                // The arrow's tint follows the highlight flag of the first compare match, and the
                // tint call is skipped below Lollipop.
                if(list.get(position).getComparematches().get(0).item.highlight.equals("1")){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_bg)));
                }
                else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_normalbg)));
                }

                holder.TV_compareseller.setText("COMPARE SELLERS -");
            }else{
                // Any row that fails the condition is forced back to collapsed, so expanding one
                // row closes a previously expanded row on the next refresh.
                list.get(position).setExpanded(false);
                holder.RV_Compare_searchlist.setVisibility(View.GONE);
                holder.IV_up.setVisibility(View.GONE);
                holder.TV_compareseller.setText("COMPARE SELLERS +");
            }

            // Listeners are reattached on every bind, so their captured position and ids match the
            // item now shown in this holder.
            holder.bindclick(listener, position, holder, list.get(position).getItem().inventory_item_id, list.get(position).getItem().storefront_id, list.get(position).getItem().result_type, list.get(position).getItem().storefront_name);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Number of rows; at most two unless opened from "view more"
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        // With five items and fromViewMore "" this returns 2. With the same five items and any
        // non-empty fromViewMore it returns 5.
        if(list.size()>2 && fromViewMore.equals("")){
            return 2;
        }
        return list.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    // set search inner adapter
    private void setCompareListAdapter(PreferencesViewHolder holder, MP_CompareModel result, int position, List<MP_ShopRelatedItems.MP_Matches> data) {
        // Runs after a successful compare fetch and copies the response matches into a new list
        // stored on the row, so later toggles reuse them without another request. With at least
        // one match it shows the nested list and arrow, then refreshes the whole adapter. That
        // refresh rebuilds the nested adapter through the expanded branch of onBindViewHolder.
        // With no matches it puts the row back in the collapsed state.
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.RV_Compare_searchlist.setLayoutManager(linearLayoutManager);
            holder.RV_Compare_searchlist.setNestedScrollingEnabled(true);
            comparelist = new ArrayList<>();
            comparelist.addAll(result.getResult().matches);
            data.get(position).setComparematches(comparelist);

            if (comparelist.size() > 0) {
                holder.IV_up.setVisibility(View.VISIBLE);
                if(data.get(position).getComparematches().get(0).item.highlight.equals("1")){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_bg)));
                }
                else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_normalbg)));
                }

                holder.TV_compareseller.setText("COMPARE SELLERS -");
                holder.RV_Compare_searchlist.setVisibility(View.VISIBLE);
                adapter = new Storefront_CompareAdapter(data.get(position).getComparematches(), data, context,fragmentManager,position, MPShopRelatedMarketplaceAdapter.this, theme_color_code);
                holder.RV_Compare_searchlist.setAdapter(adapter);
                // This refresh rebinds every row, which also collapses any other row that was
                // marked expanded.
                notifyDataSetChanged();
            } else {
                data.get(position).setExpanded(false);
                holder.IV_up.setVisibility(View.GONE);
                holder.TV_compareseller.setText("COMPARE SELLERS +");
                holder.RV_Compare_searchlist.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * View Holder
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        public TextView TV_title;
        public TextView TV_team;
        public TextView TV_price;
        public ImageView IV_collectible;
        public TextView TV_addcart;
        public RelativeLayout RL_cart;
        public TextView TV_compareseller;
        public TextView TV_comparesellercount;
        public View VW_compareseller;
        public LinearLayout LL_compareseller;
        public LinearLayout LL_CompareSeller;
        public TextView TV_PrintRun;
        public TextView TV_quantity;
        public TextView TV_condition;
        public TextView TV_AU;
        public TextView TV_MEM;
        public TextView TV_RC;
        public TextView TV_SER;
        public ViewAnimator animator;
        public RelativeLayout cardLayout;
        public RelativeLayout detailLayout;
        public TextView TV_dealerrname;
        public TextView TV_dealeronvacation;
        RecyclerView RV_Compare_searchlist;
        ImageView IV_up;
        ImageView IV_platinum;
        ImageView IV_new;
        ImageView IV_onsale;
        ImageView IV_grade;
        ImageView IV_powerdealer;
        public RelativeLayout RL_freeshipping;
        public ImageView IV_freeshipping_mssg;

        /**
         * ButterKnife.bind fills every view field from convertView, so the layout inflated in
         * onCreateViewHolder must contain all the ids the binder requires.
         */
        public PreferencesViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

        }


        /**
         * Bind the listener on your listed items and expand the search inner adapter accordingly
         * @param listener
         * @param pos
         * @param holder
         * @param inventoryitemid
         * @param storefrontid
         * @param itemtype
         * @param storefrontname
         */

        public void bindclick(final OnItemClickListener listener, final int pos, PreferencesViewHolder holder, String inventoryitemid, String storefrontid, String itemtype, String storefrontname) {

            // Add to cart is reported to the outer listener with the tag "Cart"; the adapter
            // itself changes no cart state.
            holder.TV_addcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, "Cart", inventoryitemid, storefrontid);
                }
            });

            // Toggles this row's compare-sellers list. Without a network connection it only shows
            // a dialog, and any exception shows a generic request-not-processed dialog.
            holder.LL_compareseller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(activity.isNetworkAvailable()){
                            // This debounces taps. checkmultipleclick moves mLastClickTime only
                            // when at least two seconds have passed, so an unchanged value means
                            // the tap came too soon and is dropped. With the last accepted tap at
                            // 10000 ms, a tap at 11500 is ignored and one at 12500 goes through.
                            long lastClickTime = mLastClickTime;
                            checkmultipleclick();
                            if (lastClickTime == mLastClickTime) {
                                return;
                            }
                            if(!list.get(pos).isExpanded()){
                                comparesellerposition=pos;
                                // Matches fetched earlier for this row are reused without a new
                                // request, and the row is marked expanded only if there is at
                                // least one.
                                if(list.get(pos).getExpandedResponse()!=null&&list.get(pos).getExpandedResponse().equalsIgnoreCase("yes")){
                                    if(list.get(pos).getComparematches().size()>0){
                                        list.get(pos).setExpanded(true);
                                        // For more than five matches the refresh goes through
                                        // AsyncTaskRunner, which covers it with a progress dialog
                                        // held for one second. Smaller lists refresh at once.
                                        if(list.get(pos).getComparematches().size()>5){
                                            new AsyncTaskRunner(1000).execute();
                                        }else{
                                            notifyDataSetChanged();
                                        }
                                    }
                                }else{
                                    // When nothing has been fetched yet, this requests the
                                    // matches. Expansion happens in the success callback, so the
                                    // row stays collapsed while the call is pending or if it
                                    // fails.
                                    getCompareSearchData(holder, outerAdapter().list,pos,list.get(pos).item_id,list.get(pos));
                                }
                            }else{
                                // A tap on an expanded row collapses it, and the rebind hides the
                                // nested list.
                                list.get(pos).setExpanded(false);
                                notifyDataSetChanged();
                            }
                        }else{
                            BaseFragment.dialgueWithButtonadapter(context,"No Internet Connection");
                        }
                    }catch (Exception e){
                        BaseFragment.dialgueWithButtonadapter(context,context.getString(R.string.request_not_processed));
                    }
                }
            });

            // The title, the image and the detail area all open the same detail screen, which does
            // nothing for multi-dealer items.
            holder.TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToMarketplacePlayerDetail(pos,inventoryitemid,storefrontid,itemtype);
                }
            });

            holder.IV_collectible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToMarketplacePlayerDetail(pos,inventoryitemid,storefrontid,itemtype);
                }
            });
            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToMarketplacePlayerDetail(pos,inventoryitemid,storefrontid,itemtype);
                }
            });
            holder.IV_freeshipping_mssg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the same two-second window as the compare toggle.
                        // checkmultipleclick then records this tap, so a tooltip or compare tap
                        // within the next two seconds is ignored.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return;
                        }
                        checkmultipleclick();
                        new Tooltip.Builder(holder.IV_freeshipping_mssg, R.style.Tooltip2)
                                .setCancelable(true)
                                .setDismissOnClick(true)
                                .setCornerRadius(20f)
                                .setGravity(Gravity.BOTTOM)
                                .setText(list.get(pos).item.free_shipping_msg)
                                .show();
                    }catch (Exception e){
                        BeckettCustomLog.error(e);
                    }
                }
            });




        }


        /**
         * Used when we click on the title, the collectable image or the detail area
         * @param pos
         * @param inventory_item_id
         * @param storefrontid
         * @param itemtype
         */
        private void moveToMarketplacePlayerDetail(int pos,String inventory_item_id,String storefrontid,String itemtype){
            // Only single-dealer rows open a detail screen. The fragment receives the store id,
            // item type and inventory item id, replaces the home container, and is added to the
            // back stack so Back returns to this list.
            if(list.get(pos).multi_dealer<=0){
                MarketPlacePlayerDetail marketplace = new MarketPlacePlayerDetail();
                Bundle marketbundle = new Bundle();
                marketbundle.putString("store_id", storefrontid);
                marketbundle.putString("item_type", itemtype);
                marketbundle.putString("inventory_item_id",inventory_item_id);
                marketplace.setArguments(marketbundle);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketplace).addToBackStack(null).commit();
            }
        }




        /**
         * Service :- used when we want the data to be expanded
         * @param holder
         * @param data
         * @param position
         * @param itemid
         * @param item
         */

        private void getCompareSearchData(PreferencesViewHolder holder, List<MP_ShopRelatedItems.MP_Matches> data, int position, String itemid, MP_ShopRelatedItems.MP_Matches item) {
            try {
                // Each request generates a fresh access token for the search_mp_item name, and the
                // same name completes the URL.
                apiVtoken = Util.generateAccessToken("search_mp_item");
                String mURLsearch = SysSettings.BASE_URL_MARKETPLACE + "search_mp_item";
                // The request carries this row's item_id and the userId and token read in the
                // constructor. The listener below receives the raw response string.
                CallWebForService andSearchAPI = new CallWebForService("yes", context, mURLsearch,
                        commonFunctions.CompareSearchItemParam(apiVtoken, userId, token, "compare", "mp", "0", "true", "1", itemid, "", null), new MyServiceListener() {
                    @Override
                    public void onSuccess(String response) {

                        try {
                            Gson gson = new Gson();
                            // The same response is parsed twice: as CommonResponseVo for the
                            // status code, and as MP_CompareModel for the matches, which is kept
                            // in result.
                            CommonResponseVo commonResponseVo = gson.fromJson(response, CommonResponseVo.class);
                            result = gson.fromJson(response, MP_CompareModel.class);
                            if (result.getStatus()) {
                                try {
                                    JSONObject jresponse = new JSONObject(response);
                                    JSONObject jresult = jresponse.getJSONObject("result");
                                    // Marks the tapped item expanded and records "yes" on the
                                    // row's data entry so later toggles reuse the data. It also
                                    // claims comparesellerposition before the nested list is
                                    // built.
                                    item.setExpanded(true);
                                    data.get(position).setExpandedResponse("yes");
                                    comparesellerposition=position;
                                    setCompareListAdapter(holder, result, position, data);
                                } catch (JsonSyntaxException e) {
                                    BeckettCustomLog.error(e);
                                } catch (Exception e) {
                                    BeckettCustomLog.error(e);
                                }
                            } else {
                                // A failed status with code E_105 shows the logout dialog. Other
                                // failure codes show nothing to the user.
                                if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_105")) {
                                    BaseFragment.dialgueForLogout(context);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            BeckettCustomLog.error(e);
                        } catch (JsonParseException e) {
                            BeckettCustomLog.error(e);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }

        /**
         * Returns the enclosing adapter, so getCompareSearchData receives the same list that the
         * adapter binds.
         */
        final MPShopRelatedMarketplaceAdapter outerAdapter() {
            return MPShopRelatedMarketplaceAdapter.this;
        }
    }

     /**
     * Represents a Preferences listing click listener.
     */
    public interface OnItemClickListener {
        /**
         * name identifies the action; this adapter sends "Cart" and "dealernameclick".
         */
        void onItemClick(int position, String name, String iteminventoryid, String storefrontid);
    }
    
    /**
     * Long click listener for a listed item.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, MP_ShopRelatedItems.MP_Matches MPMatches, String u);

    }
    /**
     * Long clicks from the nested compare rows are received and not acted on.
     */
    @Override
    public void onItemLongClick(MP_CompareModel.MP_Matches item, String name) {

    }

    /**
     * Shows a blocking progress dialog, refreshes the adapter, then keeps the dialog up for
     * delaymillis before dismissing it. doInBackground does no work, so the dialog only spans the
     * refresh and the fixed delay after it.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, String> {

        ProgressDialog progressDialog;
        long delaymillis;

        public AsyncTaskRunner(long delaymillis) {
            this.delaymillis = delaymillis;
        }

        @Override
        protected String doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created once per task and cannot be cancelled, so the user cannot
            // close it before onPostExecute schedules the dismissal.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage("Loading please wait...");
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // onPostExecute runs on the main thread, so the refresh happens there and the
                // Handler posts the dismissal to that same thread. With delaymillis 1000 the
                // dialog closes about one second after the rows rebind.
                notifyDataSetChanged();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                };
                Handler handler = new Handler();
                handler.postDelayed(runnable, delaymillis);
            } catch (Exception e) {
                progressDialog.dismiss();
                e.printStackTrace();
            }
        }
    }
    /**
     * Updates mLastClickTime only when at least 2000 ms have passed since the last accepted tap,
     * and callers spot a rejected tap by comparing the field before and after. elapsedRealtime
     * counts from boot, so the starting value 0 lets the first tap through once the device has
     * been up for two seconds.
     */
    public void checkmultipleclick(){
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }
}

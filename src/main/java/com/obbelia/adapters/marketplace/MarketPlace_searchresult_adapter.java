/*
 * Shows marketplace search matches as rows of a RecyclerView, and lets a row with several dealers
 * expand an inline list of competing sellers. onBindViewHolder styles each row from its MP_Matches
 * entry, choosing a multi-dealer or a single-dealer layout, then attaches the holder's click and
 * long-click handlers. A tap on compare sellers either reuses seller rows already stored on the
 * match, or fetches them with getCompareSearchData, whose success path stores them through
 * setCompareListAdapter and rebinds. Expansion and selection state live on the matches themselves.
 * comparesellerposition picks the one row allowed to show its expanded list. Binding the last row
 * asks the scroll listener for more results.
 */
package com.obbelia.adapters.marketplace;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;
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
import com.obbelia.entity.marketplace.MP_SearchModel;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.ui.marketplace.MarketPlaceSearchFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MarketPlace_searchresult_adapter extends RecyclerView.Adapter<MarketPlace_searchresult_adapter.PreferencesViewHolder> implements MarketPlace_compare_adapter.OnItemLongClickListener {

    /**
     * Must be a HomeLauncherActivity, because the constructor casts it. It also supplies resources
     * and the parent for dialogs.
     */
    private final Context context;
    /**
     * Shared with the caller and with each compare adapter. This adapter changes flags and seller
     * lists on the entries in place.
     */
    private List<MP_SearchModel.MP_Matches> list;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener longclicklistener;
    private FragmentManager fragmentManager;
    /**
     * Elapsed-realtime milliseconds of the last accepted compare-sellers tap; 0 means no tap has
     * been accepted yet.
     */
    private long mLastClickTime = 0;
    /**
     * Holds the most recent compare adapter. A new one replaces it each time an expanded row is
     * bound or a fetch completes.
     */
    private MarketPlace_compare_adapter adapter;
    /**
     * Rebuilt as a new list on every successful fetch and then stored on the parent match, so each
     * match keeps its own seller list.
     */
    private ArrayList<MP_CompareModel.MP_Matches> comparelist;
    /**
     * The last parsed compare response, overwritten on each successful request.
     */
    private MP_CompareModel result;
    private String token;
    final SharedPreferences mSharedPreference;
    /**
     * userId is read once in the constructor. apiVtoken and searchterm are refreshed right before
     * each compare request.
     */
    private String userId, apiVtoken, searchterm;
    private CommonFunctions commonFunctions;
    private OnScrollLast onScrollLastlistener;
    private HomeLauncherActivity activity;
    /**
     * Adapter position of the only row allowed to show its seller list. Binding any other row
     * takes the collapse branch and clears that row's expanded flag.
     */
    private int comparesellerposition=0;
    /**
     * Passed unchanged into every compare request so the seller list follows the same filters.
     */
    private HashMap<String, String> filterapplied;


    /**
     * userId and token are read from the default shared preferences only here. A later change to
     * those values is not seen by this adapter instance.
     */
    public MarketPlace_searchresult_adapter(List container, Context context,HashMap<String, String> filterapplied,
                                            FragmentManager fragmentManager,
                                            OnItemClickListener listener,
                                            OnItemLongClickListener longclicklistener,
                                            OnScrollLast onScrollLastlistener) {
        this.list = container;
        this.filterapplied=filterapplied;
        this.context = context;
        this.listener = listener;
        this.longclicklistener = longclicklistener;
        this.fragmentManager = fragmentManager;
        this.onScrollLastlistener = onScrollLastlistener;
        commonFunctions = new CommonFunctions(context);
        // Throws ClassCastException if the context is not a HomeLauncherActivity.
        activity = (HomeLauncherActivity) context;
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
        userId = mSharedPreference.getString("userId", null);
        token = mSharedPreference.getString("token", null);


    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketplace_search_result_adapter, parent, false);
        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, int position) {
        try {
            MP_SearchModel.MP_Matches matcheslist = list.get(position);

            holder.TV_title.setText(matcheslist.item.title);
            // team must not be null; calling isEmpty on null throws and ends this binding through
            // the catch.
            if (!matcheslist.item.team.isEmpty()) {
                holder.TV_team.setText("Team: " + matcheslist.item.team);
            } else {
                holder.TV_team.setText("");
            }

            // Item flags are compared with the string "1". Any other value, including "0" or "",
            // counts as off.
            if (matcheslist.item.graded_logo.equals("1")) {
                holder.IV_grade.setVisibility(View.VISIBLE);
            } else {
                holder.IV_grade.setVisibility(View.GONE);
            }

            // multi_dealer above 0 means the row stands for several dealers. Its figures come from
            // the compare ranges instead of a single item.
            if (matcheslist.multi_dealer > 0) {
                holder.TV_title.setTextColor(context.getResources().getColor(R.color.white));
                holder.TV_freeshipping.setTextColor(context.getResources().getColor(R.color.yellow));
                holder.TV_team.setTextColor(context.getResources().getColor(R.color.White_70));
                holder.tvPrintRunConstant.setTextColor(context.getResources().getColor(R.color.White_70));
                holder.tvHavesConstant.setTextColor(context.getResources().getColor(R.color.White_70));
                holder.TVquantity.setTextColor(context.getResources().getColor(R.color.White_70));
                holder.TVprice.setTextColor(context.getResources().getColor(R.color.White_70));
                holder.TV_cart.setTextColor(context.getResources().getColor(R.color.white));
                holder.TV_dealerrname.setTextColor(context.getResources().getColor(R.color.white));
                holder.seperator.setBackgroundColor(context.getResources().getColor(R.color.transparent_line));
                holder.seperator2.setBackgroundColor(context.getResources().getColor(R.color.transparent_line));
                holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_boundry_bas));
                holder.IV_freeshipping_mssg.setColorFilter(ContextCompat.getColor(context, R.color.White_70));
                holder.IV_platinum.setVisibility(View.GONE);
                holder.IV_new.setVisibility(View.GONE);
                holder.IV_powerdealer.setVisibility(View.GONE);

                if (matcheslist.item.on_sale.equals("1")) {
                    holder.IV_onsale.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_onsale.setVisibility(View.GONE);
                }

                // The free-shipping banner is hidden for multi-dealer rows whatever the item's own
                // flag says.
                holder.RL_freeshipping.setVisibility(View.GONE);


                holder.TV_dealerrname.setText(Html.fromHtml("<b>Dealer: </b> Various"));
                // Clears any dealer-name listener left on this recycled holder from a
                // single-dealer binding.
                holder.TV_dealerrname.setOnClickListener(null);

                // One value is shown when min equals max, otherwise "min-max". For example, min
                // "2" and max "5" give "2-5", while min "3" and max "3" give "3". Quantity is
                // compared ignoring case; price and condition are compared exactly.
                if (matcheslist.compare.quantity.min_quantity.equalsIgnoreCase(matcheslist.compare.quantity.max_quantity)) {
                    holder.TV_quantity.setText(matcheslist.compare.quantity.min_quantity);
                } else {

                    holder.TV_quantity.setText(matcheslist.compare.quantity.min_quantity + "-" + matcheslist.compare.quantity.max_quantity);
                }

                if (matcheslist.compare.price.min_price.equals(matcheslist.compare.price.max_price)) {
                    holder.TV_price.setText("$" + matcheslist.compare.price.max_price);
                } else {
                    // For example, min "1.00" and max "4.50" give "$1.00 to $4.50".
                    holder.TV_price.setText("$" + matcheslist.compare.price.min_price + " to " + "$" + matcheslist.compare.price.max_price);
                }

                if (matcheslist.compare.image != null && !matcheslist.compare.image.isEmpty()) {
                    Util.showImageWithPicassoMarketplace(holder.MP_itemimage, matcheslist.compare.image, context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
                } else {
                    // With no image URL, the placeholder drawable is set directly and the animator
                    // is switched to its first child.
                    holder.MP_itemimage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                    holder.animator.setDisplayedChild(0);

                }

                if (matcheslist.compare.condition_id.min_condition_id.equals(matcheslist.compare.condition_id.max_condition_id)) {
                    holder.TV_condition.setText(matcheslist.compare.condition_id.min_condition_id);
                } else {
                    holder.TV_condition.setText(matcheslist.compare.condition_id.min_condition_id + " to " + matcheslist.compare.condition_id.max_condition_id);
                }

                // A null or empty minimum shows "N/A". Equal bounds show one value; otherwise "min
                // - max" is shown, with spaces.
                if (matcheslist.compare.print_run.min_printrun != null && !matcheslist.compare.print_run.min_printrun.equals("")) {
                    if (matcheslist.compare.print_run.min_printrun.equals(matcheslist.compare.print_run.max_printrun)) {
                        holder.TV_PrintRun.setText(matcheslist.compare.print_run.max_printrun);
                    } else {
                        holder.TV_PrintRun.setText(matcheslist.compare.print_run.min_printrun + " - " + matcheslist.compare.print_run.max_printrun);
                    }
                } else {
                    holder.TV_PrintRun.setText("N/A");
                }

                //----Setting the Compare Seller and compare Seller count visible for multi dealers
                holder.TV_compareseller.setVisibility(View.VISIBLE);
                holder.TV_comparecount.setVisibility(View.VISIBLE);
                // Concatenating with "" turns total into a String, so the text overload of setText
                // is called whatever the field's type.
                holder.TV_comparecount.setText("" + matcheslist.compare.total);
                holder.TV_cart.setVisibility(View.GONE);
                holder.TV_dealeronvacation.setVisibility(View.GONE);


            } else {
                // Highlighted single-dealer rows get dark text on the compare background. All
                // other rows, including multi-dealer ones, get light text on the grey boundary
                // drawable.
                if (matcheslist.item.highlight.equals("1")) {
                    holder.TV_title.setTextColor(context.getResources().getColor(R.color.black_90));
                    holder.TV_freeshipping.setTextColor(context.getResources().getColor(R.color.black));
                    holder.TV_team.setTextColor(context.getResources().getColor(R.color.black_90));
                    holder.tvPrintRunConstant.setTextColor(context.getResources().getColor(R.color.black_40));
                    holder.tvHavesConstant.setTextColor(context.getResources().getColor(R.color.black_40));
                    holder.TVquantity.setTextColor(context.getResources().getColor(R.color.black_40));
                    holder.TVprice.setTextColor(context.getResources().getColor(R.color.black_40));
                    holder.TV_cart.setTextColor(context.getResources().getColor(R.color.orange));
                    holder.TV_dealerrname.setTextColor(context.getResources().getColor(R.color.black));

                    holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.mp_compare_bg));
                    holder.seperator.setBackgroundColor(context.getResources().getColor(R.color.black_30));
                    holder.seperator2.setBackgroundColor(context.getResources().getColor(R.color.black_30));
                    holder.IV_freeshipping_mssg.setColorFilter(ContextCompat.getColor(context, R.color.black_50));
                } else {
                    holder.TV_title.setTextColor(context.getResources().getColor(R.color.white));
                    holder.TV_freeshipping.setTextColor(context.getResources().getColor(R.color.yellow));
                    holder.TV_team.setTextColor(context.getResources().getColor(R.color.White_70));
                    holder.tvPrintRunConstant.setTextColor(context.getResources().getColor(R.color.White_70));
                    holder.tvHavesConstant.setTextColor(context.getResources().getColor(R.color.White_70));
                    holder.TVquantity.setTextColor(context.getResources().getColor(R.color.White_70));
                    holder.TVprice.setTextColor(context.getResources().getColor(R.color.White_70));
                    holder.TV_cart.setTextColor(context.getResources().getColor(R.color.white));
                    holder.TV_dealerrname.setTextColor(context.getResources().getColor(R.color.white));

                    holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_boundry_bas));
                    holder.seperator.setBackgroundColor(context.getResources().getColor(R.color.transparent_line));
                    holder.seperator2.setBackgroundColor(context.getResources().getColor(R.color.transparent_line));
                    holder.IV_freeshipping_mssg.setColorFilter(ContextCompat.getColor(context, R.color.White_70));
                }
                //Showing delear on vacation text while vacation mode is 1
                if (matcheslist.item.vacation_mode.equalsIgnoreCase("1")) {
                    holder.TV_dealeronvacation.setVisibility(View.VISIBLE);
                    holder.TV_dealeronvacation.setText(matcheslist.item.vacation_message);
                    // A dealer on vacation keeps the cart visible but disabled, and the vacation
                    // message is shown.
                    holder.TV_cart.setEnabled(false);
                } else {
                    holder.TV_dealeronvacation.setVisibility(View.GONE);
                    holder.TV_dealeronvacation.setText("");
                    holder.TV_cart.setEnabled(true);


                }

                if (matcheslist.item.platinum_logo.equals("1")) {
                    holder.IV_platinum.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_platinum.setVisibility(View.GONE);
                }
                if (matcheslist.item.new_logo.equals("1")) {
                    holder.IV_new.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_new.setVisibility(View.GONE);
                }
                if (matcheslist.item.power_dealer.equals("1")) {
                    holder.IV_powerdealer.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_powerdealer.setVisibility(View.GONE);
                }

                //Showing ON Sale logo
                if (matcheslist.item.on_sale.equals("1")) {
                    holder.IV_onsale.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_onsale.setVisibility(View.GONE);
                }

                //Showing Free shipping layout for single dealer
                if (matcheslist.item.has_free_shipping.equals("1")) {
                    holder.RL_freeshipping.setVisibility(View.VISIBLE);
                    //Showing tooltip and msg while msg is not empty
                    if (matcheslist.item.free_shipping_msg != null && !matcheslist.item.free_shipping_msg.equals("")) {
                        holder.IV_freeshipping_mssg.setVisibility(View.VISIBLE);
                    } else {
                        holder.IV_freeshipping_mssg.setVisibility(View.GONE);
                    }
                } else {
                    holder.IV_freeshipping_mssg.setVisibility(View.GONE);
                    holder.RL_freeshipping.setVisibility(View.GONE);
                }

                // Built as HTML so only the label is bold. For example, name "Shop" and rating
                // "98" give "Dealer: Shop (98)".
                holder.TV_dealerrname.setText(Html.fromHtml("<b>Dealer: </b> " + matcheslist.item.storefront_name + " (" + matcheslist.item.storefront_rating + ")"));
                holder.TV_quantity.setText(matcheslist.item.quantity);
                holder.TV_price.setText("$" + matcheslist.item.price);

                // An empty condition_id shows "N/A"; a null one throws here and ends the binding.
                if (matcheslist.item.condition_id.equals("")) {
                    holder.TV_condition.setText("N/A");
                } else {
                    holder.TV_condition.setText(matcheslist.item.condition_id);
                }


                //Setting the Compare Seller and compare Seller count gone for single dealers
                holder.TV_compareseller.setVisibility(View.GONE);
                holder.TV_comparecount.setVisibility(View.GONE);
                holder.TV_cart.setVisibility(View.VISIBLE);


                if (matcheslist.item.print_run != null && !matcheslist.item.print_run.equals("")) {
                    holder.TV_PrintRun.setText(matcheslist.item.print_run);
                } else {
                    holder.TV_PrintRun.setText("N/A");
                }

                if (matcheslist.item.image != null && !matcheslist.item.image.isEmpty()) {
                    Util.showImageWithPicassoMarketplace(holder.MP_itemimage, matcheslist.item.image, context, holder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
                } else {
                    holder.MP_itemimage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                    holder.animator.setDisplayedChild(0);

                }

                //Notifying the listener when the dealer name is clicked
                holder.TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position, "dealernameclick",matcheslist);

                    }
                });


            }


            if (matcheslist.item.autographed_logo.equals("1")) {
                holder.tvAU.setVisibility(View.VISIBLE);
            } else {
                holder.tvAU.setVisibility(View.GONE);
            }
            if (matcheslist.item.memorabilia_logo.equals("1")) {
                holder.tvMem.setVisibility(View.VISIBLE);
            } else {
                holder.tvMem.setVisibility(View.GONE);
            }

            if (matcheslist.item.serial_numbered_logo.equals("1")) {
                holder.tvSer.setVisibility(View.VISIBLE);
            } else {
                holder.tvSer.setVisibility(View.GONE);
            }

            // tvRc appears only when the autographed, memorabilia, serial-numbered and rookie
            // flags are all "1". Otherwise the rookie flag alone decides tvRcUp. For example,
            // autographed "1", memorabilia "0" and rookie "1" hide tvRc and show tvRcUp.
            if (matcheslist.item.autographed_logo.equals("1") && matcheslist.item.memorabilia_logo.equals("1") && matcheslist.item.serial_numbered_logo.equals("1") && matcheslist.item.rookie_logo.equals("1")) {
                holder.tvRc.setVisibility(View.VISIBLE);
                holder.tvRcUp.setVisibility(View.GONE);
            } else {
                holder.tvRc.setVisibility(View.GONE);
                if (matcheslist.item.rookie_logo.equals("1")) {
                    holder.tvRcUp.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRcUp.setVisibility(View.GONE);
                }
            }

            //Expandable checking for Compare list
            if (matcheslist.isExpanded() &&
                    matcheslist.getExpandedResponse() != null && matcheslist.getExpandedResponse().equalsIgnoreCase("yes") && comparesellerposition==position) {

                // The full list and this position go to the compare adapter so it can reach the
                // parent entry. This adapter is passed in as its long-click listener.
                adapter = new MarketPlace_compare_adapter(list.get(position).getComparematches(), list,
                        context, fragmentManager, position,this);
                holder.RV_Compare_searchlist.setLayoutManager(new LinearLayoutManager(context));
                holder.RV_Compare_searchlist.setNestedScrollingEnabled(false);
                holder.RV_Compare_searchlist.setAdapter(adapter);
                holder.RV_Compare_searchlist.setVisibility(View.VISIBLE);
                holder.IV_up.setVisibility(View.VISIBLE);


                // get(0) needs a non-empty seller list. Both paths that set expanded check for at
                // least one seller first. The arrow tint follows the first seller's highlight
                // flag, and is applied only on API 21 and above, where View.setBackgroundTintList
                // exists.
                if (list.get(position).getComparematches().get(0).item.highlight.equals("1")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_bg)));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_normalbg)));
                    }
                }
                holder.TV_compareseller.setText("COMPARE SELLERS -");

            } else {
                // Clearing the flag here means the row must be tapped again to reopen its list.
                matcheslist.setExpanded(false);
                holder.RV_Compare_searchlist.setVisibility(View.GONE);
                holder.IV_up.setVisibility(View.GONE);
                holder.TV_compareseller.setText("COMPARE SELLERS +");


            }


            //For infinite scrolling
            if (position >= getItemCount() - 1) {
                onScrollLastlistener.onScrollEnd(this.getItemCount(), 0);
            }

            //Select option to be visible or not
            if (matcheslist.isSelected()) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }

            // Listeners are attached again on every bind so they capture this match and position,
            // not those of the holder's earlier item.
            holder.bindclick(listener, position, holder, matcheslist);
            holder.bindLongClick(holder, matcheslist);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // Assumes the list passed to the constructor is not null.
        return list.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor. It is an inner class, so
     * its listeners can reach the adapter's list, state and notify methods.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mainLayout;
        public TextView TV_title;
        public TextView TV_freeshipping;
        public View seperator2;
        public View seperator;
        public TextView TV_team;
        public TextView TV_PrintRun;
        public TextView tvPrintRunConstant;
        public TextView tvHavesConstant;
        public TextView TVquantity;
        public TextView TVprice;
        public TextView TV_price;
        public TextView TV_quantity;
        public TextView TV_condition;
        public TextView TV_cart;
        public TextView TV_compareseller;
        public TextView TV_comparecount;
        RecyclerView RV_Compare_searchlist;
        ImageView MP_itemimage;
        ImageView IV_up;
        ImageView IV_platinum;
        ImageView IV_new;
        ImageView IV_onsale;
        ImageView IV_grade;
        ImageView IV_powerdealer;
        public ImageView ivSelect;
        public ViewAnimator animator;
        public TextView tvAU;
        public TextView tvMem;
        public TextView tvSer;
        public TextView tvRcUp;
        public TextView tvRc;
        public TextView TV_dealerrname;
        public TextView TV_dealeronvacation;
        public RelativeLayout RL_freeshipping;
        public ImageView IV_freeshipping_mssg;


        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Sets the cart, compare-sellers, title and free-shipping-tooltip handlers for the match
         * bound to this holder.
         */
        public void bindclick(OnItemClickListener listener, final int pos, final PreferencesViewHolder holder, MP_SearchModel.MP_Matches matcheslist) {
            TV_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, "Cart",matcheslist);
                }
            });


            //Compare sellers click: expands or collapses the compare list,
            //fetching it from the API first when it has not been loaded yet.

            holder.TV_compareseller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception inside the handler shows the request-not-processed dialog
                    // instead of crashing.
                    try {
                        if (activity.isNetworkAvailable()) {
                            // Debounce: checkmultipleclick changes mLastClickTime only when it
                            // accepts the tap, so an unchanged value means the tap is dropped. For
                            // example, after a tap accepted at 10000 ms, a tap at 11000 ms leaves
                            // 10000 and returns here.
                            long lastClickTime = mLastClickTime;
                            checkmultipleclick();
                            if (mLastClickTime == lastClickTime) {
                                return;
                            }
                            if (!matcheslist.isExpanded()) {
                                // The position is recorded before the rebind so that this row's
                                // list shows and any other open row collapses.
                                comparesellerposition=pos;
                                if (matcheslist.getExpandedResponse() != null &&
                                        matcheslist.getExpandedResponse().equalsIgnoreCase("yes")) {

                                    // Sellers already fetched are reused with no new request. An
                                    // empty cached list leaves the row collapsed.
                                    if (matcheslist.getComparematches().size() > 0) {
                                        matcheslist.setExpanded(true);
                                        // With more than 5 sellers the rebind goes through
                                        // AsyncTaskRunner, which shows a progress dialog and
                                        // dismisses it 1000 ms after notifying. With 5 or fewer
                                        // the rebind happens at once.
                                        if (matcheslist.getComparematches().size() > 5) {
                                            new AsyncTaskRunner(1000).execute();
                                        } else {
                                            notifyDataSetChanged();
                                        }
                                    }

                                } else {

                                    // No successful fetch yet, so the sellers are requested.
                                    // Expansion happens in the request's success callback.
                                    getCompareSearchData(holder,
                                            list, pos, matcheslist.item_id,matcheslist);
                                }
                            } else {
                                // Collapse keeps the cached sellers and the "yes" marker, so
                                // reopening needs no new request.
                                matcheslist.setExpanded(false);
                                notifyDataSetChanged();


                            }
                        } else {

                            // When offline, only a dialog is shown and no state changes.
                            BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
                        }
                    } catch (Exception e) {
                        BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
                    }
                }
            });

            //Click listener on Player Name  show player detail

            holder.TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Player detail opens only for single-dealer rows. The transaction replaces
                    // the home container and goes on the back stack, so Back returns to these
                    // results.
                    if (matcheslist.multi_dealer==0){
                        MarketPlacePlayerDetail fragment = new MarketPlacePlayerDetail();
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id", matcheslist.item.storefront_id);
                        bundle.putString("item_type", matcheslist.item.result_type);
                        bundle.putString("inventory_item_id", matcheslist.item.inventory_item_id);
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();

                    }



                }
            });

            //click on free shipping message  popupmessage
            holder.IV_freeshipping_mssg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tooltip is built on each tap from the current message; it can be
                    // cancelled and is dismissed on tap.
                    new Tooltip.Builder(holder.IV_freeshipping_mssg, R.style.Tooltip2).setCancelable(true)
                            .setDismissOnClick(true).setCornerRadius(20.0F).setGravity(Gravity.BOTTOM)
                            .setText(matcheslist.item.free_shipping_msg).show();

                }
            });








        }


        /**
         * A long press on either the row background or the title toggles selection. Returning true
         * consumes the press, so no normal click follows it.
         */
        public void bindLongClick(final PreferencesViewHolder holder, MP_SearchModel.MP_Matches matcheslist) {


            //Long click listener on the Relative Layout for selection
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    longClickselection(holder, matcheslist);
                    return true;
                }
            });

            TV_title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    longClickselection(holder, matcheslist);
                    return true;
                }
            });

        }

        /**
         * Only single-dealer matches can be selected. The check icon changes at once, then all
         * rows are rebound, and the fragment receives the new total through a static call.
         */
        private void longClickselection(PreferencesViewHolder holder, MP_SearchModel.MP_Matches matcheslist) {

            if (matcheslist.multi_dealer == 0) {
                if (!matcheslist.isSelected()) {
                    matcheslist.setSelected(true);
                    holder.ivSelect.setVisibility(View.VISIBLE);
                    selecteditemcount();

                } else {
                    matcheslist.setSelected(false);
                    holder.ivSelect.setVisibility(View.GONE);
                    selecteditemcount();

                }
                notifyDataSetChanged();
                MarketPlaceSearchFragment.setUIcomponent(selecteditemcount());

            }
        }

        /**
         * Each request reads the search term from preferences and generates a fresh access token,
         * and asks for the compare listing of item_id under the current filters. On failure the
         * callback changes nothing, so the row stays collapsed.
         */
        private void getCompareSearchData(final PreferencesViewHolder holder,
                                          final List<MP_SearchModel.MP_Matches> list,
                                          final int parentpos, String item_id, final MP_SearchModel.MP_Matches matches) {
            try {

                searchterm = mSharedPreference.getString("marketplace_searchterm", null);
                apiVtoken = Util.generateAccessToken("search_mp_item");
                String url = SysSettings.BASE_URL_MARKETPLACE + "search_mp_item";
                new CallWebForService("yes", context, url, commonFunctions.CompareSearchItemParam(apiVtoken, userId, token, "compare", "mp", "0", "true", "1", item_id,  searchterm, filterapplied), new MyServiceListener() {
                    @Override
                    public void onSuccess(String response) {

                        try {
                            Gson gson = new Gson();
                            // The response is parsed twice: as CommonResponseVo for its status
                            // code, and as MP_CompareModel for the seller data.
                            CommonResponseVo o = gson.fromJson(response, CommonResponseVo.class);
                            result = gson.fromJson(response, MP_CompareModel.class);
                            if (result.getStatus()) {
                                try {


                                    JSONObject object = new JSONObject(response);
                                    JSONObject resultobj = object.getJSONObject("result");

                                    // The row expands only if at least one seller came back. "yes"
                                    // is stored either way, so an empty result is cached and later
                                    // taps reuse it without refetching.
                                    matches.setExpanded(!result.getResult().matches.isEmpty());

                                    list.get(parentpos).setExpandedResponse("yes");
                                    // Takes the expanded slot back for this row, since a tap on
                                    // another row while the request was pending may have moved it.
                                    comparesellerposition=parentpos;

                                    setCompareListAdapter(holder, result, parentpos, list);


                                } catch (JsonSyntaxException e) {
                                    BeckettCustomLog.error(e);
                                } catch (Exception e) {
                                    BeckettCustomLog.error(e);
                                }
                            } else {
                                // Status E_105 brings up the logout dialog. Other failure codes
                                // show nothing.
                                if (o.getStatus_code().equalsIgnoreCase("E_105")) {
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
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Copies the sellers into a new list, stores it on the parent match and, if it is not empty,
     * sets up the holder's nested list and rebinds. The rebind then goes through
     * onBindViewHolder's expanded branch. An empty result shows the collapsed state.
     */
    private void setCompareListAdapter(PreferencesViewHolder holder, MP_CompareModel result, int position, List<MP_SearchModel.MP_Matches> list) {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.RV_Compare_searchlist.setLayoutManager(linearLayoutManager);
            holder.RV_Compare_searchlist.setNestedScrollingEnabled(true);
            comparelist = new ArrayList<>();
            comparelist.addAll(result.getResult().matches);
            list.get(position).setComparematches(comparelist);

            if (comparelist.size() > 0) {
                holder.IV_up.setVisibility(View.VISIBLE);

                if (list.get(position).getComparematches().get(0).item.highlight.equals("1")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_bg)));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.IV_up.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mp_compare_normalbg)));
                    }
                }


                holder.TV_compareseller.setText("COMPARE SELLERS -");
                holder.RV_Compare_searchlist.setVisibility(View.VISIBLE);
                adapter = new MarketPlace_compare_adapter(list.get(position).getComparematches(), list,
                        context, fragmentManager, position,this);
                holder.RV_Compare_searchlist.setAdapter(adapter);

                notifyDataSetChanged();
            } else {
                holder.IV_up.setVisibility(View.GONE);
                holder.TV_compareseller.setText("COMPARE SELLERS +");
                holder.RV_Compare_searchlist.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);

        }
    }

    /**
     * Actions sent from this adapter are "Cart" and "dealernameclick".
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String action,MP_SearchModel.MP_Matches matcheslist);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, MP_SearchModel.MP_Matches matcheslist, String sction);
    }

    /**
     * Records a new click time when none is recorded yet or at least 2000 ms have passed since the
     * last recorded one. For example, with a record at 10000 ms, a call at 11500 ms keeps 10000,
     * and a call at 12100 ms records 12100.
     */
    public void checkmultipleclick() {
        //Updates the last click time unless the previous click was less than two seconds ago
        if (mLastClickTime != 0 && SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        // elapsedRealtime counts from boot and is not affected by wall-clock changes, so the 2000
        // ms window cannot be skewed by a time change.
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * For each match whose seller list is loaded, only the selected sellers inside it are counted
     * and the match's own flag is ignored; otherwise the match's own flag counts. For example, a
     * selected match with no seller list plus a match with 2 of its 4 sellers selected gives 3. If
     * an exception occurs, it is logged and the count reached so far is returned.
     */
    public int selecteditemcount() {
        int totalcount = 0;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getComparematches() != null) {
                    for (int j = 0; j < list.get(i).getComparematches().size(); j++) {
                        if (list.get(i).getComparematches().get(j).isSelected()) {
                            totalcount = totalcount + 1;
                        }
                    }
                } else {
                    if (list.get(i).isSelected()) {
                        totalcount = totalcount + 1;

                    }

                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        System.out.println("Total Quantity--> " + totalcount);
        return totalcount;
    }


    @Override
    public void onItemLongClick(MP_CompareModel.MP_Matches matcheslist, String action) {
        try {
            switch (action) {
                case "select":
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Wraps the rebind of a large seller list in a progress dialog. doInBackground does no work,
     * so onPostExecute rebinds right after the dialog appears and dismisses it delaymillis later.
     * Each execute needs a new instance, because an AsyncTask runs only once.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, String> {
        ProgressDialog progressDialog;
        long delaymillis;

        public AsyncTaskRunner(long milis) {
            delaymillis = milis;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the user cannot dismiss it before the delayed
            // dismissal runs.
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
        protected String doInBackground(Void... voids) {
            //Do Nothing
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {

                notifyDataSetChanged();
                //dismisses the progress dialog
                Runnable progressRunnable = new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();

                    }
                };
                // A Handler built with no looper uses the current thread's looper. onPostExecute
                // runs on the main thread, so the dismissal is posted there.
                Handler pdCanceller = new Handler();
                pdCanceller.postDelayed(progressRunnable, delaymillis);
            } catch (Exception e) {
                // On an exception the dialog is dismissed at once so it does not stay on screen.
                progressDialog.dismiss();
                e.printStackTrace();
            }
        }
    }
}

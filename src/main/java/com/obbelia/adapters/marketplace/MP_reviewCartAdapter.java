/*
 * Fills one row per storefront on the marketplace cart review list, showing dealer, item count,
 * promo entry, shipping choice, tax, subtotals and totals, plus nested lists of regular and
 * presale items. onBindViewHolder pairs listOfOrder and cart_list by position and picks one of
 * three layouts: regular and presale items, regular items only, or presale items only. It then
 * computes totals from item prices and from the shipping totals in selectedMethodsList that match
 * the storefront. Taps on apply/remove promo, the shipping spinner and the dealer name reach the
 * OnItemClickListener as option strings. Expand and collapse flip a flag on the storefront model
 * and redraw the whole list. isRepeatClick drops a second tap on the same button of the same row
 * within one second.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_ReviewCartModel;
import com.obbelia.entity.marketplace.MP_Shipping_Spinner;
import com.obbelia.ui.marketplace.MarketPlaceCartFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click callback for the nested presale adapters, which receive this adapter in
 * their constructor.
 */
public class MP_reviewCartAdapter extends RecyclerView.Adapter<MP_reviewCartAdapter.PreferencesViewHolder> implements MP_ReviewCartPresaleAdapter.OnItemClickListener {
    /**
     * Receives every row action. It is also handed to the nested presale adapters so they can
     * report to the same place.
     */
    private OnItemClickListener listener = null;
    private Context context;
    /**
     * One summary per row; getItemCount uses this list's size. cart_list is read at the same
     * index, so it needs at least as many entries.
     */
    private List<MP_ReviewCartModel.RightPanel> listOfOrder;
    private ProgressDialog progressDialog;

    /**
     * Shipping methods chosen so far across all storefronts. Each entry carries storefront_id,
     * method_type ("regular" or "presale"), method_id and shipping_total as a string, and rows
     * filter the list by storefront_id.
     */
    private List<MP_ReviewCartModel.SelectedMethods> selectedMethodsList;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. Written by both isRepeatClick
     * and checkmultipleclick.
     */
    private long mLastClickTime = 0;
    /**
     * Key of the last accepted tap, such as "promo3". A repeat only counts when it has the same
     * key as this one.
     */
    private String mLastClickKey;
    private Handler mHandler;
    private FragmentManager fragmentManager;
    /**
     * Becomes 1 after setShippingmethod shows the cart-refreshed alert, so that alert appears at
     * most once for this adapter instance.
     */
    private int shippingitemsize = 0;

    private List<MP_ReviewCartModel.CartDetails> cart_list;

    /**
     * Keeps the caller's lists as given, so the caller's later edits to them appear on the next
     * notifyDataSetChanged.
     */
    public MP_reviewCartAdapter(Context context, List<MP_ReviewCartModel.RightPanel> lstOfOrder, List<MP_ReviewCartModel.CartDetails> cart_list, List<MP_ReviewCartModel.SelectedMethods> selectedMethodsList,
                                String selectedMethodsListString, OnItemClickListener listener, FragmentManager fragmentManager) {
        try {
            this.context = context;
            this.listOfOrder = lstOfOrder;
            this.cart_list = cart_list;
            this.selectedMethodsList = selectedMethodsList;
            this.listener = listener;
            this.fragmentManager = fragmentManager;
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @NonNull
    @Override
    public PreferencesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView adds the
        // row itself.
        View ret = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_cartreview_adapter, parent, false);
        return new PreferencesViewHolder(ret);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, int position) {
        // Any exception (a null field, an empty items list, an unparsable number) is logged and
        // ends binding. Views not yet set keep whatever the recycled holder last showed.
        try {
            MP_ReviewCartModel.RightPanel model = listOfOrder.get(position);
            // The detailed cart entry for the same storefront as model; both lists are indexed by
            // the same position.
            MP_ReviewCartModel.CartDetails modelitemdetails = cart_list.get(position);

            // The dealer name is wrapped in an HTML font tag so that only the name part is drawn
            // in white.
            holder.TV_dealerrname.setText(Html.fromHtml("Dealer: <font color='#FFFFFF'>" + model.dealer + "</font>"));

            // Tax is a number formatted to two decimals, for example 3.5 becomes "$3.50".
            holder.Tv_tax.setText("$" + String.format("%.2f", modelitemdetails.storefront.cart_tax));

            if (!modelitemdetails.storefront.freeShippingMessage.equals("")) {
                holder.Tv_shipping_message.setText(Html.fromHtml(modelitemdetails.storefront.freeShippingMessage));
            } else {
                holder.Tv_shipping_message.setText("");
            }


            // The shipping-policy link only shows when a policy text exists; tapping it opens
            // shippingPolicypopup with that text.
            if (modelitemdetails.shipping_policy != null && !modelitemdetails.shipping_policy.equals(""))
                holder.Tv_shipping.setVisibility(View.VISIBLE);
            else
                holder.Tv_shipping.setVisibility(View.GONE);


            // sum of all shipping totals selected for this storefront
            double shippingtotal = 0;
            double finaltotal = 0;
            double afterdiscounttotal = 0;

            // Mixed case: the storefront has both regular and presale items, so both nested lists
            // and the bottom totals section are shown.
            if (modelitemdetails.items.size() > 0 && modelitemdetails.presale_items.size() > 0) {
                holder.IV_shipTop.setVisibility(View.GONE);
                holder.IV_shipbottom.setVisibility(View.GONE);
                setCartReviewPresaleItemAdapter(listener, holder, modelitemdetails.presale_items, position);
                setReviewCartItemlistAdapter(holder, modelitemdetails.items, position);
                holder.LL_bottom.setVisibility(View.VISIBLE);

                // make_offer promos hide the promo entry. A promo with a title locks the field and
                // turns the button into "Remove"; otherwise the field is cleared and the button
                // reads "Apply".
                if (modelitemdetails.storefront.applied_promo != null) {
                    if (modelitemdetails.storefront.applied_promo.promo_type != null && modelitemdetails.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {
                        holder.RL_promocode.setVisibility(View.GONE);
                    } else {
                        holder.RL_promocode.setVisibility(View.VISIBLE);
                        if (modelitemdetails.storefront.applied_promo.title != null && !modelitemdetails.storefront.applied_promo.title.equals("")) {
                            holder.ET_promo.setText(modelitemdetails.storefront.applied_promo.title);
                            holder.ET_promo.setEnabled(false);
                            // The button label is also the mode: the click handler in bind sends
                            // "Apply" or "Remove" according to this text.
                            holder.TV_Apply.setText("Remove");
                        } else {
                            holder.TV_Apply.setText("Apply");
                            holder.ET_promo.setText("");
                            holder.ET_promo.setHint("Promo Code");
                            holder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                            holder.ET_promo.setEnabled(true);
                        }
                    }
                } else {
                    holder.TV_Apply.setText("Apply");
                    holder.ET_promo.setText("");
                    holder.ET_promo.setHint("Promo Code");
                    holder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                    holder.ET_promo.setEnabled(true);
                }

                // Holds the shipping_total of this storefront's regular method only; presale
                // method totals are not added here.
                double presaleshipping = 0;
                holder.Tv_shippingnxt.setText("$0.00");
                int regularcount = 0;
                int presalecount = 0;


                // Counts the storefront's selections by type. regularcount stays 1 however many
                // regular entries match.
                if (selectedMethodsList.size() > 0) {
                    for (int i = 0; i < selectedMethodsList.size(); i++) {
                        if (modelitemdetails.storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(i).storefront_id)) {
                            if (selectedMethodsList.get(i).method_type.equalsIgnoreCase("regular")) {
                                holder.Tv_shippingnxt.setText("$" + selectedMethodsList.get(i).shipping_total);
                                presaleshipping = Double.parseDouble(selectedMethodsList.get(i).shipping_total);
                                regularcount = 1;
                            }
                            if (selectedMethodsList.get(i).method_type.equalsIgnoreCase("presale")) {
                                presalecount = presalecount + 1;
                            }
                        }
                    }
                    // Ship icons appear only when a regular method is chosen and every presale
                    // item has a selection. For example, 2 presale items with 2 presale selections
                    // and 1 regular selection show them; 1 presale selection hides them.
                    if (regularcount == 1 && presalecount == modelitemdetails.presale_items.size()) {
                        holder.IV_shipTop.setVisibility(View.VISIBLE);
                        holder.IV_shipbottom.setVisibility(View.VISIBLE);
                    } else {
                        holder.IV_shipTop.setVisibility(View.GONE);
                        holder.IV_shipbottom.setVisibility(View.GONE);
                    }

                } else {
                    holder.Tv_shippingnxt.setText("$0.00");
                    presaleshipping = 0;
                }

                // Only the first item's price_before_promo_discount decides whether the whole
                // storefront is shown with a promo discount.
                if (modelitemdetails.items.get(0).price_before_promo_discount > 0) {
                    holder.RL_promocodediscount.setVisibility(View.VISIBLE);
                    double beforediscount = 0;
                    for (int i = 0; i < modelitemdetails.items.size(); i++) {
                        // qty is an integer string. For example, qty "2" at 12.50 before discount
                        // adds 25.00 to beforediscount.
                        beforediscount = beforediscount + (Integer.parseInt(modelitemdetails.items.get(i).qty) * modelitemdetails.items.get(i).price_before_promo_discount);
                    }
                    afterdiscounttotal = Double.parseDouble(modelitemdetails.total.replaceAll(",", ""));
                    double subtotal1;
                    double variablediscount = 0;
                    // Discount is the pre-promo sum minus the cart total. For example, 40.00 -
                    // "35.00" = 5.00, so finaltotal = shipping + tax + 40.00 - 5.00, which equals
                    // shipping + tax + total.
                    variablediscount = beforediscount - afterdiscounttotal;

                    subtotal1 = beforediscount;
                    finaltotal = presaleshipping + modelitemdetails.storefront.cart_tax + subtotal1 - variablediscount;
                    // For make_offer the subtotal, savings and offer subtotal are server strings
                    // shown as they are; only the final total is computed.
                    if (modelitemdetails.storefront.applied_promo != null && modelitemdetails.storefront.applied_promo.promo_type != null && modelitemdetails.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {
                        holder.RL_offersubtotal.setVisibility(View.VISIBLE);
                        holder.TV_originalsubtotal.setText("Original Subtotal:");
                        holder.Tv_subtotal.setText("$" + modelitemdetails.indv_sub_total);
                        holder.TV_promocodetxt.setText("Your Savings: ");
                        holder.Tv_promocode.setText("$" + modelitemdetails.savings);
                        holder.Tv_offersubtotal.setText("$" + modelitemdetails.offer_sub_total);
                        holder.Tv_finaltotal.setText("$" + String.format("%.2f", finaltotal));
                    } else {
                        holder.RL_offersubtotal.setVisibility(View.GONE);
                        holder.Tv_promocode.setText("(-)$" + String.format("%.2f", variablediscount));
                        holder.Tv_subtotal.setText("$" + String.format("%.2f", subtotal1));
                        holder.Tv_finaltotal.setText("$" + String.format("%.2f", finaltotal));
                    }
                } else {
                    double subtotal1 = 0;
                    for (int i = 0; i < modelitemdetails.items.size(); i++) {
                        double isubtotal;
                        // An item whose price is exactly "0" is priced at actual_sale_price.
                        // Commas are stripped before parsing, so "1,250.00" parses as 1250.0.
                        if (modelitemdetails.items.get(i).price.equals("0")) {
                            isubtotal = Integer.parseInt(modelitemdetails.items.get(i).qty) * Double.parseDouble(modelitemdetails.items.get(i).actual_sale_price.replaceAll(",", ""));
                        } else {
                            isubtotal = Integer.parseInt(modelitemdetails.items.get(i).qty) * Double.parseDouble(modelitemdetails.items.get(i).price.replaceAll(",", ""));
                        }
                        subtotal1 = subtotal1 + isubtotal;
                    }
                    holder.RL_promocodediscount.setVisibility(View.GONE);
                    // Without a promo the final total is regular shipping + tax + the item
                    // subtotal computed above; presale shipping is not part of it.
                    finaltotal = presaleshipping + modelitemdetails.storefront.cart_tax + subtotal1;
                    holder.Tv_subtotal.setText("$" + String.format("%.2f", subtotal1));
                    holder.Tv_finaltotal.setText("$" + String.format("%.2f", finaltotal));
                }

                // Unlike presaleshipping, this adds every selected method for the storefront, so
                // the header price includes presale shipping.
                if (selectedMethodsList.size() > 0) {
                    for (int i = 0; i < selectedMethodsList.size(); i++) {
                        if (selectedMethodsList.get(i).storefront_id.equalsIgnoreCase(modelitemdetails.storefront.storefront_id)) {
                            shippingtotal = shippingtotal + Double.parseDouble(selectedMethodsList.get(i).shipping_total);
                        }
                    }
                }
                String subtotaltext = "";
                subtotaltext = model.sub_total.replaceAll(",", "");

                // Header price = all shipping + tax + the summary sub_total. For example, shipping
                // 5 + 3, tax 2.40 and sub_total "100.00" give "$110.40".
                double total = shippingtotal + modelitemdetails.storefront.cart_tax + Double.parseDouble(subtotaltext);
                String totalstring = String.format("%.2f", total);
                holder.TV_price.setText("$" + totalstring);
                int totalitems = 0;
                {
                    for (int i = 0; i < modelitemdetails.items.size(); i++) {
                        int totalqty = totalitems + Integer.parseInt(modelitemdetails.items.get(i).qty);
                        totalitems = totalqty;
                    }
                }
                for (int i = 0; i < modelitemdetails.presale_items.size(); i++) {
                    int totalqty = totalitems + Integer.parseInt(modelitemdetails.presale_items.get(i).qty);
                    totalitems = totalqty;
                }
                holder.TV_totalitems.setText("" + totalitems);
            } else if (modelitemdetails.items.size() > 0) {

                setReviewCartItemlistAdapter(holder, modelitemdetails.items, position);
                holder.LL_bottom.setVisibility(View.VISIBLE);
                holder.IV_shipTop.setVisibility(View.GONE);
                holder.IV_shipbottom.setVisibility(View.GONE);

                if (modelitemdetails.storefront.applied_promo != null) {

                    if (modelitemdetails.storefront.applied_promo.promo_type != null && modelitemdetails.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {
                        holder.RL_promocode.setVisibility(View.GONE);
                    } else {
                        holder.RL_promocode.setVisibility(View.VISIBLE);

                        if (modelitemdetails.storefront.applied_promo.title != null && !modelitemdetails.storefront.applied_promo.title.equals("")) {
                            holder.ET_promo.setText(modelitemdetails.storefront.applied_promo.title);
                            holder.ET_promo.setEnabled(false);
                            holder.TV_Apply.setText("Remove");

                        } else {
                            holder.TV_Apply.setText("Apply");
                            holder.ET_promo.setText("");
                            holder.ET_promo.setHint("Promo Code");
                            holder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                            holder.ET_promo.setEnabled(true);
                        }
                    }
                } else {
                    holder.TV_Apply.setText("Apply");
                    holder.ET_promo.setText("");
                    holder.ET_promo.setHint("Promo Code");
                    holder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                    holder.ET_promo.setEnabled(true);
                }

                double shipping = 0;
                holder.Tv_shippingnxt.setText("$0.00");
                // Every matching selection overwrites the shown shipping and the shipping value,
                // so the last match in the list wins, whatever its method type.
                if (selectedMethodsList.size() > 0) {

                    for (int i = 0; i < selectedMethodsList.size(); i++) {
                        if (modelitemdetails.storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(i).storefront_id)) {
                            holder.Tv_shippingnxt.setText("$" + selectedMethodsList.get(i).shipping_total);
                            shipping = Double.parseDouble(selectedMethodsList.get(i).shipping_total);
                            holder.IV_shipTop.setVisibility(View.VISIBLE);
                            holder.IV_shipbottom.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    holder.Tv_shippingnxt.setText("$0.00");
                    holder.IV_shipTop.setVisibility(View.GONE);
                    holder.IV_shipbottom.setVisibility(View.GONE);
                    shipping = 0;
                }


                if (modelitemdetails.items.get(0).price_before_promo_discount > 0) {
                    holder.RL_promocodediscount.setVisibility(View.VISIBLE);
                    double beforediscount = 0;
                    for (int i = 0; i < modelitemdetails.items.size(); i++) {
                        beforediscount = beforediscount + (Integer.parseInt(modelitemdetails.items.get(i).qty) * modelitemdetails.items.get(i).price_before_promo_discount);
                    }

                    double afterdiscount = 0;
                    double variablediscount = 0;
                    // For make_offer, afterdiscount and variablediscount stay 0 and only server
                    // strings are shown; the final total is set by the shared block below.
                    if (modelitemdetails.storefront.applied_promo != null && modelitemdetails.storefront.applied_promo.promo_type != null && modelitemdetails.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {
                        holder.RL_offersubtotal.setVisibility(View.VISIBLE);
                        holder.TV_originalsubtotal.setText("Original Subtotal:");
                        holder.Tv_subtotal.setText("$" + modelitemdetails.indv_sub_total);
                        holder.TV_promocodetxt.setText("Your Savings: ");
                        holder.Tv_promocode.setText("$" + modelitemdetails.savings);
                        holder.Tv_offersubtotal.setText("$" + modelitemdetails.offer_sub_total);
                    } else {
                        // The discount is the pre-promo sum minus the cart total, for example
                        // 60.00 - "54.00" shows "(-)$6.00".
                        afterdiscount = Double.parseDouble(modelitemdetails.total.replaceAll(",", ""));
                        variablediscount = beforediscount - afterdiscount;
                        holder.RL_offersubtotal.setVisibility(View.GONE);
                        holder.Tv_promocode.setText("(-)$" + String.format("%.2f", variablediscount));
                        holder.Tv_subtotal.setText("$" + String.format("%.2f", beforediscount));
                    }
                } else {
                    holder.RL_promocodediscount.setVisibility(View.GONE);
                    holder.Tv_subtotal.setText("$" + model.sub_total);
                    // Shipping and tax are added only when one of them is above zero; otherwise
                    // the server's total string is shown unchanged.
                    if (modelitemdetails.items.size() > 0 && (shipping > 0 || modelitemdetails.storefront.cart_tax > 0)) {
                        String totalcartvalue = modelitemdetails.total.replaceAll(",", "");
                        finaltotal = shipping + modelitemdetails.storefront.cart_tax + Double.parseDouble(totalcartvalue);
                        holder.Tv_finaltotal.setText("$" + String.format("%.2f", finaltotal));
                    } else {
                        holder.Tv_finaltotal.setText("$" + modelitemdetails.total);
                    }
                }

                // Runs after both discount branches, so this block decides the row's
                // Tv_finaltotal. For example, shipping 6.00, tax 1.50 and total "42.00" give
                // "$49.50".
                if (modelitemdetails.items.size() > 0 && (shipping > 0 || modelitemdetails.storefront.cart_tax > 0)) {
                    String totalcartvalue = modelitemdetails.total.replaceAll(",", "");
                    finaltotal = shipping + modelitemdetails.storefront.cart_tax + Double.parseDouble(totalcartvalue);
                    holder.Tv_finaltotal.setText("$" + String.format("%.2f", finaltotal));
                } else {
                    holder.Tv_finaltotal.setText("$" + modelitemdetails.total);
                }

                // The header price copies the final total text, so in this case the two always
                // match.
                holder.TV_price.setText(holder.Tv_finaltotal.getText().toString());

                int totalitems = 0;
                {
                    for (int i = 0; i < modelitemdetails.items.size(); i++) {
                        int totalqty = totalitems + Integer.parseInt(modelitemdetails.items.get(i).qty);
                        totalitems = totalqty;
                    }
                }
                holder.TV_totalitems.setText("" + totalitems);
            } else {
                // Presale-only case: the bottom section with promo and totals is hidden, and only
                // the header price and count are filled.
                holder.LL_bottom.setVisibility(View.GONE);
                holder.IV_shipTop.setVisibility(View.GONE);
                holder.IV_shipbottom.setVisibility(View.GONE);
                // Uses setReviewCartPresaleItemAdapter, which sets up the presale list the same
                // way as setCartReviewPresaleItemAdapter in the mixed case.
                setReviewCartPresaleItemAdapter(listener, holder, modelitemdetails.presale_items, position);
                double total = 0;
                if (selectedMethodsList.size() > 0) {
                    for (int i = 0; i < selectedMethodsList.size(); i++) {
                        if (selectedMethodsList.get(i).storefront_id.equalsIgnoreCase(modelitemdetails.storefront.storefront_id)) {
                            shippingtotal = shippingtotal + Double.parseDouble(selectedMethodsList.get(i).shipping_total);
                            // Icons appear as soon as any selection exists for this storefront;
                            // they were hidden just above for the no-selection case.
                            holder.IV_shipTop.setVisibility(View.VISIBLE);
                            holder.IV_shipbottom.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Header price = all selected shipping for the storefront + tax + sub_total, with
                // commas stripped before parsing.
                total = shippingtotal + modelitemdetails.storefront.cart_tax + Double.parseDouble(model.sub_total.replaceAll(",", ""));
                String totalstring = String.format("%.2f", total);
                holder.TV_price.setText("$" + totalstring);
                int totalitems = 0;
                {
                    for (int i = 0; i < modelitemdetails.presale_items.size(); i++) {
                        int totalqty = totalitems + Integer.parseInt(modelitemdetails.presale_items.get(i).qty);
                        totalitems = totalqty;
                    }
                }
                holder.TV_totalitems.setText("" + totalitems);
            }

            // The shipping spinner is only rebuilt when the row is expanded. Expanded rows show
            // the detail sections and hide the bottom ship icon; collapsed rows show the total
            // block and hide the top ship icon.
            if (modelitemdetails.storefront.isExpanded()) {
                setShippingmethod(position, holder, modelitemdetails.storefront.shipping_methods.regular, modelitemdetails.items.size());
                holder.BT_collapse.setVisibility(View.VISIBLE);
                holder.BT_expand.setVisibility(View.GONE);
                holder.LL_total.setVisibility(View.GONE);
                if (modelitemdetails.presale_items.size() > 0) {
                    holder.LL_presaledetail.setVisibility(View.VISIBLE);
                    holder.Vw_presale.setVisibility(View.VISIBLE);
                } else {
                    holder.LL_presaledetail.setVisibility(View.GONE);
                    holder.Vw_presale.setVisibility(View.GONE);
                }

                if (modelitemdetails.items.size() > 0) {
                    holder.LL_revieworderdetail.setVisibility(View.VISIBLE);
                } else {
                    holder.LL_revieworderdetail.setVisibility(View.GONE);
                }
                holder.IV_shipbottom.setVisibility(View.GONE);
            } else {
                holder.LL_revieworderdetail.setVisibility(View.GONE);
                holder.LL_presaledetail.setVisibility(View.GONE);
                holder.BT_collapse.setVisibility(View.GONE);
                holder.BT_expand.setVisibility(View.VISIBLE);
                holder.LL_total.setVisibility(View.VISIBLE);
                holder.Vw_presale.setVisibility(View.GONE);
                holder.IV_shipTop.setVisibility(View.GONE);
            }

            // The expanded flag lives on the storefront model, so the state survives holder
            // recycling. For example, 80 items go through AsyncTaskRunner(2000), 150 items through
            // AsyncTaskRunner(3000), and 40 or fewer refresh at once.
            holder.BT_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modelitemdetails.storefront.setExpanded(true);
                    if (modelitemdetails.items.size() > 40 && modelitemdetails.items.size() <= 120)
                        new AsyncTaskRunner(2000).execute();
                    else if (modelitemdetails.items.size() > 120)
                        new AsyncTaskRunner(3000).execute();
                    else
                        notifyDataSetChanged();
                }
            });
            holder.BT_collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapsing always refreshes at once, because the spinner and detail lists
                    // are not rebuilt for a collapsed row.
                    modelitemdetails.storefront.setExpanded(false);
                    notifyDataSetChanged();
                }
            });

            holder.TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key includes the position, so quick taps on dealer names in different
                    // rows do not block each other.
                    if (isRepeatClick("dealernameclick" + position)) return;
                    listener.onItemClick(modelitemdetails, position, "dealernameclick", "");
                }
            });
            // Adds the promo, policy and spinner listeners. Each captures this bind's position and
            // cart entry.
            holder.bind(listener, position, holder, modelitemdetails);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return listOfOrder.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * doInBackground does nothing, so the only effect is that notifyDataSetChanged runs in
     * onPostExecute on the main thread after one trip through the task executor.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, String> {
        long delaymillis;

        public AsyncTaskRunner(long delaymillis) {
            this.delaymillis = delaymillis;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                notifyDataSetChanged();
                new Handler();
            } catch (Exception e) {
                progressDialog.dismiss();
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Its fields are assigned by MP_reviewCartAdapter$PreferencesViewHolder$$ViewBinder through
     * ButterKnife.bind in the constructor. They are package-private so that binder can write them.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        TextView TV_price;
        TextView TV_totalitems;
        TextView TV_dealerrname;
        RecyclerView RV_orderitems;
        RecyclerView RV_presaleitems;
        TextView Tv_subtotal;
        public Spinner spinner_shippingmethod;
        TextView Tv_finaltotal;
        TextView Tv_shippingnxt;
        TextView Tv_promocode;
        TextView Tv_shipping_message;
        TextView Tv_shipping;
        TextView Tv_tax;
        Button BT_expand;
        Button BT_collapse;

        LinearLayout LL_revieworderdetail;

        LinearLayout LL_presaledetail;

        View Vw_presale;

        LinearLayout LL_total;

        TextView TV_Apply;

        TextView ET_promo;

        LinearLayout LL_bottom;

        RelativeLayout RL_promocodediscount;

        RelativeLayout RL_promocode;

        RelativeLayout RL_offersubtotal;

        TextView TV_promocodetxt;

        TextView TV_originalsubtotal;

        TextView Tv_offersubtotal;

        ImageView IV_shipTop;

        ImageView IV_shipbottom;

        public PreferencesViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Called at the end of every onBindViewHolder. It replaces the listeners a recycled holder
         * had, so every callback reports the current row's pos and cart entry.
         */
        public void bind(OnItemClickListener listener, int pos, PreferencesViewHolder holder, MP_ReviewCartModel.CartDetails mpreviewdetails) {

            holder.TV_Apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Per-row key: taps on Apply in different rows are not treated as repeats of
                    // each other.
                    if (isRepeatClick("promo" + pos)) return;
                    String promocode = holder.ET_promo.getText().toString();
                    // A blank or whitespace-only code shows an alert with an empty screen string,
                    // so its OK button only closes the dialog.
                    if (promocode.trim().equals("")) {
                        AlertMessage(context, context.getString(R.string.promo_enter), "");
                    } else {
                        if (!promocode.equals("")) {
                            // The button label chooses the action, and the entered code is passed
                            // as the id. A label other than "Apply" or "Remove" sends nothing.
                            if (holder.TV_Apply.getText().toString().equalsIgnoreCase("Apply"))
                                listener.onItemClick(mpreviewdetails, pos, "Apply", promocode);

                        }
                        if (!promocode.equals("")) {
                            if (holder.TV_Apply.getText().toString().equalsIgnoreCase("Remove"))
                                listener.onItemClick(mpreviewdetails, pos, "Remove", promocode);
                        }
                    }


                }
            });

            holder.Tv_shipping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shippingPolicypopup(context, mpreviewdetails.shipping_policy);

                }
            });


            // Entry 0 is the placeholder. The spinner also reports 0 right after a new adapter is
            // set, and that is ignored. Other positions map to index posss - 1 in the method list.
            holder.spinner_shippingmethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int posss, long id) {

                    if (posss != 0) {

                        // Uses the regular list when it has entries and the presale list
                        // otherwise. setShippingmethod fills the spinner only from regular
                        // methods.
                        if (mpreviewdetails.storefront.shipping_methods.regular.size() > 0) {
                            String shippingid = mpreviewdetails.storefront.shipping_methods.regular.get(posss - 1).shipping_method_id;

                            listener.onItemClick(mpreviewdetails, pos, "Shipping_select", shippingid);

                        } else {
                            String shippingid = mpreviewdetails.storefront.shipping_methods.presale.get(posss - 1).shipping_method_id;
                            listener.onItemClick(mpreviewdetails, pos, "Shipping_select_presale", shippingid);
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Builds a new nested adapter on every bind. Nested scrolling is off so the item list moves
     * with the outer list instead of scrolling by itself.
     */
    private void setReviewCartItemlistAdapter(PreferencesViewHolder holder, ArrayList<MP_ReviewCartModel.Items> proxyModeldealitemdetails, int position) {
        try {
            holder.RV_orderitems.setHasFixedSize(true);
            LinearLayoutManager linearLayout = new LinearLayoutManager(this.context);
            holder.RV_orderitems.setLayoutManager(linearLayout);
            holder.RV_orderitems.setNestedScrollingEnabled(false);
            MP_ReviewCartItem_Adapter reviewcartItem_adapter = new MP_ReviewCartItem_Adapter(proxyModeldealitemdetails, position, this.cart_list, fragmentManager);

            holder.RV_orderitems.setAdapter(reviewcartItem_adapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setReviewCartPresaleItemAdapter(OnItemClickListener listener, PreferencesViewHolder holder, List<MP_ReviewCartModel.PresaleItems> proxyModeldealitemdetails, int position) {
        try {
            holder.RV_presaleitems.setHasFixedSize(true);
            LinearLayoutManager linearLayout = new LinearLayoutManager(this.context);
            holder.RV_presaleitems.setLayoutManager(linearLayout);

            // The nested presale adapter gets this adapter as its callback, so its presale
            // shipping choices return through onItemClick below.
            MP_ReviewCartPresaleAdapter proxyModelPresaleAdapter = new MP_ReviewCartPresaleAdapter(proxyModeldealitemdetails, this.context, position, this.cart_list, selectedMethodsList, this, listener, fragmentManager);
            holder.RV_presaleitems.setAdapter(proxyModelPresaleAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setCartReviewPresaleItemAdapter(OnItemClickListener listener, PreferencesViewHolder holder, List<MP_ReviewCartModel.PresaleItems> proxyModeldealitemdetails, int position) {
        try {
            holder.RV_presaleitems.setHasFixedSize(true);
            LinearLayoutManager linearLayout = new LinearLayoutManager(this.context);
            holder.RV_presaleitems.setLayoutManager(linearLayout);
            MP_ReviewCartPresaleAdapter proxyModelPresaleAdapter = new MP_ReviewCartPresaleAdapter(proxyModeldealitemdetails, this.context, position, this.cart_list, selectedMethodsList, this, listener, fragmentManager);
            holder.RV_presaleitems.setAdapter(proxyModelPresaleAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onItemClick(OnItemClickListener listener, MP_ReviewCartModel.CartDetails modelitem, int pos, String option, String id, int selectpos) {
        try {
            switch (option) {
                case "Shipping_select_presale":
                    listener.onItemClick(modelitem, pos, "Shipping_select_presale", id);
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Options sent by this adapter: "dealernameclick", "Apply", "Remove", "Shipping_select" and
     * "Shipping_select_presale". The id is the promo code, the shipping method id, or "" for
     * dealer taps.
     */
    public interface OnItemClickListener {
        void onItemClick(MP_ReviewCartModel.CartDetails modelitemdetails, int pos, String option, String id);
    }

    /**
     * The first spinner entry is the placeholder, or the label of this storefront's selected
     * regular method. One entry follows for each regular method. With no regular methods but some
     * items, the one-time cart-refreshed alert is shown instead.
     */
    private void setShippingmethod(int positionset, PreferencesViewHolder holder, ArrayList<MP_ReviewCartModel.Regular> regular, int size) {
        try {
            if (regular.size() > 0) {

                List<MP_Shipping_Spinner> mp_shippinglist = new ArrayList<>();
                MP_Shipping_Spinner shipping = new MP_Shipping_Spinner();
                shipping.setShipping_show("---Select shipping method---");
                shipping.setShipping_method_id("");
                // If a regular selection for this storefront matches a method id, the first entry
                // becomes that method's label, for example "Carrier-Method $5.00", so the closed
                // spinner shows the current choice.
                for (int j = 0; j < selectedMethodsList.size(); j++) {
                    if (cart_list.get(positionset).storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(j).storefront_id)) {
                        if (selectedMethodsList.get(j).method_type.equalsIgnoreCase("regular")) {
                            for (int i = 0; i < regular.size(); i++) {
                                if (regular.get(i).shipping_method_id.equalsIgnoreCase(selectedMethodsList.get(j).method_id)) {
                                    shipping.setShipping_show(regular.get(i).shipping_carrier + "-" + regular.get(i).shipping_method + " $" + String.format("%.2f", regular.get(i).shipping_total));
                                    shipping.setShipping_method_id(regular.get(i).shipping_method_id);
                                    shipping.setShipping_total(String.valueOf(regular.get(i).shipping_total));
                                }
                            }
                        }
                    }
                }
                mp_shippinglist.add(shipping);
                for (int i = 0; i < regular.size(); i++) {

                    MP_Shipping_Spinner shippinge = new MP_Shipping_Spinner();
                    shippinge.setShipping_show(regular.get(i).shipping_carrier + "-" + regular.get(i).shipping_method + " $" + String.format("%.2f", regular.get(i).shipping_total));

                    shippinge.setShipping_method_id(regular.get(i).shipping_method_id);
                    shippinge.setShipping_method(regular.get(i).shipping_method);
                    shippinge.setShipping_carrier(regular.get(i).shipping_carrier);
                    shippinge.setShipping_total(String.valueOf(regular.get(i).shipping_total));
                    mp_shippinglist.add(shippinge);
                }

                ArrayAdapter<MP_Shipping_Spinner> shippingspinneradapter = new ArrayAdapter<MP_Shipping_Spinner>(context, R.layout.spinner_left_align_item, R.id.tvCustom, mp_shippinglist) {

                    @Override
                    public int getCount() {
                        return mp_shippinglist.size();
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                        tv.setGravity(Gravity.LEFT);
                        tv.setTextColor(Color.WHITE);

                        tv.setText(mp_shippinglist.get(position).shipping_show);
                        // The free-shipping message stays visible unless the shown entry has a
                        // non-null shipping_total of 0.0 and method id "999". The placeholder
                        // without a selection has a null total and keeps it visible.
                        if (mp_shippinglist.get(position).shipping_total == null || (Double.parseDouble(mp_shippinglist.get(position).shipping_total) != 0.0) || (!mp_shippinglist.get(position).shipping_method_id.equalsIgnoreCase("999"))) {
                            holder.Tv_shipping_message.setVisibility(View.VISIBLE);
                        } else {
                            holder.Tv_shipping_message.setVisibility(View.GONE);
                        }
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {

                        View v = super.getDropDownView(position, convertView, parent);
                        v.setBackgroundColor(Color.BLACK);
                        TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(Color.WHITE);
                        String show = mp_shippinglist.get(position).shipping_show;
                        // In the open list, position 0 always reads as the placeholder text, even
                        // when the closed spinner shows the selected method there.
                        if (position == 0) {
                            if (!show.equalsIgnoreCase("---Select shipping method---")) {
                                tv.setText("---Select shipping method---");
                            } else {
                                tv.setText(show);
                            }
                        } else {
                            tv.setText(show);
                        }

                        return v;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        // Position 0 cannot be picked from the dropdown, so a user choice always
                        // maps to a real method index.
                        if (position == 0) {
                            // Disable the first item from Spinner
                            // First item will be used for hint
                            return false;
                        } else {
                            return true;
                        }
                    }
                };

                holder.spinner_shippingmethod.setAdapter(shippingspinneradapter);
            } else {
                // Shown at most once per adapter. The OK button of this alert reloads the cart
                // fragment because screen is "cart".
                if (shippingitemsize == 0) {
                    if (size > 0) {
                        AlertMessage(context, context.getString(R.string.cart_refreshed), "cart");
                        shippingitemsize = 1;

                    }
                }

            }

        } catch (Exception e) {

            BeckettCustomLog.error(e);
        }

    }

    /**
     * Opens a full-screen dialog with the policy HTML after a coloured heading. The cancel icon, a
     * touch outside or back closes it.
     */
    private void shippingPolicypopup(Context cc, String shipping_policy) {

        Dialog dialog = new Dialog(cc);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.mp_shipping_popup);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // This transparent background replaces the white one set a few lines above.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);


        TextView TV_shippingmesage = (TextView) dialog.findViewById(R.id.TV_shippingmesage);
        ImageView IV_cancel = (ImageView) dialog.findViewById(R.id.IV_cancel);
        TV_shippingmesage.setText(Html.fromHtml("<font color='#0f5b8b'>Shipping Policies </font>" + shipping_policy));

        IV_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One-button alert: the no button is hidden and touching outside does not close it, but back
     * does. A non-empty screen makes OK pop the back stack and put a new MarketPlaceCartFragment
     * in homeFragmentContainer, so the cart loads again.
     */
    private void AlertMessage(Context cc, String message, String screen) {

        Dialog dialog = new Dialog(cc);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        TextView txt_msg = (TextView) dialog.findViewById(R.id.TV_message);
        TextView txt_ok = (TextView) dialog.findViewById(R.id.TV_ok);


        txt_msg.setText(message);
        txt_ok.setText("Ok");


        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!screen.equals("")) {
                    fragmentManager.popBackStack();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment()).addToBackStack(null).commit();

                }

            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Moves mLastClickTime forward only when at least 1000 ms have passed, and returns nothing to
     * its caller. The timestamp is shared with isRepeatClick.
     */
    public void checkmultipleclick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * True when the same button of the same storefront was tapped less than 1000 ms ago; otherwise
     * records this tap.
     */
    private boolean isRepeatClick(String key) {
        // A repeat does not update the timestamp, so the window counts from the last accepted tap.
        // For example, "promo3" at 5000 ms and again at 5600 ms is a repeat; "promo4" at 5600 ms
        // is accepted and becomes the new key.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

}

/*
 * Shows the marketplace review cart as one section per dealer storefront, each followed by that
 * storefront's items as child rows, using the sectioned RecyclerView adapter from intrusoft.
 * Section binding and child binding read the same parallel lists by section index. Both also check
 * the storefront's expanded flag, which the expand and collapse buttons flip before redrawing the
 * whole adapter with notifyDataSetChanged. Each expanded child row recomputes the storefront
 * subtotal and final total and fills its promo-code and shipping-method controls. User actions are
 * not handled here: after a shared one-second repeat-tap check they go to the listener as an
 * action string such as "Apply", "Remove", "Shipping_select" or "dealernameclick".
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.entity.marketplace.MP_ReviewCartModel;
import com.obbelia.entity.marketplace.MP_Shipping_Spinner;
import com.obbelia.ui.marketplace.MarketPlaceCartFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.utils.BeckettCustomLog;
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing the review cart as dealer sections with their items as children.
 */
public class MP_reviewCartAdapter_New extends SectionRecyclerViewAdapter<MP_ReviewCartModel.CartDetails, MP_ReviewCartModel.Items, MP_reviewCartAdapter_New.SectionViewHolder, MP_reviewCartAdapter_New.ChildViewHolder> {

    /**
     * Used to inflate rows, build dialogs and the spinner adapter, and read colors and strings.
     */
    private Context context;

    /**
     * Per-dealer summary (dealer name, item count, subtotal) read by section position, so its
     * entries must line up index by index with cart_list.
     */
    private List<MP_ReviewCartModel.RightPanel> listOfOrder;
    /**
     * The same list passed to the base class as sections; child rows read the items of the entry
     * at their section index.
     */
    private List<MP_ReviewCartModel.CartDetails> cart_list;
    /**
     * Shipping choices for all storefronts; a storefront's entries are found by storefront_id and
     * split by method_type "regular" or "presale".
     */
    private List<MP_ReviewCartModel.SelectedMethods> selectedMethodsList;

    /**
     * Receives every user action as (cart, section position, action string, value). It is called
     * without a null check, so it must be set before any row is tapped.
     */
    private MP_reviewCartAdapter.OnItemClickListener listener = null;
    /**
     * Replaces the content of homeFragmentContainer when a dialog or an item title leads to
     * another screen.
     */
    private FragmentManager fragmentManager;

    /**
     * Debounce state shared by every section and child row: the time and key of the last accepted
     * tap.
     */
    private long mLastClickTime = 0;
    private String mLastClickKey;
    private ProgressDialog progressDialog;
    private Handler mHandler;
    /**
     * Stays 0 until the cart-refreshed alert has been shown, then stays 1 for the rest of this
     * adapter's life, so the alert appears at most once.
     */
    private int shippingitemsize = 0;
    private int parentPosition;

    /**
     * The raw List parameters are stored unchecked, and their elements are cast to RightPanel,
     * CartDetails and SelectedMethods only when a row is bound. The promocode argument is not
     * stored.
     */
    public MP_reviewCartAdapter_New(Context context, List listOfOrder, List cart_list, List selectedMethodsList, String promocode, MP_reviewCartAdapter.OnItemClickListener listener, FragmentManager fragmentManager) {

        // super must run first; it hands cart_list to the base class, which derives the section
        // and child positions from it.
        super(context, cart_list);
        try {
            this.context = context;
            this.listOfOrder = listOfOrder;
            this.cart_list = cart_list;
            this.selectedMethodsList = selectedMethodsList;

            this.listener = listener;
            this.fragmentManager = fragmentManager;
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * One header per CartDetails, inflated from mp_cartreview_adapter without attaching it to the
     * parent, as RecyclerView requires.
     */
    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mp_cartreview_adapter, sectionViewGroup, false);
        return new SectionViewHolder(view);
    }

    /**
     * One row per item, inflated from mp_cartreviewdetail_adapter; the holder's constructor binds
     * its views.
     */
    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mp_cartreviewdetail_adapter, childViewGroup, false);
        return new ChildViewHolder(view);
    }

    /**
     * position is the section index and is used to read both listOfOrder and cart_list; the
     * sectionText argument is not read.
     */
    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, final int position, final MP_ReviewCartModel.CartDetails sectionText) {
        try {
            /**
             * Bind data to sections; values for textview are set
             */
            final MP_ReviewCartModel.RightPanel rightpanel = listOfOrder.get(position);
            final MP_ReviewCartModel.CartDetails cart = cart_list.get(position);

            // The dealer name is shown in white after a plain "Dealer: " prefix, using an HTML
            // font tag.
            sectionViewHolder.TV_dealerrname.setText(Html.fromHtml("Dealer: " + "<font color='#FFFFFF'>" + rightpanel.dealer + "</font>"));
            sectionViewHolder.TV_totalitems.setText(rightpanel.items_count);
            sectionViewHolder.TV_price.setText("$" + rightpanel.sub_total);

            // Tax is rounded to two decimals in the default locale; for example, cart_tax 3.456
            // gives "$3.46".
            sectionViewHolder.Tv_tax.setText("$" + String.format("%.2f", cart.storefront.cart_tax));
            // An empty message clears the text, so a recycled header does not keep another
            // storefront's message.
            if (!(cart.storefront.freeShippingMessage.equals(""))) {
                sectionViewHolder.Tv_shipping_message.setText(Html.fromHtml(cart.storefront.freeShippingMessage));
            } else {
                sectionViewHolder.Tv_shipping_message.setText("");
            }
            // The shipping-policy text view is shown only when the storefront has a non-empty
            // policy.
            if (cart.shipping_policy == null || cart.shipping_policy.equals("")) {
                sectionViewHolder.Tv_shipping.setVisibility(View.GONE);
            } else {
                sectionViewHolder.Tv_shipping.setVisibility(View.VISIBLE);
            }
            // Both branches start with the ship icons hidden; the selection check below decides
            // whether one of them reappears.
            if (cart.items.size() > 0) {
                sectionViewHolder.IV_shipTop.setVisibility(View.GONE);
                sectionViewHolder.IV_shipbottom.setVisibility(View.GONE);

            } else {
                sectionViewHolder.IV_shipTop.setVisibility(View.GONE);
                sectionViewHolder.IV_shipbottom.setVisibility(View.GONE);
            }
            // When expanded, the collapse button shows and LL_total is hidden; when collapsed, the
            // expand button and LL_total show instead.
            if (cart.storefront.isExpanded()) {
                sectionViewHolder.BT_collapse.setVisibility(View.VISIBLE);
                sectionViewHolder.BT_expand.setVisibility(View.GONE);
                sectionViewHolder.LL_total.setVisibility(View.GONE);
            } else {
                sectionViewHolder.BT_collapse.setVisibility(View.GONE);
                sectionViewHolder.BT_expand.setVisibility(View.VISIBLE);
                sectionViewHolder.LL_total.setVisibility(View.VISIBLE);
                // Hide the top ship icon while collapsed
                sectionViewHolder.IV_shipTop.setVisibility(View.GONE);

            }
            // reg becomes 1 if this storefront has any regular selection, and pre counts its
            // presale selections; an icon appears only when there is regular shipping and one
            // presale choice per presale item.
            if (selectedMethodsList.size() > 0) {
                int reg = 0, pre = 0;
                for (int z = 0; z < selectedMethodsList.size(); z++) {

                    if (cart.storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(z).storefront_id)) {
                        if (selectedMethodsList.get(z).method_type.equalsIgnoreCase("regular")) {
                            Double shipp = Double.parseDouble(selectedMethodsList.get(z).shipping_total);
                            reg = 1;
                        }
                        if (selectedMethodsList.get(z).method_type.equalsIgnoreCase("presale")) {
                            pre++;
                        }
                    }
                }
                // For example, with two presale items, selections {regular, presale, presale} give
                // reg 1 and pre 2, so an icon shows: at the bottom when expanded, at the top when
                // collapsed. With one presale choice missing, both stay hidden.
                if (reg == 1 && pre == cart.presale_items.size()) {
                    if (cart.storefront.isExpanded()) {
                        // Show the ship icon at the bottom while expanded
                        sectionViewHolder.IV_shipTop.setVisibility(View.GONE);
                        sectionViewHolder.IV_shipbottom.setVisibility(View.VISIBLE);

                    } else {
                        sectionViewHolder.IV_shipTop.setVisibility(View.VISIBLE);
                        sectionViewHolder.IV_shipbottom.setVisibility(View.GONE);
                    }

                } else {
                    sectionViewHolder.IV_shipTop.setVisibility(View.GONE);
                    sectionViewHolder.IV_shipbottom.setVisibility(View.GONE);
                }
            } else {
                // With no selections at all, the icons stay hidden from above and this header's
                // shipping amount reads $0.00.
                sectionViewHolder.Tv_shippingnxt.setText("$0.00");
            }

            // Marks the storefront expanded and redraws the whole adapter, so its child rows bind
            // their full content.
            sectionViewHolder.BT_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cart.storefront.setExpanded(true);

                    // The item count picks the path: 40 or fewer refresh at once, while 41 to 120
                    // and more than 120 go through AsyncTaskRunner with 2000 or 3000 passed in.
                    // For example, 50 items uses AsyncTaskRunner(2000).
                    if (cart.items.size() > 40 && cart.items.size() <= 120) {
                        new AsyncTaskRunner(2000).execute();
                    } else if (cart.items.size() > 120) {
                        new AsyncTaskRunner(3000).execute();
                    } else {
                        notifyDataSetChanged();
                    }

                }
            });
            // Collapsing redraws everything: this storefront's child rows then hide their
            // mainLayout, and the header shows LL_total again.
            sectionViewHolder.BT_collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cart.storefront.setExpanded(false);
                    notifyDataSetChanged();
                }
            });
            // Sends "dealernameclick" with an empty value; the listener decides what to open.
            sectionViewHolder.TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key includes the section position, so a quick tap on another dealer's
                    // name is not blocked.
                    if (isRepeatClick("dealernameclick" + position)) {
                        return;
                    }
                    listener.onItemClick(cart, position, "dealernameclick", "");
                }
            });
        } catch (Exception e) {
            // Any exception while binding, such as a null field, is logged here, and the rest of
            // the header keeps what the recycled view last showed.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The early return only skips the update, and nothing is reported to the caller. The method
     * shares mLastClickTime with isRepeatClick, so a call also moves that method's 1000 ms window.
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
        // mLastClickKey starts null, so the first tap always passes. Rejected taps do not update
        // the time: if a key is accepted at 5000 ms, the same key is rejected at 5600 ms and
        // accepted again at 6100 ms (1100 ms later). A different key is accepted at once.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Shows err in a one-button custom_popup dialog. An empty screen only dismisses on Ok; any
     * other value also pops the back stack and opens a new MarketPlaceCartFragment in
     * homeFragmentContainer.
     */
    private void AlertMessage(final Context context, String err, final String screen) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The white background set here is replaced by the transparent one set a few lines below.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        // Outside taps do not close the dialog, but setCancelable(true) still lets Back dismiss
        // it, and in that case the Ok navigation does not run.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);

        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_message.setText(err);
        TV_ok.setText("Ok");

        // The second button is hidden, so its dismiss handler below cannot be reached by a tap.
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!screen.equals("")) {
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment()).addToBackStack(null).commit();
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
     * parentPos is the section index and position is the item index within it; the sectionText
     * argument is not read, and items are taken from cart_list instead.
     */
    @Override
    public void onBindChildViewHolder(final ChildViewHolder childViewHolder, final int parentPos, final int position, final MP_ReviewCartModel.Items sectionText) {
        try {
            /**
             * Bind data to child
             */
            Log.e("chieldPos", position + "");
            final MP_ReviewCartModel.CartDetails cart = cart_list.get(parentPos);

            // LL_bottom appears only on the last item row (for example, position 2 of 3 items),
            // although every expanded row computes the totals it holds.
            if (position == cart_list.get(parentPos).items.size() - 1) {
                childViewHolder.LL_bottom.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.LL_bottom.setVisibility(View.GONE);
            }


            // Rows of a collapsed storefront are still bound, but they are set to GONE in the else
            // branch below.
            if (cart.storefront.isExpanded()) {
                childViewHolder.mainLayout.setVisibility(View.VISIBLE);
                /**
                 * values for textview are set
                 */
                final MP_ReviewCartModel.Items itemlist = cart_list.get(parentPos).items.get(position);

                childViewHolder.TV_itemtitle.setText(itemlist.item_title);
                childViewHolder.TV_type.setText(itemlist.item_type);
                // A condition name of "" shows "-"; a null name would throw and end in the catch
                // below.
                if (itemlist.condition_name.equals("")) {
                    childViewHolder.TV_condition.setText("-");

                } else {
                    childViewHolder.TV_condition.setText(itemlist.condition_name);
                }
                // Same two-decimal tax text as the section header.
                childViewHolder.Tv_tax.setText("$" + String.format("%.2f", cart.storefront.cart_tax));

                childViewHolder.TV_quantity.setText(itemlist.qty);
                childViewHolder.TV_sport.setText(itemlist.sport);
                // A price of "0" means sale_price is shown instead, with commas stripped
                // ("1,250.5" becomes "$1250.50"), and both strike-through texts are hidden.
                if (cart_list.get(parentPos).items.get(position).price.equals("0")) {
                    childViewHolder.TV_price.setText("$" + String.format("%.2f", Double.valueOf(cart_list.get(parentPos).items.get(position).sale_price.replaceAll(",", ""))));
                    childViewHolder.TV_strikeprice.setVisibility(View.GONE);
                    childViewHolder.TV_strikeTotalprice.setVisibility(View.GONE);
                    childViewHolder.TV_total.setText("$" + String.format("%.2f", Double.valueOf(itemlist.sub_total.replaceAll(",", ""))));

                } else {
                    childViewHolder.TV_strikeprice.setVisibility(View.VISIBLE);
                    childViewHolder.TV_strikeprice.setText("$" + String.format("%.2f", Double.valueOf(itemlist.actual_sale_price.replaceAll(",", ""))));
                    // OR-ing STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags while adding
                    // the line through the text.
                    childViewHolder.TV_strikeprice.setPaintFlags(childViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    childViewHolder.TV_strikeTotalprice.setVisibility(View.VISIBLE);
                    childViewHolder.TV_strikeTotalprice.setText("$" + String.format("%.2f", Double.valueOf(itemlist.sale_actual_total.replaceAll(",", ""))));
                    childViewHolder.TV_strikeTotalprice.setPaintFlags(childViewHolder.TV_strikeTotalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // A positive price_before_promo_discount means a promo lowered the price, so
                    // the pre-promo price and qty times that price are shown instead of price and
                    // sub_total.
                    if (cart_list.get(parentPos).items.get(position).price_before_promo_discount > 0) {
                        childViewHolder.TV_price.setText("$" + String.format("%.2f", Double.valueOf(itemlist.price_before_promo_discount)));
                        Integer qty = Integer.valueOf(cart_list.get(parentPos).items.get(position).qty);
                        // For example, qty "3" with price_before_promo_discount 4.5 gives a total
                        // of $13.50. qty must be an integer string, or the parse throws.
                        Double total = qty * cart_list.get(parentPos).items.get(position).price_before_promo_discount;
                        childViewHolder.TV_total.setText("$" + String.format("%.2f", total));

                    } else {
                        childViewHolder.TV_price.setText("$" + String.format("%.2f", Double.valueOf(cart_list.get(parentPos).items.get(position).price.replaceAll(",", ""))));
                        childViewHolder.TV_total.setText("$" + String.format("%.2f", Double.valueOf(itemlist.sub_total.replaceAll(",", ""))));
                    }
                }
                // The discount text shows only when d_txt is non-null; discount itself must not be
                // null.
                if (cart_list.get(parentPos).items.get(position).discount.d_txt != null) {
                    childViewHolder.TV_discount.setText(cart_list.get(parentPos).items.get(position).discount.d_txt);
                    childViewHolder.TV_discount.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.TV_discount.setVisibility(View.GONE);
                }
                // A missing on_sale or status hides the sale band. Status "1" shows it with the
                // end timestamp exactly as received, and any other status hides it.
                if (cart_list.get(parentPos).items.get(position).on_sale == null || cart_list.get(parentPos).items.get(position).on_sale.status == null) {
                    childViewHolder.RL_onsale.setVisibility(View.GONE);

                } else if (cart_list.get(parentPos).items.get(position).on_sale.status.equals("1")) {

                    childViewHolder.RL_onsale.setVisibility(View.VISIBLE);
                    childViewHolder.TV_onsaleEnds.setText("Sale ends on " + cart_list.get(parentPos).items.get(position).on_sale.sale_end_timestamp);
                    // For an on-sale item priced "0", the crossed-out actual_sale_price is shown
                    // again after the earlier branch hid it.
                    if (cart_list.get(parentPos).items.get(position).price.equals("0")) {
                        childViewHolder.TV_strikeprice.setVisibility(View.VISIBLE);
                        childViewHolder.TV_strikeprice.setText("$" + String.format("%.2f", Double.valueOf(cart_list.get(parentPos).items.get(position).actual_sale_price.replaceAll(",", ""))));
                        childViewHolder.TV_strikeprice.setPaintFlags(childViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                    }
                } else {
                    childViewHolder.RL_onsale.setVisibility(View.GONE);

                }
                // The promo box is hidden for make_offer carts. With a non-empty applied title, it
                // shows that code locked and the button reads "Remove"; otherwise it shows an
                // empty editable field and "Apply". The button text later selects the action sent
                // from ChildViewHolder.bind.
                if (cart.storefront.applied_promo != null) {
                    if (cart.storefront.applied_promo.promo_type != null && cart.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {
                        childViewHolder.RL_promocode.setVisibility(View.GONE);

                    } else {
                        childViewHolder.RL_promocode.setVisibility(View.VISIBLE);
                        if (cart.storefront.applied_promo.title != null && !cart.storefront.applied_promo.title.equals("")) {

                            childViewHolder.ET_promo.setText(cart.storefront.applied_promo.title);
                            childViewHolder.ET_promo.setEnabled(false);
                            childViewHolder.TV_Apply.setText("Remove");
                        } else {
                            childViewHolder.TV_Apply.setText("Apply");
                            childViewHolder.ET_promo.setText("");
                            childViewHolder.ET_promo.setHint("Promo Code");
                            childViewHolder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                            childViewHolder.ET_promo.setEnabled(true);


                        }
                    }
                } else {
                    childViewHolder.TV_Apply.setText("Apply");
                    childViewHolder.ET_promo.setText("");
                    childViewHolder.ET_promo.setHint("Promo Code");
                    childViewHolder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                    childViewHolder.ET_promo.setEnabled(true);

                }
                // shipp ends as the shipping_total of the last "regular" selection for this
                // storefront, and stays 0.0 if there is none; the same value, as received, is
                // written to Tv_shippingnxt.
                Double shipp = 0.0;
                if (selectedMethodsList.size() > 0) {
                    for (int z = 0; z < selectedMethodsList.size(); z++) {

                        if (cart.storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(z).storefront_id)) {
                            if (selectedMethodsList.get(z).method_type.equalsIgnoreCase("regular")) {
                                childViewHolder.Tv_shippingnxt.setText("$" + selectedMethodsList.get(z).shipping_total);
                                shipp = Double.parseDouble(selectedMethodsList.get(z).shipping_total);

                            }
                            if (selectedMethodsList.get(z).method_type.equalsIgnoreCase("presale")) {

                            }
                        }
                    }
                } else {

                    childViewHolder.Tv_shippingnxt.setText("$0.00");
                }
                Double subtotal = 0.0, totamt, finalamt, savings;
                // The first item decides which total formula applies to the whole storefront;
                // since this row exists, items has at least one entry.
                if (cart.items.get(0).price_before_promo_discount > 0) {
                    childViewHolder.RL_promocodediscount.setVisibility(View.VISIBLE);

                    for (int s = 0; s < cart.items.size(); s++) {
                        subtotal = subtotal + (Integer.parseInt(cart.items.get(s).qty) * cart.items.get(s).price_before_promo_discount);
                    }
                    // totamt is the promo discount (pre-promo subtotal minus the server total), so
                    // finalamt equals shipping + tax + cart.total. For example, 2 × 10.00 + 1 ×
                    // 5.00 gives a subtotal of 25.00; a total of "20.00" gives a discount of 5.00;
                    // with shipping 4.00 and tax 1.50, the final total is 25.50.
                    totamt = (subtotal) - (Double.parseDouble(cart.total.replaceAll(",", "")));
                    finalamt = shipp + cart.storefront.cart_tax + subtotal - totamt;

                    // Make-offer carts show indv_sub_total, savings and offer_sub_total
                    // unformatted, as the server sent them, while the final total is still the
                    // value computed above.
                    if (cart.storefront.applied_promo != null && cart.storefront.applied_promo.promo_type != null && cart.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {

                        childViewHolder.RL_offersubtotal.setVisibility(View.VISIBLE);
                        childViewHolder.TV_originalsubtotal.setText("Original Subtotal:");
                        childViewHolder.Tv_subtotal.setText("$" + cart.indv_sub_total);
                        childViewHolder.TV_promocodetxt.setText("Your Savings: ");
                        childViewHolder.Tv_promocode.setText("$" + cart.savings);
                        childViewHolder.Tv_offersubtotal.setText("$" + cart.offer_sub_total);
                        childViewHolder.Tv_finaltotal.setText("$" + String.format("%.2f", finalamt));

                    } else {

                        childViewHolder.RL_offersubtotal.setVisibility(View.GONE);
                        // Other promos show the computed discount with a "(-)" prefix, such as
                        // "(-)$5.00", next to the pre-promo subtotal.
                        childViewHolder.Tv_promocode.setText("(-)$" + String.format("%.2f", totamt));
                        childViewHolder.Tv_subtotal.setText("$" + String.format("%.2f", subtotal));
                        childViewHolder.Tv_finaltotal.setText("$" + String.format("%.2f", finalamt));

                    }
                } else {

                    // Without a promo, each line uses sale_price when price is "0" and
                    // price otherwise, with commas stripped; e.g. 2 x "1,000.00" adds 2000.00.
                    // finalamt is shipping + tax + subtotal.
                    for (int s = 0; s < cart.items.size(); s++) {

                        if (cart.items.get(s).price.equals("0")) {
                            double saleprice = Integer.parseInt(cart.items.get(s).qty) * Double.parseDouble(cart.items.get(s).sale_price.replaceAll(",",""));
                            subtotal = subtotal + saleprice;
                        } else {
                            double regular = Integer.parseInt(cart.items.get(s).qty) * Double.parseDouble(cart.items.get(s).price.replaceAll(",",""));
                            subtotal = subtotal + regular;
                        }
                    }
                    childViewHolder.RL_promocodediscount.setVisibility(View.GONE);

                    finalamt = shipp + cart.storefront.cart_tax + subtotal;
                    childViewHolder.Tv_subtotal.setText("$" + String.format("%.2f", subtotal));
                    childViewHolder.Tv_finaltotal.setText("$" + String.format("%.2f", finalamt));

                }
                // Rebuilds the shipping spinner from the storefront's regular methods on every
                // bind; the item count decides whether an empty method list triggers the
                // cart-refreshed alert.
                childViewHolder.setShippingmethod(parentPos, childViewHolder, cart.storefront.shipping_methods.regular, cart.items.size());

                // Installs the Apply, shipping-policy and spinner listeners for this row,
                // replacing those from any earlier use of the holder. This runs after
                // setShippingmethod, so the spinner listener is attached after the new adapter.
                childViewHolder.bind(listener, parentPos, childViewHolder, cart);
                /**
                 * Hand over to player detail
                 */
                childViewHolder.TV_itemtitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets store_id, item_type (taken from
                        // inventory_item_type) and inventory_item_id, and is added to the back
                        // stack so Back returns to the review.
                        MarketPlacePlayerDetail marketPlacePlayerDetail = new MarketPlacePlayerDetail();
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id", cart_list.get(parentPos).storefront.storefront_id);
                        bundle.putString("item_type", itemlist.inventory_item_type);
                        bundle.putString("inventory_item_id", itemlist.inventory_item_id);
                        marketPlacePlayerDetail.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketPlacePlayerDetail).addToBackStack(null).commit();

                    }
                });

            } else if(cart.storefront.isExpanded()==false)

            {
                // A collapsed storefront's rows only hide mainLayout; nothing else in the row is
                // updated here.
                childViewHolder.mainLayout.setVisibility(View.GONE);

            }} catch(Exception e)

            {
                // Parse errors, such as a price that is not a number, end here after logging;
                // views set before the failure keep their new values.
                BeckettCustomLog.error(e);
            }
        }

        /**
         * Header views for one storefront, filled by ButterKnife.bind in the constructor; the
         * fields are package-private so the binder can write them.
         */
        public class SectionViewHolder extends RecyclerView.ViewHolder {
            TextView TV_price;
            TextView Tv_shipping_message;
            TextView TV_totalitems;
            TextView TV_dealerrname;
            TextView Tv_subtotal, Tv_promocode, Tv_tax, TV_promocodetxt;
            TextView Tv_shippingnxt, Tv_shipping;
            TextView Tv_finaltotal, TV_originalsubtotal, Tv_offersubtotal;
            TextView TV_Apply;
            View Vw_presale;
            TextView ET_promo;
            Button BT_expand, BT_collapse;
            LinearLayout LL_revieworderdetail, LL_presaledetail, LL_total, LL_bottom;
            RecyclerView RV_orderitems, RV_presaleitems;
            RelativeLayout RL_promocodediscount, RL_promocode, RL_offersubtotal;
            ImageView IV_shipbottom, IV_shipTop;


            /**
             * bind throws if the header layout lacks any of the bound ids, so the layout and the
             * field list must change together.
             */
            public SectionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        /**
         * One item row that also carries the storefront's promo box, shipping spinner and totals.
         * It is an inner class, so its listeners can use the adapter's context, lists, listener
         * and debounce state.
         */
        public class ChildViewHolder extends RecyclerView.ViewHolder {

            public Spinner spinner_shippingmethod;
            public TextView TV_itemtitle, TV_type, TV_condition, TV_quantity, TV_sport, TV_price, TV_total, Tv_shipping_message, TV_discount, TV_strikeprice, TV_strikeTotalprice, TV_onsaleEnds;
            LinearLayout LL_bottom, mainLayout;
            public RelativeLayout RL_onsale;
            public RelativeLayout RL_promocode;
            RelativeLayout RL_promocodediscount, RL_offersubtotal;
            TextView Tv_finaltotal, Tv_subtotal, Tv_promocode, Tv_offersubtotal, Tv_shippingnxt, Tv_tax;
            public TextView Tv_shipping;
            TextView TV_originalsubtotal, TV_promocodetxt;
            public TextView TV_Apply;
            public EditText ET_promo;

            public ChildViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * pos is the section index; it goes into the debounce key and is passed, with the
             * storefront's CartDetails, to every listener call.
             */
            public void bind(final MP_reviewCartAdapter.OnItemClickListener listener, final int pos, final ChildViewHolder holder, final MP_ReviewCartModel.CartDetails mpreviewdetails) {
                holder.TV_Apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The key is "promo" plus the section index, so repeated Apply taps for
                        // one storefront within 1000 ms are ignored.
                        if (isRepeatClick("promo" + pos)) {
                            return;
                        }
                        String code = holder.ET_promo.getText().toString();
                        // Blank or whitespace-only input shows the promo_enter alert with an empty
                        // screen, so Ok only closes it.
                        if (code.trim().equals("")) {
                            AlertMessage(context, context.getString(R.string.promo_enter), "");
                        } else {
                            // The button's current label picks the action, and the untrimmed text
                            // is sent; for example, " SAVE10 " keeps its spaces.
                            if (!code.equals("") && holder.TV_Apply.getText().toString().equalsIgnoreCase("Apply")) {
                                listener.onItemClick(mpreviewdetails, pos, "Apply", code);
                            }
                            if (!code.equals("") && holder.TV_Apply.getText().toString().equalsIgnoreCase("Remove")) {
                                listener.onItemClick(mpreviewdetails, pos, "Remove", code);
                            }
                        }
                    }
                });
                // Opens the policy popup with this storefront's shipping_policy text.
                holder.Tv_shipping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shippingPolicypopup(getOuter().context, mpreviewdetails.shipping_policy);

                    }
                });

                // Row 0 is the placeholder, so the selection reported for a newly set adapter,
                // which starts at row 0, sends nothing. Row n maps to method n − 1; for example,
                // row 2 sends the second method's id.
                holder.spinner_shippingmethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int spinnerPos, long id) {
                        if (spinnerPos != 0) {
                            // When the regular list is empty, the id comes from the presale list
                            // with the same offset.
                            if (mpreviewdetails.storefront.shipping_methods.regular.size() > 0) {
                                String shipp = mpreviewdetails.storefront.shipping_methods.regular.get(spinnerPos - 1).shipping_method_id;
                                listener.onItemClick(mpreviewdetails, pos, "Shipping_select", shipp);

                            } else {

                                String ship = mpreviewdetails.storefront.shipping_methods.presale.get(spinnerPos - 1).shipping_method_id;
                                listener.onItemClick(mpreviewdetails, pos, "Shipping_select_presale", ship);


                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            /**
             * Fills the spinner with a leading row plus one row per method. Row 0 carries the
             * label of the method already chosen for this storefront, so the closed spinner shows
             * the current choice while the drop-down shows placeholder text there.
             */
            public void setShippingmethod(final int parentPos, final ChildViewHolder holder, final ArrayList<MP_ReviewCartModel.Regular> shipping_methods, int itemsize) {
                try {
                    if (shipping_methods.size() > 0) {

                        final List<MP_Shipping_Spinner> mp_shippinglist = new ArrayList<>();
                        // Row 0 starts as the placeholder, with an empty id and no total; a
                        // matching regular selection below overwrites its label, id and total.
                        MP_Shipping_Spinner mp_shipping_spinner = new MP_Shipping_Spinner();
                        mp_shipping_spinner.setShipping_show("---Select shipping method---");
                        mp_shipping_spinner.setShipping_method_id("");
                        for (int m = 0; m < selectedMethodsList.size(); m++) {
                            // Only regular selections of this storefront are matched, comparing
                            // method ids without regard to case, and if several match, the last
                            // one wins. For example, a selection with method_id "12" matching a
                            // method with id "12" and shipping_total 5.0 turns row 0 into
                            // "carrier-method $5.00".
                            if (cart_list.get(parentPos).storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(m).storefront_id) && selectedMethodsList.get(m).method_type.equalsIgnoreCase("regular")) {

                                for (int j = 0; j < shipping_methods.size(); j++) {
                                    if (shipping_methods.get(j).shipping_method_id.equalsIgnoreCase(selectedMethodsList.get(m).method_id)) {

                                        mp_shipping_spinner.setShipping_show(shipping_methods.get(j).shipping_carrier + "-" + shipping_methods.get(j).shipping_method + " $" + String.format("%.2f", shipping_methods.get(j).shipping_total));
                                        mp_shipping_spinner.setShipping_method_id(shipping_methods.get(j).shipping_method_id);
                                        mp_shipping_spinner.setShipping_total(String.valueOf(shipping_methods.get(j).shipping_total));
                                    }
                                }
                            }
                        }
                        mp_shippinglist.add(mp_shipping_spinner);
                        // The selectable rows follow in method order, so spinner row i + 1 is
                        // shipping_methods.get(i), which is the offset the selection listener
                        // relies on.
                        for (int i = 0; i < shipping_methods.size(); i++) {
                            mp_shipping_spinner = new MP_Shipping_Spinner();
                            mp_shipping_spinner.setShipping_show(shipping_methods.get(i).shipping_carrier + "-" + shipping_methods.get(i).shipping_method + " $" + String.format("%.2f", shipping_methods.get(i).shipping_total));
                            mp_shipping_spinner.setShipping_method_id(shipping_methods.get(i).shipping_method_id);
                            mp_shipping_spinner.setShipping_method(shipping_methods.get(i).shipping_method);
                            mp_shipping_spinner.setShipping_carrier(shipping_methods.get(i).shipping_carrier);
                            mp_shipping_spinner.setShipping_total(String.valueOf(shipping_methods.get(i).shipping_total));
                            mp_shippinglist.add(mp_shipping_spinner);
                        }

                        // The adapter sets the text, colors and alignment of each row; getCount
                        // returns the size of the same list the adapter was given.
                        ArrayAdapter<MP_Shipping_Spinner> dataAdapter = new ArrayAdapter<MP_Shipping_Spinner>(context, R.layout.spinner_left_align_item, R.id.tvCustom, mp_shippinglist) {
                            @Override
                            public int getCount() {
                                return mp_shippinglist.size();
                            }

                            @Override
                            public View getView(final int position, View convertView, ViewGroup parent) {

                                // getView draws the closed spinner, meaning the selected row,
                                // which right after setAdapter is row 0.
                                View v = super.getView(position, convertView, parent);
                                TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                                tv.setGravity(Gravity.LEFT);
                                tv.setTextColor(Color.WHITE);
                                tv.setText(mp_shippinglist.get(position).shipping_show);
                                // The shipping message is hidden only for a row whose total parses
                                // to 0 and whose id is "999". The placeholder row has a null total
                                // unless a selection matched, so it keeps the message visible.
                                if (mp_shippinglist.get(position).shipping_total != null && Double.parseDouble(mp_shippinglist.get(position).shipping_total) == 0 && mp_shippinglist.get(position).shipping_method_id.equalsIgnoreCase("999")) {
                                    holder.Tv_shipping_message.setVisibility(View.GONE);
                                } else {
                                    holder.Tv_shipping_message.setVisibility(View.VISIBLE);
                                }
                                return v;
                            }

                            // In the drop-down, row 0 always reads as the placeholder, even when
                            // it carries the chosen method's label.
                            @Override
                            public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                                View v = super.getDropDownView(position, convertView, parent);
                                v.setBackgroundColor(Color.BLACK);
                                TextView tv = (TextView) v.findViewById(R.id.tvCustom);
                                tv.setGravity(Gravity.CENTER);
                                tv.setTextColor(Color.WHITE);
                                String namee = mp_shippinglist.get(position).shipping_show;
                                if (position == 0 && (!namee.equalsIgnoreCase("---Select shipping method---"))) {
                                    tv.setText("---Select shipping method---");
                                } else {
                                    tv.setText(namee);
                                }
                                return v;
                            }

                            // Row 0 cannot be picked from the drop-down list.
                            @Override
                            public boolean isEnabled(final int position) {
                                return position != 0;
                            }
                        };
                        holder.spinner_shippingmethod.setAdapter(dataAdapter);
                    } else {
                        // Without shipping methods, the spinner's adapter is cleared so a
                        // recycled holder shows no rows from another storefront.
                        holder.spinner_shippingmethod.setAdapter(null);
                        // If a storefront with items has no methods, the cart_refreshed alert is
                        // shown with screen "cart", so Ok reopens the cart. The flag stops every
                        // later row and rebind from showing it again.
                        if (shippingitemsize == 0 && itemsize > 0) {

                            AlertMessage(context, context.getString(R.string.cart_refreshed), "cart");
                            shippingitemsize = 1;
                        }

                    }

                } catch (Exception e) {
                    // A failure while building the list, such as a null method list, is logged,
                    // and the spinner keeps its previous adapter.
                    BeckettCustomLog.error(e);
                }
            }

            /**
             * Shows the policy text, parsed as HTML, under a colored "Shipping Policies" heading
             * in a dialog that fills the window.
             */
            private void shippingPolicypopup(final Context context, String shippingmessage) {

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
                dialog.setContentView(R.layout.mp_shipping_popup);
                // Unlike AlertMessage, this dialog closes on outside taps and on Back; the close
                // icon dismisses it too.
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
                dialog.setCancelable(true);
                TextView TV_shippingmesage = (TextView) dialog.findViewById(R.id.TV_shippingmesage);
                ImageView IV_close = (ImageView) dialog.findViewById(R.id.IV_cancel);
                TV_shippingmesage.setText(Html.fromHtml("<font color='#0f5b8b'>Shipping Policies </font>" + shippingmessage));

                IV_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();


                    }
                });

                dialog.show();
            }

            /**
             * Gives the inner class's listeners explicit access to the enclosing adapter, used
             * here for its context.
             */
            final MP_reviewCartAdapter_New getOuter() {
                return MP_reviewCartAdapter_New.this;
            }
        }

        /**
         * Does no background work: doInBackground returns null at once, and onPostExecute then
         * calls notifyDataSetChanged on the main thread. The expand refresh therefore runs after
         * the click handler has returned, not inside it.
         */
        private class AsyncTaskRunner extends AsyncTask<Void, Void, String> {
            long delaymillis;

            public AsyncTaskRunner(long delaymillis) {
                // Holds the value chosen from the item count in the expand handler: 2000 or 3000.
                this.delaymillis = delaymillis;
            }

            @Override
            protected String doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                try {
                    notifyDataSetChanged();
                    new Handler();
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }

            }

            @Override
            protected void onPreExecute() {

            }
        }
    }

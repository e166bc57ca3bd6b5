/*
 * Shows the cart review as an expandable list grouped by storefront: a parent row gives one
 * storefront's dealer, item count and subtotal, its child rows give the items, and the last child
 * of each group also holds the promo field, shipping spinner and totals. Parent rows read
 * listOfOrder and cart_list at the same index, and each storefront's isExpanded flag is read by
 * both bind methods and written by the expand and collapse buttons. shippingSelectPosition is
 * shared state: the bind methods add or remove parent indices after checking selectedMethodsList,
 * and the button handlers read it to show the ship icon. Taps reach the listener as an item, a
 * position, an action string and an extra value.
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
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Parents are CartDetails entries and children are their Items; super(cart_list) in the
 * constructor hands the parent list to the library, which calls the create and bind methods below
 * for parent and child rows.
 */
public class MP_reviewCartAdapter_New1 extends ExpandableRecyclerAdapter<MP_ReviewCartModel.CartDetails, MP_ReviewCartModel.Items, MP_reviewCartAdapter_New1.RecipeViewHolder, MP_reviewCartAdapter_New1.IngredientViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Indexed by parent position in parallel with cart_list; if it has fewer entries, get(i) in
     * onBindParentViewHolder throws before any view is set, and the catch only logs it, so that
     * header row keeps whatever it showed before.
     */
    private List<MP_ReviewCartModel.RightPanel> listOfOrder;
    /**
     * The same list object given to super; the adapter writes expansion flags into its storefront
     * entries through setExpanded, so the caller's objects see those changes.
     */
    private List<MP_ReviewCartModel.CartDetails> cart_list;
    /**
     * Shipping choices for all storefronts; entries are matched to a storefront by storefront_id
     * ignoring case and sorted by method_type "regular" or "presale".
     */
    private List<MP_ReviewCartModel.SelectedMethods> selectedMethodsList;
    private Context context;
    private ProgressDialog progressDialog;
    private MP_reviewCartAdapter.OnItemClickListener listener = null;
    /**
     * Time and key of the last tap accepted by isRepeatClick, shared by every row, so a tap with a
     * different key always passes and replaces the stored key.
     */
    private long mLastClickTime = 0;
    private String mLastClickKey;
    /**
     * Starts at 0 and becomes 1 after the first cart-refreshed alert, so setShippingmethod shows
     * that alert at most once per adapter instance.
     */
    private int shippingitemsize = 0;
    private int parentExpand = 0;
    private Handler mHandler;
    private FragmentManager fragmentManager;
    private int parentPosition;

    /**
     * Parent indices whose storefront has a regular method and one presale method per presale item
     * selected; each add is preceded by a contains check, so an index appears at most once.
     */
    private ArrayList<Integer> shippingSelectPosition = new ArrayList<>();
    /**
     * Adapter-wide flag: 0 until the first delayed collapse click in onBindParentViewHolder runs,
     * then 1, so only one such click happens per adapter.
     */
    private int firsttime=0;

    /**
     * Keeps the passed lists themselves rather than copies, so later changes by the caller show up
     * on the next bind. super(cart_list) runs outside the try, so an exception there reaches the
     * caller, while failures in the assignments are only logged.
     */
    public MP_reviewCartAdapter_New1(Context context, List listOfOrder, List cart_list, List selectedMethodsList, String selectedPosition, MP_reviewCartAdapter.OnItemClickListener listener, FragmentManager fragmentManager) {
        super(cart_list);
        try {
            mInflater = LayoutInflater.from(context);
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

    @Override
    public RecipeViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; each new
        // parent holder gets its click listeners in its constructor.
        final View view = mInflater.inflate(R.layout.mp_cartreview_adapter_section, parentViewGroup, false);

        return new RecipeViewHolder(view);
    }

    @Override
    public IngredientViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        final View view = mInflater.inflate(R.layout.mp_cartreviewdetail_adapter_section, childViewGroup, false);

        return new IngredientViewHolder(view);
    }

    /**
     * Fills one storefront header for parent index i. Dealer, item count and subtotal come from
     * listOfOrder, while tax, shipping texts, the expansion flag and the shipping selection come
     * from cart_list, so both lists must line up by index.
     */
    @Override
    public void onBindParentViewHolder(final RecipeViewHolder recipeViewHolder, final int i, final MP_ReviewCartModel.CartDetails cartDetails) {
        try {

            this.parentPosition = i;
            MP_ReviewCartModel.RightPanel right = listOfOrder.get(i);
            final MP_ReviewCartModel.CartDetails cartDetails1 = cart_list.get(i);
            // The label is built as HTML so the name appears in white after the plain prefix;
            // markup inside the dealer name would be interpreted as HTML too.
            recipeViewHolder.TV_dealerrname.setText(Html.fromHtml("Dealer: " + "<font color='#FFFFFF'>" + right.dealer + "</font>"));
            recipeViewHolder.TV_totalitems.setText(right.items_count);
            recipeViewHolder.TV_price.setText("$" + right.sub_total);
            // Formats cart_tax to two decimals, for example 3.5 becomes "$3.50".
            recipeViewHolder.Tv_tax.setText("$" + String.format("%.2f", cartDetails1.storefront.cart_tax));
            // freeShippingMessage must not be null: a null value throws here, the catch logs it
            // and every later step of this bind is skipped.
            if (!cartDetails1.storefront.freeShippingMessage.equals("")) {
                recipeViewHolder.Tv_shipping_message.setText(Html.fromHtml(cartDetails1.storefront.freeShippingMessage));
            } else {
                recipeViewHolder.Tv_shipping_message.setText("");
            }
            // The shipping policy link is shown only when a non-empty policy exists.
            if (cartDetails1.shipping_policy != null && !cartDetails1.shipping_policy.equals("")) {
                recipeViewHolder.Tv_shipping.setVisibility(View.VISIBLE);
            } else {
                recipeViewHolder.Tv_shipping.setVisibility(View.GONE);
            }
            if (cartDetails1.items.size() > 0) {
                recipeViewHolder.IV_shipTop.setVisibility(View.GONE);
                recipeViewHolder.IV_shipbottom.setVisibility(View.GONE);
            } else {
                recipeViewHolder.IV_shipTop.setVisibility(View.GONE);
                recipeViewHolder.IV_shipbottom.setVisibility(View.GONE);
            }
            if (cartDetails1.storefront.isExpanded()) {

                recipeViewHolder.BT_collapse.setVisibility(View.VISIBLE);
                recipeViewHolder.BT_expand.setVisibility(View.GONE);
                recipeViewHolder.LL_total.setVisibility(View.GONE);


                // The Handler is tied to the thread running this bind, and its runnable runs about
                // 1 ms later, after this bind has returned. The click runs the BT_collapse
                // handler, which decides by the holder's own isExpanded() rather than by
                // storefront.isExpanded(), so whether it collapses or expands depends on the
                // library's state at that moment.
                Handler setpostion = new Handler();

                // On the first bind only, simulate a collapse-button tap once the view is laid out
                setpostion.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // firsttime is checked when the runnable runs, not when it is posted,
                            // so several expanded parents bound together may each post a runnable
                            // but only the first to run performs the click.
                            if (firsttime==0) {
                                recipeViewHolder.BT_collapse.performClick();
                                firsttime=1;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, 1);

            } else {
                recipeViewHolder.BT_collapse.setVisibility(View.GONE);
                recipeViewHolder.BT_expand.setVisibility(View.VISIBLE);
                recipeViewHolder.LL_total.setVisibility(View.VISIBLE);
            }
            // Counts this storefront's selected methods. Example: a storefront with two presale
            // items whose selected entries are regular, presale and presale gives isregular true
            // and a count of 2, so the ship icon is shown and i is recorded; with only one presale
            // entry the icons are hidden and i is removed.
            if (selectedMethodsList.size() > 0) {
                boolean isregular = false;
                int presale_method_count = 0;
                for (int j = 0; j < selectedMethodsList.size(); j++) {
                    if (cartDetails1.storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(j).storefront_id)) {
                        if (selectedMethodsList.get(j).method_type.equalsIgnoreCase("regular")) {
                            // A shipping_total that is not a number throws NumberFormatException
                            // here, which ends this bind through the catch.
                            Double regular_cost = Double.parseDouble(selectedMethodsList.get(j).shipping_total);
                            isregular = true;
                        }
                        if (selectedMethodsList.get(j).method_type.equalsIgnoreCase("presale")) {
                            presale_method_count = presale_method_count + 1;
                        }
                    }
                }
                // An expanded storefront shows the lower ship icon and a collapsed one the upper
                // icon.
                if (isregular == true && presale_method_count == cartDetails1.presale_items.size()) {
                    if (cartDetails1.storefront.isExpanded()) {
                        recipeViewHolder.IV_shipTop.setVisibility(View.GONE);
                        recipeViewHolder.IV_shipbottom.setVisibility(View.VISIBLE);

                    } else {
                        recipeViewHolder.IV_shipTop.setVisibility(View.VISIBLE);
                        recipeViewHolder.IV_shipbottom.setVisibility(View.GONE);
                    }
                    if (shippingSelectPosition.size() > 0) {
                        if (!shippingSelectPosition.contains(i)) {
                            shippingSelectPosition.add(i);
                        }
                    } else {
                        shippingSelectPosition.add(i);
                    }
                } else {
                    recipeViewHolder.IV_shipTop.setVisibility(View.GONE);
                    recipeViewHolder.IV_shipbottom.setVisibility(View.GONE);
                    if (shippingSelectPosition.size() > 0) {
                        if (shippingSelectPosition.contains(i)) {
                            // Because every add is guarded by contains, at most one entry equals
                            // i, so removing inside the loop drops it without skipping another
                            // match.
                            for (int k = 0; k < shippingSelectPosition.size(); k++) {
                                if (shippingSelectPosition.get(k) == i) {
                                    shippingSelectPosition.remove(k);
                                }
                            }
                        }
                    }
                }
            } else {
                // With no selections at all, the next-shipping text is reset to $0.00 and
                // shippingSelectPosition is left unchanged.
                recipeViewHolder.Tv_shippingnxt.setText("$0.00");
            }

            // The listener is replaced on every bind so the captured i and cartDetails1 belong to
            // the row now shown; the key includes i, so quick taps on two different dealers are
            // both passed on.
            recipeViewHolder.TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRepeatClick("dealernameclick" + i)) {
                        return;
                    }

                    // Reports the tap with action "dealernameclick" and an empty extra value.
                    listener.onItemClick(cartDetails1, i, "dealernameclick", "");
                }
            });


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Fills one item row; parentPos indexes cart_list and chieldPos indexes that entry's items.
     * The bottom panel's visibility and the shipping message are set for every child, while all
     * other content is set only when the storefront is expanded.
     */
    @Override
    public void onBindChildViewHolder(final IngredientViewHolder ingredientViewHolder, final int parentPos, final int chieldPos, final MP_ReviewCartModel.Items cartitems) {
        try {
            Log.e("chieldPos", "" + chieldPos);
            final MP_ReviewCartModel.CartDetails cartDetails = cart_list.get(parentPos);
            // Only the last item of a storefront shows the bottom panel: with three items,
            // chieldPos 2 shows LL_bottom while 0 and 1 hide it. The totals further down are still
            // computed for every child row.
            if (chieldPos == cart_list.get(parentPos).items.size() - 1) {
                ingredientViewHolder.LL_bottom.setVisibility(View.VISIBLE);
            } else {
                ingredientViewHolder.LL_bottom.setVisibility(View.GONE);
            }
            if (!cartDetails.storefront.freeShippingMessage.equals("")) {
                ingredientViewHolder.Tv_shipping_message.setText(Html.fromHtml(cartDetails.storefront.freeShippingMessage));
            } else {
                ingredientViewHolder.Tv_shipping_message.setText("");
            }

            if (cartDetails.storefront.isExpanded()) {
                final MP_ReviewCartModel.Items child = cart_list.get(parentPos).items.get(chieldPos);
                ingredientViewHolder.TV_itemtitle.setText(child.item_title);
                ingredientViewHolder.TV_type.setText(child.item_type);
                // An empty condition shows "-"; a null condition_name throws and ends the bind
                // through the catch.
                if(child.condition_name.equals("")){
                    ingredientViewHolder.TV_condition.setText("-");
                }
                else {
                    ingredientViewHolder.TV_condition.setText(child.condition_name);
                }

                ingredientViewHolder.Tv_tax.setText("$" + String.format("%.2f", cartDetails.storefront.cart_tax));
                ingredientViewHolder.TV_quantity.setText(child.qty);
                ingredientViewHolder.TV_sport.setText(child.sport);
                // When price is exactly the string "0", the unit price comes from sale_price and
                // no strike-through is shown. Commas are stripped before parsing, so "1,250.5" is
                // shown as "$1250.50".
                if (cart_list.get(parentPos).items.get(chieldPos).price.equals("0")) {
                    ingredientViewHolder.TV_price.setText("$" + String.format("%.2f", Double.valueOf(cart_list.get(parentPos).items.get(chieldPos).sale_price.replaceAll(",", ""))));
                    ingredientViewHolder.TV_strikeprice.setVisibility(View.GONE);
                    ingredientViewHolder.TV_strikeTotalprice.setVisibility(View.GONE);
                    ingredientViewHolder.TV_total.setText("$" + String.format("%.2f", Double.valueOf(child.sub_total.replaceAll(",", ""))));
                } else {
                    // Otherwise actual_sale_price and sale_actual_total are shown struck through
                    // beside the current unit price and line total.
                    ingredientViewHolder.TV_strikeprice.setVisibility(View.VISIBLE);
                    ingredientViewHolder.TV_strikeprice.setText("$" + String.format("%.2f", Double.valueOf(child.actual_sale_price.replaceAll(",", ""))));
                    // The strike flag is OR-ed onto the existing paint flags and never cleared;
                    // the price "0" branch hides these views instead of removing the flag.
                    ingredientViewHolder.TV_strikeprice.setPaintFlags(ingredientViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ingredientViewHolder.TV_strikeTotalprice.setVisibility(View.VISIBLE);
                    ingredientViewHolder.TV_strikeTotalprice.setText("$" + String.format("%.2f", Double.valueOf(child.sale_actual_total.replaceAll(",", ""))));
                    ingredientViewHolder.TV_strikeTotalprice.setPaintFlags(ingredientViewHolder.TV_strikeTotalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // When a pre-promo price exists, the row shows it and a total of qty times
                    // that price: qty "3" and 4.5 give 13.5, shown as "$13.50". qty must parse as
                    // an integer, or the bind ends in the catch.
                    if (cart_list.get(parentPos).items.get(chieldPos).price_before_promo_discount > 0) {
                        ingredientViewHolder.TV_price.setText("$" + String.format("%.2f", Double.valueOf(child.price_before_promo_discount)));
                        double value = Integer.valueOf(cart_list.get(parentPos).items.get(chieldPos).qty) * cart_list.get(parentPos).items.get(chieldPos).price_before_promo_discount;
                        ingredientViewHolder.TV_total.setText("$" + String.format("%.2f", Double.valueOf(value)));
                    } else {
                        ingredientViewHolder.TV_price.setText("$" + String.format("%.2f", Double.valueOf(cart_list.get(parentPos).items.get(chieldPos).price.replaceAll(",", ""))));
                        ingredientViewHolder.TV_total.setText("$" + String.format("%.2f", Double.valueOf(child.sub_total.replaceAll(",", ""))));
                    }
                }

                // discount itself must be non-null; only its d_txt decides whether the discount
                // label is shown.
                if (cart_list.get(parentPos).items.get(chieldPos).discount.d_txt != null) {
                    ingredientViewHolder.TV_discount.setText(cart_list.get(parentPos).items.get(chieldPos).discount.d_txt);
                    ingredientViewHolder.TV_discount.setVisibility(View.VISIBLE);
                } else {
                    ingredientViewHolder.TV_discount.setVisibility(View.GONE);


                }
                // The sale banner needs a non-null on_sale whose status is exactly "1"; the end
                // timestamp is shown as stored, without formatting. For price "0" items the sale
                // also brings back the struck-through actual_sale_price hidden above.
                if (cart_list.get(parentPos).items.get(chieldPos).on_sale != null && cart_list.get(parentPos).items.get(chieldPos).on_sale.status != null) {
                    if (cart_list.get(parentPos).items.get(chieldPos).on_sale.status.equals("1")) {
                        ingredientViewHolder.RL_onsale.setVisibility(View.VISIBLE);
                        ingredientViewHolder.TV_onsaleEnds.setText("Sale ends on " + cart_list.get(parentPos).items.get(chieldPos).on_sale.sale_end_timestamp);
                        if (cart_list.get(parentPos).items.get(chieldPos).price.equals("0")) {
                            ingredientViewHolder.TV_strikeprice.setVisibility(View.VISIBLE);
                            ingredientViewHolder.TV_strikeprice.setText("$" + String.format("%.2f", Double.valueOf(cart_list.get(parentPos).items.get(chieldPos).actual_sale_price.replaceAll(",", ""))));
                            ingredientViewHolder.TV_strikeprice.setPaintFlags(ingredientViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    } else {
                        ingredientViewHolder.RL_onsale.setVisibility(View.GONE);

                    }
                } else {
                    ingredientViewHolder.RL_onsale.setVisibility(View.GONE);


                }


                // A "make_offer" promo hides the promo row; a promo with a non-empty title shows
                // that code in a locked field with a Remove button; anything else, including no
                // promo, shows an empty editable field with Apply. The Apply view's text set here
                // is what bind() later reads to choose between the Apply and Remove actions, so
                // these labels must stay in step with that check.
                if (cartDetails.storefront.applied_promo != null) {
                    if (cartDetails.storefront.applied_promo.promo_type != null && cartDetails.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {
                        ingredientViewHolder.RL_promocode.setVisibility(View.GONE);
                    } else {
                        ingredientViewHolder.RL_promocode.setVisibility(View.VISIBLE);
                        if (cartDetails.storefront.applied_promo.title != null && !cartDetails.storefront.applied_promo.title.equals("")) {
                            ingredientViewHolder.ET_promo.setText(cartDetails.storefront.applied_promo.title);
                            ingredientViewHolder.ET_promo.setEnabled(false);
                            ingredientViewHolder.TV_Apply.setText("Remove");

                        } else {
                            ingredientViewHolder.TV_Apply.setText("Apply");
                            ingredientViewHolder.ET_promo.setText("");
                            ingredientViewHolder.ET_promo.setHint("Promo Code");
                            ingredientViewHolder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                            ingredientViewHolder.ET_promo.setEnabled(true);
                        }
                    }
                } else {
                    ingredientViewHolder.TV_Apply.setText("Apply");
                    ingredientViewHolder.ET_promo.setText("");
                    ingredientViewHolder.ET_promo.setHint("Promo Code");
                    ingredientViewHolder.ET_promo.setTextColor(context.getResources().getColor(R.color.White_70));
                    ingredientViewHolder.ET_promo.setEnabled(true);

                }
                // Stays 0 unless a regular method is selected for this storefront, and is added
                // into final_charges below; if several regular entries match, the last one sets
                // both the label and the charge.
                double regular_shipping_charge = 0;

                if (selectedMethodsList.size() > 0) {
                    boolean isregular = false;
                    int presale_method_count = 0;
                    for (int i = 0; i < selectedMethodsList.size(); i++) {
                        if (cartDetails.storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(i).storefront_id)) {
                            if (selectedMethodsList.get(i).method_type.equalsIgnoreCase("regular")) {
                                ingredientViewHolder.Tv_shippingnxt.setText("$" + selectedMethodsList.get(i).shipping_total);
                                regular_shipping_charge = Double.parseDouble(selectedMethodsList.get(i).shipping_total);
                                isregular = true;
                            }
                            if (selectedMethodsList.get(i).method_type.equalsIgnoreCase("presale")) {
                                presale_method_count = presale_method_count + 1;
                            }
                        }
                    }
                    // Same rule as in onBindParentViewHolder, so the stored indices follow the
                    // selection even when only child rows are rebound.
                    if (isregular == true && presale_method_count == cartDetails.presale_items.size()) {
                        if (shippingSelectPosition.size() > 0) {
                            if (!shippingSelectPosition.contains(parentPos)) {
                                shippingSelectPosition.add(parentPos);
                            }
                        } else {
                            shippingSelectPosition.add(parentPos);
                        }
                    } else {
                        if (shippingSelectPosition.size() > 0) {
                            if (shippingSelectPosition.contains(parentPos)) {
                                for (int k = 0; k < shippingSelectPosition.size(); k++) {
                                    if (shippingSelectPosition.get(k) == parentPos) {
                                        shippingSelectPosition.remove(k);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ingredientViewHolder.Tv_shippingnxt.setText("$0.00");
                }

                // Whether the first item has a pre-promo price decides the layout for the whole
                // storefront. In this branch final_charges works out to cartDetails.total plus
                // shipping plus tax: items 2 at 10 and 1 at 5 give 25, a total of "20.00" gives a
                // promo of 5, and with shipping 4 and tax 1.6 the final is 25 + 4 + 1.6 - 5 =
                // 25.6, shown as "$25.60".
                double final_charges = 0;
                if (cart_list.get(parentPos).items.get(0).price_before_promo_discount > 0) {
                    ingredientViewHolder.RL_promocodediscount.setVisibility(View.VISIBLE);
                    double main_sub_total = 0;
                    for (int i = 0; i < cart_list.get(parentPos).items.size(); i++) {
                        main_sub_total = main_sub_total + (Integer.parseInt(cart_list.get(parentPos).items.get(i).qty) * cart_list.get(parentPos).items.get(i).price_before_promo_discount);
                    }
                    double promo_code = main_sub_total - Double.parseDouble(cartDetails.total.replaceAll(",", ""));
                    final_charges = main_sub_total + regular_shipping_charge + cartDetails.storefront.cart_tax - promo_code;

                    // For a make-offer promo the original subtotal, savings and offer subtotal are
                    // shown as stored in cartDetails, unformatted, while the final total still
                    // comes from final_charges.
                    if (cartDetails.storefront.applied_promo != null && cartDetails.storefront.applied_promo.promo_type != null && cartDetails.storefront.applied_promo.promo_type.equalsIgnoreCase("make_offer")) {
                        ingredientViewHolder.RL_offersubtotal.setVisibility(View.VISIBLE);
                        ingredientViewHolder.TV_originalsubtotal.setText("Original Subtotal:");
                        ingredientViewHolder.Tv_subtotal.setText("$" + cartDetails.indv_sub_total);
                        ingredientViewHolder.TV_promocodetxt.setText("Your Savings: ");
                        ingredientViewHolder.Tv_promocode.setText("$" + cartDetails.savings);
                        ingredientViewHolder.Tv_offersubtotal.setText("$" + cartDetails.offer_sub_total);
                        ingredientViewHolder.Tv_finaltotal.setText("$" + String.format("%.2f", Double.valueOf(final_charges)));
                    } else {
                        ingredientViewHolder.RL_offersubtotal.setVisibility(View.GONE);
                        // The discount gets a "(-)$" prefix, for example "(-)$5.00".
                        ingredientViewHolder.Tv_promocode.setText("(-)$" + String.format("%.2f", Double.valueOf(promo_code)));
                        ingredientViewHolder.Tv_subtotal.setText("$" + String.format("%.2f", Double.valueOf(main_sub_total)));
                        ingredientViewHolder.Tv_finaltotal.setText("$" + String.format("%.2f", Double.valueOf(final_charges)));
                    }
                } else {
                    // Without a pre-promo price each item adds qty times actual_sale_price when
                    // price is "0", and qty times price otherwise. Example: 2 at actual_sale_price
                    // "12.00" plus 1 at price "3.50" gives 27.5; with no shipping and zero tax the
                    // final is "$27.50".
                    double main_sub_total = 0;
                    for (int i = 0; i < cart_list.get(parentPos).items.size(); i++) {

                        if (cart_list.get(parentPos).items.get(i).price.equals("0")) {
                            main_sub_total = main_sub_total + (Integer.parseInt(cart_list.get(parentPos).items.get(i).qty) * Double.parseDouble(cart_list.get(parentPos).items.get(i).actual_sale_price.replaceAll(",", "")));

                        } else {
                            main_sub_total = main_sub_total + (Integer.parseInt(cart_list.get(parentPos).items.get(i).qty) * Double.parseDouble(cart_list.get(parentPos).items.get(i).price.replaceAll(",", "")));

                        }

                    }
                    ingredientViewHolder.RL_promocodediscount.setVisibility(View.GONE);
                    final_charges = main_sub_total + regular_shipping_charge + cartDetails.storefront.cart_tax;
                    ingredientViewHolder.Tv_subtotal.setText("$" + String.format("%.2f", Double.valueOf(main_sub_total)));
                    ingredientViewHolder.Tv_finaltotal.setText("$" + String.format("%.2f", Double.valueOf(final_charges)));

                }


                // Fills the shipping spinner from the storefront's regular methods only; the item
                // count lets setShippingmethod decide whether to show the cart-refreshed alert
                // when no methods exist.
                ingredientViewHolder.setShippingmethod(parentPos, ingredientViewHolder, cartDetails.storefront.shipping_methods.regular, cartDetails.items.size());
                ingredientViewHolder.bind(listener, parentPos, ingredientViewHolder, cartDetails);
                // Opens the item detail screen in homeFragmentContainer with the storefront id,
                // item type and inventory item id, and adds the replacement to the back stack so
                // Back returns to the cart review.
                ingredientViewHolder.TV_itemtitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MarketPlacePlayerDetail fragment = new MarketPlacePlayerDetail();
                        Bundle bundle = new Bundle();
                        bundle.putString("store_id", cart_list.get(parentPos).storefront.storefront_id);
                        bundle.putString("item_type", child.inventory_item_type);
                        bundle.putString("inventory_item_id", child.inventory_item_id);
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                    }
                });
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);

        }

    }



    /**
     * Header row for one storefront. Its click listeners are set once, at creation, so they look
     * up the storefront with getParentAdapterPosition() at tap time instead of capturing an index.
     */
    public class RecipeViewHolder extends ParentViewHolder {
        TextView TV_price, TV_totalitems, TV_dealerrname, Tv_subtotal, Tv_finaltotal, Tv_shippingnxt, Tv_promocode, Tv_tax, Tv_shipping, Tv_shipping_message, TV_Apply, TV_promocodetxt, TV_originalsubtotal, Tv_offersubtotal;
        Button BT_expand, BT_collapse;
        RecyclerView RV_orderitems, RV_presaleitems;
        LinearLayout LL_revieworderdetail, LL_presaledetail,LL_total, LL_bottom;
        View Vw_presale;
        RelativeLayout RL_promocode, RL_promocodediscount, RL_offersubtotal;
        TextView ET_promo;
        ImageView IV_shipTop, IV_shipbottom;

        public RecipeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // BT_collapse and BT_expand run the same toggle: each decides by the holder's
            // isExpanded(), so either button collapses an expanded group and expands a collapsed
            // one. The storefront flag is updated next, so later binds of this parent and its
            // children follow the new state.
            BT_collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded()) {
                        collapseView();
                        cart_list.get(getParentAdapterPosition()).storefront.setExpanded(false);
                        BT_collapse.setVisibility(View.GONE);
                        LL_total.setVisibility(View.VISIBLE);
                        BT_expand.setVisibility(View.VISIBLE);
                        IV_shipTop.setVisibility(View.GONE);
                    } else {
                        expandView();
                        cart_list.get(getParentAdapterPosition()).storefront.setExpanded(true);
                        BT_collapse.setVisibility(View.VISIBLE);
                        BT_expand.setVisibility(View.GONE);
                        LL_total.setVisibility(View.GONE);
                        IV_shipTop.setVisibility(View.GONE);
                        // After expanding, the upper ship icon appears only when this storefront's
                        // index is in shippingSelectPosition, that is, when its shipping selection
                        // is complete.
                        if (shippingSelectPosition.size() > 0) {
                            if (shippingSelectPosition.contains(getParentAdapterPosition())) {
                                IV_shipTop.setVisibility(View.VISIBLE);
                            } else {
                                IV_shipTop.setVisibility(View.GONE);
                            }
                        } else {
                            IV_shipTop.setVisibility(View.GONE);
                        }
                    }
                }
            });
            BT_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded()) {
                        collapseView();
                        cart_list.get(getParentAdapterPosition()).storefront.setExpanded(false);
                        BT_collapse.setVisibility(View.GONE);
                        LL_total.setVisibility(View.VISIBLE);
                        BT_expand.setVisibility(View.VISIBLE);
                        IV_shipTop.setVisibility(View.GONE);
                    } else {
                        expandView();
                        cart_list.get(getParentAdapterPosition()).storefront.setExpanded(true);
                        BT_collapse.setVisibility(View.VISIBLE);
                        BT_expand.setVisibility(View.GONE);
                        LL_total.setVisibility(View.GONE);
                        if (shippingSelectPosition.size() > 0) {
                            if (shippingSelectPosition.contains(getParentAdapterPosition())) {
                                IV_shipTop.setVisibility(View.VISIBLE);
                            } else {
                                IV_shipTop.setVisibility(View.GONE);
                            }
                        } else {
                            IV_shipTop.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        /**
         * Returning false stops a tap on the row itself from toggling the group, leaving expand
         * and collapse to the two buttons.
         */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }

    public void checkmultipleclick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns true when the same button of the same storefront was tapped less than 1000 ms ago;
     * otherwise records this tap and returns false.
     */
    private boolean isRepeatClick(String key) {
        // The time is updated only when a tap passes. Example with one key: taps at 0, 500 and
        // 1100 ms give false, true and false, since the third is measured from the accepted tap at
        // 0.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Item row. All of its fields, public or package-private, are filled by ButterKnife.bind in
     * the constructor; onBindChildViewHolder sets their content and then calls setShippingmethod
     * and bind.
     */
    public class IngredientViewHolder extends ChildViewHolder {
        public TextView TV_type, TV_condition, TV_quantity, TV_sport, TV_price, TV_total, TV_itemtitle, Tv_shipping, Tv_shipping_message;
        TextView Tv_subtotal, Tv_promocode, Tv_shippingnxt, Tv_tax, Tv_finaltotal, TV_promocodetxt, TV_originalsubtotal, Tv_offersubtotal;
        public TextView TV_onsaleEnds;
        public EditText ET_promo;
        public TextView TV_Apply;
        public RelativeLayout RL_promocode;
        RelativeLayout RL_promocodediscount, RL_offersubtotal;
        LinearLayout mainLayout, LL_bottom;
        public RelativeLayout RL_onsale;
        public TextView TV_discount;
        public TextView TV_strikeprice;
        public TextView TV_strikeTotalprice;


        public Spinner spinner_shippingmethod;


        public IngredientViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Attaches the promo, shipping-policy and spinner listeners. They are replaced on every
         * bind, so the captured pos and mpreviewdetails match the row now shown; holder is the
         * same object this method is called on.
         */
        public void bind(final MP_reviewCartAdapter.OnItemClickListener listener, final int pos, IngredientViewHolder holder, final MP_ReviewCartModel.CartDetails mpreviewdetails) {
            holder.TV_Apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRepeatClick("promo" + pos)) {
                        return;
                    }
                    // A blank or whitespace-only code shows the enter-promo alert with an empty
                    // screen, so OK only closes it. Otherwise the button's current label picks the
                    // action: "Apply" sends the typed code, and "Remove" sends the code shown in
                    // the locked field.
                    String code = holder.ET_promo.getText().toString();
                    if (code.trim().equals("")) {
                        AlertMessage(context, context.getString(R.string.promo_enter), "");
                    } else {
                        if (!code.equals("") && holder.TV_Apply.getText().toString().equalsIgnoreCase("Apply")) {
                            listener.onItemClick(mpreviewdetails, pos, "Apply", code);
                        }
                        if (!code.equals("") && holder.TV_Apply.getText().toString().equalsIgnoreCase("Remove")) {
                            listener.onItemClick(mpreviewdetails, pos, "Remove", code);
                        }
                    }
                }
            });
            // Opens the policy popup using the enclosing adapter's context and this storefront's
            // shipping_policy.
            holder.Tv_shipping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shippingPolicypopup(outerAdapter().context, mpreviewdetails.shipping_policy);
                }
            });
            // Position 0 is the placeholder row, including the initial selection a Spinner reports
            // after an adapter is set, so nothing is sent for it. Position p maps to method p - 1:
            // picking position 2 sends the id of regular.get(1) as "Shipping_select". The presale
            // list is used only when the regular list is empty, with action
            // "Shipping_select_presale".
            holder.spinner_shippingmethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String method_id = "";
                    if (position != 0) {
                        if (mpreviewdetails.storefront.shipping_methods.regular.size() > 0) {
                            method_id = mpreviewdetails.storefront.shipping_methods.regular.get(position - 1).shipping_method_id;
                            listener.onItemClick(mpreviewdetails, pos, "Shipping_select", method_id);
                        } else {
                            method_id = mpreviewdetails.storefront.shipping_methods.presale.get(position - 1).shipping_method_id;
                            listener.onItemClick(mpreviewdetails, pos, "Shipping_select_presale", method_id);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        /**
         * Returns the enclosing adapter instance, giving the holder access to its context field.
         */
        final MP_reviewCartAdapter_New1 outerAdapter() {
            return MP_reviewCartAdapter_New1.this;
        }


        /**
         * Shows the shipping policy in a full-screen dialog headed by a blue "Shipping Policies"
         * label, with the policy text read as HTML. The transparent background set after the white
         * one replaces it. The dialog closes on the cancel icon, an outside tap or Back.
         */
        private void shippingPolicypopup(Context mcontext, String shipping_policy) {
            final Dialog dialog = new Dialog(mcontext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            dialog.setContentView(R.layout.mp_shipping_popup);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            TextView TV_shippingmesage = (TextView) dialog.findViewById(R.id.TV_shippingmesage);
            ImageView IV_cancel = (ImageView) dialog.findViewById(R.id.IV_cancel);
            TV_shippingmesage.setText(Html.fromHtml("<font color='#0f5b8b'>Shipping Policies " + "</font>" + shipping_policy));
            IV_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }


        /**
         * Builds the spinner entries for one storefront. Entry 0 is a header that shows the
         * regular method already selected for this storefront, found by matching storefront_id and
         * method_id, or the placeholder text when none matches; entries 1 to n are the methods in
         * order, which is the p - 1 mapping that onItemSelected relies on. Example: methods A and
         * B with B selected give [B label, A, B].
         */
        public void setShippingmethod(final int parent_position, final IngredientViewHolder holder, ArrayList<MP_ReviewCartModel.Regular> shipping_methods, int size) {
            try {
                if (shipping_methods.size() > 0) {
                    final List<MP_Shipping_Spinner> mp_shippinglist = new ArrayList<MP_Shipping_Spinner>();
                    MP_Shipping_Spinner mp_shippingSpinner = new MP_Shipping_Spinner();
                    mp_shippingSpinner.setShipping_show("---Select shipping method---");
                    mp_shippingSpinner.setShipping_method_id("");
                    for (int i = 0; i < selectedMethodsList.size(); i++) {
                        if (cart_list.get(parent_position).storefront.storefront_id.equalsIgnoreCase(selectedMethodsList.get(i).storefront_id)) {
                            if (selectedMethodsList.get(i).method_type.equalsIgnoreCase("regular")) {
                                for (int j = 0; j < shipping_methods.size(); j++) {
                                    if (shipping_methods.get(j).shipping_method_id.equalsIgnoreCase(selectedMethodsList.get(i).method_id)) {
                                        // Each label is the carrier, a hyphen, the method name and
                                        // the total to two decimals.
                                        mp_shippingSpinner.setShipping_show(shipping_methods.get(j).shipping_carrier + "-" + shipping_methods.get(j).shipping_method + " $" + String.format("%.2f", Double.valueOf(shipping_methods.get(j).shipping_total)));
                                        mp_shippingSpinner.setShipping_method_id(shipping_methods.get(j).shipping_method_id);
                                        mp_shippingSpinner.setShipping_total(String.valueOf(shipping_methods.get(j).shipping_total));
                                    }
                                }
                            }
                        }
                    }
                    mp_shippinglist.add(mp_shippingSpinner);

                    for (int i = 0; i < shipping_methods.size(); i++) {
                        MP_Shipping_Spinner mp_shippingSpinner1 = new MP_Shipping_Spinner();
                        mp_shippingSpinner1.setShipping_show(shipping_methods.get(i).shipping_carrier + "-" + shipping_methods.get(i).shipping_method + " $" + String.format("%.2f", Double.valueOf(shipping_methods.get(i).shipping_total)));
                        mp_shippingSpinner1.setShipping_method_id(shipping_methods.get(i).shipping_method_id);
                        mp_shippingSpinner1.setShipping_method(shipping_methods.get(i).shipping_method);
                        mp_shippingSpinner1.setShipping_carrier(shipping_methods.get(i).shipping_carrier);
                        mp_shippingSpinner1.setShipping_total(String.valueOf(shipping_methods.get(i).shipping_total));

                        mp_shippinglist.add(mp_shippingSpinner1);
                    }

                    // Uses the left-aligned spinner item layout with text view tvCustom; getView
                    // and getDropDownView set that view's text from mp_shippinglist directly
                    // instead of relying on the item's toString.
                    ArrayAdapter adapter = new ArrayAdapter<MP_Shipping_Spinner>(context, R.layout.spinner_left_align_item, R.id.tvCustom, mp_shippinglist) {


                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View mView = super.getView(position, convertView, parent);
                            TextView ttv = (TextView) mView.findViewById(R.id.tvCustom);
                            ttv.setGravity(Gravity.LEFT);
                            ttv.setTextColor(Color.WHITE);
                            ttv.setText(mp_shippinglist.get(position).shipping_show);

                            // While the closed spinner is drawn, the free-shipping message is
                            // hidden only when the shown entry has a total of 0 and method id
                            // "999". A header without a stored total fails the null check before
                            // any parse and keeps the message visible.
                            if (mp_shippinglist.get(position).shipping_total != null && Double.parseDouble(mp_shippinglist.get(position).shipping_total) == 0.00 && mp_shippinglist.get(position).shipping_method_id.equalsIgnoreCase("999")) {
                                holder.Tv_shipping_message.setVisibility(View.GONE);
                            } else {
                                holder.Tv_shipping_message.setVisibility(View.VISIBLE);
                            }
                            return mView;
                        }

                        @Override
                        public int getCount() {
                            return mp_shippinglist.size();
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View mView = super.getDropDownView(position, convertView, parent);
                            mView.setBackgroundColor(Color.BLACK);
                            TextView ttv = (TextView) mView.findViewById(R.id.tvCustom);
                            ttv.setGravity(Gravity.CENTER);
                            ttv.setTextColor(Color.WHITE);
                            String show = mp_shippinglist.get(position).shipping_show;
                            // In the open list, row 0 always reads as the placeholder, even when
                            // the header carries the selected method's label for the closed
                            // spinner.
                            if (position == 0 && !show.equalsIgnoreCase("---Select shipping method---")) {
                                ttv.setText("---Select shipping method---");
                            } else
                                ttv.setText(show);

                            return mView;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            // First item will be unselectable
                            return position != 0;
                        }


                    };
                    holder.spinner_shippingmethod.setAdapter(adapter);
                } else {
                    // With no regular methods and at least one item, the cart-refreshed alert is
                    // shown once; its screen value "cart" makes OK reload the cart fragment. A
                    // storefront with no items shows nothing.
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
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class AsyncTaskRunner extends AsyncTask<Void, Void,
            String> {

        long delaymillis;
        public AsyncTaskRunner(long ms) {
            this.delaymillis=ms;
        }

        @Override
        protected String doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPreExecute() {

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
    }

    /**
     * Shows a single-button message dialog: the No button is hidden and OK always closes it. A
     * non-empty screen also pops the back stack and replaces homeFragmentContainer with a new
     * MarketPlaceCartFragment on the back stack; an empty screen only closes the dialog, and
     * screen must not be null. Outside taps are ignored, but Back still cancels.
     */
    private void AlertMessage(Context context, String message, String screen) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_message.setText(message);
        TV_ok.setText("Ok");
        RelativeLayout RL_no = (RelativeLayout) dialog.findViewById(R.id.no);
        RelativeLayout RL_yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        RL_no.setVisibility(View.GONE);
        RL_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!screen.equals("")) {
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment()).addToBackStack(null).commit();
                }
            }
        });
        RL_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Ignores the argument and always enables stable ids on the library adapter.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

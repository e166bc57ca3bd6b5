/*
 * Renders a shopping cart as a sectioned list: one header per storefront (from listOfOrder) with
 * that storefront's items as child rows, using the base SectionRecyclerViewAdapter for positions.
 * Taps on rows and headers either open a confirmation or alert dialog, navigate to another
 * fragment through the shared FragmentManager, or send a request through SrvEngine with this
 * adapter as the callback and a request code that onResponseSuccess later switches on. The adapter
 * never edits listOfOrder itself; after a server change it calls the listener with "reload" so the
 * owner can rebuild the list. The cart id is read from the "marketplace_cart_id" default
 * preference at construction and can be replaced by server responses, both in the field and in
 * that preference. One pair of last-click fields is shared by every row to drop quick repeated
 * taps.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_GetCartModel;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter for Section recycler that used to display cart details
 **/

public class AdapterSectionRecycler extends SectionRecyclerViewAdapter<MP_GetCartModel.CartDetails, MP_GetCartModel.Items, AdapterSectionRecycler.SectionViewHolder, AdapterSectionRecycler.ChildViewHolder> implements ParserCallbackInterface {

    /**
     * Same list handed to the base adapter; the bind methods index it by section and child
     * position, so its contents must stay in step with what the base adapter was given.
     */
    private ArrayList<MP_GetCartModel.CartDetails> listOfOrder;
    private Context context;
    /**
     * Only channel back to the owner: each successful or recovered cart response calls it with
     * "reload". It is typed as the other cart adapter's listener, not the OnItemClickListener
     * declared in this class.
     */
    private MarketPlace_cartAdapter.OnItemClickListener listener = null;
    /**
     * Together with mLastClickedView, this is debounce state for isRepeatedClick, shared by every
     * row's delete, add, subtract and title taps rather than kept per row.
     */
    private long mLastClickTime = 0;
    private View mLastClickedView;

    /**
     * Filled from the "marketplace_cart_id" preference, not from the constructor argument of the
     * same name, so it is null when nothing is stored yet. E_356 responses replace it.
     */
    private String shopping_cart_id;
    /**
     * The constructor context cast to HomeLauncherActivity; every request method uses it to check
     * the network before calling SrvEngine.
     */
    private HomeLauncherActivity activity;
    private SrvEngine eng;
    private FragmentManager fragmentManager;
    /**
     * Each request code is passed to SrvEngine and handed back to onResponseSuccess to choose a
     * branch, so the four values must stay distinct.
     */
    private static final int REQ_CODE_DELETE_CART = 100;
    private static final int REQ_CODE_UPDATE_QUANTITY = 103;
    private static final int REQ_CODE_DELETE_DEALER = 102;
    private static final int REQ_CODE_STOREFRONT_LIST = 104;
    private RecyclerView.RecycledViewPool viewpool;
    private MP_cartItem_Adapter adapter;
    /**
     * Groups thousands for the dealer order total, e.g. 12345 becomes "12,345".
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");
    /**
     * Storefront ids whose section header is painted red; matched ignoring case, null or empty
     * means every header stays black_40.
     */
    private ArrayList<String> storeFrontIds;


    public AdapterSectionRecycler(Context context, ArrayList<MP_GetCartModel.CartDetails> listOfOrder, String shopping_cart_id,
                                  MarketPlace_cartAdapter.OnItemClickListener listener, FragmentManager fragmentManager, ArrayList<String> storeFrontIds) {
        // The base adapter needs the section list to compute section and child positions before
        // any binding happens.
        super(context, listOfOrder);
        try {
            this.context = context;
            this.listOfOrder = listOfOrder;
            this.listener = listener;
            this.fragmentManager = fragmentManager;
            this.shopping_cart_id = PreferenceManager.getDefaultSharedPreferences(context).getString("marketplace_cart_id", null);
            // If the context is not a HomeLauncherActivity this cast throws and the catch only
            // logs, leaving activity, eng and storeFrontIds null; later request methods then fail
            // inside their own try blocks and show the "request not processed" dialog.
            activity = (HomeLauncherActivity) this.context;
            eng = new SrvEngine(this.context);
            this.storeFrontIds = storeFrontIds;
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself; the parent
        // is still passed so layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.marketplace_cart_adapter_section, sectionViewGroup, false);
        return new SectionViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.marketplace_cartdetails_adapter_section, childViewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, int sectionPosition, MP_GetCartModel.CartDetails cartDetails) {
        try {
            // The header row reads the storefront id from listOfOrder by position, while the
            // business name comes from the cartDetails argument; both are expected to be the same
            // section object.
            MP_GetCartModel.CartDetails cartDetails1 = listOfOrder.get(sectionPosition);
            sectionViewHolder.TV_dealerrname.setText(cartDetails.storefront.business_name);
            if (storeFrontIds != null && storeFrontIds.size() > 0) {
                for (int i = 0; i < storeFrontIds.size(); i++) {
                    // Each mismatch paints black_40 and a match paints red and stops, so the last
                    // write decides. Example: ids ["a","B"] and storefront "b": i=0 misses
                    // (black_40), i=1 matches (red, break). With no match the header ends
                    // black_40, which also resets a recycled red header.
                    if (cartDetails1.storefront.storefront_id.equalsIgnoreCase(storeFrontIds.get(i))) {
                        sectionViewHolder.Rl_topheader.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                        break;
                    } else {
                        sectionViewHolder.Rl_topheader.setBackgroundColor(ContextCompat.getColor(context, R.color.black_40));
                    }

                }
            } else {
                sectionViewHolder.Rl_topheader.setBackgroundColor(ContextCompat.getColor(context, R.color.black_40));
            }

            // Listeners are reattached on every bind so a recycled header always acts on its
            // current section.
            sectionViewHolder.bind(sectionPosition, cartDetails1);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int sectionPosition, int childPosition, MP_GetCartModel.Items details) {
        try {
            // Only the last child of a section can show the shipping footer: with 3 items, only
            // childPosition 2 qualifies. Every other path sets GONE because a recycled holder may
            // still have the footer visible.
            if (childPosition == listOfOrder.get(sectionPosition).items.size() - 1) {
                if (listOfOrder.get(sectionPosition).free_shipping_lbl != null && !listOfOrder.get(sectionPosition).free_shipping_lbl.equals("")) {
                    // shipping policy
                    childViewHolder.Rl_bottom.setVisibility(View.VISIBLE);
                    // The label is parsed as HTML, so tags in free_shipping_lbl are rendered
                    // rather than shown as text.
                    childViewHolder.Tv_shippinglbl.setText(Html.fromHtml(listOfOrder.get(sectionPosition).free_shipping_lbl));
                } else {
                    childViewHolder.Rl_bottom.setVisibility(View.GONE);
                }
            } else {
                childViewHolder.Rl_bottom.setVisibility(View.GONE);
            }
            // The row's data is looked up again from listOfOrder instead of using the details
            // argument.
            MP_GetCartModel.Items cartdetails = listOfOrder.get(sectionPosition).items.get(childPosition);
            // item name
            childViewHolder.TV_title.setText(cartdetails.item_title);
            // item price
            if (cartdetails.price.equals("0")) {
                // A price of exactly "0" means only sale_price is shown and the strike line is
                // hidden; any other string, including "0.00", takes the else path. Example: price
                // "25", actual_sale_price "30" shows "$25" and a struck "$30".
                childViewHolder.TV_price.setText("$" + cartdetails.sale_price);
                childViewHolder.TV_strikeprice.setVisibility(View.GONE);
            } else {
                childViewHolder.TV_price.setText("$" + cartdetails.price);
                childViewHolder.TV_strikeprice.setVisibility(View.VISIBLE);
                childViewHolder.TV_strikeprice.setText("$" + cartdetails.actual_sale_price);
                // Flags are OR-ed in so existing paint flags on the view are kept while
                // strike-through is added.
                childViewHolder.TV_strikeprice.setPaintFlags(childViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // item condition
            childViewHolder.TV_condition.setText(cartdetails.condition_name);
            // item avilable qty
            childViewHolder.TV_qtyavailable.setText(cartdetails.quantity_available);
            // item added qty
            childViewHolder.TV_qty.setText(cartdetails.qty);
            // item image
            if (cartdetails.front_image_url != null && !cartdetails.front_image_url.isEmpty()) {
                // The Util helper takes the animator and a placeholder drawable, so loading state
                // and fallback image are handled there.
                Util.showImageWithPicassoMarketplaceCart(childViewHolder.IV_item, cartdetails.front_image_url, context, childViewHolder.animator, context.getResources().getDrawable(R.drawable.no_image_beckett));
            } else {
                childViewHolder.IV_item.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                // With no image URL the placeholder is set directly and the animator is reset to
                // its first child, so a recycled row does not keep the previous item's loading
                // state.
                childViewHolder.animator.setDisplayedChild(0);
            }
            // item discount
            childViewHolder.TV_discount.setText(cartdetails.discount.d_txt);

            // on sale condition applied which check status 0 or 1
            if (cartdetails.on_sale != null && "1".equals(cartdetails.on_sale.status)) {
                // Only reached when status is "1". This block overwrites the price texts set
                // above. Example with price "20", sale_price "25", actual_sale_price "30":
                // TV_price "Disc P: $20", TV_onsaleprice struck "SRP $25", TV_strikeprice struck "
                // MRP $30".
                if (cartdetails.on_sale.status.equals("1")) {
                    childViewHolder.IV_onsale.setVisibility(View.VISIBLE);
                    childViewHolder.TV_onsalediscount.setVisibility(View.VISIBLE);
                    childViewHolder.TV_onsalediscount.setText("Sale ends on " + cartdetails.on_sale.sale_end_timestamp);
                    if (cartdetails.price.equals("0")) {
                        // In the on-sale case with price "0", prices are written without the "$"
                        // prefix used in the non-sale branch.
                        childViewHolder.TV_price.setText(cartdetails.sale_price);
                        childViewHolder.TV_onsaleprice.setVisibility(View.GONE);
                        childViewHolder.TV_strikeprice.setVisibility(View.VISIBLE);
                        childViewHolder.TV_strikeprice.setText(cartdetails.actual_sale_price);
                        childViewHolder.TV_strikeprice.setPaintFlags(childViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        childViewHolder.TV_onsaleprice.setVisibility(View.VISIBLE);
                        childViewHolder.TV_onsaleprice.setText("SRP $" + cartdetails.sale_price);
                        // TV_onsaleprice takes TV_strikeprice's current paint flags plus
                        // strike-through, not its own flags.
                        childViewHolder.TV_onsaleprice.setPaintFlags(childViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        childViewHolder.TV_price.setText("Disc P: $" + cartdetails.price);
                        childViewHolder.TV_strikeprice.setVisibility(View.VISIBLE);
                        childViewHolder.TV_strikeprice.setText(" MRP $" + cartdetails.actual_sale_price);
                        childViewHolder.TV_strikeprice.setPaintFlags(childViewHolder.TV_strikeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                }
            } else {
                // Any item that is not on sale (null on_sale or a status other than "1") hides all
                // three sale views so recycled rows do not keep them.
                childViewHolder.IV_onsale.setVisibility(View.GONE);
                childViewHolder.TV_onsalediscount.setVisibility(View.GONE);
                childViewHolder.TV_onsaleprice.setVisibility(View.GONE);
            }


            // When removal is allowed, the drawables and colour lists captured in the
            // ChildViewHolder constructor are restored; otherwise the buttons get the faded shape
            // and White_20 text. Disabled views do not deliver clicks, so the listeners bound
            // below have no effect while show_remove_btn is false.
            if (cartdetails.show_remove_btn) {
                childViewHolder.BT_add.setBackground(childViewHolder.addBackground);
                childViewHolder.BT_add.setTextColor(childViewHolder.addTextColors);
                childViewHolder.BT_subtract.setBackground(childViewHolder.subtractBackground);
                childViewHolder.BT_subtract.setTextColor(childViewHolder.subtractTextColors);
                childViewHolder.IV_delete.setEnabled(true);
                childViewHolder.BT_add.setEnabled(true);
                childViewHolder.BT_subtract.setEnabled(true);
            } else {
                childViewHolder.BT_add.setBackgroundResource(R.drawable.fade_add_circleshape);
                childViewHolder.BT_add.setTextColor(context.getResources().getColor(R.color.White_20));
                childViewHolder.BT_subtract.setBackgroundResource(R.drawable.fade_add_circleshape);
                childViewHolder.BT_subtract.setTextColor(context.getResources().getColor(R.color.White_20));
                childViewHolder.IV_delete.setEnabled(false);
                childViewHolder.BT_add.setEnabled(false);
                childViewHolder.BT_subtract.setEnabled(false);
            }


            // Both binders reattach listeners on every bind so a recycled row acts on its current
            // section and item; bind1 handles the shipping link, bind the item actions.
            childViewHolder.bind1(sectionPosition, listOfOrder.get(sectionPosition));
            childViewHolder.bind(cartdetails, sectionPosition);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Holds the header views found once per inflated section view; bind wires the delete icon and
     * the storefront name.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        TextView TV_dealerrname;
        ImageView IV_dealer_delete;
        TextView Tv_shipping, Tv_shippinglbl;
        RelativeLayout Rl_bottom, Rl_topheader;

        public SectionViewHolder(View sectionView) {
            super(sectionView);

            TV_dealerrname = (TextView) sectionView.findViewById(R.id.TV_dealerrname);
            IV_dealer_delete = (ImageView) sectionView.findViewById(R.id.IV_dealer_delete);
            Tv_shipping = (TextView) sectionView.findViewById(R.id.Tv_shipping);
            Tv_shippinglbl = (TextView) sectionView.findViewById(R.id.Tv_shippinglbl);
            Rl_bottom = (RelativeLayout) sectionView.findViewById(R.id.Rl_bottom);
            Rl_topheader = (RelativeLayout) sectionView.findViewById(R.id.Rl_topheader);
        }

        /**
         * The delete icon reads the storefront id through pos from listOfOrder, while the name tap
         * uses the captured cartDetails. Neither tap goes through isRepeatedClick.
         */
        public void bind(final int pos, final MP_GetCartModel.CartDetails cartDetails) {
            IV_dealer_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty item id is what makes DeleteDealerCart choose whole-storefront
                    // removal instead of single-item removal.
                    DeleteDealerCart(context, context.getString(R.string.mp_deletedealercart), listOfOrder.get(pos).storefront.storefront_id, shopping_cart_id, "");

                }
            });

            TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the storefront lookup; the response is handled under
                    // REQ_CODE_STOREFRONT_LIST and opens the storefront listing.
                    StorefrontListAPICall(cartDetails.storefront.storefront_id);

                }
            });
        }


    }


    /**
     * Caches one item row's views. The add and subtract button styling is captured here so
     * onBindChildViewHolder can switch between normal and faded looks on reuse.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        TextView TV_title;
        ImageView IV_item;
        ViewAnimator animator;
        TextView TV_price, TV_strikeprice;
        TextView TV_qtyavailable, TV_condition;
        TextView TV_qty, TV_discount;
        ImageView IV_delete;
        Button BT_add, BT_subtract;
        ImageView IV_onsale;
        TextView TV_onsalediscount;
        TextView TV_onsaleprice;
        Drawable addBackground, subtractBackground;
        ColorStateList addTextColors, subtractTextColors;

        RelativeLayout Rl_bottom;
        TextView Tv_shippinglbl, Tv_shipping,TV_dealerrname;

        public ChildViewHolder(View childView) {
            super(childView);

            TV_title = (TextView) childView.findViewById(R.id.TV_title);
            IV_item = (ImageView) childView.findViewById(R.id.IV_item);
            animator = (ViewAnimator) childView.findViewById(R.id.animator);
            TV_price = (TextView) childView.findViewById(R.id.TV_price);
            TV_strikeprice = (TextView) childView.findViewById(R.id.TV_strikeprice);
            TV_qtyavailable = (TextView) childView.findViewById(R.id.TV_qtyavailable);
            TV_condition = (TextView) childView.findViewById(R.id.TV_condition);
            TV_qty = (TextView) childView.findViewById(R.id.TV_qty);
            TV_discount = (TextView) childView.findViewById(R.id.TV_discount);
            IV_delete = (ImageView) childView.findViewById(R.id.IV_delete);
            BT_add = (Button) childView.findViewById(R.id.BT_add);
            BT_subtract = (Button) childView.findViewById(R.id.BT_subtract);
            // Captured right after the buttons are found and before any bind changes them; these
            // original backgrounds and text colours are what the enabled state restores later.
            addBackground = BT_add.getBackground();
            subtractBackground = BT_subtract.getBackground();
            addTextColors = BT_add.getTextColors();
            subtractTextColors = BT_subtract.getTextColors();
            IV_onsale = (ImageView) childView.findViewById(R.id.IV_onsale);
            TV_onsalediscount = (TextView) childView.findViewById(R.id.TV_onsalediscount);
            TV_onsaleprice = (TextView) childView.findViewById(R.id.TV_onsaleprice);
            Rl_bottom = (RelativeLayout) childView.findViewById(R.id.Rl_bottom);
            Tv_shippinglbl = (TextView) childView.findViewById(R.id.Tv_shippinglbl);
            Tv_shipping = (TextView) childView.findViewById(R.id.Tv_shipping);
            TV_dealerrname = (TextView) childView.findViewById(R.id.TV_dealerrname);
        }

        /**
         * Binds the shipping link of this row to the section's shipping_policy text, which is
         * shown in a full-screen popup.
         */
        public void bind1(final int pos, final MP_GetCartModel.CartDetails cartDetails) {
            Tv_shipping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shippingPolicypopup(context, cartDetails.shipping_policy);
                }
            });
        }

        /**
         * Every listener captures this row's item and section position, so taps act on the data
         * bound most recently.
         */
        public void bind(final MP_GetCartModel.Items itemlist, final int parentPos) {


            IV_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops a second tap on the same icon within a second so only one confirmation
                    // dialog opens.
                    if (isRepeatedClick(view)) return;

                    // The item's inventory_item_id selects single-item deletion in
                    // DeleteDealerCart; an empty id would instead fall through to whole-storefront
                    // deletion.
                    DeleteDealerCart(context, context.getString(R.string.mp_deletedealercartitems), listOfOrder.get(parentPos).storefront.storefront_id, shopping_cart_id, itemlist.inventory_item_id);
                }
            });

            BT_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Strings are compared, not numbers: qty equal to quantity_available shows the
                    // max-quantity alert. Example: qty "2", available "5" sends "3". The debounce
                    // check sits inside the branch, so the alert itself is never debounced.
                    if (!itemlist.quantity_available.equalsIgnoreCase(itemlist.qty)) {
                        if (isRepeatedClick(view)) return;
                        int qty = Integer.parseInt(itemlist.qty);
                        qty = qty + 1;
                        String qtyupdate = String.valueOf(qty);
                        UpdateCartItemQuantityAPI(itemlist.inventory_item_id, listOfOrder.get(parentPos).storefront.storefront_id, shopping_cart_id, itemlist.shopping_cart_item_id, qtyupdate);
                    } else {
                        QuantityAlert(context, context.getString(R.string.max_quantity));
                    }


                }
            });

            BT_subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decrease only happens above 1, e.g. "3" sends "2"; at 1 the tap does
                    // nothing, and removal goes through the delete icon.
                    if (Integer.parseInt(itemlist.qty) > 1) {
                        if (isRepeatedClick(view)) return;
                        int qty = Integer.parseInt(itemlist.qty);
                        qty = qty - 1;
                        String qtyupdate = String.valueOf(qty);
                        UpdateCartItemQuantityAPI(itemlist.inventory_item_id, listOfOrder.get(parentPos).storefront.storefront_id, shopping_cart_id, itemlist.shopping_cart_item_id, qtyupdate);
                    }
                }
            });

            TV_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the item detail screen in homeFragmentContainer and adds it to the
                    // back stack, so Back returns to the cart.
                    if (isRepeatedClick(view)) return;
                    MarketPlacePlayerDetail listOfALLCard = new MarketPlacePlayerDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id",listOfOrder.get(parentPos).storefront.storefront_id);
                    bundle.putString("item_type",itemlist.inventory_item_type);
                    bundle.putString("inventory_item_id",itemlist.inventory_item_id);
                    listOfALLCard.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(
                            R.id.homeFragmentContainer,
                            listOfALLCard).addToBackStack(null).commit();
                }
            });


        }

    }


    /**
     * shop_name actually receives the storefront id. Note the argument order passed to SrvEngine
     * differs from this method's own parameter order; the reply arrives in onResponseSuccess under
     * REQ_CODE_UPDATE_QUANTITY.
     */
    private void UpdateCartItemQuantityAPI(String item_id, String shop_name, String shopping_cart_id, String shopping_cart_item_id, String qty) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.MPCartUpdateQuantity(context, true, AdapterSectionRecycler.this, REQ_CODE_UPDATE_QUANTITY, item_id, shopping_cart_id, shop_name, shopping_cart_item_id, qty);
            } else {
                // Without a network no request is sent and only this dialog appears.
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            // Any exception here, including a null activity or eng from a failed constructor cast,
            // ends in the generic "request not processed" dialog.
            BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }

    }


    /**
     * Not referenced by this adapter's own listener field, which uses the other cart adapter's
     * interface.
     */
    public interface OnItemClickListener {
        public void onItemClick(String reload);
    }


    /**
     * True for a second tap on the same view within 1000 ms of the last accepted tap; a tap on
     * another view is accepted.
     */
    private boolean isRepeatedClick(View view) {
        // A rejected tap does not refresh the timestamp. Example: accepted tap at 5000 ms, same
        // view at 5600 is dropped, at 6100 it is accepted since 1100 ≥ 1000. elapsedRealtime is
        // monotonic, so wall-clock changes do not affect this.
        if (view == mLastClickedView && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickedView = view;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    /**
     * Result is handled under REQ_CODE_STOREFRONT_LIST; only a successful status leads anywhere.
     */
    private void StorefrontListAPICall(String storefst_id) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.StorefrontListApiCall(context, true, AdapterSectionRecycler.this, REQ_CODE_STOREFRONT_LIST, storefst_id);
            } else {
                alertDialog(context, "No Internet Connection");
            }
        } catch (Exception e) {
            // Any exception is reported with the same "No Internet Connection" dialog as the
            // offline case.
            alertDialog(context, "No Internet Connection");
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shows a single OK button over msg; the No button is hidden but still given a dismiss
     * listener.
     */
    private void QuantityAlert(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background set a few lines below replaces this white one.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);

        final Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // Wrap-content size and centre gravity make the dialog a small centred box.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // Back dismisses the dialog, but a touch outside does not, because
        // setCanceledOnTouchOutside(false) was set above.
        dialog.setCancelable(true);
        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_message.setText(msg);
        TV_ok.setText("Ok");
        RelativeLayout No = (RelativeLayout) dialog.findViewById(R.id.no);
        No.setVisibility(View.GONE);
        RelativeLayout Yes = (RelativeLayout) dialog.findViewById(R.id.yes);

        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Confirmation dialog before any deletion; nothing is sent unless Yes is tapped. An empty
     * presell_cart_item_id means delete the whole storefront, anything else deletes that one item.
     */
    private void DeleteDealerCart(Context context, String msg, final String shop_name, final String shopping_cart_id, final String presell_cart_item_id) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);

        final Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(true);
        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_message.setText(msg);
        TV_ok.setText("Ok");

        // Unlike the other dialogs, the No button stays visible here so the user can cancel.
        RelativeLayout No = (RelativeLayout) dialog.findViewById(R.id.no);

        RelativeLayout Yes = (RelativeLayout) dialog.findViewById(R.id.yes);

        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts, so a second Yes tap cannot
                // reach the same handler.
                dialog.dismiss();
                if (presell_cart_item_id.equalsIgnoreCase("")) {
                    DeleteCart_DealerAPI(shop_name, shopping_cart_id);
                } else {
                    DeleteCartItemAPI(presell_cart_item_id, shop_name, shopping_cart_id);
                }
            }
        });
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Removes all of one storefront's items; the reply is handled under REQ_CODE_DELETE_DEALER.
     */
    private void DeleteCart_DealerAPI(String shop_name, String shopping_cart_id) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.MPEmptyCartAPI(context, true, AdapterSectionRecycler.this, REQ_CODE_DELETE_DEALER, shop_name, shopping_cart_id);
            } else {
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }

    }


    private void DeleteCartItemAPI(String presell_cart_item_id, String shop_name, String shopping_cart_id) {
        try {
            if (activity.isNetworkAvailable()) {
                // The SrvEngine argument order (item id, cart id, storefront id) differs from this
                // method's parameter order; the reply is handled under REQ_CODE_DELETE_CART.
                eng.MPDeleteCartItemAPI(context, true, AdapterSectionRecycler.this, REQ_CODE_DELETE_CART, presell_cart_item_id, shopping_cart_id, shop_name);
            } else {
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Full-screen popup that a touch outside or the cancel icon dismisses.
     */
    private void shippingPolicypopup(Context context, String shipping_policy) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.mp_shipping_popup);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(true);
        TextView TV_shippingmesage = (TextView) dialog.findViewById(R.id.TV_shippingmesage);
        ImageView IV_cancel = (ImageView) dialog.findViewById(R.id.IV_cancel);

        // The policy is appended after a coloured heading and parsed as HTML; a null policy is
        // concatenated as the text "null".
        TV_shippingmesage.setText(Html.fromHtml("<font color='#0f5b8b'>Shipping Policies </font>" + shipping_policy));

        IV_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onResponseSuccess(int request_code, Object result) {

        try {
            // The raw result is parsed into CommonResponseVo once here for the switch, and again
            // inside loginFromOtherDevice.
            String res = result.toString();
            Gson gson = new Gson();
            CommonResponseVo jsonResult = gson.fromJson(res,
                    CommonResponseVo.class);

            // The logout check runs before the switch, so a session-ended response never reaches
            // any request-specific branch.
            if (loginFromOtherDevice(result.toString())) {
                BaseFragment.dialgueForLogout(context);
            } else {


                switch (request_code) {
                    case REQ_CODE_DELETE_CART:
                        // A "true" status only asks the owner to reload. Otherwise the status_code
                        // picks the handling; unmatched codes fall to a toast.
                        if (jsonResult.getStatus().equalsIgnoreCase("true")) {
                            listener.onItemClick("reload");
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_358")) {
                            // The new cart id is taken from result.cs_cart_id; optString yields ""
                            // if the key is missing, and that empty value is still saved. Only the
                            // preference changes here, so this adapter's field keeps its old id
                            // until a new adapter reads the preference.
                            JSONObject jobj = new JSONObject(res);
                            JSONObject object = jobj.getJSONObject("result");
                            String shopping_cartid = object.optString("cs_cart_id");
                            save_mp_cartid(shopping_cartid);
                            listener.onItemClick("reload");

                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_396")) {
                            // Shows the server message in a dialog that only OK can close.
                            alertDialog(context, jsonResult.msg);
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_356")) {
                            JSONObject jobj = new JSONObject(res);
                            JSONObject object = jobj.getJSONObject("result");
                            String message = "";
                            // Each warning is shown as its own long toast in array order. A
                            // missing "warnings" array makes optJSONArray return null and the
                            // length call throw, which the outer catch logs, skipping the cart id
                            // update.
                            JSONArray jsonArray = object.optJSONArray("warnings");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.optJSONObject(i);
                                message = object1.optString("msg");
                                Util.showLongToast(context, message);
                            }
                            // The field and the preference are updated and a reload requested only
                            // when the result carries shopping_cart_id; otherwise the warnings are
                            // all the user sees.
                            if (object.has("shopping_cart_id")) {
                                shopping_cart_id = object.optString("shopping_cart_id");
                                save_mp_cartid(object.optString("shopping_cart_id"));
                                listener.onItemClick("reload");
                            }
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_360")) {
                            // Shows the message and still reloads; only this delete-item branch
                            // handles E_360.
                            Util.showToast(context, jsonResult.getMsg());
                            listener.onItemClick("reload");
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_386")) {
                            // Replaces the cart with the marketplace dashboard and adds it to the
                            // back stack.
                            MarketPlaceDashboardFragment taxFragment = new MarketPlaceDashboardFragment();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.homeFragmentContainer, taxFragment).addToBackStack(null).commit();
                        } else {
                            Util.showToast(context, jsonResult.getMsg());
                        }

                        break;

                    // Same handling as item deletion except there is no E_360 branch, so that code
                    // ends in a plain toast without a reload.
                    case REQ_CODE_DELETE_DEALER:
                        if (jsonResult.getStatus().equalsIgnoreCase("true")) {
                            listener.onItemClick("reload");
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, jsonResult.msg);
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject jobj = new JSONObject(res);
                            JSONObject object = jobj.getJSONObject("result");
                            String shopping_cartid = object.optString("cs_cart_id");
                            save_mp_cartid(shopping_cartid);
                            listener.onItemClick("reload");
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_356")) {
                            JSONObject jobj = new JSONObject(res);
                            JSONObject object = jobj.getJSONObject("result");
                            String message = "";
                            JSONArray jsonArray = object.optJSONArray("warnings");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.optJSONObject(i);
                                message = object1.optString("msg");
                                Util.showLongToast(context, message);
                            }
                            if (object.has("shopping_cart_id")) {
                                shopping_cart_id = object.optString("shopping_cart_id");
                                save_mp_cartid(object.optString("shopping_cart_id"));
                                listener.onItemClick("reload");
                            }
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_386")) {
                            MarketPlaceDashboardFragment taxFragment = new MarketPlaceDashboardFragment();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.homeFragmentContainer, taxFragment).addToBackStack(null).commit();
                        } else {
                            Util.showToast(context, jsonResult.getMsg());
                        }
                        break;


                    // Quantity updates share the storefront-deletion handling, again without an
                    // E_360 branch.
                    case REQ_CODE_UPDATE_QUANTITY:
                        if (jsonResult.getStatus().equalsIgnoreCase("true")) {
                            listener.onItemClick("reload");
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, jsonResult.msg);
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject jobj = new JSONObject(res);
                            JSONObject object = jobj.getJSONObject("result");
                            String shopping_cartid = object.optString("cs_cart_id");
                            save_mp_cartid(shopping_cartid);
                            listener.onItemClick("reload");

                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_356")) {
                            JSONObject jobj = new JSONObject(res);
                            JSONObject object = jobj.getJSONObject("result");
                            String message = "";
                            JSONArray jsonArray = object.optJSONArray("warnings");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.optJSONObject(i);
                                message = object1.optString("msg");
                                Util.showLongToast(context, message);
                            }
                            if (object.has("shopping_cart_id")) {
                                shopping_cart_id = object.optString("shopping_cart_id");
                                save_mp_cartid(object.optString("shopping_cart_id"));
                                listener.onItemClick("reload");
                            }
                        } else if (jsonResult.getStatus_code().equalsIgnoreCase("E_386")) {
                            MarketPlaceDashboardFragment taxFragment = new MarketPlaceDashboardFragment();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.homeFragmentContainer, taxFragment).addToBackStack(null).commit();
                        } else {
                            Util.showToast(context, jsonResult.getMsg());
                        }

                        break;

                    case REQ_CODE_STOREFRONT_LIST:
                        // Only a successful status is handled; a failed lookup gives no feedback
                        // to the user.
                        if (jsonResult.getStatus().equalsIgnoreCase("true")) {

                            JSONObject jobj = new JSONObject(res);
                            // If "result" is missing the loop throws on a null array and the catch
                            // logs; an empty array skips navigation entirely.
                            JSONArray jarray = jobj.optJSONArray("result");

                            // Only element 0 is read, and a single fragment transaction is
                            // committed.
                            for (int i = 0; i < jarray.length(); i++) {

                                JSONObject object = jarray.getJSONObject(0);
                                String storefront_id = object.optString("storefront_id");
                                String name = object.optString("name");
                                String business_name = object.optString("business_name");
                                String theme_color = object.optString("theme_color");
                                String logo_url = object.optString("logo_url");
                                String description = object.optString("description");
                                String tagline = object.optString("tagline");
                                String street_1 = object.optString("street_1");
                                String street_2 = object.optString("street_2");
                                String city = object.optString("city");
                                String state = object.optString("state");
                                String country = object.optString("country");
                                String zipcode = object.optString("zipcode");

                                // Parts are joined with fixed separators, and optString turns
                                // missing keys into "", so with street_1 "A", street_2 missing,
                                // city "C", state "S", country "N", zipcode "Z" the result is "A ,
                                // C S, N Z".
                                String storefront_address = street_1 + " " + street_2 + ", " + city + " " + state + ", " + country + " " + zipcode;

                                String storefront_vacation = object.optString("storefront_vacation");
                                String vacation_start = object.optString("vacation_start");
                                String vacation_end = object.optString("vacation_end");
                                String vacation_message = object.optString("vacation_message");
                                String dealer_since = object.optString("dealer_since");
                                String dealer_order_total = object.optString("dealer_order_total");
                                String hide_additional_information = object.optString("hide_additional_information");
                                String dealer_total_item_filled = object.optString("dealer_total_item_filled");

                                String order_filled = "";
                                // optString never returns null, so this really tests for empty.
                                // Example: "12345" becomes "12,345". A non-integer such as "12.5",
                                // or a value beyond int range, throws; the catch logs it and no
                                // navigation happens.
                                if (dealer_order_total != null && !dealer_order_total.equals("")) {
                                    order_filled = numberformat.format(Integer.parseInt(dealer_order_total));
                                }

                                // Every field read above is passed as a string argument to the
                                // storefront listing fragment, which then replaces the cart on the
                                // back stack.
                                MPCollectibleList listOfALLCard = new MPCollectibleList();
                                Bundle bundle = new Bundle();
                                bundle.putString("store_id", storefront_id);
                                bundle.putString("storefront_name", name);
                                bundle.putString("storefront_business_name", business_name);
                                bundle.putString("theme_color_code", theme_color);
                                bundle.putString("storefront_logo", logo_url);
                                bundle.putString("storefrontdescription", description);
                                bundle.putString("storefronttagline", tagline);
                                bundle.putString("storefrontaddress", storefront_address);
                                bundle.putString("hide_additional_information", hide_additional_information);
                                bundle.putString("dealersince", dealer_since);
                                bundle.putString("orderfilled",order_filled);
                                bundle.putString("itemsfilled", dealer_total_item_filled);
                                bundle.putString("storefrontvacation", storefront_vacation);
                                bundle.putString("vacationstart", vacation_start);
                                bundle.putString("vacationend", vacation_end);
                                bundle.putString("vacationmessage", vacation_message);
                                listOfALLCard.setArguments(bundle);
                                fragmentManager.beginTransaction().replace(
                                        R.id.homeFragmentContainer,
                                        listOfALLCard).addToBackStack(null).commit();
                                break;
                            }
                        }

                        break;


                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Writes the same key the constructor reads; apply() commits in the background, so a
     * preference read right after may still return the old value.
     */
    public void save_mp_cartid(String Id) {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("marketplace_cart_id", Id);
        prefsEditor.apply();
    }

    /**
     * Timeouts are ignored: no dialog, toast or reload follows.
     */
    @Override
    public void onConnectionTimeout(int request_code,
                                    String nameValuePairs, String url, String nameValuePairs1,
                                    String cachedResponseString) {

    }


    /**
     * Returns true only when all four hold: status_code non-null, status "false", code "E_105",
     * and the message equal to the fixed text, each ignoring case. Any parse failure, or a null
     * status with a non-null code, is caught and yields false.
     */
    protected boolean loginFromOtherDevice(String result) {
        boolean isLoginFromOtherDevice = false;
        try {
            Gson gson = new Gson();
            CommonResponseVo jsonResult = gson.fromJson(result,
                    CommonResponseVo.class);
            if (jsonResult.getStatus_code() != null
                    && jsonResult.getStatus().equalsIgnoreCase("false")
                    && jsonResult.getStatus_code().equalsIgnoreCase("E_105")
                    && "It seems like you are logged in from some other device, please login again."
                    .equalsIgnoreCase(jsonResult.getMsg())) {
                isLoginFromOtherDevice = true;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return isLoginFromOtherDevice;
    }

    /**
     * Unlike QuantityAlert, this dialog cannot be closed by Back or an outside touch; only OK
     * dismisses it.
     */
    private void alertDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.setCancelable(false);
        TextView TV_message = (TextView) dialog.findViewById(R.id.TV_message);
        TV_message.setText(msg);
        RelativeLayout No = (RelativeLayout) dialog.findViewById(R.id.no);
        No.setVisibility(View.GONE);
        RelativeLayout Yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_ok.setText("Ok");

        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}

/*
 * Fills a RecyclerView with rows that compare sellers' listings of one item: price, quantity,
 * condition, print run, dealer, badge icons, free shipping and vacation state. The row actions are
 * opening the item's detail fragment, opening the dealer's storefront, showing a free-shipping
 * tooltip and adding the listing to the cart. Network requests go through SrvEngine with this
 * adapter as the callback, and onResponseSuccess dispatches on the request code. Four fields are
 * shared by all rows and callbacks: the cart id, the last inventory id sent to the cart, the
 * click-debounce time and the fragment manager. An add-to-cart success triggers a cart-count
 * request, and that response updates and saves the cart id.
 */
package com.obbelia.adapters.mpstorefront;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_CompareModel;
import com.obbelia.entity.marketplace.MP_SearchModel;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.ui.marketplace.MarketPlaceSearchFragment;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.tooltip.Tooltip;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Storefront_CompareAdapter extends RecyclerView.Adapter<Storefront_CompareAdapter.PreferencesViewHolder> implements ParserCallbackInterface {

    /**
     * These request codes are passed to SrvEngine and come back as responseIdentifier. They must
     * stay distinct, because the switch in onResponseSuccess tells the responses apart only by
     * these codes.
     */
    private static final int REQ_CODE_ADD_TO_CART = 100;
    private static final int REQ_CODE_CART_COUNT = 101;
    private static final int REQ_CODE_STOREFRONT_LIST = 103;
    private final Context context;
    private List<MP_CompareModel.MP_Matches> list;
    /**
     * This is the full search result list, walked by selecteditemcount to count selections across
     * all groups, not just this adapter's rows.
     */
    private List<MP_SearchModel.MP_Matches> mainlist;
    private final OnItemLongClickListener listener;
    private int parentPos;
    /**
     * Must be a colour string that Color.parseColor accepts. Otherwise every bind throws at the
     * first parse, and the catch leaves the row only partly filled.
     */
    private String theme_color_code = "";
    /**
     * This value is shared by all rows. An accepted click on any row's dealer, tooltip or cart
     * control blocks those controls on every row for one second.
     */
    private long mLastClickTime = 0;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    /**
     * Starts from the stored preference, which may be null, and is replaced by the cart ids
     * returned in merge (E_358) and cart-count responses. Each later add-to-cart request sends the
     * current value.
     */
    private String cartid;
    /**
     * Set just before each add-to-cart request, so the E_358 branch can resend the same item after
     * switching to the new cart id.
     */
    private String inventory_item_id;
    private Vibrator vibrate;
    /**
     * Groups thousands with commas and drops decimals. For example, the number 1234567 formats as
     * "1,234,567".
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");

    /**
     * The raw List parameters are assigned to typed fields without a check, so callers must pass
     * compare matches and search matches. The context is cast to HomeLauncherActivity, so any
     * other context throws ClassCastException here.
     */
    public Storefront_CompareAdapter(List list, List mainlist, Context context, FragmentManager fragmentManager, int parentPos, OnItemLongClickListener listener, String theme_color_code) {
        this.list = list;
        this.mainlist = mainlist;
        this.context = context;
        this.parentPos = parentPos;
        this.theme_color_code = theme_color_code;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        activity = (HomeLauncherActivity) context;
        eng = new SrvEngine(context);
        cartid = PreferenceManager.getDefaultSharedPreferences(context).getString("marketplace_cart_id", null);
        vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    }

    public interface OnItemClickListener {
        void onItemClick(MP_CompareModel.MP_Matches item, int pos);
    }

    /**
     * Only this listener type is stored. The long-click handlers in the holder return without
     * calling it.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(MP_CompareModel.MP_Matches item, String pos);
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the parent's layout params, and
        // leaves it to RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marketplace_compare_sellers, parent, false);
        return new PreferencesViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, final int position) {
        // Any exception while binding (an unparsable colour, for example) is logged. Views
        // not reached yet keep whatever a previous row left in this recycled holder.
        try {
            // These colours are reset on every bind because holders are recycled and may still
            // carry another row's styling.
            holder.tvPrintRun.setTextColor(context.getResources().getColor(R.color.black_70));
            holder.TV_quantity.setTextColor(context.getResources().getColor(R.color.black_70));
            holder.TV_condition.setTextColor(context.getResources().getColor(R.color.black_70));
            holder.TV_price.setTextColor(context.getResources().getColor(R.color.black_70));

            // This sets the default theme colour on the cart button; the vacation branch below
            // then either greys it out or applies the colour again.
            holder.TV_cart.setTextColor(Color.parseColor(theme_color_code));

            holder.TV_cart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));


            final MP_CompareModel.MP_Matches comparelist = list.get(position);

            holder.TV_comparetitle.setText(comparelist.item.title);

            // Flags are compared to "1", and a null flag counts as not "1". The else branch must
            // re-enable the cart button, because this holder may have been disabled for an
            // earlier vacation row.
            if ("1".equals(comparelist.item.vacation_mode)) {
                holder.TV_dealeronvacation.setVisibility(View.VISIBLE);
                holder.TV_dealeronvacation.setText(comparelist.item.vacation_message);
                holder.TV_cart.setEnabled(false);
                holder.TV_cart.setTextColor(context.getResources().getColor(R.color.black_30));
                holder.TV_cart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black_30)));
            } else {
                holder.TV_dealeronvacation.setVisibility(View.GONE);
                holder.TV_dealeronvacation.setText("");
                holder.TV_cart.setEnabled(true);
                holder.TV_cart.setTextColor(Color.parseColor(theme_color_code));
                holder.TV_cart.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(theme_color_code)));
            }

            holder.TV_quantity.setText(comparelist.item.quantity);
            // The price text is shown as sent, with a dollar sign in front. For example, "12.50"
            // becomes "$12.50", with no rounding or formatting.
            holder.TV_price.setText("$" + comparelist.item.price);
            // Renders the label in bold, followed by the name and the rating in brackets. For
            // example, the name "Cards" with rating "4.9" shows as "Dealer: Cards (4.9)".
            holder.TV_Dealer.setText(Html.fromHtml("<b>Dealer: </b> " + comparelist.item.storefront_name + " (" + comparelist.item.storefront_rating + ")"));
            holder.TV_Dealer.setTextColor(Color.parseColor(theme_color_code));
            // The dealer click is debounced, then it requests this storefront's details. The
            // storefront screen opens only when that response arrives with status "true".
            holder.TV_Dealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRepeatedClick()) {
                        return;
                    }
                    StorefrontListAPICall(comparelist.item.storefront_id);
                }
            });


            // A print run that is null or empty shows "N/A"; any other value is shown as is.
            if (comparelist.item.print_run != null && !comparelist.item.print_run.equals("")) {
                holder.tvPrintRun.setText(comparelist.item.print_run);
            } else {
                holder.tvPrintRun.setText("N/A");
            }

            if (comparelist.item.condition_id.equals("")) {
                holder.TV_condition.setText("N/A");
            } else {
                holder.TV_condition.setText(comparelist.item.condition_id);
            }


            // Both branches set a colour so a recycled holder never keeps the highlight of an
            // earlier row.
            if ("1".equals(comparelist.item.highlight)) {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.mp_compare_bg));
            } else {
                holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.mp_compare_normalbg));
            }

            if (!comparelist.item.team.isEmpty()) {
                holder.TV_team.setText("Team: " + comparelist.item.team);
            } else {
                holder.TV_team.setText("");
            }

            // When there is an image URL, the loader is given the animator and a placeholder
            // drawable. Without a URL, the placeholder is set directly and the animator is moved
            // to its first child.
            if (comparelist.item.image != null && !comparelist.item.image.isEmpty()) {
                Util.showImageWithPicassoMarketplace(holder.IV_compareitem,
                        comparelist.item.image, context, holder.animator,
                        context.getResources().getDrawable(R.drawable.no_image_beckett));
            } else {
                holder.IV_compareitem.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            }

            if ("1".equals(comparelist.item.platinum_logo)) {
                holder.IV_platinum.setVisibility(View.VISIBLE);
            } else {
                holder.IV_platinum.setVisibility(View.GONE);
            }

            if ("1".equals(comparelist.item.power_dealer)) {
                holder.IV_powerdealer.setVisibility(View.VISIBLE);
            } else {
                holder.IV_powerdealer.setVisibility(View.GONE);
            }

            if ("1".equals(comparelist.item.new_logo)) {
                holder.IV_new.setVisibility(View.VISIBLE);
            } else {
                holder.IV_new.setVisibility(View.GONE);
            }


            if ("1".equals(comparelist.item.on_sale)) {
                holder.IV_onsale.setVisibility(View.VISIBLE);
            } else {
                holder.IV_onsale.setVisibility(View.GONE);
            }

            if ("1".equals(comparelist.item.graded_logo)) {
                holder.IV_grade.setVisibility(View.VISIBLE);
            } else {
                holder.IV_grade.setVisibility(View.GONE);
            }


            // The info icon appears only when free shipping is on and a message exists, because
            // tapping it shows that message in a tooltip. When free shipping is off, both views
            // are hidden.
            if ("1".equals(comparelist.item.has_free_shipping)) {
                holder.RL_freeshipping.setVisibility(View.VISIBLE);
                if (comparelist.item.free_shipping_msg != null && !comparelist.item.free_shipping_msg.equals("")) {
                    holder.IV_freeshipping_mssg.setVisibility(View.VISIBLE);
                } else {
                    holder.IV_freeshipping_mssg.setVisibility(View.GONE);
                }
            } else {
                holder.IV_freeshipping_mssg.setVisibility(View.GONE);
                holder.RL_freeshipping.setVisibility(View.GONE);
            }


            if ("1".equals(comparelist.item.autographed_logo)) {
                holder.tvAU.setVisibility(View.VISIBLE);
            } else {
                holder.tvAU.setVisibility(View.GONE);
            }

            if ("1".equals(comparelist.item.memorabilia_logo)) {
                holder.tvMem.setVisibility(View.VISIBLE);
            } else {
                holder.tvMem.setVisibility(View.GONE);
            }

            if ("1".equals(comparelist.item.serial_numbered_logo)) {
                holder.tvSer.setVisibility(View.VISIBLE);
            } else {
                holder.tvSer.setVisibility(View.GONE);
            }

            // Show the lower RC logo when the item is autographed, memorabilia, serial numbered and rookie
            if (("1".equals(comparelist.item.autographed_logo) &&
                    "1".equals(comparelist.item.memorabilia_logo)) &&
                    ("1".equals(comparelist.item.serial_numbered_logo) &&
                            "1".equals(comparelist.item.rookie_logo))) {
                // Only one RC badge is ever visible. tvRc appears when all four flags are "1";
                // otherwise tvRcUp appears for a rookie.
                holder.tvRc.setVisibility(View.VISIBLE);
                holder.tvRcUp.setVisibility(View.GONE);
            } else {
                holder.tvRc.setVisibility(View.GONE);
                // For example, rookie "1" with autographed "0" reaches this branch, so tvRcUp
                // shows and tvRc stays hidden.
                if ("1".equals(comparelist.item.rookie_logo)) {
                    holder.tvRcUp.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRcUp.setVisibility(View.GONE);
                }
            }


            // The tick reflects the model's selected flag, so a recycled holder shows the right
            // state for its current row.
            if (comparelist.isSelected()) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so they refer to this position's item, not to
            // whatever row last used the holder.
            holder.bindclick(position, holder, comparelist);
            holder.bindLongClick(holder, comparelist);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


    }


    /**
     * The count comes from the compare list only; mainlist is used just for counting selections.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This field is assigned in the constructor from the context, and is used for the network
     * check, the cart icon animation and the cart badge.
     */
    private HomeLauncherActivity activity;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * The view fields are filled by ButterKnife.bind in the constructor, which uses the companion
     * binder in this package. Fields without public access are still reachable from there.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mainLayout;
        public TextView TV_comparetitle;
        public TextView tvPrintRun;
        public TextView TV_price;
        public TextView TV_quantity;
        public TextView TV_condition;
        public TextView TV_cart;
        public TextView TV_Dealer;
        public TextView TV_team;
        public RelativeLayout RL_freeshipping;
        public ImageView IV_freeshipping_mssg;
        public TextView TV_freeshipping;
        public ImageView IV_compareitem;
        public RelativeLayout detailLayout;
        public ViewAnimator animator;
        public ImageView ivSelect;
        ImageView IV_platinum;
        ImageView IV_powerdealer;
        ImageView IV_new;
        ImageView IV_onsale;
        ImageView IV_grade;
        public TextView tvAU;
        public TextView tvMem;
        public TextView tvSer;
        public TextView tvRcUp;
        public TextView tvRc;
        public TextView TV_dealeronvacation;


        public PreferencesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The title, image and detail area all open the same detail screen, taking the store id,
         * result type and inventory id from the item. Unlike the dealer and cart clicks, these
         * three taps are not debounced. Each tap replaces the home container and adds to the back
         * stack, so Back returns to this list.
         */
        public void bindclick(int position, PreferencesViewHolder holder, MP_CompareModel.MP_Matches comparelist) {

            holder.TV_comparetitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MarketPlacePlayerDetail playerDetail = new MarketPlacePlayerDetail();
                    Bundle movebundle = new Bundle();
                    movebundle.putString("store_id", comparelist.item.storefront_id);
                    movebundle.putString("item_type", comparelist.item.result_type);
                    movebundle.putString("inventory_item_id", comparelist.item.inventory_item_id);
                    playerDetail.setArguments(movebundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, playerDetail).addToBackStack(null).commit();


                }
            });

            holder.IV_compareitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MarketPlacePlayerDetail playerDetail = new MarketPlacePlayerDetail();
                    Bundle movebundle = new Bundle();
                    movebundle.putString("store_id", comparelist.item.storefront_id);
                    movebundle.putString("item_type", comparelist.item.result_type);
                    movebundle.putString("inventory_item_id", comparelist.item.inventory_item_id);
                    playerDetail.setArguments(movebundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, playerDetail).addToBackStack(null).commit();


                }
            });

            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MarketPlacePlayerDetail playerDetail = new MarketPlacePlayerDetail();
                    Bundle movebundle = new Bundle();
                    movebundle.putString("store_id", comparelist.item.storefront_id);
                    movebundle.putString("item_type", comparelist.item.result_type);
                    movebundle.putString("inventory_item_id", comparelist.item.inventory_item_id);
                    playerDetail.setArguments(movebundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, playerDetail).addToBackStack(null).commit();


                }
            });

            // The tooltip is cancelable and dismisses on tap. The try/catch keeps a tooltip
            // failure from escaping the click handler.
            holder.IV_freeshipping_mssg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isRepeatedClick()) {
                            return;
                        }

                        new Tooltip.Builder(view, R.style.Tooltip2)
                                .setCancelable(true)
                                .setDismissOnClick(true)
                                .setCornerRadius(20f)
                                .setGravity(Gravity.BOTTOM)
                                .setText(comparelist.item.free_shipping_msg)
                                .show();
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                }
            });

            // The cart request uses the inventory id on the match itself, while the detail screen
            // uses the one on its item. It always sends quantity "1" and type "card".
            holder.TV_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRepeatedClick()) {
                        return;
                    }
                    inventory_item_id = comparelist.inventory_item_id;
                    AddToCartAPI(comparelist.inventory_item_id, "1", "card");
                }
            });
        }

        public void bindLongClick(PreferencesViewHolder holder, MP_CompareModel.MP_Matches comparelist) {
            // Returning true consumes the long press, so no click follows a long press on these
            // views.
            holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            holder.TV_comparetitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }


    }

    //  Multi select single item
    private void longClickselection(PreferencesViewHolder holder, MP_CompareModel.MP_Matches item) {
        if (item.isSelected() == false) {
            item.setSelected(true);
            holder.ivSelect.setVisibility(View.VISIBLE);
            selecteditemcount();
        } else {
            item.setSelected(false);
            holder.ivSelect.setVisibility(View.GONE);
            selecteditemcount();
        }

        MarketPlaceSearchFragment.setUIcomponent(selecteditemcount());
        notifyDataSetChanged();
    }

    /**
     * Adds quantity "1" of type "card" to the cart in cartid, which may be null. The result
     * arrives in onResponseSuccess under REQ_CODE_ADD_TO_CART.
     */
    private void AddToCartAPI(String inventory_item_id, String quantity, String type) {
        // When the device is offline, no request is sent and a dialog is shown instead. Any
        // exception while sending is only logged.
        try {
            if (activity.isNetworkAvailable()) {
                eng.MPAddToCartAPI(context, true, this, REQ_CODE_ADD_TO_CART, inventory_item_id, quantity, type, cartid);
            } else {
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Requested after each successful add. Its response updates the cart badge and replaces the
     * stored cart id.
     */
    private void GetCartCountApiCall() {
        try {
            if (activity.isNetworkAvailable()) {
                eng.getMPCartCount(context, true, this, REQ_CODE_CART_COUNT);
            } else {
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }


    /**
     * This vibrates for 100 milliseconds. The success path in onResponseSuccess vibrates through
     * the vibrate field instead.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }


    @Override
    public void onResponseSuccess(int responseIdentifier, Object response) {
        try {
            String resp = response.toString();
            Gson gson = new Gson();
            final CommonResponseVo commonObject = gson.fromJson(resp, CommonResponseVo.class);
            switch (responseIdentifier) {
                case REQ_CODE_ADD_TO_CART:
                    // The status is compared without regard to case, so "TRUE" also counts as
                    // success. Success starts the cart-count request, animates the cart icon and
                    // vibrates.
                    if (commonObject.getStatus().equalsIgnoreCase("true")) {
                        GetCartCountApiCall();
                        activity.mp_storefrontcarticonAnimate();
                        vibrate.vibrate(100);
                    } else if (commonObject.getStatus_code().equalsIgnoreCase("E_105")) {
                        BaseFragment.dialgueForLogout(context);
                    } else if (commonObject.getStatus_code().equalsIgnoreCase("E_357")) {
                        Util.showLongToast(context, commonObject.msg);
                    } else if (commonObject.getStatus_code().equalsIgnoreCase("E_396")) {
                        alertDialog(context, commonObject.msg);
                    } else if (commonObject.getStatus_code().equalsIgnoreCase("E_397")) {
                        alertDialog(context, commonObject.msg);
                    } else if (commonObject.getStatus_code().equalsIgnoreCase("E_358")) {
                        // E_358 carries a new cart id under result.cs_cart_id. It is stored in the
                        // field and in preferences before the add is sent again with the saved
                        // inventory id.
                        JSONObject js = new JSONObject(resp);
                        JSONObject merge_cart_object = js.getJSONObject("result");
                        String internalcartid = merge_cart_object.optString("cs_cart_id");
                        cartid = internalcartid;
                        save_mp_cartid(cartid);
                        // Call the add to cart API again with the replaced cart id
                        AddToCartAPI(inventory_item_id, "1", "card");
                    } else {
                        // Any other code is expected to carry result.warnings, and each warning's
                        // msg is shown as its own toast.
                        JSONObject js = new JSONObject(resp);
                        JSONArray msgarray = js.getJSONObject("result").optJSONArray("warnings");
                        for (int i = 0; i < msgarray.length(); i++) {
                            JSONObject msgobj = msgarray.optJSONObject(i);
                            String msg = msgobj.optString("msg");
                            Util.showLongToast(context, msg);
                        }

                    }
                    break;

                case REQ_CODE_CART_COUNT:
                    JSONObject json = new JSONObject(resp);
                    JSONObject result = json.getJSONObject("result");
                    // total_items must be an integer string. Otherwise parseInt throws, the catch
                    // logs it, and the cart id below is not updated.
                    String total_items = result.optString("total_items");
                    String internal_carditid = result.optString("cs_cart_id");
                    activity.setStorefrontCartUiComponent(View.VISIBLE, Integer.parseInt(total_items));
                    cartid = internal_carditid;
                    save_mp_cartid(internal_carditid);

                    break;

                // One detail screen is opened for each entry in the result array. With several
                // entries, each replace is committed in turn and the last one ends up on top.
                case REQ_CODE_STOREFRONT_LIST:
                    if (commonObject.getStatus().equalsIgnoreCase("true")) {
                        JSONObject object = new JSONObject(resp);
                        JSONArray msgarray = object.optJSONArray("result");
                        for (int i = 0; i < msgarray.length(); i++) {
                            JSONObject merge_cart_object = msgarray.getJSONObject(i);
                            String store_id = merge_cart_object.optString("storefront_id");
                            String storefront_name = merge_cart_object.optString("name");
                            String business_name = merge_cart_object.optString("business_name");
                            // This local value shadows the adapter's theme colour field, so the
                            // storefront's colour goes only into the bundle and the rows keep
                            // theirs.
                            String theme_color_code = merge_cart_object.optString("theme_color");
                            String storefront_logo = merge_cart_object.optString("logo_url");
                            String description = merge_cart_object.optString("description");
                            String tagline = merge_cart_object.optString("tagline");
                            String streetaddress = merge_cart_object.optString("street_1") + " " + merge_cart_object.optString("street_2") + ", " + merge_cart_object.optString("city") + " " + merge_cart_object.optString("state") + ", " + merge_cart_object.optString("country") + " " + merge_cart_object.optString("zipcode");
                            String isstorefrontonvacation = merge_cart_object.optString("storefront_vacation");
                            String vacationstart = merge_cart_object.optString("vacation_start");
                            String vacationend = merge_cart_object.optString("vacation_end");
                            String vacation_message = merge_cart_object.optString("vacation_message");
                            String dealersince = merge_cart_object.optString("dealer_since");
                            String orderfilled = merge_cart_object.optString("dealer_order_total");
                            String itemsfilled = merge_cart_object.optString("dealer_total_item_filled");
                            String hide_additional_info = merge_cart_object.optString("hide_additional_information");

                            // The filled-order total is formatted with grouping. For example,
                            // "12345" becomes "12,345", and an empty value stays "". A value that
                            // is not an integer throws, and neither this entry nor any later one
                            // is opened.
                            String total_price = "";
                            if (orderfilled != null && !orderfilled.equals("")) {
                                total_price = numberformat.format(Integer.parseInt(orderfilled));
                            }

                            MPCollectibleList fragobj = new MPCollectibleList();
                            Bundle bundle = new Bundle();

                            bundle.putString("store_id", store_id);
                            bundle.putString("storefront_name", storefront_name);
                            bundle.putString("storefront_business_name", business_name);
                            bundle.putString("theme_color_code", theme_color_code);
                            bundle.putString("storefront_logo", storefront_logo);
                            bundle.putString("storefrontdescription", description);
                            bundle.putString("storefronttagline", tagline);
                            bundle.putString("storefrontaddress", streetaddress);
                            bundle.putString("dealersince", dealersince);
                            bundle.putString("orderfilled", total_price);
                            bundle.putString("itemsfilled", itemsfilled);
                            bundle.putString("storefrontvacation", isstorefrontonvacation);
                            bundle.putString("vacationstart", vacationstart);
                            bundle.putString("vacationend", vacationend);
                            bundle.putString("vacationmessage", vacation_message);
                            bundle.putString("hide_additional_information", hide_additional_info);
                            fragobj.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragobj).addToBackStack(null).commit();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * apply updates the preferences in memory at once and writes to disk in the background. The
     * next adapter built reads this id in its constructor.
     */
    public void save_mp_cartid(String mp_cartid) {

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEd = mPrefs.edit();
        prefsEd.putString("marketplace_cart_id", mp_cartid);
        prefsEd.apply();
    }

    /**
     * Shows a one-button message dialog using the shared popup layout. The "no" button is hidden
     * and "yes" dismisses it. Back and outside touches do not close it, so the button is the only
     * way out.
     */
    private void alertDialog(final Context context, String message) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This replaces the white background set just above; the later call is the one that takes
        // effect.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);


        dialog.setCancelable(false);
        TextView title = (TextView) dialog.findViewById(R.id.TV_message);
        title.setText(message);
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);

        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView ok = (TextView) dialog.findViewById(R.id.TV_ok);
        ok.setText("Ok");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The time is updated only for accepted clicks, so rejected clicks do not extend the wait. For
     * example, a click at 5000 ms is accepted, one at 5600 ms is rejected, and one at 6100 ms is
     * accepted.
     */
    private boolean isRepeatedClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * An entry with a compare-matches list counts only its selected children, and its own flag is
     * ignored. An entry without one counts itself if selected. If an exception occurs, the count
     * reached so far is returned.
     */
    public int selecteditemcount() {

        int count = 0;
        try {
            for (int i = 0; i < mainlist.size(); i++) {
                // If the item has child items, count the selected children
                if (mainlist.get(i).getComparematches() != null) {
                    for (int y = 0; y < mainlist.get(i).getComparematches().size(); y++) {
                        if (mainlist.get(i).getComparematches().get(y).isSelected()) {
                            count++;
                        }
                    }
                } else {
                    if (mainlist.get(i).isSelected()) {
                        // Single item selected
                        count++;
                    }
                }

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        System.out.println("Total Quantity--> " + count);
        return count;
    }

    /**
     * When offline, this uses the adapter's own dialog, while the cart calls use the BaseFragment
     * dialog.
     */
    private void StorefrontListAPICall(String storeid) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.StorefrontListApiCall(context, true, this, REQ_CODE_STOREFRONT_LIST, storeid);
            } else {
                alertDialog(context, "No Internet Connection");
            }
        } catch (Exception e) {
            alertDialog(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onConnectionTimeout(int apiCode, String cancel, String tryAgain, String tag, String method_status) {

    }

}

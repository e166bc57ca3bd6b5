/*
 * Shows one row per seller offer in a comparison list and turns taps on a row into marketplace
 * requests. onBindViewHolder fills each row from an MP_Matches entry and attaches listeners. A
 * title tap opens the item detail fragment, a dealer tap requests storefront data, a cart tap
 * requests add-to-cart, and a long press toggles the entry's selection. Replies to all three
 * request codes come back to onResponseSuccess, which branches on the code. The cart id is kept in
 * this adapter and in default shared preferences, and the add-to-cart retry depends on
 * inventory_item_id having been set by a cart tap first.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * Acts as its own server callback, so every SrvEngine call reports back to this instance, and the
 * replies are told apart only by the request code passed in.
 */
public class MarketPlace_compare_adapter extends RecyclerView.Adapter<MarketPlace_compare_adapter.PreferencesViewHolder> implements ParserCallbackInterface {
    /**
     * The three codes must stay distinct, because onResponseSuccess chooses its branch by
     * comparing against them.
     */
    private static final int REQ_CODE_CART_COUNT = 101;
    private static final int REQ_CODE_ADD_TO_CART = 100;
    private static final int REQ_CODE_STOREFRONT_LIST = 103;
    private HomeLauncherActivity activity;
    private final Context context;
    /**
     * Sent with each add-to-cart request. It is replaced by cs_cart_id from a cart count reply or
     * an E_358 reply and persisted each time.
     */
    private String cartid;
    private SrvEngine eng;
    private FragmentManager fragmentManager;
    /**
     * Item of the most recent cart tap, kept so that the E_358 branch can repeat the same
     * add-to-cart once it has a cart id.
     */
    private String inventory_item_id;
    private List<MP_CompareModel.MP_Matches> list;
    private final OnItemLongClickListener listener;
    /**
     * Entries of the wider search list. selecteditemcount counts selections across it, including
     * compare entries nested inside each entry.
     */
    private List<MP_SearchModel.MP_Matches> mainlist;
    /**
     * Shared by every row and button. The guard remembers one view and one time, so taps on
     * different views never block each other.
     */
    private long mLastClickTime = 0;
    private View mLastClickedView;
    /**
     * Groups thousands with commas; used only for the dealer order total.
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");
    private int parentPos;
    private Vibrator vibrate;

    /**
     * An inner class, so its listeners can reach the adapter's fragment manager, engine and cart
     * state.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        public ImageView IV_compareitem;
        public ImageView IV_freeshipping_mssg;
        ImageView IV_grade;
        ImageView IV_new;
        ImageView IV_onsale;
        ImageView IV_platinum;
        ImageView IV_powerdealer;
        public RelativeLayout RL_freeshipping;
        public TextView TV_Dealer;
        public TextView TV_cart;
        public TextView TV_comparetitle;
        public TextView TV_condition;
        public TextView TV_dealeronvacation;
        public TextView TV_freeshipping;
        public TextView TV_price;
        public TextView TV_quantity;
        public TextView TV_team;
        public ViewAnimator animator;
        public ImageView ivSelect;
        public RelativeLayout mainLayout;
        public TextView tvAU;
        public TextView tvMem;
        public TextView tvPrintRun;
        public TextView tvRc;
        public TextView tvRcUp;
        public TextView tvSer;

        public PreferencesViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the companion ViewBinder for this class and assigns every
            // field from itemView. A layout that lacks any of those ids fails here, when the row
            // is created.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The whole row and the title react to a long press the same way. Returning true consumes
         * the event, so the title's normal click does not fire as well.
         */
        public void bindLongClick(final PreferencesViewHolder holder_pos, final MP_CompareModel.MP_Matches list) {
            this.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MarketPlace_compare_adapter.this.longClickselection(holder_pos, list);
                    return true;
                }
            });
            this.TV_comparetitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MarketPlace_compare_adapter.this.longClickselection(holder_pos, list);
                    return true;
                }
            });
        }

        /**
         * The listeners capture the entry passed in. onBindViewHolder calls this on every bind, so
         * a recycled row gets new listeners for its new entry.
         */
        public void bindclick(int pos, PreferencesViewHolder holder, final MP_CompareModel.MP_Matches list) {
            this.TV_comparetitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MarketPlacePlayerDetail fragment = new MarketPlacePlayerDetail();
                    Bundle args = new Bundle();
                    args.putString("store_id", list.item.storefront_id);
                    args.putString("item_type", list.item.result_type);
                    args.putString("inventory_item_id", list.item.inventory_item_id);
                    fragment.setArguments(args);
                    // Replaces whatever fills the home container and adds the transaction to the
                    // back stack, so Back returns to this comparison list.
                    MarketPlace_compare_adapter.this.fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            });
            this.IV_freeshipping_mssg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tooltip dismisses on tap or cancel.
                    new Tooltip.Builder(view, R.style.Tooltip2).setCancelable(true).setDismissOnClick(true).setCornerRadius(20.0f).setGravity(Gravity.BOTTOM).setText(list.item.free_shipping_msg).show();
                }
            });
            this.TV_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the same cart button within a second are ignored, so one press does
                    // not send two add-to-cart requests.
                    if (MarketPlace_compare_adapter.this.isRepeatedClick(v)) {
                        return;
                    }
                    // The id is stored before the request because the E_358 reply path resends the
                    // request using this field.
                    MarketPlace_compare_adapter.this.inventory_item_id = list.inventory_item_id;
                    // Always adds a quantity of one with item type "card".
                    MarketPlace_compare_adapter.this.AddToCartAPI(list.inventory_item_id, "1", "card");
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MP_CompareModel.MP_Matches item, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(MP_CompareModel.MP_Matches item, String value);
    }

    @Override
    public void onConnectionTimeout(int reqCode, String title, String message, String btnOk, String btnCancel) {
    }

    /**
     * list and mainlist are raw lists stored into typed fields without a check, so callers must
     * pass MP_CompareModel and MP_SearchModel match lists in that order. context must be a
     * HomeLauncherActivity, or the cast throws during construction.
     */
    public MarketPlace_compare_adapter(List list, List mainlist, Context context, FragmentManager fm, int parentPos, OnItemLongClickListener listener) {
        this.list = list;
        this.mainlist = mainlist;
        this.context = context;
        this.parentPos = parentPos;
        this.fragmentManager = fm;
        this.listener = listener;
        this.activity = (HomeLauncherActivity) context;
        this.eng = new SrvEngine(context);
        // Read once. It is null until a cart id has been saved, and it is updated in memory by the
        // cart count reply and the E_358 branch.
        this.cartid = PreferenceManager.getDefaultSharedPreferences(context).getString("marketplace_cart_id", null);
        // The system vibrator is fetched once here and used for feedback after a successful
        // add-to-cart.
        this.vibrate = (Vibrator) context.getSystemService("vibrator");
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent (false), because RecyclerView
        // attaches the row itself.
        return new PreferencesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.marketplace_compare_sellers, parent, false));
    }

    @Override
    public void onBindViewHolder(final PreferencesViewHolder holder, int position) {
        // Any exception while binding, such as a null flag string, is logged and stops the bind
        // part way, so the rest of the row keeps whatever it showed before.
        try {
            final MP_CompareModel.MP_Matches comparelist = this.list.get(position);
            holder.TV_comparetitle.setText(comparelist.item.title);
            // A dealer in vacation mode shows its message and the cart button is disabled. The
            // else branch restores both, which recycled rows need.
            if (comparelist.item.vacation_mode.equals("1")) {
                holder.TV_dealeronvacation.setVisibility(View.VISIBLE);
                holder.TV_dealeronvacation.setText(comparelist.item.vacation_message);
                holder.TV_cart.setEnabled(false);
            } else {
                holder.TV_dealeronvacation.setVisibility(View.GONE);
                holder.TV_dealeronvacation.setText("");
                holder.TV_cart.setEnabled(true);
            }
            holder.TV_quantity.setText(comparelist.item.quantity);
            // The price is shown exactly as received, with a dollar sign in front and no number
            // formatting.
            holder.TV_price.setText("$" + comparelist.item.price);
            StringBuilder sb = new StringBuilder();
            sb.append("<b>Dealer: </b> ");
            sb.append(comparelist.item.storefront_name);
            sb.append(" (");
            sb.append(comparelist.item.storefront_rating);
            sb.append(")");
            // Html.fromHtml renders the bold tags so only the "Dealer:" label is bold; the store
            // name follows with its rating in parentheses.
            holder.TV_Dealer.setText(Html.fromHtml(sb.toString()));
            // The dealer tap is set here rather than in bindclick. It requests storefront details,
            // and the reply opens the storefront screen.
            holder.TV_Dealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MarketPlace_compare_adapter.this.isRepeatedClick(v)) {
                        return;
                    }
                    MarketPlace_compare_adapter.this.StorefrontListAPICall(comparelist.item.storefront_id);
                }
            });
            // A null or empty print run is shown as N/A.
            if (comparelist.item.print_run == null || comparelist.item.print_run.equals("")) {
                holder.tvPrintRun.setText("N/A");
            } else {
                holder.tvPrintRun.setText(comparelist.item.print_run);
            }
            if (comparelist.item.condition_id.equals("")) {
                holder.TV_condition.setText("N/A");
            } else {
                holder.TV_condition.setText(comparelist.item.condition_id);
            }
            // A highlight of "1" picks a distinct background colour; any other value, including
            // "0", gets the normal one.
            if (comparelist.item.highlight.equals("1")) {
                holder.mainLayout.setBackgroundColor(this.context.getResources().getColor(R.color.mp_compare_bg));
            } else {
                holder.mainLayout.setBackgroundColor(this.context.getResources().getColor(R.color.mp_compare_normalbg));
            }
            if (!comparelist.item.team.isEmpty()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Team: ");
                sb2.append(comparelist.item.team);
                holder.TV_team.setText(sb2.toString());
            } else {
                holder.TV_team.setText("");
            }
            // Without an image URL, the placeholder is set and the animator shows child 0.
            // Otherwise the helper loads the URL and is given the animator and the same
            // placeholder as a fallback.
            if (comparelist.item.image == null || comparelist.item.image.isEmpty()) {
                holder.IV_compareitem.setImageDrawable(this.context.getResources().getDrawable(R.drawable.no_image_beckett));
                holder.animator.setDisplayedChild(0);
            } else {
                Util.showImageWithPicassoMarketplace(holder.IV_compareitem, comparelist.item.image, this.context, holder.animator, this.context.getResources().getDrawable(R.drawable.no_image_beckett));
            }
            // Each badge is visible only for the exact string "1"; any other value hides it, which
            // also resets recycled rows.
            if (comparelist.item.platinum_logo.equals("1")) {
                holder.IV_platinum.setVisibility(View.VISIBLE);
            } else {
                holder.IV_platinum.setVisibility(View.GONE);
            }
            if (comparelist.item.power_dealer.equals("1")) {
                holder.IV_powerdealer.setVisibility(View.VISIBLE);
            } else {
                holder.IV_powerdealer.setVisibility(View.GONE);
            }
            if (comparelist.item.new_logo.equals("1")) {
                holder.IV_new.setVisibility(View.VISIBLE);
            } else {
                holder.IV_new.setVisibility(View.GONE);
            }
            if (comparelist.item.on_sale.equals("1")) {
                holder.IV_onsale.setVisibility(View.VISIBLE);
            } else {
                holder.IV_onsale.setVisibility(View.GONE);
            }
            if (comparelist.item.graded_logo.equals("1")) {
                holder.IV_grade.setVisibility(View.VISIBLE);
            } else {
                holder.IV_grade.setVisibility(View.GONE);
            }
            // When free shipping is on, the info icon is shown only if a message exists. The else
            // branch hides both the icon and its layout.
            if (comparelist.item.has_free_shipping.equals("1")) {
                holder.RL_freeshipping.setVisibility(View.VISIBLE);
                if (!(comparelist.item.free_shipping_msg == null || comparelist.item.free_shipping_msg.equals(""))) {
                    holder.IV_freeshipping_mssg.setVisibility(View.VISIBLE);
                }
            } else {
                holder.IV_freeshipping_mssg.setVisibility(View.GONE);
                holder.RL_freeshipping.setVisibility(View.GONE);
            }
            if (comparelist.item.autographed_logo.equals("1")) {
                holder.tvAU.setVisibility(View.VISIBLE);
            } else {
                holder.tvAU.setVisibility(View.GONE);
            }
            if (comparelist.item.memorabilia_logo.equals("1")) {
                holder.tvMem.setVisibility(View.VISIBLE);
            } else {
                holder.tvMem.setVisibility(View.GONE);
            }
            if (comparelist.item.serial_numbered_logo.equals("1")) {
                holder.tvSer.setVisibility(View.VISIBLE);
            } else {
                holder.tvSer.setVisibility(View.GONE);
            }
            // tvRc shows only when all four flags are "1". Otherwise tvRcUp shows when the rookie
            // flag alone is "1". For example, autographed 1, memorabilia 0, serial 1, rookie 1
            // shows tvRcUp and not tvRc.
            if (comparelist.item.autographed_logo.equals("1") && comparelist.item.memorabilia_logo.equals("1") && comparelist.item.serial_numbered_logo.equals("1") && comparelist.item.rookie_logo.equals("1")) {
                holder.tvRc.setVisibility(View.VISIBLE);
                holder.tvRcUp.setVisibility(View.GONE);
            } else {
                holder.tvRc.setVisibility(View.GONE);
                if (comparelist.item.rookie_logo.equals("1")) {
                    holder.tvRcUp.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRcUp.setVisibility(View.GONE);
                }
            }
            // The selection state comes from the entry, not the view, so the check mark survives
            // recycling.
            if (comparelist.isSelected()) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.GONE);
            }
            holder.bindclick(position, holder, comparelist);
            holder.bindLongClick(holder, comparelist);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is empty; a null list throws here.
        int arr = 0;
        if (this.list.size() > 0) {
            arr = this.list.size();
        }
        return arr;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Flips the entry's selected flag and updates the check mark at once. It then hands the count
     * of selections across the whole search list to the search fragment and rebinds every row.
     */
    private void longClickselection(PreferencesViewHolder holder, MP_CompareModel.MP_Matches matches) {
        if (!matches.isSelected()) {
            matches.setSelected(true);
            holder.ivSelect.setVisibility(View.VISIBLE);
            selecteditemcount();
        } else {
            matches.setSelected(false);
            holder.ivSelect.setVisibility(View.GONE);
            selecteditemcount();
        }
        // setUIcomponent is called statically on the fragment class, and it receives the count
        // over mainlist, not just over this adapter's list.
        MarketPlaceSearchFragment.setUIcomponent(selecteditemcount());
        // Rebinding every row redraws all check marks from the entries' flags.
        notifyDataSetChanged();
    }

    /**
     * Sends the request only when the activity reports a network; otherwise an in-app dialog says
     * so. The reply arrives in onResponseSuccess under REQ_CODE_ADD_TO_CART. cartid is null when
     * none has been stored yet.
     */
    private void AddToCartAPI(String mp_product_id, String qty, String item_type) {
        try {
            if (this.activity.isNetworkAvailable()) {
                this.eng.MPAddToCartAPI(this.context, true, this, REQ_CODE_ADD_TO_CART, mp_product_id, qty, item_type, this.cartid);
            } else {
                BaseFragment.dialgueWithButtonadapter(this.context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Asks for the cart's item count. The reply updates the cart badge and the stored cart id.
     */
    private void GetCartCountApiCall() {
        try {
            if (this.activity.isNetworkAvailable()) {
                this.eng.getMPCartCount(this.context, true, this, REQ_CODE_CART_COUNT);
            } else {
                BaseFragment.dialgueWithButtonadapter(this.context, "No Internet Connection");
            }
        } catch (Exception e) {
            BaseFragment.dialgueWithButtonadapter(this.context, this.context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    private void vibrate() {
        ((Vibrator) this.context.getSystemService("vibrator")).vibrate(100);
    }

    /**
     * Every reply is parsed into CommonResponseVo first. The code then branches: cart count,
     * storefront list, or, for any other code, add-to-cart. Any parse failure or missing field
     * lands in the catch and is only logged, so the user sees no message for it.
     */
    @Override
    public void onResponseSuccess(int reqCode, Object result) {
        try {
            String jsonValue = result.toString();
            CommonResponseVo response_model = new Gson().fromJson(jsonValue, CommonResponseVo.class);
            if (reqCode != REQ_CODE_ADD_TO_CART) {
                if (reqCode == REQ_CODE_CART_COUNT) {
                    // The cart count branch does not check the status. It reads result directly,
                    // and a missing result object throws into the catch.
                    JSONObject json = new JSONObject(jsonValue);
                    JSONObject jsonResult = json.getJSONObject("result");
                    String totalItems = jsonResult.optString("total_items");
                    String cartId = jsonResult.optString("cs_cart_id");
                    // If total_items is absent, optString returns an empty string and parseInt
                    // throws, so the lines below never update the cart id.
                    this.activity.setCartUiComponent(View.VISIBLE, Integer.parseInt(totalItems));
                    this.cartid = cartId;
                    save_mp_cartid(cartId);
                } else if (reqCode == REQ_CODE_STOREFRONT_LIST && response_model.getStatus().equalsIgnoreCase("true")) {
                    JSONArray jsonArray = new JSONObject(jsonValue).optJSONArray("result");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject c = jsonArray.getJSONObject(0);
                        String storefront_id = c.optString("storefront_id");
                        String storefront_name = c.optString("name");
                        String storefront_business_name = c.optString("business_name");
                        String theme_color = c.optString("theme_color");
                        String storefront_logo = c.optString("logo_url");
                        String storefrontdescription = c.optString("description");
                        String storefronttagline = c.optString("tagline");
                        // Absent address fields become empty strings while the separators stay.
                        // For example, street_1 "1 Main", an empty street_2, city "Dallas", state
                        // "TX", country "US" and zipcode "75001" give "1 Main , Dallas TX, US
                        // 75001".
                        String storefrontaddress = c.optString("street_1") + " " + c.optString("street_2") + ", " + c.optString("city") + " " + c.optString("state") + ", " + c.optString("country") + " " + c.optString("zipcode");
                        String storefrontvacation = c.optString("storefront_vacation");
                        String vacationstart = c.optString("vacation_start");
                        String vacationend = c.optString("vacation_end");
                        String vacationmessage = c.optString("vacation_message");
                        String dealersince = c.optString("dealer_since");
                        String orderfilled = c.optString("dealer_order_total");
                        String itemsfilled = c.optString("dealer_total_item_filled");
                        String hideinfo = c.optString("hide_additional_information");
                        String dealerorderfilled = "";
                        if (orderfilled != null && !orderfilled.equals("")) {
                            // For example, "12345" becomes "12,345". An empty value stays empty,
                            // while non-numeric text throws into the catch.
                            dealerorderfilled = this.numberformat.format(Integer.parseInt(orderfilled));
                        }
                        MPCollectibleList fragment = new MPCollectibleList();
                        Bundle args = new Bundle();
                        args.putString("store_id", storefront_id);
                        args.putString("storefront_name", storefront_name);
                        args.putString("storefront_business_name", storefront_business_name);
                        args.putString("theme_color_code", theme_color);
                        args.putString("storefront_logo", storefront_logo);
                        args.putString("storefrontdescription", storefrontdescription);
                        args.putString("storefronttagline", storefronttagline);
                        args.putString("storefrontaddress", storefrontaddress);
                        args.putString("dealersince", dealersince);
                        args.putString("orderfilled", dealerorderfilled);
                        args.putString("itemsfilled", itemsfilled);
                        args.putString("storefrontvacation", storefrontvacation);
                        args.putString("vacationstart", vacationstart);
                        args.putString("vacationend", vacationend);
                        args.putString("vacationmessage", vacationmessage);
                        args.putString("hide_additional_information", hideinfo);
                        fragment.setArguments(args);
                        // Opens the storefront screen on the back stack, in the same container the
                        // detail screen uses.
                        this.fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                        break;
                    }
                }
            } else if (response_model.getStatus().equalsIgnoreCase("true")) {
                GetCartCountApiCall();
                this.activity.mp_carticonAnimate();
                this.vibrate.vibrate(100);
            } else if (response_model.getStatus_code().equalsIgnoreCase("E_105")) {
                BaseFragment.dialgueForLogout(this.context);
            } else if (response_model.getStatus_code().equalsIgnoreCase("E_357")) {
                Util.showLongToast(this.context, response_model.msg);
            } else if (response_model.getStatus_code().equalsIgnoreCase("E_396")) {
                alertDialog(this.context, response_model.msg);
            } else if (response_model.getStatus_code().equalsIgnoreCase("E_397")) {
                alertDialog(this.context, response_model.msg);
            } else if (response_model.getStatus_code().equalsIgnoreCase("E_358")) {
                JSONObject json = new JSONObject(jsonValue);
                this.cartid = json.getJSONObject("result").optString("cs_cart_id");
                save_mp_cartid(this.cartid);
                AddToCartAPI(this.inventory_item_id, "1", "card");
            } else {
                // Any other failure shows each msg from result.warnings as a toast. If that array
                // is absent, the length call throws into the catch.
                JSONArray warnings = new JSONObject(jsonValue).getJSONObject("result").optJSONArray("warnings");
                for (int j2 = 0; j2 < warnings.length(); j2++) {
                    String msg = warnings.optJSONObject(j2).optString("msg");
                    Util.showLongToast(this.context, msg);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * apply writes in the background. The constructor reads this key only once, so existing
     * adapters keep their in-memory id and only adapters created later read the new one.
     */
    public void save_mp_cartid(String cartid) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("marketplace_cart_id", cartid);
        editor.apply();
    }

    /**
     * Builds a one-button modal. The no button is hidden and the dialog cannot be cancelled by
     * Back or by a tap outside, so only the yes button, labelled Ok, closes it.
     */
    private void alertDialog(Context mContext, String message) {
        final Dialog dia_alert_will = new Dialog(mContext);
        // It must be requested before setContentView.
        dia_alert_will.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia_alert_will.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dia_alert_will.setContentView(R.layout.custom_popup);
        dia_alert_will.setCanceledOnTouchOutside(false);
        Window window = dia_alert_will.getWindow();
        // This replaces the white background set above and leaves the dialog window transparent,
        // so only the custom layout shows.
        dia_alert_will.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The window takes the size of its content and is centred on the screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dia_alert_will.setCancelable(false);
        ((TextView) dia_alert_will.findViewById(R.id.TV_message)).setText(message);
        ((RelativeLayout) dia_alert_will.findViewById(R.id.no)).setVisibility(View.GONE);
        ((TextView) dia_alert_will.findViewById(R.id.TV_ok)).setText("Ok");
        ((RelativeLayout) dia_alert_will.findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia_alert_will.dismiss();
            }
        });
        dia_alert_will.show();
    }

    // True for a second tap on the same view within a second of the last accepted tap; a tap on
    // another view is accepted.
    private boolean isRepeatedClick(View view) {
        // Example: an accepted tap at 5000 ms, then the same view at 5600 ms, gives 600 < 1000, so
        // the tap is ignored. A rejected tap does not update the time, so a third tap at 6100 ms
        // gives 1100 and is accepted.
        if (view == this.mLastClickedView && SystemClock.elapsedRealtime() - this.mLastClickTime < 1000) {
            return true;
        }
        this.mLastClickedView = view;
        this.mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Counts selections across mainlist. An entry with compare matches adds its selected matches,
     * and only an entry without them adds its own flag. For example, one entry with three matches,
     * two of them selected, plus a selected entry with none gives 3. An exception stops the count
     * and returns the tally reached so far.
     */
    public int selecteditemcount() {
        int quantity = 0;
        try {
            for (int i = 0; i < this.mainlist.size(); i++) {
                if (this.mainlist.get(i).getComparematches() != null) {
                    for (int j = 0; j < this.mainlist.get(i).getComparematches().size(); j++) {
                        if (this.mainlist.get(i).getComparematches().get(j).isSelected()) {
                            quantity++;
                        }
                    }
                } else if (this.mainlist.get(i).isSelected()) {
                    quantity++;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Total Quantity--> ");
        sb.append(quantity);
        // The total is also printed to standard output on every call.
        System.out.println(sb.toString());
        return quantity;
    }

    /**
     * Failures here use the modal alert, not the in-app dialog helper the cart calls use. The
     * reply is handled under REQ_CODE_STOREFRONT_LIST.
     */
    private void StorefrontListAPICall(String storeid) {
        try {
            if (this.activity.isNetworkAvailable()) {
                this.eng.StorefrontListApiCall(this.context, true, this, REQ_CODE_STOREFRONT_LIST, storeid);
            } else {
                alertDialog(this.context, "No Internet Connection");
            }
        } catch (Exception e) {
            alertDialog(this.context, this.context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
}

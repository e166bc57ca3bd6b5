/*
 * Shows a shopping cart grouped by dealer: each row holds one dealer's name, a shipping-policy
 * link, an optional free-shipping banner and two nested lists, one for regular items and one for
 * presale items. Clicks in the nested lists return through onItemClick and onPresaleItemClick,
 * which turn delete, quantity and detail actions into SrvEngine requests or fragment changes.
 * Every server reply comes back to onResponseSuccess under a request code; depending on status and
 * status code it asks the outer listener to reload, stores a new cart id in default shared
 * preferences, shows messages, or navigates. The cart id sent with each request is read from the
 * "marketplace_cart_id" preference at construction and can be replaced by a reply.
 */
package com.obbelia.adapters.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketPlace_cartAdapter extends RecyclerView.Adapter<MarketPlace_cartAdapter.PreferencesViewHolder> implements MP_cartItem_Adapter.OnItemClickListener, MP_PresaleCaretItemAdapter.OnPresaleItemClickListener , ParserCallbackInterface {
    private Context context;
    /**
     * One entry per dealer; outer row positions index it directly, and the nested adapters report
     * their dealer back as a position into it.
     */
    private ArrayList<MP_GetCartModel.CartDetails> listOfOrder;
    /**
     * Holds only the regular-items adapter created by the latest bind; each bind replaces it.
     */
    private MP_cartItem_Adapter adapter;
    /**
     * Receives "reload" after a cart change the server accepted or recovered from;
     * onResponseSuccess calls it without a null check.
     */
    private OnItemClickListener listener = null;
    private HomeLauncherActivity activity;
    private SrvEngine eng;
    private FragmentManager fragmentManager;
    /**
     * Cart id sent with every cart request; starts as the stored preference and is replaced when
     * an E_356 reply carries "shopping_cart_id".
     */
    private String shopping_cart_id;
    /**
     * Request codes handed to SrvEngine and echoed back to onResponseSuccess, where they select
     * which reply handling runs.
     */
    private static final int REQ_CODE_DELETE_CART = 100;
    private static final int REQ_CODE_DELETE_DEALER = 102;
    private static final int REQ_CODE_UPDATE_QUANTITY = 103;
    private static final int REQ_CODE_STOREFRONT_LIST = 104;
    /**
     * Elapsed-realtime milliseconds of the last accepted item action; isRepeatClick uses it
     * together with mLastClickKey.
     */
    private long mLastClickTime = 0;
    /**
     * Action name joined with the cart item id of the last accepted action, for example
     * "update42".
     */
    private String mLastClickKey;
    /**
     * One pool shared by the regular-item lists of all rows, so item views leaving one dealer's
     * list can be reused in another's.
     */
    private RecyclerView.RecycledViewPool viewpool;
    public interface OnItemClickListener{
        void onItemClick(String action);
    }
    /**
     * Groups thousands with commas and shows no decimals, for example 12345 becomes "12,345".
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");
    /**
     * Storefront ids whose row header is drawn red; null or empty leaves every header in the
     * neutral color.
     */
    private  ArrayList<String> storeFrontIds;

    /**
     * The context must be a HomeLauncherActivity, because network checks later go through it. If
     * the cast fails, the exception is only logged and eng, storeFrontIds and viewpool stay null.
     */
    public MarketPlace_cartAdapter(Context context, ArrayList<MP_GetCartModel.CartDetails> listOfOrder, String cartid, OnItemClickListener listener, FragmentManager fragmentManager, ArrayList<String> storeforntids) {
        try {
            this.context = context;
            this.listOfOrder = listOfOrder;
            this.listener = listener;
            this.fragmentManager = fragmentManager;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Null when no cart id has been stored yet; that null is then what the requests send
            // until a reply supplies an id.
            shopping_cart_id = preferences.getString("marketplace_cart_id",null);
            activity = (HomeLauncherActivity) this.context;
            eng = new SrvEngine(this.context);
            this.storeFrontIds = storeforntids;
            viewpool = new  RecyclerView.RecycledViewPool();
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public PreferencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marketplace_cart_adapter, parent, false);
        return new PreferencesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreferencesViewHolder holder, int position) {
        try {
            // Any exception while filling the row, such as a missing storefront or item list, is
            // only logged, and the remaining views keep what the recycled holder showed before.
            final MP_GetCartModel.CartDetails dataElement = listOfOrder.get(position);
            holder.TV_dealerrname.setText(dataElement.storefront.business_name);
            // The banner appears only for a non-empty label, which is rendered as HTML; otherwise
            // the bottom bar is removed from the layout.
            if(dataElement.free_shipping_lbl != null && !dataElement.free_shipping_lbl.equals("")){
                holder.Rl_bottom.setVisibility(View.VISIBLE);
                holder.Tv_shippinglbl.setText(Html.fromHtml(dataElement.free_shipping_lbl));
            }
            else{
                holder.Rl_bottom.setVisibility(View.GONE);
            }
            // The header ends red when the row's storefront id matches any entry, ignoring case,
            // because the loop stops at the first match. A non-match only sets the neutral color
            // and keeps looking. Example: ids ["a","b"] and row "B" set neutral for "a", then red
            // for "b", then stop.
            if (storeFrontIds != null && storeFrontIds.size() > 0){
                for (int i =0;i<storeFrontIds.size();i++){
                    if (dataElement.storefront.storefront_id.equalsIgnoreCase(storeFrontIds.get(i))){
                        holder.Rl_topheader.setBackgroundColor(ContextCompat.getColor(context,R.color.red));
                        break;
                    }
                    else {
                        holder.Rl_topheader.setBackgroundColor(ContextCompat.getColor(context,R.color.black_40));
                    }
                }
            }
            else {
                holder.Rl_topheader.setBackgroundColor(ContextCompat.getColor(context,R.color.black_40));
            }

            // Picks the visible lists: both when each has items, presale only when regular is
            // empty, and otherwise regular only, which includes the case where both are empty.
            // Each branch passes the row position so the nested adapters can report it as
            // dealer_pos.
            if (dataElement.presale_items.size() > 0 && dataElement.items.size() > 0){
                setCartListAdapter(holder, dataElement.items, position);
                setPresaleCartListAdapter(holder,dataElement.presale_items,position);
                holder.RV_cartitems.setVisibility(View.VISIBLE);
                holder.RV_presaleitems.setVisibility(View.VISIBLE);

            }
            else if (dataElement.presale_items.size() > 0){
                setPresaleCartListAdapter(holder,dataElement.presale_items,position);
                holder.RV_cartitems.setVisibility(View.GONE);
                holder.RV_presaleitems.setVisibility(View.VISIBLE);
            }
            else {
                setCartListAdapter(holder, dataElement.items, position);
                holder.RV_cartitems.setVisibility(View.VISIBLE);
                holder.RV_presaleitems.setVisibility(View.GONE);
            }

            // Runs last so the click listeners capture this bind's position and data.
            holder.bind(position, dataElement);

        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public int getItemCount() {
        return listOfOrder.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Holds one dealer row. Its view fields are set by the generated ViewBinder during
     * ButterKnife.bind, so they are null until that call in the constructor returns.
     */
    public class PreferencesViewHolder extends RecyclerView.ViewHolder {
        RecyclerView RV_cartitems;
        RecyclerView RV_presaleitems;
        TextView TV_dealerrname;
        ImageView IV_dealer_delete;
        TextView Tv_shipping;
        TextView Tv_shippinglbl;
        RelativeLayout Rl_bottom;
        RelativeLayout Rl_topheader;
        /**
         * Each holder gets its own layout managers, because a layout manager can serve only one
         * RecyclerView at a time.
         */
        private RecyclerView.LayoutManager vLayoutManager = new LinearLayoutManager(context);
        private RecyclerView.LayoutManager presaleLayoutManager = new LinearLayoutManager(context);



        public PreferencesViewHolder(View itemView) {
            super(itemView);
            // Must come before the setup below, which dereferences the bound lists.
            ButterKnife.bind(this, itemView);
            // Tells the nested lists that adapter changes do not alter their own size, so they
            // skip re-measuring on such changes.
            RV_cartitems.setHasFixedSize(true);
            RV_cartitems.setLayoutManager(vLayoutManager);
            RV_cartitems.setItemAnimator(new DefaultItemAnimator());
            RV_presaleitems.setHasFixedSize(true);
            RV_presaleitems.setLayoutManager(presaleLayoutManager);
            RV_presaleitems.setItemAnimator(new DefaultItemAnimator());

        }

        /**
         * Replaces all three click listeners on every bind, so a recycled holder acts only on the
         * dealer it currently shows.
         */
        public void bind(final int pos, final MP_GetCartModel.CartDetails matcheslist) {
            IV_dealer_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty inventory id makes DeleteDealerCart remove the dealer's whole cart
                    // once the user confirms. The dealer is looked up at click time through the
                    // position captured at bind.
                    DeleteDealerCart(context,context.getString(R.string.mp_deletedealercart),listOfOrder.get(pos).storefront.storefront_id,shopping_cart_id,"");
                }
            });
            Tv_shipping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shippingPolicypopup(context,matcheslist.shipping_policy);
                }
            });
            TV_dealerrname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only fetches the storefront here; the reply handled under
                    // REQ_CODE_STOREFRONT_LIST opens the storefront screen.
                    StorefrontListAPICall(matcheslist.storefront.storefront_id);
                }
            });

        }

    }
    /**
     * Builds a new regular-items adapter on every bind, with this adapter as its click callback,
     * then joins the list to the shared view pool.
     */
    private void setCartListAdapter(PreferencesViewHolder holder, ArrayList<MP_GetCartModel.Items> items, int position){
        adapter = new MP_cartItem_Adapter(items,context,position,this);
        holder.RV_cartitems.setAdapter(adapter);
        holder.RV_cartitems.setRecycledViewPool(viewpool);
    }
    /**
     * Unlike the regular list, the presale list gets a new layout manager on every bind, replacing
     * the one set in the holder, and does not use the shared pool. The presale adapter also
     * receives the whole dealer list. Failures are only logged.
     */
    private void setPresaleCartListAdapter(PreferencesViewHolder holder, List<MP_GetCartModel.PresaleItems> items,int position){
        try{
            holder.RV_presaleitems.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
            holder.RV_presaleitems.setLayoutManager(mLayoutManager);
            MP_PresaleCaretItemAdapter mAdapter = new MP_PresaleCaretItemAdapter(items,context,position,listOfOrder,this);
            holder.RV_presaleitems.setAdapter(mAdapter);
        }
        catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onItemClick(int pos, String action, MP_GetCartModel.Items item, int dealer_pos) {
        try{
            switch (action) {
                case "delete":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    // A non-empty inventory id makes the confirmation dialog remove just this item
                    // rather than the dealer's whole cart.
                    DeleteDealerCart(context,context.getString(R.string.mp_deletedealercartitems),listOfOrder.get(dealer_pos).storefront.storefront_id,shopping_cart_id,item.inventory_item_id);
                    break;
                case "update":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    // Sends the new absolute quantity, not a change: qty "3" is sent as "4".
                    int updatedQuantity = Integer.parseInt(item.qty) + 1;
                    String updatedquantity = String.valueOf(updatedQuantity);
                    UpdateCartItemQuantityAPI(item.inventory_item_id,listOfOrder.get(dealer_pos).storefront.storefront_id,shopping_cart_id,item.shopping_cart_item_id,updatedquantity);
                    break;
                case "deletequantity":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    // qty "3" is sent as "2", and qty "1" is sent as "0"; nothing here checks the
                    // lower bound before the request.
                    int deleteQuantity = Integer.parseInt(item.qty) - 1;
                    String updateDeletedquantity = String.valueOf(deleteQuantity);
                    UpdateCartItemQuantityAPI(item.inventory_item_id,listOfOrder.get(dealer_pos).storefront.storefront_id,shopping_cart_id,item.shopping_cart_item_id, updateDeletedquantity);

                    break;
                case "itemdetail":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    MarketPlacePlayerDetail playerDetail = new MarketPlacePlayerDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id",listOfOrder.get(dealer_pos).storefront.storefront_id);
                    bundle.putString("item_type",item.inventory_item_type);
                    bundle.putString("inventory_item_id",item.inventory_item_id);
                    playerDetail.setArguments(bundle);
                    // Swaps the detail screen into the home container and adds it to the back
                    // stack, so back returns to the cart.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, playerDetail).addToBackStack(null).commit();
                    break;

            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }


    }

    @Override
    public void onPresaleItemClick(int pos, String action, MP_GetCartModel.PresaleItems item, int dealer_pos) {
        try{
            switch (action) {
                case "delete":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    DeleteDealerCart(context,context.getString(R.string.mp_deletedealercartitems),listOfOrder.get(dealer_pos).storefront.storefront_id,shopping_cart_id,item.inventory_item_id);
                    break;
                case "update":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    int updatedQuantity = Integer.parseInt(item.qty) + 1;
                    String updatedquantity = String.valueOf(updatedQuantity);
                    UpdateCartItemQuantityAPI(item.inventory_item_id,listOfOrder.get(dealer_pos).storefront.storefront_id,shopping_cart_id,item.shopping_cart_item_id,updatedquantity);
                    break;
                case "deletequantity":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    int deleteQuantity = Integer.parseInt(item.qty) - 1;
                    String updateDeletedquantity = String.valueOf(deleteQuantity);
                    UpdateCartItemQuantityAPI(item.inventory_item_id,listOfOrder.get(dealer_pos).storefront.storefront_id,shopping_cart_id,item.shopping_cart_item_id, updateDeletedquantity);

                    break;
                case "itemdetail":
                    if (isRepeatClick(action + item.shopping_cart_item_id)) break;
                    MarketPlacePlayerDetail playerDetail = new MarketPlacePlayerDetail();
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id",listOfOrder.get(dealer_pos).storefront.storefront_id);
                    bundle.putString("item_type",item.inventory_item_type);
                    bundle.putString("inventory_item_id",item.inventory_item_id);
                    playerDetail.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, playerDetail).addToBackStack(null).commit();
                    break;

            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }
    /**
     * Sends the confirmed single-item delete, whose reply arrives under REQ_CODE_DELETE_CART.
     * Offline, it shows a dialog and sends nothing. Any exception while starting the call shows a
     * generic failure dialog.
     */
    private void DeleteCartItemAPI(String inventory_item_id, String store_id, String cart_id) {
        try {
            if (activity.isNetworkAvailable()) {

                eng.MPDeleteCartItemAPI(context, true, MarketPlace_cartAdapter.this, REQ_CODE_DELETE_CART, inventory_item_id, cart_id, store_id);
            } else {
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The reply arrives under REQ_CODE_UPDATE_QUANTITY. It has the same offline and failure
     * dialogs as the delete call.
     */
    private void UpdateCartItemQuantityAPI(String inventory_item_id, String storefront_id, String cart_id, String cart_item_id, String quantity) {
        try {
            if (activity.isNetworkAvailable()) {

                eng.MPCartUpdateQuantity(context, true, MarketPlace_cartAdapter.this, REQ_CODE_UPDATE_QUANTITY, inventory_item_id, cart_id, storefront_id,cart_item_id,quantity);
            } else {
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Empties one dealer's part of the cart; the reply arrives under REQ_CODE_DELETE_DEALER.
     */
    private void DeleteCart_DealerAPI( String store_id, String cart_id) {
        try {
            if (activity.isNetworkAvailable()) {

                eng.MPEmptyCartAPI(context, true, MarketPlace_cartAdapter.this, REQ_CODE_DELETE_DEALER, store_id, cart_id);
            } else {
                BaseFragment.dialgueWithButtonadapter(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BaseFragment.dialgueWithButtonadapter(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Only the yes button sends a request: the dealer-wide call when inventoryid is empty, and the
     * single-item call otherwise. Tapping outside does not close the dialog, but back or the no
     * button does, without any request. The dialog is dismissed before the request starts.
     */
    private void DeleteDealerCart(Context ctx, String message, final String storefront_id, final String shopping_cart_id, final String inventoryid) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent background replaces the white one set just above, so the popup layout
        // supplies its own look.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        TextView tittle = (TextView) dialog.findViewById(R.id.TV_message);
        TextView no = (TextView) dialog.findViewById(R.id.TV_ok);
        tittle.setText(message);
        no.setText("Ok");
        RelativeLayout mno = (RelativeLayout) dialog.findViewById(R.id.no);
        RelativeLayout myes = (RelativeLayout) dialog.findViewById(R.id.yes);
        myes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (inventoryid.equalsIgnoreCase("")){
                    DeleteCart_DealerAPI(storefront_id,shopping_cart_id);
                }
                else {
                    DeleteCartItemAPI(inventoryid,storefront_id,shopping_cart_id);
                }

            }
        });
        mno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResponseSuccess(final int requestCode, final Object response) {
        final CommonResponseVo res;
        try {
            final String apiRes = response.toString();
            Gson gson =  new Gson();

            res = gson.fromJson(apiRes, CommonResponseVo.class);
            // A forced-logout reply skips all request-specific handling and shows only the logout
            // dialog.
            if(loginFromOtherDevice(response.toString())){
                BaseFragment.dialgueForLogout(context);
            }
            else {
                switch (requestCode) {
                    case REQ_CODE_DELETE_CART:
                        if (res.getStatus().equalsIgnoreCase("true")) {
                            listener.onItemClick("reload");
                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_358")){
                            JSONObject json = new JSONObject(apiRes);
                            JSONObject resultObject = json.getJSONObject("result");
                            String cart_id=resultObject.optString("cs_cart_id");
                            save_mp_cartid(cart_id);
                            listener.onItemClick("reload");

                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_396")) {
                            // E_396 shows the server message in an OK-only dialog and does not
                            // reload.
                            alertDialog(context, res.msg);

                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_356")) {
                            JSONObject json = new JSONObject(apiRes);
                            JSONObject resultObject = json.getJSONObject("result");
                            JSONArray jsonArray=resultObject.optJSONArray("warnings");
                            for (int i=0;i<jsonArray.length();i++) {
                                String message = jsonArray.optJSONObject(i).optString("msg");
                                Util.showLongToast(context, message);
                            }
                            if (resultObject.has("shopping_cart_id")){
                                shopping_cart_id = resultObject.optString("shopping_cart_id");
                                save_mp_cartid(shopping_cart_id);
                                listener.onItemClick("reload");
                            }
                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_360")) {
                            Util.showToast(context, res.getMsg());
                            listener.onItemClick("reload");
                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_386")){
                            MarketPlaceDashboardFragment mOne = new MarketPlaceDashboardFragment();
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mOne).addToBackStack(null).commit();
                        }
                        else {
                            Util.showToast(context, res.getMsg());
                        }
                        break;
                    // Same handling as the single-item delete, except there is no E_360 branch.
                    case REQ_CODE_DELETE_DEALER:
                        if (res.getStatus().equalsIgnoreCase("true")) {
                            listener.onItemClick("reload");
                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, res.msg);

                        }else if (res.getStatus_code().equalsIgnoreCase("E_358")){
                            JSONObject json = new JSONObject(apiRes);
                            JSONObject resultObject = json.getJSONObject("result");
                            String cart_id=resultObject.optString("cs_cart_id");
                            save_mp_cartid(cart_id);
                            listener.onItemClick("reload");

                        }else if (res.getStatus_code().equalsIgnoreCase("E_356")) {
                            JSONObject json = new JSONObject(apiRes);
                            JSONObject resultObject = json.getJSONObject("result");
                            JSONArray jsonArray=resultObject.optJSONArray("warnings");
                            for (int i=0;i<jsonArray.length();i++) {
                                String message = jsonArray.optJSONObject(i).optString("msg");
                                Util.showLongToast(context, message);
                            }
                            if (resultObject.has("shopping_cart_id")){
                                shopping_cart_id = resultObject.optString("shopping_cart_id");
                                save_mp_cartid(shopping_cart_id);
                                listener.onItemClick("reload");
                            }
                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_386")){
                            MarketPlaceDashboardFragment mOne = new MarketPlaceDashboardFragment();
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mOne).addToBackStack(null).commit();
                        }
                        else {
                            Util.showToast(context, res.getMsg());
                        }
                        break;
                    // Quantity replies follow the same branches as the dealer delete.
                    case REQ_CODE_UPDATE_QUANTITY:
                        if (res.getStatus().equalsIgnoreCase("true")) {
                            listener.onItemClick("reload");
                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, res.msg);

                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_358")){
                            JSONObject json = new JSONObject(apiRes);
                            JSONObject resultObject = json.getJSONObject("result");
                            String cart_id=resultObject.optString("cs_cart_id");
                            save_mp_cartid(cart_id);
                            listener.onItemClick("reload");

                        }else if (res.getStatus_code().equalsIgnoreCase("E_356")) {
                            JSONObject json = new JSONObject(apiRes);
                            JSONObject resultObject = json.getJSONObject("result");
                            JSONArray jsonArray=resultObject.optJSONArray("warnings");
                            for (int i=0;i<jsonArray.length();i++) {
                                String message = jsonArray.optJSONObject(i).optString("msg");
                                Util.showLongToast(context, message);
                            }
                            if (resultObject.has("shopping_cart_id")){
                                shopping_cart_id = resultObject.optString("shopping_cart_id");
                                save_mp_cartid(shopping_cart_id);
                                listener.onItemClick("reload");
                            }
                        }
                        else if (res.getStatus_code().equalsIgnoreCase("E_386")){
                            MarketPlaceDashboardFragment mOne = new MarketPlaceDashboardFragment();
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mOne).addToBackStack(null).commit();
                        }
                        else {
                            Util.showToast(context, res.getMsg());
                        }
                        break;
                        // A failed status does nothing here. On success it reads entry 0 of the
                        // result array, and the break after the navigation ends the loop on its
                        // first pass, so at most one screen opens and an empty array opens none.
                        case REQ_CODE_STOREFRONT_LIST:
                            if (res.getStatus().equalsIgnoreCase("true")) {
                                JSONObject json = new JSONObject(apiRes);
                                JSONArray resultArray = json.optJSONArray("result");
                                for (int j = 0; j < resultArray.length(); j++) {
                                    JSONObject resultObject = resultArray.getJSONObject(0);
                                    String storeid = resultObject.optString("storefront_id");
                                    String storefrontname = resultObject.optString("name");
                                    String business_name = resultObject.optString("business_name");
                                    String darkcolor = resultObject.optString("theme_color");
                                    String imglogo = resultObject.optString("logo_url");
                                    String description = resultObject.optString("description");
                                    String tagline = resultObject.optString("tagline");
                                    String addressStreet1 = resultObject.optString("street_1");
                                    String addressStreet2 = resultObject.optString("street_2");
                                    String city = resultObject.optString("city");
                                    String state = resultObject.optString("state");
                                    String country = resultObject.optString("country");
                                    String zipcode = resultObject.optString("zipcode");
                                    // Joins the parts with fixed separators; for example "1 Main",
                                    // "", "Town", "ST", "US", "123" give "1 Main , Town ST, US
                                    // 123". optString turns missing parts into empty strings.
                                    String address = addressStreet1 + " " + addressStreet2 + ", " + city + " " + state + ", " + country + " " + zipcode;
                                    String storefrontvacation = resultObject.optString("storefront_vacation");
                                    String vacationstart = resultObject.optString("vacation_start");
                                    String vacationend = resultObject.optString("vacation_end");
                                    String vacationmessage = resultObject.optString("vacation_message");
                                    String dealer_since = resultObject.optString("dealer_since");
                                    String totalamount = resultObject.optString("dealer_order_total");
                                    String hide_additional_information = resultObject.optString("hide_additional_information");
                                    String itemsfilled = resultObject.optString("dealer_total_item_filled");

                                    String formattedNumber = "";
                                    if (totalamount != null && !totalamount.equals("")){
                                        // "12345" becomes "12,345" and an empty total stays "". A
                                        // total that is not a whole number throws, the error is
                                        // logged and no screen opens.
                                        formattedNumber = numberformat.format(Integer.parseInt(totalamount));
                                    }


                                    // Every storefront field goes into the bundle as a string
                                    // under the keys below. The screen is pushed onto the back
                                    // stack, so back returns to the cart.
                                    MPCollectibleList mOne = new MPCollectibleList();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("store_id", storeid);
                                    bundle.putString("storefront_name", storefrontname);
                                    bundle.putString("storefront_business_name", business_name);
                                    bundle.putString("theme_color_code", darkcolor);
                                    bundle.putString("storefront_logo", imglogo);
                                    bundle.putString("storefrontdescription", description);
                                    bundle.putString("storefronttagline", tagline);
                                    bundle.putString("storefrontaddress", address);
                                    bundle.putString("hide_additional_information",hide_additional_information);
                                    bundle.putString("dealersince",dealer_since);
                                    bundle.putString("orderfilled",formattedNumber);
                                    bundle.putString("itemsfilled",itemsfilled);
                                    bundle.putString("storefrontvacation",storefrontvacation);
                                    bundle.putString("vacationstart",vacationstart);
                                    bundle.putString("vacationend",vacationend);
                                    bundle.putString("vacationmessage",vacationmessage);
                                    mOne.setArguments(bundle);
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mOne).addToBackStack(null).commit();
                                    break;
                                }
                            }
                            break;
                }
            }
        }
        catch (Exception e){
            BeckettCustomLog.error(e);
        }


    }
    /**
     * Writes under the same key the constructor reads. apply updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    public void save_mp_cartid(String cartid) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor Ed;
        Ed = preferences.edit();
        Ed.putString("marketplace_cart_id", cartid);
        Ed.apply();

    }

    @Override
    public void onConnectionTimeout(int requestServerAg, String serverErrorMsg, String errStat, String serverMsg, String status) {

    }
    /**
     * Full-window dialog that puts a colored "Shipping Policies" heading before the policy text
     * and renders both as HTML. Tapping outside, pressing back or tapping the close icon dismisses
     * it.
     */
    private void shippingPolicypopup(Context ctx, String data) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.mp_shipping_popup);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        TextView shippingmesage = (TextView) dialog.findViewById(R.id.TV_shippingmesage);
        ImageView close = (ImageView) dialog.findViewById(R.id.IV_cancel);
        String msg = "<font color='#0f5b8b'>Shipping Policies </font>" + data;
        shippingmesage.setText(Html.fromHtml(msg));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * OK-only message dialog: the no button is hidden and back and outside taps are disabled, so
     * only OK closes it.
     */
    private void alertDialog(Context ctx, String msg) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView message = (TextView) dialog.findViewById(R.id.TV_message);
        message.setText(msg);
        RelativeLayout mno = (RelativeLayout) dialog.findViewById(R.id.no);
        mno.setVisibility(View.GONE);
        RelativeLayout myes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView no = (TextView) dialog.findViewById(R.id.TV_ok);
        no.setText("Ok");
        myes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void checkmultipleclick(){

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

    }

    /**
     * True when the same action on the same cart item was taken less than 1000 ms ago; otherwise
     * records this one.
     */
    private boolean isRepeatClick(String key) {
        // Example: "update42" at 5000 ms is accepted and again at 5600 is rejected. At 6200 it is
        // accepted, because a rejected click does not move the window. A different key such as
        // "delete42" at 5600 is accepted at once and resets both fields.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }
    /**
     * True only when status is "false", the code is "E_105" and the message equals the fixed text,
     * ignoring case. An unparseable reply or a missing status gives false, with the error logged.
     */
    protected boolean loginFromOtherDevice(String response) {
        Gson gson = new Gson();
        boolean result = false;
        try {
            CommonResponseVo res = gson.fromJson(response, CommonResponseVo.class);
            if (res.getStatus_code() != null && res.getStatus().equalsIgnoreCase("false") && res.getStatus_code().equalsIgnoreCase("E_105") && "It seems like you are logged in from some other device, please login again.".equalsIgnoreCase(res.getMsg())) {
                result = true;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return result;
    }
    public interface CartItemClick {
        void onCartItemClick(String action);
    }
    /**
     * The reply arrives under REQ_CODE_STOREFRONT_LIST. Both the offline case and any exception
     * show the no-internet dialog.
     */
    private void StorefrontListAPICall(String store_id) {
        try {
            if(activity.isNetworkAvailable()) {
                eng.StorefrontListApiCall(context, true,MarketPlace_cartAdapter.this, REQ_CODE_STOREFRONT_LIST, store_id);
            }
            else {
                alertDialog(context,"No Internet Connection");
            }
        } catch (Exception e) {
            alertDialog(context,"No Internet Connection");
            BeckettCustomLog.error(e);
        }
    }
}

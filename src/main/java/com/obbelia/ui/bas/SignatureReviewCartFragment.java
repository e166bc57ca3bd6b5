/*
 * Shows the signature review cart: it fetches the cart from the server, fills a ListView and the
 * subtotal, total and count labels, and moves to other screens on empty carts and button taps.
 * Requests go out through SrvEngine with this fragment as the callback, and onResponseSuccess
 * tells list loads from deletions by request code. Editing uses its own inline callback that
 * reloads the cart before opening the edit screen. onAttach must run before onCreateView, because
 * the stored context is cast to the host activity there, and the activity's back handling is
 * redirected to onHomeBackClick.
 */
package com.obbelia.ui.bas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.bassignaturereview.BasSignatureReviewCartAdapter;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCartResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewDelResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Cart screen: the cart list fetched from WS is displayed here.
 */
public class SignatureReviewCartFragment extends BaseFragment implements ParserCallbackInterface, OnScrollLast, OnHomeBackListener,
        BasSignatureReviewCartAdapter.OnItemClickListener {
    /**
     * Request codes passed to SrvEngine and returned in callbacks. REQ_CODE and REQ_CODE_DELETE
     * reach this class's onResponseSuccess. REQ_CODE_EDIT goes only to the anonymous callback in
     * getEditCartList, so the shared switch never sees it.
     */
    private final static int REQ_CODE = 101, REQ_CODE_DELETE = 103, REQ_CODE_EDIT = 104;
    protected ListView recycler_cart;
    protected SwipeRefreshLayout pullToRefresh;
    protected TextView txtVSubTotal, txtVTotalAmount, txtItemCount, txtBadgeCount;
    /**
     * Set in onAttach and also cast to HomeLauncherActivity in onCreateView, so the host must be
     * that activity.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    //    When this screen is opened, first page displayed.
    private int pageCount = 1;
    private SharedPreferences prefs;
    private SrvEngine eng;
    private BasSignatureReviewCartAdapter basSignatureReviewCartAdapter;
    /**
     * Last accepted tap time on a list item, shared by the link, delete and edit actions. A delete
     * tapped 600 ms after a link tap is therefore ignored as well.
     */
    private long mLastClickTime = 0;
    /**
     * Number of cart items from the last successful load; forwarded to the checkout screen as
     * CART_NUMBER.
     */
    private int cartCount;
    /**
     * Cart item id chosen for editing; getEditCartList compares the reloaded cart entries against
     * it.
     */
    private String editcartItem = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_review_cart, container, false);

        try {
            // context is already set here because onAttach runs before onCreateView.
            closeKeyboard(context);
            /*
             * Initialize Butter knife for binding the xml views.
             */
            ButterKnife.bind(this, view);
            /*
             * Declare the activity for getting the activity contents.
             */
            activity = (HomeLauncherActivity) context;
            /*
             * Set the onHomeBackListener which overrides the onBackPress and the actions inside the fragment.
             */
            activity.homeBackListener = this;

            sendEventsToFirebase(activity,"signature_cart");

            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            eng = new SrvEngine(context);
            // The first load passes true, and pull-to-refresh below passes false. Deletion and
            // edit reloads also pass true.
            getCartList(true);
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getCartList(false);

                }
            });
        } catch (Exception e) {
            // Any failure during setup, such as the context not being a HomeLauncherActivity, is
            // logged and reported in a dialog rather than crashing the view.
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
        return view;
    }

    /**
     * Always requests page 1. onScrollEnd is empty, so no further pages are ever fetched. The
     * response arrives in onResponseSuccess under REQ_CODE.
     */
    private void getCartList(boolean flag) {
        try {
            if (activity.isNetworkAvailable()) {
                pageCount = 1;
                eng.BAS_Sig_GetCartList(context, flag, this, REQ_CODE, String.valueOf(pageCount));
            } else {
                // When offline, the user is sent to the signature review form instead of being
                // shown an error.
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                        .commit();

            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Reloads the cart before editing so the edit screen opens only for an item that is still in
     * the server's cart. The response goes to the inline callback below, not to onResponseSuccess.
     */
    private void getEditCartList(boolean flag, SignatureReviewCartResp.SigCartItemList basSigCartItemList) {
        try {
            if (activity.isNetworkAvailable()) {
                pageCount = 1;
                // This callback repeats the empty-cart and status handling of onResponseSuccess,
                // but it has no check for an "Error" string and no refresh spinner handling.
                eng.BAS_Sig_GetCartList(context, flag, new ParserCallbackInterface() {
                    @Override
                    public void onResponseSuccess(int requestCode, Object response) {
                        try {
                            String strResponse = response.toString();
                            Gson gson = new Gson();
                            if (loginFromOtherDevice(strResponse)) {
                                dialgueForLogout(context);

                            } else {
                                final JSONObject jsonObject = new JSONObject(strResponse);
                                // A JSON array under "result" marks an empty cart: the global
                                // quantity is zeroed and the form screen replaces the cart.
                                if (jsonObject.opt("result") instanceof JSONArray) {

                                    Constants.CART_QUANTITY = "0";

                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                                            .commit();

                                } else {
                                    SignatureReviewCartResp basSignatureReviewCartResp = gson.fromJson(strResponse, SignatureReviewCartResp.class);

                                    // The status is compared as text. A null status throws, and
                                    // the catch below shows request_not_processed.
                                    if (basSignatureReviewCartResp.getStatus().equalsIgnoreCase("false")) {
                                        if (basSignatureReviewCartResp.getMsg() != null
                                                && !basSignatureReviewCartResp.getMsg().equalsIgnoreCase("")) {
                                            dialgueWithButton(context, basSignatureReviewCartResp.getMsg());
                                        } else {
                                            dialgueWithButton(context, getString(R.string.request_not_processed));
                                        }
                                    } else {
                                        if (basSignatureReviewCartResp.getResult().getCart() != null) {

                                            if (basSignatureReviewCartResp.getResult().getCart().getCart_item_id().size() > 0) {
                                                // Scans every cart entry for the id stored in
                                                // editcartItem.
                                                for (int i = 0; i < basSignatureReviewCartResp.getResult().getCart().getCart_item_id().size(); i++) {
                                                    // A match opens the edit fragment with the tapped
                                                    // list entry, not the reloaded one, as its
                                                    // serialized argument.
                                                    if (basSignatureReviewCartResp.getResult().getCart().getCart_item_id().get(i).getCart_item_id().equalsIgnoreCase(editcartItem)) {
                                                        SignatureReviewFormEditFragment signReviewObj = new SignatureReviewFormEditFragment();
                                                        Bundle cartBundle = new Bundle();
                                                        cartBundle.putSerializable(Constants.CART_DATA, basSigCartItemList);
                                                        signReviewObj.setArguments(cartBundle);
                                                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, signReviewObj).addToBackStack(null)
                                                                .commit();

                                                    } else if (i == basSignatureReviewCartResp.getResult().getCart().getCart_item_id().size() - 1) {

                                                        // Reached at the last index when that entry is not
                                                        // the one being edited. The list and totals are then
                                                        // redrawn from the fresh response. For entries [a,
                                                        // b, c] with editcartItem = c, only the edit screen
                                                        // opens. With editcartItem = x, the list is redrawn.
                                                        setRecycler_cart(basSignatureReviewCartResp.getResult().getCart().getCart_item_id());
                                                        cartCount = basSignatureReviewCartResp.getResult().getCart().getCart_item_id().size();
                                                        Constants.CART_QUANTITY = "" + cartCount;
                                                        txtItemCount.setText("YOUR CART: " + cartCount + " ITEMS");

                                                        if (cartCount > 0) {
                                                            txtBadgeCount.setVisibility(View.VISIBLE);
                                                            txtBadgeCount.setText("" + cartCount);
                                                        }
                                                        // Amounts arrive as strings and are shown with two
                                                        // decimals, so "12.5" becomes "$12.50". A
                                                        // non-numeric value throws and ends in the catch
                                                        // dialog.
                                                        double gross = Double.valueOf(basSignatureReviewCartResp.getResult().getCart().getGross_amount());
                                                        txtVSubTotal.setText("$" + String.format("%.2f", gross));

                                                        double cost = Double.valueOf(basSignatureReviewCartResp.getResult().getCart().getNet_amount());
                                                        txtVTotalAmount.setText("$" + String.format("%.2f", cost));
                                                    }
                                                }

                                            } else {
                                                Constants.CART_QUANTITY = "0";

                                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                                                        .commit();
                                            }
                                        } else {
                                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                                                    .commit();
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }

                    // A timeout on the edit reload shows nothing and leaves the screen as it is.
                    @Override
                    public void onConnectionTimeout(int requestCode, String error, String error_Description, String errorContent, String errorCode) {
                    }
                }, REQ_CODE_EDIT, String.valueOf(pageCount));
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(e);
        }
    }

    //    When an item's remove button is clicked, the delete cart item API is called and the cart list is reloaded
    private void deleteCartItem(String cartId, String itemId) {
        try {
            if (activity.isNetworkAvailable()) {

                pageCount = 1;
                // The result returns to onResponseSuccess under REQ_CODE_DELETE, which reloads the
                // cart on success.
                eng.BAS_Sig_delete_CartList(context, true, this, REQ_CODE_DELETE, String.valueOf(pageCount), cartId,
                        itemId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /*
     * Method to handle the item clicks.
     */
    public void onClick(View view) {

        // Cart icon and Add More both open the form screen. Back opens the dashboard. Checkout
        // needs a network connection.
        switch (view.getId()) {

            case R.id.imgCart:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                        .commit();
                break;
            case R.id.ll_back_cart:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment()).addToBackStack(null).commit();
                break;
            case R.id.txtAddMore:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null).commit();
                break;
            case R.id.txtProceedCheckout:

                if (activity.isNetworkAvailable()) {

                    sendEventsToFirebase(activity,"signature_address");

                    mixpanelMethods.trackEventWithName("Signature Addresses",null);

                    SignatureReviewAddressFragment signReviewObj = new SignatureReviewAddressFragment();
                    Bundle cartBundle = new Bundle();
                    // The checkout screen receives the item count from the most recent load; it is
                    // 0 if no load has succeeded yet.
                    cartBundle.putInt("CART_NUMBER", cartCount);
                    signReviewObj.setArguments(cartBundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, signReviewObj).addToBackStack(null)
                            .commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for later use as both Context and, after casting in onCreateView, the host
        // activity.
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // The activity forwards its back press here. An open drawer is closed first, and only a
        // second back press leaves for the dashboard.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment()).addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


//  Populate the basSignatureReviewCartAdapter with the list fetched from WS
    private void setRecycler_cart(ArrayList<SignatureReviewCartResp.SigCartItemList> basSigCartItemList) {

        try {
            // The adapter reports item taps back through onItemClick, because this fragment is
            // passed as its listener.
            basSignatureReviewCartAdapter = new BasSignatureReviewCartAdapter(context, 0,
                    basSigCartItemList, SignatureReviewCartFragment.this);

            recycler_cart.setAdapter(basSignatureReviewCartAdapter);

//         Store the cart_id in SharedPreferences
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            // The cart id of the first entry is stored under "cartid". Callers pass only non-empty
            // lists, and an empty one would throw here and show the request_not_processed dialog.
            editor.putString("cartid", basSigCartItemList.get(0).getCart_id());
            editor.apply();

        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }
//      Success callback method
    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {

            String strResponse = response.toString();
            final Gson gson = new Gson();
            // A literal "Error" body, in any case, is treated as a busy server and reported with a
            // toast, without parsing.
            if (strResponse.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                // A response that signals a login from another device triggers the logout dialog
                // before any request-specific handling.
                if (loginFromOtherDevice(strResponse)) {
                    dialgueForLogout(context);

                } else {
                    switch (requestCode) {

                        case REQ_CODE:
                            final JSONObject jsonObject = new JSONObject(strResponse);
                            // An array under "result" means the cart is empty, so the spinner is
                            // left as is and the form screen is opened.
                            if (jsonObject.opt("result") instanceof JSONArray) {

                                Constants.CART_QUANTITY = "0";

                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                                        .commit();

                            } else {
                                final SignatureReviewCartResp basSignatureReviewCartResp = gson.fromJson(strResponse, SignatureReviewCartResp.class);

                                // The refresh spinner is stopped whatever the status is.
                                if (pullToRefresh.isRefreshing()) {
                                    pullToRefresh.setRefreshing(false);
                                }
                                // A "false" status shows the server's message when it is
                                // non-empty, otherwise a generic one.
                                if (basSignatureReviewCartResp.getStatus().equalsIgnoreCase("false")) {
                                    if (basSignatureReviewCartResp.getMsg() != null
                                            && !basSignatureReviewCartResp.getMsg().equalsIgnoreCase("")) {
                                        dialgueWithButton(context, basSignatureReviewCartResp.getMsg());
                                    } else {
                                        dialgueWithButton(context, getString(R.string.request_not_processed));
                                    }
                                } else {
                                    if (basSignatureReviewCartResp.getResult().getCart() != null) {

                                        // With 3 entries the label reads "YOUR CART: 3 ITEMS" and
                                        // the badge shows "3". Because this branch needs a size
                                        // above 0, the cartCount > 0 test inside it always holds.
                                        if (basSignatureReviewCartResp.getResult().getCart().getCart_item_id().size() > 0) {

                                            setRecycler_cart(basSignatureReviewCartResp.getResult().getCart().getCart_item_id());
                                            cartCount = basSignatureReviewCartResp.getResult().getCart().getCart_item_id().size();
                                            Constants.CART_QUANTITY = "" + cartCount;
                                            txtItemCount.setText("YOUR CART: " + cartCount + " ITEMS");
                                            if (cartCount > 0) {
                                                txtBadgeCount.setVisibility(View.VISIBLE);
                                                txtBadgeCount.setText("" + cartCount);
                                            }
                                            // Gross and net amounts fill the subtotal and total
                                            // labels. A net of "40" shows as "$40.00".
                                            double gross = Double.valueOf(basSignatureReviewCartResp.getResult().getCart().getGross_amount());
                                            txtVSubTotal.setText("$" + String.format("%.2f", gross));

                                            double cost = Double.valueOf(basSignatureReviewCartResp.getResult().getCart().getNet_amount());
                                            txtVTotalAmount.setText("$" + String.format("%.2f", cost));

                                        } else {
                                            Constants.CART_QUANTITY = "0";

                                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                                                    .commit();
                                        }
                                    }
                                    else {
                                        Constants.CART_QUANTITY = "0";

                                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null)
                                                .commit();
                                    }
                                }
                            }
                            break;

                        case REQ_CODE_DELETE:
                            // The delete response only carries status and message, so it is parsed
                            // into its own smaller type.
                            SignatureReviewDelResp basSignatureReviewDelResp = gson.fromJson(strResponse, SignatureReviewDelResp.class);
                            if (basSignatureReviewDelResp.getStatus().equalsIgnoreCase("true")) {
                                dialgueWithButton(context, getString(R.string.item_deleted), false);

                                // After a successful delete the whole cart is reloaded. If it is
                                // now empty, the REQ_CODE branch moves on to the form screen.
                                getCartList(true);

                            } else if (basSignatureReviewDelResp.getMsg() != null
                                    && !basSignatureReviewDelResp.getMsg().equalsIgnoreCase("")) {
                                dialgueWithButton(context, basSignatureReviewDelResp.getMsg());
                            } else {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                            }
                            break;

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }
//      ConnectionTimeout callback method
    @Override
    public void onConnectionTimeout(int requestCode, String error, String error_Description, String errorContent, String errorCode) {
        // Stops the pull-to-refresh spinner for any timed-out request, including deletions.
        pullToRefresh.setRefreshing(false);
        dialgueWithButton(context,"No Internet Connection");
    }

//      Event handling for list item clicks
    @Override
    public void onItemClick(SignatureReviewCartResp.SigCartItemList basSigCartItemList, BasSignatureReviewCartAdapter.BasSignatureReviewCartViewHolder view,
                            int position, int id) {


        switch (id) {

            case R.id.TV_view_link:
                // Preventing multiple click, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // A tap less than 1000 ms after the previous accepted one is dropped. For
                    // example, taps at 5000 ms and 5600 ms give 600, so the second is ignored.
                    return;
                }
                // The time is recorded before the network check, so a tap rejected for being
                // offline still blocks the next second.
                mLastClickTime = SystemClock.elapsedRealtime();
                if (activity.isNetworkAvailable()) {

                    if (activity.isNetworkAvailable()) {
                        try {
                            // Opens the item's stored link with any app that handles ACTION_VIEW.
                            // A missing handler or a bad link shows the invalid_url dialog.
                            Uri uri = Uri.parse(basSigCartItemList.getEbay_link());

                            Intent uriIntent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(uriIntent);
                        } catch (ActivityNotFoundException activityNotFoundExcep) {
                            BeckettCustomLog.error(activityNotFoundExcep);

                            dialgueWithButton(context, getString(R.string.invalid_url));
                        } catch (Exception exception) {
                            BeckettCustomLog.error(exception);

                            dialgueWithButton(context, getString(R.string.invalid_url));
                        }

                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }

                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }

                break;

            case R.id.imgDelete:
                // Preventing multiple click, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Deletion uses both the cart id and the item id from the tapped entry.
                deleteCartItem(basSigCartItemList.getCart_id(), basSigCartItemList.getCart_item_id());
                break;

            case R.id.imgEdit:
                // Preventing multiple click, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Stored before the reload so that the edit callback can find this item in the
                // fresh cart list.
                editcartItem = basSigCartItemList.getCart_item_id();
                getEditCartList(true, basSigCartItemList);
                break;

        }
    }
//      Load more callback; nothing to do for this list.
    @Override
    public void onScrollEnd(int itemCount, int lastIndex) {

    }
}

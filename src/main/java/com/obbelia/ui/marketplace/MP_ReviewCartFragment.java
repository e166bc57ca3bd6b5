/*
 * Shows a marketplace cart for review, lets the user pick shipping and promo codes per storefront,
 * and runs checkout from a client token through a Braintree drop-in to an order placed on the
 * server. Most calls go through SrvEngine with this fragment as listener and return to
 * onResponseSuccess, where the request code picks the handler; shipping changes post directly and
 * handle their own reply. Each cart load replaces mp_reviewCartModel, amount and cartcount, which
 * the proceed button, the payment result and the order call read later. A countdown set by the
 * server's clock can end by sending the user back to the cart screen.
 */
package com.obbelia.ui.marketplace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MP_reviewCartAdapter;
import com.obbelia.adapters.marketplace.MP_reviewCartAdapter_New1;
import com.obbelia.apiCallVolley.CallWebForService;
import com.obbelia.apiCallVolley.CommonFunctions;
import com.obbelia.apiCallVolley.MyServiceListener;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewClientTokenResp;
import com.obbelia.entity.marketplace.MP_PlaceOrderResp;
import com.obbelia.entity.marketplace.MP_ReviewCartModel;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.mixpanel.AppsFlyerMethods;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the adapters' item listener, the network parser callback and the host activity's
 * home-back handler, so the adapters, SrvEngine and HomeLauncherActivity all call back into this
 * one instance.
 */
public class MP_ReviewCartFragment extends BaseFragment implements MP_reviewCartAdapter.OnItemClickListener, ParserCallbackInterface, OnHomeBackListener {

    private final String TAG = MP_ReviewCartFragment.class.getSimpleName();
    /**
     * These request codes are passed to SrvEngine and echoed back to onResponseSuccess, where each
     * one selects a single case of the switch, so all of them must stay distinct.
     */
    private static final int GET_REQ_CODE = 100;
    private static final int GET_APPLY_REQ_CODE = 101;
    private static final int GET_REMOVE_REQ_CODE = 102;
    private static final int REQ_CODE_SERVERTIME = 103;
    private static final int REQ_CODE_STOREFRONT_LIST = 104;
    /**
     * Together with mLastClickKey, this holds the last tap that isRepeatClick accepted. It is
     * measured on the elapsed-since-boot clock, so changes to the wall clock do not affect it.
     */
    private long mLastClickTime = 0;
    private String mLastClickKey;
    /**
     * The total item count as text from the latest cart load, sent with the order once the payment
     * result returns.
     */
    private String cartcount;
    private static final int REQ_CODE_MPCLIENTTOKEN = 402;
    private static final int REQ_CODE_MPPURCHASE = 403;
    private Context context;
    private HomeLauncherActivity activity;
    private CommonFunctions commonFunctions;
    private SharedPreferences mSharedPreference;
    private AppsFlyerMethods appsFlyerMethods;
    protected SwipeRefreshLayout pullToRefresh;
    private FragmentManager fragmentManager;
    private View view;
    private String ipAddress, shopping_cart_id;
    /**
     * amount holds the grand-total string from the latest cart load and is forwarded unchanged as
     * the order's net amount.
     */
    private String token, userId, paymentguide, amount;
    private SrvEngine eng;
    /**
     * The offer expiry in milliseconds from the cart reply, compared against the server's current
     * time to size the countdown.
     */
    private long makeofferexpiretime;
    RecyclerView RV_rightpanel;
    TextView TV_total, TV_proceedtoPayment;
    /**
     * Kept as a field, unlike the other dialogs, so that the countdown's onFinish can close a
     * payment confirmation that is still open.
     */
    private Dialog dialog = null;
    private MP_ReviewCartModel mp_reviewCartModel;
    /**
     * Each load creates only one of the two adapters, chosen by setRecycler_reviewcart from the
     * item count.
     */
    private MP_reviewCartAdapter adapter1;
    private MP_reviewCartAdapter_New1 adapter;
    /**
     * Static, so the value is shared by every instance of this fragment and outlives each one;
     * onCreateView resets it to 1.
     */
    public static int expandvisible;
    protected TextView countdownTimerText, TV_makeoffermessage, TV_tryagain;
    protected LinearLayout layCheckout;
    protected RelativeLayout LL_timer, RL_nointernet, layUSD;
    /**
     * At most one timer runs at a time: CheckTimeDifference cancels this one before starting
     * another, and onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;
    protected TextView txtUSD;

    /**
     * Groups thousands with commas and drops decimals, so an order count of 12345 is shown as
     * 12,345.
     */
    DecimalFormat numberformat = new DecimalFormat("#,###");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives a fresh bundle holding only this fragment's tag, not the saved
        // state passed in.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.mp_reviewcart_fragment, container, false);
            ButterKnife.bind(this, view);
            // context was stored by onAttach, which runs before onCreateView. If the host is not a
            // HomeLauncherActivity, this cast throws; the catch below logs it, and the inflated
            // view is returned with none of the later setup.
            activity = (HomeLauncherActivity) context;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.setCartUiComponent(View.GONE, View.VISIBLE);
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            // A screen-view event goes to both analytics services each time this view is created.
            sendEventsToFirebase(activity, getString(R.string.marketplace_reviewCart));
            mixpanelMethods.trackMpReviewCart();
            eng = new SrvEngine(context);
            appsFlyerMethods = new AppsFlyerMethods();
            commonFunctions = new CommonFunctions(context);
            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
            // userId and token are read once here and reused by the shipping request. paymentguide
            // is read again on every cart load because it can change after the guide has been
            // shown.
            userId = mSharedPreference.getString("userId", null);
            token = mSharedPreference.getString("token", null);
            paymentguide = mSharedPreference.getString("marketplace_paymentguide", null);
            if (getArguments() != null) {
                // shopping_cart_id stays null when no arguments are given. The cart-id checks
                // later call equalsIgnoreCase on it, so a caller must supply it.
                shopping_cart_id = getArguments().getString("shopping_cart_id");
            }
            expandvisible = 1;
            // The first load shows the progress dialog. The pull-to-refresh reload below passes
            // false because the swipe spinner already shows progress, and the reply handler stops
            // that spinner.
            GetCartReviewAPICall(true);
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    GetCartReviewAPICall(false);
                }
            });
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Starts a cart load whose reply arrives in onResponseSuccess under GET_REQ_CODE. With no
     * network it stops any refresh spinner itself, because no reply will arrive to stop it.
     */
    private void GetCartReviewAPICall(boolean isShowDialog) {
        try {
            if (isNetworkAvailable(context)) {
                eng.MP_ReviewCartList(context, isShowDialog, this, GET_REQ_CODE, shopping_cart_id);
            } else {
                if (pullToRefresh.isRefreshing()) {
                    pullToRefresh.setRefreshing(false);
                }
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Rebuilds the list from scratch on every call, with a new layout manager and a new adapter,
     * so the rows always reflect the model just parsed.
     */
    private void setRecycler_reviewcart(ArrayList<MP_ReviewCartModel.RightPanel> right_panel, ArrayList<MP_ReviewCartModel.CartDetails> cart_details, ArrayList<MP_ReviewCartModel.SelectedMethods> selectedMethods, String shopping_cart_id, int total_items) {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            RV_rightpanel.setLayoutManager(layoutManager);
            RV_rightpanel.setNestedScrollingEnabled(false);
            // A cart of more than 250 items uses the other adapter: 300 items picks
            // MP_reviewCartAdapter_New1, while exactly 250 still picks MP_reviewCartAdapter.
            if (total_items > 250) {
                adapter = new MP_reviewCartAdapter_New1(context, right_panel, cart_details, selectedMethods, shopping_cart_id, this, fragmentManager);
                RV_rightpanel.setAdapter(adapter);
            } else {
                adapter1 = new MP_reviewCartAdapter(context, right_panel, cart_details, selectedMethods, shopping_cart_id, this, fragmentManager);
                RV_rightpanel.setAdapter(adapter1);
            }
        } catch (Exception e) {
            // If building an adapter throws, a generic message is shown and the list keeps
            // whatever adapter it had before.
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for use across the fragment; onCreateView relies on it being set first.
        this.context = context;
    }

    /**
     * Shows the yes/no confirmation before the charge. The nonce, amount, cart id and count are
     * captured as final values when the payment result arrives, so a later cart reload does not
     * change what this dialog submits.
     */
    private void paymentConfirmDialog(Context context, int message, final String nonce, final String netamount, final String shopping_cart_id, final String str_cartcount) {
        // Assigned to the field so the countdown can dismiss this dialog if the offer expires
        // while the user is deciding.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        // Taps outside do not close it, but the back key does, because setCancelable is true
        // below.
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        // The transparent background set here replaces the white one set just before, so only the
        // popup layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        TextView message_dialog = (TextView) dialog.findViewById(R.id.TV_message);
        message_dialog.setText(message);
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on Yes within 1000 ms is dropped, so the order is not placed twice.
                if (isRepeatClick("payment")) return;
                dialog.dismiss();
                sendEventsToFirebase(activity, getString(R.string.marketplace_paymentinitiated));
                mixpanelMethods.trackMpPaymentInitiated();
                // str_cartcount is already a String, so String.valueOf passes it through
                // unchanged, and gives "null" only when it is null.
                placePaymentOrder(nonce, netamount, shopping_cart_id, String.valueOf(str_cartcount));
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 is the code the client-token handler uses when it launches the drop-in. Results with
        // other codes are ignored here.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // The drop-in returns its result under this extra, and the payment-method nonce
                // inside it is what the order call submits.
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                String nonce = result.getPaymentMethodNonce().getNonce();
                // amount, shopping_cart_id and cartcount come from the latest cart load, so they
                // describe the cart as it was last shown.
                paymentConfirmDialog(getActivity(), R.string.payment_confirm, nonce, amount, shopping_cart_id, cartcount);
            } else if (resultCode != Activity.RESULT_CANCELED) {
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                dialgueWithButton(context, getString(R.string.unable_connect));
            }
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            // The swipe spinner is stopped first so it ends even when parsing or a handler throws.
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(false);
            }
            String response = result.toString();
            Gson gson = new Gson();
            // Every reply is first read as the common envelope holding status, status_code and
            // msg; each case parses its full type only when it needs it.
            CommonResponseVo commonResponseVo = gson.fromJson(response, CommonResponseVo.class);
            // A session-ended reply overrides every request code: the logout dialog shows and no
            // handler runs.
            if (loginFromOtherDevice(result.toString())) {
                BaseFragment.dialgueForLogout(context);
                return;
            }
            switch (requestCode) {
                case GET_REQ_CODE:
                    // This case serves the first load, pull-to-refresh, and every reload triggered
                    // by other handlers or dialogs.
                    if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                        mp_reviewCartModel = gson.fromJson(response, MP_ReviewCartModel.class);
                        // If the reply contains old cart items, the review is not shown. Instead,
                        // a dialog sends the user back to the cart screen.
                        if (mp_reviewCartModel.result.oldCartItems != null && mp_reviewCartModel.result.oldCartItems.size() > 0) {
                            automergeOfferDialog(context, context.getString(R.string.automerge));
                        } else {
                            if (mp_reviewCartModel.result.cart_details.size() > 0) {
                                // The first storefront starts expanded.
                                mp_reviewCartModel.result.cart_details.get(0).storefront.setExpanded(true);
                                paymentguide = mSharedPreference.getString("marketplace_paymentguide", null);
                                // The guide shows until the flag is stored as Yes just after it
                                // appears; later loads then skip it.
                                if (paymentguide == null || !paymentguide.equalsIgnoreCase("Yes")) {
                                    mp_paymentguide(context);
                                    showed_mp_paymentguide("Yes");
                                }
                                layCheckout.setVisibility(View.VISIBLE);
                                layUSD.setVisibility(View.VISIBLE);
                                txtUSD.setText(Html.fromHtml("All prices are in <font color='#fa891f'>USD</font>"));
                                // grand_total is shown exactly as returned, with a dollar sign in
                                // front, and the same string is kept in amount for the order.
                                TV_total.setText("$" + mp_reviewCartModel.result.grand_total);
                                amount = mp_reviewCartModel.result.grand_total;
                                cartcount = String.valueOf(mp_reviewCartModel.result.total_items);
                                // A cart that cannot check out gets a lighter background and a
                                // disabled button. The enabled branch re-enables the button but
                                // leaves the background as it is.
                                if (!mp_reviewCartModel.result.canCheckout) {
                                    TV_proceedtoPayment.setBackgroundColor(context.getResources().getColor(R.color.light_colorprimary));
                                    TV_proceedtoPayment.setEnabled(false);
                                } else {
                                    TV_proceedtoPayment.setEnabled(true);
                                }
                                setRecycler_reviewcart(mp_reviewCartModel.result.right_panel, mp_reviewCartModel.result.cart_details, mp_reviewCartModel.result.selectedMethods, shopping_cart_id, mp_reviewCartModel.result.total_items);
                            } else {
                                // An empty cart hides the checkout bar but still runs the timer
                                // check below.
                                layCheckout.setVisibility(View.GONE);
                            }
                            if (mp_reviewCartModel.result.mp_clock_expire_time != null) {
                                // The expiry must be a numeric string. A non-numeric value throws,
                                // and the catch block at the end logs it.
                                makeofferexpiretime = Long.valueOf(mp_reviewCartModel.result.mp_clock_expire_time);
                                LL_timer.setVisibility(View.VISIBLE);
                                // The countdown is measured against the server's clock, so this
                                // only requests the server time; the timer starts when that reply
                                // arrives under REQ_CODE_SERVERTIME.
                                CalculateMakeOfferTime();
                            } else {
                                LL_timer.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A failure reply branches on status_code. Each code is matched as an
                        // opaque value and mapped to a dialog whose OK action alertDialog chooses.
                        if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, commonResponseVo.msg, "");
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                            // For E_358 the reply names a cart id. If it is this fragment's cart,
                            // the user is told the cart was refreshed and sent back to the cart
                            // screen; otherwise the dashboard replaces this screen.
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("result");
                            String cart_id = jsonObject.optString("cs_cart_id");
                            if (shopping_cart_id.equalsIgnoreCase(cart_id)) {
                                alertDialog(context, context.getString(R.string.cart_refreshed), "E_358");
                            } else {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).addToBackStack(null).commit();
                            }
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                            alertDialog(context, commonResponseVo.msg, "E_386");
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_356")) {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("result");
                            JSONArray jsonArray = jsonObject.optJSONArray("warnings");
                            // Each warning becomes its own long toast, and then the cart is loaded
                            // again. A reply without a warnings array throws before that reload.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject2 = jsonArray.optJSONObject(j);
                                String warn_msg = jsonObject2.optString("msg");
                                Util.showLongToast(context, warn_msg);
                            }
                            GetCartReviewAPICall(true);
                        } else {
                            Util.showToast(context, commonResponseVo.getMsg());
                        }
                    }
                    break;
                // A promo that is applied successfully triggers a cart reload, so the totals and
                // rows reflect the discount.
                case GET_APPLY_REQ_CODE:
                    if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                        dialgueWithButton(context, getString(R.string.promo_applied));
                        GetCartReviewAPICall(true);
                    } else {
                        if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, commonResponseVo.msg, "");
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("result");
                            String cart_id = jsonObject.optString("cs_cart_id");
                            if (shopping_cart_id.equalsIgnoreCase(cart_id)) {
                                alertDialog(context, context.getString(R.string.cart_refreshed), "E_358");
                            } else {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).addToBackStack(null).commit();
                            }
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                            alertDialog(context, commonResponseVo.msg, "E_386");
                        } else if (commonResponseVo.getMsg() != null && !commonResponseVo.getMsg().equalsIgnoreCase("")) {
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        } else {
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }
                    break;
                // Mirrors the apply case; only the success message differs.
                case GET_REMOVE_REQ_CODE:
                    if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                        dialgueWithButton(context, getString(R.string.promo_removed));
                        GetCartReviewAPICall(true);
                    } else {
                        if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_396")) {
                            alertDialog(context, commonResponseVo.msg, "");
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("result");
                            String cart_id = jsonObject.optString("cs_cart_id");
                            if (shopping_cart_id.equalsIgnoreCase(cart_id)) {
                                alertDialog(context, context.getString(R.string.cart_refreshed), "E_358");
                            } else {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).addToBackStack(null).commit();
                            }
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                            alertDialog(context, commonResponseVo.msg, "E_386");
                        } else if (commonResponseVo.getMsg() != null && !commonResponseVo.getMsg().equalsIgnoreCase("")) {
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        } else {
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }
                    break;
                case REQ_CODE_MPCLIENTTOKEN: {
                    SignatureReviewClientTokenResp sigMobileClientTokenResp = new Gson().fromJson(response,
                            SignatureReviewClientTokenResp.class);
                    // The token reply is parsed into its own type, and its status decides between
                    // launching the drop-in and the error branches.
                    if (sigMobileClientTokenResp.status.equalsIgnoreCase("true")) {
                        sendEventsToFirebase(activity, getString(R.string.marketplace_tokeninitiated));
                        mixpanelMethods.trackMpPaymentTokenInitiated();
                        // A single presale item in any storefront marks the whole cart, and the
                        // scan stops at the first match.
                        boolean isPresaleAvail = false;
                        if (mp_reviewCartModel.result.cart_details.size() > 0) {
                            for (int m = 0; m < mp_reviewCartModel.result.cart_details.size(); m++) {
                                if (mp_reviewCartModel.result.cart_details.get(m).presale_items != null && mp_reviewCartModel.result.cart_details.get(m).presale_items.size() > 0) {
                                    isPresaleAvail = true;
                                    break;
                                }
                            }
                        }
                        if (isPresaleAvail) {
                            // PayPal is not offered when the cart holds presale items
                            DropInRequest dropInRequest = new DropInRequest().clientToken(sigMobileClientTokenResp.result.getClient_token());
                            dropInRequest.disablePayPal();
                            // Launched with code 200 so that its result reaches onActivityResult,
                            // which opens the payment confirmation.
                            startActivityForResult(dropInRequest.getIntent(activity), 200);
                        } else {
                            DropInRequest dropInRequest = new DropInRequest().clientToken(sigMobileClientTokenResp.result.getClient_token());
                            startActivityForResult(dropInRequest.getIntent(activity), 200);
                        }
                    } else {
                        if (sigMobileClientTokenResp.status_code.equalsIgnoreCase("E_826")) {
                            alertDialog(context, commonResponseVo.msg, "E_826");
                        } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("result");
                            String cart_id = jsonObject.optString("cs_cart_id");
                            if (shopping_cart_id.equalsIgnoreCase(cart_id)) {
                                alertDialog(context, context.getString(R.string.cart_refreshed), "E_358");
                            } else {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).addToBackStack(null).commit();
                            }
                        } else {
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }
                }
                break;
                case REQ_CODE_MPPURCHASE: {
                    // A placed order is recorded with both analytics services. The thank-you
                    // screen then replaces this one without a back-stack entry, so back does not
                    // return to the paid cart.
                    if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                        MP_PlaceOrderResp sigMobilePlacePaymentOrderResp = new Gson().fromJson(response,
                                MP_PlaceOrderResp.class);
                        appsFlyerMethods.trackMarketplacePurchase(userId, sigMobilePlacePaymentOrderResp.order_detail.order_id,
                                sigMobilePlacePaymentOrderResp.order_detail.total, sigMobilePlacePaymentOrderResp.order_detail.created,
                                sigMobilePlacePaymentOrderResp.order_detail.transaction_id, sigMobilePlacePaymentOrderResp.order_detail.order_id);
                        mixpanelMethods.trackMarketplacePurchased(userId, sigMobilePlacePaymentOrderResp.order_detail.order_id, sigMobilePlacePaymentOrderResp.order_detail.created,
                                sigMobilePlacePaymentOrderResp.order_detail.total, sigMobilePlacePaymentOrderResp.order_detail.transaction_id, sigMobilePlacePaymentOrderResp.order_detail.order_id);
                        MarketPlaceThankYouFragment mCaseIdFrag = new MarketPlaceThankYouFragment();
                        Bundle mBundle = new Bundle();
                        // The thank-you screen receives these five keys, filled with the values
                        // exactly as they appear in the order detail.
                        mBundle.putString("ORDER_ID", sigMobilePlacePaymentOrderResp.order_detail.order_id);
                        mBundle.putString("PARENT_ORDER_ID", sigMobilePlacePaymentOrderResp.order_detail.parent_order_idl);
                        mBundle.putString("PAYMENT_MODE", sigMobilePlacePaymentOrderResp.order_detail.payment_method_type);
                        mBundle.putString("APPROVAL", sigMobilePlacePaymentOrderResp.order_detail.approval);
                        mBundle.putString("ORDER_DATE", sigMobilePlacePaymentOrderResp.order_detail.created);
                        mCaseIdFrag.setArguments(mBundle);
                        fragmentManager.beginTransaction()
                                .replace(R.id.homeFragmentContainer, mCaseIdFrag).commit();
                    } else {
                        // A failure whose message is empty or missing skips every status-code
                        // check and shows the generic message.
                        if (commonResponseVo.getMsg() != null && !commonResponseVo.getMsg().equalsIgnoreCase("")) {
                            if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                                alertDialog(context, commonResponseVo.msg, "E_386");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_824")) {
                                alertDialog(context, commonResponseVo.getMsg(), "E_824");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_826")) {
                                alertDialog(context, commonResponseVo.msg, "E_826");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, commonResponseVo.msg, "");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_355")) {
                                alertDialog(context, commonResponseVo.msg, "E_355");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                                JSONObject jsonObject1 = new JSONObject(response);
                                JSONObject jsonObject = jsonObject1.getJSONObject("result");
                                String cart_id = jsonObject.optString("cs_cart_id");
                                if (shopping_cart_id.equalsIgnoreCase(cart_id)) {
                                    alertDialog(context, context.getString(R.string.cart_refreshed), "E_358");
                                } else {
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).addToBackStack(null).commit();
                                }
                            } else {
                                dialgueWithButton(context, commonResponseVo.getMsg());
                            }
                        } else {
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }
                }
                break;
                case REQ_CODE_SERVERTIME:
                    if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                        JSONObject jsonResult = new JSONObject(response);
                        JSONObject jsonObject = jsonResult.getJSONObject("result");
                        // ct_cst is the server's current time in milliseconds. It and the expiry
                        // are both formatted as strings and compared by CheckTimeDifference.
                        long clientTime = jsonObject.optLong("ct_cst");
                        CheckTimeDifference(Util.millisecondstotime(clientTime), Util.millisecondstotime(makeofferexpiretime), clientTime, makeofferexpiretime);
                    } else {
                        Util.showToast(context, commonResponseVo.getMsg());
                    }
                    break;
                case REQ_CODE_STOREFRONT_LIST:
                    if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                        JSONObject json = new JSONObject(response);
                        // Only the first storefront in the result is used: the body reads index 0
                        // and breaks after one pass. An empty result opens nothing.
                        JSONArray json_list = json.optJSONArray("result");
                        for (int i = 0; i < json_list.length(); i++) {
                            JSONObject jsonObject = json_list.getJSONObject(0);
                            String store_id = jsonObject.optString("storefront_id");
                            String storefront_name = jsonObject.optString("name");
                            String storefront_business_name = jsonObject.optString("business_name");
                            String theme_color_code = jsonObject.optString("theme_color");
                            String logo_url = jsonObject.optString("logo_url");
                            String description = jsonObject.optString("description");
                            String tagline = jsonObject.optString("tagline");
                            // The address parts are joined with fixed separators, so missing parts
                            // leave gaps: street_1 "1 Main", an empty street_2 and city "Town"
                            // give "1 Main , Town" followed by the rest.
                            String address = jsonObject.optString("street_1") + " " + jsonObject.optString("street_2") + ", " + jsonObject.optString("city") + " " + jsonObject.optString("state") + ", " + jsonObject.optString("country") + " " + jsonObject.optString("zipcode");
                            String storefrontvacation = jsonObject.optString("storefront_vacation");
                            String vacationstart = jsonObject.optString("vacation_start");
                            String vacationend = jsonObject.optString("vacation_end");
                            String vacationmessage = jsonObject.optString("vacation_message");
                            String dealersince = jsonObject.optString("dealer_since");
                            String orderfilled = jsonObject.optString("dealer_order_total");
                            String itemsfilled = jsonObject.optString("dealer_total_item_filled");
                            String hide_additional_information = jsonObject.optString("hide_additional_information");
                            String orderfilled_csv = "";
                            // dealer_order_total must be an integer string when present; 12345
                            // becomes 12,345, and an empty value is passed on as empty.
                            if (orderfilled != null && !orderfilled.equals("")) {
                                orderfilled_csv = numberformat.format(Integer.parseInt(orderfilled));
                            }
                            MPCollectibleList mpCollectibleList = new MPCollectibleList();
                            Bundle bundle = new Bundle();
                            bundle.putString("store_id", store_id);
                            bundle.putString("storefront_name", storefront_name);
                            bundle.putString("storefront_business_name", storefront_business_name);
                            bundle.putString("theme_color_code", theme_color_code);
                            bundle.putString("storefront_logo", logo_url);
                            bundle.putString("storefrontdescription", description);
                            bundle.putString("storefronttagline", tagline);
                            bundle.putString("storefrontaddress", address);
                            bundle.putString("dealersince", dealersince);
                            bundle.putString("orderfilled", orderfilled_csv);
                            bundle.putString("itemsfilled", itemsfilled);
                            bundle.putString("storefrontvacation", storefrontvacation);
                            bundle.putString("vacationstart", vacationstart);
                            bundle.putString("vacationend", vacationend);
                            bundle.putString("vacationmessage", vacationmessage);
                            bundle.putString("hide_additional_information", hide_additional_information);
                            mpCollectibleList.setArguments(bundle);
                            // Added to the back stack, so back returns to this review.
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpCollectibleList).addToBackStack(null).commit();
                            break;
                        }
                    }
            }
        } catch (Exception e) {
            // An exception from any handler ends up here after the spinner is stopped, so a
            // malformed reply leaves the screen as it was.
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(false);
            }
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Requests the payment client token for this cart along with the address from
     * Util.getIPAddress(true). The address is kept in ipAddress because placePaymentOrder sends it
     * again, so this must run before an order is placed.
     */
    private void getClientToken() {
        try {
            if (activity.isNetworkAvailable()) {
                ipAddress = Util.getIPAddress(true);
                Log.d("IPV4 address--->", ipAddress);
                eng.MP_GetClientToken(context, true, this, REQ_CODE_MPCLIENTTOKEN,
                        shopping_cart_id, ipAddress);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * Shows a non-cancelable message with a single OK button. The status_code passed in, not the
     * message, decides where OK leads.
     */
    private void alertDialog(Context context, String message, String status_code) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Non-cancelable, so the user must press OK and take the route chosen below.
        dialog.setCancelable(false);
        TextView message_dialog = (TextView) dialog.findViewById(R.id.TV_message);
        message_dialog.setText(message);
        RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);
        TextView TV_ok = (TextView) dialog.findViewById(R.id.TV_ok);
        TV_ok.setText("Ok");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // E_358 and E_824 pop this screen and open the cart screen, and E_355 stays here
                // and reloads. E_386 and every other code, including the empty string, replace
                // this screen with the dashboard.
                if (status_code.equalsIgnoreCase("E_358") || status_code.equalsIgnoreCase("E_824")) {
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment()).addToBackStack(null).commit();
                } else if (status_code.equalsIgnoreCase("E_386")) {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                } else if (status_code.equalsIgnoreCase("E_355")) {
                    GetCartReviewAPICall(true);
                } else {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                }
            }
        });
        dialog.show();
    }


    /**
     * Sends the order with the nonce from the drop-in; the reply arrives under
     * REQ_CODE_MPPURCHASE. ipAddress is the value getClientToken stored, and the normal flow sets
     * it before the drop-in opens.
     */
    private void placePaymentOrder(String nonce, String netamount, String shopping_cart_id, String str_cartcount) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.MP_placePaymentOrder(context, true, this, REQ_CODE_MPPURCHASE, nonce, netamount, shopping_cart_id,
                        str_cartcount, ipAddress);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * A timeout on any request stops the spinner and picks its message by whether the device is
     * online at that moment.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String error, String error_code, String url, String payLoad) {
        if (pullToRefresh.isRefreshing()) {
            pullToRefresh.setRefreshing(false);
        }
        if (isNetworkAvailable(context)) {
            dialgueWithButton(context, "Server is busy please try later!");
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    /**
     * Dispatches actions reported by the list adapters according to the button name; unknown names
     * do nothing.
     */
    @Override
    public void onItemClick(MP_ReviewCartModel.CartDetails cartDetails, int itemPosition, String buttonName, String inputValue) {
        try {
            // A repeat is the same button for the same storefront, row and value within 1000 ms.
            if (isRepeatClick(buttonName + "/" + cartDetails.storefront.storefront_id + "/" + itemPosition + "/" + inputValue)) return;
            switch (buttonName) {
                case "Apply":
                    if (isNetworkAvailable(context)) {
                        // Apply and Remove send the same storefront id and code, and on success
                        // their reply handlers reload the cart.
                        closeKeyboard(context);
                        eng.MP_ApplyPromoCode(context, true, this, GET_APPLY_REQ_CODE,
                                shopping_cart_id, cartDetails.storefront.storefront_id, inputValue);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case "Remove":
                    if (isNetworkAvailable(context)) {
                        closeKeyboard(context);
                        eng.MP_RemovePromoCode(context, true, this, GET_REMOVE_REQ_CODE,
                                shopping_cart_id, cartDetails.storefront.storefront_id, inputValue);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case "Shipping_select":
                    if (isNetworkAvailable(context)) {
                        // For storefront S1 this key reads shipping[S1][regular]. The presale case
                        // below adds the item's cart-item id, for example
                        // shipping[S1][presale][I9], where itemPosition indexes presale_items.
                        String key = "shipping" + "[" + cartDetails.storefront.storefront_id + "]" + "[" + "regular" + "]";
                        shippingselectedpresale(userId, token, this.shopping_cart_id, key, inputValue, cartDetails.storefront.storefront_id);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case "Shipping_select_presale":
                    if (isNetworkAvailable(context)) {
                        String key = "shipping" + "[" + cartDetails.storefront.storefront_id + "]" + "[" + "presale" + "]" + "[" + cartDetails.presale_items.get(itemPosition).shopping_cart_item_id + "]";
                        shippingselectedpresale(userId, token, this.shopping_cart_id, key, inputValue, cartDetails.storefront.storefront_id);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case "dealernameclick":
                    // Fetches the storefront's details; the reply under REQ_CODE_STOREFRONT_LIST
                    // opens its collectible list.
                    StorefrontListAPICall(cartDetails.storefront.storefront_id);
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The view binder attaches this to the back control and the proceed button; any other id is
     * ignored.
     */
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.ll_back_cart) {
                fragmentManager.popBackStack();
            } else if (id == R.id.TV_proceedtoPayment) {
                if (isRepeatClick("proceedtoPayment")) return;
                if (isNetworkAvailable(context)) {
                    // canCheckout comes from the latest cart load. mp_reviewCartModel is null
                    // until a load succeeds, and a tap before then throws into the catch below.
                    if (!mp_reviewCartModel.result.canCheckout) {
                        dialgueWithButton(context, "Please revalidate your cart.");
                    } else {
                        // Shipping must be chosen once per storefront, plus once per presale item
                        // in each storefront that also has regular items. Example: storefront A
                        // with 3 items and 2 presale items, and storefront B with 1 item and none,
                        // need 2 + 2 = 4 selected methods.
                        int cartCountnew = 0;
                        for (int jk = 0; jk < mp_reviewCartModel.result.cart_details.size(); jk++) {
                            int size = mp_reviewCartModel.result.cart_details.get(jk).items.size();
                            if (size > 0) {
                                if (mp_reviewCartModel.result.cart_details.get(jk).presale_items != null && mp_reviewCartModel.result.cart_details.get(jk).presale_items.size() > 0) {
                                    cartCountnew = cartCountnew + mp_reviewCartModel.result.cart_details.get(jk).presale_items.size();
                                }
                            }
                        }
                        if (mp_reviewCartModel.result.selectedMethods.size() >= (mp_reviewCartModel.result.cart_details.size() + cartCountnew)) {
                            getClientToken();
                        } else {
                            Util.showToast(context, "Please select shipping");
                        }
                    }
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Closes the drawer first if it is open; otherwise the back tap leaves this screen.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Posts the chosen shipping option to the review_cart endpoint. The reply is a full cart
     * model, so the screen is rebuilt from it without a separate load. It comes to this listener,
     * not onResponseSuccess, so the timer and the payment guide are left untouched.
     */
    private void shippingselectedpresale(String userId, String token, String shopping_cart_id, String Key, String inputValue, String storefront_id) {
        String url = SysSettings.BASE_URL_MARKETPLACE + "review_cart";
        // CommonFunctions builds the request body from the user, token, cart id, key and chosen
        // value.
        new CallWebForService("", "yes", getActivity(), url, commonFunctions.CartReviewPresaleShipping(userId, token, shopping_cart_id, Key, inputValue), new MyServiceListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    CommonResponseVo commonResponseVo = gson.fromJson(response, CommonResponseVo.class);
                    // A session-ended reply shows the logout dialog, and nothing else runs.
                    if (loginFromOtherDevice(response)) {
                        BaseFragment.dialgueForLogout(context);
                    } else {
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            mp_reviewCartModel = gson.fromJson(response, MP_ReviewCartModel.class);
                            if (mp_reviewCartModel.result.cart_details.size() > 0) {
                                // only the storefront whose shipping was just changed stays expanded
                                for (int s = 0; s < mp_reviewCartModel.result.cart_details.size(); s++) {
                                    if (mp_reviewCartModel.result.cart_details.get(s).storefront.storefront_id.equalsIgnoreCase(storefront_id)) {
                                        mp_reviewCartModel.result.cart_details.get(s).storefront.setExpanded(true);
                                    } else {
                                        mp_reviewCartModel.result.cart_details.get(s).storefront.setExpanded(false);
                                    }

                                }
                                // Total, amount and cartcount are refreshed from the reply, so a
                                // later payment uses the new shipping cost.
                                TV_total.setText("$" + mp_reviewCartModel.result.grand_total);
                                amount = mp_reviewCartModel.result.grand_total;
                                cartcount = String.valueOf(mp_reviewCartModel.result.total_items);
                                // Only enables the button; when canCheckout is false the button
                                // keeps its previous state.
                                if (mp_reviewCartModel.result.canCheckout) {
                                    TV_proceedtoPayment.setEnabled(true);
                                }
                                setRecycler_reviewcart(mp_reviewCartModel.result.right_panel, mp_reviewCartModel.result.cart_details, mp_reviewCartModel.result.selectedMethods, shopping_cart_id, mp_reviewCartModel.result.total_items);
                            }
                        } else {
                            if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_386")) {
                                alertDialog(context, commonResponseVo.msg, "E_386");
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_394")) {
                                // E_394 reloads the cart with a progress dialog.
                                GetCartReviewAPICall(true);
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_358")) {
                                JSONObject jsonObject1 = new JSONObject(response);
                                JSONObject jsonObject = jsonObject1.getJSONObject("result");
                                String cart_id = jsonObject.optString("cs_cart_id");
                                // The outer field is named explicitly because this method's
                                // shopping_cart_id parameter shadows it; as called from
                                // onItemClick, both hold the same value.
                                if (MP_ReviewCartFragment.this.shopping_cart_id.equalsIgnoreCase(cart_id)) {
                                    alertDialog(context, context.getString(R.string.cart_refreshed), "E_358");
                                } else {
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).addToBackStack(null).commit();
                                }
                            } else if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_355")) {
                                alertDialog(context, commonResponseVo.msg, "E_355");
                            } else {
                                Util.showToast(context, commonResponseVo.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }


            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Stores a cart id under marketplace_cart_id; apply writes it in the background.
     */
    public void save_mp_cartid(String cartid) {
        SharedPreferences.Editor mEditor = mSharedPreference.edit();
        mEditor.putString("marketplace_cart_id", cartid);
        mEditor.apply();
    }

    /**
     * Stores the flag that the cart-load handler compares, case-insensitively, with Yes to decide
     * whether to show the guide.
     */
    public void showed_mp_paymentguide(String ispaymentguideshow) {
        SharedPreferences.Editor mEditor = mSharedPreference.edit();
        mEditor.putString("marketplace_paymentguide", ispaymentguideshow);
        mEditor.apply();
    }

    /**
     * True when the same action key was accepted less than 1000 ms ago; otherwise records this
     * tap. A tap on another button is accepted.
     */
    private boolean isRepeatClick(String key) {
        // A rejected repeat does not refresh the time, so the window runs from the last accepted
        // tap. With one key, taps at 0, 600 and 1100 ms accept the first and the third.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Fetches one storefront's details; the reply is handled under REQ_CODE_STOREFRONT_LIST, which
     * opens that storefront's collectible list.
     */
    private void StorefrontListAPICall(String storefront_id) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.StorefrontListApiCall(context, true, this, REQ_CODE_STOREFRONT_LIST,
                        storefront_id);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    private void CalculateMakeOfferTime() {
        // Uses the server's time rather than the device clock, so the countdown matches the
        // server's expiry.
        if (isNetworkAvailable(context)) {
            eng.MP_GetServerTime(context, true, this, REQ_CODE_SERVERTIME);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    /**
     * clientdate and expiredate are formatted forms of ct_cst and makeofferexpiretime. The
     * comparison uses the parsed dates, but the countdown length uses the raw milliseconds: an
     * expiry of 900000 and a server time of 300000 give a 600000 ms, ten-minute timer.
     */
    private void CheckTimeDifference(String clientdate, String expiredate, long ct_cst, long makeofferexpiretime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");
            Date clientdate_1 = format.parse(clientdate);
            Date expiredate_1 = format.parse(expiredate);

            // An expiry that is not after the server time hides the timer bar and starts nothing.
            if (clientdate_1.compareTo(expiredate_1) < 0) {
                long diff = makeofferexpiretime - ct_cst;
                if (countDownTimer == null) {
                    startTimer(diff);
                } else {
                    // An earlier timer is cancelled before the new one starts, so ticks from an
                    // older load cannot overwrite the text.
                    countDownTimer.cancel();
                    startTimer(diff);
                }
            } else {
                LL_timer.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the old-cart-items case and the end of the countdown. OK is the only way out, and
     * it replaces this screen with the cart screen.
     */
    private void automergeOfferDialog(Context context, String messgae) {
        final android.app.Dialog dialog1 = new android.app.Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#ffffff")));
        dialog1.setContentView(R.layout.custom_popup);
        dialog1.setCanceledOnTouchOutside(false);
        final Window window = dialog1.getWindow();
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog1.setCancelable(false);
        TextView message_dialog = (TextView) dialog1.findViewById(R.id.TV_message);
        message_dialog.setText(messgae);
        RelativeLayout no = (RelativeLayout) dialog1.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        RelativeLayout yes = (RelativeLayout) dialog1.findViewById(R.id.yes);
        TextView TV_ok = (TextView) dialog1.findViewById(R.id.TV_ok);
        TV_ok.setText("OK");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps within 1000 ms are dropped, so only one cart screen is pushed.
                if (isRepeatClick("reloadcart")) return;
                // This screen is popped before the cart screen is added, so back from the cart
                // does not return to this review.
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceCartFragment()).addToBackStack(null).commit();
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * Shows the full-screen payment guide, which closes on an outside tap, the back key, or its
     * dismiss area.
     */
    private void mp_paymentguide(Context context) {
        final Dialog dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#ffffff")));
        dialog1.setContentView(R.layout.mp_payment_guide);
        dialog1.setCanceledOnTouchOutside(true);
        final Window window = dialog1.getWindow();
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog1.setCancelable(true);
        RelativeLayout lay_dismiss = (RelativeLayout) dialog1.findViewById(R.id.RL_dismiss);
        lay_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * Counts down the given milliseconds in one-second ticks, updating the message and the
     * remaining time on each tick.
     */
    private void startTimer(long timer) {
        countDownTimer = new CountDownTimer(timer, 1000) {
            public void onTick(long millisUntilFinished) {
                TV_makeoffermessage.setText("Checkout Now, your offer will expire in ");
                countdownTimerText.setVisibility(View.VISIBLE);
                // Minutes are the whole minutes left and seconds are the remainder, so 125000 ms
                // shows 2 min : 5 sec.
                countdownTimerText.setText("" + String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                countdownTimerText.setVisibility(View.GONE);
                // On expiry the message changes, any open payment confirmation is closed so no
                // order goes out on the expired offer, and the user is sent back to the cart.
                TV_makeoffermessage.setText(context.getString(R.string.makeoffer_expiremessage));
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                automergeOfferDialog(context, context.getString(R.string.makeoffer_expiremessage));
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops later ticks and onFinish from touching views or opening dialogs
        // after this view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

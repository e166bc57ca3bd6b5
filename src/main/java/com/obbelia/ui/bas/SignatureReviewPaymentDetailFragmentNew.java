/*
 * Shows the cart totals for a signature review order, lets the user apply or remove a promo code,
 * and takes the order through card entry to placement. Building the view loads the cart from
 * get_cart_data_only, which fills the subtotal, discount and total and stores the net amount and
 * item count. If the cart is empty, it moves to the form screen instead. Tapping add card requests
 * a client token through SrvEngine; the reply arrives in onResponseSuccess, which opens the
 * Braintree drop-in with request code 200. onActivityResult passes the returned nonce to a confirm
 * dialog, and confirming calls place_order with the stored NetAmount, cartid and cartCount. The
 * cart load and both promo calls overwrite the same amount fields, so the latest response sets the
 * amount charged.
 */
package com.obbelia.ui.bas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.bassignaturereview.BasSignatureReviewCardListingAdapter;
import com.obbelia.apiCallVolley.CallWebForService;
import com.obbelia.apiCallVolley.CommonFunctions;
import com.obbelia.apiCallVolley.MyServiceListener;
import com.obbelia.entity.bas.SignatureReviewCart.PaymentReviewCartResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewAddressResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewApplyPromoCodeResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewClientTokenResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewPaymentCompleteResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.mixpanel.AppsFlyerMethods;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignatureReviewPaymentDetailFragmentNew extends BaseFragment implements OnHomeBackListener, ParserCallbackInterface, BasSignatureReviewCardListingAdapter.OnItemClickListener {

    /**
     * The generated ViewBinder assigns these view fields during onCreateView and sets them back to
     * null in unbind.
     */
    protected TextView tvAddNewCard;
    protected TextView tvApply;
    protected TextView tvRemove;
    protected TextView TV_subtotal_amt;
    protected TextView TV_discount_amt;
    protected TextView TV_total_amt;
    protected EditText etCouponCode;
    protected RelativeLayout layUSD;
    protected TextView txtUSD;

    /**
     * Cast from context once the views are bound. Every network check, fragment transaction and
     * back press goes through it.
     */
    private HomeLauncherActivity activity;
    /**
     * Assigned in onAttach, which runs before onCreateView, so it is ready when the view is built.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private String userId;
    private String token;
    private String appVersion;
    private CommonFunctions commonFunctions;
    /**
     * Cart id read from the default shared preferences. It is sent with every cart, promo and
     * order request.
     */
    private String cartid = "";
    private SrvEngine eng;
    private AppsFlyerMethods appsFlyerMethods;
    /**
     * Net amount kept as the exact string the server returned. The cart load and both promo calls
     * set it, and place_order sends it as the price.
     */
    private String NetAmount = "";
    /**
     * Assigned only when a client token is requested. place_order later reuses this same value.
     */
    private String ipAddress;
    /**
     * Starts as the CART_NUMBER argument. A successful cart load replaces it with the parsed
     * number_of_items, and place_order receives it as a string.
     */
    private int cartCount;

    /**
     * One timestamp shared by all throttled handlers, including the confirm button. A tap on any
     * of them blocks taps on the others for one second.
     */
    private long mLastClickTime = 0;
    /**
     * Request id passed to SrvEngine so that onResponseSuccess can tell the client-token reply
     * apart from other replies.
     */
    private static final int REQ_CODE_CLIENTTOKEN = 401;
    /**
     * Regenerated from the endpoint name just before each request, so it only ever holds the
     * latest token.
     */
    private String apiVToken;
    /**
     * Last typed cart response, parsed when the cart result is an object and not an array.
     */
    private PaymentReviewCartResp paymentReviewCartResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_signature_review_payment_detail_new, viewGroup, false);
        try {
            closeKeyboard(context);
            // Binding has to come before every use of the view fields below, including the coupon
            // listener and layUSD.
            ButterKnife.bind(this, rootView);

            // The cast throws if the host is not a HomeLauncherActivity. The catch below then logs
            // the error and returns the view without the rest of the setup.
            activity = (HomeLauncherActivity) context;

            if (activity.isNetworkAvailable()) {
                mixpanelMethods.trackEventWithName("Signature Payment Screen", null);
                sendEventsToFirebase(activity, "signature_payment");
            }
            // Registers this fragment to receive the activity's home/back presses, which
            // onHomeBackClick handles.
            activity.homeBackListener = SignatureReviewPaymentDetailFragmentNew.this;
            fragmentManager = activity.getSupportFragmentManager();
            appsFlyerMethods = new AppsFlyerMethods();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // When a key is missing, userId and token become null and cartid becomes empty. All
            // three go to the request builders unchanged.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            userId = sharedPreferences.getString("userId", null);
            token = sharedPreferences.getString("token", null);
            cartid = sharedPreferences.getString("cartid", "");
            eng = new SrvEngine(context);
            commonFunctions = new CommonFunctions(context);
            appVersion = "A.4.17";

            // getInt returns 0 when CART_NUMBER is absent. A successful cart load overwrites the
            // value either way.
            if (getArguments() != null) {
                cartCount = getArguments().getInt("CART_NUMBER");
            }

            // Runs after the preference values and helpers above are set, because its request is
            // built from them.
            getCartDataOnly();
            etCouponCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's Done action is consumed. A non-empty code applies the
                    // promo, and an empty one just hides the keyboard. Returning false for any
                    // other action leaves the default handling in place.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (!etCouponCode.getText().toString().equals("")) {
                            closeKeyboard(context);
                            applyPromoCode();
                        } else {
                            closeKeyboard(context);
                        }
                        return true;
                    }
                    return false;
                }
            });
            layUSD.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the font tag, so only the word USD is colored.
            txtUSD.setText(Html.fromHtml("All prices are in <font color='#fa891f'>USD</font>"));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    /**
     * Single click handler for every view the binder wires, dispatched by view id. The add card,
     * apply and remove cases share mLastClickTime, while back is not throttled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddNewCard:
                // Example: taps at 5000 ms and 5600 ms elapsed give 600 < 1000, so the second tap
                // returns early and leaves the timestamp unchanged.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                getClientToken();
                break;
            case R.id.tvApply:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Apply trims the text before the empty check. A code made only of spaces
                // therefore shows the enter-code prompt and does not call the server.
                if (!etCouponCode.getText().toString().trim().equals("")) {
                    try {
                        if (activity.isNetworkAvailable()) {
                            applyPromoCode();
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } catch (Exception e) {
                        dialgueWithButton(context, getString(R.string.unable_connect));
                        BeckettCustomLog.error(e);
                    }
                } else {
                    dialgueWithButton(context, getString(R.string.promo_enter), false);
                }
                break;
            case R.id.tvRemove:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (activity.isNetworkAvailable()) {
                        // Removal goes through the same parameter builder as apply, so the current
                        // field text is sent too.
                        removePromoCode();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                } catch (Exception e) {
                    dialgueWithButton(context, getString(R.string.unable_connect));
                    BeckettCustomLog.error(e);
                }
                break;
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches a payment client token. The reply does not come back here but to onResponseSuccess,
     * tagged with REQ_CODE_CLIENTTOKEN. The IP address is saved in the ipAddress field because
     * place_order sends it later.
     */
    private void getClientToken() {
        try {
            if (activity.isNetworkAvailable()) {
                ipAddress = Util.getIPAddress(true);
                eng.BAS_Sig_GetClientToken(context, true, SignatureReviewPaymentDetailFragmentNew.this, REQ_CODE_CLIENTTOKEN, ipAddress);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * Sends the coupon text to apply_promo_code. On success it locks the field, swaps Apply for
     * Remove and shows the gross, discounted and net amounts from the server. It also updates
     * NetAmount, so the discounted total becomes what place_order charges.
     */
    private void applyPromoCode() {
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "apply_promo_code";
            // The token is generated from the same endpoint name used as the URL suffix.
            apiVToken = Util.generateAccessToken("apply_promo_code");
            new CallWebForService("yes", getActivity(), url, commonFunctions.ApplyCouponCodeParam(apiVToken, appVersion, cartid, token, userId, etCouponCode.getText().toString()), new MyServiceListener() {

                @Override
                public void onSuccess(String response) {
                    try {
                        Gson gson = new Gson();
                        SignatureReviewApplyPromoCodeResp result = gson.fromJson(response, SignatureReviewApplyPromoCodeResp.class);
                        // A false status leaves the field and buttons as they are. The server
                        // message is shown, or a generic one when that message is null or empty.
                        if (result.getStatus()) {
                            dialgueWithButton(context, getString(R.string.promo_applied));
                            disableEditText(etCouponCode);
                            tvApply.setVisibility(View.GONE);
                            tvRemove.setVisibility(View.VISIBLE);
                            // Amounts are shown exactly as returned with a dollar sign in front;
                            // for example, net_amount 45.00 shows as $45.00. No formatting or
                            // rounding happens here.
                            TV_subtotal_amt.setText("$" + result.getResult().getGross_amount());
                            TV_total_amt.setText("$" + result.getResult().getNet_amount());
                            TV_discount_amt.setText("$" + result.getResult().getDiscounted_amount());
                            NetAmount = result.getResult().getNet_amount();
                        } else {
                            if (result.getMsg() != null && !result.getMsg().equalsIgnoreCase("")) {
                                dialgueWithButton(context, result.getMsg());
                            } else {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        dialgueWithButton(context, getString(R.string.unable_promo_applied));
                        BeckettCustomLog.error(e);
                    } catch (JsonParseException e) {
                        BeckettCustomLog.error(e);
                        dialgueWithButton(context, getString(R.string.request_not_processed));
                    }
                }

                @Override
                public void onFailed() {
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * Sends the removal to remove_promo_code with the same parameters as apply. If the cart amount
     * left afterward is empty or zero, the user goes to the cart screen. Otherwise the field is
     * unlocked, Apply comes back, and the totals and NetAmount are refreshed from the response.
     */
    private void removePromoCode() {
        try {
            String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "remove_promo_code";
            apiVToken = Util.generateAccessToken("remove_promo_code");
            new CallWebForService("yes", getActivity(), url, commonFunctions.ApplyCouponCodeParam(apiVToken, appVersion, cartid, token, userId, etCouponCode.getText().toString()), new MyServiceListener() {

                @Override
                public void onSuccess(String response) {
                    try {
                        Gson gson = new Gson();
                        SignatureReviewApplyPromoCodeResp result = gson.fromJson(response, SignatureReviewApplyPromoCodeResp.class);
                        if (result.getStatus()) {
                            // Example: a cart_item_amount of "0" replaces this screen with the
                            // cart fragment. "0.00" matches neither string, so it falls into the
                            // refresh branch.
                            if (result.getResult().getCart_item_amount().equals("") || result.getResult().getCart_item_amount().equals("0")) {

                                // This transaction is not added to the back stack, so it cannot be
                                // popped to come back here.
                                fragmentManager.beginTransaction()
                                        .replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).commit();

                            } else {
                                dialgueWithButton(context, getString(R.string.promo_removed));
                                enableEditText(etCouponCode);
                                tvApply.setVisibility(View.VISIBLE);
                                tvRemove.setVisibility(View.GONE);
                                TV_subtotal_amt.setText("$" + result.getResult().getGross_amount());
                                TV_total_amt.setText("$" + result.getResult().getNet_amount());
                                TV_discount_amt.setText("$" + result.getResult().getDiscounted_amount());
                                NetAmount = result.getResult().getNet_amount();

                            }
                        } else {
                            if (result.getMsg() != null && !result.getMsg().equalsIgnoreCase("")) {
                                dialgueWithButton(context, result.getMsg());
                            } else {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // Unlike apply, a syntax error here shows the removal-specific text, and
                        // other parse errors show the connection message.
                        dialgueWithButton(context, getString(R.string.unable_promo_removed));
                        BeckettCustomLog.error(e);
                    } catch (JsonParseException e) {
                        dialgueWithButton(context, getString(R.string.unable_connect));
                        BeckettCustomLog.error(e);
                    }
                }

                @Override
                public void onFailed() {
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    /**
     * Loads the cart totals and promo state and decides whether this screen stays. An empty cart
     * sets the global cart quantity to "0" and replaces this screen with the form. Emptiness shows
     * either as result being a JSON array or as number_of_items "0". A failed request pops the
     * back stack. The type 1 review dialog also calls this method to reload the cart.
     */
    private void getCartDataOnly() {
        try {
            if (activity.isNetworkAvailable()) {

                String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "get_cart_data_only";
                apiVToken = Util.generateAccessToken("get_cart_data_only");
                new CallWebForService("yes", getActivity(), url, commonFunctions.CartitemParam(apiVToken, appVersion, cartid, token, userId), new MyServiceListener() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            // The response is read as a raw JSONObject first, because an empty
                            // cart comes back with result as an array. That array does not match
                            // the object result the typed model reads.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.opt("result") instanceof JSONArray) {
                                Constants.CART_QUANTITY = "0";
                                fragmentManager.beginTransaction()
                                        .replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null).commit();
                            } else {
                                paymentReviewCartResp = gson.fromJson(response, PaymentReviewCartResp.class);
                                // A false status shows a message but does not return, so the
                                // number_of_items check below still runs on the same response.
                                if (!paymentReviewCartResp.getStatus()) {

                                    if (paymentReviewCartResp.getMsg() != null && !paymentReviewCartResp.getMsg().equalsIgnoreCase("")) {
                                        dialgueWithButton(context, paymentReviewCartResp.getMsg());
                                    } else {
                                        dialgueWithButton(context, getString(R.string.request_not_processed));
                                    }

                                }

                                // number_of_items is a string, and equalsIgnoreCase("0") is the
                                // empty test. Any other value goes through Integer.parseInt, so a
                                // non-numeric count throws and ends in the catch below.
                                if (paymentReviewCartResp.getResult().getNumber_of_items().equalsIgnoreCase("0")) {

                                    Constants.CART_QUANTITY = "0";
                                    fragmentManager.beginTransaction()
                                            .replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null).commit();

                                } else {
                                    // Constants.CART_QUANTITY is static, so this count is shared
                                    // with the other screens that read it.
                                    Constants.CART_QUANTITY = paymentReviewCartResp.getResult().getNumber_of_items();
                                    cartCount = Integer.parseInt(paymentReviewCartResp.getResult().getNumber_of_items());
                                    TV_subtotal_amt.setText("$" + paymentReviewCartResp.getResult().getGross_amount());
                                    TV_total_amt.setText("$" + paymentReviewCartResp.getResult().getNet_amount());
                                    NetAmount = paymentReviewCartResp.getResult().getNet_amount();
                                    // A missing discount shows as $0.00 instead of the text $null.
                                    if (paymentReviewCartResp.getResult().getDiscount_amount() != null) {
                                        TV_discount_amt.setText("$" + paymentReviewCartResp.getResult().getDiscount_amount());

                                    } else {
                                        TV_discount_amt.setText("$0.00");
                                    }

                                    // The promo state comes from the server. A non-empty code
                                    // fills and locks the field and shows Remove, and null unlocks
                                    // the field and shows Apply. An empty string matches neither
                                    // branch, so the buttons keep their current visibility.
                                    if (paymentReviewCartResp.getResult().getPromo_code() != null) {
                                        if (!paymentReviewCartResp.getResult().getPromo_code().equalsIgnoreCase("")) {
                                            etCouponCode.setText(paymentReviewCartResp.getResult().getPromo_code());
                                            tvApply.setVisibility(View.GONE);
                                            disableEditText(etCouponCode);
                                            tvRemove.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        enableEditText(etCouponCode);
                                        tvApply.setVisibility(View.VISIBLE);
                                        tvRemove.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A failed request leaves this screen by popping the back stack.
                        fragmentManager.popBackStack();
                    }
                });

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 is the request code used to launch the Braintree drop-in screen
        if (requestCode == 200) {
            // A successful result does not charge the nonce yet. The nonce goes to the confirm
            // dialog, and only its Yes button places the order.
            if (resultCode == Activity.RESULT_OK) {
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                String paymentAddedMethodNonce = result.getPaymentMethodNonce().getNonce();
                paymentConfirmDialog(getActivity(), R.string.payment_confirm, paymentAddedMethodNonce);
            } else if (resultCode != Activity.RESULT_CANCELED) {
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                dialgueWithButton(context, getString(R.string.unable_connect));
            }
        }
    }

    /**
     * While a code is applied the field stays disabled, so the shown code matches the one the
     * server holds.
     */
    private void disableEditText(EditText editText) {
        editText.setEnabled(false);
    }

    private void enableEditText(EditText editText) {
        editText.setEnabled(true);
    }

    /**
     * Places the order with the drop-in nonce, the net amount, the cart id, the item count and the
     * IP saved by getClientToken. On success it records the purchase in two analytics helpers and
     * opens the thank-you screen with the order fields as arguments. On a failed status, the
     * status code decides which review dialog appears.
     */
    private void Payment_Place_Order(final String paymentAddedMethodNonce, String price, String cartid, String noOfItems) {
        try {
            if (activity.isNetworkAvailable()) {
                mixpanelMethods.trackEventWithName("Signature Payment Initiated", null);
                String url = SysSettings.BASE_URL_SIGNATURE_REVIEW + "place_order";
                apiVToken = Util.generateAccessToken("place_order");
                new CallWebForService("Payment", "yes", getActivity(), url, commonFunctions.SAS_PlaceOrder_Payment(apiVToken, appVersion, cartid, token, userId, paymentAddedMethodNonce, price, noOfItems, ipAddress), new MyServiceListener() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // A response that loginFromOtherDevice flags shows the logout dialog
                            // and skips all parsing.
                            if (loginFromOtherDevice(response)) {
                                dialgueForLogout(context);
                            } else {
                                Gson gson = new Gson();
                                SignatureReviewPaymentCompleteResp orderIdResponse = gson.fromJson(response, SignatureReviewPaymentCompleteResp.class);
                                if (orderIdResponse.getStatus()) {
                                    appsFlyerMethods.trackSignaturePurchase(userId, orderIdResponse.getResult().getOrder_id(), orderIdResponse.getResult().getNet_amount(), orderIdResponse.getResult().getCreated_date(), "", orderIdResponse.getResult().getOrder_id()
                                    );
                                    mixpanelMethods.trackSignatureReviewPurchased(userId, orderIdResponse.getResult().getOrder_id(), orderIdResponse.getResult().getCreated_date(), orderIdResponse.getResult().getNet_amount(), "", orderIdResponse.getResult().getOrder_id());
                                    // Every value handed to the thank-you screen comes from the
                                    // order response, not from this screen's fields.
                                    SignatureReviewThankYouFragment thankYouFragment = new SignatureReviewThankYouFragment();
                                    Bundle b = new Bundle();
                                    b.putString("ORDER_ID", orderIdResponse.getResult().getOrder_id());
                                    b.putString("PAYMENT_MODE", orderIdResponse.getResult().getPayment_mode());
                                    b.putString("NO_OF_ITEM", orderIdResponse.getResult().getNumber_of_items());
                                    b.putString("PAYMENT_TOTAL", orderIdResponse.getResult().getNet_amount());
                                    b.putString("PAYMENT_SUBTOTAL", orderIdResponse.getResult().getGross_amount());
                                    b.putString("ORDER_DATE", orderIdResponse.getResult().getCreated_date());
                                    b.putString("ESTIMATED_DATE", orderIdResponse.getResult().getDue_date());
                                    b.putString("PROMO_CODE", orderIdResponse.getResult().getPromo_name());
                                    b.putString("DISCOUNT", orderIdResponse.getResult().getDiscount_amount());
                                    thankYouFragment.setArguments(b);
                                    fragmentManager.beginTransaction()
                                            .replace(R.id.homeFragmentContainer, thankYouFragment).addToBackStack(null).commit();
                                } else {
                                    // A null status code shows the generic message. Each of the
                                    // four known codes opens its own dialog type, and any other
                                    // code shows nothing. The checks are separate ifs, but the
                                    // codes differ, so at most one of them matches.
                                    if (orderIdResponse.getStatus_code() == null) {
                                        dialgueWithButton(context, getString(R.string.request_not_processed));
                                    } else {
                                        // E_902 gives type 1, which reloads the cart. E_903 gives
                                        // type 2 and E_348 gives type 4, and both open the cart
                                        // screen. E_904 gives type 3, which resets the quantity
                                        // and opens the form.
                                        if (orderIdResponse.getStatus_code().equalsIgnoreCase("E_902")) {
                                            paymentReviewDialog("Payment Review", R.string.payment_review, 1);
                                        }
                                        if (orderIdResponse.getStatus_code().equalsIgnoreCase("E_903")) {
                                            paymentReviewDialog("Please Review", R.string.cart_review, 2);
                                        }
                                        if (orderIdResponse.getStatus_code().equalsIgnoreCase("E_904")) {
                                            paymentReviewDialog("Order Review", R.string.Order_already_placed, 3);
                                        }
                                        if (orderIdResponse.getStatus_code().equalsIgnoreCase("E_348")) {
                                            paymentReviewDialog("Order Review", R.string.Order_already_initiated, 4);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Shows a review dialog whose Ok button routes by type. Type 3 clears the global cart quantity
     * and opens the form, types 2 and 4 open the cart, and any other value reloads this screen's
     * cart data. None of these replacements is added to the back stack.
     */
    private void paymentReviewDialog(String title, int msg, final int type) {
        try {
            // setCancelable(false) means the user has to press Ok, so one of the routes below
            // always runs.
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            if (type == 3) {
                                Constants.CART_QUANTITY = "0";
                                fragmentManager.beginTransaction()
                                        .replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).commit();
                            } else if (type == 2) {
                                fragmentManager.beginTransaction()
                                        .replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).commit();
                            } else if (type == 4) {
                                fragmentManager.beginTransaction()
                                        .replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).commit();
                            } else {
                                getCartDataOnly();
                            }
                        }
                    }).create();
            alertDialog.show();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }
    }

    /**
     * Custom yes/no popup shown after the drop-in returns a nonce. Yes places the order with
     * NetAmount and cartCount as they are when Yes is pressed, and No only records a cancel event.
     */
    private void paymentConfirmDialog(final Context context, int msg, final String paymentAddedMethodNonce) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // The transparent window background replaces the white drawable set above, so the
        // custom_popup layout draws its own frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // The back button can dismiss this dialog, but touches outside it cannot.
        dialog.setCancelable(true);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.TV_message);
        tvTitle.setText(msg);

        RelativeLayout no = (RelativeLayout) dialog
                .findViewById(R.id.no);
        RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.yes);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // This one-second window is the same one the screen's buttons use, so a button tap
                // just before also blocks Yes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Payment_Place_Order(paymentAddedMethodNonce, NetAmount, cartid, String.valueOf(cartCount));
            }
        });

        // The nonce is not stored anywhere, so placing the order after No needs the drop-in flow
        // again.
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (activity.isNetworkAvailable()) {
                    mixpanelMethods.trackEventWithName("Signature Payment Cancelled", null);
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onResponseSuccess(int id, Object response) {
        String strResponse;
        Gson gson = new Gson();
        try {
            strResponse = response.toString();
            if (strResponse.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                if (loginFromOtherDevice(strResponse)) {
                    dialgueForLogout(context);
                } else {
                    if (id == REQ_CODE_CLIENTTOKEN) {
                        SignatureReviewClientTokenResp clintResponse = gson.fromJson(strResponse, SignatureReviewClientTokenResp.class);
                        // status is compared as a string, ignoring case, so "TRUE" also passes.
                        // Any other value, such as "false", shows the not-processed message.
                        if (clintResponse.status.equalsIgnoreCase("true")) {
                            DropInRequest dropInRequest = new DropInRequest()
                                    .clientToken(clintResponse.result.getClient_token());
                            // Request code 200 is the value onActivityResult checks to pick up the
                            // drop-in result.
                            startActivityForResult(dropInRequest.getIntent(activity), 200);
                        } else {
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A null response or a parse failure ends here with the generic message.
            e.printStackTrace();
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConnectionTimeout(int id, String Status_message, String webservicename, String request, String status) {

    }

    @Override
    public void onItemClick(SignatureReviewAddressResp.AddItem obj, BasSignatureReviewCardListingAdapter.BasSignatureReviewCartViewHolder holder, int pos, int parentPosition) {

    }
}

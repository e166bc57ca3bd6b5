/*
 * Shows organize subscription plans, runs the store purchase for the plan picked, and reports the
 * purchase to the server. When the view is created, the fragment binds its views, restores any
 * receipt saved for this user with type "org", builds the billing client and asks the server for
 * products. The product response fills the lists and price tiles and then requests the total
 * access and single sport options. A purchase then runs in order: a tile opens a confirm popup,
 * termSelected sets identifier, term and price, purchaseItem saves a cart on the server, the cart
 * response stores referenceId and queries SKU details, and that response opens the store flow. The
 * purchases listener then saves a receipt, acknowledges the purchase and calls the
 * create-subscription API. Fields such as orderId, identifier, term, price and referenceId are
 * shared between these asynchronous steps, and the saved receipt and cart-abandonment rows keep
 * them across sessions.
 */
package com.obbelia.ui.org;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.SubscriptionInfoItemAdapter;
import com.obbelia.database.CartAbdonmentVo;
import com.obbelia.database.SubscriptionReceipt;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.SubscriptionProductVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.opg.TransactionFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server replies arrive through onResponseSuccess and onConnectionTimeout; the home button arrives
 * through onHomeBackClick once onCreateView registers this fragment on the activity.
 */
public class OrganizeSubscriptionPlanFragment extends BaseFragment
        implements ParserCallbackInterface, OnHomeBackListener {
    /**
     * Passed to the base class as "fragmentTag" in onCreate and used as the log tag for purchase
     * messages.
     */
    private final String TAG = OrganizeSubscriptionPlanFragment.class.getSimpleName();
    private Bundle bundle;
    private Context context;
    /**
     * Cast from the attached context in onCreateView, so the host activity must be a
     * HomeLauncherActivity; otherwise the rest of that setup is skipped by the catch.
     */
    private HomeLauncherActivity activity;
    /**
     * These view fields are package-private so the view binder in this package can assign them and
     * clear them on unbind.
     */
    TextView tvOrgPrice;
    TextView tvAllSportPrice;
    TextView tvTotalAccessPrice;
    RelativeLayout singlePlayerLayout;
    RelativeLayout otherOptionsLayout;
    RelativeLayout lyt_first_month;
    RelativeLayout lyt_12_mnth;
    TextView txtPrice;
    TextView txtPrice_12_mnth;
    TextView txtRsSaving;
    TextView txtRsSaving_12_mnth;
    TextView txtPrice_12_Month;
    TextView txtPriceMonth;
    TextView restoreTransaction;

    /**
     * Each spinner's selection updates the matching selected id or term and its price label
     * through onItemSelected.
     */
    protected Spinner spinnerTotalAccessTerm;
    protected Spinner spinnerOrgTerm;
    protected Spinner spinnerSport;
    protected Spinner spinnerSportTerm;

    /**
     * Runs parallel to the sport spinner's names: spinner position i holds the sport whose id is
     * at index i here.
     */
    private List<String> allSportIdList;
    /**
     * The three product lists are created empty in onCreateView and only appended to by server
     * responses. Their order follows the order in the server arrays.
     */
    private List<SubscriptionProductVo> taProductList;
    private List<SubscriptionProductVo> orgSportList;
    private List<SubscriptionProductVo> singleSportList;
    /**
     * Each id and term pair is the key that the matching getXProductId method searches its list
     * with.
     */
    private String orgSelectedId, orgSelectedTerm;
    private String taSelectedId, taSelectedTerm;
    private String singleSportSelectedId, singleSportSelectedTerm;
    ImageView imgInfo;
    LinearLayout layoutMain;
    //pop up
    private PopupWindow popupWindow,popupWindowSubscription;
    private SrvEngine srvEngine;
    private ImageView imgClose,imgCloseSub;
    private RecyclerView recyclerviewPop;
    SubscriptionInfoItemAdapter subscriptionInfoItemAdapter;
    private String userId;
    /**
     * Screen size in pixels, read once in onCreateView and used to size and place both popups.
     */
    private int width, height;
    private RelativeLayout rl_confirm;
    TextView txt_body, txt_heading;
    private TextView txt_subheading, txt_infoheading, txt_plus;
    /**
     * Default shared preferences, holding the user id and the active subscription count sent with
     * the purchase analytics event.
     */
    SharedPreferences mSharedPreference;
    private FragmentManager fragmentManager;
    protected RelativeLayout layUSD;
    protected TextView txtUSD;

    //Mobile product API
    private static final int REQ_CODE_CREATE_SUBSCRIPTION = 131;
    /**
     * Request codes passed to the server engine and returned with each response, so
     * onResponseSuccess can tell which call a reply belongs to.
     */
    private static final int REQ_CODE_SAVE_CART = 133;
    private static final int REQ_CODE_ABANDONMENT = 134;
    private static final int GET_MOBILE_PRODUCTS = 135;
    private static final int GET_MOBILE_PRODUCTS_OPTIONS = 136;

    /**
     * Set only by the product lookups when a spinner's id and term match a product; the buy
     * buttons and price labels read them.
     */
    private SubscriptionProductVo selectedOrgItem;
    private SubscriptionProductVo selectedOptionsItem;
    private SubscriptionProductVo selectedTotalAccessItem;

    // google IAP
    private String orderId = null, purchaseDate = null, signature = null, purchaseState = null,
            referenceId = null, identifier = null, gProductId = null, selectedSport = null,
            price = null, subscriptionType = null, term = null, purchaseToken = null;
    /**
     * The sport name saved on receipts and sent in revenue tracking. It holds the last organize
     * product's name, the restored receipt's sport, or the "SPORT" argument.
     */
    private String subscriptionSport;
    private boolean autoRenwal;

    private BillingClient billingClient;

    static final int RC_REQUEST = 10001;
    /**
     * Local row for the purchase in progress; it is saved before the server call and deleted once
     * the server confirms the subscription.
     */
    private SubscriptionReceipt newReceipt;
    /**
     * Counts create-subscription retries. On the first failure 0 becomes 1 and a retry is
     * scheduled; on the second failure it is already 1, so only the message is shown.
     */
    private int tryCount = 0;
    private String heading, body;

    /**
     * Read from the "PUSH_YES" argument; 1 sends the back button to the dashboard, any other value
     * to the collection screen.
     */
    private int push_yes = 0;

    /**
     * Adds this fragment's tag to a new bundle for the base class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class gets this new bundle, holding only the tag, in place of any saved
        // instance state.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_org_subscription_plan, container, false);

        // Any failure in this setup is logged, and the method still continues to the USD label
        // below.
        try {
            // context is assigned in onAttach, which runs before onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, v);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Subscription");
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Registering this fragment on the activity sends home-back presses and results here
            // instead of to an earlier screen.
            activity.homeBackListener = this;
            activity.resultfragment = this;
            // New empty lists on each view creation, so responses for this view do not append to
            // products from an earlier one.
            taProductList = new ArrayList<>();
            singleSportList = new ArrayList<>();
            orgSportList = new ArrayList<>();
            srvEngine = new SrvEngine(context);
            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
            userId = mSharedPreference.getString("userId", null);
            // Sends abandonment rows left from earlier sessions before any new purchase starts.
            savePendingCartAbdonment();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Screen metrics come from the default display, not from this fragment's container.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;

            // Finds receipts saved for this user with type "org"; only the first one is restored
            // into the purchase fields.
            List<SubscriptionReceipt> transaction = SubscriptionReceipt.find(SubscriptionReceipt.class, "USER_ID= ? and subscription_type = ?", userId, "org");
            if (transaction.size() > 0) {
                //Old receipt
                newReceipt = transaction.get(0);
                // Restoring these fields lets the pending dialog and the restore control resend
                // the same purchase to the server.
                identifier = newReceipt.getProductIdForApi();
                gProductId = newReceipt.getgProductId();
                orderId = newReceipt.getOrderId();
                purchaseDate = newReceipt.getPurchaseDate();
                autoRenwal = newReceipt.getAutoRenwal();
                signature = newReceipt.getSignature();
                purchaseState = newReceipt.getPurchaseState();
                referenceId = newReceipt.getReferenceId();
                selectedSport = newReceipt.getSelectedSport();
                subscriptionSport = newReceipt.getSelectedSport();
                term = newReceipt.getTerm();
                price = newReceipt.getPrice();
                purchaseToken = newReceipt.getPurchaseToken();
                subscriptionType = newReceipt.getSubscriptionType();
            }

            // Arguments can be absent, in which case push_yes stays 0 and back goes to the
            // collection screen.
            bundle = getArguments();
            if (bundle != null) {
                push_yes = bundle.getInt("PUSH_YES");
            }

            //inAPP purchase
            setupIap();

            // Without a connection the plans are hidden and no product request is sent, so the
            // lists stay empty.
            if (isNetworkAvailable(context)) {
                layoutMain.setVisibility(View.VISIBLE);
                // The reply comes back as GET_MOBILE_PRODUCTS in onResponseSuccess, which fills
                // the organize tiles and then asks for the other options.
                srvEngine.getMobileProducts(context, true, this,
                        GET_MOBILE_PRODUCTS, "org", "1", null, null, null, null);
            } else {
                layoutMain.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }

            // A non-empty order id here can only come from the restored receipt, meaning an
            // earlier purchase was never confirmed by the server.
            if (orderId != null && orderId.length() > 0 && !orderId.equalsIgnoreCase("")) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Subscription")
                        .setMessage("Your " + term + " " + selectedSport + " subscription is pending, click OK to continue the subscription process.")
                        .setCancelable(false)
                        .setNegativeButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        // Sends the restored receipt's data to the server; a
                                        // successful reply deletes the receipt and opens the
                                        // transaction screen.
                                        srvEngine.createSubscrptionApi(context, true, OrganizeSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                                identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState,
                                                referenceId, purchaseToken);
                                    }
                                })
                        .setPositiveButton(
                                "CANCEL",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        // Cancel keeps the saved receipt, so the dialog appears
                                        // again next time, but takes the sport shown from the
                                        // "SPORT" argument.
                                        if (bundle != null) {
                                            selectedSport = bundle.getString("SPORT");
                                            subscriptionSport = bundle.getString("SPORT");
                                        }
                                    }
                                })
                        .create().show();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // These run outside the try, so they run even when setup failed, as long as view binding
        // itself succeeded.
        layUSD.setVisibility(View.VISIBLE);
        // Only the word USD is colored, through the font tag.
        txtUSD.setText(Html.fromHtml("All prices are in <font color='#fa891f'>USD</font>"));

        return v;
    }


    /**
     * Builds the billing client with a listener for purchase updates, then starts its connection.
     * The listener sends each successful purchase to handlePurchase and reports any other result
     * as cart abandonment.
     */
    private void setupIap() {
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, list) -> {
                    //if item newly purchased
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) {
                            handlePurchase(purchase);
                            Log.d(TAG, "Purchase successful.");
                        }
                    }
                    //if anything went wrong
                    else {
                        if (list != null) {
                            for (Purchase purchase : list) {
                            }
                        }
                        // Only user cancel, item unavailable and service disconnected get a
                        // message; other codes are reported with an empty one.
                        String errorMsg = "";
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            errorMsg = "Subscription cancel by user.";
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                            errorMsg = "Already subscribed with this Subscription.";
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                            errorMsg = "Unable to connect to Google Play Store.";
                        }
                        // The failure is reported for the referenceId of the last saved cart. When
                        // offline, the message is written onto that cart's local row instead, so
                        // savePendingCartAbdonment sends it later.
                        if (isNetworkAvailable(context)) {
                            srvEngine.saveCartAbandonment(context, true, this, REQ_CODE_ABANDONMENT, referenceId, errorMsg);
                        } else {
                            List<CartAbdonmentVo> transaction12 = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (transaction12.size() > 0) {
                                transaction12.get(0).setErrorMsg("Internet not available.");
                                transaction12.get(0).save();
                            }
                            Util.showToast(context, "No Internet Connection");
                        }
                    }
                })
                .enablePendingPurchases()
                .build();

        // Connecting is asynchronous; the restore path checks isReady before it queries purchases.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Only purchases in the PURCHASED state are handled; pending or other states leave all fields
     * and the stored receipt unchanged.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The order id falls back to the purchase token when the store gives none, so orderId
            // is never left at "0" here.
            orderId = "0";
            if (purchase.getOrderId() != null && !purchase.getOrderId().isEmpty()) {
                orderId = purchase.getOrderId();
            } else {
                orderId = purchase.getPurchaseToken();
            }
            signature = purchase.getSignature();
            autoRenwal = purchase.isAutoRenewing();
            purchaseState = "" + purchase.getPurchaseState();
            purchaseDate = Util.timeto(purchase.getPurchaseTime());
            purchaseToken = purchase.getPurchaseToken();

            // The receipt is saved before acknowledging and calling the server, so the purchase
            // survives if the app stops before the server confirms it.
            newReceipt = new SubscriptionReceipt();
            newReceipt.setOrderId(orderId);
            newReceipt.setPurchaseDate(purchaseDate);
            // The product, term, price, type and reference values come from fields set when the
            // plan was picked and the cart was saved, not from the Purchase.
            newReceipt.setProductIdForApi(identifier);
            newReceipt.setgProductId(gProductId);
            newReceipt.setSignature(signature);
            newReceipt.setAutoRenwal(autoRenwal);
            newReceipt.setPurchaseState(purchaseState);
            newReceipt.setReferenceId(referenceId);
            newReceipt.setSelectedSport(subscriptionSport);
            newReceipt.setTerm(term);
            newReceipt.setPrice(price);
            newReceipt.setSubscriptionType(subscriptionType);
            newReceipt.setUserId(userId);
            newReceipt.setPurchaseToken(purchaseToken);
            newReceipt.save();

            // A purchase that is already acknowledged gets no acknowledgement and no server call
            // here; its receipt is still saved.
            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                // The server is told about the subscription only after the store
                                // accepts the acknowledgement.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    if (isNetworkAvailable(context)) {
                                        showBaseLoader(false, "Loading please wait...");
                                        srvEngine.createSubscrptionApi(context, false, OrganizeSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                                identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState,
                                                referenceId, purchaseToken);
                                    } else {
                                        Util.showToast(context, "No Internet Connection");
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole fragment lifetime; views, dialogs, the server engine and the billing
        // client are all built from it.
        this.context = context;
    }

    /**
     * Handles every click bound by the view binder, branching on the view's id. Any exception is
     * logged, so a click with missing state does nothing visible.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnBuyOrganize:
                    // disableAllButton turns off restore until the next server response, or until
                    // purchaseItem finds no connection.
                    disableAllButton();
                    // selectedOrgItem is set only when the organize term spinner's selection
                    // matched a product.
                    identifier = selectedOrgItem.getIdentifier();
                    subscriptionType = "org";
                    // The stored term gets a suffix, so "12" becomes "12 Month". The price gets a
                    // dollar prefix, so "99.99" becomes "$99.99", which is removed again before
                    // revenue tracking.
                    term = selectedOrgItem.getTerm() + " Month";
                    price = "$" + selectedOrgItem.getPrice_tier();
                    if (identifier != null) {
                        purchaseItem(selectedOrgItem.getAndroid_product_id());
                    }
                    break;
                case R.id.btnSingleSport:
                    // Switching layouts also sends any stored abandonment rows.
                    savePendingCartAbdonment();
                    singlePlayerLayout.setVisibility(View.VISIBLE);
                    otherOptionsLayout.setVisibility(View.GONE);
                    break;
                case R.id.tvOtherOptions:
                    savePendingCartAbdonment();
                    singlePlayerLayout.setVisibility(View.GONE);
                    otherOptionsLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnBuySport:
                    disableAllButton();
                    identifier = selectedOptionsItem.getIdentifier();
                    // This subscription type is what the receipt and the transaction screen record
                    // for single sport purchases.
                    subscriptionType = "Single sport";
                    term = selectedOptionsItem.getTerm() + " Month";
                    price = "$" + selectedOptionsItem.getPrice_tier();
                    if (identifier != null) {
                        purchaseItem(selectedOptionsItem.getAndroid_product_id());
                    }
                    break;
                case R.id.btnBuyTotalAccess:
                    disableAllButton();
                    identifier = selectedTotalAccessItem.getIdentifier();
                    subscriptionType = "total access";
                    term = selectedTotalAccessItem.getTerm() + " Month";
                    price = "$" + selectedTotalAccessItem.getPrice_tier();
                    if (identifier != null) {
                        purchaseItem(selectedTotalAccessItem.getAndroid_product_id());
                    }
                    break;
                // The info popup shows the features and label of the first organize product, and
                // only once products have loaded.
                case R.id.imgInfo:
                    if (orgSportList.size() > 0) {
                        showPopUp(view, orgSportList.get(0).getFeatures(), orgSportList.get(0).getDesc_label());
                    }
                    break;
                case R.id.btnBack:
                    // Both branches pop the back stack first, then replace the container without
                    // adding to the back stack.
                    if (push_yes == 1) {
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                                new DashboardFragment()).commit();
                    } else {
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                                new AllCollectionFragment()).commit();
                    }
                    break;
                // The 12-month tile confirms organize product index 1; confirming calls
                // termSelected with 1 and that index.
                case R.id.lyt_12_mnth:
                    disableAllButton();
                    heading = "You are being charged for Organise subscription for 12-month at price of " + orgSportList.get(1).getPrice_tier() + " USD";
                    body = "";
                    // The root view of the restore control serves only as the anchor for showing
                    // the popup.
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 1);
                    break;
                // The first-month tile confirms organize product index 0.
                case R.id.lyt_first_month:
                    disableAllButton();
                    heading = "You are charged for Organise subscription for 1-month at price of " + orgSportList.get(0).getPrice_tier() + " USD";
                    body = "";
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 0);
                    break;
                case R.id.restoreTransaction:
                    savePendingCartAbdonment();
                    // A stored order id other than "0" is resent straight to the server without
                    // asking the store.
                    if (orderId != null && !orderId.equalsIgnoreCase("0")) {
                        if (isNetworkAvailable(context)) {
                            srvEngine.createSubscrptionApi(context, true, this, REQ_CODE_CREATE_SUBSCRIPTION, identifier,
                                    gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                        } else {
                            Util.showToast(context, "No Internet Connection");
                        }
                    } else {
                        if (billingClient.isReady()) {
                            showBaseLoader(false, "Restoring the transaction");
                            // Reads the subscription purchases the store client already knows
                            // about, in one call.
                            Purchase.PurchasesResult storeItems = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                            // With no purchases the message is shown here, and the loop below runs
                            // zero times.
                            if (storeItems.getPurchasesList().size() == 0) {
                                hideBaseLoader();
                                dialgueWithButton(context, "No transaction for restore!");
                            }
                            for (Purchase purchase : storeItems.getPurchasesList()) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    if (orgSportList.size() > 0) {
                                        for (int i = 0; i < orgSportList.size(); i++) {
                                            // A purchase is restored only when its first SKU
                                            // equals the store product id of one of the organize
                                            // products.
                                            if (orgSportList.get(i).getAndroid_product_id().equals(purchase.getSkus().get(0))) {
                                                gProductId = purchase.getSkus().get(0);
                                                identifier = orgSportList.get(i).getIdentifier();
                                                // Only unacknowledged purchases are restored through
                                                // acknowledgement and the server; an acknowledged
                                                // one shows the no-transaction message.
                                                if (!purchase.isAcknowledged()) {

                                                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                            AcknowledgePurchaseParams.newBuilder()
                                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                                    .build();
                                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                                            new AcknowledgePurchaseResponseListener() {
                                                                @Override
                                                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                                    hideBaseLoader();
                                                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                                        // Same field and receipt filling as handlePurchase,
                                                                        // using the matched product's identifier and store
                                                                        // id.
                                                                        orderId = "0";
                                                                        if (purchase.getOrderId() != null && !purchase.getOrderId().isEmpty()) {
                                                                            orderId = purchase.getOrderId();
                                                                        } else {
                                                                            orderId = purchase.getPurchaseToken();
                                                                        }
                                                                        signature = purchase.getSignature();
                                                                        autoRenwal = purchase.isAutoRenewing();
                                                                        purchaseState = "" + purchase.getPurchaseState();
                                                                        purchaseDate = Util.timeto(purchase.getPurchaseTime());
                                                                        purchaseToken = purchase.getPurchaseToken();

                                                                        newReceipt = new SubscriptionReceipt();
                                                                        newReceipt.setOrderId(orderId);
                                                                        newReceipt.setPurchaseDate(purchaseDate);
                                                                        newReceipt.setProductIdForApi(identifier);
                                                                        newReceipt.setgProductId(gProductId);
                                                                        newReceipt.setSignature(signature);
                                                                        newReceipt.setAutoRenwal(autoRenwal);
                                                                        newReceipt.setPurchaseState(purchaseState);
                                                                        newReceipt.setReferenceId(referenceId);
                                                                        newReceipt.setSelectedSport(subscriptionSport);
                                                                        newReceipt.setTerm(term);
                                                                        newReceipt.setPrice(price);
                                                                        newReceipt.setSubscriptionType(subscriptionType);
                                                                        newReceipt.setUserId(userId);
                                                                        newReceipt.setPurchaseToken(purchaseToken);
                                                                        newReceipt.save();
                                                                        if (isNetworkAvailable(context)) {
                                                                            showBaseLoader(false, "Loading please wait...");
                                                                            srvEngine.createSubscrptionApi(context, false, OrganizeSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                                                                    identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState,
                                                                                    referenceId, purchaseToken);
                                                                        } else {
                                                                            Util.showToast(context, "No Internet Connection");
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                } else {
                                                    hideBaseLoader();
                                                    dialgueWithButton(context, "No transaction for restore!");
                                                }
                                            }
                                        }
                                    } else {
                                        // Reached when a purchase exists but organize products
                                        // have not loaded.
                                        hideBaseLoader();
                                        dialgueWithButton(context, "No transaction for restore!");
                                    }
                                } else {
                                    hideBaseLoader();
                                    dialgueWithButton(context, "No transaction for restore!");
                                }
                            }
                        } else {
                            hideBaseLoader();
                            dialgueWithButton(context, "No transaction for restore!");
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Returns the store id of the first single sport product matching both the selected sport id
     * and term, and stores that product as selectedOptionsItem. Returns "" when none match and
     * leaves selectedOptionsItem unchanged.
     */
    private String getSingleSportProductId() {
        for (SubscriptionProductVo vo : singleSportList) {
            // Comparisons are case-insensitive and run on the product's values, so a null selected
            // id or term simply matches nothing.
            if (vo.getSport_id().equalsIgnoreCase(singleSportSelectedId) && vo.getTerm().equalsIgnoreCase(singleSportSelectedTerm)) {
                selectedOptionsItem = vo;
                return vo.getAndroid_product_id();
            }
        }
        return "";
    }

    private String getTotalAccessProductId() {
        for (SubscriptionProductVo vo : taProductList) {
            // Total access products are matched by product id, not sport id.
            if (vo.getProduct_id().equalsIgnoreCase(taSelectedId) && vo.getTerm().equalsIgnoreCase(taSelectedTerm)) {
                selectedTotalAccessItem = vo;
                return vo.getAndroid_product_id();
            }
        }
        return "";
    }

    private String getOrgProductId() {
        for (SubscriptionProductVo vo : orgSportList) {
            // Organize products are matched by product id and term, like total access.
            if (vo.getProduct_id().equalsIgnoreCase(orgSelectedId) && vo.getTerm().equalsIgnoreCase(orgSelectedTerm)) {
                selectedOrgItem = vo;
                return vo.getAndroid_product_id();
            }
        }
        return "";
    }

    /**
     * Resends every stored abandonment row, whoever it belongs to. Rows are removed only when the
     * abandonment response returns their reference id, so offline rows stay for a later call.
     */
    private void savePendingCartAbdonment() {
        List<CartAbdonmentVo> transaction = CartAbdonmentVo.listAll(CartAbdonmentVo.class);
        if (transaction.size() > 0) {
            if (isNetworkAvailable(context)) {
                for (CartAbdonmentVo vo : transaction) {
                    String errorMsg = vo.getErrorMsg();
                    srvEngine.saveCartAbandonment(context, true, this, REQ_CODE_ABANDONMENT, vo.getReferenceId(), errorMsg);
                }
            } else {
                Util.showToast(context, "No Internet Connection");
            }

        }
    }

    private void disableAllButton() {
        restoreTransaction.setEnabled(false);
        // Disabling also sends pending abandonment rows before a new purchase begins.
        savePendingCartAbdonment();
    }

    private void enableAllButton() {
        restoreTransaction.setEnabled(true);
    }

    /**
     * Records the store product id and asks the server to save a cart for identifier. The store
     * flow starts only after the cart response arrives.
     */
    private void purchaseItem(String productId) {
        try {
            if (isNetworkAvailable(context)) {
                BeckettCustomLog.error("Product details ", productId + "," + identifier);
                gProductId = productId;
                srvEngine.saveAppCart(context, true, this, REQ_CODE_SAVE_CART, identifier);
            } else {
                // Offline, restore is enabled again right away, because no response will arrive to
                // enable it.
                enableAllButton();
                Util.showToast(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // Restore is enabled again on every response, whatever its request or result.
        enableAllButton();
        try {
            String data = result.toString();
            // A reply of "Error" only hides the loader, so the step that sent the request ends
            // there.
            if (data.equalsIgnoreCase("Error")) {
                hideBaseLoader();
            } else if (loginFromOtherDevice(result.toString())) {
                dialgueForLogout(context);
            } else {
                Gson gson = new Gson();
                // The common response supplies status and message; request-specific data is read
                // from "result" with JSONObject.
                CommonResponseVo vo = gson.fromJson(data, CommonResponseVo.class);
                switch (requestCode) {
                    case REQ_CODE_CREATE_SUBSCRIPTION:
                        if ("true".equalsIgnoreCase(vo.getStatus())) {
                            hideBaseLoader();
                            // The dollar sign is removed before parsing, so "$99.99" is tracked as
                            // 99.99.
                            mixpanelMethods.trackRevenue("Beckett - (" + subscriptionSport + ") " + term + " Subscription", Double.parseDouble(price.replace("$", "")));
                            TransactionFragment fragment = new TransactionFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("TERM", term);
                            bundle.putString("SPORT", subscriptionSport);
                            bundle.putString("PRODUCT_ID", identifier);
                            bundle.putString("PRICE", price);
                            bundle.putString("SUBCRIPTION_TYPE", subscriptionType);
                            bundle.putString("PURCHASE_TIME", purchaseDate);
                            bundle.putString("PURCHASE_TOKEN", purchaseToken);
                            JSONObject result12 = new JSONObject(data);
                            // ORDER_ID is the server's order id from the reply, while
                            // TRANSACTION_ID is the store order id or purchase token kept in
                            // orderId.
                            bundle.putString("ORDER_ID", result12.getJSONObject("result").getString("order_id"));
                            bundle.putString("TRANSACTION_ID", orderId);

                            fragment.setArguments(bundle);
                            // Resetting to "0" makes restore query the store next time, and
                            // deleting the receipt stops the pending dialog on the next open.
                            orderId = "0";
                            newReceipt.delete();
                            // The purchase finished, so the abandonment row for this cart is
                            // removed and will not be reported.
                            List<CartAbdonmentVo> transaction = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (transaction.size() > 0) {
                                CartAbdonmentVo.delete(transaction.get(0));
                            }

                            fragmentManager
                                    .beginTransaction().replace(
                                    R.id.homeFragmentContainer, fragment).addToBackStack(null)
                                    .commit();
                        } else {
                            // The first failure schedules one retry in ten seconds; a failure
                            // after that retry shows the message and stops.
                            if (tryCount == 1) {
                                hideBaseLoader();
                                Util.showToast(context, vo.getMsg());
                            } else {
                                tryCount = tryCount + 1;
                                retryThread();
                                Util.showToast(context, vo.getMsg());
                            }
                        }
                        break;
                    case REQ_CODE_SAVE_CART:
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject result1 = new JSONObject(data);
                            // This reference id ties together the saved cart, its abandonment row
                            // and the receipt saved after purchase.
                            referenceId = result1.getJSONObject("result").getString("reference_id");
                            CartAbdonmentVo cartAbdonmentVo = new CartAbdonmentVo();
                            // The row assumes a cancel by default: a finished purchase deletes it,
                            // and a failed flow sends it with the actual message.
                            cartAbdonmentVo.setErrorMsg("Subscription cancel by user.");
                            cartAbdonmentVo.setReferenceId(referenceId);
                            cartAbdonmentVo.setUserId(userId);
                            cartAbdonmentVo.save();
                            if (isNetworkAvailable(context)) {
                                try {
                                    // Only gProductId, stored by purchaseItem, is queried, so at
                                    // most that one product's details come back.
                                    List<String> skuList = new ArrayList<String>();
                                    skuList.clear();
                                    skuList.add(gProductId);
                                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                                    getDetail(params);
                                } catch (Exception e) {
                                    BeckettCustomLog.error(e);
                                    dialgueWithButton(context, "Billing service not available.");
                                }
                            } else {
                                dialgueWithButton(context, "Internet not available.");
                            }
                        }
                        break;
                    case REQ_CODE_ABANDONMENT:
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject result13 = new JSONObject(data);
                            // The server returns the reference id it processed, and the matching
                            // local row is deleted.
                            referenceId = result13.getJSONObject("result").getString("reference_id");
                            List<CartAbdonmentVo> transaction = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (transaction.size() > 0) {
                                CartAbdonmentVo.delete(transaction.get(0));
                            }
                        }
                        break;
                    case GET_MOBILE_PRODUCTS:
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject result14 = new JSONObject(data);
                            // Organize products are read from the "organize_access" array and
                            // appended in server order.
                            JSONArray jsonArray = result14.getJSONObject("result").getJSONArray("organize_access");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject resultItem = jsonArray.getJSONObject(i);
                                    SubscriptionProductVo productVo = gson.fromJson(resultItem.toString(), SubscriptionProductVo.class);

                                    orgSportList.add(productVo);
                                    // After the loop this holds the last organize product's name.
                                    subscriptionSport = productVo.getProduct_name();
                                }
                                // Tiles and the term list are filled only when at least one
                                // organize product arrived.
                                tabChange();
                                setOrgSpinnerData();
                            }
                            // The options request goes out only after a successful organize reply,
                            // even when that reply had no products.
                            srvEngine.getMobileProductsOptions(context, true, this, GET_MOBILE_PRODUCTS_OPTIONS);
                        }
                        break;
                    case GET_MOBILE_PRODUCTS_OPTIONS:
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject result15 = new JSONObject(data);
                            JSONObject resultObject = result15.getJSONObject("result");
                            // Both arrays must exist in the result; if either is missing the parse
                            // fails and is logged.
                            JSONArray jsonArrayTotal = resultObject.getJSONArray("total_access");
                            JSONArray jsonArraySingle = resultObject.getJSONArray("single_sports");
                            if (jsonArrayTotal.length() > 0) {
                                for (int i = 0; i < jsonArrayTotal.length(); i++) {
                                    JSONObject resultItem = jsonArrayTotal.getJSONObject(i);
                                    SubscriptionProductVo productVo = gson.fromJson(resultItem.toString(), SubscriptionProductVo.class);

                                    taProductList.add(productVo);
                                }
                                setTotalAccessSpinnerData();
                            }
                            if (jsonArraySingle.length() > 0) {
                                for (int i = 0; i < jsonArraySingle.length(); i++) {
                                    JSONObject resultItem = jsonArraySingle.getJSONObject(i);
                                    SubscriptionProductVo productVo = gson.fromJson(resultItem.toString(), SubscriptionProductVo.class);
                                    singleSportList.add(productVo);
                                }
                                setSingleSportSpinnerData();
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
     * Opens the store purchase screen for one product; the result comes later through the
     * purchases listener set in setupIap.
     */
    private void launchedBillingFlow(SkuDetails skuDetails) {
        try {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            BillingResult responseCode = billingClient.launchBillingFlow(getActivity(), billingFlowParams);
            int launchBillingFlowResponseCode = responseCode.getResponseCode();
        } catch (Exception e) {

        }
    }

    private void getDetail(SkuDetailsParams.Builder params) {
        // Asynchronous; each product returned opens the purchase flow, and one product is asked
        // for, so normally one flow opens.
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (skuDetailsList != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                launchedBillingFlow(skuDetails);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the sport spinner with one entry per distinct sport id, keeping names and ids in the
     * same order.
     */
    private void setSingleSportSpinnerData() {
        List<String> nameList = new ArrayList<>();
        allSportIdList = new ArrayList<>();
        if (singleSportList.size() > 0) {
            for (SubscriptionProductVo vo : singleSportList) {
                // Products for sports A(1), A(12) and B(1) give names [A, B] and ids [A, B], so
                // position 1 maps to sport B.
                if (!allSportIdList.contains(vo.getSport_id())) {
                    nameList.add(vo.getSport());
                    allSportIdList.add(vo.getSport_id());
                }
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, R.id.tvCustom, nameList) {
                @Override
                public boolean isEnabled(int position) {
                    // Every row can be selected.
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }
            };
            // Setting the adapter lets the spinner select its first row, which runs onItemSelected
            // and fills the sport term spinner.
            spinnerSport.setAdapter(dataAdapter);
        }
    }

    /**
     * After the loop the selected id is the last product's id, and only that product's terms are
     * offered.
     */
    private void setTotalAccessSpinnerData() {
        if (taProductList.size() > 0) {
            for (SubscriptionProductVo vo : taProductList) {
                taSelectedId = vo.getProduct_id();
            }
            setTotalAccessTermList(taSelectedId);
        }
    }

    /**
     * As with total access, the last organize product's id picks which terms appear.
     */
    private void setOrgSpinnerData() {
        if (orgSportList.size() > 0) {
            for (SubscriptionProductVo vo : orgSportList) {
               orgSelectedId = vo.getProduct_id();
            }
            setOrgTermList(orgSelectedId);
        }
    }

    /**
     * Lists the terms of every total access product with this id; the spinner's first selection
     * then sets the term and price.
     */
    private void setTotalAccessTermList(String selectedId) {
        List<String> nameList = new ArrayList<>();
        if (taProductList.size() > 0) {
            for (SubscriptionProductVo vo : taProductList) {
                if (selectedId.equalsIgnoreCase(vo.getProduct_id())) {
                    nameList.add(vo.getTerm());
                }
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, R.id.tvCustom, nameList) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }
            };

            spinnerTotalAccessTerm.setAdapter(dataAdapter);
        }
    }

    /**
     * Lists the terms for the organize product id; selecting one updates selectedOrgItem and the
     * organize price label.
     */
    private void setOrgTermList(String selectedId) {
        List<String> nameList = new ArrayList<>();
        if (orgSportList.size() > 0) {
            for (SubscriptionProductVo vo : orgSportList) {
                if (selectedId.equalsIgnoreCase(vo.getProduct_id())) {
                    nameList.add(vo.getTerm());
                }
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, R.id.tvCustom, nameList) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }
            };
            spinnerOrgTerm.setAdapter(dataAdapter);
        }
    }

    /**
     * Saves the current purchase fields as a receipt when none is held, so the next open of this
     * screen offers to resend them.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String message, String message1, final String tagName, String message2) {
        enableAllButton();
        if (newReceipt == null) {
            newReceipt = new SubscriptionReceipt();
            newReceipt.setOrderId(orderId);
            newReceipt.setPurchaseDate(purchaseDate);
            newReceipt.setProductIdForApi(identifier);
            newReceipt.setgProductId(gProductId);
            newReceipt.setSignature(signature);
            newReceipt.setAutoRenwal(autoRenwal);
            newReceipt.setPurchaseState(purchaseState);
            newReceipt.setReferenceId(referenceId);
            newReceipt.setSelectedSport(subscriptionSport);
            newReceipt.setTerm(term);
            newReceipt.setPrice(price);
            newReceipt.setSubscriptionType(subscriptionType);
            newReceipt.setUserId(userId);
            newReceipt.setPurchaseToken(purchaseToken);
            newReceipt.save();
        }
        hideBaseLoader();
        // The message is shown whichever request timed out.
        dialgueWithButton(context, "Server is busy please try later!");

    }

    /**
     * Sends the stored purchase to create-subscription again after ten seconds (10 * 1000 ms).
     */
    private void retryThread() {
        // Handlers made with no arguments use the looper of the thread that calls this method, so
        // the delayed task and the API call run on that thread.
        final Handler mHandler = new Handler();
        Handler handler = new Handler();

        final Runnable runnable = new Runnable() {
            public void run() {

                new Thread() {
                    public void run() {

                        // The background thread only posts back; the server call itself runs
                        // through mHandler.
                        mHandler.post(new Runnable() {
                            public void run() {
                                srvEngine.createSubscrptionApi(context, false, OrganizeSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                        identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState,
                                        referenceId, purchaseToken);
                            }
                        });

                    }

                }.start();
            }
        };

        handler.postDelayed(runnable, 10 * 1000);
    }

    @Override
    public void onHomeBackClick() {
        // Goes to the dashboard without adding to the back stack, so back does not return here.
        fragmentManager
                .beginTransaction().replace(
                R.id.homeFragmentContainer, new DashboardFragment()).commit();
    }

    /**
     * Spinner selections are handled by branching on the parent's id; exceptions, such as a lookup
     * that never set its item, are logged.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.spinnerSport:
                    // The position maps into allSportIdList, and the term list is rebuilt for that
                    // sport.
                    singleSportSelectedId = allSportIdList.get(spinnerSport.getSelectedItemPosition());
                    setAllSportTermList(singleSportSelectedId);
                    // The lookup still uses the previous term here; the rebuilt term spinner's
                    // selection runs it again with the new term.
                    getSingleSportProductId();
                    tvAllSportPrice.setText("$" + selectedOptionsItem.getPrice_tier());
                    break;
                case R.id.spinnerSportTerm:
                    // The spinner shows the terms themselves, so the selected item's text is the
                    // term to match.
                    singleSportSelectedTerm = spinnerSportTerm.getSelectedItem().toString();
                    getSingleSportProductId();
                    tvAllSportPrice.setText("$" + selectedOptionsItem.getPrice_tier());
                    break;
                case R.id.spinnerTotalAccessTerm:
                    taSelectedTerm = spinnerTotalAccessTerm.getSelectedItem().toString();
                    getTotalAccessProductId();
                    tvTotalAccessPrice.setText("$" + selectedTotalAccessItem.getPrice_tier());
                    break;
                case R.id.spinnerOrgTerm:
                    orgSelectedTerm = spinnerOrgTerm.getSelectedItem().toString();
                    getOrgProductId();
                    tvOrgPrice.setText("$" + selectedOrgItem.getPrice_tier());
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Lists the terms for one sport id in product order; its selection drives the single sport
     * price.
     */
    private void setAllSportTermList(String selectedId) {
        List<String> nameList = new ArrayList<>();
        if (singleSportList.size() > 0) {
            for (SubscriptionProductVo vo : singleSportList) {
                if (selectedId.equalsIgnoreCase(vo.getSport_id())) {
                    nameList.add(vo.getTerm());
                }
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, R.id.tvCustom, nameList) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }
            };

            spinnerSportTerm.setAdapter(dataAdapter);
        }
    }


    /**
     * Acts only when i is 1. position indexes orgSportList and sets the purchase fields that
     * purchaseItem and later steps read.
     */
    private void termSelected(int i, int position) {
        if (i == 1) {
            identifier = orgSportList.get(position).getIdentifier();
            subscriptionType = "org";
            term = orgSportList.get(position).getTerm() + " Month";
            price = "$" + orgSportList.get(position).getPrice_tier();
            if (identifier != null) {
                purchaseItem(orgSportList.get(position).getAndroid_product_id());
            }
            // Sends a purchase-option event with the chosen product's details and the active
            // subscription count from preferences.
            mixpanelMethods.trackPurchaseOptionSelected(orgSportList.get(position).getAndroid_product_id(), orgSportList.get(position).getAuto_renew(), orgSportList.get(position).getId(),
                    identifier, price, orgSportList.get(position).getProduct_id(), orgSportList.get(position).getProduct_name(), orgSportList.get(position).getSport(), orgSportList.get(position).getSport_id(), orgSportList.get(position).getTerm(), mSharedPreference.getString("TOTAL_ACTIVE_SUBSCRIPTION", null));
        }
    }

    /**
     * Fills the first-month and 12-month tiles. Prices come from indexes 0 and 1, whatever i is,
     * so index 0 must be the 1-month product and index 1 the 12-month one.
     */
    private void tabChange() {
        for (int i = 0; i < orgSportList.size(); i++) {
            if (orgSportList.get(i).getTerm().equalsIgnoreCase("1")) {
                // price is overwritten here too, and ends as the last tile filled; a later plan
                // choice sets it again.
                price = "$" + orgSportList.get(0).getPrice_tier();
                txtPrice.setText(price);
                txtPriceMonth.setVisibility(View.INVISIBLE);
                txtRsSaving.setVisibility(View.INVISIBLE);
            } else if (orgSportList.get(i).getTerm().equalsIgnoreCase("12")) {
                price = "$" + orgSportList.get(1).getPrice_tier();
                txtPrice_12_mnth.setText(price);
                txtPrice_12_Month.setText("$" + getPricePerMonth(12, orgSportList.get(1).getPrice_tier()) + "/month");
                // With 9.99 a month and 99.99 a year: 12 × 9.99 = 119.88, saving 19.89, or 16.59%,
                // shown as "16% Off"; per month 99.99 / 12 gives "8.33".
                txtRsSaving_12_mnth.setText(getSaving(12, orgSportList.get(0).getPrice_tier(), orgSportList.get(1).getPrice_tier()) + "% Off");
            }
        }
    }

    /**
     * Percent saved by the multi-month price compared with paying month by month; the fraction is
     * cut off, not rounded. Non-numeric prices throw NumberFormatException.
     */
    private String getSaving(int month, String firstMonth, String selectedMonth) {
        double maxMonthValue = month * Double.parseDouble(firstMonth);
        double deverenceValue = maxMonthValue - Double.parseDouble(selectedMonth);
        double ratio = (deverenceValue / maxMonthValue) * 100;
        return new Double(ratio).intValue() + "";
    }

    /**
     * Divides the total by the month count and formats with two decimals in the default locale, so
     * the separator can be a comma.
     */
    private String getPricePerMonth(int month, String yearPrice) {
        double pper1mnth = Double.parseDouble(yearPrice) / month;
        return String.format("%.2f", pper1mnth);
    }

    /**
     * Shows the features popup for the given list and heading. It reuses the shared popupWindow
     * field, which the close icon dismisses.
     */
    private void showPopUp(View view, List<SubscriptionProductVo.SubFeatureResponseVo> featurelist, String headingContent) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_up, null);
        txt_subheading = (TextView) customView.findViewById(R.id.txt_subheading);
        txt_plus = (TextView) customView.findViewById(R.id.txt_plus);
        txt_subheading.setVisibility(View.GONE);
        txt_plus.setVisibility(View.GONE);
        recyclerviewPop = (RecyclerView) customView.findViewById(R.id.recyclerviewPop);
        txt_infoheading = (TextView) customView.findViewById(R.id.txt_infoheading);
        imgCloseSub = (ImageView) customView.findViewById(R.id.imgCloseSub);
        txt_infoheading.setText(headingContent);

        subscriptionInfoItemAdapter = new SubscriptionInfoItemAdapter(featurelist);
        recyclerviewPop.setAdapter(subscriptionInfoItemAdapter);
        RecyclerView.LayoutManager recentlyLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        recyclerviewPop.setLayoutManager(recentlyLayoutManager);

        // An 800-pixel screen uses a fixed 300 margin; otherwise integer math removes 10/32 of the
        // height, for example 1920 − 600 = 1320.
        if (height == 800) {
            popupWindow = new PopupWindow(customView, width - 2, height - 300);
        } else {
            popupWindow = new PopupWindow(customView, width - 2, height - height * 10 / 32);
        }
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_boundry_round_corner_organise));
        // Focusable so the popup receives touches and the back key; outside touches do not dismiss
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        // locateView shows the popup; computing the rectangle does not affect where it appears.
        locateView(view);

        imgCloseSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shows the purchase confirmation for organize product index i; confirming dismisses it and
     * starts that purchase through termSelected.
     */
    private void showPopUpForSubscription(View view, String heading, String body, int i) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_up_subscription, null);
        imgClose = (ImageView) customView.findViewById(R.id.imgClose);
        rl_confirm = (RelativeLayout) customView.findViewById(R.id.rl_confirm);
        txt_body = (TextView) customView.findViewById(R.id.txt_body);
        txt_heading = (TextView) customView.findViewById(R.id.txt_heading);

        txt_heading.setText(heading);
        // The body shown always comes from the string resource, and LinkMovementMethod makes its
        // links tappable.
        txt_body.setText(getResources().getString(R.string.popup_sub_body));
        txt_body.setMovementMethod(LinkMovementMethod.getInstance());

        if (height == 800) {
            popupWindowSubscription = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, height - 200);
        } else {
            // Otherwise 13/64 of the height is removed with integer math, for example 1920 − 390 =
            // 1530.
            popupWindowSubscription = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, height - height * 13 / 64);
        }
        popupWindowSubscription.setTouchable(true);
        popupWindowSubscription.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_boundry_round_corner_organise));
        popupWindowSubscription.setFocusable(true);
        popupWindowSubscription.setOutsideTouchable(false);

        locateViewSubscription(view);

        rl_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSubscription != null) {
                    if (popupWindowSubscription.isShowing()) {
                        popupWindowSubscription.dismiss();
                    }
                }
                // Runs even if the popup was already dismissed, so confirming always starts the
                // purchase.
                termSelected(1, i);

            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSubscription != null) {
                    if (popupWindowSubscription.isShowing()) {
                        popupWindowSubscription.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Shows the confirmation popup at the bottom of the window holding v and returns v's screen
     * rectangle. Returns null without showing when v is null or its location cannot be read.
     */
    public Rect locateViewSubscription(View v) {
        int[] loc_int = new int[2];

        if (v == null)
            return null;

        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }

        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        // The popup is anchored to the bottom of the window, not positioned from the computed
        // rectangle.
        popupWindowSubscription.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        return location;
    }

    /**
     * Shows the features popup at the bottom with a vertical offset of 90 pixels on 800-pixel
     * screens and 120 otherwise. Returns v's screen rectangle, or null without showing.
     */
    public Rect locateView(View v) {
        int[] loc_int = new int[2];

        if (v == null)
            return null;

        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }

        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        if (height == 800) {
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 90);
        } else {
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 120);
        }

        return location;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The billing connection is closed only when ready; errors, such as a client that was
        // never built, are printed rather than thrown.
        super.onDestroy();
        try {
            if (billingClient.isReady()){
                billingClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

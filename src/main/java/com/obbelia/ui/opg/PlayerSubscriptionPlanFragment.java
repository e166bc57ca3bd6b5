/*
 * Lets the user buy a subscription through the Play Billing library and registers each purchase
 * with the app's server through SrvEngine. A buy action stores the chosen product's identifier,
 * term, price and store SKU in fields and asks the server to save a cart. When that reply arrives,
 * the SKU's details are fetched and the billing flow is launched; the billing listener
 * acknowledges the purchase, saves it as a SubscriptionReceipt and submits it, and a successful
 * submit opens TransactionFragment. Server replies come back through onResponseSuccess keyed by
 * request code, or through onConnectionTimeout, and all steps share the purchase fields. A stored
 * receipt reloaded in onCreateView lets an unfinished submission be resumed, and locally stored
 * cart-abandonment records are sent whenever savePendingCartAbdonment runs.
 */
package com.obbelia.ui.opg;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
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
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the server callback interface so SrvEngine can deliver replies here, and the
 * home-back listener so the activity routes its back button to onHomeBackClick.
 */
public class PlayerSubscriptionPlanFragment extends BaseFragment implements
        ParserCallbackInterface, Serializable, OnHomeBackListener {
    /**
     * The view fields from here through totalAccessLayout are filled by the generated view binder
     * in onCreateView; before that they are null.
     */
    TextView tvSingelPlayer;
    TextView tvPlayerPrice;
    TextView tvAllSportPrice;
    TextView tvTotalAccessPrice;
    RelativeLayout singlePlayerLayout;
    RelativeLayout otherOptionsLayout;
    TextView restoreTransaction;
    RelativeLayout lyt_first_month;
    RelativeLayout lyt_third_mnth;
    RelativeLayout lyt_six_mnth;
    RelativeLayout lyt_12_mnth;
    TextView txtPrice;
    TextView txtPrice_third_mnth;
    TextView txtPrice_six_mnth;
    TextView txtPrice_12_mnth;
    TextView txt_totalaccess;
    TextView txtRsSaving;
    TextView txtRsSaving_third_mnth;
    TextView txtRsSaving_six_mnth;
    TextView txtRsSaving_12_mnth;
    TextView txtPriceMonth;
    TextView txtPrice_3_Month;
    TextView txtPrice_6_Month;
    TextView txtPrice_12_Month;
    RelativeLayout totalAccessLayout;
    /**
     * Also passed to the base fragment as "fragmentTag" in onCreate.
     */
    private final String TAG = PlayerSubscriptionPlanFragment.class.getSimpleName();
    /**
     * Set in onAttach and read by nearly every method. onCreateView casts it to
     * HomeLauncherActivity, so the fragment only works when that activity hosts it.
     */
    private Context context;
    private HomeLauncherActivity activity;
    private Bundle bundle;
    private String sportName;
    private String playerId;
    private String playerName;
    /**
     * identifier, subscriptionType, term and price describe the product being bought. The buy
     * actions set them, receipts and server calls copy them, and a reloaded receipt restores them.
     */
    private String identifier;
    private String subscriptionType;
    private String term;
    private String price;
    /**
     * Total-access products. tabChange and the duration rows read positions 0 to 3 as the 1-, 3-,
     * 6- and 12-month plans, so the server list must keep that order.
     */
    private List<SubscriptionProductVo> taProductList;
    private List<SubscriptionProductVo> singleSportList;
    SharedPreferences mSharedPreference;
    private FragmentManager fragmentManager;
    private String selectedSport;
    private String subscriptionSport;
    private String body;
    private String heading;
    private TextView txt_infoheading;
    private SubscriptionReceipt newReceipt;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowSubscription;
    private RecyclerView recyclerviewPop;
    /**
     * Sport ids in the same order as the sport spinner's entries, so a spinner position indexes
     * straight into it.
     */
    private List<String> allSportIdList;
    SubscriptionInfoItemAdapter subscriptionInfoItemAdapter;
    private SrvEngine srvEngine;
    private int height;
    private int width;
    /**
     * Order id of a purchase awaiting server registration. Null or the string "0" means nothing is
     * pending, and restoreTransaction uses this to choose between resubmitting and querying the
     * store.
     */
    private String orderId;
    /**
     * Store SKU of the product being bought; purchaseItem sets it and the save-cart reply uses it
     * for the SKU-details query.
     */
    private String gProductId;
    private String purchaseDate;
    private ImageView imgClose;
    TextView txt_body;
    TextView txt_heading;
    private RelativeLayout rl_confirm;
    /**
     * Request codes passed to SrvEngine and handed back to onResponseSuccess to tell replies
     * apart.
     */
    private final static int REQ_CODE_CREATE_SUBSCRIPTION = 131;
    private final static int GET_MOBILE_PRODUCTS = 135;
    private final static int REQ_CODE_SAVE_CART = 133;
    private final static int REQ_CODE_ABANDONMENT = 134;
    private final static int GET_MOBILE_PRODUCTS_OPTIONS = 136;
    static final int RC_REQUEST = 10001;
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    private BillingClient billingClient;
    /**
     * Server-issued cart reference from the save-cart reply. It links the local abandonment
     * record, the receipt and the failure reports to that cart.
     */
    private String referenceId;
    /**
     * Counts retries of the subscription submit. Nothing in this class resets it, so only the
     * first failed submit in the fragment's lifetime schedules a retry.
     */
    private int tryCount = 0;
    private String signature;
    /**
     * Product returned for the player in GET_MOBILE_PRODUCTS. The buy buttons read identifier,
     * term and price from it, so a tap before that reply throws inside onClick, where the catch
     * logs it.
     */
    private SubscriptionProductVo singlePlayerProduct;
    private boolean autoRenwal = false;
    private String userId;
    protected Spinner spinnerSport;
    protected Spinner spinnerSportTerm;
    protected Spinner spinnerTotalAccessTerm;
    /**
     * Raw term values at the same positions as the term spinner's labels, so a spinner position
     * maps back to the term string used to match products.
     */
    private ArrayList<String> singleSportTermList;
    private ArrayList<String> totalAccessTermList;
    private String singleSportSelectedId;
    private String singleSportSelectedTerm;
    private String taSelectedId;
    private String taSelectedTerm;
    /**
     * Last products matched by getSingleSportProductId and getTotalAccessProductId; the spinner
     * handler reads their prices for the labels.
     */
    private SubscriptionProductVo selectedSingleSportItem;
    private SubscriptionProductVo selectedTotalAccessItem;
    private String purchaseToken;
    private String purchaseState;
    String continuationToken;
    /**
     * Kept in fields so dialgueWithButtonAlreadyOwn can dismiss its previous dialog before showing
     * a new one.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a fresh bundle that holds only the fragment tag, so
        // savedInstanceState is not forwarded to super.onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_subscription_plan, container, false);
        // All setup after inflation sits in one try, so a failure is logged and the inflated view
        // is still returned; setupIap runs outside it.
        try {

            closeKeyboard(context);
            // Fills the view fields through the generated binder. The code below writes to
            // tvSingelPlayer, so binding must come first.
            ButterKnife.bind(this, rootView);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Subscription");
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Registers this fragment with the activity as its back handler and result fragment,
            // replacing whatever held those slots.
            activity.homeBackListener = this;
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            activity.resultfragment = this;

            // Fresh lists on each view creation; the product replies append to them.
            taProductList = new ArrayList<>();
            singleSportList = new ArrayList<>();
            srvEngine = new SrvEngine(context);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // userId is null when none is stored. It serves as the receipt query value and is
            // written into every new receipt and abandonment record.
            userId = sharedPreferences.getString("userId", null);

            // Screen size is kept in height and width; height later sizes the subscription popup,
            // and both are also written to preferences.
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
            SharedPreferences.Editor e = sharedPreferences.edit();
            e.putInt("SCREEN_HEIGHT1222", height);
            e.putInt("SCREEN_WIDTH1222", width);
            e.commit();
            e.apply();

            // Sends any abandonment records left from earlier sessions before this screen can
            // create new ones.
            savePendingCartAbdonment();
            // Only the first stored receipt for this user is reloaded. Its values repopulate the
            // purchase fields so a submission interrupted earlier can be sent again.
            List<SubscriptionReceipt> subscriptionReceipts = SubscriptionReceipt
                    .find(SubscriptionReceipt.class, "USER_ID= ?", userId);
            if (subscriptionReceipts.size() > 0)

            {
                newReceipt = subscriptionReceipts.get(0);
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
            // Arguments supply the sport, the player name and the player id. Without them no
            // product request is made and the player text is left unset.
            bundle = this.getArguments();
            if (bundle != null) {
                sportName = bundle.getString("SPORT");
                playerName = bundle.getString("PLAYER");
                playerId = bundle.getString("player_id");
                BeckettCustomLog.error("playerId ", playerId);
                tvSingelPlayer.setText("Single player subscription for " + playerName + " at price of");
                if (isNetworkAvailable(context)) {
                    // Requests the player's products; the reply comes back as GET_MOBILE_PRODUCTS
                    // in onResponseSuccess.
                    srvEngine.getMobileProducts(context, true, this, GET_MOBILE_PRODUCTS, "player", "0", playerId, null, null, null);
                } else
                    Util.showToast(context, "Internet not available.");
            }
            // A non-empty restored order id means a purchase still waits for the server, so the
            // user is offered a resend. The button labelled Ok resends, and the one labelled
            // CANCEL only resets the sport fields.
            if (orderId != null && orderId.length() > 0 && !orderId.equalsIgnoreCase("")) {
                new AlertDialog.Builder(context)
                        .setTitle("Subscription")
                        .setMessage("Your " + term + " " + selectedSport + " subscription is pending, click OK to continue the subscription process.")
                        .setCancelable(false)
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Resubmits the restored purchase with the values loaded from the
                                // receipt; on success onResponseSuccess deletes that receipt.
                                srvEngine.createSubscrptionApi(context, true, PlayerSubscriptionPlanFragment.this,
                                        REQ_CODE_CREATE_SUBSCRIPTION, identifier, gProductId, playerId, purchaseDate,
                                        orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                            }
                        })
                        .setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Reads the sport back from the arguments, so this path expects
                                // arguments to have been passed; bundle is not null-checked here.
                                selectedSport = bundle.getString("SPORT");
                                subscriptionSport = bundle.getString("SPORT");
                            }
                        })
                        .create().show();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Billing is set up after the try, so it runs even if view setup failed.
        setupIap();
        return rootView;
    }

    /**
     * Creates the billing client with one purchases listener shared by every billing flow launched
     * here, then starts the connection. The connection result only produces a toast, so nothing
     * waits for it before the buy actions use the client.
     */
    private void setupIap() {

        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> {
                    // Only an OK result with a non-null list counts as completed purchases, and
                    // each one goes through handlePurchase.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            Toast.makeText(context, "Handle Purchase Called", Toast.LENGTH_SHORT).show();
                            handlePurchase(purchase);
                            Log.d(TAG, "Purchase successful.");
                        }
                    } else {
                        if(purchases!=null) {
                            for (Purchase purchase : purchases) {

                            }
                        }
                        // Message sent with the failure report; response codes other than the
                        // three listed leave it empty.
                        String errorString="";
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

                            errorString="Subscription cancel by user.";
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {

                            errorString="Already subscribed with this Subscription.";
                        }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {

                            errorString="Unable to connect to Google Play Store.";
                        }

                        // Online, the failure is reported against the current cart reference.
                        // Offline, the message is written to the local record for that reference,
                        // so savePendingCartAbdonment can send it later.
                        if (isNetworkAvailable(context)) {
                            srvEngine.saveCartAbandonment(context, true, PlayerSubscriptionPlanFragment.this,
                                    REQ_CODE_ABANDONMENT, referenceId, errorString);
                        }else{
                            List<CartAbdonmentVo> cartAbdonmentVos = CartAbdonmentVo.find(
                                    CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (cartAbdonmentVos.size() > 0) {
                                cartAbdonmentVos.get(0).setErrorMsg("Internet not available.");
                                cartAbdonmentVos.get(0).save();
                            }
                            Util.showToast(context, "No Internet Connection");
                        }
                    }
                }).enablePendingPurchases().build();
        // The connection callbacks only show toasts; no reconnect is attempted after a disconnect.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(context, "Its Okay!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(context, "Disconnected", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Acknowledges a purchase that is purchased but not yet acknowledged, then records it and
     * submits it to the server. Purchases already acknowledged or not in the purchased state skip
     * that block.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                    Toast.makeText(context, "Acknowledge Response0", Toast.LENGTH_SHORT).show();
                    // Only a successful acknowledgement leads to saving and submitting; any other
                    // result records nothing.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Falls back to the purchase token when the store gives no order id; the
                        // "0" preset is overwritten in both branches.
                        orderId = "0";
                        if (purchase.getOrderId() != null && !purchase.getOrderId().isEmpty()) {
                            orderId = purchase.getOrderId();
                        } else {
                            orderId = purchase.getPurchaseToken();
                        }
                        signature = purchase.getSignature();
                        autoRenwal = purchase.isAutoRenewing();
                        // The state is kept as text; for example PurchaseState.PURCHASED is stored
                        // as "1".
                        purchaseState = "" + purchase.getPurchaseState();
                        purchaseDate = Util.timeto(purchase.getPurchaseTime());
                        purchaseToken = purchase.getPurchaseToken();
                        // The receipt is saved before the server call, so a timeout or a closed
                        // app leaves it for onCreateView to offer again. onResponseSuccess deletes
                        // it once the server accepts the purchase.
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

                        // The base loader stays up while the submit runs; the reply handling or
                        // onConnectionTimeout hides it.
                        if (isNetworkAvailable(context)) {
                            showBaseLoader(false, "Loading please wait...");
                            srvEngine.createSubscrptionApi(context, false, PlayerSubscriptionPlanFragment.this,
                                    REQ_CODE_CREATE_SUBSCRIPTION, identifier, gProductId, playerId, purchaseDate,
                                    orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                        } else
                            Util.showToast(context, "No Internet Connection");
                    }
                }
            });
        }
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {

            }
        });
    }

    /**
     * Keeps the host context. onCreateView and every callback read this field, so it must be set
     * before the view is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * One click handler for every view the binder wired, chosen by view id. An exception in any
     * branch is caught and logged.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnBack:
                    fragmentManager.popBackStack();
                    break;
                // Buying the player plan fills the purchase fields from singlePlayerProduct. The
                // price gets a leading dollar sign, so a tier of "4.99" becomes "$4.99";
                // onResponseSuccess strips it again for revenue tracking.
                case R.id.btnPlayerBuyNow:
                    // Disables the restore button and flushes pending abandonment records before
                    // the purchase starts; every server reply turns the button back on.
                    disableAllButton();
                    identifier = singlePlayerProduct.getIdentifier();
                    subscriptionType = Constants.SINGLE_PLAYER;
                    term = singlePlayerProduct.getTerm() + " Month";
                    price = "$" + singlePlayerProduct.getPrice_tier();
                    if (identifier != null)
                        purchaseItem(singlePlayerProduct.getAndroid_product_id());
                    break;
                case R.id.tvOtherOptions:
                    savePendingCartAbdonment();
                    singlePlayerLayout.setVisibility(View.GONE);
                    otherOptionsLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.lyt_first_month:
                    disableAllButton();
                    // The heading quotes the price tier at position 0 followed by USD. With an
                    // empty taProductList the get throws, and the catch below logs it.
                    heading = "You are being charged for Total Access subscription for 1-month at price of " + taProductList.get(0).getPrice_tier() + " USD";
                    body = "";
                    // Each duration row shows a confirmation popup first. The index passed along,
                    // 0 to 3, is the taProductList position that termSelected buys if the user
                    // confirms.
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 0);
                    break;
                case R.id.lyt_third_mnth:
                    disableAllButton();
                    heading = "You are being charged for Total Access subscription for 3-month at price of " + taProductList.get(1).getPrice_tier() + " USD";
                    body = "";
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 1);
                    break;
                case R.id.lyt_six_mnth:
                    disableAllButton();
                    heading = "You are being charged for Total Access subscription for 6-month at price of " + taProductList.get(2).getPrice_tier() + " USD";
                    body = "";
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 2);
                    break;
                case R.id.lyt_12_mnth:
                    disableAllButton();
                    heading = "You are being charged for Total Access subscription for 12-month at price of " + taProductList.get(3).getPrice_tier() + " USD";
                    body = "";
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 3);
                    break;
                case R.id.restoreTransaction:
                    savePendingCartAbdonment();
                    // With a pending order id the stored purchase is resubmitted to the server;
                    // otherwise the store is asked for owned subscriptions.
                    if (orderId != null && !orderId.equalsIgnoreCase("0")) {
                        if (isNetworkAvailable(context))
                            srvEngine.createSubscrptionApi(context, true, PlayerSubscriptionPlanFragment.this,
                                    REQ_CODE_CREATE_SUBSCRIPTION, identifier, gProductId, playerId, purchaseDate,
                                    orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                        else
                            Util.showToast(context, "No Internet Connection");
                    } else {
                        if (billingClient != null) {
                            showBaseLoader(false, "Restoring the transaction");
                            // queryPurchases returns the client's cached subscription purchases
                            // directly rather than through a callback.
                            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                            List<Purchase> purchases = queryPurchase.getPurchasesList();
                            for (final Purchase purchase : purchases) {
                                // Process the result.
                                final Purchase finalPurchase = purchase;
                                // Only purchased subscriptions whose first SKU matches a
                                // total-access product's store id are restored. The match supplies
                                // gProductId and identifier.
                                if (finalPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    if (taProductList.size() > 0) {
                                        for (int i = 0; i < taProductList.size(); i++) {
                                            if (taProductList.get(i).getAndroid_product_id().equals(finalPurchase.getSkus().get(0))) {
                                                gProductId = finalPurchase.getSkus().get(0);
                                                identifier = taProductList.get(i).getIdentifier();
                                                // A match not yet acknowledged is acknowledged, then
                                                // saved and submitted the same way as in
                                                // handlePurchase. A match already acknowledged shows
                                                // the nothing-to-restore dialog instead.
                                                if (!finalPurchase.isAcknowledged()) {
                                                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                                                            .newBuilder().setPurchaseToken(finalPurchase.getPurchaseToken()).build();

                                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                                        @Override
                                                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                                            // The loader is hidden first and shown again only
                                                            // when a submit follows.
                                                            hideBaseLoader();
                                                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                                orderId = "0";
                                                                if (finalPurchase.getOrderId() != null && !finalPurchase.getOrderId().isEmpty()) {
                                                                    orderId = finalPurchase.getOrderId();
                                                                } else {
                                                                    orderId = finalPurchase.getPurchaseToken();
                                                                }
                                                                signature = finalPurchase.getSignature();
                                                                autoRenwal = finalPurchase.isAutoRenewing();
                                                                purchaseState = "" + finalPurchase.getPurchaseState();
                                                                purchaseDate = Util.timeto(finalPurchase.getPurchaseTime());
                                                                purchaseToken = finalPurchase.getPurchaseToken();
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
                                                                    srvEngine.createSubscrptionApi(context, false, PlayerSubscriptionPlanFragment.this,
                                                                            REQ_CODE_CREATE_SUBSCRIPTION, identifier, gProductId, playerId, purchaseDate,
                                                                            orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                                                                } else
                                                                    Util.showToast(context, "No Internet Connection");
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
                                        hideBaseLoader();
                                    }
                                } else {
                                    // Each purchase not in the purchased state shows the
                                    // nothing-to-restore dialog, once per such purchase.
                                    hideBaseLoader();
                                    dialgueWithButton(context, "No transaction for restore!");
                                }
                            }
                        }
                    }
                    break;
                // Single-sport buy. The store SKU comes from the sport and term selected in the
                // spinners, and is an empty string when no product matches that pair.
                case R.id.btnBuySport:
                    disableAllButton();
                    identifier = singlePlayerProduct.getIdentifier();
                    subscriptionType = "Single sport";
                    term = singlePlayerProduct.getTerm() + " Month";
                    price = "$" + singlePlayerProduct.getPrice_tier();
                    if (identifier != null)
                        purchaseItem(getSingleSportProductId());
                    break;
                // Total-access buy; the store SKU comes from the term chosen in the total-access
                // spinner.
                case R.id.btnBuyTotalAccess:
                    disableAllButton();
                    identifier = singlePlayerProduct.getIdentifier();
                    subscriptionType = "total access";
                    term = singlePlayerProduct.getTerm() + " Month";
                    price = "$" + singlePlayerProduct.getPrice_tier();
                    if (identifier != null)
                        purchaseItem(getTotalAccessProductId());
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Returns the store id of the first single-sport product whose sport id and term both match
     * the selections, ignoring case, and records that product in selectedSingleSportItem. On no
     * match it returns "" and leaves selectedSingleSportItem as it was; a null selection never
     * matches.
     */
    private String getSingleSportProductId() {
        for (SubscriptionProductVo subscriptionProductVo : singleSportList) {
            if (subscriptionProductVo.getSport_id().equalsIgnoreCase(singleSportSelectedId) &&
                    subscriptionProductVo.getTerm().equalsIgnoreCase(singleSportSelectedTerm)) {
                selectedSingleSportItem = subscriptionProductVo;
                return subscriptionProductVo.getAndroid_product_id();
            }
        }
        return "";
    }

    /**
     * Same lookup for total access, matched on term alone, so when several products share a term
     * the first in list order wins.
     */
    private String getTotalAccessProductId() {

        for (SubscriptionProductVo subscriptionProductVo : taProductList) {
            if (subscriptionProductVo.getTerm().equalsIgnoreCase(taSelectedTerm)) {
                selectedTotalAccessItem = subscriptionProductVo;
                return subscriptionProductVo.getAndroid_product_id();
            }
        }
        return "";
    }

    /**
     * Resends every stored abandonment record, one request each. A record is deleted only when a
     * reply with status true names its reference id, so records from failed or offline sends stay
     * for the next call.
     */
    private void savePendingCartAbdonment() {
        List<CartAbdonmentVo> cartAbdonmentVos = CartAbdonmentVo.listAll(CartAbdonmentVo.class);
        if (cartAbdonmentVos.size() > 0) {
            if (isNetworkAvailable(context)) {
                for (CartAbdonmentVo cartAbdonmentVo : cartAbdonmentVos) {
                    String errMsg = cartAbdonmentVo.getErrorMsg();
                    srvEngine.saveCartAbandonment(context, true, this,
                            REQ_CODE_ABANDONMENT, cartAbdonmentVo.getReferenceId(), errMsg);
                }
            } else
                Util.showToast(context, "No Internet Connection");
        }
    }

    /**
     * Only the restore button is disabled; pending abandonment records are also flushed.
     */
    private void disableAllButton() {
        restoreTransaction.setEnabled(false);
        savePendingCartAbdonment();
    }

    /**
     * Called at the start of every server reply and timeout, so the restore button comes back
     * whatever the outcome.
     */
    private void enableAllButton() {
        restoreTransaction.setEnabled(true);
    }

    /**
     * First step of a purchase: remembers the SKU and asks the server to save a cart for
     * identifier. The store purchase starts only when that reply arrives as REQ_CODE_SAVE_CART.
     */
    private void purchaseItem(String SKU_ID) {
        try {
            if (isNetworkAvailable(context)) {
                //get product details and purchase process
                BeckettCustomLog.error("Product details ", SKU_ID + "," + identifier);
                gProductId = SKU_ID;
                srvEngine.saveAppCart(context, true,
                        PlayerSubscriptionPlanFragment.this, REQ_CODE_SAVE_CART, identifier);
            } else {
                // Offline, the button is re-enabled here because no reply will arrive to do it.
                enableAllButton();
                Util.showToast(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Dispatches SrvEngine replies by request code. The result is parsed twice: into
     * CommonResponseVo for the status, and as JSON for the fields each case needs.
     */
    @Override
    public void onResponseSuccess(int resultCode, Object result) {
        enableAllButton();
        try {
            // A plain "Error" result only hides the loader. A result for which
            // loginFromOtherDevice is true shows the logout dialog. Neither reaches the switch
            // below.
            if (result.toString().equalsIgnoreCase("Error")) {
                hideBaseLoader();
            } else if (loginFromOtherDevice(result.toString())) {
                dialgueForLogout(context);
            } else {
                Gson gson = new Gson();
                CommonResponseVo commonResponseVo = gson.fromJson(result.toString(), CommonResponseVo.class);
                switch (resultCode) {
                    case REQ_CODE_CREATE_SUBSCRIPTION:
                        if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                            hideBaseLoader();
                            // Revenue is the stored price without its dollar sign, so "$29.99" is
                            // tracked as 29.99. A non-numeric price throws here, and the catch
                            // logs it before the transaction screen opens.
                            mixpanelMethods.trackRevenue("Beckett - (" + subscriptionSport + ") " + term + " Subscription", Double.parseDouble(price.replace("$", "")));
                            TransactionFragment subscriptionPlanFragment = new TransactionFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("TERM", term);
                            bundle.putString("SPORT", sportName + "-" + playerName);
                            bundle.putString("PRODUCT_ID", identifier);
                            bundle.putString("PRICE", price);
                            bundle.putString("SUBCRIPTION_TYPE", subscriptionType);
                            // PURCHASE_TIME prefers the local purchase date and falls back to the
                            // server's purchase_date_pst.
                            JSONObject jsonObject = new JSONObject(result + "");
                            if (purchaseDate != null && purchaseDate.trim().length() > 0)
                                bundle.putString("PURCHASE_TIME", purchaseDate);
                            else
                                bundle.putString("PURCHASE_TIME", jsonObject.getJSONObject("result").getString("purchase_date_pst"));
                            bundle.putString("PURCHASE_TOKEN", purchaseToken);
                            // The server's order_id goes into ORDER_ID. TRANSACTION_ID takes the
                            // local order id when it is non-blank, else that same server value.
                            String AutoRenewal = jsonObject.getJSONObject("result").getString("order_id");
                            bundle.putString("ORDER_ID", AutoRenewal);
                            if (orderId != null && orderId.trim().length() > 0)
                                bundle.putString("TRANSACTION_ID", orderId);
                            else
                                bundle.putString("TRANSACTION_ID", AutoRenewal);
                            subscriptionPlanFragment.setArguments(bundle);
                            // Clears the pending state: orderId becomes "0", and the receipt and
                            // the cart's abandonment record are deleted, so this purchase is
                            // neither offered for resume nor reported as abandoned later.
                            orderId = "0";
                            newReceipt.delete();
                            List<CartAbdonmentVo> cartAbdonmentVos = CartAbdonmentVo.find(
                                    CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (cartAbdonmentVos.size() > 0) {
                                CartAbdonmentVo.delete(cartAbdonmentVos.get(0));
                            }
                            // The transaction screen is added to the back stack, so going back
                            // returns here.
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, subscriptionPlanFragment).addToBackStack(null).commit();
                        } else {
                            // On the first failure tryCount goes from 0 to 1 and the submit
                            // repeats after 10 seconds; any later failure shows the server's
                            // message and stops.
                            if (tryCount == 1) {
                                hideBaseLoader();
                                Util.showToast(context, commonResponseVo.getMsg());
                            } else {
                                tryCount += 1;
                                retryThread();
                            }
                        }
                        break;

                    case GET_MOBILE_PRODUCTS:
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject jsonObject5 = new JSONObject(result.toString()).getJSONObject("result");
                            if (jsonObject5.getJSONObject("product") != null) {
                                JSONObject jsonObject2 = jsonObject5.getJSONObject("product");
                                if (jsonObject2 != null) {
                                    singlePlayerProduct = new Gson().fromJson(jsonObject2.toString(), SubscriptionProductVo.class);
                                    // The product name becomes subscriptionSport, which later goes
                                    // into receipts and revenue events.
                                    subscriptionSport = singlePlayerProduct.getProduct_name();
                                    tvPlayerPrice.setText("$" + singlePlayerProduct.getPrice_tier());
                                    totalAccessLayout.setVisibility(View.GONE);
                                    singlePlayerLayout.setVisibility(View.VISIBLE);
                                    // tabChange refreshes the total-access price rows from
                                    // whatever taProductList holds at this point.
                                    tabChange();
                                }
                            }else{
                                JSONArray jsonArray = jsonObject5.getJSONArray("total_access");
                                if (jsonArray.length() > 0) {
                                    Gson gson1 = new Gson();
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        SubscriptionProductVo subscriptionProductVo = gson1.fromJson(jsonArray.getJSONObject(k).toString(), SubscriptionProductVo.class);
                                        taProductList.add(subscriptionProductVo);
                                    }
                                    totalAccessLayout.setVisibility(View.VISIBLE);
                                    singlePlayerLayout.setVisibility(View.GONE);
                                    tabChange();
                                }
                            }
                        }
                        break;
                    // Appends the total-access and single-sport products to their lists. Each
                    // spinner is rebuilt only when its array in the reply is non-empty.
                    case GET_MOBILE_PRODUCTS_OPTIONS:
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject jsonObject2 = new JSONObject(result.toString()).getJSONObject("result");
                            JSONArray jsonArray1 = jsonObject2.getJSONArray("total_access");
                            JSONArray jsonArray2 = jsonObject2.getJSONArray("single_sports");
                            Gson gson2 = new Gson();
                            if (jsonArray1.length() > 0) {
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    SubscriptionProductVo subscriptionProductVo2 = gson2.fromJson(jsonArray1.getJSONObject(k).toString(), SubscriptionProductVo.class);
                                    taProductList.add(subscriptionProductVo2);
                                }
                                setTotalAccessSpinnerData();
                            }
                            if (jsonArray2.length() > 0) {
                                for (int k = 0; k < jsonArray2.length(); k++) {
                                    SubscriptionProductVo subscriptionProductVo2 = gson2.fromJson(jsonArray2.getJSONObject(k).toString(), SubscriptionProductVo.class);
                                    singleSportList.add(subscriptionProductVo2);
                                }
                                setSingleSportSpinnerData();
                            }
                        }
                        break;
                    // Save-cart reply: stores the server reference and writes a local abandonment
                    // record with a default cancel message before billing starts. If the purchase
                    // never completes, savePendingCartAbdonment still reports the record; a
                    // successful subscription deletes it.
                    case REQ_CODE_SAVE_CART:
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject jsonObject2 = new JSONObject(result.toString()).getJSONObject("result");
                            referenceId = jsonObject2.getString("reference_id");
                            CartAbdonmentVo cartAbdonmentVo = new CartAbdonmentVo();
                            cartAbdonmentVo.setErrorMsg("Subscription cancel by user.");
                            cartAbdonmentVo.setReferenceId(referenceId);
                            cartAbdonmentVo.setUserId(userId);
                            cartAbdonmentVo.save();
                            if (isNetworkAvailable(context)) {
                                try {
                                    // Asks for the details of one subscription SKU, gProductId as
                                    // set in purchaseItem; the details reply launches the billing
                                    // flow.
                                    List<String> skuList = new ArrayList<>();
                                    skuList.clear();
                                    skuList.add(gProductId);
                                    SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
                                    skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                                    getDetail(skuDetailsParams);
                                } catch (Exception e) {
                                    BeckettCustomLog.error(e);
                                    dialgueWithButton(context, "Billing service not available.");
                                }
                            } else {
                                dialgueWithButton(context, "Internet not available.");
                            }
                        }
                        break;

                    // The reply's reference_id is stored in referenceId, and the local record with
                    // that reference, if any, is deleted.
                    case REQ_CODE_ABANDONMENT:
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject jsonObject2 = new JSONObject(result.toString()).getJSONObject("result");
                            referenceId = jsonObject2.getString("reference_id");
                            List<CartAbdonmentVo> cartAbdonmentVos = CartAbdonmentVo.find(
                                    CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (cartAbdonmentVos.size() > 0) {
                                CartAbdonmentVo.delete(cartAbdonmentVos.get(0));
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
     * Opens the store purchase screen for one SKU. The response code is read but not acted on, and
     * exceptions are discarded, so outcomes arrive only through the purchases listener in
     * setupIap.
     */
    private void launchedBillingFlow(SkuDetails skuDetails) {
        try {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            billingClient.launchBillingFlow(getActivity(), billingFlowParams)
                    .getResponseCode();
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the details asynchronously. On OK each returned SkuDetails launches a billing flow;
     * any other result ends the attempt with no message.
     */
    private void getDetail(SkuDetailsParams.Builder skuDetailsParams) {
        billingClient.querySkuDetailsAsync(skuDetailsParams.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                launchedBillingFlow(skuDetails);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the sport spinner from singleSportList, keeping one entry per sport id in first-seen
     * order, with names and ids at matching positions. For example, products (A, id 1, term 1),
     * (A, id 1, term 3) and (B, id 2, term 1) give names [A, B] and ids [1, 2].
     */
    private void setSingleSportSpinnerData() {
        ArrayList<String> allSportList=new ArrayList<>();
        allSportIdList = new ArrayList<>();
            if (singleSportList.size() > 0) {
                for (SubscriptionProductVo subscriptionProductVo : singleSportList) {
                    if (!allSportIdList.contains(subscriptionProductVo.getSport_id())) {
                        allSportList.add(subscriptionProductVo.getSport());
                        allSportIdList.add(subscriptionProductVo.getSport_id());
                    }
                }
                // Uses the custom spinner row. Drop-down rows are recoloured black and centred,
                // and every row stays selectable.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                        R.layout.spinner_item, R.id.tvCustom, allSportList) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                        tv.setTextColor(context.getResources().getColor(R.color.black));
                        tv.setGravity(Gravity.CENTER);
                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        return true;
                    }
                };
                spinnerSport.setAdapter(dataAdapter);
            }
            // Fills the term spinner for the first sport id; singleSportSelectedId is set only
            // later, in onItemSelected.
            if (allSportIdList.size() > 0) {
                setAllSportTermList(allSportIdList.get(0));
            }
        }


    /**
     * The loop leaves taSelectedId at the product_id of the last total-access product, and only
     * products sharing that id appear in the term spinner.
     */
    private void setTotalAccessSpinnerData() {

        if (taProductList.size() > 0) {
            for (SubscriptionProductVo subscriptionProductVo1 : taProductList) {
                taSelectedId = subscriptionProductVo1.getProduct_id();
            }
            setTotalAccessTermList(taSelectedId);
        }
    }

    /**
     * Fills totalAccessTermList with raw terms and the spinner with labels at the same positions.
     * A term of "1" reads "1 Month", and any other, such as "6", reads "6 Months".
     */
    private void setTotalAccessTermList(String taId) {
        List<String> allTermsList = new ArrayList<>();
        totalAccessTermList = new ArrayList<>();
        if (taProductList.size() > 0) {
            for (SubscriptionProductVo subscriptionProductVo1 : taProductList) {
                if (taId.equalsIgnoreCase(subscriptionProductVo1.getProduct_id())) {
                    totalAccessTermList.add(subscriptionProductVo1.getTerm());
                    if (subscriptionProductVo1.getTerm().equalsIgnoreCase("1"))
                        allTermsList.add(subscriptionProductVo1.getTerm() + " Month");
                    else
                        allTermsList.add(subscriptionProductVo1.getTerm() + " Months");
                }
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                    R.layout.spinner_item, R.id.tvCustom, allTermsList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    return true;
                }
            };
            spinnerTotalAccessTerm.setAdapter(dataAdapter);
        }
    }

    /**
     * On a timeout the current purchase data is saved as a receipt unless one is already loaded or
     * created, so it can be resubmitted later; an existing receipt is left unchanged.
     */
    @Override
    public void onConnectionTimeout(int resultCode, String reqParam, String connection_time, String read_time, String apiname) {
        enableAllButton();
        // While orderId is still null, as in a fresh fragment with no stored receipt and no
        // purchase, the receipt saved here does not trigger the resume dialog, because that dialog
        // needs a non-empty order id.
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
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * Schedules one more submit about 10 seconds later, using the purchase fields as they are at
     * that time. The extra thread only posts back, so the API call itself runs on the looper of
     * the thread that called this method, which both handlers are bound to.
     */
    private void retryThread() {
        final Handler mHandler = new Handler();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Thread t = new Thread() {
                    public void run() {
                        mHandler.post(new Runnable() {
                            public void run() {
                                srvEngine.createSubscrptionApi(context, false, PlayerSubscriptionPlanFragment.this,
                                        REQ_CODE_CREATE_SUBSCRIPTION, identifier, gProductId, playerId, purchaseDate,
                                        orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                            }
                        });
                    }
                };
                t.start();
            }
        }, 10000L);
    }


    /**
     * Closes the navigation drawer if it is open; otherwise pops the back stack.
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
     * Shared selection handler for the three spinners. Spinner positions index the id and term
     * lists built alongside each adapter, and the price label shows the matched product.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        try {
            switch (adapterView.getId()) {
                case R.id.spinnerSport:
                    // A new sport rebuilds the term spinner, then looks up the product using the
                    // term selected before. When that pair has no match, selectedSingleSportItem
                    // stays as it was; while it is still null, the exception is caught below and
                    // the label is not updated.
                    singleSportSelectedId = allSportIdList.get(spinnerSport.getSelectedItemPosition());
                    setAllSportTermList(singleSportSelectedId);
                    getSingleSportProductId();
                    tvAllSportPrice.setText("$" + selectedSingleSportItem.getPrice_tier());
                    break;
                case R.id.spinnerSportTerm:
                    singleSportSelectedTerm = singleSportTermList.get(spinnerSportTerm.getSelectedItemPosition());
                    getSingleSportProductId();
                    tvAllSportPrice.setText("$" + selectedSingleSportItem.getPrice_tier());
                    break;
                case R.id.spinnerTotalAccessTerm:
                    // Total access is matched on term alone.
                    taSelectedTerm = totalAccessTermList.get(spinnerTotalAccessTerm.getSelectedItemPosition());
                    getTotalAccessProductId();
                    tvTotalAccessPrice.setText("$" + selectedTotalAccessItem.getPrice_tier());
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Same as the total-access term list, but filtered by sport id, filling singleSportTermList
     * and the sport term spinner.
     */
    private void setAllSportTermList(String sportId) {
        List<String> allTermsList = new ArrayList<>();
        singleSportTermList = new ArrayList<>();
        if (singleSportList.size() > 0) {
            for (SubscriptionProductVo subscriptionProductVo1 : singleSportList) {
                if (sportId.equalsIgnoreCase(subscriptionProductVo1.getSport_id())) {
                    singleSportTermList.add(subscriptionProductVo1.getTerm());
                    if (subscriptionProductVo1.getTerm().equalsIgnoreCase("1"))
                        allTermsList.add(subscriptionProductVo1.getTerm() + " Month");
                    else
                        allTermsList.add(subscriptionProductVo1.getTerm() + " Months");
                }
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                    R.layout.spinner_item, R.id.tvCustom, allTermsList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    return true;
                }
            };
            spinnerSportTerm.setAdapter(dataAdapter);
        }
    }

    /**
     * Ends the billing connection when the fragment detaches; a failure while closing is printed
     * and ignored.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (billingClient != null) {
                try {
                    billingClient.endConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the confirmation popup for a total-access duration. A screen height of exactly 800
     * gives a popup 600 high; otherwise the height is height minus height*13/64 in integer
     * arithmetic, so 1920 gives 1920 - 390 = 1530. A width of -1 is MATCH_PARENT.
     */
    private void showPopUpForSubscription(View view, String msg, String body, int index) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_up_subscription,
                null);
        imgClose = (ImageView) layout.findViewById(R.id.imgClose);
        rl_confirm = (RelativeLayout) layout.findViewById(R.id.rl_confirm);
        txt_body = (TextView) layout.findViewById(R.id.txt_body);
        txt_heading = (TextView) layout.findViewById(R.id.txt_heading);
        txt_heading.setText(msg);
        txt_body.setText(getResources().getString(R.string.popup_sub_body));
        // LinkMovementMethod makes links in the body string respond to taps.
        txt_body.setMovementMethod(LinkMovementMethod.getInstance());
        if (height == 800)
            popupWindowSubscription = new PopupWindow(layout, -1, height - 200);
        else
            popupWindowSubscription = new PopupWindow(layout, -1, height - height * 13 / 64);
        popupWindowSubscription.setTouchable(true);
        popupWindowSubscription.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_boundry_round_corner_organise));
        popupWindowSubscription.setFocusable(true);
        popupWindowSubscription.setOutsideTouchable(false);
        locateViewSubscription(view);
        // Confirm closes the popup, then starts the purchase for the captured index; the close
        // icon only dismisses.
        rl_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSubscription != null && popupWindowSubscription.isShowing() == true) {
                    popupWindowSubscription.dismiss();
                }
                termSelected(index);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSubscription != null && popupWindowSubscription.isShowing() == true) {
                    popupWindowSubscription.dismiss();
                }
            }
        });
    }

    /**
     * Measures v's on-screen rectangle and shows the subscription popup at the bottom of v's
     * window; the rectangle is returned, but the popup's position does not use it. When v is null
     * or cannot be located, it returns null and the popup is not shown. popupWindowSubscription
     * must already be built.
     */
    public Rect locateViewSubscription(View v) {
        int[] loc_int = new int[2];
        if (v == null) {
            return null;
        }
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            //Happens when the view doesn't exist on screen anymore.
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        popupWindowSubscription.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        return location;
    }

    /**
     * Buys the total-access product at the given position, for example index 2 for the 6-month
     * row. term becomes the product's term plus " Month", such as "6 Month".
     */
    private void termSelected(int index) {
        identifier = taProductList.get(index).getIdentifier();
        subscriptionType = "total access";
        term = taProductList.get(index).getTerm() + " Month";
        price = "$" + taProductList.get(index).getPrice_tier();
        if (identifier != null)
            purchaseItem(taProductList.get(index).getAndroid_product_id());
    }

    /**
     * Fills the four price rows. Each product's term picks a row, but prices come from fixed
     * positions 0 to 3, so the list must hold the 1-, 3-, 6- and 12-month plans in that order. For
     * tiers 10.00 and 27.00, the 3-month row shows "$9.00/month" and "10% Off". price ends as the
     * last row written.
     */
    private void tabChange() {
        for (int k = 0; k < taProductList.size(); k++) {
            if (taProductList.get(k).getTerm().equalsIgnoreCase("1")) {
                price = "$" + taProductList.get(0).getPrice_tier();
                txtPrice.setText(price);
                // The 1-month row hides its per-month and saving labels; its saving against itself
                // is always 0.
                txtPriceMonth.setVisibility(View.INVISIBLE);
                txtRsSaving.setVisibility(View.INVISIBLE);
                txtPriceMonth.setText("$" + getPricePerMonth(1, taProductList.get(0).getPrice_tier()) + "/month");
                txtRsSaving.setText(getSaving(1, taProductList.get(0).getPrice_tier(), taProductList.get(0).getPrice_tier()) + "% Off");
            } else if (taProductList.get(k).getTerm().equalsIgnoreCase("3")) {
                price = "$" + taProductList.get(1).getPrice_tier();
                txtPrice_third_mnth.setText(price);
                txtPrice_3_Month.setText("$" + getPricePerMonth(3, taProductList.get(1).getPrice_tier()) + "/month");
                txtRsSaving_third_mnth.setText(getSaving(3, taProductList.get(0).getPrice_tier(), taProductList.get(1).getPrice_tier()) + "% Off");
            } else if (taProductList.get(k).getTerm().equalsIgnoreCase("6")) {
                price = "$" + taProductList.get(2).getPrice_tier();
                txtPrice_six_mnth.setText(price);
                txtPrice_6_Month.setText("$" + getPricePerMonth(6, taProductList.get(2).getPrice_tier()) + "/month");
                txtRsSaving_six_mnth.setText(getSaving(6, taProductList.get(0).getPrice_tier(), taProductList.get(2).getPrice_tier()) + "% Off");
            } else if (taProductList.get(k).getTerm().equalsIgnoreCase("12")) {
                price = "$" + taProductList.get(3).getPrice_tier();
                txtPrice_12_mnth.setText(price);
                txtPrice_12_Month.setText("$" + getPricePerMonth(12, taProductList.get(3).getPrice_tier()) + "/month");
                txtRsSaving_12_mnth.setText(getSaving(12, taProductList.get(0).getPrice_tier(), taProductList.get(3).getPrice_tier()) + "% Off");
            }
        }
    }

    /**
     * Variant with a list selector: type 1 buys from singleSportList at index, and any other type
     * buys from taProductList.
     */
    private void termSelected(int type, int index) {
        if (type == 1) {
            identifier = singleSportList.get(index).getIdentifier();
            subscriptionType = "Single sport";
            term = singleSportList.get(index).getTerm() + " Month";
            price = "$" + singleSportList.get(index).getPrice_tier();
            if (identifier != null)
                purchaseItem(singleSportList.get(index).getAndroid_product_id());
        } else {
            identifier = taProductList.get(index).getIdentifier();
            subscriptionType = "total access";
            term = taProductList.get(index).getTerm() + " Month";
            price = "$" + taProductList.get(index).getPrice_tier();
            if (identifier != null)
                purchaseItem(taProductList.get(index).getAndroid_product_id());
        }
    }

    /**
     * Divides the total by the number of months and formats it with two decimals in the default
     * locale, so "27.00" over 3 gives "9.00". A non-numeric total throws NumberFormatException.
     */
    private String getPricePerMonth(int term, String total) {
        double perMonth = Double.parseDouble(total) / (double) term;
        return String.format("%.2f", perMonth);
    }

    /**
     * Percentage saved against paying the 1-month price every month, truncated toward zero. For 12
     * months at 99.99 with 9.99 monthly: 119.88 - 99.99 = 19.89, and 19.89 / 119.88 is about
     * 16.6%, returned as "16". A plan dearer than the monthly total gives a negative value.
     */
    private String getSaving(int term, String firstMonthProductPrice, String productPrice) {
        double singleMonth = term * Double.parseDouble(firstMonthProductPrice);
        double percent = ((singleMonth - Double.parseDouble(productPrice)) / singleMonth) * 100;
        return "" + new Double(percent).intValue();
    }

    /**
     * Shows a one-button message. A dialog from an earlier call that is still on screen is
     * dismissed first, so at most one is open.
     */
    void dialgueWithButtonAlreadyOwn(Context ctx, String msg) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        builder = new AlertDialog.Builder(ctx);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.show();
    }
}

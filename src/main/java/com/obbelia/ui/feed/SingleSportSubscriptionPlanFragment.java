package com.obbelia.ui.feed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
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
import com.obbelia.entity.opg.OpgSearch;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives every server reply through onResponseSuccess or onConnectionTimeout, keyed by the
 * request codes below, and takes over the host's home-back handling through onHomeBackClick.
 */
public class SingleSportSubscriptionPlanFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    /**
     * Passed to the base class as "fragmentTag" in onCreate and used as the log tag for purchase
     * messages.
     */
    private final String TAG = SingleSportSubscriptionPlanFragment.class.getSimpleName();
    /**
     * Request codes handed to SrvEngine calls and returned as requestCode in onResponseSuccess,
     * whose switch picks the handler by value, so each must stay distinct from the others.
     */
    private static final int GET_MOBILE_PRODUCTS = 135;
    private static final int GET_MOBILE_PRODUCTS_OPTIONS = 136;
    private static final int REQ_CODE_CREATE_SUBSCRIPTION = 131;
    private static final int REQ_CODE_GET_PRO_PRICE = 132;
    private static final int REQ_CODE_SAVE_CART = 133;
    private static final int REQ_CODE_ABANDONMENT = 134;
    /**
     * Host activity, cast from the attached context in onCreateView; the fragment registers itself
     * on it as back listener and result fragment and uses its fragment manager for all navigation.
     */
    private HomeLauncherActivity activity;
    /**
     * Set in onAttach, before onCreateView runs; the dialogs, toasts, preferences, database
     * queries and server calls in this class all use it.
     */
    private Context context;
    private FragmentManager fragmentManager;
    Button btnSingleSport;
    private Bundle bundle;
    RelativeLayout sportLayout;
    RelativeLayout otherOptionsLayout;
    TextView restoreTransaction,txt_selectedSport,txt_totalaccess,txt_certifiedAuto;
    protected Spinner spinnerSport, spinnerSportTerm, spinnerTotalAccessTerm;
    private String sportId, productId;
    LinearLayout layoutMain;
    RelativeLayout lyt_first_month, lyt_third_mnth, lyt_six_mnth, lyt_12_mnth;
    TextView txtPrice_12_Month, txtPrice_6_Month, txtPrice_3_Month, txtPrice, txtPrice_six_mnth, txtPrice_12_mnth, txtPrice_third_mnth, txtPriceMonth, txtRsSaving_six_mnth, txtRsSaving_12_mnth, txtRsSaving_third_mnth, txtRsSaving;
    SubscriptionInfoItemAdapter subscriptionInfoItemAdapter;
    private PopupWindow popupWindow,popupWindowSubscription;
    private TextView txt_infoheading,txt_subheading,txt_plus,txt_subheading_Ca;
    private ImageView imgCloseSub,imgClose;
    ImageView imgInfo;
    private RelativeLayout rl_confirm;
    private RecyclerView recyclerviewPop;
    SharedPreferences mSharedPreference;
    /**
     * Screen size in pixels read in onCreateView; the popups size and place themselves from
     * height, with a height of exactly 800 and heights above 2560 handled as special cases.
     * resultType comes from the "RESULT_TYPE" argument.
     */
    private int width, height, resultType;
    /**
     * Purchase state shared across the flow: identifier is the product id the server API takes and
     * gProductId the store SKU; term holds values such as "3 Month" and price values such as
     * "$9.99". These fields are copied into each SubscriptionReceipt and passed to every
     * createSubscrptionApi call, so whichever step last wrote them decides what is sent.
     */
    private String selectedSport, orderId, referenceId, signature, purchaseState, purchaseToken, purchaseDate, subscriptionSport,
            term, price, subscriptionType, body, heading, setCa, gProductId, identifier, screenIdentifier, isAutograph;
    /**
     * Taken from Purchase.isAutoRenewing or from a stored receipt, and sent with the
     * create-subscription call.
     */
    private boolean autoRenwal;
    private SrvEngine srvEngine;
    /**
     * isOpgCaSubscribe starts as "false" and is replaced by the "IS_OPG_SUBSCRIBE" argument, which
     * may be null; flagAU comes from "autographed". Together they decide isAutograph and setCa in
     * onCreateView.
     */
    private String userId, isOpgCaSubscribe = "false", flagAU;
    /**
     * Receipt of a purchase the server has not yet confirmed: loaded from the database in
     * onCreateView, replaced by handlePurchase and restoreData, built by onConnectionTimeout when
     * absent, and deleted once the create-subscription call succeeds.
     */
    private SubscriptionReceipt newReceipt;
    /**
     * Built and connected in setupIap during onCreateView; onDestroy ends the connection when it
     * is ready.
     */
    private BillingClient billingClient;
    private static OpgSearch.OpgSearchResultRows row;
    protected RelativeLayout layUSD;
    protected TextView txtUSD;
    static final int RC_REQUEST = 10001;
    /**
     * Counts failed create-subscription replies: the first failure sets it to 1 and schedules
     * retryThread, and a failure while it is 1 shows the server message instead. Nothing here
     * resets it, so later failures in the same fragment go straight to the message.
     */
    private int tryCount = 0;
    /**
     * The three tab lists are filled from the GET_MOBILE_PRODUCTS reply and read by fixed index,
     * where positions 0 to 3 match the 1, 3, 6 and 12 month tiles; allSportList is filled from the
     * options reply and feeds the sport spinners.
     */
    private List<SubscriptionProductVo> allSportList, singleSportList, taProductList,caProductList;
    /**
     * Sport ids without duplicates, kept in the same order as the sport spinner's entries so a
     * spinner position indexes this list directly.
     */
    private List<String> allSportIdList, singleSportIdList;
    /**
     * Last product matched by the product-id lookups below; the spinner handler reads its price
     * right after each lookup.
     */
    private SubscriptionProductVo allSportProduct, taSportProduct, caSportProduct;
    /**
     * Current spinner choices that the product lookups match against.
     */
    private String singleSportSelectedTerm, allSportSelectedId, taSelectedId, taSelectedTerm,caSelectedId,caSelectedTerm;
    private String totalAccessId;
    TextView tvAllSportPrice, tvTotalAccessPrice, txt_heading, txt_body;
    /**
     * Chosen tab: 0 before any, 1 single sport, 2 total access, 3 certified autograph. It picks
     * the list used for tile headings, the info popup and termSelected.
     */
    private int tabSelected = 0;
    /**
     * From the "PUSH_YES" argument; 1 makes back navigation replace the screen with
     * DashboardFragment after popping.
     */
    private int push_yes = 0;
    RelativeLayout layoutSubscriptionScreen;
    /**
     * State for isRepeatClick: time and view of the last accepted tap.
     */
    private long mLastClickTime = 0;
    private View mLastClickedView;

    /**
     * super.onCreate receives a new bundle holding only the tag under "fragmentTag", in place of
     * savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public SingleSportSubscriptionPlanFragment() {
    }

    /**
     * Builds the screen: registers with the host, reads the saved receipt and arguments, connects
     * billing, requests products and offers to finish a pending subscription. Any exception inside
     * the try is logged and the USD notice below still runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_sport_subscription_plan, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The host must be a HomeLauncherActivity; any other host throws here, the catch logs
            // it, and the rest of the setup is skipped.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Subscription");
            fragmentManager = activity.getSupportFragmentManager();
            // Registering as homeBackListener and resultfragment sends the host's back taps to
            // onHomeBackClick and its results to this instance.
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.homeBackListener = SingleSportSubscriptionPlanFragment.this;
            tabSelected = 0;
            activity.resultfragment = SingleSportSubscriptionPlanFragment.this;
            // Fresh lists on each view creation, so a rebuilt view starts empty before the reply
            // handlers append products to them.
            taProductList = new ArrayList<>();
            allSportList = new ArrayList<>();
            singleSportList = new ArrayList<>();
            caProductList = new ArrayList<>();
            srvEngine = new SrvEngine(context);
            // "home" or "opg" picks which navigation item is highlighted; the same value is later
            // passed on to TransactionFragment.
            if (getArguments() != null && getArguments().getString("SCREEN_IDENTITY") != null) {
                screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                if (screenIdentifier.equalsIgnoreCase("home")) {
                    activity.unselectAllNavigationItem();
                    activity.selectHomeMenu();
                } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                    activity.unselectAllNavigationItem();
                    activity.selectOpgMenu();
                }
            }
            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
            // May be null when no user id is stored; receipts and cart records are saved and
            // queried with this value.
            userId = mSharedPreference.getString("userId", null);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
            width = displaymetrics.widthPixels;
            height = displaymetrics.heightPixels;
            // Stores the measured size under the two keys shown.
            SharedPreferences.Editor editor = mSharedPreference.edit();
            editor.putInt("SCREEN_HEIGHT1222", height);
            editor.putInt("SCREEN_WIDTH1222", width);
            editor.commit();
            editor.apply();
            // Resends abandonment records left from earlier sessions before this screen starts a
            // new cart.
            savePendingCartAbdonment();
            // A receipt still present means an earlier purchase was not confirmed by the server.
            // Only the types "Single sport" and "total access" are matched, and when several rows
            // match, the first is used; its fields restore the shared purchase state.
            List<SubscriptionReceipt> list = SubscriptionReceipt.find(SubscriptionReceipt.class, "USER_ID= ? and subscription_type IN(?,?)",
                    userId, "Single sport", "total access");
            if (list.size() > 0) {
                newReceipt = list.get(0);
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
            // Connects billing before the product request goes out; the connection completes
            // asynchronously, and the restore path checks isReady before using it.
            setupIap();
            bundle = getArguments();
            if (bundle != null) {
                // A bundle without "SPORT_ID" makes the equalsIgnoreCase below throw; the outer
                // catch logs it and the product request is not sent.
                sportId = bundle.getString("SPORT_ID");
                push_yes = bundle.getInt("PUSH_YES");
                // These five sport ids show the label "Gaming" on the single sport tab instead of
                // the sport name.
                if (sportId.equalsIgnoreCase("499545") || sportId.equalsIgnoreCase("477901") || sportId.equalsIgnoreCase("477173")
                        || sportId.equalsIgnoreCase("477681") || sportId.equalsIgnoreCase("699559")) {
                    txt_selectedSport.setText("Gaming");
                }
                // Hidden until a successful GET_MOBILE_PRODUCTS reply makes it visible.
                layoutMain.setVisibility(View.GONE);
                flagAU = bundle.getString("autographed");
                isOpgCaSubscribe = bundle.getString("IS_OPG_SUBSCRIBE");
                resultType = bundle.getInt("RESULT_TYPE");
                // For result type 67 the product request goes out with sport id "0" and product id
                // "72", and the certified autograph tab is not made visible in the branch below.
                if (resultType == 67) {
                    sportId = "0";
                    productId = "72";
                }
                // isAutograph becomes "1" when "autographed" is "1" or IS_OPG_SUBSCRIBE is "true",
                // and is null otherwise; the product request carries it.
                if (Objects.equals(flagAU, "1") || (isOpgCaSubscribe != null && isOpgCaSubscribe.equals("true"))) {
                    isAutograph = "1";
                    if (resultType != 67) {
                        txt_certifiedAuto.setVisibility(View.VISIBLE);
                    }
                } else {
                    isAutograph = null;
                    txt_certifiedAuto.setVisibility(View.GONE);
                }

                // setCa feeds the single sport confirmation heading. Outside type 67 it is "Single
                // Sport". For type 67: flagAU null or "1" gives "Certified Autographs"; flagAU "0"
                // fails both tests in the inner condition, since isAutograph is only "1" or null
                // here, and gives "Single Sport"; any other value such as "2" gives "Certified
                // Autographs".
                if (resultType != 67) {
                    setCa = "Single Sport";
                } else if (flagAU != null && !Objects.equals(flagAU, "1")) {
                    if (isAutograph != null && !isAutograph.equals("1") || (!Objects.equals(flagAU, "1") && !Objects.equals(flagAU, "0"))) {
                        setCa = "Certified Autographs";
                    } else {
                        setCa = "Single Sport";
                    }
                } else {
                    setCa = "Certified Autographs";
                }

                // The reply arrives in onResponseSuccess under GET_MOBILE_PRODUCTS, which fills
                // the lists and shows the layout.
                if (isNetworkAvailable(context)) {
                    srvEngine.getMobileProducts(context, true, this, GET_MOBILE_PRODUCTS, null, "1", null, sportId, productId, isAutograph);
                } else {
                    layoutMain.setVisibility(View.GONE);
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
            // A pending receipt loaded above set orderId, so the user is asked to finish it in a
            // dialog that a tap outside cannot dismiss.
            if (orderId != null && orderId.length() > 0 && !orderId.equalsIgnoreCase("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle("Subscription")
                        .setMessage("Your " + term + " " + subscriptionType + " subscription is pending, click OK to continue the subscription process.")
                        .setCancelable(false)
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Resends the stored purchase to the server; the reply goes
                                // through the REQ_CODE_CREATE_SUBSCRIPTION handler, which deletes
                                // the receipt on success.
                                srvEngine.createSubscrptionApi(context, true, SingleSportSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                        identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                            }
                        })
                        .setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancel keeps the receipt and orderId, so the restore button will
                                // still resend it; only the sport names are taken back from the
                                // "SPORT" argument.
                                if (bundle != null) {
                                    selectedSport = bundle.getString("SPORT");
                                    subscriptionSport = bundle.getString("SPORT");
                                }
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (Exception ex) {
            // Logs the failure; the view is still returned with the USD notice set.
            BeckettCustomLog.error(ex);
        }
        // Outside the try, so it runs even when setup failed, relying on the views having been
        // bound.
        layUSD.setVisibility(View.VISIBLE);
        txtUSD.setText(Html.fromHtml("All prices are in <font color='#fa891f'>USD</font>"));
        return view;
    }

    /**
     * Creates the billing client with a purchases listener and starts connecting. The listener
     * receives the result of each billing flow launched from getDetail.
     */
    private void setupIap() {
        // With pending purchases enabled, a purchase can arrive in the PENDING state;
        // handlePurchase saves its receipt but continues only for PURCHASED ones.
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, list) -> {
                    // A successful result hands each purchase to handlePurchase. Any other result
                    // is reported to the server as an abandoned cart under the current
                    // referenceId, which the save-cart reply set just before the flow launched.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) {
                            handlePurchase(purchase);
                            Log.d(TAG, "Purchase successful.");
                        }
                    } else {
                        if (list != null) {
                            for (Purchase purchase : list) {
                            }
                        }
                        // Stays empty for response codes other than the three mapped below.
                        String msg = "";

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            msg = "Subscription cancel by user.";
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                            msg = "Already subscribed with this Subscription.";
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                            msg = "Unable to connect to Google Play Store.";
                        }
                        // Offline, the stored cart record gets the message "Internet not
                        // available." in place of its default, and savePendingCartAbdonment sends
                        // it later.
                        if (isNetworkAvailable(context)) {
                            srvEngine.saveCartAbandonment(context, true, SingleSportSubscriptionPlanFragment.this, REQ_CODE_ABANDONMENT, referenceId, msg);
                        } else {
                            List<CartAbdonmentVo> list1 = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                            if (list1.size() > 0) {
                                list1.get(0).setErrorMsg("Internet not available.");
                                list1.get(0).save();
                            }
                            Util.showToast(context, "No Internet Connection");
                        }
                    }

                }).enablePendingPurchases().build();

        // Connection setup is asynchronous and its callbacks take no action; the restore path
        // checks isReady before querying, and nothing here reconnects after a disconnect.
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

    // Stores the receipt locally, then acknowledges the purchase and reports it to the server
    void handlePurchase(Purchase purchase) {
        // orderId takes the store order id when present and the purchase token otherwise; an empty
        // order id with token "abc" gives orderId "abc". Restore treats any value other than "0"
        // as a purchase still to send.
        orderId = "0";
        if (purchase.getOrderId() != null && !purchase.getOrderId().isEmpty()) {
            orderId = purchase.getOrderId();
        } else {
            orderId = purchase.getPurchaseToken();
        }
        signature = purchase.getSignature();
        autoRenwal = purchase.isAutoRenewing();
        purchaseState = "" + purchase.getPurchaseState();
        // Converted by Util.timeto from the purchase time in milliseconds.
        purchaseDate = Util.timeto(purchase.getPurchaseTime());
        purchaseToken = purchase.getPurchaseToken();
        // The receipt is saved before acknowledging and calling the server, so if either step
        // fails or the app stops, onCreateView can find it next time. identifier, term, price and
        // subscriptionType come from termSelected at confirmation.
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
        // Only a PURCHASED purchase not yet acknowledged goes on to acknowledgement and the server
        // call; pending or already acknowledged ones stop here with the receipt kept.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                // The server hears of the purchase only after the store accepts
                                // the acknowledgement; any other response code leaves just the
                                // saved receipt.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                                    if (isNetworkAvailable(context)) {
                                        // The loader is hidden by onResponseSuccess or
                                        // onConnectionTimeout when the reply comes back.
                                        showBaseLoader(false, "Loading please wait...");
                                        srvEngine.createSubscrptionApi(context, false, SingleSportSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                                identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                                    } else {
                                        Util.showToast(context, "No Internet Connection");
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Keeps the attached context for later use; it is set before onCreateView, which casts it to
     * the host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(SingleSportSubscriptionPlanFragment.this.context);
        this.context = context;
    }

    /**
     * Handles taps by view id; the four term tiles map to list positions 0, 1, 2 and 3 for 1, 3, 6
     * and 12 months. Exceptions, such as an index past the end of a short list, are caught and
     * logged.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // With push_yes 1 the screen is popped and the container then gets a
                // DashboardFragment; otherwise it is only popped.
                case R.id.btnBack:
                    if (push_yes == 1) {
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                    } else {
                        fragmentManager.popBackStack();
                    }
                    break;
                // Each tab button highlights itself, clears the other two and calls tabChange with
                // its tab number, which refills the tiles from that tab's list.
                case R.id.txt_certifiedAuto:
                    txt_certifiedAuto.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_selected));
                    txt_selectedSport.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_unselected));
                    txt_totalaccess.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_unselected));
                    tabChange(3);
                    break;
                case R.id.txt_selectedSport:
                    txt_selectedSport.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_selected));
                    txt_totalaccess.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_unselected));
                    txt_certifiedAuto.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_unselected));
                    tabChange(1);
                    break;
                case R.id.txt_totalaccess:
                    txt_selectedSport.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_unselected));
                    txt_totalaccess.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_selected));
                    txt_certifiedAuto.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_unselected));
                    tabChange(2);
                    break;
                case R.id.lyt_first_month:
                    // Disables restore while the confirmation popup is open; enableAllButton runs
                    // again on the next server reply or timeout, or when purchaseItem finds no
                    // network.
                    disableAllButton();
                    if (tabSelected == 1) {
                        // The heading names the chosen tab's product at list position 0; with
                        // price_tier "9.99" it ends "at price of 9.99 USD". With tabSelected still
                        // 0, heading keeps its earlier value.
                        heading = "You are being charged for " + setCa + " subscription for 1-month at price of " + singleSportList.get(0).getPrice_tier() + " USD";
                    } else if (tabSelected == 2) {
                        heading = "You are being charged for Total Access subscription for 1-month at price of " + taProductList.get(0).getPrice_tier() + " USD";
                    } else if (tabSelected == 3) {
                        heading = "You are being charged for Certified Autograph subscription for 1-month at price of " + caProductList.get(0).getPrice_tier() + " USD";
                    }
                    body = "";
                    // The root view is only the anchor for placing the popup; the position passed
                    // here reaches termSelected when the user confirms.
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 0);
                    break;

                case R.id.lyt_third_mnth:
                    disableAllButton();
                    if (tabSelected == 1) {
                        heading = "You are being charged for " + setCa + " subscription for 3-month at price of " + singleSportList.get(1).getPrice_tier() + " USD";
                    } else if (tabSelected == 2) {
                        heading = "You are being charged for Total Access subscription for 3-month at price of " + taProductList.get(1).getPrice_tier() + " USD";
                    } else if (tabSelected == 3) {
                        heading = "You are being charged for Certified Autograph subscription for 3-month at price of " + caProductList.get(1).getPrice_tier() + " USD";
                    }
                    body = "";
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 1);
                    break;
                case R.id.lyt_six_mnth:
                    disableAllButton();
                    if (tabSelected == 1) {
                        heading = "You are being charged for " + setCa + " subscription for 6-month at price of " + singleSportList.get(2).getPrice_tier() + " USD";
                    } else if (tabSelected == 2) {
                        heading = "You are being charged for Total Access subscription for 6-month at price of " + taProductList.get(2).getPrice_tier() + " USD";
                    } else if (tabSelected == 3) {
                        heading = "You are being charged for Certified Autograph subscription for 6-month at price of " + caProductList.get(2).getPrice_tier() + " USD";
                    }
                    body = "";
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 2);
                    break;
                case R.id.lyt_12_mnth:
                    disableAllButton();
                    if (tabSelected == 1) {
                        heading = "You are being charged for " + setCa + " subscription for 12-month at price of " + singleSportList.get(3).getPrice_tier() + " USD";
                    } else if (tabSelected == 2) {
                        heading = "You are being charged for Total Access subscription for 12-month at price of " + taProductList.get(3).getPrice_tier() + " USD";
                    } else if (tabSelected == 3) {
                        heading = "You are being charged for Certified Autograph subscription for 12-month at price of " + caProductList.get(3).getPrice_tier() + " USD";
                    }
                    body = "";
                    showPopUpForSubscription(restoreTransaction.getRootView(), heading, body, 3);
                    break;
                case R.id.restoreTransaction:
                    // Ignores a second tap on this button within one second of the last accepted
                    // one.
                    if (isRepeatClick(v)) break;
                    savePendingCartAbdonment();
                    // A stored order id other than "0" means a purchase the server has not
                    // confirmed, so it is resent instead of asking the store; success sets orderId
                    // back to "0".
                    if (orderId != null && !orderId.equalsIgnoreCase("0")) {
                        if (isNetworkAvailable(context)) {
                            srvEngine.createSubscrptionApi(context, true, SingleSportSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                    identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                        } else {
                            Util.showToast(context, "No Internet Connection");
                        }
                    } else {
                        // With no pending order, the store's subscription purchases are read
                        // synchronously, which needs the billing client connected.
                        if (billingClient.isReady()) {
                            showBaseLoader(false, "Restoring the transaction");
                            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                            // An empty list shows the no-transaction dialog; the loop below then
                            // runs zero times.
                            if (purchasesResult.getPurchasesList().size() == 0) {
                                hideBaseLoader();
                                dialgueWithButton(context, "No transaction for restore!");
                            }
                            // Each PURCHASED purchase is matched by its first SKU against the
                            // single sport products; a match supplies gProductId and the server
                            // identifier.
                            for (Purchase purchase : purchasesResult.getPurchasesList()) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                                    if (singleSportList.size() > 0) {
                                        for (int i = 0; i < singleSportList.size(); i++) {
                                            if (singleSportList.get(i).getAndroid_product_id().equals(purchase.getSkus().get(0))) {
                                                gProductId = purchase.getSkus().get(0);
                                                identifier = singleSportList.get(i).getIdentifier();
                                                // An unacknowledged match is acknowledged first and
                                                // restoreData then sends it to the server; an
                                                // already acknowledged match shows the
                                                // no-transaction dialog.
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
                                                                        restoreData(purchase);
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
                                        dialgueWithButton(context, "No transaction for restore!");
                                    }
                                } else {
                                    hideBaseLoader();
                                    dialgueWithButton(context, "No transaction for restore!");
                                }
                            }
                        } else {
                            // Billing not ready, for example while the connection started in
                            // setupIap is still pending, gives the same dialog.
                            hideBaseLoader();
                            dialgueWithButton(context, "No transaction for restore!");
                        }
                    }
                    break;
                // Both buttons flush stored abandonment records and hide the sport and
                // other-options layouts.
                case R.id.btnSingleSport:
                    savePendingCartAbdonment();
                    sportLayout.setVisibility(View.GONE);
                    otherOptionsLayout.setVisibility(View.GONE);
                    break;
                case R.id.tvOtherOptions:
                    savePendingCartAbdonment();
                    sportLayout.setVisibility(View.GONE);
                    otherOptionsLayout.setVisibility(View.GONE);
                    break;
                // The info popup lists the first product's features for the chosen tab; total
                // access passes an empty identifier, so showPopUp keeps the certified autograph
                // subheading hidden.
                case R.id.imgInfo:
                    if (tabSelected == 1) {
                        if (singleSportList.size() > 0) {
                            showPopUp(imgInfo, singleSportList.get(0).getFeatures(), singleSportList.get(0).getDesc_label(), 1, singleSportList.get(0).getIdentifier());
                        }
                    } else if (tabSelected == 2) {
                        if (taProductList.size() > 0) {
                            showPopUp(imgInfo, taProductList.get(0).getFeatures(), taProductList.get(0).getDesc_label(), 2, "");
                        }
                    } else if (tabSelected == 3) {
                        if (caProductList.size() > 0) {
                            showPopUp(imgInfo, caProductList.get(0).getFeatures(), caProductList.get(0).getDesc_label(), 3, caProductList.get(0).getIdentifier());
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Opens the store purchase screen for one SKU; the purchase result arrives through the
     * listener built in setupIap, not here.
     */
    private void launchedBillingFlow(SkuDetails skuDetails) {
        try {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            int responseCode = billingClient.launchBillingFlow(getActivity(), flowParams).getResponseCode();
        } catch (Exception e) {
        }
    }

    /**
     * Queries SKU details asynchronously and launches a billing flow for each one returned; with
     * the single SKU the save-cart handler passes, that is one flow. A failed or empty result
     * launches nothing and shows no message.
     */
    private void getDetail(SkuDetailsParams.Builder skuDetailsParams) {
        billingClient.querySkuDetailsAsync(skuDetailsParams.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (skuDetailsList != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (SkuDetails skuDetail : skuDetailsList) {
                                launchedBillingFlow(skuDetail);
                            }
                        }
                    }
                });
    }

    /**
     * Finds the single sport option matching the chosen sport id and term, keeps it in
     * allSportProduct and returns its store SKU; with no match it returns "" and leaves
     * allSportProduct as it was.
     */
    private String getAllSportProductId() {
        for (SubscriptionProductVo subscriptionProductVo : allSportList) {
            if (subscriptionProductVo.getSport_id().equalsIgnoreCase(allSportSelectedId) && subscriptionProductVo.getTerm().equalsIgnoreCase(singleSportSelectedTerm)) {
                allSportProduct = subscriptionProductVo;
                return subscriptionProductVo.getAndroid_product_id();
            }
        }
        return "";
    }

    /**
     * Same lookup for total access, matching product_id and term against the total access spinner
     * choices.
     */
    private String getTotalAccessProductId() {
        for (SubscriptionProductVo subscriptionProductVo : taProductList) {
            if (subscriptionProductVo.getProduct_id().equalsIgnoreCase(taSelectedId) && subscriptionProductVo.getTerm().equalsIgnoreCase(taSelectedTerm)) {
                taSportProduct = subscriptionProductVo;
                return subscriptionProductVo.getAndroid_product_id();
            }
        }
        return "";
    }

    /**
     * Same lookup for certified autograph products, matching caSelectedId and caSelectedTerm.
     */
    private String getCertifiedAutographProductId() {
        for (SubscriptionProductVo subscriptionProductVo : caProductList) {
            if (subscriptionProductVo.getProduct_id().equalsIgnoreCase(caSelectedId) &&
                    subscriptionProductVo.getTerm().equalsIgnoreCase(caSelectedTerm)) {
                caSportProduct = subscriptionProductVo;
                return subscriptionProductVo.getAndroid_product_id();
            }
        }
        return "";
    }

    /**
     * Sends every stored abandonment record with its saved message; a record is deleted only when
     * the REQ_CODE_ABANDONMENT reply for it comes back, so it can be sent more than once if this
     * runs again before that reply.
     */
    private void savePendingCartAbdonment() {
        List<CartAbdonmentVo> list = CartAbdonmentVo.listAll(CartAbdonmentVo.class);
        if (list.size() > 0) {
            if (isNetworkAvailable(context)) {
                for (CartAbdonmentVo vo : list) {
                    String msg = vo.getErrorMsg();
                    srvEngine.saveCartAbandonment(context, true, SingleSportSubscriptionPlanFragment.this, REQ_CODE_ABANDONMENT, vo.getReferenceId(), msg);
                }
            } else {
                Util.showToast(context, "No Internet Connection");
            }
        }

    }

    /**
     * Besides disabling restore, flushes stored abandonment records each time a tile is tapped.
     */
    private void disableAllButton() {
        restoreTransaction.setEnabled(false);
        savePendingCartAbdonment();

    }

    private void enableAllButton() {
        restoreTransaction.setEnabled(true);
    }

    /**
     * Keeps the SKU in the gProductId field and asks the server to save a cart for identifier; the
     * REQ_CODE_SAVE_CART reply reads gProductId back to start billing. Offline, the button is
     * re-enabled and nothing is saved.
     */
    private void purchaseItem(String gProductId) {
        try {
            if (isNetworkAvailable(context)) {
                BeckettCustomLog.error("Product details ", gProductId + "," + identifier);
                SingleSportSubscriptionPlanFragment.this.gProductId = gProductId;
                srvEngine.saveAppCart(context, true, this, REQ_CODE_SAVE_CART, identifier);
            } else {
                enableAllButton();
                Util.showToast(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Handles each server reply by request code. The button is re-enabled first for every reply,
     * and a reply of the text "Error" only hides the loader.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        enableAllButton();
        try {
            String responseData = result.toString();
            CommonResponseVo commonResponseVo;
            if (responseData.equalsIgnoreCase("Error")) {
                hideBaseLoader();
            } else {
                // A reply saying the user logged in elsewhere shows the logout dialog and is not
                // processed further.
                if (loginFromOtherDevice(result.toString())) {
                    dialgueForLogout(context);
                } else {
                    // The common envelope gives status and message; each case reparses the raw
                    // text with JSONObject for its result payload.
                    commonResponseVo = new Gson().fromJson(responseData, CommonResponseVo.class);
                    Gson gson = new Gson();
                    JSONObject object;
                    switch (requestCode) {
                        case REQ_CODE_CREATE_SUBSCRIPTION: {
                            if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                hideBaseLoader();
                                // Revenue is the price field without its dollar sign, so "$27.00"
                                // tracks 27.0; a price that is not a number throws and lands in
                                // the catch before navigation.
                                mixpanelMethods.trackRevenue("Beckett - (" + subscriptionSport + ") " + term + " Subscription",
                                        Double.parseDouble(this.price.replace("$", "")));
                                // The transaction screen gets the term, the chosen tab's label,
                                // the server identifier, price, type, and purchase time and token.
                                TransactionFragment transactionFragment = new TransactionFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("TERM", term);
                                if (tabSelected == 1) {
                                    bundle.putString("SPORT", txt_selectedSport.getText().toString());
                                } else if (tabSelected == 2) {
                                    bundle.putString("SPORT", txt_totalaccess.getText().toString());
                                } else if (tabSelected == 3) {
                                    bundle.putString("SPORT", txt_certifiedAuto.getText().toString());
                                }
                                bundle.putString("PRODUCT_ID", identifier);
                                bundle.putString("PRICE", price);
                                bundle.putString("SUBCRIPTION_TYPE", subscriptionType);
                                bundle.putString("PURCHASE_TIME", purchaseDate);
                                bundle.putString("PURCHASE_TOKEN", purchaseToken);
                                // ORDER_ID is the server's order id from result.order_id;
                                // TRANSACTION_ID is the store order id or token held in orderId.
                                object = new JSONObject(responseData);
                                JSONObject jsonObject = object.getJSONObject("result");
                                String order_id = jsonObject.getString("order_id");
                                bundle.putString("ORDER_ID", order_id);
                                bundle.putString("TRANSACTION_ID", orderId);
                                bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                                transactionFragment.setArguments(bundle);
                                // Resetting orderId to "0" and deleting the receipt stop restore
                                // and the next onCreateView from sending this purchase again; the
                                // matching cart record is deleted because the cart completed.
                                orderId = "0";
                                newReceipt.delete();
                                List<CartAbdonmentVo> list = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                                if (list.size() > 0) {
                                    CartAbdonmentVo.delete(list.get(0));
                                }
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, transactionFragment).addToBackStack(null).commit();
                            } else {
                                // First failure: tryCount becomes 1 and retryThread resends after
                                // a delay. Failure while tryCount is 1: loader hidden and the
                                // server message shown.
                                if (tryCount == 1) {
                                    hideBaseLoader();
                                    Util.showToast(context, commonResponseVo.getMsg());
                                } else {
                                    tryCount = tryCount + 1;
                                    retryThread();
                                }
                            }
                            break;
                        }
                        // Catalogue reply. Tabs are filled in the order total access, certified
                        // autograph, single sport, each calling tabChange, so the last non-empty
                        // list decides the starting tab: with all three present it is single
                        // sport; with the product array empty and the others present it is
                        // certified autograph.
                        case GET_MOBILE_PRODUCTS: {
                            if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                                layoutMain.setVisibility(View.VISIBLE);
                                object = new JSONObject(responseData);
                                JSONObject jsonObject = object.getJSONObject("result");
                                JSONArray taJsonArray = jsonObject.getJSONArray("total_access");
                                JSONArray productJsonArray = jsonObject.getJSONArray("product");

                                // optJSONArray lets the certified autograph key be missing, giving
                                // null and skipping that tab; total_access and product use
                                // getJSONArray, so a missing key throws and the catch leaves the
                                // lists as filled so far.
                                JSONArray certified = jsonObject.optJSONArray("certified_autographs");
                                if (taJsonArray.length() > 0) {
                                    for (int i = 0; i < taJsonArray.length(); i++) {
                                        JSONObject object1 = taJsonArray.getJSONObject(i);
                                        SubscriptionProductVo subscriptionProductVo = gson.fromJson(object1.toString(), SubscriptionProductVo.class);
                                        taProductList.add(subscriptionProductVo);
                                    }
                                    tabChange(2);
                                } else {
                                    txt_totalaccess.setVisibility(View.GONE);
                                    txt_selectedSport.setVisibility(View.VISIBLE);
                                    txt_selectedSport.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_selected));
                                    txt_selectedSport.setText(selectedSport);
                                }


                                if(certified != null && certified.length() > 0){
                                    for (int i = 0; i < certified.length(); i++) {
                                        JSONObject object1 = certified.getJSONObject(i);
                                        SubscriptionProductVo subscriptionProductVo = gson.fromJson(object1.toString(), SubscriptionProductVo.class);
                                        caProductList.add(subscriptionProductVo);
                                    }
                                    tabChange(3);
                                    txt_certifiedAuto.setVisibility(View.VISIBLE);
                                    txt_certifiedAuto.setText("Certified Autograph");
                                }

                                if (productJsonArray.length() > 0) {
                                    String selectedId = "";
                                    // Each entry overwrites subscriptionSport, selectedSport and
                                    // selectedId, so the last product's sport name and id are what
                                    // remain.
                                    for (int i = 0; i < productJsonArray.length(); i++) {
                                        JSONObject object1 = productJsonArray.getJSONObject(i);
                                        SubscriptionProductVo subscriptionProductVo = gson.fromJson(object1.toString(), SubscriptionProductVo.class);
                                        singleSportList.add(subscriptionProductVo);
                                        subscriptionSport = subscriptionProductVo.getProduct_name();
                                        selectedSport = subscriptionProductVo.getSport();
                                        selectedId = subscriptionProductVo.getSport_id();
                                    }
                                    // The same five sport ids as in onCreateView switch the tab
                                    // label to "Gaming".
                                    if (selectedId.equalsIgnoreCase("499545") || selectedId.equalsIgnoreCase("477901") || selectedId.equalsIgnoreCase("477173")
                                            || selectedId.equalsIgnoreCase("477681") || selectedId.equalsIgnoreCase("699559")) {
                                        txt_selectedSport.setText("Gaming");
                                    } else {
                                        txt_selectedSport.setText(selectedSport);
                                    }
                                    tabChange(1);
                                } else {
                                    txt_selectedSport.setVisibility(View.GONE);
                                    txt_totalaccess.setVisibility(View.VISIBLE);
                                    txt_totalaccess.setBackground(ContextCompat.getDrawable(context, R.drawable.subscription_selected));
                                    txt_totalaccess.setText("Total Access");
                                }
                            }
                            break;
                        }

                        // Options reply: total access products feed the term spinner, and single
                        // sport options go into allSportList only when the catalogue already gave
                        // single sport products. The "certified_autographs" key must be present,
                        // since getJSONArray throws without it.
                        case GET_MOBILE_PRODUCTS_OPTIONS: {
                            if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                                object = new JSONObject(responseData);
                                JSONObject jsonObject = object.getJSONObject("result");
                                JSONArray taJsonArray = jsonObject.getJSONArray("total_access");
                                JSONArray singleSportJsonArray = jsonObject.getJSONArray("single_sports");
                                jsonObject.getJSONArray("certified_autographs");
                                if (taJsonArray.length() > 0) {
                                    for (int i = 0; i < taJsonArray.length(); i++) {
                                        JSONObject object1 = taJsonArray.getJSONObject(i);
                                        SubscriptionProductVo subscriptionProductVo = gson.fromJson(object1.toString(), SubscriptionProductVo.class);
                                        taProductList.add(subscriptionProductVo);
                                    }
                                    setTotalAccessSpinnerData();
                                }
                                if (singleSportList.size() > 0) {
                                    sportLayout.setVisibility(View.GONE);
                                    otherOptionsLayout.setVisibility(View.GONE);
                                    if (singleSportJsonArray.length() > 0) {
                                        for (int i = 0; i < singleSportJsonArray.length(); i++) {
                                            JSONObject object1 = singleSportJsonArray.getJSONObject(i);
                                            SubscriptionProductVo subscriptionProductVo = gson.fromJson(object1.toString(), SubscriptionProductVo
                                                    .class);
                                            allSportList.add(subscriptionProductVo);
                                        }
                                        setAllSportSpinnerData();
                                    }
                                } else {
                                    sportLayout.setVisibility(View.GONE);
                                    otherOptionsLayout.setVisibility(View.GONE);
                                    btnSingleSport.setVisibility(View.GONE);
                                }
                            }
                            break;
                        }
                        // Save-cart reply: the returned reference_id is stored and a cart record
                        // saved with the default message "Subscription cancel by user." before
                        // billing starts, so an interrupted flow still leaves a record for
                        // savePendingCartAbdonment; a completed purchase deletes it.
                        case REQ_CODE_SAVE_CART: {
                            if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                                object = new JSONObject(responseData);
                                JSONObject jsonObject = object.getJSONObject("result");
                                referenceId = jsonObject.getString("reference_id");
                                CartAbdonmentVo vo = new CartAbdonmentVo();
                                vo.setErrorMsg("Subscription cancel by user.");
                                vo.setReferenceId(referenceId);
                                vo.setUserId(userId);
                                vo.save();
                                // The SKU saved by purchaseItem is queried as a subscription, and
                                // getDetail launches billing when the details return.
                                if (isNetworkAvailable(context)) {
                                    try {
                                        List<String> skuList = new ArrayList<>();
                                        skuList.clear();
                                        skuList.add(gProductId);
                                        SkuDetailsParams.Builder params =
                                                SkuDetailsParams.newBuilder();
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
                        }
                        // Abandonment reply: the returned reference_id also overwrites the
                        // referenceId field, which later receipts and server calls read, and the
                        // matching local record is deleted so it is not sent again.
                        case REQ_CODE_ABANDONMENT: {
                            if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                                object = new JSONObject(responseData);
                                JSONObject jsonObject = object.getJSONObject("result");
                                referenceId = jsonObject.getString("reference_id");
                                List<CartAbdonmentVo> list = CartAbdonmentVo.find(CartAbdonmentVo.class, "REFERENCE_ID = ?", referenceId);
                                if (list.size() > 0) {
                                    CartAbdonmentVo.delete(list.get(0));
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Builds the sport spinner from allSportList, one entry per sport id in first-seen order;
     * entries (A, 1), (A, 3), (B, 1) give names [A, B] and ids [A, B]. The entry matching sportId
     * is then selected.
     */
    private void setAllSportSpinnerData() {
        ArrayList<String> compitionList = new ArrayList<>();
        allSportIdList = new ArrayList<>();
        if (allSportList.size() > 0) {
            for (SubscriptionProductVo vo : allSportList) {
                if (!allSportIdList.contains(vo.getSport_id())) {
                    compitionList.add(vo.getSport());
                    allSportIdList.add(vo.getSport_id());
                }
            }
            // Every entry is enabled, and dropdown rows show black centred text.
            ArrayAdapter< String > dataAdapter = new ArrayAdapter< String >(context, R.layout.spinner_item, R.id.tvCustom, compitionList) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(R.id.tvCustom);
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    tv.setGravity(Gravity.CENTER);
                    return view;
                }
            };
            spinnerSport.setAdapter(dataAdapter);
            // Picks the position of the sport this screen was opened for; without a match the
            // spinner keeps its default position.
            for (int i = 0; i < allSportIdList.size(); i++) {
                if (allSportIdList.get(i).equalsIgnoreCase(sportId)) {
                    spinnerSport.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * The loop leaves taSelectedId as the product_id of the last total access product, and the
     * term spinner is built for that product.
     */
    private void setTotalAccessSpinnerData() {
        if (taProductList.size() > 0) {
            for (SubscriptionProductVo subscriptionProductVo : taProductList) {
                taSelectedId = subscriptionProductVo.getProduct_id();
            }
            setTotalAccessTermList(taSelectedId);

        }
    }

    /**
     * Lists, in list order, the terms of each total access product whose product_id equals the
     * given id.
     */
    private void setTotalAccessTermList(String taSelectedId) {
        ArrayList<String> compitionList = new ArrayList<>();
        if (taProductList.size() > 0) {
            for (SubscriptionProductVo vo : taProductList) {
                if (taSelectedId.equalsIgnoreCase(vo.getProduct_id())) {
                    compitionList.add(vo.getTerm());

                }
            }
            ArrayAdapter< String > dataAdapter = new ArrayAdapter< String >(context, R.layout.spinner_item, R.id.tvCustom, compitionList) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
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
     * Timeout path: re-enables the button and, when no receipt is held, saves one from the current
     * fields so the next onCreateView offers to resend. A receipt already held was saved by
     * handlePurchase or restoreData, or loaded from the database.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String url, String param, String header, String responseTxt) {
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
        dialgueWithButton(context, "Server is busy please try later!");
    }

    // Retries the subscription call once after a 10 second delay
    private void retryThread() {
        // Both handlers bind to the looper of the thread calling retryThread. After 10000 ms a new
        // thread starts whose only work is posting the create call back through mHandler, so the
        // request is issued on that looper's thread with the purchase fields as they are then.
        Handler mHandler = new Handler();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread() {
                    @Override
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                srvEngine.createSubscrptionApi(context, false, SingleSportSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                                        identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
                            }
                        });
                    }
                }.start();
            }
        }, 10000);
    }

    /**
     * An open navigation drawer is closed and nothing else happens; otherwise back behaves like
     * the back button, replacing with DashboardFragment when push_yes is 1.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            if (push_yes == 1) {
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
            } else {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Handles spinner choices by spinner id and updates the shown price. A lookup with no match on
     * first use leaves the cached product null, which throws here and is logged.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            switch (parent.getId()) {
                case R.id.spinnerSportTerm:
                    // Term change: the lookup uses the current sport and the new term.
                    singleSportSelectedTerm = spinnerSportTerm.getSelectedItem().toString();
                    getAllSportProductId();
                    tvAllSportPrice.setText("$" + allSportProduct.getPrice_tier());
                    break;
                case R.id.spinnerSport:
                    // Sport change: the position indexes allSportIdList, the term spinner is
                    // rebuilt for that sport, and the price is looked up with the term chosen
                    // before.
                    allSportSelectedId = allSportIdList.get(spinnerSport.getSelectedItemPosition());
                    setAllSportTermList(allSportSelectedId);
                    getAllSportProductId();
                    tvAllSportPrice.setText("$" + allSportProduct.getPrice_tier());
                    break;
                case R.id.spinnerTotalAccessTerm:
                    // Total access term change, matched against the product id chosen in
                    // setTotalAccessSpinnerData.
                    taSelectedTerm = spinnerTotalAccessTerm.getSelectedItem().toString();
                    getTotalAccessProductId();
                    tvTotalAccessPrice.setText("$" + taSportProduct.getPrice_tier());
                    break;

            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Lists, in list order, the terms of each single sport option for the given sport id and puts
     * them in the term spinner; an empty allSportList leaves the spinner unchanged.
     */
    private void setAllSportTermList(String allSportSelectedId) {
        ArrayList<String> term = new ArrayList<>();
        if (allSportList.size() > 0) {
            for (SubscriptionProductVo vo : allSportList) {
                if (allSportSelectedId.equalsIgnoreCase(vo.getSport_id())) {
                    term.add(vo.getTerm());
                }
            }
            ArrayAdapter< String > dataAdapter = new ArrayAdapter< String >(context, R.layout.spinner_item, R.id.tvCustom, term) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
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
     * Fills the four tiles for the given tab. For each list entry whose term is "1", "3", "6" or
     * "12", prices are read from positions 0, 1, 2 and 3, so the list must hold those terms in
     * that order; other terms are skipped. price ends with the value for the last such entry.
     */
    private void tabChange(int type) {
        if (type == 1) {
            tabSelected = 1;
            for (int i = 0; i < singleSportList.size(); i++) {
                if (singleSportList.get(i).getTerm().equalsIgnoreCase("1")) {
                    // The one-month tile has no per-month price or saving, so both are hidden,
                    // though their text is still set.
                    price = "$" + singleSportList.get(0).getPrice_tier();
                    txtPrice.setText("$" + singleSportList.get(0).getPrice_tier());
                    txtPriceMonth.setVisibility(View.INVISIBLE);
                    txtRsSaving.setVisibility(View.INVISIBLE);
                    txtPriceMonth.setText("$" + (getPricePerMonth(1, singleSportList.get(0).getPrice_tier())) + "/month");
                    txtRsSaving.setText(getSaving(1, singleSportList.get(0).getPrice_tier(), singleSportList.get(0).getPrice_tier()) + "% Off");
                } else if (singleSportList.get(i).getTerm().equalsIgnoreCase("3")) {
                    price = "$" + singleSportList.get(1).getPrice_tier();
                    txtPrice_third_mnth.setText("$" + singleSportList.get(1).getPrice_tier());
                    txtPrice_3_Month.setText("$" + (getPricePerMonth(3, singleSportList.get(1).getPrice_tier())) + "/month");
                    // Saving is measured against three times the one-month price: monthly "10.00"
                    // and three-month "27.00" give per month "9.00" and (30 - 27) / 30 × 100 = 10,
                    // shown as "10% Off".
                    txtRsSaving_third_mnth.setText(getSaving(3, singleSportList.get(0).getPrice_tier(), singleSportList.get(1).getPrice_tier()) + "% Off");
                } else if (singleSportList.get(i).getTerm().equalsIgnoreCase("6")) {
                    price = "$" + singleSportList.get(2).getPrice_tier();
                    txtPrice_six_mnth.setText("$" + singleSportList.get(2).getPrice_tier());
                    txtPrice_6_Month.setText("$" + (getPricePerMonth(6, singleSportList.get(2).getPrice_tier())) + "/month");
                    txtRsSaving_six_mnth.setText(getSaving(6, singleSportList.get(0).getPrice_tier(), singleSportList.get(2).getPrice_tier()) + "% Off");
                } else if (singleSportList.get(i).getTerm().equalsIgnoreCase("12")) {
                    price = "$" + singleSportList.get(3).getPrice_tier();
                    txtPrice_12_mnth.setText("$" + singleSportList.get(3).getPrice_tier());
                    txtPrice_12_Month.setText("$" + (getPricePerMonth(12, singleSportList.get(3).getPrice_tier())) + "/month");
                    txtRsSaving_12_mnth.setText(getSaving(12, singleSportList.get(0).getPrice_tier(), singleSportList.get(3).getPrice_tier()) + "% Off");
                }
            }
        } else if (type == 2) {
            // Same filling for total access, with prices from taProductList at the same positions.
            tabSelected = 2;
            for (int i = 0; i < taProductList.size(); i++) {
                if (taProductList.get(i).getTerm().equalsIgnoreCase("1")) {
                    price = "$" + taProductList.get(0).getPrice_tier();
                    txtPrice.setText("$" + taProductList.get(0).getPrice_tier());
                    txtPriceMonth.setVisibility(View.INVISIBLE);
                    txtRsSaving.setVisibility(View.INVISIBLE);
                    txtPriceMonth.setText("$" + (getPricePerMonth(1, taProductList.get(0).getPrice_tier())) + "/month");
                    txtRsSaving.setText(getSaving(1, taProductList.get(0).getPrice_tier(), taProductList.get(0).getPrice_tier()) + "% Off");
                } else if (taProductList.get(i).getTerm().equalsIgnoreCase("3")) {
                    price = "$" + taProductList.get(1).getPrice_tier();
                    txtPrice_third_mnth.setText("$" + taProductList.get(1).getPrice_tier());
                    txtPrice_3_Month.setText("$" + (getPricePerMonth(3, taProductList.get(1).getPrice_tier())) + "/month");
                    txtRsSaving_third_mnth.setText(getSaving(3, taProductList.get(0).getPrice_tier(), taProductList.get(1).getPrice_tier()) + "% Off");
                } else if (taProductList.get(i).getTerm().equalsIgnoreCase("6")) {
                    price = "$" + taProductList.get(2).getPrice_tier();
                    txtPrice_six_mnth.setText("$" + taProductList.get(2).getPrice_tier());
                    txtPrice_6_Month.setText("$" + (getPricePerMonth(6, taProductList.get(2).getPrice_tier())) + "/month");
                    txtRsSaving_six_mnth.setText(getSaving(6, taProductList.get(0).getPrice_tier(), taProductList.get(2).getPrice_tier()) + "% Off");
                } else if (taProductList.get(i).getTerm().equalsIgnoreCase("12")) {
                    price = "$" + taProductList.get(3).getPrice_tier();
                    txtPrice_12_mnth.setText("$" + taProductList.get(3).getPrice_tier());
                    txtPrice_12_Month.setText("$" + (getPricePerMonth(12, taProductList.get(3).getPrice_tier())) + "/month");
                    txtRsSaving_12_mnth.setText(getSaving(12, taProductList.get(0).getPrice_tier(), taProductList.get(3).getPrice_tier()) + "% Off");
                }
            }
        } else if (type == 3) {
            // Same filling for certified autograph, with prices from caProductList.
            tabSelected = 3;
            for (int i = 0; i < caProductList.size(); i++) {
                if (caProductList.get(i).getTerm().equalsIgnoreCase("1")) {
                    price = "$" + caProductList.get(0).getPrice_tier();
                    txtPrice.setText("$" + caProductList.get(0).getPrice_tier());
                    txtPriceMonth.setVisibility(View.INVISIBLE);
                    txtRsSaving.setVisibility(View.INVISIBLE);
                    txtPriceMonth.setText("$" + (getPricePerMonth(1, caProductList.get(0).getPrice_tier())) + "/month");
                    txtRsSaving.setText(getSaving(1, caProductList.get(0).getPrice_tier(),
                            caProductList.get(0).getPrice_tier()) + "% Off");
                } else if (caProductList.get(i).getTerm().equalsIgnoreCase("3")) {
                    price = "$" + caProductList.get(1).getPrice_tier();
                    txtPrice_third_mnth.setText("$" + caProductList.get(1).getPrice_tier());
                    txtPrice_3_Month.setText("$" + (getPricePerMonth(3, caProductList.get(1).getPrice_tier())) + "/month");
                    txtRsSaving_third_mnth.setText(getSaving(3, caProductList.get(0).getPrice_tier(),
                            caProductList.get(1).getPrice_tier()) + "% Off");
                } else if (caProductList.get(i).getTerm().equalsIgnoreCase("6")) {
                    price = "$" + caProductList.get(2).getPrice_tier();
                    txtPrice_six_mnth.setText("$" + caProductList.get(2).getPrice_tier());
                    txtPrice_6_Month.setText("$" + (getPricePerMonth(6, caProductList.get(2).getPrice_tier())) + "/month");
                    txtRsSaving_six_mnth.setText(getSaving(6, caProductList.get(0).getPrice_tier(),
                            caProductList.get(2).getPrice_tier()) + "% Off");
                } else if (caProductList.get(i).getTerm().equalsIgnoreCase("12")) {
                    price = "$" + caProductList.get(3).getPrice_tier();
                    txtPrice_12_mnth.setText("$" + caProductList.get(3).getPrice_tier());
                    txtPrice_12_Month.setText("$" + (getPricePerMonth(12, caProductList.get(3).getPrice_tier())) + "/month");
                    txtRsSaving_12_mnth.setText(getSaving(12, caProductList.get(0).getPrice_tier(),
                            caProductList.get(3).getPrice_tier()) + "% Off");
                }
            }
        }
    }

    /**
     * Records the confirmed plan in the shared fields and starts the purchase. position is the
     * tile index 0 to 3 and tabSelection the tab at confirmation; for a three-month product priced
     * "27.00", term becomes "3 Month" and price "$27.00". Without an identifier no purchase
     * starts, but the analytics event is still sent.
     */
    private void termSelected(int tabSelection, int position) {
        if (tabSelection == 1) {
            identifier = singleSportList.get(position).getIdentifier();
            // This exact text is one of the two types onCreateView's receipt query matches, so it
            // cannot change on its own.
            subscriptionType = "Single sport";
            term = singleSportList.get(position).getTerm() + " Month";
            price = "$" + singleSportList.get(position).getPrice_tier();
            if (identifier != null) {
                purchaseItem(singleSportList.get(position).getAndroid_product_id());
            }
            mixpanelMethods.trackPurchaseOptionSelected(singleSportList.get(position).getAndroid_product_id(),
                    singleSportList.get(position).getAuto_renew(), singleSportList.get(position).getId(), identifier,
                    price, singleSportList.get(position).getProduct_id(), singleSportList.get(position).getProduct_name(),
                    singleSportList.get(position).getSport(), singleSportList.get(position).getSport_id(),
                    singleSportList.get(position).getTerm(), mSharedPreference.getString("TOTAL_ACTIVE_SUBSCRIPTION", null));
        } else if (tabSelection == 2) {
            identifier = taProductList.get(position).getIdentifier();
            // Spelled exactly as in onCreateView's receipt query, which finds pending total access
            // receipts by this text.
            subscriptionType = "total access";
            term = taProductList.get(position).getTerm() + " Month";
            price = "$" + taProductList.get(position).getPrice_tier();

            if (identifier != null) {
                purchaseItem(taProductList.get(position).getAndroid_product_id());
            }
            mixpanelMethods.trackPurchaseOptionSelected(taProductList.get(position).getAndroid_product_id(),
                    taProductList.get(position).getAuto_renew(), taProductList.get(position).getId(), identifier,
                    price, taProductList.get(position).getProduct_id(), subscriptionType, taProductList.get(position).getSport(),
                    taProductList.get(position).getSport_id(), taProductList.get(position).getTerm(),
                    mSharedPreference.getString("TOTAL_ACTIVE_SUBSCRIPTION", null));
        } else if (tabSelection == 3) {
            // Certified autograph uses the type "Certified Autograph", which onCreateView's
            // receipt query does not include.
            identifier = caProductList.get(position).getIdentifier();
            subscriptionType = "Certified Autograph";
            term = caProductList.get(position).getTerm() + " Month";
            price = "$" + caProductList.get(position).getPrice_tier();

            if (identifier != null) {
                purchaseItem(caProductList.get(position).getAndroid_product_id());
            }
            mixpanelMethods.trackPurchaseOptionSelected(caProductList.get(position).getAndroid_product_id(),
                    caProductList.get(position).getAuto_renew(), caProductList.get(position).getId(), identifier,
                    price, caProductList.get(position).getProduct_id(), subscriptionType, caProductList.get(position).getSport(),
                    caProductList.get(position).getSport_id(), caProductList.get(position).getTerm(),
                    mSharedPreference.getString("TOTAL_ACTIVE_SUBSCRIPTION", null));
        }
    }

    /**
     * Divides a term price by its months and formats two decimals with the default locale, so some
     * locales show a comma; "27.00" over 3 gives "9.00". Text that is not a number throws
     * NumberFormatException to the caller.
     */
    private String getPricePerMonth(int month, String per_month_amount) {
        double amount = Double.parseDouble(per_month_amount);
        double amount_per_month = amount / month;
        return String.format("%.2f", amount_per_month);
    }

    /**
     * Percentage saved by a term against paying the monthly base price each month; the result is
     * truncated toward zero, so 9.7 becomes 9. A term price above month × base gives a negative
     * number: base "10", 12 months, term "126" gives -5.
     */
    private String getSaving(int month, String basePrice, String termPrice) {
        double basePriceD = month * Double.parseDouble(basePrice);
        double termPriceD = Double.parseDouble(termPrice);
        double save = ((basePriceD - termPriceD) / basePriceD) * 100;
        return new Double(save).intValue() + "" + "";
    }

    /**
     * Rebuilds and saves a receipt from a restored purchase, then sends it like handlePurchase;
     * the caller has already acknowledged it and set identifier. term, price and subscriptionType
     * are not read from the purchase; the receipt takes whatever those fields hold now.
     */
    private void restoreData(Purchase purchase) {
        gProductId = purchase.getSkus().get(0);
        Log.d(TAG, "Purchase successful.");
        orderId = "0";

        orderId = "0";
        // Same order id rule as handlePurchase: the store order id when present, otherwise the
        // purchase token.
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


        // Offline, the saved receipt remains in the database and only a toast is shown.
        if (isNetworkAvailable(context)) {
            showBaseLoader(false, "Loading please wait...");
            srvEngine.createSubscrptionApi(context, false, SingleSportSubscriptionPlanFragment.this, REQ_CODE_CREATE_SUBSCRIPTION,
                    identifier, gProductId, null, purchaseDate, orderId, signature, autoRenwal, purchaseState, referenceId, purchaseToken);
        } else {
            Util.showToast(context, "No Internet Connection");
        }
    }

    // Pop Up for subscription features
    private void showPopUp(View view, List<SubscriptionProductVo.SubFeatureResponseVo> featuresList, String heading, int type, String identifier) {
        // Shows the features popup for a tab; type is the tab number and identifier the product's
        // server id.
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up, null);
        recyclerviewPop = (RecyclerView) popupView.findViewById(R.id.recyclerviewPop);
        txt_infoheading = (TextView) popupView.findViewById(R.id.txt_infoheading);
        imgCloseSub=popupView.findViewById(R.id.imgCloseSub);
        txt_subheading = popupView.findViewById(R.id.txt_subheading);
        txt_plus=popupView.findViewById(R.id.txt_plus);
        txt_subheading_Ca = popupView.findViewById(R.id.txt_subheading_Ca);
        // The subheading and plus sign show only for types 1 and 2, and an identifier containing
        // "caopg" shows the certified autograph subheading with the plus sign in place of the
        // plain subheading.
        if (type != 1 && type != 2) {
            txt_subheading.setVisibility(View.GONE);
            txt_plus.setVisibility(View.GONE);
        }
        if (identifier.contains("caopg")) {
            txt_subheading.setVisibility(View.GONE);
            txt_subheading_Ca.setVisibility(View.VISIBLE);
            txt_plus.setVisibility(View.VISIBLE);
        } else {
            txt_subheading_Ca.setVisibility(View.GONE);
        }
        txt_infoheading.setText(heading);
        subscriptionInfoItemAdapter = new SubscriptionInfoItemAdapter(featuresList);
        recyclerviewPop.setAdapter(subscriptionInfoItemAdapter);
        // The features are laid out in a vertical list built with the application context.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        recyclerviewPop.setLayoutManager(mLayoutManager);
        // Popup height: 800-pixel screens get height - 300, giving 500; screens taller than 2560
        // take the subscription layout's current height; others lose 10/32 in integer maths, so
        // 1920 gives 1920 - 600 = 1320.
        if (height == 800) {
            popupWindow = new PopupWindow(
                    popupView, width - 2, height - 300);
        } else if (height>2560){
            popupWindow = new PopupWindow(
                    popupView, width - 2, layoutSubscriptionScreen.getHeight());
        }else {
            popupWindow = new PopupWindow(
                    popupView, width - 2, height - (height * 10 / 32));
        }
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_boundry_round_corner_organise));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // locateView also shows the popup at the bottom of the screen; without this call the popup
        // would be built but not displayed.
        Rect location = locateView(view);
        imgCloseSub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    //Pop Up for Subscription confirmation
    private void showPopUpForSubscription(View view, String heading, String body, final int position) {
        // Confirmation popup for a tile: heading comes from onClick, the body text from a string
        // resource, and position travels with the confirm listener to termSelected.
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_up_subscription, null);
        imgClose = (ImageView) popupView.findViewById(R.id.imgClose);
        rl_confirm = (RelativeLayout) popupView.findViewById(R.id.rl_confirm);
        txt_body = popupView.findViewById(R.id.txt_body);
        txt_heading = popupView.findViewById(R.id.txt_heading);
        txt_heading.setText(heading);
        // LinkMovementMethod makes links in the resource text respond to taps.
        txt_body.setText(getResources().getString(R.string.popup_sub_body));
        txt_body.setMovementMethod(LinkMovementMethod.getInstance());
        // Height: 800-pixel screens give 600; others lose 13/64 in integer maths, so 2400 gives
        // 2400 - 487 = 1913.
        if (height == 800) {
            popupWindowSubscription = new PopupWindow(
                    popupView, WindowManager.LayoutParams.MATCH_PARENT, height - 200);
        } else
            popupWindowSubscription = new PopupWindow(
                    popupView, WindowManager.LayoutParams.MATCH_PARENT, height - (height * 13 / 64));
        popupWindowSubscription.setTouchable(true);
        popupWindowSubscription.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_boundry_round_corner_organise));
        popupWindowSubscription.setFocusable(true);
        popupWindowSubscription.setOutsideTouchable(false);
        Rect location = locateViewSubscription(view);
        // Confirm dismisses first and then runs termSelected with the tab selected at that moment,
        // which starts the purchase.
        rl_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (popupWindowSubscription != null && popupWindowSubscription.isShowing()) {
                    popupWindowSubscription.dismiss();
                }
                termSelected(tabSelected, position);
            }
        });
        // Closing only dismisses; no purchase starts, and the restore button stays disabled until
        // enableAllButton next runs on a server reply.
        imgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (popupWindowSubscription != null && popupWindowSubscription.isShowing()) {
                    popupWindowSubscription.dismiss();
                }
            }
        });
    }

    /**
     * Returns v's screen rectangle and also shows popupWindow anchored to v at the bottom, 90
     * pixels up on 800-pixel screens and 120 elsewhere. popupWindow must be built before the call;
     * a null view returns null without showing anything.
     */
    public Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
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
        if (height == 800) {
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 90);
        } else
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 120);
        return location;
    }

    /**
     * Converts dp to pixels with densityDpi / 160, the baseline density; 10 dp at 480 dpi gives 30
     * px.
     */
    public float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Same as locateView but for the confirmation popup, shown at the bottom with no offset.
     */
    public Rect locateViewSubscription(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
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

    // For Double Clicking
    private boolean isRepeatClick(View view) {
        // Refuse a tap on the same view less than a second after the last accepted one.
        if (view == mLastClickedView && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        // Updated only when a tap is accepted, so the window is measured from the last accepted
        // click.
        mLastClickedView = view;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Releases the billing connection when it is ready; any exception is printed and destruction
     * continues.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (billingClient.isReady()) {
                billingClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

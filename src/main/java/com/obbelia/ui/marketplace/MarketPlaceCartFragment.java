/*
 * Shows the marketplace cart as one scrolling list and drives the server calls that load, merge,
 * empty or check out the cart. onCreateView binds views, builds empty adapters joined by a
 * ConcatAdapter and starts a fetch through SrvEngine. SrvEngine reports back to this fragment
 * through onResponseSuccess or onConnectionTimeout, which branch on the request code. The cart id
 * moves between the shopping_cart_id field and the "marketplace_cart_id" preference: fetches with
 * an empty id read the preference, and responses that issue a new id save it there. onAttach must
 * supply the context before onCreateView runs, since every later step uses it.
 */
package com.obbelia.ui.marketplace;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.AdapterSectionRecycler;
import com.obbelia.adapters.marketplace.MarketPlace_cartAdapter;
import com.obbelia.adapters.marketplace.Mp_RightPanel_Adapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_GetCartModel;
import com.obbelia.entity.marketplace.MP_GetCartModel.CartDetails;
import com.obbelia.entity.marketplace.MP_GetCartModel.Items;
import com.obbelia.entity.marketplace.MP_GetCartModel.RightPanel;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class MarketPlaceCartFragment extends BaseFragment implements OnScrollLast, MarketPlace_cartAdapter.OnItemClickListener, ParserCallbackInterface, OnHomeBackListener {

    /**
     * Joins the section adapter and the right-panel adapter so both lists scroll inside
     * recycler_cart; created in setupDataInRecyclerView and notified after each successful load.
     */
    ConcatAdapter concatAdapter;
    RecyclerView.LayoutManager vLManager;
    private final String TAG = MarketPlaceCartFragment.class.getSimpleName();
    /**
     * Request codes tag each SrvEngine call so onResponseSuccess can branch. GET_CART_REQ_CODE
     * serves first load, pull-to-refresh and retry. Reloads triggered by responses pass 0 and go
     * out as GET_REQ_CODE, which differs only in when the progress dialog is dismissed.
     */
    private static final int GET_REQ_CODE = 100;
    private static final int REQ_CODE_DELETE_CART = 101;
    private static final int REQ_CODE_SERVERTIME = 102;
    private static final int REQ_CODE_AUTOMERGE = 103;
    private static final int REQ_CODE_REMOVEPREVIOUSITEMS = 104;
    private static final int GET_CART_REQ_CODE = 105;
    protected RecyclerView recycler_cart;
    protected RecyclerView RV_rightpanel;
    protected TextView TV_itemsCount;
    protected TextView TV_total;
    protected TextView countdownTimerText;
    protected TextView TV_makeoffermessage;
    protected RelativeLayout LL_timer;
    protected TextView TV_delete;
    protected LinearLayout layCheckout;
    protected SwipeRefreshLayout pullToRefresh;
    protected TextView Tv_ordersummary;
    protected LinearLayout LL_ordersummary;
    RelativeLayout noDataAvailable;
    protected TextView TV_tryagain;
    protected RelativeLayout RL_nointernet;
    private Context context;
    private View view;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private AdapterSectionRecycler adapter;
    private Mp_RightPanel_Adapter rightpaneladapter;
    private SrvEngine eng;
    /**
     * Starts empty, so the first adapter setup gets an empty id; it is later filled from
     * preferences and from server responses.
     */
    private String shopping_cart_id = "";
    /**
     * total_items from the last successful load. It decides whether the order-summary link shows
     * and whether tapping LL_ordersummary scrolls, both only above 2.
     */
    private int cartItem;
    /**
     * Time and view of the last accepted tap, used by isRepeatedClick.
     */
    private long mLastClickTime = 0;
    private View mLastClickedView;
    /**
     * Expiry value from mp_clock_expire_time. The server time is subtracted from it and the result
     * goes to CountDownTimer, so it is handled as milliseconds.
     */
    private long makeofferexpiretime;
    private String totalAmount;
    /**
     * At most one running timer: it is cancelled before a new one starts and again in
     * onDestroyView.
     */
    private CountDownTimer countDownTimer;
    private RecyclerView.RecycledViewPool viewpool;
    /**
     * Filled from the "mp_store_frontids" argument and passed to the section adapter.
     */
    private ArrayList<String> storeFrontIds = new ArrayList<>();
    /**
     * Cart sections and right-panel rows. They are handed to the adapters at setup, and each
     * successful load clears and refills these same lists before notifying the adapters.
     */
    private ArrayList<CartDetails> allItemList = new ArrayList<>();
    private ArrayList<RightPanel> rightpanellist = new ArrayList<>();
    ArrayList<CartDetails> sections = new ArrayList<>();
    List<ArrayList<Items>> childList = new ArrayList<>();
    private RecyclerView.LayoutManager vLayourM;
    private ProgressDialog progressDialog;
    /**
     * Kept so reccyclarviewScrol can remove the previous listener before adding a new one;
     * otherwise each reload would stack another listener.
     */
    private RecyclerView.OnScrollListener itemVisibleScrollListener;
    /**
     * Dismisses the progress dialog whenever a scroll event has no downward movement. RecyclerView
     * also reports a scroll of 0,0 after layout changes, so that case dismisses it too.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy <= 0) {
                stopProgressDialog();
            }
        }
    };

    /**
     * The framework recreates fragments through this no-argument constructor; data comes in
     * through arguments instead.
     */
    public MarketPlaceCartFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment receives a new bundle holding only the fragment tag, in place of the saved
        // state.
        Bundle bun = new Bundle();
        bun.putString("fragmentTag", TAG);
        super.onCreate(bun);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The layout is inflated without attaching; the fragment manager adds the returned
            // view to container.
            view = inflater.inflate(R.layout.marketplace_cartfragment, container, false);
            closeKeyboard(context);
            // Must come before any use of a bound view field below; each of them is null until
            // this call.
            ButterKnife.bind(this, view);

            // The host must be a HomeLauncherActivity; any other host makes this cast throw, and
            // the catch below only logs it.
            activity = (HomeLauncherActivity) context;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.setCartUiComponent(View.GONE, -1);
            // Registers this fragment so the activity's home/back action reaches onHomeBackClick.
            activity.homeBackListener = this;
            activity.setBackButton(View.GONE);
            sendEventsToFirebase(activity, getString(R.string.marketplace_cart));
            mixpanelMethods.trackMpCart();
            viewpool = new RecyclerView.RecycledViewPool();

            fragmentManager = activity.getSupportFragmentManager();
            eng = new SrvEngine(context);

            // With no arguments, storeFrontIds keeps its empty list.
            if (getArguments() != null) {
                storeFrontIds = getArguments().getStringArrayList("mp_store_frontids");
            }
            // The adapters are built over empty lists before any data arrives, because
            // onResponseSuccess notifies concatAdapter, adapter and rightpaneladapter and needs
            // them to exist.
            allItemList.clear();
            rightpanellist.clear();
            setupDataInRecyclerView(allItemList, shopping_cart_id, storeFrontIds, rightpanellist);
            // The first load shows the progress dialog and passes an empty id, so the id is read
            // from preferences.
            getMarketplaceCartList(true, "", GET_CART_REQ_CODE);

            // Pull-to-refresh reloads without the progress dialog, since the swipe spinner already
            // shows progress; every response path turns that spinner off.
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                public void onRefresh() {
                    getMarketplaceCartList(false, "", GET_CART_REQ_CODE);
                }
            });


        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception err) {
            BeckettCustomLog.error(err);
        }
        // If inflation itself failed, the caught error leaves view null and null is returned.
        return view;
    }

    /**
     * Fetches the cart. isDialog controls the progress dialog, and an empty cart_id means the
     * stored preference id is used. Offline, nothing is sent: the swipe spinner stops, and the
     * user gets a dialog if a cart is already on screen, or the full-screen no-internet layout if
     * not.
     */
    private void getMarketplaceCartList(boolean isDialog, String cart_id, int code) {
        try {
            if (isNetworkAvailable(context)) {

                if (isDialog) {
                    startProgressDialog();
                }
                // Only an empty id is replaced from preferences, and only then is shopping_cart_id
                // updated here; callers that pass an id have already set the field.
                if (cart_id.equals("")) {
                    SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(context);
                    cart_id = sp1.getString("marketplace_cart_id", null);
                    shopping_cart_id = cart_id;

                }
                // Any code other than GET_CART_REQ_CODE, including the 0 passed by reloads, is
                // sent as GET_REQ_CODE, so the response always arrives under one of those two
                // cases.
                if (code == GET_CART_REQ_CODE) {
                    eng.MP_GetCartList(context, cart_id, false, this, code);
                } else {
                    eng.MP_GetCartList(context, cart_id, false, this, GET_REQ_CODE);
                }


            } else {
                if (pullToRefresh.isRefreshing()) {
                    pullToRefresh.setRefreshing(false);
                }
                // The choice depends on whether cart rows are already loaded: keep them on screen
                // with a dialog, or cover the empty screen.
                if (allItemList.size() > 0) {
                    dialgueWithButton(context, "No Internet Connection");
                } else {
                    RL_nointernet.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception err) {
            // A throw while sending dismisses any progress dialog this call may have started, then
            // reports that the server could not be reached.
            stopProgressDialog();
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(err);
        }
    }

    /**
     * Builds a linear layout manager and a new section adapter for the given list and id, stores
     * it in the adapter field, and registers onScrollListener on recycler_cart.
     */
    private void setRecycler_cart(ArrayList<CartDetails> list, String cart_id, ArrayList<String> storeFrontIds) {
        try {
            LinearLayoutManager vLManager;
            vLManager = new LinearLayoutManager(getActivity());
            recycler_cart.setHasFixedSize(false);
            recycler_cart.setNestedScrollingEnabled(false);
            recycler_cart.setLayoutManager(vLManager);
            adapter = new AdapterSectionRecycler(context, list, cart_id, this, fragmentManager, storeFrontIds);
            recycler_cart.addOnScrollListener(onScrollListener);
        } catch (Exception err) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(err);
        }
    }

    /**
     * Sets a linear layout manager on RV_rightpanel and stores a new right-panel adapter for the
     * given list and id in rightpaneladapter.
     */
    private void setRecycler_rightpanel(ArrayList<RightPanel> list, String cart_id) {
        try {
            LinearLayoutManager vLManager;
            vLManager = new LinearLayoutManager(getActivity());
            RV_rightpanel.setLayoutManager(vLManager);
            RV_rightpanel.setNestedScrollingEnabled(false);
            rightpaneladapter = new Mp_RightPanel_Adapter(context, list, cart_id, fragmentManager);
        } catch (Exception err) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(err);
        }
    }


    /**
     * Creates both adapters over the given lists and puts them in one ConcatAdapter on
     * recycler_cart. Cart sections come first and right-panel rows after them, in a single scroll.
     */
    private void setupDataInRecyclerView(ArrayList<CartDetails> leftpanellist, String cartid, ArrayList<String> storeFrontI, ArrayList<RightPanel> rightpanellist) {
        try {

            // Stored in a field because reccyclarviewScrol and scrollToBottom read this layout
            // manager back.
            vLayourM = new LinearLayoutManager(getActivity());

            rightpaneladapter = new Mp_RightPanel_Adapter(context, rightpanellist, cartid, fragmentManager);
            adapter = new AdapterSectionRecycler(context, leftpanellist, cartid, this, fragmentManager, storeFrontI);

            recycler_cart.setLayoutManager(vLayourM);

            concatAdapter = new ConcatAdapter(adapter, rightpaneladapter);
            recycler_cart.setAdapter(concatAdapter);


        } catch (Exception err) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(err);
        }
    }

    /**
     * Called after each successful load. When rows exist, it replaces the previous one-shot-style
     * listener with one that dismisses the progress dialog once any row is fully visible after a
     * scroll; the layout manager returns -1 when none is.
     */
    private void reccyclarviewScrol() {

        if (vLayourM instanceof LinearLayoutManager) {

            if (allItemList.size() > 0) {
                final LinearLayoutManager llm = (LinearLayoutManager) vLayourM;

                // Removing the old listener first keeps exactly one such listener, however many
                // reloads happen.
                if (itemVisibleScrollListener != null) {
                    recycler_cart.removeOnScrollListener(itemVisibleScrollListener);
                }
                itemVisibleScrollListener = new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);


                        if (llm.findFirstCompletelyVisibleItemPosition() > -1) {
                            stopProgressDialog();
                        }
                    }
                };
                recycler_cart.addOnScrollListener(itemVisibleScrollListener);


            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured here, before onCreateView, because inflation setup, SrvEngine, dialogs and
        // preferences all use this context.
        this.context = context;
    }

    /**
     * Handles every SrvEngine success. It stops the swipe spinner, hides both error overlays,
     * checks for a login from another device, then branches on requestCode. Any exception inside
     * falls to the catch, which shows the no-data overlay.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object successObj) {
        try {
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(false);
            }

            noDataAvailable.setVisibility(View.GONE);
            RL_nointernet.setVisibility(View.GONE);
            JSONObject jsonObject;
            String json = successObj.toString();
            Gson gson = new Gson();
            // Parsed first only to read the status, status code and message that every case
            // shares.
            CommonResponseVo common = gson.fromJson(json, CommonResponseVo.class);

            // This check runs before any request-specific handling, so such a response shows only
            // the logout dialog.
            if (loginFromOtherDevice(successObj.toString())) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case GET_CART_REQ_CODE:
                    case GET_REQ_CODE:
                        // Status is the string "true", compared case-insensitively.
                        if (common.getStatus().equalsIgnoreCase("true")) {
                            MP_GetCartModel model = gson.fromJson(json, MP_GetCartModel.class);
                            shopping_cart_id = model.result.shopping_cart_id;

                            // The server reports items left in an earlier cart. Delete and
                            // checkout are hidden and the user must pick merge or remove. The
                            // early return skips the rest of this case, including the dialog
                            // dismissal at the end.
                            if (model.result.oldCartItems != null && model.result.oldCartItems.size() > 0) {

                                TV_delete.setVisibility(View.GONE);
                                layCheckout.setVisibility(View.GONE);
                                stopProgressDialog();
                                automergeDialog(context);
                                return;
                            } else {

                                TV_delete.setVisibility(View.VISIBLE);
                                layCheckout.setVisibility(View.VISIBLE);

                                totalAmount = model.result.grand_total;
                                cartItem = model.result.total_items;
                                // Example: 3 items show the order-summary link and 2 hide it,
                                // matching the onClick check for LL_ordersummary.
                                if (cartItem > 2) {
                                    Tv_ordersummary.setVisibility(View.VISIBLE);
                                } else {
                                    Tv_ordersummary.setVisibility(View.GONE);
                                }

                                // Zero items, or a positive count with no sections, leaves the
                                // cart screen for the dashboard.
                                if (cartItem > 0) {
                                    if (model.result.cart_details.size() > 0) {

                                        // Below 50 items the dialog closes now. With 50 or more, a
                                        // GET_CART_REQ_CODE load keeps it until a scroll listener
                                        // dismisses it, while GET_REQ_CODE closes it in the check
                                        // further down.
                                        if (cartItem < 50) {
                                            stopProgressDialog();
                                        }
                                        activity.setCartUiComponent(View.GONE, model.result.total_items);
                                        TV_total.setText("Total : $" + model.result.grand_total);

                                        // Example: 1 gives "(1 item)" and 5 gives "(5 items)";
                                        // zero never reaches here.
                                        if (model.result.total_items > 1) {
                                            TV_itemsCount.setText(getResources().getString(R.string.my_cart) + " (" + model.result.total_items + " items)");
                                        } else {
                                            TV_itemsCount.setText(getResources().getString(R.string.my_cart) + " (" + model.result.total_items + " item)");
                                        }

                                        if (model.result.mp_clock_expire_time != null) {
                                            // A non-numeric value throws here and ends in the
                                            // catch with the no-data overlay.
                                            makeofferexpiretime = Long.valueOf(model.result.mp_clock_expire_time);
                                            LL_timer.setVisibility(View.VISIBLE);
                                            TV_makeoffermessage.setText("");
                                            // Starts the server-time request. The countdown itself
                                            // begins only when that response arrives in the
                                            // REQ_CODE_SERVERTIME case.
                                            CalculateMakeOfferTime();
                                        } else {
                                            LL_timer.setVisibility(View.GONE);
                                        }

                                        // The lists are cleared and refilled in place, then the
                                        // three notifications refresh the joined list.
                                        allItemList.clear();
                                        rightpanellist.clear();
                                        RV_rightpanel.setVisibility(View.VISIBLE);

                                        allItemList.addAll(model.result.cart_details);
                                        rightpanellist.addAll(model.result.right_panel);

                                        concatAdapter.notifyDataSetChanged();
                                        adapter.notifyDataChanged(allItemList);
                                        rightpaneladapter.notifyDataSetChanged();
                                        // Reinstalls the row-visible listener for the new data.
                                        reccyclarviewScrol();

                                    } else {
                                        stopProgressDialog();
                                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                                    }
                                } else {
                                    stopProgressDialog();
                                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                                            new MarketPlaceDashboardFragment()).commit();
                                }
                            }

                            // For GET_REQ_CODE the dialog is always closed once the data is
                            // applied. First loads and refreshes rely on the earlier checks
                            // instead.
                            if (requestCode != GET_CART_REQ_CODE) {
                                stopProgressDialog();
                            }

                        } else {
                            stopProgressDialog();
                            // Failure codes handled here: E_386 goes to the dashboard, E_396 and
                            // E_398 show an alert, and E_398's OK also opens the review screen.
                            // E_356 and E_358 adopt a new cart id, save it and reload. E_355
                            // alerts and reloads with the current id. Anything else is shown as a
                            // toast.
                            if (common.getStatus_code().equalsIgnoreCase("E_386")) {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                            } else if (common.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, common.msg, "");

                            } else if (common.getStatus_code().equalsIgnoreCase("E_398")) {
                                alertDialog(context, common.msg, "E_398");

                            } else if (common.getStatus_code().equalsIgnoreCase("E_356")) {
                                jsonObject = new JSONObject(json);
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                // E_356 reads the new id from shopping_cart_id, while E_358 below
                                // reads cs_cart_id.
                                shopping_cart_id = resultObject.optString("shopping_cart_id");
                                JSONArray warningsArray = resultObject.optJSONArray("warnings");
                                // A result with no warnings array gives null here, the loop
                                // throws, and the catch shows the no-data overlay.
                                for (int i = 0; i < warningsArray.length(); i++) {
                                    JSONObject warningObj = warningsArray.optJSONObject(i);
                                    String msg = warningObj.optString("msg");
                                    Util.showLongToast(context, msg);
                                }
                                save_mp_cartid(shopping_cart_id);
                                // Code 0 makes this reload go out as GET_REQ_CODE.
                                getMarketplaceCartList(true, shopping_cart_id, 0);

                            } else if (common.getStatus_code().equalsIgnoreCase("E_355")) {
                                alertDialog(context, common.getMsg(), "");
                                getMarketplaceCartList(true, shopping_cart_id, 0);

                            } else if (common.getStatus_code().equalsIgnoreCase("E_358")) {
                                jsonObject = new JSONObject(json);
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                String cartIdneww = resultObject.optString("cs_cart_id");
                                shopping_cart_id = cartIdneww;
                                save_mp_cartid(shopping_cart_id);
                                getMarketplaceCartList(true, shopping_cart_id, 0);
                            } else {
                                Util.showToast(context, common.getMsg());
                            }
                        }
                        break;
                    case REQ_CODE_DELETE_CART:
                        // A successful empty-cart request leaves for the dashboard, and so do
                        // E_386 and E_358.
                        if (common.getStatus().equalsIgnoreCase("true")) {
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                                    new MarketPlaceDashboardFragment()).commit();
                        } else {
                            if (common.getStatus_code().equalsIgnoreCase("E_386")) {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                                        new MarketPlaceDashboardFragment()).commit();
                            } else if (common.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, common.msg,
                                        "");

                            } else if (common.getStatus_code().equalsIgnoreCase("E_358")) {
                                jsonObject = new JSONObject(json);
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                // Here the new id is kept only in the field; this case does not
                                // write it to preferences.
                                String cartIdneww = resultObject.optString("cs_cart_id");
                                shopping_cart_id = cartIdneww;
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                                        new MarketPlaceDashboardFragment()).commit();

                            } else {
                                Util.showToast(context, common.getMsg());
                            }
                        }
                        break;
                    case REQ_CODE_SERVERTIME:
                        if (common.getStatus().equalsIgnoreCase("true")) {
                            jsonObject = new JSONObject(json);
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            // ct_cst is the server clock. Both it and the stored expiry are turned
                            // into date strings by Util.millisecondstotime and then compared in
                            // CheckTimeDifference.
                            long servertime = resultObject.optLong("ct_cst");
                            String modiffytime = Util.millisecondstotime(servertime);
                            String checktime = Util.millisecondstotime(makeofferexpiretime);

                            CheckTimeDifference(modiffytime, checktime, servertime, makeofferexpiretime);

                        } else {
                            Util.showToast(context, common.getMsg());
                        }
                        break;
                    case REQ_CODE_AUTOMERGE:
                        // After a merge the new id is saved and the reload passes an empty id, so
                        // it reads that saved id back from preferences.
                        if (common.getStatus().equalsIgnoreCase("true")) {
                            Util.showToast(context, common.getMsg());
                            jsonObject = new JSONObject(json);
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            String cartidd = resultObject.optString("cs_cart_id");
                            save_mp_cartid(cartidd);
                            getMarketplaceCartList(true, "", 0);

                        } else {
                            if (common.getStatus_code().equalsIgnoreCase("E_386")) {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                            } else if (common.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, common.msg, "");

                            } else if (common.getStatus_code().equalsIgnoreCase("E_358")) {
                                jsonObject = new JSONObject(json);
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                String cartIdneww = resultObject.optString("cs_cart_id");
                                shopping_cart_id = cartIdneww;
                                save_mp_cartid(shopping_cart_id);
                                // E_358 supplies a fresh cart id, and the merge is retried with
                                // it.
                                AutoMergeCartAPI("");
                            } else {
                                Util.showToast(context, common.getMsg());
                            }
                        }
                        break;
                    case REQ_CODE_REMOVEPREVIOUSITEMS:
                        if (common.getStatus().equalsIgnoreCase("true")) {
                            Util.showToast(context, common.getMsg());
                            jsonObject = new JSONObject(json);
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            String cartidd = resultObject.optString("cs_cart_id");
                            save_mp_cartid(cartidd);
                            // Same as a merge, except this reload runs without the progress
                            // dialog.
                            getMarketplaceCartList(false, "", 0);
                        } else {
                            if (common.getStatus_code().equalsIgnoreCase("E_386")) {
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
                            } else if (common.getStatus_code().equalsIgnoreCase("E_396")) {
                                alertDialog(context, common.msg, "");

                            } else if (common.getStatus_code().equalsIgnoreCase("E_358")) {
                                jsonObject = new JSONObject(json);
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                String cartIdneww = resultObject.optString("cs_cart_id");
                                shopping_cart_id = cartIdneww;
                                save_mp_cartid(shopping_cart_id);
                                // Retries the remove-previous request with the fresh id.
                                AutoMergeCartAPI("remove");
                            } else {
                                Util.showToast(context, common.getMsg());
                            }
                        }
                        break;
                }
            }
        } catch (Exception err) {
            // A failure anywhere above stops both spinners and shows the no-data overlay over the
            // cart.
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(false);
            }
            stopProgressDialog();
            noDataAvailable.setVisibility(View.VISIBLE);
            BeckettCustomLog.error(err);
        }
    }

    /**
     * Same split as the offline path in getMarketplaceCartList. With rows shown, a dialog says
     * either server busy or no internet, depending on the current connection; with nothing loaded,
     * the no-internet layout covers the screen.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String msg, String networkType, String strictModeFailureClassName, String strictModeFailureMethodString) {
        if (pullToRefresh.isRefreshing()) {
            pullToRefresh.setRefreshing(false);
        }
        stopProgressDialog();
        if (allItemList.size() > 0) {
            if (isNetworkAvailable(context)) {
                dialgueWithButton(context, "Server is busy please try later!");
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } else {
            RL_nointernet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollEnd(int totalItem, int lastVisibleItem) {
        try {
            if (allItemList.size() > 0) {

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * The section adapter reports actions to this fragment as strings. Only "reload" is acted on:
     * it re-reads the stored cart id and reloads with code 0, so the progress dialog closes once
     * the data is applied. Any other string is ignored.
     */
    @Override
    public void onItemClick(String data) {
        try {

            switch (data) {
                case "reload":


                    SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(context);
                    String cart_id = sp1.getString("marketplace_cart_id", null);
                    shopping_cart_id = cart_id;

                    getMarketplaceCartList(true, cart_id, 0);
                    break;
            }
        } catch (
                Exception e) {
            BeckettCustomLog.error(e);
        }


    }


    /**
     * Receives all taps routed by the view binder and branches on the tapped view's id. The
     * delete, checkout and retry branches use isRepeatedClick, so a second tap on the same view
     * within a second does nothing.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.LL_ordersummary:
                    // Uses the same above-2 threshold that controls the order-summary link's
                    // visibility.
                    if (cartItem > 2) {
                        scrollToBottom(recycler_cart);

                    }
                    break;
                case R.id.TV_delete:

                    if (isNetworkAvailable(context)) {
                        // The repeat check runs only once the network check passes, so offline
                        // taps always show the dialog.
                        if (isRepeatedClick(view)) break;
                        DeleteEntireCart(context, context.getString(R.string.mp_delete_entirecart), "", shopping_cart_id);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case R.id.TV_proceedcheckout:
                    if (isNetworkAvailable(context)) {
                        if (isRepeatedClick(view)) break;
                        MarketPlaceAddressFragment fragment = new MarketPlaceAddressFragment();
                        Bundle args = new Bundle();
                        args.putString("shopping_cart_id", shopping_cart_id);
                        fragment.setArguments(args);
                        // Added to the back stack under "ADDRESS" so back returns to this cart;
                        // the address screen gets the current cart id.
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                                fragment).addToBackStack("ADDRESS").commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;

                case R.id.TV_tryagain:
                    if (isRepeatedClick(view)) break;
                    // Retry shows the dialog and reads the cart id from preferences, like the
                    // first load.
                    getMarketplaceCartList(true, "", GET_CART_REQ_CODE);
                    break;
                case R.id.ll_back_cart:
                    fragmentManager.popBackStack();
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Scrolls in two steps. The first jump lays out the last row; after layout, a posted runnable
     * aligns that row's bottom with the list's bottom edge. Example: list 800 px tall and last row
     * 200 px gives offset 600. The position comes from the joined adapter, so it counts
     * right-panel rows too.
     */
    private void scrollToBottom(final RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // This one will refresh the layout and scroll to the bottom
        final int lastItemPosition = recyclerView.getAdapter().getItemCount() - 1;
        layoutManager.scrollToPositionWithOffset(lastItemPosition, 0);
        // Align the last item with the bottom edge once it has been laid out
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Retrieve the target view
                View targetView = layoutManager.findViewByPosition(lastItemPosition);
                // The row can still be missing if layout has not produced it; then only the first
                // jump applies.
                if (null != targetView) {
                    int offset = recyclerView.getMeasuredHeight() - targetView.getMeasuredHeight();
                    layoutManager.scrollToPositionWithOffset(lastItemPosition, offset);
                }
            }
        });
    }

    /**
     * Called by the activity on back: an open drawer is closed first, otherwise the fragment stack
     * pops.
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
     * Sends the empty-cart request; the result is handled in the REQ_CODE_DELETE_CART case.
     */
    private void DeleteCart_DealerAPI(String is_dealer, String shoppingid) {
        try {
            if (activity.isNetworkAvailable()) {
                eng.MPEmptyCartAPI(context, true, this, REQ_CODE_DELETE_CART, is_dealer, shoppingid);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception err) {
            dialgueWithButton(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(err);
        }
    }

    /**
     * Asks for confirmation before emptying the cart; only the yes button sends the request, and
     * no just closes the dialog.
     */
    private void DeleteEntireCart(Context context, String message, String is_dealer, String shoppingid) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent background replaces the white one set above, so only the popup layout's
        // own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Back dismisses the dialog, while taps outside do not.
        dialog.setCancelable(true);
        TextView TV_message = dialog.findViewById(R.id.TV_message);
        TextView ok = dialog.findViewById(R.id.TV_ok);
        TV_message.setText(message);
        ok.setText("Ok");

        RelativeLayout no = dialog.findViewById(R.id.no);
        RelativeLayout yes = dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is already dismissed at this point, and the repeat check stops a
                // second request from a quick double tap on yes.
                if (isRepeatedClick(v)) return;
                DeleteCart_DealerAPI(is_dealer, shoppingid);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single-button alert that cannot be dismissed with back or an outside tap. Only for status
     * code E_398 does OK also open the cart review screen, passing the cart id.
     */
    private void alertDialog(Context context, String message, String status_code) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView TV_message = dialog.findViewById(R.id.TV_message);
        TV_message.setText(message);
        RelativeLayout no = dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        RelativeLayout yes = dialog.findViewById(R.id.yes);
        TextView ok = dialog.findViewById(R.id.TV_ok);
        ok.setText("Ok");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (status_code.equalsIgnoreCase("E_398")) {
                    MP_ReviewCartFragment fragment = new MP_ReviewCartFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("shopping_cart_id", shopping_cart_id);
                    fragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                }
            }
        });
        dialog.show();
    }

    /**
     * Forces a choice about items from an earlier cart: it cannot be cancelled. Yes merges them
     * into this cart and no removes them, and the dialog closes only after the repeat check passes
     * and the request is sent.
     */
    private void automergeDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        TextView TV_message = dialog.findViewById(R.id.TV_message);
        TV_message.setText("Some item(s) already exists in your previous Marketplace Cart - Action Required.");
        RelativeLayout no = dialog.findViewById(R.id.no);
        no.setVisibility(View.VISIBLE);
        RelativeLayout yes = dialog.findViewById(R.id.yes);
        TextView ok = dialog.findViewById(R.id.TV_ok);
        TextView cancel = dialog.findViewById(R.id.TV_cancel);

        ok.setText("Auto" + "\n" + " Merge Cart");
        cancel.setText("Remove" + "\n" + " Previous Items");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRepeatedClick(v)) return;
                AutoMergeCartAPI("");
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isRepeatedClick(view)) return;
                AutoMergeCartAPI("remove");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * An empty argument requests a merge; any other value requests removal of previous items. Both
     * send the current shopping_cart_id, and the responses arrive under REQ_CODE_AUTOMERGE or
     * REQ_CODE_REMOVEPREVIOUSITEMS.
     */
    private void AutoMergeCartAPI(String remove) {
        try {
            if (activity.isNetworkAvailable()) {
                if (remove.equals("")) {
                    eng.MPAutomergeCartAPI(context, true, this, REQ_CODE_AUTOMERGE, shopping_cart_id);
                } else {
                    eng.MPRemovePreviousItemAPI(context, true, this, REQ_CODE_REMOVEPREVIOUSITEMS, shopping_cart_id);
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception err) {
            dialgueWithButton(context, context.getString(R.string.request_not_processed));
            BeckettCustomLog.error(err);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the list release its row views along with the destroyed
        // layout.
        recycler_cart.setAdapter(null);
        recycler_cart = null;
        activity.setCartUiComponent(View.GONE, -1);
        // Cancelling stops onTick and onFinish from writing to views of a destroyed layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the activity's cart badge again when the fragment itself is destroyed.
        activity.setCartUiComponent(View.GONE, -1);
    }

    /**
     * True for a second tap on the same view within 1000 ms of the last accepted tap, measured
     * with elapsedRealtime, which is unaffected by wall-clock changes. A tap on another view is
     * accepted.
     */
    private boolean isRepeatedClick(View view) {
        // A rejected tap does not update the stored time. Example: taps at 5000, 5600 and 6200 ms
        // give accepted, rejected, accepted, because 6200 is measured from 5000.
        if (view == mLastClickedView && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickedView = view;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Asks the server for its clock so the countdown does not depend on the device's time. The
     * reply goes to the REQ_CODE_SERVERTIME case, which calls CheckTimeDifference.
     */
    private void CalculateMakeOfferTime() {
        if (isNetworkAvailable(context))
            eng.MP_GetServerTime(context, false, this, REQ_CODE_SERVERTIME);
        else
            dialgueWithButton(context, "No Internet Connection");
    }

    /**
     * Parses the two formatted times and starts a countdown only when the server time is before
     * the expiry; otherwise the timer row is hidden. The countdown length uses the raw millisecond
     * values. Example: expiry 1,000,000 and server 700,000 give 300,000 ms, a five-minute timer. A
     * parse failure is only printed and leaves the timer row as it was.
     */
    private void CheckTimeDifference(String modiffytime1, String modiffytime2, long servertime, long makeofferexpiretime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(modiffytime1);
            d2 = format.parse(modiffytime2);

            if (d1.compareTo(d2) < 0) {
                long diffMilis = makeofferexpiretime - servertime;
                // Any earlier timer is cancelled before a new one starts, so two timers never
                // update the same text.
                if (countDownTimer == null) {
                    startTimer(diffMilis);
                } else {
                    countDownTimer.cancel();
                    startTimer(diffMilis);
                }

            } else {
                LL_timer.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ticks every 1000 ms and shows the remaining minutes and leftover seconds. Example: 125,000
     * ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "2 min : 5 sec". At the end it hides
     * the countdown and shows the expiry message.
     */
    private void startTimer(long diffMillis) {
        countDownTimer = new CountDownTimer(diffMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                TV_makeoffermessage.setText("Checkout Now, your offer will expire in ");
                countdownTimerText.setVisibility(View.VISIBLE);
                countdownTimerText.setText(String.format("%d min : %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            public void onFinish() {
                countdownTimerText.setVisibility(View.GONE);
                TV_makeoffermessage.setText("We are sorry, your offer has expired!\nIf you encountered any issues during Checkout process or believe this message was displayed in error, please contact Customer Service at customerservice@company.example.!");
            }
        }.start();
    }

    /**
     * Writes the key that getMarketplaceCartList and onItemClick read. apply updates the in-memory
     * preferences at once, so a reload started right after sees the new id even while the disk
     * write is pending.
     */
    public void save_mp_cartid(String cart_id) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("marketplace_cart_id", cart_id);
        editor.apply();
    }

    /**
     * One dialog is created lazily and reused; it is shown only when not already showing, so
     * overlapping loads do not stack dialogs.
     */
    private void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage("Loading please wait...");
            progressDialog.show();
        }
    }

    /**
     * Does nothing before the first start; otherwise it dismisses the shared dialog whether or not
     * it is showing.
     */
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

}

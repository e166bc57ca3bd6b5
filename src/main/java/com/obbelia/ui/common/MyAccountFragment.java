/*
 * Shows one of two account lists in a single RecyclerView, chosen by the KEY argument:
 * subscriptions with an account balance when KEY is 1, otherwise the user's marketplace orders
 * with paging. onCreateView picks the mode, issues the first request through SrvEngine and hooks
 * pull-to-refresh; every reply comes back through onResponseSuccess, which dispatches on the
 * request code. Order paging shares page and totalRecord between the initial load, onScrollEnd and
 * the scroll replies. context is set in onAttach and must be present before onCreateView uses it.
 * Back handling, order detail navigation and dialogs all go through the activity's fragment
 * manager.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.SubscriptionAdapter;
import com.obbelia.adapters.marketplace.MPOrderListingAdapter;
import com.obbelia.entity.home.HomeSubscriptionListResp;
import com.obbelia.entity.marketplace.MPOrderListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.marketplace.MarketPlaceOrderDetailFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.TooltipWindow;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyAccountFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener, SubscriptionAdapter.OnItemClickListener, MPOrderListingAdapter.OnItemClickListener, OnScrollLast {
    /**
     * Request codes tag each SrvEngine call so onResponseSuccess can tell a subscription reply, a
     * first order page and a follow-up order page apart.
     */
    private static final int REQ_CODE = 13;
    private static final int REQ_CODE_ORDER = 14;//14
    private static final int REQ_CODE_ORDER_SCROLL = 15;//15
    private View view;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    private final String TAG = MyAccountFragment.class.getSimpleName();
    TooltipWindow tipWindow;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    MPOrderListingAdapter adapter;
    // Views bound by MyAccountFragment$$ViewBinder
    protected RecyclerView recyclerview;
    protected TextView noDataAvailable;
    protected TextView commentTv;
    protected TextView txtTitle;
    protected LinearLayout llAccBal;
    protected SwipeRefreshLayout pullToRefresh;

    /**
     * Holds the subscriptions of the last successful reply; it is cleared before each new one is
     * parsed.
     */
    ArrayList<HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs> list = new ArrayList<>();
    /**
     * One-based order page; reset to 1 on each full load, raised in onScrollEnd and lowered again
     * when a scroll reply cannot be parsed.
     */
    private int page = 1;
    /**
     * Order total reported by the server; paging stops once the loaded count reaches it.
     */
    private int totalRecord = 0;
    /**
     * The order adapter is built over this same list, so clearing or adding to it and then calling
     * notifyDataSetChanged updates the screen.
     */
    ArrayList<MPOrderListResp.MPOrderListRespResultSubs> listOrders = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass gets a new bundle whose only entry is this class's simple name under
        // fragmentTag.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The inflated view is kept, so a fragment that returns from the back stack reuses it
            // and skips the binding and the first request.
            if (view != null) {
                return view;
            }
            view = inflater.inflate(R.layout.fragment_my_account, container, false);
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The cast assumes the host is a HomeLauncherActivity; any other host throws and lands
            // in the catch below.
            activity = (HomeLauncherActivity) context;
            tipWindow = new TooltipWindow(context);
            sendEventsToFirebase(activity, "My_Account");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            // Registering as homeBackListener makes the activity's back action call
            // onHomeBackClick on this fragment.
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            int alert = getArguments().getInt("KEY");
            eng = new SrvEngine(context);
            // KEY 1 selects subscription mode; any other value, including 0 when the key is
            // missing, selects marketplace orders.
            if (alert == 1) {
                commentTv.setText("Subscription Status");
                txtTitle.setText("My OPG Subscriptions");
                llAccBal.setVisibility(View.VISIBLE);
                GetSubscriptionList();
                pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        GetSubscriptionList();
                    }
                });
            } else {
                commentTv.setText("My MarketPlace Orders");
                txtTitle.setVisibility(View.GONE);
                llAccBal.setVisibility(View.GONE);
                setRecyclerViewMPOrderListing();
                GetMPOrderList(true);
                pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A new order adapter is created over the same listOrders before
                        // reloading, and the reload passes false for showdialog.
                        setRecyclerViewMPOrderListing();
                        GetMPOrderList(false);
                    }
                });
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);

        }
        return view;
    }

    private void GetSubscriptionList() {
        try {
            // When offline, the refresh spinner is stopped here, because no reply will arrive to
            // stop it.
            if (isNetworkAvailable(context)) {


                // Always asks for the same fixed arguments, 1 and 50; this screen does no
                // subscription paging.
                eng.Home_Req_GetSubscriptionList(context, true, this, REQ_CODE, 1, 50);
            } else {
                dialgueWithButton(context, "No Internet Connection");
                if (pullToRefresh.isRefreshing())
                    pullToRefresh.setRefreshing(false);
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    private void GetMPOrderList(boolean showdialog) {
        try {
            if (isNetworkAvailable(context)) {
                // Every full load restarts paging, so a refresh after scrolling to page 3 asks for
                // page 1 again.
                page = 1;
                eng.MP_Req_GetAllOrder(context, showdialog, this, REQ_CODE_ORDER, page);
            } else {
                dialgueWithButton(context, "No Internet Connection");
                if (pullToRefresh.isRefreshing())
                    pullToRefresh.setRefreshing(false);
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onScrollEnd(int itemLoaded, int scrollDirection) {

        try {
            // Paging needs fewer items loaded than the server total and more than 2; with 10 of 25
            // loaded, page goes from 1 to 2 and that page is requested, while with 25 of 25
            // nothing is sent.
            if (itemLoaded < totalRecord && itemLoaded > 2) {
                if (activity.isNetworkAvailable()) {
                    page++;
                    eng.MP_Req_GetAllOrder(context, true, this, REQ_CODE_ORDER_SCROLL, page);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                    if (pullToRefresh.isRefreshing())
                        pullToRefresh.setRefreshing(false);
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {

            String responseString = response.toString();
            // A reply that is just the word Error, in any case, is treated as a server failure and
            // nothing else is processed.
            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
                return;
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
                return;
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else {

                BeckettCustomLog.error("responseString", responseString);
                switch (requestCode) {
                    case REQ_CODE:
                        // Cleared before parsing, so a failed reply leaves the list empty and not
                        // stale.
                        list.clear();
                        if (pullToRefresh.isRefreshing())
                            pullToRefresh.setRefreshing(false);
                        HomeSubscriptionListResp resp = eng.Home_Req_ProcessSubscriptionList(responseString);

                        if (resp.status.equals("false")) {
                            // Status code E_145 is shown as the no-data text, with the balance row
                            // hidden, and not as a dialog.
                            if (resp.status_code.equals("E_145")) {

                                llAccBal.setVisibility(View.GONE);
                                noDataAvailable.setVisibility(View.VISIBLE);
                                return;
                            }
                            dialgueWithButton(context, resp.msg);
                            return;
                        }
                        // The balance view is not one of the bound fields, so it is looked up from
                        // the root view each time.
                        TextView balAmt = (TextView) view.findViewById(R.id.txtVAccBal);
                        balAmt.setText(resp.result.balance);
                        list.addAll(resp.result.subscriptions);
                        // A new SubscriptionAdapter is built for every successful reply, so a
                        // refresh replaces the list shown.
                        setRecyclerView(list);


                        return;
                    case REQ_CODE_ORDER:
                        // The list is emptied and redrawn before parsing, so old orders vanish
                        // even when the reply then fails.
                        listOrders.clear();
                        adapter.notifyDataSetChanged();
                        try {
                            if (pullToRefresh.isRefreshing())
                                pullToRefresh.setRefreshing(false);

                            final MPOrderListResp resp1 = new Gson().fromJson(responseString, MPOrderListResp.class);
                            if (resp1.status.equals("false")) {
                                if (resp1.status_code.equals("E_803")) {
                                    dialgueWithButton(context, resp1.msg);
                                    return;

                                } else {
                                    dialgueWithButton(context, resp1.msg);
                                    return;
                                }
                            }
                            if (resp1.result.orders != null && resp1.result.orders.size() > 0) {
                                // The total is updated on every page, and onScrollEnd compares the
                                // loaded count against it.
                                totalRecord = resp1.result.total_orders;
                                listOrders.addAll(resp1.result.orders);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page shows the message and, once OK is pressed,
                                // leaves this screen.
                                dialgueWithButtonFinish(context, resp1.msg);
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Util.showToast(context, "Server is busy please try later");
                        }
                        return;
                    case REQ_CODE_ORDER_SCROLL:
                        try {
                            if (pullToRefresh.isRefreshing())
                                pullToRefresh.setRefreshing(false);

                            // Scroll replies append to listOrders without clearing, so each page
                            // adds to those already shown.
                            final MPOrderListResp resp1 = new Gson().fromJson(responseString, MPOrderListResp.class);
                            if (resp1.status.equals("false")) {
                                // A failed page detaches the adapter's scroll listener before the
                                // message is shown.
                                adapter.removeScrollListener();
                                if (resp1.status_code.equals("E_803")) {
                                    dialgueWithButton(context, resp1.msg);
                                    return;

                                } else {
                                    dialgueWithButton(context, resp1.msg);
                                    return;
                                }
                            }
                            if (resp1.result.orders != null && resp1.result.orders.size() > 0) {
                                totalRecord = resp1.result.total_orders;
                                listOrders.addAll(resp1.result.orders);
                                adapter.notifyDataSetChanged();
                            } else {
                                dialgueWithButton(context, resp1.msg);
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // page is put back so the next onScrollEnd asks for the same page
                            // again.
                            page--;
                            Util.showToast(context, "Server is busy please try later");
                        }
                        return;
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    /**
     * Bound by the view binder to the ll_back view's clicks.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            fragmentManager.popBackStack();
        }
    }

    private void setRecyclerView(List<HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs> list) {
        try {
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(llm);
            SubscriptionAdapter adapterSub = new SubscriptionAdapter(list, this);
            recyclerview.setAdapter(adapterSub);
        } catch (Exception ex)
        {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * The adapter receives this fragment twice, as its item click listener and as its
     * end-of-scroll listener.
     */
    private void setRecyclerViewMPOrderListing() {
        try {
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(llm);
            adapter = new MPOrderListingAdapter(listOrders, this, this);
            recyclerview.setAdapter(adapter);
        }catch (Exception ex)
        {
            BeckettCustomLog.error(ex);
        }


    }

    @Override
    public void onConnectionTimeout(int requestCode, String response, String url, String params, String error) {
        // A timeout on any request also stops the refresh spinner, since no success reply will
        // follow.
        if (pullToRefresh.isRefreshing())
            pullToRefresh.setRefreshing(false);
        dialgueWithButton(context, "Internet not available.");
    }

    @Override
    public void onHomeBackClick() {
        // Back first closes an open navigation drawer; only when the drawer is closed does it
        // leave this screen.
        if (activity.drawer.isDrawerOpen(Gravity.START))
            activity.drawer.closeDrawer(Gravity.START);
        else
            fragmentManager.popBackStack();
    }

    @Override
    public void onItemClick(HomeSubscriptionListResp.entHomeSubscriptionListRespResultSubs sub, int itemId, View v) {

        // A tooltip is anchored to the tapped view only when none is already showing, so repeated
        // taps do not stack tooltips.
        if (!tipWindow.isTooltipShown())
            tipWindow.showToolTip(v);


    }

    @Override
    public void onItemClick(int pos, MPOrderListResp.MPOrderListRespResultSubs order) {
        if (activity.isNetworkAvailable()) {
            // The detail screen gets the order id, the parent order id and a detail type of 2,
            // replaces the home container, and is added to the back stack so back returns to this
            // list.
            MarketPlaceOrderDetailFragment fragment = new MarketPlaceOrderDetailFragment();
            Bundle args = new Bundle();
            args.putString("ORDER_ID", order.getOrder_id());
            args.putString("PARENT_ORDER_ID", order.getParent_order_id());
            args.putInt("ORDERDETAILTYPE", 2);
            fragment.setArguments(args);
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    /**
     * Any dialog this method showed earlier is dismissed first, so at most one of its dialogs is
     * open at a time.
     */
    protected void dialgueWithButtonFinish(Context context, String msg) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                // Pressing OK also pops the back stack, closing this screen after the message.
                fragmentManager.popBackStack();

            }
        });

        dialog = builder.create();
        // A touch outside the dialog does not close it, so the user must press OK to leave.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}

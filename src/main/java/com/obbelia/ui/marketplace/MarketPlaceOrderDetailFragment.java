/*
 * Shows the receipt for one marketplace order. onCreateView reads the order id, parent order id
 * and detail type from the arguments, requests the order through SrvEngine and shows a blocking
 * progress dialog. The reply is delivered to onResponseSuccess or onConnectionTimeout. A good
 * reply is parsed with Gson, kept in a field, and its orders go to a list adapter; tapping a row
 * opens the address detail for that order from the kept reply. Pull-to-refresh and the no-internet
 * text repeat the same request, and back pops the fragment back stack unless the side drawer is
 * open.
 */
package com.obbelia.ui.marketplace;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MPOrderDataListingAdapter;
import com.obbelia.entity.marketplace.MPThankyouOrderListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MarketPlaceOrderDetailFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener, MPOrderDataListingAdapter.OnItemClickListener {

    private View view;
    private final String TAG = MarketPlaceOrderDetailFragment.class.getSimpleName();
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private Context context;
    private ProgressDialog progressDialog;
    private static final int REQ_CODE = 13;
    /**
     * Request code passed to SrvEngine and checked in onResponseSuccess; only replies carrying
     * this code are parsed into the list.
     */
    private static final int REQ_CODE_ORDER = 14;
    /**
     * Last parsed good reply; onItemClick reads orders from here, so it must hold the same list
     * the adapter was built from.
     */
    private MPThankyouOrderListResp mpThankyouOrderListResp = null;
    ArrayList<MPThankyouOrderListResp.Orders> mpThankyouOrderList = new ArrayList<>();
    private SrvEngine eng;

    protected RecyclerView recyclerview;

    protected TextView noDataAvailable;

    protected TextView commentTv;

    protected TextView tvOrderReciept;


    protected SwipeRefreshLayout pullToRefresh;

    protected TextView Tv_noInternet;

    protected RelativeLayout RL_nointernet;

    private String orderid;
    private String parentOrderId;
    /**
     * Detail type from the ORDERDETAILTYPE argument, forwarded to the adapter; it stays 0 when no
     * arguments are set, and the thank-you screen passes 1.
     */
    int type = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super receives a fresh bundle carrying only the fragmentTag key rather than the saved
        // state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mp_order_detail, container, false);
        try {
            // context is assigned in onAttach, which runs before this method; a host that is not
            // HomeLauncherActivity makes the cast below throw, and the catch still returns the
            // inflated view.
            closeKeyboard(context);
            // Binding must come before any use of the view fields, such as tvOrderReciept below,
            // which are null until then.
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            // Registers this fragment to receive the activity's home/back presses through
            // onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            sendEventsToFirebase(activity, getString(R.string.marketplace_order_detail));
            mixpanelMethods.trackMpOrderDetail();
            if (getArguments() != null) {
                orderid = getArguments().getString("ORDER_ID");
                parentOrderId = getArguments().getString("PARENT_ORDER_ID");
                type = getArguments().getInt("ORDERDETAILTYPE");
            }
            eng = new SrvEngine(context);
            // With no ORDER_ID argument the header shows "null" as the number, because string
            // concatenation renders a null reference that way.
            tvOrderReciept.setText("Order Receipt - Order #" + orderid);
            // When offline, GetMPCurrentOrderList shows the no-connection dialog instead of
            // sending, and the check below keeps the progress dialog hidden.
            GetMPCurrentOrderList(orderid, parentOrderId, false);
            if (isNetworkAvailable(context)) {
                startProgressDialog();
            }

            // A pull repeats the same request; the spinner is cleared when the reply or timeout
            // comes back.
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    GetMPCurrentOrderList(orderid, parentOrderId,false);
                }
            });



        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Sends the order request with this fragment as the callback and REQ_CODE_ORDER as its code,
     * so the result is routed through onResponseSuccess or onConnectionTimeout.
     */
    private void GetMPCurrentOrderList(String orderid, String parentOrderId, boolean fromError) {
        try {
            if (isNetworkAvailable(context)) {
                eng.MP_Req_GetCurrentOrder(context, fromError, this, REQ_CODE_ORDER, orderid, parentOrderId);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String responseString = response.toString();
            // A literal "Error" reply, in any letter case, counts as a server failure: both
            // loading indicators are cleared and a toast is shown.
            if (responseString.equalsIgnoreCase("Error")) {
                if (pullToRefresh.isRefreshing()) {
                    pullToRefresh.setRefreshing(false);
                }
                stopProgressDialog();
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else {
                BeckettCustomLog.error("responseString", responseString);
                if (requestCode == REQ_CODE_ORDER) {
                    if(pullToRefresh.isRefreshing()) {
                        pullToRefresh.setRefreshing(false);
                    }
                    // The spinner is cleared before parsing; if parsing or a getter throws, the
                    // catch logs it and the list keeps what it showed before.
                    MPThankyouOrderListResp resp = new Gson().fromJson(responseString, MPThankyouOrderListResp.class);
                    // A status of "false" shows the server's message in a dialog and leaves both
                    // the stored reply and the shown list unchanged.
                    if (resp.getStatus().equals("false")) {
                        dialgueWithButton(context, resp.getMsg());
                    } else {
                        ArrayList<MPThankyouOrderListResp.Orders> orders = resp.getResult().getOrders();
                        // The reply is stored before the list is built so that positions passed to
                        // onItemClick index the same orders the adapter shows.
                        mpThankyouOrderListResp = resp;
                        setRecyclerView(orders , type);
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Receives clicks from the back control and the no-internet text, as wired by the view binder,
     * and tells them apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;

            case R.id.Tv_noInternet:
                GetMPCurrentOrderList(orderid, parentOrderId,false);
                startProgressDialog();
                break;
        }
    }

    /**
     * Each call creates a new layout manager and adapter, so every good reply or refresh replaces
     * the whole list.
     */
    private void setRecyclerView(ArrayList<MPThankyouOrderListResp.Orders> orders , int type) {
        try {
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MarketPlaceOrderDetailFragment.this.getActivity());
            recyclerview.setLayoutManager(mLayoutManager);
            MPOrderDataListingAdapter mpOrderDataListingAdapter = new MPOrderDataListingAdapter(context, orders, this , type , fragmentManager);
            recyclerview.setAdapter(mpOrderDataListingAdapter);
            // The scroll listener is what dismisses the progress dialog after a good load;
            // RecyclerView also reports onScrolled with zero deltas after a layout pass, so
            // showing the new items triggers it.
            recyclerview.addOnScrollListener(onScrollListener);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The dialog is created once and made non-cancelable, so the user cannot close it by pressing
     * back. It is shown only when it is not already visible, so repeated calls do not stack
     * dialogs.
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

    private void stopProgressDialog() {
        // Does nothing when no dialog was ever created; dismissing a dialog that is not showing
        // has no effect.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            stopProgressDialog();
        }

    };

    @Override
    public void onConnectionTimeout(int requestCode, String url, String networkMessage, String params, String errorCode) {
        // Clears both loading indicators, then picks the message by checking connectivity at
        // timeout time, not when the request was sent.
        if(pullToRefresh.isRefreshing()) {
            pullToRefresh.setRefreshing(false);
        }
        stopProgressDialog();
        if (!isNetworkAvailable(context)) {
            dialgueWithButton(context, "No Internet Connection");
        } else {
            dialgueWithButton(context, "Server is busy please try later!");
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer takes the back press; only a later press pops this fragment and returns
        // to the screen it was pushed over.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the orders of the stored reply, the same list handed to the adapter in
        // setRecyclerView, and the chosen order object goes into the bundle as a Serializable.
        MarketPlaceOrderAddressDetailFragment marketPlaceOrderAddressDetailFragment = new MarketPlaceOrderAddressDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_DATA", mpThankyouOrderListResp.getResult().getOrders().get(position).getOrder());
        marketPlaceOrderAddressDetailFragment.setArguments(bundle);
        // Added to the back stack so back from the address detail returns to this receipt.
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketPlaceOrderAddressDetailFragment).addToBackStack(null).commit();
    }
}

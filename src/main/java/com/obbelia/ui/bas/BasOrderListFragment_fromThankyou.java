/*
 * Fetches two order lists through SrvEngine and shows one at a time: the signature review list,
 * requested as soon as the view is built, and the BAS order list, loaded when its button is
 * pressed. Each tab click rebuilds that tab's backing list and adapter, then asks for page 1.
 * Replies come back through onResponseSuccess, keyed by request code, which fills the list and
 * notifies the adapter. Later BAS pages are requested from onScrollEnd using pageCount, which is
 * rolled back when a scroll request errors or times out. The inflated view is cached, so coming
 * back to the fragment neither re-inflates the layout nor re-requests data.
 */
package com.obbelia.ui.bas;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.BasOrderListAdapter;
import com.obbelia.adapters.bas.BasSignatureReviewOrderListAdapter;
import com.obbelia.entity.bas.BasOrderListResp;
import com.obbelia.entity.bas.BasSignatureReviewOrderListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shows two order lists in one screen, signature review orders (shown first) and BAS orders,
 * toggled by two buttons. Both tabs share noDataAvailable, pageCount and total_records; a signature
 * review response that arrives after the user left that tab is dropped.
 */
public class BasOrderListFragment_fromThankyou extends BaseFragment implements ParserCallbackInterface, OnScrollLast, OnHomeBackListener, BasSignatureReviewOrderListAdapter.OnItemClickListener {
    /**
     * The view fields are filled by the matching ViewBinder when ButterKnife.bind runs in
     * onCreateView. They stay null until then.
     */
    protected ListView listVForOrderList;
    protected RelativeLayout noDataAvailable;

    protected ListView listViewForSignature_review_order;

    protected Button BT_bas_orders;
    protected Button BT_signature_review_orders;


    /**
     * Backing list for adOrder. setOrderListView replaces it together with the adapter, so it
     * stays null until the BAS tab has been opened once.
     */
    private ArrayList<BasOrderListResp.entBasOrder> listItem;

    /**
     * Backing list for signatureReviewOrderListAdapter. It is created in onCreateView and again on
     * each click of the signature review tab.
     */
    private ArrayList<BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult> signaturereviewlistItem;

    private Context context;
    private final String TAG = BasOrderListFragment_fromThankyou.class.getSimpleName();
    private BasOrderListAdapter adOrder;
    private BasSignatureReviewOrderListAdapter signatureReviewOrderListAdapter;

    private SrvEngine eng;
    /**
     * Request codes are handed to SrvEngine and come back as rid. REQ_CODE loads the first BAS
     * page and replaces the list. REQ_CODE_SCROLL appends a later page. SignatureReviewREQ_CODE
     * loads the signature review list.
     */
    private static final int REQ_CODE = 63;
    private static final int REQ_CODE_SCROLL = 64;
    private static final int SignatureReviewREQ_CODE = 65;

    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    /**
     * Holds the inflated layout so that onCreateView can return the same view on later calls.
     */
    private View view;
    /**
     * Both tab buttons share this value. A click on either button within 1000 ms of the last
     * accepted tab click is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * pageCount is the last BAS page requested. total_records is the count from whichever tab's
     * first-page response arrived last, and onScrollEnd uses it as the upper bound for paging.
     */
    private int pageCount = 1, total_records = 0;


    /**
     * The base onCreate receives a fresh Bundle that carries only fragmentTag, in place of
     * savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate((b));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view already exists, the tab state and lists are kept as they were and no new
        // request is sent.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_bas_order_list, container, false);
        try {
            // context is set in onAttach, which runs before onCreateView, so it is available here.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The host must be HomeLauncherActivity. Any other host throws ClassCastException,
            // which the catch logs, leaving eng and fragmentManager unset.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "BAS_Orders");
            // Registering here routes the activity's home back presses to onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);


            eng = new SrvEngine(context);

            listViewForSignature_review_order.setVisibility(View.VISIBLE);
            listVForOrderList.setVisibility(View.GONE);


            BT_signature_review_orders.setBackgroundResource(R.drawable.orange_rounded_sub2);
            BT_bas_orders.setBackgroundResource(R.drawable.white_boundary_sub);

            // The adapter has to be in place before the request is sent, so the response has a
            // list and adapter to fill.
            setSignatureREviewListView();
            getSignatureReviewOrderList();


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Dispatches clicks from the back row and the two tab buttons, which are all wired by the
     * ViewBinder.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.homeFragmentContainer, new BasDashboardFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.BT_bas_orders:
                // Example: with mLastClickTime at 4400 ms, a click at 5000 ms gives 600 < 1000 and
                // is ignored. A click at 5500 ms gives 1100, is accepted, and becomes the new
                // mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The no-data panel is hidden before each load. The response or the offline branch
                // shows it again if needed.
                noDataAvailable.setVisibility(View.GONE);
                listViewForSignature_review_order.setVisibility(View.GONE);
                listVForOrderList.setVisibility(View.VISIBLE);
                // A new list and adapter are built first, so items from an earlier visit to the
                // tab are dropped before page 1 arrives.
                setOrderListView();
                getOrderList();
                BT_bas_orders.setBackgroundResource(R.drawable.orange_rounded_sub2);
                BT_signature_review_orders.setBackgroundResource(R.drawable.white_boundary_sub);

                break;
            case R.id.BT_signature_review_orders:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                noDataAvailable.setVisibility(View.GONE);
                listViewForSignature_review_order.setVisibility(View.VISIBLE);
                listVForOrderList.setVisibility(View.GONE);
                setSignatureREviewListView();
                getSignatureReviewOrderList();
                BT_signature_review_orders.setBackgroundResource(R.drawable.orange_rounded_sub2);
                BT_bas_orders.setBackgroundResource(R.drawable.white_boundary_sub);

                break;

        }
    }

    /**
     * Always asks for page "1" and resets pageCount to match, so scrolling later continues from
     * page 2.
     */
    private void getOrderList() {
        try {
            if (activity.isNetworkAvailable()) {
                pageCount = 1;
                eng.BAS_Req_GetOrderList(context, true, this, REQ_CODE, String.valueOf(1));
            } else {
                noDataAvailable.setVisibility(View.VISIBLE);
                listVForOrderList.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * When offline, this shows the no-data panel but leaves the signature list visible, unlike
     * getOrderList, which also hides its list.
     */
    private void getSignatureReviewOrderList() {
        try {
            if (activity.isNetworkAvailable()) {
                pageCount = 1;
                eng.BAS_Req_GetSignatureReviewOrderList(context, true, this, SignatureReviewREQ_CODE, String.valueOf(1));
            } else {
                noDataAvailable.setVisibility(View.VISIBLE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Called by SrvEngine with the request code as rid. A plain "Error" body or a login from
     * another device is handled first. Any other body is parsed as JSON for the matching request.
     */
    @Override
    public void onResponseSuccess(int rid, Object result) {
        try {
            String response = result.toString();
            Gson gson = new Gson();

            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
                // onScrollEnd has already incremented pageCount, so stepping it back makes the
                // next scroll request ask for the same page again.
                if (rid == REQ_CODE_SCROLL) {
                    pageCount--;
                }
            } else if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {
                switch (rid) {
                    case REQ_CODE:
                        // The list is cleared before parsing, so a first-page response replaces
                        // the list rather than appending to it.
                        listItem.clear();
                        BasOrderListResp r = gson.fromJson(response, BasOrderListResp.class);
                        if (r.status.equalsIgnoreCase("false")) {
                            dialgueWithButton(context, r.msg);
                        } else {
                            // The server's total count sets the paging limit for onScrollEnd. When
                            // it is zero, nothing is added and the no-data panel is shown.
                            total_records = r.result.total_records;
                            if (total_records == 0) {
                                noDataAvailable.setVisibility(View.VISIBLE);
                            } else {
                                listItem.addAll(r.result.bas_orders_list);
                                adOrder.notifyDataSetChanged();
                            }
                        }
                        break;
                    case REQ_CODE_SCROLL:
                        BasOrderListResp orderListResp = gson.fromJson(response, BasOrderListResp.class);
                        if (orderListResp.status.equalsIgnoreCase("false")) {
                            // A false status on a later page stops further scroll callbacks from
                            // the adapter.
                            adOrder.removeScrollListener();
                            dialgueWithButton(context, orderListResp.msg);
                        } else {
                            listItem.addAll(orderListResp.result.bas_orders_list);
                            adOrder.notifyDataSetChanged();
                        }
                        break;
                    case SignatureReviewREQ_CODE:
                        // Skipping the update here also keeps this reply from overwriting
                        // total_records, which the BAS tab relies on for paging.
                        if (listViewForSignature_review_order.getVisibility() != View.VISIBLE) {
                            break;
                        }
                        signaturereviewlistItem.clear();
                        BasSignatureReviewOrderListResp signatureReviewOrderListResp = gson.fromJson(response, BasSignatureReviewOrderListResp.class);
                        if (signatureReviewOrderListResp.status.equalsIgnoreCase("false")) {
                            dialgueWithButton(context, signatureReviewOrderListResp.msg);
                        } else {
                            // The signature review list is not paged, so its size is the total.
                            // For example, 7 results give total_records 7.
                            total_records = signatureReviewOrderListResp.result.size();
                            if (total_records == 0) {
                                noDataAvailable.setVisibility(View.VISIBLE);
                            } else {
                                signaturereviewlistItem.addAll(signatureReviewOrderListResp.result);
                                signatureReviewOrderListAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure or missing field in the reply, such as a null result, ends up here
            // and shows the no-data panel.
            noDataAvailable.setVisibility(View.VISIBLE);
        }


    }

    private void dialgueWithButton(String msg) {
        try {

            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            mProgressDialog.setCanceledOnTouchOutside(false);
            TextView text = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            text.setText(msg);
            TextView tv_ok = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds a fresh list and adapter on every call, so reopening the tab starts from an empty
     * list.
     */
    private void setOrderListView() {
        try {
            listItem = new ArrayList<>();
            adOrder = new BasOrderListAdapter(context, 0, listItem, fragmentManager, this);
            listVForOrderList.setAdapter(adOrder);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setSignatureREviewListView() {
        try {
            signaturereviewlistItem = new ArrayList<>();
            signatureReviewOrderListAdapter = new BasSignatureReviewOrderListAdapter(context, 0, signaturereviewlistItem, fragmentManager, this, this);
            listViewForSignature_review_order.setAdapter(signatureReviewOrderListAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Requests the next BAS page only while the shown count is below total_records and above 2.
     * Example: with total_records 45 and count 20, pageCount goes from 1 to 2 and page "2" is
     * requested. With count 45, nothing is sent.
     */
    @Override
    public void onScrollEnd(int count, int itemCount) {
        try {
            if (count < total_records && count > 2) {
                if (activity.isNetworkAvailable()) {
                    // The increment happens before the request. onResponseSuccess ("Error") and
                    // onConnectionTimeout undo it for REQ_CODE_SCROLL.
                    pageCount++;
                    eng.BAS_Req_GetOrderList(context, true, this, REQ_CODE_SCROLL, "" + pageCount);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int rid, String errorMsg, String errorFrom, String errorDetails, String statusCode) {
        if (rid == REQ_CODE_SCROLL) {
            pageCount--;
        }
        dialgueWithButton(context, "No Internet Connection");
        noDataAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.homeFragmentContainer, new BasDashboardFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onItemClick(BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult result, BasSignatureReviewOrderListAdapter.OrderListViewHolder holder1, int position, int id) {

        switch (id) {
            case R.id.BT_ViewOrder:
                if (activity.isNetworkAvailable()) {
                    BASSignatureReviewOrderDetailFragment frag = new BASSignatureReviewOrderDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderid", result.order_id);
                    frag.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.homeFragmentContainer, frag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;
        }


    }
}

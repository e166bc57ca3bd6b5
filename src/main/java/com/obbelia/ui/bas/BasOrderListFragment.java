/*
 * Shows two switchable lists inside HomeLauncherActivity: a paged list of BAS orders and an
 * unpaged signature review list. Requests go out through SrvEngine tagged with an event code, and
 * answers come back through onResponseSuccess or onConnectionTimeout, where the code picks which
 * list and adapter to update. Paging is driven by onScrollEnd, with pageCount and total_records as
 * shared state that each first-page request resets or overwrites. The inflated view is kept in a
 * field and reused, so binding, adapter setup and the first request happen only on the first
 * onCreateView.
 */
package com.obbelia.ui.bas;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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

public class BasOrderListFragment extends BaseFragment implements ParserCallbackInterface,
        OnScrollLast, OnHomeBackListener, BasSignatureReviewOrderListAdapter.OnItemClickListener {
    private final String TAG = BasOrderListFragment.class.getSimpleName();
    /**
     * Event codes sent with each request and switched on in onResponseSuccess: 63 for a fresh
     * order list, 64 for a later page of it, 65 for the signature review list.
     */
    private static final int REQ_CODE = 63;
    private static final int SignatureReviewREQ_CODE = 65;
    private static final int REQ_CODE_SCROLL = 64;
    private FragmentManager fragmentManager;
    private View view;
    private SrvEngine eng;
    private HomeLauncherActivity activity;
    private Context context;
    private BasOrderListAdapter adOrder;
    private BasSignatureReviewOrderListAdapter signatureReviewOrderListAdapter;
    /**
     * Same list instance the order adapter was built with, so rows change by mutating it and then
     * calling notifyDataSetChanged.
     */
    private ArrayList<BasOrderListResp.entBasOrder> listItem;
    protected ListView listVForOrderList;
    protected RelativeLayout noDataAvailable;
    protected ListView listViewForSignature_review_order;
    private ArrayList<BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult> signaturereviewlistItem;
    /**
     * Time of the last accepted tab click from SystemClock.elapsedRealtime, shared by both tab
     * buttons so switching between tabs is throttled too.
     */
    private long mLastClickTime = 0;
    /**
     * total_records is shared by both lists. The latest response for the list shown sets it, and
     * onScrollEnd reads it to decide whether to page.
     */
    private int pageCount = 1, total_records = 0;
    protected Button BT_bas_orders;
    protected Button BT_signature_review_orders;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate gets a fresh Bundle carrying only the fragment tag, so savedInstanceState
        // is not passed up.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning the cached view keeps the lists, adapters and loaded rows when the fragment
        // comes back from the back stack, and keeps binding and the first request from running
        // twice.
        if (view != null) return view;
        view = inflater.inflate(R.layout.fragment_bas_order_list, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // context was stored by onAttach, which runs before onCreateView; if it is not a
            // HomeLauncherActivity the cast throws and the catch skips the rest of setup.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "BAS_Orders");
            activity.homeBackListener = this;
            // fragmentManager is read before setListView because the order adapter is built with
            // it.
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            setListView();
            BT_bas_orders.setBackgroundResource(R.drawable.orange_rounded_sub2);
            eng = new SrvEngine(context);
            // Runs last, after the adapter and eng exist, because its response handler writes into
            // listItem and adOrder.
            getOrderList();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Handles clicks routed by the view binder; the tab cases switch which list is visible,
     * restyle the two buttons and reload the chosen list.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BT_bas_orders:
                //Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mixpanelMethods.trackEventWithName("bas_orders",null);
                mLastClickTime = SystemClock.elapsedRealtime();
                noDataAvailable.setVisibility(View.GONE);
                listViewForSignature_review_order.setVisibility(View.GONE);
                listVForOrderList.setVisibility(View.VISIBLE);
                // Reuses the existing adapter; getOrderList resets paging to page 1 and its
                // response clears the old rows.
                getOrderList();
                BT_bas_orders.setBackgroundResource(R.drawable.orange_rounded_sub2);
                BT_signature_review_orders.setBackgroundResource(R.drawable.white_boundary_sub);
                break;
            case R.id.BT_signature_review_orders:
                //Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mixpanelMethods.trackEventWithName("Signature Order Listing",null);
                mLastClickTime = SystemClock.elapsedRealtime();
                noDataAvailable.setVisibility(View.GONE);
                listViewForSignature_review_order.setVisibility(View.VISIBLE);
                listVForOrderList.setVisibility(View.GONE);
                // The signature list and its adapter are rebuilt on each switch to this tab, so
                // earlier rows are dropped before the new request goes out.
                setSignatureREviewListView();
                getSignatureReviewOrderList();
                BT_signature_review_orders.setBackgroundResource(R.drawable.orange_rounded_sub2);
                BT_bas_orders.setBackgroundResource(R.drawable.white_boundary_sub);
                break;
            // The back row is not throttled by mLastClickTime.
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;

        }
    }

    private void getOrderList() {
        try {
            if (activity.isNetworkAvailable()){
                // Always asks for page 1, resetting pageCount so later scroll requests count on
                // from page 2.
                pageCount = 1;
                eng.BAS_Req_GetOrderList(context, true, this, REQ_CODE, String.valueOf(pageCount));

            }else{
                // Offline, the empty-state layout replaces the order list and a message dialog is
                // shown; no request is sent.
                noDataAvailable.setVisibility(View.VISIBLE);
                listVForOrderList.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }
    private void getSignatureReviewOrderList() {
        try {
            if (activity.isNetworkAvailable()){
                pageCount = 1;
                eng.BAS_Req_GetSignatureReviewOrderList(context, true, this, SignatureReviewREQ_CODE, String.valueOf(pageCount));
            }else{
                // Offline, only the empty-state layout is shown; the signature list keeps the
                // visibility onClick gave it.
                noDataAvailable.setVisibility(View.VISIBLE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onResponseSuccess(int eventID, Object serverResponse) {
        String response = null;
        Gson gson = null;
        try {
            response = serverResponse.toString();
            gson = new Gson();
            // The answer's string form is compared to "Error" ignoring case; a failed page request
            // rolls pageCount back, so 3 becomes 2 and the next scroll asks for page 3 again.
            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context,"Server is busy please try later");
                if (eventID == REQ_CODE_SCROLL) {
                    pageCount--;
                }
            }
            else {
                // A session used on another device is checked before any parsing, and then only
                // the logout dialog is shown.
                if (loginFromOtherDevice(response))
                {
                    dialgueForLogout(context);
                }
                else {
                    switch (eventID) {
                        case REQ_CODE:
                            // Rows are cleared and the adapter notified before parsing, so stale
                            // rows disappear even when the answer has status false or fails to
                            // parse.
                            listItem.clear();
                            adOrder.notifyDataSetChanged();
                            BasOrderListResp responce = gson.fromJson(response, BasOrderListResp.class);
                            if (responce.status.equalsIgnoreCase("false")) {
                                dialgueWithButton(context, responce.msg);
                            } else {
                                // total_records comes from the server's count and gates paging in
                                // onScrollEnd; a count of zero shows the empty-state layout
                                // instead of rows.
                                total_records = responce.result.total_records;
                                if (total_records != 0) {
                                    listItem.addAll(responce.result.bas_orders_list);
                                    adOrder.notifyDataSetChanged();

                                }
                                else {
                                    noDataAvailable.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                        case REQ_CODE_SCROLL:
                            BasOrderListResp basOrderListResp = gson.fromJson(response, BasOrderListResp.class);
                            if (basOrderListResp.status.equalsIgnoreCase("false")) {
                                // A page answered with status false detaches the adapter's scroll
                                // listener, so no further pages are requested for this list.
                                adOrder.removeScrollListener();
                                dialgueWithButton(context, basOrderListResp.msg);
                            } else {
                                // Later pages are appended to the rows already shown rather than
                                // replacing them.
                                listItem.addAll(basOrderListResp.result.bas_orders_list);
                                adOrder.notifyDataSetChanged();
                            }
                            break;
                        case SignatureReviewREQ_CODE:
                            // A late answer after the user went back to the BAS orders tab is
                            // dropped.
                            if (listViewForSignature_review_order.getVisibility() != View.VISIBLE) {
                                break;
                            }
                            signaturereviewlistItem.clear();
                            BasSignatureReviewOrderListResp basSignatureReviewOrderListResp = gson.fromJson(response, BasSignatureReviewOrderListResp.class);
                            if (basSignatureReviewOrderListResp.status.equalsIgnoreCase("false")) {
                                dialgueWithButton(context, basSignatureReviewOrderListResp.msg);
                            } else {
                                // The signature list arrives unpaged, so total_records is set to
                                // the number of rows returned, overwriting any order-list count.
                                total_records = basSignatureReviewOrderListResp.result.size();
                                if (total_records != 0) {
                                    signaturereviewlistItem.addAll(basSignatureReviewOrderListResp.result);
                                    signatureReviewOrderListAdapter.notifyDataSetChanged();
                                }
                                else {
                                    noDataAvailable.setVisibility(View.VISIBLE);
                                }

                            }
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure in this handler, such as a parse error or a missing field, ends with the
            // empty-state layout shown.
            ex.printStackTrace();
            noDataAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a message dialog from a ProgressDialog by swapping in the dialog_message_with_ok
     * layout over a transparent window; touching outside does not close it, only the OK text does.
     */
    private void dialgueWithButton(String msg) {
        try {
            ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            mProgressDialog.setCanceledOnTouchOutside(false);
            TextView tv_loading = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            tv_loading.setText(msg);
            TextView tv_ok = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                }
            });
        }
        catch (Exception ex)
        {
            BeckettCustomLog.error(ex);
        }
    }

    private void setListView() {
        try {

            // A new list and adapter are built together, so adOrder and listItem refer to the same
            // list that onResponseSuccess mutates.
            listItem = new ArrayList<>();
            adOrder = new BasOrderListAdapter(context, 0, listItem, fragmentManager, this);
            listVForOrderList.setAdapter(adOrder);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    private void setSignatureREviewListView() {
        try {

            signaturereviewlistItem = new ArrayList<BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult>();
            signatureReviewOrderListAdapter = new BasSignatureReviewOrderListAdapter(context, 0, signaturereviewlistItem, fragmentManager, this, this);
            listViewForSignature_review_order.setAdapter(signatureReviewOrderListAdapter);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onScrollEnd(int last_row, int list_size) {
        try {
            // Pages only while last_row is below total_records and past row 2. Example: with
            // total_records 45 and last_row 20, pageCount goes from 1 to 2 and page 2 is
            // requested; once last_row reaches 45 nothing more is requested.
            if (((last_row<total_records) && last_row>2)){
                if (activity.isNetworkAvailable()){
                    pageCount++;
                    // The answer comes back under REQ_CODE_SCROLL, which appends rows rather than
                    // replacing them.
                    eng.BAS_Req_GetOrderList(context, true, this, REQ_CODE_SCROLL, pageCount + "");


                }
                else {
                    dialgueWithButton(context, "No Internet Connection");
                }

            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onConnectionTimeout(int eventId, String dbMsg, String dbTrace, String url, String ip) {
        // Only a timed-out page request rolls pageCount back, so the same page is asked for on the
        // next scroll; for any event the message dialog and empty-state layout are shown.
        if (eventId == REQ_CODE_SCROLL) {
            pageCount--;
        }
        dialgueWithButton(context, "No Internet Connection");
        noDataAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer is closed first; only when it is already closed does back pop
        // this fragment.
        if(activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onItemClick(BasSignatureReviewOrderListResp.entBasSignatureReviewOrderResult item, BasSignatureReviewOrderListAdapter.OrderListViewHolder holder, int position, int viewID) {
        BASSignatureReviewOrderDetailFragment basSignatureReviewOrderDetailFragment;
        Bundle b;
        switch (viewID) {
            // Only the BT_ViewOrder id is handled; taps reported with other view ids are ignored.
            case R.id.BT_ViewOrder:
                if (activity.isNetworkAvailable()){
                    mixpanelMethods.trackEventWithName("Signature Order Detail", null);
                    basSignatureReviewOrderDetailFragment = new BASSignatureReviewOrderDetailFragment();
                    b = new Bundle();
                    // The selected order's id is handed to the detail fragment under the key
                    // "orderid".
                    b.putString("orderid", item.order_id);
                    basSignatureReviewOrderDetailFragment.setArguments(b);
                    // replace together with addToBackStack lets back return here, where
                    // onCreateView reuses the cached view and its loaded rows.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, basSignatureReviewOrderDetailFragment).addToBackStack(null)
                            .commit();
                }
                else {
                    dialgueWithButton(context, "No Internet Connection");
                }


                break;
        }
    }
}

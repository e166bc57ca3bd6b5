/*
 * Shows one BAS order for an invoice. It fetches the order from the server and lets the user
 * switch between a detail view and a summary view. onAttach stores the context, and onCreateView
 * then binds the views, reads the InvoiceId, Api and SERVICETYPE arguments and sends the request
 * tagged with REQ_CODE. The reply arrives in onResponseSuccess, which parses it with Gson and
 * fills the header fields, the invoice item list and a summary list built from order and payment
 * summary rows. Clicks on tracking and grading items open other fragments on the shared back
 * stack, and the back paths pop that stack.
 */
package com.obbelia.ui.bas;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.BasOrderDetailListAdapter;
import com.obbelia.adapters.bas.BasOrderDetailSummaryListAdapter;
import com.obbelia.adapters.grading.GradingCardListingAdapter;
import com.obbelia.entity.bas.BasOrderDetailResp;
import com.obbelia.entity.grading.GradingOrderDetailResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.grading.GradingCardDetailFragment;
import com.obbelia.ui.grading.GradingPopReportStatsFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public class BasOrderDetailFragment extends BaseFragment implements ParserCallbackInterface, GradingCardListingAdapter.OnItemClickListener, OnHomeBackListener {
    private HomeLauncherActivity activity;
    /**
     * Passed with the details request and checked in onResponseSuccess, so only replies carrying
     * this code are parsed.
     */
    private static final int REQ_CODE = 631;
    private static final int REQ_CODE_JOB_TRACK = 632;
    private Context context;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    private String invoiceId;
    /**
     * api_to_be_called is the endpoint name from the "Api" argument; it also decides the adapter
     * type below.
     */
    private String api_to_be_called, serviceTypeName;

    // Views are bound by BasOrderDetailFragment$$ViewBinder
    TextView tvTitle;
    public ListView rvOrderDetail;
    TextView txtServiceName;
    TextView txtOrderTotalAmount;
    TextView txtDateValue;
    TextView txtItemValue;
    TextView txtSubNoValue;
    TextView txtInvoiceNoValue;
    TextView txtDateRecValue;
    TextView txtViewOrderSummary;
    TextView txtTotalInvoice;
    LinearLayout layMain;
    RelativeLayout lay_bas_summary;
    LinearLayout laySummaryBtn;
    ListView rvOrderSummary;
    TextView txtTrackingVal;
    TextView txtShipValue;

    BasOrderDetailListAdapter adCardAdapter;
    BasOrderDetailSummaryListAdapter summaryListAdapter;
    /**
     * Stays 0 until the arguments are read, then becomes 2 for the onsite order endpoint and 1 for
     * any other endpoint; setRecyclerView passes it to the detail adapter.
     */
    private int type = 0;

    private final String TAG = BasOrderDetailFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not forwarded; super receives a fresh bundle that carries only this
        // fragment's tag under "fragmentTag".
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.bas_order_detail_layout, viewGroup, false);
        try {
            closeKeyboard(context);
            // Must run before any bound field is used; the tvTitle call below would otherwise
            // throw, and the catch would skip the whole setup, including the request.
            ButterKnife.bind(this, view);
            // onAttach has already set context by now, and the cast assumes the host is
            // HomeLauncherActivity; any other host throws and is only logged.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "bas_Order_Detail");
            fragmentManager = activity.getSupportFragmentManager();
            // Registering here makes the activity's home/back action call onHomeBackClick on this
            // fragment.
            activity.homeBackListener=this;
            tvTitle.setText("BAS Order Details");
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            eng = new SrvEngine(context);
            Bundle bundleData = getArguments();
            // With no arguments, no request is sent and the screen keeps its layout defaults.
            if (bundleData != null) {
                invoiceId = bundleData.getString("InvoiceId");
                api_to_be_called = bundleData.getString("Api");
                serviceTypeName = bundleData.getString("SERVICETYPE");
                // A missing Api argument throws here, and the outer catch logs it, so no request
                // is made. For example, "GET_ONSITE_BAS_ORDER_DETAILS" matches regardless of case
                // and gives type 2.
                if (api_to_be_called.equalsIgnoreCase("get_onsite_bas_order_details")){
                     type = 2;
                }else{
                     type = 1;
                }
                GetOrderDetails(api_to_be_called);
            }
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

    private void GetOrderDetails(String api) {
        try {
            // The request needs the activity assigned in onCreateView, so this method must not run
            // before that point.
            if (activity.isNetworkAvailable()) {
                // Passing this as the callback and REQ_CODE as the tag sends the reply to
                // onResponseSuccess with requestCd == REQ_CODE.
                eng.Bas_Req_GetOrderDetails(context, api, true, this, REQ_CODE, invoiceId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Called only through the ButterKnife listeners for ll_back, txtViewOrder and
     * txtViewOrderSummary. The two view cases switch between detail mode and summary mode by
     * setting opposite visibilities on the same six views.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
                case R.id.txtViewOrder:
                    layMain.setVisibility(View.VISIBLE);
                    rvOrderDetail.setVisibility(View.VISIBLE);
                    txtViewOrderSummary.setVisibility(View.VISIBLE);
                    laySummaryBtn.setVisibility(View.GONE);
                    lay_bas_summary.setVisibility(View.GONE);
                    rvOrderSummary.setVisibility(View.GONE);
                    tvTitle.setText("BAS Order Detail");
                    break;
                // Hides the order header and item list and shows the summary layout, its list and
                // the button row that leads back.
                case R.id.txtViewOrderSummary:
                    layMain.setVisibility(View.GONE);
                    rvOrderDetail.setVisibility(View.GONE);
                    txtViewOrderSummary.setVisibility(View.GONE);
                    laySummaryBtn.setVisibility(View.VISIBLE);
                    lay_bas_summary.setVisibility(View.VISIBLE);
                    rvOrderSummary.setVisibility(View.VISIBLE);
                    tvTitle.setText("BAS Order Summary");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestCd, Object data) {
        try {
            String responseString = data.toString();
            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else {
                BeckettCustomLog.error("responseString ", responseString);
                if (requestCd == REQ_CODE) {
                    try {
                        BasOrderDetailResp basOrderDetailResp = new Gson().fromJson(responseString, BasOrderDetailResp.class);
                        // A "false" status hides the whole detail layout and shows the server's
                        // msg instead of filling any field.
                        if (basOrderDetailResp.status.equalsIgnoreCase("false")) {
                            layMain.setVisibility(View.GONE);
                            Util.showToast(context, basOrderDetailResp.msg);
                        } else {
                            // setOrderDetails fills the header only when order_summary is
                            // non-empty, while the item list is set in every case.
                            setOrderDetails(basOrderDetailResp.result.order_summary, basOrderDetailResp.result.invoice_details);
                            setRecyclerView(basOrderDetailResp.result.invoice_items);
                            if (basOrderDetailResp.result.order_summary != null) {
                                if (basOrderDetailResp.result.order_summary.size() > 0) {
                                    // The summary list begins as a copy of the order summary rows.
                                    // Payment rows are appended after them, converted to
                                    // entOrderSummary with only service_type_name and amount. For
                                    // example, 2 order rows and 1 payment row give a list of 3
                                    // with the payment row last.
                                    ArrayList<BasOrderDetailResp.entOrderSummary> order_summaries = new ArrayList<>();
                                    for (int i = 0; i < basOrderDetailResp.result.order_summary.size(); i++) {
                                        order_summaries.add(basOrderDetailResp.result.order_summary.get(i));
                                    }
                                    if (basOrderDetailResp.result.payment_summary != null) {
                                        if (basOrderDetailResp.result.payment_summary.size() > 0) {
                                            for (int i = 0; i < basOrderDetailResp.result.payment_summary.size(); i++) {
                                                BasOrderDetailResp.entOrderSummary entOrderSummary = new BasOrderDetailResp.entOrderSummary();
                                                entOrderSummary.service_type_name = basOrderDetailResp.result.payment_summary.get(i).service_type_name;
                                                entOrderSummary.amount = basOrderDetailResp.result.payment_summary.get(i).amount;
                                                order_summaries.add(entOrderSummary);
                                            }
                                        }
                                    }
                                    // Reached only when order_summary has at least one row;
                                    // otherwise the summary list never gets an adapter.
                                    setRvOrderSummary(order_summaries);
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        BeckettCustomLog.error(e);
                        dialgueWithButtonNoJob(context, "No item exists for this job.");
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fills the header from invoice_details only when order_summary is non-empty. A null
     * order_summary or null invoice_details throws and is only logged, which leaves the header
     * unfilled.
     */
    private void setOrderDetails(ArrayList<BasOrderDetailResp.entOrderSummary> order_summary, BasOrderDetailResp.entInvoiceDetail invoice_details) {
        try {
            if (order_summary.size() > 0) {
                txtServiceName.setText(serviceTypeName);
                txtOrderTotalAmount.setText(invoice_details.total_amount);
                txtDateValue.setText(Util.convertNewsDate(invoice_details.date_received));
                // Concatenating with "" gives a String whatever type total_items has, so setText
                // uses the text overload and never treats a number as a resource id.
                txtItemValue.setText("" + invoice_details.total_items);
                txtSubNoValue.setText(invoice_details.online_submission_id);
                txtInvoiceNoValue.setText(invoice_details.invoice_id);
                txtDateRecValue.setText(Util.convertNewsDate(invoice_details.ship_date));
                txtShipValue.setText(invoice_details.shipment_method);
                // The tracking number is shown in all three branches; it is underlined only when
                // tracking_url is non-null and non-empty.
                if(invoice_details.tracking_url != null){
                    if (invoice_details.tracking_url.length() > 0) {
                        txtTrackingVal.setPaintFlags(txtTrackingVal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //UnderLine
                        txtTrackingVal.setText(invoice_details.tracking_num);
                    }else{
                        txtTrackingVal.setText(invoice_details.tracking_num);
                    }
                }else{
                    txtTrackingVal.setText(invoice_details.tracking_num);
                }
                txtTotalInvoice.setText("Invoice Balance: " + invoice_details.invoice_balance);
                // The listener reads tracking_url when clicked and opens the tracking page only
                // for a non-empty URL, so taps on an entry with no URL do nothing.
                txtTrackingVal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         if(invoice_details.tracking_url != null){
                             if (invoice_details.tracking_url.length() > 0) {
                                 OrderTrackingFragment orderTrackingFragment = new OrderTrackingFragment();
                                 Bundle bundle = new Bundle();
                                 bundle.putString("ORDER_TRACKING_URL", invoice_details.tracking_url);
                                 orderTrackingFragment.setArguments(bundle);
                                 // The fragment is added to the back stack, so going back returns
                                 // to this order screen.
                                 fragmentManager.beginTransaction().
                                         replace(R.id.homeFragmentContainer, orderTrackingFragment).addToBackStack(null).commit();
                             }
                         }
                    }
                });
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds a new adapter on each successful reply, using the type chosen in onCreateView, so a
     * repeat reply replaces the previous list.
     */
    private void setRecyclerView(ArrayList<BasOrderDetailResp.entInvoiceItems> invoiceItems) {
        try {
            adCardAdapter = new BasOrderDetailListAdapter(context,type, invoiceItems);
            rvOrderDetail.setAdapter(adCardAdapter);
            adCardAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Like setRecyclerView, this replaces the summary list's adapter each time it is called.
     */
    private void setRvOrderSummary(ArrayList<BasOrderDetailResp.entOrderSummary> order_summary) {
        try {
            summaryListAdapter = new BasOrderDetailSummaryListAdapter(context,0, order_summary);
            rvOrderSummary.setAdapter(summaryListAdapter);
            summaryListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onItemClick(GradingOrderDetailResp.entGradingOrderDetailJobItemListing entGradingOrderDetailJobItemListing, int clickedOn, GradingCardListingAdapter.PublicFeedHolder holder, int pos) {
        try {
            if (isNetworkAvailable(context)) {
                if (clickedOn != R.id.tvSerialNum) {
                    if (clickedOn != R.id.tvViewPopReport) {
                        return;
                    }
                    // The pop report screen receives the item's category id, player and set names,
                    // plus the KEY value it is opened with.
                    GradingPopReportStatsFragment gradingPopReportStatsFragment = new GradingPopReportStatsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SportId", entGradingOrderDetailJobItemListing.category_id);
                    bundle.putString("Player", entGradingOrderDetailJobItemListing.player_name);
                    bundle.putString("SetName", entGradingOrderDetailJobItemListing.set_name);
                    bundle.putString("KEY", "GRADING_POP_REPORT_FRAGMENT_TAG");
                    gradingPopReportStatsFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().
                            replace(R.id.homeFragmentContainer, gradingPopReportStatsFragment).addToBackStack(null).commit();
                } else {
                    String itemType;
                    // parseBoolean is true only for "true" in any case, so "TRUE" gives "BGS",
                    // while "false", "yes" or null give "BVG".
                    if (Boolean.parseBoolean(entGradingOrderDetailJobItemListing.is_bgs)) {
                        itemType = "BGS";
                    }else{
                        itemType = "BVG";
                    }
                    GradingCardDetailFragment gradingCardDetailFragment = new GradingCardDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Item", itemType);
                    bundle.putString("Serial", entGradingOrderDetailJobItemListing.item_id);
                    gradingCardDetailFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().
                            replace(R.id.homeFragmentContainer, gradingCardDetailFragment).addToBackStack(null).commit();
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void dialgueWithButtonNoJob(Context context, String message) {
        try {
            // A ProgressDialog with a transparent background and a custom layout serves as a
            // message box, and touches outside it do not close it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            mProgressDialog.setCanceledOnTouchOutside(false);
            TextView text = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            text.setText(message);
            TextView tv_ok = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            // OK both dismisses the dialog and pops the back stack, so the user leaves an order
            // that has no readable data.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    fragmentManager.popBackStack();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCd, String message, String url, String title, String msg) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

/*
 * Shows the details of a single signature review order. The order id comes in through the fragment
 * arguments, a request is sent through SrvEngine, and the JSON reply is parsed with Gson into
 * summary text fields and a list of order items. onAttach stores the context before onCreateView
 * uses it, and onCreateView creates the empty item list and its adapter before the request goes
 * out, because the response handler clears and refills that same list. Back navigation, from the
 * back control or the host's home back callback, pops the fragment manager's back stack.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.BasSignatureReviewOrderDetailListAdapter;
import com.obbelia.entity.bas.BasSignaturereviewOrderDetailResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BASSignatureReviewOrderDetailFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    /**
     * Request code sent with the order detail request; onResponseSuccess only parses replies whose
     * code matches it.
     */
    private static final int REQ_CODE = 631;
    TextView tvTitle;
    public ListView rvOrderDetail;
    TextView TV_orderid;
    TextView TV_subtotal;
    TextView TV_noofitems;
    TextView TV_ordertotal;
    TextView TV_ordertotal2;
    TextView TV_orderrefunded;
    TextView TVdiscounttotal;
    LinearLayout LL_ordertotal;
    LinearLayout LL_orderrefunded;
    LinearLayout layMain;
    TextView TV_duedate;
    TextView TV_orderstatus;
    private final String TAG = BASSignatureReviewOrderDetailFragment.class.getSimpleName();
    private SrvEngine eng;
    private FragmentManager fragmentManager;
    private Context context;
    private HomeLauncherActivity activity;
    private ArrayList<BasSignaturereviewOrderDetailResp.entorderItems> signaturereviewdetaillistItem;
    private BasSignatureReviewOrderDetailListAdapter signatureReviewOrderdetailListAdapter;

    private String orderid;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The base onCreate receives a fresh bundle holding only this fragment's tag under
        // "fragmentTag", not savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);

        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.bas_signaturereview_order_detail_layout, container, false);

        try {
            closeKeyboard(context);
            ButterKnife.bind(this, v);

            // The cast requires the host to be HomeLauncherActivity; any other host throws
            // ClassCastException, which the catch below logs, leaving every step after it undone.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "bas_Signature_Order_Detail");

            fragmentManager = activity.getSupportFragmentManager();
            // Registers this fragment as the activity's home back handler so onHomeBackClick
            // receives the home back action while this screen is shown.
            activity.homeBackListener = this;

            tvTitle.setText("Signature Order Details");
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);


            eng = new SrvEngine(context);

            /**
             Getting data via Bundle
             */

            Bundle bundle = this.getArguments();
            // Without arguments orderid stays null and is still passed to the request.
            if (bundle != null) {
                orderid = bundle.getString("orderid");
            }

            //set list view
            setSignatureREviewOrderDetailListView();

            //get order details API
            GetOrderDetails();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    //get Signature Order detail list Api
    private void GetOrderDetails() {

        try {
            // Only starts the request when the activity reports a network; the reply arrives later
            // through this fragment's ParserCallbackInterface methods.
            if (activity.isNetworkAvailable()) {
                eng.Bas_Req_GetSignatureReviewOrderDetails(context, true, this, REQ_CODE, orderid);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void onClick(View v) {

        try {
            int id = v.getId();
            if (id == R.id.ll_back) {
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {

            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onResponseSuccess(int reqCode, Object result) {

        try {
            String responseStr = result.toString();
            // The reply is checked in order: the literal "Error" in any case shows a busy toast, a
            // login-from-another-device reply opens the logout dialog, and only otherwise is the
            // text treated as order JSON.
            if (responseStr.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");

            } else if (loginFromOtherDevice(responseStr)) {
                dialgueForLogout(context);

            } else {
                BeckettCustomLog.error("responseString ", responseStr);
                if (reqCode == REQ_CODE) {
                    BasSignaturereviewOrderDetailResp basSignaturereviewOrderDetailResp;
                    // Clearing before parsing means each reply replaces the shown items instead of
                    // appending to them.
                    signaturereviewdetaillistItem.clear();
                    try {
                        basSignaturereviewOrderDetailResp = new Gson().fromJson(responseStr, BasSignaturereviewOrderDetailResp.class);

                        // A status of "false" in any letter case shows the server's message and
                        // leaves the summary fields and list untouched.
                        if (basSignaturereviewOrderDetailResp.status.equalsIgnoreCase("false")) {
                            Util.showToast(context, basSignaturereviewOrderDetailResp.msg);

                        } else {


                            setOrderDetails(basSignaturereviewOrderDetailResp.result.order_detail);

                            // The summary is filled even when the order has no items; the shared
                            // static image base URL and the list are only updated when at least
                            // one item came back, and the adapter is notified after the list is
                            // refilled.
                            if (basSignaturereviewOrderDetailResp.result.order_detail.order_items.size() > 0) {


                                Constants.BASE_IMAGE_URL = basSignaturereviewOrderDetailResp.result.image_base_url;

                                signaturereviewdetaillistItem.addAll(basSignaturereviewOrderDetailResp.result.order_detail.order_items);
                                signatureReviewOrderdetailListAdapter.notifyDataSetChanged();


                            }
                        }

                    } catch (JsonSyntaxException e) {
                        BeckettCustomLog.error(e);
                    }


                }
            }
        } catch (Exception e) {

            BeckettCustomLog.error(e);
        }
    }

    private void setOrderDetails(BasSignaturereviewOrderDetailResp.entOrderDetail basSignaturereviewOrderorder_detail) {

        // Stores the promo code in a static field on Constants, so it outlives this screen.
        Constants.PROMO_CODE_BAS = basSignaturereviewOrderorder_detail.promo_code;

        TV_orderid.setText(basSignaturereviewOrderorder_detail.order_id);

        TV_subtotal.setText("$" + basSignaturereviewOrderorder_detail.gross_amount);


        // Amounts arrive as strings. For a discount of "5.00" and net amount "20.00", the label
        // reads "Discount:", the first total shows "-$5.00", and the second row is shown with
        // "$20.00". A null, empty or zero discount puts the net amount in the first total under
        // "Order Total:" and hides the second row. A non-numeric value makes parseDouble throw,
        // which the caller's outer catch logs, leaving the later fields unchanged.
        if (basSignaturereviewOrderorder_detail.discount_amount != null && !basSignaturereviewOrderorder_detail.discount_amount.equalsIgnoreCase("")) {
            if (Double.parseDouble(basSignaturereviewOrderorder_detail.discount_amount) > 0.0) {

                TVdiscounttotal.setText("Discount:");
                TV_ordertotal.setText("-$" + basSignaturereviewOrderorder_detail.discount_amount);
                TV_ordertotal2.setText("$" + basSignaturereviewOrderorder_detail.net_amount);
                LL_ordertotal.setVisibility(View.VISIBLE);

            } else {

                TV_ordertotal.setText("$" + basSignaturereviewOrderorder_detail.net_amount);
                TVdiscounttotal.setText("Order Total:");
                LL_ordertotal.setVisibility(View.GONE);

            }
        } else {

            TVdiscounttotal.setText("Order Total:");
            TV_ordertotal.setText("$" + basSignaturereviewOrderorder_detail.net_amount);
            LL_ordertotal.setVisibility(View.GONE);
        }


        //refunded amount
        if (basSignaturereviewOrderorder_detail.refunded_amount != null && !basSignaturereviewOrderorder_detail.refunded_amount.equalsIgnoreCase("")) {

            // Only a refund above zero shows the refund row with its amount; a null, empty or zero
            // value hides it, and a non-numeric string throws as with the discount.
            if (Double.parseDouble(basSignaturereviewOrderorder_detail.refunded_amount) > 0.0) {

                TV_orderrefunded.setText("$" + basSignaturereviewOrderorder_detail.refunded_amount);
                LL_orderrefunded.setVisibility(View.VISIBLE);

            } else {

                LL_orderrefunded.setVisibility(View.GONE);

            }

        } else {

            LL_orderrefunded.setVisibility(View.GONE);

        }

        TV_noofitems.setText(basSignaturereviewOrderorder_detail.number_of_items);

        //due date
        String formattedDate = formatDate(basSignaturereviewOrderorder_detail.due_date);
        TV_duedate.setText(formattedDate);


        TV_orderstatus.setText(basSignaturereviewOrderorder_detail.order_status);

    }

    private void setSignatureREviewOrderDetailListView() {
        try {
            // Creates the backing list that onResponseSuccess clears and refills. The adapter
            // keeps this same list, so changes reach the ListView after notifyDataSetChanged.
            signaturereviewdetaillistItem = new ArrayList<>();
            signatureReviewOrderdetailListAdapter = new BasSignatureReviewOrderDetailListAdapter(context, 0, signaturereviewdetaillistItem, fragmentManager);
            rvOrderDetail.setAdapter(signatureReviewOrderdetailListAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int i, String s, String s1, String s2, String s3) {
        dialgueWithButton(context, "No Internet Connection");
        // Hides the whole content layout as well as showing the dialog, so the empty detail fields
        // are not left on screen.
        layMain.setVisibility(View.GONE);
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer takes the back action first; only with the drawer closed does the screen
        // leave by popping the back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Both formats use the default locale and time zone. Only ParseException is caught; in that
     * case the stack trace is printed and "" is returned.
     */
    private String formatDate(String inputDate) {
        String outputDate = "";
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = originalFormat.parse(inputDate);
            outputDate = targetFormat.format(date);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return outputDate;
    }
}

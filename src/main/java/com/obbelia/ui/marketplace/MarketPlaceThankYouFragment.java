/*
 * Shows the confirmation after a marketplace order is placed. onCreateView fills the order number,
 * payment method, approval status and reformatted order date from the fragment arguments, and asks
 * the activity to refresh the cart count. The view-orders button opens the order detail screen
 * with the same order ids and detail type 1, pushed on the back stack. Back and home-back replace
 * the content with the marketplace dashboard without adding a back-stack entry.
 */
package com.obbelia.ui.marketplace;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MarketPlaceThankYouFragment extends BaseFragment implements OnHomeBackListener {

    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Argument values; orderid and parentOrderId are kept so onClick can forward them to the
     * detail screen.
     */
    private String paymentmode;
    private String approval;
    private String orderdate;
    private String orderid;
    private String parentOrderId;


    protected TextView TV_orderno;

    protected TextView TV_orderdate;

    protected TextView TV_paymentmethod;

    protected TextView tvOrderStatus;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super gets an empty bundle instead of the saved state.
        Bundle bundle = new Bundle();
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.marketplace_thankyou, container, false);

        try {
            ButterKnife.bind(this, view);
            // context comes from onAttach; a host that is not HomeLauncherActivity makes this cast
            // throw, which the catch turns into the request-not-processed dialog.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            sendEventsToFirebase(activity,getString(R.string.marketplace_order_placed));
            mixpanelMethods.trackMpOrderPlaced();
            // Without arguments no text view is filled and the cart count is not refreshed.
            if (getArguments() != null) {

                orderid = getArguments().getString("ORDER_ID");
                parentOrderId = getArguments().getString("PARENT_ORDER_ID");
                paymentmode = getArguments().getString("PAYMENT_MODE");
                approval = getArguments().getString("APPROVAL");
                orderdate = getArguments().getString("ORDER_DATE");

                TV_orderno.setText(orderid);


                // A PAYMENT_MODE of "cc" in any letter case is shown as Credit Card, and any other
                // value is shown as it is. A missing PAYMENT_MODE throws here, and the catch shows
                // the request-not-processed dialog with status and date left empty.
                if (paymentmode.equalsIgnoreCase("cc")) {
                    TV_paymentmethod.setText("Credit Card");
                } else {
                    TV_paymentmethod.setText(paymentmode);
                }
                tvOrderStatus.setText(approval);
                // formatDate returns an empty string when parsing fails, so the date view shows
                // nothing rather than the raw timestamp.
                String currentDate = formatDate(orderdate);
                TV_orderdate.setText(currentDate);

                activity.getMarketPlaceCartCount(133);

            }
        } catch (
                Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }
        return view;
    }

    // OnClick events should be handled here
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.BT_viewmarketplaceorders:
                // Connectivity is checked before navigating because the detail screen loads the
                // order over the network.
                if (activity.isNetworkAvailable()) {
                    MarketPlaceOrderDetailFragment marketPlaceOrderDetailFragment = new MarketPlaceOrderDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", orderid);
                    bundle.putString("PARENT_ORDER_ID", parentOrderId);
                    // The detail screen forwards this type to its list adapter and falls back to 0
                    // when the key is absent.
                    bundle.putInt("ORDERDETAILTYPE", 1 );
                    marketPlaceOrderDetailFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, marketPlaceOrderDetailFragment).addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;

            case R.id.ll_back:
                // The dashboard replaces this screen in the container, and this transaction adds
                // no back-stack entry.
                fragmentManager.beginTransaction()
                        .replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment())
                        .commit();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {

        // Same rule as the back control: close an open drawer first, otherwise go to the
        // dashboard.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment())
                    .commit();
        }
    }

    /**
     * Converts a timestamp in year-month-day hour:minute:second form to month/day/year for
     * display, with a new pair of formatters on each call. Text that does not match the input
     * pattern gives an empty string and the request-not-processed dialog. Parsing is lenient by
     * default, so out-of-range fields roll over instead of failing.
     */
    private String formatDate(String date) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("MM/dd/yyyy");
        String str = "";
        try {
            Date parsedDate = input.parse(date);
            str = output.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }
        return str;
    }

}

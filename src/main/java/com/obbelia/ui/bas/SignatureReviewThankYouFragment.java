/*
 * Shows a summary of a just-placed signature order and routes the user onward. The order values
 * arrive as string arguments, which onCreateView reads once and writes into the bound labels. It
 * formats the two dates and shows the promo and discount rows only when a promo code was given.
 * The context stored in onAttach is also the hosting HomeLauncherActivity, cast once in
 * onCreateView and used by later clicks and home-back presses. Every exit resets the shared cart
 * count to "0" and replaces the fragment container without adding a back-stack entry.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SignatureReviewThankYouFragment extends BaseFragment implements OnHomeBackListener {
    protected LinearLayout LL_discount;
    protected LinearLayout LL_promocode;
    protected TextView TV_discount;
    protected TextView TV_estimateddelivery;
    protected TextView TV_no_items;
    protected TextView TV_orderdate;
    protected TextView TV_orderno;
    protected TextView TV_paymentmethod;
    protected TextView TV_promocode;
    protected TextView TV_sub_total;
    protected TextView TV_total;
    protected TextView TV_total2;
    private HomeLauncherActivity activity;
    protected Button BT_viewsignatureorders;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Raw argument strings, kept only to fill the labels in onCreateView.
     */
    private String orderid, paymentmode, noofitem, orderdate, estimateddate, total, subtotal, promocode, discountamount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arg = new Bundle();
        super.onCreate(arg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thank_you, container, false);
        try {
            ButterKnife.bind(this, view);
            // onAttach runs before onCreateView, so context is already set here; if the host is
            // some other activity the cast throws, and the catch below handles it.
            activity = (HomeLauncherActivity) context;
            // Registering this fragment makes the activity's home-back press call onHomeBackClick.
            activity.homeBackListener = this;
            if (activity.isNetworkAvailable()) {
                mixpanelMethods.trackEventWithName("Signature Order Placed", null);
                sendEventsToFirebase(activity, "signature_order_place");
            }
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            if (getArguments() != null) {
                orderid = getArguments().getString("ORDER_ID");
                paymentmode = getArguments().getString("PAYMENT_MODE");
                noofitem = getArguments().getString("NO_OF_ITEM");
                orderdate = getArguments().getString("ORDER_DATE");
                estimateddate = getArguments().getString("ESTIMATED_DATE");
                total = getArguments().getString("PAYMENT_TOTAL");
                subtotal = getArguments().getString("PAYMENT_SUBTOTAL");
                promocode = getArguments().getString("PROMO_CODE");
                discountamount = getArguments().getString("DISCOUNT");
                TV_orderno.setText(orderid);
                // The comparison ignores case, so "CC" and "cc" both show "Credit Card"; any other
                // mode text is shown as given.
                if (paymentmode.equalsIgnoreCase("cc"))
                    TV_paymentmethod.setText("Credit Card");
                else
                    TV_paymentmethod.setText(paymentmode);
                TV_no_items.setText(noofitem);
                TV_sub_total.setText("$" + subtotal);
                TV_total.setText("$" + total);
                // Both total labels show the same amount with a dollar sign prefixed, e.g.
                // PAYMENT_TOTAL "42.50" gives "$42.50".
                TV_total2.setText("$" + total);
                String formattedorderdate=formatDate(orderdate);
                String formattedestimateddate=formatDate(estimateddate);
                TV_orderdate.setText(formattedorderdate);
                TV_estimateddelivery.setText(formattedestimateddate);
                // Only whether a promo code is present decides if both rows show; with PROMO_CODE
                // "SAVE5" and DISCOUNT "5.00" the rows read "SAVE5" and "-$5.00".
                if (promocode != null) {
                    LL_promocode.setVisibility(View.VISIBLE);
                    LL_discount.setVisibility(View.VISIBLE);
                    TV_promocode.setText(promocode);
                    TV_discount.setText("-$" + discountamount);
                } else {
                    LL_promocode.setVisibility(View.GONE);
                    LL_discount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }
        return view;
    }

    /**
     * Shared handler for the view-orders button and the back area wired in the binder, told apart
     * by id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BT_viewsignatureorders:
                // Only the orders list needs a network check; without a network a dialog is shown
                // and the cart count is left unchanged.
                if (activity.isNetworkAvailable()) {
                    Constants.CART_QUANTITY = "0";
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasOrderListFragment_fromThankyou()).commit();
                } else
                    dialgueWithButton(context, "No Internet Connection");
                break;
            // Back always leads to a new review form rather than the previous screen, with the
            // cart count reset first.
            case R.id.ll_back:
                Constants.CART_QUANTITY = "0";
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).commit();
                break;
        }
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        context = mContext;
    }

    /**
     * An open navigation drawer is closed first; only when it is closed does home-back act like
     * the back area in onClick.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            Constants.CART_QUANTITY = "0";
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).commit();
        }
    }


    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" string to "MM/dd/yyyy", dropping the time part; both
     * formats use the device's default locale.
     */
    private String formatDate(String sdate){
        String dateString = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(sdate);
            SimpleDateFormat sdfd = new SimpleDateFormat("MM/dd/yyyy");
            dateString = sdfd.format(date);
        } catch (ParseException e) {
            dateString = "";
            e.printStackTrace();
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }
        return dateString;
    }

}

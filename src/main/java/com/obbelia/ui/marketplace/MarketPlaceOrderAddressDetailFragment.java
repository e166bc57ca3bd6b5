/*
 * Shows the billing and shipping addresses, payment method and totals of one marketplace order
 * inside the home launcher activity. onAttach keeps the context. onCreateView inflates the layout,
 * binds the views, and casts that context to HomeLauncherActivity to register as the home-back
 * listener and take its fragment manager. It then reads the serializable Order stored under
 * ORDER_DATA and lets setData fill the text views from it. Any failure during this setup is logged
 * and shown as a request-not-processed dialog. Both the ll_back click and the home back action pop
 * the fragment back stack.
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
import com.obbelia.entity.marketplace.MPThankyouOrderListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

public class MarketPlaceOrderAddressDetailFragment extends BaseFragment implements OnHomeBackListener {

    private static final int REQ_CODE = 101;
    private static final int REQ_CODE_DELETE = 201;
    private static final int REQ_CODE_UPDATE = 301;
    /**
     * Set from the ORDER_DATA argument in onCreateView. It stays null when the fragment has no
     * arguments, and setData is then not called.
     */
    private MPThankyouOrderListResp.Order orderData;
    protected TextView txtBadgeCount;
    protected TextView txtName;
    protected TextView txtAddress1;
    protected TextView txtAddress2;
    protected TextView txtAddress3;
    protected TextView txtCountry;
    protected TextView txtSName;
    protected TextView txtSAddress1;
    protected TextView txtSAddress2;
    protected TextView txtSAddress3;
    protected TextView txtSCountry;
    protected TextView txtPaymentType;
    protected TextView txtPaymentCCFOUR;
    protected TextView txtItemTotal;
    protected TextView txtShippingTotal;
    protected TextView txtTaxTotal;
    private FragmentManager fragmentManager;
    private Context context;
    private HomeLauncherActivity activity;

    /**
     * Constructor
     */
    public MarketPlaceOrderAddressDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The superclass gets an empty bundle instead of savedInstanceState.
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstance) {
        View view = inflater.inflate(R.layout.marketplace_orderdetailaddress, container, false);

        try {
            closeKeyboard(context);

            ButterKnife.bind(this, view);

            // This cast relies on onAttach having stored the context. If the host is another
            // activity type, the exception goes to the catch below and shows the error dialog.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            if (getArguments() != null) {
                // When ORDER_DATA is absent the cast yields null. setData then throws on its first
                // getter, and the catch below turns that into the error dialog.
                orderData = (MPThankyouOrderListResp.Order) getArguments().getSerializable("ORDER_DATA");
                setData();
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
            dialgueWithButton(context, getString(R.string.request_not_processed));
        }
        return view;
    }

    /**
     * Writes orderData into the bound views, so binding and a non-null orderData must come first.
     * Billing and shipping follow one pattern: first and last name joined by a space, street 1,
     * street 2 only if present, a city-state-zip line, then country.
     */
    private void setData() {

        //Billing Address Data
        txtName.setText(orderData.getBilling_firstname() + " " + orderData.getBilling_lastname());
        txtAddress1.setText(orderData.getBilling_street_1());
        // A null or zero-length second street hides its view with GONE, so no blank line is left
        // between street 1 and the city line.
        if (orderData.getBilling_street_2() != null && orderData.getBilling_street_2().length() > 0) {
            txtAddress2.setText(orderData.getBilling_street_2());
        } else {
            txtAddress2.setVisibility(View.GONE);
        }
        if (orderData.getBilling_state()!=null && !orderData.getBilling_state().equalsIgnoreCase("")) {
            // City, state and zip are joined by single spaces. For example, Austin, TX and 73301
            // become "Austin TX 73301".
            txtAddress3.setText(orderData.getBilling_city() + " " + orderData.getBilling_state() + " " + orderData.getBilling_zipcode());
        } else {
            txtAddress3.setText(orderData.getBilling_city() + " " + orderData.getBilling_state() + " " + orderData.getBilling_zipcode());
        }
        txtCountry.setText(orderData.getBilling_country());

        //Shipping Address Data
        txtSName.setText(orderData.getShipping_firstname() + " " + orderData.getShipping_lastname());
        txtSAddress1.setText(orderData.getShipping_street_1());
        // Same rule as billing: the second shipping street is shown only when it is non-null and
        // non-empty.
        if (orderData.getShipping_street_2() != null && orderData.getShipping_street_2().length() > 0) {
            txtSAddress2.setText(orderData.getShipping_street_2());
        } else {
            txtSAddress2.setVisibility(View.GONE);
        }
        if (orderData.getShipping_state()!=null && !orderData.getShipping_state().equalsIgnoreCase("")) {
            // The shipping city line is built the same way as the billing one, from the shipping
            // city, state and zip.
            txtSAddress3.setText(orderData.getShipping_city() + " " + orderData.getShipping_state() + " " + orderData.getShipping_zipcode());
        } else {
            txtSAddress3.setText(orderData.getShipping_city() + " " + orderData.getShipping_state() + " " + orderData.getShipping_zipcode());
        }
        txtSCountry.setText(orderData.getShipping_country());

        
        txtPaymentType.setText("Payment Method type: " + orderData.getPayment_method_type());
        // Visibility is set in both branches, so whether the card line shows depends only on this
        // order's last-four value.
        if (orderData.getPayment_method_cc_last_four() != null && orderData.getPayment_method_cc_last_four().length() > 0) {
            txtPaymentCCFOUR.setVisibility(View.VISIBLE);
            txtPaymentCCFOUR.setText("Payment Method CC Last Four: " + orderData.getPayment_method_cc_last_four());
        } else {
            txtPaymentCCFOUR.setVisibility(View.GONE);
        }

        // Each total is appended unformatted after a dollar sign, as its getter value converts to
        // text.
        txtItemTotal.setText("Item Total: $" + orderData.getSubtotal());
        txtShippingTotal.setText("Shipping Total: $" + orderData.getShipping());
        txtTaxTotal.setText("Tax Total: $" + orderData.getTax());

    }

    /**
     * The view binder calls this for ll_back clicks. It uses the fragment manager taken in
     * onCreateView, so it needs that setup to have succeeded.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.ll_back) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onHomeBackClick() {
        // While the start drawer is open, a home back press only closes the drawer. It pops this
        // fragment once the drawer is already closed.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

/*
 * Robolectric tests of the BAS order screens reached from the hub's Orders tile. openOrders waits
 * until user 1's list holds three rows. row asks the adapter for a new view at a position, so
 * texts and visibilities can be read without the ListView laying rows out. Tests tap a row's view
 * button, then poll until the detail fragment is shown and bears the expected invoice or order id.
 * The last test signs in a user with no orders and checks the empty state on both tabs.
 */
package com.obbelia.bas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;


import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.bas.BASSignatureReviewOrderDetailFragment;
import com.obbelia.ui.bas.BasOrderDetailFragment;
import com.obbelia.ui.bas.BasOrderListFragment;
import com.obbelia.ui.bas.OrderTrackingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's BAS orders and signature-review orders, from the BAS hub's Orders tile. */
@RunWith(RobolectricTestRunner.class)
public class BasOrdersTest {

    private static ListView openOrders(Activity home) {
        // Callers must be on the BAS dashboard, where this tile is.
        home.findViewById(R.id.OrderLayout).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasOrderListFragment, 2000);
        ListView list = home.findViewById(R.id.listViewForOrdelrList);
        // The wait is not asserted; callers index rows 0 to 2, so fewer rows fail there instead.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000);
        return list;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate and bind a new row on each call,
        // independent of what the list has on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The texts of every row of the list, as the list shows them. */
    private static String rows(Activity home, int id) {
        ListView list = home.findViewById(id);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Row texts are joined without a separator, so callers can only test for substrings
            // across all rows.
            out.append(Screens.texts(row(list, i)));
        }
        return out.toString();
    }

    @Test
    public void listsTheUsersOrdersNewestFirst() throws Exception {
        Activity home = BasCertificateTest.openBas("1", "collector");
        ListView list = openOrders(home);
        String received = Screens.texts(row(list, 0));
        // Row 0 is the newest order, INV-9003, still at Order Received.
        assertTrue(received, received.contains("INV-9003") && received.contains("OS-5503") && received.contains("Order Received")
                && received.contains("-"));
        // An order not yet shipped offers no View Order button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnViewOrder).getVisibility());
        String shipped = Screens.texts(row(list, 2));
        assertTrue(shipped, shipped.contains("INV-9001") && shipped.contains("Autograph Authentication") && shipped.contains("Standard")
                && shipped.contains("Shipped"));
        // Row 2 is the oldest order, INV-9001, with two items and a visible button.
        assertEquals("2", ((TextView) row(list, 2).findViewById(R.id.txtVForNoItem)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.btnViewOrder).getVisibility());
    }

    @Test
    public void shippedOrderShowsItemsSummaryAndTracking() throws Exception {
        Activity home = BasCertificateTest.openBas("1", "collector");
        row(openOrders(home), 2).findViewById(R.id.btnViewOrder).performClick();
        // The fragment can show before its data is bound, so the invoice number is part of the
        // wait.
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasOrderDetailFragment
                && "INV-9001".equals(text(home, R.id.txtInvoiceNoValue)), 5000));
        assertEquals("325.00", text(home, R.id.txtOrderTotalAmount));
        assertEquals("UPS Ground", text(home, R.id.txtShipValue));
        // A fully paid order shows a zero balance.
        assertEquals("Invoice Balance: 0.00", text(home, R.id.txtTotalInvoice));
        String items = rows(home, R.id.rvOrderDetail);
        assertTrue(items, items.contains("A12345") && items.contains("Derek Jeter") && items.contains("A12346") && items.contains("Mike Trout"));

        // The tracking value is tappable and should open OrderTrackingFragment.
        home.findViewById(R.id.txtTrackingVal).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrderTrackingFragment, 3000));
        // The WebView should load the carrier's page with the tracking number as tracknum.
        assertEquals("https://www.ups.example/track?tracknum=1Z999AA10123456784",
                shadowOf((WebView) home.findViewById(R.id.webViewForAboutBeckett)).getLastLoadedUrl());
    }

    @Test
    public void onsiteOrderComesFromTheOnsiteDetail() throws Exception {
        Activity home = BasCertificateTest.openBas("1", "collector");
        // Row 1 is the onsite order, INV-9002.
        row(openOrders(home), 1).findViewById(R.id.btnViewOrder).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasOrderDetailFragment
                && "INV-9002".equals(text(home, R.id.txtInvoiceNoValue)), 5000));
        assertEquals("4", text(home, R.id.txtItemValue));
        // Unlike the shipped order, this one still has 40.00 due.
        assertEquals("Invoice Balance: 40.00", text(home, R.id.txtTotalInvoice));
        String items = rows(home, R.id.rvOrderDetail);
        assertTrue(items, items.contains("80.00"));
    }

    @Test
    public void signatureReviewOrdersListAndOpen() throws Exception {
        Activity home = BasCertificateTest.openBas("1", "collector");
        openOrders(home);
        // The signature-review tab loads its own list, so its count of two is polled for
        // separately.
        home.findViewById(R.id.BT_signature_review_orders).performClick();
        ListView list = home.findViewById(R.id.listViewForSignature_review_order);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000));
        String first = Screens.texts(row(list, 0));
        assertTrue(first, first.contains("3101") && first.contains("Completed") && first.contains("27.00"));
        // The second signature-review order shows the refunded block.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.LL_refunded).getVisibility());

        row(list, 0).findViewById(R.id.BT_ViewOrder).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BASSignatureReviewOrderDetailFragment
                && "3101".equals(text(home, R.id.TV_orderid)), 5000));
        // The order total shows as -$3.00, and TV_ordertotal2 shows $27.00, the amount in the list
        // row.
        assertEquals("-$3.00", text(home, R.id.TV_ordertotal));
        assertEquals("$27.00", text(home, R.id.TV_ordertotal2));
        assertEquals("05/03/2024", text(home, R.id.TV_duedate));
        String items = rows(home, R.id.rvOrderDetail);
        assertTrue(items, items.contains("Jeter signed ball") && items.contains("Jordan signed photo"));
    }

    @Test
    public void userWithoutOrdersSeesNoDataOnBothTabs() throws Exception {
        // User 3 has no orders at all.
        Activity home = BasCertificateTest.openBas("3", "rookiehunter");
        home.findViewById(R.id.OrderLayout).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasOrderListFragment
                && home.findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
        assertEquals(0, ((ListView) home.findViewById(R.id.listViewForOrdelrList)).getAdapter().getCount());
        home.findViewById(R.id.BT_signature_review_orders).performClick();
        // The message is hidden just after switching tabs and then reappears; checking GONE first
        // shows that the second message comes from the signature-review load, not from the first
        // tab.
        assertEquals(View.GONE, home.findViewById(R.id.noDataAvailable).getVisibility());
        assertTrue(Screens.waitFor(() -> home.findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
        assertEquals(0, ((ListView) home.findViewById(R.id.listViewForSignature_review_order)).getAdapter().getCount());
    }
}

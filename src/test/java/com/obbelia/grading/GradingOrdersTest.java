/*
 * Covers My Grading Orders. openOrders taps the hub row and waits until the list adapter holds the
 * signed-in user's three orders. row builds a row view straight from the adapter, and openOrder
 * taps a row's view button and waits for the detail fragment to show that job id. The tests read
 * order rows, an order's detail, card list and tracking page, the turnaround web page, and a card
 * serial's lookup. One test adds twenty orders to the served records and replaces the orders route
 * so page 2 comes back empty, then restores both in its finally block.
 */
package com.obbelia.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.stub.StandInServer;
import com.obbelia.ui.grading.GradingCardDetailFragment;
import com.obbelia.ui.grading.GradingOrderDetailFragment;
import com.obbelia.ui.grading.GradingOrderEstimatedTimeUrl;
import com.obbelia.ui.grading.GradingOrderListFragment;
import com.obbelia.ui.grading.TrackGradingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** My grading orders: the list, an order's detail and cards, its shipment and the turnaround page. */
@RunWith(RobolectricTestRunner.class)
public class GradingOrdersTest {

    /** Opens My Grading Orders from the grading hub and waits for the user's orders. */
    private static ListView openOrders(Activity home) {
        home.findViewById(R.id.ll_3_my_grading_orders).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingOrderListFragment, 2000);
        ListView list = home.findViewById(R.id.listViewForOrdelrList);
        // The wait is for exactly 3 because the records also hold another user's order, which the
        // list must leave out.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3, 5000);
        return list;
    }

    /** The view of the list's row, as the list shows it. */
    private static View row(ListView list, int position) {
        // Building the view from the adapter with no convertView gives a fresh row for any
        // position, even one that is not on screen. Asking the adapter for a late position is also
        // how the paging test makes the list ask for its next page.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the detail of the order in the given row and waits for its job id to show. */
    private static void openOrder(Activity home, ListView list, int row, String jobId) {
        row(list, row).findViewById(R.id.btnViewOrder).performClick();
        // The job-id check keeps the wait going until the detail has bound the chosen order, not
        // just until the fragment is attached.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingOrderDetailFragment
                && jobId.equals(((TextView) home.findViewById(R.id.txtVForJobId)).getText().toString()), 5000);
    }

    private static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersOrders() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        ListView list = openOrders(home);
        String shipped = Screens.texts(row(list, 0));
        // Every check is a substring of the flattened row text, so the order of the fields on
        // screen is not tested.
        assertTrue(shipped, shipped.contains("INV-7001") && shipped.contains("5001") && shipped.contains("Shipped")
                && shipped.contains("BGS") && shipped.contains("Standard") && shipped.contains("3/3") && shipped.contains("Paid")
                && shipped.contains("Estimated Date"));
        String grading = Screens.texts(row(list, 1));
        assertTrue(grading, grading.contains("5002") && grading.contains("BVG") && grading.contains("2/1") && grading.contains("Pending"));
        String unreceived = Screens.texts(row(list, 2));
        assertTrue(unreceived, unreceived.contains("INV-7004") && unreceived.contains("N/A"));
        // The unreceived order's view button is GONE, so openOrder is only used on rows 0 and 1.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.btnViewOrder).getVisibility());
        assertEquals(3, list.getAdapter().getCount()); // not INV-7003, another user's order
    }

    @Test
    public void laterPageThatFailsKeepsTheListedOrders() throws Exception {
        // 20 more orders of the user: the list takes two pages of 20
        JsonObject first = Screens.serve().find("grading_orders", "job_id", "5001");
        List<JsonElement> added = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            JsonObject order = first.deepCopy();
            // For example, i = 0 gives job 5100 and INV-7100, and i = 19 gives job 5119 and
            // INV-7119.
            order.addProperty("job_id", String.valueOf(5100 + i));
            order.addProperty("invoice_id", "INV-" + (7100 + i));
            added.add(order);
            Screens.server.records.get("grading_orders").add(order);
        }
        // the second page comes back without its orders
        String path = "grading/grading_api/get_bgs_orders";
        // The original route is kept so the replacement can delegate to it and the finally block
        // can put it back.
        StandInServer.Route orders = Screens.server.route(path);
        AtomicBoolean secondAsked = new AtomicBoolean();
        Screens.server.secured(path, request -> {
            // Any request whose page is not "2" goes to the original route; page 2 sets the flag
            // and gets an ok answer whose Orders object is empty.
            if (!"2".equals(request.get("page"))) {
                return orders.answer(request);
            }
            secondAsked.set(true);
            return StandInServer.ok("Orders", new JsonObject());
        });
        try {
            Activity home = GradingLookupTest.openGrading();
            home.findViewById(R.id.ll_3_my_grading_orders).performClick();
            Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingOrderListFragment, 2000);
            ListView list = home.findViewById(R.id.listViewForOrdelrList);
            // The user now has 23 orders, 3 plus the 20 added, but the first page holds 20, so the
            // count settles at 20.
            assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 20, 5000));
            // Building the last row's view is what triggers the request for page 2.
            row(list, 19); // scrolled to the end: the next page is asked for
            assertTrue(Screens.waitFor(secondAsked::get, 5000));
            // Waiting on false simply lets 500 ms of work run, giving the empty page time to be
            // handled.
            Screens.waitFor(() -> false, 500);
            Dialog message = ShadowDialog.getLatestDialog();
            // A dialog is not required; if one is showing and has a tv_ok button, that button is
            // clicked.
            if (message != null && message.isShowing() && message.findViewById(R.id.tv_ok) != null) {
                message.findViewById(R.id.tv_ok).performClick(); // the user acknowledges any message
                Screens.waitFor(() -> false, 300);
            }
            // After the failed page the list screen stays, with its first 20 orders neither lost
            // nor duplicated.
            assertTrue(Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingOrderListFragment);
            assertEquals(20, list.getAdapter().getCount());
        } finally {
            // The route is restored and the added records are removed by the same object
            // references, so later tests do not see 23 orders.
            Screens.server.secured(path, orders);
            added.forEach(Screens.server.records.get("grading_orders")::remove);
        }
    }

    @Test
    public void estimatedDateOpensTheTurnaroundPage() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        ListView list = openOrders(home);
        // The estimated-date text in an order row is itself tappable and leads to the turnaround
        // web page.
        row(list, 0).findViewById(R.id.txtVDeadlineDate).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingOrderEstimatedTimeUrl, 2000));
        WebView web = home.findViewById(R.id.webViewEstTimeUrl);
        assertEquals("https://www.gradingapp.example/turnaround-times", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shippedOrderShowsDetailCardsAndOpensTracking() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        openOrder(home, openOrders(home), 0, "5001");
        assertEquals("3", text(home, R.id.txtVForCardRecv));
        assertEquals("FedEx Ground", text(home, R.id.txtVForShippedVia));
        // The paid amount is shown with a dollar sign and two decimals.
        assertEquals("$60.00", text(home, R.id.txtVPaidAmount));
        assertEquals("770011223344", text(home, R.id.tvTrackingNum));
        // getChildAt reads laid-out rows of the card list, so child 0 is the order's first card.
        RecyclerView cards = home.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cardListingLayout).getVisibility());
        assertEquals(3, cards.getAdapter().getItemCount());
        String first = Screens.texts(cards.getChildAt(0));
        assertTrue(first, first.contains("0012345001") && first.contains("Basketball") && first.contains("9.5") && first.contains("Graded"));

        // The tracking link opens a web page whose URL carries the tracking number shown above, as
        // the last assertion checks.
        home.findViewById(R.id.tvClickToView).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof TrackGradingFragment, 5000));
        assertEquals("Job Id : 5001", text(home, R.id.tvTitle));
        assertEquals("https://www.fedex.example/fedextrack/?tracknumbers=770011223344",
                shadowOf((WebView) home.findViewById(R.id.trackwebView)).getLastLoadedUrl());
    }

    @Test
    public void cardSerialInOrderOpensItsLookup() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        openOrder(home, openOrders(home), 0, "5001");
        RecyclerView cards = home.findViewById(R.id.recyclerview);
        // Child 2 is the order's third card, and tapping its serial opens the card detail as a
        // lookup would.
        cards.getChildAt(2).findViewById(R.id.tvSerialNum).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingCardDetailFragment
                && Screens.texts(Screens.shown(home, R.id.homeFragmentContainer).getView()).contains("Trae Young"), 5000));
        // That card's grade of 8.5 confirms that the tapped serial is the one looked up.
        assertEquals("8.5", text(home, R.id.set_final_grade_carddet));
    }

    @Test
    public void orderStillGradingHasNoCardListOrTracking() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        openOrder(home, openOrders(home), 1, "5002");
        // Order 5002 is still being graded: two cards received, one graded, a fee invoiced, and no
        // tracking number.
        assertEquals("2", text(home, R.id.txtVForCardRecv));
        assertEquals("1", text(home, R.id.txtVForCardGraded));
        assertEquals("$45.50", text(home, R.id.txtVInvoicedFee));
        assertEquals("N/A", text(home, R.id.tvTrackingNum));
        // With no tracking number the tracking link is hidden, and the card list stays hidden as
        // well.
        assertEquals(View.GONE, home.findViewById(R.id.tvClickToView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cardListingLayout).getVisibility());
    }
}

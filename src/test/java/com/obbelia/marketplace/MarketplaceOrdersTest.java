/*
 * Drives a signed-in user's marketplace order history under Robolectric: openOrders goes from the
 * drawer to the account screen and then to the orders list, and orderDetail opens the first order
 * from there. The tests check the list row, the detail and address screens, the links from an
 * ordered item and its dealer, and the empty state. Several tests edit the shared records in
 * Screens.serve() before or during navigation, and those that change order 100001 put it back in a
 * finally block so later tests see it unchanged.
 */
package com.obbelia.marketplace;

import static com.obbelia.marketplace.MarketplaceBrowseTest.row;
import static com.obbelia.marketplace.MarketplaceBrowseTest.rows;
import static com.obbelia.marketplace.MarketplaceBrowseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.common.MyAccountChosenFragment;
import com.obbelia.ui.common.MyAccountFragment;
import com.obbelia.ui.marketplace.MarketPlaceOrderAddressDetailFragment;
import com.obbelia.ui.marketplace.MarketPlaceOrderDetailFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.ui.mpStorefront.MPCollectibleList;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Marketplace order jobs: the user's orders from the drawer, an order's detail and its addresses. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceOrdersTest {

    /** Signs in, opens the drawer's account row and then the marketplace orders row. */
    static Activity openOrders(String userId) throws Exception {
        // Signs in before start so the activity launches already as that user.
        Screens.signIn(userId, "user" + userId);
        Activity a = Screens.start();
        a.findViewById(R.id.menu).performClick();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Runs the drawer for 1000 ms of frames so its opening has finished before the right-side
        // check.
        Screens.frames(drawer, 1000);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // Row 0 of the drawer menu is tapped through its mainLayout to reach the account screen.
        row(a.findViewById(R.id.recyclerviewMenu), 0).findViewById(R.id.mainLayout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MyAccountChosenFragment && shown(a).getView() != null, 3000));
        RecyclerView sections = MarketplaceBrowseTest.findList(shown(a).getView());
        // Waits for more than one section because row 1 is tapped next.
        assertTrue(Screens.waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 1, 3000));
        row(sections, 1).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MyAccountFragment && shown(a).getView() != null, 3000));
        return a;
    }

    @Test
    public void drawerListsTheUsersOrdersAndAnOrderOpensWithItsAddresses() throws Exception {
        Activity a = openOrders("2");
        RecyclerView orders = shown(a).getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> rows(orders, 1), 5000));
        String order = Screens.texts(row(orders, 0));
        // User 2's order 100001 is listed with its dealer's name and its 41.75 total.
        assertTrue(order, order.contains("100001") && order.contains("Dana Dealer") && order.contains("41.75"));

        row(orders, 0).findViewById(R.id.txtViewOrder).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceOrderDetailFragment && shown(a).getView() != null, 3000));
        RecyclerView detail = shown(a).getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> rows(detail, 1), 5000));
        String texts = Screens.texts(shown(a).getView());
        assertTrue(texts, texts.contains("Order Receipt - Order #100001") && texts.contains("$41.75") && texts.contains("Hoop Vault"));

        // Tapping the layCheckout area of a detail row opens that order's address screen.
        row(detail, 0).findViewById(R.id.layCheckout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceOrderAddressDetailFragment && shown(a).getView() != null, 3000));
        String address = Screens.texts(shown(a).getView());
        // Expects the shipping address, the card's last four digits and the shipping total for
        // that order.
        assertTrue(address, address.contains("12 Elm Street") && address.contains("Payment Method CC Last Four: 1881")
                && address.contains("Shipping Total: $3.75"));
    }

    /** From the user's orders, opens the first order's detail and returns its list. */
    static RecyclerView orderDetail(Activity a) {
        RecyclerView orders = shown(a).getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> rows(orders, 1), 5000));
        row(orders, 0).findViewById(R.id.txtViewOrder).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceOrderDetailFragment && shown(a).getView() != null, 3000));
        RecyclerView detail = shown(a).getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> rows(detail, 1), 5000));
        return detail;
    }

    @Test
    public void afterARefreshFindsNoOrderTheShownEntryStillOpens() throws Exception {
        Activity a = openOrders("2");
        RecyclerView detail = orderDetail(a);
        JsonArray orders = Screens.serve().records.get("mp_orders");
        JsonObject order = Screens.serve().find("mp_orders", "order_id", "100001");
        // Removes order 100001 from the live records so the next refresh finds nothing; the
        // finally block adds the same object back.
        orders.remove(order);
        try {
            SwipeRefreshLayout pull = shown(a).getView().findViewById(R.id.pullToRefresh);
            // The refresh listener is a private field, so it is read by reflection and called
            // directly instead of simulating a pull.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            assertTrue(Screens.waitFor(() -> MarketplaceCheckoutTest.dialogText().contains("Order not found."), 5000));
            MarketplaceCheckoutTest.dismissDialogs();
        } finally {
            orders.add(order);
        }
        // After the failed refresh, the rows already on screen must still open the address screen.
        row(detail, 0).findViewById(R.id.layCheckout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceOrderAddressDetailFragment && shown(a).getView() != null, 3000));
    }

    @Test
    public void anOrderedItemsNameOpensThatItem() throws Exception {
        Activity a = openOrders("2");
        // Row 0 of the detail holds the ordered item, whose name is a link.
        View item = row(orderDetail(a), 0).findViewById(R.id.txtCardName);
        assertEquals("2019 Panini Prizm Zion Williamson #248 RC", ((TextView) item).getText().toString());
        item.performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlacePlayerDetail, 3000));
        // The item screen receives that item's inventory id in its arguments.
        assertEquals("5008", shown(a).getArguments().getString("inventory_item_id"));
    }

    @Test
    public void aDoubleTapOnTheDealerOfAnOrderOpensItsStorefrontOnce() throws Exception {
        Activity a = openOrders("2");
        View dealer = row(orderDetail(a), 0).findViewById(R.id.txtShippedFromValue);
        FragmentManager screens = ((FragmentActivity) a).getSupportFragmentManager();
        // Counts back stack entries before the two rapid clicks; exactly one more entry must
        // result.
        int before = screens.getBackStackEntryCount();
        dealer.performClick();
        dealer.performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MPCollectibleList, 5000));
        // Waits a full second so that any second transaction queued by the double tap has
        // committed before counting.
        Screens.waitFor(() -> false, 1000);
        assertEquals(before + 1, screens.getBackStackEntryCount());
    }

    @Test
    public void aDealerWithNoPromoDiscountOrRefundTotalStillOpens() throws Exception {
        // On the first storefront of order 100001, promo_discount is removed and total_refunded is
        // set to JSON null before the screens load.
        JsonObject store = Screens.serve().find("mp_orders", "order_id", "100001").getAsJsonArray("storefronts").get(0).getAsJsonObject();
        store.remove("promo_discount");
        store.add("total_refunded", JsonNull.INSTANCE);
        try {
            Activity a = openOrders("2");
            row(orderDetail(a), 0).findViewById(R.id.txtShippedFromValue).performClick();
            assertTrue(Screens.waitFor(() -> shown(a) instanceof MPCollectibleList, 5000));
        } finally {
            // Restores promo_discount as "0.00" and removes total_refunded again, whether or not
            // the test passed.
            store.addProperty("promo_discount", "0.00");
            store.remove("total_refunded");
        }
    }

    @Test
    public void withNoOrdersTheScreenSaysSo() throws Exception {
        // Removes every order of user 1 in place, walking from the end so each removal leaves the
        // indices still to be checked unchanged.
        JsonArray orders = Screens.serve().records.get("mp_orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).getAsJsonObject().get("user_id").getAsString().equals("1")) {
                orders.remove(i);
            }
        }
        Activity a = openOrders("1");
        // With no orders, the screen reports it in a dialog, which dialogText reads.
        assertTrue(Screens.waitFor(() -> MarketplaceCheckoutTest.dialogText().contains("You have no marketplace orders yet."), 5000));
    }
}

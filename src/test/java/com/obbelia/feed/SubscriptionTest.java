/*
 * Tests the subscription plan screens under Robolectric, with their carts checked both on the
 * device and in the test server's feed_carts records. plans reaches the single-sport plan from a
 * result row's BUY PRICING label and waits for a price. buyOneMonth confirms the 1-month charge
 * and returns the reference id of the single saved CartAbdonmentVo, which cart then looks up on
 * the server. In each test, reopening the plan screen after backing out is what moves the open
 * cart on to abandoned or paid.
 */
package com.obbelia.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.database.CartAbdonmentVo;
import com.obbelia.ui.feed.PlayerCardDetailFragment;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.ui.opg.PlayerSubscriptionPlanFragment;
import com.obbelia.ui.opg.TransactionFragment;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Subscription jobs: the plan screen from a card's BUY PRICING, a purchase that Play Billing
 * leaves unpaid (the cart is logged as abandoned), and a purchase that the test pays, which the
 * app resumes into a subscription and its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /** Searches the term and taps BUY PRICING on the first row; returns the plan screen once its prices are in. */
    static View plans(Activity a, String term, int rows) {
        // CardDetailTest.results searches the term and waits for the given number of rows.
        RecyclerView list = CardDetailTest.results(a, term, rows);
        View bkt = OpgSearchTest.row(list, 0).findViewById(R.id.tvBkt);
        assertEquals("BUY PRICING", CardDetailTest.text(OpgSearchTest.row(list, 0), R.id.tvBkt));
        bkt.performClick();
        // The screen counts as ready only once the price label starts with "$".
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof SingleSportSubscriptionPlanFragment
                && OpgSearchTest.shown(a).getView() != null
                && CardDetailTest.text(OpgSearchTest.shown(a).getView(), R.id.txtPrice).startsWith("$"), 5000));
        return OpgSearchTest.shown(a).getView();
    }

    /** Taps the 1-month tile and confirms the charge in the popup; waits for the saved cart. */
    static String buyOneMonth(Activity a, View plans) {
        // A short pause before the tap lets the plan screen finish binding.
        Screens.waitFor(() -> false, 300);
        plans.findViewById(R.id.lyt_first_month).performClick();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        // The popup must state the 1-month term and its 5.99 USD charge before it is confirmed.
        assertTrue(Screens.texts(popup.getContentView()).contains("1-month at price of 5.99 USD"));
        popup.getContentView().findViewById(R.id.rl_confirm).performClick();
        // Exactly one local cart record must exist; its reference id ties it to the server's cart.
        assertTrue(Screens.waitFor(() -> CartAbdonmentVo.listAll(CartAbdonmentVo.class).size() == 1, 5000));
        return CartAbdonmentVo.listAll(CartAbdonmentVo.class).get(0).getReferenceId();
    }

    static JsonObject cart(String reference) {
        // Looks up the feed_carts record whose reference_id matches.
        return Screens.server.find("feed_carts", "reference_id", reference);
    }

    @Test
    public void planShowsTermPricesAndAnUnpaidPurchaseIsLoggedAsAbandoned() throws Exception {
        Activity a = OpgSearchTest.home("3");
        View plans = plans(a, "zion", 2);
        // The 1-month and 12-month prices shown for a basketball search.
        assertEquals("$5.99", CardDetailTest.text(plans, R.id.txtPrice));
        assertEquals("$54.99", CardDetailTest.text(plans, R.id.txtPrice_12_mnth));
        assertEquals("Basketball", CardDetailTest.text(plans, R.id.txt_selectedSport));
        String reference = buyOneMonth(a, plans);
        // Before any payment the server holds the cart as open.
        assertEquals("open", cart(reference).get("state").getAsString());

        // Backing out and reopening the plan screen makes the app settle the unpaid cart: the
        // local record is removed and the server cart marked abandoned with its error text.
        a.onBackPressed();
        plans(a, "zion", 2);
        assertTrue(Screens.waitFor(() -> CartAbdonmentVo.listAll(CartAbdonmentVo.class).isEmpty(), 5000));
        assertEquals("abandoned", cart(reference).get("state").getAsString());
        assertEquals("Subscription cancel by user.", cart(reference).get("error_log").getAsString());

        a.onBackPressed();
        View ca = plans(a, "griffey certified", 1); // a certified autograph: the plan of certified autographs
        assertEquals("Certified Autograph", CardDetailTest.text(ca, R.id.txt_certifiedAuto));
        assertEquals("$4.99", CardDetailTest.text(ca, R.id.txtPrice));
        TextView tab = ca.findViewById(R.id.txt_certifiedAuto);
        tab.performClick();
        // After the tap the tab's text must contrast at least 3 to 1 with its surroundings.
        assertTrue(CardDetailTest.contrast(tab, tab.getCurrentTextColor()) >= 3); // the selected tab
    }

    @Test
    public void paidPurchaseIsResumedIntoASubscriptionWithItsReceiptAndUnlocksPrices() throws Exception {
        Activity a = OpgSearchTest.home("3");
        View plans = plans(a, "mcdavid", 2);
        String reference = buyOneMonth(a, plans);
        // Play Billing answers unpaid here: the test hands the app the paid purchase.
        Fragment screen = OpgSearchTest.shown(a);
        // A Purchase built from order JSON and a signature, carrying the orderId the receipt is
        // later checked against.
        Purchase paid = new Purchase("{\"orderId\":\"GPA.3377-0001\",\"packageName\":\"com.obbelia\",\"productId\":\"com.obbelia.sport.4.1m\","
                + "\"purchaseTime\":1710000000000,\"purchaseState\":0,\"purchaseToken\":\"token-7\",\"autoRenewing\":true,\"acknowledged\":false}", "sig-3");
        // handlePurchase is private, so it is reached through reflection and called on the shown
        // plan screen.
        Method handle = SingleSportSubscriptionPlanFragment.class.getDeclaredMethod("handlePurchase", Purchase.class);
        handle.setAccessible(true);
        handle.invoke(screen, paid);

        // Reopening the plan screen makes the app offer the pending paid purchase in an
        // AlertDialog.
        a.onBackPressed();
        plans(a, "mcdavid", 2);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 3000));
        AlertDialog pending = (AlertDialog) ShadowDialog.getLatestDialog();
        // Its negative button carries the purchase on to the receipt screen.
        pending.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof TransactionFragment && OpgSearchTest.shown(a).getView() != null, 5000));
        View receipt = OpgSearchTest.shown(a).getView();
        // The receipt's transaction id is the purchase's orderId, while the order id has the app's
        // OBB- prefix.
        assertEquals("GPA.3377-0001", CardDetailTest.text(receipt, R.id.tvTranscationId));
        assertTrue(CardDetailTest.text(receipt, R.id.tvOrderId).startsWith("OBB-"));
        // The server cart has moved from open to paid.
        assertEquals("paid", cart(reference).get("state").getAsString());

        a.findViewById(R.id.home).performClick();
        assertTrue(Screens.waitFor(() -> a.findViewById(R.id.tvSearchOpg) != null, 3000));
        RecyclerView list = CardDetailTest.results(a, "mcdavid", 2);
        // With the subscription in place, the first row shows a price range instead of BUY
        // PRICING.
        assertTrue(CardDetailTest.text(OpgSearchTest.row(list, 0), R.id.tvBkt).contains("300-700"));
    }

    @Test
    public void playerDetailBuyPricingOffersTheSinglePlayerPlanAndSavesItsCart() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView list = CardDetailTest.results(a, "griffey", 4);
        // Row 3 of the Griffey results opens the player's detail.
        OpgSearchTest.row(list, 3).findViewById(R.id.cardLayout).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof PlayerCardDetailFragment && OpgSearchTest.shown(a).getView() != null
                && CardDetailTest.text(OpgSearchTest.shown(a).getView(), R.id.tvPlayerName).equals("Ken Griffey Jr."), 5000));
        View buy = OpgSearchTest.shown(a).getView().findViewById(R.id.tvBuyPricing);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof PlayerSubscriptionPlanFragment && OpgSearchTest.shown(a).getView() != null
                && CardDetailTest.text(OpgSearchTest.shown(a).getView(), R.id.tvPlayerPrice).equals("$9.99"), 5000));
        // The cart count before buying, 0 when the key is absent, so the new cart sits at that
        // index.
        int carts = Screens.server.records.containsKey("feed_carts") ? Screens.server.records.get("feed_carts").size() : 0;
        Screens.waitFor(() -> false, 300);
        OpgSearchTest.shown(a).getView().findViewById(R.id.btnPlayerBuyNow).performClick();
        // Buy Now must add exactly one server cart.
        assertTrue(Screens.waitFor(() -> Screens.server.records.containsKey("feed_carts") && Screens.server.records.get("feed_carts").size() == carts + 1, 5000));
        JsonObject cart = Screens.server.records.get("feed_carts").get(carts).getAsJsonObject();
        // The saved cart names the player plan bought from this screen.
        assertEquals("player_all_12m", cart.get("product").getAsString());
    }
}

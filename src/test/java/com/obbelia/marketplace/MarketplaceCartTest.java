/*
 * Robolectric tests of the marketplace cart, built on the navigation helpers of
 * MarketplaceBrowseTest. Each test first seeds or clears the user's record in the server's
 * mp_carts with cartOnServer, and only then opens the marketplace, so the app loads that cart.
 * Results are read from the toolbar badge, from the cart screen's total and item-count labels, and
 * from its rows through cartTexts and rowWith. Confirmations, the merge prompt and alerts are
 * reached as ShadowDialog's latest dialog, so confirmDialog must run right after the action that
 * opened the dialog.
 */
package com.obbelia.marketplace;

import static com.obbelia.marketplace.MarketplaceBrowseTest.openMarketplace;
import static com.obbelia.marketplace.MarketplaceBrowseTest.row;
import static com.obbelia.marketplace.MarketplaceBrowseTest.rows;
import static com.obbelia.marketplace.MarketplaceBrowseTest.search;
import static com.obbelia.marketplace.MarketplaceBrowseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.marketplace.MarketPlaceCartFragment;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Marketplace cart jobs: adding items, the badge, the cart, merging, quantities and removals. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceCartTest {

    /** Gives the user this cart on the stand-in (replacing any other), as a past session would have left it. */
    static void cartOnServer(String userId, String cartJson) throws Exception {
        JsonArray carts = Screens.serve().records.get("mp_carts");
        // The loop walks backwards so that removing index i does not shift entries still to be
        // checked. For example, with this user's carts at 1 and 3, index 3 goes first, then index
        // 1. Every cart of the user is removed.
        for (int i = carts.size() - 1; i >= 0; i--) {
            if (carts.get(i).getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                carts.remove(i);
            }
        }
        // A null cartJson leaves the user with no cart. Otherwise user_id is set on the parsed
        // object, replacing any user_id in the JSON, so the record belongs to this user.
        if (cartJson != null) {
            JsonObject cart = JsonParser.parseString(cartJson).getAsJsonObject();
            cart.addProperty("user_id", userId);
            carts.add(cart);
        }
    }

    static String badge(Activity a) {
        TextView count = a.findViewById(R.id.mp_cart_count);
        // A hidden badge reads as an empty string whatever text it still holds, so "" means no
        // count is shown.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Opens the cart from the toolbar's cart icon and waits for its rows. */
    static RecyclerView openCart(Activity a) {
        // This wait is not asserted. With no badge, it uses up its 5 seconds and then clicks
        // anyway.
        Screens.waitFor(() -> !badge(a).isEmpty(), 5000);
        a.findViewById(R.id.RL_mpCart).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceCartFragment && shown(a).getView() != null, 3000));
        RecyclerView list = shown(a).getView().findViewById(R.id.recycler_cart);
        // Also not asserted. It waits for rows and a total starting with "Total", but callers
        // check the contents themselves.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && ((TextView) shown(a).getView().findViewById(R.id.TV_total)).getText().toString().startsWith("Total"), 5000);
        return list;
    }

    static String cartTexts(Activity a) {
        RecyclerView list = shown(a).getView().findViewById(R.id.recycler_cart);
        // The text starts with the total and the item-count labels, then each row's text. Rows
        // that row cannot bind add nothing.
        StringBuilder out = new StringBuilder(Screens.texts(shown(a).getView().findViewById(R.id.TV_total)));
        out.append(Screens.texts(shown(a).getView().findViewById(R.id.TV_itemsCount)));
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            out.append(row == null ? "" : Screens.texts(row));
        }
        return out.toString();
    }

    /** The list row whose texts hold the given text. */
    static View rowWith(RecyclerView list, String text) {
        // Returns the first match in position order. With no match it throws AssertionError naming
        // the text, so the test fails instead of erroring. The list must have an adapter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && Screens.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static void confirmDialog() {
        // Uses whichever dialog opened last, so the caller must have just triggered the
        // confirmation; otherwise the yes lookup hits the wrong dialog or a null one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
    }

    /** Opens the cart from the toolbar's cart icon and says yes to merging the previous cart's items. */
    static void mergeOnOpeningTheCart(Activity a) {
        a.findViewById(R.id.RL_mpCart).performClick();
        // Waits until the merge prompt is showing with its yes button before confirming.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null, 5000));
        confirmDialog();
    }

    @Test
    public void cartButtonOnASearchRowAddsOneAndRaisesTheBadge() throws Exception {
        // With an empty cart, one tap on a search row's cart button gives badge "1".
        cartOnServer("1", null);
        Activity a = openMarketplace("1");
        RecyclerView results = search(a, "zion", 1);
        row(results, 0).findViewById(R.id.TV_cart).performClick();
        assertTrue(Screens.waitFor(() -> "1".equals(badge(a)), 5000));
    }

    @Test
    public void aCartReplacedElsewhereIsPickedUpBeforeTheNextAdd() throws Exception {
        cartOnServer("1", "{\"cart_id\":\"806\",\"items\":[{\"shopping_cart_item_id\":\"9601\",\"inventory_item_id\":\"5005\",\"qty\":1}]}");
        Activity a = openMarketplace("1");
        // The session opens with cart 806 and its one item, so the badge shows 1.
        assertTrue(Screens.waitFor(() -> "1".equals(badge(a)), 5000));
        // The server's cart is then replaced by 807 while the app still holds 806.
        cartOnServer("1", "{\"cart_id\":\"807\",\"items\":[{\"shopping_cart_item_id\":\"9602\",\"inventory_item_id\":\"5005\",\"qty\":1}]}");
        RecyclerView results = search(a, "zion", 1);
        row(results, 0).findViewById(R.id.TV_cart).performClick();
        // After the add, the app's stored marketplace_cart_id is 807, and the badge reads 2: 807's
        // one item plus the new one. A second add to the same cart gives 3.
        assertTrue(Screens.waitFor(() -> "807".equals(android.preference.PreferenceManager.getDefaultSharedPreferences(a)
                .getString("marketplace_cart_id", null)), 5000));
        assertTrue(Screens.waitFor(() -> "2".equals(badge(a)), 5000));
        row(results, 0).findViewById(R.id.TV_cart).performClick();
        assertTrue(Screens.waitFor(() -> "3".equals(badge(a)), 5000));
    }

    @Test
    public void selectedRowsAreAddedTogetherAndTheCartOpens() throws Exception {
        cartOnServer("1", null);
        Activity a = openMarketplace("1");
        RecyclerView results = search(a, "topps", 3);
        // A long click on a row's mainLayout selects it. Two selections give the label count 2.
        rowWith(results, "Mike Trout").findViewById(R.id.mainLayout).performLongClick();
        rowWith(results, "LeBron James").findViewById(R.id.mainLayout).performLongClick();
        TextView addSelected = shown(a).getView().findViewById(R.id.TV_AddSelectedCart);
        assertEquals("Add Selected to Cart (2)", addSelected.getText().toString());
        // Adding the selection opens the cart, with a total of $960.00 across two dealers.
        addSelected.performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceCartFragment && shown(a).getView() != null
                && cartTexts(a).contains("Total : $960.00"), 5000));
        String texts = cartTexts(a);
        assertTrue(texts, texts.contains("(2 items)") && texts.contains("Card Corner") && texts.contains("Hoop Vault"));
    }

    @Test
    public void itemDetailAddsTheTypedQuantityAndRefusesMoreThanAvailable() throws Exception {
        cartOnServer("1", null);
        Activity a = openMarketplace("1");
        RecyclerView results = search(a, "zion", 1);
        row(results, 0).findViewById(R.id.TV_title).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlacePlayerDetail && shown(a).getView() != null
                && Screens.texts(shown(a).getView()).contains("Zion Williamson"), 5000));
        EditText quantity = shown(a).getView().findViewById(R.id.ET_quantity);
        quantity.setText("5");
        // Five are asked for but only 4 are available, so a toast containing "Only 4" appears. The
        // badge stays empty because nothing was added.
        shown(a).getView().findViewById(R.id.IV_addcart).performClick();
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Only 4"), 5000));
        assertEquals("", badge(a));
        quantity.setText("3");
        // Three is within stock. The badge counts quantity, so it reads 3, not 1.
        shown(a).getView().findViewById(R.id.IV_addcart).performClick();
        assertTrue(Screens.waitFor(() -> "3".equals(badge(a)), 5000));
    }

    @Test
    public void cartShowsEachDealersItemsAndTheTotal() throws Exception {
        cartOnServer("1", "{\"cart_id\":\"801\",\"items\":[{\"shopping_cart_item_id\":\"9101\",\"inventory_item_id\":\"5001\",\"qty\":2},"
                + "{\"shopping_cart_item_id\":\"9103\",\"inventory_item_id\":\"5003\",\"qty\":1},"
                + "{\"shopping_cart_item_id\":\"9104\",\"inventory_item_id\":\"5004\",\"qty\":2},"
                + "{\"shopping_cart_item_id\":\"9102\",\"inventory_item_id\":\"5005\",\"qty\":1}]}");
        Activity a = openMarketplace("1");
        // Seeded quantities 2 + 1 + 2 + 1 = 6 give badge 6 and "(6 items)".
        assertTrue(Screens.waitFor(() -> "6".equals(badge(a)), 5000));
        RecyclerView list = openCart(a);
        String texts = cartTexts(a);
        assertTrue(texts, texts.contains("Total : $796.98") && texts.contains("(6 items)"));
        assertTrue(texts, texts.contains("Card Corner") && texts.contains("Gridiron Gems"));
        assertTrue(texts, texts.contains("2018 Topps Update Shohei Ohtani #US1 RC") && texts.contains("2017 Panini Prizm Patrick Mahomes #269 RC"));
        View plain = rowWith(list, "Ohtani");
        // The Ohtani row shows $24.99 with no strike price and no on-sale icon. The Mahomes row
        // shows $176.00, with $220.00 struck through and the on-sale icon.
        assertEquals("$24.99", ((TextView) plain.findViewById(R.id.TV_price)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.TV_strikeprice).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.IV_onsale).getVisibility());
        View sale = rowWith(list, "Mahomes");
        assertEquals("$176.00", ((TextView) sale.findViewById(R.id.TV_price)).getText().toString());
        assertEquals("$220.00", ((TextView) sale.findViewById(R.id.TV_strikeprice)).getText().toString());
        assertEquals(View.VISIBLE, sale.findViewById(R.id.IV_onsale).getVisibility());
        // Card Corner's $620.98 reaches its $500 minimum: the label shows under its last row.
        assertTrue(texts, texts.contains("Your order qualifies for Free Domestic Shipping (min. order $500)"));
    }

    @Test
    public void cartWithAnAcceptedOfferCountsDownToItsExpiry() throws Exception {
        // Expiry is 10 min 30 s ahead in epoch milliseconds: 600 000 + 30 000 = 630 000 ms. The
        // countdown reads "10 min…" as long as the cart opens within 30 s. The value is stored as
        // a string.
        long expiry = System.currentTimeMillis() + 10 * 60 * 1000 + 30_000;
        cartOnServer("1", "{\"cart_id\":\"805\",\"mp_clock_expire_time\":\"" + expiry + "\","
                + "\"items\":[{\"shopping_cart_item_id\":\"9501\",\"inventory_item_id\":\"5003\",\"qty\":1}]}");
        Activity a = openMarketplace("1");
        openCart(a);
        View cart = shown(a).getView();
        assertTrue(Screens.waitFor(() -> ((TextView) cart.findViewById(R.id.countdownTimerText)).getText().toString().startsWith("10 min"), 5000));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.LL_timer).getVisibility());
        assertEquals("Checkout Now, your offer will expire in ", ((TextView) cart.findViewById(R.id.TV_makeoffermessage)).getText().toString());
    }

    @Test
    public void previousCartItemsAreMergedOnRequest() throws Exception {
        // User 2 has one current item with qty 1 and one old item with qty 2 from storefront 303.
        // Saying yes to the merge gives 1 + 2 = 3 items.
        cartOnServer("2", "{\"cart_id\":\"802\",\"items\":[{\"shopping_cart_item_id\":\"9201\",\"inventory_item_id\":\"5005\",\"qty\":1}],"
                + "\"old_items\":[{\"shopping_cart_item_id\":\"9202\",\"inventory_item_id\":\"5008\",\"storefront_id\":\"303\",\"qty\":2}]}");
        Activity a = openMarketplace("2");
        mergeOnOpeningTheCart(a);
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceCartFragment && cartTexts(a).contains("(3 items)"), 5000));
        assertTrue(cartTexts(a).contains("Zion Williamson"));
        assertTrue(cartTexts(a).contains("Total : $240.60"));
    }

    @Test
    public void aMergeThatFailsLeavesNoLoadingDialogOnTheCart() throws Exception {
        // The old item points at inventory 5999, which the expected toast reports as no longer
        // listed.
        cartOnServer("2", "{\"cart_id\":\"804\",\"items\":[{\"shopping_cart_item_id\":\"9203\",\"inventory_item_id\":\"5005\",\"qty\":1}],"
                + "\"old_items\":[{\"shopping_cart_item_id\":\"9204\",\"inventory_item_id\":\"5999\",\"storefront_id\":\"303\",\"qty\":1}]}");
        Activity a = openMarketplace("2");
        mergeOnOpeningTheCart(a);
        assertTrue(Screens.waitFor(() -> "An item of your previous cart is no longer listed.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the failed merge, no ProgressDialog among the shown dialogs may still be showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof android.app.ProgressDialog && d.isShowing());
        }
    }

    @Test
    public void plusRaisesTheQuantityUpToWhatTheDealerHas() throws Exception {
        // One Ohtani line with qty 2 at $24.99 comes to $49.98.
        cartOnServer("1", "{\"cart_id\":\"803\",\"items\":[{\"shopping_cart_item_id\":\"9301\",\"inventory_item_id\":\"5001\",\"qty\":2}]}");
        Activity a = openMarketplace("1");
        RecyclerView list = openCart(a);
        // Plus raises it to 3 × 24.99 = $74.97.
        rowWith(list, "Ohtani").findViewById(R.id.BT_add).performClick();
        assertTrue(Screens.waitFor(() -> cartTexts(a).contains("Total : $74.97"), 5000));
        rowWith(list, "Ohtani").findViewById(R.id.BT_add).performClick();
        // A condition that never holds makes waitFor use up its full 500 ms as a fixed pause.
        // After it, the latest dialog must be showing the max_quantity message, so 3 is the most
        // this dealer has.
        Screens.waitFor(() -> false, 500);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(a.getString(R.string.max_quantity), ((TextView) alert.findViewById(R.id.TV_message)).getText().toString());
        // Minus brings it back to 2 × 24.99 = $49.98.
        rowWith(list, "Ohtani").findViewById(R.id.BT_subtract).performClick();
        assertTrue(Screens.waitFor(() -> cartTexts(a).contains("Total : $49.98"), 5000));
    }

    @Test
    public void aQuickSecondTapOnTheCartIconOpensTheCartOnce() throws Exception {
        cartOnServer("1", "{\"cart_id\":\"804\",\"items\":[{\"shopping_cart_item_id\":\"9401\",\"inventory_item_id\":\"5001\",\"qty\":1}]}");
        Activity a = openMarketplace("1");
        // The wait for the badge means the cart has loaded before the first tap.
        Screens.waitFor(() -> !badge(a).isEmpty(), 5000);
        a.findViewById(R.id.RL_mpCart).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceCartFragment, 3000));
        // The second tap comes while the cart is already shown. After a 300 ms pause, a back stack
        // count of 1 shows the cart was pushed only once.
        a.findViewById(R.id.RL_mpCart).performClick();
        Screens.waitFor(() -> false, 300);
        assertEquals(1, ((FragmentActivity) a).getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void removingAnItemThenEverythingEmptiesTheCart() throws Exception {
        // Three items with qty 1 each start as "(3 items)".
        cartOnServer("1", "{\"cart_id\":\"804\",\"items\":[{\"shopping_cart_item_id\":\"9401\",\"inventory_item_id\":\"5001\",\"qty\":1},"
                + "{\"shopping_cart_item_id\":\"9402\",\"inventory_item_id\":\"5005\",\"qty\":1},"
                + "{\"shopping_cart_item_id\":\"9403\",\"inventory_item_id\":\"5007\",\"qty\":1}]}");
        Activity a = openMarketplace("1");
        RecyclerView list = openCart(a);
        // Deleting one item and confirming leaves "(2 items)".
        rowWith(list, "Mahomes").findViewById(R.id.IV_delete).performClick();
        confirmDialog();
        assertTrue(Screens.waitFor(() -> cartTexts(a).contains("(2 items)"), 5000));
        assertFalse(cartTexts(a).contains("Mahomes"));
        // The dealer delete on the row with that dealer's name removes its LeBron item and leaves
        // "(1 item)", in the singular.
        rowWith(list, "Hoop Vault").findViewById(R.id.IV_dealer_delete).performClick();
        confirmDialog();
        assertTrue(Screens.waitFor(() -> cartTexts(a).contains("(1 item)"), 5000));
        assertFalse(cartTexts(a).contains("LeBron"));
        // TV_delete clears the rest. Once confirmed, the app returns to the dashboard and the
        // badge hides.
        shown(a).getView().findViewById(R.id.TV_delete).performClick();
        confirmDialog();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceDashboardFragment, 5000));
        assertTrue(Screens.waitFor(() -> badge(a).isEmpty(), 3000));
    }
}

/*
 * Drives one storefront item's detail screen and the screens reached from it: dealer stats, the
 * reviews dialog, related items from the store and the marketplace, their view-more lists, seller
 * comparison, and the cards the dealer wants. Most tests enter through openDetail, which reuses
 * the StorefrontTest helpers to reach Card Corner's item grid. The cart test edits the shared fake
 * server's mp_carts records in place and puts them back in a finally block, so later tests see the
 * original carts. Fixed pauses made with a never-true wait let pending UI work run before the next
 * tap or check.
 */
package com.obbelia.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.ui.mpStorefront.MPShopRelatedMarketplace;
import com.obbelia.ui.mpStorefront.MPShop_RelatedItems;
import com.obbelia.ui.mpStorefront.MP_CardsYouWant;
import com.obbelia.ui.mpStorefront.MP_storefrontPlayerDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One storefront item's detail: its figures, the dealer's stats and reviews, related items and wanted cards. */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest {

    /** Opens Card Corner's items and the detail of the item in the given grid row, once its title is in. */
    static Activity openDetail(int row, String title) throws Exception {
        Activity a = StorefrontTest.openStorefront(0, "Card Corner");
        StorefrontTest.openItems(a, 2);
        DealerListTest.row(StorefrontTest.grid(a), row).findViewById(R.id.RL_Card).performClick();
        // The title is matched by prefix only, because the detail title has the item's description
        // appended. For example, "2018 Topps Update Shohei Ohtani #US1 RC" shows as "... #US1 RC
        // Rookie card, centered.".
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_storefrontPlayerDetail && StorefrontTest.view(a) != null
                && StorefrontTest.text(StorefrontTest.view(a), R.id.TV_title).startsWith(title), 5000));
        return a;
    }

    @Test
    public void detailShowsTheItemTheDealersStatsAndReviews() throws Exception {
        Activity a = openDetail(0, "2018 Topps Update Shohei Ohtani");
        View v = StorefrontTest.view(a);
        // The total-for-sale count of 3 marks that the dealer's figures have loaded. The checks
        // after it read those figures without waiting.
        assertTrue(Screens.waitFor(() -> "3".equals(StorefrontTest.text(v, R.id.TV_totalcardsForSale)), 5000));
        assertEquals("2018 Topps Update Shohei Ohtani #US1 RC Rookie card, centered.", StorefrontTest.text(v, R.id.TV_title));
        assertEquals("$24.99", StorefrontTest.text(v, R.id.Tv_price));
        assertEquals("QTY Available : 3", StorefrontTest.text(v, R.id.TV_quantityavailable));
        assertEquals("Los Angeles Angels", StorefrontTest.text(v, R.id.TV_team));
        assertEquals("2018", StorefrontTest.text(v, R.id.TV_year));
        assertEquals("3.25", StorefrontTest.text(v, R.id.TV_feedbackScore));
        assertEquals(View.VISIBLE, v.findViewById(R.id.TV_domesticshipping).getVisibility());
        assertEquals("Free Domestic Shipping (min. order $500)", StorefrontTest.text(v, R.id.TV_domesticshipping));
        v.findViewById(R.id.TV_statsExpand).performClick();
        // The condition never holds, so the call only lets 100 ms pass for the stats panel to
        // expand before its visibility is read.
        Screens.waitFor(() -> false, 100);
        assertEquals(View.VISIBLE, v.findViewById(R.id.LL_storefrontStats).getVisibility());
        assertEquals("4", StorefrontTest.text(v, R.id.sold_card_weekqty));
        assertEquals("21", StorefrontTest.text(v, R.id.sold_card_lifetimeqty));

        v.findViewById(R.id.TV_readReviews).performClick();
        // The wait needs the latest dialog to be showing and to hold the feedback list, because
        // the dialog's list is only found through it.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.RV_feedbacklist) != null, 5000));
        Dialog reviews = ShadowDialog.getLatestDialog();
        RecyclerView list = reviews.findViewById(R.id.RV_feedbacklist);
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(list, 4), 5000));
        View first = DealerListTest.row(list, 0);
        assertEquals("rookiehunter", StorefrontTest.text(first, R.id.TV_name));
        assertEquals("Fast shipping, card exactly as described.", StorefrontTest.text(first, R.id.TV_comment));
        // The storefront name is searched in the dialog window's decor view, not in the item's
        // detail view.
        assertEquals("Card Corner", StorefrontTest.text(reviews.getWindow().getDecorView(), R.id.TV_storefrontname));
        reviews.findViewById(R.id.BT_close).performClick();
        // Closing is only given up to a second, and the result is not asserted.
        Screens.waitFor(() -> !reviews.isShowing(), 1000);
    }

    @Test
    public void relatedItemsFromTheStorefrontAndTheMarketplace() throws Exception {
        Activity a = openDetail(0, "2018 Topps Update Shohei Ohtani");
        View v = StorefrontTest.view(a);
        RecyclerView own = v.findViewById(R.id.RV_relateditemStorefront);
        RecyclerView market = v.findViewById(R.id.RV_relatedMarketplace);
        // Both related lists load on their own, so the wait needs two storefront rows and one
        // marketplace row together.
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(own, 2) && DealerListTest.rows(market, 1), 5000));
        assertEquals("2011 Topps Update Mike Trout #US175 RC", StorefrontTest.text(DealerListTest.row(own, 0), R.id.TV_title));
        assertEquals("$29.50", StorefrontTest.text(DealerListTest.row(market, 0), R.id.TV_price));

        // Same set: none more from this dealer, one from another dealer.
        ((Spinner) v.findViewById(R.id.Sp_relatedItems)).setSelection(2);
        ((Spinner) v.findViewById(R.id.Sp_relatedItemsMarketplace)).setSelection(2);
        // After picking the same-set option, the storefront side shows its no-data view while the
        // marketplace list stays visible with one item.
        assertTrue(Screens.waitFor(() -> v.findViewById(R.id.noDataRelatedStorefront).getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.VISIBLE, market.getVisibility());
        assertEquals("2018 Topps Update Shohei Ohtani #US1 RC", StorefrontTest.text(DealerListTest.row(market, 0), R.id.TV_title));
        ((Spinner) v.findViewById(R.id.Sp_relatedItems)).setSelection(0);
        // Setting the storefront spinner back to option 0 must bring back the two related rows.
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(own, 2), 3000));

        v.findViewById(R.id.TV_storefrontViewMore).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPShop_RelatedItems && StorefrontTest.view(a) != null
                && DealerListTest.rows(StorefrontTest.view(a).findViewById(R.id.RR_shopItems), 2), 5000));
        // Row 1 is read on purpose: the view-more list shows the Dominguez item there, with the
        // dealer's name and rating in one label.
        View first = DealerListTest.row(StorefrontTest.view(a).findViewById(R.id.RR_shopItems), 1);
        assertEquals("2020 Bowman Chrome Jasson Dominguez Auto /99", StorefrontTest.text(first, R.id.TV_title));
        assertEquals("Dealer: Card Corner (4.8)", StorefrontTest.text(first, R.id.TV_dealerrname));
        // Screens.texts gathers the row's texts, so the free-shipping badge is matched wherever it
        // sits in the row.
        assertTrue(Screens.texts(first).contains("Free Shipping"));

        a.onBackPressed();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_storefrontPlayerDetail && StorefrontTest.view(a) != null, 3000));
        // A one-second pause after going back lets the detail screen settle before its marketplace
        // view-more is tapped.
        Screens.waitFor(() -> false, 1000);
        StorefrontTest.view(a).findViewById(R.id.TV_marketplaceViewMore).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPShopRelatedMarketplace && StorefrontTest.view(a) != null
                && DealerListTest.rows(StorefrontTest.view(a).findViewById(R.id.RR_shopItems), 1), 5000));
        View other = DealerListTest.row(StorefrontTest.view(a).findViewById(R.id.RR_shopItems), 0);
        assertEquals("Dealer: Gridiron Gems (4.5)", StorefrontTest.text(other, R.id.TV_dealerrname));
        assertEquals("2018 Topps Update Shohei Ohtani #US1 RC", StorefrontTest.text(other, R.id.TV_title));

        // A related item that two other dealers sell: its row compares their listings.
        a.onBackPressed();
        // Two back presses are needed: the first leaves the marketplace list for the detail, the
        // second leaves the detail for the item grid.
        a.onBackPressed();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPCollectibleList && StorefrontTest.view(a) != null, 3000));
        ((EditText) StorefrontTest.view(a).findViewById(R.id.mp_searchcards)).setText("bowman");
        StorefrontTest.view(a).findViewById(R.id.BT_search).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(StorefrontTest.grid(a), 1), 5000));
        DealerListTest.row(StorefrontTest.grid(a), 0).findViewById(R.id.RL_Card).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_storefrontPlayerDetail && StorefrontTest.view(a) != null
                && StorefrontTest.text(StorefrontTest.view(a), R.id.TV_title).startsWith("2020 Bowman Chrome Jasson Dominguez"), 5000));
        View detail = StorefrontTest.view(a);
        RecyclerView brand = detail.findViewById(R.id.RV_relatedMarketplace);
        Screens.waitFor(() -> false, 1000);
        ((Spinner) detail.findViewById(R.id.Sp_relatedItemsMarketplace)).setSelection(1);
        // The price shows as a range when other dealers list the same item: "$455.00 to $480.00"
        // here, built from the two sellers counted as "(2)" below.
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(brand, 1)
                && "$455.00 to $480.00".equals(StorefrontTest.text(DealerListTest.row(brand, 0), R.id.TV_price)), 3000));
        assertEquals("(2)", StorefrontTest.text(DealerListTest.row(brand, 0), R.id.TV_comparesellercount));
        DealerListTest.row(brand, 0).findViewById(R.id.LL_compareseller).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPShopRelatedMarketplace && StorefrontTest.view(a) != null
                && DealerListTest.rows(StorefrontTest.view(a).findViewById(R.id.RR_shopItems), 1), 5000));
        RecyclerView rows = StorefrontTest.view(a).findViewById(R.id.RR_shopItems);
        // Tapping compare in the marketplace row opens a nested sellers list inside that row. The
        // wait looks the list up again on each poll and needs its adapter to be set before
        // counting rows.
        DealerListTest.row(rows, 0).findViewById(R.id.LL_compareseller).performClick();
        assertTrue(Screens.waitFor(() -> {
            RecyclerView sellers = DealerListTest.row(rows, 0).findViewById(R.id.RV_Compare_searchlist);
            return sellers.getAdapter() != null && DealerListTest.rows(sellers, 2);
        }, 5000));
        RecyclerView sellers = DealerListTest.row(rows, 0).findViewById(R.id.RV_Compare_searchlist);
        String cheapest = Screens.texts(DealerListTest.row(sellers, 0));
        // The cheapest seller comes first: Hoop Vault at 455.00, the low end of the range above,
        // then Gridiron Gems. The row text is the failure message.
        assertTrue(cheapest, cheapest.contains("Hoop Vault") && cheapest.contains("455.00"));
        assertTrue(Screens.texts(DealerListTest.row(sellers, 1)).contains("Gridiron Gems"));
    }

    @Test
    public void relatedItemAddedAfterTheCartChangedIsTheItemInTheCart() throws Exception {
        Activity a = StorefrontTest.openStorefront(0, "Card Corner");
        StorefrontTest.openItems(a, 2);
        // The server holds the user's cart under another id than the one the app kept.
        JsonArray carts = Screens.server.records.get("mp_carts");
        // A deep copy is kept so the finally block can restore the carts exactly as they were.
        JsonArray before = carts.deepCopy();
        // The loop runs backwards so that removing an entry does not shift the next one out of
        // reach.
        for (int i = carts.size() - 1; i >= 0; i--) {
            if ("1".equals(carts.get(i).getAsJsonObject().get("user_id").getAsString())) {
                carts.remove(i);
            }
        }
        JsonObject cart = new JsonObject();
        // The server cart gets id 7901 while the app's preference below is set to 7900, so the add
        // only lands here if the app looks up the server's current cart.
        cart.addProperty("cart_id", "7901");
        cart.addProperty("user_id", "1");
        cart.add("items", new JsonArray());
        carts.add(cart);
        try {
            // commit writes synchronously, so the stale cart id is in place before the detail
            // screen opens.
            PreferenceManager.getDefaultSharedPreferences(a).edit().putString("marketplace_cart_id", "7900").commit();
            DealerListTest.row(StorefrontTest.grid(a), 0).findViewById(R.id.RL_Card).performClick();
            assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_storefrontPlayerDetail && StorefrontTest.view(a) != null
                    && StorefrontTest.text(StorefrontTest.view(a), R.id.TV_title).startsWith("2018 Topps Update Shohei Ohtani"), 5000));
            RecyclerView own = StorefrontTest.view(a).findViewById(R.id.RV_relateditemStorefront);
            assertTrue(Screens.waitFor(() -> DealerListTest.rows(own, 2), 5000));
            View trout = DealerListTest.row(own, 0);
            assertEquals("2011 Topps Update Mike Trout #US175 RC", StorefrontTest.text(trout, R.id.TV_title));
            trout.findViewById(R.id.TV_addcart).performClick();
            // The test polls the same JsonObject it put into the records, so it sees items the
            // server adds to this cart.
            assertTrue(Screens.waitFor(() -> cart.getAsJsonArray("items").size() > 0, 5000));
            Screens.waitFor(() -> false, 500);
            // After a further 500 ms, exactly one item must be present, which catches a tap that
            // adds the card twice.
            assertEquals(1, cart.getAsJsonArray("items").size());
            // 5003 is the inventory id the fake server holds for the Trout item tapped in the
            // related list.
            assertEquals("5003", cart.getAsJsonArray("items").get(0).getAsJsonObject().get("inventory_item_id").getAsString());
        } finally {
            // The array is emptied and refilled in place rather than replaced, because the server
            // keeps a reference to this same array object.
            while (carts.size() > 0) {
                carts.remove(0);
            }
            carts.addAll(before);
        }
    }

    @Test
    public void cardsTheDealerWantsListTheirListings() throws Exception {
        Activity a = openDetail(0, "2018 Topps Update Shohei Ohtani");
        View v = StorefrontTest.view(a);
        assertTrue(Screens.waitFor(() -> "3".equals(StorefrontTest.text(v, R.id.TV_totalcardsForSale)), 5000));
        // The cards-wanted section must be visible before its link is tapped.
        assertEquals(View.VISIBLE, v.findViewById(R.id.LL_cardsWant).getVisibility());
        v.findViewById(R.id.TV_cardsYouWant).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_CardsYouWant && StorefrontTest.view(a) != null
                && DealerListTest.rows(StorefrontTest.view(a).findViewById(R.id.RR_cardswantlist), 2), 5000));
        View row = DealerListTest.row(StorefrontTest.view(a).findViewById(R.id.RR_cardswantlist), 0);
        assertEquals("2017 Panini Prizm Patrick Mahomes #269 RC", StorefrontTest.text(row, R.id.TV_title));
        assertEquals("$220.00", StorefrontTest.text(row, R.id.TV_price));

        // Tapping a wanted card's title opens that item's own detail. The wait uses its for-sale
        // count because the title alone also matches before the figures load.
        row.findViewById(R.id.TV_title).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_storefrontPlayerDetail && StorefrontTest.view(a) != null
                && "3".equals(StorefrontTest.text(StorefrontTest.view(a), R.id.TV_totalcardsForSale)), 5000));
        // The title again carries the description appended, here "Base rookie.".
        assertEquals("2017 Panini Prizm Patrick Mahomes #269 RC Base rookie.", StorefrontTest.text(StorefrontTest.view(a), R.id.TV_title));
        assertEquals("Near Mint", StorefrontTest.text(StorefrontTest.view(a), R.id.TV_conditiondescription));
    }
}

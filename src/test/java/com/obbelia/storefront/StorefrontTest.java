/*
 * Tests a dealer's storefront: the items tab with featured, all, searched and on-sale items,
 * sorting, reviews and its paging, and the cart button with its badge. The static helpers here
 * (openStorefront, view, grid, text, openItems) are shared with the other storefront test classes.
 * They find views through the currently shown screen, so each wait checks the screen type and a
 * non-null view before anything is read from it. Tests that change the fake server's records
 * either restore them in a finally block or add records that later tests do not reset.
 */
package com.obbelia.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.ui.mpStorefront.Storefront_filter_expand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A dealer's storefront: its items (featured, all, search, on sale), sort, reviews and the cart button. */
@RunWith(RobolectricTestRunner.class)
public class StorefrontTest {

    /** Opens the dealer list and the storefront of the dealer in the given row, on About Us once its stats are in. */
    static Activity openStorefront(int dealerRow, String businessName) throws Exception {
        // The dealer list is opened first; the storefront is reached by tapping the given dealer
        // row.
        Activity a = DealerListTest.openDealerList(4);
        DealerListTest.row(DealerListTest.dealerRows(a), dealerRow).findViewById(R.id.mainLayout).performClick();
        // contentEquals compares the shown CharSequence directly. The wait ends only once the
        // storefront screen is shown with its view built and the dealer's business name filled in.
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPCollectibleList && view(a) != null
                && businessName.contentEquals(((TextView) view(a).findViewById(R.id.TV_storefrontname)).getText()), 5000));
        return a;
    }

    static View view(Activity a) {
        // The result is null while the shown screen has no view yet, which is why callers wait for
        // a non-null view before using it.
        return DealerListTest.shown(a).getView();
    }

    static RecyclerView grid(Activity a) {
        return view(a).findViewById(R.id.RR_collectibleList);
    }

    static String text(View v, int id) {
        // The id must name a TextView inside v; any other view type fails the cast.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the Cards tab and waits for its grid. */
    static void openItems(Activity a, int expectedRows) {
        view(a).findViewById(R.id.TV_cards).performClick();
        // The caller passes the row count that marks the grid as loaded for that dealer, for
        // example 2 featured items or 3 items when none are featured.
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(grid(a), expectedRows), 5000));
    }

    @Test
    public void itemsTabShowsFeaturedItemsAndSearchFindsInTheStore() throws Exception {
        Activity a = openStorefront(0, "Card Corner");
        openItems(a, 2);
        // With featured items, the tab label reads "Featured Cards" and the count covers only
        // those items.
        assertEquals("Featured Cards", text(view(a), R.id.TV_cards));
        assertEquals("2 Items", text(view(a), R.id.TV_totalcount));
        View ohtani = DealerListTest.row(grid(a), 0);
        assertEquals("2018 Topps Update Shohei Ohtani #US1 RC", text(ohtani, R.id.TV_title));
        assertEquals("$24.99", text(ohtani, R.id.TV_price));
        assertEquals("Near Mint", text(ohtani, R.id.TV_condition));
        assertEquals(View.VISIBLE, ohtani.findViewById(R.id.TV_RC).getVisibility());

        ((EditText) view(a).findViewById(R.id.mp_searchcards)).setText("bowman");
        view(a).findViewById(R.id.BT_search).performClick();
        // The count label is awaited together with the rows, because it changes separately from
        // the grid.
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(grid(a), 1) && "1 Items".equals(text(view(a), R.id.TV_totalcount)), 5000));
        // After a search, the label drops "Featured", since the grid now holds search results from
        // all the store's items.
        assertEquals("Cards", text(view(a), R.id.TV_cards));
        View dominguez = DealerListTest.row(grid(a), 0);
        assertEquals("2020 Bowman Chrome Jasson Dominguez Auto /99", text(dominguez, R.id.TV_title));
        // The print-run badge shows the number after the slash in the title, 99 for "/99".
        assertEquals("99", text(dominguez, R.id.TV_PrintRun));
        assertEquals(View.VISIBLE, dominguez.findViewById(R.id.TV_AU).getVisibility());
        assertEquals(View.VISIBLE, view(a).findViewById(R.id.TV_sort).getVisibility());
    }

    @Test
    public void searchWithNoMatchShowsNoData() throws Exception {
        Activity a = openStorefront(0, "Card Corner");
        ((EditText) view(a).findViewById(R.id.mp_searchcards)).setText("mahomes");
        view(a).findViewById(R.id.BT_search).performClick();
        assertTrue(Screens.waitFor(() -> view(a).findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
        // A search with no match leaves an adapter with zero items, not a null adapter.
        assertEquals(0, grid(a).getAdapter().getItemCount());
    }

    @Test
    public void onSaleTabListsTheItemsOnSale() throws Exception {
        Activity a = openStorefront(0, "Card Corner");
        openItems(a, 2);
        assertEquals(View.VISIBLE, view(a).findViewById(R.id.TV_onSalecards).getVisibility());
        view(a).findViewById(R.id.TV_onSalecards).performClick();
        RecyclerView onSale = view(a).findViewById(R.id.RR_onSalecollectibleList);
        // The on-sale tab fills a grid of its own, so it is read from its own list and not from
        // grid(a).
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(onSale, 1), 5000));
        assertEquals("2020 Bowman Chrome Jasson Dominguez Auto /99", text(DealerListTest.row(onSale, 0), R.id.TV_title));
        // The count label follows the on-sale list: one item, not the two featured.
        assertEquals("1 Items", text(view(a), R.id.TV_totalcount));
    }

    @Test
    public void sortByPriceHighToLowReopensTheSortedList() throws Exception {
        Activity a = openStorefront(0, "Card Corner");
        ((EditText) view(a).findViewById(R.id.mp_searchcards)).setText("topps");
        view(a).findViewById(R.id.BT_search).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(grid(a), 2), 5000));
        view(a).findViewById(R.id.TV_sort).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof Storefront_filter_expand && view(a) != null, 3000));
        ((RadioGroup) view(a).findViewById(R.id.radiogrp)).check(R.id.RB_price_hg_lw);
        view(a).findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MPCollectibleList && view(a) != null
                && DealerListTest.rows(grid(a), 3), 5000));
        assertEquals("2011 Topps Update Mike Trout #US175 RC", text(DealerListTest.row(grid(a), 0), R.id.TV_title));
        assertEquals("$145.00", text(DealerListTest.row(grid(a), 1), R.id.TV_price));
        // Rows 1 and 2 check the descending order by price: $145.00 comes before $24.99.
        assertEquals("$24.99", text(DealerListTest.row(grid(a), 2), R.id.TV_price));
    }

    @Test
    public void reviewsListTheDealersFeedbackNewestFirst() throws Exception {
        Activity a = openStorefront(0, "Card Corner");
        view(a).findViewById(R.id.TV_reviews).performClick();
        RecyclerView reviews = view(a).findViewById(R.id.RV_feedbacklist);
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(reviews, 4), 5000));
        View first = DealerListTest.row(reviews, 0);
        assertEquals("rookiehunter", text(first, R.id.TV_name));
        assertEquals("Order Id: 40011", text(first, R.id.TV_orderid));
        assertEquals("Fast shipping, card exactly as described.", text(first, R.id.TV_comment));
        // With newest first, the oldest review, "Arrived bent.", comes last at row 3.
        assertEquals("Arrived bent.", text(DealerListTest.row(reviews, 3), R.id.TV_comment));
        assertEquals("Card Corner", text(view(a), R.id.TV_feedbackstorefrontname));
    }

    @Test
    public void reviewsLoadTheNextPageWhenTheLastShownHasNoRating() throws Exception {
        // 10 more reviews make two pages of 10; the tenth has a comment but no overall rating
        JsonObject review = Screens.serve().find("sf_feedback", "storefront_id", "302");
        for (int i = 0; i < 10; i++) {
            JsonObject more = review.deepCopy();
            // Rising day counts keep the copies in loop order after the template, which is what
            // the row checks rely on.
            more.addProperty("days_ago", 100 + i);
            more.addProperty("comment", "Review " + (2 + i));
            // i == 8 makes "Review 10", which is row 9, the tenth row and the last of the first
            // page. "Review 11" (i == 9) starts the second page.
            if (i == 8) {
                more.remove("rating_overall");
            }
            Screens.server.records.get("sf_feedback").add(more);
        }
        Activity a = openStorefront(1, "Gridiron Gems");
        view(a).findViewById(R.id.TV_reviews).performClick();
        RecyclerView reviews = view(a).findViewById(R.id.RV_feedbacklist);
        // Only the first page of 10 is awaited here. Reading row 9 then scrolls to the end of the
        // list, and that triggers the next page.
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(reviews, 10), 5000));
        assertEquals("Review 10", text(DealerListTest.row(reviews, 9), R.id.TV_comment)); // scrolled to the end: the next page comes
        assertTrue(Screens.waitFor(() -> DealerListTest.rows(reviews, 11), 5000));
        assertEquals("Review 11", text(DealerListTest.row(reviews, 10), R.id.TV_comment));
    }

    @Test
    public void itemsTabOfADealerWithNoFeaturedItemsListsAllItems() throws Exception {
        JsonObject dealer = Screens.serve().find("sf_dealers", "storefront_id", "301");
        JsonArray featured = dealer.getAsJsonArray("featured");
        // The dealer's featured list is swapped for an empty array, and the original is put back
        // in the finally block.
        dealer.add("featured", new JsonArray());
        try {
            Activity a = openStorefront(0, "Card Corner");
            openItems(a, 3);
            assertEquals("Cards", text(view(a), R.id.TV_cards));
            // With nothing featured, the tab lists all three items under the plain "Cards" label.
            assertEquals("3 Items", text(view(a), R.id.TV_totalcount));
            assertEquals(View.VISIBLE, view(a).findViewById(R.id.TV_sort).getVisibility());
        } finally {
            dealer.add("featured", featured);
        }
    }

    @Test
    public void cartButtonAddsTheItemAndBadgeCounts() throws Exception {
        Activity a = openStorefront(0, "Card Corner");
        openItems(a, 2);
        DealerListTest.row(grid(a), 0).findViewById(R.id.TV_addcart).performClick();
        TextView badge = a.findViewById(R.id.storefront_cart_count);
        // The badge must become visible and read 1 after the first add; the second add raises it
        // to 2.
        assertTrue(Screens.waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()), 5000));
        DealerListTest.row(grid(a), 1).findViewById(R.id.TV_addcart).performClick();
        assertTrue(Screens.waitFor(() -> "2".contentEquals(badge.getText()), 5000));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); // a tap, not a double tap
        DealerListTest.row(grid(a), 1).findViewById(R.id.TV_addcart).performClick();
        // String.valueOf turns a missing toast into "null", so the wait just fails instead of
        // throwing. The third tap asks for more of the Trout card than is available, and the badge
        // stays at 2.
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Only 1 of 2011 Topps Update Mike Trout"), 5000));
        assertEquals("2", badge.getText().toString());
    }
}

/*
 * Drives the card screens of the organize section through the UI and checks what they show and
 * what reaches Screens.server. It covers a collection's statistics grid, the total value refresh,
 * and one card's detail screen with its catalogue page. openShopStockCard and openCatalogueDetails
 * chain the navigation steps, and each step blocks in Screens.waitFor until the next fragment and
 * its lists have loaded. The OrgScreens base reloads collections, folders and entries before every
 * test, but not the cards record. A test that changes a card therefore puts it back in a finally
 * block.
 */
package com.obbelia.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.ui.org.OrgCardDetailFragment;
import com.obbelia.ui.org.OrgCardFeedDetailsFragment;
import com.obbelia.ui.org.OrgCommentFragment;
import com.obbelia.ui.org.OrganizeSubscriptionPlanFragment;
import com.obbelia.ui.org.StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A collection's statistics and total values, and one card's details: editing and duplicating it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class OrgCardDetailTest extends OrgScreens {

    /**
     * Reads a view's text by id; the view must exist in the current layout and be a TextView, or
     * the cast or the call fails.
     */
    static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Opens the collection, then Statistics from the organize menu, and waits for the grid. */
    static GridView statistics(Activity home) throws Exception {
        // A collection must already be open, as every caller arranges, since Statistics is reached
        // from that collection's header menu.
        organizeMenu(home, R.id.stats);
        // Ten grid cells match the ten figures from Entries to Rookie cards asserted below.
        // Waiting for all of them keeps Screens.texts from reading a grid that is only partly
        // bound.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof StatisticsFragment
                && home.findViewById(R.id.gridView) != null && ((GridView) home.findViewById(R.id.gridView)).getChildCount() == 10, 5000);
        return home.findViewById(R.id.gridView);
    }

    /** Opens the first card of the dealer's Shop Stock and waits for the conditions to load. */
    static Activity openShopStockCard() throws Exception {
        // User "2" is the dealer, whose collections include Shop Stock; the collector's do not.
        Activity home = openCollections("2", "dealer");
        row(home, "Shop Stock").findViewById(R.id.mainLayout).performClick();
        // Both rows must be laid out before getChildAt(0) is tapped, otherwise it can return null.
        Screens.waitFor(() -> "Shop Stock (2)".equals(header(home)) && cards(home).getChildCount() == 2, 5000);
        cards(home).getChildAt(0).findViewById(R.id.mainLayout).performClick();
        // Five entries in the condition spinner show the condition list has arrived, so the
        // selected item read afterwards is the card's own condition.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrgCardDetailFragment
                && ((Spinner) home.findViewById(R.id.spinnerItemCondition)).getCount() == 5, 5000);
        return home;
    }

    @Test
    public void showsACollectionsStatistics() throws Exception {
        Activity home = openCollection("Hall of Famers", "Hall of Famers (3)");
        String grid = Screens.texts(statistics(home));
        // Three entries, all of them Haves and Trades, with one autograph and two rookie cards.
        // The autograph is the certified badge that OrgCardsTest expects on the third row.
        assertEquals("Entries\n3\nHaves\n3\nKeeps\n0\nWants\n0\nTrades\n3\nSells\n0\nMemorabilia\n0\nAutographs\n1\nSerial numbered\n0\nRookie cards\n2\n", grid);
    }

    @Test
    public void subscriberRecalculatesTheTotalValues() throws Exception {
        // The dealer is the subscriber, so the refresh recalculates instead of offering a
        // subscription.
        Activity home = openCollections("2", "dealer");
        row(home, "Shop Stock").findViewById(R.id.mainLayout).performClick();
        Screens.waitFor(() -> "Shop Stock (2)".equals(header(home)), 5000);
        statistics(home);
        home.findViewById(R.id.totalCollectionValueRefresh).performClick();
        assertEquals("Total collection value updated", message());
        // message() returns as soon as any message dialog shows. Closing this one first means the
        // second message() reads the Beckett dialog and not this one still on screen.
        ok();
        // The recalculated total replaces the label only after the first dialog closes, so it is
        // read here.
        assertEquals("$1102.50", text(home, R.id.totalCollectoinValue));
        home.findViewById(R.id.totalBeckettValueRefresh).performClick();
        assertEquals("Total Beckett value updated", message());
        assertEquals("$1290.00", text(home, R.id.totalBeckettValue));
    }

    @Test
    public void totalValueWithoutOrganizeLeadsToTheSubscription() throws Exception {
        // Hall of Famers is opened as collector "1", who has no Organize subscription.
        Activity home = openCollection("Hall of Famers", "Hall of Famers (3)");
        statistics(home);
        home.findViewById(R.id.totalCollectionValueRefresh).performClick();
        assertEquals("Subscribe to Organize to see the value of your collection", message());
        // Only tapping OK on the prompt leads to the plan screen.
        ok();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrganizeSubscriptionPlanFragment, 3000));
    }

    @Test
    public void editsACardsConditionAndCount() throws Exception {
        Activity home = openShopStockCard();
        assertEquals("2003 Topps Chrome LeBron James #111 RC", text(home, R.id.tvCardtext));
        assertEquals("1025.00", text(home, R.id.conditionalValue));
        assertEquals("Near Mint", ((Spinner) home.findViewById(R.id.spinnerItemCondition)).getSelectedItem().toString());
        // Near Mint becomes Mint, and the value shown moves from 1025.00 to 1200.00 once the save
        // succeeds.
        pick(home, R.id.spinnerItemCondition, "Mint");
        ((EditText) home.findViewById(R.id.fillHave)).setText("3");
        home.findViewById(R.id.btnSave).performClick();
        assertEquals("Card updated successfully", message());
        assertEquals("1200.00", text(home, R.id.conditionalValue));
        // The entry is read back from the server records, so the check covers what was sent and
        // not only what the screen shows. After picking Mint, the stored condition is "5" and have
        // is "3".
        com.google.gson.JsonObject entry = Screens.server.find("org_entries", "entry_id", "725");
        assertEquals("5", entry.get("condition").getAsString());
        assertEquals("3", entry.get("have").getAsString());
    }

    @Test
    public void duplicatesACard() throws Exception {
        Activity home = openShopStockCard();
        home.findViewById(R.id.duplicateDocument).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Card duplicated successfully", message());
        ok();
        // A freshly started activity reloads the collections list from the server, where Shop
        // Stock now counts three entries instead of two.
        Activity again = openCollections("2", "dealer");
        assertTrue(Screens.texts(row(again, "Shop Stock")), Screens.texts(row(again, "Shop Stock")).contains("(3)"));
    }

    @Test
    public void titleOpensTheCardsCatalogueDetails() throws Exception {
        Activity home = openShopStockCard();
        home.findViewById(R.id.tvCardtext).performClick();
        // The player field is filled only when the catalogue record has loaded; waiting for it
        // keeps screen() from reading half the page.
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrgCardFeedDetailsFragment
                && text(home, R.id.titleTv).contains("LeBron James") && text(home, R.id.tvPlayer).length() > 0, 5000));
        String shown = screen(home);
        // The Beckett range 500-1200 comes from the cards record's prices; the subscription test
        // below sets the high price and then writes 1200 back.
        assertTrue(shown, shown.contains("Bkt Price($): 500-1200") && shown.contains("Cleveland Cavaliers") && shown.contains("Topps Chrome"));
    }

    /** Opens the catalogue details of the dealer's first Shop Stock card from its title. */
    static Activity openCatalogueDetails() throws Exception {
        // Shared by the comment, like and share tests, which all act from the catalogue page.
        Activity home = openShopStockCard();
        home.findViewById(R.id.tvCardtext).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrgCardFeedDetailsFragment
                && text(home, R.id.titleTv).contains("LeBron James"), 5000);
        return home;
    }

    @Test
    public void subscribeOpensThePlanWhenOnlyTheHighPriceIsLocked() throws Exception {
        Activity home = openShopStockCard();
        // The cards record is not reloaded before each test and the server lasts the whole run, so
        // the change below must be undone.
        com.google.gson.JsonObject card = Screens.server.find("cards", "item_id", "9006");
        // A high price of "buy" makes the page show BUY PRICING and the subscribe button in place
        // of the price range.
        card.addProperty("price_high", "buy");
        try {
            home.findViewById(R.id.tvCardtext).performClick();
            Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrgCardFeedDetailsFragment
                    && "BUY PRICING".equals(text(home, R.id.tvBkt)), 5000);
            home.findViewById(R.id.btnSubscribe).performClick();
            assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof SingleSportSubscriptionPlanFragment, 3000));
        } finally {
            // Puts back the value the other catalogue tests expect in "500-1200".
            card.addProperty("price_high", "1200");
        }
    }

    @Test
    public void commentsOnTheCard() throws Exception {
        Activity home = openCatalogueDetails();
        home.findViewById(R.id.comment).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrgCommentFragment, 3000);
        // A wait whose condition is never true just runs the main looper for 500 ms, so the
        // comment screen settles before text is typed.
        Screens.waitFor(() -> false, 500);
        ((EditText) home.findViewById(R.id.commentEt)).setText("Centered and sharp");
        // The send button and the send image each post the typed comment; both paths are checked.
        home.findViewById(R.id.sendButton).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(home.findViewById(R.id.commentList)).contains("Centered and sharp"), 5000));
        ((EditText) home.findViewById(R.id.commentEt)).setText("Corners too");
        home.findViewById(R.id.sendImage).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(home.findViewById(R.id.commentList)).contains("Corners too"), 5000));
    }

    @Test
    public void likesThenUnlikesTheCard() throws Exception {
        Activity home = openCatalogueDetails();
        home.findViewById(R.id.like).performClick();
        // Liking adds a "59_9006" record to feed_item_likes; 9006 is the card's item_id from the
        // cards record.
        assertTrue(Screens.waitFor(() -> Screens.server.records.get("feed_item_likes") != null
                && Screens.server.records.get("feed_item_likes").toString().contains("59_9006"), 5000));
        // The pause lets the like request finish before the second tap, so the tap toggles it off
        // and is not counted in the same request.
        Screens.waitFor(() -> false, 300);
        home.findViewById(R.id.like).performClick();
        assertTrue(Screens.waitFor(() -> !Screens.server.records.get("feed_item_likes").toString().contains("59_9006"), 5000));
    }

    @Test
    public void sharesTheCardOnThePublicFeed() throws Exception {
        Activity home = openCatalogueDetails();
        home.findViewById(R.id.llPublicFeedShare).performClick();
        Screens.waitFor(() -> home.findViewById(R.id.tvPost) != null && home.findViewById(R.id.etPostMsg) != null, 3000);
        ((EditText) home.findViewById(R.id.etPostMsg)).setText("Pulled this one today");
        home.findViewById(R.id.tvPost).performClick();
        // Posting ends in a message dialog that must be closed before the share record is checked.
        Screens.waitFor(() -> messageDialog() != null, 5000);
        ok();
        assertTrue(Screens.waitFor(() -> Screens.server.records.get("feed_item_shares") != null
                && Screens.server.records.get("feed_item_shares").toString().contains("\"item\":\"59_9006\",\"user_id\":\"2\",\"stype\":\"PF\""), 5000));
    }
}

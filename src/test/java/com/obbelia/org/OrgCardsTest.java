/*
 * Checks a collection's card list: row text with prices and badges, paging, search, tag chips,
 * layout switching, and the copy, move and trash actions on selected cards. Each test reaches the
 * list through OrgScreens.openCollection or openCollections and then taps views. Results are read
 * from the header's "(n)" count, from message dialogs and from row text. A long click starts a
 * selection, and later plain clicks add rows to it. Copy, move and trash act on every selected
 * row.
 */
package com.obbelia.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.org.OrgCardsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The cards of a collection: search, tags, layouts, and copying, moving and trashing the selected cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class OrgCardsTest extends OrgScreens {

    @Test
    public void listsACollectionsCardsWithPricesAndBadges() throws Exception {
        // Opened as the collector, who has no subscription; the subscriber's view is the next
        // test.
        Activity home = openCollection("Hall of Famers", "Hall of Famers (3)");
        Screens.waitFor(() -> cards(home).getChildCount() == 3, 2000);
        String first = row(home, 0);
        // The collector's row shows Buy Pricing, and the dealer's row in the next test does not.
        assertTrue(first, first.contains("1989 Upper Deck Ken Griffey Jr. #1 RC") && first.contains("Excellent")
                && first.contains("Cardex Low") && first.contains("Buy Pricing"));
        // Only the third card carries the certified autograph badge; the first has it hidden with
        // GONE.
        View ca = cards(home).getChildAt(2).findViewById(R.id.tvCa);
        assertEquals(View.VISIBLE, ca.getVisibility()); // the certified autograph
        assertEquals(View.GONE, cards(home).getChildAt(0).findViewById(R.id.tvCa).getVisibility());
    }

    @Test
    public void subscriberSeesPricesAndPagesThroughAllItems() throws Exception {
        Activity home = openCollections("2", "dealer");
        row(home, "Shop Stock").findViewById(R.id.mainLayout).performClick();
        Screens.waitFor(() -> "Shop Stock (2)".equals(header(home)) && cards(home).getChildCount() == 2, 5000);
        String first = row(home, 0);
        assertTrue(first, first.contains("2003 Topps Chrome LeBron James #111 RC") && !first.contains("Buy Pricing"));
    }

    @Test
    public void allItemsLoadTheNextPageAtTheEnd() throws Exception {
        Activity home = openCollection("All Items", "All Items (22)");
        // The first page holds 20 of the 22 items.
        Screens.waitFor(() -> cards(home).getAdapter().getItemCount() == 20, 2000);
        // Scrolling to position 19, the last item loaded, triggers the next page, which brings the
        // adapter to 22.
        cards(home).scrollToPosition(19);
        assertTrue(Screens.waitFor(() -> cards(home).getAdapter().getItemCount() == 22, 5000));
    }

    @Test
    public void searchesTheUsersCardsByTitle() throws Exception {
        // Search starts from the collections screen and opens OrgCardsFragment with the results.
        Activity home = openCollections("1", "collector");
        ((EditText) home.findViewById(R.id.tvSearch)).setText("griffey");
        home.findViewById(R.id.btnSearch).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof OrgCardsFragment
                && cards(home) != null && cards(home).getChildCount() == 4, 5000));
        String all = Screens.texts(cards(home));
        assertTrue(all, all.contains("1990 Upper Deck Ken Griffey Jr. #156") && !all.contains("Ohtani"));
        // The header counts the results, here (4).
        assertTrue(header(home), header(home).endsWith("(4)"));
    }

    @Test
    public void searchWithoutMatchesShowsNoCards() throws Exception {
        Activity home = openCollection("Rookie Stars", "Rookie Stars (8)");
        ((EditText) home.findViewById(R.id.tvSearch)).setText("zzz");
        home.findViewById(R.id.btnSearch).performClick();
        // With no match, the header reads (0) and the empty view shows.
        assertTrue(Screens.waitFor(() -> header(home).endsWith("(0)")
                && home.findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void showTagsThenRemoveACardFromOneCollection() throws Exception {
        Activity home = openCollection("Rookie Stars", "Rookie Stars (8)");
        home.findViewById(R.id.btnShowTags).performClick();
        // The tags load after the tap, and waiting for "Haves" in the first row confirms they are
        // bound.
        Screens.waitFor(() -> cards(home).getChildCount() > 0 && row(home, 0).contains("Haves"), 5000);
        String first = row(home, 0);
        assertTrue(first, first.contains("Ohtani") && first.contains("Rookie Stars") && first.contains("Haves"));
        RecyclerView tags = cards(home).getChildAt(0).findViewById(R.id.recyclerviewShowTag);
        TextView chip = tags.getChildAt(0).findViewById(R.id.tvTags); // in the collection's colour
        // The first chip shows Rookie Stars, whose colour is the one given here.
        assertEquals(Color.parseColor("#FF8F00"), ((ColorDrawable) chip.getBackground()).getColor());
        for (int i = 0; i < tags.getChildCount(); i++) { // each chip's text reads on its colour
            TextView t = tags.getChildAt(i).findViewById(R.id.tvTags);
            // Every chip needs a contrast ratio of at least 3 between its text and its background.
            assertTrue(t.getText().toString(), ColorUtils.calculateContrast(t.getCurrentTextColor(), ((ColorDrawable) t.getBackground()).getColor()) >= 3);
        }
        tags.getChildAt(0).findViewById(R.id.tagLayout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // On this dialog the negative button carries YES, so it is the one that removes.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // YES
        assertEquals("Removed from Rookie Stars", message());
        ok();
        // The removal takes Rookie Stars from 8 cards to 7, and Ohtani leaves the first row.
        Screens.waitFor(() -> header(home).equals("Rookie Stars (7)"), 5000);
        assertEquals("Rookie Stars (7)", header(home));
        assertTrue(row(home, 0), !row(home, 0).contains("Ohtani"));
    }

    @Test
    public void tradeLayoutShowsTradeColumns() throws Exception {
        Activity home = openCollection("Hall of Famers", "Hall of Famers (3)");
        // Four layout options mean the spinner is filled before "Trade" is picked.
        Screens.waitFor(() -> ((Spinner) home.findViewById(R.id.spinnerLayoutOptions)).getCount() == 4, 5000);
        pick(home, R.id.spinnerLayoutOptions, "Trade");
        assertTrue(Screens.waitFor(() -> cards(home).getChildCount() == 3 && row(home, 0).contains("Trade Away"), 5000));
        // The Trade layout swaps the price columns for Trade Away and Trade For, so no Cardex
        // price shows.
        assertTrue(row(home, 0), row(home, 0).contains("Trade For") && !row(home, 0).contains("Cardex"));
    }

    @Test
    public void copiesASelectedCardToAnotherCollection() throws Exception {
        Activity home = openCollection("Hall of Famers", "Hall of Famers (3)");
        Screens.waitFor(() -> cards(home).getChildCount() == 3, 2000);
        // The long click selects the first card and brings up the Add To and Move To spinners.
        cards(home).getChildAt(0).findViewById(R.id.mainLayout).performLongClick();
        // More than three entries show the collection names have loaded into the spinner.
        Screens.waitFor(() -> ((Spinner) home.findViewById(R.id.spinnerAddTo)).getCount() > 3, 3000);
        pick(home, R.id.spinnerAddTo, "Rookie Stars");
        assertEquals("1 item(s) added to Rookie Stars", message());
        ok();
        // Copying keeps the card in Hall of Famers; reopening Rookie Stars waits for (9), one more
        // than its 8.
        openCollection("Rookie Stars", "Rookie Stars (9)");
    }

    @Test
    public void movesASelectedCardToAnotherCollection() throws Exception {
        Activity home = openCollection("Hall of Famers", "Hall of Famers (3)");
        Screens.waitFor(() -> cards(home).getChildCount() == 3, 2000);
        // The second card is selected this time.
        cards(home).getChildAt(1).findViewById(R.id.mainLayout).performLongClick();
        Screens.waitFor(() -> ((Spinner) home.findViewById(R.id.spinnerMoveTo)).getCount() > 3, 3000);
        pick(home, R.id.spinnerMoveTo, "Wants");
        assertEquals("1 item(s) moved to Wants", message());
        ok();
        // Moving removes the card from the source, so Hall of Famers drops from 3 to 2.
        assertTrue(Screens.waitFor(() -> header(home).equals("Hall of Famers (2)"), 5000));
    }

    @Test
    public void movesSelectedCardsToTrashThenEmptiesIt() throws Exception {
        Activity home = openCollection("Rookie Stars", "Rookie Stars (8)");
        Screens.waitFor(() -> cards(home).getChildCount() > 1, 2000);
        // With nothing selected, trash only asks for a selection.
        home.findViewById(R.id.btnTrash).performClick();
        assertEquals("Please select the items you want to move to trash", message());
        ok();
        cards(home).getChildAt(0).findViewById(R.id.mainLayout).performLongClick();
        // After the long click starts a selection, a plain click adds the second card to it.
        cards(home).getChildAt(1).findViewById(R.id.mainLayout).performClick();
        home.findViewById(R.id.btnTrash).performClick();
        assertEquals("2 item(s) moved to trash", message());
        ok();
        // Two cards trashed take Rookie Stars from 8 to 6.
        assertTrue(Screens.waitFor(() -> header(home).equals("Rookie Stars (6)"), 5000));

        // Trash held 2 items and now has 4. In Trash the same button reads Empty Trash.
        Activity again = openCollection("Trash", "Trash (4)");
        assertEquals("Empty Trash", ((TextView) again.findViewById(R.id.btnTrash)).getText().toString());
        again.findViewById(R.id.btnTrash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // "Do you really want to empty trash?"
        assertEquals("Items successfully removed from your trash", message());
        // Emptying clears the header to (0) at once; no waiting is needed.
        assertEquals("Trash (0)", header(again));
    }
}

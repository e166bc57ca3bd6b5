/*
 * Exercises the population report. search opens the hub's pop-report row, waits for the sport
 * spinner to load, selects the sport by its label and submits the set and player names. choose
 * taps the result row showing a given text, and topBand waits for the stats screen's 9.0 to 10
 * band list. The tests go from sets or players to the band's per-grade counts and totals, into the
 * cards behind one count and their lookup, and back again. One test adds 21 cards to the served
 * records so the report spans two pages. Two others cover a one-letter name and a search that
 * finds nothing.
 */
package com.obbelia.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.grading.GradingCardDetailFragment;
import com.obbelia.ui.grading.GradingPopReportDetailFragment;
import com.obbelia.ui.grading.GradingPopReportResultFragment;
import com.obbelia.ui.grading.GradingPopReportStatsFragment;
import com.obbelia.ui.grading.GradingPopSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The population report: search, sets or players found, grade distribution and the cards behind a count. */
@RunWith(RobolectricTestRunner.class)
public class GradingPopReportTest {

    /** Opens the pop-report search, picks the sport and searches for the set and player names typed. */
    private static void search(Activity home, String sport, String set, String player) {
        home.findViewById(R.id.ll_1_pop_report).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingPopSearchFragment, 2000);
        Spinner sports = home.findViewById(R.id.spinnerForSportList);
        // Waiting for more than one item means the sports list has been loaded into the spinner
        // before a sport is picked from it.
        Screens.waitFor(() -> sports.getAdapter() != null && sports.getAdapter().getCount() > 1, 5000);
        // The sport is matched by its label; a sport missing from the list leaves the spinner as
        // it was.
        for (int i = 0; i < sports.getAdapter().getCount(); i++) {
            if (sport.equals(sports.getAdapter().getItem(i))) {
                sports.setSelection(i);
            }
        }
        // A short pause lets the selection settle before the names are typed and the search is
        // sent.
        Screens.waitFor(() -> false, 100);
        ((EditText) home.findViewById(R.id.txtSetName)).setText(set);
        ((EditText) home.findViewById(R.id.txtPlayerName)).setText(player);
        home.findViewById(R.id.btnSearchPopUpReport).performClick();
    }

    private static Fragment shown(Activity home) {
        return Screens.shown(home, R.id.homeFragmentContainer);
    }

    /** The rows of the 9.0 - 10 grade band, once the stats screen has them. */
    private static ListView topBand(Activity home) {
        Screens.waitFor(() -> shown(home) instanceof GradingPopReportStatsFragment, 2000);
        ListView band = home.findViewById(R.id.listViewForPopReportStats5);
        // The wait is on the adapter rather than on children, because row() builds rows from the
        // adapter.
        Screens.waitFor(() -> band.getAdapter() != null && band.getAdapter().getCount() > 0, 5000);
        return band;
    }

    private static String row(ListView list, int position) {
        // Row views come straight from the adapter, so any position can be read whatever is on
        // screen. The flattened text puts each field on its own line, which the \n patterns below
        // rely on.
        return Screens.texts(list.getAdapter().getView(position, null, list));
    }

    /** Waits for the result list and taps its row that shows the text. */
    private static void choose(Activity home, String text) {
        Screens.waitFor(() -> shown(home) instanceof GradingPopReportResultFragment, 2000);
        RecyclerView results = home.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> Screens.texts(results).contains(text), 5000));
        // Only laid-out children are searched and every matching row is tapped, so the text must
        // pick out a single row.
        for (int i = 0; i < results.getChildCount(); i++) {
            if (Screens.texts(results.getChildAt(i)).contains(text)) {
                results.getChildAt(i).findViewById(R.id.mainLayout).performClick();
            }
        }
    }

    @Test
    public void setSearchListsSetsThenSetReportThenCardsBehindACount() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        search(home, "Basketball", "prizm", "");
        // the 2017 Panini Prizm set is football's, so only one set is found
        choose(home, "2018 Panini Prizm (6)");
        // After the choice, the result list is checked to have held that one set only.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        ListView band = topBand(home);
        // The band has three card rows, with the total row last at position 3.
        assertEquals(4, band.getAdapter().getCount());
        // card number, player, then the 9.0, 9.5, 10 and black-label 10 counts and the total
        assertTrue(row(band, 0), row(band, 0).contains("280\nLuka Doncic\n1\n1\n1\n1\n4"));
        assertTrue(row(band, 1), row(band, 1).contains("78\nTrae Young\n0\n0\n0\n0\n1"));
        assertTrue(row(band, 3), row(band, 3).contains("Total\n2\n1\n1\n1\n6"));

        View luka = band.getAdapter().getView(0, null, band);
        // Tapping a count opens the cards behind it; the first row's 9.5 count is 1, so one card
        // is expected.
        luka.findViewById(R.id.txvCard15).performClick(); // the 9.5 count
        assertTrue(Screens.waitFor(() -> shown(home) instanceof GradingPopReportDetailFragment, 2000));
        // The card list behind a count uses the same view id as the orders list.
        ListView cards = home.findViewById(R.id.listViewForOrdelrList);
        assertTrue(Screens.waitFor(() -> cards.getAdapter().getCount() == 1, 5000));
        View card = cards.getAdapter().getView(0, null, cards);
        String shown = Screens.texts(card);
        assertTrue(shown, shown.contains("0012345001") && shown.contains("Basketball") && shown.contains("Luka Doncic") && shown.contains("9.5"));

        // Tapping the serial opens that card's detail, as the serial lookup would.
        card.findViewById(R.id.txtVForSerialNo).performClick();
        assertTrue(Screens.waitFor(() -> shown(home) instanceof GradingCardDetailFragment
                && "9.5".equals(((TextView) home.findViewById(R.id.set_final_grade_carddet)).getText().toString()), 5000));

        // back at the report, the total counts each card once
        home.onBackPressed();
        // The first back returns to the card list and the second to the stats screen.
        Screens.waitFor(() -> shown(home) instanceof GradingPopReportDetailFragment, 2000);
        home.onBackPressed();
        ListView again = topBand(home);
        assertEquals(4, again.getAdapter().getCount());
        // The total row must match the one read before, so returning does not count any card
        // twice.
        assertTrue(row(again, 3), row(again, 3).contains("Total\n2\n1\n1\n1\n6"));
    }

    @Test
    public void playerSearchListsPlayersThenTheirSets() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        search(home, "Basketball", "", "doncic");
        choose(home, "Luka Doncic");
        ListView band = topBand(home);
        assertEquals("Luka Doncic", ((TextView) home.findViewById(R.id.tvPopReportName)).getText().toString());
        assertEquals(4, band.getAdapter().getCount());
        // In a player search the rows are sets: set name, card number, then the counts and the
        // total.
        assertTrue(row(band, 0), row(band, 0).contains("2018 Panini Prizm\n280\n1\n1\n1\n1\n4"));
        assertTrue(row(band, 1), row(band, 1).contains("2018 Donruss Optic\n177\n0\n1\n0\n0\n1"));
        assertTrue(row(band, 2), row(band, 2).contains("2018 Panini Prizm(Silver)\n280\n1\n0\n0\n0\n1"));
        assertTrue(row(band, 3), row(band, 3).contains("Total\n2\n2\n1\n1\n6"));
    }

    @Test
    public void setAndPlayerTogetherOpenTheirGradeDistributionPageByPage() throws Exception {
        // 21 more Optic cards of a Luka, each graded 9: the report takes two pages of 20
        JsonObject optic = Screens.serve().find("grading_items", "item_id", "0012345008");
        // Each copy gets item ids 0012345910 to 0012345930 (i = 0 to 20), unique price and card
        // keys, player id 777 with a name that matches "luka", and a final grade of 9.0.
        for (int i = 0; i < 21; i++) {
            JsonObject card = optic.deepCopy();
            card.addProperty("item_id", "00123459" + (10 + i));
            card.addProperty("price_item_id", String.valueOf(9900 + i));
            card.addProperty("card_key", String.valueOf(300 + i));
            card.addProperty("player_id", "777");
            card.addProperty("player_name", "Luka Magic");
            card.addProperty("final_grade", "9.0");
            Screens.server.records.get("grading_items").add(card);
        }
        Activity home = GradingLookupTest.openGrading();
        search(home, "Basketball", "optic", "luka");
        ListView band = topBand(home);
        assertEquals(21, band.getAdapter().getCount()); // the first page's 20 cards and the total
        assertTrue(row(band, 0), row(band, 0).contains("2018 Donruss Optic\n177\nLuka Doncic\n0\n1\n0\n0\n1"));
        row(band, 20); // scrolled to the end: the next page comes
        // There are 22 matching cards: the original one plus 21 copies. Page 1 showed 20 cards and
        // a total (21 rows); page 2 adds 2 cards and the total moves to the end, giving 23.
        assertTrue(Screens.waitFor(() -> band.getAdapter().getCount() == 23, 5000));
        for (int i = 0; i < 22; i++) {
            assertTrue(row(band, i), !row(band, i).contains("Total"));
        }
        // The 9.0 column holds the 21 copies, the 9.5 column holds the original card, and the
        // overall total is 22.
        assertTrue(row(band, 22), row(band, 22).contains("Total\n21\n1\n0\n0\n22"));
    }

    @Test
    public void oneLetterPlayerNameListsThePlayersFound() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        // A single-letter player name still runs a search, and it finds exactly one player.
        search(home, "Basketball", "", "y");
        assertTrue(Screens.waitFor(() -> shown(home) instanceof GradingPopReportResultFragment, 2000));
        RecyclerView results = home.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> Screens.texts(results).contains("Trae Young"), 5000));
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void searchThatFindsNothingSaysSo() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        search(home, "Hockey", "prizm", "");
        // With no match, a "No records found" toast shows and the result list stays empty.
        assertTrue(Screens.waitFor(() -> "No records found".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}

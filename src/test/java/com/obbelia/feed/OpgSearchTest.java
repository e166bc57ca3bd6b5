/*
 * Robolectric tests for the price-guide search: a term typed in the home search box, the rows and
 * totals it lists for users with and without prices, and loading the next page. They also cover
 * the sport, decade, year and brand search reached from the price-guide tiles, and a keyword
 * search made after the Certified Autographs tile. The static helpers are shared with
 * CardDetailTest and OpgToolsTest. home signs in and starts the app, searchFromHome and opgTiles
 * bring up screens, row lays a list out and returns a bound row, shown returns the fragment in the
 * home container, and indexOf finds a spinner entry by its text.
 */
package com.obbelia.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.ui.opg.OpgPreferenceFragment;
import com.obbelia.ui.opg.SelectedSportFragment;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Price-guide search jobs: the keyword search from home, its result rows and paging. */
@RunWith(RobolectricTestRunner.class)
public class OpgSearchTest {

    /**
     * Every screen check in these tests goes through this, so each fragment asserted on is the one
     * in homeFragmentContainer.
     */
    static Fragment shown(Activity a) {
        return Screens.shown(a, R.id.homeFragmentContainer);
    }

    /** Signs the user in and starts the app on the home screen. */
    static Activity home(String userId) throws Exception {
        // The user name is built from the id, so home("2") signs in user 2 as user2. In these
        // tests user 1 sees buy-pricing prompts and user 2 sees prices.
        Screens.signIn(userId, "user" + userId);
        return Screens.start();
    }

    /** Types the term in the home search box, presses Enter and waits for the result list. */
    static BeckettFeedFragment searchFromHome(Activity a, String term) {
        EditText box = a.findViewById(R.id.tvSearchOpg);
        box.setText(term);
        // Only a key-down Enter is sent, so the search must start on that event alone.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Waits for the result fragment and its view, then returns that fragment; its list can
        // still be empty at this point.
        assertTrue(Screens.waitFor(() -> shown(a) instanceof BeckettFeedFragment && shown(a).getView() != null, 5000));
        return (BeckettFeedFragment) shown(a);
    }

    /** The list's row at the position, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        // Measuring 1080 wide and up to 20000 tall, then laying out, makes the RecyclerView bind
        // holders for as many rows as fit, so rows far down the list get a view without scrolling.
        // A position that was not bound, or is past the adapter's end, gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Opens the price guide from the footer and waits for its five tiles. */
    static RecyclerView opgTiles(Activity a) {
        // The price guide opens from the footer's opg control. The tests then rely on its five
        // tiles, with Baseball at index 0 and the Certified Autographs tile at index 4.
        a.findViewById(R.id.opg).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof OpgPreferenceFragment && shown(a).getView() != null, 3000));
        RecyclerView grid = shown(a).getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5, 5000));
        return grid;
    }

    @Test
    public void homeSearchListsMatchingCardsWithMaskedPrices() throws Exception {
        Activity a = home("1");
        BeckettFeedFragment feed = searchFromHome(a, "griffey");
        TextView total = feed.getView().findViewById(R.id.tvTotal);
        // The total text starts with the count in brackets, (4) for four matches.
        assertTrue(Screens.waitFor(() -> total.getText().toString().startsWith("(4)"), 3000));
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        String first = Screens.texts(row(list, 0));
        // The row text is passed as the failure message, so a failed check prints what the row
        // showed; user 1 sees BUY PRICING where a price would be.
        assertTrue(first, first.contains("Ken Griffey Jr.") && first.contains("BUY PRICING"));
        assertTrue(first, first.contains("\u2191")); // its price rose
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Activity a = home("1");
        BeckettFeedFragment feed = searchFromHome(a, "1989 upper deck");
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        // The first page holds at least 20 rows, while the total already reports all 22 matches.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() >= 20, 3000));
        assertEquals("(22) Results Found", ((TextView) feed.getView().findViewById(R.id.tvTotal)).getText().toString());
        // Laying the list out far enough to bind row 19, the last row of the first page, is what
        // the test relies on to reach the rest. The count must then reach 22, and row 21 must be a
        // matching card.
        row(list, 19);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 22, 5000));
        assertTrue(Screens.texts(row(list, 21)).contains("1989 Upper Deck"));
    }

    @Test
    public void subscribedUserSeesPricesAndUnknownTermShowsNoData() throws Exception {
        Activity a = home("2");
        BeckettFeedFragment feed = searchFromHome(a, "mahomes prizm");
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000));
        // Rows 0 and 1 are joined so the two price ranges are checked without depending on their
        // order.
        String rows = Screens.texts(row(list, 0)) + Screens.texts(row(list, 1));
        assertTrue(rows, rows.contains("Bkt Price($): 200-450") && rows.contains("Bkt Price($): 30-75"));
        assertTrue(rows, rows.contains("\u2193")); // the jersey card's price fell

        EditText box = feed.getView().findViewById(R.id.tvSearchOpg);
        // The new term is typed in the result screen's own box, and the same list view is expected
        // to refill, so the wait checks row 0 for the new card instead of waiting for a new
        // fragment.
        box.setText("brady");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.waitFor(() -> row(list, 0) != null && Screens.texts(row(list, 0)).contains("Tom Brady #236"), 5000));
        String brady = Screens.texts(row(list, 0)); // its price didn't move
        // A card whose price did not change shows neither the up arrow nor the down arrow.
        assertTrue(brady, !brady.contains("\u2191") && !brady.contains("\u2193"));

        // A term with no match must show the no-data view.
        box.setText("zzqx");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.waitFor(() -> feed.getView().findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void sportTileThenDecadeYearAndBrandSearchesThatSport() throws Exception {
        Activity a = home("1");
        RecyclerView grid = opgTiles(a);
        // Tile 0 is Baseball, and its mainLayout is the part that is tapped.
        View baseball = row(grid, 0);
        assertTrue(Screens.texts(baseball).contains("Baseball"));
        baseball.findViewById(R.id.mainLayout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof SelectedSportFragment && shown(a).getView() != null, 3000));
        View sport = shown(a).getView();
        Spinner decade = sport.findViewById(R.id.spinnerDecade);
        // The decade spinner is filled after the screen shows, so the wait needs more than one
        // entry before picking one.
        assertTrue(Screens.waitFor(() -> decade.getAdapter() != null && decade.getAdapter().getCount() > 1, 5000));
        decade.setSelection(indexOf(decade, "1980s"));
        Spinner year = sport.findViewById(R.id.spinnerYear);
        // The year spinner is enabled and filled only after a decade is chosen. The wait needs
        // 1989 at a position past the first, and a missing year, which gives -1, also fails it.
        assertTrue(Screens.waitFor(() -> year.isEnabled() && indexOf(year, "1989") > 0, 5000));
        year.setSelection(indexOf(year, "1989"));
        Spinner brand = sport.findViewById(R.id.spinnerBrand);
        // The brand spinner follows the year in the same way; position 1 takes the entry after
        // position 0.
        assertTrue(Screens.waitFor(() -> brand.isEnabled() && brand.getAdapter().getCount() > 1, 5000));
        brand.setSelection(1);
        ((EditText) sport.findViewById(R.id.tvCardNum)).setText("1");
        sport.findViewById(R.id.btnSearch).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof BeckettFeedFragment && shown(a).getView() != null, 5000));
        RecyclerView list = shown(a).getView().findViewById(R.id.feedRecyclerView);
        // Decade, year, brand and card number 1 must narrow the sport search to two results: the
        // base card and the autograph card of the same player.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        assertTrue(Screens.texts(row(list, 0)).contains("1989 Upper Deck Ken Griffey Jr. #1 RC"));
        assertTrue(Screens.texts(row(list, 1)).contains("Ken Griffey Jr. Certified Autograph"));
        // Back on the sport screen, the Certified Autographs switch leaves the card number row alone on a standing screen.
        a.onBackPressed();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof SelectedSportFragment && shown(a).getView() != null, 3000));
        View again = shown(a).getView();
        again.findViewById(R.id.toggleButton_Ca).performClick();
        Screens.frames(again, 100);
        assertTrue(shown(a) instanceof SelectedSportFragment && again.findViewById(R.id.tvCardNum).isShown());
        // With the switch on, the decade row is hidden while the card number row stays on screen.
        assertEquals(View.GONE, again.findViewById(R.id.decadeLayout).getVisibility());
    }

    @Test
    public void aDecadeWithoutYearsThenTheSwitchOnAndOffKeepsTheSportScreenAndAsksForAYear() throws Exception {
        Activity a = home("1");
        RecyclerView grid = opgTiles(a);
        row(grid, 0).findViewById(R.id.mainLayout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof SelectedSportFragment && shown(a).getView() != null, 3000));
        View sport = shown(a).getView();
        Spinner decade = sport.findViewById(R.id.spinnerDecade);
        assertTrue(Screens.waitFor(() -> decade.getAdapter() != null && decade.getAdapter().getCount() > 1, 5000));
        decade.setSelection(indexOf(decade, "2000s")); // no baseball card is from the 2000s
        Spinner year = sport.findViewById(R.id.spinnerYear);
        assertTrue(Screens.waitFor(() -> year.isEnabled(), 5000));
        // For that decade the year spinner is enabled but holds no entries.
        assertEquals(0, year.getAdapter().getCount());
        // Turning the switch on and then off must not leave the sport screen, and the decade row
        // must be visible again.
        sport.findViewById(R.id.toggleButton_Ca).performClick();
        sport.findViewById(R.id.toggleButton_Ca).performClick();
        Screens.waitFor(() -> false, 100);
        assertTrue(shown(a) instanceof SelectedSportFragment);
        assertEquals(View.VISIBLE, sport.findViewById(R.id.decadeLayout).getVisibility());
        sport.findViewById(R.id.btnSearch).performClick();
        // With no year chosen, the search button must show a dialog that asks for a decade and
        // year instead of searching.
        assertTrue(PublicFeedTest.dialogText(ShadowDialog.getLatestDialog()).contains("Select decade and year"));
    }

    @Test
    public void keywordSearchAfterTheCertifiedTileStillPagesEveryMatch() throws Exception {
        Activity a = home("1");
        RecyclerView grid = opgTiles(a);
        // Tile 4's image opens the certified-only listing; going back returns to the price guide,
        // whose search box is then used.
        row(grid, 4).findViewById(R.id.imageViewCertiFied).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof BeckettFeedFragment && shown(a).getView() != null, 5000));
        a.onBackPressed();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof OpgPreferenceFragment && shown(a).getView() != null, 3000));
        EditText box = shown(a).getView().findViewById(R.id.tvSearchOpg);
        box.setText("1989 upper deck");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.waitFor(() -> shown(a) instanceof BeckettFeedFragment && shown(a).getView() != null, 5000));
        RecyclerView list = shown(a).getView().findViewById(R.id.feedRecyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 20, 5000));
        row(list, 19);
        // The keyword search must still page to all 22 matches, as in
        // scrollingToTheEndLoadsTheNextPage, so the certified listing must not narrow it.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 22, 5000));
    }

    /**
     * Compares each entry's String.valueOf text with the given text and returns the first matching
     * position, or -1 when nothing matches or the adapter is empty.
     */
    static int indexOf(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(text)) {
                return i;
            }
        }
        return -1;
    }
}

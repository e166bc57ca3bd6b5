/*
 * Robolectric tests drive the app from a home search into a card's detail screen, the player
 * detail screen, the full-image screen, the comment screen and the add-to-collection screen,
 * asserting on the text, colour and visibility of views. Each test signs a user in through
 * OpgSearchTest.home and searches. It then taps rows returned by OpgSearchTest.row and waits with
 * Screens.waitFor until OpgSearchTest.shown returns the expected fragment with a view. The static
 * helpers results and text are shared with OpgToolsTest. Likes are checked against the records
 * held by Screens.server; comments are checked against the comment list's adapter.
 */
package com.obbelia.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.feed.BeckettFeedCardDetailFragment;
import com.obbelia.ui.feed.BeckettFeedCommentFragment;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.ui.feed.BeckettFeedFullImageFragment;
import com.obbelia.ui.feed.PlayerCardDetailFragment;
import com.obbelia.ui.opg.AddToOrganizeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From a search result row: the card detail, the player detail with its pricing tabs, and the full image. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailTest {

    /** Searches from home and returns the result list once it holds the expected rows. */
    static RecyclerView results(Activity a, String term, int rows) {
        BeckettFeedFragment feed = OpgSearchTest.searchFromHome(a, term);
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        // The wait needs the exact count, so a search that returns more or fewer rows than the
        // caller expects fails here rather than later in the test.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == rows, 5000));
        return list;
    }

    /** Opens the first row's card detail and waits for it to show the card's team. */
    static void detail(Activity a, RecyclerView list, String team) {
        // Only the first row is opened, so callers pass a term whose first result is a card. The
        // wait checks the fragment type, that its view exists and that tvTeam already contains the
        // expected team, so the screen is used only once its data is in place.
        OpgSearchTest.row(list, 0).findViewById(R.id.cardLayout).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedCardDetailFragment
                && OpgSearchTest.shown(a).getView() != null
                && text(OpgSearchTest.shown(a).getView(), R.id.tvTeam).contains(team), 5000));
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass; an id
     * missing from the root fails with a NullPointerException on getText.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The contrast (WCAG) of the colour against what is drawn behind the text: its own background,
     * else its parents', else the window's.
     */
    public static double contrast(TextView text, int color) {
        // Walks from the text view up through its View parents; the loop ends when getParent
        // returns something that is not a View, or null.
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable drawn = v.getBackground();
            ColorStateList solid = drawn instanceof GradientDrawable ? ((GradientDrawable) drawn).getColor() : null;
            // A ColorDrawable gives its colour, a GradientDrawable gives the default colour of its
            // fill list, and any other or missing background counts as 0, which is fully
            // transparent, so the walk moves on to the parent. For example, a text view with no
            // background inside a layout filled opaque white is measured against that white.
            int behind = drawn instanceof ColorDrawable ? ((ColorDrawable) drawn).getColor() : solid != null ? solid.getDefaultColor() : 0;
            // Only a fully opaque colour is used because ColorUtils.calculateContrast rejects a
            // translucent background; a tint at alpha 128 is skipped in favour of the first opaque
            // colour further up.
            if (Color.alpha(behind) == 255) {
                // The result is a ratio from 1 to 21: black text on white gives 21, and equal
                // colours give 1.
                return ColorUtils.calculateContrast(color, behind);
            }
        }
        // Reached when no view up the chain has an opaque colour background, so a screen that
        // draws its colour some other way fails here instead of passing unchecked.
        throw new AssertionError("nothing drawn behind " + text.getText());
    }

    @Test
    public void cardRowOpensItsDetailWithPriceAndFacts() throws Exception {
        // User 2 is the one that sees prices; the buy-pricing tests sign in user 1.
        Activity a = OpgSearchTest.home("2");
        RecyclerView list = results(a, "griffey", 4);
        detail(a, list, "Seattle Mariners");
        View detail = OpgSearchTest.shown(a).getView();
        // A subscribed user sees the price range itself rather than a buy-pricing prompt.
        assertEquals("40-120", text(detail, R.id.beckettValue));
        // Both price views must reach a contrast of at least 3 to 1, using their current text
        // colour against the first opaque background behind them.
        for (int price : new int[]{R.id.beckettValue, R.id.tvBkt}) {
            TextView shown = detail.findViewById(price);
            assertTrue(contrast(shown, shown.getCurrentTextColor()) >= 3);
        }
        assertEquals("1", text(detail, R.id.tvCardNumber));
        assertTrue(text(detail, R.id.tvAttributes).contains("Rookie Card"));
        assertTrue(text(detail, R.id.tvSports).contains("Baseball"));
        assertTrue(text(detail, R.id.tvPlayer).contains("Ken Griffey Jr."));
        assertEquals("6", text(detail, R.id.tvHaves));
    }

    @Test
    public void aSecondTapOnTheLikeUnlikesTheCard() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView list = results(a, "griffey", 4);
        detail(a, list, "Seattle Mariners");
        View like = OpgSearchTest.shown(a).getView().findViewById(R.id.like);
        // The first tap must reach the server: the wait reads the feed_item_likes records and
        // looks for the signed-in user's id in their JSON text. String.valueOf turns a record list
        // that does not exist yet into the text null instead of throwing.
        like.performClick();
        assertTrue(Screens.waitFor(() -> String.valueOf(Screens.server.records.get("feed_item_likes")).contains("\"user_id\":\"1\""), 5000));
        // A wait whose condition never holds spends its whole timeout, which spaces the second tap
        // apart from the first.
        Screens.waitFor(() -> false, 300);
        like.performClick();
        // By now the records exist, so toString is called directly; the test passes once user 1's
        // entry is gone again.
        assertTrue(Screens.waitFor(() -> !Screens.server.records.get("feed_item_likes").toString().contains("\"user_id\":\"1\""), 5000));
    }

    @Test
    public void unsubscribedUserSeesBuyPricingOnTheDetail() throws Exception {
        Activity a = OpgSearchTest.home("1");
        // User 1 has no subscription, so the price view must read BUY PRICING and the subscribe
        // button must show.
        RecyclerView list = results(a, "mcdavid", 2);
        detail(a, list, "Edmonton Oilers");
        View detail = OpgSearchTest.shown(a).getView();
        assertEquals("BUY PRICING", text(detail, R.id.tvBkt));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnSubscribe).getVisibility());
        // Tapping conditional pricing without a subscription must open a dialog that offers the
        // subscription instead of showing prices.
        detail.findViewById(R.id.btnConditionalPrice).performClick();
        assertTrue(PublicFeedTest.dialogText(ShadowDialog.getLatestDialog()).contains("Conditional Pricing available with Online Price Guide subscription!"));
    }

    @Test
    public void playerRowOpensPlayerDetailWithStatsGridAndRecentTab() throws Exception {
        Activity a = OpgSearchTest.home("2");
        RecyclerView list = results(a, "griffey", 4);
        // Row 3 of the four results is the player entry, and its text holds the player's name.
        assertTrue(Screens.texts(OpgSearchTest.row(list, 3)).contains("Ken Griffey Jr."));
        OpgSearchTest.row(list, 3).findViewById(R.id.cardLayout).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof PlayerCardDetailFragment
                && OpgSearchTest.shown(a).getView() != null
                && text(OpgSearchTest.shown(a).getView(), R.id.tvPlayerName).equals("Ken Griffey Jr."), 5000));
        View player = OpgSearchTest.shown(a).getView();
        // The player's totals: three cards, two rookie cards, and the average price shown in
        // dollars with two decimals.
        assertEquals("3", text(player, R.id.tvTotalCardsValue));
        assertEquals("2", text(player, R.id.tvRcValue));
        assertEquals("$341.67", text(player, R.id.tvAvgValue));
        RecyclerView grid = player.findViewById(R.id.rvPricingGrid);
        // The pricing grid can still lack an adapter when its view appears, so the wait checks for
        // null before counting the two rows.
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 5000));
        // Tapping the Recently Added tab fills a second list whose first row must be the autograph
        // card.
        player.findViewById(R.id.tvRecentlyAdded).performClick();
        RecyclerView recent = player.findViewById(R.id.rvRecentlyAdded);
        assertTrue(Screens.waitFor(() -> recent.getAdapter().getItemCount() == 3, 5000));
        assertTrue(Screens.texts(OpgSearchTest.row(recent, 0)).contains("Certified Autograph"));
    }

    @Test
    public void playerGridShowsRowsAgainAfterAFilterThatFoundNone() throws Exception {
        Activity a = OpgSearchTest.home("2");
        RecyclerView list = results(a, "griffey", 4);
        OpgSearchTest.row(list, 3).findViewById(R.id.cardLayout).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof PlayerCardDetailFragment && OpgSearchTest.shown(a).getView() != null, 5000));
        View player = OpgSearchTest.shown(a).getView();
        RecyclerView grid = player.findViewById(R.id.rvPricingGrid);
        assertTrue(Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 5000));
        // A range of 1000 to 2000 matches none of the player's cards, so the no-data view must
        // show.
        filterByPrice(player, "1000", "2000");
        assertTrue(Screens.waitFor(() -> player.findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
        // Widening the range to 1 to 200 must bring both rows back. The test then checks that the
        // grid itself is visible again and the no-data view is gone, not only that the adapter
        // holds rows.
        filterByPrice(player, "1", "200");
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 2, 5000));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.noDataAvailable).getVisibility());
    }

    /** Opens the player's filter panel, types the price range and applies it. */
    static void filterByPrice(View player, String min, String max) {
        // Spaces this tap from whatever was tapped just before.
        Screens.waitFor(() -> false, 100);
        player.findViewById(R.id.btnFilter).performClick();
        // The filter panel must open on the first tap; this assertion runs at once, without a
        // wait.
        assertEquals(View.VISIBLE, player.findViewById(R.id.filterLayout).getVisibility());
        ((EditText) player.findViewById(R.id.etMinPrice)).setText(min);
        ((EditText) player.findViewById(R.id.etMaxPrice)).setText(max);
        // A second pause, between typing the range and applying it.
        Screens.waitFor(() -> false, 100);
        player.findViewById(R.id.btnApplyFilter).performClick();
    }

    @Test
    public void addToOrganizeTappedAgainAfterGoingBackAddsTheCardOnce() throws Exception {
        Activity a = OpgSearchTest.home("2");
        RecyclerView list = results(a, "griffey", 4);
        detail(a, list, "Seattle Mariners");
        View detail = OpgSearchTest.shown(a).getView();
        // Opens the add screen, goes back, then opens it again, so any repeated add would show in
        // the count of the saved items.
        detail.findViewById(R.id.btnAddToOrganize).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof AddToOrganizeFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        // Back must return to the card detail screen, checked by its type and a present view.
        a.onBackPressed();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedCardDetailFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        Screens.waitFor(() -> false, 100);
        OpgSearchTest.shown(a).getView().findViewById(R.id.btnAddToOrganize).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof AddToOrganizeFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View add = OpgSearchTest.shown(a).getView();
        Spinner collections = add.findViewById(R.id.spinnerCollectionType);
        // Saving needs the collection list to be loaded, so the test waits for at least one entry
        // in the spinner.
        assertTrue(Screens.waitFor(() -> collections.getAdapter() != null && collections.getAdapter().getCount() > 0, 5000));
        ((EditText) add.findViewById(R.id.etHaveQty)).setText("1");
        ((EditText) add.findViewById(R.id.etCollectionName)).setText("Mariners");
        add.findViewById(R.id.btnSave).performClick();
        // The wait accepts any count, then the next line pins it to 1, so the card must be added
        // only once even though the add screen was opened twice.
        assertTrue(Screens.waitFor(() -> PublicFeedTest.dialogText(ShadowDialog.getLatestDialog()).contains("item(s) added to Mariners"), 5000));
        assertTrue(PublicFeedTest.dialogText(ShadowDialog.getLatestDialog()).contains("1 item(s) added to Mariners"));
    }

    @Test
    public void cardImageOpensTheFullImageAndACardWithoutPhotoSaysSo() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView list = results(a, "griffey", 4);
        // Row 1 is a card without a photo: tapping its image shows a toast and opens nothing.
        OpgSearchTest.row(list, 1).findViewById(R.id.feedImageView).performClick();
        assertEquals("Image not available.", ShadowToast.getTextOfLatestToast());
        // Row 0 has a photo, so its image opens the full-image screen, whose text carries the
        // card's title.
        OpgSearchTest.row(list, 0).findViewById(R.id.feedImageView).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedFullImageFragment
                && OpgSearchTest.shown(a).getView() != null, 5000));
        assertTrue(Screens.texts(OpgSearchTest.shown(a).getView()).contains("1989 Upper Deck Ken Griffey Jr. #1 RC"));
        // The first entry of that screen's image list must be the card's front image address.
        assertEquals("https://img.cards.example/cards/9008_front.jpg", fullImages(OpgSearchTest.shown(a)).get(0));
    }

    /** The image URLs that the full-image screen loads. */
    static java.util.List<?> fullImages(Object screen) throws Exception {
        // Reads the private photoList field by reflection, so renaming that field breaks this
        // helper with NoSuchFieldException. Field.get returns the list object the fragment holds.
        java.lang.reflect.Field photos = BeckettFeedFullImageFragment.class.getDeclaredField("photoList");
        photos.setAccessible(true);
        return (java.util.List<?>) photos.get(screen);
    }

    @Test
    public void commentOnACardFromItsDetail() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView list = results(a, "griffey", 4);
        detail(a, list, "Seattle Mariners");
        OpgSearchTest.shown(a).getView().findViewById(R.id.comment).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedCommentFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View screen = OpgSearchTest.shown(a).getView();
        RecyclerView comments = screen.findViewById(R.id.commentList);
        assertTrue(Screens.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 1, 5000));
        // The count before sending is kept so that both sends are checked as additions to the
        // comments the card already has.
        int before = comments.getAdapter().getItemCount();
        // The first row is a comment that was already on the card.
        assertTrue(Screens.texts(OpgSearchTest.row(comments, 0)).contains("The most iconic card of the 80s."));
        ((EditText) screen.findViewById(R.id.commentEt)).setText("Still the king of rookie cards");
        // The send button must append one row at index before that holds the typed text.
        screen.findViewById(R.id.sendButton).performClick();
        assertTrue(Screens.waitFor(() -> comments.getAdapter().getItemCount() == before + 1, 5000));
        assertTrue(Screens.texts(OpgSearchTest.row(comments, before)).contains("Still the king of rookie cards"));
        ((EditText) screen.findViewById(R.id.commentEt)).setText("Sharp corners too");
        // The sendImage control must post the typed comment too, raising the count by one more.
        screen.findViewById(R.id.sendImage).performClick();
        assertTrue(Screens.waitFor(() -> comments.getAdapter().getItemCount() == before + 2, 5000));
    }
}

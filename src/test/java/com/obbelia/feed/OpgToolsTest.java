/*
 * Robolectric tests for price-guide tools: the Certified Autographs tile, the filter screens
 * opened from a search and from home, scanning offer QR codes from a result screen, and adding a
 * long-pressed card to a new collection. They use OpgSearchTest to sign in, search and lay out
 * rows, and CardDetailTest to search again and read text. The filter screens are driven through
 * group and check, which find a group by its title, expand it and tick a row. scanStarts and scan
 * tap a QR button and check that the scanner activity was started. scan then plays the scanned
 * text back through the fragment's onActivityResult and returns the text of the reply dialog.
 */
package com.obbelia.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.crop.QRScannerActivity;
import com.obbelia.ui.feed.BeckettFeedCardDetailFragment;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.ui.feed.FilterFragment;
import com.obbelia.ui.feed.NewFilterFragment;
import com.obbelia.ui.opg.AddToOrganizeFragment;

import android.widget.EditText;
import android.widget.Spinner;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Price-guide tools: the Certified Autographs tile, the result filters and the QR offer. */
@RunWith(RobolectricTestRunner.class)
public class OpgToolsTest {

    /**
     * Returns -1 while the list has no adapter, so a wait on a row count keeps waiting instead of
     * throwing.
     */
    static int rows(Fragment feed) {
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void certifiedAutographsTileListsOnlyCertifiedAutographs() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView grid = OpgSearchTest.opgTiles(a);
        OpgSearchTest.row(grid, 4).findViewById(R.id.imageViewCertiFied).performClick();
        // The certified tile's listing must hold exactly two rows, both of them autograph cards.
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedFragment && OpgSearchTest.shown(a).getView() != null
                && rows(OpgSearchTest.shown(a)) == 2, 5000));
        RecyclerView list = OpgSearchTest.shown(a).getView().findViewById(R.id.feedRecyclerView);
        String all = Screens.texts(OpgSearchTest.row(list, 0)) + Screens.texts(OpgSearchTest.row(list, 1));
        assertTrue(all, all.contains("Jasson Dominguez Auto") && all.contains("Ken Griffey Jr. Certified Autograph"));
    }

    @Test
    public void filterByResultTypeNarrowsTheResults() throws Exception {
        Activity a = OpgSearchTest.home("1");
        BeckettFeedFragment feed = OpgSearchTest.searchFromHome(a, "griffey");
        assertTrue(Screens.waitFor(() -> rows(feed) == 4, 5000));
        feed.getView().findViewById(R.id.ivFilter).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof NewFilterFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View filters = OpgSearchTest.shown(a).getView();
        RecyclerView groups = filters.findViewById(R.id.rvFilter);
        // Tapping the group's title expands it. After the pause the group row is fetched again
        // through a fresh layout, and its item list is read from that row.
        View types = group(groups, "Result Types");
        types.findViewById(R.id.titleLayout).performClick();
        Screens.waitFor(() -> false, 200);
        types = group(groups, "Result Types");
        RecyclerView values = types.findViewById(R.id.rvItems);
        CheckBox cards = null;
        // Keeps the last check box whose label starts with Cards; the label carries its count, as
        // in Cards (2).
        for (int i = 0; i < values.getAdapter().getItemCount(); i++) {
            CheckBox box = OpgSearchTest.row(values, i).findViewById(R.id.checkboxFilter);
            if (box.getText().toString().startsWith("Cards")) {
                cards = box;
            }
        }
        assertEquals("Cards (2)", cards.getText().toString());
        cards.setChecked(true);
        View apply = filters.findViewById(R.id.btnApply);
        // The apply button and the search box must both be wholly on screen before the QR check
        // and the apply tap.
        assertTrue(Screens.waitFor(() -> onScreen(apply) && onScreen(filters.findViewById(R.id.tvSearchOpg)), 3000));
        // Also checks that the filter screen's QR button starts the scanner before the filter is
        // applied.
        scanStarts(a, filters);
        apply.performClick();
        // Applying must show a result fragment different from the one the filters were opened on,
        // holding only the two card rows.
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedFragment && OpgSearchTest.shown(a) != feed
                && OpgSearchTest.shown(a).getView() != null && rows(OpgSearchTest.shown(a)) == 2, 5000));
        assertEquals("(2) Results Found", ((TextView) OpgSearchTest.shown(a).getView().findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void homeFilterBySportListsThatSportsCards() throws Exception {
        Activity a = OpgSearchTest.home("1");
        a.findViewById(R.id.ivFilter).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof FilterFragment && OpgSearchTest.shown(a).getView() != null, 5000));
        View filters = OpgSearchTest.shown(a).getView();
        View apply = filters.findViewById(R.id.btnApply);
        assertTrue(Screens.waitFor(() -> onScreen(apply) && onScreen(filters.findViewById(R.id.tvSearchOpg)), 3000));
        scanStarts(a, filters);
        RecyclerView sports = filters.findViewById(R.id.recyclerviewSports);
        // This list is read without calling row, so its first holder must already be laid out.
        CheckBox sport = sports.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxFilter);
        String label = sport.getText().toString();
        assertTrue(label, label.matches("Baseball \\(\\d+\\)"));
        // The expected total comes from the label's digits: Baseball (7) keeps 7 and gives (7)
        // Results Found.
        String found = "(" + label.replaceAll("\\D", "") + ") Results Found";
        sport.setChecked(true);
        apply.performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedFragment && OpgSearchTest.shown(a).getView() != null, 5000));
        TextView total = OpgSearchTest.shown(a).getView().findViewById(R.id.tvTotal);
        assertTrue(Screens.waitFor(() -> total.getText().toString().equals(found), 5000));
    }

    @Test
    public void filterByAnAttributeAloneIsApplied() throws Exception {
        Activity a = OpgSearchTest.home("1");
        BeckettFeedFragment feed = OpgSearchTest.searchFromHome(a, "griffey");
        assertTrue(Screens.waitFor(() -> rows(feed) == 4, 5000));
        feed.getView().findViewById(R.id.ivFilter).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof NewFilterFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View filters = OpgSearchTest.shown(a).getView();
        RecyclerView groups = filters.findViewById(R.id.rvFilter);
        // Unticks the search term, so the Rookie Card attribute is the only filter left.
        check(groups, "Term", "griffey", false);
        check(groups, "Attributes", "Rookie Card", true);
        Screens.waitFor(() -> false, 200);
        filters.findViewById(R.id.btnApply).performClick();
        // Passes once a new result fragment with at least one row shows.
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedFragment && OpgSearchTest.shown(a) != feed
                && OpgSearchTest.shown(a).getView() != null && rows(OpgSearchTest.shown(a)) > 0, 5000));
    }

    /** Opens the filter group and sets the check box of its row whose label starts with the text. */
    static void check(RecyclerView groups, String title, String label, boolean checked) {
        // Expands the group by tapping its title, and after the pause looks the group up again to
        // reach its item list.
        group(groups, title).findViewById(R.id.titleLayout).performClick();
        Screens.waitFor(() -> false, 200);
        RecyclerView values = group(groups, title).findViewById(R.id.rvItems);
        for (int i = 0; i < values.getAdapter().getItemCount(); i++) {
            CheckBox box = OpgSearchTest.row(values, i).findViewById(R.id.checkboxFilter);
            // Matches the start of the label without regard to case, so rookie card matches a row
            // labelled Rookie Card (2); only the first match is set.
            if (box.getText().toString().toLowerCase().startsWith(label.toLowerCase())) {
                box.setChecked(checked);
                return;
            }
        }
        // When no row matches, the test fails with the label and the group named.
        throw new AssertionError("no " + label + " in " + title);
    }

    /** Whether the control is laid out whole on the screen, where a user can tap it. */
    static boolean onScreen(View control) {
        Rect seen = new Rect();
        // True only when the view and its parents are shown, it has a height, part of it is
        // visible on screen, and that visible part is as tall as the view. A 48-pixel button with
        // 20 pixels cut off at the screen edge has a visible height of 28, so it fails.
        return control.isShown() && control.getHeight() > 0 && control.getGlobalVisibleRect(seen) && seen.height() == control.getHeight();
    }

    /** Taps the filter screen's QR button, on screen, and checks that the scanner opens. */
    static void scanStarts(Activity a, View filters) {
        View qr = filters.findViewById(R.id.btnQRScanner);
        assertTrue(onScreen(qr));
        // The camera permission is granted before the tap, and the tap must then start the QR
        // scanner activity.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        qr.performClick();
        // getNextStartedActivity removes the intent it returns, so a later check sees only
        // activities started after this one.
        assertEquals(QRScannerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce lets the next tap through
    }

    /** The laid-out filter group whose title starts with the text. */
    static View group(RecyclerView groups, String title) {
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View row = OpgSearchTest.row(groups, i);
            // Matches the group's tvTitle by its start and returns the first match.
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().startsWith(title)) {
                return row;
            }
        }
        throw new AssertionError("no filter group " + title);
    }

    /**
     * Taps the QR button, answers the scanner the app opens with the scanned text as the camera
     * would, and returns the text of the last dialog the reply shows.
     */
    static String scan(Activity a, Fragment feed, String qr) {
        // The dialog shown before the scan is kept so that the wait can tell the reply's dialog
        // apart from it.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> false, 100);
        feed.getView().findViewById(R.id.btnQRScanner).performClick();
        // The scanner intent is taken and checked, but the scan itself is played by calling the
        // fragment's onActivityResult with request code 99, RESULT_OK and the text under
        // QR_RESULT.
        Intent scanner = shadowOf(a).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), scanner.getComponent().getClassName());
        feed.onActivityResult(99, Activity.RESULT_OK, new Intent().putExtra("QR_RESULT", qr));
        // This wait is not asserted; if no new dialog shows, the latest dialog's text is still
        // returned and the caller's check on its content fails.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000);
        // A further pause before the dialog's text is read.
        Screens.waitFor(() -> false, 300);
        return PublicFeedTest.dialogText(ShadowDialog.getLatestDialog());
    }

    @Test
    public void qrOfferIsRedeemedOnceAndBadOrExpiredCodesAreRefused() throws Exception {
        // User 2, with the camera permission granted, scans from a search result screen.
        Activity a = OpgSearchTest.home("2");
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BeckettFeedFragment feed = OpgSearchTest.searchFromHome(a, "griffey");
        String offer = "https://offers.example/app?offer_code=OBB-2024-OFFER";
        // The same offer is scanned twice: the first scan credits the account and the second is
        // refused as already used. An expired code and a text that is not an offer code are each
        // refused with their own message.
        assertTrue(scan(a, feed, offer).contains("Your updated account balance is $10.00"));
        assertTrue(scan(a, feed, offer).contains("You have already used this offer."));
        assertTrue(scan(a, feed, "https://offers.example/app?offer_code=OBB-2019-OLD").contains("This offer has been expired."));
        assertTrue(scan(a, feed, "not a code").contains("Invalid QR code, Please try again."));
    }

    @Test
    public void longPressedCardIsAddedToANewCollectionAndTheNameCantBeTakenTwice() throws Exception {
        Activity a = OpgSearchTest.home("2");
        BeckettFeedFragment feed = OpgSearchTest.searchFromHome(a, "mahomes prizm");
        assertTrue(Screens.waitFor(() -> rows(feed) == 2, 5000));
        RecyclerView list = feed.getView().findViewById(R.id.feedRecyclerView);
        // A long press on a row and then the result screen's own add button open the add screen
        // for that card.
        OpgSearchTest.row(list, 0).findViewById(R.id.cardLayout).performLongClick();
        feed.getView().findViewById(R.id.btnAddToOrganize).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof AddToOrganizeFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View add = OpgSearchTest.shown(a).getView();
        Spinner collections = add.findViewById(R.id.spinnerCollectionType);
        // Saving needs the collection spinner to be filled first.
        assertTrue(Screens.waitFor(() -> collections.getAdapter() != null && collections.getAdapter().getCount() > 0, 5000));
        ((EditText) add.findViewById(R.id.etHaveQty)).setText("1");
        ((EditText) add.findViewById(R.id.etCollectionName)).setText("Chiefs Rookies");
        // Saves with quantity 1 and a new collection name; a dialog must then name the count and
        // the collection, and the result screen must come back.
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(Screens.waitFor(() -> PublicFeedTest.dialogText(ShadowDialog.getLatestDialog()).contains("1 item(s) added to Chiefs Rookies"), 5000));
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedFragment, 3000));

        Screens.waitFor(() -> false, 100);
        // The second card is sent to a collection with the same name, with no quantity typed, and
        // must be refused because that name exists.
        OpgSearchTest.row(list, 1).findViewById(R.id.cardLayout).performLongClick();
        feed.getView().findViewById(R.id.btnAddToOrganize).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof AddToOrganizeFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View again = OpgSearchTest.shown(a).getView();
        ((EditText) again.findViewById(R.id.etCollectionName)).setText("Chiefs Rookies");
        Screens.waitFor(() -> false, 300);
        again.findViewById(R.id.btnSave).performClick();
        assertTrue(Screens.waitFor(() -> PublicFeedTest.dialogText(ShadowDialog.getLatestDialog()).contains("Collection name already exists"), 5000));

        // Once the refusal dialog is dismissed and back is pressed, the search is run again and
        // the first row's detail is opened.
        ShadowDialog.getLatestDialog().dismiss();
        a.onBackPressed();
        RecyclerView found = CardDetailTest.results(a, "mahomes prizm", 2);
        OpgSearchTest.row(found, 0).findViewById(R.id.cardLayout).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof BeckettFeedCardDetailFragment && OpgSearchTest.shown(a).getView() != null
                && CardDetailTest.text(OpgSearchTest.shown(a).getView(), R.id.tvTeam).contains("Kansas City Chiefs"), 5000));
        // The detail of a card that is already in a collection must hide its add button.
        assertEquals(View.GONE, OpgSearchTest.shown(a).getView().findViewById(R.id.btnAddToOrganize).getVisibility()); // added above
    }
}

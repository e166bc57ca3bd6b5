/*
 * Drives the serial lookup from the drawer to the card's grades. openGrading signs in, starts the
 * home activity and opens the grading hub from the drawer's second menu row. lookUp then opens the
 * lookup form, fills in the serial, picks the grading type's radio button and submits. The tests
 * wait on the fragment in homeFragmentContainer and read its texts, checking the card detail, the
 * pop report reached from it, the no-record dialog, and a type whose sub-grades are hidden.
 * openGrading and lookUp are package-visible and reused by the other grading tests.
 */
package com.obbelia.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.grading.GradingCardDetailFragment;
import com.obbelia.ui.grading.GradingDashboardFragment;
import com.obbelia.ui.grading.GradingLookupFragment;
import com.obbelia.ui.grading.GradingPopReportStatsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The serial lookup: from the drawer's Grading row to the card's grades. */
@RunWith(RobolectricTestRunner.class)
public class GradingLookupTest {

    /** Signs in, starts the app and opens Grading from the side drawer. */
    static Activity openGrading() throws Exception {
        Screens.signIn("1", "collector");
        Activity home = Screens.start();
        home.findViewById(R.id.menu).performClick();
        // Opening the menu animates the drawer, so its frames run before the menu's rows are
        // looked up.
        Screens.frames(home.findViewById(R.id.drawer_layout), 1000);
        RecyclerView menu = home.findViewById(R.id.recyclerviewMenu);
        // Position 1 is the drawer row that opens Grading. findViewHolderForAdapterPosition only
        // finds a row that has been laid out, which is why the drawer is opened and drawn first.
        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainLayout).performClick();
        // The wait's result is not asserted here, so a caller finds out on its next step if the
        // hub never showed.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingDashboardFragment, 2000);
        return home;
    }

    private static String screen(Activity home) {
        // Joins every text of the fragment now in homeFragmentContainer, for substring checks.
        return Screens.texts(Screens.shown(home, R.id.homeFragmentContainer).getView());
    }

    /** Opens the serial lookup from the grading hub and submits the serial with the type's radio button. */
    static void lookUp(Activity home, String serial, int typeButton) {
        home.findViewById(R.id.ll_2_serial_lookup).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingLookupFragment, 2000);
        ((EditText) home.findViewById(R.id.serial_lookup_edit)).setText(serial);
        // The radio button sets the grading type the serial is looked up under: the same serial
        // finds a card under one type and no record under another, as the tests below show.
        home.findViewById(typeButton).performClick();
        home.findViewById(R.id.serial_lookup_button).performClick();
    }

    @Test
    public void looksUpGradedCardBySerialAndType() throws Exception {
        Activity home = openGrading();
        lookUp(home, "0012345001", R.id.serial_radioButton_bgs);

        // The wait needs both the detail fragment and the player's name, so it does not pass while
        // the fragment is attached but not yet filled with the looked-up card.
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingCardDetailFragment
                && screen(home).contains("Luka Doncic"), 5000));
        String shown = screen(home);
        assertTrue(shown, shown.contains("0012345001") && shown.contains("2018 Panini Prizm") && shown.contains("2024-02-10"));
        TextView grade = home.findViewById(R.id.set_final_grade_carddet);
        assertEquals("9.5", grade.getText().toString());
        // The expected colour is read from the golden colour resource, so the check follows that
        // resource's value.
        assertEquals(home.getResources().getColor(R.color.golden), grade.getCurrentTextColor());
        // one card of this kind at 9.5, two above it (a 10 and a black-label 10)
        assertEquals("1", ((TextView) home.findViewById(R.id.txt_graded_value)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.txt_card_graded_above)).getText().toString());
        // For this type the pop-report button is shown, unlike the type checked in
        // bccgCardHidesSubGradesAndPopReport.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnViewPopReport).getVisibility());
    }

    @Test
    public void popReportOfLookedUpCardShowsItsCounts() throws Exception {
        Activity home = openGrading();
        lookUp(home, "0012345001", R.id.serial_radioButton_bgs);
        // Waits for the button itself to be present and visible before clicking it, since the
        // detail fills in only after the lookup answers.
        Screens.waitFor(() -> home.findViewById(R.id.btnViewPopReport) != null
                && home.findViewById(R.id.btnViewPopReport).getVisibility() == View.VISIBLE, 5000);
        home.findViewById(R.id.btnViewPopReport).performClick();

        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingPopReportStatsFragment, 2000));
        ListView band = home.findViewById(R.id.listViewForPopReportStats5);
        // ListView children exist only after layout, so this wait lets the first row be drawn
        // before getChildAt(0) reads it.
        Screens.waitFor(() -> band.getChildCount() > 0, 2000);
        // the 9.0 - 10 band: 9.0, 9.5, 10, black-label 10 and the total
        String row = Screens.texts(band.getChildAt(0));
        // The (?s) flag lets .* cross line breaks, so the pattern needs four lines of 1 followed
        // by a line of 4 anywhere in the row's text.
        assertTrue(row, row.contains("Luka Doncic") && row.contains("280") && row.matches("(?s).*1\n1\n1\n1\n4\n.*"));
    }

    @Test
    public void unknownSerialOrWrongTypeSaysNoRecordFoundAndLeaves() throws Exception {
        Activity home = openGrading();
        // The same serial as the found card but the other type's button, so the lookup fails on
        // type alone.
        lookUp(home, "0012345001", R.id.serial_radioButton_bvg);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Record Found", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After the dialog's positive button is clicked, the lookup form must be what
        // homeFragmentContainer shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingLookupFragment, 2000));
    }

    @Test
    public void bccgCardHidesSubGradesAndPopReport() throws Exception {
        Activity home = openGrading();
        lookUp(home, "0012345009", R.id.serial_radioButton_bccg);
        assertTrue(Screens.waitFor(() -> screen(home).contains("Patrick Mahomes"), 5000));
        assertEquals("10", ((TextView) home.findViewById(R.id.set_final_grade_carddet)).getText().toString());
        // For this type the centering sub-grade row, the total-grade row and the pop-report button
        // are all set to GONE, so they take no space.
        assertEquals(View.GONE, home.findViewById(R.id.layCenteringGrade).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.laytotalGrade).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btnViewPopReport).getVisibility());
    }
}

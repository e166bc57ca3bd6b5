/*
 * Robolectric tests of the BAS hub. openBas signs a user in, launches to Home and taps the BAS
 * footer tab; the tests continue from that dashboard into certificate verification. verify opens
 * that screen, types a number and taps Verify. The tests then poll with Screens.waitFor until the
 * expected fragment and text both show. dialogText and screen read what the user sees, and the
 * other BAS tests in this package use them too.
 */
package com.obbelia.bas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.entity.bas.BasCategoryVo;
import com.obbelia.ui.bas.BasCertificateDetailFragment;
import com.obbelia.ui.bas.BasDashboardFragment;
import com.obbelia.ui.bas.BasEncapsulateDetailFragment;
import com.obbelia.ui.bas.VerifyCertificateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The BAS hub from the footer, its category cache, and the certificate/serial lookup. */
@RunWith(RobolectricTestRunner.class)
public class BasCertificateTest {

    /** Signs the user in, starts the app and opens BAS from the footer. */
    static Activity openBas(String userId, String userName) throws Exception {
        Screens.signIn(userId, userName);
        Activity home = Screens.start();
        home.findViewById(R.id.bas).performClick();
        // The wait's result is not asserted here; callers check the screen they reach next.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasDashboardFragment, 2000);
        return home;
    }

    /** The message of the latest dialog: an alert's, or the app's dialog_message_with_ok. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The app's own dialog keeps its message in tv_loading, so that is tried first; a platform
        // alert keeps it in android.R.id.message.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_loading);
        message = message != null || dialog == null ? message : dialog.findViewById(android.R.id.message);
        // With no dialog or no message view this gives an empty string rather than null, so
        // callers can use equals or startsWith without a null check.
        return message == null ? "" : message.getText().toString();
    }

    static String screen(Activity home) {
        // Collects every text of the fragment now in homeFragmentContainer, so detail screens can
        // be matched by their content.
        return Screens.texts(Screens.shown(home, R.id.homeFragmentContainer).getView());
    }

    private static void verify(Activity home, String serial) {
        // The tile lives on the BAS dashboard, so the caller must be on that dashboard when
        // calling this.
        home.findViewById(R.id.verifyCertificateLayout).performClick();
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof VerifyCertificateFragment, 2000);
        ((EditText) home.findViewById(R.id.etCertificateNum)).setText(serial);
        home.findViewById(R.id.btnVerify).performClick();
    }

    @Test
    public void dashboardFillsTheCategoryCache() throws Exception {
        openBas("1", "collector");
        // The category cache fills after the dashboard loads, so the count is polled until it
        // reaches four.
        assertTrue(Screens.waitFor(() -> BasCategoryVo.listAll(BasCategoryVo.class).size() == 4, 5000));
        assertEquals("Basketball", BasCategoryVo.listAll(BasCategoryVo.class).get(1).getCategoryName());
    }

    @Test
    public void certificateNumberShowsTheCertificate() throws Exception {
        Activity home = openBas("1", "collector");
        // The number is typed in lower case, while the header checked below reads A12345.
        verify(home, "a12345");
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasCertificateDetailFragment
                && screen(home).contains("Derek Jeter"), 5000));
        String shown = screen(home);
        assertTrue(shown, shown.contains("BAS Certificate Number : A12345") && shown.contains("Official MLB Baseball")
                && shown.contains("New York Yankees") && shown.contains("Sweet spot signature, bold blue ink"));
        RecyclerView images = home.findViewById(R.id.rvCertificate);
        // This certificate is expected to carry two images in rvCertificate.
        assertEquals(2, images.getAdapter().getItemCount());
    }

    @Test
    public void serialNumberShowsTheEncapsulatedItem() throws Exception {
        Activity home = openBas("1", "collector");
        // This all-digit serial should open the encapsulate detail, not the certificate detail.
        verify(home, "0011900001");
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasEncapsulateDetailFragment
                && screen(home).contains("Ronald Acuna Jr."), 5000));
        String shown = screen(home);
        assertTrue(shown, shown.contains("BAS Encapsulate Serial Number : 0011900001") && shown.contains("2018 Topps Update")
                && shown.contains("On-card autograph") && shown.contains("9.5"));
    }

    @Test
    public void unknownOrEmptyNumberIsRefused() throws Exception {
        Activity home = openBas("1", "collector");
        verify(home, "ZZ000");
        assertTrue(Screens.waitFor(() -> dialogText().startsWith("Record not found"), 5000));
        // A failed lookup leaves the verify screen in place, so a new number can be entered.
        assertTrue(Screens.shown(home, R.id.homeFragmentContainer) instanceof VerifyCertificateFragment);
        ((EditText) home.findViewById(R.id.etCertificateNum)).setText("  ");
        home.findViewById(R.id.btnVerify).performClick();
        assertTrue(Screens.waitFor(() -> "Please enter certificate/serial number".equals(dialogText()), 1000));
    }
}

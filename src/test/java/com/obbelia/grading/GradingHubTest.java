/*
 * Checks the grading hub's entry, exit and FAQ row. Each test reaches the hub through
 * GradingLookupTest.openGrading, which signs in and taps the drawer. It then reads the hub
 * fragment's texts, or taps a row and waits for the next fragment shown in homeFragmentContainer.
 */
package com.obbelia.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.grading.GradingFaqFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grading hub (reached from the drawer, left with back) and its static FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class GradingHubTest {

    @Test
    public void hubListsItsRowsAndBackGoesToTheDashboard() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        // Screens.texts flattens every text under the fragment's view into one string, so each row
        // label is checked as a substring and the whole string serves as the failure message.
        String rows = Screens.texts(Screens.shown(home, R.id.homeFragmentContainer).getView());
        for (int row : new int[]{R.string.grading_population_report, R.string.grading_serial_lookup,
                R.string.grading_my_grading_orders, R.string.grading_grading_faq, R.string.grading_upcoming_bgs_shows}) {
            assertTrue(rows, rows.contains(home.getString(row)));
        }
        // The drawer layout is given its frames before back is pressed, so the key is sent once
        // the drawer has settled.
        Screens.frames(home.findViewById(R.id.drawer_layout), 1000);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The wait's boolean is asserted, so the test fails if back does not lead to the dashboard
        // within 2000 ms.
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof DashboardFragment, 2000));
    }

    @Test
    public void faqRowOpensTheFaqPage() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        home.findViewById(R.id.ll_4_grading_faq).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingFaqFragment, 2000));
        // The FAQ page is a web view, and this reads the last URL its Robolectric shadow recorded,
        // so what was loaded is checked without any page being fetched.
        assertEquals("https://api.gradingapp.example/v6/pages/faq_page",
                shadowOf((WebView) home.findViewById(R.id.faq_web_view)).getLastLoadedUrl());
    }
}

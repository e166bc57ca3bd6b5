/*
 * Opens the upcoming shows from the hub's fifth row and waits for the events list. It checks that
 * past shows are left out, that a row starts collapsed, and that tapping the row's header reveals
 * its address and services.
 */
package com.obbelia.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.grading.GradingUpcomingShowsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upcoming BGS shows, from the grading hub's fifth row. */
@RunWith(RobolectricTestRunner.class)
public class GradingShowsTest {

    @Test
    public void listsUpcomingShowsAndExpandsOne() throws Exception {
        Activity home = GradingLookupTest.openGrading();
        home.findViewById(R.id.ll_5_upcoming_bgs_shows).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingUpcomingShowsFragment, 2000));
        ListView shows = home.findViewById(R.id.listViewForEvents);
        assertTrue(Screens.waitFor(() -> shows.getAdapter() != null && shows.getAdapter().getCount() > 0, 5000));
        assertEquals(2, shows.getAdapter().getCount()); // the 2020 show is over
        // The adapter count is known before layout, but children appear only once the list is
        // drawn, so they are waited for separately.
        Screens.waitFor(() -> shows.getChildCount() > 0, 1000);

        View first = shows.getChildAt(0);
        String row = Screens.texts(first);
        assertTrue(row, row.contains("National Sports Collectors Convention") && row.contains("Location: Rosemont, IL")
                && row.contains("Show Date: July 30-31, 2031"));
        // The detail section starts out GONE, so it is hidden and takes no space.
        assertEquals(View.GONE, first.findViewById(R.id.ll_child).getVisibility());
        first.findViewById(R.id.ll_main).performClick();
        // The pause lets the click take effect, and child 0 is read again afterwards in case the
        // list has rebound its row views.
        Screens.waitFor(() -> false, 300);
        View expanded = shows.getChildAt(0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.ll_child).getVisibility());
        String details = Screens.texts(expanded);
        // The services appear twice, once as a comma-joined line and once as separate lines, and
        // both forms are checked.
        assertTrue(details, details.contains("5555 N River Rd") && details.contains("Rosemont, IL 60018, USA")
                && details.contains("Onsite Grading, Onsite Authentication") && details.contains("Authentication\nGrading"));
    }
}

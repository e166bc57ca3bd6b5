/*
 * Checks the upcoming BAS shows list, reached either from the hub's Shows tile or from the splash
 * screen started with push extras. The shows helper waits for BasUpcomingShowsFragment and for its
 * list to hold an exact number of rows. row flattens one row's visible text through Screens.texts.
 * One test appends a show to the served bas_shows records and removes it again in finally, so the
 * other tests keep seeing two shows.
 */
package com.obbelia.bas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.activity.SplashScreenActivity;
import com.obbelia.feed.CardDetailTest;
import com.obbelia.ui.bas.BasUpcomingShowsFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Upcoming BAS shows: from the hub's Shows tile, and from a "BAS shows" push naming one show. */
@RunWith(RobolectricTestRunner.class)
public class BasShowsTest {

    private static ListView shows(Activity home, int rows) {
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof BasUpcomingShowsFragment, 3000);
        ListView list = home.findViewById(R.id.listViewForEvents);
        // The results of both waits are ignored; a wrong row count surfaces in the caller's
        // assertions rather than here.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows, 5000);
        return list;
    }

    private static String row(ListView list, int position) {
        // Passing null as the recycled view makes the adapter build a fresh row, so the text
        // reflects the row's current state, including whether it was expanded.
        return Screens.texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void listsUpcomingShowsSoonestFirst() throws Exception {
        Activity home = BasCertificateTest.openBas("1", "collector");
        home.findViewById(R.id.showLayout).performClick();
        ListView list = shows(home, 2);
        assertEquals("Philly Show", row(list, 0).trim());
        // Tapping ll_main expands the row. The fresh view built next already shows the address and
        // services, so the expanded state is kept outside the view itself.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_main).performClick();
        String first = row(list, 0);
        assertTrue(first, first.contains("Philly Show") && first.contains("100 Station Ave") && first.contains("Onsite Authentication")
                && first.contains("Authentication") && first.contains("Grading"));
        // The badge is the first child of the LL_Authentication container. CardDetailTest.contrast
        // must rate it against its own text color at 3 or more.
        TextView badge = (TextView) ((ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.LL_Authentication)).getChildAt(0);
        assertEquals("Authentication", badge.getText().toString());
        assertTrue(CardDetailTest.contrast(badge, badge.getCurrentTextColor()) >= 3);
        assertEquals("Chicago Sun-Times Show", row(list, 1).trim());
        assertEquals(2, list.getAdapter().getCount()); // not the Winter Expo, already over
    }

    @Test
    public void aShowWithNoServicesTextStillOpensOnTap() throws Exception {
        JsonArray shows = Screens.serve().records.get("bas_shows");
        // Takes a deep copy, so renaming it and dropping services_offered leaves show 42
        // untouched; that is the Chicago show the push test expects.
        JsonObject show = Screens.server.find("bas_shows", "show_id", "42").deepCopy();
        show.addProperty("show_id", "43");
        show.addProperty("show_name", "Dallas Show");
        show.remove("services_offered");
        shows.add(show);
        try {
            Activity home = BasCertificateTest.openBas("1", "collector");
            home.findViewById(R.id.showLayout).performClick();
            ListView list = shows(home, 3);
            assertEquals("Dallas Show", row(list, 2).trim());
            list.getAdapter().getView(2, null, list).findViewById(R.id.ll_main).performClick();
            // Even without services_offered, the tapped row must still expand its ll_child.
            assertEquals(View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.ll_child).getVisibility());
        } finally {
            // The added show is the last element, so removing index size − 1 restores the original
            // list even when an assertion above failed.
            shows.remove(shows.size() - 1);
        }
    }

    @Test
    public void showPushListsThatShowThenTheOthers() throws Exception {
        Screens.signIn("1", "collector");
        Screens.serve();
        Context app = RuntimeEnvironment.getApplication();
        // Registers every content provider the package declares under its authority before the
        // splash is built directly from an intent.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // The notification that MyFirebaseMessagingService posts for a "BAS shows" push opens the splash with these extras.
        Intent push = new Intent(app, SplashScreenActivity.class)
                .putExtra("mp_from", "8").putExtra("mp_sport_id", "42").putExtra("mp_term", "Show near you");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, push).setup().get();
        // Advances the main looper by 1500 ms so the splash's pending work runs before
        // Screens.follow(splash) yields the screen the rest of the test checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity home = Screens.follow(splash);
        // At first only show 42, the one named by mp_sport_id, is listed.
        ListView list = shows(home, 1);
        assertTrue(row(list, 0).contains("Chicago Sun-Times Show"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnOtherShows).getVisibility());

        home.findViewById(R.id.btnOtherShows).performClick();
        // After Other shows is tapped, the list holds both shows, soonest first, so Philly moves
        // to row 0 and the button is hidden.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 2 && row(list, 0).contains("Philly Show"), 3000));
        assertEquals(View.GONE, home.findViewById(R.id.btnOtherShows).getVisibility());
    }
}

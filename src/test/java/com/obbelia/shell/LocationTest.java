package com.obbelia.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;

import com.google.gson.JsonArray;
import com.obbelia.Screens;
import com.obbelia.database.LocationEntry;
import com.obbelia.service.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Location job: Home starts the location service, which reports the first fix and then only a move of 10 miles or more. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * The provider name "gps" only labels the fix; the service reads the latitude and longitude.
     */
    static Location at(double lat, double lng) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    static int sent() {
        JsonArray all = Screens.server.records.get("shell_locations");
        // No record array yet means nothing has been reported.
        return all == null ? 0 : all.size();
    }

    @Test
    public void firstFixAndLongMovesAreReported() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.signIn("2", "dealer");
        Screens.start();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());

        // create() and startCommand(0, 1) run the service's own start path with flags 0 and start
        // id 1.
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        // Counting from a baseline keeps anything reported during start-up from skewing the later
        // counts.
        int before = sent();
        service.onLocationChanged(at(32.7767, -96.7970));
        assertTrue(Screens.waitFor(() -> sent() == before + 1, 5000));
        assertEquals("32.7767", Screens.server.records.get("shell_locations").get(before).getAsJsonObject().get("location_lat").getAsString());

        // This point is about 3.5 miles from the first fix (about 3.0 miles north-south and 1.9
        // east-west), under 10, so no report is expected.
        service.onLocationChanged(at(32.8200, -96.8300));
        // A condition that never holds makes this call a pause, giving a wrongly sent report time
        // to arrive before the count is checked.
        Screens.waitFor(() -> false, 500);
        assertEquals(before + 1, sent());
        // This point is roughly 18 miles from the first fix and over 10 from the second, so it is
        // reported.
        service.onLocationChanged(at(33.0198, -96.6989));
        assertTrue(Screens.waitFor(() -> sent() == before + 2, 5000));

        // A day later a short move is reported once, and the stored fix is refreshed, not added to.
        LocationEntry stored = LocationEntry.findById(LocationEntry.class, 1);
        // Back-dating the stored fix by 25 hours, 90,000,000 ms, puts it more than a day in the
        // past; the timestamp is stored as a string of epoch milliseconds.
        stored.setTimestamp(String.valueOf(System.currentTimeMillis() - 25 * 60 * 60 * 1000L));
        stored.save();
        // This move is well under a mile from the stored fix, yet is reported because that fix is
        // old.
        service.onLocationChanged(at(33.0200, -96.7000));
        assertTrue(Screens.waitFor(() -> sent() == before + 3, 5000));
        // Right after the refresh, a move of similar size is too recent to report.
        service.onLocationChanged(at(33.0210, -96.7010));
        Screens.waitFor(() -> false, 500);
        assertEquals(before + 3, sent());
        // Still one stored fix: the old entry was updated in place.
        assertEquals(1, LocationEntry.count(LocationEntry.class));
    }
}

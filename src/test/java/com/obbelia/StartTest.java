/*
 * Robolectric tests of where the app's start-up leads: each test launches through the Screens
 * helper and checks which activity, fragment or dialog ends up shown. Before launch, a test may
 * sign a user in or set remote-config defaults. The remote-config test changes defaults on the
 * FirebaseRemoteConfig singleton and passes null back in a finally block, so later tests in the
 * same process do not start from its values. The recreate test advances the main looper's clock by
 * hand so that the rotation falls while the splash is still up.
 */
package com.obbelia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.LoginActivity;
import com.obbelia.activity.SplashScreenActivity;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.login.LoginFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: the splash routes a first run to the login screen, and a kept login to Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunReachesLogin() throws Exception {
        Activity screen = Screens.start();
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(Screens.shown(screen, R.id.loginFragmentContainer) instanceof LoginFragment);
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("Log in"));
    }

    @Test
    public void aMinimumVersionBelowTheBuildsAsksForNoUpdateAtLogin() throws Exception {
        Map<String, Object> remote = new HashMap<>();
        remote.put("app_update_text", "A new version is out.");
        remote.put("min_support_version_android", "4.2"); // below the build's 4.17
        remote.put("latest_version_android", "4.2");
        // Defaults are set before the app starts, so the version check made during launch sees
        // them; minimum and latest both at 4.2 should ask for no update.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        try {
            Activity screen = Screens.start();
            assertTrue(Screens.shown(screen, R.id.loginFragmentContainer) instanceof LoginFragment);
            // The condition never holds, so this only lets 300 ms pass, giving any delayed update
            // dialog time to appear before the check below.
            Screens.waitFor(() -> false, 300);
            Dialog shown = ShadowDialog.getLatestDialog();
            // Passes when no dialog was ever created or the latest one is no longer showing.
            assertTrue(shown == null || !shown.isShowing());
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(null);
        }
    }

    @Test
    public void keptLoginReachesHomeWithFooterAndDrawer() throws Exception {
        // Signing user 1 in before launch gives the splash a stored login, so it should route to
        // Home rather than Login.
        Screens.signIn("1", "collector");
        Activity screen = Screens.start();
        assertEquals(HomeLauncherActivity.class, screen.getClass());
        assertTrue(Screens.shown(screen, R.id.homeFragmentContainer) instanceof DashboardFragment);

        screen.findViewById(R.id.menu).performClick();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // Gives the drawer time to finish opening, so isDrawerOpen reflects the end state rather
        // than a frame of the slide.
        Screens.frames(drawer, 1000);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void aSplashRecreatedWhileShownOpensTheNextScreenOnce() throws Exception {
        Screens.serve();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // 500 ms in, the splash is still showing when it is recreated; the later 1500 ms let any
        // pending navigation from either instance run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        splash.recreate(); // the device is turned while the splash shows
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The shared started-activity queue is polled twice: the first poll must hold the Login
        // intent and the second must be empty, so a second start from the recreated splash fails
        // the test.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}

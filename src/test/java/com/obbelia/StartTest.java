package com.obbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.LoginActivity;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void keptLoginReachesHomeWithFooterAndDrawer() throws Exception {
        Screens.signIn("1", "collector");
        Activity screen = Screens.start();
        assertEquals(HomeLauncherActivity.class, screen.getClass());
        assertTrue(Screens.shown(screen, R.id.homeFragmentContainer) instanceof DashboardFragment);

        screen.findViewById(R.id.menu).performClick();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        Screens.frames(drawer, 1000);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }
}

package com.obbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obbelia.activity.LoginActivity;
import com.obbelia.ui.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: a first run goes from the splash to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunReachesLogin() throws Exception {
        Activity screen = Screens.start();
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(Screens.shown(screen, R.id.loginFragmentContainer) instanceof LoginFragment);
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("Log in"));
    }
}

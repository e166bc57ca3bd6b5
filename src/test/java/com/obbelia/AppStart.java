package com.obbelia;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obbelia.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: brings up the stand-in server, launches SplashScreenActivity under Robolectric as the
 * launcher does, lets the splash route, and prints the activity and fragment reached and the
 * texts on that screen. Run it with {@code mvn test -Dtest=AppStart}; the normal test run leaves
 * it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Screens.start();
        Fragment fragment = Screens.shown(screen,
                screen instanceof LoginActivity ? R.id.loginFragmentContainer : R.id.homeFragmentContainer);
        System.out.println("== activity: " + screen.getClass().getSimpleName());
        System.out.println("== fragment: " + (fragment == null ? "none" : fragment.getClass().getSimpleName()));
        System.out.println("== texts:\n" + Screens.texts(screen.getWindow().getDecorView()));
    }
}

package com.obbelia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbelia.activity.SplashScreenActivity;
import com.obbelia.stub.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Launches the app the way its host does, against the stand-in server, and waits for the
 * server's answers: shared by the start and the tests.
 */
public final class Screens {

    /** The stand-in server, started once a JVM (each test class runs in its own). */
    public static StandInServer server;

    private Screens() {
    }

    /**
     * Starts the stand-in server (once) and points the app's server setting at it; then, as the
     * system does when the app's process starts, creates the content providers that the manifest
     * declares (Robolectric leaves that to the test).
     */
    public static synchronized StandInServer serve() throws Exception {
        if (server == null) {
            server = new StandInServer(new File("stubs/server/data"));
            System.setProperty("obbelia.server", server.start(0));
        }
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        return server;
    }

    /**
     * Leaves in the preferences what a login with "keep me logged in" leaves after a first run,
     * with a live session for the user on the stand-in server.
     */
    public static void signIn(String userId, String userName) throws Exception {
        String token = serve().login(userId);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("LOGOUT_FORCEFULLY", true).putString("userId", userId).putString("token", token)
                .putString("userName", userName).putBoolean("keep_logged_in", true).apply();
    }

    /** Launches SplashScreenActivity as the launcher does, lets it route, and returns the screen reached. */
    public static Activity start() throws Exception {
        serve();
        // The app's requests are AsyncTasks, run one after another, whose answers come back through
        // AsyncTask's static main-thread handler; both outlive a test. A new process has none of an
        // earlier one's answers: let the earlier requests finish, then drop their pending answers.
        FutureTask<Void> earlier = new FutureTask<>(() -> { }, null);
        AsyncTask.SERIAL_EXECUTOR.execute(earlier);
        earlier.get(1, TimeUnit.MINUTES);
        Field answers = AsyncTask.class.getDeclaredField("sHandler");
        answers.setAccessible(true);
        if (answers.get(null) != null) {
            ((Handler) answers.get(null)).removeCallbacksAndMessages(null);
        }
        // ButterKnife's click debounce is static, switched back on by a posted task that a test
        // ending right after a click leaves unrun; a new process starts with it on.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return follow(splash);
    }

    /** Opens the activity that the given one started last, as the system would, and waits for it to settle. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        Activity opened;
        try {
            opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        waitFor(() -> false, 300);
        return opened;
    }

    /** Idles the main looper, with the server's answers coming in, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < deadline);
        shadowOf(getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Runs the view's animation frames (a drawer's slide) for the given time, as the display would. */
    public static void frames(View view, long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    /** The fragment shown in the given container. */
    public static Fragment shown(Activity activity, int containerId) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The texts of the visible TextViews under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

package com.obbelia.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.SplashScreenActivity;
import com.obbelia.service.MyFirebaseMessagingService;
import com.obbelia.ui.grading.GradingUpcomingShowsFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push jobs: a show push is shown, acknowledged as received, and opening it acknowledges and opens the shows. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static boolean acked(String queueId, String status) {
        // A missing shell_acks array reads as empty, so acked() returns false instead of throwing
        // before any acknowledgement.
        for (JsonElement e : Screens.server.records.getOrDefault("shell_acks", new com.google.gson.JsonArray())) {
            JsonObject ack = e.getAsJsonObject();
            // Both fields must match in one record; "received" and "opened" are separate records
            // for the same queue id.
            if (queueId.equals(ack.get("pn_queue_id").getAsString()) && status.equals(ack.get("pn_status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void gradingShowPushIsAcknowledgedAndOpensTheShows() throws Exception {
        Screens.signIn("1", "collector");
        Screens.serve();
        Map<String, String> data = new HashMap<>();
        data.put("mp_from", "7");
        data.put("title", "Card show this weekend");
        data.put("message", "Grading on site in Dallas");
        // object_id "3" is expected to reappear as the shows fragment's mp_sport_id argument.
        data.put("object_id", "3");
        data.put("pn_queue_id", "q-77");
        // The second constructor argument is null here; in the other test it carries the text the
        // notification shows.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, null));
        assertTrue(Screens.waitFor(() -> acked("q-77", "received"), 5000));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // getSavedIntent exposes the intent wrapped inside the notification's PendingIntent.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), open.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, open).setup().get();
        // Advancing the main looper's clock by 1500 ms runs whatever the splash screen scheduled
        // within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity home = Screens.follow(splash);
        assertEquals(HomeLauncherActivity.class, home.getClass());
        assertTrue(Screens.shown(home, R.id.homeFragmentContainer) instanceof GradingUpcomingShowsFragment);
        assertEquals("3", Screens.shown(home, R.id.homeFragmentContainer).getArguments().getString("mp_sport_id"));
        // The "opened" acknowledgement is polled for after navigation rather than assumed to have
        // been sent already.
        assertTrue(Screens.waitFor(() -> acked("q-77", "opened"), 5000));
    }

    @Test
    public void pushesOfNoListedTypeShowTheirTextAndEachOpensTheApp() throws Exception {
        Screens.signIn("1", "collector");
        Screens.serve();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Map<String, String> noType = new HashMap<>();
        noType.put("campaign", "spring");
        service.onMessageReceived(new RemoteMessage(noType, "New cards in your price guide"));
        Thread.sleep(1000); // a notification's id is the second it is shown in
        Map<String, String> otherType = new HashMap<>();
        otherType.put("mp_from", "1");
        service.onMessageReceived(new RemoteMessage(otherType, "Your weekly digest"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Two notifications are expected: one posted with the same id would have replaced the
        // first.
        assertEquals(2, shown.size());
        Set<String> texts = new HashSet<>();
        for (Notification n : shown) {
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // Firing the PendingIntent makes Robolectric record the activity start, which is read
            // back next.
            n.contentIntent.send();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SplashScreenActivity.class.getName(), open.getComponent().getClassName());
        }
        // Comparing sets ignores the order in which the manager lists the notifications.
        assertEquals(new HashSet<>(Arrays.asList("New cards in your price guide", "Your weekly digest")), texts);
    }
}

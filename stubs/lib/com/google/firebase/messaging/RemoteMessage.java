// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging), which no
// reachable registry serves. A push message: its data pairs and an optional notification body.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message as handed to FirebaseMessagingService.onMessageReceived.
 */
public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /**
     * @param data the message's key/value pairs (null means none)
     * @param notificationBody the notification text, or null for a data-only message
     */
    public RemoteMessage(Map<String, String> data, String notificationBody) {
        this.data = data == null ? new HashMap<String, String>() : data;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification part of a message.
     */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}

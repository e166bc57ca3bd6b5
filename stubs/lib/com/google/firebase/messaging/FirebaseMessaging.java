// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), which no
// reachable registry serves. Topic subscriptions are only logged; no push ever arrives.
package com.google.firebase.messaging;

import android.util.Log;

/**
 * Topic subscription entry point without a push service behind it.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.d("FirebaseMessaging", "subscribe " + topic);
    }
}

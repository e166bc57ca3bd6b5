// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no reachable
// registry serves. Events are only written to the log; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics entry point the screens hold; logEvent records the event name in the log only.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + (params == null ? "" : " " + params));
    }

    /**
     * Parameter names used in event bundles.
     */
    public static class Param {
        public static final String ITEM_NAME = "item_name";
    }
}

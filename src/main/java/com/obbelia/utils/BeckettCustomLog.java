package com.obbelia.utils;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's log: every caught exception and debug trace goes through here to the Android log,
 * under the caller's tag or {@link #TAG}. errorCrashlytic also reports the exception to
 * Crashlytics.
 */
public class BeckettCustomLog {

    public static final String TAG = "Obbelia";

    public static void error(Throwable e) {
        if (e != null) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message), e);
    }

    public static void debug(String tag, String message) {
        Log.d(tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void errorCrashlytic(Exception e) {
        error(e);
        try {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception ex) {
            Log.e(TAG, "Crashlytics", ex);
        }
    }
}

// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk), which no
// reachable registry serves. Profile pushes are only logged; nothing is sent anywhere.
package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.Map;

/**
 * Engagement-analytics client: one shared instance whose profile accepts pushed fields.
 */
public final class CleverTapAPI {

    private static CleverTapAPI instance;
    private static int debugLevel;

    /**
     * The user profile that pushed fields go to.
     */
    public final Profile profile = new Profile();

    private CleverTapAPI() {
    }

    /**
     * The checked exceptions are declared as the app expects; this stand-in never throws them.
     */
    public static synchronized CleverTapAPI getInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    /**
     * User profile; push logs the fields when debugging is on.
     */
    public static class Profile {
        public void push(Map<String, Object> fields) {
            if (debugLevel > 0) {
                Log.d("CleverTap", "profile push " + fields);
            }
        }
    }
}

// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no reachable
// registry serves. There is no config server: a fetch completes at once with nothing new, and
// getString answers the value set through setDefaultsAsync, or "" when none was set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value settings read by the update prompts; values exist only where set locally.
 */
public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Sets the values getString answers (a test may set them; the app sets none).
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        if (defaults != null) {
            values.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /**
     * Completes successfully with nothing fetched: there is no server.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /**
     * Nothing fetched, so nothing new is activated.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}

// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
// (firebase-config), which no reachable registry serves. Holds no settings.
package com.google.firebase.remoteconfig;

/**
 * Remote config settings; the app builds the default ones only.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    /**
     * Builds the (empty) settings.
     */
    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

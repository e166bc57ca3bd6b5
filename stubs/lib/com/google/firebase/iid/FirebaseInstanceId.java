// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no reachable registry
// serves. There is no push service here, so no token is ever produced: getToken() answers null
// (callers fall back to their own value) and getInstanceId() completes unsuccessfully.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Push registration id source without a push service behind it.
 */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * No token has been produced, as before the first registration.
     */
    public String getToken() {
        return null;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IllegalStateException("no push service in this build"));
    }
}

// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid), which no reachable
// registry serves.
package com.google.firebase.iid;

/**
 * Result of an instance id lookup: the push registration token.
 */
public interface InstanceIdResult {

    String getToken();
}

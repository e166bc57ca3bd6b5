// Stand-in for the CleverTap SDK's exception of the same name (clevertap-android-sdk), which no
// reachable registry serves: a permission the SDK needs is not granted.
package com.clevertap.android.sdk.exceptions;

/**
 * Thrown when a permission CleverTap needs is missing.
 */
public class CleverTapPermissionsNotSatisfied extends Exception {
}

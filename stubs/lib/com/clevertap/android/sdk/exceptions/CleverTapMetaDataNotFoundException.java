// Stand-in for the CleverTap SDK's exception of the same name (clevertap-android-sdk), which no
// reachable registry serves: the app's manifest lacks the CleverTap account meta-data.
package com.clevertap.android.sdk.exceptions;

/**
 * Thrown when the CleverTap account meta-data is missing.
 */
public class CleverTapMetaDataNotFoundException extends Exception {
}

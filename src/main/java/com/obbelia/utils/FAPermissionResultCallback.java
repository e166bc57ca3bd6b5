package com.obbelia.utils;

/**
 * Single-method callback reporting whether a requested permission was granted.
 */
public interface FAPermissionResultCallback {

    /**
     * Callback invoked when the permission request is complete.
     * param isPermissionGranted If <code>true</code>, the permission was granted.
     */
    void onPermissionGranted(final boolean isPermissionGranted);
}

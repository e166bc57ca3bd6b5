/*
 * Callback with one no-argument method signalling a back action from home.
 */
package com.obbelia.listner;

public interface OnHomeBackListener {
    void onHomeBackClick();
}

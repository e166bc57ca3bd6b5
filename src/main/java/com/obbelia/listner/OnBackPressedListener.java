/*
 * Back-press callback with one method receiving a caller-chosen string key.
 */
package com.obbelia.listner;

public interface OnBackPressedListener {
    void doBack(String key);
}

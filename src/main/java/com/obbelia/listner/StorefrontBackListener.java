/*
 * Callback with one no-argument method, invoked for a storefront back action.
 */
package com.obbelia.listner;

public interface StorefrontBackListener {
    void onStorefrontBackClick();
}

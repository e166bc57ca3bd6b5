/*
 * Callback with one no-argument method, invoked for a marketplace back action.
 */
package com.obbelia.listner;

public interface MarketplaceBackListener {
    void onMarketplaceBackClick();
}

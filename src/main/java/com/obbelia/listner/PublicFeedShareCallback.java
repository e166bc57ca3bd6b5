/*
 * Two no-argument callbacks reporting whether sharing a public feed succeeded or failed.
 */
package com.obbelia.listner;

public interface PublicFeedShareCallback {
        public void onResponseSuccess();
    public void onFailure();
    }

/*
 * Callback with one no-argument method for back navigation from news details.
 */
package com.obbelia.listner;

public interface NewsDetailPageListener {
    void onNewsDetailPageBackClick();
}

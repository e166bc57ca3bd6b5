/*
 * Callback reporting that scrolling reached its end, passing two integer values.
 */
package com.obbelia.listner;

public interface OnScrollLast {
    void onScrollEnd(int scrolledTo, int scrolledFigure);
}

// Stand-in for com.vlk.multimager.utils.Utils (the "Multimager" image picker), which no reachable
// registry serves.
package com.vlk.multimager.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Picker helpers.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Colours a button's text; a null button or one without text is left alone.
     */
    public static void setButtonTextColor(View button, int color) {
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(color);
        }
    }
}

package com.obbelia.ui.customview.slide_up_down;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Helpers for the touch consumers.
 */
class Internal {

    private Internal() {
    }

    /**
     * Whether the event's screen position lies within the view's visible area on screen.
     */
    static boolean isUpEventInView(View view, MotionEvent event) {
        Rect bounds = new Rect();
        if (!view.getGlobalVisibleRect(bounds)) {
            return false;
        }
        return bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }
}

package com.obbelia.ui.customview.slide_up_down;

/**
 * Told how far (in percent of the view's height) the sliding view has been dragged.
 */
interface LoggerNotifier {
    void notifyPercentChanged(float percent);
}

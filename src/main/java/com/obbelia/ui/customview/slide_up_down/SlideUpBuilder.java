package com.obbelia.ui.customview.slide_up_down;

import android.view.View;

/**
 * Settings of one sliding view: the view that slides and how far from its edge (in pixels) a
 * touch may start a drag.
 */
class SlideUpBuilder {
    final View mSliderView;
    float mTouchableArea;

    SlideUpBuilder(View sliderView, float touchableArea) {
        mSliderView = sliderView;
        mTouchableArea = touchableArea;
    }
}

/*
 * Keeps a single animator for one sliding view: each setValuesAndStart cancels the running
 * animation and animates mSliderView's translationY between the given values over 300 ms.
 */
package com.obbelia.ui.customview.slide_up_down;

import android.animation.ValueAnimator;

/**
 * Animates the sliding view's vertical translation from one value to another.
 */
class AnimationProcessor {
    private static final long DURATION_MILLIS = 300;
    private final SlideUpBuilder mBuilder;
    private ValueAnimator mAnimator;

    AnimationProcessor(SlideUpBuilder builder) {
        mBuilder = builder;
    }

    void setValuesAndStart(float from, float to) {
        // Cancelling first stops two animators from setting translationY in turn; the view keeps
        // the value where it was cancelled.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(DURATION_MILLIS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's value, in pixels, is written straight to the view.
                mBuilder.mSliderView.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}

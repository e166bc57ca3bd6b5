package com.obbelia.ui.customview.slide_up_down;

/**
 * Gesture state shared by the touch consumers: the slider settings, where the gesture and the
 * view started, the farthest point reached, and whether this gesture may drag at all.
 */
abstract class TouchConsumer {
    final SlideUpBuilder mBuilder;
    final LoggerNotifier mNotifier;
    final AnimationProcessor mAnimationProcessor;

    boolean mCanSlide = true;
    float mViewHeight;
    float mStartPositionY;
    float mViewStartPositionY;
    float mMaxSlidePosition;

    TouchConsumer(SlideUpBuilder builder, LoggerNotifier notifier, AnimationProcessor processor) {
        mBuilder = builder;
        mNotifier = notifier;
        mAnimationProcessor = processor;
    }

    /**
     * Bottom edge of the sliding view, in its parent's coordinates.
     */
    int getBottom() {
        return mBuilder.mSliderView.getBottom();
    }
}

/*
 * Moves a slider view vertically to follow raw touch events, in one of two mirrored modes: one
 * where the view is dragged into positive translation, and one where it is dragged into negative
 * translation. In each mode, ACTION_DOWN records where the gesture started, ACTION_MOVE moves the
 * view and reports a percentage to the notifier, and ACTION_UP gives the animation processor a
 * start and an end value to settle the view. Gesture state lives in inherited fields, so a
 * gesture's DOWN must be seen before its MOVE and UP events.
 */
package com.obbelia.ui.customview.slide_up_down;

import android.view.MotionEvent;

class VerticalTouchConsumer extends TouchConsumer {

    VerticalTouchConsumer(SlideUpBuilder builder, LoggerNotifier notifier, AnimationProcessor processor) {
        super(builder,notifier,processor);
    }

    /**
     * Raw screen Y drives the drag delta so the view's own translation does not shift the
     * measurement. The view-relative y only decides whether the press landed within mTouchableArea
     * of the view's top.
     */
    boolean consumeBottomToTop(MotionEvent event) {
        final float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mViewHeight = mBuilder.mSliderView.getHeight();
                mStartPositionY = event.getRawY();
                mViewStartPositionY = mBuilder.mSliderView.getTranslationY();
                mCanSlide = y <= mBuilder.mTouchableArea;
                mMaxSlidePosition = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float touchDelta = event.getRawY() - mStartPositionY;
                float newPosition = mViewStartPositionY + touchDelta;
                // For example, a translation of 250 on a view 500 tall gives a percent of 50.
                float percent = (newPosition * 100.0f) / mBuilder.mSliderView.getHeight();

                // Only positive positions are applied. Dragging above the start of the range
                // leaves the view at the last position that was applied.
                if (newPosition > 0 && mCanSlide) {
                    mNotifier.notifyPercentChanged(percent);
                    mBuilder.mSliderView.setTranslationY(newPosition);
                }
                // Tracks the lowest finger point (the largest raw Y), so that UP can tell whether
                // the finger came back up.
                if (event.getRawY() > mMaxSlidePosition) {
                    mMaxSlidePosition = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                float viewPosition = mBuilder.mSliderView.getTranslationY();
                // A view that never moved counts as a tap. This is the only path that can return
                // false, by negating Internal.isUpEventInView.
                if (viewPosition == mViewStartPositionY) {
                    return !Internal.isUpEventInView(mBuilder.mSliderView, event);
                } else {
                    boolean movingUp = mMaxSlidePosition > event.getRawY();
                    // The threshold uses integer division, so a height of 500 gives 100. A
                    // translation of 150 with the finger still at its lowest point animates to
                    // 500. A translation of 80, or any drag where the finger moved back up,
                    // animates back to 0.
                    if (mBuilder.mSliderView.getTranslationY() > (mBuilder.mSliderView.getHeight() / 5) && !movingUp) {
                        mAnimationProcessor.setValuesAndStart(viewPosition, mBuilder.mSliderView.getHeight());
                    } else {
                        mAnimationProcessor.setValuesAndStart(viewPosition, 0f);
                    }
                }
                // These resets let the next gesture start clean, even if its DOWN is missed.
                mCanSlide = true;
                mMaxSlidePosition = 0;
                break;
        }
        return true;
    }

    boolean consumeTopToBottom(MotionEvent event) {
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mViewHeight = mBuilder.mSliderView.getHeight();
                mStartPositionY = event.getRawY();
                mViewStartPositionY = mBuilder.mSliderView.getTranslationY();
                mMaxSlidePosition = mViewHeight;
                // Mirrors the other mode: sliding is allowed only when the press lands within
                // mTouchableArea above getBottom().
                mCanSlide = (getBottom() - mBuilder.mTouchableArea) <= y;
                break;
            case MotionEvent.ACTION_MOVE:
                float touchDelta = event.getRawY() - mStartPositionY;
                float newPosition = mViewStartPositionY + touchDelta;
                // Dividing by the negative height makes the percent positive for upward drags: a
                // translation of -250 on a view 500 tall gives 50.
                float percent = (newPosition * 100.0f) / -mBuilder.mSliderView.getHeight();

                if (newPosition < 0 && mCanSlide) {
                    mNotifier.notifyPercentChanged(percent);
                    mBuilder.mSliderView.setTranslationY(newPosition);
                }
                // Tracks the highest finger point (the smallest raw Y), starting from the view
                // height that was set on DOWN.
                if (event.getRawY() < mMaxSlidePosition) {
                    mMaxSlidePosition = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:

                float viewPosition = -mBuilder.mSliderView.getTranslationY();
                if (viewPosition == mViewStartPositionY) {
                    return !Internal.isUpEventInView(mBuilder.mSliderView, event);
                } else {
                    boolean movingDown = mMaxSlidePosition < event.getRawY();
                    // For a height of 500 the threshold is -100. A translation of -150, with the
                    // finger not back below its highest point, animates toward the height plus
                    // getTop(). Otherwise it animates to 0. In both cases the animation starts
                    // from the negated translation.
                    if (mBuilder.mSliderView.getTranslationY() < -(mBuilder.mSliderView.getHeight() / 5) && !movingDown) {
                        mAnimationProcessor.setValuesAndStart(viewPosition, mBuilder.mSliderView.getHeight() + mBuilder.mSliderView.getTop());
                    } else {
                        mAnimationProcessor.setValuesAndStart(viewPosition, 0f);
                    }
                }
                mCanSlide = true;
                mMaxSlidePosition = 0;
                break;
        }
        return true;
    }


}

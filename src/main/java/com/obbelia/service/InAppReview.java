/*
 * Asks the Play review API for review info and, only when that request succeeds, launches the
 * in-app review flow on the given activity; the completion of the launched flow is received but
 * not acted on.
 */
package com.obbelia.service;

import android.app.Activity;
import android.content.Context;

import com.obbelia.utils.BeckettCustomLog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class InAppReview {
    private ReviewManager reviewManager;
    public void showRateApp(Context context, Activity activity){
        try {
             // Kept in a field so the completion listener can reuse the same manager for
             // launchReviewFlow.
             reviewManager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> requestTask = reviewManager.requestReviewFlow();
            requestTask.addOnCompleteListener(task ->{
                if(task.isSuccessful()){
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(task1 -> {

                    });
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while creating the manager or registering listeners land
            // here; a failed request just skips the launch.
            BeckettCustomLog.error(e);
        }

    }
}

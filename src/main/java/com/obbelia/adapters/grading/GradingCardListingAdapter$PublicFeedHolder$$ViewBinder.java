/*
 * ButterKnife binder for PublicFeedHolder that fills its seven TextView fields from views looked
 * up by id in source, and sets them back to null on unbind.
 */
package com.obbelia.adapters.grading;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class GradingCardListingAdapter$PublicFeedHolder$$ViewBinder<T extends GradingCardListingAdapter.PublicFeedHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, reporting the quoted field description, when the id is absent
        // from the layout. castView then casts the found view to the field's TextView type.
        target.tvSerialNum = finder.castView((View) finder.findRequiredView(source, R.id.tvSerialNum, "field 'tvSerialNum'"), R.id.tvSerialNum, "field 'tvSerialNum'");
        target.tvSportName = finder.castView((View) finder.findRequiredView(source, R.id.tvSportName, "field 'tvSportName'"), R.id.tvSportName, "field 'tvSportName'");
        target.tvSetName = finder.castView((View) finder.findRequiredView(source, R.id.tvSetName, "field 'tvSetName'"), R.id.tvSetName, "field 'tvSetName'");
        target.tvFinalGrade = finder.castView((View) finder.findRequiredView(source, R.id.tvFinalGrade, "field 'tvFinalGrade'"), R.id.tvFinalGrade, "field 'tvFinalGrade'");
        target.tvPlayerName = finder.castView((View) finder.findRequiredView(source, R.id.tvPlayerName, "field 'tvPlayerName'"), R.id.tvPlayerName, "field 'tvPlayerName'");
        target.tvViewPopReport = finder.castView((View) finder.findRequiredView(source, R.id.tvViewPopReport, "field 'tvViewPopReport'"), R.id.tvViewPopReport, "field 'tvViewPopReport'");
        target.tvGradingStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvGradingStatus, "field 'tvGradingStatus'"), R.id.tvGradingStatus, "field 'tvGradingStatus'");
    }

    /**
     * Drops the view references so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind(T target)
    {
        target.tvSerialNum = null;
        target.tvSportName = null;
        target.tvSetName = null;
        target.tvFinalGrade = null;
        target.tvPlayerName = null;
        target.tvViewPopReport = null;
        target.tvGradingStatus = null;
    }
}

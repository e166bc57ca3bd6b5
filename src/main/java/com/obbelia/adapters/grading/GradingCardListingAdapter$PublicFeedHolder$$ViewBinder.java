package com.obbelia.adapters.grading;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * Binds each TextView field of PublicFeedHolder to the view with the matching id. The generic T
 * lets subclasses of the holder use the same binder.
 */
public class GradingCardListingAdapter$PublicFeedHolder$$ViewBinder<T extends GradingCardListingAdapter.PublicFeedHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the layout; the field name in the
        // message identifies which one. castView then casts the found view to the field's type.
        target.tvSerialNum = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tvSerialNum, "field 'tvSerialNum'"), R.ViewIds.tvSerialNum, "field 'tvSerialNum'");
        target.tvSportName = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tvSportName, "field 'tvSportName'"), R.ViewIds.tvSportName, "field 'tvSportName'");
        target.tvSetName = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tvSetName, "field 'tvSetName'"), R.ViewIds.tvSetName, "field 'tvSetName'");
        target.tvFinalGrade = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tvFinalGrade, "field 'tvFinalGrade'"), R.ViewIds.tvFinalGrade, "field 'tvFinalGrade'");
        target.tvPlayerName = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tvPlayerName, "field 'tvPlayerName'"), R.ViewIds.tvPlayerName, "field 'tvPlayerName'");
        target.tvViewPopReport = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tvViewPopReport, "field 'tvViewPopReport'"), R.ViewIds.tvViewPopReport, "field 'tvViewPopReport'");
        target.tvGradingStatus = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tvGradingStatus, "field 'tvGradingStatus'"), R.ViewIds.tvGradingStatus, "field 'tvGradingStatus'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the references keeps an unbound holder from holding on to its views.
        target.tvSerialNum = null;
        target.tvSportName = null;
        target.tvSetName = null;
        target.tvFinalGrade = null;
        target.tvPlayerName = null;
        target.tvViewPopReport = null;
        target.tvGradingStatus = null;
    }
}

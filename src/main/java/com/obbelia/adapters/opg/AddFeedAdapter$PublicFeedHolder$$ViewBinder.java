/*
 * Connects the sport row's views to AddFeedAdapter.PublicFeedHolder through ButterKnife: bind
 * finds each required view by id and casts it to its field, and unbind sets all four fields back
 * to null.
 */
package com.obbelia.adapters.opg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class AddFeedAdapter$PublicFeedHolder$$ViewBinder<T extends AddFeedAdapter.PublicFeedHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Field names differ from the ids here: txvSportName comes from txtVForSportName, animator
        // from animatorUserImage and imgSportLogo from imgForSportLogo. The quoted string names
        // the field in the error for a missing view.
        view = finder.findRequiredView(source, R.id.txtVForSportName, "field 'txvSportName'");
        target.txvSportName = finder.castView(view, R.id.txtVForSportName, "field 'txvSportName'");
        view = finder.findRequiredView(source, R.id.animatorUserImage, "field 'animator'");
        target.animator = finder.castView(view, R.id.animatorUserImage, "field 'animator'");
        view = finder.findRequiredView(source, R.id.imgForSportLogo, "field 'imgSportLogo'");
        target.imgSportLogo = finder.castView(view, R.id.imgForSportLogo, "field 'imgSportLogo'");
        view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    }

    @Override
    public void unbind(T target) {
        target.txvSportName = null;
        target.animator = null;
        target.imgSportLogo = null;
        target.mainLayout = null;
    }
}

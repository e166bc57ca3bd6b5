/*
 * Connects a sub-info row's two text views to NewsSubInfoItemAdapter.SubInfoHolder through
 * ButterKnife, looking each one up by id in bind and clearing both fields in unbind.
 */
package com.obbelia.adapters.news;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class NewsSubInfoItemAdapter$SubInfoHolder$$ViewBinder<T extends NewsSubInfoItemAdapter.SubInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvSubName, "field 'tvSubName'");
        target.tvSubName = finder.castView(view, R.id.tvSubName, "field 'tvSubName'");
        view = finder.findRequiredView(source, R.id.tvSubDescription, "field 'tvSubDescription'");
        target.tvSubDescription = finder.castView(view, R.id.tvSubDescription, "field 'tvSubDescription'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.tvSubName = null;
        target.tvSubDescription = null;
    }
}

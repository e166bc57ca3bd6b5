/*
 * ButterKnife binder that sets the single TV_name field of
 * Storefront_popupAdapter.PreferencesViewHolder from its row and sets it back to null on unbind;
 * findRequiredView fails when the row lacks that id.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class Storefront_popupAdapter$PreferencesViewHolder$$ViewBinder<T extends Storefront_popupAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.TV_name, "field 'TV_name'");
        target.TV_name = finder.castView(view, R.id.TV_name, "field 'TV_name'");
    }

    @Override public void unbind(T target) {
        target.TV_name = null;
    }
}

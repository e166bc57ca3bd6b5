/*
 * Attaches the three views of an MP_filter_appliedHorizontal row to its holder. bind finds
 * TV_attributesname, Tv_category and IV_delete by resource id in the source view, requires each
 * one to exist and casts it to the field's type; unbind sets the same three fields back to null.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_filter_appliedHorizontal$PreferencesViewHolder$$ViewBinder<T extends MP_filter_appliedHorizontal.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.TV_attributesname = finder.castView((View) finder.findRequiredView(source, R.id.TV_attributesname, "field 'TV_attributesname'"), R.id.TV_attributesname, "field 'TV_attributesname'");
        target.Tv_category = finder.castView((View) finder.findRequiredView(source, R.id.Tv_category, "field 'Tv_category'"), R.id.Tv_category, "field 'Tv_category'");
        target.IV_delete = finder.castView((View) finder.findRequiredView(source, R.id.IV_delete, "field 'IV_delete'"), R.id.IV_delete, "field 'IV_delete'");
    }

    @Override public void unbind(T target) {
        target.TV_attributesname = null;
        target.Tv_category = null;
        target.IV_delete = null;
    }
}

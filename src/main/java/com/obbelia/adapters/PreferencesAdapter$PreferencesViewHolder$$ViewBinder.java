/*
 * Connects a preference holder's fields to the views in preferences_layout: the title text, the
 * optional icon and the layout whose border marks selection. bind finds each view by id and casts
 * it to the field's type, failing if any id is missing, and unbind nulls all three fields.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PreferencesAdapter$PreferencesViewHolder$$ViewBinder<T extends PreferencesAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(
        source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.imageView = finder.castView((View) finder.findRequiredView(
        source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    target.mainLayout = finder.castView((View) finder.findRequiredView(
        source, R.id.mainLayout, "field 'mainLayout'"), R.id.mainLayout, "field 'mainLayout'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.imageView = null;
    target.mainLayout = null;
  }
}

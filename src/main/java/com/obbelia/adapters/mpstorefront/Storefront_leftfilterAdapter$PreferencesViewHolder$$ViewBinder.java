/*
 * Looks up the TV_key text view of a Storefront_leftfilterAdapter.PreferencesViewHolder by id,
 * failing if the layout lacks it, and clears the field on unbind.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class Storefront_leftfilterAdapter$PreferencesViewHolder$$ViewBinder<T extends Storefront_leftfilterAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.TV_key = finder.castView((View) finder.findRequiredView(source, R.id.TV_key, "field 'TV_key'"), R.id.TV_key, "field 'TV_key'");
  }

  @Override
  public void unbind(T target) {
    target.TV_key = null;
  }
}

/*
 * Finds the attribute-name text view of a sport-attribute row by resource id and casts it onto the
 * holder's field; unbind sets that field back to null so the holder no longer refers to the view.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_SportAttributes_adapter$PreferencesViewHolder$$ViewBinder<T extends MP_SportAttributes_adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_attributesname, "field 'TV_attributesname'");
    target.TV_attributesname = finder.castView(view, R.id.TV_attributesname, "field 'TV_attributesname'");
  }

  @Override
  public void unbind(T target) {
    target.TV_attributesname = null;
  }
}

/*
 * Copies the four views of a price-change row into the holder's public fields, and clears them
 * again. bind looks up each view by its id inside source, and findRequiredView fails when that id
 * is absent. castView then turns the found view into the type of the field. unbind sets every
 * field back to null.
 */
package com.obbelia.adapters.opg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PlayerPricingChangesAdapter$Holder$$ViewBinder<T extends PlayerPricingChangesAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.mainLayout = null;
  }
}

/*
 * Copies the value, label and layout views of a price row into the holder's fields. bind finds
 * each view by id, fails if one is missing, and casts it to the field's type. unbind nulls the
 * three fields.
 */
package com.obbelia.adapters.opg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PriceAdapter$PriceHolder$$ViewBinder<T extends PriceAdapter.PriceHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvValue = null;
    target.tvLabel = null;
    target.mainLayout = null;
  }
}

/*
 * Copies the date, title and layout views of a recently-added row into the holder's fields. bind
 * finds each view by id, fails if one is missing, and casts it to the field's type. unbind nulls
 * all three fields.
 */
package com.obbelia.adapters.opg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PlayerRecentlyAddedAdapter$Holder$$ViewBinder<T extends PlayerRecentlyAddedAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvTitle = null;
    target.mainLayout = null;
  }
}

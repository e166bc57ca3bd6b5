/*
 * Looks up the checkbox and its enclosing layout in a single-select filter row by id, stores them
 * in the holder's public fields, and clears those fields again on unbind.
 */
package com.obbelia.adapters.opg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class FilterChildSingleSelectAdapter$FilterAdapterHolder$$ViewBinder<T extends com.obbelia.adapters.opg.FilterChildSingleSelectAdapter.FilterAdapterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the inflated
    // row, so both ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.checkboxFilter, "field 'checkboxFilter'");
    target.checkboxFilter = finder.castView(view, R.id.checkboxFilter, "field 'checkboxFilter'");
    view = finder.findRequiredView(source, R.id.checkboxFilterLayout, "field 'checkboxFilterLayout'");
    target.checkboxFilterLayout = finder.castView(view, R.id.checkboxFilterLayout, "field 'checkboxFilterLayout'");
  }

  @Override
  public void unbind(T target) {
    target.checkboxFilter = null;
    target.checkboxFilterLayout = null;
  }
}

/*
 * Fills a filter group row holder by looking up its title text, expand icon, separator, nested
 * item list and title layout by id, and nulls those fields on unbind.
 */
package com.obbelia.adapters.opg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class NewFilterAdapter$FilterAdapterHolder$$ViewBinder<T extends com.obbelia.adapters.opg.NewFilterAdapter.FilterAdapterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails rather than returning null when the id is absent from the row layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = finder.castView(view, R.id.ivExpand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    // The separator field is a plain View, so it is assigned without a cast.
    target.separator = view;
    view = finder.findRequiredView(source, R.id.rvItems, "field 'rvItems'");
    target.rvItems = finder.castView(view, R.id.rvItems, "field 'rvItems'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivExpand = null;
    target.separator = null;
    target.rvItems = null;
    target.titleLayout = null;
  }
}

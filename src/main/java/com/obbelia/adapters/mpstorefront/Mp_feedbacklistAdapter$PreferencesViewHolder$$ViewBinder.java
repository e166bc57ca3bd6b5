/*
 * Looks up the five views of a feedback row, stores them in the public fields of
 * Mp_feedbacklistAdapter.PreferencesViewHolder, and nulls them on unbind. It runs through
 * ButterKnife.bind in that holder's constructor.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class Mp_feedbacklistAdapter$PreferencesViewHolder$$ViewBinder<T extends Mp_feedbacklistAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field text when an id is missing, and castView fails
   * when the view is not the field's type, so the layout must contain all five ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_comment, "field 'TV_comment'");
    target.TV_comment = finder.castView(view, R.id.TV_comment, "field 'TV_comment'");
    view = finder.findRequiredView(source, R.id.TV_name, "field 'TV_name'");
    target.TV_name = finder.castView(view, R.id.TV_name, "field 'TV_name'");
    view = finder.findRequiredView(source, R.id.TV_date, "field 'TV_date'");
    target.TV_date = finder.castView(view, R.id.TV_date, "field 'TV_date'");
    view = finder.findRequiredView(source, R.id.TV_orderid, "field 'TV_orderid'");
    target.TV_orderid = finder.castView(view, R.id.TV_orderid, "field 'TV_orderid'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
  }

  @Override
  public void unbind(T target) {
    target.TV_comment = null;
    target.TV_name = null;
    target.TV_date = null;
    target.TV_orderid = null;
    target.ratingbar = null;
  }
}

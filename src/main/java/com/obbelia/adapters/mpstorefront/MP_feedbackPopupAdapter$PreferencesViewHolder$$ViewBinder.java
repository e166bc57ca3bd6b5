/*
 * Fills the five view fields of a MP_feedbackPopupAdapter row when PreferencesViewHolder calls
 * ButterKnife.bind, and nulls them again on unbind.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_feedbackPopupAdapter$PreferencesViewHolder$$ViewBinder<T extends MP_feedbackPopupAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the field description, when an id is missing, and castView
   * converts the view to the field's type. So ratingbar must be a RatingBar in the row layout.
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

  /**
   * Clears exactly the fields bind set, so the two methods must change together.
   */
  @Override
  public void unbind(T target) {
    target.TV_comment = null;
    target.TV_name = null;
    target.TV_date = null;
    target.TV_orderid = null;
    target.ratingbar = null;
  }
}

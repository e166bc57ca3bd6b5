/*
 * Looks up the required tvSport view in a row and stores it on the holder's field; unbind sets
 * that field back to null so the holder stops referring to the view.
 */
package com.obbelia.adapters.org;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class OrgSportsAdapter$SportsViewHolder$$ViewBinder<T extends OrgSportsAdapter.SportsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSport, "field 'tvSport'");
    target.tvSport = finder.castView(view, R.id.tvSport, "field 'tvSport'");
  }

  @Override public void unbind(T target) {
    target.tvSport = null;
  }
}

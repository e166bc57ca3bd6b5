/*
 * Looks up the required tvSport view in a sports row, stores it in SportsViewHolder.tvSport and
 * clears it on unbind; a layout without that id makes binding throw.
 */
package com.obbelia.adapters.opg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class SportListAdapter$SportsViewHolder$$ViewBinder<T extends SportListAdapter.SportsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSport, "field 'tvSport'");
    target.tvSport = (TextView) finder.castView(view, R.id.tvSport, "field 'tvSport'");
  }

  @Override public void unbind(T target) {
    target.tvSport = null;
  }
}

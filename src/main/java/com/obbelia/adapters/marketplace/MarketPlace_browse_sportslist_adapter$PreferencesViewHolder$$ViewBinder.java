/*
 * Wires the four view fields of the sports-list view holder to their views by id through
 * ButterKnife's finder, and sets them back to null on unbind. Each lookup is required, and the
 * quoted field description names the field in the error raised when its view is missing from the
 * row layout.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MarketPlace_browse_sportslist_adapter$PreferencesViewHolder$$ViewBinder<T extends MarketPlace_browse_sportslist_adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup before it is cast into the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.TV_noofcards, "field 'TV_noofcards'");
    target.TV_noofcards = finder.castView(view, R.id.TV_noofcards, "field 'TV_noofcards'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.TV_noofcards = null;
    target.imageView = null;
    target.mainLayout = null;
  }
}

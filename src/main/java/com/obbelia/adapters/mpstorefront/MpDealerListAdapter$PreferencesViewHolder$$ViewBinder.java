/*
 * Wires each view field of a dealer-row holder to the view with the matching id under the source
 * view, and clears those fields again on unbind. bind looks up each of the eight ids with
 * findRequiredView and then casts the view to the field's type with castView. A row layout lacking
 * any of these ids therefore fails at bind time rather than leaving a null field. unbind nulls the
 * same eight fields, so the holder no longer keeps references to the row's views.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MpDealerListAdapter$PreferencesViewHolder$$ViewBinder<T extends MpDealerListAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'");
    target.TV_title = finder.castView(view, R.id.TV_title, "field 'TV_title'");
    view = finder.findRequiredView(source, R.id.TV_uniquecard, "field 'TV_uniquecard'");
    target.TV_uniquecard = finder.castView(view, R.id.TV_uniquecard, "field 'TV_uniquecard'");
    view = finder.findRequiredView(source, R.id.Tv_dealeryear, "field 'Tv_dealeryear'");
    target.Tv_dealeryear = finder.castView(view, R.id.Tv_dealeryear, "field 'Tv_dealeryear'");
    view = finder.findRequiredView(source, R.id.Tv_totalordersfilled, "field 'Tv_totalordersfilled'");
    target.Tv_totalordersfilled = finder.castView(view, R.id.Tv_totalordersfilled, "field 'Tv_totalordersfilled'");
    view = finder.findRequiredView(source, R.id.Tv_totalitemsfilled, "field 'Tv_totalitemsfilled'");
    target.Tv_totalitemsfilled = finder.castView(view, R.id.Tv_totalitemsfilled, "field 'Tv_totalitemsfilled'");
    view = finder.findRequiredView(source, R.id.TV_starrating, "field 'TV_starrating'");
    target.TV_starrating = finder.castView(view, R.id.TV_starrating, "field 'TV_starrating'");
    view = finder.findRequiredView(source, R.id.RL_starrating, "field 'RL_starrating'");
    target.RL_starrating = finder.castView(view, R.id.RL_starrating, "field 'RL_starrating'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  /**
   * This must clear exactly the fields that bind sets; a field added to bind but not here stays
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.TV_title = null;
    target.TV_uniquecard = null;
    target.Tv_dealeryear = null;
    target.Tv_totalordersfilled = null;
    target.Tv_totalitemsfilled = null;
    target.TV_starrating = null;
    target.RL_starrating = null;
    target.mainLayout = null;
  }
}

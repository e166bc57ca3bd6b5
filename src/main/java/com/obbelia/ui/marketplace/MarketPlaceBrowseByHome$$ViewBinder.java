/*
 * Looks up four required views by id in the inflated layout of MarketPlaceBrowseByHome, casts each
 * one and assigns it to the matching package-visible field. unbind sets the same fields back to
 * null. findRequiredView takes a field description that ButterKnife uses in its error when an id
 * is missing, so every id named here must exist in the layout.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MarketPlaceBrowseByHome$$ViewBinder<T extends MarketPlaceBrowseByHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RV_sportslist, "field 'RV_sportslist'");
    target.RV_sportslist = finder.castView(view, R.id.RV_sportslist, "field 'RV_sportslist'");
    view = finder.findRequiredView(source, R.id.mp_browseby, "field 'mp_browseby'");
    target.mp_browseby = finder.castView(view, R.id.mp_browseby, "field 'mp_browseby'");
    view = finder.findRequiredView(source, R.id.RL_nointernet, "field 'RL_nointernet'");
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
  }

  /**
   * Drops the view references so the fragment stops holding views that have been released.
   */
  @Override public void unbind(T target) {
    target.RV_sportslist = null;
    target.mp_browseby = null;
    target.RL_nointernet = null;
    target.TV_tryagain = null;
  }
}

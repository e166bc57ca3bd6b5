/*
 * Connects the search fragment's layout to its fields and click handling. bind looks up each
 * required view in the source by resource id and casts it into the matching field on the target,
 * then routes taps on the filter icon and the sort button through a debouncing listener to
 * target.onClick. unbind sets the same nine fields back to null so the target no longer holds the
 * views.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MarketPlaceSearchFragment$$ViewBinder<T extends MarketPlaceSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and castView throws when the view
    // has the wrong type; the quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.mp_sort_bottom, "field 'mp_sort_bottom'");
    target.mp_sort_bottom = finder.castView(view, R.id.mp_sort_bottom, "field 'mp_sort_bottom'");
    view = finder.findRequiredView(source, R.id.TV_searchMP, "field 'TV_searchMP'");
    target.TV_searchMP = finder.castView(view, R.id.TV_searchMP, "field 'TV_searchMP'");
    view = finder.findRequiredView(source, R.id.RV_searchlist, "field 'RV_searchlist'");
    target.RV_searchlist = finder.castView(view, R.id.RV_searchlist, "field 'RV_searchlist'");
    view = finder.findRequiredView(source, R.id.RL_record, "field 'RL_record'");
    target.RL_record = finder.castView(view, R.id.RL_record, "field 'RL_record'");
    view = finder.findRequiredView(source, R.id.radiogrp, "field 'radiogrp'");
    target.radiogrp = finder.castView(view, R.id.radiogrp, "field 'radiogrp'");
    view = finder.findRequiredView(source, R.id.RB_des_lw_hg, "field 'RB_des_lw_hg'");
    target.RB_des_lw_hg = finder.castView(view, R.id.RB_des_lw_hg, "field 'RB_des_lw_hg'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.RL_nointernet, "field 'RL_nointernet'");
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    view = finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
    // The debouncing listener drops a tap that comes before the reset posted by the previous
    // debounced tap has run. Only then does it forward to onClick, which applies its own
    // two-second repeat check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BT_sort, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine bound fields are cleared here, while the two click listeners stay attached to
    // their views.
    target.mp_sort_bottom = null;
    target.TV_searchMP = null;
    target.RV_searchlist = null;
    target.RL_record = null;
    target.radiogrp = null;
    target.RB_des_lw_hg = null;
    target.noDataAvailable = null;
    target.RL_nointernet = null;
    target.TV_tryagain = null;
  }
}

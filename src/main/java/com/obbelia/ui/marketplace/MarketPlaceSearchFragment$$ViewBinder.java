package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R.ViewIds;

public class MarketPlaceSearchFragment$$ViewBinder<T extends MarketPlaceSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so every field below is
    // non-null after bind.
    view = finder.findRequiredView(source, ViewIds.mp_sort_bottom, "field 'mp_sort_bottom'");
    target.mp_sort_bottom = finder.castView(view, ViewIds.mp_sort_bottom, "field 'mp_sort_bottom'");
    view = finder.findRequiredView(source, ViewIds.TV_searchMP, "field 'TV_searchMP'");
    target.TV_searchMP = finder.castView(view, ViewIds.TV_searchMP, "field 'TV_searchMP'");
    view = finder.findRequiredView(source, ViewIds.RV_searchlist, "field 'RV_searchlist'");
    target.RV_searchlist = finder.castView(view, ViewIds.RV_searchlist, "field 'RV_searchlist'");
    view = finder.findRequiredView(source, ViewIds.RL_record, "field 'RL_record'");
    target.RL_record = finder.castView(view, ViewIds.RL_record, "field 'RL_record'");
    view = finder.findRequiredView(source, ViewIds.radiogrp, "field 'radiogrp'");
    target.radiogrp = finder.castView(view, ViewIds.radiogrp, "field 'radiogrp'");
    view = finder.findRequiredView(source, ViewIds.RB_des_lw_hg, "field 'RB_des_lw_hg'");
    target.RB_des_lw_hg = finder.castView(view, ViewIds.RB_des_lw_hg, "field 'RB_des_lw_hg'");
    view = finder.findRequiredView(source, ViewIds.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, ViewIds.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, ViewIds.RL_nointernet, "field 'RL_nointernet'");
    target.RL_nointernet = finder.castView(view, ViewIds.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, ViewIds.TV_tryagain, "field 'TV_tryagain'");
    target.TV_tryagain = finder.castView(view, ViewIds.TV_tryagain, "field 'TV_tryagain'");
    view = finder.findRequiredView(source, ViewIds.ivFilter, "method 'onClick'");
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable post runs
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, ViewIds.BT_sort, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The manually found static views are not bound here, so unbind leaves them set.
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

/*
 * Binds the MPDealerList layout to the fragment: each view is looked up in the source by its
 * layout id, cast, and stored in the matching fragment field. Three views (retry, search button
 * and find-dealer) send their clicks to the fragment's onClick through ButterKnife's
 * DebouncingOnClickListener, which drops a click that comes too soon after another. bind must run
 * before the fragment touches any of these fields, and unbind sets them back to null.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MPDealerList$$ViewBinder<T extends com.obbelia.ui.mpStorefront.MPDealerList> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup is given a text naming the field or method it serves, which is used to
   * describe the failure if that id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RV_dealerlist, "field 'RV_dealerlist'");
    target.RV_dealerlist = finder.castView(view, R.id.RV_dealerlist, "field 'RV_dealerlist'");
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain' and method 'onClick'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mp_browseby, "field 'mp_browseby'");
    target.mp_browseby = finder.castView(view, R.id.mp_browseby, "field 'mp_browseby'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.TV_allbeckettdealer, "field 'TV_allbeckettdealer'");
    target.TV_allbeckettdealer = finder.castView(view, R.id.TV_allbeckettdealer, "field 'TV_allbeckettdealer'");
    // RL_nointernet is the only optional lookup, so its field may be left null when the layout has
    // no view with that id.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    view = finder.findRequiredView(source, R.id.BT_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_finddealer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.RV_dealerlist = null;
    target.TV_tryagain = null;
    target.mp_browseby = null;
    target.noDataAvailable = null;
    target.TV_allbeckettdealer = null;
    target.RL_nointernet = null;
  }
}

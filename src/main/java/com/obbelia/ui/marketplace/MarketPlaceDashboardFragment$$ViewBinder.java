/*
 * Binds the marketplace dashboard fragment's views by resource id into its fields, and sends taps
 * on four of those views to the fragment's single onClick(View) handler. bind must run on the
 * inflated dashboard layout before the fragment reads any of these fields. unbind clears the
 * fields that bind assigned. Every lookup is required except the no-internet panel, which is
 * looked up as optional.
 */
package com.obbelia.ui.marketplace;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

public class MarketPlaceDashboardFragment$$ViewBinder<T extends MarketPlaceDashboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted description, when the id is missing from the
    // inflated layout. A layout change that drops any of these ids therefore fails at bind time
    // rather than on first use.
    view = finder.findRequiredView(source, R.id.RV_horizontal_image, "field 'RV_horizontal_image'");
    target.RV_horizontal_image = finder.castView(view, R.id.RV_horizontal_image, "field 'RV_horizontal_image'");
    view = finder.findRequiredView(source, R.id.RV_sportslist, "field 'RV_sportslist'");
    target.RV_sportslist = finder.castView(view, R.id.RV_sportslist, "field 'RV_sportslist'");
    view = finder.findRequiredView(source, R.id.TV_browseby, "field 'TV_browseby'");
    target.TV_browseby = finder.castView(view, R.id.TV_browseby, "field 'TV_browseby'");
    view = finder.findRequiredView(source, R.id.mp_browseby, "field 'mp_browseby'");
    target.mp_browseby = finder.castView(view, R.id.mp_browseby, "field 'mp_browseby'");
    // The description names both the field and onClick because a missing view breaks both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.TV_tryagain, "field 'TV_tryagain' and method 'onClick'");
    target.TV_tryagain = finder.castView(view, R.id.TV_tryagain, "field 'TV_tryagain'");
    // All four listeners forward to the same target.onClick, which tells the views apart by id.
    // The debouncing wrapper filters rapid repeat taps before the fragment's own isRepeatClick
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Tv_findDealer, "field 'Tv_findDealer' and method 'onClick'");
    target.Tv_findDealer = finder.castView(view, R.id.Tv_findDealer, "field 'Tv_findDealer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is an optional lookup: when the id is absent it yields null instead of throwing, so
    // RL_nointernet can end up without a view.
    view = finder.findOptionalView(source, R.id.RL_nointernet, null);
    target.RL_nointernet = finder.castView(view, R.id.RL_nointernet, "field 'RL_nointernet'");
    // BT_search and TV_checkDealer are bound only for clicks and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.BT_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_checkDealer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the seven fields that bind assigned; the click listeners stay on the views
    // themselves.
    target.RV_horizontal_image = null;
    target.RV_sportslist = null;
    target.TV_browseby = null;
    target.mp_browseby = null;
    target.TV_tryagain = null;
    target.Tv_findDealer = null;
    target.RL_nointernet = null;
  }
}

/*
 * Wires MP_filterExpand_Fragment's views from a layout source. bind looks up each id through the
 * ButterKnife Finder, casts the view into the matching target field, and attaches click listeners
 * that all forward to the target's single onClick(View). unbind later drops the stored field
 * references. bind must run before any of those fields are read, and the fields are null again
 * once unbind has run.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MP_filterExpand_Fragment$$ViewBinder<T extends com.obbelia.ui.marketplace.MP_filterExpand_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error message; castView uses the same text if the view's type does not match
    // the field.
    view = finder.findRequiredView(source, R.id.mp_sort_bottom, "field 'mp_sort_bottom'");
    target.mp_sort_bottom = finder.castView(view, R.id.mp_sort_bottom, "field 'mp_sort_bottom'");
    view = finder.findRequiredView(source, R.id.radiogrp, "field 'radiogrp'");
    target.radiogrp = finder.castView(view, R.id.radiogrp, "field 'radiogrp'");
    view = finder.findRequiredView(source, R.id.LV_availablefilter, "field 'LV_availablefilter'");
    target.LV_availablefilter = finder.castView(view, R.id.LV_availablefilter, "field 'LV_availablefilter'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.TV_apply, "field 'TV_apply' and method 'onClick'");
    target.TV_apply = finder.castView(view, R.id.TV_apply, "field 'TV_apply'");
    // Each DebouncingOnClickListener hands the click to doClick. So all three text buttons and the
    // two icon views share one handler on the target, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_clear, "field 'TV_clear' and method 'onClick'");
    target.TV_clear = finder.castView(view, R.id.TV_clear, "field 'TV_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_clearAll, "field 'TV_clearAll' and method 'onClick'");
    target.TV_clearAll = finder.castView(view, R.id.TV_clearAll, "field 'TV_clearAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.Rv_appliedfilter, "field 'Rv_appliedfilter'");
    target.Rv_appliedfilter = finder.castView(view, R.id.Rv_appliedfilter, "field 'Rv_appliedfilter'");
    view = finder.findRequiredView(source, R.id.TV_searchMP, "field 'TV_searchMP'");
    target.TV_searchMP = finder.castView(view, R.id.TV_searchMP, "field 'TV_searchMP'");
    // BT_sort and ivFilter are wired only for clicks and are never stored on the target, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.BT_sort, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine stored fields are nulled here; the listeners attached in bind stay on the
    // views.
    target.mp_sort_bottom = null;
    target.radiogrp = null;
    target.LV_availablefilter = null;
    target.tvTitle = null;
    target.TV_apply = null;
    target.TV_clear = null;
    target.TV_clearAll = null;
    target.Rv_appliedfilter = null;
    target.TV_searchMP = null;
  }
}

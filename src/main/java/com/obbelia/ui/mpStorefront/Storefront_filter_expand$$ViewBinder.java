/*
 * Wires the filter screen's layout to the fragment. bind looks up each of twelve views by id and
 * casts it into the matching field. For the five buttons TV_apply, TV_reset, TV_sort, TV_filter
 * and TV_clearAll, it also installs a click listener that forwards to the fragment's single
 * onClick, which tells them apart by view id. unbind nulls the same twelve fields so the fragment
 * drops its view references. bind must run before any of these fields is read.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class Storefront_filter_expand$$ViewBinder<T extends Storefront_filter_expand> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing one of these ids makes the bind fail
   * instead of leaving a null field; the description string names the field and method for that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_apply, "field 'TV_apply' and method 'onClick'");
    target.TV_apply = finder.castView(view, R.id.TV_apply, "field 'TV_apply'");
    // The debouncing listener hands the click to doClick, which passes the clicked view on, so all
    // five buttons share one handler that switches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_reset, "field 'TV_reset' and method 'onClick'");
    target.TV_reset = finder.castView(view, R.id.TV_reset, "field 'TV_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_sort, "field 'TV_sort' and method 'onClick'");
    target.TV_sort = finder.castView(view, R.id.TV_sort, "field 'TV_sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_filter, "field 'TV_filter' and method 'onClick'");
    target.TV_filter = finder.castView(view, R.id.TV_filter, "field 'TV_filter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views LL_sort through radiogrp, and Rv_appliedfilter, are bound as fields only; any
    // listener they need is attached by the fragment itself.
    view = finder.findRequiredView(source, R.id.LL_sort, "field 'LL_sort'");
    target.LL_sort = finder.castView(view, R.id.LL_sort, "field 'LL_sort'");
    view = finder.findRequiredView(source, R.id.LL_filter, "field 'LL_filter'");
    target.LL_filter = finder.castView(view, R.id.LL_filter, "field 'LL_filter'");
    view = finder.findRequiredView(source, R.id.LL_save, "field 'LL_save'");
    target.LL_save = finder.castView(view, R.id.LL_save, "field 'LL_save'");
    view = finder.findRequiredView(source, R.id.RR_leftlist, "field 'RR_leftlist'");
    target.RR_leftlist = finder.castView(view, R.id.RR_leftlist, "field 'RR_leftlist'");
    view = finder.findRequiredView(source, R.id.RR_rightlist, "field 'RR_rightlist'");
    target.RR_rightlist = finder.castView(view, R.id.RR_rightlist, "field 'RR_rightlist'");
    view = finder.findRequiredView(source, R.id.radiogrp, "field 'radiogrp'");
    target.radiogrp = finder.castView(view, R.id.radiogrp, "field 'radiogrp'");
    view = finder.findRequiredView(source, R.id.TV_clearAll, "field 'TV_clearAll' and method 'onClick'");
    target.TV_clearAll = finder.castView(view, R.id.TV_clearAll, "field 'TV_clearAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Rv_appliedfilter, "field 'Rv_appliedfilter'");
    target.Rv_appliedfilter = finder.castView(view, R.id.Rv_appliedfilter, "field 'Rv_appliedfilter'");
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay on the views, which the
   * fragment no longer references.
   */
  @Override public void unbind(T target) {
    target.TV_apply = null;
    target.TV_reset = null;
    target.TV_sort = null;
    target.TV_filter = null;
    target.LL_sort = null;
    target.LL_filter = null;
    target.LL_save = null;
    target.RR_leftlist = null;
    target.RR_rightlist = null;
    target.radiogrp = null;
    target.TV_clearAll = null;
    target.Rv_appliedfilter = null;
  }
}

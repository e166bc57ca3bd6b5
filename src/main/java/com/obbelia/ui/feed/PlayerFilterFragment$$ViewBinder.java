/*
 * Binds the filter fragment's layout views to its fields and sends clicks from six views to the
 * fragment's single onClick(View) handler. bind fills six fields and attaches six debounced click
 * listeners, and unbind clears the same six fields. Every lookup is a required one, so bind fails
 * if any listed id is missing from the inflated layout.
 */
package com.obbelia.ui.feed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class PlayerFilterFragment$$ViewBinder<T extends PlayerFilterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup. The description string passed with each id only
   * appears in the error raised when that view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rvFilter, "field 'rvFilter'");
    target.rvFilter = finder.castView(view, R.id.rvFilter, "field 'rvFilter'");
    // A single lookup serves both the btnQRScanner field and its click listener, so the field and
    // the clickable view are the same object.
    view = finder.findRequiredView(source, R.id.btnQRScanner, "field 'btnQRScanner' and method 'onClick'");
    target.btnQRScanner = finder.castView(view, R.id.btnQRScanner, "field 'btnQRScanner'");
    // The debouncing wrapper drops rapid repeated clicks, so a double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSearchOpg, "field 'tvSearchOpg'");
    target.tvSearchOpg = finder.castView(view, R.id.tvSearchOpg, "field 'tvSearchOpg'");
    view = finder.findRequiredView(source, R.id.etMinPrice, "field 'etMinPrice'");
    target.etMinPrice = finder.castView(view, R.id.etMinPrice, "field 'etMinPrice'");
    view = finder.findRequiredView(source, R.id.etMaxPrice, "field 'etMaxPrice'");
    target.etMaxPrice = finder.castView(view, R.id.etMaxPrice, "field 'etMaxPrice'");
    // From here on, each view is looked up only to attach a listener and no field keeps it, so
    // onClick must tell these views apart by v.getId().
    view = finder.findRequiredView(source, R.id.btnApply, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ivFilter, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btnMike, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the six fields are cleared here. The click listeners set in bind stay on their views and
   * still hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvFilter = null;
    target.btnQRScanner = null;
    target.tvSearchOpg = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
  }
}

/*
 * Connects BasOrderListFragment_fromThankyou to its inflated layout. bind looks up each required
 * view by id, casts it into the matching field on the target, and attaches a debounced click
 * listener to both tab buttons and the back row. Each listener forwards to target.onClick. unbind
 * sets the five view fields back to null.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

@SuppressWarnings("unchecked")
public class BasOrderListFragment_fromThankyou$$ViewBinder<T extends com.obbelia.ui.bas.BasOrderListFragment_fromThankyou> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted text names the
    // field for that failure message.
    view = finder.findRequiredView(source, R.id.listViewForOrdelrList, "field 'listVForOrderList'");
    target.listVForOrderList = finder.castView(view, R.id.listViewForOrdelrList, "field 'listVForOrderList'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.listViewForSignature_review_order, "field 'listViewForSignature_review_order'");
    target.listViewForSignature_review_order = finder.castView(view, R.id.listViewForSignature_review_order, "field 'listViewForSignature_review_order'");
    view = finder.findRequiredView(source, R.id.BT_bas_orders, "field 'BT_bas_orders' and method 'onClick'");
    target.BT_bas_orders = finder.castView(view, R.id.BT_bas_orders, "field 'BT_bas_orders'");
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick. The
    // fragment also applies its own 1000 ms check inside onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.BT_signature_review_orders, "field 'BT_signature_review_orders' and method 'onClick'");
    target.BT_signature_review_orders = finder.castView(view, R.id.BT_signature_review_orders, "field 'BT_signature_review_orders'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The back row gets only a click binding and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind are not touched.
   */
  @Override public void unbind(T target) {
    target.listVForOrderList = null;
    target.noDataAvailable = null;
    target.listViewForSignature_review_order = null;
    target.BT_bas_orders = null;
    target.BT_signature_review_orders = null;
  }
}

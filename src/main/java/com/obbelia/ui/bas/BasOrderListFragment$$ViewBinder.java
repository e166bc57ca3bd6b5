/*
 * Connects BasOrderListFragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching fragment field. It also routes clicks on the two tab buttons and the
 * back row to the fragment's single onClick(View). unbind clears the same view fields so the
 * fragment drops its references to them.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BasOrderListFragment$$ViewBinder<T extends BasOrderListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, carrying its description string, when the id is absent from
   * the layout, so binding stops at the first missing view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listViewForOrdelrList, "field 'listVForOrderList'");
    target.listVForOrderList = finder.castView(view, R.id.listViewForOrdelrList, "field 'listVForOrderList'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    view = finder.findRequiredView(source, R.id.listViewForSignature_review_order, "field 'listViewForSignature_review_order'");
    target.listViewForSignature_review_order = finder.castView(view, R.id.listViewForSignature_review_order, "field 'listViewForSignature_review_order'");
    view = finder.findRequiredView(source, R.id.BT_bas_orders, "field 'BT_bas_orders' and method 'onClick'");
    target.BT_bas_orders = finder.castView(view, R.id.BT_bas_orders, "field 'BT_bas_orders'");
    // DebouncingOnClickListener drops a click that arrives too soon after another, before the
    // fragment's own one-second check in onClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.BT_signature_review_orders, "field 'BT_signature_review_orders' and method 'onClick'");
    target.BT_signature_review_orders = finder.castView(view, R.id.BT_signature_review_orders, "field 'BT_signature_review_orders'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The back row is bound for its click only; no fragment field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.listVForOrderList = null;
    target.noDataAvailable = null;
    target.listViewForSignature_review_order = null;
    target.BT_bas_orders = null;
    target.BT_signature_review_orders = null;
  }
}

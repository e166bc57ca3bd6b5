/*
 * Attaches the thank-you screen's four text views to the fragment's fields. It routes both the
 * back control and the view-orders button to the fragment's onClick, each through a debouncing
 * listener. Every lookup is required, so bind throws if the layout lacks any of these ids. unbind
 * clears only the four fields and leaves the click listeners on the views.
 */
package com.obbelia.ui.marketplace;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MarketPlaceThankYouFragment$$ViewBinder<T extends MarketPlaceThankYouFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_orderno, "field 'TV_orderno'");
    target.TV_orderno = finder.castView(view, R.id.TV_orderno, "field 'TV_orderno'");
    view = finder.findRequiredView(source, R.id.TV_orderdate, "field 'TV_orderdate'");
    target.TV_orderdate = finder.castView(view, R.id.TV_orderdate, "field 'TV_orderdate'");
    view = finder.findRequiredView(source, R.id.TV_paymentmethod, "field 'TV_paymentmethod'");
    target.TV_paymentmethod = finder.castView(view, R.id.TV_paymentmethod, "field 'TV_paymentmethod'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    // The back control and the button get no fields, only listeners; onClick tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.BT_viewmarketplaceorders, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.TV_orderno = null;
    target.TV_orderdate = null;
    target.TV_paymentmethod = null;
    target.tvOrderStatus = null;
  }
}

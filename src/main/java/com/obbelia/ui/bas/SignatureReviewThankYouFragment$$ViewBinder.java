/*
 * Wires the thank-you fragment's views to its fields and click handler, and releases them again.
 * bind looks up each id in the source view and casts it into the matching field on the target. It
 * attaches debounced click listeners to the view-orders button and the back area, and both call
 * the same target.onClick, which tells them apart by view id. unbind clears every field that bind
 * filled.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class SignatureReviewThankYouFragment$$ViewBinder<T extends SignatureReviewThankYouFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the description string when an id is missing from
   * the layout, so every id here must exist in the inflated layout. castView then casts the view
   * to the field's declared type: TextView, Button or LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TV_orderno, "field 'TV_orderno'");
    target.TV_orderno = finder.castView(view, R.id.TV_orderno, "field 'TV_orderno'");
    view = finder.findRequiredView(source, R.id.TV_orderdate, "field 'TV_orderdate'");
    target.TV_orderdate = finder.castView(view, R.id.TV_orderdate, "field 'TV_orderdate'");
    view = finder.findRequiredView(source, R.id.TV_estimateddelivery, "field 'TV_estimateddelivery'");
    target.TV_estimateddelivery = finder.castView(view, R.id.TV_estimateddelivery, "field 'TV_estimateddelivery'");
    view = finder.findRequiredView(source, R.id.TV_total2, "field 'TV_total2'");
    target.TV_total2 = finder.castView(view, R.id.TV_total2, "field 'TV_total2'");
    view = finder.findRequiredView(source, R.id.TV_total, "field 'TV_total'");
    target.TV_total = finder.castView(view, R.id.TV_total, "field 'TV_total'");
    view = finder.findRequiredView(source, R.id.TV_paymentmethod, "field 'TV_paymentmethod'");
    target.TV_paymentmethod = finder.castView(view, R.id.TV_paymentmethod, "field 'TV_paymentmethod'");
    view = finder.findRequiredView(source, R.id.TV_no_items, "field 'TV_no_items'");
    target.TV_no_items = finder.castView(view, R.id.TV_no_items, "field 'TV_no_items'");
    view = finder.findRequiredView(source, R.id.TV_sub_total, "field 'TV_sub_total'");
    target.TV_sub_total = finder.castView(view, R.id.TV_sub_total, "field 'TV_sub_total'");
    view = finder.findRequiredView(source, R.id.BT_viewsignatureorders, "field 'BT_viewsignatureorders' and method 'onClick'");
    target.BT_viewsignatureorders = finder.castView(view, R.id.BT_viewsignatureorders, "field 'BT_viewsignatureorders'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // so a double tap gives one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'");
    target.TV_discount = finder.castView(view, R.id.TV_discount, "field 'TV_discount'");
    view = finder.findRequiredView(source, R.id.TV_promocode, "field 'TV_promocode'");
    target.TV_promocode = finder.castView(view, R.id.TV_promocode, "field 'TV_promocode'");
    view = finder.findRequiredView(source, R.id.LL_discount, "field 'LL_discount'");
    target.LL_discount = finder.castView(view, R.id.LL_discount, "field 'LL_discount'");
    view = finder.findRequiredView(source, R.id.LL_promocode, "field 'LL_promocode'");
    target.LL_promocode = finder.castView(view, R.id.LL_promocode, "field 'LL_promocode'");
    // The back area gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls the same thirteen fields that bind filled; the click listeners set in bind are left on
   * the views.
   */
  @Override public void unbind(T target) {
    target.TV_orderno = null;
    target.TV_orderdate = null;
    target.TV_estimateddelivery = null;
    target.TV_total2 = null;
    target.TV_total = null;
    target.TV_paymentmethod = null;
    target.TV_no_items = null;
    target.TV_sub_total = null;
    target.BT_viewsignatureorders = null;
    target.TV_discount = null;
    target.TV_promocode = null;
    target.LL_discount = null;
    target.LL_promocode = null;
  }
}

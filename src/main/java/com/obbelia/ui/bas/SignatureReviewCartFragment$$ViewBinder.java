/*
 * Binds a SignatureReviewCartFragment to its inflated layout through ButterKnife. bind() looks up
 * six views by resource id and writes them into the fragment's fields, then routes clicks on four
 * other views to the fragment's single onClick handler. unbind() clears those six fields again.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class SignatureReviewCartFragment$$ViewBinder<T extends SignatureReviewCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched as required, so a layout that lacks one of these ids makes binding fail
   * instead of leaving the field null. castView then assigns it to the field's declared type, such
   * as ListView or TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_cart, "field 'recycler_cart'");
    target.recycler_cart = finder.castView(view, R.id.recycler_cart, "field 'recycler_cart'");
    view = finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pullToRefresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.txtVSubTotal, "field 'txtVSubTotal'");
    target.txtVSubTotal = finder.castView(view, R.id.txtVSubTotal, "field 'txtVSubTotal'");
    view = finder.findRequiredView(source, R.id.txtVTotalAmount, "field 'txtVTotalAmount'");
    target.txtVTotalAmount = finder.castView(view, R.id.txtVTotalAmount, "field 'txtVTotalAmount'");
    view = finder.findRequiredView(source, R.id.txtItemCount, "field 'txtItemCount'");
    target.txtItemCount = finder.castView(view, R.id.txtItemCount, "field 'txtItemCount'");
    view = finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    target.txtBadgeCount = finder.castView(view, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    // The four click targets are not kept in fields. Each gets its own listener that passes the
    // clicked view to target.onClick, which switches on the view id to choose the screen to open.
    view = finder.findRequiredView(source, R.id.ll_back_cart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtProceedCheckout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddMore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the six field references are nulled here; the click listeners set in bind stay attached
   * to their views.
   */
  @Override public void unbind(T target) {
    target.recycler_cart = null;
    target.pullToRefresh = null;
    target.txtVSubTotal = null;
    target.txtVTotalAmount = null;
    target.txtItemCount = null;
    target.txtBadgeCount = null;
  }
}

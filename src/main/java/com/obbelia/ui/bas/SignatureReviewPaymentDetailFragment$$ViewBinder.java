/*
 * Binds the payment detail layout's list, badge, add-card text, apply text and coupon field to the
 * fragment. Clicks on the add-card text and on the back control go to the fragment's onClick
 * through debouncing listeners. tvApply and etCouponCode get fields but no listener here. unbind
 * clears the five fields but leaves both listeners attached.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class SignatureReviewPaymentDetailFragment$$ViewBinder<T extends SignatureReviewPaymentDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recPaymentDetail, "field 'recPaymentDetail'");
    target.recPaymentDetail = finder.castView(view, R.id.recPaymentDetail, "field 'recPaymentDetail'");
    view = finder.findRequiredView(source, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    target.txtBadgeCount = finder.castView(view, R.id.txtBadgeCount, "field 'txtBadgeCount'");
    // One lookup serves both the field and the click listener, so a missing view fails with a
    // message naming both.
    view = finder.findRequiredView(source, R.id.tvAddNewCard, "field 'tvAddNewCard' and method 'onClick'");
    target.tvAddNewCard = finder.castView(view, R.id.tvAddNewCard, "field 'tvAddNewCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvApply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tvApply, "field 'tvApply'");
    view = finder.findRequiredView(source, R.id.etCouponCode, "field 'etCouponCode'");
    target.etCouponCode = finder.castView(view, R.id.etCouponCode, "field 'etCouponCode'");
    // The back view is looked up only for its listener and has no field.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recPaymentDetail = null;
    target.txtBadgeCount = null;
    target.tvAddNewCard = null;
    target.tvApply = null;
    target.etCouponCode = null;
  }
}

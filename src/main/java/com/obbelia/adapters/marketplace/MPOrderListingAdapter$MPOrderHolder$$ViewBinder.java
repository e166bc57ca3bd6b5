/*
 * Binds the twelve text fields of a MPOrderListingAdapter.MPOrderHolder to views of its row layout
 * by id, and clears them on unbind. The holder's constructor triggers bind through
 * ButterKnife.bind and reads tvOfferId right after. That field therefore has to be assigned by the
 * time bind returns.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

// Generated code from Butter Knife. Do not modify!
public class MPOrderListingAdapter$MPOrderHolder$$ViewBinder<T extends MPOrderListingAdapter.MPOrderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a row layout lacking any of these ids fails with an
   * exception instead of leaving a field null. castView then fails if the view found is not a
   * TextView, and the quoted string names the field in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtOrderId, "field 'txtOrderId'");
    target.txtOrderId = finder.castView(view, R.id.txtOrderId, "field 'txtOrderId'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtOrderDate, "field 'txtOrderDate'");
    target.txtOrderDate = finder.castView(view, R.id.txtOrderDate, "field 'txtOrderDate'");
    view = finder.findRequiredView(source, R.id.txtItemTotal, "field 'txtItemTotal'");
    target.txtItemTotal = finder.castView(view, R.id.txtItemTotal, "field 'txtItemTotal'");
    view = finder.findRequiredView(source, R.id.txtshipping, "field 'txtshipping'");
    target.txtshipping = finder.castView(view, R.id.txtshipping, "field 'txtshipping'");
    view = finder.findRequiredView(source, R.id.txtTax, "field 'txtTax'");
    target.txtTax = finder.castView(view, R.id.txtTax, "field 'txtTax'");
    view = finder.findRequiredView(source, R.id.txtDiscount, "field 'txtDiscount'");
    target.txtDiscount = finder.castView(view, R.id.txtDiscount, "field 'txtDiscount'");
    view = finder.findRequiredView(source, R.id.txtPromoCode, "field 'txtPromoCode'");
    target.txtPromoCode = finder.castView(view, R.id.txtPromoCode, "field 'txtPromoCode'");
    view = finder.findRequiredView(source, R.id.txtOfferAmount, "field 'txtOfferAmount'");
    target.txtOfferAmount = finder.castView(view, R.id.txtOfferAmount, "field 'txtOfferAmount'");
    view = finder.findRequiredView(source, R.id.txtOrderTotal, "field 'txtOrderTotal'");
    target.txtOrderTotal = finder.castView(view, R.id.txtOrderTotal, "field 'txtOrderTotal'");
    view = finder.findRequiredView(source, R.id.tvOfferId, "field 'tvOfferId'");
    target.tvOfferId = finder.castView(view, R.id.tvOfferId, "field 'tvOfferId'");
    view = finder.findRequiredView(source, R.id.txtViewOrder, "field 'txtViewOrder'");
    target.txtViewOrder = finder.castView(view, R.id.txtViewOrder, "field 'txtViewOrder'");
  }

  /**
   * Nulls each field bound above, in the same order, so the holder drops its references to the
   * row's views. The defaults the holder saved from tvOfferId are left as they are.
   */
  @Override public void unbind(T target) {
    target.txtOrderId = null;
    target.txtName = null;
    target.txtOrderDate = null;
    target.txtItemTotal = null;
    target.txtshipping = null;
    target.txtTax = null;
    target.txtDiscount = null;
    target.txtPromoCode = null;
    target.txtOfferAmount = null;
    target.txtOrderTotal = null;
    target.tvOfferId = null;
    target.txtViewOrder = null;
  }
}

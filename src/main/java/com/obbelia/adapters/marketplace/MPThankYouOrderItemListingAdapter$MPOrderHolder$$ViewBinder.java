package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.obbelia.R.ViewIds;

public class MPThankYouOrderItemListingAdapter$MPOrderHolder$$ViewBinder<T extends MPThankYouOrderItemListingAdapter.MPOrderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the layout lacks the id. The quoted field name is used only in
   * that error message. Each view is then cast to the declared field type, so a field type that
   * does not match the layout fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.txtCardName, "field 'txtCardName'");
    target.txtCardName = finder.castView(view, ViewIds.txtCardName, "field 'txtCardName'");
    view = finder.findRequiredView(source, ViewIds.txtType, "field 'txtType'");
    target.txtType = finder.castView(view, ViewIds.txtType, "field 'txtType'");
    view = finder.findRequiredView(source, ViewIds.txtCondition, "field 'txtCondition'");
    target.txtCondition = finder.castView(view, ViewIds.txtCondition, "field 'txtCondition'");
    view = finder.findRequiredView(source, ViewIds.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, ViewIds.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, ViewIds.tvSport, "field 'tvSport'");
    target.tvSport = finder.castView(view, ViewIds.tvSport, "field 'tvSport'");
    view = finder.findRequiredView(source, ViewIds.txtPriceAmount, "field 'txtPriceAmount'");
    target.txtPriceAmount = finder.castView(view, ViewIds.txtPriceAmount, "field 'txtPriceAmount'");
    view = finder.findRequiredView(source, ViewIds.txtDiscountedAmount, "field 'txtDiscountedAmount'");
    target.txtDiscountedAmount = finder.castView(view, ViewIds.txtDiscountedAmount, "field 'txtDiscountedAmount'");
    view = finder.findRequiredView(source, ViewIds.txtTotal, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, ViewIds.txtTotal, "field 'txtTotal'");
    view = finder.findRequiredView(source, ViewIds.txtCardDes, "field 'txtCardDes'");
    target.txtCardDes = finder.castView(view, ViewIds.txtCardDes, "field 'txtCardDes'");
    view = finder.findRequiredView(source, ViewIds.txtSaleAmount, "field 'txtSaleAmount'");
    target.txtSaleAmount = finder.castView(view, ViewIds.txtSaleAmount, "field 'txtSaleAmount'");
    view = finder.findRequiredView(source, ViewIds.txtExpectedFulFillDate, "field 'txtExpectedFulFillDate'");
    target.txtExpectedFulFillDate = finder.castView(view, ViewIds.txtExpectedFulFillDate, "field 'txtExpectedFulFillDate'");
    view = finder.findRequiredView(source, ViewIds.tvDiscount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, ViewIds.tvDiscount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, ViewIds.txtDiscountedMessage, "field 'txtDiscountedMessage'");
    target.txtDiscountedMessage = finder.castView(view, ViewIds.txtDiscountedMessage, "field 'txtDiscountedMessage'");
    view = finder.findRequiredView(source, ViewIds.txtQuantityRefunded, "field 'txtQuantityRefunded'");
    target.txtQuantityRefunded = finder.castView(view, ViewIds.txtQuantityRefunded, "field 'txtQuantityRefunded'");
    view = finder.findRequiredView(source, ViewIds.IV_onsale, "field 'IV_onsale'");
    target.IV_onsale = finder.castView(view, ViewIds.IV_onsale, "field 'IV_onsale'");
  }

  /**
   * unbind clears every field so the holder stops referencing the views. Any field access after
   * unbind finds null.
   */
  @Override public void unbind(T target) {
    target.txtCardName = null;
    target.txtType = null;
    target.txtCondition = null;
    target.txtQuantity = null;
    target.tvSport = null;
    target.txtPriceAmount = null;
    target.txtDiscountedAmount = null;
    target.txtTotal = null;
    target.txtCardDes = null;
    target.txtSaleAmount = null;
    target.txtExpectedFulFillDate = null;
    target.tvDiscount = null;
    target.txtDiscountedMessage = null;
    target.txtQuantityRefunded = null;
    target.IV_onsale = null;
  }
}

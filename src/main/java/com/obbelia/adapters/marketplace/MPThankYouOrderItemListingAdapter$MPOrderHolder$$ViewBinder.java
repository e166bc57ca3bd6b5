/*
 * Connects each view field of the order row holder to its widget in the row layout, and later
 * releases those references. bind looks up fifteen views by id through the finder, casts each one
 * to the field's declared type and stores it on the holder. unbind sets the same fifteen fields
 * back to null. The holder's constructor starts this through ButterKnife.bind, so bind has run
 * before any field is read.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * The type parameter lets the same binder serve any subclass of the holder, since it only touches
 * fields declared on the holder.
 */
public class MPThankYouOrderItemListingAdapter$MPOrderHolder$$ViewBinder<T extends MPThankYouOrderItemListingAdapter.MPOrderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed in by the holder. Each pair of lines finds a view by id and then
   * casts it; the description string is what the finder reports if the id is missing or the type
   * does not match. Adding a field to the holder needs a matching pair here and a null line in
   * unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCardName, "field 'txtCardName'");
    target.txtCardName = finder.castView(view, R.id.txtCardName, "field 'txtCardName'");
    view = finder.findRequiredView(source, R.id.txtType, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.txtType, "field 'txtType'");
    view = finder.findRequiredView(source, R.id.txtCondition, "field 'txtCondition'");
    target.txtCondition = finder.castView(view, R.id.txtCondition, "field 'txtCondition'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.tvSport, "field 'tvSport'");
    target.tvSport = finder.castView(view, R.id.tvSport, "field 'tvSport'");
    view = finder.findRequiredView(source, R.id.txtPriceAmount, "field 'txtPriceAmount'");
    target.txtPriceAmount = finder.castView(view, R.id.txtPriceAmount, "field 'txtPriceAmount'");
    view = finder.findRequiredView(source, R.id.txtDiscountedAmount, "field 'txtDiscountedAmount'");
    target.txtDiscountedAmount = finder.castView(view, R.id.txtDiscountedAmount, "field 'txtDiscountedAmount'");
    view = finder.findRequiredView(source, R.id.txtTotal, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txtTotal, "field 'txtTotal'");
    view = finder.findRequiredView(source, R.id.txtCardDes, "field 'txtCardDes'");
    target.txtCardDes = finder.castView(view, R.id.txtCardDes, "field 'txtCardDes'");
    view = finder.findRequiredView(source, R.id.txtSaleAmount, "field 'txtSaleAmount'");
    target.txtSaleAmount = finder.castView(view, R.id.txtSaleAmount, "field 'txtSaleAmount'");
    view = finder.findRequiredView(source, R.id.txtExpectedFulFillDate, "field 'txtExpectedFulFillDate'");
    target.txtExpectedFulFillDate = finder.castView(view, R.id.txtExpectedFulFillDate, "field 'txtExpectedFulFillDate'");
    view = finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.txtDiscountedMessage, "field 'txtDiscountedMessage'");
    target.txtDiscountedMessage = finder.castView(view, R.id.txtDiscountedMessage, "field 'txtDiscountedMessage'");
    view = finder.findRequiredView(source, R.id.txtQuantityRefunded, "field 'txtQuantityRefunded'");
    target.txtQuantityRefunded = finder.castView(view, R.id.txtQuantityRefunded, "field 'txtQuantityRefunded'");
    view = finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'");
    target.IV_onsale = finder.castView(view, R.id.IV_onsale, "field 'IV_onsale'");
  }

  /**
   * Reverses bind by dropping every view reference, so reading any of these fields afterwards
   * yields null.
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

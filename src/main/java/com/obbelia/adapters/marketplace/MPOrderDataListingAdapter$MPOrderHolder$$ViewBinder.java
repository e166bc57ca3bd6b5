/*
 * Binds the ten view fields of a MPOrderDataListingAdapter.MPOrderHolder to child views of its row
 * layout by id, and clears them again on unbind. ButterKnife.bind(this, parent) in the holder's
 * constructor reaches bind here. The holder then reads these fields on every onBindViewHolder
 * call, so bind has to finish before any of them is used.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;

// Generated code from Butter Knife. Do not modify!
public class MPOrderDataListingAdapter$MPOrderHolder$$ViewBinder<T extends MPOrderDataListingAdapter.MPOrderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set by a lookup and then a cast. findRequiredView fails with an exception when
   * the id is absent from source, and castView fails when the view found is not the field's type.
   * The quoted string names the field in that error. The order of the pairs does not matter, since
   * each pair touches only its own field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvOrderItems, "field 'rvOrderItems'");
    target.rvOrderItems = finder.castView(view, R.id.rvOrderItems, "field 'rvOrderItems'");
    view = finder.findRequiredView(source, R.id.txtGrandSubTotalValue, "field 'txtGrandSubTotalValue'");
    target.txtGrandSubTotalValue = finder.castView(view, R.id.txtGrandSubTotalValue, "field 'txtGrandSubTotalValue'");
    view = finder.findRequiredView(source, R.id.txtGrandShippingValue, "field 'txtGrandShippingValue'");
    target.txtGrandShippingValue = finder.castView(view, R.id.txtGrandShippingValue, "field 'txtGrandShippingValue'");
    view = finder.findRequiredView(source, R.id.txtGrandTaxValue, "field 'txtGrandTaxValue'");
    target.txtGrandTaxValue = finder.castView(view, R.id.txtGrandTaxValue, "field 'txtGrandTaxValue'");
    view = finder.findRequiredView(source, R.id.txtGrandTotalValue, "field 'txtGrandTotalValue'");
    target.txtGrandTotalValue = finder.castView(view, R.id.txtGrandTotalValue, "field 'txtGrandTotalValue'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.layCheckout, "field 'layCheckout'");
    target.layCheckout = finder.castView(view, R.id.layCheckout, "field 'layCheckout'");
    view = finder.findRequiredView(source, R.id.layMainGrandTotal, "field 'layMainGrandTotal'");
    target.layMainGrandTotal = finder.castView(view, R.id.layMainGrandTotal, "field 'layMainGrandTotal'");
    view = finder.findRequiredView(source, R.id.txtGrandDiscountValue, "field 'txtGrandDiscountValue'");
    target.txtGrandDiscountValue = finder.castView(view, R.id.txtGrandDiscountValue, "field 'txtGrandDiscountValue'");
    view = finder.findRequiredView(source, R.id.rlGrandDiscount, "field 'rlGrandDiscount'");
    target.rlGrandDiscount = finder.castView(view, R.id.rlGrandDiscount, "field 'rlGrandDiscount'");
  }

  /**
   * Sets every field bound above back to null, so a holder kept after unbinding no longer
   * references its row's views.
   */
  @Override public void unbind(T target) {
    target.rvOrderItems = null;
    target.txtGrandSubTotalValue = null;
    target.txtGrandShippingValue = null;
    target.txtGrandTaxValue = null;
    target.txtGrandTotalValue = null;
    target.tvOrderStatus = null;
    target.layCheckout = null;
    target.layMainGrandTotal = null;
    target.txtGrandDiscountValue = null;
    target.rlGrandDiscount = null;
  }
}

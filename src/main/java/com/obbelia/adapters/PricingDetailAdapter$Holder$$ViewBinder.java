/*
 * Connects a pricing detail row's three text views to the Holder's fields by view id. Each lookup
 * is required and cast to the field's type, so a row layout lacking one of these ids fails the
 * bind with a message naming that field.
 */
package com.obbelia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class PricingDetailAdapter$Holder$$ViewBinder<T extends PricingDetailAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvCategory = finder.castView((View) finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'");
    target.tvSigner = finder.castView((View) finder.findRequiredView(source, R.id.tvSigner, "field 'tvSigner'"), R.id.tvSigner, "field 'tvSigner'");
    target.tvFees = finder.castView((View) finder.findRequiredView(source, R.id.tvFees, "field 'tvFees'"), R.id.tvFees, "field 'tvFees'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views once unbound.
   */
  @Override public void unbind(T target) {
    target.tvCategory = null;
    target.tvSigner = null;
    target.tvFees = null;
  }
}

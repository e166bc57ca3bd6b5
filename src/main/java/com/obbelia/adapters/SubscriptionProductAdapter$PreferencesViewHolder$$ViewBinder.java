/*
 * Binds the duration, price and buy-now text views of a product row to PreferencesViewHolder by
 * view id, and nulls them in unbind. Each view is required and cast to the field's type, so a
 * missing or mismatched view fails the bind with an error naming the field.
 */
package com.obbelia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class SubscriptionProductAdapter$PreferencesViewHolder$$ViewBinder<T extends SubscriptionProductAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvDuration = finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvBuyNow = finder.castView((View) finder.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow'"), R.id.tvBuyNow, "field 'tvBuyNow'");
  }

  @Override public void unbind(T target) {
    target.tvDuration = null;
    target.tvPrice = null;
    target.tvBuyNow = null;
  }
}

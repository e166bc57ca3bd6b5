/*
 * Finds the feature name and description text views by view id and assigns them to SubInfoHolder,
 * casting each to TextView, while unbind nulls both. A layout missing either id fails the bind
 * with an error naming the field.
 */
package com.obbelia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class SubscriptionInfoItemAdapter$SubInfoHolder$$ViewBinder<T extends SubscriptionInfoItemAdapter.SubInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvSubName = finder.castView((View) finder.findRequiredView(source, R.id.tvSubName, "field 'tvSubName'"), R.id.tvSubName, "field 'tvSubName'");
    target.tvSubDescription = finder.castView((View) finder.findRequiredView(source, R.id.tvSubDescription, "field 'tvSubDescription'"), R.id.tvSubDescription, "field 'tvSubDescription'");
  }

  @Override public void unbind(T target) {
    target.tvSubName = null;
    target.tvSubDescription = null;
  }
}

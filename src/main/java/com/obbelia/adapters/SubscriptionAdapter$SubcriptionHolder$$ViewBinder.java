/*
 * Looks up a subscription row's four text views and its icon image by view id and assigns them to
 * the SubcriptionHolder's fields, while unbind sets all five back to null. Every lookup is
 * required, so a layout missing one of these ids fails the bind with a message naming that field,
 * and castView fails when a view is not of the field's declared type.
 */
package com.obbelia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class SubscriptionAdapter$SubcriptionHolder$$ViewBinder<T extends SubscriptionAdapter.SubcriptionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.txtVSubsName = finder.castView((View) finder.findRequiredView(source, R.id.txtVSubsName, "field 'txtVSubsName'"), R.id.txtVSubsName, "field 'txtVSubsName'");
    target.txtVSubsTerm = finder.castView((View) finder.findRequiredView(source, R.id.txtVSubsTerm, "field 'txtVSubsTerm'"), R.id.txtVSubsTerm, "field 'txtVSubsTerm'");
    target.txtVSubsEnds = finder.castView((View) finder.findRequiredView(source, R.id.txtVSubsEnds, "field 'txtVSubsEnds'"), R.id.txtVSubsEnds, "field 'txtVSubsEnds'");
    target.txtVSubsAutoRenew = finder.castView((View) finder.findRequiredView(source, R.id.txtVSubsAutoRenew, "field 'txtVSubsAutoRenew'"), R.id.txtVSubsAutoRenew, "field 'txtVSubsAutoRenew'");
    target.icon_account = finder.castView((View) finder.findRequiredView(source, R.id.icon_account, "field 'icon_account'"), R.id.icon_account, "field 'icon_account'");
  }

  /**
   * Clearing the fields lets the holder drop its view references once unbound.
   */
  @Override public void unbind(T target) {
    target.txtVSubsName = null;
    target.txtVSubsTerm = null;
    target.txtVSubsEnds = null;
    target.txtVSubsAutoRenew = null;
    target.icon_account = null;
  }
}

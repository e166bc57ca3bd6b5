/*
 * Looks up the dealer-name and discounted-price text views of a right-panel row by resource id,
 * casts them onto the holder's public fields, and on unbind sets both back to null so the holder
 * drops its references to the row views.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_RightPanelItem_Adapter$PreferencesViewHolder$$ViewBinder<T extends MP_RightPanelItem_Adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error ButterKnife raises when the id is missing
    // from the row layout.
    view = finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    target.TV_dealerrname = finder.castView(view, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    view = finder.findRequiredView(source, R.id.TV_discount_price, "field 'TV_discount_price'");
    target.TV_discount_price = finder.castView(view, R.id.TV_discount_price, "field 'TV_discount_price'");
  }

  @Override
  public void unbind(T target) {
    target.TV_dealerrname = null;
    target.TV_discount_price = null;
  }
}

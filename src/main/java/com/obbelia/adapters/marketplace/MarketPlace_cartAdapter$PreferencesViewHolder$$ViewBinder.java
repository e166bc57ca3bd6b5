/*
 * Fills the eight view fields of the cart adapter's row holder from an inflated row, and clears
 * them again. bind looks up each view by resource id with findRequiredView and then casts it to
 * the field's type with castView. The quoted field name appears in the error raised when a view is
 * missing or has the wrong type. unbind nulls exactly the same eight fields, so both methods must
 * change together.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MarketPlace_cartAdapter$PreferencesViewHolder$$ViewBinder<T extends MarketPlace_cartAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view the holder passes to ButterKnife.bind; lookups run in the order
   * written, and the first missing id throws and stops binding there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RV_cartitems, "field 'RV_cartitems'");
    target.RV_cartitems = finder.castView(view, R.id.RV_cartitems, "field 'RV_cartitems'");
    view = finder.findRequiredView(source, R.id.RV_presaleitems, "field 'RV_presaleitems'");
    target.RV_presaleitems = finder.castView(view, R.id.RV_presaleitems, "field 'RV_presaleitems'");
    view = finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    target.TV_dealerrname = finder.castView(view, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    view = finder.findRequiredView(source, R.id.IV_dealer_delete, "field 'IV_dealer_delete'");
    target.IV_dealer_delete = finder.castView(view, R.id.IV_dealer_delete, "field 'IV_dealer_delete'");
    view = finder.findRequiredView(source, R.id.Tv_shipping, "field 'Tv_shipping'");
    target.Tv_shipping = finder.castView(view, R.id.Tv_shipping, "field 'Tv_shipping'");
    view = finder.findRequiredView(source, R.id.Tv_shippinglbl, "field 'Tv_shippinglbl'");
    target.Tv_shippinglbl = finder.castView(view, R.id.Tv_shippinglbl, "field 'Tv_shippinglbl'");
    view = finder.findRequiredView(source, R.id.Rl_bottom, "field 'Rl_bottom'");
    target.Rl_bottom = finder.castView(view, R.id.Rl_bottom, "field 'Rl_bottom'");
    view = finder.findRequiredView(source, R.id.Rl_topheader, "field 'Rl_topheader'");
    target.Rl_topheader = finder.castView(view, R.id.Rl_topheader, "field 'Rl_topheader'");
  }

  /**
   * Drops every view reference, so after this call the holder's view fields must not be used.
   */
  @Override public void unbind(T target) {
    target.RV_cartitems = null;
    target.RV_presaleitems = null;
    target.TV_dealerrname = null;
    target.IV_dealer_delete = null;
    target.Tv_shipping = null;
    target.Tv_shippinglbl = null;
    target.Rl_bottom = null;
    target.Rl_topheader = null;
  }
}

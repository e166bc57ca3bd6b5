/*
 * Connects an MP_ReviewCartItem_Adapter.PreferencesViewHolder to a cart item row. bind looks up
 * twelve required views by id, eleven text views and the on-sale layout, and stores each in the
 * holder field of the same name. unbind nulls all twelve fields again.
 */
package com.obbelia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_ReviewCartItem_Adapter$PreferencesViewHolder$$ViewBinder<T extends MP_ReviewCartItem_Adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup raises an error naming the field when the id is missing from the row.
    // Every view here must therefore exist in the layout, even one the adapter later hides.
    view = finder.findRequiredView(source, R.id.TV_type, "field 'TV_type'");
    // castView converts the found view to the field's declared type, TextView here, so the layout
    // element must be compatible with that type.
    target.TV_type = finder.castView(view, R.id.TV_type, "field 'TV_type'");
    view = finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'");
    target.TV_condition = finder.castView(view, R.id.TV_condition, "field 'TV_condition'");
    view = finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'");
    target.TV_quantity = finder.castView(view, R.id.TV_quantity, "field 'TV_quantity'");
    view = finder.findRequiredView(source, R.id.TV_sport, "field 'TV_sport'");
    target.TV_sport = finder.castView(view, R.id.TV_sport, "field 'TV_sport'");
    view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
    target.TV_price = finder.castView(view, R.id.TV_price, "field 'TV_price'");
    view = finder.findRequiredView(source, R.id.TV_total, "field 'TV_total'");
    target.TV_total = finder.castView(view, R.id.TV_total, "field 'TV_total'");
    view = finder.findRequiredView(source, R.id.TV_itemtitle, "field 'TV_itemtitle'");
    target.TV_itemtitle = finder.castView(view, R.id.TV_itemtitle, "field 'TV_itemtitle'");
    view = finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'");
    target.TV_discount = finder.castView(view, R.id.TV_discount, "field 'TV_discount'");
    view = finder.findRequiredView(source, R.id.TV_strikeprice, "field 'TV_strikeprice'");
    target.TV_strikeprice = finder.castView(view, R.id.TV_strikeprice, "field 'TV_strikeprice'");
    view = finder.findRequiredView(source, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
    target.TV_strikeTotalprice = finder.castView(view, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
    // RL_onsale is the only field typed as a RelativeLayout, so the layout element with this id
    // has to be one.
    view = finder.findRequiredView(source, R.id.RL_onsale, "field 'RL_onsale'");
    target.RL_onsale = finder.castView(view, R.id.RL_onsale, "field 'RL_onsale'");
    view = finder.findRequiredView(source, R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'");
    target.TV_onsaleEnds = finder.castView(view, R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'");
  }

  /**
   * Nulling the fields lets the holder release the row's views.
   */
  @Override public void unbind(T target) {
    target.TV_type = null;
    target.TV_condition = null;
    target.TV_quantity = null;
    target.TV_sport = null;
    target.TV_price = null;
    target.TV_total = null;
    target.TV_itemtitle = null;
    target.TV_discount = null;
    target.TV_strikeprice = null;
    target.TV_strikeTotalprice = null;
    target.RL_onsale = null;
    target.TV_onsaleEnds = null;
  }
}

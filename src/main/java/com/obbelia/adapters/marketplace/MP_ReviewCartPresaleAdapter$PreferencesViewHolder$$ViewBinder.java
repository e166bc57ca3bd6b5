/*
 * Connects the presale review row's layout to its view holder. bind looks up each widget by
 * resource id in the given source through the Finder, and stores it in the matching holder field,
 * cast to that field's declared type. unbind clears those same fields. The holder's constructor
 * reaches bind through ButterKnife.bind, so every field is filled before the adapter's
 * onBindViewHolder reads it. Both methods name the same eighteen fields, so a field added to the
 * holder has to be added to both.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * Generic over the holder type, so the same binder serves the holder or any subclass. T must
 * extend PreferencesViewHolder because bind writes that class's fields directly.
 */
public class MP_ReviewCartPresaleAdapter$PreferencesViewHolder$$ViewBinder<T extends MP_ReviewCartPresaleAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds the view and then
    // casts it to the field's type: TextView, or Spinner for the shipping method.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in the message. A layout that lacks any of these ids therefore fails at bind time
    // rather than later through a null field.
    view = finder.findRequiredView(source, R.id.TV_type, "field 'TV_type'");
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
    view = finder.findRequiredView(source, R.id.TV_expectedfullfillment, "field 'TV_expectedfullfillment'");
    target.TV_expectedfullfillment = finder.castView(view, R.id.TV_expectedfullfillment, "field 'TV_expectedfullfillment'");
    view = finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'");
    target.TV_discount = finder.castView(view, R.id.TV_discount, "field 'TV_discount'");
    view = finder.findRequiredView(source, R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'");
    target.spinner_shippingmethod = finder.castView(view, R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'");
    view = finder.findRequiredView(source, R.id.Tv_subtotal, "field 'Tv_subtotal'");
    target.Tv_subtotal = finder.castView(view, R.id.Tv_subtotal, "field 'Tv_subtotal'");
    view = finder.findRequiredView(source, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
    target.Tv_shippingnxt = finder.castView(view, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
    view = finder.findRequiredView(source, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
    target.Tv_finaltotal = finder.castView(view, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
    view = finder.findRequiredView(source, R.id.Tv_tax, "field 'Tv_tax'");
    target.Tv_tax = finder.castView(view, R.id.Tv_tax, "field 'Tv_tax'");
    view = finder.findRequiredView(source, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
    target.Tv_shipping_message = finder.castView(view, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
    view = finder.findRequiredView(source, R.id.Tv_shipping, "field 'Tv_shipping'");
    target.Tv_shipping = finder.castView(view, R.id.Tv_shipping, "field 'Tv_shipping'");
    view = finder.findRequiredView(source, R.id.TV_strikeprice, "field 'TV_strikeprice'");
    target.TV_strikeprice = finder.castView(view, R.id.TV_strikeprice, "field 'TV_strikeprice'");
    view = finder.findRequiredView(source, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
    target.TV_strikeTotalprice = finder.castView(view, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
  }

  /**
   * Nulls every reference set in bind, so the holder stops keeping the views. After this the
   * fields must not be read until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.TV_type = null;
    target.TV_condition = null;
    target.TV_quantity = null;
    target.TV_sport = null;
    target.TV_price = null;
    target.TV_total = null;
    target.TV_itemtitle = null;
    target.TV_expectedfullfillment = null;
    target.TV_discount = null;
    target.spinner_shippingmethod = null;
    target.Tv_subtotal = null;
    target.Tv_shippingnxt = null;
    target.Tv_finaltotal = null;
    target.Tv_tax = null;
    target.Tv_shipping_message = null;
    target.Tv_shipping = null;
    target.TV_strikeprice = null;
    target.TV_strikeTotalprice = null;
  }
}

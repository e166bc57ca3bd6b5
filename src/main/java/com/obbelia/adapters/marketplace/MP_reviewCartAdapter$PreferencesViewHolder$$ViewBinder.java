/*
 * Finds each view of one cart-review row by its resource id and stores it in the matching field of
 * the row holder, then clears those fields again on unbind. bind takes the row's root view as
 * source and handles one field at a time: the finder looks up the required view, then casts it to
 * the field's widget type. unbind sets the same fields back to null, so the holder stops pointing
 * at the row's views.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * Typed on T, which extends PreferencesViewHolder, so one binder can fill the holder or any
 * subclass of it. The holder's fields are package-private, which lets this class assign them
 * directly from the same package.
 */
public class MP_reviewCartAdapter$PreferencesViewHolder$$ViewBinder<T extends MP_reviewCartAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view that the holder constructor passes through
   * ButterKnife.bind(this, v). Each quoted "field '...'" text is the description the finder uses
   * if the id is missing from the layout or the cast fails. Because every lookup is required, a
   * layout without one of these ids stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and its cast reuse the local view, so a value only survives once it has been
    // stored in a field of target.
    view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
    target.TV_price = (TextView) finder.castView(view, R.id.TV_price, "field 'TV_price'");
    view = finder.findRequiredView(source, R.id.TV_totalitems, "field 'TV_totalitems'");
    target.TV_totalitems = (TextView) finder.castView(view, R.id.TV_totalitems, "field 'TV_totalitems'");
    view = finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    target.TV_dealerrname = (TextView) finder.castView(view, R.id.TV_dealerrname, "field 'TV_dealerrname'");
    view = finder.findRequiredView(source, R.id.RV_orderitems, "field 'RV_orderitems'");
    target.RV_orderitems = (RecyclerView) finder.castView(view, R.id.RV_orderitems, "field 'RV_orderitems'");
    view = finder.findRequiredView(source, R.id.RV_presaleitems, "field 'RV_presaleitems'");
    target.RV_presaleitems = (RecyclerView) finder.castView(view, R.id.RV_presaleitems, "field 'RV_presaleitems'");
    view = finder.findRequiredView(source, R.id.Tv_subtotal, "field 'Tv_subtotal'");
    target.Tv_subtotal = (TextView) finder.castView(view, R.id.Tv_subtotal, "field 'Tv_subtotal'");
    view = finder.findRequiredView(source, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
    target.Tv_finaltotal = (TextView) finder.castView(view, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
    view = finder.findRequiredView(source, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
    target.Tv_shippingnxt = (TextView) finder.castView(view, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
    view = finder.findRequiredView(source, R.id.Tv_promocode, "field 'Tv_promocode'");
    target.Tv_promocode = (TextView) finder.castView(view, R.id.Tv_promocode, "field 'Tv_promocode'");
    view = finder.findRequiredView(source, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
    target.Tv_shipping_message = (TextView) finder.castView(view, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
    view = finder.findRequiredView(source, R.id.Tv_shipping, "field 'Tv_shipping'");
    target.Tv_shipping = (TextView) finder.castView(view, R.id.Tv_shipping, "field 'Tv_shipping'");
    view = finder.findRequiredView(source, R.id.Tv_tax, "field 'Tv_tax'");
    target.Tv_tax = (TextView) finder.castView(view, R.id.Tv_tax, "field 'Tv_tax'");
    view = finder.findRequiredView(source, R.id.BT_expand, "field 'BT_expand'");
    target.BT_expand = (Button) finder.castView(view, R.id.BT_expand, "field 'BT_expand'");
    view = finder.findRequiredView(source, R.id.BT_collapse, "field 'BT_collapse'");
    target.BT_collapse = (Button) finder.castView(view, R.id.BT_collapse, "field 'BT_collapse'");
    view = finder.findRequiredView(source, R.id.LL_revieworderdetail, "field 'LL_revieworderdetail'");
    target.LL_revieworderdetail = (LinearLayout) finder.castView(view, R.id.LL_revieworderdetail, "field 'LL_revieworderdetail'");
    view = finder.findRequiredView(source, R.id.LL_presaledetail, "field 'LL_presaledetail'");
    target.LL_presaledetail = (LinearLayout) finder.castView(view, R.id.LL_presaledetail, "field 'LL_presaledetail'");
    // Vw_presale is assigned without a cast because the holder declares it as a plain View; the
    // adapter only toggles its visibility.
    view = finder.findRequiredView(source, R.id.Vw_presale, "field 'Vw_presale'");
    target.Vw_presale = view;
    view = finder.findRequiredView(source, R.id.LL_total, "field 'LL_total'");
    target.LL_total = (LinearLayout) finder.castView(view, R.id.LL_total, "field 'LL_total'");
    view = finder.findRequiredView(source, R.id.TV_Apply, "field 'TV_Apply'");
    target.TV_Apply = (TextView) finder.castView(view, R.id.TV_Apply, "field 'TV_Apply'");
    // ET_promo is cast to TextView to match the holder's field type. The adapter reads its text,
    // sets hints, colour and enabled state only through that type.
    view = finder.findRequiredView(source, R.id.ET_promo, "field 'ET_promo'");
    target.ET_promo = (TextView) finder.castView(view, R.id.ET_promo, "field 'ET_promo'");
    // The spinner is the one public field on the holder; the adapter replaces its adapter and
    // selection listener on expanded binds.
    view = finder.findRequiredView(source, R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'");
    target.spinner_shippingmethod = (Spinner) finder.castView(view, R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'");
    view = finder.findRequiredView(source, R.id.LL_bottom, "field 'LL_bottom'");
    target.LL_bottom = (LinearLayout) finder.castView(view, R.id.LL_bottom, "field 'LL_bottom'");
    view = finder.findRequiredView(source, R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
    target.RL_promocodediscount = (RelativeLayout) finder.castView(view, R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
    view = finder.findRequiredView(source, R.id.RL_promocode, "field 'RL_promocode'");
    target.RL_promocode = (RelativeLayout) finder.castView(view, R.id.RL_promocode, "field 'RL_promocode'");
    view = finder.findRequiredView(source, R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
    target.RL_offersubtotal = (RelativeLayout) finder.castView(view, R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
    view = finder.findRequiredView(source, R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
    target.TV_promocodetxt = (TextView) finder.castView(view, R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
    view = finder.findRequiredView(source, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
    target.TV_originalsubtotal = (TextView) finder.castView(view, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
    view = finder.findRequiredView(source, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
    target.Tv_offersubtotal = (TextView) finder.castView(view, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
    // The two ship icons are bound last. The adapter shows or hides them depending on which
    // shipping methods have been chosen for the storefront.
    view = finder.findRequiredView(source, R.id.IV_shipTop, "field 'IV_shipTop'");
    target.IV_shipTop = (ImageView) finder.castView(view, R.id.IV_shipTop, "field 'IV_shipTop'");
    view = finder.findRequiredView(source, R.id.IV_shipbottom, "field 'IV_shipbottom'");
    target.IV_shipbottom = (ImageView) finder.castView(view, R.id.IV_shipbottom, "field 'IV_shipbottom'");
  }

  /**
   * Nulls every field that bind assigned, thirty in all, so the holder no longer keeps the row's
   * views after unbinding. Calling bind again refills them from a new source.
   */
  @Override public void unbind(T target) {
    target.TV_price = null;
    target.TV_totalitems = null;
    target.TV_dealerrname = null;
    target.RV_orderitems = null;
    target.RV_presaleitems = null;
    target.Tv_subtotal = null;
    target.Tv_finaltotal = null;
    target.Tv_shippingnxt = null;
    target.Tv_promocode = null;
    target.Tv_shipping_message = null;
    target.Tv_shipping = null;
    target.Tv_tax = null;
    target.BT_expand = null;
    target.BT_collapse = null;
    target.LL_revieworderdetail = null;
    target.LL_presaledetail = null;
    target.Vw_presale = null;
    target.LL_total = null;
    target.TV_Apply = null;
    target.ET_promo = null;
    target.spinner_shippingmethod = null;
    target.LL_bottom = null;
    target.RL_promocodediscount = null;
    target.RL_promocode = null;
    target.RL_offersubtotal = null;
    target.TV_promocodetxt = null;
    target.TV_originalsubtotal = null;
    target.Tv_offersubtotal = null;
    target.IV_shipTop = null;
    target.IV_shipbottom = null;
  }
}

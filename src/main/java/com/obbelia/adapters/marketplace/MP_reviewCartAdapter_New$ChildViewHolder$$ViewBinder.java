/*
 * Copies view references from an inflated cart-review item row into the fields of a
 * ChildViewHolder, and clears them again. ButterKnife.bind, called in the holder's constructor,
 * finds this binder by its class name and runs bind with the row view as the source. unbind sets
 * every one of those fields back to null. Each lookup uses the R.id of the same name plus a
 * description string that appears in the error raised when the view is missing or has an
 * unexpected type, so the item row layout has to contain every id listed here.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * The type bound T lets this binder serve ChildViewHolder or any subclass, since it only writes
 * fields declared on ChildViewHolder.
 */
public class MP_reviewCartAdapter_New$ChildViewHolder$$ViewBinder<T extends MP_reviewCartAdapter_New.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found with findRequiredView and then narrowed with castView to the type of its
     * field. The first failing lookup throws and stops the rest, so the order only decides which
     * missing id is reported.
     */
    @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the row view the holder was built with; the quoted string names the field in
        // the failure message.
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
        view = finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'");
        target.TV_discount = finder.castView(view, R.id.TV_discount, "field 'TV_discount'");
        view = finder.findRequiredView(source, R.id.TV_strikeprice, "field 'TV_strikeprice'");
        target.TV_strikeprice = finder.castView(view, R.id.TV_strikeprice, "field 'TV_strikeprice'");
        view = finder.findRequiredView(source, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
        target.TV_strikeTotalprice = finder.castView(view, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
        view = finder.findRequiredView(source, R.id.RL_onsale, "field 'RL_onsale'");
        target.RL_onsale = finder.castView(view, R.id.RL_onsale, "field 'RL_onsale'");
        view = finder.findRequiredView(source, R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'");
        target.TV_onsaleEnds = finder.castView(view, R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'");
        view = finder.findRequiredView(source, R.id.LL_bottom, "field 'LL_bottom'");
        target.LL_bottom = finder.castView(view, R.id.LL_bottom, "field 'LL_bottom'");
        view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
        // Tv_subtotal through Tv_finaltotal are the storefront total texts that
        // onBindChildViewHolder fills on every expanded row.
        view = finder.findRequiredView(source, R.id.Tv_subtotal, "field 'Tv_subtotal'");
        target.Tv_subtotal = finder.castView(view, R.id.Tv_subtotal, "field 'Tv_subtotal'");
        view = finder.findRequiredView(source, R.id.Tv_promocode, "field 'Tv_promocode'");
        target.Tv_promocode = finder.castView(view, R.id.Tv_promocode, "field 'Tv_promocode'");
        view = finder.findRequiredView(source, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
        target.Tv_shippingnxt = finder.castView(view, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
        view = finder.findRequiredView(source, R.id.Tv_tax, "field 'Tv_tax'");
        target.Tv_tax = finder.castView(view, R.id.Tv_tax, "field 'Tv_tax'");
        view = finder.findRequiredView(source, R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
        target.RL_offersubtotal = finder.castView(view, R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
        view = finder.findRequiredView(source, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
        target.TV_originalsubtotal = finder.castView(view, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
        view = finder.findRequiredView(source, R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
        target.TV_promocodetxt = finder.castView(view, R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
        view = finder.findRequiredView(source, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
        target.Tv_offersubtotal = finder.castView(view, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
        view = finder.findRequiredView(source, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
        target.Tv_finaltotal = finder.castView(view, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
        view = finder.findRequiredView(source, R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
        target.RL_promocodediscount = finder.castView(view, R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
        // castView turns the found view into the Spinner declared on ChildViewHolder, so a view of
        // another class under this id fails here rather than when the shipping list is set.
        view = finder.findRequiredView(source, R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'");
        target.spinner_shippingmethod = finder.castView(view, R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'");
        view = finder.findRequiredView(source, R.id.Tv_shipping, "field 'Tv_shipping'");
        target.Tv_shipping = finder.castView(view, R.id.Tv_shipping, "field 'Tv_shipping'");
        view = finder.findRequiredView(source, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
        target.Tv_shipping_message = finder.castView(view, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
        // The label this button is later given, "Apply" or "Remove", is read back to choose which
        // promo action is sent.
        view = finder.findRequiredView(source, R.id.TV_Apply, "field 'TV_Apply'");
        target.TV_Apply = finder.castView(view, R.id.TV_Apply, "field 'TV_Apply'");
        // ET_promo is declared as an EditText in ChildViewHolder, so the cast here is stricter
        // than the TextView cast used for the section header's field of the same name.
        view = finder.findRequiredView(source, R.id.ET_promo, "field 'ET_promo'");
        target.ET_promo = finder.castView(view, R.id.ET_promo, "field 'ET_promo'");
        view = finder.findRequiredView(source, R.id.RL_promocode, "field 'RL_promocode'");
        target.RL_promocode = finder.castView(view, R.id.RL_promocode, "field 'RL_promocode'");
    }

    /**
     * unbind clears exactly the fields that bind sets, in the same order, so the holder stops
     * referencing the row's views. A field added to bind needs a matching line here.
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
        target.LL_bottom = null;
        target.mainLayout = null;
        target.Tv_subtotal = null;
        target.Tv_promocode = null;
        target.Tv_shippingnxt = null;
        target.Tv_tax = null;
        target.RL_offersubtotal = null;
        target.TV_originalsubtotal = null;
        target.TV_promocodetxt = null;
        target.Tv_offersubtotal = null;
        target.Tv_finaltotal = null;
        target.RL_promocodediscount = null;
        target.spinner_shippingmethod = null;
        target.Tv_shipping = null;
        target.Tv_shipping_message = null;
        target.TV_Apply = null;
        target.ET_promo = null;
        target.RL_promocode = null;
    }
}

/*
 * Copies view references from an inflated storefront header into the fields of a
 * SectionViewHolder, and clears them again. ButterKnife.bind in the holder's constructor finds
 * this binder by its class name and calls bind with the header view as the source. unbind resets
 * the same fields to null. Every lookup is required, so the header layout must contain each listed
 * id, and each view must match its field's declared type or the cast fails with the quoted field
 * name in the message.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * T may be SectionViewHolder or a subclass, because only fields declared on SectionViewHolder are
 * written.
 */
public class MP_reviewCartAdapter_New$SectionViewHolder$$ViewBinder<T extends MP_reviewCartAdapter_New.SectionViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id and then cast to the field's type; the first missing or
     * mismatched view throws and the remaining fields stay unset.
     */
    @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // TV_price here is the header's dealer subtotal; it is a different view from the item
        // row's TV_price, although both layouts use R.id.TV_price.
        view = finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'");
        target.TV_price = finder.castView(view, R.id.TV_price, "field 'TV_price'");
        view = finder.findRequiredView(source, R.id.TV_totalitems, "field 'TV_totalitems'");
        target.TV_totalitems = finder.castView(view, R.id.TV_totalitems, "field 'TV_totalitems'");
        view = finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'");
        target.TV_dealerrname = finder.castView(view, R.id.TV_dealerrname, "field 'TV_dealerrname'");
        // The two RecyclerView fields are only looked up and stored here; the cast requires the
        // layout to hold RecyclerView widgets under these ids.
        view = finder.findRequiredView(source, R.id.RV_orderitems, "field 'RV_orderitems'");
        target.RV_orderitems = finder.castView(view, R.id.RV_orderitems, "field 'RV_orderitems'");
        view = finder.findRequiredView(source, R.id.RV_presaleitems, "field 'RV_presaleitems'");
        target.RV_presaleitems = finder.castView(view, R.id.RV_presaleitems, "field 'RV_presaleitems'");
        view = finder.findRequiredView(source, R.id.Tv_subtotal, "field 'Tv_subtotal'");
        target.Tv_subtotal = finder.castView(view, R.id.Tv_subtotal, "field 'Tv_subtotal'");
        view = finder.findRequiredView(source, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
        target.Tv_finaltotal = finder.castView(view, R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
        view = finder.findRequiredView(source, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
        target.Tv_shippingnxt = finder.castView(view, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
        view = finder.findRequiredView(source, R.id.Tv_promocode, "field 'Tv_promocode'");
        target.Tv_promocode = finder.castView(view, R.id.Tv_promocode, "field 'Tv_promocode'");
        view = finder.findRequiredView(source, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
        target.Tv_shipping_message = finder.castView(view, R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
        view = finder.findRequiredView(source, R.id.Tv_shipping, "field 'Tv_shipping'");
        target.Tv_shipping = finder.castView(view, R.id.Tv_shipping, "field 'Tv_shipping'");
        view = finder.findRequiredView(source, R.id.Tv_tax, "field 'Tv_tax'");
        target.Tv_tax = finder.castView(view, R.id.Tv_tax, "field 'Tv_tax'");
        // BT_expand and BT_collapse receive click handlers in onBindSectionViewHolder that flip
        // the storefront's expanded flag.
        view = finder.findRequiredView(source, R.id.BT_expand, "field 'BT_expand'");
        target.BT_expand = finder.castView(view, R.id.BT_expand, "field 'BT_expand'");
        view = finder.findRequiredView(source, R.id.BT_collapse, "field 'BT_collapse'");
        target.BT_collapse = finder.castView(view, R.id.BT_collapse, "field 'BT_collapse'");
        view = finder.findRequiredView(source, R.id.LL_revieworderdetail, "field 'LL_revieworderdetail'");
        target.LL_revieworderdetail = finder.castView(view, R.id.LL_revieworderdetail, "field 'LL_revieworderdetail'");
        view = finder.findRequiredView(source, R.id.LL_presaledetail, "field 'LL_presaledetail'");
        target.LL_presaledetail = finder.castView(view, R.id.LL_presaledetail, "field 'LL_presaledetail'");
        // Vw_presale is declared as a plain View, so the found view is stored without castView and
        // a view of any class is accepted.
        view = finder.findRequiredView(source, R.id.Vw_presale, "field 'Vw_presale'");
        target.Vw_presale = view;
        view = finder.findRequiredView(source, R.id.LL_total, "field 'LL_total'");
        target.LL_total = finder.castView(view, R.id.LL_total, "field 'LL_total'");
        view = finder.findRequiredView(source, R.id.TV_Apply, "field 'TV_Apply'");
        target.TV_Apply = finder.castView(view, R.id.TV_Apply, "field 'TV_Apply'");
        // SectionViewHolder declares ET_promo as a TextView, so this cast only checks that the
        // view is a TextView.
        view = finder.findRequiredView(source, R.id.ET_promo, "field 'ET_promo'");
        target.ET_promo = finder.castView(view, R.id.ET_promo, "field 'ET_promo'");
        view = finder.findRequiredView(source, R.id.LL_bottom, "field 'LL_bottom'");
        target.LL_bottom = finder.castView(view, R.id.LL_bottom, "field 'LL_bottom'");
        view = finder.findRequiredView(source, R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
        target.RL_promocodediscount = finder.castView(view, R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
        view = finder.findRequiredView(source, R.id.RL_promocode, "field 'RL_promocode'");
        target.RL_promocode = finder.castView(view, R.id.RL_promocode, "field 'RL_promocode'");
        view = finder.findRequiredView(source, R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
        target.RL_offersubtotal = finder.castView(view, R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
        view = finder.findRequiredView(source, R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
        target.TV_promocodetxt = finder.castView(view, R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
        view = finder.findRequiredView(source, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
        target.TV_originalsubtotal = finder.castView(view, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
        view = finder.findRequiredView(source, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
        target.Tv_offersubtotal = finder.castView(view, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
        // IV_shipTop and IV_shipbottom are the ship icons that onBindSectionViewHolder shows or
        // hides based on the shipping selections.
        view = finder.findRequiredView(source, R.id.IV_shipTop, "field 'IV_shipTop'");
        target.IV_shipTop = finder.castView(view, R.id.IV_shipTop, "field 'IV_shipTop'");
        view = finder.findRequiredView(source, R.id.IV_shipbottom, "field 'IV_shipbottom'");
        target.IV_shipbottom = finder.castView(view, R.id.IV_shipbottom, "field 'IV_shipbottom'");
    }

    /**
     * unbind nulls every field that bind filled, in the same order; a field added to bind needs a
     * matching line here.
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

/*
 * Connects every view field of an IngredientViewHolder to the view with the matching id in the
 * child row layout, and later clears those fields. bind looks each id up in the source view, casts
 * the result to the field's declared type and stores it in the holder; unbind sets the same thirty
 * fields back to null in the same order. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name and calls bind, so every field is set before
 * onBindChildViewHolder reads it.
 */
package com.obbelia.adapters.marketplace;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * T is bounded by IngredientViewHolder so each assignment type-checks against the holder's fields,
 * which are reachable because both classes sit in the same package. The binder keeps no state of
 * its own, so one instance can serve every holder.
 */
public class MP_reviewCartAdapter_New1$IngredientViewHolder$$ViewBinder<T extends MP_reviewCartAdapter_New1.IngredientViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per holder, when the holder is created. For a holder the source is its itemView,
     * so only views inside that one item row are searched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the layout has no view with this id, and uses the
        // description string to name the field in the message; castView throws when the view is
        // not of the field's declared type. A layout missing any of these ids therefore fails as
        // soon as the holder is created rather than later during binding.
        target.TV_type = finder.castView(finder.findRequiredView(source, R.id.TV_type, "field 'TV_type'"), R.id.TV_type, "field 'TV_type'");
        target.TV_condition = finder.castView(finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'"), R.id.TV_condition, "field 'TV_condition'");
        target.TV_quantity = finder.castView(finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'"), R.id.TV_quantity, "field 'TV_quantity'");
        target.TV_sport = finder.castView(finder.findRequiredView(source, R.id.TV_sport, "field 'TV_sport'"), R.id.TV_sport, "field 'TV_sport'");
        target.TV_price = finder.castView(finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
        target.TV_total = finder.castView(finder.findRequiredView(source, R.id.TV_total, "field 'TV_total'"), R.id.TV_total, "field 'TV_total'");
        target.TV_itemtitle = finder.castView(finder.findRequiredView(source, R.id.TV_itemtitle, "field 'TV_itemtitle'"), R.id.TV_itemtitle, "field 'TV_itemtitle'");
        target.TV_discount = finder.castView(finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'"), R.id.TV_discount, "field 'TV_discount'");
        target.TV_strikeprice = finder.castView(finder.findRequiredView(source, R.id.TV_strikeprice, "field 'TV_strikeprice'"), R.id.TV_strikeprice, "field 'TV_strikeprice'");
        target.TV_strikeTotalprice = finder.castView(finder.findRequiredView(source, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'"), R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
        target.RL_onsale = finder.castView(finder.findRequiredView(source, R.id.RL_onsale, "field 'RL_onsale'"), R.id.RL_onsale, "field 'RL_onsale'");
        target.TV_onsaleEnds = finder.castView(finder.findRequiredView(source, R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'"), R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'");
        target.LL_bottom = finder.castView(finder.findRequiredView(source, R.id.LL_bottom, "field 'LL_bottom'"), R.id.LL_bottom, "field 'LL_bottom'");
        target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'"), R.id.mainLayout, "field 'mainLayout'");
        // The totals, promo and shipping views from here on are bound for every child row, even
        // though the adapter makes LL_bottom visible only for the last child of a storefront, so
        // the child layout has to contain all of them.
        target.Tv_subtotal = finder.castView(finder.findRequiredView(source, R.id.Tv_subtotal, "field 'Tv_subtotal'"), R.id.Tv_subtotal, "field 'Tv_subtotal'");
        target.Tv_promocode = finder.castView(finder.findRequiredView(source, R.id.Tv_promocode, "field 'Tv_promocode'"), R.id.Tv_promocode, "field 'Tv_promocode'");
        target.Tv_shippingnxt = finder.castView(finder.findRequiredView(source, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'"), R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
        target.Tv_tax = finder.castView(finder.findRequiredView(source, R.id.Tv_tax, "field 'Tv_tax'"), R.id.Tv_tax, "field 'Tv_tax'");
        target.RL_offersubtotal = finder.castView(finder.findRequiredView(source, R.id.RL_offersubtotal, "field 'RL_offersubtotal'"), R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
        target.TV_originalsubtotal = finder.castView(finder.findRequiredView(source, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'"), R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
        target.TV_promocodetxt = finder.castView(finder.findRequiredView(source, R.id.TV_promocodetxt, "field 'TV_promocodetxt'"), R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
        target.Tv_offersubtotal = finder.castView(finder.findRequiredView(source, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'"), R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
        target.Tv_finaltotal = finder.castView(finder.findRequiredView(source, R.id.Tv_finaltotal, "field 'Tv_finaltotal'"), R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
        target.RL_promocodediscount = finder.castView(finder.findRequiredView(source, R.id.RL_promocodediscount, "field 'RL_promocodediscount'"), R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
        // The view with this id must be a Spinner, since the adapter later gives it an
        // ArrayAdapter and an item-selected listener.
        target.spinner_shippingmethod = finder.castView(finder.findRequiredView(source, R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'"), R.id.spinner_shippingmethod, "field 'spinner_shippingmethod'");
        target.Tv_shipping = finder.castView(finder.findRequiredView(source, R.id.Tv_shipping, "field 'Tv_shipping'"), R.id.Tv_shipping, "field 'Tv_shipping'");
        target.Tv_shipping_message = finder.castView(finder.findRequiredView(source, R.id.Tv_shipping_message, "field 'Tv_shipping_message'"), R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
        target.TV_Apply = finder.castView(finder.findRequiredView(source, R.id.TV_Apply, "field 'TV_Apply'"), R.id.TV_Apply, "field 'TV_Apply'");
        // Here ET_promo is declared as EditText, so the view must be an EditText or a subclass;
        // the parent holder declares its own ET_promo as a TextView, which accepts more view
        // types.
        target.ET_promo = finder.castView(finder.findRequiredView(source, R.id.ET_promo, "field 'ET_promo'"), R.id.ET_promo, "field 'ET_promo'");
        target.RL_promocode = finder.castView(finder.findRequiredView(source, R.id.RL_promocode, "field 'RL_promocode'"), R.id.RL_promocode, "field 'RL_promocode'");
    }

    /**
     * Drops every reference that bind stored, so the holder no longer keeps the row's views; code
     * reading these fields afterwards gets null.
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

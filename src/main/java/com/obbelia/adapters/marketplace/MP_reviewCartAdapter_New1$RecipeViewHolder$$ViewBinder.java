/*
 * Connects every view field of a RecipeViewHolder to the view with the matching id in the
 * storefront header layout, and clears them again. bind looks up each of the twenty-nine ids in
 * the source view and casts the result to the field's declared type, except Vw_presale, which
 * stays a plain View; unbind nulls the same fields in the same order. The holder's constructor
 * calls ButterKnife.bind before it registers the expand and collapse listeners, because those
 * listeners are set on BT_collapse and BT_expand, which are null until bind runs.
 */
package com.obbelia.adapters.marketplace;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * Bounded to RecipeViewHolder so the assignments compile against its package-private fields; no
 * state is kept between calls.
 */
public class MP_reviewCartAdapter_New1$RecipeViewHolder$$ViewBinder<T extends MP_reviewCartAdapter_New1.RecipeViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Called through ButterKnife.bind when the holder is constructed, with the holder's itemView
     * as source, so only views inside that parent row are searched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id makes findRequiredView throw with the description string in its message,
        // and a view of the wrong type makes castView throw, so a layout mismatch surfaces as soon
        // as the first parent row is created.
        target.TV_price = finder.castView(finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
        target.TV_totalitems = finder.castView(finder.findRequiredView(source, R.id.TV_totalitems, "field 'TV_totalitems'"), R.id.TV_totalitems, "field 'TV_totalitems'");
        target.TV_dealerrname = finder.castView(finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'"), R.id.TV_dealerrname, "field 'TV_dealerrname'");
        // Both ids must resolve to RecyclerView instances or the cast fails.
        target.RV_orderitems = finder.castView(finder.findRequiredView(source, R.id.RV_orderitems, "field 'RV_orderitems'"), R.id.RV_orderitems, "field 'RV_orderitems'");
        target.RV_presaleitems = finder.castView(finder.findRequiredView(source, R.id.RV_presaleitems, "field 'RV_presaleitems'"), R.id.RV_presaleitems, "field 'RV_presaleitems'");
        target.Tv_subtotal = finder.castView(finder.findRequiredView(source, R.id.Tv_subtotal, "field 'Tv_subtotal'"), R.id.Tv_subtotal, "field 'Tv_subtotal'");
        target.Tv_finaltotal = finder.castView(finder.findRequiredView(source, R.id.Tv_finaltotal, "field 'Tv_finaltotal'"), R.id.Tv_finaltotal, "field 'Tv_finaltotal'");
        target.Tv_shippingnxt = finder.castView(finder.findRequiredView(source, R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'"), R.id.Tv_shippingnxt, "field 'Tv_shippingnxt'");
        target.Tv_promocode = finder.castView(finder.findRequiredView(source, R.id.Tv_promocode, "field 'Tv_promocode'"), R.id.Tv_promocode, "field 'Tv_promocode'");
        target.Tv_shipping_message = finder.castView(finder.findRequiredView(source, R.id.Tv_shipping_message, "field 'Tv_shipping_message'"), R.id.Tv_shipping_message, "field 'Tv_shipping_message'");
        target.Tv_shipping = finder.castView(finder.findRequiredView(source, R.id.Tv_shipping, "field 'Tv_shipping'"), R.id.Tv_shipping, "field 'Tv_shipping'");
        target.Tv_tax = finder.castView(finder.findRequiredView(source, R.id.Tv_tax, "field 'Tv_tax'"), R.id.Tv_tax, "field 'Tv_tax'");
        // Both ids must be Buttons; the adapter switches their visibility so that one of the pair
        // is shown at a time.
        target.BT_expand = finder.castView(finder.findRequiredView(source, R.id.BT_expand, "field 'BT_expand'"), R.id.BT_expand, "field 'BT_expand'");
        target.BT_collapse = finder.castView(finder.findRequiredView(source, R.id.BT_collapse, "field 'BT_collapse'"), R.id.BT_collapse, "field 'BT_collapse'");
        target.LL_revieworderdetail = finder.castView(finder.findRequiredView(source, R.id.LL_revieworderdetail, "field 'LL_revieworderdetail'"), R.id.LL_revieworderdetail, "field 'LL_revieworderdetail'");
        target.LL_presaledetail = finder.castView(finder.findRequiredView(source, R.id.LL_presaledetail, "field 'LL_presaledetail'"), R.id.LL_presaledetail, "field 'LL_presaledetail'");
        // Vw_presale is declared as a plain View, so the found view is assigned without a castView
        // step and any view type is accepted.
        target.Vw_presale = finder.findRequiredView(source, R.id.Vw_presale, "field 'Vw_presale'");
        target.LL_total = finder.castView(finder.findRequiredView(source, R.id.LL_total, "field 'LL_total'"), R.id.LL_total, "field 'LL_total'");
        target.TV_Apply = finder.castView(finder.findRequiredView(source, R.id.TV_Apply, "field 'TV_Apply'"), R.id.TV_Apply, "field 'TV_Apply'");
        // This holder declares ET_promo as a TextView, so an EditText or any other TextView
        // satisfies the cast.
        target.ET_promo = finder.castView(finder.findRequiredView(source, R.id.ET_promo, "field 'ET_promo'"), R.id.ET_promo, "field 'ET_promo'");
        target.LL_bottom = finder.castView(finder.findRequiredView(source, R.id.LL_bottom, "field 'LL_bottom'"), R.id.LL_bottom, "field 'LL_bottom'");
        target.RL_promocodediscount = finder.castView(finder.findRequiredView(source, R.id.RL_promocodediscount, "field 'RL_promocodediscount'"), R.id.RL_promocodediscount, "field 'RL_promocodediscount'");
        target.RL_promocode = finder.castView(finder.findRequiredView(source, R.id.RL_promocode, "field 'RL_promocode'"), R.id.RL_promocode, "field 'RL_promocode'");
        target.RL_offersubtotal = finder.castView(finder.findRequiredView(source, R.id.RL_offersubtotal, "field 'RL_offersubtotal'"), R.id.RL_offersubtotal, "field 'RL_offersubtotal'");
        target.TV_promocodetxt = finder.castView(finder.findRequiredView(source, R.id.TV_promocodetxt, "field 'TV_promocodetxt'"), R.id.TV_promocodetxt, "field 'TV_promocodetxt'");
        target.TV_originalsubtotal = finder.castView(finder.findRequiredView(source, R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'"), R.id.TV_originalsubtotal, "field 'TV_originalsubtotal'");
        target.Tv_offersubtotal = finder.castView(finder.findRequiredView(source, R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'"), R.id.Tv_offersubtotal, "field 'Tv_offersubtotal'");
        // The two ship icons are toggled both by the parent bind and by the expand and collapse
        // handlers, so they must exist in the header layout even while hidden.
        target.IV_shipTop = finder.castView(finder.findRequiredView(source, R.id.IV_shipTop, "field 'IV_shipTop'"), R.id.IV_shipTop, "field 'IV_shipTop'");
        target.IV_shipbottom = finder.castView(finder.findRequiredView(source, R.id.IV_shipbottom, "field 'IV_shipbottom'"), R.id.IV_shipbottom, "field 'IV_shipbottom'");
    }

    /**
     * Nulls each field set in bind so the holder stops referencing its views; reading a field
     * after this gives null.
     */
    @Override
    public void unbind(T target) {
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

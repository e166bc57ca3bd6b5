package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R.ViewIds;

/**
 * ButterKnife.bind in the holder constructor uses this class to fill the holder's fields from
 * mp_cartreviewdetail_adapter.
 */
public class MP_ReviewCartItem_Adapter$PreferencesViewHolder$$ViewBinder<T extends MP_ReviewCartItem_Adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is absent from the layout, so each id here must exist
        // in it. castView checks the type, and the quoted text names the field.
        target.TV_type = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_type, "field 'TV_type'"), ViewIds.TV_type, "field 'TV_type'");
        target.TV_condition = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_condition, "field 'TV_condition'"), ViewIds.TV_condition, "field 'TV_condition'");
        target.TV_quantity = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_quantity, "field 'TV_quantity'"), ViewIds.TV_quantity, "field 'TV_quantity'");
        target.TV_sport = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_sport, "field 'TV_sport'"), ViewIds.TV_sport, "field 'TV_sport'");
        target.TV_price = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_price, "field 'TV_price'"), ViewIds.TV_price, "field 'TV_price'");
        target.TV_total = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_total, "field 'TV_total'"), ViewIds.TV_total, "field 'TV_total'");
        target.TV_itemtitle = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_itemtitle, "field 'TV_itemtitle'"), ViewIds.TV_itemtitle, "field 'TV_itemtitle'");
        target.TV_discount = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_discount, "field 'TV_discount'"), ViewIds.TV_discount, "field 'TV_discount'");
        target.TV_strikeprice = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_strikeprice, "field 'TV_strikeprice'"), ViewIds.TV_strikeprice, "field 'TV_strikeprice'");
        target.TV_strikeTotalprice = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_strikeTotalprice, "field 'TV_strikeTotalprice'"), ViewIds.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
        target.RL_onsale = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, ViewIds.RL_onsale, "field 'RL_onsale'"), ViewIds.RL_onsale, "field 'RL_onsale'");
        target.TV_onsaleEnds = (TextView) finder.castView((View) finder.findRequiredView(source, ViewIds.TV_onsaleEnds, "field 'TV_onsaleEnds'"), ViewIds.TV_onsaleEnds, "field 'TV_onsaleEnds'");
    }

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
    }
}

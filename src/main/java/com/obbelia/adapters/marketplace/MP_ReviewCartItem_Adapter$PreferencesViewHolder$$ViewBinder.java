/*
 * Copies twelve views of the cart review row into the public fields of a
 * MP_ReviewCartItem_Adapter.PreferencesViewHolder, and clears them again. ButterKnife.bind in the
 * holder's constructor reaches bind through this class, with the inflated row as source. Every id
 * must exist in that row with a view of the cast type, or binding fails.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_ReviewCartItem_Adapter$PreferencesViewHolder$$ViewBinder<T extends MP_ReviewCartItem_Adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: a missing id or a view of another type throws with the quoted field
     * name in its message. The fields after the failing one stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.TV_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_type, "field 'TV_type'"), R.id.TV_type, "field 'TV_type'");
        target.TV_condition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'"), R.id.TV_condition, "field 'TV_condition'");
        target.TV_quantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'"), R.id.TV_quantity, "field 'TV_quantity'");
        target.TV_sport = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_sport, "field 'TV_sport'"), R.id.TV_sport, "field 'TV_sport'");
        target.TV_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
        target.TV_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_total, "field 'TV_total'"), R.id.TV_total, "field 'TV_total'");
        target.TV_itemtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_itemtitle, "field 'TV_itemtitle'"), R.id.TV_itemtitle, "field 'TV_itemtitle'");
        target.TV_discount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'"), R.id.TV_discount, "field 'TV_discount'");
        target.TV_strikeprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_strikeprice, "field 'TV_strikeprice'"), R.id.TV_strikeprice, "field 'TV_strikeprice'");
        target.TV_strikeTotalprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'"), R.id.TV_strikeTotalprice, "field 'TV_strikeTotalprice'");
        target.RL_onsale = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.RL_onsale, "field 'RL_onsale'"), R.id.RL_onsale, "field 'RL_onsale'");
        target.TV_onsaleEnds = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'"), R.id.TV_onsaleEnds, "field 'TV_onsaleEnds'");
    }

    /**
     * Drops the holder's references to the twelve row views. Keep this list in step with bind
     * whenever fields change.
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
    }
}

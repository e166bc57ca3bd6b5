/*
 * Connects an MP_cartItem_Adapter.PreferencesViewHolder to the views in its item layout. bind
 * looks up each view by its resource id inside the source view, casts it to the field's declared
 * type and stores it on the holder. unbind clears those same fields. The holder's constructor
 * reads BT_add and BT_subtract straight after ButterKnife.bind, so both fields must be filled by
 * bind before that point.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_cartItem_Adapter$PreferencesViewHolder$$ViewBinder<T extends MP_cartItem_Adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is fetched with findRequiredView, so if the layout lacks one of these ids,
     * ButterKnife throws and names the quoted field rather than leaving a null field on the
     * holder.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.TV_title = finder.castView((View) finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'"), R.id.TV_title, "field 'TV_title'");
        target.TV_price = finder.castView((View) finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
        target.TV_strikeprice = finder.castView((View) finder.findRequiredView(source, R.id.TV_strikeprice, "field 'TV_strikeprice'"), R.id.TV_strikeprice, "field 'TV_strikeprice'");
        target.TV_qtyavailable = finder.castView((View) finder.findRequiredView(source, R.id.TV_qtyavailable, "field 'TV_qtyavailable'"), R.id.TV_qtyavailable, "field 'TV_qtyavailable'");
        target.TV_condition = finder.castView((View) finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'"), R.id.TV_condition, "field 'TV_condition'");
        target.TV_qty = finder.castView((View) finder.findRequiredView(source, R.id.TV_qty, "field 'TV_qty'"), R.id.TV_qty, "field 'TV_qty'");
        target.TV_discount = finder.castView((View) finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'"), R.id.TV_discount, "field 'TV_discount'");
        target.IV_item = finder.castView((View) finder.findRequiredView(source, R.id.IV_item, "field 'IV_item'"), R.id.IV_item, "field 'IV_item'");
        // animator is the ViewAnimator the adapter passes to the image helper; the adapter sets it
        // to child 0 when an item has no image URL.
        target.animator = finder.castView((View) finder.findRequiredView(source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
        target.IV_delete = finder.castView((View) finder.findRequiredView(source, R.id.IV_delete, "field 'IV_delete'"), R.id.IV_delete, "field 'IV_delete'");
        target.BT_add = finder.castView((View) finder.findRequiredView(source, R.id.BT_add, "field 'BT_add'"), R.id.BT_add, "field 'BT_add'");
        target.BT_subtract = finder.castView((View) finder.findRequiredView(source, R.id.BT_subtract, "field 'BT_subtract'"), R.id.BT_subtract, "field 'BT_subtract'");
        target.IV_onsale = finder.castView((View) finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'"), R.id.IV_onsale, "field 'IV_onsale'");
        target.TV_onsalediscount = finder.castView((View) finder.findRequiredView(source, R.id.TV_onsalediscount, "field 'TV_onsalediscount'"), R.id.TV_onsalediscount, "field 'TV_onsalediscount'");
        target.TV_onsaleprice = finder.castView((View) finder.findRequiredView(source, R.id.TV_onsaleprice, "field 'TV_onsaleprice'"), R.id.TV_onsaleprice, "field 'TV_onsaleprice'");
    }

    /**
     * Sets each of the fifteen fields bound above back to null, so the holder no longer references
     * the views; any use of a field after this and before the next bind sees null.
     */
    @Override public void unbind(T target) {
        target.TV_title = null;
        target.TV_price = null;
        target.TV_strikeprice = null;
        target.TV_qtyavailable = null;
        target.TV_condition = null;
        target.TV_qty = null;
        target.TV_discount = null;
        target.IV_item = null;
        target.animator = null;
        target.IV_delete = null;
        target.BT_add = null;
        target.BT_subtract = null;
        target.IV_onsale = null;
        target.TV_onsalediscount = null;
        target.TV_onsaleprice = null;
    }
}

/*
 * Copies the row views of the presale cart row into the public fields of a
 * MP_PresaleCaretItemAdapter.PreferencesViewHolder, and clears them again. ButterKnife.bind(this,
 * v) in the holder's constructor reaches bind through this class, passing the row view as source,
 * and unbind is the matching step that drops every reference. Each resource id must exist in the
 * inflated row with a view of the cast type, so renaming a field or an id means changing this
 * binder, the holder and the layout together.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.obbelia.R;

public class MP_PresaleCaretItemAdapter$PreferencesViewHolder$$ViewBinder<T extends MP_PresaleCaretItemAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id as a required view and casts it to the field's type. The quoted field name
     * is only used in the exception raised when an id is missing from the row or holds a view of
     * another type. Binding stops at the first such failure, so the fields after it stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.TV_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'"), R.id.TV_title, "field 'TV_title'");
        target.TV_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
        target.TV_strikeprice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_strikeprice, "field 'TV_strikeprice'"), R.id.TV_strikeprice, "field 'TV_strikeprice'");
        target.TV_condition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'"), R.id.TV_condition, "field 'TV_condition'");
        target.TV_qty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_qty, "field 'TV_qty'"), R.id.TV_qty, "field 'TV_qty'");
        target.TV_qtyavailable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_qtyavailable, "field 'TV_qtyavailable'"), R.id.TV_qtyavailable, "field 'TV_qtyavailable'");
        target.TV_discount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_discount, "field 'TV_discount'"), R.id.TV_discount, "field 'TV_discount'");
        target.TV_presalefullfillment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_presalefullfillment, "field 'TV_presalefullfillment'"), R.id.TV_presalefullfillment, "field 'TV_presalefullfillment'");
        target.RL_presale = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.RL_presale, "field 'RL_presale'"), R.id.RL_presale, "field 'RL_presale'");
        target.IV_item = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_item, "field 'IV_item'"), R.id.IV_item, "field 'IV_item'");
        target.animator = (ViewAnimator) finder.castView((View) finder.findRequiredView(source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
        target.IV_delete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_delete, "field 'IV_delete'"), R.id.IV_delete, "field 'IV_delete'");
        target.BT_add = (Button) finder.castView((View) finder.findRequiredView(source, R.id.BT_add, "field 'BT_add'"), R.id.BT_add, "field 'BT_add'");
        target.BT_subtract = (Button) finder.castView((View) finder.findRequiredView(source, R.id.BT_subtract, "field 'BT_subtract'"), R.id.BT_subtract, "field 'BT_subtract'");
    }

    /**
     * Sets the same fourteen fields back to null so the holder no longer keeps the row's views
     * alive. This list must stay in step with the one in bind when fields are added or removed.
     */
    @Override
    public void unbind(T target) {
        target.TV_title = null;
        target.TV_price = null;
        target.TV_strikeprice = null;
        target.TV_condition = null;
        target.TV_qty = null;
        target.TV_qtyavailable = null;
        target.TV_discount = null;
        target.TV_presalefullfillment = null;
        target.RL_presale = null;
        target.IV_item = null;
        target.animator = null;
        target.IV_delete = null;
        target.BT_add = null;
        target.BT_subtract = null;
    }
}

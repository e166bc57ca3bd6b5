/*
 * Connects each field of the comparison row holder to its view in the inflated row layout, and
 * clears those fields again. bind looks up each id in the source view, casts the view to the
 * field's type and assigns it, one field per id. unbind sets the same fields back to null. The
 * holder's constructor triggers bind through ButterKnife.bind, so all fields are filled before the
 * adapter puts any data in the row.
 */
package com.obbelia.adapters.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * Works on the holder type or any subclass and writes its fields directly, so the holder's fields
 * that are not public must stay in this package.
 */
public class MarketPlace_compare_adapter$PreferencesViewHolder$$ViewBinder<T extends MarketPlace_compare_adapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: the description string names the field in the error ButterKnife
     * reports if the id is absent from the layout or the view has another type. Adding a holder
     * field means adding a line here and a matching line in unbind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The holder passes its own row view as source, so each id is resolved within that single
        // row rather than the whole screen.
        target.mainLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'"), R.id.mainLayout, "field 'mainLayout'");
        target.TV_comparetitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_comparetitle, "field 'TV_comparetitle'"), R.id.TV_comparetitle, "field 'TV_comparetitle'");
        target.tvPrintRun = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrintRun, "field 'tvPrintRun'"), R.id.tvPrintRun, "field 'tvPrintRun'");
        target.TV_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
        target.TV_quantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'"), R.id.TV_quantity, "field 'TV_quantity'");
        target.TV_condition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'"), R.id.TV_condition, "field 'TV_condition'");
        target.TV_cart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_cart, "field 'TV_cart'"), R.id.TV_cart, "field 'TV_cart'");
        target.TV_Dealer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_Dealer, "field 'TV_Dealer'"), R.id.TV_Dealer, "field 'TV_Dealer'");
        target.TV_team = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'"), R.id.TV_team, "field 'TV_team'");
        target.RL_freeshipping = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.RL_freeshipping, "field 'RL_freeshipping'"), R.id.RL_freeshipping, "field 'RL_freeshipping'");
        target.IV_freeshipping_mssg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'"), R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
        target.TV_freeshipping = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_freeshipping, "field 'TV_freeshipping'"), R.id.TV_freeshipping, "field 'TV_freeshipping'");
        target.IV_compareitem = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_compareitem, "field 'IV_compareitem'"), R.id.IV_compareitem, "field 'IV_compareitem'");
        // The view with this id must be a ViewAnimator or one of its subclasses, or the cast fails
        // here, when the row is created.
        target.animator = (ViewAnimator) finder.castView((View) finder.findRequiredView(source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
        target.ivSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'"), R.id.ivSelect, "field 'ivSelect'");
        target.IV_platinum = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_platinum, "field 'IV_platinum'"), R.id.IV_platinum, "field 'IV_platinum'");
        target.IV_powerdealer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_powerdealer, "field 'IV_powerdealer'"), R.id.IV_powerdealer, "field 'IV_powerdealer'");
        target.IV_new = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_new, "field 'IV_new'"), R.id.IV_new, "field 'IV_new'");
        target.IV_onsale = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'"), R.id.IV_onsale, "field 'IV_onsale'");
        target.IV_grade = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.IV_grade, "field 'IV_grade'"), R.id.IV_grade, "field 'IV_grade'");
        // These short badge labels are plain TextViews; the adapter sets their visibility
        // separately for each row.
        target.tvAU = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAU, "field 'tvAU'"), R.id.tvAU, "field 'tvAU'");
        target.tvMem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMem, "field 'tvMem'"), R.id.tvMem, "field 'tvMem'");
        target.tvSer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSer, "field 'tvSer'"), R.id.tvSer, "field 'tvSer'");
        target.tvRcUp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRcUp, "field 'tvRcUp'"), R.id.tvRcUp, "field 'tvRcUp'");
        target.tvRc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRc, "field 'tvRc'"), R.id.tvRc, "field 'tvRc'");
        target.TV_dealeronvacation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'"), R.id.TV_dealeronvacation, "field 'TV_dealeronvacation'");
    }

    /**
     * Dropping the references stops the holder from pointing at views it no longer owns; any field
     * read after this is null.
     */
    @Override
    public void unbind(T target) {
        target.mainLayout = null;
        target.TV_comparetitle = null;
        target.tvPrintRun = null;
        target.TV_price = null;
        target.TV_quantity = null;
        target.TV_condition = null;
        target.TV_cart = null;
        target.TV_Dealer = null;
        target.TV_team = null;
        target.RL_freeshipping = null;
        target.IV_freeshipping_mssg = null;
        target.TV_freeshipping = null;
        target.IV_compareitem = null;
        target.animator = null;
        target.ivSelect = null;
        target.IV_platinum = null;
        target.IV_powerdealer = null;
        target.IV_new = null;
        target.IV_onsale = null;
        target.IV_grade = null;
        target.tvAU = null;
        target.tvMem = null;
        target.tvSer = null;
        target.tvRcUp = null;
        target.tvRc = null;
        target.TV_dealeronvacation = null;
    }
}

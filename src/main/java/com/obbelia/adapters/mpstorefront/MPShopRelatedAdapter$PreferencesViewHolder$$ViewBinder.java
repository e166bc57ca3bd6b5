/*
 * Connects a PreferencesViewHolder's fields to the views of its row layout, and releases them
 * again. bind looks up each view by its resource id in source through the Finder, casts it to the
 * field's declared type and stores it on target. unbind sets the same fields back to null. The
 * holder's constructor starts bind through ButterKnife.bind, so the fields are filled before
 * onBindViewHolder reads them.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.obbelia.R;

/**
 * The binder assigns the holder's fields directly, so they must not be private. The holder's
 * package-access ImageView fields still work because this class shares their package.
 */
public class MPShopRelatedAdapter$PreferencesViewHolder$$ViewBinder<T extends MPShopRelatedAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Holds no state, so one instance can bind any number of holders.
     */
    public MPShopRelatedAdapter$PreferencesViewHolder$$ViewBinder() {
    }

    /**
     * findRequiredView throws when source has no view with the id, and castView throws when the
     * view is not of the expected class. The quoted field name in each call only labels that
     * error. Every lookup is required, so a row layout missing any of these 23 ids fails when the
     * holder is created, not later in onBindViewHolder.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line follows one pattern: find by id, cast to the field type, assign. Adding a view
        // means adding its id to the layout, a field on the holder, a line here and a matching
        // null line in unbind.
        target.TV_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_title, "field 'TV_title'"), R.id.TV_title, "field 'TV_title'");
        target.TV_price = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_price, "field 'TV_price'"), R.id.TV_price, "field 'TV_price'");
        target.IV_collectible = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.IV_collectible, "field 'IV_collectible'"), R.id.IV_collectible, "field 'IV_collectible'");
        target.TV_addcart = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_addcart, "field 'TV_addcart'"), R.id.TV_addcart, "field 'TV_addcart'");
        target.TV_team = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_team, "field 'TV_team'"), R.id.TV_team, "field 'TV_team'");
        target.TV_PrintRun = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_PrintRun, "field 'TV_PrintRun'"), R.id.TV_PrintRun, "field 'TV_PrintRun'");
        target.TV_condition = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_condition, "field 'TV_condition'"), R.id.TV_condition, "field 'TV_condition'");
        target.TV_quantity = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_quantity, "field 'TV_quantity'"), R.id.TV_quantity, "field 'TV_quantity'");
        target.TV_AU = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_AU, "field 'TV_AU'"), R.id.TV_AU, "field 'TV_AU'");
        target.TV_MEM = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_MEM, "field 'TV_MEM'"), R.id.TV_MEM, "field 'TV_MEM'");
        target.TV_RC = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_RC, "field 'TV_RC'"), R.id.TV_RC, "field 'TV_RC'");
        target.TV_SER = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_SER, "field 'TV_SER'"), R.id.TV_SER, "field 'TV_SER'");
        // onBindViewHolder passes the animator to the image loader, or resets it to its first
        // child when an item has no image.
        target.animator = (ViewAnimator)finder.castView((View)finder.findRequiredView(source, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
        target.cardLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'"), R.id.cardLayout, "field 'cardLayout'");
        target.TV_dealerrname = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TV_dealerrname, "field 'TV_dealerrname'"), R.id.TV_dealerrname, "field 'TV_dealerrname'");
        target.IV_platinum = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.IV_platinum, "field 'IV_platinum'"), R.id.IV_platinum, "field 'IV_platinum'");
        target.IV_new = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.IV_new, "field 'IV_new'"), R.id.IV_new, "field 'IV_new'");
        target.IV_onsale = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.IV_onsale, "field 'IV_onsale'"), R.id.IV_onsale, "field 'IV_onsale'");
        target.IV_grade = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.IV_grade, "field 'IV_grade'"), R.id.IV_grade, "field 'IV_grade'");
        target.IV_powerdealer = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.IV_powerdealer, "field 'IV_powerdealer'"), R.id.IV_powerdealer, "field 'IV_powerdealer'");
        target.RL_freeshipping = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RL_freeshipping, "field 'RL_freeshipping'"), R.id.RL_freeshipping, "field 'RL_freeshipping'");
        target.detailLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.detailLayout, "field 'detailLayout'"), R.id.detailLayout, "field 'detailLayout'");
        target.IV_freeshipping_mssg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'"), R.id.IV_freeshipping_mssg, "field 'IV_freeshipping_mssg'");
    }

    /**
     * Clears the same 23 fields that bind sets, so the holder no longer holds references to the
     * row's views. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.TV_title = null;
        target.TV_price = null;
        target.IV_collectible = null;
        target.TV_addcart = null;
        target.TV_team = null;
        target.TV_PrintRun = null;
        target.TV_condition = null;
        target.TV_quantity = null;
        target.TV_AU = null;
        target.TV_MEM = null;
        target.TV_RC = null;
        target.TV_SER = null;
        target.animator = null;
        target.cardLayout = null;
        target.TV_dealerrname = null;
        target.IV_platinum = null;
        target.IV_new = null;
        target.IV_onsale = null;
        target.IV_grade = null;
        target.IV_powerdealer = null;
        target.RL_freeshipping = null;
        target.detailLayout = null;
        target.IV_freeshipping_mssg = null;
    }
}

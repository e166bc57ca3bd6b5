/*
 * ButterKnife binder for Storefront_rightfilterAdapter.PreferencesViewHolder. bind looks up the
 * seven row views by id and casts each into its public field, and unbind sets them all back to
 * null. The holder's watcher fields are not touched here; the adapter manages them itself.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class Storefront_rightfilterAdapter$PreferencesViewHolder$$ViewBinder<T extends Storefront_rightfilterAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required, so the row layout must contain both the price inputs and the
     * selection views, though the adapter shows only one kind at a time. A missing id makes
     * findRequiredView fail with the quoted field description.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.filter_childvalue, "field 'filter_childvalue'");
        target.filter_childvalue = finder.castView(view, R.id.filter_childvalue, "field 'filter_childvalue'");
        view = finder.findRequiredView(source, R.id.Tv_count, "field 'Tv_count'");
        target.Tv_count = finder.castView(view, R.id.Tv_count, "field 'Tv_count'");
        view = finder.findRequiredView(source, R.id.lstcheckBox, "field 'lstcheckBox'");
        target.lstcheckBox = finder.castView(view, R.id.lstcheckBox, "field 'lstcheckBox'");
        view = finder.findRequiredView(source, R.id.ET_pricehigh, "field 'ET_pricehigh'");
        target.ET_pricehigh = finder.castView(view, R.id.ET_pricehigh, "field 'ET_pricehigh'");
        view = finder.findRequiredView(source, R.id.ET_pricelow, "field 'ET_pricelow'");
        target.ET_pricelow = finder.castView(view, R.id.ET_pricelow, "field 'ET_pricelow'");
        view = finder.findRequiredView(source, R.id.LL_price, "field 'LL_price'");
        target.LL_price = finder.castView(view, R.id.LL_price, "field 'LL_price'");
        view = finder.findRequiredView(source, R.id.RL_selection, "field 'RL_selection'");
        target.RL_selection = finder.castView(view, R.id.RL_selection, "field 'RL_selection'");
    }

    /**
     * Only the holder's references are dropped; watchers and listeners the adapter set remain
     * attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.filter_childvalue = null;
        target.Tv_count = null;
        target.lstcheckBox = null;
        target.ET_pricehigh = null;
        target.ET_pricelow = null;
        target.LL_price = null;
        target.RL_selection = null;
    }
}

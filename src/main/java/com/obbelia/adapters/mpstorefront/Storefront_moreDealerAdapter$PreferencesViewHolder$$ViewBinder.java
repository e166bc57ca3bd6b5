/*
 * ButterKnife binder that fills the two public view fields of
 * Storefront_moreDealerAdapter.PreferencesViewHolder from its inflated row, and clears them again
 * on unbind; the holder's constructor starts the binding by calling ButterKnife.bind.
 */
package com.obbelia.adapters.mpstorefront;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbelia.R;

public class Storefront_moreDealerAdapter$PreferencesViewHolder$$ViewBinder<T extends Storefront_moreDealerAdapter.PreferencesViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when the layout lacks the id, so
     * the row layout must contain both ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.TV_moredealer, "field 'TV_moredealer'");
        target.TV_moredealer = finder.castView(view, R.id.TV_moredealer, "field 'TV_moredealer'");
        view = finder.findRequiredView(source, R.id.RL_moredealer, "field 'RL_moredealer'");
        target.RL_moredealer = finder.castView(view, R.id.RL_moredealer, "field 'RL_moredealer'");
    }

    @Override public void unbind(T target) {
        target.TV_moredealer = null;
        target.RL_moredealer = null;
    }
}

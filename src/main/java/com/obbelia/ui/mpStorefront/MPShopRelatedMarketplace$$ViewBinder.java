/*
 * Binds the related-items fragment's fields to views found in a given source and forwards taps on
 * the view-more text to the fragment's onClick; bind fills six fields and unbind clears the same
 * six.
 */
package com.obbelia.ui.mpStorefront;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MPShopRelatedMarketplace$$ViewBinder<T extends MPShopRelatedMarketplace> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind( ButterKnife.Finder finder,  final T target,  Object source) {
        // The four required lookups throw when their view is missing, while the no-internet and
        // no-data layouts use optional lookups, so those two fields can stay null.
        target.RR_shopItems = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.RR_shopItems, "field 'RR_shopItems'"), R.id.RR_shopItems, "field 'RR_shopItems'");
        target.Sp_relatedItems = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.Sp_relatedItems, "field 'Sp_relatedItems'"), R.id.Sp_relatedItems, "field 'Sp_relatedItems'");
        target.RL_nointernet = (RelativeLayout) finder.castView((View) finder.findOptionalView(source, R.id.RL_nointernet, null), R.id.RL_nointernet, "field 'RL_nointernet'");
        // One lookup serves both the field and the click listener; the debouncing listener passes
        // accepted taps to the fragment's onClick, which switches on the view id.
        View view = (View) finder.findRequiredView(source, R.id.TV_storefrontviewMore, "field 'TV_storefrontviewMore' and method 'onClick'");
        target.TV_storefrontviewMore = (TextView) finder.castView(view, R.id.TV_storefrontviewMore, "field 'TV_storefrontviewMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                target.onClick(view);
            }
        });
        target.LL_viewmore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.LL_viewmore, "field 'LL_viewmore'"), R.id.LL_viewmore, "field 'LL_viewmore'");
        target.noDataAvailable = (RelativeLayout) finder.castView((View) finder.findOptionalView(source, R.id.noDataAvailable, null), R.id.noDataAvailable, "field 'noDataAvailable'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so the fragment keeps no views after unbinding.
        target.RR_shopItems = null;
        target.Sp_relatedItems = null;
        target.RL_nointernet = null;
        target.TV_storefrontviewMore = null;
        target.LL_viewmore = null;
        target.noDataAvailable = null;
    }
}

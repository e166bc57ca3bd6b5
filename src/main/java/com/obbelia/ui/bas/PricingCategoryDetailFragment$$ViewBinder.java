/*
 * Connects PricingCategoryDetailFragment to its inflated layout through ButterKnife. bind looks up
 * each view by resource id, casts it and stores it in the fragment's matching field. It also sends
 * clicks from four views to the fragment's single onClick, which tells them apart by id. unbind
 * clears the same ten view fields, so the fragment holds no views once the layout is gone. bind
 * must run before the fragment touches any of these fields.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class PricingCategoryDetailFragment$$ViewBinder<T extends PricingCategoryDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. findRequiredView fails with an exception that
        // quotes the field or method text when the id is absent from source, so a layout missing
        // any of these ids cannot be bound.
        View view;
        view = finder.findRequiredView(source, R.id.rvPricingDetail, "field 'rvPricingDetail'");
        target.rvPricingDetail = (RecyclerView) finder.castView(view, R.id.rvPricingDetail, "field 'rvPricingDetail'");
        view = finder.findRequiredView(source, R.id.etPlayerName, "field 'etPlayerName'");
        target.etPlayerName = (EditText) finder.castView(view, R.id.etPlayerName, "field 'etPlayerName'");
        view = finder.findRequiredView(source, R.id.rvPlayerSuggestion, "field 'rvPlayerSuggestion'");
        target.rvPlayerSuggestion = (RecyclerView) finder.castView(view, R.id.rvPlayerSuggestion, "field 'rvPlayerSuggestion'");
        view = finder.findRequiredView(source, R.id.playerSuggetionProgressBar, "field 'playerSuggetionProgressBar'");
        target.playerSuggetionProgressBar = (ProgressBar) finder.castView(view, R.id.playerSuggetionProgressBar, "field 'playerSuggetionProgressBar'");
        view = finder.findRequiredView(source, R.id.playerSuggestionLayout, "field 'playerSuggestionLayout'");
        target.playerSuggestionLayout = (RelativeLayout) finder.castView(view, R.id.playerSuggestionLayout, "field 'playerSuggestionLayout'");
        view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
        target.noDataAvailable = (RelativeLayout) finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
        view = finder.findRequiredView(source, R.id.searchAllBtnLayout, "field 'searchAllBtnLayout'");
        target.searchAllBtnLayout = (RelativeLayout) finder.castView(view, R.id.searchAllBtnLayout, "field 'searchAllBtnLayout'");
        view = finder.findRequiredView(source, R.id.pricingTitleLayout, "field 'pricingTitleLayout'");
        target.pricingTitleLayout = (LinearLayout) finder.castView(view, R.id.pricingTitleLayout, "field 'pricingTitleLayout'");
        view = finder.findRequiredView(source, R.id.tvTtile, "field 'tvTtile'");
        target.tvTtile = (TextView) finder.castView(view, R.id.tvTtile, "field 'tvTtile'");
        view = finder.findRequiredView(source, R.id.tvTotalRecords, "field 'tvTotalRecords'");
        target.tvTotalRecords = (TextView) finder.castView(view, R.id.tvTotalRecords, "field 'tvTotalRecords'");
        // The back row, both search buttons and the cancel icon get no field. They only forward
        // clicks to onClick, which switches on the clicked view's id.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnSearchAllCategory, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared here. The click listeners stay attached to the
        // views themselves.
        target.rvPricingDetail = null;
        target.etPlayerName = null;
        target.rvPlayerSuggestion = null;
        target.playerSuggetionProgressBar = null;
        target.playerSuggestionLayout = null;
        target.noDataAvailable = null;
        target.searchAllBtnLayout = null;
        target.pricingTitleLayout = null;
        target.tvTtile = null;
        target.tvTotalRecords = null;
    }
}

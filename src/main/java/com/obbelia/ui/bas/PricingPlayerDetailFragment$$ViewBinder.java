/*
 * Finds the pricing fragment's views in an inflated layout by resource id, casts each into the
 * matching fragment field, and sends clicks on the search button, the back row and the cancel icon
 * to the fragment's one onClick method. bind must run on the inflated layout before the fragment
 * reads any of these fields. unbind later sets the ten fields back to null.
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

public class PricingPlayerDetailFragment$$ViewBinder<T extends PricingPlayerDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and its message uses the
    // description string, so a layout missing any of these views fails at bind time rather than
    // later at first use.
    target.rvPricingDetail = finder.castView((View) finder.findRequiredView(source, R.id.rvPricingDetail, "field 'rvPricingDetail'"), R.id.rvPricingDetail, "field 'rvPricingDetail'");
    target.etPlayerName = finder.castView((View) finder.findRequiredView(source, R.id.etPlayerName, "field 'etPlayerName'"), R.id.etPlayerName, "field 'etPlayerName'");
    target.rvPlayerSuggestion = finder.castView((View) finder.findRequiredView(source, R.id.rvPlayerSuggestion, "field 'rvPlayerSuggestion'"), R.id.rvPlayerSuggestion, "field 'rvPlayerSuggestion'");
    target.playerSuggetionProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.playerSuggetionProgressBar, "field 'playerSuggetionProgressBar'"), R.id.playerSuggetionProgressBar, "field 'playerSuggetionProgressBar'");
    target.playerSuggestionLayout = finder.castView((View) finder.findRequiredView(source, R.id.playerSuggestionLayout, "field 'playerSuggestionLayout'"), R.id.playerSuggestionLayout, "field 'playerSuggestionLayout'");
    target.noDataAvailable = finder.castView((View) finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'"), R.id.noDataAvailable, "field 'noDataAvailable'");
    target.pricingTitleLayout = finder.castView((View) finder.findRequiredView(source, R.id.pricingTitleLayout, "field 'pricingTitleLayout'"), R.id.pricingTitleLayout, "field 'pricingTitleLayout'");
    target.tvTtile = finder.castView((View) finder.findRequiredView(source, R.id.tvTtile, "field 'tvTtile'"), R.id.tvTtile, "field 'tvTtile'");
    // One lookup serves both the field and the click handler, so the description names both uses
    // for the error message.
    view = (View) finder.findRequiredView(source, R.id.btnSearchPlayer, "field 'btnSearchPlayer' and method 'onClick'");
    target.btnSearchPlayer = finder.castView(view, R.id.btnSearchPlayer, "field 'btnSearchPlayer'");
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalRecords = finder.castView((View) finder.findRequiredView(source, R.id.tvTotalRecords, "field 'tvTotalRecords'"), R.id.tvTotalRecords, "field 'tvTotalRecords'");
    // The back row and the cancel icon get click handlers but no field; onClick tells them apart
    // by view id.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.rvPricingDetail = null;
    target.etPlayerName = null;
    target.rvPlayerSuggestion = null;
    target.playerSuggetionProgressBar = null;
    target.playerSuggestionLayout = null;
    target.noDataAvailable = null;
    target.pricingTitleLayout = null;
    target.tvTtile = null;
    target.btnSearchPlayer = null;
    target.tvTotalRecords = null;
  }
}

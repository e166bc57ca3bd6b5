/*
 * Binds the pricing fragment's views and UI callbacks for ButterKnife. bind() looks up each
 * required view in source by id, casts it into the matching field on the target, and attaches
 * listeners that forward spinner selections and clicks to the target's onItemSelected and onClick.
 * unbind() clears the stored view fields again. The fragment must call bind before it touches any
 * of these fields, or they are still null.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

/**
 * The type parameter accepts PricingFragment or any subclass, so a subclass with the same fields
 * can reuse this binder.
 */
public class PricingFragment$$ViewBinder<T extends PricingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the quoted text names the
    // field or method in that failure message.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The spinner is both stored in a field and given an item-selected listener, so a single
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.spinnerCategory, "field 'spinnerCategory' and method 'onItemSelected'");
    target.spinnerCategory = finder.castView(view, R.id.spinnerCategory, "field 'spinnerCategory'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        // Every selection, including the hint row at position 0, is passed on; the target decides
        // which ones to ignore.
        target.onItemSelected(parent, itemView, position, id);
      }

      // Left empty, so losing the selection does not change any state in the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = finder.findRequiredView(source, R.id.etPlayerName, "field 'etPlayerName'");
    target.etPlayerName = finder.castView(view, R.id.etPlayerName, "field 'etPlayerName'");
    view = finder.findRequiredView(source, R.id.rvPlayerSuggestion, "field 'rvPlayerSuggestion'");
    target.rvPlayerSuggestion = finder.castView(view, R.id.rvPlayerSuggestion, "field 'rvPlayerSuggestion'");
    view = finder.findRequiredView(source, R.id.playerSuggetionProgressBar, "field 'playerSuggetionProgressBar'");
    target.playerSuggetionProgressBar = finder.castView(view, R.id.playerSuggetionProgressBar, "field 'playerSuggetionProgressBar'");
    view = finder.findRequiredView(source, R.id.playerSuggestionLayout, "field 'playerSuggestionLayout'");
    target.playerSuggestionLayout = finder.castView(view, R.id.playerSuggestionLayout, "field 'playerSuggestionLayout'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    // The four click-only views are not stored in fields; all of them call the same
    // target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the same
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCategoryVerify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPlayerVerify, "method 'onClick'");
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

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.spinnerCategory = null;
    target.etPlayerName = null;
    target.rvPlayerSuggestion = null;
    target.playerSuggetionProgressBar = null;
    target.playerSuggestionLayout = null;
    target.noInternetLayout = null;
  }
}

/*
 * Connects ServicesFragment's layout to the fragment. bind looks up each required view in the
 * inflated source and stores the two views the fragment keeps as fields. It also routes clicks on
 * twelve views to the single onClick method, which tells them apart by view id. unbind clears the
 * two stored fields so the fragment stops holding on to those views.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class ServicesFragment$$ViewBinder<T extends ServicesFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, using the given description in its message, if an id is absent from
   * the layout. So every id used here must exist in the layout the fragment inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autographAuthLayout, "field 'autographAuthLayout' and method 'onClick'");
    // The view found for the click listener is the one cast and stored, so autographAuthLayout is
    // both a kept field and a click target.
    target.autographAuthLayout = finder.castView(view, R.id.autographAuthLayout, "field 'autographAuthLayout'");
    // Each listener is a debouncing one, so a second tap arriving right after the first is dropped
    // instead of pushing a second fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvAutographeAuth is only stored on the target; no click listener is attached to it.
    target.tvAutographeAuth = finder.castView(finder.findRequiredView(source, R.id.tvAutographeAuth, "field 'tvAutographeAuth'"), R.id.tvAutographeAuth, "field 'tvAutographeAuth'");
    // From here on each view is looked up only to attach a listener; the local view variable is
    // reused, and none of these views are kept on the target.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.autographEncapsulationLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.baseballEncapsulationLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.autographGradingLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.beckettWithnessLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.beckettRookieLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.auctionApptroveLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.signatureLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cardautograde, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.verifiedsignature, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sealauthencity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the two stored fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.autographAuthLayout = null;
    target.tvAutographeAuth = null;
  }
}

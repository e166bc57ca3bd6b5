/*
 * Binds the encapsulation fragment's web view, spinner, title text and offline layout from its
 * inflated layout, and clears those fields again. ButterKnife supplies the finder and root view.
 * Each field is found by id and cast to the field's type. The back view's clicks are routed to the
 * fragment's onClick.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BasAutographEncapsulationFragment$$ViewBinder<T extends com.obbelia.ui.bas.BasAutographEncapsulationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message that names the quoted field, so the
    // layout has to contain all five ids used here.
    view = finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'");
    target.webView = finder.castView(view, R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tvServicesName, "field 'tvServicesName'");
    target.tvServicesName = finder.castView(view, R.id.tvServicesName, "field 'tvServicesName'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // Repeated taps in quick succession are dropped after the first, so only one fragment
    // transaction starts per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls only the four view fields; the back view keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.tvServicesName = null;
    target.noInternetLayout = null;
  }
}

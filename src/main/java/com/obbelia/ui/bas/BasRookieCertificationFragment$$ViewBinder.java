/*
 * Connects BasRookieCertificationFragment to its inflated layout. It fills the web view, progress
 * bar, title text and no-internet layout fields by id, and forwards debounced clicks on the back
 * row to target.onClick. unbind sets the four fields back to null.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

@SuppressWarnings("unchecked")
public class BasRookieCertificationFragment$$ViewBinder<T extends com.obbelia.ui.bas.BasRookieCertificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each call pairs a layout id with the field it fills. The id names differ from the field
    // names. findRequiredView fails if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'");
    target.webView = finder.castView(view, R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tvServicesName, "field 'tvServicesName'");
    target.tvServicesName = finder.castView(view, R.id.tvServicesName, "field 'tvServicesName'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    // The back row gets only a click binding, so no field is stored for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the four field references are cleared. The back row's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.tvServicesName = null;
    target.noInternetLayout = null;
  }
}

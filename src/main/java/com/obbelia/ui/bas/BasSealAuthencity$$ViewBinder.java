/*
 * Wires the views of the seal-of-authenticity screen into the fragment's fields and connects its
 * back control to the fragment's click handler. bind fills four fields and one listener, and
 * unbind clears those fields.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BasSealAuthencity$$ViewBinder<T extends BasSealAuthencity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // missing member in that error.
    view = finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'");
    target.webView = finder.castView(view, R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tvServicesName, "field 'tvServicesName'");
    target.tvServicesName = finder.castView(view, R.id.tvServicesName, "field 'tvServicesName'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    // The back control gets no field, only a debouncing click listener that forwards the view to
    // target.onClick, where its id is matched.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here, and the back control's listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.tvServicesName = null;
    target.noInternetLayout = null;
  }
}

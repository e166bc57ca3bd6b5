/*
 * Binds the terms screen's web view, progress bar and no-internet layout into the fragment's
 * fields. It sends taps on the back area to the fragment's onClick through a debounced listener.
 * unbind clears the three fields and leaves the listener on the view.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class TermsConditionsFragment$$ViewBinder<T extends TermsConditionsFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names differ from the layout ids, which appear only in the lookup; a missing id
    // makes findRequiredView fail with an error naming the field.
    view = finder.findRequiredView(source, R.id.wvTermsConditions, "field 'webView'");
    target.webView = finder.castView(view, R.id.wvTermsConditions, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.noInternetLayout = null;
  }
}

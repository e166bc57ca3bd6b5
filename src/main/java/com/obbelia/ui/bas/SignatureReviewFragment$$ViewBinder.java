/*
 * Binds the signature review layout's views to the fragment's fields and sends clicks on the back
 * control to the fragment's onClick through a debouncing listener. bind must run before the
 * fragment touches webView, progress or noInternetLayout. unbind clears those three fields but
 * leaves the back view's listener in place.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class SignatureReviewFragment$$ViewBinder<T extends SignatureReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvSignatureReview, "field 'webView'");
    target.webView = finder.castView(view, R.id.wvSignatureReview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    // The back view is looked up only to attach the listener, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.noInternetLayout = null;
  }
}

/*
 * Binds the deep-link screen's web view, progress bar and comment text to the fragment's fields,
 * casting each view to its field's type, and sends taps on the back row to onClick. unbind sets
 * the three fields back to null, so the fragment keeps no view references once its views are gone.
 */
package com.obbelia.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class DeepLinkFragment$$ViewBinder<T extends DeepLinkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'");
    // castView throws if the view at this id is not of the field's type, and the message names the
    // field.
    target.webView = finder.castView(view, R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.commentTv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.commentTv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // Taps are debounced, so rapid repeats reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.commentTv = null;
  }
}

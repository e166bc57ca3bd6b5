/*
 * Connects an OrderTrackingFragment to its layout: bind stores the required WebView, progress bar
 * and title view in the fragment and routes back-control clicks to its onClick. unbind clears the
 * three fields.
 */
package com.obbelia.ui.bas;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

// Generated code from Butter Knife. Do not modify!
public class OrderTrackingFragment$$ViewBinder<T extends OrderTrackingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any of these ids missing from the layout, or of the wrong view type, makes findRequiredView
    // or castView throw.
    view = finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'");
    target.webView = finder.castView(view, R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.commentTvTracking, "field 'commentTvTracking'");
    target.commentTvTracking = finder.castView(view, R.id.commentTvTracking, "field 'commentTvTracking'");
    // The fragment's onClick is reached through this debounced listener, not by registering the
    // fragment itself on the view.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.commentTvTracking = null;
  }
}

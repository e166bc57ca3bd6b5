/*
 * Connects the campaign fragment to its layout. bind looks up three required views by id, casts
 * them into webView, progress and commentTvTracking, and sends clicks on ll_back to the fragment's
 * onClick through a debouncing listener. unbind sets the three fields back to null, so the
 * fragment keeps no views once its layout is gone.
 */
package com.obbelia.ui.marketplace;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MarketPlaceCampaignFragment$$ViewBinder<T extends MarketPlaceCampaignFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, com.obbelia.R.id.webViewForAboutBeckett, "field 'webView'");
    target.webView = finder.castView(view, com.obbelia.R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, com.obbelia.R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.castView(view, com.obbelia.R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, com.obbelia.R.id.commentTvTracking, "field 'commentTvTracking'");
    target.commentTvTracking = finder.castView(view, com.obbelia.R.id.commentTvTracking, "field 'commentTvTracking'");
    view = finder.findRequiredView(source, com.obbelia.R.id.ll_back, "method 'onClick'");
    // The debouncing wrapper ignores a click that arrives before the previous one has been
    // released, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.commentTvTracking = null;
  }
}

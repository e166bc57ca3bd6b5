/*
 * Binds the auction approved screen's web view, progress bar, title text and no-internet layout
 * into its fragment, and hooks a debounced click on the back control to the fragment's onClick;
 * unbind clears the four fields. The field names differ from their ids, so a layout change must
 * keep the ids in step, not the field names.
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

public class BasAuctionApprovedFragment$$ViewBinder<T extends BasAuctionApprovedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webViewForAboutBeckett, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.webViewForAboutBeckett, "field 'webView'");
    view = finder.findRequiredView(source, R.id.progressBarForAboutBeckett, "field 'progress'");
    target.progress = finder.<ProgressBar>castView(view, R.id.progressBarForAboutBeckett, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tvServicesName, "field 'tvServicesName'");
    target.tvServicesName = finder.<TextView>castView(view, R.id.tvServicesName, "field 'tvServicesName'");
    view = finder.findRequiredView(source, R.id.noInternetLayout, "field 'noInternetLayout'");
    target.noInternetLayout = finder.<RelativeLayout>castView(view, R.id.noInternetLayout, "field 'noInternetLayout'");
    // The back control is looked up only to attach the listener and is not kept, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.tvServicesName = null;
    target.noInternetLayout = null;
  }
}

/*
 * Binds the news detail fragment's web view, title, author and date texts, next and previous rows,
 * offline layout and progress bar from its layout, and nulls them all on unbind. Every view is
 * required, so a missing id fails binding at once.
 */
package com.obbelia.ui.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class NewsDetailPageFragment$$ViewBinder<T extends NewsDetailPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView_news_detailpage, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView_news_detailpage, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAuthor, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tvAuthor, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.LL_Next, "field 'LL_Next' and method 'onClick'");
    target.LL_Next = finder.castView(view, R.id.LL_Next, "field 'LL_Next'");
    // Both arrows route to the same onClick, which tells them apart by view id; the debouncing
    // listener drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_Prev, "field 'LL_Prev' and method 'onClick'");
    target.LL_Prev = finder.castView(view, R.id.LL_Prev, "field 'LL_Prev'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noInternetAvailableLayout, "field 'noInternetAvailableLayout'");
    target.noInternetAvailableLayout = finder.castView(view, R.id.noInternetAvailableLayout, "field 'noInternetAvailableLayout'");
    // The progress field takes the bar with id progressBarNews; field and id names differ here, as
    // they do for the web view.
    view = finder.findRequiredView(source, R.id.progressBarNews, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBarNews, "field 'progress'");
  }

  /**
   * Clearing the fields lets the destroyed view hierarchy be released; the click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvDate = null;
    target.LL_Next = null;
    target.LL_Prev = null;
    target.noInternetAvailableLayout = null;
    target.progress = null;
  }
}

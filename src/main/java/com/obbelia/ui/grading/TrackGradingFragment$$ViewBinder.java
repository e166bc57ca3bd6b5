/*
 * Connects TrackGradingFragment to its layout: the web view, progress bar and title are looked up
 * by id, cast and stored in the fragment's fields. Clicks on the back view go through a debouncing
 * listener to the fragment's onClick. bind has to run before those fields are used; unbind only
 * nulls the three fields.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class TrackGradingFragment$$ViewBinder<T extends TrackGradingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trackwebView, "field 'trackwebView'");
    target.trackwebView = finder.castView(view, R.id.trackwebView, "field 'trackwebView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBar, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The back view gets no field; only its click is wired.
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
    target.trackwebView = null;
    target.progress = null;
    target.tvTitle = null;
  }
}

/*
 * Binds the FAQ screen's web view, progress bar and title to the fragment and sends clicks on the
 * back row to its onClick. The back row is not kept in a field, so unbind clears only the three
 * fields.
 */
package com.obbelia.ui.grading;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

@SuppressWarnings("ConstantConditions")
public class GradingFaqFragment$$ViewBinder<T extends GradingFaqFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.webView = finder.castView(finder.findRequiredView(source, R.id.faq_web_view, "field 'webView'"), R.id.faq_web_view, "field 'webView'");
    target.progress = finder.castView(finder.findRequiredView(source, R.id.progressBarGrading, "field 'progress'"), R.id.progressBarGrading, "field 'progress'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    // Only the listener is needed for the back row, so the found view is not stored; a missing id
    // still throws.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progress = null;
    target.tvTitle = null;
  }
}

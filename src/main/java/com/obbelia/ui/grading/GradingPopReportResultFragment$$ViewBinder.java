/*
 * Wires the result fragment's views with ButterKnife. bind looks up the list view and the back
 * control in the given source and stores the list on the fragment. It routes back clicks through a
 * debouncing listener to the fragment's onClick.
 */
package com.obbelia.ui.grading;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class GradingPopReportResultFragment$$ViewBinder<T extends GradingPopReportResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared, and the click listener set in bind stays on the back view.
    target.recyclerview = null;
  }
}

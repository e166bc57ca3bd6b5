/*
 * Connects GradingUpcomingShowsFragment to its inflated layout. Each required view is looked up by
 * id in source, cast and stored in the fragment's matching field. Clicks on the screenshot,
 * other-shows, incorrect-show and back views are routed to the fragment's single onClick, which
 * tells them apart by view id. bind has to run before the fragment reads these fields. unbind
 * nulls the five fields but leaves the click listeners on the views.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class GradingUpcomingShowsFragment$$ViewBinder<T extends GradingUpcomingShowsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnScreenShot, "field 'btnScreenShot' and method 'onClick'");
    target.btnScreenShot = finder.castView(view, R.id.btnScreenShot, "field 'btnScreenShot'");
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnOtherShows, "field 'btnOtherShows' and method 'onClick'");
    target.btnOtherShows = finder.castView(view, R.id.btnOtherShows, "field 'btnOtherShows'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleNoti, "field 'tvTitleNoti'");
    target.tvTitleNoti = finder.castView(view, R.id.tvTitleNoti, "field 'tvTitleNoti'");
    view = finder.findRequiredView(source, R.id.tvInCorrectShow, "field 'tvInCorrectShow' and method 'onClick'");
    target.tvInCorrectShow = finder.castView(view, R.id.tvInCorrectShow, "field 'tvInCorrectShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvTitle = null;
    target.btnScreenShot = null;
    target.btnOtherShows = null;
    target.tvTitleNoti = null;
    target.tvInCorrectShow = null;
  }
}

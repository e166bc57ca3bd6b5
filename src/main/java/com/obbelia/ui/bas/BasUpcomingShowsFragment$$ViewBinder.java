/*
 * Wires the fragment's views from an inflated layout: bind looks up each required id, casts it
 * into the matching fragment field, and routes clicks on the screenshot, other-shows,
 * incorrect-show and back views to the fragment's single onClick. unbind clears the same five
 * fields so the fragment no longer holds these views.
 */
package com.obbelia.ui.bas;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class BasUpcomingShowsFragment$$ViewBinder<T extends BasUpcomingShowsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The message names both the field and onClick, so a failed lookup reports every binding that
    // depends on this id.
    view = finder.findRequiredView(source, R.id.btnScreenShot, "field 'btnScreenShot' and method 'onClick'");
    target.btnScreenShot = finder.castView(view, R.id.btnScreenShot, "field 'btnScreenShot'");
    // The debouncing listener ignores rapid repeat taps, so one press does not start a second
    // screenshot or navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnOtherShows, "field 'btnOtherShows' and method 'onClick'");
    target.btnOtherShows = finder.castView(view, R.id.btnOtherShows, "field 'btnOtherShows'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleNoti, "field 'tvTitleNoti'");
    target.tvTitleNoti = finder.castView(view, R.id.tvTitleNoti, "field 'tvTitleNoti'");
    view = finder.findRequiredView(source, R.id.tvInCorrectShow, "field 'tvInCorrectShow' and method 'onClick'");
    target.tvInCorrectShow = finder.castView(view, R.id.tvInCorrectShow, "field 'tvInCorrectShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back container gets only a click handler and no field, so unbind has nothing to clear
    // for it.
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
    target.tvTitle = null;
    target.btnScreenShot = null;
    target.btnOtherShows = null;
    target.tvTitleNoti = null;
    target.tvInCorrectShow = null;
  }
}

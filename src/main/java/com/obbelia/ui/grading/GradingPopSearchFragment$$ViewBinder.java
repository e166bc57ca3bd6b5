/*
 * Wires the search fragment's views with ButterKnife: both text fields, the sport spinner and the
 * title are looked up and stored on the fragment. The spinner gets a selection listener that
 * forwards to the fragment's onItemSelected. The search button and the back control both route
 * through debouncing listeners to the same onClick, which tells them apart by view id.
 */
package com.obbelia.ui.grading;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class GradingPopSearchFragment$$ViewBinder<T extends GradingPopSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.editTextForSetName = finder.castView((View) finder.findRequiredView(source, R.id.txtSetName, "field 'editTextForSetName'"), R.id.txtSetName, "field 'editTextForSetName'");
    target.editTextForPlayerName = finder.castView((View) finder.findRequiredView(source, R.id.txtPlayerName, "field 'editTextForPlayerName'"), R.id.txtPlayerName, "field 'editTextForPlayerName'");
    View view;
    // One lookup serves both the spinner field and its selection listener.
    view = (View) finder.findRequiredView(source, R.id.spinnerForSportList, "field 'spinnerForSports' and method 'onItemSelected'");
    target.spinnerForSports = finder.castView(view, R.id.spinnerForSportList, "field 'spinnerForSports'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(parent, itemView, position, id);
      }

      // Left empty, so a cleared selection leaves the fragment's sportId as it was.
      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btnSearchPopUpReport, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the four fields are cleared; listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.editTextForSetName = null;
    target.editTextForPlayerName = null;
    target.spinnerForSports = null;
    target.tvTitle = null;
  }
}

/*
 * Binds the serial lookup screen's serial input, title and radio group to the fragment. It routes
 * clicks on both the submit button and the back row to the fragment's single onClick, which tells
 * them apart by id. Neither clickable view is kept in a field, so unbind clears only the three
 * fields.
 */
package com.obbelia.ui.grading;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

@SuppressWarnings("ConstantConditions")
public class GradingLookupFragment$$ViewBinder<T extends GradingLookupFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.txtCardSerial = finder.castView(finder.findRequiredView(source, R.id.serial_lookup_edit, "field 'txtCardSerial'"), R.id.serial_lookup_edit, "field 'txtCardSerial'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.radioGroupForItem = finder.castView(finder.findRequiredView(source, R.id.radio_serial, "field 'radioGroupForItem'"), R.id.radio_serial, "field 'radioGroupForItem'");
    // The local is reused, first for the submit button and then for the back row below, and each
    // gets its own debouncing listener.
    view = finder.findRequiredView(source, R.id.serial_lookup_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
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
    target.txtCardSerial = null;
    target.tvTitle = null;
    target.radioGroupForItem = null;
  }
}

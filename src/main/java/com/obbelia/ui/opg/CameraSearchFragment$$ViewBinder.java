/*
 * Finds the year spinner, the grid list and the apply button in the source view and stores the
 * first two in the target's fields. It routes spinner selections to the target's onItemSelected
 * and button clicks to its onClick. Unbind clears both stored fields.
 */
package com.obbelia.ui.opg;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class CameraSearchFragment$$ViewBinder<T extends CameraSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.spinnerForCardYearsList, "field 'spinnerforCardYears' and method 'onItemSelected'");
    target.spinnerforCardYears = (Spinner) finder.castView(view, R.id.spinnerForCardYearsList, "field 'spinnerforCardYears'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      // Clearing the selection does nothing, so the target keeps the last year it read.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The button is only given a listener and is not kept in a field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnApply, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the image
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.spinnerforCardYears = null;
    target.recyclerview = null;
  }
}

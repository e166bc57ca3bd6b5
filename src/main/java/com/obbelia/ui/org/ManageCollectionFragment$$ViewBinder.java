/*
 * Looks up the recycler view, search field and collection spinner in the layout and casts them
 * into the fragment's fields. It routes spinner selections to the fragment's onItemSelected and
 * search button taps to its onClick. unbind drops the three field references again.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

public class ManageCollectionFragment$$ViewBinder<T extends ManageCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the layout, so
    // each of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.spinnerCollection, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = finder.castView(view, R.id.spinnerCollection, "field 'spinnerCollection'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(parent, itemView, position, id);
      }

      // Left empty, so clearing the selection keeps the value the fragment stored last.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick burst of taps starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.tvSearch = null;
    target.spinnerCollection = null;
  }
}

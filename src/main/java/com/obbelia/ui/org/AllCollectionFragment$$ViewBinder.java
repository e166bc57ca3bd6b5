/*
 * Binds the AllCollectionFragment layout's list, search box and collection spinner to the
 * fragment's fields. Spinner selections go to the fragment's onItemSelected and search-button taps
 * to its onClick. unbind clears the three view fields again.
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

public class AllCollectionFragment$$ViewBinder<T extends AllCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.<RecyclerView>castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.<ClearableEditText>castView(view, R.id.tvSearch, "field 'tvSearch'");
    // The spinner view is looked up once and used both for the field and for the selection
    // listener, so its description names both.
    view = finder.findRequiredView(source, R.id.spinnerCollection, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = finder.<AppCompatSpinner>castView(view, R.id.spinnerCollection, "field 'spinnerCollection'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> adapterView,
        View itemView,
        int position,
        long id
      ) {
        target.onItemSelected(adapterView, itemView, position, id);
      }

      // An empty selection is ignored, so the fragment's collectionSpinnerValue keeps whatever it
      // last held.
      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    // The debouncing listener drops taps that follow each other too quickly, so rapid repeated
    // taps do not each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to their views.
    target.recyclerview = null;
    target.tvSearch = null;
    target.spinnerCollection = null;
  }
}

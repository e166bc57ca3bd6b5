/*
 * Connects the statistics fragment to its inflated layout. It looks up four views and stores them
 * in the fragment's public fields. It routes the spinner's selection and the clicks of five views
 * back to the fragment's onItemSelected and onClick, which tell the sources apart by view id. bind
 * must run before the fragment touches those fields; unbind only clears them.
 */
package com.obbelia.ui.org;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class StatisticsFragment$$ViewBinder<T extends com.obbelia.ui.org.StatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text goes
    // into that error; castView then checks that the found view has the declared widget type.
    target.totalCollectoinValue = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.totalCollectoinValue, "field 'totalCollectoinValue'"), R.id.totalCollectoinValue, "field 'totalCollectoinValue'");
    target.totalBeckettValue = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.totalBeckettValue, "field 'totalBeckettValue'"), R.id.totalBeckettValue, "field 'totalBeckettValue'");
    // The spinner is looked up once and used both as a field and as the listener source, so the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.spinnerCollection, "field 'spinnerCollection' and method 'onItemSelected'");
    target.spinnerCollection = finder.castView(view, R.id.spinnerCollection, "field 'spinnerCollection'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> parent,
        View selectedView,
        int position,
        long id
      ) {
        // Every argument is passed through unchanged; onNothingSelected below does nothing, so the
        // fragment keeps its last stored spinner value.
        target.onItemSelected(parent, selectedView, position, id);
      }

      @Override
      public void onNothingSelected(
        AdapterView<?> parent
      ) {
      }
    });
    target.tvSearch = finder.castView((com.obbelia.ui.customview.ClearableEditText) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'"), R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.btnRefreshStats, "method 'onClick'");
    // The debouncing listener drops further clicks until the main thread enables it again, so a
    // double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.totalCollectionValueRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.totalBeckettValueRefresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvViewCollection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the four view fields are set to null; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.totalCollectoinValue = null;
    target.totalBeckettValue = null;
    target.spinnerCollection = null;
    target.tvSearch = null;
  }
}

/*
 * Connects the fragment's views to its fields and click handler. bind looks up the recycler view
 * and search field by id and casts each into the target's fields. It sends taps on the camera and
 * microphone buttons to the target's onClick through debouncing listeners. unbind clears only the
 * two view fields, so the click listeners stay on their views.
 */
package com.obbelia.ui.opg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

public class OpgPreferenceFragment$$ViewBinder<T extends OpgPreferenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvSearchOpg, "field 'tvSearchOpg'");
    target.tvSearchOpg = finder.castView(view, R.id.tvSearchOpg, "field 'tvSearchOpg'");
    // Both buttons share one onClick, which tells them apart by view id; findRequiredView throws
    // if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMike, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvSearchOpg = null;
  }
}

/*
 * Binds the fragment's views from a root view. It looks up the list view and the empty-state view
 * by id, casts them into the fragment's fields, and sends clicks on the back control to the
 * fragment's onClick through a debouncing listener.
 */
package com.obbelia.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class MyAccountChosenFragment$$ViewBinder<T extends MyAccountChosenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcvMyAccountChosen, "field 'rcvMyAccountChosen'");
    target.rcvMyAccountChosen = finder.castView(view, R.id.rcvMyAccountChosen, "field 'rcvMyAccountChosen'");
    view = finder.findRequiredView(source, R.id.noDataAvailable, "field 'noDataAvailable'");
    target.noDataAvailable = finder.castView(view, R.id.noDataAvailable, "field 'noDataAvailable'");
    // The back control is only looked up to attach the listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared here; the click listener stays attached to its view.
    target.rcvMyAccountChosen = null;
    target.noDataAvailable = null;
  }
}

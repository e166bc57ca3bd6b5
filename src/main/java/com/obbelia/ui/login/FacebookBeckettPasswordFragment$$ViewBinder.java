/*
 * Declares the view bindings and click handling that ButterKnife sets up for the password
 * fragment: bind finds the password field, the visibility icon and two buttons, and unbind
 * releases the two fields.
 */
package com.obbelia.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class FacebookBeckettPasswordFragment$$ViewBinder<T extends FacebookBeckettPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password_edittext, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password_edittext, "field 'passwordEditText'");
    // A single lookup serves both purposes: the icon is stored as a field and also gets the click
    // listener.
    view = finder.findRequiredView(source, R.id.passwordVisibleView, "field 'passwordVisibleView' and method 'onClick'");
    target.passwordVisibleView = finder.castView(view, R.id.passwordVisibleView, "field 'passwordVisibleView'");
    // Every listener here forwards to target.onClick, which tells the views apart by id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The close button is bound only for its click, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on their views.
    target.passwordEditText = null;
    target.passwordVisibleView = null;
  }
}

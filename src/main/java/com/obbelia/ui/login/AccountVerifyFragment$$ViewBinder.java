/*
 * Declares the view fields and click handling that ButterKnife wires up for the account-verify
 * fragment: bind finds the email field and both buttons in the inflated layout, and unbind
 * releases the field.
 */
package com.obbelia.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class AccountVerifyFragment$$ViewBinder<T extends AccountVerifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted description names
    // the member in that error.
    view = finder.findRequiredView(source, R.id.forgetpswEmail_txt, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.forgetpswEmail_txt, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    // Both buttons forward to the same target.onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVerify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listeners stay on their views.
    target.emailEditText = null;
  }
}

/*
 * Wires the forgot-password layout into ForgetPasswordFragment: the email field goes into
 * emailEditText, and taps on both the back and verify buttons go to the fragment's single onClick,
 * which tells them apart by view id. bind throws, naming the field or method, when an id is
 * missing from the layout. unbind clears only the email field.
 */
package com.obbelia.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class ForgetPasswordFragment$$ViewBinder<T extends ForgetPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgetpswEmail_txt, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.forgetpswEmail_txt, "field 'emailEditText'");
    // The same view variable is reused for each lookup. Each button gets its own debounced
    // listener, and both call onClick.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Debouncing drops rapid repeat taps, so a double tap sends at most one forgot-password
    // request.
    view = finder.findRequiredView(source, R.id.btnVerify, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.emailEditText = null;
  }
}

/*
 * Wires the OTP layout into OTPFragment: the input and message views go into its fields, and
 * debounced taps on the verify button go to its onClick. bind throws, naming the field or method,
 * if any id is absent from the layout. unbind nulls the two view fields and leaves the button
 * listener in place.
 */
package com.obbelia.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class OTPFragment$$ViewBinder<T extends OTPFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.otp_edittext, "field 'otpEditText'");
    target.otpEditText = finder.castView(view, R.id.otp_edittext, "field 'otpEditText'");
    view = finder.findRequiredView(source, R.id.otp_message, "field 'otp_message'");
    target.otp_message = finder.castView(view, R.id.otp_message, "field 'otp_message'");
    // The button is not stored in a field. It is looked up only so the click listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.verifyButton, "method 'onClick'");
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
    // Only fields set by bind are cleared here. No click listener is removed.
    target.otpEditText = null;
    target.otp_message = null;
  }
}

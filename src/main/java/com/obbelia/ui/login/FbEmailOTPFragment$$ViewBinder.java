/*
 * Wires the OTP screen's views into FbEmailOTPFragment and sends verify-button taps to its
 * onClick. bind looks up each view by id and throws, naming the field or method, when an id is
 * missing from the layout. The click listener is debounced, so rapid repeat taps are dropped.
 * unbind clears only the two view fields and leaves the listener on the button.
 */
package com.obbelia.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class FbEmailOTPFragment$$ViewBinder<T extends FbEmailOTPFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.otp_edittext, "field 'otpEditText'");
    target.otpEditText = finder.castView(view, R.id.otp_edittext, "field 'otpEditText'");
    view = finder.findRequiredView(source, R.id.otp_message, "field 'otp_message'");
    target.otp_message = finder.castView(view, R.id.otp_message, "field 'otp_message'");
    view = finder.findRequiredView(source, R.id.verifyButton, "method 'onClick'");
    // The listener captures target, so every tap that passes the debounce calls the fragment's
    // onClick with the tapped view.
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
    // Clearing these lets the fragment's views be released once the fragment no longer needs them.
    target.otpEditText = null;
    target.otp_message = null;
  }
}

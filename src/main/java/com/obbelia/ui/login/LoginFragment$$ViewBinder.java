/*
 * Wires the login fragment's layout to its fields and click handlers. bind looks up each required
 * view by id inside the inflated root and assigns four of them to the fragment's package-visible
 * fields. It routes six click sources to the fragment's single onClick and the toggle to
 * onCheckedChanged. unbind nulls only the four view fields.
 */
package com.obbelia.ui.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.email_edittext, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.email_edittext, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.password_edittext, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password_edittext, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.activate_account, "field 'activate_account' and method 'onClick'");
    target.activate_account = finder.castView(view, R.id.activate_account, "field 'activate_account'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.passwordVisibleView, "field 'passwordVisibleView' and method 'onClick'");
    target.passwordVisibleView = finder.castView(view, R.id.passwordVisibleView, "field 'passwordVisibleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the checked-state listener is set here and the toggle gets no field. The fragment sees
    // it solely through onCheckedChanged, which records the keep-logged-in choice.
    view = finder.findRequiredView(source, R.id.toggleButton, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
    // The login, forgot-password, register and Facebook views are bound only for clicks. What each
    // one does is chosen in onClick by switching on the clicked view's id.
    view = finder.findRequiredView(source, R.id.login_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetPassword, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.registerBtnTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_facebook, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops the fragment's references to the four bound views.
    target.emailEditText = null;
    target.passwordEditText = null;
    target.activate_account = null;
    target.passwordVisibleView = null;
  }
}

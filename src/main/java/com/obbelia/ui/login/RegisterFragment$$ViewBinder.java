/*
 * Connects RegisterFragment's layout to its fields and click handlers. bind looks up each required
 * view in source by resource id, stores the four text inputs and two eye icons on the target, and
 * routes clicks from the eye icons, the register button, the login text and the social row to
 * target.onClick. The checkbox's state goes to target.onCheckedChange. unbind clears the six
 * stored view references; the listeners attached during bind stay on the views.
 */
package com.obbelia.ui.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in the inflated view. castView then checks that the view has the
    // field's type.
    view = (View) finder.findRequiredView(source, R.id.username_edittext, "field 'username'");
    target.username = (EditText) finder.castView(view, R.id.username_edittext, "field 'username'");
    view = (View) finder.findRequiredView(source, R.id.email_edittext, "field 'email'");
    target.email = (EditText) finder.castView(view, R.id.email_edittext, "field 'email'");
    view = (View) finder.findRequiredView(source, R.id.password_edittext, "field 'password'");
    target.password = (EditText) finder.castView(view, R.id.password_edittext, "field 'password'");
    view = (View) finder.findRequiredView(source, R.id.repeat_password_edittext, "field 'repeatPass'");
    target.repeatPass = (EditText) finder.castView(view, R.id.repeat_password_edittext, "field 'repeatPass'");
    view = (View) finder.findRequiredView(source, R.id.passwordVisibleView, "field 'passwordVisibleView' and method 'onClick'");
    target.passwordVisibleView = (ImageView) finder.castView(view, R.id.passwordVisibleView, "field 'passwordVisibleView'");
    // The debouncing listener ignores repeat clicks that come in quick succession, so a rapid
    // double tap on an icon toggles it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.repeat_passwordVisibleView, "field 'repeat_passwordVisibleView' and method 'onClick'");
    target.repeat_passwordVisibleView = (ImageView) finder.castView(view, R.id.repeat_passwordVisibleView, "field 'repeat_passwordVisibleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is attached here and no field keeps the checkbox, so its state reaches the
    // fragment solely through onCheckedChange.
    view = (View) finder.findRequiredView(source, R.id.cb_term_cond, "method 'onCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.onCheckedChange(isChecked);
        }
      });
    // The register button, login text and social row have no fields, so what they do depends
    // entirely on onClick switching on the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.register_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.loginBtnTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_facebook, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind; the views that only received listeners have no
   * reference to clear.
   */
  @Override public void unbind(T target) {
    target.username = null;
    target.email = null;
    target.password = null;
    target.repeatPass = null;
    target.passwordVisibleView = null;
    target.repeat_passwordVisibleView = null;
  }
}

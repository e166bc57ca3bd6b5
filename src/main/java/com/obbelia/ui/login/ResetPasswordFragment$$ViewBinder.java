/*
 * Connects ResetPasswordFragment to its inflated layout. bind looks up each required view in
 * source and stores the OTP, password, repeat-password and two eye-icon views in the target's
 * fields. It routes clicks from both eye icons, the back button and the reset button to the
 * target's single onClick, which switches on the view id. unbind clears only the stored fields,
 * and the listeners already set on the views stay attached.
 */
package com.obbelia.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;

public class ResetPasswordFragment$$ViewBinder<T extends ResetPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, and the quoted text names the field or method
        // in that error; castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.txtOTP, "field 'editTxtOTP'");
        target.editTxtOTP = finder.castView(view, R.id.txtOTP, "field 'editTxtOTP'");
        view = finder.findRequiredView(source, R.id.txtPassword, "field 'editTxtPsw'");
        target.editTxtPsw = finder.castView(view, R.id.txtPassword, "field 'editTxtPsw'");
        view = finder.findRequiredView(source, R.id.txtRepeatPassword, "field 'editTxtRepPsw'");
        target.editTxtRepPsw = finder.castView(view, R.id.txtRepeatPassword, "field 'editTxtRepPsw'");
        view = finder.findRequiredView(source, R.id.ivPw, "field 'ivPw' and method 'onClick'");
        target.ivPw = finder.castView(view, R.id.ivPw, "field 'ivPw'");
        // The debouncing listener ignores taps that follow too closely on an earlier one before it
        // forwards the click to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivRepeatPw, "field 'ivRepeatPw' and method 'onClick'");
        target.ivRepeatPw = finder.castView(view, R.id.ivRepeatPw, "field 'ivRepeatPw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and reset buttons only need click handling, so no field is kept for them.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnResetPsw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.editTxtOTP = null;
        target.editTxtPsw = null;
        target.editTxtRepPsw = null;
        target.ivPw = null;
        target.ivRepeatPw = null;
    }
}

/*
 * Lets a user who received a one-time code set a new password. onCreateView binds the form and
 * reads userId from the arguments. onClick validates the three fields and sends the reset request
 * through SrvEngine with this fragment as callback, and onResponseSuccess or onConnectionTimeout
 * reports the result. A reset whose status is true shows a message whose OK button swaps
 * LoginFragment into loginFragmentContainer, while the back button and the hardware back key both
 * swap in ForgetPasswordFragment. The two eye icons toggle masking of the password fields
 * independently, and onAttach must set context before onCreateView uses it.
 */
package com.obbelia.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.LoginActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

public class ResetPasswordFragment extends BaseFragment implements ParserCallbackInterface {

    private final String TAG = ResetPasswordFragment.class.getSimpleName();
    private Context context;
    /**
     * Tags the reset request so that onResponseSuccess only parses responses carrying the same
     * code.
     */
    private static final int REQ_CODE = 151;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    public EditText editTxtOTP;
    public EditText editTxtPsw;
    public EditText editTxtRepPsw;
    /**
     * Set from the fragment arguments in onCreateView and sent unchanged with the reset request.
     */
    private String userId;

    /**
     * True while the password is shown as plain text; both flags start false, matching the masked
     * fields.
     */
    private boolean isVisiblePw = false;
    private boolean isVisibleRepeatPw = false;
    ImageView ivPw;
    ImageView ivRepeatPw;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forwards a fresh bundle holding only the fragment tag to the base class, so the incoming
        // saved state is not passed on.
        Bundle storeState = new Bundle();
        storeState.putString("fragmentTag", TAG);
        super.onCreate(storeState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        try {
            ButterKnife.bind(this, view);
            // The cast requires the host activity to be a LoginActivity. If this cast, the bind or
            // the userId lookup throws, the error is logged and the remaining steps of this block
            // are skipped, but the inflated view is still returned.
            LoginActivity activity = (LoginActivity) context;
            fragmentManager = activity.getSupportFragmentManager();
            eng = new SrvEngine(context);
            userId = getArguments().getString("userId");
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void showDailogueWithOkButton(String msg) {
        try {
            // A ProgressDialog with a transparent background and a custom layout serves as a plain
            // message box, its content replaced by the message and an OK label.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView tv_message = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            tv_message.setText(msg);
            TextView tv_if_ok = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            tv_if_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    // Dismissing and then replacing the container sends the user back to the login
                    // screen after the reset.
                    fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, new LoginFragment()).commit();
                }
            });
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

        /**
         * Handles every click the view binder routes here, choosing the action by view id; any
         * exception is logged rather than thrown.
         */
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.btnResetPsw:
                        try {
                            closeKeyboard(context);
                            String otpString = editTxtOTP.getText().toString().trim();
                            String pswString = editTxtPsw.getText().toString().trim();
                            String repeatpswString = editTxtRepPsw.getText().toString().trim();

                            // Checks run in order and stop at the first failure. An empty trimmed
                            // OTP, password or repeat field shows the same all-fields-required
                            // message, followed by the check for differing password texts and then
                            // the check for no network. For example, OTP 4821 with both passwords
                            // abc passes every check and sends the request.
                            if(TextUtils.isEmpty(otpString)){
                                dialgueWithButton(context, getString(R.string.all_field_required));
                            }
                            else if(TextUtils.isEmpty(pswString)){
                                dialgueWithButton(context,getString(R.string.all_field_required));
                            }
                            else if(TextUtils.isEmpty(repeatpswString)){
                                dialgueWithButton(context,getString(R.string.all_field_required));
                            }
                            else {
                                if(!editTxtPsw.getText().toString().equals(editTxtRepPsw.getText().toString())) {
                                    dialgueWithButton(context,"Password didn't match. Please re-enter Password.");
                                }
                                else{
                                    if (isNetworkAvailable(context)) {
                                        // The trimmed password and OTP are sent with userId, and
                                        // the reply arrives in onResponseSuccess tagged with
                                        // REQ_CODE.
                                        eng.Auth_Req_ResetPassword(context, true, this, REQ_CODE,pswString, otpString,userId);
                                    } else {
                                        dialgueWithButton(context,"No Internet Connection");
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            BeckettCustomLog.error(ex);
                        }
                        break;
                    case R.id.btnBack:
                        closeKeyboard(context);
                        fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, new ForgetPasswordFragment()).commit();
                        break;
                    case R.id.ivPw:
                        if (isVisiblePw){
                            // The selection is read before the transformation changes and set
                            // again afterwards, so the cursor stays where the user left it.
                            int start = editTxtPsw.getSelectionStart();
                            int end = editTxtPsw.getSelectionEnd();
                            // The text is visible now, so it is masked again and the open-eye icon
                            // is shown; the else branch does the reverse.
                            editTxtPsw.setTransformationMethod(new PasswordTransformationMethod());
                            editTxtPsw.setSelection(start, end);
                            ivPw.setImageDrawable(getResources().getDrawable(R.drawable.password_open_eye));
                            isVisiblePw = false;
                        }else{
                            int start = editTxtPsw.getSelectionStart();
                            int end = editTxtPsw.getSelectionEnd();
                            editTxtPsw.setTransformationMethod(null);
                            editTxtPsw.setSelection(start, end);
                            ivPw.setImageDrawable(getResources().getDrawable(R.drawable.password_close_eye));
                            isVisiblePw = true;
                        }
                        break;
                    case R.id.ivRepeatPw:
                        if (isVisibleRepeatPw){
                            // Same toggle as above, applied to the repeat field with its own flag,
                            // so the two fields are shown or masked independently.
                            int start = editTxtRepPsw.getSelectionStart();
                            int end = editTxtRepPsw.getSelectionEnd();
                            editTxtRepPsw.setTransformationMethod(new PasswordTransformationMethod());
                            editTxtRepPsw.setSelection(start, end);
                            ivRepeatPw.setImageDrawable(getResources().getDrawable(R.drawable.password_open_eye));
                            isVisibleRepeatPw = false;
                        }else{
                            int start = editTxtRepPsw.getSelectionStart();
                            int end = editTxtRepPsw.getSelectionEnd();
                            editTxtRepPsw.setTransformationMethod(null);
                            editTxtRepPsw.setSelection(start, end);
                            ivRepeatPw.setImageDrawable(getResources().getDrawable(R.drawable.password_close_eye));
                            isVisibleRepeatPw = true;
                        }
                        break;
                }
            } catch (Exception ex) {
                BeckettCustomLog.error(ex);
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, and the listener is
        // set again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles a back press once rather than on both key down
                // and key up. Returning true consumes the key, so the default back handling does
                // not also run.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, new ForgetPasswordFragment()).commit();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onResponseSuccess(int reqCode, Object responseString) {
        try {
            BeckettCustomLog.error("responseString ", responseString.toString());
            // The literal response Error, in any letter case, marks a failed call; any other text
            // is parsed as JSON only when reqCode equals REQ_CODE.
            if (!responseString.toString().equalsIgnoreCase("Error")) {
                if (reqCode == REQ_CODE) {
                    Gson gson = new Gson();
                    CommonResponseVo resp = gson.fromJson(responseString.toString(), CommonResponseVo.class);
                    // A status of true in any letter case shows the server message with an OK
                    // button that leads to login. Any other status, including null, only shows the
                    // message as a toast.
                    if ("true".equalsIgnoreCase(resp.status)) {
                        showDailogueWithOkButton(resp.msg);
                    }else {
                        Util.showToast(context, resp.msg);
                    }
                }
            }else {
                Util.showToast(context, "Server is busy please try later");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int reqCode, String Message, String Response, String jsonRequest, String url) {
        // A timeout leaves the form as it was, so the user can send again.
        dialgueWithButton(context, "Server is busy please try later!");
    }

}

/*
 * Collects an email address, checks it and sends a forgot-password request through SrvEngine. A
 * reply whose status is "true" replaces this screen with ResetPasswordFragment, passing the
 * returned user_id as "userId". The on-screen back button and the hardware back key both swap in a
 * new LoginFragment. The email field can be pre-filled from the "auto_email" argument.
 */
package com.obbelia.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.LoginActivity;
import com.obbelia.entity.home.ForgetPasswordRes;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;

public class ForgetPasswordFragment extends BaseFragment implements ParserCallbackInterface {

    /**
     * Tags the forgot-password request so onResponseSuccess can recognise its reply.
     */
    private static final int REQ_CODE=141;
	EditText emailEditText;
	private SrvEngine eng;
    private FragmentManager fragmentManager;
    private Context context;
    private final String TAG = ForgetPasswordFragment.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Only the fragment tag is handed to BaseFragment, never savedInstanceState.
        Bundle params = new Bundle();
        params.putString("fragmentTag", TAG);
        super.onCreate(params);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflation runs outside the try block, so a failure there propagates instead of being
		// logged.
		View rootview = inflater
				.inflate(R.layout.fragment_forget_password, container, false);
        try{
            ButterKnife.bind(this, rootview);
            // context comes from onAttach. If the host is not a LoginActivity, the cast throws and
            // eng and fragmentManager stay null.
            LoginActivity loginActivity = (LoginActivity) context;
            mixpanelMethods.trackEventWithName("forgot_password",null);
            fragmentManager = loginActivity.getSupportFragmentManager();
            eng = new SrvEngine(context);
            Bundle bundle = getArguments();
            if (bundle != null) {
                String emailAddress = bundle.getString("auto_email");
                // A missing or empty value leaves the field blank.
                if (emailAddress != null && emailAddress.length() > 0) {
                    emailEditText.setText(emailAddress);
                    // The host activity's intent is cleared only when an email was filled in.
                    loginActivity.setIntent(null);
                }
            }

        }catch(Exception e){
            BeckettCustomLog.error(e);
        }

		return rootview;
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

	public void onClick(View v) {
        try{
            closeKeyboard(context);
            switch (v.getId()) {
                case R.id.btnBack:
                    try {
                        fragmentManager
                                .beginTransaction()
                                .replace(R.id.loginFragmentContainer,new LoginFragment())
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.btnVerify:
                    try {
                        closeKeyboard(context);

                        String emailId = emailEditText.getText().toString().trim();
                        if(TextUtils.isEmpty(emailId)){
                            dialgueWithButton(context,"Enter email id");

                        }
                        else if(!validateEmailId(emailId)) {
                            dialgueWithButton(context,"Please enter a valid Email Id");
                        }else{
                            if(isNetworkAvailable(context)) {
                                // The reply arrives in onResponseSuccess with code 141.
                                eng.Auth_Req_ForgetPassword(context, true, this, REQ_CODE, emailId);
                            }else{
                                dialgueWithButton(context,"No Internet Connection");
                            }
                        }
                    }catch(Exception e){
                        BeckettCustomLog.error(e);
                    }

                    break;
                default:
                    break;
            }
        }catch(Exception e){
            BeckettCustomLog.error(e);
        }


	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view must be focusable and focused, or the key listener would not receive the
		// back key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Acting only on ACTION_UP gives one fragment replacement per press. Returning
				// true consumes the event, so the activity's own back handling does not run.
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					fragmentManager
							.beginTransaction()
							.replace(R.id.loginFragmentContainer,
									new LoginFragment()).commit();
					return true;
				}

				return false;
			}
		});
	}

	@Override
	public void onResponseSuccess(int reqCode, Object object) {

        try{
            String json = object.toString();
            if (json.equalsIgnoreCase("Error")) {
                Util.showToast(context,"Server is busy please try later");
            } else {

                if(reqCode == REQ_CODE){
                    // Parsing is done by SrvEngine and not by Gson here.
                    ForgetPasswordRes forgetPasswordRes = eng.Auth_Res_ProcessForgetPassword(json);
                    // The server message is shown whether the request succeeded or failed.
                    Util.showToast(context, forgetPasswordRes.msg);
                    if("true".equalsIgnoreCase(forgetPasswordRes.status)){
                        ResetPasswordFragment fragment = new ResetPasswordFragment();
                        Bundle bundle = new Bundle();
                        // The returned user_id becomes the "userId" argument of
                        // ResetPasswordFragment. A "true" reply with a null result throws here and
                        // is only logged.
                        bundle.putString("userId", forgetPasswordRes.result.user_id);
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, fragment).commit();
                    }
                }

            }
        }catch(Exception e){
            BeckettCustomLog.error(e);
        }


	}

	@Override
	public void onConnectionTimeout(int reqCode, String endpoint, String message, String endpointUrl, String serverErrMessage) {
		// All request codes get the same dialog. This class never shows a loader, so there is none
		// to hide.
		dialgueWithButton(context,"Server is busy please try later!");
	}
}

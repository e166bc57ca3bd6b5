/*
 * Checks an emailed OTP after registration, using the user id passed in the fragment arguments.
 * The arguments "email", "userId", "userName" and "token" are read in onCreateView. An empty
 * userId means no session came with the arguments, so a successful check relaunches LoginActivity.
 * A non-empty userId makes the session be saved by setUserInfo, then HomeLauncherActivity is
 * opened. Either way the host activity is finished. The back key returns to RegisterFragment.
 */
package com.obbelia.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.LoginActivity;
import com.obbelia.entity.home.LoginResponse;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

public class OTPFragment extends BaseFragment implements ParserCallbackInterface {

    /**
     * Tags the verify request. It is the only code this fragment handles.
     */
    private static final int OTP_REQUEST_CODE = 1;
    EditText otpEditText;
    TextView otp_message;
    private Context context;
    private LoginActivity activity;
    private FragmentManager fragmentManager;
    /**
     * userName and token are set only when the userId argument is non-empty. setUserInfo then
     * saves them.
     */
    private String userName;
    private String token;
    private String userId;
    private final String TAG = OTPFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle params = new Bundle();
        params.putString("fragmentTag", TAG);
        super.onCreate(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.fragment_otp, container, false);
            ButterKnife.bind(this, rootView);
            // context comes from onAttach, so the host must be a LoginActivity. Otherwise the cast
            // throws, the catch logs it and activity stays null.
            activity = (LoginActivity) context;
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            fragmentManager = activity.getSupportFragmentManager();
            mixpanelMethods.trackEventWithName("otp",null);
            final Bundle bundle = getArguments();
            if (bundle != null) {
                String emailAddress = bundle.getString("email");
                userId = bundle.getString("userId");
                // A non-empty userId brings userName and token with it. An empty one leaves userId
                // as "" to mark the sign-in-again path.
                if(!userId.equalsIgnoreCase("")) {
                    userName = bundle.getString("userName");
                    token = bundle.getString("token");
                }
                else
                    userId = "";

                String msg = "One Time Password (OTP) has been sent to your email " + emailAddress + ", Please enter the same here to register";
                otp_message.setText(msg);

            }


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    public void onClick(View view) {
        try {
            closeKeyboard(context);
            if (view.getId() == R.id.verifyButton) {
                try{
                    String otpText = otpEditText.getText().toString();
                    // Only an empty field is rejected. Spaces are sent as they are.
                    if (TextUtils.isEmpty(otpText)) {
                        dialgueWithButton(context, "Please enter the OTP.");
                    } else {
                        if (isNetworkAvailable(context)) {
                            // The request is keyed by userId and replies with code 1. When no
                            // session came with the arguments, the empty string is sent.
                            new SrvEngine(context).verifyUser(context, true, this, OTP_REQUEST_CODE, otpText, userId);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                }catch(Exception e){
                    BeckettCustomLog.error(e);
                }

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int reqCode, Object object) {

        try {
            String json = object.toString();
            if (json.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                Gson gson = new Gson();
                // Every reply is parsed as LoginResponse. A parse error ends in the catch below
                // with a busy-server toast.
                final LoginResponse loginResponse = gson.fromJson(json, LoginResponse.class);
                BeckettCustomLog.error("commonResponseVo ",json+"");
                if (reqCode == OTP_REQUEST_CODE) {
                    if ("true".equalsIgnoreCase(loginResponse.getStatus())) {
                        Util.showToast(context, loginResponse.getMsg());
                        // Example: userId "" sends the user back to LoginActivity to sign in.
                        // userId "42" saves the session and opens the home screen.
                        if(userId.equalsIgnoreCase("")) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        else {
                            // The session is stored before HomeLauncherActivity starts, so that
                            // activity finds it in preferences.
                            setUserInfo();
                            Intent intent = new Intent(activity, HomeLauncherActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }

                    } else {
                        // Any status other than "true" only shows the server message and leaves
                        // the user on this screen.
                        Util.showToast(getActivity(), loginResponse.getMsg());
                    }
                }

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            Util.showToast(context, "Server is busy please try later");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Focus is requested so the key listener below receives the back key.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Acting only on key-up replaces the fragment once per press. Returning true
                    // stops the activity's default back handling.
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && keyCode == KeyEvent.KEYCODE_BACK) {
                        fragmentManager
                                .beginTransaction()
                                .replace(R.id.loginFragmentContainer,
                                        new RegisterFragment()).commit();
                        return true;
                    }
                    return false;
                }
            });
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    private void setUserInfo()
    {
        // The default preferences are the same store the Facebook OTP flow writes its session to.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userId", userId);
        editor.putString("token", token);
        editor.putString("userName", userName);
        editor.putBoolean("keep_logged_in", true);
        // fb_user false marks a password account. The Facebook OTP flow writes true to the same
        // key.
        editor.putBoolean("fb_user", false);
        // commit writes synchronously, before onResponseSuccess starts the next activity.
        editor.commit();

    }


    @Override
    public void onConnectionTimeout(int reqCode, String endpoint, String message, String endpointUrl, String serverErrMessage) {
        // All request codes show the same dialog. No loader is involved in this flow.
        dialgueWithButton(context, "Server is busy please try later!");
    }

}

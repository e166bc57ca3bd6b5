/*
 * Drives the screen that asks for an email address and requests account verification for it.
 * onAttach stores the context, onCreateView binds the views and builds the fragment manager and
 * server engine from it, and onClick validates the email and sends the request. The email is kept
 * in pendingEmail until onResponseSuccess reads it and, on a "true" status, replaces the login
 * container with an OTP fragment. Back, by button or key, swaps the login fragment back in.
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

public class AccountVerifyFragment extends BaseFragment implements ParserCallbackInterface {
    private final String TAG = AccountVerifyFragment.class.getSimpleName();
    private Context context;
    private FragmentManager fragmentManager;
    private SrvEngine eng;

    EditText emailEditText;

    private String pendingEmail;

    private static final int REQ_CODE = 141;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class gets a fresh bundle carrying only this class's simple name under
        // "fragmentTag", in place of the saved state.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);

        super.onCreate(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        rootView = inflater.inflate(R.layout.fragment_forget_password, container, false);
        try {
            ButterKnife.bind(this, rootView);
            // onAttach runs before this, so context is set. If the host is not a LoginActivity,
            // the cast throws and the catch only logs it, leaving fragmentManager and eng null;
            // later clicks then throw too and are logged.
            fragmentManager = ((LoginActivity) context).getSupportFragmentManager();
            eng = new SrvEngine(context);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    public void onClick(View view) {
        try {

            // The keyboard is closed for every click, whichever button it came from.
            closeKeyboard(context);
            switch (view.getId()) {

                case R.id.btnBack:
                    try {
                        // The transaction is not added to the back stack, so this fragment is
                        // simply replaced.
                        fragmentManager.beginTransaction()
                                .replace(R.id.loginFragmentContainer, new LoginFragment())
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case R.id.btnVerify:
                    try {
                        closeKeyboard(context);
                        String email = emailEditText.getText().toString().trim();
                        // The checks run in order, and only the first failing one shows a dialog:
                        // an empty or whitespace-only field, then a malformed address, then no
                        // network. The request goes out only when all three pass.
                        if (TextUtils.isEmpty(email)) {
                            dialgueWithButton(context, "Enter email id");
                        } else if (!validateEmailId(email)) {
                            dialgueWithButton(context, "Please enter a valid Email Id");
                        } else if (isNetworkAvailable(context)) {
                            // REQ_CODE comes back as requestcode in onResponseSuccess. The email
                            // sent is kept and passed on from there.
                            pendingEmail = email;
                            eng.Account_Verify(context, true, this, REQ_CODE, email);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The Back key returns to the login screen.
        getView().setFocusableInTouchMode(true);
        // The root view must be focusable and focused, or the key listener below receives no key
        // events.
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of Back is consumed; its key-down and every other key return
                // false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.loginFragmentContainer, new LoginFragment())
                            .commit();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    public void onResponseSuccess(int requestcode, Object result) {
        try {
            String response = result.toString();
            // A plain "Error" body, in any letter case, is treated as a server failure and is
            // never parsed.
            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context,
                        "Server is busy please try later");
            } else {
                Gson gson = new Gson();
                // A malformed body makes Gson throw, and an empty one gives null, so the next call
                // throws. Either way the outer catch only logs it and the user sees no message.
                CommonResponseVo commonResponseVo = gson.fromJson(response, CommonResponseVo.class);
                BeckettCustomLog.error("commonResponseVo ", "" + response);
                // The status is compared to "true" ignoring case; a missing status goes to the
                // failure toast.
                if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {

                    Util.showToast(context, commonResponseVo.getMsg());
                    OTPFragment verifyFragmnet = new OTPFragment();
                    Bundle verifyBundle = new Bundle();
                    // The email passed on is the one sent with the request, not the field's
                    // current text. userId is sent empty.
                    verifyBundle.putString("email", pendingEmail);
                    verifyBundle.putString("userId", "");
                    verifyFragmnet.setArguments(verifyBundle);
                    fragmentManager.beginTransaction()
                            .replace(R.id.loginFragmentContainer, verifyFragmnet)
                            .commit();
                } else {
                    Util.showToast(getActivity(), commonResponseVo.getMsg());
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * The same dialog is shown whatever the request code.
     */
    @Override public void onConnectionTimeout(int requestCode, String errorMsg, String className, String functionName, String serviceURL) {
        dialgueWithButton(context,"Server is busy please try later!");
    }
}

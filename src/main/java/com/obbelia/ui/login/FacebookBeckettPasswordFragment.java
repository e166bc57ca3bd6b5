/*
 * Drives a password prompt that logs a user in with the email and id passed in its arguments, then
 * loads the profile and opens the home screen. Submit calls loginApi with LOGIN_REQ_CODE. A "true"
 * login response keeps the token and username in fields and calls userProfileApi with
 * USER_PROFILE_REQ_CODE. The profile response is written to default shared preferences by
 * setUserInfo, then HomeLauncherActivity is started and the host activity finishes with RESULT_OK.
 * The two responses must arrive in that order, because setUserInfo reads the token and userName
 * saved by the first one. Close and Back leave the screen by replacing the login container.
 */
package com.obbelia.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.LoginActivity;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.entity.home.LoginResponse;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

public class FacebookBeckettPasswordFragment extends BaseFragment implements ParserCallbackInterface {

    private final String TAG = FacebookBeckettPasswordFragment.class.getSimpleName();
    public EditText passwordEditText;

    public ImageView passwordVisibleView;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Records whether the password is now shown as plain text; it starts false, matching the
     * field's masked state.
     */
    private boolean isVisible = false;
    /**
     * Read from the arguments in onCreateView and saved to preferences after the profile call
     * succeeds.
     */
    private boolean keepLoggedIn = false;
    private Bundle bundle;
    private SrvEngine srvEngine;
    private static final int LOGIN_REQ_CODE = 2;
    private static final int USER_PROFILE_REQ_CODE = 3;

    /**
     * Filled by the login response and kept for setUserInfo, which runs on the later profile
     * response.
     */
    private String userName;
    private String token;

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
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.dialog_beckett_password, container, false);
            ButterKnife.bind(this, rootView);

            LoginActivity loginActivity = (LoginActivity) context;
            // This changes the host activity's window background, not only this fragment's view,
            // so it persists after the fragment is replaced.
            loginActivity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.app_bg));
            fragmentManager = loginActivity.getSupportFragmentManager();
            srvEngine = new SrvEngine(context);
            bundle = getArguments();
            // If the fragment has no arguments, this throws and the catch logs it, leaving
            // keepLoggedIn false and bundle null; a later submit then throws and is logged too.
            keepLoggedIn = bundle.getBoolean("keep_logged_in");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnClose:
                    try {
                        fragmentManager.beginTransaction()
                                .replace(R.id.loginFragmentContainer, new LoginFragment())
                                .commit();
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                    break;
                case R.id.btnSubmit:
                    try {

                        closeKeyboard(context);
                        // Both values come from the arguments this fragment was created with, not
                        // from user input.
                        String email = bundle.getString("email");
                        String faceBookId = bundle.getString("facebookid");
                        String passWord = passwordEditText.getText().toString().trim();
                        // The text is trimmed first, so a password of only spaces counts as empty
                        // and shows "Enter Password".
                        if (passWord.length() > 0) {
                            if (isNetworkAvailable(context)) {
                                srvEngine.loginApi(context, true, this, LOGIN_REQ_CODE, email, passWord, "1", faceBookId);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        } else {
                            dialgueWithButton(context, "Enter Password");
                        }
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                    break;
                case R.id.passwordVisibleView:

                    try {
                        // Toggles between masked and plain text, flipping isVisible and the eye
                        // icon each time.
                        if (isVisible) {
                            // Changing the transformation method can move the cursor, so the
                            // selection is saved here and restored after the change.
                            int start = passwordEditText.getSelectionStart();
                            int end = passwordEditText.getSelectionEnd();
                            passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                            passwordEditText.setSelection(start, end);
                            passwordVisibleView.setImageDrawable(getResources().getDrawable(R.drawable.password_open_eye));
                            isVisible = false;
                        } else {
                            int start = passwordEditText.getSelectionStart();
                            int end = passwordEditText.getSelectionEnd();
                            passwordEditText.setTransformationMethod(null);
                            passwordEditText.setSelection(start, end);
                            passwordVisibleView.setImageDrawable(getResources().getDrawable(R.drawable.password_close_eye));
                            isVisible = true;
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
    public void onResponseSuccess(int requestcode, Object result) {
        try {
            String response = result.toString();
            // A plain "Error" body, in any letter case, is treated as a server failure and is
            // never parsed.
            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                Gson gson = new Gson();
                // Every response is first parsed as a LoginResponse; the profile response is
                // parsed again below into its own type.
                LoginResponse loginResponse = gson.fromJson(response, LoginResponse.class);
                BeckettCustomLog.error("commonResponseVo ", "" + response);

                switch (requestcode) {

                    case LOGIN_REQ_CODE:
                        try {
                            if ("true".equalsIgnoreCase(loginResponse.getStatus())) {
                                Util.showToast(context, loginResponse.getMsg());
                                // A successful status with no result object makes these calls
                                // throw; the inner catch only logs it, so no profile request is
                                // sent and no message appears.
                                token = loginResponse.getResult().getToken();
                                userName = loginResponse.getResult().getUsername();
                                String userId = loginResponse.getResult().getUserId();
                                srvEngine.userProfileApi(context, true, this, USER_PROFILE_REQ_CODE, userId, token, rootedDevice());
                            } else {
                                Util.showToast(getActivity(), loginResponse.getMsg());
                            }
                        } catch (Exception e) {
                            BeckettCustomLog.error(e);
                        }
                        break;
                    case USER_PROFILE_REQ_CODE:
                        try {
                            // Parsing into the profile type again is needed because the login type
                            // above does not carry the profile fields.
                            HomeFriendProfileResp homeFriendProfileResp = gson.fromJson(response, HomeFriendProfileResp.class);
                            // A null status throws here and is only logged. Any response that
                            // fails these checks ends silently, with no toast and no navigation.
                            if (homeFriendProfileResp != null && homeFriendProfileResp.status.equalsIgnoreCase("true")
                                    && homeFriendProfileResp.result != null) {
                                // The preferences are written before the home activity starts;
                                // apply updates the in-memory values at once.
                                setUserInfo(homeFriendProfileResp);
                                Intent i = new Intent(getActivity(), HomeLauncherActivity.class);
                                startActivityForResult(i, LOGIN_REQ_CODE);
                                // The host activity gets RESULT_OK and is finished, so whatever
                                // started it sees the login as complete.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                            BeckettCustomLog.error(e);
                        }
                        break;
                }


            }
        } catch (Exception e) {
            // Only failures outside the per-case catches reach here, such as a Gson parse error on
            // the body; they show the busy message as well as logging.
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

        // The Back key returns to the register screen.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of Back is consumed and leads to the register screen; its
                // key-down and every other key return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.loginFragmentContainer, new RegisterFragment())
                            .commit();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Writes the logged-in user to default shared preferences, merging the profile response with
     * the token and userName saved from the login response.
     */
    private void setUserInfo(HomeFriendProfileResp homeFriendProfileResp) {
        try {
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // The branch compares the stored userId with the new user_id. Both paths write the
            // same keys: ids, token, names, avatar, email and gender from the profile,
            // keep_logged_in from the arguments, and fb_user as false.
            String lastLoginId = sharedpreferences.getString("userId", null);
            if (lastLoginId != null && !lastLoginId.equalsIgnoreCase(homeFriendProfileResp.result.user_id)) {
                editor.putString("userId", homeFriendProfileResp.result.user_id);
                editor.putString("token", token);
                editor.putString("userName", userName);
                editor.putString("first_name", homeFriendProfileResp.result.first_name);
                editor.putString("last_name", homeFriendProfileResp.result.last_name);
                editor.putString("profile_image_url", homeFriendProfileResp.result.avatar);
                editor.putBoolean("keep_logged_in", keepLoggedIn);
                editor.putBoolean("fb_user", false);
                editor.putString("email_id", homeFriendProfileResp.result.email);
                editor.putString("lastLoginId", homeFriendProfileResp.result.email);
                editor.putString("gender1", homeFriendProfileResp.result.gender);
                // apply commits in memory at once and writes to disk in the background; a failure
                // inside this method is only logged.
                editor.apply();
            } else {
                editor.putString("userId", homeFriendProfileResp.result.user_id);
                editor.putString("token", token);
                editor.putString("userName", userName);
                editor.putString("first_name", homeFriendProfileResp.result.first_name);
                editor.putString("last_name", homeFriendProfileResp.result.last_name);
                editor.putString("profile_image_url", homeFriendProfileResp.result.avatar);
                editor.putBoolean("keep_logged_in", keepLoggedIn);
                editor.putBoolean("fb_user", false);
                editor.putString("email_id", homeFriendProfileResp.result.email);
                editor.putString("lastLoginId", homeFriendProfileResp.result.email);
                editor.putString("gender1", homeFriendProfileResp.result.gender);
                editor.apply();
            }


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The same dialog is shown for either request, whatever the request code.
     */
    @Override public void onConnectionTimeout(int requestCode, String errorMsg, String className, String functionName, String serviceURL) {
        dialgueWithButton(context,"Server is busy please try later!");
    }
}

/*
 * Runs account creation in the login flow, either from a form or through Facebook login. A form
 * submit goes from onClick to registerUser, which validates in a fixed order and calls
 * SrvEngine.registerUser; the reply reaches onResponseSuccess under REGISTER_REQ_CODE and opens
 * OTPFragment. The Facebook path starts at the social row, returns through onActivityResult into
 * the callback from callFacebookApi, signs up under FACEBOOK_LOGIN_REQ_CODE, then loads the
 * profile under USER_PROFILE_FB_REQ_CODE before saving preferences and starting
 * HomeLauncherActivity. onAttach must run before onCreateView, which casts the stored context.
 */
package com.obbelia.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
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
import com.obbelia.entity.auth.FbLoginResp;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.entity.home.LoginResponse;
import com.obbelia.entity.home.SocialData;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment implements ParserCallbackInterface {
    private final String TAG = RegisterFragment.class.getSimpleName();
    /**
     * Request codes that onResponseSuccess switches on to tell apart the replies of the three
     * server calls, which all use this fragment as their callback.
     */
    private final static int REGISTER_REQ_CODE = 1;
    private static final int FACEBOOK_LOGIN_REQ_CODE = 14;
    private Context context;
    private SrvEngine engine;
    /**
     * Mirrors the terms checkbox through onCheckedChange; registerUser refuses to submit while it
     * is false, which is also its starting value.
     */
    private boolean checked = false;
    /**
     * Whether each password field currently shows plain text; both start hidden, so the first tap
     * on an eye icon reveals its field.
     */
    private boolean isVisible = false;
    private boolean isVisibleRepeat = false;
    /**
     * Assigned by RegisterFragment$$ViewBinder during ButterKnife.bind and set to null by its
     * unbind.
     */
    EditText username;
    EditText email;
    EditText password;
    EditText repeatPass;
    private CallbackManager callbackManager;
    /**
     * Profile built from the Facebook fields in the me-request callback, then read again when a
     * sign-up reply says the account is already linked and when preferences are saved after the
     * profile call.
     */
    private SocialData idForFb;
    private transient String uuid;
    private transient String authType;
    /**
     * Taken from the form in registerUser or from the Facebook email, reset to empty before each
     * Facebook login, and later passed to the tracker and to OTPFragment.
     */
    private transient String emailAddress;
    private FragmentManager fragmentManager;
    /**
     * Token from a successful Facebook sign-up reply, kept so setFBUserInfo(HomeFriendProfileResp)
     * can store it once the profile call returns.
     */
    private String token;
    /**
     * Static, so every instance shares it; each save reassigns it to the default preferences of
     * the current context.
     */
    private static SharedPreferences prefs;
    private LoginActivity activity;
    private static final int USER_PROFILE_FB_REQ_CODE = 110;

    ImageView passwordVisibleView;
    ImageView repeat_passwordVisibleView;

    /**
     * The superclass receives a new bundle carrying only this fragment's tag under fragmentTag, in
     * place of savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        // All setup steps share one try; if one throws, for example when the host is not a
        // LoginActivity, the later steps are skipped and the inflated view is still returned.
        try {
            // context was stored by onAttach, which runs before this method.
            this.activity = (LoginActivity) context;
            ButterKnife.bind(this, view);
            sendEventsToFirebase(activity, "Register");
            fragmentManager = activity.getSupportFragmentManager();
            // The callback manager must exist before callFacebookApi registers the login callback
            // on it, and onActivityResult later forwards results into it.
            callbackManager = CallbackManager.Factory.create();
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            engine = new SrvEngine(context);

            callFacebookApi();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }


    /**
     * Writes the Facebook user's id, token and name to default preferences, leaving each key
     * untouched when its argument is null, while the Facebook flag and the COLLECTION_ID entry are
     * written every time. commit writes synchronously.
     */
    private void setFBUserInfo(String uId, String token, String username) {
        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            if (uId != null) {
                prefsEditor.putString("userId", uId);
            }
            if (token != null) {
                prefsEditor.putString("token", token);
            }

            if (username != null) {
                prefsEditor.putString("userName", username);
            }
            prefsEditor.putBoolean("fb_user", true);
            // For SharedPreferences, putting a null string removes the key, so any saved
            // collection id is dropped.
            prefsEditor.putString("COLLECTION_ID", null);
            prefsEditor.commit();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Called by the checkbox listener with the box's new state.
     */
    void onCheckedChange(boolean check) {
        checked = check;
    }

    /**
     * Registers the login callback each time the view is created; on success it chains two
     * asynchronous Graph requests before calling the server.
     */
    private void callFacebookApi() {
        try {

            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            final AccessToken accessToken = loginResult.getAccessToken();
                            // The me request asks for the fields set in the bundle below; its
                            // callback runs after executeAsync completes.
                            final GraphRequest request = GraphRequest.newMeRequest(
                                    accessToken, new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(
                                                JSONObject jsonObject,
                                                GraphResponse response) {
                                            BeckettCustomLog.error("Beckett App", "" + jsonObject.toString());

                                            try {
                                                JSONObject FBObject;
                                                FBObject = new JSONObject(jsonObject.toString());
                                                // getString throws JSONException when id or name is
                                                // missing, which skips the rest of this block and
                                                // leaves uuid and idForFb holding their earlier
                                                // values.
                                                uuid = FBObject.getString("id");
                                                idForFb = getSocialData();
                                                idForFb.setName(FBObject.getString("name"));
                                                idForFb.setUuid(uuid);
                                                // Optional fields are detected with a substring test
                                                // on the raw JSON text instead of a key lookup; if
                                                // the word appears only inside some value, getString
                                                // throws and the catch skips the remaining fields.
                                                if (jsonObject.toString().contains("gender")) {
                                                    idForFb.setGender(FBObject.getString("gender"));
                                                }

                                                if (jsonObject.toString().contains("email")) {
                                                    idForFb.setEmail(FBObject.getString("email"));
                                                    emailAddress = FBObject.getString("email");
                                                }
                                                if (jsonObject.toString().contains("birthday")) {
                                                    idForFb.setDob(dobConvert(FBObject.getString("birthday")));
                                                }

                                                // The image is derived from uuid alone, so it is set
                                                // even when the optional fields are absent.
                                                final Uri imageUri = Uri.parse("http://graph.facebook.com/" + uuid + "/picture?type=large");
                                                idForFb.setImage(imageUri);

                                                idForFb.setAuthType("facebook");
                                                BeckettCustomLog.error("facebook login ", emailAddress);

                                            } catch (JSONException e) {
                                                BeckettCustomLog.error("Beckett App", "JSONException " + e);
                                            }

                                            // A second request reads the node for uuid with the
                                            // current access token; sign-up proceeds only when
                                            // that response's text contains 200, and every other
                                            // outcome is ignored.
                                            final GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), uuid, null, HttpMethod.GET, new GraphRequest.Callback() {
                                                public void onCompleted(GraphResponse response) {
                                                    if (response.toString().contains("200")) {
                                                        authType = "facebook";
                                                        // The server's reply arrives in onResponseSuccess
                                                        // under FACEBOOK_LOGIN_REQ_CODE.
                                                        engine.signUpWithFaceBook(context, true, RegisterFragment.this, FACEBOOK_LOGIN_REQ_CODE, authType, uuid, idForFb, accessToken);
                                                        // idForFb is fetched again from getSocialData and
                                                        // only its name is saved here; id and token are
                                                        // passed as null, so earlier values of those keys
                                                        // stay.
                                                        idForFb = getSocialData();
                                                        setFBUserInfo(null, null, idForFb.getName());
                                                    }
                                                }
                                            });
                                            request.executeAsync();

                                        }
                                    });
                            // Fields requested from the me node; gender, email and birthday may be
                            // missing from the reply, which is why the callback tests for each of
                            // them.
                            Bundle parameters = new Bundle();
                            parameters.putString("fields", "id,name,email,gender,birthday");
                            request.setParameters(parameters);
                            request.executeAsync();
                            BeckettCustomLog.error("Beckett App", request.toString());
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            BeckettCustomLog.error("Beckett App", "EXCEPTION", exception);
                        }
                    });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Forwarding to callbackManager delivers the Facebook login result to the callback from
     * callFacebookApi. Afterwards, a stored userId sets the host activity's result to RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (prefs != null)
            if (prefs.getString("userId", null) != null)
                getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * One handler for every click wired by the binder, dispatched on view id; any exception is
     * logged and swallowed.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.register_button:
                    closeKeyboard(context);
                    registerUser();
                    break;

                case R.id.loginBtnTv:
                    closeKeyboard(context);
                    // Replaces this screen with LoginFragment in the container without adding to
                    // the back stack.
                    fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, new LoginFragment()).commit();
                    break;

                case R.id.rl_facebook:
                    // Without a network the tap does nothing. Otherwise emailAddress is cleared
                    // and any existing Facebook session is logged out, so each tap starts a fresh
                    // login.
                    if (isNetworkAvailable(context)) {
                        emailAddress = "";
                        if (FacebookSdk.isInitialized())
                            LoginManager.getInstance().logOut();
                        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(
                                "public_profile", "user_friends", "email"));
                    }

                    break;

                case R.id.passwordVisibleView:
                    // Hiding reapplies the password transformation and shows the open-eye icon;
                    // revealing removes it and shows the closed-eye icon. The selection is read
                    // before and restored after, keeping the cursor where the user left it once
                    // the text is redrawn.
                    if (isVisible) {
                        int start = password.getSelectionStart();
                        int end = password.getSelectionEnd();
                        password.setTransformationMethod(new PasswordTransformationMethod());
                        password.setSelection(start, end);
                        passwordVisibleView.setImageDrawable(getResources().getDrawable(R.drawable.password_open_eye));
                        isVisible = false;
                    } else {
                        int start = password.getSelectionStart();
                        int end = password.getSelectionEnd();
                        password.setTransformationMethod(null);
                        password.setSelection(start, end);
                        passwordVisibleView.setImageDrawable(getResources().getDrawable(R.drawable.password_close_eye));
                        isVisible = true;
                    }
                    break;

                case R.id.repeat_passwordVisibleView:
                    // Same toggle for the repeat field, with its own flag so the two fields switch
                    // independently.
                    if (isVisibleRepeat) {
                        int start = repeatPass.getSelectionStart();
                        int end = repeatPass.getSelectionEnd();
                        repeatPass.setTransformationMethod(new PasswordTransformationMethod());
                        repeatPass.setSelection(start, end);
                        repeat_passwordVisibleView.setImageDrawable(getResources().getDrawable(R.drawable.password_open_eye));
                        isVisibleRepeat = false;
                    } else {
                        int start = repeatPass.getSelectionStart();
                        int end = repeatPass.getSelectionEnd();
                        repeatPass.setTransformationMethod(null);
                        repeatPass.setSelection(start, end);
                        repeat_passwordVisibleView.setImageDrawable(getResources().getDrawable(R.drawable.password_close_eye));
                        isVisibleRepeat = true;
                    }
                    break;

                default:
                    break;
            }
        } catch (final Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single dialog: username,
     * email, password, repeat, then terms. Each value is trimmed first, so lengths exclude outer
     * spaces; for example " abcd " trims to four characters and is rejected, as is a 17-character
     * name.
     */
    private void registerUser() {

        try {
            final String userName = username.getText().toString().trim();
            emailAddress = email.getText().toString().trim();
            final String pass = password.getText().toString().trim();
            final String repeatPassword = repeatPass.getText().toString().trim();
            closeKeyboard(context);
            if (TextUtils.isEmpty(userName)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (userName.length() < 5 || userName.length() > 16) {
                dialgueWithButton(context, "Username must be between 5 and 16 characters long.");
            } else if (TextUtils.isEmpty(emailAddress)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (!validateEmailId(emailAddress)) {
                dialgueWithButton(context, "Please enter a valid Email Id");
            } else if (TextUtils.isEmpty(pass)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (pass.length() < 8) {
                dialgueWithButton(context, "Password should have minimum 8 characters in length");
            } else if (TextUtils.isEmpty(repeatPassword)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (!pass.equals(repeatPassword)) {
                dialgueWithButton(context, "Password didn't match");
            } else if (!checked) {
                dialgueWithButton(context, "Please select Terms and conditions");
            } else {
                // The email is saved as lastLoginId before the request is sent, so it is kept even
                // if registration then fails.
                if (isNetworkAvailable(context)) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString("lastLoginId", emailAddress);
                    prefsEditor.commit();
                    engine.registerUser(context, true, RegisterFragment.this, REGISTER_REQ_CODE, userName, emailAddress, pass);
                } else {
                    Util.showToast(context, "No Internet Connection");
                }

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shared callback for all three server calls; request_code picks the parser and the next step.
     */
    @Override
    public void onResponseSuccess(int request_code, Object result) {
        String response = null;
        try {
            if (result != null) {
                response = result.toString();
                BeckettCustomLog.error("responseString ", response);

            }
            // When result is null, response stays null and this call throws, which the outer catch
            // turns into the busy toast; a literal Error reply, in any case, shows the same toast.
            if (response.equalsIgnoreCase("Error")) {

                Util.showToast(context, "Server is busy please try later");

            } else {
                switch (request_code) {

                    case REGISTER_REQ_CODE:
                        try {
                            Gson gson = new Gson();
                            LoginResponse registerResponse = gson.fromJson(response, LoginResponse.class);

                            // Success needs a status of true, ignoring case; a true status with no
                            // result or no user id does nothing at all.
                            if (registerResponse != null && "true".equalsIgnoreCase(registerResponse.getStatus())) {
                                if ((registerResponse.getResult() != null) && (registerResponse.getResult().getUserId() != null)) {
                                    // Hides the activity's login buttons, clears the form and
                                    // replaces this screen with OTPFragment, passing the email,
                                    // user id, user name and token as its arguments.
                                    getActivity().findViewById(R.id.login_btns).setVisibility(View.GONE);
                                    mixpanelMethods.trackRegisterUser(emailAddress, registerResponse.getResult().getUsername(), registerResponse.getResult().getUserId(), "reg");
                                    username.setText("");
                                    email.setText("");
                                    password.setText("");
                                    repeatPass.setText("");
                                    OTPFragment otpFragment = new OTPFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("email", emailAddress);
                                    bundle.putString("userId", registerResponse.getResult().getUserId());
                                    bundle.putString("userName", registerResponse.getResult().getUsername());
                                    bundle.putString("token", registerResponse.getResult().getToken());
                                    otpFragment.setArguments(bundle);
                                    fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, otpFragment).commit();
                                }
                            } else {
                                dialgueWithButton(context, registerResponse != null ? registerResponse.getMsg() : "Server is busy please try later");
                            }
                        } catch (final Exception e) {
                            BeckettCustomLog.error(e);
                        }
                        break;

                    case FACEBOOK_LOGIN_REQ_CODE:
                        try {
                            Gson gson = new Gson();
                            FbLoginResp fbLoginResp = gson.fromJson(response, FbLoginResp.class);
                            // Three outcomes: true goes on to the profile call with the returned
                            // user id and token; false with an already-linked result opens
                            // FacebookBeckettPasswordFragment with the Facebook email and id;
                            // anything else shows the server message. A parse failure or null
                            // reply shows the busy dialog.
                            if ("true".equalsIgnoreCase(fbLoginResp.getStatus())) {
                                token = fbLoginResp.getResult().getToken();
                                // token is stored first because setFBUserInfo reads it after the
                                // profile reply arrives.
                                new SrvEngine(context).userProfileApi(context, true, RegisterFragment.this, USER_PROFILE_FB_REQ_CODE, fbLoginResp.getResult().getUserId(), fbLoginResp.getResult().getToken(), rootedDevice());

                            } else if ("false".equalsIgnoreCase(fbLoginResp.getStatus())) {
                                if (fbLoginResp.getResult() != null && fbLoginResp.getResult().isAlreadyLined()) {
                                    FacebookBeckettPasswordFragment facebookBeckettPasswordFragment = new FacebookBeckettPasswordFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("email", idForFb.getEmail());
                                    bundle.putString("facebookid", idForFb.getUuid());
                                    bundle.putBoolean("keep_logged_in", false);
                                    facebookBeckettPasswordFragment.setArguments(bundle);
                                    fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, facebookBeckettPasswordFragment).commit();
                                } else {
                                    dialgueWithButton(context, fbLoginResp.getMsg());
                                }
                            } else {
                                dialgueWithButton(context, fbLoginResp.getMsg());
                            }
                        } catch (final Exception e) {
                            BeckettCustomLog.error(e);
                            dialgueWithButton(context, "Server is busy please try later");
                        }

                        break;

                    case USER_PROFILE_FB_REQ_CODE:
                        try {
                            Gson gson = new Gson();
                            HomeFriendProfileResp friendProfileResponse1 = gson.fromJson(response, HomeFriendProfileResp.class);
                            // A true status with a result tracks the user, writes preferences,
                            // starts HomeLauncherActivity and finishes the host activity; a true
                            // status with a null result does nothing.
                            if (friendProfileResponse1 != null && "true".equalsIgnoreCase(friendProfileResponse1.status)) {
                                if (friendProfileResponse1.result != null) {
                                    mixpanelMethods.trackRegisterUser(emailAddress, friendProfileResponse1.result.username, friendProfileResponse1.result.user_id, "fbreg");
                                    setFBUserInfo(friendProfileResponse1);
                                    Intent intent = new Intent(activity, HomeLauncherActivity.class);
                                    context.startActivity(intent);
                                    activity.finish();
                                }

                            } else {
                                dialgueWithButton(context, friendProfileResponse1 != null ? friendProfileResponse1.msg : "Server is busy please try later");
                            }
                        } catch (final Exception e) {
                            BeckettCustomLog.error(e);
                        }

                        break;
                }
            }
        } catch (final Exception e) {
            BeckettCustomLog.error(e);
            Util.showToast(context, "Server is busy please try later");
        }

    }

    /**
     * Stores the context used throughout the fragment; onCreateView casts it to LoginActivity, so
     * this must run first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Makes the root view focusable and focused so it receives key events, then on release of the
     * back key swaps in LoginFragment and consumes it; the key-down event is not consumed. Returns
     * early when there is no view.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getView() == null)
                return;
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, new LoginFragment()).commit();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Saves the profile after a Facebook sign-up: user id, token, Facebook name and image are
     * written only when not null, while names, avatar, email, gender and the login flags are
     * always written. Both email_id and lastLoginId get the server's email.
     */
    private void setFBUserInfo(HomeFriendProfileResp registerResponse) {
        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            if (registerResponse.result.user_id != null) {
                prefsEditor.putString("userId", registerResponse.result.user_id);
            }
            if (token != null) {
                prefsEditor.putString("token", token);
            }

            if (idForFb.getName() != null) {
                prefsEditor.putString("userName", idForFb.getName());
            }

            if (idForFb.getImage() != null) {
                prefsEditor.putString("fbProfileImage", "" + idForFb.getImage());
            }
            prefsEditor.putString("COLLECTION_ID", null);

            prefsEditor.putString("first_name", registerResponse.result.first_name);
            prefsEditor.putString("last_name", registerResponse.result.last_name);
            prefsEditor.putString("profile_image_url", registerResponse.result.avatar);
            prefsEditor.putBoolean("keep_logged_in", true);
            prefsEditor.putBoolean("fb_user", true); // if user login via facebook this flag should be true
            prefsEditor.putString("email_id", registerResponse.result.email);
            prefsEditor.putString("lastLoginId", registerResponse.result.email);
            prefsEditor.putString("gender1", registerResponse.result.gender);
            prefsEditor.commit();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Every timeout shows the same dialog, whatever the request code.
     */
    @Override
    public void onConnectionTimeout(int request_code, String status, String message, String response, String err_code) {
        dialgueWithButton(context, "Server is busy please try later!");
    }
}

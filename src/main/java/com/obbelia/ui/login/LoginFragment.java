/*
 * Runs the login screen: email-and-password sign-in and Facebook sign-in, each followed by a
 * profile fetch. After the profile arrives, the session is saved to default SharedPreferences, the
 * home activity is started and the hosting activity finishes. Requests go out through srvEngine
 * tagged with a request code, and each reply comes back to onResponseSuccess, which picks the
 * parser and next step by that code. Fields such as token, userId, userName, emailAddress and
 * idForFb carry data between those callbacks. onAttach must run before onCreateView, which needs
 * the context it stores, and onCreateView also starts a remote-config check that may show an
 * update prompt.
 */
package com.obbelia.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.LoginActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.auth.FbLoginResp;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.entity.home.LoginResponse;
import com.obbelia.entity.home.SocialData;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.mixpanel.AppsFlyerMethods;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements ParserCallbackInterface {

    /**
     * Request codes. Each is passed to srvEngine with a call and handed back to onResponseSuccess,
     * where the switch uses it to choose how to parse the reply. LOGIN_REQ_CODE is also the
     * request code used when starting the home activity.
     */
    private static final int FACEBOOK_LOGIN_REQ_CODE = 14;
    private static final int USER_PROFILE_FB_REQ_CODE = 110;
    private static final int FB_EMAIL_OTP_REQ_CODE = 15;
    private static final int USER_PROFILE_REQ_CODE = 102;
    private static final int LOGIN_REQ_CODE = 2;

    /**
     * Sent to BaseFragment under "fragmentTag" in onCreate.
     */
    private final String TAG = LoginFragment.class.getSimpleName();
    private CallbackManager callbackManager;
    private SrvEngine srvEngine;
    /**
     * Package-visible because the view binder assigns these views directly.
     */
    AutoCompleteTextView emailEditText;
    EditText passwordEditText;
    TextView activate_account;
    private SharedPreferences prefs;
    private Context context;
    ImageView passwordVisibleView;
    private FragmentManager fragmentManager;
    /**
     * Starts true and follows the toggle through onCheckedChanged. It is saved with the session
     * and passed to the Facebook password fragment.
     */
    private boolean keepLoggedIn = true;
    /**
     * Email for the Facebook path. It is reset to an empty string when the Facebook button is
     * tapped, then set from the Graph reply when that reply includes an email, or from the address
     * typed into the prompt dialog before an OTP request.
     */
    private String emailAddress;
    private String token;
    private String userName;
    private String userId;
    private String authType;
    private String emailId;
    private String uuid;
    /**
     * Social profile built from the Graph reply. Its email and uuid later go to the password
     * fragment, and its image goes to preferences.
     */
    private SocialData idForFb;
    /**
     * True while the password is shown as plain text; it starts false, matching the masked field.
     */
    private boolean isVisible = false;
    private HomeFriendProfileResp profileData;
    /**
     * Today's date in dd-MMM-yyyy form. It is compared with the stored REMOTE_CONFIG_DATE to
     * decide whether the optional update prompt may appear again.
     */
    private String currentDate;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private AppsFlyerMethods appsFlyerMethods;
    /**
     * term, sportId and pushType come from the fragment arguments and are forwarded unchanged as
     * extras to the home activity.
     */
    private String term;
    private String sportId;
    private String pushType;
    /**
     * Facebook access token string, kept so the OTP fragment can receive it after the email
     * prompt.
     */
    private String fbtoken;

    /**
     * BaseFragment gets a new bundle holding only the tag, so the saved instance state is not
     * passed to super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        try {
            ButterKnife.bind(this, view);

            // The cast throws if the host is not a LoginActivity. The catch below then logs it,
            // and the inflated view is returned with the rest of the setup skipped.
            LoginActivity loginActivity = (LoginActivity) context;
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            sendEventsToFirebase(loginActivity, "Login");
            fragmentManager = loginActivity.getSupportFragmentManager();
            // The callback manager must exist before callFacebookApi registers against it and
            // before onActivityResult forwards results to it.
            callbackManager = CallbackManager.Factory.create();
            // Both fields are cleared each time the view is built, so a recreated view starts
            // empty.
            emailEditText.setText("");
            passwordEditText.setText("");

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            // The pattern gives a two-digit day, an abbreviated month name in the default locale
            // and a four-digit year.
            currentDate = sdf.format(c.getTime());

            // srvEngine and prefs are created before setupRemoteConfig, whose completion callback
            // reads prefs.
            srvEngine = new SrvEngine(context);
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            appsFlyerMethods = new AppsFlyerMethods();
            //create method that checks if new version is available so we can update it
            setupRemoteConfig();
            setAutocompelte();
            callFacebookApi();

            if (getArguments() != null) {
                term = getArguments().getString("mp_term");
                sportId = getArguments().getString("mp_sport_id");
                pushType = getArguments().getString("mp_from");
                // A null or blank term becomes an empty string, while sportId and pushType may
                // stay null. With no arguments at all, all three stay null.
                if (term != null && term.trim().length() > 0) {
                    //do nothing
                } else {
                    term = "";
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Offers the last stored login email as the only autocomplete suggestion. Nothing is offered
     * until a login has saved lastLoginId.
     */
    private void setAutocompelte() {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String lastLoginId = pref.getString("lastLoginId", null);
            if (lastLoginId != null) {
                String[] COUNTRIES = new String[]{lastLoginId};
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<>(context, R.layout.custom_row, R.id.tvCustom, COUNTRIES);
                emailEditText.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the Facebook login callback on the shared LoginManager. A successful login runs
     * three async steps: a Graph request for the user's own fields, a second Graph request on that
     * user id, then the server login. The server's reply arrives in onResponseSuccess under
     * FACEBOOK_LOGIN_REQ_CODE.
     */
    private void callFacebookApi() {
        try {
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(final LoginResult loginResult) {

                    final AccessToken accessToken = loginResult.getAccessToken();

                    GraphRequest request = GraphRequest.newMeRequest(
                            accessToken,
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {

                                    if (object != null) {
                                        try {
                                            // Key presence below is tested on the whole JSON text,
                                            // so gender, email and birthday are read only when
                                            // their names appear in it. Any JSONException ends the
                                            // block and leaves the later fields of idForFb unset.
                                            JSONObject obj = new JSONObject(object.toString());
                                            uuid = obj.getString("id");
                                            idForFb = getSocialData();
                                            idForFb.setName(obj.getString("name"));
                                            idForFb.setUuid(uuid);
                                            if (object.toString().contains("gender"))
                                                idForFb.setGender(obj.getString("gender"));
                                            if (object.toString().contains("email")) {
                                                emailAddress = obj.getString("email");
                                                idForFb.setEmail(emailAddress);
                                                BeckettCustomLog.error("emailAddress ", emailAddress);
                                            }
                                            if (object.toString().contains("birthday"))
                                                idForFb.setDob(dobConvert(obj.getString("birthday")));
                                            // The profile picture address is built from the
                                            // Facebook user id rather than read from the reply.
                                            Uri dummy = Uri.parse("http://graph.facebook.com/" + uuid + "/picture?type=large");
                                            BeckettCustomLog.error("image uri ", "" + dummy);
                                            idForFb.setImage(dummy);

                                            idForFb.setAuthType("facebook");
                                            BeckettCustomLog.error("facebook login ", emailAddress);
                                        } catch (JSONException e) {
                                            BeckettCustomLog.error("Sample App", "JSONException " + e);
                                        }
                                    }
                                    // This second request runs even when the first reply was null,
                                    // using whatever uuid currently holds.
                                    GraphRequest graphRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), uuid, null, HttpMethod.GET,
                                            new GraphRequest.Callback() {
                                                public void onCompleted(GraphResponse response) {
                                                    try {
                                                        String resp = response.toString();
                                                        // Success is judged by "200" appearing anywhere in
                                                        // the response's string form. Otherwise nothing
                                                        // further happens and no loader is shown.
                                                        if (resp.contains("200")) {
                                                            authType = "facebook";
                                                            idForFb = getSocialData();
                                                            userName = idForFb.getName();

                                                            // The loader stays up until onResponseSuccess or
                                                            // onConnectionTimeout hides it.
                                                            showBaseLoader(false, "Loading please wait...");
                                                            fbtoken=accessToken.getToken();
                                                            srvEngine.loginInBeckettWithFaceBook(context, false, LoginFragment.this, FACEBOOK_LOGIN_REQ_CODE,
                                                                    idForFb, accessToken);
                                                        }
                                                    } catch (NullPointerException e) {
                                                        BeckettCustomLog.error(e);
                                                    }
                                                }
                                            });
                                    graphRequest.executeAsync();
                                }
                            });
                    Bundle parameters = new Bundle();
                    // The fields parameter limits the first Graph reply to these keys.
                    parameters.putString("fields", "id,name,email,gender,birthday");
                    request.setParameters(parameters);
                    request.executeAsync();
                    BeckettCustomLog.error("Sample App", request.toString());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    // Facebook errors and cancellations end the flow without any message to the
                    // user.
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Forwards each result to the callback manager, which is how the Facebook login result reaches
     * the callback registered in callFacebookApi. Failures are logged, reported to Crashlytics and
     * shown as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            Util.showToast(context, "something went wrong try again later.");
        }
    }

    /**
     * Single click handler for the views bound in the view binder, chosen by view id. Navigation
     * targets replace this fragment in loginFragmentContainer. Each network path shows a dialog
     * when offline, except Facebook, which then does nothing.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.activate_account:
                    closeKeyboard(context);
                    if (isNetworkAvailable(context)) {
                        // No back-stack entry is added, so the new fragment replaces this one
                        // outright.
                        fragmentManager.beginTransaction()
                                .replace(R.id.loginFragmentContainer, new AccountVerifyFragment())
                                .commit();
                    } else
                        dialgueWithButton(context, "No Internet Connection");
                    break;

                case R.id.forgetPassword:
                    closeKeyboard(context);
                    if (isNetworkAvailable(context)) {
                        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
                        // The trimmed email is handed over as "auto_email" only when it is
                        // non-empty; otherwise the fragment gets no arguments.
                        if (emailEditText.getText().toString().trim() != null && emailEditText.getText().toString().trim().length() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("auto_email", emailEditText.getText().toString().trim());
                            fragment.setArguments(bundle);
                        }
                        fragmentManager.beginTransaction()
                                .replace(R.id.loginFragmentContainer, fragment)
                                .commit();
                    } else
                        dialgueWithButton(context, "No Internet Connection");
                    break;

                case R.id.login_button:
                    closeKeyboard(context);
                    // Checks run in order: empty email, invalid email, empty password, then
                    // network. Only the password is trimmed. The email is stored untrimmed in
                    // emailId, which is later used for analytics and lastLoginId.
                    emailId = emailEditText.getText().toString();
                    String password = passwordEditText.getText().toString().trim();

                    if (TextUtils.isEmpty(emailId)) {
                        dialgueWithButton(context, getString(R.string.both_field_required));
                    } else if (!validateEmailId(emailId)) {
                        dialgueWithButton(context, "Please enter a valid Email Id");
                    } else if (TextUtils.isEmpty(password)) {
                        dialgueWithButton(context, getString(R.string.both_field_required));
                    } else if (isNetworkAvailable(context)) {
                        showBaseLoader(false, "Loading please wait...");
                        // The reply returns with LOGIN_REQ_CODE, which triggers the profile fetch.
                        srvEngine.loginApi(context, false, LoginFragment.this, LOGIN_REQ_CODE,
                                emailId, password,null,"");
                    } else
                        dialgueWithButton(context, "No Internet Connection");
                    break;

                // Changing the transformation method resets the cursor, so the selection is saved
                // first and restored after. The icon shows an open eye while the password is
                // masked and a closed eye while it is visible.
                case R.id.passwordVisibleView:
                    if (isVisible) {
                        int start = passwordEditText.getSelectionStart();
                        int end = passwordEditText.getSelectionEnd();
                        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                        passwordEditText.setSelection(start, end);
                        passwordVisibleView.setImageDrawable(getResources().
                                getDrawable(R.drawable.password_open_eye));
                        isVisible = false;
                    } else {
                        int start = passwordEditText.getSelectionStart();
                        int end = passwordEditText.getSelectionEnd();
                        passwordEditText.setTransformationMethod(null);
                        passwordEditText.setSelection(start, end);
                        passwordVisibleView.setImageDrawable(getResources().
                                getDrawable(R.drawable.password_close_eye));
                        isVisible = true;
                    }
                    break;

                case R.id.registerBtnTv:
                    closeKeyboard(context);
                    if (isNetworkAvailable(context)) {
                        fragmentManager.beginTransaction()
                                .replace(R.id.loginFragmentContainer, new RegisterFragment())
                                .commit();
                    } else
                        dialgueWithButton(context, "No Internet Connection");
                    break;

                case R.id.rl_facebook:
                    closeKeyboard(context);
                    if (isNetworkAvailable(context)) {
                        // Cleared so that an email from an earlier Facebook attempt is not reused
                        // when the new Graph reply lacks one.
                        emailAddress = "";
                        // Any existing Facebook session is logged out first so the login starts
                        // fresh. The result comes back through onActivityResult.
                        if (FacebookSdk.isInitialized())
                            LoginManager.getInstance().logOut();

                        LoginManager.getInstance().logInWithReadPermissions(LoginFragment.this, Arrays.asList("public_profile", "user_friends", "email"));
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Entry point for all srvEngine replies. A null result or a literal "Error" body gives the
     * busy toast; otherwise the reply is parsed by request code. Success paths chain onward: LOGIN
     * leads to USER_PROFILE, FACEBOOK_LOGIN to USER_PROFILE_FB, both profile codes to the home
     * activity, and FB_EMAIL_OTP to the OTP fragment.
     */
    @Override
    public void onResponseSuccess(int requestId, Object result) {
        String response = null;
        Gson gson;
        try {
            // If toString itself throws, the error is logged and the method returns with no
            // message.
            if (result != null)
                response = result.toString();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            return;
        }
        if (response != null) {
            try {
                // the body may carry the session token, so only the request id is logged
                BeckettCustomLog.error("responseString ", "requestId " + requestId);
                if (response.equalsIgnoreCase("Error")) {
                    Util.showToast(context, "Server is busy please try later");
                    return;
                }
                gson = new Gson();
                switch (requestId) {
                    case LOGIN_REQ_CODE:
                        try {
                            LoginResponse loginResponse = gson.fromJson(response, LoginResponse.class);
                            // Status is a string compared with "true" ignoring case. A null parse
                            // result falls to the else branch and a null status throws into the
                            // catch; both end with the loader hidden.
                            if (loginResponse != null && loginResponse.getStatus().equalsIgnoreCase("true")) {
                                if (loginResponse.getResult() != null) {
                                    token = loginResponse.getResult().getToken();
                                    userName = loginResponse.getResult().getUsername();
                                    userId = loginResponse.getResult().getUserId();

                                    // Analytics receive the typed email, name, id and subscription
                                    // status, tagged "login".
                                    mixpanelMethods.trackLoginUser(emailId, userName, userId, loginResponse.getResult().getSubscribed_status(),
                                            "login");
                                    appsFlyerMethods.trackLoginUserToAppsFlyer(emailId, userName, userId, loginResponse.getResult().getSubscribed_status(),
                                            "login");

                                    prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // Subscription flags are saved now with apply. The session
                                    // itself is saved later by setUserInfo once the profile
                                    // arrives.
                                    editor.putString("SUBSCRIBED", loginResponse.getResult().getSubscribed());
                                    editor.putString("SUBSCRIBED_STATUS", loginResponse.getResult().getSubscribed_status());
                                    editor.apply();

                                    // The loader stays visible across this second request; the
                                    // profile case hides it.
                                    srvEngine.userProfileApi(context, false, LoginFragment.this, USER_PROFILE_REQ_CODE,
                                            userId, token, rootedDevice());
                                }
                            } else {
                                hideBaseLoader();
                                Util.showToast(context, loginResponse.getMsg());
                            }
                        } catch (Exception e) {
                            BeckettCustomLog.error(e);
                            hideBaseLoader();
                            Util.showToast(context, "Server is busy please try later");
                        }
                        break;

                    case USER_PROFILE_REQ_CODE:
                        try {
                            // Kept in a field so the catch block below can still use a profile
                            // that parsed.
                            profileData = gson.fromJson(response, HomeFriendProfileResp.class);
                            if (profileData != null && profileData.status.equalsIgnoreCase("true")) {
                                if (profileData.result != null) {
                                    setUserInfo(profileData);
                                    hideBaseLoader();
                                    Intent intent = new Intent(getActivity(), HomeLauncherActivity.class);
                                    intent.putExtra("mp_term", term);
                                    intent.putExtra("mp_sport_id", sportId);
                                    intent.putExtra("mp_from", pushType);
                                    // Push-related extras are forwarded. This activity then
                                    // reports RESULT_OK to its caller and finishes, leaving the
                                    // home screen in front.
                                    startActivityForResult(intent, LOGIN_REQ_CODE);
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            } else {
                                hideBaseLoader();
                                Util.showToast(context, profileData.msg);
                            }
                        } catch (Exception e) {
                            // If parsing had already succeeded, profileData is set and the home
                            // screen is still opened. Otherwise the error is logged and tracked,
                            // and the loader gives way to the busy toast.
                            BeckettCustomLog.error(e);
                            mixpanelMethods.trackApp(e.toString());
                            if (profileData != null) {
                                setUserInfo(profileData);
                                hideBaseLoader();
                                Intent intent = new Intent(getActivity(), HomeLauncherActivity.class);
                                intent.putExtra("mp_term", term);
                                intent.putExtra("mp_sport_id", sportId);
                                intent.putExtra("mp_from", pushType);
                                startActivityForResult(intent, LOGIN_REQ_CODE);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            } else {
                                if (mixpanelMethods != null)
                                    mixpanelMethods.trackApp(e.toString());
                                hideBaseLoader();
                                Util.showToast(context, "Server is busy please try later");
                            }
                        }
                        break;

                    case USER_PROFILE_FB_REQ_CODE:
                        try {
                            HomeFriendProfileResp fbProfileResp = gson.fromJson(response, HomeFriendProfileResp.class);
                            // A null parse or a missing status goes to the else branch rather than
                            // throwing. A null parse shows the busy text.
                            if (fbProfileResp != null && "true".equalsIgnoreCase(fbProfileResp.status)) {
                                if (fbProfileResp != null && fbProfileResp.result != null) {
                                    // Same finish sequence as the password path, but the session
                                    // is saved by setFBUserInfo, which marks the user as a
                                    // Facebook user.
                                    setFBUserInfo(fbProfileResp);
                                    hideBaseLoader();
                                    Intent intent = new Intent(getActivity(), HomeLauncherActivity.class);
                                    intent.putExtra("mp_term", term);
                                    intent.putExtra("mp_sport_id", sportId);
                                    intent.putExtra("mp_from", pushType);
                                    startActivityForResult(intent, LOGIN_REQ_CODE);
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            } else {
                                hideBaseLoader();
                                Util.showToast(context, fbProfileResp != null ? fbProfileResp.msg : "Server is busy please try later");
                            }
                        } catch (Exception e) {
                            // Errors in this case are only logged.
                            BeckettCustomLog.error(e);
                        }
                        break;
                    case FACEBOOK_LOGIN_REQ_CODE:
                        try {
                            FbLoginResp resultResponse = gson.fromJson(response, FbLoginResp.class);
                            // Three outcomes by status: "true" continues to the profile fetch,
                            // "false" may lead to the password fragment or the email prompt, and
                            // any other value shows the server message.
                            if ("true".equalsIgnoreCase(resultResponse.getStatus())) {
                                token = resultResponse.getResult().getToken();
                                userId = resultResponse.getResult().getUserId();
                                // Uses the prefs instance assigned in onCreateView.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("SUBSCRIBED", resultResponse.getResult().getSubscribed());
                                editor.putString("SUBSCRIBED_STATUS", resultResponse.getResult().getSubscribed_status());
                                editor.apply();

                                // emailAddress may be an empty string here when the Graph reply
                                // had no email.
                                mixpanelMethods.trackLoginUser(emailAddress, userName, userId, resultResponse.getResult().getSubscribed_status(), "fblogin");
                                appsFlyerMethods.trackLoginUserToAppsFlyer(emailAddress, userName, userId, resultResponse.getResult().getSubscribed_status(), "fblogin");

                                srvEngine.userProfileApi(context, false, LoginFragment.this, USER_PROFILE_FB_REQ_CODE,
                                        userId, token, rootedDevice());

                            } else if ("false".equalsIgnoreCase(resultResponse.getStatus())) {

                                    hideBaseLoader();
                                    // An account that is already linked goes to the password
                                    // fragment with the Facebook email, the uuid and the
                                    // keep-logged-in choice.
                                    if (resultResponse.getResult() != null && resultResponse.getResult().isAlreadyLined()) {
                                        FacebookBeckettPasswordFragment facebookBeckettPasswordFragment = new FacebookBeckettPasswordFragment();
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("email", idForFb.getEmail());
                                        bundle1.putBoolean("keep_logged_in", keepLoggedIn);
                                        bundle1.putString("facebookid", idForFb.getUuid());
                                        facebookBeckettPasswordFragment.setArguments(bundle1);
                                        fragmentManager.beginTransaction()
                                                .replace(R.id.loginFragmentContainer, facebookBeckettPasswordFragment)
                                                .commit();
                                    } else {
                                        // Status code E_185 opens the email prompt, which leads to
                                        // an OTP request. Other codes show the server message.
                                        if (resultResponse.getStatus_code().equalsIgnoreCase("E_185")) {
                                            EmailAlertDialog(context);
                                        } else {
                                            dialgueWithButton(context, resultResponse.getMsg());
                                        }
                                    }
                            } else {
                                hideBaseLoader();
                                dialgueWithButton(context, resultResponse.getMsg());
                            }
                        } catch (Exception e) {
                            BeckettCustomLog.error(e);
                            hideBaseLoader();
                            Util.showToast(context, "Server is busy please try later");
                        }
                        break;
                    case FB_EMAIL_OTP_REQ_CODE:
                        try {
                            // The loader is hidden first, so both outcomes and any exception leave
                            // it down.
                            hideBaseLoader();
                            CommonResponseVo profileImageResp = gson.fromJson(response, CommonResponseVo.class);
                            if (profileImageResp != null && profileImageResp.getStatus().equalsIgnoreCase("true")) {
                                // The OTP fragment receives the email typed into the prompt, the
                                // Facebook uuid and name, and the access token.
                                FbEmailOTPFragment otpFragment = new FbEmailOTPFragment();
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("email", emailAddress);
                                bundle1.putString("UUID", uuid);
                                bundle1.putString("name", userName);
                                bundle1.putString("fbtoken",fbtoken);
                                otpFragment.setArguments(bundle1);
                                fragmentManager.beginTransaction()
                                        .replace(R.id.loginFragmentContainer, otpFragment)
                                        .commit();
                            } else{
                                Util.showToast(context, profileImageResp.getMsg());
                            }
                            } catch(Exception e){
                               BeckettCustomLog.error(e);
                            }
                        break;
                    }

            } catch (Exception e) {
                // Catches anything thrown outside the per-case blocks. The nested try keeps a
                // failure while showing the toast from escaping.
                try {
                    hideBaseLoader();
                    BeckettCustomLog.error(e);
                    Util.showToast(context, "Server is busy please try later");
                } catch (Exception ex) {
                    BeckettCustomLog.error(ex);
                }
            }
        } else {
            // Reached when the result was null.
            try {
                Util.showToast(context, "Server is busy please try later");
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }

    }

    /**
     * Saves the Facebook session. lastLoginId, userId, token, userName and fbProfileImage are each
     * written only when the matching field is non-null. The names, avatar, gender and flags are
     * always written. commit writes synchronously, so the values are stored before the home
     * activity is started.
     */
    private void setFBUserInfo(HomeFriendProfileResp homeFriendProfileResp){
        try{
            String token=this.token;
            String userName=this.userName;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            if (emailAddress != null)
                editor.putString("lastLoginId", emailAddress);
            if (userId != null)
                editor.putString("userId", homeFriendProfileResp.result.user_id);
            if (token != null)
                editor.putString("token", token);
            if (userName != null)
                editor.putString("userName", userName);
            if (idForFb.getImage() != null)
                editor.putString("fbProfileImage", "" + idForFb.getImage());
            // Putting null removes the key, so COLLECTION_ID is cleared on every login.
            editor.putString("COLLECTION_ID", null);
            editor.putString("first_name", homeFriendProfileResp.result.first_name);
            editor.putString("last_name", homeFriendProfileResp.result.last_name);
            editor.putString("profile_image_url", homeFriendProfileResp.result.avatar);
            editor.putBoolean("keep_logged_in", keepLoggedIn);
            editor.putBoolean("fb_user", true);
            editor.putString("gender1",homeFriendProfileResp.result.gender);
            editor.commit();
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Saves the password-login session. The typed email is stored as lastLoginId for the next
     * autocomplete, followed by the user id, token, name, profile fields, keep-logged-in choice
     * and fb_user false. The values are committed synchronously before the home activity starts.
     */
    private void setUserInfo(HomeFriendProfileResp homeFriendProfileResp) {
        try {
                prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = prefs.edit();
                String previousUserId = prefs.getString("userId", null);

            editor.putString("lastLoginId", emailId);
            if (previousUserId != null && !previousUserId.equalsIgnoreCase(homeFriendProfileResp.result.user_id)) {
                editor.putString("userId", homeFriendProfileResp.result.user_id);
                editor.putString("token", token);
                editor.putString("userName", userName);
                editor.putString("first_name", homeFriendProfileResp.result.first_name);
                editor.putString("last_name", homeFriendProfileResp.result.last_name);
                editor.putString("profile_image_url", homeFriendProfileResp.result.avatar);
                editor.putBoolean("keep_logged_in", keepLoggedIn);
                editor.putBoolean("fb_user", false);
                editor.putString("COLLECTION_ID", null);
                editor.commit();
            } else {
                editor.putString("userId", homeFriendProfileResp.result.user_id);
                editor.putString("token", token);
                editor.putString("userName", userName);
                editor.putString("first_name", homeFriendProfileResp.result.first_name);
                editor.putString("last_name", homeFriendProfileResp.result.last_name);
                editor.putString("profile_image_url", homeFriendProfileResp.result.avatar);
                editor.putBoolean("keep_logged_in", keepLoggedIn);
                editor.putBoolean("fb_user", false);
                editor.putString("COLLECTION_ID", null);
                editor.commit();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    /**
     * Email prompt shown when Facebook login reports E_185. The transparent background set later
     * replaces the white one set first. Back dismisses the dialog, but a touch outside does not.
     * An empty or invalid email shows a message and keeps the dialog open; a valid one dismisses
     * it and requests an OTP.
     */
    private void EmailAlertDialog(final Context context) {
        final Dialog mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        mDialog.setContentView(R.layout.fb_email_popup);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);

        final EditText emailField = mDialog.findViewById(R.id.ET_email);
        final RelativeLayout yes_button = mDialog.findViewById(R.id.yes);
        final RelativeLayout no_button = mDialog.findViewById(R.id.no);

        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    closeKeyboard(context);
                    String email1 = emailField.getText().toString().trim();
                    if (TextUtils.isEmpty(email1)) {
                        dialgueWithButton(context, "Enter email id");
                    }else if (!validateEmailId(email1)) {
                        dialgueWithButton(context, "Please enter a valid Email Id");
                    } else {
                        mDialog.dismiss();
                        // false is passed through as the regenerate flag of the OTP request.
                        GetOtpFor_fbEmail(false, email1);
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
            }
        });
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
    /**
     * Stores the email in emailAddress before the request, because the FB_EMAIL_OTP reply passes
     * emailAddress to the OTP fragment. When offline it shows a dialog and sends nothing. A thrown
     * exception hides the loader and shows the connection message.
     */
    private void GetOtpFor_fbEmail(boolean iRegenerateOTP, String email) {
        try {
            if (isNetworkAvailable(context)) {
                showBaseLoader(false, "Loading please wait...");
                emailAddress = email;
                srvEngine.OtpFor_fbEmail(context, iRegenerateOTP, LoginFragment.this, FB_EMAIL_OTP_REQ_CODE, email);
            } else
                dialgueWithButton(context, "No Internet Connection");
        } catch (Exception ie) {
            hideBaseLoader();
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(ie);
        }
    }
    /**
     * Pops the whole back stack whenever the fragment attaches. It then stores the context that
     * onCreateView and every later callback rely on.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        this.context = activity;
    }

    /**
     * Bound to the toggle; keepLoggedIn is read when the session is saved.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.keepLoggedIn = isChecked;
    }

    /**
     * Every timeout is handled the same way, whatever the request code.
     */
    @Override
    public void onConnectionTimeout(int requestId, String fieldName, String fieldMsg,
                                    String statusCode, String statusMsg) {
        hideBaseLoader();
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * fetch(60) reuses cached values fetched less than 60 seconds ago, and activate makes fetched
     * values visible to getString. The completion listener is tied to the activity, so it is
     * dropped if the activity stops first.
     */
    private void setupRemoteConfig() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetch(60)
                .onSuccessTask(new SuccessContinuation<Void, Boolean>() {
                    @Override
                    public Task<Boolean> then(Void unused) {
                        return mFirebaseRemoteConfig.activate();
                    }
                })
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {

                            // Config data has been fetched and activated, so newly fetched
                            // values are returned.
                            String appUpdateText = mFirebaseRemoteConfig.getString("app_update_text");
                            String minSupportVersion = mFirebaseRemoteConfig.getString("min_support_version_android");
                            String latestVersionAndroid = mFirebaseRemoteConfig.getString("latest_version_android");
                            // Needs prefs, which onCreateView assigns before calling this method.
                            // The value is empty when the prompt was never postponed.
                            String remoteConfigDate = prefs.getString("REMOTE_CONFIG_DATE", "");

                            try {
                                // The build's version and the remote values are compared part
                                // by part as whole numbers. A remote value that does not parse
                                // throws, is caught, and no dialog is shown.
                                String appVersion = "4.17";
                                //Mandatory Update
                                if (Util.compareVersions(appVersion, minSupportVersion) < 0) {
                                    // Mandatory path: when compareVersions ranks the build's
                                    // version below min_support_version_android, the single-button
                                    // prompt appears regardless of the stored date.
                                    dialgueWithButton(appUpdateText);
                                } else {
                                    // Optional path: when the build is at least the minimum but
                                    // below latest_version_android, the stored date decides
                                    // whether the prompt appears.
                                    if (Util.compareVersions(appVersion, latestVersionAndroid) < 0) {
                                        // An empty date means the prompt was never postponed, and
                                        // a stored date different from currentDate means it was
                                        // postponed on another day. When the stored date equals
                                        // today, nothing is shown.
                                        if (remoteConfigDate.isEmpty()) {
                                            //Optional Update
                                            showDialogWithYesNoButton(appUpdateText);
                                        } else if (!remoteConfigDate.equalsIgnoreCase(currentDate)) {
                                            showDialogWithYesNoButton(appUpdateText);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                               e.printStackTrace();
                            }

                        }
                    }
                });
    }


    /**
     * A ProgressDialog serves as a general dialog: show creates and displays it, then
     * setContentView swaps in the two-button layout. btnPositive is labelled "Next time" and
     * btnNagative "Update", and their handlers follow those labels.
     */
    private void showDialogWithYesNoButton(String appUpdateText) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(getActivity(), "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mProgressDialog.setContentView(R.layout.dialogue_with_yes_no_button);
            mProgressDialog.setCancelable(true);

            TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
            tvHeader.setText("Update Available");

            TextView tvContent1 = mProgressDialog.findViewById(R.id.tvContent1);
            tvContent1.setText(appUpdateText);

            TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
            tvContent2.setText("Update Available");
            tvContent2.setVisibility(View.GONE);

            final TextView btnPositive = mProgressDialog.findViewById(R.id.btnPositive);
            btnPositive.setText("Next time");

            final TextView btnNagative = mProgressDialog.findViewById(R.id.btnNagative);
            btnNagative.setText("Update");

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing today's date suppresses the optional prompt until currentDate,
                    // computed when the view is created, differs from it.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("REMOTE_CONFIG_DATE", currentDate);
                    editor.apply();
                    mProgressDialog.dismiss();
                }
            });

            btnNagative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // The store app is opened through the market scheme. If no activity
                        // handles that scheme, the web listing opens instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            mProgressDialog.show();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Mandatory prompt. This overload builds its own one-button dialog, separate from the
     * two-argument dialgueWithButton used elsewhere. The four-argument ProgressDialog.show makes
     * it non-cancelable, so only Update closes it.
     */
    private void dialgueWithButton(String appUpdateText) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(getActivity(), "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mProgressDialog.setContentView(R.layout.dialogue_with_yes_button);

            TextView tvHeader = mProgressDialog.findViewById(R.id.tvHeader);
            tvHeader.setText("Update Available");

            TextView tvContent1 = mProgressDialog.findViewById(R.id.tvContent1);
            tvContent1.setText(appUpdateText);

            TextView tvContent2 = mProgressDialog.findViewById(R.id.tvContent2);
            tvContent2.setText("Update Available");
            tvContent2.setVisibility(View.GONE);

            TextView btnPositive = mProgressDialog.findViewById(R.id.btnPositive);
            btnPositive.setText("Update");
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Update dismisses the dialog and finishes the activity before opening the
                    // store, so the login screen is not left running behind the store.
                    mProgressDialog.dismiss();
                    getActivity().finish();
                    String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

}

/*
 * Checks an emailed OTP for a Facebook sign-up, then runs three server requests in sequence, each
 * reply coming back through onResponseSuccess and told apart by its request code: verify (1), then
 * the Facebook login (14), then the user profile (110). The email, name, Facebook id and Facebook
 * token come from the fragment arguments and feed both the verify and login calls. The login reply
 * fills token and userId, which the profile call and setFBUserInfo then read. The last step saves
 * the session to default SharedPreferences, starts HomeLauncherActivity and finishes the host
 * activity. onAttach must run before onCreateView, because onCreateView casts the stored context
 * to LoginActivity.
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
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.auth.FbLoginResp;
import com.obbelia.entity.home.HomeFriendProfileResp;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.facebook.CallbackManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

public class FbEmailOTPFragment extends BaseFragment implements ParserCallbackInterface {

    /**
     * Each SrvEngine call is tagged with one of these codes so onResponseSuccess can route the
     * reply. LOGIN_REQ_CODE is used only when HomeLauncherActivity is started for a result.
     */
    private static final int OTP_REQUEST_CODE = 1;
    private static final int FACEBOOK_LOGIN_REQ_CODE = 14;
    private static final int USER_PROFILE_FB_REQ_CODE = 110;
    private static final int LOGIN_REQ_CODE = 2;
    EditText otpEditText;
    TextView otp_message;
    private Context context;
    private LoginActivity activity;
    private FragmentManager fragmentManager;
    private SrvEngine srvEngine;
    /**
     * Created in onCreateView. onActivityResult hands every result it receives to this object.
     */
    private CallbackManager callbackManager;
    private String emailAddress;
    private String fullname;
    /**
     * Read from the "UUID" argument. It is sent with the login call, passed to
     * FacebookBeckettPasswordFragment and used to build the profile image URI.
     */
    private String fbUserId;
    private String sportId;
    /**
     * token and userId are set only after a login reply whose status is "true". setFBUserInfo
     * checks them for null before storing.
     */
    private String token;
    private String fbToken;
    private String userId;
    private String pushType;
    private String term = "";
    /**
     * Assigned in onCreateView and assigned again in setFBUserInfo. Both times it is the default
     * shared preferences for the context.
     */
    private SharedPreferences prefs;
    private final String TAG = FbEmailOTPFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh Bundle carrying only the fragment tag goes to BaseFragment, so
        // savedInstanceState is never passed up.
        Bundle params = new Bundle();
        params.putString("fragmentTag", TAG);
        super.onCreate(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        // Any exception after inflation is logged and the partly set-up view is returned. rootView
        // is null only if inflation itself fails.
        try {
            rootView = inflater.inflate(R.layout.fragment_otp, container, false);
            ButterKnife.bind(this, rootView);
            // The cast throws if the host is not a LoginActivity. The catch then leaves
            // fragmentManager, srvEngine and prefs null.
            activity = (LoginActivity) context;
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            fragmentManager = activity.getSupportFragmentManager();
            callbackManager = CallbackManager.Factory.create();
            mixpanelMethods.trackEventWithName("otp",null);
            srvEngine = new SrvEngine(context);
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            final Bundle bundle = getArguments();
            // With no arguments, the email, name, id and token stay null, and the message keeps
            // its layout text.
            if (bundle != null) {
                emailAddress = bundle.getString("email");
                fullname = bundle.getString("name");
                fbUserId = bundle.getString("UUID");
                fbToken = bundle.getString("fbtoken");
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
            // The keyboard is closed before the button id is checked, so it closes for any view
            // routed here.
            closeKeyboard(context);
            if (view.getId() == R.id.verifyButton) {
                try{
                    String otpText = otpEditText.getText().toString();
                    // Only an empty field is rejected. A field holding only spaces is sent as it
                    // is.
                    if (TextUtils.isEmpty(otpText)) {
                        dialgueWithButton(context, "Please enter the OTP.");
                    } else {
                        if (isNetworkAvailable(context)) {
                            // The email is the key for verification, not a user id. The reply
                            // arrives in onResponseSuccess with code 1.
                            new SrvEngine(context).verifyUserFB(context, true, this, OTP_REQUEST_CODE, otpText, emailAddress);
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
            // The reply is the object's string form. A null object throws here and ends in the
            // outer catch.
            String json = object.toString();
            if (json.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                Gson gson = new Gson();
                // Every reply is parsed as CommonResponseVo before the code is checked. Replies
                // with other shapes are parsed again below into their own types.
                final CommonResponseVo commonResponseVo = gson.fromJson(json, CommonResponseVo.class);
                BeckettCustomLog.error("commonResponseVo ",json+"");
                if (reqCode == OTP_REQUEST_CODE) {
                    // Status is a string and is compared without regard to case, so "True" also
                    // passes.
                    if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                        Util.showToast(context, commonResponseVo.getMsg());
                        // The loader shown here stays up through the login and profile requests.
                        // Each failure branch below hides it.
                        showBaseLoader(false, "Loading please wait...");
                        // The login call sends the stored Facebook token, name and id, and its
                        // reply comes back with code 14.
                        if (isNetworkAvailable(context))
                            srvEngine.loginInBeckettWithFaceBook1(context, false, this, FACEBOOK_LOGIN_REQ_CODE, emailAddress, fbToken,fullname,fbUserId);
                        else {
                            hideBaseLoader();
                            dialgueWithButton(context, "No Internet Connection");
                        }

                    } else {
                        // Both branches show the server message. Any status other than "true"
                        // stops the chain here.
                        if ("false".equalsIgnoreCase(commonResponseVo.getStatus())) {
                            Util.showToast(getActivity(), commonResponseVo.getMsg());
                        } else {
                            Util.showToast(getActivity(), commonResponseVo.getMsg());
                        }
                    }
                }
                // The three code checks are separate ifs. Because the codes differ, one reply
                // matches at most one of them.
                if(reqCode == FACEBOOK_LOGIN_REQ_CODE){
                    // a failure here hides the loader and shows the busy-server toast
                    try {
                        FbLoginResp  userLoginResult = gson.fromJson(json, FbLoginResp.class);
                        if ("true".equalsIgnoreCase(userLoginResult.getStatus())) {
                            // These fields carry the session from the login reply into the profile
                            // call and into setFBUserInfo.
                            token = userLoginResult.getResult().getToken();
                            userId = userLoginResult.getResult().getUserId();
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("SUBSCRIBED", userLoginResult.getResult().getSubscribed());
                            editor.putString("SUBSCRIBED_STATUS", userLoginResult.getResult().getSubscribed_status());
                            // apply writes the subscription values in the background, so the
                            // profile request starts without waiting for them.
                            editor.apply();
                            // The profile request uses the new userId and token along with the
                            // rootedDevice() result. Its reply returns with code 110.
                            srvEngine.userProfileApi(context, false, this, USER_PROFILE_FB_REQ_CODE, userId, token, rootedDevice());

                        }
                        else  if ("false".equalsIgnoreCase(userLoginResult.getStatus())) {
                            hideBaseLoader();
                            // When the result reports isAlreadyLined, the user goes to
                            // FacebookBeckettPasswordFragment with the email, keep_logged_in=true
                            // and the Facebook id instead of seeing a dialog.
                            if(userLoginResult.getResult() != null && userLoginResult.getResult().isAlreadyLined()){
                                FacebookBeckettPasswordFragment fragment = new FacebookBeckettPasswordFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("email", emailAddress);
                                bundle.putBoolean("keep_logged_in",true);
                                bundle.putString("facebookid", fbUserId);
                                fragment.setArguments(bundle);
                                fragmentManager.beginTransaction().replace(R.id.loginFragmentContainer, fragment).commit();
                            }
                            else {
                                dialgueWithButton(context, userLoginResult.getMsg());
                            }

                        } else {
                            // Reached when the status is neither "true" nor "false". The server
                            // message is shown in a dialog.
                            hideBaseLoader();
                            dialgueWithButton(context, userLoginResult.getMsg());
                        }
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                        hideBaseLoader();
                        Util.showToast(context, "Server is busy please try later");
                    }
                }

                if(reqCode == USER_PROFILE_FB_REQ_CODE){
                    // a failure here hides the loader and shows the busy-server toast
                    try {
                        HomeFriendProfileResp homeFriendProfileResp = gson.fromJson(json, HomeFriendProfileResp.class);
                        // status is read before the null check below, so a missing status throws
                        // and ends in the catch below.
                        if (homeFriendProfileResp.status.equalsIgnoreCase("true")) {
                            if (homeFriendProfileResp != null && homeFriendProfileResp.result != null){
                                // The session is written before HomeLauncherActivity starts, so
                                // that activity can read it.
                                setFBUserInfo(homeFriendProfileResp);
                                hideBaseLoader();
                                Intent intent = new Intent(getActivity(), HomeLauncherActivity.class);
                                // term starts as "". This class never assigns sportId or pushType.
                                intent.putExtra("mp_term",term);
                                intent.putExtra("mp_sport_id",sportId);
                                intent.putExtra("mp_from",pushType);
                                startActivityForResult(intent,LOGIN_REQ_CODE);
                                // The host is given RESULT_OK and finished right after the home
                                // activity is launched, taking this fragment with it.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        } else {
                            hideBaseLoader();
                            // A non-"true" status hides the loader and shows the server message as
                            // a toast.
                            Util.showToast(context, homeFriendProfileResp.msg);
                        }
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                        hideBaseLoader();
                        Util.showToast(context, "Server is busy please try later");
                    }
                }

            }
        } catch (Exception e) {
            // This catch handles failures outside the per-code try blocks, such as a null reply or
            // a CommonResponseVo parse error.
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
    }

    @Override
    public void onConnectionTimeout(int reqCode, String endpoint, String message, String endpointUrl, String serverErrMessage) {
        // Every request code is handled the same way: the loader is hidden and a retry message is
        // shown.
        hideBaseLoader();
        dialgueWithButton(context, "Server is busy please try later!");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are forwarded to the Facebook CallbackManager. A failure there is logged,
            // recorded in Crashlytics and reported with a toast.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            Util.showToast(context, "something went wrong try again later.");
        }

    }



    /*
     * function to setFBUserInfo contains user info  with first name, last name, gender etc.
     * */
    private void setFBUserInfo(HomeFriendProfileResp homeFriendProfileResp) {
        try {
            String facebookId = fbUserId;
            // The profile image URI points at the Facebook Graph large-picture endpoint for the
            // stored Facebook id. Uri.parse returns a non-null Uri, so the later imageUri check
            // always passes.
            Uri imageUri = Uri.parse("http://graph.facebook.com/" + facebookId + "/"+ "picture?type=large");
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            if (emailAddress != null)
                editor.putString("lastLoginId", emailAddress);
            // The check uses the login step's userId field, but the value stored is user_id from
            // the profile reply.
            if (userId != null)
                editor.putString("userId", homeFriendProfileResp.result.user_id);
            if (token != null)
                editor.putString("token", token);
            if (fullname != null)
                editor.putString("userName", fullname);
            if (imageUri != null)
                editor.putString("fbProfileImage", imageUri + "");
            // Storing null for a key with putString removes that key from SharedPreferences.
            editor.putString("COLLECTION_ID", null);
            // The profile reply supplies the name, avatar and gender. If result is null, these
            // lines throw, the catch logs the error and none of the edits are committed.
            editor.putString("first_name",homeFriendProfileResp.result.first_name);
            editor.putString("last_name",homeFriendProfileResp.result.last_name);
            editor.putString("profile_image_url",homeFriendProfileResp.result.avatar);
            editor.putBoolean("keep_logged_in", true);
            editor.putBoolean("fb_user", true);
            editor.putString("gender1",homeFriendProfileResp.result.gender);
            // commit writes synchronously, so all values are stored before onResponseSuccess
            // starts HomeLauncherActivity.
            editor.commit();


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

}

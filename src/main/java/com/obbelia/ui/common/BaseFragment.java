/*
 * Shared base for the app's fragments. It provides lifecycle hooks, a loader owned by each
 * fragment, and one static OK dialog shared by every instance. It also offers connectivity and
 * permission checks, date and email helpers, saving images to the media store, root detection, and
 * helpers that swap fragments into the home container. The static dialog and builder fields are
 * written by the dialgueWithButton helpers and released in onDestroy, so at most one tracked OK
 * dialog is on screen at a time. loginFromOtherDevice recognises the server reply whose message
 * dialgueForLogout displays before it clears the stored session and returns to login. Many helpers
 * catch exceptions and log them instead of propagating them.
 */
package com.obbelia.ui.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.LoginActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.home.SocialData;
import com.obbelia.mixpanel.MixpanelMethods;
import com.obbelia.service.LocationService;
import com.obbelia.ui.grading.GradingDashboardFragment;
import com.obbelia.ui.marketplace.MP_ReviewCartFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseFragment extends Fragment implements Serializable {


    protected final int PERMISSION_ALL = 1;
    protected final int PERMISSION_ALL_GALLERY = 2;

    private static ProgressDialog mProgressDialog;

    /**
     * Loader owned by this fragment instance; it is created on the first showBaseLoader call and
     * reused afterwards, unlike the static dialog shared between fragments.
     */
    private ProgressDialog progressDialog;

    /**
     * Permission sets for subclasses to check with hasPermissions: storage and camera together,
     * camera alone, or storage alone.
     */
    protected final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    protected final String[] PERMISSION_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };
    protected final String[] PERMISSION_STORAGE = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Filled lazily by getSocialData. It is transient, so Java serialization of this Serializable
     * fragment skips it and it comes back null, to be recreated empty on the next get.
     */
    protected transient SocialData socialData;
    /**
     * Static, so one OK dialog and its builder are shared by every BaseFragment and by the static
     * helpers; each dialgueWithButton call replaces both.
     */
    private static AlertDialog dialog;
    private static AlertDialog.Builder builder;

    /**
     * Assigned in onCreate, so it is null if used before the fragment has been created.
     */
    public MixpanelMethods mixpanelMethods;

    /**
     * Drops the static builder. The shared dialog is dismissed only when it is already hidden or
     * the host activity is finishing or being recreated, so a dialog still showing over a live
     * activity outlives this fragment.
     */
    @Override
    public void onDestroy() {
        builder = null;
        Activity activity = getActivity();
        if (dialog != null && (!dialog.isShowing() || (activity != null
                && (activity.isFinishing() || activity.isChangingConfigurations())))) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    /**
     * Exceptions from the framework onCreate are logged rather than thrown, and the analytics
     * helper is created either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        mixpanelMethods = new MixpanelMethods();
    }

    /**
     * Logs a parameterless event through the analytics instance held by the activity; each
     * activity type carries its own instance, hence one overload per type, and a null activity
     * throws.
     */
    public void sendEventsToFirebase(HomeLauncherActivity activity, String eventName) {
        activity.mFirebaseAnalytics.logEvent(eventName, null);
    }
    public void sendEventsToFirebase(LoginActivity activity, String eventName) {
        activity.mFirebaseAnalytics.logEvent(eventName, null);
    }

    /**
     * Like sendEventsToFirebase, but forwards the caller's parameter bundle with the event.
     */
    public void sendEventsToFirebaseToPurchase(HomeLauncherActivity activity, String eventName, Bundle bundle) {
        activity.mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Cancelable is applied only when the loader is first created, so later calls cannot change
     * it. The message is set only when the loader is not already showing, so a second call while
     * visible keeps the first text. Without an attached activity the failure is only logged.
     */
    protected void showBaseLoader(boolean cancelable, String message) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(cancelable);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Skips dismissal when the fragment is detached or its activity is finishing; the loader
     * object is kept for reuse.
     */
    protected void hideBaseLoader() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The context must be an Activity; any other context fails the cast and is only logged.
     * Nothing happens when no view has focus, because hiding needs the window token of a focused
     * view.
     */
    protected void closeKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View view_get = ((Activity) context).getCurrentFocus();

            if (view_get == null) {
                return;
            }
            // hide virtual keyboard
            imm.hideSoftInputFromWindow(view_get.getWindowToken(), 0);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Reports whether a cellular, Wi-Fi or Ethernet transport backs the active network; it does
     * not test that the internet is actually reachable, and any other transport yields false.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isOnline = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // SDK_INT above M means API 24 and later, which use NetworkCapabilities; API 23 and
            // below fall back to NetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        isOnline = true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        isOnline = true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        isOnline = true;
                    }
                }
            } else {
                try {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        // connected to the internet
                        if (activeNetwork.isConnected()) {
                            isOnline = true;
                        }
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
            }
        }

        return isOnline;
    }

    /* this method will return SocialData object otherwise create a new one.*/

    protected SocialData getSocialData() {
        if (socialData == null) {
            socialData = new SocialData();
        }
        return socialData;
    }

    /**
     * Reformats a month/day/year date, so 03/15/1990 becomes 15-Mar-1990 under an English default
     * locale; unparsable input is logged and yields null. Parsing is lenient, so a month of 13
     * rolls into the next year instead of failing.
     */
    protected static String dobConvert(String datepick) {
        String now = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
            Date date = format.parse(datepick);
            SimpleDateFormat dateFormate = new SimpleDateFormat("dd-MMM-yyyy");
            now = dateFormate.format(date);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return now;
    }

    /**
     * Shows a message with one OK button through the shared static dialog, first dismissing any
     * that is already showing so only the latest stays on screen. The context must be able to host
     * a dialog window, such as an Activity.
     */
    protected static void dialgueWithButton(Context context, String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Public twin of the two-argument dialgueWithButton, letting callers outside the fragment
     * hierarchy use the same shared dialog.
     */
    public static void dialgueWithButtonadapter(Context context, String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Also sets whether back press or an outside touch may cancel the dialog; false leaves OK as
     * the only way out.
     */
    protected static void dialgueWithButton(Context context, String message, boolean isCancel) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(isCancel);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the forced-logout message in a custom layout and signs the user out on OK. The context
     * must be a HomeLauncherActivity; otherwise the cast fails, the error is logged and nothing is
     * shown.
     */
    static public void dialgueForLogout(final Context context) {

        try {
            final HomeLauncherActivity activity = ((HomeLauncherActivity) context);
            // An indeterminate ProgressDialog serves as the host window; its transparent
            // background and replaced content leave only the custom layout visible.
            final ProgressDialog dialog = ProgressDialog.show(context, "",
                    "", true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_message_with_ok);
            TextView tvLoading = dialog.findViewById(R.id.tv_loading);
            tvLoading.setText("It seems like you are logged in from some other device, please login again.");
            TextView tvOk = dialog.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // Read before the keys are removed below, because fb_user is among them and
                    // the social-login disconnect depends on it.
                    boolean isFbLogin = sharedPreferences.getBoolean("fb_user", false);

                    if (isFbLogin) {
                        activity.disconnectFromFacebook();

                    }

                    try {
                        // Teardown runs in order: reset the analytics identity, stop the location
                        // service, remove the session keys, clear the local database, then close
                        // activities and open login. A failure at any step is logged and skips the
                        // rest.
                        activity.mixpanelMethods.mixpanelReset();
                        activity.stopService(new Intent(activity, LocationService.class));

                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("token");
                        editor.remove("userName");
                        editor.remove("first_name");
                        editor.remove("last_name");
                        editor.remove("keep_logged_in");
                        editor.remove("fb_user");
                        editor.remove("lastLoginId");
                        editor.remove("email_id");
                        editor.remove("profile_image_url");
                        editor.remove("userId");
                        editor.remove("YEARSAVEDATE");
                        editor.apply();

                        editor.apply();
                        activity.removeAllDatabaseData();

                        // finishAffinity finishes this activity and those below it with the same
                        // affinity, so back cannot return to signed-in screens; before API 16 only
                        // this activity is finished.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            activity.finishAffinity();
                        } else {
                            activity.finish();
                        }
                        context.startActivity(new Intent(activity, LoginActivity.class));

                    } catch (Exception ex) {
                        BeckettCustomLog.error(ex);
                    }
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * True only when the JSON reply has status "false", status_code "E_105" and the same message
     * dialgueForLogout shows, all compared ignoring case. Empty or malformed JSON, or a null
     * status, throws inside the try and yields false.
     */
    protected boolean loginFromOtherDevice(String response) {
        boolean isOtherDevice = false;
        try {
            CommonResponseVo commonResponseVo = new Gson().fromJson(response, CommonResponseVo.class);
            if (commonResponseVo.getStatus_code() != null && commonResponseVo.getStatus().equalsIgnoreCase("false") &&
                    commonResponseVo.getStatus_code().equalsIgnoreCase("E_105") &&
                    "It seems like you are logged in from some other device, please login again.".equalsIgnoreCase(commonResponseVo.getMsg())) {
                isOtherDevice = true;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return isOtherDevice;
    }

    /**
     * Replaces the home container with the grading dashboard, passing value under KEY. No
     * back-stack entry is added, so back does not return here; a detached fragment has no manager,
     * and the error is only logged.
     */
    public void goToDashboard(String value) {
        try {
            GradingDashboardFragment gradingDashboardFragment = new GradingDashboardFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY", value);
            gradingDashboardFragment.setArguments(bundle);

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.homeFragmentContainer, gradingDashboardFragment).commit();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    /**
     * Case-insensitive check for a local part of letters, digits and ._%+-, then an @, a domain,
     * and a final dot followed by 2 to 6 letters. The anchors make find() match the whole string,
     * so a seven-letter ending or a trailing space fails; null input throws.
     */
    protected static boolean validateEmailId(String signin_emailid) {
        Pattern pat_email2;
        Matcher curEmail2;
        String email_rule2 = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        pat_email2 = Pattern.compile(email_rule2, Pattern.CASE_INSENSITIVE);
        curEmail2 = pat_email2.matcher(signin_emailid);
        return curEmail2.find();

    }

    /**
     * Downloads the image at url, decodes it and inserts it into MediaStore images titled Title.
     * It returns the content URI string, or null when the download fails or the bytes do not
     * decode. It does blocking network I/O, so it must not run on the main thread.
     */
    protected String convertImageUrlIntoPath(String url, Context context) {

        URL url_ = null;
        Bitmap bm = null;
        HttpURLConnection connection = null;
        try {
            url_ = new URL(url);
            connection =
                    (HttpURLConnection) url_.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                bm = BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }


        } catch (IOException e) {
            BeckettCustomLog.error(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Null here means the request failed or the content was not a decodable image.
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bm, "Title", null);
    }

    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context or
     * array, it returns true without checking, as it does for an empty array.
     */
    protected static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Explains a denied permission and offers the app's settings page: 1 asks for camera, 3 for
     * storage, and any other value for both. Cancel only closes the dialog.
     */
    public void permissionDialogueBox(final Context context, int permission) {
        String message = "Please allow the camera and storage access in App settings";

        if (permission == 1) {
            message = "Please allow the camera access in App settings";

        } else if (permission == 3) {
            message = "Please allow the storage access in App settings";

        }

        try {
            new AlertDialog.Builder(context)
                    .setTitle("Permissions")
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .setPositiveButton("Go To Setting", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                // Started through the fragment, so the result returns to this
                                // fragment's onActivityResult with request code 145.
                                startActivityForResult(intent, 145);
                            } catch (Exception ex) {
                                BeckettCustomLog.error(ex);
                            }
                        }
                    }).create().show();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Saves the bitmap into MediaStore images under a name built from a fixed prefix,
     * card_search_url and a random digit from 0 to 9. It returns the content URI, or null if the
     * insert fails or throws.
     */
    protected Uri getBitmapUri(Context context, Bitmap photo, String card_search_url) {
        Random random = new Random();
        String pathofBmp = null;
        try {
            String fileName = "Beckett_" + card_search_url + random.nextInt(10);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            pathofBmp = MediaStore.Images.Media.insertImage(context.getContentResolver(), photo, fileName, null);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return pathofBmp == null ? null : Uri.parse(pathofBmp);

    }


    /**
     * Integer form of isRooted: 1 when any check hits, 0 otherwise.
     */
    public int rootedDevice() {
        if (isRooted()) {
            return 1;

        } else {
            return 0;

        }
    }

    /**
     * Treats the device as rooted if any check hits: a test-keys build tag, Superuser.apk present,
     * or a su lookup command that finds su.
     */
    public boolean isRooted() {

        // get from build info
        String buildTags = android.os.Build.TAGS;
        // test-keys marks a build signed with the public test keys rather than release keys.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        // check if /system/app/Superuser.apk is present
        try {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                return true;
            }
        } catch (Exception e1) {
            // ignore
        }


        // Tries which at two fixed paths, then through PATH; a zero exit means su was found, and
        // the first hit short-circuits the rest.
        return canExecuteCommand("/system/xbin/which su")
                || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su");

    }

    // executes a command on the system
    private boolean canExecuteCommand(String command) {
        boolean executedSuccesfully;
        try {
            // Success means the process started and exited with code 0. Its output is not read.
            Process process = Runtime.getRuntime().exec(command);
            executedSuccesfully = process.waitFor() == 0;
        } catch (Exception e) {
            executedSuccesfully = false;
        }

        return executedSuccesfully;
    }

    /**
     * Shows a centered, wrap-content popup with the message and a single Ok button; it cannot be
     * cancelled, and the No button is hidden. Ok opens the review-cart screen for shoppingCartId
     * in the home container and adds it to the back stack, so back returns here.
     */
    public void alertDialogForReviewCart(Context context, String msg, FragmentManager fm, final String shoppingCartId) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));

        dialog.setContentView(R.layout.custom_popup);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // This transparent resource replaces the white drawable set above, so the popup's look
        // comes from the custom layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);

        TextView msgTv = dialog.findViewById(R.id.TV_message);
        msgTv.setText(msg);
        RelativeLayout noBtn = dialog.findViewById(R.id.no);
        noBtn.setVisibility(View.GONE);

        RelativeLayout yesBtn = dialog.findViewById(R.id.yes);
        TextView okTxt = dialog.findViewById(R.id.TV_ok);
        okTxt.setText("Ok");
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MP_ReviewCartFragment mpReviewCartFragment = new MP_ReviewCartFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopping_cart_id", shoppingCartId);
                mpReviewCartFragment.setArguments(bundle);

                fm.beginTransaction().replace(R.id.homeFragmentContainer, mpReviewCartFragment).addToBackStack(null).commit();
            }
        });
        dialog.show();

    }


}

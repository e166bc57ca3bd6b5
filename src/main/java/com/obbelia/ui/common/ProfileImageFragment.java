/*
 * Lets the user pick a new profile image, crop it, upload it, and show the result in the home
 * activity. On view creation the fragment reads the stored user id and token. The "KEY" argument
 * then decides whether ImageInputHelper starts the gallery or the camera, and permissions are
 * requested first when missing. A picked image goes to CropImageActivity, and its result arrives
 * in onActivityResult, which stores tempFile and calls setProfileImageApi. That method runs
 * SendImageToServer, which posts the file through AsyncSendImage and handles the parsed reply.
 * Cancelled or failed steps mostly replace the home container with DashboardFragment, and context
 * must already be set by onAttach before onCreateView runs.
 */
package com.obbelia.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.home.ProfileImageUploadResp;
import com.obbelia.listner.AsyncSendImage;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.crop.CropImageActivity;
import com.obbelia.ui.customview.ImageInputHelper;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Implementing ImageActionListener lets imageInputHelper call back with the picked file.
 * Implementing OnHomeBackListener lets the activity route its home button here once the fragment
 * registers itself in onCreateView.
 */
public class ProfileImageFragment extends BaseFragment implements  ImageInputHelper.ImageActionListener, OnHomeBackListener {

    /**
     * Passed to the superclass as "fragmentTag" in onCreate.
     */
    private final String TAG = ProfileImageFragment.class.getSimpleName();
    @Bind(R.id.ivProfileImage)
    ImageView ivProfileImage;
    private Context context;
    private ImageInputHelper imageInputHelper;
    private OnFragmentInteractionListener mListener;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    private String token;
    /**
     * Set only from a successful crop result. If it is still null, setProfileImageApi skips the
     * upload and shows the dashboard.
     */
    private File tempFile;
    private String userId;

    /**
     * Request code for the crop activity, so onActivityResult can tell crop results apart from
     * picker results.
     */
    private static final int REQUEST_CODE =99;


    /**
     * Implemented by the host: onCreateView assigns the HomeLauncherActivity itself to mListener.
     * It receives true after an avatar URL comes back from the upload.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(boolean profile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /*
         Adding Fragment Tag
         */
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_image, container, false);
        try {
            // context comes from onAttach, which the framework calls before onCreateView, so it is
            // set here.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // If the host is not a HomeLauncherActivity, this cast throws. The outer catch logs it
            // and returns the inflated view without starting any picker.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Profile_Image");
            /**
             * Overriding Home back button method
             */
            activity.homeBackListener=this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.resultfragment = this;
            try {
                mListener = activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnFragmentInteractionListener");
            }
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Both values are null when never stored, and they are passed unchanged to the upload
            // request.
            userId = sharedPreferences.getString("userId", null);
            token = sharedPreferences.getString("token", null);
            imageInputHelper = new ImageInputHelper(ProfileImageFragment.this);
            imageInputHelper.setImageActionListener(this);

            // A case-insensitive "GALLERY" (for example "gallery") opens the gallery; any other
            // value, or a missing key, opens the camera. Missing arguments throw here, and the
            // catch logs it, so nothing is opened.
            String key=getArguments().getString("KEY");
            if(key!=null&&key.equalsIgnoreCase("GALLERY")){
                if (hasPermissions(activity, PERMISSION_STORAGE)) {
                    imageInputHelper.selectImageFromGallery();
                } else {
                    // Code 2 is matched in onRequestPermissionsResult to start the gallery once
                    // storage access is granted.
                    requestPermissions(PERMISSION_STORAGE, 2);
                }
            }else{
                if (!hasPermissions(activity, PERMISSIONS_PROFILE)) {
                    // Code 1 is matched in onRequestPermissionsResult, which opens the camera only
                    // if both entries of PERMISSIONS_PROFILE are granted.
                    requestPermissions(PERMISSIONS_PROFILE, 1);
                } else {
                    imageInputHelper.takePhotoWithCamera(context);
                }

            }

        } catch (Exception exception) {
            BeckettCustomLog.error(exception);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * The order matters: onRequestPermissionsResult expects CAMERA at index 0 and
     * WRITE_EXTERNAL_STORAGE at index 1.
     */
    protected final String[] PERMISSIONS_PROFILE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    public void onImageSelectedFromGallery(Uri uri, final File imageFile) {
        // Gallery and camera picks both end here in the same way: the crop screen gets the uri,
        // the file and a 400 by 400 size, and returns under REQUEST_CODE.
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("selectUri",uri);
        intent.putExtra("selectFile",imageFile);

        intent.putExtra("image_height",400);
        intent.putExtra("image_width",400);
        startActivityForResult(intent,REQUEST_CODE);

    }

    @Override
    public void onImageTakenFromCamera(Uri uri, File imageFile) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("selectUri",uri);
        intent.putExtra("selectFile",imageFile);

        intent.putExtra("image_height",400);
        intent.putExtra("image_width",400);
        startActivityForResult(intent,REQUEST_CODE);
    }
    /**
     * Runs only after a successful crop. Offline, it shows a dialog and leaves the fragment in
     * place; online with no file, it shows the dashboard.
     */
    private void setProfileImageApi() {
        if (isNetworkAvailable(context)) {
            if(tempFile!=null)
           new SendImageToServer(tempFile).run();
            else
            {
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();

            }
        } else {
            dialgueWithButton(context, "No Internet Connection");

        }
    }

    /**
     * A non-static inner class, so its callbacks read the fragment's context, activity, userId,
     * token and mListener at the moment they fire. Only the file is captured when the object is
     * built.
     */
    public class SendImageToServer implements Runnable {
        final File tempFile;
        public SendImageToServer(File tempFile) {
            this.tempFile=tempFile;
        }

        @Override
        public void run() {
            try {
                ParserCallbackInterface parserCallbackInterface = new ParserCallbackInterface() {
                    @Override
                    public void onConnectionTimeout(int requestCode, String errorCode, String message, String requestType, String duringConnection) {
                        // A timeout only shows a dialog; the fragment stays on screen and the user
                        // can leave through the home button.
                        dialgueWithButton(context, "Server is busy please try later!");
                    }

                    @Override
                    public void onResponseSuccess(int requestCode, Object result) {
                        try {
                            // The result is turned back into text and parsed as JSON. A parse
                            // error, or a null status or result, falls into the catch below, which
                            // toasts and shows the dashboard.
                            ProfileImageUploadResp resp = new Gson().fromJson(result.toString(), ProfileImageUploadResp.class);
                            // status is compared as text, so "true" or "TRUE" counts as success,
                            // and anything else pops back with a busy toast.
                            if (resp.status.equalsIgnoreCase("true")) {
                                if (resp.result.avatar != null) {
                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // The URL is saved before any image is loaded, so it is stored
                                    // even if the later loads fail.
                                    editor.putString("profile_image_url", resp.result.avatar);
                                    editor.apply();
                                    Picasso.Builder builder = new Picasso.Builder(activity);

                                    builder.listener(new Picasso.Listener() {
                                        @Override
                                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    });
                                    Picasso built = builder.build();
                                    // The avatar load is started through a Picasso instance that
                                    // logs failures, which is shut down once that load ends.
                                    // showImageFromNetwork loads it again with caches bypassed.
                                    built.load(resp.result.avatar).into(activity.ivAccountImg, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            built.shutdown();
                                        }

                                        @Override
                                        public void onError() {
                                            built.shutdown();
                                        }
                                    });
                                    // mListener is cleared in onDetach, so the host is notified
                                    // only while the fragment is still attached.
                                    if (mListener != null) {
                                        mListener.onFragmentInteraction(true);
                                    }
                                    // resp.msg is shown in a dialog only if this second load
                                    // succeeds.
                                    showImageFromNetwork(activity.ivAccountImg, resp.result.avatar, context, activity.ivAnimator, resp.msg);
                                    // Returns to the previous back-stack entry. If the fragment is
                                    // already detached, getActivity() returns null, and the
                                    // exception goes to the catch below.
                                    getActivity().getSupportFragmentManager().popBackStack();

                                } else {
                                    // A success reply without an avatar resets the account image
                                    // to the default picture and shows the server's message.
                                    activity.ivAccountImg.setImageResource(R.drawable.account_default_pic);
                                    Util.showToast(context, resp.msg);
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            } else {
                                Util.showToast(context, "Server is busy please try later");
                                getActivity().getSupportFragmentManager().popBackStack();

                            }
                        } catch (Exception e) {
                            BeckettCustomLog.error(e);
                            Util.showToast(context, "Server is busy please try later");

                            // Any failure while handling the reply replaces the container with the
                            // dashboard rather than popping the back stack.
                            getFragmentManager().beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();

                        }
                    }

                };

                // Posts the file path to the upload_avatar endpoint under BASE_URL, together with
                // userId and token. Replies and timeouts come back through parserCallbackInterface
                // above.
                new AsyncSendImage(context, true, "Loading please wait...",false,
                        102, tempFile.getAbsolutePath(), parserCallbackInterface,
                        "POST", SysSettings.BASE_URL + "upload_avatar",
                        userId, token, "yes",3)
                        .execute();

            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 110 are ignored entirely; every other code is handled below.
        if(requestCode!=110){


            try{
                if(requestCode==REQUEST_CODE){
                    if (resultCode == Activity.RESULT_OK) {
                        // The crop screen returns the cropped image Uri under "scannedResult" and
                        // its File under "FILE_PATH". If data or its extras are null, the
                        // exception is caught and logged, and nothing changes on screen.
                        Uri scannedImage = data.getExtras().getParcelable("scannedResult");
                        File imageFile= (File) data.getExtras().getSerializable("FILE_PATH");

                        // The cropped image is shown in this fragment before the upload starts.
                        ivProfileImage.setImageURI(scannedImage);
                        tempFile=new File(imageFile.getAbsolutePath());
                        setProfileImageApi();

                    }else {
                        // A cancelled crop abandons the change and shows the dashboard.
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();

                    }
                }
                else {
                    // Every other code, including 145 from the app-settings screen, is handed to
                    // the helper only on RESULT_OK; otherwise the dashboard is shown.
                    if (resultCode == Activity.RESULT_OK) {
                        // Gallery and camera results go back to the helper that started them, and
                        // its output reaches onImageSelectedFromGallery or onImageTakenFromCamera.
                        imageInputHelper.onActivityResult(requestCode, resultCode, data);
                    } else {
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                    }
                }

            }catch (Exception e){
                BeckettCustomLog.error(e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == 1) {
                // Both grants are checked by position, so denying either permission shows the
                // dialog. Case 2 has no entry of its own in permissionDialogueBox, so it gets the
                // default camera-and-storage message.
                if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    imageInputHelper.takePhotoWithCamera(context);
                } else {
                    permissionDialogueBox(getActivity(), 2);
                }
            }
            if(requestCode==2){
                // Denial shows case 3, the storage-only message.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    imageInputHelper.selectImageFromGallery();
                }else{
                    permissionDialogueBox(getActivity(), 3);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
    @Override
    public void onHomeBackClick(){
        // With the drawer open, the home button only closes it; a second press then shows the
        // dashboard.
        if(activity.drawer.isDrawerOpen(GravityCompat.START)){
            activity.drawer.closeDrawer(GravityCompat.START);
        }else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();

        }
    }


    @Override
    public void permissionDialogueBox(final Context context, int caseObj) {
        // The default covers any caseObj other than 1 and 3. For example, the value 2 sent after a
        // camera denial keeps this combined message.
        String message = "Please allow the camera and storage access in App settings";

        switch (caseObj) {
            case 1:
                message = "Please allow the camera access in App settings";
                break;
            case 3:
                message = "Please allow the storage access in App settings";
                break;
        }
        try {
            new AlertDialog.Builder(context)
                    .setTitle("Permissions")
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((DrawerLayout) activity.findViewById(R.id.drawer_layout))
                                    .closeDrawer(Gravity.RIGHT);
                            fragmentManager.popBackStack();

                        }
                    })
                    .setPositiveButton("Go To Setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // Opens this app's details page in system settings. Its result
                                // comes back with code 145, which onActivityResult treats like any
                                // picker code other than 110.
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                startActivityForResult(intent, 145);


                            } catch (Exception e) {

                                BeckettCustomLog.error(e);
                            }
                        }
                    })
                    .create()
                    .show();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }
    /**
     * Show image from network
     */

    public void showImageFromNetwork(final ImageView clickedImageView, final String imageURL,final  Context context, final ViewAnimator ivAnimator,final  String msg) {

        try{
            // Child 1 is shown while the image loads, and both callbacks switch back to child 0.
            ivAnimator.setDisplayedChild(1);
            // The request bypasses both the memory and network caches, so an avatar that keeps the
            // same URL after upload is fetched fresh. On failure the default picture is shown and
            // no message dialog appears.
            if(imageURL.contains("large")){
                Picasso.with(context).load(imageURL).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.account_default_pic).into(clickedImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        ivAnimator.setDisplayedChild(0);
                        dialgueWithButton(context,msg);

                    }
                    @Override
                    public void onError() {
                        ivAnimator.setDisplayedChild(0);
                    }
                });
            }else{
                // Same request and callbacks as the branch above: cache-bypassing load, default
                // picture on error, and the message dialog only on success.
                Picasso.with(context).load(imageURL).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.account_default_pic).into(clickedImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        ivAnimator.setDisplayedChild(0);
                        dialgueWithButton(context,msg);

                    }
                    @Override
                    public void onError() {
                        ivAnimator.setDisplayedChild(0);
                    }
                });
            }
        }catch(Exception e){
            BeckettCustomLog.error(e);
        }

    }
}

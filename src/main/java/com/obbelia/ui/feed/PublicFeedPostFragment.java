/*
 * Lets the user write a public feed post with an optional cropped photo, or share a card whose
 * details arrive in the fragment arguments. onCreateView binds the views and picks the layout:
 * plain posting without arguments, card-share mode with them. Camera or gallery images pass
 * through CropImageActivity and return in onActivityResult as tempFile. Tapping tvPost then
 * uploads that file with AsyncSendImage or sends text or card data through SrvEngine. Replies
 * reach onResponseSuccess or the upload callback, and a success dialog's OK button notifies the
 * static share callback and pops the back stack.
 */
package com.obbelia.ui.feed;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.AsyncSendImage;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.listner.PublicFeedShareCallback;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.crop.CropImageActivity;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.customview.ImageInputHelper;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.SysSettings;
import com.obbelia.utils.Util;

import java.io.File;

import org.json.JSONObject;

public class PublicFeedPostFragment extends BaseFragment implements ParserCallbackInterface, ImageInputHelper.ImageActionListener, OnHomeBackListener {

    /**
     * Request id passed to SrvEngine with every create-feed call made from this fragment.
     */
    private static final int POST_FEED = 962;
    /**
     * Request code for CropImageActivity. onActivityResult treats RESULT_OK with this code as a
     * finished crop and hands anything else to the image helper.
     */
    private static final int REQUEST_CODE = 99;
    private final String TAG = PublicFeedPostFragment.class.getSimpleName();
    /**
     * Requested together under request code 1. onRequestPermissionsResult reads them by index, so
     * CAMERA must stay first and storage second.
     */
    protected final String[] PERMISSIONS_FEED = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Serves as the request code for the gallery's storage permission request. It is also passed
     * to permissionDialogueBox when the code-1 camera request is denied.
     */
    private final int PERMISSION_REQ_CAMERA = 2;
    /**
     * Passed to permissionDialogueBox when the gallery's storage request is denied.
     */
    private final int PERMISSION_REQ_UPLOAD = 3;
    /**
     * Static, so it is shared by every instance and outlives this fragment. The success dialog's
     * OK button calls it when set; when it is null that notification is skipped.
     */
    public static PublicFeedShareCallback publicFeedShareCallback;
    protected ClearableEditText etPostMsg;
    protected ViewAnimator animator;
    protected ImageView ivAvatar;
    protected TextView tvUserName;
    protected ViewAnimator animator1;
    protected ImageView ivCardImage;
    protected TextView tvCardTitle;
    protected ImageView ivCamera;
    /**
     * Cast from the attached context in onCreateView. A host that is not HomeLauncherActivity
     * throws there, and the surrounding catch only logs it.
     */
    private HomeLauncherActivity activity;
    /**
     * Assigned in onAttach, which runs before onCreateView, so every later use sees the host
     * context.
     */
    private Context context;
    protected RelativeLayout rlShareCard;
    protected RelativeLayout layoutUploadNewImage;
    protected RelativeLayout postFeedLayout;
    protected ViewAnimator animator2;
    protected ImageView ivExtraImage;
    public TextView tvAU;
    public TextView tvMem;
    public TextView tvRc;
    public TextView tvSer;
    protected RelativeLayout attrLayout;
    protected ImageView ivCameraEdit;

    private FragmentManager fragmentManager;
    private String postMsg;
    private String screenIdentifier;
    private SrvEngine srvEngine;
    private ImageInputHelper imageInputHelperFeed;
    /**
     * The cropped image waiting to be sent; a non-null value selects the upload path in onClick.
     * Only onActivityResult assigns it, and nothing in this class clears it after a post.
     */
    private File tempFile;
    private String userId;
    private String token;
    /**
     * Read with Bundle.getInt, so it is 0 when the key or the whole arguments bundle is missing.
     * Text posts still send that 0.
     */
    private int resultType;
    private String au;
    private String ser;
    private String rc;
    private String mem;
    /**
     * A non-null value marks card-share mode. onClick then posts card data, or the card plus an
     * extra image, and skips the empty-message and network checks used for plain posts.
     */
    private String itemId;

    public PublicFeedPostFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the one dialog shown by the local one-argument dialgueWithButton; each new message
     * dismisses the previous dialog first.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. Every step below sits in one try, so a failure at any step
        // is logged and the partly prepared view is still returned.
        View view = inflater.inflate(R.layout.fragment_public_feed_post, container, false);
        try {
            closeKeyboard(context);
            // Binding must come before any field such as tvUserName is touched, since those fields
            // are null until it runs.
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Insert_Public_Feed");
            // Stores this fragment on the activity as its home-back listener and result fragment;
            // onHomeBackClick below is the handler for the former.
            activity.homeBackListener = this;
            activity.resultfragment = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // get the user id and token from preference
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Either value is null if it was never stored, and both are passed unchanged to the
            // image upload.
            userId = pref.getString("userId", null);
            token = pref.getString("token", null);
            srvEngine = new SrvEngine(context);
            tvUserName.setText(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("userName", ""));
            String avatarUrl = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("profile_image_url", "");
            // The avatar loads only when a non-empty URL was saved; otherwise ivAvatar keeps
            // whatever the layout gives it.
            if (avatarUrl != null && !"".equalsIgnoreCase(avatarUrl)) {
                Util.showImageWithPicasso(ivAvatar, avatarUrl, context, animator);
            }
            // SCREEN_IDENTITY only changes which navigation item is highlighted. Values other than
            // "home" or "opg" (case-insensitive) leave the menu as it is.
            if (getArguments() != null && getArguments().getString("SCREEN_IDENTITY") != null) {
                screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                if (screenIdentifier.equalsIgnoreCase("home")) {
                    activity.unselectAllNavigationItem();
                    activity.selectHomeMenu();
                } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                    activity.unselectAllNavigationItem();
                    activity.selectOpgMenu();
                }
            }
            imageInputHelperFeed = new ImageInputHelper(this);
            imageInputHelperFeed.setImageActionListener(this);
            // The plain-post layout is set first as the default, so the card-share branch below
            // only has to flip it.
            rlShareCard.setVisibility(View.GONE);
            postFeedLayout.setVisibility(View.VISIBLE);
            layoutUploadNewImage.setVisibility(View.GONE);
            Bundle bundle = getArguments();
            // Any non-null arguments bundle switches to card-share mode with the upload prompt
            // showing, even one that carries only SCREEN_IDENTITY. Missing keys then leave itemId
            // and the flag strings null.
            if (bundle != null) {
                layoutUploadNewImage.setVisibility(View.VISIBLE);
                postFeedLayout.setVisibility(View.GONE);
                rlShareCard.setVisibility(View.VISIBLE);
                String image = bundle.getString("image");
                String title = bundle.getString("title");
                itemId = bundle.getString("item_id");
                au = bundle.getString("autographed");
                ser = bundle.getString("serial_numbered");
                rc = bundle.getString("rookie_card");
                mem = bundle.getString("memorabilia");
                resultType = bundle.getInt("result_type_id");
                // A null value, an empty value or the one fixed no-image URL (compared ignoring
                // case) shows the local placeholder drawable instead of loading over the network.
                if (image != null && !image.isEmpty() && !image.equalsIgnoreCase("http://img.tradingcards.example/images/no-image-32x32.jpg")) {
                    Util.showImageWithPicasso(ivCardImage, image, context, animator1);
                } else {
                    ivCardImage.setImageResource(R.drawable.no_image_beckett);
                }
                // Must run after au, ser, rc and mem are read above, because it sets visibility
                // from them.
                setOtherAttributes();
                if (title != null && title.length() > 0) {
                    tvCardTitle.setText(title);
                } else {
                    tvCardTitle.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Each flag string hides its label when null or "0" and shows it for any other value, such as
     * "1". attrLayout is hidden only when rc is non-zero and au, ser and mem are each exactly "0".
     * With au="0", ser="0", mem="0" and rc="1" the layout disappears. With au=null the
     * "0".equalsIgnoreCase(au) test fails and the layout stays. Nothing here makes attrLayout
     * visible again.
     */
    private void setOtherAttributes() {
        try {
            tvAU.setVisibility(View.GONE);
            if (au != null && !au.equalsIgnoreCase("0")) {
                tvAU.setVisibility(View.VISIBLE);
            }
            tvSer.setVisibility(View.GONE);
            if (ser != null && !ser.equalsIgnoreCase("0")) {
                tvSer.setVisibility(View.VISIBLE);
            }
            tvRc.setVisibility(View.GONE);
            if (rc != null && !rc.equalsIgnoreCase("0")) {
                tvRc.setVisibility(View.VISIBLE);
                if ("0".equalsIgnoreCase(au) && "0".equalsIgnoreCase(ser) && "0".equalsIgnoreCase(mem)) {
                    attrLayout.setVisibility(View.GONE);
                }
            }
            tvMem.setVisibility(View.GONE);
            if (mem != null && !mem.equalsIgnoreCase("0")) {
                tvMem.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Handles every view wired by the binder. The keyboard closes on every click, and ids with no
     * case here, such as ivCardImage, do nothing else.
     */
    public void onClick(View view) {
        closeKeyboard(context);
        try {
            switch (view.getId()) {
                case R.id.btnBack:
                case R.id.btnBack1:
                    fragmentManager.popBackStack();
                    break;
                case R.id.tvPost:
                    // Example in plain mode: a message of three spaces with no photo trims to ""
                    // and shows the prompt, while the same message with a cropped photo goes to
                    // the upload path.
                    postMsg = etPostMsg.getText().toString();
                    // Card-share mode posts without the empty or network checks. With a cropped
                    // extra image it uploads through SendImageToServer; otherwise it sends the
                    // card's itemId and resultType through SrvEngine.
                    if (itemId != null) {
                        if (tempFile != null) {
                            // send card image to server
                            SendImageToServer sendImageToServer = new SendImageToServer();
                            // run is called directly, not on a new thread, so it runs on the
                            // calling thread; it only builds and starts the AsyncSendImage.
                            sendImageToServer.run();
                        } else {
                            // send card data to server
                            srvEngine.Public_Feed_CreateFeed(context, true, PublicFeedPostFragment.this, POST_FEED, postMsg, itemId, resultType);
                        }
                    } else if (("".equalsIgnoreCase(postMsg.trim())) && tempFile == null) {
                        dialgueWithButton(context, "Please add a status or attach a photo to post");
                    } else if (isNetworkAvailable(context)) {
                        if (tempFile != null) {
                            // send card image to server
                            SendImageToServer sendImageToServer = new SendImageToServer();
                            sendImageToServer.run();
                        } else {
                            // send text to server
                            srvEngine.Public_Feed_CreateFeed(context, true, PublicFeedPostFragment.this, POST_FEED, postMsg, null, resultType);
                        }
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.btnUpload:
                    openImageSelectionDilogue();
                    break;
                // Skip goes from the upload prompt to the post editor without choosing an image.
                case R.id.btnSkip:
                    layoutUploadNewImage.setVisibility(View.GONE);
                    postFeedLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.ivCamera:
                    // Uses request code 1. onRequestPermissionsResult starts the camera once both
                    // permissions are granted.
                    if (!hasPermissions(activity, PERMISSIONS_FEED)) {
                        requestPermissions(
                                PERMISSIONS_FEED, 1);
                    } else {
                        imageInputHelperFeed.takePhotoWithCamera(context);
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The gallery button needs only PERMISSION_STORAGE, requested under PERMISSION_REQ_CAMERA, and
     * switches to the editor only once that permission is held. The camera button switches to the
     * editor before checking and asks for PERMISSIONS_FEED under code 1. In both cases a request
     * granted later resumes in onRequestPermissionsResult.
     */
    private void openImageSelectionDilogue() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Image");
        builder.setMessage("Select image from gallery or click from camera");
        builder.setNegativeButton("GALLERY", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (hasPermissions(activity, PERMISSION_STORAGE)) {
                    layoutUploadNewImage.setVisibility(View.GONE);
                    postFeedLayout.setVisibility(View.VISIBLE);
                    imageInputHelperFeed.selectImageFromGallery();
                } else {
                    requestPermissions(
                            PERMISSION_STORAGE, PERMISSION_REQ_CAMERA);
                }
            }
        });
        builder.setPositiveButton("CAMERA", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                layoutUploadNewImage.setVisibility(View.GONE);
                postFeedLayout.setVisibility(View.VISIBLE);
                if (!hasPermissions(activity, PERMISSIONS_FEED)) {
                    requestPermissions(
                            PERMISSIONS_FEED, 1);
                } else {
                    imageInputHelperFeed.takePhotoWithCamera(context);
                }
            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onResponseSuccess(int requestId, Object resultObj) {
        try {
            String output = resultObj.toString();
            BeckettCustomLog.error("responseString ", output);
            if (output.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
            } else {
                try {
                    if (loginFromOtherDevice(output)) {
                        dialgueForLogout(context);
                    } else {
                        JSONObject jsonObject = new JSONObject(output);
                        if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                            etPostMsg.setText("");
                            dialgueWithButton("Your thought is successfully shared");
                        } else {
                            dialgueWithButton(context, jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 110 is ignored entirely here.
        if (requestCode != 110) {
            try {
                if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                    // The crop returns the image's Uri under "scannedResult" and its File under
                    // "FILE_PATH". Missing extras throw, and the catch only logs.
                    Uri bmp = data.getExtras().getParcelable("scannedResult");
                    File filePath = (File) data.getExtras().getSerializable("FILE_PATH");
                    // Setting tempFile is what later switches onClick to the upload path.
                    tempFile = new File(filePath.getAbsolutePath());
                    try {
                        // In card-share mode the photo shows as the extra image and the edit icon
                        // stays hidden. In plain mode it replaces the camera icon and the edit
                        // icon appears.
                        if (itemId != null) {
                            ivExtraImage.setImageURI(bmp);
                            ivCameraEdit.setVisibility(View.GONE);
                        } else {
                            ivCamera.setImageURI(bmp);
                            ivCameraEdit.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                    }
                } else {
                    // Any other request code, or a crop that did not return RESULT_OK, is passed
                    // on to imageInputHelperFeed.
                    imageInputHelperFeed.onActivityResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == 1) {
                if (
                        permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                                permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        ) {
                    imageInputHelperFeed.takePhotoWithCamera(context);
                } else {
                    permissionDialogueBox(getActivity(), PERMISSION_REQ_CAMERA);
                }
            }
            if (requestCode == PERMISSION_REQ_CAMERA) {
                if (
                        permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    layoutUploadNewImage.setVisibility(View.GONE);
                    postFeedLayout.setVisibility(View.VISIBLE);
                    imageInputHelperFeed.selectImageFromGallery();
                } else {
                    permissionDialogueBox(getActivity(), PERMISSION_REQ_UPLOAD);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onImageSelectedFromGallery(Uri uri, File imageFile) {
        // open crop activity
        Intent mIntent = new Intent(activity, CropImageActivity.class);
        mIntent.putExtra("selectUri", uri);
        mIntent.putExtra("selectFile", imageFile);
        mIntent.putExtra("image_height", 800);
        mIntent.putExtra("image_width", 800);
        startActivityForResult(mIntent, PublicFeedPostFragment.REQUEST_CODE);
    }

    @Override
    public void onImageTakenFromCamera(Uri uri, File imageFile) {
        // open crop activity
        Intent mIntent = new Intent(activity, CropImageActivity.class);
        mIntent.putExtra("selectUri", uri);
        mIntent.putExtra("selectFile", imageFile);
        mIntent.putExtra("image_height", 800);
        mIntent.putExtra("image_width", 800);
        startActivityForResult(mIntent, PublicFeedPostFragment.REQUEST_CODE);
    }

    /**
     * Used only for success messages. Any earlier dialog is dismissed first so mProgressDialog
     * never loses track of one still showing. A ProgressDialog with a transparent window and the
     * message-with-OK layout then serves as a plain message box. OK closes it, notifies
     * publicFeedShareCallback when set, and pops the back stack, leaving the screen.
     */
    private void dialgueWithButton(String message) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView textView = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            textView.setText(message);
            TextView btnOk = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    if (publicFeedShareCallback != null) {
                        publicFeedShareCallback.onResponseSuccess();
                    }
                    fragmentManager.popBackStack();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Uploads tempFile with the message and, in card-share mode, itemId to the create_feed
     * endpoint. It is an inner class, so it reads the fragment's fields directly.
     */
    public class SendImageToServer implements Runnable {

        @Override
        public void run() {
            try {
                ParserCallbackInterface parserCallbackInterface = new ParserCallbackInterface() {

                    @Override
                    public void onResponseSuccess(int flag, Object obj) {
                        try {
                            BeckettCustomLog.error("responseData ", "" + obj.toString());
                            JSONObject jsonObject = new JSONObject(obj.toString());
                            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                                dialgueWithButton("" + jsonObject.getString("msg"));
                            } else {
                                dialgueWithButton(context, "Server is busy please try later");
                            }
                        } catch (Exception e) {
                            BeckettCustomLog.error(e);
                            dialgueWithButton(context, "Server is busy please try later");
                        }
                    }

                    @Override
                    public void onConnectionTimeout(int flag, String url, String reviewTitle, String selectedCurrency, String selectedBuySell) {
                        dialgueWithButton(context, "Server is busy please try later!");
                    }
                };
                // tempFile must be non-null here; both callers check it first, and a null would
                // throw and only be logged.
                BeckettCustomLog.error("image ", tempFile.getAbsolutePath());
                // userId and token come from preferences read in onCreateView; itemId is null for
                // a plain photo post.
                AsyncSendImage asyncSendImage = new AsyncSendImage(context, true, "Loading please wait...", false, 102, tempFile.getAbsolutePath(), parserCallbackInterface, "POST", SysSettings.BASE_URL + "create_feed", userId, token, "true", postMsg, 2, itemId);
                asyncSendImage.execute();
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }

    @Override
    public void onConnectionTimeout(int requestId, String message, String callBackErrorMsg, String errorCode, String gTagingQuery) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onDetach() {
        // Hides the edit icon when the fragment leaves its host.
        super.onDetach();
        ivCameraEdit.setVisibility(View.GONE);
    }
}

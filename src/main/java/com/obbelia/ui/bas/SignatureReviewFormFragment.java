/*
 * Runs a form in which the user describes an item, may add a link, attaches up to five images from
 * the gallery or camera, accepts terms and saves the entry as a cart item on the server. Images
 * that are picked are compressed into ImageModel entries in allImages, whose order decides which
 * of the five thumbnail slots and delete buttons are shown. Saving sends the first image together
 * with the form fields; each successful reply removes that image and sends the next one along with
 * the cart ids the server returned, and once the list is empty the form is reset. A repeating
 * Runnable polls an online status to animate an indicator between onResume and onPause, while a
 * cart count request keeps Constants.CART_QUANTITY and the badge in step.
 */
package com.obbelia.ui.bas;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.bas.SignatureReviewCart.ImageModel;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCountResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewFormResp;
import com.obbelia.listner.AsyncSendImage;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.tooltip.Tooltip;
import com.vlk.multimager.activities.GalleryActivity;
import com.vlk.multimager.activities.MultiCameraActivity;
import com.vlk.multimager.utils.Image;
import com.vlk.multimager.utils.Params;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for its own status and count requests, matched by request code, and as the
 * activity's home back handler.
 */
public class SignatureReviewFormFragment extends BaseFragment implements ParserCallbackInterface,
        OnHomeBackListener {

    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private Context context;

    /**
     * Request code for the online status poll, matched in onResponseSuccess.
     */
    private static final int REQ_CODE = 101;
    /**
     * Request code for the cart item count request, matched in onResponseSuccess.
     */
    private static final int COUNT_REQ_CODE = 102;
    private SrvEngine srvEngine;
    /**
     * Runs the status poll; it is created with the fragment and bound to the thread that creates
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Local copy of the cart count. It is set from the count reply, raised by one after each saved
     * item, and written back to Constants.CART_QUANTITY.
     */
    private int badgeCounter;

    /**
     * The view fields from here on are filled by the view binder in onCreateView and nulled again
     * by its unbind.
     */
    protected ImageView imgFirst;
    protected ImageView imgThird;
    protected ImageView imgSecond;
    protected ImageView imgFour;
    protected ImageView imgFive;
    protected ImageView imgCart;
    protected ScrollView scParent;
    protected HorizontalScrollView scImages;
    protected EditText etItemDesc, etAddlink, etAdditionalComments;
    protected RelativeLayout RL_progressbar;
    protected ProgressBar circularProgressBar;
    protected TextView TV_imageuploadstatus;
    protected TextView txtBadgeCount;
    protected TextView txtSave;
    protected TextView txtAddMore;
    protected TextView txtProceedCheckout;
    protected AppCompatCheckBox cb_term_cond;
    protected TextView tv_term_cond;
    protected TextView tvServiceReviewInfo;
    protected ImageView imgFirstCross;
    protected ImageView imgSecondCross;
    protected ImageView imgThirdCross;
    protected ImageView imgFourCross;
    protected ImageView imgFiveCross;
    protected RelativeLayout layFirstImage;
    protected RelativeLayout laySecondImage;
    protected RelativeLayout layThirdImage;
    protected RelativeLayout layFourImage;
    protected RelativeLayout layfiveImage;
    protected ImageView imgQuestionMark;
    protected ImageView imgActiveUser;
    private Animation blink;
    private Runnable runnable;
    private String userId;
    private String token;
    private ProgressDialog progressDialog;
    /**
     * Image count of the item being saved, sent with every upload step. It is captured before the
     * chain starts, so removing images from allImages during the upload does not change it.
     */
    private String imageCount = "0";
    /**
     * itemDesc, linkUrl and additionalComments are copied from the inputs in saveDataToServer, and
     * every step of one upload chain sends these same copies.
     */
    private String itemDesc;
    private String linkUrl;
    private String additionalComments;

    //Images
    private ArrayList<Image> imagesList = new ArrayList<>();
    /**
     * One-based slot of the delete button tapped last, set in onClick just before deleteImage.
     */
    private int itemDeleted = 0;
    /**
     * Images of the item being edited, in slot order: index i is shown in slot i+1, and the
     * pickers keep the list at five entries or fewer.
     */
    private ArrayList<ImageModel> allImages = new ArrayList<>();
    /**
     * One-based number of the image currently uploading, shown in the overlay text; reset to 1
     * before a save.
     */
    private int totalImageSet = 1;
    /**
     * Set to 1 when the save came from proceed to checkout, so the final successful step opens the
     * cart instead of refreshing the count.
     */
    private int proceedcheckoutclicked = 0;
    /**
     * Set to 1 when a gallery result contained an oversize file, and cleared once the warning has
     * been shown.
     */
    private int showimagedialog = 0;
    /**
     * elapsedRealtime of the last accepted save, add more or proceed tap, used by the one second
     * guard in onClick.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives an empty Bundle instead of savedInstanceState, so it has no
        // saved state to restore.
        super.onCreate(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_signature_review_fom, container, false);
        try{
            // context is already set here because onAttach runs before onCreateView.
            closeKeyboard(context);
            // Binding has to come before any use of a view field below, or those fields would
            // still be null.
            ButterKnife.bind(this, view);
            // The host is taken to be HomeLauncherActivity; any other host throws here and ends up
            // in the catch below.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"signature_form");
            mixpanelMethods.trackSignatureForm();
            // Registers this fragment so the activity sends home and back presses to
            // onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            userId = preferences.getString("userId", null);
            token = preferences.getString("token", null);
            // Sets the upload counter to 1 each time the view is built.
            totalImageSet=1;

            tvServiceReviewInfo.setPaintFlags(tvServiceReviewInfo.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

            // allImages is a fragment field and outlives the view, so images picked before a view
            // rebuild, for example on return from the back stack, are drawn again.
            ImageSettoView();
            showSaveBtn();
            // The engine must exist before checkCountOnCart just below and before the status
            // Runnable first runs.
            srvEngine = new SrvEngine(context);

            //Calling Item count from Signature Review Form Fragment.
            if (!Constants.CART_QUANTITY.equals("0")) {
                // Shows the cached count at once; the COUNT_REQ_CODE reply replaces it later.
                txtBadgeCount.setVisibility(View.VISIBLE);
                txtBadgeCount.setText(Constants.CART_QUANTITY);
            }
            // Asks the server for the cart count; the reply arrives in onResponseSuccess under
            // COUNT_REQ_CODE.
            checkCountOnCart();

            //Method For offline/Online online_offlineThread
            online_offlineThread();

            // The underlined info text opens the review details screen and adds it to the back
            // stack, but only when the network is up.
            tvServiceReviewInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.isNetworkAvailable()) {
                        fragmentManager.beginTransaction()
                                .replace(R.id.homeFragmentContainer, new SignatureReviewFragment())
                                .addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                }
            });

            // Turns the terms label into text with a tappable link.
            Terms_Conditions_Click(tv_term_cond);

            // Each tap builds and shows a new tooltip below the question mark, which closes when
            // tapped.
            imgQuestionMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tooltip.Builder builder = new Tooltip.Builder(imgQuestionMark, R.style.Tooltip2)
                            .setCancelable(true)
                            .setDismissOnClick(true)
                            .setCornerRadius(20f)
                            .setGravity(Gravity.BOTTOM)
                            .setText(getString(R.string.tooltip_message));
                    imgQuestionMark.setFitsSystemWindows(true);
                    builder.show();
                }
            });

            scParent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // InputMethodManager is used to hide the keyboard
                        if (imm.isAcceptingText()) {
                            // Hide only if the soft keyboard is open
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    scImages.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            });
            // While a finger is on the horizontal image strip, the vertical parent is told not to
            // intercept, so sideways swipes scroll the images; returning false lets the strip
            // handle the event itself.
            scImages.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });


            // Keeps the parent from intercepting while the description field is touched, so its
            // own text can scroll, and gives scrolling back to the parent on ACTION_UP. Masking
            // with ACTION_MASK removes pointer index bits, so the comparison also holds during
            // multi touch.
            etItemDesc.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.etItemDesc) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    return false;
                }
            });

            // On a drag it hides the soft keyboard if one is open, then returns false so the
            // scroll view still receives the event and scrolls.
            scParent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // InputMethodManager is used to hide the keyboard
                        if (imm.isAcceptingText()) {
                            // Hide only if the soft keyboard is open
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    return false;
                }
            });
        }
        catch(Exception e) {
            // Catches any failure from setup, including a wrong host type.
            dialgueWithButton(context, getString(R.string.unable_connect));
            BeckettCustomLog.error(e);
        }
        return view;
    }

    private void Terms_Conditions_Click(TextView textView) {
        SpannableStringBuilder SS = new SpannableStringBuilder("I agree to the ");
        String spanText = "terms and conditions";
        SS.append(spanText);
        SS.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (activity.isNetworkAvailable()) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, new TermsConditionsFragment())
                            .addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        }, SS.length() - spanText.length(), SS.length(), 0);
        // A ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(SS, TextView.BufferType.SPANNABLE);
    }

    /**
     * Initial button state: save and proceed are shown and add more is hidden.
     */
    private void showSaveBtn() {
        txtSave.setVisibility(View.VISIBLE);
        txtAddMore.setVisibility(View.GONE);
        txtProceedCheckout.setVisibility(View.VISIBLE);
    }

    /**
     * Called after an item is saved; it leaves save and proceed shown and add more hidden.
     */
    private void showAddMoreBtn() {
        txtSave.setVisibility(View.VISIBLE);
        txtAddMore.setVisibility(View.GONE);
        txtProceedCheckout.setVisibility(View.VISIBLE);
    }

    //Check internet connection and online/offline service implementation
    private void online_offlineThread() {
        // Each run asks for the online status when the network is up and then schedules itself 60
        // seconds later, so polling goes on until onPause removes it. Building the Runnable does
        // not start it; onResume posts the first run.
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity.isNetworkAvailable()) {
                        srvEngine.onlineReviewer(context, false, SignatureReviewFormFragment.this, REQ_CODE);
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                    dialgueWithButton(context, getString(R.string.unable_connect));
                }
                // The repost sits outside the try, so a failed request still keeps the poll going.
                handler.postDelayed(this, 60000);
            }
        };
    }

    private void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage("Loading please wait...");
            progressDialog.show();
        }
    }

    /**
     * An empty statusText means an image upload, shown as "Uploading\nImage " plus totalImageSet,
     * for example "Uploading\nImage 1".
     */
    private void startCustomProgressDialog(String statusText) {
        if (!(statusText.equals(""))) {
            TV_imageuploadstatus.setText(statusText);
        } else {
            TV_imageuploadstatus.setText("Uploading\nImage " + totalImageSet);
        }
        RL_progressbar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE stops the whole window from taking touches, so every path that ends
        // an upload must call stopCustomProgressDialog or the screen stays frozen.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the overlay and gives touches back to the window.
     */
    private void stopCustomProgressDialog() {
        RL_progressbar.setVisibility(View.GONE);
        try {
            // getActivity() returns null once the fragment is detached; the NullPointerException
            // that follows is caught here.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }catch (NullPointerException e) {
            dialgueWithButton(context, getString(R.string.unable_connect));
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message, String positiveButtonLabel, String negativeButtonLabel, String key) {
    }

    /**
     * The single click handler for every view the binder wires, chosen by view id.
     */
    public void onClick(View view) {
        //Images
        switch (view.getId()) {
            case R.id.btnGallery:
                pickImageFromGallery();
                break;
            case R.id.btnCamera:
                // Request code 1 comes back in onRequestPermissionsResult, which reads index 0 as
                // CAMERA and index 1 as WRITE_EXTERNAL_STORAGE, so PERMISSIONS is expected to list
                // them in that order.
                if (!hasPermissions(activity , PERMISSIONS)) {
                    requestPermissions(PERMISSIONS, 1);
                } else
                    pickImageFromCamera();
                break;
            case R.id.ll_back:
                // Back opens the dashboard and adds this screen to the back stack.
                fragmentManager.beginTransaction()
                        .replace(R.id.homeFragmentContainer, new BasDashboardFragment())
                        .addToBackStack(null).commit();
                break;
            case R.id.txtSave:
                // Ignores a second tap within one second: a tap at 5000 ms followed by one at 5600
                // ms gives 600 < 1000, so the second returns without saving.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A plain save starts counting from image 1 and stays on this screen afterwards.
                totalImageSet=1;
                proceedcheckoutclicked = 0;
                saveDataToServer();
                break;
            case R.id.txtAddMore:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                saveDataToServer();
                break;
            case R.id.txtProceedCheckout:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                totalImageSet = 1;
                // Marks the save so that the last upload step opens the cart.
                proceedcheckoutclicked = 1;
                if(activity.isNetworkAvailable()){
                    // With an empty cart and no description, an error is shown. With a
                    // description, the form is saved and the cart opens once the upload finishes.
                    // With no description but items already in the cart, the cart opens at once.
                    if(Constants.CART_QUANTITY.equalsIgnoreCase("0") && etItemDesc.getText().toString().trim().length() == 0){
                        dialgueWithButton(context, "Please input all mandatory fields");
                    }
                    else if(etItemDesc.getText().toString().trim().length() > 0){
                        saveDataToServer();
                    }
                    else{
                        fragmentManager.beginTransaction()
                                .replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment())
                                .addToBackStack(null).commit();
                        mixpaneleventtracking();
                    }
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
                break;
            case R.id.imgCart:
                // The cart icon does nothing while the cached count is "0".
                if (!Constants.CART_QUANTITY.equalsIgnoreCase("0")) {
                    if (activity.isNetworkAvailable()) {
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).addToBackStack(null).commit();
                        mixpaneleventtracking();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                }
                break;
            // Delete buttons pass a one-based slot in itemDeleted: slot 1 is index 0 in allImages.
            case R.id.imgFirstCross:
                itemDeleted = 1;
                deleteImage(0);
                break;
            case R.id.imgSecondCross:
                itemDeleted = 2;
                deleteImage(1);
                break;
            case R.id.imgThirdCross:
                itemDeleted = 3;
                deleteImage(2);
                break;
            case R.id.imgFourCross:
                itemDeleted = 4;
                deleteImage(3);
                break;
            case R.id.imgFiveCross:
                itemDeleted = 5;
                deleteImage(4);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the allImages entry for slot itemDeleted (slot 2 removes index 1), blanks all five
     * slots and redraws the rest moved left. Deleting slot 2 out of four puts the old third image
     * in slot 2 and hides slot 4. The loop breaks on its first pass, so a single entry goes per
     * call.
     */
    private void deleteImage(int i) {
        if((allImages != null && allImages.size() > 0)){
            if(allImages != null && allImages.size() > 0){
                for(int j=0;j<allImages.size();j++) {
                    if(itemDeleted == 1) {
                        allImages.remove(0);
                        removeAllImages();
                        setImageAfterDelete();
                        break;
                    }else if(itemDeleted == 2) {
                        allImages.remove(1);
                        removeAllImages();
                        setImageAfterDelete();
                        break;
                    }else if(itemDeleted == 3) {
                        allImages.remove(2);
                        removeAllImages();
                        setImageAfterDelete();
                        break;
                    }else if(itemDeleted == 4) {
                        allImages.remove(3);
                        removeAllImages();
                        setImageAfterDelete();
                        break;
                    }else if(itemDeleted == 5) {
                        allImages.remove(4);
                        removeAllImages();
                        setImageAfterDelete();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Draws allImages[m] into slot m+1 for the first five entries, through setImageLocalGlobal.
     */
    private void setImageAfterDelete() {
        if(allImages != null || !allImages.isEmpty()) {
            for (int m = 0; m < allImages.size(); m++) {
                if (m == 0) {
                    setImageLocalGlobal(imgFirst,allImages.get(m),imgFirstCross,layFirstImage);
                } else if (m == 1) {
                    setImageLocalGlobal(imgSecond,allImages.get(m),imgSecondCross,laySecondImage);
                } else if (m == 2) {
                    setImageLocalGlobal(imgThird,allImages.get(m),imgThirdCross,layThirdImage);
                } else if (m == 3) {
                    setImageLocalGlobal(imgFour,allImages.get(m),imgFourCross,layFourImage);
                } else if (m == 4) {
                    setImageLocalGlobal(imgFive,allImages.get(m),imgFiveCross,layfiveImage);
                }
            }
        }
    }

    /**
     * Fills a slot only for type 0, which setImage gives to every picked image; any other type
     * leaves the slot hidden as removeAllImages left it.
     */
    private void setImageLocalGlobal(ImageView first, ImageModel imageModel, ImageView firstCross,RelativeLayout rl) {
        if(imageModel.getType() == 0){
            rl.setVisibility(View.VISIBLE);
            Glide.with(context).load(new File(imageModel.getPath())).into(first);
            firstCross.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all five slots to the placeholder and hides every delete button and slot container,
     * so a redraw starts from empty.
     */
    private void removeAllImages() {
        imgFirst.setImageDrawable(null);
        imgFirst.setImageResource(R.drawable.no_image_beckett);
        imgSecond.setImageDrawable(null);
        imgSecond.setImageResource(R.drawable.no_image_beckett);
        imgThird.setImageDrawable(null);
        imgThird.setImageResource(R.drawable.no_image_beckett);
        imgFour.setImageDrawable(null);
        imgFour.setImageResource(R.drawable.no_image_beckett);
        imgFive.setImageDrawable(null);
        imgFive.setImageResource(R.drawable.no_image_beckett);
        imgFirst.setBackgroundResource(0);
        imgFirstCross.setVisibility(View.GONE);
        imgSecond.setBackgroundResource(0);
        imgSecondCross.setVisibility(View.GONE);
        imgThird.setBackgroundResource(0);
        imgThirdCross.setVisibility(View.GONE);
        imgFour.setBackgroundResource(0);
        imgFourCross.setVisibility(View.GONE);
        imgFive.setBackgroundResource(0);
        imgFiveCross.setVisibility(View.GONE);
        layFirstImage.setVisibility(View.GONE);
        laySecondImage.setVisibility(View.GONE);
        layThirdImage.setVisibility(View.GONE);
        layFourImage.setVisibility(View.GONE);
        layfiveImage.setVisibility(View.GONE);
    }

    /**
     * Checks run in this order: network, description, then the link. A link that is given must
     * match Patterns.WEB_URL and the terms must be checked, and then the form saves with or
     * without images. With no link at least one image is needed before the terms are checked. For
     * example, a description with no link and no images shows the auction_link message.
     */
    private void saveDataToServer() {
        if (activity.isNetworkAvailable()) {

            if (etItemDesc.getText().toString().trim().length() > 0) {
                if (etAddlink.getText().toString().trim().length() > 0) {
                    if (Patterns.WEB_URL.matcher(etAddlink.getText().toString().trim()).matches()) {
                        if (cb_term_cond.isChecked()) {
                            if(allImages.size() > 0){
                                itemDesc = etItemDesc.getText().toString().trim();
                                linkUrl = etAddlink.getText().toString().trim();
                                additionalComments = etAdditionalComments.getText().toString().trim();
                                // Counts all images of the item before uploading starts, for
                                // example "3" for three images.
                                imageCount = "" + allImages.size();
                                // An empty status shows "Uploading\nImage 1", because
                                // totalImageSet was reset to 1 by the caller.
                                startCustomProgressDialog("");
                                // Step 0 with empty cart ids starts a new cart item and sends the
                                // first image in slot order.
                                SendImageToServer imageToServer = new SendImageToServer(new File(allImages.get(0).getPath()),0,"","");
                                // run() is called directly on this thread; it only builds the
                                // callback and starts the request.
                                imageToServer.run();
                            }
                            else{
                                itemDesc = etItemDesc.getText().toString().trim();
                                linkUrl = etAddlink.getText().toString().trim();
                                additionalComments = etAdditionalComments.getText().toString().trim();
                                // With no images the chain is a single step and the overlay reads
                                // "Saving Data".
                                imageCount = "0";
                                startCustomProgressDialog("Saving Data");
                                // A null file leaves absolutePath null, so this step sends the
                                // form fields without an image.
                                SendImageToServer imageToServer = new SendImageToServer(null,0,"","");
                                imageToServer.run();
                            }
                        } else {
                            dialgueWithButton(context, getString(R.string.termsconditions));
                        }
                    } else {
                        dialgueWithButton(context, getString(R.string.url_valid));
                    }
                } else {
                        if(allImages.size() > 0){
                        if (cb_term_cond.isChecked()) {
                            itemDesc = etItemDesc.getText().toString().trim();
                            imageCount = "" + allImages.size();
                            linkUrl = etAddlink.getText().toString().trim();
                            additionalComments = etAdditionalComments.getText().toString().trim();
                            startCustomProgressDialog("");
                            // The no link path needs images, so it always begins the chain with
                            // the first image.
                            SendImageToServer imageToServer = new SendImageToServer(new File(allImages.get(0).getPath()),0,"","");
                            imageToServer.run();
                        } else {
                            dialgueWithButton(context, getString(R.string.termsconditions));
                        }
                    }
                    else{
                        dialgueWithButton(context, getString(R.string.auction_link));
                    }
                }
            } else {
                dialgueWithButton(context, getString(R.string.item_description));
            }
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                try {
                    //Will navigate to Camera on confirming permission
                    if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        pickImageFromCamera();
                    } else {
                        permissionDialogueBox(getActivity(),2);
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Opens the gallery picker with room for the slots still free: with 2 images the limit is 5 -
     * 2 = 3, with none it is 5, and with 5 a toast is shown instead. The result comes back under
     * request code 3.
     */
    private void pickImageFromGallery() {
        if(allImages != null && allImages.size() > 0 && allImages.size() < 5){
            Intent intent = new Intent(activity, GalleryActivity.class);
            Params params = new Params();
            params.setCaptureLimit(5 - allImages.size());
            params.setPickerLimit(5 - allImages.size());
            params.setToolbarColor(ContextCompat.getColor(context, R.color.color_blue));
            params.setActionButtonColor(ContextCompat.getColor(context, R.color.orange));
            params.setButtonTextColor(ContextCompat.getColor(context, R.color.color_blue));
            intent.putExtra("PARAMS", params);
            startActivityForResult(intent, 3);
        }
        else if(allImages != null && allImages.size() == 5){
            Toast.makeText(getActivity(), R.string.maximum_image, Toast.LENGTH_SHORT).show();
        }
        else if(allImages != null && allImages.size() == 0) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            Params params = new Params();
            params.setCaptureLimit(5);
            params.setPickerLimit(5);
            params.setToolbarColor(ContextCompat.getColor(context, R.color.color_blue));
            params.setActionButtonColor(ContextCompat.getColor(context, R.color.orange));
            params.setButtonTextColor(ContextCompat.getColor(context, R.color.color_blue));
            intent.putExtra("PARAMS", params);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Opens the multi shot camera with the same free slot limit (with 4 images, 1 shot); the
     * result comes back under request code 4.
     */
    private void pickImageFromCamera() {
        if(allImages != null && allImages.size() > 0 && allImages.size() < 5){
            Intent intent = new Intent(activity, MultiCameraActivity.class);
            Params params = new Params();
            params.setCaptureLimit(5 - allImages.size());
            params.setToolbarColor(ContextCompat.getColor(context, R.color.color_blue));
            params.setActionButtonColor(ContextCompat.getColor(context, R.color.orange));
            params.setButtonTextColor(ContextCompat.getColor(context, R.color.color_blue));
            intent.putExtra("PARAMS", params);
            startActivityForResult(intent, 4);
        }
        else if(allImages != null && allImages.size() == 5){
            Toast.makeText(getActivity(), R.string.maximum_image, Toast.LENGTH_SHORT).show();
        }
        else if(allImages != null && allImages.size() == 0) {
            Intent intent = new Intent(activity, MultiCameraActivity.class);
            Params params = new Params();
            params.setCaptureLimit(5);
            params.setToolbarColor(ContextCompat.getColor(context, R.color.color_blue));
            params.setActionButtonColor(ContextCompat.getColor(context, R.color.orange));
            params.setButtonTextColor(ContextCompat.getColor(context, R.color.color_blue));
            intent.putExtra("PARAMS", params);
            startActivityForResult(intent, 4);
        }
    }


    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.homeFragmentContainer, new BasDashboardFragment())
                    .commit();
        }
    }

    /**
     * Compresses each picked image at quality 95 into a new file and stores that file's path; if
     * compression throws IOException, the original path is kept. The new entries go after the
     * existing ones, and then every slot is drawn again from allImages.
     */
    private void setImage(ArrayList<Image> image) {
        if(image != null && image.size() > 0){
            for(int k=0;k<image.size();k++){
                ImageModel imageModel = new ImageModel();
                try {
                    File compressedImageFile = new Compressor(getActivity()).setQuality(95).compressToFile(new File(imagesList.get(k).imagePath));
                    imageModel.setPath(compressedImageFile.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    imageModel.setPath(imagesList.get(k).imagePath);
                }
                imageModel.setType(0);
                allImages.add(imageModel);
            }
        }
        // Entries past index 4 are not drawn, since there are five slots.
        if(allImages != null || !allImages.isEmpty()) {
            for (int i = 0; i < allImages.size(); i++) {
                String imagePath = allImages.get(i).getPath();
                if (i == 0) {
                    layFirstImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgFirst);
                    imgFirstCross.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    laySecondImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgSecond);
                    imgSecondCross.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    layThirdImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgThird);
                    imgThirdCross.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    layFourImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgFour);
                    imgFourCross.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    layfiveImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgFive);
                    imgFiveCross.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Draws allImages into the slots just as setImage does, and is used when the view is rebuilt.
     */
    private void ImageSettoView() {
        if(allImages != null || !allImages.isEmpty()) {
            for (int i = 0; i < allImages.size(); i++) {
                String imagePath = allImages.get(i).getPath();
                if (i == 0) {
                    layFirstImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgFirst);
                    imgFirstCross.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    laySecondImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgSecond);
                    imgSecondCross.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    layThirdImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgThird);
                    imgThirdCross.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    layFourImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgFour);
                    imgFourCross.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    layfiveImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(imagePath)).into(imgFive);
                    imgFiveCross.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 3:
                scImages.setVisibility(View.VISIBLE);
                // Empties the old list object before it is replaced by the picker's list.
                if (imagesList != null && imagesList.size() > 0) {
                    imagesList.clear();
                }

                imagesList = data.getParcelableArrayListExtra("BUNDLE_LIST");

                for(int j=0;j<imagesList.size();j++){
                    // File size is in whole megabytes, rounded down: 25,000,000 bytes gives 23 and
                    // is removed, while 20,000,000 bytes gives 19 and is kept.
                    int filesizeinbytes = Integer.valueOf(calculateFileSize(imagesList.get(j).imagePath));
                    if(filesizeinbytes > 19){
                        imagesList.remove(j);
                        // stay on this index, the next image has moved into it
                        j--;
                        showimagedialog = 1;
                    }
                }
                setImage(imagesList);
                // The oversize warning appears after the remaining images are drawn.
                if(showimagedialog == 1){
                    dialgueWithButton(context, getString(R.string.image_oversize));
                }
                showimagedialog=0;
                break;
            // Camera results go straight to setImage with no size check.
            case 4:
                scImages.setVisibility(View.VISIBLE);
                if (imagesList != null && imagesList.size() > 0) {
                    imagesList.clear();
                }

                imagesList = data.getParcelableArrayListExtra("BUNDLE_LIST");
                //for Local Image Path Set code
                setImage(imagesList);
                break;
        }
    }

    //Image Size Calculation Method.
    public String calculateFileSize(String filepath) {
        File file = new File(filepath);
        return Long.toString((file.length()/1024)/1024);
    }

    //Implementing the Online/Offline Service
    @Override
    public void onPause() {
        // Stops the status poll while the fragment is not in the foreground.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The first poll runs 90 seconds after resume and then every 60 seconds, so resuming at t
        // = 0 polls at 90 s, 150 s, 210 s and so on.
        handler.postDelayed(runnable, 90000);
        super.onResume();
    }

    /**
     * When offline the badge is hidden and a dialog is shown, and no request goes out.
     */
    private void checkCountOnCart() {
        try {
            if (activity.isNetworkAvailable()) {
                srvEngine.BAS_Sig_CheckCountOnCart(context, false, this, COUNT_REQ_CODE);
            } else {
                txtBadgeCount.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        String result = response.toString();
            switch (requestCode) {
                case REQ_CODE:
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optBoolean yields false when status is missing, which shows the
                            // inactive icon, as does a true status with any online_status other
                            // than ONLINE.
                            if (Boolean.valueOf(jsonObject.optBoolean("status"))) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("result");
                                jsonObject1.optString("resultjson");
                                String onlineStatus = jsonObject1.optString("online_status");
                                if (onlineStatus.equalsIgnoreCase("ONLINE")) {
                                    imgActiveUser.setBackgroundResource(R.drawable.icon_bas_activeuser);
                                    // This local context is the application context and hides the
                                    // field; it is used only to load the blink animation.
                                    Context context = FacebookSdk.getApplicationContext();
                                    blink = AnimationUtils.loadAnimation(context, R.anim.blink);
                                    imgActiveUser.startAnimation(blink);
                                } else {
                                    imgActiveUser.clearAnimation();
                                    imgActiveUser.setBackgroundResource(R.drawable.icon_bas_inactiveuser);
                                }
                            } else {
                                imgActiveUser.clearAnimation();
                                imgActiveUser.setBackgroundResource(R.drawable.icon_bas_inactiveuser);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dialgueWithButton(context, getString(R.string.request_not_processed));
                        }
                    }
                    break;
                case COUNT_REQ_CODE:
                    try {
                        Gson gson = new Gson();
                        // The same JSON is parsed twice: into CommonResponseVo to read msg, and
                        // into SignatureReviewCountResp to read status and item_count.
                        CommonResponseVo commonResponseVo = gson.fromJson(result, CommonResponseVo.class);
                        SignatureReviewCountResp signatureReviewCountResp = gson.fromJson(result, SignatureReviewCountResp.class);
                        // status is compared as the string "true", ignoring case.
                        if (signatureReviewCountResp.status.equalsIgnoreCase("true")) {
                            Constants.CART_QUANTITY = signatureReviewCountResp.result.item_count;
                            // item_count must be numeric; anything else throws and falls into the
                            // catch, which shows request_not_processed.
                            badgeCounter = Integer.valueOf(Constants.CART_QUANTITY);
                            if (!Constants.CART_QUANTITY.equals("0")) {
                                txtBadgeCount.setVisibility(View.VISIBLE);
                                txtBadgeCount.setText(Constants.CART_QUANTITY);
                            } else {
                                txtBadgeCount.setVisibility(View.GONE);
                            }
                        } else {
                            // On a failed status, the server message is shown if it is non-empty,
                            // otherwise a general message.
                            if (!commonResponseVo.getMsg().equalsIgnoreCase("")) {
                                dialgueWithButton(context, commonResponseVo.getMsg());
                            } else {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                            }
                        }
                    } catch (Exception e) {
                        dialgueWithButton(context, getString(R.string.request_not_processed));
                        BeckettCustomLog.error(e);
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * One step of the upload chain: it sends one image, or none, with the form fields, and on
     * success starts the next step itself. noOfImage is 0 for the first step and 1 after it;
     * cartId and cartItemId are empty for the first step and copied from the previous reply after
     * that.
     */
    public class SendImageToServer implements Runnable {
        final File tempFile;
        final int noOfImage;
        final String cartId;
        final String cartItemId;
        /**
         * Stays null when no file is given, which makes the step a fields only save.
         */
        String absolutePath = null;
        public SendImageToServer(File tempFile,int no,String cartId,String cartItemId) {
            this.tempFile = tempFile;
            this.noOfImage = no;
            this.cartId = cartId;
            this.cartItemId = cartItemId;
            if(this.tempFile != null){
                this.absolutePath =  this.tempFile.getAbsolutePath();
            }
        }
        @Override
        public void run() {
            try {
                // A new callback for each step; it closes over this fragment's fields, so it reads
                // allImages and the views as they are when the reply comes.
                ParserCallbackInterface parserCallBackInterface = new ParserCallbackInterface() {
                    @Override
                    public void onConnectionTimeout(int requestCode2, String message, String dia_pos_btn_text, String string, String key) {
                        // A timeout ends the chain: the overlay is removed, and the images not yet
                        // sent remain in allImages.
                        stopCustomProgressDialog();
                        dialgueWithButton(context, "No Internet Connection");
                    }

                    @Override
                    public void onResponseSuccess(int requestCode2, Object output) {
                        // The literal reply "Error" stops the chain and shows a busy toast.
                        if (output.toString().equalsIgnoreCase("Error")) {
                            stopCustomProgressDialog();
                            Util.showToast(context, "Server is busy please try later");
                        } else {
                            String responseString = output.toString();
                            // A reply showing a login from another device ends the chain with a
                            // logout dialog.
                            if (loginFromOtherDevice(responseString)) {
                                stopCustomProgressDialog();
                                BaseFragment.dialgueForLogout(context);
                            } else {
                                Gson gson = new Gson();
                                SignatureReviewFormResp signatureReviewFormResp = gson.fromJson(responseString, SignatureReviewFormResp.class);
                                if (signatureReviewFormResp.status.equalsIgnoreCase("true")) {
                                    // Each success removes the image just sent, which is always
                                    // index 0. With three images, the first step sends image 1
                                    // with empty ids, the second sends image 2 with step 1 and the
                                    // ids from the first reply, and after the third reply the list
                                    // is empty and the form is reset.
                                    if(allImages != null && allImages.size() > 0){
                                        allImages.remove(0);
                                        totalImageSet = totalImageSet + 1;
                                        // The overlay shows the number of the next image before
                                        // that image is sent.
                                        TV_imageuploadstatus.setText("Uploading\nImage "+totalImageSet);
                                        String nextcartid = signatureReviewFormResp.result.cart_id;
                                        String nextcartitemid = signatureReviewFormResp.result.cart_item_id;
                                        if(allImages != null && allImages.size() > 0){
                                            // The next step carries the cart ids returned now, so
                                            // its image joins the same cart item.
                                            SendImageToServer imageToServer = new SendImageToServer(new File(allImages.get(0).getPath()),1,nextcartid,nextcartitemid);
                                            imageToServer.run();
                                        }
                                        else{
                                            // The last image was sent: the overlay closes, the
                                            // local count and badge go up by one, and the inputs,
                                            // checkbox and slots are cleared for a new item.
                                            stopCustomProgressDialog();
                                            showAddMoreBtn();
                                            badgeCounter += 1;
                                            Constants.CART_QUANTITY = String.valueOf(badgeCounter);
                                            txtBadgeCount.setVisibility(View.VISIBLE);
                                            txtBadgeCount.setText(Constants.CART_QUANTITY);
                                            etItemDesc.setText("");
                                            etAddlink.setText("");
                                            etAdditionalComments.setText("");
                                            cb_term_cond.setChecked(false);
                                            if (allImages != null && allImages.size() > 0) {
                                                allImages.clear();
                                            }
                                            layFirstImage.setVisibility(View.GONE);
                                            laySecondImage.setVisibility(View.GONE);
                                            layThirdImage.setVisibility(View.GONE);
                                            layFourImage.setVisibility(View.GONE);
                                            layfiveImage.setVisibility(View.GONE);
                                            imgFirstCross.setVisibility(View.GONE);
                                            imgSecondCross.setVisibility(View.GONE);
                                            imgThirdCross.setVisibility(View.GONE);
                                            imgFourCross.setVisibility(View.GONE);
                                            imgFiveCross.setVisibility(View.GONE);
                                            dialgueWithButton(context, getString(R.string.item_saved));
                                            // After proceed to checkout the cart replaces this
                                            // screen without a back stack entry; otherwise the
                                            // count is asked for again, and the server value
                                            // replaces the local increment.
                                            if(proceedcheckoutclicked == 1){
                                                fragmentManager.beginTransaction()
                                                        .replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment())
                                                        .commit();
                                                mixpaneleventtracking();
                                            }
                                            else{
                                                checkCountOnCart();
                                            }
                                        }
                                    }
                                    else{

                                            // This branch handles a save with no images, which is
                                            // a single step, and resets the form in the same way.
                                            stopCustomProgressDialog();
                                            showAddMoreBtn();
                                            badgeCounter += 1;
                                            Constants.CART_QUANTITY = String.valueOf(badgeCounter);
                                            txtBadgeCount.setVisibility(View.VISIBLE);
                                            txtBadgeCount.setText(Constants.CART_QUANTITY);
                                            etItemDesc.setText("");
                                            etAddlink.setText("");
                                            etAdditionalComments.setText("");
                                            cb_term_cond.setChecked(false);
                                            if (allImages != null && allImages.size() > 0) {
                                                allImages.clear();
                                            }
                                            layFirstImage.setVisibility(View.GONE);
                                            laySecondImage.setVisibility(View.GONE);
                                            layThirdImage.setVisibility(View.GONE);
                                            layFourImage.setVisibility(View.GONE);
                                            layfiveImage.setVisibility(View.GONE);
                                            imgFirstCross.setVisibility(View.GONE);
                                            imgSecondCross.setVisibility(View.GONE);
                                            imgThirdCross.setVisibility(View.GONE);
                                            imgFourCross.setVisibility(View.GONE);
                                            imgFiveCross.setVisibility(View.GONE);
                                            dialgueWithButton(context, getString(R.string.item_saved));

                                        if(proceedcheckoutclicked == 1){
                                            fragmentManager.beginTransaction()
                                                    .replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment())
                                                    .commit();
                                            mixpaneleventtracking();
                                        }
                                        else{
                                            checkCountOnCart();
                                        }
                                    }
                                }
                                else {
                                    // On a failed status the overlay closes and the server message
                                    // or a general one is shown; the form fields and the images
                                    // not yet sent stay as they were.
                                    stopCustomProgressDialog();
                                    if (signatureReviewFormResp.msg != null && !signatureReviewFormResp.msg.equalsIgnoreCase("")) {
                                        dialgueWithButton(context, signatureReviewFormResp.msg);
                                    } else {
                                        dialgueWithButton(context, getString(R.string.request_not_processed));
                                    }
                                }
                            }
                        }
                    }
                };
                // Sends the values captured in saveDataToServer together with this step's file
                // path, step flag and cart ids; the reply goes to the callback above, which
                // carries the chain on.
                AsyncSendImage asyncSendImage = new AsyncSendImage(context, false, "Loading please wait...", false, 502, absolutePath, parserCallBackInterface, "POST", "save_review_cart_items", userId, token, itemDesc, additionalComments, imageCount, linkUrl,5,noOfImage,cartId,cartItemId);
                asyncSendImage.execute();
            } catch (Exception e) {
                // A failure while starting the request shows a dialog, but the overlay set by
                // startCustomProgressDialog is not cleared here.
                BeckettCustomLog.error(e);
                dialgueWithButton(context, getString(R.string.unable_connect));
            }
        }
    }

    /**
     * Records an analytics event when the user is sent to the cart, and only while the network is
     * up.
     */
    public void mixpaneleventtracking() {
        //Will call when Signature Cart button will click on this page
        if (activity.isNetworkAvailable()) {
            mixpanelMethods.trackEventWithName("Signature Cart",null);
        }
    }

}

/*
 * Edits one cart item: the text fields and up to five image slots are prefilled from a serialized
 * cart item in the arguments, the user can add pictures from the gallery or camera and remove any
 * slot, and Save sends the result to the server. allImages is the shared slot list, holding server
 * images (type 1) and local compressed files (type 0) in display order, and after every redraw
 * slot i shows entry i. Save turns the not-yet-uploaded local entries into the newImages queue and
 * sends one request per image; each success callback starts the next request until the queue is
 * empty, and then the fragment pops itself, with any queued deletion ids sent on the first
 * request. While resumed it polls an online status every minute, and it asks for the cart count
 * once per view creation. onAttach must have stored the context before onCreateView uses it.
 */
package com.obbelia.ui.bas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCartResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCountResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewDelResp;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewFormResp;
import com.obbelia.listner.AsyncEditImage;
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
import com.vlk.multimager.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureReviewFormEditFragment extends BaseFragment implements OnHomeBackListener,ParserCallbackInterface {

    /**
     * Assigned by the ViewBinder in onCreateView and set to null by its unbind. They stay
     * protected so that binder, which is in the same package, can assign them.
     */
    protected ImageView imgFirst;
    protected ImageView imgThird;
    protected ImageView imgSecond;
    protected ImageView imgFour;
    protected ImageView imgFive;
    protected ImageView imgFirstCross;
    protected ImageView imgSecondCross;
    protected ImageView imgThirdCross;
    protected ImageView imgFourCross;
    protected ImageView imgFiveCross;
    protected ImageView imgCart;
    protected ScrollView scParent;
    protected HorizontalScrollView scImages;
    protected ImageView imgQuestionMark;
    protected ImageView imgActiveUser;
    protected EditText etItemDesc;
    protected EditText etAddlink;
    protected EditText etAdditionalComments;
    protected AppCompatCheckBox cb_term_cond;
    protected TextView tv_term_cond;
    protected TextView tvServiceReviewInfo;
    protected RelativeLayout layFirstImage;
  protected RelativeLayout laySecondImage;
  protected RelativeLayout layThirdImage;
  protected RelativeLayout layFourImage;
  protected RelativeLayout layfiveImage;
  protected TextView txtBadgeCount;
  protected RelativeLayout RL_progressbar;
  protected TextView TV_imageuploadstatus;

  /**
   * Reloaded and started on imgActiveUser for every ONLINE status reply; clearAnimation stops it
   * when the reply shows any other status.
   */
  private Animation blink;
    /**
     * Request codes passed to the SrvEngine calls and switched on in onResponseSuccess. The picker
     * activities use the separate codes 3 (gallery) and 4 (camera), which onActivityResult checks.
     */
    private static final int COUNT_REQ_CODE = 102;
    /**
     * Replies with this code are read as image-deletion results; a success removes the slot named
     * by itemDeleted.
     */
    private static final int REQ_CODE = 201;
    private static final int REQ_CODE_ONLINE = 202;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. It only carries the online-status runnable.
     */
    private Handler handler = new Handler();
  private Runnable runnable;
    /**
     * Latest picker result. It is replaced, not extended, on every picker return, so it never
     * holds earlier picks.
     */
    private ArrayList<Image> imagesList = new ArrayList<>();
    private SrvEngine eng;
    private String userId;
    private String token;
    /**
     * Set by Save to the number of queued new images, or to "0" for a linked save with nothing new
     * queued. It is then passed unchanged with every request of that save.
     */
    private String imageCount = "0";
    private FragmentManager fragmentManager;
    /**
     * The cart item being edited, taken from the CART_DATA argument. Save reads its cart and
     * cart-item ids for the first request, so the fragment has to be opened with that argument.
     */
    private SignatureReviewCartResp.SigCartItemList cartItem = null;
    /**
     * Set by onClick just before deleteImage runs; both removal paths remove allImages index
     * itemDeleted - 1.
     */
    private int itemDeleted = 0; // first==1,second=2,third=3 .......
    private ArrayList<SignatureReviewCartResp.ImageArray> imagesListDownloaded=new ArrayList<>();
    /**
     * Display order of the slots, kept to at most five by the picker limits. Type 1 entries hold a
     * server image id and thumbnail URL, and type 0 entries hold a local file path. Every redraw
     * maps index i to slot i, so removing an entry shifts each later one a slot to the left.
     */
    private ArrayList<ImageModel> allImages=new ArrayList<>();
    /**
     * Upload queue for one save, rebuilt from allImages each time Save is tapped. Its head is the
     * image being sent, and each successful reply moves that head into uploadedImages.
     */
    private ArrayList<ImageModel> newImages=new ArrayList<>();
    /**
     * Ids of server images removed on screen and not yet sent. A non-empty list switches the next
     * request to AsyncEditImage, and a successful reply clears it.
     */
    private ArrayList<Integer> deleteimagearray=new ArrayList<>();
    /**
     * Local images already accepted by the server during an earlier save; they are not queued again.
     */
    private ArrayList<ImageModel> uploadedImages=new ArrayList<>();
    private String itemDesc;
    private String additionalComments;
    private String linkUrl;
    /**
     * 1-based number shown as "Uploading Image N": reset to 1 when Save starts and raised by one
     * for each image the server accepts.
     */
    private int totalImageSet=1;
    private ProgressDialog progressDialog;
    /**
     * The hosting activity, cast from context in onCreateView. Navigation, network checks and the
     * drawer all go through it.
     */
    private HomeLauncherActivity activity;
    private Context context;
    /**
     * Set to 1 when a gallery pick drops an oversized file, so the warning appears once per
     * result; it is then reset to 0.
     */
    private int showimagedialog=0;
    /**
     * elapsedRealtime of the last Save tap that went through; a new tap within 1000 ms of it is
     * ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Passes a new empty Bundle to the superclass instead of savedInstanceState, so the superclass
     * never sees the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(new Bundle());
    }

  /**
   * Inflates the layout, binds the views, reads the session from preferences, starts the cart
   * count request, fills the form from the arguments and wires the listeners. The online-status
   * runnable is only built here; onResume schedules it for the first time.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_signature_review_fom_edit, container, false);
    // Any exception in the setup below is logged and shown as request_not_processed. The inflated
    // view is still returned, so the steps after the failing one are not carried out.
    try{
      closeKeyboard(context);
      // Binding must come before every view field access below; until it runs those fields are
      // null.
      ButterKnife.bind(this, view);
      // context is the one stored in onAttach. The host has to be a HomeLauncherActivity, or the
      // cast throws into the catch below.
      activity=(HomeLauncherActivity) context;
      // Stores this fragment in the activity's homeBackListener field, through which the activity
      // can call onHomeBackClick.
      activity.homeBackListener = this;
      fragmentManager = activity.getSupportFragmentManager();
      activity.setUiComponent(View.GONE,View.GONE,View.VISIBLE);
      final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
      // Either value is null when the preference was never stored. Both are passed as they are
      // with every save request.
      userId = pref.getString("userId", null);
      token = pref.getString("token", null);
      // Reset on each view creation so the upload label starts again at Image 1.
      totalImageSet=1;
      eng = new SrvEngine(context);
      //For Count the product on Cart Functionality
      checkCountOnCart();
      // Shows the cached global count at once. The COUNT_REQ_CODE reply later overwrites
      // Constants.CART_QUANTITY and redraws the badge, and a count of "0" hides it.
      if(!Constants.CART_QUANTITY.equals("0")){
        txtBadgeCount.setVisibility(View.VISIBLE);
        txtBadgeCount.setText(Constants.CART_QUANTITY);
      } else {
        txtBadgeCount.setVisibility(View.GONE);
      }
      // The terms box starts checked, so Save refuses only after the user unchecks it.
      cb_term_cond.setChecked(true);
      Bundle args = getArguments();
      if (args != null) {
        // The caller must supply a SigCartItemList under CART_DATA. Its description, link and
        // comments prefill the three fields, and its image list fills the slots in order.
        cartItem=(SignatureReviewCartResp.SigCartItemList) args.getSerializable(Constants.CART_DATA);
        etItemDesc.setText(cartItem.getItem_description());
        etAddlink.setText(cartItem.getEbay_link());
        etAdditionalComments.setText(cartItem.getUser_comments());
        // Appends the server images to allImages as type 1 and draws them, so the saved pictures
        // take the first slots before any local picks.
        setImageDownload(cartItem.getImage_arr());
      }
      //Change onlineUser
      online_offlineThread();
      tvServiceReviewInfo.setPaintFlags(tvServiceReviewInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      tvServiceReviewInfo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Navigation is offered only with a connection. The replacement is added to the back
          // stack, so going back returns to this fragment.
          if (activity.isNetworkAvailable()) {
            (fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFragment())).addToBackStack(null).commit();
          } else dialgueWithButton(context,"No Internet Connection");
        }
      });
      Terms_Conditions_Click(tv_term_cond);
      imgQuestionMark.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          Tooltip.Builder builder = new Tooltip.Builder(imgQuestionMark, R.style.Tooltip2).setCancelable(true).setDismissOnClick(true).setCornerRadius(20f).setGravity(Gravity.BOTTOM).setText(getString(R.string.tooltip_message));
          imgQuestionMark.setFitsSystemWindows(true);
          builder.show();



        }
      });
      /////// Hide the keyboard on touch the scrollView
      scParent.setOnTouchListener(new View.OnTouchListener()
      {

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {

          if ( event != null )
          {

            if (event.getAction() == MotionEvent.ACTION_MOVE )
            {
              InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
              if(imm.isAcceptingText())
              { // verify if the soft keyboard is open
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
              }
            }
          }
          scImages.getParent().requestDisallowInterceptTouchEvent(false);
          return false;

        }
      });
      ///// Let the ScrollView of Images keep its own touch events

      scImages.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          v.getParent().requestDisallowInterceptTouchEvent(true);

          return false;
        }
      });
      //////

      //// To perform Scrolling of the Item Description Edit Text
      etItemDesc.setOnTouchListener(new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
          // Check if the view is our EditText and the user have scrolled / touched the EditText
          if (v.getId() == R.id.etItemDesc ) {
            // Indicate that the parent must not intercept this event
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // If the user lifted the finger, then the parent can once again intercept events
            if ((event.getAction() & MotionEvent.ACTION_MASK ) == MotionEvent.ACTION_UP )
              v.getParent().requestDisallowInterceptTouchEvent(false);
          }

          return false;
        }

      });

    }catch (Exception e){
      BeckettCustomLog.error(e);
      dialgueWithButton(context,  getString(R.string.request_not_processed));
    }
    return view;
  }

   /* *
     * Terms&Conditions Method to Display the content
     * @param tv
     */

    private void Terms_Conditions_Click(TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("I agree to the ");
        builder.append("terms and conditions");

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The link opens the terms page on the back stack only when there is a connection;
                // otherwise it shows the no-connection dialog.
                if (activity.isNetworkAvailable()) {
                    (fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new TermsConditionsFragment())).addToBackStack(null).commit();
                } else
                    dialgueWithButton(context, "No Internet Connection");
            }
        }, builder.length()-20, builder.length(), 0);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text is
        // shown but does not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder, TextView.BufferType.SPANNABLE);
    }


   /* *
     * DeleteImage Method the selected Image_id
     * @param Image_id
     */

    private void deleteImage(String Image_id,String cartItem_id){
      // Makes no server call. It records the numeric id so the next save request sends it as a
      // deletion, and removes the slot on screen through removeimage using itemDeleted. Offline,
      // nothing is queued or removed. A non-numeric id makes parseInt throw and ends in the
      // unable_connect dialog.
      try {
        if (activity.isNetworkAvailable()) {
          deleteimagearray.add(Integer.parseInt(Image_id));
          removeimage();
        }else dialgueWithButton(context, "No Internet Connection");
      }catch (Exception e){
        dialgueWithButton(context, getString(R.string.unable_connect));
        BeckettCustomLog.error(e);
      }
    }

  /**
     * DeleteImage Method of items removing on allImages List
     * @param index
     */

    private void deleteImage(int index) {
      // Removes the entry at index, which onClick passes as itemDeleted - 1. A server image (type
      // 1) goes through deleteImage(String, String) so its id is queued; a local one is removed
      // directly, and then all slots are redrawn. Example: with four images, tapping the third
      // cross gives itemDeleted 3 and index 2. Entry 2 is removed (for a server image, only when
      // online), removeAllImages hides every slot, and setImageAfterDelete redraws the remaining
      // three, so the old fourth image now sits in slot 3.
      if(null!= allImages&&allImages.size()>0) {
          for (int i = 0; i < allImages.size(); i++) {
              ImageModel model = allImages.get(i);
              // An index past the end of the list matches no entry, so nothing is removed.
              if (i == index) {

                if (model.getType() == 1) {
                  deleteImage(model.getImageId(), model.getCartItemId());
                } else {
                    if(null!=allImages&&allImages.size()>0) {
                      for (int j = 0; j < allImages.size(); j++) {
                        // The inner loop removes at most one entry: every branch breaks after its
                        // removal, and the branch is chosen by itemDeleted, not by j.
                        if (itemDeleted == 1) {
                          allImages.remove(0);
                          removeAllImages();
                          setImageAfterDelete();
                          break;
                        } else if (itemDeleted == 2) {
                          allImages.remove(1);
                          removeAllImages();
                          setImageAfterDelete();
                          break;
                        } else if (itemDeleted == 3) {
                          allImages.remove(2);
                          removeAllImages();
                          setImageAfterDelete();
                          break;
                        } else if (itemDeleted == 4) {
                          allImages.remove(3);
                          removeAllImages();
                          setImageAfterDelete();
                          break;
                        } else if (itemDeleted == 5) {
                          allImages.remove(4);
                          removeAllImages();
                          setImageAfterDelete();
                          break;
                        }
                      }
                    }
                }
              }
          }
      }


    }
   /* *
     * OnClick Method for All view View
     * @param v
     */
    public void onClick(View v) {
        // Single handler for every view the ViewBinder wired up, dispatched on the view id; any
        // other id falls through to the default case.
        switch (v.getId()) {
            case R.id.btnGallery:
                pickImageFromGallery();
                break;
            case R.id.btnCamera:
                pickImageFromCamera();
                break;
            // Replaces the form with the dashboard without a back stack entry, the same as
            // onHomeBackClick does when the drawer is closed.
            case R.id.ll_back:
                (fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment())).commit();
                break;
            case R.id.txtSave:
                // Ignores a Save within one second of the last accepted one, so quick repeated
                // taps do not start several upload chains.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                  return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                  totalImageSet=1;
                    if (activity.isNetworkAvailable()) {
                        // The queue is rebuilt from scratch on every save, so it matches allImages
                        // as they are now.
                        if(null!=newImages&&newImages.size()>0){
                                newImages.clear();
                        }

                                ////// To take only Local paths from uploaded Pictures
                          if(null!=allImages&&allImages.size()>0){
                                for (int i = 0; i < allImages.size(); i++) {
                                    // Takes only local images (type 0) that no earlier save
                                    // uploaded; server images are already stored. Example: two
                                    // server images and three local picks, one of which went up
                                    // during an earlier failed save, give a queue of two.
                                    if (allImages.get(i).getType()==0&&!uploadedImages.contains(allImages.get(i))){
                                        newImages.add(allImages.get(i));
                                    }

                                }

                           }

                        // Validation order: a description is required; a link, if one is given,
                        // must be a web URL; then the terms must be checked. With no link, the
                        // item needs queued new images or at least one image in allImages;
                        // otherwise auction_link is shown.
                        if (etItemDesc.getText().toString().trim().length() > 0) {
                            //If an item URL is entered
                            if (etAddlink.getText().toString().trim().length() > 0) {
                                if(android.util.Patterns.WEB_URL.matcher(etAddlink.getText().toString().trim()).matches())
                                {
                                  //If item URL is valid
                                  //// If the terms is selected
                                    if (cb_term_cond.isChecked()) {
                                        // There are some newly added images
                                        if (newImages.size()>0 ) {
                                            // The trimmed form values are kept in fields because
                                            // every chained SendImageToServer of this save reads
                                            // them.
                                            itemDesc = etItemDesc.getText().toString().trim();
                                            linkUrl = etAddlink.getText().toString().trim();
                                            additionalComments=etAdditionalComments.getText().toString().trim();
                                            ///// Upload the first new image, the rest follow one by one
                                            imageCount = newImages.size()+"";
                                            // An empty text makes the overlay show "Uploading
                                            // Image 1" from totalImageSet. The overlay also blocks
                                            // touches until a callback stops it.
                                            startCustomProgressDialog("");
                                            // run() is called directly on this thread and only
                                            // builds the callback and starts the request. The
                                            // first request uses the ids from cartItem and
                                            // noOfImage 0; the follow-up requests are started from
                                            // the success callback.
                                            new SendImageToServer(new File(newImages.get(0).getPath()), 0,cartItem.getCart_id(),cartItem.getCart_item_id()).run();
                                        }else
                                       {
                                            //No new images, only the data is sent
                                            itemDesc = etItemDesc.getText().toString().trim();
                                            linkUrl = etAddlink.getText().toString().trim();
                                            additionalComments=etAdditionalComments.getText().toString().trim();
                                            imageCount = "0";
                                            //Saving the data
                                            startCustomProgressDialog("Saving Data");
                                            // A null file gives a request with no image path,
                                            // carrying only the text fields and any pending
                                            // deletion ids. Its success reply pops the fragment at
                                            // once.
                                            new SendImageToServer(null, 0,cartItem.getCart_id(),cartItem.getCart_item_id()).run();
                                        }

                                    } else {
                                        dialgueWithButton(context, getString(R.string.termsconditions));
                                    }

                                }else{
                                    dialgueWithButton(context, getString(R.string.url_valid));
                                }

                            } else if (newImages.size()>0){
                              // No link but new images queued: the same upload as the linked case,
                              // with the empty link sent as it is.
                              if(cb_term_cond.isChecked()){
                                itemDesc = etItemDesc.getText().toString().trim();
                                imageCount = newImages.size()+"";
                                linkUrl = etAddlink.getText().toString().trim();
                                additionalComments=etAdditionalComments.getText().toString().trim();
                                startCustomProgressDialog("");
                                new SendImageToServer(new File(newImages.get(0).getPath()), 0,cartItem.getCart_id(),cartItem.getCart_item_id()).run();
                              }else {
                                dialgueWithButton(context, getString(R.string.termsconditions));
                              }


                            }else if (allImages.size()>0){
                                // No link and nothing new to upload, but images exist (from the
                                // server or already uploaded), so only the form data is sent.
                                // Example: a filled description, an empty link and two server
                                // images give a "Saving Data" request.
                                if(cb_term_cond.isChecked()){
                                    itemDesc = etItemDesc.getText().toString().trim();
                                    linkUrl = etAddlink.getText().toString().trim();
                                    additionalComments=etAdditionalComments.getText().toString().trim();
                                    startCustomProgressDialog("Saving Data");
                                    new SendImageToServer(null, 0,cartItem.getCart_id(),cartItem.getCart_item_id()).run();
                                }else {
                                    dialgueWithButton(context, getString(R.string.termsconditions));
                                }

                            }else {
                                dialgueWithButton(context, getString(R.string.auction_link));
                            }

                        } else
                            dialgueWithButton(context, getString(R.string.item_description));


                    } else
                        dialgueWithButton(context, "No Internet Connection");
                break;
            case R.id.imgCart:
                if (activity.isNetworkAvailable()) {
                  (fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment())).addToBackStack(null).commit();
                } else{
                  dialgueWithButton(context, "No Internet Connection");
                }
                break;
            // Pops back without sending anything. Picks and removals since the last save exist
            // only in this fragment's lists, and no deletion was sent to the server.
            case R.id.txtdiscard:
                fragmentManager.popBackStack();
                break;

            // itemDeleted must be set before the call, because both removal paths read it to
            // choose the index.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

  /**
     * Opens the gallery picker for the remaining free image slots
     */
    private void pickImageFromGallery() {
       // The free slots set the picker limit. With 3 images in allImages the gallery allows 2
       // more, with none it allows 5, and with 5 or more only a toast is shown. Results come back
       // to onActivityResult with request code 3.
       if(null!=allImages&&allImages.size()>0&&allImages.size()<5) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            Params params = new Params();
            params.setCaptureLimit(5-allImages.size());
            params.setPickerLimit(5-allImages.size());
            params.setToolbarColor(ContextCompat.getColor(context, R.color.color_blue));
            params.setActionButtonColor(ContextCompat.getColor(context, R.color.orange));
            params.setButtonTextColor(ContextCompat.getColor(context, R.color.color_blue));
            intent.putExtra("PARAMS", params);
            startActivityForResult(intent, 3 );
        } else if (null!=allImages&&allImages.size()>=5){
         Toast.makeText(getActivity(), R.string.maximum_image, Toast.LENGTH_SHORT).show();
      }else if(null!=allImages&&allImages.size()==0){
        Intent intent = new Intent(activity, GalleryActivity.class);
        Params params = new Params();
        params.setCaptureLimit(5);
        params.setPickerLimit(5);
        Utils.setButtonTextColor(null, ContextCompat.getColor(context, R.color.color_blue));
        params.setToolbarColor(ContextCompat.getColor(context, R.color.color_blue));
        params.setActionButtonColor(ContextCompat.getColor(context, R.color.orange));
        params.setButtonTextColor(ContextCompat.getColor(context, R.color.color_blue));
        intent.putExtra("PARAMS", params);
        startActivityForResult(intent, 3);
      }
    }

  /* *
   * PickImage Method from Camera
   * @param
   */
    private void pickImageFromCamera() {
      // Uses the same slot rule as the gallery but sets only a capture limit. Results arrive with
      // request code 4 and skip the size check applied to gallery picks.
      if(null!=allImages&&allImages.size()>0&&allImages.size()<5) {
            Intent intent = new Intent(activity, MultiCameraActivity.class);
            Params params = new Params();
            params.setCaptureLimit(5-allImages.size());
            params.setToolbarColor(ContextCompat.getColor(context, R.color.color_blue));
            params.setActionButtonColor(ContextCompat.getColor(context, R.color.orange));
            params.setButtonTextColor(ContextCompat.getColor(context, R.color.color_blue));
            intent.putExtra("PARAMS", params);
            startActivityForResult(intent, 4);

        } else  if(null!=allImages&&allImages.size()>=5) {
          Toast.makeText(getActivity(), R.string.maximum_image, Toast.LENGTH_SHORT).show();
      }else  if(null!=allImages&&allImages.size()==0) {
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

  /**
     * When the Mobile back is pressed the Event Code will come here
     */

    @Override
    public void onHomeBackClick() {
        // A back press first closes an open drawer. Otherwise it replaces the form with the
        // dashboard without a back stack entry, which drops unsaved edits.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment()).commit();
    }


  /**
     * Set  Image Download on List Implementation
     * @param
     */

    private void setImageDownload(ArrayList<SignatureReviewCartResp.ImageArray> imagesList) {
        // Only a non-empty server list has any effect. Its entries are appended to allImages as
        // type 1, with the thumbnail URL as the path plus the image and cart item ids, and drawn
        // by index; entries past the fifth get no slot.
        if (imagesList!=null&&(!imagesList.isEmpty())) {
            if(null!=imagesListDownloaded&&imagesListDownloaded.size()>0){
              imagesListDownloaded.clear();
            }
            imagesListDownloaded=imagesList;
            ///// Set Images on ArrayList
            for (int i = 0; i <imagesList.size() ; i++) {
                ImageModel model = new ImageModel();
                model.setPath(imagesList.get(i).getImage_thumb_url());
                // Type 1 marks a server image: deleting it queues its id, and Save never uploads
                // it.
                model.setType(1);
                model.setImageId(imagesList.get(i).getImage_id());
                model.setCartItemId(imagesList.get(i).getCart_item_id());
                allImages.add(model);


            }
            ///// set ArrayList On Imageview
            for (int i = 0; i <allImages.size() ; i++) {
                String path=allImages.get(i).getPath();
                // Slots are drawn here directly rather than through setImageLocalGlobal; for URL
                // paths the result is the same.
                if (i == 0) {
                    layFirstImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(path)
                            .into(imgFirst);
                    imgFirst.setBackgroundResource(R.drawable.bas_blue_boundry);
                    imgFirstCross.setVisibility(View.VISIBLE);


                } else if (i == 1) {
                    laySecondImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(path)
                            .into(imgSecond);
                    imgSecond.setBackgroundResource(R.drawable.bas_blue_boundry);
                    imgSecondCross.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    layThirdImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(path)
                            .into(imgThird);
                    imgThird.setBackgroundResource(R.drawable.bas_blue_boundry);
                    imgThirdCross.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    layFourImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(path)
                            .into(imgFour);
                    imgFour.setBackgroundResource(R.drawable.bas_blue_boundry);
                    imgFourCross.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    layfiveImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(path)
                            .into(imgFive);
                    imgFive.setBackgroundResource(R.drawable.bas_blue_boundry);
                    imgFiveCross.setVisibility(View.VISIBLE);
                }


            }
        }
    }

    /* *
     * Set Image After Delete Method the selected Image_id
     * @param
     */
    private void setImageAfterDelete(){
        // Redraws slot i from allImages entry i. It never hides a slot, so callers call
        // removeAllImages first; that is what keeps the slots past the new end hidden.
        if (null!=allImages||(!allImages.isEmpty())) {
            for (int i = 0; i <allImages.size() ; i++) {

                if (i == 0) {
                    setImageLocalGlobal(imgFirst,allImages.get(i),imgFirstCross,layFirstImage);
                } else if (i == 1) {
                    setImageLocalGlobal(imgSecond,allImages.get(i),imgSecondCross,laySecondImage);
                } else if (i == 2) {
                    setImageLocalGlobal(imgThird,allImages.get(i),imgThirdCross,layThirdImage);
                } else if (i == 3) {
                    setImageLocalGlobal(imgFour,allImages.get(i),imgFourCross,layFourImage);
                } else if (i == 4) {
                    setImageLocalGlobal(imgFive,allImages.get(i),imgFiveCross,layfiveImage);
                }


            }
        }

    }

  /**
     * Set  Image additions on List Implementation
     * @param
     */

    private void setImage(ArrayList<Image> imagesList) {
      // Compresses each picked file at quality 95 into a new file and stores that path in a type 0
      // entry; if compression throws IOException, the original path is kept. Every slot is then
      // redrawn, old entries included, so the new picks appear after the existing ones.
      if(null!=imagesList&&imagesList.size()>0) {
        for(int i=0;i<imagesList.size();i++) {
          ImageModel model = new ImageModel();
          try {
            File mediaFile = new File(imagesList.get(i).imagePath);
            File destFile=new Compressor(getActivity()).setQuality(95).compressToFile(mediaFile);
            model.setPath(destFile.getPath());
          } catch (IOException e) {
            e.printStackTrace();
            model.setPath(imagesList.get(i).imagePath);
          }
          // Type 0 marks a local file: it is loaded from disk and queued for upload on the next
          // save.
          model.setType(0);
          allImages.add(model);
        }
      }
            ///// set ArrayList On Imageview
            if (null!=allImages||(!allImages.isEmpty())) {

                for (int i = 0; i <allImages.size() ; i++) {

                    if (i == 0) {
                        setImageLocalGlobal(imgFirst,allImages.get(i),imgFirstCross,layFirstImage);
                        imgFirst.setBackgroundResource(R.drawable.bas_blue_boundry);
                        imgFirstCross.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        setImageLocalGlobal(imgSecond,allImages.get(i),imgSecondCross,laySecondImage);
                        imgSecond.setBackgroundResource(R.drawable.bas_blue_boundry);
                        imgSecondCross.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        setImageLocalGlobal(imgThird,allImages.get(i),imgThirdCross,layThirdImage);
                        imgThird.setBackgroundResource(R.drawable.bas_blue_boundry);
                        imgThirdCross.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        setImageLocalGlobal(imgFour,allImages.get(i),imgFourCross,layFourImage);
                        imgFour.setBackgroundResource(R.drawable.bas_blue_boundry);
                        imgFourCross.setVisibility(View.VISIBLE);
                    } else if (i == 4) {
                        setImageLocalGlobal(imgFive,allImages.get(i),imgFiveCross,layfiveImage);
                        imgFive.setBackgroundResource(R.drawable.bas_blue_boundry);
                        imgFiveCross.setVisibility(View.VISIBLE);
                    }


                }
            }
    }

  /* *
   * Set Image even if it is local or Global
   * @param
   */
    private void setImageLocalGlobal(ImageView imgFirst, ImageModel imageModel, ImageView imgFirstCross, RelativeLayout layFirstImage) {
        // Loads a type 0 entry as a File from disk and any other type as a URL string, then shows
        // the slot, its blue border and its cross. The parameters shadow the fields of the same
        // names, so inside this method they refer to whichever slot the caller passed.
        if (imageModel.getType()==0) {
            layFirstImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(new File(imageModel.getPath()))
                    .into(imgFirst);
            imgFirst.setBackgroundResource(R.drawable.bas_blue_boundry);
            imgFirstCross.setVisibility(View.VISIBLE);
        } else {
            layFirstImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imageModel.getPath())
                    .into(imgFirst);
            imgFirst.setBackgroundResource(R.drawable.bas_blue_boundry);
            imgFirstCross.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored. Gallery results (3) are size-checked
        // before being added; camera results (4) go straight to setImage.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                if(null!=imagesList&&imagesList.size()>0){
                    imagesList.clear();
                    }
                // The picker returns its selection under "BUNDLE_LIST", and that list replaces
                // imagesList rather than adding to it.
                imagesList = data.getParcelableArrayListExtra("BUNDLE_LIST");
                ///// CHeck for image size
              for(int i=0;i<imagesList.size();i++){
                String size= calculateFileSize(imagesList.get(i).imagePath);
                // calculateFileSize gives whole megabytes rounded down, so a file of 20 MB or more
                // is dropped: 20.5 MB reads as 20 and is removed, while 19.9 MB reads as 19 and is
                // kept. The i-- re-checks the element that moved into the removed index.
                if(Integer.valueOf(size)>19){
                  imagesList.remove(i);
                  i--;
                  showimagedialog=1;
                }

              }
                setImage(imagesList);
                // One warning covers the whole result, however many files were dropped.
                if(showimagedialog==1){
                  dialgueWithButton(context,  getString(R.string.image_oversize));
                }
                showimagedialog=0;
            } else if (requestCode == 4) {


                if(null!=imagesList&&imagesList.size()>0){
                    imagesList.clear();
                }
                imagesList = data.getParcelableArrayListExtra("BUNDLE_LIST");
                setImage(imagesList);
            }
        }

    }

   /* *
     * Deletion of all local images
     *
     */

    private void removeAllImages() {

        // Returns all five slots to the placeholder image, with no border, no cross and a hidden
        // container. The redraw that follows shows only the slots that still have an entry.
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
     * call Interface for parse result to json on Success response
     * @param requestCode
     * @param result
     */
    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        // Handles replies by request code: cart count, deletion and online status. A reply text of
        // "Error" only shows a busy toast, and a reply flagged by loginFromOtherDevice shows the
        // logout dialog instead of being parsed. Exceptions the inner handlers do not catch end in
        // the unable_connect dialog.
        try {
            String response = result.toString();
            Gson gson = new Gson();
            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                if(loginFromOtherDevice(response)){
                    dialgueForLogout(context);
                }else {
                    switch (requestCode) {
                        case COUNT_REQ_CODE:
                            try {
                                CommonResponseVo resp = gson.fromJson(response, CommonResponseVo.class);
                                // The same reply is parsed twice: the count shape supplies the
                                // status and item count, and the common shape supplies the error
                                // message.
                                SignatureReviewCountResp resps = gson.fromJson(response, SignatureReviewCountResp.class);
                                if (resps.status.equalsIgnoreCase("true")) {
                                    // Stored in the global Constants.CART_QUANTITY, which
                                    // onCreateView reads for its first badge.
                                    Constants.CART_QUANTITY = resps.result.item_count;
                                    if(!Constants.CART_QUANTITY.equals("0")){
                                        txtBadgeCount.setVisibility(View.VISIBLE);
                                        txtBadgeCount.setText(Constants.CART_QUANTITY);
                                    } else {
                                        txtBadgeCount.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (!resp.getMsg().equalsIgnoreCase("")) {
                                        dialgueWithButton(context, resp.getMsg());
                                    } else dialgueWithButton(context,  getString(R.string.request_not_processed));
                                }
                            } catch (Exception e) {
                                dialgueWithButton(context, getString(R.string.request_not_processed));
                                BeckettCustomLog.error(e);
                            }
                            break;
                        //// For the Delete Image Functionality
                        case REQ_CODE:
                            // A status of "false" shows the server message, or a default when it
                            // is empty. Any other status removes the slot chosen by itemDeleted.
                            SignatureReviewDelResp delResp = gson.fromJson(response, SignatureReviewDelResp.class);
                            if (delResp.getStatus().equalsIgnoreCase("false")) {
                                if (!delResp.getMsg().equalsIgnoreCase(""))
                                    dialgueWithButton(context, delResp.getMsg());
                                else dialgueWithButton(context,  getString(R.string.request_not_processed));
                            } else {
                                removeimage();
                            }
                            break;
                        //// TO Check Active/Inactive user connection
                        case REQ_CODE_ONLINE:
                            if(null!=response){
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only a true status with online_status "ONLINE", in any
                                    // letter case, shows the active icon and makes it blink. A
                                    // false or missing status, or any other online_status, shows
                                    // the inactive icon and stops the animation.
                                    Boolean status=jsonObject.optBoolean("status");
                                    if(status){
                                        JSONObject resultJson = jsonObject.optJSONObject("result");
                                        String msg=resultJson.optString("resultjson");
                                        String userOnline=resultJson.optString("online_status");
                                        if(userOnline.equalsIgnoreCase("ONLINE")){
                                            imgActiveUser.setBackgroundResource(R.drawable.icon_bas_activeuser);
                                            blink = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),R.anim.blink);
                                            imgActiveUser.startAnimation(blink);
                                        } else {
                                            imgActiveUser.clearAnimation();
                                            imgActiveUser.setBackgroundResource(R.drawable.icon_bas_inactiveuser);
                                        }
                                    }
                                    else{
                                        imgActiveUser.clearAnimation();
                                        imgActiveUser.setBackgroundResource(R.drawable.icon_bas_inactiveuser);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialgueWithButton(context,  getString(R.string.unable_connect));
                                }
                            }
                            break;

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

     /**
     * call Interface for on Failure session time out
     * @param requestCode
     * @param statusCode
     * @param error
     * @param content
     * @param extraInfo
     */
    @Override
    public void onConnectionTimeout(int requestCode, String statusCode,String error,String content,String extraInfo) {}

    /**
     * One save request: an optional image file plus the form fields, deletion ids and cart ids.
     * Its callback starts the next instance for the next queued image, so a save of n new images
     * runs as n requests, each started after the previous reply.
     */
    public class SendImageToServer implements Runnable {

        final int noOfImage;
        final File tempFile;
        final String cartId;
        final String cartItemId;
        /**
         * Stays null when tempFile is null; the request then carries no image.
         */
        String absolutePath=null;

        public SendImageToServer(File tempFile, int noOfImage,final String cartId,final String cartItemId) {
            this.tempFile = tempFile;
            this.noOfImage = noOfImage;
            this.cartId=cartId;
            this.cartItemId=cartItemId;
            if(null!=tempFile){
                absolutePath = tempFile.getAbsolutePath();

            }
        }

        @Override
        public void run() {
            try {

                // The callback stops the overlay when the reply is busy, a logout, a failed
                // status, a timeout or the last success. It pops the fragment only after a final
                // success.
                ParserCallbackInterface mInterface = new ParserCallbackInterface() {

                    /**
                     * call Interface for on Failure session time out
                     * @param requestCode
                     * @param statusCode
                     * @param error
                     * @param content
                     * @param extraInfo
                     */

                    public void onConnectionTimeout(int requestCode, String statusCode,String error,String content,String extraInfo) {
                        // A timeout ends the save at the current image. Images accepted before it
                        // stay in uploadedImages and are skipped on the next save.
                        stopCustomProgressDialog();
                        dialgueWithButton(context, "No Internet Connection");

                    }

                    /**
                     * call Interface for parse result to json on Success response
                     * @param requestCode
                     * @param result
                     */
                    @Override
                    public void onResponseSuccess( int requestCode, Object result) {
                        if (result.toString().equalsIgnoreCase("Error")) {
                            stopCustomProgressDialog();
                            Util.showToast(context, "Server is busy please try later");
                        } else {
                            String response = result.toString();
                            if(loginFromOtherDevice(response)){
                                stopCustomProgressDialog();
                                dialgueForLogout(context);
                            }else {

                                Gson gson = new Gson();
                                SignatureReviewFormResp resp1 = gson.fromJson(response, SignatureReviewFormResp.class);
                              if (resp1.status.equalsIgnoreCase("true")) {
                                // The deletions went out with the accepted request, so they are
                                // dropped here, and any chained requests go out through
                                // AsyncSendImage.
                                deleteimagearray.clear();
                                if(null!=newImages&&newImages.size()>0){
                                  // Moves the accepted head from the queue into uploadedImages,
                                  // which the next Save checks so the image is not sent twice.
                                  uploadedImages.add(newImages.remove(0));
                                  totalImageSet++;
                                  // Example with two new images: the overlay starts at Image 1.
                                  // The first success raises the count to 2 and sends the second
                                  // image. The second success raises it to 3, finds the queue
                                  // empty, stops the overlay and pops back.
                                  TV_imageuploadstatus.setText("Uploading\nImage "+totalImageSet);
                                  // Follow-up requests use the cart and cart-item ids returned by
                                  // the server, not those from the arguments, and pass noOfImage
                                  // 1.
                                  String cart_id = resp1.result.cart_id;
                                  String cart_item_id = resp1.result.cart_item_id;
                                  if(null!=newImages&&newImages.size()>0){
                                    new SendImageToServer(new File(newImages.get(0).getPath()),
                                            1, cart_id, cart_item_id).run();
                                  }else {

                                    //data uploaded successfully Execute Back using Popback
                                    stopCustomProgressDialog();
                                    fragmentManager.popBackStack();
                                  }
                                } else {
                                  // A data-only save has an empty queue, so its first success ends
                                  // the save.
                                  stopCustomProgressDialog();
                                  fragmentManager.popBackStack();
                                }

                              } else {
                                // On a failed status the rejected image stays at the head of the
                                // queue and the overlay is removed, so Save can be tapped again.
                                stopCustomProgressDialog();
                                if (null != resp1.msg && !resp1.msg.equalsIgnoreCase("")) {
                                  dialgueWithButton(context, resp1.msg);
                                } else
                                  dialgueWithButton(context, getString(R.string.request_not_processed));
                              }
                            }
                        }
                    }

                };
                // Pending deletions select AsyncEditImage, which also sends them; otherwise
                // AsyncSendImage sends the same fields without them. Both post to
                // "update_review_cart_items".
                if (deleteimagearray.size() > 0)/* if Images were deleted from the loaded ones */

                {
                    // Copied into an int array only to format it: Arrays.toString of ids 12 and 34
                    // gives "[12, 34]", the text sent as delimages.
                    int[] delete_image_array = new int[deleteimagearray.size()];
                    for (int i = 0; i < deleteimagearray.size(); i++) {
                        delete_image_array[i] = deleteimagearray.get(i);
                    }
                    String delimages = Arrays.toString(delete_image_array);
                    new AsyncEditImage(context,
                            false,
                            "Loading please wait...",
                            false, 502,
                            absolutePath,
                            mInterface,
                            "POST",
                            "update_review_cart_items",
                            userId,
                            token,
                            itemDesc,
                            additionalComments,
                            imageCount,
                            linkUrl, 6,noOfImage,cartId,cartItemId,
                            delimages).execute();
                } else
                {

                    new AsyncSendImage( context,
                            false, "Loading please wait...", false, 502,
                            absolutePath,
                            mInterface,
                            "POST",
                            "update_review_cart_items",
                            userId,
                            token,
                            itemDesc,
                            additionalComments,
                            imageCount,
                            linkUrl, 6,noOfImage,cartId,cartItemId).execute();
                }
            } catch (Exception e) {
                // A failure while building or starting the request is logged and shown as
                // unable_connect.
                dialgueWithButton(context, getString(R.string.unable_connect));
                BeckettCustomLog.error(e);
            }
        }
    }

  /**
     * Deletion of image locally
     *
     */


    private void removeimage()
    {
       // Removes allImages entry itemDeleted - 1 and redraws. The loop body runs once because
       // every branch breaks, and an itemDeleted outside 1 to 5 removes nothing. It is reached
       // from deleteImage for server images and from a successful REQ_CODE reply.
       if(null!=allImages&&allImages.size()>0){
                for (int j = 0; j < allImages.size(); j++) {
                   if (itemDeleted == 1) {
                        allImages.remove(0);
                        removeAllImages();
                        setImageAfterDelete();
                       break;
                    } else if (itemDeleted == 2) {
                        allImages.remove(1);
                        removeAllImages();
                        setImageAfterDelete();
                       break;

                    } else if (itemDeleted == 3) {
                        allImages.remove(2);
                        removeAllImages();
                        setImageAfterDelete();
                       break;

                    } else if (itemDeleted == 4) {
                        allImages.remove(3);
                        removeAllImages();
                        setImageAfterDelete();
                       break;

                    }else if (itemDeleted == 5) {
                        allImages.remove(4);
                        removeAllImages();
                        setImageAfterDelete();
                       break;

                   }
            }
        }
    }

  /* *
   * start custom progress Dialog
   */
  private void startCustomProgressDialog(String text) {
    // Shows the in-layout overlay with the given text, or "Uploading Image N" for an empty text.
    // It also sets FLAG_NOT_TOUCHABLE on the activity window, so no touch reaches any view until
    // stopCustomProgressDialog clears the flag; every path that starts the overlay must end in
    // that stop.
    RL_progressbar.setVisibility(View.VISIBLE);
    if(!text.equals("")){
      TV_imageuploadstatus.setText(""+text);
    }else{
      TV_imageuploadstatus.setText("Uploading\nImage "+totalImageSet);
    }

    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
  }

  /**
   * start progress Dialog
   */
  private void startProgressDialog() {
    // Creates the non-cancelable dialog once and reuses it; asking to show it while it is visible
    // does nothing.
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
   * stop custom Progress Dialog*/
  private void stopCustomProgressDialog() {

    // Hides the overlay and gives touches back to the window. getActivity is null once the
    // fragment is detached, and the resulting NullPointerException is caught here.
    RL_progressbar.setVisibility(View.GONE);
    try {
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }catch (NullPointerException e){
      e.printStackTrace();
    }

  }

  /**
   * stop progress Dialog*/
  private void stopProgressDialog() {
    if (progressDialog != null)
      progressDialog.dismiss();
  }

  //Every 1 minute the Scheduler will be woken up inside handler
  // User Active Inactive
  private void online_offlineThread() {

    // Each run asks for the online status when connected, then reschedules itself 60 seconds
    // later, also after a failure. It keeps running until onPause removes it.
    runnable = new Runnable() {
      @Override
      public void run() {
        try {
          if (activity.isNetworkAvailable()) {
            eng.onlineReviewer(context, false,SignatureReviewFormEditFragment.this,REQ_CODE_ONLINE);
          }
        } catch (Exception exception) {
          BeckettCustomLog.error(exception);
          dialgueWithButton(context, getString(R.string.unable_connect));
        }
        handler.postDelayed(this, 60000);
      }
    };

  }
  // Calculate File Size in MB//
  public String calculateFileSize(String imagePath) {
    // Size in whole megabytes, rounded down by two integer divisions: 5,500,000 bytes gives 5371
    // KB and then "5". A missing file has length 0 and gives "0".
    File file = new File(imagePath);
    long file_size = file.length() / 1024;
    file_size = file_size / 1024;
    return Long.toString(file_size);
  }

  @Override
  public void onPause() {

    // Removes the pending status poll so it does not run while the fragment is paused.
    handler.removeCallbacks(runnable);
    super.onPause();
  }

  @Override
  public void onResume() {
    // The first poll runs 90 seconds after resuming; after that the runnable repeats itself every
    // 60 seconds.
    handler.postDelayed(runnable, 90000);
    super.onResume();
  }
   /* *
     * check Count Number on Cart
     */

  private void checkCountOnCart() {
    // Asks for the cart count once per view creation, and the reply arrives in onResponseSuccess
    // as COUNT_REQ_CODE. Offline, the no-connection dialog is shown; other failures are only
    // logged.
    try {
      if (activity.isNetworkAvailable()) {
        //// Mixpanel_events
        mixpanelMethods.trackEventWithName("Signature Form Editing",null);
        eng.BAS_Sig_CheckCountOnCart(context, false,SignatureReviewFormEditFragment.this, COUNT_REQ_CODE);
      } else {
        dialgueWithButton(context, "No Internet Connection");
      }
    } catch (Exception exception) {
      BeckettCustomLog.error(exception);
    }
  }
}

/*
 * Shows a cropped photo and runs a two-step image search for it. Tapping Done uploads the temp
 * image file with the chosen year and sport. A true status in the reply gives a key, kept in a
 * field. After an 8 second delay a second request asks for the result, sending the saved user id
 * and that key. The delay lives in a Handler: onPause drops the pending poll, and onResume waits
 * the full delay again while pollRunnable is still set. Replies end by opening the feed screen
 * with whatever was found, popping back, or showing an error.
 */
package com.obbelia.ui.opg;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.listner.AsyncSendImage;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;

import org.json.JSONObject;

public class CroppedImageSearchFragment extends BaseFragment implements OnHomeBackListener {
    /**
     * The class's simple name, passed to the base class as fragmentTag in onCreate.
     */
    private final String TAG = CroppedImageSearchFragment.class.getSimpleName();
    ImageView ivCaputredImage;
    private Context context;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    private Uri uri;
    private File imagePath;
    /**
     * key is set from the upload reply's result.data and is sent with the status request; userId
     * comes from default shared preferences.
     */
    private String sportsId, sportsName, year, userId, key;
    /**
     * Defaults to empty so the feed screen gets a non-null value when no SCREEN_IDENTITY argument
     * was given.
     */
    private String screenIdentifier = "";
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment; it runs only the delayed poll.
     */
    private final Handler pollHandler = new Handler();
    /**
     * Non-null only between a successful upload and the moment the poll fires; onResume uses it to
     * tell whether a poll is still owed.
     */
    private Runnable pollRunnable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate receives a new bundle that carries only fragmentTag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_crop_image, container, false);


        try {
            // context is assigned in onAttach, which the fragment lifecycle runs before
            // onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, rootView);
            // The host must be a HomeLauncherActivity; otherwise the ClassCastException is caught
            // below and the bare layout is returned.
            activity = (HomeLauncherActivity) context;


            if (getArguments() != null && (getArguments().getString("SCREEN_IDENTITY") != null)) {
                screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
            }
            sendEventsToFirebase(activity, "Search_Image");

            // Routes the activity's home/back button to onHomeBackClick and exposes this fragment
            // as the activity's result fragment.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.resultfragment = this;

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            // With no arguments, bundle is null and the next line throws; the catch logs it and
            // the view comes back without an image.
            Bundle bundle = getArguments();
            uri = bundle.getParcelable("cropImage");
            imagePath = (File) bundle.getSerializable("tempFile");
            sportsId = bundle.getString("sportsId");
            sportsName = bundle.getString("sportsName");
            year = bundle.getString("year");


            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Stays null if the preference was never written, and is then sent as null with the
            // status request.
            userId = preferences.getString("userId", null);


            // The preview loads from the temp file; the cropImage uri is only forwarded to the
            // feed screen.
            ivCaputredImage.setImageURI(Uri.fromFile(imagePath));


        } catch (Exception e) {
            // Any setup failure is only logged, so the screen still appears.
            BeckettCustomLog.error(e);
        }


        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, so a scheduled
        // poll cannot fire while paused.
        pollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pollRunnable != null) {
            // The wait restarts from zero: a poll paused 5 s into its 8 s wait still waits the
            // full 8 s after resume.
            pollHandler.postDelayed(pollRunnable, 8000);
        }
    }

    public void onClick(View view) {
        try {
            int viewId = view.getId();

            if (viewId == R.id.btnBack) {
                fragmentManager.popBackStack();
            } else if (viewId == R.id.btnDone) {
                if (isNetworkAvailable(context)) {
                    mixpanelMethods.trackEventWithName("image_captured_search", null);
                    // The loader stays up through the upload and the 8 s wait; a later poll
                    // response or timeout hides it, as do an upload reply without a true status
                    // and the upload's error paths.
                    showBaseLoader(false, "Loading please wait...");
                    SendImageToServer sendImage = new SendImageToServer();
                    // run() is called directly, not on a new thread; it only builds the callback
                    // and calls AsyncSendImage.execute().
                    sendImage.run();
                } else {
                    // Without a network, only a dialog is shown and nothing is sent.
                    dialgueWithButton(context, "No Internet Connection");
                }
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onHomeBackClick() {
        // Back first closes an open start drawer; only a second press leaves the screen.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }


    /**
     * Second step: asks get_status for the result tied to key, under request code 102 and with no
     * file.
     */
    public class GetImageResFromServer implements Runnable {

        @Override
        public void run() {
            try {
                ParserCallbackInterface uiUpdater = new ParserCallbackInterface() {
                    @Override
                    public void onResponseSuccess(int repId, Object object) {
                        hideBaseLoader();
                        OpgSearch opgSearch = null;
                        try {
                            Gson gson = new Gson();
                            // If gson throws here, opgSearch is still null, so the
                            // JsonSyntaxException branch forwards a null result.
                            opgSearch = gson.fromJson(object.toString(), OpgSearch.class);
                            // Removes whatever fragment currently sits in homeFragmentContainer
                            // before the feed fragment replaces it.
                            fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.homeFragmentContainer)).commit();
                            BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                            bundle.putSerializable("SEARCHED_KEYWORD", null);
                            bundle.putSerializable("APPLIED_FILTER", null);
                            bundle.putSerializable("AVAILABLE_FILTER", null);

                            bundle.putParcelable("cropImage", uri);
                            bundle.putString("sportsName", sportsName);
                            // Here sport and year go under SPORT and YEAR; the fallback branches
                            // below and in the upload callback use sportsId and year.
                            bundle.putString("SPORT", sportsId);
                            bundle.putString("YEAR", year);
                            bundle.putString("SCREEN_IDENTITY", screenIdentifier);


                            beckettFeedFragment.setArguments(bundle);

                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFragment).commit();

                        } catch (JsonSyntaxException e) {
                            BeckettCustomLog.error(e);
                            // A parse failure still opens the feed, with a null OPG_SEARCH_OBJECT
                            // and the same selection details.
                            BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                            bundle.putSerializable("SEARCHED_KEYWORD", null);
                            bundle.putSerializable("APPLIED_FILTER", null);
                            bundle.putSerializable("AVAILABLE_FILTER", null);

                            bundle.putParcelable("cropImage", uri);
                            bundle.putString("sportsName", sportsName);
                            bundle.putString("sportsId", sportsId);
                            bundle.putString("year", year);
                            bundle.putString("SCREEN_IDENTITY", screenIdentifier);

                            beckettFeedFragment.setArguments(bundle);

                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFragment).commit();

                        } catch (Exception e) {
                            BeckettCustomLog.error(e);
                            // Any other failure, such as a null response object making toString
                            // throw, returns to the previous screen.
                            fragmentManager.popBackStack();

                        }
                    }

                    @Override
                    public void onConnectionTimeout(int repId, String errCode, String errValue, String errInfo, String errInfo2) {
                        hideBaseLoader();
                        // pollRunnable is already null by now, so a later onResume does not retry.
                        dialgueWithButton(context, "Server is busy please try later!");

                    }
                };

                new AsyncSendImage(context, false, "Loading please wait...",
                        false, 102, null, uiUpdater,
                        "POST", com.obbelia.utils.SysSettings.BASE_URL_IMAGE_SEARCH + "get_status", userId, key, 4).execute();


            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }


    /**
     * First step: uploads the temp image file to upload_file with year and sportsId under request
     * code 101.
     */
    public class SendImageToServer implements Runnable {

        @Override
        public void run() {
            try {


                ParserCallbackInterface uiUpdater = new ParserCallbackInterface() {
                    @Override
                    public void onResponseSuccess(int repId, Object object) {
                        try {
                            // A non-JSON reply, a missing status field, or a true status without
                            // result.data throws and lands in the catch, which hides the loader
                            // and shows a toast.
                            JSONObject jsonObject = new JSONObject(object.toString());
                            BeckettCustomLog.error("responseData ", "" + jsonObject);
                            // Matching ignores case, so "true" and "TRUE" both pass; any other
                            // value, such as "false", takes the else branch.
                            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                                mixpanelMethods.trackImageSearchResult();
                                JSONObject result = jsonObject.getJSONObject("result");
                                // Must be set before the poll runs, since GetImageResFromServer
                                // reads this field when it builds its request.
                                key = result.getString("data");
                                // Poll for the search result after a fixed delay, held while
                                // the screen is paused and waited again on resume.
                                pollRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cleared first so an onResume after the poll has fired
                                        // does not schedule a second one.
                                        pollRunnable = null;
                                        GetImageResFromServer getImage = new GetImageResFromServer();
                                        getImage.run();
                                    }
                                };
                                // The loader stays visible through this wait and is hidden by the
                                // status request's response or timeout.
                                pollHandler.postDelayed(pollRunnable, 8000);


                            } else {
                                // A non-true status skips polling and opens the feed with a null
                                // search object and no SEARCHED_KEYWORD entry.
                                hideBaseLoader();
                                BeckettFeedFragment beckettFeedFragment = new BeckettFeedFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OPG_SEARCH_OBJECT", null);
                                bundle.putSerializable("APPLIED_FILTER", null);
                                bundle.putSerializable("AVAILABLE_FILTER", null);
                                bundle.putParcelable("cropImage", uri);
                                bundle.putString("sportsName", sportsName);
                                bundle.putString("sportsId", sportsId);
                                bundle.putString("year", year);

                                bundle.putString("SCREEN_IDENTITY", screenIdentifier);

                                beckettFeedFragment.setArguments(bundle);

                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFragment).commit();

                            }
                        } catch (Exception e) {
                            hideBaseLoader();
                            BeckettCustomLog.error(e);
                            // Parse problems give a toast, while a connection timeout below gives
                            // a dialog.
                            Util.showToast(context, "Server is busy please try later");
                        }
                    }

                    @Override
                    public void onConnectionTimeout(int repId, String errCode, String errValue, String errInfo, String errInfo2) {
                        hideBaseLoader();
                        dialgueWithButton(context, "Server is busy please try later!");

                    }
                };
                // If imagePath is null this throws before any request is made, and the outer catch
                // only logs it.
                new AsyncSendImage(context, false, "Loading please wait...",
                        false, 101, imagePath.getAbsolutePath(), uiUpdater,
                        "POST", com.obbelia.utils.SysSettings.BASE_URL_IMAGE_SEARCH + "upload_file", year, sportsId, 1).execute();


            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }

}

/*
 * Shows a purchase confirmation screen. In onCreateView it reads the purchase details from the
 * fragment arguments and the user details from default shared preferences. It reports the purchase
 * to Mixpanel, AppsFlyer and Firebase, fills the bound text views, stores a plain-text email body
 * and requests an in-app review. The click handler wired by the binder shares that body by email,
 * returns to the dashboard, or saves a JPEG snapshot of the window once storage permission is
 * granted. onAttach must run before onCreateView, because the stored context is cast to the host
 * activity there.
 */
package com.obbelia.ui.opg;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.mixpanel.AppsFlyerMethods;
import com.obbelia.service.InAppReview;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

public class TransactionFragment extends BaseFragment implements OnHomeBackListener {
    private final String TAG = TransactionFragment.class.getSimpleName();
    /**
     * The permission request for this array uses request code 1, which is the only code
     * onRequestPermissionsResult handles.
     */
    protected final String[] PERMISSIONS_TRANS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private View fragmentView;
    protected TextView tvterm;
    protected TextView tvTranscationId;
    protected TextView tvOrderId;
    protected TextView tvProductName;
    protected TextView tvCompleteTerm;
    protected TextView tvPurchaseDate;
    protected TextView tvBeckettUserId;
    private String productId;
    private String price;
    private String userId;
    private String subcriptionType;
    private String transactionId;
    private String orderId;
    private String sport;
    private String term;
    private String purchaseDate;
    private String purchaseToken;
    private AppsFlyerMethods appsFlyerMethods;
    private Bitmap imageBitmap;
    private String screenIdentifier;
    private String userName;
    private String token;
    private String emailMsg;
    SharedPreferences mSharedPreference;
    private FakeReviewManager fakeReviewManager;
    private ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the base fragment receives this fragment's tag instead of the saved state
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_transaction, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, fragmentView);
            // The host activity field is assigned inside this call. If the context is not a
            // HomeLauncherActivity, the cast throws, the catch below logs it, and the view is
            // returned with none of the steps after this one done.
            sendEventsToFirebase(activity = (HomeLauncherActivity) context, "Transaction_Success_Page");
            // This fragment is stored as the activity's homeBackListener, and onHomeBackClick is
            // its implementation of that interface.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            appsFlyerMethods = new AppsFlyerMethods();
            mSharedPreference = PreferenceManager.getDefaultSharedPreferences(context);
            // Each missing key gives null. TextView.setText(null) shows empty text, so an absent
            // user name appears as a blank field.
            userId = mSharedPreference.getString("userId", null);
            userName = mSharedPreference.getString("userName", null);
            token = mSharedPreference.getString("token", null);

            Bundle bundle = getArguments();

            // SCREEN_IDENTITY is optional and compared without regard to case. Any value other
            // than home or opg leaves the navigation selection as it was.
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

            // The arguments are read here without a null check. With no arguments this throws, and
            // the catch skips filling the values and the review prompt.
            sport = bundle.getString("SPORT");
            term = bundle.getString("TERM");
            productId = bundle.getString("PRODUCT_ID");
            price = bundle.getString("PRICE");
            subcriptionType = bundle.getString("SUBCRIPTION_TYPE");
            purchaseDate = bundle.getString("PURCHASE_TIME");
            purchaseToken = bundle.getString("PURCHASE_TOKEN");
            orderId = bundle.getString("ORDER_ID");
            transactionId = bundle.getString("TRANSACTION_ID");
            // The values must be set before init runs, because setTransactionValue uses
            // appsFlyerMethods and mSharedPreference, which are assigned above.
            setTransactionValue();
            init();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return fragmentView;
    }

    private void init() {
        InAppReview inappreview = new InAppReview();
        inappreview.showRateApp(context, activity);
    }

    private void setTransactionValue() {

        // The three tracking calls sit outside the try below. If one of them throws, the exception
        // reaches the catch in onCreateView and no text view is filled. The title is built the
        // same way in four places: sport Football and term Monthly give the fixed prefix followed
        // by "(Football) Monthly Subscription".
        mixpanelMethods.trackPurchased(userName, productId, "", price, sport, purchaseDate, price, "", "Beckett - (" + sport + ") " + term + " Subscription", term, transactionId, orderId, sport);
        appsFlyerMethods.trackPurchasedAppsFlyer(userName, productId, "", price, sport, purchaseDate, price, "", "Beckett - (" + sport + ") " + term + " Subscription", term, transactionId, orderId, sport);
        // This reports the stored session duration, then removes it from preferences.
        sendMixpanelPurchaseSession();

        try {
            // dateSplit is the PURCHASE_TIME argument unchanged; it is neither parsed nor split.
            String dateSplit = purchaseDate;
            tvPurchaseDate.setText(dateSplit);
            tvBeckettUserId.setText(userName);
            tvTranscationId.setText(transactionId);
            tvOrderId.setText(orderId);
            tvProductName.setText(sport);
            tvterm.setText(term);
            tvCompleteTerm.setText("Beckett - (" + sport + ") " + term + " Subscription");
            // The body lists the fields in the same order as the screen, one per line. A failure
            // before the assignment below leaves emailMsg null for the mail click.
            String emailMsg = "Purchase Date - " + dateSplit + "\nBeckett User ID - " + userName + "\nTransaction ID - " + transactionId
                    + "\nOrder ID - " + orderId + "\nProduct Name - " + sport + "\nTerm - " + term + "\nBeckett - (" + sport + ") " + term + " Subscription";
            this.emailMsg = emailMsg;
            // purchaseToken is passed as the transactionId parameter, so the Firebase
            // Transaction_Id value is the purchase token.
            sendEventOnFirebase(purchaseToken, dateSplit, "Beckett - (" + sport + ") " + term + " Subscription");

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * The parameter transactionId hides the field of the same name. Currency, Tax and Shipping are
     * fixed strings. Sports_Name carries the subscription type and Sports_Identifier carries the
     * product id.
     */
    private void sendEventOnFirebase(String transactionId, String dateSplit, String tieredSubTitle) {
        Bundle bundleFirebase = new Bundle();
        bundleFirebase.putString("Currency", "USD");
        bundleFirebase.putString("Revenue_Cost", price);
        bundleFirebase.putString("Transaction_Id", transactionId);
        bundleFirebase.putString("Tax", "0");
        bundleFirebase.putString("Shipping", "0");
        bundleFirebase.putString("Product_Name", tieredSubTitle);
        bundleFirebase.putString("original_purchase_date", dateSplit);
        bundleFirebase.putString("Identity", userId);
        bundleFirebase.putString("Sports_Name", subcriptionType);
        bundleFirebase.putString("Sports_Identifier", productId);
        sendEventsToFirebaseToPurchase(activity, "Purchases", bundleFirebase);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The root view's drawing cache covers the whole window, not only this fragment. SaveImage has
     * to finish before the cache is disabled, because disabling it destroys the cached bitmap that
     * imageBitmap refers to.
     */
    private void takeSnapShot() {
        View v = fragmentView.getRootView();
        v.setDrawingCacheEnabled(true);
        imageBitmap = v.getDrawingCache();
        SaveImage();
        v.setDrawingCacheEnabled(false);
    }

    /**
     * The binder sends clicks on the snapshot, mail and back rows here. Any exception from a
     * branch is logged, not rethrown.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rlMail:
                    // The recipient array holds a single empty string, so the mail app opens
                    // without a usable To address.
                    shareToGMail(new String[]{""}, "Transaction Details", emailMsg);
                    break;
                case R.id.ll_back:
                    // The dashboard replaces the container's current content without being added
                    // to the back stack.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                    break;
                case R.id.rlSnapshot:
                    // Once permission is granted, the snapshot is taken in
                    // onRequestPermissionsResult under request code 1.
                    if (!hasPermissions(getActivity(), PERMISSIONS_TRANS)) {
                        requestPermissions(PERMISSIONS_TRANS, 1);
                    } else {
                        takeSnapShot();
                    }
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * This fills a text/plain send intent, then lists every activity that can handle it.
     */
    private void shareToGMail(String[] emailAddress, String emailSubject, String emailBody) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailAddress);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
        final PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // A match is a package ending in .gm or an activity name containing gmail. When several
        // activities match, the last one wins. When none match, the intent stays implicit and the
        // system resolves it.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        activity.startActivity(emailIntent);
    }

    private void SaveImage() {
        // Snapshots go in a fixed folder under the external storage root. mkdirs simply returns
        // false when that folder already exists.
        String dirToFile = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(dirToFile + "/beckett");
        myDir.mkdirs();
        Random generator = new Random();
        // The file name uses a random number from 0 to 9999, and a number already taken is
        // drawn again.
        int n = 10000;
        n = generator.nextInt(n);
        String fName = "snapshot-" + n + ".jpg";
        File file = new File(myDir, fName);
        while (file.exists()) {
            n = generator.nextInt(10000);
            fName = "snapshot-" + n + ".jpg";
            file = new File(myDir, fName);
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The inner finally closes the stream even if compress throws. The outer catch then
            // logs the failure, and no success toast is shown.
            try {
                // Quality 90 on the 0 to 100 scale trades a little detail for a smaller file.
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            // Scanning adds the new file to the media store so the gallery lists it. No completion
            // callback is passed.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
            Util.showToast(context, "snapshot saved in gallery.");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void sendMixpanelPurchaseSession() {
        // The value read is null if no duration was stored. Writing null through the editor
        // removes the key, so the next purchase starts without the old duration.
        mixpanelMethods.trackPurchaseEndSession(mSharedPreference.getString("APP_SESSION_DURATION", null));
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString("APP_SESSION_DURATION", null);
        editor.apply();

    }

    @Override
    public void onHomeBackClick() {
        // While the navigation drawer is open, back only closes the drawer. Otherwise it returns
        // to the dashboard, as the back row does.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and other codes are ignored.
        switch (requestCode) {
            case 1: {
                try {
                    // Only the first entry is checked. An interrupted request can deliver empty
                    // arrays; indexing them then throws, and the catch logs it.
                    if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takeSnapShot();
                    } else {
                        // A denial shows the base fragment's permission dialog instead of taking
                        // the snapshot.
                        permissionDialogueBox(getActivity(), 3);
                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
                break;
            }
        }
    }

}

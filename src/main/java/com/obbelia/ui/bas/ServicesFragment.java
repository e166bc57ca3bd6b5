/*
 * Shows the services menu inside the home activity and turns taps on its entries into fragment
 * swaps in the activity's homeFragmentContainer. onAttach stores the context. onCreateView binds
 * the views through the generated binder, casts that context to HomeLauncherActivity, registers
 * this fragment as the activity's back handler and caches the fragment manager. onClick and
 * onHomeBackClick depend on those fields having been set first. Four entries check the activity's
 * network state and show a No Internet Connection dialog instead of opening while offline. Server
 * callbacks only handle the generic error reply and the logged-in-elsewhere case.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

public class ServicesFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    /**
     * Filled in by the generated binder; autographAuthLayout is also one of the click targets
     * handled in onClick.
     */
    protected LinearLayout autographAuthLayout;
    protected TextView tvAutographeAuth;
    /**
     * The simple class name, handed to the base class as fragmentTag in onCreate.
     */
    private final String TAG = ServicesFragment.class.getSimpleName();
    /**
     * activity, context and fragmentManager stay null until onAttach and onCreateView have run,
     * and every handler below dereferences them.
     */
    private HomeLauncherActivity activity;
    private Context context;
    private FragmentManager fragmentManager;

    private static final int REQ_CODE = 13;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a fresh bundle holding only fragmentTag, not savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_serivces, container, false);

        // Any failure during setup is logged and swallowed, and the inflated view is still
        // returned. Later handlers then run with only the fields that were set before the failure.
        try {
            closeKeyboard(context);

            ButterKnife.bind(this, rootView);

            // The cast requires the host to be HomeLauncherActivity; any other host throws
            // ClassCastException here, which the catch below logs.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Services");
            // Registering as homeBackListener routes the activity's home/back action to
            // onHomeBackClick below.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    /**
     * On attach this fragment
     *
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach((this.context));
        // The attaching context is kept here and cast to HomeLauncherActivity later in
        // onCreateView.
        this.context = context;

    }

    /**
     * This class sends no request of its own, so only the shared checks run here. A body equal to
     * Error (case ignored) shows a busy toast, and a body that loginFromOtherDevice flags opens
     * the logout dialog. Any other body is ignored, and exceptions such as a null response are
     * logged.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String responseString = response.toString();
            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Every timeout shows the same busy dialog, whatever the request code or URL, and nothing is
     * retried.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String url, String data, String key, String loadingMsg) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * An open navigation drawer is closed first. Only when the drawer is already shut does back
     * replace this screen with BasDashboardFragment, and that transaction is not added to the back
     * stack.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment()).commit();
        }
    }

    /**
     * Called by the binder's debounced listeners. Each case replaces the contents of
     * homeFragmentContainer and adds the transaction to the back stack, so system back returns to
     * this menu. Ids with no case do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The in-screen back button adds the dashboard to the back stack, whereas
            // onHomeBackClick replaces the screen without it.
            case R.id.ll_back:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment()).addToBackStack(null).commit();
                break;

            case R.id.autographEncapsulationLayout:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasAutographEncapsulationFragment()).addToBackStack(null).commit();
                break;

            case R.id.autographAuthLayout:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasAutographAuthenticationServicesFragment()).addToBackStack(null).commit();
                break;

            case R.id.baseballEncapsulationLayout:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasBaseballEncapsulationFragment()).addToBackStack(null).commit();
                break;

            case R.id.autographGradingLayout:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasAutographGradingFragment()).addToBackStack(null).commit();
                break;

            case R.id.beckettWithnessLayout:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasWithnessCertificationFragment()).addToBackStack(null).commit();
                break;

            case R.id.beckettRookieLayout:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasRookieCertificationFragment()).addToBackStack(null).commit();
                break;

            case R.id.auctionApptroveLayout:
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasAuctionApprovedFragment()).addToBackStack(null).commit();
                break;

            // This entry and the next three open only when the activity reports a network.
            // Otherwise the menu stays on screen and shows a dialog.
            case R.id.cardautograde:
                if (activity.isNetworkAvailable()) {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasCardAutoGrade()).addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");

                }
                break;

            case R.id.verifiedsignature:
                if (activity.isNetworkAvailable()) {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasVerifiedSignature()).addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");

                }
                break;
            case R.id.sealauthencity:
                if (activity.isNetworkAvailable()) {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasSealAuthencity()).addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");

                }
                break;
            case R.id.signatureLayout:
                if (activity.isNetworkAvailable()) {
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFragment()).addToBackStack(null).commit();
                } else {
                    dialgueWithButton(context, "No Internet Connection");

                }
                break;
        }
    }
}

/*
 * Shows a contact screen with a map pinned at a fixed spot and three tappable entries that open
 * the dialer, compose an email or open a website. onAttach stores the context, and onCreateView
 * casts it to HomeLauncherActivity, registers this fragment as that activity's home-back listener
 * and asks the child SupportMapFragment for the map. onMapReady then configures and centres the
 * map once it arrives. Most steps run inside try blocks that log and swallow exceptions, so a
 * failure leaves a partly set-up screen instead of a crash.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.utils.BeckettCustomLog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class ContactUsFragment extends BaseFragment implements OnMapReadyCallback, OnHomeBackListener {

    private final String TAG = ContactUsFragment.class.getSimpleName();

    private View view;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private GoogleMap mMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming saved state is replaced by a fresh bundle holding only this fragment's tag,
        // so nothing the system saved reaches the superclass.
        final Bundle arguments = new Bundle();
        arguments.putString("fragmentTag", TAG);
        super.onCreate(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_home_contact_us, container, false);
            ButterKnife.bind(this, view);

            // Relies on onAttach having stored the context first. A host other than
            // HomeLauncherActivity throws ClassCastException here, and the catch logs it, leaving
            // every later setup step undone.
            activity = (HomeLauncherActivity)context;
            sendEventsToFirebase(activity, "Contact");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE,View.GONE,View.VISIBLE);
            setUpMapIfNeeded();
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }


        return view;
    }

    /**
     * Requests the map from the R.id.map child fragment, and onMapReady receives it later. If that
     * fragment is absent, getMapAsync is called on null and the exception is logged.
     */
    private void setUpMapIfNeeded() {
        try {
            // Do a null check to confirm that we have not already instantiated the map.
            if (mMap == null) {

                ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map))
                        .getMapAsync(this);
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        try{

            // Storing the map makes any later setUpMapIfNeeded call skip the request.
            mMap = googleMap;
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.getUiSettings().setRotateGesturesEnabled(true);

            // The camera target and the marker use the same coordinates, written in two places, so
            // changing only one moves the pin away from the view centre.
            final double targetLatitude = 33.009422;
            final double targetLongitude = -96.678865;

            // create a camera position at our target
            final CameraPosition position =
                    new CameraPosition.Builder().target(new LatLng(targetLatitude, targetLongitude))
                            .zoom(14.0f).build();

            // animate our map to the chosen position
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));

            mMap.addMarker(new MarkerOptions().position(new LatLng(33.009422, -96.678865)).title("100 Example Ave,Ste 1 Springfield,XX 00000"));

        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Handles taps from all four views wired by the view binder, choosing the action by view id.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvPhoneNumber:
                String number = "tel: 555-010-0100";
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                context.startActivity(callIntent);
                break;
            case R.id.tvEmail:
                shareToGMail( new String[] {"support@company.example" }, "", "");
                break;
            case R.id.tvWebsite:
                Intent getWebsite = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
                startActivity(getWebsite);
                break;
            case R.id.ll_back:
                // Popping with a null name and the inclusive flag clears the whole back stack
                // before the dashboard replaces this screen, so Back cannot return here.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
            default:
                break;
        }
    }

    // Sends the mail intent, preferring the Gmail app when it can handle it.
    private void shareToGMail(final String[] emails,final String caption,final String body) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_SUBJECT, caption);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        final PackageManager pm = activity.getPackageManager();
        // Lists the activities that accept a plain-text SEND. The loop keeps the last one whose
        // package ends in .gm or whose class name contains gmail, so when several match, the later
        // one wins.
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        ResolveInfo best = null;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        // With no match, the intent stays implicit and the system chooses the handler. If nothing
        // can handle it, startActivity throws ActivityNotFoundException, which is not caught here.
        if (best != null) {
            intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer takes the first back press, and only a second press replaces
        // this screen with the dashboard. Unlike the back row, this path leaves the back stack as
        // it is.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }
}

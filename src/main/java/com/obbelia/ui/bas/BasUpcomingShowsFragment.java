/*
 * Shows the upcoming BAS shows and lets the user narrow the list, capture it as an image or report
 * it as wrong. onCreateView binds the views, registers itself for the activity's home-back action
 * and calls LoadEvents, which requests page 1 through SrvEngine. The reply returns to
 * onResponseSuccess, keyed by REQ_CODE or REQ_CODE_SCROLL. When the comma-separated mp_sport_id
 * argument matches any returned showId, only those shows are listed and extra actions appear;
 * otherwise the full list is shown. onScrollEnd requests later pages, and pageCount is rolled back
 * when a scroll request fails.
 */
package com.obbelia.ui.bas;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.bas.BasEventListAdapter;
import com.obbelia.entity.bas.BasEventsResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.grading.GradingDashboardFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class BasUpcomingShowsFragment extends BaseFragment implements ParserCallbackInterface, BasEventListAdapter.OnItemClickListener, OnHomeBackListener, OnScrollLast {
    /**
     * Sent to the base class as fragmentTag in onCreate.
     */
    private final String TAG = BasUpcomingShowsFragment.class.getSimpleName();

    /**
     * Returned with each reply so onResponseSuccess can tell the first page (70) from a scroll
     * page (71); the code also decides whether pageCount is rolled back on failure.
     */
    private static final int REQ_CODE = 70;
    private static final int REQ_CODE_SCROLL = 71;
    private Context context;
    private View view;
    private HomeLauncherActivity activity;
    private ListView lvForEvent;
    private BasEventsResp result;
    /**
     * Package-private so the view binder can assign these fields.
     */
    Button btnScreenShot, btnOtherShows;
    private BasEventListAdapter adEvents;
    TextView tvTitle;
    private FragmentManager fragmentManager;
    /**
     * "0" means no show is selected; addAndRemoveItemId toggles between "0" and the last tapped
     * id.
     */
    private String selectedItemIds = "0";
    private Bitmap imageBitmap;
    /**
     * Full, unfiltered list used in full-list mode; scroll pages append to this same list, so the
     * adapter built on it sees them after notifyDataSetChanged.
     */
    private ArrayList<BasEventsResp.BasEvents> arrayList;
    /**
     * Comma-separated show ids from the mp_sport_id argument; stays null without arguments, and
     * then no show can match.
     */
    private String showId;
    TextView tvTitleNoti, tvInCorrectShow;

    /**
     * Storage write permission checked before a screenshot is saved; it is requested with request
     * code 1.
     */
    protected final String[] PERMISSIONS_TRANS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    protected final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Request code for the location permission request made from the incorrect-show link.
     */
    final int PERMISSION_LOCATION = 4;
    private SrvEngine eng;
    /**
     * pageCount is the last page requested, starting at 1; total_records is the server's total
     * count, which bounds paging in onScrollEnd.
     */
    private int pageCount = 1, total_records = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh bundle holding only the tag is passed up instead of savedInstanceState, so the
        // base class always receives fragmentTag.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bas_events, container, false);
        try {
            // context is already set here because onAttach runs before onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The cast requires the host to be HomeLauncherActivity; with any other host the
            // exception is logged and the view is returned without loading the list.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Bas Upcoming Shows");
            // Routes the activity's home/back action to onHomeBackClick.
            activity.homeBackListener = this;
            tvTitle.setText("Upcoming BAS Shows");
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            GradingDashboardFragment.fragmentkey = "GRADING_EVENT_FRAGMENT_TAG";
            lvForEvent = (ListView) view.findViewById(R.id.listViewForEvents);
            eng = new SrvEngine(context);
            if (getArguments() != null) {
                showId = getArguments().getString("mp_sport_id");
            }
            // Must run after eng and showId are set, since the request and the reply handling use
            // both.
            LoadEvents();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    private void LoadEvents() {
        try {
            if (activity.isNetworkAvailable()) {
                // Resets paging so a reload always starts again from page 1.
                pageCount = 1;
                eng.Bas_Req_GetEvents(context, true, this, REQ_CODE, String.valueOf(pageCount));
            } else {
                // Offline, no request is sent, so onResponseSuccess never runs and the list stays
                // empty.
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView and every later callback, which all use this context.
        this.context = context;
    }


    @Override
    public void onResponseSuccess(final int requestCode, final Object response) {
        try {
            String responseParse = response.toString();
            // The engine reports failure with the literal text Error; a failed scroll page
            // decrements pageCount so the next scroll end asks for the same page again.
            if (responseParse.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
                if (requestCode == REQ_CODE_SCROLL) {
                    pageCount--;
                }
            } else {
                // When loginFromOtherDevice returns true for the reply, the logout dialog is shown
                // instead of any list.
                if (!loginFromOtherDevice(responseParse)) {
                    switch (requestCode) {
                        case REQ_CODE:
                            try {
                                result = new Gson().fromJson(responseParse, BasEventsResp.class);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                dialgueWithButton(context, getString(R.string.unable_connect));
                            }
                            if (result != null) {
                                // status is compared with the string "false"; any other value is
                                // handled as success.
                                if (result.getStatus().equals("false")) {
                                    Util.showToast(context, result.getMsg());
                                } else {
                                    // A total of zero shows the No shows found dialog instead of
                                    // an empty list.
                                    if (result.getResult().getTotalRecords() > 0) {

                                        total_records = result.getResult().getTotalRecords();
                                        String str[] = null;

                                        if (showId != null) {
                                            // Example: showId "12,15" gives ["12","15"]; each
                                            // returned show whose showId equals one of these,
                                            // ignoring case, is kept.
                                            str = showId.split(",");
                                        }
                                        ArrayList<BasEventsResp.BasEvents> arrayList = new ArrayList<>();

                                        boolean isShow = false;

                                        // Keep only the shows whose ids were passed in the arguments
                                        for (int i = 0; i < result.getResult().getUpcomingShows().size(); i++) {
                                            // With no argument ids, str stays null, nothing is
                                            // kept and isShow stays false, so the full-list branch
                                            // runs.
                                            if (str != null) {
                                                for (int j = 0; j < str.length; j++) {
                                                    // An id listed twice in the argument adds the same
                                                    // show twice.
                                                    if (str[j] != null && str[j].equalsIgnoreCase(result.getResult().getUpcomingShows().get(i).getShowId())) {
                                                        arrayList.add(result.getResult().getUpcomingShows().get(i));
                                                        isShow = true;
                                                    }
                                                }
                                            }
                                        }

                                        // Matched mode: the list holds only the matched shows,
                                        // each marked for notification, and the screenshot,
                                        // other-shows and notice views become visible.
                                        if (isShow) {
                                            btnScreenShot.setVisibility(View.VISIBLE);
                                            btnOtherShows.setVisibility(View.VISIBLE);
                                            tvTitleNoti.setVisibility(View.VISIBLE);


                                            // The incorrect-show link gets the same HTML-styled
                                            // text whether or not location permission is held;
                                            // permission is only requested when the link is
                                            // tapped.
                                            if (!hasPermissions(activity, PERMISSIONS_LOCATION)) {

                                                Spanned styledText = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                                tvInCorrectShow.setText(styledText);
                                                tvInCorrectShow.setVisibility(View.VISIBLE);

                                            } else {
                                                Spanned styledText = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                                tvInCorrectShow.setText(styledText);
                                                tvInCorrectShow.setVisibility(View.VISIBLE);
                                            }

                                            // Built on the local filtered list, not the field, so
                                            // this.arrayList keeps whatever it held before.
                                            adEvents = new BasEventListAdapter(context, 0, arrayList, fragmentManager, this, this);
                                            lvForEvent.setAdapter(adEvents);


                                            // Marks every matched row, positions 0 to size-1, for
                                            // notification.
                                            for (int k = 0; k < arrayList.size(); k++) {
                                                adEvents.addItemForNoti(k);
                                            }

                                        } else {
                                            // Full-list mode keeps the server list in the field so
                                            // later scroll replies can append to it.
                                            this.arrayList = result.getResult().getUpcomingShows();
                                            ArrayList<BasEventsResp.BasEvents> basEventsResp = result.getResult().getUpcomingShows();
                                            for (int i = 0; i < basEventsResp.size(); i++) {
                                                BasEventsResp.BasEvents basEventsResp1 = basEventsResp.get(i);
                                                // Clears the selection flag on each parsed show so
                                                // no row starts selected.
                                                basEventsResp1.setSetSelected(false);
                                            }
                                            adEvents = new BasEventListAdapter(context, 0, this.arrayList, fragmentManager, this, this);
                                            lvForEvent.setAdapter(adEvents);
                                            adEvents.notifyDataSetChanged();
                                        }
                                    } else {
                                        dialgueWithButton(context, "No shows found");
                                    }
                                }
                            }
                            break;

                        // Scroll reply: filtered the same way as the first page, but an unmatched
                        // page is appended to the existing list instead of replacing it.
                        case REQ_CODE_SCROLL:
                            try {
                                result = new Gson().fromJson(responseParse, BasEventsResp.class);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // A page that cannot be parsed is skipped with no message.
                                break;
                            }
                            if (result != null) {
                                if (result.getStatus().equals("false")) {
                                    Util.showToast(context, result.getMsg());
                                } else {
                                    if (result.getResult().getTotalRecords() > 0) {

                                        // Refreshed on every page so onScrollEnd always bounds
                                        // paging by the latest total.
                                        total_records = result.getResult().getTotalRecords();

                                        String str[] = null;
                                        if (showId != null) {
                                            str = showId.split(",");
                                        }
                                        // An empty page changes nothing on screen.
                                        if (result.getResult().getUpcomingShows().size() > 0) {
                                            ArrayList<BasEventsResp.BasEvents> arrayList = new ArrayList<>();


                                            boolean isShow = false;
                                            for (int i = 0; i < result.getResult().getUpcomingShows().size(); i++) {
                                                if (str != null) {
                                                    for (int j = 0; j < str.length; j++) {
                                                        if (str[j] != null && str[j].equalsIgnoreCase(result.getResult().getUpcomingShows().get(i).getShowId())) {

                                                            arrayList.add(result.getResult().getUpcomingShows().get(i));
                                                            isShow = true;
                                                        }
                                                    }
                                                }
                                            }

                                            // A page with matches rebuilds the adapter with only
                                            // this page's matches, replacing the rows shown
                                            // before.
                                            if (isShow) {
                                                btnScreenShot.setVisibility(View.VISIBLE);
                                                btnOtherShows.setVisibility(View.VISIBLE);
                                                tvTitleNoti.setVisibility(View.VISIBLE);


                                                if (!hasPermissions(activity, PERMISSIONS_LOCATION)) {


                                                    Spanned styledText = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                                    tvInCorrectShow.setText(styledText);
                                                    tvInCorrectShow.setVisibility(View.VISIBLE);

                                                } else {

                                                    Spanned styledText = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                                    tvInCorrectShow.setText(styledText);
                                                    tvInCorrectShow.setVisibility(View.VISIBLE);


                                                }

                                                adEvents = new BasEventListAdapter(context, 0, arrayList, fragmentManager, this, this);
                                                lvForEvent.setAdapter(adEvents);


                                                for (int k = 0; k < arrayList.size(); k++) {
                                                    adEvents.addItemForNoti(k);
                                                }

                                            } else if (this.arrayList != null) {
                                                ArrayList<BasEventsResp.BasEvents> basEventsResp = result.getResult().getUpcomingShows();
                                                for (int i = 0; i < basEventsResp.size(); i++) {
                                                    this.arrayList.add(result.getResult().getUpcomingShows().get(i));
                                                }
                                                // The adapter was built on this.arrayList, so
                                                // notifying it is enough to show the appended rows.
                                                adEvents.notifyDataSetChanged();
                                            }
                                        }


                                    } else {
                                        dialgueWithButton(context, "No shows found");
                                    }
                                }
                            }
                            break;
                    }
                } else {
                    dialgueForLogout(context);
                }
            }
        } catch (Exception ex) {
            // Any exception while handling the reply, such as a null view or missing result part,
            // is logged and shown as unable to connect.
            BeckettCustomLog.error(ex);
            dialgueWithButton(context, getString(R.string.unable_connect));
        }
    }

    @Override
    public void onItemClick(String itemId, String itemName, BasEventListAdapter.BasEventListViewHolder holder, int position) {
        // Tapping a row toggles it as the one selected show.
        addAndRemoveItemId(itemId, position);
    }

    private void addAndRemoveItemId(String itemId, int position) {
        try {
            // Example: selected "0", tap id "7" sets "7" and calls addItem; tapping "7" again
            // resets to "0" and calls removeItem.
            if (selectedItemIds.equalsIgnoreCase(itemId)) {
                selectedItemIds = "0";
                adEvents.removeItem(position);
            } else {
                selectedItemIds = itemId;
                adEvents.addItem(position);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Runs even when the toggle throws, keeping the tapped row in view.
        lvForEvent.smoothScrollToPosition(position);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Pops the back stack, then puts a new dashboard fragment in the container;
                // onHomeBackClick does the same.
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment()).commit();
                break;
            case R.id.btnScreenShot:
                // Without storage permission only the request is made; no snapshot is taken on
                // this tap.
                if (!hasPermissions(getActivity(), PERMISSIONS_TRANS)) {
                    requestPermissions(PERMISSIONS_TRANS, 1);
                } else {
                    takeSnapShot();
                }
                break;
            case R.id.btnOtherShows:
                // Rebuilds the list from every show in the last reply, unmarks each position and
                // hides the extra views, leaving matched mode.
                adEvents = new BasEventListAdapter(context, 0, result.getResult().getUpcomingShows(), fragmentManager, this, this);
                for (int i = 0; i < result.getResult().getUpcomingShows().size(); i++) {
                    adEvents.removeItem(i);
                }
                lvForEvent.setAdapter(adEvents);
                adEvents.notifyDataSetChanged();
                btnScreenShot.setVisibility(View.GONE);
                btnOtherShows.setVisibility(View.GONE);
                tvTitleNoti.setVisibility(View.GONE);
                tvInCorrectShow.setVisibility(View.GONE);
                break;
            case R.id.tvInCorrectShow: {
                try {
                    // Below Android M there are no runtime permissions, so the thank-you dialog is
                    // shown straight away.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                        AlertDialog.Builder build = new AlertDialog.Builder(context);
                        build.setMessage(getResources().getString(R.string.grading_shows_thankyou));
                        build.setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // The report event is recorded only when the user presses
                                        // OK.
                                        mixpanelMethods.trackGradingUnSatisfyShows("unsatisfied_shows");

                                        dialog.dismiss();

                                    }
                                });


                        final AlertDialog alert = build.create();
                        alert.show();
                    } else {


                        // On M and later, missing location permission is requested first and no
                        // dialog is shown; the request result goes to the activity.
                        if (!hasPermissions(activity, PERMISSIONS_LOCATION)) {
                            mixpanelMethods.trackGradingUnSatisfyShows("app_settings_location");
                            ActivityCompat
                                    .requestPermissions(activity, PERMISSIONS_LOCATION,
                                            PERMISSION_LOCATION);
                        } else {


                            AlertDialog.Builder build = new AlertDialog.Builder(context);
                            build.setMessage(getResources().getString(R.string.grading_shows_thankyou));
                            build.setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // Same tracking as the pre-M dialog, so both paths
                                            // record the report when OK is pressed.
                                            mixpanelMethods.trackGradingUnSatisfyShows("unsatisfied_shows");
                                            dialog.dismiss();

                                        }
                                    });


                            final AlertDialog alert = build.create();
                            alert.show();

                        }


                    }
                } catch (Exception e) {
                    BeckettCustomLog.error(e);
                }
            }
            break;

        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String errorMsg, String errorMsg1, String httpCode, String httpMsg) {
        // A timed-out scroll request gives back its page number, so the next scroll end asks for
        // the same page.
        if (requestCode == REQ_CODE_SCROLL) {
            pageCount--;
        }
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer takes the back action first; only with it closed does the screen return
        // to the dashboard.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasDashboardFragment()).commit();
        }
    }

    private void takeSnapShot() {
        // Captures the whole window root through its drawing cache, not just this fragment's view.
        View rootView = view.getRootView();
        rootView.setDrawingCacheEnabled(true);
        imageBitmap = rootView.getDrawingCache();
        // Saving must happen before the cache is disabled, because disabling it can release the
        // cached bitmap.
        SaveImage();
        rootView.setDrawingCacheEnabled(false);
    }

    private void SaveImage() {
        String path = Environment.getExternalStorageDirectory().toString();
        File dir = new File(path + "/beckett");
        dir.mkdirs();
        // Example: a random value 0 to 9999 gives snapshot-4821.jpg; an existing file with that
        // name is deleted and overwritten.
        String fname = "snapshot-" + new Random().nextInt(10000) + ".jpg";
        File file = new File(dir, fname);
        if (file.exists())
            file.delete();
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Written as JPEG at quality 90.
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
            // Asks the media scanner to index the new file so it appears in the gallery.
            MediaScannerConnection.scanFile(context, new String[]
                            {file.getPath()}, new String[]{"image/jpeg"},
                    null);
            Util.showToast(context, "snapshot saved in gallery.");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onScrollEnd(int firstVisibleItem, int visibleItemCount) {
        try {

            // Pages only when the first visible row index is above 2 and below total_records; e.g.
            // total 40 and first visible 10 requests the next page.
            if (firstVisibleItem < total_records && firstVisibleItem > 2) {

                if (activity.isNetworkAvailable()) {
                    // Incremented before the request; the failure callbacks decrement it again.
                    pageCount++;
                    eng.Bas_Req_GetEvents(context, true, this, REQ_CODE_SCROLL, "" + pageCount);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

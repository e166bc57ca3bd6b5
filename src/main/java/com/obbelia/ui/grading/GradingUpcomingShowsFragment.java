/*
 * Shows upcoming grading shows in a paged list and can narrow it to the shows named in the
 * mp_sport_id argument. onCreateView binds the views and sends the first page request with
 * REQ_CODE. SrvEngine answers through onResponseSuccess or onConnectionTimeout, and onScrollEnd
 * asks for later pages with REQ_CODE_SCROLL, guarded by isLoadingPage and pageCount. When returned
 * shows match the argument ids, only those are listed and marked, and the screenshot, other-shows
 * and incorrect-show controls appear. onClick returns to the full list, saves a screenshot or asks
 * for location permission, using the result, arrayList and adEvents fields that the response
 * handler fills.
 */
package com.obbelia.ui.grading;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.grading.GradingEventListAdapter;
import com.obbelia.entity.grading.GradingEventsResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class GradingUpcomingShowsFragment extends BaseFragment implements ParserCallbackInterface, GradingEventListAdapter.OnItemClickListener, OnHomeBackListener,OnScrollLast {

    private final String TAG = GradingUpcomingShowsFragment.class.getSimpleName();

    /**
     * Tags the first-page request so onResponseSuccess can tell it from later pages, which use
     * REQ_CODE_SCROLL.
     */
    private static final int REQ_CODE = 70;

    private Context context;

    private View view;

    TextView tvTitle;

    Button btnScreenShot;


    Button btnOtherShows;

    TextView tvTitleNoti;

    TextView tvInCorrectShow;

    private FragmentManager fragmentManager;

    private SrvEngine eng;

    private ArrayList<GradingEventsResp.GradingEvents> arrayList;

    private ListView lvForEvent;

    private HomeLauncherActivity activity;
    private GradingEventListAdapter adEvents;
    /**
     * Id of the one item currently marked by a click; "0" means none is marked.
     */
    private String selectedItemIds = "0";
    private Bitmap imageBitmap;
    protected final String[] PERMISSIONS_TRANS = { android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Location permissions asked for from the incorrect-show link; PERMISSION_LOCATION is the
     * request code sent with them.
     */
    protected final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    final int PERMISSION_LOCATION = 4 ;
    /**
     * Comma-separated show ids from the mp_sport_id argument; null without arguments, in which
     * case no filtering happens.
     */
    private String showId;
    private static final int REQ_CODE_SCROLL = 71;
    /**
     * Page last requested; starts at 1, raised by onScrollEnd and lowered again on a scroll
     * timeout.
     */
    private int pageCount = 1;
    private int total_records = 0;
    /**
     * True while a scroll page request is outstanding, so onScrollEnd does not send a second one.
     */
    private boolean isLoadingPage = false;

    /**
     * Latest parsed response, whichever page it was; btnOtherShows rebuilds the full list from it.
     */
    private GradingEventsResp result;

    public GradingUpcomingShowsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment receives a fresh bundle carrying only the fragment tag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_grading_events, container, false);
        try {
            // context was stored in onAttach, which runs before onCreateView; the cast below
            // requires the host to be HomeLauncherActivity.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"Grading_Shows");
            // Makes the activity's home/back button call onHomeBackClick on this fragment.
            activity.homeBackListener = this;
            tvTitle.setText("Upcoming BGS Shows");
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            GradingDashboardFragment.fragmentkey = "GRADING_EVENT_FRAGMENT_TAG";
            lvForEvent = (ListView) view.findViewById(R.id.listViewForEvents);
            eng = new SrvEngine(context);
            if (getArguments() != null) {
                showId = getArguments().getString("mp_sport_id");
            }
            LoadEvents();

        }catch (Exception ex){

            // Any setup failure is only logged and the inflated view is still returned, possibly
            // without a list request having been sent.
            BeckettCustomLog.error(ex);
        }

        return view;
    }

    private void LoadEvents() {

             try{

                 // Offline, no request is made and pageCount keeps its value.
                 if(activity.isNetworkAvailable()){
                     eng.Grading_Req_GetEvents(context, true, this, REQ_CODE,String.valueOf(pageCount));

                 } else {

                     dialgueWithButton(context, "No Internet Connection");
                 }

             } catch (Exception e){

                 BeckettCustomLog.error(e);
             }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the later lifecycle and callback methods, which all run after attach.
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int requestcode, Object data) {

        try {
            // Cleared first, so even an error response or a parse failure below lets onScrollEnd
            // ask again.
            if (requestcode == REQ_CODE_SCROLL)
                isLoadingPage = false;
            String response = data.toString();
            // The engine reports failure as the literal text Error, compared ignoring case.
            if (response.equalsIgnoreCase("Error")) {

                Util.showToast(context, "Server is busy please try later");

            } else if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {




                // First page: parse, then list either the shows matching showId or the whole page.
                if (requestcode == REQ_CODE) {

                    this.result = eng.Grading_Res_ProcessEvents(response);
                    if (this.result.getStatus().equals("false")) {

                        Util.showToast(context, result.getMsg());

                    } else {

                        if (result.getResult().getTotalRecords() > 0) {

                            total_records =  result.getResult().getTotalRecords();

                            String[] a = null;
                            // Example: showId "5,9" with shows 3, 5 and 9 gives a list of 5 and 9
                            // and sets other; ids compare ignoring case, and an id repeated in
                            // showId adds the same show once per repetition.
                            if (showId != null) {
                                a = showId.split(",");
                            }

                            // Becomes true once any show matches an argument id; it picks the
                            // filtered view over the full list.
                            boolean other = false;

                            ArrayList<GradingEventsResp.GradingEvents> arrayList = new ArrayList<>();
                            for (int j = 0; j < result.getResult().getUpcomingShows().size(); j++) {
                                if (a != null) {
                                    for (int k = 0; k < a.length; k++) {
                                        if (a[k] != null && a[k].equalsIgnoreCase(result.getResult().getUpcomingShows().get(j).getShowId())){
                                            arrayList.add(result.getResult().getUpcomingShows().get(j));
                                            other = true;
                                        }
                                    }
                                }
                            }


                            // Filtered view: reveal the screenshot, other-shows and incorrect-show
                            // controls.
                            if (other) {
                                btnScreenShot.setVisibility(View.VISIBLE);
                                btnOtherShows.setVisibility(View.VISIBLE);
                                tvTitleNoti.setVisibility(View.VISIBLE);
                                if(!hasPermissions(activity,PERMISSIONS_LOCATION)){
                                    Spanned text = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                    tvInCorrectShow.setText(text);
                                    tvInCorrectShow.setVisibility(View.VISIBLE);
                                } else {
                                    Spanned text = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                    tvInCorrectShow.setText(text);
                                    tvInCorrectShow.setVisibility(View.VISIBLE);
                                }
                                // The filtered list becomes both this.arrayList and the adapter's
                                // data.
                                this.arrayList = arrayList;
                                adEvents = new GradingEventListAdapter(context, 0, arrayList, fragmentManager, this, this);
                                lvForEvent.setAdapter(adEvents);

                                // Marks every listed row, one addItemForNoti call per position
                                // from 0 to size minus 1.
                                for (int l = 0; l < arrayList.size(); l++) {
                                    adEvents.addItemForNoti(l);
                                }

                            } else {

                                // No match: the whole page is listed and kept in this.arrayList,
                                // which the scroll branch appends later pages to.
                                this.arrayList = result.getResult().getUpcomingShows();

                                adEvents = new GradingEventListAdapter(context, 0, result.getResult().getUpcomingShows(), fragmentManager, this, this);
                                lvForEvent.setAdapter(adEvents);
                                adEvents.notifyDataSetChanged();
                            }

                        } else {
                            // Zero total records only shows a dialog; the current list is left as
                            // it is.
                            dialgueWithButton(context,"No shows found");
                        }
                    }
                }

                // Later pages are parsed and filtered the same way as the first.
                if (requestcode == REQ_CODE_SCROLL) {

                    this.result = eng.Grading_Res_ProcessEvents(response);
                    if (this.result.getStatus().equals("false")) {
                        Util.showToast(context, result.getMsg());

                    } else {

                        if (result.getResult().getTotalRecords() > 0) {

                            total_records =  result.getResult().getTotalRecords();

                            String[] a = null;
                            if (showId != null) {
                                a = showId.split(",");
                            }

                            boolean other = false;

                            ArrayList<GradingEventsResp.GradingEvents> arrayList = new ArrayList<>();
                            for (int j = 0; j < result.getResult().getUpcomingShows().size(); j++) {
                                if (a != null) {
                                    for (int k = 0; k < a.length; k++) {
                                        if (a[k] != null && a[k].equalsIgnoreCase(result.getResult().getUpcomingShows().get(j).getShowId())){
                                            arrayList.add(result.getResult().getUpcomingShows().get(j));
                                            other = true;
                                        }
                                    }
                                }
                            }



                            if (other) {
                                btnScreenShot.setVisibility(View.VISIBLE);
                                btnOtherShows.setVisibility(View.VISIBLE);
                                tvTitleNoti.setVisibility(View.VISIBLE);
                                if(!hasPermissions(activity,PERMISSIONS_LOCATION)){
                                    Spanned text = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                    tvInCorrectShow.setText(text);
                                    tvInCorrectShow.setVisibility(View.VISIBLE);
                                } else {
                                    Spanned text = Html.fromHtml(getResources().getString(R.string.incorrect_shows_click));
                                    tvInCorrectShow.setText(text);
                                    tvInCorrectShow.setVisibility(View.VISIBLE);
                                }
                                // With matches, the adapter is replaced by one holding only this
                                // page's matches, not those of earlier pages.
                                adEvents = new GradingEventListAdapter(context, 0, arrayList, fragmentManager, this, this);
                                lvForEvent.setAdapter(adEvents);

                                for (int l = 0; l < arrayList.size(); l++) {
                                    adEvents.addItemForNoti(l);
                                }

                            } else {

                                // Without matches, each show of the new page is appended to
                                // this.arrayList and the existing adapter is refreshed.
                                ArrayList<GradingEventsResp.GradingEvents> arrayLis = result.getResult().getUpcomingShows();
                                for(int k = 0; k < arrayLis.size(); k++ ){

                                    this.arrayList.add(result.getResult().getUpcomingShows().get(k));

                                }

                                adEvents.notifyDataSetChanged();

                            }

                        } else {
                            dialgueWithButton(context,"No shows found");
                        }
                    }
                }
            }


        }catch (Exception ex){

            // Any exception in handling is logged; the list keeps whatever state it had reached.
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Toggles the single marked item. Example: with nothing marked ("0"), clicking id 17 at
     * position 4 stores 17 and calls addItem(4); clicking id 17 again restores "0" and calls
     * removeItem(4).
     */
    private void addAndRemoveItemId(String id, int position) {

        try{

            if(selectedItemIds.equalsIgnoreCase(id)){

                selectedItemIds = "0";
                adEvents.removeItem(position);
            } else {

                selectedItemIds = id;
                adEvents.addItem(position);
            }

        } catch (Exception e){

            BeckettCustomLog.error(e);
        }

        // Runs outside the try, so the list scrolls to the clicked row even if updating the
        // adapter failed.
        lvForEvent.smoothScrollToPosition(position);
    }

    public void onClick(View v) {
        switch (v.getId()){

            // Back to the full list: a new adapter on every show of the latest response,
            // removeItem on each index to clear the marks, and the filter controls hidden.
            case R.id.btnOtherShows:


                adEvents = new GradingEventListAdapter(context,0,result.getResult().getUpcomingShows(),fragmentManager,this,this);


                for (int c = 0; c < result.getResult().getUpcomingShows().size(); c++) {
                    adEvents.removeItem(c);
                }

                lvForEvent.setAdapter(adEvents);
                adEvents. notifyDataSetChanged();
                btnScreenShot.setVisibility(View.GONE);
                btnOtherShows.setVisibility(View.GONE);
                tvTitleNoti.setVisibility(View.GONE);
                tvInCorrectShow.setVisibility(View.GONE);

                break;

            case R.id.btnScreenShot:
                // Saving to external storage needs WRITE_EXTERNAL_STORAGE; without it the
                // permission is requested with code 1 and this click takes no snapshot.
                if (!hasPermissions(getActivity(), PERMISSIONS_TRANS)) {
                    requestPermissions(PERMISSIONS_TRANS, 1);
                } else {

                    takeSnapShot();
                }
                break;

            case R.id.ll_back:

                // Pops the back stack, then puts a new GradingDashboardFragment in the home
                // container, so back always lands on the dashboard.
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction()
                        .replace(R.id.homeFragmentContainer, new GradingDashboardFragment()).commit();
                break;

            case R.id.tvInCorrectShow:

                try {

                   // Runtime permissions start at Android M, so older versions show the thank-you
                   // dialog directly.
                   if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){

                       AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                       alertDialog.setMessage(getResources().getString(R.string.grading_shows_thankyou));
                       alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                           @Override
                           public void onClick(DialogInterface dialog, int which) {

                               // The event is tracked only when the user presses OK.
                               mixpanelMethods.trackGradingUnSatisfyShows("unsatisfied_shows");
                               dialog.dismiss();
                           }

                       });

                       alertDialog.create().show();
                   } else {

                       if (hasPermissions(activity,PERMISSIONS_LOCATION)) {


                           AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                           alertDialog.setMessage(getResources().getString(R.string.grading_shows_thankyou));
                           alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                               @Override
                               public void onClick(DialogInterface dialog, int which) {

                                   mixpanelMethods.trackGradingUnSatisfyShows("unsatisfied_shows");
                                   dialog.dismiss();
                               }

                           });

                           alertDialog.create().show();

                       } else {

                           // Without location access, the event is tracked as
                           // app_settings_location and the permissions are requested through the
                           // activity, so the result reaches the activity's permission callback,
                           // not this fragment's.
                           mixpanelMethods.trackGradingUnSatisfyShows("app_settings_location");

                           ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, PERMISSION_LOCATION);

                       }

                   }

                }catch (Exception e){
                    BeckettCustomLog.error(e);
                }
                break;
        }
    }



    @Override
    public void onConnectionTimeout(int requestcode, String title, String message, String type, String lngthLong) {

        // Undoes the increment made in onScrollEnd and clears the flag, so the next scroll asks
        // for the same page; example: pageCount 2 becomes 3 on request and 2 again here. A
        // first-page timeout only shows the dialog.
        if (requestcode == REQ_CODE_SCROLL) {
            isLoadingPage = false;
            pageCount--;
        }
        dialgueWithButton(context,"Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is only closed; with it closed, back goes to the dashboard as ll_back
        // does.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);

        } else {
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction()
                    .replace(R.id.homeFragmentContainer, new GradingDashboardFragment()).commit();
        }
    }

    private void takeSnapShot() {

        // The root view covers the whole window, not only this fragment's layout.
        View rootView = view.getRootView();
        rootView.setDrawingCacheEnabled(true);
        // The bitmap comes from the drawing cache, so it is saved before the cache is turned off
        // below.
        imageBitmap = rootView.getDrawingCache();
        SaveImage();
        rootView.setDrawingCacheEnabled(false);
    }

    private void SaveImage() {
        String path = Environment.getExternalStorageDirectory().toString();
        File myPath = new File(path + "/beckett");
        // Creates the beckett folder if needed; the return value is ignored.
        myPath.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // A number from 0 to 9999 gives names such as snapshot-42.jpg; a file already using that
        // name is deleted and replaced.
        n = generator.nextInt(n);
        String fname = "snapshot-" + n + ".jpg";
        File file = new File(myPath, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 90; the finally block closes the stream even if compressing or
                // flushing throws.
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            // The media scanner indexes the new file as image/jpeg so gallery apps list it; the
            // toast follows only a successful write, and failures are just logged.
            MediaScannerConnection.scanFile(context,
                    new String[]{file.getPath()},
                    new String[]{"image/jpeg"}, null);
            Util.showToast(context, "snapshot saved in gallery.");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onItemClick(String item, String grampleName, GradingEventListAdapter.EventListViewHolder holder, int position) {

        // Only the item id and the position drive the toggle.
        addAndRemoveItemId(item,position);

    }

    @Override
    public void onScrollEnd(int firstVisible, int lastVisible) {

        try {
            // Example: with total_records 25 and firstVisible 3, page pageCount+1 is requested.
            // Every call that passes these checks advances pageCount by one, while no page is
            // loading; a timeout takes it back. When offline, pageCount is left unchanged.
            if(firstVisible < total_records && !isLoadingPage) {

                // Paging starts only once more than two rows are scrolled past the top.
                if (firstVisible > 2) {

                    if (activity.isNetworkAvailable()) {

                        // Set before the request goes out; onResponseSuccess or
                        // onConnectionTimeout clears it.
                        isLoadingPage = true;
                        pageCount++;
                        eng.Grading_Req_GetEvents(context, true, this, REQ_CODE_SCROLL, String.valueOf(pageCount));

                    } else {

                        dialgueWithButton(context, "No Internet Connection");
                    }

                }
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }
}

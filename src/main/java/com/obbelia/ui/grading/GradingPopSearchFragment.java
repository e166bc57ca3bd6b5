/*
 * Lets the user pick a sport and type a set name, a player name or both, then opens the matching
 * pop report screen. Sports come from the local table when it has rows; otherwise they are
 * fetched, saved, and the spinner is then built from that table, so both paths end in
 * setSpinnerAdapter. Spinner positions line up by index with spIdList, where index 0 is a
 * placeholder. The selection handler keeps sportId in step, with null meaning no sport.
 * GetReportList validates the inputs and opens the result list for one filled field, or the stats
 * screen when both are filled.
 */
package com.obbelia.ui.grading;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.database.FeedSportListVo;
import com.obbelia.database.SportListVo2;
import com.obbelia.entity.gen.SportListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GradingPopSearchFragment extends BaseFragment implements
        ParserCallbackInterface, OnHomeBackListener {

    /**
     * Placeholder at spinner index 0. onItemSelected compares the selected text with it ignoring
     * case, so a match clears sportId.
     */
    private static final String SPORTS_NAME = "Select sport name";
    private final String TAG = GradingPopSearchFragment.class.getSimpleName();
    /**
     * Request code for the sport-list fetch, and the only code onResponseSuccess handles.
     */
    private static final int REQ_CODE = 634;
    protected EditText editTextForSetName;

    protected EditText editTextForPlayerName;
    protected Spinner spinnerForSports;
    TextView tvTitle;
    /**
     * context declaration context can be a activity context or application
     * context *
     */
    private Context context;
    /**
     * SrvEngine instance the activity
     */
    private SrvEngine eng;

    /**
     * * supportFragmentManager instance
     */
    private FragmentManager fragmentManager;

    /**
     * spIdList holds the sport id list.
     */
    private ArrayList<String> spIdList;

    /**
     * Sport Id used for serach.
     */
    private String sportId;
    /**
     * Display name of the last real sport chosen, sent to tracking; choosing the placeholder again
     * does not reset it.
     */
    private String sportName;
    private HomeLauncherActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming state is not forwarded; the base class gets a new bundle holding only this
        // fragment's tag.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    /**
     * method used to create a view with a xml [R.layout.fragment_grading_pop_report]
     * file
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new view is inflated on each call, so the sport list is loaded again every time the
        // view is created.
        View rootView = inflater.inflate(R.layout.fragment_grading_pop_report,
                container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, rootView);
            // Requires the host to be HomeLauncherActivity; otherwise the cast throws and the rest
            // of the setup is skipped.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Grading_Pop_Search");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            tvTitle.setText("Pop Report");
            eng = new SrvEngine(context);
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Stores this screen's tag in GradingDashboardFragment's shared static fragmentkey.
            GradingDashboardFragment.fragmentkey = "GRADING_POP_REPORT_FRAGMENT_TAG";
            LoadSportList();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    /**
     * Method used to load data
     */
    private void LoadSportList() {
        try {
            // If the local sport table has any rows, no network call is made and the spinner is
            // built from them.
            if (FeedSportListVo.listAll(SportListVo2.class).size() > 0) {
                setSpinnerAdapter();
            } else {
                if (activity.isNetworkAvailable())
                    eng.Grading_Req_GetSportList(context, true, this, REQ_CODE, 1, 100);
                else
                    dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onClick(View v) {
        try {
            // Only the search button and the back control are bound to this handler.
            switch (v.getId()) {
                case R.id.btnSearchPopUpReport:
                    GetReportList();
                    break;
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Checks run in this order: network, then sport, then inputs. Inputs are not trimmed, so a
     * single space counts as filled. For example, an empty set name with player "abc" opens the
     * result list in player mode.
     */
    private void GetReportList() {
        try {
            if (isNetworkAvailable(context)) {
                String playerName = editTextForPlayerName.getText().toString();
                String setName = editTextForSetName.getText().toString();
                // Tracking fires before validation, so it also records searches that are then
                // rejected.
                mixpanelMethods.trackPopReportSearch(sportName, playerName);
                if (sportId != null) {
                    if (setName.length() < 1 && playerName.length() < 1) {
                        dialgueWithButton(context, "Please enter set/player name");
                    } else if (setName.length() < 1 && playerName.length() > 0) {
                        GradingPopReportResultFragment fragment = new GradingPopReportResultFragment();
                        Bundle argument = new Bundle();
                        argument.putString("SportId", sportId);
                        argument.putString("Player", playerName);
                        // An explicit null so the result fragment's null checks choose the player
                        // request.
                        argument.putString("SetName", null);
                        fragment.setArguments(argument);
                        fragmentManager.beginTransaction()
                                .replace(R.id.homeFragmentContainer,
                                        fragment)
                                .addToBackStack(null)
                                .commit();

                    } else if (setName.length() > 0 && playerName.length() < 1) {
                        GradingPopReportResultFragment fragment = new GradingPopReportResultFragment();
                        Bundle argument = new Bundle();
                        argument.putString("SportId", sportId);
                        // An explicit null so the result fragment takes the set-name branch.
                        argument.putString("Player", null);
                        argument.putString("SetName", setName);
                        fragment.setArguments(argument);
                        fragmentManager.beginTransaction()
                                .replace(R.id.homeFragmentContainer,
                                        fragment)
                                .addToBackStack(null)
                                .commit();

                    } else {
                        // With both fields filled, the result list is skipped and the stats screen
                        // opens directly.
                        GradingPopReportStatsFragment fragment = new GradingPopReportStatsFragment();
                        Bundle argument = new Bundle();
                        argument.putString("SportId", sportId);
                        argument.putString("Player", playerName);
                        argument.putString("SetName", setName);
                        argument.putString("KEY", "GRADING_POP_REPORT_FRAGMENT_TAG");
                        fragment.setArguments(argument);
                        fragmentManager.beginTransaction()
                                .replace(R.id.homeFragmentContainer,
                                        fragment)
                                .addToBackStack(null)
                                .commit();
                    }

                } else {
                    dialgueWithButton(context, "Please select sport name");
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            String responseString = result.toString();

            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                // CHECK FOR TOKEN EXPIRE
                if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                    return;
                }
                if (requestCode == REQ_CODE) {
                    // The response is parsed by SrvEngine, and each returned sport is saved to the
                    // local table before the spinner is rebuilt from that table.
                    SportListResp response = eng
                            .Gen_Req_ProcessSportList(responseString);
                    if (response.getStatus().equals("false")) {
                        Util.showToast(context, response.getMsg());
                    } else {
                        SportListVo2[] details = response.getResult()
                                .getSportsList();
                        for (SportListVo2 sportListVo : details) {
                            sportListVo.save();
                        }
                        setSpinnerAdapter();
                    }
                    BeckettCustomLog.debug(TAG, "onVolleyObjectResponse(): response: " + response.toString());
                }
            }
        } catch (Exception e) {
            // Any failure, including a null result or missing fields, shows a toast and sends the
            // user back to the dashboard using this screen's tag.
            Util.showToast(context, "No Data Found");
            super.goToDashboard("GRADING_POP_REPORT_FRAGMENT_TAG");
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Method used to load the listing of sports data into spinner
     */
    private void setSpinnerAdapter() {
        try {
            // The names and ids are built side by side, so a spinner position is also an index
            // into spIdList; the "0" entry keeps the placeholder aligned.
            ArrayList<String> spinnerDataForSportsName = new ArrayList<String>();
            spIdList = new ArrayList<String>();
            List<SportListVo2> sportDetails = FeedSportListVo.listAll(SportListVo2.class);

            spinnerDataForSportsName.add(SPORTS_NAME);
            spIdList.add("0");/* set flag value and ID for sport list. */

            // With no stored sports, no adapter is set and the spinner keeps whatever adapter it
            // had before.
            if (sportDetails.size() > 0) {

                for (SportListVo2 sportVo : sportDetails) {
                    spinnerDataForSportsName.add(sportVo.getName());
                    spIdList.add(sportVo.getSportId());
                }

                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                        context,
                        R.layout.spinner_left_align_item_grading,
                        R.id.tvCustom,
                        spinnerDataForSportsName) {

                    @Override
                    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                        View view = super.getDropDownView(position, cnvtView, prnt);
                        view.setBackgroundColor(Color.BLACK);
                        TextView tv = view.findViewById(R.id.tvCustom);
                        tv.setGravity(Gravity.CENTER);
                        // Both branches set white, so the placeholder and the sports look the same
                        // in the dropdown.
                        if (position == 0) {
                            tv.setTextColor(Color.WHITE);
                        } else {
                            tv.setTextColor(Color.WHITE);
                        }
                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        // Disabling position 0 stops the placeholder from being picked from the
                        // dropdown. It can still be the initial selection, which leaves sportId
                        // null.
                        if (position == 0) {
                            // Disable the first item from Spinner
                            // First item position is used for prompt
                            return false;
                        } else {
                            return true;
                        }
                    }

                };

                spinnerForSports.setAdapter(spinnerAdapter);
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /*
     * function to handle the selection of the item
     */
    public void onItemSelected(AdapterView<?> parent, View itemSelected,
                               int selectedItemPosition, long selectedId) {
        try {
            String sportName = "";
            switch (parent.getId()) {
                case R.id.spinnerForSportList:
                    // Reads the spinner's own selection rather than the position parameter.
                    sportName = spinnerForSports.getSelectedItem().toString();
                    if (!sportName.equalsIgnoreCase(SPORTS_NAME)) {
                        // Example: the third entry (position 2) maps to spIdList.get(2), the id of
                        // the second stored sport.
                        sportId = spIdList.get(spinnerForSports
                                .getSelectedItemPosition());
                        this.sportName = sportName;
                    } else {
                        sportId = null;
                    }
                    break;
            }

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String message,
                                    String cancel, String try_again, String from) {
        // A timeout only shows a dialog and retries nothing.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // Back first closes an open drawer, and only pops the back stack when the drawer is
        // closed.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

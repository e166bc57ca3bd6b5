/*
 * Lets the user pick a sport from a two-column grid and a card year from a spinner, then choose
 * gallery or camera, and launches a scan screen once the needed permissions are granted. The
 * scanned image, together with the chosen sport, year and screen identity, is handed to a
 * cropped-image search fragment that replaces this one in the home container. Sport entries come
 * from paired string-array resources. Year entries come from a local CardYearVo table, which is
 * filled from the server through SrvEngine when it is empty. Server replies arrive in
 * onResponseSuccess and are told apart by request code. onAttach must run before onCreateView,
 * because it sets the context and activity fields that the setup uses.
 */
package com.obbelia.ui.opg;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.PreferencesAdapter;
import com.obbelia.database.CardYearVo;
import com.obbelia.database.FeedSportListVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.home.HomeSportsListResp;
import com.obbelia.entity.home.PrefernceVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.ui.scan.ScanActivity;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CameraSearchFragment extends BaseFragment implements ParserCallbackInterface, PreferencesAdapter.OnItemClickListener, OnHomeBackListener {
    /**
     * Handed to the base class in onCreate under the key fragmentTag.
     */
    private final String TAG = CameraSearchFragment.class.getSimpleName();
    private static final int NUMBER_OF_COL = 2;
    private List<PrefernceVo> listItem;
    /**
     * Request code for the scan activity; onActivityResult does not compare against it and only
     * excludes 145.
     */
    private static final int REQUEST_CODE = 99;
    public RecyclerView recyclerview;
    private Context context;
    private PreferencesAdapter adapter;
    /**
     * Stays null until a grid item is tapped, and onClick reads null as no sport chosen.
     */
    private String selectedSportId = null;
    private String selectedSportName = null;
    /**
     * This hint text also means no year picked. It must match the entry placed at position 0 in
     * setYearSpinnerAdapter and the checks in onClick.
     */
    private String selectedYear = "---Select For Year---";
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    /**
     * Tags the year-list request so that onResponseSuccess can tell its reply apart.
     */
    private static final int REQ_CODE_YEAR_LIST = 130;
    public Spinner spinnerforCardYears;
    /**
     * Reply code for the sports list, which onResponseSuccess stores in FeedSportListVo.
     */
    private static final int REQ_CODE = 131;
    /**
     * Left empty unless the arguments carry SCREEN_IDENTITY. It is forwarded to the cropped-image
     * fragment.
     */
    private String screenIdentifier = "";

    /**
     * The order matters: onRequestPermissionsResult expects camera at index 0 and storage at index
     * 1 for request 1.
     */
    protected final String[] PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private SrvEngine eng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class gets a fresh bundle that holds only this fragment's tag, not the saved
        // state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    /**
     * Keeps the inflated root so that a return to this fragment reuses it.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view skips inflation, binding, listener registration and grid setup, so the
        // grid decoration is added only once.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_add_feed, container, false);
        try {
            // All setup sits in one try, so a failure part way is logged and the view is still
            // returned, possibly half set up.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // activity was already set in onAttach, so this call works before the reassignment on
            // the next line.
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity = ((HomeLauncherActivity) context);
            // Only home or opg change the highlighted navigation item; any other value leaves the
            // menu as it is.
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
            sendEventsToFirebase(activity, "Camera_Preference");
            // Registers this fragment with the activity for back presses and as its current result
            // fragment.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            eng = new SrvEngine(context);
            activity.resultfragment = this;
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));

            setSportList();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }


    /**
     * Checks run in a fixed order: both missing, then sport, then year. For example, if a sport is
     * tapped but the spinner still shows the hint, the user sees select year. Only when both are
     * set does the image dialog open.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnApply:
                    if (selectedSportId == null && selectedYear.equalsIgnoreCase("---Select For Year---")) {
                        Util.showToast(context, "select year and sport");
                    } else if (selectedSportId == null) {
                        Util.showToast(context, "select sport");
                    } else if (selectedYear.equalsIgnoreCase("---Select For Year---")) {
                        Util.showToast(context, "select year");
                    } else {
                        imageAlertDialogue();
                    }
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * GALLERY passes source 5 and needs only PERMISSION_STORAGE from the base class. CAMERA passes
     * source 4 and needs both PERMISSIONS. If they are missing, request codes 2 and 1 lead back
     * into onRequestPermissionsResult, which starts the matching scan.
     */
    private void imageAlertDialogue() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("Image");
            alertDialog.setMessage("Select image from gallery or click from camera");
            alertDialog.setNegativeButton("GALLERY", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (hasPermissions(activity, PERMISSION_STORAGE)) {

                        startScan(5);

                    } else {
                        requestPermissions(
                                PERMISSION_STORAGE,
                                2
                        );
                    }
                }
            });

            alertDialog.setPositiveButton("CAMERA", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (hasPermissions(activity, PERMISSIONS)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Open_Camera");
                        startScan(4);
                    } else {
                        requestPermissions(
                                PERMISSIONS,
                                1
                        );
                    }
                }
            });

            AlertDialog alert = alertDialog.create();
            alert.show();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Request 1 needs camera at index 0 and storage at index 1, both granted, before it opens the
     * camera scan; otherwise it shows permission dialog 2. Request 2 needs storage at index 0;
     * otherwise it shows dialog 3. Empty result arrays from a cancelled request raise an index
     * error, which is caught and logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        try {
            if (requestCode == 1) {
                if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startScan(4);
                } else {
                    permissionDialogueBox(getActivity(), 2);
                }
            }

            if (requestCode == 2) {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan(5);
                } else {
                    permissionDialogueBox(getActivity(), 3);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The literal reply Error means the server is busy. A reply that shows a login from another
     * device opens the logout dialog. Any other reply is parsed according to its request code.
     */
    @Override
    public void onResponseSuccess(int requestcode, Object result) {
        String response;
        try {
            response = result.toString();
            Log.d("response", response);

            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {

                if (requestcode == REQ_CODE_YEAR_LIST) {
                    // Gson reads only the status and message. The year keys are walked separately
                    // with JSONObject.
                    CommonResponseVo cardYearResVo = new Gson().fromJson(response, CommonResponseVo.class);

                    if (cardYearResVo.getStatus().equalsIgnoreCase("true")) {
                        // The stored years are replaced, not merged. Each key of result becomes a
                        // row and its value is ignored. For example, a result with keys 2019 and
                        // 2020 saves two rows.
                        CardYearVo.deleteAll(CardYearVo.class);
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        Iterator<String> iter = resultObject.keys();
                        while (iter.hasNext()) {
                            String year = iter.next();
                            CardYearVo yearvo = new CardYearVo();
                            yearvo.setYear(year);
                            yearvo.save();
                        }
                        // An empty result does not refresh the spinner. Refreshing would find an
                        // empty table and request the list again, which would loop.
                        if (resultObject.length() > 0) {
                            setYearSpinnerAdapter();
                        }
                    } else {
                        Util.showToast(context, cardYearResVo.getMsg());
                    }
                } else if (requestcode == REQ_CODE) {
                    HomeSportsListResp resp = eng.Home_Req_ProcessSportList(response);
                    if ("true".equalsIgnoreCase(resp.status)) {

                        // The old sports rows are cleared even when the new list is empty, and
                        // each entry is then saved.
                        FeedSportListVo.deleteAll(FeedSportListVo.class);

                        if (resp.getResult().getSports_list().length > 0) {

                            for (int i = 0; i < resp.getResult().getSports_list().length; i++) {
                                resp.getResult().getSports_list()[i].save();
                            }
                        }
                    } else {
                        Util.showToast(context, resp.msg);
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Rows are read in descending order of the YEAR column and listed after the hint. For example,
     * stored 2019 and 2021 give the list hint, 2021, 2019. An empty table sends a server request
     * instead, and its reply calls back here through onResponseSuccess.
     */
    private void setYearSpinnerAdapter() {
        try {
            List<CardYearVo> cardYearVolist = CardYearVo.listAll(CardYearVo.class, " YEAR DESC");
            if (cardYearVolist.size() > 0) {
                List<String> yearlist = new ArrayList<>();
                yearlist.add("---Select For Year---");
                for (CardYearVo vo : cardYearVolist) {
                    yearlist.add(vo.getYear());
                }
                ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.custom_row, R.id.tvCustom, yearlist) {
                    // The first entry is only a hint and cannot be picked
                    @Override
                    public boolean isEnabled(int position) {
                        // Position 0 is the hint, so the user cannot pick it in the dropdown.
                        return position != 0;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View mView = super.getDropDownView(position, convertView, parent);
                        TextView mTextView = (TextView) mView.findViewById(R.id.tvCustom);
                        // Greys the hint row so it looks different from the real years.
                        if (position == 0) {
                            mTextView.setTextColor(Color.GRAY);
                        } else {
                            mTextView.setTextColor(Color.BLACK);
                        }
                        return mView;
                    }
                };

                spinnerforCardYears.setAdapter(adapter);
            } else {
                eng.getCardYearList(context, true, this, REQ_CODE_YEAR_LIST);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sets context and activity before onCreateView uses them; the cast requires that the host is
     * a HomeLauncherActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = ((HomeLauncherActivity) context);
    }

    /**
     * The grid and the year spinner are set up only when at least one sport was built. If the list
     * is empty, both stay without adapters.
     */
    private void setSportList() {
        try {
            addItemInList();
            if (listItem.size() > 0) {
                PreferenceDecorator mDecorator = new PreferenceDecorator(context, 1);
                recyclerview.addItemDecoration(mDecorator);
                adapter = new PreferencesAdapter(listItem, context, this);
                recyclerview.setAdapter(adapter);
                recyclerview.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_OF_COL));
                setYearSpinnerAdapter();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void addItemInList() {
        try {
            listItem = new ArrayList<>();
            // Names, ids and Constants.PREFERENCES_IMAGES are matched by index i. The id array and
            // the image constants need at least as many entries as the names, or the loop throws
            // and the list stops early.
            List<String> sportNameList = Arrays.asList(getResources().getStringArray(R.array.preference_name));
            List<String> sportIDList = Arrays.asList(getResources().getStringArray(R.array.preference_id));

            for (int i = 0; i < sportNameList.size(); i++) {
                PrefernceVo vo = new PrefernceVo();
                vo.setName(sportNameList.get(i));
                vo.setImageUrl(Constants.PREFERENCES_IMAGES[i]);
                vo.setSportId(sportIDList.get(i));
                vo.setSelected(false);
                listItem.add(vo);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Reads the selected item's text, not the position, so choosing position 0 stores the hint,
     * which onClick treats as no year.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            selectedYear = spinnerforCardYears.getSelectedItem().toString();
            BeckettCustomLog.error("spinner values ", selectedYear);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Accepts any successful result except code 145. It reads the scannedResult Uri and the
     * FILE_PATH file from the extras, and null data is caught and logged. The new fragment goes on
     * the back stack, so going back shows the cached view with its sport and year choices still in
     * place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        if (resultCode == Activity.RESULT_OK
                && requestCode != 145) {
            try {
                Uri uri = data.getExtras().getParcelable("scannedResult");
                File tempFile = (File) data.getExtras().getSerializable("FILE_PATH");
                try {
                    CroppedImageSearchFragment fragment = new CroppedImageSearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("cropImage", uri);
                    bundle.putSerializable("tempFile", tempFile);
                    bundle.putString("sportsName", selectedSportName);
                    bundle.putString("sportsId", selectedSportId);
                    bundle.putString("year", selectedYear);
                    bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }

    /**
     * Source 4 is camera and 5 is gallery. ScanActivity receives it as selectContent.
     */
    private void startScan(int source) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra("selectContent", source);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The selection changes only when the network is available. Otherwise the previous sport stays
     * chosen and a dialog is shown.
     */
    @Override
    public void onItemClick(PrefernceVo vo, int pos) {
        try {
            if (isNetworkAvailable(context)) {
                adapter.setSelected(pos);
                selectedSportId = vo.getSportId();
                selectedSportName = vo.getName();
                BeckettCustomLog.error("selected item ", selectedSportId);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String errortype, String url, String method, String error) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * An open drawer is closed first. Otherwise the dashboard replaces this fragment without a
     * back-stack entry.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }
}

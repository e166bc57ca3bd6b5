/*
 * Screen to create a new collection or edit an existing one, chosen by the "VALUE" argument ("NEW"
 * or "MODIFY"), plus a search box that passes a keyword to the cards screen. onCreateView binds
 * the views and fills the form, loading the serialized "item" argument when modifying. It asks the
 * server for the folder list and meanwhile builds the visibility and folder spinners from folders
 * already stored locally; when the reply arrives, onResponseSuccess replaces the stored folders
 * and rebuilds both spinners. Spinner selections and the color picker keep folderId, publicId and
 * color in fields, and the create/save button sends them through SrvEngine. The replies come back
 * to onResponseSuccess, which dispatches on the request code.
 */
package com.obbelia.ui.org;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.database.AllFoldersVo;
import com.obbelia.database.GetOrganizeCollectionVo;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.org.CommonStatiticsVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AddCollectionFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    /**
     * Passed to the base fragment in onCreate under the key "fragmentTag".
     */
    private final String tag = AddCollectionFragment.class.getSimpleName();
    /**
     * Set in onAttach, which must run before onCreateView. onCreateView also casts it to
     * HomeLauncherActivity, so the host must be that activity.
     */
    private Context context;
    public ClearableEditText etCollectionName;
    public ImageView pickupColor;
    public TextView heading;
    public AppCompatSpinner spinnerChoiceFolder;
    public AppCompatSpinner spinnerCollectionType;
    public Button btnCreate;
    public AppCompatSpinner spinnerCollection;
    public ClearableEditText tvSearch;
    public RelativeLayout rlMainAddCollection;
    public RelativeLayout rl_folder;
    private SrvEngine srvEngine;
    /**
     * Hex RRGGBB without '#', sent as is with create and update. It stays null until the picker or
     * the edited item supplies one.
     */
    private String color = null;
    private String selectedFolder;
    private String collectionType;
    private List<String> foldersName;
    private FragmentManager fragmentManager;
    private int defaultColor;
    /**
     * Text of the collection-type spinner, forwarded with searches; null until that spinner
     * reports a selection.
     */
    private String collectionSpinnerValue;
    /**
     * Read from the "VALUE" argument: "MODIFY" means edit, "NEW" means create. Any other value
     * makes the create/save button send nothing.
     */
    private String value = null;
    /**
     * Folder id sent with create and update; "0" means no folder, which is also what picking
     * "None" sets.
     */
    private String folderId = "0";
    /**
     * The collection being edited, set only in MODIFY mode by setModifyData.
     */
    private CommonStatiticsVo item;
    private String collectionId;
    private HomeLauncherActivity activity;
    private Bundle bundle;
    /**
     * All server calls share this fragment as their callback, so each request carries one of these
     * codes and onResponseSuccess uses it to tell the replies apart.
     */
    private static final int FOLDER_REQ_CODE = 102;
    /**
     * "1" is public and "0" is private; it starts private until a spinner selection or the edited
     * item changes it.
     */
    private String publicId = "0";
    private static final int ADD_COLLECTION_REQ_CODE = 103;
    private static final int UPDATE_COLLECTION_REQ_CODE = 101;
    /**
     * Set true after a successful create. Being static, it is shared by all instances and outlives
     * this fragment.
     */
    public static boolean refreshFlag;

    /**
     * The base class receives a new bundle holding only the fragment tag in place of
     * savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", tag);
        super.onCreate(bundle);
    }

    /**
     * setCollectionTitle runs before setSpinnerAdapter because it loads item, which the spinner
     * setup reads to preselect folder and visibility. checkForIsFolderListAvailable only starts a
     * request, so the first spinner build uses whatever folders earlier runs stored. Any exception
     * is logged and the partly set up view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_collection, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);
            // Both branches show the main layout; being offline only adds the message.
            if (isNetworkAvailable(context)) {
                rlMainAddCollection.setVisibility(View.VISIBLE);
            } else {
                dialgueWithButton(context, "No Internet Connection");
                rlMainAddCollection.setVisibility(View.VISIBLE);
            }
            srvEngine = new SrvEngine(context);
            activity.homeBackListener = this;
            // With no arguments, the next line throws; the catch then skips the rest of the setup.
            bundle = getArguments();
            value = bundle.getString("VALUE");
            // White is the swatch's starting color and also the color the picker opens with.
            defaultColor = context.getResources().getColor(R.color.white);
            GradientDrawable gradientDrawable = (GradientDrawable) pickupColor.getBackground();
            gradientDrawable.setColor(defaultColor);
            setCollectionTitle();
            List<String> collectionList = Arrays.asList(getResources().getStringArray(R.array.collection_type));
            ArrayAdapter<String> mCollectionAdapter = new ArrayAdapter<>(context, R.layout.spinner_left_align_item_organise, R.id.tvCustom, collectionList);
            spinnerCollection.setAdapter(mCollectionAdapter);
            checkForIsFolderListAvailable();
            setOnKeyListener();
            setSpinnerAdapter();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    /**
     * Only a key-down of Enter starts a search and consumes the event. Every other key returns
     * false so typing works normally.
     */
    private void setOnKeyListener() {
        try {
            tvSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                searchOrgCards();
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The keyword is trimmed only for the emptiness check; the untrimmed text is sent. Example: "
     * " clears the box and prompts instead. A real keyword replaces the current screen without a
     * back stack entry.
     */
    private void searchOrgCards() {
        try {
            if (isNetworkAvailable(context)) {
                closeKeyboard(context);
                String keyword = tvSearch.getText().toString();
                if (keyword.trim().length() > 0) {
                    closeKeyboard(context);
                    OrgCardsFragment orgCardsFragment = new OrgCardsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SEARCHED_KEYWORD", keyword);
                    // This may be null if the collection spinner has not yet reported a selection.
                    bundle.putString("collections", collectionSpinnerValue);
                    orgCardsFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, orgCardsFragment).commit();
                } else {
                    tvSearch.setText("");
                    dialgueWithButton(context, "Please enter any search term");
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * MODIFY loads the edited item; any other value sets the create heading and button text.
     */
    private void setCollectionTitle() {
        try {
            if ("MODIFY".equals(value)) {
                setModifyData(bundle);
            } else {
                heading.setText(getString(R.string.create_collection));
                btnCreate.setText("Create");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * The reply comes back to onResponseSuccess under FOLDER_REQ_CODE, with a progress message
     * shown while it runs.
     */
    private void checkForIsFolderListAvailable() {
        try {
            if (isNetworkAvailable(context)) {
                srvEngine.getFoldersApi(context, true, "Getting your folders", this, FOLDER_REQ_CODE);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Runs twice per screen: from onCreateView with the stored folders, and again after the folder
     * reply rewrites the table. Each run rebuilds both adapters and repeats the MODIFY
     * preselection.
     */
    private void setSpinnerAdapter() {
        try {
            List<String> publicPrivateList = Arrays.asList(context.getResources().getStringArray(R.array.public_or_private));

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, publicPrivateList) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View dropDownView = super.getDropDownView(position, convertView, parent);
                    dropDownView.setBackgroundColor(Color.BLACK);
                    TextView tv = (TextView) dropDownView.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);
                    if (position == 0) {
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setTextColor(Color.WHITE);
                    }
                    return dropDownView;
                }
            };
            spinnerCollectionType.setAdapter(dataAdapter);
            // The edited item's type selects position 0 when it matches the first list entry,
            // ignoring case, otherwise position 1. In MODIFY mode the isPublic check below sets
            // the selection again.
            if (item != null) {
                if (publicPrivateList.get(0).equalsIgnoreCase(item.getItemType())) {
                    spinnerCollectionType.setSelection(0);
                } else {
                    spinnerCollectionType.setSelection(1);
                }
            }
            List<AllFoldersVo> allFolder = AllFoldersVo.listAll(AllFoldersVo.class);
            foldersName = new ArrayList<>();

            // This avoids listing "None" twice. If the table holds only the single "None" row
            // stored as a fallback, that row is the whole list; otherwise "None" is put first.
            // Example: folders A and B give [None, A, B]; the fallback row alone gives [None].
            if (allFolder.size() == 1 && allFolder.get(0).getFolderName().equalsIgnoreCase("None")) {
                for (AllFoldersVo folders : allFolder) {
                    foldersName.add(folders.getFolderName());
                }
            } else {
                foldersName.add("None");
                for (AllFoldersVo folders : allFolder) {
                    foldersName.add(folders.getFolderName());
                }
            }
            dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, foldersName) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View dropDownView = super.getDropDownView(position, convertView, parent);
                    dropDownView.setBackgroundColor(Color.BLACK);
                    TextView tv = (TextView) dropDownView.findViewById(R.id.tvCustom);
                    tv.setGravity(Gravity.CENTER);
                    if (position == 0) {
                        tv.setTextColor(Color.WHITE);
                    } else {
                        tv.setTextColor(Color.WHITE);
                    }
                    return dropDownView;
                }

            };
            spinnerChoiceFolder.setAdapter(dataAdapter);
            // The folder is preselected by a case-insensitive name match against the table; the
            // first match wins, and with no match the spinner stays at its default.
            if ("MODIFY".equals(value)) {
                if (item.getFolderName() != null) {
                    selectedFolder = item.getFolderName();
                    folderId = item.getFolderId();
                    for (int i = 0; i < allFolder.size(); i++) {
                        if (allFolder.get(i).getFolderName().equalsIgnoreCase(selectedFolder)) {
                            // The offset skips the prepended "None", if any. Example: table index
                            // 0 is shown at spinner position 1.
                            spinnerChoiceFolder.setSelection(i + foldersName.size() - allFolder.size());
                            break;
                        }
                    }
                }
                // isPublic "0" selects the private entry at position 1; any other value selects
                // public at position 0. publicId is set here directly, and the spinner's own
                // selection callback later sets it again from the chosen text.
                if (item.getIsPublic().equalsIgnoreCase("0")) {
                    collectionType = "private";
                    publicId = "0";
                    spinnerCollectionType.setSelection(1);
                } else {
                    collectionType = getString(R.string.public_value);
                    publicId = "1";
                    spinnerCollectionType.setSelection(0);
                }
            }
            // Offline, the folder spinner is hidden, so folderId keeps its current value.
            if (!isNetworkAvailable(context)) {
                spinnerChoiceFolder.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }

        // This is set outside the try, so it is attached even if building the adapters failed. A
        // tap on the folder area only shows the offline message.
        rl_folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isNetworkAvailable(context)) {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        });

    }

    /**
     * The heading, item, name, color and folder are set before the color is parsed. If color is
     * null or not valid hex, parseColor throws, the catch logs it and the swatch stays white.
     * Example: "FF0000" is parsed as "#FF0000".
     */
    private void setModifyData(Bundle bundle) {
        try {
            heading.setText(getString(R.string.edit_collection));
            btnCreate.setText("Save");

            item = (CommonStatiticsVo) bundle.getSerializable("item");
            etCollectionName.setText(item.getItemName());
            color = item.getColor();
            collectionId = item.getItemId();

            if (item.getFolderName() != null) {
                selectedFolder = item.getFolderName();
                folderId = item.getFolderId();
            }
            GradientDrawable gradientDrawable = (GradientDrawable) pickupColor.getBackground();
            gradientDrawable.setColor(Color.parseColor("#" + color));
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The literal reply "Error" only shows a busy message. Replies showing a login from another
     * device open the logout dialog and stop. Otherwise the JSON is parsed: status "false" with a
     * code shows the message, using the subscription dialog for E_106. Any other reply is
     * dispatched by request code.
     */
    @Override
    public void onResponseSuccess(int reqCode, Object responseObj) {
        try {
            closeKeyboard(context);
            String responseString = responseObj.toString();
            if (responseString.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
            } else {
                BeckettCustomLog.error("responseString ", responseString);

                if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                    return;
                }
                Gson gson = new Gson();
                CommonResponseVo responseVo = gson.fromJson(responseString, CommonResponseVo.class);
                if (responseVo.getStatus().equalsIgnoreCase("false") && responseVo.getStatus_code() != null) {
                    switch (responseVo.getStatus_code()) {
                        case "E_106":
                            dialgueWithButton(responseVo.getMsg());
                            break;
                        default:
                            dialgueWithButton(context, responseVo.getMsg());
                            break;
                    }
                } else {
                    BeckettCustomLog.error("responseString ", responseString);
                    switch (reqCode) {
                        case UPDATE_COLLECTION_REQ_CODE:
                            if ("true".equalsIgnoreCase(responseVo.getStatus())) {
                                dialgueWithButton(context, responseVo.getMsg());
                                // The fragment in the container is removed first, then replaced
                                // with the manage-collections screen, which is told "UPDATE"
                                // through its arguments.
                                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.homeFragmentContainer)).commit();
                                ManageCollectionFragment manageFolderFragment = new ManageCollectionFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("VALUE", "UPDATE");
                                manageFolderFragment.setArguments(bundle);
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, manageFolderFragment).commit();
                            } else if (responseVo.getStatus_code() == null) {
                                dialgueWithButton(context, responseVo.getMsg());
                            } else {
                                switch (responseVo.getStatus_code()) {
                                    case "E_106":
                                        dialgueWithButton(responseVo.getMsg());
                                        break;
                                    case "E_101":
                                        dialgueWithButton(context, responseVo.getMsg());
                                        break;
                                }
                            }
                            break;
                        case FOLDER_REQ_CODE:
                            try {
                                if ("true".equalsIgnoreCase(responseVo.getStatus())) {
                                    // Old folders are deleted first, then each key of
                                    // result.folders becomes a row, with the key as id and its
                                    // value as name. Example:
                                    // {"result":{"folders":{"12":"Cards"}}} stores id "12", name
                                    // "Cards".
                                    AllFoldersVo.deleteAll(AllFoldersVo.class);
                                    JSONObject jobSelctedJson = new JSONObject(responseString);
                                    jobSelctedJson = jobSelctedJson.getJSONObject("result");
                                    JSONObject jobFolderJson = jobSelctedJson.getJSONObject("folders");
                                    String key;
                                    Iterator<String> iter = jobFolderJson.keys();
                                    while (iter.hasNext()) {
                                        key = iter.next();
                                        AllFoldersVo allFolder = new AllFoldersVo();
                                        allFolder.setFolderId(key);
                                        allFolder.setFolderName(jobFolderJson.getString(key));
                                        allFolder.save();
                                    }
                                } else {
                                    dialgueWithButton(context, responseVo.getMsg());
                                }
                            } catch (Exception ex) {
                                try {
                                    BeckettCustomLog.error(ex);
                                    AllFoldersVo allFolder = new AllFoldersVo();
                                    allFolder.setFolderId("0");
                                    allFolder.setFolderName("None");
                                    allFolder.save();
                                } catch (Exception ef) {
                                    BeckettCustomLog.error(ef);
                                    return;
                                }
                            }
                            // The spinners are rebuilt from the rewritten table; this is skipped
                            // only when even the fallback row could not be saved.
                            try {
                                setSpinnerAdapter();
                            } catch (Exception e) {
                                BeckettCustomLog.error(e);
                            }
                            break;
                        case ADD_COLLECTION_REQ_CODE:
                            // On success the cached collections are cleared and the form goes back
                            // to its starting state: empty name, first spinner entries, white
                            // swatch, no color, folder "0". refreshFlag is then raised.
                            if ("true".equalsIgnoreCase(responseVo.getStatus())) {
                                GetOrganizeCollectionVo.deleteAll(GetOrganizeCollectionVo.class);
                                etCollectionName.setText("");
                                spinnerChoiceFolder.setSelection(0);
                                spinnerCollectionType.setSelection(0);
                                GradientDrawable gradientDrawable = (GradientDrawable) pickupColor.getBackground();
                                int defaultColor = getResources().getColor(R.color.white);
                                gradientDrawable.setColor(defaultColor);
                                color = null;
                                folderId = "0";
                                foldersName = null;
                              dialgueWithButton(context, responseVo.getMsg());
                                refreshFlag = true;
                            } else if (responseVo.getStatus_code() == null) {
                                dialgueWithButton(context, responseVo.getMsg());
                            } else {
                                switch (responseVo.getStatus_code()) {
                                    case "E_106":
                                        dialgueWithButton(responseVo.getMsg());
                                        break;
                                    case "E_101":
                                        dialgueWithButton(context, responseVo.getMsg());
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

  /**
   * Unlike the two-argument form, this dialog's OK button both dismisses it and opens the
   * subscription plan screen; it is used for E_106 replies.
   */
  private void dialgueWithButton(String message) {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);
            TextView tv_alert_text = (TextView) mProgressDialog.findViewById(R.id.tv_loading);
            tv_alert_text.setText(message);
            TextView tv_ok_btn = (TextView) mProgressDialog.findViewById(R.id.tv_ok);
            tv_ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressDialog.dismiss();
                    gotoOrganizeSubscription();
                }
            });
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    /**
     * Three cached tables are cleared before the plan screen opens. It is added to the back stack,
     * so back returns here.
     */
    private void gotoOrganizeSubscription() {
        StatisticsDataVo.deleteAll(StatisticsDataVo.class);
        OrgResultEntry.deleteAll(OrgResultEntry.class);
        OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new OrganizeSubscriptionPlanFragment()).addToBackStack(null).commit();
    }


    /**
     * A single handler serves all views, telling them apart by id. Cancel pops the back stack in
     * MODIFY mode; otherwise it removes the current fragment and shows the all-collections list.
     * Create requires a non-empty name; spaces count as content. It then sends an update with
     * collectionId for MODIFY, or an add for NEW, both using the current folderId, publicId and
     * color.
     */
    public void onClick(View view) {
        try {
            String collectionName;
            switch (view.getId()) {
                case R.id.pickupColor:
                    openColorPickerdialogue();
                    break;
                case R.id.btnCancel:
                    if (isNetworkAvailable(context)) {
                        if ("MODIFY".equals(value)) {
                            fragmentManager.popBackStack();
                        } else {
                            fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.homeFragmentContainer)).commit();
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AllCollectionFragment()).commit();
                        }
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.btnCreate:
                    closeKeyboard(context);
                    if (isNetworkAvailable(context)) {
                        collectionName = etCollectionName.getText().toString();
                        if (collectionName.length() > 0) {
                            switch (value) {
                                case "MODIFY":
                                    srvEngine.callUpdateCollectionApi(context, true, this, UPDATE_COLLECTION_REQ_CODE, collectionId, folderId, collectionName, publicId, color);
                                    break;
                                case "NEW":
                                    srvEngine.addCollectionApi(context, true, this, ADD_COLLECTION_REQ_CODE, folderId, collectionName, publicId, color);
                                    break;
                            }
                        } else {
                            dialgueWithButton(context, "Enter collection name");
                        }
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.btnSearch:
                    searchOrgCards();
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * The picker always opens at white (defaultColor), not at the collection's current color.
     * Cancel leaves everything unchanged.
     */
    private void openColorPickerdialogue() {
        try {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(context, defaultColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    try {
                        // The picked ARGB int becomes hex digits, e.g. opaque red 0xFFFF0000
                        // becomes "ffff0000" and then "ff0000". With an alpha below 0x10 there are
                        // fewer than eight digits, for example 0x0AFF0000 gives "aff0000" and then
                        // "f0000"; parseColor rejects that and the user is asked for another
                        // color.
                        String colorCode = Integer.toHexString(color);
                        colorCode = "" + colorCode;
                        // drop the leading alpha byte, keeping RRGGBB
                        String rgb = "" + new StringBuilder(colorCode).delete(0, 2);
                        GradientDrawable gradientDrawable = (GradientDrawable) pickupColor.getBackground();
                        gradientDrawable.setColor(Color.parseColor("#" + rgb));
                        AddCollectionFragment.this.color = rgb;
                    } catch (Exception e) {
                        BeckettCustomLog.error(e);
                        dialgueWithButton(context, "Select other color");
                    }
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }

            });
            dialog.show();
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Spinners also report their first selection during layout, so this runs while the screen is
     * being set up. For the folder spinner, the chosen name is looked up in the local table with
     * limit 1; if no row matches, folderId keeps its old value. Picking "None" sets "0". Offline,
     * a message is shown and nothing changes.
     */
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        try {
            switch (parent.getId()) {
                case R.id.spinnerChoiceFolder:
                    if (isNetworkAvailable(context)) {
                        selectedFolder = spinnerChoiceFolder.getSelectedItem().toString();
                        if (!selectedFolder.equalsIgnoreCase(getString(R.string.none))) {
                            List<AllFoldersVo> allFolderList = AllFoldersVo.find(AllFoldersVo.class, "folder_name=? limit 1", selectedFolder);
                            if (allFolderList.size() > 0) {
                                folderId = allFolderList.get(0).getFolderId();
                            }
                        } else if (selectedFolder.equalsIgnoreCase(getString(R.string.none))) {
                            folderId = "0";
                        }
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.spinnerCollection:
                    // Stored only so a later search can forward it.
                    collectionSpinnerValue = spinnerCollection.getSelectedItem().toString();
                    break;
                case R.id.spinnerCollectionType:
                    // Only text equal, ignoring case, to the public string sets "1"; every other
                    // entry counts as private.
                    collectionType = (spinnerCollectionType.getSelectedItem().toString());
                    if (collectionType.equalsIgnoreCase(getString(R.string.public_value))) {
                        publicId = "1";
                    } else {
                        publicId = "0";
                    }
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    /**
     * A timeout on any request shows the same busy message.
     */
    @Override
    public void onConnectionTimeout(int reqCode, String title, String message, String positiveButtonText, String negativeButtonText) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * Back closes an open drawer first. Otherwise MODIFY pops the back stack, and create mode
     * shows the all-collections list.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            if ("MODIFY".equals(value)) {
                fragmentManager.popBackStack();
            } else {
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AllCollectionFragment()).commit();
            }
        }
    }
}

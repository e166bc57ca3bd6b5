/*
 * Screen for creating a folder and for starting a card search within a chosen collection.
 * onCreateView binds the views, registers the fragment as the host activity's home-back listener
 * and fills the collection spinner; button clicks and the Enter key then route through onClick and
 * searchOrgCards. Folder creation goes to SrvEngine with this fragment as the callback, and the
 * server reply returns through onResponseSuccess or onConnectionTimeout. The context saved in
 * onAttach, and the activity, engine and fragment manager set up in onCreateView, are shared by
 * all later handlers.
 */
package com.obbelia.ui.org;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.database.OrgResultEntry;
import com.obbelia.database.OrgSearchResultVo;
import com.obbelia.database.StatisticsDataVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class AddFolderFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    /**
     * The bound views stay non-private because the view binder assigns them directly, and they are
     * null again after unbind.
     */
    public ClearableEditText etFolderName;

    public AppCompatSpinner spinnerCollection;

    public RelativeLayout rlMainAddFolder;

    public ClearableEditText tvSearch;

    private HomeLauncherActivity activity;
    private SrvEngine engine;
    private Context context;
    /**
     * Holds the text of the last selected spinner entry, which a search sends as the collections
     * argument; it stays null until a selection event arrives.
     */
    private String collectionSpinnerValue;
    /**
     * This tag is passed to addFolder, but onResponseSuccess does not check the request code, so
     * every reply is handled the same way.
     */
    private static final int ADD_FOLDER_REQ_CODE = 102;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives a new bundle holding only this class's simple name under
        // fragmentTag, never the saved instance state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", AddFolderFragment.class.getSimpleName());
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_folder, container, false);
        try {

            // context is already set at this point, since onAttach runs before onCreateView.
            closeKeyboard(context);

            ButterKnife.bind(this, v);
            // The host must be a HomeLauncherActivity; any other host throws here, the catch below
            // only logs it, and the inflated view is still returned without the setup that
            // follows.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Organize_Add_Folder");
            // Registering here lets the activity route its home-back action to onHomeBackClick
            // while this screen is shown.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();

            activity.setUiComponent(View.VISIBLE, View.GONE, View.VISIBLE);

            engine = new SrvEngine(context);

            List<String> category = Arrays.asList(getResources().getStringArray(R.array.collection_type));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_left_align_item_organise, R.id.tvCustom, category);
            spinnerCollection.setAdapter(dataAdapter);

            setOnKeyListener();
            // Without a network connection the form layout is hidden and only the alert is shown.
            if (isNetworkAvailable(context)) {
                rlMainAddFolder.setVisibility(View.VISIBLE);
            } else {
                dialgueWithButton(context, "No Internet Connection");
                rlMainAddFolder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return v;
    }

    private void setOnKeyListener() {
        try {
            tvSearch.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        searchOrgCards();
                        // Only the key-down of Enter starts a search, and that event is consumed;
                        // the matching key-up and all other keys return false, so normal handling
                        // continues.
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void searchOrgCards() {
        try {
            if (isNetworkAvailable(context)) {

                closeKeyboard(context);

                // The raw text, surrounding spaces included, is what gets sent, and trimming is
                // used only for the emptiness test, so " ab " is sent as typed while "   " is
                // rejected.
                String searchEditText = tvSearch.getText().toString();

                if (searchEditText.trim().length() > 0) {
                    /*** Hide Key Board*/
                    closeKeyboard(context);

                    /*** Organize Card Fragment call*/
                    OrgCardsFragment orgCardsFragment = new OrgCardsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SEARCHED_KEYWORD", searchEditText);
                    bundle.putString("collections", collectionSpinnerValue);
                    orgCardsFragment.setArguments(bundle);

                    // Popping with a null name and the inclusive flag empties the whole back
                    // stack, and the replace is not added to it, so Back from the results does not
                    // return to this screen.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, orgCardsFragment)
                            .commit();
                } else {
                    //Show Alert
                    tvSearch.setText("");
                    dialgueWithButton(context, "Please enter any search term");
                }
            } else {
                //Show Alert
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Shared handler for the three buttons wired by the view binder, dispatched by view id. Any
     * action needs a network connection; without one the form is hidden and an alert is shown.
     */
    public void onClick(View view) {
        try {
            if (isNetworkAvailable(context) == true) {
                int i = view.getId();

                if (i == R.id.btnCreate) {
                    String folderEditText = etFolderName.getText().toString();

                    if (folderEditText.trim().length() > 0) {
                        // The folder name is sent as typed, not trimmed, and the reply arrives in
                        // onResponseSuccess because this fragment is passed as the callback.
                        engine.addFolder(context, true, this, ADD_FOLDER_REQ_CODE, folderEditText);
                    } else {
                        etFolderName.setText("");
                        dialgueWithButton(context, "enter folder name");
                    }
                }
                else if (i == R.id.btnCancel) {
                    // Cancel keeps this screen on the back stack, unlike a search or the home-back
                    // action.
                    fragmentManager.beginTransaction()
                            .replace(R.id.homeFragmentContainer, new AllCollectionFragment())
                            .addToBackStack(null)
                            .commit();

                } else if (i == R.id.btnSearch) {
                    searchOrgCards();

                }
            } else {
                rlMainAddFolder.setVisibility(View.GONE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            // A reply of the literal text Error, in any letter case, means the request failed.
            // Anything else is checked for a login from another device before being parsed as
            // JSON.
            String s = response.toString();
            if (s.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
            } else {
                if (loginFromOtherDevice(s)) {
                    dialgueForLogout(context);
                } else {
                    CommonResponseVo commonResponseVo = new Gson().fromJson(s, CommonResponseVo.class);
                    // Because the status is read first, a reply without a status throws here and
                    // is only logged. A false status with code E_101 shows the server message.
                    if (commonResponseVo.getStatus().equalsIgnoreCase("false") && commonResponseVo.getStatus_code() != null && commonResponseVo.getStatus_code().equalsIgnoreCase("E_101")) {
                        if (commonResponseVo.getStatus_code().equalsIgnoreCase("E_106")) {
                            dialgueWithButton(commonResponseVo.getMsg());
                        } else {
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        }
                    } else {
                        // Success clears the name field and shows the server message; any other
                        // status only shows the message.
                        if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {

                            etFolderName.setText("");
                            dialgueWithButton(context, commonResponseVo.getMsg());

                        } else {
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        }
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Only the collection spinner updates the stored value, and getSelectedItem returns
            // the adapter's string, so the value is one of the collection_type entries.
            int i = parent.getId();
            if (i == R.id.spinnerCollection) {
                collectionSpinnerValue = spinnerCollection.getSelectedItem().toString();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    /**
     * Shows a message in a ProgressDialog whose content is replaced by a custom layout with an OK
     * button; pressing OK dismisses it and moves to the subscription plan screen.
     */
    private void dialgueWithButton(String status) {

        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, "", "", true);
            // A ColorDrawable of 0 is fully transparent, so only the custom layout is visible.
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mProgressDialog.setContentView(R.layout.dialog_message_with_ok);

            TextView tvLoading = mProgressDialog.findViewById(R.id.tv_loading);
            tvLoading.setText(status);
            TextView ok = mProgressDialog.findViewById(R.id.tv_ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mProgressDialog.dismiss();
                    gotoOrganizeSubscription();
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Deletes every stored StatisticsDataVo, OrgResultEntry and OrgSearchResultVo record, then
     * opens the subscription plan screen, which is added to the back stack.
     */
    private void gotoOrganizeSubscription() {
        StatisticsDataVo.deleteAll(StatisticsDataVo.class);
        OrgResultEntry.deleteAll(OrgResultEntry.class);
        OrgSearchResultVo.deleteAll(OrgSearchResultVo.class);
        fragmentManager.beginTransaction()
                .replace(R.id.homeFragmentContainer, new OrganizeSubscriptionPlanFragment())
                .addToBackStack(null).commit();
    }

    @Override
    public void onConnectionTimeout(int requestCode, String flag, String method, String param, String url) {
        // Every timeout gets the same alert, and the request details passed in are not used.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // The home-back action first closes an open navigation drawer. Only when the drawer is
        // closed does it replace this screen with AllCollectionFragment, and that replace is not
        // added to the back stack.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new AllCollectionFragment()).commit();
        }
    }
}

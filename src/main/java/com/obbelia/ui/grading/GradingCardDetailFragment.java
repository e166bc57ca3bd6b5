/*
 * Shows the grading details of one card that is looked up by serial number. When the view is
 * created, the fragment binds its views, registers itself as the host activity's back listener and
 * sends a lookup request built from its arguments. The result comes back through
 * onResponseSuccess, which fills the detail rows, hides rows whose values are empty and decides
 * whether the population report button is shown. The first lookup result is kept in listItem, and
 * onClick later passes it on to the report screen. The context is captured in onAttach, and
 * onCreateView relies on it for the activity, the request engine and the dialogs.
 */
package com.obbelia.ui.grading;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.grading.GradingLookupResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;

public class GradingCardDetailFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    /**
     * Simple class name, passed to the base fragment as its tag in onCreate.
     */
    private final String TAG = GradingCardDetailFragment.class.getSimpleName();


    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Request code sent to the engine with the lookup. onResponseSuccess parses a response only
     * when its reqFlag equals this value.
     */
    private static final int REQ_CODE = 3;
    private SrvEngine eng;
    private String serialNumber;
    private HomeLauncherActivity activity;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * First item of the last successful lookup. It stays null until a response succeeds, and
     * onClick reads it to build the report arguments.
     */
    private GradingLookupResp.entGradingLookupItem listItem;
    /**
     * Package-visible fields like this one are assigned by the view binder. The private TextViews
     * below are looked up by hand in onCreateView.
     */
    TextView card_final_grade;

    private TextView card_autograph_grade;
    private TextView card_centering_grade;
    private TextView card_corner_grade;
    private TextView card_date_grade;
    private TextView card_edges_grade;
    private TextView card_name;
    private TextView card_player_name;
    private TextView card_serial;
    private TextView card_surfaces_garde;
    TextView tvTitle;
    TextView txt_graded_value;
    TextView txt_card_graded_above;
    RelativeLayout layFinalGrade;
    RelativeLayout layCardSerialNo;
    RelativeLayout laySetName;
    RelativeLayout layPlayerName;
    RelativeLayout layDateGraded;
    RelativeLayout layCenteringGrade;
    RelativeLayout layCornerGraded;
    RelativeLayout layEdgeGrade;
    RelativeLayout laySurfaceGraded;
    RelativeLayout layAutoGrade;
    LinearLayout laytotalGrade;
    LinearLayout layCardAboveGrade;
    TextView btnViewPopReport;
    /**
     * Lookup flag read from the arguments and sent with the request as a string. It defaults to
     * "false" when no Flag argument is given.
     */
    private String flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a new Bundle that holds only this fragment's tag under
        // "fragmentTag", not the saved state.
        Bundle b = new Bundle();
        b.putString("fragmentTag", TAG);
        super.onCreate(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grading_card_detail, viewGroup, false);
        try {
            closeKeyboard(context);
            // Binding must happen before tvTitle and the other bound fields are used below,
            // because until then they are null.
            ButterKnife.bind(this,view);
            // The cast requires the host to be a HomeLauncherActivity. Any other host throws
            // ClassCastException, and the catch below does not handle it because it catches only
            // Resources.NotFoundException.
            activity = (HomeLauncherActivity) context;

            sendEventsToFirebase(activity,"Look_Up_Card");

            fragmentManager = activity.getSupportFragmentManager();
            tvTitle.setText("Card Details");
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Registering here routes the activity's home/back control to onHomeBackClick while
            // this fragment is shown.
            activity.homeBackListener = this;
            card_autograph_grade = (TextView) view.findViewById(R.id.set_autograph_grade_carddet);
            card_centering_grade = (TextView) view.findViewById(R.id.set_center_grade_carddet);
            card_corner_grade = (TextView) view.findViewById(R.id.set_corner_grade_carddet);
            card_date_grade = (TextView) view.findViewById(R.id.set_date_card_det);
            card_edges_grade = (TextView) view.findViewById(R.id.set_edges_grade_carddet);
            card_name = (TextView) view.findViewById(R.id.setName_card_det);
            card_player_name = (TextView) view.findViewById(R.id.set_playerName_card_det);
            card_serial = (TextView) view.findViewById(R.id.set_serial_no_card_det);
            card_surfaces_garde = (TextView) view.findViewById(R.id.set_surface_grade_carddet);
            // The engine must exist before GetCardDetails runs, since that method uses it to send
            // the request.
            this.eng = new SrvEngine(this.context);
            GetCardDetails();
        } catch (Resources.NotFoundException ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    /**
     * Shared click handler for the two views wired by the binder. Any exception is caught and
     * logged, including the one raised when the report button is pressed while listItem is still
     * null.
     */
    public void onClick(View view) {

        try {
            int id = view.getId();
            // Ids other than the two bound controls fall through and do nothing.
            if (id != R.id.btnViewPopReport) {
                if (id == R.id.ll_back) {
                    this.fragmentManager.popBackStack();
                }
            } else {
                // Gives the report screen the sport id, the player and set names exactly as
                // currently displayed, and the whole lookup item. The KEY value tells that screen
                // which flow opened it.
                GradingPopReportStatsFragment pfg = new GradingPopReportStatsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("SportId", this.listItem.category_id);
                bundle.putString("Player", this.card_player_name.getText().toString().trim());
                bundle.putString("SetName", this.card_name.getText().toString().trim());
                bundle.putSerializable("POPREPORTDATA", this.listItem);
                bundle.putString("KEY", "GRADING_CARD_LOOKUP_TAG");
                pfg.setArguments(bundle);
                FragmentTransaction ft = this.fragmentManager.beginTransaction();
                // The report screen replaces this one in the container, and the back-stack entry
                // lets a later pop return to this detail screen.
                ft.replace(R.id.homeFragmentContainer, pfg).addToBackStack(null).commit();
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole lifetime of the fragment. onCreateView, the engine and every dialog
        // use this reference.
        this.context = context;
    }

    /**
     * Sends one lookup request when the network is available, and otherwise shows a notice and
     * leaves for the dashboard. A null arguments bundle throws inside the try and is only logged,
     * so no request is sent.
     */
    private void GetCardDetails() {
        try {
            if (this.activity.isNetworkAvailable()) {
                Bundle bundle = getArguments();
                // Example: arguments with Serial "1234" and no Flag or Item send serial "1234",
                // item "" and flag "false".
                if (bundle.getString("Flag") != null) {
                    flag = bundle.getString("Flag");
                } else {
                    flag = "false";
                }
                serialNumber = bundle.getString("Serial");
                String item = "";
                if (bundle.getString("Item") != null) {
                    item = bundle.getString("Item");
                }
                // This fragment is passed as the callback together with REQ_CODE, which
                // onResponseSuccess checks before parsing the reply.
                eng.Grading_Req_GetLookupDetails(this.context, true, this, REQ_CODE, item, serialNumber, flag);
            } else {
                dialgueWithButton(this.context, "No Internet Connection");
                // The dashboard navigation runs right after the dialog is shown, without waiting
                // for the user to dismiss it.
                super.goToDashboard("GRADING_CARD_DETAIL_FRAGMENT_TAG");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int reqFlag, Object object) {
        try {
            // The error-string and other-device checks run before the request code is examined, so
            // they apply to every response.
            String responseString = object.toString();

            if (responseString == null) {
                Util.showToast(this.context, "Server is busy please try later");
            } else if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(this.context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else {
                BeckettCustomLog.error("responseString ", responseString);

                if (reqFlag == REQ_CODE) {
                    if (responseString.equalsIgnoreCase("Error")) {       //server error
                        Util.showToast(this.context, "Server is busy please try later");
                    } else if (loginFromOtherDevice(responseString)) {
                        dialgueForLogout(context);
                    } else {
                        GradingLookupResp respData2 = this.eng.Grading_Res_ProcessLookup(responseString);
                        // status and status_code are compared as strings. A null value throws, and
                        // the exception is only logged, so the screen is never filled.
                        if (respData2.status.equalsIgnoreCase("false")) {

                            // E_141 gets a dialog whose OK button also leaves this screen. Any
                            // other failure shows the server's message and keeps the screen.
                            if (respData2.status_code.equalsIgnoreCase("E_141")) {
                                dialgueWithButtonFinish(this.context, "No Record Found");
                            } else {
                                dialgueWithButton(this.context, respData2.msg);
                            }
                        } else {
                            // Only the first result is used. An empty list throws here and the
                            // exception is logged, so nothing is displayed.
                            this.listItem = respData2.result.item_results.get(0);
                            this.card_serial.setText(this.serialNumber);

                            // The report button appears when at least one of these population
                            // count fields is non-null. Their contents are not checked, so an
                            // empty string still counts as present.
                            if (listItem.fg_05 == null &&
                                    listItem.fg_10 == null &&
                                    listItem.fg_15 == null &&
                                    listItem.fg_20 == null &&
                                    listItem.fg_25 == null &&
                                    listItem.fg_30 == null &&
                                    listItem.fg_35 == null &&
                                    listItem.fg_40 == null &&
                                    listItem.fg_45 == null &&
                                    listItem.fg_50 == null &&
                                    listItem.fg_55 == null &&
                                    listItem.fg_65 == null &&
                                    listItem.fg_70 == null &&
                                    listItem.fg_75 == null &&
                                    listItem.fg_80 == null &&
                                    listItem.fg_85 == null &&
                                    listItem.fg_90 == null &&
                                    listItem.fg_95 == null &&
                                    listItem.fg_100 == null &&
                                    listItem.fgB_100 == null) {
                                btnViewPopReport.setVisibility(View.GONE);
                            } else {
                                btnViewPopReport.setVisibility(View.VISIBLE);
                            }
                            // Every detail row from here on follows the same rule: the row is
                            // shown and filled only when its value is non-null and non-empty, and
                            // otherwise the whole row is hidden.
                            if (listItem.set_name != null && !"".equalsIgnoreCase(listItem.set_name)) {

                                laySetName.setVisibility(View.VISIBLE);
                                this.card_name.setText(this.listItem.set_name);
                            } else {
                                laySetName.setVisibility(View.GONE);
                            }
                            if (listItem.player_name != null && !"".equalsIgnoreCase(listItem.player_name)) {

                                layPlayerName.setVisibility(View.VISIBLE);
                                this.card_player_name.setText(this.listItem.player_name);
                            } else {
                                layPlayerName.setVisibility(View.GONE);
                            }
                            if (listItem.date_graded != null && !"".equalsIgnoreCase(listItem.date_graded)) {

                                layDateGraded.setVisibility(View.VISIBLE);
                                this.card_date_grade.setText(this.listItem.date_graded);
                            } else {
                                layDateGraded.setVisibility(View.GONE);
                            }

                            if (listItem.centering != null && !"".equalsIgnoreCase(listItem.centering)) {

                                layCenteringGrade.setVisibility(View.VISIBLE);
                                this.card_centering_grade.setText(this.listItem.centering);
                            } else {
                                layCenteringGrade.setVisibility(View.GONE);
                            }

                            if (listItem.corners != null && !"".equalsIgnoreCase(listItem.corners)) {

                                layCornerGraded.setVisibility(View.VISIBLE);
                                this.card_corner_grade.setText(this.listItem.corners);
                            } else {
                                layCornerGraded.setVisibility(View.GONE);
                            }

                            if (listItem.edges != null && !"".equalsIgnoreCase(listItem.edges)) {

                                layEdgeGrade.setVisibility(View.VISIBLE);
                                this.card_edges_grade.setText(this.listItem.edges);
                            } else {
                                layEdgeGrade.setVisibility(View.GONE);
                            }

                            if (listItem.surfaces != null && !"".equalsIgnoreCase(listItem.surfaces)) {

                                laySurfaceGraded.setVisibility(View.VISIBLE);
                                this.card_surfaces_garde.setText(this.listItem.surfaces);
                            } else {
                                laySurfaceGraded.setVisibility(View.GONE);
                            }

                            if (listItem.autograph != null && !"".equalsIgnoreCase(listItem.autograph)) {

                                layAutoGrade.setVisibility(View.VISIBLE);
                                this.card_autograph_grade.setText(this.listItem.autograph);

                            } else {
                                layAutoGrade.setVisibility(View.GONE);
                            }

                            // These two counts go into binder-owned views rather than the
                            // TextViews looked up in onCreateView.
                            if (listItem.pop_higher != null && !"".equalsIgnoreCase(listItem.pop_higher)) {

                                layCardAboveGrade.setVisibility(View.VISIBLE);
                                txt_card_graded_above.setText(listItem.pop_higher);
                            } else {
                                layCardAboveGrade.setVisibility(View.GONE);
                            }

                            if (listItem.pop_report != null && !"".equalsIgnoreCase(listItem.pop_report)) {

                                laytotalGrade.setVisibility(View.VISIBLE);
                                txt_graded_value.setText(listItem.pop_report);
                            } else {
                                laytotalGrade.setVisibility(View.GONE);
                            }

                            if (listItem.final_grade != null && !"".equalsIgnoreCase(listItem.final_grade)) {

                                layFinalGrade.setVisibility(View.VISIBLE);

                                // The colour is chosen by exact string match. "9.5" turns golden
                                // and "8.5" silver, but "9" or "10" without a decimal fall to
                                // black because they differ as strings.
                                if (listItem.final_grade.equalsIgnoreCase("8.5") || listItem.final_grade.equalsIgnoreCase("9.0")) {
                                    card_final_grade.setTextColor(getResources().getColor(R.color.silver));
                                    card_final_grade.setText(listItem.final_grade);
                                } else if (listItem.final_grade.equalsIgnoreCase("9.5") || listItem.final_grade.equalsIgnoreCase("10.0")) {
                                    card_final_grade.setTextColor(getResources().getColor(R.color.golden));
                                    card_final_grade.setText(listItem.final_grade);
                                } else {
                                    card_final_grade.setTextColor(getResources().getColor(R.color.black));
                                    card_final_grade.setText(listItem.final_grade);
                                }

                            } else {
                                layFinalGrade.setVisibility(View.GONE);
                            }

                            // This check runs after every row has been set, so service type 3
                            // overrides the earlier choices and hides the sub-grade rows, the
                            // population rows and the report button even when they have values. A
                            // null group_service_type throws here, after the rows above are
                            // already filled.
                            if (listItem.group_service_type.equalsIgnoreCase("3")) {
                                layCenteringGrade.setVisibility(View.GONE);
                                laytotalGrade.setVisibility(View.GONE);
                                layCardAboveGrade.setVisibility(View.GONE);
                                layCornerGraded.setVisibility(View.GONE);
                                layEdgeGrade.setVisibility(View.GONE);
                                laySurfaceGraded.setVisibility(View.GONE);
                                btnViewPopReport.setVisibility(View.GONE);
                            }

                        }
                    }
                }

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            return;
        }
    }

    @Override
    public void onConnectionTimeout(int i, String str, String str2, String str3, String str4) {
        dialgueWithButton(this.context, "Server is busy please try later!");
    }



    @Override
    public void onHomeBackClick() {
        // An open navigation drawer takes the back press first, so the screen is popped only when
        // the drawer is already closed.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Shows a message whose OK button dismisses the dialog and then pops the back stack, leaving
     * this screen.
     */
    protected void dialgueWithButtonFinish(Context mContext, String msg) {

        // The field holds only one dialog, so an earlier one that is still showing is dismissed
        // before the new one replaces it.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fragmentManager.popBackStack();

            }
        });
        dialog = builder.create();
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

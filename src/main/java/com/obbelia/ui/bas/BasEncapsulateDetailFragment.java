/*
 * Shows the detail screen for one encapsulated item's certificate. onAttach stores the host
 * context; onCreateView then inflates the layout, binds the views, takes over the host activity's
 * back handling and visible components, and fills the rows. Grade and card data come from the
 * first stored EncapsulateDetailVo. The serial number, item name, signature count, comment and
 * signer name come from the fragment arguments, and any row without a usable value is hidden
 * together with its separator. Back presses, from ll_back or from the activity, pop the fragment
 * manager's back stack, and the parser callbacks only report busy or logged-out states.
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
import com.obbelia.entity.bas.EncapsulateDetailVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

/**
 * ParserCallbackInterface receives server replies and timeouts. OnHomeBackListener lets the
 * activity route its home/back action here once onCreateView registers this fragment.
 */
public class BasEncapsulateDetailFragment extends BaseFragment implements
        ParserCallbackInterface, OnHomeBackListener {

    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null when the view is built;
     * onCreateView later casts it to the host activity.
     */
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Filled by the view binder during onCreateView and cleared again by its unbind. They are
     * protected so the binder can assign them.
     */
    protected TextView tvSetName;
    protected TextView tvPlayerName;
    protected TextView tvDateGraded;
    protected TextView tvCenteringGraded;
    protected TextView tvCornerGraded;
    protected TextView tvEdgesGraded;
    protected TextView tvSurfacesGraded;
    protected TextView tvAutographGraded;
    protected TextView tvFinalGraded;
    protected TextView tvCertificateNumTitle;
    protected TextView tvItemName;
    protected TextView tvSignerName;
    protected TextView tvComment;
    protected TextView tvSignature;
    /**
     * Each lyt_ container and its ln_ view belong to one detail row and are hidden together.
     */
    protected LinearLayout lyt_ItemName;
    protected View ln_ItemName;
    protected LinearLayout lyt_setName;
    protected View ln_SetName;
    protected LinearLayout lyt_playerName;
    protected View ln_PlayerName;
    protected LinearLayout lyt_SignerName;
    protected View ln_SignerName;
    protected LinearLayout lyt_dateGraded;
    protected View ln_DateGraded;
    protected LinearLayout lyt_centeringGraded;
    protected View ln_CenteringGraded;
    protected LinearLayout lyt_cornergrad;
    protected View ln_CornerGraded;
    protected LinearLayout lyt_edgesgrad;
    protected View ln_EdgesGraded;
    protected LinearLayout lyt_surfacegrad;
    protected View ln_SurfaceGraded;
    protected LinearLayout lyt_autographgrad;
    protected View ln_AutographGraded;
    protected LinearLayout lyt_finalgrad;
    protected View ln_finalGraded;
    protected LinearLayout lyt_Comments;
    protected View ln_Comment;
    protected LinearLayout lyt_NoofSignature;
    protected View ln_Signature;

    /**
     * TAG string handed to the base fragment when it is created
     */
    private final String TAG = BasEncapsulateDetailFragment.class
            .getSimpleName();

    /**
     * Builds a fresh bundle that carries this fragment's tag and passes it to the base class in
     * place of savedInstanceState. The incoming saved state is therefore not forwarded to
     * BaseFragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_bas_encapsulate_detail,
                container, false);
        // All setup runs inside one try block. If any step throws, the error is logged, the
        // remaining steps are skipped, and the inflated view is still returned.
        try {
            closeKeyboard(context);
            // Binding must come before setCertificateDetail, which writes to the bound fields.
            ButterKnife.bind(this, view);
            // The cast expects the host to be a HomeLauncherActivity. That reference then supplies
            // the back listener slot and the fragment manager.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "verify_certificate");
            // Registers this fragment as the activity's home-back listener, so onHomeBackClick
            // receives the activity's back action while this screen is shown.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            // Sets the visibility of three activity UI components: the first two are hidden and
            // the third is shown.
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.getWindow().setBackgroundDrawable(
                    getResources().getDrawable(R.drawable.splash_blank));
            // Runs last, so the views are bound and the activity is configured before any row is
            // filled or hidden.
            setCertificateDetail();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }

    /**
     * Shows the stored encapsulate detail and the certificate values passed
     * in the arguments, hiding rows that have no value
     */
    private void setCertificateDetail() {
        // Reads only the first stored EncapsulateDetailVo record. If there is none, the grade and
        // card rows keep their layout defaults, and only the argument-driven rows below are set.
        EncapsulateDetailVo detailVo = EncapsulateDetailVo.first(EncapsulateDetailVo.class);
        if (detailVo != null) {
            // A text row counts as present when its value is non-null and non-empty. Otherwise
            // both the row container and its ln_ separator are set to GONE, so neither an empty
            // row nor a stray divider remains.
            if (detailVo.getSetName() != null && detailVo.getSetName().length() > 0) {
                tvSetName.setText(detailVo.getSetName());
            } else {
                lyt_setName.setVisibility(View.GONE);
                ln_SetName.setVisibility(View.GONE);
            }
            if (detailVo.getPlayerName() != null && detailVo.getPlayerName().length() > 0) {
                tvPlayerName.setText(detailVo.getPlayerName());
            } else {
                lyt_playerName.setVisibility(View.GONE);
                ln_PlayerName.setVisibility(View.GONE);
            }
            if (detailVo.getDateGraded() != null && detailVo.getDateGraded().length() > 0) {
                tvDateGraded.setText(detailVo.getDateGraded());
            } else {
                lyt_dateGraded.setVisibility(View.GONE);
                ln_DateGraded.setVisibility(View.GONE);
            }
            // Grade rows also need a numeric value other than zero. For example, centering "8.5"
            // parses to 8.5 and the row shows the text "8.5", while "0" or "0.0" parses to 0.0 and
            // hides the row. The && checks short-circuit, so parsing happens only for non-null,
            // non-empty strings.
            if (detailVo.getCentering() != null && detailVo.getCentering().length() > 0 && Double.parseDouble(detailVo.getCentering()) != 0.0) {
                tvCenteringGraded.setText(detailVo.getCentering());
            } else {
                lyt_centeringGraded.setVisibility(View.GONE);
                ln_CenteringGraded.setVisibility(View.GONE);
            }
            if (detailVo.getCorners() != null && detailVo.getCorners().length() > 0 && Double.parseDouble(detailVo.getCorners()) != 0.0) {
                tvCornerGraded.setText(detailVo.getCorners());
            } else {
                lyt_cornergrad.setVisibility(View.GONE);
                ln_CornerGraded.setVisibility(View.GONE);
            }
            if (detailVo.getEdges() != null && detailVo.getEdges().length() > 0 && Double.parseDouble(detailVo.getEdges()) != 0.0) {
                tvEdgesGraded.setText(detailVo.getEdges());
            } else {
                lyt_edgesgrad.setVisibility(View.GONE);
                ln_EdgesGraded.setVisibility(View.GONE);
            }
            if (detailVo.getSurfaces() != null && detailVo.getSurfaces().length() > 0 && Double.parseDouble(detailVo.getSurfaces()) != 0.0) {
                tvSurfacesGraded.setText(detailVo.getSurfaces());
            } else {
                lyt_surfacegrad.setVisibility(View.GONE);
                ln_SurfaceGraded.setVisibility(View.GONE);
            }
            if (detailVo.getAutograph() != null && detailVo.getAutograph().length() > 0 && Double.parseDouble(detailVo.getAutograph()) != 0.0) {
                tvAutographGraded.setText(detailVo.getAutograph());
            } else {
                lyt_autographgrad.setVisibility(View.GONE);
                ln_AutographGraded.setVisibility(View.GONE);
            }
            if (detailVo.getFinaGrade() != null && detailVo.getFinaGrade().length() > 0 && Double.parseDouble(detailVo.getFinaGrade()) != 0.0) {
                tvFinalGraded.setText(detailVo.getFinaGrade());
            } else {
                lyt_finalgrad.setVisibility(View.GONE);
                ln_finalGraded.setVisibility(View.GONE);
            }

        }


        // The arguments are read without null checks, so the caller must supply a bundle that
        // contains each of these keys.
        Bundle bundle = getArguments();
        String itemName = bundle.getString("ITEM_NAME");
        String signature = bundle.getString("NO_SIGNATURE");
        String comment = bundle.getString("BASCOMMENT");
        String signerNAme = bundle.getString("SIGNERNAME");
        // The serial number is shown as given, after a fixed label, and this row is never hidden.
        // Java string concatenation turns a missing value into the text null.
        tvCertificateNumTitle.setText("BAS Encapsulate Serial Number : " + bundle.getString("CERTIFICATENAME"));
        // Argument values are compared case-insensitively against the literal text "null". So
        // "null" in any case counts as no value, as does an empty string; for example, an
        // ITEM_NAME of "NULL" hides the item name row.
        if (!itemName.equalsIgnoreCase("null") && itemName.length() > 0) {
            tvItemName.setText(itemName);
        } else {
            lyt_ItemName.setVisibility(View.GONE);
            ln_ItemName.setVisibility(View.GONE);

        }
        if (!signature.equalsIgnoreCase("null") && signature.length() > 0) {
            tvSignature.setText(signature);
        } else {
            lyt_NoofSignature.setVisibility(View.GONE);
            ln_Signature.setVisibility(View.GONE);
        }
        if (!comment.equalsIgnoreCase("null") && comment.length() > 0) {
            tvComment.setText(comment);
        } else {
            lyt_Comments.setVisibility(View.GONE);
            ln_Comment.setVisibility(View.GONE);
        }

        if (!signerNAme.equalsIgnoreCase("null") && signerNAme.length() > 0) {
            tvSignerName.setText(signerNAme);
        } else {
            lyt_SignerName.setVisibility(View.GONE);
            ln_SignerName.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the attaching context for onCreateView and the callbacks below.
     */
    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        context = context1;

    }

    /**
     * Handles a parser reply by its text. The literal Error, in any case, shows a busy toast; a
     * reply that loginFromOtherDevice recognises opens the logout dialog; anything else is only
     * logged. The request id is not used, and any exception thrown here is caught and logged.
     */
    @Override
    public void onResponseSuccess(int id, Object message) {
        try {

            String responseString = message.toString();

            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            }

            else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            }
            else {
                BeckettCustomLog.error("responseString", responseString);
            }


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Bound to ll_back by the view binder; other view ids are ignored. Popping the back stack
     * returns to the previous screen and leaves the activity open.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_back) {

            fragmentManager.popBackStack();
        }
    }

    /**
     * Shows the same dialog whichever request timed out; the request details passed in are not
     * used.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String requestUrl,
                                    String requestBody, String requestName, String responseMessage) {
        dialgueWithButton(context, "Server is busy please try later!");

    }

    /**
     * Called through the activity's homeBackListener. An open drawer is closed first, and the back
     * stack is popped only when the drawer is already closed, so one press does one of the two.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

}

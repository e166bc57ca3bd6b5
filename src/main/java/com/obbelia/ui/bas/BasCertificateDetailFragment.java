/*
 * Shows the details of one BAS certificate inside HomeLauncherActivity's fragment container.
 * onAttach keeps the context. onCreateView then binds the views, registers the fragment as the
 * activity's home-back listener, fills a horizontal image strip from the stored
 * CertificateImagesVo rows, and fills text rows from the first stored CertificateDetailVo plus
 * three argument strings. Tapping an image swaps in a full-image fragment on the back stack. The
 * back control pops the back stack, and so does home-back once the drawer is closed. Network
 * callbacks only show messages or log.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.BasCertificateImageAdapter;
import com.obbelia.database.CertificateImagesVo;
import com.obbelia.entity.bas.CertificateDetailVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class BasCertificateDetailFragment extends BaseFragment implements ParserCallbackInterface, BasCertificateImageAdapter.OnImageClickListener, OnHomeBackListener{

    /**
     * Also sent as the fragmentTag value in onCreate.
     */
    private final String TAG = BasCertificateDetailFragment.class.getSimpleName();
    @Bind(R.id.tvSignerName)
    protected TextView tvSignerName;
    @Bind(R.id.tvComment)
    protected TextView tvComment;
    @Bind(R.id.tvDescription)
    protected TextView tvDescription;
    @Bind(R.id.tvCertificateNumTitle)
    protected TextView tvCertificateNumTitle;
    @Bind(R.id.rvCertificate)
    protected RecyclerView rvCertificate;
    @Bind(R.id.certificateImagesLayout)
    protected RelativeLayout certificateImagesLayout;
    @Bind(R.id.tvItemName)
    protected TextView tvItemName;
    @Bind(R.id.tvNoofSignature)
    protected TextView tvNoofSignature;
    @Bind(R.id.tvTeamName)
    protected TextView tvTeamName;
    @Bind(R.id.lyt_ItemName)
    protected LinearLayout lyt_ItemName;
    @Bind(R.id.lyt_SignerName)
    protected LinearLayout lyt_SignerName;
    @Bind(R.id.lyt_NoofSignature)
    protected LinearLayout lyt_NoofSignature;
    @Bind(R.id.lyt_Comments)
    protected LinearLayout lyt_Comments;
    @Bind(R.id.lyt_TeamName)
    protected LinearLayout lyt_TeamName;
    @Bind(R.id.lyt_Des)
    protected LinearLayout lyt_Des;

    /**
     * Each ln view is hidden together with the lyt_ row of the same suffix when that row has no
     * value.
     */
    @Bind(R.id.lnItemName)
    protected View lnItemName;
    @Bind(R.id.lnNoofSignature)
    protected View lnNoofSignature;
    @Bind(R.id.lnSignerName)
    protected View lnSignerName;
    @Bind(R.id.lnComment)
    protected View lnComment;
    @Bind(R.id.lnTeamName)
    protected View lnTeamName;
    @Bind(R.id.lnDes)
    protected View lnDes;
    /**
     * Set from context in onCreateView; onHomeBackClick reads its drawer.
     */
    private HomeLauncherActivity activity;
    private Context context;
    private List<CertificateImagesVo> imageList;
    private FragmentManager fragmentManager;
    private final static int REQ_CODE = 150;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh bundle carrying the fragment tag is handed on instead of the saved state
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bas_certificate_detail,
                container, false);

        // context must already be set by onAttach, which runs before onCreateView. The cast below
        // throws if the host is not a HomeLauncherActivity. Any exception here is only logged: the
        // remaining setup steps are skipped, and the inflated view is still returned.
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, rootView);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "verify_certificate");
            // Registering here lets the activity pass its home-back action to onHomeBackClick
            // while this fragment is shown.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            // Images are loaded before the text fields, so an exception while loading them also
            // skips setData.
            getAllImgageList();
            setData();

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }


        return rootView;
    }

    private void getAllImgageList() {
        imageList = new ArrayList<>();

        // Reads every row of the CertificateImagesVo table. With no rows, the image section is
        // hidden and no adapter is set.
        imageList.addAll(CertificateImagesVo.listAll(CertificateImagesVo.class));
        if (imageList.size() > 0) {
            certificateImagesLayout.setVisibility(View.VISIBLE);
            setRecyclerViewData();
        } else {
            certificateImagesLayout.setVisibility(View.GONE);
        }
    }

    private void setRecyclerViewData() {
        rvCertificate.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, (LinearLayoutManager.HORIZONTAL), false);
        rvCertificate.setLayoutManager(linearLayoutManager);
        // This fragment is passed as the adapter's image-click listener, which it implements in
        // onImageClick below.
        BasCertificateImageAdapter adapter = new BasCertificateImageAdapter(imageList, context, this);
        rvCertificate.setAdapter(adapter);
    }

    private void setData() {

        // The arguments must carry all three keys, since a null value would throw at its
        // equalsIgnoreCase check below.
        Bundle bundle = getArguments();
        String tagname = bundle.getString("ITEM_NAME");
        String no_signature = bundle.getString("NO_SIGNATURE");
        String team_name = bundle.getString("TEAM_NAME");

        // Only the first stored CertificateDetailVo is used. With none, every row stays as
        // inflated and the title is not set.
        CertificateDetailVo certificateDetailVo = CertificateDetailVo.first(CertificateDetailVo.class);
        if (certificateDetailVo != null) {


            // Example: an ITEM_NAME of NULL or an empty string hides the item row and its ln view,
            // while any other text is shown as is.
            if (!tagname.equalsIgnoreCase("null") && tagname.length() > 0) {
                tvItemName.setText(tagname);
            } else {
                lyt_ItemName.setVisibility(View.GONE);
                lnItemName.setVisibility(View.GONE);
            }




            // Signer name and comments come from the stored record rather than the arguments, so
            // they are checked only for null and empty, not for the text null.
            if (certificateDetailVo.getSignerName() != null && certificateDetailVo.getSignerName().length() > 0) {
                tvSignerName.setText(certificateDetailVo.getSignerName());
            } else {
                lyt_SignerName.setVisibility(View.GONE);
                lnSignerName.setVisibility(View.GONE);
            }


            if (!no_signature.equalsIgnoreCase("null") && no_signature.length() > 0) {
                tvNoofSignature.setText(no_signature);
            } else {
                lyt_NoofSignature.setVisibility(View.GONE);
                lnNoofSignature.setVisibility(View.GONE);
            }

            if (certificateDetailVo.getComments() != null && certificateDetailVo.getComments().length() > 0) {
                tvComment.setText(certificateDetailVo.getComments());
            } else {
                lyt_Comments.setVisibility(View.GONE);
                lnComment.setVisibility(View.GONE);
            }


            if (!team_name.equalsIgnoreCase("null") && team_name.length() > 0) {
                tvTeamName.setText(team_name);
            } else {
                lyt_TeamName.setVisibility(View.GONE);
                lnTeamName.setVisibility(View.GONE);
            }

            // The description row is hidden whatever the record holds.
            lyt_Des.setVisibility(View.GONE);
            // Example: a certificate number of 1234 shows as BAS Certificate Number : 1234.
            tvCertificateNumTitle.setText("BAS Certificate Number : " + certificateDetailVo.getCertNum());
        }

    }


    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // Kept for the casts and helper calls made later; onCreateView relies on this having run
        // first.
        context = c;
    }


    @Override
    public void onResponseSuccess(int reqCode, Object o) {
        try {
            String responseString = o.toString();
            // A response of Error, in any letter case, shows a busy toast. A response that
            // loginFromOtherDevice accepts opens the logout dialog. Anything else is only logged.
            if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else if (loginFromOtherDevice(responseString)) {
                dialgueForLogout(context);
            } else {
                BeckettCustomLog.error("responseString", responseString);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @OnClick({R.id.ll_back})
    public void onClick(View viewId) {

        // ll_back is the only id bound to this method, and its case pops the top back-stack entry.
        switch (viewId.getId()) {

            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;
        }
    }

    @Override
    public void onConnectionTimeout(int i, String s, String s1, String s2, String s3) {
        // All timeout details in the arguments are ignored, and the same busy message is shown in
        // a dialog.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onImageClick(String path, int position) {
        // The tapped image's path is passed on under the key image. addToBackStack lets back
        // return to this detail screen.
        CertificateFullImageFragment fullImageFragment = new CertificateFullImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", path);
        fullImageFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer,
                fullImageFragment).addToBackStack(null).commit();
    }

    @Override
    public void onHomeBackClick() {
        // A press first closes the drawer if it is open at the start edge; a later press, with the
        // drawer closed, pops the back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else
            fragmentManager.popBackStack();
    }
}

/*
 * Lets the user enter a certificate or serial number, sends it to the server through SrvEngine,
 * and shows the result. onCreateView binds the views, registers the fragment as the host
 * activity's home-back listener and creates the engine. A verify click checks the input and the
 * network, then issues a request tagged with REQ_CODE. The answer arrives in onResponseSuccess,
 * which clears three local record tables and parses the JSON. It then saves the new record and
 * opens either a certificate detail or an encapsulate detail fragment, passing selected fields as
 * arguments. The context stored in onAttach is used throughout, so attachment must precede view
 * creation.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.database.CertificateImagesVo;
import com.obbelia.entity.bas.CertificateDetailVo;
import com.obbelia.entity.bas.EncapsulateDetailVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class VerifyCertificateFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    private final String TAG = VerifyCertificateFragment.class.getSimpleName();
    private Context context;
    private SrvEngine eng;
    /**
     * Request code sent with the verify call; onResponseSuccess processes only responses carrying
     * this code and ignores any other.
     */
    private static final int REQ_CODE = 150;
    protected TextView etCertificateNum;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives a fresh bundle holding only this fragment's tag under
        // "fragmentTag", in place of savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verify_certificate, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, rootView);
            // The cast assumes the host is HomeLauncherActivity; if any step in this block throws,
            // the error is logged and the later fields stay unset.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "verify_certificate");
            // Registering here lets the activity's home/back action reach onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager= activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            // The engine is created only here and is used by the verify click.
            eng = new SrvEngine(context);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(context);
        context = activity;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object responseObject) {
        try {
            // A response whose text equals "Error" in any letter case counts as a server failure
            // and is never parsed as JSON.
            if (responseObject.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                String responseString = responseObject.toString();
                BeckettCustomLog.error("responseString ", responseString);
                {
                    // When loginFromOtherDevice reports true for the raw response, the logout
                    // dialog replaces all result handling.
                    if (!loginFromOtherDevice(responseString)) {
                        if (requestCode == REQ_CODE) {
                            if (responseString != null) {
                                JSONObject jobject = new JSONObject(responseString);
                                // getBoolean and getString throw when "status" or "msg" is
                                // missing; the outer catch then shows the busy dialog.
                                boolean status = jobject.getBoolean("status");
                                String msg = jobject.getString("msg");
                                if (status) {
                                    // All three tables are emptied before the result is inspected,
                                    // so a successful "not found" response still discards
                                    // previously stored details.
                                    CertificateDetailVo.deleteAll(CertificateDetailVo.class);
                                    EncapsulateDetailVo.deleteAll(EncapsulateDetailVo.class);
                                    CertificateImagesVo.deleteAll(CertificateImagesVo.class);
                                    // An array instead of an object means no matching record
                                    if (jobject.getJSONObject("result").get("bas_result") instanceof JSONArray) {
                                        dialgueWithButton(context, "Record not found. Please try again with another term.");
                                    } else {
                                        JSONObject jsonObject = jobject.getJSONObject("result").getJSONObject("bas_result");
                                        // Whether the parsed CertificateDetailVo has a certificate
                                        // number decides the screen: non-null saves it and opens
                                        // certificate details, while null treats the same JSON as
                                        // an encapsulate record.
                                        CertificateDetailVo certificateDetailVo = new Gson().fromJson(jsonObject.toString(), CertificateDetailVo.class);
                                        if (certificateDetailVo.getCertNum() != null) {
                                            certificateDetailVo.save();
                                            // Images are optional; each array element becomes one
                                            // CertificateImagesVo row holding the element's text.
                                            if(jsonObject.has("images")){
                                            JSONArray array = jsonObject.getJSONArray("images");
                                            for (int i = 0; i < array.length(); i++) {
                                                String imgUrl = array.get(i).toString();
                                                CertificateImagesVo imagesVo = new CertificateImagesVo();
                                                imagesVo.setImageUrl(imgUrl);
                                                imagesVo.save();
                                            }}
                                            BasCertificateDetailFragment basCertificateDetailFragment = new BasCertificateDetailFragment();
                                            String itemName, noSignature, teamName;
                                            Bundle bundle = new Bundle();
                                            // A missing field makes getString throw, and the
                                            // literal text "null" is passed instead, so the detail
                                            // fragment always receives a string.
                                            try {
                                                itemName = jsonObject.getString("item_type_name");
                                            } catch (Exception e) {
                                                itemName = "null";
                                            }
                                            try {
                                                noSignature = jsonObject.getString("nos_signature");
                                            } catch (Exception e) {
                                                noSignature = "null";
                                            }
                                            try {
                                                teamName = jsonObject.getString("team_name");
                                            } catch (Exception e) {
                                                teamName = "null";
                                                e.printStackTrace();
                                            }
                                            bundle.putString("ITEM_NAME", itemName);
                                            bundle.putString("NO_SIGNATURE", noSignature);
                                            bundle.putString("TEAM_NAME", teamName);
                                            basCertificateDetailFragment.setArguments(bundle);
                                            // Adding the replace to the back stack lets a later
                                            // pop return to this form.
                                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, basCertificateDetailFragment).addToBackStack(null).commit();
                                        } else {
                                            BasEncapsulateDetailFragment basEncapsulateDetailFragment = new BasEncapsulateDetailFragment();
                                            String itemName, noSignature, signerName, bascomment, certificateNum;
                                            Bundle bundle = new Bundle();
                                            try {
                                                // certificate_no is preferred and item_id is the
                                                // fallback. If both are absent, the second getString
                                                // throws out to the outer catch, which shows the
                                                // busy dialog without opening the detail screen.
                                                certificateNum = jsonObject.getString("certificate_no");
                                            } catch (Exception e) {
                                                certificateNum = jsonObject.getString("item_id");
                                            }
                                            try {
                                                itemName = jsonObject.getString("item_type_name");
                                            } catch (Exception e) {
                                                itemName = "null";
                                            }
                                            try {
                                                noSignature = jsonObject.getString("nos_signature");
                                            } catch (Exception e) {
                                                noSignature = "null";

                                            }
                                            try {
                                                bascomment = jsonObject.getString("comment");
                                            } catch (Exception e) {
                                                bascomment = "null";
                                                e.printStackTrace();
                                            }
                                            try {
                                                signerName = jsonObject.getString("signer_name");
                                            } catch (Exception e) {
                                                signerName = "null";
                                            }
                                            bundle.putString("ITEM_NAME", itemName);
                                            bundle.putString("NO_SIGNATURE", noSignature);
                                            bundle.putString("BASCOMMENT", bascomment);
                                            bundle.putString("SIGNERNAME", signerName);
                                            bundle.putString("CERTIFICATENAME", certificateNum);
                                            basEncapsulateDetailFragment.setArguments(bundle);
                                            // The encapsulate record is parsed and saved from the
                                            // same JSON only after its arguments are built, just
                                            // before the screen switch.
                                            EncapsulateDetailVo encapsulateDetailVo = new Gson().fromJson(jsonObject.toString(), EncapsulateDetailVo.class);
                                            encapsulateDetailVo.save();
                                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, basEncapsulateDetailFragment).addToBackStack(null).commit();
                                        }
                                    }
                                } else {
                                    // When status is false, the server's own msg text is shown.
                                    dialgueWithButton(context, msg);
                                }
                            } else {
                                dialgueWithButton(context, "Server is busy please try later");
                            }
                        }
                    } else {
                        dialgueForLogout(context);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse, database or transaction failure in the handling above ends here with a
            // generic message.
            BeckettCustomLog.error(e);
            dialgueWithButton(context, "Server is busy please try later");
        }
    }

    @OnClick({R.id.btnVerify, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back removes only the top back-stack entry.
                fragmentManager.popBackStack();
                break;
            case R.id.btnVerify:
                try {
                    closeKeyboard(context);
                    // Trimming makes whitespace-only input count as empty: "  " becomes "" and
                    // triggers the prompt dialog without any request.
                    String certificateNum = etCertificateNum.getText().toString().trim();
                    if (TextUtils.isEmpty(certificateNum)) {
                        dialgueWithButton(context, "Please enter certificate/serial number");
                    } else {
                        if (isNetworkAvailable(context)) {
                            // This fragment is passed as the callback with REQ_CODE, so the reply
                            // returns to onResponseSuccess on the branch that checks that code.
                            eng.verifyBasCertifiction(context, true, this, REQ_CODE, certificateNum);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String caller, String key, String normalizedUrl, String path) {
        // A timeout shows the same busy message whatever the request code.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is closed first; only when it is already closed does the action pop the
        // back stack.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

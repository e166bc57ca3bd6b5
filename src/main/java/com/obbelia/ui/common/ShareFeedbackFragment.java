/*
 * Shows a feedback form inside the home activity, checks its inputs and sends the feedback type,
 * email and comment to the server through SrvEngine. onAttach stores the context before
 * onCreateView binds the views, sets up the hint-first spinner and registers the fragment as the
 * activity's home-back listener. Each Submit tap runs checkValidation, and the reply to its
 * request comes back through onResponseSuccess or onConnectionTimeout, tagged with REQ_CODE. A
 * successful reply, the back control and home-back all end by putting DashboardFragment into the
 * home container.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.customview.DoneOnEditorActionListener;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class ShareFeedbackFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    private final String TAG = ShareFeedbackFragment.class.getSimpleName();
    private Context context;
    private FragmentManager fragmentManager;
    EditText etName;
    EditText etEmail;
    EditText etPhone;
    EditText etComment;
    AppCompatSpinner spinnerFeedBackType;
    private HomeLauncherActivity activity;
    /**
     * Null means no real type has been chosen yet. onItemSelected sets it, and checkValidation
     * refuses to send while it is null.
     */
    private String selectedFeedbackType = null;
    private SrvEngine eng;
    /**
     * Passed with the request and compared in onResponseSuccess to recognise the reply.
     */
    private static final int REQ_CODE = 17;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass receives a fresh Bundle holding only this class's simple name under
        // "fragmentTag", not the saved instance state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmengt_home_feedback,
                container, false);
        try {
            ButterKnife.bind(this, rootView);
            // context was stored in onAttach, which runs before onCreateView. If the host is not a
            // HomeLauncherActivity, the cast throws and the catch logs it. The rest of this setup
            // is then skipped, leaving the spinner without an adapter.
            eng = new SrvEngine(context);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"Feedback");
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            RelativeLayout view = getActivity().findViewById(R.id.cameraSearch);
            view.setVisibility(View.GONE);
            // Registering here routes the activity's home-back action to onHomeBackClick.
            activity.homeBackListener = this;
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            setSpinnerAdapter();
            /**multi-line comment input; the Done action is handled by the listener**/
            etComment.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            etComment.setOnEditorActionListener(new DoneOnEditorActionListener());
        } catch (Exception excp) {
            BeckettCustomLog.error(excp);
        }

        return rootView;
    }

    private void setSpinnerAdapter() {
        try {
            // Item 0 of the array serves as a hint: it cannot be picked from the dropdown and is
            // drawn grey, while real types are drawn black.
            List<String> feedBackType = Arrays.asList(getResources().getStringArray(R.array.feedback_type));
            // Initializing an ArrayAdapter
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, feedBackType) {
                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // The parent builds or reuses the row and only the text colour is set here, so
                    // both branches are needed to reset a recycled row.
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = view.findViewById(R.id.tvCustom);

                    if (position == 0) {
                        // Set the hint text color gray
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return view;
                }
            };
            spinnerFeedBackType.setAdapter(spinnerArrayAdapter);
        } catch (Exception excp) {
            BeckettCustomLog.error(excp);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnSubmit: {
                    checkValidation();
                }
                break;
                case R.id.ll_back: {
                    // Popping with a null name and INCLUSIVE clears every back-stack entry before
                    // the dashboard replaces this fragment.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                }
                break;
            }
        } catch (Exception excp) {
            BeckettCustomLog.error(excp);
        }
    }

    private void checkValidation() {
        try {
            // Tracked on each tap, before validation and whatever its outcome.
            mixpanelMethods.trackEventWithName("feedback_submitted",null);
            String str_name = etName.getText().toString().trim();
            String str_email = etEmail.getText().toString().trim();
            String str_Phone = etPhone.getText().toString().trim();
            String str_comment = etComment.getText().toString().trim();
            // The checks run in order and stop at the first failure, showing one dialog. For
            // example, a valid name and email with phone "12345678" (8 characters) stops at the
            // length check, while 9 to 16 characters pass.
            if (TextUtils.isEmpty(str_name)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (TextUtils.isEmpty(str_email)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(str_email).matches()) {
                dialgueWithButton(context, "Enter correct email");
            } else if (TextUtils.isEmpty(str_Phone)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (str_Phone.length() < 9 || str_Phone.length() > 16) {
                dialgueWithButton(context, "Enter correct phone num");
            } else if (selectedFeedbackType == null) {
                dialgueWithButton(context, "Select feedback type");
            } else if (TextUtils.isEmpty(str_comment)) {
                dialgueWithButton(context, getString(R.string.all_field_required));
            } else if (isNetworkAvailable(context)) {
                // Validation uses trimmed values. The request sends the trimmed email and the
                // untrimmed comment text from the field.
                eng.sharedFeedback(context, true, this, REQ_CODE, etComment.getText().toString(), selectedFeedbackType, str_email);
            } else {
                // Reached only when every field is valid but no network is available, so nothing
                // is sent.
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception excp) {
            BeckettCustomLog.error(excp);
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        try {
            // The label is read from the spinner rather than taken from the position. The hint
            // label, compared ignoring case, maps back to null so the form cannot be sent with it.
            selectedFeedbackType = spinnerFeedBackType.getSelectedItem().toString();
            if (selectedFeedbackType.equalsIgnoreCase("Select the type of Feedback")) {
                selectedFeedbackType = null;
            }
        } catch (Exception excp) {
            BeckettCustomLog.error(excp);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String resp = response.toString();
            Log.d("response", resp);
            // A literal "Error" body is checked first, then a signed-in-elsewhere reply, which
            // leads to the logout dialog. Only other bodies are parsed as JSON.
            if (resp.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(resp)) {
                dialgueForLogout(context);
            } else {
                if (requestCode == REQ_CODE) {
                    // A body that is not valid JSON makes Gson throw, and the catch below logs it
                    // without any message to the user.
                    CommonResponseVo vo = new Gson().fromJson(response.toString(), CommonResponseVo.class);
                    if ("true".equalsIgnoreCase(vo.status)) {
                        Util.showToast(context, "Your feedback is submitted successfully.");
                        // The fragment in the container is removed and the dashboard put in its
                        // place, each in its own transaction.
                        fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.homeFragmentContainer)).commit();
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                    } else {
                        // On any status other than "true", the server's own message is shown and
                        // the fields are left as they are, so the form can be sent again.
                        Util.showToast(context, vo.msg);
                    }
                }
            }
        } catch (Exception excp) {
            BeckettCustomLog.error(excp);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String url, String resp, String str_name, String str_Value1) {
        // Every timeout, whatever its request code, shows the same busy dialog, and nothing is
        // retried.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer absorbs the home-back action. Only when it is closed does the dashboard
        // replace this fragment, and here the back stack is not cleared as it is for the back
        // control.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }
}

/*
 * Shows a static about-us page inside the home activity's fragment container and hands the
 * activity's back handling to this fragment. onAttach stores the context, which onCreateView then
 * casts to HomeLauncherActivity to register the back listener, set toolbar, cart and menu state,
 * and build a SrvEngine bound to that context. No request is sent from this code, and
 * onResponseSuccess only reacts to replies tagged with request code 100 after a logout check.
 * onHomeBackClick closes an open drawer before it pops the back stack.
 */
package com.obbelia.ui.mpStorefront;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

public class MPStorefrontAboutUs extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    private static final int GET_REQ_CODE = 100;
    private final String TAG = MPStorefrontAboutUs.class.getSimpleName();
    private Context context;
    private SrvEngine eng;
    private View view;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming saved state is not forwarded. BaseFragment's onCreate gets a new Bundle
        // whose only entry is fragmentTag, set to this class's simple name.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag",TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.mp_storefront_aboutus, container, false);
            ButterKnife.bind(this,view);
            // Relies on onAttach having run first to set context. A host that is not a
            // HomeLauncherActivity throws ClassCastException, which the Exception branch logs
            // before the already inflated view is returned.
            activity = (HomeLauncherActivity)context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE,View.GONE,View.VISIBLE);
            activity.setCartUiComponent(View.GONE,View.VISIBLE);
            activity.setAllMenuItemUnselected();
            activity.unselectAllNavigationItem();
            activity.selectMarketplaceMenu();
            activity.setBackButton(View.GONE);
            eng = new SrvEngine(context);
            closeKeyboard(context);

        } catch (OutOfMemoryError ex) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to keep
            // inflation failures from escaping.
            ex.printStackTrace();
        } catch (Exception e) {
           BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int response_code, Object result) {
        try {
            String response = result.toString();
            CommonResponseVo responseVo = new Gson().fromJson(response, CommonResponseVo.class);
            // The response is parsed before this check, so malformed JSON falls into the catch,
            // and neither the logout dialog nor the request-code switch runs.
            if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {
                switch (response_code) {
                    case GET_REQ_CODE:
                        responseVo.getStatus().equalsIgnoreCase("true");
                        break;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConnectionTimeout(int response_code, String result, String onRetry, String onCancel, String title) {
    }

    public void checkmultipleclick() {
        // Uses the monotonic elapsedRealtime clock, so the stored time only advances when at least
        // 1000 ms separate two calls.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Handles the hardware back press
     */
    @Override
    public void onHomeBackClick() {
        // An open start drawer consumes the back press. The fragment stack pops only when the
        // drawer is closed.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);

        } else {
            fragmentManager.popBackStack();
        }
    }
}

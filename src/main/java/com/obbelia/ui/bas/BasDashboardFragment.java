/*
 * Shows the dashboard of service tiles and sends each tap to the matching screen. When the view is
 * created it binds the views, sets up menu and back-press handling in the host activity, and keeps
 * a locally stored category list in sync with the server. Server replies come back through
 * onResponseSuccess, and the request code decides how each one is handled. A signature-review tap
 * first asks the server for the cart count, and the reply then opens either the review form or the
 * cart. The context, the activity, the fragment manager and the server engine are fields set
 * during attach and view creation that later calls depend on.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.bas.BasCategoryVo;
import com.obbelia.entity.bas.SignatureReviewCart.SignatureReviewCountResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class BasDashboardFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

    /**
     * Request codes sent with each server call and matched again in onResponseSuccess, one for the
     * cart count and one for the category list.
     */
    private static final int REQ_CODE = 101;
    private static final int REQ_CODE_CATEGORY = 130;
    int noOfCartImage = 0;
    /**
     * These view fields are filled and cleared by the view binder, so they are null before
     * onCreateView and after unbind.
     */
    protected LinearLayout verifyCertificateLayout;
    protected ImageView ivVerifyCeritificate;
    protected TextView tvVerifyCeritificate;
    protected LinearLayout pricingLayout;
    protected ImageView ivPricing;
    protected TextView tvPricing;
    protected LinearLayout servicesLayout;
    protected ImageView ivServices;
    protected TextView tvServices;
    /**
     * Set in onAttach, which runs before onCreateView, so every later step can use it.
     */
    private Context context;
    private final String TAG = BasDashboardFragment.class.getSimpleName();
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    private View view;
    /**
     * Static, so one value is shared by every instance; onAttach resets it to null.
     */
    private static String fragmentkey;

    public BasDashboardFragment() {
    }

    /**
     * The parent is given a new bundle that holds only this fragment's tag, not
     * savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An out-of-memory error during inflation is only printed, so view can stay null and the
        // binding below then throws into the catch.
        try {
            view = inflater.inflate(R.layout.fragment_bas_dashboard, container, false);
        } catch (OutOfMemoryError outofmemory) {
            outofmemory.printStackTrace();
        }
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // Requires the host to be a HomeLauncherActivity; any other host throws, is logged,
            // and the rest of setup is skipped.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "BAS");
            activity.setAllMenuItemUnselected();
            activity.unselectAllNavigationItem();
            activity.selectBasMenu();
            // Registers this fragment so the activity passes home-back presses to onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Created here, so any click or cart check that runs before onCreateView would find
            // eng null.
            eng = new SrvEngine(context);
            setSelectedBoxColor();

            // If categories are already stored, a refresh is only attempted when online and
            // quietly skipped offline; with nothing stored, the fetch passes true instead of
            // false, and going offline shows a dialog.
            if (BasCategoryVo.listAll(BasCategoryVo.class).size() > 0) {
                if (isNetworkAvailable(context)) {
                    eng.getBasCategoryApi(context, false, this, REQ_CODE_CATEGORY);
                }
            } else {
                if (isNetworkAvailable(context)) {
                    eng.getBasCategoryApi(context, true, this, REQ_CODE_CATEGORY);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }

        return view;
    }


    /**
     * Highlights one tile according to fragmentkey by setting a dark background, its icon and
     * white text; a null or unmatched key leaves every tile as it is.
     */
    private void setSelectedBoxColor() {
        try {
            if (fragmentkey != null) {
                android.content.res.Resources v = getResources();
                switch (fragmentkey) {
                    case "GRADING_POP_REPORT_FRAGMENT_TAG":
                        verifyCertificateLayout.setBackgroundColor(v.getColor(R.color.colorPrimaryDark));
                        ivVerifyCeritificate.setImageDrawable(getDrawable(v, R.drawable.verify_certificate));
                        tvVerifyCeritificate.setTextColor(v.getColor(R.color.white));
                        break;

                    case "GRADING_LOOKUP_FRAGMENT_TAG":
                        pricingLayout.setBackgroundColor(v.getColor(R.color.colorPrimaryDark));
                        ivPricing.setImageDrawable(getDrawable(v, R.drawable.pricing));
                        tvPricing.setTextColor(v.getColor(R.color.white));
                        break;

                    case "GRADING_ORDER_LIST_FRAGMENT_TAG":
                        servicesLayout.setBackgroundColor(v.getColor(R.color.colorPrimaryDark));
                        ivServices.setImageDrawable(getDrawable(v, R.drawable.services));
                        tvServices.setTextColor(v.getColor(R.color.white));
                        break;

                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Thin wrapper around Resources.getDrawable for the tile icons.
     */
    private Drawable getDrawable(android.content.res.Resources v, int drawable) {
        return v.getDrawable(drawable);
    }

    @Override
    public void onAttach(Context context) {

        // The shared key is cleared on each attach, so a highlight chosen for a previous instance
        // does not carry over.
        super.onAttach(context);
        fragmentkey = null;
        this.context = context;
    }

    /**
     * The network check applies to every tile, including back, so offline taps only show a dialog.
     * Each screen replaces the home container and is added to the back stack; the signature-review
     * tap navigates only after the server replies.
     */
    public void onClick(View view) {
        try {
            if (isNetworkAvailable(context)) {
                switch (view.getId()) {
                    case R.id.ll_back:
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.OrderLayout:
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasOrderListFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.pricingLayout:
                        mixpanelMethods.trackEventWithName("bas_pricing", null);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new PricingFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.servicesLayout:
                        mixpanelMethods.trackEventWithName("bas_services", null);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new ServicesFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.verifyCertificateLayout:
                        mixpanelMethods.trackEventWithName("bas_verify_certificate", null);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new VerifyCertificateFragment()).addToBackStack(null).commit();
                        break;

                    case R.id.showLayout:
                        mixpanelMethods.trackEventWithName("bas_shows", null);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new BasUpcomingShowsFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.signatureReviewLayout:
                        checkCountOnCart();
                        break;
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Sends the cart-count request under REQ_CODE; the screen it leads to is picked in
     * onResponseSuccess. Connectivity is checked through the activity here, not through the
     * fragment's helper.
     */
    private void checkCountOnCart() {

        try {
            if (activity.isNetworkAvailable()) {
                eng.BAS_Sig_CheckCountOnCart(context, true, this, REQ_CODE);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }


    }

    /**
     * Checks run in order: a literal "Error" body shows a toast, a sign-in from another device
     * shows a logout dialog, and a false status with code E_101 shows the server message whatever
     * the request was. Only after that does the request code pick the handler. Bad JSON or missing
     * fields throw and are logged, so nothing is shown to the user.
     */
    @Override
    public void onResponseSuccess(int i, Object o) {
        try {
            Gson gson = new Gson();
            String responseText = o.toString();

            if (responseText.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                if (loginFromOtherDevice(responseText)) {
                    dialgueForLogout(context);
                } else if (loginFromOtherDevice(responseText)) {
                    dialgueForLogout(context);
                } else {
                    CommonResponseVo commonResponseVo = gson.fromJson(responseText, CommonResponseVo.class);

                    if (commonResponseVo.getStatus().equalsIgnoreCase("false") && commonResponseVo.getStatus_code() != null && commonResponseVo.getStatus_code().equalsIgnoreCase("E_101")) {
                        dialgueWithButton(context, commonResponseVo.getMsg());
                    } else {
                        switch (i) {
                            case REQ_CODE:
                                SignatureReviewCountResp signatureReviewCountResp = gson.fromJson(responseText, SignatureReviewCountResp.class);
                                if (signatureReviewCountResp.status.equalsIgnoreCase("true")) {
                                    // item_count arrives as a string: "0" opens the review form
                                    // and "3" opens the cart, storing "3" as the cart quantity
                                    // either way. A non-numeric value throws
                                    // NumberFormatException, which is caught, and no screen opens.
                                    if (Integer.parseInt(signatureReviewCountResp.result.item_count) == 0) {
                                        Constants.CART_QUANTITY = signatureReviewCountResp.result.item_count;
                                        mixpanelMethods.trackEventWithName("Signature Form", null);
                                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewFormFragment()).addToBackStack(null).commit();
                                    } else {

                                        Constants.CART_QUANTITY = signatureReviewCountResp.result.item_count;
                                        if (activity.isNetworkAvailable()) {
                                            mixpanelMethods.trackEventWithName("Signature Cart", null);
                                        }

                                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new SignatureReviewCartFragment()).addToBackStack(null).commit();
                                    }
                                } else {
                                    // The message comes from the common response parsed earlier
                                    // from the same text.
                                    dialgueWithButton(context, commonResponseVo.getMsg());
                                }
                                break;

                            case REQ_CODE_CATEGORY:
                                if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                    JSONObject jsonObject = new JSONObject(responseText);
                                    JSONObject result = jsonObject.getJSONObject("result");
                                    JSONArray category_list = result.getJSONArray("category_list");
                                    // The stored categories are replaced only when the server
                                    // sends at least one; an empty list keeps the old cache.
                                    // Deleting before saving stops rows from being duplicated.
                                    if (category_list.length() > 0) {
                                        BasCategoryVo.deleteAll(BasCategoryVo.class);

                                        for (int j = 0; j < category_list.length(); j++) {
                                            JSONObject jsonCateGory = category_list.getJSONObject(j);
                                            BasCategoryVo basCategoryVo = gson.fromJson(jsonCateGory.toString(), BasCategoryVo.class);
                                            basCategoryVo.save();
                                        }
                                    }
                                } else {
                                    // Only E_101 and E_106 show a message; other codes are
                                    // ignored, and a null code makes the string switch throw into
                                    // the catch.
                                    switch (commonResponseVo.getStatus_code()) {

                                        case "E_101":
                                            dialgueWithButton(context, commonResponseVo.getMsg());
                                            break;

                                        case "E_106":
                                            dialgueWithButton(context, commonResponseVo.getMsg());
                                            break;

                                    }
                                }
                                break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Every request that times out shows the same dialog, whatever its code or details.
     */
    @Override
    public void onConnectionTimeout(int i, String s, String s1, String s2, String s3) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * A back press closes the open navigation drawer first; otherwise it returns to the main
     * dashboard without adding to the back stack, unlike the back tile, which does add it.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }
}

/*
 * Shows the grading hub: five tappable rows, each opening a different grading screen in the home
 * activity's fragment container. onAttach stores the context, and onCreateView treats that context
 * as the hosting activity. From it, onCreateView registers this fragment as the back-action
 * listener and takes the fragment manager, which onClick and onHomeBackClick then rely on.
 * Sub-screens are pushed onto the back stack so they can pop back here, while the home back action
 * swaps this screen for the main dashboard. The static fragmentkey is cleared on attach here and
 * written by the serial lookup screen.
 */
package com.obbelia.ui.grading;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Font;

public class GradingDashboardFragment extends BaseFragment implements OnHomeBackListener {

    /**
     * This class's simple name, handed to the superclass as the fragment tag.
     */
    private final String TAG = GradingDashboardFragment.class.getSimpleName();
    /**
     * The fifteen view fields are assigned by the view binder and cleared by its unbind; outside
     * that window they are null.
     */
    protected LinearLayout ll_1_pop_report;
    protected ImageView iv_1_pop_report;
    protected TextView tv_1_pop_report;
    protected LinearLayout ll_2_serial_lookup;
    protected ImageView iv_2_serial_lookup;
    protected TextView tv_2_serial_lookup;
    protected LinearLayout ll_3_my_grading_orders;
    protected ImageView iv_3_my_grading_orders;
    protected TextView tv_3_my_grading_orders;
    protected LinearLayout ll_4_grading_faq;
    protected ImageView iv_4_grading_faq;
    protected TextView tv_4_grading_faq;
    protected LinearLayout ll_5_upcoming_bgs_shows;
    protected ImageView iv_5_upcoming_bgs_shows;
    protected TextView tv_5_upcoming_bgs_shows;
    /**
     * Shared across instances and screens: set to null in onAttach here and set to the lookup key
     * when the serial lookup screen creates its view.
     */
    public static String fragmentkey;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;

    /**
     * Hands the superclass a new bundle holding only this fragment's tag under "fragmentTag", in
     * place of the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // An out-of-memory error during inflation is printed and leaves view null, and that
            // null is what this method returns.
            view = inflater.inflate(R.layout.fragment_grading_dashboard, container, false);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // The context stored in onAttach must be the HomeLauncherActivity; for any other host
            // this cast throws, and the catch below only logs it.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Grading");
            // Each grading screen writes this field in its own onCreateView, so it names whichever
            // one created its view most recently.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            Font.setFont(getActivity(), "Coves_Bold.otf", tv_1_pop_report);
            Font.setFont(getActivity(), "Coves_Bold.otf", tv_2_serial_lookup);
            Font.setFont(getActivity(), "Coves_Bold.otf", tv_3_my_grading_orders);
            Font.setFont(getActivity(), "Coves_Bold.otf", tv_4_grading_faq);
            Font.setFont(getActivity(), "Coves_Bold.otf", tv_5_upcoming_bgs_shows);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    private Drawable getDrawable(Resources resources, int drawable) {
        return resources.getDrawable(drawable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Clears the shared key on each attach, before any view of this fragment exists.
        fragmentkey = null;
        this.context = context;
    }

    /**
     * Navigation happens only when the network check passes; otherwise a dialog is shown and the
     * screen stays. Each row replaces the container content with a new screen and adds the step to
     * the back stack. The first three rows also record an analytics event before navigating, while
     * the FAQ and shows rows do not. An unlisted id matches no case and does nothing, and any
     * exception is logged, not rethrown.
     */
    public void onClick(View v) {
        try {
            if (isNetworkAvailable(context)) {
                getResources();
                switch (v.getId()) {

                    case R.id.ll_1_pop_report:
                        mixpanelMethods.trackEventWithName("grading_population_reported", null);
                        // Replace removes this view from the container, and the back stack entry
                        // brings it back when the new screen pops.
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new GradingPopSearchFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.ll_2_serial_lookup:
                        mixpanelMethods.trackEventWithName("grading_serial_lookup", null);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new GradingLookupFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.ll_3_my_grading_orders:
                        mixpanelMethods.trackEventWithName("grading_orders", null);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new GradingOrderListFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.ll_4_grading_faq:
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new GradingFaqFragment()).addToBackStack(null).commit();
                        break;
                    case R.id.ll_5_upcoming_bgs_shows:
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new GradingUpcomingShowsFragment()).addToBackStack(null).commit();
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
     * When the side drawer is open, the first press only closes it. Otherwise the main dashboard
     * replaces this screen in a transaction that is not added to the back stack, so it cannot be
     * popped back to the hub.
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

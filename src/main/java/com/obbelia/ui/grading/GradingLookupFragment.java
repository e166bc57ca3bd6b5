/*
 * Collects a card serial from a text field and an item type from a radio group. On submit it opens
 * the card detail screen, passing both as arguments. onAttach stores the context, which
 * onCreateView casts to the home activity to register for its back action and to take its fragment
 * manager; onClick then uses both. Creating the view also writes the lookup key into the hub's
 * shared static fragmentkey.
 */
package com.obbelia.ui.grading;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

public class GradingLookupFragment extends BaseFragment implements OnHomeBackListener {
    private final String TAG = GradingLookupFragment.class.getSimpleName();
    EditText txtCardSerial;
    TextView tvTitle;
    RadioGroup radioGroupForItem;
    /**
     * Both are filled on submit. item_type keeps its previous value when no listed radio button is
     * checked, and is null before the first submit sets it.
     */
    private String card_serial, item_type;
    private Context context;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grading_loopup, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Serial_Look_Up");
            activity.homeBackListener = this;

            tvTitle.setText("Serial Lookup");

            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Written each time this view is created; the hub resets it to null in its own
            // onAttach.
            GradingDashboardFragment.fragmentkey = "GRADING_LOOKUP_FRAGMENT_TAG";
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;

                case R.id.serial_lookup_button:
                    // The text is taken as typed, and only an empty string is rejected: "" has
                    // length 0 and shows the toast, while " " has length 1 and goes on.
                    card_serial = txtCardSerial.getText().toString();
                    if (card_serial.length() < 1) {
                        com.obbelia.utils.Util.showToast(context, "Please enter Card Serial Number");
                        return;
                    }
                    // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no
                    // case and leaves item_type as it was.
                    int checked = radioGroupForItem.getCheckedRadioButtonId();
                    switch (checked) {
                        case R.id.serial_radioButton_bgs:
                            item_type = "BGS";
                            break;
                        case R.id.serial_radioButton_bccg:
                            item_type = "BCCG";
                            break;
                        case R.id.serial_radioButton_bvg:
                            item_type = "BVG";
                            break;
                    }
                    // The network is checked only after validation, so an empty serial shows its
                    // toast even when offline.
                    if (isNetworkAvailable(context)) {
                        mixpanelMethods.trackSerialLookSubmit(card_serial);
                        // The detail screen receives the type under "Item" and the serial under
                        // "Serial", and the step is added to the back stack so it pops back here.
                        GradingCardDetailFragment fragment = new GradingCardDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Item", item_type);
                        bundle.putString("Serial", card_serial);
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                        // without a connection the screen is left as well
                        fragmentManager.popBackStack();
                    }
                    break;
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
     * When the side drawer is open, the first press only closes it; otherwise this screen is
     * popped, the same as the back row.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

/*
 * Shows one certificate image full screen inside the home activity. onCreateView binds the views
 * and registers the fragment with the activity. It then builds an image URL from the "image"
 * argument and has Ion load it into ivCertificate, showing a placeholder while loading and an
 * error drawable on failure. A missing bundle, missing key or empty name all load the same fixed
 * no-image URL instead. The cancel icon and the activity's home-back action both pop the back
 * stack.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.koushikdutta.ion.Ion;

public class CertificateFullImageFragment extends BaseFragment implements OnHomeBackListener {

    /**
     * Set by onAttach to the context this instance is attached to.
     */
    private Context context;
    ViewAnimator animator;
    TextView tvNoImage;
    private HomeLauncherActivity activity;
    private final String TAG = CertificateFullImageFragment.class.getSimpleName();
    private FragmentManager fragmentManager;
    public ImageView ivCertificate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        // super.onCreate receives a fresh Bundle carrying only this class's simple name under
        // "fragmentTag".
        super.onCreate(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certificate_full_image, container, false);
        try {
            // context is set by onAttach, which runs before onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // If the host is not a HomeLauncherActivity, the cast throws, the catch logs it, and
            // no image load is started.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"Card_Image");
            fragmentManager = activity.getSupportFragmentManager();
            // The activity keeps this fragment in resultfragment as well as in homeBackListener.
            activity.resultfragment = this;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.homeBackListener = this;
            Bundle bundle = getArguments();
            String imageName;
            if (bundle != null) {
                // Three cases load the fixed no-image URL: no arguments, no non-null "image"
                // entry, and an empty name. Only a non-empty name builds a certificate URL.
                if (bundle.getString("image") != null) {
                    imageName = bundle.getString("image");
                    // The name is appended to the base URL as given. For example, "a/b.jpg"
                    // produces the base URL followed directly by "a/b.jpg", with no encoding.
                    if (imageName != null && !imageName.isEmpty()) {
                        //CERTIFICATE IMAGE CALL
                        Ion.with(context)
                                .load("https://images.example/" + imageName)
                                .withBitmap()
                                .placeholder(R.drawable.no_image_beckett)
                                .error(R.drawable.error_image)
                                .intoImageView(ivCertificate);
                    } else {
                        // Ion loads asynchronously. The placeholder shows until the bitmap
                        // arrives, and the error drawable replaces it if the load fails.
                        Ion.with(context)
                                .load("https://img.example/images/no-image-32x32.jpg")
                                .withBitmap()
                                .placeholder(R.drawable.no_image_beckett)
                                .error(R.drawable.error_image)
                                .intoImageView(ivCertificate);
                    }
                } else {
                    Ion.with(context)
                            .load("https://img.example/images/no-image-32x32.jpg")
                            .withBitmap()
                            .placeholder(R.drawable.no_image_beckett)
                            .error(R.drawable.error_image)
                            .intoImageView(ivCertificate);
                }
            } else {
                Ion.with(context)
                        .load("https://img.example/images/no-image-32x32.jpg")
                        .withBitmap()
                        .placeholder(R.drawable.no_image_beckett)
                        .error(R.drawable.error_image)
                        .intoImageView(ivCertificate);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ivCancel) {
            // popBackStack is asynchronous. It returns to the previous screen only if the
            // transaction that showed this fragment was added to the back stack.
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is closed instead of leaving the screen.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

/*
 * Shows a block of HTML passed in the fragment arguments inside a web view, with the host
 * activity's storefront header and marketplace menu switched on. onAttach keeps the context, and
 * onCreateView casts it to the launcher activity, registers itself as the activity's home-back
 * handler and loads the page. onDestroyView tears the web view down and hides the header again.
 * Back presses close the open drawer first and otherwise pop the fragment back stack.
 */
package com.obbelia.ui.mpStorefront;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;

/**
 *  this class is used for show more From Dealer layout.
 */

public class MP_MoreFromDealer extends BaseFragment implements OnHomeBackListener {
    private Context context;
    private View view;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private final String TAG = MP_MoreFromDealer.class.getSimpleName();
    private Bundle bundle;
    private String morefromDealer = "";
    TextView TV_morefromdealer;

    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tag goes into a fresh bundle that is handed to the base class in place of the saved
        // state, which is not forwarded.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag",TAG);
        super.onCreate(bundle);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.mp_morefromdealer, container, false);
            ButterKnife.bind(this,view);
            // context comes from onAttach, which runs first; the cast requires the host to be the
            // launcher activity.
            activity = (HomeLauncherActivity) context;
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.setCartUiComponent(View.GONE, View.VISIBLE);
            activity. setAllMenuItemUnselected();
            activity.unselectAllNavigationItem();
            activity.selectMarketplaceMenu();
            activity.setStorefrontheaderLayout(View.VISIBLE, "", "", -2,"");
            bundle = getArguments();
            if (bundle != null) {
                morefromDealer = getArguments().getString("morefromdealer");
            }
            // Loads the HTML straight from memory with no base URL; without arguments the page
            // stays blank.
            webview.loadDataWithBaseURL(null, morefromDealer, "text/html", "utf-8", null);
            webview.getSettings().setSupportZoom(true);
            activity.setBackButton(View.GONE);
            closeKeyboard(context);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before unbinding, since unbinding nulls the field this step
        // needs.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        ButterKnife.unbind(this);
        view = null;
        super.onDestroyView();
        // Runs after the view is gone, hiding the storefront header this fragment turned on during
        // creation.
        activity.setStorefrontheaderLayout(View.GONE, "", "", 0,"");
    }

    @Override public void onHomeBackClick() {
        if(activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        }
        else {
            fragmentManager.popBackStack();
        }
    }
}

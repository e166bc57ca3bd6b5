/*
 * Shows a list of marketplace sports, fetched from the server, along with a search box. onAttach
 * stores the context, and onCreateView binds the views, configures the host HomeLauncherActivity
 * and sends the sport-list request. The reply comes back through onResponseSuccess under request
 * code 100, which fills a vertical RecyclerView; a timeout shows the retry panel, whose Try Again
 * text sends the request again. Tapping a sport opens MarketPlaceBrowseByPreference with that
 * sport's id and name, and pressing Enter in the search box opens MarketPlaceSearchFragment. Both
 * screens replace the home container and are added to the back stack.
 */
package com.obbelia.ui.marketplace;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MarketPlace_browse_sportslist_adapter;
import com.obbelia.entity.marketplace.MP_BrowseSport_model;
import com.obbelia.entity.marketplace.MP_BrowseSport_model.MPSportDetail;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MarketPlaceBrowseByHome extends BaseFragment implements MarketPlace_browse_sportslist_adapter.OnItemClickListener, ParserCallbackInterface, OnHomeBackListener {
    private final String TAG = MarketPlaceBrowseByHome.class.getSimpleName();

    private View view;
    private Context context;
    private HomeLauncherActivity activity;
    private SrvEngine eng;
    /**
     * Request code that onResponseSuccess switches on to recognise the sport-list reply.
     */
    private final static int MP_SPORTLIST_REQ_CODE = 100;
    private MarketPlace_browse_sportslist_adapter adapter;

    RecyclerView RV_sportslist;

    public ClearableEditText mp_browseby;

    RelativeLayout RL_nointernet;

    TextView TV_tryagain;

    /**
     * Time and key of the last accepted tap, shared by the Try Again text and the sport rows;
     * mLastClickKey starts as null, so the first tap always passes.
     */
    private long mLastClickTime = 0;
    private Object mLastClickKey;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A fresh bundle carrying the fragment tag is passed instead of the saved state
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.marketplace_browseby_home, container, false);
            ButterKnife.bind(this, view);
            // context was stored by onAttach, which runs before onCreateView, and is cast to
            // HomeLauncherActivity; any other host fails this cast and lands in the catch below,
            // which still returns the inflated view.
            activity = (HomeLauncherActivity) context;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // Makes this fragment the activity's handler for the home/back action, carried out in
            // onHomeBackClick.
            activity.homeBackListener = MarketPlaceBrowseByHome.this;
            fragmentManager = activity.getSupportFragmentManager();
            eng = new SrvEngine(context);
            // Passes this fragment as the callback, so the result arrives in onResponseSuccess or
            // onConnectionTimeout.
            browseSportsListAPI();
            mp_browseby.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Acts only on the key-down half of Enter, so one press gives one search; the
                    // event is consumed (true) even when the term is blank, while every other key
                    // returns false for normal editing.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {

                        // The blank check trims, but the untrimmed text is sent: "  " brings up
                        // the prompt dialog, while " bat " is passed on as " bat ".
                        if (mp_browseby.getText().toString().trim().length()>0) {
                            if (isNetworkAvailable(context)) {
                                String term = mp_browseby.getText().toString();
                                closeKeyboard(context);
                                MarketPlaceSearchFragment fragment = new MarketPlaceSearchFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("year", "");
                                bundle.putSerializable("sport", "");
                                bundle.putSerializable("term", term);
                                fragment.setArguments(bundle);

                                // addToBackStack lets Back return to this list from the search
                                // screen.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        } else {
                            closeKeyboard(context);
                            dialgueWithButton(context, "Please enter search term.");
                        }
                        return true;
                    }
                    return false;
                }
            });

            TV_tryagain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores a second tap on Try Again within one second of the last accepted
                    // one.
                    if (isRepeatClick(view)) return;
                    browseSportsListAPI();
                }
            });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
        return view;
    }

    private void setMPSportRecyclerView(ArrayList<MPSportDetail> MPSport_results){
        try{
            RV_sportslist.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            RV_sportslist.setLayoutManager(mLayoutManager);

            // A new adapter is built on each successful reply, so a retry replaces the list
            // instead of adding to it.
            adapter = new MarketPlace_browse_sportslist_adapter(MPSport_results, context,this);
            RV_sportslist.setAdapter(adapter);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    private void browseSportsListAPI(){
        // Without a network no request is sent and only a dialog appears; the retry panel is not
        // shown on this path.
        if (isNetworkAvailable(context)) {
            eng.getMPBrowseSportList(context, true, this, MP_SPORTLIST_REQ_CODE);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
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
    public void onResponseSuccess(int requestCode, Object response) {
        try{
            String strResponse = response.toString();
            Gson gson = new Gson();
            // A login-from-another-device reply takes precedence over every request code and shows
            // the logout dialog instead of parsing the content.
            if (loginFromOtherDevice(strResponse)) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case MP_SPORTLIST_REQ_CODE:
                        // Any list reply hides the retry panel, including one whose status is
                        // false.
                        RL_nointernet.setVisibility(View.GONE);
                        MP_BrowseSport_model sport_model = gson.fromJson(strResponse, MP_BrowseSport_model.class);
                        // The boolean status becomes 1 or 0; only 1 reads the sports list, and 0
                        // shows the server's message as a toast.
                        int Response1Code = sport_model.getStatus() ? 1 : 0;
                        if (Response1Code == 1) {
                            ArrayList<MPSportDetail> MPSport_results = sport_model.getResult().getSports_item_count_list();
                            // An empty list leaves the RecyclerView as it was.
                            if (MPSport_results.size() > 0) {
                                setMPSportRecyclerView(MPSport_results);
                            }
                        } else {
                            Util.showToast(context, sport_model.getMsg());
                        }
                        break;
                }
            }
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onConnectionTimeout(int requestCode, String error, String timeout, String ok, String callAPI) {
        // With a network the timeout is reported as a busy server; without one no dialog appears;
        // in both cases the retry panel is shown.
        if (isNetworkAvailable(context)) {
            dialgueWithButton(context, "Server is busy please try later!");
        }
        RL_nointernet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHomeBackClick() {
        // Back closes an open drawer first; only when the drawer is closed does it pop to the
        // previous fragment.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onItemClick(MPSportDetail item, int position) {
        // The key is built from the row position, and String.equals matches equal text, so
        // repeated taps on the same row count as one key, while a tap on a different row always
        // goes through.
        if (isRepeatClick("sport" + position)) return;
        try {
            if (isNetworkAvailable(context)) {
                MarketPlaceBrowseByPreference preference = new MarketPlaceBrowseByPreference();
                Bundle bundle = new Bundle();
                // MarketPlaceBrowseByPreference reads these two keys with getString in its
                // onCreateView.
                bundle.putSerializable("sport_id", item.sport_id);
                bundle.putSerializable("sport_name", item.name);
                preference.setArguments(bundle);
                // Records the chosen sport's name through mixpanelMethods before the screen is
                // swapped.
                mixpanelMethods.trackOpgSportSelected(item.getName());
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, preference).addToBackStack(null).commit();
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    private boolean isRepeatClick(Object key) {
        // True when the same control or row (key) was tapped less than a second ago; otherwise
        // records this tap.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        // An ignored tap does not refresh the timestamp: with taps at 5000, 5600 and 6100 ms on
        // the same key, the second is dropped and the third, 1100 ms after the first, is accepted.
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the activity's cart component as this view is torn down.
        activity.setCartUiComponent(View.GONE, -1);
    }
}

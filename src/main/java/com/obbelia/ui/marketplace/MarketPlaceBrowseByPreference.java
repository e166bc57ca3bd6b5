/*
 * Shows one sport's browse attributes in a two-column grid, with a search box and the host
 * activity's cart component. The sport id and name arrive as arguments from
 * MarketPlaceBrowseByHome. onCreateView sends two requests, the cart count (code 133) and the
 * attribute list (code 100), and onResponseSuccess tells their replies apart by code. The
 * attribute reply holds lists keyed by sport id, and only the list for this fragment's sportid
 * becomes models for MP_SportAttributes_adapter. The cart reply shows the cart component with its
 * item count and stores the cart id in the default SharedPreferences; a search, started by Enter
 * or by BT_search, opens MarketPlaceSearchFragment on the back stack.
 */
package com.obbelia.ui.marketplace;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MP_SportAttributes_adapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_BrowseAttribute_model;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketPlaceBrowseByPreference extends BaseFragment implements MP_SportAttributes_adapter.OnItemClickListener, ParserCallbackInterface, OnHomeBackListener {
    private final String TAG = MarketPlaceBrowseByPreference.class.getSimpleName();

    private View view;
    private Context context;
    private HomeLauncherActivity activity;
    private SrvEngine eng;
    /**
     * Request codes that onResponseSuccess uses to route each reply, so the two must differ.
     */
    private final static int MP_attributes_URL = 100;
    private final static int REQ_CODE_CART_COUNT = 133;
    private MP_SportAttributes_adapter adapter;
    /**
     * Column count passed to the GridLayoutManager in setMPAttributesRecyclerView.
     */
    private static final int NUMBER_OF_COL = 2;

    RecyclerView RV_attributes;

    TextView TV_preferences;

    public ClearableEditText mp_browseby;

    RelativeLayout RL_nointernet;

    TextView TV_tryagain;

    private MP_BrowseAttribute_model mp_browseAttribute_model;
    /**
     * Rebuilt from scratch on each attribute reply.
     */
    private ArrayList<MP_BrowseAttribute_model> attributeslist;


    /**
     * Set only when arguments are present; the attribute parsing and the BT_search path use them
     * as they are.
     */
    private String sportid;
    private String sportname;
    private long mLastClickTime = 0;
    /**
     * View of the last accepted Try Again tap, compared by reference in isRepeatClick.
     */
    private View mLastClickedView;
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
            view = inflater.inflate(R.layout.marketplace_preference_fragment, container, false);
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            activity.homeBackListener = MarketPlaceBrowseByPreference.this;
            // Hides the cart component until the cart-count reply reveals it with the real count.
            activity.setCartUiComponent(View.GONE, -2);
            fragmentManager = activity.getSupportFragmentManager();
            eng = new SrvEngine(context);
            // Passes false as isLoaderShow, unlike the attribute request below, which passes true.
            GetCartCountApiCall(false);

            if (getArguments() != null) {
                sportid = getArguments().getString("sport_id");
                sportname = getArguments().getString("sport_name");
                // For example, a sport_name of "Baseball" gives the heading "Browse By Baseball";
                // without arguments the heading is left as the layout sets it.
                TV_preferences.setText("Browse By " + sportname);
            }

            if (isNetworkAvailable(context)) {
                eng.MPSportAttributesList(context, true, this, MP_attributes_URL);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

            mp_browseby.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Handles Enter as MarketPlaceBrowseByHome does: the blank check trims but
                        // the untrimmed text is searched, and the key event is consumed even for a
                        // blank term.
                        if (mp_browseby.getText().toString().trim().length()>0) {
                            if (isNetworkAvailable(context)) {
                                String term = mp_browseby.getText().toString();
                                closeKeyboard(context);
                                // Unlike the BT_search path in onClick, this search carries no
                                // sport id, no sport name and no browseby flag.
                                MarketPlaceSearchFragment fragment = new MarketPlaceSearchFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("year", "");
                                bundle.putSerializable("sport", "");
                                bundle.putSerializable("term", term);
                                fragment.setArguments(bundle);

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
                    // Ignores a second Try Again tap within one second of the last accepted one.
                    if (isRepeatClick(view)) return;
                    browsebySportsAPI();
                }
            });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e){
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
    public void onResponseSuccess(int requestCode, Object response) {
        try{
            String strResponse = response.toString();
            Gson gson = new Gson();
            // Parsed for every reply, including the cart count, though only the attribute branch
            // reads its status and message.
            CommonResponseVo commonResponseVo = gson.fromJson(strResponse, CommonResponseVo.class);
            // A login-from-another-device reply takes precedence over every request code and shows
            // the logout dialog.
            if (loginFromOtherDevice(strResponse)) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case MP_attributes_URL:
                        RL_nointernet.setVisibility(View.GONE);
                        // Here the status is a string, matched case-insensitively against "true".
                        if (commonResponseVo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject jObject = new JSONObject(strResponse);
                            JSONObject jObjectResult = jObject.optJSONObject("result");
                            JSONObject jObjectsports_attribute_list = jObjectResult.optJSONObject("sports_attribute_list");
                            // sports_attribute_list is an object keyed by sport id:
                            // {"12":[{...},{...}]} with sportid "12" yields two models. When this
                            // sport's key is absent, nothing is shown and no toast appears.
                            if (jObjectsports_attribute_list.has(sportid)) {
                                // A new list on each reply, so a retry replaces the earlier
                                // entries.
                                attributeslist = new ArrayList<>();
                                JSONArray jsonArray = jObjectsports_attribute_list.optJSONArray(sportid);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject innerJobject = jsonArray.optJSONObject(i);
                                    mp_browseAttribute_model = new MP_BrowseAttribute_model();
                                    // Each model gets this fragment's sportid plus the four string
                                    // fields read from its array element.
                                    mp_browseAttribute_model.setSportsid(sportid);
                                    mp_browseAttribute_model.setAttr(innerJobject.optString("attr"));
                                    mp_browseAttribute_model.setName(innerJobject.optString("name"));
                                    mp_browseAttribute_model.setTerm(innerJobject.optString("term"));
                                    mp_browseAttribute_model.setYear_start(innerJobject.optString("year_start"));
                                    attributeslist.add(mp_browseAttribute_model);
                                }
                                setMPAttributesRecyclerView(attributeslist);
                            }
                        } else {
                            Util.showToast(context, commonResponseVo.getMsg());
                        }
                        break;
                    case REQ_CODE_CART_COUNT:
                        JSONObject jObject = new JSONObject(strResponse);
                        JSONObject jObjectResult = jObject.getJSONObject("result");
                        String total_item = jObjectResult.optString("total_items");
                        String cart_id = jObjectResult.optString("cs_cart_id");
                        // parseInt runs before the cart id is saved, so a non-numeric total_items
                        // throws into the catch and the id is not stored.
                        activity.setCartUiComponent(View.VISIBLE, Integer.parseInt(total_item));
                        save_mp_cartid(cart_id);
                        break;
                }
            }

        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    @Override
    public void onItemClick(MP_BrowseAttribute_model item, int position) {
    }

    @Override
    public void onConnectionTimeout(int requestCode, String error, String timeout, String ok, String callAPI) {
        // Unlike the home list, a timeout without a network also shows a dialog; either way the
        // retry panel appears.
        if (isNetworkAvailable(context)) {
            dialgueWithButton(context, "Server is busy please try later!");
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
        RL_nointernet.setVisibility(View.VISIBLE);
    }

    private void setMPAttributesRecyclerView(ArrayList<MP_BrowseAttribute_model> MPattributes_results) {
        try {
            // The decoration is added only once, so repeated replies do not stack extra spacing on
            // the grid.
            if (RV_attributes.getItemDecorationCount() == 0) {
                PreferenceDecorator decorator = new PreferenceDecorator(context, 1);
                RV_attributes.addItemDecoration(decorator);
            }
            // The adapter also receives the fragment manager and the sport id and name, as well as
            // this fragment as its click listener.
            adapter = new MP_SportAttributes_adapter(MPattributes_results, context, MarketPlaceBrowseByPreference.this, fragmentManager, sportid, sportname);
            RV_attributes.setAdapter(adapter);
            RV_attributes.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_OF_COL));
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Sends the same request as onCreateView; reached from Try Again.
     */
    private void browsebySportsAPI() {
        if (isNetworkAvailable(context)) {
            eng.MPSportAttributesList(context, true, this, MP_attributes_URL);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    /**
     * Called through the ViewBinder's debounced listener on BT_search; clicks from any other id
     * are ignored.
     */
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.BT_search) {
                if (mp_browseby.getText().toString().trim().length()>0) {
                    if (isNetworkAvailable(context)) {
                        String term = mp_browseby.getText().toString();
                        closeKeyboard(context);
                        MarketPlaceSearchFragment fragment = new MarketPlaceSearchFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("year", "");
                        bundle.putSerializable("sport", "");
                        bundle.putSerializable("term", term);
                        // Adds the browseby flag and the current sport id and name, all of which
                        // the Enter key path leaves out.
                        bundle.putSerializable("browseby", "yes");
                        bundle.putSerializable("sport_id", sportid);
                        bundle.putSerializable("sport_name", sportname);
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                } else {
                    closeKeyboard(context);
                    dialgueWithButton(context, "Please enter search term.");
                }
            }
        } catch (Exception e){
            BeckettCustomLog.error(e);
        }

    }

    private void GetCartCountApiCall(boolean isLoaderShow) {
        try {
            // Uses the activity's own network check, not the fragment's
            // isNetworkAvailable(context) used elsewhere.
            if (activity.isNetworkAvailable()) {
                eng.getMPCartCount(context, isLoaderShow, this, REQ_CODE_CART_COUNT);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            // Any exception while starting the request shows the generic request_not_processed
            // dialog, then logs the error.
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Stores the id under "marketplace_cart_id" in the default SharedPreferences; apply updates
     * memory at once and writes to disk in the background, so it reports no result.
     */
    public void save_mp_cartid(String cartid) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("marketplace_cart_id", cartid);
        editor.apply();
    }

    private boolean isRepeatClick(View view) {
        // True when the same view was tapped less than a second ago; otherwise records this tap.
        if (view == mLastClickedView && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickedView = view;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the cart component when the view is destroyed, undoing the cart setup done in
        // onCreateView.
        activity.setCartUiComponent(View.GONE, -1);
    }

    @Override
    public void onHomeBackClick() {
        // Back closes an open drawer first; otherwise it replaces the container with a new
        // MarketPlaceDashboardFragment without adding it to the back stack, rather than popping
        // the stack as the home list does.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MarketPlaceDashboardFragment()).commit();
        }
    }
}

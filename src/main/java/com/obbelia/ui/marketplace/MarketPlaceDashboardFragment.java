/*
 * Shows the marketplace home screen. On view creation it sets up the host activity's toolbar and
 * cart UI, sends three server requests, and fills a horizontal campaign carousel and a two-column
 * sports grid from the JSON replies. Every reply comes back through onResponseSuccess, which picks
 * a branch by the request code the call passed. On a timeout the screen either shows a dialog or
 * reveals the no-internet panel. Search, campaign taps, sport taps and the dealer actions each
 * replace the home fragment container with another fragment and push onto the back stack. The
 * find-dealer popup gathers filters and an optional device location, and its Apply button passes
 * them on.
 */
package com.obbelia.ui.marketplace;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.marketplace.MP_campaign_adapter;
import com.obbelia.adapters.marketplace.MarketPlace_browse_sportslist_adapter;
import com.obbelia.adapters.mpstorefront.Storefront_stateAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.marketplace.MP_BrowseSport_model;
import com.obbelia.entity.marketplace.MP_Campaign_model;
import com.obbelia.entity.mpstorefront.MP_DealerListModel;
import com.obbelia.entity.mpstorefront.MP_Storefrontstates;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.service.GPSTracker;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.customview.CircleRecyclerIndicator;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.ui.mpStorefront.MPDealerList;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This one instance receives five kinds of calls: server replies, the activity's home-back action,
 * item taps from both list adapters, and LocationManager updates.
 */
public class MarketPlaceDashboardFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener, MP_campaign_adapter.OnItemClickListener, MarketPlace_browse_sportslist_adapter.OnItemClickListener, LocationListener {
    private final String TAG = MarketPlaceDashboardFragment.class.getSimpleName();
    /**
     * Request codes passed to SrvEngine and switched on in onResponseSuccess. Each must stay
     * distinct, because a shared value would send one reply into another branch's parser.
     */
    private static final int MP_SPORTLIST_REQ_CODE = 100;
    private static final int GET_REQ_CODE = 101;
    private static final int REQ_CODE_CAMPAIGN_LIST = 132;
    private static final int REQ_CODE_CART_COUNT = 133;
    private HomeLauncherActivity activity;
    protected RelativeLayout RL_nointernet;
    protected TextView TV_tryagain;
    TextView Tv_findDealer;
    /***
     * region for horizontal image layout
     */
    public RecyclerView RV_horizontal_image;
    /**
     * Region for Marketplace sports list
     */
    RecyclerView RV_sportslist;
    TextView TV_browseby;
    public ClearableEditText mp_browseby;
    /**
     * Region for Marketplace campaign list
     */
    private MP_campaign_adapter mp_campaign_adapter;

    /**
     * Adapter for the sports grid. Together with mp_campaign_adapter, it lets onConnectionTimeout
     * tell whether any content is already on screen.
     */
    private MarketPlace_browse_sportslist_adapter adapter;
    /**
     * Time of the last click accepted by isRepeatClick, from SystemClock.elapsedRealtime in
     * milliseconds.
     */
    private long mLastClickTime = 0;
    /**
     * Key of the last tap that isRepeatClick accepted. It is a View for the buttons, or a string
     * such as "sport3" or "campaign0" for list rows, so only repeats on the same target are
     * suppressed.
     */
    private Object mLastClickKey;
    private FragmentManager fragmentManager;
    /**
     * Region Fields for storefront
     */
    private Dialog storefrontdialog;
    /**
     * States from the last dealer-list reply. When this list is non-empty and a popup has been
     * built, Tv_findDealer reopens the popup without sending a new request.
     */
    private ArrayList<MP_DealerListModel.Mp_StorefrontStates> StateList = new ArrayList<>();
    /**
     * Spinner rows, rebuilt each time the popup opens: a "Select" row with an empty id comes
     * first, followed by one row per state.
     */
    private ArrayList<MP_Storefrontstates> DefaultStateList = new ArrayList<>();
    /**
     * Id of the state picked in the spinner; picking the Select row stores an empty string.
     */
    private String selectedState = "";
    /**
     * Region for permission
     */
    protected final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Request code handed to the system permission dialog that opens from the popup's location
     * field.
     */
    final int PERMISSION_LOCATION = 4;
    /**
     * Filter values that Apply sends to MPDealerList as strings, where an empty string means the
     * filter is not set. mp_finddealer_popup resets this field along with latitude, longitude and
     * fetchlocation each time it opens.
     */
    private String distanceinmiles = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Set to "yes" once getLocation has run for the current popup. onLocationChanged stores a fix
     * only while this is "yes" and latitude is still empty.
     */
    private String fetchlocation = "no";
    /**
     * Region for location
     */
    private LocationManager locationManager;
    LocationListener locationListener;
    /**
     * Kept as a field so that onLocationChanged can reach the location label of the current popup.
     */
    private TextView Tv_userlocation;

    GPSTracker gps;
    private SharedPreferences prefs;
    private Context context;
    private View view;
    private SrvEngine eng;
    private Dialog findDealerdialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // super.onCreate receives a fresh Bundle that carries only the fragment tag, not
        // savedInstanceState. The base class therefore gets the tag but none of the saved state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.marketplace_homenew, container, false);
            ButterKnife.bind(this, view);
            // context comes from onAttach, which runs before this method. The cast requires the
            // fragment to be hosted by HomeLauncherActivity.
            activity = (HomeLauncherActivity) context;
            // Makes this fragment the target of the activity's home-back action, which
            // onHomeBackClick handles.
            activity.homeBackListener = this;
            // Logs analytics for this screen each time its view is created.
            sendEventsToFirebase(activity, getString(R.string.marketplace_dashboard));
            mixpanelMethods.trackMpDashboard();
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            // The cart UI is shown with a count of 0 here; the REQ_CODE_CART_COUNT reply later
            // sets the real count.
            activity.setCartUiComponent(View.VISIBLE, 0);
            activity.setAllMenuItemUnselected();
            activity.unselectAllNavigationItem();
            activity.selectMarketplaceMenu();
            activity.hideStorefrontheaderLayout();
            prefs= PreferenceManager.getDefaultSharedPreferences(context);
            activity.setBackButton(View.GONE);
            // eng must exist before APICall, since every request is sent through it.
            eng = new SrvEngine(context);
            closeKeyboard(context);
            APICall();
            // Pressing Enter in the search field runs the same search as BT_search does in
            // onClick, so the two paths must be kept in step.
            mp_browseby.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    //If the keyevent is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {

                        // Input made only of spaces counts as empty and shows a prompt. Non-empty
                        // input is passed on untrimmed as the search term.
                        if (mp_browseby.getText().toString().trim().length() > 0) {
                            if (isNetworkAvailable(context)) {
                                String search_key = mp_browseby.getText().toString();
                                closeKeyboard(context);
                    /* Go to MarketPlace Search Layout */
                                MarketPlaceSearchFragment mp_search = new MarketPlaceSearchFragment();
                                /* Searching parameters set to bundle */
                                Bundle args = new Bundle();
                                // The year and sport keys are present but empty; only term carries
                                // the typed text.
                                args.putSerializable("year", "");
                                args.putSerializable("sport", "");
                                args.putSerializable("term", search_key);
                                mp_search.setArguments(args);
                                // replace combined with addToBackStack lets the back button return
                                // to this dashboard.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mp_search).addToBackStack(null).commit();
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        } else {
                            closeKeyboard(context);
                            dialgueWithButton(context, "Please enter search term.");
                        }
                        // Returning true consumes the Enter key so the field does not also act on
                        // it; other keys return false and keep their default behaviour.
                        return true;
                    }
                    return false;
                }
            });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Returns the field view, so a failure after inflation still hands back the inflated
        // layout, only partly set up.
        return view;
    }

    /*
     * get sports list api call and show camapign list
     * */
    private void APICall() {
        try {
            // With a network, three independent requests are sent, and their replies may arrive in
            // any order, each filling its own part of the screen. Without a network, only the
            // no-internet panel is shown, and TV_tryagain calls this method again.
            if (activity.isNetworkAvailable()) {
                browseSportsListAPI();
                CampaignApiCall();
                GetCartCountApiCall();
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /* Get marketplace campaign list */
    private void CampaignApiCall() {
        // The reply comes back to onResponseSuccess under REQ_CODE_CAMPAIGN_LIST.
        eng.getMPCampaignList(context, true, this, REQ_CODE_CAMPAIGN_LIST);
    }

    /* Get marketplace cart count */
    private void GetCartCountApiCall() {
        // The reply's total_items sets the cart count, and its cs_cart_id is saved to preferences.
        eng.getMPCartCount(context, true, this, REQ_CODE_CART_COUNT);
    }

    private void browseSportsListAPI() {
        // The reply fills the sports grid under MP_SPORTLIST_REQ_CODE.
        eng.getMPBrowseSportList(context, true, this, MP_SPORTLIST_REQ_CODE);
    }

    private void setCampaignRecyclerView(ArrayList<MP_Campaign_model.MarketplaceadList> array_camplist) {
        try {
            // Tells RecyclerView that the carousel's size does not depend on its contents.
            RV_horizontal_image.setHasFixedSize(true);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            RV_horizontal_image.setLayoutManager(layoutManager);
            // Passing this as the listener routes image taps back to
            // onItemClick(MP_Campaign_model...).
            mp_campaign_adapter = new MP_campaign_adapter(context, array_camplist, this);
            RV_horizontal_image.setAdapter(mp_campaign_adapter);
            RV_horizontal_image.addItemDecoration(new CircleRecyclerIndicator());
        } catch (Exception exp) {
            BeckettCustomLog.error(exp);
        }
    }

    /**
     * For Marketplace sports list show
     **/
    private void setMPSportRecyclerView(ArrayList<MP_BrowseSport_model.MPSportDetail> sportslist) {
        try {
            RV_sportslist.setHasFixedSize(true);
            PreferenceDecorator itemDecorator = new PreferenceDecorator(context, DividerItemDecoration.VERTICAL);
            RV_sportslist.addItemDecoration(itemDecorator);
            // Passing this as the listener routes row taps back to onItemClick(MPSportDetail,
            // int).
            adapter = new MarketPlace_browse_sportslist_adapter(sportslist, context, this);
            RV_sportslist.setAdapter(adapter);
            // A grid with two columns; for example, five sports fill rows of 2, 2 and 1.
            RV_sportslist.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Nested scrolling is turned off so the grid moves with its enclosing scroll container
            // instead of scrolling on its own.
            RV_sportslist.setNestedScrollingEnabled(false);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context that every later call uses; onCreateView depends on this having
        // already run.
        this.context = context;
    }

    /**
     * Handles the success response of server calls.
     *
     * @param requestCode Req Code
     * @param responseObj response
     */
    @Override
    public void onResponseSuccess(int requestCode, Object responseObj) {
        try {
            // The reply is parsed twice: once as CommonResponseVo for its status and message, then
            // again into the model for its request code.
            String response = responseObj.toString();
            Gson gson = new Gson();
            final CommonResponseVo basicResponse = gson.fromJson(response, CommonResponseVo.class);
            // When loginFromOtherDevice reports true for the raw text, the logout dialog is shown
            // and no branch below runs, whatever the request code.
            if (loginFromOtherDevice(response)) {
                dialgueForLogout(context);
            } else {
                switch (requestCode) {
                    case MP_SPORTLIST_REQ_CODE:
                        MP_BrowseSport_model mp_browseSportData = gson.fromJson(response, MP_BrowseSport_model.class);
                        // A false status shows the server message. A true status with an empty
                        // list changes nothing, so the screen stays as it was.
                        if (mp_browseSportData.getStatus()) {
                            if (mp_browseSportData.getResult().getSports_item_count_list().size() > 0) {
                                /** Sports list **/
                                RL_nointernet.setVisibility(View.GONE);
                                TV_browseby.setVisibility(View.VISIBLE);
                                setMPSportRecyclerView(mp_browseSportData.result.sports_item_count_list);
                            }
                        } else {
                            Util.showToast(context, mp_browseSportData.getMsg());
                        }
                        break;
                    case GET_REQ_CODE:
                // Here the status is compared as a string, ignoring case, whereas the other
                // branches read a boolean getStatus.
                if (basicResponse.getStatus().equalsIgnoreCase("true")) {
                    /* state list found */
                    MP_DealerListModel mp_dealerlistdata = gson.fromJson(response, MP_DealerListModel.class);
                   // Both lists are emptied before refilling so that repeated dealer requests do
                   // not pile up states; the popup then rebuilds DefaultStateList from StateList.
                   DefaultStateList.clear();
                    StateList.clear();
                    StateList.addAll(mp_dealerlistdata.result.states);
                    mp_finddealer_popup(context, StateList);



                }
                        break;
                    case REQ_CODE_CAMPAIGN_LIST:
                        MP_Campaign_model mp_campaignlistModel = gson.fromJson(response, MP_Campaign_model.class);
                        if (mp_campaignlistModel.getStatus()) {
                            // When there are no campaigns the carousel is left untouched and no
                            // message is shown.
                            if (mp_campaignlistModel.getResult().getAd_campaigns_list().size() > 0) {
                                /** Campaign list **/
                                RL_nointernet.setVisibility(View.GONE);
                                setCampaignRecyclerView(mp_campaignlistModel.getResult().getAd_campaigns_list());
                            }

                        } else {
                            Util.showToast(context, basicResponse.getMsg());
                        }
                        break;
                    case REQ_CODE_CART_COUNT:
                        // Reads result.total_items and result.cs_cart_id with optString, which
                        // gives an empty string for a missing key. total_items must parse as an
                        // integer: "3" puts 3 on the cart badge. Non-numeric text throws, the
                        // catch below logs it, and the cart id is then not saved.
                        JSONObject resultobj_cart = new JSONObject(response).getJSONObject("result");
                        String totalitem = resultobj_cart.optString("total_items");
                        String cs_cart_id = resultobj_cart.optString("cs_cart_id");

                        if (totalitem.equals("0")) {
                            activity.setCartUiComponent(View.VISIBLE, Integer.parseInt(totalitem));
                        } else {
                            activity.setCartUiComponent(View.VISIBLE, Integer.parseInt(totalitem));
                        }
                        /* Save CS Cart ID for Marketplace */
                        save_mp_cartid(cs_cart_id);
                        break;
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Handles connection timeouts of server calls.
     *
     * @param requestCode Req Code
     * @param url         url
     * @param hashMaphttp Map
     * @param response    String
     * @param headersStr  String
     */
    @Override
    public void onConnectionTimeout(int requestCode, String url, String hashMaphttp, String response, String headersStr) {
        // && binds more tightly than ||, so this test is true when either adapter already holds at
        // least one item. In that case content is on screen and a dialog explains the failure;
        // with nothing loaded, the no-internet panel is shown instead.
        if (mp_campaign_adapter != null && mp_campaign_adapter.getItemCount() > 0 || adapter != null && adapter.getItemCount() > 0) {
            if (isNetworkAvailable(context)) {
                dialgueWithButton(context, "Server is busy please try later!");
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } else {
            RL_nointernet.setVisibility(View.VISIBLE);
        }
    }

    // button press for search and find dealer layout and same layout open for all finddealer postion
    public void onClick(View v) {
        try {
            // The ids come from the views wired up in the ViewBinder; a tap on any other id does
            // nothing.
            switch (v.getId()) {
                case R.id.BT_search:
                    if (mp_browseby.getText().toString().trim().length() > 0) {
                        /* check is network available or not */
                        if (isNetworkAvailable(context)) {
                            String search_key = mp_browseby.getText().toString();
                            closeKeyboard(context);
                        /* Go to MarketPlace Search Layout */
                            MarketPlaceSearchFragment mp_search = new MarketPlaceSearchFragment();
                        /* Searching parameters set to bundle */
                            Bundle args = new Bundle();
                            args.putSerializable("year", "");
                            args.putSerializable("sport", "");
                            args.putSerializable("term", search_key);
                            mp_search.setArguments(args);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mp_search).addToBackStack(null).commit();
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } else {
                        closeKeyboard(context);
                        dialgueWithButton(context, "Please enter search term.");
                    }
                    break;
                case R.id.TV_checkDealer:
                    // isRepeatClick uses the View itself as the key, so a second tap on the same
                    // view within 1000 ms is dropped, while a tap on a different view goes
                    // through.
                    if (isRepeatClick(v)) break;
                    if (isNetworkAvailable(context)) {
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new MPDealerList()).addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }

                    break;
                case R.id.TV_tryagain:
                    if (isRepeatClick(v)) break;
                    APICall();
                    break;
                case R.id.Tv_findDealer:
                    if (isRepeatClick(v)) break;
                    // The popup reopens from cached states only when one was built before and
                    // StateList is non-empty. Otherwise the states are requested, and the
                    // GET_REQ_CODE reply opens the popup. For example, the first tap sends a
                    // request, and a later tap after a non-empty reply reuses StateList without
                    // one.
                    if (!(findDealerdialog != null && StateList.size() > 0)) {
                        if (isNetworkAvailable(context)) {
                            // Requests with offset 0 and every filter empty; the reply is routed
                            // by GET_REQ_CODE.
                            StorefrontAPICall(0, "", "", "", "", "", "");
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }

                    } else {
                        // Builds a fresh popup from the cached list, which also clears the
                        // previous location and distance.
                        mp_finddealer_popup(context, StateList);
                    }
                    break;
            }
        } catch (Exception exp) {
            BeckettCustomLog.error(exp);
        }
    }

    /* click on marketplace campaign list */
    @Override
    public void onItemClick(MP_Campaign_model.MarketplaceadList mp_campaignlist, MP_campaign_adapter.ViewHolder viewHolder, int position, int id) {
        // Only taps on the campaign image act; any other id the adapter reports is ignored.
        if (id == R.id.IV_listimage) {
            // Keyed by position, for example "campaign2", so repeat taps on one banner are dropped
            // while a different banner opens at once.
            if (isRepeatClick("campaign" + position)) return;
            if (activity.isNetworkAvailable()) {
                try {
                    MarketPlaceCampaignFragment mpCampaignInAppFragment = new MarketPlaceCampaignFragment();
                    Bundle bundle = new Bundle();
                    // The campaign's link_url is handed to the campaign fragment under the
                    // MP_CAMPAIGN_URL key.
                    bundle.putString("MP_CAMPAIGN_URL", mp_campaignlist.getLink_url());
                    mpCampaignInAppFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpCampaignInAppFragment).addToBackStack(null).commit();
                } catch (ActivityNotFoundException activityNotFound) {
                    BeckettCustomLog.error(activityNotFound);
                    dialgueWithButton(context, getString(R.string.invalid_url));
                } catch (Exception exp) {
                    BeckettCustomLog.error(exp);
                    dialgueWithButton(context, getString(R.string.invalid_url));
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        }
    }

    /* Shared preference */
    public void save_mp_cartid(String cartid) {
        // apply writes in the background. The id is stored under marketplace_cart_id, replacing
        // any earlier value, and it is stored as an empty string when the reply had no cs_cart_id.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("marketplace_cart_id", cartid);
        editor.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the cart UI when the fragment is destroyed, undoing the VISIBLE setting made in
        // onCreateView.
        activity.setCartUiComponent(View.GONE, 0);
    }

    /**
     * Example: taps on the same key at 5000 ms and 5600 ms return false and then true. A rejected
     * tap does not update mLastClickTime, so a tap at 6100 ms, 1100 ms after the accepted one,
     * goes through. Keys are compared with equals, so equal strings such as "sport3" match. The
     * very first call always passes, because mLastClickKey starts as null.
     */
    private boolean isRepeatClick(Object key) {

        // True when the same control or row (key) was tapped less than 1000 ms ago; otherwise
        // records this tap.
        if (key.equals(mLastClickKey) && SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickKey = key;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /* Click marketplace sports list  */
    @Override
    public void onItemClick(MP_BrowseSport_model.MPSportDetail mpSportDetail, int i) {
        // Keyed as "sport" plus the position, which keeps these taps apart from the button and
        // campaign keys.
        if (isRepeatClick("sport" + i)) return;
        try {
            if (isNetworkAvailable(context)) {
                MarketPlaceBrowseByPreference browse_bypreference = new MarketPlaceBrowseByPreference();

                Bundle args = new Bundle();
                // The preference fragment receives the sport_id and sport_name values taken from
                // the tapped item.
                args.putSerializable("sport_id", mpSportDetail.sport_id);
                args.putSerializable("sport_name", mpSportDetail.name);
                browse_bypreference.setArguments(args);
                mixpanelMethods.trackOpgSportSelected(mpSportDetail.getName());
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, browse_bypreference).addToBackStack(null).commit();
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /***
     * Shows the find dealer popup
     **/
    private void mp_finddealer_popup(Context mcontext, ArrayList<MP_DealerListModel.Mp_StorefrontStates> list) {
        // Clears any location and distance left from an earlier popup, so Apply sends only values
        // gathered in this one.
        latitude = "";
        longitude = "";
        distanceinmiles = "";
        fetchlocation = "no";
        // A new Dialog is built on every open. findDealerdialog always refers to the latest one,
        // and onClick checks it before reusing StateList.
        findDealerdialog = new Dialog(mcontext);
        findDealerdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        findDealerdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        findDealerdialog.setContentView(R.layout.find_dealer_popup);
        findDealerdialog.setCanceledOnTouchOutside(true);
        Window window = findDealerdialog.getWindow();
        // The transparent resource set here is the background that takes effect; the window then
        // fills the screen.
        findDealerdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        findDealerdialog.setCancelable(true);

        final RelativeLayout RL_back;

        RL_back = findDealerdialog.findViewById(R.id.RL_back);
        final TextView TV_apply = findDealerdialog.findViewById(R.id.TV_apply);
        final EditText ET_dealername = findDealerdialog.findViewById(R.id.ET_dealername);

        final EditText ET_postalcode = findDealerdialog.findViewById(R.id.ET_postalcode);
        TextView Tv_reset = findDealerdialog.findViewById(R.id.TV_reset);
        ImageView cancel_btn = findDealerdialog.findViewById(R.id.IV_cancel);
        final Spinner storefront_state = findDealerdialog.findViewById(R.id.storefront_state);
        // Stored in the field so that onLocationChanged writes to this popup's label.
        Tv_userlocation = findDealerdialog.findViewById(R.id.Tv_userlocation);
        final TextView TV_distance = findDealerdialog.findViewById(R.id.TV_distance);
        SeekBar seekBar = findDealerdialog.findViewById(R.id.seekBar);
        Tv_userlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With both permissions granted, location updates start at once. Otherwise the
                // system permission dialog is shown under PERMISSION_LOCATION, and getLocation is
                // not called from here.
                boolean permissionlocation = hasPermissions(activity, PERMISSIONS_LOCATION);
                if (permissionlocation) {
                    getLocation();
                } else {
                    ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, PERMISSION_LOCATION);
                }
            }
        });

        // Reset clears the name, postal code and distance, while the chosen state, latitude and
        // longitude keep their values.
        Tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ET_dealername.setText("");
                ET_postalcode.setText("");
                TV_distance.setText("0 Miles");
                seekBar.setProgress(0);
                distanceinmiles = "";
            }
        });


        RL_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findDealerdialog.dismiss();

            }
        });

        TV_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply logs analytics and dismisses the popup, whose dismiss listener stops
                // location updates. It then opens MPDealerList with every filter as a string, with
                // unset filters sent as empty strings and dealer_dialog set to "yes".
                sendEventsToFirebase(activity, getString(R.string.dealer_search));
                mixpanelMethods.trackDealerSearch();
                findDealerdialog.dismiss();
                MPDealerList mpStorefrontFragment = new MPDealerList();
                Bundle bundle = new Bundle();
                bundle.putString("dealer_dialog", "yes");
                bundle.putString("storefront_name", ET_dealername.getText().toString());
                bundle.putString("mp_postalcode", ET_postalcode.getText().toString());
                bundle.putString("mp_selectedstate", selectedState);
                // The key is lattitude, and MPDealerList has to read that exact key.
                bundle.putString("lattitude", latitude);
                bundle.putString("longitude", longitude);
                bundle.putString("distanceinmiles", distanceinmiles);

                mpStorefrontFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, mpStorefrontFragment).addToBackStack(null).commit();


            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value i is used directly as miles: progress 25 shows "25 Miles" and
                // sends "25". The seek bar's maximum comes from the layout.
                TV_distance.setText(i + " Miles");
                distanceinmiles = i + "";
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // With an empty list the spinner gets no adapter, and selectedState keeps its earlier
        // value.
        if (list.size() > 0) {
            try {
                DefaultStateList.clear();
                // The placeholder sits at index 0 with an empty id, so spinner position i maps to
                // list.get(i - 1) for any i of 1 or more; for example, three states give four
                // rows.
                final MP_Storefrontstates fs = new MP_Storefrontstates();
                fs.setId("");
                fs.setName("Select");
                fs.setAbbrev("");
                DefaultStateList.add(fs);
                for (int i = 0; i < list.size(); i++) {
                    final MP_Storefrontstates f = new MP_Storefrontstates();
                    f.setId(list.get(i).id);
                    f.setName(list.get(i).name);
                    f.setAbbrev(list.get(i).abbrev);
                    DefaultStateList.add(f);
                }

                // Drop-down rows are drawn with a white background and centred black text, applied
                // on top of whatever the base adapter builds.
                Storefront_stateAdapter adapter = new Storefront_stateAdapter(mcontext, DefaultStateList) {

                    @Override
                    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                        View mView = super.getDropDownView(position, convertView, parent);
                        mView.setBackgroundColor(Color.WHITE);
                        TextView mTextView = mView.findViewById(R.id.tvCustom);
                        mTextView.setGravity(Gravity.CENTER);
                        mTextView.setTextColor(Color.BLACK);
                        return mView;
                    }
                };
                storefront_state.setAdapter(adapter);
                storefront_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {

                        // Picking Select stores an empty id, which Apply then sends as no state.
                        MP_Storefrontstates clickedItem = adapter.getItem(i);
                        selectedState = "";
                        selectedState = clickedItem.getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        System.out.println("1");
                    }
                });
            } catch (Exception exp) {
                BeckettCustomLog.error(exp);
                dialgueWithButton(mcontext, getString(R.string.unable_connect));
            }

        }

        // Cancel dismisses the popup and removes updates, logging errors from either call; for
        // example, locationManager is still null when no location was requested.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    findDealerdialog.dismiss();
                    locationManager.removeUpdates(MarketPlaceDashboardFragment.this);
                } catch (Exception exp) {
                    BeckettCustomLog.error(exp);
                }
            }
        });
        // However the popup closes, the location updates that its location field started stop.
        findDealerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // locationManager is set only once getLocation has run, and a popup closed before
                // that has no updates to stop.
                if (locationManager != null) {
                    locationManager.removeUpdates(MarketPlaceDashboardFragment.this);
                }
            }
        });
        findDealerdialog.show();
    }

    /***
     * API call for get All MarketPlace Storefront dealerlist and states
     **/

    private void StorefrontAPICall(int OFFSET, String sname, String cityname, String page, String type, String types, String request_type) {
        try {
            if (activity.isNetworkAvailable()) {
                // The reply returns to onResponseSuccess under GET_REQ_CODE, where a true status
                // fills StateList and opens the popup.
                eng.MP_GetDealerList(context, true, this, GET_REQ_CODE, OFFSET, sname, cityname, page, type, types, request_type);
            } else {
                RL_nointernet.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            dialgueWithButton(context, getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        // The home-back action closes an open drawer first. Otherwise it replaces this screen with
        // DashboardFragment without adding to the back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }

    /*
     * Get Current user location
     * */
    void getLocation() {
        // Set before the requests go out so that the first fix to arrive is accepted by
        // onLocationChanged.
        fetchlocation = "yes";
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Both GPS and network providers, with 0 ms and 0 m minimums, so every fix is
            // delivered. Updates keep coming until the popup closes or onDestroyView removes
            // them.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception exp) {
            BeckettCustomLog.error(exp);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Only the first fix while fetchlocation is "yes" is used. Later fixes leave latitude,
            // longitude and the label alone, even though updates keep arriving until they are
            // removed.
            if (latitude.equals("") && fetchlocation.equalsIgnoreCase("yes")) {
                final double latitude1 = location.getLatitude();
                final double longitude1 = location.getLongitude();
                // Stored as decimal strings; for example, 40.5 becomes "40.5".
                latitude = String.valueOf(latitude1);
                longitude = String.valueOf(longitude1);

                // The geocoder lookup blocks, so it runs on a worker thread and the address is
                // shown in this popup's field.
                final TextView field = Tv_userlocation;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String fulladdress = getCompleteAddressString(latitude1, longitude1);
                        // post runs setText on the view's UI thread, because views must not be
                        // touched from the worker thread.
                        field.post(new Runnable() {
                            @Override
                            public void run() {
                                field.setText(fulladdress);
                            }
                        });
                    }
                }).start();


            }
        }
    }

    /**
     * Provider status and enable or disable events are ignored; only location fixes matter to this
     * screen.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Get Current user location in fulladdress format
     **/
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        // Locale.getDefault makes the address lines come back in the device's language.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result. Address lines at index 0 through getMaxAddressLineIndex
            // are joined with a newline after each, so two lines A and B give "A\nB\n".
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            // If the lookup throws or returns no address, the catch leaves strAdd empty and the
            // label is cleared.
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAdd;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Stops location updates when the view goes away, even if the popup was never
            // dismissed.
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }
}

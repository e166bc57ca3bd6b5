/*
 * Shows a two-column grid of sports to browse, and lets the user search by typed keyword, by
 * voice, or by camera. onCreateView sets up the host activity and asks the service engine for the
 * sport list. Each reply comes back through onResponseSuccess, keyed by request code; the
 * sport-list reply fills sportListVos, and setSportList then builds listItem and the adapter from
 * it. Keyword, voice and the adapter's second callback all send a feed search under
 * GET_FEEDS_REQ_CODE, and a successful reply replaces the container with a feed fragment. Every
 * method reads context, so onAttach must run before the others.
 */
package com.obbelia.ui.opg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.PreferencesAdapter2;
import com.obbelia.database.FeedSportListVo;
import com.obbelia.entity.home.HomeSportsListResp;
import com.obbelia.entity.home.PrefernceVo;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.opg.OpgSearchResultFilter;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.customview.PreferenceDecorator;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Constants;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpgPreferenceFragment extends BaseFragment implements
        PreferencesAdapter2.OnItemClickListener, PreferencesAdapter2.OpgCaOnItemClickListner, ParserCallbackInterface, OnHomeBackListener {

    private final String TAG = OpgPreferenceFragment.class.getSimpleName();
    private Context context;
    /**
     * Request codes let onResponseSuccess tell apart the replies that arrive through the single
     * callback.
     */
    private static final int OPG_SPORTLIST_URL = 101;
    private static final int GET_FEEDS_REQ_CODE = 4;
    private static final int REQ_CODE = 131;

    /**
     * Rebuilt on each setSportList call; entry i comes from sportListVos entry i and takes image i
     * of Constants.PREFERENCES_IMAGES.
     */
    private List<PrefernceVo> listItem;

    private HomeLauncherActivity activity;
    private SrvEngine eng;
    private FragmentManager fragmentManager;
    private static final int NUMBER_OF_COL = 2;
    private PreferencesAdapter2 adapter;

    /**
     * Left package-private so the view binder can assign it.
     */
    RecyclerView recyclerView;
    public ClearableEditText tvSearchOpg;
    private OpgSearch opgSearch;
    /**
     * These are read only when the search reply arrives, not when the request is sent, so they
     * describe whichever search method ran last before that reply.
     */
    private String resultType;
    private String attribute;

    /**
     * Holds the untrimmed text of the last keyword search; onItemClickOpgCa reuses it, so it is
     * null until a keyword search has run.
     */
    private String searchedKey;
    private List<FeedSportListVo> sportListVos;
    /**
     * Comes from the sport-list reply and is forwarded to SelectedSportFragment; it stays null
     * until that reply is handled.
     */
    public String isOpgCaSubscribe;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh bundle is passed instead of savedInstanceState, so the base class receives only
        // the tag and never the saved state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_opg_perefernce, container, false);
        try {
            // context is already set here because the fragment lifecycle calls onAttach before
            // onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, rootView);
            eng = new SrvEngine(context);
            // The host must be HomeLauncherActivity; any other host throws here, the catch below
            // logs it, and the view is returned without listeners or a data request.
            activity = (HomeLauncherActivity) context;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            sendEventsToFirebase(activity, "Browse_OPG");
            // Registering here makes the activity send back presses to onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.resultfragment = this;
            activity.setAllMenuItemUnselected();
            activity.unselectAllNavigationItem();
            activity.selectOpgMenu();

            eng = new SrvEngine(context);
            if (isNetworkAvailable(context)) {
                // The reply goes to onResponseSuccess under OPG_SPORTLIST_URL, which builds the
                // grid; without a network the grid stays empty.
                eng.getSportList(context, true, this, OPG_SPORTLIST_URL);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

            tvSearchOpg.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of Enter starts a search and is consumed; the matching
                    // key-up and every other key return false, so the field still handles ordinary
                    // typing.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                callSearchApi();
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return rootView;
    }

    private void callSearchApi() {
        // Whitespace-only input counts as empty: "   " trims to length 0 and shows the prompt.
        // Input such as " cards " passes, but it is stored with its spaces.
        if (tvSearchOpg.getText().toString().trim().length() > 0) {
            searchedKey = tvSearchOpg.getText().toString();
            if (isNetworkAvailable(context)) {
                closeKeyboard(context);
                resultType = null;
                attribute = null;
                // The reply returns to onResponseSuccess under GET_FEEDS_REQ_CODE; apart from the
                // request settings, only the 1 and the keyword are filled in.
                eng.getBeckettFeeds(context, this, GET_FEEDS_REQ_CODE, true, "Loading please wait...",
                        null, null, null, 1, searchedKey, null, null, null, null, null, null, null, null, null, null);

            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } else {
            closeKeyboard(context);
            dialgueWithButton(context, "Please enter search term.");
        }
    }

    private void setSportList() {
        try {
            addItemInList();
            // With no sports, no layout manager or adapter is set, so the recycler shows nothing.
            if (listItem.size() > 0) {
                final PreferenceDecorator itemDecoration = new PreferenceDecorator(context, 1);
                recyclerView.addItemDecoration(itemDecoration);

                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), NUMBER_OF_COL);

                mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With two columns, position 4 fills a whole row by itself: positions 0–1
                        // form row one, 2–3 row two, 4 row three, and 5–6 row four.
                        switch (position) {
                            case 4:
                                return 2;
                            default:
                                return 1;
                        }
                    }
                });


                recyclerView.setLayoutManager(mLayoutManager);
                // The fragment is passed as both listeners, so the adapter calls back into
                // onItemClick and onItemClickOpgCa.
                adapter = new PreferencesAdapter2(listItem, context, this, this);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

    }

    private void addItemInList() {
        listItem = new ArrayList<PrefernceVo>();

        try {
            if (sportListVos.size() > 0) {
                for (int i = 0; i < sportListVos.size(); i++) {

                    PrefernceVo vo = new PrefernceVo();
                    vo.setName(sportListVos.get(i).getName());
                    // Images are picked by position, so a reply with more sports than
                    // PREFERENCES_IMAGES entries throws at the first extra index. The catch keeps
                    // the sports added so far; for example, 10 images and 12 sports give 10 tiles.
                    vo.setImageUrl(Constants.PREFERENCES_IMAGES[i]);
                    vo.setSportId(sportListVos.get(i).getSportId());
                    vo.setSelected(false);
                    vo.setIs_subscribed(sportListVos.get(i).isIs_subscribed());
                    listItem.add(vo);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the later callbacks, which all use this field rather than getActivity.
        this.context = context;
    }


    @Override
    public void onItemClick(PrefernceVo vo, int position) {
        try {
            // The tile is marked selected before the network check, so the selection changes even
            // when offline.
            adapter.setSelected(position);
            if (isNetworkAvailable(context)) {
                SelectedSportFragment selectedSportFragment = new SelectedSportFragment();
                Bundle bundle = new Bundle();
                // The subscription flag is a String but is stored with putSerializable, so the
                // receiver must read it back as Serializable.
                bundle.putSerializable("selectedSport", vo);
                bundle.putSerializable("IS_OPG_SUBSCRIBE", isOpgCaSubscribe);
                bundle.putString("SCREEN_IDENTITY", "opg");

                selectedSportFragment.setArguments(bundle);

                mixpanelMethods.trackOpgSportSelected(vo.getName());

                // Adding to the back stack lets the back key return to this grid.
                fragmentManager.beginTransaction()
                        .replace(R.id.homeFragmentContainer, selectedSportFragment)
                        .addToBackStack(null)
                        .commit();
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    private void cameraSearch() {
        if (isNetworkAvailable(context)) {
            CameraSearchFragment searchFragment = new CameraSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SCREEN_IDENTITY", "opg");
            searchFragment.setArguments(bundle);
            // No back-stack entry is added here, so the back key does not bring this grid back
            // after a camera search.
            fragmentManager.beginTransaction()
                    .replace(R.id.homeFragmentContainer, searchFragment)
                    .commit();
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }


    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnCamera:
                    cameraSearch();
                    // The event is tracked even offline, because cameraSearch only shows a dialog
                    // in that case.
                    mixpanelMethods.trackEventWithName("image_captured", null);
                    break;
                case R.id.btnMike:
                    final Intent speechIntent = new Intent(
                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    try {
                        // Request code 1 is what onActivityResult matches. The field is cleared
                        // only if the recognizer actually launched.
                        startActivityForResult(speechIntent, 1);
                        tvSearchOpg.setText("");
                    } catch (ActivityNotFoundException e) {
                        Util.showToast(context, "Opps! Your device doesn't support Speech to Text");
                        BeckettCustomLog.error(e);
                    }

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    protected final String[] PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled recognition, a result with no data, and other request codes are all ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                ArrayList<String> matches = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The first entry is the recognizer's best match; an empty or missing list throws,
                // and the catch below logs it.
                tvSearchOpg.setText(matches.get(0));
                tvSearchOpg.setEnabled(true);
                tvSearchOpg.requestFocus();
                tvSearchOpg.setFocusableInTouchMode(true);
                // Goes through the same path as pressing Enter, so the recognized text becomes
                // searchedKey.
                callSearchApi();
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try {
            // A raw reply of "Error", in any letter case, is checked before any parsing.
            if (result.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else if (loginFromOtherDevice(result.toString())) {
                dialgueForLogout(context);
            } else {
                String response = result.toString();
                BeckettCustomLog.error("result.toString() ", response.toString());
                switch (requestCode) {
                    case GET_FEEDS_REQ_CODE:
                        OpgSearchResultFilter opgSearchResultfilter = null;
                        OpgSearchResultFilter availableSearchResultfilter = null;
                        try {
                            Gson gson = new Gson();
                            opgSearch = gson.fromJson(response, OpgSearch.class);
                            // status is a string compared with "true" regardless of case.
                            if (opgSearch != null && "true".equalsIgnoreCase(opgSearch.status)) {
                                // The reply is parsed a second time with org.json to check each
                                // filter's JSON type. An array or null value leaves that filter
                                // null, while a missing key throws JSONException, which only the
                                // outer catch logs.
                                JSONObject jsonResult = new JSONObject(response).getJSONObject("result");
                                if (jsonResult.get("applied_filters") instanceof JSONObject) {
                                    opgSearchResultfilter = new Gson().fromJson(jsonResult.getJSONObject("applied_filters").toString(), OpgSearchResultFilter.class);
                                } else {
                                    opgSearchResultfilter = null;
                                }


                                if (jsonResult.get("available_filters") instanceof JSONObject) {
                                    availableSearchResultfilter = new Gson().fromJson(jsonResult.getJSONObject("available_filters").toString(), OpgSearchResultFilter.class);
                                } else {
                                    availableSearchResultfilter = null;
                                }

                                // The search box is cleared before navigating, so returning from
                                // the feed shows it empty.
                                tvSearchOpg.setText("");
                                BeckettFeedFragment opgFragment = new BeckettFeedFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                                bundle.putSerializable("APPLIED_FILTER", opgSearchResultfilter);
                                bundle.putSerializable("AVAILABLE_FILTER", availableSearchResultfilter);
                                bundle.putString("SEARCHED_KEYWORD", searchedKey);
                                // attribute and resultType are set by onItemClickOpgCa and
                                // cleared by callSearchApi, so keyword searches forward null.
                                bundle.putString("ATTR", attribute);
                                bundle.putString("RESULT_TYPE", resultType);
                                bundle.putString("SCREEN_IDENTITY", "opg");


                                opgFragment.setArguments(bundle);
                                fragmentManager.beginTransaction()
                                        .replace(R.id.homeFragmentContainer, opgFragment)
                                        .addToBackStack(null)
                                        .commit();
                            } else {
                                // If opgSearch is null, reading msg throws, and the outer catch
                                // only logs it.
                                Util.showToast(context, opgSearch.msg);
                            }


                        } catch (JsonSyntaxException e) {
                            BeckettCustomLog.error(e);
                            Util.showToast(context, "Server is busy please try later");
                        }
                        break;
                    case OPG_SPORTLIST_URL:
                        // A new list on each reply keeps repeated loads from duplicating sports.
                        sportListVos = new ArrayList<>();
                        HomeSportsListResp sportsListResp = eng.Home_Req_ProcessSportList(response);
                        if ("true".equalsIgnoreCase(sportsListResp.status)) {
                            isOpgCaSubscribe = sportsListResp.getResult().getIs_opgca_subscribed();
                            // Copying in array order matters, because order decides each tile's
                            // image and which sport takes the full-width fifth slot.
                            if (sportsListResp.getResult().getSports_list().length > 0) {
                                for (int i = 0; i < sportsListResp.getResult().getSports_list().length; i++) {
                                    sportListVos.add(sportsListResp.getResult().getSports_list()[i]);

                                }
                            }
                            // This runs even when the list is empty; setSportList then leaves the
                            // recycler without an adapter.
                            setSportList();
                        } else {
                            Util.showToast(context, sportsListResp.msg);
                        }
                        break;
                    case REQ_CODE:
                        HomeSportsListResp resp = eng.Home_Req_ProcessSportList(response);
                        if ("true".equalsIgnoreCase(resp.status)) {
                            // Stored rows are wiped and replaced by the reply's sports.
                            // setSportList, however, reads sportListVos, not these saved rows.
                            FeedSportListVo.deleteAll(FeedSportListVo.class);
                            if (resp.getResult().getSports_list().length > 0) {
                                for (int i = 0; i < resp.getResult().getSports_list().length; i++) {
                                    resp.getResult().getSports_list()[i].save();
                                }
                            }
                            setSportList();
                        } else {
                            Util.showToast(context, resp.msg);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onConnectionTimeout(int requestCode, String result, String title, String msg, String positivebtn) {
        // Every timeout shows the same dialog, whatever the request code.
        dialgueWithButton(context, "Server is busy please try later!");
    }


    @Override
    public void onHomeBackClick() {
        // One back press closes an open drawer. The next one replaces the grid with the dashboard
        // without a back-stack entry.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.homeFragmentContainer, new DashboardFragment())
                    .commit();
        }

    }

    @Override
    public void onItemClickOpgCa() {
        if (isNetworkAvailable(context)) {
            closeKeyboard(context);
            // The same fixed values are also passed as the last two arguments below. The fields
            // are kept so the feed fragment receives them when the reply arrives.
            resultType = "67|59";
            attribute = "24466";
            // searchedKey is carried over from the last keyword search, or null if there has been
            // none.
            eng.getBeckettFeeds(context, this, GET_FEEDS_REQ_CODE, true, "Loading please wait...",
                    null, null, null, 1, searchedKey, null, null, null, null, null, null, null, null, "67|59", "24466");
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }
}

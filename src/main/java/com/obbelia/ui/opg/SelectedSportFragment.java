/*
 * Runs a card search for one sport passed in the arguments. The user picks a decade, then a year,
 * then optionally a brand and a card number or keyword, and the search button requests the
 * matching feed and opens the result list. Each pick starts the request for the next level through
 * SrvEngine, and every reply comes back into onResponseSuccess, which dispatches on the request
 * code to fill the next spinner or open the results. The chosen decade, year, brand value, card
 * number, keyword and result type live in fields that the listeners write and the search reads. A
 * switch hides the decade, year and brand rows and searches by card field alone, and the inflated
 * view is kept and returned again when the fragment comes back from the back stack.
 */
package com.obbelia.ui.opg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.SpinAdapter;
import com.obbelia.database.DecadeListVo;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.home.PrefernceVo;
import com.obbelia.entity.opg.BrandVo;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.opg.OpgSearchResultFilter;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectedSportFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    /**
     * Handed to the base class in onCreate under the fragmentTag key.
     */
    private final String TAG = SelectedSportFragment.class.getSimpleName();

    TextView sportName;

    /**
     * Request codes are passed to SrvEngine and matched in onResponseSuccess to tell the four
     * kinds of reply apart.
     */
    private static final int GET_FEEDS_REQ_CODE = 150;
    private static final int REQ_CODE_DECADE_LIST = 132;
    private static final int REQ_CODE_DECADE_YEAR_LIST = 133;
    /**
     * The root view is kept across onCreateView calls, so spinner contents and selections survive
     * a trip to the back stack.
     */
    private View view;

    private static final int REQ_BRAND_LIST = 130;
    TextView txtNoBrands;
    private Context context;
    private SrvEngine engine;
    private FragmentManager fragmentManager;
    private PrefernceVo item;
    /**
     * Brands for the chosen year, sorted by title, with a placeholder at index 0 when non-empty;
     * cleared and refilled on each brand reply.
     */
    private ArrayList<BrandVo> brandList;
    /**
     * Reused for every year reply: cleared, then given a placeholder at index 0 followed by the
     * years.
     */
    private ArrayList<String> yearList;
    private String selectedDecade, selectedYear, selectedCardNum;
    private String selectedStartYear;
    private String selectedEndYear;
    /**
     * selectedbrandValue is null when no brand is chosen. resultType stays null until the switch
     * is first toggled, then holds "67" while it is checked and "59|63" while it is not; it is
     * sent with the search and passed on to the results.
     */
    private String selectedbrandValue, resultType;
    private String searchTerm;
    private String screenIdentifier;

    public AppCompatSpinner spinnerDecade;
    public AppCompatSpinner spinnerYear;
    public AppCompatSpinner spinnerBrand;
    public Button btnSubscription;

    public RelativeLayout layoutBrand;

    public ClearableEditText tvCardNum;

    public SwitchCompat toggleButton_Ca;

    public LinearLayout brandLayout;

    public LinearLayout yearLayout;

    public LinearLayout decadeLayout;

    public LinearLayout cardNumLayout;

    private HomeLauncherActivity mActivity;

    /**
     * isOpgCaSubscribe holds the IS_OPG_SUBSCRIBE argument as text and is compared with "false".
     */
    private String selectedBrand, isOpgCaSubscribe;

    /**
     * Decade labels behind the decade spinner, with the placeholder at index 0.
     */
    List<String> decadeList;
    /**
     * Static, so every instance shares it; set to true when a feed reply arrives.
     */
    public static boolean backVisibilty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a new bundle that holds only this fragment's tag, not
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view means setup has already run. Only the back listener and the toolbar state
        // are applied again, because a fragment shown in between may have set its own.
        if (view != null) {
            mActivity.homeBackListener = SelectedSportFragment.this;
            mActivity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_selected_sport, container, false);
            try {
                closeKeyboard(context);
                // Binding must come before any view field is touched below; until then every view
                // field is null.
                ButterKnife.bind(SelectedSportFragment.this, view);
                // context was stored in onAttach, which runs before onCreateView. It must be a
                // HomeLauncherActivity, otherwise the cast throws and the rest of the setup is
                // skipped.
                mActivity = (HomeLauncherActivity) context;
                sendEventsToFirebase(mActivity, "OPG_Sport_Selection");
                fragmentManager = mActivity.getSupportFragmentManager();
                mActivity.homeBackListener = SelectedSportFragment.this;
                mActivity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
                Bundle bundle = getArguments();
                if (getArguments() != null) {
                    // Only "home" or "opg", in any case, change the highlighted navigation item;
                    // other values and a missing key leave it as it is.
                    if (getArguments().getString("SCREEN_IDENTITY") != null) {
                        screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                        if (screenIdentifier.equalsIgnoreCase("home")) {
                            mActivity.unselectAllNavigationItem();
                            mActivity.selectHomeMenu();

                        } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                            mActivity.unselectAllNavigationItem();
                            mActivity.selectOpgMenu();
                        }
                    }
                }

                engine = new SrvEngine(context);
                // The selectedSport argument is required: without it item is null, getName throws,
                // and the catch below leaves the spinners without adapters.
                item = (PrefernceVo) bundle.getSerializable("selectedSport");
                isOpgCaSubscribe = bundle.getString("IS_OPG_SUBSCRIBE");
                sportName.setText(item.getName());
                // The subscription button shows only for sports the user is not subscribed to; the
                // switch listener may show it again.
                if (item.isIs_subscribed()) {
                    btnSubscription.setVisibility(View.GONE);
                } else {
                    btnSubscription.setVisibility(View.VISIBLE);
                }
                yearList = new ArrayList<String>();
                brandList = new ArrayList<BrandVo>();
                // The decade spinner is filled first because it is the only enabled one; year and
                // brand start as disabled placeholders until earlier picks load them.
                setDecadeSpinnerAdapater();
                setYearSpinnerDefaultAdapater();
                setBrandSpinnerDefaultAdapater();
                setToggleButton_CA();
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
            return view;
        }
    }

    /**
     * to show default adapater in Brand spinner
     */
    private void setBrandSpinnerDefaultAdapater() {
        try {
            // Disabled so the static entries from the brand array cannot be picked; a brand reply
            // with no brands also lands here.
            spinnerBrand.setEnabled(false);
            List<String> list = Arrays.asList(getResources().getStringArray(R.array.brand));
            ArrayAdapter<String> adapater = new ArrayAdapter<String>(context, R.layout.disable_spinner_item, R.id.tvCustom, list);
            spinnerBrand.setAdapter(adapater);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        // Set outside the try, so the tap dialog works even when the adapter setup fails.
        txtNoBrands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialgueWithButton(context, "No brands found");
            }
        });

    }

    /**
     * to show default adapater in Year spinner
     */
    private void setYearSpinnerDefaultAdapater() {
        try {
            // Stays disabled until a year reply enables it; onItemSelected ignores year events
            // while it is disabled.
            spinnerYear.setEnabled(false);
            List<String> list = Arrays.asList(getResources().getStringArray(R.array.year));
            ArrayAdapter<String> adapater = new ArrayAdapter<String>(context, R.layout.disable_spinner_item, R.id.tvCustom, list);
            spinnerYear.setAdapter(adapater);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * setting decade list in spinner
     */
    private void setDecadeSpinnerAdapater() {
        try {
            // Decades come from the local table when it has rows. An empty table starts a server
            // request whose reply saves the decades and calls this method again, which then finds
            // them. For example, three saved decades give a spinner of four entries, placeholder
            // first. An empty reply array saves nothing, leaves the spinner without an adapter and
            // makes no further request.
            List<DecadeListVo> list = DecadeListVo.listAll(DecadeListVo.class);
            if (list.size() > 0) {
                decadeList = new ArrayList<String>();
                decadeList.add("---Select For Decade---");
                for (DecadeListVo vo : list) {
                    decadeList.add(vo.getDecade());
                }
                ArrayAdapter<String> adapater = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, decadeList) {
                    @Override
                    public boolean isEnabled(int position) {
                        // Position 0 is the placeholder: it shows as the first selection but
                        // cannot be chosen from the drop-down.
                        if (position == 0)
                            return false;
                        else
                            return true;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View mView = super.getDropDownView(position, convertView, parent);
                        // Drop-down rows get a black background and centred white text; both
                        // branches set the same colour.
                        mView.setBackgroundColor(Color.BLACK);

                        TextView mTextView = (TextView) mView.findViewById(R.id.tvCustom);
                        mTextView.setGravity(Gravity.CENTER);

                        if (position == 0) {
                            //Set the unselectable item to white color
                            mTextView.setTextColor(Color.WHITE);
                        } else {
                            //Set them remaining items to white color
                            mTextView.setTextColor(Color.WHITE);
                        }
                        return mView;
                    }
                };
                spinnerDecade.setAdapter(adapater);
            } else {
                engine.getDecadeList(context, true, SelectedSportFragment.this, REQ_CODE_DECADE_LIST);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * setting year list in spinner
     */
    private void setYearSpinnerAdapater(ArrayList<String> list) {
        try {
            // Same placeholder handling and drop-down styling as the decade spinner. list is
            // expected to carry the placeholder at index 0, which a year reply with no years does
            // not supply.
            ArrayAdapter<String> adapater = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item, R.id.tvCustom, list) {
                @Override
                public boolean isEnabled(int position) {
                    if (position == 0)
                        return false;
                    else
                        return true;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View mView = super.getDropDownView(position, convertView, parent);
                    mView.setBackgroundColor(Color.BLACK);

                    TextView mTextView = (TextView) mView.findViewById(R.id.tvCustom);
                    mTextView.setGravity(Gravity.CENTER);

                    if (position == 0) {
                        //Set the unselectable item to white color
                        mTextView.setTextColor(Color.WHITE);
                    } else {
                        //Set them remaining items to white color
                        mTextView.setTextColor(Color.WHITE);
                    }
                    return mView;
                }
            };
            spinnerYear.setAdapter(adapater);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * api cal for getting brand list
     */
    private void getBrandList() {
        try {
            // A range such as "1990-1991" splits into start "1990" and end "1991"; a single year
            // "1995" gives start "1995" and a null end. Both go with the sport id to the brand
            // request.
            if (selectedYear.contains("-")) {
                String[] yearArray = selectedYear.split("-");
                if (yearArray.length > 0) {
                    selectedStartYear = yearArray[0];
                    selectedEndYear = yearArray[1];
                }
            } else {
                selectedStartYear = selectedYear;
                selectedEndYear = null;
            }
            engine.getBrandList(context, true, SelectedSportFragment.this, REQ_BRAND_LIST, item.getSportId(), selectedStartYear, selectedEndYear);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * setting brand list in spinner
     */
    private void setBrandSpinnerAdapater(ArrayList<BrandVo> list) {
        // An empty list leaves the spinner untouched; the caller covers that case with the default
        // adapter.
        if (list.size() > 0) {
            try {
                SpinAdapter adapter = new SpinAdapter(context, list) {
                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0)
                            return false;
                        else
                            return true;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View mView = super.getDropDownView(position, convertView, parent);
                        mView.setBackgroundColor(Color.BLACK);

                        TextView mTextView = (TextView) mView.findViewById(R.id.tvCustom);
                        mTextView.setGravity(Gravity.CENTER);

                        if (position == 0) {
                            //Set the unselectable item to white color
                            mTextView.setTextColor(Color.WHITE);
                        } else {
                            //Set them remaining items to white color
                            mTextView.setTextColor(Color.WHITE);
                        }
                        return mView;
                    }
                };
                spinnerBrand.setAdapter(adapter);
                // Replaces the listener set at binding, so brand picks update only
                // selectedbrandValue and no longer go through onItemSelected. Picking the
                // placeholder, which is also the first selection, leaves selectedbrandValue null.
                spinnerBrand.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                BrandVo vo = adapter.getItem(position);
                                selectedbrandValue = null;
                                if (!"---Select For Brand(optional)---".equalsIgnoreCase(vo.getBrandValue())) {
                                    selectedbrandValue = vo.getBrandValue();
                                }
                                BeckettCustomLog.error("selected drop down ", vo.getBrandName() + "  " + vo.getBrandValue());

                            }

                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapters, dialogs and requests, which all run after attach.
        this.context = context;
    }

    /**
     * Reached through the binder for btnSearch, ll_back, btnBack and btnSubscription.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnSearch:
                    // A decade and a year must both be chosen, and placeholder text counts as
                    // none. With the switch checked both fields are empty strings, which pass this
                    // check, so the search runs on the card field alone.
                    if (selectedDecade == null || selectedDecade.equalsIgnoreCase("---Select For Decade---") || selectedYear == null || selectedYear.equalsIgnoreCase("---Select For Year---")) {
                        dialgueWithButton(context, "Select decade and year");
                    } else {
                        selectedCardNum = tvCardNum.getText().toString();
                        searchTerm = "";
                        // The card field is sent either as a card number or as a keyword. Any
                        // digit makes it a card number: "23" and "23a" both are. Without digits,
                        // "#" alone is also a card number, while letters make it a keyword, so
                        // "Jordan" and "#A" become searchTerm with an empty card number. A field
                        // with no letters, no digits and no # stays a card number with an empty
                        // keyword, and an empty field sends both empty.
                        boolean isDigit = Pattern.compile("[0-9]").matcher(selectedCardNum).find();
                        boolean isAlphabetic = Pattern.compile("[a-zA-Z]").matcher(selectedCardNum).find();
                        if (isDigit || (selectedCardNum.contains("#")) && !isAlphabetic) {
                            searchTerm = "";
                            selectedCardNum = selectedCardNum;
                        } else {
                            if (isAlphabetic || isDigit) {
                                searchTerm = selectedCardNum;
                                selectedCardNum = "";
                            } else {
                                if (isAlphabetic && isDigit) {
                                    searchTerm = selectedCardNum;
                                    selectedCardNum = "";
                                } else if (isAlphabetic && selectedCardNum.contains("#")) {
                                    searchTerm = selectedCardNum;
                                    selectedCardNum = "";
                                }
                            }
                        }

                        // Tracking and the request run only when a connection is available. The
                        // reply arrives in onResponseSuccess under GET_FEEDS_REQ_CODE, and
                        // selectedbrandValue is sent as null when no brand was chosen.
                        if (isNetworkAvailable(context)) {
                            mixpanelMethods.trackOpgDecadeYearSelected(selectedDecade, selectedYear);
                            engine.getBeckettFeeds(context, SelectedSportFragment.this, GET_FEEDS_REQ_CODE, true, "Loading please wait...", item.getSportId(), selectedbrandValue, selectedYear, 1, searchTerm, null, null, null, selectedCardNum, null, null, null, null, resultType, null);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                    break;
                case R.id.ll_back:
                    // Both back controls pop the top entry of the shared back stack.
                    fragmentManager.popBackStack();
                    break;
                case R.id.btnBack:
                    fragmentManager.popBackStack();
                    break;
                case R.id.btnSubscription:
                    {
                        // The target fragment always gets the sport id. IS_OPG_SUBSCRIBE is "true"
                        // only when the switch is checked and isOpgCaSubscribe is "false"; in that
                        // case a sport the user already subscribes to also adds RESULT_TYPE 67 as
                        // an int.
                        Bundle bundle = new Bundle();
                        bundle.putString("SPORT_ID", item.getSportId());
                        SingleSportSubscriptionPlanFragment fragment = new SingleSportSubscriptionPlanFragment();
                        fragment.setArguments(bundle);
                        if(toggleButton_Ca.isChecked() && isOpgCaSubscribe.equals("false")){
                            bundle.putString("IS_OPG_SUBSCRIBE", "true");
                            if(item.isIs_subscribed() && isOpgCaSubscribe.equals("false")){
                                bundle.putInt("RESULT_TYPE", 67);
                            }
                        }else{
                            bundle.putString("IS_OPG_SUBSCRIBE", "false");
                        }
                        // The subscription screen replaces this one in homeFragmentContainer and
                        // goes on the back stack, so back returns here to the kept view.
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                    }
                    break;

            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * handling click listener on spinner decade and spinner year
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Receives selections from the decade and year spinners, and from the brand spinner until
        // a loaded brand list replaces its listener. Each real pick starts the request for the
        // next level: a decade fetches its years and a year fetches its brands. The placeholder,
        // which is shown first, is ignored by its text.
        try {
            switch (parent.getId()) {
                case R.id.spinnerDecade:
                    selectedDecade = spinnerDecade.getSelectedItem().toString();
                    if (!selectedDecade.equalsIgnoreCase("---Select For Decade---")) {
                        if (isNetworkAvailable(context))
                            engine.getYearListAccDecade(context, true, SelectedSportFragment.this, REQ_CODE_DECADE_YEAR_LIST, selectedDecade, item.getSportId());
                        else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                    break;
                case R.id.spinnerYear:
                    // The year spinner also fires for its disabled placeholder adapter; checking
                    // isEnabled skips those events until real years have loaded.
                    if (spinnerYear.isEnabled()) {
                        selectedYear = spinnerYear.getSelectedItem().toString();
                        if (!selectedYear.equalsIgnoreCase("---Select For Year---")) {
                            if (isNetworkAvailable(context)) {
                                getBrandList();
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        }
                    }
                    break;
            }
            BeckettCustomLog.error("spinners item ", selectedDecade + "  " + selectedYear + "   " + selectedBrand + " " + selectedbrandValue);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }


    @Override
    public void onResponseSuccess(int reqCode, Object obj) {
        try {
            if (obj.toString().equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                if (obj.toString().length() > 0) {
                    if (loginFromOtherDevice(obj.toString())) {
                        dialgueForLogout(context);
                        return;
                    }
                }
                String response = obj.toString();
                CommonResponseVo vo = new Gson().fromJson(response, CommonResponseVo.class);
                BeckettCustomLog.error("responseString ", response);

                switch (reqCode) {
                    case GET_FEEDS_REQ_CODE:
                        OpgSearch opgSearch = null;
                        OpgSearchResultFilter appliedFilter = null;
                        OpgSearchResultFilter availableFilter = null;
                        try {
                            // Set before parsing, so it is true even when the search finds
                            // nothing.
                            backVisibilty = true;
                            opgSearch = new Gson().fromJson(response, OpgSearch.class);

                            // A filter is read only when applied_filters or available_filters is a
                            // JSON object; any other value leaves that filter null. A missing
                            // result or filter key throws JSONException, which the inner catch
                            // does not take, so it ends in the outer catch without a dialog.
                            if (opgSearch != null && "true".equalsIgnoreCase(opgSearch.status)) {
                                JSONObject jsonObject = new JSONObject(response).getJSONObject("result");
                                if (jsonObject.get("applied_filters") instanceof JSONObject) {
                                    appliedFilter = new Gson().fromJson(jsonObject.getJSONObject("applied_filters").toString(), OpgSearchResultFilter.class);
                                }
                                if (jsonObject.get("available_filters") instanceof JSONObject) {
                                    availableFilter = new Gson().fromJson(jsonObject.getJSONObject("available_filters").toString(), OpgSearchResultFilter.class);
                                }

                                BeckettFeedFragment fragment = new BeckettFeedFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                                bundle.putSerializable("APPLIED_FILTER", appliedFilter);
                                bundle.putSerializable("AVAILABLE_FILTER", availableFilter);
                                bundle.putString("YEAR", selectedYear);
                                bundle.putString("SPORT", item.getSportId());
                                bundle.putString("BRAND", selectedbrandValue);
                                bundle.putString("CARD_NUM", selectedCardNum);
                                bundle.putString("SCREEN_IDENTITY", "opg");
                                bundle.putString("RESULT_TYPE", resultType);
                                bundle.putString("SEARCHED_KEYWORD", searchTerm);


                                fragment.setArguments(bundle);
                                // The results replace this screen and go on the back stack with
                                // all selections, so back returns to the kept view.
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                            } else {
                                dialgueWithButton(context, "Record not found.Please try again with another term.");
                            }

                        } catch (JsonSyntaxException joe) {
                            BeckettCustomLog.error(joe);
                            BeckettFeedFragment fragment = new BeckettFeedFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OPG_SEARCH_OBJECT", opgSearch);
                            bundle.putSerializable("APPLIED_FILTER", appliedFilter);
                            bundle.putSerializable("AVAILABLE_FILTER", availableFilter);
                            bundle.putString("YEAR", selectedYear);
                            bundle.putString("SPORT", item.getSportId());
                            bundle.putString("BRAND", selectedbrandValue);
                            bundle.putString("CARD_NUM", selectedCardNum);
                            bundle.putString("SCREEN_IDENTITY", "opg");
                            bundle.putString("RESULT_TYPE", resultType);
                            bundle.putString("SEARCHED_KEYWORD", searchTerm);
                            fragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                        }
                        break;
                    case REQ_CODE_DECADE_LIST: {
                        BeckettCustomLog.error("response ", response);
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            // Old decades are deleted only after a successful status. Each entry
                            // of decade_era_list is then saved and the spinner rebuilt from the
                            // table. Entries must be strings: the cast fails on numbers, and the
                            // outer catch only logs that.
                            DecadeListVo.deleteAll(DecadeListVo.class);
                            JSONObject rootObj = new JSONObject(response);
                            JSONObject resultObj = rootObj.getJSONObject("result");
                            JSONArray arr = resultObj.getJSONArray("decade_era_list");
                            if (arr.length() > 0) {
                                for (int i = 0; i < arr.length(); i++) {
                                    String decadeSrt = (String) arr.get(i);
                                    DecadeListVo decadeListVo = new DecadeListVo();
                                    decadeListVo.setDecade(decadeSrt);
                                    decadeListVo.save();
                                }
                                setDecadeSpinnerAdapater();
                            }
                        }
                        break;
                    }
                    case REQ_CODE_DECADE_YEAR_LIST: {
                        BeckettCustomLog.error("response ", response);
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            JSONObject rootObj = new JSONObject(response);
                            JSONObject resultObj = rootObj.getJSONObject("result");
                            // Entries are read with toString, so both numeric years and text
                            // ranges work. The spinner is enabled and refilled even for an empty
                            // year_set, which gives an empty list without a placeholder.
                            JSONArray arr = resultObj.getJSONArray("year_set");
                            yearList.clear();
                            if (arr.length() > 0) {
                                yearList.add("---Select For Year---");
                                for (int i = 0; i < arr.length(); i++) {
                                    String yearString = arr.get(i).toString();
                                    yearList.add(yearString);
                                }
                            }
                            spinnerYear.setEnabled(true);
                            setYearSpinnerAdapater(yearList);
                        }
                        break;
                    }
                    case REQ_BRAND_LIST:
                        BeckettCustomLog.error("response ", response);
                        if (vo.getStatus().equalsIgnoreCase("true")) {
                            try {
                                JSONObject rootObj = new JSONObject(response);
                                JSONObject resultObj = rootObj.getJSONObject("result");
                                JSONArray arr = resultObj.getJSONArray("Brands");
                                brandList.clear();
                                if (arr.length() > 0) {
                                    for (int i = 0; i < arr.length(); i++) {
                                        JSONObject jsonObject = arr.getJSONObject(i);
                                        BrandVo brandVo = new BrandVo();
                                        brandVo.setBrandName(jsonObject.getString("title"));
                                        brandVo.setBrandValue(jsonObject.getString("value"));
                                        BeckettCustomLog.error("brand ", jsonObject.getString("title") + " " + jsonObject.getString("value"));
                                        brandList.add(brandVo);
                                    }
                                    // Brands are sorted by title with String.compareTo, which is
                                    // case-sensitive, so "Zeta" sorts before "alpha". The
                                    // placeholder is added after sorting so it stays at index 0,
                                    // and only when at least one brand came back.
                                    Collections.sort(brandList, new Comparator<BrandVo>() {
                                        @Override
                                        public int compare(final BrandVo vo1, final BrandVo vo2) {
                                            return vo1.getBrandName().compareTo(vo2.getBrandName());
                                        }
                                    });
                                    BrandVo placeholder = new BrandVo();
                                    placeholder.setBrandName("---Select For Brand(optional)---");
                                    placeholder.setBrandValue("---Select For Brand(optional)---");
                                    brandList.add(0, placeholder);


                                }
                                if (brandList.size() > 0) {
                                    for (int i = 0; i < brandList.size(); i++) {
                                        BeckettCustomLog.error("brand ", brandList.get(i).getBrandName() + " " + brandList.get(i).getBrandValue());
                                    }
                                }
                                // Each successful reply clears the brand choice, so a brand picked
                                // for an earlier year is not sent with the new one. With no brands
                                // the spinner's listener is removed and the disabled default list
                                // is shown.
                                spinnerBrand.setVisibility(View.VISIBLE);
                                txtNoBrands.setVisibility(View.GONE);
                                selectedbrandValue = null;
                                if (brandList.size() > 0) {
                                    spinnerBrand.setEnabled(true);
                                    setBrandSpinnerAdapater(brandList);
                                } else {
                                    spinnerBrand.setOnItemSelectedListener(null);
                                    setBrandSpinnerDefaultAdapater();
                                }
                            } catch (JSONException e) {
                                BeckettCustomLog.error(e);
                                spinnerBrand.setVisibility(View.GONE);
                                txtNoBrands.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            // Only a failed brand reply gets a dialog; failures for the other request codes are
            // only logged.
            if (reqCode == REQ_BRAND_LIST) {
                dialgueWithButton(context, "Record not found.Please try again with another term.");
            }

        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String title, String message, String yes, String no) {
        // Every timed-out request shows the same dialog, whatever its request code.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    //closes the open drawer first, otherwise goes back one screen
    @Override
    public void onHomeBackClick() {
        if (mActivity.drawer.isDrawerOpen(Gravity.START)) {
            mActivity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Must run after binding and after item and isOpgCaSubscribe are set, as in onCreateView,
     * because the listener reads all of them.
     */
    public void setToggleButton_CA() {
        toggleButton_Ca.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    // Checked mode hides the decade, year and brand rows, pins cardNumLayout 150
                    // px below the top, blanks the three selections so the search check passes,
                    // and sets resultType to "67".
                    decadeLayout.setVisibility(View.GONE);
                    brandLayout.setVisibility(View.GONE);
                    yearLayout.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 150, 0, 0);
                    cardNumLayout.setLayoutParams(layoutParams);
                    selectedDecade = "";
                    selectedYear = "";
                    selectedbrandValue = "";
                    resultType = "67";
                    // For a subscribed sport with isOpgCaSubscribe "false", the button shows only
                    // while the switch is checked; the unchecked branch hides it again.
                    if(item.isIs_subscribed() && isOpgCaSubscribe.equals("false")){
                        btnSubscription.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unchecked mode restores the rows, places cardNumLayout below brandLayout
                    // again and sets resultType to "59|63".
                    decadeLayout.setVisibility(View.VISIBLE);
                    brandLayout.setVisibility(View.VISIBLE);
                    yearLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.brandLayout);
                    cardNumLayout.setLayoutParams(layoutParams);
                    // The spinners may still show their placeholders; the search check then
                    // rejects them until a real decade and year are picked.
                    selectedDecade = spinnerDecade.getSelectedItem() != null ? spinnerDecade.getSelectedItem().toString() : null;
                    selectedYear = spinnerYear.getSelectedItem() != null ? spinnerYear.getSelectedItem().toString() : null;
                    resultType = "59|63";
                    if(item.isIs_subscribed() && isOpgCaSubscribe.equals("false")){
                        btnSubscription.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}

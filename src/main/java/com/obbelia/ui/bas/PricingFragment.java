/*
 * Shows a pricing web page and offers two searches: pick a category from a spinner, or type a
 * player name and get live suggestions, then open the matching detail fragment. Categories come
 * from local storage, or from a server request when nothing is stored. Player suggestions come
 * from a server request fired as the text changes. Both responses arrive in onResponseSuccess and
 * are told apart by request code. A flag allows only one suggestion request at a time, and a
 * selection flag with a counter keeps the text set by tapping a suggestion from starting a new
 * search. onAttach must supply the context before onCreateView binds the views, and
 * onActivityCreated then loads the page.
 */
package com.obbelia.ui.bas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.PlayerNameAdapter;
import com.obbelia.adapters.PlayerSuggestionAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.bas.BasCategoryVo;
import com.obbelia.entity.bas.PlayerSuggestionListVo;
import com.obbelia.entity.bas.PlayerSuggestionVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pricing screen: shows the pricing web page and lets the user search by category or by player name.
 */
public class PricingFragment extends BaseFragment implements ParserCallbackInterface, PlayerNameAdapter.OnPlayerNameClickListener, OnHomeBackListener {
    private final String TAG = PricingFragment.class.getSimpleName();
    /**
     * These request codes let onResponseSuccess and onConnectionTimeout tell which server call has
     * answered.
     */
    private static final int REQ_CODE_CATEGORY = 130;
    private static final int REQ_CODE_PALYER_SUGGESTION = 131;
    private HomeLauncherActivity activity;
    protected WebView webView;
    protected ProgressBar progressBar;
    protected AppCompatSpinner spinnerCategory;
    protected EditText etPlayerName;
    private List<BasCategoryVo> categoryVoList;
    private List<String> categoryList;
    /**
     * Set when a suggestion is tapped. Together with itemSelectionCount it absorbs the single text
     * change that the tap causes, so that change does not start a search.
     */
    private boolean isItemSelected;
    private Context context;
    private View view;
    private int itemSelectionCount;
    private List<PlayerSuggestionVo> playerSuggestionVoList;
    private List<PlayerSuggestionListVo> playerSuggestionAdapterList;
    private PlayerSuggestionAdapter playerSuggestionAdapter;
    /**
     * Acts as a gate: it is false while a suggestion request is running, so further edits send
     * nothing until a response, timeout or parse error sets it true again.
     */
    private boolean isSuggestionAvailable;
    private FragmentManager fragmentManager;
    private String selectedCategoryName;
    /**
     * Holds the id mapped from the spinner's current name. The hint text "Select Category" is used
     * as its reset value, and tvCategoryVerify refuses to go on while it holds that value.
     */
    private String selectedCategoryId;
    /**
     * Stays "all" unless a tapped suggestion's category matches a known category; any later text
     * edit resets it to "all".
     */
    private String playerSelectedCategoryId;
    private SrvEngine eng;
    protected ProgressBar playerSuggetionProgressBar;
    protected RecyclerView rvPlayerSuggestion;
    protected RelativeLayout playerSuggestionLayout;
    protected RelativeLayout noInternetLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class receives a new bundle that holds only the fragment tag, not the saved
        // instance state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_pricing, container, false);
            // context was stored in onAttach, which runs before this method. The cast below
            // requires the host to be a HomeLauncherActivity; if it is not, the catch only logs
            // and the view is returned half set up.
            closeKeyboard(context);
            // Binding must happen before any of the view fields below are used.
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "pricing");
            // Registers this fragment so the host's home-back action reaches onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            playerSuggetionProgressBar.setVisibility(View.GONE);
            // eng has to exist before isCategoryDataAvailable and the text listeners can send
            // requests through it.
            eng = new SrvEngine(context);
            playerSuggestionLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            playerSuggestionVoList = new ArrayList<>();
            // This list instance is given to the adapter in setPlayerSuggestionRecyclerView. It
            // must be cleared and refilled in place, never reassigned, or the adapter stops seeing
            // updates.
            playerSuggestionAdapterList = new ArrayList<>();
            isSuggestionAvailable = true;
            isItemSelected = false;
            playerSelectedCategoryId = "all";
            isCategoryDataAvailable();
            setOnTextChangeListener();
            setPlayerSuggestionRecyclerView();
            // Returns false so the touch still reaches the spinner and opens it, after the
            // keyboard is hidden.
            spinnerCategory.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    closeKeyboard(context);
                    return false;
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }


    private void setOnTextChangeListener() {
        try {
            etPlayerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(@SuppressWarnings("unused") TextView v, int actionId, @SuppressWarnings("unused") KeyEvent event) {
                    boolean handled = false;
                    // Only the IME send action is handled here; any other action returns false so
                    // the default handling runs.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        closeKeyboard(context);
                        playerSelectedCategoryId = "all";
                        playerSuggestionLayout.setVisibility(View.GONE);
                        String detailText = etPlayerName.getText().toString();

                        // Trace: a suggestion tap sets the count to 0. The text change from that
                        // tap raises it to 1 and keeps isItemSelected true, so no request is sent.
                        // The next real edit sets it back to 0 and clears the flag, so searching
                        // resumes.
                        if (isItemSelected) {
                            if (itemSelectionCount == 0) {
                                itemSelectionCount++;
                            } else {
                                itemSelectionCount = 0;
                                isItemSelected = false;
                            }
                        }
                        // The trimmed text must be longer than 2 characters. For example, " Jo "
                        // has 2 and sends nothing, while "Joe" has 3 and sends a request, but only
                        // if no other request is still running.
                        if (detailText.trim().length() > 2 && isSuggestionAvailable) {
                            if (!isItemSelected) {
                                isItemSelected = false;
                                if (isNetworkAvailable(context)) {
                                    // The gate closes before the request goes out and reopens only
                                    // in onResponseSuccess, onConnectionTimeout or the catch
                                    // block.
                                    isSuggestionAvailable = false;
                                    playerSuggetionProgressBar.setVisibility(View.VISIBLE);
                                    eng.getBasPlayerSuggestionApi(context, false, PricingFragment.this, REQ_CODE_PALYER_SUGGESTION, detailText);
                                } else {
                                    dialgueWithButton(context, "No Internet Connection");
                                }
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
            });

            // Runs the same check as the send action on every edit. Setting the text from code, in
            // onPlyerNameClick and onClick, also triggers it.
            etPlayerName.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Any edit drops the category taken from an earlier suggestion and hides the
                    // open suggestion panel.
                    playerSelectedCategoryId = "all";
                    playerSuggestionLayout.setVisibility(View.GONE);
                    String detailText = etPlayerName.getText().toString();

                    if (isItemSelected) {
                        if (itemSelectionCount == 0) {
                            itemSelectionCount++;
                        } else {
                            itemSelectionCount = 0;
                            isItemSelected = false;
                        }
                    }
                    if (detailText.trim().length() > 2 && isSuggestionAvailable) {
                        if (!isItemSelected) {
                            isItemSelected = false;
                            if (isNetworkAvailable(context)) {
                                isSuggestionAvailable = false;
                                playerSuggetionProgressBar.setVisibility(View.VISIBLE);
                                eng.getBasPlayerSuggestionApi(context, false, PricingFragment.this, REQ_CODE_PALYER_SUGGESTION, detailText);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        }
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * if no data call this method to check network dailogue with api request
     * and if data available shows that in this fragment
     */
    private void isCategoryDataAvailable() {
        try {
            categoryVoList = new ArrayList<>();
            categoryList = new ArrayList<>();
            // Index 0 is always the hint entry, so category i in categoryVoList appears at spinner
            // position i + 1.
            categoryList.add("Select Category");

            categoryVoList.clear();
            @SuppressWarnings("unchecked")
            List<BasCategoryVo> basCategoryVoList = BasCategoryVo.listAll(BasCategoryVo.class);
            // When categories are already stored, they are used as they are, and no server request
            // is made to refresh them.
            if (basCategoryVoList.size() > 0) {
                categoryVoList.addAll(basCategoryVoList);
                setCategoryAdapter();
            } else {
                if (isNetworkAvailable(context)) {
                    // Until this response arrives, the spinner has no adapter; onResponseSuccess
                    // builds it.
                    eng.getBasCategoryApi(context, true, this, REQ_CODE_CATEGORY);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * set category spinner adapter here
     */
    private void setCategoryAdapter() {
        try {
            // The list is rebuilt from categoryVoList each time, so the adapter's entries stay in
            // the same order as the stored categories.
            categoryList.clear();
            categoryList.add("Select Category");
            for (BasCategoryVo categoryVo : categoryVoList) {
                categoryList.add(categoryVo.getCategoryName());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_left_align_item_organise, R.id.tvCustom, categoryList) {
                @Override
                public boolean isEnabled(int position) {
                    // Position 0 is the hint, so it cannot be chosen from the drop-down.
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tvCustom = (TextView) view.findViewById(R.id.tvCustom);
                    if (position == 0) {
                        // Set the hint text color gray
                        tvCustom.setTextColor(Color.GRAY);
                    } else {
                        tvCustom.setTextColor(Color.BLACK);
                    }
                    return view;
                }
            };

            spinnerCategory.setAdapter(dataAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole fragment, because onCreateView and every helper use this context
        // instead of calling getActivity.
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String responseStr = response.toString();
            // A body of exactly "Error" (ignoring case) is treated as a server failure and is not
            // parsed.
            if (responseStr.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                if (loginFromOtherDevice(responseStr)) {
                    dialgueForLogout(context);
                } else {
                    if (loginFromOtherDevice(responseStr)) {
                        dialgueForLogout(context);
                    } else {
                        Gson gson = new Gson();
                        CommonResponseVo commonResponseVo;
                        commonResponseVo = gson.fromJson(responseStr, CommonResponseVo.class);
                        // A false status with code E_101 is handled here for both request codes,
                        // before the switch. For a suggestion request, the gate reopens so typing
                        // can retry.
                        if (commonResponseVo.getStatus().equalsIgnoreCase("false") && commonResponseVo.getStatus_code()
                                != null && commonResponseVo.getStatus_code().equalsIgnoreCase("E_101")) {
                            if (requestCode == REQ_CODE_PALYER_SUGGESTION) {
                                isSuggestionAvailable = true;
                                playerSuggetionProgressBar.setVisibility(View.GONE);
                            }
                            dialgueWithButton(context, commonResponseVo.getMsg());
                        } else {
                            switch (requestCode) {
                                case REQ_CODE_CATEGORY:
                                    if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                        JSONObject object = new JSONObject(responseStr);
                                        JSONObject result = object.getJSONObject("result");
                                        JSONArray categoryArray = result.getJSONArray("category_list");
                                        if (categoryArray.length() > 0) {
                                            // Stored categories are replaced only when the server
                                            // returns at least one. An empty array leaves the old
                                            // list and the spinner as they were.
                                            BasCategoryVo.deleteAll(BasCategoryVo.class);
                                            categoryVoList.clear();
                                            for (int i = 0; i < categoryArray.length(); i++) {
                                                BasCategoryVo basCategoryVo;
                                                basCategoryVo = gson.fromJson(categoryArray.getJSONObject(i).toString(), BasCategoryVo.class);
                                                // Each category is saved locally, so the next
                                                // visit's isCategoryDataAvailable reads it without a
                                                // request.
                                                basCategoryVo.save();
                                                categoryVoList.add(basCategoryVo);
                                            }
                                            setCategoryAdapter();
                                        }
                                    } else {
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
                                case REQ_CODE_PALYER_SUGGESTION:
                                    // The gate reopens before parsing, so the next edit can send
                                    // another request even if this response yields nothing.
                                    isSuggestionAvailable = true;
                                    if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                        JSONObject object = new JSONObject(responseStr);
                                        JSONObject result = object.getJSONObject("result");
                                        // The returned value is not used; if the key is missing, a
                                        // JSONException is thrown and handled by the catch below.
                                        result.getString("player_name");
                                        JSONArray playerArray = result.getJSONArray("player_result");
                                        playerSuggestionVoList.clear();
                                        for (int i = 0; i < playerArray.length(); i++) {
                                            PlayerSuggestionVo playerSuggestionVo;
                                            playerSuggestionVo = gson.fromJson(playerArray.getJSONObject(i).toString(), PlayerSuggestionVo.class);
                                            playerSuggestionVoList.add(playerSuggestionVo);
                                        }
                                        if (playerSuggestionVoList.size() > 0) {
                                            getDataForPlayerSuggestion();
                                            // The panel is shown only if the field still has text,
                                            // so a field cleared while the request ran does not
                                            // reopen it.
                                            if (etPlayerName.getText().toString().length() > 0) {
                                                playerSuggestionLayout.setVisibility(View.VISIBLE);
                                            }
                                            playerSuggetionProgressBar.setVisibility(View.GONE);
                                            playerSuggestionAdapter.notifyDataSetChanged();
                                        } else {
                                            playerSuggetionProgressBar.setVisibility(View.GONE);
                                        }
                                    } else {
                                        playerSuggetionProgressBar.setVisibility(View.GONE);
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
            }
        } catch (Exception e) {
            // Any exception while handling a response reopens the suggestion gate and hides its
            // spinner, so the search does not stay blocked.
            isSuggestionAvailable = true;
            playerSuggetionProgressBar.setVisibility(View.GONE);
            playerSuggestionAdapter.notifyDataSetChanged();
            playerSuggetionProgressBar.setVisibility(View.GONE);
            BeckettCustomLog.error(e);
        }
    }


    private void getDataForPlayerSuggestion() {
        // Groups the suggestions by category, keeping the order in which each category first
        // appears. For example, categories Baseball, Football, Baseball give two groups: Baseball
        // with players 1 and 3, and Football with player 2.
        List<String> categoryNameList = new ArrayList<>();
        for (int i = 0; i < playerSuggestionVoList.size(); i++) {
            PlayerSuggestionVo playerSuggestionVo = playerSuggestionVoList.get(i);
            if (!categoryNameList.contains(playerSuggestionVo.getCategory())) {
                categoryNameList.add(playerSuggestionVo.getCategory());
            }
        }

        // The shared list is cleared in place because the adapter holds this same instance.
        playerSuggestionAdapterList.clear();
        for (int i = 0; i < categoryNameList.size(); i++) {
            String categoryName = categoryNameList.get(i);
            PlayerSuggestionListVo playerListVo = new PlayerSuggestionListVo();
            playerListVo.setCategoryName(categoryName);
            List<PlayerSuggestionVo> list = new ArrayList<>();
            for (int j = 0; j < playerSuggestionVoList.size(); j++) {
                PlayerSuggestionVo playerSuggestionVo = playerSuggestionVoList.get(j);
                // Players are matched to a group ignoring case, while the distinct-name check
                // above is case-sensitive.
                if (categoryName.equalsIgnoreCase(playerSuggestionVo.getCategory())) {
                    list.add(playerSuggestionVo);
                }
            }
            playerListVo.setPlayerName(list);
            playerSuggestionAdapterList.add(playerListVo);
        }
    }


    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
                case R.id.tvPlayerVerify:
                    // Blank or spaces-only input is sent as an empty player name.
                    String detailText = etPlayerName.getText().toString().trim();
                    if (detailText.length() == 0) {
                        detailText = "";
                    }
                    if (isNetworkAvailable(context)) {
                        Bundle bundle = new Bundle();
                        PricingPlayerDetailFragment pricingPlayerDetailFragment = new PricingPlayerDetailFragment();
                        bundle.putString("player_name", detailText);
                        // "all" unless a tapped suggestion set a matching category id.
                        bundle.putString("categoryId", playerSelectedCategoryId);
                        bundle.putString("categoryName", "");
                        pricingPlayerDetailFragment.setArguments(bundle);
                        // setSelection(0) below reports the hint row to onItemSelected, which does
                        // not change selectedCategoryId for it. The id is therefore reset by hand
                        // here. setText("") then fires afterTextChanged, which resets
                        // playerSelectedCategoryId to "all".
                        selectedCategoryId = "Select Category";
                        spinnerCategory.setSelection(0);
                        etPlayerName.setText("");
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, pricingPlayerDetailFragment)
                                .addToBackStack(null).commit();
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case R.id.tvCategoryVerify:
                    // Goes on only once a spinner choice has been mapped to an id; otherwise the
                    // user is asked to choose a category.
                    if (selectedCategoryId != null && !selectedCategoryId.equalsIgnoreCase("") && !selectedCategoryId.equalsIgnoreCase("Select Category")) {
                        if (isNetworkAvailable(context)) {
                            Bundle bundle = new Bundle();
                            PricingCategoryDetailFragment pricingCategoryDetailFragment = new PricingCategoryDetailFragment();
                            bundle.putString("player_name", "");
                            bundle.putString("categoryId", selectedCategoryId);
                            bundle.putString("categoryName", selectedCategoryName);
                            pricingCategoryDetailFragment.setArguments(bundle);
                            // Same reset as in the player branch, so coming back to this screen
                            // starts at the hint.
                            selectedCategoryId = "Select Category";
                            spinnerCategory.setSelection(0);
                            etPlayerName.setText("");
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, pricingCategoryDetailFragment)
                                    .addToBackStack(null).commit();
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } else {
                        dialgueWithButton(context, "Please select a category.");
                    }
                    break;
                case R.id.ivCancel:
                    playerSuggestionLayout.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPlayerSuggestionRecyclerView() {
        try {
            // Sizing does not depend on the adapter's content, so data changes do not trigger a
            // new layout of the list.
            rvPlayerSuggestion.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvPlayerSuggestion.setLayoutManager(layoutManager);
            // The adapter holds playerSuggestionAdapterList, and this fragment receives its name
            // taps through onPlyerNameClick.
            playerSuggestionAdapter = new PlayerSuggestionAdapter(playerSuggestionAdapterList, context, this);
            rvPlayerSuggestion.setAdapter(playerSuggestionAdapter);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String requestBody, String requestUrl, String httpReasonPhase, String httpStatusCode) {
        // A timeout on a suggestion request reopens the gate so typing can send a new request.
        if (requestCode == REQ_CODE_PALYER_SUGGESTION) {
            isSuggestionAvailable = true;
            playerSuggetionProgressBar.setVisibility(View.GONE);
        }
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Without a network, the page is never loaded; the offline layout is shown in place of
            // the web view.
            if (isNetworkAvailable(context)) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setSupportZoom(true);
                webView.setWebViewClient(new browser(progressBar));
                webView.loadUrl("https://aapi.cardpricing.example/v6/pages/bas_pricing");
            } else {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onPlyerNameClick(int position, PlayerSuggestionVo playerVo) {
        // The order below matters. isItemSelected must be true before setText, and the category
        // lookup must run after it.
        closeKeyboard(context);
        playerSuggestionLayout.setVisibility(View.GONE);
        itemSelectionCount = 0;
        String playerName = playerVo.getFirstName() + " " + playerVo.getLastName();
        // The afterTextChanged call fired by setText sees this flag with the count at 0, so it
        // only raises the count and sends no request.
        isItemSelected = true;
        etPlayerName.setText(playerName);
        // This runs after setText because afterTextChanged resets playerSelectedCategoryId to
        // "all". If no category name matches, the value stays "all".
        for (BasCategoryVo basCategoryVo : categoryVoList) {
            if (basCategoryVo.getCategoryName().equalsIgnoreCase(playerVo.getCategory())) {
                playerSelectedCategoryId = basCategoryVo.getCategoryId();
                break;
            }
        }

    }

    /**
     * Shows the progress bar from construction until the first page finishes loading. Links tapped
     * inside the page are sent outside the web view.
     */
    private class browser extends WebViewClient {
        public browser(ProgressBar progressBar) {
            // Assigns the given bar back to the field and shows it, so the bar is visible while
            // the page loads.
            PricingFragment.this.progressBar = progressBar;
            PricingFragment.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link tapped in the page opens through an external ACTION_VIEW intent. If no
            // app can handle it, the error is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                BeckettCustomLog.error(e);
            }
            // Returning true stops the web view from loading the link, so the pricing page stays
            // shown.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }


    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (parent.getId() == R.id.spinnerCategory) {
                // Reads the item's text, not its position. The hint text is skipped, so choosing
                // it leaves the last id in place.
                selectedCategoryName = spinnerCategory.getSelectedItem().toString();
                if (!selectedCategoryName.equalsIgnoreCase("Select Category")) {
                    for (BasCategoryVo categoryVo : categoryVoList) {
                        if (categoryVo.getCategoryName().equalsIgnoreCase(selectedCategoryName)) {
                            // The id is found by a name match that ignores case. If no category
                            // matches, selectedCategoryId keeps its previous value.
                            selectedCategoryId = categoryVo.getCategoryId();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer is closed first, and the fragment is popped only when the
        // drawer is already closed.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

/*
 * Shows a paged list of pricing records for a searched player, and offers player-name suggestions
 * grouped by category while the user types. onCreateView reads the category id and player name
 * from the arguments and starts the first search; with no arguments it pops itself off the back
 * stack. Later searches come from the search button, from the keyboard send action, or from
 * picking a suggestion. Every server reply reaches onResponseSuccess, which tells the replies
 * apart by request code: a first page replaces the list, a next page appends to it, and a
 * suggestion reply fills the suggestion panel. The flags isSuggestionAvailable, isItemSelected and
 * itemSelectionCount keep at most one suggestion request in flight, and they skip the suggestion
 * lookup caused by filling the field in code.
 */
package com.obbelia.ui.bas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.PlayerNameAdapter;
import com.obbelia.adapters.PlayerSuggestionAdapter;
import com.obbelia.adapters.PricingDetailAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.bas.BasCategoryVo;
import com.obbelia.entity.bas.PlayerSuggestionListVo;
import com.obbelia.entity.bas.PlayerSuggestionVo;
import com.obbelia.entity.bas.PricingDetailVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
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

public class PricingPlayerDetailFragment extends BaseFragment implements ParserCallbackInterface, OnScrollLast, PlayerNameAdapter.OnPlayerNameClickListener, OnHomeBackListener {

    /**
     * Passed to the base class as "fragmentTag" in onCreate.
     */
    private final String TAG = PricingPlayerDetailFragment.class.getSimpleName();
    protected RecyclerView rvPricingDetail;
    protected EditText etPlayerName;
    protected RecyclerView rvPlayerSuggestion;
    protected ProgressBar playerSuggetionProgressBar;
    protected RelativeLayout playerSuggestionLayout;
    protected RelativeLayout noDataAvailable;
    protected LinearLayout pricingTitleLayout;
    protected TextView tvTtile;
    protected TextView btnSearchPlayer;
    protected TextView tvTotalRecords;
    private HomeLauncherActivity activity;
    private FragmentManager fragmentManager;
    private Context context;
    private SrvEngine eng;
    /**
     * This one list object is handed to the pricing adapter and is then only cleared or appended
     * to, each time followed by notifyDataSetChanged.
     */
    private List<PricingDetailVo> pricingDetailVoList;
    private PricingDetailAdapter pricingDetailAdapter;
    private List<PlayerSuggestionVo> playerSuggestionVoList;
    /**
     * Rebuilt by getDataForPlayerSuggestion from playerSuggestionVoList: one entry per category,
     * holding that category's players.
     */
    private List<PlayerSuggestionListVo> playerSuggestionAdapterList;
    private PlayerSuggestionAdapter playerSuggestionAdapter;
    /**
     * Used by onPlyerNameClick to turn a suggestion's category name into a category id.
     */
    private List<BasCategoryVo> categoryVoList;
    /**
     * One-based page number. Every fresh search sets it back to 1, and onScrollEnd raises it
     * before asking for the next page.
     */
    private int page = 1;

    /**
     * totalRecords comes from the first page. loadedRecords is set to the first page's size and
     * then grows by each later page's size.
     */
    private int totalRecords;
    private int loadedRecords;
    /**
     * Cleared when a next page comes back empty, which stops paging; set again by any non-empty
     * page.
     */
    private boolean isScrollAvailable;
    /**
     * Together with isItemSelected, this skips one text change after a name is set in code.
     * Example: onPlyerNameClick sets the count to 0 and the flag to true; its setText raises the
     * count to 1 and no suggestion is fetched. The next edit resets both, so the lookup runs
     * again.
     */
    private int itemSelectionCount;
    private boolean isItemSelected;
    /**
     * False while a suggestion request is pending. It is set back on a reply, a timeout, an E_101
     * error or a caught exception.
     */
    private boolean isSuggestionAvailable;

    private String selectedCategoryId;
    private String selectedPlayerName;

    /**
     * Request codes passed to SrvEngine; onResponseSuccess and onConnectionTimeout branch on them.
     */
    private static final int REQ_CODE_CATEGORY_PLAYER_SEARCH = 130;
    private static final int REQ_CODE_CATEGORY_PLAYER_SEARCH_NEXT_PAGE = 131;
    private static final int REQ_CODE_PALYER_SUGGESTION = 132;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate receives a new bundle carrying only the fragment tag, not
        // savedInstanceState.
        Bundle args = new Bundle();
        args.putString("fragmentTag", TAG);
        super.onCreate(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_player_pricing_detail, container, false);
        try {
            // context is already set here because onAttach runs before onCreateView.
            closeKeyboard(context);
            // Binding must come before any view field is used. If it throws, the catch below logs
            // the error and the inflated view is still returned.
            ButterKnife.bind(this, v);
            // Assumes the host activity is HomeLauncherActivity; any other host throws here and
            // the rest of the setup is skipped.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "pricing");
            // Back presses routed through the activity reach onHomeBackClick.
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            Drawable backgroungDrawable = getResources().getDrawable(R.drawable.splash_blank);
            activity.getWindow().setBackgroundDrawable(backgroungDrawable);
            eng = new SrvEngine(context);
            pricingDetailVoList = new ArrayList<>();
            playerSuggestionLayout.setVisibility(View.GONE);
            btnSearchPlayer.setVisibility(View.VISIBLE);
            playerSuggetionProgressBar.setVisibility(View.GONE);
            playerSuggestionVoList = new ArrayList<>();
            playerSuggestionAdapterList = new ArrayList<>();
            categoryVoList = new ArrayList<>();
            // Loads every stored category record once, for the name-to-id lookup made when a
            // suggestion is picked.
            categoryVoList.addAll(BasCategoryVo.<BasCategoryVo>listAll(BasCategoryVo.class));

            isSuggestionAvailable = true;
            noDataAvailable.setVisibility(View.GONE);
            pricingTitleLayout.setVisibility(View.VISIBLE);
            isScrollAvailable = true;
            setPricingDetailAdapter();
            Bundle bundle = this.getArguments();

            // This fragment needs arguments to search; without them it removes itself from the
            // back stack.
            if (bundle != null) {
                 selectedCategoryId = bundle.getString("categoryId");
                selectedPlayerName = bundle.getString("player_name");
                tvTtile.setText("Signer Fee List");
                etPlayerName.setText(selectedPlayerName);
                // The name was set before the text watcher is attached, so no watcher call happens
                // for it. With the count at 1 and the flag true, the first later edit or send
                // resets both flags and may fetch suggestions at once.
                itemSelectionCount = 1;
                isItemSelected = true;
                if (isNetworkAvailable(context)) {
                    // Loads the first page; the reply is handled by the
                    // REQ_CODE_CATEGORY_PLAYER_SEARCH case in onResponseSuccess.
                    eng.getBasCategoryPlayerSearchApi(context, true, PricingPlayerDetailFragment.this, REQ_CODE_CATEGORY_PLAYER_SEARCH, selectedCategoryId, selectedPlayerName, page);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
            else{
                fragmentManager.popBackStack();
            }
            // The watcher is attached only after the initial setText above.
            setOnTextChangeListener();
            setPlayerSuggestionRecyclerView();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return v;
    }

    private void setPlayerSuggestionRecyclerView() {
        try {
            rvPlayerSuggestion.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvPlayerSuggestion.setLayoutManager(linearLayoutManager);
            // The adapter receives the grouped list and this fragment as its callback argument.
            playerSuggestionAdapter = new PlayerSuggestionAdapter(playerSuggestionAdapterList, context, PricingPlayerDetailFragment.this);
            rvPlayerSuggestion.setAdapter(playerSuggestionAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setPricingDetailAdapter() {
        try {
            rvPricingDetail.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvPricingDetail.setLayoutManager(linearLayoutManager);
            // The adapter receives the shared pricing list and this fragment, which also
            // implements OnScrollLast for paging.
            pricingDetailAdapter = new PricingDetailAdapter(pricingDetailVoList, context, PricingPlayerDetailFragment.this);
            rvPricingDetail.setAdapter(pricingDetailAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void setOnTextChangeListener() {
        try {
            // The send action repeats the afterTextChanged logic, but also closes the keyboard. It
            // returns true only for IME_ACTION_SEND, so other editor actions keep their default
            // handling.
            etPlayerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        closeKeyboard(context);
                        // Any typed or sent text resets the category to "all", so the next button
                        // search runs across all categories.
                        selectedCategoryId = "all";
                        playerSuggestionLayout.setVisibility(View.GONE);
                        btnSearchPlayer.setVisibility(View.VISIBLE);
                        String searchTxt = etPlayerName.getText().toString();
                        // Same skip step as in afterTextChanged: the first pass after a name is
                        // set in code only raises the count, and the next pass clears the
                        // selection.
                        if (isItemSelected) {
                            if (itemSelectionCount == 0) {
                                itemSelectionCount++;
                            } else {
                                itemSelectionCount = 0;
                                isItemSelected = false;
                            }
                        }
                        // Needs more than two characters after trimming: "Al" sends no request,
                        // "Ali" does. While a request is pending, new text is ignored rather than
                        // queued.
                        if (searchTxt.trim().length() > 2 && isSuggestionAvailable && !isItemSelected) {
                            isItemSelected = false;
                            if (isNetworkAvailable(context)) {
                                // Cleared before the call, so a second keystroke cannot start a
                                // parallel request.
                                isSuggestionAvailable = false;
                                playerSuggetionProgressBar.setVisibility(View.VISIBLE);
                                eng.getBasPlayerSuggestionApi(context, false, PricingPlayerDetailFragment.this, REQ_CODE_PALYER_SUGGESTION, searchTxt);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        }

                        handled = true;
                    }
                    return handled;
                }
            });

            // afterTextChanged also fires for setText in onPlyerNameClick; the selection flags
            // below make that call skip the suggestion lookup.
            etPlayerName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    selectedCategoryId = "all";
                    playerSuggestionLayout.setVisibility(View.GONE);
                    btnSearchPlayer.setVisibility(View.VISIBLE);
                    String searchTxt = etPlayerName.getText().toString();
                    // Example: after a suggestion pick the count is 0, so this pass makes it 1 and
                    // skips the lookup. The next user edit finds 1, resets it to 0, clears
                    // isItemSelected, and the lookup may run.
                    if (isItemSelected) {
                        if (itemSelectionCount == 0) {
                            itemSelectionCount++;
                        } else {
                            itemSelectionCount = 0;
                            isItemSelected = false;
                        }
                    }
                    // Same rule as the send action: more than two non-space characters, no pending
                    // request, and no name freshly set in code.
                    if (searchTxt.trim().length() > 2 && isSuggestionAvailable && !isItemSelected) {
                        isItemSelected = false;
                        if (isNetworkAvailable(context)) {
                            isSuggestionAvailable = false;
                            playerSuggetionProgressBar.setVisibility(View.VISIBLE);
                            eng.getBasPlayerSuggestionApi(context, false, PricingPlayerDetailFragment.this, REQ_CODE_PALYER_SUGGESTION, searchTxt);
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole lifetime of the fragment and used for dialogs, network checks and
        // SrvEngine calls.
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {

        try {
            // A null result throws here and ends in the catch block, which resets the suggestion
            // state.
            String response = result.toString();
            // The literal reply "Error" counts as a failure and shows only a toast, so no loading
            // state changes.
            if (response.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                // When the base-class check flags the reply as a login from another device, only
                // the logout dialog is shown and the reply is not parsed.
                if (loginFromOtherDevice(response)) {
                    dialgueForLogout(context);
                } else if (loginFromOtherDevice(response)) {
                    dialgueForLogout(context);
                } else {

                    Gson gson = new Gson();
                    // Every reply is first read as the common envelope to get its status, code and
                    // message.
                    CommonResponseVo commonResponseVo = gson.fromJson(response, CommonResponseVo.class);
                    // A "false" status with code E_101 is handled here for all request codes. For
                    // suggestion requests it also turns suggestions back on and hides the spinner,
                    // so the field is not left blocked.
                    if (commonResponseVo.getStatus().equalsIgnoreCase("false") && commonResponseVo.getStatus_code() != null && commonResponseVo.getStatus_code().equalsIgnoreCase("E_101")) {
                        if (requestCode == REQ_CODE_PALYER_SUGGESTION) {
                            isSuggestionAvailable = true;
                            playerSuggetionProgressBar.setVisibility(View.GONE);
                        }
                        dialgueWithButton(context, commonResponseVo.getMsg());
                    } else {

                        switch (requestCode) {

                            case REQ_CODE_CATEGORY_PLAYER_SEARCH:
                                String responseMsg;
                                if (!"true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                    // Only E_101 and E_106 show the server message; other codes do
                                    // nothing. A null status code throws in this string switch and
                                    // ends in the catch block.
                                    switch (commonResponseVo.getStatus_code()) {
                                        case "E_101":

                                            responseMsg = commonResponseVo.getMsg();
                                            dialgueWithButton(context, responseMsg);
                                            break;
                                        case "E_106":
                                            responseMsg = commonResponseVo.getMsg();
                                            dialgueWithButton(context, responseMsg);
                                            break;

                                    }
                                } else {
                                    // A first-page reply replaces the whole list instead of adding
                                    // to it.
                                    pricingDetailVoList.clear();

                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONObject resultObj = jsonObject.getJSONObject("result");
                                    // Drives both the count label and the paging limit in
                                    // onScrollEnd.
                                    totalRecords = resultObj.getInt("total_records");
                                    // Example: total_records 25 gives "(25) Results Found", and 1
                                    // gives "(1) Result Found".
                                    String recordsFound = "(" + totalRecords + ") Results Found";
                                    if (totalRecords == 1) {
                                        recordsFound = "(" + totalRecords + ") Result Found";
                                    }
                                    tvTotalRecords.setText(recordsFound);
                                    JSONObject jsonObjectSize = new JSONObject(response);
                                    JSONObject resultObjSize = jsonObjectSize.getJSONObject("result");
                                    // Set rather than added, so a new search restarts the loaded
                                    // count from this page's size.
                                    loadedRecords = resultObjSize.getInt("size");
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    JSONObject resultObj1 = jsonObject1.getJSONObject("result");
                                    JSONArray jsonArray = resultObj1.getJSONArray("players_list");
                                    // An empty first page hides the list and header and shows the
                                    // no-data view. With few total records, the totalRecords > 19
                                    // test in onScrollEnd keeps paging off.
                                    if (jsonArray.length() > 0) {
                                        rvPricingDetail.setVisibility(View.VISIBLE);
                                        noDataAvailable.setVisibility(View.GONE);
                                        pricingTitleLayout.setVisibility(View.VISIBLE);
                                        isScrollAvailable = true;
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            // Each array element is turned back into a JSON string
                                            // and parsed on its own with Gson.
                                            PricingDetailVo pricingDetailVo = gson.fromJson(jsonArray.getJSONObject(j).toString(), PricingDetailVo.class);
                                            pricingDetailVoList.add(pricingDetailVo);
                                        }

                                        pricingDetailAdapter.notifyDataSetChanged();
                                    } else {
                                        rvPricingDetail.setVisibility(View.GONE);
                                        noDataAvailable.setVisibility(View.VISIBLE);
                                        pricingTitleLayout.setVisibility(View.GONE);
                                        tvTotalRecords.setText("");
                                    }
                                }
                                break;

                            // A next-page reply appends to the current list and leaves the count
                            // label unchanged.
                            case REQ_CODE_CATEGORY_PLAYER_SEARCH_NEXT_PAGE:
                                if (!"true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                    switch (commonResponseVo.getStatus_code()) {
                                        case "E_101":
                                            responseMsg = commonResponseVo.getMsg();
                                            dialgueWithButton(context, responseMsg);
                                            break;
                                        case "E_106":
                                            responseMsg = commonResponseVo.getMsg();
                                            dialgueWithButton(context, responseMsg);
                                            break;

                                    }
                                } else {
                                    JSONObject jsonObjectSize = new JSONObject(response);
                                    JSONObject resultObjSize = jsonObjectSize.getJSONObject("result");
                                    // Example: first page size 20, next page size 20, so
                                    // loadedRecords becomes 40. onScrollEnd stops once this
                                    // reaches totalRecords.
                                    loadedRecords = loadedRecords + resultObjSize.getInt("size");

                                    JSONObject jsonObject1 = new JSONObject(response);
                                    JSONObject resultObj1 = jsonObject1.getJSONObject("result");
                                    JSONArray jsonArray = resultObj1.getJSONArray("players_list");
                                    if (jsonArray.length() > 0) {
                                        isScrollAvailable = true;
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            PricingDetailVo pricingDetailVo = gson.fromJson(jsonArray.getJSONObject(j).toString(), PricingDetailVo.class);
                                            pricingDetailVoList.add(pricingDetailVo);
                                        }

                                        pricingDetailAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page stops paging until a later non-empty page
                                        // sets the flag again.
                                        isScrollAvailable = false;
                                    }
                                }
                                break;

                            case REQ_CODE_PALYER_SUGGESTION: {
                                // Suggestions are turned back on before the reply is checked, so
                                // both success and failure allow the next request.
                                isSuggestionAvailable = true;
                                if ("true".equalsIgnoreCase(commonResponseVo.getStatus())) {
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    JSONObject resultObj1 = jsonObject1.getJSONObject("result");
                                    resultObj1.getString("player_name");
                                    JSONArray jsonArray = resultObj1.getJSONArray("player_result");
                                    // The old suggestions are cleared only on success; a failed
                                    // reply leaves the previous list in place.
                                    playerSuggestionVoList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        PlayerSuggestionVo playerSuggestionVo = gson.fromJson(jsonArray.getJSONObject(i).toString(), PlayerSuggestionVo.class);
                                        playerSuggestionVoList.add(playerSuggestionVo);
                                    }

                                    // The panel is shown only if the field still has text, so
                                    // clearing the field while the request ran keeps the panel
                                    // hidden. The search button is hidden while the panel is
                                    // shown.
                                    if (playerSuggestionVoList.size() > 0) {
                                        getDataForPlayerSuggestion();
                                        if (etPlayerName.getText().toString().length() > 0) {
                                            playerSuggestionLayout.setVisibility(View.VISIBLE);
                                            btnSearchPlayer.setVisibility(View.GONE);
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
                                            responseMsg = commonResponseVo.getMsg();
                                            dialgueWithButton(context, responseMsg);
                                            break;
                                        case "E_106":
                                            responseMsg = commonResponseVo.getMsg();
                                            dialgueWithButton(context, responseMsg);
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
            // Any exception resets the suggestion state so later typing can still send requests.
            // The adapter is refreshed with whatever the list holds.
            isSuggestionAvailable = true;
            playerSuggetionProgressBar.setVisibility(View.GONE);
            playerSuggestionAdapter.notifyDataSetChanged();
            playerSuggetionProgressBar.setVisibility(View.GONE);
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Groups suggestions by category in order of first appearance. Example: categories A, B, A
     * give two groups, A with two players and B with one. Names are deduplicated with exact
     * matching but members are gathered ignoring case, so "X" and "x" give two groups that each
     * hold both players.
     */
    private void getDataForPlayerSuggestion() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < playerSuggestionVoList.size(); i++) {
            PlayerSuggestionVo playerSuggestionVo = playerSuggestionVoList.get(i);
            if (!names.contains(playerSuggestionVo.getCategory())) {
                names.add(playerSuggestionVo.getCategory());
            }
        }
        playerSuggestionAdapterList.clear();
        for (int i = 0; i < names.size(); i++) {
            String categoryName = names.get(i);
            PlayerSuggestionListVo playerSuggestionListVo = new PlayerSuggestionListVo();
            playerSuggestionListVo.setCategoryName(categoryName);
            List<PlayerSuggestionVo> listPlayerSuggest = new ArrayList<>();
            for (PlayerSuggestionVo playerSuggestionVo : playerSuggestionVoList) {
                if (categoryName.equalsIgnoreCase(playerSuggestionVo.getCategory())) {
                    listPlayerSuggest.add(playerSuggestionVo);
                }
            }
            playerSuggestionListVo.setPlayerName(listPlayerSuggest);
            playerSuggestionAdapterList.add(playerSuggestionListVo);
        }
    }

    /**
     * Handles the three click targets wired by the view binder, told apart by view id.
     */
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btnSearchPlayer) {

                closeKeyboard(context);
                // A button search always covers all categories, uses the trimmed field text, and
                // starts from page 1.
                selectedCategoryId = "all";
                playerSuggestionLayout.setVisibility(View.GONE);
                btnSearchPlayer.setVisibility(View.VISIBLE);
                if (isNetworkAvailable(context)) {
                    // The count label is cleared until the first-page reply sets it again.
                    tvTotalRecords.setText("");
                    selectedPlayerName = etPlayerName.getText().toString().trim();
                    page = 1;
                    eng.getBasCategoryPlayerSearchApi(context, true, PricingPlayerDetailFragment.this, REQ_CODE_CATEGORY_PLAYER_SEARCH, selectedCategoryId, selectedPlayerName, page);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            } else if (id == R.id.ivCancel) {
                // Cancel only hides the suggestion panel and brings the search button back; it
                // does not stop a pending request.
                playerSuggestionLayout.setVisibility(View.GONE);
                btnSearchPlayer.setVisibility(View.VISIBLE);
            } else if (id == R.id.ll_back) {
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionTimeout(int requestCode, String status, String objData, String msg, String errorCode) {
        // A timed-out suggestion request turns suggestions back on and hides the spinner. Every
        // request code gets the same busy message.
        if (requestCode == REQ_CODE_PALYER_SUGGESTION) {
            isSuggestionAvailable = true;
            playerSuggetionProgressBar.setVisibility(View.GONE);
        }
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onScrollEnd(int page, int totalPages) {
        closeKeyboard(context);
        // All four tests must pass. Example: page 49 sends a request for page 50, and after that
        // the page < 50 test stops paging. A search with 19 or fewer total records never pages.
        if (this.page < 50 && totalRecords > 19 && loadedRecords < totalRecords && isScrollAvailable) {
            if (isNetworkAvailable(context)) {
                // The page number is raised before the call and stays raised even if the request
                // then fails.
                eng.getBasCategoryPlayerSearchApi(context, true, PricingPlayerDetailFragment.this, REQ_CODE_CATEGORY_PLAYER_SEARCH_NEXT_PAGE, selectedCategoryId, selectedPlayerName, ++this.page);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        }
    }

    @Override
    public void onPlyerNameClick(int listposition, PlayerSuggestionVo playerSuggestionVo) {

        closeKeyboard(context);
        playerSuggestionLayout.setVisibility(View.GONE);
        btnSearchPlayer.setVisibility(View.VISIBLE);

        // With count 0 and the flag true, the afterTextChanged call caused by setText below raises
        // the count to 1 and skips a suggestion lookup.
        itemSelectionCount = 0;
        // The field text becomes first name, one space, then last name.
        String playername = playerSuggestionVo.getFirstName() + " " + playerSuggestionVo.getLastName();

        isItemSelected = true;
        etPlayerName.setText(playername);
        // Takes the first stored category whose name matches, ignoring case. If none matches,
        // selectedCategoryId stays "all", as set by afterTextChanged during the setText above.
        for (BasCategoryVo basCategoryVo : categoryVoList) {
            if (basCategoryVo.getCategoryName().equalsIgnoreCase(playerSuggestionVo.getCategory())) {
                selectedCategoryId = basCategoryVo.getCategoryId();
                break;
            }
        }
        if (isNetworkAvailable(context)) {
            tvTotalRecords.setText("");
            // The name is read back from the field and trimmed, so the search uses exactly the
            // text shown.
            selectedPlayerName = etPlayerName.getText().toString().trim();
            page = 1;
            eng.getBasCategoryPlayerSearchApi(context, true, PricingPlayerDetailFragment.this, REQ_CODE_CATEGORY_PLAYER_SEARCH, selectedCategoryId, selectedPlayerName, page);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    @Override
    public void onHomeBackClick() {
        // An open navigation drawer is closed first; only when it is closed does back pop this
        // fragment.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }


}

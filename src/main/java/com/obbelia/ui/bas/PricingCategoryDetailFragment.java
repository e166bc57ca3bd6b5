/*
 * Shows signer fee pricing records for one category, with a player-name search, live player
 * suggestions and paged loading. onCreateView reads the category id and name from the arguments
 * and requests the first page. Later searches start from the buttons, a picked suggestion or the
 * end of the list, and all go through SrvEngine with one of three request codes. Each answer
 * returns to onResponseSuccess or onConnectionTimeout, which branch on that code. The adapters
 * keep the same list objects this fragment fills, so results are applied by changing those lists
 * and calling notifyDataSetChanged. Each new search resets the paging fields that onScrollEnd
 * reads, and isSuggestionAvailable lets only one suggestion request run at a time.
 */
package com.obbelia.ui.bas;

import android.content.Context;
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

public class PricingCategoryDetailFragment extends BaseFragment implements ParserCallbackInterface, OnScrollLast, PlayerNameAdapter.OnPlayerNameClickListener,OnHomeBackListener {

    private final String TAG = PricingCategoryDetailFragment.class.getSimpleName();
    protected RecyclerView rvPricingDetail;
    protected EditText etPlayerName;
    protected RecyclerView rvPlayerSuggestion;
    protected ProgressBar playerSuggetionProgressBar;
    protected RelativeLayout playerSuggestionLayout,noDataAvailable;
    protected RelativeLayout searchAllBtnLayout;
    protected LinearLayout pricingTitleLayout;
    protected TextView tvTtile;
    protected TextView tvTotalRecords;
    /**
     * Categories read in onCreateView. onPlyerNameClick maps a suggestion's category name to its
     * id through this list.
     */
    private List<BasCategoryVo> categoryVoList;
    private PricingDetailAdapter pricingDetailAdapter;
    /**
     * Backs pricingDetailAdapter. It is cleared and refilled in place, never replaced, because the
     * adapter holds this same list instance.
     */
    private List<PricingDetailVo> pricingDetailVoList;
    private FragmentManager fragmentManager;
    private PlayerSuggestionAdapter playerSuggestionAdapter;
    /**
     * Grouped rows shown by playerSuggestionAdapter, rebuilt from playerSuggestionVoList by
     * getDataForPlayerSuggestion.
     */
    private List<PlayerSuggestionListVo> playerSuggestionAdapterList;
    private List<PlayerSuggestionVo> playerSuggestionVoList;
    /**
     * False while a suggestion request is in flight. The success, error-status, timeout and
     * exception paths for that request set it back to true; while it stays false, typing starts no
     * new lookup.
     */
    private boolean isSuggestionAvailable;
    /**
     * Counts text changes seen since a name was chosen. Together with isItemSelected it decides
     * whether a change may fetch suggestions, as traced at onPlyerNameClick.
     */
    private int itemSelectionCount;
    private boolean isItemSelected;
    private HomeLauncherActivity activity;
    private SrvEngine eng;
    private Context context;
    /**
     * Passed to SrvEngine and handed back to the callbacks, which use them to tell first-page
     * searches, next-page searches and suggestion lookups apart.
     */
    private static final int REQ_CODE_CATEGORY_PLAYER_SEARCH = 130;
    private static final int REQ_CODE_CATEGORY_PLAYER_SEARCH_NEXT_PAGE = 131;
    private static final int REQ_CODE_PALYER_SUGGESTION = 132;
    /**
     * Page number of the last search request. It is reset to 1 by each new search and raised by
     * onScrollEnd.
     */
    private int page = 1;
    /**
     * totalRecords comes from the first page's total_records. loadedRecords adds up the size
     * values of all pages loaded for the current search.
     */
    private int totalRecords,loadedRecords;
    /**
     * selectedCategoryId is the category named in the title. searchedCategoryId is the one the
     * current search used, which becomes "all" after Search All, so next pages keep the scope of
     * the search that started them.
     */
    private String searchedCategoryId,selectedCategoryId;
    private String selectedPlayerName;
    /**
     * Cleared when a next page comes back empty, which stops further page requests until a
     * first-page search finds rows.
     */
    private boolean isScrollAvailable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseFragment gets a fresh bundle holding only this class's simple name under
        // fragmentTag, in place of savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_pricing_detail, container, false);
        // context was stored by onAttach, which runs before this method. Any exception below is
        // logged, and the view is returned as far as it was set up.
        try {
            closeKeyboard(context);
            // Must come before any use of the view fields, which are null until bound.
            ButterKnife.bind(this, view);
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "pricing");
            // Routes the activity's home/back action to onHomeBackClick.
            activity.homeBackListener=this;
            fragmentManager=activity.getSupportFragmentManager();
            activity.setUiComponent(View.GONE,View.GONE,View.VISIBLE);
            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));
            eng=new SrvEngine(context);
            pricingDetailVoList=new ArrayList<>();
            playerSuggestionLayout.setVisibility(View.GONE);
            searchAllBtnLayout.setVisibility(View.VISIBLE);
            playerSuggetionProgressBar.setVisibility(View.GONE);
            playerSuggestionVoList=new ArrayList<>();
            playerSuggestionAdapterList=new ArrayList<>();
            categoryVoList=new ArrayList<>();
            categoryVoList.addAll(BasCategoryVo.listAll(BasCategoryVo.class));
            isSuggestionAvailable=true;
            noDataAvailable.setVisibility(View.GONE);
            pricingTitleLayout.setVisibility(View.VISIBLE);
            isScrollAvailable=true;
            // The lists must exist before the adapters are built, since each adapter gets the list
            // instance that later responses fill.
            setPricingDetailAdapter();
            Bundle b=getArguments();
            if(b!=null){
                selectedCategoryId=b.getString("categoryId");
                searchedCategoryId=b.getString("categoryId");
                String categoryName=b.getString("categoryName");
                tvTtile.setText("Signer Fee List By Category : "  +categoryName);
                // With isItemSelected true and itemSelectionCount 1, the first text change clears
                // the selection state and may fetch suggestions at once.
                itemSelectionCount=1;
                isItemSelected=true;
                if(isNetworkAvailable(context)){
                    // Requests the first page of the argument category with an empty player name;
                    // page is still 1 here.
                    eng.getBasCategoryPlayerSearchApi(context,true,this, REQ_CODE_CATEGORY_PLAYER_SEARCH,selectedCategoryId,"",page);
                }else{
                    dialgueWithButton(context,"No Internet Connection");
                }
            }else{
                // Without arguments there is no category to show, so the fragment leaves the back
                // stack.
                fragmentManager.popBackStack();
            }
            setOnTextChangeListener();
            setPlayerSuggestionRecyclerView();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Attaches the suggestion list with this fragment as the name-click listener. It needs
     * playerSuggestionAdapterList to exist, which onCreateView ensures by creating it first.
     */
    private void setPlayerSuggestionRecyclerView() {
        try{
            rvPlayerSuggestion.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvPlayerSuggestion.setLayoutManager(linearLayoutManager);
            playerSuggestionAdapter=new PlayerSuggestionAdapter(playerSuggestionAdapterList,context,this);
            rvPlayerSuggestion.setAdapter(playerSuggestionAdapter);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Built once; later results only change pricingDetailVoList and notify this adapter.
     */
    private void setPricingDetailAdapter() {
        try{
            rvPricingDetail.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvPricingDetail.setLayoutManager(linearLayoutManager);
            pricingDetailAdapter=new PricingDetailAdapter(pricingDetailVoList,context,this);
            rvPricingDetail.setAdapter(pricingDetailAdapter);
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }

    /**
     * The keyboard Send action and every text change run the same check, so a suggestion request
     * can start from either.
     */
    private void setOnTextChangeListener() {
        try {
            etPlayerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handler=false;
                    // Only IME_ACTION_SEND is consumed. Other actions return false, so their
                    // default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        handler=true;
                        closeKeyboard(context);
                        playerSuggestionLayout.setVisibility(View.GONE);
                        searchAllBtnLayout.setVisibility(View.VISIBLE);
                        String query=  etPlayerName.getText().toString();
                        // Same selection skip as in afterTextChanged: the first event after a
                        // chosen name is ignored, and the next one clears the selection.
                        if(isItemSelected){
                            if (itemSelectionCount == 0) {
                                itemSelectionCount += 1;
                            } else {
                                itemSelectionCount = 0;
                                isItemSelected = false;
                            }
                        }
                        // Example: "ab" after trimming never fetches. "abc" fetches when no
                        // suggestion request is pending and no freshly chosen name is being
                        // skipped.
                        if (query.trim().length() > 2 && isSuggestionAvailable && !isItemSelected) {
                            isItemSelected = false;
                            if(isNetworkAvailable(context)){
                                // Set before the request, so further keystrokes wait until this
                                // answer or its failure resets the flag.
                                isSuggestionAvailable=false;
                                playerSuggetionProgressBar.setVisibility(View.VISIBLE);
                               eng.getBasPlayerSuggestionApi(context,false,PricingCategoryDetailFragment.this,REQ_CODE_PALYER_SUGGESTION,query);
                            }else{
                                dialgueWithButton(context,"No Internet Connection");
                            }
                        }
                    }
                    return handler;
                }
            });
            etPlayerName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                   // Any edit hides stale suggestions and shows the search-all row until a new
                   // answer arrives.
                   playerSuggestionLayout.setVisibility(View.GONE);
                    searchAllBtnLayout.setVisibility(View.VISIBLE);
                    String query=  etPlayerName.getText().toString();
                    // right after a name is selected, the text change it causes is skipped; later edits fetch suggestions again
                    if(isItemSelected){
                        if (itemSelectionCount == 0) {
                            itemSelectionCount += 1;
                        } else {
                            itemSelectionCount = 0;
                            isItemSelected = false;
                        }
                    }
                    if (query.trim().length() > 2 && isSuggestionAvailable && !isItemSelected) {
                        isItemSelected = false;
                        if(isNetworkAvailable(context)){
                            // Same guard as in the Send handler, so edits and Send together still
                            // allow only one pending lookup.
                            isSuggestionAvailable=false;
                            playerSuggetionProgressBar.setVisibility(View.VISIBLE);
                            eng.getBasPlayerSuggestionApi(context,false,PricingCategoryDetailFragment.this,REQ_CODE_PALYER_SUGGESTION,query);
                        }else{
                            dialgueWithButton(context,"No Internet Connection");
                        }
                    }
                }
            });
        }catch (Exception e){
            BeckettCustomLog.error(e);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for view setup, dialogs and SrvEngine calls; onCreateView depends on it being set
        // first.
        this.context = context;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object result) {
        try{
            String strResult = result.toString();
            if (strResult.equalsIgnoreCase("Error")) {
                Util.showToast(context,"Server is busy please try later");
            } else  if(loginFromOtherDevice(strResult)) {
                dialgueForLogout(context);
            } else  if(loginFromOtherDevice(strResult)){
                dialgueForLogout(context);}
            else {
                Gson gson=new Gson();
                CommonResponseVo commonResponseVo=gson.fromJson(strResult, CommonResponseVo.class);
                if(!commonResponseVo.getStatus().equalsIgnoreCase("true")){
                    // E_101 with status false is handled here for all three request codes. It
                    // releases the suggestion guard only when the failing request was a suggestion
                    // lookup.
                    if(commonResponseVo.getStatus().equalsIgnoreCase("false")&&commonResponseVo.getStatus_code()!=null&&commonResponseVo.getStatus_code().equalsIgnoreCase("E_101")){
                        if(requestCode==REQ_CODE_PALYER_SUGGESTION){
                            isSuggestionAvailable=true;
                            playerSuggetionProgressBar.setVisibility(View.GONE);
                        }
                        dialgueWithButton(context,commonResponseVo.getMsg());
                    }else{
                        switch (requestCode){
                            case REQ_CODE_CATEGORY_PLAYER_SEARCH:
                                // Status codes other than E_101 and E_106 show no message.
                                switch (commonResponseVo.getStatus_code()){
                                    case "E_101":
                                        dialgueWithButton(context,commonResponseVo.getMsg());
                                        break;
                                    case "E_106":
                                        dialgueWithButton(context,commonResponseVo.getMsg());
                                        break;
                                }
                                break;
                            case REQ_CODE_CATEGORY_PLAYER_SEARCH_NEXT_PAGE:
                                switch (commonResponseVo.getStatus_code()){
                                    case "E_101":
                                        dialgueWithButton(context,commonResponseVo.getMsg());
                                        break;
                                    case "E_106":
                                        dialgueWithButton(context,commonResponseVo.getMsg());
                                        break;
                                }
                                break;
                            case REQ_CODE_PALYER_SUGGESTION:
                                // The suggestion guard is released before any message, whatever
                                // the status code.
                                isSuggestionAvailable=true;
                                playerSuggetionProgressBar.setVisibility(View.GONE);
                                switch (commonResponseVo.getStatus_code()){
                                    case "E_101":
                                        dialgueWithButton(context,commonResponseVo.getMsg());
                                        break;
                                    case "E_106":
                                        dialgueWithButton(context,commonResponseVo.getMsg());
                                        break;
                                }
                                break;
                        }
                    }
                }
                else {
                    switch (requestCode){
                        case REQ_CODE_CATEGORY_PLAYER_SEARCH:
                            // A first-page result replaces the list instead of appending, so a new
                            // search never mixes with the old rows.
                            pricingDetailVoList.clear();
                            totalRecords=new JSONObject(strResult).getJSONObject("result").getInt("total_records");
                            // Example: total_records 1 gives "(1) Result Found"; 12 gives "(12)
                            // Results Found".
                            String msg="("+totalRecords+") Results Found";
                            if(totalRecords==1){
                                msg="("+totalRecords+") Result Found";
                            }
                            tvTotalRecords.setText(msg);
                            // size is this page's row count and seeds loadedRecords for
                            // onScrollEnd.
                            loadedRecords=new JSONObject(strResult).getJSONObject("result").getInt("size");
                            JSONArray playerListArr = new JSONObject(strResult).getJSONObject("result").getJSONArray("players_list");
                            // An empty first page hides the list and title and shows the no-data
                            // view; isScrollAvailable keeps its earlier value.
                            if(playerListArr.length()>0){
                                rvPricingDetail.setVisibility(View.VISIBLE);
                                noDataAvailable.setVisibility(View.GONE);
                                pricingTitleLayout.setVisibility(View.VISIBLE);
                                isScrollAvailable=true;
                                for (int i = 0; i < playerListArr.length(); i++) {
                                    JSONObject jsonObject = playerListArr.getJSONObject(i);
                                    PricingDetailVo pricingDetailVo = gson.fromJson(jsonObject.toString(), PricingDetailVo.class);
                                    pricingDetailVoList.add(pricingDetailVo);
                                }
                                pricingDetailAdapter.notifyDataSetChanged();
                            }else{
                                rvPricingDetail.setVisibility(View.GONE);
                                noDataAvailable.setVisibility(View.VISIBLE);
                                pricingTitleLayout.setVisibility(View.GONE);
                                tvTotalRecords.setText("");
                            }
                            break;
                        case REQ_CODE_CATEGORY_PLAYER_SEARCH_NEXT_PAGE:
                            int size=new JSONObject(strResult).getJSONObject("result").getInt("size");
                            // Added before the empty check, so a page of size 0 still counts. An
                            // empty array also stops paging through isScrollAvailable.
                            loadedRecords+=size;
                            JSONArray networkArr = new JSONObject(strResult).getJSONObject("result").getJSONArray("players_list");
                            if(networkArr.length()>0) {
                                isScrollAvailable=true;
                                for (int i = 0; i < networkArr.length(); i++) {
                                    JSONObject jsonObject = networkArr.getJSONObject(i);
                                    PricingDetailVo pricingDetailVo = gson.fromJson(jsonObject.toString(), PricingDetailVo.class);
                                    pricingDetailVoList.add(pricingDetailVo);
                                }
                                pricingDetailAdapter.notifyDataSetChanged();
                            }else{
                                isScrollAvailable=false;
                            }
                            break;
                        case REQ_CODE_PALYER_SUGGESTION:
                            isSuggestionAvailable=true;
                            JSONObject resultJson=new JSONObject(strResult).getJSONObject("result");
                            // The value is discarded, but getString throws when player_name is
                            // missing, which sends the response to the catch.
                            resultJson.getString("player_name");
                            JSONArray playeResultArr = resultJson.getJSONArray("player_result");
                            playerSuggestionVoList.clear();
                            for (int i = 0; i < playeResultArr.length(); i++) {
                                JSONObject jsonObject = playeResultArr.getJSONObject(i);
                                PlayerSuggestionVo pricingDetailVo = gson.fromJson(jsonObject.toString(), PlayerSuggestionVo.class);
                                playerSuggestionVoList.add(pricingDetailVo);
                            }
                            // When nothing matched, only the spinner is hidden. The grouped list
                            // keeps its former rows, which stay hidden because typing already hid
                            // the suggestion layout.
                            if(playerSuggestionVoList.size()>0){
                                getDataForPlayerSuggestion();
                                // The box may have been emptied while the request ran, so
                                // suggestions appear only if it still holds text.
                                if(etPlayerName.getText().toString().length()>0){
                                    playerSuggestionLayout.setVisibility(View.VISIBLE);
                                    searchAllBtnLayout.setVisibility(View.GONE);
                                }
                                playerSuggetionProgressBar.setVisibility(View.GONE);
                                playerSuggestionAdapter.notifyDataSetChanged();
                            }else{
                                playerSuggetionProgressBar.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }

        }catch (Exception e){
            // A parse or view failure releases the suggestion guard and hides the spinner, so
            // typing can fetch again.
            isSuggestionAvailable=true;
            playerSuggetionProgressBar.setVisibility(View.GONE);
            playerSuggestionAdapter.notifyDataSetChanged();
            playerSuggetionProgressBar.setVisibility(View.GONE);
            BeckettCustomLog.error(e);
        }

    }

    /**
     * Groups playerSuggestionVoList by category, in order of first appearance. Distinct category
     * strings are collected with exact comparison, and each group then takes the suggestions whose
     * category matches ignoring case. Example: A Baseball, B Football, C Baseball gives Baseball
     * [A, C], then Football [B].
     */
    private void getDataForPlayerSuggestion() {
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < playerSuggestionVoList.size(); i++) {
            PlayerSuggestionVo playerSuggestionVo = playerSuggestionVoList.get(i);
            if (!strList.contains(playerSuggestionVo.getCategory())) {
                strList.add(playerSuggestionVo.getCategory());
            }
        }
        playerSuggestionAdapterList.clear();
        for (int i = 0; i < strList.size(); i++) {
            String category=strList.get(i);
            PlayerSuggestionListVo playerSuggetionListVo=new PlayerSuggestionListVo();
            playerSuggetionListVo.setCategoryName(category);
            List<PlayerSuggestionVo> playerNameList=new ArrayList<>();
            for(PlayerSuggestionVo playerSuggestionVo:playerSuggestionVoList){
                if(category.equalsIgnoreCase(playerSuggestionVo.getCategory())){
                    playerNameList.add(playerSuggestionVo);
                }
            }
            playerSuggetionListVo.setPlayerName(playerNameList);
            playerSuggestionAdapterList.add(playerSuggetionListVo);
        }
    }

    /**
     * Click target for the four views wired by the view binder, told apart by id.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                fragmentManager.popBackStack();
                break;
            // Searches the selected category with the trimmed typed name. Page 1, that name and
            // that category become the state onScrollEnd reuses for later pages.
            case R.id.btnSearch:
                closeKeyboard(context);
                playerSuggestionLayout.setVisibility(View.GONE);
                searchAllBtnLayout.setVisibility(View.VISIBLE);
                if(isNetworkAvailable(context)){
                    tvTotalRecords.setText("");
                    selectedPlayerName=etPlayerName.getText().toString().trim();
                    page=1;
                    searchedCategoryId=selectedCategoryId;
                    eng.getBasCategoryPlayerSearchApi(context,true,this, REQ_CODE_CATEGORY_PLAYER_SEARCH,searchedCategoryId,selectedPlayerName,page);
                }else{
                    dialgueWithButton(context,"No Internet Connection");
                }
                break;
            // Same as Search, but across all categories through the "all" id. selectedCategoryId
            // is kept, so a later Search returns to it.
            case R.id.btnSearchAllCategory:
                closeKeyboard(context);
                playerSuggestionLayout.setVisibility(View.GONE);
                searchAllBtnLayout.setVisibility(View.VISIBLE);
                if(isNetworkAvailable(context)){
                    tvTotalRecords.setText("");
                    selectedPlayerName=etPlayerName.getText().toString().trim();
                    page=1;
                    searchedCategoryId="all";
                    eng.getBasCategoryPlayerSearchApi(context,true,this, REQ_CODE_CATEGORY_PLAYER_SEARCH,searchedCategoryId,selectedPlayerName,page);
                }else{
                    dialgueWithButton(context,"No Internet Connection");
                }
                break;
            // Closes the suggestion panel without changing the typed text or any search state.
            case R.id.ivCancel:
                playerSuggestionLayout.setVisibility(View.GONE);
                searchAllBtnLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only a suggestion request owns the guard and spinner, so only that code resets them. Every
     * timeout shows the busy dialog.
     */
    @Override
    public void onConnectionTimeout(int requestCode, String errorLog, String errorResult, String serverUrl, String apiName) {
        if(requestCode==REQ_CODE_PALYER_SUGGESTION){
            isSuggestionAvailable=true;
            playerSuggetionProgressBar.setVisibility(View.GONE);
        }
        dialgueWithButton(context,"Server is busy please try later!");
    }

    @Override
    public void onScrollEnd(int firstPosition, int lastPosition) {
        closeKeyboard(context);
        if(page<50&&totalRecords>19&&loadedRecords<totalRecords){
            if(isScrollAvailable){
                if(isNetworkAvailable(context)){
                    page+=1;
                    eng.getBasCategoryPlayerSearchApi(context,true,this, REQ_CODE_CATEGORY_PLAYER_SEARCH_NEXT_PAGE,searchedCategoryId,selectedPlayerName,page);
                }else{
                    dialgueWithButton(context,"No Internet Connection");
                }
            }
        }
    }

    @Override
    public void onPlyerNameClick(int pos, PlayerSuggestionVo playerSuggestionVo) {
        closeKeyboard(context);
        playerSuggestionLayout.setVisibility(View.GONE);
        searchAllBtnLayout.setVisibility(View.VISIBLE);
        itemSelectionCount=0;
        String playerName=playerSuggestionVo.getFirstName()+" "+ playerSuggestionVo.getLastName();
        isItemSelected=true;
        etPlayerName.setText(playerName);
        // The title takes the suggestion's category name directly, even when no stored category
        // matches it.
        tvTtile.setText("Signer Fee List By Category : "+playerSuggestionVo.getCategory());
      for(BasCategoryVo categoryVo : categoryVoList){
          if(categoryVo.getCategoryName().equalsIgnoreCase(playerSuggestionVo.getCategory())){
              selectedCategoryId=categoryVo.getCategoryId();
              searchedCategoryId=categoryVo.getCategoryId();
              break;
          }
      }
        if(isNetworkAvailable(context)){
            tvTotalRecords.setText("");
            selectedPlayerName=etPlayerName.getText().toString().trim();
            page=1;
            eng.getBasCategoryPlayerSearchApi(context,true,this, REQ_CODE_CATEGORY_PLAYER_SEARCH,searchedCategoryId,selectedPlayerName,page);
        }else{
            dialgueWithButton(context,"No Internet Connection");
        }
    }

    @Override
    public void onHomeBackClick() {
        if(activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        }else{
            fragmentManager.popBackStack();
        }
    }
}

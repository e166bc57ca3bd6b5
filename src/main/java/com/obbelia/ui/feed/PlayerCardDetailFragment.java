/*
 * Shows one player's details, three card lists (pricing grid, recently added, price changes) and a
 * filter panel for the grid. onCreateView binds views, builds the lists, reads the chosen row from
 * the arguments and requests player details and the first grid page through SrvEngine;
 * onResponseSuccess dispatches each reply by request code into playerDataVo, the lists and the
 * filter state. Taps reach onClick or the adapter callbacks, which navigate by replacing the
 * fragment in homeFragmentContainer. Page counters advance before each request, onScrollEnd
 * fetches further grid pages, and collapsing the app bar hides the bottom toolbar, which disables
 * home, opg, bas and menu taps.
 */
package com.obbelia.ui.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.FilterChildSingleSelectAdapter;
import com.obbelia.adapters.opg.PlayerCardAdapter;
import com.obbelia.adapters.opg.PlayerFilterAdapter;
import com.obbelia.adapters.opg.PlayerPricingChangesAdapter;
import com.obbelia.adapters.opg.PlayerRecentlyAddedAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.feed.AllFiltersVo;
import com.obbelia.entity.feed.FilterVo;
import com.obbelia.entity.feed.PlayerDataVo;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.opg.OpgSearchResultFilter;
import com.obbelia.entity.opg.OpgSearchResultFilterCommon;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.bas.BasDashboardFragment;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.opg.AddPlayerCardsToOrganizeFragment;
import com.obbelia.ui.opg.OpgPreferenceFragment;
import com.obbelia.ui.opg.PlayerSubscriptionPlanFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The fragment is itself the callback for every source it talks to: SrvEngine replies, list
 * scroll-end, back presses, each adapter's item clicks, filter group and child clicks, and app bar
 * offsets. All of that state therefore lives in the fields below, and every callback works against
 * it.
 */
public class PlayerCardDetailFragment extends BaseFragment implements OnScrollLast,
        OnHomeBackListener, ParserCallbackInterface, PlayerCardAdapter.OnItemClickListener,
        PlayerCardAdapter.OnItemLongClickListener, PlayerRecentlyAddedAdapter.OnPlayerRecentAddClickListener,
        PlayerPricingChangesAdapter.OnPlayerPriceChangeClickListener,
        PlayerPricingChangesAdapter.OnPlayerPriceChangeBuyClickListener,
        PlayerFilterAdapter.OnFilterClickListener, FilterChildSingleSelectAdapter.OnCheckChangeListener,
        AppBarLayout.OnOffsetChangedListener {

    /**
     * These view fields are written by the binder class in this package and cleared by its unbind,
     * so they must keep these names and stay non-private.
     */
    public ViewAnimator animatorCardImage;
    public ImageView ivCardImage;
    public TextView tvPlayerName;
    public TextView tvTotalValue;
    public TextView tvAvgValue;
    public TextView tvTotalCardsValue;
    public TextView tvMemValue;
    public TextView tvRcValue;
    public TextView tvAuValue;
    public TextView tvSrValue;
    public TextView tvBuyPricing;
    public ImageView btnFilter;
    public LinearLayout cardDetailLayout;
    public RelativeLayout filterLayout;
    public RelativeLayout noDataAvailable;
    public TextView tvPricingGrid;
    public TextView tvRecentlyAdded;
    public TextView tvPriceChanges;
    RecyclerView rvPricingGrid;
    RecyclerView rvRecentlyAdded;
    RecyclerView rvPriceChanges;
    RecyclerView rvFilter;
    EditText etMinPrice;
    EditText etMaxPrice;
    CoordinatorLayout playerDetailLayout;
    RelativeLayout minMaxPriceInputLayout;
    ImageView ivPriceExpand;
    protected LinearLayout toolbarLayout;
    protected AppBarLayout appbarLayout;
    protected ImageView ivHome;
    protected TextView tvHome;
    protected ImageView ivOpg;
    protected TextView tvOpg;
    protected ImageView ivOrganize;
    protected TextView tvOrganize;
    protected ImageView ivBas;
    protected TextView tvBas;
    protected TextView tvTotalValueTitle;
    protected TextView tvAvgValueTitle;

    public TextView tvBadge;


    /**
     * The row passed in under "OBJECT"; its item_id drives every player request here, and its
     * title and sports feed the tracking calls and buy-pricing navigation.
     */
    private OpgSearch.OpgSearchResultRows row;
    private final String TAG = PlayerCardDetailFragment.class.getSimpleName();
    /**
     * Cached root view; onCreateView reuses it when the fragment is shown again, instead of
     * inflating and binding a second time.
     */
    private View view;
    private HomeLauncherActivity activity;

    /**
     * Share of the app bar's total scroll range, in percent, at which the bottom toolbar hides or
     * reappears.
     */
    private static final int PERCENTAGE_TO_ANIMATE_TOOLBAR = 20;
    /**
     * Total scroll range of the app bar; it can read 0 before layout, which is why onOffsetChanged
     * fetches it again while it is still 0.
     */
    private int mMaxScrollSize;
    /**
     * Whether the bottom toolbar is showing; onClick checks it before acting on home, opg, bas and
     * menu taps.
     */
    private boolean mIsToolbarShown = true;

    private Context context;
    private FragmentManager fragmentManager;
    private SrvEngine eng;
    // request code
    private static final int GET_PLAYER_DETAILS = 102;
    /**
     * Request codes go to SrvEngine and come back in onResponseSuccess, which switches on them;
     * GET_PLAYER_CARD replaces the grid rows while GET_PLAYER_CARD_MORE appends to them.
     */
    private static final int GET_PLAYER_CARD = 103;
    private static final int GET_PLAYER_RECENTLY_ADDED = 104;
    private static final int GET_PLAYER_PRICING_CHANGES = 105;
    private static final int GET_PLAYER_CARD_MORE = 106;
    /**
     * The reply to this code only updates tvBadge.
     */
    private static final int REQ_CODE_CART_COUNT = 133;
    // pages
    private int playerCardPage;
    /**
     * Each counter holds the last page requested and is pre-incremented at each call, so a counter
     * of 0 asks for page 1; resetting playerCardPage to 0 restarts the grid at page 1.
     */
    private int playerRecentlyAddedPage;
    private int playerPricingChangesPage;

    //adapter and list
    private PlayerCardAdapter playerCardAdapter;
    /**
     * Each list is handed to its adapter at setup and later filled in place, so it has to be
     * mutated and followed by notifyDataSetChanged rather than replaced.
     */
    private List<OpgSearch.OpgSearchResultRows> playerCardList;

    private PlayerRecentlyAddedAdapter playerRecentlyAddedAdapter;
    private List<OpgSearch.OpgSearchResultRows> playerRecnetlyAddedList;

    private PlayerPricingChangesAdapter playerPricingChangesAdapter;
    private List<OpgSearch.OpgSearchResultRows> playerPricingChangesList;

    private PlayerFilterAdapter filterAdapter;

    private PlayerDataVo playerDataVo;
    private String itemId;
    /**
     * Totals are the records counts from the latest successful reply; playerTotalCard bounds grid
     * paging in onScrollEnd.
     */
    private int playerTotalCard, playerTotalRecentlyAdded, playerTotalPricingChanges;
    /**
     * Current filter values, sent with every grid request; null until first set, and "" after a
     * price reset or after a team or attribute is unchecked.
     */
    private String minPrice, maxPrice, selectedTeam, selectedAttr;

    //opg filter
    private OpgSearchResultFilter opgAppliedFilter;
    /**
     * Filters from the last grid reply: applied ones are shown preselected in the panel, available
     * ones are offered otherwise. A false status or malformed first-page reply sets both to null,
     * and btnFilter then reports that no filter is available.
     */
    private OpgSearchResultFilter opgAvailableFilter;
    private ArrayList<AllFiltersVo> allFiltersVoArrayList;
    /**
     * Where the user came from; "home" or "opg" selects the matching bottom-bar entry, and the
     * value is forwarded under SCREEN_IDENTITY to every screen opened from here.
     */
    private String screenIdentifier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate receives a new Bundle holding only this class's simple name under
        // "fragmentTag", not the saved instance state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view means this instance is being shown again, for example after a pop back.
        // The cached hierarchy, lists and playerDataVo are kept, so only the activity chrome and
        // the header are refreshed and no new request is sent.
        if (view != null) {
            activity.setUiComponent(View.GONE, View.GONE, View.GONE);

            activity.toolbar.setVisibility(View.GONE);

            setCardDetails();

        } else {
            // First creation: inflate and bind, then set up the activity, lists and requests in
            // the order below.
            view = inflater.inflate(R.layout.fragment_player_card_detail, container, false);
            try {
                // One try covers all setup: if any step throws, the rest is skipped, the error is
                // logged and the partly set up view is still returned.
                closeKeyboard(context);
                ButterKnife.bind(this, view);

                // context is stored in onAttach, which runs before onCreateView; it has to be the
                // launcher activity, or this cast throws.
                activity = (HomeLauncherActivity) context;
                sendEventsToFirebase(activity, "Player_Card_Detail");

                fragmentManager = activity.getSupportFragmentManager();
                // Registers this fragment with the activity so onHomeBackClick receives back taps,
                // and stores it as activity.resultfragment.
                activity.homeBackListener = this;
                activity.resultfragment = this;
                activity.setUiComponent(View.GONE, View.GONE, View.GONE);
                activity.toolbar.setVisibility(View.GONE);

                // One engine instance serves every request in this fragment, and each reply comes
                // back to this fragment as the ParserCallbackInterface.
                eng = new SrvEngine(context);

                Bundle bundle = getArguments();
                // Only "home" and "opg", in any case, change the bottom-bar highlight; any other
                // or missing value leaves the activity's selection as it is.
                if (getArguments() != null && getArguments().getString("SCREEN_IDENTITY") != null) {
                    screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                    if (screenIdentifier.equalsIgnoreCase("home")) {
                        activity.unselectAllNavigationItem();
                        selectHomeMenu();
                    } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                        activity.unselectAllNavigationItem();
                        selectOpgMenu();
                    }
                }


                // The adapters must exist before the requests below, because the replies add rows
                // to these lists and notify the adapters.
                setRvPricingGrid();
                setRvRecentlyAdded();
                setRvPriceChanges();

                enableMarketplace();

                appbarLayout.addOnOffsetChangedListener(this);
                // Before layout the range can still be 0 here; onOffsetChanged reads it again in
                // that case.
                mMaxScrollSize = appbarLayout.getTotalScrollRange();

                // A missing arguments bundle or "OBJECT" entry throws here and is caught below,
                // leaving the screen without data.
                row = (OpgSearch.OpgSearchResultRows) bundle.getSerializable("OBJECT");
                // With no item_id no request is sent, so the header and grid stay empty.
                if (row.item_id != null) {
                    itemId = row.item_id;
                    if (isNetworkAvailable(context)) {
                        eng.getPlayerDetailById(context, true, this, GET_PLAYER_DETAILS, itemId);
                        // ++playerCardPage makes this first grid request page 1; selectedTeam,
                        // selectedAttr, minPrice and maxPrice are all still null at this point.
                        eng.getPlayerCards(context, this, GET_PLAYER_CARD, true, "Loading please wait...", ++playerCardPage, itemId, selectedTeam, selectedAttr, minPrice, maxPrice);
                    } else
                        dialgueWithButton(context, "No Internet Connection");
                }


            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }
        return view;
    }

    /**
     * Relabels the bottom bar's organize slot as MarketPlace with a white icon and text (its tap
     * opens MarketPlaceDashboardFragment), then starts the cart count request for tvBadge.
     */
    private void enableMarketplace() {

        tvOrganize.setText("MarketPlace");
        tvOrganize.setTextColor(getResources().getColor(R.color.white));
        ivOrganize.setImageDrawable(getResources().getDrawable(R.drawable.marketplace_white));

        getMarketPlaceCartCount();
    }

    /**
     * Sends the cart count request under REQ_CODE_CART_COUNT; onResponseSuccess puts the total in
     * tvBadge. An exception here shows a generic error dialog as well as being logged.
     */
    private void getMarketPlaceCartCount() {
        try {
            if (isNetworkAvailable(getActivity()))
                eng.getMPCartCount(getActivity(), false, this, REQ_CODE_CART_COUNT);
            else {
                dialgueWithButton(getActivity(), "No Internet Connection");
            }
        } catch (Exception e) {
            dialgueWithButton(getActivity(), getString(R.string.request_not_processed));
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds the grid with a fresh empty backing list; the adapter also receives GET_PLAYER_CARD,
     * the code that onScrollEnd matches to load further grid pages.
     */
    private void setRvPricingGrid() {
        try {
            playerCardList = new ArrayList<>();
            rvPricingGrid.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvPricingGrid.setLayoutManager(linearLayoutManager);

            playerCardAdapter = new PlayerCardAdapter(playerCardList, context, this, this, this, GET_PLAYER_CARD);
            rvPricingGrid.setAdapter(playerCardAdapter);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Same setup for the recently added list; its rows are requested only when its tab is first
     * opened.
     */
    private void setRvRecentlyAdded() {
        try {
            playerRecnetlyAddedList = new ArrayList<>();
            rvRecentlyAdded.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvRecentlyAdded.setLayoutManager(linearLayoutManager);

            playerRecentlyAddedAdapter = new PlayerRecentlyAddedAdapter(playerRecnetlyAddedList, context, this, this, GET_PLAYER_RECENTLY_ADDED);
            rvRecentlyAdded.setAdapter(playerRecentlyAddedAdapter);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Same setup for the price changes list, which is also fetched only when its tab is opened.
     */
    private void setRvPriceChanges() {
        try {
            playerPricingChangesList = new ArrayList<>();
            rvPriceChanges.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvPriceChanges.setLayoutManager(linearLayoutManager);

            playerPricingChangesAdapter = new PlayerPricingChangesAdapter(playerPricingChangesList, context, this, this, this, GET_PLAYER_PRICING_CHANGES);
            rvPriceChanges.setAdapter(playerPricingChangesAdapter);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fills the header from playerDataVo. It runs after the details reply and again whenever the
     * cached view is reused; before the first reply playerDataVo is null, so the call only logs
     * the exception.
     */
    private void setCardDetails() {
        try {
            PlayerDataVo.PlayerDetails details = playerDataVo.getResult().getPlayerDetails();
            PlayerDataVo.PlayerStats stats = playerDataVo.getResult().getPlayerStats();
            // The placeholder drawable is used for a null or empty image path and for one fixed
            // placeholder address from the server; any other value is treated as a relative path,
            // joined to the image host and loaded with the same placeholder.
            if (details.getPlayerImageUrl() != null && !details.getPlayerImageUrl().isEmpty()) {
                if (!details.getPlayerImageUrl().equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg")) {
                    String imageUrl = "https://img.cardvault.example/" + details.getPlayerImageUrl();
                    Util.showImageWithPicassoWithPlacholder(ivCardImage, imageUrl, context, animatorCardImage, context.getResources().getDrawable(R.drawable.no_image_beckett));
                } else {
                    ivCardImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                    animatorCardImage.setDisplayedChild(0);
                }
            } else {
                ivCardImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                animatorCardImage.setDisplayedChild(0);
            }

            tvPlayerName.setText(details.getDisplayName());
            // String.valueOf turns the counts into text; a raw int passed to setText would be
            // taken as a string resource id.
            tvTotalCardsValue.setText(String.valueOf(stats.getNumberOfCards()));
            tvMemValue.setText(String.valueOf(stats.getNumberOfMem()));
            tvRcValue.setText(String.valueOf(stats.getNumberOfRc()));
            tvAuValue.setText(String.valueOf(stats.getNumberOfAuto()));
            tvSrValue.setText(String.valueOf(stats.getNumberOfSn()));

            // hasPricing of exactly 1 shows the total and average values with their titles; any
            // other value hides them and shows the buy-pricing link. ivPriceExpand checks the same
            // flag before opening the price inputs.
            if (playerDataVo.getResult().getHasPricing() == 1) {
                tvBuyPricing.setVisibility(View.GONE);
                tvAvgValue.setVisibility(View.VISIBLE);
                tvTotalValueTitle.setVisibility(View.VISIBLE);
                tvAvgValueTitle.setVisibility(View.VISIBLE);
                tvTotalValue.setVisibility(View.VISIBLE);


                // The average and total values are set only in the pricing branch, so they keep
                // whatever text they had while hidden.
                tvAvgValue.setText(stats.getAverageValue());
                tvTotalValue.setText(stats.getTotalValue());
            } else {
                tvBuyPricing.setVisibility(View.VISIBLE);
                tvTotalValueTitle.setVisibility(View.GONE);
                tvAvgValueTitle.setVisibility(View.GONE);
                tvAvgValue.setVisibility(View.GONE);
                tvTotalValue.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context saved here is used throughout, including for SrvEngine and for the activity
        // cast in onCreateView.
        this.context = context;
    }

    /**
     * Single handler for every bound view. Each tap first closes the keyboard and then requires a
     * network connection; without one only the no-connection dialog appears, even for taps that
     * only change visibility.
     */
    public void onClick(View view) {
        try {
            closeKeyboard(context);
            if (isNetworkAvailable(context)) {
                switch (view.getId()) {
                    case R.id.animatorCardImage: {
                        BeckettFeedFullImageFragment firstFragment = new BeckettFeedFullImageFragment();
                        Bundle bundle = new Bundle();
                        // A null or empty path, or the server's placeholder address, shows a toast
                        // instead of opening the full-image screen.
                        String imageUrl = playerDataVo.getResult().getPlayerDetails().getPlayerImageUrl();
                        boolean isImageUrl = true;
                        if (imageUrl == null || imageUrl.isEmpty()) {
                            isImageUrl = false;
                        } else if (imageUrl.equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg")) {
                            isImageUrl = false;
                        }

                        // front_image receives the details path as received, and back_image is
                        // left empty.
                        bundle.putString("front_image", imageUrl);
                        bundle.putString("back_image", "");
                        bundle.putString("title", playerDataVo.getResult().getPlayerDetails().getDisplayName());
                        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        if (isImageUrl) {
                            firstFragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, firstFragment).addToBackStack(null).commit();
                        } else
                            Util.showToast(context, "Image not available.");
                    }
                    break;

                    // Pops this fragment off the back stack, returning to the previous screen.
                    case R.id.backImage: {
                        fragmentManager.beginTransaction().remove(new PlayerCardDetailFragment()).commit();
                        fragmentManager.popBackStack();
                    }
                    break;

                    // bas, home, opg and menu act only while the bottom toolbar is showing; after
                    // the app bar has collapsed it, taps on them are ignored.
                    case R.id.bas: {
                        if (mIsToolbarShown) {
                            BasDashboardFragment fragment = new BasDashboardFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY", "HOME_LAUNCHER");
                            fragment.setArguments(bundle);
                            // These bottom-bar replacements are not added to the back stack,
                            // unlike the detail, image and plan screens opened elsewhere here.
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).commit();
                        }
                    }
                    break;

                    case R.id.btnAddToOrganize: {
                        // row.disp_title feeds the tracking call; the next screen receives itemId
                        // prefixed with "63_" under "item_id", plus the screen identifier.
                        mixpanelMethods.trackPlayerAddOrganise(row.disp_title);
                        AddPlayerCardsToOrganizeFragment firstFragment = new AddPlayerCardsToOrganizeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "63" + "_" + itemId);
                        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        firstFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, firstFragment).addToBackStack(null).commit();
                    }
                    break;
                    // Same navigation as btnAddToOrganize, but from the filter panel, which is
                    // closed first so the detail layout is visible on return; no tracking call is
                    // made.
                    case R.id.btnAddToOrganizeFilter: {
                        filterLayout.setVisibility(View.GONE);
                        playerDetailLayout.setVisibility(View.VISIBLE);

                        AddPlayerCardsToOrganizeFragment firstFragment = new AddPlayerCardsToOrganizeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "63" + "_" + itemId);
                        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        firstFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, firstFragment).addToBackStack(null).commit();
                    }
                    break;

                    // Reads the price bounds as trimmed text, closes the panel and reloads the
                    // grid from page 1 with the current team and attribute; the GET_PLAYER_CARD
                    // reply then replaces the rows. Empty inputs send "" as bounds.
                    case R.id.btnApplyFilter: {
                        if (isNetworkAvailable(context)) {
                            minPrice = etMinPrice.getText().toString().trim();
                            maxPrice = etMaxPrice.getText().toString().trim();
                            if (isNetworkAvailable(context)) {
                                filterLayout.setVisibility(View.GONE);
                                playerDetailLayout.setVisibility(View.VISIBLE);
                                // Resetting to 0 before the pre-increment makes this request page
                                // 1, so later scroll loads continue from page 2.
                                playerCardPage = 0;
                                eng.getPlayerCards(context, this, GET_PLAYER_CARD, true, "Loading please wait...", ++playerCardPage, itemId, selectedTeam, selectedAttr, minPrice, maxPrice);
                            } else
                                Util.showToast(context, "Internet not available.");
                        } else
                            Util.showToast(context, "Internet not available.");
                    }
                    break;
                    // Both the panel's back button and btnFilterActivate only close the panel;
                    // choices already made stay in selectedTeam and selectedAttr and go out with
                    // the next grid request.
                    case R.id.btnBackFilter:
                    case R.id.btnFilterActivate: {
                        filterLayout.setVisibility(View.GONE);
                        playerDetailLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                    // The panel opens when either filter set is known from a grid reply, and
                    // setFilterData rebuilds it from scratch each time.
                    case R.id.btnFilter: {
                        if (opgAvailableFilter == null && opgAppliedFilter == null) {
                            dialgueWithButton(context, "No Filter Available");
                        } else {
                            filterLayout.setVisibility(View.VISIBLE);
                            playerDetailLayout.setVisibility(View.GONE);
                            setFilterData();
                        }
                    }
                    break;

                    case R.id.home: {
                        if (mIsToolbarShown) {
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                        }
                    }
                    break;

                    case R.id.menu: {
                        if (mIsToolbarShown) {
                            activity.drawer.openDrawer(Gravity.RIGHT);
                        }
                    }
                    break;

                    case R.id.opg: {
                        if (mIsToolbarShown) {
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new OpgPreferenceFragment()).commit();
                        }
                    }
                    break;

                    // The organize slot, relabelled MarketPlace by enableMarketplace, opens the
                    // marketplace dashboard without checking the toolbar flag.
                    case R.id.organize: {
                        MarketPlaceDashboardFragment firstFragment = new MarketPlaceDashboardFragment();
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, firstFragment).commit();
                    }
                    break;

                    // Tracks with the first sport name, or "" when the row has none; navigation to
                    // the subscription plan happens only when the row has at least one sport,
                    // using the first.
                    case R.id.tvBuyPricing: {
                        mixpanelMethods.trackOpgBuyPricingClick("player_detail", row.disp_title, row.sport_name.isEmpty() ? "" : row.sport_name.get(0).sport_name);

                        List<OpgSearch.OpgSearchResultRowsSports> sportsArrayList = row.sport_name;
                        Bundle bundle = new Bundle();
                        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        if (sportsArrayList.size() > 0) {
                            bundle.putString("SPORT", sportsArrayList.get(0).sport_name);
                            bundle.putString("SPORT_ID", sportsArrayList.get(0).sport_id);
                            bundle.putString("PLAYER", row.disp_title);
                            bundle.putString("player_id", row.item_id);
                            PlayerSubscriptionPlanFragment plFragment = new PlayerSubscriptionPlanFragment();
                            plFragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, plFragment).addToBackStack(null).commit();
                        }
                    }
                    break;

                    // Shows the price changes list, hides the filter button and highlights this
                    // tab; disableAllBtn has to run before the highlight because it greys all
                    // three tabs.
                    case R.id.tvPriceChanges: {
                        noDataAvailable.setVisibility(View.GONE);
                        setRvAndFilter(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                        disableAllBtn();
                        tvPriceChanges.setBackgroundColor(context.getResources().getColor(R.color.black));
                        tvPriceChanges.setTextColor(context.getResources().getColor(R.color.white));
                        noDataAvailable.setVisibility(View.GONE);

                        // Rows are requested only while the list is empty, so coming back to the
                        // tab reuses what was already loaded.
                        if (playerPricingChangesList.size() == 0) {
                            if (isNetworkAvailable(context)) {
                                eng.getPlayerCardStatus(context, this, GET_PLAYER_PRICING_CHANGES, true, "Loading please wait...", ++playerPricingChangesPage, itemId, "recently_price_change");
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        }
                    }
                    break;

                    // Shows the grid and the filter button. If both price bounds are set, they are
                    // cleared and the grid reloads from page 1 without them, keeping team and
                    // attribute; otherwise the loaded rows stay and the empty message appears only
                    // when there are none. For example min "10" and max "50" both become "" and
                    // page 1 is requested.
                    case R.id.tvPricingGrid: {
                        setRvAndFilter(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
                        disableAllBtn();
                        tvPricingGrid.setBackgroundColor(context.getResources().getColor(R.color.black));
                        tvPricingGrid.setTextColor(context.getResources().getColor(R.color.white));
                        noDataAvailable.setVisibility(View.GONE);
                        rvPricingGrid.setVisibility(View.VISIBLE);
                        // Both bounds must be non-empty; with only one of them set, no reload
                        // happens and the bounds are kept.
                        if (minPrice != null && maxPrice != null && minPrice.length() > 0 && maxPrice.length() > 0) {
                            filterLayout.setVisibility(View.GONE);
                            playerDetailLayout.setVisibility(View.VISIBLE);
                            playerCardPage = 0;
                            minPrice = "";
                            maxPrice = "";
                            if (isNetworkAvailable(context)) {
                                eng.getPlayerCards(context, this, GET_PLAYER_CARD, true, "Loading please wait...", ++playerCardPage, itemId, selectedTeam, selectedAttr, minPrice, maxPrice);
                            } else
                                Util.showToast(context, "Internet not available.");
                        } else {
                            if (playerCardList.size() == 0) {
                                noDataAvailable.setVisibility(View.VISIBLE);
                                rvPricingGrid.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;

                    // Same pattern for recently added; its reply shows the empty message when the
                    // response has no records.
                    case R.id.tvRecentlyAdded: {
                        noDataAvailable.setVisibility(View.GONE);
                        setRvAndFilter(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                        disableAllBtn();
                        tvRecentlyAdded.setBackgroundColor(context.getResources().getColor(R.color.black));
                        tvRecentlyAdded.setTextColor(context.getResources().getColor(R.color.white));
                        noDataAvailable.setVisibility(View.GONE);
                        if (playerRecnetlyAddedList.size() == 0) {
                            if (isNetworkAvailable(context))
                                eng.getPlayerCardStatus(context, this, GET_PLAYER_RECENTLY_ADDED, true, "Loading please wait...", ++playerRecentlyAddedPage, itemId, "recently_added");
                            else
                                dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                    break;

                    // Toggles the min/max price inputs and the plus/minus icon, but only for
                    // players whose details report hasPricing 1; other players get a subscription
                    // message.
                    case R.id.ivPriceExpand: {
                        if (playerDataVo.getResult().getHasPricing() == 1) {
                            if (minMaxPriceInputLayout.getVisibility() == View.VISIBLE) {
                                minMaxPriceInputLayout.setVisibility(View.GONE);
                                ivPriceExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.plus));
                            } else {
                                minMaxPriceInputLayout.setVisibility(View.VISIBLE);
                                ivPriceExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.minus));
                            }
                        } else {
                            dialgueWithButton(context, "You must have susbcription to access this filter");
                        }
                    }
                    break;
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Rebuilds the panel. The group list is recreated because setRcyclerViewData appends to it;
     * the price inputs get the current bounds, then teams and attributes are added in that order
     * before a new adapter is attached.
     */
    private void setFilterData() {
        allFiltersVoArrayList = new ArrayList<>();
        etMinPrice.setText(minPrice);
        etMaxPrice.setText(maxPrice);
        setTeamRecyclerView();
        setAttrRecyclerView();
        setRecyclerView();

    }

    /**
     * Applied teams, when there are any, are listed as selected with count "0"; only when none are
     * applied are the available teams listed, unselected, with their own counts.
     */
    private void setTeamRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getTeams() == null) {
                    opgAvailableFilter.setTeams(null);
                }
            }

            ArrayList<FilterVo> filterTeamVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> teams = opgAppliedFilter != null ? opgAppliedFilter.getTeams() : null;
            if (teams != null && teams.size() > 0) {
                // applied filters are shown as selected
                for (int i = 0; i < teams.size(); i++) {
                    addItemInList(filterTeamVos, teams.get(i).getTitle().trim(), teams.get(i).getValue(), "0", true);
                }
            } else {
                ArrayList<OpgSearchResultFilterCommon> availableTeam = opgAvailableFilter.getTeams();
                if (availableTeam != null && availableTeam.size() > 0) {
                    for (int i = 0; i < availableTeam.size(); i++) {
                        addItemInList(filterTeamVos, availableTeam.get(i).getTitle().trim(), availableTeam.get(i).getValue(), availableTeam.get(i).getCount(), false);
                    }
                }
            }

            if (filterTeamVos.size() > 0) {
                // Sorting relies on FilterVo's natural order, and the group is added only when it
                // has entries, so an empty team list leaves no Teams heading.
                Collections.sort(filterTeamVos);
                setRcyclerViewData("Teams", "TEAM", filterTeamVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Same rules as setTeamRecyclerView, applied to attributes and grouped under the key "ATTR".
     */
    private void setAttrRecyclerView() {
        try {
            if (opgAvailableFilter != null) {
                if (opgAvailableFilter.getAttributes() == null) {
                    opgAvailableFilter.setAttributes(null);
                }
            }

            ArrayList<FilterVo> filterAttributeVos = new ArrayList<>();
            ArrayList<OpgSearchResultFilterCommon> attrs = opgAppliedFilter != null ? opgAppliedFilter.getAttributes() : null;
            if (attrs != null && attrs.size() > 0) {
                // applied filters are shown as selected
                for (int i = 0; i < attrs.size(); i++) {
                    addItemInList(filterAttributeVos, attrs.get(i).getTitle().trim(), attrs.get(i).getValue(), "0", true);
                }
            } else {
                ArrayList<OpgSearchResultFilterCommon> availableAttributes = opgAvailableFilter.getAttributes();
                if (availableAttributes != null && availableAttributes.size() > 0) {
                    for (int i = 0; i < availableAttributes.size(); i++) {
                        addItemInList(filterAttributeVos, availableAttributes.get(i).getTitle().trim(), availableAttributes.get(i).getValue(), availableAttributes.get(i).getCount(), false);
                    }
                }
            }

            if (filterAttributeVos.size() > 0) {
                Collections.sort(filterAttributeVos);
                setRcyclerViewData("Attribute", "ATTR", filterAttributeVos);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds one FilterVo; the count is kept as text, and applied entries pass "0".
     */
    private void addItemInList(ArrayList<FilterVo> filterVos, String title, String value, String count, boolean isSelected) {
        try {
            FilterVo filterVo = new FilterVo();
            filterVo.setSelected(isSelected);
            filterVo.setName(title);
            filterVo.setValue(value);
            filterVo.setCount(count);
            filterVos.add(filterVo);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Each group starts collapsed; its key, "TEAM" or "ATTR", matches the tags that onCheckChange
     * switches on.
     */
    private void setRcyclerViewData(String title, String key, ArrayList<FilterVo> filterVos) {
        AllFiltersVo allFiltersVo = new AllFiltersVo();
        allFiltersVo.setTitle(title);
        allFiltersVo.setKey(key);
        allFiltersVo.setExpanded(false);
        allFiltersVo.setFilterVoList(filterVos);
        allFiltersVoArrayList.add(allFiltersVo);
    }

    /**
     * A new adapter is created over the rebuilt group list every time, with this fragment passed
     * for both listener parameters.
     */
    private void setRecyclerView() {
        try {
            rvFilter.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvFilter.setLayoutManager(linearLayoutManager);
            filterAdapter = new PlayerFilterAdapter(context, allFiltersVoArrayList, this, this);
            rvFilter.setAdapter(filterAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Resets all three tabs to a grey background with black text; the caller then highlights the
     * chosen tab in black with white text.
     */
    private void disableAllBtn() {
        tvPricingGrid.setBackgroundColor(context.getResources().getColor(R.color.grey_level8));
        tvRecentlyAdded.setBackgroundColor(context.getResources().getColor(R.color.grey_level8));
        tvPriceChanges.setBackgroundColor(context.getResources().getColor(R.color.grey_level8));
        tvPricingGrid.setTextColor(context.getResources().getColor(R.color.black));
        tvRecentlyAdded.setTextColor(context.getResources().getColor(R.color.black));
        tvPriceChanges.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Only the pricing grid tab passes VISIBLE for the filter button, so filtering is offered only
     * there.
     */
    private void setRvAndFilter(int filterVisibility, int pricingGridVisibility, int recentlyAddedVisibility, int priceChangesVisibility) {
        btnFilter.setVisibility(filterVisibility);
        rvPricingGrid.setVisibility(pricingGridVisibility);
        rvRecentlyAdded.setVisibility(recentlyAddedVisibility);
        rvPriceChanges.setVisibility(priceChangesVisibility);
    }

    /**
     * Handles every SrvEngine reply. The literal "Error" shows a busy toast and a login-elsewhere
     * reply shows the logout dialog; anything else is parsed by request code. Any other exception,
     * such as an org.json failure on a missing key, is caught by the outer handler and only
     * logged.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        try {
            String responseString = response.toString();
            if (responseString != null) {
                if (responseString.equalsIgnoreCase("Error")) {
                    Util.showToast(context, "Server is busy please try later");
                } else if (loginFromOtherDevice(responseString)) {
                    dialgueForLogout(context);
                } else {
                    BeckettCustomLog.error("responseString ", responseString);

                    Gson gson = new Gson();
                    OpgSearch opgSearch;
                    switch (requestCode) {
                        case GET_PLAYER_DETAILS:
                            try {
                                // The reply is first read as CommonResponseVo only to check for
                                // status "true" in any case; only then is it parsed again as
                                // PlayerDataVo and shown.
                                CommonResponseVo commonResponseVo = gson.fromJson(responseString, CommonResponseVo.class);
                                if ("true".equalsIgnoreCase(commonResponseVo.status)) {
                                    playerDataVo = gson.fromJson(responseString, PlayerDataVo.class);
                                    if (playerDataVo != null) {
                                        setCardDetails();
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                BeckettCustomLog.error(e);
                            }
                            break;

                        // Next grid page: appends the rows and refreshes the total and filters.
                        // Zero records or a false status leaves the list, total and filters
                        // untouched.
                        case GET_PLAYER_CARD_MORE: {
                            try {
                                opgSearch = gson.fromJson(responseString, OpgSearch.class);
                                if (opgSearch != null) {
                                    if ("true".equalsIgnoreCase(opgSearch.status)) {
                                        int count = opgSearch.result.records;
                                        if (count > 0) {
                                            playerTotalCard = count;
                                            JSONObject jsonResult = new JSONObject(responseString).getJSONObject("result");
                                            // get throws when the key is absent, which ends the
                                            // handling of this reply; when the value is present
                                            // but not a JSON object, the previous filter is kept.
                                            if (jsonResult.get("applied_filters") instanceof JSONObject) {
                                                JSONObject applied_filters = jsonResult.getJSONObject("applied_filters");
                                                opgAppliedFilter = new Gson().fromJson(applied_filters.toString(), OpgSearchResultFilter.class);
                                            }

                                            if (jsonResult.get("available_filters") instanceof JSONObject) {
                                                JSONObject available_filters = jsonResult.getJSONObject("available_filters");
                                                opgAvailableFilter = new Gson().fromJson(available_filters.toString(), OpgSearchResultFilter.class);
                                            }
                                            // Appending keeps earlier pages, so the list size
                                            // grows toward playerTotalCard, which onScrollEnd
                                            // compares against.
                                            playerCardList.addAll(opgSearch.result.rows);
                                            playerCardAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                playerTotalCard = 0;
                                BeckettCustomLog.error(e);
                            }
                        }
                        break;

                        // First grid page after opening, applying filters or a price reset: it
                        // replaces the rows. Zero records clears the list and shows the empty
                        // message but keeps the filters; a false status or malformed JSON drops
                        // both filters. For example records 0 gives playerTotalCard 0 with
                        // noDataAvailable visible.
                        case GET_PLAYER_CARD: {
                            try {
                                opgSearch = gson.fromJson(responseString, OpgSearch.class);
                                if (opgSearch != null) {
                                    if ("true".equalsIgnoreCase(opgSearch.status)) {
                                        int count = opgSearch.result.records;
                                        if (count > 0) {
                                            // The list is cleared only once the reply arrives, so
                                            // the old rows stay on screen until the new page
                                            // replaces them.
                                            playerCardList.clear();
                                            noDataAvailable.setVisibility(View.GONE);
                                            rvPricingGrid.setVisibility(View.VISIBLE);
                                            playerTotalCard = count;
                                            JSONObject jsonResult = null;

                                            jsonResult = new JSONObject(responseString).getJSONObject("result");

                                            if (jsonResult.get("applied_filters") instanceof JSONObject) {
                                                JSONObject applied_filters = jsonResult.getJSONObject("applied_filters");
                                                opgAppliedFilter = new Gson().fromJson(applied_filters.toString(), OpgSearchResultFilter.class);
                                            }

                                            if (jsonResult.get("available_filters") instanceof JSONObject) {
                                                JSONObject available_filters = jsonResult.getJSONObject("available_filters");
                                                opgAvailableFilter = new Gson().fromJson(available_filters.toString(), OpgSearchResultFilter.class);
                                            }
                                            playerCardList.addAll(opgSearch.result.rows);
                                            playerCardAdapter.notifyDataSetChanged();
                                        } else {
                                            playerTotalCard = 0;
                                            noDataAvailable.setVisibility(View.VISIBLE);
                                            rvPricingGrid.setVisibility(View.GONE);
                                            playerCardList.clear();
                                            playerCardAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        playerTotalCard = 0;
                                        opgAppliedFilter = null;
                                        opgAvailableFilter = null;
                                    }

                                }
                            } catch (JsonSyntaxException e) {
                                playerTotalCard = 0;
                                BeckettCustomLog.error(e);
                                opgAppliedFilter = null;
                                opgAvailableFilter = null;
                            }
                        }
                        break;

                        // Appends rows; since the tab requests only while its list is empty, this
                        // fills the list once. Zero records shows the empty message shared with
                        // the other lists.
                        case GET_PLAYER_RECENTLY_ADDED: {
                            try {
                                opgSearch = gson.fromJson(responseString, OpgSearch.class);
                                if (opgSearch != null) {
                                    if ("true".equalsIgnoreCase(opgSearch.status)) {
                                        int count = opgSearch.result.records;
                                        if (count > 0) {
                                            playerTotalRecentlyAdded = count;
                                            playerRecnetlyAddedList.addAll(opgSearch.result.rows);
                                            playerRecentlyAddedAdapter.notifyDataSetChanged();
                                            noDataAvailable.setVisibility(View.GONE);
                                        } else {
                                            playerTotalRecentlyAdded = 0;
                                            noDataAvailable.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        playerTotalRecentlyAdded = 0;
                                    }

                                }
                            } catch (JsonSyntaxException e) {
                                playerTotalRecentlyAdded = 0;
                                BeckettCustomLog.error(e);
                            }
                        }
                        break;

                        // Same handling for price changes, including the shared empty message when
                        // there are no records.
                        case GET_PLAYER_PRICING_CHANGES: {
                            try {
                                opgSearch = gson.fromJson(responseString, OpgSearch.class);
                                if (opgSearch != null) {
                                    if ("true".equalsIgnoreCase(opgSearch.status)) {
                                        int count = opgSearch.result.records;
                                        if (count > 0) {
                                            playerTotalPricingChanges = count;
                                            playerPricingChangesList.addAll(opgSearch.result.rows);
                                            playerPricingChangesAdapter.notifyDataSetChanged();
                                            noDataAvailable.setVisibility(View.GONE);

                                        } else {
                                            playerTotalPricingChanges = 0;
                                            noDataAvailable.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        playerTotalPricingChanges = 0;
                                    }

                                }
                            } catch (JsonSyntaxException e) {
                                playerTotalPricingChanges = 0;
                                BeckettCustomLog.error(e);
                            }
                        }
                        break;

                        case REQ_CODE_CART_COUNT:
                            JSONObject jsonResonse1 = new JSONObject(responseString);
                            JSONObject jsonObject = jsonResonse1.getJSONObject("result");
                            String total_items = jsonObject.optString("total_items");
                            // Only the exact text "0" hides the badge; any other value, including
                            // "" from optString when the key is missing, is shown as the count.
                            if (total_items.equals("0")) {
                                tvBadge.setVisibility(View.GONE);

                            } else {
                                tvBadge.setVisibility(View.VISIBLE);
                                tvBadge.setText(total_items);
                            }
                    }
                }
            } else {
                Util.showToast(context, "Server is busy please try later");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int i, String s, String s1, String s2, String s3) {
        // Every timeout shows the same busy dialog, whichever request it belonged to.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * Loads the next grid page when the grid reports its end, only while fewer than 50 pages have
     * been requested, the total exceeds 10 and fewer rows are held than the total. For example a
     * total of 35 with 20 rows at page 2 requests page 3 as GET_PLAYER_CARD_MORE; at 35 rows
     * nothing more is asked.
     */
    @Override
    public void onScrollEnd(int scrollPos, int requestCode) {
        closeKeyboard(context);
        switch (requestCode) {
            case GET_PLAYER_CARD: {
                int size = playerCardList.size();
                if (playerCardPage < 50) {
                    if (playerTotalCard > 10) {
                        if (size < playerTotalCard) {
                            if (isNetworkAvailable(context))
                                eng.getPlayerCards(context, this, GET_PLAYER_CARD_MORE, true, "Loading please wait...", ++playerCardPage, itemId, selectedTeam, selectedAttr, minPrice, maxPrice);
                            else
                                dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                }
            }
            break;
            case GET_PLAYER_RECENTLY_ADDED: {
                int size = playerRecnetlyAddedList.size();
            }
            break;

        }

    }

    /**
     * holderTag tells which part of a grid row was tapped: "CARD_VIEW" opens the card detail with
     * the row, its position and ITEMORPLAYER 1; "IMAGE_VIEW" opens the full image; "BUY_PRICING"
     * opens the single-sport plan. Any other tag does nothing.
     */
    @Override
    public void onItemClick(OpgSearch.OpgSearchResultRows item, String holderTag, PlayerCardAdapter.BeckettFeedViewHolder holder, int position) {
        try {
            Bundle bundle = new Bundle();
            closeKeyboard(context);
            if (isNetworkAvailable(context)) {
                switch (holderTag) {
                    case "CARD_VIEW":
                        BeckettFeedCardDetailFragment cardItemFragment = new BeckettFeedCardDetailFragment();
                        bundle.putSerializable("OBJECT", item);
                        bundle.putInt("POSTITION", position);
                        bundle.putInt("ITEMORPLAYER", 1);
                        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        cardItemFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardItemFragment).addToBackStack(null).commit();
                        break;

                    case "IMAGE_VIEW":
                        // Availability is judged from photo_url, while the image screen receives
                        // the front and back image URLs.
                        if (item.photo_url != null && !item.photo_url.isEmpty() && !item.photo_url.equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg")) {
                            BeckettFeedFullImageFragment firstFragment = new BeckettFeedFullImageFragment();
                            bundle.putString("front_image", item.front_image_url);
                            bundle.putString("back_image", item.back_image_url);
                            bundle.putString("title", item.disp_title);
                            bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                            firstFragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, firstFragment).addToBackStack(null).commit();
                        } else
                            Util.showToast(context, "Image not available.");
                        break;

                    case "BUY_PRICING":
                        // Only rows whose low and high prices are both the text "buy", in any
                        // case, lead to the plan screen; rows with real prices ignore the tap.
                        if ((item.price_low != null && "buy".equalsIgnoreCase(item.price_low)) && (item.price_high != null && "buy".equalsIgnoreCase(item.price_high))) {
                            List<OpgSearch.OpgSearchResultRowsSports> sportsArrayList = item.sport_name;
                            if (sportsArrayList.size() > 0) {
                                bundle.putString("SPORT", sportsArrayList.get(0).sport_name);
                                bundle.putString("SPORT_ID", sportsArrayList.get(0).sport_id);
                                bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                                SingleSportSubscriptionPlanFragment plFragment = new SingleSportSubscriptionPlanFragment();
                                plFragment.setArguments(bundle);
                                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, plFragment).addToBackStack(null).commit();
                            } else
                                Util.showToast(context, "no sports available");
                        }
                        break;
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * Long presses on grid rows are accepted and ignored.
     */
    @Override
    public void onItemLongClick(OpgSearch.OpgSearchResultRows item, int position) {
    }

    /**
     * Recently added rows open the same card detail screen as grid rows, with the same bundle
     * keys, and do so without a network check.
     */
    @Override
    public void onPlayerRecentAddItemClick(OpgSearch.OpgSearchResultRows item, String holderTag, PlayerRecentlyAddedAdapter.Holder holder, int position) {
        BeckettFeedCardDetailFragment cardItemFragment = new BeckettFeedCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OBJECT", item);
        bundle.putInt("POSTITION", position);
        bundle.putInt("ITEMORPLAYER", 1);
        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
        cardItemFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardItemFragment).addToBackStack(null).commit();
    }

    /**
     * Price change rows open the card detail screen the same way.
     */
    @Override
    public void onPriceChangeItemClick(OpgSearch.OpgSearchResultRows item, String holderTag, PlayerPricingChangesAdapter.Holder holder, int position) {
        BeckettFeedCardDetailFragment cardItemFragment = new BeckettFeedCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OBJECT", item);
        bundle.putInt("POSTITION", position);
        bundle.putInt("ITEMORPLAYER", 1);
        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
        cardItemFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, cardItemFragment).addToBackStack(null).commit();
    }

    /**
     * Opens the single-sport plan for the row's first sport; a row without sports shows a toast
     * instead.
     */
    @Override
    public void onPriceChangeBuyClick(OpgSearch.OpgSearchResultRows item, String holderTag, PlayerPricingChangesAdapter.Holder holder, int position) {
        List<OpgSearch.OpgSearchResultRowsSports> sportsArrayList = item.sport_name;
        Bundle bundle = new Bundle();
        if (sportsArrayList.size() > 0) {
            bundle.putString("SPORT", sportsArrayList.get(0).sport_name);
            bundle.putString("SPORT_ID", sportsArrayList.get(0).sport_id);
            bundle.putString("SCREEN_IDENTITY", screenIdentifier);
            SingleSportSubscriptionPlanFragment subscriptionPlanFragment = new SingleSportSubscriptionPlanFragment();
            subscriptionPlanFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, subscriptionPlanFragment).addToBackStack(null).commit();
        } else
            Util.showToast(context, "no sports available");
    }

    /**
     * Keeps one value per group: checking an entry marks it in the adapter and stores its trimmed
     * value as selectedTeam or selectedAttr, so a later check overwrites an earlier one, while
     * unchecking sets it to "". Null or blank values are ignored. For example checking value " 12
     * " stores "12", which is sent with the next grid request.
     */
    @Override
    public void onCheckChange(int gIndex, int cIndex, FilterVo item, String tag, boolean isChanged) {
        try {
            String value = item.getValue();
            if (value != null) {
                String brand = value.trim();
                if (!brand.equalsIgnoreCase("")) {
                    switch (tag) {
                        case "TEAM": {
                            if (isChanged) {
                                filterAdapter.updateChildList(gIndex, cIndex, true);
                                selectedTeam = brand;
                            }
                            if (!isChanged) {
                                filterAdapter.updateChildList(gIndex, cIndex, false);
                                selectedTeam = "";
                            }
                        }
                        break;
                        case "ATTR": {
                            if (isChanged) {
                                filterAdapter.updateChildList(gIndex, cIndex, true);
                                selectedAttr = brand;
                            }
                            if (!isChanged) {
                                filterAdapter.updateChildList(gIndex, cIndex, false);
                                selectedAttr = "";
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Works as an accordion: tapping an open group closes it, and tapping a closed one first
     * collapses all the others, so at most one group is expanded. geoPosition indexes
     * allFiltersVoArrayList, so it must match the adapter's current list.
     */
    @Override
    public void onFilterClick(int geoPosition, AllFiltersVo allFiltersVo, FilterChildSingleSelectAdapter mAdapter) {
        if (allFiltersVo.isExpanded()) {
            allFiltersVoArrayList.get(geoPosition).setExpanded(false);
            filterAdapter.notifyDataSetChanged();
        } else {
            //collapse all expand section
            for (int i = 0; i < allFiltersVoArrayList.size(); i++) {
                allFiltersVoArrayList.get(i).setExpanded(false);
            }
            allFiltersVoArrayList.get(geoPosition).setExpanded(true);
            filterAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Back priority: an open right drawer closes first, then an open filter panel returns to the
     * details, and only otherwise is the back stack popped.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.RIGHT)) {
            activity.drawer.closeDrawer(Gravity.RIGHT);
        } else {
            if (filterLayout.getVisibility() == View.VISIBLE) {
                filterLayout.setVisibility(View.GONE);
                playerDetailLayout.setVisibility(View.VISIBLE);
            } else {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * i is the app bar's vertical offset, 0 when expanded and negative as it collapses.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();

        // Integer percentage of the scroll range: with a range of 300, an offset of -90 gives 30,
        // so the toolbar scales down and hides; -30 gives 10, so it shows and scales back up. The
        // flag makes each change happen once per crossing.
        int currentScrollPercentage = (Math.abs(i) * 100) / mMaxScrollSize;

        if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_TOOLBAR) {
            if (mIsToolbarShown) {
                mIsToolbarShown = false;

                // Scale down the toolbar
                toolbarLayout.animate().scaleY(0).scaleX(0).setDuration(400).start();
                toolbarLayout.setVisibility(View.GONE);

            }
        }

        //  Show the toolbar
        if (currentScrollPercentage <= PERCENTAGE_TO_ANIMATE_TOOLBAR) {
            if (!mIsToolbarShown) {

                mIsToolbarShown = true;
                toolbarLayout.setVisibility(View.VISIBLE);

                // Scale up the toolbar
                toolbarLayout.animate().scaleY(1).scaleX(1).start();

            }
        }
    }


    /**
     * Highlights the home entry in orange; onCreateView calls this right after the activity
     * unselects all entries.
     */
    public void selectHomeMenu() {
        tvHome.setTextColor(getResources().getColor(R.color.orange));
        ivHome.setImageDrawable(getResources().getDrawable(R.drawable.home_orange));
    }

    /**
     * Highlights the opg entry in orange, in the same way as selectHomeMenu.
     */
    public void selectOpgMenu() {
        tvOpg.setTextColor(getResources().getColor(R.color.orange));
        ivOpg.setImageDrawable(getResources().getDrawable(R.drawable.opg_orange));
    }

}

/*
 * Shows the detail screen for one card inside the home activity and handles every action on it.
 * onCreateView reads the arguments to pick one of three entries: home collection, marketplace or
 * dashboard. It stores the matching row and starts a card-data request; the marketplace entry
 * first runs a search whose reply leads to that request. onResponseSuccess parses each reply by
 * request code and fills the views through setCardDetails or setCardDetailsForFriend. Clicks
 * switch between the details, conditional-price and graded-price tabs, open other fragments,
 * toggle likes or share to social networks, and shares that report success are sent to the server
 * with a channel code. The static adapter and FriendDetailFragment.selectedCard receive new like
 * and share counts so the screens behind this one stay in step.
 */
package com.obbelia.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.BeckettFeedAdapter;
import com.obbelia.adapters.opg.PriceAdapter;
import com.obbelia.adapters.opg.SportListAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.feed.ItemDetailVo;
import com.obbelia.entity.feed.ShareResponseVo;
import com.obbelia.entity.home.HomeUserLikeRes;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.org.GetOrgCardsVoFriendDetail;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.listner.PublicFeedShareCallback;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.FriendDetailFragment;
import com.obbelia.ui.opg.AddToOrganizeFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pinterest.android.pdk.PDKCallback;
import com.pinterest.android.pdk.PDKException;
import com.pinterest.android.pdk.PDKResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeckettFeedCardDetailFragment extends BaseFragment implements ParserCallbackInterface, PublicFeedShareCallback, OnHomeBackListener {

    /**
     * Passed to the superclass in onCreate under the fragmentTag key.
     */
    private final String TAG = BeckettFeedCardDetailFragment.class.getSimpleName();
    /**
     * Request codes given to SrvEngine and switched on in onResponseSuccess to tell the replies
     * apart, so each must stay distinct from the others.
     */
    private static final int GET_CARD_REQ_CODE = 101;
    private static final int LIKE_REQ_CODE = 102;
    private static final int UNLIKE_REQ_CODE = 104;
    private static final int SHARE_REQ_CODE = 105;
    private static final int SEARCH_ITEM_REQ_CODE = 106;
    @BindView(R.id.ivShowCard)
    public ImageView ivShowCard;
    @BindView(R.id.cardLayout)
    public RelativeLayout cardLayout;
    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.beckettValue)
    public TextView beckettValue;
    @BindView(R.id.tvBkt)
    public TextView tvBkt;
    @BindView(R.id.tvPrintRun)
    public TextView tvPrintRun;
    @BindView(R.id.tvPrintRunList)
    public TextView tvPrintRunList;
    @BindView(R.id.tvSet)
    public TextView tvSet;
    @BindView(R.id.tvHaves)
    public TextView tvHaves;
    @BindView(R.id.tvPriceChange)
    public TextView tvPriceChange;
    @BindView(R.id.tvWants)
    public TextView tvWants;
    @BindView(R.id.tvSerial)
    public TextView tvSerial;
    @BindView(R.id.animatorCardImage)
    public ViewAnimator animatorCardImage;
    @BindView(R.id.btnConditionalPrice)
    public TextView btnConditionalPrice;
    @BindView(R.id.btnGradePrice)
    public TextView btnGradePrice;
    @BindView(R.id.btnCardDetail)
    public TextView btnCardDetail;
    @BindView(R.id.tvBrand)
    public TextView tvBrand;
    @BindView(R.id.tvOtherAttributes)
    public TextView tvOtherAttributes;
    @BindView(R.id.tvManufacturer)
    public TextView tvManufacturer;
    @BindView(R.id.tvSports)
    public TextView tvSports;
    @BindView(R.id.tvPlayer)
    public TextView tvPlayer;
    @BindView(R.id.tvTeam)
    public TextView tvTeam;
    @BindView(R.id.tvAttributes)
    public TextView tvAttributes;
    @BindView(R.id.tvCardNumber)
    public TextView tvCardNumber;
    @BindView(R.id.btnAddToOrganize)
    public ImageView btnAddToOrganize;
    @BindView(R.id.ivCardImage)
    public ImageView ivCardImage;
    @BindView(R.id.tvAU)
    public TextView tvAU;
    @BindView(R.id.tvMem)
    public TextView tvMem;
    @BindView(R.id.tvSer)
    public TextView tvSer;
    @BindView(R.id.tvRc)
    public TextView tvRc;
    @BindView(R.id.tvRcUp)
    public TextView tvRcUp;
    /**
     * Static, so every instance of this fragment shares it. Like, unlike and share replies update
     * its entry at position, and the comment screen is handed it. This class only reads it.
     */
    public static BeckettFeedAdapter adapter;
    @BindView(R.id.beckettValueLayout)
    public LinearLayout beckettValueLayout;
    @BindView(R.id.tvCa)
    public TextView tvCa;
    protected ScrollView svCardDetail;
    /**
     * Set only in the dashboard entry, from the row; the home-collection and marketplace entries
     * leave it at 0. It is sent with like, unlike, share and subscription requests. A value of 67
     * turns the layout into a single details tab with no price tabs.
     */
    public int resultType;
    protected RecyclerView rvConditionalPricing;
    protected RecyclerView rvGradedPricing;
    RecyclerView recyclerView;
    protected RelativeLayout attrLayout;
    protected Button btnSubscribe;
    /**
     * Parsed card-detail reply, null until the first successful GET_CARD_REQ_CODE reply. The
     * price-tab handlers check it for null, but the render methods read it unguarded and rely on
     * their catch blocks.
     */
    private ItemDetailVo itemDetailVo;
    private FragmentManager fragmentManager;
    private HomeLauncherActivity activity;
    /**
     * Held per instance of the fragment.
     * It is set by the dashboard entry and by the search response in the marketplace entry.
     */
    private OpgSearch.OpgSearchResultRows row;
    /**
     * Held per instance like row. The share, like and public-feed paths test cardDetailRow != null
     * rather than fragmentKey to choose the friend data. It is set only by the home-collection
     * entry of this instance.
     */
    private GetOrgCardsVoFriendDetail.Result_OrgItems_Rows cardDetailRow;
    /**
     * One of HOME_COLLECTION_FRAGMENT_TAG, MARKETPLACE_FRAGMENT_TAG or DASHBOARD_FRAGMENT_TAG, set
     * once in onCreateView. It picks the render method, the row used for full-image and pricing
     * taps, and the bundle built by putVauleWithBundle. It stays null if onCreateView throws
     * before reaching the entry choice.
     */
    private String fragmentKey;
    /**
     * Inflated layout kept across onCreateView calls, so returning from the back stack reuses the
     * bound views and only repaints them.
     */
    private View view;
    /**
     * Item whose card data is requested, liked and reported for public feed shares;
     * putVauleWithBundle can overwrite it from cardDetailRow.
     */
    private String itemId;
    /**
     * Haves and wants counts from the organize object of the card reply. setCardDetails uses them
     * only when the search row carries none.
     */
    String want, have;
    private SportListAdapter sportsAdapter;
    private Context context;
    private SrvEngine eng;
    private String userId;
    /**
     * Chooses whether the like button sends like or unlike. It is seeded from the row's is_liked
     * text and changed only by successful like or unlike replies.
     */
    private boolean isliked = false;
    /**
     * Index of this card in the shared adapter, read from the POSTITION argument; 0 when that key
     * is absent.
     */
    private int position = 0;
    /**
     * Navigation section passed in as SCREEN_IDENTITY and forwarded to every fragment opened from
     * here.
     */
    private String screenIdentifier;
    private Intent shareIntent;
    /**
     * Holds a strong reference to the Picasso target for the Twitter share. Picasso keeps targets
     * only weakly, so without this field the target could be collected before onBitmapLoaded runs.
     */
    private Target shareTarget;
    /**
     * Share state written by the share methods and read in their asynchronous callbacks.
     * sharedItemId is the item reported to the share API. photoUrl starts at a fallback image and
     * is replaced when the card has a photo.
     */
    private String sharedItemId, title = null, photoUrl = "https://api.cardvault.example/webroot/images/player.jpg";
    /**
     * Display title from the entry row, sent with the add-to-organize tracking event; the
     * marketplace entry never sets it.
     */
    private String title1;
    /**
     * Read from ITEMORPLAYER. A like reply updates the shared adapter and the friend card only
     * when this is not 1.
     */
    private int itemorplayer;
    /**
     * Name lists rebuilt from each card reply and joined into the detail fields; they stay null
     * until the first successful reply.
     */
    private ArrayList<ItemDetailVo.ItemDetailSportsId> sportsList;
    private ArrayList<ItemDetailVo.ItemDetailManufacturersId> mnfList;
    private ArrayList<ItemDetailVo.ItemDetailBrandId> brandList;
    private ArrayList<ItemDetailVo.ItemDetailPlayersID> playerList;
    private ArrayList<ItemDetailVo.ItemDetailTeamsId> teamList;
    private ArrayList<String> attrList;
    private ArrayList<String> otherAttrList;
    /**
     * Ids handed to AddToOrganizeFragment, each one prefixed with 59_.
     */
    private ArrayList<String> selectedItemIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Second and later calls skip setup and repaint from stored state with the render method
        // for the entry. If the card reply has not arrived yet, itemDetailVo is null: the render
        // method's catch logs the failure and the views stay as they are.
        if (view != null) {
            if ("HOME_COLLECTION_FRAGMENT_TAG".equalsIgnoreCase(fragmentKey)) {
                setCardDetailsForFriend();

            } else {
                setCardDetails();

            }
            return view;
        }

        // First call: inflate and bind, register this fragment with the host activity, then start
        // the request for the chosen entry. Any exception during setup is logged and the partly
        // set up view is still returned.
        view = inflater.inflate(R.layout.fragment_card_detail_change, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // context comes from onAttach, which runs before onCreateView. It must be a
            // HomeLauncherActivity, or the cast throws and the rest of the setup is skipped.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Card_Detail");
            fragmentManager = activity.getSupportFragmentManager();
            activity.resultfragment = this;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);


            // Only home and opg reselect a navigation item; any other value, or none, leaves the
            // navigation as it is.
            if (getArguments() != null && getArguments().getString("SCREEN_IDENTITY") != null) {
                screenIdentifier = getArguments().getString("SCREEN_IDENTITY");
                if (screenIdentifier.equalsIgnoreCase("home")) {
                    activity.unselectAllNavigationItem();
                    activity.selectHomeMenu();
                } else if (screenIdentifier.equalsIgnoreCase("opg")) {
                    activity.unselectAllNavigationItem();
                    activity.selectOpgMenu();
                }
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // userId is null when no user is stored. The marketplace search reply then skips the
            // card request.
            userId = preferences.getString("userId", null);
            preferences.getBoolean("PUBLIC_FEED_BUTTON", false);
            // Registers this fragment so the activity's back handling reaches onHomeBackClick.
            activity.homeBackListener = this;
            selectedItemIds = new ArrayList<>();
            // Resets all three tabs, then marks the details tab as selected with white text on
            // black and the scroll view shown.
            setDefaultButtonsProperty();
            svCardDetail.setVisibility(View.VISIBLE);
            btnCardDetail.setTextColor(getResources().getColor(R.color.white));
            btnCardDetail.setBackgroundColor(getResources().getColor(R.color.black));
            // The engine must exist before any request below, so it is created ahead of the entry
            // branch.
            eng = new SrvEngine(context);

            Bundle bundle = getArguments();

            // Bundle.getInt returns 0 for a missing key, so these catches run only when getInt
            // itself throws, as when there are no arguments; itemorplayer becomes 2 only in that
            // case.
            try {
                position = bundle.getInt("POSTITION");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                itemorplayer = bundle.getInt("ITEMORPLAYER");
            } catch (Exception e) {
                itemorplayer = 2;
                e.printStackTrace();
            }

            // The KEY argument chooses the entry, matched in any case. Home collection reads a
            // friend collection row and fetches the card. Marketplace first searches by the id
            // argument. Anything else, including no KEY, is the dashboard entry with a search row.
            if (bundle.get("KEY") != null && "HOME_COLLECTION_FRAGMENT_TAG".equalsIgnoreCase(bundle.getString("KEY"))) {
                fragmentKey = "HOME_COLLECTION_FRAGMENT_TAG";
                // OBJECT must hold a row of the friend type here; any other type fails the cast
                // and the outer catch ends setup.
                cardDetailRow = (GetOrgCardsVoFriendDetail.Result_OrgItems_Rows) bundle.getSerializable("OBJECT");
                // Without an item_id no card request is made and the screen stays unfilled, but
                // isliked is still seeded below.
                if (cardDetailRow.item_id != null) {
                    itemId = cardDetailRow.item_id;
                    title1 = cardDetailRow.disp_title;
                    if (isNetworkAvailable(context)) {
                        eng.getCardData(context, true, this, GET_CARD_REQ_CODE, itemId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                }
                // parseBoolean yields true only for the text true in any case; null or any other
                // text counts as not liked.
                isliked = Boolean.parseBoolean(cardDetailRow.is_liked);

            } else if (bundle.get("KEY") != null && "MARKETPLACE_FRAGMENT_TAG".equalsIgnoreCase(bundle.getString("KEY"))) {

                fragmentKey = "MARKETPLACE_FRAGMENT_TAG";
                itemId = bundle.getString("id");
                if (isNetworkAvailable(context)) {
                    // The search reply sets row and then issues the card request; see
                    // SEARCH_ITEM_REQ_CODE in onResponseSuccess.
                    eng.searchItemApi(context, true, this, SEARCH_ITEM_REQ_CODE, itemId);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            } else {
                fragmentKey = "DASHBOARD_FRAGMENT_TAG";
                row = (OpgSearch.OpgSearchResultRows) bundle.getSerializable("OBJECT");
                if (row.item_id != null) {
                    itemId = row.item_id;
                    title1 = row.disp_title;
                    resultType = row.result_type;
                    if (isNetworkAvailable(context)) {
                        eng.getCardData(context, true, this, GET_CARD_REQ_CODE, itemId);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    // This layout change is made right away, before the card reply arrives.
                    // setCardDetails does not show the hidden price tabs again.
                    if (resultType == 67) {
                        btnCardDetail.setText("Certified Autographs Item Details");
                        btnCardDetail.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        btnCardDetail.setPadding(10, 0, 0, 0);
                        btnConditionalPrice.setVisibility(View.GONE);
                        btnGradePrice.setVisibility(View.GONE);
                        rvConditionalPricing.setVisibility(View.GONE);
                        rvGradedPricing.setVisibility(View.GONE);
                    }
                }
                isliked = Boolean.parseBoolean(row.is_liked);

            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
        return view;
    }


    /**
     * Puts every tab in its unselected state: both price lists and the details scroll view hidden,
     * and all three labels black on light grey. Each tab handler calls this first and then
     * highlights only its own tab and content.
     */
    private void setDefaultButtonsProperty() {
        try {
            rvConditionalPricing.setVisibility(View.GONE);
            rvGradedPricing.setVisibility(View.GONE);
            svCardDetail.setVisibility(View.GONE);
            btnCardDetail.setTextColor(getResources().getColor(R.color.black));
            btnConditionalPrice.setTextColor(getResources().getColor(R.color.black));
            btnGradePrice.setTextColor(getResources().getColor(R.color.black));
            btnCardDetail.setBackgroundColor(getResources().getColor(R.color.grey_level3));
            btnConditionalPrice.setBackgroundColor(getResources().getColor(R.color.grey_level3));
            btnGradePrice.setBackgroundColor(getResources().getColor(R.color.grey_level3));
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    /**
     * Shows the search row's sports as a horizontal list. The adapter gets the search list and
     * null for the card-detail list, in feed mode.
     */
    private void setSportsListAdapter(List<OpgSearch.OpgSearchResultRowsSports> sportNames) {
        try {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            sportsAdapter = new SportListAdapter(sportNames, null, context, "feed");
            recyclerView.setAdapter(sportsAdapter);
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    /**
     * Friend variant: the adapter gets null for the search list and the card-detail sports, in
     * friend mode. With an empty list, the get(0) in the log call throws, the catch logs it and no
     * adapter is attached.
     */
    private void setSportsListAdapter1(ArrayList<ItemDetailVo.ItemDetailSportsId> sportNames) {
        try {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            BeckettCustomLog.error("sport name ", sportNames.get(0).getName());
            sportsAdapter = new SportListAdapter(null, sportNames, context, "friend");
            recyclerView.setAdapter(sportsAdapter);
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    /**
     * Fills the view for the dashboard and marketplace entries by merging the search row with the
     * card reply. The row supplies photo, prices, title, counts, flags and price movement; the
     * reply supplies the organize state, serial and name lists. If either is missing, the catch
     * logs the exception and the views set so far stay as they are.
     */
    private void setCardDetails() {
        try {
            ItemDetailVo.ItemDetailResult itemDetailResult = itemDetailVo.getResult();
            // photo_url is a path joined onto the image host. A null, empty or placeholder-image
            // value shows the bundled no-image drawable instead and switches the animator to child
            // 0.
            if (row.photo_url != null && !row.photo_url.isEmpty() && !row.photo_url.equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg")) {
                Util.showImageWithPicasso(ivCardImage, "https://img.cardvault.example/" + row.photo_url, context, animatorCardImage);
            } else {
                ivCardImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                animatorCardImage.setDisplayedChild(0);
            }
            // Real prices show only when both ends are present and neither is the buy marker or
            // the subscribe prompt. Otherwise the subscribe button and a white BUY PRICING label
            // appear.
            if (row.price_low != null && !"buy".equalsIgnoreCase(row.price_low) && !"Please subscribe to View Beckett Low Price".equalsIgnoreCase(row.price_low)
                    && row.price_high != null && !"buy".equalsIgnoreCase(row.price_high) && !"Please subscribe to View Beckett High Price".equalsIgnoreCase(row.price_high)) {
                btnSubscribe.setVisibility(View.GONE);
                beckettValueLayout.setVisibility(View.VISIBLE);
                tvBkt.setVisibility(View.VISIBLE);
                beckettValue.setTextColor(context.getResources().getColor(R.color.orange));
                // Example: price_low $1.50 and price_high $4.00 give $1.50-$4.00 in the value
                // field and Bkt Price($): 1.50-4.00 on the label. The span over the first 14
                // characters, which is the label text with its trailing space, turns white, and
                // the numbers keep the orange colour.
                String priceString = row.price_low + "-" + row.price_high;
                beckettValue.setText(priceString);
                tvBkt.setTextColor(context.getResources().getColor(R.color.orange));

                Spannable spannable = new SpannableString("Bkt Price($): " + row.price_low.replace("$", "") + "-" + row.price_high.replace("$", ""));
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBkt.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                btnSubscribe.setVisibility(View.VISIBLE);
                tvBkt.setVisibility(View.VISIBLE);
                tvBkt.setTextColor(context.getResources().getColor(R.color.white));
                tvBkt.setText("BUY PRICING");
            }
            // The set name is the title text before the first #. A title of Set Name #25 Player
            // gives Set Name followed by a space, and a title with no # is used whole.
            String[] splittedTitle = row.disp_title.split("#");
            tvSet.setText(splittedTitle[0]);
            // Counts from the search row take priority. The organize values from the card reply
            // fill in when the row has none, and those may be null too.
            if (row.haves != null && row.haves.length() > 0) {
                tvHaves.setText(row.haves);
            } else {
                tvHaves.setText(have);
            }
            if (row.wants != null && row.wants.length() > 0) {
                tvWants.setText(row.wants);
            } else {
                tvWants.setText(want);
            }
            titleTv.setText(row.disp_title);
            if ("true".equalsIgnoreCase(itemDetailResult.getIsOrgAdded())) {
                btnAddToOrganize.setVisibility(View.GONE);
            } else {
                btnAddToOrganize.setVisibility(View.VISIBLE);
            }
            // N/A and - are the defaults, replaced by the row's print run when it has text.
            tvPrintRunList.setText("N/A");
            tvPrintRun.setText("-");
            if (row.print_run != null && !row.print_run.equalsIgnoreCase("") && row.print_run.length() > 0) {
                tvPrintRunList.setText(row.print_run);
                tvPrintRun.setText(row.print_run);
            }
            setOtherAttributes(row.flags);
            // Flags, shared detail fields and the sports list are set before the price-movement
            // step, so a failure in that last step does not undo them.
            setCardDetailCommonData();
            setSportsListAdapter(row.sport_name);
            // A null movement becomes empty text. 1 shows a green up arrow, -1 a red down arrow,
            // and any other non-empty value hides the arrow. Empty text or the literal text null
            // leaves the arrow's visibility unchanged.
            if (row.price_change.movement == null) {
                row.price_change.movement = "";
            }
            if (!row.price_change.movement.equalsIgnoreCase("null") && !row.price_change.movement.equals("") && row.price_change.movement.length() > 0) {
                if (row.price_change.movement.equalsIgnoreCase("1")) {
                    tvPriceChange.setVisibility(View.VISIBLE);
                    tvPriceChange.setText("\u2191");
                    tvPriceChange.setTextColor(context.getResources().getColor(R.color.green_arrow));
                } else if (row.price_change.movement.equalsIgnoreCase("-1")) {
                    tvPriceChange.setVisibility(View.VISIBLE);
                    tvPriceChange.setText("\u2193");
                    tvPriceChange.setTextColor(context.getResources().getColor(R.color.red_arrow));
                } else {
                    tvPriceChange.setVisibility(View.GONE);
                }
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }

    }

    /**
     * Writes the fields that come only from the card reply: card number, serial, and the team,
     * other-attribute, attribute, brand, sport, player and manufacturer lists. Each list is joined
     * with a comma and space, or shows N/A when empty. It has no catch of its own and relies on
     * its callers' try blocks. Example: teams A, B and C become A, B, C, since the separator
     * follows every name but the last.
     */
    private void setCardDetailCommonData() {
        ItemDetailVo.ItemDetailResult itemDetailResult = itemDetailVo.getResult();
        tvCardNumber.setText(itemDetailResult.getCardNum());

        // Serial shows N/A when it is missing or 0.
        tvSerial.setText("N/A");
        if (itemDetailResult.getSer() != null && !"0".equalsIgnoreCase(itemDetailResult.getSer())) {
            tvSerial.setText(itemDetailResult.getSer());
        }
        tvTeam.setText("N/A");
        // teamList is read without a null check, so this method needs a successful card reply
        // first.
        if (teamList.size() > 0) {
            StringBuilder teamNameBuilder = new StringBuilder();
            for (int i = 0; i < teamList.size(); i++) {
                if (i == teamList.size() - 1) {
                    teamNameBuilder.append(teamList.get(i).getName());
                } else {
                    teamNameBuilder.append(teamList.get(i).getName());
                    teamNameBuilder.append(", ");
                }
            }
            tvTeam.setText(teamNameBuilder);
        }
        tvOtherAttributes.setText("N/A");
        if (otherAttrList.size() > 0) {
            StringBuilder otherAttBuilder = new StringBuilder();
            for (int i = 0; i < otherAttrList.size(); i++) {
                if (i == otherAttrList.size() - 1) {
                    otherAttBuilder.append(otherAttrList.get(i));
                } else {
                    otherAttBuilder.append(otherAttrList.get(i));
                    otherAttBuilder.append(", ");
                }
            }
            tvOtherAttributes.setText(otherAttBuilder);
        }

        tvAttributes.setText("N/A");
        if (attrList.size() > 0) {
            StringBuilder attrBuilder = new StringBuilder();
            for (int i = 0; i < attrList.size(); i++) {
                if (i == attrList.size() - 1) {
                    attrBuilder.append(attrList.get(i));
                } else {
                    attrBuilder.append(attrList.get(i));
                    attrBuilder.append(", ");
                }
            }
            tvAttributes.setText(attrBuilder);
        }
        tvBrand.setText("N/A");
        if (brandList.size() > 0) {
            StringBuilder brandNameBuilder = new StringBuilder();
            for (int i = 0; i < brandList.size(); i++) {
                if (i == brandList.size() - 1) {
                    brandNameBuilder.append(brandList.get(i).getName());
                } else {
                    brandNameBuilder.append(brandList.get(i).getName());
                    brandNameBuilder.append(", ");
                }
            }
            tvBrand.setText(brandNameBuilder);
        }
        tvSports.setText("N/A");
        if (sportsList.size() > 0) {
            StringBuilder sportsNameBuilder = new StringBuilder();
            for (int i = 0; i < sportsList.size(); i++) {
                if (i == sportsList.size() - 1) {
                    sportsNameBuilder.append(sportsList.get(i).getName());
                } else {
                    sportsNameBuilder.append(sportsList.get(i).getName());
                    sportsNameBuilder.append(", ");
                }
            }
            tvSports.setText(sportsNameBuilder);
        }
        // Players are joined by display name, not by name.
        tvPlayer.setText("N/A");
        if (playerList.size() > 0) {
            StringBuilder playerNameBuilder = new StringBuilder();
            for (int i = 0; i < playerList.size(); i++) {
                if (i == playerList.size() - 1) {
                    playerNameBuilder.append(playerList.get(i).getDisplayName());
                } else {
                    playerNameBuilder.append(playerList.get(i).getDisplayName());
                    playerNameBuilder.append(", ");
                }
            }
            tvPlayer.setText(playerNameBuilder);
        }
        tvManufacturer.setText("N/A");
        if (mnfList.size() > 0) {
            StringBuilder mnfNameBuilder = new StringBuilder();
            for (int i = 0; i < mnfList.size(); i++) {
                if (i == mnfList.size() - 1) {
                    mnfNameBuilder.append(mnfList.get(i).getName());
                } else {
                    mnfNameBuilder.append(mnfList.get(i).getName());
                    mnfNameBuilder.append(", ");
                }
            }
            tvManufacturer.setText(mnfNameBuilder);
        }
    }

    /**
     * Fills the view for the home-collection entry from cardDetailRow plus the card reply. Unlike
     * setCardDetails, it takes prices from the card reply, hides the value layout when prices are
     * unavailable, and defaults haves and wants to -. setCardDetailCommonData runs near the end
     * and rewrites the serial, team, sport, player, brand, manufacturer and attribute fields, so
     * its N/A defaults and joins are what finally show for those.
     */
    private void setCardDetailsForFriend() {
        try {
            ItemDetailVo.ItemDetailResult itemDetailResult = itemDetailVo.getResult();
            if (cardDetailRow.photo_url != null && !cardDetailRow.photo_url.isEmpty() && !cardDetailRow.photo_url.equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg")) {
                Util.showImageWithPicasso(ivCardImage, "https://img.cardvault.example/" + cardDetailRow.photo_url, context, animatorCardImage);
            } else {
                ivCardImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image_beckett));
                animatorCardImage.setDisplayedChild(0);
            }
            if (itemDetailResult.getPriceLow() != null && !"buy".equalsIgnoreCase(itemDetailResult.getPriceLow()) && !"Please subscribe to View Beckett Low Price".equalsIgnoreCase(itemDetailResult.getPriceLow())
                    && itemDetailResult.getPriceHigh() != null && !"buy".equalsIgnoreCase(itemDetailResult.getPriceHigh()) && !"Please subscribe to View Beckett High Price".equalsIgnoreCase(itemDetailResult.getPriceHigh())) {
                btnSubscribe.setVisibility(View.GONE);
                beckettValueLayout.setVisibility(View.VISIBLE);
                // Here a dollar sign goes before each end: low 2 and high 5 give $2-$5. The label
                // strips any dollar signs, so it reads Bkt Price($): 2-5 with the first 14
                // characters white.
                String priceString = "$" + itemDetailResult.getPriceLow() + "-$" + itemDetailResult.getPriceHigh();
                beckettValue.setText(priceString);
                tvBkt.setVisibility(View.VISIBLE);
                tvBkt.setTextColor(context.getResources().getColor(R.color.orange));
                Spannable spannable = new SpannableString("Bkt Price($): " + itemDetailResult.getPriceLow().replace("$", "") + "-" + itemDetailResult.getPriceHigh().replace("$", ""));
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBkt.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                beckettValueLayout.setVisibility(View.GONE);
                btnSubscribe.setVisibility(View.VISIBLE);
                tvBkt.setVisibility(View.VISIBLE);
                tvBkt.setTextColor(context.getResources().getColor(R.color.white));
                tvBkt.setText("BUY PRICING");
            }
            tvHaves.setText("-");
            if (cardDetailRow.haves != null && !cardDetailRow.haves.equalsIgnoreCase("") && cardDetailRow.haves.length() > 0) {
                tvHaves.setText(cardDetailRow.haves);
            }
            tvWants.setText("-");
            if (cardDetailRow.wants != null && !cardDetailRow.wants.equalsIgnoreCase("") && cardDetailRow.wants.length() > 0) {
                tvWants.setText(cardDetailRow.wants);
            }
            titleTv.setText(cardDetailRow.disp_title);
            if ("true".equalsIgnoreCase(itemDetailResult.getIsOrgAdded())) {
                btnAddToOrganize.setVisibility(View.GONE);
            } else {
                btnAddToOrganize.setVisibility(View.VISIBLE);
            }

            // Null names add no text in these joins. The values they set are replaced later by
            // setCardDetailCommonData.
            tvSports.setText("-");
            if (sportsList != null && sportsList.size() > 0) {
                StringBuilder sportsNameBuilder = new StringBuilder();
                for (int i = 0; i < sportsList.size(); i++) {
                    if (i == sportsList.size() - 1 && sportsList.get(i).getName() != null) {
                        sportsNameBuilder.append(sportsList.get(i).getName());
                    } else {
                        if (sportsList.get(i).getName() != null) {
                            sportsNameBuilder.append(sportsList.get(i).getName());
                        }
                        sportsNameBuilder.append(", ");
                    }
                }
                tvSports.setText(sportsNameBuilder);
            }
            tvPlayer.setText("-");
            if (playerList != null && playerList.size() > 0) {
                StringBuilder playerNameBuilder = new StringBuilder();
                for (int i = 0; i < playerList.size(); i++) {
                    if (i == playerList.size() - 1 && playerList.get(i).getDisplayName() != null) {
                        playerNameBuilder.append(playerList.get(i).getDisplayName());
                    } else {
                        if (playerList.get(i).getDisplayName() != null) {
                            playerNameBuilder.append(playerList.get(i).getDisplayName());
                        }
                        playerNameBuilder.append(", ");
                    }
                }
                tvPlayer.setText(playerNameBuilder);
            }
            tvBrand.setText("-");
            if (brandList != null && brandList.size() > 0) {
                StringBuilder brandNameBuilder = new StringBuilder();
                for (int i = 0; i < brandList.size(); i++) {
                    if (i == brandList.size() - 1 && brandList.get(i).getName() != null) {
                        brandNameBuilder.append(brandList.get(i).getName());
                    } else {
                        if (brandList.get(i).getName() != null) {
                            brandNameBuilder.append(brandList.get(i).getName());
                        }
                        brandNameBuilder.append(", ");
                    }
                }
                tvBrand.setText(brandNameBuilder);
            }
            tvOtherAttributes.setText("-");
            tvManufacturer.setText("-");
            if (mnfList != null && mnfList.size() > 0) {
                StringBuilder mnfNameBuilder = new StringBuilder();
                for (int i = 0; i < mnfList.size(); i++) {
                    if (i == mnfList.size() - 1 && mnfList.get(i).getName() != null) {
                        mnfNameBuilder.append(mnfList.get(i).getName());
                    } else {
                        if (mnfList.get(i).getName() != null) {
                            mnfNameBuilder.append(mnfList.get(i).getName());
                        }
                        mnfNameBuilder.append(", ");
                    }
                }
                tvBrand.setText(mnfNameBuilder);
            }
            tvPrintRun.setText("-");
            tvPrintRunList.setText("N/A");
            if (cardDetailRow.print_run != null && !cardDetailRow.print_run.equalsIgnoreCase("") && cardDetailRow.print_run.length() > 0) {
                tvPrintRunList.setText(cardDetailRow.print_run);
                tvPrintRun.setText(cardDetailRow.print_run);
            }
            // Same set-name rule as setCardDetails: the text before the first #.
            String[] splittedTitle = cardDetailRow.disp_title.split("#");
            tvSet.setText(splittedTitle[0]);
            tvSerial.setText("N/A");
            if (itemDetailResult.getSer() != null && !"0".equalsIgnoreCase(itemDetailResult.getSer())) {
                tvSerial.setText(itemDetailResult.getSer());
            }
            tvTeam.setText("N/A");
            if (teamList.size() > 0) {
                StringBuilder teamNameBuilder = new StringBuilder();
                for (int i = 0; i < teamList.size(); i++) {
                    if (i == teamList.size() - 1) {
                        teamNameBuilder.append(teamList.get(i).getName());
                    } else {
                        teamNameBuilder.append(teamList.get(i).getName());
                        teamNameBuilder.append(", ");
                    }
                }
                tvTeam.setText(teamNameBuilder);
            }
            // Runs after the friend-specific fields and overwrites several of them. The flags then
            // drive the badges, and the sports list goes to the friend adapter.
            setCardDetailCommonData();
            setOtherAttributesForFriend(cardDetailRow.flags);
            setSportsListAdapter1(sportsList);


        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }

    }

    /**
     * Turns the flag strings into badge visibility. Every badge starts hidden and any flag other
     * than 0 shows its badge, while result type 67 also shows the tvCa badge. A null flag throws,
     * and the catch leaves the later badges hidden.
     */
    private void setOtherAttributes(OpgSearch.OpgSearchResultRowsFlags flags) {
        try {
            tvCa.setVisibility(View.GONE);
            tvAU.setVisibility(View.GONE);
            tvMem.setVisibility(View.GONE);
            tvSer.setVisibility(View.GONE);
            tvRc.setVisibility(View.GONE);
            if (row.result_type == 67) {
                tvCa.setVisibility(View.VISIBLE);
            }
            if (flags.AU.equalsIgnoreCase("0")) {

            } else {

                tvAU.setVisibility(View.VISIBLE);
            }
            if (flags.SN.equalsIgnoreCase("0")) {

            } else {

                tvSer.setVisibility(View.VISIBLE);
            }
            // A rookie flag with autograph, serial and memorabilia all 0 hides attrLayout, while
            // the rookie badge is still set visible.
            if (flags.RC.equalsIgnoreCase("0")) {
            } else {
                if (flags.AU.equalsIgnoreCase("0") && flags.SN.equalsIgnoreCase("0") && flags.MEM.equalsIgnoreCase("0")) {
                    attrLayout.setVisibility(View.GONE);
                }
                tvRc.setVisibility(View.VISIBLE);
            }
            if (flags.MEM.equalsIgnoreCase("0")) {
            } else {
                tvMem.setVisibility(View.VISIBLE);
            }

            // When serial and rookie are set but autograph and memorabilia are not, the rookie
            // badge moves to tvRcUp. Example: AU 0, SN 1, RC 1, MEM 0 shows tvSer and tvRcUp with
            // tvRc hidden. tvRcUp is never hidden in this method.
            if (tvSer.getVisibility() == View.VISIBLE && tvAU.getVisibility() == View.GONE && tvMem.getVisibility() == View.GONE && tvRc.getVisibility() == View.VISIBLE) {
                tvRc.setVisibility(View.GONE);
                tvRcUp.setVisibility(View.VISIBLE);
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }

    }

    /**
     * Friend variant of setOtherAttributes with the same flag rules, but without the tvCa badge or
     * the move to tvRcUp.
     */
    private void setOtherAttributesForFriend(GetOrgCardsVoFriendDetail.Result_Rows_Flags flags) {
        try {
            tvAU.setVisibility(View.GONE);
            tvMem.setVisibility(View.GONE);
            tvSer.setVisibility(View.GONE);
            tvRc.setVisibility(View.GONE);
            if (flags.AU.equalsIgnoreCase("0")) {

            } else {

                tvAU.setVisibility(View.VISIBLE);
            }
            if (flags.SN.equalsIgnoreCase("0")) {

            } else {

                tvSer.setVisibility(View.VISIBLE);
            }
            if (flags.RC.equalsIgnoreCase("0")) {
            } else {
                if (flags.AU.equalsIgnoreCase("0") && flags.SN.equalsIgnoreCase("0") && flags.MEM.equalsIgnoreCase("0")) {
                    attrLayout.setVisibility(View.GONE);
                }
                tvRc.setVisibility(View.VISIBLE);
            }
            if (flags.MEM.equalsIgnoreCase("0")) {
            } else {
                tvMem.setVisibility(View.VISIBLE);
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }

    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    /**
     * Single handler that ButterKnife binds to all listed views. The network check wraps every
     * case, so with no connection even local actions, such as switching tabs or hiding the card,
     * show the No Internet Connection dialog instead. Any exception is logged and the tap has no
     * further effect.
     */
    @OnClick({R.id.like, R.id.animatorCardImage, R.id.tvBkt, R.id.btnSubscribe, R.id.ivShowCard, R.id.backImage, R.id.llFbShare, R.id.llPintrestShare, R.id.llTwitterShare, R.id.btnAddToOrganize, R.id.btnCardDetail, R.id.btnConditionalPrice, R.id.btnGradePrice, R.id.comment, R.id.llPublicFeedShare})
    public void onClick(View view) {
        try {
            closeKeyboard(context);
            if (isNetworkAvailable(context)) {
                switch (view.getId()) {
                    case R.id.llPublicFeedShare: {
                        PublicFeedPostFragment publicFeedPostFragment = new PublicFeedPostFragment();
                        Bundle publicFeedbundle = new Bundle();
                        String imageUrl = null;
                        String itemTitle = null;
                        String serialNumbered = null;
                        String autographed = null;
                        String rookieCard = null;
                        String memorabilia = null;
                        String itemId = null;

                        // A friend row is used whenever it is set, otherwise the search row.
                        // imageUrl stays null when there is no photo.
                        if (cardDetailRow != null) {
                            if (cardDetailRow.photo_url != null && cardDetailRow.photo_url.length() > 0)
                                imageUrl = "https://img.cardvault.example/" + cardDetailRow.photo_url;
                            itemTitle = cardDetailRow.disp_title;
                            serialNumbered = cardDetailRow.flags.SN;
                            autographed = cardDetailRow.flags.AU;
                            rookieCard = cardDetailRow.flags.RC;
                            memorabilia = cardDetailRow.flags.MEM;
                            itemId = cardDetailRow.item_id;
                        } else {
                            if (row.photo_url != null && row.photo_url.length() > 0)
                                imageUrl = "https://img.cardvault.example/" + row.photo_url;
                            itemTitle = row.disp_title;
                            serialNumbered = row.flags.SN;
                            autographed = row.flags.AU;
                            rookieCard = row.flags.RC;
                            memorabilia = row.flags.MEM;
                            itemId = row.item_id;
                        }
                        publicFeedbundle.putString("image", imageUrl);
                        publicFeedbundle.putString("title", itemTitle);
                        publicFeedbundle.putString("autographed", autographed);
                        publicFeedbundle.putString("memorabilia", memorabilia);
                        publicFeedbundle.putString("serial_numbered", serialNumbered);
                        publicFeedbundle.putString("rookie_card", rookieCard);
                        publicFeedbundle.putString("item_id", itemId);
                        publicFeedbundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        publicFeedPostFragment.setArguments(publicFeedbundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, publicFeedPostFragment).addToBackStack(null).commit();
                        // Registers this fragment statically so the post screen can call
                        // onResponseSuccess(), which reports a PF share. It is set after commit,
                        // which only schedules the transaction.
                        PublicFeedPostFragment.publicFeedShareCallback = this;
                        break;
                    }
                    case R.id.comment:
                        BeckettFeedCommentFragment commentFragment = new BeckettFeedCommentFragment();
                        Bundle commentBundle = putVauleWithBundle();
                        commentBundle.putString("VALUE", "BECKETT_CARD_DETAIL_FRAGMENT_TAG");
                        // The comment screen's static adapter is cleared first, so it stays null
                        // for the home-collection entry.
                        if (BeckettFeedCommentFragment.beckettFeedAdapter != null) {
                            BeckettFeedCommentFragment.beckettFeedAdapter = null;
                        }
                        // Non-home entries replace the BACK_EVENT key with empty text and pass the
                        // search row and the shared adapter.
                        if ((!fragmentKey.equalsIgnoreCase("HOME_COLLECTION_FRAGMENT_TAG"))) {
                            commentBundle.putString("KEY", "");
                            commentBundle.putSerializable("OBJECT", row);
                            BeckettFeedCommentFragment.beckettFeedAdapter = adapter;
                        }
                        commentBundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        commentFragment.setArguments(commentBundle);
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.homeFragmentContainer, commentFragment).addToBackStack(null).commit();
                        break;
                    case R.id.llFbShare:
                        facebookShare();
                        break;
                    case R.id.like:
                        // The call follows the current isliked value, which flips only when the
                        // reply reaches onResponseSuccess.
                        if (!isliked) {
                            eng.callLikedApi(context, true, this, LIKE_REQ_CODE, itemId, resultType);
                        } else {
                            eng.callDislikeApi(context, true, this, UNLIKE_REQ_CODE, itemId, resultType);
                        }
                        break;
                    case R.id.animatorCardImage:
                        BeckettFeedFullImageFragment fullImageFragment = new BeckettFeedFullImageFragment();
                        Bundle bundle = new Bundle();
                        boolean blnCheckImage;
                        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        // The full-image screen opens only when the thumbnail photo_url passes the
                        // same test the render methods use, even though the screen is given the
                        // front and back image URLs.
                        if (fragmentKey.equalsIgnoreCase("HOME_COLLECTION_FRAGMENT_TAG")) {
                            blnCheckImage = cardDetailRow.photo_url != null && !cardDetailRow.photo_url.isEmpty() && !cardDetailRow.photo_url.equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg");
                            bundle.putString("front_image", cardDetailRow.front_image_url);
                            bundle.putString("back_image", cardDetailRow.back_image_url);
                            bundle.putString("title", cardDetailRow.disp_title);
                        } else {
                            blnCheckImage = row.photo_url != null && !row.photo_url.isEmpty() && !row.photo_url.equalsIgnoreCase("http://img.cardvault.example/images/no-image-32x32.jpg");
                            bundle.putString("front_image", row.front_image_url);
                            bundle.putString("back_image", row.back_image_url);
                            bundle.putString("title", row.disp_title);
                        }
                        if (blnCheckImage) {
                            fullImageFragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fullImageFragment).addToBackStack(null).commit();
                        } else {
                            Util.showToast(context, "Image not available.");
                        }
                        break;
                    case R.id.llTwitterShare:
                        // Without storage permission it only requests it, with request code 1, and
                        // the share does not start on this tap.
                        if (hasPermissions(activity, PERMISSION_STORAGE)) {
                            if (activity.isAppInstalled()) {
                                twitterShare();
                            } else {
                                Util.showToast(context, "You have to install Twitter app.");

                            }
                        } else {
                            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, 1);
                        }
                        break;
                    case R.id.llPintrestShare:
                        pinterestShare();
                        break;

                    case R.id.backImage:
                        fragmentManager.beginTransaction().remove(new BeckettFeedCardDetailFragment()).commit();
                        fragmentManager.popBackStack();
                        break;
                    case R.id.ivShowCard:
                        // Toggles the card panel: hiding it sets the minus icon, and showing it
                        // sets the plus icon.
                        if (cardLayout.getVisibility() == View.VISIBLE) {
                            ivShowCard.setImageDrawable(getResources().getDrawable(R.drawable.minus_card));
                            cardLayout.setVisibility(View.GONE);
                        } else {
                            ivShowCard.setImageDrawable(getResources().getDrawable(R.drawable.plus_card));
                            cardLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.btnConditionalPrice:
                        // Neither price may be the subscribe prompt. A null itemDetailVo, before
                        // the card reply arrives, also leads to the subscription dialog, and a
                        // null price throws and is logged.
                        if (itemDetailVo != null && !(itemDetailVo.getResult().getPriceHigh()).equalsIgnoreCase("Please subscribe to View Beckett High Price")
                                && !(itemDetailVo.getResult().getPriceLow()).equalsIgnoreCase("Please subscribe to View Beckett Low Price")) {
                            // An empty list shows a not-available dialog instead of an empty tab.
                            if (itemDetailVo != null && itemDetailVo.getResult().getConditionalPrices().size() > 0) {
                                setDefaultButtonsProperty();
                                btnConditionalPrice.setTextColor(getResources().getColor(R.color.white));
                                btnConditionalPrice.setBackgroundColor(getResources().getColor(R.color.black));
                                rvConditionalPricing.setVisibility(View.VISIBLE);
                                setConditionalRecyclerView(itemDetailVo);
                            } else {
                                dialgueWithButton(context, "Conditional Pricing not available.");

                            }
                        } else {
                            dialgueWithButton(context, "Conditional Pricing available with Online Price Guide subscription!");
                        }
                        break;
                    case R.id.btnGradePrice:
                        // Same gate as the conditional tab, applied to the graded list.
                        if (itemDetailVo != null && !(itemDetailVo.getResult().getPriceHigh()).equalsIgnoreCase("Please subscribe to View Beckett High Price")
                                && !(itemDetailVo.getResult().getPriceLow()).equalsIgnoreCase("Please subscribe to View Beckett Low Price")) {
                            if (itemDetailVo != null && itemDetailVo.getResult().getGradedPricing().size() > 0) {
                                setDefaultButtonsProperty();
                                rvGradedPricing.setVisibility(View.VISIBLE);
                                btnGradePrice.setTextColor(getResources().getColor(R.color.white));
                                btnGradePrice.setBackgroundColor(getResources().getColor(R.color.black));
                                setGradedRecyclerView(itemDetailVo);
                            } else {
                                dialgueWithButton(context, "Graded Pricing not available.");
                            }
                        } else {
                            dialgueWithButton(context, "Graded Pricing available with Online Price Guide subscription!");
                        }
                        break;
                    case R.id.btnCardDetail:
                        // Returns to the details tab without reloading any data.
                        setDefaultButtonsProperty();
                        svCardDetail.setVisibility(View.VISIBLE);
                        btnCardDetail.setTextColor(getResources().getColor(R.color.white));
                        btnCardDetail.setBackgroundColor(getResources().getColor(R.color.black));
                        break;

                    // selectedItemIds is created once per inflated view and never cleared, so a
                    // repeated tap keeps the single "59_" entry already added for the item.
                    case R.id.btnAddToOrganize:
                        // title1 is null in the marketplace entry.
                        mixpanelMethods.trackCardAddOrganise(title1);
                        if (!selectedItemIds.contains("59_" + itemId)) {
                            selectedItemIds.add("59_" + itemId);
                        }
                        AddToOrganizeFragment fragment = new AddToOrganizeFragment();
                        // For the home-collection entry, this call also resets itemId from
                        // cardDetailRow.
                        Bundle organizeBundle = putVauleWithBundle();
                        organizeBundle.putSerializable("LIST", selectedItemIds);
                        organizeBundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        organizeBundle.putString("RESULT_TYPE", String.valueOf(resultType));
                        fragment.setArguments(organizeBundle);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, fragment).addToBackStack(null).commit();
                        break;

                    case R.id.tvBkt:
                        // Goes to the subscription page only when both raw prices on the entry's
                        // row equal buy; any other value sends only the tracking event. The
                        // home-collection display decides from the card reply's prices, but this
                        // test uses cardDetailRow's prices. The row's first sport supplies the id
                        // and name, and a row with no sports shows a toast.
                        switch (fragmentKey) {
                            case "HOME_COLLECTION_FRAGMENT_TAG":

                                // The tracking event carries the first sport name, or empty text
                                // when the row lists none.
                                mixpanelMethods.trackOpgBuyPricingClick("card_detail", cardDetailRow.disp_title, cardDetailRow.sport_name.isEmpty() ? "" : cardDetailRow.sport_name.get(0).sport_name);
                                if (cardDetailRow.price_low != null && "buy".equalsIgnoreCase(cardDetailRow.price_low) && cardDetailRow.price_high != null && "buy".equalsIgnoreCase(cardDetailRow.price_high)) {
                                    List<GetOrgCardsVoFriendDetail.Result_Rows_SportName> sportName = cardDetailRow.sport_name;
                                    if (sportName.size() > 0) {
                                        gotoSubscriptionPage(sportName.get(0).sport_id, sportName.get(0).sport_name, cardDetailRow.flags.AU);
                                    } else {
                                        Util.showToast(context, "no sports available");
                                    }
                                }
                                break;
                            case "DASHBOARD_FRAGMENT_TAG":

                                mixpanelMethods.trackOpgBuyPricingClick("card_detail", row.disp_title, row.sport_name.isEmpty() ? "" : row.sport_name.get(0).sport_name);
                                if (row.price_low != null && "buy".equalsIgnoreCase(row.price_low) && row.price_high != null && "buy".equalsIgnoreCase(row.price_high)) {
                                    List<OpgSearch.OpgSearchResultRowsSports> sportName = row.sport_name;
                                    if (sportName.size() > 0) {
                                        gotoSubscriptionPage(sportName.get(0).sport_id, sportName.get(0).sport_name, row.flags.AU);
                                    } else {
                                        Util.showToast(context, "no sports available");
                                    }
                                }

                                break;
                            case "MARKETPLACE_FRAGMENT_TAG":

                                // row is null until the search reply arrives, so a tap before then
                                // throws and is logged.
                                mixpanelMethods.trackOpgBuyPricingClick("card_detail", row.disp_title, row.sport_name.isEmpty() ? "" : row.sport_name.get(0).sport_name);
                                if (row.price_low != null && "buy".equalsIgnoreCase(row.price_low) && row.price_high != null && "buy".equalsIgnoreCase(row.price_high)) {
                                    List<OpgSearch.OpgSearchResultRowsSports> sportName = row.sport_name;
                                    if (sportName.size() > 0) {
                                        gotoSubscriptionPage(sportName.get(0).sport_id, sportName.get(0).sport_name, row.flags.AU);
                                    } else {
                                        Util.showToast(context, "no sports available");
                                    }
                                }
                                break;
                        }

                        break;

                    case R.id.btnSubscribe:
                        // Same branches as the tvBkt case.
                        switch (fragmentKey) {
                            case "HOME_COLLECTION_FRAGMENT_TAG":

                                mixpanelMethods.trackOpgBuyPricingClick("card_detail", cardDetailRow.disp_title, cardDetailRow.sport_name.isEmpty() ? "" : cardDetailRow.sport_name.get(0).sport_name);
                                if (cardDetailRow.price_low != null && "buy".equalsIgnoreCase(cardDetailRow.price_low) && cardDetailRow.price_high != null && "buy".equalsIgnoreCase(cardDetailRow.price_high)) {
                                    List<GetOrgCardsVoFriendDetail.Result_Rows_SportName> sportName = cardDetailRow.sport_name;
                                    if (sportName.size() > 0) {
                                        gotoSubscriptionPage(sportName.get(0).sport_id, sportName.get(0).sport_name, cardDetailRow.flags.AU);
                                    } else {
                                        Util.showToast(context, "no sports available");
                                    }
                                }
                                break;
                            case "DASHBOARD_FRAGMENT_TAG":

                                mixpanelMethods.trackOpgBuyPricingClick("card_detail", row.disp_title, row.sport_name.isEmpty() ? "" : row.sport_name.get(0).sport_name);
                                if (row.price_low != null && "buy".equalsIgnoreCase(row.price_low) && row.price_high != null && "buy".equalsIgnoreCase(row.price_high)) {
                                    List<OpgSearch.OpgSearchResultRowsSports> sportName = row.sport_name;
                                    if (sportName.size() > 0) {
                                        gotoSubscriptionPage(sportName.get(0).sport_id, sportName.get(0).sport_name, row.flags.AU);
                                    } else {
                                        Util.showToast(context, "no sports available");
                                    }
                                }

                                break;
                            case "MARKETPLACE_FRAGMENT_TAG":

                                mixpanelMethods.trackOpgBuyPricingClick("card_detail", row.disp_title, row.sport_name.isEmpty() ? "" : row.sport_name.get(0).sport_name);
                                if (row.price_low != null && "buy".equalsIgnoreCase(row.price_low) && row.price_high != null && "buy".equalsIgnoreCase(row.price_high)) {
                                    List<OpgSearch.OpgSearchResultRowsSports> sportName = row.sport_name;
                                    if (sportName.size() > 0) {
                                        gotoSubscriptionPage(sportName.get(0).sport_id, sportName.get(0).sport_name, row.flags.AU);
                                    } else {
                                        Util.showToast(context, "no sports available");
                                    }
                                }
                                break;
                        }

                        break;


                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    /**
     * Opens the single-sport subscription screen on top of this one. It passes the sport, result
     * type, screen identity and autograph flag, and the back stack entry lets the user return
     * here.
     */
    private void gotoSubscriptionPage(String sportId, String sportName, String autographed) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("SPORT", sportName);
            bundle.putString("SPORT_ID", sportId);
            bundle.putString("SCREEN_IDENTITY", screenIdentifier);
            bundle.putInt("RESULT_TYPE", resultType);
            bundle.putString("autographed", autographed);
            SingleSportSubscriptionPlanFragment beckettFeedSupscriptionPlan = new SingleSportSubscriptionPlanFragment();
            beckettFeedSupscriptionPlan.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedSupscriptionPlan).addToBackStack(null).commit();
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);

        }
    }

    /**
     * Starts the bundle shared by the comment and organize screens. Home collection passes its row
     * as OBJECT and refreshes itemId from it; every other entry gets KEY BACK_EVENT and no object.
     * If fragmentKey is null, the switch throws and the empty bundle created before it is
     * returned.
     */
    private Bundle putVauleWithBundle() {
        Bundle bundle = null;
        try {
            bundle = new Bundle();
            switch (fragmentKey) {
                case "HOME_COLLECTION_FRAGMENT_TAG":
                    bundle.putString("KEY", "HOME_COLLECTION_FRAGMENT_TAG");
                    bundle.putSerializable("OBJECT", cardDetailRow);
                    itemId = cardDetailRow.item_id;
                    break;
                default:
                    bundle.putString("KEY", "BACK_EVENT");
                    break;
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);


        }
        return bundle;
    }

    @Override
    public void onResponseSuccess(int requestType, Object output) {
        try {
            String responseString = output.toString();
            if (responseString != null) {
                if (responseString.equalsIgnoreCase("Error")) {
                    Util.showToast(context, "Server is busy please try later");
                } else {
                    if (loginFromOtherDevice(responseString)) {
                        dialgueForLogout(context);
                    } else {
                        BeckettCustomLog.error("responseString ", responseString);
                        Gson gson = new Gson();

                        switch (requestType) {
                            case GET_CARD_REQ_CODE:
                                try {
                                    // The status is read first through the common envelope. A
                                    // reply whose status is not true is dropped without any
                                    // message.
                                    CommonResponseVo commonParseVo = gson.fromJson(responseString, CommonResponseVo.class);
                                    if ("true".equalsIgnoreCase(commonParseVo.status)) {
                                        itemDetailVo = gson.fromJson(responseString, ItemDetailVo.class);
                                        // The seven lists are recreated on every successful reply,
                                        // so a repeated fetch replaces them rather than adding to
                                        // them.
                                        sportsList = new ArrayList<>();
                                        mnfList = new ArrayList<>();
                                        brandList = new ArrayList<>();
                                        playerList = new ArrayList<>();
                                        attrList = new ArrayList<>();
                                        otherAttrList = new ArrayList<>();
                                        teamList = new ArrayList<>();
                                        if (itemDetailVo != null) {
                                            // The keyed sections are read with org.json because
                                            // each is an object whose values are the entries, and
                                            // each value is turned into its list type with Gson. A
                                            // section that is not an object, for example an array,
                                            // leaves its list empty so the field shows N/A. get
                                            // throws when a key is absent, which sends the parse
                                            // to the outer catch before anything is rendered.
                                            JSONObject jsonObject = new JSONObject(responseString);
                                            JSONObject resultObject = jsonObject.getJSONObject("result");

                                            if (resultObject.get("sports") instanceof JSONObject) {
                                                JSONObject jsonSportObject = resultObject.getJSONObject("sports");
                                                Iterator<String> keys = jsonSportObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    JSONObject separateJsonObject = jsonSportObject.getJSONObject(key);
                                                    ItemDetailVo.ItemDetailSportsId objSports = gson.fromJson(separateJsonObject.toString(), ItemDetailVo.ItemDetailSportsId.class);
                                                    sportsList.add(objSports);
                                                }
                                            }
                                            if (resultObject.get("manufacturers") instanceof JSONObject) {
                                                JSONObject jsonSportObject = resultObject.getJSONObject("manufacturers");
                                                Iterator<String> keys = jsonSportObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    JSONObject separateJsonObject = jsonSportObject.getJSONObject(key);
                                                    ItemDetailVo.ItemDetailManufacturersId objmnf = gson.fromJson(separateJsonObject.toString(), ItemDetailVo.ItemDetailManufacturersId.class);
                                                    mnfList.add(objmnf);

                                                }
                                            }
                                            if (resultObject.get("brands") instanceof JSONObject) {
                                                JSONObject jsonSportObject = resultObject.getJSONObject("brands");
                                                Iterator<String> keys = jsonSportObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    JSONObject separateJsonObject = jsonSportObject.getJSONObject(key);
                                                    ItemDetailVo.ItemDetailBrandId objBrands = gson.fromJson(separateJsonObject.toString(), ItemDetailVo.ItemDetailBrandId.class);
                                                    brandList.add(objBrands);
                                                }
                                            }
                                            if (resultObject.get("players") instanceof JSONObject) {
                                                JSONObject jsonSportObject = resultObject.getJSONObject("players");
                                                Iterator<String> keys = jsonSportObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    JSONObject separateJsonObject = jsonSportObject.getJSONObject(key);
                                                    ItemDetailVo.ItemDetailPlayersID objplayers = gson.fromJson(separateJsonObject.toString(), ItemDetailVo.ItemDetailPlayersID.class);
                                                    playerList.add(objplayers);
                                                }
                                            }
                                            if (resultObject.get("teams") instanceof JSONObject) {
                                                JSONObject jsonSportObject = resultObject.getJSONObject("teams");
                                                Iterator<String> keys = jsonSportObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    JSONObject separateJsonObject = jsonSportObject.getJSONObject(key);
                                                    ItemDetailVo.ItemDetailTeamsId objteams = gson.fromJson(separateJsonObject.toString(), ItemDetailVo.ItemDetailTeamsId.class);
                                                    teamList.add(objteams);
                                                }
                                            }
                                            // Attributes and other attributes are plain string
                                            // arrays, copied in order.
                                            if (resultObject.get("attributes") instanceof JSONArray) {
                                                JSONArray jr = resultObject.getJSONArray("attributes");
                                                if (jr.length() > 0) {
                                                    for (int i = 0; i < jr.length(); i++) {
                                                        attrList.add(jr.getString(i));
                                                    }
                                                }
                                            }
                                            if (resultObject.get("otherattributes") instanceof JSONArray) {
                                                JSONArray jr = resultObject.getJSONArray("otherattributes");
                                                if (jr.length() > 0) {
                                                    for (int i = 0; i < jr.length(); i++) {
                                                        otherAttrList.add(jr.getString(i));
                                                    }
                                                }
                                            }
                                            // Supplies the have and want fallbacks; getString
                                            // throws if either key is missing.
                                            if (resultObject.get("organize") instanceof JSONObject) {
                                                JSONObject organizeObject = resultObject.getJSONObject("organize");
                                                if (organizeObject != null) {
                                                    have = organizeObject.getString("haves");
                                                    want = organizeObject.getString("wants");
                                                }
                                            }
                                            // Rendering waits until here because both render
                                            // methods need itemDetailVo and the lists.
                                            if (fragmentKey.equalsIgnoreCase("HOME_COLLECTION_FRAGMENT_TAG")) {
                                                setCardDetailsForFriend();
                                            } else {
                                                setCardDetails();
                                            }
                                        }
                                    }
                                } catch (JsonSyntaxException exc) {
                                    BeckettCustomLog.error(exc);
                                }

                                break;
                            case LIKE_REQ_CODE:
                                HomeUserLikeRes homeUserLikeRes = gson.fromJson(responseString, HomeUserLikeRes.class);
                                if ("true".equalsIgnoreCase(homeUserLikeRes.getStatus())) {
                                    isliked = true;
                                    // The shared adapter and the friend card are updated only when
                                    // a result exists and itemorplayer is not 1. The friend card
                                    // is touched only for the home-collection entry, where
                                    // cardDetailRow is set.
                                    if (homeUserLikeRes.getResult() != null && itemorplayer != 1) {
                                        if (adapter != null) {
                                            adapter.likedItem(position, homeUserLikeRes.getResult().like_count);
                                        }
                                        if (cardDetailRow != null) {
                                            // Requires FriendDetailFragment.selectedCard to be set
                                            // whenever cardDetailRow is; otherwise this throws and
                                            // is logged.
                                            FriendDetailFragment.selectedCard.like_count = homeUserLikeRes.getResult().like_count;
                                            FriendDetailFragment.selectedCard.is_liked = "true";
                                        }
                                    }

                                } else {
                                    Util.showToast(context, homeUserLikeRes.getMsg());
                                }
                                break;
                            case UNLIKE_REQ_CODE:
                                // The unlike reply has no status test. Any reply with a result
                                // flips isliked back and pushes the new count to the same places a
                                // like does.
                                HomeUserLikeRes likeRes = gson.fromJson(responseString, HomeUserLikeRes.class);
                                if (likeRes != null) {
                                    if (likeRes != null && likeRes.getResult() != null) {
                                        isliked = false;
                                        if (adapter != null) {
                                            adapter.unlikedItem(position, likeRes.getResult().like_count);
                                        }
                                        if (cardDetailRow != null) {
                                            FriendDetailFragment.selectedCard.like_count = likeRes.getResult().like_count;
                                            FriendDetailFragment.selectedCard.is_liked = "false";
                                        }
                                    }
                                } else {
                                    Util.showToast(context, likeRes.getMsg());
                                }
                                break;


                            case SHARE_REQ_CODE:
                                BeckettCustomLog.debug("responseString", responseString);
                                // Share replies from every channel land here. They push the new
                                // share count to the shared adapter and, for the friend entry, to
                                // the friend card.
                                ShareResponseVo shareResponseVo = gson.fromJson(responseString, ShareResponseVo.class);
                                if (shareResponseVo != null) {
                                    if (shareResponseVo != null && shareResponseVo.getResult() != null) {
                                        if (adapter != null) {
                                            adapter.updateShareCount(position, shareResponseVo.getResult().getShareCount());
                                        }
                                        if (cardDetailRow != null) {
                                            FriendDetailFragment.selectedCard.share_count = shareResponseVo.getResult().getShareCount();
                                        }
                                    }
                                } else {
                                    Util.showToast(context, shareResponseVo.getMsg());
                                }
                                break;
                            // The first search result becomes row, and later results are ignored.
                            // With no results, row stays unset and no card is fetched. The card
                            // fetch runs only for a logged-in user, so without a userId the detail
                            // fields are never filled.
                            case SEARCH_ITEM_REQ_CODE:
                                try {
                                    OpgSearch objOPgSearchVoTemp = gson.fromJson(responseString, OpgSearch.class);
                                    if ("true".equalsIgnoreCase(objOPgSearchVoTemp.status)) {
                                        if (objOPgSearchVoTemp != null) {
                                            if (objOPgSearchVoTemp.result.rows.size() > 0) {
                                                // resultType is not taken from this row, so likes
                                                // and shares from the marketplace entry send 0.
                                                row = objOPgSearchVoTemp.result.rows.get(0);

                                                if (userId != null) {
                                                    eng.getCardData(context, true, this, GET_CARD_REQ_CODE, itemId);
                                                }
                                                isliked = Boolean.parseBoolean(row.is_liked);
                                            }
                                        }

                                    } else {
                                        dialgueWithButton(context, objOPgSearchVoTemp.msg);
                                    }
                                } catch (JsonSyntaxException exc) {
                                    BeckettCustomLog.error(exc);
                                }
                                break;
                        }
                    }
                }

            } else {
                Util.showToast(context, "Server is busy please try later");
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    /**
     * Vertical list of conditional prices. PriceAdapter gets the conditional list, null for grades
     * and the ConditionalPrices mode, and a new adapter is built on every tab tap.
     */
    private void setConditionalRecyclerView(ItemDetailVo itemDetailVo) {
        try {

            rvConditionalPricing.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvConditionalPricing.setLayoutManager(mLayoutManager);

            PriceAdapter listAdapter = new PriceAdapter(context, itemDetailVo.getResult().getConditionalPrices(), null, "ConditionalPrices");
            rvConditionalPricing.setAdapter(listAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Mirror of setConditionalRecyclerView for graded prices.
     */
    private void setGradedRecyclerView(ItemDetailVo itemDetailVo) {
        try {

            rvGradedPricing.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvGradedPricing.setLayoutManager(mLayoutManager);

            PriceAdapter listAdapter = new PriceAdapter(context, null, itemDetailVo.getResult().getGradedPricing(), "GradedPrices");
            rvGradedPricing.setAdapter(listAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);

        }
    }

    /**
     * Shares the card image and title through the Twitter composer. Picasso loads the image
     * asynchronously, and only when it arrives is it turned into a Uri and the composer started
     * with request code 524. onActivityResult then reports the TW share. A failed load or a null
     * Uri ends the share silently.
     */
    private void twitterShare() {
        try {
            if (isNetworkAvailable(context)) {
                // As in the other share paths, the friend row takes priority over the search row.
                // photoUrl keeps its previous value when there is no photo.
                if (cardDetailRow != null) {
                    if (cardDetailRow.photo_url != null && !cardDetailRow.photo_url.isEmpty()) {
                        photoUrl = "https://img.cardvault.example/" + cardDetailRow.photo_url;
                    }
                    title = cardDetailRow.disp_title;
                    sharedItemId = cardDetailRow.item_id;
                } else {
                    if (row.photo_url != null && !row.photo_url.isEmpty()) {
                        photoUrl = "https://img.cardvault.example/" + row.photo_url;
                    }
                    title = row.disp_title;
                    sharedItemId = row.item_id;
                }

                Picasso.with(context).load(photoUrl).into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Uri imgUri = getBitmapUri(context, bitmap, userId);
                        if (imgUri != null) {
                            shareIntent = new TweetComposer.Builder(context)
                                    .text(title)
                                    .image(imgUri)
                                    .createIntent();
                            startActivityForResult(shareIntent, 524);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    private void instagramShare() {
        String imagePath = null, txt = null;
        if (cardDetailRow != null) {
            imagePath = cardDetailRow.photo_url;
            txt = cardDetailRow.disp_title;
            sharedItemId = cardDetailRow.item_id;
        } else {
            imagePath = row.photo_url;
            txt = row.disp_title;
            sharedItemId = row.item_id;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        if (imagePath != null) {
            share.setType("image/*");
            String path = convertImageUrlIntoPath("https://img.cardvault.example/" + imagePath, context);
            Uri image = path == null ? null : Uri.parse(path);
            share.putExtra(Intent.EXTRA_STREAM, image);
            share.putExtra(Intent.EXTRA_TEXT, txt);
            share.setPackage("com.instagram.android");
        }

        PackageManager pack = context.getPackageManager();
        List<ResolveInfo> list = pack.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        boolean installed = false;
        for (ResolveInfo info : list)
            if (info.activityInfo.packageName.startsWith("com.instagram.android")) {
                share.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                installed = true;
                break;
            }

        if (installed) {
            startActivityForResult(share, 902);
        } else {
            dialgueWithButton(context, "Instagram App is not installed.");
        }
    }

    /**
     * Logs in to Pinterest with six read and write scopes before pinning. Only a successful login
     * continues to onLoginSuccess; a failure is logged without telling the user.
     */
    private void pinterestShare() {
        try {
            if (isNetworkAvailable(context)) {
                List<String> scopes = new ArrayList<>();
                scopes.add("read_public");
                scopes.add("write_public");
                scopes.add("read_relationships");
                scopes.add("write_relationships");
                scopes.add("read_private");
                scopes.add("write_private");
                // pdkClient belongs to the host activity, and onActivityResult forwards request
                // code 8772 to it.
                activity.pdkClient.login(context, scopes, new PDKCallback() {

                    @Override
                    public void onSuccess(PDKResponse response) {
                        BeckettCustomLog.debug("login", response.getData().toString());
                        onLoginSuccess();
                    }

                    @Override
                    public void onFailure(PDKException exception) {
                        BeckettCustomLog.debug("error", exception.toString());
                    }


                });
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }

    }

    /**
     * Creates a pin from the card photo and title and, when the pin succeeds, reports a PINT share
     * for sharedItemId. A card without a photo shows Image Required instead. The local title1
     * hides the field of the same name.
     */
    private void onLoginSuccess() {
        try {
            if (isNetworkAvailable(context)) {
                String ImagePath = null, title1 = null;
                if (cardDetailRow != null) {
                    ImagePath = cardDetailRow.photo_url;
                    title1 = cardDetailRow.disp_title;
                    sharedItemId = cardDetailRow.item_id;
                } else {
                    ImagePath = row.photo_url;
                    title1 = row.disp_title;
                    sharedItemId = row.item_id;
                }
                if (ImagePath != null && !ImagePath.equalsIgnoreCase("")) {
                    String image_url = "https://img.cardvault.example/" + ImagePath;
                    activity.pdkClient.createPin(title1, "YOUR_PINTEREST_BOARD_ID", image_url, "", new PDKCallback() {
                        @Override
                        public void onSuccess(PDKResponse response) {
                            if (isNetworkAvailable(context)) {
                                BeckettCustomLog.debug("feedId", sharedItemId);
                                // The qualified this is needed because a plain this inside the
                                // anonymous callback would be the callback.
                                eng.becketFeedShareApi(context, true, BeckettFeedCardDetailFragment.this, SHARE_REQ_CODE, sharedItemId, "PINT", resultType);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        }

                        @Override
                        public void onFailure(PDKException exception) {
                            BeckettCustomLog.error("Pinterst Failure", exception.getDetailMessage());

                        }
                    });
                } else {
                    Util.showToast(context, "Image Required");
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    /**
     * Opens the Facebook share dialog with a link card built from the title and photo, using a
     * fallback image URL when there is no photo. If neither row is set, the title is null and
     * sharedItemId keeps its last value. The dialog's outcome reaches shareCallback through the
     * activity's callback manager, fed by onActivityResult.
     */
    private void facebookShare() {
        try {
            if (isNetworkAvailable(context)) {
                String ImagePath = "https://api.cardvault.example/webroot/images/player.jpg", title = null;
                if (cardDetailRow != null) {
                    if (cardDetailRow.photo_url != null && !cardDetailRow.photo_url.isEmpty()) {
                        ImagePath = "https://img.cardvault.example/" + cardDetailRow.photo_url;
                    } else {
                        ImagePath = "https://api.cardvault.example/webroot/images/player.jpg";
                    }
                    title = cardDetailRow.disp_title;
                    sharedItemId = cardDetailRow.item_id;
                } else if (row != null) {
                    if (row.photo_url != null && !row.photo_url.isEmpty()) {
                        ImagePath = "https://img.cardvault.example/" + row.photo_url;
                    } else {
                        ImagePath = "https://api.cardvault.example/webroot/images/player.jpg";
                    }
                    title = row.disp_title;
                    sharedItemId = row.item_id;
                }

                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentTitle(title)
                        .setContentDescription(
                                "Share with CardVault")
                        .setImageUrl(Uri.parse(ImagePath))
                        .setContentUrl(Uri
                                .parse("https://play.google.com/store/apps/details?id=com.obbelia&hl=en"))
                        .build();


                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show(content);
                shareDialog.registerCallback(activity.callbackManager, shareCallback);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            BeckettCustomLog.debug("reqcode", requestCode + " - " + resultCode);
            switch (requestCode) {
                case 524:
                    if (resultCode != 0) {
                        if (isNetworkAvailable(context)) {
                            eng.becketFeedShareApi(context, true, this, SHARE_REQ_CODE, sharedItemId, "TW", resultType);
                        }
                    }
                    break;
                case 902:
                    if (isNetworkAvailable(context)) {
                        eng.becketFeedShareApi(context, true, this, SHARE_REQ_CODE, sharedItemId, "PINT", resultType);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                case 8772:
                    activity.pdkClient.onOauthResponse(requestCode, resultCode, data);
                    break;
                default:
                    activity.callbackManager.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } catch (Exception exc) {
            BeckettCustomLog.error(exc);
        }
    }

    /**
     * Facebook share outcome: a cancel is only logged, an error shows the busy toast, and a
     * success reports an FB share for sharedItemId.
     */
    private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            BeckettCustomLog.error("selected ids ", "onCancel");
        }

        @Override
        public void onError(FacebookException error) {
            error.printStackTrace();
            Util.showToast(context, "Server is busy please try later");
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            try {
                if (isNetworkAvailable(context)) {
                    eng.becketFeedShareApi(context, true, BeckettFeedCardDetailFragment.this, SHARE_REQ_CODE, sharedItemId, "FB", resultType);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            } catch (Exception exc) {
                BeckettCustomLog.error(exc);
            }
        }
    };

    @Override
    public void onConnectionTimeout(int requestCode, String name, String email, String type, String thumbnail) {
        dialgueWithButton(context, "Server is busy please try later!");

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onResponseSuccess() {
        if (isNetworkAvailable(context)) {
            eng.becketFeedShareApi(context, true, this, SHARE_REQ_CODE, itemId, "PF", resultType);
        }
    }

    @Override

    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

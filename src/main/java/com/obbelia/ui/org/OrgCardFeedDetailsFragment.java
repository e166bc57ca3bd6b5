/*
 * Shows the detail screen for one organizer feed card. onCreateView starts a search request for
 * the item id taken from the arguments. onResponseSuccess keeps the first result row in the static
 * row and, when a user id and token are saved, asks for the card data; that reply is parsed into
 * itemDetailVo and the related lists before setCardDetails fills the views. Every tap arrives in
 * onClick and is dispatched by view id: switching among the details, conditional price and graded
 * price tabs, opening other screens, liking, and sharing. Each share channel ends by reporting the
 * share to the server with its own tag. Most methods catch and log any exception, so a failed step
 * leaves the screen partly filled instead of stopping the app.
 */
package com.obbelia.ui.org;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.PriceAdapter;
import com.obbelia.adapters.org.OrgSportsAdapter;
import com.obbelia.entity.CommonResponseVo;
import com.obbelia.entity.feed.ItemDetailVo;
import com.obbelia.entity.org.OrgFeedDetailVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.listner.PublicFeedShareCallback;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.feed.BeckettFeedCardDetailFragment;
import com.obbelia.ui.feed.BeckettFeedFullImageFragment;
import com.obbelia.ui.feed.PublicFeedPostFragment;
import com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment;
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

/**
 * Acts as the reply handler for every request it sends through SrvEngine. It is also the callback
 * that the public feed post screen reports to, and the activity's handler for the home back
 * button.
 */
public class OrgCardFeedDetailsFragment extends BaseFragment implements ParserCallbackInterface,
        PublicFeedShareCallback, OnHomeBackListener {

    /**
     * Horizontal list of the row's sports, given a new adapter on each setSportsListAdapter call.
     */
    RecyclerView recyclerView;
    public ImageView ivCardImage;
    public TextView titleTv;
    public TextView tvBkt;
    public TextView tvPrintRun;
    public TextView tvHaves;
    public TextView tvWants;
    public RelativeLayout cardLayout;
    /**
     * Sent to the base class as fragmentTag in onCreate.
     */
    private final String TAG = OrgCardFeedDetailsFragment.class.getSimpleName();
    /**
     * The activity's support fragment manager. Each forward navigation here replaces
     * homeFragmentContainer and adds the change to the back stack, so back returns to this card.
     */
    private FragmentManager fragmentManager;
    /**
     * Set in onAttach, so it is available by the time onCreateView runs.
     */
    private Context context;
    /**
     * The attached context cast to HomeLauncherActivity in onCreateView. The share helpers use its
     * Pinterest client and Facebook callback manager. A host of another type makes the cast throw,
     * and the rest of setup is skipped.
     */
    private HomeLauncherActivity activity;
    private SrvEngine eng;
    public TextView tvSerial;
    /**
     * The inflated root, kept on the fragment instance when its view is torn down, so a return
     * from the back stack reuses it without inflating or binding again.
     */
    private View view;
    /**
     * Request codes that SrvEngine hands back with each reply. onResponseSuccess switches on them;
     * LIKE and UNLIKE share one branch, and SHARE replies get no handling there.
     */
    private static final int GET_CARD_REQ_CODE = 101;
    private static final int LIKE_REQ_CODE = 102;
    private static final int UNLIKE_REQ_CODE = 104;
    private static final int SHARE_REQ_CODE = 105;
    private static final int SEARCH_ITEM_REQ_CODE = 106;
    private Bitmap bitmapImage;
    private String userId, token;
    /**
     * Set only from a successful card data reply, which is requested only when a login is saved.
     * While it is null, the price tabs show the subscription prompt and the details panel cannot
     * be filled.
     */
    private ItemDetailVo itemDetailVo;
    public TextView tvSet;
    public TextView tvCardNumber;
    public TextView tvTeam;
    public TextView tvOtherAttributes;
    public TextView tvSports;
    public TextView tvPlayer;
    public TextView tvBrand;
    public TextView tvManufacturer;
    public TextView tvAttributes;
    public TextView tvPrintRunList;
    public TextView tvSer;
    public ImageView ivShowCard;
    public ImageView btnAddToOrganize;
    public TextView btnCardDetail;
    public TextView btnConditionalPrice;
    public TextView btnGradePrice;
    protected RecyclerView rvConditionalPricing;
    protected RecyclerView rvGradedPricing;
    protected ScrollView svCardDetail;
    public TextView tvAU;
    public TextView tvMem;
    public TextView tvRc;
    /**
     * Picks like or unlike for the next tap. It is seeded from the search row's is_liked text,
     * where null or anything other than true (in any case) counts as false.
     */
    private boolean isliked = false;
    private String itemId;
    /**
     * Rebuilt as new empty lists on every successful card data reply, then filled from the keyed
     * objects and arrays of its result. setCardDetailCommonData reads the team, brand,
     * manufacturer and both attribute lists without null checks, so it depends on that reply
     * having arrived.
     */
    private ArrayList<ItemDetailVo.ItemDetailSportsId> sportsList;
    private ArrayList<ItemDetailVo.ItemDetailManufacturersId> mnfList;
    private ArrayList<ItemDetailVo.ItemDetailBrandId> brandList;
    private ArrayList<ItemDetailVo.ItemDetailPlayersID> playerList;
    private ArrayList<ItemDetailVo.ItemDetailTeamsId> teamList;
    private ArrayList<String> attrList, otherAttrList;
    /**
     * Static, so one row is shared by all instances of this fragment and survives the view being
     * rebuilt. It holds the first row of the most recent successful search reply and feeds the
     * header, flags, navigation and every share.
     */
    private static OrgFeedDetailVo.OpgSearchResultRows row;
    /**
     * Items handed to the organize screen, each written as 59_ followed by the item id.
     */
    private ArrayList<String> selectedItemIds;
    protected Button btnSubscribe;
    protected RelativeLayout attrLayout;
    /**
     * Item id of the share in progress. It is set before each share starts and read later by the
     * callback or activity result that reports the share to the server.
     */
    private String sharedItemId;
    private Intent shareIntent;
    /**
     * Picasso holds only a weak reference to a Target, so keeping the one from twitterShare in
     * this field stops it being garbage collected before the bitmap arrives.
     */
    private Target shareTarget;
    public ViewAnimator animatorCardImage;

    /**
     * Gives the base class a new bundle carrying only fragmentTag, in place of savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    /**
     * When view is already set, the fragment is coming back from the back stack: it takes back the
     * home back listener and refills the card from the current row and detail data, sending no
     * request. Otherwise it inflates and binds the layout, registers itself with the activity,
     * reads the saved login, selects the details tab, and starts the item search when the
     * arguments carry KEY. Any failure, including missing arguments, is logged, and the view is
     * returned as far as it was set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            activity.homeBackListener = this;
            setCardDetails();
            return view;
        }
        view = inflater.inflate(R.layout.fragment_card_detail_change, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            this.activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Feed_Card_Detail");
            fragmentManager = activity.getSupportFragmentManager();
            activity.homeBackListener = this;
            activity.resultfragment = this;
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            userId = prefs.getString("userId", null);
            token = prefs.getString("token", null);
            selectedItemIds = new ArrayList<>();
            // Resets the three tabs and then selects the details tab, matching a tap on
            // btnCardDetail.
            setDefaultButtonsProperty();
            svCardDetail.setVisibility(View.VISIBLE);
            btnCardDetail.setTextColor(getResources().getColor(R.color.white));
            btnCardDetail.setBackgroundColor(getResources().getColor(R.color.black));
            eng = new SrvEngine(context);
            Bundle args = getArguments();
            // Only the presence of KEY is checked; the id searched for is read from the separate
            // item argument and sent with SEARCH_ITEM_REQ_CODE.
            if (args.get("KEY") != null) {
                itemId = args.getString("item");
                eng.searchItemApi(context, true, this, SEARCH_ITEM_REQ_CODE, itemId);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Hides all three panels and paints all three tabs black text on grey. Each tab handler calls
     * this first and then highlights and shows its own, so one panel is left visible afterwards.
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
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Lays the sports out horizontally with a fresh OrgSportsAdapter on each call, so a rerun of
     * setCardDetails replaces the list rather than adding to it.
     */
    private void setSportsListAdapter(List<OrgFeedDetailVo.OpgSearchResultRowsSports> sportsList) {
        try {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(llm);
            OrgSportsAdapter rcv = new OrgSportsAdapter(sportsList, context);
            recyclerView.setAdapter(rcv);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Fills the header from row, then the details panel from itemDetailVo and the parsed lists,
     * then the sports list. It runs after each card data reply and again whenever the kept view is
     * reused. When the detail data has not arrived, the details step throws and the catch logs it.
     * The sports list is then skipped, while the header set before it stays filled.
     */
    private void setCardDetails() {
        try {
            // A non-empty photo_url is a path appended to the image host. The helper loads it into
            // ivCardImage with the no-image drawable as placeholder, and the animator is passed
            // along.
            if (row.photo_url != null && !row.photo_url.isEmpty()) {
                String url = "https://img.cardapp.example/" + row.photo_url;
                Util.showImageWithPicassoWithPlacholder(ivCardImage, url, context, animatorCardImage, context.getResources().getDrawable(R.drawable.no_image_beckett));
            } else {
                ivCardImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_beckett));
                // Without a photo, the no-image drawable is set directly and the animator switches
                // to its first child.
                animatorCardImage.setDisplayedChild(0);
            }
            tvBkt.setTextColor(context.getResources().getColor(R.color.orange));
            // Real prices show only when both bounds exist and neither equals buy, ignoring case.
            // Otherwise the card is locked: btnSubscribe appears, tvBkt reads BUY PRICING in
            // white, and a tap on either opens the subscription screen.
            if (row.price_low != null && !"buy".equalsIgnoreCase(row.price_low) && row.price_high != null && !"buy".equalsIgnoreCase(row.price_high)) {
                btnSubscribe.setVisibility(View.GONE);
                tvBkt.setVisibility(View.VISIBLE);
                tvBkt.setTextColor(context.getResources().getColor(R.color.orange));
                // Dollar signs are removed from each bound before they are joined with a hyphen: a
                // price_low of $1.50 and a price_high of $4.00 give Bkt Price($): 1.50-4.00.
                Spannable spannable = new SpannableString("Bkt Price($): " + row.price_low.replace("$", "") + "-" + row.price_high.replace("$", ""));
                // Characters 0 to 14 cover the label Bkt Price($): with its trailing space, so the
                // label shows white while the price range keeps the orange text color set above.
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBkt.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                tvBkt.setVisibility(View.VISIBLE);
                btnSubscribe.setVisibility(View.VISIBLE);
                tvBkt.setTextColor(context.getResources().getColor(R.color.white));
                tvBkt.setText("BUY PRICING");
            }
            // tvSet takes the part of disp_title before the first #, and a title without # shows
            // whole there; titleTv below gets the full title.
            String[] title = row.disp_title.split("#");
            tvSet.setText(title[0]);
            tvHaves.setText(row.haves);
            tvWants.setText(row.wants);
            titleTv.setText(row.disp_title);
            // Hidden first and shown again only when the row is not yet in the organizer, so a
            // rerun reflects the current is_org_added value.
            btnAddToOrganize.setVisibility(View.GONE);
            if (!row.is_org_added) {
                btnAddToOrganize.setVisibility(View.VISIBLE);
            }
            // Defaults are N/A in the details list and a dash in the header; any non-empty
            // print_run replaces both.
            tvPrintRunList.setText("N/A");
            tvPrintRun.setText("-");
            if (row.print_run != null && !row.print_run.equalsIgnoreCase("") && (row.print_run.length() > 0)) {
                tvPrintRunList.setText(row.print_run);
                tvPrintRun.setText(row.print_run);
            }
            setOtherAttributes(row.flags);
            setCardDetailCommonData();
            setSportsListAdapter(row.sport_name);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Each list-backed label starts as N/A and, when its list has entries, is replaced by them
     * joined with a comma and space: teams A, B and C show as A, B, C. Sports and players come
     * from the search row, the rest from the card data. It has no catch of its own, so a null
     * itemDetailVo or list throws back into setCardDetails.
     */
    private void setCardDetailCommonData() {
        ItemDetailVo.ItemDetailResult itemResult = itemDetailVo.getResult();
        tvCardNumber.setText(itemResult.getCardNum());
        tvSerial.setText("N/A");
        // The serial shows only when the row has a ser value and the detail's serial is not 0;
        // otherwise it stays N/A.
        if (row.ser != null) {
            if (!"0".equalsIgnoreCase(itemResult.getSer())) {
                tvSerial.setText(itemResult.getSer());
            }
        }
        tvTeam.setText("N/A");
        if (teamList.size() > 0) {
            StringBuilder teamSb = new StringBuilder("");
            // Only the last entry is appended without a separator, so the text never ends in a
            // comma and a single entry shows alone.
            for (int i = 0; i < teamList.size(); i++) {
                if (i == teamList.size() - 1) {
                    teamSb.append(teamList.get(i).getName());
                } else {
                    teamSb.append(teamList.get(i).getName());
                    teamSb.append(", ");
                }
            }
            tvTeam.setText(teamSb);
        }
        tvOtherAttributes.setText("N/A");
        if (otherAttrList.size() > 0) {
            StringBuilder otherNameSb = new StringBuilder("");
            for (int i = 0; i < otherAttrList.size(); i++) {
                if (i == otherAttrList.size() - 1) {
                    otherNameSb.append(otherAttrList.get(i));
                } else {
                    otherNameSb.append(otherAttrList.get(i));
                    otherNameSb.append(", ");
                }
            }
            tvOtherAttributes.setText(otherNameSb);
        }
        tvAttributes.setText("N/A");
        if (attrList.size() > 0) {
            StringBuilder attrSb = new StringBuilder("");
            for (int i = 0; i < attrList.size(); i++) {
                if (i == attrList.size() - 1) {
                    attrSb.append(attrList.get(i));
                } else {
                    attrSb.append(attrList.get(i));
                    attrSb.append(", ");
                }
            }
            tvAttributes.setText(attrSb);
        }
        tvBrand.setText("N/A");
        if (brandList.size() > 0) {
            StringBuilder brandSb = new StringBuilder("");
            for (int i = 0; i < brandList.size(); i++) {
                if (i == brandList.size() - 1) {
                    brandSb.append(brandList.get(i).getName());
                } else {
                    brandSb.append(brandList.get(i).getName());
                    brandSb.append(", ");
                }
            }
            tvBrand.setText(brandSb);
        }
        tvSports.setText("N/A");
        if (row.sport_name.size() > 0) {
            StringBuilder sportsSb = new StringBuilder("");
            for (int i = 0; i < row.sport_name.size(); i++) {
                if (i == row.sport_name.size() - 1) {
                    sportsSb.append(row.sport_name.get(i).sport_name);
                } else {
                    sportsSb.append(row.sport_name.get(i).sport_name);
                    sportsSb.append(", ");
                }
            }
            tvSports.setText(sportsSb);
        }
        tvPlayer.setText("N/A");
        if (row.player_name.size() > 0) {
            StringBuilder playerSb = new StringBuilder("");
            for (int i = 0; i < row.player_name.size(); i++) {
                if (i == row.player_name.size() - 1) {
                    playerSb.append(row.player_name.get(i).player_name);
                } else {
                    playerSb.append(row.player_name.get(i).player_name);
                    playerSb.append(", ");
                }
            }
            tvPlayer.setText(playerSb);
        }
        tvManufacturer.setText("N/A");
        if (mnfList.size() > 0) {
            StringBuilder manSb = new StringBuilder("");
            for (int i = 0; i < mnfList.size(); i++) {
                if (i == mnfList.size() - 1) {
                    manSb.append(mnfList.get(i).getName());
                } else {
                    manSb.append(mnfList.get(i).getName());
                    manSb.append(", ");
                }
            }
            tvManufacturer.setText(manSb);
        }
    }

    //set other attributes
    private void setOtherAttributes(OrgFeedDetailVo.OpgSearchResultRowsFlags flags) {
        // Each flag is a string that counts as set unless it equals 0, ignoring case. All four
        // badges are hidden first, so the result reflects only the current flags. A null flags
        // object or flag value throws into the catch, and any badge not yet reached stays hidden.
        try {
            tvAU.setVisibility(View.GONE);
            tvMem.setVisibility(View.GONE);
            tvSer.setVisibility(View.GONE);
            tvRc.setVisibility(View.GONE);
            if (!flags.AU.equalsIgnoreCase("0")) {
                tvAU.setVisibility(View.VISIBLE);
            }
            if (!flags.SN.equalsIgnoreCase("0")) {
                tvSer.setVisibility(View.VISIBLE);
            }
            if (!flags.RC.equalsIgnoreCase("0")) {
                // When rookie is the only set flag, the whole attribute layout is hidden while
                // tvRc is still made visible.
                if (flags.AU.equalsIgnoreCase("0") && flags.SN.equalsIgnoreCase("0") && flags.MEM.equalsIgnoreCase("0")) {
                    attrLayout.setVisibility(View.GONE);
                }
                tvRc.setVisibility(View.VISIBLE);
            }
            if (!flags.MEM.equalsIgnoreCase("0")) {
                tvMem.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Keeps the context from attach time; onCreateView needs it for the keyboard, the activity
     * cast, preferences and SrvEngine.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Entry point for every click the binder wires. The keyboard is closed first and the view id
     * picks the action. An id with no case, such as cardLayout, does nothing more, and any
     * exception from an action is logged.
     */
    public void onClick(View v) {
        try {
            closeKeyboard(context);
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.backImage:
                    Fragment fr = new BeckettFeedCardDetailFragment();
                    fragmentManager.beginTransaction().remove(fr).commit();
                    // popBackStack only queues the pop; the previous screen comes back when the
                    // fragment manager runs its pending work.
                    fragmentManager.popBackStack();
                    break;
                case R.id.btnAddToOrganize:
                    // Adds 59_ and the item id (for example, 59_123 for item 123) to the list the
                    // organize screen receives, along with KEY set to BACK_EVENT. The list is kept
                    // across taps.
                    selectedItemIds.add("59" + "_" + row.item_id);
                    AddToOrganizeFragment addToOrganizeFragment = new AddToOrganizeFragment();
                    bundle.putString("KEY", "BACK_EVENT");
                    bundle.putSerializable("LIST", selectedItemIds);
                    addToOrganizeFragment.setArguments(bundle);
                    // Replacing the container and adding to the back stack lets back return to
                    // this card, where onCreateView reuses the kept view.
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, addToOrganizeFragment).addToBackStack(null).commit();
                    break;
                case R.id.btnCardDetail:
                    setDefaultButtonsProperty();
                    svCardDetail.setVisibility(View.VISIBLE);
                    btnCardDetail.setTextColor(getResources().getColor(R.color.white));
                    btnCardDetail.setBackgroundColor(getResources().getColor(R.color.black));
                    break;
                case R.id.btnConditionalPrice:
                    // A missing detail record, or either price holding the subscribe message,
                    // counts as locked and shows the subscription prompt. Otherwise the tab opens
                    // only when the conditional list has entries, and an empty list gets the not
                    // available message.
                    if (itemDetailVo == null || itemDetailVo.getResult().getPriceHigh().equalsIgnoreCase("Please subscribe to View Beckett High Price") ||
                            itemDetailVo.getResult().getPriceLow().equalsIgnoreCase("Please subscribe to View Beckett Low Price")) {
                        dialgueWithButton(context, "Conditional Pricing available with Online Price Guide subscription!");
                    } else if (itemDetailVo != null && itemDetailVo.getResult().getConditionalPrices().size() > 0) {
                        // The reset runs first so that this tab and panel end up as the only
                        // highlighted and visible ones.
                        setDefaultButtonsProperty();
                        btnConditionalPrice.setTextColor(getResources().getColor(R.color.white));
                        btnConditionalPrice.setBackgroundColor(getResources().getColor(R.color.black));
                        rvConditionalPricing.setVisibility(View.VISIBLE);
                        setConditionalRecyclerView(itemDetailVo);
                    } else {
                        dialgueWithButton(context, "Conditional Pricing not available.");
                    }
                    break;
                case R.id.btnGradePrice:
                    if (itemDetailVo == null || itemDetailVo.getResult().getPriceHigh().equalsIgnoreCase("Please subscribe to View Beckett High Price") ||
                            itemDetailVo.getResult().getPriceLow().equalsIgnoreCase("Please subscribe to View Beckett Low Price")) {
                        dialgueWithButton(context, "Graded Pricing available with Online Price Guide subscription!");
                    } else if (itemDetailVo != null && itemDetailVo.getResult().getGradedPricing().size() > 0) {
                        setDefaultButtonsProperty();
                        rvGradedPricing.setVisibility(View.VISIBLE);
                        btnGradePrice.setTextColor(getResources().getColor(R.color.white));
                        btnGradePrice.setBackgroundColor(getResources().getColor(R.color.black));
                        setGradedRecyclerView(itemDetailVo);
                    } else {
                        dialgueWithButton(context, "Graded Pricing not available.");
                    }
                    break;
                case R.id.btnSubscribe:
                    // Subscribing is offered only for a locked row, where a bound is missing or
                    // "buy". It opens the plan for the first sport of the row.
                    if (!(row.price_low != null && !"buy".equalsIgnoreCase(row.price_low) && row.price_high != null && !"buy".equalsIgnoreCase(row.price_high))) {
                        List<OrgFeedDetailVo.OpgSearchResultRowsSports> sportList = row.sport_name;
                        if (sportList.size() > 0) {
                            gotoSubscription(sportList.get(0).sport_id, sportList.get(0).sport_name);
                        } else {
                            dialgueWithButton(context, "no sports available");
                        }
                    }
                    break;
                // The full-image screen opens only for a photo_url that is non-empty and not the
                // no-image thumbnail compared here. It receives the row's front and back image
                // URLs and title rather than photo_url itself.
                case R.id.animatorCardImage:
                    if (row.photo_url != null && !row.photo_url.isEmpty() && !row.photo_url.equalsIgnoreCase("http://img.cardapp.example/images/no-image-32x32.jpg")) {
                        BeckettFeedFullImageFragment beckettFeedFullImageFragment = new BeckettFeedFullImageFragment();
                        Bundle args = new Bundle();
                        args.putString("front_image", row.front_image_url);
                        args.putString("back_image", row.back_image_url);
                        args.putString("title", row.disp_title);
                        beckettFeedFullImageFragment.setArguments(args);
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, beckettFeedFullImageFragment).addToBackStack(null).commit();
                    } else {
                        Util.showToast(context, "Image not available.");
                    }
                    break;
                // Each tap flips cardLayout between visible and gone and swaps the icon to match.
                case R.id.ivShowCard:
                    if (cardLayout.getVisibility() == View.VISIBLE) {
                        ivShowCard.setImageDrawable(getResources().getDrawable(R.drawable.minus_card));
                        cardLayout.setVisibility(View.GONE);
                    } else {
                        ivShowCard.setImageDrawable(getResources().getDrawable(R.drawable.plus_card));
                        cardLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.comment:
                    OrgCommentFragment orgCommentFragment = new OrgCommentFragment();
                    // The whole row goes to the comment screen under OBJECT as a Serializable.
                    bundle.putSerializable("OBJECT", row);
                    orgCommentFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, orgCommentFragment).addToBackStack(null).commit();
                    break;
                case R.id.like:
                    // Chooses the call from isliked. The flag changes only when a reply succeeds,
                    // so after a failed call the next tap sends the same request again.
                    if (!isliked) {
                        eng.callLikedApi(context, true, this, LIKE_REQ_CODE, itemId, 0);
                    } else {
                        eng.callDislikeApi(context, true, this, UNLIKE_REQ_CODE, itemId, 0);
                    }
                    break;
                case R.id.llPintrestShare:
                    pinterestShare();
                    break;
                case R.id.llFbShare:
                    facebookShare();
                    break;
                case R.id.llTwitterShare:
                    // Twitter sharing needs storage permission; without it, this tap only requests
                    // it with request code 1 and starts no share.
                    if (!hasPermissions(activity, PERMISSION_STORAGE)) {
                        ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, 1);
                    } else {
                        if ((activity).isAppInstalled()) {
                            twitterShare();
                        } else {
                            Util.showToast(context, "You have to install Twitter app.");
                        }
                    }
                    break;
                case R.id.llPublicFeedShare:
                    PublicFeedPostFragment publicFeedPostFragment = new PublicFeedPostFragment();
                    Bundle args = new Bundle();
                    String imageUrl = null;
                    // The image URL is left null when photo_url is empty. The post screen receives
                    // it with the title, the four flag strings and the item id.
                    if (row.photo_url != null && row.photo_url.length() > 0) {
                        imageUrl = "https://img.cardapp.example/" + row.photo_url;
                    }
                    sharedItemId = row.item_id;
                    args.putString("image", imageUrl);
                    args.putString("title", row.disp_title);
                    args.putString("autographed", row.flags.AU);
                    args.putString("memorabilia", row.flags.MEM);
                    args.putString("serial_numbered", row.flags.SN);
                    args.putString("rookie_card", row.flags.RC);
                    args.putString("item_id", row.item_id);
                    publicFeedPostFragment.setArguments(args);
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, publicFeedPostFragment).addToBackStack(null).commit();
                    // PublicFeedPostFragment reports back through this static field, which calls
                    // onResponseSuccess() below to record the share with the PF tag.
                    PublicFeedPostFragment.publicFeedShareCallback = this;
                    break;
                case R.id.tvBkt:
                    // Analytics gets an empty sport for a row without sports.
                    mixpanelMethods.trackOpgBuyPricingClick("org", row.disp_title, row.sport_name.isEmpty() ? "" : row.sport_name.get(0).sport_name);
                    // Same lock test as in setCardDetails; when prices are visible, a tap here
                    // only records the analytics event.
                    if (!(row.price_low != null && !"buy".equalsIgnoreCase(row.price_low) && row.price_high != null && !"buy".equalsIgnoreCase(row.price_high))) {
                        List<OrgFeedDetailVo.OpgSearchResultRowsSports> sportList = row.sport_name;
                        if (sportList.size() > 0) {
                            gotoSubscription(sportList.get(0).sport_id, sportList.get(0).sport_name);
                        } else {
                            dialgueWithButton(context, "no sports available");
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Opens the single-sport plan screen with sponsorName under SPORT and the id under SPORT_ID.
     * Both call sites pass the name and id of the row's first sport.
     */
    private void gotoSubscription(String sportId, String sponsorName) {
        Bundle bundle = new Bundle();
        bundle.putString("SPORT", sponsorName);
        bundle.putString("SPORT_ID", sportId);
        SingleSportSubscriptionPlanFragment singleSportSubscriptionPlanFragment = new SingleSportSubscriptionPlanFragment();
        singleSportSubscriptionPlanFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, singleSportSubscriptionPlanFragment).addToBackStack(null).commit();
    }

    /**
     * Receives every SrvEngine reply along with its request code. The text Error shows a busy
     * message, and a reply that loginFromOtherDevice flags shows the logout dialog; only other
     * replies are parsed by request code. Each parse catches its own JsonSyntaxException, and the
     * outer catch logs anything else, including org.json and null errors.
     */
    @Override
    public void onResponseSuccess(int method, Object obj) {
        try {
            String response = obj.toString();
            if (response.equalsIgnoreCase("Error")) {
                dialgueWithButton(context, "Server is busy please try later");
            } else {
                if (loginFromOtherDevice(response)) {
                    dialgueForLogout(context);
                } else {
                    BeckettCustomLog.error("responseString ", response);
                    Gson gson = new Gson();
                    switch (method) {
                        case SEARCH_ITEM_REQ_CODE:
                            try {
                                OrgFeedDetailVo vo = gson.fromJson(response, OrgFeedDetailVo.class);
                                if ("true".equalsIgnoreCase(vo.status)) {
                                    if (vo != null) {
                                        // Only the first row is kept; an empty rows list leaves
                                        // any earlier row in place.
                                        if (vo.result.rows.size() > 0) {
                                            row = vo.result.rows.get(0);
                                        }
                                        // Card data needs a saved login; without userId and token,
                                        // itemDetailVo stays null and the details panel and price
                                        // tabs stay unfilled.
                                        if (userId != null && token != null) {
                                            eng.getCardData(context, true, this, GET_CARD_REQ_CODE, itemId);
                                        }
                                        isliked = Boolean.parseBoolean(row.is_liked);
                                    }
                                } else {
                                    dialgueWithButton(context, vo.msg);
                                }
                            } catch (JsonSyntaxException e) {
                                BeckettCustomLog.error(e);
                            }
                            break;
                        case GET_CARD_REQ_CODE:
                            try {
                                // Status is read through the shared reply shape first, and the
                                // full ItemDetailVo parse runs only on success; a failed status
                                // leaves the previous data and lists untouched.
                                CommonResponseVo commonResponseVo = gson.fromJson(response, CommonResponseVo.class);
                                if ("true".equalsIgnoreCase(commonResponseVo.status)) {
                                    itemDetailVo = gson.fromJson(response, ItemDetailVo.class);
                                    sportsList = new ArrayList<>();
                                    mnfList = new ArrayList<>();
                                    brandList = new ArrayList<>();
                                    playerList = new ArrayList<>();
                                    attrList = new ArrayList<>();
                                    otherAttrList = new ArrayList<>();
                                    teamList = new ArrayList<>();
                                    if (itemDetailVo != null) {
                                        // The related entries are read again with org.json because
                                        // they arrive as objects of keyed entries rather than
                                        // arrays; each value is turned back into JSON text for
                                        // Gson, so an object with two keys adds two sports. A key
                                        // holding another type, such as an array, leaves its list
                                        // empty. A missing key makes get throw JSONException,
                                        // which the outer catch logs, so setCardDetails is not
                                        // reached.
                                        JSONObject jsonObjectResult = new JSONObject(response).getJSONObject("result");
                                        if (jsonObjectResult.get("sports") instanceof JSONObject) {
                                            JSONObject jsonObjectSports = jsonObjectResult.getJSONObject("sports");
                                            Iterator<String> iteratorSports = jsonObjectSports.keys();
                                            while (iteratorSports.hasNext()) {
                                                String key = iteratorSports.next();
                                                JSONObject value = jsonObjectSports.getJSONObject(key);
                                                ItemDetailVo.ItemDetailSportsId sportsId = gson.fromJson(value.toString(), ItemDetailVo.ItemDetailSportsId.class);
                                                sportsList.add(sportsId);
                                            }
                                        }
                                        if (jsonObjectResult.get("manufacturers") instanceof JSONObject) {
                                            JSONObject jsonObjectMnf = jsonObjectResult.getJSONObject("manufacturers");
                                            Iterator<String> iteratorManufacturers = jsonObjectMnf.keys();
                                            while (iteratorManufacturers.hasNext()) {
                                                String key = iteratorManufacturers.next();
                                                JSONObject value = jsonObjectMnf.getJSONObject(key);
                                                ItemDetailVo.ItemDetailManufacturersId mnfId = gson.fromJson(value.toString(), ItemDetailVo.ItemDetailManufacturersId.class);
                                                mnfList.add(mnfId);
                                            }
                                        }
                                        if (jsonObjectResult.get("brands") instanceof JSONObject) {
                                            JSONObject jsonObjectBrands = jsonObjectResult.getJSONObject("brands");
                                            Iterator<String> iteratorBrands = jsonObjectBrands.keys();
                                            while (iteratorBrands.hasNext()) {
                                                String key = iteratorBrands.next();
                                                JSONObject value = jsonObjectBrands.getJSONObject(key);
                                                ItemDetailVo.ItemDetailBrandId brandId = gson.fromJson(value.toString(), ItemDetailVo.ItemDetailBrandId.class);
                                                brandList.add(brandId);
                                            }
                                        }
                                        if (jsonObjectResult.get("players") instanceof JSONObject) {
                                            JSONObject jsonObjectPlayers = jsonObjectResult.getJSONObject("players");
                                            Iterator<String> iteratorPlayers = jsonObjectPlayers.keys();
                                            while (iteratorPlayers.hasNext()) {
                                                String key = iteratorPlayers.next();
                                                JSONObject value = jsonObjectPlayers.getJSONObject(key);
                                                ItemDetailVo.ItemDetailPlayersID playerID = gson.fromJson(value.toString(), ItemDetailVo.ItemDetailPlayersID.class);
                                                playerList.add(playerID);
                                            }
                                        }
                                        if (jsonObjectResult.get("teams") instanceof JSONObject) {
                                            JSONObject jsonObjectTeams = jsonObjectResult.getJSONObject("teams");
                                            Iterator<String> iteratorTeams = jsonObjectTeams.keys();
                                            while (iteratorTeams.hasNext()) {
                                                String key = iteratorTeams.next();
                                                JSONObject value = jsonObjectTeams.getJSONObject(key);
                                                ItemDetailVo.ItemDetailTeamsId teamsId = gson.fromJson(value.toString(), ItemDetailVo.ItemDetailTeamsId.class);
                                                teamList.add(teamsId);
                                            }
                                        }
                                        // Attributes and other attributes are plain arrays; each
                                        // element is read with getString, which turns a non-string
                                        // element into its text form.
                                        if (jsonObjectResult.get("attributes") instanceof JSONArray) {
                                            JSONArray jsonArrayAttr = jsonObjectResult.getJSONArray("attributes");
                                            if (jsonArrayAttr.length() > 0) {
                                                for (int i = 0; i < jsonArrayAttr.length(); i++) {
                                                    attrList.add(jsonArrayAttr.getString(i));
                                                }
                                            }
                                        }
                                        if (jsonObjectResult.get("otherattributes") instanceof JSONArray) {
                                            JSONArray jsonOtherArrayAttr = jsonObjectResult.getJSONArray("otherattributes");
                                            if (jsonOtherArrayAttr.length() > 0) {
                                                for (int i = 0; i < jsonOtherArrayAttr.length(); i++) {
                                                    otherAttrList.add(jsonOtherArrayAttr.getString(i));
                                                }
                                            }
                                        }
                                        // The view is filled only here, once both the search row
                                        // and this record are available.
                                        setCardDetails();
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                BeckettCustomLog.error(e);
                            }
                            break;
                        case LIKE_REQ_CODE:
                        case UNLIKE_REQ_CODE:
                            // The like state follows the reply, so the next tap sends the other call.
                            if ("true".equalsIgnoreCase(gson.fromJson(response, CommonResponseVo.class).getStatus())) {
                                isliked = method == LIKE_REQ_CODE;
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
     * Builds a new vertical list and adapter on each tap. The adapter gets the conditional prices,
     * null in the graded slot, and the ConditionalPrices mode text.
     */
    private void setConditionalRecyclerView(ItemDetailVo obj) {
        try {
            rvConditionalPricing.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            rvConditionalPricing.setLayoutManager(llm);
            PriceAdapter priceAdapter = new PriceAdapter(context, obj.getResult().getConditionalPrices(), null, "ConditionalPrices");
            rvConditionalPricing.setAdapter(priceAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Mirrors the conditional setup with the lists swapped: null in the conditional slot, the
     * graded prices, and the GradedPrices mode text.
     */
    private void setGradedRecyclerView(ItemDetailVo obj) {
        try {
            rvGradedPricing.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            rvGradedPricing.setLayoutManager(llm);
            PriceAdapter priceAdapter = new PriceAdapter(context, null, obj.getResult().getGradedPricing(), "GradedPrices");
            rvGradedPricing.setAdapter(priceAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Offline, it shows a no connection dialog. Online, it loads the share image with Picasso and,
     * once the bitmap arrives, opens the tweet composer with the row title and the image under
     * request code 524, which onActivityResult reports. A failed load is ignored, so no share
     * starts.
     */
    private void twitterShare() {
        try {
            if (isNetworkAvailable(context)) {
                String imageUrl = "https://api.cardapp.example/webroot/images/player.jpg";
                final String title = row.disp_title;
                sharedItemId = row.item_id;
                imageUrl = "https://img.cardapp.example/" + imageUrl;
                // Assigning the Target to shareTarget inside the call keeps a strong reference to
                // it for as long as the fragment lives.
                Picasso.with(context).load(imageUrl).into(shareTarget = new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        // userId is passed to getBitmapUri along with the bitmap. A null Uri
                        // starts no share.
                        Uri uri = getBitmapUri(context, bitmap, userId);
                        if (uri != null) {
                            shareIntent = new TweetComposer.Builder(context)
                                    .text(title)
                                    .image(uri)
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
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private void instagramShare() {
        String photoUrl = row.photo_url;
        String shareTitle = row.disp_title;
        sharedItemId = row.item_id;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        if (photoUrl != null) {
            photoUrl = "https://img.cardapp.example/" + photoUrl;
            photoUrl = convertImageUrlIntoPath(photoUrl, context);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, photoUrl == null ? null : Uri.parse(photoUrl));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitle);
            sendIntent.setPackage("com.instagram.android");
        }
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean resolved = false;
        for (ResolveInfo resolveInfo : resInfoList) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.instagram.android")) {
                sendIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivityForResult(sendIntent, 902);
        } else {
            dialgueWithButton(context, "Instagram App is not installed.");
        }
    }

    /**
     * Logs in to Pinterest through the activity's client with read and write scopes. Only a
     * successful login goes on to onLoginSuccess; a failed one is ignored.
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
                activity.pdkClient.login(context, scopes, new PDKCallback() {
                    @Override
                    public void onSuccess(PDKResponse response) {
                        onLoginSuccess();
                    }

                    @Override
                    public void onFailure(PDKException exception) {
                    }
                });
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Runs after the login returns, so the network is checked again here. It pins the card image
     * with the title as the pin text, or shows Image Required for an empty photo_url. A created
     * pin is reported with the PINT tag, and a failed one is ignored.
     */
    private void onLoginSuccess() {
        try {
            if (isNetworkAvailable(context)) {
                String photoUrl = row.photo_url;
                String shareTitle = row.disp_title;
                sharedItemId = row.item_id;
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("")) {
                    photoUrl = "https://img.cardapp.example/" + photoUrl;
                    activity.pdkClient.createPin(shareTitle, "YOUR_PINTEREST_BOARD_ID", photoUrl, "", new PDKCallback() {
                        @Override
                        public void onSuccess(PDKResponse response) {
                            if (isNetworkAvailable(context)) {
                                eng.becketFeedShareApi(context, true, OrgCardFeedDetailsFragment.this, SHARE_REQ_CODE, sharedItemId, "PINT", 59);
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        }

                        @Override
                        public void onFailure(PDKException exception) {
                        }
                    });
                } else {
                    dialgueWithButton(context, "Image Required");
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shares a link to the store page with the card image, or the default player image when
     * photo_url is null or empty. An empty title still shares.
     */
    private void facebookShare() {
        try {
            sharedItemId = row.item_id;
            if (isNetworkAvailable(context)) {
                String imageUrl = "https://api.cardapp.example/webroot/images/player.jpg";
                if (row.photo_url != null && row.photo_url.length() > 0) {
                    imageUrl = "https://img.cardapp.example/" + row.photo_url;
                }
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentTitle(row.disp_title)
                        .setContentDescription("Share with CardHub")
                        .setImageUrl(Uri.parse(imageUrl))
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.obbelia&hl=en"))
                        .build();
                // The callback is registered on the activity's callback manager, which the default
                // branch of onActivityResult feeds, so the dialog's result reaches shareCallback.
                ShareDialog dialog = new ShareDialog(this);
                dialog.show(content);
                dialog.registerCallback(activity.callbackManager, shareCallback);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * A completed Facebook share is reported with the FB tag when online. Cancelling does nothing,
     * and any error shows the install message whatever its cause.
     */
    private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            try {
                if (isNetworkAvailable(context)) {
                    eng.becketFeedShareApi(context, true, OrgCardFeedDetailsFragment.this, SHARE_REQ_CODE, sharedItemId, "FB", 59);
                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            } catch (Exception e) {
                BeckettCustomLog.error(e);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            Util.showToast(context, "you need to install Facebook app for share.");
        }
    };

    /**
     * Request 524 is the tweet composer, and 902 reports a PINT share. 8772 goes to the Pinterest
     * client's OAuth handler to finish its login, and every other code goes to the activity's
     * Facebook callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent i) {
        super.onActivityResult(requestCode, responseCode, i);
        try {
            switch (requestCode) {
                case 524:
                    // Any tweet result other than cancelled counts as shared and is reported with
                    // the TW tag; offline, it is dropped silently.
                    if (responseCode != Activity.RESULT_CANCELED && isNetworkAvailable(context)) {
                        eng.becketFeedShareApi(context, true, this, SHARE_REQ_CODE, sharedItemId, "TW", 59);
                    }
                    break;
                case 8772:
                    activity.pdkClient.onOauthResponse(requestCode, responseCode, i);
                    break;
                case 902:
                    if (isNetworkAvailable(context)) {
                        eng.becketFeedShareApi(context, true, this, SHARE_REQ_CODE, sharedItemId, "PINT", 59);
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                    break;
                default:
                    activity.callbackManager.onActivityResult(requestCode, responseCode, i);
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Called by the public feed post screen through its static callback; it records the share with
     * the PF tag, or skips it silently when offline.
     */
    @Override
    public void onResponseSuccess() {
        if (isNetworkAvailable(context)) {
            eng.becketFeedShareApi(context, true, OrgCardFeedDetailsFragment.this, SHARE_REQ_CODE, sharedItemId, "PF", 59);
        }
    }

    /**
     * A failed public feed post records nothing.
     */
    @Override
    public void onFailure() {
    }

    /**
     * Any timed-out request, whatever its request code, shows the same busy message.
     */
    @Override
    public void onConnectionTimeout(int method, String fileName, String data, String url, String apiName) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    /**
     * The home back button closes the open navigation drawer first; only when the drawer is closed
     * does it pop the back stack.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.popBackStack();
        }
    }
}

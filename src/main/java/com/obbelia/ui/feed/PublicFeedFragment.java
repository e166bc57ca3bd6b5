/*
 * Shows a paged public feed in a RecyclerView and lets the user search it, like or unlike posts,
 * open comments and share posts through Facebook, Twitter and Pinterest. onCreateView inflates the
 * layout once, binds views and requests page 1 of the feed. Each server reply returns through
 * onResponseSuccess, which dispatches on the request code and appends parsed rows to
 * publicFeedDataVoList, the list the adapter was built over. Several fields carry state from a
 * user action to its later callback: pageCount, query and isSearchApiCalled for paging, likePos
 * and holder for like replies, and sharePos, feedId and publicFeedDataVo for shares. Each holds
 * one value, so a second action of the same kind started before the first reply arrives overwrites
 * what that reply will read.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.opg.PublicFeedAdapter;
import com.obbelia.entity.feed.PublicFeedDataVo;
import com.obbelia.entity.feed.PublicFeedVo;
import com.obbelia.entity.feed.ShareResponseVo;
import com.obbelia.entity.home.HomeUserLikeRes;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.CommentFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.customview.ClearableEditText;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.pinterest.android.pdk.PDKCallback;
import com.pinterest.android.pdk.PDKException;
import com.pinterest.android.pdk.PDKResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the listener for end-of-scroll paging, SrvEngine replies, adapter row clicks
 * and the host activity's back action.
 */
public class PublicFeedFragment extends BaseFragment implements OnScrollLast, ParserCallbackInterface, PublicFeedAdapter.OnItemClickListener, OnHomeBackListener {

    /**
     * These three fields are assigned by PublicFeedFragment$$ViewBinder and nulled by its unbind.
     * They are protected rather than private so the binder, which is in the same package, can
     * write them.
     */
    protected RecyclerView recyclerview;
    protected RelativeLayout noDataAvailable;
    protected ClearableEditText etSearchfeed;
    private final String TAG = PublicFeedFragment.class.getSimpleName();
    private FragmentManager fragmentManager;
    private Context context;
    private HomeLauncherActivity activity;
    /**
     * Upper bound that onScrollEnd checks before asking for another page. It is set from
     * total_records in feed replies and from the records count in search replies.
     */
    private int total_records = 0;
    /**
     * Selects which API onScrollEnd pages. It is true after an Enter-key search and false after
     * getPublicFeeds; query keeps the search text so later pages repeat the same search.
     */
    private boolean isSearchApiCalled = false;
    private String query;

    /**
     * Request codes are passed to SrvEngine and echoed back to onResponseSuccess, which switches
     * on them to choose the parser, so they must stay distinct.
     */
    private static final int LIKE_REQ_CODE = 130;
    private static final int PUBLIC_FEED_SEARCH_REQ_CODE = 131;
    private static final int UNLIKE_REQ_CODE = 132;
    private static final int PUBLIC_FEED_REQ_CODE = 133;
    private static final int SHARE_REQ_CODE = 134;

    /**
     * Cached root view. onCreateView returns it unchanged on later calls, so the list, adapter and
     * loaded pages survive the fragment returning from the back stack.
     */
    private View view;
    /**
     * 1-based number of the last page requested. It is reset to 1 on a new feed load or search and
     * incremented before each onScrollEnd request.
     */
    private int pageCount;
    /**
     * Adapter position of the row whose like or unlike request is in flight; it is read when the
     * reply arrives.
     */
    private int likePos;


    /**
     * Rows the adapter shows. setPublicData appends to this list, so the adapter must be built
     * over this same instance for notifyDataSetChanged to show the new rows.
     */
    private List<PublicFeedDataVo> publicFeedDataVoList;
    private SrvEngine srvEngine;
    private PublicFeedAdapter adapter;
    private String userId;
    /**
     * Position whose share count is updated when a SHARE_REQ_CODE reply comes back.
     */
    private int sharePos;

    /**
     * Feed id of the post being shared. The Facebook callback and onActivityResult read it later
     * to report the share to the server.
     */
    private String feedId;
    private String imageUrl;
    private String comment;
    private PublicFeedDataVo publicFeedDataVo;
    private String screenIdentifier;
    private Intent shareIntent;
    /**
     * Kept in a field because Picasso holds Target instances only weakly; a local Target could be
     * collected before the bitmap arrives.
     */
    private Target shareTarget;
    /**
     * Row holder from the most recent item click. Like and unlike replies write the new count
     * straight into its tvLike.
     */
    private PublicFeedAdapter.PublicFeedHolder holder;
    /**
     * Feed id of the row last marked through adapter.addItem, or "0" when none is marked;
     * addAndRemoveItemId toggles it.
     */
    private String selectedItemIds = "0";

    /**
     * The incoming savedInstanceState is not passed on. BaseFragment instead receives a fresh
     * bundle holding only this fragment's tag under "fragmentTag".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the view already exists, the cached layout is returned and only the back listener
        // is re-registered; activity was set during the first inflation.
        if (view != null) {
            activity.homeBackListener = this;
            return view;
        }
        view = inflater.inflate(R.layout.fragment_public_feed, container, false);
        try {
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // context comes from onAttach, which runs first. The host must be a
            // HomeLauncherActivity; otherwise the cast throws, the catch logs it, and the rest of
            // setup is skipped.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"Public_Feed");
            activity.homeBackListener = this;
            fragmentManager = activity.getSupportFragmentManager();

            activity.resultfragment = this;

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            // SCREEN_IDENTITY decides which navigation item is highlighted: "home" or "opg", in
            // any case. Other values leave the navigation untouched, and the value is also
            // forwarded to CommentFragment.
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
            // userId may be null if it was never stored; it is used only when saving the shared
            // bitmap for Twitter.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            userId = prefs.getString("userId", null);
            publicFeedDataVoList = new ArrayList<>();
            srvEngine = new SrvEngine(context);
            // The adapter is attached over the empty list before the first request, so replies
            // only need to append and notify.
            setRecyclerView(publicFeedDataVoList);
            getPublicFeeds();
            setOnKeyListener();
        } catch (Exception e) {
            // Any failure here is logged, and the view is still returned as far as it was set up.
            BeckettCustomLog.error(e);
        }
        return view;
    }

    /**
     * Requests the unfiltered feed from page 1 and clears the search flag so paging continues with
     * the plain feed. It does not clear the list, so callers that want a fresh list clear it
     * first.
     */
    private void getPublicFeeds() {
        if (isNetworkAvailable(context)) {
            pageCount = 1;
            isSearchApiCalled = false;
            srvEngine.publicFeedApiCall(context, true, this, PUBLIC_FEED_REQ_CODE, pageCount);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }


    /**
     * Wires the search box. Enter runs a search, and emptying the box returns to the plain feed.
     */
    private void setOnKeyListener() {
        try {
            etSearchfeed.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of Enter is handled, and returning true consumes it. Other
                    // keys and the Enter key-up return false and pass through.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        closeKeyboard(context);
                        if (isNetworkAvailable(context)) {
                            // The trimmed length decides the case. "ab " trims to 2 characters and
                            // gets the at-least-3 message, "   " trims to 0 and gets the
                            // enter-a-term message, and "abc" starts a search.
                            if (etSearchfeed.getText().toString().trim().length() >= 3) {
                                pageCount = 1;
                                publicFeedDataVoList.clear();
                                // A new list and adapter replace the old ones, so rows appended by
                                // later replies land in the list the new adapter shows. query
                                // keeps the text untrimmed.
                                publicFeedDataVoList = new ArrayList<>();
                                setRecyclerView(publicFeedDataVoList);
                                query = etSearchfeed.getText().toString();
                                isSearchApiCalled = true;
                                srvEngine.getPublicFeedSearchApi(context, true, PublicFeedFragment.this, PUBLIC_FEED_SEARCH_REQ_CODE, pageCount, query);
                            } else if (etSearchfeed.getText().toString().trim().length() > 0) {
                                dialgueWithButton(context, "Please enter at least 3 characters");
                            } else {
                                dialgueWithButton(context, "Please Enter the term");
                            }
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                        return true;
                    }
                    return false;
                }
            });

            etSearchfeed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Spaces are removed before measuring, so clearing the box or leaving only
                    // spaces reloads page 1 of the plain feed. Clearing the list first keeps old
                    // search rows from mixing with the reload, and this also fires when onClick
                    // sets the text to empty.
                    if (etSearchfeed.getText().toString().replaceAll(" ", "").trim().length() == 0) {
                        closeKeyboard(context);
                        publicFeedDataVoList.clear();
                        getPublicFeeds();
                    }
                }
            });
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds a new LinearLayoutManager and PublicFeedAdapter over the given list on each call,
     * replacing the adapter field. The fragment passes itself for both of the adapter's listener
     * arguments.
     */
    private void setRecyclerView(List<PublicFeedDataVo> publicFeedDataVoList) {
        try {
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(linearLayoutManager);
            adapter = new PublicFeedAdapter(context, publicFeedDataVoList, this, this);
            recyclerview.setAdapter(adapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Takes the raw reply as a string. The literal "Error" (any case) shows the empty state, a
     * reply flagged by loginFromOtherDevice shows the logout dialog, and anything else is parsed
     * with Gson according to reqCode.
     */
    @Override
    public void onResponseSuccess(int reqCode, Object object) {
        try {
            String response = object.toString();

            if (response != null && !response.equalsIgnoreCase("Error")) {
                if (loginFromOtherDevice(response)) {
                    dialgueForLogout(context);
                } else {
                    Gson gson = new Gson();
                    switch (reqCode) {

                        // Plain feed page. On status "true" the rows under result.pub_feeds are
                        // appended and the adapter refreshed; otherwise the adapter's listener is
                        // removed before the server message is shown.
                        case PUBLIC_FEED_REQ_CODE: {
                            PublicFeedVo pubFeedVo = gson.fromJson(response, PublicFeedVo.class);
                            if ("true".equalsIgnoreCase(pubFeedVo.getStatus())) {
                                recyclerview.setVisibility(View.VISIBLE);
                                noDataAvailable.setVisibility(View.GONE);
                                total_records = pubFeedVo.getResult().getTotal_records();
                                // The reply is parsed a second time with org.json because
                                // setPublicData reads the rows by key from a JSONArray.
                                JSONObject jsonObject = new JSONObject(response);
                                setPublicData(jsonObject.getJSONObject("result").getJSONArray("pub_feeds"));
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.removeListener();
                                dialgueWithButton(context, pubFeedVo.getMsg());
                            }
                        }
                        break;

                        // Like reply. It updates the stored holder, so a like_count of 5 shows
                        // "Likes(5)" in the primary color, then marks position likePos as liked in
                        // the adapter.
                        case LIKE_REQ_CODE: {
                            HomeUserLikeRes homeUserLikeRes = gson.fromJson(response, HomeUserLikeRes.class);
                            if ("true".equalsIgnoreCase(homeUserLikeRes.getStatus())) {
                                if (homeUserLikeRes.getResult() != null) {
                                    holder.tvLike.setText("Likes(" + homeUserLikeRes.getResult().like_count + ")");
                                    holder.tvLike.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                    adapter.likedItem(likePos);
                                }
                            } else {
                                dialgueWithButton(context, homeUserLikeRes.getMsg());
                            }
                        }
                        break;

                        // Unlike reply. It does the same update as a like, but in gray and through
                        // unlikedItem; a null parse shows the busy message.
                        case UNLIKE_REQ_CODE: {
                            HomeUserLikeRes defaultResponseVo = gson.fromJson(response, HomeUserLikeRes.class);
                            if (defaultResponseVo != null) {
                                if (defaultResponseVo != null && defaultResponseVo.getResult() != null) {
                                    holder.tvLike.setText("Likes(" + defaultResponseVo.getResult().like_count + ")");
                                    holder.tvLike.setTextColor(Color.GRAY);
                                    adapter.unlikedItem(likePos);
                                }
                            } else {
                                dialgueWithButton(context, "Server is busy please try later!");
                            }
                        }
                        break;

                        // Share reply. It writes the server's new share count into the row at
                        // sharePos.
                        case SHARE_REQ_CODE: {
                            BeckettCustomLog.debug("responseString", response);
                            ShareResponseVo shareResponseVo = gson.fromJson(response, ShareResponseVo.class);
                            if (shareResponseVo != null) {
                                if (shareResponseVo != null && shareResponseVo.getResult() != null) {
                                    adapter.updateShareCount(sharePos, shareResponseVo.getResult().getShareCount());
                                }
                            } else {
                                dialgueWithButton(context, "Server is busy please try later!");
                            }
                        }
                        break;

                        // Search page. total_records is taken from the records field here; a count
                        // of 0 hides the list and shows noDataAvailable instead of appending.
                        case PUBLIC_FEED_SEARCH_REQ_CODE: {
                            PublicFeedVo pubFeedVo = gson.fromJson(response, PublicFeedVo.class);
                            if ("true".equalsIgnoreCase(pubFeedVo.getStatus())) {
                                total_records = pubFeedVo.getResult().getRecords();
                                if (total_records > 0) {
                                    recyclerview.setVisibility(View.VISIBLE);
                                    noDataAvailable.setVisibility(View.GONE);
                                    JSONObject jsonObject = new JSONObject(response);
                                    setPublicData(jsonObject.getJSONObject("result").getJSONArray("pub_feeds"));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    recyclerview.setVisibility(View.GONE);
                                    noDataAvailable.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dialgueWithButton(context, pubFeedVo.getMsg());
                            }
                        }
                        break;
                    }
                }
            } else {
                // An "Error" reply, whatever the request, hides the list and shows the empty-state
                // view.
                recyclerview.setVisibility(View.GONE);
                noDataAvailable.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Exceptions, such as a reply that is not valid JSON, are logged and otherwise
            // ignored.
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Copies each array entry into a new PublicFeedDataVo and appends it to publicFeedDataVoList.
     * Every key except item_id and item_data must be present, since getString throws on a missing
     * key. The JSONException ends the loop, keeps the rows already added, and shows the busy
     * dialog.
     */
    private void setPublicData(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                PublicFeedDataVo publicFeedDataVo = new PublicFeedDataVo();
                publicFeedDataVo.setFeedId(jsonObject.getString("feed_id"));
                publicFeedDataVo.setUserId(jsonObject.getString("user_id"));
                publicFeedDataVo.setUserName(jsonObject.getString("username"));
                publicFeedDataVo.setEmail(jsonObject.getString("email"));
                publicFeedDataVo.setHasAvatar(jsonObject.getString("has_avatar"));
                publicFeedDataVo.setComments(jsonObject.getString("comments"));
                // org.json returns a JSON null as the text "null". That is why the share methods
                // test item ids and image URLs against that string as well as for emptiness.
                if (jsonObject.has("item_id")) {
                    publicFeedDataVo.setItemId(jsonObject.getString("item_id"));
                }
                publicFeedDataVo.setIsEdited(jsonObject.getString("is_edited"));
                publicFeedDataVo.setImgUrl(jsonObject.getString("img_url"));
                publicFeedDataVo.setLikeCount(jsonObject.getString("like_count"));
                publicFeedDataVo.setCommentCount(jsonObject.getString("comment_count"));
                publicFeedDataVo.setShareCount(jsonObject.getString("share_count"));
                publicFeedDataVo.setCreated(jsonObject.getString("created"));
                publicFeedDataVo.setUpdated(jsonObject.getString("updated"));
                publicFeedDataVo.setAvatar(jsonObject.getString("avatar"));
                publicFeedDataVo.setIsLiked(jsonObject.getString("is_liked"));
                // item_data is parsed only when it is a JSON object; a JSON null or any other type
                // leaves itemData unset.
                if (jsonObject.has("item_data") && jsonObject.get("item_data") instanceof JSONObject) {
                    publicFeedDataVo.setItemData(new Gson().fromJson(jsonObject.getJSONObject("item_data").toString(), OpgSearch.OpgSearchResultRows.class));
                }

                publicFeedDataVoList.add(publicFeedDataVo);
            }
        } catch (JSONException e) {
            BeckettCustomLog.error(e);
            dialgueWithButton(context, "Server is busy please try later!");
        }
    }

    /**
     * Saves the context used throughout; it is the host activity, which onCreateView later casts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Handles clicks on the four views that the binder wires to this method.
     */
    public void onClick(View view) {
        closeKeyboard(context);
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.ivBack: {
                closeKeyboard(context);
                // The untrimmed length decides the case. Back first clears a search of 3 or more
                // characters, which reloads the plain feed through the text watcher; otherwise it
                // removes the current fragment and shows DashboardFragment without a back-stack
                // entry.
                if (etSearchfeed.getText().toString().length() >= 3) {
                    etSearchfeed.setText("");
                } else {
                    fragmentManager.beginTransaction()
                            .remove(fragmentManager.findFragmentById(R.id.homeFragmentContainer))
                            .commit();
                    fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                }
            }
            break;
            case R.id.ll_post:
            case R.id.ivPost: {
                mixpanelMethods.trackEventWithName("post_public_feed", null);
                // Records an analytics event and opens PublicFeedPostFragment on the back stack.
                // Going back returns here, where the cached view is reused.
                fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new PublicFeedPostFragment()).addToBackStack(null).commit();
            }
            break;
        }
    }

    /**
     * Every action needs a connection; without one, only the no-connection dialog is shown. The
     * holder is stored first because like replies later write into it.
     */
    @Override
    public void onItemClick(PublicFeedDataVo publicFeedDataVo, PublicFeedAdapter.PublicFeedHolder holder, int position, int id) {
        try {
            this.holder = holder;
            closeKeyboard(context);
            if (isNetworkAvailable(context)) {
                switch (id) {

                    // Facebook share. The dialog opens and the row mark toggles, but the share is
                    // reported to the server only from shareCallback.onSuccess.
                    case R.id.llFbShare: {
                        this.sharePos = position;
                        facebookShare(publicFeedDataVo);
                        addAndRemoveItemId(publicFeedDataVo.getFeedId(), position);
                    }
                    break;

                    // Twitter needs the storage permission to save the image. Without it the
                    // permission is requested, and onRequestPermissionsResult resumes the share
                    // from the stored publicFeedDataVo. The row mark toggles in every branch.
                    case R.id.llTwitterShare: {

                        this.sharePos = position;
                        this.publicFeedDataVo = publicFeedDataVo;
                        if (hasPermissions(activity, PERMISSION_STORAGE)) {
                            if (activity.isAppInstalled()) {
                                twitterShare(publicFeedDataVo);
                            } else {
                                Util.showToast(context, "You have to install Twitter app.");
                            }
                        } else {
                            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, 1);
                        }
                        addAndRemoveItemId(publicFeedDataVo.getFeedId(), position);
                    }
                    break;

                    case R.id.llPintrestShare: {
                        this.sharePos = position;
                        pinterestShare(publicFeedDataVo);
                        addAndRemoveItemId(publicFeedDataVo.getFeedId(), position);
                    }
                    break;

                    // Liked state comes from the row's is_liked text. Boolean.parseBoolean is true
                    // only for "true" in any case, so "null" or "1" count as not liked and send a
                    // like.
                    case R.id.ll_like: {
                        likePos = position;
                        boolean isLiked = Boolean.parseBoolean(publicFeedDataVo.getIsLiked());

                        if (isNetworkAvailable(context)) {
                            if (!isLiked) {
                                srvEngine.callPublicFeedLikedApi(context, true, this, LIKE_REQ_CODE, publicFeedDataVo.getFeedId());
                            } else {
                                srvEngine.callPublicDislikedApi(context, true, this, UNLIKE_REQ_CODE, publicFeedDataVo.getFeedId());
                            }
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                    break;

                    // Only toggles the row mark: the first click on a row marks it, and a second
                    // click on the same row clears it.
                    case R.id.ll_share: {
                        addAndRemoveItemId(publicFeedDataVo.getFeedId(), position);
                    }
                    break;

                    // Tapping the row body removes the adapter item at that position when its
                    // rlShareFeed is visible.
                    case R.id.mainLayout: {
                        if (holder.rlShareFeed.getVisibility() == View.VISIBLE) {
                            adapter.removeItem(position);
                        }
                    }
                    break;

                    case R.id.ll_comment: {


                        // The comment screen receives the whole row object, serialized into the
                        // bundle, plus SCREEN_IDENTITY. It replaces this fragment on the back
                        // stack.
                        CommentFragment commentFragment = new CommentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OBJECT", publicFeedDataVo);
                        bundle.putString("SCREEN_IDENTITY", screenIdentifier);
                        commentFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.homeFragmentContainer, commentFragment).addToBackStack(null).commit();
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
     * Loads the next page of whichever list is showing, while currentPage is below total_records.
     * For example, with total_records 40, currentPage 2 and pageCount 1, pageCount becomes 2 and
     * page 2 is requested, repeating query if a search is active.
     */
    @Override
    public void onScrollEnd(int currentPage, int totalItemsCount) {
        try {
            if (isNetworkAvailable(context)) {
                if (currentPage < total_records) {
                    if (isSearchApiCalled) {
                        ++pageCount;
                        isSearchApiCalled = true;
                        srvEngine.getPublicFeedSearchApi(context, true, this, PUBLIC_FEED_SEARCH_REQ_CODE, pageCount, query);
                    } else {
                        ++pageCount;
                        isSearchApiCalled = false;
                        srvEngine.publicFeedApiCall(context, true, this, PUBLIC_FEED_REQ_CODE, pageCount);
                    }
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Keeps one marked feed id. Passing the marked id again resets selectedItemIds to "0" and
     * calls removeItem; any other id becomes the mark and addItem is called. equalsIgnoreCase
     * makes ids that differ only in letter case count as the same.
     */
    private void addAndRemoveItemId(String feedId, int position) {
        try {
            if (selectedItemIds.equalsIgnoreCase(feedId)) {
                selectedItemIds = "0";
                adapter.removeItem(position);
            } else {
                selectedItemIds = feedId;
                adapter.addItem(position);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Builds an ACTION_SEND for the row's image, limited to the Instagram package, then searches
     * for a matching activity. Only when one is found is it started, with request code 8772, which
     * onActivityResult hands to the Pinterest client. A null path from convertImageUrlIntoPath
     * leaves a null stream extra.
     */
    private void instagramShare(PublicFeedDataVo publicFeedDataVo) {
        feedId = publicFeedDataVo.getFeedId();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        boolean installed = false;

        if (publicFeedDataVo.getImgUrl() != null && !(publicFeedDataVo.getImgUrl().equalsIgnoreCase(""))) {
            shareIntent.setType("image/*");
            String path = convertImageUrlIntoPath(publicFeedDataVo.getImgUrl(), context);
            shareIntent.putExtra(Intent.EXTRA_STREAM, path == null ? null : Uri.parse(path));
            shareIntent.setPackage("com.instagram.android");
        }
        List<ResolveInfo> activityList = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).startsWith("com.instagram.android")) {
                shareIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                installed = true;
                break;
            }
        }
        if (installed) {
            startActivityForResult(shareIntent, 8772);
        } else {
            dialgueWithButton(context, "Instagram App is not installed.");
        }
    }

    /**
     * Logs in through the Pinterest client with read and write scopes. Only a successful login
     * leads to onLoginSuccess creating the pin; a failed login is just logged.
     */
    private void pinterestShare(final PublicFeedDataVo publicFeedDataVo) {
        try {
            if (isNetworkAvailable(context)) {
                List<String> scopes = new ArrayList<String>();
                scopes.add("read_public");
                scopes.add("write_public");
                scopes.add("read_relationships");
                scopes.add("write_relationships");
                scopes.add("read_private");
                scopes.add("write_private");
                activity.pdkClient.login(context, scopes, new PDKCallback() {
                    @Override
                    public void onSuccess(PDKResponse response) {
                        BeckettCustomLog.debug("login", response.getData().toString());
                        onLoginSuccess(publicFeedDataVo);
                    }

                    @Override
                    public void onFailure(PDKException exception) {
                        BeckettCustomLog.debug("error", exception.toString());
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
     * Creates a pin from the row's image URL and comment text, and rows without an image get a
     * toast instead. Once the pin is created, the share is reported with the channel "PINT".
     */
    private void onLoginSuccess(final PublicFeedDataVo publicFeedDataVo) {
        try {
            feedId = publicFeedDataVo.getFeedId();
            if (isNetworkAvailable(context)) {
                if (publicFeedDataVo.getImgUrl() != null && !(publicFeedDataVo.getImgUrl().equalsIgnoreCase(""))) {
                    String imageUrl = publicFeedDataVo.getImgUrl();
                    String desc = publicFeedDataVo.getComments();
                    // The success callback reports the captured row's feed id, not the feedId
                    // field, so a later share cannot change which post is counted.
                    activity.pdkClient.createPin(desc, "633529941270463321", imageUrl, "", new PDKCallback() {
                        @Override
                        public void onSuccess(PDKResponse response) {
                            if (isNetworkAvailable(context)) {
                                srvEngine.publicFeedShareApi(context, true, PublicFeedFragment.this, SHARE_REQ_CODE, publicFeedDataVo.getFeedId(), "PINT");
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
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Chooses the tweet text and image in priority order. A row with a real item id and parsed
     * item data uses the item's disp_title and its photo, or a default player image when photo_url
     * is empty. Otherwise the row's own comment is used with its img_url, if present and not
     * "null". Both values are stored in fields because the bitmap callback reads them later.
     */
    private void twitterShare(PublicFeedDataVo publicFeedDataVo) {
        try {
            if (isNetworkAvailable(context)) {
                feedId = publicFeedDataVo.getFeedId();
                comment = publicFeedDataVo.getComments();
                imageUrl = null;
                if (publicFeedDataVo.getItemId() != null && !publicFeedDataVo.getItemId().isEmpty() && !publicFeedDataVo.getItemId().equalsIgnoreCase("null") && publicFeedDataVo.getItemData() != null) {
                    if (publicFeedDataVo.getItemData().photo_url != null && !publicFeedDataVo.getItemData().photo_url.isEmpty()) {
                        imageUrl = "https://img.cardshelf.example/" + publicFeedDataVo.getItemData().photo_url;

                    } else {
                        imageUrl = "https://api.cardshelf.example/webroot/images/player.jpg";
                    }
                    comment = publicFeedDataVo.getItemData().disp_title;
                } else if (publicFeedDataVo.getImgUrl() != null && !publicFeedDataVo.getImgUrl().isEmpty() && !publicFeedDataVo.getImgUrl().equalsIgnoreCase("null")) {
                    imageUrl = publicFeedDataVo.getImgUrl();
                }
                // With an image, Picasso loads it into shareTarget, and the composer starts only
                // after the bitmap is saved to a Uri. Without an image, a text-only tweet starts
                // at once. Both paths use request code 0x20c, which onActivityResult turns into a
                // "TW" share report.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    shareTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            Uri uri = getBitmapUri(context, bitmap, userId);
                            if (uri != null) {
                                shareIntent = new TweetComposer.Builder(context).text(comment).image(uri).createIntent();
                            }
                            if (shareIntent != null) {
                                startActivityForResult(shareIntent, 0x20c);
                            }
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
                    Picasso.with(context).load(imageUrl).into(shareTarget);
                } else {
                    shareIntent = new TweetComposer.Builder(context).text(comment).createIntent();
                    startActivityForResult(shareIntent, 0x20c);
                }
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Shares a link card. The title is the item's disp_title for a row with an item id, otherwise
     * the row comment. The image defaults to a stock player image and is replaced by the item
     * photo or the row's img_url when present.
     */
    private void facebookShare(PublicFeedDataVo publicFeedDataVo) {

        try {
            feedId = publicFeedDataVo.getFeedId();
            if (isNetworkAvailable(context)) {
                String imageUrl = "https://api.cardshelf.example/webroot/images/player.jpg";
                String comments = publicFeedDataVo.getComments();
                if (publicFeedDataVo.getItemId() != null && !publicFeedDataVo.getItemId().isEmpty() && !publicFeedDataVo.getItemId().equalsIgnoreCase("null")) {
                    if (publicFeedDataVo.getItemData().photo_url != null && !publicFeedDataVo.getItemData().photo_url.isEmpty()) {
                        imageUrl = "https://img.cardshelf.example/" + publicFeedDataVo.getItemData().photo_url;

                    }
                    comments = publicFeedDataVo.getItemData().disp_title;
                } else if (publicFeedDataVo.getImgUrl() != null && !publicFeedDataVo.getImgUrl().isEmpty() && !publicFeedDataVo.getImgUrl().equalsIgnoreCase("null")) {
                    imageUrl = publicFeedDataVo.getImgUrl();
                }

                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentTitle(comments)
                        .setContentDescription("Share with CardShelf")
                        .setImageUrl(Uri.parse(imageUrl))
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.obbelia&hl=en"))
                        .build();

                ShareDialog shareDialog = new ShareDialog(PublicFeedFragment.this);
                shareDialog.show(content);
                // The callback is registered on the activity's callbackManager, which the default
                // branch of onActivityResult feeds with results.
                shareDialog.registerCallback(activity.callbackManager, shareCallback);
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Only a completed share is reported to the server, with the channel "FB" and the feedId field
     * set when the dialog opened. Errors show a toast, and cancels are only logged.
     */
    private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onError(FacebookException error) {
            error.printStackTrace();
            Util.showToast(context, "you need to install Facebook app for share.");
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            if (isNetworkAvailable(context)) {
                srvEngine.publicFeedShareApi(context, true, PublicFeedFragment.this, SHARE_REQ_CODE, feedId, "FB");
            } else {
                dialgueWithButton(context, "No Internet Connection");
            }
        }

        @Override
        public void onCancel() {
            BeckettCustomLog.error("onCancel ", " called");
        }
    };

    /**
     * Routes results by request code. 0x20c (tweet composer) reports a "TW" share unless the
     * result is 0 (RESULT_CANCELED), and 110 retries the Twitter share once storage permission is
     * held. 8772 goes to the Pinterest client, 902 reports a "PINT" share, and any other code goes
     * to the Facebook callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 0x20c: {
                    if (resultCode != 0) {
                        if (isNetworkAvailable(context)) {
                            srvEngine.publicFeedShareApi(context, true, PublicFeedFragment.this, SHARE_REQ_CODE, feedId, "TW");
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    }
                }
                break;

                case 110: {
                    BeckettCustomLog.error("onactivityresult ", "called");
                    if (ContextCompat.checkSelfPermission(activity, PERMISSION_STORAGE[0]) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, 1);
                    } else {
                        twitterShare(publicFeedDataVo);
                    }
                }
                break;

                case 8772: {
                    activity.pdkClient.onOauthResponse(requestCode, resultCode, data);
                }
                break;

                case 902: {
                    if (isNetworkAvailable(context)) {
                        srvEngine.publicFeedShareApi(context, true, this, SHARE_REQ_CODE, feedId, "PINT");
                    } else {
                        dialgueWithButton(context, "No Internet Connection");
                    }
                }
                break;

                default:
                    activity.callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * A grant of the first requested permission resumes the Twitter share with the row saved in
     * onItemClick. The request code is not checked, and a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                twitterShare(publicFeedDataVo);
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Every timeout, whatever the request, shows the same busy dialog and leaves the list as it
     * was.
     */
    @Override
    public void onConnectionTimeout(int reqCode, String response1, String response2, String message, String flag) {
        dialgueWithButton(context, "Server is busy please try later!");
    }


    /**
     * The host's back action closes the navigation drawer when it is open. Otherwise it replaces
     * this screen with DashboardFragment without a back-stack entry.
     */
    @Override
    public void onHomeBackClick() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }
}

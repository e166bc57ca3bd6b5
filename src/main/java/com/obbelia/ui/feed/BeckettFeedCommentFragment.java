/*
 * Shows the comments for one card item and lets the user add one. onCreateView registers the
 * fragment with the host activity as its back listener and result fragment. It reads the item from
 * the arguments: a collection row when KEY is HOME_COLLECTION_FRAGMENT_TAG, otherwise a search
 * row. It then requests the comment list. Replies reach onResponseSuccess keyed by request code. A
 * list reply rebuilds the RecyclerView adapter. A successful add clears the input, fetches the
 * list again and raises the cached comment count shown elsewhere. itemId and resultType are set
 * once in onCreateView and reused by every later request.
 */
package com.obbelia.ui.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.CommentsAdapter;
import com.obbelia.adapters.opg.BeckettFeedAdapter;
import com.obbelia.entity.feed.FeedGetCommentRes;
import com.obbelia.entity.home.HomeGetCommentRes;
import com.obbelia.entity.opg.OpgSearch;
import com.obbelia.entity.org.GetOrgCardsVoFriendDetail;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.ui.common.FriendDetailFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.List;

public class BeckettFeedCommentFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    RecyclerView recyclerView;

    EditText comentEt;
    /**
     * Static, so it is shared by every instance and set from outside. When it is non-null, a
     * successful add raises beckettItem's count and redraws this adapter instead of touching the
     * collection row.
     */
    public static BeckettFeedAdapter beckettFeedAdapter;
    private final String TAG = BeckettFeedCommentFragment.class.getSimpleName();
    /**
     * Request codes handed to SrvEngine and returned as taskid in onResponseSuccess, so the list
     * reply and the add reply can be told apart.
     */
    private static final int REQ_CODE_ALL_BECKETT_FEED = 101;
    private static final int ADD_COMMENT_FEED_REQ_CODE = 104;
    private Context context;
    private HomeLauncherActivity activity;
    private SrvEngine srvEngine;
    private OpgSearch.OpgSearchResultRows beckettItem;
    private GetOrgCardsVoFriendDetail.Result_OrgItems_Rows beckettShowTagsItem;
    private FragmentManager fragmentManager;
    /**
     * Sent with both the fetch and the add requests. It stays null, and resultType stays 0, when
     * the argument object is missing.
     */
    private String itemId = null;
    private int resultType;
    private String screenIdentifier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate receives a new bundle that carries only this fragment's tag, not the
        // saved instance state.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        try {
            // context was stored in onAttach, which runs before onCreateView.
            closeKeyboard(context);
            ButterKnife.bind(this, view);
            // Any exception in this block, including a failed cast, is logged by the catch below.
            // The inflated view is still returned, but the comment request may never be sent.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Comment");

            // Routes the activity's back action to onHomeBackClick.
            activity.homeBackListener = this;
            activity.resultfragment = this;
            fragmentManager = activity.getSupportFragmentManager();
            activity.fragmentName = "COMMENT_FRAGMENT_TAG";
            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);
            srvEngine = new SrvEngine(context);
            Bundle bundle = this.getArguments();

            // Only affects which navigation item is highlighted. The values "home" and "opg" are
            // matched ignoring case, and any other value leaves the selection unchanged.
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

            // If the arguments or KEY are absent, this call throws and the catch below skips the
            // comment request.
            if (bundle.getString("KEY").equalsIgnoreCase("HOME_COLLECTION_FRAGMENT_TAG")) {
                beckettShowTagsItem = (GetOrgCardsVoFriendDetail.Result_OrgItems_Rows) bundle.getSerializable("OBJECT");
                if (beckettShowTagsItem != null) {
                    itemId = beckettShowTagsItem.item_id;
                    // Collection rows carry no result type of their own here, so the fixed value
                    // 59 is sent for them.
                    resultType = 59;
                }
            } else {
                beckettItem = (OpgSearch.OpgSearchResultRows) bundle.getSerializable("OBJECT");
                if (beckettItem != null) {
                    itemId = beckettItem.item_id;
                    resultType = beckettItem.result_type;
                }
            }

            // The reply arrives in onResponseSuccess with REQ_CODE_ALL_BECKETT_FEED and fills the
            // list.
            srvEngine.getBeckettFeedCommentApi(context, true, BeckettFeedCommentFragment.this, REQ_CODE_ALL_BECKETT_FEED, 1, itemId, resultType);

        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back views pop the fragment back stack. Send views post the comment only when the text has
     * content.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backImage:
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
                case R.id.sendImage:
                case R.id.sendButton:
                    closeKeyboard(context);
                    // Whitespace-only input is dropped; for example "   " trims to length 0 and
                    // nothing is sent. Text that passes is sent untrimmed.
                    if (comentEt.getText().toString().trim().length() > 0) {
                        srvEngine.addBeckettFeedComment(context, true, BeckettFeedCommentFragment.this, ADD_COMMENT_FEED_REQ_CODE, 1, comentEt.getText().toString(), itemId, resultType);
                    }
                    break;
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onResponseSuccess(int taskid, Object responseMsg) {
        try {
            String responseString = responseMsg.toString();
            if (responseString == null) {
                Util.showToast(context, "Server is busy please try later");
            } else if (responseString.equalsIgnoreCase("Error")) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                BeckettCustomLog.error("responseString ", responseString);
                switch (taskid) {
                    case REQ_CODE_ALL_BECKETT_FEED: {
                        // A reply with status false shows the server's own message instead of the
                        // list.
                        HomeGetCommentRes res = new Gson().fromJson(responseString, HomeGetCommentRes.class);
                        if (res.getStatus()) {
                            setBeckettFeedCommentAdapater(res);

                        } else {
                            Util.showToast(context, res.getMsg());
                        }
                    }
                    break;
                    case ADD_COMMENT_FEED_REQ_CODE:
                        // For an add reply only the status is used. The new comment is not read
                        // from this response.
                        FeedGetCommentRes res = new Gson().fromJson(responseString, FeedGetCommentRes.class);
                        if (res.getStatus()) {
                            comentEt.setText("");
                            // The whole list is fetched again rather than appending the new
                            // comment locally. The new comment appears once that reply rebuilds
                            // the adapter.
                            srvEngine.getBeckettFeedCommentApi(context, true, BeckettFeedCommentFragment.this, REQ_CODE_ALL_BECKETT_FEED, 1, itemId, resultType);

                            if (beckettFeedAdapter != null) {
                                // Counts are stored as strings. A null value, the text "null" or
                                // an empty string counts as zero and becomes "1". Otherwise "3"
                                // parses to 3 and becomes "4". A non-numeric count throws, and the
                                // catch below logs it.
                                if (beckettItem.comment_count == null || beckettItem.comment_count.equalsIgnoreCase("null") || beckettItem.comment_count.equalsIgnoreCase("")) {
                                    beckettItem.comment_count = "1";
                                } else {
                                    beckettItem.comment_count = String.valueOf(Integer.parseInt(beckettItem.comment_count) + 1);
                                }
                                // Redraws the feed list so the item shows its new count.
                                beckettFeedAdapter.notifyDataSetChanged();
                            } else {
                                // Without a feed adapter, the collection item's count goes up by
                                // one, e.g. "7" becomes "8", and is copied to
                                // FriendDetailFragment's selected card.
                                if (beckettShowTagsItem.comment_count == null || beckettShowTagsItem.comment_count.equalsIgnoreCase("null") || beckettShowTagsItem.comment_count.equalsIgnoreCase("")) {
                                    beckettShowTagsItem.comment_count = "1";
                                } else {
                                    beckettShowTagsItem.comment_count = String.valueOf(Integer.parseInt(beckettShowTagsItem.comment_count) + 1);
                                }
                                FriendDetailFragment.selectedCard.comment_count = beckettShowTagsItem.comment_count;
                            }
                        }
                        break;
                }
            }


        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /**
     * Each call builds a new layout manager and adapter, replacing the list shown before.
     */
    private void setBeckettFeedCommentAdapater(HomeGetCommentRes homeGetCommentRes) {
        try {
            int colorInt = 0;
            int colorInt2 = getResources().getColor(R.color.grey_level2);
            List<HomeGetCommentRes.HomeGetCommentsItem> list = homeGetCommentRes.getResult().getItem_comments();

            // alternate row backgrounds: even rows grey, odd rows transparent
            for (int b = 0; b < list.size(); b++) {
                if (b % 2 == 0) {
                    colorInt = colorInt2;
                } else {
                    colorInt = 0x00000000;
                }

                // The colour is stored on each item for the adapter to read. Three comments, for
                // example, get grey, transparent, grey.
                list.get(b).colorInt = colorInt;
            }

            LinearLayoutManager recentCardLayoutmanager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(recentCardLayoutmanager);
            CommentsAdapter commentsAdapter = new CommentsAdapter(list, context, false);
            recyclerView.setAdapter(commentsAdapter);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    @Override
    public void onConnectionTimeout(int taskID, String url, String source, String name, String session) {
        // Only a dialog is shown, and the timed-out request is not retried.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        try{
            // An open navigation drawer is closed first. The back stack is popped only when the
            // drawer is already closed.
            if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
                activity.drawer.closeDrawer(GravityCompat.START);
            } else {
                fragmentManager.popBackStack();
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }
}

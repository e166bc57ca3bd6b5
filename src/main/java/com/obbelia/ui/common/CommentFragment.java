/*
 * Shows and adds comments for one feed item. onAttach stores the context; onCreateView binds
 * views, registers for home-back events and requests the item's comments. Responses arrive in
 * onResponseSuccess, which tells the list fetch and the comment post apart by request code. A
 * successful post clears the input and repeats the fetch, so the list is rebuilt from the server
 * rather than updated locally.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.CommentsAdapter;
import com.obbelia.entity.feed.FeedGetCommentRes;
import com.obbelia.entity.feed.PublicFeedDataVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;
import com.google.gson.Gson;

import java.util.List;

public class CommentFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {
    private final String TAG = CommentFragment.class.getSimpleName();
    @Bind(R.id.commentList)
    RecyclerView recyclerView;
    private HomeLauncherActivity activity;
    private Context context;
    private SrvEngine srvEngine;
    private FragmentManager fragmentManager;
    private PublicFeedDataVo item;
    /**
     * Passed to each SrvEngine call and matched in onResponseSuccess to tell the list fetch from
     * the comment post.
     */
    private static final int REQ_CODE_ALL_PUBLIC_FEED = 12;
    private static final int ADD_COMMENT_FEED_REQ_CODE = 14;

    @Bind(R.id.commentEt)
    EditText comentEt;
    private String screenIdentifier;

    public CommentFragment() {
        // Required empty public constructor

    }


    /**
     * Passes a fresh Bundle holding only this fragment's tag in place of savedInstanceState, so
     * the framework onCreate never receives the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_comment, container, false);


        try {

            // Relies on onAttach having set context before the view is created.
            closeKeyboard(context);

            ButterKnife.bind(this, v);

            // The host must be a HomeLauncherActivity; a failed cast lands in the catch and leaves
            // the screen empty. Its support fragment manager is kept for back navigation, and
            // registering as homeBackListener routes the activity's home back action to
            // onHomeBackClick.
            activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity, "Comment");

            /* getting fragment manager*/
            fragmentManager = activity.getSupportFragmentManager();

            /* setting listener to receive call back of back on home page*/
            activity.homeBackListener = this;

            activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);


            activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));

            srvEngine = new SrvEngine(context);
            Bundle bundle = getArguments();

            // SCREEN_IDENTITY home or opg highlights the matching navigation item; any other
            // value, or none, leaves navigation untouched.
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
            // Missing arguments or a missing OBJECT entry make these lines throw, so no comments
            // are requested.
            item = (PublicFeedDataVo) bundle.getSerializable("OBJECT");


            srvEngine.getPublicFeedCommentApi(context, true, this, REQ_CODE_ALL_PUBLIC_FEED, 1, item.getFeedId());


        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }


        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * Send ignores blank or whitespace-only input but posts the text untrimmed; back pops the
     * fragment back stack.
     */
    @OnClick({R.id.backImage, R.id.sendImage, R.id.sendButton})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.sendImage:
                case R.id.sendButton:
                    closeKeyboard(context);
                    if (comentEt.getText().toString().trim().length() > 0) {
                        srvEngine.addPublicFeedComment(context, true, this, ADD_COMMENT_FEED_REQ_CODE, 1, comentEt.getText().toString(),
                                item.getFeedId());
                    }
                    break;
                case R.id.backImage:
                    fragmentManager.popBackStack();
                    break;
                case R.id.ll_back:
                    fragmentManager.popBackStack();
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object responseObj) {
        try {
            // A null response object throws here and is only logged; the literal text Error counts
            // as a server failure.
            String responseString = responseObj.toString();
            if (responseString == null) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                if (responseString.equalsIgnoreCase("Error")) {
                    Util.showToast(context, "Server is busy please try later");
                } else {
                    BeckettCustomLog.error("responseString " , responseString);
                    switch (requestCode) {

                        case REQ_CODE_ALL_PUBLIC_FEED: {
                            FeedGetCommentRes commentRes = new Gson().fromJson(responseString, FeedGetCommentRes.class);
                            // A false status shows the server's message and leaves the list
                            // unchanged.
                            if (commentRes.getStatus()) {
                                setPublicFeedCommentAdapter(commentRes);
                            } else {
                                Util.showToast(context, commentRes.getMsg());
                            }
                        }
                        break;
                        case ADD_COMMENT_FEED_REQ_CODE: {
                            FeedGetCommentRes commentRes = new Gson().fromJson(responseString, FeedGetCommentRes.class);
                            if (commentRes.getStatus()) {
                                comentEt.setText("");
                                // Reloads the full list so the new comment appears.
                                srvEngine.getPublicFeedCommentApi(context, true, this, REQ_CODE_ALL_PUBLIC_FEED, 1, item.getFeedId());
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);

        }
    }

    /**
     * Stripes rows by index: even positions get grey_level2 and odd ones 0, so three comments come
     * out grey, 0, grey. A new layout manager and adapter replace the old ones on every load.
     */
    private void setPublicFeedCommentAdapter(FeedGetCommentRes commentRes) {
        try {
            int grey = getResources().getColor(R.color.grey_level2);
            List<FeedGetCommentRes.FeedGetComments_Feed> resultList = commentRes.getResult().getFeed_comments();
            for (int i = 0; i < resultList.size(); i++) {
                if (i % 2 == 0) {
                    resultList.get(i).setColorInt(grey);
                } else {
                    resultList.get(i).setColorInt(0);
                }
            }
            LinearLayoutManager llm = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(llm);

            CommentsAdapter commentsAdapter = new CommentsAdapter(resultList, context);
            recyclerView.setAdapter(commentsAdapter);

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);

        }
    }


    /**
     * Any timeout shows BaseFragment's shared OK dialog, replacing one that is already open.
     */
    @Override
    public void onConnectionTimeout(int i, String s, String s1, String s2, String s3) {
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {

        // An open navigation drawer is closed first; only when it is already closed does home back
        // pop the back stack.
        if (activity.drawer.isDrawerOpen(Gravity.START)) {
            activity.drawer.closeDrawer(Gravity.START);

        } else {

            fragmentManager.popBackStack();

        }
    }
}

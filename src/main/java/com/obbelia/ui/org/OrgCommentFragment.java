/*
 * Shows the comments on one organisation feed item and lets the user post a new one. onAttach
 * stores the context, and onCreateView binds the views, registers the fragment as the activity's
 * back listener, takes the item from the "OBJECT" argument and asks SrvEngine for its comments.
 * SrvEngine answers through onResponseSuccess, tagged with the request code. Code 11 fills the
 * list. Code 14 answers a posted comment: on success the fragment clears the text box, raises the
 * item's comment count by one and fetches the list again. Exceptions during setup, clicks and
 * response handling are caught and logged.
 */
package com.obbelia.ui.org;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.CommentsAdapter;
import com.obbelia.entity.feed.FeedGetCommentRes;
import com.obbelia.entity.home.HomeGetCommentRes;
import com.obbelia.entity.org.OrgFeedDetailVo;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.ui.common.BaseFragment;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.google.gson.Gson;

import java.util.List;

public class OrgCommentFragment extends BaseFragment implements ParserCallbackInterface, OnHomeBackListener {

  /**
   * Each SrvEngine call carries one of these codes so onResponseSuccess can tell a fetched list
   * from the result of a post.
   */
  private static final int REQ_CODE_ALL_BECKETT_FEED = 11;
  private static final int ADD_COMMENT_FEED_REQ_CODE = 14;

  private SrvEngine srvEngine;
  RecyclerView recyclerView;
  private RecyclerView.LayoutManager layoutManager;
  EditText comentEt;
  private FragmentManager fragmentManager;
  private Context context;
  private String token, userId;
  private HomeLauncherActivity activity;
  private String itemId = null;
  /**
   * Set from the "OBJECT" argument in onCreateView. Its item_id keys both requests, and its
   * comment_count is raised after each successful post.
   */
  private OrgFeedDetailVo.OpgSearchResultRows row;

  private final String TAG = OrgCommentFragment.class.getSimpleName();

  /**
   * Passes super a new Bundle that holds only "fragmentTag" in place of savedInstanceState, so
   * BaseFragment never sees the saved state.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    Bundle args = new Bundle();
    args.putString("fragmentTag", TAG);
    super.onCreate(args);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_org_comment, container, false);
    try {
      // context was stored in onAttach, which the fragment lifecycle runs before onCreateView.
      closeKeyboard(context);
      ButterKnife.bind(this, view);

      // Assumes the host is HomeLauncherActivity. Any other host throws here, and the catch skips
      // the rest of the setup, including the comment fetch.
      activity = (HomeLauncherActivity) context;
      sendEventsToFirebase(activity, "Comment");
      fragmentManager = activity.getSupportFragmentManager();
      // With this set, the activity's back handling calls onHomeBackClick below.
      activity.homeBackListener = this;
      activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
      userId = sharedPreferences.getString("userId", null);
      token = sharedPreferences.getString("token", null);

      activity.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_blank));

      srvEngine = new SrvEngine(context);
      Bundle bundle = getArguments();
      // If there are no arguments or no "OBJECT" entry, the resulting exception is logged and no
      // comments are requested.
      row = (OrgFeedDetailVo.OpgSearchResultRows) bundle.getSerializable("OBJECT");
      itemId = row.item_id;
      // The values 1 and 59 are passed unchanged and match those in the add-comment call in
      // onClick.
      srvEngine.getBeckettFeedCommentApi(context, true, this, REQ_CODE_ALL_BECKETT_FEED, 1, itemId, 59);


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

  /**
   * Back views pop the back stack. Send views post only when the trimmed text is non-empty: "  "
   * trims to length 0 and sends nothing, while " hi " is sent untrimmed.
   */
  public void onClick(View v) {
    try {
      switch (v.getId()) {
        case R.id.ll_back:
        case R.id.backImage:
          fragmentManager.popBackStack();
          break;
        case R.id.sendImage:
        case R.id.sendButton:
          closeKeyboard(context);
          if (comentEt.getText().toString().trim().length() > 0) {
            srvEngine.addBeckettFeedComment(context, true, this, ADD_COMMENT_FEED_REQ_CODE, 1,
                comentEt.getText().toString(),
                itemId, 59);
          }
          break;
      }
    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
  }

  @Override
  public void onResponseSuccess(int requestCode, Object response) {
    Gson gson;
    try {
      String res = response.toString();
      // SrvEngine delivers the text "Error", in any letter case, as a failure, and no parsing is
      // tried.
      if (res.equalsIgnoreCase("Error")) {
        dialgueWithButton(context, "Server is busy please try later");
      } else {
        switch (requestCode) {
          case REQ_CODE_ALL_BECKETT_FEED:
            gson = new Gson();
            HomeGetCommentRes homeGetCommentRes = gson.fromJson(res, HomeGetCommentRes.class);
            // A false status shows the server's message in a dialog instead of the list.
            if (homeGetCommentRes.getStatus())
              setBeckettFeedCommentAdapater(homeGetCommentRes);
            else
              dialgueWithButton(context, homeGetCommentRes.getMsg());
            break;
          case ADD_COMMENT_FEED_REQ_CODE:
            gson = new Gson();
            FeedGetCommentRes bricksAddCommentRes = gson.fromJson(res, FeedGetCommentRes.class);
            if (bricksAddCommentRes.getStatus()) {
              comentEt.setText("");
              // comment_count is held as a string. For example "4" is parsed, increased and stored
              // as "5". A non-numeric count throws after the text box was already cleared, and the
              // list is then not fetched again.
              row.comment_count = String.valueOf(Integer.parseInt(row.comment_count) + 1);
              // Fetching again makes the new comment appear. The reply comes back under request
              // code 11.
              srvEngine.getBeckettFeedCommentApi(context, true, this, REQ_CODE_ALL_BECKETT_FEED, 1, itemId, 59);
            }
            break;
        }
      }
    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
  }


  /**
   * Rebuilds the list with a new adapter and layout manager on every call. Rows alternate colours
   * by index: 0, 2 and 4 get grey_level2 and 1, 3 get 0. An empty list gives an empty adapter, and
   * a null list throws and is logged.
   */
  private void setBeckettFeedCommentAdapater(HomeGetCommentRes homeGetCommentRes) {
    try {
      int color = getResources().getColor(R.color.grey_level2);
      List<HomeGetCommentRes.HomeGetCommentsItem> commentsItems = homeGetCommentRes.getResult().getItem_comments();

      for(int i=0;i<commentsItems.size();i++){

        if(i%2 ==0){
          commentsItems.get(i).colorInt = color;
        }
        else{
          commentsItems.get(i).colorInt = 0;
        }
      }
      CommentsAdapter commentsAdapter = new CommentsAdapter(commentsItems, context, false);
      recyclerView.setAdapter(commentsAdapter);
      layoutManager = new LinearLayoutManager(context);
      recyclerView.setLayoutManager(layoutManager);

    } catch (Exception e) {
      BeckettCustomLog.error(e);
    }
  }

  /**
   * Shows the same busy dialog whether the fetch or the post timed out. Nothing is retried.
   */
  @Override
  public void onConnectionTimeout(int requestCode, String requestParam, String method, String methodtype, String myUrl) {
    dialgueWithButton(context, "Server is busy please try later!");
  }

  /**
   * A back press first closes the activity's open start drawer, and only leaves this screen when
   * the drawer is already closed.
   */
  @Override
  public void onHomeBackClick() {
    if (activity.drawer.isDrawerOpen(Gravity.START))
      activity.drawer.closeDrawer(Gravity.START);
    else
      fragmentManager.popBackStack();
  }
}

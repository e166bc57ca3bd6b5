/*
 * Shows a paged list of suggested friends with a search box, fetching pages through SrvEngine and
 * appending them to one shared list that backs the RecyclerView adapter. onCreateView builds the
 * view once and requests page 1. The search button, the Enter key and a cleared text box each
 * either start a search of at least three characters or reset to the plain list. Both kinds of
 * reply arrive in onResponseSuccess, told apart by request code. onScrollEnd asks for the next
 * page of whichever mode searchedText marks, while loadedItem is below total_records. Row clicks
 * either follow or unfollow through a separate callback, or open a profile.
 */
package com.obbelia.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obbelia.R;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.adapters.SuggestFriendAdapter;
import com.obbelia.entity.home.HomeFollowResp;
import com.obbelia.entity.home.HomeFriendListResp;
import com.obbelia.listner.OnHomeBackListener;
import com.obbelia.listner.OnScrollLast;
import com.obbelia.listner.ParserCallbackInterface;
import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.SrvEngine;
import com.obbelia.utils.Util;

import java.util.ArrayList;

public class SuggestFriendFragment extends BaseFragment implements ParserCallbackInterface, SuggestFriendAdapter.OnItemClickListener, OnScrollLast, OnHomeBackListener {

    /**
     * Passed to BaseFragment as "fragmentTag" in onCreate.
     */
    private final String TAG = SuggestFriendFragment.class.getSimpleName();
    RelativeLayout noDataAvailable;
    RecyclerView recyclerView;
    EditText edit_query;
    private FragmentManager fragmentManager;
    private SuggestFriendAdapter adapter;
    /**
     * Cached inflated layout; once set, onCreateView returns it unchanged, so a fragment coming
     * back from the back stack keeps its list and adapter instead of refetching.
     */
    private View view;
    private SrvEngine eng;
    /**
     * 1-based page of the last request; set to 1 for every fresh list or search and
     * pre-incremented on each scroll load.
     */
    private int page = 1;
    /**
     * The server's total for the current mode; onScrollEnd compares loadedItem against it.
     */
    private int total_records = 0;
    /**
     * Running sum of the page sizes received since the last search started.
     */
    private int loadedItem = 0;
    private HomeLauncherActivity activity;
    /**
     * False only between reusing the cached view and the next text change, so the first
     * afterTextChanged after returning skips the reset even if the box is empty, and then sets the
     * flag back to true.
     */
    private boolean isNotCommingFromBack=true;
    /**
     * Request codes that onResponseSuccess uses to tell plain-list replies (22) from search
     * replies (23).
     */
    private static final int REQ_CODE = 22;
    private static final int REQ_CODE_SEARCH = 23;
    /**
     * Null means plain-list mode; otherwise the trimmed query of the current search, reused by
     * onScrollEnd for later pages.
     */
    private String searchedText;
    /**
     * The same object is held by the adapter and handed to FriendDetailFragment, so clear and
     * addAll here change what the list shows after notifyDataSetChanged.
     */
    private ArrayList<HomeFriendListResp.entHomeFriend> list;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new bundle holding only the tag goes to BaseFragment; the saved state given to this
        // method is not forwarded.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentTag", TAG);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fragment returning from the back stack gets its view recreated; reusing the cached one
        // keeps the loaded rows and avoids a second page-1 fetch.
        if (view != null) {
            this.isNotCommingFromBack = false;
            return view;
        }

        view = inflater.inflate(R.layout.fragment_home_friend, container, false);

        try {
            // context was stored by onAttach, which the framework runs before onCreateView.
            this.closeKeyboard(context);
            ButterKnife.bind(this, view);

            // The host must be HomeLauncherActivity; any other host makes this cast throw, and the
            // catch below skips the rest of the setup.
            this.activity = (HomeLauncherActivity) context;
            sendEventsToFirebase(activity,"Friends");
            // Registers this fragment so the activity's back handling calls onHomeBackClick.
            this.activity.homeBackListener = this;

            fragmentManager = this.activity.getSupportFragmentManager();
            this.activity.setUiComponent(View.GONE, View.GONE, View.VISIBLE);

            // Cleared before setOnKeyListener adds the text watcher, so this setText does not
            // trigger a reset fetch.
            edit_query.setText("");
            eng = new SrvEngine(context);
            page =1;
            // The list must exist before the adapter is built, because the adapter keeps this
            // exact list.
            list = new ArrayList<HomeFriendListResp.entHomeFriend>();
            setSuggestFriendAdapater();

            // First fetch of the plain list, page 1.
            GetFriendList();

            setOnKeyListener();

        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
        return view;
    }

    /**
     * Builds the adapter over the shared list and passes this fragment in for its callbacks; it
     * also resets visibility to show the list and hide the no-data panel.
     */
    private void setSuggestFriendAdapater() {
        try {
            this.noDataAvailable.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new SuggestFriendAdapter(context, list, this, this);
            recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }


    /**
     * Reached through the view binder for the search button and the back control.
     */
    public void onClick(View v) {

        try {
            closeKeyboard(context);
            switch (v.getId()) {
                case R.id.home_friend_search_button:
                    closeKeyboard(context);
                    // Queries shorter than three trimmed characters never search; they fall back
                    // to the plain list from page 1.
                    if (edit_query.getText().toString().trim().length() >= 3) {
                        if (isNetworkAvailable(context)) {
                            on_search_friend();
                        } else {
                            dialgueWithButton(context, "No Internet Connection");
                        }
                    } else {
                        // Clearing first keeps page 1 of the plain list from being appended after
                        // the old rows.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        searchedText = null;
                        page =1;
                        GetFriendList();
                    }
                    break;
                case R.id.ll_back:
                    closeKeyboard(context);
                    // With a query of three or more characters, back only empties the box, which
                    // fires the text watcher's reset; a shorter query leaves for the dashboard.
                    if (edit_query.getText().toString().trim().length() >= 3) {
                        edit_query.setText("");
                    } else {
                        // Removes the current container fragment, then swaps in a new
                        // DashboardFragment in a separate transaction.
                        fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.homeFragmentContainer)).commit();
                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
                    }
                    break;
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }

    }
    /**
     * Makes the Enter key act like the search button and makes an emptied box go back to the plain
     * list.
     */
    private void setOnKeyListener() {

        try {
            edit_query.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the ACTION_DOWN of Enter acts, so one key press sends one request;
                    // returning true consumes it, while other keys pass through.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        closeKeyboard(context);
                        if (edit_query.getText().toString().trim().length() >= 3) {
                            if (isNetworkAvailable(context)) {
                                on_search_friend();
                            } else {
                                dialgueWithButton(context, "No Internet Connection");
                            }
                        } else {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            searchedText = null;
                            page =1;
                            GetFriendList();
                        }
                        return true;
                    }

                    return false;
                }
            });

            edit_query.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Spaces are stripped before the length test, so a box holding only spaces
                    // counts as empty and triggers the reset.
                    if ((edit_query.getText().toString().replaceAll(" ", "").trim().length() == 0)&&isNotCommingFromBack) {
                        closeKeyboard(context);
                        list.clear();
                        adapter.notifyDataSetChanged();
                        searchedText=null;
                        page=1;
                        GetFriendList();
                    }else{
                         isNotCommingFromBack=true;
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
        // Kept for every later call, since the network, dialog and adapter helpers all need it.
        this.context = context;
    }
    /**
     * Requests the current page of the plain list under REQ_CODE; callers set page first, and the
     * reply is appended in onResponseSuccess.
     */
    private void GetFriendList() {

        if (isNetworkAvailable(context)) {
            eng.Home_Req_GetFriends(context, true, this, REQ_CODE,page);
        } else {
            dialgueWithButton(context, "No Internet Connection");
        }
    }

    /**
     * Toast helpers used by the follow callback: a fixed busy message, or the server's own
     * message.
     */
    private void sample() {
        Util.showToast(context, "Server is busy please try later");
    }

    private void sample(String msg) {
        Util.showToast(context, msg);
    }

    /**
     * Starts a search from page 1 and zeroes the paging counters, so onScrollEnd measures only
     * search results.
     */
    private void on_search_friend() {
        try {
            page=1;
            loadedItem = 0;
            total_records = 0;
            searchedText = edit_query.getText().toString().trim();

            mixpanelMethods.trackFriendSearch(searchedText);
            if (list.size() > 0) {
                list.clear();
            }
            eng.Home_Suggest_Friend_search(context, true, this, REQ_CODE_SEARCH, searchedText, page);
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    /**
     * attribute is the id of the view clicked inside the row; it chooses between the follow button
     * and opening the profile.
     */
    @Override
    public void onItemClick(final HomeFriendListResp.entHomeFriend item,
                            final int attribute,
                            final SuggestFriendAdapter.SuggestFriendViewHolder holder, int position) {

        try {
            closeKeyboard(context);
            if (isNetworkAvailable(context)) {
                switch (attribute) {
                    case R.id.follow_unfollow_button:
                        // A separate engine and callback handle the follow request, so its reply
                        // (code 820) does not go through this fragment's onResponseSuccess.
                        final SrvEngine engine = new SrvEngine(context);

                        String fType;
                        // is_following is a string. Only the exact value "false" sends a follow
                        // ("F"); anything else, null included, sends an unfollow ("UF").
                        if ("false".equals(item.is_following)) {
                            fType = "F";
                        } else {
                            fType = "UF";
                        }

                        ParserCallbackInterface parser = new ParserCallbackInterface() {

                            @Override
                            public void onResponseSuccess(int mRequestCode, final Object response) {
                                try {
                                    String result = response.toString();
                                    Log.d("response",result);
                                    switch (mRequestCode) {
                                        case 820:
                                            // The clicked item is updated in place only when the
                                            // server's user_id matches it. The button then shows
                                            // the action now available: after a follow it shows
                                            // the unfollow image, and after an unfollow it shows
                                            // the follow image.
                                            HomeFollowResp resp = engine.Home_Resp_Follow(result);
                                            if (resp != null) {
                                                if (resp.status.equals("true")) {
                                                    if (item.user_id.equals(resp.result.user_id)) {
                                                        item.is_following = resp.result.is_following;
                                                        item.follower_count = resp.result.follower_count ;
                                                        item.following_count = resp.result.following_count ;
                                                        if (fType.equals("F")) {
                                                            holder.imageButton.setImageResource(R.drawable.unfollow_button);
                                                        } else if (fType.equals("UF")) {
                                                            holder.imageButton.setImageResource(R.drawable.follow_button);
                                                        }
                                                        // Redraws the rows from the updated item fields
                                                        // after the button image was set straight on the
                                                        // holder.
                                                        adapter.notifyDataSetChanged();
                                                    } else {
                                                        sample();
                                                    }
                                                } else {
                                                    sample(resp.msg);
                                                }
                                            } else {
                                                sample();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception ex) {
                                    BeckettCustomLog.error(ex);
                                }
                            }

                            @Override
                            public void onConnectionTimeout(int callcode, String param1, String param2, String param3, String param11) {
                                dialgueWithButton(context, "Server is busy please try later!");

                            }

                        };

                        // Request code 820 matches the only case the callback above handles.
                        engine.Home_Req_Follow(context, true, parser, 820, item.user_id, fType);
                        break;
                    // Opens the profile with its id and the whole current list. The back-stack
                    // entry lets back return here, where the cached view is reused and
                    // isNotCommingFromBack suppresses a reset.
                    case R.id.friend_item_layout:
                        mixpanelMethods.trackEventWithName("friends_user_profile", null);

                        FriendDetailFragment f = new FriendDetailFragment ();

                        final Bundle bundle = new Bundle();
                        bundle.putString("profile_id",item.user_id);
                        bundle.putSerializable("list",list);

                        f.setArguments (bundle);

                        fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, f).addToBackStack(null).commit();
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
     * dx and dy are not used. Example: after page 1 with size 10 and total_records 25, loadedItem
     * is 10, below 25, so page becomes 2. After page 3, loadedItem 30 is no longer below 25, and
     * scrolling stops loading. A total of two or fewer never pages.
     */
    @Override
    public void onScrollEnd(int dx, int dy) {
        try {
            if ((loadedItem < total_records) && (total_records > 2)) {
                if (isNetworkAvailable(context)) {
                    if (searchedText != null) {
                        eng.Home_Suggest_Friend_search(context, true, this, REQ_CODE_SEARCH, searchedText, ++page);
                    } else {
                        eng.Home_Req_GetFriends(context, true, this, REQ_CODE,++page);
                    }

                } else {
                    dialgueWithButton(context, "No Internet Connection");
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }

    }

    @Override
    public void onResponseSuccess(int mRequestCode, final Object response) {
        try {

            if (response.toString() == null) {
                Util.showToast(context, "Server is busy please try later");
            } else {
                Log.d("response",""+response.toString());
                // A reply of the literal text "Error", in any case, is treated as a server
                // failure.
                if (response.toString().equalsIgnoreCase("Error")) {
                    Util.showToast(context, "Server is busy please try later");
                } else {
                    // Checked on the raw reply before parsing, so a session ended elsewhere shows
                    // the logout dialog instead of updating the list.
                    if (loginFromOtherDevice(response.toString())) {
                        dialgueForLogout(context);
                    } else {
                        switch (mRequestCode) {
                            case REQ_CODE:
                                HomeFriendListResp friends = eng.Home_Res_ProcessFriendList(response.toString());
                                if ("true".equalsIgnoreCase(friends.status)) {
                                    if (friends.result.users_list.size() > 0) {
                                        noDataAvailable.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // size and total_records arrive as strings; a non-numeric
                                        // value throws into the catch at the end, before this
                                        // page's rows are added.
                                        loadedItem += Integer.parseInt(friends.result.size);
                                        total_records = Integer.parseInt(friends.result.total_records);
                                        list.addAll(friends.result.users_list);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty users_list swaps the list for the no-data
                                        // panel.
                                        noDataAvailable.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    Util.showToast(context, friends.msg);
                                }
                                break;
                            case REQ_CODE_SEARCH:
                                HomeFriendListResp home_search_Friend = eng.Home_Res_ProcessFriendList(response.toString());
                                if (home_search_Friend.status.equals("true")) {
                                    loadedItem += Integer.parseInt(home_search_Friend.result.size);
                                    total_records = Integer.parseInt(home_search_Friend.result.total_records);
                                    list.addAll(home_search_Friend.result.users_list);
                                    // Visibility here depends on the whole list after appending,
                                    // so a search page with no rows keeps the earlier results
                                    // visible.
                                    if (list.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noDataAvailable.setVisibility(View.GONE);
                                    } else {
                                        noDataAvailable.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A failed search shows the server message, leaves search mode
                                    // and requests the plain list at the current page value.
                                    sample(home_search_Friend.msg);
                                    searchedText = null;
                                    GetFriendList();
                                }
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
        } catch (Exception ex) {
            BeckettCustomLog.error(ex);
        }
    }

    @Override
    public void onConnectionTimeout(int mRequestCode, String param1, String param2, String param3, String param11) {
        // Both request codes show the same busy dialog on timeout.
        dialgueWithButton(context, "Server is busy please try later!");
    }

    @Override
    public void onHomeBackClick() {
        // An open drawer is closed first; otherwise the dashboard replaces this fragment without a
        // back-stack entry.
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            this.activity.drawer.closeDrawer(GravityCompat.START);
        } else {
            fragmentManager.beginTransaction().replace(R.id.homeFragmentContainer, new DashboardFragment()).commit();
        }
    }
}

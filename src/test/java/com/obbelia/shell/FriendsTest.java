/*
 * Tests the friend-suggestion screen opened from the drawer as user "1": the suggestion list,
 * search, follow and unfollow, paging of search results, and a friend's profile. The rows are read
 * through DrawerTest's layout helpers, since RecyclerView only binds rows once it has been laid
 * out. Follow state is checked on the server's "shell_follows" records. The paging test adds user
 * records before the screen opens and removes them in finally.
 */
package com.obbelia.shell;

import static com.obbelia.shell.DrawerTest.count;
import static com.obbelia.shell.DrawerTest.drawerRow;
import static com.obbelia.shell.DrawerTest.row;
import static com.obbelia.shell.DrawerTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.common.FriendDetailFragment;
import com.obbelia.ui.common.SuggestFriendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Friends jobs: suggestions, search, follow, and a friend's profile with collection. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    static RecyclerView friends(Activity a) {
        return shown(a).getView().findViewById(R.id.friend_suggest_list);
    }

    /**
     * Returns the first row whose texts contain the given text, laying the list out for each
     * check; it throws AssertionError when no row matches.
     */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            if (Screens.texts(row(list, i)).contains(text)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Joins the texts of every row in order. One row naming "Robin Hunter" gives "Robin Hunter\n".
     */
    static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            out.append(Screens.texts(row(list, i)));
        }
        return out.toString();
    }

    static Activity openFriends() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        // Drawer row 4 opens the friend suggestions, and at least two suggestions must load before
        // a test goes on.
        drawerRow(a, 4);
        assertTrue(shown(a) instanceof SuggestFriendFragment);
        assertTrue(Screens.waitFor(() -> count(friends(a)) >= 2, 5000));
        return a;
    }

    @Test
    public void suggestionsSearchAndFollow() throws Exception {
        Activity a = openFriends();
        String all = names(friends(a));
        // The signed-in user's own name is not among the suggestions.
        assertTrue(all, all.contains("Dana Dealer") && all.contains("Robin Hunter") && !all.contains("Casey"));

        ((EditText) shown(a).getView().findViewById(R.id.home_friend_search)).setText("rook");
        shown(a).getView().findViewById(R.id.home_friend_search_button).performClick();
        // The search leaves exactly one matching row.
        assertTrue(Screens.waitFor(() -> count(friends(a)) == 1, 5000));
        assertEquals("Robin Hunter\n", names(friends(a)));

        rowWith(friends(a), "Robin Hunter").findViewById(R.id.follow_unfollow_button).performClick();
        // Each tap toggles the follow between user "1" and user "3", as the presence or absence of
        // the server record shows.
        assertTrue(Screens.waitFor(() -> following("1", "3"), 5000));
        rowWith(friends(a), "Robin Hunter").findViewById(R.id.follow_unfollow_button).performClick();
        assertTrue(Screens.waitFor(() -> !following("1", "3"), 5000));
    }

    @Test
    public void searchWithNoMatchShowsNoUsers() throws Exception {
        Activity a = openFriends();
        ((EditText) shown(a).getView().findViewById(R.id.home_friend_search)).setText("zzzq");
        shown(a).getView().findViewById(R.id.home_friend_search_button).performClick();
        assertTrue(Screens.waitFor(() -> shown(a).getView().findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
        // An empty result leaves no rows at all, and the no-data view is shown in their place.
        assertEquals(0, count(friends(a)));
    }

    @Test
    public void aSearchAfterThePlainListPagesThroughItsOwnResults() throws Exception {
        // Adds 25 deep copies of the second user record, with ids 110 to 134 and usernames
        // trader10 to trader34; copying keeps the original record unchanged.
        JsonArray users = Screens.serve().records.get("users");
        JsonArray added = new JsonArray();
        for (int i = 10; i < 35; i++) {
            JsonObject u = users.get(1).getAsJsonObject().deepCopy();
            u.addProperty("user_id", String.valueOf(100 + i));
            u.addProperty("username", "trader" + i);
            u.addProperty("first_name", "Trader");
            u.addProperty("last_name", "No" + i);
            added.add(u);
        }
        users.addAll(added);
        try {
            Activity a = openFriends();
            // The plain suggestion list shows a first page of 20 rows.
            assertTrue(Screens.waitFor(() -> count(friends(a)) == 20, 5000));
            ((EditText) shown(a).getView().findViewById(R.id.home_friend_search)).setText("trader");
            shown(a).getView().findViewById(R.id.home_friend_search_button).performClick();
            // The search replaces the list with its own first page of 20 rows, starting with the
            // first trader added.
            assertTrue(Screens.waitFor(() -> count(friends(a)) == 20 && names(friends(a)).startsWith("Trader No10"), 5000));
            row(friends(a), 19); // the last row shows: the search's next page is asked for
            // 25 traders match, so the next page brings in the remaining 5 and gives 20 + 5 = 25
            // rows.
            assertTrue(Screens.waitFor(() -> count(friends(a)) == 25, 5000));
        } finally {
            // Removes exactly the added copies so the users list is back to its earlier contents.
            for (com.google.gson.JsonElement u : added) {
                users.remove(u);
            }
        }
    }

    @Test
    public void aFriendsProfileShowsCountsAndCards() throws Exception {
        Activity a = openFriends();
        rowWith(friends(a), "Dana Dealer").findViewById(R.id.friend_item_layout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof FriendDetailFragment && shown(a).getView() != null, 3000));
        // The profile's text lists the name, then 1 follower, 1 following and 2 cards, in that
        // order.
        assertTrue(Screens.waitFor(() -> Screens.texts(shown(a).getView()).contains("Dana Dealer\n1\nFollowers\n1\nFollowing\n2\nCards"), 5000));
        assertEquals(View.GONE, shown(a).getView().findViewById(R.id.tvNoCards).getVisibility());
    }

    /**
     * True only if some "shell_follows" record pairs this user_id with this profile_id.
     */
    static boolean following(String user, String profile) {
        for (com.google.gson.JsonElement f : Screens.server.records.get("shell_follows")) {
            if (f.getAsJsonObject().get("user_id").getAsString().equals(user) && f.getAsJsonObject().get("profile_id").getAsString().equals(profile)) {
                return true;
            }
        }
        return false;
    }
}

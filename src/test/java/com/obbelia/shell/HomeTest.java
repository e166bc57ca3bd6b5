package com.obbelia.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.stub.StandInServer;
import com.obbelia.ui.news.NewsDetailPageFragment;
import com.obbelia.utils.Util;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home jobs: the news list with its sorts and pages, an article, and the profile and app-status syncs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static Fragment shown(Activity a) {
        return Screens.shown(a, R.id.homeFragmentContainer);
    }

    static RecyclerView news(Activity a) {
        // Throws a NullPointerException while the fragment has no view yet, which is why some wait
        // conditions check getView() before calling this.
        return shown(a).getView().findViewById(R.id.newsRecycler1);
    }

    static int count(RecyclerView list) {
        // An unbound list counts as 0 rows, so wait conditions can poll before the adapter is set
        // without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The news list's row, laid out on a tall screen (which shows every row, down to the end). */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so this
        // measure and layout pass is what makes a position reachable. Laying out the last row is
        // also how the paging tests reach the end of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String title(RecyclerView list, int position) {
        View row = row(list, position);
        // A missing row yields an empty title, so a wait condition that compares titles keeps
        // polling instead of throwing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_NewsTittle)).getText().toString();
    }

    @Test
    public void newsListsNewestFirstAndSortsByPopularity() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        assertTrue(Screens.waitFor(() -> count(news(a)) >= 10, 5000));
        assertEquals("A beginner's guide to set building", title(news(a), 0));
        Fragment first = shown(a);
        // The footer's home tap replaces the fragment with a new instance holding a freshly loaded
        // list.
        a.findViewById(R.id.home).performClick();
        // Comparing against first keeps the old fragment, whose list is still full, from
        // satisfying the wait before the replacement appears.
        assertTrue(Screens.waitFor(() -> shown(a) != first && shown(a).getView() != null && count(news(a)) >= 10, 5000));

        ((Spinner) shown(a).getView().findViewById(R.id.newsSpinner1)).setSelection(2);
        // After the third spinner entry is chosen, the wait holds only once a reloaded list puts a
        // different article on top.
        assertTrue(Screens.waitFor(() -> count(news(a)) > 0 && "Card show calendar for the summer".equals(title(news(a), 0)), 5000));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        assertTrue(Screens.waitFor(() -> count(news(a)) >= 10, 5000));
        // Laying out the final row plays the part of scrolling to the end, which is what asks for
        // the next page.
        title(news(a), count(news(a)) - 1);
        // The list grows from the first page to exactly 12 rows.
        assertTrue(Screens.waitFor(() -> count(news(a)) == 12, 5000));
        assertEquals("Ohtani rookie cards climb after MVP season", title(news(a), 11));
        // assertFalse means 12 rows stay put for the whole wait: reaching the end again adds
        // nothing.
        assertFalse(Screens.waitFor(() -> count(news(a)) > 12, 2000));
    }

    @Test
    public void anArticleOpensWithItsAuthorAndDateAndNextWalksToTheEnd() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        assertTrue(Screens.waitFor(() -> count(news(a)) >= 10, 5000));
        title(news(a), count(news(a)) - 1);
        assertTrue(Screens.waitFor(() -> count(news(a)) == 12, 5000));
        RecyclerView list = news(a);
        String title = title(list, 1);
        // Row 1 is opened so that eleven articles, rows 1 through 11, lie ahead of or at it.
        row(list, 1).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof NewsDetailPageFragment && shown(a).getView() != null, 5000));
        // The stored record for the tapped title supplies the expected author name and raw date.
        JsonObject article = Screens.server.find("shell_news", "post_title", title);
        String texts = Screens.texts(shown(a).getView());
        // The header must read the title, then the author's display_name, then the date from
        // Util.convertNewsDate in upper case, on consecutive lines of Screens.texts.
        assertTrue(texts, texts.startsWith(title + "\n" + article.get("display_name").getAsString() + "\n"
                + Util.convertNewsDate(article.get("post_date").getAsString()).toUpperCase()));

        // Next shows each later article once; on the last stored one it asks for page 3 (empty),
        // not page 2 again, and hides at the end.
        View next = shown(a).getView().findViewById(R.id.LL_Next);
        // The title view is reused across taps to tell whether a tap moved to another article.
        TextView shownTitle = shown(a).getView().findViewById(R.id.tvTitle);
        Set<String> seen = new HashSet<>();
        seen.add(title);
        // The 20-tap cap ends the loop if Next never hides, so the test fails on the counts below
        // instead of hanging.
        for (int taps = 0; next.getVisibility() == View.VISIBLE && taps < 20; taps++) {
            String before = shownTitle.getText().toString();
            next.performClick();
            // A tap has settled once the title changed or Next is showing again.
            assertTrue(Screens.waitFor(() -> next.getVisibility() == View.VISIBLE || !before.equals(shownTitle.getText().toString()), 5000));
            String now = shownTitle.getText().toString();
            // A title equal to the one before is allowed, since the load may not have landed yet.
            // Any other title must be new, because seen.add is false for a repeat.
            assertTrue(now, now.equals(before) || seen.add(now));
        }
        // Row 1 plus ten later articles gives eleven distinct titles.
        assertEquals(11, seen.size());
        assertEquals(View.INVISIBLE, next.getVisibility());
        a.findViewById(R.id.RL_Newsback).performClick();
        assertTrue(Screens.waitFor(() -> !(shown(a) instanceof NewsDetailPageFragment) && shown(a).getView() != null && count(news(a)) > 0, 5000));
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < count(news(a)); i++) {
            listed.add(title(news(a), i));
        }
        // Back on the list there are still 12 rows, all with different titles, so walking through
        // the articles appended no duplicates.
        assertEquals(12, count(news(a)));
        assertEquals(12, listed.size());
    }

    @Test
    public void aFailedNextPageLeavesNextToTryAgain() throws Exception {
        Screens.signIn("1", "collector");
        // The real route is kept so that every request except the failing one is answered as
        // before, and so it can be restored afterwards.
        StandInServer.Route real = Screens.serve().route("api/get_beckett_news");
        // Only a request for page "3" gets the error; pages 1 and 2 still load normally.
        Screens.server.secured("api/get_beckett_news", r -> "3".equals(r.get("page"))
                ? StandInServer.error("E_500", "Server is busy please try later") : real.answer(r));
        try {
            Activity a = Screens.start();
            assertTrue(Screens.waitFor(() -> count(news(a)) >= 10, 5000));
            title(news(a), count(news(a)) - 1);
            assertTrue(Screens.waitFor(() -> count(news(a)) == 12, 5000));
            // Next on the last article but one asks for page 3, which fails.
            String shownTitle = title(news(a), 10);
            row(news(a), 10).performClick();
            assertTrue(Screens.waitFor(() -> shown(a) instanceof NewsDetailPageFragment && shown(a).getView() != null, 5000));
            View next = shown(a).getView().findViewById(R.id.LL_Next);
            next.performClick();
            // After the failed request Next shows again for another try.
            assertTrue(Screens.waitFor(() -> next.getVisibility() == View.VISIBLE, 5000));
            // The reader stays on the same article rather than moving or clearing.
            assertEquals(shownTitle, ((TextView) shown(a).getView().findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            // Screens.server is static and outlives this test, so the real route is put back even
            // when an assertion fails.
            Screens.server.secured("api/get_beckett_news", real);
        }
    }

    @Test
    public void homeSyncsTheProfileAndTheAppStatus() throws Exception {
        Screens.signIn("2", "dealer");
        Screens.start();
        // The syncs' results are read from the app's default shared preferences.
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Waiting on the subscription count lets the profile sync land; the name values are then
        // read without further polling.
        assertTrue(Screens.waitFor(() -> "1".equals(p.getString("TOTAL_ACTIVE_SUBSCRIPTION", null)), 5000));
        assertEquals("Dana", p.getString("first_name", null));
        assertEquals("Dealer", p.getString("last_name", null));
        // The public feed flag is polled on its own rather than assumed to arrive with the profile
        // values.
        assertTrue(Screens.waitFor(() -> p.getBoolean("PUBLIC_FEED_BUTTON", false), 5000));
        assertEquals("https://time.obbelia.example/now", p.getString("TIME_SERVER_URL", null));
    }
}

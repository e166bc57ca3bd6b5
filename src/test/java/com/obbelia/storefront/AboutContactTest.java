/*
 * Exercises the About Us section of a dealer storefront opened through
 * StorefrontTest.openStorefront. It checks the intents for calling and mailing, the HTML loaded
 * into the reader fragment for the About text and a custom page, and the vacation notice.
 * started() drains the whole started-activity queue, so no earlier launch shadows the one under
 * test and later calls begin with an empty queue. shownHtml reads the data of the last
 * loadDataWithBaseURL call, so it reflects the page opened most recently.
 */
package com.obbelia.storefront;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.mpStorefront.MP_MoreFromDealer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A storefront's About Us: calling and mailing the dealer, its About text and its custom pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutContactTest {

    /** The last activity started with the given action, passing over others (such as a permission request). */
    static Intent started(Activity a, String action) {
        Intent found = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            // Keeps the latest match while reading to the end of the queue, so the result is null
            // if nothing with that action started.
            found = action.equals(i.getAction()) ? i : found;
        }
        return found;
    }

    /** The HTML the reader's WebView was given. */
    static String shownHtml(Activity a) {
        WebView web = StorefrontTest.view(a).findViewById(R.id.webview);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void callAndEmailOpenTheDialerAndAMailApp() throws Exception {
        Activity a = StorefrontTest.openStorefront(0, "Card Corner");
        StorefrontTest.view(a).findViewById(R.id.TV_call).performClick();
        Intent dial = started(a, Intent.ACTION_DIAL);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries a leading plus that the storefront's phone text, checked in
        // DealerListTest, lacks.
        assertEquals("tel:+12145550134", dial.getData().toString());
        // A pause before the next tap lets the first click's work settle.
        Screens.waitFor(() -> false, 100);
        StorefrontTest.view(a).findViewById(R.id.TV_email).performClick();
        Intent mail = started(a, Intent.ACTION_SEND);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL holds a String array of addresses, here with one entry.
        assertArrayEquals(new String[]{"shop@cardcorner.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Screens.waitFor(() -> false, 100);
    }

    @Test
    public void aboutTextAndCustomPagesOpenInTheReader() throws Exception {
        Activity a = StorefrontTest.openStorefront(0, "Card Corner");
        StorefrontTest.view(a).findViewById(R.id.TV_description).performClick();
        // The About text opens in the MP_MoreFromDealer reader in place of the storefront.
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_MoreFromDealer && StorefrontTest.view(a) != null, 3000));
        assertEquals("<p>Card Corner is a family shop in Dallas selling graded and raw baseball cards.</p>", shownHtml(a));
        // Going back rebuilds the storefront, so the wait below expects its custom-page list to
        // fill again with two rows.
        a.onBackPressed();
        assertTrue(Screens.waitFor(() -> StorefrontTest.view(a) != null && StorefrontTest.view(a).findViewById(R.id.Rv_morefromDealer) != null
                && DealerListTest.rows(StorefrontTest.view(a).findViewById(R.id.Rv_morefromDealer), 2), 5000));
        RecyclerView pages = StorefrontTest.view(a).findViewById(R.id.Rv_morefromDealer);
        // Position 1 is the second custom page.
        View returns = DealerListTest.row(pages, 1);
        assertEquals("Returns", StorefrontTest.text(returns, R.id.TV_moredealer));
        returns.findViewById(R.id.RL_moredealer).performClick();
        assertTrue(Screens.waitFor(() -> DealerListTest.shown(a) instanceof MP_MoreFromDealer && StorefrontTest.view(a) != null, 3000));
        assertEquals("<p>Returns are accepted within 14 days.</p>", shownHtml(a));
    }

    @Test
    public void dealerOnVacationShowsTheNoticeInsteadOfItems() throws Exception {
        Activity a = StorefrontTest.openStorefront(2, "Hoop Vault");
        StorefrontTest.view(a).findViewById(R.id.TV_cards).performClick();
        View v = StorefrontTest.view(a);
        // v is captured once, so the wait expects the notice to appear in the same view tree
        // rather than on a new fragment.
        assertTrue(Screens.waitFor(() -> v.findViewById(R.id.dealerVacation).getVisibility() == View.VISIBLE, 3000));
        assertEquals("Dealer is on vacation from 12/01/2026 to 12/30/2026", StorefrontTest.text(v, R.id.TV_dealerdate));
        assertEquals("Away until the 30th; orders ship on return.", StorefrontTest.text(v, R.id.TV_dealermessage));
    }
}

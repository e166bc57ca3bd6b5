package com.obbelia.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.marketplace.MarketPlaceSearchFragment;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.ui.mpStorefront.MPDealerList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Finding dealers: the dealer list from the marketplace home, its find-dealer popup, and a dealer row opening its storefront. */
@RunWith(RobolectricTestRunner.class)
public class DealerListTest {

    /** Signs in, starts the app, opens the marketplace from the footer and its dealer list; waits for the rows. */
    static Activity openDealerList(int expectedRows) throws Exception {
        Screens.signIn("1", "collector");
        Activity home = Screens.start();
        // The footer tap must bring up MarketPlaceDashboardFragment, from which the dealer list is
        // opened.
        home.findViewById(R.id.organize).performClick();
        assertTrue(Screens.waitFor(() -> shown(home) instanceof MarketPlaceDashboardFragment && shown(home).getView() != null, 3000));
        shown(home).getView().findViewById(R.id.TV_checkDealer).performClick();
        assertTrue(Screens.waitFor(() -> shown(home) instanceof MPDealerList && shown(home).getView() != null, 3000));
        // The count must match exactly, so a list that loaded more or fewer dealers fails here.
        assertTrue(Screens.waitFor(() -> rows(dealerRows(home), expectedRows), 5000));
        return home;
    }

    static Fragment shown(Activity a) {
        return Screens.shown(a, R.id.homeFragmentContainer);
    }

    static RecyclerView dealerRows(Activity a) {
        return shown(a).getView().findViewById(R.id.RV_dealerlist);
    }

    /**
     * An unbound list never matches, not even a count of 0.
     */
    static boolean rows(RecyclerView list, int count) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    /** The list's row at the position, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        // At 8000 pixels tall, 250 rows don't all fit. The paging test therefore scrolls to row
        // 249 before calling this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void dealerListShowsEachDealersFigures() throws Exception {
        Activity a = openDealerList(4);
        View corner = row(dealerRows(a), 0);
        assertEquals("Card Corner", ((TextView) corner.findViewById(R.id.TV_title)).getText().toString());
        assertEquals("2009", ((TextView) corner.findViewById(R.id.Tv_dealeryear)).getText().toString());
        // Each row is compared with its display text, so formatting such as the thousands
        // separator is checked too.
        assertEquals("1,840", ((TextView) corner.findViewById(R.id.Tv_totalordersfilled)).getText().toString());
        assertEquals("3.25", ((TextView) corner.findViewById(R.id.TV_starrating)).getText().toString());
        assertEquals("More than 3 Unique Cards For Sale.", ((TextView) corner.findViewById(R.id.TV_uniquecard)).getText().toString());
        View vault = row(dealerRows(a), 2);
        // The third dealer's unique-count line ends in Items where the first dealer's ends in
        // Cards.
        assertEquals("More than 3 Unique Items For Sale.", ((TextView) vault.findViewById(R.id.TV_uniquecard)).getText().toString());
        View palace = row(dealerRows(a), 3);
        // The fourth dealer's row hides both the rating block and the unique-count line.
        assertEquals(View.GONE, palace.findViewById(R.id.RL_starrating).getVisibility());
        assertEquals(View.GONE, palace.findViewById(R.id.TV_uniquecard).getVisibility());
    }

    @Test
    public void findDealerPopupFiltersByStateAndName() throws Exception {
        Activity a = openDealerList(4);
        shown(a).getView().findViewById(R.id.TV_finddealer).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        Spinner states = popup.findViewById(R.id.storefront_state);
        // The state spinner lists four entries; index 1 is the first after the initial entry.
        assertEquals(4, states.getAdapter().getCount());
        states.setSelection(1);
        // A pause lets the spinner's selection callback run before Apply reads it.
        Screens.waitFor(() -> false, 100);
        popup.findViewById(R.id.TV_apply).performClick();
        // The state filter leaves two dealers, with the one checked below in second place.
        assertTrue(Screens.waitFor(() -> rows(dealerRows(a), 2), 5000));
        assertEquals("Gridiron Gems", ((TextView) row(dealerRows(a), 1).findViewById(R.id.TV_title)).getText().toString());

        shown(a).getView().findViewById(R.id.TV_finddealer).performClick();
        popup = ShadowDialog.getLatestDialog();
        // A pause lets the reopened popup settle before its name field is filled.
        Screens.waitFor(() -> false, 100);
        ((EditText) popup.findViewById(R.id.ET_dealername)).setText("vault");
        popup.findViewById(R.id.TV_apply).performClick();
        // The lower-case name "vault" still matches exactly one dealer, whose name has it
        // capitalized.
        assertTrue(Screens.waitFor(() -> rows(dealerRows(a), 1), 5000));
        assertEquals("Hoop Vault", ((TextView) row(dealerRows(a), 0).findViewById(R.id.TV_title)).getText().toString());
    }

    @Test
    public void nextPageOfAFilteredListKeepsTheFilter() throws Exception {
        // The copies go straight into the record arrays of the server Screens.serve() set up, so
        // the app sees them on its next request.
        JsonArray dealers = Screens.serve().records.get("sf_dealers");
        JsonArray stores = Screens.server.records.get("mp_storefronts");
        JsonObject vault = Screens.server.find("mp_storefronts", "business_name", "Hoop Vault");
        JsonObject profile = Screens.server.find("sf_dealers", "storefront_id", vault.get("storefront_id").getAsString());
        // 260 copies of one storefront and its dealer profile, with ids vault0 to vault259, give
        // 264 dealers in all and 261 that match "vault".
        for (int i = 0; i < 260; i++) {
            // Deep copies keep the id changes off the original records.
            JsonObject store = vault.deepCopy();
            JsonObject dealer = profile.deepCopy();
            store.addProperty("storefront_id", "vault" + i);
            dealer.addProperty("storefront_id", "vault" + i);
            stores.add(store);
            dealers.add(dealer);
        }
        try {
            // Unfiltered, the 264 dealers fill a first page of 250 rows.
            Activity a = openDealerList(250);
            shown(a).getView().findViewById(R.id.TV_finddealer).performClick();
            Dialog popup = ShadowDialog.getLatestDialog();
            ((EditText) popup.findViewById(R.id.ET_dealername)).setText("vault");
            popup.findViewById(R.id.TV_apply).performClick();
            assertTrue(Screens.waitFor(() -> rows(dealerRows(a), 250), 5000));
            // Scrolling to row 249 and laying it out reaches the end of the list, which asks for
            // the next page.
            dealerRows(a).scrollToPosition(249);
            row(dealerRows(a), 249);
            // 261 is the 250 rows on the first page plus the 11 remaining matches. Had the filter
            // been dropped, the count would be 264.
            assertTrue(Screens.waitFor(() -> rows(dealerRows(a), 261), 5000));
        } finally {
            // Removing from the end takes off exactly the 260 appended copies. Screens.server is
            // static, so this runs even when an assertion fails.
            for (int i = 0; i < 260; i++) {
                stores.remove(stores.size() - 1);
                dealers.remove(dealers.size() - 1);
            }
        }
    }

    @Test
    public void aLocationFixFindsNearbyDealersAndClosingThePopupStopsTheUpdates() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity a = openDealerList(4);
        shown(a).getView().findViewById(R.id.TV_finddealer).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Asking for the user's location is what registers a location listener.
        popup.findViewById(R.id.Tv_userlocation).performClick();
        LocationManager locations = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        Location dallas = new Location(LocationManager.GPS_PROVIDER);
        dallas.setLatitude(32.7767);
        dallas.setLongitude(-96.7970);
        // simulateLocation hands the fix to registered listeners; idling the main looper runs any
        // callbacks it posted.
        shadowOf(locations).simulateLocation(dallas);
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) popup.findViewById(R.id.seekBar)).setProgress(50);
        // Applied with the fix and the seek bar at 50, the search keeps one dealer.
        popup.findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> rows(dealerRows(a), 1), 5000));
        assertEquals("Card Corner", ((TextView) row(dealerRows(a), 0).findViewById(R.id.TV_title)).getText().toString());
        // No update listener may remain after Apply.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void closingTheMarketplaceHomesFindDealerPopupStopsTheLocationUpdates() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.signIn("1", "collector");
        Activity home = Screens.start();
        home.findViewById(R.id.organize).performClick();
        assertTrue(Screens.waitFor(() -> shown(home) instanceof MarketPlaceDashboardFragment && shown(home).getView() != null, 3000));
        // The dashboard's Tv_findDealer is a different view from the dealer list's TV_finddealer,
        // and opens its own copy of the popup.
        shown(home).getView().findViewById(R.id.Tv_findDealer).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.Tv_userlocation) != null, 5000));
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.Tv_userlocation).performClick();
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // Exactly one listener is registered after the location tap, so its removal below is
        // observable.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        popup.findViewById(R.id.RL_back).performClick();
        // Idling runs anything the close posted before the listeners are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void findDealerWithNoMatchShowsNoData() throws Exception {
        Activity a = openDealerList(4);
        shown(a).getView().findViewById(R.id.TV_finddealer).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.ET_postalcode)).setText("99999");
        popup.findViewById(R.id.TV_apply).performClick();
        // Both must hold: zero rows and the no-data view shown.
        assertTrue(Screens.waitFor(() -> rows(dealerRows(a), 0)
                && shown(a).getView().findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void searchBoxGoesToMarketplaceSearch() throws Exception {
        Activity a = openDealerList(4);
        ((EditText) shown(a).getView().findViewById(R.id.mp_browseby)).setText("trout");
        shown(a).getView().findViewById(R.id.BT_search).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceSearchFragment, 3000));
        // The typed term reaches the search fragment as a Serializable argument named "term".
        assertEquals("trout", shown(a).getArguments().getSerializable("term"));
    }

    @Test
    public void dealerRowOpensItsStorefrontOnAboutUs() throws Exception {
        Activity a = openDealerList(4);
        row(dealerRows(a), 0).findViewById(R.id.mainLayout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MPCollectibleList && shown(a).getView() != null, 3000));
        View store = shown(a).getView();
        // The storefront fills its fields after loading, so the name is polled for before the
        // other fields are read directly.
        assertTrue(Screens.waitFor(() -> "Card Corner".contentEquals(((TextView) store.findViewById(R.id.TV_storefrontname)).getText()), 5000));
        assertEquals("3.25", ((TextView) store.findViewById(R.id.TV_storefrontRating)).getText().toString());
        assertEquals("4 Reviews", ((TextView) store.findViewById(R.id.TV_reviews)).getText().toString());
        assertEquals("4", ((TextView) store.findViewById(R.id.TV_baseball_30)).getText().toString());
        assertEquals("10", ((TextView) store.findViewById(R.id.TV_baseball_60)).getText().toString());
        assertEquals("2", ((TextView) store.findViewById(R.id.TV_football_90)).getText().toString());
        assertEquals("2", ((TextView) store.findViewById(R.id.TV_positive_30)).getText().toString());
        assertEquals("1", ((TextView) store.findViewById(R.id.TV_neutral_60)).getText().toString());
        assertEquals("1", ((TextView) store.findViewById(R.id.TV_negative_90)).getText().toString());
        assertEquals("12145550134", ((TextView) store.findViewById(R.id.TV_call)).getText().toString());
        assertEquals("shop@cardcorner.example", ((TextView) store.findViewById(R.id.TV_email)).getText().toString());
        // The address is shown as one string joined with commas.
        assertEquals("1200 Elm St Suite 4, Dallas TX, US 75201", ((TextView) store.findViewById(R.id.TV_address)).getText().toString());
        assertEquals("More from Card Corner", ((TextView) store.findViewById(R.id.TV_morefromdealer)).getText().toString());
    }
}

/*
 * Robolectric tests that drive the marketplace through real clicks, typed text and touch events,
 * then check the fragment in homeFragmentContainer, its list rows and the requests the server from
 * Screens.serve receives. Every test starts with openMarketplace, which signs a user in and waits
 * for the dashboard. From there, search and openFilter move between the result list and the filter
 * screen, and each waits for the next fragment and its view before returning. Rows are read only
 * through row, which forces a phone-sized layout first, because a list that was never measured has
 * no bound rows. Server records outlive a test, so the test that builds a cart clears it again in
 * a finally block.
 */
package com.obbelia.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.feed.CardDetailTest;
import com.obbelia.ui.marketplace.MP_filterExpand_Fragment;
import com.obbelia.ui.mpStorefront.MPCollectibleList;
import com.obbelia.ui.mpStorefront.MPDealerList;
import com.obbelia.ui.marketplace.MarketPlaceBrowseByPreference;
import com.obbelia.ui.marketplace.MarketPlaceCampaignFragment;
import com.obbelia.ui.marketplace.MarketPlaceDashboardFragment;
import com.obbelia.ui.marketplace.MarketPlacePlayerDetail;
import com.obbelia.ui.marketplace.MarketPlaceSearchFragment;
import com.obbelia.stub.StandInServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Marketplace browsing jobs: the home, campaigns, browse by sport, search, sort, compare and item detail. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceBrowseTest {

    /** Signs the user in, starts the app and opens the marketplace from the footer. */
    static Activity openMarketplace(String userId) throws Exception {
        // The second argument is "user" followed by the id, so each test only has to pass an id.
        // Sign-in runs before start so the app opens for that user.
        Screens.signIn(userId, "user" + userId);
        Activity home = Screens.start();
        // The result of the wait below is not asserted. If the dashboard never shows, the failure
        // appears later, at the test's own first wait.
        home.findViewById(R.id.organize).performClick();
        Screens.waitFor(() -> shown(home) instanceof MarketPlaceDashboardFragment, 3000);
        return home;
    }

    static Fragment shown(Activity a) {
        // Navigation checks in this class compare the class of this fragment with instanceof. Most
        // of them also require getView to be non-null, because the view is created after the
        // fragment is attached.
        return Screens.shown(a, R.id.homeFragmentContainer);
    }

    /** The list's row at the position, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        // A list in a test may never have been measured. Forcing an exact 1080-pixel width and a
        // height of at most 6000 pixels makes it bind every row that fits in that space.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        // A position past the 6000-pixel layout, or outside the adapter, has no view holder.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null in that case. cartTexts and rowWith check for it; the other callers dereference the
        // result directly.
        return holder == null ? null : holder.itemView;
    }

    static boolean rows(RecyclerView list, int count) {
        // The count must match exactly. rows(list, 0) holds once an empty adapter is attached, and
        // the no-match search relies on that; a list with no adapter never matches, not even for
        // 0.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    /** Types the term into the marketplace search box, searches, and waits for the result rows. */
    static RecyclerView search(Activity a, String term, int expectedRows) {
        ((EditText) a.findViewById(R.id.mp_browseby)).setText(term);
        // The search button reads the term that setText has just put into the mp_browseby box.
        a.findViewById(R.id.BT_search).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceSearchFragment && shown(a).getView() != null, 3000));
        RecyclerView results = shown(a).getView().findViewById(R.id.RV_searchlist);
        // Both the expected row count and a visible RL_record bar are required before the list is
        // returned, so callers can read the count labels straight away.
        assertTrue(Screens.waitFor(() -> rows(results, expectedRows)
                && shown(a).getView().findViewById(R.id.RL_record).getVisibility() == View.VISIBLE, 5000));
        return results;
    }

    /** Opens the filter screen from the search results' filter button. */
    static void openFilter(Activity a) {
        // The filter button lives on the search fragment's view, so this helper must follow a call
        // to search.
        shown(a).getView().findViewById(R.id.ivFilter).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MP_filterExpand_Fragment && shown(a).getView() != null, 3000));
    }

    @Test
    public void dashboardShowsSportsCampaignsAndCartBadge() throws Exception {
        Activity a = openMarketplace("1");
        RecyclerView sports = a.findViewById(R.id.RV_sportslist);
        // The served data gives three sport tiles and two campaign banners. The first tile is
        // Baseball, with the text "No. of Cards 4".
        assertTrue(Screens.waitFor(() -> rows(sports, 3), 5000));
        RecyclerView banners = a.findViewById(R.id.RV_horizontal_image);
        assertTrue(Screens.waitFor(() -> rows(banners, 2), 5000));
        String baseball = Screens.texts(row(sports, 0));
        assertTrue(baseball, baseball.contains("Baseball") && baseball.contains("No. of Cards 4"));
        // User 1 starts with no cart in this class, so the badge is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.mp_cart_count).getVisibility());
    }

    @Test
    public void campaignBannerOpensItsPage() throws Exception {
        Activity a = openMarketplace("1");
        RecyclerView banners = a.findViewById(R.id.RV_horizontal_image);
        assertTrue(Screens.waitFor(() -> rows(banners, 2), 5000));
        // The click goes to the banner's image view, not to the row itself.
        row(banners, 0).findViewById(R.id.IV_listimage).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceCampaignFragment, 3000));
        // shadowOf(page) reports the last URL given to loadUrl, so the check holds without any
        // network.
        WebView page = findWebView(shown(a).getView());
        assertEquals("http://localhost/marketplace/rookie-week", shadowOf(page).getLastLoadedUrl());
    }

    static WebView findWebView(View v) {
        // Depth-first search in child order: the first WebView found wins, and null comes back
        // when the tree holds none.
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void sportTileListsAttributesAndAnAttributeSearches() throws Exception {
        Activity a = openMarketplace("1");
        RecyclerView sports = a.findViewById(R.id.RV_sportslist);
        assertTrue(Screens.waitFor(() -> rows(sports, 3), 5000));
        // A finger on the middle of the Baseball tile.
        View tile = row(sports, 0);
        // A down and then an up event, both at the tile's centre with zero timestamps, pass
        // through dispatchTouchEvent. This reaches handling that reacts to touch events, which
        // performClick alone would not trigger.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            tile.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, tile.getWidth() / 2f, tile.getHeight() / 2f, 0));
        }
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceBrowseByPreference && shown(a).getView() != null, 3000));
        // The sport_name argument carries the tapped tile's label to the browse screen.
        assertEquals("Baseball", shown(a).getArguments().getString("sport_name"));
        // The attribute list is the first visible RecyclerView in the browse fragment, so it is
        // found by walking the tree rather than by an id.
        RecyclerView attributes = findList(shown(a).getView());
        assertTrue(Screens.waitFor(() -> rows(attributes, 3), 5000));
        // Row 1 is the second of the three attributes. Clicking its name text, not the row, starts
        // a search that gives exactly one result.
        View autographs = row(attributes, 1);
        assertEquals("Autographs", ((TextView) autographs.findViewById(R.id.TV_attributesname)).getText().toString());
        autographs.findViewById(R.id.TV_attributesname).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceSearchFragment && shown(a).getView() != null, 3000));
        RecyclerView results = shown(a).getView().findViewById(R.id.RV_searchlist);
        assertTrue(Screens.waitFor(() -> rows(results, 1), 5000));
        assertTrue(Screens.texts(row(results, 0)).contains("Jasson Dominguez"));
    }

    static RecyclerView findList(View v) {
        // A hidden RecyclerView is not returned, but it is still a ViewGroup, so its children are
        // searched. The first visible list in depth-first order is returned.
        if (v instanceof RecyclerView && v.getVisibility() == View.VISIBLE) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void searchShowsOneRowAnItemWithItsDealersRange() throws Exception {
        Activity a = openMarketplace("1");
        // "ohtani" matches two listings of the same card. TV_totalrecord counts listings (2) while
        // TV_uniquerecord counts rows (1). The single row shows the lowest to highest price,
        // $24.99 to $29.50, and the text Various.
        RecyclerView results = search(a, "ohtani", 1);
        View view = shown(a).getView();
        assertEquals("2 Items", ((TextView) view.findViewById(R.id.TV_totalrecord)).getText().toString());
        assertEquals("1 Unique Items", ((TextView) view.findViewById(R.id.TV_uniquerecord)).getText().toString());
        String texts = Screens.texts(row(results, 0));
        assertTrue(texts, texts.contains("2018 Topps Update Shohei Ohtani #US1 RC"));
        assertTrue(texts, texts.contains("$24.99 to $29.50"));
        assertTrue(texts, texts.contains("Various"));
    }

    @Test
    public void searchWithNoMatchShowsNoData() throws Exception {
        Activity a = openMarketplace("1");
        // With zero rows, noDataAvailable becomes visible and the total label reads "0 Items".
        search(a, "wagner t206", 0);
        assertTrue(Screens.waitFor(() -> shown(a).getView().findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
        assertEquals("0 Items", ((TextView) shown(a).getView().findViewById(R.id.TV_totalrecord)).getText().toString());
    }

    @Test
    public void sortByPriceHighToLowReordersTheRows() throws Exception {
        Activity a = openMarketplace("1");
        // "angels" matches two rows, and before any sort the first one is Ohtani's.
        RecyclerView results = search(a, "angels", 2);
        assertTrue(Screens.texts(row(results, 0)).contains("Ohtani"));
        RadioGroup sort = shown(a).getView().findViewById(R.id.radiogrp);
        ((android.widget.RadioButton) sort.getChildAt(8)).performClick();
        // The click on radio child 8 is the one the test's name calls price high to low. The wait
        // checks the top row's text and not only the count, because the count is already 2 before
        // the sort.
        assertTrue(Screens.waitFor(() -> rows(results, 2) && Screens.texts(row(results, 0)).contains("Mike Trout"), 5000));
        // The free-shipping icon and text appear only on the top row.
        assertEquals(View.VISIBLE, row(results, 0).findViewById(R.id.IV_freeshipping_mssg).getVisibility());
        assertTrue(Screens.texts(row(results, 0)).contains("Free Shipping") && !Screens.texts(row(results, 1)).contains("Free Shipping"));
        // Card Corner features its Trout: the row is highlighted, its texts readable there; it is not on sale.
        View trout = row(results, 0);
        // A featured row is painted mp_compare_bg.
        assertEquals(a.getColor(R.color.mp_compare_bg), background(trout));
        // Each of the three labels must score at least 3 in CardDetailTest.contrast against that
        // background, given its current text colour.
        for (int id : new int[]{R.id.TVprice, R.id.tvHavesConstant, R.id.TV_cart}) {
            TextView label = trout.findViewById(id);
            assertTrue(CardDetailTest.contrast(label, label.getCurrentTextColor()) >= 3);
        }
        // Neither row is on sale, so both on-sale icons are GONE.
        assertEquals(View.GONE, trout.findViewById(R.id.IV_onsale).getVisibility());
        assertEquals(View.GONE, row(results, 1).findViewById(R.id.IV_onsale).getVisibility());
    }

    static int background(View row) {
        // This works only when mainLayout's background is a plain ColorDrawable; any other
        // drawable throws ClassCastException.
        return ((ColorDrawable) row.findViewById(R.id.mainLayout).getBackground()).getColor();
    }

    @Test
    public void compareSellersListsEveryDealer() throws Exception {
        Activity a = openMarketplace("1");
        RecyclerView results = search(a, "ohtani", 1);
        // Compare sellers fills a nested list inside the same result row.
        row(results, 0).findViewById(R.id.TV_compareseller).performClick();
        assertTrue(Screens.waitFor(() -> {
            // The nested list is fetched again on every check through row, which re-measures the
            // outer list so the expanded row gets laid out.
            RecyclerView dealers = row(results, 0).findViewById(R.id.RV_Compare_searchlist);
            return dealers.getAdapter() != null && rows(dealers, 2);
        }, 5000));
        RecyclerView dealers = row(results, 0).findViewById(R.id.RV_Compare_searchlist);
        String first = Screens.texts(row(dealers, 0));
        String second = Screens.texts(row(dealers, 1));
        // The first dealer row holds the lower price, 24.99, and free shipping. The second holds
        // 29.50 and no free shipping.
        assertTrue(first, first.contains("Card Corner") && first.contains("24.99") && first.contains("Free Shipping"));
        assertTrue(second, second.contains("Gridiron Gems") && second.contains("29.50") && !second.contains("Free Shipping"));
        // Card Corner features its listing, Gridiron Gems has its listing on sale.
        assertEquals(a.getColor(R.color.mp_compare_bg), background(row(dealers, 0)));
        assertEquals(View.GONE, row(dealers, 0).findViewById(R.id.IV_onsale).getVisibility());
        // The second, non-featured dealer row is painted mp_compare_normalbg and shows its on-sale
        // icon.
        assertEquals(a.getColor(R.color.mp_compare_normalbg), background(row(dealers, 1)));
        assertEquals(View.VISIBLE, row(dealers, 1).findViewById(R.id.IV_onsale).getVisibility());
    }

    @Test
    public void filterNarrowsTheSearchToTheCheckedValues() throws Exception {
        Activity a = openMarketplace("1");
        // "topps" matches three rows across more than one sport.
        search(a, "topps", 3);
        openFilter(a);
        ExpandableListView filters = shown(a).getView().findViewById(R.id.LV_availablefilter);
        // getGroupView and getChildView are called with a null convertView, so the adapter builds
        // fresh views to read from. Group 0 is the sport group.
        ExpandableListAdapter groups = filters.getExpandableListAdapter();
        assertEquals("sport", ((TextView) groups.getGroupView(0, true, null, filters).findViewById(R.id.TV_filtergroup)).getText().toString());
        View baseball = groups.getChildView(0, 0, false, null, filters);
        assertEquals("Baseball", ((TextView) baseball.findViewById(R.id.filter_childvalue)).getText().toString());
        // Child 0 is Baseball, and its count is shown in brackets as "(3)".
        assertEquals("(3)", ((TextView) baseball.findViewById(R.id.Tv_count)).getText().toString());
        ((CheckBox) baseball.findViewById(R.id.lstcheckBox)).setChecked(true);
        // Apply goes back to the search fragment, and the checked Baseball value narrows the three
        // rows to two.
        shown(a).getView().findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceSearchFragment && shown(a).getView() != null, 3000));
        RecyclerView results = shown(a).getView().findViewById(R.id.RV_searchlist);
        assertTrue(Screens.waitFor(() -> rows(results, 2), 5000));
        assertTrue(Screens.texts(row(results, 0)).contains("Ohtani"));
        assertTrue(Screens.texts(row(results, 1)).contains("Mike Trout"));
    }

    @Test
    public void aDoubleTapOnAnAppliedFiltersCrossRemovesItOnce() throws Exception {
        Activity a = openMarketplace("1");
        search(a, "topps", 3);
        openFilter(a);
        ExpandableListView filters = shown(a).getView().findViewById(R.id.LV_availablefilter);
        // The same Baseball check as in the previous test: group 0, child 0.
        View baseball = filters.getExpandableListAdapter().getChildView(0, 0, false, null, filters);
        ((CheckBox) baseball.findViewById(R.id.lstcheckBox)).setChecked(true);
        shown(a).getView().findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceSearchFragment && shown(a).getView() != null
                && rows(shown(a).getView().findViewById(R.id.RV_searchlist), 2), 5000));
        // Reopening the filter screen lists the applied Baseball filter as row 0 of
        // Rv_appliedfilter.
        openFilter(a);
        View cross = row(shown(a).getView().findViewById(R.id.Rv_appliedfilter), 0).findViewById(R.id.IV_delete);
        // Two clicks on the same cross, back to back with no wait between them. The expected
        // result is the filter removed once and all three rows back.
        cross.performClick();
        cross.performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceSearchFragment && shown(a).getView() != null
                && rows(shown(a).getView().findViewById(R.id.RV_searchlist), 3), 5000));
    }

    @Test
    public void sortingFromTheFilterKeepsBothCheckedSports() throws Exception {
        Activity a = openMarketplace("1");
        search(a, "topps", 3);
        openFilter(a);
        ExpandableListView filters = shown(a).getView().findViewById(R.id.LV_availablefilter);
        // Children 0 and 1 of the sport group are checked, so two sports are applied and the wait
        // below expects all three rows.
        for (int child = 0; child < 2; child++) {
            View sport = filters.getExpandableListAdapter().getChildView(0, child, false, null, filters);
            ((CheckBox) sport.findViewById(R.id.lstcheckBox)).setChecked(true);
        }
        shown(a).getView().findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceSearchFragment && shown(a).getView() != null
                && rows(shown(a).getView().findViewById(R.id.RV_searchlist), 3), 5000));
        openFilter(a);
        // On the filter screen, BT_sort reveals the sort radio group, and its child 0 is clicked.
        shown(a).getView().findViewById(R.id.BT_sort).performClick();
        RadioGroup sort = shown(a).getView().findViewById(R.id.radiogrp);
        ((android.widget.RadioButton) sort.getChildAt(0)).performClick();
        // The check joins the text of every result row. It holds only when rows from both checked
        // sports, Trout's and LeBron's, survive the sort, so the sort must keep both sport
        // filters.
        assertTrue(Screens.waitFor(() -> {
            if (!(shown(a) instanceof MarketPlaceSearchFragment) || shown(a).getView() == null) {
                return false;
            }
            RecyclerView results = shown(a).getView().findViewById(R.id.RV_searchlist);
            StringBuilder texts = new StringBuilder();
            // The adapter check sits in the loop condition, so a list without an adapter adds no
            // text and the wait keeps going.
            for (int i = 0; results.getAdapter() != null && i < results.getAdapter().getItemCount(); i++) {
                texts.append(Screens.texts(row(results, i)));
            }
            return texts.toString().contains("Mike Trout") && texts.toString().contains("LeBron James");
        }, 5000));
    }

    @Test
    public void dealerNameOnARowOpensThatDealersStorefront() throws Exception {
        Activity a = openMarketplace("1");
        RecyclerView results = search(a, "trout", 1);
        // The dealer-name text, not the row, opens that dealer's storefront. The storefront
        // receives store_id 301 and the dealer's business name as arguments.
        row(results, 0).findViewById(R.id.TV_dealerrname).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MPCollectibleList, 5000));
        assertEquals("301", shown(a).getArguments().getString("store_id"));
        assertEquals("Card Corner", shown(a).getArguments().getString("storefront_business_name"));
    }

    @Test
    public void findADealerSearchesByTheTypedName() throws Exception {
        Activity a = openMarketplace("1");
        a.findViewById(R.id.Tv_findDealer).performClick();
        // The wait requires a showing dialog that contains ET_dealername, so an earlier dialog
        // that is still the latest one cannot satisfy it.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ET_dealername) != null, 5000));
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.ET_dealername)).setText("Hoop");
        // Apply opens the dealer list for the typed name. The matching dealer must appear and a
        // non-matching one must not.
        popup.findViewById(R.id.TV_apply).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MPDealerList && shown(a).getView() != null
                && Screens.texts(shown(a).getView()).contains("Hoop Vault"), 5000));
        assertTrue(!Screens.texts(shown(a).getView()).contains("Card Corner"));
    }

    @Test
    public void titleOfASingleDealerRowOpensItemDetail() throws Exception {
        Activity a = openMarketplace("1");
        RecyclerView results = search(a, "mahomes", 1);
        // This single-dealer listing is on sale.
        assertEquals(View.VISIBLE, row(results, 0).findViewById(R.id.IV_onsale).getVisibility());
        // On a single-dealer row, the title opens item detail. The wait also needs the description
        // "Base rookie.", so the detail's data has loaded and not only its view.
        row(results, 0).findViewById(R.id.TV_title).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlacePlayerDetail && shown(a).getView() != null
                && Screens.texts(shown(a).getView()).contains("Base rookie."), 5000));
        View detail = shown(a).getView();
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("2017 Panini Prizm Patrick Mahomes #269 RC"));
        assertEquals("Near Mint", ((TextView) detail.findViewById(R.id.TV_conditiondescription)).getText().toString());
        assertEquals("$176.00", ((TextView) detail.findViewById(R.id.Tv_saleprice)).getText().toString());
        // Sale $176.00 against $220.00: 220 − 176 = 44, and 44 / 220 = 20%, which gives "you save
        // 20%".
        assertTrue(texts, texts.contains("$220.00") && texts.contains("you save 20%"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.BT_viewopgprice).getVisibility());

        // Subscribe opens the single-sport plan screen for the item's sport, Football.
        detail.findViewById(R.id.TV_subscribe).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof com.obbelia.ui.feed.SingleSportSubscriptionPlanFragment && shown(a).getView() != null
                && Screens.texts(shown(a).getView()).contains("Football"), 5000));
    }

    /** Keeps, from now on, the cart id that each add-to-cart request sends to the stand-in. */
    static List<String> cartIdsSentWithAdds() throws Exception {
        // The route's existing handler is taken before it is replaced, so the wrapper can still
        // answer through it and the app gets its usual responses.
        StandInServer server = Screens.serve();
        StandInServer.Route add = server.route("marketplace/add_to_cart");
        // A copy-on-write list lets the test read the size and entries while the handler appends
        // to it.
        List<String> sent = new CopyOnWriteArrayList<>();
        server.secured("marketplace/add_to_cart", r -> {
            // Each add-to-cart request's shopping_cart_id is recorded in arrival order, then
            // answered by the saved route.
            sent.add(String.valueOf(r.get("shopping_cart_id")));
            return add.answer(r);
        });
        return sent;
    }

    @Test
    public void aSecondAddOnItemDetailSendsTheCartTheFirstOneMade() throws Exception {
        // User 1 starts with no cart, so the first add has to create one.
        MarketplaceCartTest.cartOnServer("1", null);
        List<String> sent = cartIdsSentWithAdds();
        try {
            Activity a = openMarketplace("1");
            RecyclerView results = search(a, "mahomes", 1);
            row(results, 0).findViewById(R.id.TV_title).performClick();
            assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlacePlayerDetail && shown(a).getView() != null
                    && Screens.texts(shown(a).getView()).contains("Base rookie."), 5000));
            ((EditText) shown(a).getView().findViewById(R.id.ET_quantity)).setText("1");
            shown(a).getView().findViewById(R.id.IV_addcart).performClick();
            // Badge "1" shows the first add has finished, so the cart exists before the second add
            // is sent.
            assertTrue(Screens.waitFor(() -> "1".equals(MarketplaceCartTest.badge(a)), 5000));
            shown(a).getView().findViewById(R.id.IV_addcart).performClick();
            assertTrue(Screens.waitFor(() -> sent.size() == 2, 5000));
            // sent.get(1) is the second add's id. It must equal the cart_id now stored for user 1
            // in mp_carts, which is the cart the first add created.
            assertEquals(Screens.server.find("mp_carts", "user_id", "1").get("cart_id").getAsString(), sent.get(1));
        } finally {
            // The other jobs of this class start with no cart.
            MarketplaceCartTest.cartOnServer("1", null);
        }
    }
}

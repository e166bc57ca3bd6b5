/*
 * Drives the BAS services menu under Robolectric and checks where each tile and in-page link
 * leads. openServices signs in through BasCertificateTest.openBas, taps the services entry and
 * waits for ServicesFragment. page then taps one tile and returns the WebView of whatever fragment
 * replaced the menu, so it must be called while the menu is showing. The tests tap back after each
 * page to return to the menu. They also pass URLs straight to the page's WebViewClient to see
 * which screen, if any, a link opens.
 */
package com.obbelia.bas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.bas.ServicesFragment;
import com.obbelia.ui.bas.SignatureReviewCartFragment;
import com.obbelia.ui.bas.SignatureReviewFragment;
import com.obbelia.ui.bas.VerifyCertificateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BAS services menu: each service tile opens its page, and the pages' in-app links. */
@RunWith(RobolectricTestRunner.class)
public class BasServicesTest {

    /**
     * Parallel to PAGES: the tile at index i must load the page named at the same index, so both
     * arrays change together.
     */
    private static final int[] TILES = {R.id.autographEncapsulationLayout, R.id.autographAuthLayout, R.id.baseballEncapsulationLayout,
            R.id.autographGradingLayout, R.id.beckettWithnessLayout, R.id.beckettRookieLayout, R.id.auctionApptroveLayout,
            R.id.cardautograde, R.id.verifiedsignature, R.id.sealauthencity};
    /**
     * Page names that the loaded URL must end with after "/v6/pages/". For example, index 1,
     * autographAuthLayout, expects a URL ending in "/v6/pages/services_authentication".
     */
    private static final String[] PAGES = {"services_encapsulation", "services_authentication", "baseball_encapsulation",
            "services_grading", "services_witness", "rookie_certification", "auction_approved", "services_card_auto_grade",
            "services_verified_signature", "services_seal_of_authenticity"};

    private static Activity openServices(String userId, String userName) throws Exception {
        Activity home = BasCertificateTest.openBas(userId, userName);
        home.findViewById(R.id.servicesLayout).performClick();
        // This wait's result is not asserted; if the menu never appears, the caller's next view
        // lookups fail instead.
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof ServicesFragment, 2000);
        return home;
    }

    private static WebView page(Activity home, int tile, int webViewId) {
        home.findViewById(tile).performClick();
        // Waits only for the menu to be replaced, not for a particular fragment, so any tile
        // works. The WebView is then looked up inside that fragment's own view, not the
        // activity's.
        Screens.waitFor(() -> !(Screens.shown(home, R.id.homeFragmentContainer) instanceof ServicesFragment), 2000);
        return Screens.shown(home, R.id.homeFragmentContainer).getView().findViewById(webViewId);
    }

    @Test
    public void everyServiceTileOpensItsPageAndBackReturnsToTheMenu() throws Exception {
        Activity home = openServices("1", "collector");
        for (int i = 0; i < TILES.length; i++) {
            String url = shadowOf(page(home, TILES[i], R.id.webViewForAboutBeckett)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("/v6/pages/" + PAGES[i]));
            // Lets 1100 ms of frames pass before the back tap, as the other tests here do before a
            // click that follows another.
            Screens.frames(home.getWindow().getDecorView(), 1100);
            Screens.shown(home, R.id.homeFragmentContainer).getView().findViewById(R.id.ll_back).performClick();
            assertTrue(PAGES[i], Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof ServicesFragment, 2000));
        }
    }

    @Test
    public void verifyLinkOnTheAuthenticationPageOpensTheLookup() throws Exception {
        Activity home = openServices("1", "collector");
        WebView web = page(home, R.id.autographAuthLayout, R.id.webViewForAboutBeckett);
        // A true return means the WebView leaves this URL to the app, which must then replace the
        // page with the certificate lookup.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://beckett-authentication.com/verify-certificate"));
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof VerifyCertificateFragment, 2000));
    }

    @Test
    public void linkThatNoAppOpensKeepsTheServicePage() throws Exception {
        Activity home = openServices("1", "collector");
        // Makes the application's shadow refuse to start any activity that nothing resolves, so
        // the market link below has no app to open it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        int[] tiles = {R.id.autographEncapsulationLayout, R.id.autographAuthLayout, R.id.autographGradingLayout,
                R.id.beckettRookieLayout, R.id.auctionApptroveLayout, R.id.baseballEncapsulationLayout, R.id.beckettWithnessLayout,
                R.id.cardautograde, R.id.verifiedsignature, R.id.sealauthencity};
        for (int tile : tiles) {
            WebView web = page(home, tile, R.id.webViewForAboutBeckett);
            Fragment shown = Screens.shown(home, R.id.homeFragmentContainer);
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.example.lots"));
            // Uses assertSame rather than instanceof: the very fragment that was showing must
            // stay, so the unhandled link neither rebuilt nor replaced the page.
            assertSame(shown, Screens.shown(home, R.id.homeFragmentContainer));
            Screens.frames(home.getWindow().getDecorView(), 1100);
            // Taps back on the fragment captured before the link, which the assertion above has
            // shown is still the one in the container.
            shown.getView().findViewById(R.id.ll_back).performClick();
            assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof ServicesFragment, 2000));
        }
    }

    @Test
    public void signatureReviewPageLinkStartsTheReview() throws Exception {
        Activity home = openServices("3", "rookiehunter");
        WebView web = page(home, R.id.signatureLayout, R.id.wvSignatureReview);
        assertTrue(Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewFragment);
        assertEquals("https://api.cardgrading.example/v6/pages/signature_review", shadowOf(web).getLastLoadedUrl());
        // The return value is not checked here; the test relies only on the cart screen appearing
        // within 5 s.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://authentication.cardgrading.example/signature-review");
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewCartFragment, 5000));
    }
}

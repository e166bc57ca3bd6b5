/*
 * Walks signature review from the BAS hub through the item form and the cart. It checks both what
 * the app shows and what it writes to the served bas_review_carts records. openReview, cart and
 * text are package-visible so that SignatureReviewCheckoutTest can reuse them to reach the cart.
 * Carts persist between tests, so a test that may meet a leftover item accepts either screen and
 * taps Add more to reach the form. save waits for one exact dialog text, so each validation case
 * is identified by the message it raises.
 */
package com.obbelia.bas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.feed.CardDetailTest;
import com.obbelia.ui.bas.SignatureReviewCartFragment;
import com.obbelia.ui.bas.SignatureReviewFormEditFragment;
import com.obbelia.ui.bas.SignatureReviewFormFragment;

import com.vlk.multimager.activities.GalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Signature review from the BAS hub: an empty cart opens the item form, a cart with items opens
 * the cart; saving, editing and removing items. Each test has its own user, as the stand-in
 * keeps carts for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureReviewCartTest {

    /** Either screen that signature review opens on. */
    private interface SignatureReviewFragmentOrCart {
    }

    /** Opens signature review from the hub and waits for the screen that the cart count leads to. */
    static Activity openReview(String userId, String userName, Class<?> screen) throws Exception {
        Activity home = BasCertificateTest.openBas(userId, userName);
        home.findViewById(R.id.signatureReviewLayout).performClick();
        // SignatureReviewFragmentOrCart is never implemented. Passing its class is a token meaning
        // that either the form or the cart is accepted; any other class must match the shown
        // fragment through isInstance.
        Screens.waitFor(() -> screen == SignatureReviewFragmentOrCart.class
                ? Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewFormFragment
                        || Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewCartFragment
                : screen.isInstance(Screens.shown(home, R.id.homeFragmentContainer)), 5000);
        return home;
    }

    /** Waits for the cart list to show the given number of items and returns it. */
    static ListView cart(Activity home, int items) {
        Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewCartFragment, 5000);
        ListView list = home.findViewById(R.id.recycler_cart);
        // Waits for the adapter count and the header to agree; for items = 2 the header must read
        // "YOUR CART: 2 ITEMS". The wait's result is not asserted, so a mismatch fails later in
        // the caller.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == items
                && ("YOUR CART: " + items + " ITEMS").equals(text(home, R.id.txtItemCount)), 5000);
        return list;
    }

    static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Sets both text fields and the terms box on whatever form is showing. Passing false unticks a
     * box that an earlier fill left ticked.
     */
    private static void fill(Activity home, String description, String link, boolean terms) {
        ((EditText) home.findViewById(R.id.etItemDesc)).setText(description);
        ((EditText) home.findViewById(R.id.etAddlink)).setText(link);
        ((CheckBox) home.findViewById(R.id.cb_term_cond)).setChecked(terms);
    }

    private static void save(Activity home, String expectedDialog) {
        Screens.frames(home.getWindow().getDecorView(), 1100); // the form drops clicks within a second of the last
        home.findViewById(R.id.txtSave).performClick();
        // The current dialog text is the assertion message, so a failure reports what the form
        // said instead of the expected text.
        assertTrue(BasCertificateTest.dialogText(), Screens.waitFor(() -> expectedDialog.equals(BasCertificateTest.dialogText()), 5000));
    }

    @Test
    public void emptyCartOpensTheFormWhereAnItemIsSavedThenCheckedOut() throws Exception {
        Activity home = openReview("1", "collector", SignatureReviewFormFragment.class);
        TextView terms = home.findViewById(R.id.tv_term_cond);
        assertTrue(CardDetailTest.contrast(terms, terms.getLinkTextColors().getDefaultColor()) >= 3); // the terms link
        fill(home, "Jeter signed rookie card", "https://www.auction.example/item/77", true);
        save(home, "Item saved to your cart.");
        // After the save, the hub badge reads 1 and the form is emptied for the next item.
        assertTrue(Screens.waitFor(() -> "1".equals(text(home, R.id.txtBadgeCount)), 3000));
        assertEquals("", ((EditText) home.findViewById(R.id.etItemDesc)).getText().toString());

        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.txtProceedCheckout).performClick();
        ListView list = cart(home, 1);
        String row = Screens.texts(list.getAdapter().getView(0, null, list));
        // The row shows $15, and with this one item the total reads $15.00.
        assertTrue(row, row.contains("Jeter signed rookie card") && row.contains("$15"));
        assertEquals("$15.00", text(home, R.id.txtVTotalAmount));
    }

    /** Leaves two photos on the device and picks them with the form's gallery button. */
    private static void pickTwoPhotos(Activity home) throws Exception {
        // Writes two 40 × 30 JPEGs into the public DCIM folder, creating it if needed, so the
        // gallery has these photos to offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        pictures.mkdirs();
        for (String name : new String[] {"front.jpg", "back.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        home.findViewById(R.id.btnGallery).performClick();
        // The gallery button starts an activity for result. Its intent is taken from the shadow
        // and GalleryActivity is built from it. The result code and intent that activity set
        // during setup are then delivered back to home as if it had returned.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, picker.intent).setup().get();
        shadowOf(home).receiveResult(picker.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void photosFromTheGalleryAreUploadedWithTheItem() throws Exception {
        Activity home = openReview("5", "penpal", SignatureReviewFormFragment.class);
        pickTwoPhotos(home);
        // Picking two photos fills the second image slot, which the test waits for before filling
        // the form.
        assertTrue(Screens.waitFor(() -> home.findViewById(R.id.laySecondImage).getVisibility() == View.VISIBLE, 3000));

        // An empty link is accepted here because photos are attached, unlike the linkless case in
        // formRefusesAnIncompleteItem.
        fill(home, "Signed rookie jersey", "", true);
        save(home, "Item saved to your cart.");
        JsonObject cart = Screens.serve().find("bas_review_carts", "user_id", "5");
        // The saved item is read back from user 5's record; its description and both photos must
        // have arrived.
        JsonObject item = cart.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("Signed rookie jersey", item.get("item_description").getAsString());
        assertEquals(2, item.getAsJsonArray("images").size());
        // After the save, the first image slot is hidden again.
        assertEquals(View.GONE, home.findViewById(R.id.layFirstImage).getVisibility());
    }

    @Test
    public void formRefusesAnIncompleteItem() throws Exception {
        // Accepts either screen because user 1's cart is empty or not depending on whether
        // emptyCartOpensTheFormWhereAnItemIsSavedThenCheckedOut has run first.
        Activity home = openReview("1", "collector", SignatureReviewFragmentOrCart.class);
        if (Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewCartFragment) {
            home.findViewById(R.id.txtAddMore).performClick(); // the other test left an item in this user's cart
            Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewFormFragment, 3000);
        }
        // The checks run in a fixed order. A description of only a space counts as empty; next
        // comes link or photo, then link format, then terms. Each later fill cures the previous
        // problem and leaves exactly one.
        fill(home, " ", "https://www.auction.example/item/78", true);
        save(home, "Please enter an item description.");
        fill(home, "Signed puck", "", true);
        save(home, "Please add an auction link or at least one photo of the item.");
        fill(home, "Signed puck", "not a link", true);
        save(home, "Please enter a valid link.");
        fill(home, "Signed puck", "https://www.auction.example/item/78", false);
        save(home, "Please accept the terms and conditions.");
    }

    @Test
    public void formShowsAnActiveReviewerAfterItsFirstPoll() throws Exception {
        Activity home = openReview("5", "penpal", SignatureReviewFragmentOrCart.class);
        if (Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewCartFragment) {
            home.findViewById(R.id.txtAddMore).performClick(); // the photo test left an item in this user's cart
            Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewFormFragment, 3000);
        }
        View reviewer = home.findViewById(R.id.imgActiveUser);
        assertEquals(null, reviewer.getAnimation());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(91)); // the form first asks after 90 s
        // An active reviewer shows as an animation on imgActiveUser; the wait lets the poll's
        // reply arrive and be applied.
        assertTrue(Screens.waitFor(() -> reviewer.getAnimation() != null, 5000));
    }

    @Test
    public void formShowsTheReviewerOfflineAfterALaterPoll() throws Exception {
        Activity home = openReview("1", "collector", SignatureReviewFragmentOrCart.class);
        if (Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewCartFragment) {
            home.findViewById(R.id.txtAddMore).performClick(); // another test left an item in this user's cart
            Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewFormFragment, 3000);
        }
        View reviewer = home.findViewById(R.id.imgActiveUser);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertTrue(Screens.waitFor(() -> reviewer.getAnimation() != null, 5000));
        // Reviewer 1's online flag drives the icon. It is set back to true in finally so that
        // later tests still find an active reviewer.
        JsonObject online = Screens.serve().find("bas_reviewers", "reviewer_id", "1");
        online.addProperty("online", false);
        try {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61)); // the form asks again every 60 s
            // With the reviewer offline, the next poll must clear the animation.
            assertTrue(Screens.waitFor(() -> reviewer.getAnimation() == null, 5000));
        } finally {
            online.addProperty("online", true);
        }
    }

    @Test
    public void cartListsItemsAndRemovesOne() throws Exception {
        Activity home = openReview("3", "rookiehunter", SignatureReviewCartFragment.class);
        // User 3 starts with two items; the header, the list and the $30.00 subtotal must all
        // agree before the delete.
        ListView list = cart(home, 2);
        assertEquals("$30.00", text(home, R.id.txtVSubTotal));
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(Screens.texts(first).contains("Mantle signed card"));

        // Deleting row 0 leaves only the second item. The list is fetched again because cart(home,
        // 1) waits for the new count, and the served record must shrink to one item as well.
        first.findViewById(R.id.imgDelete).performClick();
        list = cart(home, 1);
        assertTrue(Screens.texts(list.getAdapter().getView(0, null, list)).contains("Trout signed bat"));
        assertEquals("$15.00", text(home, R.id.txtVTotalAmount));
        assertEquals(1, Screens.serve().find("bas_review_carts", "user_id", "3").getAsJsonArray("items").size());
    }

    @Test
    public void editedItemIsSavedBackToTheCart() throws Exception {
        Activity home = openReview("4", "gradedgail", SignatureReviewCartFragment.class);
        ListView list = cart(home, 1);
        // The edit icon opens SignatureReviewFormEditFragment filled with the stored description
        // and link; the wait covers both the screen change and the text arriving.
        list.getAdapter().getView(0, null, list).findViewById(R.id.imgEdit).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewFormEditFragment
                && "Jackson signed album".equals(((EditText) home.findViewById(R.id.etItemDesc)).getText().toString()), 5000));
        assertEquals("https://www.auction.example/item/48", ((EditText) home.findViewById(R.id.etAddlink)).getText().toString());

        ((EditText) home.findViewById(R.id.etItemDesc)).setText("Jackson signed Thriller album");
        ((CheckBox) home.findViewById(R.id.cb_term_cond)).setChecked(true);
        pickTwoPhotos(home);
        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.txtSave).performClick();
        // The record is taken right after the tap; the wait then polls its description until the
        // new text lands and the cart screen is back.
        JsonObject item = Screens.serve().find("bas_review_carts", "user_id", "4").getAsJsonArray("items").get(0).getAsJsonObject();
        assertTrue(Screens.waitFor(() -> "Jackson signed Thriller album".equals(item.get("item_description").getAsString())
                && Screens.shown(home, R.id.homeFragmentContainer) instanceof SignatureReviewCartFragment, 5000));
        // After two photos are picked for the edited item, its record must list three images.
        assertEquals(3, item.getAsJsonArray("images").size());
    }
}

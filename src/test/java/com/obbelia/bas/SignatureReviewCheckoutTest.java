/*
 * Takes a review cart through checkout: choosing or adding a shipping address, the payment screen
 * with promo codes, and placing the order. The tests reach the cart through
 * SignatureReviewCartTest.openReview; proceed then taps Proceed to checkout once the cart shows
 * the expected count. Address, order and cart records are read back through Screens.serve() to
 * confirm that each step reached them. Drop-in itself is not run: only its launch intent is
 * checked, and the payment fragment is handed a paid result directly.
 */
package com.obbelia.bas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.bas.BasOrderListFragment_fromThankyou;
import com.obbelia.ui.bas.SignatureReviewAddAddressFragment;
import com.obbelia.ui.bas.SignatureReviewAddressFragment;
import com.obbelia.ui.bas.SignatureReviewCartFragment;
import com.obbelia.ui.bas.SignatureReviewPaymentDetailFragmentNew;
import com.obbelia.ui.bas.SignatureReviewThankYouFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Checking out the review cart: shipping addresses, the payment screen with promo codes, and placing the order. */
@RunWith(RobolectricTestRunner.class)
public class SignatureReviewCheckoutTest {

    /**
     * The fragment currently in the hub's container, typed as Object because the tests only use
     * instanceof checks and casts on it.
     */
    private static Object shown(Activity home) {
        return Screens.shown(home, R.id.homeFragmentContainer);
    }

    /** From the cart's Proceed to checkout to the address step. */
    private static void proceed(Activity home, int items) {
        SignatureReviewCartTest.cart(home, items);
        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.txtProceedCheckout).performClick();
    }

    private static ListView addresses(Activity home, int rows) {
        Screens.waitFor(() -> shown(home) instanceof SignatureReviewAddressFragment, 3000);
        ListView list = home.findViewById(R.id.recAddress);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows, 5000);
        return list;
    }

    private static void select(Spinner spinner, String name) {
        // Waits until the spinner holds more than one entry before searching it.
        Screens.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1, 3000);
        // Every entry whose text contains name is selected in turn, so when several match, the
        // last one stays selected.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (Screens.texts(spinner.getAdapter().getView(i, null, spinner)).contains(name)) {
                spinner.setSelection(i);
            }
        }
        // A condition that never holds makes this a fixed 200 ms pause, giving the selection time
        // to take effect before the next spinner is searched.
        Screens.waitFor(() -> false, 200);
    }

    @Test
    public void firstAddressIsAddedThenListedAsDefault() throws Exception {
        Activity home = SignatureReviewCartTest.openReview("3", "rookiehunter", SignatureReviewCartFragment.class);
        // User 3's cart holds two items, or one if cartListsItemsAndRemovesOne has already run.
        // The expected count is therefore read from the served record rather than fixed.
        proceed(home, Screens.serve().find("bas_review_carts", "user_id", "3").getAsJsonArray("items").size());
        // User 3 has no saved address yet, so checkout goes straight to the add-address form.
        assertTrue(Screens.waitFor(() -> shown(home) instanceof SignatureReviewAddAddressFragment, 5000));
        select(home.findViewById(R.id.spCountry), "United States");
        select(home.findViewById(R.id.spState), "Texas");
        ((EditText) home.findViewById(R.id.etFirstName)).setText("Robin");
        ((EditText) home.findViewById(R.id.etLastName)).setText("Hunter");
        ((EditText) home.findViewById(R.id.etAddressLine1)).setText("77 Rookie Row");
        ((EditText) home.findViewById(R.id.etCity)).setText("Dallas");
        ((EditText) home.findViewById(R.id.etZipCode)).setText("75201");
        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.txtSave).performClick();
        assertTrue(Screens.waitFor(() -> "Address added.".equals(BasCertificateTest.dialogText()), 5000));
        // Dismisses the confirmation through its tv_ok button; the address list is then awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        ListView list = addresses(home, 1);
        String row = Screens.texts(list.getAdapter().getView(0, null, list));
        // A row shows the name and the first address line, then city, state name, ZIP and country
        // code, here "Dallas Texas 75201 US".
        assertTrue(row, row.contains("Robin Hunter") && row.contains("77 Rookie Row") && row.contains("Dallas Texas 75201 US") && row.contains("Default"));
    }

    /** The visible text of each address row, one entry a row. */
    private static String row(ListView list, int position) {
        return Screens.texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void addressesAreMadeDefaultRemovedAndEdited() throws Exception {
        Activity home = SignatureReviewCartTest.openReview("4", "gradedgail", SignatureReviewCartFragment.class);
        proceed(home, 1);
        ListView list = addresses(home, 2);
        assertTrue(row(list, 0).contains("Sacramento California 95814 US") && row(list, 0).contains("Default"));
        // The default address offers no Remove, so row 0 must hide tvRemove.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.tvRemove).getVisibility());
        assertTrue(row(list, 1).contains("York North Yorkshire YO1 7HH GB") && row(list, 1).contains("Select"));

        // Choosing row 1 makes it the default. The wait needs the dialog and both swapped labels:
        // Default on row 1 and Select on row 0.
        list.getAdapter().getView(1, null, list).findViewById(R.id.txtSelection).performClick();
        assertTrue(Screens.waitFor(() -> "Default address updated.".equals(BasCertificateTest.dialogText())
                && row(list, 1).contains("Default") && row(list, 0).contains("Select"), 5000));

        Screens.frames(home.getWindow().getDecorView(), 1100);
        // Row 0, the Sacramento address and no longer the default, can now be removed. Its record,
        // address 902, must be gone afterwards.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvRemove).performClick();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1 && row(list, 0).contains("8 High St"), 5000));
        assertEquals(null, Screens.serve().find("bas_addresses", "address_id", "902"));

        Screens.frames(home.getWindow().getDecorView(), 1100);
        // Editing the remaining UK address opens the add-address form with its fields filled; its
        // state comes back in the etState text field.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvEdit).performClick();
        assertTrue(Screens.waitFor(() -> shown(home) instanceof SignatureReviewAddAddressFragment
                && "8 High St".equals(((EditText) home.findViewById(R.id.etAddressLine1)).getText().toString()), 5000));
        assertEquals("North Yorkshire", ((EditText) home.findViewById(R.id.etState)).getText().toString());
        ((EditText) home.findViewById(R.id.etCity)).setText("Harrogate");
        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.txtSave).performClick();
        assertTrue(Screens.waitFor(() -> "Address updated.".equals(BasCertificateTest.dialogText()), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ListView edited = addresses(home, 1);
        // After the update, the list is awaited again with one row that shows the new city in
        // place of York.
        assertTrue(Screens.waitFor(() -> row(edited, 0).contains("Harrogate North Yorkshire YO1 7HH GB"), 5000));
    }

    @Test
    public void promoCodeAndPaidDropInPlaceTheOrder() throws Exception {
        // User 2's cart holds two items, and the payment screen must show a $30.00 subtotal for
        // them.
        Activity home = SignatureReviewCartTest.openReview("2", "dealer", SignatureReviewCartFragment.class);
        proceed(home, 2);
        ListView list = addresses(home, 1);
        assertTrue(Screens.texts(list.getAdapter().getView(0, null, list)).contains("Toronto Ontario M5H 2N2 CA"));
        home.findViewById(R.id.txtContinue).performClick();
        assertTrue(Screens.waitFor(() -> shown(home) instanceof SignatureReviewPaymentDetailFragmentNew
                && "$30.00".equals(SignatureReviewCartTest.text(home, R.id.TV_subtotal_amt)), 5000));

        ((EditText) home.findViewById(R.id.etCouponCode)).setText("OLDCODE");
        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.tvApply).performClick();
        // OLDCODE must be refused with a dialog; the next code is then entered in lower case.
        assertTrue(Screens.waitFor(() -> "Invalid promo code".equals(BasCertificateTest.dialogText()), 5000));
        ((EditText) home.findViewById(R.id.etCouponCode)).setText("save10");
        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.tvApply).performClick();
        // The accepted code takes $3.00 off the $30.00 subtotal, since 30.00 − 3.00 = 27.00.
        // tvRemove then appears so the code can be taken off again.
        assertTrue(Screens.waitFor(() -> "$27.00".equals(SignatureReviewCartTest.text(home, R.id.TV_total_amt)), 5000));
        assertEquals("$3.00", SignatureReviewCartTest.text(home, R.id.TV_discount_amt));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvRemove).getVisibility());

        Screens.frames(home.getWindow().getDecorView(), 1100);
        home.findViewById(R.id.tvAddNewCard).performClick();
        Intent[] dropIn = new Intent[1];
        // getNextStartedActivityForResult hands out each started intent once, so the loop drains
        // them. It skips any intent without a component and stops at the first one that names a
        // component.
        assertTrue(Screens.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
            dropIn[0] = next == null || next.intent.getComponent() == null ? dropIn[0] : next.intent;
            return dropIn[0] != null;
        }, 5000));
        // That intent must target DropInActivity; Robolectric only records it and starts nothing.
        assertEquals(DropInActivity.class.getName(), dropIn[0].getComponent().getClassName());

        // Drop-in can't take a card here; the test hands the app what a paid Drop-in returns.
        PaymentMethodNonce nonce = new CardNonce();
        // These private field names belong to the Braintree library. If they are renamed,
        // getDeclaredField throws NoSuchFieldException and the test fails here.
        java.lang.reflect.Field value = PaymentMethodNonce.class.getDeclaredField("mNonce");
        value.setAccessible(true);
        value.set(nonce, "fake-valid-nonce-2222");
        DropInResult paid = new DropInResult();
        java.lang.reflect.Field result = DropInResult.class.getDeclaredField("mPaymentMethodNonce");
        result.setAccessible(true);
        result.set(paid, nonce);
        ((SignatureReviewPaymentDetailFragmentNew) shown(home)).onActivityResult(200, Activity.RESULT_OK,
                new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, paid));
        // The paid result makes the fragment ask for confirmation in a dialog, which is the latest
        // one shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to place this order?", ((android.widget.TextView) confirm.findViewById(R.id.TV_message)).getText().toString());
        Screens.frames(home.getWindow().getDecorView(), 1100); // the screen drops a Yes within a second of the last tap
        confirm.findViewById(R.id.yes).performClick();

        assertTrue(Screens.waitFor(() -> shown(home) instanceof SignatureReviewThankYouFragment
                && ((SignatureReviewThankYouFragment) shown(home)).getView() != null, 5000));
        // The order number shown on the thank-you screen is the key used to find the new order
        // record.
        String orderId = SignatureReviewCartTest.text(home, R.id.TV_orderno);
        JsonObject order = Screens.serve().find("bas_review_orders", "order_id", orderId);
        // The record keeps the discounted net amount of 27.00 and both items. Placing the order
        // deletes user 2's cart record.
        assertEquals("27.00", order.get("net_amount").getAsString());
        assertEquals("2", order.get("number_of_items").getAsString());
        assertEquals(null, Screens.serve().find("bas_review_carts", "user_id", "2"));
        String thanks = Screens.texts(((SignatureReviewThankYouFragment) shown(home)).getView());
        // The thank-you text names the payment type, the amount and the code, shown in capitals
        // although it was typed as save10.
        assertTrue(thanks, thanks.contains("Credit Card") && thanks.contains("27.00") && thanks.contains("SAVE10"));

        home.findViewById(R.id.BT_viewsignatureorders).performClick();
        assertTrue(Screens.waitFor(() -> shown(home) instanceof BasOrderListFragment_fromThankyou, 3000));
        ListView orders = home.findViewById(R.id.listViewForSignature_review_order);
        // The orders list must hold two entries once the new order is added. Both rows' text is
        // joined, so the test passes whichever position the new order takes.
        assertTrue(Screens.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 2, 5000));
        String newest = Screens.texts(orders.getAdapter().getView(1, null, orders)) + Screens.texts(orders.getAdapter().getView(0, null, orders));
        assertTrue(newest, newest.contains(orderId) && newest.contains("Pending"));
    }
}

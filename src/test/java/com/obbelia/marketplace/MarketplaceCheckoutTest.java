/*
 * Drives the marketplace checkout screens under Robolectric and checks what they show and what
 * they write back to the server records. The helpers chain together: cartOnServer and
 * addressesOnServer seed the shared records in Screens.serve(), openMarketplace signs in, checkout
 * opens the cart and taps Proceed, and reviewCart walks the address list, the address form and the
 * confirm dialog to the review. Tests then read the grand total with total(), find a dealer's
 * section with section() and own(), and read or clear dialogs with dialogText() and
 * dismissDialogs(). The helpers that read the review assume reviewCart has already returned with
 * the review on screen.
 */
package com.obbelia.marketplace;

import static com.obbelia.marketplace.MarketplaceBrowseTest.openMarketplace;
import static com.obbelia.marketplace.MarketplaceBrowseTest.row;
import static com.obbelia.marketplace.MarketplaceBrowseTest.shown;
import static com.obbelia.marketplace.MarketplaceCartTest.cartOnServer;
import static com.obbelia.marketplace.MarketplaceCartTest.openCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.marketplace.MP_ReviewCartFragment;
import com.obbelia.ui.marketplace.MarketPlaceAddAddressFragment;
import com.obbelia.ui.marketplace.MarketPlaceAddressFragment;
import com.obbelia.ui.marketplace.MarketPlaceOrderDetailFragment;
import com.obbelia.ui.marketplace.MarketPlaceThankYouFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Marketplace checkout jobs: addresses, review, shipping, promo codes, payment and the placed order. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceCheckoutTest {

    /** Card Corner's $24.99 (under its $500 free-shipping minimum) and Gridiron Gems' Mahomes, on sale at $176.00. */
    static final String CART = "{\"cart_id\":\"811\",\"items\":[{\"shopping_cart_item_id\":\"9501\",\"inventory_item_id\":\"5001\",\"qty\":1},"
            + "{\"shopping_cart_item_id\":\"9502\",\"inventory_item_id\":\"5005\",\"qty\":1}]}";

    /** Leaves the user's saved addresses on the stand-in as given (a JSON array of address records). */
    static void addressesOnServer(String userId, String addressesJson) throws Exception {
        // Edits the live array in the records map in place rather than replacing it, and walks
        // from the end so that each removal leaves the indices still to be checked unchanged.
        JsonArray all = Screens.serve().records.get("mp_addresses");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                all.remove(i);
            }
        }
        // Appends only after the removal, so the given array becomes exactly this user's set;
        // passing "[]" leaves the user with no saved address, which the no-address test relies on.
        all.addAll(JsonParser.parseString(addressesJson).getAsJsonArray());
    }

    /**
     * One saved address for user 1; its street, city and zipcode are the values the address-list
     * and edit-form tests look for.
     */
    static final String OAK_AVE = "[{\"address_id\":\"601\",\"user_id\":\"1\",\"first_name\":\"Casey\",\"last_name\":\"Collector\","
            + "\"street_1\":\"400 Oak Ave\",\"street_2\":\"\",\"city\":\"Austin\",\"country\":\"US\",\"state\":\"Texas\",\"state_id\":\"43\","
            + "\"zipcode\":\"73301\",\"phone\":\"5125550199\"}]";

    /** From the cart, Proceed to checkout. */
    static void checkout(Activity a) {
        openCart(a);
        // Runs straight after openCart with no wait, so it assumes the cart fragment's view is
        // attached by the time openCart returns.
        shown(a).getView().findViewById(R.id.TV_proceedcheckout).performClick();
    }

    /** The address list's rows, as the list shows them. */
    static View addressRow(Activity a, int position) {
        ListView list = shown(a).getView().findViewById(R.id.recAddress);
        ListAdapter adapter = list.getAdapter();
        // Builds the row through the adapter, with null as the recycled view, instead of looking
        // among the ListView's children, so it works even before the list has laid out any rows.
        return adapter.getView(position, null, list);
    }

    /** Card Corner's share ($595.99, one item on sale) reaches its $500 free-shipping minimum. */
    static final String OVER_500 = "{\"cart_id\":\"812\",\"items\":[{\"shopping_cart_item_id\":\"9503\",\"inventory_item_id\":\"5001\",\"qty\":1},"
            + "{\"shopping_cart_item_id\":\"9504\",\"inventory_item_id\":\"5003\",\"qty\":1},"
            + "{\"shopping_cart_item_id\":\"9505\",\"inventory_item_id\":\"5004\",\"qty\":2},"
            + "{\"shopping_cart_item_id\":\"9506\",\"inventory_item_id\":\"5005\",\"qty\":1}]}";

    static Activity reviewCart() throws Exception {
        // The review of the default two-item cart, whose grand total is $211.49 in the tests
        // below.
        return reviewCart(CART);
    }

    /** Signs in with the cart and a saved address, checks out, picks the address and continues to the review. */
    static Activity reviewCart(String cart) throws Exception {
        cartOnServer("1", cart);
        addressesOnServer("1", OAK_AVE);
        Activity a = openMarketplace("1");
        checkout(a);
        // Waits for the list's adapter as well as the fragment, because addressRow builds rows
        // from the adapter and would fail on a null one.
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceAddressFragment && shown(a).getView() != null
                && ((ListView) shown(a).getView().findViewById(R.id.recAddress)).getAdapter() != null, 5000));
        // Tapping the card opens the edit form prefilled with that address, and Continue is tapped
        // from there.
        addressRow(a, 0).findViewById(R.id.cardLayout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceAddAddressFragment && shown(a).getView() != null, 3000));
        // The condition never holds, so this waits out the full 300 ms, giving the form time to
        // fill in before Continue is tapped.
        Screens.waitFor(() -> false, 300);
        shown(a).getView().findViewById(R.id.txtContinue).performClick();
        // Continue raises a confirmation dialog, and the wait requires its tv_ok button to exist
        // before it is clicked.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // A total starting with "$" is the sign that the review has loaded its prices.
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MP_ReviewCartFragment && shown(a).getView() != null
                && total(a).startsWith("$"), 5000));
        return a;
    }

    static String total(Activity a) {
        // Looking inside layCheckout first means a TV_total elsewhere on the screen, outside that
        // bar, is not picked up.
        return ((TextView) shown(a).getView().findViewById(R.id.layCheckout).findViewById(R.id.TV_total)).getText().toString();
    }

    /** The review's section for the dealer. */
    static View section(Activity a, String dealer) {
        RecyclerView list = MarketplaceBrowseTest.findList(shown(a).getView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Matches a row when any of its texts contains the dealer name, so the first section
            // in list order whose texts include that name wins.
            if (row != null && Screens.texts(row).contains(dealer)) {
                return row;
            }
        }
        throw new AssertionError("no section for " + dealer);
    }

    /** The view with the id in the section itself, not in the item lists nested in it. */
    static View own(View v, int id) {
        // Depth-first search that returns null when neither the view nor its plain descendants
        // carry the id.
        if (v.getId() == id) {
            return v;
        }
        // Does not descend into RecyclerViews, so a view with the same id inside a nested item row
        // is never returned.
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = own(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialogs on screen. */
    static String dialogText() {
        StringBuilder out = new StringBuilder();
        // getShownDialogs also returns dialogs that were dismissed, hence the isShowing check;
        // texts from several open dialogs are joined with no separator.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.append(Screens.texts(d.getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    static void dismissDialogs() {
        // Dismisses every dialog ever shown, so a following dialogText call starts from nothing on
        // screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    @Test
    public void addressListShowsTheSavedAddressesAndACardOpensItForEditing() throws Exception {
        // User 1 has exactly one saved address here, so checkout shows the list; its card must
        // then open the form filled with that street and zip.
        cartOnServer("1", CART);
        addressesOnServer("1", OAK_AVE);
        Activity a = openMarketplace("1");
        checkout(a);
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceAddressFragment && shown(a).getView() != null
                && ((ListView) shown(a).getView().findViewById(R.id.recAddress)).getAdapter() != null, 5000));
        View card = addressRow(a, 0);
        String texts = Screens.texts(card);
        assertTrue(texts, texts.contains("Casey Collector") && texts.contains("400 Oak Ave") && texts.contains("Austin"));
        card.findViewById(R.id.cardLayout).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceAddAddressFragment && shown(a).getView() != null, 3000));
        assertEquals("400 Oak Ave", ((EditText) shown(a).getView().findViewById(R.id.etAddressLine1)).getText().toString());
        assertEquals("73301", ((EditText) shown(a).getView().findViewById(R.id.etZipCode)).getText().toString());
    }

    @Test
    public void backFromTheReviewTheChosenAddressContinuesToTheReview() throws Exception {
        Activity a = reviewCart();
        ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().popBackStack();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceAddressFragment && shown(a).getView() != null
                && ((ListView) shown(a).getView().findViewById(R.id.recAddress)).getAdapter() != null, 5000));
        View next = shown(a).getView().findViewById(R.id.txtContinue);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // Same cart, same total: $24.99 + $176.00 = $200.99 in items, plus $10.50 shipping across
        // both dealers, gives $211.49.
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MP_ReviewCartFragment && shown(a).getView() != null
                && "$211.49".equals(total(a)), 5000));
    }

    @Test
    public void withNoAddressTheFormOpensAndAFilledFormLeadsToTheReview() throws Exception {
        cartOnServer("1", CART);
        // With no saved address, checkout skips the list and opens the empty form directly.
        addressesOnServer("1", "[]");
        Activity a = openMarketplace("1");
        checkout(a);
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceAddAddressFragment && shown(a).getView() != null, 5000));
        View form = shown(a).getView();
        // The result is not asserted; this only gives the country spinner time to get its adapter,
        // which selectItem needs.
        Screens.waitFor(() -> ((Spinner) form.findViewById(R.id.spCountry)).getAdapter() != null, 3000);
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Casey");
        ((EditText) form.findViewById(R.id.etLastName)).setText("Collector");
        ((EditText) form.findViewById(R.id.etAddressLine1)).setText("9 Pine Road");
        ((EditText) form.findViewById(R.id.etCity)).setText("Houston");
        ((EditText) form.findViewById(R.id.etZipCode)).setText("12");
        ((EditText) form.findViewById(R.id.etPhone)).setText("7135550123");
        selectItem(form.findViewById(R.id.spCountry), "United States");
        selectItem(form.findViewById(R.id.spState), "Texas");
        // The zip code was set to "12", so this first Continue is expected to be refused with the
        // zipcode-field message.
        form.findViewById(R.id.txtContinue).performClick();
        assertTrue(Screens.waitFor(() -> dialogText().contains(a.getString(R.string.zipcode_field)), 3000));
        dismissDialogs();
        ((EditText) form.findViewById(R.id.etZipCode)).setText("77002");
        form.findViewById(R.id.cb_defaultAddress).performClick();
        // Advances the main looper by 1.1 s so that work posted with a delay up to that long has
        // run before Continue is tapped again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        form.findViewById(R.id.txtContinue).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MP_ReviewCartFragment && shown(a).getView() != null && total(a).startsWith("$"), 5000));
        // Shows that the form saved a new address record: the one found by the corrected zipcode
        // 77002 carries the typed street.
        assertEquals("9 Pine Road", Screens.serve().find("mp_addresses", "zipcode", "77002").get("street_1").getAsString());
    }

    /**
     * Matches either the item's string form or any text in the adapter's row view, so items whose
     * toString lacks the label still match; the first match by position wins.
     */
    static void selectItem(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains(text)
                    || Screens.texts(spinner.getAdapter().getView(i, null, spinner)).contains(text)) {
                spinner.setSelection(i);
                // Pauses 200 ms after selecting so the spinner's listener can act before the
                // caller goes on.
                Screens.waitFor(() -> false, 200);
                return;
            }
        }
        // Fails the test when no item matches, rather than leaving the selection as it was.
        throw new AssertionError("no " + text + " in spinner");
    }

    @Test
    public void reviewShowsEachDealerWithTheFirstShippingMethodAndTheGrandTotal() throws Exception {
        // Worked total: the first dealer's $595.99 reaches the $500 minimum and ships at $0.00,
        // and the other dealer's $176.00 plus $6.00 shipping shows as $182.00, so $595.99 +
        // $182.00 = $777.99.
        Activity a = reviewCart(OVER_500);
        assertEquals("$777.99", total(a));
        String cardCorner = Screens.texts(section(a, "Card Corner"));
        assertTrue(cardCorner, cardCorner.contains("USPS-Standard $0.00") && cardCorner.contains("$595.99")
                && cardCorner.contains("$130.50") && cardCorner.contains("$145.00") && cardCorner.contains("Sale ends on"));
        assertEquals("Your order qualifies for Free Domestic Shipping (min. order $500)",
                ((TextView) own(section(a, "Card Corner"), R.id.Tv_shipping_message)).getText().toString());
        String gems = Screens.texts(section(a, "Gridiron Gems"));
        assertTrue(gems, gems.contains("$176.00") && gems.contains("$182.00"));
    }

    /** The section's shipping-method spinner that holds the dealer's methods. */
    static Spinner shippingSpinner(View v) {
        // Returns the first spinner that has an adapter in depth-first order; unlike own(), this
        // also searches inside nested RecyclerViews, and it returns null when there is none.
        if (v instanceof Spinner && ((Spinner) v).getAdapter() != null) {
            return (Spinner) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                Spinner s = shippingSpinner(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void choosingAnotherShippingMethodChangesTheTotal() throws Exception {
        Activity a = reviewCart();
        // The review starts with each dealer's first shipping method selected.
        assertEquals("$211.49", total(a));
        selectItem(shippingSpinner(section(a, "Card Corner")), "Priority");
        // Choosing Priority for the first dealer raises the total by $4.50, from $211.49 to
        // $215.99.
        assertTrue(Screens.waitFor(() -> "$215.99".equals(total(a)), 5000));
    }

    @Test
    public void paymentIsOfferedAgainOnceAReloadAllowsCheckout() throws Exception {
        // Puts can_checkout:false first in the cart JSON so the review loads with payment
        // disabled.
        Activity a = reviewCart(CART.replace("{\"cart_id\"", "{\"can_checkout\":false,\"cart_id\""));
        View proceed = shown(a).getView().findViewById(R.id.TV_proceedtoPayment);
        assertFalse(proceed.isEnabled());
        // Flips the flag only on the stored cart 811; the screen learns of it through the reload
        // that applying a promo code causes.
        Screens.serve().find("mp_carts", "cart_id", "811").addProperty("can_checkout", true);
        View corner = own(section(a, "Card Corner"), R.id.RL_promocode);
        ((EditText) corner.findViewById(R.id.ET_promo)).setText("CORNER10");
        corner.findViewById(R.id.TV_Apply).performClick();
        // The code takes $2.50 off, so $211.49 − $2.50 = $208.99; waiting for that total also
        // waits for the reload that re-enables payment.
        assertTrue(Screens.waitFor(() -> "$208.99".equals(total(a)), 5000));
        assertTrue(proceed.isEnabled());
    }

    @Test
    public void applyWithNoCodeTypedAsksForOne() throws Exception {
        Activity a = reviewCart();
        // ET_promo is left empty, so Apply must raise the promo_enter prompt.
        own(section(a, "Card Corner"), R.id.RL_promocode).findViewById(R.id.TV_Apply).performClick();
        assertTrue(Screens.waitFor(() -> dialogText().contains(a.getString(R.string.promo_enter)), 5000));
    }

    @Test
    public void promoCodeIsAppliedOnlyWhenTheDealerOffersIt() throws Exception {
        Activity a = reviewCart();
        View gems = own(section(a, "Gridiron Gems"), R.id.RL_promocode);
        ((EditText) gems.findViewById(R.id.ET_promo)).setText("CORNER10");
        gems.findViewById(R.id.TV_Apply).performClick();
        assertTrue(Screens.waitFor(() -> dialogText().contains("not valid for this dealer"), 5000));
        dismissDialogs();
        View corner = own(section(a, "Card Corner"), R.id.RL_promocode);
        ((EditText) corner.findViewById(R.id.ET_promo)).setText("corner10");
        corner.findViewById(R.id.TV_Apply).performClick();
        assertTrue(Screens.waitFor(() -> dialogText().contains(a.getString(R.string.promo_applied)), 5000));
        assertTrue(Screens.waitFor(() -> "$208.99".equals(total(a)), 5000));
        // The section is looked up again after applying, and its Apply button must now read
        // Remove.
        assertEquals("Remove", ((TextView) own(section(a, "Card Corner"), R.id.RL_promocode).findViewById(R.id.TV_Apply)).getText().toString());
    }

    /** Pays for the reviewed cart: Drop-in opens with the server's client token. */
    static Intent pay(Activity a) {
        shown(a).getView().findViewById(R.id.TV_proceedtoPayment).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivityForResult takes entries off the queue, so intents with no
        // component are passed over and only the first explicit one is kept; the one-slot array
        // lets the lambda store it.
        assertTrue(Screens.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                started[0] = next.intent;
            }
            return started[0] != null;
        }, 5000));
        return started[0];
    }

    @Test
    public void paymentOpensDropIn() throws Exception {
        Activity a = reviewCart();
        Intent dropIn = pay(a);
        // The first explicit intent started for a result must target the Drop-in activity.
        assertEquals(DropInActivity.class.getName(), dropIn.getComponent().getClassName());
    }

    @Test
    public void aPaidDropInPlacesTheOrderAndShowsTheThankYouPage() throws Exception {
        Activity a = reviewCart();
        pay(a);
        // Drop-in can't take a card here; the test hands the app what a paid Drop-in returns.
        PaymentMethodNonce nonce = new CardNonce();
        // Both private fields are set by reflection: first the nonce string on the card nonce,
        // then that nonce on the Drop-in result.
        java.lang.reflect.Field value = PaymentMethodNonce.class.getDeclaredField("mNonce");
        value.setAccessible(true);
        value.set(nonce, "fake-valid-nonce-1111");
        DropInResult paid = new DropInResult();
        java.lang.reflect.Field result = DropInResult.class.getDeclaredField("mPaymentMethodNonce");
        result.setAccessible(true);
        result.set(paid, nonce);
        // Hands the result straight to the shown fragment with request code 200 and RESULT_OK, as
        // the Drop-in activity's return would arrive.
        shown(a).onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, paid));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing(), 3000));
        // The confirmation dialog's yes button places the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceThankYouFragment && shown(a).getView() != null, 5000));
        View thanks = shown(a).getView();
        String orderId = ((TextView) thanks.findViewById(R.id.TV_orderno)).getText().toString();
        // The stored order's total equals the reviewed $211.49, kept without the dollar sign.
        assertEquals("211.49", Screens.serve().find("mp_orders", "order_id", orderId).get("total").getAsString());
        assertEquals("Credit Card", ((TextView) thanks.findViewById(R.id.TV_paymentmethod)).getText().toString());
        assertEquals("Approved", ((TextView) thanks.findViewById(R.id.tvOrderStatus)).getText().toString());
        // The order date is compared with today's date in MM/dd/yyyy form.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), ((TextView) thanks.findViewById(R.id.TV_orderdate)).getText().toString());
        // An empty cart badge shows the cart was cleared once the order was placed.
        assertTrue(Screens.waitFor(() -> MarketplaceCartTest.badge(a).isEmpty(), 3000));

        // The order detail opened from the thank-you page must show the same total and a receipt
        // heading with the same order number.
        thanks.findViewById(R.id.BT_viewmarketplaceorders).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceOrderDetailFragment && shown(a).getView() != null
                && Screens.texts(shown(a).getView()).contains("$211.49"), 5000));
        assertTrue(Screens.texts(shown(a).getView()).contains("Order Receipt - Order #" + orderId));
    }
}

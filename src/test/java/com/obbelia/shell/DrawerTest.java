/*
 * Exercises the navigation drawer on the home screen for a signed-in user, one test per drawer
 * job. The tests cover the account screen's subscriptions and orders, closing the drawer with
 * back, sending feedback, the about, contact and updates pages, and logging out. Each test signs
 * in through Screens.signIn before Screens.start so that Home opens directly. Drawer rows are
 * chosen by adapter position, which ties the tests to the menu's order. The static helpers here
 * are reused by FriendsTest.
 */
package com.obbelia.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.activity.LoginActivity;
import com.obbelia.adapters.MenuItemAdapter;
import com.obbelia.ui.common.AboutUsFragment;
import com.obbelia.ui.common.ContactUsFragment;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.common.MyAccountFragment;
import com.obbelia.ui.common.ShareFeedbackFragment;
import com.obbelia.ui.common.UpdateFragment;
import com.obbelia.ui.marketplace.MarketPlaceOrderDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer jobs: the account screen, feedback, about/contact/updates and logout. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Returns the fragment currently in the home screen's container.
     */
    static Fragment shown(Activity a) {
        return Screens.shown(a, R.id.homeFragmentContainer);
    }

    /** Opens the drawer from the footer's menu button and taps its row. */
    static void drawerRow(Activity a, int position) {
        // The footer's menu button opens the drawer, and frames gives the drawer layout time to
        // open before its list is used.
        a.findViewById(R.id.menu).performClick();
        Screens.frames(a.findViewById(R.id.drawer_layout), 1000);
        RecyclerView menu = a.findViewById(R.id.recyclerviewMenu);
        // The list is laid out first so that a view holder exists for the row; the returned view
        // is not needed here.
        row(menu, position);
        ((MenuItemAdapter.MenuItemHolder) menu.findViewHolderForAdapterPosition(position)).mainLayout.performClick();
        // The wait condition can never be true, so the call serves only as a pause that lets the
        // chosen screen replace the current one.
        Screens.waitFor(() -> false, 300);
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out 1080 px wide and up to 6000 px tall, which binds the first rows so
        // that their holders can be found. A row that falls outside that area, or that is not in
        // the adapter, has no holder and gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static int count(RecyclerView list) {
        // Returns 0 while the list has no adapter yet, so waits can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens "My Account" and its given section. */
    static void account(Activity a, int section) {
        // Drawer row 0 opens the account screen, whose own list picks the section: 0 is
        // subscriptions and 1 is orders.
        drawerRow(a, 0);
        RecyclerView sections = shown(a).getView().findViewById(R.id.rcvMyAccountChosen);
        row(sections, section).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MyAccountFragment && shown(a).getView() != null, 3000));
    }

    @Test
    public void accountShowsSubscriptionsAndBalance() throws Exception {
        Screens.signIn("2", "dealer");
        Activity a = Screens.start();
        account(a, 0);
        RecyclerView list = shown(a).getView().findViewById(R.id.recyclerview);
        // User "2" has exactly one subscription on the server.
        assertTrue(Screens.waitFor(() -> count(list) == 1, 5000));
        String texts = Screens.texts(row(list, 0));
        // The row's joined texts serve as the failure message, so a mismatch shows what the row
        // really contained.
        assertTrue(texts, texts.contains("Total Access") && texts.contains("1 Year Subscription") && texts.contains("2099-12-31"));
        assertEquals("$0.00", ((TextView) shown(a).getView().findViewById(R.id.txtVAccBal)).getText().toString());
    }

    @Test
    public void accountWithoutSubscriptionsSaysNoData() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        account(a, 0);
        assertTrue(Screens.waitFor(() -> shown(a).getView().findViewById(R.id.noDataAvailable).getVisibility() == View.VISIBLE, 5000));
        // When there are no subscriptions, the account-balance block is hidden entirely rather
        // than showing a zero balance.
        assertEquals(View.GONE, shown(a).getView().findViewById(R.id.llAccBal).getVisibility());
    }

    @Test
    public void accountOrdersListTheUsersOrders() throws Exception {
        Screens.signIn("2", "dealer");
        Activity a = Screens.start();
        account(a, 1);
        RecyclerView list = shown(a).getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> count(list) > 0, 5000));
        // Prints the row count and the first row's text to the test output as a diagnostic.
        System.out.println("== orders " + count(list) + " " + Screens.texts(row(list, 0)));
        assertTrue(Screens.texts(row(list, 0)).contains("100001"));
        row(list, 0).findViewById(R.id.txtViewOrder).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof MarketPlaceOrderDetailFragment, 3000));
        // The order's id reaches the detail fragment through its arguments under the "ORDER_ID"
        // key.
        assertEquals("100001", shown(a).getArguments().getString("ORDER_ID"));
    }

    @Test
    public void backClosesTheOpenDrawer() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        a.findViewById(R.id.menu).performClick();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        Screens.frames(drawer, 1000);
        // A single back press is dispatched while the drawer is open.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.frames(drawer, 1000);
        // The drawer opens from the right edge, so it is checked at Gravity.RIGHT; the dashboard
        // still showing means back closed the drawer instead of leaving Home.
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertTrue(shown(a) instanceof DashboardFragment);
    }

    @Test
    public void feedbackIsSentAndHomeComesBack() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        drawerRow(a, 5);
        assertTrue(shown(a) instanceof ShareFeedbackFragment);
        View v = shown(a).getView();
        ((EditText) v.findViewById(R.id.etName)).setText("Casey Collector");
        ((EditText) v.findViewById(R.id.etEmail)).setText("casey@example.com");
        ((EditText) v.findViewById(R.id.etPhone)).setText("5551234567");
        ((EditText) v.findViewById(R.id.etComment)).setText("Please add hockey sets.");
        ((Spinner) v.findViewById(R.id.spinnerFeedBackType)).setSelection(1);
        // A short pause after choosing the spinner item, before submitting the form.
        Screens.waitFor(() -> false, 100);
        v.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof DashboardFragment, 5000));
        assertEquals("Your feedback is submitted successfully.", ShadowToast.getTextOfLatestToast());
        JsonArray sent = Screens.server.records.get("shell_emails");
        // The newest entry in the server's "shell_emails" records is the feedback mail that was
        // just sent.
        JsonObject mail = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("casey@example.com", mail.get("email").getAsString());
        assertEquals("Please add hockey sets.", mail.get("message").getAsString());
    }

    @Test
    public void aboutContactAndUpdatesOpenFromTheDrawer() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        // Rows 6, 7 and 8 open the about, contact and updates screens in turn, each from the
        // drawer of the screen before.
        drawerRow(a, 6);
        assertTrue(shown(a) instanceof AboutUsFragment);
        drawerRow(a, 7);
        assertTrue(shown(a) instanceof ContactUsFragment);
        shown(a).getView().findViewById(R.id.tvPhoneNumber).performClick();
        // Tapping the phone number starts a dial intent rather than placing a call.
        Intent dial = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel: 555-010-0100", dial.getData().toString());
        drawerRow(a, 8);
        assertTrue(shown(a) instanceof UpdateFragment);
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        // Row 10 is logout, which asks for confirmation in an AlertDialog.
        drawerRow(a, 10);
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(a::isFinishing, 3000));
        Activity login = Screens.follow(a);
        assertEquals(LoginActivity.class, login.getClass());
        // Logging out removes the session token from preferences.
        assertTrue(AccountTest.prefs().getString("token", null) == null);
    }
}

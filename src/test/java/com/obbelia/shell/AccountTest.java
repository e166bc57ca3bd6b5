/*
 * Drives the login activity through Robolectric against the test server that Screens holds:
 * logging in, registering and confirming the emailed code, activating an unverified account and
 * resetting a forgotten password. Each test starts the app with Screens.start, then types into
 * fields and clicks through the shared helpers. It checks the outcome in three places: the
 * fragment shown in the login container, the latest toast, and the default SharedPreferences where
 * the session is kept. Tests that change a server route or record do so on Screens.server
 * directly, and route changes are undone in a finally block.
 */
package com.obbelia.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;


import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.stub.StandInServer;
import com.obbelia.activity.HomeLauncherActivity;
import com.obbelia.activity.LoginActivity;
import com.obbelia.ui.common.DashboardFragment;
import com.obbelia.ui.login.LoginFragment;
import com.obbelia.ui.login.OTPFragment;
import com.obbelia.ui.login.ResetPasswordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login-screen jobs: log in, register with its code, activate an account, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Replaces the whole text of the EditText with the given id; it fails with a
     * ClassCastException if that view is not an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns whatever fragment currently sits in the login screen's fragment container, so tests
     * can tell which login step is showing.
     */
    static Fragment shown(Activity a) {
        return Screens.shown(a, R.id.loginFragmentContainer);
    }

    static SharedPreferences prefs() {
        // The same default preferences the app writes its session into, read through the
        // Robolectric application context.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Types the email and password on the login screen and presses "Log in". */
    static void logIn(Activity a, String email, String password) {
        type(a, R.id.email_edittext, email);
        type(a, R.id.password_edittext, password);
        a.findViewById(R.id.login_button).performClick();
    }

    /** Waits for the login activity to hand over to Home and opens it. */
    static Activity home(Activity login) {
        // The login activity finishing is the sign that it handed over; the check fails if that
        // does not happen within 5000 ms.
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        Activity home = Screens.follow(login);
        assertEquals(HomeLauncherActivity.class, home.getClass());
        return home;
    }

    /** Leaves the account registered but not yet activated on the stand-in, as a sign-up without its code does. */
    static void unverified(String email) throws Exception {
        // Flips the flag on the server's user record itself, so the next login or activation
        // request for this email sees an unverified account.
        Screens.serve().find("users", "email", email).addProperty("verified", false);
    }

    /** Has the stand-in answer the open endpoint with an empty reply (JSON null); returns its real answer, to put back. */
    static StandInServer.Route emptyReply(String path) throws Exception {
        // The current route is captured before it is replaced, so the caller can restore it.
        StandInServer.Route real = Screens.serve().route(path);
        Screens.server.open(path, r -> null);
        return real;
    }

    static String latestToast() {
        // String.valueOf turns a missing toast into the text "null", so contains checks on it
        // return false instead of throwing while a wait is still polling.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailLoginOpensHomeAndKeepsTheSession() throws Exception {
        Activity a = Screens.start();
        logIn(a, "dealer@example.com", "shopkeeper1");
        Activity home = home(a);
        assertTrue(Screens.shown(home, R.id.homeFragmentContainer) instanceof DashboardFragment);
        SharedPreferences p = prefs();
        assertEquals("2", p.getString("userId", null));
        assertEquals("dealer", p.getString("userName", null));
        assertEquals("Dana", p.getString("first_name", null));
        assertEquals("1", p.getString("SUBSCRIBED", null));
        // The stored token must be exactly the session the server issued for user "2", not merely
        // some non-null value.
        assertEquals(Screens.server.sessions.get("2"), p.getString("token", null));
        assertTrue(p.getBoolean("keep_logged_in", false));
    }

    @Test
    public void anEmptyLoginReplyTakesTheLoaderDownAndSaysSo() throws Exception {
        Activity a = Screens.start();
        StandInServer.Route real = emptyReply("api/user_login");
        try {
            logIn(a, "dealer@example.com", "shopkeeper1");
            assertTrue(Screens.waitFor(() -> latestToast().contains("Server is busy"), 5000));
            // The progress dialog shown for the request must be dismissed even though the reply
            // carried no data.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restores the real login route even when an assertion above fails.
            Screens.server.open("api/user_login", real);
        }
    }

    @Test
    public void loginWithoutKeepIsDroppedAtTheNextStartWhichOffersTheLastEmail() throws Exception {
        Activity a = Screens.start();
        // One click on the toggle turns keeping the login off, as the false preference checked
        // after reaching Home shows.
        a.findViewById(R.id.toggleButton).performClick();
        logIn(a, "collector@example.com", "cardsforever");
        home(a);
        assertFalse(prefs().getBoolean("keep_logged_in", true));

        // A second start with keep_logged_in false lands on LoginActivity, and by then the token
        // has been cleared.
        Activity next = Screens.start();
        assertEquals(LoginActivity.class, next.getClass());
        assertNull(prefs().getString("token", null));
        ListAdapter emails = ((AutoCompleteTextView) next.findViewById(R.id.email_edittext)).getAdapter();
        // The email field's suggestion list offers the email used in the previous login as its
        // first item.
        assertEquals("collector@example.com", emails.getItem(0));
    }

    @Test
    public void wrongPasswordAndUnverifiedAccountStayOnLogin() throws Exception {
        Activity a = Screens.start();
        logIn(a, "collector@example.com", "wrongpass");
        // The first attempt fails on the password alone, so the toast names the invalid
        // credentials.
        assertTrue(Screens.waitFor(() -> latestToast().contains("Invalid email or password"), 5000));
        unverified("gail@example.com");
        logIn(a, "gail@example.com", "mintcondition");
        assertTrue(Screens.waitFor(() -> latestToast().contains("not verified"), 5000));
        assertTrue(shown(a) instanceof LoginFragment);
        // Neither failed attempt may leave a session token behind.
        assertTrue(prefs().getString("token", null) == null);
    }

    @Test
    public void registerThenCodeOpensHome() throws Exception {
        Activity a = Screens.start();
        a.findViewById(R.id.registerBtnTv).performClick();
        // The wait's result is ignored; it only gives the registration form time to replace the
        // login form before its fields are filled.
        Screens.waitFor(() -> a.findViewById(R.id.username_edittext) != null, 1000);
        type(a, R.id.username_edittext, "newcollector");
        type(a, R.id.email_edittext, "newbie@example.com");
        type(a, R.id.password_edittext, "secret123");
        type(a, R.id.repeat_password_edittext, "secret123");
        a.findViewById(R.id.cb_term_cond).performClick();
        a.findViewById(R.id.register_button).performClick();
        // Both checks are needed: the fragment can be in the container before its view is created,
        // and typing into it needs that view.
        assertTrue(Screens.waitFor(() -> shown(a) instanceof OTPFragment && shown(a).getView() != null, 5000));

        JsonObject user = Screens.server.find("users", "email", "newbie@example.com");
        // Builds a code that is certain to be wrong. If the server's code is "0000" the test types
        // "1111"; any other code gets "0000".
        type(a, R.id.otp_edittext, "0000".equals(user.get("otp").getAsString()) ? "1111" : "0000");
        a.findViewById(R.id.verifyButton).performClick();
        assertTrue(Screens.waitFor(() -> latestToast().contains("Invalid OTP"), 5000));

        // The correct code is read from the same server record that registration created.
        type(a, R.id.otp_edittext, user.get("otp").getAsString());
        a.findViewById(R.id.verifyButton).performClick();
        home(a);
        assertEquals(user.get("user_id").getAsString(), prefs().getString("userId", null));
        assertEquals("newcollector", prefs().getString("userName", null));
        // Confirming the code marks the server's record verified.
        assertTrue(user.get("verified").getAsBoolean());
    }

    @Test
    public void activatingAnAccountVerifiesItByItsCode() throws Exception {
        unverified("gail@example.com");
        Activity a = Screens.start();
        a.findViewById(R.id.activate_account).performClick();
        Screens.waitFor(() -> a.findViewById(R.id.forgetpswEmail_txt) != null, 1000);
        type(a, R.id.forgetpswEmail_txt, "gail@example.com");
        a.findViewById(R.id.btnVerify).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof OTPFragment && shown(a).getView() != null, 5000));
        JsonObject gail = Screens.server.find("users", "email", "gail@example.com");
        type(a, R.id.otp_edittext, gail.get("otp").getAsString());
        a.findViewById(R.id.verifyButton).performClick();
        // Activation ends this login activity, and the activity that follows is a fresh
        // LoginActivity rather than Home.
        assertTrue(Screens.waitFor(a::isFinishing, 5000));
        Activity login = Screens.follow(a);
        assertEquals(LoginActivity.class, login.getClass());
        // Logging in with the account's password now succeeds because the account was verified.
        logIn(login, "gail@example.com", "mintcondition");
        home(login);
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        Activity a = Screens.start();
        type(a, R.id.email_edittext, "rookie@example.com");
        a.findViewById(R.id.forgetPassword).performClick();
        Screens.waitFor(() -> a.findViewById(R.id.forgetpswEmail_txt) != null, 1000);
        // The email typed on the login form is carried over into the forgotten-password form.
        assertEquals("rookie@example.com", ((EditText) a.findViewById(R.id.forgetpswEmail_txt)).getText().toString());
        a.findViewById(R.id.btnVerify).performClick();
        assertTrue(Screens.waitFor(() -> shown(a) instanceof ResetPasswordFragment && shown(a).getView() != null, 5000));
        // Sending the reset request announces the mailed code in a toast.
        assertTrue(latestToast().contains("OTP"));

        // The reset code is read from the server record with user_id "3", the same record whose
        // password is checked afterwards.
        type(a, R.id.txtOTP, Screens.server.find("users", "user_id", "3").get("reset_otp").getAsString());
        type(a, R.id.txtPassword, "newseason1");
        type(a, R.id.txtRepeatPassword, "newseason1");
        a.findViewById(R.id.btnResetPsw).performClick();
        // Polls the server record until the new password has been stored.
        assertTrue(Screens.waitFor(() -> "newseason1".equals(Screens.server.find("users", "user_id", "3").get("password").getAsString()), 5000));
    }
}

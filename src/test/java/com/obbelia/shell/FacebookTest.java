/*
 * Covers the Facebook login paths that can run without Facebook itself. The Facebook button is
 * only checked for handing over to the SDK's own activity. The screens that would follow
 * Facebook's answer are instead placed directly into the login container with the arguments they
 * expect. emailCode seeds a mailed code on the server and shows the email-code fragment. The
 * linking test builds the password fragment itself. Route swaps reuse AccountTest.emptyReply and
 * are restored in finally.
 */
package com.obbelia.shell;

import static com.obbelia.shell.AccountTest.emptyReply;
import static com.obbelia.shell.AccountTest.home;
import static com.obbelia.shell.AccountTest.latestToast;
import static com.obbelia.shell.AccountTest.prefs;
import static com.obbelia.shell.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.stub.StandInServer;
import com.obbelia.ui.login.FacebookBeckettPasswordFragment;
import com.obbelia.ui.login.FbEmailOTPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Facebook jobs as far as the Facebook SDK lets them run here: the button hands over to Facebook's
 * login screen (whose answer and the Graph "me" request need Facebook itself), and linking an
 * existing account, which the login screen opens when the server reports the Facebook email as
 * already registered.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Test
    public void facebookButtonOpensFacebooksLogin() throws Exception {
        Activity a = Screens.start();
        a.findViewById(R.id.rl_facebook).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Only the package of the started activity is checked; the intent's text is the failure
        // message, which reads "null" when nothing was started.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().startsWith("com.facebook."));
    }

    @Test
    public void facebookAccountWithoutEmailIsLinkedAfterTheEmailCodeAndPassword() throws Exception {
        Activity a = Screens.start();
        emailCode(a, "collector@example.com", "4711", "fb-1001", "Casey Collector");

        type(a, R.id.otp_edittext, "4711");
        a.findViewById(R.id.verifyButton).performClick();
        // Because the email belongs to an existing account, a correct code leads to the password
        // screen for linking rather than straight to Home.
        assertTrue(Screens.waitFor(() -> AccountTest.shown(a) instanceof FacebookBeckettPasswordFragment && AccountTest.shown(a).getView() != null, 5000));
        type(a, R.id.password_edittext, "cardsforever");
        a.findViewById(R.id.btnSubmit).performClick();
        home(a);
        // Linking stores the Facebook id on user "1"'s server record.
        assertEquals("fb-1001", Screens.server.find("users", "user_id", "1").get("fb_user_id").getAsString());
    }

    @Test
    public void anEmptyFacebookLoginReplyAfterTheEmailCodeTakesTheLoaderDown() throws Exception {
        Activity a = Screens.start();
        emailCode(a, "dealer@example.com", "5822", "fb-2002", "Dana Dealer");

        // The code check itself still succeeds; only the Facebook login request that follows it
        // gets the empty reply.
        StandInServer.Route real = emptyReply("api/fb_login");
        try {
            type(a, R.id.otp_edittext, "5822");
            a.findViewById(R.id.verifyButton).performClick();
            assertTrue(Screens.waitFor(() -> latestToast().contains("Server is busy"), 5000));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Puts the real Facebook login route back whatever the outcome of the test.
            Screens.server.open("api/fb_login", real);
        }
    }

    @Test
    public void linkingFacebookToAnExistingAccountChecksItsPassword() throws Exception {
        Activity a = Screens.start();
        // Built and committed the way the login screen would open it, with the account's email,
        // the keep-logged-in choice and the Facebook id as arguments.
        FacebookBeckettPasswordFragment link = new FacebookBeckettPasswordFragment();
        Bundle args = new Bundle();
        args.putString("email", "dealer@example.com");
        args.putBoolean("keep_logged_in", true);
        args.putString("facebookid", "fb-2002");
        link.setArguments(args);
        ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().replace(R.id.loginFragmentContainer, link).commitNow();

        type(a, R.id.password_edittext, "not-it");
        a.findViewById(R.id.btnSubmit).performClick();
        // A wrong password keeps the user on this screen with the invalid-credentials toast.
        assertTrue(Screens.waitFor(() -> latestToast().contains("Invalid email or password"), 5000));

        type(a, R.id.password_edittext, "shopkeeper1");
        a.findViewById(R.id.btnSubmit).performClick();
        home(a);
        assertEquals("2", prefs().getString("userId", null));
        // The correct password logs in as user "2" and saves the Facebook id on that user's
        // record.
        assertEquals("fb-2002", Screens.server.find("users", "user_id", "2").get("fb_user_id").getAsString());
    }

    /** The email-code screen for a Facebook account without email, as Facebook's answer opens it, with the code mailed for the email. */
    static void emailCode(Activity a, String email, String otp, String uuid, String name) {
        JsonObject sent = new JsonObject();
        sent.addProperty("email", email);
        sent.addProperty("otp", otp);
        // Records the code as if it had been mailed; computeIfAbsent creates the "shell_fb_otps"
        // list on first use and appends to it afterwards.
        Screens.server.records.computeIfAbsent("shell_fb_otps", k -> new JsonArray()).add(sent);
        FbEmailOTPFragment code = new FbEmailOTPFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("UUID", uuid);
        args.putString("name", name);
        // A fixed token string fills the argument the fragment reads for Facebook's access token.
        args.putString("fbtoken", "fb-token");
        code.setArguments(args);
        ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().replace(R.id.loginFragmentContainer, code).commitNow();
    }
}

/*
 * Drives the card-photo search end to end under Robolectric. toTheCroppedPicture goes from the
 * home screen's camera button through the first sport, the year 1989, ScanActivity and a generated
 * PNG to the cropped-picture screen. The tests call it first, tap Done to upload, then call
 * theMatches to wait for the first page. Time on the main looper is moved on by hand with idleFor,
 * because the screen asks for matches only after a delay. One test swaps the year-list route on
 * Screens.serve() and puts the saved route back in finally, so the swapped handler does not
 * outlive that test.
 */
package com.obbelia.feed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.shell.ProfileAndOfferTest;
import com.obbelia.stub.StandInServer;
import com.obbelia.ui.feed.BeckettFeedFragment;
import com.obbelia.ui.opg.CameraSearchFragment;
import com.obbelia.ui.opg.CroppedImageSearchFragment;
import com.obbelia.ui.scan.ScanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The card-photo search from the header's camera button: a sport, a year and a gallery picture, uploaded, then its matches paged. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileAndOfferTest.FileImageView.class)
public class PhotoSearchTest {

    @Test
    public void photoSearchOpensOneScreenAndPagesInItsSportAndYear() throws Exception {
        Activity a = OpgSearchTest.home("1");
        toTheCroppedPicture(a);

        // Done uploads the cropped picture chosen in toTheCroppedPicture.
        OpgSearchTest.shown(a).getView().findViewById(R.id.btnDone).performClick();
        // The screen asks for the upload's matches 8 s after the upload is answered.
        RecyclerView list = theMatches(a);
        // Laying out row 19, the last of the 20 that theMatches waits for, is what brings in the
        // rest. The wait for 22 means the second page adds 2 rows.
        OpgSearchTest.row(list, 19);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 22, 5000));
        Set<String> cards = new HashSet<>();
        // Every row must name 1989, the year picked in toTheCroppedPicture. cards.add returns
        // false for a row already seen, so a repeated card fails with its text as the message.
        for (int i = 0; i < 22; i++) {
            String row = Screens.texts(OpgSearchTest.row(list, i));
            assertTrue(row, row.contains("1989") && cards.add(row)); // each card once
        }
        // The total label must agree with the 22 rows counted above.
        assertEquals("(22) Results Found", ((TextView) OpgSearchTest.shown(a).getView().findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void anEmptyYearListIsAskedForOnceAndApplyStillSaysWhatIsMissing() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The current handler is kept so the finally block can restore it.
        StandInServer.Route years = Screens.serve().route("api/get_cards_years_list");
        // Every call is counted and answered with an empty JsonObject, so the spinner gets no
        // years.
        Screens.serve().secured("api/get_cards_years_list", r -> {
            asked.incrementAndGet();
            return StandInServer.ok("Years", new JsonObject());
        });
        try {
            Activity a = OpgSearchTest.home("1");
            a.findViewById(R.id.btnCamera).performClick();
            assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof CameraSearchFragment && OpgSearchTest.shown(a).getView() != null, 3000));
            // The condition never holds, so the full 2 s pass; a repeated request would have been
            // counted before the check.
            Screens.waitFor(() -> false, 2000);
            assertEquals(1, asked.get());
            // With no year selectable, Apply shows the toast that names what is missing, instead
            // of the dialog.
            OpgSearchTest.shown(a).getView().findViewById(R.id.btnApply).performClick();
            assertEquals("select year and sport", ShadowToast.getTextOfLatestToast());
        } finally {
            Screens.serve().secured("api/get_cards_years_list", years); // the stand-in's own year list again
        }
    }

    @Test
    public void photoSearchLeftInTheBackgroundWhileWaitingShowsItsMatchesOnReturn() throws Exception {
        Activity a = OpgSearchTest.home("1");
        toTheCroppedPicture(a);

        OpgSearchTest.shown(a).getView().findViewById(R.id.btnDone).performClick();
        // The condition never holds, so the full second passes before the activity leaves the
        // screen.
        Screens.waitFor(() -> false, 1000); // the upload is answered
        // The user switches to another app during the 8 s wait, and comes back later.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pause, save state, then stop, in the order the platform uses for an activity going to
        // the background.
        system.callActivityOnPause(a);
        system.callActivityOnSaveInstanceState(a, new Bundle());
        system.callActivityOnStop(a);
        // Each poll moves the main looper's clock on by a second, so the screen's delayed request
        // can fall due while the activity is stopped.
        Screens.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return false;
        }, 3000);
        // Restart, start, resume: the order for an activity brought back from stopped.
        system.callActivityOnRestart(a);
        system.callActivityOnStart(a);
        system.callActivityOnResume(a);
        ReflectionHelpers.callInstanceMethod(a, "onPostResume"); // the fragments resume
        // The matches must still arrive after the return; theMatches fails if they do not.
        theMatches(a);
    }

    /** Waits for the photo search's matches screen and its first page of 20 rows. */
    static RecyclerView theMatches(Activity a) {
        // Each poll advances the main looper by a second, letting the 8 s delayed request fire;
        // the wait allows up to 20 s in all.
        assertTrue(Screens.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return OpgSearchTest.shown(a) instanceof BeckettFeedFragment && OpgSearchTest.shown(a).getView() != null;
        }, 20000));
        RecyclerView list = OpgSearchTest.shown(a).getView().findViewById(R.id.feedRecyclerView);
        // A first page is exactly 20 rows; the paging test counts on this.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20, 5000));
        return list;
    }

    /** From the header's camera button: the first sport, 1989 and a gallery picture, up to the cropped-picture screen. */
    static void toTheCroppedPicture(Activity a) throws Exception {
        // Granted up front so the camera and storage permission checks pass without a system
        // prompt.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.btnCamera).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof CameraSearchFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View search = OpgSearchTest.shown(a).getView();
        // Row 0 of the sports list is the first sport.
        OpgSearchTest.row(search.findViewById(R.id.recyclerview), 0).findViewById(R.id.mainLayout).performClick();
        Spinner years = search.findViewById(R.id.spinnerForCardYearsList);
        // Waits until the year adapter is loaded and 1989 sits past index 0.
        assertTrue(Screens.waitFor(() -> years.getAdapter() != null && OpgSearchTest.indexOf(years, "1989") > 0, 5000));
        years.setSelection(OpgSearchTest.indexOf(years, "1989"));
        // A short pause lets the selection settle before Apply reads it.
        Screens.waitFor(() -> false, 100);
        search.findViewById(R.id.btnApply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Screens.waitFor(() -> false, 300);
        // The intent the home activity started is used to build a real ScanActivity, so the
        // scanner's own code handles the picture.
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        // A blank 40 by 60 PNG in a temp file serves as the picked gallery picture.
        File picture = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers whatever the scanner started for a result with RESULT_OK and the file's Uri.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The scanner must finish once it has the picture, or its result would not be final.
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are handed back to the home activity as the answer
        // to its scan request.
        shadowOf(a).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof CroppedImageSearchFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        // Exactly one back-stack entry: the cropped-picture screen stacked on the search.
        assertEquals(1, ((FragmentActivity) a).getSupportFragmentManager().getBackStackEntryCount());
    }
}

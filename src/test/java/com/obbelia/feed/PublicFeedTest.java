/*
 * Exercises the public feed under Robolectric: browsing order, search, likes, a share, comments
 * and writing a post with a photo. openFeed reaches the feed through the side menu and waits for
 * at least three posts. The other helpers read what is on screen: post finds a row by its text,
 * like and count turn the like label into a number, and dialogText reads any dialog. Each test
 * starts with OpgSearchTest.home and openFeed, then looks rows up again after every change rather
 * than keeping a row view.
 */
package com.obbelia.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.common.CommentFragment;
import com.obbelia.ui.crop.CropImageActivity;
import com.obbelia.ui.feed.PublicFeedFragment;
import com.obbelia.ui.feed.PublicFeedPostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Public feed jobs: browse, search, like, share, comment and write a post. */
@RunWith(RobolectricTestRunner.class)
public class PublicFeedTest {

    /** Starts the app signed in, opens the side menu from the footer and picks its public feed row. */
    static RecyclerView openFeed(Activity a) {
        // Opens the side menu; frames then gives its list 400 ms to lay out before row 3, the
        // public feed entry, is tapped.
        a.findViewById(R.id.menu).performClick();
        RecyclerView menu = a.findViewById(R.id.recyclerviewMenu);
        Screens.frames(menu, 400);
        OpgSearchTest.row(menu, 3).findViewById(R.id.mainLayout).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof PublicFeedFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        RecyclerView posts = OpgSearchTest.shown(a).getView().findViewById(R.id.recyclerview);
        // At least 3 posts are needed, since the tests look up three known posts by their text.
        assertTrue(Screens.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() >= 3, 5000));
        return posts;
    }

    static void search(Activity a, String term) {
        EditText box = OpgSearchTest.shown(a).getView().findViewById(R.id.etSearchfeed);
        box.setText(term);
        // Only an Enter key-down is sent; it alone has to start the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static String dialogText(android.app.Dialog dialog) {
        // A null or hidden dialog gives an empty string, so callers' contains checks fail instead
        // of throwing.
        return dialog == null || !dialog.isShowing() ? "" : Screens.texts(dialog.getWindow().getDecorView());
    }

    static String like(View row) {
        return ((TextView) row.findViewById(R.id.tvLike)).getText().toString();
    }

    /** The row of the post whose text holds the words, laid out. */
    static View post(RecyclerView posts, String words) {
        // Rows are checked in adapter order and the first whose text contains the words wins. With
        // no match, an AssertionError names the words.
        for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
            View row = OpgSearchTest.row(posts, i);
            if (Screens.texts(row).contains(words)) {
                return row;
            }
        }
        throw new AssertionError("no post with " + words);
    }

    static int count(String text) {
        // Every run of non-digits is removed, so a label such as "12 Likes" gives 12. A label with
        // no digits leaves "", and parseInt throws NumberFormatException.
        return Integer.parseInt(text.replaceAll("\\D+", ""));
    }

    @Test
    public void drawerOpensTheFeedNewestFirstWithLikesAndLinkedCard() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView posts = openFeed(a);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
            all.append(Screens.texts(OpgSearchTest.row(posts, i)));
        }
        // Comparing positions in the joined text of all rows checks newest-first order across the
        // three known posts.
        assertTrue(all.indexOf("McDavid Young Guns keeps climbing") < all.indexOf("Looking to trade for a Mahomes"));
        assertTrue(all.indexOf("Looking to trade for a Mahomes") < all.indexOf("Just pulled a Griffey rookie"));
        View mcdavid = post(posts, "McDavid Young Guns keeps climbing");
        // The post's author is shown as a dealer.
        assertTrue(Screens.texts(mcdavid).contains("dealer"));
        // The linked card's title fills in after the row itself, hence the wait.
        assertTrue(Screens.waitFor(() -> Screens.texts(mcdavid).contains("2015 Upper Deck Young Guns Connor McDavid #201 RC"), 3000));
    }

    @Test
    public void searchKeepsMatchingPostsAndRejectsShortOrUnknownTerms() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView posts = openFeed(a);
        // "ab" is two characters, one short of the three the search demands.
        search(a, "ab");
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("Please enter at least 3 characters"));
        search(a, "griffey");
        RecyclerView found = OpgSearchTest.shown(a).getView().findViewById(R.id.recyclerview);
        // Only the Griffey post matches "griffey".
        assertTrue(Screens.waitFor(() -> found.getAdapter().getItemCount() == 1, 5000));
        assertTrue(Screens.texts(OpgSearchTest.row(found, 0)).contains("Griffey rookie"));
        search(a, "basketball");
        View noData = OpgSearchTest.shown(a).getView().findViewById(R.id.noDataAvailable);
        // A term with no posts shows the no-data view instead of rows.
        assertTrue(Screens.waitFor(() -> noData.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void likeThenUnlikeAPost() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView posts = openFeed(a);
        String words = "Looking to trade for a Mahomes";
        // The row is found again by text each time, because a like can rebind the row views.
        int before = count(like(post(posts, words)));
        post(posts, words).findViewById(R.id.ll_like).performClick();
        // One tap must raise the count by exactly one.
        assertTrue(Screens.waitFor(() -> count(like(post(posts, words))) == before + 1, 5000));
        // A short pause keeps the second tap from landing before the first has settled.
        Screens.waitFor(() -> false, 100);
        post(posts, words).findViewById(R.id.ll_like).performClick();
        // The second tap must bring the count back to where it started.
        assertTrue(Screens.waitFor(() -> count(like(post(posts, words))) == before, 5000));
    }

    @Test
    public void sharingToTwitterRecordsTheShare() throws Exception {
        Activity a = OpgSearchTest.home("1");
        // A package with this name is installed so the share button finds the app it shares to.
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(a.getPackageManager()).installPackage(twitter);
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView posts = openFeed(a);
        String words = "Just pulled a Griffey rookie";
        // The share count is read from the label before tapping, as the baseline for the +1 check.
        int before = count(((TextView) post(posts, words).findViewById(R.id.tvShare)).getText().toString());
        post(posts, words).findViewById(R.id.llTwitterShare).performClick();
        Screens.waitFor(() -> false, 300);
        // Some activity must have been started for the share.
        assertTrue(shadowOf(a).getNextStartedActivity() != null);
        // Calls the shown fragment's onActivityResult directly with request code 0x20c and
        // RESULT_OK; the count check after it shows whether the share was recorded.
        OpgSearchTest.shown(a).onActivityResult(0x20c, Activity.RESULT_OK, new Intent());
        assertTrue(Screens.waitFor(() -> count(((TextView) post(posts, words).findViewById(R.id.tvShare)).getText().toString()) == before + 1, 5000));
    }

    @Test
    public void commentOnAPost() throws Exception {
        Activity a = OpgSearchTest.home("1");
        RecyclerView posts = openFeed(a);
        post(posts, "Just pulled a Griffey rookie").findViewById(R.id.ll_comment).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof CommentFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View screen = OpgSearchTest.shown(a).getView();
        RecyclerView comments = screen.findViewById(R.id.commentList);
        // At least two comments must load before the baseline count is taken.
        assertTrue(Screens.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 2, 5000));
        int before = comments.getAdapter().getItemCount();
        assertTrue(Screens.texts(OpgSearchTest.row(comments, 0)).contains("Congrats, what a pull!"));
        ((EditText) screen.findViewById(R.id.commentEt)).setText("Great pull, congrats again");
        screen.findViewById(R.id.sendButton).performClick();
        // A comment sent with the send button is appended at position before, the old count.
        assertTrue(Screens.waitFor(() -> comments.getAdapter().getItemCount() == before + 1, 5000));
        assertTrue(Screens.texts(OpgSearchTest.row(comments, before)).contains("Great pull, congrats again"));
        ((EditText) screen.findViewById(R.id.commentEt)).setText("Sent from the icon");
        // The send icon is a second path to posting, adding one more comment.
        screen.findViewById(R.id.sendImage).performClick();
        assertTrue(Screens.waitFor(() -> comments.getAdapter().getItemCount() == before + 2, 5000));
    }

    @Test
    public void writeAPostWithAPhotoAndAnEmptyOneIsRefused() throws Exception {
        Activity a = OpgSearchTest.home("1");
        openFeed(a);
        OpgSearchTest.shown(a).getView().findViewById(R.id.ivPost).performClick();
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof PublicFeedPostFragment && OpgSearchTest.shown(a).getView() != null, 3000));
        View post = OpgSearchTest.shown(a).getView();
        for (int badge : new int[]{R.id.tvAU, R.id.tvMem, R.id.tvRc, R.id.tvSer}) {
            assertFalse(post.findViewById(badge).isShown()); // a text post links no card
        }
        // Post with neither a message nor a photo must be refused with a dialog.
        post.findViewById(R.id.tvPost).performClick();
        android.app.Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(refused).contains("Please add a status or attach a photo to post"));
        // Dismissed and kept, so the later wait can tell a new dialog from this one.
        refused.dismiss();
        Screens.waitFor(() -> false, 100);
        ((EditText) post.findViewById(R.id.etPostMsg)).setText("Anyone going to the spring card show?");
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        post.findViewById(R.id.ivCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The camera answers with a 40 by 30 bitmap in the "data" extra, and the screen then
        // starts a crop.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        Screens.waitFor(() -> false, 300);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // The crop intent builds a real CropImageActivity; its Done result is passed back as the
        // answer to the crop request.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.btnCropDone).performClick();
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        post.findViewById(R.id.tvPost).performClick();
        // Waits for a dialog other than the refusal that has an OK view: the post's confirmation.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // OK returns to the feed, where the new post must come first.
        assertTrue(Screens.waitFor(() -> OpgSearchTest.shown(a) instanceof PublicFeedFragment && OpgSearchTest.shown(a).getView() != null, 5000));
        RecyclerView posts = OpgSearchTest.shown(a).getView().findViewById(R.id.recyclerview);
        assertTrue(Screens.waitFor(() -> posts.getAdapter().getItemCount() > 0
                && Screens.texts(OpgSearchTest.row(posts, 0)).contains("Anyone going to the spring card show?"), 5000));
        Screens.frames(posts, 1000); // Picasso hands its loads over in timed batches
        // The new post's image view must end up holding a decoded bitmap.
        assertTrue(Screens.waitFor(() -> ((ImageView) OpgSearchTest.row(posts, 0).findViewById(R.id.ivFeed)).getDrawable() instanceof BitmapDrawable, 5000));
    }
}

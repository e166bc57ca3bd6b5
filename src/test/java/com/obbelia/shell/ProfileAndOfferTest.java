/*
 * Covers offer redemption by QR scan and the profile picture change, with Robolectric standing in
 * for the scanner, the picture chooser and the crop activity. Each launch is taken with
 * getNextStartedActivityForResult and answered with receiveResult, so the result reaches the same
 * handler a real return would. The FileImageView shadow, set for the whole class by @Config, lets
 * any ImageView given a file URI show it. Offer outcomes are read from the latest dialog's
 * message. The upload is checked in preferences, in the server's user record and in the width of
 * the drawer avatar's bitmap.
 */
package com.obbelia.shell;

import static com.obbelia.shell.DrawerTest.drawerRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.obbelia.R;
import com.obbelia.Screens;
import com.obbelia.ui.crop.CropImageActivity;
import com.obbelia.ui.crop.QRScannerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/** The drawer's QR offer scan and the profile picture upload. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileAndOfferTest.FileImageView.class)
public class ProfileAndOfferTest {

    /**
     * Shows a picture file in an ImageView as the device does. Robolectric's legacy graphics can't
     * decode a file through ImageDecoder, which ImageView.setImageURI uses, but BitmapFactory can.
     */
    @Implements(ImageView.class)
    public static class FileImageView extends ShadowView {
        /**
         * Robolectric injects the ImageView this shadow instance stands behind.
         */
        @RealObject
        private ImageView view;

        @Implementation
        protected void setImageURI(Uri uri) {
            // Decodes the URI's path as a file. A null URI, or a file BitmapFactory can't read,
            // leaves the view with no bitmap.
            view.setImageBitmap(uri == null ? null : BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    /** The message of the dialog showing last. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists or it has been dismissed, so waits can
        // compare messages without null checks; android.R.id.message is the message view of the
        // platform alert layout.
        return d == null || !d.isShowing() ? "" : String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
    }

    /** Taps the drawer's scan row, or the home screen's QR button, and hands back the code the scanner read. */
    static void scan(Activity a, String code, boolean fromHome) {
        // Both entry points must launch the same scanner activity, which the assertion below
        // checks.
        if (fromHome) {
            a.findViewById(R.id.btnQRScanner).performClick();
        } else {
            drawerRow(a, 9);
        }
        // Taking the request off the queue means the next scan finds its own launch, not this one.
        ShadowActivity.IntentForResult scanner = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(QRScannerActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanned text travels in the QR_RESULT extra and is delivered against the scanner's
        // own request.
        shadowOf(a).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("QR_RESULT", code));
    }

    @Test
    public void scannedOfferRaisesTheBalanceOnce() throws Exception {
        // Removing user "3" from redeemed_by makes the first scan a fresh redemption whatever the
        // seed data says; JsonArray.remove leaves the array unchanged if the value is absent.
        JsonArray redeemed = Screens.serve().find("feed_offers", "barcode", "OBB-2024-OFFER").getAsJsonArray("redeemed_by");
        redeemed.remove(new JsonPrimitive("3"));
        Screens.signIn("3", "rookiehunter");
        Activity a = Screens.start();
        // The offer code arrives inside a URL's offer_code query parameter, first through the
        // drawer.
        scan(a, "https://offers.example/app?offer_code=OBB-2024-OFFER", false);
        assertTrue(Screens.waitFor(() -> dialogMessage().equals("Your updated account balance is $10.00"), 5000));
        scan(a, "https://offers.example/app?offer_code=OBB-2024-OFFER", true);
        // The second scan, from the home button, meets the redemption recorded by the first.
        assertTrue(Screens.waitFor(() -> dialogMessage().equals("You have already used this offer."), 5000));
    }

    @Test
    public void galleryPictureIsCroppedAndUploaded() throws Exception {
        Screens.signIn("1", "collector");
        Activity a = Screens.start();
        // Camera and storage permissions are granted before the edit tap so no permission prompt
        // comes between it and the chooser.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.profile_edit_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // A pause that lets the chooser launch be recorded before it is read.
        Screens.waitFor(() -> false, 300);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The picker is launched wrapped in a system chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        // A 40 by 40 PNG written to a temp file serves as the picked picture.
        File picture = File.createTempFile("mine", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result carries the file URI as its data.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.waitFor(() -> false, 300);
        // Picking a picture leads to the crop activity rather than to an upload.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());

        // Robolectric doesn't run a launched activity, so the cropper is built from the captured
        // intent, and its result is then passed back by hand.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.btnCropDone).performClick();
        // Tapping done finishes the cropper, which sets the result code and intent forwarded next.
        assertTrue(cropper.isFinishing());
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The saved URL must contain "avatars/1-", built from the signed-in user's id "1".
        assertTrue(Screens.waitFor(() -> AccountTest.prefs().getString("profile_image_url", "").contains("avatars/1-"), 5000));
        // Preferences and the server's user record must hold the same avatar URL.
        assertEquals(AccountTest.prefs().getString("profile_image_url", ""), Screens.server.find("users", "user_id", "1").get("avatar").getAsString());
        BitmapFactory.Options uploaded = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no bitmap is built.
        uploaded.inJustDecodeBounds = true;
        // The cropped file arrives as a serialized File under FILE_PATH.
        BitmapFactory.decodeFile(((File) shadowOf(cropper).getResultIntent().getSerializableExtra("FILE_PATH")).getPath(), uploaded);
        Screens.frames(a.findViewById(R.id.account_img), 1000); // Picasso hands its loads over in timed batches
        // Matching the cropped file's width shows the drawer displays the uploaded picture, not a
        // placeholder.
        assertTrue(Screens.waitFor(() -> drawerPicture(a) != null && drawerPicture(a).getWidth() == uploaded.outWidth, 5000));

        Activity again = Screens.start(); // the next start's drawer loads it from the stand-in too
        Screens.frames(again.findViewById(R.id.account_img), 1000);
        assertTrue(Screens.waitFor(() -> drawerPicture(again) != null && drawerPicture(again).getWidth() == uploaded.outWidth, 5000));
    }

    /** The picture that the drawer's avatar shows once loaded, or null. */
    static Bitmap drawerPicture(Activity a) {
        android.graphics.drawable.Drawable d = ((ImageView) a.findViewById(R.id.account_img)).getDrawable();
        // Null while no bitmap has loaded, such as when a placeholder drawable of another type is
        // shown.
        return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
    }
}

/*
 * onCreate launches the camera or gallery once, and onActivityResult turns the reply into a JPEG
 * file in the cache and finishes with the result. A camera reply is read as the Bitmap in its
 * "data" extra and compressed; a reply with a content Uri is copied byte for byte. Every path
 * through onActivityResult finishes the activity.
 */
package com.obbelia.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelia.utils.BeckettCustomLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one card image for the photo search. The "selectContent" extra picks the source: 4 takes a
 * photo with the camera, 5 picks an image from the gallery. The image is copied into a file of
 * the app's cache, and the result carries its Uri under "scannedResult" and the File under
 * "FILE_PATH". Cancelling, or an image that cannot be read, returns RESULT_CANCELED.
 */
public class ScanActivity extends AppCompatActivity {

    private static final int SOURCE_CAMERA = 4;
    private static final int SOURCE_GALLERY = 5;
    /**
     * Request codes kept apart from the source values 4 and 5.
     */
    private static final int REQ_CAMERA = 401;
    private static final int REQ_GALLERY = 402;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker is already running and its result still arrives, so it must
        // not be launched a second time.
        if (savedInstanceState != null) {
            return;
        }
        try {
            // Gallery is the default, and every value other than 4 also picks the gallery.
            int source = getIntent().getIntExtra("selectContent", SOURCE_GALLERY);
            if (source == SOURCE_CAMERA) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQ_GALLERY);
            }
        } catch (Exception e) {
            // For example, with no app to handle the intent, the screen closes at once as
            // cancelled.
            BeckettCustomLog.error(e);
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The name is made before the reply is examined; it is dropped below when there is
                // nothing to write.
                file = new File(getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpg");
                // The instanceof check also rejects a missing "data" value.
                if (requestCode == REQ_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    OutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } else if (data.getData() != null) {
                    copy(data.getData(), file);
                } else {
                    // No Bitmap and no Uri means no image, so the result is RESULT_CANCELED.
                    file = null;
                }
            } catch (Exception e) {
                BeckettCustomLog.error(e);
                // Any read or write failure also ends as RESULT_CANCELED.
                file = null;
            }
        }
        if (file != null) {
            Intent result = new Intent();
            result.putExtra("scannedResult", Uri.fromFile(file));
            result.putExtra("FILE_PATH", file);
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    private void copy(Uri uri, File file) throws Exception {
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Copies until read returns −1 at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

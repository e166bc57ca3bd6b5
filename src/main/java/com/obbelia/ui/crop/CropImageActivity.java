package com.obbelia.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelia.R;
import com.obbelia.utils.BeckettCustomLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops a picked or photographed image to the size the caller asks for. It takes the image as
 * "selectFile" (a File) or "selectUri", and the target size as "image_width" and "image_height";
 * the image is cut to the target's proportions around its centre, scaled to that size and shown.
 * Done saves it to a file of the cache and returns its Uri under "scannedResult" and the File under
 * "FILE_PATH"; Cancel, back or an image that can't be read returns RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity {

    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        try {
            Intent intent = getIntent();
            int width = intent.getIntExtra("image_width", 400);
            int height = intent.getIntExtra("image_height", 400);
            Bitmap source = decode((File) intent.getSerializableExtra("selectFile"), (Uri) intent.getParcelableExtra("selectUri"));
            if (source == null) {
                cancel();
                return;
            }
            cropped = centerCrop(source, width, height);
            ((ImageView) findViewById(R.id.cropImagePreview)).setImageBitmap(cropped);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            cancel();
            return;
        }
        findViewById(R.id.btnCropCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.btnCropDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    private Bitmap decode(File file, Uri uri) throws Exception {
        if (file != null && file.exists()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (uri != null) {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
        return null;
    }

    /** The largest centred part of the source with the target's proportions, scaled to the target. */
    private static Bitmap centerCrop(Bitmap source, int width, int height) {
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        int cropW = srcW;
        int cropH = (int) ((long) srcW * height / width);
        if (cropH > srcH) {
            cropH = srcH;
            cropW = (int) ((long) srcH * width / height);
        }
        Bitmap part = Bitmap.createBitmap(source, (srcW - cropW) / 2, (srcH - cropH) / 2, Math.max(cropW, 1), Math.max(cropH, 1));
        return Bitmap.createScaledBitmap(part, width, height, true);
    }

    private void done() {
        try {
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            Intent result = new Intent();
            result.putExtra("scannedResult", Uri.fromFile(file));
            result.putExtra("FILE_PATH", file);
            setResult(Activity.RESULT_OK, result);
            finish();
        } catch (Exception e) {
            BeckettCustomLog.error(e);
            cancel();
        }
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}

package com.obbelia.ui.customview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.obbelia.utils.BeckettCustomLog;
import com.obbelia.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets an image for a fragment from the gallery or the camera. It starts the picker from the
 * fragment, and the fragment hands its onActivityResult on to {@link #onActivityResult}; the image
 * is then copied to a file of the app's cache and given to the listener with its Uri.
 */
public class ImageInputHelper {

    /** Request codes of the two pickers; callers use 99 (crop) and 110 for their own results. */
    public static final int REQUEST_PICTURE_FROM_GALLERY = 201;
    public static final int REQUEST_PICTURE_FROM_CAMERA = 202;

    private final Fragment fragment;
    private ImageActionListener imageActionListener;

    public ImageInputHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setImageActionListener(ImageActionListener imageActionListener) {
        this.imageActionListener = imageActionListener;
    }

    /** Opens the gallery to pick one image. */
    public void selectImageFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_PICTURE_FROM_GALLERY);
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /** Opens the camera; the photo it returns is saved to a file of the cache. */
    public void takePhotoWithCamera(Context context) {
        try {
            fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            BeckettCustomLog.error(e);
            Util.showToast(context, "No camera app found");
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    /** Handles the picker's result; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || imageActionListener == null) {
            return;
        }
        try {
            Context context = fragment.requireContext();
            if (requestCode == REQUEST_PICTURE_FROM_GALLERY && data.getData() != null) {
                File file = newImageFile(context);
                InputStream in = context.getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                imageActionListener.onImageSelectedFromGallery(Uri.fromFile(file), file);
            } else if (requestCode == REQUEST_PICTURE_FROM_CAMERA) {
                Bundle extras = data.getExtras();
                Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
                if (bitmap != null) {
                    File file = newImageFile(context);
                    OutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } finally {
                        out.close();
                    }
                    imageActionListener.onImageTakenFromCamera(Uri.fromFile(file), file);
                }
            }
        } catch (Exception e) {
            BeckettCustomLog.error(e);
        }
    }

    private static File newImageFile(Context context) {
        return new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Receives the image once it is in a file.
     */
    public interface ImageActionListener {
        void onImageSelectedFromGallery(Uri uri, File imageFile);

        void onImageTakenFromCamera(Uri uri, File imageFile);
    }
}

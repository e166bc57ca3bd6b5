/*
 * Produces a gray copy of a Glide bitmap by drawing it through a zero-saturation color matrix into
 * a same-sized bitmap taken from the pool, ignoring the requested output size. The fixed ID is
 * written into the disk cache key so results of this transformation are cached apart from other
 * transformations.
 */
package com.obbelia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GrayscaleTransformation extends BitmapTransformation {


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                               int outHeight) {
        // A bitmap whose config is unknown falls back to ARGB_8888 so the pool request still has a
        // valid config.
        Bitmap.Config config = (toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap
                .Config.ARGB_8888);
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(toTransform, 0f, 0f, paint);
        return bitmap;
    }

    private static final String ID = "GrayscaleTransformation()";

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes());
    }
}

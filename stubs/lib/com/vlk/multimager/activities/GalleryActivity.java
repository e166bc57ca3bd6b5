// Stand-in for com.vlk.multimager.activities.GalleryActivity (the "Multimager" image picker),
// which no reachable registry serves. It has no screen: it hands back, at once, the newest image
// files the device holds (MediaStore first, else the DCIM and Pictures folders), up to the
// picker limit of the "PARAMS" extra, as Image items in the "BUNDLE_LIST" extra with RESULT_OK.
package com.vlk.multimager.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.vlk.multimager.utils.Image;
import com.vlk.multimager.utils.Params;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Gallery picker that picks the device's newest images itself.
 */
public class GalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Params params = (Params) getIntent().getSerializableExtra("PARAMS");
        int limit = params == null ? 1 : limit(params);
        ArrayList<Image> images = new ArrayList<>();
        for (String path : deviceImages()) {
            if (images.size() >= limit) {
                break;
            }
            images.add(new Image(path));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("BUNDLE_LIST", images);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * How many images this picker may hand back.
     */
    protected int limit(Params params) {
        return params.getPickerLimit();
    }

    /**
     * Paths of the image files on the device, newest first.
     */
    private List<String> deviceImages() {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            Log.w("GalleryActivity", "media store not readable", e);
        }
        if (paths.isEmpty()) {
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
            File[] sorted = files.toArray(new File[0]);
            Arrays.sort(sorted, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : sorted) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(child);
            }
        }
    }
}

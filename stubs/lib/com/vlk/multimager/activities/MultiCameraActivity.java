// Stand-in for com.vlk.multimager.activities.MultiCameraActivity (the "Multimager" image picker),
// which no reachable registry serves. No camera here: like the gallery stand-in it hands back the
// newest image files the device holds, up to the capture limit of the "PARAMS" extra.
package com.vlk.multimager.activities;

import com.vlk.multimager.utils.Params;

/**
 * Camera picker that hands back the device's newest images instead of new shots.
 */
public class MultiCameraActivity extends GalleryActivity {

    @Override
    protected int limit(Params params) {
        return params.getCaptureLimit();
    }
}

package com.obbelia.ui.crop;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the QR code scanner: the device-camera scanner is not rebuilt here. This plain
 * activity returns no scan (RESULT_CANCELED, no "QR_RESULT" extra) as soon as it is opened, which
 * the callers treat like a scan the user gave up on.
 */
public class QRScannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}

// Stands in for the barcode-scanner intent helper (not served): new IntentIntegrator(activity)
// .initiateScan() starts the scan; IntentIntegrator.parseActivityResult(requestCode, resultCode,
// data) gives an IntentResult whose getContents() is the scanned text, or null when the result
// isn't a scan.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String EXTRA_RESULT = "SCAN_RESULT";
    private final Activity activity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public void initiateScan() {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.w("IntentIntegrator", "no scanner app: " + e);
        }
    }

    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        boolean scan = requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
        return new IntentResult(scan ? data.getStringExtra(EXTRA_RESULT) : null);
    }
}

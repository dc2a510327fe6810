// Stands in for the barcode-scanner intent helper (not served), under the obfuscated names the code
// calls: new a_2(activity).e() starts the scan; a_2.g(requestCode, resultCode, data).a() is the
// scanned text, or null when the result isn't a scan.
package x0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class a_2 {
    public static final int REQUEST_CODE = 0x0000c0de;
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String EXTRA_RESULT = "SCAN_RESULT";
    private final Activity activity;
    private final String contents;

    public a_2(Activity activity) {
        this.activity = activity;
        this.contents = null;
    }

    private a_2(String contents) {
        this.activity = null;
        this.contents = contents;
    }

    public void e() {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.w("a_2", "no scanner app: " + e);
        }
    }

    public static a_2 g(int requestCode, int resultCode, Intent data) {
        boolean scan = requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null;
        return new a_2(scan ? data.getStringExtra(EXTRA_RESULT) : null);
    }

    public String a() {
        return contents;
    }
}

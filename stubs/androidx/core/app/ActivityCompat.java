// Stand-in for androidx.core.app.ActivityCompat: the framework calls it wraps.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls Activity.requestPermissions directly, unlike the library, which reports the result
        // itself on releases before API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}

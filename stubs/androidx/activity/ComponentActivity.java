// Stand-in for androidx.activity.ComponentActivity: the plain framework Activity it builds on.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}

// Stands in for AgentWeb's chrome client base (not served), under the obfuscated name the code
// calls; it adds the file chooser hook of older WebViews, which they call by name.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class a1_2 extends WebChromeClient {
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}

// Stands in for AgentWeb's chrome client base (not served); it adds the file chooser hook of older
// WebViews, which they call by name.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}

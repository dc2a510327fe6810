// Stands in for AgentWeb's configuration (not served), under the obfuscated name the code calls:
// b() = debug mode, which lets the WebView contents be debugged.
package com.just.agentweb;

import android.webkit.WebView;

public final class d_2 {
    private d_2() {
    }

    public static void b() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}

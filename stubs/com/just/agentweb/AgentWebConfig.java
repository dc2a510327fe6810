// Stands in for AgentWeb's configuration (not served): debug() = debug mode, which lets the WebView
// contents be debugged.
package com.just.agentweb;

import android.webkit.WebView;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}

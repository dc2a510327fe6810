// Stands in for AgentWeb's web view client base (not served).
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

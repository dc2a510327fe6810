// Stands in for AgentWeb's web view client base (not served), under the obfuscated name the code calls.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class l1_2 extends WebViewClient {
}

// Stands in for the AgentWeb web view wrapper (not served), under the obfuscated names the code calls:
// c.r(activity) starts the builder; Q = parent, a(color,height) = progress indicator, h/f = web view /
// chrome client, e = security type, c = error page layout, d = how other pages open, b() = intercept
// unknown URLs, g = the WebView to use, a() then b() = build, a(url) = load it.
// l().a() = the WebView, m() = its lifecycle, k().a() = reload. Only the WebView part is real here:
// indicator, error page, security and URL policies are not applied.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class c {
    public enum g_2 { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;

    private c(WebView webView) {
        this.webView = webView;
    }

    public static Builder r(Activity activity) {
        return new Builder(activity);
    }

    public Creator l() {
        return new Creator();
    }

    public LifeCycle m() {
        return new LifeCycle();
    }

    public Loader k() {
        return new Loader();
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams params;
        private WebViewClient client;
        private WebChromeClient chrome;
        private WebView webView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder Q(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public Builder a(int color, int heightDp) {
            return this;
        }

        public Builder h(WebViewClient client) {
            this.client = client;
            return this;
        }

        public Builder f(WebChromeClient chrome) {
            this.chrome = chrome;
            return this;
        }

        public Builder e(g_2 securityType) {
            return this;
        }

        public Builder c(int errorLayout, int reloadId) {
            return this;
        }

        public Builder d(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder b() {
            return this;
        }

        public Builder g(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Puts the WebView with its clients into the parent. */
        public Builder a() {
            if (webView == null) webView = new WebView(activity);
            if (client != null) webView.setWebViewClient(client);
            if (chrome != null) webView.setWebChromeClient(chrome);
            if (webView.getParent() == null) parent.addView(webView, index, params);
            return this;
        }

        public c a(String url) {
            webView.loadUrl(url);
            return new c(webView);
        }
    }

    public final class Creator {
        public WebView a() {
            return webView;
        }
    }

    public final class LifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        /** Stops loading and takes the WebView out of its parent; its owner destroys it. */
        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    public final class Loader {
        public void a() {
            webView.reload();
        }
    }
}

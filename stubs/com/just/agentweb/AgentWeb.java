// Stands in for the AgentWeb web view wrapper (not served): AgentWeb.with(activity) starts the builder
// (one builder type here, CommonBuilder), setAgentWebParent, useDefaultIndicator(color,height),
// setWebViewClient / setWebChromeClient, setSecurityType, setMainFrameErrorView, setOpenOtherPageWays,
// interceptUnkownUrl(), setWebView = the WebView to use, createAgentWeb() then ready() = build, go(url)
// = load it. getWebCreator().getWebView() = the WebView, getWebLifeCycle() = its lifecycle,
// getUrlLoader().reload() = reload. Only the WebView part is real here: indicator, error page,
// security and URL policies are not applied.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    public Creator getWebCreator() {
        return new Creator();
    }

    public LifeCycle getWebLifeCycle() {
        return new LifeCycle();
    }

    public Loader getUrlLoader() {
        return new Loader();
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams params;
        private WebViewClient client;
        private WebChromeClient chrome;
        private WebView webView;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient chrome) {
            this.chrome = chrome;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayout, int reloadId) {
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Puts the WebView with its clients into the parent. */
        public CommonBuilder createAgentWeb() {
            if (webView == null) webView = new WebView(activity);
            if (client != null) webView.setWebViewClient(client);
            if (chrome != null) webView.setWebChromeClient(chrome);
            if (webView.getParent() == null) parent.addView(webView, index, params);
            return this;
        }

        public CommonBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }

    public final class Creator {
        public WebView getWebView() {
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
        public void reload() {
            webView.reload();
        }
    }
}

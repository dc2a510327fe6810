package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.zaltatro.efile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/** J36: the shop opens homeUrl in a real WebView, falls back to shopUrl on a 404, and back on the shop closes. */
@RunWith(RobolectricTestRunner.class)
public class OnlineShopActivityTest {

    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    @Test
    public void homeFallsBackToShopAndBackCloses() throws Exception {
        OnlineShopActivity activity = Robolectric.buildActivity(OnlineShopActivity.class).setup().get();
        String homeUrl = activity.getString(R.string.homeUrl);
        String shopUrl = activity.getString(R.string.shopUrl);
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.agent_web)).getChildAt(0);
        assertEquals(homeUrl, lastUrl(webView));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // both pages are the server replacement's
        HomeSession.start();
        String base = HomeSession.url;
        for (String url : new String[]{homeUrl, shopUrl}) {
            assertEquals(200, ((HttpURLConnection) new URL(base + Uri.parse(url).getPath()).openConnection()).getResponseCode());
        }

        // a 404 elsewhere is only logged; on homeUrl the shop page is loaded instead
        shadowOf(webView).getWebViewClient().onReceivedHttpError(webView, request(homeUrl + "/x"),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals(homeUrl, lastUrl(webView));
        shadowOf(webView).getWebViewClient().onReceivedHttpError(webView, request(homeUrl),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals(shopUrl, lastUrl(webView));

        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    private static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }
}

/*
 * Hosts an AgentWeb page that opens at the homeUrl string resource and uses the shopUrl resource
 * as a fallback and exit point. onCreate builds the web view, starts the first load and then
 * adjusts its settings. The WebViewClient keeps link clicks inside the view, logs errors and page
 * load times, and sends a failed home page to the shop page. The WebChromeClient answers page file
 * pickers by starting an ACTION_PICK activity, and onActivityResult hands the chosen Uri back to
 * the stored callback. The back key leaves at once on the home or shop page, otherwise steps back
 * through history, and without history needs a second press within two seconds.
 */
package com.zaltatro.efile.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.SettingsMainOnlineshopBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class OnlineShopActivity extends BaseActivity {
    private final static String TAG = "OnlineShopActivity";
    private SettingsMainOnlineshopBinding ShopBinding;
    protected AgentWeb mAgentWeb;
    private WebView webView;

    /**
     * Callbacks waiting for a picker result, one for the single-Uri path and one for the array
     * path; each is cleared after it has been answered once.
     */
    ValueCallback<Uri> mFilePathCallback;
    ValueCallback<Uri[]> mFilePathCallbackArray;
    /**
     * Both chooser paths use this request code, and onActivityResult ignores any other code.
     */
    private final int PICK_REQUEST = 10001;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShopBinding = DataBindingUtil.setContentView(this, R.layout.settings_main_onlineshop);
        homeUrl = getResources().getString(R.string.homeUrl);
        shopUrl = getResources().getString(R.string.shopUrl);
        LinearLayout mLinearLayout = ShopBinding.agentWeb;
        // This WebView is handed to AgentWeb below and kept in a field so that back navigation,
        // the 404 redirect and onDestroy can reach it directly.
        webView = new WebView(this);
        // The view fills the parent layout, shows the agentweb_error_page layout on main-frame
        // errors, uses the two clients defined below and starts loading homeUrl through go().
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .setWebView( webView )
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .createAgentWeb()
                .ready()
                .go(homeUrl);
        AgentWebConfig.debug();
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // These settings are applied after go(homeUrl) has already started the first load.
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);

        mAgentWeb.getWebCreator().getWebView().getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE );

        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm( WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setNeedInitialFocus(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
        // 支持放大缩小, 设置支持缩放
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
        // Plain file access is on, while scripts from file URLs get no access to other file or
        // universal origins.
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    private void startPickActivity(ComponentActivity activity, Intent data, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent returns without starting anything, so no result arrives and the stored
        // callback keeps waiting.
        if (data == null) {
            return;
        }

        activity.startActivityForResult(data, requestCode);
    }


    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier chooser gets null before it is replaced, so
            // every callback WebView hands over is answered.
            if (mFilePathCallbackArray != null) {
                mFilePathCallbackArray.onReceiveValue(null);
            }
            mFilePathCallbackArray = filePathCallback;
            handleup(filePathCallback);
            // Returning true tells WebView that the callback will be answered later, from
            // onActivityResult.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Single-Uri chooser path; its callback is stored and later receives one Uri or null.
            mFilePathCallback = valueCallback;
            handle(valueCallback);
        }
        private void handle( ValueCallback<Uri> filePathCallback ){
            // Both paths open a picker for any MIME type, and its result comes back through
            // onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("*/*");
            startPickActivity(OnlineShopActivity.this, intent, PICK_REQUEST);
        }
        private void handleup( ValueCallback<Uri[]> filePathCallback ){
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("*/*");
            startPickActivity(OnlineShopActivity.this, intent, PICK_REQUEST);
        }
    };
    /*close webview*/
    @Override
    protected void onDestroy() {
        // AgentWeb's lifecycle is closed before the WebView itself is destroyed, and the field is
        // nulled afterwards so that the back-key handling skips the view.
        mAgentWeb.getWebLifeCycle().onDestroy();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST) {
            return;
        }
        // A cancelled pick, or a result without an intent, gives null, so the callbacks learn that
        // nothing was chosen.
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
        if (mFilePathCallbackArray != null) {
            // The array callback gets a one-element array holding the chosen Uri, or null when
            // nothing was picked.
            mFilePathCallbackArray.onReceiveValue(result == null ? null : new Uri[]{result});
            mFilePathCallbackArray = null;
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(result);
            mFilePathCallback = null;
        }
    }

    String homeUrl = "";
    String shopUrl = "";
    protected WebViewClient mWebViewClient = new WebViewClient() {
        /**
         * 每个Url 的加载时间统计 Map
         */
        private HashMap<String, Long> timer = new HashMap<>();
        /**
         * URL 是否被程序拦截处理了
         *
         * @param view
         * @param request
         * @return true 表示拦截
         * false 表示不拦截
         *
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogsOut.v(TAG+" WebView", " shouldOverrideUrlLoading ");
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }

        /**
         * 方法已经过期
         *
         * @param view
         * @param url
         * @return
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogsOut.v(TAG+" WebView", " view:" + new Gson().toJson(view.getHitTestResult()) + " shouldOverrideUrlLoading:" + url);
            // Every link is loaded in this same view and true is returned, so navigation never
            // leaves the WebView.
            view.loadUrl(url);
            return true;
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogsOut.v(TAG+" WebView", "request:"+request+"  error:" + error);
            request.isForMainFrame();
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On M and newer this returns before logging, which leaves error logging to the
            // request-based overload above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            LogsOut.v(TAG+" WebView", "onReceivedError:"+errorCode+"  description:" + description + "\n  errorResponse:" + failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            LogsOut.v(TAG+" WebView", "onReceivedHttpError:  request:" + new Gson().toJson(request) + "\n  errorResponse:" + new Gson().toJson(errorResponse));
            String url = request.getUrl().toString();
            int errorCode = errorResponse.getStatusCode();
            String mReasonPhrase = errorResponse.getReasonPhrase().toString();
            LogsOut.v(TAG+" WebView", "onReceivedHttpError: errorCode=" + errorCode + " url=" + url + " mReasonPhrase=" + mReasonPhrase);
            // Only 404 and 505 responses are considered, and the redirect also needs a non-empty
            // reason phrase.
            if (404 == errorCode || 505 == errorCode) {
                // 判断加载404页面
                if (!TextUtils.isEmpty(mReasonPhrase)) {
                    // Only a failure of the home URL itself, compared ignoring case, sends the
                    // view through about:blank to shopUrl; failed subresources and other pages
                    // stay as they are.
                    if( homeUrl.equalsIgnoreCase(url) ) {
                        // 点home之后如果返回404,直接定向到商城shopUrl
                        webView.loadUrl("about:blank");
                        webView.loadUrl(shopUrl);
                    }
                }
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            LogsOut.v(TAG+" WebView", " onPageCommitVisible");
        }
        /**
         * 页面开始加载
         *
         * @param view
         * @param url
         * @param favicon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogsOut.v(TAG+" WebView", " mUrl:" + url + " onPageStarted");
            // The start time is keyed by URL, so onPageFinished can look it up for the same URL.
            timer.put(url, System.currentTimeMillis());
        }

        /**
         * 页面加载完成
         *
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogsOut.v(TAG+" WebView", " onPageFinished");
            // A page started at 5000 ms and finished at 5320 ms logs a used time of 320; a URL
            // with no recorded start is skipped.
            if (timer.get(url) != null) {
                LogsOut.v(TAG+" WebView", "   page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - timer.get(url)));
            }
        }
    };

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down event of Back is handled here, and every other key event goes to the
        // default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ( null != webView ) {
                String webUrl = webView.getUrl();
                String webOriginUrl = webView.getOriginalUrl();

                LogsOut.v(TAG+" WebView", "dispatchKeyEvent event.getKeyCode()="+event.getKeyCode()
                        + " getUrl=" + webUrl);
                // On the home or shop page, judged by either the current or the original URL, Back
                // closes the activity without asking.
                if ( shopUrl.equalsIgnoreCase(webUrl) || shopUrl.equalsIgnoreCase(webOriginUrl)
                        || homeUrl.equalsIgnoreCase(webUrl) || homeUrl.equalsIgnoreCase(webOriginUrl)
                ) {
                    this.finish();
                    return true;
                }
                boolean mGoBack = webView.canGoBack();
                LogsOut.v(TAG+" WebView", "goback = "+mGoBack+" webView.getUrl()=="+webUrl+" webView.getOriginalUrl()=="+webOriginUrl);
                // Going back one step ends the handling: exitActivity below runs only when there is
                // no history to step back through.
                if ( mGoBack) {
                    webView.goBack();
                    return true;
                }
            }
            // Reached when the WebView has already been destroyed or has no history to go back to.
            exitActivity();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    long exitTime = 0;

    public void exitActivity() {
        // The first press shows a toast and stores its time. With exitTime at 10000, a press at
        // 11500 is within 2000 ms and finishes the activity, while a press at 12500 shows the
        // toast again. The initial value 0 means the first press always shows the toast.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, getString(R.string.quick_exit), Toast.LENGTH_LONG)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }

    public void onClick(View v) {
        if (mAgentWeb != null) {
            // Reloads whatever page the AgentWeb view currently shows, and does nothing if
            // AgentWeb was never created.
            mAgentWeb.getUrlLoader().reload();// 刷新
            LogsOut.v(TAG+" WebView", "refresh onClick  Url=" + mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    }
}

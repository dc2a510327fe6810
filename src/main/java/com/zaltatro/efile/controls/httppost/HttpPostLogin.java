/*
 * Logs an account in against one URL from the stored account-server list, then merges the server's
 * reply into an AccountSuccessInfo. toLoginForPost reads the list from SeparateS1Product, shows
 * the loading dialog and starts a worker thread. That thread builds the POST from addHeadOkhttp
 * and addBodyOkhttp and runs it synchronously in httpPostData. On status 200, getBody200 writes
 * the reply into the activeInfo given to the constructor, changing that object in place, and the
 * result is stored back into SeparateS1Product, so the next call reads any new account URLs from
 * it. clear() drops pending messages, detaches the Handler and interrupts the worker when the
 * owner goes away.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one login POST on a background thread and reports the outcome to the Handler: what=200 with
 * the filled AccountSuccessInfo in obj, what=the HTTP status (e.g. 401) for any other response,
 * what=1110 for exceptions, and what=0 when NetworkUtils.isConnected() is false. Every failure message
 * carries "indexUrl" and "info" in its Bundle.
 */
public class HttpPostLogin implements DtvMsgWhat {
    /**
     * Used for string resources, the loading dialog and the Contant header lookups.
     */
    private Context mContext;
    /**
     * Supplies email, password and sn for the request body and receives the parsed reply; when
     * null the body is {} and getBody200 returns null.
     */
    private AccountSuccessInfo activeInfo;
    /**
     * Most recent worker thread; replaced on each connected toLoginForPost call and interrupted by
     * clear().
     */
    Thread myThread;
    private static final String TAG = "HttpPostLogin:wqm";
    /**
     * Receives every result; once clear() sets it to null, later results are dropped by the null
     * checks before each send.
     */
    private Handler myHandler;

    public HttpPostLogin(Context context, Handler handler, AccountSuccessInfo info) {
        LogsOut.v(TAG, "开始登录流程,stp=" + (info == null ? "" : info.toString()));
        mContext = context;
        this.myHandler = handler;
        activeInfo = info;
    }


    private String getHid() {
        return "debug-debug-xxxx";
    }

    private String getVserion() {
        return "debug-debug-xxxx-xxxx";
    }

    /**
     * 添加头参
     */
    private Headers addHeadOkhttp() {
        // set() replaces rather than appends, so each of the two headers appears exactly once,
        // with values Contant derives from the context.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .build();

        LogsOut.v(TAG, "登录头--------------->" + headers.toString());

        return headers;
    }

    /**
     * 添加登录体
     */
    private RequestBody addBodyOkhttp() {
        // With a null activeInfo the body is just "{}". Each field is added only when StringUtils.isEmpty
        // returns false for it.
        JSONObject json = new JSONObject();
        try {
            if (null != activeInfo) {
                String email = activeInfo.getEmail();
                if (!StringUtils.isEmpty(email)) {
                    json.put("email", email);
                }

                String password = activeInfo.getPassword();
                if (!StringUtils.isEmpty(password)) {
                    // The password field is only ever filled with what Contant.encrypt returns,
                    // never with the plain value.
                    String encryptPwd = Contant.encrypt(password);
                    json.put("password", encryptPwd);
                }
                String sn = activeInfo.getSn();
                if (!StringUtils.isEmpty(sn)) {
                    json.put("sn", sn);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is encoded as UTF-8, matching the declared charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // only the field names are logged, the password stays out of the log
        LogsOut.v(TAG, "登录体:" + json.names());

        return body;
    }

    private AccountSuccessInfo getBody200(String rev) {
        // the response carries the token, so only its length is logged
        LogsOut.v(TAG, "登录返回体()->rev=" + (rev == null ? 0 : rev.length()));
        String[] url;

        // A JSONException anywhere ends the parse at that point, but fields set before it stay set
        // and activeInfo is still returned, so the caller reports 200 with a partly filled object.
        // Example: a non-numeric token "duration" leaves the URL lists updated but the token and
        // all user fields unchanged.
        try {
            JSONObject json = new JSONObject(rev);
            // Each of account, live, picture and vod replaces its URL list only when present and
            // non-empty; an absent key or [] keeps the list already in activeInfo. Example:
            // "account":["x","y"] becomes the two-element array {"x","y"}, with index 0 being "x".
            if (json.has("server")) {
                JSONObject jSObject = json.getJSONObject("server");

                if (null != jSObject && jSObject.has("account")) {
                    JSONArray categories = jSObject.getJSONArray("account");

                    if (null != categories && categories.length() > 0) {
                        LogsOut.v(TAG, "account:" + categories.length() + ";" + categories.toString());

                        // A fresh array is built for each key, so the four lists never share one
                        // array.
                        url = new String[categories.length()];
                        for (int i = 0; i < categories.length(); i++) {
                            url[i] = categories.getString(i);
                        }
                        if (null != activeInfo) {
                            activeInfo.setUrl_account(url);
                        }
                    }
                }
                if (null != jSObject && jSObject.has("live")) {
                    JSONArray categories = jSObject.getJSONArray("live");

                    if (null != categories && categories.length() > 0) {
                        LogsOut.v(TAG, "live:" + categories.length() + ";" + categories.toString());

                        url = new String[categories.length()];
                        for (int i = 0; i < categories.length(); i++) {
                            url[i] = categories.getString(i);
                        }
                        if (null != activeInfo) {
                            activeInfo.setUrl_live(url);
                        }
                    }
                }
                if (null != jSObject && jSObject.has("picture")) {
                    JSONArray categories = jSObject.getJSONArray("picture");

                    if (null != categories && categories.length() > 0) {
                        LogsOut.v(TAG, "picture:" + categories.length() + ";" + categories.toString());

                        url = new String[categories.length()];
                        for (int i = 0; i < categories.length(); i++) {
                            url[i] = categories.getString(i);
                        }
                        if (null != activeInfo) {
                            activeInfo.setUrl_picture(url);
                        }
                    }
                }
                if (null != jSObject && jSObject.has("vod")) {
                    JSONArray categories = jSObject.getJSONArray("vod");

                    if (null != categories && categories.length() > 0) {
                        LogsOut.v(TAG, "vod:" + categories.length() + ";" + categories.toString());

                        url = new String[categories.length()];
                        for (int i = 0; i < categories.length(); i++) {
                            url[i] = categories.getString(i);
                        }
                        if (null != activeInfo) {
                            activeInfo.setUrl_vod(url);
                        }
                    }
                }
            }
            // duration and token inside the token object are applied independently, each only when
            // its key is present.
            if (json.has("token")) {
                JSONObject jSObjectToken = json.getJSONObject("token");
                if (null != jSObjectToken && jSObjectToken.has("duration")) {
                    int duration = jSObjectToken.getInt("duration");
                    LogsOut.v(TAG, "duration:" + duration);

                    if (null != activeInfo) {
                        activeInfo.setToken_duration(duration);
                    }
                }
                if (null != jSObjectToken && jSObjectToken.has("token")) {
                    String token = jSObjectToken.getString("token");
                    LogsOut.v(TAG, "token:" + token.length());

                    // The token arrives encrypted. The decrypted value goes to both activeInfo and
                    // SeparateS1Product, and only when StringUtils.isEmpty returns false for it.
                    String decryToken = Contant.decrypt(token);

                    if (!StringUtils.isEmpty(decryToken)) {
                        if (null != activeInfo) {
                            activeInfo.setToken(decryToken);
                        }
                        SeparateS1Product.setToken(decryToken);
                    }
                }
            }

            // User fields are copied one by one when present; getLong, getInt and getBoolean throw
            // JSONException on a value of the wrong type, which stops the parse as described
            // above.
            if (json.has("user")) {
                JSONObject jSObjectEmail = json.getJSONObject("user");
                if (jSObjectEmail.has("email")) {
                    jSObjectEmail.getString("email");
                }
                if (jSObjectEmail.has("expTime")) {
                    long expTime = jSObjectEmail.getLong("expTime");

                    if (null != activeInfo) {
                        activeInfo.setExpTime(expTime);
                    }
                }
                if (jSObjectEmail.has("expired")) {
                    boolean expired = jSObjectEmail.getBoolean("expired");

                    if (null != activeInfo) {
                        activeInfo.setExpired(expired);
                    }
                }
                if (jSObjectEmail.has("limited")) {
                    boolean limited = jSObjectEmail.getBoolean("limited");

                    if (null != activeInfo) {
                        activeInfo.setLimited(limited);
                    }
                }
                if (jSObjectEmail.has("productID")) {
                    int productID = jSObjectEmail.getInt("productID");

                    if (null != activeInfo) {
                        activeInfo.setProductID(productID);
                    }
                }
                if (jSObjectEmail.has("productName")) {
                    String productName = jSObjectEmail.getString("productName");

                    if (null != activeInfo) {
                        activeInfo.setProductName(productName);
                    }
                }
                if (jSObjectEmail.has("regTime")) {
                    long regTime = jSObjectEmail.getLong("regTime");

                    if (null != activeInfo) {
                        activeInfo.setRegTime(regTime);
                    }
                }
                if (jSObjectEmail.has("renewTime")) {
                    long renewTime = jSObjectEmail.getLong("renewTime");

                    if (null != activeInfo) {
                        activeInfo.setRenewTime(renewTime);
                    }
                }
                if (jSObjectEmail.has("sn")) {
                    String sn = jSObjectEmail.getString("sn");

                    // sn is overwritten only when StringUtils.isEmpty returns false for it, so the serial sent
                    // in the request survives otherwise.
                    if (null != activeInfo && !StringUtils.isEmpty(sn)) {
                        LogsOut.v(TAG, "sn:" + sn);

                        activeInfo.setSn(sn);
                    }
                }
                if (jSObjectEmail.has("type")) {
                    int type = jSObjectEmail.getInt("type");

                    if (null != activeInfo) {
                        activeInfo.setType(type);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        // Returns the very object passed to the constructor, or null if that was null.
        return activeInfo;
    }

    /**
     * indexUrl is echoed in every message's Bundle so the receiver knows which entry of the
     * account list was tried.
     */
    private void httpPostData(int indexUrl, String url) {
        LogsOut.v(TAG, "登录地址->url=" + url);

        try {
            OkHttpClient mOkHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            // 创建Request
            final Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            // 新建一个call
            Call call = mOkHttpClient.newCall(request);
            // 同步执行请求
            Response response= call.execute();
            // Any status other than exactly 200, including other 2xx codes such as 204, takes the
            // failure branch with that status as what.
            int code =  response.code();
            LogsOut.v(TAG, "登录返回码 ="+code);
            Headers head = response.headers();
            LogsOut.v(TAG, "登录返回头 ="+head);
            if (code != 200) {
                if (myHandler != null) {
                    Message message = myHandler.obtainMessage();
                    message.what = code;

                    Bundle bundle = new Bundle();

                    bundle.putInt("indexUrl", indexUrl);
                    bundle.putParcelable("info", activeInfo);

                    message.setData(bundle);
                    myHandler.sendMessage(message);
                }
                // The body is never read on this branch, so the response is closed explicitly to
                // release the connection.
                response.close();
                return;
            }

            // string() reads the whole body into memory and closes it, so this path needs no
            // separate close.
            AccountSuccessInfo info = getBody200(response.body().string());
            if (head != null) {
                // The optional "time" header is parsed as a decimal long, e.g. "12345" becomes
                // 12345L. A malformed value throws NumberFormatException, and a null info makes
                // setTime throw NullPointerException; both are caught here, so the login still
                // completes with time unchanged.
                if (!StringUtils.isEmpty(head.get("time"))){
                    try {
                        info.setTime(Long.parseLong(head.get("time")));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // With a null activeInfo the stored login info is left as it was, yet the Handler
            // still receives what=200 with a null obj.
            if (null != info) {
                SeparateS1Product.setLoginSuccessInfo(info);
                LogsOut.v(TAG, "登录成功保存到内存：  " + info);
            }
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 200;
                message.obj = info;

                Bundle bundle = new Bundle();

                bundle.putInt("indexUrl", indexUrl);

                message.setData(bundle);
                myHandler.sendMessage(message);
            }


        } catch (SocketTimeoutException e) {
            // SocketTimeoutException and SSLHandshakeException both extend IOException, so their
            // clauses must come before the IOException one; placed after it they would be
            // unreachable and the code would not compile.
            e.printStackTrace();
            // The field is copied to a local so a clear() on another thread that nulls it after
            // the check cannot cause a NullPointerException at send time.
            Handler handler = myHandler;
            if (handler == null) {
                return;
            }
            // Timeout, SSL and other I/O failures share what=1110 and differ only in the localized
            // text placed in obj.
            Message message = handler.obtainMessage();
            message.what = 1110;
            message.obj = mContext.getString(R.string.error_exception_timeout);

            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            bundle.putParcelable("info", activeInfo);
            message.setData(bundle);

            handler.sendMessage(message);
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_ssl);

                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putParcelable("info", activeInfo);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_io);

                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putParcelable("info", activeInfo);
                message.setData(bundle);
                handler.sendMessage(message);
            }

        } catch (Exception e) {
            // Any other exception, such as a runtime error while parsing, also yields 1110 but
            // leaves obj unset, so a receiver of 1110 must allow for a null obj.
            e.printStackTrace();

            Handler handler = myHandler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = 1110;

                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putParcelable("info", activeInfo);

                message.setData(bundle);
                handler.sendMessage(message);
            }

        }
    }

    /**
     * Returns at once; the result arrives later on the Handler. The loading dialog is shown only
     * on the connected path.
     */
    public void toLoginForPost(final int indexUrl) {
        LogsOut.v(TAG, "开始登录流程toLoginForPost：" + indexUrl);

        if (NetworkUtils.isConnected()) {
            MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_login));
            MyLoadingDialog.show(mContext);

            // A still-running earlier attempt is interrupted and replaced, so myThread always
            // refers to the newest worker, the one clear() interrupts.
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                public void run() {
                    // The URLs come from the login info held by SeparateS1Product, not from
                    // activeInfo. Example: url_account {"x","y"} with indexUrl 1 posts to
                    // "y/api/v1/account/login". An index of 2 or -1, or a null list, ends the
                    // thread with no request and no message.
                    AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();

                    String[] url_account = info.getUrl_account();
                    if (null != url_account && url_account.length > indexUrl && indexUrl >= 0) {

                        String url = url_account[indexUrl] + "/api/v1/account/login";

                        httpPostData(indexUrl, url);
                    }
                }
            };
            myThread.start();
        } else {
            // The offline message carries only what=0, with no Bundle and no obj.
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 0;
                myHandler.sendMessage(message);
            }
        }
    }

    public void clear() {
        if (myHandler != null) {
            // A null token removes every pending message and callback on this Handler, so results
            // already queued are not delivered after clear().
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }

}

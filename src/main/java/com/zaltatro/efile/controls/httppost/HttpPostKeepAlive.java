/*
 * Sends an account keep-alive POST on a background thread and reports the outcome to the caller's
 * Handler as a Message whose bundle carries the server-list index. toRenewalForPostV4 takes the
 * URL from the login info's account URL list and starts a fresh thread, replacing any running one.
 * httpRenewalPostData builds the x-hid/x-version headers and a JSON body with the current category
 * id and token, then executes the call synchronously. On HTTP 200, getRenewalBody200 stores a
 * positive keepDur and the decrypted refreshed token in shared state. The message what is 200 on
 * success, the HTTP status otherwise, or 1110 on any exception.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostKeepAlive
        implements DtvMsgWhat {
    private static final String TAG = "HttpPostKeepAlive:wqm";
    /**
     * Receives every result message; when null, results are silently dropped.
     */
    private Handler mHandler;
    private Context mContext;

    public HttpPostKeepAlive(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
    }


    /* 获取okhttp 保活发送头内容 */
    private Headers addHeadOkhttp() {
        // Only device and version headers are sent here; the token travels in the JSON body
        // instead.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .build();
        LogsOut.v(TAG, "保活头上传()--------------->" + headers);
        return headers;
    }

    /* 保活发送Body */
    private RequestBody addBodyOkhttp() {
        JSONObject paramsObject = new JSONObject();
        try {
            // Stays 0 when no category is currently selected.
            int cid = 0;
            if (SeparateS1Product.getCurrCategory() != null) {
                cid = SeparateS1Product.getCurrCategory().getId();
            }
            paramsObject.put("cid", cid);
            paramsObject.put("token", SeparateS1Product.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With category id 3 this yields {"cid":3,"token":...}; the token comes from
        // SeparateS1Product.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsObject.toString());
        // 不记录token
        LogsOut.v(TAG, "保活体：cid=" + paramsObject.optInt("cid"));
        return body;
    }

    /* 获取保活结果内容 */
    private Map<String, String> getRenewalBody200(String response) throws JSONException {
        // 结果含token，只记录长度
        LogsOut.v(TAG, "保活结果体()->length=" + response.length());

        // Each field present in the reply is copied as a string; absent fields are absent keys, so
        // get returns null for them. getInt or getString on a value of the wrong type throws
        // JSONException, which reaches the caller's catch and becomes message 1110.
        Map<String, String> mRText = new HashMap<String, String>();
        JSONObject jsonRoot = new JSONObject(response);
        // 解析内容
        //duration
        if (jsonRoot.has("duration")) {
            mRText.put("duration", jsonRoot.getInt("duration") + "");
        }

        //keepDur
        if (jsonRoot.has("keepDur")) {
            int duration = jsonRoot.getInt("keepDur");
            mRText.put("keepDur", duration + "");

            // Only a positive keepDur is persisted under "duration_aut"; zero or a negative value
            // keeps the previously saved one.
            if (duration > 0) {
                MySharedPreferences.saveIntValue(mContext,
                        "duration_aut", duration);
            }
        }
        //token
        if (jsonRoot.has("token")) {
            String token = jsonRoot.getString("token");
            mRText.put("token", token);
            // An empty token leaves the current token unchanged; the decryption routine depends on
            // whether the login was made by QR.
            if (!StringUtils.isEmpty(token)) {
                if (Contant.isLoginByQR(mContext)) {
                    SeparateS1Product.setToken(Contant.decryptQR(token));
                } else {
                    SeparateS1Product.setToken(Contant.decrypt(token));
                }
            }
        }
        //version
        if (jsonRoot.has("version")) {
            mRText.put("version", jsonRoot.getString("version"));
        }

        return mRText;
    }


    private void httpRenewalPostData(int indexUrl, String url) {
        try {
            LogsOut.v(TAG, "开始保活()->url=" + url);

            // Captured before the request so the version check below updates and returns this same
            // object.
            Category category = SeparateS1Product.getCurrCategory();
            OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            //创建/Call
            Call call = okHttpClient.newCall(request);
            // Blocks until the server answers; this runs on renewalThread.
            Response response = call.execute();
            int code = response.code();
            LogsOut.v(TAG, "保活 code1 =" + code);
            if (code == 200) {
                Map<String, String> renewalReult = getRenewalBody200(response.body().string());

                // 比较版本号
                if (category != null && renewalReult != null) {
                    LogsOut.v(TAG, "保活 当前分组" + category.getId() + "版本号校验 =" + category.getVersion() + ";" + renewalReult.get("version"));
                    // A reply without "version" makes parseInt throw, reported as 1110. Example:
                    // local version 3 and server "5" sets the category to 5 and sends it in the
                    // bundle; server "3" sends a null category.
                    if (category.getVersion() < Integer.parseInt(renewalReult.get("version"))) {
                        category.setVersion(Integer.parseInt(renewalReult.get("version")));
                    } else {
                        category = null;
                    }
                }
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 200;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    bundle.putParcelable("category", category);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else {
                // The body is never read on a non-200 status, so the response is closed here.
                response.close();
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = code;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                // 1110 covers network errors, JSON errors and version parse failures alike.
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            LogsOut.v(TAG, "保活失败=========");
        }
    }

    public void toRenewalForPostV4(final int index) {
        LogsOut.v(TAG, "toRenewalForPostV4()->index=" + index);

        // No network means nothing is sent and the handler gets no message.
        if (!NetworkUtil.isConnectingToInternet(mContext)) {
            return;
        }

        // Keeps at most one renewal thread referenced; the earlier one is interrupted and dropped.
        if (renewalThread != null && renewalThread.isAlive()) {
            renewalThread.interrupt();
            renewalThread = null;
        }
        renewalThread = new Thread(new Runnable() {
            public void run() {
                // Without login info the thread ends with no message.
                if (SeparateS1Product.getLoginSuccessInfo() != null) {
                    String url = null;
                    String[] urlAccount = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // An out-of-range index leaves url null; Request.Builder rejects it with an
                    // exception, which httpRenewalPostData reports as 1110.
                    if (urlAccount != null && urlAccount.length > index && index >= 0) {
                        url = urlAccount[index] + "/api/v1/account/keepalive";
                    }
                    postRenewal(index, url);
                }
            }
        });
        renewalThread.start();
    }

    /* 清空保活发送 */
    public void clear() {
        if (mHandler != null) {
            // Passing null removes every pending message and callback on this handler, not only
            // those posted here.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (renewalThread != null && renewalThread.isAlive()) {
            renewalThread.interrupt();
            renewalThread = null;
        }
    }

    /**
     * Shared by toRenewalForPostV4 and clear to find the thread to interrupt.
     */
    Thread renewalThread;

    private void postRenewal(final int indexUrl, String url) {
        httpRenewalPostData(indexUrl, url);
    }

}

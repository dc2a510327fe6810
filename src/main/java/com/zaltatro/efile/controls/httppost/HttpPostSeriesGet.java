/*
 * Downloads the full series list from one of the VOD base URLs in the login info and reports the
 * outcome to a caller-supplied Handler. toSeriesGetForPost shows a loading dialog, checks
 * connectivity and starts a worker thread that picks the URL by index and calls httpPostData.
 * httpPostData enqueues an OkHttp GET carrying the hid, version and token headers. On a 200 reply
 * with parseable JSON the result is stored through SeparateS1Product.setmJsonSeriesData and
 * message 200 is sent; failures send 1110 or the HTTP status, and no network sends 0, each with
 * the index under "indexUrl". clear() drops the Handler, so later callbacks that check it find
 * none and send nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonMovieAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpPostSeriesGet implements DtvMsgWhat {
    private Context mContext;
    private Handler mHandler;
    /**
     * Worker thread started by toSeriesGetForPost; only one is kept, and a live one is interrupted
     * before a new one starts or on clear().
     */
    private Thread getThread;
    /**
     * Taken from the shared OkHttpUtils instance on every request rather than in the constructor.
     */
    OkHttpClient okHttpClient;
    private static final String TAG = "HttpPostSeriesGet";

    public HttpPostSeriesGet(Context mContext, Handler handler) {
        this.mContext = mContext;
        this.mHandler = handler;
    }

    /**
     * Built fresh for each request, so the token is whatever SeparateS1Product holds at call time.
     */
    private Headers addHeadOkhttp() {
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken())
                .build();
        // The log text comes from a copy with x-token removed; the returned headers still carry
        // the token.
        LogsOut.v(TAG, "登陆头：" + headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }


    /*
     * 获取电视剧数据
     *
     * xxx/api/v1/series/simple/all
     * */
    private void httpPostData(final int indexUrl, String url) {
        LogsOut.v(TAG, "okhttp下载接口->url=" + url);
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            // enqueue returns at once and the callbacks run on OkHttp's own threads, so results
            // reach the caller only through Handler messages.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    // Reads the field once into a local so a concurrent clear() that nulls
                    // mHandler cannot land between the check and the send.
                    Handler handler = mHandler;
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        // 1110 is the generic failure code; resid carries the error string
                        // resource for the caller to show.
                        msg.what = 1110;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        int code = response.code();
                        Message msg;
                        Bundle bundle;
                        // Only 200 counts as success; any other status is forwarded as the message
                        // code itself, e.g. a 404 reply arrives as what == 404.
                        if (code == 200) {
                            String stringResult = response.body().string();
                            // A null result means the body text did not yield a JsonMovieAll and
                            // is handled as a failure below.
                            JsonMovieAll mJsonSeriesData = GsonUtil.parseJsonWithGson(stringResult, JsonMovieAll.class);
                            if (mJsonSeriesData != null) {
                                LogsOut.v(TAG, "数据解析成功");
                                // Stored in shared static state before notifying, so the receiver
                                // of message 200 can read it from SeparateS1Product.
                                SeparateS1Product.setmJsonSeriesData(mJsonSeriesData);
                                if (mHandler != null) {
                                    msg = mHandler.obtainMessage();
                                    msg.what = 200;
                                    bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                LogsOut.v(TAG, "数据解析失败");
                                if (mHandler != null) {
                                    msg = mHandler.obtainMessage();
                                    msg.what = 1110;
                                    // Unlike the exception paths, this 1110 has no resid and also
                                    // carries the index in arg1.
                                    msg.arg1 = indexUrl;
                                    bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            }
                        } else {
                            // The body is never read on this branch, so the response is closed
                            // here.
                            response.close();
                            if (mHandler != null) {
                                msg = mHandler.obtainMessage();
                                msg.what = code;
                                msg.arg1 = indexUrl;
                                bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        // Covers a body read or parse that throws; reported the same way as a
                        // network failure.
                        e.printStackTrace();
                        Handler handler = mHandler;
                        if (handler != null) {
                            Message msg = handler.obtainMessage();
                            msg.what = 1110;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putInt("resid", R.string.error_exception_httphost);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached if building the request throws, e.g. a URL that Request.Builder rejects.
            e.printStackTrace();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }


    public void clear() {
        if (mHandler != null) {
            // Drops messages already queued as well, so the caller receives nothing further once
            // cleared.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (getThread != null && getThread.isAlive()) {
            getThread.interrupt();
            getThread = null;
        }
    }


    /**
     * index selects the base URL and is echoed back in each message so the caller knows which URL
     * a result belongs to.
     */
    public void toSeriesGetForPost(final int index) {
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
        MyLoadingDialog.show(mContext);
        LogsOut.v(TAG, "toSeriesGetForPost,下载电视剧数据");
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // Interrupts only the earlier worker thread, which does no more than build the URL and
            // enqueue the call.
            if (getThread != null && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    String[] urlVodArray = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    // A missing array or an out-of-range index ends the thread with no request and
                    // no message.
                    if (urlVodArray != null && urlVodArray.length > index && index >= 0) {
                        // With base URLs "A" and "B", index 1 gives "B/api/v1/series/simple/all".
                        String vodUrl = urlVodArray[index] + "/api/v1/series/simple/all";
                        httpPostData(index, vodUrl);
                    }
                }
            };
            getThread.start();
        } else {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                // 0 means no network connection; no thread is started and no request is made.
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }
}

/*
 * Downloads an M3U channel playlist on a worker thread and reports the result to the caller's
 * Handler. toLiveGetForPostV4 shows the loading dialog and checks connectivity. When offline it
 * posts what 0 straight away. Otherwise it starts a thread that picks one of two playlist
 * addresses from Contant.isEtvPlus and calls httpPostData. httpPostData streams the body through a
 * progress wrapper into GsonUtil.parseListJsonWithM3u, stores a parsed result in
 * SeparateS1Product, and posts 200, 1110 or the HTTP status, each with indexUrl in the Bundle.
 * clear drops queued messages and nulls the handler, so later results are discarded.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.net.HttpURLConnection;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 获取直播列表m3u并解析
 */
public class HttpPostFreeLiveGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostFreeLiveGet:dev";
    /**
     * Package-private client, reassigned from the OkHttpUtils instance on every httpPostData call.
     */
    OkHttpClient okHttpClient;
    private Context mContext;
    /**
     * Receives every outcome message. It is null after clear, and each send checks for null first,
     * so a worker that finishes after clear posts nothing.
     */
    private Handler mHandler;
    /**
     * At most one worker is tracked. A new request interrupts the previous one before replacing
     * it.
     */
    private Thread loginThread;

    public HttpPostFreeLiveGet(Context ctx, Handler handler) {
        LogsOut.v(TAG,"HttpPostFreeLiveGet,stp=");
        mContext = ctx;
        mHandler = handler;
    }

    public void toLiveGetForPostV4(int indexUrl) {
        // Shown before the connectivity check, so the dialog also appears on the offline path.
        MyLoadingDialog.setMessage(0, mContext.getString((R.string.dialog_connect)));
        MyLoadingDialog.show(mContext);

        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A request made while one is still running replaces it.
            if (loginThread != null && loginThread.isAlive()) {//假如执行，先停止
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {
                @Override
                public void run() {
                    String ipStr = "";
                    if (Contant.isEtvPlus()) {
                        ipStr = "http://playlist.example/IPTV/zh.m3u";
                    } else {
                        ipStr = "http://media.example/list/tvlist.m3u";
                    }
                    httpPostData(indexUrl, ipStr);
                }
            };
            loginThread.start();

        } else {
            // Offline: no thread is started, and what 0 carries indexUrl so the receiver can tell
            // which request failed.
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 0;
                Bundle data = new Bundle();
                data.putInt("indexUrl",indexUrl);
                message.setData(data);
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * 获取okhttp下载多媒体文件所需要添加的header
     */
    private Headers addHeadOkhttp() {
        // Empty header set, built fresh for each request.
        Headers header = new Headers.Builder()
                .build();
        LogsOut.v(TAG, "节目下载头：" + header.toString());
        return header;
    }

    /**
     * 获取okhttp下载多媒体文件所需要添加的body
     */
    private RequestBody addBodyOkhttp() {
        // Body is the text of an empty JSON object, labelled as UTF-8 JSON.
        JSONObject jSONObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONObject.toString());
        LogsOut.v(TAG, "直播下载体：" + jSONObject.toString());

        return requestBody;
    }

    /**
     * 获取okhttp下载多媒体文件后返回的header
     */
    private void getOkhttpLoginHeader200(Response response) {
        Headers headers = response.headers();
        LogsOut.v(TAG, "下载节目头结果：" + headers.toString());
    }

    /**
     * Runs on the worker thread because execute blocks until the server answers. It ends in
     * exactly one result message unless the handler has been cleared.
     */
    private void httpPostData(int indexUrl, String url) {
        LogsOut.v(TAG, "okhttp下载直播接口->url=" + url);
        // Declared outside the try so the finally block can close it on every path, including
        // exceptions.
        Response response = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request okhttpRequest = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())//添加头
                    .get()
                    .build();
            response = okHttpClient.newCall(okhttpRequest).execute();


            int httpCode = response.code();
            // Only exactly 200 counts as success. Any other code, 204 included, goes to the else
            // branch as its own what value.
            if (httpCode == HttpURLConnection.HTTP_OK) {//直播获取成功
                // The parser reads the wrapped stream, so progress callbacks fire while parsing
                // consumes bytes, not after the download.
                JsonLiveAll mJsonData = GsonUtil.parseListJsonWithM3u(ProgressHelper
                        //添加进度回调
                        .withProgress(response.body(), new ProgressUIListener() {
                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                // Each progress callback posts what 999 with the download text and
                                // arg1 0. The byte counts and percent are not forwarded.
                                if (mHandler != null && mContext != null) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = 999;
                                    message.obj = mContext.getResources().getText(R.string.dialog_download);
                                    message.arg1 = 0;

                                    Bundle data = new Bundle();
                                    data.putInt("indexUrl",indexUrl);
                                    message.setData(data);
                                    mHandler.sendMessage(message);

                                }
                            }
                        }).byteStream());
                if (mJsonData != null) {
                    LogsOut.v(TAG, "数据解析成功");
                    // Stored before the handler check, so a parsed playlist is kept even after
                    // clear.
                    SeparateS1Product.setmJsonData(mJsonData);
                    if (mHandler == null) {
                        return;
                    }

                    LogsOut.v(TAG, "数据解析成功3");
                    Message message = mHandler.obtainMessage();
                    message.what = 200;
                    Bundle data = new Bundle();
                    data.putInt("indexUrl",indexUrl);
                    message.setData(data);
                    mHandler.sendMessage(message);
                } else {
                    LogsOut.v(TAG, "数据解析失败");
                    if (mHandler == null) {
                        return;
                    }
                    Message message = mHandler.obtainMessage();
                    // Parse failure. Unlike the exception path, this also puts indexUrl in arg1.
                    message.what = 1110;
                    message.arg1 = indexUrl;
                    Bundle data = new Bundle();
                    data.putInt("indexUrl",indexUrl);
                    message.setData(data);
                    mHandler.sendMessage(message);
                }
            } else {
                if (mHandler == null) {
                    return;
                }
                Message message = mHandler.obtainMessage();
                // The status itself becomes what, e.g. a 404 reply posts what 404 with arg1 =
                // indexUrl.
                message.what = httpCode;
                message.arg1 = indexUrl;

                Bundle data = new Bundle();
                data.putInt("indexUrl",indexUrl);
                message.setData(data);
                mHandler.sendMessage(message);
            }
            return;
        } catch (Exception e) {
            // Any failure, network or parsing, posts 1110 with the error string's resource id
            // under "resid" and leaves arg1 unset.
            e.printStackTrace();
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = 1110;
                Bundle data = new Bundle();
                data.putInt("indexUrl",indexUrl);
                data.putInt("resid",R.string.error_exception_httphost);
                message.setData(data);
                mHandler.sendMessage(message);
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * 停止线程
     */
    public void clear() {
        LogsOut.v(TAG, "清除數據");
        if (mHandler != null) {
            // Removes queued progress and result messages before the handler is dropped.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }
}

/*
 * Singleton that runs blocking GETs through the shared OkHttp client and turns the response into a
 * String or a Bitmap. It returns null on a non-2xx status, a missing body or any exception, and
 * callers must stay off the main thread because execute() blocks.
 */
package com.zaltatro.efile.myyahoo.Dao;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文本和图片（共用 OkHttpUtils 的客户端，主机按其设置转发）
 */
public class NetDownloadUtils {
    private static final String TAG = "NetDownloadUtils";
    private static final NetDownloadUtils INSTANCE = new NetDownloadUtils();

    public static NetDownloadUtils getInstance() {
        return INSTANCE;
    }

    /** 成功时返回响应文本，否则 null */
    public String getHttpConnectionToString(String url) {
        // try-with-resources closes the response, freeing the connection, after the body is read.
        try (Response response = get(url)) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            LogsOut.v(TAG, url + ": " + e);
            return null;
        }
    }

    /** 成功时返回图片，否则 null */
    public Bitmap getBitmap(String url) {
        try (Response response = get(url)) {
            // decodeStream reads the whole stream before the response closes; it gives null itself
            // for data it cannot decode.
            return response.isSuccessful() && response.body() != null
                    ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        } catch (Exception e) {
            LogsOut.v(TAG, url + ": " + e);
            return null;
        }
    }

    private Response get(String url) throws Exception {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute();
    }
}

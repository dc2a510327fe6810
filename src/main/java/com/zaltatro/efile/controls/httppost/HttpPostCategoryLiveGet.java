/*
 * Requests the live channels of one category from a live base URL chosen by index, on a worker
 * thread. toLiveGetForPostV4 checks connectivity, replaces any running worker, and builds the URL
 * from the login info. httpPostData then does a blocking GET, reads the body while it posts
 * progress, and parses the result. On success it copies the server version into the held Category
 * and passes the parsed entry to SeparateS1Product. clear detaches the handler so that later
 * results are discarded.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the channels of one live category on a background thread and reports to mHandler. It
 * sends 999 for progress, 200 for success, 1110 for parse failures or exceptions, 0 for no
 * connectivity, and the HTTP status for any other reply.
 */
public class HttpPostCategoryLiveGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostCategoryLiveGet:保活";
    /**
     * Only one worker is kept; a new request or clear interrupts the previous thread and drops the
     * reference.
     */
    private Thread loginThread;
    /**
     * Reassigned from the shared OkHttpUtils instance on every request.
     */
    OkHttpClient okHttpClient;
    private Context mContext;
    /**
     * Set to null by clear. Every send path first copies it to a local and checks for null, so
     * results that finish after clear are not posted.
     */
    private Handler mHandler;
    /**
     * The category whose id goes into the query; a successful parse overwrites its version with
     * the server's.
     */
    private Category categorys;

    public HttpPostCategoryLiveGet(Context context, Handler handler, Category category) {
        LogsOut.v(TAG, "HttpPostCategoryLiveGet," + "stp" + "=");
        mContext = context;
        mHandler = handler;
        this.categorys = category;
    }

    /**
     * 自定义请求头
     *
     * @return
     */
    private Headers addHeadOkhttp() {
        // The x-token value is read from SeparateS1Product each time, so every request carries the
        // token current at that moment.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken())
                .build();
        // Logs a copy with x-token removed, so the token value does not appear in this log line.
        LogsOut.v(TAG, "节目下载头："+headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }

    /**
     * Runs on the worker thread. call.execute blocks until the server replies or throws, and each
     * outcome ends in at most one final message with indexUrl in the data.
     */
    private void httpPostData(final int indexUrl, String urlstr) {
        LogsOut.v(TAG, "okhttp下载直播接口->url=" + urlstr);
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder()
                    .url(urlstr)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            // Any other status code is passed through as what, with the index in arg1.
            if (response.code() == 200) {
                // Each progress callback posts a 999 message with the download text and arg1 set
                // to 0. string() reads the whole body before parsing starts.
                String data = ProgressHelper.withProgress(response.body(),
                        new ProgressUIListener() {
                            //如果需要在程序中显示上传或者下载的进度，可以利用该函数
                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                LogsOut.v(TAG, "numBytes=" + numBytes + ";totalBytes=" + totalBytes + ";percent=" + percent + ";speed=" + speed);
                                // Progress messages stop once clear has set mHandler to null.
                                if (mHandler == null || mContext == null) {
                                    return;
                                }
                                Message msg = mHandler.obtainMessage();
                                msg.what = 999;
                                msg.obj = mContext.getResources().getText(R.string.dialog_download);
                                msg.arg1 = 0;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        }).string();

                LogsOut.v(TAG, "服务器下载成功:" + data);
                Handler handler_send;
                Message msg;
                // Only the first parsed entry is used. A null or empty list counts as a bad format
                // and is reported as 1110, with the index also in arg1.
                List<Categorys> list = GsonUtil.parseCateListJsonWithGson(data); // 开始解析服务器资源列表
                if (null != list && list.size() > 0) {
                    Categorys categorys = list.get(0);
                    // Updates the caller's Category object in place, then hands the parsed entry
                    // to SeparateS1Product.
                    this.categorys.setVersion(categorys.getVersion());
                    SeparateS1Product.updateCategorys(categorys);

                    LogsOut.v(TAG, "数据解析成功3");
                    handler_send = mHandler;
                    if (handler_send != null) {
                        msg = handler_send.obtainMessage();
                        msg.what = 200;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        msg.setData(bundle);
                    } else {
                        // With no handler left, nothing is sent, although the parsed data has
                        // already been stored.
                        return;
                    }
                } else {  //json数据格式错误
                    LogsOut.v(TAG, "数据解析失败");
                    handler_send = mHandler;
                    if (handler_send != null) {
                        msg = handler_send.obtainMessage();
                        msg.what = 1110;
                        msg.arg1 = indexUrl;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        msg.setData(bundle);
                    } else {
                        return;
                    }
                }
                handler_send.sendMessage(msg);
            } else {
                // The body is not read on this path, so the response is closed before the status
                // is reported.
                response.close();
                Handler handler_code = mHandler;
                if (handler_code != null) {
                    Message msg = handler_code.obtainMessage();
                    msg.what = response.code();
                    msg.arg1 = indexUrl;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msg.setData(bundle);
                    handler_code.sendMessage(msg);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Handler handler_err = mHandler;
            if (handler_err != null) {
                Message msg = handler_err.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bundle);
                handler_err.sendMessage(msg);
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) removes every pending message and callback on this Handler,
     * including ones posted by other code. The handler is then dropped, so no further message is
     * sent from here.
     */
    public void clear() {
        LogsOut.v(TAG, "清除數據");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }

    /**
     * Connectivity is checked on the caller's thread. With no connection, a message with what 0
     * and the index is posted at once, and no thread starts.
     */
    public void toLiveGetForPostV4(final int index) {

        if (NetworkUtil.isConnectingToInternet(mContext)) {

            if (loginThread != null && loginThread.isAlive()) {
                loginThread.interrupt();
                loginThread = null;
            }
            loginThread = new Thread() {

                public void run() {

                    String[] strings = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                    // A null URL list or an index outside it ends the thread silently, with no
                    // message to the handler. Otherwise the URL is the chosen base, then
                    // /api/v1/live/channel, with the category id as cid and mode=dynamic.
                    if (strings != null && strings.length > index && index >= 0) {
                        String url = strings[index] + "/api/v1/live/channel?cid=" + categorys.getId() + "&mode=dynamic";

                        httpPostData(index, url);
                    }
                }
            };
            loginThread.start();
        } else {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }
}

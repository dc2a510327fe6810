/*
 * Fetches the live channel list by HTTP GET, saves it to a file in app storage, parses it with
 * Gson into JsonLiveAll and publishes it through SeparateS1Product, reporting to a Handler.
 * toLiveGetForPostV4 shows a loading dialog and starts a worker thread that picks the URL by index
 * from the login info's live URL list. httpPostData first loads the local copy through
 * isReadNative when local mode is on, then runs the request. Messages are 999 for progress, 200
 * with an isNative flag on success, the HTTP status on other codes, 1110 on failure, and 0 when
 * offline. clear drops the handler, cancels the in-flight call and interrupts the thread.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.FileIOUtils;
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

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Description :  获取直播下载
 */
public class HttpPostLiveGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostLiveGet:wqm";

    /**
     * These accessors read the current field on each call, so once clear has nulled mHandler the
     * progress listener stops sending.
     */
    private static Context getContext(HttpPostLiveGet httpPostLiveGet) {
        return httpPostLiveGet.mContext;
    }

    private static Handler getHandler(HttpPostLiveGet httpPostLiveGet) {
        return httpPostLiveGet.mHandler;
    }

    private Context mContext;
    private Handler mHandler;

    public HttpPostLiveGet(Context context, Handler handler) {
        LogsOut.v(TAG, "HttpPostLiveGet,stp=");
        mContext = context;
        mHandler = handler;
    }


    private void getOkhttpLoginHeader200(Response response) {
        LogsOut.v(TAG, "下载节目头结果：" + response.headers().toString());
    }

    /* 获取okhttp 节目下载头内容 */
    private Headers addHeadOkhttp() {
        Headers headers = null;

        // The token goes only in x-token; the log line below strips that header before printing.
        headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken())
                .build();

        // 不记录token
        LogsOut.v(TAG, "节目下载头：" + headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }

    /* 直播下载发送Body */
    private RequestBody addBodyOkhttp() {
        JSONObject paramsObject = new JSONObject();
        // The body is always the empty object "{}".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsObject.toString());
        LogsOut.v(TAG, "直播下载体：" + paramsObject.toString());
        return body;
    }

    OkHttpClient okHttpClient;
    /**
     * Volatile because the worker thread writes it and clear, on another thread, reads it to
     * cancel.
     */
    private volatile Call mCall;

    private void httpPostData(final int indexUrl, String url) {
        LogsOut.v(TAG, "okhttp下载直播接口->url=" + url);
        // In local mode the stored list is published first as 200 with isNative true; the download
        // still runs and may publish again with isNative false.
        if (this.isReadNative(indexUrl)) {
            LogsOut.v(TAG, "从本地获取节目成功");
        }
        Response response = null;
        try {
            okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get() //更改GET请求
                    .build();
            //创建/Call
            Call call = okHttpClient.newCall(request);
            // Stored before execute so clear can cancel it; a cancelled call throws into the catch
            // below, which sends nothing once clear has nulled mHandler.
            mCall = call;
            //请求接口，返回Response
            response = call.execute();
            int code = response.code();
            if (code == 200) {
                // Every progress callback sends message 999 carrying the dialog_download text and
                // arg1 0.
                InputStream inputStream = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        LogsOut.v(TAG, "numBytes=" + numBytes + ";totalBytes=" + totalBytes + ";percent=" + percent + ";speed=" + speed);
                        if (getHandler(HttpPostLiveGet.this) != null) {
                            if (getContext(HttpPostLiveGet.this) != null) {
                                Message msg = getHandler(HttpPostLiveGet.this).obtainMessage();
                                msg.what = 999;
                                msg.obj = getContext(HttpPostLiveGet.this).getResources().getText(R.string.dialog_download);
                                msg.arg1 = 0;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                getHandler(HttpPostLiveGet.this).sendMessage(msg);
                            }
                        }
                    }
                }).byteStream();
                //创建可写入的文件
                String fileName = mContext.getFilesDir() + "/" + Contant.nativeLivingPL;
                File file = new File(fileName);
                // Removes any earlier copy, including one seeded from assets, before the new
                // download is written.
                if (file.exists()) // 删除本地文件
                    file.delete();
                // A failed write gives false, which is reported as 1110 with the
                // error_exception_httphost resource id.
                boolean isTrue = FileIOUtils.writeFileFromIS(file, inputStream);
                LogsOut.v(TAG, "文件保存成功:" + isTrue);

                if (isTrue) {
                    String json = FileIOUtils.readFile2String(fileName);
                    JsonLiveAll jsonLiveAll = GsonUtil.parseJsonWithGson(json, JsonLiveAll.class);
                    // An unparsable list is thrown as IOException so it takes the same 1110 path
                    // as network errors.
                    if (jsonLiveAll == null)
                        throw new IOException("live list parse failed");

                    // Stored before the 200 message so the handler can read the new list.
                    SeparateS1Product.setmJsonData(jsonLiveAll);

                    if (mHandler != null) {
                        LogsOut.v(TAG, "数据解析成功3");
                        Message msg = mHandler.obtainMessage();
                        msg.what = 200;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putBoolean("isNative", false);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                } else {
                    if (mHandler == null)
                        return;
                    LogsOut.v(TAG, "!!!!!!2!!!!!!!!");
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1110;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    bundle.putInt("resid", R.string.error_exception_httphost);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else {
                // Any other status is sent as the message what, with the index both in arg1 and in
                // the bundle.
                if (mHandler == null)
                    return;
                Message msg = mHandler.obtainMessage();
                msg.what = code;
                msg.arg1 = indexUrl;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                LogsOut.v(TAG, "!!!!!!!!!!!!!!");
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bundle);
                mHandler.sendMessage(msg);

            } else {
                LogsOut.v(TAG, "???????????????????");
            }
        } finally {
            // Runs on every path, including the early returns when the handler is null, so the
            // body is always closed.
            if (response != null && response.body() != null)
                response.body().close();
        }
    }

    /**
     * Loads only the local list, as index 0, synchronously on the caller's thread.
     */
    public void toLiveGetForNative() {
        isReadNative(0);
    }

    /**
     * 从本地获取节目
     */
    private boolean isReadNative(final int indexUrl) {
        // Returns true whenever local mode is on, even if reading or parsing fails; false
        // otherwise. Example: no file yet, so the asset is copied in, parsed, and 200 with
        // isNative true is sent.
        if (Contant.isGetNative(mContext)) {
            LogsOut.v(TAG, "读取本地文件");
            String fileName = mContext.getFilesDir() + "/" + Contant.nativeLivingPL;
            File mFile = new File(fileName);
            InputStream in = null;
            try {
                if (mFile.exists()) {
                    LogsOut.v(TAG, "本地文件存在");
                } else {
                    in = mContext.getResources().getAssets().open(Contant.nativeLivingPL);
                    FileIOUtils.writeFileFromIS(new File(fileName), in);
                }
                String json = FileIOUtils.readFile2String(fileName);
                JsonLiveAll jsonLiveAll = GsonUtil.parseJsonWithGson(json, JsonLiveAll.class);
                // A null parse result sends no message and leaves the file in place.
                if (jsonLiveAll != null) {
                    LogsOut.v(TAG, "数据解析成功");
                    SeparateS1Product.setmJsonData(jsonLiveAll);

                    if (mHandler != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 200;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putBoolean("isNative", true);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }

                }
            } catch (IOException e) {
                // On an I/O failure the file is deleted so the next call seeds it again from
                // assets.
                e.printStackTrace();
                try {
                    mFile.delete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        return false;
    }

    public void toLiveGetForPostV4(final int index) {
        // Offline, the handler gets message 0 at once and no dialog is shown.
        if (!NetworkUtil.isConnectingToInternet(mContext)) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            return;
        }

        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
        MyLoadingDialog.show(mContext);

        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
        loginThread = new Thread(new Runnable() {
            public void run() {
                // An index outside the list posts nothing, so the thread ends with no message.
                String[] url_live = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                if (url_live != null && url_live.length > index && index >= 0) {
                    String url = url_live[index] + "/api/v1/live/all?mode=dynamic";
                    postLiveData(HttpPostLiveGet.this, index, url);
                }
            }
        });
        loginThread.start();
    }

    public void clear() {
        LogsOut.v(TAG, "清除數據");
        // Nulling the handler makes later sends from the worker thread and the progress listener
        // skip.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // The blocking HTTP call is cancelled too, since an interrupt does not stop it.
        if (mCall != null)
            mCall.cancel();
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
    }

    private Thread loginThread;

    /**
     * Static bridge that runs the download on the given instance.
     */
    private static void postLiveData(HttpPostLiveGet httpPostLiveGet, int indexUrl, String url) {
        httpPostLiveGet.httpPostData(indexUrl, url);
    }
}

/*
 * Downloads the movie category list. toVodGetForPost shows a progress dialog, checks connectivity,
 * and starts a worker that GETs the category endpoint of a vod server picked by index from the
 * shared login info. The reply is parsed with Gson into JsonMovieAll and stored in
 * SeparateS1Product. The caller's Handler gets what 200, the HTTP status, 0 when offline, or 1110
 * on any exception, each with indexUrl in the Bundle. The request sends the token that the login
 * flow stored in SeparateS1Product as x-token.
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
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.NoFocusProgressDialog;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpPostMovieCategoryGet implements DtvMsgWhat {
    private static final String TAG = "HttpPostMovieCategoryGet";
    private Context mContext;
    private Handler mHandler;
    private Thread getThread;
    public HttpPostMovieCategoryGet(Context mContext, Handler handler) {
        this.mContext = mContext;
        this.mHandler = handler;
    }
    /**
     * 清除对象引用
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if ((getThread != null) && getThread.isAlive()) {
            getThread.interrupt();
            getThread = null;
        }
    }

    /**
     * Only one download runs per instance: an earlier live thread is interrupted before the new
     * one starts. A null vod list or an out-of-range index ends the thread with no message.
     * Example: vod list ["v0"] with indexUrl 0 requests "v0/api/v1/movie/category".
     */
    public void toVodGetForPost(int indexUrl) {
        NoFocusProgressDialog.show(mContext, "", mContext.getString(R.string.dialog_connect));
        LogsOut.v(TAG,"toVodGetForPost,下载电影数据");
        //检查网络后，开始下载
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if ((getThread != null) && getThread.isAlive()) {
                getThread.interrupt();
                getThread = null;
            }
            getThread = new Thread() {
                @Override
                public void run() {
                    String[] urls_vod = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    //检查地址是否有误
                    if((urls_vod!= null)
                            &&(urls_vod.length> indexUrl)
                            &&(indexUrl >=0 )) {
                        String url = urls_vod[indexUrl] + "/api/v1/movie/category";
                        httpPostData(indexUrl, url);
                    }
                }
            };
            getThread.start();
        } else {
            // Unlike the login offline reply, this one carries indexUrl in its Bundle.
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl",indexUrl);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            }
        }
    }

    OkHttpClient client;
    /**
     * Every path that still has a handler sends exactly one message. On failure, the Bundle holds
     * a string resource id under "resid" instead of a text in obj.
     */
    private void httpPostData(final int indexUrl, String url) {
        try {
            LogsOut.v(TAG,"okhttp下载接口->url="+url);
            client= OkHttpUtils.getInstance().getOkHttpClient();
            Request re=new Request.Builder().url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            Response rr=client.newCall(re).execute();
            int responeCode=rr.code();
            Message msg;
            if (responeCode == 200) {

                // The listener only logs progress; the start and finish callbacks just defer to
                // the base class.
                ProgressUIListener listener = new ProgressUIListener() {
                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                    }

                    @Override
                    public void onUIProgressChanged(long currentBytes, long totalBytes, float percent, float speed) {
                        LogsOut.v(TAG,"下载进度："+ currentBytes +";"+ totalBytes +";"+ percent +";"+ speed);
                    }
                };

                ResponseBody body = rr.body();
                //将获得的body使用ProgressHelper类重新组装并返回一个新的body
                body = ProgressHelper.withProgress(body, listener);
                // string() reads the whole wrapped body and closes it.
                String jsonText = body.string();
                final JsonMovieAll room = GsonUtil.parseJsonWithGson(jsonText, JsonMovieAll.class);
                // If parsing returns null, the handler gets the same reply as for an exception.
                if(room==null){
                    throw new IllegalStateException("movie category parse returned null");
                }
                LogsOut.v(TAG, "数据解析成功");
                // The data is stored before the handler check, so it is saved even after clear()
                // has dropped the handler.
                SeparateS1Product.setmJsonMovieData(room);

                if (mHandler == null) {
                    return;
                }
                msg = mHandler.obtainMessage();
                msg.what = 200;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl",indexUrl);
                msg.setData(bd);
            } else {
                // A non-200 body is discarded and the response closed before reporting. indexUrl
                // is also copied into arg1 here.
                rr.close();
                if (mHandler == null) {
                    return;
                }
                msg = mHandler.obtainMessage();
                msg.what = responeCode;
                msg.arg1 = indexUrl;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl",indexUrl);
                msg.setData(bd);
            }
            // Each branch either assigns msg or returns, so msg is always set at this point.
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Message msg;
            if (mHandler != null) {
                msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", indexUrl);
                bd.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            }
        }
    }
    private Headers addHeadOkhttp(){
        Headers.Builder builder = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken());
        Headers headers = builder.build();
        // The log gets a copy without x-token, so the token value stays out of the log; the
        // returned headers still carry it.
        LogsOut.v(TAG,"登陆头："+headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }
}

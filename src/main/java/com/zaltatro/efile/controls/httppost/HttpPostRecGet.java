/*
 * Fetches a recommendation list for the type held in recId and reports the outcome to the caller's
 * Handler. toVodGetForPost checks connectivity, then starts a worker thread that builds the URL
 * from the chosen VOD base address and calls httpPostData. httpPostData may first publish a local
 * or asset copy through isReadNative, then enqueues an asynchronous OkHttp GET. On success the
 * body is saved as a file named after recId, parsed into JsonRecAll and handed to
 * SeparateS1Product. Each message carries indexUrl in its Bundle, and what is 0 when offline, 200
 * on success, 1110 on a failure, or the HTTP status; clear() detaches the handler so later
 * callbacks stay silent.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpPostRecGet implements DtvMsgWhat{
    private Context mContext;
    /**
     * Used three ways: as the type query parameter, as the file name under getFilesDir(), and as
     * the asset name read by isReadNative.
     */
    private  int recId;
    private  static final String TAG = "HttpPostRecGet";
    /**
     * Only the most recent worker is kept; starting a new request interrupts and replaces an
     * earlier one that is still alive.
     */
    private Thread getThread;
    private Handler mHandler;

    /**
     * Reassigned on every request from the shared OkHttpUtils instance.
     */
    OkHttpClient okHttpClient;

    public HttpPostRecGet(Context context, Handler msgHandler, int id){
        this.mContext = context;
        this.mHandler = msgHandler;
        this.recId = id;
    }
    //添加头协议
    private Headers addHeadOkhttp() {
        // The token is read from SeparateS1Product each time, so every request carries whatever
        // token is current when it is built.
        Headers headers = new Headers.Builder()
                .set("x-hid",Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken())
                .build();
        // The logged copy has x-token removed, so only the hid and version headers reach the log.
        LogsOut.v(TAG,"登陆头："+headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }
    /**
     * Removing queued messages and nulling mHandler makes every later callback find a null handler
     * and send nothing, even for a call OkHttp is still running.
     */
    public void clear(){
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if(getThread != null && getThread.isAlive()){
            getThread.interrupt();
            getThread = null ;
        }

    }

    //根据id获取
    public void toVodGetForPost(final int indexUrl){
        LogsOut.v(TAG,"toVodGetForPost,下载推荐数据");
        // Connectivity is checked on the calling thread; when offline no thread is started and a
        // message with what 0 is posted instead.
        if(NetworkUtil.isConnectingToInternet(mContext)){
            if(getThread != null && getThread.isAlive()){
                getThread.interrupt();
                getThread = null ;
            }
            getThread = new Thread(){
                @Override
                public void run() {
                    String [] url_vod = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    // An index outside the array ends the thread without sending any message: with
                    // two base URLs, indexUrl 2 or -1 returns here.
                    if(url_vod == null || url_vod.length <= indexUrl || indexUrl < 0)return;
                    // With recId 3 this gives the chosen base address followed by
                    // /api/v1/common/recommend?type=3.
                    String urlAll = url_vod[indexUrl]+"/api/v1/common/recommend?type="+recId;
                    httpPostData(indexUrl,urlAll);
                }
            };
            getThread.start();
        }else{
            if(mHandler != null){
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl",indexUrl);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            }
        }
    }

    private void httpPostData(final int indexUrl,String url){
        LogsOut.v(TAG,"okhttp下载推荐接口->url="+url);
        // When local reading is enabled, isReadNative may already post a 200 from the stored copy;
        // the network request still follows, so one call can produce two results.
        if(isReadNative(indexUrl)){
            LogsOut.v(TAG,"优先读取本地文件:"+recId);
        }
        try {
            //创建okHttpClient对象
            okHttpClient =OkHttpUtils.getInstance().getOkHttpClient();

            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            // enqueue returns at once and the callbacks run on OkHttp's threads, so getThread
            // finishes right after this.
            final Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG,"=============onFailure->recId==============="+ recId);
                    // Copying mHandler into a local makes the null check and the send use the same
                    // reference if clear() runs in between.
                    final Handler handler = mHandler;
                    if(handler != null){
                        final Message msg = handler.obtainMessage();
                        msg.what = 1110;
                        Bundle bd = new Bundle();
                        bd.putInt("indexUrl", indexUrl);
                        bd.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(bd);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try{
                        int code = response.code();
                        if (code ==  HttpURLConnection.HTTP_OK) {
                            InputStream inputStream = response.body().byteStream();
                            // Writing the body to this file before parsing means the next
                            // isReadNative call reads the latest successful download.
                            File file_my = new File(mContext.getFilesDir()+"/" + recId);
                            // writeFileFromIS returns false when the stream cannot be written,
                            // which is reported as 1110.
                            if(FileIOUtils.writeFileFromIS(file_my, inputStream)){
                                JsonRecAll result = GsonUtil.parseJsonWithGson(FileIOUtils.readFile2String(file_my.getAbsolutePath()),JsonRecAll.class);
                                // A null from the parser means the saved text was not valid
                                // JsonRecAll data; the index goes in both arg1 and the Bundle.
                                if(result == null) {
                                    LogsOut.v(TAG,"数据解析失败");
                                    if(mHandler != null){
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 1110;
                                        msg.arg1 = indexUrl;
                                        Bundle bd = new Bundle();
                                        bd.putInt("indexUrl", indexUrl);
                                        msg.setData(bd);
                                        mHandler.sendMessage(msg);
                                    }
                                }else {
                                    LogsOut.v(TAG,"数据解析成功:"+result);
                                    // The data is stored before the 200 is sent so the handler can
                                    // read it when the message arrives.
                                    SeparateS1Product.setJsonVodRecData(result);
                                    if(mHandler != null){
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = 200;
                                        Bundle bd = new Bundle();
                                        bd.putInt("indexUrl", indexUrl);
                                        msg.setData(bd);
                                        mHandler.sendMessage(msg);
                                    }
                                }
                            }else{
                                LogsOut.v(TAG,"数据下载失败");
                                if(mHandler != null){
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 1110;
                                    msg.arg1 = indexUrl;
                                    Bundle bd = new Bundle();
                                    bd.putInt("indexUrl", indexUrl);
                                    msg.setData(bd);
                                    mHandler.sendMessage(msg);
                                }
                            }
                        }else {
                            // Any status other than 200 is forwarded as what, so a 404 arrives as
                            // what 404 with the index in arg1.
                            if(mHandler != null){
                                Message msg = mHandler.obtainMessage();
                                msg.what = code;
                                msg.arg1 = indexUrl;
                                Bundle bd = new Bundle();
                                bd.putInt("indexUrl", indexUrl);
                                msg.setData(bd);
                                mHandler.sendMessage(msg);
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        Handler handler = mHandler;
                        if(handler != null){
                            Message msg = handler.obtainMessage();
                            msg.what = 1110;
                            Bundle bd = new Bundle();
                            bd.putInt("indexUrl", indexUrl);
                            bd.putInt("resid", R.string.error_exception_httphost);
                            msg.setData(bd);
                            handler.sendMessage(msg);
                        }
                    }finally {
                        // The response is closed on every path, including after an exception.
                        response.close();
                    }

                }
            });
        } catch(Exception e) {
            e.printStackTrace();
            if(mHandler != null){
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl",indexUrl);
                bd.putInt("resid",R.string.error_exception_httphost);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            }
        }
    }
    /**
     * Runs only when Contant.isGetNative is set: it prefers the stored file and otherwise copies
     * the asset named after recId into it, then parses and posts 200 on success. It returns true
     * whenever that flag is set, even if parsing failed and nothing was posted.
     */
    private boolean isReadNative(int indexUrl){
        if(Contant.isGetNative(mContext)){
            LogsOut.v(TAG,"本地没有账号:"+ recId);
            File file_my = new File(mContext.getFilesDir()+"/" + recId);
            try {
                if(file_my.exists()){
                    LogsOut.v(TAG,"本地文件存在");
                }else{
                    // The asset name is the plain number, for example "3" for recId 3.
                    InputStream ins = mContext.getResources().getAssets().open(recId+"");
                    FileIOUtils.writeFileFromIS(file_my,ins);
                }
                JsonRecAll jsonRecAll = GsonUtil.parseJsonWithGson(FileIOUtils.readFile2String(file_my.getAbsolutePath()),JsonRecAll.class);
                if(jsonRecAll != null) {
                    LogsOut.v(TAG,"数据解析成功:"+ recId);
                    SeparateS1Product.setJsonVodRecData(jsonRecAll);
                    if(mHandler != null){
                        Message msg = mHandler.obtainMessage();
                        msg.what = 200;
                        Bundle bd = new Bundle();
                        bd.putInt("indexUrl", indexUrl);
                        msg.setData(bd);
                        mHandler.sendMessage(msg);
                    }
                }
            } catch (IOException e1) {
                // A missing asset or failed read leaves a possibly empty or partial file, so it is
                // deleted and the next call copies the asset again.
                e1.printStackTrace();
                try {
                    file_my.delete();
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }
}

/*
 * Fetches the list of program titles and times for one live channel and reports the result to a
 * Handler. toEpgTitleForPostV4 checks connectivity and starts a worker thread that builds the
 * title URL from the indexed base URL. httpPostData then enqueues an asynchronous GET whose
 * callback parses a JSON array of EpgData, fills in display date and time fields, and stores the
 * list on the shared Live. The Live's downloading flag is raised in the constructor and lowered in
 * httpPostData. Results arrive as Messages whose what is 0, 1110 or the HTTP status, with the
 * base-URL index in the bundle.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The constructor sets mContext and mLive once; clear() nulls mHandler, and each request replaces
 * loginThread.
 */
public class HttpPostEpgTitle implements DtvMsgWhat {
    private final static String TAG = "HttpPostEpgTitle:wqm";
    private Context mContext;
    private Handler mHandler;
    /**
     * Must be non-null, because the constructor calls setIsEpgDowning on it straight away. The
     * worker also reads its id for the URL.
     */
    private Live mLive;
    private Thread loginThread;

    public HttpPostEpgTitle(Context context, Handler handler, Live live) {
        LogsOut.v(TAG, "HttpPostEpgTitle,stp=" + live);
        this.mContext = context;
        this.mLive = live;
        // Marks the channel as downloading from construction on. Only the finally block in
        // httpPostData clears the flag.
        this.mLive.setIsEpgDowning(true);
        this.mHandler = handler;
        LogsOut.v(TAG, "节目：" + this.mLive.toString());
    }

    private RequestBody addBodyOkhttp() {
        JSONObject json = new JSONObject();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        LogsOut.v(TAG, "epg下载标题头体：" + json.toString());
        return body;
    }

    // 添加head
    private Headers addHeadOkhttp() {
        //OkHttp3使用：
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken())
                .build();

        // x-token is removed only from the logged copy; the request still sends it.
        LogsOut.v(TAG, "epg下载标题头：" + headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }

    //获取头部成功信息
    private void getOkhttpLoginHeader200(Response response) {
        LogsOut.v(TAG, "epg下载标题头结果：" + response.headers().toString());
    }

    /**
     * Enqueues the GET and returns at once. The callback later runs on an OkHttp dispatcher
     * thread, not on this worker. indexUrl goes into every bundle.
     */
    private void httpPostData(int indexUrl, String url) {
        LogsOut.v(TAG, "okhttp下载epg标题接口->url=" + url);
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()//默认就是GET请求，可以不写
                    .build();

            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
            call.enqueue(new Callback() {
                // Kept outside the try so that the finally block can close the wrapped body on
                // every path.
                ResponseBody body = null;

                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    // Copied to a local so that a concurrent clear() cannot null it between the
                    // check and the send.
                    Handler handler = mHandler;
                    if (handler != null) {
                        //请求接口失败
                        Message msg = handler.obtainMessage();
                        // 1110 with the resid string marks a transport failure.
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
                        body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

                            @Override
                            public void onUIProgressStart(long totalBytes) {
                                super.onUIProgressStart(totalBytes);
                                Log.e("TAG", "onUIProgressStart:" + totalBytes);
                            }

                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                            }

                            @Override
                            public void onUIProgressFinish() {
                                super.onUIProgressFinish();
                                Log.e("TAG", "onUIProgressFinish:");
                            }
                        });

                        int code = response.code();
                        LogsOut.v(TAG, "下载epg标题返回 code1 =" + code + ";message=" + response.message().trim());
                        if (code == 200) {
                            // Parses the body as a JSON array of entries. A null list takes the
                            // 1110 branch, while an empty list still counts as a success.
                            List<EpgData> epgInfoList = GsonUtil.parseListJsonWithGson(body.string());
                            if (epgInfoList != null) {
                                LogsOut.v(TAG, "数据解析成功:" + epgInfoList.toString());
                                // Only a non-empty list replaces the Live's epg list, so an empty
                                // reply leaves the list it already held.
                                if (!ListUtil.isEmpty(epgInfoList)) {
                                    // Entries are updated in place and collected into a new list,
                                    // so the Live and msg.obj share the same EpgData objects but
                                    // not the same List.
                                    List<EpgData> _epgInfoList = new ArrayList<>();
                                    //节目标题节目时间
                                    for (EpgData epg : epgInfoList) {
                                        // The date, start time and weekday are all derived from
                                        // start, and the end time from stop. Unlike the full guide
                                        // fetch, no live id or subscription flag is set here.
                                        epg.setTime_date(TimeUtils.getMDTime(epg.getStart()));
                                        epg.setTime_start(TimeUtils.getHMTime(epg.getStart()));
                                        epg.setTime_end(TimeUtils.getHMTime(epg.getStop()));
                                        epg.setTime_week(TimeUtils.getWeek(epg.getStart()));
                                        _epgInfoList.add(epg);
                                    }
                                    mLive.setEpgList(_epgInfoList);
                                }
                                LogsOut.v(TAG, "数据解析成功");
                                if (mHandler != null) {
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = code;
                                    // obj carries the parsed list, which may be empty.
                                    msg.obj = epgInfoList;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                LogsOut.v(TAG, "数据解析失败");
                                if (mHandler != null) {
                                    Message msg = mHandler.obtainMessage();
                                    // A null parse result gives 1110 without a resid.
                                    msg.what = 1110;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            }
                        } else { //其他错误
                            if (mHandler != null) {
                                Message msg = mHandler.obtainMessage();
                                // Non-200 statuses are passed through as what with no payload.
                                msg.what = code;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions while reading, parsing or formatting the body map to 1110
                        // with the resid string.
                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1110;
                            Bundle bundle = new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
                            bundle.putInt("resid", R.string.error_exception_httphost);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    } finally {
                        // Closing the body releases the connection; it is null if wrapping threw
                        // first.
                        if (body != null) {
                            try {
                                body.close();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Reached when building or enqueueing the request throws, for example when OkHttp
            // rejects a malformed URL.
            ex.printStackTrace();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                bundle.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } finally {
            // This finally block runs as soon as enqueue returns or throws, before the response
            // callback runs, so the flag is cleared while the reply may still be pending.
            mLive.setIsEpgDowning(false);
        }
    }

    /**
     * Removes pending messages and nulls the handler so later callbacks send nothing; a running
     * worker is interrupted.
     */
    public void clear() {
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
     * index selects one entry of the base-URL array from the login result; the outcome arrives
     * through the Handler.
     */
    public void toEpgTitleForPostV4(final int index) {
        if (!NetworkUtil.isConnectingToInternet(mContext)) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                // what 0 signals that there is no network; httpPostData is not reached on this
                // path.
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            return;
        }
        // Each instance keeps one worker: an older one that is still alive is interrupted and
        // replaced.
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
        loginThread = new Thread() {
            @Override
            public void run() {
                String[] lis = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                // A missing array or an index outside 0 to length-1 ends the thread without any
                // Message. Otherwise the title endpoint is requested with the channel id.
                if (lis != null && lis.length > index && index >= 0) {
                    String url = lis[index] + "/api/v1/live/epg/title?id=" + mLive.getId();
                    httpPostData(index, url);
                }
            }
        };
        loginThread.start();
    }


}

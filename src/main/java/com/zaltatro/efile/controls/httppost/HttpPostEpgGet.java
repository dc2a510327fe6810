/*
 * Fetches the program guide for one live channel over HTTP and reports the outcome to a
 * caller-supplied Handler. toEpgGetForPostV4 checks connectivity, then starts a worker thread that
 * picks a base URL from the login result by index and passes the full URL to httpPostData, which
 * enqueues an asynchronous GET. The response callback parses the JSON into an EpgInfo, fills in
 * display times and subscription flags from the local database, stores the result on the shared
 * Live, and posts a Message whose what is 0 (offline), 1110 (failure) or the HTTP status. clear()
 * detaches the Handler so that late callbacks post nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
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
import java.util.Objects;
import java.util.stream.Collectors;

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
public class HttpPostEpgGet implements DtvMsgWhat {
    private final static String TAG = "HttpPostEpgGet:wqm";
    private Context mContext;
    /**
     * Receives every result Message. It is null after clear(), and each send path checks for null
     * first, so results that arrive later are dropped.
     */
    private Handler mHandler;
    /**
     * Its id goes into the URL and the database lookup, and it receives the parsed EpgInfo and a
     * new epg version. The worker thread calls getId() on it without a check, so it must be
     * non-null when a request starts.
     */
    private Live mLive;
    /**
     * This worker only resolves the URL and enqueues the call; a new request interrupts an older
     * worker that is still alive and replaces it.
     */
    private Thread loginThread;

    public HttpPostEpgGet(Context context, Handler handler, Live live) {
        LogsOut.v(TAG, "HttpPostEpgGet,stp=");
        this.mContext = context;
        this.mHandler = handler;
        this.mLive = live;
    }

    private RequestBody addBodyOkhttp() {
        JSONObject json = new JSONObject();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        LogsOut.v(TAG, "epg下载头体：" + json.toString());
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

        // Logs a copy of the headers with x-token removed, so the token value is not written to
        // the log; the returned headers still carry it.
        LogsOut.v(TAG, "epg下载头：" + headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }

    //获取头部成功信息
    private void getOkhttpLoginHeader200(Response response) {
        LogsOut.v(TAG, "epg下载头结果：" + response.headers().toString());
    }

    /**
     * Runs on the worker thread. It builds a GET with the three headers and enqueues it on the
     * shared OkHttp client, so it returns before any reply. indexUrl is echoed in every Message
     * bundle so the handler can tell which server entry a result belongs to.
     */
    private void httpPostData(int indexUrl, String url) {
        LogsOut.v(TAG, "okhttp下载epg接口->url=" + url);
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()//默认就是GET请求，可以不写
                    .build();
            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
            call.enqueue(new Callback() {
                // Holds the progress-wrapped body so that the finally block can close it,
                // whichever branch ran.
                ResponseBody body = null;

                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "=============onFailure===============");
                    // Copied to a local so that a concurrent clear() nulling the field cannot
                    // cause a null dereference between the check and the send.
                    Handler handler = mHandler;
                    if (handler != null) {
                        //请求接口失败
                        Message msg = handler.obtainMessage();
                        // 1110 is the failure code for transport errors, null parse results and
                        // exceptions. Only the transport and exception paths also add the resid
                        // string resource.
                        msg.what = 1110;
                        Bundle bundle = new Bundle();
                        bundle.putInt("indexUrl", indexUrl);
                        bundle.putInt("resid", R.string.error_exception_httphost);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Wraps the body so the listener hears about progress as bytes are read;
                        // body.string() below drains the whole stream.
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
                        LogsOut.v(TAG, "下载epg返回 code1 =" + code + ";message=" + response.message().trim());
                        if (code == 200) {
                            //Gson解析具体对象
                            EpgInfo epgInfo = GsonUtil.parseJsonWithGson(body.string(), EpgInfo.class);
                            if (epgInfo != null) {
                                //更新sub状态
                                List<EpgData> _lis = new ArrayList<>();
                                if (mLive != null) {
                                    // Loads the locally stored subscribed entries for this
                                    // channel; they are matched against the fetched entries by
                                    // start value.
                                    _lis = DB_DAO.getInstance(mContext).getSubList(mLive.getId());
                                    epgInfo.setLiveId(mLive.getId());
                                    List<EpgData> _epgdata = epgInfo.getData();
                                    // Null entries are removed only on API 24 and above; on older
                                    // levels the list passes through unchanged. The collector
                                    // builds a new list, so the list returned by getData() is not
                                    // altered. A null data list throws here, and the catch reports
                                    // it as 1110.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        //处理空节目
                                        _epgdata = _epgdata.parallelStream()
                                                .filter(Objects::nonNull)
                                                .collect(Collectors.toList());
                                    }
                                    // When the list is empty, the per-entry step is skipped, but
                                    // the list is still stored and reported as a success.
                                    if (!ListUtil.isEmpty(_epgdata)) {
                                        //更新订阅状态
                                        for (EpgData epg : _epgdata) { //epg数据
                                            epg.setLiveId(mLive.getId());
                                            // The date, start time and weekday are all derived
                                            // from start; only the end time comes from stop.
                                            epg.setTime_date(TimeUtils.getMDTime(epg.getStart()));
                                            epg.setTime_start(TimeUtils.getHMTime(epg.getStart()));
                                            epg.setTime_end(TimeUtils.getHMTime(epg.getStop()));
                                            epg.setTime_week(TimeUtils.getWeek(epg.getStart()));
                                            //处理数据库数据
                                            for (EpgData _data : _lis) {
                                                //处理已订阅的
                                                if (_data.getStart() == epg.getStart()) {
                                                    // An entry is marked subscribed when any stored
                                                    // entry has the same start. For example, with stored
                                                    // starts {100, 300} and fetched starts 100, 200,
                                                    // 300, the first and third entries are flagged.
                                                    // Further matches only set true again.
                                                    epg.setIsSub(true);
                                                }
                                            }
                                        }
                                    }
                                    epgInfo.setData(_epgdata);
                                    // Current epoch seconds, truncated to int; for example,
                                    // 1,234,567 ms gives 1234. It records when this guide was
                                    // stored on the Live.
                                    mLive.setEpgVersion((int) (System.currentTimeMillis() / 1000));
                                    mLive.setEpgInfo(epgInfo);
                                }
                                LogsOut.v(TAG, "数据解析成功");
                                if (mHandler != null) {
                                    Message msg = mHandler.obtainMessage();
                                    // Success uses the HTTP status (200) as what and carries the
                                    // EpgInfo in obj. It is sent even when mLive is null and the
                                    // enrichment step did not run.
                                    msg.what = code;
                                    msg.obj = epgInfo;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("indexUrl", indexUrl);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                LogsOut.v(TAG, "数据解析失败");
                                if (mHandler != null) {
                                    Message msg = mHandler.obtainMessage();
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
                                // Any non-200 status is forwarded as what with no payload and no
                                // resid.
                                msg.what = code;
                                Bundle bundle = new Bundle();
                                bundle.putInt("indexUrl", indexUrl);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        // Catches I/O and parsing errors from reading the body, and runtime
                        // exceptions from the enrichment loop.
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
                    } finally {
                        // Closing the body releases the underlying connection. The body is null
                        // when wrapping it threw before the assignment.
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
        }
    }

    /**
     * Call this when the owner is done. Pending messages are removed and the handler is nulled so
     * later callbacks send nothing; a running worker is interrupted.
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
     * index selects one entry of the base-URL array from the login result; the outcome always
     * arrives through the Handler.
     */
    public void toEpgGetForPostV4(final int index) {
        if (!NetworkUtil.isConnectingToInternet(mContext)) {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                // what 0 signals that there is no network; no worker is started in that case.
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", index);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            return;
        }
        // Each instance keeps one worker: an older one that is still alive is interrupted before
        // it is replaced.
        if (loginThread != null && loginThread.isAlive()) {
            loginThread.interrupt();
            loginThread = null;
        }
        loginThread = new Thread() {
            @Override
            public void run() {
                String[] lis = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
                // A missing URL array or an out-of-range index ends the thread without any
                // Message. For example, with two base URLs, index 2 or -1 sends nothing.
                if (lis != null && lis.length > index && index >= 0) {
                    String url = lis[index] + "/api/v1/live/epg?id=" + mLive.getId();
                    httpPostData(index, url);
                }
            }
        };
        loginThread.start();
    }

}

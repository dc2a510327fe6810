/*
 * Loads full details for one series and merges them into the Live object supplied by the caller.
 * toMovieDetailGetForPost shows a loading dialog, checks connectivity and starts a worker thread
 * that builds the detail URL from the series id. httpPostData then runs a blocking GET on that
 * thread, copies the parsed fields onto mMovieDetail and rebuilds its episode list so that one
 * episode is marked as playing. The result is published through SeparateS1Product.setCurrLive and
 * reported to the caller's Handler, each message carrying indexUrl: what is 0 when offline, 200 on
 * success, 1110 on a failure, or the HTTP status. clear() detaches the handler so later results
 * are dropped.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpPostSeriesDetailGet implements DtvMsgWhat{
    private Context mContext;
    /**
     * The caller's object, changed in place: its id forms the query and its current playing
     * episode decides which episode stays marked after the reload.
     */
    Live mMovieDetail;
    private  static final String TAG = "HttpPostSeriesDetailGet";
    /**
     * Only the most recent worker is kept; a new request interrupts and replaces an earlier one
     * that is still alive.
     */
    private Thread getThread;
    private Handler mHandler;

    OkHttpClient okHttpClient;

    public HttpPostSeriesDetailGet(Context context, Handler msgHandler, Live live){
        this.mContext = context;
        this.mHandler = msgHandler;
        this.mMovieDetail = live;
    }
    //添加头协议
    private Headers addHeadOkhttp() {
        // The token is read fresh from SeparateS1Product for each request.
        Headers headers = new Headers.Builder()
                .set("x-hid",Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .set("x-token", SeparateS1Product.getToken())
                .build();
        // The logged copy omits x-token, so only hid and version reach the log.
        LogsOut.v(TAG,"登陆头："+headers.newBuilder().removeAll("x-token").build().toString());
        return headers;
    }

    /**
     * Once mHandler is null, every send in httpPostData is skipped, so a request still running
     * after clear() reports nothing.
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

    public void toMovieDetailGetForPost(final int indexUrl){
        // The dialog is shown before the connectivity check, so it also appears when the offline
        // message with what 0 is sent.
        final String msgStr = mContext.getString(R.string.dialog_download);
        MyLoadingDialog.setMessage(0, msgStr);
        MyLoadingDialog.show(mContext);
        if(NetworkUtil.isConnectingToInternet(mContext)){
            if(getThread != null && getThread.isAlive()){
                getThread.interrupt();
                getThread = null ;
            }
            getThread = new Thread(){
                @Override
                public void run() {
                    String [] url_vod = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                    // An out-of-range index ends the thread with no message; with one base URL,
                    // any indexUrl other than 0 returns here.
                    if(url_vod == null || url_vod.length <= indexUrl || indexUrl < 0)return;
                    // For a series with id 42 this gives the chosen base address followed by
                    // /api/v1/series/detail?id=42.
                    String urlAll = url_vod[indexUrl]+"/api/v1/series/detail?id="+ mMovieDetail.getId();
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
        LogsOut.v(TAG,"okhttp下载详情接口->url="+url);
        try {
            //创建okHttpClient对象
            okHttpClient =OkHttpUtils.getInstance().getOkHttpClient();

            Request request = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())
                    .get()
                    .build();
            // execute() blocks, which is why this runs on getThread. A status other than 200 is
            // passed through as what, with the index in arg1.
            try (Response response = okHttpClient.newCall(request).execute()) {
                if(response.code() == HttpURLConnection.HTTP_OK){
                    // The progress listener does nothing; the body is then read fully into memory
                    // by string().
                    ResponseBody body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
                        @Override
                        public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        }
                    });
                    Live result = GsonUtil.parseJsonWithGson(body.string(),Live.class);
                    // A null from the parser means the text did not map to Live and is reported as
                    // 1110 with the index in arg1 and the Bundle.
                    if(result == null) {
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
                        // Fields are copied onto the existing object instead of replacing it, so
                        // the caller's reference sees the new data and its playing-episode state
                        // survives.
                        if(mMovieDetail != null){
                            mMovieDetail.setActor(result.getActor());
                            mMovieDetail.setAlias(result.getAlias());
                            mMovieDetail.setCountry(result.getCountry());
                            mMovieDetail.setDes(result.getDes());
                            mMovieDetail.setDirector(result.getDirector());
                            mMovieDetail.setGenre(result.getGenre());
                            mMovieDetail.setIcon(result.getIcon());
                            mMovieDetail.setLanguage(result.getLanguage());
                            mMovieDetail.setRelease(result.getRelease());
                            mMovieDetail.setScore(result.getScore());
                            mMovieDetail.setSubtitle(result.getSubtitle());
                            mMovieDetail.setTitle(result.getTitle());
                            mMovieDetail.setTotalEp(result.getTotalEp());
                            mMovieDetail.setUpdated(result.getUpdated());
                            List<MovieDetailEp> liveMovieEps =   result.getEpMap();
                            MovieDetailEp movieDetailEp = mMovieDetail.getPlayingMovieDetailEp();
                            // With no episode playing yet, the first episode becomes the playing
                            // one from position 0: for ten episodes, index 0 is marked playing and
                            // indexes 1 to 9 are not.
                            if(movieDetailEp == null){
                                LogsOut.v(TAG,"没有正在播放的数据");
                                if(!ListUtil.isEmpty(liveMovieEps)){
                                    for(int i = 0; i <liveMovieEps.size(); i++){
                                        MovieDetailEp detailEp = liveMovieEps.get(i);
                                        // Every episode is first cleared and given this series' id
                                        // and the type "series", so only the one chosen below ends
                                        // up marked as playing.
                                        detailEp.setIsPlaying(false);
                                        detailEp.setVodId(mMovieDetail.getId());
                                        detailEp.setType("series");
                                        if(i == 0){
                                            detailEp.setIsPlaying(true);
                                            detailEp.setCurrPlaybackProgress(0L);
                                            mMovieDetail.setPlayingMovieDetailEp(detailEp);
                                            LogsOut.v(TAG,"给剧集赋值正在播放的节目");
                                        }
                                    }
                                    // An empty or null episode list skips this block, so the
                                    // previous epMap and playing episode are left unchanged.
                                    mMovieDetail.setEpMap(liveMovieEps);
                                    LogsOut.v(TAG,"给剧集重新赋值媒资表");
                                }
                            }else{
                                LogsOut.v(TAG,"有已经播放的数据:"+movieDetailEp);
                                if(!ListUtil.isEmpty(liveMovieEps)){
                                    for(MovieDetailEp detailEp : liveMovieEps){
                                        detailEp.setIsPlaying(false);
                                        detailEp.setVodId(mMovieDetail.getId());
                                        detailEp.setType("series");
                                        // Matching is by episode id through StringUtils.equals,
                                        // which also treats two null ids as equal; the matched
                                        // episode keeps the saved playback position. If no id
                                        // matches, no new episode is marked and the old playing
                                        // episode stays set.
                                        if(StringUtils.equals(detailEp.getId(),movieDetailEp.getId())){
                                            detailEp.setIsPlaying(true);
                                            detailEp.setCurrPlaybackProgress(movieDetailEp.getCurrPlaybackProgress());
                                            mMovieDetail.setPlayingMovieDetailEp(detailEp);
                                            LogsOut.v(TAG,"给剧集赋值正在播放的节目");
                                        }
                                    }
                                    mMovieDetail.setEpMap(liveMovieEps);
                                    LogsOut.v(TAG,"给剧集重新赋值媒资表");
                                }
                            }
                            // The merged object is published before the 200 is sent, so the
                            // handler can read it from SeparateS1Product.
                            SeparateS1Product.setCurrLive(mMovieDetail);
                            LogsOut.v(TAG,"处理完成数据:"+ mMovieDetail);
                            if(mHandler != null){
                                Message msg = mHandler.obtainMessage();
                                msg.what = 200;
                                Bundle bd = new Bundle();
                                bd.putInt("indexUrl", indexUrl);
                                msg.setData(bd);
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                    // Closing the body here is in addition to the try-with-resources that closes
                    // the response on every path.
                    body.close();
                }else if(mHandler != null){
                    Message msg = mHandler.obtainMessage();
                    msg.what = response.code();
                    msg.arg1 = indexUrl;
                    Bundle bd = new Bundle();
                    bd.putInt("indexUrl", indexUrl);
                    msg.setData(bd);
                    mHandler.sendMessage(msg);
                }
            }
        } catch(Exception e) {
            // Network, parsing and URL errors all arrive here and are sent as 1110 with the
            // generic host-error string id.
            e.printStackTrace();
            if(mHandler != null){
                Message msg = mHandler.obtainMessage();
                msg.what = 1110;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", indexUrl);
                bd.putInt("resid", R.string.error_exception_httphost);
                msg.setData(bd);
                mHandler.sendMessage(msg);
            }
        }
    }
}

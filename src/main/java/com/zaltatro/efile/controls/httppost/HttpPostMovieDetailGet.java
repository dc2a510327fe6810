/*
 * Loads the detail of one film or series for the Live passed in and merges it into that same
 * object. toMovieDetailGetForPost shows a loading dialog, checks connectivity and starts a worker
 * thread. That thread builds the detail URL and goes through postDetailData to httpPostData, which
 * makes a blocking GET. A parsed reply overwrites the descriptive fields and rebuilds the episode
 * list while keeping the playing episode and its progress. The result is then published through
 * SeparateS1Product.setCurrLive and the handler is notified, while clear drops the handler so a
 * reply finishing later is not delivered.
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

import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 分集详情接口
 * 
 */
public class HttpPostMovieDetailGet implements DtvMsgWhat {

	/**
	 * Replies go to mHandler: what 200 after the detail is merged, 1110 when parsing yields null
	 * or the request throws, 0 when offline, the HTTP status for any other reply. The bundle
	 * always carries "indexUrl".
	 */
	private static final String TAG = "HttpPostMovieDetailGet";
	
	private Context mContext;
	private Handler mHandler;
	private Thread getThread;
	
	/**
	 * Shared between the caller and the worker thread: the reply is written into this object
	 * through its setters, so the caller's Live holds the merged fields afterwards.
	 */
	Live mMovieDetail;
	OkHttpClient okHttpClient;
	
	public HttpPostMovieDetailGet(Context context,
			Handler handler, Live live) {
		this.mContext = context;
		this.mHandler = handler;
		this.mMovieDetail = live;
	}

	/**
	 * Static bridge used by the anonymous thread in toMovieDetailGetForPost to reach the private
	 * request method.
	 */
	static void postDetailData(HttpPostMovieDetailGet detailGet, final int indexUrl, final String url) {
		detailGet.httpPostData(indexUrl, url);
	}

	/**
	 * Builds the three auth headers; the log line removes x-token from a copy only, so the token
	 * is not printed while the returned headers still carry it.
	 */
	private Headers addHeadOkhttp(){
		Headers headers=new Headers.Builder()
				.set("x-hid",Contant.getXHid(mContext))
				.set("x-version",Contant.getXVserion(mContext))
				.set("x-token", SeparateS1Product.getToken())
				.build();
		LogsOut.v(TAG, "登陆头："+headers.newBuilder().removeAll("x-token").build().toString());
		return headers;
	}
	
	private void httpPostData(final int indexUrl,final String url){
		LogsOut.v(TAG, "okhttp下载详情接口->url="+url);
		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder()
					.url(url)
					.headers(addHeadOkhttp())//添加头
					.get()
					.build();
			// execute blocks until the reply arrives, so this must run on the worker thread, since
			// Android rejects network calls on the main thread.
			Response response = okHttpClient.newCall(request).execute();//同步
			try {
				if(response.code()==200){
					/************带进度的下载(返回带进度的body)**************/
					ResponseBody body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {

						@Override
						public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						}
					});
					// body.string reads the whole reply into memory; a null parse result takes the
					// 1110 branch below.
					Live data = GsonUtil.parseJsonWithGson(body.string(), Live.class);
					if (data != null) {
						// With no Live passed in, the parsed data is dropped and the handler
						// receives no message at all.
						if (mMovieDetail != null) {
							 // Only these fields are copied; id, type and any field not listed
							 // keep their existing values, and id and type are used below to tag
							 // each episode.
							 mMovieDetail.setActor(data.getActor());
							 mMovieDetail.setAlias(data.getAlias());
							 mMovieDetail.setCountry(data.getCountry());
							 mMovieDetail.setDes(data.getDes());
							 mMovieDetail.setDirector(data.getDirector());
							 mMovieDetail.setGenre(data.getGenre());
							 mMovieDetail.setIcon(data.getIcon());
							 mMovieDetail.setLanguage(data.getLanguage());
							 mMovieDetail.setRelease(data.getRelease());
							 mMovieDetail.setScore(data.getScore());
							 mMovieDetail.setSubtitle(data.getSubtitle());
							 mMovieDetail.setTitle(data.getTitle());
							 mMovieDetail.setTotalEp(data.getTotalEp());
							 mMovieDetail.setUpdated(data.getUpdated());
						 
							 List<MovieDetailEp> epMap = data.getEpMap();
							 // 这里的if条件是为了保存正在播放的记录不被修改掉，就同步当前正在播放的数据的播放进度
							 MovieDetailEp playingMovieDetailEp = mMovieDetail.getPlayingMovieDetailEp();
							 // First load: every episode is cleared and tagged, then the first
							 // becomes the playing one with progress 0. For a list of three
							 // episodes, index 0 ends up playing and the other two do not.
							 if (playingMovieDetailEp == null) { // 没有正在播放的数据，则默认值
								LogsOut.v(TAG, "没有正在播放的数据");
								if (!ListUtil.isEmpty(epMap)) {
									for (int i = 0; i < epMap.size(); i++) {
										MovieDetailEp detailEp = epMap.get(i);
										detailEp.setIsPlaying(false);
										detailEp.setVodId(mMovieDetail.getId());
										// Both fallbacks are "movie", so any type that is not a
										// series is tagged "movie".
										detailEp.setType(SeparateS1Product.isSeriesType(mMovieDetail.getType()) ? "series" : SeparateS1Product.isVodType(mMovieDetail.getType()) ? "movie" : "movie");
										if (i == 0) {
											detailEp.setIsPlaying(true);
											detailEp.setCurrPlaybackProgress(0L);
											mMovieDetail.setPlayingMovieDetailEp(detailEp);
										}
									}
									// The list is replaced only when the reply has episodes; a
									// null or empty list keeps the old list and the old playing
									// episode.
									mMovieDetail.setEpMap(epMap);
								}
							 } else { // 已经有正在播放的数据了 就要同步进度记录位置等
								LogsOut.v(TAG, "有已经播放的数据:" + playingMovieDetailEp);
								if (!ListUtil.isEmpty(epMap)) {
									// For example, if the playing episode has id "e5" with
									// progress 120000, the new episode with id "e5" is marked
									// playing, takes progress 120000 and becomes the playing
									// episode object.
									for (MovieDetailEp detailEp : epMap) {
										detailEp.setIsPlaying(false);
										detailEp.setVodId(mMovieDetail.getId());
										// Episodes are matched by id through StringUtils.equals. If no new episode
										// matches, the old playing episode stays set and no entry in
										// epMap is marked playing.
										if (StringUtils.equals(detailEp.getId(), playingMovieDetailEp.getId())) {
											detailEp.setIsPlaying(true);
											detailEp.setCurrPlaybackProgress(playingMovieDetailEp.getCurrPlaybackProgress());
											mMovieDetail.setPlayingMovieDetailEp(detailEp);
										}
									}
									mMovieDetail.setEpMap(epMap);
								}
							 }
						 
							 // Published before the handler is told, so a receiver of the 200
							 // message finds the merged Live already stored.
							 SeparateS1Product.setCurrLive(mMovieDetail);
							 LogsOut.v(TAG, "处理完成数据:" + mMovieDetail);
							 if (mHandler != null) {
								 Message msg1 = mHandler.obtainMessage();
								 msg1.what = 200;
								 Bundle bundle = new Bundle();
								 bundle.putInt("indexUrl", indexUrl);
								 msg1.setData(bundle);
								 mHandler.sendMessage(msg1);
							 }
						}
					} else {
						if (mHandler != null) {
							Message msg1 = mHandler.obtainMessage();
							msg1.what = 1110;
							msg1.arg1 = indexUrl;
							Bundle bundle = new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							msg1.setData(bundle);
							mHandler.sendMessage(msg1);
						}
					}
					// This close runs only on the 200 path; the finally block closes the response
					// on every path, including exceptions thrown while reading or parsing.
					body.close();
				
				} else if (mHandler != null) {
					// Other statuses are passed through as what, with the index in arg1.
					Message msg1 = mHandler.obtainMessage();
					msg1.what = response.code();
					msg1.arg1 = indexUrl;
					Bundle bundle = new Bundle();
					bundle.putInt("indexUrl", indexUrl);
					msg1.setData(bundle);
					mHandler.sendMessage(msg1);
				}
			} finally {
				response.close();
			}
		}catch (Exception e) {
			e.printStackTrace();
			if (mHandler == null) {
				return;
			}
			Message msg1 = mHandler.obtainMessage();
			msg1.what = 1110;
			Bundle bundle = new Bundle();
			bundle.putInt("indexUrl", indexUrl);
			bundle.putInt("resid", R.string.error_exception_httphost);
			msg1.setData(bundle);
			mHandler.sendMessage(msg1);
		}
		
	}
	
	/**
	 * Removes pending messages and nulls the handler so the worker's null checks suppress any
	 * later reply, then requests the worker thread to stop.
	 */
	public void clear(){
		if (null != mHandler){
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		
		if (null != getThread && getThread.isAlive()){
			getThread.interrupt();
			getThread = null;
		}
	}
	
	/**
	 * 分集详情接口
	 */
	public void toMovieDetailGetForPost( final int index){
		// The loading dialog is shown before the network check, so it also appears on the offline
		// path.
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_download));
		MyLoadingDialog.show(mContext);
		
		if (NetworkUtil.isConnectingToInternet(mContext)){
			//防止产生多个线程,把以前的停止
			if (null != getThread && getThread.isAlive()){
				getThread.interrupt();
				getThread = null;
			}
			
			//启动线程 
			getThread = new Thread() {
				@Override
				public void run() {
					String[] url_vod = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
					String type = SeparateS1Product.isSeriesType(mMovieDetail.getType()) ? "series" : SeparateS1Product.isVodType(mMovieDetail.getType()) ? "movie" : "movie";
					// A null url_vod or an index outside it sends no request and no message; with
					// two base URLs, index 2 does nothing.
					if (url_vod != null && url_vod.length > index && index >= 0) {
						// For a series with id 42 and base string B, this gives B +
						// "/api/v1/series/detail?id=42".
						String vodDetailUrl = url_vod[index] + "/api/v1/" + type + "/detail?id=" + mMovieDetail.getId();
						postDetailData(HttpPostMovieDetailGet.this, index, vodDetailUrl);
					}
				}
			};
			getThread.start();

		}else {// 网络不可用
	        	
	            //获取网络异常提示
	        if (null != mHandler){
	            // No thread is started on this path; only the message is sent.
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

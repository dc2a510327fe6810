/*
 * Downloads the full movie catalogue from one base URL and stores it through
 * SeparateS1Product.setmJsonMovieData. toVodGetForPost shows a loading dialog, checks connectivity
 * and starts a worker thread. That thread selects the base URL by index and calls httpPostData
 * through postMovieData. The request is enqueued, so the reply is handled on an OkHttp callback
 * thread rather than the worker. Outcomes go to mHandler with "indexUrl" in the bundle: what 200
 * on success, 1110 on failure, the HTTP status for other replies and 0 when offline.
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
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载电影电视剧数据
 * 
 */
public class HttpPostMovieGet implements DtvMsgWhat {

	private static final String TAG = "HttpPostMovieGet";
	
	private Context mContext;
	private Handler mHandler;
	private Thread getThread;
	
	OkHttpClient okHttpClient;
	
	public HttpPostMovieGet(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * Builds the three auth headers; the log line removes x-token from a copy only, so the
	 * returned headers still carry the token.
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
	
	/**
	 * Static bridge used by the worker thread's run method to reach the private request method.
	 */
	static void postMovieData(HttpPostMovieGet movieGet, final int indexUrl, final String url) {
		movieGet.httpPostData(indexUrl, url);
	}

	private void httpPostData(final int indexUrl,final String url){
		LogsOut.v(TAG, "okhttp下载接口->url="+url);
		try {
			okHttpClient=OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder()
					.url(url)
					.headers(addHeadOkhttp())//添加头
					.get()
					.build();
			// enqueue returns at once, so getThread ends right after this call; interrupting it in
			// clear or toVodGetForPost does not cancel the request in flight.
			okHttpClient.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call,  IOException e) {
					LogsOut.v(TAG, "=============onFailure===============");
					// Reads mHandler once into a local, since clear may null the field from
					// another thread between the null check and the send.
					Handler handler = mHandler;
					if (handler != null) {
						Message msg1 = handler.obtainMessage();
						msg1.what = 1110;
						Bundle bundle = new Bundle();
						bundle.putInt("indexUrl", indexUrl);
						bundle.putInt("resid", R.string.error_exception_httphost);
						msg1.setData(bundle);
						handler.sendMessage(msg1);
					}

				}
				@Override
				public void onResponse(Call call, Response response) {
					try {
						int code = response.code();						
						if (code == 200) {
							// A null parse result sends 1110 with arg1 and no resid, which tells
							// it apart from the exception case.
							JsonMovieAll data = GsonUtil.parseJsonWithGson(response.body().string(), JsonMovieAll.class);

							if (data != null) {
								LogsOut.v(TAG, "数据解析成功");
								// Stored before the handler check, so the catalogue is kept even
								// after clear has detached the handler.
								SeparateS1Product.setmJsonMovieData(data);
								if (mHandler == null) {
									return;
								}
								Message msg1 = mHandler.obtainMessage();
								msg1.what = 200;
								Bundle bundle = new Bundle();
								bundle.putInt("indexUrl", indexUrl);
								msg1.setData(bundle);
								mHandler.sendMessage(msg1);
							} else {
								LogsOut.v(TAG, "数据解析失败");
								if (mHandler == null) {
									return;
								}
								Message msg1 = mHandler.obtainMessage();
								msg1.what = 1110;
								msg1.arg1 = indexUrl;
								Bundle bundle = new Bundle();
								bundle.putInt("indexUrl", indexUrl);
								msg1.setData(bundle);
								mHandler.sendMessage(msg1);
							}
						} else {
							// Non-200 replies are closed here before the status is forwarded as
							// what, with the index in arg1.
							response.close();
							if (mHandler == null) {
								return;
							}
							Message msg1 = mHandler.obtainMessage();
							msg1.what = code;
							msg1.arg1 = indexUrl;
							Bundle bundle = new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							msg1.setData(bundle);
							mHandler.sendMessage(msg1);
						}
					}catch (Exception e) {
						// Read or parse exceptions land here and report 1110 with resid, a string
						// resource for the error text.
						e.printStackTrace();
						Handler handler = mHandler;
						if (handler != null) {
							Message msg1 = handler.obtainMessage();
							msg1.what = 1110;
							Bundle bundle = new Bundle();
							bundle.putInt("indexUrl", indexUrl);
							bundle.putInt("resid", R.string.error_exception_httphost);
							msg1.setData(bundle);
							handler.sendMessage(msg1);
						}
					}
				}
			});
		}catch (Exception e) {
			// Covers failures while building or enqueuing the request, for example an invalid URL,
			// which never reach the callbacks.
			e.printStackTrace();
			if (mHandler != null) {
				Message msg1 = mHandler.obtainMessage();
				msg1.what = 1110;
				Bundle bundle = new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				bundle.putInt("resid", R.string.error_exception_httphost);
				msg1.setData(bundle);
				mHandler.sendMessage(msg1);
			}
		}
		
	}

	
	/**
	 * Removing messages and nulling mHandler makes each later callback skip its send, since every
	 * branch checks for null first.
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
	 * 下载电影数据
	 */
	public void toVodGetForPost(final int index){
		// The dialog is shown before the connectivity check, so it also appears when offline.
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
		MyLoadingDialog.show(mContext);
		LogsOut.v(TAG, "toVodGetForPost,下载电影数据");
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
					// A null url_vod or an out-of-range index sends no request, so no handler
					// message follows.
					if (url_vod != null && url_vod.length > index && index >= 0) {
						// For base string B the request goes to B + "/api/v1/movie/simple/all".
						String vodAllUrl = url_vod[index] + "/api/v1/movie/simple/all";
						postMovieData(HttpPostMovieGet.this, index, vodAllUrl);
					}
				}
			};
			getThread.start();

		}else {// 网络不可用
	        	
	            //获取网络异常提示
	        if (null != mHandler){
	            // Offline: no thread starts, and what 0 with the index in the bundle reports it.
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

/*
 * Fetches the movie list for one of the VOD servers and reports the outcome to a UI Handler.
 * toVodGetForPost shows a progress dialog and checks connectivity. It then starts a worker thread
 * that picks the server URL by index and passes it to httpPostData, which sends an asynchronous
 * OkHttp GET. On success the parsed JsonMovieAll is stored in SeparateS1Product before a message
 * with what 200 is posted. Other outcomes post what 0, 1110 or the HTTP status. Every message
 * carries the server index under "indexUrl", and clear() detaches the Handler so that callbacks
 * arriving later post nothing.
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
import com.zaltatro.efile.view.NoFocusProgressDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 电影列表
 */
public class HttpPostMovieListGet implements DtvMsgWhat {
	private final static String TAG = "HttpPostMovieListGet";
	private Handler mHandler;
	private Context mContext;
	/**
	 * Only one worker is kept: each toVodGetForPost call interrupts a still-running previous
	 * worker before starting its own.
	 */
	private Thread getThread;
	/**
	 * Reassigned on every request from the OkHttpUtils singleton rather than created here.
	 */
	OkHttpClient okHttpClient;
	
	public HttpPostMovieListGet(Context context,Handler uiHandler){
		this.mContext=context;
		this.mHandler = uiHandler;
	}
	
	
	/**
	 * Every request carries three headers: the hid and version come from Contant and the token
	 * from SeparateS1Product.
	 */
	private Headers addHeadOkhttp(){
		Headers headers = new Headers.Builder()
		.set("x-hid", Contant.getXHid(mContext))
		.set("x-version", Contant.getXVserion(mContext))
		.set("x-token", SeparateS1Product.getToken())
		.build(); 
		// The token is removed only from a copy that is logged, so it stays out of the log while
		// the returned headers still carry it.
		LogsOut.v(TAG,"登陆头："+headers.newBuilder().removeAll("x-token").build().toString());
		return headers;
	}
	
	/**
	 * The call is enqueued, so both callbacks run on an OkHttp thread, and results reach the UI
	 * only through Handler messages.
	 */
	private void httpPostData(final int indexUrl, String url){
		LogsOut.v(TAG,"okhttp下载接口->url="+url);
        try{
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder()
			.url(url)
			.headers(addHeadOkhttp())
			.get()
			.build();
    		
    		okHttpClient.newCall(request).enqueue(new Callback() {
    			
    			@Override
    			public void onFailure(Call call, IOException e) {
    				LogsOut.v(TAG, "=============onFailure===============");
    				// Reads mHandler once into a local, because clear() on another thread may null
    				// the field between the check and the send.
    				Handler handler = mHandler;
    				if(handler != null){
    					Message message = handler.obtainMessage();
			    		message.what = 1110;
			    		
			    		Bundle bundle=new Bundle();
			    		bundle.putInt("indexUrl", indexUrl);
			    		bundle.putInt("resid", R.string.error_exception_httphost);
			    		message.setData(bundle);
			    		handler.sendMessage(message);	
    				}
    			}

    			@Override
    			public void onResponse(Call call, Response response) {
    				try{
	    				int resultCode=response.code();
	    	            if (resultCode == 200) {
	    	            	// The whole body is read into a string before parsing; a null result
	    	            	// from GsonUtil is treated as a parse failure.
	    	            	JsonMovieAll mJsonData = GsonUtil.parseJsonWithGson(response.body().string(),JsonMovieAll.class);
	    	            	if(mJsonData != null){
	    	            		LogsOut.v(TAG, "数据解析成功");
	    	            		// The data is stored in the shared holder before what 200 is sent,
	    	            		// so the receiver can read it as soon as the message arrives.
	    	            		SeparateS1Product.setmJsonMovieData(mJsonData);
	    	            		if(mHandler == null) return;
	    			    		Message message = mHandler.obtainMessage();
	    			    		message.what = 200;
	    			    		Bundle bundle=new Bundle();
	    			    		bundle.putInt("indexUrl", indexUrl);
	    			    		message.setData(bundle);
	    			    		mHandler.sendMessage(message);	
	    	            	}else{
	    	            		LogsOut.v(TAG, "数据解析失败");
	    	            		if(mHandler == null) return;
	    	            		Message message = mHandler.obtainMessage();
	    	                    message.what = 1110;
	    	                    // On a parse failure the index goes in both arg1 and the bundle,
	    	                    // but no "resid" string is attached, unlike the exception paths.
	    	                    message.arg1 = indexUrl;
	    	                    Bundle bundle=new Bundle();
	    	                    bundle.putInt("indexUrl", indexUrl);
	    			    		message.setData(bundle);
	    	                    mHandler.sendMessage(message);	
	    	            	}

	    	            } else {
	    	            	// Any status other than 200 closes the body unread and forwards the
	    	            	// raw code as what; for example, a 404 posts what 404 with arg1 set to
	    	            	// the index.
	    	            	response.close();
	    	            	if(mHandler == null) return;
	    	            	Message message = mHandler.obtainMessage();
                            message.what = resultCode;
                            message.arg1 = indexUrl;
                            Bundle bundle=new Bundle();
                            bundle.putInt("indexUrl", indexUrl);
    			    		message.setData(bundle);
                            mHandler.sendMessage(message);	    	            	
	    	            }
    				}catch(Exception e){
    		        	// Any exception while reading or parsing the body ends up here and is
    		        	// reported as 1110 with the host-error string resource.
    		        	e.printStackTrace();
    		        	Handler handler = mHandler;
    		        	if(handler != null){
    		        		Message message = handler.obtainMessage();
    			    		message.what = 1110;
    			    		
    			    		Bundle bundle=new Bundle();
    			    		bundle.putInt("indexUrl", indexUrl);
    			    		bundle.putInt("resid", R.string.error_exception_httphost);
    			    		message.setData(bundle);
    			    		handler.sendMessage(message); 		        		
    		        	}
    		        }
    			}
    		}) ;  
        }catch(Exception e){
        	// Covers failures while building or enqueueing the request, such as a malformed URL;
        	// these are reported on the worker thread.
        	e.printStackTrace();
        	if(mHandler != null){
        		Message message = mHandler.obtainMessage();
	    		message.what = 1110;
	    		
	    		Bundle bundle=new Bundle();
	    		bundle.putInt("indexUrl", indexUrl);
	    		bundle.putInt("resid", R.string.error_exception_httphost);
	    		message.setData(bundle);
	    		mHandler.sendMessage(message); 		        		
        	}
        }
	}
	
	/*--------------------------------------- 公共方法 -----------------------------------------  */
    public void clear() {
        // Dropping the Handler discards queued messages and makes every later callback skip
        // posting.
        if(mHandler!= null){
        	mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(getThread != null && getThread.isAlive()){
        	getThread.interrupt();
            getThread = null;
        }
    }
	
    
    public void toVodGetForPost(final int index){
    	// The dialog is shown before the connectivity check, so it also appears when the
    	// no-network message is posted.
    	NoFocusProgressDialog.show(mContext, "", mContext.getString(R.string.dialog_connect));
    	LogsOut.v(TAG, "toVodGetForPost,下载电影数据");
    	if (NetworkUtil.isConnectingToInternet(mContext)) {//判断网络是否连通
    		if(getThread != null && getThread.isAlive()){
    			getThread.interrupt();
    			getThread = null;
    		}
    		getThread = new Thread() {
                @Override
                public void run() {
                	// If the URL array is null or the index falls outside it, nothing is requested
                	// and no message is posted; for example, with two URLs, index 2 is silently
                	// skipped.
                	String [] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_vod();
                	if(urls != null && urls.length > index && index >= 0){
                		// The endpoint path is appended directly to the chosen server base URL.
                		String url = urls[index]+"/api/v1/movie/list";
                    	httpPostData(index,url);   		
                	}                	
                }
            }; 
            getThread.start(); 
    	}else{
    		Handler handler = mHandler;
    		if(handler != null){
	    		Message message = handler.obtainMessage();
				// A what of 0 tells the Handler there was no network; the index is still returned
				// in the bundle.
				message.what=0;
	    		Bundle bundle=new Bundle();
	    		bundle.putInt("indexUrl", index);
	    		message.setData(bundle);
				handler.sendMessage(message);    			
    		}
    	}
    }
	

    
}

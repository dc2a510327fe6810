/*
 * Downloads the Quran data from one fixed HTTP endpoint and reports progress and results to a UI
 * Handler. toGetForPostV4 shows a loading dialog and checks connectivity. It then runs
 * httpPostData on a worker thread, which performs a blocking OkHttp GET and wraps the body with
 * ProgressHelper so download progress is posted while the body is read. The body is parsed into
 * JsonLiveAll and stored in SeparateS1Product before a what 200 message is sent. Failures post
 * 1110, the HTTP status or 0, always with the caller's index under "indexUrl", and clear() stops
 * further messages.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;
import com.zaltatro.efile.view.MyLoadingDialog;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 古兰经
 */
public class HttpPostQuranGet implements DtvMsgWhat {
	private final static String TAG = "HttpPostQuranGet:wqm";
	private Handler mHandler;
	private Context mContext;
	/**
	 * Holds the single worker; a new toGetForPostV4 call interrupts any previous one that is still
	 * alive.
	 */
	private Thread loginThread;
	OkHttpClient okHttpClient;
	public HttpPostQuranGet(Context context,Handler uiHandler){
		LogsOut.v(TAG,"HttpPostQuranGet,stp=");
		this.mContext=context;
		this.mHandler = uiHandler;
	}
	
	
	/**
	 * Builds a JSON request body from an empty object, which serialises to {}.
	 */
	private RequestBody addBodyOkhttp(){
				JSONObject jsonObjectBody = new JSONObject();
				RequestBody requestBody=  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObjectBody.toString());
				LogsOut.v(TAG,"节目下载体："+jsonObjectBody.toString());
				return requestBody;
		}
	
	
	/**
	 * Builds a header set with no entries, so requests carry only what OkHttp adds itself.
	 */
	private Headers addHeadOkhttp(){
		Headers headers = new Headers.Builder()
		.build(); 
		LogsOut.v(TAG,"节目下载头："+headers.toString());
		return headers;
	}
	
	
	/**
	 * Logs the headers of a response.
	 */
	private void getOkhttpLoginHeader200(Response response){
		LogsOut.v(TAG,"下载节目头结果："
			 +response.headers().toString());
	  
	}
	
	
	
	
	/**
	 * execute() blocks the calling thread until the response arrives, so this must run off the UI
	 * thread, as toGetForPostV4 ensures.
	 */
	private void httpPostData(final int indexUrl, String url){
		LogsOut.v(TAG,"okhttp下载古兰经接口->url="+url);
        try{
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder()
			.url(url)
			.headers(addHeadOkhttp())
			
			.get()
			.build();
			Response response= okHttpClient.newCall(request).execute();
			int resultCode=response.code();
            if (resultCode == 200) {//增加进度
            	// Wrapping the body makes reading it with string() trigger progress callbacks.
            	// Each callback posts what 999 with the download text and arg1 0; the byte counts
            	// and percent are not forwarded.
            	JsonLiveAll mJsonData = GsonUtil.parseListJsonWithXml(ProgressHelper.withProgress(response.body(),new ProgressUIListener() {
			        @Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						if(mHandler == null)return;
						// Both checks are repeated on every callback, because clear() can null the
						// Handler during a long download.
						if (mContext == null) return;
						Message message = mHandler.obtainMessage();
			    		message.what = 999;
			    		message.obj = mContext.getResources().getText(R.string.dialog_download);
			    		message.arg1=0;
			            Bundle bundle=new Bundle();
			    		bundle.putInt("indexUrl", indexUrl);
			    		message.setData(bundle);
			    		mHandler.sendMessage(message);	
					}
			    }).string());
            	if(mJsonData != null){
            		LogsOut.v(TAG, "数据解析成功");
            		// The data is stored in the shared holder before what 200, so the receiver can
            		// read it straight away.
            		SeparateS1Product.setmJsonData(mJsonData);
            		if(mHandler == null) return;
            		LogsOut.v(TAG, "数据解析成功3");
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
                    message.arg1 = indexUrl;
                    Bundle bundle=new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
		    		message.setData(bundle);
                    mHandler.sendMessage(message);	
            	}

            } else {
            	// A status other than 200 closes the body unread and posts the status itself as
            	// what, for example 500.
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
        	// Connection errors from execute() and parse exceptions both end here, posting 1110
        	// with the host-error string resource.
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
    	// After this runs, messages already queued are removed and every later post is skipped,
    	// because the Handler is null.
    	LogsOut.v(TAG,"清除數據");
        if(mHandler!= null){
        	mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(loginThread != null && loginThread.isAlive()){
        	loginThread.interrupt();
            loginThread = null;
        }
    }
	
    
    
    public void toGetForPostV4(final int index){
    	// The dialog message is set before show, and both happen before the connectivity check.
    	MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
    	MyLoadingDialog.show(mContext);
    	if (NetworkUtil.isConnectingToInternet(mContext)) {//判断网络是否连通
    		if(loginThread != null && loginThread.isAlive()){
    			loginThread.interrupt();
    			loginThread = null;
    		}
    		loginThread = new Thread() {
                @Override
                public void run() {
                	// The URL is fixed; the index only labels the messages and does not choose a
                	// server.
                	httpPostData(index,"http://quran.service.example/quran.php");
                }
            };
            loginThread.start();
    	}else{
    		Handler handler = mHandler;
    		if(handler != null){
	    		Message message = handler.obtainMessage();
				// A what of 0 signals that there is no network, and the index is still echoed
				// back.
				message.what=0;
	    		Bundle bundle=new Bundle();
	    		bundle.putInt("indexUrl", index);
	    		message.setData(bundle);
				handler.sendMessage(message);    			
    		}
    	}
    }
	

    
}

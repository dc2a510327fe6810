/*
 * Downloads the update package named in the shared UpdateInfo into the external cache, resuming a
 * partial file with an HTTP Range request and checking the result against the expected MD5.
 * toUpdateGetForPostV4 starts a background thread that runs httpPostData; clear or a later request
 * interrupts it. Progress is written into the shared UpdateInfo and posted as the TagOneParam bus
 * event, while success and failure go to the listener.
 */
package com.zaltatro.efile.controls.update;

import static com.zaltatro.efile.controls.update.GetServerUrl.getUpdateInfo;

import android.content.Context;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HttpPostUpdate implements DtvMsgWhat {
	private static final String TAG = "HttpPostUpdate:dev";
	/**
	 * Holds the current download thread so that a new request or clear can interrupt it.
	 */
	private Thread loginThread;
	private UpdateInterface mListener;
	private Context mContext;
	OkHttpClient okHttpClient;
	/**
	 * Byte offset where writing resumes. Progress figures add it so that they count the whole
	 * file, not just this response.
	 */
	long startIndex = 0;

	public HttpPostUpdate(Context context, UpdateInterface listener) {
		LogsOut.v(TAG, "HttpPostUpdate,stp=");
		this.mContext = context;
		this.mListener = listener;
	}

	/**
	 * okhttp请求体
	 */
	private RequestBody addBodyOkhttp() {
		// An empty JSON object, so the body text is {}.
		JSONObject bodys = new JSONObject();
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodys.toString());
		LogsOut.v(TAG, "升级下载体：" + bodys.toString());
		return body;
	}

	/**
	 * okhttp请求头
	 */
	private Headers addHeadOkhttp() {
		Headers headers = new Headers.Builder().set("Connection", "close")
				.set("Accept-Encoding", "application/octet-stream")
				.build();
		LogsOut.v(TAG, "升级下载头：" + headers.toString());
		return headers;
	}

	/**
	 * okhttp登录http状态码200
	 */
	private void getOkhttpLoginHeader200(Response response) {
		LogsOut.v(TAG, "下载升级头结果：" + response.headers().toString());
	}

	/**
	 * i is only handed on to downloadFail.
	 */
	private void httpPostData(int i, String url) {
		LogsOut.v(TAG, "okhttp下载升级接口->url=" + url);
		File apkFile;
		RandomAccessFile accessFile = null;
		InputStream is = null;
		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			File cacheDir = new File(String.valueOf(mContext.getExternalCacheDir()));
			// Naming the file after the expected MD5 lets an earlier complete download be
			// recognised without using the network.
			apkFile = new File(mContext.getExternalCacheDir() + "/" + getUpdateInfo().getMd5()+".apk");
			String cachePath = cacheDir.getCanonicalPath();
			if (!cachePath.endsWith(File.separator)) {
				cachePath = cachePath + File.separator;
			}
			// Rejects an MD5 value that would resolve outside the cache directory, such as one
			// containing '..' and separators.
			if (!apkFile.getCanonicalPath().startsWith(cachePath)) {
				throw new IOException("Invalid update file name: " + apkFile.getName());
			}
			// A file whose digest does not match, such as a partial download, falls through and is
			// resumed below.
			if (apkFile.exists() && md5(apkFile).equalsIgnoreCase(getUpdateInfo().getMd5())) {
				LogsOut.v(TAG, "已下载，直接安装");
				getUpdateInfo().setUpdateSizeMax(apkFile.length());
				getUpdateInfo().setUpdateSizeCurr(apkFile.length());
				if (mListener != null) {
					mListener.downloadSuccess();
				}
				return;
			}
			// Mode rwd writes every change to the file's content synchronously to storage.
			accessFile = new RandomAccessFile(apkFile, "rwd");
			if (apkFile.exists()) {
				startIndex = accessFile.length();
			} else {
				startIndex = 0;
			}
			// Requests the rest of the file from startIndex, for example bytes=1000- after 1000
			// bytes were kept.
			Request request = new Request.Builder().url(url).header("RANGE", "bytes=" + startIndex + "-").get().build();
			Response response = okHttpClient.newCall(request).execute();
			int stateCode = response.code();
			LogsOut.v(TAG, "code=" + stateCode);
			if (stateCode >= 100 && stateCode < 300) {
				ResponseBody body = ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
					@Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						if (getUpdateInfo() != null) {
							getUpdateInfo().setUpdateSizeMax(startIndex + totalBytes);
							getUpdateInfo().setUpdateSizeCurr(startIndex + numBytes);
							// With 1000 bytes kept and 500 of 3000 received, this gives
							// 1500*100/4000 = 37% by integer division.
							getUpdateInfo().setUpdateSizePer((int) ((startIndex + numBytes) * 100 / (startIndex + totalBytes)) + "%");
							BusUtils.post("TagOneParam", getUpdateInfo());
						}
					}

					@Override
					public void onUIProgressStart(long totalBytes) {
						super.onUIProgressStart(totalBytes);
						if (getUpdateInfo() != null) {
							getUpdateInfo().setUpdateSizeMax(totalBytes + startIndex);
							BusUtils.post("TagOneParam", getUpdateInfo());
						}
					}

					@Override
					public void onUIProgressFinish() {
						super.onUIProgressFinish();
						// the file is named after the md5 that the update info gives
						if (!apkFile.getName().equalsIgnoreCase(md5(apkFile) + ".apk")) {
							LogsOut.v(TAG, "校验失败");
							apkFile.delete();
							sendDownloadFail(i);
							return;
						}
						if (mListener != null) {
							mListener.downloadSuccess();
						}
					}
				});
				// A server that ignores Range sends the whole file, so any code other than 206
				// discards the kept bytes and writes from the start.
				if (stateCode != 206 && startIndex > 0) {
					startIndex = 0;
					accessFile.setLength(0);
				}
				accessFile.seek(startIndex);
				int hasRead = 0;
				byte[] buffer = new byte[1024 * 50];
				is = body.byteStream();
				while ((hasRead = is.read(buffer)) > 0) {
					accessFile.write(buffer, 0, hasRead);
				}
				LogsOut.v(TAG, "文件下载完成");
			} else {
				response.close();
				throw new IOException("code=" + stateCode);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogsOut.v(TAG, "下载失败");
			sendDownloadFail(i);
		} finally {
			if (accessFile != null) try {
				accessFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (is != null) try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Tells the listener and shows the network error on the update screen.
	 */
	private void sendDownloadFail(int i) {
		if (mListener != null) {
			mListener.downloadFail(i);
		}
		// The error text takes the place of the percent string, so TagOneParam subscribers show it
		// instead of progress.
		if(getUpdateInfo()!=null&&mContext!=null){
			getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.network_error));
			BusUtils.post("TagOneParam",getUpdateInfo());
		}
	}

	/**
	 * The file's md5 in hex, or "" when it can't be read.
	 */
	private static String md5(File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[1024 * 50];
			for (int hasRead; (hasRead = in.read(buffer)) > 0; ) {
				digest.update(buffer, 0, hasRead);
			}
			// BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
			return String.format("%032x", new BigInteger(1, digest.digest()));
		} catch (Exception e) {
			return "";
		}
	}

	public void clear() {
		LogsOut.v(TAG, "清除數據");
		// Interrupting only sets the thread's flag. Dropping the reference lets the next request
		// start a new thread.
		if (loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}
	}

	public void toUpdateGetForPostV4(int i) {
		if (NetworkUtil.isConnectingToInternet(mContext)) {
			if (loginThread != null && loginThread.isAlive()) {
				loginThread.interrupt();
				loginThread = null;
			}
			loginThread = new Thread() {
				@Override
				public void run() {
					// When the shared info has no URL, the thread ends without calling the
					// listener.
					if (getUpdateInfo() != null && !StringUtils.isEmpty(getUpdateInfo().getUrl())) {
						String url = getUpdateInfo().getUrl();
						httpPostData(i, url);
					}
				}
			};
			loginThread.start();
		} else {
			sendDownloadFail(i);
		}
	}

}

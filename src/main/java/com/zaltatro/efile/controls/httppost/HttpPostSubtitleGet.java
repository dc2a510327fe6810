/*
 * Downloads a subtitle archive over HTTP, pulls its .srt or .sub entry into a fixed file under the
 * app's files directory, parses the SRT cues into a list of SubtitleInfo, and reports the outcome
 * to a Handler. toSubtitleGetForPost starts a worker thread that reads the URL from
 * subtitleUrlRequestResult and calls httpPostData, which enqueues an OkHttp GET. Its onResponse
 * unzips and then parses under a class-wide lock, stores the list through SeparateS1Product, and
 * sends what=200, or 1110 on failure, or the HTTP status code. readFile picks the charset through
 * getFileIncode, using the server's decode name first and then the language. clear() drops the
 * Handler, so later callbacks that read mHandler find null and send nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleInfo;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleUrlRequestResult;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleUrlRequestResultBody;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpPostSubtitleGet implements DtvMsgWhat {
	private static final String TAG="HttpPostSubtitleGet";
	private Thread getThread;

	/**
	 * Pattern.matches must match the whole line, so only a bare timing line such as "00:01:02,345
	 * --> 00:01:05,000" is accepted; trailing spaces or position data after the end time make the
	 * line be skipped.
	 */
	private static final String equalStringExpress="\\d\\d:\\d\\d:\\d\\d,\\d\\d\\d --> \\d\\d:\\d\\d:\\d\\d,\\d\\d\\d";

	/**
	 * Millisecond units used by getTime: oneMinute is 60000 and oneHour is 3600000.
	 */
	private static final int oneSecond=1000;
	private static final int oneMinute=60*oneSecond;
	private static final int oneHour=60*oneMinute;

	/**
	 * mContext supplies the files directory, the network check and the header values; mHandler
	 * receives every result message and is set to null by clear().
	 */
	private Context mContext;
	private Handler mHandler;
	/**
	 * Supplies the download URL, the server's decode name and the language used to choose the
	 * charset.
	 */
	private SubtitleUrlRequestResult subtitleUrlRequestResult;

	/**
	 * Reassigned from the shared OkHttpUtils instance on every download.
	 */
	OkHttpClient okHttpClient;
	
	public HttpPostSubtitleGet(Context mContext, Handler mHandler, SubtitleUrlRequestResult subtitleUrlRequestResult) {
		this.mContext = mContext;
		this.mHandler = mHandler;
		this.subtitleUrlRequestResult = subtitleUrlRequestResult;
	}

	private Headers addHeadOkhttp(){
		// Headers.Builder.set replaces any earlier value of the same name, so each header appears
		// once.
		Headers headers = new Headers.Builder().set("x-hid",Contant.getXHid(mContext)).
				set("x-version",Contant.getXVserion(mContext)).
				set("x-token",SeparateS1Product.getToken()).build();
		// The logged copy has x-token removed, so the token value is not written to the log.
		LogsOut.v(TAG,"登陆头："+headers.newBuilder().removeAll("x-token").build().toString());
		return headers;
	}

	/**********************************************************
	 * 获取字幕文件编码格式，适当调整使获取的文件不会乱码显示
	 * @param f
	 * @return
	 **********************************************************/
	private String getFileIncode(File f){
		// Stays null when the file does not exist or subtitleUrlRequestResult is null.
		String decodeFormat=null;
		if(f.exists()){
			if(subtitleUrlRequestResult!=null) {
				String language=subtitleUrlRequestResult.getLanguage();
				SubtitleUrlRequestResultBody body = subtitleUrlRequestResult.getBody();
				if(body!=null) {
					String decode = body.getDecode();
					// Maps Java's legacy charset names (Cp1252, ISO8859_1, UnicodeBigUnmarked and
					// so on) to the standard names that InputStreamReader accepts; a decode value
					// that matches none of these leaves decodeFormat null, which sends control to
					// the language fallback below.
					if (StringUtils.equalsIgnoreCase(decode, "ASCII")) {
						decodeFormat = "US-ASCII";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1250")) {
						decodeFormat = "windows-1250";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1251")) {
						decodeFormat = "windows-1251";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1252")) {
						decodeFormat = "windows-1252";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1253")) {
						decodeFormat = "windows-1253";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1254")) {
						decodeFormat = "windows-1254";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1257")) {
						decodeFormat = "windows-1257";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_1")) {
						decodeFormat = "ISO-8859-1";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_2")) {
						decodeFormat = "ISO-8859-2";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_4")) {
						decodeFormat = "ISO-8859-4";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_5")) {
						decodeFormat = "ISO-8859-5";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_7")) {
						decodeFormat = "ISO-8859-7";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_9")) {
						decodeFormat = "ISO-8859-9";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_13")) {
						decodeFormat = "ISO-8859-13";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_15")) {
						decodeFormat = "ISO-8859-15";
					} else if (StringUtils.equalsIgnoreCase(decode, "KOI8_R")) {
						decodeFormat = "KOI8-R";
					} else if (StringUtils.equalsIgnoreCase(decode, "UTF8") || StringUtils.equalsIgnoreCase(decode, "UTF-8")) {
						decodeFormat = "UTF-8";
					} else if (StringUtils.equalsIgnoreCase(decode, "UTF-16")) {
						decodeFormat = "UTF-16";
					} else if (StringUtils.equalsIgnoreCase(decode, "UnicodeBigUnmarked")) {
						decodeFormat = "UTF-16BE";
					} else if (StringUtils.equalsIgnoreCase(decode, "UnicodeLittleUnmarked")) {
						decodeFormat = "UTF-16LE";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1255")) {
						decodeFormat = "windows-1255";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1256")) {
						decodeFormat = "windows-1256";
					} else if (StringUtils.equalsIgnoreCase(decode, "Cp1258")) {
						decodeFormat = "windows-1258";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_3")) {
						decodeFormat = "ISO-8859-3";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_6")) {
						decodeFormat = "ISO-8859-6";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO8859_8")) {
						decodeFormat = "ISO-8859-8";
					} else if (StringUtils.equalsIgnoreCase(decode, "MS932")) {
						decodeFormat = "windows-31j";
					} else if (StringUtils.equalsIgnoreCase(decode, "EUC_JP")) {
						decodeFormat = "EUC-JP";
					} else if (StringUtils.equalsIgnoreCase(decode, "EUC_JP_LINUX")) {
						decodeFormat = "x-EUC-JP-Linux";
					} else if (StringUtils.equalsIgnoreCase(decode, "SJIS")) {
						decodeFormat = "Shift_JIS";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO2022JP")) {
						decodeFormat = "ISO-2022-JP";
					} else if (StringUtils.equalsIgnoreCase(decode, "MS936")) {
						decodeFormat = "x-mswin-936";
					} else if (StringUtils.equalsIgnoreCase(decode, "GB18030")) {
						decodeFormat = "GB18030";
					} else if (StringUtils.equalsIgnoreCase(decode, "EUC_CN")) {
						decodeFormat = "x-EUC-CN";
					} else if (StringUtils.equalsIgnoreCase(decode, "GBK")) {
						decodeFormat = "GBK";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISCII91")) {
						decodeFormat = "ISCII91";
					} else if (StringUtils.equalsIgnoreCase(decode, "MS949")) {
						decodeFormat = "x-windows-949";
					} else if (StringUtils.equalsIgnoreCase(decode, "EUC_KR")) {
						decodeFormat = "EUC-KR";
					} else if (StringUtils.equalsIgnoreCase(decode, "ISO2022KR")) {
						decodeFormat = "ISO-2022-KR";
					} else if (StringUtils.equalsIgnoreCase(decode, "MS950")) {
						decodeFormat = "x-windows-950";
					} else if (StringUtils.equalsIgnoreCase(decode, "MS950_HKSCS")) {
						decodeFormat = "x-MS950-HKSCS";
					} else if (StringUtils.equalsIgnoreCase(decode, "EUC_TW")) {
						decodeFormat = "x-EUC-TW";
					} else if (StringUtils.equalsIgnoreCase(decode, "Big5")) {
						decodeFormat = "Big5";
					} else if (StringUtils.equalsIgnoreCase(decode, "Big5_HKSCS")) {
						decodeFormat = "Big5-HKSCS";
					} else if (StringUtils.equalsIgnoreCase(decode, "TIS620")) {
						decodeFormat = "TIS-620";
					}
					LogsOut.i(TAG, "通过服务器字幕接口中的编码值:" + decode + ";获得正确的编码:" + decodeFormat);
				}
				// isEmpty is true for both null and "", so an unknown decode name or a missing
				// body both reach this branch.
				if(StringUtils.isEmpty(decodeFormat)){
					LogsOut.i(TAG,"无法通过服务器字幕接口获得正确编码，尝试通过语言获取:" + language);
					// Fallback by language name; the final else returns UTF-8, so after this
					// branch the result is never empty. For example "Turkish" gives windows-1254,
					// while a language not listed, such as "Thai", gives UTF-8.
					if (StringUtils.equalsIgnoreCase(language, "Abkhazian")||
							StringUtils.equalsIgnoreCase(language, "Afrikaans")||
							StringUtils.equalsIgnoreCase(language, "Albanian")){
						decodeFormat="UTF-8";
					}else if (StringUtils.equalsIgnoreCase(language, "Arabic")){
						decodeFormat="windows-1256";
					}else if(StringUtils.equalsIgnoreCase(language, "Armenian")||
							StringUtils.equalsIgnoreCase(language, "Bosnian")||
							StringUtils.equalsIgnoreCase(language, "Bulgarian")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Croatian")||
							StringUtils.equalsIgnoreCase(language, "Czech")){
						decodeFormat="WINDOWS-1250";
					}else if(StringUtils.equalsIgnoreCase(language, "Danish")||
							StringUtils.equalsIgnoreCase(language, "Dutch")||
							StringUtils.equalsIgnoreCase(language, "English")||
							StringUtils.equalsIgnoreCase(language, "Estonian")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Finnish")){
						decodeFormat="windows-1252";
					}else if(StringUtils.equalsIgnoreCase(language, "French")||
							StringUtils.equalsIgnoreCase(language, "German")||
							StringUtils.equalsIgnoreCase(language, "Greek")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Hebrew")){
						decodeFormat="windows-1255";
					}else if(StringUtils.equalsIgnoreCase(language, "Hungarian")||
							StringUtils.equalsIgnoreCase(language, "Icelandic")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Indonesian")){
						decodeFormat="ASCII";
					}else if(StringUtils.equalsIgnoreCase(language, "Italian")||
							StringUtils.equalsIgnoreCase(language, "Japanese")||
							StringUtils.equalsIgnoreCase(language, "Korean")||
							StringUtils.equalsIgnoreCase(language, "Kurdish")||
							StringUtils.equalsIgnoreCase(language, "Latvian")||
							StringUtils.equalsIgnoreCase(language, "Lithuanian")||
							StringUtils.equalsIgnoreCase(language, "Luxembourgish")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Macedonian")){
						decodeFormat="windows-1251";
					}else if(StringUtils.equalsIgnoreCase(language, "Norwegian")){
						decodeFormat="windows-1252";
					}else if(StringUtils.equalsIgnoreCase(language, "Polish")||
							StringUtils.equalsIgnoreCase(language, "Portuguese")||
							StringUtils.equalsIgnoreCase(language, "Romanian")||
							StringUtils.equalsIgnoreCase(language, "Russian")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Serbian")){
						decodeFormat="WINDOWS-1250";
					}else if(StringUtils.equalsIgnoreCase(language, "Slovak")||
							StringUtils.equalsIgnoreCase(language, "Slovenian")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Spanish")){
						decodeFormat="windows-1252";
					}else if(StringUtils.equalsIgnoreCase(language, "Swedish")){
						decodeFormat="UTF-8";
					}else if(StringUtils.equalsIgnoreCase(language, "Turkish")){
						decodeFormat="windows-1254";
					}else{
						decodeFormat="UTF-8";
					}
					LogsOut.i(TAG," 通过语言="+ language+";获取格式="+decodeFormat);
				}
			}
		}
		return decodeFormat;
	}
	
	/******************************************************
	 * 将字幕文件中时间转化为毫秒
	 * @param subStart
	 * @return
	 ******************************************************/
	private  int getTime(String subStart ) {
		try {
			// Expects "HH:MM:SS,mmm" at fixed offsets; "01:02:03,456" gives 3600000 + 120000 +
			// 3000 + 456 = 3723456. Returns -1 when a field is not numeric, but input shorter than
			// 9 characters throws StringIndexOutOfBoundsException, which is not caught here.
			int hour=Integer.parseInt(subStart.substring(0,2));
			int min=Integer.parseInt(subStart.substring(3,5));
			int sec=Integer.parseInt(subStart.substring(6,8));
			int ms=Integer.parseInt(subStart.substring(9,subStart.length()));
			int time=hour*oneHour+min*oneMinute+sec*oneSecond+ms;
			return time;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/*****************************************************
	 * 获取字幕内容并作相应解析
	 * 获得一个字幕list
	 * @param urlString:获取内容地址
	 *****************************************************/
	private void httpPostData(final int indexUrl,String urlString ){
		LogsOut.v(TAG, "okhttp下载接口->url="+urlString);

		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();

			Request request = new Request.Builder().url(urlString).get().build();
			Call call = okHttpClient.newCall(request);
			// Callbacks run on OkHttp's dispatcher thread, so the caller's run() returns right
			// after enqueue, and interrupting getThread does not cancel this call.
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					LogsOut.v(TAG,"=============onFailure===============");
					// Copies the field so that the null check and the send use the same reference
					// even if clear() nulls mHandler in between.
					Handler handler = mHandler;
					if (handler!=null){
						Message msg = handler.obtainMessage();
						msg.what = 1110;
						Bundle bundle=new Bundle();
						bundle.putInt("indexUrl",indexUrl);
						// A network failure is reported as what=1110 with a string resource id in
						// "resid" for the message text.
						bundle.putInt("resid",R.string.error_exception_httphost);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onResponse(Call call, Response response) {
					try {
						int code = response.code();
						if (code==HttpURLConnection.HTTP_OK) {
							// Every instance writes to the same "subnet.srt" path, so the unzip
							// and the parse run under a lock on the class object; this stops a
							// second download from overwriting the file between the two steps.
							String urlName=mContext.getFilesDir().getPath()+"/subnet.srt";
							// The body is always read as a zip stream; for a body that is not a
							// zip, no entry is found, no file is written and readFile returns
							// null.
							InputStream is=response.body().byteStream();
							List<SubtitleInfo> subtitleInfoList;
							synchronized (HttpPostSubtitleGet.class) {
								unzipFile(is,urlName);
								subtitleInfoList=readFile(urlName);
							}
							// On success the list is stored globally before what=200 is sent, so
							// the receiver can read it when the message arrives.
							if (!ListUtil.isEmpty(subtitleInfoList)) {
								LogsOut.v(TAG,"数据解析成功");
								SeparateS1Product.setSubtitleInfoList(subtitleInfoList);
								if (mHandler == null) { return; }
								Message msg = mHandler.obtainMessage();
								msg.what = 200;
								Bundle bundle=new Bundle();
								bundle.putInt("indexUrl",indexUrl);
								msg.setData(bundle);
								mHandler.sendMessage(msg);
							} else {
								LogsOut.v(TAG,"数据解析失败");
								if (mHandler == null) { return; }
								Message msg = mHandler.obtainMessage();
								// A parse failure also sends 1110, but without "resid", and it
								// carries indexUrl in arg1 as well as in the bundle.
								msg.what = 1110;
								msg.arg1 = indexUrl;
								Bundle bundle=new Bundle();
								bundle.putInt("indexUrl",indexUrl);
								msg.setData(bundle);
								mHandler.sendMessage(msg);
							}
						} else {
							// A non-200 reply is closed unread and its status code becomes
							// msg.what, so a 404 arrives as what=404 with indexUrl in arg1.
							response.close();
							if (mHandler == null) { return; }
							Message msg = mHandler.obtainMessage();
							msg.what = code;
							msg.arg1 = indexUrl;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl",indexUrl);
							msg.setData(bundle);
							mHandler.sendMessage(msg);
						}
					} catch (Exception e) {
						// Any exception while handling the reply, such as I/O, a null body or an
						// unsupported charset, is reported like a network failure.
						e.printStackTrace();
						Handler handler = mHandler;
						if (handler != null) {
							Message msg = handler.obtainMessage();
							msg.what = 1110;
							Bundle bundle=new Bundle();
							bundle.putInt("indexUrl",indexUrl);
							bundle.putInt("resid",R.string.error_exception_httphost);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					}
				}
			});
		} catch (Exception e) {
			// Catches failures raised while the request is being built; for example, a malformed
			// URL makes Request.Builder.url throw, and the error is reported like a network
			// failure.
			e.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl",indexUrl);
				bundle.putInt("resid",R.string.error_exception_httphost);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}
		}
	}

	private String replace(String con ) {
		if(con!=null) {

			if (con.contains("www.")) {
				con = "";
			} else {
				// Strips simple formatting tags; "<font.*?>" is lazy, so it removes each opening
				// font tag together with its attributes. For example, "<i>Hello</i>" becomes
				// "Hello".
				con = con.replace("<i>", "")
						.replace("</i>", "")
						.replace("<b>", "")
						.replace("</b>", "")
						.replace("<u>", "")
						.replace("</u>", "")
						.replace("<br>", "")
						.replace("</br>", "")
						.replace("</font>", "")
						.replaceAll("<font.*?>", "")
						.replaceAll(".*»", "");
				con= con.replace("«","");
			}
		}
		return con;
	}
	
	/*****************************************************
	 * 将内容保存到本地文件
	 * @param in:InputStream
	 * @param urlName:本地文件路徑
	 *****************************************************/
	private void saveFileFromHttp(InputStream in,String urlName){
        // Writes the raw stream to the path, replacing any existing file, and closes the input;
        // errors are only printed, so a partly written file can remain.
        File file;
		try {
			file = new File(urlName);
             if(file.exists()){
                 file.delete();
             }
    		FileOutputStream fos=new FileOutputStream(file);
    		byte[] read=new byte[1024];
    		int bytes=0;
    		while((bytes=in.read(read))!=-1){
    			fos.write(read, 0, bytes);
    		}
    		fos.flush();
    		fos.close();
    		in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/*********************************************************
	 * 解压文件
	 * @param in
	 * @param urlName
	 *********************************************************/
	private void unzipFile(InputStream in,String urlName){
		ZipInputStream zin = new ZipInputStream(in);
		try {
			File file = new File(urlName);
			// The old file is deleted first so that subtitles from an earlier download are not
			// parsed when this archive has no matching entry.
			if(file.exists()){
				file.delete();
			}
			FileOutputStream out;
			ZipEntry entry = zin.getNextEntry();
			// The buffer is 1 MiB and is reused for every entry.
			byte buffer[] = new byte[1024 * 1024];
			while (entry != null) {
				if (!entry.isDirectory() && entry.getName() != null) {
					// Matches .srt and .sub without regard to case; each match reopens the same
					// file in truncating mode, so when several entries match, only the last one
					// survives.
					if (entry.getName().toLowerCase().endsWith(".srt") || entry.getName().toLowerCase().endsWith(".sub")) {
						out = new FileOutputStream(file);
						try {
							int realLength;
							while ((realLength = zin.read(buffer)) > 0) {
								out.write(buffer, 0, realLength);
							}
						} finally {
							out.close();
						}
					}
				}
				// Entries that were skipped are passed over by getNextEntry without reading their
				// data.
				entry = zin.getNextEntry();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A partly extracted file is removed so that readFile finds no file and returns null
			// instead of parsing truncated text.
			new File(urlName).delete();
		} finally {
			try { zin.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}
	
	/***************************************************************
	 * Clear the handler and thread
	 ***************************************************************/
	public void clear(){
		if(mHandler!=null){
			// A null token removes every pending message and callback of this Handler before the
			// field is cleared.
			mHandler.removeCallbacksAndMessages(null);
			mHandler=null;
		}
		// The thread is interrupted only while it is alive; a thread that has already finished
		// stays referenced.
		if (getThread!=null && getThread.isAlive()) {
			getThread.interrupt();
			getThread=null;
		}
	}
	
	/***************************************************************
	 * 对字幕文件进行解析，装载到字幕列表中
	 * @param path:字幕文件地址
	 ***************************************************************/
	public List<SubtitleInfo> readFile(String path){
		StringBuffer sbuffer=null;
		File file=new File(path);
		String format=getFileIncode(file);
        List<SubtitleInfo> subtitle= new ArrayList<>();
		subtitle.clear();
		// A missing file returns null, which differs from the empty list returned for a file that
		// has no timing line.
		if(file.exists() && file.isFile()){
			FileInputStream is=null;
			try {
				is = new FileInputStream(file);
				BufferedReader br=new BufferedReader(new InputStreamReader(is,format));
				String con=null;
				while((con=br.readLine())!=null){
					SubtitleInfo scti=new SubtitleInfo();
					// Only timing lines start a cue; cue numbers and stray text outside a cue are
					// skipped. "00:00:01,000 --> 00:00:04,500" gives start 1000 from characters
					// 0-12 and end 4500 from characters 17-29.
					if (Pattern.matches(equalStringExpress, con)){
						sbuffer = new StringBuffer();
						scti.setSubStart(getTime(con.substring(0,12)));
						scti.setSubEnd(getTime(con.substring(17, 29)));
						// The first text line is read separately; if it is empty or at end of
						// file, the cue is still added with an empty subtitle.
						con=br.readLine();
						if(!StringUtils.isEmpty(con)) {
							sbuffer.append(replace(con));
							// Cue text lines are joined with "\n". The loop stops at end of file
							// or when StringUtils.isEmpty holds for a line.
							while ((con = br.readLine()) != null) {
								if (StringUtils.isEmpty(con)) {
									break;
								}
								sbuffer.append("\n" + replace(con));
							}
						}
						// Encodes and decodes the text in the same charset used for reading; when
						// the charset can represent every character of the text, the string comes
						// back unchanged.
						con = new String(sbuffer.toString().getBytes(format),format);
						scti.setSubtitle(con);
						// Ids are 1-based and follow the order in which cues appear in the file.
						scti.setSubid(subtitle.size()+1);
						subtitle.add(scti);
					}
				}
				// The stream is closed again in finally; closing a FileInputStream twice has no
				// effect.
				is.close();
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try { is.close(); } catch (IOException e) { e.printStackTrace(); }
				}
			}
		}else{
			return null;
		}
		return subtitle;
	}

	public void toSubtitleGetForPost(final int index) {
			LogsOut.v(TAG,"开始下载并解析字幕");
			// With no connection, the method sends what=0 carrying indexUrl and starts no thread.
			if (NetworkUtil.isConnectingToInternet(mContext)) {
				// Any running worker is interrupted and replaced, so only the newest call keeps
				// its thread reference.
				if (getThread!=null && getThread.isAlive()) {
					getThread.interrupt();
					getThread=null;
				}
				getThread=new Thread() {
					@Override
					public void run() {
						// When the result or its body is null, the thread ends without sending any
						// message.
						if(subtitleUrlRequestResult!=null&&subtitleUrlRequestResult.getBody()!=null){
							String url=subtitleUrlRequestResult.getBody().getUrl();
							httpPostData(index,url);
						}
												
					}
				};
					getThread.start();
			}else{
				if (mHandler!=null){
					Message msg=mHandler.obtainMessage();
					msg.what=0;
					Bundle bundle=new Bundle();
					bundle.putInt("indexUrl",index);
					msg.setData(bundle);
					mHandler.sendMessage(msg);
				}
			}
		}
}

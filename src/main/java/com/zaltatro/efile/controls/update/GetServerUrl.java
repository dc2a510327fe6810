/*
 * Fetches an update description over HTTP, parses its XML into an UpdateInfo and keeps the result
 * in one static field that the download code reads. pullUpdateXml fills that field, setUpdateInfo
 * replaces it, and getUpdateInfo hands it out. The fetch runs only while external storage is
 * mounted; otherwise the call returns whatever the field already holds. Any failure while fetching
 * or parsing leaves the field null.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.os.Environment;
import android.util.Xml;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.xmlpull.v1.XmlPullParser;

public class GetServerUrl {
	private static final String TAG = "GetServerUrl";
	/**
	 * Shared by every caller: pullUpdateXml and setUpdateInfo write it, and getUpdateInfo reads
	 * it.
	 */
	private static UpdateInfo updateInfo;
	/**
	 * 获取版本信息
	 */
	public static UpdateInfo pullUpdateXml(Context context){
		String path = context.getResources().getString(R.string.app_update);
		LogsOut.v(TAG,"update path="+path);
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            HttpURLConnection conn=null;
            InputStream is=null;
            BufferedReader br=null;
            StringBuffer strBuff=new StringBuffer();
            try{
                URL pathurl=OkHttpUtils.route(HttpUrl.get(path)).url();//主机按 efile.server 设置转发
                //实例化一个HttpUrlConnection连接网络的对象Connection
                conn=(HttpURLConnection)pathurl.openConnection();
                //从链接中取出输入流，从网络上读取数据
                is=conn.getInputStream();
                br=new BufferedReader(new InputStreamReader(is));
                String str;
                // readLine strips line endings, so the joined text has no newlines, and element
                // text that spanned several lines comes out run together.
                while((str=br.readLine())!=null){
                    strBuff.append(str);//读取到的数据拼接成为一个字符串
                }
                String info=strBuff.toString();
                LogsOut.v(TAG,"info="+info);
                //创建XmlPullParser解析器
                XmlPullParser parser = Xml.newPullParser();
				parser.setInput(new StringReader(info));
                int type;
                //获取解析器当前事件
				type = parser.getEventType();
				// A new object replaces the previous one before parsing, so no field from an
				// earlier fetch carries over.
				updateInfo = new UpdateInfo();
				List<String> versionList = new ArrayList<>();
				List<String> changeList = new ArrayList<>();
				while(type!=XmlPullParser.END_DOCUMENT){
                    String parserName;
                    if(type==XmlPullParser.START_TAG){
						parserName = parser.getName();
						String version;
                        // Each recognised tag's text goes to its setter through nextText, so a
                        // repeated tag keeps its last value. Unknown tags are skipped, but their
                        // children are still visited.
                        if("version".equals(parserName)){
							version = parser.nextText();
							updateInfo.setVersion(version);
						}else if("newota".equals(parserName)){
							String newota = parser.nextText();
							updateInfo.setNewota(newota);
						}else if("force".equals(parserName)){
							String force = parser.nextText();
							updateInfo.setForce(force);
						}else if("url".equals(parserName)){
							String url = parser.nextText();
							updateInfo.setUrl(url);
						}
                        else if("md5".equals(parserName)){
							String md5 = parser.nextText();
							updateInfo.setMd5(md5);
						}
						else if("description".equals(parserName)){
							String description = parser.nextText();
							updateInfo.setDescription(description);
						}
                        else if("usediff".equals(parserName)){
							String usediff = parser.nextText();
                            updateInfo.setUsediff(usediff);
                        }
                        else if("qrurl".equals(parserName)){
							String qrurl = parser.nextText();
                            updateInfo.setQrurl(qrurl);
						}
						else if("log".equals(parserName)){
							// The first attribute of a log tag becomes its heading. XmlPullParser
							// throws when that index is missing, which lands in the catch and
							// yields null.
							String date = parser.getAttributeValue(0);
							date = date+" "+context.getResources().getString(R.string.version_tip);
							version = parser.nextText();
							versionList.add(date);
							if(version!=null) {
								// Each entry separated by ';' becomes its own line, so "a;b"
								// becomes "a \nb \n".
								String[] versions = version.split(";");
								StringBuffer tip = new StringBuffer();
								for (String s : versions) {
									tip.append(s + " \n");
								}
								changeList.add(tip.toString());
							}
							LogsOut.v(TAG, "version="+date+";"+version);
							// The same two lists are set again on every log tag and keep growing,
							// so they end up holding headings and change texts in document order.
							updateInfo.setKeyList(versionList);
							updateInfo.setValueList(changeList);
						}
                    }
                    //到下一个元素
					type = parser.next();
				}
           }catch (Exception e){
               e.printStackTrace();
               // A partly filled object is thrown away, so this call returns null rather than
               // incomplete data.
               updateInfo = null;
           }finally {
               if(br!=null)try{
                   br.close();
               }catch (Exception e){
                   e.printStackTrace();
               }
               if(is!=null)try {
                   is.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
               if(conn!=null)conn.disconnect();
           }
        }
		LogsOut.v(TAG,"updateInfo="+updateInfo);
		return updateInfo;
	}

	public static void setUpdateInfo(UpdateInfo updateInfo) {
		GetServerUrl.updateInfo = updateInfo;
	}

	/**
	 * Never returns null. When nothing is stored, it returns a new empty object that is not kept,
	 * so values set on it are lost.
	 */
	public static UpdateInfo getUpdateInfo(){
		if(updateInfo==null){
			return new UpdateInfo();
		}
		return updateInfo;
	}
}

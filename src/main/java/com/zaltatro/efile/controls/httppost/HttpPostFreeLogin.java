/*
 * Logs the device in over HTTP on a worker thread and reports the outcome to the caller's Handler.
 * toLoginForPost shows the login dialog and checks connectivity. It then either posts what 0 or
 * starts a thread that encrypts the Ethernet address and CPU id joined by "|", appends that to the
 * login address as a query parameter, and calls httpPostData. httpPostData POSTs an empty JSON
 * body and decrypts a 200 reply. It posts 200 when the decrypted text contains "code:1001", and
 * otherwise 1110 or the HTTP status. Exceptions post 1110 with an error text that depends on the
 * exception type. getBody200 reads a JSON account reply into an AccountSuccessInfo, saves parts of
 * it to MySharedPreferences, and hands it to SeparateS1Product. clear drops queued messages, nulls
 * the handler and interrupts the worker.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.security.EncryptUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可接收的成功返回码为：200
 */
public class HttpPostFreeLogin implements DtvMsgWhat {
    private static final String TAG = "HttpPostFreeLogin:dev";
    private Context mContext;
    /**
     * Target of every outcome message. clear sets it to null, after which each send path returns
     * without posting.
     */
    private Handler myHandler;

    /**
     * Package-private. Holds the single tracked login thread, replaced on each toLoginForPost
     * call.
     */
    Thread myThread;

    public HttpPostFreeLogin(Context ctx, Handler handler) {
        LogsOut.v(TAG,"开始登录流程,stp=");
        mContext = ctx;
        myHandler = handler;
    }

    public void toLoginForPost(int indexUrl) {
        LogsOut.v(TAG,"开始登录流程toLoginForPost："+indexUrl);

        MyLoadingDialog.setMessage(0, mContext.getString((R.string.dialog_pls_wait_login)));
        MyLoadingDialog.show(mContext);
        // Connectivity comes from NetworkUtils here, not the app's own NetworkUtil.
        boolean forIntent = NetworkUtils.isConnected();
        if (forIntent) {
            // A login started while another is running interrupts and replaces it.
            if (myThread != null && myThread.isAlive()) {//假如执行，先停止
                myThread.interrupt();
                myThread = null;
            }

            myThread = new Thread() {
                @Override
                public void run() {
                    EncryptUtil encryptUtil = new EncryptUtil();
                    // Device identity is the Ethernet address, then "|", then the CPU id, passed
                    // through EncryptUtil before it goes into the query string.
                    String registerInfo = encryptUtil.encryptStr(Contant.getEthernetAddress()+"|"+ Contant.getCpuId());//加密串
                    String url = "http://auth.example/login.php?para=" + registerInfo;
                    httpPostData(indexUrl,url);
                }
            };
            myThread.start();

        } else {
            // The offline message carries no Bundle, so unlike every other result here the
            // receiver gets no indexUrl with it.
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 0;
                myHandler.sendMessage(message);
            }
        }

    }

    /**
     * 获取okhttp下载多媒体文件所需要添加的header
     */
    private Headers addHeadOkhttp() {
        Headers header = new Headers.Builder()
                .build();
        LogsOut.v(TAG, "登录头--------------->" + header.toString());
        return header;
    }

    /**
     * 获取okhttp下载多媒体文件所需要添加的body
     */
    private RequestBody addBodyOkhttp() {
        JSONObject jSONObject = new JSONObject();
        // The POST body is an empty JSON object; the login data travels only in the URL.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONObject.toString());
        LogsOut.v(TAG, "登录体:" + jSONObject.toString());

        return requestBody;
    }

    private void httpPostData(int indexUrl,String url) {
        try {
            LogsOut.v(TAG, "登录地址->url=" + url);
            // Local variable, not a field, so each login gets the client afresh from OkHttpUtils.
            final OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            Request okhttpRequest = new Request.Builder()
                    .url(url)
                    .headers(addHeadOkhttp())//添加头
                    .post(addBodyOkhttp())//添加体
                    .build();
            // Blocking call, which is why this runs on myThread rather than the caller's thread.
            Response response = okHttpClient.newCall(okhttpRequest).execute();

            int httpCode = response.code();
            LogsOut.v(TAG, "登录返回码 =" + httpCode);
            LogsOut.v(TAG, "登录返回头 =" + response.headers());//返回头

            if (httpCode == HttpURLConnection.HTTP_OK) {//200
                // Reads the whole reply as text before decrypting, so large replies are held fully
                // in memory.
                String rev = response.body().string();
                LogsOut.v(TAG, "登录成功体：  " + rev);
                //处理返回数据
                EncryptUtil encryptUtil = new EncryptUtil();
                String rev2 = encryptUtil.decryptStr(rev);
                LogsOut.v(TAG, "登录成功体2：  " + rev2);
                // StringUtils.isEmpty covers both null and "", so a reply that decrypts to nothing
                // posts 1110 with only indexUrl.
                if (StringUtils.isEmpty(rev2)) {
                    if (myHandler == null) {
                        return;
                    }
                    Message message = myHandler.obtainMessage();
                    message.what = 1110;
                    Bundle data = new Bundle();
                    data.putInt("indexUrl",indexUrl);
                    message.setData(data);
                    myHandler.sendMessage(message);
                }else{
                    // Plain substring test, not JSON parsing. Any decrypted text holding
                    // "code:1001" anywhere, e.g. "{code:1001,msg:ok}", counts as success.
                    if(rev2.contains("code:1001")){//登录成功
                        if (myHandler == null) {
                            return;
                        }
                        Message message = myHandler.obtainMessage();
                        message.what = 200;
                        // A new, unfilled AccountSuccessInfo is attached; nothing from the reply
                        // is copied into it on this path.
                        message.obj = new AccountSuccessInfo();
                        Bundle data = new Bundle();
                        data.putInt("indexUrl",indexUrl);
                        message.setData(data);
                        myHandler.sendMessage(message);
                    }else{//其它返回
                        if (myHandler == null) {
                            return;
                        }
                        Message message = myHandler.obtainMessage();
                        message.what = 1110;
                        Bundle data = new Bundle();
                        data.putInt("indexUrl",indexUrl);
                        message.setData(data);
                        myHandler.sendMessage(message);
                    }

                }
            }else{//其它异常
                // Only this branch closes the response explicitly before posting.
                response.close();
                if (myHandler == null) {
                    return;
                }
                Message message = myHandler.obtainMessage();
                // The status becomes what, e.g. a 500 reply posts what 500 with indexUrl in the
                // Bundle.
                message.what = httpCode;
                Bundle data = new Bundle();
                data.putInt("indexUrl",indexUrl);
                message.setData(data);
                myHandler.sendMessage(message);
            }
            return;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // Read once into a local so a clear() on another thread cannot null the field between
            // the check and the send.
            Handler handler = myHandler;
            if (handler == null) {
                return;
            }
            //网络连接超时
            Message message = handler.obtainMessage();
            message.what = 1110;
            // obj carries the localized text, so the receiver can show the reason directly.
            message.obj = mContext.getString(R.string.error_exception_timeout);//timeout;  网络连接超时
            Bundle data = new Bundle();
            data.putInt("indexUrl",indexUrl);
            message.setData(data);
            handler.sendMessage(message);
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler == null) {
                return;
            }
            //证书验证失败
            Message message = handler.obtainMessage();
            message.what = 1110;
            message.obj = mContext.getString(R.string.error_exception_ssl);//SSL handshake failed;服务端返回证书异常
            Bundle data = new Bundle();
            data.putInt("indexUrl",indexUrl);
            message.setData(data);
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler == null) {
                return;
            }
            //网络连接错误
            Message message = handler.obtainMessage();
            message.what = 1110;
            // Any other I/O failure, such as a refused connection, gets the general network-error
            // text.
            message.obj = mContext.getString(R.string.error_exception_io);//网络连接错误
            Bundle data = new Bundle();
            data.putInt("indexUrl",indexUrl);
            message.setData(data);
            handler.sendMessage(message);
        } catch (Exception e) {
            // Non-I/O failures post 1110 with no obj text, only indexUrl.
            e.printStackTrace();
            Handler handler = myHandler;
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage();
            message.what = 1110;
            Bundle data = new Bundle();
            data.putInt("indexUrl",indexUrl);
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    /**
     * Parses the account reply into AccountSuccessInfo. It reads three optional top-level objects:
     * "server", "token" and "user". Every key is checked with has before it is read, so absent
     * keys are skipped. A value of the wrong type throws JSONException and ends parsing at that
     * point, keeping whatever fields were already set.
     */
    private AccountSuccessInfo getBody200(String rev) {
        LogsOut.v(TAG, "登录返回体()->rev=" + rev);
        AccountSuccessInfo accountSuccessInfo = new AccountSuccessInfo();
        try {
            JSONObject jObjrev = new JSONObject(rev);
            // "server" holds four optional string arrays: account, live, picture and vod. Each is
            // handled the same way: it is copied into an array setter and also saved as one
            // ";"-joined string under its own preference key.
            if (jObjrev.has("server")) {
                JSONObject updateObj = jObjrev.getJSONObject("server");

                if (updateObj != null && updateObj.has("account")) {
                    JSONArray json_code_global_data = updateObj.getJSONArray("account");
                    // Empty arrays are skipped, so an empty list leaves the previously saved
                    // preference value untouched.
                    if (json_code_global_data!=null&&json_code_global_data.length() > 0) {
                        LogsOut.v(TAG, "account:" + json_code_global_data.length() + ";" + json_code_global_data.toString());
                        String[] url_account = new String[json_code_global_data.length()];
                        StringBuffer accountStr = new StringBuffer();
                        for (int i = 0; i < json_code_global_data.length(); i++) {
                            url_account[i] = json_code_global_data.getString(i);
                            accountStr.append(json_code_global_data.getString(i));
                            // The separator goes only between elements. ["a","b"] is saved as
                            // "a;b", and a single element is saved with no ";".
                            if(i!=json_code_global_data.length()-1) {
                                accountStr.append(";");
                            }
                        }
                        accountSuccessInfo.setUrl_account(url_account);

                        //保存到本地配置
                        MySharedPreferences.saveStringSec(mContext,"aaa_account_url",accountStr.toString());

                    }
                }

                if (updateObj != null && updateObj.has("live")) {
                    JSONArray json_code_global_data = updateObj.getJSONArray("live");
                    if (json_code_global_data!=null&&json_code_global_data.length() > 0) {
                        LogsOut.v(TAG, "live:" + json_code_global_data.length() + ";" + json_code_global_data.toString());
                        String[] url_live = new String[json_code_global_data.length()];
                        StringBuffer liveStr = new StringBuffer();
                        for (int i = 0; i < json_code_global_data.length(); i++) {
                            url_live[i] = json_code_global_data.getString(i);
                            liveStr.append(json_code_global_data.getString(i));
                            if(i!=json_code_global_data.length()-1) {
                                liveStr.append(";");
                            }
                        }
                        accountSuccessInfo.setUrl_live(url_live);
                        //保存到本地配置
                        MySharedPreferences.saveStringSec(mContext,"aaa_live_url",liveStr.toString());
                    }
                }

                // picture and vod reuse the liveStr name for their own buffers; each buffer is
                // new, so nothing carries over between lists.
                if (updateObj != null && updateObj.has("picture")) {
                    JSONArray json_code_global_data = updateObj.getJSONArray("picture");
                    if (json_code_global_data!=null&&json_code_global_data.length() > 0) {
                        LogsOut.v(TAG, "picture:" + json_code_global_data.length() + ";" + json_code_global_data.toString());
                        String[] url_picture = new String[json_code_global_data.length()];
                        StringBuffer liveStr = new StringBuffer();
                        for (int i = 0; i < json_code_global_data.length(); i++) {
                            url_picture[i] = json_code_global_data.getString(i);
                            liveStr.append(json_code_global_data.getString(i));
                            if(i!=json_code_global_data.length()-1) {
                                liveStr.append(";");
                            }
                        }
                        accountSuccessInfo.setUrl_picture(url_picture);
                        MySharedPreferences.saveStringSec(mContext,"aaa_picture_url",liveStr.toString());
                    }
                }

                if (updateObj != null && updateObj.has("vod")) {
                    JSONArray json_code_global_data = updateObj.getJSONArray("vod");
                    if (json_code_global_data!=null&&json_code_global_data.length() > 0) {
                        LogsOut.v(TAG, "vod:" + json_code_global_data.length() + ";" + json_code_global_data.toString());
                        String[] url_vod = new String[json_code_global_data.length()];
                        StringBuffer liveStr = new StringBuffer();
                        for (int i = 0; i < json_code_global_data.length(); i++) {
                            url_vod[i] = json_code_global_data.getString(i);
                            liveStr.append(json_code_global_data.getString(i));
                            if(i!=json_code_global_data.length()-1) {
                                liveStr.append(";");
                            }
                        }
                        accountSuccessInfo.setUrl_vod(url_vod);
                        //保存到本地配置
                        MySharedPreferences.saveStringSec(mContext,"aaa_vod_url",liveStr.toString());
                    }
                }

            }
            // "token" is itself an object whose own "token" string is passed through
            // Contant.decrypt.
            if (jObjrev.has("token")) {
                JSONObject updateObj = jObjrev.getJSONObject("token");
                {
                    String globalVersion_pass_string = null;
                    if (updateObj != null && updateObj.has("duration")) {
                        int globalVersion_pass_duration = updateObj.getInt("duration");
                        LogsOut.v(TAG, "duration:" + globalVersion_pass_duration);

                        accountSuccessInfo.setToken_duration(globalVersion_pass_duration);
                    }
                    if (updateObj != null && updateObj.has("token")) {
                        globalVersion_pass_string = updateObj.getString("token");
                        LogsOut.v(TAG, "token received");

                        String globalVersion_pass_key = Contant.decrypt(globalVersion_pass_string);

                        // Only a non-empty decrypted token is stored, both on the info object and
                        // globally in SeparateS1Product.
                        if (!StringUtils.isEmpty(globalVersion_pass_key)) {
                            accountSuccessInfo.setToken(globalVersion_pass_key);

                            SeparateS1Product.setToken(globalVersion_pass_key);
                        }
                    }
                }
            }

            // Each "user" field is optional. expTime and regTime are also persisted as longs, and
            // sn is saved under "register_eidt1".
            if (jObjrev.has("user")) {
                JSONObject updateObj = jObjrev.getJSONObject("user");
                if (updateObj!=null&&updateObj.has("email")) {
                    String _guest_user = updateObj.getString("email");
                    accountSuccessInfo.setEmail(_guest_user);
                }
                if (updateObj!=null&&updateObj.has("expTime")) {
                    // getLong accepts a JSON number, and org.json also converts numeric strings;
                    // anything else throws and ends parsing.
                    long _user_expTime = updateObj.getLong("expTime");
                    accountSuccessInfo.setExpTime(_user_expTime);
                    //保存时间
                    MySharedPreferences.saveLongValue(mContext,"expTimeLong",_user_expTime);
                }
                if (updateObj!=null&&updateObj.has("expired")) {
                    boolean _user_expired = updateObj.getBoolean("expired");
                    accountSuccessInfo.setExpired(_user_expired);
                }
                if (updateObj!=null&&updateObj.has("limited")) {
                    boolean _user_limited = updateObj.getBoolean("limited");
                    accountSuccessInfo.setLimited(_user_limited);
                }
                if (updateObj!=null&&updateObj.has("productID")) {
                    int _user_productID = updateObj.getInt("productID");
                    accountSuccessInfo.setProductID(_user_productID);
                }
                if (updateObj!=null&&updateObj.has("productName")) {
                    String _user_productName = updateObj.getString("productName");
                    accountSuccessInfo.setProductName(_user_productName);
                }
                if (updateObj!=null&&updateObj.has("regTime")) {
                    long _user_regTime = updateObj.getLong("regTime");
                    accountSuccessInfo.setRegTime(_user_regTime);
                    //保存时间
                    MySharedPreferences.saveLongValue(mContext,"regTimeLong",_user_regTime);
                }
                if (updateObj!=null&&updateObj.has("renewTime")) {
                    long _user_renewTimek = updateObj.getLong("renewTime");
                    accountSuccessInfo.setRenewTime(_user_renewTimek);
                }
                if (updateObj!=null&&updateObj.has("sn")) {
                    String _user_sn = updateObj.getString("sn");
                    accountSuccessInfo.setSn(_user_sn);
                    MySharedPreferences.saveStringSec(mContext,"register_eidt1",_user_sn);
                }
                if (updateObj!=null&&updateObj.has("type")) {
                    int _user_type = updateObj.getInt("type");
                    accountSuccessInfo.setType(_user_type);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on every path, including a parse failure, so SeparateS1Product can receive an empty
        // or partial AccountSuccessInfo.
        SeparateS1Product.setLoginSuccessInfo(accountSuccessInfo);

        return accountSuccessInfo;
    }

    /**
     * 停止线程
     */
    public void clear() {
        if (myHandler != null) {
            // Clears queued messages so nothing already posted from a finished login reaches the
            // receiver after clear.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }
}

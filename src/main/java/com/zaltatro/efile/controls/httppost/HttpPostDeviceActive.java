/*
 * Posts the device's identity to an account register endpoint on a worker thread, stores the
 * returned account data and reports the outcome to the caller's Handler. toActivateForPost shows
 * the wait dialog, checks connectivity and starts a thread that picks the url_account entry at
 * indexUrl. httpPostData sends a JSON body with encrypted id fields. On status 200 or 478,
 * getBody200 copies the JSON reply into the AccountSuccessInfo given to the constructor, a numeric
 * time header is added, and the object is published through SeparateS1Product. Messages use what 0
 * for no connection, 200 for both accepted statuses, the status itself otherwise, and 1110 for
 * exceptions.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册流程
 */
public class HttpPostDeviceActive implements DtvMsgWhat {
    private static final String TAG = "HttpPostDeviceActive:wqm";
    private Context mContext;
    private AccountSuccessInfo activeInfo;
    private Handler myHandler;
    /**
     * Holds the worker of the most recent request so a new call or clear() can interrupt it.
     */
    Thread myThread;

    /**
     * accountInfo is both the source of the request body and the object the server reply is
     * written into. It and the handler may each be null.
     */
    public HttpPostDeviceActive(Context context, Handler handler, AccountSuccessInfo accountInfo) {
        LogsOut.v(TAG, "开始注册流程,stp=" + (accountInfo==null?"":accountInfo.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.activeInfo = accountInfo;
    }

    public void toActivateForPost(int indexUrl){
        // The dialog is shown before the connectivity check, so it is also up on the path that
        // sends what 0.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_register));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    String[] url_accounts = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // indexUrl must lie in 0..length-1, otherwise the thread ends with no request
                    // and no Message.
                    if (url_accounts != null && url_accounts.length > indexUrl && indexUrl >= 0) {
                        // A base B from the list becomes B/api/v1/account/register/device.
                        final String url = url_accounts[indexUrl] + "/api/v1/account/register/device";
                        postToUrl(indexUrl, url);
                    }
                }
            };
            myThread.start();
        } else {
            if (myHandler != null) {
                Message message = myHandler.obtainMessage();
                message.what = 0;
                myHandler.sendMessage(message);
            }
        }
    }

    /**
     * 域名指向
     */
    private void postToUrl(int indexUrl, final String httpUrl){
        httpPostData(indexUrl, httpUrl);
    }

    /**
     * post提交数据(okhttpds)
     */
    private void httpPostData(final int indexUrl, final String httpUrl){
        LogsOut.v(TAG, "设备激活->url="+httpUrl);
        Message msgs = null;
        // Declared outside the try so that finally can close it on every path, including when
        // reading the body throws.
        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(httpUrl)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
            final int code = response.code();
            LogsOut.v(TAG, "设备激活返回码 ="+code);
            Headers headers = response.headers();
            LogsOut.v(TAG, "设备激活返回头："+headers);
            // 478 is handled like 200: the body is parsed and the Handler gets what 200. The real
            // status survives only in type_code, so a 478 reply gives what 200 with type_code 478.
            if (code == 200 || code == 478) {
                // string() reads the whole body. getBody200 fills and returns the constructor's
                // activeInfo, so accountInfo is null only when that object was null.
                AccountSuccessInfo accountInfo = getBody200(response.body().string());
                if(accountInfo != null){
                    if (headers != null){
                        // The header is used only when it is non-empty and all digits: "12345"
                        // becomes setTime(12345L), while "12a" is ignored.
                        if (!StringUtils.isEmpty(headers.get("time"))){//有
                            String matcherTime = "[0-9]*";
                            Pattern mp = Pattern.compile(matcherTime);
                            if (headers.get("time") != null && mp.matcher(headers.get("time")).matches()){
                                // A digit string too long for a long makes parseLong throw
                                // NumberFormatException, which the generic catch turns into what
                                // 1110 before the login info is published.
                                accountInfo.setTime(Long.parseLong(headers.get("time")));
                            }
                        }
                    }
                    accountInfo.setType_code(code);
                    // The url_account lookup in both request classes reads getLoginSuccessInfo(),
                    // so later requests see this object.
                    SeparateS1Product.setLoginSuccessInfo(accountInfo);
                }
                if (myHandler != null) {
                    msgs = myHandler.obtainMessage();
                    // Sent even when accountInfo is null, in which case obj is null.
                    msgs.what = 200;
                    msgs.obj = accountInfo;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgs.setData(bundle);
                    myHandler.sendMessage(msgs);
                }
            } else {
                if (myHandler != null){
                    msgs = myHandler.obtainMessage();
                    // Any other status is passed through as what with no obj and no parsing of the
                    // body.
                    msgs.what = code;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgs.setData(bundle);
                    myHandler.sendMessage(msgs);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (myHandler == null) {
                return;
            }
            msgs = myHandler.obtainMessage();
            msgs.what = 1110;
            msgs.obj = mContext.getString(R.string.error_exception_timeout);
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgs.setData(bundle);
            myHandler.sendMessage(msgs);
        } catch(SSLHandshakeException ssl){
            ssl.printStackTrace();
            if(myHandler == null){
                return;
            }
            msgs = myHandler.obtainMessage();
            msgs.what = 1110;
            msgs.obj = mContext.getString(R.string.error_exception_ssl);
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgs.setData(bundle);
            myHandler.sendMessage(msgs);
        } catch(IOException io){
            io.printStackTrace();
            if(myHandler == null){
                return;
            }
            msgs = myHandler.obtainMessage();
            msgs.what = 1110;
            msgs.obj = mContext.getString(R.string.error_exception_io);
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgs.setData(bundle);
            myHandler.sendMessage(msgs);
        } catch (Exception e) {
            e.printStackTrace();
            if(myHandler == null){
                return;
            }
            msgs = myHandler.obtainMessage();
            msgs.what = 1110;
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            msgs.setData(bundle);
            myHandler.sendMessage(msgs);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * 添加headers消息头(okhttp)
     */
    private Headers addHeadOkhttp(){
        // Headers.Builder.set keeps a single value per name; both values come from Contant.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .build();
        LogsOut.v(TAG, "设备激活头--------------->" + headers);
        return headers;
    }

    /**
     * 设置body消息体(okhttp)
     */
    private RequestBody addBodyOkhttp(){
        // des and detail are sent as given, while id and subID go through Contant.encrypt first.
        // Each is put only when StringUtils.isEmpty returns false for it. With a null activeInfo the body is an
        // empty JSON object.
        JSONObject body = new JSONObject();
        try {
            if (activeInfo != null) {
                String des = activeInfo.getDes();
                if(!StringUtils.isEmpty(des)){
                    body.put("des", des);
                }
                String detail = activeInfo.getDetail();
                if(!StringUtils.isEmpty(detail)){
                    body.put("detail", detail);
                }
                String id = activeInfo.getId();
                if(!StringUtils.isEmpty(id)){
                    String encryptedId = Contant.encrypt(id);
                    body.put("id", encryptedId);
                    // Only the encrypted form is logged, not the raw id.
                    LogsOut.v(TAG, "id加密后:"+encryptedId);
                }
                String subID = activeInfo.getSubID();
                if(!StringUtils.isEmpty(subID)){
                    String encryptedSubID = Contant.encrypt(subID);
                    body.put("subID", encryptedSubID);
                    LogsOut.v(TAG, "subID加密后:"+encryptedSubID);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException while filling the object leaves the keys put before it, and that partial
        // body is still sent.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());//post json数据格式
        LogsOut.v(TAG, "设备激活体--------------->" + body);
        return jsonBody;
    }

    /**
     * 解析返回体200(json)
     */
    private AccountSuccessInfo getBody200(String body){
        // Copies each key that is present in the reply into activeInfo with typed getters, and
        // keys that are absent leave existing values. Text that is not JSON, or a value that
        // cannot convert, throws JSONException, which stops copying at that key. In that case
        // activeInfo is still returned with the earlier keys set: a bad expTime keeps email but
        // skips every later key.
        LogsOut.v(TAG, "返回体()->rev="+body);
        try {
            JSONObject jsonObj = new JSONObject(body);
            if (jsonObj.has("email")) {
                String email = jsonObj.getString("email");
                if (activeInfo != null) {
                    activeInfo.setEmail(email);
                }
            }
            if(jsonObj.has("expTime")){
                long expTime = jsonObj.getLong("expTime");
                if(activeInfo != null){
                    activeInfo.setExpTime(expTime);
                }
            }
            if(jsonObj.has("expired")){
                boolean expired = jsonObj.getBoolean("expired");
                if(activeInfo != null){
                    activeInfo.setExpired(expired);
                }
            }
            if(jsonObj.has("limited")){
                boolean limited = jsonObj.getBoolean("limited");
                if(activeInfo != null){
                    activeInfo.setLimited(limited);
                }
            }
            if(jsonObj.has("productID")){
                int productID = jsonObj.getInt("productID");
                if(activeInfo != null){
                    activeInfo.setProductID(productID);
                }
            }
            if(jsonObj.has("productName")){
                String productName = jsonObj.getString("productName");
                if(activeInfo != null){
                    activeInfo.setProductName(productName);
                }
            }
            if(jsonObj.has("regTime")){
                long regTime = jsonObj.getLong("regTime");
                if(activeInfo != null){
                    activeInfo.setRegTime(regTime);
                }
            }
            if(jsonObj.has("renewTime")){
                long renewTime = jsonObj.getLong("renewTime");
                if(activeInfo != null){
                    activeInfo.setRenewTime(renewTime);
                }
            }
            if(jsonObj.has("sn")){
                String sn = jsonObj.getString("sn");
                if(activeInfo != null){
                    activeInfo.setSn(sn);
                }
            }
            if(jsonObj.has("type")){
                int type = jsonObj.getInt("type");
                if (activeInfo != null) {
                    activeInfo.setType(type);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the object passed to the constructor, or null when that was null, since every
        // setter is then skipped.
        return activeInfo;
    }

    /**
     * clear message
     */
    public void clear(){
        // Once myHandler is null, a request still running finds it null at its checks and posts
        // nothing; the response is still closed in finally.
        if(myHandler != null){
            //移除handler消息队列所有Messages
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if(myThread != null && myThread.isAlive()){
            myThread.interrupt();
            myThread = null;
        }
    }
}

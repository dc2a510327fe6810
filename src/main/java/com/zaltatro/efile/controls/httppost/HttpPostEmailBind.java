/*
 * Sends an email binding request on a background thread and reports the outcome to a
 * caller-supplied Android Handler as a Message. toActivateForPost shows a loading dialog, checks
 * connectivity, picks an account base URL by indexUrl and runs httpActivatePostData, which posts
 * headers and a JSON body built only from the AccountSuccessInfo passed to the constructor. On a
 * 200 reply the fields are merged into that same AccountSuccessInfo, which is then sent as obj, so
 * the caller's object is changed in place. Other statuses are sent as what, exceptions as 1110,
 * and being offline as 0. clear() drops the handler and any pending messages so later results are
 * discarded.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮箱绑定
 */
public class HttpPostEmailBind implements DtvMsgWhat {

    private static final String TAG = "HttpPostEmailBind:dev";

    private Context mContext;
    /**
     * Receives every result Message; clear() sets it to null, after which results are silently
     * dropped.
     */
    private Handler myHandler;

    /**
     * Supplies every body field and, on success, receives the reply fields in place, so it is
     * shared with the caller.
     */
    private AccountSuccessInfo activeInfo;
    /**
     * Stores references only; nothing is sent until toActivateForPost is called.
     */
    public HttpPostEmailBind(Context context , Handler handler,AccountSuccessInfo csti ){
        LogsOut.v(TAG,"开始邮箱绑定,stp="+(csti == null?"":csti.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.activeInfo = csti;
    }


    /**
     * 邮箱绑定请求 body
     */
    private RequestBody addBodyOkhttp(){
        JSONObject jsonObj = new JSONObject();
        try {
            // The device fields come from activeInfo and are left out when empty, like every other
            // key; a null activeInfo yields an empty JSON object.
            if(activeInfo!=null){
                String activeCode = activeInfo.getActiveCode();
                if(!StringUtils.isEmpty(activeCode)){
                    jsonObj.put("activeCode",activeCode);
                }
                String devDes = activeInfo.getDevDes();
                if(!StringUtils.isEmpty(devDes)){
                    jsonObj.put("devDes",devDes);
                }
                String devInfo = activeInfo.getDevInfo();
                if(!StringUtils.isEmpty(devInfo)){
                    jsonObj.put("devInfo",devInfo);
                }
                String device = activeInfo.getDevice();
                if(!StringUtils.isEmpty(device)){
                    jsonObj.put("device",device);
                }
                String sn = activeInfo.getSn();
                if(!StringUtils.isEmpty(sn)){
                    jsonObj.put("sn",sn);

                }
                String email = activeInfo.getEmail();
                if(!StringUtils.isEmpty(email)){
                    jsonObj.put("email",email);
                }
                String password = activeInfo.getPassword();
                if(!StringUtils.isEmpty(password)){
                    // The password is passed through Contant.encrypt before it goes into the body.
                    jsonObj.put("password", Contant.encrypt(password));
                }
                String vercode = activeInfo.getVercode();
                if(!StringUtils.isEmpty(vercode)){
                    jsonObj.put("vercode",vercode);
                }

            }



        } catch (JSONException e) {
            // A JSONException leaves the keys already put, and that partial object is still sent.
            e.printStackTrace();
        }
        // 日志中隐藏密码
        String logBody = jsonObj.toString();
        // Masking works on a copy parsed from the serialized string, so jsonObj keeps the
        // encrypted password; if the copy fails, an empty string is logged instead of the unmasked
        // body.
        if(jsonObj.has("password")){
            try {
                JSONObject masked = new JSONObject(logBody);
                masked.put("password","***");
                logBody = masked.toString();
            } catch (JSONException e) {
                logBody = "";
            }
        }
        LogsOut.v(TAG,"邮箱绑定体:"+logBody);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
    }

    /**
     * 邮箱绑定请求 head
     */
    private Headers addHeadOkhttp() {
        // set replaces any earlier value for a name, so each header appears exactly once.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .build();
        LogsOut.v(TAG,"邮箱绑定头--------------->"+headers);
        return headers;
    }


    /**
     * 请求返回 成功 body
     */
    private AccountSuccessInfo getBody200(String rev){
        // Writes into activeInfo in place and returns that same object, so the caller's instance
        // changes too. String fields replace the stored value only when StringUtils.isEmpty is false for them;
        // numbers and booleans always replace it. Malformed JSON stops at the failing key and
        // keeps earlier updates.
        LogsOut.v(TAG,"邮箱绑定返回体()->rev="+rev);
        try {
            JSONObject jobj_body = new JSONObject(rev);
            if(jobj_body.has("email")){
                String expTime = jobj_body.getString("email");
                // For example, a reply of {"email":"","type":2} keeps the stored email but sets
                // type to 2.
                if(activeInfo!=null && !StringUtils.isEmpty(expTime)){
                    activeInfo.setEmail(expTime);
                }
            }
            if(jobj_body.has("expTime")){
                long expTime = jobj_body.getLong("expTime");
                if(activeInfo!=null){
                    activeInfo.setExpTime(expTime);
                }
            }
            if(jobj_body.has("expired")){
                boolean expired = jobj_body.getBoolean("expired");
                if(activeInfo!=null){
                    activeInfo.setExpired(expired);
                }
            }
            if(jobj_body.has("limited")){
                boolean limited = jobj_body.getBoolean("limited");
                if(activeInfo!=null){
                    activeInfo.setLimited(limited);
                }
            }
            if(jobj_body.has("productID")){
                int productID = jobj_body.getInt("productID");
                if(activeInfo!=null){
                    activeInfo.setProductID(productID);
                }
            }
            if(jobj_body.has("productName")){
                String productName = jobj_body.getString("productName");
                if(activeInfo!=null && !StringUtils.isEmpty(productName)){
                    activeInfo.setProductName(productName);
                }
            }
            if(jobj_body.has("regTime")){
                long regTime = jobj_body.getLong("regTime");
                if(activeInfo!=null){
                    activeInfo.setRegTime(regTime);
                }
            }
            if(jobj_body.has("renewTime")){
                long renewTime = jobj_body.getLong("renewTime");
                if(activeInfo!=null){
                    activeInfo.setRenewTime(renewTime);
                }
            }
            if(jobj_body.has("sn")){
                String sn = jobj_body.getString("sn");
                if(activeInfo!=null && !StringUtils.isEmpty(sn)){
                    activeInfo.setSn(sn);
                }
            }
            if(jobj_body.has("type")){
                int type = jobj_body.getInt("type");
                if(activeInfo!=null){
                    activeInfo.setType(type);
                }
            }
            if(jobj_body.has("time")){
                long time = jobj_body.getLong("time");
                if(activeInfo!=null){
                    activeInfo.setTime(time);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is activeInfo itself, so it is null when the constructor was given null.
        return activeInfo;
    }

    /**
     * Runs on the worker thread, because execute() blocks; unlike the activation request, no time
     * header is read, so time comes only from the body.
     */
    private  void httpActivatePostData(int indexUrl, String urlPath){
        try {
            LogsOut.v(TAG,"邮箱绑定地址->url="+urlPath);

            final Request request = new Request.Builder()
                    .url(urlPath)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            Response response =null;
            response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

            int code = response.code();
            LogsOut.v(TAG,"邮箱绑定返回码 ="+code);
            if(code == 200){
                // OkHttp's string() reads the whole body and closes it, so the response needs no
                // separate close on this path.
                String rev = response.body().string();
                // stp is the very object the caller passed in, now updated, so the handler and the
                // caller see the same instance.
                AccountSuccessInfo stp = getBody200(rev);
                LogsOut.v(TAG,"邮箱绑定成功体：  "+stp.toString());
                // Copied to a local so the null check and the send use the same reference even if
                // clear() nulls the field in the meantime.
                Handler handler = myHandler;
                if(handler != null){
                    Message msg = handler.obtainMessage();
                    msg.what = 200;
                    msg.obj = stp;
                    Bundle b = new Bundle();
                    b.putInt("indexUrl",indexUrl);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            }else{
                response.close();
                Handler handler = myHandler;
                if(handler != null){
                    Message msg = handler.obtainMessage();
                    // Any non-200 status is sent as what itself, for example 404, with no obj, so
                    // receivers must tell HTTP codes apart from 0 and 1110.
                    msg.what = code;
                    Bundle b = new Bundle();
                    b.putInt("indexUrl",indexUrl);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if(handler != null){
                Message msg = handler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString( R.string.error_exception_timeout );
                Bundle b = new Bundle();
                b.putInt("indexUrl",indexUrl);
                msg.setData(b);
                handler.sendMessage(msg);
            }
        } catch (SSLHandshakeException e) {											//证书不认可
            e.printStackTrace();
            Handler handler = myHandler;
            if(handler != null){
                Message msg = handler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString( R.string.error_exception_ssl );
                Bundle b = new Bundle();
                b.putInt("indexUrl",indexUrl);
                msg.setData(b);
                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if(handler != null){
                Message msg = handler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString( R.string.error_exception_io );
                Bundle b = new Bundle();
                b.putInt("indexUrl",indexUrl);
                msg.setData(b);
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendFailure(indexUrl);
        }

    }

    /**
     * Generic failure: what 1110 with indexUrl but no obj, which is how it differs from the
     * timeout, SSL and IO cases.
     */
    private void sendFailure(int indexUrl){
        Handler handler = myHandler;
        if(handler == null){
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 1110;
        Bundle b = new Bundle();
        b.putInt("indexUrl",indexUrl);
        msg.setData(b);
        handler.sendMessage(msg);
    }


    public void clear(){
        if(myHandler != null){
            // Passing null removes every pending message and callback on this handler, including
            // ones posted by other code.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if(myThread != null){
            if(myThread.isAlive()){
                myThread.interrupt();
                myThread = null;
            }
        }
    }


    /**
     * Worker for the latest request; replaced on each toActivateForPost call.
     */
    Thread myThread;
    /**
     * 启动线程，发送邮箱绑定请求
     */
    public void toActivateForPost(final int indexUrl){

        // The dialog is shown before the connectivity check, so it also appears on the offline
        // path.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait));
        MyLoadingDialog.show(mContext);
        if(NetworkUtil.isConnectingToInternet(mContext)){
            // interrupt() only sets a flag that the worker never checks, so a reply the old worker
            // already received can still reach the handler.
            if(myThread != null){
                if(myThread.isAlive()){
                    myThread.interrupt();
                    myThread = null;
                }
            }
            myThread = new Thread(){
                @Override
                public void run() {
                    // The base URLs are looked up when the thread runs; indexUrl selects one and
                    // is echoed back in each result so the receiver knows which server answered.
                    String url_[] = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // A null URL list or an out-of-range indexUrl sends no request and posts what
                    // 1110 with no obj, as in the generic failure case.
                    if( url_ != null && ( url_.length>indexUrl) && ( indexUrl>=0 )){
                        // The path is appended as is, so a base URL ending in a slash produces a
                        // double slash.
                        String urlPath = url_[indexUrl] + "/api/v1/account/bind/email";
                        httpActivatePostData(indexUrl, urlPath);
                    }else{
                        sendFailure(indexUrl);
                    }
                }
            };

            myThread.start();
        }else{
            if(myHandler != null){
                Message msg = myHandler.obtainMessage();
                // The offline result is what 0 with no obj and no indexUrl Bundle.
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }

    }

}

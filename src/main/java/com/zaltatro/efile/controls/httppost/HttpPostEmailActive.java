/*
 * Sends an email registration request on a background thread and reports the outcome to a
 * caller-supplied Android Handler as a Message. toActivateForPost shows a loading dialog and
 * checks connectivity, then picks an account base URL by indexUrl and runs httpPostData, which
 * builds headers and a JSON body from the AccountSuccessInfo given to the constructor. A 200 reply
 * is parsed into a new AccountSuccessInfo and sent as what 200 with that object as obj. Any other
 * status is sent as what, and exceptions send what 1110. Every message posted from the worker
 * thread carries indexUrl in its data Bundle, and clear() drops the handler so later results are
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
 * 邮箱激活
 */
public class HttpPostEmailActive  implements DtvMsgWhat {

    private static final String TAG = "HttpPostEmailActive:dev";

    private Context mContext;
    /**
     * Receives every result Message; clear() sets it to null, after which results are silently
     * dropped.
     */
    private Handler myHandler;

    /**
     * Only read here: the request body is built from it, and a success reply goes into a new
     * object instead.
     */
    private AccountSuccessInfo activeInfo;
    /**
     * Stores references only; nothing is sent until toActivateForPost is called.
     */
    public HttpPostEmailActive(Context context , Handler handler,AccountSuccessInfo csti ){
        LogsOut.v(TAG,"开始注册流程,stp="+(csti == null?"":csti.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.activeInfo = csti;
    }


    /**
     * 邮箱激活请求 body
     */
    private RequestBody addBodyOkhttp(){
        LogsOut.v(TAG,"邮箱激活体--------------->");
        String lang = "";
        if(activeInfo!=null){
            lang = activeInfo.getEmail();
        }
        JSONObject jsonObj = new JSONObject();
        try {
            // Each account field is put only when StringUtils.isEmpty is false for it, so null and
            // empty values are left out of the JSON rather than sent as empty strings.
            if(activeInfo!=null){
                String activeCode = activeInfo.getActiveCode();
                if(!StringUtils.isEmpty(activeCode)){
                    jsonObj.put("activeCode",activeCode);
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
                String referrer = activeInfo.getReferrer();
                if(!StringUtils.isEmpty(referrer)){
                    jsonObj.put("referrer",referrer);
                }
                String vercode = activeInfo.getVercode();
                if(!StringUtils.isEmpty(vercode)){
                    jsonObj.put("vercode",vercode);
                }

            }

            // These three keys sit outside the activeInfo null check, so a null activeInfo still
            // yields a body holding the device fields.
            jsonObj.put("devInfo",Contant.getDeviceInfo(mContext));
            jsonObj.put("devDes",Contant.getDeviceDes());
            jsonObj.put("device",Contant.getXHid(mContext));

        } catch (JSONException e) {
            // A JSONException leaves the keys already put, and that partial object is still sent.
            e.printStackTrace();
        }

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
    }

    /**
     * 邮箱激活请求 head
     */
    private Headers addHeadOkhttp() {

        LogsOut.v(TAG,"邮箱激活头--------------->");
        String lang = "";
        if(activeInfo!=null){
            lang = activeInfo.getEmail();
        }
        // set replaces any earlier value for a name, so each header appears exactly once.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .build();
        return headers;
    }


    /**
     * 请求返回 成功 body
     */
    private AccountSuccessInfo getBody200(String rev){
        LogsOut.v(TAG,"邮箱返回体()->rev="+rev);
        // A fresh object is built, so any key missing from the reply leaves that field at its
        // default value.
        AccountSuccessInfo stp = new AccountSuccessInfo();
        try {
            JSONObject jobj_body = new JSONObject(rev);
            if(jobj_body.has("email")){
                String expTime = jobj_body.getString("email");
                stp.setEmail(expTime);
            }
            if(jobj_body.has("expTime")){
                long expTime = jobj_body.getLong("expTime");
                stp.setExpTime(expTime);
            }
            if(jobj_body.has("expired")){
                boolean expired = jobj_body.getBoolean("expired");
                stp.setExpired(expired);
            }
            if(jobj_body.has("limited")){
                boolean limited = jobj_body.getBoolean("limited");
                stp.setLimited(limited);
            }
            if(jobj_body.has("productID")){
                int productID = jobj_body.getInt("productID");
                stp.setProductID(productID);
            }
            if(jobj_body.has("productName")){
                String productName = jobj_body.getString("productName");
                stp.setProductName(productName);
            }
            if(jobj_body.has("regTime")){
                long regTime = jobj_body.getLong("regTime");
                stp.setRegTime(regTime);
            }
            if(jobj_body.has("renewTime")){
                long renewTime = jobj_body.getLong("renewTime");
                stp.setRenewTime(renewTime);
            }
            if(jobj_body.has("sn")){
                String sn = jobj_body.getString("sn");
                stp.setSn(sn);
            }
            if(jobj_body.has("type")){
                int type = jobj_body.getInt("type");
                stp.setType(type);
            }
            if(jobj_body.has("time")){
                long time = jobj_body.getLong("time");
                stp.setTime(time);
            }
        } catch (JSONException e) {
            // A malformed reply or a value of the wrong type stops parsing at that key; the partly
            // filled object is still returned, never null.
            e.printStackTrace();
        }

        return stp;
    }

    /**
     * Runs on the worker thread, because execute() blocks until the server answers or the call
     * fails.
     */
    private  void httpPostData(int indexUrl, String urlPath){
        try {
            LogsOut.v(TAG,"邮箱激活地址->url="+urlPath);

            final Request request = new Request.Builder()
                    .url(urlPath)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            Response response =null;
            response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

            int code = response.code();
            LogsOut.v(TAG,"邮箱激活返回码 ="+code);
            Headers headers = response.headers();
            LogsOut.v(TAG, "邮箱激活返回头 =" + headers);
            if(code == 200){
                // OkHttp's string() reads the whole body and closes it, so the response needs no
                // separate close on this path.
                String rev = response.body().string();
                AccountSuccessInfo stp = getBody200(rev);
                if(headers != null){
                    // A non-empty time header overrides the time parsed from the body; a
                    // non-numeric value makes parseLong throw, which is caught here so the message
                    // still goes out with the body's time.
                    if(!StringUtils.isEmpty(headers.get("time"))){
                        try{
                            stp.setTime(Long.parseLong(headers.get("time")));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                LogsOut.v(TAG,"邮箱激活成功体：  "+stp.toString());
                if(myHandler != null){
                    Message msg = myHandler.obtainMessage();
                    msg.what = 200;
                    msg.obj = stp;
                    Bundle b = new Bundle();
                    b.putInt("indexUrl",indexUrl);
                    msg.setData(b);
                    myHandler.sendMessage(msg);
                }
            }else{
                // Any non-200 status is sent as what itself, for example 404, with no obj, so
                // receivers must tell HTTP codes apart from 0 and 1110.
                response.close();
                if(myHandler != null){
                    Message msg = myHandler.obtainMessage();
                    msg.what = code;
                    Bundle b = new Bundle();
                    b.putInt("indexUrl",indexUrl);
                    msg.setData(b);
                    myHandler.sendMessage(msg);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // Copied to a local so the null check and the send use the same reference even if
            // clear() nulls the field in the meantime.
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
     * 启动线程，发送邮箱激活请求
     */
    public void toActivateForPost(final int indexUrl){

        // The dialog is shown before the connectivity check, so it also appears on the offline
        // path.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_register));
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
                    // The base URLs are looked up when the thread runs, not when toActivateForPost
                    // is called; indexUrl selects one and is echoed back in each result so the
                    // receiver knows which server answered.
                    String url_[] = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // A null URL list or an out-of-range indexUrl sends no request and posts what
                    // 1110 with no obj, as in the generic failure case.
                    if( url_ != null && ( url_.length>indexUrl) && ( indexUrl>=0 )){
                        // The path is appended as is, so a base URL ending in a slash produces a
                        // double slash.
                        String urlPath = url_[indexUrl] + "/api/v1/account/register/email";
                        httpPostData(indexUrl, urlPath);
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

/*
 * Sends an activation request as a JSON POST on a worker thread and reports the result to a
 * caller-supplied Handler. toActivateForPost shows the loading dialog, checks connectivity, then
 * starts a thread that picks a base URL from SeparateS1Product by index and calls httpPostData.
 * httpPostData builds headers and body from activeInfo and device data, runs the call
 * synchronously and turns a 200 response into an AccountSuccessInfo. Results arrive as Messages
 * whose what is the HTTP status, 1110 for exceptions, or 0 when offline. clear() detaches the
 * Handler and interrupts the worker, so results that come later find no Handler and are not sent.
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
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostCodeActive implements DtvMsgWhat {

    private static final String TAG = "HttpPostActive:wqm";
    private Context mContext;
    /**
     * Receives each result Message; clear() sets it to null, and every send checks it for null
     * first.
     */
    private Handler myHandler;
    /**
     * Worker for the latest request; each toActivateForPost call replaces it, so only the newest
     * thread is held here.
     */
    Thread myThread;
    /**
     * Source of activeCode and sn for the body; may be null, in which case only the device fields
     * are sent.
     */
    private AccountSuccessInfo activeInfo;

    /**
     * Only stores its arguments; no request is made until toActivateForPost is called.
     */
    public HttpPostCodeActive(Context context, Handler callback, AccountSuccessInfo stp) {
        LogsOut.v(TAG,"开始注册流程,stp="+(stp==null?"":stp.toString()));
        mContext = context;
        myHandler = callback;
        this.activeInfo = stp;
    }

    /**
     * Runs on the worker thread and blocks on execute(). Every Message it sends carries indexUrl
     * in its data Bundle under the key "indexUrl", so the Handler can tell which base URL
     * answered.
     */
    private void httpPostData(int indexUrl,String url) {
        LogsOut.v(TAG, "激活码激活->url=" + url);
        try {
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url)
                    .headers(addHeadOkhttp()).post(addBodyOkhttp()).build()).execute();
            int code = response.code();
            LogsOut.v(TAG, "激活返回码 =" + code);
            Headers headers = response.headers();
            LogsOut.v(TAG, "激活返回头 =" + headers);
            // Any status other than 200, for example 403, is passed on as msg.what itself, with no
            // obj, and the response is closed before returning.
            if (code != HttpURLConnection.HTTP_OK) {
                if (myHandler != null) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = code;// 消息码
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl",indexUrl);
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                }
                response.close();
                return;
            }

            // getBody200 never returns null, so stp can be used below even when the body was
            // malformed JSON.
            AccountSuccessInfo stp = getBody200(response.body().string());
            // A "time" response header overrides the time read from the body; for example header
            // "42" gives setTime(42L), while a non-numeric value makes parseLong throw inside the
            // inner try and the body's value stays.
            if(headers!=null&&!StringUtils.isEmpty(headers.get("time"))){
                try {
                    stp.setTime(Long.parseLong(headers.get("time")));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            LogsOut.v(TAG, "激活码激活成功体：  " + stp.toString());
            // 数据处理
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = HttpURLConnection.HTTP_OK;// 消息码
                msg.obj = stp;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl",indexUrl);
                msg.setData(bundle);
                myHandler.sendMessage(msg);
            }
        } catch (SocketTimeoutException ste) {//请求超时
            ste.printStackTrace();
            // Copying the field into a local keeps the null check and the sends on one reference
            // even if clear() sets myHandler to null in the meantime.
            Handler handler = myHandler;
            if (null != handler) {
                Message mess = handler.obtainMessage();
                mess.what = 1110;
                mess.obj = mContext.getString(R.string.error_exception_timeout);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl",indexUrl);
                mess.setData(bundle);
                handler.sendMessage(mess);
            }
        } catch (SSLHandshakeException she) {
            she.printStackTrace();
            Handler handler = myHandler;
            if (null != handler) {
                Message mess = handler.obtainMessage();
                mess.what = 1110;
                mess.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl",indexUrl);
                mess.setData(bundle);
                handler.sendMessage(mess);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Handler handler = myHandler;
            if (null != handler) {
                Message mess = handler.obtainMessage();
                mess.what = 1110;
                mess.obj = mContext.getString(R.string.error_exception_io);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl",indexUrl);
                mess.setData(bundle);
                handler.sendMessage(mess);
            }
        } catch (Exception e){
            e.printStackTrace();
            Handler handler = myHandler;
            if (null != handler) {
                Message mess = handler.obtainMessage();
                mess.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl",indexUrl);
                mess.setData(bundle);
                handler.sendMessage(mess);
            }
        }
    }

    /**
     * Builds the JSON body. activeCode and sn are added only when StringUtils.isEmpty returns false for them,
     * while devInfo, devDes and device are always added. A JSONException stops filling, and
     * whatever was put so far is still sent.
     */
    private RequestBody addBodyOkhttp() {
        JSONObject jsonObject = new JSONObject();
        String sn = "";
        if(activeInfo!=null){
            sn = activeInfo.getSn();
        }
        try {
            if(activeInfo!=null){
                String activeCode = activeInfo.getActiveCode();
                if (!StringUtils.isEmpty(activeCode)){
                    jsonObject.put("activeCode", activeCode);
                }
                String sn_ = activeInfo.getSn();
                if (!StringUtils.isEmpty(sn_)) {
                    jsonObject.put("sn", sn_);
                }
            }
            jsonObject.put("devInfo", Contant.getDeviceInfo(mContext));
            jsonObject.put("devDes", Contant.getDeviceDes());
            jsonObject.put("device", Contant.getXHid(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        LogsOut.v(TAG, "激活码激活体--------------->" + jsonObject.toString());
        return requestBody;
    }
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "激活码激活头--------------->");
        String sn = "";
        if(activeInfo!=null){
            sn = activeInfo.getSn();
        }
        // Headers.Builder.set replaces any earlier value for the name; x-hid carries the same
        // Contant.getXHid value that the body sends as device.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext)).build();
        LogsOut.v(TAG, "激活码激活头--------------->" + headers);
        return headers;
    }

    // 转实体
    private AccountSuccessInfo getBody200(String rev) {
        LogsOut.v(TAG, "返回体()->rev=" + rev);
        AccountSuccessInfo stp = new AccountSuccessInfo();
        try {
            JSONObject json = new JSONObject(rev);
            if (json.has("email")) {
                stp.setEmail(json.getString("email"));
            }
            if (json.has("expTime")) {
                stp.setExpTime(json.getLong("expTime"));
            }
            if (json.has("expired")) {
                stp.setExpired(json.getBoolean("expired"));
            }
            if (json.has("limited")) {
                stp.setLimited(json.getBoolean("limited"));
            }
            if (json.has("productID")) {
                stp.setProductID(json.getInt("productID"));
            }
            if (json.has("productName")) {
                stp.setProductName(json.getString("productName"));
            }
            if (json.has("regTime")) {
                stp.setRegTime(json.getLong("regTime"));
            }
            if (json.has("renewTime")) {
                stp.setRenewTime(json.getLong("renewTime"));
            }
            if (json.has("sn")) {
                stp.setSn(json.getString("sn"));
            }
            if (json.has("type")) {
                stp.setType(json.getInt("type"));
            }
            if (json.has("time")) {
                stp.setTime(json.getLong("time"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stp;
    }
    /**
     * The loading dialog is shown before the connectivity check, so it appears in both branches.
     * With two base URLs and indexUrl 1, the thread posts to the second base plus
     * "/api/v1/account/register/sn"; if indexUrl is negative, not below the array length, or the
     * array is null, the thread ends without a request and no Message is sent.
     */
    public void toActivateForPost(final int indexUrl) {
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_register));
        MyLoadingDialog.show(mContext);

        if(NetworkUtil.isConnectingToInternet(mContext)){//有网才请求
            // A previous worker that is still alive is interrupted and dropped, so myThread refers
            // only to the new one.
            if(myThread!=null&&myThread.isAlive()){
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread(){
                @Override
                public void run() {
                    String[] url_account = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    if(url_account!=null&&url_account.length>indexUrl&&indexUrl >= 0){
                        String url =  url_account[indexUrl] + "/api/v1/account/register/sn";
                        httpPostFromThread(HttpPostCodeActive.this,indexUrl,url);
                    }
                }
            };
            myThread.start();
        }else {
            // Being offline is reported as what 0 with no obj and no indexUrl Bundle.
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }
    }
    /**
     * Lets the anonymous Thread reach the private httpPostData through the given instance.
     */
    static void httpPostFromThread(HttpPostCodeActive httpPostActive, int indexUrl,String actUrl) {
        httpPostActive.httpPostData(indexUrl,actUrl);
    }

    /**
     * Removes pending messages and nulls the Handler before interrupting a live worker, so a
     * request that is still running can no longer deliver its result.
     */
    public void clear(){
        if(myHandler!=null){
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if(myThread!=null&&myThread.isAlive()){
            myThread.interrupt();
            myThread = null;
        }
    }
}

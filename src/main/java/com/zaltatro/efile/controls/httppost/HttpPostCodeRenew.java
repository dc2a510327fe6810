/*
 * Sends a renewal request as a JSON POST on a worker thread and reports the result to a
 * caller-supplied Handler. toRenewForPost shows the loading dialog, checks connectivity and starts
 * a thread that joins a base URL chosen by index from SeparateS1Product with the renew path, then
 * calls httpPostData. httpPostData sends headers and a body built from activeInfo, then turns a
 * 200 response into an AccountSuccessInfo. Messages use the HTTP status, 1110 for exceptions or 0
 * when offline as what, and clear() detaches the Handler and interrupts the worker.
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

public class HttpPostCodeRenew implements DtvMsgWhat {

    private static final String TAG = "HttpPostCodeRenew:wqm";
    private Context mContext;
    /**
     * Receives each result Message; clear() sets it to null, and every send checks it for null
     * first.
     */
    private Handler myHandler;
    /**
     * Worker for the latest request; each toRenewForPost call replaces it, so only the newest
     * thread is held here.
     */
    Thread myThread;
    /**
     * Supplies activeCode, sn and email for the body; may be null, in which case only devInfo is
     * sent.
     */
    private AccountSuccessInfo activeInfo;

    /**
     * Only stores its arguments; no request is made until toRenewForPost is called.
     */
    public HttpPostCodeRenew(Context context, Handler callback, AccountSuccessInfo stp) {
        LogsOut.v(TAG,"开始续费流程,stp="+(stp==null?"":stp.toString()));

        mContext = context;
        myHandler = callback;
        this.activeInfo = stp;
    }


    /**
     * Runs on the worker thread and blocks on execute(). Every Message it sends carries indexUrl
     * in its data Bundle under "indexUrl", so the Handler can match the reply to a base URL.
     */
    private void httpPostData(int indexUrl,String url) {
        try {
            LogsOut.v(TAG, "激活码续费地址->url=" + url);
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url)
                    .headers(addHeadOkhttp()).post(addBodyOkhttp()).build()).execute();
            int code = response.code();
            LogsOut.v(TAG, "续费返回码 =" + code);
            Headers headers = response.headers();
            LogsOut.v(TAG, "续费返回头 =" + headers);
            // A status other than 200, such as 401, becomes msg.what directly with no obj, and the
            // response is closed before returning.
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
            // getBody200 never returns null, so stp can be used below even if the body could not
            // be parsed.
            AccountSuccessInfo stp = getBody200(response.body().string());
            // The time comes only from this "time" header, since getBody200 here does not read a
            // time key from the body; header "42" gives setTime(42L), and a non-numeric value is
            // caught so time keeps its default.
            if(headers!=null&&!StringUtils.isEmpty(headers.get("time"))){
                try {
                    stp.setTime(Long.parseLong(headers.get("time")));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            LogsOut.v(TAG, "激活码续费成功体：  " + stp.toString());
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
            // Reading the field once into a local keeps the null check and the sends on the same
            // reference even if clear() nulls myHandler meanwhile.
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
        } catch (Exception e) {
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
     * Renewal sends email along with activeCode and sn, each only when StringUtils.isEmpty returns false for it.
     * Unlike activation, it sends devInfo but not devDes or device. A JSONException leaves the
     * fields put so far.
     */
    private RequestBody addBodyOkhttp() {
        LogsOut.v(TAG, "激活码续费体--------------->");
        JSONObject jsonObject = new JSONObject();
        try {
            if(activeInfo!=null){
                String activeCode = activeInfo.getActiveCode();
                if (!StringUtils.isEmpty(activeCode)){
                    jsonObject.put("activeCode", activeCode);
                }
                String sn = activeInfo.getSn();
                if (!StringUtils.isEmpty(sn)) {
                    jsonObject.put("sn", sn);
                }
                String email = activeInfo.getEmail();
                if (!StringUtils.isEmpty(email)) {
                    jsonObject.put("email", email);
                }
            }
            // devInfo is put whether or not activeInfo is null.
            jsonObject.put("devInfo", Contant.getDeviceInfo(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        LogsOut.v(TAG, "激活码续费体--------------->" + jsonObject.toString());
        return requestBody;
    }
    private Headers addHeadOkhttp() {
        LogsOut.v(TAG, "激活码续费头--------------->");
        // Headers.Builder.set replaces any earlier value for the same name, so each of x-hid and
        // x-version appears once.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext)).build();
        LogsOut.v(TAG, "激活码续费头--------------->" + headers.toString());
        return headers;
    }

    // 转实体
    private AccountSuccessInfo getBody200(String rev) {
        LogsOut.v(TAG, "续费返回体()->rev=" + rev);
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stp;
    }

    /**
     * The loading dialog is shown before the connectivity check, so it appears in both branches.
     * With three base URLs and indexUrl 2, the thread posts to the third base plus
     * "/api/v1/account/renew"; a negative or too large index, or a null array, ends the thread
     * without a request or a Message.
     */
    public void toRenewForPost(final int indexUrl) {
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_renew));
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
                    String[] url_account =  SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    if(url_account!=null&&url_account.length>indexUrl&&indexUrl >= 0){
                        String url = url_account[indexUrl] + "/api/v1/account/renew";
                        httpPostFromThread(HttpPostCodeRenew.this,indexUrl,url);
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
    static void httpPostFromThread(HttpPostCodeRenew httpPostCodeRenew, int indexUrl,String url) {
        httpPostCodeRenew.httpPostData(indexUrl,url);
    }

    /**
     * Removes pending messages and nulls the Handler before interrupting a live worker, so a
     * request still running can no longer deliver its result.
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

/*
 * Sends a contact-us mail request to a server and reports the outcome to the caller's Handler.
 * toContactUsForPost checks connectivity, shows the wait dialog and starts a worker thread that
 * builds the URL from the url_account entry at indexUrl. The thread builds the headers and a JSON
 * body, then runs a blocking OkHttp POST. Results arrive as Messages: what 0 for no connection,
 * the HTTP status for any reply, and 1110 for exceptions; indexUrl is put in the Bundle for every
 * case except no connection. clear() empties the Handler's queue and drops it, so later null
 * checks on myHandler skip sending.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.SendMailInfo;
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
 * 联系我们发邮件
 */
public class HttpPostContactUs implements DtvMsgWhat {
    private static final String TAG = "HttpPostContactUs:wqm";
    private Context mContext;
    private SendMailInfo activeInfo;
    private Handler myHandler;
    /**
     * Holds the worker of the most recent request so a new call or clear() can interrupt it.
     */
    Thread myThread;

    /**
     * The handler may be null; requests still run but deliver nothing. sendMailInfo may also be
     * null, which gives a body holding only the device entries.
     */
    public HttpPostContactUs(Context context, Handler handler, SendMailInfo sendMailInfo) {
        LogsOut.v(TAG, "开始联系我们,stp=" + (sendMailInfo==null?"":sendMailInfo.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.activeInfo = sendMailInfo;
    }

    public void toContactUsForPost(int indexUrl) {
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait));
            MyLoadingDialog.show(mContext);
            // A worker from an earlier call that is still running is interrupted and replaced, so
            // myThread refers to the newest request.
            if (myThread != null && myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    String[] url_accounts = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // indexUrl must lie in 0..length-1, otherwise the thread ends without a
                    // request or a Message; with two URLs, indexUrl 2 posts nothing.
                    if (url_accounts != null && url_accounts.length > indexUrl && indexUrl >= 0) {
                        // A base B from the list becomes B/api/v1/common/sendmail.
                        final String url = url_accounts[indexUrl] + "/api/v1/common/sendmail";
                        postToUrl(indexUrl, url);
                    }
                }
            };
            myThread.start();
        } else {
            // With no connection the dialog is not shown, and what 0 is sent without an indexUrl
            // Bundle.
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
    private void postToUrl(int indexUrl, final String httpUrl) {
        httpPostData(indexUrl, httpUrl);
    }

    /**
     * post提交数据(okhttpds)
     */
    private void httpPostData(final int indexUrl, final String httpUrl) {
        Message msgs = null;
        try {
            LogsOut.v(TAG, "联系我们地址->url="+httpUrl);
            Request request = new Request.Builder()
                    .url(httpUrl)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            // execute() blocks this worker thread until the server answers or an exception is
            // thrown.
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
            final int code = response.code();
            LogsOut.v(TAG, "联系我们返回码 =" + code);
            Headers headers = response.headers();
            LogsOut.v(TAG, "联系我们返回头 ="+headers);
            // Only the status code is used, so the body is closed unread.
            response.body().close();
            // On 200 obj is the same SendMailInfo given to the constructor; any other status sends
            // that status as what with no obj.
            if (code == 200) {
                if (myHandler != null) {
                    msgs = myHandler.obtainMessage();
                    msgs.what = code;
                    msgs.obj = activeInfo;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgs.setData(bundle);
                    myHandler.sendMessage(msgs);
                }
            } else {
                if (myHandler != null) {
                    msgs = myHandler.obtainMessage();
                    msgs.what = code;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    msgs.setData(bundle);
                    myHandler.sendMessage(msgs);
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (myHandler != null) {
                msgs = myHandler.obtainMessage();
                msgs.what = 1110;
                msgs.obj = mContext.getString(R.string.error_exception_timeout);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msgs.setData(bundle);
                myHandler.sendMessage(msgs);
            }
        } catch (SSLHandshakeException ssl) {
            ssl.printStackTrace();
            if (myHandler != null) {
                msgs = myHandler.obtainMessage();
                msgs.what = 1110;
                msgs.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msgs.setData(bundle);
                myHandler.sendMessage(msgs);
            }
        } catch (IOException io) {
            io.printStackTrace();
            if (myHandler != null) {
                msgs = myHandler.obtainMessage();
                msgs.what = 1110;
                msgs.obj = mContext.getString(R.string.error_exception_io);
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msgs.setData(bundle);
                myHandler.sendMessage(msgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (myHandler != null) {
                msgs = myHandler.obtainMessage();
                msgs.what = 1110;
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                msgs.setData(bundle);
                myHandler.sendMessage(msgs);
            }
        }
    }

    /**
     * 添加headers消息头(okhttp)
     */
    private Headers addHeadOkhttp() {
        // Headers.Builder.set replaces an earlier value of the same name, so each header appears
        // once; the x-hid value is also sent in the body as device.
        Headers headers = new Headers.Builder()
                .set("x-hid", Contant.getXHid(mContext))
                .set("x-version", Contant.getXVserion(mContext))
                .build();
        LogsOut.v(TAG, "联系我们头--------------->" + headers);
        return headers;
    }

    /**
     * 添加body消息体(okhttp)
     */
    private RequestBody addBodyOkhttp() {
        // Fields from activeInfo are put only when StringUtils.isEmpty returns false for them, and only email
        // goes through Contant.encrypt. The three device entries below are always sent, even when
        // activeInfo is null.
        JSONObject body = new JSONObject();
        try {
            if (activeInfo != null) {
                String email = activeInfo.getEmail();
                if (!StringUtils.isEmpty(email)) {
                    body.put("email", Contant.encrypt(email));
                }
                String params = activeInfo.getParam();
                if (!StringUtils.isEmpty(params)) {
                    body.put("param", params);
                }
                String type = activeInfo.getType();
                if (!StringUtils.isEmpty(type)) {
                    body.put("type", type);
                }
                String version = activeInfo.getVersion();
                if (!StringUtils.isEmpty(version)) {
                    body.put("version", version);
                }
            }
            body.put("devInfo", Contant.getDeviceInfo(mContext));
            body.put("devDes", Contant.getDeviceDes());
            body.put("device", Contant.getXHid(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException while filling the object leaves it holding the keys put before the
        // failure, and that partial body is still sent.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());//post json数据格式
        LogsOut.v(TAG, "联系我们体--------------->" + body.toString());
        return jsonBody;
    }

    /**
     * clear message
     */
    public void clear() {
        // Once myHandler is null, a request still running finds it null at its checks and posts
        // nothing.
        if (myHandler != null) {
            //移除handler消息队列所有Messages
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }
}

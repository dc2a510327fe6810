/*
 * Sends the activation-flow email password-reset request on a worker thread and reports the result
 * to the caller's Handler. toActivateForPost shows a loading dialog, then either posts what 0 when
 * offline, or starts a thread that picks a base URL by index from the login info's account URL
 * array and calls httpPostData. The request body carries device fields, email, verification code
 * and an encrypted password taken from activeInfo. On success, what 200 carries activeInfo as obj;
 * on another status the message's what is that code, with no obj; on exceptions it is what 1110.
 * Each message from the worker thread holds the index under "indexUrl", and clear() stops delivery
 * by nulling the Handler.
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

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活流程-邮箱重置密码
 */
public class HttpPostEmailReset implements DtvMsgWhat {

    private static final String TAG = "HttpPostEmailReset:jdoe";
    private Context mContext;
    /**
     * Receives every result; set to null by clear(), after which each send path returns early
     * without posting.
     */
    private Handler myHandler;
    /**
     * Supplies the body fields and is returned as obj on a 200 reply; may be null, which gives an
     * empty JSON body.
     */
    private AccountSuccessInfo activeInfo;// 激活信息
    /**
     * The worker thread of the latest toActivateForPost call on a connected network.
     */
    Thread myThread;


    public HttpPostEmailReset(Context context, Handler handler, AccountSuccessInfo activeInfo) {
        LogsOut.v(TAG, "开始邮箱重置密码流程,stp=" + (activeInfo == null ? "" : activeInfo.toString()));
        this.mContext = context;
        this.myHandler = handler;
        this.activeInfo = activeInfo;
    }

    /**
     * Runs the blocking request in the calling thread; the worker thread in toActivateForPost is
     * its caller.
     */
    static void postToUrl(HttpPostEmailReset reset, int indexUrl, String strURL) {
        reset.httpPostData(indexUrl, strURL);
    }

    /**
     * Posts what 1110 with indexUrl and no obj; the field is read once into a local so a
     * concurrent clear() cannot null it between the check and the send.
     */
    private void sendFailure(int indexUrl) {
        Handler handler = this.myHandler;
        if (null == handler) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 1110;
        Bundle bundle = new Bundle();
        bundle.putInt("indexUrl", indexUrl);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * The Handler's whole queue is cleared first, then the thread is interrupted only if it is
     * still alive.
     */
    public void clear() {
        if (this.myHandler != null) {
            this.myHandler.removeCallbacksAndMessages(null);
            this.myHandler = null;
        }

        if (this.myThread != null && this.myThread.isAlive()) {
            this.myThread.interrupt();
            this.myThread = null;
        }
    }

    /**
     * The loading dialog is shown before the connectivity check; the offline result, what 0, is
     * sent synchronously and without a Bundle.
     */
    public void toActivateForPost(final int index) {
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait));
        MyLoadingDialog.show(mContext);
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A running previous thread is interrupted but not awaited, so it may still post its
            // own result.
            if (this.myThread != null && this.myThread.isAlive()) {
                this.myThread.interrupt();
                this.myThread = null;
            }
            this.myThread = new Thread() {
                @Override
                public void run() {
                    // Read when the thread runs, so it reflects the login info at that moment.
                    String[] url_account = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    // A missing URL list, or an index outside 0..length-1, ends the thread after
                    // posting what 1110 with no obj, as in the generic failure case.
                    if (url_account == null) {
                        sendFailure(index);
                        return;
                    }

                    if (url_account.length <= index || index < 0) {
                        sendFailure(index);
                        return;
                    }
                    // For example, with url_account {"A","B"} and index 0 the request goes to
                    // "A/api/v1/account/reset/password".
                    String strURL = url_account[index] + "/api/v1/account/reset/password";
                    postToUrl(HttpPostEmailReset.this, index, strURL);
                }
            };
            this.myThread.start();
        } else {
            if(null == myHandler) {
                return;
            }
            Message message = this.myHandler.obtainMessage();
            message.what = 0;
            this.myHandler.sendMessage(message);
        }
    }

    /**
     * The loop body runs once; break follows a handled response and each catch falls to the loop
     * end, so there is no retry. SocketTimeoutException and SSLHandshakeException are caught
     * before IOException because both are IOException subclasses and would otherwise never reach
     * their own blocks.
     */
    private void httpPostData(int indexUrl, String strURL) {
        do {
            try {
                LogsOut.v(TAG, "邮箱重置密码地址->url=" + strURL);
                OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
                RequestBody body = null;
                Headers headers = null;
                headers = addHeadOkhttp();
                body = addBodyOkhttp();
                Request request = null;
                request = new Request.Builder()
                            .url(strURL)
                            .headers(headers)
                            .post(body)
                            .build();
                Call call = client.newCall(request);
                // Blocks the worker thread until a response arrives or an exception is thrown.
                Response response = call.execute();
                int code = response.code();
                // Only the status code is used, so the response is closed right away for success
                // and failure alike.
                response.close();
                LogsOut.v(TAG,"邮箱重置密码返回码 ="+code);
                if(code == 200){
                    if(null == myHandler) {
                        return;
                    }
                    Message message = this.myHandler.obtainMessage();
                    message.what = 200;
                    // The receiver gets the same AccountSuccessInfo instance that supplied the
                    // request body.
                    message.obj = activeInfo;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    message.setData(bundle);
                    this.myHandler.sendMessage(message);
                }else{
                    if(null == myHandler) {
                        return;
                    }
                    Message message = this.myHandler.obtainMessage();
                    // The HTTP status itself becomes what, e.g. a 400 reply posts what 400; since
                    // 200 is handled above, what 200 always means success.
                    message.what = code;
                    Bundle bundle = new Bundle();
                    bundle.putInt("indexUrl", indexUrl);
                    message.setData(bundle);
                    this.myHandler.sendMessage(message);
                }
                break;
            } catch (SocketTimeoutException local) {
                local.printStackTrace();
                // A local copy of the field keeps the null check and the following calls on one
                // reference.
                Handler handler = this.myHandler;
                if(null == handler) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_timeout);//超时
                // 将数据存入Message 的Bundle中，多个值的存放根据自己的需求
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                handler.sendMessage(message);
            } catch (SSLHandshakeException local) {
                local.printStackTrace();
                Handler handler = this.myHandler;
                if(null == handler) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_ssl);//证书失败
                // 将数据存入Message 的Bundle中，多个值的存放根据自己的需求
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                handler.sendMessage(message);
            } catch (IOException local) {
                local.printStackTrace();
                Handler handler = this.myHandler;
                if(null == handler) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 1110;
                message.obj = mContext.getString(R.string.error_exception_io);//IO异常
                // 将数据存入Message 的Bundle中，多个值的存放根据自己的需求
                Bundle bundle = new Bundle();
                bundle.putInt("indexUrl", indexUrl);
                message.setData(bundle);
                handler.sendMessage(message);
            } catch (Exception local) {
                // Exceptions not caught above end in what 1110 without an obj.
                local.printStackTrace();
                sendFailure(indexUrl);
            }
        } while (false);
    }

    /**
     * 构造请求体
     */
    private RequestBody addBodyOkhttp(){
        JSONObject postData = new JSONObject();
        /**请求参数**/
        try {
            // With activeInfo null, the body is "{}". Each field is put only when StringUtils.isEmpty returns
            // false for it.
            if (this.activeInfo != null) {
                // Fields are checked one at a time, so a reply with only email and vercode set
                // yields a body with just those two keys.
                String devDes = this.activeInfo.getDevDes();
                if (!StringUtils.isEmpty(devDes)) {
                    postData.put("devDes", devDes);
                }
                String devInfo = this.activeInfo.getDevInfo();
                if (!StringUtils.isEmpty(devInfo)) {
                    postData.put("devInfo", devInfo);
                }
                String device = this.activeInfo.getDevice();
                if (!StringUtils.isEmpty(device)) {
                    postData.put("device", device);
                }
                String email = this.activeInfo.getEmail();
                if (!StringUtils.isEmpty(email)) {
                    postData.put("email", email);
                }
                String password = this.activeInfo.getPassword();
                if (!StringUtils.isEmpty(password)) {
                    // The password is passed through Contant.encrypt before being put, so the raw
                    // value is not placed in the body.
                    postData.put("password", Contant.encrypt(password));
                }

                String vercode = this.activeInfo.getVercode();
                if (!StringUtils.isEmpty(vercode)) {
                    postData.put("vercode", vercode);
                }
            }
        } catch (JSONException e) {
            // On a JSONException, keys put before the failure stay in the body and the request is
            // still sent.
            e.printStackTrace();
        }
        // Logged after the body is built, so the logged body holds the same values that are sent.
        LogsOut.v(TAG,"邮箱重置密码体--------------->"+postData);
        // The JSON text is sent as UTF-8 with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData.toString());
        return body;
    }

    /**
     * 构造请求头
     */
    private Headers addHeadOkhttp(){
        // Both headers come from Contant using the stored Context; set keeps a single value per
        // name.
        Headers headers = new Headers.Builder()
                                .set("x-hid", Contant.getXHid(mContext))
                                .set("x-version",Contant.getXVserion(mContext))
                                .build();
        // The headers are logged only after the build has succeeded.
        LogsOut.v(TAG,"邮箱重置密码头--------------->"+headers);
        return headers;
    }
}

/*
 * Runs a QR-based account login. toLoginForPost shows a wait dialog, checks connectivity, then
 * starts a worker thread that picks an account server by index from the shared login info and
 * POSTs to its loginshare endpoint. httpPostData sends the encrypted token value with device
 * headers, and getBody200 merges the JSON reply into the AccountSuccessInfo given to the
 * constructor. On success that object is stored back in SeparateS1Product, so later calls read its
 * new server lists and token. Each outcome reaches the caller's Handler as a Message whose what is
 * 0, an HTTP status, 200 or 1110, and clear() cuts off delivery and interrupts the worker.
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostLoginQR implements DtvMsgWhat {
    private static final String TAG = "HttpPostLoginQR:wqm";
    private Context mContext;
    private Handler myHandler;
    /**
     * Worker of the latest toLoginForPost call. It is package-visible and replaced on each call.
     */
    Thread myThread;
    /**
     * getBody200 fills this object in place and returns it. It also supplies the request body and
     * is attached as "info" to every failure message, so the receiver can retry with it. When it
     * is null, the body is "{}" and parsing updates nothing.
     */
    private AccountSuccessInfo activeInfo;//存储激活数据
    public HttpPostLoginQR(Context context,Handler handler, AccountSuccessInfo loginInfo) {
        LogsOut.v(TAG,"开始登录流程,stp="+ (loginInfo==null?"":loginInfo.toString()));
        mContext = context;
        myHandler = handler;
        activeInfo = loginInfo;
    }

    /**
     * 清除对象引用
     */
    public void clear() {
        // Removing queued messages before dropping the reference discards replies already posted.
        // Later ones are skipped by the null checks in httpPostData.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        // Only a running worker is interrupted and released; a finished thread keeps its
        // reference.
        if ((myThread!=null)&&myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }

    public void toLoginForPost(int indexUrl) {
        LogsOut.v(TAG,"开始登录流程toLoginForPost："+indexUrl);
        // The dialog is shown before the network check, so it is up on both the online and offline
        // paths. Nothing in this class dismisses it.
        MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait_login));
        MyLoadingDialog.show(mContext);
        //检查网络后，开始登录
        if (NetworkUtil.isConnectingToInternet(mContext)) {
            // A still-running earlier attempt is interrupted, so myThread always refers to the
            // newest worker.
            if ((myThread!=null)&&myThread.isAlive()) {
                myThread.interrupt();
                myThread = null;
            }
            myThread = new Thread() {
                @Override
                public void run() {
                    // The server list is read from the shared login info on the worker thread, not
                    // from activeInfo, so after a successful login it is the list getBody200 just
                    // parsed. A null list or an index outside 0..length-1 ends the thread without
                    // sending any message. Example: accounts ["a","b"] with indexUrl 1 posts to
                    // "b/api/v1/account/loginshare".
                    String[] urls_account = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                    //检查地址是否有误
                    if((urls_account!= null)
                            &&(urls_account.length> indexUrl)
                            &&(indexUrl >=0 )){
                        String url = urls_account[indexUrl] + "/api/v1/account/loginshare";
                        httpPostData(indexUrl,url);
                    }
                }
            };
            myThread.start();
        } else {
            // The offline reply is what 0 with no Bundle, unlike the failure replies in
            // httpPostData, which carry indexUrl and info.
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Makes a blocking call on the worker thread and turns each outcome into exactly one handler
     * message. A non-200 status becomes what = that status; success becomes what 200 with the
     * parsed info in obj; exceptions become what 1110 with an error text in obj. indexUrl goes
     * back in the Bundle so the receiver knows which server was tried.
     */
    private void httpPostData(int indexUrl, String url) {
        try {
            LogsOut.v(TAG,"登录地址->url="+url);
            Request re=new Request.Builder().url(url)
                    .headers(addHeadOkhttp())
                    .post(addBodyOkhttp())
                    .build();
            OkHttpClient client= OkHttpUtils.getInstance().getOkHttpClient();
            // execute() blocks this worker until the reply headers arrive or the client's timeouts
            // fire.
            Response rr=client.newCall(re).execute();
            final int responeCode=rr.code();
            LogsOut.v(TAG,"登录返回码 ="+responeCode);
            Headers headers = rr.headers();
            LogsOut.v(TAG,"登录返回头 ="+headers);

            // For any non-200 status the body is never read, so the response is closed here to
            // release the connection before returning.
            if(responeCode!=200){
                if (myHandler != null) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = responeCode;
                    Bundle bd = new Bundle();
                    bd.putInt("indexUrl", indexUrl);
                    bd.putParcelable("info", activeInfo);
                    msg.setData(bd);
                    myHandler.sendMessage(msg);
                }
                rr.close();
                return;
            }

            // string() reads the whole body and closes it, so this path needs no explicit close.
            String reultBodyString = rr.body().string();
            // The result is activeInfo itself after the merge, or null when activeInfo is null.
            AccountSuccessInfo loginInfo = getBody200(reultBodyString);
            //读取响应头中的时间
            if (null != loginInfo) {
                // The time header is optional. A missing or empty value leaves time untouched, and
                // a non-numeric value only logs the parse exception. Example: "time: 1700" sets
                // time to 1700L.
                String sTime = headers.get("time");
                if (!StringUtils.isEmpty(sTime)) {
                    try {
                        loginInfo.setTime(Long.parseLong(sTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            //记录激活值
            if (null != loginInfo) {
                // Only a non-null result replaces the shared login info. When activeInfo is null,
                // earlier state stays, and the handler still gets what 200 with a null obj.
                SeparateS1Product.setLoginSuccessInfo(loginInfo);
            }
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 200;
                msg.obj = loginInfo;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", indexUrl);
                msg.setData(bd);
                myHandler.sendMessage(msg);
            }
        }catch (SocketTimeoutException e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_timeout);
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", indexUrl);
                bd.putParcelable("info", activeInfo);
                msg.setData(bd);
                myHandler.sendMessage(msg);
            }
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_ssl);
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", indexUrl);
                bd.putParcelable("info", activeInfo);
                msg.setData(bd);
                myHandler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                msg.obj = mContext.getString(R.string.error_exception_io);
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", indexUrl);
                bd.putParcelable("info", activeInfo);
                msg.setData(bd);
                myHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Any other failure, such as a RuntimeException from the helper calls, still sends
            // 1110, but obj is left null.
            e.printStackTrace();
            if (myHandler != null) {
                Message msg = myHandler.obtainMessage();
                msg.what = 1110;
                Bundle bd = new Bundle();
                bd.putInt("indexUrl", indexUrl);
                bd.putParcelable("info", activeInfo);
                msg.setData(bd);
                myHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Merges the reply into activeInfo key by key. Each server list, token field and user field is
     * set only when its key is present, so absent keys keep earlier values. A JSONException stops
     * parsing at that point, but fields already set stay changed and activeInfo is still returned.
     * The xmldata argument holds the JSON text.
     */
    private AccountSuccessInfo getBody200(String xmldata) {
        LogsOut.v(TAG, "登录返回体()->rev=" + xmldata);
        try {
            JSONObject jsonObject = new JSONObject(xmldata);
            if(jsonObject.has("server")) {
                JSONObject server = jsonObject.getJSONObject("server");
                if (null!=server){
                    if (server.has("account")){
                        // Entries are copied into a String[] in the same order. An empty array is
                        // ignored, so an earlier list is not wiped. Example: ["h1","h2"] becomes
                        // {"h1","h2"}.
                        JSONArray tempJsonArrayArray = server.getJSONArray("account");
                        if((tempJsonArrayArray!=null) && (tempJsonArrayArray.length() >0 )){
                            LogsOut.v(TAG,"account:"+tempJsonArrayArray.length()+";"+tempJsonArrayArray.toString());
                            String [] tempStrArrayArray = new String[tempJsonArrayArray.length()];
                            for (int ii = 0; ii < tempJsonArrayArray.length(); ii++) {
                                tempStrArrayArray[ii] = tempJsonArrayArray.getString(ii);
                            }
                            if(activeInfo!=null){
                                activeInfo.setUrl_account(tempStrArrayArray);
                            }
                        }
                    }
                    // The live, picture and vod lists follow the same copy-and-skip-if-empty rule
                    // as the account list.
                    if (server.has("live")){
                        JSONArray tempJsonArrayArray = server.getJSONArray("live");
                        if((tempJsonArrayArray!=null) && (tempJsonArrayArray.length() >0 )){
                            LogsOut.v(TAG,"live:"+tempJsonArrayArray.length()+";"+tempJsonArrayArray.toString());
                            String [] tempStrArrayArray = new String[tempJsonArrayArray.length()];
                            for (int ii = 0; ii < tempJsonArrayArray.length(); ii++) {
                                tempStrArrayArray[ii] = tempJsonArrayArray.getString(ii);
                            }
                            if(activeInfo!=null){
                                activeInfo.setUrl_live(tempStrArrayArray);
                            }
                        }
                    }
                    if (server.has("picture")){
                        JSONArray tempJsonArrayArray = server.getJSONArray("picture");
                        if((tempJsonArrayArray!=null) && (tempJsonArrayArray.length() >0 )){
                            LogsOut.v(TAG,"picture:"+tempJsonArrayArray.length()+";"+tempJsonArrayArray.toString());
                            String [] tempStrArrayArray = new String[tempJsonArrayArray.length()];
                            for (int ii = 0; ii < tempJsonArrayArray.length(); ii++) {
                                tempStrArrayArray[ii] = tempJsonArrayArray.getString(ii);
                            }
                            if(activeInfo!=null){
                                activeInfo.setUrl_picture(tempStrArrayArray);
                            }
                        }
                    }
                    if (server.has("vod")){
                        JSONArray tempJsonArrayArray = server.getJSONArray("vod");
                        if((tempJsonArrayArray!=null) && (tempJsonArrayArray.length() >0 )){
                            LogsOut.v(TAG,"vod:"+tempJsonArrayArray.length()+";"+tempJsonArrayArray.toString());
                            String [] tempStrArrayArray = new String[tempJsonArrayArray.length()];
                            for (int ii = 0; ii < tempJsonArrayArray.length(); ii++) {
                                tempStrArrayArray[ii] = tempJsonArrayArray.getString(ii);
                            }
                            if(activeInfo!=null){
                                activeInfo.setUrl_vod(tempStrArrayArray);
                            }
                        }
                    }
                }
            }
            // duration and token are read independently, so either may be absent without affecting
            // the other.
            if(jsonObject.has("token")) {
                JSONObject token = jsonObject.getJSONObject("token");
                if(token!=null &&token.has("duration")) {
                    int duration = token.getInt("duration");
                    LogsOut.v(TAG, "duration:"+duration);
                    if(activeInfo!=null){
                        activeInfo.setToken_duration(duration);
                    }
                }
                if(token!=null &&token.has("token")) {
                    String tempStr = token.getString("token");
                    LogsOut.v(TAG, "token:"+tempStr);
                    // The received token is decrypted before it is stored. An empty result is
                    // dropped, and then neither activeInfo nor the shared token changes.
                    String temp1Str = Contant.decryptQR(tempStr);
                    if(!StringUtils.isEmpty(temp1Str)){
                        if(activeInfo!=null){
                            activeInfo.setToken(temp1Str);
                        }
                        // HttpPostMovieCategoryGet reads this shared token for its x-token header.
                        SeparateS1Product.setToken(temp1Str);
                    }
                }
            }
            if(jsonObject.has("user")) {
                // A user value that is not an object, or any field of the wrong type below, throws
                // JSONException. The handler then returns activeInfo with the server and token
                // sections already applied.
                JSONObject user = jsonObject.getJSONObject("user");
                if (user.has("email")) {
                    String tempStr = user.getString("email");
                    if(activeInfo!=null){
                        activeInfo.setEmail(tempStr);
                    }
                }
                if (user.has("expTime")) {
                    long temp = user.getLong("expTime");
                    if(activeInfo!=null){
                        activeInfo.setExpTime(temp);
                    }
                }
                if (user.has("expired")) {
                    boolean temp = user.getBoolean("expired");
                    if(activeInfo!=null){
                        activeInfo.setExpired(temp);
                    }
                }
                if (user.has("limited")) {
                    boolean temp = user.getBoolean("limited");
                    if(activeInfo!=null){
                        activeInfo.setLimited(temp);
                    }
                }
                if (user.has("productID")) {
                    int temp = user.getInt("productID");
                    if(activeInfo!=null){
                        activeInfo.setProductID(temp);
                    }
                }
                if (user.has("productName")) {
                    String tempStr = user.getString("productName");
                    if(activeInfo!=null){
                        activeInfo.setProductName(tempStr);
                    }
                }
                if (user.has("regTime")) {
                    long temp = user.getLong("regTime");
                    if(activeInfo!=null){
                        activeInfo.setRegTime(temp);
                    }
                }
                if (user.has("renewTime")) {
                    long temp = user.getLong("renewTime");
                    if(activeInfo!=null){
                        activeInfo.setRenewTime(temp);
                    }
                }
                if (user.has("sn")) {
                    String tempStr = user.getString("sn");
                    if(activeInfo!=null){
                        activeInfo.setSn(tempStr);
                    }
                }
                if (user.has("type")) {
                    int temp = user.getInt("type");
                    if(activeInfo!=null){
                        activeInfo.setType(temp);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return activeInfo;
    }

    /**
     * The body holds a single "key" entry with the encrypted token value. With a null activeInfo
     * it is the empty object "{}".
     */
    private RequestBody addBodyOkhttp(){
        // 传JSON
        JSONObject jBodySend = new JSONObject();
        JSONObject jsonObject = jBodySend;
        if (activeInfo != null) {
            try {
                jsonObject.put("key", Contant.encryptQR(activeInfo.getToken_value()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jBodySend.toString());
        LogsOut.v(TAG,"登录体:"+jBodySend.toString());
        return body;

    }
    /**
     * The headers come from Contant's QR-specific helpers. set() replaces any earlier value of the
     * same name, so each header appears once.
     */
    private Headers addHeadOkhttp(){
        Headers.Builder builder = new Headers.Builder()
                .set("x-hid", Contant.getXHidQR(mContext))
                .set("x-version", Contant.getXVserionQR(mContext));
        Headers headers = builder.build();
        LogsOut.v(TAG,"登录头--------------->"+headers.toString());
        return headers;
    }
    private String getHid() {
        return "debug-debug-xxxx";
    }
    private String getVserion() {
        return "debug-debug-xxxx-xxxx";
    }
}

/*
 * Dispatches login results to a weakly held ILogin listener. A 0 calls loginNetworkError, and a
 * 200 with an AccountSuccessInfo calls loginSuccess with the days left before expiry. Any other
 * code, or 200 with no object, calls loginFail with the index, the code, and an optional
 * AccountSuccessInfo read from the message data.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class LoginHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "LoginHandler";
    private WeakReference mWeakReference = null;

    public LoginHandler(ILogin iLogin) {
        super();
        mWeakReference = new WeakReference(iLogin);

    }

    public void handleMessage(Message msg) {
        ILogin iLogin = (ILogin) mWeakReference.get();
        LogsOut.v(TAG, "登陆："+msg.what);
        switch (msg.what) {
            case 0:   //失败或异常
                if (iLogin != null) {
                    iLogin.loginNetworkError();
                }
                return;
            case 200:   //成功
                Object objects = msg.obj;
                if (objects != null) {
                    AccountSuccessInfo accountSuccessInfo = (AccountSuccessInfo) objects;
                    // -1 is kept whenever getExpTime() is 0 or negative, and is passed on as the
                    // day count.
                    long days = -1;
                    if (accountSuccessInfo != null&&accountSuccessInfo.getExpTime()>0) {
                        days = accountSuccessInfo.getExpTime() - accountSuccessInfo.getTime();
                        // The difference is treated as seconds, and toDays truncates: 200000
                        // becomes 2.
                        days=TimeUnit.SECONDS.toDays(days);
                    }
                    if (iLogin != null) {
                        iLogin.loginSuccess((int) days, accountSuccessInfo);
                    }
                    return;
                }
                if (iLogin==null){
                    return;
                }
                break;
        }
        if (iLogin==null){
            return;
        }
        Bundle bundle = msg.getData();
        // getParcelable returns null when no "info" was put into the data, and that null is passed
        // to loginFail.
        iLogin.loginFail(bundle.getInt("indexUrl"), msg.what, (AccountSuccessInfo) bundle.getParcelable("info"));
    }
}

/*
 * Passes email-activation results to a weakly held IEmailActivate listener. A 200 with a result
 * object reports success with a day count rounded up, and 0 reports a network error. Every other
 * code, or 200 with no object, reports emailActiveFail with the index from the message data and
 * the code.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class EmailActivateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailActivateHandler";
    /**
     * Holds the Activity weakly. The Activity must implement IEmailActivate, or the cast in
     * handleMessage throws ClassCastException.
     */
    private WeakReference mWeakReference = null;

    public EmailActivateHandler(Activity activity) {
        super();
        mWeakReference = new WeakReference(activity);

    }

    public void handleMessage(Message msg) {
        IEmailActivate iEmailActivate = (IEmailActivate) mWeakReference.get();
        LogsOut.v(TAG, "邮箱激活："+msg.what);
        switch (msg.what) {
            case 200:   //成功
                Object objects = msg.obj;
                if (objects != null) {
                    AccountSuccessInfo accountSuccessInfo = (AccountSuccessInfo) objects;
                    long days = 0;
                    if (accountSuccessInfo != null) {
                        days = accountSuccessInfo.getExpTime() - accountSuccessInfo.getTime();
                    }
                    if (iEmailActivate != null) {
                        // Rounds partial days up: a difference of 90000 gives 1.04 and reports 2,
                        // while 86400 reports exactly 1 and 0 reports 0.
                        iEmailActivate.emailActiveSuccess((int) Math.ceil(days /86400D), accountSuccessInfo);
                    }
                    return;
                }
                if (iEmailActivate==null){
                    return;
                }
                break;
            case 0:   //失败或异常
                if (iEmailActivate != null) {
                    iEmailActivate.networkError();
                }
                return;
        }
        if (iEmailActivate==null){
            return;
        }
        Bundle bundle = msg.getData();
        // indexUrl is read from the message data and defaults to 0 when absent.
        iEmailActivate.emailActiveFail(bundle.getInt("indexUrl"), msg.what);
    }
}

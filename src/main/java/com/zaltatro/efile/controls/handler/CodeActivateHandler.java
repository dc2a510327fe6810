/*
 * Turns activation-code results into calls on an ICodeActivate listener. The listener is held
 * weakly and looked up again for each message, so every outcome is dropped once it has been
 * collected. Code 200 with a result object reports success with a whole-day count, and code 0
 * reports a network error. Any other code, or 200 with no object, reports failure with the request
 * index from the message data.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class CodeActivateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "CodeActivateHandler";
    /**
     * Holds the Activity only weakly. The Activity must implement ICodeActivate, because
     * handleMessage casts it and would throw ClassCastException otherwise.
     */
    private WeakReference mWeakReference = null;

    public CodeActivateHandler(Activity activity) {
        super();
        mWeakReference = new WeakReference(activity);
    }

    public void handleMessage(Message msg) {
        ICodeActivate iCodeActivate = (ICodeActivate) mWeakReference.get();
        LogsOut.v(TAG, "激活码激活："+msg.what);
        switch (msg.what) {
            case 200:   //成功
                Object objects = msg.obj;
                if (objects != null) {
                    AccountSuccessInfo accountSuccessInfo = (AccountSuccessInfo) objects;
                    long days = 0;
                    if (accountSuccessInfo != null) {
                        days = accountSuccessInfo.getExpTime() - accountSuccessInfo.getTime();
                    }
                    if (iCodeActivate != null) {
                        // The difference is cast to int before it is divided by 86400, so the
                        // count truncates: 172800 gives 2 and 100000 gives 1.
                        iCodeActivate.activeSuccess((int) days/86400, accountSuccessInfo);
                    }
                    return;
                }
                // A 200 with no result object is not a success; it breaks out and ends in
                // activeFail with code 200.
                if (iCodeActivate==null){
                    return;
                }
                break;
            case 0:   //失败或异常
                if (iCodeActivate != null) {
                    iCodeActivate.loginNetworkError();
                }
                return;
        }
        if (iCodeActivate==null){
            return;
        }
        Bundle bundle = msg.getData();
        // Bundle.getInt returns 0 when the sender put no indexUrl.
        iCodeActivate.activeFail(bundle.getInt("indexUrl"), msg.what);
    }
}

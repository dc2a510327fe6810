/*
 * Dispatches email verification-code results to a weakly held IEmailCode listener. A 200 calls
 * emailCodeSuccess, and 0 calls networkError. Any other code calls emailCodeFail with the index
 * from the message data, the code, and an optional integer taken from msg.obj.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class EmailCodeHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailCodeHandler";
    private WeakReference mWeakReference = null;

    public EmailCodeHandler(IEmailCode iEmailCode) {
        super();
        mWeakReference = new WeakReference(iEmailCode);

    }

    public void handleMessage(Message msg) {
        IEmailCode iEmailCode = (IEmailCode) mWeakReference.get();
        LogsOut.v(TAG, "邮箱验证码："+msg.what);
        switch (msg.what) {
            case 200:   //成功
                // Unlike the activation handlers, success here needs no msg.obj payload.
                if (iEmailCode != null) {
                    iEmailCode.emailCodeSuccess();
                }
                return;
            case 0:   //失败或异常
                if (iEmailCode != null) {
                    iEmailCode.networkError();
                }

                return;
        }

        // On failure codes, msg.obj is optional: an Integer is passed on, anything else passes 0.
        Bundle bundle=msg.getData();
        int arg3=0;
        Object objects=msg.obj;
        if (objects instanceof Integer){
            arg3=(Integer) objects;
        }

        // The listener is checked only here, after the payload has been read, so a message that
        // arrives after the listener is collected is still dropped.
        if (iEmailCode != null) {
            iEmailCode.emailCodeFail(bundle.getInt("indexUrl"), msg.what,arg3);
        }
    }
}

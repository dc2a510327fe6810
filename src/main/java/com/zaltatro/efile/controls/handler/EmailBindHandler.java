/*
 * Passes email-binding results to a weakly held IEmailBind listener. A 200 with an
 * AccountSuccessInfo calls emailBindSuccess with a truncated day count, and 0 calls networkError.
 * Any other code, or 200 without an object, calls emailBindFail with the index from the message
 * data and the code.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailBind;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class EmailBindHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailActivateHandler";
    private WeakReference mWeakReference = null;

    public EmailBindHandler(IEmailBind iEmailBind) {
        super();
        // Only a weak reference is kept, so the listener can be collected; each message checks for
        // that before calling it.
        mWeakReference = new WeakReference(iEmailBind);

    }

    public void handleMessage(Message msg) {
        IEmailBind iEmailBind = (IEmailBind) mWeakReference.get();
        LogsOut.v(TAG, "邮箱绑定："+msg.what);
        switch (msg.what) {
            case 200:   //成功
                Object objects = msg.obj;
                if (objects != null) {
                    AccountSuccessInfo accountSuccessInfo = (AccountSuccessInfo) objects;
                    long days = 0;
                    if (accountSuccessInfo != null) {
                        days = accountSuccessInfo.getExpTime() - accountSuccessInfo.getTime();
                    }
                    if (iEmailBind != null) {
                        // Truncating division: 259200 gives 3, and 259199 gives 2.
                        iEmailBind.emailBindSuccess((int) days/86400, accountSuccessInfo);
                    }
                    return;
                }
                // A 200 without an object breaks out of the switch and is reported through
                // emailBindFail with code 200.
                if (iEmailBind==null){
                    return;
                }
                break;
            case 0:   //失败或异常
                if (iEmailBind != null) {
                    iEmailBind.networkError();
                }
                return;
        }
        if (iEmailBind==null){
            return;
        }
        Bundle bundle = msg.getData();
        iEmailBind.emailBindFail(bundle.getInt("indexUrl"), msg.what);
    }
}

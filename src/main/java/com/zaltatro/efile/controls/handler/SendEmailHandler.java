/*
 * Maps each mail-sending Message to one ISendEmail call, on the Looper of the thread that built
 * this handler: success for 200, failure for everything else. A collected listener makes every
 * message a no-op.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISendEmail;
import com.zaltatro.efile.data.account.SendMailInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers contact-us mail results to a weakly held ISendEmail: 200 with the mail info, any
 * other code (0 when offline) a failure.
 */
public class SendEmailHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "SendEmailHandler";
    private WeakReference mWeakReference = null;

    public SendEmailHandler(ISendEmail iSendEmail) {
        super();
        mWeakReference = new WeakReference(iSendEmail);
    }

    public void handleMessage(Message msg) {
        ISendEmail iSendEmail = (ISendEmail) mWeakReference.get();
        LogsOut.v(TAG, "SendEmailHandler：" + msg.what);
        if (iSendEmail == null) {
            return;
        }
        Bundle bundle = msg.getData();
        if (msg.what == 200) {   //成功
            // An obj of any other type, or none, reaches sendEmailSuccess as null.
            iSendEmail.sendEmailSuccess(msg.obj instanceof SendMailInfo ? (SendMailInfo) msg.obj : null);
            return;
        }
        // Offline has no callback of its own here, unlike the other handlers; it arrives as a
        // failure with code 0.
        iSendEmail.sendEmailFail(bundle.getInt("indexUrl"), msg.what);
    }
}

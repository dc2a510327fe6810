package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers password reset results to a weakly held IEmailReset: 200 with the account info,
 * any other code (0 when offline) a failure for the server at indexUrl.
 */
public class EmailResetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EmailResetHandler";
    private WeakReference mWeakReference = null;

    public EmailResetHandler(IEmailReset iEmailReset) {
        super();
        mWeakReference = new WeakReference(iEmailReset);
    }

    public void handleMessage(Message msg) {
        IEmailReset iEmailReset = (IEmailReset) mWeakReference.get();
        LogsOut.v(TAG, "EmailResetHandler：" + msg.what);
        if (iEmailReset == null) {
            return;
        }
        Bundle bundle = msg.getData();
        if (msg.what == 200 && msg.obj instanceof AccountSuccessInfo) {   //成功
            iEmailReset.emailResetSuccess((AccountSuccessInfo) msg.obj);
            return;
        }
        iEmailReset.emailResetFail(bundle.getInt("indexUrl"), msg.what);
    }
}

/*
 * Maps recommendation download Messages to IRecGet calls by the what code, run on the Looper of
 * the thread that built this handler. The listener is weakly held, so a message arriving after it
 * is collected does nothing.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IRecGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers recommendation download results to a weakly held IRecGet: 0 offline, 200 done, 999
 * progress text, any other code a failure for the server at indexUrl.
 */
public class RecGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "RecGetHandler";
    private WeakReference mWeakReference = null;

    public RecGetHandler(IRecGet iRecGet) {
        // Uses the calling thread's Looper, which must exist.
        super();
        mWeakReference = new WeakReference(iRecGet);
    }

    public void handleMessage(Message msg) {
        IRecGet iRecGet = (IRecGet) mWeakReference.get();
        LogsOut.v(TAG, "RecGetHandler：" + msg.what);
        if (iRecGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:   //没有网络
                iRecGet.networkError();
                return;
            case 200:   //成功
                iRecGet.iRecGetSuccess();
                return;
            case 999:   //下载进度
                iRecGet.iRecGetShowProgress(msg.arg1, msg.obj == null ? null : msg.obj.toString());
                return;
        }
        // Any code besides 0, 200 and 999 counts as a failure; without indexUrl in the Bundle the
        // index reads 0.
        iRecGet.iRecGetFail(bundle.getInt("indexUrl"), msg.what);
    }
}

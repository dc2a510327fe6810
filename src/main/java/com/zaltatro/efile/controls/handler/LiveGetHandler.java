package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers live list download results to a weakly held ILiveGet: 0 offline, 200 done (isNative
 * from the bundle), 999 progress text, any other code a failure for the server at indexUrl.
 */
public class LiveGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "LiveGetHandler";
    private WeakReference mWeakReference = null;

    public LiveGetHandler(ILiveGet iLiveGet) {
        super();
        mWeakReference = new WeakReference(iLiveGet);
    }

    public void handleMessage(Message msg) {
        ILiveGet iLiveGet = (ILiveGet) mWeakReference.get();
        LogsOut.v(TAG, "LiveGetHandler：" + msg.what);
        if (iLiveGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:   //没有网络
                iLiveGet.networkError();
                return;
            case 200:   //成功
                iLiveGet.liveGetSuccess(bundle.getBoolean("isNative"));
                return;
            case 999:   //下载进度
                iLiveGet.liveGetShowProgress(msg.arg1, msg.obj == null ? null : msg.obj.toString());
                return;
        }
        iLiveGet.liveGetFail(bundle.getInt("indexUrl"), msg.what);
    }
}

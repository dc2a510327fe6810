/*
 * Dispatches series download Messages to ISeriesGet by the what code, on the Looper of the thread
 * that built this handler. Since the listener is weakly held, messages after it is collected are
 * ignored.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISeriesGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers series list download results to a weakly held ISeriesGet: 0 offline, 200 done, 999
 * progress text, any other code a failure for the server at indexUrl.
 */
public class SeriesGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "SeriesGetHandler";
    private WeakReference mWeakReference = null;

    public SeriesGetHandler(ISeriesGet iSeriesGet) {
        // Binds to the current thread's Looper, so construction needs a thread with one.
        super();
        mWeakReference = new WeakReference(iSeriesGet);
    }

    public void handleMessage(Message msg) {
        ISeriesGet iSeriesGet = (ISeriesGet) mWeakReference.get();
        LogsOut.v(TAG, "SeriesGetHandler：" + msg.what);
        if (iSeriesGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:   //没有网络
                iSeriesGet.networkError();
                return;
            case 200:   //成功
                iSeriesGet.iSeriesGetSuccess();
                return;
            case 999:   //下载进度
                // Progress passes arg1 unchanged with obj's text, or null when obj is absent.
                iSeriesGet.iSeriesGetShowProgress(msg.arg1, msg.obj == null ? null : msg.obj.toString());
                return;
        }
        // All other codes, including unknown ones, report a failure; indexUrl defaults to 0.
        iSeriesGet.iSeriesGetFail(bundle.getInt("indexUrl"), msg.what);
    }
}

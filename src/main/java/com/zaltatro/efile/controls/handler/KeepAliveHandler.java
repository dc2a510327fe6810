/*
 * Turns each keep-alive Message, on the thread that built this handler, into one call on a weakly
 * held listener chosen by the what code. Once the listener is collected, messages are dropped.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers keep-alive results to a weakly held IKeepAlive: 0 offline, 200 with the category
 * whose version went up (null when none), any other code a failure.
 */
public class KeepAliveHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "KeepAliveHandler";
    private WeakReference mWeakReference = null;

    public KeepAliveHandler(IKeepAlive iKeepAlive) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so build this
        // on a thread that has one.
        super();
        mWeakReference = new WeakReference(iKeepAlive);
    }

    public void handleMessage(Message msg) {
        IKeepAlive iKeepAlive = (IKeepAlive) mWeakReference.get();
        LogsOut.v(TAG, "KeepAliveHandler：" + msg.what);
        if (iKeepAlive == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:   //没有网络
                iKeepAlive.networkError();
                return;
            case 200:   //成功
                // Lets the Bundle find the app's Category class when unparcelling it.
                bundle.setClassLoader(Category.class.getClassLoader());
                iKeepAlive.keepAliveSuccess((Category) bundle.getParcelable("category"));
                return;
        }
        // A missing indexUrl reads as 0.
        iKeepAlive.keepAliveFail(bundle.getInt("indexUrl"), msg.what);
    }
}

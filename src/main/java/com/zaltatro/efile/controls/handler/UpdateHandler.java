/*
 * Relays update-check results to an activity on the Looper of the thread that built this handler:
 * a Bundle to start the update screen, or text for a toast. Codes other than the two constants are
 * ignored.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers update check results to a weakly held activity that implements
 * UpdateInterface. Senders (UpdateCheck) use the codes below.
 */
public class UpdateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "UpdateHandler";
    /** 有新版本：data 是传给升级界面的 Bundle */
    public static final int MSG_START_UPDATE = 1;
    /** 提示信息：obj 是文字 */
    public static final int MSG_SHOW_TOAST = 2;

    /**
     * Weak, so a pending message does not keep a finished activity in memory.
     */
    private WeakReference mWeakReference = null;

    public UpdateHandler(Activity activity) {
        super();
        mWeakReference = new WeakReference(activity);
    }

    public void handleMessage(Message msg) {
        Object activity = mWeakReference.get();
        LogsOut.v(TAG, "升级：" + msg.what);
        // Covers both a collected activity, since null is never an instance, and an activity that
        // does not implement UpdateInterface.
        if (!(activity instanceof UpdateInterface)) {
            return;
        }
        UpdateInterface updateInterface = (UpdateInterface) activity;
        switch (msg.what) {
            case MSG_START_UPDATE:
                updateInterface.startUpdateActivity(msg.getData());
                break;
            case MSG_SHOW_TOAST:
                updateInterface.showUpdateToast(msg.obj == null ? "" : msg.obj.toString());
                break;
        }
    }
}

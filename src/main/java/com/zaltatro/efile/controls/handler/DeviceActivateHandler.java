/*
 * Delivers device-activation results to a weakly held IDeviceActivate listener. A 200 with an
 * AccountSuccessInfo becomes iDeviceActiveSuccess with a day count, and 0 becomes networkError.
 * Every other code, including 200 with no object, becomes iDeviceActiveFail with the request index
 * from the message data. Messages that arrive after the listener is collected are dropped.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class DeviceActivateHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "DeviceActivateHandler";
    private WeakReference mWeakReference = null;

    public DeviceActivateHandler(IDeviceActivate iDeviceActivate) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this
        // handler must be created on a thread that has one.
        super();
        mWeakReference = new WeakReference(iDeviceActivate);

    }

    public void handleMessage(Message msg) {
        IDeviceActivate iEmailActivate = (IDeviceActivate) mWeakReference.get();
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
                    if (iEmailActivate != null) {
                        // Adds one to the truncated day count, so a difference of 0 reports 1 day
                        // and 172800 reports 3.
                        iEmailActivate.iDeviceActiveSuccess((int) days / 86400 + 1, accountSuccessInfo);
                    }
                    return;
                }
                if (iEmailActivate==null){
                    return;
                }
                break;
            case 0:   //失败或异常
                if (iEmailActivate != null) {
                    iEmailActivate.networkError();
                }
                return;
        }
        // Both the fall-through from 200 and any other code reach this point, and both need the
        // listener before calling it.
        if (iEmailActivate==null){
            return;
        }
        Bundle bundle = msg.getData();
        iEmailActivate.iDeviceActiveFail(bundle.getInt("indexUrl"), msg.what);
    }
}

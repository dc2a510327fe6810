/*
 * Fetches the update info on a new thread, compares its version with the installed one, and posts
 * the outcome to the given Handler. A newer version sends MSG_START_UPDATE with version and force
 * in the message data. For manual checks, a failed fetch or an up-to-date version sends
 * MSG_SHOW_TOAST with a text; automatic checks stay silent in those cases.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.handler.UpdateHandler;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 在后台线程读取升级 XML（GetServerUrl），有新版本时通知 handler 打开升级界面
 */
public class UpdateCheck {
    private static final String TAG = "UpdateCheck";
    public static final String KEY_VERSION = "version";
    public static final String KEY_FORCE = "force";
    private final Context mContext;
    private final Handler mHandler;

    public UpdateCheck(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * @param manual 用户手动检测：没有新版本或读取失败时也给出提示
     */
    public void checkVersion(final boolean manual) {
        // Without a context no check starts and nothing is sent.
        if (mContext == null) return;
        new Thread() {
            @Override
            public void run() {
                // The network read runs on this new thread, never on the caller's.
                UpdateInfo info = GetServerUrl.pullUpdateXml(mContext);
                String current = Contant.getAPKVersion(mContext, false);
                LogsOut.v(TAG, "server=" + (info == null ? null : info.getVersion()) + " local=" + current);
                // A missing info object or version counts as a failed fetch.
                if (info == null || info.getVersion() == null) {
                    if (manual) send(UpdateHandler.MSG_SHOW_TOAST, mContext.getString(R.string.network_error), null);
                } else if (compareVersion(info.getVersion(), current) > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_VERSION, info.getVersion());
                    bundle.putString(KEY_FORCE, info.getForce());
                    send(UpdateHandler.MSG_START_UPDATE, null, bundle);
                } else if (manual) {
                    send(UpdateHandler.MSG_SHOW_TOAST, mContext.getString(R.string.update_latest), null);
                }
            }
        }.start();
    }

    private void send(int what, Object obj, Bundle data) {
        // Without a handler the result is dropped.
        if (mHandler == null) return;
        Message msg = mHandler.obtainMessage(what, obj);
        if (data != null) msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 按点分数字比较，如 1.10 &gt; 1.9；非数字部分按文本比较
     */
    public static int compareVersion(String a, String b) {
        // a must not be null; a null b becomes an empty array and compares as all zeros, so 1.0
        // against null is positive.
        String[] x = a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so 1.2 equals 1.2.0.
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            try {
                // A numeric compare puts 1.10 above 1.9, since 10 is greater than 9.
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                // If either part is not a number, String.compareTo decides, so 1.2a against 1.2b
                // compares 2a with 2b by character.
                c = p.compareTo(q);
            }
            // The first differing part decides; only the sign of the result carries meaning.
            if (c != 0) return c;
        }
        return 0;
    }
}

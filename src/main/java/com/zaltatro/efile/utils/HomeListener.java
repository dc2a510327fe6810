/*
 * Watches the broadcast sent when system dialogs close and turns its reason extra into callbacks.
 * "homekey" calls onHomePressed, "recentapps" calls onHomeLongPressed, and other reasons are only
 * logged. startWatch registers one receiver on the given context and stopWatch unregisters it, so
 * the two calls must be paired.
 */
package com.zaltatro.efile.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Home 键监听：系统关闭对话框广播里的 reason
 */
public class HomeListener {
    private static final String TAG = "HomeListener";
    private static final String KEY_REASON = "reason";
    private final Context mContext;
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeListener(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        // A second start while watching is ignored, so the receiver is never registered twice.
        if (mReceiver != null) return;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra(KEY_REASON);
                LogsOut.v(TAG, "reason=" + reason);
                // The listener is read at receive time, so it may be set or replaced after
                // startWatch.
                if (mListener == null || reason == null) return;
                if ("homekey".equals(reason)) {
                    mListener.onHomePressed();
                } else if ("recentapps".equals(reason)) {
                    mListener.onHomeLongPressed();
                }
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        if (mReceiver != null) {
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Cleared so a later startWatch registers again.
            mReceiver = null;
        }
    }
}

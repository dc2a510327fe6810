/*
 * Store update entry point that only logs the requested update type and returns; nothing is
 * downloaded or installed.
 */
package com.zaltatro.efile.utils;

import android.app.Activity;

/**
 * 应用商店内更新。商店的更新服务在这里不存在：这是一个简单的替身，总是报告没有可用更新。
 */
public class GooglePlayApkUpdateUtils {
    private static final String TAG = "GooglePlayApkUpdateUtils";
    public static final int UPDATETYPE_FLEXIBLE = 0;

    public static void update(Activity activity, int updateType) {
        LogsOut.v(TAG, "store update (type " + updateType + "): no update service, no update available");
    }
}

/*
 * Thin wrapper over android.util.Log. Verbose and info lines depend on the public isDebug flag,
 * error lines are always written, and a null message prints as "null".
 */
package com.zaltatro.efile.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogsOut {
    public static boolean isDebug = true;

    public static void v(String tag, String msg) {
        if (isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

/*
 * Logging front for the match module that passes verbose and info messages to LogsOut unchanged.
 */
package com.zaltatro.efile.match.utils;

import com.zaltatro.efile.utils.LogsOut;

/**
 * 比赛模块的日志
 */
public class LogUtils {
    public static void v(String tag, String msg) {
        LogsOut.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogsOut.i(tag, msg);
    }
}

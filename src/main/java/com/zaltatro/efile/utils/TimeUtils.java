/*
 * Formats epoch times given in seconds, or durations given in milliseconds, as text. Each seconds
 * method multiplies by 1000 and passes the millisecond instant to one private helper, which
 * formats it in the default locale and time zone.
 */
package com.zaltatro.efile.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化；EPG 时间是秒
 */
public class TimeUtils {

    /**
     * A new SimpleDateFormat is built on every call, so no formatter instance is shared between
     * threads.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 秒 -> 年-月-日 时:分 */
    public static String getMiaoDateToString(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /** 秒 -> 月-日，与 getCurrDate 同格式 */
    public static String getMDTime(int seconds) {
        return format("MM-dd", seconds * 1000L);
    }

    /** 今天的 月-日 */
    public static String getCurrDate() {
        return format("MM-dd", System.currentTimeMillis());
    }

    /** 秒 -> 时:分 */
    public static String getHMTime(int seconds) {
        return format("HH:mm", seconds * 1000L);
    }

    /** 秒 -> 时:分:秒 */
    public static String getHMSTime(int seconds) {
        return format("HH:mm:ss", seconds * 1000L);
    }

    /** 秒 -> 星期 */
    public static String getWeek(int seconds) {
        return format("EEE", seconds * 1000L);
    }

    /** 毫秒时长 -> 时:分:秒 */
    public static String msecToTime(long msec) {
        // The sub-second remainder is dropped and negative input clamps to zero; e.g. 3725000 ms
        // is 3725 s and prints "01:02:05". Hours do not wrap, so 100 hours prints "100:00:00".
        long total = Math.max(0, msec / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total / 60 % 60, total % 60);
    }
}

/*
 * Builds date and time-zone strings from the device clock and default zone.
 */
package com.zaltatro.efile.match.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MyUtils {
    /**
     * 今天的日期：yyyyMMdd，withTime 时为 yyyyMMddHHmmss
     */
    public static String getLocalDate(boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyyMMddHHmmss" : "yyyyMMdd", new Locale("en")).format(new Date());
    }

    /**
     * 本地时区，如 +08:00
     */
    public static String getLocalTimeZone() {
        // The offset is in minutes for the current instant, so daylight saving is included; -210
        // gives "-03:30".
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.US, "%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60);
    }
}

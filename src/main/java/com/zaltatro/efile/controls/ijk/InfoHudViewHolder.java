package com.zaltatro.efile.controls.ijk;

import java.util.Locale;

/**
 * 播放器信息显示：网速格式化
 */
public class InfoHudViewHolder {

    /**
     * Bytes read in the given milliseconds as a rate, for example 2048 bytes in 1000 ms gives
     * "2.0 KB/s".
     */
    public static String formatedSpeed(long bytes, long elapsedMilli) {
        if (bytes <= 0 || elapsedMilli <= 0) {
            return "0 B/s";
        }
        double perSecond = bytes * 1000d / elapsedMilli;
        if (perSecond < 1024) {
            return String.format(Locale.US, "%.0f B/s", perSecond);
        } else if (perSecond < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB/s", perSecond / 1024);
        }
        return String.format(Locale.US, "%.2f MB/s", perSecond / 1024 / 1024);
    }
}

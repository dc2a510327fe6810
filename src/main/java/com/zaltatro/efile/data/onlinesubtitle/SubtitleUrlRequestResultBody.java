/*
 * Exposes both values through getters only; neither is checked or parsed here.
 */
package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 字幕文件地址（zip）和文件编码（Java 字符集名，如 Cp1251）
 */
public class SubtitleUrlRequestResultBody {
    private String url;
    private String decode;

    public String getUrl() {
        return url;
    }

    public String getDecode() {
        return decode;
    }
}

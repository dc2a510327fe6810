/*
 * Pairs a subtitle language with the body holding its file address and encoding; both come through
 * getters only.
 */
package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 字幕下载地址查询结果：语言和 body（地址、编码）
 */
public class SubtitleUrlRequestResult {
    private String language;
    private SubtitleUrlRequestResultBody body;

    public String getLanguage() {
        return language;
    }

    public SubtitleUrlRequestResultBody getBody() {
        return body;
    }
}

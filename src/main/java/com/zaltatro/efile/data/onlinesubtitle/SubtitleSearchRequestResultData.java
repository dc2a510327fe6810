/*
 * Adds the is_movie flag to a subtitle search result; it is a string, so callers compare it with
 * KEY_ISSERIES as text.
 */
package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 网络字幕按片名查询的结果：电影或剧集，is_movie 等于 KEY_ISSERIES 时是剧集；id、名称和比较同 SubtitlesRequestResultData
 */
public class SubtitleSearchRequestResultData extends SubtitlesRequestResultData {
    public static final String KEY_ISSERIES = "0";

    private String is_movie;

    public String getIs_movie() {
        return is_movie;
    }
}

package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 网络字幕查询的剧集一项，字段和比较同 SubtitlesRequestResultData
 */
public class SubtitleSeriesRequestResultData extends SubtitlesRequestResultData {
}

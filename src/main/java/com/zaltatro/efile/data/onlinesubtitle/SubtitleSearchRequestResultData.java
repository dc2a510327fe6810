package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 网络字幕按片名查询的结果：电影或剧集，is_movie 等于 KEY_ISSERIES 时是剧集
 */
public class SubtitleSearchRequestResultData {
    public static final String KEY_ISSERIES = "0";

    private String id;
    private String name;
    private String is_movie;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIs_movie() {
        return is_movie;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubtitleSearchRequestResultData)) return false;
        return id != null && id.equals(((SubtitleSearchRequestResultData) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 网络字幕查询结果的一项，按 id 区分
 */
public class SubtitlesRequestResultData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubtitlesRequestResultData)) return false;
        return id != null && id.equals(((SubtitlesRequestResultData) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

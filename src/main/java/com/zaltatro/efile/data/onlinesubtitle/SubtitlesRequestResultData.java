/*
 * Compares by id and exact runtime class, so a series result and a search result with the same id
 * are unequal; a null id equals only the same object, and hashCode uses id alone, with null giving
 * 0.
 */
package com.zaltatro.efile.data.onlinesubtitle;

/**
 * 网络字幕查询结果的一项（剧集、片名查询的结果也用它），按 id 区分，不同种类的结果不相等
 */
public class SubtitlesRequestResultData {
    private String id;
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        return id != null && id.equals(((SubtitlesRequestResultData) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

/*
 * Holds one channel's guide entries; getData returns the stored list itself, not a copy, so
 * changes made through it affect this object.
 */
package com.zaltatro.efile.data.epg;

import java.util.List;

/**
 * 一个频道的 epg：{"data":[EpgData...]}
 */
public class EpgInfo {
    private String liveId;
    private List<EpgData> data;

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public List<EpgData> getData() {
        return data;
    }

    public void setData(List<EpgData> data) {
        this.data = data;
    }
}

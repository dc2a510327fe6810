/*
 * Top-level wrapper for live data: a single list of categories, each carrying its own programmes.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * 直播节目全部数据：{"list":[Categorys...]}
 */
public class JsonLiveAll {
    private List<Categorys> list;

    public List<Categorys> getList() {
        return list;
    }

    public void setList(List<Categorys> list) {
        this.list = list;
    }
}

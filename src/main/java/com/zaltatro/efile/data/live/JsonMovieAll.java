/*
 * Wrapper around the category list; unlike the live wrapper it declares no setter.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * 电影或剧集全部数据，和直播同一结构：{"list":[Categorys...]}
 */
public class JsonMovieAll {
    private List<Categorys> list;

    public List<Categorys> getList() {
        return list;
    }
}

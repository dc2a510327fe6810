/*
 * Category plus its programme list; equals still compares id only, and the inherited Parcel code
 * neither writes nor reads the list.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * 服务器返回的一个分组和它的节目列表：{"id":1,"title":"..","version":3,"level":0,"list":[Live...]}
 */
public class Categorys extends Category {
    private List<Live> list;

    public List<Live> getList() {
        return list;
    }

    public void setList(List<Live> list) {
        this.list = list;
    }
}

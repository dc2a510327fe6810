/*
 * Holder for recommendation data: a type code, a background image address and a programme list,
 * each exposed by a getter, with no setters declared.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * 推荐数据：{"type":4,"background":"http://..","list":[Live...]}。type 见 SeparateS1Product.REC_TYPE_*。
 */
public class JsonRecAll {
    private int type;
    private String background;
    private List<Live> list;

    public int getType() {
        return type;
    }

    public String getBackground() {
        return background;
    }

    public List<Live> getList() {
        return list;
    }
}

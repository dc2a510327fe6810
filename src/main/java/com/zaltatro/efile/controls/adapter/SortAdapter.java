/*
 * Option list for a choice box whose current option is drawn with the base highlight background.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;

import java.util.List;

/**
 * 多选框的选项列表，当前选项加底色
 */
public class SortAdapter extends StringAdapter {

    public SortAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * 当前选项，-1为没有
     */
    public void setIndex(int index) {
        // Same as setClickedPosition: stores the index and redraws all rows.
        setClickedPosition(index);
    }
}

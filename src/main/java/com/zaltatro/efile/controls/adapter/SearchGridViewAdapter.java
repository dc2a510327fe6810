/*
 * Search key grid with one character per cell; drawing and highlighting all come from
 * StringAdapter.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;

import java.util.List;

/**
 * 搜索键盘九宫格：每格一个字符
 */
public class SearchGridViewAdapter extends StringAdapter {

    public SearchGridViewAdapter(Context context, List<String> list) {
        super(context, list);
    }
}

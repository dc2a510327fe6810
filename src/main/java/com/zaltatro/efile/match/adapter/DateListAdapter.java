/*
 * Adapter for date strings, each shown as-is in the shared single-text row, where the selected row
 * is yellow.
 */
package com.zaltatro.efile.match.adapter;

import android.content.Context;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * 日期列表
 */
public class DateListAdapter extends MatchBaseAdapter<String> {
    public DateListAdapter(Context context, List<String> list) {
        super(context, list, R.layout.match_date_item);
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}

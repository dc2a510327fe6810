/*
 * Drop-down of subtitle languages. Each row shows one string and the marked row is highlighted;
 * BaseAdapter builds drop-down rows through this same getView.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * 网络字幕：语言列表（下拉框）
 */
public class SubtitleLanguageAdapter extends BaseListAdapter<String> {

    public SubtitleLanguageAdapter(List<String> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.onlinesubtitle_language_item, convertView, parent);
        setText(row, R.id.item_title, getItem(position));
        markClicked(row, position);
        return row;
    }
}

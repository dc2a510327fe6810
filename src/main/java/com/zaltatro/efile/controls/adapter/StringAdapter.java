/*
 * Text rows from a string list, drawn with views_text_item and highlighted at the marked position.
 * Other text-only adapters extend it.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * 文字列表：每行一个字符串
 */
public class StringAdapter extends BaseListAdapter<String> {

    public StringAdapter(Context context, List<String> list) {
        super(list);
    }

    /**
     * 标记当前行，-1为不标记
     */
    public void setSelectedPosition(int position) {
        // Same as setClickedPosition: stores the position and redraws every row.
        setClickedPosition(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.views_text_item, convertView, parent);
        setText(row, R.id.item_title, getItem(position));
        markClicked(row, position);
        return row;
    }
}

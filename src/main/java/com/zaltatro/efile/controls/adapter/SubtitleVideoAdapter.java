/*
 * Drop-down of video search results for online subtitles. Each row shows the result's name and the
 * marked row is highlighted. BaseAdapter's default drop-down view reuses this getView.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSearchRequestResultData;

import java.util.List;

/**
 * 网络字幕：影片列表（下拉框）
 */
public class SubtitleVideoAdapter extends BaseListAdapter<SubtitleSearchRequestResultData> {

    public SubtitleVideoAdapter(List<SubtitleSearchRequestResultData> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.onlinesubtitle_move_item, convertView, parent);
        setText(row, R.id.item_title, getItem(position).getName());
        markClicked(row, position);
        return row;
    }
}

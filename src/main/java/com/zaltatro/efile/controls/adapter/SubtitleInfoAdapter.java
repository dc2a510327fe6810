/*
 * Drop-down of online subtitle files. Each row shows the result's name and the marked row gets the
 * highlight background. BaseAdapter's default drop-down view also comes from getView.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.onlinesubtitle.SubtitlesRequestResultData;

import java.util.List;

/**
 * 网络字幕：字幕文件列表（下拉框）
 */
public class SubtitleInfoAdapter extends BaseListAdapter<SubtitlesRequestResultData> {

    public SubtitleInfoAdapter(List<SubtitlesRequestResultData> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.onlinesubtitle_subtitle_item, convertView, parent);
        setText(row, R.id.item_title, getItem(position).getName());
        markClicked(row, position);
        return row;
    }
}

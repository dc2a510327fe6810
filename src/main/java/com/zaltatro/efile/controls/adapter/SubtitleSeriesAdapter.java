/*
 * Drop-down of series results for online subtitles. Each row shows the result's name, and the row
 * at the marked position gets the highlight background. The drop-down rows come from getView too.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleSeriesRequestResultData;

import java.util.List;

/**
 * 网络字幕：剧集列表（下拉框）
 */
public class SubtitleSeriesAdapter extends BaseListAdapter<SubtitleSeriesRequestResultData> {

    public SubtitleSeriesAdapter(List<SubtitleSeriesRequestResultData> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.onlinesubtitle_series_item, convertView, parent);
        setText(row, R.id.item_title, getItem(position).getName());
        markClicked(row, position);
        return row;
    }
}

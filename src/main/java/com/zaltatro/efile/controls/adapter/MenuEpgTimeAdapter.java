/*
 * Catch-up menu program list. Each row shows "start-end", the title, and a mark when the item's
 * own playing flag is set. The highlight background follows the adapter's marked position, which
 * is separate from that flag.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

import java.util.List;

/**
 * 回看菜单的节目单：时间、节目名，正在回看的节目带标记
 */
public class MenuEpgTimeAdapter extends BaseListAdapter<EpgData> {

    public MenuEpgTimeAdapter(List<EpgData> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.menu_epgtime_item, convertView, parent);
        EpgData epgData = getItem(position);
        setText(row, R.id.item_time, epgData.getTime_start() + "-" + epgData.getTime_end());
        setText(row, R.id.item_title, epgData.getTitle());
        // INVISIBLE keeps the mark's space, so rows stay aligned whether or not the item is
        // playing.
        row.findViewById(R.id.item_mark).setVisibility(epgData.getIsPlaying() ? View.VISIBLE : View.INVISIBLE);
        markClicked(row, position);
        return row;
    }
}

/*
 * Home screen channel list showing a number and a title per Live item. The number is the item's
 * own index plus one with a period, so index 0 shows "1.", and it does not depend on the row
 * position; the marked row is highlighted.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 主页直播节目列表：序号和节目名
 */
public class HomeChannelAdapter extends BaseListAdapter<Live> {

    public HomeChannelAdapter(List<Live> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.home_livelist_item, convertView, parent);
        Live live = getItem(position);
        setText(row, R.id.item_num, (live.getIndexNative() + 1) + ".");
        setText(row, R.id.item_title, live.getTitle());
        markClicked(row, position);
        return row;
    }
}

/*
 * Recording list. Each row shows a thumbnail loaded by DateBindingProgramUtil.bindRecordImage and
 * the title, and the row at the marked position gets the highlight background.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 录制文件列表：缩略图和名字，正在播放的一行加底色
 */
public class RecordAdapter extends BaseListAdapter<Live> {

    /**
     * The context is unused; only the list reaches the base class.
     */
    public RecordAdapter(Context context, List<Live> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.views_image_item, convertView, parent);
        Live live = getItem(position);
        DateBindingProgramUtil.bindRecordImage((ImageView) row.findViewById(R.id.item_img), live);
        setText(row, R.id.item_title, live.getTitle());
        markClicked(row, position);
        return row;
    }
}

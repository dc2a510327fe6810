/*
 * Episode picker grid. Each cell shows its position plus one, so the first entry reads "1", and
 * the cell at the playing position gets the highlight background.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.MovieDetailEp;

import java.util.List;

/**
 * 剧集选集格子：显示集数，正在播放的一集加底色
 */
public class GridViewSynopsisSeriesAdapter extends BaseListAdapter<MovieDetailEp> {

    /**
     * The context is not kept; only the list is passed to the base class.
     */
    public GridViewSynopsisSeriesAdapter(Context context, List<MovieDetailEp> list) {
        super(list);
    }

    /**
     * 正在播放的集（位置），-1为没有
     */
    public void setPlay(int position) {
        setClickedPosition(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.views_text_item, convertView, parent);
        setText(row, R.id.item_title, String.valueOf(position + 1));
        markClicked(row, position);
        return row;
    }
}

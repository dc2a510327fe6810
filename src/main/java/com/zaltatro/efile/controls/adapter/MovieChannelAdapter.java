/*
 * Poster grid for Live items. Each cell loads the poster through DateBindingProgramUtil and shows
 * the title. The layout is fixed at construction, and a delete mode flag shows or hides a mark on
 * every cell at once.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * 节目海报格子：海报和名字；编辑模式下每格显示删除标记
 */
public class MovieChannelAdapter extends BaseListAdapter<Live> {
    private final int mLayoutId;
    private boolean mDelStatus;

    public MovieChannelAdapter(List<Live> list) {
        this(list, R.layout.movie_list_item);
    }

    /**
     * Package-private so a subclass in this package can supply another layout. That layout needs
     * item_img, item_title and item_mark views.
     */
    MovieChannelAdapter(List<Live> list, int layoutId) {
        super(list);
        mLayoutId = layoutId;
    }

    /**
     * 编辑（删除）模式
     */
    public void setDelStatus(boolean delStatus) {
        mDelStatus = delStatus;
        // All cells are redrawn so that each mark follows the new mode.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(mLayoutId, convertView, parent);
        Live live = getItem(position);
        DateBindingProgramUtil.bindLoadMovieImage((ImageView) row.findViewById(R.id.item_img), live);
        setText(row, R.id.item_title, live.getTitle());
        row.findViewById(R.id.item_mark).setVisibility(mDelStatus ? View.VISIBLE : View.GONE);
        return row;
    }
}

/*
 * Base for the ListView and GridView adapters. It holds a list that may be null, reports zero rows
 * for null and uses the position as the row id. It also remembers one marked position, which
 * subclasses paint through markClicked. Subclasses write getView using inflate, setText and
 * markClicked.
 */
package com.zaltatro.efile.controls.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * 列表适配器基类：数据为一个List（可为null），记住被点中（正在播放/当前）的一行并加底色
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final List<T> mList;
    /**
     * -1 matches no position, so no row is highlighted until setClickedPosition is given one.
     */
    protected int mClickedPosition = -1;

    public BaseListAdapter(List<T> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 标记当前行，-1为不标记
     */
    public void setClickedPosition(int position) {
        mClickedPosition = position;
        // Every visible row is redrawn, so the row that was marked before also loses its
        // background.
        notifyDataSetChanged();
    }

    protected View inflate(int layoutId, View convertView, ViewGroup parent) {
        // A recycled row comes back as it was, so each subclass's getView must reset every view it
        // sets in any row.
        return convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    protected void markClicked(View row, int position) {
        row.setBackgroundColor(position == mClickedPosition ? row.getContext().getColor(R.color.views_item_clicked) : Color.TRANSPARENT);
    }

    protected static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}

/*
 * Shared base for the match-module list adapters. It inflates the given row layout, fills
 * tv_match_item from the subclass's getText, and colours the text yellow when isMarked is true and
 * white otherwise. By default a row is marked when it is the clicked position kept by
 * BaseListAdapter.
 */
package com.zaltatro.efile.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.adapter.BaseListAdapter;

import java.util.List;

/**
 * 比赛模块列表的公共部分：一行一个文字，选中的行为黄色
 */
abstract class MatchBaseAdapter<T> extends BaseListAdapter<T> {
    protected final Context mContext;
    private final int mLayout;

    MatchBaseAdapter(Context context, List<T> list, int layout) {
        super(list);
        mContext = context;
        mLayout = layout;
    }

    public void setSeleted(int position) {
        setClickedPosition(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, so every layout passed in must contain tv_match_item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_match_item);
        tv.setText(getText(getItem(position)));
        // The colour is set on every call because a recycled view keeps the previous row's colour.
        tv.setTextColor(mContext.getResources().getColor(isMarked(position) ? R.color.yellow : R.color.white));
        return convertView;
    }

    protected boolean isMarked(int position) {
        return position == mClickedPosition;
    }

    protected abstract String getText(T item);
}

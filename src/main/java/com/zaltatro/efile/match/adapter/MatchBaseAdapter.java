package com.zaltatro.efile.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * 比赛模块列表的公共部分：一行一个文字，选中的行为黄色
 */
abstract class MatchBaseAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> mList;
    private final int mLayout;
    protected int mSeleted = -1;

    MatchBaseAdapter(Context context, List<T> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    public void setSeleted(int position) {
        mSeleted = position;
        notifyDataSetChanged();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_match_item);
        tv.setText(getText(getItem(position)));
        tv.setTextColor(mContext.getResources().getColor(isMarked(position) ? R.color.yellow : R.color.white));
        return convertView;
    }

    protected boolean isMarked(int position) {
        return position == mSeleted;
    }

    protected abstract String getText(T item);
}

/*
 * Home screen category row. Each cell shows one Category title and the marked position gets the
 * highlight background. Both the text and the background are reset on every call, so recycled
 * cells show the right state.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

import java.util.List;

/**
 * 主页横向分类列表
 */
public class HomeCategoryAdapter extends BaseListAdapter<Category> {

    public HomeCategoryAdapter(List<Category> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = inflate(R.layout.home_category_item, convertView, parent);
        setText(row, R.id.item_title, getItem(position).getTitle());
        markClicked(row, position);
        return row;
    }
}

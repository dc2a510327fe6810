/*
 * Full-screen live category list drawn through a generated data binding row. The layout fills
 * itself from the bound Category, and the marked row gets the highlight background.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.LiveMainCategoryItemBinding;

import java.util.List;

/**
 * 全屏直播分类列表：行内容由数据绑定填写
 */
public class LivingMainCategoryAdapter extends BaseListAdapter<Category> {

    public LivingMainCategoryAdapter(List<Category> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveMainCategoryItemBinding binding;
        if (convertView == null) {
            binding = LiveMainCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            // The binding is stored on the row so that, when the list recycles this view, the else
            // branch can fetch it without inflating.
            convertView.setTag(binding);
        } else {
            binding = (LiveMainCategoryItemBinding) convertView.getTag();
        }
        binding.setOkListCategory(getItem(position));
        // Applies the binding now rather than on the next frame, so a reused row never shows the
        // previous category.
        binding.executePendingBindings();
        markClicked(convertView, position);
        return convertView;
    }
}

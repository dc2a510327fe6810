/*
 * Shows EpgData program times through a generated data binding row. The layout fills the row from
 * the bound item, and the marked position is highlighted.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBinding;

import java.util.List;

/**
 * epg时间（节目单）列表：行内容由数据绑定填写
 */
public class LivingEpgTimeAdapter extends BaseListAdapter<EpgData> {

    public LivingEpgTimeAdapter(List<EpgData> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveEpgtimeItemBinding binding;
        if (convertView == null) {
            binding = LiveEpgtimeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            // The tag carries the binding, so recycled rows skip inflation and reuse it through
            // the cast in the else branch.
            convertView.setTag(binding);
        } else {
            binding = (LiveEpgtimeItemBinding) convertView.getTag();
        }
        binding.setCurrEpgTime(getItem(position));
        // Forces the pending binding to apply immediately; without it, a recycled row could
        // briefly show the previous item's time.
        binding.executePendingBindings();
        markClicked(convertView, position);
        return convertView;
    }
}

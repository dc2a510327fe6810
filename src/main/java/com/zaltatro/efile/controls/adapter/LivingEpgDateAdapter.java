/*
 * Shows EpgData dates through a generated data binding row. The layout's expressions fill the row
 * from the bound item, and the marked row gets the highlight background.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgdateItemBinding;

import java.util.List;

/**
 * epg日期列表：行内容由数据绑定填写
 */
public class LivingEpgDateAdapter extends BaseListAdapter<EpgData> {

    public LivingEpgDateAdapter(List<EpgData> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveEpgdateItemBinding binding;
        if (convertView == null) {
            binding = LiveEpgdateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            // The binding is kept as the row's tag, so a recycled row gets it back in the else
            // branch instead of being inflated again.
            convertView.setTag(binding);
        } else {
            binding = (LiveEpgdateItemBinding) convertView.getTag();
        }
        binding.setCurrEpgDate(getItem(position));
        // Bindings run now, so the row shows this item before it is returned rather than a frame
        // later with the old item's data.
        binding.executePendingBindings();
        markClicked(convertView, position);
        return convertView;
    }
}

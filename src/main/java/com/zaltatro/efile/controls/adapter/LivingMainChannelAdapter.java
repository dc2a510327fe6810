/*
 * Full-screen channel list, also used for skip and lock management, drawn through a data binding
 * row. The row at the marked position gets both the highlight background and a now-playing icon.
 * Both constructors behave the same.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.LiveMainChannelItemBinding;

import java.util.List;

/**
 * 全屏直播节目列表（也用于跳过/加锁管理）：行内容由数据绑定填写，正在播放的一行显示播放图标
 */
public class LivingMainChannelAdapter extends BaseListAdapter<Live> {
    public LivingMainChannelAdapter(List<Live> list) {
        super(list);
    }

    /**
     * @param category the category shown; rows carry their own channel numbers, so it changes nothing here
     */
    public LivingMainChannelAdapter(List<Live> list, Category category) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveMainChannelItemBinding binding;
        if (convertView == null) {
            binding = LiveMainChannelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // Recycled rows bring their binding back from the tag instead of being inflated again.
            binding = (LiveMainChannelItemBinding) convertView.getTag();
        }
        binding.setOkListLive(getItem(position));
        binding.executePendingBindings();
        // Set on every row because a recycled row keeps its last visibility. GONE frees the icon's
        // space in rows that are not playing.
        binding.channelNowPlayImg.setVisibility(position == mClickedPosition ? View.VISIBLE : View.GONE);
        markClicked(convertView, position);
        return convertView;
    }
}

/*
 * Kids home page with eight recommendation tiles filled from the list the base class delivers
 * through showRecList. A tile click looks up the recommendation at the same position: a live
 * channel becomes the current live and opens the player activity; anything else opens the
 * on-demand screen at the category holding that item.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentKidsBinding;

import java.util.List;

/**
 * 儿童模块：八个推荐位，点击进入儿童点播（分组类型 4，定位到该推荐所在的分组），直播频道直接进入直播播放器
 */
public class FragmentKids extends FragmentVodRec {
    private FragmentKidsBinding binding;

    public FragmentKids() {
        // Registers the kids recommendation type with the base class.
        super(SeparateS1Product.REC_TYPE_KIDS);
    }

    public static FragmentKids newInstance() {
        return new FragmentKids();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids, container, false);
        View[] tiles = {binding.rlMovie1, binding.rlMovie2, binding.rlMovie3, binding.rlMovie4,
                binding.rlMovie5, binding.rlMovie6, binding.rlMovie7, binding.rlMovie8};
        for (int i = 0; i < tiles.length; i++) {
            final int index = i;
            // Focusable so remote-control D-pad navigation can land on each tile.
            tiles[i].setFocusable(true);
            tiles[i].setOnClickListener(v -> openRec(index));
        }
        return binding.getRoot();
    }

    private void openRec(int index) {
        List list = binding.getReclist();
        // Tiles past the loaded list do nothing: with five recommendations, tiles 5 to 7 ignore
        // clicks, and before any list arrives every tile is inert.
        if (list == null || index >= list.size()) {
            return;
        }
        Live live = (Live) list.get(index);
        if (SeparateS1Product.TYPE_LIVE.equals(live.getType())) {
            SeparateS1Product.setCurrLive(live);
            FragmentChannel.safedkStartActivity(this, new Intent(getContext(), IJKPlayerS1Activity.class));
            return;
        }
        // A category is built from the item, using its cateid as id, its title as title and type
        // 4.
        Category category = new Category();
        category.setId(live.getCateid());
        category.setTitle(live.getTitle());
        category.setType(4);
        openCategory(this, category);
    }

    @Override
    void showRecList(List<Live> list) {
        // Ignored while the view has not been inflated yet.
        if (binding != null) {
            binding.setReclist(list);
        }
    }
}
